/*
 * Shows a form for claiming an erroneous charge on an invoice and sends the claim through
 * ClaimFormViewModel. Factory must create the fragment so the eight lateinit form fields are set
 * before submitClaim reads them. onCreateView builds the binding and the view model, and
 * onViewCreated wires the listeners. The send button calls submitClaim, which builds a
 * CrearReclamo with an optional Base64 attachment from onFileSelected. submitClaim then observes
 * the result, switching between the loading indicator, the success card and the error layout, and
 * retry shows the form again and resubmits.
 */
package app.invoice

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.FragmentErroneousChargeBinding
import app.common.ResultStatus
import app.billing3.WomApiRepository
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.CrearReclamo
import cl.wom.transformacion.model.boleta.ListaArchivosAdjuntos
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import java.text.DecimalFormat
import java.util.Locale

class ErroneousChargeFragment : WomBaseFragment() {

    private lateinit var binding: FragmentErroneousChargeBinding
    private lateinit var viewModel: ClaimFormViewModel
    private lateinit var decimalFormat: DecimalFormat
    private lateinit var prefs: PreferencesManager

    /**
     * These eight fields are set only by storeFormData; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var name: String
    private lateinit var rut: String
    private lateinit var email: String
    private lateinit var phone: String
    private lateinit var period: String
    private lateinit var invoice: String
    private lateinit var reason: String
    private lateinit var amount: String

    /**
     * Stays empty until onFileSelected runs; submitClaim adds an attachment only when this is
     * neither null nor empty.
     */
    private var encodedFile: String? = ""
    private var strFileName: String = ""

    companion object {
        /**
         * Builds the fragment and stores the form values on it directly, so they are in place
         * before the view exists.
         */
        fun Factory(
            name: String,
            rut: String,
            email: String,
            phone: String,
            period: String,
            invoice: String,
            reason: String,
            amount: String
        ): ErroneousChargeFragment {
            val fragment = ErroneousChargeFragment()
            fragment.storeFormData(name, rut, email, phone, period, invoice, reason, amount)
            return fragment
        }
    }

    private fun storeFormData(
        name: String,
        rut: String,
        email: String,
        phone: String,
        period: String,
        invoice: String,
        reason: String,
        amount: String
    ) {
        this.name = name
        this.rut = rut
        this.email = email
        this.phone = phone
        this.period = period
        this.invoice = invoice
        this.reason = reason
        this.amount = amount
    }

    /**
     * Hides the form card and both form buttons and shows the error layout; the retry listener in
     * onViewCreated undoes exactly these changes.
     */
    private fun showError() {
        binding.cardOne.visibility = View.GONE
        binding.firstButton.visibility = View.GONE
        binding.secondButton.visibility = View.GONE
        binding.rowTwo.errorLayout.visibility = View.VISIBLE
        ViewUtils.hide(binding.rowOne.cargandoMulti)
        MarcasUtil.sendEvent("FORMULARIO_COBROS_ERRONEOS_ERROR", requireContext(), false)
    }

    /**
     * Replaces the form with the confirmation card and thirdButton, which finishes the activity
     * when tapped.
     */
    private fun showSuccessLayout() {
        binding.cardOne.visibility = View.GONE
        binding.firstButton.visibility = View.GONE
        binding.secondButton.visibility = View.GONE
        binding.cardTwo.visibility = View.VISIBLE
        binding.thirdButton.visibility = View.VISIBLE
        ViewUtils.hide(binding.rowOne.cargandoMulti)
    }

    /**
     * The encoded content and the file name are kept in fields so that a later submitClaim can
     * attach them; a null encoding reaches the upload timer as an empty string.
     */
    fun onFileSelected(uri: Uri) {
        encodedFile = binding.fileLoader.readFileAsBase64(uri)
        strFileName = ViewUtils.getFileName(requireActivity().contentResolver, uri)
        binding.fileLoader.startUploadTimer(strFileName, encodedFile ?: "")
    }

    private fun submitClaim() {
        // The stored phone number is read through a decryption step and passed twice to
        // CrearReclamo.
        val string = PreferencesManager(context).getDecryptedPreference("NRO_TELEFONO")
        // An empty comment becomes " -" so the sentence built on the next line still reads as
        // complete.
        val comment = if (binding.actvComment.text.toString().length > 0) binding.actvComment.text.toString() else " -"
        // For example, period "Mayo", invoice "123" and amount "$10.000" give "El mes Mayo en la
        // boleta 123, cuyo monto es $10.000, …", followed by the comment and the reason.
        val concat = "El mes $period en la boleta $invoice, cuyo monto es $amount, me ocurrió $comment. Motivo: $reason"
        val attachments = ArrayList<ListaArchivosAdjuntos>()
        val upload = ListaArchivosAdjuntos()

        if (name.length > 30) name = name.substring(0, 29)
        // isNullOrEmpty covers both an unset null and the initial empty string, so no attachment
        // entry is sent without a file.
        if (!encodedFile.isNullOrEmpty()) {
            upload.archivo = encodedFile
            upload.nombreArchivo = strFileName
            // Format and type are both taken from the last three characters of the file name
            upload.formatoArchivo = strFileName.substring(strFileName.length - 3, strFileName.length).uppercase(Locale.ROOT)
            upload.tipoArchivo = strFileName.substring(strFileName.length - 3, strFileName.length).uppercase(Locale.ROOT)
            attachments.add(upload)
        }

        // The arguments are positional, so their order must match the CrearReclamo constructor.
        // name is passed three times and rut twice.
        val tr = CrearReclamo(
            name,
            rut,
            string,
            string,
            "Email",
            phone,
            name,
            email,
            reason,
            concat,
            "SMARTPHONE",
            "Low",
            rut,
            name,
            attachments
        )

        // Each call, including every retry, starts a new request and adds a new observer bound to
        // the view lifecycle.
        val createClaim = viewModel.submitClaim(requireContext(), ClaimRequest(tr))
        createClaim.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (response.state) {
                    // LOADING only shows the indicator; SUCCESS and ERROR both hide it again
                    // through their own paths.
                    ResultStatus.LOADING -> ViewUtils.show(binding.rowOne.cargandoMulti)
                    ResultStatus.SUCCESS -> {
                        showSuccessLayout()
                        MarcasUtil.sendEvent("FORMULARIO_COBROS_ERRONEOS_CONVERSION", requireContext(), false)
                        ViewUtils.hide(binding.rowOne.cargandoMulti)
                    }
                    // Any other state is ignored and leaves the layout as it is.
                    ResultStatus.ERROR -> showError()
                    else -> {}
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentErroneousChargeBinding.inflate(layoutInflater, container, false)
        // The view model is scoped to this fragment and built by a factory around a repository
        // that wraps SelfcareApiClient.service.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(WomApiRepository(SelfcareApiClient.service))
        ).get(ClaimFormViewModel::class.java)
        decimalFormat = DecimalFormat("#,###")
        prefs = PreferencesManager(context)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fileLoader.setActivity(requireActivity())
        ViewUtils.hide(binding.rowOne.cargandoMulti)

        // The keyboard is hidden before submitting so it does not cover the loading indicator or
        // the result layout.
        binding.secondButton.setOnClickListener {
            WomUtil.hideKeyboard(activity)
            submitClaim()
        }

        binding.actvComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Shows the current length against 100; for example, 42 typed characters display
                // "42/100".
                val s = "${charSequence?.length}/100"
                binding.labelOne.text = s
                // The claim can only be sent once the comment has at least 15 characters
                if (charSequence!!.length >= 15) {
                    // At 14 characters the button stays unclickable with the disabled background;
                    // the 15th character switches it to the enabled background.
                    binding.secondButton.isClickable = true
                    binding.secondButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
                } else {
                    binding.secondButton.isClickable = false
                    binding.secondButton.setBackgroundResource(DrawableIds.buttonDisabledBackground)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.thirdButton.setOnClickListener { activity?.finish() }

        // Restores the form views hidden by showError and sends the same claim again, using the
        // current comment and attachment.
        binding.rowTwo.retryButton.setOnClickListener {
            binding.cardOne.visibility = View.VISIBLE
            binding.firstButton.visibility = View.VISIBLE
            binding.secondButton.visibility = View.VISIBLE
            binding.rowTwo.errorLayout.visibility = View.GONE
            submitClaim()
        }

        // Goes back to the previous step instead of finishing the activity.
        binding.firstButton.setOnClickListener { activity?.onBackPressed() }

        val spannableString = SpannableString(getString(StringRes.errorLinkText))
        spannableString.setSpan(UnderlineSpan(), 0, 8, 0)
        binding.rowTwo.supportLink.text = spannableString
        // The support link finishes the activity, just as thirdButton does on success.
        binding.rowTwo.supportLink.setOnClickListener { activity?.finish() }

        ViewUtils.hide(binding.rowOne.cargandoMulti)
        // The step event is sent once each time the view is created.
        MarcasUtil.sendEvent("FORMULARIO_COBROS_ERRONEOS_PASO_3", requireContext(), false)
    }
}
