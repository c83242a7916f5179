/*
 * Shows one catalog device, identified by the "sku" intent extra. It first gets an SSO token and
 * then loads the device detail through LoginViewModel, observing each returned result. While
 * loading, two shimmer placeholders run. Success fills the views and reveals the content after a
 * delay. Errors show a retry prompt until the retry budget runs out, then a final error panel with
 * a back action. retryCount is shared by both request stages, and a success in either stage resets
 * it to 3.
 */
package cl.wom.ecatalogsection.ui.activity

import app.analytics.MarcasUtil
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.remote2.SelfcareApiClient
import app.api2.AuthApi
import app.catalog.color.DeviceDetailAdapter
import app.detail.DeviceDetailResponse
import app.login.LoginViewModel
import cl.wom.core.activity.BaseActivity
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.transformacion.helpers.PreferencesManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import app.common.ResultStatus
import app.binding.ActivityDevicesDetailBinding
import app.utils.ViewUtils
import app.network2.RetrofitProvider
import app.billing3.WomApiRepository
import app.resources4.StringIds
import resources.StringRes
import app.viewmodel2.AppViewModelFactory
import java.text.DecimalFormat

class DevicesDetailActivity : BaseActivity() {

    /**
     * Inflated in onCreate before any request starts, because every result callback writes to
     * these views.
     */
    private lateinit var binding: ActivityDevicesDetailBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var deviceDetail: DeviceDetailResponse
    private lateinit var deviceDetailAdapter: DeviceDetailAdapter
    private lateinit var adm: PreferencesManager
    /**
     * Set only after a successful auth result; an auth payload that is not a BffAuthResponse
     * leaves it as an empty string.
     */
    private lateinit var token: String
    private lateinit var sku: String
    /**
     * Remaining retry prompts for the current stage. Starting at 3, a failing auth goes 3→2→1→0
     * across three prompts, and the fourth failure, with 0 passed in, shows the final error panel.
     */
    private var retryCount: Int = 3

    /**
     * Hides every content section and shows only the retry panel, whose back label is underlined
     * across its full length. The retry button keeps the stage type and budget so the same request
     * can be repeated.
     */
    private fun showRetryOptions(retries: Int, type: Int) {
        binding.cardView.visibility = View.GONE
        binding.rowThree.visibility = View.GONE
        binding.secondaryContent.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.leftContainer.visibility = View.VISIBLE

        val underlinedText = getString(StringRes.backLabel)
        val spannable = SpannableString(underlinedText)
        spannable.setSpan(UnderlineSpan(), 0, underlinedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleText.text = spannable

        binding.titleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.secondaryButton.setOnClickListener {
            onRetryClicked(type, retries)
        }
    }

    // type 1 retries the authentication, type 2 retries the device detail request
    private fun onRetryClicked(type: Int, retries: Int) {
        binding.leftContainer.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        startShimmer(binding.shimmerOne)
        startShimmer(binding.shimmerTwo)

        when (type) {
            1 -> requestAuthToken(retries)
            // Reuses the token and sku fields, so the auth stage must have succeeded before type 2
            // is ever passed.
            2 -> fetchDeviceDetail(token, sku, adm.getIntPreference("PERFIL_RENOVACION"), retries)
        }
    }

    private fun showErrorContent() {
        binding.leftContainer.visibility = View.GONE
        binding.rightContainer.visibility = View.VISIBLE

        binding.primaryButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * profileId comes from the PERFIL_RENOVACION preference. Only SUCCESS and ERROR change the
     * screen; other states, such as loading, are ignored.
     */
    private fun fetchDeviceDetail(token: String, sku: String, profileId: Int, retries: Int) {
        viewModel.fetchSkuStatus(token, sku, profileId).observe(this) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    // The payload is force-unwrapped and cast, so a SUCCESS without a
                    // DeviceDetailResponse throws here.
                    deviceDetail = result.payload!! as DeviceDetailResponse
                    MarcasUtil.sendFuncionalidadEvent(
                        "CATALOGO_EQUIPO_ONLOAD",
                        deviceDetail.items[0].name,
                        this,
                        false
                    )
                    // Resets the budget so a later failure in this screen starts from a fresh 3
                    // retries.
                    retryCount = 3
                    bindDeviceDetail()
                    hideShimmerAfterDelay(binding.shimmerOne, binding.contentLayout)
                    hideShimmerAfterDelay(binding.shimmerTwo, binding.contentLayout)
                }

                ResultStatus.ERROR -> {
                    // The retries argument, not the field, decides whether a prompt is still
                    // allowed. The field is decremented and handed to the next prompt.
                    if (retries > 0) {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO1", this, false)
                        retryCount--
                        showRetryOptions(retryCount, 2)
                    } else {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO2", this, false)
                        showErrorContent()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * First stage of loading. The detail request starts only from this success branch, with a
     * fresh budget of 3.
     */
    private fun requestAuthToken(retries: Int) {
        viewModel.authenticateSso(this).observe(this) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    token = (result.payload as? BffAuthResponse)?.token.orEmpty()
                    retryCount = 3
                    fetchDeviceDetail(token, sku, adm.getIntPreference("PERFIL_RENOVACION"), retryCount)
                }

                ResultStatus.ERROR -> {
                    if (retries > 0) {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO1", this, false)
                        retryCount--
                        showRetryOptions(retryCount, 1)
                    } else {
                        MarcasUtil.sendEvent("CATALOGO_EQUIPO_ERROR_SERVICIO2", this, false)
                        showErrorContent()
                    }
                }

                else -> {}
            }
        }
    }

    private fun startShimmer(shimmerLayout: ShimmerFrameLayout) {
        shimmerLayout.startShimmer()
        shimmerLayout.visibility = View.VISIBLE
    }

    /**
     * Groups thousands and swaps commas for dots. With comma grouping, 1299990 becomes "1,299,990"
     * and then "1.299.990". A null price gives an empty string, so callers show just "$".
     */
    private fun formatPrice(price: Int?): String {
        val formatter = DecimalFormat("###,###")
        val formatted = if (price != null) formatter.format(price) else ""
        return formatted.replace(",", ".")
    }

    private fun bindDeviceDetail() {
        // The full price is rendered struck through via the <s> HTML tag.
        val priceHtml = "<s>" + "$" + formatPrice(deviceDetail.items[0].pricesArray?.fullPrice) + "</s>"
        binding.fullPriceText.text = Html.fromHtml(priceHtml, Html.FROM_HTML_MODE_LEGACY)

        when {
            // A case-insensitive exact match picks the non-5G band seal. Any other value, null
            // included, shows the 5G seal.
            deviceDetail.items[0].frecuencia5g.equals("No Compatible", true) -> {
                ViewUtils.show(binding.ivSellosMultibanda)
                ViewUtils.hide(binding.ivSellosMultibanda5g)
            }

            else -> {
                ViewUtils.hide(binding.ivSellosMultibanda)
                ViewUtils.show(binding.ivSellosMultibanda5g)
            }
        }

        binding.deviceName.text = deviceDetail.items[0].name
        // This check is case-sensitive and also matches longer text containing the phrase.
        if (deviceDetail.items[0].frecuencia5g?.contains("No Compatible") == true) ViewUtils.hide(binding.iv5g)

        // Glide loads only when the first image URL is present and non-empty; otherwise the
        // layout's default image stays.
        if (!deviceDetail.items[0].contentful?.imagens?.items?.firstOrNull()?.url.isNullOrEmpty()) {
            Glide.with(this)
                .load(deviceDetail.items[0].contentful?.imagens?.items?.firstOrNull()?.url)
                .into(binding.imageIcon4)
        }

        binding.screenSizeText.text = deviceDetail.items[0].tamanoPantallaFinal
        binding.mainCameraText.text = deviceDetail.items[0].camaraPrincipal
        binding.frontCameraText.text = deviceDetail.items[0].camaraFrontal
        binding.ramText.text = deviceDetail.items[0].memoriaRam
        binding.storageText.text = deviceDetail.items[0].capacidadAlmacenamiento
        binding.processorText.text = deviceDetail.items[0].procesador

        val delivery = deviceDetail.items[0].contentful?.delivery
        // Rows are hidden only when a flag is explicitly false. A null delivery object or a null
        // flag leaves them visible.
        if (delivery?.deliveryExpress == false) {
            ViewUtils.hide(binding.rowTwo)
            ViewUtils.hide(binding.spacerOne)
        }
        if (delivery?.retiroExpress == false) {
            ViewUtils.hide(binding.rowFive)
            ViewUtils.hide(binding.spacerTwo)
        }

        deviceDetail.items[0].contentful?.variations?.nodes?.forEach {
        }

        // The adapter receives the variation nodes, the rowFour view, preferences and the whole
        // detail, so it can update that row from a grid of 4 columns.
        deviceDetailAdapter = DeviceDetailAdapter(
            deviceDetail.items[0].contentful?.variations?.nodes?.toList(),
            binding.rowFour,
            adm,
            deviceDetail,
        )

        binding.recyclerView.layoutManager = GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = deviceDetailAdapter

        // Profile 1 is the renewal flow. Any other value, including a missing preference, uses the
        // prepaid price.
        if (adm.getIntPreference("PERFIL_RENOVACION") == 1) {
            // Only the first variation's renewal discount is consulted.
            val discount = deviceDetail.items[0].contentful?.variations?.nodes?.get(0)?.discountsRenewal
            if (discount?.discount == true) {
                binding.renewalPriceText.text = "$" + formatPrice(discount.price)
                val renewalPrice = discount.renewalPrice
                val price = discount.price
                if (price != null && renewalPrice != null) {
                    // The discount percentage uses integer math. With price 80000 and renewalPrice
                    // 100000: 8000000/100000 = 80, so 100 - 80 = 20 and the label shows "20%".
                    // Fractions truncate, so 33333 over 100000 gives 33 and shows 67%.
                    val percent = 100 - price * 100 / renewalPrice
                    binding.discountPercent.text = "$percent" + "%"
                    // The discount badge appears only when both prices exist. Otherwise the
                    // renewal price text is still set.
                    ViewUtils.show(binding.materialCard)
                }
            } else {
                val renewal = deviceDetail.items[0].pricesArray?.renewal?.value
                binding.renewalPriceText.text = "$" + formatPrice(renewal)
            }
        } else {
            val prepaid = deviceDetail.items[0].pricesArray?.prepaid?.value
            binding.renewalPriceText.text = "$" + formatPrice(prepaid)
        }
    }

    /**
     * Called once per shimmer, so two runnables are posted. Both show the same container and
     * sections, and each hides its own shimmer.
     */
    private fun hideShimmerAfterDelay(shimmerLayout: ShimmerFrameLayout, container: View) {
        // Content appears 6000 ms after load.
        Handler(Looper.getMainLooper()).postDelayed({
            ViewUtils.show(container)
            ViewUtils.show(binding.cardView)
            ViewUtils.show(binding.rowThree)
            ViewUtils.show(binding.secondaryContent)
            ViewUtils.hide(shimmerLayout)
        }, 6000)
    }

    private fun bindClickListeners() {
        // Both header controls close the activity directly rather than going through the back
        // dispatcher.
        binding.frame1.setOnClickListener { finish() }
        binding.imageIcon2.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDevicesDetailBinding.inflate(layoutInflater)
        adm = PreferencesManager(this)
        // A missing extra yields an empty sku, which is still sent to the detail request.
        sku = intent.getStringExtra("sku") ?: ""

        viewModel = ViewModelProvider(
            this,
            AppViewModelFactory(
                apiHelper = WomApiRepository(SelfcareApiClient.service),
                session = AuthApi(RetrofitProvider)
            )
        ).get(LoginViewModel::class.java)

        // The auth request starts before the content view is set. The results are delivered
        // through this activity's lifecycle, and the binding already exists, so the callbacks can
        // touch the views.
        requestAuthToken(retryCount)

        // The same color resource is applied to both the status bar and the navigation bar.
        window.statusBarColor = ContextCompat.getColor(applicationContext, StringIds.statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(applicationContext, StringIds.statusBarColor)

        startShimmer(binding.shimmerOne)
        startShimmer(binding.shimmerTwo)

        bindClickListeners()

        setContentView(binding.rootView)
    }
}
