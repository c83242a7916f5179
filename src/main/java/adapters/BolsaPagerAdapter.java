/*
 * Builds ViewPager pages for BolsaTO items, one inflated page per position, each with an icon, a
 * cleaned-up name, validity, price and a buy button. instantiateItem adds the page to the
 * container and returns the view itself as the page key. That is why isViewFromObject compares
 * identity and destroyItem casts the key back to a View to remove it. The buy button uses the same
 * suspended-line check as the carousel adapter. It then opens the yapa flow or the purchase flow
 * on the given activity, passing the stored line number.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import app.bolsas.CompraBolsasUtil;
import resources.LayoutRes;
import app.resources4.ResourceIds;

import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.SuspendLineActivity;
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.BolsaTO;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.WomException;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;
import java.util.Locale;

public class BolsaPagerAdapter extends PagerAdapter {
    /**
     * Held by reference; getCount reads it live, so a change to the list needs
     * notifyDataSetChanged before the pager sees it.
     */
    private List<BolsaTO> bolsas;
    private Activity activity;
    private Context context;
    private String numeroMultilinea;
    private Fragment fragment;

    public BolsaPagerAdapter(Context context, List<BolsaTO> items, Activity activity, String numeroMultilinea,
                             Fragment fragment) {
        this.bolsas = items;
        this.activity=activity;
        this.context=context;
        this.numeroMultilinea=numeroMultilinea;
        this.fragment=fragment;
    }

    @Override
    public int getCount() {
        return bolsas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView done in instantiateItem, casting the key back to the page view.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(LayoutRes.item_bolsa_pager, container, false);

        // Tags each page with its position, e.g. "page2" for the third item.
        layout.setTag("page" + position);

        BolsaTO bolsa = bolsas.get(position);

        ImageView drawable = (ImageView) layout.findViewById(ResourceIds.img_bolsa);
        TextView nombre = (TextView) layout.findViewById(ResourceIds.txt_nombre_bolsa);
        TextView vigencia = (TextView) layout.findViewById(ResourceIds.txt_vigencia_bolsa);
        TextView valor = (TextView) layout.findViewById(ResourceIds.txt_valor_bolsa);
        Button comprar = (Button) layout.findViewById(ResourceIds.btn_comprar_bolsa);

        // Both fonts are loaded from assets each time a page is created.
        Typeface fonteRegular = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Regular.ttf");
        Typeface fonteBold = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");


        nombre.setTypeface(fonteBold);
        vigencia.setTypeface(fonteRegular);
        valor.setTypeface(fonteBold);

        comprar.setTypeface(fonteBold);
        TextView header = (TextView) layout.findViewById(ResourceIds.txt_header_bolsa);
        header.setTypeface(fonteBold);


        // The icon resource is looked up by name from the item's type and name, in the "small"
        // variant.
        drawable.setBackgroundResource(WomUtil.getDrawableId(CompraBolsasUtil.getIconName(bolsa.getTipoBolsa(),bolsa.getNombreBolsa(),"small"),context));

        String nombreBolsa = bolsa.getNombreBolsa();

        // Prefixes are stripped case-insensitively in order: "wpay" (also showing the logo), then
        // "unl". Worked example: "WPAY UNL Redes" becomes "UNL Redes", then "Redes".
        if (nombreBolsa.toLowerCase(Locale.US).startsWith("wpay")) {
            nombreBolsa = nombreBolsa.substring(4).trim();
            //MOSTRAR LOGO WPAY
            layout.findViewById(ResourceIds.logo_wpay).setVisibility(View.VISIBLE);


        }

        // Eliminar prefijo unl del nombre
        if (nombreBolsa.toLowerCase(Locale.US).startsWith("unl")) {
            nombreBolsa = nombreBolsa.substring(3).trim();
        }

        nombre.setText(nombreBolsa);

        vigencia.setText(bolsa.getNuevaVigenciaBolsa());
        valor.setText(bolsa.getValorBolsa());
        PreferencesManager pref = new PreferencesManager(context);
        // Preferences are read at tap time: suspended_line "D" opens SuspendLineActivity with
        // style 1 when ESTADO_BOLETA is true and 2 when it is false or unset.
        comprar.setOnClickListener(view -> {
            try {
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
                    // Direct purchase only when the item has neither a single yapa nor a non-empty
                    // yapa list; otherwise the yapa flow gets the item and the line number.
                    if (bolsa.getBolsasYapaWom() == null &&
                            (bolsa.getBolsasYapaWomList()==null || bolsa.getBolsasYapaWomList().size()<=0)) {
                        CompraBolsasUtil.startCompraBolsa(activity, bolsa, true, numeroMultilinea);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("YAPA_WOM_TO", bolsa);
                        bundle.putString("NRO_MULTILINEA", numeroMultilinea);
                        bundle.putBoolean("BOLSA_DESTACADA", false);
                        CompraBolsasUtil.inciarYapaWom(fragment, bundle);
                    }
                }
            } catch (WomException e) {
                // A WomException from reading preferences leaves the click handler as an unchecked
                // RuntimeException.
                throw new RuntimeException(e);
            }
        });

        // Adding the page here is what makes it visible; destroyItem removes it again when the
        // pager discards that position.
        container.addView(layout);

        return layout;
    }
}
