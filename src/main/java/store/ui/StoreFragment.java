/*
 * Builds the store screen as a fragment whose sections are picked at runtime from the host
 * activity's drawer entries for the "TIENDA" section. After the view exists,
 * checkConnectionAndLoad either shows a no-internet dialog or, outside maintenance, runs
 * handleArguments. That call either jumps straight to one section's detail fragment or calls
 * buildDrawerItems, which inflates one block per drawer entry into the shared container in list
 * order. Bag, service and inbox blocks start background tasks that are given this fragment, and
 * the public methods refreshBolsas, showFenvoZaOffer and the trace stoppers are entry points for
 * code outside this class. Shortcut and link clicks go through navigateToSection, which swaps in a
 * detail fragment on the back stack.
 */
package store.ui;

import app.drawer.DrawerAdapter;

import app.auth.UrlTokenChecker;

import app.billing.ActivityConfigurator;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.MarcasUtil;

import app.weltarel.FenvoZaOfferTask;

import app.bolsas.BolsaListController;

import app.consumo.NoInternetDialog;

import app.fragment.timeout.MantencionUtil;

import app.perf.TraceFactory;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;

import app.tasks.CategoriasBolsasLoadTask;

import news.NewsUtil;

import app.refresh.RefreshHelper;

import promo.PromoDetailFragment;

import app.inbox.task.InboxTask;


import carrieroffer.FenvoZaView;

import spans.TypefaceSpan;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.FenvoZaOfferResponse;
import cl.wom.transformacion.appwommobile.tienda.news.activity.PromocionesVideoActivity;
import cl.wom.transformacion.appwommobile.tienda.seguros_wom.model.InsuranceWomOnOff;
import cl.wom.transformacion.appwommobile.tienda.tracking.activity.TrackingActivity;
import cl.wom.transformacion.helpers.ConfiguracionAppRepository;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ShopSection;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.helpers.AppLogger;
import cl.wom.transformacion.model.DrawerItem;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.inbox.InboxNotificationFirebase;
import cl.wom.transformacion.model.firebase.store.PromocionInterna;
import cl.wom.transformacion.model.firebase.store.PromocionStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.perf.metrics.Trace;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * The section builders and click handlers depend on fields set in onCreateView, so they assume it
 * has run with arguments present; without arguments, container stays null.
 */
public class StoreFragment extends Fragment {

    // UI container
    private LinearLayout container;
    /**
     * Widgets of the added section blocks are looked up through rootView, which works because
     * container sits inside it. When a layout id occurs more than once, findViewById returns the
     * first match.
     */
    private View rootView;
    /**
     * Both typefaces are loaded only in the guarded branch of onCreateView. Otherwise they stay
     * null, and setTypeface(null) leaves the views on the default font.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    private PreferencesManager preferences;

    // Tasks
    private InboxTask cyneRixTask;
    /**
     * Each field keeps only the most recent task of its kind so onStop and onDestroyView can
     * cancel it. A retry overwrites the reference, so an earlier task is no longer reachable from
     * here.
     */
    private CategoriasBolsasLoadTask bolsasTask;
    private FenvoZaOfferTask smsTask;

    // Traces
    private Trace cyneRixTrace;
    /**
     * One trace per loading track, created in onCreateView and started when that section begins
     * loading.
     */
    private Trace bolsasTrace;
    private Trace smsTrace;

    // Flag for listener setup done
    private boolean listenersBound;

    // ------------------------------------------------------------
    // LIFECYCLE
    // ------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(ViewIds.fragmentStore, container, false);

        // Traces
        cyneRixTrace = TraceFactory.createTrace("TIENDA_CYNERIX", getContext());
        bolsasTrace = TraceFactory.createTrace("TIENDA_BOLSAS", getContext());
        smsTrace = TraceFactory.createTrace("TIENDA_SVA", getContext());

        // Header, fonts and container setup are skipped if arguments, activity or context is
        // missing.
        if (getArguments() != null && getActivity() != null && getContext() != null) {
            // getInt returns 0 when the key is absent, and the value is passed unchanged to the
            // header setup.
            int type = getArguments().getInt("KEY_TIPO_HEADER");

            // Cargar fuentes
            boldTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
            regularTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");

            // Configurar header
            ActivityConfigurator.Companion.setupHeader(type, getActivity(), boldTypeface,
                    getContext().getString(StringRes.storeTitle));

            // Container principal
            this.container = rootView.findViewById(ResourceIds.storeContainer);

            // Reset estado
            listenersBound = false;
        }

        // Created outside the guard because the token and renewal-date reads later need it even
        // when arguments are missing.
        preferences = new PreferencesManager(getContext());
        MarcasUtil.sendEvent("TIENDA_ONLOAD", getContext(), false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, not in onCreateView, so the view hierarchy and container exist
        // before sections inflate into them and before a dialog targets this fragment.
        checkConnectionAndLoad();
    }

    // ------------------------------------------------------------
    // UI SETUP
    // ------------------------------------------------------------
    private void setupBolsas() {
        // Also run by the retry button through reloadListener, so it must be safe to repeat: each
        // call restarts the trace and starts a fresh load task.
        if (getContext() == null) return;

        // Inicio de trace de listado de bolsas
        if (bolsasTrace != null) bolsasTrace.start();

        TextView t1 = rootView.findViewById(ResourceIds.bolsasTitle);
        t1.setTypeface(boldTypeface);

        TextView t2 = rootView.findViewById(ResourceIds.bolsasLink);
        t2.setTypeface(boldTypeface);

        // The link opens the full bags section through navigateToSection, and the retry control
        // calls this method again.
        rootView.findViewById(ResourceIds.bolsasLink).setOnClickListener(bolsasListener);
        rootView.findViewById(ResourceIds.bolsasRetry).setOnClickListener(reloadListener);

        TextView t3 = rootView.findViewById(ResourceIds.bolsasErrorText);
        t3.setTypeface(boldTypeface);

        TextView t4 = rootView.findViewById(ResourceIds.bolsasDescription);
        t4.setTypeface(regularTypeface);

        // Ocultar errores y mostrar loading
        rootView.findViewById(ResourceIds.bolsasLoading).setVisibility(View.VISIBLE);
        // Resets the block to its loading state before every load, so a retry also hides a
        // previous error or empty view.
        rootView.findViewById(ResourceIds.bolsasLoadingIndicator).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.bolsasContent).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.bolsasError).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.bolsasEmpty).setVisibility(View.GONE);

        // The task gets this fragment and the context, and the reference is kept so lifecycle
        // callbacks can cancel it.
        bolsasTask = new CategoriasBolsasLoadTask(this, getContext());
        bolsasTask.execute();
    }

    /**
     * Mirrors setupBolsas for the additional-services block. It runs once from addServiciosView
     * and again on each tap of that block's retry button.
     */
    private void setupSms() {
        if (getContext() == null) return;

        // Inicio de trace de servicios adicionales
        if (smsTrace != null) smsTrace.start();

        TextView t1 = rootView.findViewById(ResourceIds.servicesTitle);
        t1.setTypeface(boldTypeface);
        TextView t2 = rootView.findViewById(ResourceIds.servicesLink);
        t2.setTypeface(boldTypeface);
        TextView t3 = rootView.findViewById(ResourceIds.servicesErrorText);
        t3.setTypeface(boldTypeface);
        TextView t4 = rootView.findViewById(ResourceIds.servicesDescription);
        t4.setTypeface(regularTypeface);

        rootView.findViewById(ResourceIds.servicesLoading).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.servicesLoadingIndicator).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.servicesContent).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.servicesError).setVisibility(View.GONE);

        // Same pattern as the bags task: the reference is kept for cancellation in onStop and
        // onDestroyView.
        smsTask = new FenvoZaOfferTask(getContext(), this);
        smsTask.execute();
    }

    // ------------------------------------------------------------
    // CUSTOM UI BUILDERS
    // ------------------------------------------------------------
    private void addBolsasView() {
        // Inflated with a null parent and appended at the end of container, so blocks appear in
        // the order buildDrawerItems dispatches them.
        View view = getLayoutInflater().inflate(ViewIds.sectionBolsas, null);
        container.addView(view);
        setupBolsas();
    }

    /**
     * The trace starts before inflation, so its timing covers both the block setup and the inbox
     * task.
     */
    private void addCyneRixView() {
        // Inicio de trace de mini news
        if (cyneRixTrace != null) cyneRixTrace.start();
        View view = getLayoutInflater().inflate(ViewIds.sectionCyneRix, null);
        container.addView(view);
        cyneRixTask = new InboxTask(getContext(), this, "");
        cyneRixTask.execute();
    }

    private void addServiciosView() {
        View view = getLayoutInflater().inflate(ViewIds.sectionServices, null);
        TextView t1 = view.findViewById(ResourceIds.servicesTitle);
        TextView btn = view.findViewById(ResourceIds.servicesRetry);

        // Precondition: the client cache must hold a WOMVDatosClienteTO. A missing entry makes
        // getTipoSegmento throw a NullPointerException here.
        String tipo = ((WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE")).getTipoSegmento();
        // Only the PREPAID segment gets its own title, and any other value falls back to the
        // default title.
        if (WomUtil.isEqual(tipo, "PREPAID")) {
            t1.setText(getContext().getString(StringRes.servicesTitlePrepaid));
        } else {
            t1.setText(getContext().getString(StringRes.servicesTitleDefault));
        }

        // The retry button reruns setupSms directly, not through reloadListener, which only
        // reloads bags.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupSms();
            }
        });

        container.addView(view);
        setupSms();
    }

    /**
     * Muestra una sección desde el drawer
     */
    private void showSection(String pageName) {
        // The shortcuts block is inflated and its listeners bound only once per bound cycle. Later
        // calls for other ids just change the visibility of the matching shortcut. listenersBound
        // is reset in onCreateView and onResume.
        if (!listenersBound) {
            View miniDrawer = getLayoutInflater().inflate(ViewIds.sectionShortcuts, null);
            container.addView(miniDrawer);

            TextView title = rootView.findViewById(ResourceIds.shortcutsTitle);
            title.setTypeface(boldTypeface);
            rootView.findViewById(ResourceIds.shortcutNorvavik).setOnClickListener(norvavikListener);
            rootView.findViewById(ResourceIds.shortcutQuaviLia).setOnClickListener(quaviLiaListener);
            rootView.findViewById(ResourceIds.shortcutMetodosPago).setOnClickListener(paymentMethodsListener);
            rootView.findViewById(ResourceIds.shortcutSeguros).setOnClickListener(segurosListener);

            TextView tv1 = rootView.findViewById(ResourceIds.shortcutsFirstLabel);
            tv1.setTypeface(boldTypeface);
            TextView tv2 = rootView.findViewById(ResourceIds.shortcutsSecondLabel);
            tv2.setTypeface(boldTypeface);
            TextView tv3 = rootView.findViewById(ResourceIds.shortcutsThirdLabel);
            tv3.setTypeface(boldTypeface);
            TextView tv4 = rootView.findViewById(ResourceIds.shortcutsFourthLabel);
            tv4.setTypeface(boldTypeface);

            listenersBound = true;
        }

        // Each call reveals at most one shortcut by id, but the tracking shortcut is shown and
        // rebound on every call. That also covers pageName "TRACKING", which matches none of the
        // branches.
        try {
            if (WomUtil.isEqual(pageName, "NORVAVIK")) {
                rootView.findViewById(ResourceIds.shortcutNorvavik).setVisibility(View.VISIBLE);
            } else if (WomUtil.isEqual(pageName, "EXTRA_SALDO")) {
                rootView.findViewById(ResourceIds.shortcutQuaviLia).setVisibility(View.VISIBLE);
            } else if (WomUtil.isEqual(pageName, "METODOS_DE_PAGO")) {
                rootView.findViewById(ResourceIds.shortcutMetodosPago).setVisibility(View.VISIBLE);
            } else if (WomUtil.isEqual(pageName, "SEGUROS_WOM")) {
                // The insurance shortcut depends on the remote on/off flag, and it is hidden
                // explicitly when that flag is off.
                if (isSegurosOn()) {
                    rootView.findViewById(ResourceIds.shortcutSeguros).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(ResourceIds.shortcutSeguros).setVisibility(View.GONE);
                }
            }
            rootView.findViewById(ResourceIds.shortcutTracking).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.shortcutTracking).setOnClickListener(clicked -> onTrackingClick(clicked));
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failing lookup does not propagate into
            // the drawer loop that builds the remaining sections.
            e.printStackTrace();
        }
    }

    /**
     * Cargar promocion interna en caso de existir
     */
    public void showPromocionInterna(Boolean esAntesRenovacion) {
        // No block is added when the remote configuration has no internal promotion.
        PromocionInterna promocionInterna = (PromocionInterna) ConfiguracionAppRepository.INSTANCE.getConfigValue(getContext(), ShopSection.PROMOCIONES_INTERNAS);

        if (promocionInterna != null) {
            View view = getLayoutInflater().inflate(ViewIds.sectionPromotion, null);
            container.addView(view);

            PromocionStore store = promocionInterna.getStore();

            // esAntesRenovacion is a Boolean that gets unboxed here, so callers must pass a
            // non-null value. checkPromocionInterna always passes a primitive.
            if (esAntesRenovacion) {
                ((TextView) view.findViewById(ResourceIds.promotionTitle)).setText(StringRes.renewalTitle);
            } else {
                ((TextView) view.findViewById(ResourceIds.promotionTitle)).setText(store.getTituloString());
            }

            // Renewal mode loads a fixed remote image with memory and disk caching turned off.
            // Otherwise the store's own image is loaded through NewsUtil.
            if (esAntesRenovacion) {
                Glide.with(requireContext())
                        .load("https://cdn.portal.example/app/ventas/bnr_renovacionx1.svg")
                        .placeholder(DrawableIds.promotionPlaceholder)
                        .override(100, 200)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into((ImageView) rootView.findViewById(ResourceIds.promotionImage));
            } else {
                ImageView segIconView = rootView.findViewById(ResourceIds.promotionImage);
                NewsUtil.loadPromotionImage(segIconView, store.getImagenAndroidString(), this, DrawableIds.promotionPlaceholder, getContext());
            }

            // Footer copy may contain <b> and </b> markers. They are stripped from the displayed
            // text, and the loop below places bold TypefaceSpans on that stripped string.
            String piePromocionString = store.getPiePromocionString();
            piePromocionString = piePromocionString.replace("<b>", "").replace("</b>", "");
            SpannableString piePromocion = new SpannableString(piePromocionString);

            // The tags are rewritten to single '<' and '>' characters so that tokenizing on '<'
            // gives one token containing '>' per bold marker. currentSize counts those markers to
            // shift offsets back toward the stripped text.
            StringTokenizer st = new StringTokenizer(store.getPiePromocionString().replace("<b>", "<").replace("</b>", ">"), "<");
            int currentSize = store.getPiePromocionString().startsWith("<b>") ? -1 : 0;
            StringBuilder noTagsSB = new StringBuilder();
            while (st.hasMoreTokens()) {
                String word = st.nextToken();
                if (word.contains(">")) {
                    currentSize++;
                    int before = noTagsSB.length();
                    int start = before + word.indexOf(">");
                    int end = start;
                    word = word.replace(">", "");
                    noTagsSB.append(" ");
                    noTagsSB.append(word);
                    piePromocion.setSpan(new TypefaceSpan(boldTypeface), before - currentSize, end - currentSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    noTagsSB.append(" ");
                    noTagsSB.append(word);
                }
            }

            // In renewal mode a string resource replaces the spanned footer, which is still built
            // but not shown.
            if (esAntesRenovacion) {
                ((TextView) view.findViewById(ResourceIds.promotionFooter)).setText(StringRes.renewalFooter);
            } else {
                ((TextView) view.findViewById(ResourceIds.promotionFooter)).setText(piePromocion);
            }

            // The button label is underlined across its full length so it reads as a link.
            SpannableString tb = new SpannableString(store.getTextBotonString());
            tb.setSpan(new UnderlineSpan(), 0, store.getTextBotonString().length(), 0);
            ((TextView) view.findViewById(ResourceIds.promotionButton)).setText(tb);
            // The lambda captures the store and the renewal flag, so the click follows the same
            // mode as the rendered block.
            view.findViewById(ResourceIds.promotionButton).setOnClickListener(tb1 -> onPromotionButtonClick(store, esAntesRenovacion, tb1));
        }
    }


    // ------------------------------------------------------------
    // CLICK LISTENERS
    // ------------------------------------------------------------
    private final View.OnClickListener quaviLiaListener = view -> onQuaviLiaClick(view);
    /**
     * The listeners are final fields, so the same instances are rebound each time a block is
     * built, and each one delegates to its on...Click method.
     */
    private final View.OnClickListener bolsasListener = view -> onBolsasClick(view);
    private final View.OnClickListener serviciosListener = view -> onServiciosClick(view);
    private final View.OnClickListener norvavikListener = view -> onNorvavikClick(view);
    private final View.OnClickListener paymentMethodsListener = view -> onPaymentMethodsClick(view);
    private final View.OnClickListener segurosListener = view -> onSegurosClick(view);
    private final View.OnClickListener reloadListener = view -> onReloadClick(view);

    // ------------------------------------------------------------
    // LISTENERS
    // ------------------------------------------------------------

    /**
     * Listener para el boton de la promocion interna.
     * En orden de prioridad: abre la URL del boton con el token de sesion, el video de la promocion,
     * la redireccion de la promocion o el portal con el token de sesion.
     */
    private void onPromotionButtonClick(PromocionStore store, Boolean esAntesRenovacion, View view) {
        //Validar URL del boton. Si corresponde agregamos el token de sesion
        if (store.getUrlBotonString() != null && UrlTokenChecker.shouldSendToken(store.getUrlBotonString(), requireContext())) {

            // Precondition for this branch: the button URL is non-null and UrlTokenChecker accepts
            // it. The stored refresh token is then appended after '#', as the URL fragment.
            String refreshToken = preferences.getStringPreference("SSO_REFRESH_TOKEN");

            String externalUrl = store.getUrlBotonString() + "#" + refreshToken;

            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(externalUrl));

            WomUtil.launchIntent(this, this.getView(), intent, getContext());
            //Si tiene URL de video valida la reproducimos.
        } else if (store.getUrlVideo() != null && !store.getUrlVideoString().isEmpty() && WomUtil.isValidVideoUrl(store.getUrlVideoString())) {
            // The video URL is passed to the video activity under the key it reads.
            Bundle params = new Bundle();
            params.putString("URL_VIDEO_PROMOCIONES", store.getUrlVideoString());
            Intent intent = new Intent(getActivity(), PromocionesVideoActivity.class);
            intent.putExtras(params);
            requireContext().startActivity(intent);
            //Abrir redireccion de promocion
        } else if (store.getRedireccionString() != null && !store.getRedireccionString().isEmpty()) {
            // A redirection value is handed to NewsUtil, which decides where it leads.
            NewsUtil.redirectFromNews(this, store.getRedireccionString());
            //Si no, la enviamos con el TOKEN al portal.
        } else if (esAntesRenovacion) {
            // Renewal fallback opens a fixed portal redirect with the refresh token appended.
            // Calling toString on the preference requires the token to be stored.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://auth.portal.example/portal-redirect/?path=https://shop.portal.example/equipos/renovacion?campana=ofertas&utm_source=App&utm_medium=Tienda&utm_campaign=Renovacion#"
                            + preferences.getStringPreference("SSO_REFRESH_TOKEN").toString()));
            WomUtil.launchIntent(this, this.getView(), intent, getContext());
        } else {
            // The last fallback places the button URL inside the portal redirect path, with the
            // token appended after '#'.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://auth.portal.example/portal-redirect/?path=" + store.getUrlBotonString()
                            + "#" + preferences.getStringPreference("SSO_REFRESH_TOKEN").toString()));
            WomUtil.launchIntent(this, this.getView(), intent, getContext());
        }
    }

    /**
     * Listener para boton de seguimiento
     */
    private void onTrackingClick(View view) {
        // Opens the tracking screen without extras.
        startActivity(new Intent(getContext(), TrackingActivity.class));
    }

    private void onQuaviLiaClick(View view) {
        navigateToSection("EXTRA_SALDO");
    }

    private void onBolsasClick(View view) {
        navigateToSection("BOLSAS");
    }

    private void onServiciosClick(View view) {
        navigateToSection("SERVICIOS_ADICIONALES");
    }

    private void onNorvavikClick(View view) {
        // An analytics event is sent before navigating, and this is the only shortcut that sends
        // one.
        MarcasUtil.sendEvent("ILIMITADO_ONLOAD", getContext(), false);
        navigateToSection("NORVAVIK");
    }

    private void onPaymentMethodsClick(View view) {
        navigateToSection("METODOS_DE_PAGO");
    }

    private void onSegurosClick(View view) {
        navigateToSection("SEGUROS_WOM");
    }

    private void onReloadClick(View view) {
        // Only the bags section reloads here, and the services block wires its own retry.
        setupBolsas();
    }

    // ------------------------------------------------------------
    // DRAWER BUILD
    // ------------------------------------------------------------
    private void buildDrawerItems() {
        // Clears previous sections so a rebuild after redirect or resume does not duplicate
        // blocks.
        container.removeAllViews();

        if (getActivity() instanceof HomeActivity) {
            // Nothing is built unless the host is HomeActivity with an adapter on its drawer list.
            DrawerAdapter adapter = (DrawerAdapter) ((HomeActivity) getActivity()).getDrawerList().getAdapter();

            if (adapter != null) {
                // Collection used to add the subopt into the drawer
                List<DrawerItem> drawerItems = adapter.getItemsInSection("TIENDA");
                // A tracking entry is appended so the loop below also routes it through
                // showSection.
                drawerItems.add(new DrawerItem(DrawableIds.drawerItemIcon, getString(StringRes.drawerItemTitle), 1, 0, "TRACKING", "TRACKING", false, false));
                // The inbox block is added before any drawer-driven section, so it is always the
                // first block.
                addCyneRixView();

                PromocionInterna promocionInterna = (PromocionInterna) ConfiguracionAppRepository.INSTANCE.getConfigValue(getContext(), ShopSection.PROMOCIONES_INTERNAS);

                // cliente is read only after the promotion checks pass. If the client cache is
                // missing at that point, getTipoSegmento throws.
                WOMVDatosClienteTO cliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(getContext(), "CACHE_WOMV_DATOS_CLIENTE");

                // Add the item to the menu in case of need
                if (promocionInterna != null && promocionInterna.getStore() != null && promocionInterna.getStore().display(cliente.getTipoSegmento())) {
                    // The promotion entry goes right before the first BOLSAS entry, so its block
                    // renders above bags, and none is inserted if BOLSAS is absent. The break
                    // matters because the insert shifts BOLSAS to i+1, where the next pass would
                    // find it and insert again without end.
                    for (int i = 0; i < drawerItems.size(); i++) {
                        if (drawerItems.get(i).getId().equalsIgnoreCase("BOLSAS")) {
                            drawerItems.add(i, new DrawerItem(DrawableIds.drawerItemIcon, getString(StringRes.drawerItemTitle), 2, 0, "PROMOCION_INTERNA", "PROMOCION_INTERNA", false, false));
                            break;
                        }
                    }
                }
                
                // Dispatch follows list order, which sets the vertical order of the blocks in
                // container.
                for (DrawerItem item : drawerItems) {
                    handleDrawerItem(item);
                }
            }
        }
    }

    private void handleDrawerItem(DrawerItem item) {
        // A switch on a String throws on a null id, and unknown ids are ignored.
        switch (item.getId()) {
            case "PROMOCION_INTERNA":
                checkPromocionInterna();
                break;
            case "BOLSAS":
                addBolsasView();
                break;
            case "METODOS_DE_PAGO":
            case "SEGUROS_WOM":
            case "EXTRA_SALDO":
            case "TRACKING":
            case "NORVAVIK":
                showSection(item.getId());
                break;
            case "SERVICIOS_ADICIONALES":
                addServiciosView();
                break;
        }
    }

    public void stopSmsTrace() {
        bolsasTrace.stop();
    }

    public void stopBolsasTrace() {
        smsTrace.stop();
    }

    /**
     * Chooses between the renewal variant and the normal promotion. Renewal mode applies while a
     * renewal date is stored and today differs from that date shifted by the configured days. On
     * the exact day, the stored date is deleted, so later calls show the normal promotion.
     */
    public void checkPromocionInterna() {
        boolean esLogicaRenovacion = false;

        // The inbox cache is dereferenced only when a renewal date is stored.
        InboxNotificationFirebase inbox =
                (InboxNotificationFirebase) FirebaseCacheParser.parseFirebaseCache(requireContext(), "CACHE_FB_INBOX");

        if (preferences.hasPreference("DEVICE_RENEWAL_DATE")) {
            Calendar cal = parseRenewalDate(preferences.getStringPreference("DEVICE_RENEWAL_DATE"));

            Calendar currentDate = java.util.Calendar.getInstance();
            Date end = currentDate.getTime();
            // The pattern d-M-yyyy matches what formatDateAfterDays produces, so string equality
            // compares calendar days, with neither side zero-padded.
            SimpleDateFormat formatter = new SimpleDateFormat("d-M-yyyy", Locale.US);
            String currentDateString = formatter.format(end);

            // The day offset comes from the fourth inbox notification, so the cached list needs at
            // least four entries or get(3) throws IndexOutOfBoundsException.
            String renewalDatePlusTwoWeek = formatDateAfterDays(inbox.getNotificaciones().get(3).getDias(), cal);

            if (!currentDateString.equals(renewalDatePlusTwoWeek)) {
                esLogicaRenovacion = true;
            } else {
                preferences.removePreference("DEVICE_RENEWAL_DATE");
            }
        }
        showPromocionInterna(esLogicaRenovacion);
    }

    /**
     * Redirect arguments take priority over building the section list. When no arguments are set,
     * nothing happens.
     */
    public void handleArguments() {
        if (getArguments() != null) {
            if (getArguments().getBoolean("REDIRECCION", false)) {
                // The flag is cleared in the arguments Bundle, which stays with the fragment, so a
                // later load builds the store instead of redirecting again.
                getArguments().putBoolean("REDIRECCION", false);
                // PAGER names the target section id and defaults to BOLSAS.
                navigateToSection(getArguments().getString("PAGER", "BOLSAS"));
            } else {
                buildDrawerItems();
            }
        }
    }

    /**
     * Each call builds a new controller bound to the bags list view and triggers its refresh. The
     * flag is passed through unchanged.
     */
    public void refreshBolsas(boolean cargarListadoTipos) {
        BolsaListController bolsaController = new BolsaListController(
                getContext(),
                rootView.findViewById(ResourceIds.bolsasList),
                cargarListadoTipos,
                StoreFragment.this
        );
        bolsaController.refresh();
    }

    /**
     * The offer view gets serviciosListener, so its links open the additional-services section.
     */
    public void showFenvoZaOffer(FenvoZaOfferResponse response) {
        FenvoZaView fenvoZaView = new FenvoZaView(
                getActivity(),
                rootView.findViewById(ResourceIds.fenvoZaContainer),
                serviciosListener,
                this
        );
        fenvoZaView.bind(response);
    }

    /**
     * Three gates apply in order: network, context, then maintenance. Only when all pass are
     * header and sections built.
     */
    public void checkConnectionAndLoad() {
        if (!WomUtil.isNetworkAvailable(requireContext())) {
            NoInternetDialog dialog = new NoInternetDialog();
            // The dialog targets this fragment and cannot be dismissed by back or outside taps,
            // and the early return leaves the screen empty behind it.
            dialog.setTargetFragment(this, 0);
            dialog.setCancelable(false);
            dialog.show(getParentFragmentManager(), "ERROR_INTERNET");
            return;
        }

        if (getContext() == null) return;
        RefreshHelper.refresh(getContext(), this);

        // In maintenance, no header change and no sections are built.
        if (!MantencionUtil.isInMaintenance(getContext())) {

            // The header is shown and configured only when hosted by HomeActivity.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).getHeaderView().setVisibility(View.VISIBLE);
                ActivityConfigurator.Companion.setupHeaderView(2,
                        ((HomeActivity) getActivity()).getHeaderView(),
                        getContext());
            }

            handleArguments();
        }
    }

    /**
     * In-flight loads are cancelled when the fragment stops.
     */
    @Override
    public void onStop() {
        WomUtil.cancelTask(cyneRixTask);
        WomUtil.cancelTask(bolsasTask);
        WomUtil.cancelTask(smsTask);
        super.onStop();
    }

    /**
     * Cancellation runs again when the view is torn down, which can happen without a matching
     * onStop call in between.
     */
    @Override
    public void onDestroyView() {
        WomUtil.cancelTask(cyneRixTask);
        WomUtil.cancelTask(bolsasTask);
        WomUtil.cancelTask(smsTask);
        super.onDestroyView();
    }

    /**
     * Every resume marks the store as the current section and records a screen view.
     * listenersBound is reset so the next showSection inflates a fresh shortcuts block.
     */
    @Override
    public void onResume() {
        ActivityConfigurator.Companion.setCurrentSection(getActivity(), "TIENDA");
        ActivityConfigurator.Companion.trackScreen(getActivity(), "TIENDA");
        // Reset estado
        listenersBound = false;
        super.onResume();
    }

    public boolean isSegurosOn() {
        InsuranceWomOnOff insuranceonoff =
                (InsuranceWomOnOff) FirebaseCacheParser.parseFirebaseCache(getContext(), "CACHE_FB_SEGUROS_WOM");

        // The flag comes from the cached remote config, and a missing entry throws on getOn_off.
        return insuranceonoff.getOn_off();
    }

    /**
     * Selects the drawer item, then replaces the main content with a detail fragment for the
     * matching TIENDA item. The change is added to the back stack so back returns here.
     * commitAllowingStateLoss lets this run after state is saved, at the cost of losing the
     * transaction on restore.
     */
    public void navigateToSection(String id) {
        if (getActivity() instanceof HomeActivity) {
            DrawerAdapter adapter = (DrawerAdapter) ((HomeActivity) getActivity()).getDrawerList().getAdapter();

            if (adapter != null) {
                adapter.selectItem(id);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(ResourceIds.fragmentContainer,
                                PromoDetailFragment.newInstance(adapter.findItem("TIENDA", id)))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
            }
        }
    }

    /**
     * Parses a dd-MM-yyyy value, and lenient parsing also accepts single-digit day and month. On
     * any parse failure it logs and returns the current time, because cal starts as
     * Calendar.getInstance().
     */
    public Calendar parseRenewalDate(String preferenceValue) {
        Calendar cal = Calendar.getInstance();
        DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        java.util.Date date;
        try {
            date = formatter.parse(preferenceValue);
            cal.setTime(date);
        } catch (Exception e) {
            AppLogger.e("error_calendar", "Error: " + e.getMessage());
        }
        return cal;
    }

    /**
     * Modifies the passed Calendar itself, so the caller's calendar moves by dias. A null dias
     * throws on unboxing, and values outside int range make Math.toIntExact throw
     * ArithmeticException.
     */
    public String formatDateAfterDays(Long dias, Calendar cal) {
        // Se toma la fecha recibida y se le suman los dias indicados
        Calendar calPlusTwoWeek = cal;
        calPlusTwoWeek.setTime(cal.getTime());
        // Calendar.add carries over month and year boundaries. For example, day 28 of a 30-day
        // month plus 5 gives day 3 of the next month.
        calPlusTwoWeek.add(Calendar.DATE, Math.toIntExact(dias));

        // Fecha resultante en formato d-M-yyyy
        int an = calPlusTwoWeek.get(Calendar.YEAR);
        int me = calPlusTwoWeek.get(Calendar.MONTH);
        int di = calPlusTwoWeek.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, so 1 is added, and no zero padding is applied, matching d-M-yyyy.
        return di + "-" + (me + 1) + "-" + an;
    }
}
