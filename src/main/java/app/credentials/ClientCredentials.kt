package app.credentials

import androidx.annotation.Keep

/**
 * One service of configuracion_app/preferences_keys: its name, its URL and the OAuth client
 * credentials the token call sends for it.
 */
@Keep
data class ClientCredentials(
    var nameservices: String? = null,
    var urlservices: String? = null,
    var clientId: String? = null,
    var clientSecret: String? = null,
    var username: String? = null,
    var password: String? = null
)
