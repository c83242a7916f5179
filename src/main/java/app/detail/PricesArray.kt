/*
 * Gson model holding a full price plus per-scenario price details (renewal, prepaid, portability,
 * new line), each defaulting to an empty TypeOfRenewal.
 */
package app.detail

import com.google.gson.annotations.SerializedName

data class PricesArray(
    @SerializedName("fullPrice") var fullPrice: Int? = null,
    @SerializedName("renewal") var renewal: TypeOfRenewal? = TypeOfRenewal(),
    @SerializedName("prepaid") var prepaid: TypeOfRenewal? = TypeOfRenewal(),
    @SerializedName("portability") var portability: TypeOfRenewal? = TypeOfRenewal(),
    @SerializedName("newLine") var newLine: TypeOfRenewal? = TypeOfRenewal()
)
