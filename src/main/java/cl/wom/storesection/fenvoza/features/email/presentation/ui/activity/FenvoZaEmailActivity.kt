/*
 * Hosts the email flow in a navigation host and picks where the flow starts. It opens the
 * confirm-or-change screen when the launching intent says an email already exists, and the input
 * screen otherwise.
 */
package cl.wom.storesection.fenvoza.features.email.presentation.ui.activity

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import cl.wom.core.activity.BaseActivity
import app.billing.ActivityConfigurator
import app.binding.ActivityFenvoZaEmailBinding
import res.R

class FenvoZaEmailActivity : BaseActivity() {

    private lateinit var binding: ActivityFenvoZaEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFenvoZaEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityConfigurator.configure(this)

        // A missing HAS_EMAIL extra reads as false, so the flow opens on the input screen.
        val hasEmail = intent.getBooleanExtra("HAS_EMAIL", false)
        setStartDestination(hasEmail)

    }


    private fun setStartDestination(hasEmail: Boolean) {
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
        val navController = navHostFragment.navController

        // The graph is inflated by hand so its start can be chosen before setGraph, which opens
        // the graph at that start.
        val graph = navController.navInflater.inflate(R.navigation.carrier_billing_email)

        if (hasEmail) graph.setStartDestination(R.id.confirm_or_change_email_fragment)
        else          graph.setStartDestination(R.id.input_email_fragment)

        navController.setGraph(graph)
    }
}
