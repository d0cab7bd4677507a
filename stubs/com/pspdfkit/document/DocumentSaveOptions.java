// Stand-in for the PDF SDK's public API (the SDK itself is not served): how a document is saved.
package com.pspdfkit.document;

public class DocumentSaveOptions {
}
