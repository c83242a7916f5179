/*
 * Lists the subscriber's Google Play purchase history, received in the "compras" intent extra, and
 * lets the user reorder it from a spinner. onCreate builds the spinner, then either fills the
 * RecyclerView or shows the empty state, and wires the back and how-to-buy controls. Each spinner
 * choice is matched by its label to one of three comparators. ordenarCompras then sorts the shared
 * compras list in place and replaces the adapter.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import app.fenvoza.adapter.PurchaseHistoryAdapter;
import app.analytics.MarcasUtil;
import app.analytics.ServiceEventNames;
import layouts.LayoutIds;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

import history.StyledSpinnerAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.Listacompra;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.googleplay.GooglePlay;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HistorialGooglePlayActivity extends FragmentActivity implements AdapterView.OnItemSelectedListener {

    private RecyclerView listaRecycler;
    /**
     * This is the same list object the adapters are built from, so sorting changes what they
     * display.
     */
    private List compras;

    /**
     * Public constants that wrap the private compare methods below. Each one expects every date or
     * amount in the list to parse.
     */
    public static final Comparator<Listacompra> comparadorFecha = (a, b) -> compararFecha(a, b);
    public static final Comparator<Listacompra> comparadorMontoDesc = (a, b) -> compararMontoDesc(a, b);
    public static final Comparator<Listacompra> comparadorMontoAsc = (a, b) -> compararMontoAsc(a, b);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ViewIds.viewIdHistorialGooglePlay);

        MarcasUtil.sendEvent(ServiceEventNames.googlePlayHistoryEvent, this, false);

        Typeface regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");

        WomUtil.setStatusBarStyle(this, false);

        // The switch in onItemSelected matches these labels exactly. Renaming one without the
        // other leaves that choice doing nothing.
        Spinner spinner = findViewById(ResourceIds.resIdOrdenSpinner);
        List<String> valoresSpinner = new ArrayList<>();
        valoresSpinner.add("Más reciente");
        valoresSpinner.add("Mayor precio");
        valoresSpinner.add("Menor precio");
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter adapter = new StyledSpinnerAdapter(this, valoresSpinner, spinner);
        adapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem);
        spinner.setAdapter(adapter);

        // A missing extra leaves compras null: the empty message is shown and ordenarCompras does
        // nothing. An empty list still gets an adapter but is hidden in the same way.
        compras = (ArrayList) getIntent().getSerializableExtra("compras");
        listaRecycler = findViewById(ResourceIds.resIdListaHistorial);
        if (compras != null) {
            listaRecycler.setHasFixedSize(true);
            listaRecycler.setLayoutManager(new LinearLayoutManager(this));

            PurchaseHistoryAdapter listado = new PurchaseHistoryAdapter(compras, this);
            listaRecycler.setAdapter(listado);
            if (compras.isEmpty()) {
                listaRecycler.setVisibility(View.GONE);
                findViewById(ResourceIds.resIdSinHistorial).setVisibility(View.VISIBLE);
            }
        } else {
            listaRecycler.setVisibility(View.GONE);
            findViewById(ResourceIds.resIdSinHistorial).setVisibility(View.VISIBLE);
        }

        ((TextView)findViewById(ResourceIds.resIdTextoRegular1)).setTypeface(regularTypeface);
        ((TextView)findViewById(ResourceIds.resIdTextoBold1)).setTypeface(boldTypeface);
        ((TextView)findViewById(ResourceIds.resIdTextoBold2)).setTypeface(boldTypeface);
        ((TextView)findViewById(ResourceIds.resIdTextoRegular2)).setTypeface(regularTypeface);
        ((TextView)findViewById(ResourceIds.resIdTextoBold3)).setTypeface(boldTypeface);

        findViewById(ResourceIds.resIdVolver).setOnClickListener(view -> volver(view));
        findViewById(ResourceIds.resIdComoComprar).setOnClickListener(comoComprarClickListener);
    }

    private View.OnClickListener comoComprarClickListener = v -> abrirComoComprar(v);

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String seleccion = (String) parent.getItemAtPosition(position);

        // A label with no matching case falls through without sorting.
        switch (seleccion) {
            case "Más reciente":
                ordenarCompras(comparadorFecha);
                break;
            case "Mayor precio":
                ordenarCompras(comparadorMontoDesc);
                break;
            case "Menor precio":
                ordenarCompras(comparadorMontoAsc);
                break;
        }

    }

    /**
     * Sorting permanently reorders the list for this screen. A fresh adapter is then set so the
     * RecyclerView binds again from the new order.
     */
    private void ordenarCompras(Comparator comparador) {
        if (compras != null) {
            Collections.sort(compras, comparador);

            PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(compras, this);
            listaRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * The URL comes from the cached Firebase data. Any exception while building or starting the
     * intent is logged and otherwise ignored.
     */
    private void abrirComoComprar(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getDatosGooglePlay().getUrlComoComprar()));
            WomUtil.startActivityOrShowError(HistorialGooglePlayActivity.this, findViewById(ResourceIds.resIdContenedorHistorial), i, HistorialGooglePlayActivity.this);
        } catch (Exception e) {
            Log.e("AppWomMobile", "[OtrosServiciosFragment] desplegarListadoComprasGooglePlay: Error al levantar url ", e);
        }

    }

    private void volver(View v) {
        onBackPressed();
    }

    /**
     * Puts the newest first by comparing b's date against a's, so a later date in b returns a
     * positive value and b sorts ahead of a. Both strings are parsed with the dd-MM-yyyy pattern.
     */
    private static int compararFecha(Listacompra a, Listacompra b) {
        Date bDate = WomUtil.parseDate(b.getdATEPAY(), new SimpleDateFormat("dd-MM-yyyy"));
        Date aDate = WomUtil.parseDate(a.getdATEPAY(), new SimpleDateFormat("dd-MM-yyyy"));

        return bDate.compareTo(aDate);
    }
    /**
     * Sorts by amount, largest first. For a=1000 and b=2500 it returns 1500, so b comes first.
     * Amounts must be integer strings, or Integer.valueOf throws during the sort.
     */
    private static int compararMontoDesc(Listacompra a, Listacompra b) {
        int bInt = Integer.valueOf(b.getaMOUNT());
        int aInt = Integer.valueOf(a.getaMOUNT());

        return bInt - aInt;
    }

    /**
     * The mirror of compararMontoDesc. For a=1000 and b=2500 it returns -1500, so a comes first.
     */
    private static int compararMontoAsc(Listacompra a, Listacompra b) {
        int aInt = Integer.valueOf(a.getaMOUNT());
        int bInt = Integer.valueOf(b.getaMOUNT());

        return aInt - bInt;
    }

    private GooglePlay getDatosGooglePlay() {
        return (GooglePlay) FirebaseCacheParser.parseFirebaseCache(this, "FB_DATOS_GOOGLE_PLAY");
    }
}
