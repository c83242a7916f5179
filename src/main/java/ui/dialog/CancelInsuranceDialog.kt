/*
 * Shows a bottom sheet with two choices: one button closes it, and the other records an analytics
 * event and opens the phone dialer with a fixed number. Creating the view records a modal event
 * through MarcasUtil, and onStart expands the sheet once the view has a parent. The binding is
 * assigned in onCreateView, so onViewCreated and onStart depend on that call having run first.
 */
package ui.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.binding.ConfirmDialogBinding
import app.resources4.Styles
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class CancelInsuranceDialog : BottomSheetDialogFragment() {

    lateinit var binding: ConfirmDialogBinding

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    private fun dismissClicked(view: View) {
        dismiss()
    }
    /**
     * The event is logged before dialing, so it is recorded even if starting the dialer fails.
     */
    private fun callClicked(view: View) {
        MarcasUtil.sendEvent("SEGUROS_DARDEBAJA_LLAMAR", context, false)
        dialRescue()
    }
    /**
     * ACTION_DIAL only fills the number into a dialer; the user still places the call.
     * startActivity throws ActivityNotFoundException if no app handles the intent.
     */
    private fun dialRescue() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:5550100")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, Styles.bottomSheetDialogTheme)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetBehavior.from throws IllegalArgumentException if the parent does not carry a
        // BottomSheetBehavior, so the root must sit directly in the sheet container.
        if(binding.root.parent!=null) {
            val parent = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = WomUtil.getScaledScreenHeight()
        }
    }

    /**
     * This runs on every view creation, so the modal event is sent again if the view is recreated.
     * Here the confirm button only closes the sheet, while the cancel button leads to callClicked
     * and the dialer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MarcasUtil.sendEvent("SEGUROS_DARDEBAJASEGURO_MODAL", context, false)
        binding.dialogConfirmButton.setOnClickListener(this::dismissClicked)
        binding.dialogCancelButton.setOnClickListener(this::callClicked)
    }

    companion object
}
