/*
 * Shows a bottom sheet that confirms a completed purchase. onCreate applies a no-title
 * bottom-sheet style. onCreateView inflates the layout, starts the badge animation, fills the
 * title from a named string resource in a custom asset typeface, and stores a preference flag.
 * onStart expands the sheet, and a cancel is reported to DialogEvents after the base handling.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.binding.MediaItemBinding
import app.resources4.AttrIds
import app.res.StyleIds
import spans.TypefaceSpan
import app.ui.DialogEvents
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PurchaseSuccessDialog(

) : BottomSheetDialogFragment() {
	private var sheetView: View? = null
	lateinit var binding: MediaItemBinding

	override fun onCancel(dialog: DialogInterface) {
		super.onCancel(dialog)
		// Reported only after the base class has finished its own cancel handling.
		DialogEvents.notifyCancelled(this)
	}

	override fun onCreate(
		savedInstanceState: Bundle?,
	) {
		super.onCreate(savedInstanceState)
		// Has to be called in onCreate, before the dialog is built, or the style and theme are not
		// applied.
		setStyle(STYLE_NO_TITLE, StyleIds.bottomSheetTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		WomUtil.logDebug("SampleCarrierApp", "[DialogoErrorCMFragment] onCreateView")
		binding = MediaItemBinding.inflate(inflater, container, false)

		val anim = AnimationUtils.loadAnimation(requireContext(), AttrIds.badgeAnimation)
		binding.badge.startAnimation(anim)
		if (context != null) {
			val typeface = Typeface.createFromAsset(
				requireContext().assets,
				"fonts/CeraPro-Regular.ttf"
			)
			val title = WomUtil.getStringByName(context, "msj_exito_compra_bolsa")
			val spannableText = SpannableString(title)
			// The span runs from index 0 to the title length, so every character of the title uses
			// the loaded typeface.
			spannableText.setSpan(TypefaceSpan(typeface), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			binding.titleText.text = spannableText
		}
		// This is written each time the view is created, not just the first time the sheet opens.
		PreferencesManager(context).setPreference("BOLSA_COMPRADA", true)
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// Expande el panel inferior y fija su altura visible
		sheetView?.let {
			// The sheet is expanded only when the view is attached, because its parent is the
			// container that carries the BottomSheetBehavior. The peek height is set to the scaled
			// screen height.
			if (it.getParent() != null) {
				val viewParent: View = it.parent as View
				val behavior = BottomSheetBehavior.from(viewParent)
				behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
				behavior.setPeekHeight(WomUtil.getScaledScreenHeight())
			}
		}
	}
}
