// Stand-in for the pdf viewer's OnPageChangeListener (com.github.barteksc.pdfviewer, not served):
// told the shown page's index and the number of pages shown.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
