/*
 * Holds the navigation arguments for the generic error screen and rebuilds them from a Bundle.
 * fromBundle requires errorType and origin, and throws IllegalArgumentException when either key is
 * absent or maps to null. It then reads customTitle and the two optional codes.
 */
package genericerror

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cl.wom.storesection.fenvoza.common.error.model.ErrorOrigin
import cl.wom.storesection.fenvoza.common.error.model.GenericErrorType
import java.io.Serializable

data class GenericErrorFragmentArgs(
    val errorType: GenericErrorType,
    val origin: ErrorOrigin,
    val customTitle: String,
    val offerCode: String?,
    val actionType: String?
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenericErrorFragmentArgs {
            // Setting the loader before any read lets the bundle resolve stored values of this
            // module's types.
            bundle.classLoader = GenericErrorFragmentArgs::class.java.classLoader
            if (bundle.containsKey("errorType")) {
                // Both type checks run before any value is read, and an enum passes because every
                // enum implements Serializable.
                if (!Parcelable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                    if (!Serializable::class.java.isAssignableFrom(GenericErrorType::class.java)) {
                        throw UnsupportedOperationException("${GenericErrorType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                // The nullable cast turns a present-but-null value into the thrown error, while a
                // value of another type fails the cast with ClassCastException.
                val errorType = bundle.get("errorType") as GenericErrorType?
                    ?: throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
                return if (bundle.containsKey("origin")) {
                    if (!Parcelable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                        if (!Serializable::class.java.isAssignableFrom(ErrorOrigin::class.java)) {
                            throw UnsupportedOperationException("${ErrorOrigin::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                    val origin = bundle.get("origin") as ErrorOrigin?
                        ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                    // An absent customTitle becomes "", but a present null throws. offerCode and
                    // actionType become null whether they are absent or null, so {errorType,
                    // origin} alone yields customTitle "" and both codes null.
                    GenericErrorFragmentArgs(
                        errorType,
                        origin,
                        if (bundle.containsKey("customTitle")) bundle.getString("customTitle")
                            ?: throw IllegalArgumentException(
                                "Argument \"customTitle\" is marked as non-null but was passed a null value.",
                            ) else "",
                        if (bundle.containsKey("offerCode")) bundle.getString("offerCode") else null,
                        if (bundle.containsKey("actionType")) bundle.getString("actionType") else null,
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
                }
            } else {
                // errorType is checked first, so a bundle missing both required keys reports only
                // errorType.
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
