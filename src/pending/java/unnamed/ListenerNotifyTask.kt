/*
 * Acts on a PdfView by numeric code: most codes notify every listener of the inner view, some gate
 * that on the shared pending flag or on the page scroll mode, and code 9 sends the print adapter
 * to the system print service.
 */
package unnamed

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager

class ListenerNotifyTask(private val pdfView: PdfView, private val what: Int) : Runnable {
    override fun run() {
        when(this.what) {
            0, 1, 4, 5, 10, 11 -> notifyListeners()
            2 -> {
                // Set before notifying, so code 3 or code 8 will notify later as well.
                pdfView.pending = true
                notifyListeners()
            }
            3 -> {
                // Notifies only if a code 2 arrived since the last code 3, then clears the flag.
                if (pdfView.pending) {
                    notifyListeners()
                }
                pdfView.pending = false
            }
            6 -> pdfView.pdfView.pdfPrintAdapter
            7 -> {
                if (pdfView.pdfView.pageScrollMode != PageScrollMode.SINGLE_PAGE) notifyListeners()
            }
            8 -> {
                if (pdfView.pending) {
                    notifyListeners()
                }
            }
            9 -> {
                // Nothing is printed when no print adapter is set.
                pdfView.pdfView.pdfPrintAdapter?.let { adapter ->
                    val printAttributes = PrintAttributes.Builder().build()
                    val manager = pdfView.pdfView.context.getSystemService(
                        Context.PRINT_SERVICE
                    ) as PrintManager
                    manager.print(
                        pdfView.pdfView.context.packageName.combineName(" Document"),
                        adapter,
                        printAttributes
                    )
                }
            }
            else -> notifyListeners()
        }
    }

    private fun notifyListeners() {
        for (listener : Listener in pdfView.pdfView.listeners) {
            listener.notifyListener()
        }
    }
}
