/*
 * Shows an email address in a bottom sheet and reports back whether one was given. The address
 * arrives through the fragment arguments, and the placeholder string is shown when it is absent.
 * Tapping the confirm button posts a "change_email" result holding a has_email flag to the parent
 * fragment manager, then dismisses the sheet. The cancel control only dismisses. Once the dialog
 * is shown, its peek height is set to the sheet's own height.
 */
package app.email

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.FrameListItemBinding
import app.resources4.ResourceIds
import app.resources4.StyleRes
import app.resources4.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmailOtpBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: FrameListItemBinding

    companion object {
        /**
         * The email may be null. In that case onViewCreated shows the placeholder instead, and
         * confirming then reports has_email as false.
         */
        fun newInstance(email: String?): EmailOtpBottomSheet {
            val fragment = EmailOtpBottomSheet()
            val args = Bundle().apply {
                putString("arg_email", email)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event is sent on every onCreate, so it is also sent when the fragment is recreated
        // from saved state.
        MarcasUtil.sendEvent("CB_CONCORREO_INFO", context, false)
        // This must run in onCreate, because setStyle has no effect once the dialog has been
        // created.
        setStyle(STYLE_NORMAL, StyleRes.bottomSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so any listener or helper that touches it before this point
        // throws.
        binding = FrameListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val emailFromArgs = arguments?.getString("arg_email")
        binding.text6.setText(emailFromArgs ?: getString(StringRes.emailPlaceholder))
        // The dialog already exists here and is only shown later in onStart, so the show listener
        // is in place before the first show.
        setupBottomSheetListener()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.button.setOnClickListener {
            onConfirmClicked(it)
        }

        binding.text1.setOnClickListener {
            onCancelClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        // The flag reflects the field's current text, ignoring the placeholder shown when no email
        // was passed.
        val hasEmail = binding.text6.text?.toString()
            .let { !it.isNullOrBlank() && it != getString(StringRes.emailPlaceholder) }
        // A listener registered on the parent fragment manager under "change_email" receives this
        // result. For example, newInstance(null) leads to the placeholder text, so has_email is
        // false.
        parentFragmentManager.setFragmentResult(
            "change_email",
            Bundle().apply {
                putBoolean("has_email", hasEmail)
            }
        )
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun setupBottomSheetListener() {
        dialog?.setOnShowListener { dialogInterface ->
            adjustSheetHeight(dialogInterface)
        }
    }

    private fun adjustSheetHeight(dialogInterface: DialogInterface) {
        // This cast relies on BottomSheetDialogFragment creating a BottomSheetDialog.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(ResourceIds.bottomSheet)
        bottomSheet?.let { sheet ->
            val behavior = bottomSheetDialog.behavior
            // The peek height equals the sheet's height, so the collapsed state shows the whole
            // content. The layout request on the sheet's grandparent makes the new peek height
            // take effect.
            behavior.setPeekHeight(sheet.height)
            sheet.parent.parent.requestLayout()
        }
    }
}
