package app.bottomsheet

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.R

/**
 * What the migration and cross-selling screens share about their bottom sheets and input fields:
 * the kinds of action sheet (icon, texts, buttons and analytics event of each), the form fields a
 * validation can point at, and the hint and stroke colours of inputs in their normal and error
 * states. The colours are read through the context handed to init/setup/initialize/attach.
 */
object BottomSheetConfig {

    private var appContext: Context? = null

    /** The same configuration, for callers that reach it as an instance. */
    val instance: BottomSheetConfig get() = this

    /** The error stroke of an input box. */
    val errorStroke: Stroke = Stroke(R.color.strokeError)

    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    fun setup(context: Context) = init(context)

    fun initialize(context: Context) = init(context)

    fun attach(context: Context) = init(context)

    fun hintColor(): ColorStateList = colorOf(R.color.hintColor)

    fun defaultHintColor(): ColorStateList = hintColor()

    fun errorHintColor(): ColorStateList = colorOf(R.color.inputError)

    fun errorColor(): ColorStateList = colorOf(R.color.inputError)

    private fun colorOf(colorRes: Int): ColorStateList {
        val context = appContext
            ?: throw IllegalStateException("BottomSheetConfig used before init(context)")
        return ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    class Stroke(private val colorRes: Int) {
        fun color(): ColorStateList = colorOf(colorRes)
    }

    /** The form fields of the migration address form, by the order the form validates them. */
    enum class FormField(private val code: Int) {
        NOTHING(0),
        NAME(1),
        LASTNAME(2),
        EMAIL(3),
        EMAIL_CONFIRMATION(4),
        STREET(5),
        STREET_NUMBER(6);

        fun code(): Int = code
    }

    /**
     * The action sheets of the migration flow. The first button confirms; some sheets add a
     * second button that only closes, or an underlined link.
     */
    enum class SheetType(
        val iconRes: Int,
        private val titleRes: Int,
        private val descriptionRes: Int,
        private val buttonTextRes: Int,
        private val secondaryButton: Boolean,
        private val link: Boolean,
        val eventName: String
    ) {
        BLOCKED_PHONE(R.drawable.alert_icon, R.string.sheet_blocked_phone_title, R.string.sheet_blocked_phone_description, R.string.sheet_understood, false, true, "MIGRACION_TELEFONO_BLOQUEADO"),
        BLOCKED_RUT(R.drawable.alert_icon, R.string.sheet_blocked_rut_title, R.string.sheet_blocked_rut_description, R.string.sheet_understood, false, true, "MIGRACION_RUT_BLOQUEADO"),
        OTHER_COMPANY_RUT(R.drawable.alert_icon, R.string.sheet_other_company_rut_title, R.string.sheet_other_company_rut_description, R.string.sheet_understood, false, false, "MIGRACION_RUT_OTRA_COMPANIA"),
        NO_CREDIT(R.drawable.alert_icon, R.string.sheet_no_credit_title, R.string.sheet_no_credit_description, R.string.sheet_understood, false, false, "MIGRACION_SIN_CREDITO"),
        RUT_WITH_DEBT(R.drawable.alert_icon, R.string.sheet_rut_with_debt_title, R.string.sheet_rut_with_debt_description, R.string.sheet_pay, true, false, "MIGRACION_RUT_CON_DEUDA"),
        ERROR(R.drawable.default_error_icon, R.string.sheet_error_title, R.string.sheet_error_description, R.string.sheet_retry, true, false, "MIGRACION_ERROR");

        fun iconRes(): Int = iconRes

        fun titleRes(): Int = titleRes

        fun descriptionRes(): Int = descriptionRes

        fun buttonTextRes(): Int = buttonTextRes

        fun showsSecondaryButton(): Boolean = secondaryButton

        fun showsLink(): Boolean = link
    }
}
