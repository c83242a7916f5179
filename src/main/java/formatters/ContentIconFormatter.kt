/*
 * Sets an image view's drawable by content type: exactly "video" picks the video icon, and any
 * other string, empty included, picks the note icon.
 */
package formatters

import android.widget.ImageView
import app.resources2.CompatResources as DrawableLoader
import app.resources4.DrawableIds

fun ImageView.formatIconTipoContenido(type: String) {
    setImageDrawable(
        DrawableLoader.getDrawable(
            context,
            if (type == "video") DrawableIds.ic_content_video else DrawableIds.ic_content_note
        )
    )
}
