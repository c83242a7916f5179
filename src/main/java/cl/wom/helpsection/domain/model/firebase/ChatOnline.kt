/*
 * Three flags that default to false, plus a list of chat bot URLs that is empty unless set.
 */
package cl.wom.helpsection.domain.model.firebase

import androidx.annotation.Keep

@Keep
data class ChatOnline(
    val hibrido: Boolean = false,
    val postpago: Boolean = false,
    val prepago: Boolean = false,
    val urls: List<ChatBotUrl> = ArrayList()
)
