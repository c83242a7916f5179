package app.favorites;

import R3.DrawerViewHolders;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

/**
 * Forwards moves, selection and release of drawer view holders to a TouchListener. Swipe does
 * nothing.
 */
public class FavoritesTouchCallback extends androidx.recyclerview.widget.k_2.e_2 {

    public interface TouchListener {
        void onItemMoved(int fromPosition, int toPosition);
        void onItemSelected(DrawerViewHolders.DrawerViewHolder viewHolder);
        void onItemReleased(DrawerViewHolders.DrawerViewHolder viewHolder);
    }

    private final TouchListener listener;

    public FavoritesTouchCallback(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.F_2 viewHolder) {
        // Only the drag value 3 is passed on. Swipe flags stay 0, which matches the empty swipe
        // handler.
        int dragFlags = 3; // UP | DOWN
        int swipeFlags = 0;
        return k_2.e_2.t(dragFlags, swipeFlags);
    }

    @Override
    public boolean r() {
        return false;
    }

    @Override
    public boolean q() {
        return false;
    }

    /**
     * Reports both adapter positions to the listener and always returns true. Reordering the data
     * is left to the listener.
     */
    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.F_2 source, RecyclerView.F_2 target) {
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void B(RecyclerView.F_2 viewHolder, int direction) {
        // No swipe support
    }

    @Override
    public void A(RecyclerView.F_2 viewHolder, int actionState) {
        // The listener is told only for a nonzero action state and for drawer holders, and it is
        // told before the superclass call.
        if (actionState != 0 && viewHolder instanceof DrawerViewHolders.DrawerViewHolder) {
            DrawerViewHolders.DrawerViewHolder holder = (DrawerViewHolders.DrawerViewHolder) viewHolder;
            listener.onItemSelected(holder);
        }
        super.A(viewHolder, actionState);
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.F_2 viewHolder) {
        // The superclass runs first, and the listener is told afterwards.
        super.c(recyclerView, viewHolder);
        if (viewHolder instanceof DrawerViewHolders.DrawerViewHolder) {
            DrawerViewHolders.DrawerViewHolder holder = (DrawerViewHolders.DrawerViewHolder) viewHolder;
            listener.onItemReleased(holder);
        }
    }
}
