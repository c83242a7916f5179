/*
 * Builds list rows for recharge history entries, each showing the amount, sale date and purchase
 * channel. Rows are inflated only when no recycled view is offered, and both fonts are loaded from
 * assets on every getView call before being applied.
 */
package history;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.resources.R;

import cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.HistorialTO;
import cl.wom.transformacion.helpers.WomUtil;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class RechargeHistoryAdapter extends ArrayAdapter<HistorialTO> {
    private Context context;

    public RechargeHistoryAdapter(Context context, List<HistorialTO> objects) {
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistorialTO item = getItem(position);
        // Day without leading zero, two-digit month and two-digit year; Locale.US keeps the digits
        // ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yy", Locale.US);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated with a null parent, so layout params declared on the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_fila_recarga, null);
        }

        Typeface camptonRegular = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/CeraPro-Regular.ttf");
        Typeface camptonBold = Typeface.createFromAsset(this.context.getAssets(),
                "fonts/CeraPro-Bold.ttf");

        TextView monto = (TextView) convertView.findViewById(R.id.text_monto);
        TextView montoPrefijo = (TextView) convertView.findViewById(R.id.text_monto_prefijo);
        montoPrefijo.setTypeface(camptonRegular);
        TextView fecha = (TextView) convertView.findViewById(R.id.text_fecha);
        TextView fechaHoraSufijo = (TextView) convertView.findViewById(R.id.text_fecha_sufijo);
        fechaHoraSufijo.setTypeface(camptonRegular);
        TextView canal = (TextView) convertView.findViewById(R.id.text_canal);

        // A null item leaves whatever text a recycled row already had.
        if (item != null) {
            // Commas are turned into dots: if the formatter yields 12,500 the row shows $ 12.500.
            monto.setText("$ " + WomUtil.thousandsFormat.format(item.getPrecio()).replace(',', '.'));
            monto.setTypeface(camptonBold);

            fecha.setText(sdf.format(item.getFechaVenta()));
            fecha.setTypeface(camptonBold);

            canal.setText(item.getCanalCompra());
            canal.setTypeface(camptonBold);
        }

        return convertView;
    }
}
