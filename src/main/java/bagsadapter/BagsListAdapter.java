/*
 * Draws purchase history rows in the platform's two-line list item, reusing the recycled view when
 * one is given. The unit is chosen from tipo for the whole adapter. The price, date and channel
 * are joined with dots, and a missing date or channel is left out.
 */
package bagsadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.helpers.WomUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One row per bought bag: its name and amount ("datos" in GB, "minutos" in minutes) over its
 * price, purchase date and channel.
 */
public class BagsListAdapter extends ArrayAdapter<HistorialTO> {

    private final String tipo;

    public BagsListAdapter(Context context, List<HistorialTO> bolsas, String tipo) {
        // The layout resource is 0 because getView inflates its own layout and never uses the
        // superclass's.
        super(context, 0, bolsas);
        this.tipo = tipo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        HistorialTO item = getItem(position);
        // A null item leaves the row untouched, so a recycled view keeps the previous item's text.
        if (item != null) {
            // Any tipo other than "minutos", null included, shows GB.
            String unidad = "minutos".equals(tipo) ? " min" : " GB";
            // The day is unpadded, the month padded and the year two digits; below, any comma the
            // thousands format produces becomes a dot.
            SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yy", Locale.US);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getNombreBolsa() + " · " + item.getCantidad() + unidad);
            ((TextView) convertView.findViewById(android.R.id.text2)).setText("$ " + WomUtil.thousandsFormat.format(item.getPrecio()).replace(',', '.')
                    + " · " + (item.getFechaVenta() != null ? sdf.format(item.getFechaVenta()) : "")
                    + (item.getCanalCompra() != null ? " · " + item.getCanalCompra() : ""));
        }
        return convertView;
    }
}
