/*
 * Pairs a chat bot URL with its destination, both empty by default.
 */
package cl.wom.helpsection.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class ChatBotUrl(
    val chat_bot_url: String = "",
    val chat_bot_url_destination: String = ""
)
