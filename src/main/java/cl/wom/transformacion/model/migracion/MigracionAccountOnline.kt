/*
 * Carries only an account's bill cycle, read by Gson from the key billCycle.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

data class MigracionAccountOnline(@SerializedName("billCycle")
                                  var billCycle: String? = null) {
}
