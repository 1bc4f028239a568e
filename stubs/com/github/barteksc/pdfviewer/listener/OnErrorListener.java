// Stand-in for the AndroidPdfViewer library (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    /** Loading failed; a com.shockwave.pdfium.PdfPasswordException when a password is needed. */
    void onError(Throwable t);
}
