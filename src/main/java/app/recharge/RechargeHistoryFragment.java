/*
 * Shows the user's recharge history as a list that can be re-sorted from a spinner; the loading,
 * empty, error and list states are switched by toggling view visibility. Loading is handed to a
 * RechargeHistoryTask created with this fragment, setRecharges stores the list, and sortByDefault,
 * showRecharges and showRetry draw the result states. The retry button waits three seconds before
 * loading again. onStop cancels both that wait and the task, setting reloadOnStart so that onStart
 * restarts an interrupted load. The recharge button opens the recharge activity after raising
 * flags that AccountTabsFragment reads to refresh its pages.
 */
package app.recharge;

import tasks.RechargeHistoryTask;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.wom.helpsection.ui.activity.RechargeClaimFormActivity;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.appwommobile.micuenta.recarga.activity.RecargaActivity;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.claimForms.RechargeClaimForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources4.LayoutIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;
import spans.TypefaceSpan;
import support.SupportLayouts;
import history.RechargeHistoryAdapter;
import history.StyledSpinnerAdapter;

public class RechargeHistoryFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Raw list held by reference, so each sort reorders it in place; it stays null until
     * setRecharges is called.
     */
    private List recharges;
    private View rootView;
    private ListView historyList;
    private Typeface boldFont;
    private RechargeHistoryTask loadTask;
    private CountDownTimer retryTimer;
    /**
     * Set in onStop when a load was visibly in progress, and consumed by onStart.
     */
    private boolean reloadOnStart;
    /**
     * True from onCreateView until the spinner's first selection callback, which is then ignored.
     */
    private boolean skipSelection;

    private View.OnClickListener claimClickListener = this::openClaimForm;

    /**
     * Rebuilds the list adapter on every call, which makes it the redraw step after any sort; an
     * empty list falls back to the empty state.
     */
    private void showRecharges() {
        if (!recharges.isEmpty()) {
            Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            ((TextView) rootView.findViewById(ResourceIds.recharges_title_text)).setTypeface(regularFont);
            rootView.findViewById(ResourceIds.loading_view).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.content_view).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.history_section).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.list_section).setVisibility(View.VISIBLE);
            rootView.findViewById(ResourceIds.empty_view).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.error_view).setVisibility(View.GONE);
            RechargeHistoryAdapter adapter = new RechargeHistoryAdapter(this.getContext(), this.recharges);
            historyList.setAdapter(adapter);
            WomUtil.setListViewHeight(historyList);
        } else {
            showEmptyState();
        }
    }

    /**
     * Hides the history section and the error view, and shows the empty message with the recharge
     * button.
     */
    private void showEmptyState() {
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        ((TextView) rootView.findViewById(ResourceIds.empty_title_text)).setTypeface(boldFont);
        ((TextView) rootView.findViewById(ResourceIds.empty_message_text)).setTypeface(regularFont);
        ((Button) rootView.findViewById(ResourceIds.recharge_button)).setTypeface(boldFont);
        rootView.findViewById(ResourceIds.loading_view).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.history_section).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.content_view).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.empty_view).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.error_view).setVisibility(View.GONE);

    }

    /**
     * These labels must match the case strings in onItemSelected exactly; editing one without the
     * other sends that option to the default branch.
     */
    private List sortOptions() {
        List options = new ArrayList();
        options.add("Más reciente");
        options.add("Más antigua");
        options.add("Mayor precio");
        options.add("Menor precio");
        return options;
    }

    private void openClaimForm(View v) {
        Intent claimIntent = new Intent(getContext(), RechargeClaimFormActivity.class);
        startActivity(claimIntent);
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static RechargeHistoryFragment newInstance() {
        RechargeHistoryFragment fragment = new RechargeHistoryFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Reloading happens from onCreateView, after a delay from the retry button, or from onStart
     * when a load was still pending at onStop.
     */
    public void loadRecharges() {
        // A fresh task is created on each call; the field keeps only the latest one, so onStop and
        // onDestroy can cancel it.
        loadTask = new RechargeHistoryTask(this, getContext());
        loadTask.execute();
    }

    /**
     * The error state keeps history_section visible and shows the retry button, whose click is
     * handled in onClick.
     */
    public void showRetry() {
        rootView.findViewById(ResourceIds.loading_view).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.content_view).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.history_section).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.empty_view).setVisibility(View.GONE);
        rootView.findViewById(ResourceIds.error_view).setVisibility(View.VISIBLE);
        Typeface regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        ((TextView) rootView.findViewById(ResourceIds.error_title_text)).setTypeface(boldFont);
        ((TextView) rootView.findViewById(ResourceIds.error_message_text)).setTypeface(regularFont);
        ((Button) rootView.findViewById(ResourceIds.retry_button)).setTypeface(boldFont);
    }

    /**
     * Uses the same comparator as the "Más reciente" spinner option, so the first drawing matches
     * the spinner's first entry; an empty list goes to the empty state without sorting.
     */
    public void sortByDefault() {
        if (!recharges.isEmpty()) {
            Collections.sort(recharges, HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
            showRecharges();
        } else {
            showEmptyState();
        }
    }

    public void setRecharges(List recharges) {
        this.recharges = recharges;
    }

    @Override
    public void onClick(View v) {
        // Switches to the loading view first, so progress is shown during the wait.
        if (v.getId() == ResourceIds.retry_button) {
            rootView.findViewById(ResourceIds.content_view).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.error_view).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.history_section).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.loading_view).setVisibility(View.VISIBLE);

            // Three-second countdown with one-second ticks: onTick does nothing, and onFinish
            // calls loadRecharges once, about 3000 ms after the click. If the fragment stops
            // during the wait, onStop cancels this timer, and because the loading view is showing,
            // onStart reloads right away.
            retryTimer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // not used
                }

                public void onFinish() {
                    loadRecharges();
                }
            }.start();
        }
        if (v.getId() == ResourceIds.recharge_button) {
            // Expires the cache under CACHE_WOMVOLUTION_001_CONSUMOS and raises the application
            // flags that AccountTabsFragment consumes on its next page selection. It then opens
            // RecargaActivity with the extra "app" set to 4.
            CacheWomUtil.expireCache(this.getContext(), "CACHE_WOMVOLUTION_001_CONSUMOS");
            ((VariablesGlobales) getContext().getApplicationContext()).setFirstAccessDone(true);
            ((VariablesGlobales) getContext().getApplicationContext()).setPushEnabled(true);
            ((VariablesGlobales) getContext().getApplicationContext()).setTokenRefreshCompleted(true);
            Bundle bundle = new Bundle();
            bundle.putInt("app", 4);
            Intent intent = new Intent(getContext(), RecargaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("AppWomMobile", "[HistorialBolsaFragment] onCreateView");
        this.rootView = inflater.inflate(LayoutIds.fragment_historial_recarga2, container, false);
        // The spinner's first selection callback after the view is built is skipped; see
        // onItemSelected.
        this.skipSelection = true;
        // The claim form settings are refreshed and then parsed from the same cache key; their
        // on/off value decides below whether the claim section is shown.
        FirebaseUtil.refreshCacheByKey(this.getContext(), "CACHE_FB_FORMULARIO_RECARGA", "");
        RechargeClaimForm firebaseTO = (RechargeClaimForm) FirebaseCacheParser.parseFirebaseCache(this.getContext(), "CACHE_FB_FORMULARIO_RECARGA");
        this.historyList = (ListView) this.rootView.findViewById(ResourceIds.history_list_view);
        this.boldFont = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");
        Spinner spinnerHistorialRecarga = this.rootView.findViewById(ResourceIds.sort_spinner);
        ((Button) this.rootView.findViewById(ResourceIds.retry_button)).setOnClickListener(this);
        spinnerHistorialRecarga.setOnItemSelectedListener(this);
        ((Button) this.rootView.findViewById(ResourceIds.recharge_button)).setOnClickListener(this);
        StyledSpinnerAdapter adapter = new StyledSpinnerAdapter(this.getContext(), sortOptions(), spinnerHistorialRecarga);
        adapter.setDropDownViewResource(SupportLayouts.layout_spinner);
        spinnerHistorialRecarga.setAdapter(adapter);
        Typeface fontRegular = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        ((TextView) this.rootView.findViewById(ResourceIds.info_text)).setTypeface(fontRegular);
        SpannableString ss = new SpannableString(this.getString(StringRes.recharge_claim_message));
        // The three spans make characters 53 to 75 of the claim message bold, underlined and
        // coloured. The string resource must be at least 76 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        ss.setSpan(new TypefaceSpan(this.boldFont), 53, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new UnderlineSpan(), 53, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E92070")), 53, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) this.rootView.findViewById(ResourceIds.claim_link_text)).setText(ss);
        // The whole text view opens the claim form, not only the styled range.
        this.rootView.findViewById(ResourceIds.claim_link_text).setOnClickListener(claimClickListener);

        if (!firebaseTO.getOn_off()) {
            rootView.findViewById(ResourceIds.claim_section).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.claim_extra_view).setVisibility(View.GONE);
        }
        // The first load starts here directly, so no pending reload is carried over to onStart.
        reloadOnStart = false;
        loadRecharges();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        // Cancels any task still running when the fragment is destroyed.
        WomUtil.cancelTask(loadTask);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Each selection after the first sorts recharges in place with the matching comparator and
     * redraws through showRecharges, which falls back to the empty state for an empty list.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = (String) parent.getItemAtPosition(position);
        if (!this.skipSelection) {
            switch (selectedItem) {
                case "Más reciente":
                    Collections.sort(recharges, HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
                    break;
                case "Más antigua":
                    Collections.sort(recharges, HistorialTO.COMPARATOR_FECHA_VENTA);
                    break;
                case "Mayor precio":
                    Collections.sort(recharges, HistorialTO.COMPARATOR_PRECIO_DESC);
                    break;
                case "Menor precio":
                    Collections.sort(recharges, HistorialTO.COMPARATOR_PRECIO);
                    break;
                default:
                    // An unknown label is only logged; the list is still redrawn in its current
                    // order.
                    WomUtil.logDebug("AppWomMobile", "[CompraBolsaFragment] bolsas sin categoria : " + WomUtil.toPrettyJson(selectedItem));
                    break;
            }
            this.showRecharges();
        } else {
            // Consumes the skip, so only this first callback is ignored.
            skipSelection = false;
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts a load that onStop interrupted; the flag is cleared first so the reload runs
        // once.
        if (reloadOnStart) {
            reloadOnStart = false;
            loadRecharges();
        }
    }

    @Override
    public void onStop() {
        // A visible loading view means the first load or a retry wait was still in progress, so it
        // must be restarted on the next onStart. rootView is null if the view was never created.
        reloadOnStart = rootView != null && rootView.findViewById(ResourceIds.loading_view).getVisibility() == View.VISIBLE;
        // Cancelled so loadRecharges is not fired while the fragment is stopped.
        if (retryTimer != null) {
            retryTimer.cancel();
        }
        WomUtil.cancelTask(loadTask);
        super.onStop();
    }
}
