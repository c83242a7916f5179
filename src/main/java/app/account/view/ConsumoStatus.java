package app.account.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.CategoriaTO;
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.TraficoClienteTO;
import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

/**
 * What the consumption screens can show for a line, read from the cached client data and traffic
 * (the child line's entries when isChildLine). Basal bags are the plan's own; bought, promo and
 * roll-over bags are extra bags. A missing cache entry reads as a line with nothing to show.
 */
public class ConsumoStatus {

    private final WOMVDatosClienteTO clientData;

    private final TraficoClienteTO trafico;

    public ConsumoStatus(Context context, boolean isChildLine) {
        if (isChildLine) {
            clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE_HIJO");
            trafico = clientData == null ? null
                    : (TraficoClienteTO) CacheWomUtil.getCachedDataWithSuffix(context, "CACHE_WOM_TRAFICO_CLIENTE", clientData.getLinea());
        } else {
            clientData = (WOMVDatosClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
            trafico = (TraficoClienteTO) CacheWomUtil.getCachedData(context, "CACHE_WOM_TRAFICO_CLIENTE");
        }
    }

    /** The line has data bags of any kind. */
    public boolean hasDatos() {
        return !all(datos()).isEmpty();
    }

    /** The line has voice bags of any kind. */
    public boolean hasVoz() {
        return !all(voz()).isEmpty();
    }

    /** A basal voice bag is unlimited. */
    public boolean isVozIlimitada() {
        for (BolsaConsumoTO bolsa : basales(voz())) {
            if (bolsa.isIlimitada()) {
                return true;
            }
        }
        return false;
    }

    /** The plan's voice is blocked: basal voice bags exist, none unlimited, with no minutes at all. */
    public boolean isVozBloqueada() {
        List<BolsaConsumoTO> basales = basales(voz());
        if (basales.isEmpty() || isVozIlimitada()) {
            return false;
        }
        long total = 0;
        for (BolsaConsumoTO bolsa : basales) {
            total += bolsa.getTotalBolsa();
        }
        return total <= 0;
    }

    /** The plan section is hidden for a suspended line and for a line without plan bags. */
    public boolean hidesPlanDetails() {
        return !hasPlan() || isSuspendido();
    }

    public boolean showsDataBundles() {
        return hasDatos() && !isSuspendido();
    }

    public boolean showsVoiceBundles() {
        return hasVoz() && !isSuspendido() && !isVozBloqueada();
    }

    /** The plan's minutes are unlimited. */
    public boolean isUnlimitedPlan() {
        return isVozIlimitada();
    }

    /** More basal minutes were used than the plan holds. */
    public boolean showsOverconsumption() {
        for (BolsaConsumoTO bolsa : basales(voz())) {
            if (!bolsa.isIlimitada() && bolsa.getTotalConsumido() > bolsa.getTotalBolsa()) {
                return true;
            }
        }
        return false;
    }

    /** The line has extra bags (bought, promo or roll-over) of any category. */
    public boolean hasBolsas() {
        for (CategoriaTO categoria : categorias()) {
            if (categoria != null && (size(categoria.getBolsasCompradas()) + size(categoria.getBolsasPromo())
                    + size(categoria.getBolsasRollOver())) > 0) {
                return true;
            }
        }
        return false;
    }

    /** The line has plan (basal) bags of data or voice. */
    public boolean hasPlan() {
        return !basales(datos()).isEmpty() || !basales(voz()).isEmpty();
    }

    /** The plan's bags hold nothing to consume: none unlimited and no units in any of them. */
    public boolean isSinConsumo() {
        List<BolsaConsumoTO> basales = new ArrayList<>(basales(datos()));
        basales.addAll(basales(voz()));
        for (BolsaConsumoTO bolsa : basales) {
            if (bolsa.isIlimitada() || bolsa.getTotalBolsa() > 0) {
                return false;
            }
        }
        return true;
    }

    /** The client's state reads suspended. */
    public boolean isSuspendido() {
        return clientData != null && clientData.getEstadoCliente() != null
                && clientData.getEstadoCliente().toUpperCase().startsWith("SUSP");
    }

    private CategoriaTO datos() {
        return trafico == null ? null : trafico.getBolsasDeDatos();
    }

    private CategoriaTO voz() {
        return trafico == null ? null : trafico.getBolsasDeVoz();
    }

    private CategoriaTO[] categorias() {
        return trafico == null ? new CategoriaTO[0]
                : new CategoriaTO[]{trafico.getBolsasDeDatos(), trafico.getBolsasDeVoz(), trafico.getBolsasDeSMS()};
    }

    private static List<BolsaConsumoTO> basales(CategoriaTO categoria) {
        return categoria == null || categoria.getBolsasBasales() == null ? new ArrayList<>() : categoria.getBolsasBasales();
    }

    private static List<BolsaConsumoTO> all(CategoriaTO categoria) {
        List<BolsaConsumoTO> all = new ArrayList<>();
        if (categoria != null) {
            all.addAll(basales(categoria));
            if (categoria.getBolsasCompradas() != null) all.addAll(categoria.getBolsasCompradas());
            if (categoria.getBolsasPromo() != null) all.addAll(categoria.getBolsasPromo());
            if (categoria.getBolsasRollOver() != null) all.addAll(categoria.getBolsasRollOver());
        }
        return all;
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
