/*
 * Shows a bottom sheet whose icon, title, description and main button text all come from the given
 * sheet type. Pressing the main button hands the stored rut to the listener and then closes the
 * sheet. The second button and the link appear only when the type asks for them, and they only
 * close the sheet. Once the sheet is shown, onStart expands it fully.
 */
package app.dialogs

import app.binding.ButtonsSheetBinding
import app.resources4.ResourceIdsP
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.bottomsheet.BottomSheetConfig

/**
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The migration screen's action is not there then, so such a sheet closes.
 */
class RutActionBottomSheet(private val type: BottomSheetConfig.SheetType = BottomSheetConfig.SheetType.ERROR, private val rut: String = "", private val listener: (rut: String) -> Unit = {}): BottomSheetDialogFragment() {
  // Assigned in onCreateView and read again in onStart, so the view must be created before the
  // sheet starts.
  private lateinit var binding: ButtonsSheetBinding

  // This is the only path that calls the listener. It passes the rut given at construction, which
  // is empty by default.
  private fun onConfirmClicked(view: View) {
    listener.invoke(rut)
    dismiss()
  }

  private fun onSecondaryClicked(view: View) {
    dismiss()
  }

  private fun onLinkClicked(view: View) {
    dismiss()
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (savedInstanceState != null) dismiss()
    // The style has to be set here in onCreate, before the dialog is built, or it does not take
    // effect.
    setStyle(STYLE_NO_TITLE, ResourceIdsP.bottomSheetStyle)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ButtonsSheetBinding.inflate(layoutInflater, container, false)
    binding.icon.setImageResource(type.iconRes())
    binding.label3.setText(type.titleRes())
    binding.label2.setText(type.descriptionRes())
    binding.buttonOne.setText(type.buttonTextRes())
    binding.buttonOne.setOnClickListener {
      onConfirmClicked(it)
    }
    // When the type does not ask for the second button, it gets neither a visibility change nor a
    // click listener.
    if (type.showsSecondaryButton()) {
      binding.buttonTwo.visibility = View.VISIBLE
      binding.buttonTwo.setOnClickListener {
        onSecondaryClicked(it)
      }
    }
    if (type.showsLink()) {
      val linkText = binding.label1.text.toString()
      val content = SpannableString(linkText)
      content.setSpan(UnderlineSpan(), 0, linkText.length, 0)
      binding.label1.visibility = View.VISIBLE
      binding.label1.setOnClickListener {
        onLinkClicked(it)
      }
    }
    return binding.getRoot()
  }

  override fun onStart() {
    super.onStart()
    // The root gets a parent only once the dialog has placed it in its sheet container, so this
    // check skips the setup before that.
    if (binding.getRoot().parent != null) {
      val parent: View = binding.getRoot().parent as View
      // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
      // carry no BottomSheetBehavior. The sheet container used here carries one.
      val bottomSheetBehavior = BottomSheetBehavior.from(parent)
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
      bottomSheetBehavior.setPeekHeight(WomUtil.getScaledScreenHeight())
    }
  }
}
