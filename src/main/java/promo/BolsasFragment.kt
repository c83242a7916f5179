package promo

import app.analytics.MarcasUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ScrollListBinding
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.viewmodel.RutVerificationViewModel
import app.consumo.ui.BolsaConsumoAdapter
import app.remote2.MockApiClient
import app.billing3.WomApiRepository as ApiRepository
import app.viewmodel2.AppViewModelFactory

/**
 * Lists the items passed to newInstance in a vertical list, with a back button and a screen-view
 * event.
 */
class BolsasFragment : BaseFragment() {
    private val bolsas = ArrayList<Any>()
    private lateinit var binding: ScrollListBinding
    private lateinit var viewModel: RutVerificationViewModel

    companion object Factory {
        fun newInstance(listBolsasBlindadas: ArrayList<Any>): BolsasFragment {
            val fragment = BolsasFragment()
            // The items are copied into the fragment's own list, so later changes to the caller's
            // list do not reach this screen.
            fragment.addBolsas(listBolsasBlindadas)
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = ScrollListBinding.inflate(layoutInflater)

        val factory = AppViewModelFactory(
            ApiRepository(MockApiClient.getInstance())
        )
        viewModel = ViewModelProvider(this, factory).get(RutVerificationViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads the list here, so addBolsas must run before the view is created, as
        // newInstance does.
        val adapter = BolsaConsumoAdapter(bolsas, layoutInflater, activity?.supportFragmentManager)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter

        // The back action goes through the activity and does nothing while the fragment is
        // detached.
        binding.rightImage.setOnClickListener { goBack(it) }
        // Sent every time the view is created, not once per fragment.
        MarcasUtil.sendEvent("VISTA_MEJORAS_ACTIVAS_ONLOAD", context, false)
    }

    private fun goBack(view: View) {
        activity?.onBackPressed()
    }

    private fun addBolsas(list: ArrayList<Any>) {
        bolsas.addAll(list)
    }
}
