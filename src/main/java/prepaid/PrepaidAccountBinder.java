/*
 * Fills an existing prepaid account view tree from cached data and wires its click handlers.
 * render runs bindViews, applyTypefaces and bindContent in that order, since the later steps use
 * the view fields the first one sets. Content comes from the cached client record, cached
 * consumption and promo balances, Firebase-cached tariff, configuration and SolteTia entries, and
 * a cached Norvavik response. isChildLine switches client and balance lookups to the child-line
 * entries and hides parent-only views. The balance header toggles a details panel, the recharge
 * button opens RecargaActivity, and an optional migration banner opens the MIGRACION section.
 */
package prepaid;

import app.billing.ClientDataLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.view.ConsumosUtil;
import app.balance.BalanceListAdapter;
import soltetia.SolteTiaInfo;
import app.perf.TraceFactory;
import app.resources4.DrawableIds;
import res.Ids;
import res.StringRes;
import app.norvavik.services.SolteTiaUtils;

import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.appwommobile.tienda.norvavik.model.json.GetAllTwPkResponse;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales;
import cl.wom.transformacion.model.firebase.tarifasplan.TarifasPlan;

import com.google.firebase.perf.metrics.Trace;

import java.util.List;

public class PrepaidAccountBinder {

    /**
     * Tracks the details panel for toggleDetails. It starts false, so the first click expands, and
     * it is never read from the panel's real visibility.
     */
    private boolean detailsExpanded;
    /**
     * Set once by the constructor. When true, client and balance data come from the
     * CACHE_WOMV_DATOS_CLIENTE_HIJO entry and its line, and parent-only views are hidden.
     */
    private boolean isChildLine;
    private Context context;
    /**
     * Both faces are loaded from app assets in the constructor and reused by every setTypeface
     * call.
     */
    private Typeface boldTypeface, regularTypeface;
    private View rootView;
    private TextView saldoLabel;
    private TextView saldoValue;
    private TextView consumoValue;
    private TextView consumoLabel;
    private TextView msisdnValue;
    private TextView datosLabel;
    private TextView datosValue;
    private TextView minutosValue;
    private TextView minutosLabel;
    private TextView smsValue;
    private TextView smsLabel;
    private TextView validityValue;
    private TextView validityLabel;
    private TextView extraLabel;
    private TextView norvavikLabel4;
    private TextView norvavikLabel3;
    private TextView norvavikLabel2;
    private TextView norvavikLabel1;
    private TextView norvavikValue;
    private TextView solteTiaDays;
    private TextView solteTiaCheck0;
    private TextView solteTiaHome2;
    private TextView solteTiaHome1;
    private TextView solteTiaTitle;
    private TextView solteTiaText;
    private TextView solteTiaNote;
    private TextView solteTiaExtra;
    private TextView solteTiaDetail;
    private TextView solteTiaValue;
    private TextView solteTiaDays2;
    private TextView solteTiaLabel;
    private TextView emptyListText;
    private TextView balanceNote;
    private TextView balanceLabel;
    private Button rechargeButton;
    private Button actionButton;
    private Button toggleButton1;
    private Button toggleButton2;
    private Button toggleButton3;
    /**
     * Used only to reach its activity when the migration banner is clicked.
     */
    private Fragment fragment;
    /**
     * Handed to ConsumosUtil.renderBalances through bindConsumption.
     */
    private LayoutInflater inflater;

    /**
     * Typeface.createFromAsset throws when an asset is absent, so a binder cannot be built without
     * both font files.
     */
    public PrepaidAccountBinder(Context context, View rootView, Fragment fragment, LayoutInflater inflater, boolean isChildLine) {
        this.rootView = rootView;
        this.context = context;
        this.inflater = inflater;
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
        this.isChildLine = isChildLine;
        this.fragment = fragment;
    }

    /**
     * A child line first reads the child client record to get its line, then reads the consumption
     * entry stored with that line as its suffix; a parent line uses the plain entry. With no
     * cached balances nothing is rendered and the layout keeps its defaults.
     */
    private void bindConsumption(View view, LayoutInflater parent) {
        ProductoSuscriptorBalanceDetalladoObtenerResponse cachedBalances = null;
        if (isChildLine) {
            WOMVDatosClienteTO childData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            cachedBalances = (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_001_CONSUMOS", childData.getLinea());
        } else {
            cachedBalances = (ProductoSuscriptorBalanceDetalladoObtenerResponse) ServiceCacheParser.getCachedData(context, "CACHE_WOMVOLUTION_001_CONSUMOS");
        }
        if (cachedBalances != null) {
            ConsumosUtil.renderBalances(context, view, parent, cachedBalances);
        }
    }

    /**
     * Must run before applyTypefaces and bindContent, which dereference these fields; an id
     * missing from the layout leaves its field null.
     */
    private void bindViews() {
        saldoLabel = rootView.findViewById(Ids.saldoLabel);
        saldoValue = rootView.findViewById(Ids.saldoValue);
        consumoValue = rootView.findViewById(Ids.consumoValue);
        consumoLabel = rootView.findViewById(Ids.consumoLabel);
        datosLabel = rootView.findViewById(Ids.datosLabel);
        datosValue = rootView.findViewById(Ids.datosValue);
        minutosLabel = rootView.findViewById(Ids.minutosLabel);
        minutosValue = rootView.findViewById(Ids.minutosValue);
        smsLabel = rootView.findViewById(Ids.smsLabel);
        smsValue = rootView.findViewById(Ids.smsValue);
        validityLabel = rootView.findViewById(Ids.validityLabel);
        validityValue = rootView.findViewById(Ids.validityValue);
        extraLabel = rootView.findViewById(Ids.extraLabel);
        rechargeButton = rootView.findViewById(Ids.rechargeButton);
        emptyListText = rootView.findViewById(Ids.emptyListText);
        norvavikLabel1 = rootView.findViewById(Ids.norvavikLabel1);
        norvavikLabel2 = rootView.findViewById(Ids.norvavikLabel2);
        norvavikLabel3 = rootView.findViewById(Ids.norvavikLabel3);
        norvavikLabel4 = rootView.findViewById(Ids.norvavikLabel4);
        norvavikValue = rootView.findViewById(Ids.norvavikValue);
        balanceLabel = rootView.findViewById(Ids.balanceLabel);
        balanceNote = rootView.findViewById(Ids.balanceNote);
        actionButton = rootView.findViewById(Ids.actionButton);
        solteTiaLabel = rootView.findViewById(Ids.solteTiaLabel);
        solteTiaTitle = rootView.findViewById(Ids.solteTiaTitle);
        solteTiaDays = rootView.findViewById(Ids.solteTiaDays);
        solteTiaText = rootView.findViewById(Ids.solteTiaText);
        solteTiaCheck0 = rootView.findViewById(Ids.solteTiaCheck);
        msisdnValue = rootView.findViewById(Ids.msisdnValue);
        solteTiaHome1 = rootView.findViewById(Ids.solteTiaHome1);
        solteTiaHome2 = rootView.findViewById(Ids.solteTiaHome2);
        solteTiaDays2 = rootView.findViewById(Ids.solteTiaDays2);
        solteTiaNote = rootView.findViewById(Ids.solteTiaNote);
        solteTiaValue = rootView.findViewById(Ids.solteTiaValue);
        solteTiaDetail = rootView.findViewById(Ids.solteTiaDetail);
        solteTiaExtra = rootView.findViewById(Ids.solteTiaExtra);
        toggleButton1 = rootView.findViewById(Ids.toggleButton1);
        toggleButton2 = rootView.findViewById(Ids.toggleButton2);
        toggleButton3 = rootView.findViewById(Ids.toggleButton3);
    }

    /**
     * Eight secondary texts get the regular face: balanceNote, solteTiaText, solteTiaCheck0, the
     * two home texts, solteTiaDays2, solteTiaNote and solteTiaExtra. All the others get bold.
     */
    private void applyTypefaces() {
        saldoLabel.setTypeface(boldTypeface);
        saldoValue.setTypeface(boldTypeface);
        consumoValue.setTypeface(boldTypeface);
        consumoLabel.setTypeface(boldTypeface);
        datosLabel.setTypeface(boldTypeface);
        datosValue.setTypeface(boldTypeface);
        minutosLabel.setTypeface(boldTypeface);
        minutosValue.setTypeface(boldTypeface);
        smsLabel.setTypeface(boldTypeface);
        smsValue.setTypeface(boldTypeface);
        validityLabel.setTypeface(boldTypeface);
        validityValue.setTypeface(boldTypeface);
        extraLabel.setTypeface(boldTypeface);
        rechargeButton.setTypeface(boldTypeface);
        emptyListText.setTypeface(boldTypeface);
        norvavikLabel1.setTypeface(boldTypeface);
        norvavikLabel2.setTypeface(boldTypeface);
        norvavikLabel3.setTypeface(boldTypeface);
        norvavikLabel4.setTypeface(boldTypeface);
        norvavikValue.setTypeface(boldTypeface);
        balanceLabel.setTypeface(boldTypeface);
        balanceNote.setTypeface(regularTypeface);
        actionButton.setTypeface(boldTypeface);
        solteTiaLabel.setTypeface(boldTypeface);
        solteTiaTitle.setTypeface(boldTypeface);
        solteTiaDays.setTypeface(boldTypeface);
        solteTiaText.setTypeface(regularTypeface);
        solteTiaCheck0.setTypeface(regularTypeface);
        msisdnValue.setTypeface(boldTypeface);
        solteTiaHome1.setTypeface(regularTypeface);
        solteTiaHome2.setTypeface(regularTypeface);
        solteTiaDays2.setTypeface(regularTypeface);
        solteTiaNote.setTypeface(regularTypeface);
        solteTiaValue.setTypeface(boldTypeface);
        solteTiaDetail.setTypeface(boldTypeface);
        solteTiaExtra.setTypeface(regularTypeface);
        toggleButton1.setTypeface(boldTypeface);
        toggleButton2.setTypeface(boldTypeface);
        toggleButton3.setTypeface(boldTypeface);
    }

    /**
     * The three binds run in order inside one try, so an exception in one skips the rest and swaps
     * the content container for the error container. The finally block always hides the loading
     * view that AccountFragment shows before a load, whether binding succeeded or not.
     */
    private void bindContent() {
        // A child line hides the loading view at the start as well as in the finally block.
        if (isChildLine) {
            rootView.findViewById(Ids.loadingView).setVisibility(View.GONE);
        }
        try {
            bindBalance();
            bindPlan();
            bindNorvavikSection();
            // Reached only when all three binds succeed.
            if (isChildLine) {
                rootView.findViewById(Ids.parentOnlySection).setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("AppWomMobile", "Error al generar contenido para Mi Prepago", ex);
            rootView.findViewById(Ids.contentContainer).setVisibility(View.GONE);
            rootView.findViewById(Ids.errorContainer).setVisibility(View.VISIBLE);
        } finally {
            rootView.findViewById(Ids.loadingView).setVisibility(View.GONE);
        }
    }

    private void bindSolteTiaState(SolteTiaInfo solteTiaInfo, GetAllTwPkResponse response) {
        if (Boolean.TRUE.equals(response.getResponse().getOut()) && WomUtil.equalsIgnoreCaseNullSafe(response.getResponse().getOrigen(), "1")) {
            rootView.findViewById(Ids.solteTiaActiveSection).setVisibility(View.VISIBLE);
            msisdnValue.setText(SolteTiaUtils.formatMsisdnDisplay(response.getResponse().getMsisdnAsociado()));
        } else if (WomUtil.equalsIgnoreCaseNullSafe(response.getResponse().getOrigen(), "0")) {
            if (Boolean.TRUE.equals(response.getResponse().getOut()) && WomUtil.equalsIgnoreCaseNullSafe(response.getResponse().getEstado(), "A")) {
                rootView.findViewById(Ids.solteTiaActiveSection).setVisibility(View.VISIBLE);
                msisdnValue.setText(SolteTiaUtils.formatMsisdnDisplay(response.getResponse().getMsisdnAsociado()));
            } else if (Boolean.FALSE.equals(response.getResponse().getOut()) && WomUtil.equalsIgnoreCaseNullSafe(response.getResponse().getEstado(), "I")) {
                solteTiaText.setText(context.getResources().getString(StringRes.solteTiaInactiveText));
                TextView infoLabel = rootView.findViewById(Ids.solteTiaInfoLabel);
                infoLabel.setTypeface(regularTypeface);
                rootView.findViewById(Ids.solteTiaInactiveSection).setVisibility(View.VISIBLE);
            } else if (Boolean.TRUE.equals(response.getResponse().getOut()) && WomUtil.equalsIgnoreCaseNullSafe(response.getResponse().getEstado(), "T")) {
                rootView.findViewById(Ids.solteTiaPendingSection).setVisibility(View.VISIBLE);
                solteTiaTitle.setText(context.getResources().getString(StringRes.solteTiaPendingTitle));
                // Fills the pending texts in three steps. The configured vigencia goes into
                // chip_activos_bajada, the remaining days are computed from the response, and the
                // activation days go into dias_para_activar_info.
                String statusText = String.format(WomUtil.getStringByName(context, "chip_activos_bajada"), solteTiaInfo.getVigencia());
                solteTiaText.setText(statusText);
                String remainingDuration = SolteTiaUtils.calculateRemainingDays(response.getResponse(), context);
                solteTiaValue.setText(remainingDuration);
                String activationInfo = String.format(WomUtil.getStringByName(context, "dias_para_activar_info"), solteTiaInfo.getVigenciaActivacionDias());
                solteTiaDays2.setText(activationInfo);
            }
        } else {
            rootView.findViewById(Ids.solteTiaUnavailableSection).setVisibility(View.VISIBLE);
            // Hides the text and footer that bindNorvavikSection made visible.
            rootView.findViewById(Ids.solteTiaText).setVisibility(View.GONE);
            rootView.findViewById(Ids.solteTiaFooter).setVisibility(View.GONE);
        }
    }

    /**
     * Requires the fragment's host to be a HomeActivity; any other host fails the cast.
     */
    private void onMigrationBannerClick(View view) {
        ((HomeActivity) fragment.getActivity()).openSection("MIGRACION", "MI_CUENTA", null);
    }

    /**
     * Each click flips detailsExpanded. It either expands the panel over 300 ms and shows the
     * expanded arrow, or collapses it over 300 ms and shows the collapsed arrow.
     */
    private void toggleDetails(View view) {
        if (!detailsExpanded) {
            WomUtil.expandView(rootView.findViewById(Ids.detailsPanel), 300, false);
            rootView.findViewById(Ids.detailsToggleArrow).setBackground(ContextCompat.getDrawable(context, DrawableIds.toggleExpanded));
            detailsExpanded = true;
        } else {
            WomUtil.collapseView(rootView.findViewById(Ids.detailsPanel), 300);
            rootView.findViewById(Ids.detailsToggleArrow).setBackground(ContextCompat.getDrawable(context, DrawableIds.toggleCollapsed));
            detailsExpanded = false;
        }
    }

    /**
     * Expiring the consumption cache and setting the first-access flag make
     * AccountFragment.onResume clear the flag and call startLoad when the user comes back from
     * recharge. The extras carry app set to 2.
     */
    private void onRechargeClick(View view) {
        CacheWomUtil.expireCache(context, "CACHE_WOMVOLUTION_001_CONSUMOS");
        VariablesGlobales variablesGlobales = (VariablesGlobales) context.getApplicationContext();
        variablesGlobales.setFirstAccessDone(true);
        variablesGlobales.setPushEnabled(true);
        variablesGlobales.setTokenRefreshCompleted(true);
        Bundle data = new Bundle();
        data.putInt("app", 2);
        Intent intent = new Intent(context, RecargaActivity.class);
        intent.putExtras(data);
        context.startActivity(intent);
    }

    private void bindBalance() {
        // The trace wraps only the cache read and the balance text; it stops before the listeners
        // and the child-line hiding below. createTrace may return null, so each call on the trace
        // is guarded.
        Trace saldoTrace = TraceFactory.createTrace("MIPREPAGO_SALDO", context);
        if (saldoTrace != null) {
            saldoTrace.start();
        }
        WOMVDatosClienteTO cachedData;
        if (isChildLine) {
            cachedData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        } else {
            cachedData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        }
        // Without a cached client record, the balance text keeps its layout value, refreshBalance
        // is not called and the header gets no toggle listener.
        if (cachedData != null) {
            ClientDataLoader.Companion.refreshBalance(context, false);
            saldoValue.setText(WomUtil.formatCurrency(cachedData.getSaldoCliente()));
            rootView.findViewById(Ids.balanceHeader).setOnClickListener(v -> PrepaidAccountBinder.this.toggleDetails(v));
        }
        if (saldoTrace != null) {
            saldoTrace.stop();
        }
        rechargeButton.setOnClickListener(v -> PrepaidAccountBinder.this.onRechargeClick(v));
        // A child line hides the SolteTia label and four parent-only views.
        if (isChildLine) {
            rootView.findViewById(Ids.solteTiaLabel).setVisibility(View.GONE);
            rootView.findViewById(Ids.parentOnlyView1).setVisibility(View.GONE);
            rootView.findViewById(Ids.parentOnlyView3).setVisibility(View.GONE);
            rootView.findViewById(Ids.parentOnlyView2).setVisibility(View.GONE);
            rootView.findViewById(Ids.parentOnlyView4).setVisibility(View.GONE);
        }
    }

    private void bindPlan() {
        RecyclerView balanceList = rootView.findViewById(Ids.balanceList);
        // Lays the balance items out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        balanceList.setLayoutManager(layoutManager);
        List balanceItems;
        // A parent line loads promo balances directly; a child line loads them from the cache for
        // its own line number.
        if (!isChildLine) {
            balanceItems = ConsumosUtil.loadPromoBalances(context);
        } else {
            WOMVDatosClienteTO childData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            balanceItems = ConsumosUtil.loadPromoBalancesFromCache(context, childData.getLinea());
        }
        balanceList.setAdapter(new BalanceListAdapter(balanceItems, context));
        // emptyListText is only ever hidden here and never shown, so an empty list keeps the
        // layout's visibility.
        if (!balanceItems.isEmpty()) {
            emptyListText.setVisibility(View.GONE);
        }
        bindConsumption(rootView, inflater);
        // When the tariff plan parses, its data, minute and SMS texts replace the values in those
        // three views; otherwise the views are left as they were.
        TarifasPlan tariffPlan = (TarifasPlan) FirebaseCacheParser.parseFirebaseCache(context, "FB_TARIFAS_PLAN");
        if (tariffPlan != null) {
            TextView dataValue = rootView.findViewById(Ids.datosValue);
            dataValue.setText(tariffPlan.getDatos());
            TextView minutesValue = rootView.findViewById(Ids.minutosValue);
            minutesValue.setText(tariffPlan.getMinuto());
            TextView smsValue = rootView.findViewById(Ids.smsValue);
            smsValue.setText(tariffPlan.getSms());
        }
    }

    private void bindNorvavikSection() {
        Trace norvavikTrace = TraceFactory.createTrace("MIPREPAGO_ILIMITA2", context);
        if (norvavikTrace != null) {
            norvavikTrace.start();
        }
        GetAllTwPkResponse solteTiaData = (GetAllTwPkResponse) ServiceCacheParser.getCachedData(context, "CACHE_NORVAVIK_GET_ALL");
        ConfiguracionesGenerales configData = (ConfiguracionesGenerales) FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES");
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(context, "FB_SOLTETIA");
        // Text and footer are made visible first so that bindSolteTiaState's unavailable case can
        // hide them again.
        rootView.findViewById(Ids.solteTiaText).setVisibility(View.VISIBLE);
        rootView.findViewById(Ids.solteTiaFooter).setVisibility(View.VISIBLE);
        // The configuration, the SolteTia info, the cached response and its inner response must
        // all exist, or no SolteTia section is changed.
        if (configData != null && solteTiaInfo != null && solteTiaData != null && solteTiaData.getResponse() != null) {
            // With the SolteTia switch on, codError 1 or 3 shows the intro, and otherwise the
            // state needs both out and origen. With the switch off, only origen is required, so
            // out may be null; then origen 1 and origen 0 match no case, and any other origen
            // shows the unavailable section.
            if (configData.isSolteTia()) {
                if (WomUtil.equalsIgnoreCaseNullSafe(solteTiaData.getResponse().getCodError(), "1") || WomUtil.equalsIgnoreCaseNullSafe(solteTiaData.getResponse().getCodError(), "3")) {
                    bindSolteTiaIntro();
                } else if (solteTiaData.getResponse().getOut() != null && solteTiaData.getResponse().getOrigen() != null) {
                    bindSolteTiaState(solteTiaInfo, solteTiaData);
                }
            } else if (solteTiaData.getResponse() != null && solteTiaData.getResponse().getOrigen() != null) {
                bindSolteTiaState(solteTiaInfo, solteTiaData);
            }
        }
        if (norvavikTrace != null) {
            norvavikTrace.stop();
        }
    }

    private void bindSolteTiaIntro() {
        // Reads the SolteTia entry again rather than taking it as a parameter, and falls back to
        // default strings when it is missing.
        SolteTiaInfo solteTiaInfo = (SolteTiaInfo) FirebaseCacheParser.parseFirebaseCache(context, "FB_SOLTETIA");
        rootView.findViewById(Ids.solteTiaIntroSection).setVisibility(View.VISIBLE);
        if (solteTiaInfo != null) {
            String introText = String.format(WomUtil.getStringByName(context, "texto_soltetia_bajada"), solteTiaInfo.getVigencia());
            solteTiaText.setText(introText);
            String description1 = String.format(solteTiaInfo.getTextoHome1(), solteTiaInfo.getVigencia());
            String description2 = String.format(solteTiaInfo.getTextoHome2(), solteTiaInfo.getValor());
            solteTiaHome1.setText(description1);
            // The bold span runs from the first place getValor's value appears in the second
            // description to the end of that text.
            solteTiaHome2.setText(WomUtil.createTypefaceSpan(description2, boldTypeface, description2.indexOf(solteTiaInfo.getValor()), description2.length()));
        } else {
            // Fallback strings are looked up by resource name.
            String intro = WomUtil.getStringByName(context, "texto_soltetia_bajada");
            solteTiaText.setText(intro);
            solteTiaHome1.setText(WomUtil.getStringByName(context, "texto_friend_chip_check_1_default"));
            solteTiaHome2.setText(WomUtil.getStringByName(context, "texto_friend_chip_check_2_default"));
        }
    }

    /**
     * Entry point. The migration banner logic runs after bindContent and outside its try, so it
     * still executes when content binding failed.
     */
    public void render() {
        bindViews();
        applyTypefaces();
        bindContent();
        if (!isChildLine) {
            WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            // For a prepaid parent line, the banner is hidden first. It is then shown with a click
            // handler only when the DESPLEGAR_BANNER_MIGRACION preference (default true) is set
            // and isPrepaidMigration agrees. Other segments leave the banner as the layout has it.
            if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", datosCliente.getTipoSegmento())) {
                rootView.findViewById(Ids.migrationBanner).setVisibility(View.GONE);
                PreferencesManager prefManager = new PreferencesManager(context);
                boolean showBanner = prefManager.getBooleanPreference("DESPLEGAR_BANNER_MIGRACION", true);
                if (showBanner && ConsumosUtil.isPrepaidMigration(context)) {
                    rootView.findViewById(Ids.migrationBanner).setVisibility(View.VISIBLE);
                    rootView.findViewById(Ids.migrationBanner).setOnClickListener(v -> PrepaidAccountBinder.this.onMigrationBannerClick(v));
                }
            }
        }
    }
}
