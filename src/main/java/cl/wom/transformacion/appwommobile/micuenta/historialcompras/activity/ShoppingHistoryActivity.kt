/*
 * Sets up the shopping history screen. On creation it inflates the layout binding and shows it,
 * then styles the status bar. It makes one view act as a back button, then places a newly created
 * history fragment into the container. Pressing that view runs back handling and then finishes the
 * activity.
 */
package cl.wom.transformacion.appwommobile.micuenta.historialcompras.activity

import android.os.Bundle
import android.view.View
import app.binding.ConstraintProfileBinding
import app.resources4.ResourceIds
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.WomUtil
import shopping.history.ShoppingHistoryFragment

class ShoppingHistoryActivity : BaseActivity() {

    private lateinit var binding: ConstraintProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ConstraintProfileBinding.inflate(layoutInflater)

        setContentView(binding.root)

        WomUtil.setStatusBarStyle(this, false)
        binding.secondFrame.setOnClickListener { v: View ->
            onBackButtonClick(this, v)
        }
        val fragmento = ShoppingHistoryFragment.newInstance()

        // Because this uses replace, any fragment already in the container under this id is
        // swapped out instead of stacked. A new fragment is committed on every onCreate call.
        supportFragmentManager.beginTransaction()
            .replace(
                ResourceIds.fragmentContainer,
                fragmento,
                "stepOne"
            )
            .commit()
    }

    /**
     * ctx is always this activity, because the click listener passes this.
     */
    private fun onBackButtonClick(ctx: ShoppingHistoryActivity, v: View) {
        ctx.onBackPressed()
        ctx.finish()
    }
}
