// Stand-in for the PDF SDK's document model (the SDK itself is not served).
package com.pspdfkit.annotations;

public abstract class Annotation {
}
