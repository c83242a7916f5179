/*
 * Carries the three arguments of the content list screen and converts them between a Bundle, a
 * SavedStateHandle and this typed object. toBundle and toSavedStateHandle write each property
 * under a key equal to its name. fromBundle and fromSavedStateHandle read those same keys back, so
 * the key strings must stay identical across all four methods. Reading has no defaults: a missing
 * key or a null value ends in IllegalArgumentException instead of a half-filled object.
 */
package cl.wom.bondabeneficios.contenidos.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ListadoContenidosFragmentArgs(
  @get:JvmName(name = "getActivityId")
  val activityId: Int,
  @get:JvmName(name = "getActivityName")
  val activityName: String,
  @get:JvmName(name = "getCategoriaDestacada")
  val categoriaDestacada: Int
) : NavArgs {
  @SuppressWarnings("CheckResult")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("activityId", this.activityId)
    result.putString("activityName", this.activityName)
    result.putInt("categoriaDestacada", this.categoriaDestacada)
    return result
  }

  @SuppressWarnings("CheckResult")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("activityId", this.activityId)
    result.set("activityName", this.activityName)
    result.set("categoriaDestacada", this.categoriaDestacada)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ListadoContenidosFragmentArgs {
      // Points the bundle at the class loader that loaded this class before any value is read from
      // it.
      bundle.classLoader = ListadoContenidosFragmentArgs::class.java.classLoader
      val __activityId : Int
      // The key is checked first because getInt returns 0 for an absent key, which would look the
      // same as a real id of 0.
      if (bundle.containsKey("activityId")) {
        __activityId = bundle.getInt("activityId")
      } else {
        throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
      }
      val __activityName : String?
      if (bundle.containsKey("activityName")) {
        __activityName = bundle.getString("activityName")
        // getString can still return null when the key exists, for example if null was stored with
        // putString, so the non-null property needs this second check.
        if (__activityName == null) {
          throw IllegalArgumentException("Argument \"activityName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityName\" is missing and does not have an android:defaultValue")
      }
      val __categoriaDestacada : Int
      if (bundle.containsKey("categoriaDestacada")) {
        __categoriaDestacada = bundle.getInt("categoriaDestacada")
      } else {
        throw IllegalArgumentException("Required argument \"categoriaDestacada\" is missing and does not have an android:defaultValue")
      }
      return ListadoContenidosFragmentArgs(__activityId, __activityName, __categoriaDestacada)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListadoContenidosFragmentArgs {
      // The value is read as nullable because the handle's get gives null both for an absent key
      // and for a stored null; contains tells the two cases apart.
      val __activityId : Int?
      if (savedStateHandle.contains("activityId")) {
        __activityId = savedStateHandle["activityId"]
        if (__activityId == null) {
          throw IllegalArgumentException("Argument \"activityId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityId\" is missing and does not have an android:defaultValue")
      }
      val __activityName : String?
      if (savedStateHandle.contains("activityName")) {
        __activityName = savedStateHandle["activityName"]
        if (__activityName == null) {
          throw IllegalArgumentException("Argument \"activityName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"activityName\" is missing and does not have an android:defaultValue")
      }
      val __categoriaDestacada : Int?
      if (savedStateHandle.contains("categoriaDestacada")) {
        __categoriaDestacada = savedStateHandle["categoriaDestacada"]
        if (__categoriaDestacada == null) {
          throw IllegalArgumentException("Argument \"categoriaDestacada\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoriaDestacada\" is missing and does not have an android:defaultValue")
      }
      // Each null or missing path above has thrown, so all three values are non-null here and
      // smart-cast to their declared types.
      return ListadoContenidosFragmentArgs(__activityId, __activityName, __categoriaDestacada)
    }
  }
}
