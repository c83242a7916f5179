/*
 * Shows a suspended-line notice driven by two intent extras. onCreate reads "style" and "flag",
 * logs a ONE_WAY_BLOCK event and passes both values to showSuspendedError, which fills a single
 * ItemRowBinding row. Style 1 points the row at the BOLETAS section and style 2 at a WhatsApp
 * support chat. In both styles the underlined detail text opens the home screen, and the action
 * layout closes the activity.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.analytics.MarcasUtil
import app.binding.ItemRowBinding
import app.resources4.R
import app.utils.hide
import app.utils.show
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.WomUtil
class SuspendLineActivity : BaseActivity() {

  private lateinit var binding: ItemRowBinding

  private fun openHome() {
    startActivity(Intent(this, HomeActivity::class.java))
  }

  private fun navigateToBoletas() {
    HomeActivity.navigate(HomeActivity.getInstance(), "BOLETAS", "MI_CUENTA")
    finish()
  }

  @SuppressLint("SetTextI18n")
  fun showSuspendedError(flag: Boolean, style: Int) {
    binding.trailingIcon.setBackgroundResource(R.drawable.bg_suspend_line)

    if (flag && style == 1) {
      binding.itemCard.show()
      binding.detailTwo.text = getString(R.string.suspend_line_message)
      // The underline span covers the whole go_to_home string, from index 0 to its length.
      binding.detailOne.text = spannableTextUnderline(getString(R.string.go_to_home), 0, getString(R.string.go_to_home).length, R.color.underline_text)
      binding.avatarImage.hide()

      binding.contentRow.setOnClickListener { navigateToBoletas() }
      binding.nameText.setOnClickListener { navigateToBoletas() }
      binding.detailOne.setOnClickListener { openHome() }
    } else if (flag && style == 2) {
      binding.itemCard.show()
      binding.detailTwo.text = getString(R.string.suspend_line_support_message)
      binding.detailOne.text = spannableTextUnderline(getString(R.string.go_to_home), 0, getString(R.string.go_to_home).length, R.color.underline_text)
      binding.nameText.text = "WHATSAPP SOPORTE"
      binding.avatarImage.show()
      binding.avatarImage.setBackgroundResource(R.drawable.ic_whatsapp)

      binding.contentRow.setOnClickListener { WomUtil.sendWhatsappMessage(this, "", "+56900000000") }
      binding.nameText.setOnClickListener { WomUtil.sendWhatsappMessage(this, "", "+56900000000") }
      binding.detailOne.setOnClickListener { openHome() }
    } else binding.itemCard.hide()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ItemRowBinding.inflate(layoutInflater)
    setContentView(binding.root)

    val style = intent.extras!!.getInt("style")
    val flag: Boolean = intent.extras!!.getBoolean("flag")

    MarcasUtil.sendEvent("ONE_WAY_BLOCK", this, false)

    showSuspendedError(flag, style)

    binding.actionLayout.setOnClickListener { finish() }
  }
}
