/*
 * Maps InitLoginResponse onto the domain InitLogin by position, so the argument order must match
 * InitLogin's constructor.
 */
@file:JvmName("InitLoginResponseKt")

package cl.wom.multiproducto.data.remote.model.login.response

import cl.wom.multiproducto.domain.model.login.InitLogin

fun InitLoginResponse.toInitLogin() = InitLogin(
    message, issuedAt, expiresAt, communicationId, receiver
)
