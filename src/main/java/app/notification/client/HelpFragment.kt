/*
 * Builds the help screen from the remote configuration JSON and the cached client data, then
 * routes each tap to a web view, a claim form, a help subsection or another screen. getPreference
 * parses that JSON on every call and returns one typed section, which onViewCreated and
 * setupClaimForms read to decide what to show. The order of calls matters: onCreateView sets up
 * the binding, adm, datosClienteTO and the view model before onViewCreated uses them, and onResume
 * runs checkInternetConnection to refresh data, handle pending navigation and apply redirect
 * arguments. The showingMore flag is shared by all three show-more sections, and each shimmer
 * placeholder is swapped for its content after a fixed 1833 ms delay.
 */
package app.notification.client

import app.analytics.MarcasUtil
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.BagsClaimFormActivity
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity
import cl.wom.helpsection.ui.activity.ReleaseClaimFormActivity
import cl.wom.helpsection.ui.webview.HelpSeccionWebViewActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.boletas.activity.FormActivity
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.helpNew.WeltaNiaNew
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import app.common.ResultStatus
import app.binding.ScrollPageBinding
import app.consumo.NoInternetDialog
import app.drawer.DrawerAdapter
import app.viewmodel2.AppViewModelFactory
import weltania.WeltaNiaAdapter
import app.billing.ActivityConfigurator
import app.fragment.timeout.MantencionUtil
import app.faq2.FaqHelper
import app.faq2.WomUrl
import app.remote2.SelfcareApiClient
import kotlinx.coroutines.Dispatchers
import app.qualtrics.NavigationKeys
import app.qualtrics.QualtricsSurveyTarget
import app.refresh.RefreshHelper
import app.billing3.WomApiRepository
import resources.R
import app.auth2.TokenStorage
import subsection.SubsectionFragment
import app.utils.loadImage
import app.utils.ViewUtils.hide
import app.utils.ViewUtils.makeInvisible
import app.utils.ViewUtils.show as showV

/**
 * Fragment for the help section, created through newInstance so that the header type argument that
 * onCreateView needs is present.
 */
class HelpFragment : WomBaseFragment() {

    /**
     * Inflated in onCreateView; every other method assumes it is already set.
     */
    private lateinit var binding: ScrollPageBinding
    /**
     * Built in onViewCreated from the frequent-questions list that matches the client's segment.
     */
    private lateinit var weltaNiaAdapter: WeltaNiaAdapter
    /**
     * Last subsection opened by openHelpSubsection, kept until the next one replaces it.
     */
    private var selectedSubsection: SubsectionFragment? = null

    /**
     * Obtained in onCreateView through AppViewModelFactory; observeViewModel uses its
     * viewModelScope as the coroutine context for the client-data LiveData.
     */
    private lateinit var viewModel: ClaimFormViewModel

    /**
     * Created in onCreateView; read for the suspended_line, ESTADO_BOLETA and SSO_REFRESH_TOKEN
     * preferences.
     */
    private lateinit var adm: PreferencesManager
    /**
     * Loaded from the cache in onCreateView; its tipoSegmento (HYBRID, POSTPAID or PREPAID)
     * chooses the chat visibility, the claim-form card and the frequent-questions list.
     */
    private lateinit var datosClienteTO: WOMVDatosClienteTO
    /**
     * Created in onCreateView but not read anywhere else in this class.
     */
    private lateinit var progressHelper: TokenStorage

    /**
     * One flag shared by the help-center, support and claim-forms show-more buttons and passed to
     * toggleShowMore as the expanded argument. It starts true, so the first tap expands a section
     * and sets it to false; the next tap on any of the three buttons then takes the collapse
     * branch for that button's own section.
     */
    private var showingMore = true

    /**
     * Builds a LiveData on the IO dispatcher whose block is loadClientDataBlock, and observes it
     * with the view lifecycle, so updates stop when the view is destroyed. Only a SUCCESS result
     * does anything: its payload is used to schedule the help-section survey. Every other state
     * and a null value are ignored.
     */
    private fun observeViewModel() {
        liveData(
            viewModel.viewModelScope.coroutineContext + Dispatchers.IO,
            block = { loadClientDataBlock(this, context) }
        ).observe(viewLifecycleOwner) { fd ->
            if (fd == null) {
                return@observe
            }
            val dataResponseState = fd.state
            when (dataResponseState) {
                ResultStatus.SUCCESS -> {
                    // Unchecked cast: a SUCCESS payload must be a ClientDataModel, otherwise this
                    // throws ClassCastException.
                    val clientDataModel = fd.payload as ClientDataModel
                    QualtricsSurveyTarget.scheduleSurvey(requireContext(), NavigationKeys.SWITCH_AYUDA, clientDataModel)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Reads the remote configuration stored under key and returns its section of type T (claim
     * forms, help section, chat, new menu items); null when nothing is stored or it doesn't parse.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> getPreference(key: String, type: Class<T>): T? {
        // The stored string is parsed again on every call. If parsing throws, or yields null, the
        // elvis returns null before any section is looked at.
        val config = try {
            Gson().fromJson(PreferencesManager(context).getStringPreference(key), ConfiguracionApp::class.java)
        } catch (e: Exception) {
            null
        } ?: return null
        // Matches the requested class against a fixed list of configuration sections; any other
        // class returns null. Example: HelpNew::class.java returns config.seccion_ayuda, and the
        // unchecked cast to T? succeeds because that field has that type.
        return when (type) {
            BagsClaimForm::class.java -> config.formulario_bolsas
            RechargeClaimForm::class.java -> config.formulario_recarga
            ReleaseClaimForm::class.java -> config.formulario_despacho
            ClaimFB::class.java -> config.formulario_reclamo
            HelpNew::class.java -> config.seccion_ayuda
            ChatOnline::class.java -> config.chat_ayuda
            NewMenuItems::class.java -> config.new_menu_items
            else -> null
        } as T?
    }

    /**
     * Launches the class of the instance that is passed in; only the instance's runtime class is
     * used.
     */
    private fun startActivityOfType(activity: Activity) {
        startActivity(Intent(context, activity::class.java))
    }

    /**
     * Decides which claim-form cards are visible and which click handlers they get, based on the
     * on_off switches in the configuration, the suspended_line and ESTADO_BOLETA preferences and
     * the client segment. It also sets the separator lines and, after the shimmer delay, the
     * claim-forms container. It needs binding, adm and datosClienteTO to be set, so it runs from
     * onViewCreated.
     */
    private fun setupClaimForms() {

        //Formulario de reclamo por bolsas
        val formularioReclamoBolsas = getPreference<BagsClaimForm>("configuracion_app", BagsClaimForm::class.java)
        //Formulario de reclamo por recargas
        val formularioReclamoRecargas = getPreference<RechargeClaimForm>("configuracion_app", RechargeClaimForm::class.java)
        //Formulario de reclamo por release
        val formularioDespacho = getPreference<ReleaseClaimForm>("configuracion_app", ReleaseClaimForm::class.java)

        //Formularios ocultos, uno por posición
        val hiddenForms = intArrayOf(0, 0, 0)

        // hiddenForms records one hidden form per slot: 0 for release, 1 for bags, 2 for recharge.
        // The separator logic below sums it.
        if (formularioDespacho != null && formularioDespacho.on_off) {
            binding.releaseCardView.setOnClickListener(this::onReleaseClaimFormClick)
        } else {
            binding.releaseCardView.setVisibility(View.GONE)
            hiddenForms[0] = 1
        }

        // When the bags form is on, a suspended_line value of "D" turns the card into the
        // erroneous-charges card. ESTADO_BOLETA then chooses between two billing-errors handlers;
        // with any other suspended_line value the card keeps the bags artwork and handler.
        if (formularioReclamoBolsas != null && formularioReclamoBolsas.on_off) {
            if (adm.getDecryptedPreference("suspended_line") == "D" &&
                    adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                showErroneousChargesCard()
                binding.cvBagsClaimForm.setOnClickListener(this::onBoletaBillingErrorsClick)
            } else if (adm.getDecryptedPreference("suspended_line") == "D" &&
                    !adm.getBooleanPreference("ESTADO_BOLETA", false)) {
                showErroneousChargesCard()
                binding.cvBagsClaimForm.setOnClickListener(this::onBoletaBillingErrorsAltClick)
            } else {
                binding.imageView1.setBackgroundResource(R.drawable.bg_bags_claim_form)
                binding.cvBagsClaimForm.setOnClickListener(this::onBagsClaimFormClick)
            }
        } else {
            // A hidden bags form also removes the spacer next to it.
            hiddenForms[1] = 1
            binding.cvBagsClaimForm.setVisibility(View.GONE)
            binding.spaceClaimForm1.setVisibility(View.GONE)
        }

        if (formularioReclamoRecargas != null && formularioReclamoRecargas.on_off) {
            // The spacer space10 is removed only when the recharge form is hidden.
            binding.rechargeClaimFormCardView.setOnClickListener(this::onRechargeClaimFormClick)
        } else {
            hiddenForms[2] = 1
            binding.rechargeClaimFormCardView.setVisibility(View.GONE)
            binding.space10.setVisibility(View.GONE)
        }

        //Formulario de cobros erróneos
        val formularioReclamo = getPreference<ClaimFB>("configuracion_app", ClaimFB::class.java)

        // The billing-errors card in the second row needs all of these: the form is on,
        // isAvailable is true, the line is not marked "D" and the client is not PREPAID. Otherwise
        // the show-more row and the second row are hidden, and textView211 gets 40 px margins on
        // every side, because LayoutParams margins are in pixels.
        if (formularioReclamo != null && formularioReclamo.on_off == true && formularioReclamo.isAvailable() &&
            adm.getDecryptedPreference("suspended_line") != "D" && !datosClienteTO.tipoSegmento.equals("PREPAID")) {
            showV(binding.llClaimFormsShowMore)
            binding.errorClaimFormCardView.setOnClickListener(this::onBillingErrorsFromClaimsClick)
        } else {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            params.setMargins(40, 40, 40, 40)
            binding.textView211.setLayoutParams(params)
            hide(binding.llClaimFormsShowMore)
            hide(binding.llClaimForms2)
        }

        //isSmsPremium
        val globales = context?.applicationContext as VariablesGlobales?
        if (globales != null && globales.isSmsPremiumEnabled()) {
            showV(binding.llSmsPremium)
            binding.llSmsPremium.setOnClickListener(this::onSmsPremiumClick)
        } else {
            makeInvisible(binding.llSmsPremium)
        }

        //Líneas separadoras según la cantidad de formularios ocultos
        if (hiddenForms.sum() == 0) {
            // Separators depend on how many of the three forms are hidden. With a sum of 0, all
            // four separator views are gone. With a sum of 1, only space11 and view1 are made
            // visible and space12/view2 keep their current visibility. With a sum of 2 or 3, all
            // four are visible. Example: release off and recharge off give [1,0,1], sum 2, so all
            // four are shown.
            binding.space11.setVisibility(View.GONE)
            binding.view1.setVisibility(View.GONE)
            binding.space12.setVisibility(View.GONE)
            binding.view2.setVisibility(View.GONE)
        } else if (hiddenForms.sum() == 1) {
            binding.space11.setVisibility(View.VISIBLE)
            binding.view1.setVisibility(View.VISIBLE)
        } else {
            binding.space11.setVisibility(View.VISIBLE)
            binding.view1.setVisibility(View.VISIBLE)
            binding.space12.setVisibility(View.VISIBLE)
            binding.view2.setVisibility(View.VISIBLE)
        }

        // Runs 1833 ms later on the main thread, together with the shimmer delays in
        // onViewCreated. The container is shown if any of the three forms is on; the
        // billing-errors form is not counted. The claim-forms shimmer, started in onViewCreated,
        // is hidden in either case.
        Handler(Looper.getMainLooper()).postDelayed({
            if ((formularioReclamoBolsas != null && formularioReclamoBolsas.on_off) ||
                (formularioReclamoRecargas != null && formularioReclamoRecargas.on_off) ||
                (formularioDespacho != null && formularioDespacho.on_off)) {
                showV(binding.llClaimFormsContainer)
            } else {
                hide(binding.llClaimFormsContainer)
            }
            hide(binding.shimmerViewClaimFormsContainer)
        }, 1833L)
    }

    /**
     * Turns the bags card into the erroneous-charges card: new icon and text, the second claim row
     * hidden, and the bags spacer shown again.
     */
    private fun showErroneousChargesCard() {
        showV(binding.cvBagsClaimForm)
        binding.imageView1.setImageResource(R.drawable.ic_erroneous_charges)
        binding.textView3.setText("Cobros erróneos")
        hide(binding.llClaimForms2)
        showV(binding.spaceClaimForm1)
    }

    /**
     * Consumes a one-time redirect: REDIRECCION is reset to false before navigating, so a later
     * onResume on the same arguments does not redirect again. Without a PAGER value the target is
     * PREGUNTAS_FRECUENTES.
     */
    private fun handleRedirectArgument() {
        val redireccion = arguments
        if (redireccion != null && requireArguments().getBoolean("REDIRECCION", false)) {
            requireArguments().putBoolean("REDIRECCION", false)
            val pager = requireArguments().getString("PAGER", "PREGUNTAS_FRECUENTES")
            openHelpSubsection(pager!!)
        }
    }

    /**
     * A null url does nothing. CHAT_ONLINE is true only when called from the chat button.
     */
    private fun openWebView(url: String?, chatOnline: Boolean) {
        if (url != null) {
            val i = Intent(context, HelpSeccionWebViewActivity::class.java)
            i.putExtra("WEBVIEW_URL", url)
            i.putExtra("CHAT_ONLINE", chatOnline)
            context?.startActivity(i)
        }
    }

    //Función para esconder shimmer considerando un tiempo de recargar
    private fun hideShimmerAfterDelay(shimmerLayout: ShimmerFrameLayout, viewToShow: View) {
        // Starts the placeholder animation and, only if it reports started, schedules the swap.
        // After 1833 ms the real content is shown and the shimmer hidden.
        shimmerLayout.startShimmer()
        if (shimmerLayout.isShimmerStarted) {
            Handler(Looper.getMainLooper()).postDelayed({
                showV(viewToShow)
                hide(shimmerLayout)
            }, 1833L)
        }
    }

    /**
     * Identifies the section by comparing the clicked show-more layout with the three known ones;
     * any other layout does nothing. Expanding shows the extra rows, sets the label to OCULTAR and
     * the up arrow, and clears showingMore. Collapsing reverses each step and sets showingMore
     * back to true.
     */
    private fun toggleShowMore(expandedLinearLayout: LinearLayout, expanded: Boolean) {
        if (expandedLinearLayout == binding.llHelpCenterShowMore) {
            if (expanded) {
                showingMore = false
                showV(binding.llHelpCenter2)
                showV(binding.llHelpCenter3)
                showV(binding.llHelpCenter4)
                binding.helpCenterShowMoreTextView.setText("OCULTAR")
                binding.helpCenterShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_up
                    )
                )
            } else {
                showingMore = true
                hide(binding.llHelpCenter2)
                hide(binding.llHelpCenter3)
                hide(binding.llHelpCenter4)
                binding.helpCenterShowMoreTextView.setText("VER MÁS")
                binding.helpCenterShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_down
                    )
                )
            }
        } else if (expandedLinearLayout == binding.llSupportShowMore) {
            if (expanded) {
                showingMore = false
                showV(binding.llSupport2)
                binding.pronteSeccionAyudaShowMoreTextView.setText("OCULTAR")
                binding.pronteSeccionAyudaShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_up
                    )
                )
            } else {
                showingMore = true
                hide(binding.llSupport2)
                binding.pronteSeccionAyudaShowMoreTextView.setText("VER MÁS")
                binding.pronteSeccionAyudaShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_down
                    )
                )
            }
        } else if (expandedLinearLayout == binding.llClaimFormsShowMore) {
            if (expanded) {
                showingMore = false
                showV(binding.llClaimForms2)
                binding.pronteFormulariosCasoShowMoreTextView.setText("OCULTAR")
                binding.pronteFormulariosCasoShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_up
                    )
                )
            } else {
                showingMore = true
                hide(binding.llClaimForms2)
                binding.pronteFormulariosCasoShowMoreTextView.setText("VER MÁS")
                binding.pronteFormulariosCasoShowMoreImageView.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_down
                    )
                )
            }
        }
    }

    /**
     * Does nothing unless the host is HomeActivity and its drawer list has a DrawerAdapter.
     * Otherwise it highlights idItem in the drawer, finds that item's position under the AYUDA
     * group, builds a SubsectionFragment for that position and hands it to newFragment with the
     * ayudaSubseccionFragment tag.
     */
    fun openHelpSubsection(idItem: String) {
        //Se busca el pager seleccionado en el hamburger menu
        if (activity is HomeActivity) {
            val drawerAdapter = (activity as HomeActivity).drawerRecyclerView.adapter as DrawerAdapter?
            if (drawerAdapter != null) {
                drawerAdapter.selectItem(idItem)
                selectedSubsection =
                    SubsectionFragment.newInstance(drawerAdapter.findItemPosition("AYUDA", idItem))

                //Reemplazamos fragmento por fragmento definido por la caja
                newFragment(selectedSubsection!!, "ayudaSubseccionFragment")
            }
        }
    }

    /**
     * Sets up the header and all state that later callbacks read. It must finish before
     * onViewCreated, which uses adm, datosClienteTO and viewModel without checks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScrollPageBinding.inflate(inflater, container, false)

        // requireArguments throws if the fragment was created without arguments, which newInstance
        // always supplies. A missing key reads as 0.
        val tipoHeader = requireArguments().getInt("KEY_TIPO_HEADER")
        val boldFont = Typeface.createFromAsset(
            requireContext().getAssets(),
            "fonts/CeraPro-Bold.ttf"
        )
        ActivityConfigurator.setupHeader(
            tipoHeader,
            activity,
            boldFont,
            requireContext().getString(R.string.help)
        )

        progressHelper = TokenStorage(this.requireContext())
        adm = PreferencesManager(context)
        // The cached value is cast to a non-null type, so a missing or different cached object
        // throws here.
        datosClienteTO = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO

        val apiService = SelfcareApiClient.service
        val repo = WomApiRepository(apiService)

        val factory = AppViewModelFactory(repo)

        // Scoped to this fragment, so a recreated view reuses the same ClaimFormViewModel while
        // the fragment lives.
        viewModel = ViewModelProvider(this, factory)[ClaimFormViewModel::class.java]

        return binding.root
    }

    /**
     * Marks AYUDA as the current section, then runs checkInternetConnection each time the fragment
     * resumes, so redirects and pending navigation are handled on every return. super.onResume is
     * called last.
     */
    override fun onResume() {
        ActivityConfigurator.setCurrentSection(activity, "AYUDA")
        ActivityConfigurator.markSection(activity, "AYUDA", 0)

        checkInternetConnection()
        super.onResume()
    }

    /**
     * Fills the help center, chat, support, claim forms and frequent questions from configuration.
     * All of it depends on both HelpNew and NewMenuItems parsing; if either is null, nothing is
     * filled and no shimmer is swapped, and only observeViewModel runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val helpNew = getPreference<HelpNew>("configuracion_app", HelpNew::class.java)
        //log para ver configuración switch_android problemas red
        AppLogger.e("netissues", "switch: " + helpNew?.switch_android_problemas_red)

        val chatOnline = getPreference<ChatOnline>("configuracion_app", ChatOnline::class.java)

        val newMenuItems = getPreference<NewMenuItems>("configuracion_app", NewMenuItems::class.java)

        // centro_ayuda must hold at least ten entries (indices 0 to 9), or the indexed reads below
        // throw IndexOutOfBoundsException; only index 10 is optional.
        if (helpNew != null && newMenuItems != null) {
            //Set the title of the section
            binding.helpCenterTitleTextView.setText(helpNew.centro_ayuda[0].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[0].image,
                binding.ivHelpCenter1,
                R.drawable.placeholder_help_center
            )
            // Each listener captures helpNew, so a tap opens the url of the configuration read
            // when the view was created.
            binding.normalFaqLinearLayout.setOnClickListener { onHelpCenterItem0Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView2.setText(helpNew.centro_ayuda[1].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[1].image,
                binding.ivHelpCenter2,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout2.setOnClickListener { onHelpCenterItem1Click(helpNew) }

            // Entry 2 is special. When its id is control_comunicaciones, its title drops from 13
            // sp to 11 sp and the tap goes to onSpecialHelpItemClick's portal branch instead of
            // the web view.
            val idCentroAyuda0 = helpNew.centro_ayuda[2].id
            val urlCentroAyuda = helpNew.centro_ayuda[2].url

            //Set the title of the section
            binding.helpCenterTitleTextView3.setText(helpNew.centro_ayuda[2].title)

            if (idCentroAyuda0.length > 0 && idCentroAyuda0 == "control_comunicaciones") {
                binding.helpCenterTitleTextView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            } else {
                binding.helpCenterTitleTextView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            }

            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[2].image,
                binding.ivHelpCenter3,
                R.drawable.placeholder_help_center
            )
            // Passes the id and url captured above together with helpNew, so the click handler
            // does the same id check as the text sizing.
            binding.normalFaqLinearLayout3.setOnClickListener {
                onSpecialHelpItemClick(idCentroAyuda0, urlCentroAyuda, helpNew)
            }

            //Set the title of the section
            binding.helpCenterTitleTextView4.setText(helpNew.centro_ayuda[3].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[3].image,
                binding.ivHelpCenter4,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout4.setOnClickListener { onHelpCenterItem3Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView5.setText(helpNew.centro_ayuda[4].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[4].image,
                binding.ivHelpCenter5,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout5.setOnClickListener { onHelpCenterItem4Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView6.setText(helpNew.centro_ayuda[5].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[5].image,
                binding.ivHelpCenter6,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout6.setOnClickListener { onHelpCenterItem5Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView7.setText(helpNew.centro_ayuda[6].title)
            //Get the image from the web
            loadImage(
                this.requireContext(),
                helpNew.centro_ayuda[6].image,
                binding.ivHelpCenter7,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout7.setOnClickListener { onHelpCenterItem6Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView8.setText(helpNew.centro_ayuda[7].title)
            //Get the image from the web
            loadImage(
                requireContext(),
                helpNew.centro_ayuda[7].image,
                binding.ivHelpCenter8,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout8.setOnClickListener { onHelpCenterItem7Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView9.setText(helpNew.centro_ayuda[8].title)
            //Get the image from the web
            loadImage(
                requireContext(),
                helpNew.centro_ayuda[8].image,
                binding.ivHelpCenter9,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout9.setOnClickListener { onHelpCenterItem8Click(helpNew) }

            //Set the title of the section
            binding.helpCenterTitleTextView10.setText(helpNew.centro_ayuda[9].title)
            //Get the image from the web
            loadImage(
                requireContext(),
                helpNew.centro_ayuda[9].image,
                binding.ivHelpCenter10,
                R.drawable.placeholder_help_center
            )
            binding.normalFaqLinearLayout10.setOnClickListener { onHelpCenterItem9Click(helpNew) }

            //Undécimo elemento del centro de ayuda, es opcional
            if (helpNew.centro_ayuda.getOrNull(10) != null) {
                //Se ajusta el peso del décimo elemento para compartir la fila
                var buttonLayoutParams = binding.normalFaqLinearLayout10.getLayoutParams() as LinearLayout.LayoutParams
                // With an eleventh entry, the tenth button gets weight 2 and card 11 is shown
                // beside it. Without one, the weight is reset to 1 and card 11 is hidden.
                buttonLayoutParams.weight = 2f
                binding.normalFaqLinearLayout10.setLayoutParams(buttonLayoutParams)
                showV(binding.cvHelpCenter11)
                //Set the title of the section
                binding.helpCenterTitleTextView11.setText(helpNew.centro_ayuda[10].title)
                //Get the image from the web
                loadImage(
                    requireContext(),
                    helpNew.centro_ayuda[10].image,
                    binding.ivHelpCenter11,
                    R.drawable.placeholder_help_center
                )
                binding.cvHelpCenter11.setOnClickListener { onHelpCenterItem10Click(helpNew) }
            } else {
                var buttonLayoutParams = binding.normalFaqLinearLayout10.getLayoutParams() as LinearLayout.LayoutParams
                buttonLayoutParams.weight = 1f
                binding.normalFaqLinearLayout10.setLayoutParams(buttonLayoutParams)
                hide(binding.cvHelpCenter11)
            }

            //Click Show more
            binding.llHelpCenterShowMore.setOnClickListener(this::onHelpCenterShowMoreClick)

            // Opens the general help-center url from WomUrl rather than a configured entry.
            binding.openWomFaqLinearLayout.setOnClickListener(this::onHelpCenterClick)

            // The chat card is hidden only when the client's segment has its chat flag off. With a
            // null chat config, or a segment other than the three, the card keeps its layout
            // visibility. The click listener below is set in every case.
            if (chatOnline != null) {
                if (datosClienteTO.tipoSegmento.equals("HYBRID") && !chatOnline.hibrido) {
                    hide(binding.cvChatOnlineAccess)
                } else if (datosClienteTO.tipoSegmento.equals("POSTPAID") && !chatOnline.postpago) {
                    hide(binding.cvChatOnlineAccess)
                } else if (datosClienteTO.tipoSegmento.equals("PREPAID") && !chatOnline.prepago) {
                    hide(binding.cvChatOnlineAccess)
                }
            }

            binding.cvChatOnlineAccess.setOnClickListener(this::onChatClick)

            //Evaluar switch en android
            if (helpNew.switch_android_problemas_red) {
                // The PROBLEMAS_RED badge is decided only when this switch is on. The first item
                // whose first component matches and whose needsToBeShow is true shows the badge
                // and its separator; otherwise both are gone. An empty or null item list leaves
                // them untouched.
                val items = newMenuItems.items

                if (items != null && items.isNotEmpty()) {
                    val firstItem = items.firstOrNull { it.component1() == "PROBLEMAS_RED" }
                    if (firstItem != null && firstItem.needsToBeShow()) {
                        binding.view4.setVisibility(View.VISIBLE)
                        binding.pronteRedInfo.setVisibility(View.VISIBLE)
                    } else {
                        binding.view4.setVisibility(View.GONE)
                        binding.pronteRedInfo.setVisibility(View.GONE)
                    }
                }

                // With the switch on, the signal row is relabelled and routes to the
                // network-problems page. With it off, it routes to the signal-reset page.
                binding.targetSignalImageView.setBackground(ContextCompat.getDrawable(requireContext(),
                    R.drawable.bg_signal_problems
                ))
                binding.imageView18.setText("Problemas de señal")
                binding.targetSignalLayout2.setOnClickListener(this::onSignalProblemsClick)
            } else {
                //ir a centro objetivo señal
                binding.targetSignalLayout2.setOnClickListener(this::onCoverageHelpClick)
            }

            // WOM_CHECK and SERVICIO_TECNICO open drawer subsections through openHelpSubsection
            // rather than new activities.
            binding.womCheckLinearLayout.setOnClickListener(this::onWomCheckClick)
            binding.linearLayout22.setOnClickListener(this::onTechServiceClick)

            val items = newMenuItems.items

            if (items != null && items.isNotEmpty()) {
                // Same badge rule as PROBLEMAS_RED, applied to the PIN_PUK item.
                val firstItem = items.firstOrNull { it.component1() == "PIN_PUK" }
                if (firstItem != null && firstItem.needsToBeShow()) {
                    binding.view5.setVisibility(View.VISIBLE)
                    binding.newItemSignView1.setVisibility(View.VISIBLE)
                } else {
                    binding.view5.setVisibility(View.GONE)
                    binding.newItemSignView1.setVisibility(View.GONE)
                }
            }

            val itemsSMS = newMenuItems.items

            if (itemsSMS != null && itemsSMS.isNotEmpty()) {
                val firstItem = itemsSMS.firstOrNull { it.component1() == "SMS_PREMIUM_AYUDA" }
                // The SMS premium badge also needs SMS premium to be enabled in the application
                // object, matching the visibility rule in setupClaimForms.
                val globales = context?.applicationContext as VariablesGlobales?
                if (firstItem != null && firstItem.needsToBeShow() && globales != null && globales.isSmsPremiumEnabled()) {
                    binding.newItemSignView3.setVisibility(View.VISIBLE)
                } else {
                    binding.newItemSignView3.setVisibility(View.GONE)
                }
            }

            binding.pinPukLinearLayout.setOnClickListener(this::onPinPukClick)

            binding.llSupportShowMore.setOnClickListener(this::onSupportShowMoreClick)

            binding.shouldShowUpos.setOnClickListener(this::onRedirectClick)

            binding.firebaseRoamingCardView.setOnClickListener(this::onRoamingClick)

            binding.roamingActivacionCardView.setOnClickListener(this::onRoamingActivationClick)

            //Formularios de Prontecaso
            binding.llClaimFormsShowMore.setOnClickListener(this::onClaimFormsShowMoreClick)

            //Setup visibilidad y comportamiento de formularios
            setupClaimForms()

            // Claim forms are set up after the show-more listener is attached. setupClaimForms may
            // hide that show-more row.
            binding.attentionChannelsLayout.setOnClickListener(this::onContactChannelsClick)

            //Perfilamiento PREGUNTAS FRECUENTES
            var listaPreguntasFrecuentesNew: List<WeltaNiaNew> = ArrayList()

            // Picks the segmented questions for HYBRID, POSTPAID or PREPAID. Any other segment
            // keeps the empty list, so the adapter shows no rows.
            if (datosClienteTO.tipoSegmento.equals("HYBRID")) {
                listaPreguntasFrecuentesNew = helpNew.preguntas_segmentadas.hibrido
            } else if (datosClienteTO.tipoSegmento.equals("POSTPAID")) {
                listaPreguntasFrecuentesNew = helpNew.preguntas_segmentadas.postpago
            } else if (datosClienteTO.tipoSegmento.equals("PREPAID")) {
                listaPreguntasFrecuentesNew = helpNew.preguntas_segmentadas.prepago
            }

            //Recycler view
            weltaNiaAdapter = WeltaNiaAdapter(listaPreguntasFrecuentesNew)
            // setHasFixedSize tells the RecyclerView that content changes do not change its own
            // size.
            binding.rvWeltaNia.setLayoutManager(LinearLayoutManager(getContext()))
            binding.rvWeltaNia.setHasFixedSize(true)

            binding.rvWeltaNia.setAdapter(weltaNiaAdapter)

            // Each section gets the same 1833 ms shimmer-to-content swap. The claim-forms shimmer
            // is only started here, because setupClaimForms' delayed task hides it.
            hideShimmerAfterDelay(binding.shimmerViewHelpCenterContainer, binding.llHelpCenterContainer)
            hideShimmerAfterDelay(binding.shimmerViewChatOnline, binding.clChatOnline)
            hideShimmerAfterDelay(binding.shimmerViewSupportContainer, binding.llSupportContainer)
            hideShimmerAfterDelay(binding.shimmerViewFrequentQuestionsContainer, binding.llFrequentQuestionsContainer)
            hideShimmerAfterDelay(binding.shimmerViewAttentionsChannels, binding.clAttentionChannels)
            binding.shimmerViewClaimFormsContainer.startShimmer()
            binding.shimmerViewWeltaNiaContainer.startShimmer()

            // The frequent-questions title and list are both revealed when the shimmer ends, which
            // is why this is not a single hideShimmerAfterDelay call.
            if (binding.shimmerViewWeltaNiaContainer.isShimmerStarted) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showV(binding.tvWeltaNiaTitle)
                    showV(binding.rvWeltaNia)
                    hide(binding.shimmerViewWeltaNiaContainer)
                }, 1833L)
            }
        }
        //Observe Cliente
        observeViewModel()
    }

    /**
     * Función para verificar la conexión a internet
     */
    fun checkInternetConnection() {
        // With a network it refreshes through RefreshHelper and, unless maintenance is in
        // progress, applies pending navigation, the bottom bar and redirect arguments. Without a
        // network it only shows the no-internet dialog. The inner context check covers a fragment
        // that is no longer attached.
        if (WomUtil.isNetworkAvailable(context)) {
            if (context != null) {
                RefreshHelper.refresh(context, this)

                //Comprobación de mantención en curso para ayuda
                val redirectMaintenance: Boolean =
                    MantencionUtil.isInMaintenance(requireContext())

                // When maintenance is in progress, pending navigation and redirect arguments are
                // left as they are, so a later resume outside maintenance can still apply them.
                if (!redirectMaintenance) {
                    //obtengo el objeto global
                    val globales =
                        requireContext().getApplicationContext() as VariablesGlobales

                    //Extraigo el valor actual
                    if (globales.getNavigationHandler() != null) {
                        // The pending navigation handler is applied once and then cleared on the
                        // global object, so the next resume does not repeat it.
                        FaqHelper.handleAction(globales.getNavigationHandler(), this)
                        //limpio el valor del navigator
                        globales.setNavigationHandler(null)
                    }
                    if (activity is HomeActivity) {
                        (activity as HomeActivity).bottomNavigation.setVisibility(View.VISIBLE)
                        // Shows the host's bottom bar and sets it up with index 4.
                        ActivityConfigurator.setupBottomNavigation(4, (activity as HomeActivity).bottomNavigation, context)
                    }

                    //Check router sección correcto
                    handleRedirectArgument()
                }
            }
        } else {
            // The dialog cannot be dismissed by the user. It targets this fragment with request
            // code 0 and uses the ERROR_INTERNET tag.
            val nointernet = NoInternetDialog()
            nointernet.setTargetFragment(this, 0)
            nointernet.isCancelable = false
            nointernet.show(parentFragmentManager, "ERROR_INTERNET")
        }
    }

    // EVENTOS

    private fun onHelpCenterItem0Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[0].url, false)
    private fun onHelpCenterItem1Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[1].url, false)
    /**
     * Reads the stored SSO refresh token. For the control_comunicaciones entry it builds the
     * portal address from the configured path and the token and opens it with ACTION_VIEW outside
     * the app. Any other id falls back to entry 2's url in the in-app web view.
     */
    private fun onSpecialHelpItemClick(idCentroAyuda: String, urlCentroAyuda: String, helpNew: HelpNew) {
        val refreshToken = adm.getStringPreference("SSO_REFRESH_TOKEN")
        if (idCentroAyuda.length > 0 && idCentroAyuda == "control_comunicaciones") {
            val portalUrl = "https://auth.example/portal-redirect/?path=" + urlCentroAyuda + "#" + refreshToken
            val intent = Intent("android.intent.action.VIEW").setData(Uri.parse(portalUrl))
            startActivity(intent)
        } else {
            openWebView(helpNew.centro_ayuda[2].url, false)
        }
    }
    private fun onHelpCenterItem3Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[3].url, false)
    private fun onHelpCenterItem4Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[4].url, false)
    private fun onHelpCenterItem5Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[5].url, false)
    private fun onHelpCenterItem6Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[6].url, false)
    private fun onHelpCenterItem7Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[7].url, false)
    private fun onHelpCenterItem8Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[8].url, false)
    private fun onHelpCenterItem9Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[9].url, false)
    private fun onHelpCenterItem10Click(helpNew: HelpNew) = openWebView(helpNew.centro_ayuda[10].url, false)
    /**
     * Same show-more pattern as the support and claim-form buttons: the clicked layout tells
     * toggleShowMore which section to change, and the shared showingMore flag tells it which way.
     */
    private fun onHelpCenterShowMoreClick(view: View) {
        val ll = binding.llHelpCenterShowMore
        toggleShowMore(ll, showingMore)
    }
    private fun onHelpCenterClick(view: View) = openWebView(WomUrl.URL_CENTRO_AYUDA.url, false)
    /**
     * Logs the chat event before opening, and is the only caller that passes true for CHAT_ONLINE.
     */
    private fun onChatClick(view: View) {
        MarcasUtil.sendEvent("CHAT_BTN_AYUDA", requireContext(), false)
        openWebView("https://chat.example/livechat/app/#/chat/", true)
    }
    /**
     * Both signal handlers open HelpSectionActivity with the same route key; only the route value
     * differs: problemasRed here, reinicioSenal in onCoverageHelpClick.
     */
    private fun onSignalProblemsClick(view: View) {
        val i = Intent(context, HelpSectionActivity::class.java)
        val bundle = Bundle()
        bundle.putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.problemasRed)
        i.putExtras(bundle)
        startActivity(i)
    }
    private fun onCoverageHelpClick(view: View) {
        val i = Intent(context, HelpSectionActivity::class.java)
        val bundle = Bundle()
        bundle.putString(RoutePaths.redireccionesSeccionAyuda, RoutePaths.reinicioSenal)
        i.putExtras(bundle)
        startActivity(i)
    }
    private fun onWomCheckClick(view: View) = openHelpSubsection("WOM_CHECK")
    private fun onTechServiceClick(view: View) = openHelpSubsection("SERVICIO_TECNICO")
    /**
     * Logs the PIN/PUK event, then hands a preset request text and a fixed number to
     * WomUtil.sendWhatsappMessage.
     */
    private fun onPinPukClick(view: View) {
        MarcasUtil.sendEvent("BTN_PINPUK", requireContext(), false)
        WomUtil.sendWhatsappMessage(requireContext(), "Hola, quiero obtener mi PIN y PUK", "56900000000")
    }
    private fun onSupportShowMoreClick(view: View) {
        val ll = binding.llSupportShowMore
        toggleShowMore(ll, showingMore)
    }
    /**
     * Uses redirectActivityBase with argument 2.
     */
    private fun onRedirectClick(view: View) = redirectActivityBase(2)
    /**
     * Opens roaming in its own activity; roaming activation instead opens a configured url in the
     * web view.
     */
    private fun onRoamingClick(view: View) = startActivity(Intent(context, RoamingActivity::class.java))
    private fun onRoamingActivationClick(view: View) = openWebView(WomUrl.URL_ACTIVACION_ROAMING.url, false)
    private fun onClaimFormsShowMoreClick(view: View) {
        val ll = binding.llClaimFormsShowMore
        toggleShowMore(ll, showingMore)
    }
    private fun onContactChannelsClick(view: View) = openHelpSubsection("CANALES_DE_ATENCION")
    /**
     * This handler and onBoletaBillingErrorsAltClick are chosen by ESTADO_BOLETA in
     * setupClaimForms, but both open FormActivity and send the same event.
     */
    private fun onBoletaBillingErrorsClick(view: View) {
        startActivity(Intent(context, FormActivity::class.java))
        MarcasUtil.sendEvent("BOLETAS_FORMULARIO_COBROS_ERRONEOS", requireContext(), false)
    }
    private fun onBoletaBillingErrorsAltClick(view: View) {
        startActivity(Intent(context, FormActivity::class.java))
        MarcasUtil.sendEvent("BOLETAS_FORMULARIO_COBROS_ERRONEOS", requireContext(), false)
    }
    /**
     * Each claim-form handler creates an activity instance only so that startActivityOfType can
     * read its class for the intent.
     */
    private fun onReleaseClaimFormClick(view: View) = startActivityOfType(ReleaseClaimFormActivity())
    private fun onBagsClaimFormClick(view: View) = startActivityOfType(BagsClaimFormActivity())
    private fun onRechargeClaimFormClick(view: View) = startActivityOfType(RechargeClaimFormActivity())
    /**
     * Used by the billing-errors card in the second claim row; it opens the same form and event as
     * the suspended-line handlers.
     */
    private fun onBillingErrorsFromClaimsClick(view: View) {
        startActivity(Intent(context, FormActivity::class.java))
        MarcasUtil.sendEvent("BOLETAS_FORMULARIO_COBROS_ERRONEOS", requireContext(), false)
    }

    /**
     * Uses the nullable context, so the activity start is skipped when the fragment is detached;
     * the event is still sent with that context.
     */
    private fun onSmsPremiumClick(view: View) {
        val intent = Intent(context, SubscriptionsActivity::class.java)
        context?.startActivity(intent)
        MarcasUtil.sendEvent("SMS_PREMIUM_ACCESO_AYUDA", context, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(headerType: Int): HelpFragment {
            // Stores the header type under KEY_TIPO_HEADER, which onCreateView reads through
            // requireArguments.
            val fragment = HelpFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_TIPO_HEADER", headerType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
