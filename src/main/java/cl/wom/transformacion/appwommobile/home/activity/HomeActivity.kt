package cl.wom.transformacion.appwommobile.home.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.liveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import accountpager.AccountPagerAdapter
import app.api2.AuthApi
import app.auth3.UiEvent
import app.billing.ClientDataLoader
import app.billing.ServiciosHomeUtil
import app.consumo.VersionNoticeDialog
import app.ui.dialog.AppUnavailableDialog
import androidx.core.os.bundleOf
import callback.Callback
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.VersionUpdateUtil
import cl.wom.transformacion.model.EncryptUrlRequest
import app.client.mapping.toClientDataEntity
import app.factories.ServiceViewModelFactory
import app.network2.RetrofitProvider
import cl.wom.core.viewmodel.BdSaveLambda
import cl.wom.transformacion.viewmodel.ClientDataViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.account.AccountTabsFragment
import app.brands.StoreFragment
import app.common.ApiResponse
import app.common.PrefsJsonCache
import app.billing.ActivityConfigurator
import app.consumo.ConsumoFragment
import app.drawer.DrawerAdapter
import app.home.BoletasHomeFragment
import app.notification.client.HelpFragment
import app.ui.dialog.LogoutDialog
import app.util.RootDetector
import benefits.ui.BenefitsFragment
import cl.wom.multiproducto.ui.activity.MainActivity
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.customview.WomBottomNavigationView
import app.favorites.FavoritesManager
import cl.wom.transformacion.appwommobile.miapp.favoritos.activity.AdministradorFavoritos
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.DeepLinkRouter
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.DrawerItem
import cl.wom.transformacion.model.WOMVDatosClienteTO
import app.common.ResultStatus
import kotlinx.coroutines.launch
import promo.PromoDetailFragment
import subsection.SubsectionFragment

/**
 * The home hub: five bottom tabs (INICIO, MI_CUENTA, TIENDA, BENEFICIOS, AYUDA), the end-side drawer
 * of DrawerAdapter and deep links through DeepLinkRouter. Every section is shown in main_container.
 */
class HomeActivity : AppCompatActivity(), Callback {

    lateinit var adm: PreferencesManager
    lateinit var appUpdateManager: InAppUpdateManager
    lateinit var bottomNavigation: WomBottomNavigationView
    lateinit var drawerRecyclerView: RecyclerView
    private lateinit var drawerLayout: DrawerLayout
    var headerView: View? = null
        private set
    private var floatingButton: View? = null
    private var floatingUrl: String? = null
    private var sessionExpired = false
    /** The prepaid dashboard's view that has loaded its content: each view loads once. */
    private var loadedHomeView: View? = null

    /** Set while a tab is selected from code, so the tab listener does not replace the fragment. */
    private var selectingFromCode = false

    val drawerList: RecyclerView
        get() = drawerRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RootDetector.guardUnsafeDevice(this, null)
        current = this
        setContentView(R.layout.activity_home)
        adm = PreferencesManager(this)
        // The line reached the hub, so the next start skips the login (CargaInicialActivity).
        adm.setPreference("PRIMER_INICIO", false)
        appUpdateManager = InAppUpdateManager(this)
        drawerLayout = findViewById(R.id.drawer_layout)
        headerView = findViewById(R.id.header)
        floatingButton = findViewById(R.id.fab)
        bottomNavigation = findViewById(R.id.bottom_navigation)
        drawerRecyclerView = findViewById(R.id.drawer_recycler)
        drawerRecyclerView.layoutManager = LinearLayoutManager(this)
        drawerRecyclerView.adapter =
            DrawerAdapter(buildDrawerItems(), this, drawerRecyclerView, drawerLayout, this)
        findViewById<View>(R.id.menu_button).setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }
        floatingButton?.setOnClickListener { floatingUrl?.let { openDeepLink(it) } }

        bottomNavigation.setOnItemSelectedListener { item ->
            if (!selectingFromCode) {
                when (item.itemId) {
                    R.id.navigation_home -> openSection("INICIO", "INICIO", null)
                    R.id.navigation_account_menu -> openSection("MI_CUENTA", "MI_CUENTA", null)
                    R.id.navigation_shopping_menu -> openSection("TIENDA", "TIENDA", null)
                    R.id.navigation_all_benefits -> openSection("BENEFICIOS", "BENEFICIOS", null)
                    R.id.navigation_help_support -> openSection("AYUDA", "AYUDA", null)
                }
            }
            true
        }
        // Back shows an earlier section's fragment again: its tab and drawer item are marked, and the header (Menú) shows on the home only.
        supportFragmentManager.addOnBackStackChangedListener {
            val shown = supportFragmentManager.findFragmentById(R.id.main_container)
            val section = if (shown is BoletasHomeFragment || shown is ConsumoFragment) "INICIO"
                else DRAWER_SECTIONS.entries.firstOrNull { shown?.tag in it.value }?.key
            if (section != null) { selectSection(section, shown?.tag ?: section); setHeaderVisible(section == "INICIO") }
            // The home's header has no title and no back arrow, which the sections' pages set in it.
            if (section == "INICIO") ActivityConfigurator.setupHeaderView(0, headerView, this, defTitle = "")
        }

        lifecycleScope.launch { InAppUpdateCheck(this@HomeActivity).check() }

        // Started again after a migration or a change of plan (checkCache false): the line's cached
        // answers are stale, so the client data below is asked of the service again.
        if (!intent.getBooleanExtra("checkCache", true)) PrefsJsonCache(this).clear()

        // The stored login type picks the cache path, then the home dashboard is shown.
        lifecycleScope.launch { LoginTypeCollector(this@HomeActivity).emit(ApiResponse.success(null)) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.dataString != null) {
            DeepLinkRouter.routeIntent(this, intent, bottomNavigation)
        }
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    /**
     * Builds the drawer rows: one header row (type 1) per section and one row (type 2) per item.
     * Items that open a page of their section's pager carry aplicaViewPager (for MI_CUENTA the
     * items AccountPagerAdapter has a page for). The items of the other segment than the cached
     * client's are left out (PREPAID_ITEMS, PLAN_ITEMS).
     */
    private fun buildDrawerItems(): List<DrawerItem> {
        val client = CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val otherSegment = if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", client?.tipoSegmento)) PLAN_ITEMS else PREPAID_ITEMS
        val items = ArrayList<DrawerItem>()
        var position = 0
        for ((section, sectionItems) in DRAWER_SECTIONS) {
            items.add(DrawerItem(0, drawerTitle(section), 1, position++, section, section, false, false))
            for (id in sectionItems) {
                if (id in otherSegment) continue
                val page = (section != "MI_CUENTA" || id in AccountPagerAdapter.PAGE_IDS) && id != "AYUDA"
                items.add(DrawerItem(0, drawerTitle(id), 2, position++, id, section, page, false))
            }
        }
        return items.sortedWith(DrawerItemComparator::compare)
    }

    /** The drawer text of an item id: the string drawer_<id in lower case, other signs as _>. */
    private fun drawerTitle(id: String): String =
        WomUtil.getStringByName(this, "drawer_" + id.lowercase().replace(Regex("[^a-z0-9]"), "_"))

    /** Called with the login type (true for RUT); both paths show the home from the client data. */
    fun handleCacheDecision(isRutLogin: Boolean) {
        observeClientData()
    }

    /**
     * Renews the session, then loads the line's accounts and client information: the client is
     * cached (CACHE_WOMV_DATOS_CLIENTE) and its record stored for the inbox, then the home is shown.
     */
    fun observeClientData() {
        val viewModel = clientViewModel
        lifecycleScope.launch {
            viewModel.state.first { it.state == ResultStatus.SUCCESS }
            viewModel.loadMultiline(this@HomeActivity).observe(this@HomeActivity) { accounts ->
                if (accounts.state == ResultStatus.LOADING) return@observe
                // A line whose accounts hold more than one number is multiline.
                val multiline = if ((accounts.payload?.listaCuenta?.sumOf { it.listaNumero.size } ?: 0) > 1) "Y" else "N"
                viewModel.loadClientInfo(this@HomeActivity).observe(this@HomeActivity) { info ->
                    if (info.state == ResultStatus.LOADING) return@observe
                    lifecycleScope.launch {
                        if (info.payload != null) {
                            // The pages read the response under the line's number.
                            CacheWomUtil.saveCacheWithSuffix(this@HomeActivity, info.payload, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", info.payload?.informacionSuscriptor?.idSuscriptor)
                            val client = ClientDataLoader.toClientTransferObject(this@HomeActivity, false, info.payload, multiline)
                            // The client cached anew carries no balance: it gets the one of the line's cached consumption (the home's last load).
                            ClientDataLoader.refreshBalance(this@HomeActivity, false)
                            // The drawer, and the Mi cuenta pages built from it, follow the line's segment.
                            (drawerRecyclerView.adapter as DrawerAdapter).run { updateItems(buildDrawerItems()); notifyDataSetChanged() }
                            val entity = ClientDataLoader.toClientDataModel(this@HomeActivity, false, info.payload, multiline).toClientDataEntity()
                            withContext(Dispatchers.IO, BdSaveLambda(entity, viewModel))
                            // The line's client information of the legacy service, cached under the line (the insurance page reads it);
                            // without a loaded configuration it throws (no service URL), and the home is shown all the same.
                            withContext(Dispatchers.IO) {
                                try { ServiciosHomeUtil.fetchClienteInformacion(this@HomeActivity, 3, client.linea) } catch (e: Exception) { }
                            }
                            // The client's address on the web payment portal, which the bill's payment options open.
                            viewModel.encryptUrl(EncryptUrlRequest(client.rutCompleto)).observe(this@HomeActivity) { url ->
                                url.payload?.paymentUrl?.let { adm.setPreference("URL_ENCRIPTADA_DEVETEL", it) }
                            }
                        }
                        showClientData()
                    }
                }
            }
        }
        viewModel.refreshToken(this)
    }

    /** The client data view model; its session events show the expired, dark side and error dialogs. */
    private val clientViewModel by lazy {
        ViewModelProvider(this, ServiceViewModelFactory(AuthApi(RetrofitProvider)))[ClientDataViewModel::class.java].also { viewModel ->
            viewModel.checkBDInitialization(this)
            lifecycleScope.launch {
                viewModel.events.collect { event ->
                    when (event) {
                        is UiEvent.ShowSessionExpiredDialog -> showSessionExpiredDialog()
                        is UiEvent.ShowDarkSideEvent -> showDarkSide()
                        is UiEvent.ShowErrorDialog -> handleError(event.error)
                    }
                }
            }
        }
    }

    /**
     * Loads the client data kept by the inbox, then shows the home dashboard and any deep link the
     * first time; later (the prepaid dashboard asks each time its view is made) the dashboard loads its content.
     */
    private fun showClientData() {
        liveData { NotificationLoader(this@HomeActivity).load(this) }
            .observe(this, FunctionObserver { value ->
                val response = value as ApiResponse<*>?
                val shown = supportFragmentManager.findFragmentById(R.id.main_container)
                // The prepaid dashboard asked for the client data when its view was made; it now loads its content, once a view
                // (a home replaced as it is made, by a /inicio link over the home, asked too, and its answer finds the new home's view).
                if (response?.state != ResultStatus.LOADING && shown is ConsumoFragment && shown.view !== loadedHomeView) {
                    loadedHomeView = shown.view
                    shown.checkConnectionAndPromos()
                }
                if (response?.state != ResultStatus.LOADING && shown == null) {
                    openSection("INICIO", "INICIO", null)
                    // A deep link the hub was started with opens its section over the home.
                    if (intent?.dataString != null) {
                        DeepLinkRouter.routeIntent(this, intent, bottomNavigation)
                    }
                    bottomNavigation.post { checkVersion() }
                }
            })
    }

    /**
     * A forced update (hardupdate_android, by version or by the line's segment) leaves the app
     * unavailable; a newer version marked critical (version_app) shows its notice, unless it was
     * skipped a short while ago. The notice opens the store through the section on show.
     */
    private fun checkVersion() {
        if (VersionUpdateUtil.isHardUpdateRequired(this, application as VariablesGlobales)) {
            AppUnavailableDialog.create().apply { isCancelable = false }.show(supportFragmentManager, "APP_NO_DISPONIBLE")
        } else if (VersionUpdateUtil.isVersionUpdateAvailable(this) && VersionUpdateUtil.shouldShowAviso(this)) {
            VersionNoticeDialog().apply {
                arguments = bundleOf("TITULO" to this@HomeActivity.getString(R.string.version_notice_title), "AVISO" to this@HomeActivity.getString(R.string.version_notice_text))
                setTargetFragment(supportFragmentManager.findFragmentById(R.id.main_container), 0)
            }.show(supportFragmentManager, "AVISO_VERSION")
        }
    }

    /** The forced update's "Cerrar" (AppUnavailableDialog): the app closes, as it cannot be used. */
    override fun onComplete() = finishAffinity()

    fun setupFloatingButton(url: String) {
        floatingUrl = url
        floatingButton?.visibility = View.VISIBLE
    }

    fun setHeaderVisible(visible: Boolean) {
        headerView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun isSessionExpired(): Boolean = sessionExpired

    fun showSessionExpiredDialog() {
        sessionExpired = true
        LogoutDialog().show(supportFragmentManager, "SESSION_EXPIRED")
    }

    /** A line that does not belong to the operator goes back to the login screen. */
    fun showDarkSide() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    fun handleError(error: String) {
        AlertDialog.Builder(this).setMessage(error).setPositiveButton(android.R.string.ok, null).show()
    }

    fun openDeepLink(url: String) {
        DeepLinkRouter.routeUrl(url, this, bottomNavigation, intent)
    }

    fun runBannerFromDeepLink(url: String) = openDeepLink(url)

    /** Marks the tab of a section without running the tab listener. */
    fun selectSection(section: String?) {
        val tabId = when (section) {
            "MI_CUENTA" -> R.id.navigation_account_menu
            "TIENDA" -> R.id.navigation_shopping_menu
            "BENEFICIOS" -> R.id.navigation_all_benefits
            "AYUDA" -> R.id.navigation_help_support
            else -> R.id.navigation_home
        }
        selectingFromCode = true
        bottomNavigation.selectedItemId = tabId
        selectingFromCode = false
    }

    /** Also highlights the item in the drawer when highlightItem is true. */
    fun selectSection(section: String?, itemId: String?, highlightItem: Boolean = true) {
        selectSection(section)
        if (highlightItem) itemId?.let { (drawerRecyclerView.adapter as DrawerAdapter?)?.selectItem(it) }
    }

    fun openHome(item: String?, section: String?) = openSection(item, section, null)

    fun openHomeSection(item: String?, section: String?) = openSection(item, section, null)

    fun navigateToSection(item: String?, section: String?) = openSection(item, section, null)

    /**
     * Shows the fragment of a drawer item: the pager of MI_CUENTA on the item's page, the store or
     * one of its sub-sections, benefits, help, or the home dashboard of the client's segment.
     */
    fun openSection(item: String?, section: String?, bundle: Bundle?) {
        if (item == "FAVORITOS") return openFavorites()
        val adapter = drawerRecyclerView.adapter as DrawerAdapter
        val sectionId = section ?: "INICIO"
        val position = adapter.findItemPosition(sectionId, item)
        val fragment: Fragment = when (sectionId) {
            "MI_CUENTA" -> AccountTabsFragment.newInstance(position)
            "TIENDA" -> if (item == null || item == "TIENDA") StoreFragment.newInstance(position)
                        else PromoDetailFragment.newInstance(position)
            "BENEFICIOS" -> BenefitsFragment.newInstance()
            "AYUDA" -> if (item == null || item == "AYUDA") HelpFragment.newInstance(position)
                       else SubsectionFragment.newInstance(position)
            "INICIO" -> homeFragment(position)
            else -> SubsectionFragment.newInstance(position)
        }
        if (bundle != null) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(bundle) }
        }
        selectSection(sectionId, item)
        setHeaderVisible(sectionId == "INICIO")
        showFragment(TAB_SECTIONS.indexOf(sectionId), fragment, item ?: sectionId)
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) drawerLayout.closeDrawer(GravityCompat.END)
    }

    /** The favourites manager, over the drawer's items as the line's favourites mark them (FavoritesManager caches them as MENU_APLICACION). */
    private fun openFavorites() {
        val client = CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO? ?: return
        FavoritesManager.buildFavoriteItems(this, FavoritesManager.getFavoritosForClient(this, client), client)
        startActivity(Intent(this, AdministradorFavoritos::class.java))
    }

    /** Prepaid lines get ConsumoFragment, every other segment BoletasHomeFragment. */
    private fun homeFragment(position: Int): Fragment {
        val client = CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        return if (client?.tipoSegmento == "PREPAID") ConsumoFragment.newInstance(position)
        else BoletasHomeFragment.newInstance(position)
    }

    /** Replaces main_container with the fragment and marks the tab at index. */
    fun showFragment(index: Int, fragment: Fragment, tag: String?) {
        if (index in TAB_SECTIONS.indices) selectSection(TAB_SECTIONS[index])
        val first = supportFragmentManager.findFragmentById(R.id.main_container) == null
        supportFragmentManager.beginTransaction()
            .replace(R.id.main_container, fragment, tag)
            // The hub's first page is not undone by back (back from it leaves the hub, not an empty hub).
            .apply { if (!first) addToBackStack(null) }
            .commit()
    }

    fun navigateTo(index: Int, fragment: Fragment, tag: String?) = showFragment(index, fragment, tag)

    /** Opens the section (MI_CUENTA) on the page of the item (BOLETAS, MI_PLAN, …). */
    fun navigateToMiCuentaAndOpenSubsection(item: String?, section: String?) =
        openSection(item, section, null)

    /** Shows or hides the loading overlay over main_container, which blocks touches while shown. */
    fun setOverlayVisible(visible: Boolean) {
        findViewById<View>(R.id.loading_overlay)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        private var current: HomeActivity? = null

        private val TAB_SECTIONS = listOf("INICIO", "MI_CUENTA", "TIENDA", "BENEFICIOS", "AYUDA")

        /** Drawer sections and their item ids, in drawer order. */
        private val DRAWER_SECTIONS = linkedMapOf(
            "INICIO" to listOf("INICIO"),
            "MI_CUENTA" to listOf(
                "MI_CUENTA", "MI_PLAN", "MI_PREPAGO", "CONSUMO", "BOLETAS", "HISTORIAL_DE_PAGOS",
                "MIS_OTRAS_LINEAS", "CAMBIO_PLAN", "HISTORIAL_DATOS", "HISTORIAL_BOLSAS",
                "HISTORIAL_RECARGAS", "HISTORIAL_LLAMADAS", "INBOX", "MIS_EQUIPOS", "MIS_TARJETAS",
                "MIS_TARJETAS_PREPAID", "MIGRACION", "PLAN_RECURRENTE", "CONTROL_DE_COMUNICACIONES",
                "MI_PERFIL"
            ),
            "TIENDA" to listOf(
                "TIENDA", "BOLSAS", "EXTRA_SALDO", "NORVAVIK", "SERVICIOS_ADICIONALES", "ROAMING",
                "SEGUROS_WOM", "RENOVACION_EQUIPO", "CATALOGO_EQUIPOS", "METODOS_DE_PAGO", "TRACKING",
                "CROSS-SELLING"
            ),
            "BENEFICIOS" to listOf("BENEFICIOS"),
            "AYUDA" to listOf(
                "AYUDA", "PREGUNTAS_FRECUENTES", "CANALES_DE_ATENCION", "SERVICIO_TECNICO",
                "PROBLEMAS_RED", "REINICIO_SEÑAL", "WOM_CHECK"
            ),
            "MI_APP" to listOf("FAVORITOS", "NUEVAS_FUNCIONALIDADES", "POLITICAS", "CERRAR_SESION")
        )

        /**
         * The Mi cuenta items of a prepaid line only, as the code marks them: AccountFragment opens
         * MI_PREPAGO (the page of the Plan Zero card, PLAN_RECURRENTE) only for PREPAID, and
         * DeepLinkRouter picks MIS_TARJETAS_PREPAID and opens MIGRACION only for it.
         */
        private val PREPAID_ITEMS = setOf("MI_PREPAGO", "PLAN_RECURRENTE", "MIS_TARJETAS_PREPAID", "MIGRACION")

        /**
         * The Mi cuenta items of every other line: MI_PLAN, MIS_TARJETAS, the pages DeepLinkRouter refuses a prepaid line,
         * and CAMBIO_PLAN, the plan change NewsUtil opens only for other lines (its Volver al inicio shows their home).
         */
        private val PLAN_ITEMS = setOf("MI_PLAN", "MIS_TARJETAS", "BOLETAS", "HISTORIAL_DE_PAGOS", "MIS_EQUIPOS", "CAMBIO_PLAN")

        val instance: HomeActivity
            @JvmName("instanceProperty") get() = current!!

        @JvmStatic
        fun getInstance(): HomeActivity = current!!

        @JvmStatic
        fun getAppContext(): Context = current!!.applicationContext

        @JvmStatic
        fun navigate(activity: Activity?, itemId: String, sectionId: String) =
            openHome(activity, itemId, sectionId, null)

        /**
         * From the hub itself the section opens in place (once the hub is resumed, when a screen in
         * front passes it); from any other screen the hub is brought to the front and opens them.
         */
        @JvmStatic
        fun openHome(activity: Activity?, item: String?, section: String?, bundle: Bundle?) {
            if (activity is HomeActivity) {
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) activity.openSection(item, section, bundle)
                else activity.lifecycleScope.launchWhenResumed { activity.openSection(item, section, bundle) }
            } else if (activity != null) {
                current?.let { hub -> hub.lifecycleScope.launchWhenResumed { hub.openSection(item, section, bundle) } }
                activity.startActivity(
                    Intent(activity, HomeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
                if (activity !== current) activity.finish()
            }
        }
    }
}
