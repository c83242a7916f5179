/*
 * Binds a list of balance entries into a RecyclerView, one row per entry showing an offer name and
 * an expiry label. onCreateViewHolder inflates a row and loads a bold and a regular typeface from
 * assets into shared fields. onBindViewHolder casts the holder and hands it to bindItem, which
 * fills the texts, sets the margins and applies those typefaces. Rows alternate margins so that
 * consecutive rows are offset to opposite sides. The constructor keeps the caller's list
 * reference, so getItemCount reflects the list's current size.
 */
package app.balance;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ListaBalance;
import cl.wom.transformacion.helpers.WomUtil;

import java.util.List;

import app.account.view.ConsumosUtil;
import app.resources4.ResourceIds;
import app.resources4.ViewIds;

public class BalanceListAdapter extends RecyclerView.Adapter {

    /**
     * Raw list whose elements bindItem casts to ListaBalance; an element of another type throws
     * ClassCastException when its row is bound.
     */
    private List balances;
    /**
     * Used for dp-to-pixel conversion and for loading the font assets.
     */
    private Context context;
    private View rowView;

    /**
     * Filled by onCreateViewHolder, which RecyclerView runs before binding any holder, so bindItem
     * never sees these unset.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * Looks up the two text views once per inflated row so that binding does not search the view
     * tree again.
     */
    public static class BalanceViewHolder extends RecyclerView.ViewHolder {

        private TextView offerNameView;
        private TextView priceView;

        public BalanceViewHolder(View rowView) {
            super(rowView);
            offerNameView = (TextView) rowView.findViewById(ResourceIds.tvOfferName);
            priceView = (TextView) rowView.findViewById(ResourceIds.tvOfferDetail);
        }
    }

    private void applyTypefaces(BalanceViewHolder holder) {
        holder.offerNameView.setTypeface(this.boldTypeface);
        holder.priceView.setTypeface(this.regularTypeface);
    }

    public void bindItem(BalanceViewHolder holder, int position) {
        ListaBalance item = (ListaBalance) this.balances.get(position);

        // The cast holds for children of a RecyclerView, whose LayoutParams extend
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();

        // Margins are reset on every bind because a holder can be recycled between even and odd
        // positions. Position 0 gets 25dp left and 5dp right; position 1 gets 5dp left and 25dp
        // right.
        if (position % 2 == 0) {
            layoutParams.setMargins(
                    WomUtil.dpToPx(25, this.context),
                    WomUtil.dpToPx(5, this.context),
                    WomUtil.dpToPx(5, this.context),
                    WomUtil.dpToPx(5, this.context));
        } else {
            layoutParams.setMargins(
                    WomUtil.dpToPx(5, this.context),
                    WomUtil.dpToPx(5, this.context),
                    WomUtil.dpToPx(25, this.context),
                    WomUtil.dpToPx(5, this.context));
        }

        holder.offerNameView.setText(item.getNombreOferta());
        holder.priceView.setText(ConsumosUtil.expiryLabel(item));

        // Typefaces are applied on every bind; the fields hold the pair loaded by the latest
        // onCreateViewHolder call.
        applyTypefaces(holder);
    }

    @Override
    public int getItemCount() {
        return this.balances.size();
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View rowView = LayoutInflater.from(viewGroup.getContext())
                .inflate(ViewIds.itemBalance, viewGroup, false);
        this.rowView = rowView;

        // Each call loads both typefaces again and replaces the shared fields.
        this.boldTypeface = Typeface.createFromAsset(
                this.context.getAssets(),
                "fonts/CeraPro-Bold.ttf");

        this.regularTypeface = Typeface.createFromAsset(
                this.context.getAssets(),
                "fonts/CeraPro-Regular.ttf");

        return new BalanceViewHolder(rowView);
    }

    public BalanceListAdapter(List balances, Context context) {
        this.balances = balances;
        this.context = context;
    }

    /**
     * The cast holds because onCreateViewHolder only creates BalanceViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BalanceViewHolder) holder, position);
    }
}
