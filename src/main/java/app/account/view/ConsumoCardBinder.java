/*
 * Fills a consumption card with the data and voice gauges of either the main line or a child line,
 * and reads every value from the cache. The constructor picks the traffic record once. refresh()
 * then runs bindViews, applyFonts and bindData in that order, because the last two use the
 * TextView fields that bindViews looks up. For prepaid customers the data gauge can also show a 4G
 * layout, and ConsumoStatus decides which gauges give way to a message. The gauge animations go to
 * TacometroLottieUtil, with type 0 for data and type 1 for voice.
 */
package app.account.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TacometroTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

import app.resources4.DrawableIds;
import app.resources4.ResourceIds;
import app.resources4.StringRes;

public class ConsumoCardBinder {

    private View rootView;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Selects which cached client record bindData reads: the child line when true, the main client
     * otherwise. ConsumoStatus receives the same flag.
     */
    private boolean isChildLine;
    private TextView tvDataTitle1;
    private TextView tvDataTitle2;
    private TextView tvDataTitle3;
    private TextView tvSaldoTitle;
    private TextView tvTeQuedan1;
    private TextView tvTeQuedan2;
    private TextView tvRestantes1;
    private TextView tvRestantes2;
    private TextView tvTotales1;
    private TextView tvTotales2;
    private TextView tvSaldo;
    private Typeface boldFont;
    private Typeface regularFont;
    /**
     * Assigned only in the constructor, so every refresh() redraws from the same traffic record;
     * newer cached traffic needs a new binder.
     */
    private TraficoClienteTO trafico;
    /**
     * Looked up only on the prepaid branch of bindViews. Otherwise it stays null and bindData
     * skips the icon background.
     */
    private ImageView ivIcon;

    public ConsumoCardBinder(Context pContext,
                             View pRootView,
                             View.OnClickListener pOnClickListener,
                             boolean pIsChildLine) {
        rootView = pRootView;
        context = pContext;
        onClickListener = pOnClickListener;
        isChildLine = pIsChildLine;

        // For a child line the traffic is cached per line, so the child's client record is read
        // first and its line number becomes the key suffix. If the cache returns null for the
        // child record, the getLinea call throws NullPointerException.
        if (pIsChildLine) {
            WOMVDatosClienteTO child = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(pContext, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            trafico = (TraficoClienteTO) CacheWomUtil.getCachedDataWithSuffix(pContext, "CACHE_WOM_TRAFICO_CLIENTE", child.getLinea());
        }else{
            trafico = (TraficoClienteTO) CacheWomUtil.getCachedData(pContext, "CACHE_WOM_TRAFICO_CLIENTE");
        }

        // Both fonts are loaded from assets once per binder and reused by every applyFonts call.
        boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        regularFont = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
    }

    /**
     * Needs bindViews to have run first with the same flag. The saldo views are styled only for
     * prepaid, because only then are they looked up.
     */
    private void applyFonts(boolean isUsuarioPrepago) {

        tvDataTitle1.setTypeface(boldFont);
        tvTeQuedan1.setTypeface(regularFont);
        tvRestantes1.setTypeface(boldFont);
        tvTotales1.setTypeface(regularFont);

        tvDataTitle2.setTypeface(regularFont);
        tvDataTitle3.setTypeface(boldFont);
        tvTeQuedan2.setTypeface(regularFont);
        tvRestantes2.setTypeface(boldFont);
        tvTotales2.setTypeface(regularFont);

        if (isUsuarioPrepago) {
            tvSaldo.setTypeface(boldFont);
            tvSaldoTitle.setTypeface(boldFont);
        }
    }

    private void bindViews(boolean isUsuarioPrepago) {
        tvDataTitle1 = (TextView) rootView.findViewById(ResourceIds.tvDataTitle1);
        tvTeQuedan1 = (TextView) rootView.findViewById(ResourceIds.tvTeQuedan1);
        tvRestantes1 = (TextView) rootView.findViewById(ResourceIds.tvRestantes1);
        tvTotales1 = (TextView) rootView.findViewById(ResourceIds.tvTotales1);

        tvDataTitle2 = (TextView) rootView.findViewById(ResourceIds.tvDataTitle2);
        tvDataTitle3 = (TextView) rootView.findViewById(ResourceIds.tvDataTitle3);
        tvTeQuedan2 = (TextView) rootView.findViewById(ResourceIds.tvTeQuedan2);
        tvRestantes2 = (TextView) rootView.findViewById(ResourceIds.tvRestantes2);
        tvTotales2 = (TextView) rootView.findViewById(ResourceIds.tvTotales2);

        if (isUsuarioPrepago) {
            tvSaldo = (TextView) rootView.findViewById(ResourceIds.tvSaldo);
            tvSaldoTitle = (TextView) rootView.findViewById(ResourceIds.tvSaldoTitle);
            // The saldo button gets the listener passed to the constructor; it is the only view
            // here that receives it.
            rootView.findViewById(ResourceIds.btnSaldo).setOnClickListener(onClickListener);
            ivIcon = (ImageView) rootView.findViewById(ResourceIds.ivConsumoIcon);

            WOMVDatosClienteTO dataCliente = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            if (dataCliente != null) {
                // The balance text is set only when the cached main client segment equals PREPAID,
                // ignoring case; otherwise tvSaldo keeps the text from its layout.
                if (WomUtil.equalsIgnoreCaseNullSafe("PREPAID", dataCliente.getTipoSegmento())) {
                    // A negative balance is shown as zero: -1500 becomes 0 before formatting,
                    // while 2500 passes unchanged.
                    int saldo = dataCliente.getSaldoCliente() >= 0 ? dataCliente.getSaldoCliente() : 0;
                    tvSaldo.setText(String.format(context.getResources().getString(StringRes.formatoSaldo), WomUtil.formatCurrency(saldo)));
                }
            }
        }
    }

    /**
     * Chooses prepaid or postpaid gauge builders from the cached client segment. It then resets
     * and hides layouts according to ConsumoStatus, writes the gauge texts and starts the
     * animations. It relies on the TextViews from bindViews and on the trafico read in the
     * constructor.
     */
    private void bindData() {
        WOMVDatosClienteTO dataTO;
        if ( isChildLine ) {
            dataTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
        }else{
            dataTO = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        }

        if (ivIcon != null) {
            ivIcon.setBackgroundResource(DrawableIds.bgConsumoIcon);
        }

        TacometroTO tacoDatos, tacoVoz;

        //Si el usuario es prepago, se obtienen los valores para mostrar el tacometro de 4G.
        if (dataTO != null && dataTO.getTipoSegmento() != null && !dataTO.getTipoSegmento().isEmpty() &&
            WomUtil.equalsIgnoreCaseNullSafe("PREPAID", dataTO.getTipoSegmento())) {
            // Prepaid builders split data into transversal and 4G amounts. The 4G layout is made
            // visible only when some 4G remains and the card contains that layout; with restante4g
            // 0 it keeps its declared visibility.
            tacoDatos = BolsaTacometroFactory.tacometroDatosPrepago(context, trafico.getBolsasDeDatos());
            tacoVoz = BolsaTacometroFactory.tacometroVozPrepago(context, trafico.getBolsasDeVoz());

            if (tacoDatos.getRestante4g()> 0 && rootView.findViewById(ResourceIds.layoutTacometro4g) != null) {
                rootView.findViewById(ResourceIds.layoutTacometro4g).setVisibility(View.VISIBLE);
            }

        } else {
            tacoDatos = BolsaTacometroFactory.tacometroDatos(context, trafico.getBolsasDeDatos());
            tacoVoz = BolsaTacometroFactory.tacometroVoz(context, trafico.getBolsasDeVoz());
        }

        ConsumoStatus consumoStatus = new ConsumoStatus(context, isChildLine);
        // Both gauges are made visible and the message hidden first, so a later pass undoes what
        // an earlier one hid. The checks below only ever hide gauges.
        rootView.findViewById(ResourceIds.layoutTacometroDatos).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.layoutTacometroVoz).setVisibility(View.VISIBLE);
        rootView.findViewById(ResourceIds.layoutConsumoMensaje).setVisibility(View.GONE);

        if (!consumoStatus.hasDatos()) {
            rootView.findViewById(ResourceIds.layoutTacometroDatos).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.layoutConsumoMensaje).setVisibility(View.VISIBLE);
        }

        // The voice gauge gives way to the message when there is no voice or when voice is
        // unlimited or blocked. The data gauge gives way only when there is no data. Either case
        // alone shows the message.
        if (consumoStatus.hasVoz()) {
            if (consumoStatus.isVozIlimitada() || consumoStatus.isVozBloqueada()) {
                rootView.findViewById(ResourceIds.layoutTacometroVoz).setVisibility(View.GONE);
                rootView.findViewById(ResourceIds.layoutConsumoMensaje).setVisibility(View.VISIBLE);
            }

        } else {
            rootView.findViewById(ResourceIds.layoutTacometroVoz).setVisibility(View.GONE);
            rootView.findViewById(ResourceIds.layoutConsumoMensaje).setVisibility(View.VISIBLE);
        }

        this.tvTeQuedan1.setText(tacoDatos.getTxtTeQuedan());
        this.tvRestantes1.setText(tacoDatos.getTxtRestantes());
        this.tvTotales1.setText(tacoDatos.getTxtTotales());

        this.tvTeQuedan2.setText(tacoVoz.getTxtTeQuedan());
        this.tvRestantes2.setText(tacoVoz.getTxtRestantes());
        this.tvTotales2.setText(tacoVoz.getTxtTotales());

        // Index 0 drives the data and 4G animations and index 1 the voice one; false keeps them
        // unreversed.
        TacometroLottieUtil.bindTacometro(rootView, tacoDatos, 0, false);
        TacometroLottieUtil.bindTacometro(rootView, tacoVoz, 1, false);
    }

    /**
     * Passes false to both binding steps, so this entry point never sets up the saldo views, the
     * saldo button listener or the icon.
     */
    void refresh() {
        bindViews(false);
        applyFonts(false);
        bindData();
    }
}
