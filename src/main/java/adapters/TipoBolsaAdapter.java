/*
 * Shows a RecyclerView of TipoBolsaTO cards, each with an image chosen by matching its combo id
 * and margins set by its position. Tapping a card starts CompraBolsaNewActivity from the fragment,
 * passing the combo id under BOLSA_COMPRA_ACTIVA. On every bind, bindTipo applies margins, the
 * click listener and the icon, in that order. A recycled holder is therefore reset each time,
 * except for its image when no id matches.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources4.DrawableIds;
import resources.LayoutRes;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.TipoBolsaTO;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;

public class TipoBolsaAdapter extends RecyclerView.Adapter<TipoBolsaAdapter.TipoBolsaViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and the last-position margin check read its current size.
     */
    private List<TipoBolsaTO> tipos;
    private Fragment fragment;

    public TipoBolsaAdapter(Context context, List<TipoBolsaTO> tipos, Fragment fragment) {
        this.context = context;
        this.tipos = tipos;
        this.fragment=fragment;
    }

    /**
     * Caches the image and card lookups once per inflated item for reuse across binds.
     */
    static class TipoBolsaViewHolder extends RecyclerView.ViewHolder {
        ImageView icono;
        CardView card;

        TipoBolsaViewHolder(View itemView) {
            super(itemView);
            icono = (ImageView) itemView.findViewById(ResourceIds.img_tipo_bolsa);
            card = (CardView) itemView.findViewById(ResourceIds.card_tipo_bolsa);
        }
    }

    @Override
    public TipoBolsaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.item_tipo_bolsa, parent, false);
        return new TipoBolsaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TipoBolsaViewHolder holder, int position) {
        bindTipo(holder, position);
    }

    @Override
    public int getItemCount() {
        return tipos.size();
    }

    /**
     * Combo ids are matched case-insensitively against fixed labels. "Bolsas Promo" and "Bolsas
     * Flash" share the promo image. An unmatched id leaves whatever image a recycled holder
     * already had.
     */
    public void bindTipo(TipoBolsaViewHolder holder, int position) {
        TipoBolsaTO tipo = tipos.get(position);

        // Aplicar márgenes dinámicos
        applyMargins(holder, position);

        // Configurar clic en la tarjeta
        setCardClick(tipo, holder.card);

        // Configurar icono según el tipo
        if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas Ilimitadas", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_ilimitadas);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas de Voz", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_voz);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas Mixtas", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_mixtas);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas Roaming", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_roaming);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas de Datos", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_datos);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas Promo", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_promo);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("Bolsas Flash", tipo.getIdCombo())) {
            holder.icono.setImageResource(DrawableIds.img_tipo_promo);
        }
    }

    /**
     * Converts 16, 8 and 4 dp to pixels. At density 3.0 that gives 48, 24 and 12 px. Worked
     * example with two items: the first gets 16 dp left and 4 dp right; the second, being last,
     * gets 8 dp left and 16 dp right. Top and bottom are 4 dp throughout.
     */
    private void applyMargins(TipoBolsaViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
        Resources resources = context.getResources();

        int marginBig = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        int marginSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        int marginVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());

        if (position == 0) {
            // Primer elemento: margen grande a la izquierda
            params.setMargins(marginBig, marginVertical, marginVertical, marginVertical);
        } else if (position == tipos.size() - 1) {
            // Último elemento: margen grande a la derecha
            params.setMargins(marginSmall, marginVertical, marginBig, marginVertical);
        } else {
            // Elementos intermedios: margen pequeño
            params.setMargins(marginSmall, marginVertical, marginVertical, marginVertical);
        }

        // The params are set back and a layout pass requested, so a recycled card takes the
        // margins for its new position.
        holder.card.setLayoutParams(params);
        holder.card.requestLayout(); // Notificar cambios en el diseño
    }

    private void setCardClick(TipoBolsaTO tipo, CardView card) {
        // The listener captures the item bound now; rebinding the holder replaces it with one for
        // the new item.
        card.setOnClickListener(v -> openCompra(tipo, v));
    }

    private void openCompra(TipoBolsaTO tipo, View v) {
        // Preparar el bundle para el Intent
        Bundle bundle = new Bundle();
        // Only the combo id is passed, under BOLSA_COMPRA_ACTIVA.
        bundle.putString("BOLSA_COMPRA_ACTIVA", tipo.getIdCombo());

        // Crear y lanzar el Intent con el bundle
        Intent intent = new Intent(fragment.getActivity(), CompraBolsaNewActivity.class).putExtras(bundle);
        // The intent is built with the fragment's host activity and started through the fragment.
        fragment.startActivity(intent);
    }
}
