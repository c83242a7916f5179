/*
 * Checks a text field after each edit and shows the result on the OfferDetailCs screen. If
 * ViewUtils.validateField fails, the input layout gets error styling and the given message. The
 * left column gets the error background, is disabled and made visible, and the right column is
 * hidden. If the check passes, the left column gets the valid background and is enabled again, and
 * the error message is cleared.
 */
package cl.wom.transformacion.appwommobile.micuenta.belrotix

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import app.resources4.DrawableIds
import resources.StyleIds
import app.utils.ViewUtils
import app.bottomsheet.BottomSheetConfig
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class OfferDetailCsTextWatcher(private val inputEditText: TextInputEditText ,private val inputString: String, private val textInput:TextInputLayout ,private val errorMessage :String,private val offerDetailCs:OfferDetailCs):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        if (!ViewUtils.validateField(inputEditText,inputString)) {
            with(textInput) {
                textInput.setErrorTextAppearance(StyleIds.errorTextAppearance)
                setBoxStrokeErrorColor(BottomSheetConfig.errorStroke.color())
                error = errorMessage
            }


            offerDetailCs.binding.apply {
                leftColumn.background = ContextCompat.getDrawable(offerDetailCs.applicationContext, DrawableIds.errorBackground)
                leftColumn.isEnabled = false
                leftColumn.visibility = View.VISIBLE
                // Only the failure branch changes column visibility, so a later valid edit leaves
                // the right column hidden.
                rightColumn.visibility = View.GONE

            }

        } else {
            offerDetailCs.binding.apply {
                leftColumn.background = ContextCompat.getDrawable(offerDetailCs.applicationContext, DrawableIds.validBackground)
                leftColumn.isEnabled = true
            }
            textInput.error = null

        }
    }
}
