/*
 * Wraps a list of Estado entries as one value.
 */
package cl.wom.token.domain.model

import androidx.annotation.Keep

@Keep
data class Estados(val estados: List<Estado>)
