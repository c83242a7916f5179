package app.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.resources4.R
import cl.wom.transformacion.helpers.WomUtil
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Call only while the fragment is attached and has a view, since requireContext and requireView
 * throw otherwise.
 */
fun Fragment.hideKeyboard(){
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
}

//Se aplica sobre el EditText y recibe 3 elementos más que seran utilizados
fun EditText.setupEmailValidation(
    buttonToEnable: Button,
    errorContainer: TextInputLayout,
    onValid: (() -> Unit)? = null //Significa que el parámetro puede ser nulo
){
    // Shared by both listeners. Once set it never goes back to false, so later typing can clear
    // the error.
    var hasLostFocusOnce = false //Valida que el usuario haya usado alguna vez el EditText

    //Si solo uso TextWatchet() en este caso mostraría el error tan pronto escribo el primer caracter
    //Si el EditText deja el foco
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            hasLostFocusOnce = true
            val email = text.toString()
            // An empty field shows no error on blur; the error is only for non-empty invalid text.
            if(!Patterns.EMAIL_ADDRESS.matcher(email).matches() && email.isNotEmpty()) {
                errorContainer.error = errorContainer.context.getString(R.string.email_invalid_error)
            } else {
                errorContainer.error = null
            }
        }
    }

    //Validar cada vez que el usuario escribe
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(input: Editable?) {
            val email = input.toString()
            val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()

            // The button follows validity on every keystroke, even before the first blur. Empty
            // text disables it.
            buttonToEnable.isEnabled = isValid

            // After the first blur, onValid runs on every valid change, so it can fire repeatedly.
            // The error is only cleared here, never set.
            if (isValid && hasLostFocusOnce) {
                errorContainer.error = null
                onValid?.invoke() //Ejecuta únicamente cuando la información ingresada sea válida
            }
        }
    })
}

fun String.normalizeCode(): String{ //Recibe un String y devuelve un String
    // Every character outside A-Z, a-z and 0-9 is stripped, so " ab-12 c " becomes "AB12C".
    return trim().replace(Regex("[^A-Za-z0-9]"), "").uppercase()
}

// Convierte una fecha "yyyy-MM-dd'T'HH:mm:ss" al formato "dd/MM/yyyy"
fun String.toDisplayDate(): String {
    // Input must follow this exact pattern. The time part is dropped, leaving only day, month and
    // year.
    val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    return WomUtil.formatDate(WomUtil.parseDate(this, parser), formatter)
}

/** The helpers above in the form their callers use them: FormUtils.hideKeyboard(fragment), ... */
object FormUtils {
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

    fun setupEmailValidation(editText: EditText, buttonToEnable: Button, errorContainer: TextInputLayout, onValid: (() -> Unit)? = null) =
        editText.setupEmailValidation(buttonToEnable, errorContainer, onValid)

    fun normalizeCode(code: String): String = code.normalizeCode()

    fun toDisplayDate(date: String): String = date.toDisplayDate()
}
