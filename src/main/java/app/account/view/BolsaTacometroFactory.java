/*
 * Four public entry points choose between data and voice amounts and whether 4G bolsas are counted
 * apart, and each passes straight to build. The Context parameter is not read. build gathers the
 * category's bolsas, sums what is left and the total, and then fills the gauge texts. An unlimited
 * bolsa switches the texts from amounts to "Ilimitados".
 */
package app.account.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.CategoriaTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TacometroTO;

/**
 * Builds the gauge values (TacometroTO) of the data and voice gauges from the bolsas of one
 * traffic category: what is left, the total and the texts shown beside the gauge. Data amounts
 * are in MB, voice in minutes. Prepaid lines keep 4G bolsas apart from the transversal ones.
 */
public abstract class BolsaTacometroFactory {

    public static TacometroTO tacometroDatos(Context context, CategoriaTO categoria) {
        return build(categoria, true, false);
    }

    public static TacometroTO tacometroDatosPrepago(Context context, CategoriaTO categoria) {
        return build(categoria, true, true);
    }

    public static TacometroTO tacometroVoz(Context context, CategoriaTO categoria) {
        return build(categoria, false, false);
    }

    public static TacometroTO tacometroVozPrepago(Context context, CategoriaTO categoria) {
        return build(categoria, false, true);
    }

    /**
     * Worked example for a prepaid data gauge with a 4G bolsa (500 left of 1000) and a transversal
     * one (200 left of 500): restante4g is 500, restante is 200 and total is 1500. txtRestantes
     * formats 700 and txtTotales is "de " plus the formatted 1500.
     */
    private static TacometroTO build(CategoriaTO categoria, boolean datos, boolean separa4g) {
        TacometroTO to = new TacometroTO();
        long restante = 0L;
        long restante4g = 0L;
        long total = 0L;
        for (BolsaConsumoTO bolsa : bolsas(categoria)) {
            if (bolsa.isIlimitada()) {
                to.setIlimitada(true);
                to.setFechaIlimitada(bolsa.getFechaTermino());
                // Unlimited bolsas add nothing to the sums. When several are unlimited, the last
                // one's end date is kept.
                continue;
            }
            // The "4G" match ignores case. Without separa4g, every limited bolsa goes into
            // restante.
            if (separa4g && "4G".equalsIgnoreCase(bolsa.getRed())) {
                restante4g += bolsa.getTotalVigente();
            } else {
                restante += bolsa.getTotalVigente();
            }
            total += bolsa.getTotalBolsa();
        }
        to.setRestanteTranversales(restante);
        to.setRestante4g(restante4g);
        to.setTotalDatos(total);
        to.setTxtTeQuedan("Te quedan");
        // After any unlimited bolsa, the texts show no amounts, although the sums are still stored
        // on the gauge.
        if (to.isIlimitada()) {
            to.setTxtTotales("Ilimitados");
            to.setTxtRestantes(to.getFechaIlimitada() != null ? "Hasta el " + to.getFechaIlimitada() : "");
        } else {
            // The remaining text counts both pools together, so the 4G split only shows in the
            // separate setters.
            to.setTxtRestantes(amount(restante + restante4g, datos));
            to.setTxtTotales("de " + amount(total, datos));
        }
        return to;
    }

    private static String amount(long value, boolean datos) {
        return datos ? ConsumosUtil.formatDataAmount(String.valueOf(value))
                : ConsumosUtil.formatMinutes(String.valueOf(value));
    }

    /**
     * The order is basal, bought, promo, then roll-over. A null category or null list adds
     * nothing, so the gauge reads zero of zero.
     */
    private static List<BolsaConsumoTO> bolsas(CategoriaTO categoria) {
        List<BolsaConsumoTO> all = new ArrayList<>();
        if (categoria == null) {
            return all;
        }
        addAll(all, categoria.getBolsasBasales());
        addAll(all, categoria.getBolsasCompradas());
        addAll(all, categoria.getBolsasPromo());
        addAll(all, categoria.getBolsasRollOver());
        return all;
    }

    private static void addAll(List<BolsaConsumoTO> all, List<BolsaConsumoTO> list) {
        if (list != null) {
            all.addAll(list);
        }
    }
}
