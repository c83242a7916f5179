package app.migration2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api2.AuthApi
import app.billing3.WomApiRepository
import app.common.ResultStatus
import app.migration.PlanListAdapter
import app.network2.RetrofitProvider
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.R
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.migracion.MigracionPlan
import cl.wom.transformacion.viewmodel.MigracionViewModel

/**
 * The migration offers ("cámbiate a plan"). As the Mi Cuenta page (newInstance()) it loads the
 * line's offers and a plan opens MigracionActivity; inside MigracionActivity (newInstance with the
 * RUT's credit) it lists the plans already loaded that the credit covers, and a plan goes on to
 * the client's data.
 */
class MigrationOffersFragment : WomBaseFragment() {

    private var standalone = true
    private var inMyAccount = false
    private var amount = 0
    private var rut = ""
    private var clientInformation: ClientInformationResponse? = null

    private lateinit var viewModel: MigracionViewModel
    private lateinit var list: RecyclerView
    private lateinit var emptyText: TextView
    private lateinit var loader: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_migration_offers, container, false)
        list = view.findViewById(R.id.migrationOffersList)
        emptyText = view.findViewById(R.id.migrationOffersEmpty)
        loader = view.findViewById(R.id.migrationOffersLoader)
        viewModel = ViewModelProvider(
            this, AppViewModelFactory(
                WomApiRepository(SelfcareApiClient.service),
                null,
                null,
                null,
                AuthApi(RetrofitProvider.instance),
                null,
                null,
                WomApiRepository(SelfcareApiClient.service),
                null
            )
        ).get(MigracionViewModel::class.java)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(context)
        if (standalone) {
            loadOffers()
        } else {
            // Only the plans whose discounted price the RUT's credit covers are offered.
            showPlans(MigracionActivity.items.filterIsInstance<MigracionPlan>().filter { plan ->
                val deductPercent = plan.deductPercent
                deductPercent != null && plan.detallePlan?.isEnoughCredit(amount, deductPercent) == true
            })
        }
    }

    private fun loadOffers() {
        setLoading(true)
        viewModel.verifySession("").observe(viewLifecycleOwner) { response ->
            when (response?.state) {
                ResultStatus.SUCCESS -> showPlans(response.payload?.offers.orEmpty())
                ResultStatus.ERROR -> showPlans(emptyList())
                else -> {}
            }
        }
    }

    private fun showPlans(plans: List<MigracionPlan>) {
        setLoading(false)
        emptyText.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
        list.adapter = PlanListAdapter(plans, standalone, inMyAccount, activity, rut, clientInformation, this)
    }

    fun setLoading(loading: Boolean) {
        loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    companion object {
        /** The Mi Cuenta page: the line's offers, each opening MigracionActivity. */
        @JvmStatic
        fun newInstance() = MigrationOffersFragment()

        /**
         * The offers step of MigracionActivity: inMyAccount is true for a client with a payer
         * account, whose plan goes straight to the online step with its information.
         */
        fun newInstance(
            inMyAccount: Boolean,
            amount: Int,
            rut: String,
            clientInformation: ClientInformationResponse?
        ) = MigrationOffersFragment().apply {
            this.standalone = false
            this.inMyAccount = inMyAccount
            this.amount = amount
            this.rut = rut
            this.clientInformation = clientInformation
        }
    }
}
