/*
 * Holds optional pre-production and production client credential lists, each defaulting to null
 * when absent.
 */
package cl.wom.core.base.credentialpreference.firebase

import androidx.annotation.Keep
import app.credentials.ClientCredentials

@Keep
data class ReferenceClientIdClientSecret(
        val preProd: List<ClientCredentials>? = null,
        val prod: List<ClientCredentials>? = null
)
