/*
 * Holds one plan's name, segment, number, profile and rate plan as non-null strings.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class Plan(
    val name: String,
    val segment: String,
    val number: String,
    val profile: String,
    val ratePlan: String
) {
    companion object {
        /**
         * Returns a Plan with every field an empty string, for callers needing a non-null Plan.
         */
        fun empty() = Plan(
            name = "",
            segment = "",
            number = "",
            profile = "",
            ratePlan = ""
        )
    }
}
