/*
 * Shows the subscriber's Google Play spending for the current billing period: the purchases inside
 * the period, the amount spent against a limit, and warnings as that limit nears. onCreate binds
 * the views and fonts, starts a SubscriberHistoryTask and sends an analytics event. The screen
 * stays in its progress state until the public cargarCompras receives the purchase list and an
 * error flag. cargarCompras filters the list by period, adds up the amounts, and passes control to
 * mostrarListado, mostrarSinCompras, mostrarResumen or mostrarError. A shared-preference flag
 * remembers whether a non-empty list was ever received, and the unfiltered list is kept for the
 * history screen.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fenvoza.adapter.PurchaseHistoryAdapter;
import app.analytics.MarcasUtil;
import app.analytics.ServiceEventNames;
import app.billing2.BillingUtil;
import app.resources4.ResourceIds;
import resources.StringRes;
import app.resources4.ViewIds;
import app.weltarel.SubscriberHistoryTask;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.Listacompra;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.googleplay.GooglePlay;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.io.Serializable;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GooglePlayActivity extends FragmentActivity {

    Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH) + 1;
    private Button historialButton;
    private Button comprarButton;
    private TextView tituloText;
    private TextView subtituloText;
    private TextView totalText;
    private TextView gastadoText;
    private TextView restanteText;
    private TextView mensajeMetaText;
    private TextView planText;
    private TextView estadoText;
    private TextView notaText;
    private TextView detalleText;
    private ImageView backImage;
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    /**
     * Holds the full purchase list from the last successful cargarCompras, not filtered by period.
     * It stays null until then, and while it is null the history button does nothing.
     */
    private List listaCompras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(ViewIds.viewIdGooglePlay);

        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Regular.ttf");
        // findViews must run first, because applyTypefaces dereferences most of the fields it
        // assigns.
        findViews();
        applyTypefaces();

        SubscriberHistoryTask task = new SubscriberHistoryTask(this, null, null);
        task.execute();

        WomUtil.setStatusBarStyle(this, false);
        MarcasUtil.sendEvent(ServiceEventNames.googlePlayEvent, this, false);
    }

    private void findViews() {
        tituloText = findViewById(ResourceIds.resIdTituloGooglePlay);
        subtituloText = findViewById(ResourceIds.resIdSubtitulo);
        totalText = findViewById(ResourceIds.resIdTotal);
        gastadoText = findViewById(ResourceIds.resIdGastado);
        restanteText = findViewById(ResourceIds.resIdRestante);
        mensajeMetaText = findViewById(ResourceIds.resIdMensajeMeta);
        planText = findViewById(ResourceIds.resIdPlan);
        historialButton = findViewById(ResourceIds.resIdHistorial);
        estadoText = findViewById(ResourceIds.resIdEstado);
        notaText = findViewById(ResourceIds.resIdNota);
        backImage = findViewById(ResourceIds.resIdBackImage);
        detalleText = findViewById(ResourceIds.resIdDetalleGooglePlay);
        comprarButton = findViewById(ResourceIds.resIdComprar);
    }

    private void applyTypefaces() {
        subtituloText.setTypeface(regularTypeface);
        totalText.setTypeface(regularTypeface);
        gastadoText.setTypeface(boldTypeface);
        restanteText.setTypeface(regularTypeface);
        mensajeMetaText.setTypeface(regularTypeface);
        planText.setTypeface(boldTypeface);
        historialButton.setTypeface(boldTypeface);
        estadoText.setTypeface(regularTypeface);
        comprarButton.setTypeface(boldTypeface);
        notaText.setTypeface(regularTypeface);
        tituloText.setTypeface(boldTypeface);
        detalleText.setTypeface(regularTypeface);
    }

    /**
     * These are method references bound when the activity is constructed. The history listener is
     * attached in cargarCompras. The how-to-buy listener is attached only in mostrarSinCompras,
     * and only when no purchases were ever recorded.
     */
    private View.OnClickListener historialClickListener = this::abrirHistorial;

    private View.OnClickListener comoComprarClickListener = this::abrirComoComprar;

    private void volver(View v) {
        onBackPressed();
    }

    /**
     * Passes the whole stored list as a Serializable extra, including purchases outside the
     * current period. The cast requires the list implementation to be serializable.
     */
    private void abrirHistorial(View v) {
        if (listaCompras != null) {
            Intent i = new Intent(GooglePlayActivity.this, HistorialGooglePlayActivity.class);
            i.putExtra("compras", (Serializable) listaCompras);
            startActivity(i);
        }
    }

    /**
     * The URL is read from the cached Firebase data under FB_DATOS_GOOGLE_PLAY. Any exception
     * while reading it, parsing it or starting the intent is only logged, and the tap has no other
     * effect.
     */
    private void abrirComoComprar(View v) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getDatosGooglePlay().getUrlComoComprar()));
            WomUtil.startActivityOrShowError(GooglePlayActivity.this, findViewById(ResourceIds.resIdContenedorGooglePlay), i, GooglePlayActivity.this);
        } catch (Exception e) {
            Log.e("AppWomMobile", "[OtrosServiciosFragment] desplegarListadoComprasGooglePlay: Error al levantar url ", e);
        }

    }

    /**
     * Receives only the purchases inside the billing period, already filtered by cargarCompras.
     */
    private void mostrarListado(ArrayList listadoCompras) {
        RecyclerView listaRecycler = findViewById(ResourceIds.resIdListaCompras);
        listaRecycler.setHasFixedSize(true);
        listaRecycler.setLayoutManager(new LinearLayoutManager(this));

        PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(listadoCompras, this);
        listaRecycler.setAdapter(adapter);
    }

    /**
     * The percentage uses integer division. For example, 8500 spent of a 10000 limit gives 85, and
     * 9990 gives 99; both show the near-limit warning. 10000 or more gives 100 or above and shows
     * the reached-limit message. Below 80, the warning views keep their current state. A limit of
     * zero or less skips the bar and the warnings, which also avoids dividing by zero.
     */
    private void mostrarResumen(int montoTotal) {
        int mTotal = BillingUtil.getMaxAmount(this);
        ((TextView) findViewById(ResourceIds.resIdGastado)).setText(getString(StringRes.montoGastado) + WomUtil.formatThousands(montoTotal));
        ((TextView) findViewById(ResourceIds.resIdRestante)).setText(getString(StringRes.montoLimite) + WomUtil.formatThousands(mTotal));

        if (mTotal > 0) {
            int porcentajeGastado = montoTotal * 100 / mTotal;
            ProgressBar progressBar = findViewById(ResourceIds.resIdBarraGastado);
            progressBar.setProgress(porcentajeGastado);

            if (porcentajeGastado >= 80 && porcentajeGastado <= 99) {
                findViewById(ResourceIds.resIdAvisoLimite).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.resIdRestante).setVisibility(View.GONE);
                // Both warning branches replace the literal "{ }" placeholder in the string
                // resource with the formatted limit. They also hide the remaining-amount line in
                // favour of the warning block.
                String mensaje = getString(StringRes.avisoLimiteCercano).replace("{ }", WomUtil.formatThousands(mTotal));
                ((TextView) findViewById(ResourceIds.resIdMensajeMeta)).setText(mensaje);
            } else if (porcentajeGastado > 99) {
                findViewById(ResourceIds.resIdAvisoLimite).setVisibility(View.VISIBLE);
                findViewById(ResourceIds.resIdRestante).setVisibility(View.GONE);
                String mensaje = getString(StringRes.avisoLimiteAlcanzado).replace("{ }", WomUtil.formatThousands(mTotal));
                ((TextView) findViewById(ResourceIds.resIdMensajeMeta)).setText(mensaje);
            }
        }

    }

    /**
     * The COMPRAS_GOOGLE flag tells two cases apart. A user who has received purchases before sees
     * the empty-period block. A user who never has sees the how-to-buy guide, with the summary
     * hidden and the buy button wired.
     */
    private void mostrarSinCompras() {
        SharedPreferences prefCompras = getSharedPreferences("prefComoComprar", Context.MODE_PRIVATE);
        boolean comprasGoogle = prefCompras.getBoolean("COMPRAS_GOOGLE", false);

        if (comprasGoogle) {
            findViewById(ResourceIds.resIdBloqueCompras).setVisibility(View.GONE);
            findViewById(ResourceIds.resIdSinComprasPeriodo).setVisibility(View.VISIBLE);
        } else {
            findViewById(ResourceIds.resIdContenido).setVisibility(View.GONE);
            findViewById(ResourceIds.resIdComoComprarInfo).setVisibility(View.VISIBLE);
            findViewById(ResourceIds.resIdResumenCompras).setVisibility(View.GONE);
            comprarButton.setOnClickListener(comoComprarClickListener);
        }
    }

    private GooglePlay getDatosGooglePlay() {
        return (GooglePlay) FirebaseCacheParser.parseFirebaseCache(this, "FB_DATOS_GOOGLE_PLAY");
    }

    private void mostrarError() {
        findViewById(ResourceIds.resIdContenido).setVisibility(View.GONE);
        findViewById(ResourceIds.resIdError).setVisibility(View.VISIBLE);
    }

    /**
     * The order of steps matters here. The flag is written before any filtering, so any non-empty
     * list, even one with nothing in the current period, later makes mostrarSinCompras show the
     * empty-period block instead of the guide.
     */
    public void cargarCompras(List compras, boolean isError) {
        findViewById(ResourceIds.resIdHistorial).setOnClickListener(historialClickListener);

        if (compras != null && !compras.isEmpty()) {
            SharedPreferences prefCompras = getSharedPreferences("prefComoComprar", Context.MODE_PRIVATE);
            SharedPreferences.Editor spEditor = prefCompras.edit();
            spEditor.putBoolean("COMPRAS_GOOGLE", true);
            spEditor.apply();
        }

        backImage.setOnClickListener(view -> volver(view));

        // Without Google Play access this whole block is skipped: no list, summary or error is
        // shown, although the progress indicator is still hidden at the end.
        if (AccessController.getContext() != null && BillingUtil.hasGooglePlayAccess(this)) {
            if (!isError) {
                try {
                    int montoTotal = 0;

                    ArrayList listadoTemp = new ArrayList<Listacompra>();
                    if (compras != null) {
                        // Each amount is parsed as an integer. A non-numeric amount, or an element
                        // that is not a Listacompra, throws; the catch below turns that into the
                        // error view and leaves listaCompras unassigned.
                        for (Listacompra itemCompra: (List<Listacompra>) compras) {
                            if (BillingUtil.isWithinBillingPeriod(itemCompra, this)) {
                                listadoTemp.add(itemCompra);
                                montoTotal += Integer.parseInt(itemCompra.getaMOUNT());
                            }
                        }
                        if (!listadoTemp.isEmpty()) {
                            mostrarListado(listadoTemp);
                        } else {
                            mostrarSinCompras();
                        }
                    } else {
                        mostrarSinCompras();
                    }
                    // Assigned only after the listing step has finished without throwing.
                    // mostrarResumen runs even when nothing fell in the period, and then receives
                    // a total of 0.
                    this.listaCompras = compras;
                    mostrarResumen(montoTotal);
                } catch (Exception e) {
                    Log.e("AppWomMobile", "[OtrosServiciosFragment] desplegarListadoComprasGooglePlay : Error al mostrar datos Google Play ", e);
                    mostrarError();
                }
            } else {
                mostrarError();
            }
        }

        // Prepaid customers get a period label with the month name and a prepaid note. The segment
        // comparison ignores case, and other segments keep the layout's text.
        WOMVDatosClienteTO datosCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE");
        if (WomUtil.equalsIgnoreCaseNullSafe(datosCliente.getTipoSegmento(), "PREPAID")) {
            ((TextView) findViewById(ResourceIds.resIdPlan)).setText(getString(StringRes.periodoPrepago) + " " + BillingUtil.getMonthName(this));
            ((TextView) findViewById(ResourceIds.resIdNota)).setText(getString(StringRes.notaPrepago));
        }

        // Runs on every path that reaches this point, including the no-access and error cases.
        findViewById(ResourceIds.resIdProgreso).setVisibility(View.GONE);
    }
}
