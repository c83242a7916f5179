/*
 * Holds one product line (quantity, name, sku) that Gson fills from JSON and that Android can pass
 * as a Parcelable. The Parcel constructor must read fields in the same order that writeToParcel
 * writes them.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Item (
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("sku") var sku: String? = null
): Parcelable {
    /**
     * For quantity, a 0 flag gives null and reads no further int; otherwise the next int is the
     * value, so ints 1, 5 give quantity 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // quantity is written as a presence flag followed by the value, or a single 0 when absent
        val quantity = quantity
        if (quantity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(quantity)
        }
        out.writeString(name)
        out.writeString(sku)
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item = Item(parcel)
        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
    }
}
