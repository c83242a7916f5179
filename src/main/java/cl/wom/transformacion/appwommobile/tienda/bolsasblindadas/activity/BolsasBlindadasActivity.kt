/*
 * Hosts the shop's bags screen for a JSON list of BolsaConsumoTO passed in the intent. On creation
 * it records a purchase flag in preferences, parses the list and shows either a rating fragment
 * for a single bag or a list fragment. The first fragment goes on the back stack, and
 * onBackPressed closes the activity when popping leaves the stack empty.
 */
package cl.wom.transformacion.appwommobile.tienda.bolsasblindadas.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.binding.ScrollBinding
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.helpers.PreferencesManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import promo.BolsasFragment
import promo.PromoRatingFragment
import app.resources4.ResourceIds

class BolsasBlindadasActivity : FragmentActivity() {

    lateinit var binding: ScrollBinding
    lateinit var adm: PreferencesManager

    override fun onBackPressed() {
        super.onBackPressed()
        //if user is on first fragment onBackPressed will destroy activity
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adm = PreferencesManager(this)
        // This flag is written as true on every creation of this screen, before the list is even
        // parsed.
        adm.setPreference("cliente_compra_bolsa", true)

        val bolsasBlindadas = intent.getStringExtra("listBolsasBlindadas")
        // The anonymous TypeToken subclass keeps the generic ArrayList<BolsaConsumoTO> type, so
        // Gson builds BolsaConsumoTO elements instead of generic maps.
        val itemType =
            object : TypeToken<ArrayList<BolsaConsumoTO>>() {}.type
        val listBolsasBlindadas = Gson().fromJson<ArrayList<BolsaConsumoTO>>(
            bolsasBlindadas,
            itemType
        )
        // Exactly one bag, say [A], opens PromoRatingFragment for A. Any other size, including
        // zero, goes to BolsasFragment with the whole list.
        val fragment: WomBaseFragment = if (listBolsasBlindadas.size == 1) {
            PromoRatingFragment.newInstance(listBolsasBlindadas[0])
        } else {
            BolsasFragment.newInstance(listBolsasBlindadas)
        }
        supportFragmentManager.beginTransaction().add(ResourceIds.bolsasContainer, fragment, "list")
            .addToBackStack(null).commit()
    }
}
