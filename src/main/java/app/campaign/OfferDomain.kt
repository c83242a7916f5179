/*
 * Holds a named offer with ribbon text, an active-ribbon flag and an optional description. It is
 * parcelable so Campaign can embed it in its own parcel. Fields are written and read in the same
 * fixed order.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable

data class OfferDomain(
    val name: String,
    val ribbonText: String,
    val isActiveRibbon: Boolean,
    val description: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(ribbonText)
        // Stored as 1 or 0; the constructor reads any nonzero int as true.
        dest.writeInt(if (isActiveRibbon) 1 else 0)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<OfferDomain> {
        override fun createFromParcel(parcel: Parcel): OfferDomain {
            return OfferDomain(parcel)
        }

        override fun newArray(size: Int): Array<OfferDomain?> {
            return arrayOfNulls(size)
        }
    }

}
