/*
 * Shows a bottom sheet whose icon, title, description, button text and optional second button and
 * link all come from the SheetType. onCreateView fills the layout from that type and wires the
 * clicks, then onStart forces the sheet fully expanded. Every click path ends in dismiss.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ButtonsSheetBinding
import app.bottomsheet.BottomSheetConfig.SheetType
import app.resources.Styles
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The listener runs only on confirm; skip, link and cancel just dismiss.
 *
 * The defaults give the empty constructor the system rebuilds the sheet with after a rotation or
 * a process restore. The migration screen's action is not there then, so such a sheet closes.
 */
class ActionBottomSheet(private val type: SheetType = SheetType.ERROR, private val listener: () -> Unit = {}) :
    BottomSheetDialogFragment() {

    // Set in onCreateView and read in onStart, so it relies on the view being created first.
    private lateinit var binding: ButtonsSheetBinding

    private fun onConfirmClick(v: View) {
        listener()
        dismiss()
    }

    private fun onSkipClick(v: View) {
        dismiss()
    }

    private fun onLinkClick(v: View) {
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_TITLE, Styles.bottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonsSheetBinding.inflate(layoutInflater, container, false)

        binding.icon.setImageResource(type.iconRes())
        binding.label3.setText(type.titleRes())
        binding.label2.setText(type.descriptionRes())

        binding.buttonOne.setText(type.buttonTextRes())
        binding.buttonOne.setOnClickListener(this::onConfirmClick)

        // The second button and the link are only made visible here, never hidden, so for other
        // types their visibility comes from the layout.
        if (type.showsSecondaryButton()) {
            binding.buttonTwo.visibility = View.VISIBLE
            binding.buttonTwo.setOnClickListener(this::onSkipClick)
        }

        if (type.showsLink()) {
            // Keeps the label text already in the layout and underlines all of it, e.g. a
            // 10-character text gets a span from 0 to 10.
            val link = SpannableString(binding.label1.text.toString())
            link.setSpan(UnderlineSpan(), 0, link.length, 0)
            binding.label1.text = link
            binding.label1.visibility = View.VISIBLE
            binding.label1.setOnClickListener(this::onLinkClick)
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Once attached, the parent is the sheet container BottomSheetBehavior.from needs; a null
        // parent skips the adjustment.
        if (binding.root.parent != null) {
            val parent = binding.root.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The collapsed state takes WomUtil's scaled screen height.
            behavior.peekHeight = WomUtil.getScaledScreenHeight()
        }
    }
}
