/*
 * Writes a shipping address into a Parcel and rebuilds it from one, using the same layout style as
 * Record. Three strings come first, then location, contact and custom, each behind an int flag
 * where 0 means null and 1 comes before the nested object's own data. createFromParcel must read
 * in exactly this order, because the parcel holds no field names.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ShippingAddress(
    @SerializedName("country")
    var country: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("location")
    var location: Location? = null,

    @SerializedName("contact")
    var contact: Contact? = null,

    @SerializedName("custom")
    var custom: Custom? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(city)
        parcel.writeString(address)
        // A flag is written even for null, so the reader always finds one int per nested field.
        location.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        contact.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        custom.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddress> {
        override fun createFromParcel(parcel: Parcel): ShippingAddress {
            // Argument order matches both the constructor and the write order. Reading the three
            // strings first leaves the parcel at the location flag.
            return ShippingAddress(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Contact.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Custom.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ShippingAddress?> {
            return arrayOfNulls(size)
        }
    }

}
