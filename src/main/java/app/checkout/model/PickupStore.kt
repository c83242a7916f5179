/*
 * Holds a pickup store's name, region, commune, address and hours as a Parcelable, written and
 * read back in the same field order.
 */
package app.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class PickupStore(
    val storeName: String,
    val regionCode: Int,
    val regionLabel: String,
    val comuneLabel: String,
    val storeAddress: String,
    val openHours: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int){
        // The Int region code goes second, so createFromParcel must call readInt second. Moving
        // any write breaks decoding.
        out.writeString(storeName)
        out.writeInt(regionCode)
        out.writeString(regionLabel)
        out.writeString(comuneLabel)
        out.writeString(storeAddress)
        out.writeString(openHours)

    }

    companion object CREATOR : Parcelable.Creator<PickupStore> {
        override fun createFromParcel(parcel: Parcel): PickupStore {
            // All five strings are asserted non-null with !!, so a null string in the parcel
            // throws instead of building a store.
            return PickupStore(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PickupStore?> {
            return arrayOfNulls(size)
        }
    }

}
