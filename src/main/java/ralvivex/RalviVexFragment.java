/*
 * Shows a history of bags split into two tabs, datos and minutos, each a list that a spinner can
 * reorder by date, quantity or price. onCreateView wires the tabs, buttons, spinner and claim
 * link, then starts a BagsLoadTask through loadData. The history reaches the screen through
 * setHistorial followed by refreshView, in that order, since every drawing method reads historial.
 * The showingDatos flag is shared state that picks which list sortBolsas sorts and which tab is
 * redrawn, while the show methods toggle the loading, error, empty and content panels. The task is
 * cancelled on stop and destroy, and restarted on the next start if the loading panel was still
 * up.
 */
package ralvivex;

import bagsadapter.BagsListAdapter;

import bagstask.BagsLoadTask;

import history.StyledSpinnerAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cl.wom.helpsection.ui.activity.BagsClaimFormActivity;
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistoricoDeBolsas;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.FirebaseUtil;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.firebase.claimForms.BagsClaimForm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.resources4.DrawableIds;
import res.LayoutIds;
import app.resources4.StringIds;
import res.StringRes;
import app.resources4.ViewIds;

import spans.TypefaceSpan;

import widgets.WidgetLayouts;

public class RalviVexFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemSelectedListener {

    /**
     * Holds both bag lists; null until setHistorial runs, and sortBolsas, refreshView and both tab
     * views dereference it.
     */
    private HistoricoDeBolsas historial;

    private ListView listView;

    private View rootView;

    /**
     * Set before the spinner's first adapter is attached so the selection callback that attaching
     * fires does not re-sort; onItemSelected clears it after skipping once.
     */
    private boolean ignoreNextSelection;

    /**
     * True while the datos tab is active; sortBolsas and onItemSelected use it to choose between
     * the datos and minutos lists.
     */
    private boolean showingDatos;

    private Typeface regularFont;

    private Typeface boldFont;

    /**
     * The two spinner adapters differ only in the quantity labels (gigas or minutos); tab clicks
     * swap them on sortSpinner.
     */
    private StyledSpinnerAdapter adapterDatos;

    private StyledSpinnerAdapter adapterMinutos;

    private RelativeLayout tabDatos;

    private RelativeLayout tabMinutos;

    private Spinner sortSpinner;

    /**
     * Most recent task started by loadData; onStop and onDestroy cancel this reference.
     */
    private BagsLoadTask loadTask;

    /**
     * Set in onStop when a load was still showing the loading panel, so onStart loads again.
     */
    private boolean reloadOnStart;

    /**
     * Sorts the active list in place, then redraws that tab, which builds a fresh list adapter
     * over the newly ordered list. A NullPointerException, such as when historial is still null,
     * is only logged and leaves the screen as it was.
     */
    private void sortBolsas(Comparator criteria){
        try{
            if(showingDatos){
                Collections.sort(historial.getListadoBolsasDatos(),criteria);
                showDatosView();
            }else{
                Collections.sort(historial.getListadoBolsasMinutos(),criteria);
                showMinutosView();
            }
        }catch(NullPointerException npe){
            WomUtil.logDebug("MobileApp","Error al obtener historial de bolsas");
        }
    }

    /**
     * Marks datos as the selected tab (bold text, selected colours, its indicator shown, minutos
     * indicator hidden), hides loading, empty and error panels and shows the content, then either
     * lists the datos bags or falls back to the empty panel.
     */
    private void showDatosView(){
        ((TextView) rootView.findViewById(ViewIds.bagsTitleText)).setTypeface(regularFont);
        ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTypeface(boldFont);
        ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTypeface(regularFont);
        ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.selectedTabText));
        ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.unselectedTabText));
        tabDatos.setBackgroundColor(ContextCompat.getColor(getContext(), StringIds.selectedTabBackground));
        tabMinutos.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.minutosTabBackground));
        rootView.findViewById(ViewIds.loadingView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.emptyView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.errorView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.contentView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.tabsView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.historyView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.minutosIndicator).setVisibility(View.INVISIBLE);
        rootView.findViewById(ViewIds.datosIndicator).setVisibility(View.VISIBLE);

        if(!historial.getListadoBolsasDatos().isEmpty()){
            rootView.findViewById(ViewIds.bagsListContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.sortContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.emptyView).setVisibility(View.GONE);
            // A new adapter each call makes the list reflect whatever order sortBolsas just
            // applied.
            BagsListAdapter adaptador = new BagsListAdapter(getContext(), historial.getListadoBolsasDatos(),"datos");
            listView.setAdapter(adaptador);
            WomUtil.setListViewHeight(listView);
        }else {
            showEmptyView();
        }
    }

    /**
     * Mirror of showDatosView for the minutos tab and list.
     */
    private void showMinutosView(){
        ((TextView) rootView.findViewById(ViewIds.bagsTitleText)).setTypeface(regularFont);
        ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTypeface(regularFont);
        ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTypeface(boldFont);
        ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.unselectedTabText));
        ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.selectedTabText));

        tabMinutos.setBackgroundColor(ContextCompat.getColor(getContext(), StringIds.selectedTabBackground));
        tabDatos.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.datosTabBackground));
        rootView.findViewById(ViewIds.loadingView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.emptyView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.errorView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.contentView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.tabsView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.historyView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.datosIndicator).setVisibility(View.INVISIBLE);
        rootView.findViewById(ViewIds.minutosIndicator).setVisibility(View.VISIBLE);

        if(!historial.getListadoBolsasMinutos().isEmpty()){
            rootView.findViewById(ViewIds.bagsListContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.sortContainer).setVisibility(View.VISIBLE);
            rootView.findViewById(ViewIds.emptyView).setVisibility(View.GONE);
            BagsListAdapter adaptador = new BagsListAdapter(getContext(), historial.getListadoBolsasMinutos(),"minutos");
            listView.setAdapter(adaptador);
            WomUtil.setListViewHeight(listView);
        }else {
            // Here the sort row is hidden before the empty panel shows; the datos branch leaves it
            // as it was.
            rootView.findViewById(ViewIds.sortContainer).setVisibility(View.GONE);
            showEmptyView();
        }
    }

    /**
     * Replaces the list with the empty panel and its store button, keeping tabs and content
     * visible; tab styling is left to the caller.
     */
    private void showEmptyView(){

        ((TextView) rootView.findViewById(ViewIds.emptyMessageText)).setTypeface(regularFont);
        ((TextView) rootView.findViewById(ViewIds.emptyTitleText)).setTypeface(boldFont);
        ((Button) rootView.findViewById(ViewIds.goToStoreButton)).setTypeface(boldFont);
        rootView.findViewById(ViewIds.loadingView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.errorView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.historyView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.bagsListContainer).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.contentView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.tabsView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.emptyView).setVisibility(View.VISIBLE);
    }

    /**
     * Returns six labels: two by date, two by quantity, two by price. For fromBagsMinutos true the
     * middle pair is "Más minutos", "Menos minutos". Each label must match a case in
     * onItemSelected exactly, otherwise the selection is only logged.
     */
    private List buildSortOptions(boolean fromBagsMinutos){
        List<String> list = new ArrayList<String>();
        list.add("Más reciente");
        list.add("Más antigua");
        if(fromBagsMinutos){
            list.add("Más minutos");
            list.add("Menos minutos");
        }else{
            list.add("Más gigas");
            list.add("Menos gigas");
        }
        list.add("Mayor precio");
        list.add("Menor precio");
    return list;
    }

    /**
     * Opens the claim form on a tap of the claim link text; the tapped view is not used.
     */
    private View.OnClickListener clickListener = view -> {
        openBagsClaimForm(view);
    };




    /**
     * Takes no arguments; the history is fetched by loadData once the view is created.
     */
    public static RalviVexFragment newInstance(){

        return new RalviVexFragment();
    }

    /**
     * Each call starts a new task and overwrites loadTask, so later cancellations reach only the
     * newest one.
     */
    public void loadData(){
        loadTask = new BagsLoadTask(this, getContext());
        loadTask.execute();
    }


    /**
     * Shows the error panel with its retry button while keeping the tabs visible and hiding the
     * history.
     */
    public void showSuspendedView(){
        rootView.findViewById(ViewIds.loadingView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.historyView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.emptyView).setVisibility(View.GONE);
        rootView.findViewById(ViewIds.contentView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.tabsView).setVisibility(View.VISIBLE);
        rootView.findViewById(ViewIds.errorView).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(ViewIds.errorTitleText)).setTypeface(boldFont);
        ((TextView) rootView.findViewById(ViewIds.errorMessageText)).setTypeface(regularFont);
        ((Button) rootView.findViewById(ViewIds.retryButton)).setTypeface(boldFont);
    }

    /**
     * When not suspended and datos has bags, selects datos and sorts newest first, which also
     * draws the list. When datos is empty, the datos tab is styled as selected and the empty panel
     * shown, even if minutos has bags; showingDatos is not changed there.
     */
    public void refreshView(boolean esSuspendido){
        if(!esSuspendido){
            if(!historial.getListadoBolsasDatos().isEmpty()){
                showingDatos = true;
                sortBolsas(HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
            }else{
                ((TextView) rootView.findViewById(ViewIds.bagsTitleText)).setTypeface(regularFont);
                ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTypeface(boldFont);
                ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTypeface(regularFont);
                ((TextView) rootView.findViewById(ViewIds.datosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.selectedTabText));
                ((TextView) rootView.findViewById(ViewIds.minutosTabText)).setTextColor(ContextCompat.getColor(getContext(), StringIds.unselectedTabText));
                showEmptyView();
            }
        }else{
            showSuspendedView();
        }
    }

    public void setHistorial(HistoricoDeBolsas historialBol){
        this.historial = historialBol;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == ViewIds.retryButton){
            rootView.findViewById(ViewIds.errorView).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.tabsView).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.loadingView).setVisibility(View.VISIBLE);

            // Retry hides the error panel and tabs, shows loading, then waits 3000 ms before
            // loading again; the per-second ticks do nothing. The visible loading panel is what
            // onStop checks to decide on a reload.
            CountDownTimer cTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    loadData();
                }
            }.start();
        }

        // The adapter is swapped before sorting, and selection 0 ("Más reciente") then matches the
        // COMPARATOR_FECHA_VENTA_DESC just applied.
        if(view.getId() == ViewIds.datosTab){
            showingDatos = true;
            sortSpinner.setAdapter(adapterDatos);
            sortBolsas(HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
            sortSpinner.setSelection(0);
        }
        if(view.getId() == ViewIds.minutosTab){
            showingDatos = false;
            sortSpinner.setAdapter(adapterMinutos);
            sortBolsas(HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
            sortSpinner.setSelection(0);
        }
        if(view.getId() == ViewIds.goToStoreButton){
            // Hands navigation to HomeActivity with these fixed arguments and no extra data.
            HomeActivity.openHome(getActivity(), "BOLSAS", "TIENDA", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WomUtil.logDebug("MobileApp","[HistorialBolsaFragment] onCreateView");
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        rootView = inflater.inflate(LayoutIds.fragment_bolsas_historial_view, container, false);

        // Refreshes the claim-form cache entry before it is read below; this runs even when the
        // method returns early.
        FirebaseUtil.refreshCacheByKey(getContext(), "CACHE_FB_FORMULARIO_BOLSAS", "");
        // With no context, no fragment manager, or the application's location flag on, the bare
        // layout is returned: no listeners, fonts or adapters are set and no load starts.
        if(getContext() == null || getFragmentManager() == null || ((VariablesGlobales) getContext().getApplicationContext()).getLocationOn()) return rootView;

        // Its on/off value decides further down whether the claim section shows at all.
        BagsClaimForm bagsClaimForm = (BagsClaimForm) FirebaseCacheParser.parseFirebaseCache(getContext(), "CACHE_FB_FORMULARIO_BOLSAS");

        // Both fonts are loaded once per view creation and reused by every show method.
        regularFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
        boldFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

        ((Button) rootView.findViewById(ViewIds.retryButton)).setOnClickListener(this);
        tabDatos = (RelativeLayout) rootView.findViewById(ViewIds.datosTab);
        tabDatos.setOnClickListener(this);
        tabMinutos = (RelativeLayout) rootView.findViewById(ViewIds.minutosTab);
        tabMinutos.setOnClickListener(this);
        ((Button) rootView.findViewById(ViewIds.goToStoreButton)).setOnClickListener(this);

        // Starts on the datos tab, and primes the flag for the selection callback that setting the
        // spinner adapter below will trigger.
        showingDatos = true;
        ignoreNextSelection = true;

        listView = (ListView) rootView.findViewById(ViewIds.bagsListView);

        // Colours the datos tab as selected before any data arrive.
        tabDatos.setBackgroundColor(ContextCompat.getColor(getContext(), StringIds.selectedTabBackground));

        sortSpinner = (Spinner) rootView.findViewById(ViewIds.sortSpinner);
        sortSpinner.setOnItemSelectedListener(this);
        adapterDatos = new StyledSpinnerAdapter(getContext(),buildSortOptions(false),sortSpinner);
        adapterDatos.setDropDownViewResource(WidgetLayouts.spinnerDropdownItem);
        adapterMinutos = new StyledSpinnerAdapter(getContext(),buildSortOptions(true),sortSpinner);
        adapterMinutos.setDropDownViewResource(WidgetLayouts.spinnerDropdownItem);
        sortSpinner.setAdapter(adapterDatos);

        ((TextView) rootView.findViewById(ViewIds.headerText)).setTypeface(regularFont);

        // Characters from index 52 up to but not including 75 of the claim message get bold,
        // underline and a fixed colour; the string must be at least 75 characters long or setSpan
        // throws IndexOutOfBoundsException.
        SpannableString texto = new SpannableString(getString(StringRes.bagsClaimMessage));
        texto.setSpan(new TypefaceSpan(boldFont), 52, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        texto.setSpan(new UnderlineSpan(), 52, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        texto.setSpan(new ForegroundColorSpan(Color.parseColor("#E92070")), 52, 75,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        PreferencesManager pm = new PreferencesManager(getContext());
        try {
            // The claim view is hidden whenever the decrypted "suspended_line" preference equals
            // "D", whatever ESTADO_BOLETA holds, and shown otherwise; Objects.equals tolerates a
            // null preference.
            if (Objects.equals(pm.getDecryptedPreference("suspended_line"), "D") && pm.getBooleanPreference("ESTADO_BOLETA", false)){
                rootView.findViewById(ViewIds.claimView).setVisibility(View.GONE);
            } else if (Objects.equals(pm.getDecryptedPreference("suspended_line"), "D") && !pm.getBooleanPreference("ESTADO_BOLETA", false)){
                rootView.findViewById(ViewIds.claimView).setVisibility(View.GONE);
            }else {
                rootView.findViewById(ViewIds.claimView).setVisibility(View.VISIBLE);
            }
        } catch (WomException e) {
            // A failed preference read becomes an unchecked exception, so view creation fails
            // instead of continuing.
            throw new RuntimeException(e);
        }
        ((TextView) rootView.findViewById(ViewIds.claimLinkText)).setText(texto);
        ((TextView) rootView.findViewById(ViewIds.claimLinkText)).setOnClickListener(clickListener);

        // A disabled claim form hides both the claim view and its section, overriding the
        // preference check above.
        if(!bagsClaimForm.getOn_off()){
            rootView.findViewById(ViewIds.claimView).setVisibility(View.GONE);
            rootView.findViewById(ViewIds.claimSection).setVisibility(View.GONE);
        }

        // Loading starts last, once every view the task's results will update has been found and
        // configured.
        loadData();

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Stops a load still running when the fragment is destroyed.
        WomUtil.cancelTask(loadTask);
        super.onDestroy();
    }

    /**
     * Maps a spinner label to a comparator for the active list. Gigas and minutos labels share the
     * quantity comparators because the list itself depends on showingDatos; for example "Menos
     * minutos" on the minutos tab sorts that list with COMPARATOR_CANTIDAD.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String selection = (String) adapterView.getItemAtPosition(position);
        if(!ignoreNextSelection){
        switch(selection){
            case "Más reciente":
                sortBolsas(HistorialTO.COMPARATOR_FECHA_VENTA_DESC);
                break;
            case "Más antigua":
                sortBolsas(HistorialTO.COMPARATOR_FECHA_VENTA);
                break;
            case "Más gigas":
                sortBolsas(HistorialTO.COMPARATOR_CANTIDAD_DESC);
                break;
            case "Más minutos":
                sortBolsas(HistorialTO.COMPARATOR_CANTIDAD_DESC);
                break;
            case "Mayor precio":
                sortBolsas(HistorialTO.COMPARATOR_PRECIO_DESC);
                break;
            case "Menor precio":
                sortBolsas(HistorialTO.COMPARATOR_PRECIO);
                break;
            case "Menos gigas":
                sortBolsas(HistorialTO.COMPARATOR_CANTIDAD);
                break;
            case "Menos minutos":
                sortBolsas(HistorialTO.COMPARATOR_CANTIDAD);
                break;
            default:
                WomUtil.logDebug("MobileApp","[CompraBolsaFragment] bolsas sin categoria : " + WomUtil.toPrettyJson(selection));

        }
        }else{
            // The first selection comes from setting the adapter, not from the user
            ignoreNextSelection = false;
        }
    }

    /**
     * No action; the lists keep their current order.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the flag first so only one reload follows each stop that interrupted a load.
        if(reloadOnStart){
            reloadOnStart = false;
            loadData();
        }
    }

    @Override
    public void onStop() {
        // Also cancelled on stop. If loading was still in progress, onStart loads again.
        reloadOnStart = loadTask != null && rootView != null
                && rootView.findViewById(ViewIds.loadingView).getVisibility() == View.VISIBLE;
        WomUtil.cancelTask(loadTask);
        super.onStop();
    }

    /**
     * Starts the claim form activity with no extras; the view argument is not read.
     */
    private void openBagsClaimForm(View view){
        Intent bagsClaimIntent = new Intent(getContext(),BagsClaimFormActivity.class);
        startActivity(bagsClaimIntent);
    }
}
