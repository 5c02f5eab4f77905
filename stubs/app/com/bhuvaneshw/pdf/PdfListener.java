// Stand-in for the PDF viewer library's listener (com.bhuvaneshw.pdf, not served): told when a
// link outside the viewer's own page is opened.
package com.bhuvaneshw.pdf;

public interface PdfListener {
    void onLinkClick(String url);
}
