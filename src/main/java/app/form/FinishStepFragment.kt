/*
 * Shows the last screen of the insurance form. onCreate copies twelve required string arguments
 * into fields, onCreateView inflates the binding and creates the preferences helper, and
 * onViewCreated fills the view from stored preferences. The "priceTypeValue" preference chooses
 * between the recurring and one-time price sections. The saved card block is filled only when a
 * card suffix is stored, and the e-mail message is written into both sections. preferences is set
 * only in onCreateView, so every helper that dereferences it must run after that call.
 */
package app.form

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.binding.ButtonPanelBinding
import app.helpers.view.currentDate
import app.resources4.DrawableIds
import app.resources.StringRes

import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil

/**
 * Fragmento de Éxito
 *
 */
class FinishStepFragment : WomBaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ButtonPanelBinding
    /**
     * Stays null until onCreateView, and the helpers dereference it with !!, so calling them
     * earlier throws a NullPointerException.
     */
    private var preferences: PreferencesManager? = null

    /**
     * Each of these fields mirrors one argument key read in onCreate, and the keys match the ones
     * InsuranceFormDialog puts in the bundle.
     */
    private var subtitleStep3 = ""
    private var modelPhone = ""
    private var priceMonth = ""
    private var priceType = ""
    private var price = ""
    private var name = ""
    private var lastName = ""
    private var dni = ""
    private var segmentoValue = ""
    private var transactionId = ""
    private var imei = ""
    private var msisdn = ""

    /**
     * Muestra precio recurrente
     */
    private fun showRecurringPrice() {
        // The two price layouts are exclusive: each helper makes one visible and sets the other to
        // GONE.
        binding.firstSection.recurringLayout.visibility = View.VISIBLE

        binding.secondSection.oneTimeLayout.visibility = View.GONE

    }

    /**
     * Muestra precio no recurrente
     *
     */
    private fun showOneTimePrice() {
        binding.firstSection.recurringLayout.visibility = View.GONE

        binding.secondSection.oneTimeLayout.visibility = View.VISIBLE
    }

    /**
     * Muestra la información de la tarjeta de crédito guardada
     *
     */
    private fun showCreditCardInfo() {
        val creditCard =
            preferences!!.getStringPreference("credit_card_insurance")

        // A null or empty stored suffix skips the whole block, so the card views keep whatever the
        // layout defines.
        if (creditCard?.isNotEmpty() == true) {

            val typeCreditCard =
                preferences!!.getStringPreference("type_credit_insuance")

            // A missing or empty type leaves the card image untouched. Otherwise the match ignores
            // case because of uppercase(), so "visa" selects the Visa logo.
            if (!TextUtils.isEmpty(typeCreditCard)) {
                when (typeCreditCard!!.uppercase()) {
                    "VISA" -> {
                        binding.secondSection.cardImage
                            .setBackgroundResource(
                                DrawableIds.visaLogo
                            )
                    }
                    "MASTERCARD" -> {
                        binding.secondSection.cardImage
                            .setBackgroundResource(
                                DrawableIds.mastercardLogo
                            )
                    }
                    else -> {
                        // Resource id 0 removes any background, so an unknown brand shows no logo.
                        binding.secondSection.cardImage.setBackgroundResource(0)
                    }
                }
            }

            // The stored suffix is read again and prefixed, so a stored "1234" is displayed as "
            // ****1234".
            binding.secondSection.cardNumber.text =
                " ****${preferences!!.getStringPreference("credit_card_insurance")}"
            binding.secondSection.voucherNumber.text =
                preferences!!.getStringPreference("number_voucher_credit_card_insurance")
            // price must hold plain integer digits: "12990" parses, while "12.990" or an empty
            // string throws NumberFormatException.
            binding.secondSection.priceText.text =
                WomUtil.formatCurrency(price.toInt())
            // The date comes from currentDate when the view is built; it is not read from
            // preferences.
            binding.secondSection.dateText.text =
                currentDate()
        }
    }

    /**
     * Cierra la actividad
     */
    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Returns false for every back press, whatever step the form is on.
     */
    override fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getString is followed by !!, so any missing key makes creation throw a
        // NullPointerException.
        subtitleStep3 = requireArguments().getString("subtitle")!!
        modelPhone = requireArguments().getString("modelPhone")!!
        priceMonth = requireArguments().getString("priceMonth")!!
        priceType = requireArguments().getString("priceType")!!
        price = requireArguments().getString("price")!!
        name = requireArguments().getString("name")!!
        lastName = requireArguments().getString("lastName")!!
        dni = requireArguments().getString("dni")!!
        segmentoValue = requireArguments().getString("segmento")!!
        transactionId = requireArguments().getString("transactionId")!!
        imei = requireArguments().getString("imei")!!
        msisdn = requireArguments().getString("msisdn")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ButtonPanelBinding.inflate(
            inflater,
            parent,
            false,
        )
        // Created here rather than in onCreate. onViewCreated always runs after onCreateView, so
        // preferences is set by the time it is used there.
        preferences = PreferencesManager(context)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only the exact value "recurring" selects the recurring layout; any other value,
        // including null, shows the one-time layout. The value is the priceType argument that the
        // dialog's saveFormState stored.
        if (preferences!!.getStringPreference("priceTypeValue") == "recurring") {
            showRecurringPrice()
        } else {
            showOneTimePrice()
        }

        showCreditCardInfo()

        // The span given to spannableText starts at index 45 of the joined text and ends at its
        // length.
        val startPosition = 45
        // The text is the message, one space, then the stored e-mail. If no e-mail is stored, the
        // string template writes "null".
        val firstTextFinishSection =
            "${this.getString(StringRes.finishEmailMessage)} " +
                "${preferences!!.getStringPreference("email")}"

        binding.firstSection.emailText.text =
            spannableText(
                firstTextFinishSection,
                startPosition,
                firstTextFinishSection.length
            )

        // The same text and span go into both sections, so the message appears whichever price
        // section is visible.
        binding.secondSection.summaryText.text =
            spannableText(
                firstTextFinishSection,
                startPosition, firstTextFinishSection.length
            )
        // The button finishes the whole host activity, not only the enclosing dialog.
        binding.confirmButton.setOnClickListener {
            onCloseClick(it)
        }
    }
}
