/*
 * Lists yapa offers from BolsaTO items in a RecyclerView. Each row shows a 1-based index, the name
 * in bold followed by " por solo", the extra price and a validity text in hours or days. The buy
 * button finishes the hosting activity, then starts the purchase flow for that item using the
 * roaming flag and line number given at construction. onCreateViewHolder loads the bold font into
 * a field that bindYapa reads, so the font is set before any row is bound.
 */
package adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bolsas.CompraBolsasUtil;
import resources.LayoutRes;
import app.resources4.ResourceIds;
import app.resources4.StringRes;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;

public class YapaAdapter extends RecyclerView.Adapter<YapaAdapter.YapaViewHolder> {

    private List<BolsaTO> bolsas;
    private Activity activity;
    /**
     * Reassigned on each onCreateViewHolder call; all rows share the latest instance.
     */
    private Typeface titleTypeface;
    private String numeroMultilinea;
    private boolean isRoaming;

    public YapaAdapter(List<BolsaTO> bolsas, Activity activity, String numeroMultilinea, boolean isRoaming) {
        this.bolsas = bolsas;
        this.activity = activity;
        this.numeroMultilinea=numeroMultilinea;
        this.isRoaming=isRoaming;
    }

    /**
     * Caches the five row views once per inflated item so each bind only sets text and the
     * listener.
     */
    static class YapaViewHolder extends RecyclerView.ViewHolder {
        private TextView indice;
        private TextView vigencia;
        private TextView descripcion;
        private TextView precio;
        private Button comprar;

        public YapaViewHolder(View itemView) {
            super(itemView);
            indice = (TextView) itemView.findViewById(ResourceIds.txt_indice_yapa);
            vigencia = (TextView) itemView.findViewById(ResourceIds.txt_vigencia_yapa);
            descripcion = (TextView) itemView.findViewById(ResourceIds.txt_descripcion_yapa);
            precio = (TextView) itemView.findViewById(ResourceIds.txt_precio_yapa);
            comprar = (Button) itemView.findViewById(ResourceIds.btn_comprar_yapa);
        }
    }

    @Override
    public YapaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.item_yapa, parent, false);

        // Inicializar las fuentes
        titleTypeface = Typeface.createFromAsset(parent.getContext().getAssets(), "fonts/CeraPro-Bold.ttf");

        return new YapaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(YapaViewHolder holder, int position) {
        bindYapa(holder, position);
    }

    @Override
    public int getItemCount() {
        return bolsas.size();
    }

    /**
     * Runs on every bind, replacing text and the buy listener, so a recycled row shows only the
     * current item.
     */
    public void bindYapa(YapaViewHolder holder, int position) {
        // Obtener la bolsa actual
        BolsaTO bolsa = bolsas.get(position);

        String nombreBolsaYapa = bolsa.getNameExtraYapa();
        int vigenciaTiempoBolsaYapaDias = bolsa.getVigenciaDiasExtraYapa();
        int vigenciaTiempoBolsaYapaHoras = bolsa.getVigenciaHorasExtraYapa();
        // The shown price is the item price minus the parent bag value, e.g. 5990 and 3990 give
        // 2000, appended to "$" with no further formatting.
        String valorBolsaYapa = "$" + (bolsa.getPrecioBolsa() - bolsa.getValorBolsaPadre());

        // Configurar botón de compra: cierra la pantalla actual y abre la compra
        holder.comprar.setOnClickListener(v -> {
            // The activity is finished first, but it is still passed to startCompraBolsa as the
            // launching context in the same call.
            activity.finish();
            CompraBolsasUtil.startCompraBolsa(activity, bolsa, isRoaming, numeroMultilinea);
        });

        // Configurar índice de la yapa
        holder.indice.setText(activity.getString(StringRes.yapa_indice, position + 1));

        // Formatear y configurar la descripción con Typeface
        String descripcionBolsa = "" + nombreBolsaYapa;
        // The length is taken before " por solo" is appended, so the bold span covers only the
        // name. A null name becomes the text "null".
        int longitud = descripcionBolsa.length();
        descripcionBolsa += " por solo";
        CharSequence text = WomUtil.createTypefaceSpan(descripcionBolsa, titleTypeface, 0, longitud);
        holder.descripcion.setText(text);

        // Configurar precio
        holder.precio.setText(valorBolsaYapa);

        // Configurar vigencia
        String vigenciaBolsa;
        // Any nonzero hour count wins over days, so 0 hours falls back to days. The argument "" or
        // "s" picks singular for exactly 1 and plural otherwise. For example, 1 hour formats with
        // "" and 24 hours with "s".
        if (vigenciaTiempoBolsaYapaHoras != 0) {
            vigenciaBolsa = vigenciaTiempoBolsaYapaHoras +
                    (vigenciaTiempoBolsaYapaHoras == 1
                            ? " " + String.format(activity.getResources().getString(StringRes.vigencia_horas), "")
                            : " " + String.format(activity.getResources().getString(StringRes.vigencia_horas), "s"));
        } else {
            vigenciaBolsa = vigenciaTiempoBolsaYapaDias +
                    (vigenciaTiempoBolsaYapaDias == 1
                            ? " " + String.format(activity.getResources().getString(StringRes.vigencia_dias), "")
                            : " " + String.format(activity.getResources().getString(StringRes.vigencia_dias), "s"));
        }
        // Either the hour or the day text is then wrapped in the vigencia_formato string before
        // display.
        vigenciaBolsa = String.format(activity.getResources().getString(StringRes.vigencia_formato), vigenciaBolsa);
        holder.vigencia.setText(vigenciaBolsa);
    }

}
