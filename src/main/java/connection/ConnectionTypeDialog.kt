/*
 * Shows a bottom-sheet dialog that describes one connection type, read from the "TYPE_CONFIG"
 * argument. onCreateView inflates the layout, wires both click handlers and styles the title link,
 * then passes the argument to applyConnectionType. That method fills texts, the icon and row
 * visibility from resources for one of three fixed keys. The title click only dismisses, while the
 * action button opens settings through NetworkState and then dismisses. binding and items are
 * lateinit, so neither may be read before onCreateView has set it.
 */
package connection

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemButtonBinding
import app.faq2.NetworkState
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.resources4.StyleIds
import app.resources4.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ConnectionTypeDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemButtonBinding

    /**
     * Assigned only when applyConnectionType matches a key, so for a null or unknown type it stays
     * uninitialized.
     */
    lateinit var items: Array<String>

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Called in onCreate so the no-title style and bottom-sheet theme are set before the
        // dialog is built.
        setStyle(STYLE_NO_TITLE, ThemeIds.bottomSheetTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var typeConfig: String? = null
        binding = ItemButtonBinding.inflate(inflater, container, false)
        binding.titleText.setOnClickListener { view -> onCloseClick(view) }
        binding.actionButton.setOnClickListener { view -> onSettingsClick(view) }
        val spannableString = SpannableString(getString(StringRes.titleLinkText))
        // Both spans cover indices 0 to 6, so the resource string needs at least seven characters
        // or setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(UnderlineSpan(), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#4D008C")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannableString
        // With no arguments the layout keeps its inflated defaults.
        if (arguments != null) {
            val safeArguments = arguments
            if (safeArguments != null) {
                typeConfig = safeArguments.getString("TYPE_CONFIG")
            }
            applyConnectionType(typeConfig)
        }
        return binding.root
    }

    private fun applyConnectionType(connectionType: String?) {
        if (connectionType != null) {
            // Matching is exact and case-sensitive, and any other value leaves the layout
            // untouched. Each branch reads fixed indices, so the WIFI and DATOS_MOVILES arrays
            // need at least two entries and MODO_AVION at least three.
            when (connectionType) {
                "WIFI" -> {
                    val stringArray = resources.getStringArray(StyleIds.wifiItems)
                    this.items = stringArray
                    binding.ratingText1.text = stringArray[0]
                    binding.ratingText2.text = this.items[1]
                    // Only two entries are shown for this type, so the row is hidden; MODO_AVION
                    // keeps it and fills ratingText3.
                    binding.rightRow.visibility = View.GONE
                    binding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.wifiIcon))
                    binding.footerText2.text = getString(StringRes.wifiFooterText2)
                    binding.ratingText4.text = getString(StringRes.wifiRatingText4)
                }
                "MODO_AVION" -> {
                    val stringArray = resources.getStringArray(StyleIds.airplaneModeItems)
                    this.items = stringArray
                    binding.ratingText1.text = stringArray[0]
                    binding.ratingText2.text = this.items[1]
                    binding.ratingText3.text = this.items[2]
                    binding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.airplaneModeIcon))
                    binding.footerText2.text = getString(StringRes.airplaneFooterText2)
                    binding.ratingText4.text = getString(StringRes.airplaneRatingText4)
                }
                "DATOS_MOVILES" -> {
                    val stringArray = resources.getStringArray(StyleIds.mobileDataItems)
                    this.items = stringArray
                    binding.ratingText1.text = stringArray[0]
                    binding.ratingText2.text = this.items[1]
                    binding.rightRow.visibility = View.GONE
                    binding.iconImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), DrawableIds.mobileDataIcon))
                    binding.footerText2.text = getString(StringRes.mobileFooterText2)
                    binding.ratingText4.text = getString(StringRes.mobileRatingText4)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSettingsClick(view: View) {
        // Settings open before dismiss, while requireActivity still has an attached activity to
        // return.
        NetworkState.openSettings(requireActivity())
        dismiss()
    }
}
