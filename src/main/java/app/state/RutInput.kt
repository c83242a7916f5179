package app.state

import android.text.InputFilter
import android.widget.EditText

/** A RUT field: at most "12.345.678-9" (12 characters); its layout's watcher formats it. */
fun EditText.setupRutInput() {
    filters = arrayOf(InputFilter.LengthFilter(12))
}
