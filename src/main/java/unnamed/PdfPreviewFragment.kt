package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.bhuvaneshw.pdf.PdfViewer
import pribedor.carrot.production.R

class PdfPreviewFragment : DialogFragment() {
    private var binding: ChildItemBinding? = null

    /**
     * The PDF to show, from the "pdf_uri" argument; read by the viewer's ready action and by the
     * save and share actions.
     */
    @JvmField
    val lazyPicker: Lazy<Uri?> = lazy {
        arguments?.let { BundleCompat.getParcelable(it, "pdf_uri", Uri::class.java) }
    }

    @JvmField
    val pickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PdfMenuHandler(this)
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
        (binding.secondView as Toolbar).setOnMenuItemClickListener(PdfMenuHandler(this))
        // register a ready callback and run it right away if the viewer is already initialized
        val readyAction = DispatchFunction(4, this)
        val pdfViewer = binding.firstView as PdfViewer
        // The action is added before the ready check, so it runs both now and on later ready
        // signals.
        // DispatchFunction is a raw Function1; kind 4 takes the viewer and returns Unit.
        @Suppress("UNCHECKED_CAST")
        pdfViewer.m.add(readyAction as Function1<PdfViewer, Unit>)
        if (pdfViewer.a) {
            readyAction.invoke(pdfViewer)
        }
    }
}
