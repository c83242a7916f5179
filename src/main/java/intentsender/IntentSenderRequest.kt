/*
 * Bundles an IntentSender with an optional Intent and two flag ints so the request can travel
 * through a Parcel. writeToParcel and the Parcel constructor handle the four fields in the same
 * order, and CREATOR lets Android rebuild instances from that data. Builder assembles a request
 * whose Intent defaults to null and whose flags default to 0.
 */
package intentsender

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class IntentSenderRequest constructor(
        val intentSender: IntentSender,
        val intent: Intent?,
        val flagsValues: Int,
        val flagsMask: Int
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; the IntentSender is forced
     * non-null, so a parcel lacking it throws, while the Intent may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
        parcel.readParcelable(Intent::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any change to this write order needs the same change in the Parcel constructor, or
        // values would be read into the wrong fields.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsValues)
        dest.writeInt(flagsMask)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = object : Parcelable.Creator<IntentSenderRequest> {

            override fun createFromParcel(inParcel: Parcel) = IntentSenderRequest(inParcel)

            override fun newArray(size: Int): Array<IntentSenderRequest?> = arrayOfNulls(size)
        }
    }

    class Builder(private val intentSender: IntentSender) {

        private var intent: Intent? = null
        private var flagsValues: Int = 0
        private var flagsMask: Int = 0

        fun build() = IntentSenderRequest(intentSender, intent, flagsValues, flagsMask)

        fun setIntent(intent: Intent?): Builder = apply { this.intent = intent }

        /**
         * The mask comes first here, but flagsValues comes before flagsMask in the constructor, so
         * build must keep that order when passing them on.
         */
        fun setFlags(
            mask: Int,
            values: Int
        ): Builder = apply {
            flagsMask = mask
            flagsValues = values
        }
    }

}
