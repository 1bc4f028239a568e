// Stand-in for the AndroidPdfViewer library (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    /** The document is shown; nbPages is its page count. */
    void onInitiallyRendered(int nbPages);
}
