// Stand-in for the PDF engine (not served): the content editing commands it runs.
package com.pspdfkit.internal.jni;

public enum NativeContentEditingCommand {
    INSERT_CONTENT_REF
}
