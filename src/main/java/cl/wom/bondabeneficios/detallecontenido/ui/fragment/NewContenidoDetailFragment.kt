/*
 * Shows the detail of one content item, taking its ids and type from the navigation arguments and
 * asking the view model to load it. Loading runs in a coroutine bound to the view lifecycle:
 * initConfig, then getActivityDetailById, then the observer is attached. Each state the observer
 * receives decides which sections are visible. On success the image, texts and optional rows are
 * filled and an analytics event is sent. On error the screen shows either a retry view or a final
 * error view, depending on how many retries were clicked.
 */
package cl.wom.bondabeneficios.detallecontenido.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.MarcasUtil
import app.billing.ActivityConfigurator
import app.binding.ContenidoDetalleBinding
import app.common.ResultStatus
import resources.StringRes
import app.utils.loadImageFill
import cl.wom.bondabeneficios.core.general.extension.getParentBackArrow
import cl.wom.bondabeneficios.core.general.extension.handleBackButton
import cl.wom.bondabeneficios.core.general.extension.provideSolvalorDetalleContenidosViewModel
import cl.wom.bondabeneficios.detallecontenido.ui.viewmodel.ActivityDetailViewModel
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import formatters.formatContentTypeAndDuration
import formatters.setUnderlinedTextRes
import cl.wom.bondabeneficios.detallecontenido.domain.ActivityDetailResponse
import kotlinx.coroutines.launch

class NewContenidoDetailFragment : WomBaseFragment() {
    /**
     * Supplies activityId, contentId and activityType, which onCreateView copies into fields so
     * that the listeners and the observer all read the same values.
     */
    private val args: NewContenidoDetailFragmentArgs by navArgs()
    private lateinit var binding: ContenidoDetalleBinding
    private var contentId: Int = 0
    private var activityId: Int = 0
    /**
     * Counts retry clicks for this view; handleError compares it with 3 to choose between the
     * retry view and the final error view.
     */
    private var internalRetriesCount = 0

    /**
     * Compared with "video" both for the header title and to choose the video or text layout on
     * success.
     */
    private var activityType = ""

    private lateinit var viewmodel: ActivityDetailViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ContenidoDetalleBinding.inflate(layoutInflater)
        // Must be assigned here, before the click listeners and the coroutine in onViewCreated use
        // it.
        viewmodel = provideSolvalorDetalleContenidosViewModel()
        activityId = args.activityId
        contentId = args.contentId
        activityType = args.activityType

        val fourthSectionBinding = binding.footerRow
        // Shows the loading state at once and increments the counter before asking again, so the
        // error that follows the third click (count 3) reaches the final error branch.
        fourthSectionBinding.retryButton.setOnClickListener {
            startShimmers()
            internalRetriesCount++
            viewmodel.getActivityDetailById(contentId, activityId)
        }
        fourthSectionBinding.tvVolverErrorReintentar.apply {
            setUnderlinedTextRes(StringRes.goToHomeText)
            setOnClickListener {
                // Both home links start HomeActivity with a plain Intent and no flags; this
                // activity is not finished.
                startActivity(Intent(context, HomeActivity::class.java))
            }
        }
        binding.summaryRow.homeButton.setOnClickListener {
            startActivity(Intent(context, HomeActivity::class.java))
        }
        handleBackButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The font is loaded from the app assets each time the view is created and is passed to
        // the toolbar title setup.
        val font: Typeface  = Typeface.createFromAsset(
            requireContext().assets,
            "fonts/CeraPro-Bold.ttf",
        )

        val title = formatHeaderName(activityId, activityType)
        ActivityConfigurator.configureTitle(
            5,
            activity,
            font,
            title,
        )

        // When the back arrow is found, it pops the navigation back stack instead of running the
        // activity's default back handling.
        getParentBackArrow ( requireActivity(), 5 )?.let {
            ActivityConfigurator.setBackArrowListener(it) {
                findNavController().popBackStack()
            }
        }

        // Bound to viewLifecycleOwner, so the work is cancelled when the view is destroyed;
        // observers are attached only after the load request has been issued.
        viewLifecycleOwner.lifecycleScope.launch {
            with(viewmodel) {
                initConfig(requireContext())
                getActivityDetailById(contentId, activityId)
                initObservers()
            }
        }
    }

    /**
     * Only id 2 maps to "Educación" and only "video" maps to "Video"; for example (2, "video")
     * gives "Educación Video" and (5, "article") gives "Bienestar Nota".
     */
    private fun formatHeaderName(activityId: Int, activityType: String): String {
        val activityTypeFormatted = when (activityId) {
            2 -> "Educación"
            else -> "Bienestar"
        }

        val contentType = when (activityType) {
            "video" -> "Video"
            else -> "Nota"
        }

        return "$activityTypeFormatted $contentType"
    }

    private fun initObservers() {
        viewmodel.activityDetail.observe(viewLifecycleOwner) {
            // LOADING and ERROR only switch sections on and off; only SUCCESS writes to the bound
            // data views.
            when (it.state) {
                ResultStatus.LOADING -> {
                    startShimmers()
                }
                ResultStatus.ERROR -> {
                    handleError()
                }
                ResultStatus.SUCCESS -> {
                    // A null payload still renders, with blank fields.
                    val response = it.payload
                    val detail = response?.detail
                    binding.apply {
                        ivContenidoDetalle.loadImageFill(detail?.image.orEmpty())
                        bodyText.text = detail?.title
                        subtitleText.text = detail?.category

                        // duration is nullable: a null value passes this check and is formatted as
                        // 0, while a value of exactly 0 hides the type-and-duration row.
                        if (detail != null && detail.duration != 0 ) {
                            secondSection.visibility = View.VISIBLE
                            tvTipoYDuracionContenidoDetalle.formatContentTypeAndDuration(detail.type.orEmpty(), detail.duration ?: 0)
                        } else {
                            secondSection.visibility = View.GONE
                        }

                        // The presenter text goes into priceText, and the card is hidden when that
                        // text is null or empty.
                        if (!detail?.presenter.isNullOrEmpty()) {
                            infoCard.visibility = View.VISIBLE
                            priceText.text = detail?.presenter
                        } else {
                            infoCard.visibility = View.GONE
                        }

                        // Video items show shortDescription and an action button; other types hide
                        // that section and render the full description through formatHtmlText.
                        if (activityType == "video") {
                            fourthSection.visibility = View.VISIBLE
                            tvDescripcionContenidoDetalle.text = detail?.shortDescription
                            actionButton.setOnClickListener {

                                // The conversion event name follows the same id 2 rule as the
                                // header title and is computed on each click.
                                val section = if (activityId == 2) "BENEFICIOS_WORKSHOPS_CONVERSION" else "BENEFICIOS_WELLNESS_CONVERSION"

                                MarcasUtil.sendParamsEvent(
                                    section,
                                    "titulo",
                                    detail?.title.orEmpty(),
                                    "formato",
                                    activityType,
                                    context,
                                    false
                                )

                                // Opens detail.link, or a fixed fallback address when the link is
                                // null.
                                navigateIntentBase(detail?.link ?: "https://www.google.cl")
                            }
                        } else {
                            fourthSection.visibility = View.GONE
                            tvDescripcionContenidoDetalle.formatHtmlText(detail?.description.orEmpty())
                        }
                        // Content becomes visible only after every field is set, so the loading
                        // section stays up while binding.
                        stopShimmers()
                    }
                    // Sent once for each SUCCESS state received, with an empty title when the
                    // detail is missing.
                    evaluateAndSendMarca(detail?.title ?: "")
                }
            }
        }
    }

    private fun evaluateAndSendMarca(title: String) {
        // Uses the same id 2 split as the conversion event, with CONTENIDO in place of CONVERSION.
        val action = if (activityId == 2) "BENEFICIOS_WORKSHOPS_CONTENIDO" else "BENEFICIOS_WELLNESS_CONTENIDO"
        MarcasUtil.sendParamsEvent(
            action,
            "titulo",
            title,
            "formato",
            activityType,
            context,
            false,
        )
    }
    
    private fun handleError() {
        // Hides the content and loading sections so that just one error view stays visible.
        binding.apply {
            thirdSection.visibility = View.GONE
            seventhSection.visibility = View.GONE
            // Offer a retry for the first attempts, then show the server error view
            if (internalRetriesCount < 3) {
                fifthSection.visibility = View.GONE
                sixthSection.visibility = View.VISIBLE
                MarcasUtil.sendEvent(
                    "BENEFICIOS_ERROR_SERVICIO",
                    context,
                    false,
                )
            } else {
                fifthSection.visibility = View.VISIBLE
                sixthSection.visibility = View.GONE
                MarcasUtil.sendEvent(
                    "BENEFICIO_ERROR_SERVIDOR",
                    context,
                    false,
                )
            }
        }
    }

    /**
     * Loading state: seventhSection is the only one of the four sections left visible, which also
     * clears any error view left by an earlier failure.
     */
    private fun startShimmers() {
        binding.apply {
            fifthSection.visibility = View.GONE
            sixthSection.visibility = View.GONE
            thirdSection.visibility = View.GONE
            seventhSection.visibility = View.VISIBLE
        }
    }

    /**
     * Content state: thirdSection alone is visible; this is called only from the SUCCESS branch.
     */
    private fun stopShimmers() {
        binding.apply {
            fifthSection.visibility = View.GONE
            sixthSection.visibility = View.GONE
            seventhSection.visibility = View.GONE
            thirdSection.visibility = View.VISIBLE
        }
    }
}
