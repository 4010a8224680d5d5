// Stand-in for the pdf viewer's OnLoadCompleteListener (com.github.barteksc.pdfviewer, not served):
// told the document's page count once it is opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
