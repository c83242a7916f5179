/*
 * Shows device insurance offers for one category, "damage" or "theft", using a customer identity
 * passed in the launching intent. onCreate reads the extras, wires the tab and submit listeners,
 * builds the view model, then calls loadOfferings. A successful response goes to
 * bindOfferingResponse, which sorts each offered item into one-month lists (damageModels,
 * theftModels) or the multi-month insuranceModels list that the adapter shows. Picking a row or
 * pressing submit runs requestCreditCheck, which opens the contract form when the credit status is
 * "OK" or "OK_SUFFICIENT_CREDIT" and otherwise shows a payment error dialog. The many mutable
 * fields are state shared between these steps, so submitting and price display assume an offering
 * response has already been bound.
 */
package cl.wom.transformacion.appwommobile.tienda.seguros_wom.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivityDetailscreenBinding
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.DamageModel
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceModel
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.TheftModel
import cl.wom.transformacion.data.remote.model.seguros.CreditCheckRequest
import cl.wom.transformacion.data.remote.model.seguros.OfferingInsuranceRequest
import cl.wom.transformacion.data.remote.model.seguros.creditcheck.CreditCheckResponse
import cl.wom.transformacion.data.remote.model.seguros.getofferinginsurance.OfferingInsuranceResponse
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.viewmodel.InsuranceViewModel
import app.common.ResultStatus
import ui.dialog.ActionSheetDialogFragment
import ui.dialog.PaymentProblemDialogFragment
import app.viewmodel2.AppViewModelFactory
import app.form.InsuranceFormDialog
import app.insurance.ui.InsuranceAdapter
import app.insurance.ui.InsuranceListener
import evnevik.AvailabilityChecker
import app.remote2.SelfcareApiClient
import app.billing3.WomApiRepository as ApiRepository
import app.resources4.DrawableIds
import resources.StringRes

/**
 * Implements InsuranceListener so that row taps in InsuranceAdapter reach onInsuranceSelected,
 * which starts the same credit check as the submit button.
 */
class SegurosDrActivity : FragmentActivity(), InsuranceListener {


    /**
     * Built in onCreate through AppViewModelFactory; its checkCredit and getInsuranceOffer results
     * are observed with this activity as lifecycle owner.
     */
    private lateinit var viewModel: InsuranceViewModel
    private lateinit var binding: ActivityDetailscreenBinding

    /**
     * Both request fields hold only the most recent request; each call to loadOfferings or
     * requestCreditCheck replaces them.
     */
    private lateinit var request: OfferingInsuranceRequest
    private lateinit var requestCredit: CreditCheckRequest


    /**
     * Null until setupAdapter runs; bindOfferingResponse uses a safe call, so refreshing the list
     * is skipped while it is still null.
     */
    private var adapter: InsuranceAdapter? = null


    // listas:
    private val damageModels = mutableListOf<DamageModel>()
    /**
     * damageModels and theftModels hold offers whose duration is exactly "1", and
     * submitInsuranceCheck and the monthly price label read index 0 of them; insuranceModels holds
     * longer offers for the current category only and backs the adapter.
     */
    private val theftModels = mutableListOf<TheftModel>()
    private val insuranceModels = mutableListOf<InsuranceModel>()


    /**
     * Filled from the response by prefixing with "", so a null field in the body becomes the text
     * "null" instead of failing.
     */
    private var responseRut: String = ""
    private var responseMsisdn: String = ""
    private var responseImei: String = ""
    private var responseSegmento: String = ""
    private var responseTransactionId: String = ""
    private var responseDescription: String = ""
    /**
     * Scratch values rewritten for every offered item; when an item has several terms, prices or
     * resources, the last one in each list wins.
     */
    private var priceType: String = ""
    private var duration: String = ""
    private var durationUnits: String = ""
    private var taxAmount: String = ""

    private var coverage: String = ""
    private var resourceId: String = ""
    private var deviceSku: String = ""
    private var brand: String = ""
    private var deviceModel: String = ""
    private var modelName: String = ""
    private var productName: String = ""


    /**
     * Comes from the "InsuranceCategory" extra; it picks the screen title, which branch may add to
     * insuranceModels, and which one-month list the submit button reads.
     */
    private var insuranceCategory: String = ""

    /**
     * Copied from required intent extras; these, not the response values, are what the credit
     * check and the contract form receive.
     */
    private var rut: String = ""
    private var msisdn: String = ""
    private var imei: String = ""
    private var transactionId: String = ""
    private var segmento: String = ""
    private var name = ""
    private var lastname = ""

    /**
     * Read once in onCreate; it decides whether the list panel is hidden and which error dialog
     * showPaymentErrorDialog opens.
     */
    private var hasPaymentMethod = false


    /**
     * Passed as a function reference to ActionSheetDialogFragment so that dialog can finish this
     * activity.
     */
    private fun closeScreen() {
        finish()
    }

    /**
     * Uses the first one-month offer of the category; any category other than "damage" reads
     * theftModels. The list must be non-empty and amount must hold a decimal integer, or get(0) or
     * parseInt throws. The total price is sent as an empty string, unlike onInsuranceSelected.
     */
    private fun submitInsuranceCheck() {
        if (insuranceCategory == "damage") {

            val priceTypeDag = damageModels.get(0).priceType.toString()
            val amountDag = Integer.parseInt(damageModels.get(0).amount!!)
            val model = damageModels.get(0).model.toString()
            val type = "Cargo fijo mensual"
            val monthlyPriceDag = damageModels.get(0).price.toString()
            val totalPrice = ""
            requestCreditCheck(priceTypeDag, amountDag, model, type, monthlyPriceDag, totalPrice)

        } else {

            val priceTypeDag = theftModels.get(0).priceType.toString()
            val amountDag = Integer.parseInt(theftModels.get(0).amount!!)
            val model = theftModels.get(0).model.toString()
            val type = "Cargo fijo mensual"
            val monthlyPriceDag = theftModels.get(0).price.toString()
            val totalPrice = ""
            requestCreditCheck(priceTypeDag, amountDag, model, type, monthlyPriceDag, totalPrice)

        }

    }


    /**
     * Chooses the action from the footer's current visibility, and each branch sets the icon for
     * the state it moves to.
     */
    private fun setupToggle() {
        binding.logoImage.setOnClickListener {
            if (binding.footerPanel.visibility == View.VISIBLE) {
                WomUtil.collapseView(binding.footerPanel, 300)
                binding.logoImage.setImageResource(DrawableIds.toggleCollapsedIcon)
            } else {
                WomUtil.expandView(binding.footerPanel, 300, false)
                binding.logoImage.setImageResource(DrawableIds.toggleExpandedIcon)
            }
        }
    }

    /**
     * Sends a credit check and routes the outcome: an OK status opens the contract form with the
     * given texts, while any other status or an ERROR result shows the payment error dialog.
     * LOADING and other states, and null results, do nothing. Every call observes a new result, so
     * repeated taps register separate observers.
     */
    private fun requestCreditCheck(
        priceTypeDag: String,
        amountDag: Int,
        modeloDag: String,
        tipoDag: String,
        priceDag: String,
        totalPriceDag: String
    ) {
        // The positional order here must match the CreditCheckRequest constructor; only amountDag
        // is typed, so swapping two of the string arguments would still compile.
        requestCredit = CreditCheckRequest(
            "App",
            rut,
            msisdn,
            imei,
            priceTypeDag,
            transactionId,
            insuranceCategory,
            amountDag
        )
        viewModel.checkCredit(this, requestCredit)
            .observe(this) { result ->
                if (result != null) {
                    when (result.state) {
                        ResultStatus.SUCCESS ->
                            if (result.payload!!.status == "OK" ||
                                (result.payload as CreditCheckResponse).status == "OK_SUFFICIENT_CREDIT"
                            ) {
                                // Forwards the display texts together with the intent values name,
                                // lastname, rut, segmento, transactionId, imei and msisdn.
                                showNewLocalAddFragment(
                                    tipoDag, modeloDag, priceDag, priceTypeDag,
                                    totalPriceDag, name, lastname, rut, segmento, transactionId,
                                    imei, msisdn
                                )
                            } else {
                                showPaymentErrorDialog()
                            }
                        ResultStatus.ERROR -> showPaymentErrorDialog()
                        else -> {}
                    }
                }
            }
    }

    /**
     * Takes a View visibility constant rather than a boolean, and sets a fresh random loading
     * phrase on every call, including when hiding.
     */
    private fun setLoaderVisibility(isLoading: Int) {
        binding.innerBinding.contentLayout.visibility = isLoading
        binding.innerBinding.captionText.text = WomUtil.getRandomLoadingPhrase(this)
    }

    /**
     * Both known categories bind the adapter to the same insuranceModels list, so later fills show
     * up through notifyDataSetChanged. The category must be "theft" or "damage"; otherwise adapter
     * stays null and the !! below throws.
     */
    private fun setupAdapter(insuranceCategory: String) {
        if (insuranceCategory == "theft") {
            binding.insuranceTitleLabel.text = getText(StringRes.theftInsuranceTitle)
            adapter = InsuranceAdapter(insuranceModels)
        } else if (insuranceCategory == "damage") {
            binding.insuranceTitleLabel.text = getText(StringRes.damageInsuranceTitle)
            binding.theftInfoLabel.visibility = View.GONE
            binding.secondImage.visibility = View.GONE
            adapter = InsuranceAdapter(insuranceModels)
        }

        adapter!!.setListener(this)
        binding.sectionThree.insuranceRecycler.adapter = adapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.sectionThree.insuranceRecycler.layoutManager = layoutManager
        // Without a payment method the list is hidden and the left tab is clicked
        // programmatically. This works because onCreate sets the click listener first, so
        // applyDamageTabStyle runs and then the tab bar background is replaced with the no-payment
        // one.
        if (!hasPaymentMethod) {
            binding.listPanel.visibility = View.GONE
            binding.leftSection.performClick()
            binding.tabBar.setBackgroundResource(DrawableIds.tabBarNoPaymentBackground)
        }
    }

    /**
     * Writes the same replacement and repair texts into both sections; onCreate builds them with
     * "" +, so a missing cache value shows as "null".
     */
    private fun setPriceLabels(replacementValue: String, repairValue: String) {
        binding.sectionOne.repairPriceText.text = repairValue
        binding.sectionOne.replacementPriceText.text = replacementValue
        binding.sectionThree.repairLabel.text = repairValue
        binding.sectionThree.replacementLabel.text = replacementValue
    }

    /**
     * Clearing the three lists first keeps a second successful response from duplicating rows.
     * Each item is split by coverage "damage" versus anything else, then by duration: "1" goes to
     * the one-month list, and any other duration goes to insuranceModels only when the coverage
     * matches insuranceCategory. For those rows the monthly figure is integer division, for
     * example taxAmount "35990" over duration "12" gives 2999, and a non-numeric value or "0"
     * duration throws.
     */
    private fun bindOfferingResponse(body: OfferingInsuranceResponse) {
        damageModels.clear()
        theftModels.clear()
        insuranceModels.clear()

        responseRut = "" + body.rut
        responseMsisdn = "" + body.msisdn
        responseImei = "" + body.imei
        responseSegmento = "" + body.segmento
        responseTransactionId = "" + body.transactionId
        responseDescription = "" + body.description
        responseDescription = "" + body.description

        // The item list and nested fields are force-unwrapped, so a response missing any of them
        // throws inside the observer.
        for (model in body.productOfferingQualificationItem!!) {
            Log.i(
                "seguros_variables",
                " entro a forEach offercolector" + model.product + " dato comparaciondamage"
            )
            if (model.product!!.productSpecification!!.coverage == "damage") {
                Log.i("seguros_variables", " entro a if 1")

                coverage = "" + model.product?.productSpecification!!.coverage
                productName = "" + model.product?.productSpecification!!.name

                for (term in model.product!!.productTerm!!) {
                    duration = "" + term.duration!!.amount
                    durationUnits = "" + term.duration!!.units
                }
                for (price in model.product!!.productPrice!!) {
                    taxAmount = "" + price.price!!.taxIncludedAmount!!.value
                    priceType = "" + price.priceType
                }
                for (resource in model.product!!.realizingResource!!) {
                    Log.i("seguros", " obtiene los datos del equipo")
                    resourceId = "" + resource.id
                    deviceSku = "" + resource.deviceSku
                    brand = "" + resource.brand
                    deviceModel = "" + resource.model
                    modelName = "" + resource.model
                }
                // Compared as text, so only the exact string "1" counts as a one-month offer.
                if (duration != "1") {
                    if (insuranceCategory == "damage") {

                        insuranceModels.add(
                            InsuranceModel(
                                responseRut,
                                responseImei,
                                responseMsisdn,
                                responseSegmento,
                                responseTransactionId,
                                responseDescription,
                                priceType,
                                duration,
                                durationUnits,
                                taxAmount,
                                Integer.parseInt(taxAmount) / Integer.parseInt(duration),
                                coverage,
                                resourceId,
                                deviceSku,
                                brand,
                                deviceModel,
                                modelName,
                                productName
                            )
                        )
                    }


                } else {
                    Log.i("seguros", " entro a else  1")
                    damageModels.add(
                        DamageModel(
                            responseRut,
                            responseImei,
                            responseMsisdn,
                            responseSegmento,
                            responseTransactionId,
                            responseDescription,
                            priceType,
                            duration,
                            durationUnits,
                            taxAmount,
                            coverage,
                            resourceId,
                            deviceSku,
                            brand,
                            deviceModel,
                            modelName,
                            productName
                        )
                    )
                }
            } else {

                // This branch covers every coverage other than "damage". It never sets resourceId,
                // deviceSku, brand, deviceModel or modelName, so those keep the values from an
                // earlier damage item, or stay empty if none came first.
                coverage = "" + model.product?.productSpecification!!.coverage
                productName = "" + model.product?.productSpecification!!.name


                for (term in model.product!!.productTerm!!) {
                    duration = "" + term.duration!!.amount
                    durationUnits = "" + term.duration!!.units
                }
                for (price in model.product!!.productPrice!!) {
                    taxAmount = "" + price.price!!.taxIncludedAmount!!.value
                    priceType = "" + price.priceType
                }
                if (duration != "1") {
                    if (insuranceCategory == "theft") {
                        insuranceModels.add(
                            InsuranceModel(
                                responseRut,
                                responseImei,
                                responseMsisdn,
                                responseSegmento,
                                responseTransactionId,
                                responseDescription,
                                priceType,
                                duration,
                                durationUnits,
                                taxAmount,
                                Integer.parseInt(taxAmount) / Integer.parseInt(duration),
                                coverage,
                                resourceId,
                                deviceSku,
                                brand,
                                deviceModel,
                                modelName,
                                productName
                            )
                        )
                    }

                } else {
                    theftModels.add(
                        TheftModel(
                            responseRut,
                            responseImei,
                            responseMsisdn,
                            responseSegmento,
                            responseTransactionId,
                            responseDescription,
                            priceType,
                            duration,
                            durationUnits,
                            taxAmount,
                            coverage,
                            resourceId,
                            deviceSku,
                            brand,
                            deviceModel,
                            modelName,
                            productName
                        )
                    )

                }
            }
        }

        // Refreshes once after all items are sorted, because the adapter holds the insuranceModels
        // list itself.
        adapter?.notifyDataSetChanged()

        // Prepaid customers skip the monthly label. Otherwise the first one-month offer of the
        // category must exist and have a numeric price, or get(0) or parseInt throws.
        if (insuranceCategory == "damage" &&
            responseSegmento != "prepaid"
        ) {
            binding.sectionOne.monthlyPriceText.text = WomUtil.formatCurrency(
                Integer.parseInt(damageModels.get(0).price!!)
            )

        } else if (insuranceCategory == "theft" &&
            responseSegmento != "prepaid"
        ) {
            binding.sectionOne.monthlyPriceText.text = WomUtil.formatCurrency(
                Integer.parseInt(
                    theftModels.get(0).price!!
                )
            )

        }
        // brand and deviceModel come only from the last damage item processed, or keep earlier
        // values if this response had none; the IMEI is the one echoed in the response.
        binding.brandLabel.text = brand
        binding.modelLabel.text = deviceModel
        binding.imeiLabel.text = responseImei
    }

    /**
     * apiRetry is the number of retries still allowed after this request. onCreate passes 3, so a
     * session that keeps failing with "401 Unauthorized" is tried four times in all, and the retry
     * log shows 3, 2, then 1. A prepaid response hides the list and applies the prepaid tab style
     * before binding.
     */
    private fun loadOfferings(apiRetry: Int) {

        request = OfferingInsuranceRequest(
            "App",
            msisdn,
            rut,
            imei,
            segmento,
            transactionId,
            "insuranceOnly"
        )
        viewModel.getInsuranceOffer(this, request)
            .observe(this) { result ->
                if (result != null) {
                    when (result.state) {
                        ResultStatus.LOADING -> setLoaderVisibility(View.VISIBLE)
                        ResultStatus.SUCCESS -> {
                            setEmptyStateVisibility(View.GONE)
                            setLoaderVisibility(View.GONE)
                            if (result.payload!!.segmento == "prepaid") {
                                binding.listPanel.visibility = View.GONE
                                applyPrepaidTabStyle()
                            }
                            bindOfferingResponse(result.payload as OfferingInsuranceResponse)
                        }
                        // An expired session is retried while attempts remain
                        ResultStatus.ERROR -> if (apiRetry > 0 && result.errorText!!.contains("401 Unauthorized")) {
                            loadOfferings(apiRetry - 1)
                            AppLogger.log(
                                "ShopClient",
                                "[Insurance] offeringInsuranceObservers: " + result.errorText
                            )
                            AppLogger.log(
                                "ShopClient",
                                "[Insurance] offeringInsuranceObservers: Reintento numero $apiRetry"
                            )
                        } else {
                            // Reached for any non-401 error, or once retries are used up; showing
                            // the empty panel also hides topPanel.
                            setLoaderVisibility(View.GONE)
                            setEmptyStateVisibility(View.VISIBLE)
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * Selects the left tab: the price container and options row show, and the action row becomes
     * INVISIBLE so it keeps its space. The title takes the bold pink style and the subtitle the
     * regular dark one, the reverse of the theft style. createFromAsset throws if the font file is
     * not packaged in assets.
     */
    private fun applyDamageTabStyle() {
        binding.sectionOne.priceContainer.visibility = View.VISIBLE
        binding.tabBar.setBackgroundResource(DrawableIds.tabBarDamageBackground)
        binding.leftSection.setBackgroundResource(DrawableIds.leftTabSelectedBackground)
        binding.rightSection.setBackgroundResource(DrawableIds.rightTabUnselectedBackground)

        binding.sectionThree.detailsContainer.visibility = View.GONE
        binding.actionRow.visibility = View.INVISIBLE
        binding.optionsRow.visibility = View.VISIBLE

        binding.titleAutofit.setTextColor(Color.rgb(233, 32, 112))
        binding.titleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Bold.ttf"
            )
        )
        binding.subtitleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Regular.ttf"
            )
        )
        binding.subtitleAutofit.setTextColor(Color.rgb(45, 20, 65))
    }

    /**
     * Passes every argument through in order to InsuranceFormDialog.newInstance; since all are
     * strings, that order is the only thing tying each value to its field.
     */
    private fun showNewLocalAddFragment(
        tipoDag: String,
        modeloDag: String,
        priceDag: String,
        priceType: String,
        montoDag: String,
        nombre: String,
        apellido: String,
        rutDag: String,
        segmentoDag: String,
        transactionIdDag: String,
        imeiDag: String,
        msisdnDag: String
    ) {
        InsuranceFormDialog.newInstance(
            tipoDag,
            modeloDag,
            priceDag,
            priceType,
            montoDag,
            nombre,
            apellido,
            rutDag,
            segmentoDag,
            transactionIdDag,
            imeiDag,
            msisdnDag
        ).show(supportFragmentManager, "NewLocalAdd")
    }

    /**
     * With a payment method only a problem notice appears; without one the action sheet gets
     * closeScreen, so dismissing it through that callback ends the screen. Both dialogs use the
     * same tag.
     */
    private fun showPaymentErrorDialog() {
        if (hasPaymentMethod) {
            val fragmentManager = supportFragmentManager
            val newFragment = PaymentProblemDialogFragment()
            newFragment.show(fragmentManager, "error con el meotodo de pago ")
        } else {
            val fragmentManager = supportFragmentManager
            val newFragment = ActionSheetDialogFragment(::closeScreen)
            newFragment.show(fragmentManager, "error con el meotodo de pago ")
        }
    }

    /**
     * Mirrors applyDamageTabStyle for the right tab but leaves the tab bar background untouched,
     * so whichever damage, no-payment or prepaid background was last set stays.
     */
    private fun applyTheftTabStyle() {
        binding.sectionOne.priceContainer.visibility = View.GONE
        binding.leftSection.setBackgroundResource(DrawableIds.leftTabUnselectedBackground)
        binding.rightSection.setBackgroundResource(DrawableIds.rightTabSelectedBackground)
        binding.optionsRow.visibility = View.INVISIBLE
        binding.actionRow.visibility = View.VISIBLE
        binding.sectionThree.detailsContainer.visibility = View.VISIBLE

        binding.subtitleAutofit.setTextColor(Color.rgb(233, 32, 112))
        binding.subtitleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Bold.ttf"
            )
        )
        binding.titleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Regular.ttf"
            )
        )
        binding.titleAutofit.setTextColor(Color.rgb(45, 20, 65))
    }

    /**
     * Same view changes as applyTheftTabStyle plus the prepaid tab bar background; loadOfferings
     * calls it when the response segment is "prepaid".
     */
    private fun applyPrepaidTabStyle() {
        binding.sectionOne.priceContainer.visibility = View.GONE
        binding.tabBar.setBackgroundResource(DrawableIds.tabBarPrepaidBackground)
        binding.leftSection.setBackgroundResource(DrawableIds.leftTabUnselectedBackground)
        binding.rightSection.setBackgroundResource(DrawableIds.rightTabSelectedBackground)
        binding.optionsRow.visibility = View.INVISIBLE
        binding.actionRow.visibility = View.VISIBLE
        binding.sectionThree.detailsContainer.visibility = View.VISIBLE

        binding.subtitleAutofit.setTextColor(Color.rgb(233, 32, 112))
        binding.subtitleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Bold.ttf"
            )
        )
        binding.titleAutofit.setTypeface(
            Typeface.createFromAsset(
                assets,
                "fonts/CeraPro-Regular.ttf"
            )
        )
        binding.titleAutofit.setTextColor(Color.rgb(45, 20, 65))
    }

    /**
     * topPanel is kept opposite to the empty panel for GONE and VISIBLE; INVISIBLE matches neither
     * branch and leaves topPanel as it was.
     */
    private fun setEmptyStateVisibility(isRetryVisible: Int) {
        binding.sectionTwo.emptyPanel.visibility = isRetryVisible
        when (isRetryVisible) {
            View.GONE -> binding.topPanel.visibility = View.VISIBLE
            View.VISIBLE -> binding.topPanel.visibility = View.GONE
        }
    }

    /**
     * Builds the form heading from the row's coverage and amount, for example amount "12" with
     * coverage "damage" gives "Contrata solo Daños por 12 meses"; any other coverage leaves it
     * empty. The monthly price goes as the form price and the full price as the total, which
     * submitInsuranceCheck leaves empty. amount must parse as an integer.
     */
    override fun onInsuranceSelected(itemInsurance: InsuranceModel) {
        val tipoDag: String
        val priceType: String
        val amountDag: Int
        val model: String
        val priceDag: String
        val priceMonthDag: String


        if (itemInsurance.coverage == "theft") {
            tipoDag = "Contrata Daños y Robo por " + itemInsurance.amount + " meses"
        } else if (itemInsurance.coverage == "damage") {
            tipoDag = "Contrata solo Daños por " + itemInsurance.amount + " meses"
        } else tipoDag = ""

        priceType = "" + itemInsurance.priceType
        amountDag = Integer.parseInt(itemInsurance.amount!!)
        model = "" + itemInsurance.model
        priceDag = "" + itemInsurance.priceMonth
        priceMonthDag = "" + itemInsurance.price

        requestCreditCheck(priceType, amountDag, model, tipoDag, priceDag, priceMonthDag)


    }

    /**
     * The order matters: click listeners are set before setupAdapter so its performClick reaches
     * applyDamageTabStyle, and the view model and hasPaymentMethod exist before loadOfferings and
     * setupAdapter use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDetailscreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)

        // The cast is nullable, so if the cache parser returns null the price labels show "null".
        val insuranceOnOff: InsuranceWomOnOff? =
            FirebaseCacheParser.parseFirebaseCache(
                this,
                "CACHE_FB_SEGUROS_WOM"
            ) as InsuranceWomOnOff?

        val bundle = intent.extras
        // A null extras bundle or a missing category throws here; after this line the compiler
        // treats bundle as non-null, so the following reads skip the safe call.
        insuranceCategory = bundle?.getString("InsuranceCategory")!!

        rut = bundle.getString("rut")!!
        msisdn = bundle.getString("msisdn")!!
        imei = bundle.getString("imei")!!
        transactionId = bundle.getString("transactionId")!!
        segmento = bundle.getString("segmento")!!
        name = bundle.getString("name_insurance")!!
        lastname = bundle.getString("lastname_insurance")!!

        Log.i("seguros_variables", " lo que llega ==== $name -- $lastname")

        binding.firstImage.setOnClickListener { onBackPressed() }
        binding.leftSection.setOnClickListener { applyDamageTabStyle() }
        binding.rightSection.setOnClickListener { applyTheftTabStyle() }
        binding.sectionOne.submitButton.setOnClickListener { submitInsuranceCheck() }

        val service = SelfcareApiClient.instance.service
        val apiRepository = ApiRepository(service)
        val viewModelFactory =
            AppViewModelFactory(apiRepository)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            InsuranceViewModel::class.java
        )


        // Must be set before setupAdapter, which hides the list and switches tabs when it is
        // false.
        hasPaymentMethod = AvailabilityChecker.hasPaymentMethod(this)

        setPriceLabels("" + insuranceOnOff?.value_remplazo, "" + insuranceOnOff?.value_reparacion)
        setupToggle()
        // Starts the offering request with three retries; setupAdapter runs right after and
        // creates the adapter that bindOfferingResponse refreshes.
        loadOfferings(3)
        setupAdapter(insuranceCategory)
    }


}
