/*
 * Hosts a multi-step insurance form in a full-screen dialog. It swaps step fragments into one
 * child container and tracks progress in the "STEP_SEGUROS" preference rather than in a field.
 * onCreate reads twelve arguments and saves product data to preferences, and onViewCreated resets
 * the step value to ServicesConfig.servicesConfigVersion and shows step one. Each advance, from
 * the button or a step callback, runs goToCurrentStep, which maps "2" to step two, "3" to step
 * three and "4" to the finish screen, writing the next value "3", "4" or "5". The back key and the
 * fourth image step back through handleStepSeguros before clearing the back stack.
 */
package app.form

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.analytics.MarcasUtil
import app.billing3.WomApiRepository
import app.binding.NestedScrollViewBinding
import app.helpers.view.applyStepLayout
import app.helpers.view.clearBackStack
import app.remote2.SelfcareApiClient
import app.resources4.ResourceIds
import app.resources.StyleIds
import app.viewmodel2.AppViewModelFactory

import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.FormInsuranceStep1
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServicesConfig
import cl.wom.transformacion.viewmodel.InsuranceViewModel

import app.listeners.ConversionListener
import app.listeners.SaveClickListener
import app.listeners.Step3Listener

/**
 * Diálogo con el formulario de seguros
 *
 */
class InsuranceFormDialog : DialogFragment(),
    SaveClickListener, ConversionListener, Step3Listener {
    /**
     * Inflated in onCreateView; it must exist before any call to applyStepLayout.
     */
    private lateinit var binding: NestedScrollViewBinding
    /**
     * Obtained through the factory with this dialog as owner, so it outlives configuration changes
     * of the dialog.
     */
    private lateinit var viewModel: InsuranceViewModel

    /**
     * Read in onStep2Submitted, where its current value is written under "rutUserPhone".
     */
    private var rutUserPhone: String? = null
    /**
     * currentStep and lastStep only hold the last value read from "STEP_SEGUROS". The preference
     * stays the source of truth, and both fields are overwritten on every read.
     */
    private var currentStep: String? = null
    private var lastStep: String? = null

    /**
     * Created in onCreate before saveFormState, which dereferences it with !!.
     */
    private var preferences: PreferencesManager? = null

    /**
     * These fields are copied from the arguments and forwarded unchanged to the step one, step
     * three and finish fragments.
     */
    private var subtitleStep3 = ""
    private var modelPhone = ""
    private var priceMonth = ""
    private var priceType = ""
    private var price = ""
    private var name = ""
    private var lastName = ""
    private var dni = ""
    private var segmentoValue = ""
    private var transactionId = ""
    private var imei = ""
    private var msisdn = ""

    companion object Factory {
        /**
         * Puts each parameter under the key that onCreate reads back with !!. Note that "subtitle"
         * ends up in subtitleStep3 and "segmento" in segmentoValue.
         */
        fun newInstance(
            subtitle: String,
            modelPhone: String,
            priceMonth: String,
            priceType: String,
            price: String,
            name: String,
            lastName: String,
            dni: String,
            segmento: String,
            transactionId: String,
            imei: String,
            msisdn: String
        ): InsuranceFormDialog =
            InsuranceFormDialog().apply {
                arguments = Bundle().apply {
                    putString("subtitle", subtitle)
                    putString("modelPhone", modelPhone)
                    putString("priceMonth", priceMonth)
                    putString("priceType", priceType)
                    putString("price", price)
                    putString("name", name)
                    putString("lastName", lastName)
                    putString("dni", dni)
                    putString("segmento", segmento)
                    putString("transactionId", transactionId)
                    putString("imei", imei)
                    putString("msisdn", msisdn)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any missing key throws a NullPointerException here, before the dialog is built.
        subtitleStep3 = requireArguments().getString("subtitle")!!
        modelPhone = requireArguments().getString("modelPhone")!!
        priceMonth = requireArguments().getString("priceMonth")!!
        priceType = requireArguments().getString("priceType")!!
        price = requireArguments().getString("price")!!
        name = requireArguments().getString("name")!!
        lastName = requireArguments().getString("lastName")!!
        dni = requireArguments().getString("dni")!!
        segmentoValue = requireArguments().getString("segmento")!!
        transactionId = requireArguments().getString("transactionId")!!
        imei = requireArguments().getString("imei")!!
        msisdn = requireArguments().getString("msisdn")!!
        // setStyle takes effect only if it is called before the dialog is created, which happens
        // after onCreate.
        setStyle(STYLE_NO_FRAME, StyleIds.dialogStyle)
        // Must come before saveFormState, which writes through preferences!!.
        preferences = PreferencesManager(context)
        saveFormState()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window wraps its content by default; sized to the screen, the steps (and the
        // contract's serial field with its help icon) are measured at a fixed width.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstance: Bundle?,
    ): View {
        binding = NestedScrollViewBinding.inflate(
            inflater,
            parent,
            false,
        )
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.instance.service)
            )
        )[InsuranceViewModel::class.java]

        // dialog exists only when the fragment is shown as a dialog, so the !! throws if it is
        // embedded instead. Back ACTION_DOWN is consumed by returning true; ACTION_UP and every
        // other key return false.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                val fm: FragmentManager = parentFragmentManager
                handleStepSeguros()
                // This reads the value after handleStepSeguros may have rewritten it. Starting at
                // "4", it becomes "3" and the stack is cleared; only "5", the finish screen, skips
                // clearing.
                if (preferences!!.getStringPreference("STEP_SEGUROS") != "5") {
                    // Index 0 requires fm.fragments to return at least one element.
                    clearBackStack(fm, fm.fragments[0])
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Does the same as the back key but without the "5" check, so it clears the stack even on
        // the finish screen.
        binding.fourthImage.setOnClickListener {
            val fm: FragmentManager = parentFragmentManager
            handleStepSeguros()
            clearBackStack(fm, fm.fragments[0])
        }
        // This reset runs on every view creation, so a recreated view restarts at step one
        // whatever progress was saved.
        preferences!!.setPreference("STEP_SEGUROS", ServicesConfig.servicesConfigVersion)
        showFormStep()

        binding.button.setOnClickListener {
            goToCurrentStep()
        }
    }

    /**
     * Retrocede un paso del formulario según el paso guardado en STEP_SEGUROS.
     */
    private fun handleStepSeguros() {
        // "3" is stored while step two shows, "4" while step three shows and "5" on the finish
        // screen. Values not listed leave everything unchanged.
        lastStep = preferences!!.getStringPreference("STEP_SEGUROS")

        when (lastStep) {
            "2" -> {
                preferences!!.setPreference(
                    "STEP_SEGUROS",
                    ServicesConfig.servicesConfigVersion
                )
                applyStepLayout(1, binding, requireContext())
                // Only the "2" case closes the dialog; the other cases redraw the step indicator
                // and leave the back stack to the caller.
                dismiss()
            }
            "3" -> {
                preferences!!.setPreference(
                    "STEP_SEGUROS",
                    ServicesConfig.servicesConfigVersion
                )
                applyStepLayout(1, binding, requireContext())
            }
            "4" -> {
                preferences!!.setPreference(
                    "STEP_SEGUROS",
                    "3"
                )
                applyStepLayout(2, binding, requireContext())
            }
        }
    }

    /**
     * Muestra el primer paso del formulario.
     */
    private fun showFormStep() {
        // A new step one fragment is built on every call, with the same twelve values the dialog
        // received.
        val fragment = InsuranceStep1Fragment()
        fragment.arguments = Bundle().apply {
            putString("subtitle", subtitleStep3)
            putString("modelPhone", modelPhone)
            putString("priceMonth", priceMonth)
            putString("priceType", priceType)
            putString("price", price)
            putString("name", name)
            putString("lastName", lastName)
            putString("dni", dni)
            putString("segmento", segmentoValue)
            putString("transactionId", transactionId)
            putString("imei", imei)
            putString("msisdn", msisdn)
        }
        // Step one's save clicks are reported back to this dialog.
        fragment.setSaveClickListener(this)
        // commit is asynchronous, so the fragment is attached after this method returns.
        // addToBackStack keeps earlier steps for clearBackStack.
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.formContainer, fragment, "FORMULARIO_SEGUROS")
            .addToBackStack("FORMULARIO_SEGUROS")
            .commit()
    }

    /**
     * Navega al siguiente paso según el paso guardado en [currentStep].
     */
    private fun goToCurrentStep() {
        // Values other than "2", "3" or "4", such as "5" after the finish screen, make this call
        // do nothing.
        currentStep = preferences!!.getStringPreference("STEP_SEGUROS")
        when (currentStep) {
            "2" -> showStepTwo()
            "3" -> showStepThree()
            "4" -> showFinishStep()
        }
    }

    /**
     * Guarda en las preferencias los datos del producto del formulario.
     */
    private fun saveFormState() {
        // Some keys differ from the argument names. "priceTypeValue" is the key FinishStepFragment
        // checks against "recurring".
        preferences!!.setPreference("subtitleStep3", subtitleStep3)
        preferences!!.setPreference("MODEL_PHONE", modelPhone)
        preferences!!.setPreference("priceMonth", priceMonth)
        preferences!!.setPreference("segmentoValue", segmentoValue)
        preferences!!.setPreference("priceTypeValue", priceType)
        preferences!!.setPreference("price_one_time", price)
    }

    /**
     * Registra la carga del paso 3 y avanza al siguiente paso.
     */
    override fun onStep3Loaded() {
        // The event is sent before advancing, so it is logged even if the current step value
        // matches no case.
        MarcasUtil.sendEvent("SEGUROS_PASO_3_ONLOAD", context, false)
        goToCurrentStep()
    }

    /**
     * Muestra el paso tres del formulario.
     */
    private fun showStepThree() {
        // The preference advances before the transaction, so a back press now sees "4" and returns
        // to the step two layout.
        preferences!!.setPreference("STEP_SEGUROS", "4")
        val fragment = InsuranceContractFragment()
        fragment.arguments = Bundle().apply {
            putString("subtitle", subtitleStep3)
            putString("modelPhone", modelPhone)
            putString("priceMonth", priceMonth)
            putString("priceType", priceType)
            putString("price", price)
            putString("name", name)
            putString("lastName", lastName)
            putString("dni", dni)
            putString("segmento", segmentoValue)
            putString("transactionId", transactionId)
            putString("imei", imei)
            putString("msisdn", msisdn)
        }
        fragment.setStepSaveListener(this)
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.formContainer, fragment, "FORMULARIO_SEGUROS_STEP_THREE")
            .addToBackStack("FORMULARIO_SEGUROS_STEP_THREE")
            .commit()
        // The step indicator updates right away, before the asynchronous commit has attached the
        // fragment.
        applyStepLayout(3, binding, requireContext())
    }

    /**
     * Guarda los datos del asegurado y avanza al siguiente paso.
     *
     * @param step1 datos del asegurado
     */
    override fun onStep2Submitted(step1: FormInsuranceStep1) {
        MarcasUtil.sendEvent("SEGUROS_PASO_2_ONLOAD", context, false)

        // With ?., a null preferences skips every write instead of throwing, unlike the !! used
        // elsewhere.
        preferences?.apply {
            setPreference("name", step1.name)
            setPreference("lastName", step1.lastName)
            setPreference("rut", step1.rut)
            setPreference("rutUserPhone", rutUserPhone)
            setPreference("dateOfBirth", step1.dateOfBirth)
            setPreference("phone", step1.phone)
            setPreference("email", step1.email)
            setPreference("region", step1.region)
            setPreference("city", step1.city)
            setPreference("streetAndNumber", step1.streetAndNumber)
            setPreference("floorOrApartment", step1.floorOrApartment)
        }

        // Called after the writes, so the next step can read the saved insured-person data.
        goToCurrentStep()
    }

    /**
     * Muestra el paso dos del formulario.
     */
    private fun showStepTwo() {
        // Sets "3" so that the next goToCurrentStep opens step three and a back press returns to
        // step one.
        preferences!!.setPreference("STEP_SEGUROS", "3")
        val fragment = FormStep2Fragment()
        // Step two gets an empty bundle instead of the twelve values.
        fragment.arguments = Bundle()
        fragment.setSaveClick(this)
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.formContainer, fragment, "FORMULARIO_SEGUROS_STEP_TWO")
            .addToBackStack("FORMULARIO_SEGUROS_STEP_TWO")
            .commit()
        applyStepLayout(2, binding, requireContext())
    }

    /**
     * Registra la carga de la conversión y avanza al siguiente paso.
     *
     */
    override fun onConversionLoaded(view: View) {
        // Logs the event, then advances from whatever step value is stored.
        MarcasUtil.sendEvent("SEGUROS_PASO_CONVERSION_ONLOAD", context, false)
        goToCurrentStep()
    }

    /**
     * Muestra la página final del formulario.
     */
    private fun showFinishStep() {
        // "5" makes the back-key handler skip clearing the back stack.
        preferences!!.setPreference("STEP_SEGUROS", "5")
        // The finish fragment gets no listener; its only action is finishing the activity.
        val fragment = FinishStepFragment()
        fragment.arguments = Bundle().apply {
            putString("subtitle", subtitleStep3)
            putString("modelPhone", modelPhone)
            putString("priceMonth", priceMonth)
            putString("priceType", priceType)
            putString("price", price)
            putString("name", name)
            putString("lastName", lastName)
            putString("dni", dni)
            putString("segmento", segmentoValue)
            putString("transactionId", transactionId)
            putString("imei", imei)
            putString("msisdn", msisdn)
        }
        childFragmentManager.beginTransaction()
            .replace(ResourceIds.formContainer, fragment, "FORMULARIO_SEGUROS_STEP_FINISH")
            .addToBackStack("FORMULARIO_SEGUROS_STEP_FINISH")
            .commit()
        // Marks step 4 as active in the indicator while the commit is still pending.
        applyStepLayout(4, binding, requireContext())
    }
}
