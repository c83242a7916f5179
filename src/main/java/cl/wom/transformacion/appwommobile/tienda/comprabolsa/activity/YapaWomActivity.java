/*
 * Shows the extra-bag offers attached to a BolsaTO taken from the intent extras, together with the
 * client's balance, accept and close buttons, and a header that fades as the content scrolls. The
 * fields are filled once in onCreate and then read by the click handlers, the balance renderer and
 * the adapter. Accepting finishes this screen and starts the purchase flow with the same bag, line
 * number and featured flag.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.YapaAdapter;
import app.bolsas.CompraBolsasUtil;
import resources.ColorIds;
import resources.LayoutIds;
import app.resources4.StringIds;
import app.resources4.ViewIds;
import spans.TypefaceSpan;
import cl.wom.core.activity.BaseActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class YapaWomActivity extends BaseActivity {

    /**
     * Bag passed as "YAPA_WOM_TO". Its yapa list feeds the adapter and the whole bag goes to the
     * purchase flow on accept.
     */
    private BolsaTO bolsa;
    private String nroMultilinea;
    private boolean bolsaDestacada;
    /**
     * Bold font loaded in onCreate. It must be set before showSaldo runs, because showSaldo builds
     * a TypefaceSpan from it.
     */
    private Typeface typeface;

    private View.OnClickListener aceptarListener;
    private View.OnClickListener cerrarListener;

    /**
     * The listeners are built once per instance and attached in onCreate, so every click goes
     * through the two handlers below.
     */
    public YapaWomActivity() {
        aceptarListener = view -> onAceptarClick(view);
        cerrarListener = view -> onCerrarClick(view);
    }

    /**
     * The activity finishes before the purchase starts, so going back from the purchase does not
     * return to this offer screen.
     */
    private void onAceptarClick(View view) {
        finish();
        CompraBolsasUtil.startCompraBolsa(this, bolsa, bolsaDestacada, nroMultilinea);
    }

    private void onCerrarClick(View view) {
        finish();
    }


    /**
     * Header alpha is 1 minus scrollY divided by maxScroll, where maxScroll is content height
     * minus viewport height. At the top the header is also made visible again.
     */
    private void updateHeaderAlpha(NestedScrollView scrollView, ConstraintLayout resourceIdYc) {
        int scrollY = scrollView.getScrollY();
        int maxScroll = resourceIdYc.getHeight() - scrollView.getHeight();

        if (scrollY == 0) {
            // Si la posición de desplazamiento es cero, establecer alfa en 1.0
            findViewById(ViewIds.header).setAlpha(1.0f);
            findViewById(ViewIds.header).setVisibility(View.VISIBLE);
        } else {
            // Calcular el alfa según la posición de desplazamiento
            float alpha = BigDecimal.valueOf(scrollY).divide(BigDecimal.valueOf(maxScroll), 4, RoundingMode.HALF_UP).floatValue();
            float alphaFinal = BigDecimal.valueOf(1).subtract(BigDecimal.valueOf(alpha)).floatValue();
            findViewById(ViewIds.header).setAlpha(alphaFinal);
        }
    }

    /**
     * Reads client data from the "CACHE_WOMV_DATOS_CLIENTE" cache. POSTPAID clients, compared
     * ignoring case, get the balance box hidden; anyone else sees the formatted balance with the
     * amount styled.
     */
    private void showSaldo() {
        WOMVDatosClienteTO datosClienteTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(this, "CACHE_WOMV_DATOS_CLIENTE");
        if (WomUtil.equalsIgnoreCaseNullSafe(datosClienteTO.getSegmentoNegocio(), "POSTPAID")) {
            findViewById(ViewIds.saldoContainer).setVisibility(View.GONE);
        } else {
            SpannableStringBuilder completeSpannableString = new SpannableStringBuilder();
            findViewById(ViewIds.saldoContainer).setVisibility(View.VISIBLE);
            // Math.max clamps a negative balance to 0 before formatting, e.g. a balance of -500 is
            // shown as 0.
            String text = String.format(getResources().getString(StringIds.saldoFormat), WomUtil.formatCurrency(Math.max(datosClienteTO.getSaldoCliente(), 0)));
            SpannableString spannableString = new SpannableString(text);

            // Colorea el monto, desde el índice 30 hasta el final del texto
            ForegroundColorSpan shader = new ForegroundColorSpan(ContextCompat.getColor(this, ColorIds.saldoColor));
            spannableString.setSpan(shader, 30, text.length(), text.length());

            // The bold typeface covers the same range as the colour, from index 30 to the end, so
            // both assume the formatted prefix is 30 characters long.
            spannableString.setSpan(
                    new TypefaceSpan(typeface),
                    30,
                    text.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            completeSpannableString.append(spannableString);

            TextView textView = findViewById(ViewIds.saldoText);
            textView.setText(spannableString);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.yapaWomActivity); //Layout
        WomUtil.setStatusBarStyle(this, false);

        // All views, listeners and data are set up only when extras are present; without them the
        // layout stays unbound.
        if (getIntent() != null && getIntent().getExtras() != null) {
            bolsa = (BolsaTO) getIntent().getExtras().getSerializable("YAPA_WOM_TO");
            nroMultilinea = getIntent().getExtras().getString("NRO_MULTILINEA");
            bolsaDestacada = getIntent().getExtras().getBoolean("BOLSA_DESTACADA", false);

            typeface = Typeface.createFromAsset(getAssets(), "fonts/CeraPro-Bold.ttf");

            NestedScrollView scrollView = findViewById(ViewIds.scrollView);
            ConstraintLayout resourceIdYc = findViewById(ViewIds.scrollContent);
            View btnAceptar = findViewById(ViewIds.aceptarButton);
            btnAceptar.setOnClickListener(aceptarListener);

            View layoutCerrar = findViewById(ViewIds.cerrarButton);
            layoutCerrar.setOnClickListener(cerrarListener);

            showSaldo();

            RecyclerView recyclerView = findViewById(ViewIds.yapaRecycler);

            // The adapter gets the line number and featured flag as well as the yapa list, so each
            // row can carry them on.
            YapaAdapter yapaAdapter = new YapaAdapter(bolsa.getBolsasYapaWomList(), this, nroMultilinea, bolsaDestacada);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(yapaAdapter);


            // The header alpha is recomputed on every scroll change of the tree, using the scroll
            // view and content captured here.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> updateHeaderAlpha(scrollView, resourceIdYc));
        }
    }
}
