/*
 * Shows a bottom sheet with a message, part of it in bold, and a single button that closes it. The
 * message from StringRes.paymentProblemMessage passes through makeBold while the view is inflated.
 * onViewCreated then records an analytics event and wires the button. No onStart override sets the
 * sheet's state.
 */
package ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.binding.FragmentPaymentProblemDialogBinding
import app.resources4.Styles
import app.resources4.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class PaymentProblemDialogFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentPaymentProblemDialogBinding

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    private fun dismissClicked(view: View) {
        dismiss()
    }
    /**
     * Bolds characters from start up to end minus one. setSpan throws IndexOutOfBoundsException if
     * end exceeds the text length, so the text needs at least end characters. Example: for 70
     * characters with start 50 and end 62, characters 50 to 61 become bold.
     */
    private fun makeBold(text:String,start:Int,end:Int): SpannableString {
        val boldString = SpannableString(text)
        boldString.setSpan(StyleSpan(Typeface.BOLD),start,end,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return boldString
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
        binding = FragmentPaymentProblemDialogBinding.inflate(inflater,container,false)
        // The range 50 to 62 is tied to the resource's exact wording. Any edit or translation
        // moves the bold part, and text shorter than 62 characters makes this line throw.
        binding.messageText.text = makeBold(getString(StringRes.paymentProblemMessage),50,62)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MarcasUtil.sendEvent("SEGUROS_MODAL_PROBLEMAPAGO", context, false)
        binding.actionButton.setOnClickListener(this::dismissClicked)
    }

    companion object
}
