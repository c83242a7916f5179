/*
 * Shows a bottom sheet whose title, message and hint each draw their first six characters in a
 * bold font loaded from the app's assets. One button closes the sheet; the other records an
 * analytics event and opens the phone dialer with a fixed number. The font is loaded in onCreate
 * and read by styleText in onViewCreated, so that order must hold. onStart then expands the sheet
 * once the view has a parent.
 */
package ui.dialog

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.analytics.MarcasUtil
import app.binding.DialogBinding
import app.resources4.Styles
import app.resources4.StringRes
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import spans.TypefaceSpan

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [BottomSheetDialogFragment] subclass.
 */
class UseInsuranceDialog : BottomSheetDialogFragment() {

    lateinit var binding: DialogBinding

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    /**
     * Stays null until onCreate loads the font; it is handed to TypefaceSpan from the spans
     * package.
     */
    private var typeface:Typeface? = null

    // Applies the bold typeface to the first six characters
    private fun styleText(text:String):Spannable{
        // Each string must have at least six characters, or setSpan throws
        // IndexOutOfBoundsException. For "Hello world", characters 0 to 5, "Hello ", get the
        // typeface. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either
        // edge.
        val spannableString = SpannableString(text) as Spannable
        spannableString.setSpan(TypefaceSpan(typeface),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun dismissClicked(view: View) {
        dismiss()
    }
    private fun callClicked(view: View) {
        MarcasUtil.sendEvent("SEGUROS_USARMISEGURO_LLAMAR", context, false)
        dialSupport()
    }

    /**
     * ACTION_DIAL only fills in the number; the user starts the call. startActivity throws
     * ActivityNotFoundException when no app handles dialing.
     */
    private fun dialSupport() {

        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:5550101")
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context!! throws if the fragment is not attached, but it is attached by the time
        // onCreate runs. createFromAsset fails if the font file is missing from the assets.
        typeface = Typeface.createFromAsset(context!!.assets, "fonts/CeraPro-Bold.ttf")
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
        binding = DialogBinding.inflate(inflater,container,false)
        // Sent during inflation, so a recreated view logs the modal event again.
        MarcasUtil.sendEvent("SEGUROS_USARMISEGURO_MODAL", context, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if(binding.root.parent!=null) {
            val parent = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = WomUtil.getScaledScreenHeight()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside with(binding), this refers to the binding, so the listeners name the fragment
        // through this@UseInsuranceDialog. The confirm button closes the sheet, and the cancel
        // button goes to callClicked.
        with(binding){
            titleText.text = styleText(getString(StringRes.useInsuranceTitle))
            messageText.text = styleText(getString(StringRes.useInsuranceMessage))
            hintText.text = styleText(getString(StringRes.useInsuranceHint))
            confirmButton.setOnClickListener(this@UseInsuranceDialog::dismissClicked)
            cancelButton.setOnClickListener(this@UseInsuranceDialog::callClicked)
        }
    }

    companion object
}
