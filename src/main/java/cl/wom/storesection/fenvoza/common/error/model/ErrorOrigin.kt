package cl.wom.storesection.fenvoza.common.error.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the origin of an error in the carrier billing context.
 */
enum class ErrorOrigin : Parcelable {
    /**
     * Error in the subscription history.
     */
    SUBSCRIPTION_HISTORY,

    /**
     * Error during subscription activation.
     */
    SUBSCRIPTION_ACTIVATE,

    /**
     * Error during subscription unsubscribing.
     */
    SUBSCRIPTION_UNSUBSCRIBE,

    /**
     * Error during subscription reactivation.
     */
    SUBSCRIPTION_REACTIVATE,

    /**
     * Error during subscription detail retrieval.
     */
    SUBSCRIPTION_GET_DETAIL,

    /**
     * Error during email modification.
     */
    EMAIL_MODIFY,

    /**
     * Default error origin for unspecified or general errors.
     */
    DEFAULT;

    /**
     * Implementation of Parcelable.describeContents().
     *
     * @return Always returns 0 as no special objects are contained.
     */
    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags apply.
        return 0
    }

    /**
     * Implementation of Parcelable.writeToParcel(); writes the constant's name.
     *
     * @param out The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant's name is written; createFromParcel maps it back with valueOf, so
        // renaming a constant breaks reading data written under the old name.
        out.writeString(name)
    }

    /**
     * Creates instances of ErrorOrigin from a Parcel.
     */
    class Creator : Parcelable.Creator<ErrorOrigin> {
        /**
         * Create an ErrorOrigin instance from a Parcel.
         * Converts the string value back to the corresponding ErrorOrigin enum value.
         *
         * @param parcel The Parcel containing the serialized data
         * @return The deserialized ErrorOrigin instance
         */
        override fun createFromParcel(parcel: Parcel): ErrorOrigin {
            // Throws NullPointerException if no string was written and IllegalArgumentException if
            // the name matches no constant.
            return ErrorOrigin.valueOf(parcel.readString()!!)
        }

        /**
         * Create an array of ErrorOrigin instances.
         *
         * @param size The size of the array to create
         * @return An array of ErrorOrigin instances
         */
        override fun newArray(size: Int): Array<ErrorOrigin?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR field required by the Parcelable interface.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorOrigin> = Creator()
    }
}
