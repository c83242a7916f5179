/*
 * Hosts the roaming bag purchase screen. onCreate records "cliente_compra_bolsa" as true in
 * preferences and builds a CompraBolsaRoamingFragment. It hands the fragment this activity's
 * intent extras as arguments and adds it to the R.id.fr container. The activity registers itself
 * as the fragment's GoToTicketsListener, so the fragment's request arrives in onGoToTickets.
 */
package cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity

import android.os.Bundle
import app.bolsa.CompraBolsaRoamingFragment
import app.listeners.GoToTicketsListener
import app.resources4.R
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.helpers.PreferencesManager

class CompraBolsaNewActivity : BaseActivity(), GoToTicketsListener {

  private lateinit var sessionStore: PreferencesManager

  /**
   * Sends the home screen to the BOLETAS section under MI_CUENTA, then closes this purchase
   * screen.
   */
  override fun onGoToTickets() {
    HomeActivity.navigate(HomeActivity.getInstance(), "BOLETAS", "MI_CUENTA")
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_compra_bolsa_new)

    WomUtil.setStatusBarStyle(this, false)

    sessionStore = PreferencesManager(this)
    sessionStore.setPreference("cliente_compra_bolsa", true)

    val buyIntlRoamingBagsFragment = CompraBolsaRoamingFragment().apply {
      setGoToTicketsListener(this@CompraBolsaNewActivity)
    }

    buyIntlRoamingBagsFragment.arguments = intent.extras
    supportFragmentManager.beginTransaction().add(R.id.fr, buyIntlRoamingBagsFragment, "COMPRAR_BOLSAS").commit()
  }
}
