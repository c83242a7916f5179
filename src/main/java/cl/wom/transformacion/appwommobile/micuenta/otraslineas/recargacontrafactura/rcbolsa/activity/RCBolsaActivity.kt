/*
 * Shows the bag-purchase flow for a recharge charged to the bill, for the line number passed in
 * the launching intent. onCreate builds the view, gives the shared CompraBolsaViewModel an
 * RcTransaction for that line and segment, and loads the bag catalog fragment. The header title
 * follows the view model's titulo LiveData, which the hosted fragments can update.
 */
package cl.wom.transformacion.appwommobile.micuenta.otraslineas.recargacontrafactura.rcbolsa.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityRcBolsaBinding
import app.bolsa.BagCatalogFragment
import cl.wom.core.activity.BaseActivity
import cl.wom.transformacion.helpers.WomUtil
import app.compra.CompraBolsaViewModel
import app.resources4.ResourceIds
import app.transaction.RcTransaction

class RCBolsaActivity : BaseActivity()  {
    private lateinit var binding: ActivityRcBolsaBinding
    private lateinit var viewModel: CompraBolsaViewModel

    /**
     * Inicialización de la actividad
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRcBolsaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WomUtil.setStatusBarStyle(this, false)
        viewModel = ViewModelProvider(this)[CompraBolsaViewModel::class.java]

        setupBackButton()

        // The extras are nullable, and calling toString on them turns a missing extra into the
        // literal text "null" rather than a null value.
        val numberLine = intent.getStringExtra("RECHARGE_NUMBER_KEY").toString()
        val segmentNumber = intent.getStringExtra("NUMBER_SEGMENT").toString()

        // Remaining constructor parameters keep their default values
        viewModel.setModelo(RcTransaction(numberLine, beneficiarySegment = segmentNumber))


        // The catalog gets only the line number; the segment reaches the flow only through the
        // transaction held by the view model.
        val bagCatalogFragment = BagCatalogFragment.newInstance(numberLine)
        supportFragmentManager.beginTransaction().replace(ResourceIds.fragmentContainer, bagCatalogFragment, "stepOne").commit()
        // LiveData gives the latest title to an observer once the activity is started, so
        // registering after the transaction is set still shows the current value.
        observeViewModel()
    }

    private fun setupBackButton() {
        binding.trailingFrame.setOnClickListener { onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.titulo.observe(this) { result ->
            binding.titleText.text = result
        }
    }
}
