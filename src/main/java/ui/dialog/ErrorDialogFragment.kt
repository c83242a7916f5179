/*
 * Shows a bottom sheet with a single submit button that closes it. onCreate applies the
 * bottom-sheet theme, onCreateView inflates SubmitBinding, and onViewCreated records a
 * service-error analytics event and wires the button. No onStart override sets the sheet's state,
 * so its height follows BottomSheetBehavior defaults.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.binding.SubmitBinding
import app.resources4.Styles
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class ErrorDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: SubmitBinding

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Closing is the only action; nothing is reported back to whoever showed the sheet.
     */
    private fun dismissClicked(view: View) {
        dismiss()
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
        binding = SubmitBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The event is sent each time the view is created, including after recreation, not once
        // per dialog instance.
        MarcasUtil.sendEvent("SEGUROS_MODAL_ERROR_SERVICIO", context, false)
        binding.submitButton.setOnClickListener(this::dismissClicked)
    }

    companion object
}
