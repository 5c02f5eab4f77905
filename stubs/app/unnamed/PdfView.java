// Stand-in for the PDF viewer library's script interface (not served): the bridge between the
// viewer page and the PdfViewer view it belongs to.
package unnamed;

import com.bhuvaneshw.pdf.PdfViewer;

public final class PdfView {
    public final PdfViewer viewer;

    public PdfView(PdfViewer viewer) {
        this.viewer = viewer;
    }
}
