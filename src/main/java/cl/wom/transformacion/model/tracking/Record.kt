/*
 * Turns a tracking record, mapped by Gson from JSON keys, into a Parcel and back so it can move
 * between Android components. writeToParcel and CREATOR.createFromParcel share one positional
 * layout. Seven scalar fields come first, then each nested object or list sits behind an int
 * presence flag, and lists also carry their size. Nested values use their own writeToParcel and
 * CREATOR, so the whole tree is written and read in one pass. Any field that is added or moved
 * must change in both methods the same way, or every later read lands on the wrong data.
 */
package cl.wom.transformacion.model.tracking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

@Keep
data class Record(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("creationDate")
    var creationDate: Date? = null,

    @SerializedName("shippingType")
    var shippingType: String? = null,

    @SerializedName("deliveryType")
    var deliveryType: String? = null,

    @SerializedName("channel")
    var channel: String? = null,

    @SerializedName("estimatedDeliveryDate")
    var estimatedDeliveryDate: Date? = null,

    @SerializedName("salesChannelId")
    var salesChannelId: String? = null,

    @SerializedName("customer")
    var customer: Customer? = null,

    @SerializedName("shippingAddress")
    var shippingAddress: ShippingAddress? = null,

    @SerializedName("items")
    var items: ArrayList<Item>? = null,

    @SerializedName("currentStatus")
    var currentStatus: CurrentStatus? = null,

    @SerializedName("status")
    var status: ArrayList<Status>? = null,

    @SerializedName("sources")
    var source: Source? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Dates go through Java serialization, so a null date is written as a null marker and
        // readSerializable returns null for it.
        parcel.writeSerializable(creationDate)
        parcel.writeString(shippingType)
        parcel.writeString(deliveryType)
        parcel.writeString(channel)
        parcel.writeSerializable(estimatedDeliveryDate)
        parcel.writeString(salesChannelId)
        // A lone 0 marks a missing customer. A 1 is followed by the customer's own fields, which
        // createFromParcel reads only after it sees the 1.
        customer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        shippingAddress.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        items.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The size follows the flag so the reader can rebuild the list. With two items the
                // stream is 1, 2, then both Item payloads in list order. A null list is a single
                // 0, and an empty list is 1, 0.
                parcel.writeInt(it.size)
                it.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        currentStatus.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { status ->
                    status.writeToParcel(parcel, flags)
                }
            }
        }
        source.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<Record> {
        override fun createFromParcel(parcel: Parcel): Record {
            val id = parcel.readString()
            // Reads must follow the exact write order, and the cast keeps a null date null.
            val creationDate = parcel.readSerializable() as Date?
            val shippingType = parcel.readString()
            val deliveryType = parcel.readString()
            val channel = parcel.readString()
            val estimatedDeliveryDate = parcel.readSerializable() as Date?
            val salesChannelId = parcel.readString()
            // Kotlin evaluates these arguments left to right, so each presence flag below is read
            // at its proper place in the stream.
            return Record(
                id,
                creationDate,
                shippingType,
                deliveryType,
                channel,
                estimatedDeliveryDate,
                salesChannelId,

                if (parcel.readInt() == 0) null else {
                    Customer.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) null else {
                    ShippingAddress.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Item>(size)
                    // Reading exactly size entries leaves the parcel at the next presence flag.
                    repeat(size) {
                        list.add(Item.CREATOR.createFromParcel(parcel))
                    }
                    list
                },

                if (parcel.readInt() == 0) null else {
                    CurrentStatus.CREATOR.createFromParcel(parcel)
                },

                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Status>(size)
                    repeat(size) {
                        // parcelableCreator from kotlinx.parcelize fetches the Status creator
                        // without naming it. It reads back the entries that writeToParcel wrote
                        // one by one.
                        list.add(parcelableCreator<Status>().createFromParcel(parcel))
                    }
                    list
                },

                if (parcel.readInt() == 0) null else {
                    Source.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Gives the framework a typed array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<Record?> {
            return arrayOfNulls(size)
        }
    }

}
