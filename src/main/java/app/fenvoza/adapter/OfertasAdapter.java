/*
 * Feeds a RecyclerView with one card per available offer, turning each offer's id into a logo, an
 * uppercase title and a click handler that opens the matching screen. The constructor sorts the
 * given list by offer id and, when the application reports SMS premium as enabled, appends an
 * extra entry, which getItemCount then counts. onCreateViewHolder inflates the card and loads the
 * bold font into a field that bind applies to every title. The Amazon branch of bind and the
 * ZappingTV and SMS premium clicks each read the cached remote offer config into the shared
 * cachedOfertas field.
 */
package app.fenvoza.adapter;

import app.analytics.MarcasUtil;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.wom.fenvoza.netflix.NetflixActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.AmazonPrimeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.GooglePlayActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.YoutubeActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.spotify.SpotifyActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.zappingtv.ZappingTvActivity;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.OfertaDisponible;
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas;
import cl.wom.transformacion.helpers.FirebaseCacheParser;
import cl.wom.transformacion.helpers.PreferencesManager;
import cl.wom.transformacion.helpers.VariablesGlobales;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.resources4.DrawableIds;
import resources.LayoutRes;
import app.resources4.ResourceIds;
import resources.StringRes;

public class OfertasAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Raw list of OfertaDisponible that is the caller's own list, sorted and extended in place by
     * the constructor, so the caller sees both changes.
     */
    private List ofertas;
    /**
     * Null until the first onCreateViewHolder call; RecyclerView creates a holder before binding
     * it, so bind finds it set when driven by the list.
     */
    private Typeface typeface;
    /**
     * Last parsed remote offer config, rewritten by the Amazon branch of bind and by the ZappingTV
     * and SMS premium clicks, and read only in that Amazon branch.
     */
    private FenvoZaOfertas cachedOfertas;
    public OfertasAdapter(Context context, List ofertas){

        this.context = context;
        this.ofertas = ofertas;

        // Orders offers by id in natural String order, e.g. AMAZON, GOOGLE, NETFLIX, SPOTIFY,
        // YOUTUBE MUSIC, YOUTUBE PREMIUM, ZAPPINGTV; every id must be non-null here and again for
        // the switch in bind.
        Collections.sort(this.ofertas, new Comparator<OfertaDisponible>() {
            @Override
            public int compare(OfertaDisponible o1, OfertaDisponible o2) {
                return o1.getIdOferta().compareTo(o2.getIdOferta());
            }
        });

        // SMS premium is appended after sorting so it always shows last
        VariablesGlobales globalVariables = (VariablesGlobales) context.getApplicationContext();
        // The cast above requires the application object to be a VariablesGlobales, otherwise a
        // ClassCastException is thrown before this check is reached.
        if (globalVariables != null){
            if (globalVariables.isSmsPremiumEnabled()){
                // Only the id is set, and the ID_SMS_PREMIUM branch of bind reads nothing else
                // from this entry.
                OfertaDisponible smspremium = new OfertaDisponible();
                smspremium.setIdOferta("ID_SMS_PREMIUM");
                this.ofertas.add(smspremium);
            }
        }
    }

    /**
     * Holds the logo, title and clickable card of one offer row, looked up once per inflated view.
     */
    static class OfertaViewHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView title;
        CardView card;

        OfertaViewHolder(View itemView){
            super(itemView);

            icon     = (ImageView) itemView.findViewById(ResourceIds.iv_logo_oferta);
            title    = (TextView) itemView.findViewById(ResourceIds.tv_nombre_oferta);
            card     = (CardView) itemView.findViewById(ResourceIds.cv_oferta);

        }
    }

    /**
     * Netflix and Spotify forward the status carried by the offer itself, while Amazon takes its
     * status from stored preferences.
     */
    private void onNetflixClick(OfertaDisponible oferta, View v) {
        Intent intent = new Intent(context, NetflixActivity.class);
        intent.putExtra("estado_netflix", oferta.getEstado());
        context.startActivity(intent);
    }

    private void onGooglePlayClick(View v) {
        Intent intent = new Intent(context, GooglePlayActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both YouTube entries open the same activity and differ only by the tipo_youtube extra.
     */
    private void onYoutubePremiumClick(View v) {
        Intent intent = new Intent(context, YoutubeActivity.class);
        intent.putExtra("tipo_youtube", "youtube_premium");
        context.startActivity(intent);
    }

    private void onYoutubeMusicClick(View v) {
        Intent intent = new Intent(context, YoutubeActivity.class);
        intent.putExtra("tipo_youtube", "youtube_music");
        context.startActivity(intent);
    }

    private void onSpotifyClick(OfertaDisponible oferta, View v) {
        Intent intent = new Intent(context, SpotifyActivity.class);
        intent.putExtra("estado_spotify", oferta.getEstado());
        context.startActivity(intent);
    }

    /**
     * Refreshes cachedOfertas from the cache before opening the screen; the parsed value is not
     * put in the intent.
     */
    private void onZappingTvClick(View v) {
        cachedOfertas = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CARRIER_BILLING_OFERTAS");
        Intent intent = new Intent(context, ZappingTvActivity.class);
        context.startActivity(intent);
    }

    /**
     * The status extra comes from the STATUS_AMAZON preference rather than from the offer, so it
     * reflects whatever value was stored last.
     */
    private void onAmazonClick(PreferencesManager preferencesManager, View v) {
        Intent intent = new Intent(context, AmazonPrimeActivity.class);
        preferencesManager.getBooleanPreference("ELEGIBILITY_AMAZON", true);
        intent.putExtra("estado_amazon", preferencesManager.getStringPreference("STATUS_AMAZON"));
        context.startActivity(intent);
    }

    private void onSmsPremiumClick(View v) {
        cachedOfertas = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CARRIER_BILLING_OFERTAS");
        Intent intent = new Intent(context, SubscriptionsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Includes the SMS premium entry when the constructor appended it.
        return ofertas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((OfertaViewHolder)holder, position);
    }

    /**
     * Maps the offer id to a logo, a click target and a title string; whichever branch ran, the
     * title is uppercased and given the font from onCreateViewHolder at the end.
     */
    public void bind(OfertaViewHolder holder, int index) {

        String titulo = "";
        OfertaDisponible oferta = (OfertaDisponible) ofertas.get(index);
        // A new PreferencesManager is built per bind; only the Amazon click uses it, captured by
        // the lambda.
        PreferencesManager preferencesManager = new PreferencesManager(context);

        // Ids are matched exactly and case-sensitively, including the space inside the two YouTube
        // ids.
        switch (oferta.getIdOferta()){

            case "NETFLIX":
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_netflix));
                holder.card.setOnClickListener(v -> onNetflixClick(oferta, v));
                titulo = context.getString(StringRes.shared_pref_file);
                break;

            case "GOOGLE":
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_google_play));
                holder.card.setOnClickListener(v -> onGooglePlayClick(v));
                titulo = context.getString(StringRes.marca_atlas_google_play);
                break;

            case "YOUTUBE PREMIUM":
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_youtube_premium));
                holder.card.setOnClickListener(v -> onYoutubePremiumClick(v));
                titulo = context.getString(StringRes.shared_pref_name);
                break;

            case "YOUTUBE MUSIC":
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_youtube_music));
                holder.card.setOnClickListener(v -> onYoutubeMusicClick(v));
                titulo = context.getString(StringRes.status);
                break;

            case "SPOTIFY":
                holder.title.setText(oferta.getIdOferta());
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_spotify));
                // setPadding takes raw pixels, so this is 9 px on each side regardless of screen
                // density.
                holder.icon.setPadding(9, 9, 9, 9);
                holder.card.setOnClickListener(v -> onSpotifyClick(oferta, v));
                titulo = context.getString(StringRes.mo_idtitular_label);
                break;

            case "ZAPPINGTV":
                holder.title.setText(oferta.getIdOferta());
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_zappingtv));
                holder.icon.setPadding(9, 9, 9, 9);
                holder.card.setOnClickListener(v -> onZappingTvClick(v));
                titulo = context.getString(StringRes.pd_encontrando_servicios);
                break;

            case "AMAZON":

                // The cache is parsed on every bind of the Amazon row, and the on_off check below
                // needs a non-null parse result and Amazon entry.
                cachedOfertas = (FenvoZaOfertas) FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CARRIER_BILLING_OFERTAS");

                // Amazon card is only shown when enabled in the cached remote config
                if (cachedOfertas.getAmazon().getOn_off()) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_amazon));
                    holder.card.setVisibility(View.VISIBLE);
                    holder.card.setOnClickListener(v -> onAmazonClick(preferencesManager, v));
                    titulo = context.getString(StringRes.pd_instalando);
                } else {
                    // When hidden, titulo stays empty, so the title set below is an empty string.
                    holder.card.setVisibility(View.GONE);
                }

                break;

            case "ID_SMS_PREMIUM":
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, DrawableIds.logo_sms_premium));
                holder.card.setOnClickListener(v -> onSmsPremiumClick(v));
                titulo = context.getString(StringRes.pd_verificando);
                // The event is sent each time this row is bound, which can happen several times as
                // the list scrolls, not when the card is clicked.
                MarcasUtil.sendEvent("BTN_SMS_PREMIUM", context, false);
                break;

            default:
                // Unknown ids get an empty title; icon and click listener are not set in this
                // branch.
                Log.i("SampleApp", "CarrieBillingServiciosAdapter: ID oferta no contemplada");
                titulo = "";
        }

        // toUpperCase uses the device's default locale.
        holder.title.setText(titulo.toUpperCase());
        holder.title.setTypeface(typeface);
    }

    @Override
    public OfertaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_oferta_servicio, parent, false);
        // Reloads the bold font from assets on every holder creation and stores it for bind.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CeraPro-Bold.ttf");
        return new OfertaViewHolder(v);
    }
}
