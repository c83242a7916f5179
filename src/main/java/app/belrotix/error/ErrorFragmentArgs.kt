/*
 * Holds the two navigation arguments of an error screen and rebuilds them from a Bundle.
 * fromBundle requires an errorType entry and rejects one that is missing or null. It reads
 * closeActivityOnBack, which falls back to true when absent.
 */
package app.belrotix.error

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cl.wom.transformacion.appwommobile.tienda.belrotix.errors.ErrorType
import java.io.Serializable

data class ErrorFragmentArgs  (
    val errorType: ErrorType,
    val closeActivityOnBack: Boolean
) : NavArgs {

    override fun toString(): String {
        return "CrossSellingGenericErrorFragmentArgs(errorType=${errorType}, closeActivityOnBack=${closeActivityOnBack})"
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            // The loader is set before any read, so a Parcelable or Serializable errorType stored
            // in the bundle can be unmarshalled into this module's classes.
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader

            val __errorType: ErrorType?
            if (bundle.containsKey("errorType")) {
                // This check runs only when the key exists. An enum ErrorType passes it, because
                // Java enums are Serializable.
                if (!Parcelable::class.java.isAssignableFrom(ErrorType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ErrorType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ErrorType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __errorType = bundle.get("errorType") as ErrorType?
                if (__errorType == null) {
                    throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }

            // An absent key gives true, so by default back closes the activity. A present key
            // gives its stored boolean.
            val __closeActivityOnBack: Boolean = if (bundle.containsKey("closeActivityOnBack")) {
                bundle.getBoolean("closeActivityOnBack")
            } else {
                 true
            }
            return ErrorFragmentArgs(
                __errorType,
                __closeActivityOnBack
            )
        }
    }
}
