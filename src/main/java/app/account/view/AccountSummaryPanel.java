/*
 * Fills the account consumption screen from two cached records, the client record and the traffic
 * record, chosen by whether the panel shows a child line or the main line. The host calls render
 * once the data is cached; render binds the views and fonts, then either lays out the balance,
 * plan, billing cycle, rollover, plan-bundle, data and voice sections, or shows the error view
 * with a retry action. A ConsumoStatus object built in the constructor is asked which sections
 * apply. The data and voice tabs swap content through click listeners, and other listeners open
 * recharge, other lines, migration and the web portal.
 */
package app.account.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import account.AccountFragment;
import resources.ColorIds;
import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.productosuscriptortraficototalizadoobtener.ProductoSuscriptorTraficoTotalizadoObtenerResponse;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO;
import cl.wom.transformacion.appwommobile.micuenta.otraslineas.activity.ConsumoMultilinea;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.PropertiesReader;
import cl.wom.transformacion.helpers.ServiceCacheParser;
import cl.wom.transformacion.helpers.ServicesConfig;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;
import spans.TypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Renders the consumption summary of the account screen: balance, SMS allowance,
 * billing cycle, data and voice bundle tabs, promo/purchased/rollover sections and
 * the over-consumption notice.
 */
public class AccountSummaryPanel {

    /**
     * Root of the inflated layout; every view lookup except the line-detail container of the host
     * activity goes through it.
     */
    private View rootView;
    private Context appContext;
    private Activity hostActivity;
    private AccountFragment hostFragment;
    private LayoutInflater layoutInflater;
    /**
     * Picks the child cache keys in the constructor, hides the main-line header and billing cycle,
     * and changes what the retry action does.
     */
    private boolean isChildLine;
    private PreferencesManager preferenceHelper;
    /**
     * Client record read from cache once in the constructor; segment, balance, plan minutes and
     * cycle dates all come from it.
     */
    private WOMVDatosClienteTO clientData;
    /**
     * Traffic record holding the data, voice and SMS bundle groups; the bundle renderers read its
     * lists without null checks, so each group must be present.
     */
    private TraficoClienteTO trafficData;
    /**
     * Decides which sections are shown: plan details, data bundles, voice bundles, unlimited plan
     * and over-consumption.
     */
    private ConsumoStatus accountState;
    /**
     * Both typefaces are loaded once here and reused for every label and inflated bundle row.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * These fields are only assigned in bindViews, so they stay null until render has called it.
     */
    private TextView balanceValueText;
    private TextView balanceExpiryText;
    private Button actionButton;
    private TextView smsBalanceText;
    private TextView cycleDaysSpanText;
    private TextView accountStatusText;
    private TextView planNameText;
    private TextView planPriceText;
    private TextView cycleRangeText;
    private TextView dataBalanceText;
    private TextView multilineTabText;
    private TextView singleTabText;
    private TextView usageLabelText;
    private TextView usageValueText;
    private TextView purchasedSectionTitle;
    private TextView minutesLabelText;
    private TextView cycleDaysText;
    private TextView voiceSectionTitle;
    private TextView balanceLabel;
    private TextView expiryLabel;
    private TextView rollOverTitle;
    private TextView dataSectionTitle;
    private TextView voiceSectionLabel;
    private TextView billingCycleLabel;
    private TextView planSummaryLabel;

    /**
     * The client record is read before the traffic record because, for a child line, the traffic
     * cache key carries the client's line as its suffix.
     */
    public AccountSummaryPanel(Activity hostActivity, Context appContext, View rootView, LayoutInflater layoutInflater, boolean isChildLine, AccountFragment hostFragment) {
        this.rootView = rootView;
        this.appContext = appContext;
        this.layoutInflater = layoutInflater;
        this.isChildLine = isChildLine;
        this.hostActivity = hostActivity;
        this.hostFragment = hostFragment;
        this.preferenceHelper = new PreferencesManager(appContext);

        if (isChildLine) {
            // A child line uses the child client record; a missing entry would fail on the
            // getLinea call on the next line.
            clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(appContext, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            trafficData = (TraficoClienteTO) CacheWomUtil.getCachedDataWithSuffix(appContext, "CACHE_WOM_TRAFICO_CLIENTE", clientData.getLinea());
        } else {
            clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(appContext, "CACHE_WOMV_DATOS_CLIENTE");
            trafficData = (TraficoClienteTO) CacheWomUtil.getCachedData(appContext, "CACHE_WOM_TRAFICO_CLIENTE");
        }

        // Built after the cache reads, with the same child flag, so it judges the same line that
        // the panel shows.
        this.accountState = new ConsumoStatus(appContext, isChildLine);

        // Load fonts
        boldTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/CeraPro-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(appContext.getAssets(), "fonts/CeraPro-Regular.ttf");
    }

    /**
     * Wired to the voice tab button in applyTypefaces; it makes the voice tab content visible and
     * dims the data tab.
     */
    private View.OnClickListener onOpenDetailsClick = new View.OnClickListener() {
        public void onClick(View v) {
            onShowSingleTab(v);
        }
    };

    /**
     * Wired to the data tab button in applyTypefaces; it brings the data tab content back to the
     * front.
     */
    private View.OnClickListener onSingleTabClick = new View.OnClickListener() {
        public void onClick(View v) {
            onShowMultilineTab(v);
        }
    };

    /**
     * Wired to the web portal button in applyTypefaces.
     */
    private View.OnClickListener onWebPortalClick = new View.OnClickListener() {
        public void onClick(View v) {
            onOpenWebPortal(v);
        }
    };

    /**
     * Assigned to the action button for prepaid and hybrid segments in refreshLayout.
     */
    private View.OnClickListener onRechargeClick = new View.OnClickListener() {
        public void onClick(View v) {
            onRecharge(v);
        }
    };

    /**
     * Assigned to the action button for multi-line owners; refreshLayout sets it after the
     * recharge listener, so for a hybrid owner it replaces that one.
     */
    private View.OnClickListener onOtherLinesClick = new View.OnClickListener() {
        public void onClick(View v) {
            onOpenOtherLines(v);
        }
    };

    /**
     * Entry point. bindViews and applyTypefaces run first in both branches, because every other
     * step writes to the bound fields and some steps click tab buttons whose listeners
     * applyTypefaces installs. With no error the content is laid out and the error view hidden;
     * with an error only the error view stays. The loading view is hidden at the end in either
     * case.
     */
    public void render(boolean hasError) {
        bindViews();
        applyTypefaces();
        if (!hasError) {
            // refreshLayout also sets the main-line header; the next lines set it again with the
            // same rule and then switch to the content views.
            refreshLayout();
            rootView.findViewById(ResourceIds.errorView).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.consumptionHeader).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.mainLineHeader).setVisibility(isChildLine ? View.GONE : View.VISIBLE);
            rootView.findViewById(ResourceIds.consumptionContent).setVisibility(View.VISIBLE);
            if (isChildLine) {
                rootView.findViewById(ResourceIds.childLineNotice).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(ResourceIds.childLineNotice).setVisibility(View.GONE);
            }
            // A fresh card binder is built on every render for the consumption card, with the same
            // child flag, and refreshed at once.
            final ConsumoCardBinder consumoPanel = new ConsumoCardBinder(appContext, rootView.findViewById(ResourceIds.consumptionCard), null, isChildLine);
            consumoPanel.refresh();
            rootView.findViewById(ResourceIds.placeholderView).setVisibility(View.GONE);
            renderMigrationBanner();
            // The expiry label is filled with the status text that the tracker builds from the
            // context, not with the balance validity, which goes to balanceExpiryText.
            expiryLabel.setText(AnalyticsTracker.buildStatusText(appContext));
        } else {
            // Retry runs onOtherLinesOpen: a child line reloads through the host activity, the
            // main line restarts the fragment load. Any exception while wiring or toggling these
            // views is caught and dropped, so the loading view below is still hidden.
            try {
                rootView.findViewById(ResourceIds.retryButton).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onOtherLinesOpen(v);
                    }
                });
                rootView.findViewById(ResourceIds.errorView).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.consumptionHeader).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.mainLineHeader).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.consumptionContent).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        rootView.findViewById(ResourceIds.loadingView).setVisibility(View.GONE);
    }

    /**
     * Looks up every field view by id under the root; the lookups must succeed because
     * applyTypefaces calls methods on each result right after.
     */
    private void bindViews() {
        // Find views
        balanceValueText = rootView.findViewById(ResourceIds.balanceValueText);
        balanceExpiryText = rootView.findViewById(ResourceIds.balanceExpiryText);
        actionButton = rootView.findViewById(ResourceIds.actionButton);
        smsBalanceText = rootView.findViewById(ResourceIds.smsBalanceText);
        cycleDaysSpanText = rootView.findViewById(ResourceIds.cycleDaysSpanText);
        accountStatusText = rootView.findViewById(ResourceIds.accountStatusText);
        planNameText = rootView.findViewById(ResourceIds.planNameText);
        planPriceText = rootView.findViewById(ResourceIds.planPriceText);
        cycleRangeText = rootView.findViewById(ResourceIds.cycleRangeText);
        dataBalanceText = rootView.findViewById(ResourceIds.dataBalanceText);
        multilineTabText = rootView.findViewById(ResourceIds.multilineTabText);
        singleTabText = rootView.findViewById(ResourceIds.singleTabText);
        usageLabelText = rootView.findViewById(ResourceIds.usageLabelText);
        usageValueText = rootView.findViewById(ResourceIds.usageValueText);
        purchasedSectionTitle = rootView.findViewById(ResourceIds.purchasedSectionTitle);
        minutesLabelText = rootView.findViewById(ResourceIds.minutesLabelText);
        cycleDaysText = rootView.findViewById(ResourceIds.cycleDaysText);
        voiceSectionTitle = rootView.findViewById(ResourceIds.voiceSectionTitle);
        balanceLabel = rootView.findViewById(ResourceIds.balanceLabel);
        rollOverTitle = rootView.findViewById(ResourceIds.rollOverTitle);
        expiryLabel = rootView.findViewById(ResourceIds.expiryLabel);
        dataSectionTitle = rootView.findViewById(ResourceIds.dataSectionTitle);
        voiceSectionLabel = rootView.findViewById(ResourceIds.voiceSectionLabel);
        billingCycleLabel = rootView.findViewById(ResourceIds.billingCycleLabel);
        planSummaryLabel = rootView.findViewById(ResourceIds.planSummaryLabel);
    }

    /**
     * Lays out the success state in a fixed order: headers, action button and balance, plan and
     * billing sections by segment, then rollover, plan bundles, data tabs and voice tabs. The data
     * and voice steps run last because they may click a tab button to move away from an empty tab.
     */
    private void refreshLayout() {
        if (isChildLine) {
            rootView.findViewById(ResourceIds.planHeader).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.childLineHeader).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.mainLineHeader).setVisibility(View.GONE);
        } else {
            rootView.findViewById(ResourceIds.childLineHeader).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.mainLineHeader).setVisibility(View.VISIBLE);
        }

        rootView.findViewById(ResourceIds.consumptionContent).setVisibility(View.VISIBLE);
        // The action button and expiry text start hidden on each pass; each later branch shows
        // them again only when its own case applies.
        actionButton.setVisibility(View.GONE);
        balanceExpiryText.setVisibility(View.GONE);
        renderPrepaidAction();

        // Prepaid and hybrid show a balance. A negative balance is shown as zero, for example -500
        // is formatted as 0, and the validity line appears only when the balance is above zero.
        if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", clientData.getTipoSegmento()) || WomUtil.equalsIgnoreCaseNullSafe("HYBRID", clientData.getTipoSegmento())) {
            balanceValueText.setText(String.format(appContext.getResources().getString(StringRes.balanceFormat), WomUtil.formatCurrency(clientData.getSaldoCliente() >= 0 ? clientData.getSaldoCliente() : 0)));

            if (clientData.getSaldoCliente() > 0) {
                balanceExpiryText.setVisibility(View.VISIBLE);
                balanceExpiryText.setText(String.format(appContext.getResources().getString(StringRes.balanceValidityFormat), clientData.getVigenciaSaldo()));
            }

            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(StringRes.recharge);
            actionButton.setOnClickListener(onRechargeClick);
        } else {
            // Any other segment, including a null one, shows a fixed postpaid text instead of an
            // amount.
            balanceValueText.setText(appContext.getString(StringRes.postpaidBalance));
        }

        // Multi-line owners get the other-lines action. It is set after the recharge setup, so its
        // text and listener win for a hybrid or prepaid owner.
        if (clientData.isBigboss()) {
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(StringRes.otherLines);
            actionButton.setOnClickListener(onOtherLinesClick);
        }

        // Hidden by default so that only the postpaid or hybrid path with visible plan details can
        // show it.
        rootView.findViewById(ResourceIds.postpaidDetailSection).setVisibility(View.GONE);

        // Postpaid and hybrid show SMS, plan and billing cycle details unless the status object
        // hides them. Prepaid and unknown segments take the else branch, which relabels the header
        // button and hides all four sections.
        if (WomUtil.equalsIgnoreCaseNullSafe("POSTPAID", clientData.getTipoSegmento()) || WomUtil.equalsIgnoreCaseNullSafe("HYBRID", clientData.getTipoSegmento())) {
            if (!accountState.hidesPlanDetails()) {
                rootView.findViewById(ResourceIds.planSection).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.billingCycleSection).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.postpaidDetailSection).setVisibility(View.VISIBLE);
                // renderSmsBasal may hide postpaidDetailSection again for unlimited plans, so it
                // must run after the visibility calls above.
                renderSmsBasal();
                updateBillingCycle();
                renderPlanDetails();
            } else {
                ((AppCompatButton) rootView.findViewById(ResourceIds.headerActionButton)).setText(appContext.getString(StringRes.headerActionLabel));
                rootView.findViewById(ResourceIds.smsSection).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.planSection).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.billingCycleSection).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.postpaidDetailSection).setVisibility(View.GONE);
            }
        } else {
            ((AppCompatButton) rootView.findViewById(ResourceIds.headerActionButton)).setText(appContext.getString(StringRes.headerActionLabel));
            rootView.findViewById(ResourceIds.smsSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.planSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.billingCycleSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.postpaidDetailSection).setVisibility(View.GONE);
        }

        // A child line never shows the billing cycle, even when the postpaid branch above has just
        // made it visible.
        if (isChildLine) {
            rootView.findViewById(ResourceIds.billingCycleSection).setVisibility(View.GONE);
        }

        // Rollover and plan-bundle lists are cleared and filled on each pass, whatever the
        // segment.
        renderRollOverBundles();
        renderPurchasedBundles();
        refreshDataBundles();
        refreshVoiceBundles();
    }

    /**
     * Starts from the non-empty state: promo section shown, empty container hidden. When data
     * bundles apply, promo rows fill the promo list and purchased rows fill the purchased list;
     * toggleSection then handles lists that end up empty. When they do not apply, the voice tab is
     * selected and the data tab shows the unavailable icon and text.
     */
    private void refreshDataBundles() {
        rootView.findViewById(ResourceIds.dataPromoSection).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.dataEmptyContainer).setVisibility(View.GONE);

        if (accountState.showsDataBundles()) {
            // The true flag makes an empty promo list hide its section, while the purchased call
            // below passes false so an empty list shows the empty container instead.
            renderBundleRows(trafficData.getBolsasDeDatos().getBolsasPromo(), ResourceIds.dataPromoList, true, ResourceIds.dataPromoSection);
            renderBundleRows(trafficData.getBolsasDeDatos().getBolsasCompradas(), ResourceIds.dataPurchasedList, false, ResourceIds.dataEmptyContainer);
        } else {
            // Clicking the voice tab button runs onShowSingleTab through the listener installed in
            // applyTypefaces, so the user lands on the tab that has content.
            rootView.findViewById(ResourceIds.voiceTabButton).performClick();

            rootView.findViewById(ResourceIds.dataPromoSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.dataEmptyContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.dataEmptyIcon).setBackgroundResource(DrawableIds.unavailableBackground);
            purchasedSectionTitle.setText(StringRes.dataUnavailable);
        }
    }

    /**
     * Voice rows need both the voice-bundle flag and visible plan details. An unlimited plan swaps
     * the promo and detail sections for the unlimited section. Otherwise over-consumption is
     * rendered first when it applies, then promo and purchased rows. Running after
     * refreshDataBundles means that when both tabs are unavailable the data tab ends up selected.
     */
    private void refreshVoiceBundles() {
        rootView.findViewById(ResourceIds.voicePromoSection).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.voiceDetailSection).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.voiceUnlimitedSection).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.voiceEmptyContainer).setVisibility(View.GONE);

        if (accountState.showsVoiceBundles() && !accountState.hidesPlanDetails()) {
            if (!accountState.isUnlimitedPlan()) {
                if (accountState.showsOverconsumption()) {
                    renderOverconsumption();
                }

                renderBundleRows(trafficData.getBolsasDeVoz().getBolsasPromo(), ResourceIds.voicePromoList, true, ResourceIds.voicePromoSection);
                renderBundleRows(trafficData.getBolsasDeVoz().getBolsasCompradas(), ResourceIds.voicePurchasedList, false, ResourceIds.voiceEmptyContainer);
            } else {
                rootView.findViewById(ResourceIds.voicePromoSection).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.voiceDetailSection).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.voiceUnlimitedSection).setVisibility(View.VISIBLE);
            }
        } else {
            // Clicks the data tab so the unavailable voice tab is not left in front.
            rootView.findViewById(ResourceIds.dataTabButton).performClick();

            rootView.findViewById(ResourceIds.voicePromoSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.voiceEmptyContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.voiceEmptyIcon).setBackgroundResource(DrawableIds.unavailableBackground);
            voiceSectionTitle.setText(StringRes.voiceUnavailable);
        }
    }

    /**
     * Counts whole days from the start of today to the start of the day the billing cycle ends.
     * The end date is formatted with a zero-day offset as d/MM/yyyy and parsed back, which keeps
     * only its calendar day. For example, an end three days ahead gives a difference of three
     * days, and 3 replaces {dias} in the template.
     */
    private void updateBillingCycle() {
        if (!WomUtil.equalsIgnoreCaseNullSafe("PREPAID", clientData.getTipoSegmento())) {
            // Locale.US keeps the digits and separators of the format and parse steps stable
            // regardless of the device locale.
            SimpleDateFormat df = new SimpleDateFormat("d/MM/yyyy", Locale.US);
            Date today = WomUtil.truncateToDayStart(new Date());
            Date terminoCiclo = WomUtil.truncateToDayStart(WomUtil.parseDate(WomUtil.formatDateWithOffset(clientData.getTerminoCicloFacturacion(), true, df, Calendar.DAY_OF_MONTH, 0), df));
            long diff = terminoCiclo.getTime() - today.getTime();
            // TimeUnit conversion truncates toward zero, so any gap shorter than a full day counts
            // as 0.
            long days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            SpannableString text;
            // Zero or negative days, an end date today or already past, use the renews-today text.
            if (days < 1) {
                String text_ = appContext.getString(StringRes.cycleRenewsToday);
                text = new SpannableString(text_);
                // Each message bolds from a fixed character offset to its end, so changing a
                // message string means checking its offset here.
                text.setSpan(new TypefaceSpan(boldTypeface), 31, text_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if (days == 1) {
                String text_ = appContext.getString(StringRes.cycleRenewsTomorrow);
                text = new SpannableString(text_);
                text.setSpan(new TypefaceSpan(boldTypeface), 33, text_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                String text_ = WomUtil.getStringByName(appContext, "renovacion_ciclo_consumo").replace("{dias}", String.valueOf(days));
                text = new SpannableString(text_);
                // The multi-day text is also colored with the accent from the same offset.
                text.setSpan(new TypefaceSpan(boldTypeface), 37, text_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, ColorIds.accent)), 37, text_.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cycleDaysSpanText.setText(text);
        }
    }

    /**
     * Shows the SMS line from the first basal SMS bundle only. An unlimited first bundle fills
     * {sms} in its template with LIBRE; otherwise the count of the bundle's current total goes
     * into the count format. With no basal bundles the section is hidden, and an unlimited plan
     * hides both the SMS section and the postpaid detail section.
     */
    private void renderSmsBasal() {
        rootView.findViewById(ResourceIds.smsSection).setVisibility(View.VISIBLE);

        if (accountState.isUnlimitedPlan()) {
            rootView.findViewById(ResourceIds.postpaidDetailSection).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.smsSection).setVisibility(View.GONE);
        } else {
            final List<BolsaConsumoTO> basales = trafficData.getBolsasDeSMS().getBolsasBasales();
            String smsText = "";

            if (!basales.isEmpty()) {
                if (basales.get(0).isIlimitada()) {
                    smsText = appContext.getResources().getString(StringRes.smsUnlimitedFormat);
                    smsText = smsText.replace("{sms}", "LIBRE");
                } else {
                    smsText = String.format(appContext.getResources().getString(StringRes.smsCountFormat), String.valueOf(basales.get(0).getTotalVigente()));
                }
                smsBalanceText.setText(smsText);
            } else {
                rootView.findViewById(ResourceIds.smsSection).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The plan-bundle list is cleared once here, then six lists append to it in turn: data, voice
     * and SMS, purchased before promo each time. renderPurchasedDataBundles never clears, so the
     * clear must stay before the first call.
     */
    private void renderPurchasedBundles() {
        ((LinearLayout) rootView.findViewById(ResourceIds.planBundleList)).removeAllViews();
        renderPurchasedDataBundles(trafficData.getBolsasDeDatos().getBolsasCompradas());
        renderPurchasedDataBundles(trafficData.getBolsasDeDatos().getBolsasPromo());
        renderPurchasedDataBundles(trafficData.getBolsasDeVoz().getBolsasCompradas());
        renderPurchasedDataBundles(trafficData.getBolsasDeVoz().getBolsasPromo());
        renderPurchasedDataBundles(trafficData.getBolsasDeSMS().getBolsasCompradas());
        renderPurchasedDataBundles(trafficData.getBolsasDeSMS().getBolsasPromo());
    }

    /**
     * Refills one list container with a row per bundle that is not a plan-promo bundle; plan-promo
     * bundles go to the plan list instead. When the recurring-plan preference is on, no row is
     * added at all. The count of rows added tells toggleSection whether the list ended up empty.
     */
    private void renderBundleRows(List<BolsaConsumoTO> bundles, int container, boolean isPurchased, int sectionView) {
        LinearLayout ll_consumosGrupoDetalle = (LinearLayout) rootView.findViewById(container);
        ll_consumosGrupoDetalle.removeAllViews();

        int visibleRows = 0;

        if (!bundles.isEmpty()) {
            for (BolsaConsumoTO bundle : bundles) {
                // Read again for each bundle; with the preference true the loop adds nothing and
                // visibleRows stays 0.
                if (!preferenceHelper.getBooleanPreference("PLAN_RECURRENTE_ON_OFF", false)) {
                    if (!bundle.isBolsaPromoPlan()) {
                        visibleRows++;
                        // Inflated with a null parent, so the row's layout params are only applied
                        // when addView attaches it below.
                        View item = layoutInflater.inflate(ViewIds.itemBundle, null);

                        int resId = WomUtil.getDrawableId(bundle.getIconoBolsa(), appContext);

                        // A zero resource id means the icon name did not resolve, so the default
                        // bundle icon is used.
                        if (resId == 0) {
                            resId = DrawableIds.defaultBundleIcon;
                        }

                        item.findViewById(ResourceIds.bundleIcon).setBackgroundResource(resId);
                        ((TextView) item.findViewById(ResourceIds.bundleNameText)).setText(bundle.getNombreBolsa());
                        ((TextView) item.findViewById(ResourceIds.bundleNameText)).setTypeface(boldTypeface);
                        ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setText(bundle.getDuracionBolsa());
                        ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setTypeface(boldTypeface);
                        ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setText(bundle.getVigencia());
                        ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setTypeface(regularTypeface);

                        // Rows inflated from the item layout must contain the progress bar and
                        // info text that applyBundleProgress looks up.
                        applyBundleProgress(item, bundle);

                        ll_consumosGrupoDetalle.addView(item);
                    }
                }
            }
        }

        toggleSection(isPurchased, sectionView, visibleRows);
    }

    /**
     * Unlimited bundles hide the bar and recolor the info text. Otherwise the bar shows the
     * remaining share as a whole percent: 250 remaining of 1000 gives 25, and a zero total gives 0
     * instead of dividing by zero.
     */
    private void applyBundleProgress(View item, BolsaConsumoTO bundle) {
        ProgressBar progress = (ProgressBar) item.findViewById(ResourceIds.bundleProgress);

        if (bundle.isIlimitada()) {
            progress.setVisibility(View.GONE);
            ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setTextColor(ContextCompat.getColor(appContext, ColorIds.unlimitedText));
        } else {
            progress.setMax(100);
            // The 100L factor makes the product a long before the division, and the cast back to
            // int truncates, so 999 of 1000 shows 99.
            progress.setProgress(bundle.getTotalBolsa() != 0 ? (int) ((bundle.getTotalVigente() * 100L) / bundle.getTotalBolsa()) : 0);
        }
    }

    /**
     * Appends, without clearing, one plan-bundle row for each bundle flagged as a plan-promo
     * bundle and skips the rest. Unlimited rows lose the progress container and get a fixed top
     * margin of 5 dp and right margin of 12 dp on the info layout; other rows show the remaining
     * percentage computed as in applyBundleProgress.
     */
    private void renderPurchasedDataBundles(List<BolsaConsumoTO> bundles) {
        LinearLayout ll_consumosBolsasDatos = (LinearLayout) rootView.findViewById(ResourceIds.planBundleList);

        for (BolsaConsumoTO bundle : bundles) {
            if (bundle.isBolsaPromoPlan()) {
                View item = layoutInflater.inflate(ViewIds.itemPlanBundle, null);
                ((TextView) item.findViewById(ResourceIds.bundleNameText)).setText(bundle.getNombreBolsa());
                ((TextView) item.findViewById(ResourceIds.bundleNameText)).setTypeface(boldTypeface);
                ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setText(bundle.getDuracionBolsa());
                ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setTypeface(boldTypeface);
                ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setText(bundle.getVigencia());
                ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setTypeface(regularTypeface);

                ProgressBar progress = (ProgressBar) item.findViewById(ResourceIds.bundleProgress);

                if (bundle.isIlimitada()) {
                    ((LinearLayout.LayoutParams) item.findViewById(ResourceIds.bundleInfoLayout).getLayoutParams()).setMargins(0, WomUtil.dipToPixels(appContext, 5), WomUtil.dipToPixels(appContext, 12), 0);
                    item.findViewById(ResourceIds.bundleProgressContainer).setVisibility(View.GONE);
                } else {
                    progress.setMax(100);
                    progress.setProgress(bundle.getTotalBolsa() != 0 ? (int) ((bundle.getTotalVigente() * 100L) / bundle.getTotalBolsa()) : 0);
                }

                ll_consumosBolsasDatos.addView(item);
            }
        }
    }

    /**
     * Clears the rollover list once and appends the data, voice and SMS rollover bundles in that
     * order.
     */
    private void renderRollOverBundles() {
        ((LinearLayout) rootView.findViewById(ResourceIds.rollOverList)).removeAllViews();
        renderRollOverRows(trafficData.getBolsasDeDatos().getBolsasRollOver());
        renderRollOverRows(trafficData.getBolsasDeVoz().getBolsasRollOver());
        renderRollOverRows(trafficData.getBolsasDeSMS().getBolsasRollOver());
    }

    /**
     * Appends one rollover row per bundle with no filtering. It uses the same unlimited margin
     * rule and the same zero-safe percentage as the plan-bundle rows.
     */
    private void renderRollOverRows(List<BolsaConsumoTO> bundles) {
        LinearLayout ll_rollOver_detalle = (LinearLayout) rootView.findViewById(ResourceIds.rollOverList);

        for (BolsaConsumoTO bundle : bundles) {
            View item = layoutInflater.inflate(ViewIds.itemRollOverBundle, null);

            ((TextView) item.findViewById(ResourceIds.rollOverNameText)).setText(bundle.getNombreBolsa());
            ((TextView) item.findViewById(ResourceIds.rollOverNameText)).setTypeface(boldTypeface);
            ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setText(bundle.getDuracionBolsa());
            ((TextView) item.findViewById(ResourceIds.bundleDetailText)).setTypeface(boldTypeface);
            ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setText(bundle.getVigencia());
            ((TextView) item.findViewById(ResourceIds.bundleInfoText)).setTypeface(regularTypeface);

            ProgressBar progressBar = (ProgressBar) item.findViewById(ResourceIds.bundleProgress);

            if (bundle.isIlimitada()) {
                ((LinearLayout.LayoutParams) item.findViewById(ResourceIds.bundleInfoLayout).getLayoutParams()).setMargins(0, WomUtil.dipToPixels(appContext, 5), WomUtil.dipToPixels(appContext, 12), 0);
                item.findViewById(ResourceIds.bundleProgressContainer).setVisibility(View.GONE);
            } else {
                progressBar.setMax(100);
                progressBar.setProgress(bundle.getTotalBolsa() != 0 ? (int) ((bundle.getTotalVigente() * 100L) / bundle.getTotalBolsa()) : 0);
            }

            ll_rollOver_detalle.addView(item);
        }
    }

    /**
     * Acts only when a list got zero rows; non-empty lists keep the visibility their caller set.
     * For an empty promo list the flag is true and its section is hidden. For an empty purchased
     * list the matching data or voice empty container is shown with the no-bundles icon and text.
     * Any other container id is only made visible.
     */
    private void toggleSection(boolean isPurchased, int container, int visibleRows) {
        if (visibleRows == 0) {
            if (isPurchased) {
                rootView.findViewById(container).setVisibility(View.GONE);
            } else {
                if (container == ResourceIds.dataEmptyContainer) {
                    rootView.findViewById(ResourceIds.dataEmptyIcon).setBackgroundResource(DrawableIds.emptyBundlesBackground);
                    purchasedSectionTitle.setText(StringRes.noBundles);
                } else if (container == ResourceIds.voiceEmptyContainer) {
                    rootView.findViewById(ResourceIds.voiceEmptyIcon).setBackgroundResource(DrawableIds.emptyBundlesBackground);
                    voiceSectionTitle.setText(StringRes.noBundles);
                }
                rootView.findViewById(container).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both cards start hidden, then the two helpers show whichever card has something to report.
     * The intro and minute texts are filled even when neither card turns visible. The card
     * backgrounds give two stacked cards a top and a bottom shape, while a lone card gets a single
     * shape. If neither card is visible, the outer section keeps its earlier visibility.
     */
    private void renderOverconsumption() {
        final View sobreconsumoDatos = rootView.findViewById(ResourceIds.planOverconsumptionCard);
        final View sobreconsumoVoz = rootView.findViewById(ResourceIds.intraRutUsageCard);

        sobreconsumoDatos.setVisibility(View.GONE);
        sobreconsumoVoz.setVisibility(View.GONE);

        // The plan minute count is compared as text against -1, and the whole block is skipped for
        // that value.
        if (!WomUtil.equalsIgnoreCaseNullSafe(String.valueOf(clientData.getMinutosPlan()), "-1")) {
            // The totalized traffic response comes from its own cache and may be null; both
            // helpers treat null as zero minutes used.
            final ProductoSuscriptorTraficoTotalizadoObtenerResponse productoSuscriptorTraficoTotalizadoObtenerResponse = (ProductoSuscriptorTraficoTotalizadoObtenerResponse) ServiceCacheParser.getCachedData(appContext, "CACHE_WOMVOLUTION_010_TRAFICO_TOTALIZADO");
            String minutesOver = computeMinutesOver(sobreconsumoDatos, productoSuscriptorTraficoTotalizadoObtenerResponse);
            renderVoiceMinutesUsed(sobreconsumoVoz, productoSuscriptorTraficoTotalizadoObtenerResponse);

            // Texto de los minutos usados en el sobreconsumo de voz
            int minutosUsadosSize = minutesOver.length() + 33;
            String usedVoiceMinutes = String.format(appContext.getResources().getString(StringRes.overconsumptionMinutesFormat), minutesOver);
            SpannableString sb = new SpannableString(usedVoiceMinutes);
            // Bolds from a fixed character offset 25 to the end of the formatted minutes text.
            sb.setSpan(new TypefaceSpan(boldTypeface), 25, usedVoiceMinutes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) rootView.findViewById(ResourceIds.overconsumptionMinutesText)).setText(sb);

            //texto de la parte de arriba de la ventana
            String textoComoLlegue = WomUtil.getStringByName(appContext, "aviso_sobreconsumo").replace("{min}", minutesOver);
            ((TextView) rootView.findViewById(ResourceIds.overconsumptionNoticeText)).setText(WomUtil.createTypefaceSpan(textoComoLlegue, boldTypeface, 32, minutosUsadosSize));

            // Visibility was set by computeMinutesOver and renderVoiceMinutesUsed above, so these
            // checks must come after both calls.
            if (sobreconsumoDatos.getVisibility() == View.VISIBLE && sobreconsumoVoz.getVisibility() == View.VISIBLE) {
                rootView.findViewById(ResourceIds.overconsumptionSection).setVisibility(View.VISIBLE);
                sobreconsumoVoz.setBackgroundResource(DrawableIds.cardTopBackground);
                sobreconsumoDatos.setBackgroundResource(DrawableIds.cardBottomBackground);
            } else if (sobreconsumoDatos.getVisibility() == View.VISIBLE && sobreconsumoVoz.getVisibility() == View.GONE) {
                rootView.findViewById(ResourceIds.overconsumptionSection).setVisibility(View.VISIBLE);
                sobreconsumoDatos.setBackgroundResource(DrawableIds.cardSingleBackground);
            } else if (sobreconsumoDatos.getVisibility() == View.GONE && sobreconsumoVoz.getVisibility() == View.VISIBLE) {
                rootView.findViewById(ResourceIds.overconsumptionSection).setVisibility(View.VISIBLE);
                sobreconsumoVoz.setBackgroundResource(DrawableIds.cardSingleAltBackground);
            }
        }
    }

    /**
     * Shows the intra-RUT card only when more than zero minutes were used in the response. One
     * minute is written as 1 minuto, because removing every s from " minutos" leaves " minuto";
     * any other count keeps " minutos".
     */
    private void renderVoiceMinutesUsed(final View sobreconsumoVoz, ProductoSuscriptorTraficoTotalizadoObtenerResponse productoSuscriptorTraficoTotalizadoObtenerResponse) {
        // Si hay minutos de sobreconsumo en la voz, los muestro
        int minutos = 0;
        if (productoSuscriptorTraficoTotalizadoObtenerResponse != null && productoSuscriptorTraficoTotalizadoObtenerResponse.getIntraRut() != null) {
            minutos = productoSuscriptorTraficoTotalizadoObtenerResponse.getIntraRut().getMinutosUtilizados();
        }

        if (minutos > 0) {
            String usedVoiceOvMinutes;
            sobreconsumoVoz.setVisibility(View.VISIBLE);

            if (minutos == 1) {
                usedVoiceOvMinutes = String.valueOf(minutos) + " minutos".replace("s", "");
            } else {
                usedVoiceOvMinutes = String.valueOf(minutos) + " minutos";
            }
            ((TextView) rootView.findViewById(ResourceIds.intraRutMinutesText)).setText(usedVoiceOvMinutes);
        }
    }

    /**
     * Over-consumption equals the plan minutes minus off-net and on-net minutes used. With 200
     * plan minutes, 150 off-net and 80 on-net, the result is -30, so the alert icon and data card
     * are shown and the text is "30 minutos". With no overage the size stays 0 and the text is "0
     * minutos".
     */
    private String computeMinutesOver(final View sobreconsumoDatos, ProductoSuscriptorTraficoTotalizadoObtenerResponse productoSuscriptorTraficoTotalizadoObtenerResponse) {
        int minutosUsadosRed = 0, minutosUsadosFueraRed = 0;
        int size = 0;
        int quantityVoicePlan = clientData.getMinutosPlan();

        if (productoSuscriptorTraficoTotalizadoObtenerResponse != null && productoSuscriptorTraficoTotalizadoObtenerResponse.getVoz() != null) {
            minutosUsadosFueraRed = productoSuscriptorTraficoTotalizadoObtenerResponse.getVoz().getMinutosUtilizadosFueraRed();
            minutosUsadosRed = productoSuscriptorTraficoTotalizadoObtenerResponse.getVoz().getMinutosUtilizadosEnRed();
        }

        int quantityOver = quantityVoicePlan - minutosUsadosFueraRed - minutosUsadosRed;

        if (quantityOver < 0) {
            rootView.findViewById(ResourceIds.overconsumptionAlertIcon).setVisibility(View.VISIBLE);
            sobreconsumoDatos.setVisibility(View.VISIBLE);
            size = quantityOver * -1;
        }

        String minutosUsados = "";
        if (size == 1) {
            // The s is removed only after the number is joined, which is fine because digits have
            // no s: 1 becomes "1 minuto".
            minutosUsados = (size + " minutos").replace("s", "");
        } else {
            minutosUsados = size + " minutos";
        }
        return minutosUsados;
    }

    /**
     * For prepaid only, sets the header button text; called before the segment branches, which set
     * the same text for non-postpaid segments.
     */
    private void renderPrepaidAction() {
        if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", clientData.getTipoSegmento())) {
            ((TextView) rootView.findViewById(ResourceIds.headerActionButton)).setText(StringRes.headerActionLabel);
        }
    }

    /**
     * Upper-cases the plan name, then builds the cycle range from its template when both cycle
     * dates are present. The end shown is one day before the stored end, so an end stored as the
     * 15th is shown as the 14th, while the start is shown as stored.
     */
    private void renderPlanDetails() {
        planNameText.setText(clientData != null ? clientData.getNombrePlan().toUpperCase() : "");

        if (clientData != null && clientData.getInicioCicloFacturacion() != null && clientData.getTerminoCicloFacturacion() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            String rangoCiclo = WomUtil.getStringByName(appContext, "ciclo_consumos_fecha");
            Date fin = addDays(clientData.getTerminoCicloFacturacion(), -1);
            rangoCiclo = rangoCiclo.replace("{inicio}", WomUtil.formatDate(clientData.getInicioCicloFacturacion(), sdf)).replace("{fin}", WomUtil.formatDate(fin, sdf));
            cycleRangeText.setText(rangoCiclo);
        }
    }

    /**
     * Shifts a date by whole calendar days in the default time zone; negative values go back, and
     * month or year boundaries roll over.
     */
    private static Date addDays(Date date, int days) {
        GregorianCalendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * Applies fonts to every bound text view and also installs the web portal and tab listeners.
     * Because it runs before refreshLayout, the performClick calls in refreshDataBundles and
     * refreshVoiceBundles find their listeners in place.
     */
    private void applyTypefaces() {
        balanceValueText.setTypeface(boldTypeface);
        balanceExpiryText.setTypeface(regularTypeface);
        actionButton.setTypeface(boldTypeface);
        smsBalanceText.setTypeface(regularTypeface);
        cycleDaysSpanText.setTypeface(regularTypeface);
        accountStatusText.setTypeface(boldTypeface);
        planNameText.setTypeface(boldTypeface);
        planPriceText.setTypeface(regularTypeface);
        cycleRangeText.setTypeface(boldTypeface);
        dataBalanceText.setTypeface(boldTypeface);
        multilineTabText.setTypeface(boldTypeface);
        singleTabText.setTypeface(boldTypeface);
        usageLabelText.setTypeface(boldTypeface);
        usageValueText.setTypeface(boldTypeface);
        purchasedSectionTitle.setTypeface(regularTypeface);
        minutesLabelText.setTypeface(boldTypeface);
        cycleDaysText.setTypeface(boldTypeface);
        voiceSectionTitle.setTypeface(regularTypeface);
        expiryLabel.setTypeface(regularTypeface);
        balanceLabel.setTypeface(regularTypeface);
        rollOverTitle.setTypeface(boldTypeface);
        dataSectionTitle.setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(ResourceIds.overconsumptionMinutesText)).setTypeface(regularTypeface);
        rootView.findViewById(ResourceIds.webPortalButton).setOnClickListener(onWebPortalClick);
        rootView.findViewById(ResourceIds.voiceTabButton).setOnClickListener(onOpenDetailsClick);
        rootView.findViewById(ResourceIds.dataTabButton).setOnClickListener(onSingleTabClick);
        voiceSectionLabel.setTypeface(boldTypeface);
        billingCycleLabel.setTypeface(boldTypeface);
        planSummaryLabel.setTypeface(regularTypeface);
    }

    /**
     * Only prepaid main lines touch the banner. It is hidden first, then shown with a migration
     * click handler when the display preference (default true) is on and the prepaid migration
     * check passes. Other lines leave its visibility as it was.
     */
    private void renderMigrationBanner() {
        // Si es prepago, despliego el banner de migración
        if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", clientData.getTipoSegmento()) && !isChildLine) {
            rootView.findViewById(ResourceIds.migrationBanner).setVisibility(View.GONE);
            if (preferenceHelper.getBooleanPreference("DESPLEGAR_BANNER_MIGRACION", true) && ConsumosUtil.isPrepaidMigration(appContext)) {
                rootView.findViewById(ResourceIds.migrationBanner).setVisibility(View.VISIBLE);
                // Configurando click listener para migración
                rootView.findViewById(ResourceIds.migrationBanner).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        onMigrationClick(v);
                    }
                });
            }
        }
    }

    /**
     * Retry handler for the error view. It hides the content and the error view, then a child line
     * hides the host's line-detail container and asks the host activity to reload the line; the
     * host must be a ConsumoMultilinea or the cast fails. The main line shows the loading view and
     * restarts the fragment load.
     */
    private void onOtherLinesOpen(View v) {
        rootView.findViewById(ResourceIds.consumptionContent).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.errorView).setVisibility(View.GONE);

        if (isChildLine) {
            hostActivity.findViewById(ResourceIds.lineDetailContainer).setVisibility(View.GONE);
            ((ConsumoMultilinea) hostActivity).cargarDetalleLinea();
        } else {
            rootView.findViewById(ResourceIds.loadingView).setVisibility(View.VISIBLE);
            hostFragment.startLoad();
        }
    }

    /**
     * The fragment's activity must be a HomeActivity; it opens the migration section with the
     * account section as origin.
     */
    private void onMigrationClick(View v) {
        ((HomeActivity) hostFragment.getActivity()).openSection("MIGRACION", "MI_CUENTA", null);
    }

    /**
     * Voice tab selected: the voice indicator and content become visible, the data indicator
     * becomes INVISIBLE so it keeps its space, and the data content is removed from layout.
     */
    private void onShowSingleTab(View v) {
        rootView.findViewById(ResourceIds.dataTabIndicator).setVisibility(View.INVISIBLE);
        multilineTabText.setTextColor(ContextCompat.getColor(appContext, ColorIds.inactiveText));
        rootView.findViewById(ResourceIds.voiceTabIndicator).setVisibility(View.VISIBLE);
        singleTabText.setTextColor(ContextCompat.getColor(appContext, ColorIds.accent));
        rootView.findViewById(ResourceIds.dataTabContent).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.voiceTabContent).setVisibility(View.VISIBLE);
    }

    /**
     * Data tab selected: the mirror of onShowSingleTab, with accent and inactive colors swapped
     * between the two tab labels.
     */
    private void onShowMultilineTab(View v) {
        rootView.findViewById(ResourceIds.dataTabIndicator).setVisibility(View.VISIBLE);
        multilineTabText.setTextColor(ContextCompat.getColor(appContext, ColorIds.accent));
        rootView.findViewById(ResourceIds.voiceTabIndicator).setVisibility(View.INVISIBLE);
        singleTabText.setTextColor(ContextCompat.getColor(appContext, ColorIds.inactiveText));

        rootView.findViewById(ResourceIds.dataTabContent).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.voiceTabContent).setVisibility(View.GONE);
    }

    /**
     * Builds a browsable VIEW intent with a new-task flag for the portal address and passes it to
     * the helper, which either starts it or shows an error in the fragment's view.
     */
    private void onOpenWebPortal(View v) {
        Intent invoiceIntent = new Intent();
        invoiceIntent.setAction(Intent.ACTION_VIEW);
        invoiceIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        invoiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new PropertiesReader(appContext, ServicesConfig.servicesFileName);
        invoiceIntent.setData(Uri.parse("https://gestor.example/userportal"));
        WomUtil.startActivityOrShowError(hostFragment, hostFragment.getView(), invoiceIntent, appContext);
    }

    /**
     * Expires the cached consumption entry, sets three flags on the application object, which must
     * be a VariablesGlobales, and starts the recharge activity with an app extra of 4.
     */
    private void onRecharge(View v) {
        CacheWomUtil.expireCache(appContext, "CACHE_WOMVOLUTION_001_CONSUMOS");
        final VariablesGlobales variablesGlobales = (VariablesGlobales) appContext.getApplicationContext();
        variablesGlobales.setFirstAccessDone(true);
        variablesGlobales.setPushEnabled(true);
        variablesGlobales.setTokenRefreshCompleted(true);
        Bundle arguments = new Bundle();
        arguments.putInt("app", 4);
        Intent intentRecarga = new Intent(appContext, RecargaActivity.class);
        intentRecarga.putExtras(arguments);
        appContext.startActivity(intentRecarga);
    }

    /**
     * Opens the home activity at the other-lines section, with the account section as origin.
     */
    private void onOpenOtherLines(View v) {
        HomeActivity.openHome(hostActivity, "MIS_OTRAS_LINEAS", "MI_CUENTA", null);
    }
}
