/*
 * Lists purchase records as rows showing amount, description, reformatted date and a colored
 * initial badge. Each bind reads one Listacompra, formats its amount with thousand separators,
 * converts its timestamp to day/month/year and tints the badge from a four-color palette picked by
 * a counter that advances on every bind. The last row hides its divider.
 */
package app.fenvoza.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.Listacompra;
import cl.wom.transformacion.helpers.WomUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import resources.ColorIds;
import resources.LayoutRes;
import app.resources4.ResourceIds;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter {

    private List items;
    private Context context;
    /**
     * Color resource ids rather than color values; bind resolves them with ContextCompat.getColor.
     */
    private int[] colors = { ColorIds.compra_color_primero, ColorIds.compra_color_segundo, ColorIds.compra_color_tercero, ColorIds.compra_color_cuarto};
    /**
     * Advances on each bind call rather than per position, so a row's color follows the order
     * binds happen in; the first four binds use colors 0 to 3 and the fifth wraps back to 0.
     */
    private int colorIndice = 0;

    static class PurchaseViewHolder extends RecyclerView.ViewHolder{

        private TextView productName;
        private TextView dateView;
        private TextView priceView;
        private TextView initialView;
        private LinearLayout iconLayout;
        private View divider;

        PurchaseViewHolder(View itemView){
            super(itemView);

            productName = (TextView) itemView.findViewById(ResourceIds.tv_descripcion_compra);
            dateView = (TextView) itemView.findViewById(ResourceIds.tv_fecha_compra);
            priceView = (TextView) itemView.findViewById(ResourceIds.tv_monto_compra);
            initialView = (TextView) itemView.findViewById(ResourceIds.tv_inicial_compra);
            iconLayout = (LinearLayout) itemView.findViewById(ResourceIds.ll_icono_compra);
            TextView separator = (TextView) itemView.findViewById(ResourceIds.tv_separador_compra);
            divider = itemView.findViewById(ResourceIds.v_divisor_compra);

            // Both fonts are loaded from assets for every new holder.
            Typeface regularCeraPro = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/CeraPro-Regular.ttf");
            Typeface boldCeraPro = Typeface.createFromAsset(itemView.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

            productName.setTypeface(boldCeraPro);
            dateView.setTypeface(regularCeraPro);
            priceView.setTypeface(boldCeraPro);
            initialView.setTypeface(boldCeraPro);
            separator.setTypeface(regularCeraPro);
        }
    }

    public void bind(PurchaseViewHolder holder , int index) {
        // Cycle through the four icon background colors
        if (colorIndice > 3){
            colorIndice = 0;
        }
        // The amount string must parse as an int; for example 15000 is passed to
        // WomUtil.formatThousands and prefixed with $, while non-numeric text throws
        // NumberFormatException.
        holder.priceView.setText("$" + WomUtil.formatThousands(Integer.valueOf(((Listacompra)items.get(index)).getaMOUNT())));
        holder.productName.setText(((Listacompra)items.get(index)).getpRODUCTDESCRIPTION());
        // In SimpleDateFormat hh is the 12-hour field, and the pattern carries no zone, so the
        // default time zone applies.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
        try {
            Date date = df.parse(((Listacompra)items.get(index)).getdATEPAY());
            DateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
            holder.dateView.setText(WomUtil.formatDate(date, df2));
        } catch (ParseException e) {
            Log.e("SampleApp", "[ComprasGoogleAdapter] onBindViewHolder, Error al desplegar compras", e);
        }
        // Takes the first character of the description, so an empty description throws
        // StringIndexOutOfBoundsException.
        holder.initialView.setText(((Listacompra)items.get(index)).getpRODUCTDESCRIPTION().substring(0,1));
        // findViewById on the layout returns the layout itself because its own id matches;
        // SRC_ATOP tints its background drawable with the chosen color.
        holder.iconLayout.findViewById(ResourceIds.ll_icono_compra).getBackground().setColorFilter(ContextCompat.getColor(context, colors[colorIndice]), PorterDuff.Mode.SRC_ATOP);
        // Only the final item hides the divider; the others set it back to visible because holders
        // are reused.
        if (index == items.size()-1){
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        ++colorIndice;
    }

    public PurchaseHistoryAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View compras = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_compra, parent, false);
        return new PurchaseViewHolder(compras);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((PurchaseViewHolder)holder, position);
    }
}
