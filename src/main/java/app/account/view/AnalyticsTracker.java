package app.account.view;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cl.wom.transformacion.helpers.CacheWomUtil;
import cl.wom.transformacion.model.WOMVDatosClienteTO;

/**
 * The status line under the account summary: when the line's billing cycle ends, from the cached
 * client data; empty while there is none.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public static String buildStatusText(Context context) {
        Object cached = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE");
        if (!(cached instanceof WOMVDatosClienteTO)) {
            return "";
        }
        Date end = ((WOMVDatosClienteTO) cached).getTerminoCicloFacturacion();
        if (end == null) {
            return "";
        }
        return "Tu ciclo termina el " + new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "CL")).format(end);
    }
}
