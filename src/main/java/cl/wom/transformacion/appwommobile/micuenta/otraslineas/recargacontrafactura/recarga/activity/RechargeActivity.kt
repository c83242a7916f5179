/*
 * Hosts the recharge-against-invoice screen for the line number taken from the intent. The screen
 * inflates its layout, attaches a TitleViewModel and loads RechargeInvoiceFragment into the
 * container. The header title follows the view model's title. The view model's message can close
 * the activity.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.recargacontrafactura.recarga.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityRechargeBinding
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.WomUtil
import app.livedata.observers.RechargeInvoiceFragment
import app.resources4.ResourceIds
import app.viewmodel.TitleViewModel

class RechargeActivity : BaseActivity()  {
    private lateinit var binding: ActivityRechargeBinding
    private lateinit var viewModel: TitleViewModel

    /**
     * Inicialización de la actividad
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)
        viewModel = ViewModelProvider(this)[TitleViewModel::class.java]
        // Observers are registered before the fragment is committed, so title and message updates
        // from the fragment's first work are not missed by the activity.
        observeViewModel()

        setupBackButton()

        // If the extra is absent, toString on the null result gives the text "null".
        val numberLine = intent.getStringExtra("RECHARGE_NUMBER_KEY").toString()
        val rechargeInvoiceFragment = RechargeInvoiceFragment.newInstance(numberLine)
        supportFragmentManager.beginTransaction().replace(ResourceIds.fragmentContainer, rechargeInvoiceFragment, "stepOne").commit()
    }

    private fun setupBackButton() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.title.observe(this) { result ->
            binding.titleText.text = result
        }
        // String.toBoolean is true only for "true" in any letter case, so "TRUE" finishes the
        // activity and "yes" or "1" does not.
        viewModel.message.observe(this) { result ->
            if (result.toBoolean()) finish()
        }
    }
}
