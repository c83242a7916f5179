/*
 * Presents a bottom sheet with three offer lines, each with its first six characters in a bold
 * font, and sends a "ZAPPING_MODAL" analytics event when the sheet is created. Tapping the divider
 * reads the cached offers stored under "CACHE_FB_CARRIER_BILLING_OFERTAS" and opens the zappingtv
 * url_contratacion link in a browsable activity. onCreate loads the bold typeface before
 * onCreateView builds the spans that use it.
 */
package app.dialogs.subscription

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.binding.ZappingOffersSheetBinding
import app.resources4.StringRes
import app.resources4.Styles
import spans.TypefaceSpan
import cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.FenvoZaOfertas
import cl.wom.transformacion.helpers.FirebaseCacheParser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ZappingOffersSheet : BottomSheetDialogFragment() {

    lateinit var binding: ZappingOffersSheetBinding
    private var boldTypeface: Typeface? = null

    companion object

    // Renders the first six characters of the text in the bold typeface
    private fun createBoldSpannable(text: String): Spannable {
        val spannable = SpannableString(text)
        // The span range is fixed at 0 to 6, so each string passed in must be at least six
        // characters long or setSpan throws. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the bold run.
        spannable.setSpan(TypefaceSpan(boldTypeface), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun openOfferUrl() {
        // The as cast throws if the cached value is null or of another type, so the cache must
        // already hold a FenvoZaOfertas under this key.
        val ofertas = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_CARRIER_BILLING_OFERTAS") as FenvoZaOfertas
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(ofertas.zappingtv.url_contratacion)
        // startActivity throws ActivityNotFoundException when no app can handle the URL, and
        // context!! requires the fragment to be attached.
        context!!.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typeface is loaded here so that it exists before onCreateView passes it into the
        // three spans.
        boldTypeface = Typeface.createFromAsset(context!!.assets, "fonts/CeraPro-Bold.ttf")
        setStyle(STYLE_NO_TITLE, Styles.dialogTheme)

        MarcasUtil.sendEvent("ZAPPING_MODAL", context, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ZappingOffersSheetBinding.inflate(inflater, container, false)
        binding.labelOne.text = createBoldSpannable(getString(StringRes.offerLineOne))
        binding.labelTwo.text = createBoldSpannable(getString(StringRes.offerLineTwo))
        binding.labelThree.text = createBoldSpannable(getString(StringRes.offerLineThree))

        binding.divider.setOnClickListener { openOfferUrl() }
        return binding.root
    }
}
