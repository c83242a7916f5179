package cl.wom.bondabeneficios.detallecontenido.domain

import androidx.annotation.Keep

/** The detail of one content (note or video) of an activity, as /customer/activities/note answers. */
@Keep
data class ActivityDetailResponse(
    val detail: ActivityDetail?
)

@Keep
data class ActivityDetail(
    val id: Int,
    val title: String?,
    val category: String?,
    val type: String?,
    val duration: Int?,
    val image: String?,
    val presenter: String?,
    val shortDescription: String?,
    val description: String?,
    val link: String?
)
