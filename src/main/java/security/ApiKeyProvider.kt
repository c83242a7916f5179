package security

import app.auth.LoginBundleHelper

/** The lm-api-key the login-manager calls send: the app key LoginBundleHelper holds. */
object ApiKeyProvider {
    fun getKey(): String = LoginBundleHelper.getKey()
}
