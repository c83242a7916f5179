/*
 * Declares a single callback that receives a RecyclerView view holder.
 */
package app.favorites;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderListener {

    void onHolderBound(RecyclerView.ViewHolder viewHolder);
}
