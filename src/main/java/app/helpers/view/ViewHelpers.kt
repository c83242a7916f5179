/*
 * Groups screen helpers for a step-by-step form. applyStepLayout redraws a step indicator for
 * steps 1 to 4. The others return today's date as text, empty two back stacks, and check an
 * EditText against a rule chosen by a key string. The two file-level typefaces are shared state
 * that each applyStepLayout call rewrites.
 */
package app.helpers.view

import android.content.Context
import android.graphics.Typeface
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.binding.NestedScrollViewBinding
import app.resources4.R
import app.norvavik.services.SolteTiaUtils
import cl.wom.transformacion.helpers.WomUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Both typefaces are reloaded from assets on every applyStepLayout call, even when the step
 * matches no branch.
 */
private var regularTypeface: Typeface? = null
private var boldTypeface: Typeface? = null

fun applyStepLayout(step: Int, bindingView: NestedScrollViewBinding, context: Context) {
    regularTypeface =
        Typeface.createFromAsset(context.assets, "fonts/CeraPro-Regular.ttf")
    boldTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")

    // Steps 1 to 3 mark earlier steps done, show the current step's image, and make its label bold
    // (fourthText is the step-1 label). Step 2 leaves the button text as a previous call left it.
    // Step 4 hides the indicator layout, the button and fourthImage. Any other value changes no
    // view.
    when (step) {
        1 -> {
            bindingView.firstImage.setImageResource(R.drawable.ic_steep_1_02)
            bindingView.secondImage.setImageResource(R.drawable.ic_steep_2_00)
            bindingView.thirdImage.setImageResource(R.drawable.ic_steep_3_00)
            bindingView.button.text = "Siguiente"
            bindingView.fourthText.typeface = boldTypeface
            bindingView.secondText.typeface = regularTypeface
            bindingView.thirdText.typeface = regularTypeface

            bindingView.button.visibility = View.GONE
            bindingView.firstLayout.visibility = View.VISIBLE
        }
        2 -> {
            bindingView.firstImage.setImageResource(R.drawable.ic_steep_done)
            bindingView.secondImage.setImageResource(R.drawable.ic_steep_2_02)
            bindingView.thirdImage.setImageResource(R.drawable.ic_steep_3_00)
            bindingView.firstView.setBackgroundResource(R.drawable.orange)
            bindingView.fourthText.typeface = regularTypeface
            bindingView.secondText.typeface = boldTypeface
            bindingView.thirdText.typeface = regularTypeface

            bindingView.button.visibility = View.GONE
            bindingView.firstLayout.visibility = View.VISIBLE
        }
        3 -> {
            bindingView.firstImage.setImageResource(R.drawable.ic_steep_done)
            bindingView.secondImage.setImageResource(R.drawable.ic_steep_done)
            bindingView.thirdImage.setImageResource(R.drawable.ic_steep_3_01)
            bindingView.secondView.setBackgroundResource(R.drawable.orange)
            bindingView.button.text = "Contratar"
            bindingView.fourthText.typeface = regularTypeface
            bindingView.secondText.typeface = regularTypeface
            bindingView.thirdText.typeface = boldTypeface

            bindingView.button.visibility = View.GONE
            bindingView.firstLayout.visibility = View.VISIBLE
        }
        4 -> {
            bindingView.firstLayout.visibility = View.GONE
            bindingView.button.visibility = View.GONE
            bindingView.fourthImage.visibility = View.GONE

        }
    }
}


/**
 * Formats the current moment as a two-digit day, a two-digit month and a four-digit year,
 * separated by slashes.
 */
fun currentDate(): String {
    val cal = Calendar.getInstance()
    cal.time = Date()
    return WomUtil.formatDate(cal.time, SimpleDateFormat("dd/MM/yyyy"))
}


/**
 * Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back stack of
 * fragmentManager. The step fragment's child manager then loses only its top entry.
 * FragmentManager runs both pops asynchronously.
 */
fun clearBackStack(fragmentManager: FragmentManager, fragmentStep: Fragment) {
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    fragmentStep.childFragmentManager.popBackStack()
}

/**
 * An unknown key returns false. "phone" only checks that the trimmed text has exactly 11
 * characters: "  56912345678 " trims to 11 and passes, with no digit check. "serie" needs at least
 * 1 character and "textLength" at least 2, neither trimmed. "rut" and "email" test the untrimmed
 * text.
 */
fun validateField(editText: EditText, levelValidation: String): Boolean {
    return when (levelValidation) {
        "rut" -> {
            SolteTiaUtils.isValidRut(editText.text.toString())
        }
        "email" -> {
            Patterns.EMAIL_ADDRESS.matcher(editText.text.toString()).matches()
        }
        "phone" -> {
            editText.text.trim().length == 11
        }
        "serie" -> {
            editText.length() > 0
        }
        "textLength" -> {
            editText.length() > 1
        }
        else -> false
    }
}
