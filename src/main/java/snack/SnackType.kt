package snack

import android.graphics.Color

/** The kinds of message snack a screen shows, each with its background colour. */
enum class SnackType(val backgroundColor: Int) {
    Warning(Color.parseColor("#FFF4D6")),
    Success(Color.parseColor("#E3F6E8")),
    Error(Color.parseColor("#FDE3E3"))
}
