/*
 * The activity and this adapter share the DrawerItem objects, and each item's isFavorito flag
 * decides its checkmark. A tap goes through toggle, which updates FavoritesManager first and then
 * the item's flag. It then rebinds the row and asks the activity to recount.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.FavoritesManager;

import cl.wom.transformacion.appwommobile.miapp.favoritos.activity.AdministradorFavoritos;
import cl.wom.transformacion.model.DrawerItem;

import java.util.List;

/**
 * Favourites grid over menu items: each cell shows an item checked when it is a favourite, and a
 * tap adds or removes it (at most 5) and refreshes the screen's counters.
 */
public class RecordSource extends RecyclerView.Adapter<RecordSource.Holder> {

    private List<DrawerItem> items;
    private final AdministradorFavoritos activity;

    public RecordSource(List<DrawerItem> items, AdministradorFavoritos activity) {
        this.items = items;
        this.activity = activity;
    }

    /**
     * This does not notify the adapter, so the caller must refresh the list after swapping items.
     */
    public void setItems(List<DrawerItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DrawerItem item = items.get(position);
        holder.text.setText(item.getTextoItem());
        holder.text.setChecked(item.isFavorito());
        // The position is read when the click happens, so a recycled or moved row refreshes its
        // current slot.
        holder.text.setOnClickListener(v -> toggle(item, holder.getAdapterPosition()));
    }

    /**
     * When addFavorite returns false, the item stays unmarked. The row is still rebound, so its
     * checkmark follows the unchanged flag.
     */
    private void toggle(DrawerItem item, int position) {
        if (item.isFavorito()) {
            FavoritesManager.removeFavorite(activity.getApplicationContext(), item);
            item.setFavorito(false);
        } else if (FavoritesManager.addFavorite(activity.getApplicationContext(), item)) {
            item.setFavorito(true);
        }
        notifyItemChanged(position);
        activity.updateCounts();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        Holder(View view) {
            super(view);
            // The cast holds because the inflated multiple-choice layout's root view is a
            // CheckedTextView.
            text = (CheckedTextView) view;
        }
    }
}
