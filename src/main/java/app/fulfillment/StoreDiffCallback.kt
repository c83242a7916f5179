/*
 * Matches stores by storeId and counts them unchanged only when the whole StoreInfo compares
 * equal, so a flipped isSelected rebinds that row.
 */
package app.fulfillment

import androidx.recyclerview.widget.DiffUtil
import app.checkout.StoreInfo

class StoreDiffCallback : DiffUtil.ItemCallback<StoreInfo>() {
    override fun areItemsTheSame(
        oldItem: StoreInfo,
        newItem: StoreInfo
    ): Boolean {
        return oldItem.storeId == newItem.storeId
    }
    override fun areContentsTheSame(
        oldItem: StoreInfo,
        newItem: StoreInfo
    ): Boolean {
        return oldItem == newItem
    }
}
