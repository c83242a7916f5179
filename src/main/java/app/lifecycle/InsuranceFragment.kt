/*
 * Shows the device-insurance screen for the cached client line and switches it between a
 * contracted-policy view, an offer, a prepaid notice, a not-eligible notice and two error layouts.
 * onViewCreated reads cached client records into lateinit fields and calls requestInsuranceInfo.
 * When that call succeeds without a policy id, it can go on to requestInsuranceOffer. A successful
 * info response also fills msisdn, rut, imei and transactionId, which the theft and damage buttons
 * later pass on to SegurosDrActivity. onResume repeats the info request, so it relies on
 * onViewCreated having already set clientData and clientInformationResponseNew.
 */
package app.lifecycle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.ListItemBinding
import app.billing3.WomApiRepository
import app.common.ApiResponse as Res
import app.common.ResultStatus
import app.remote2.SelfcareApiClient
import app.resources4.StringRes
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity.SegurosDrActivity
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff
import cl.wom.transformacion.data.remote.model.seguros.InfoInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.getinfoinsurance.InfoInsuranceResponse
import cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance.OfferingInsuranceResponse
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.viewmodel.InsuranceViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import evnevik.AvailabilityChecker
import ui.dialog.CancelInsuranceDialog
import ui.dialog.UseInsuranceDialog

/**
 * Has no arguments (see newInstance). Everything it shows comes from local caches, preferences and
 * the two view-model requests.
 */
class InsuranceFragment : WomBaseFragment() {

    /**
     * Created in onCreateView and shared by both request methods. The factory passes in a
     * repository built on the selfcare service client.
     */
    private lateinit var viewModel: InsuranceViewModel
    private lateinit var requestOffering : OfferingInsuranceRequest
    private lateinit var infoInsuranceRequest : InfoInsuranceRequest
    /**
     * Cached client record. Its linea is sent as the msisdn of every info request, and its
     * tipoSegmento decides both the prepaid branch and the segment sent with offers.
     */
    private lateinit var clientData: WOMVDatosClienteTO
    /**
     * Supplies the document number used as the first rut, plus the name and surname passed to
     * SegurosDrActivity.
     */
    private lateinit var clientInformationResponseNew: ClientInformationResponse
    private lateinit var clientInfoResponse : ClienteInformacionObtenerResponse
    /**
     * Assigned in onCreateView, which runs before onViewCreated and onResume, so the later !!
     * reads find it set.
     */
    private var preference: PreferencesManager? = null
    /**
     * Set only from the offer response. It is true when the trimmed, lowercased
     * qualificationResult equals "qualified".
     */
    private var qualified = false;
    /**
     * rut, msisdn, imei and transactionId stay empty until an info request succeeds. A theft or
     * damage click before that sends empty strings as extras.
     */
    private var rut: String=""
    private var msisdn: String=""
    private var imei: String=""
    /**
     * Only the value "recurring" makes showContractedInfo show the recurring price label and
     * amount. Any other value shows the non-recurring label.
     */
    private var priceType: String=""
    private var transactionId: String=""
    /**
     * price, startDate and expirationDate are filled only when the info response carries a policy
     * id, right before showContractedInfo reads them.
     */
    private var price: String=""
    private var startDate: String=""
    private var expirationDate: String=""



    private lateinit var binding: ListItemBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ListItemBinding.inflate(inflater, container, false)
        preference = PreferencesManager(context)
        // Scoped to this fragment, so the same InsuranceViewModel instance is returned while the
        // fragment lives.
        viewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(SelfcareApiClient.instance.service)))[InsuranceViewModel::class.java]
        return binding.root
    }

    /**
     * Every extra key is a plain string literal, so renaming one here must be matched wherever
     * SegurosDrActivity reads it.
     */
    private fun openInsuranceActivity(
        category: String,
        msisdn: String,
        rut: String,
        imei: String,
        transactionID : String,
        segmento : String,
        nameInsurance : String,
        lastnameInsurance : String,

        ) {
        val intent = Intent(context, SegurosDrActivity::class.java).apply {
            putExtra("InsuranceCategory", category)
            putExtra("msisdn", msisdn)
            putExtra("rut", rut)
            putExtra("imei", imei)
            putExtra("transactionId", transactionID)
            putExtra("segmento", segmento)
            putExtra("name_insurance", nameInsurance)
            putExtra("lastname_insurance", lastnameInsurance)
        }
        startActivity(intent)
    }

    private fun showCancelInsuranceDialog() {
        val dialog = CancelInsuranceDialog()
        // The tag names this dialog in the parent fragment manager.
        dialog.show(parentFragmentManager, "dar baja seguro")
    }

    private fun showUseInsuranceDialog() {
        val dialog = UseInsuranceDialog()
        dialog.show(parentFragmentManager, "usar seguro")
    }



    /**
     * The link is not opened as given. It first goes through WomUtil.buildRechargeUrl with an
     * empty third argument, and the returned string is what the ACTION_VIEW intent opens.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(WomUtil.buildRechargeUrl(context, url, ""))
        startActivity(i)
    }

    /**
     * Runs the info request again only when the STEP_SEGUROS preference equals "5". It uses the
     * same document-number rule and the same starting retry count of 3 as onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        if (preference!!.getStringPreference("STEP_SEGUROS").equals("5")) {
            // A null or empty document number is sent as an empty rut rather than skipping the
            // request.
            if (clientInformationResponseNew.informacionCliente!!.numeroDocumento.isNullOrEmpty()) {
                requestInsuranceInfo(clientData.linea,"",3)
            } else {
                requestInsuranceInfo(
                    clientData.linea,
                    clientInformationResponseNew.informacionCliente?.numeroDocumento!!,
                    3
                )
            }
        }
    }

    /**
     * Order matters here: the cached records must be read before the listeners and the request,
     * because every later handler reads clientData. A NullPointerException anywhere in the block
     * is only logged. The screen then keeps whatever state it had reached, possibly with no
     * listeners and no request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The cast is nullable, so a missing cache entry leaves this null. Calling
            // ?.field.toString() on it then yields the text "null" for the prices shown below.
            val cache_insurance_fb: InsuranceWomOnOff? = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_SEGUROS_WOM") as InsuranceWomOnOff?
            clientData = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO
            // Both cached responses are looked up with clientData.linea as the key suffix, so they
            // are stored per line.
            clientInformationResponseNew = ServiceCacheParser.getCachedDataWithSuffix(context,"CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW",clientData.linea) as ClientInformationResponse
            clientInfoResponse = ServiceCacheParser.getCachedDataWithSuffix(context,"CACHE_WOMVOLUTION_008_INFO_CLIENTE",clientData.linea) as ClienteInformacionObtenerResponse
            // The replacement value comes first and the repair value second, matching setPrices'
            // parameter order.
            setPrices(
                cache_insurance_fb?.value_remplazo.toString(),
                cache_insurance_fb?.value_reparacion.toString()
            )
            binding.footerItem.offerTitleText.setText(spannableText(getString(StringRes.insurance_text_v12_3), 38, 80))
            binding.footerItem.offerSubtitleText.setText(spannableText(getString(StringRes.insurance_text_v12_4), 0, 9))
            binding.footerItem.offerDetailText.setText(spannableText(getString(StringRes.insurance_text_v12_5), 0, 10))

            binding.footerItem.theftPriceText.text = cache_insurance_fb?.theft_price.toString()
            binding.footerItem.damagePriceText.text = cache_insurance_fb?.damage_price.toString()
            binding.footerItem.theftButton.setOnClickListener {this.onTheftClick(it)  }
            binding.footerItem.damageButton.setOnClickListener { this.onDamageClick(it) }

            binding.extraItem.useInsuranceButton.setOnClickListener { onUseInsuranceClick(it) }
            binding.extraItem.cancelInsuranceButton.setOnClickListener { onCancelInsuranceClick(it) }
            binding.footerItem.policyDocumentLink.setOnClickListener { onPolicyDocumentClick(it) }
            binding.extraItem.policyTermsLink.setOnClickListener { onPolicyTermsClick(it) }
            binding.footerItem.supportLink.setOnClickListener { onSupportLinkClick(it) }
            binding.infoItem.serviceErrorRetryButton.setOnClickListener { onRetryInfoClick(it) }
            binding.profileItem.retryErrorButton.setOnClickListener { onRetryLayoutClick(it) }


            // Same branch as onResume: an empty document number is sent as "" with the starting
            // retry count of 3.
            if (clientInformationResponseNew.informacionCliente!!
                    .numeroDocumento.isNullOrEmpty()
            ) {
                requestInsuranceInfo(clientData.linea,"",3)
            } else {
                requestInsuranceInfo(clientData.linea,clientInformationResponseNew.informacionCliente?.numeroDocumento!!,3)
            }
        } catch (e : NullPointerException){
            Log.e("MobileApp","Error al cargar seguros.")
        }

    }

    /**
     * Sends the analytics event and opens SegurosDrActivity with category "theft". The ids come
     * from the last successful info response, and the name and surname come from the cached client
     * information; the !! calls throw if either is absent.
     */
    private fun onTheftClick(view: View) {
        MarcasUtil.sendEvent("DANOS_ROBOS_ONLOAD", context, false)
        // iGetSegment turns tipoSegmento into the string sent as the segmento extra.
        val segment = iGetSegment(clientData.tipoSegmento)
        val firstName: String = clientInformationResponseNew.informacionCliente!!.nombre!!
        val lastName: String = clientInformationResponseNew.informacionCliente!!.apellido!!
        this.openInsuranceActivity(
            "theft",
            msisdn,
            rut,
            imei,
            transactionId,
            segment,
            firstName,
            lastName
        )
    }

    /**
     * Same as onTheftClick except for the event name and the category "damage".
     */
    private fun onDamageClick(view: View) {
        MarcasUtil.sendEvent("SOLO_DANOS_ONLOAD", context, false)
        val segment = iGetSegment(clientData.tipoSegmento)
        val firstName: String = clientInformationResponseNew.informacionCliente!!.nombre!!
        val lastName: String = clientInformationResponseNew.informacionCliente!!.apellido!!
        this.openInsuranceActivity(
            "damage",
            msisdn,
            rut,
            imei,
            transactionId,
            segment,
            firstName,
            lastName
        )
    }

    private fun onUseInsuranceClick(view: View) {
        this.showUseInsuranceDialog()
    }

    private fun onCancelInsuranceClick(view: View) {
        this.showCancelInsuranceDialog()
    }

    /**
     * The policy-document and policy-terms links both open the same document.
     */
    private fun onPolicyDocumentClick(view: View) {
        this.openUrl("https://www.insurer.example/documents/policy.pdf")
    }

    private fun onPolicyTermsClick(view: View) {
        this.openUrl("https://www.insurer.example/documents/policy.pdf")
    }

    private fun onSupportLinkClick(view: View) {
        this.openUrl("https://www.insurer.example/device-insurance")
    }

    /**
     * Uses the rut field, which holds the rut from the last successful info response, or "" if
     * none has succeeded yet, rather than the cached document number.
     */
    private fun onRetryInfoClick(view: View) {
        this.requestInsuranceInfo(clientData.linea,rut,3)
    }

    private fun onRetryLayoutClick(view: View) {
        // Hides the retry layout first, so the new request starts from a cleared error state.
        binding.profileItem.retryErrorLayout.visibility = View.GONE
        this.requestInsuranceInfo(clientData.linea,rut,3)
    }

    private fun setProgressVisibility(visibility: Int) {
        binding.headerItem.cargando.visibility = visibility
    }

    /**
     * Any coverage other than "damage", including an unknown one, shows the theft benefit text.
     * price must hold a whole-number string because toInt() is applied directly.
     */
    private fun showContractedInfo(coverage: String) {
        MarcasUtil.sendEvent("SEGUROS_ONLOAD",context,false)
        if (priceType == "recurring") {
            binding.extraItem.nonRecurringLabel.visibility = GONE
            binding.extraItem.recurringPriceText.visibility = VISIBLE
            binding.extraItem.recurringPriceLabel.visibility = VISIBLE
        } else {
            binding.extraItem.nonRecurringLabel.visibility = VISIBLE
            binding.extraItem.recurringPriceText.visibility = GONE
              binding.extraItem.recurringPriceLabel.visibility  = GONE
        }
        binding.footerItem.offerLayout.visibility = GONE
        binding.actionsItem.notEligibleLayout.visibility = GONE
        binding.extraItem.contractedLayout.visibility = VISIBLE
        if (coverage == "damage") {
            binding.extraItem.coverageText.text = getString(StringRes.benefit_damage_v12_3)
        } else if (coverage == "theft") {
            binding.extraItem.coverageText.text = getString(StringRes.benefit_theft_v12_3)
        } else {
            binding.extraItem.coverageText.text = getString(StringRes.benefit_theft_v12_3)
        }

        binding.extraItem.recurringPriceText.text = WomUtil.formatCurrency(price.toInt())
        // Both dates are read with the pattern yyyy-MM-dd'T'HH:mm:ss, which has no zone, and are
        // shown as dd/MM/yyyy.
        binding.extraItem.startDateText.text = WomUtil.formatDate(
            WomUtil.parseDate(
                startDate,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            ),
            SimpleDateFormat("dd/MM/yyyy", Locale.US)
        )
        binding.extraItem.expirationDateText.text = WomUtil.formatDate(
            WomUtil.parseDate(
                expirationDate,
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            ),
            SimpleDateFormat("dd/MM/yyyy", Locale.US)
        )
    }

    /**
     * Generic failure view used by both requests. Its retry button calls requestInsuranceInfo
     * again with a fresh count of 3.
     */
    private fun showServiceErrorLayout() {
        MarcasUtil.sendEvent("SEGUROS_ERRORSERVICIO_ONLOAD", context, false)
        binding.infoItem.serviceErrorLayout.visibility = VISIBLE
        binding.headerItem.cargando.visibility = GONE
        binding.footerItem.offerLayout.visibility = GONE
        binding.extraItem.contractedLayout.visibility = GONE
        binding.actionsItem.notEligibleLayout.visibility = GONE
    }
    /**
     * Used only when the info request succeeds with no policy id while the CONTRATADO preference
     * is true. Its button hides this layout and asks again.
     */
    private fun showServiceErrorLayoutRetry() {
        MarcasUtil.sendEvent("SEGUROS_ERRORSERVICIO_ONLOAD", context, false)
        binding.profileItem.retryErrorLayout.visibility = VISIBLE
        binding.headerItem.cargando.visibility = GONE
        binding.footerItem.offerLayout.visibility = GONE
        binding.extraItem.contractedLayout.visibility = GONE
        setProgressVisibility(GONE)
    }

    /**
     * Does not hide the progress indicator; callers have already done so.
     */
    private fun showOfferLayout() {
        MarcasUtil.sendEvent("SEGUROS_CONOFERTA_ONLOAD", context, false)
        binding.footerItem.offerLayout.visibility = VISIBLE
        binding.extraItem.contractedLayout.visibility = GONE
        binding.actionsItem.notEligibleLayout.visibility = GONE
        binding.infoItem.serviceErrorLayout.visibility = GONE
    }

    /**
     * Makes the same prepaid test as the info success branch. A PREPAID segment, compared ignoring
     * case, with isAvailable false shows the prepaid notice; every other case shows the
     * not-eligible layout.
     */
    private fun updateEligibilityView() {
        val checker = AvailabilityChecker.isAvailable(context)
        if (clientData.tipoSegmento.equals("PREPAID", ignoreCase = true) && !checker) {
            this.showPrepaidOffer()
        } else {
            MarcasUtil.sendEvent("SEGUROS_NO_CUMPLE_CONDICIONES", context, false)
            binding.actionsItem.notEligibleLayout.visibility = VISIBLE
            binding.infoItem.serviceErrorLayout.visibility = GONE
            binding.footerItem.offerLayout.visibility = GONE
            binding.extraItem.contractedLayout.visibility = GONE
        }
    }

    /**
     * Re-reads the cached insurance config so that its contact value can be inserted into the
     * prepaid message.
     */
    private fun showPrepaidOffer() {
        val insuranceFb: InsuranceWomOnOff? = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_SEGUROS_WOM") as InsuranceWomOnOff?
        MarcasUtil.sendEvent("SEGUROS_SINOFERTA_PREPAGO", context, false)
        binding.infoItem.serviceErrorLayout.visibility = GONE
        binding.headerItem.cargando.visibility = GONE
        binding.footerItem.offerLayout.visibility = GONE
        binding.extraItem.contractedLayout.visibility = GONE
        binding.actionsItem.notEligibleLayout.visibility = GONE
        binding.statsItem.prepaidLayout.visibility = VISIBLE
        binding.statsItem.prepaidContactText.text = getString(StringRes.no_insurance_text_v12, insuranceFb?.contact)
    }

    /**
     * Observes the LiveData returned for this call with viewLifecycleOwner, so updates stop once
     * the view is destroyed. retry limits how many times a 401 starts the request again.
     */
    private fun requestInsuranceInfo(msisdn: String, rut: String, retry: Int) {
        infoInsuranceRequest = InfoInsuranceRequest("App", msisdn, rut)
        viewModel.getInsuranceInfo(requireContext(), infoInsuranceRequest)
            .observe(viewLifecycleOwner) { res: Res<InfoInsuranceResponse>? ->
                if (res != null) {
                    when (res.status) {
                        ResultStatus.LOADING -> setProgressVisibility(VISIBLE)
                        ResultStatus.SUCCESS -> {
                            // A SUCCESS result is expected to carry data; the !! throws if it does
                            // not.
                            val response = res.data!!
                            // toString() on a missing field stores the text "null", which is then
                            // sent as an extra on the next theft or damage click.
                            this@InsuranceFragment.msisdn = response.msisdn.toString()
                            this@InsuranceFragment.rut = response.rut.toString()
                            this@InsuranceFragment.imei = response.imei.toString()
                            this@InsuranceFragment.transactionId =
                                response.transactionId.toString()
                            val contractedFromFalsePreference =
                                preference!!.getBooleanPreference("CONTRATADO", false)
                            // A non-empty policy id means insurance is already contracted. The
                            // CONTRATADO flag is cleared and the contracted view is filled.
                            if (!response.id.isNullOrEmpty()) {
                                setProgressVisibility(GONE)
                                preference!!.setPreference("CONTRATADO", false)
                                // Only the first productPrice entry is used for both the amount
                                // and priceType.
                                this@InsuranceFragment.price = response.productPrice?.get(0)!!.price!!.taxIncludedAmount?.value.toString()
                                this@InsuranceFragment.startDate = response.startDate.toString()
                                this@InsuranceFragment.expirationDate = response.expirationDate.toString()
                                this@InsuranceFragment.priceType = response.productPrice!![0].priceType.toString()
                                this@InsuranceFragment.showContractedInfo(
                                    response.productSpecification!!.coverage.toString()
                                )
                            } else if (contractedFromFalsePreference) {
                                showServiceErrorLayoutRetry()
                            } else {
                                // With no policy and no CONTRATADO flag, the prepaid rule decides
                                // between the prepaid notice and an offer request with a fresh
                                // count of 3.
                                val checker = AvailabilityChecker.isAvailable(context)
                                if (clientData.tipoSegmento.equals("PREPAID", ignoreCase = true) && !checker) {
                                    this@InsuranceFragment.showPrepaidOffer()
                                } else {
                                    this@InsuranceFragment.requestInsuranceOffer(response, 3)
                                }
                            }
                        }

                        ResultStatus.ERROR -> {
                            // Trace from 3: each 401 calls again with 2, 1 and then 0, so at most
                            // four calls are made. At 0, a 401 falls through to the 404 test and
                            // then to the service error. The repeat uses the rut field from the
                            // last success, not the document number.
                            setProgressVisibility(GONE)
                            // An expired session is retried with one attempt less
                            if (retry > 0 && res.message!!.contains("401 Unauthorized")) {
                                this@InsuranceFragment.requestInsuranceInfo(clientData.linea,this@InsuranceFragment.rut, retry - 1)
                            } else if (res.message!!.contains("HTTP 404 ")) {
                                this@InsuranceFragment.updateEligibilityView()
                            } else {
                                this@InsuranceFragment.showServiceErrorLayout()
                            }
                        }

                        else -> {}
                    }
                }
            }
    }

    /**
     * tReplacement fills replacementPriceText and tReparacion fills repairPriceText.
     */
    private fun setPrices(tRemplazo: String, tReparacion: String) {
        binding.extraItem.repairPriceText.text = tReparacion
        binding.extraItem.replacementPriceText.text = tRemplazo
    }

    /**
     * Builds the offer request from the info response's msisdn, rut, imei and transactionId, plus
     * the derived segment and the fixed type "insuranceOnly".
     */
    private fun requestInsuranceOffer(response: InfoInsuranceResponse, retry: Int) {
        val segmento = iGetSegment(clientData.tipoSegmento)
        requestOffering = OfferingInsuranceRequest("App", response.msisdn, response.rut,
            response.imei, segmento, response.transactionId, "insuranceOnly")
        viewModel.getInsuranceOffer(requireContext(), requestOffering)
            .observe(viewLifecycleOwner) { res: Res<OfferingInsuranceResponse>? ->
                if (res != null) {
                    when (res.status) {
                        ResultStatus.SUCCESS -> {
                            val data = res.data
                            // Trimming and lowercasing make " Qualified " match. A null result
                            // becomes "", which never matches.
                            val qualification =
                                data?.qualificationResult?.trim()?.lowercase(Locale.ROOT)
                                    ?: ""
                            val qualified = "qualified".trim().lowercase(Locale.ROOT)
                            setProgressVisibility(GONE)
                            this@InsuranceFragment.qualified = qualification == qualified
                            // If the info response carried a policy id, the qualified flag is
                            // still updated but no layout changes.
                            if (!response.id.isNullOrEmpty()) {
                                return@observe
                            }
                            if (this@InsuranceFragment.qualified) {
                                this@InsuranceFragment.showOfferLayout()
                            } else {
                                this@InsuranceFragment.updateEligibilityView()
                            }
                        }

                        // A 401 with retries left restarts from requestInsuranceInfo, not from the
                        // offer, with retry - 1. A message containing "HTTP 400 " with retries
                        // left leads to the eligibility check. Anything else, or any error when
                        // retry is 0, shows the service error.
                        ResultStatus.ERROR -> if (retry > 0 && res.message!!.contains("401 Unauthorized")) {
                            this@InsuranceFragment.requestInsuranceInfo(clientData.linea,rut, retry - 1)
                        } else if (retry > 0 && res.message!!.contains("HTTP 400 ")) {
                            setProgressVisibility(GONE)
                            this@InsuranceFragment.updateEligibilityView()
                        } else {
                            this@InsuranceFragment.showServiceErrorLayout()
                        }

                        else -> {}
                    }
                }
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InsuranceFragment {
            return InsuranceFragment()
        }
    }


}
