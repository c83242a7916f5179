/*
 * Holds an account's billing and contact settings as a Gson-mapped data class, where each property
 * is read from and written to the JSON key named in its annotation.
 */
package cl.wom.transformacion.model.migracion

import com.google.gson.annotations.SerializedName

/**
 * The flags are typed as strings, not booleans, and any key absent from the JSON leaves its field
 * null.
 */
data class MigracionAccountInformation (@SerializedName("billCycle") var billCycle: String? = null,
                                        @SerializedName("invoiceType") var invoiceType: String? = null,
                                        @SerializedName("preferredCommunicationMethod") var preferredCommunicationMethod: String? = null,
                                        @SerializedName("accountPayFlag") var accountPayFlag: String? = null,
                                        @SerializedName("postPaidFlag") var postPaidFlag: String? = null ) {
}
