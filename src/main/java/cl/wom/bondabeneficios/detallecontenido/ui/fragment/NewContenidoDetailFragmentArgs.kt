/*
 * Carries a content detail screen's three navigation arguments: a content id, an activity id and
 * an activity type. It converts them to and from a Bundle or a SavedStateHandle. All four
 * conversion methods use the same three string keys, so a renamed key must change in each of them.
 * Both readers throw IllegalArgumentException when any key is absent or the activity type is null,
 * because none of the arguments has a default.
 */
package cl.wom.bondabeneficios.detallecontenido.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class NewContenidoDetailFragmentArgs(
  val contentId: Int,
  val activityId: Int,
  val activityType: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("contentId", this.contentId)
    result.putInt("activityId", this.activityId)
    result.putString("activityType", this.activityType)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Builds a fresh handle holding only these three entries, which fromSavedStateHandle reads
    // back by the same keys.
    val result = SavedStateHandle()
    result.set("contentId", this.contentId)
    result.set("activityId", this.activityId)
    result.set("activityType", this.activityType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewContenidoDetailFragmentArgs {
      // Points the bundle at this class's class loader before any value is read from it.
      bundle.setClassLoader(NewContenidoDetailFragmentArgs::class.java.classLoader)
      val __contentId : Int
      // The containsKey check is needed because getInt returns 0 for a missing key, which would
      // otherwise pass silently as a valid id.
      if (bundle.containsKey("contentId")) {
        __contentId = bundle.getInt("contentId")
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __activityId : Int
      if (bundle.containsKey("activityId")) {
        __activityId = bundle.getInt("activityId")
      } else {
        throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
      }
      val __activityType : String?
      if (bundle.containsKey("activityType")) {
        __activityType = bundle.getString("activityType")
        // A key that is present with a null value is rejected too, so the constructor only ever
        // receives a non-null String.
        if (__activityType == null) {
          throw IllegalArgumentException("Argument \"activityType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
      }
      return NewContenidoDetailFragmentArgs(__contentId, __activityId, __activityType)
    }

    @JvmStatic
    @Suppress("UNUSED")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewContenidoDetailFragmentArgs {
      // Declared nullable because reading from the handle yields a nullable value; the null check
      // below narrows it to Int for the constructor.
      val __contentId : Int?
      if (savedStateHandle.contains("contentId")) {
        __contentId = savedStateHandle["contentId"]
        if (__contentId == null) {
          throw IllegalArgumentException("Argument \"contentId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contentId\" is missing and does not have an android:defaultValue")
      }
      val __activityId : Int?
      if (savedStateHandle.contains("activityId")) {
        __activityId = savedStateHandle["activityId"]
        if (__activityId == null) {
          throw IllegalArgumentException("Argument \"activityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
      }
      val __activityType : String?
      if (savedStateHandle.contains("activityType")) {
        __activityType = savedStateHandle["activityType"]
        if (__activityType == null) {
          throw IllegalArgumentException("Argument \"activityType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityType\" is missing and does not have an android:defaultValue")
      }
      return NewContenidoDetailFragmentArgs(__contentId, __activityId, __activityType)
    }
  }
}
