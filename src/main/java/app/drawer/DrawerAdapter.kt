/*
 * Shows the navigation drawer entries in a RecyclerView and turns taps on them into navigation
 * inside the home screen. Each DrawerItem's tipoItem picks one of three row layouts: a section
 * header, a sub-item, or a plain item with an underlined title. Every bound row gets a click
 * listener that runs handleItemClick with that row's position. A click reads the stored app
 * configuration, records the menu as the redirect origin, and, unless the item is already
 * selected, dispatches on its id to HomeActivity, a launched activity, a dialog or a fragment
 * transaction, then closes the drawer. Selection lives in each item's isSelected flag, which
 * selectItem sets and clearSelection resets, both repainting sub-item rows that are on screen.
 */
package app.drawer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.MarcasUtil
import app.brands.StoreFragment
import app.notification.client.HelpFragment
import app.plans.CrossSellingPlan
import resources.R
import app.utils.ViewUtils
import cl.wom.core.base.credentialpreference.firebase.ReferenceClientIdClientSecret
import cl.wom.ecatalogsection.data.remote.model.BrandsFilters
import cl.wom.helpsection.data.remote.model.firebase.AttachedDocumentsFormat
import cl.wom.helpsection.domain.model.firebase.ChatOnline
import cl.wom.helpsection.ui.activity.HelpSectionActivity
import cl.wom.multiproducto.data.remote.model.darkside.DarkSideFirebaseUrl
import cl.wom.multiproducto.domain.model.firebase.LoginHomeFirebase
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.home.webview.PrivacyPoliticsWebViewActivity
import cl.wom.transformacion.appwommobile.micuenta.controlcomunicaciones.model.firebase.ControlComunicaciones
import cl.wom.transformacion.appwommobile.micuenta.miprepago.model.PririNorInformacion
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.InformacionRoamingArgentina
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.PririNorBolsas
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.BolsasRoaming
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.firebase.bolsasroaming.CountryRoaming
import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.json.PagoOnClick
import cl.wom.transformacion.appwommobile.tienda.roaming.activity.RoamingActivity
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.RoutePaths
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.DrawerItem
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ayuda.ServicioTecnico
import cl.wom.transformacion.model.firebase.beneficios.Beneficios
import cl.wom.transformacion.model.firebase.boleta.reclamo.ClaimFB
import cl.wom.transformacion.model.firebase.bolsasblindadas.BolsasBlindadasFB
import cl.wom.transformacion.model.firebase.obderen.ObdeRenFB
import cl.wom.transformacion.model.firebase.fenvoza.FenvoZaCondiciones
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm
import cl.wom.transformacion.model.firebase.claimForms.NetworkClaimForm
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm
import cl.wom.transformacion.model.firebase.claimForms.ReleaseClaimForm
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfigGeneral
import cl.wom.transformacion.model.firebase.esim.ESimFB
import cl.wom.transformacion.model.firebase.quavilia.QuaviliaConfig
import cl.wom.transformacion.model.firebase.helpNew.HelpNew
import cl.wom.transformacion.model.firebase.historialllamadas.HistoricalLlamdosFb
import cl.wom.transformacion.model.firebase.home.AdvertisingScreen
import cl.wom.transformacion.model.firebase.home.NewMenuItems
import cl.wom.transformacion.model.firebase.home.UpdateAppGoogle
import cl.wom.transformacion.model.firebase.inicio.HomeInicioFb
import cl.wom.transformacion.model.firebase.migracion.MigracionFB
import cl.wom.transformacion.model.firebase.politicas.PoliticasPrivacidad
import cl.wom.transformacion.model.firebase.recarga.RecargaFB
import cl.wom.transformacion.model.firebase.smspremium.SuscripcionesPremiumFB
import cl.wom.transformacion.model.firebase.tracking.TrackingFB
import cl.wom.transformacion.model.firebase.vdi.VdiFB
import cl.wom.transformacion.model.firebase.whatsapp.WhatsappHelp
import com.google.gson.Gson
import catalog.CatalogoFB
import catalog.ColoresPdpFB
import logout.LogoutFragment
import store.models.StoreHome
import newfeatures.NuevasFuncionalidadesDialog
import kotlin.reflect.KClass

/**
 * Holds the drawer list plus the views it drives. context starts activities for some entries,
 * recyclerView is used only to reach on-screen rows through its layout manager, drawerLayout is
 * closed after each handled click, and homeActivity receives most navigation calls. The list
 * passed in becomes items by reference, so the isSelected flags this adapter writes land on the
 * caller's own DrawerItem objects.
 */
class DrawerAdapter(
    itemsDrawerList: List<DrawerItem>,
    val context: Context,
    private val recyclerView: RecyclerView,
    private val drawerLayout: DrawerLayout,
    private val homeActivity: HomeActivity,
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition: Int? = null
    /**
     * Current rows, read by position in every binding and lookup method. The setter is private, so
     * the list is replaced only through updateItems, while each element's isSelected flag is
     * changed in place by clearSelection and selectItem.
     */
    var items: List<DrawerItem> = itemsDrawerList
        private set

    /**
     * Resets isSelected on every item, then removes the highlight from sub-item rows (tipoItem 2)
     * that are laid out right now. Rows that are off screen only lose the flag, because
     * findViewByPosition returns null for them. selectItem calls this before marking a new item,
     * so after selectItem at most one entry carries the flag.
     */
    private fun clearSelection() {
        for (i in items.indices) {
            items[i].isSelected = false
            // Only sub-item rows ever get a selection background, so section rows and plain rows
            // are skipped here. The null check on layoutManager covers a RecyclerView that has no
            // layout manager set.
            if (recyclerView.layoutManager != null && items[i].tipoItem == 2) {
                val view: View? = recyclerView.layoutManager!!.findViewByPosition(i)
                // The lookup of cl_drawer_subitem is null-checked before painting, so a row view
                // without that layout is left untouched instead of failing.
                if (view != null && view.findViewById<View?>(
                        R.id.cl_drawer_subitem
                    ) != null
                ) view.findViewById<View>(R.id.cl_drawer_subitem).setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Attaches the click listener to the row's root layout for the given adapter position. The
     * parameters mirror the adapter's own fields and are passed straight through. The position is
     * captured when the row is bound, so a later click acts on whatever item sits at that index of
     * the list handed in.
     */
    private fun bindItemClick(
        view: View,
        items: List<DrawerItem>,
        drawerLayout: DrawerLayout,
        position: Int,
        homeActivity: HomeActivity
    ) {
        // A new PreferencesManager is built from the row's context on each bind and captured by
        // the listener, which later uses it to write ORIGEN_REDIRECCION.
        val preferencesManager: PreferencesManager = PreferencesManager(view.context)
        // The lambda's clickedView is forwarded as v, but handleItemClick works from the captured
        // view, list and position. It also passes this adapter as adapter, so the POLITICAS and
        // SERVICIOS_ADICIONALES branches can reach its context and findItemPosition.
        view.setOnClickListener(View.OnClickListener { clickedView: View? ->
            handleItemClick(view,items,position,preferencesManager,homeActivity,this,drawerLayout,clickedView
            )
        }
        )
    }

    /**
     * Runs one drawer tap from start to finish. It first rebuilds the one-click payment settings
     * from the configuracion_app preference; only the MIS_TARJETAS entries read them. It then
     * stores the menu origin and dispatches on the tapped item's id when that item is not already
     * selected. Last, it closes the end-side drawer. Ids with no branch fall through the when with
     * no effect, so tapping them only records the origin and closes the drawer.
     */
    private fun handleItemClick(
        view: View,
        items: List<DrawerItem>,
        position: Int,
        preferencesManager: PreferencesManager,
        homeActivity: HomeActivity,
        adapter: DrawerAdapter,
        drawerLayout: DrawerLayout,
        v: View?
    ) {
        // Stays null when the configuration is missing or cannot be parsed. MIS_TARJETAS and
        // MIS_TARJETAS_PREPAID treat null as disabled and open nothing.
        var configuracionFb:PagoOnClick? = null
        // Any failure while reading or parsing is caught below, so the rest of the click still
        // runs.
        try {
            val gson = Gson()
            // Reads the app configuration JSON saved under configuracion_app. It builds a separate
            // PreferencesManager from the same view context instead of using the one passed in as
            // preferencesManager.
            val configuracionJson = PreferencesManager(view.context)
                .getStringPreference("configuracion_app")
            // Gson maps the JSON onto ConfiguracionApp. Because the variable is declared non-null,
            // a null result from Gson, as for a null JSON string, raises an exception at this
            // assignment. That exception lands in the catch and leaves configuracionFb null.
            val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)

            // The subject is the fixed value PagoOnClick::class, widened to KClass<*> so that
            // comparing it with the other KClass constants compiles. Branches are tested from top
            // to bottom by equality. The branch equal to the subject is the PagoOnClick one, so
            // configuracionFb ends up as the parsed pago_oneclick section.
            configuracionFb = when(PagoOnClick::class as KClass<*>){
                ConfiguracionApp::class -> {
                    configuracionGson as PagoOnClick
                }
                HomeInicioFb::class -> {
                    configuracionGson.homeInicio as PagoOnClick
                }
                TrackingFB::class -> {
                    configuracionGson.tracking as PagoOnClick
                }
                RecargaFB::class -> {
                    configuracionGson.recarga as PagoOnClick
                }
                HelpNew::class -> {
                    configuracionGson.seccion_ayuda as PagoOnClick
                }
                ServicioTecnico::class -> {
                    configuracionGson.servicio_tecnico as PagoOnClick
                }
                DarkSideFirebaseUrl::class -> {
                    configuracionGson.darkside as PagoOnClick
                }
                HistoricalLlamdosFb::class -> {
                    configuracionGson.historial_llamados as PagoOnClick
                }
                ClaimFB::class -> {
                    configuracionGson.formulario_reclamo as PagoOnClick
                }
                ReleaseClaimForm::class -> {
                    configuracionGson.formulario_despacho as PagoOnClick
                }
                BagsClaimForm::class -> {
                    configuracionGson.formulario_bolsas as PagoOnClick
                }
                RechargeClaimForm::class -> {
                    configuracionGson.formulario_recarga as PagoOnClick
                }
                NetworkClaimForm::class -> {
                    configuracionGson.formulario_problemas_red as PagoOnClick
                }
                QuaviliaConfig::class -> {
                    configuracionGson.quavilia_config as PagoOnClick
                }
                LoginHomeFirebase::class -> {
                    configuracionGson.login_home as PagoOnClick
                }
                ReferenceClientIdClientSecret::class -> {
                    configuracionGson.preferences_keys as PagoOnClick
                }
                PririNorBolsas::class -> {
                    configuracionGson.plan_recurrente as PagoOnClick
                }
                UpdateAppGoogle::class -> {
                    configuracionGson.update_app_google as PagoOnClick
                }
                Beneficios::class -> {
                    configuracionGson.beneficios as PagoOnClick
                }
                NewMenuItems::class -> {
                    configuracionGson.new_menu_items as PagoOnClick
                }
                InformacionRoamingArgentina::class -> {
                    configuracionGson.roaming_argentina as PagoOnClick
                }
                BolsasRoaming::class -> {
                    configuracionGson.bolsas_roaming as PagoOnClick
                }
                ESimFB::class -> {
                    configuracionGson.esim as PagoOnClick
                }
                PoliticasPrivacidad::class -> {
                    configuracionGson.politicas_privacidad as PagoOnClick
                }
                AttachedDocumentsFormat::class -> {
                    configuracionGson.formato_info_documentos_adjuntos as PagoOnClick
                }
                ChatOnline::class -> {
                    configuracionGson.chat_ayuda as PagoOnClick
                }
                MigracionFB::class -> {
                    configuracionGson.migracion as PagoOnClick
                }
                CountryRoaming::class ->{
                    configuracionGson.paises_roaming as PagoOnClick
                }
                AdvertisingScreen::class -> {
                    configuracionGson.splash_screen as PagoOnClick
                }
                // This is the branch the fixed subject matches. pago_oneclick is returned without
                // a cast, and its mis_tarjetas_activo flag later gates the card entries.
                PagoOnClick::class -> {
                    configuracionGson.pago_oneclick
                }
                ObdeRenFB::class -> {
                    configuracionGson.cambio_plan as PagoOnClick
                }
                SuscripcionesPremiumFB::class -> {
                    configuracionGson.suscripciones_premium as PagoOnClick
                }
                BrandsFilters::class -> {
                    configuracionGson.brands_filter as PagoOnClick
                }
                BolsasBlindadasFB::class -> {
                    configuracionGson.bolsas_blindadas as PagoOnClick
                }
                ColoresPdpFB:: class ->{
                    configuracionGson.colores_pdp as PagoOnClick
                }
                CatalogoFB:: class ->{
                    configuracionGson.catalogo as PagoOnClick
                }
                StoreHome:: class ->{
                    configuracionGson.tienda_new as PagoOnClick
                }
                CrossSellingPlan::class -> {
                    configuracionGson.cross_selling as PagoOnClick
                }
                FenvoZaCondiciones::class -> {
                    configuracionGson.carrier_billing_condiciones as PagoOnClick
                }
                VdiFB::class -> {
                    configuracionGson.vdiCallMe as PagoOnClick
                }
                ConfigGeneral::class -> {
                    configuracionGson.configuraciones_generales as PagoOnClick
                }
                PririNorInformacion::class -> {
                    configuracionGson.plan_zero_informacion as PagoOnClick
                }
                WhatsappHelp::class ->{
                    configuracionGson.whatsapp_ayuda as PagoOnClick
                }
                ControlComunicaciones::class ->{
                    configuracionGson.control_comunicaciones as PagoOnClick
                }
                else -> {
                    // Fallback for a subject that equals none of the listed classes;
                    // configuracionFb then stays null.
                    null
                }
            }

        }catch (e: Exception){
            // Only prints the stack trace. Execution goes on with configuracionFb still null.
            e.printStackTrace()
        }

        /** Proceso de setear la variable de preferencia para indicar que se accede a una sección a través del menu*/
        val currentDrawerItem = items[position]
        val currentDrawerItemId = currentDrawerItem.id
        // The stored value is the tapped id with MENU_ in front; tapping the item whose id is
        // BOLETAS stores MENU_BOLETAS. It is written before the selection check, so tapping the
        // entry that is already selected still overwrites it.
        preferencesManager.setPreference("ORIGEN_REDIRECCION", "MENU_$currentDrawerItemId")

        // An entry whose isSelected flag is already set gets no navigation; the tap then only
        // updates ORIGEN_REDIRECCION and closes the drawer. The flag is set through selectItem,
        // and among the branches below only SERVICIOS_ADICIONALES calls it.
        if (!currentDrawerItem.isSelected) {
            // Ids are matched here exactly and case-sensitively, unlike the case-insensitive
            // lookups further down. An id that differs only in case from a branch label falls
            // through with no action.
            when (currentDrawerItemId) {
                "HISTORIAL_BOLSAS" -> {
                    // The analytics event goes out first. openHome then receives the item id and
                    // the section it belongs to, here MI_CUENTA; most account entries below follow
                    // this same pair of calls.
                    MarcasUtil.sendEvent(
                        "HISTORIAL_BOLSAS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome("HISTORIAL_BOLSAS", "MI_CUENTA")
                }

                "HISTORIAL_DATOS" -> {
                    MarcasUtil.sendEvent(
                        "HISTORIAL_DATOS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "HISTORIAL_DATOS", "MI_CUENTA"
                    )
                }

                "BOLETAS" -> {
                    MarcasUtil.sendEvent(
                        "BOLETAS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "BOLETAS", "MI_CUENTA"
                    )
                }

                "CONSUMO" -> {
                    MarcasUtil.sendEvent(
                        "CONSUMO_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "CONSUMO", "MI_CUENTA"
                    )
                }

                "MIS_EQUIPOS" -> {
                    MarcasUtil.sendEvent(
                        "MIS_EQUIPOS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "MIS_EQUIPOS", "MI_CUENTA"
                    )
                }

                "MI_PERFIL" -> {
                    MarcasUtil.sendEvent(
                        "MI_PERFIL_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "MI_PERFIL", "MI_CUENTA"
                    )
                }

                "MI_PREPAGO" -> {
                    MarcasUtil.sendEvent(
                        "MI_PREPAGO_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "MI_PREPAGO", "MI_CUENTA"
                    )
                }

                "MI_PLAN" -> {
                    MarcasUtil.sendEvent(
                        "MIS_EQUIPOS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "MI_PLAN", "MI_CUENTA"
                    )
                }

                "INBOX" -> {
                    MarcasUtil.sendEvent(
                        "INBOX_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "INBOX", "MI_CUENTA"
                    )
                }

                // The Plan Zero card of the recurring plan stands on the Mi prepago page.
                "PLAN_RECURRENTE" -> homeActivity.openHome(
                    "MI_PREPAGO", "MI_CUENTA"
                )

                "SERVICIO_TECNICO" -> homeActivity.openHome(
                    "SERVICIO_TECNICO", "AYUDA"
                )

                "CAMBIO_PLAN" -> homeActivity.openHome(
                    "CAMBIO_PLAN", "MI_CUENTA"
                )

                "SEGUROS_WOM" -> homeActivity.openHome(
                    "SEGUROS_WOM", "TIENDA"
                )

                "CONTROL_DE_COMUNICACIONES" -> {
                    homeActivity.openHome(
                        "CONTROL_DE_COMUNICACIONES",
                        "MI_CUENTA"
                    )
                }

                "PROBLEMAS_RED" -> {
                    // PROBLEMAS_RED and REINICIO_SEÑAL both start HelpSectionActivity with an
                    // extra under redireccionesSeccionAyuda: here problemasRed, there reinicioSenal.
                    val nextIntent = Intent(context, HelpSectionActivity::class.java)
                    // The target screen inside HelpSectionActivity is chosen by a string extra
                    // keyed by RoutePaths.redireccionesSeccionAyuda. The adapter's context, not
                    // homeActivity, starts the activity.
                    val bundle = Bundle()
                    bundle.putString(
                        RoutePaths.redireccionesSeccionAyuda,
                        RoutePaths.problemasRed
                    )
                    nextIntent.putExtras(bundle)
                    context.startActivity(nextIntent)
                }

                // abrir direccion de nueva seccion de ayuda
                "REINICIO_SE\u00d1AL" -> {
                    // The label contains the Unicode escape for Ñ, so the id compared is exactly
                    // REINICIO_SEÑAL. The extra value passed here is RoutePaths.reinicioSenal.
                    val nextIntent = Intent(context, HelpSectionActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(
                        RoutePaths.redireccionesSeccionAyuda,
                        RoutePaths.reinicioSenal
                    )
                    nextIntent.putExtras(bundle)
                    context.startActivity(nextIntent)
                }

                "EXTRA_SALDO" -> {
                    // Opens EXTRA_SALDO under the TIENDA section through openHome, with no
                    // analytics event.
                    homeActivity.openHome("EXTRA_SALDO", "TIENDA")
                }

                "FAVORITOS" -> {
                    // FAVORITOS is the only entry here routed to the MI_APP section, and its event
                    // name carries a MIS_ prefix that the id lacks.
                    MarcasUtil.sendEvent(
                        "MIS_FAVORITOS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome("FAVORITOS", "MI_APP")
                }

                "MIS_OTRAS_LINEAS" -> {
                    MarcasUtil.sendEvent(
                        "MIS_OTRAS_LINEAS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "MIS_OTRAS_LINEAS", "MI_CUENTA"
                    )
                }

                "TRACKING" -> {
                    // TRACKING and ROAMING skip openHome and launch their own activities from the
                    // adapter context.
                    context.startActivity(Intent(context, TrackingActivity::class.java))
                }

                "ROAMING" -> {
                    // The static setter runs before startActivity, so RoamingActivity is handed
                    // this HomeActivity before it is launched.
                    RoamingActivity.setHomeActivity(homeActivity)
                    context.startActivity(Intent(context, RoamingActivity::class.java))
                }

                "AYUDA" -> {
                    // Shows a freshly created HelpFragment through HomeActivity.showFragment under
                    // the tag AYUDA, instead of going through openHome.
                    homeActivity.showFragment(
                        4,
                        HelpFragment.newInstance(1),
                        "AYUDA"
                    )
                }

                "PREGUNTAS_FRECUENTES" -> homeActivity.openHome(
                    "PREGUNTAS_FRECUENTES", "AYUDA"
                )

                "CANALES_DE_ATENCION" -> homeActivity.openHome(
                    "CANALES_DE_ATENCION", "AYUDA"
                )

                "BENEFICIOS" -> {
                    MarcasUtil.sendEvent(
                        "BENEFICIOS_ONLOAD",
                        view.context,
                        false
                    )
                    // The benefits, store and account tabs are reached by setting the bottom
                    // navigation's selected item. The bottom bar's own selection handling then
                    // switches the screen and keeps the tab highlight in step.
                    homeActivity.bottomNavigation.selectedItemId = R.id.navigation_all_benefits
                }

                "TIENDA" -> {
                    MarcasUtil.sendEvent(
                        "TIENDA_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.bottomNavigation.selectedItemId = R.id.navigation_shopping_menu
                }

                "NORVAVIK" -> {
                    MarcasUtil.sendEvent(
                        "ILIMITADO_ONLOAD",
                        view.context,
                        false
                    )
                    // This entry reports an ILIMITADO_ONLOAD event and opens under TIENDA. The
                    // event name and the id differ, so the two do not share a label.
                    homeActivity.openHome("NORVAVIK", "TIENDA")
                }

                "RENOVACION_EQUIPO" -> homeActivity.openHome(
                    "RENOVACION_EQUIPO", "TIENDA"
                )

                "NUEVAS_FUNCIONALIDADES" -> {
                    // A new dialog instance is shown on each tap. NUEVAS_FUNCIONALIDADES is the
                    // tag the FragmentManager records for it.
                    val newFeatureFragment: DialogFragment = NuevasFuncionalidadesDialog()
                    newFeatureFragment.show(
                        homeActivity.supportFragmentManager,
                        "NUEVAS_FUNCIONALIDADES"
                    )
                }

                "POLITICAS" -> {
                    // Everything in this branch, startActivity included, sits inside this try, so
                    // a failure to parse or to launch is only logged and printed.
                    try {
                        // This local configuracionFb shadows the PagoOnClick one above. Its when
                        // has the fixed subject PoliticasPrivacidad::class, so the branch that
                        // matches is the PoliticasPrivacidad one. That branch re-reads
                        // configuracion_app from adapter.context and returns politicas_privacidad,
                        // and the inner try turns any exception into null.
                        val configuracionFb = try { when(PoliticasPrivacidad::class as KClass<*>){
                            ConfiguracionApp::class ->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson as PoliticasPrivacidad
                            }
                            HomeInicioFb::class ->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.homeInicio as PoliticasPrivacidad
                            }
                            TrackingFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.tracking as PoliticasPrivacidad
                            }
                            RecargaFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.recarga as PoliticasPrivacidad
                            }
                            HelpNew::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.seccion_ayuda as PoliticasPrivacidad
                            }
                            ServicioTecnico::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.servicio_tecnico as PoliticasPrivacidad
                            }
                            DarkSideFirebaseUrl::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.darkside as PoliticasPrivacidad
                            }
                            HistoricalLlamdosFb::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.historial_llamados as PoliticasPrivacidad
                            }
                            ClaimFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formulario_reclamo as PoliticasPrivacidad
                            }
                            ReleaseClaimForm::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formulario_despacho as PoliticasPrivacidad
                            }
                            BagsClaimForm::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formulario_bolsas as PoliticasPrivacidad
                            }
                            RechargeClaimForm::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formulario_recarga as PoliticasPrivacidad
                            }
                            NetworkClaimForm::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formulario_problemas_red as PoliticasPrivacidad
                            }
                            QuaviliaConfig::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.quavilia_config as PoliticasPrivacidad
                            }
                            LoginHomeFirebase::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.login_home as PoliticasPrivacidad
                            }
                            ReferenceClientIdClientSecret::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.preferences_keys as PoliticasPrivacidad
                            }
                            PririNorBolsas::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.plan_recurrente as PoliticasPrivacidad
                            }
                            UpdateAppGoogle::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.update_app_google as PoliticasPrivacidad
                            }
                            Beneficios::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.beneficios as PoliticasPrivacidad
                            }
                            NewMenuItems::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.new_menu_items as PoliticasPrivacidad
                            }
                            InformacionRoamingArgentina::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.roaming_argentina as PoliticasPrivacidad
                            }
                            BolsasRoaming::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.bolsas_roaming as PoliticasPrivacidad
                            }
                            ESimFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.esim as PoliticasPrivacidad
                            }
                            // The matching branch: politicas_privacidad is returned without a cast
                            // and supplies both the flag and the url used below.
                            PoliticasPrivacidad::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.politicas_privacidad
                            }
                            AttachedDocumentsFormat::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.formato_info_documentos_adjuntos as PoliticasPrivacidad
                            }
                            ChatOnline::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.chat_ayuda as PoliticasPrivacidad
                            }
                            MigracionFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.migracion as PoliticasPrivacidad
                            }
                            CountryRoaming::class-> {
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.paises_roaming as PoliticasPrivacidad
                            }
                            AdvertisingScreen::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.splash_screen as PoliticasPrivacidad
                            }
                            PagoOnClick::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.pago_oneclick as PoliticasPrivacidad
                            }
                            ObdeRenFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.cambio_plan as PoliticasPrivacidad
                            }
                            SuscripcionesPremiumFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.suscripciones_premium as PoliticasPrivacidad
                            }
                            BrandsFilters::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.brands_filter as PoliticasPrivacidad
                            }
                            BolsasBlindadasFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.bolsas_blindadas as PoliticasPrivacidad
                            }
                            ColoresPdpFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.colores_pdp as PoliticasPrivacidad
                            }
                            CatalogoFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.catalogo as PoliticasPrivacidad
                            }
                            StoreHome::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.tienda_new as PoliticasPrivacidad
                            }
                            CrossSellingPlan::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.cross_selling as PoliticasPrivacidad
                            }
                            FenvoZaCondiciones::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.carrier_billing_condiciones as PoliticasPrivacidad
                            }
                            VdiFB::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.vdiCallMe as PoliticasPrivacidad
                            }
                            ConfigGeneral::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.configuraciones_generales as PoliticasPrivacidad
                            }
                            PririNorInformacion::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.plan_zero_informacion as PoliticasPrivacidad
                            }
                            WhatsappHelp::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.whatsapp_ayuda as PoliticasPrivacidad
                            }
                            ControlComunicaciones::class->{
                                val gson = Gson()
                                val configuracionJson = PreferencesManager(adapter.context)
                                    .getStringPreference("configuracion_app")
                                val configuracionGson: ConfiguracionApp = gson.fromJson(configuracionJson,ConfiguracionApp::class.java)
                                configuracionGson.control_comunicaciones as PoliticasPrivacidad
                            }
                            else -> {
                                null
                            }
                        }
                        } catch (e: Exception) {
                            // A parse failure yields null here instead of leaving the branch. The
                            // in-app web view is then still opened, with a null
                            // PRIVACY_POLITICS_URL extra.
                            e.printStackTrace()
                            null
                        }

                        val nextIntent: Intent

                        // With a configuration whose flag is true, the policy URL goes to
                        // whichever app handles ACTION_VIEW. With flag false or no configuration,
                        // the in-app PrivacyPoliticsWebViewActivity is used instead. So flag true
                        // opens the url outside the app, and flag false opens the web view and
                        // hands it the same url in the extra.
                        if (configuracionFb != null && configuracionFb.flag) {
                            nextIntent = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(configuracionFb?.url),
                            )
                        } else {
                            nextIntent = Intent(
                                adapter.context, PrivacyPoliticsWebViewActivity::class.java
                            )
                        }

                        // send data
                        nextIntent.putExtra("PRIVACY_POLITICS_URL", configuracionFb?.url)
                        // The URL extra is attached in both cases; on the ACTION_VIEW intent it
                        // rides along with the URI. startActivity throws ActivityNotFoundException
                        // when no app can handle the intent, and the outer catch absorbs it.
                        adapter.context.startActivity(nextIntent)
                    } catch (e: Exception) {
                        // Logs the exception message through AppLogger before printing the stack
                        // trace. The drawer still closes afterwards.
                        AppLogger.e("LALA", "Mensaje: " + e.message)
                        e.printStackTrace()
                    }
                }

                "MIS_TARJETAS_PREPAID" -> {
                    // The prepaid card screen opens only when the one-click payment configuration
                    // was parsed and its mis_tarjetas_activo flag is true. Otherwise the tap just
                    // closes the drawer.
                    if(configuracionFb!=null && configuracionFb.mis_tarjetas_activo){
                        homeActivity.openHome("MIS_TARJETAS_PREPAID", "MI_CUENTA")
                    }
                }

                "MIS_TARJETAS" -> {
                    // Same gate as MIS_TARJETAS_PREPAID. The ONE_CLICK_MIS_TARJETAS event is sent
                    // only when the screen actually opens.
                    if(configuracionFb!=null && configuracionFb.mis_tarjetas_activo){
                        MarcasUtil.sendEvent(
                            "ONE_CLICK_MIS_TARJETAS",
                            view.context,
                            false
                        )
                        homeActivity.openHome("MIS_TARJETAS", "MI_CUENTA")
                    }
                }

                "MIGRACION" -> {
                    homeActivity.openHome("MIGRACION", "MI_CUENTA")
                }

                "MI_CUENTA" -> {
                    // The account tab is chosen on the bottom bar rather than through openHome, as
                    // for BENEFICIOS and TIENDA.
                    homeActivity.bottomNavigation.selectedItemId = R.id.navigation_account_menu
                }

                "HISTORIAL_RECARGAS" -> {
                    MarcasUtil.sendEvent(
                        "HISTORIAL_RECARGAS_ONLOAD",
                        view.context,
                        false
                    )
                    homeActivity.openHome(
                        "HISTORIAL_RECARGAS", "MI_CUENTA"
                    )
                }

                "HISTORIAL_LLAMADAS" -> {
                    homeActivity.openHome(
                        "HISTORIAL_LLAMADAS", "MI_CUENTA"
                    )
                }

                "HISTORIAL_DE_PAGOS" -> {
                   homeActivity.openHome(
                        "HISTORIAL_DE_PAGOS", "MI_CUENTA"
                    )
                }

                "WOM_CHECK" -> {
                    homeActivity.openHome(
                        "WOM_CHECK", "AYUDA"
                    )
                }

                "SERVICIOS_ADICIONALES" -> {
                    // This branch goes through the HomeActivity.getInstance() singleton instead of
                    // the homeActivity parameter. It fetches the adapter attached to the drawer
                    // RecyclerView and marks SERVICIOS_ADICIONALES selected there. That clears any
                    // other selection and highlights the row if it is a sub-item on screen.
                    val drawerAdapter = HomeActivity.getInstance().drawerRecyclerView.adapter as DrawerAdapter?
                    if (drawerAdapter != null) {
                        drawerAdapter.selectItem("SERVICIOS_ADICIONALES")
                    }
                    // The static StoreFragment flag is raised before the section is selected and
                    // the fragment is built.
                    StoreFragment.setFlag(true)
                    // selectSection receives TIENDA as both section and item, with true as its
                    // third argument.
                    HomeActivity.getInstance().selectSection(
                        "TIENDA", "TIENDA", true
                    )
                    // The fragment's first index is the position of the TIENDA item among the
                    // TIENDA entries that apply to the view pager. When none matches,
                    // findItemPosition gives 0.
                    val storeFragment = StoreFragment.newInstance(
                        adapter.findItemPosition(
                            "TIENDA", "TIENDA"
                        ), true
                    )
                    // Replaces whatever sits in main_container and adds the transaction to the
                    // back stack, so Back returns to the previous screen.
                    HomeActivity.getInstance().supportFragmentManager.beginTransaction().replace(
                        R.id.main_container, storeFragment
                    ).addToBackStack(null)
                        .commit()
                }

                "BOLSAS" -> homeActivity.openHome(
                    "BOLSAS", "TIENDA"
                )

                "CATALOGO_EQUIPOS" -> homeActivity.openHome(
                    "CATALOGO_EQUIPOS", "TIENDA"
                )

                "METODOS_DE_PAGO" -> homeActivity.openHome(
                    "METODOS_DE_PAGO", "TIENDA"
                )

                "CROSS-SELLING" -> homeActivity.openHome(
                    "CROSS-SELLING", "TIENDA"
                )

                "CERRAR_SESION" -> {
                    // setCancelable(true) lets the logout dialog be dismissed with Back or a touch
                    // outside it.
                    val fragment = LogoutFragment()
                    fragment.setCancelable(true)
                    fragment.show(homeActivity.supportFragmentManager, "CERRAR_SESION")
                }
            }
        }
        // Runs after the dispatch for matched, unmatched and already selected items alike. It
        // closes the drawer attached at the END edge.
        drawerLayout.closeDrawer(GravityCompat.END)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Maps tipoItem to a view type. 1 gives 1 (section) and 2 gives 2 (sub-item). Any other value,
     * such as 0 or 3, gives 3, which onCreateViewHolder treats as a plain item.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position].tipoItem == 1) {
            return 1
        } else if (items[position].tipoItem == 2) {
            return 2
        }
        return 3
    }

    /**
     * Holder for plain items (view type 3). Besides the icon, title and root layout, it keeps the
     * divider that onBindViewHolder may hide.
     */
    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_drawer_item_icon)
        val title: TextView = itemView.findViewById(R.id.tv_drawer_item_title)
        val layout: ConstraintLayout = itemView.findViewById(R.id.cl_drawer_item)
        val divider: View = itemView.findViewById(R.id.v_drawer_item_divider)
    }

    /**
     * Holder for sub-items (view type 2). Its root cl_drawer_subitem is the view whose background
     * clearSelection and selectItem repaint, and subtitle is the marker shown for new entries.
     */
    private class SubItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_drawer_subitem_icon)
        val title: TextView = itemView.findViewById(R.id.tv_drawer_subitem_title)
        val layout: ConstraintLayout = itemView.findViewById(R.id.cl_drawer_subitem)
        val subtitle: TextView = itemView.findViewById(R.id.tv_drawer_subitem_new)
    }

    /**
     * Holder for section rows (view type 1). It looks up the same view ids as ItemViewHolder, but
     * inside item_drawer_section, and has no divider.
     */
    private class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_drawer_item_icon)
        val title: TextView = itemView.findViewById(R.id.tv_drawer_item_title)
        val layout: ConstraintLayout = itemView.findViewById(R.id.cl_drawer_item)

    }

    /**
     * Inflates the layout that matches getItemViewType's result without attaching it to the
     * parent, as RecyclerView expects. Any type other than 1 or 2 falls to item_drawer_item.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val vh: RecyclerView.ViewHolder
        when (viewType) {
            1 -> {
                val sectionView: View = inflater.inflate(
                    R.layout.item_drawer_section, viewGroup, false
                )
                vh = SectionViewHolder(sectionView)
            }

            2 -> {
                val subitemView: View = inflater.inflate(
                    R.layout.item_drawer_subitem, viewGroup, false
                )
                vh = SubItemViewHolder(subitemView)
            }

            else -> {
                val itemView: View = inflater.inflate(
                    R.layout.item_drawer_item, viewGroup, false
                )
                vh = ItemViewHolder(itemView)
            }
        }
        return vh
    }

    /**
     * Returns the index of itemId within getItemsInSection(section), not the adapter position,
     * comparing ids case-insensitively. If the TIENDA section lists BOLSAS then CATALOGO_EQUIPOS,
     * asking for catalogo_equipos gives 1.
     */
    fun findItemPosition(section: String, itemId: String?): Int {
        val currentSectionItems: List<DrawerItem> = getItemsInSection(section)
        for (i in currentSectionItems.indices) {
            if (WomUtil.equalsIgnoreCaseNullSafe(itemId, currentSectionItems[i].id)) {
                return i
            }
        }
        // A miss also returns 0, which cannot be told apart from a match at the first position.
        return 0
    }

    /**
     * Returns the item of the section (among getItemsInSection(section)) whose id matches, or null
     * when none does.
     */
    fun findItem(section: String, itemId: String?): DrawerItem? =
        getItemsInSection(section).firstOrNull { WomUtil.equalsIgnoreCaseNullSafe(itemId, it.id) }

    /**
     * Works the other way from findItemPosition: it reads the id at a position of the filtered
     * section list. A position outside that list throws IndexOutOfBoundsException.
     */
    fun getItemIdInSection(section: String, itemPosition: Int): String {
        val currentSectionItems: List<DrawerItem> = getItemsInSection(section)
        return currentSectionItems[itemPosition].id
    }

    /**
     * Builds a new list on each call, holding the items whose seccion equals section ignoring case
     * and whose isAplicaViewPager is true, in adapter order. A section with no such items gives an
     * empty list.
     */
    fun getItemsInSection(section: String): MutableList<DrawerItem> {
        val currentSectionItems: MutableList<DrawerItem> = ArrayList<DrawerItem>()
        for (item in items) {
            // Items outside the view pager are left out even when their section matches.
            if (WomUtil.equalsIgnoreCaseNullSafe(
                    section, item
                        .seccion
                ) && item.isAplicaViewPager
            ) {
                currentSectionItems.add(item)
            }
        }
        return currentSectionItems
    }

    /**
     * Binds by item.tipoItem, the same value getItemViewType uses, so each cast below meets the
     * holder type created for that position. Every branch sets the icon and re-attaches the click
     * listener with the current position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]


        when (item.tipoItem) {
            1 -> {
                val itemTitleViewHolder = viewHolder as SectionViewHolder
                val layoutTitle = itemTitleViewHolder.layout
                // The icon is set as the view's background, not its image source, so it is drawn
                // to the ImageView's full bounds.
                itemTitleViewHolder.icon.setBackgroundResource(item.iconItem)
                itemTitleViewHolder.title.text = item.textoItem
                // Section rows are clickable too; their ids go through the same dispatch in
                // handleItemClick.
                bindItemClick(layoutTitle, items, drawerLayout, position, homeActivity)
            }
            2 -> {
                val itemSubitemViewHolder = viewHolder as SubItemViewHolder
                val layoutSubitem = itemSubitemViewHolder.layout
                itemSubitemViewHolder.icon.setBackgroundResource(item.iconItem)
                itemSubitemViewHolder.title.text = item.textoItem
                bindItemClick(layoutSubitem, items, drawerLayout, position, homeActivity)
                // Shows the new-entry marker for items flagged isEsNuevo.
                if (item.isEsNuevo) {
                    ViewUtils.show(
                        itemSubitemViewHolder.subtitle
                    )
                }
            }
            else -> {
                val itemViewHolder = viewHolder as ItemViewHolder
                val layout = itemViewHolder.layout
                itemViewHolder.icon.setBackgroundResource(item.iconItem)
                bindItemClick(layout, items, drawerLayout, position, homeActivity)
                // Plain items get their whole title underlined. For a textoItem of Ayuda the span
                // runs from 0 to 5, and 0 is passed as the span flags.
                val hasUnderline = SpannableString(item.textoItem)
                hasUnderline.setSpan(UnderlineSpan(), 0, item.textoItem.length, 0)
                itemViewHolder.title.text = hasUnderline
                // Items flagged isHideDivider have their divider made invisible through ViewUtils.
                if (item.isHideDivider) {
                    ViewUtils.makeInvisible(
                        itemViewHolder.divider
                    )
                }
            }
        }
    }

    /**
     * Searches the whole list, ignoring sections, and returns the first item whose id matches
     * case-insensitively, or null.
     */
    fun findItemById(idItem: String): DrawerItem? {
        for (item in items) {
            if (WomUtil.equalsIgnoreCaseNullSafe(idItem, item.id)) {
                return item
            }
        }
        return null
    }

    /**
     * Moves the selection to the first item whose id matches case-insensitively. When no id
     * matches, every item ends up unselected, because clearSelection has already run.
     */
    fun selectItem(itemId: String) {
        clearSelection()
        for (i in items.indices) {
            if (WomUtil.equalsIgnoreCaseNullSafe(itemId, items[i].id)) {
                items[i].isSelected = true
                // As in clearSelection, only a sub-item row that is laid out right now gets the
                // selected background. Other item types are marked but not repainted.
                if (recyclerView.layoutManager != null && items[i].tipoItem == 2) {
                    val view: View? = recyclerView.layoutManager!!.findViewByPosition(i)
                    if (view != null) {
                        val currentLayout = view.findViewById<View>(R.id.cl_drawer_subitem)
                        if (currentLayout != null) {
                            currentLayout.setBackgroundResource(R.drawable.bg_drawer_subitem_selected)
                        }
                    }
                }
                // Stops at the first match, so with duplicate ids only the earliest one is marked.
                break
            }
        }
    }

    /**
     * Swaps the list reference only. Rows change once the RecyclerView is notified, and the new
     * items' isSelected flags are kept as given.
     */
    fun updateItems(itemsDrawerList: List<DrawerItem>) {
        items = itemsDrawerList
    }

}
