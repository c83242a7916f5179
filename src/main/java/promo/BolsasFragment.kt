/*
 * Fragment that shows a list of BolsaConsumoTO items in a RecyclerView. newInstance stores the
 * list as a serializable argument, onCreate copies it into the fragment's own list, and
 * onViewCreated hands that list to BolsaConsumoAdapter. onCreateView inflates the layout and
 * obtains a RutVerificationViewModel through a factory wired to the API repository. The right
 * image works as a back button, and an analytics event is sent each time the view is created.
 */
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
import app.remote2.SelfcareApiClient
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import app.billing3.WomApiRepository as ApiRepository
import app.viewmodel2.AppViewModelFactory

class BolsasFragment : BaseFragment() {
    /**
     * The list starts empty and is filled only from the arguments in onCreate; the adapter
     * receives this same instance.
     */
    private val bolsas = ArrayList<BolsaConsumoTO>()
    private lateinit var binding: ScrollListBinding
    private lateinit var viewModel: RutVerificationViewModel

    companion object Factory {
        fun newInstance(listBolsasBlindadas: ArrayList<BolsaConsumoTO>): BolsasFragment {
            val fragment = BolsasFragment()
            // The items travel in the arguments, which the system keeps when it rebuilds the
            // fragment; onCreate copies them into the fragment's own list.
            fragment.arguments = Bundle().apply { putSerializable(ARG_BOLSAS, listBolsasBlindadas) }
            return fragment
        }

        private const val ARG_BOLSAS = "bolsas"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This expects the bundle built by newInstance: if the bundle lacks the key,
        // getSerializable returns null and the cast to a non-null list throws.
        arguments?.let { addBolsas(it.getSerializable(ARG_BOLSAS) as ArrayList<BolsaConsumoTO>) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreate(savedInstanceState)
        binding = ScrollListBinding.inflate(layoutInflater)

        val factory = AppViewModelFactory(
            ApiRepository(SelfcareApiClient.service)
        )
        // The provider is scoped to this fragment, so it reuses an existing instance across
        // configuration changes and calls the factory only when none exists.
        viewModel = ViewModelProvider(this, factory).get(RutVerificationViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reads the list here, so addBolsas must run before the view is created, as
        // onCreate does.
        val adapter = BolsaConsumoAdapter(bolsas, layoutInflater, activity?.supportFragmentManager)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter

        binding.rightImage.setOnClickListener { goBack(it) }
        // This fires on every view creation, including when the fragment comes back from the back
        // stack.
        MarcasUtil.sendEvent("VISTA_MEJORAS_ACTIVAS_ONLOAD", context, false)
    }

    private fun goBack(view: View) {
        activity?.onBackPressed()
    }

    private fun addBolsas(list: ArrayList<BolsaConsumoTO>) {
        bolsas.addAll(list)
    }
}
