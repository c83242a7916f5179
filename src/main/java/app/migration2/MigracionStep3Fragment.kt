/*
 * Shows the third step of a plan migration. It summarises the chosen plan and the client, and the
 * user must tick two checkboxes before the form step opens. newInstance puts the plan, client
 * response and rut into the arguments, and onCreate reads them back. onCreateView builds the
 * binding and view model, which onViewCreated then uses. onViewCreated fills clientData from a
 * stored preference and the response, fills the summary views, adds the option rows and sets the
 * click listeners. The continue handler passes the same plan, clientData and rut on to
 * MigrationFormFragment.
 */
package app.migration2

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.binding.OptionRowBinding
import app.binding.FragmentMigracionStep3Binding
import app.bottomsheet.BottomSheetConfig
import app.dialogs.TermsDialogFragment
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import app.resources4.StringIds
import resources.StringRes
import spans.TypefaceSpan
import tooltips.Tooltip
import tooltips.TooltipManager
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.viewmodel.MigracionViewModel
import app.network2.RetrofitProvider

/**
 * The fragment is itself the listener handed to each TooltipManager it creates in showTooltip.
 */
class MigracionStep3Fragment : WomBaseFragment(), TooltipManager.Listener {
    companion object {
        /**
         * Helper method for creating a new instance.
         * @return the fragment
         */
        fun newInstance(
            plan: MigracionPlan?,
            response: ClientInformationResponse,
            rut: String,
        ): MigracionStep3Fragment {
            // Instances must come from here. onViewCreated reads clientInformationResponse, and
            // the form step reads rut, both lateinit; they travel in the arguments, which the
            // system keeps when it rebuilds the fragment, and onCreate sets them from there.
            val mf = MigracionStep3Fragment()
            // The keys here must match the ones onCreate reads. A null plan is stored as null and
            // comes back as null.
            mf.arguments = Bundle().apply {
                putParcelable(ARG_PLAN, plan)
                putSerializable(ARG_RESPONSE, response)
                putString(ARG_RUT, rut)
            }
            return mf
        }

        /**
         * The keys are used both when writing in newInstance and when reading in onCreate, so a
         * renamed key has to change in both places.
         */
        private const val ARG_PLAN = "plan"
        private const val ARG_RESPONSE = "response"
        private const val ARG_RUT = "rut"
    }
    private lateinit var binding: FragmentMigracionStep3Binding
    private lateinit var viewModel: MigracionViewModel
    private var plan: MigracionPlan? = null
    /**
     * This object is created once per fragment instance and filled in onViewCreated. The same
     * instance is handed to the form step, so that step sees whatever values it holds at the
     * moment of the click.
     */
    private val clientData = WOMVDatosClienteTO()
    private lateinit var clientInformationResponse: ClientInformationResponse
    private lateinit var rut: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null, clientInformationResponse and rut stay uninitialised, and the
        // first read of either throws UninitializedPropertyAccessException. If the rut key is
        // missing, the !! throws a NullPointerException.
        arguments?.let {
            plan = it.getParcelable(ARG_PLAN)
            clientInformationResponse = it.getSerializable(ARG_RESPONSE) as ClientInformationResponse
            rut = it.getString(ARG_RUT)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BottomSheetConfig.setup(requireContext())
        (activity as MigracionActivity).setHeaderVisible()
        val pf = PreferencesManager(context)

        // The line number comes from the decrypted preference store, not from the response. The
        // other fields below come from the response and may be null.
        clientData.linea = pf.getDecryptedPreference("NRO_TELEFONO")
        clientData.nombreCliente = clientInformationResponse.informacionCliente?.nombre
        clientData.apellidoCliente = clientInformationResponse.informacionCliente?.apellido
        clientData.emailCliente = clientInformationResponse.informacionCliente?.email
        clientData.billCycle = clientInformationResponse.informacionCicloFacturacion?.idCicloFacturacion

        binding.noteText.text = plan?.getPlanName()
        binding.nameText.text = "${clientData.nombreCliente} ${clientData.apellidoCliente}"
        binding.cityText.text = clientData.emailCliente
        // getPrecio is called only when deductPercent is non-null. Otherwise the text is set to
        // null and the view shows nothing.
        binding.bioText.text = plan?.deductPercent?.let { plan?.detallePlan?.getPrecio(it) }
        // The months line is hidden if either discount field is null or empty. Otherwise it shows
        // the month count plus one, so "3" shows as 4. toInt expects a plain number string.
        if (plan?.deductPercent.isNullOrEmpty() || plan?.cantidadMesesDescuento.isNullOrEmpty()) {
            binding.websiteText.visibility = View.GONE
        } else {
            binding.websiteText.text = getString(
                StringRes.discountMonths,
                (plan?.cantidadMesesDescuento?.toInt()?.plus(
                    1
                )).toString()
            )
        }
        binding.companyText.text = plan?.detallePlan?.precio
        val firebaseCache = FirebaseCacheParser.parseFirebaseCache(
            context,
            "CACHE_FB_MIGRACION"
        ) as MigracionFB?
        var siguienteCiclo: String?
        siguienteCiclo = if (clientData.billCycle == null) {
            getString(StringRes.nextBillCycle, firebaseCache?.billCycleDay)
        } else {
            getString(StringRes.nextBillCycle, clientData.billCycle)
        }
        val spannableString = SpannableString(siguienteCiclo)
        val customTypeFaceBold = fontBold
        // Bold from the date onwards
        spannableString.setSpan(
            TypefaceSpan(customTypeFaceBold),
            27,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.dateText.text = spannableString

        run {
            // Rows are appended in this order: data (with its title shown), minutes, one row per
            // promotion, and then a final row whose container is hidden.
            val starRowBinding = OptionRowBinding.inflate(layoutInflater, binding.secondRow, false)
            starRowBinding.titleText.visibility = View.VISIBLE
            starRowBinding.subtitleText.text = plan?.detallePlan?.getStringDatos()
            starRowBinding.icon.setImageResource(DrawableIds.icData)
            binding.secondRow.addView(starRowBinding.root)
        }
        run {
            val starRowBinding = OptionRowBinding.inflate(layoutInflater, binding.secondRow, false)
            starRowBinding.subtitleText.text = plan?.detallePlan?.getStringMinutos()
            starRowBinding.icon.setImageResource(DrawableIds.icMinutes)
            binding.secondRow.addView(starRowBinding.root)
        }
        if (!plan?.detallePlan?.promociones.isNullOrEmpty()) {
            // The !! is covered by the isNullOrEmpty check just above. An empty promotions list
            // adds no rows.
            for (promocion in plan?.detallePlan?.promociones!!) {
                val starRowBinding =
                    OptionRowBinding.inflate(layoutInflater, binding.secondRow, false)
                starRowBinding.subtitleText.text = promocion.descripcionPromocion
                binding.secondRow.addView(starRowBinding.root)
            }
        }
        run {
            // This trailing row is added with its container already gone, so it takes no visible
            // space unless its root has other content.
            val starRowBinding = OptionRowBinding.inflate(layoutInflater, binding.secondRow, false)
            starRowBinding.container.visibility = View.GONE
            binding.secondRow.addView(starRowBinding.root)
        }
        // Each click flips the footer between visible and gone and swaps the expand or collapse
        // icon to match. The first click depends on the visibility the layout starts with.
        val onClickListenerShowDetails =
            View.OnClickListener {
                if (binding.footerLayout.visibility == View.VISIBLE) {
                    binding.footerLayout.visibility = View.GONE
                    binding.iconImage.setImageResource(DrawableIds.icExpand)
                } else {
                    binding.footerLayout.visibility = View.VISIBLE
                    binding.iconImage.setImageResource(DrawableIds.icCollapse)
                }
            }
        binding.contentFrame.setOnClickListener(onClickListenerShowDetails)
        // Both checkboxes share this listener, so a click on either one recolours both boxes and
        // recomputes the button background. If getting a colour throws, that box keeps its old
        // tint and the rest still runs.
        val onCheckboxes = View.OnClickListener {
            try {
                if (binding.rememberCheckBox.isChecked) {
                    binding.rememberCheckBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            StringIds.checkedTint
                        )
                    )
                } else {
                    binding.rememberCheckBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            StringIds.uncheckedTint
                        )
                    )
                }
            } catch (e: Exception) {
            }
            try {
                if (binding.notifyCheckBox.isChecked) {
                    binding.notifyCheckBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            StringIds.checkedTint
                        )
                    )
                } else {
                    binding.notifyCheckBox.buttonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            StringIds.uncheckedTint
                        )
                    )
                }
            } catch (e: Exception) {
            }
            // The background only shows whether the step can go on. The click handler checks both
            // boxes again by itself.
            if (binding.rememberCheckBox.isChecked && binding.notifyCheckBox.isChecked) {
                binding.cancelButton.setBackgroundResource(DrawableIds.bgButtonEnabled)
            } else {
                binding.cancelButton.setBackgroundResource(DrawableIds.bgButtonDisabled)
            }
        }
        binding.rememberCheckBox.setOnClickListener(onCheckboxes)
        binding.notifyCheckBox.setOnClickListener(onCheckboxes)
        binding.saveButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.cancelButton.setOnClickListener(
            {
                // The handler returns early unless both boxes are ticked, whatever background the
                // button shows.
                if (!binding.rememberCheckBox.isChecked || !binding.notifyCheckBox.isChecked) {
                    return@setOnClickListener
                }
                (activity as MigracionActivity).showFragment(
                    MigrationFormFragment.create(plan!!, clientData, rut),
                    StringRes.formTitle, "form", true
                )
            }
        )
        binding.badgeImage.setOnClickListener(
            {
                showTooltip()
            }
        )
        run {
            val commonsLink = SpannableString(getString(StringRes.termsLink))
            // The underline and colour spans use fixed offsets into StringRes.termsLink, so a
            // change to that text has to move these offsets with it.
            commonsLink.setSpan(UnderlineSpan(), 21, 44, 33)
            val color = Color.parseColor("#4D008C")
            commonsLink.setSpan(ForegroundColorSpan(color), 21, 43, 0)
            binding.bottomCard.text = commonsLink
            binding.bottomCard.setOnClickListener(
                {
                    val terms = TermsDialogFragment()
                    // Accepting the terms ticks both checkboxes
                    terms.setOnAcceptListener { clickBothCheckboxes() }
                    terms.show(parentFragmentManager, "terminos")
                }
            )
        }
        run {
            val commonsLink = SpannableString(getString(StringRes.contractLink))
            commonsLink.setSpan(UnderlineSpan(), 19, 41, 33)
            val color = Color.parseColor("#4D008C")
            commonsLink.setSpan(ForegroundColorSpan(color), 18, 40, 0)
            binding.phoneText.text = commonsLink
            binding.phoneText.setOnClickListener(
                {
                    val appIntent = Intent(Intent.ACTION_VIEW)
                    // If the cache or its contract URL is null, the click does nothing, because
                    // the lambda returns before building the intent.
                    appIntent.data = Uri.parse(firebaseCache?.urlContrato ?: return@setOnClickListener)
                    startActivity(appIntent)
                }
            )
            // Unlike saveButton, this goes back through the back-pressed dispatcher, so any
            // registered back callbacks run first.
            binding.avatarImage.setOnClickListener(
                { activity?.onBackPressedDispatcher?.onBackPressed() }
            )
        }

        // The event is sent on every view creation, so a view rebuilt after a configuration change
        // sends it again.
        MarcasUtil.sendMigracionNewsEvent(
            "MIGRACION_ONLINE_CLIENTE_PASO_3",
            context,
            false,
            plan
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is set here, before onViewCreated runs, and onViewCreated reads it
        // throughout.
        binding = FragmentMigracionStep3Binding.inflate(layoutInflater, container, false)
        // The view model is scoped to this fragment. The factory receives two separate
        // WomApiRepository instances built on the same service.
        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider.instance),
                networkHelper = WomApiRepository(SelfcareApiClient.service)
            )
        )[MigracionViewModel::class.java]
        return binding.root
    }

    /**
     * performClick toggles each box and runs onCheckboxes. Both end up ticked only if both started
     * unticked; a box that was already ticked is cleared.
     */
    internal fun clickBothCheckboxes() {
        binding.rememberCheckBox.performClick()
        binding.notifyCheckBox.performClick()
    }

    private fun showTooltip() {
        // A new manager is created on each badge click, anchored to dividerBottom inside the
        // fragment root.
        val tooltipsManager = TooltipManager(this)
        val text = getString(StringRes.tooltipMessage)
        tooltipsManager.attach(binding.dividerBottom)
        val tooltip: Tooltip.Builder = Tooltip.Builder(
            requireContext(),
            binding.dividerBottom,
            binding.root,
            text,
            1
        ).apply {
            setTypeface(fontBold)
            setPosition(0)
            setBackgroundColor(Color.parseColor("#270046"))
            setCloseOnTouch(false)
        }
        tooltipsManager.show(tooltip.build())
        val handler = Handler(Looper.getMainLooper())
        // The main looper removes the tooltip 5000 ms after it is shown, even if the fragment's
        // view is gone by then.
        handler.postDelayed({ tooltipsManager.dismiss() }, 5000)
    }

    /**
     * Dismissals, whether by the user or by the timer, need no follow-up here.
     */
    override fun onTooltipDismissed(view: View?, anchorViewId: Int, byUser: Boolean) {}
}
