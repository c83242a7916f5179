/*
 * Describes one highlight entry read by Gson: text, link, redirection and thumbnail fields.
 * ContentfulCategoriesResponse carries a list of these.
 */
package app.benefits.response

import app.domain.model.ImageSize90x90DomainModel
import com.google.gson.annotations.SerializedName

/**
 * Only id, webview and thumbnail are declared non-null; the other fields may be absent.
 */
data class HighlightDomainModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("redireccion")
    val redireccion: String?,
    @SerializedName("webview")
    val webview: Boolean,
    @SerializedName("mark")
    val mark: String?,
    @SerializedName("params")
    val params: String?,
    @SerializedName("thumbnail")
    val thumbnail: ImageSize90x90DomainModel
)
