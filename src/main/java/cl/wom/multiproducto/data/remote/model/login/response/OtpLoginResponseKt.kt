/*
 * Passes all six OtpLoginResponse fields, nulls included, to OtpLogin by position, so their order
 * must match OtpLogin's constructor.
 */
@file:JvmName("OtpLoginResponseKt")

package cl.wom.multiproducto.data.remote.model.login.response

import cl.wom.multiproducto.domain.model.login.OtpLogin

fun OtpLoginResponse.toOtpLogin() = OtpLogin(
    accessToken,
    expiresIn,
    tokenType,
    refreshToken,
    refreshExpiresIn,
    scope
)
