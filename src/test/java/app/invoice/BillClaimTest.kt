package app.invoice

import androidx.lifecycle.ViewModelProvider
import app.billing3.WomApiRepository
import app.common.ApiResponse
import app.common.ResultStatus
import app.network2.BackendUrl
import app.remote2.SelfcareApiClient
import app.viewmodel2.AppViewModelFactory
import cl.wom.transformacion.model.boleta.ClaimRequest
import cl.wom.transformacion.model.boleta.ClaimResponse
import cl.wom.transformacion.model.boleta.CrearReclamo
import cl.wom.transformacion.viewmodel.TransformationViewModel2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The claim of an erroneous charge on a bill, sent as its form's last step (ErroneousChargeFragment)
 * sends it. The form's screens still lack layouts (see the report), so the claim goes through the
 * step's view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BillClaimTest {

    @Before
    fun start() {
        launcher.AndroidHost.installProviders()
        port = BackendServer.start(port)
        System.setProperty(BackendUrl.PROPERTY, BackendServer.url())
        LoggedInLine.logIn("56911111111", "123456")
    }

    @After
    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        BackendServer.stop()
    }

    companion object {
        private var port = 0
    }

    private fun send(reason: String): ApiResponse<*> {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, AppViewModelFactory(WomApiRepository(SelfcareApiClient.service)))
            .get(TransformationViewModel2::class.java)
        val claim = CrearReclamo(
            "Ana Prueba", "11111111-1", "56911111111", "56911111111", "Email", "56911111111", "Ana Prueba",
            "ana@example.com", reason, "El mes Junio en la boleta F-2025-06, cuyo monto es 12990, me ocurrió -. Motivo: $reason",
            "SMARTPHONE", "Low", "11111111-1", "Ana Prueba", ArrayList()
        )
        var last: ApiResponse<*>? = null
        viewModel.submitClaim(RuntimeEnvironment.getApplication(), ClaimRequest(claim)).observe(activity) { last = it }
        LoggedInLine.settle()
        return last!!
    }

    @Test
    fun claimIsRegisteredWithItsNumber() {
        val response = send("COBRO_ERRONEO")
        assertEquals(ResultStatus.SUCCESS, response.state)
        assertTrue((response.payload as ClaimResponse).idReclamo!!.startsWith("R-"))
    }

    @Test
    fun claimWithoutReasonIsRefused() {
        assertEquals(ResultStatus.ERROR, send("").state)
    }
}
