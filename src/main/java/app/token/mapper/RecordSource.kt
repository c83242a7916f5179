package app.token.mapper

/**
 * Defaults for the BFF user's optional fields: an absent flag reads as false, an absent userInfo
 * as an empty list.
 */
internal object RecordSource {

    fun toBoolean(value: Boolean?): Boolean = value ?: false

    fun toUserInfo(value: List<Any>?): List<Any?> = value ?: emptyList()
}
