/*
 * Lists the error screen variants and makes them Parcelable by name: writeToParcel stores the
 * constant's name, and the creator reads it back with valueOf.
 */
package cl.wom.transformacion.appwommobile.tienda.belrotix.errors

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ErrorType : Parcelable {
    OTHER_CHANNEL,
    TO_BILLS,
    RETRY,
    SERVER,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeString(name)
    }

    class ErrorTypeCreator : Parcelable.Creator<ErrorType> {
        /**
         * Throws if the string read is null or is not the name of a constant.
         */
        override fun createFromParcel(parcel: Parcel): ErrorType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ErrorType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorType> = ErrorTypeCreator()
    }
}
