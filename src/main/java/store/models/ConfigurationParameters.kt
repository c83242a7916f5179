/*
 * Holds one configurable entry with flags, icon strings, id, order and title, all nullable and
 * null by default.
 */
package store.models

import android.widget.ImageView
import androidx.cardview.widget.CardView

data class ConfigurationParameters(
    var business: Boolean? = null,
    var consumer: Boolean? = null,
    var icono_android_off: String? = null,
    var icono_android_on: String? = null,
    var id: Int? = null,
    var order: Int? = null,
    var prepaid: Boolean? = null,
    var titulo: String? = null,
    var predet: Boolean? = null,
    @Transient var cardview: CardView? = null,
    @Transient var imageview: ImageView? = null
)
