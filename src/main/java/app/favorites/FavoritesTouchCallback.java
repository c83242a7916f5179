/*
 * Adapts ItemTouchHelper to a reorder listener: only vertical drags are allowed, swiping and
 * long-press dragging are off, and each move, pick-up and release is forwarded as adapter
 * positions or the dragged DrawerViewHolder. Holders of other types are not reported on pick-up or
 * release.
 */
package app.favorites;

import R3.DrawerViewHolders;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class FavoritesTouchCallback extends ItemTouchHelper.Callback {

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
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = 3; // UP | DOWN
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when ItemTouchHelper.startDrag is
        // called for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the listener is relied on to
        // reorder the data and notify the adapter.
        listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // No swipe support
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A non-zero state here means a drag has begun, since swiping is disabled; the idle call,
        // whose holder is null, is skipped.
        if (actionState != 0 && viewHolder instanceof DrawerViewHolders.DrawerViewHolder) {
            DrawerViewHolders.DrawerViewHolder holder = (DrawerViewHolders.DrawerViewHolder) viewHolder;
            listener.onItemSelected(holder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DrawerViewHolders.DrawerViewHolder) {
            DrawerViewHolders.DrawerViewHolder holder = (DrawerViewHolders.DrawerViewHolder) viewHolder;
            listener.onItemReleased(holder);
        }
    }
}
