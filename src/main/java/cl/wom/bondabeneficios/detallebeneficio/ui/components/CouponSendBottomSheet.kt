/*
 * Shows a bottom sheet that collects an email address, checks it as the user types and asks the
 * view model to send a coupon's details to it. Each text change recomputes isValidEmail, which
 * controls both the send button and the error styling. Losing focus shows the error, and a valid
 * entry clears it at once. Tapping send passes the address with idCoupon, discountCode and
 * expiration to viewModel, and EnvioCorreoResultHandler then switches this sheet's public panels.
 * The view fields are filled in onCreateView, so the listeners and onDismiss depend on it having
 * run.
 */
package cl.wom.bondabeneficios.detallebeneficio.ui.components

import app.analytics.MarcasUtil
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cl.wom.bondabeneficios.core.general.extension.provideSolvalorDetalleBeneficioViewModel
import cl.wom.bondabeneficios.detallebeneficio.ui.viewmodel.DetalleBeneficioViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.FormLayoutBinding
import kotlinx.coroutines.launch
import resources.ColorIds
import app.resources4.DrawableIds
import resources.StyleIds

/**
 * nombreEmpresa is used only as the parameter of analytics events. getEnviarStatus receives true
 * after a successful send and false after a failed one, both from EnvioCorreoResultHandler.
 */
class CouponSendBottomSheet(
    val idCoupon: Int,
    val discountCode: String,
    val expiration: String,
    val nombreEmpresa: String,
    val getEnviarStatus: (Boolean) -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Compared with 3 in handleError: below it the retry panel is shown, and at or above it the
     * internal error panel is shown.
     */
    private var internalRetriesCount: Int = 0
    /**
     * Starts true, so losing focus before any typing shows no error. onViewCreated still keeps the
     * button disabled until a valid address is typed.
     */
    private var isValidEmail: Boolean = true

    lateinit var viewModel: DetalleBeneficioViewModel

    private lateinit var binding: FormLayoutBinding
    private lateinit var cta: AppCompatButton
    private lateinit var textInputLayout: TextInputLayout
    private lateinit var emailTextInput: TextInputEditText
    private lateinit var tvCancelar: TextView
    /**
     * Left public, like the ll panels below, because EnvioCorreoResultHandler switches their
     * visibility from outside the class.
     */
    lateinit var tvVolverAtrasModalBottomSheetEnviarCupon: TextView
    private lateinit var clSheetEnvioCupon: ConstraintLayout
    lateinit var llEnvioCuponSolvalor: LinearLayout
    lateinit var llLoadingEnvioCupon: LinearLayout
    lateinit var llEnvioExitosoCupon: LinearLayout
    lateinit var llInternalErrorEnvioCupon: LinearLayout
    lateinit var llReintentarEnvioCupon: ConstraintLayout

    companion object {
        const val TAG: String = "ModalBottomSheetEnvioCupon"
    }

    /**
     * Hides every panel first so that exactly one error panel ends up visible, whatever was
     * showing before. Each branch sends a different analytics event.
     */
    internal fun handleError() {
        llLoadingEnvioCupon.visibility = View.GONE
        llEnvioCuponSolvalor.visibility = View.GONE
        llReintentarEnvioCupon.visibility = View.GONE
        llInternalErrorEnvioCupon.visibility = View.GONE
        llEnvioExitosoCupon.visibility = View.GONE
        // Offer a retry while below the retry limit, otherwise show the server error
        if (internalRetriesCount < 3) {
            llInternalErrorEnvioCupon.visibility = View.GONE
            llReintentarEnvioCupon.visibility = View.VISIBLE
            MarcasUtil.sendSingleParamEvent("BENEFICIO_ERROR_ENVIO", "nombreEmpresa", nombreEmpresa, context, false)
        } else {
            MarcasUtil.sendSingleParamEvent("BENEFICIO_ERROR_ENVIO_SERVIDOR", "nombreEmpresa", nombreEmpresa, context, false)
            llInternalErrorEnvioCupon.visibility = View.VISIBLE
            llReintentarEnvioCupon.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so the no-title full-screen style
        // applies to it.
        setStyle(STYLE_NO_TITLE, StyleIds.FullScreenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = FormLayoutBinding.inflate(inflater, container, false) // layout for bottomSheetDialog

        viewModel = provideSolvalorDetalleBeneficioViewModel()

        cta = binding.ctaEnviarCodigoEmailCliente
        textInputLayout = binding.tilEmailClienteEnvioCupon
        emailTextInput = binding.tvEmailClienteEnvioCupon
        tvCancelar = binding.tvCancelarBottomSheetEnvioCupon
        llEnvioCuponSolvalor = binding.llEnvioCuponSolvalor
        llEnvioExitosoCupon = binding.llEnvioExitosoCupon
        llLoadingEnvioCupon = binding.llLoadingEnvioCupon
        llInternalErrorEnvioCupon = binding.llInternalErrorEnvioCupon
        llReintentarEnvioCupon = binding.llReintentarEnvioCupon
        tvVolverAtrasModalBottomSheetEnviarCupon = binding.tvVolverAtrasModalBottomSheetEnviarCupon
        clSheetEnvioCupon = binding.clSheetEnvioCupon

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the sheet for its next showing. Clearing the text also fires onTextChanged with
        // an empty string, which sets isValidEmail to false.
        updateCTAButtonState(false)
        emailTextInput.setText(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateCTAButtonState(false)
        emailTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val input = charSequence.toString()
                // An empty or non-matching entry disables the button, and a matching one enables
                // it.
                isValidEmail = !TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches()
                updateCTAButtonState(isValidEmail)

                // Only a valid entry updates the error state here. Errors therefore clear as soon
                // as the input becomes valid, but they appear only when focus is lost.
                if (isValidEmail) {
                    updateErrorState()
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        emailTextInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Focus only recolours the stroke. Any error text stays until the next valid
                // change or the next loss of focus.
                textInputLayout.boxStrokeColor = ContextCompat.getColor(requireContext(), ColorIds.strokeFocused)
            } else {
                // Uses the last computed isValidEmail, so leaving the field empty before any
                // typing shows no error.
                updateErrorState()
            }
        }

        // The click is ignored unless the last text change produced a valid address. Each state
        // of the view model's envioCorreoCliente is passed to EnvioCorreoResultHandler, which
        // switches the visible panel.
        cta.setOnClickListener {
            if (isValidEmail) {
                viewModel.enviarCorreoCliente(emailTextInput.text.toString(), idCoupon, discountCode, expiration)
                EnvioCorreoCollector(lifecycleScope)
            }
        }
        tvCancelar.setOnClickListener {
            dismiss()
        }
        // The underline covers the whole text, from index 0 to its length, with no span flags.
        val cancelarContent = SpannableString("Cancelar").apply {
            setSpan(UnderlineSpan(), 0, length, 0)
        }
        tvCancelar.text = cancelarContent
    }

    /**
     * Enabled state and background are changed together, so the button does not look active while
     * it is disabled.
     */
    private fun updateCTAButtonState(enabled: Boolean) {
        binding.ctaEnviarCodigoEmailCliente.apply {
            isEnabled = enabled
            setBackgroundResource(if (enabled) DrawableIds.buttonEnabledBackground else DrawableIds.buttonDisabledBackground)
        }
    }

    /**
     * All five properties follow isValidEmail. When it is false they show the error text, the
     * custom error icon and the error stroke. When it is true they are cleared and the default
     * stroke is restored.
     */
    private fun updateErrorState() {
        binding.tilEmailClienteEnvioCupon.apply {
            isErrorEnabled = !isValidEmail
            error = if (!isValidEmail) "El Email ingresado tiene formato inválido" else null
            endIconMode = if (!isValidEmail) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            endIconDrawable = if (!isValidEmail) ContextCompat.getDrawable(requireContext(), DrawableIds.errorIcon) else null
            boxStrokeColor = ContextCompat.getColor(requireContext(), if (isValidEmail) ColorIds.strokeDefault else ColorIds.strokeError)
        }
    }
}
