/*
 * Holds an msisdn and a caller string under the JSON names Gson uses, and can be written to a
 * Parcel and read back.
 */
package cl.wom.helpsection.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApnRequest(
    @SerializedName("msisdn")
    var msisdn: String?,
    @SerializedName("caller")
    var caller: String?
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(msisdn)
        out.writeString(caller)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApnRequest> = ApnRequestCreator()
    }

    class ApnRequestCreator : Parcelable.Creator<ApnRequest> {
        override fun createFromParcel(parcel: Parcel): ApnRequest {
            // Reads the strings in the order writeToParcel wrote them, msisdn first, so changing
            // either side alone would swap the two fields.
            return ApnRequest(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApnRequest?> {
            return arrayOfNulls(size)
        }
    }


}
