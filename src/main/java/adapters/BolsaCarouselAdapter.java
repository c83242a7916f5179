/*
 * Feeds a RecyclerView of BolsaTO cards, each showing name, price, a type label and an icon, with
 * wider outer margins on the first and last cards. onCreateViewHolder loads both fonts into shared
 * fields that bindBolsa then applies, so every bind follows at least one holder creation. Card
 * taps read stored preferences when the tap happens. A line whose suspended_line value is "D"
 * opens SuspendLineActivity with style 1 or 2, chosen by ESTADO_BOLETA. Any other tap opens either
 * the yapa flow or the purchase flow through CompraBolsasUtil. The item list is kept by reference,
 * not copied.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bolsas.CompraBolsasUtil;
import app.resources4.DrawableIds;
import resources.LayoutRes;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.SuspendLineActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;
import java.util.Locale;

public class BolsaCarouselAdapter extends RecyclerView.Adapter<BolsaCarouselAdapter.CarouselViewHolder> {

    private Context context;
    /**
     * Held by reference and read live by getItemCount and bindBolsa, so a caller that changes it
     * must notify this adapter.
     */
    private List<BolsaTO> bolsas;
    /**
     * Both typefaces are null until the first holder is created, then reassigned on every later
     * creation.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    private Fragment fragment;

    public BolsaCarouselAdapter(Context context, List<BolsaTO> bolsas,Fragment fragment) {
        this.context = context;
        this.bolsas = bolsas;
        this.fragment=fragment;
    }

    /**
     * Caches the card's view lookups once per inflated item, so binding avoids repeated
     * findViewById calls.
     */
    static class CarouselViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView tipo;
        TextView nombre;
        TextView valor;
        CardView card;

        CarouselViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(ResourceIds.img_tipo_carousel);
            tipo = (TextView) itemView.findViewById(ResourceIds.txt_tipo_carousel);
            nombre = (TextView) itemView.findViewById(ResourceIds.txt_nombre_carousel);
            valor = (TextView) itemView.findViewById(ResourceIds.txt_valor_carousel);
            card = (CardView) itemView.findViewById(ResourceIds.card_bolsa_carousel);
        }
    }

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(LayoutRes.item_bolsa_carousel, parent, false);

        // Inicializar las fuentes
        boldTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        // Every new holder reloads both fonts from assets and overwrites the shared fields, which
        // all holders use.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");

        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder holder, int position) {
        bindBolsa(holder, position);
    }

    @Override
    public int getItemCount() {
        return bolsas.size();
    }

    /**
     * Called for each bind, so a recycled holder gets fresh text, margins and a new click listener
     * tied to the item now at that position.
     */
    public void bindBolsa(CarouselViewHolder holder, int position) {
        BolsaTO bolsa = bolsas.get(position);

        // Nombre de la bolsa
        holder.nombre.setTypeface(regularTypeface);
        holder.nombre.setText(bolsa.getNombreBolsa());

        // Valor de la bolsa
        holder.valor.setTypeface(boldTypeface);
        holder.valor.setText(bolsa.getValorBolsa());

        // Aplicar márgenes según la posición
        applyMargins(holder, position);

        // Configurar acción al hacer clic
        PreferencesManager pref = new PreferencesManager(context);
        // The preference object is made at bind time, but its values are read only on tap, so a
        // suspension recorded after binding is still caught.
        holder.card.setOnClickListener(view -> {

            try {
                // The two suspended branches differ only in style: 1 when ESTADO_BOLETA is true, 2
                // when it is false or unset (default false). A WomException from a preference read
                // is rethrown unchecked from the click handler.
                if (pref.getDecryptedPreference("suspended_line").equals("D") && pref.getBooleanPreference("ESTADO_BOLETA",false)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("style", 1);
                    bundle.putBoolean("flag", true);
                    Intent intent = new Intent(fragment.getActivity(), SuspendLineActivity.class).putExtras(bundle);
                    fragment.startActivity(intent);
                } else if (pref.getDecryptedPreference("suspended_line").equals("D") && !pref.getBooleanPreference("ESTADO_BOLETA",false)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("style", 2);
                    bundle.putBoolean("flag", true);
                    Intent intent = new Intent(fragment.getActivity(), SuspendLineActivity.class).putExtras(bundle);
                    fragment.startActivity(intent);
                } else {
                    // Purchase starts directly only when the item has no single yapa and no
                    // non-empty yapa list. It is started on the fragment's activity with third
                    // argument true and no line number.
                    if (bolsa.getBolsasYapaWom() == null &&
                            (bolsa.getBolsasYapaWomList()==null || bolsa.getBolsasYapaWomList().size()<=0)) {
                        CompraBolsasUtil.startCompraBolsa(fragment.getActivity(), bolsa, true, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("YAPA_WOM_TO", bolsa);
                        // The line number is explicitly null because this adapter is given none.
                        bundle.putString("NRO_MULTILINEA", null);
                        bundle.putBoolean("BOLSA_DESTACADA", false);
                        CompraBolsasUtil.inciarYapaWom(fragment, bundle);
                    }
                }
            } catch (WomException e) {
                throw new RuntimeException(e);
            }
        });

        // Cambiar el icono y el texto según el tipo de bolsa
        holder.tipo.setTypeface(boldTypeface);
        // The type is tested in order: TEMATICA, VOZ, MIXTAS, ROAMING, all case-insensitive. A
        // name containing "4g" in any case, e.g. "Bolsa 4G 5GB", is checked before the DATOS type
        // and wins over it. An item matching none keeps the label and icon a recycled holder last
        // showed.
        if (WomUtil.equalsIgnoreCaseNullSafe("TEMATICA", bolsa.getTipoBolsa())) {
            holder.tipo.setText("Ilimitadas");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_ilimitadas);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("VOZ", bolsa.getTipoBolsa())) {
            holder.tipo.setText("Voz");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_voz);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("MIXTAS", bolsa.getTipoBolsa())) {
            holder.tipo.setText("Mixtas");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_mixtas);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("ROAMING", bolsa.getTipoBolsa())) {
            holder.tipo.setText("Roaming");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_roaming);
        } else if (bolsa.getNombreBolsa().toLowerCase(Locale.US).contains("4g")) {
            // si la bolsa tiene 4g en el nombre entonces se mostrara icono y texto de datos.
                holder.tipo.setText("Datos");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_4g);
        } else if (WomUtil.equalsIgnoreCaseNullSafe("DATOS", bolsa.getTipoBolsa())) {
            holder.tipo.setText("Datos");
            holder.icon.setBackgroundResource(DrawableIds.ic_bolsa_datos);
        }
    }

    /**
     * Converts 16, 8 and 4 dp to pixels using the display density. Worked example at density 2.0:
     * 32, 16 and 8 px. The first card gets 16 dp left. The last card gets 8 dp left and 16 dp
     * right. Other cards get 8 dp left. Remaining sides are 4 dp. In a one-item list only the
     * first-card branch runs, so its right margin stays 4 dp.
     */
    private void applyMargins(CarouselViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.card.getLayoutParams();
        Resources resources = context.getResources();

        int marginBig = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        int marginSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics());
        int marginVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());

        if (position == 0) {
            // Primer elemento: margen grande a la izquierda
            params.setMargins(marginBig, marginVertical, marginVertical, marginVertical);
        } else if (position == bolsas.size() - 1) {
            // Último elemento: margen grande a la derecha
            params.setMargins(marginSmall, marginVertical, marginBig, marginVertical);
        } else {
            // Elementos intermedios: margen pequeño
            params.setMargins(marginSmall, marginVertical, marginVertical, marginVertical);
        }

        // The edited params are set back on the card and a layout pass is requested, so a recycled
        // card picks up margins for its new position.
        holder.card.setLayoutParams(params);
        holder.card.requestLayout(); // Notificar cambios de diseño
    }
}
