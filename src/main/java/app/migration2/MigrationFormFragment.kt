/*
 * Shows the migration context screen, with an underlined title, an action button and a back icon.
 * Use the create factory, because it is the only code that sets the plan, the client data and the
 * formatted RUT. After the view is created, the fragment shows the activity header, wires both
 * clicks and sends an analytics event. The button writes the RUT into the client data and passes
 * it to the confirmation screen.
 */
package app.migration2

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.MarcasUtil
import app.bottomsheet.BottomSheetConfig
import app.binding.CardButtonTextBinding
import app.migration2.MigracionFragment
import app.resources4.StringRes
import cl.wom.core.fragment.WomBaseFragment as BaseFragment
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.migracion.MigracionPlan

/**
 * Fragmento que explica el contexto del cambio de plan.
 */
class MigrationFormFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardButtonTextBinding

    /**
     * Only create sets this; the button click reads it.
     */
    private lateinit var rut: String

    /**
     * Create replaces this with the caller's object, so the RUT written on click changes that same
     * instance.
     */
    private var clientInfo = WOMVDatosClienteTO()

    /**
     * May be null here, but the button click dereferences it with !!.
     */
    private var plan: MigracionPlan? = null

    companion object {
        /**
         * Método de factoría para [MigrationFormFragment]
         *
         * @param plan plan para migrar
         * @param datosCliente información del cliente
         * @param rut Rut del cliente con formato
         */
        fun create(
            plan: MigracionPlan?,
            datosCliente: WOMVDatosClienteTO,
            rut: String,
        ): MigrationFormFragment {
            val fragment = MigrationFormFragment()
            fragment.plan = plan
            fragment.clientInfo = datosCliente
            fragment.rut = rut
            return fragment
        }
    }

    /**
     * Clic del botón principal, redirige a la vista del formulario de migración.
     */
    private fun onFormButtonClick(view: View) {
        val migracionActivity = activity as MigracionActivity
        clientInfo.rutCompleto = rut
        // Throws NullPointerException if create was given a null plan.
        val migrationContextFragment = MigracionConfirmationFragment.newInstance(plan!!, clientInfo, true)
        migracionActivity.showFragment(
            migrationContextFragment,
            StringRes.migration_title,
            "form",
            true,
        )
    }

    /**
     * Clic en el ícono, vuelve a la vista anterior.
     */
    private fun onBackClick(view: View) {
        // The ?. calls make this do nothing when the fragment has no activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CardButtonTextBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetConfig.initialize(requireContext())
        // The cast throws ClassCastException unless the host is a MigracionActivity.
        val activity = this.activity as MigracionActivity
        activity.setHeaderVisible()
        // The click handlers are bound as function references; their View argument goes unused.
        binding.actionButton.setOnClickListener(::onFormButtonClick)
        binding.iconImage.setOnClickListener(::onBackClick)
        val text = getString(StringRes.underlined_action_text)
        val spannableString = SpannableString(text)
        // Underlines the whole text, from index 0 to its length, with flags 0.
        spannableString.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.titleText.text = spannableString
        // Sends the analytics event with the current plan, which may be null.
        MarcasUtil.sendMigracionNewsEvent(
            "VDI_CONTEXTO_MIGRACION_EXISTENTE",
            context,
            false,
            plan,
        )
    }
}
