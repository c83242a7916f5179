/*
 * Shows the screen for a user who already has a Netflix account. It applies the two CeraPro fonts
 * and wires the back action to linearThird. The action button opens the Netflix account web page
 * through an ACTION_VIEW intent, and an analytics event is sent once per onCreate.
 */
package cl.wom.fenvoza.netflix

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import app.analytics.MarcasUtil
import app.binding.AutofitDetailBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.WomUtil

class TengoCuentaNetflixActivity : BaseActivity() {
    lateinit var binding: AutofitDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutofitDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        WomUtil.setStatusBarStyle(this, false)

        val typeToBeRegular =
            Typeface.createFromAsset(assets, "fonts/CeraPro-Regular.ttf")
        val typeToBeBold =
            Typeface.createFromAsset(assets, "fonts/CeraPro-Bold.ttf")
        // Titles and the button use bold; price, detail and footer use regular.
        binding.titleText.setTypeface(typeToBeBold)
        binding.subtitleText.setTypeface(typeToBeBold)
        binding.extraText.setTypeface(typeToBeBold)
        binding.priceText.setTypeface(typeToBeRegular)
        binding.detailText.setTypeface(typeToBeRegular)
        binding.footerText.setTypeface(typeToBeRegular)
        binding.actionButton.setTypeface(typeToBeBold)

        binding.linearThird.setOnClickListener({
            onBackPressed()
        })
        binding.actionButton.setOnClickListener({
            val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.netflix.com/yourAccount"))
            startActivity(browserIntent)
        })
        MarcasUtil.sendEventSinUi("NETFLIX_CUENTA_ACTIVA", this, false)
    }

    companion object {
    }
}
