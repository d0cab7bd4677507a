// Stand-in for the PDF SDK's public API (the SDK itself is not served): a document scroll position.
package com.pspdfkit.listeners.scrolling;

public class ScrollState {
}
