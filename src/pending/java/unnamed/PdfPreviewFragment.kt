package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.bhuvaneshw.pdf.PdfViewer
import pribedor.carrot.production.R

class PdfPreviewFragment : DialogFragment() {
    private var binding: ChildItemBinding? = null

    private val lazyPicker by lazy(IndexedInitializer(7, this))

    private val pickerLauncher = registerForActivityResult(
        PickerContract(2),
        PdfPickerCallback(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the dialog attaches the returned view.
        val inflate = inflater.inflate(R.layout.pdf_preview, container, false)
        // missingId tracks the view being checked, so the exception names the first absent one.
        var missingId = R.id.pdf_viewer
        val viewer = inflate.findViewById<PdfViewer>(R.id.pdf_viewer)
        if (viewer != null) {
            missingId = R.id.toolbar
            val toolbar = inflate.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                missingId = R.id.tv_toolbar_title
                // The title view is only checked for presence; the binding does not keep it.
                if (inflate.findViewById<TextView>(R.id.tv_toolbar_title) != null) {
                    this.binding = ChildItemBinding(
                        inflate as ConstraintLayout,
                        viewer,
                        toolbar,
                        1
                    )
                    return inflate
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        // A layout missing any required view fails fast here instead of later in onViewCreated.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after destruction; onViewCreated must not run
        // after this.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // set the dialog to full screen
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Transparent background so the dialog window's default frame does not show around the
        // full-screen layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView either set the binding or threw.
        val binding = binding!!
        (binding.secondView as Toolbar).setNavigationOnClickListener {
            dismiss()
        }
        (binding.secondView as Toolbar).setOnMenuItemClickListener(PdfPickerCallback(this))
        // register a ready callback and run it right away if the viewer is already initialized
        val readyAction = IndexedAction(4, this)
        val pdfViewer = binding.firstView as PdfViewer
        // The action is added before the ready check, so it runs both now and on later ready
        // signals.
        pdfViewer.m.add(readyAction)
        if (pdfViewer.a) {
            readyAction.invoke(pdfViewer)
        }
    }
}
