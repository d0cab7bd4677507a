// Stand-in for the PDF SDK's public API (the SDK itself is not served): only what this project's
// code names.
package com.pspdfkit.ui.annotations;

public interface AnnotationViewsListener {
    void onAnnotationEditTextViewCreated(com.pspdfkit.annotations.Annotation annotation, android.widget.EditText editText);
}
