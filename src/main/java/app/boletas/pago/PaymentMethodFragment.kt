/*
 * A dialog that lets the user choose one of two ways to pay pending bills. When the view is
 * created it reads cached client data and the cached bill history, adds each unpaid bill to a
 * product list and a running total, and shows that total. It then asks a remote portal service to
 * validate the debt, first refreshing the session if the stored access token's JWT expiry has
 * passed. A successful validation stores a transaction id that the first option passes to the
 * in-app portal activity. A failed validation or refresh greys out the first option and preselects
 * the second, which opens a browser URL read from preferences.
 */
package app.boletas.pago

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.OptionsPanelBinding
import app.boletas.service.BillingHelper
import app.common.ResultStatus
import app.payment.FallbackFragment
import app.home.BoletasHomeFragment
import app.invoice.BillingFragment
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.ResourceIdsP
import app.resources4.StringIds
import app.resources4.StringRes
import app.utils.hide
import app.utils.show
import app.viewmodel2.AppViewModelFactory

import cl.wom.multiproducto.data.remote.model.login.request.RefreshLoginRequest
import cl.wom.multiproducto.data.remote.model.login.response.RefreshLoginResponse
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ItemValidateDebtPortal
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ProductItemsValidateDebtPortal
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.ValidateDebtPortalRequest
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.webview.PaymenPortalActivity
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.DebtPortalViewModel

import app.network2.RetrofitProvider

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.json.JSONObject

class PaymentMethodFragment : DialogFragment() {

    private lateinit var binding: OptionsPanelBinding
    private lateinit var viewModel: DebtPortalViewModel
    private lateinit var validateDebtPortalRequest : ValidateDebtPortalRequest
    private lateinit var refreshLoginRequest : RefreshLoginRequest
    private var clientData: WOMVDatosClienteTO? = null
    private lateinit var cachedClientData: WOMVDatosClienteTO
    private lateinit var boletasTo: BoletasTO
    /**
     * Sum of amounts owed on unpaid bills, built in onViewCreated before any validation request
     * reads it; it only ever grows.
     */
    private var totalDebt = 0
    /**
     * Cleared at the start of every validation request and refilled with a single entry, so a
     * retry after a token refresh does not send duplicate entries.
     */
    private val debtItems: MutableList<ItemValidateDebtPortal> = mutableListOf()
    private val productItems: MutableList<ProductItemsValidateDebtPortal> = mutableListOf()
    private var placeholder = ""
    private var preferences : PreferencesManager? = null
    /**
     * Holds the last codigoCuenta seen while walking the history, so with several history entries
     * the last one wins.
     */
    private var accountCode = ""
    /**
     * Stays empty until a validation succeeds; the first option passes it to the portal activity
     * as it stands, even if it is still empty.
     */
    private var transactionId = ""
    private var account=""
    private var origin=""

    companion object Factory {
        /**
         * Both values are read back with !! in onCreateView, so an instance created without this
         * factory crashes when its view is built.
         */
        fun newInstance(account: String, flag: String): PaymentMethodFragment{
            val paymentMethodFragment = PaymentMethodFragment()
            val bundle = Bundle()
            bundle.putString("account", account)
            bundle.putString("from", flag)
            paymentMethodFragment.arguments = bundle
            return paymentMethodFragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        setStyle(STYLE_NO_FRAME, ResourceIdsP.paymentDialogTheme)
        // The cast followed by !! throws if the client-data cache entry is missing.
        cachedClientData = (CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?)!!

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = OptionsPanelBinding.inflate(inflater, container, false)



        MarcasUtil.sendEvent("BOLETAS_SELECCION_MEDIO_PAGO", context, false)

        // The ViewModel is scoped to this fragment, and the factory supplies it with the billing
        // repository and the session API.
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(apiHelper = WomApiRepository(SelfcareApiClient.service), session = AuthApi(RetrofitProvider.instance))
        ).get(DebtPortalViewModel::class.java)

        // origin decides which cache suffix onViewCreated uses; the value "Home" selects the
        // client's line.
        account=arguments?.getString("account")!!
        origin=arguments?.getString("from")!!


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        clientData= CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO
        preferences= PreferencesManager(context)
        // The access token is read from the "SSO_ACCESS_EXPIRES_IN_TOKEN" key, and refreshLogin
        // writes the new access token under that same key, so the two places must stay in step.
        val token= "Bearer "+preferences!!.getStringPreference("SSO_ACCESS_EXPIRES_IN_TOKEN")
        val refreshToken = preferences!!.getStringPreference("SSO_REFRESH_TOKEN")

        // The history cache is keyed by a suffix: the client line from Home, the account from
        // anywhere else. The invoice from the cache may be null, in which case the loop below
        // adds nothing.
        if (origin=="Home"){
            val invoice = ServiceCacheParser.getCachedDataWithSuffix(context,
                "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA",
                clientData!!.linea) as ClienteFacturaHistoricoObtenerOpResponse?

            boletasTo = BillingHelper.loadBillingTOByFolio(context, true, account)
            boletasTo.invoiceResponse= invoice
        } else {
            val invoice = ServiceCacheParser.getCachedDataWithSuffix(context,
                "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA",
                account) as ClienteFacturaHistoricoObtenerOpResponse?

            boletasTo = BillingHelper.loadBillingTOByFolio(context, true, account)

            boletasTo.invoiceResponse= invoice
        }

        // A bill counts as debt unless its state is "NO TIENE DEUDA". For example, a bill with a
        // pending amount of 5000 and another with no pending amount but a bill amount of 12000
        // give a total of 17000. The product item always carries the full bill amount, not the
        // pending one.
        boletasTo.invoiceResponse?.historialFactura?.forEach {

            accountCode = it.codigoCuenta
            it.facturacionSrv20.forEach {
                if (!it.estadoFactura.equals("NO TIENE DEUDA")){
                    productItems.add(ProductItemsValidateDebtPortal("Boleta movil", "", 1, it.montoFactura.toInt(), it.idFolio!!))
                    totalDebt += it.montoPendiente?.toInt()?:it.montoFactura.toInt()
                }
            }
        }

        // The total is shown straight away, before the validation response arrives.
        binding.textSix.text = WomUtil.formatCurrency(totalDebt)

        val string = getString(StringRes.paymentMethodInfo)
        // Text from index 87 to the end is made bold, so the string resource must be at least 87
        // characters long or setSpan throws.
        binding.textFour.text =
            string.spannableText(87, getString(StringRes.paymentMethodInfo).length)
        // The shimmer stays visible until the validation or refresh callback hides it.
        binding.lyShimmerPortalPagos.show()

        binding.arrowView.setOnClickListener {

            dismiss()

        }

        binding.submitButton.setOnClickListener {
            // The first option opens the in-app portal with whatever transactionId is held at the
            // moment of the click.
            if (binding.radioOne.isChecked) {

                val intent = Intent(context, PaymenPortalActivity::class.java)
                val bundle= Bundle()
                bundle.putString("transactionId", transactionId)
                intent.putExtras(bundle)
                startActivity(intent)


            } else {

                // The screen that opened this dialog (the bills page, or the home) picks the
                // portal's tracking suffix, and is told when there is no portal address.
                openPaymentPortal(context, requireParentFragment())

            }
        }

        // Submit stays disabled until a radio option is clicked or the error UI enables it.
        binding.submitButton.isEnabled = false

        // Each radio listener unchecks the other button and swaps the row backgrounds, so only one
        // option looks selected. Note that rowFive is highlighted for radioOne and rowFour for
        // radioTwo.
        binding.radioOne.setOnClickListener {

            binding.submitButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
            binding.submitButton.isEnabled = true
            binding.radioTwo.clearFocus()
            binding.radioTwo.isChecked = false
            binding.rowFive.setBackgroundResource(DrawableIds.optionSelectedBackground)
            binding.rowFour.setBackgroundResource(DrawableIds.optionUnselectedBackground)

        }

        binding.radioTwo.setOnClickListener {
            binding.submitButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)
            binding.submitButton.isEnabled = true
            binding.radioOne.clearFocus()
            binding.radioOne.isChecked = false
            binding.rowFour.setBackgroundResource(DrawableIds.optionSelectedBackground)
            binding.rowFive.setBackgroundResource(DrawableIds.optionUnselectedBackground)
        }

        // When the token has expired, validation is not called here; it runs from the refresh
        // success callback with the new token. The !! throws if no refresh token is stored.
        if (isTokenExpired(token)) refreshLogin(refreshToken!!) else requestDebtValidation(token, totalDebt, accountCode)

    }

    /**
     * Wraps every product item into one debt entry for accountCode and sends it with the client
     * RUT and a UTC timestamp; on success only the transaction id is kept.
     */
    private fun requestDebtValidation( token: String, totalDebt:Int, accountCode:String ) {

        debtItems.clear()

        debtItems.add(ItemValidateDebtPortal(accountCode, productItems, totalDebt, "services_movil"))

       val timestamp = currentUtcTimestamp()
        // The client RUT is read with !!, so a cached client without a RUT throws here.
        validateDebtPortalRequest=ValidateDebtPortalRequest(timestamp, "app.wom.cl/", "App",
            debtItems, clientData!!.rutCompleto!!, totalDebt, "attended" )

        val response=viewModel.validateDebtPortal(token, validateDebtPortalRequest)
        response.observe(this, Observer { response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {

                    // Only the shimmer and the information panel are hidden on success, so both
                    // payment options remain usable.
                    transactionId= (response.payload as ValidateDebtPortalResponse).transactionId
                    binding.lyShimmerPortalPagos.hide()
                    binding.lyInformationPortal.hide()
                }
                ResultStatus.ERROR -> {

                    MarcasUtil.sendEvent("ONE_CLICK_FALLA_URL", context, false)
                    // The disabled-option look is applied before the shimmer is hidden.
                    applyDebtErrorUi()
                    binding.lyShimmerPortalPagos.hide()

                }
                else -> {}
            }
        })

    }


    /**
     * Needs the preference "URL_ENCRIPTADA_DEVETEL". When it is set, the URL is opened as a
     * browsable view intent, with a tracking suffix that tells the home screen apart from the
     * bills screen; any other parent gets the bare URL. When it is empty, a BillingFragment parent
     * disables its action buttons, a FallbackFragment parent is notified, and any other parent
     * gets nothing.
     */
    private fun openPaymentPortal(context: Context?, fragment: Fragment){
        context?.let {
            val preferencesManager= PreferencesManager(it)
            val url = preferencesManager.getStringPreference("URL_ENCRIPTADA_DEVETEL")

            if (url.isNotEmpty()) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                if (fragment is BoletasHomeFragment){
                    intent.data = Uri.parse(preferencesManager.getStringPreference("URL_ENCRIPTADA_DEVETEL")+"#utm_source=app&utm_medium=home&utm_campaign=pagar-boleta")
                } else if (fragment is BillingFragment){
                    intent.data = Uri.parse(preferencesManager.getStringPreference("URL_ENCRIPTADA_DEVETEL")+"#utm_source=app&utm_medium=boletas&utm_campaign=pagar-boleta")
                } else {
                    intent.data = Uri.parse(preferencesManager.getStringPreference("URL_ENCRIPTADA_DEVETEL"))
                }
                WomUtil.startActivityOrShowError(fragment, fragment.view, intent, context)

            } else {

                if (fragment is BillingFragment){
                    fragment.disableActionButtons()
                }else if (fragment is FallbackFragment){
                    fragment.onPaymentUrlUnavailable()
                }

            }
        }
    }

    // Reads the "exp" claim from the JWT payload; malformed tokens count as expired
    private fun isTokenExpired(token: String): Boolean {

        // The token still carries its "Bearer " prefix, but that stays in the first part, so the
        // payload in the second part is unaffected. Only a part count other than three returns
        // true early; a payload that cannot be Base64-decoded or parsed as JSON throws instead.
        val parts = token.split(".")
        if (parts.size != 3) return true
        val payloadJson = String(Base64.decode(parts[1], Base64.URL_SAFE), Charsets.UTF_8)
        val payload = JSONObject(payloadJson)
        val exp = payload.optLong("exp", 0)

        // exp is in epoch seconds, so the current time in milliseconds is divided by 1000. A
        // missing exp reads as 0 and counts as expired.
        return exp < System.currentTimeMillis() / 1000
    }

    /**
     * Greys out and disables the first option, hides the top layout, shows the information panel,
     * and leaves the second option checked with submit enabled.
     */
    private fun applyDebtErrorUi() {

        MarcasUtil.sendEvent("ONE_CLICK_ERROR_DEUDA", context, false)
        resources.getColor(StringIds.disabledOptionColor).let { color ->

            binding.radioOne.buttonTintList = ColorStateList.valueOf(color)
            binding.radioOne.setTextColor(color)
            binding.textSeven.setTextColor(color)
            binding.topLayout.visibility= View.GONE
            binding.radioOne.isEnabled=false
            binding.leftImage.alpha=0.3f
            // Setting isChecked in code does not fire radioTwo's click listener, so the row
            // backgrounds and the submit button are set directly in the lines around it.
            binding.radioTwo.isChecked=true
            binding.rowFive.setBackgroundResource((DrawableIds.optionUnselectedBackground))
            binding.lyInformationPortal.show()
            binding.submitButton.isEnabled=true
            binding.submitButton.setBackgroundResource(DrawableIds.buttonEnabledBackground)

        }
    }


    /**
     * Exchanges the refresh token for a new session, stores it in preferences, then retries
     * validation with the new access token as a Bearer header.
     */
    private fun refreshLogin(refreshToken: String){

        refreshLoginRequest= RefreshLoginRequest(refreshToken)


        val response=viewModel.sendImapiRequest(refreshLoginRequest, "API_KEY_PLACEHOLDER", requireContext())
        response.observe(this, Observer{ response ->
            when (response.state) {
                ResultStatus.SUCCESS -> {

                    // A null refresh expiry is stored as 0.
                    preferences?.setPreference("SSO_REFRESH_EXPIRES_IN_TOKEN", (response.payload as RefreshLoginResponse).refreshExpiresIn ?: 0)
                    preferences?.setPreference("SSO_ACCESS_EXPIRES_IN_TOKEN", (response.payload as RefreshLoginResponse).accessToken)
                    preferences?.setPreference("SSO_REFRESH_TOKEN", (response.payload as RefreshLoginResponse).refreshToken)
                    requestDebtValidation("Bearer ${(response.payload as RefreshLoginResponse).accessToken!!}", totalDebt, accountCode)

                }
                ResultStatus.ERROR -> {


                    // errorText is read with !!, so an error result without text throws. Both
                    // branches log the same token-error event and show the debt error UI.
                    val errorText=response.errorText!!

                    if (errorText.contains("401")){

                        MarcasUtil.sendEvent("ONE_CLICK_ERROR_TOKEN", context, false)
                        applyDebtErrorUi()
                        binding.lyShimmerPortalPagos.hide()

                    }else{

                        MarcasUtil.sendEvent("ONE_CLICK_ERROR_TOKEN", context, false)
                        applyDebtErrorUi()
                        binding.lyShimmerPortalPagos.hide()

                    }

                }
                else -> {}

            }

        })

    }

    private fun currentUtcTimestamp(): String{

        // Gives an ISO-8601 style timestamp with milliseconds and a literal Z; the UTC time zone
        // set on the next line makes that Z true.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        return sdf.format(Date())
    }


    private fun String.spannableText(start: Int, end: Int): SpannableString {
        val spannable = SpannableString(this)
        // SPAN_EXCLUSIVE_INCLUSIVE means any text inserted at the end of the span would also be
        // bold.
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannable
    }
}
