/*
 * Carries a migration verdict and a sales executive string, both read by Gson from the annotated
 * keys.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * migrationCondition is nullable but defaults to false, so it is false when the key is absent.
 */
data class MigracionConditionResponse(@SerializedName("migrationCondition") var migrationCondition: Boolean? = false,
                                      @SerializedName("ctaSalesExecutive") var ctaSalesExecutive: String? = null){
}
