/*
 * Holds a delivery address and makes it Parcelable by writing its six fields in declaration order,
 * so that createFromParcel can rebuild it by reading the same sequence.
 */
package app.checkout.model

import android.os.Parcel
import android.os.Parcelable

data class AddressDelivery(
    val regionCode : Int,
    val regionLabel : String,
    val comuneLabel : String,
    val street: String,
    val apartment: String?,
    val reference: String?
):Parcelable{
    override fun describeContents(): Int{

        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int){
        // Keep this write order identical to the reads in createFromParcel. writeString accepts
        // null, so apartment and reference can be written as null.
        out.writeInt(regionCode)
        out.writeString(regionLabel)
        out.writeString(comuneLabel)
        out.writeString(street)
        out.writeString(apartment)
        out.writeString(reference)
    }

    companion object CREATOR : Parcelable.Creator<AddressDelivery> {
        override fun createFromParcel(parcel: Parcel): AddressDelivery {
            // The three labels are asserted with !!, so a parcel carrying null there throws, while
            // the last two reads stay nullable.
            return AddressDelivery(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressDelivery?> {
            return arrayOfNulls(size)
        }
    }
}
