/*
 * Holds one campaign's offer data and converts it to and from an Android Parcel, including its
 * nested OfferDomain entries. writeToParcel and the Parcel constructor must visit fields in
 * exactly the same order. Each nullable number is preceded by a 1/0 presence flag, and the offers
 * list is preceded by its size. The framework rebuilds instances through CREATOR.
 */
package app.campaign

import android.os.Parcel
import android.os.Parcelable

data class Campaign(
    val offerName: String,
    val campaignName: String,
    val referenceId: String,
    val campaignCode: String,
    val price: Int?,
    val offerPrice: Int?,
    val contactId: Long?,
    val offerCode: String?,
    val discount: String?,
    val billingCycleCount: Int?,
    val dataServiceFeature: String?,
    val voiceFeature: String?,
    val socialNetworkFeature: String?,
    val accumulateGBFeature: String?,
    val roamingServiceFeature: String?,
    val musicAppsFeature: String?,
    val smsFeature: String?,
    val isForever: Boolean,
    val offers: List<OfferDomain>
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. The four leading strings use !!
     * because those properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            // A 0 flag means the value was null and no int follows; otherwise the next int is the
            // value.
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        }else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // contactId is a Long, so it is read with readLong to match writeLong.
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readInt() != 0,
        parcel.readInt().let {
            // The leading int is the offer count. For example, 2 means two OfferDomain records
            // follow, each read in OfferDomain's own field order.
            val offerDomain = mutableListOf<OfferDomain>()
            repeat(it) {
                offerDomain.add(OfferDomain.createFromParcel(parcel))
            }
            offerDomain
        }

    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerName)
        dest.writeString(campaignName)
        dest.writeString(referenceId)
        dest.writeString(campaignCode)
        // Writes flag 1 and then the value, or flag 0 alone. For example, a price of 1500 writes
        // 1, 1500, while null writes only 0.
        if (price != null) {
            dest.writeInt(1)
            dest.writeInt(price)
        } else {
            dest.writeInt(0)
        }

        if (offerPrice != null) {
            dest.writeInt(1)
            dest.writeInt(offerPrice)
        } else {
            dest.writeInt(0)
        }

        if (contactId != null) {
            dest.writeInt(1)
            dest.writeLong(contactId)
        } else {
            dest.writeInt(0)
        }

        // Nullable strings need no flag because writeString accepts null and readString returns
        // it.
        dest.writeString(offerCode)
        dest.writeString(discount)

        if (billingCycleCount != null) {
            dest.writeInt(1)
            dest.writeInt(billingCycleCount)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(dataServiceFeature)
        dest.writeString(voiceFeature)
        dest.writeString(socialNetworkFeature)
        dest.writeString(accumulateGBFeature)
        dest.writeString(roamingServiceFeature)
        dest.writeString(musicAppsFeature)
        dest.writeString(smsFeature)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if(isForever) 1 else 0)

        // The size goes first so the reader knows how many offers to read before the parcel's next
        // data.
        dest.writeInt(offers.size)
        offers.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    /**
     * Must be named CREATOR so the Android framework can find it when unparceling a Campaign.
     */
    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel): Campaign {
            return Campaign(parcel)
        }

        override fun newArray(size: Int): Array<Campaign?> {
            return arrayOfNulls(size)
        }
    }
}
