package app.faq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.analytics.MarcasUtil
import app.binding.AutofitSummaryBinding
import app.faq2.FaqHelper
import app.help.FaqTO
import app.resources.R
import cl.wom.transformacion.appwommobile.marcas.model.MarcasAyudaTO
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.helpers.WomUtil
/**
 * `FaqPagerAdapter` is an adapter for a ViewPager, responsible for creating and managing
 * the views for each page (FAQ item).
 *
 * @property context The context in which the adapter is used.
 * @property boletasData Data object containing boleta information for dynamic content.
 * @property items List of FAQ items to display in the ViewPager.
 */
class FaqPagerAdapter(
    private val context: Context,
    private val items: MutableList<FaqTO>?,
    private val boletasData: BoletasTO
) : PagerAdapter() {
    // Regular and bold typeface variables for the custom font
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null

    // URL for the roaming section
    private val roamingUrl = "https://www.operator.example/roaming/"

    // Companion object to define ID numbers for different sections
    companion object {
        private const val BOLETAS_SECTION_ID = 1
        private const val ROAMING_SECTION_ID = 2
    }

    /**
     * Listener for the roaming link click
     */
    private val onRoamingLinkClick = View.OnClickListener {
        openUrl(roamingUrl)
    }

    /**
     * Listener for the settings button click
     *
     * @param position The position of the item in the FAQ list
     */
    private fun onSettingsButtonClick(position: Int) = View.OnClickListener {
        // Throws if the list is null. The position is the one captured when the page was built.
        openSettingsFor(items!![position])
    }

    /**
     * Opens a URL in a web browser
     *
     * @param url The URL to open
     */
    private fun openUrl(url: String) {
        // URLs with other schemes are silently ignored.
        if (url.startsWith("http") || url.startsWith("https")) {
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            context.startActivity(intent)
        }
    }

    /**
     * Opens the system settings screen that matches the item's settings type,
     * falling back to the general settings screen.
     *
     * @param item The FAQ item whose settings screen should be opened
     */
    private fun openSettingsFor(item: FaqTO?) {
        if (item != null) {
            // A null sectionRedirect throws here, and an empty one opens nothing.
            if (item.sectionRedirect!!.length > 0) {
                // The context must be an Activity or the cast below throws. Both "redesMoviles"
                // and "modoRed" open roaming settings, and unknown types fall back to the general
                // settings screen.
                val intent = when (item.sectionRedirect) {
                    "redesMoviles" -> Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                    "modoRed" -> Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                    "operador" -> Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
                    else -> Intent(Settings.ACTION_SETTINGS)
                }
                (context as Activity).startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * Creates a page view for an item in the ViewPager
     *
     * @param container The container in which the page view will be instantiated
     * @param position The position of the item in the list
     * @return The created view
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Both typefaces are reloaded from assets on every page build, and the fields keep the
        // last pair.
        regularTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Regular.ttf")
        boldTypeface = Typeface.createFromAsset(context.assets, "fonts/CeraPro-Bold.ttf")
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.autofit_summary, container, false)
        val binding = AutofitSummaryBinding.bind(view)
        // The tag identifies the page by index, for example "page2" for position 2.
        view.tag = "page$position"
        val ayudaFragmento = MarcasAyudaTO()
        if (items != null && items.isNotEmpty()) {
            // Only section ids 1 and 2 fill the page. Any other id leaves the inflated layout
            // blank but still adds it.
            when (items[position].idSeccion) {
                BOLETAS_SECTION_ID -> {
                    ayudaFragmento.setTipoProducto("BOLETAS")
                    // The analytics event fires every time the pager rebuilds this page, not once
                    // per view of the FAQ.
                    MarcasUtil.sendAyudaEvent(
                        "AYUDA_FAQ_REVISAR", ayudaFragmento, context, false
                    )
                    binding.autofitThree.text = items[position].question
                    binding.autofitThree.typeface = boldTypeface
                    binding.autofitFive.text = items[position].answerTitle
                    binding.autofitFive.typeface = regularTypeface
                    binding.autofitOne.text = FaqHelper.buildAnswerText(
                        items[position], boletasData, context
                    )
                    binding.autofitOne.typeface = boldTypeface
                    binding.autofitFour.text =
                        Html.fromHtml(
                            FaqHelper.formatDynamicAnswer(
                                context, items[position], items[position].additionalInfo, boletasData
                            )
                        )
                    binding.autofitFour.typeface = regularTypeface
                }

                ROAMING_SECTION_ID -> {
                    ayudaFragmento.setTipoProducto("ROAMING")
                    MarcasUtil.sendAyudaEvent(
                        "AYUDA_FAQ_REVISAR", ayudaFragmento, context, false
                    )
                    binding.autofitThree.text = items[position].question
                    binding.autofitThree.typeface = regularTypeface
                    when (items[position].id) {
                        9 -> {
                            // Only item id 9 gets a clickable link, spanning characters 10 up to
                            // 30 of answerTitle. A null title throws, and a title shorter than 30
                            // characters makes setSpan throw IndexOutOfBoundsException.
                            binding.autofitSix.text = underlineText(
                                items[position].answerTitle!!, 10, 30
                            )
                            binding.autofitSix.setOnClickListener(onRoamingLinkClick)
                        }

                        else -> {
                            binding.autofitSix.text = items[position].answerTitle
                        }
                    }
                    binding.autofitSix.typeface = regularTypeface
                    binding.autofitSix.visibility = View.VISIBLE
                    // Roaming pages show autofitSix instead of autofitFive and autofitTwo instead
                    // of autofitOne.
                    binding.autofitFive.visibility = View.GONE
                    // Chevrons are colored in the markup before HTML parsing, so the color
                    // survives as a span.
                    binding.autofitTwo.text = Html.fromHtml(
                        items[position].answer?.let { FaqHelper.colorizeChevron(it, "#E92070") } ?: ""
                    )
                    binding.autofitTwo.typeface = boldTypeface
                    binding.autofitTwo.visibility = View.VISIBLE
                    binding.autofitOne.visibility = View.GONE
                    // The button appears only when callToAction equals "true" in any case, and it
                    // takes autofitFour's place.
                    if (WomUtil.equalsIgnoreCaseNullSafe(
                            items[position].callToAction, "true"
                        )
                    ) {
                        binding.actionButton.typeface = boldTypeface
                        binding.actionButton.text = items[position].buttonText
                        binding.actionButton.visibility = View.VISIBLE
                        binding.autofitFour.visibility = View.GONE
                        // The listener keeps this page's position, so the button opens settings
                        // for this page's item.
                        binding.actionButton.setOnClickListener(onSettingsButtonClick(position))
                    }
                }
            }
        }
        container.addView(view)
        return view
    }

    /**
     * Gets the number of items in the ViewPager
     *
     * @return The number of items in the list
     */
    override fun getCount(): Int {
        // Throws if the list is null.
        return items!!.size
    }

    /**
     * Destroys a page view from the container
     *
     * @param container The container from which the view will be removed
     * @param position The position of the view to remove
     * @param obj The object representing the view
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the view that instantiateItem returned for this page.
        container.removeView(obj as View)
    }

    /**
     * Checks if a view and an object are the same
     *
     * @param view The view to check
     * @param obj The object to compare
     * @return True if they are the same, otherwise false
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the view itself as the page key, so identity is enough.
        return view === obj
    }

    /**
     * Underlines and colors a specific text segment within a string.
     *
     * @param text The text to modify
     * @param start The start index of the text segment to underline
     * @param end The end index of the text segment to underline
     * @return A SpannableString with the underlined and colored text
     */
    fun underlineText(text: String, start: Int, end: Int): SpannableString {
        val spannableString = SpannableString(text)
        // With exclusive bounds, text inserted at either edge of the span is not underlined or
        // colored.
        spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.roaming_link)
            ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
