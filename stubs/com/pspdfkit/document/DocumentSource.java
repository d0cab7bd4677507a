// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.document;

public class DocumentSource {
}
