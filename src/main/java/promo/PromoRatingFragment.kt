/*
 * Shows a promotional bag offer (name, subtitle, description, image) and lets the user rate it
 * once with one to five stars. onCreate takes the bag from the fragment arguments. onViewCreated
 * then fills the views, wires the star, home, back and terms listeners, and shows the rating panel
 * only when the offer code is not in a cached list. Tapping a star goes through setRating, which
 * stores the rating and reveals the submit button. Submitting sends an analytics event, appends
 * the offer code to the cached list and swaps the opinion panel for the evaluated panel.
 */
package promo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.MarcasUtil
import app.binding.ScrollFormLayoutBinding
import app.home.BoletasHomeFragment
import app.remote2.SelfcareApiClient
import app.resources4.DrawableIds
import resources.StringRes
import app.utils.ViewUtils
import app.viewmodel2.AppViewModelFactory
import app.billing3.WomApiRepository
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.to.BolsaConsumoTO
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.viewmodel.RutVerificationViewModel
import com.bumptech.glide.Glide

class PromoRatingFragment : WomBaseFragment() {

    private lateinit var binding: ScrollFormLayoutBinding
    /**
     * Set only in onCreate, and only when arguments exist; onViewCreated and every click handler
     * read it, so it must be set before the view is built.
     */
    private lateinit var bolsaConsumo: BolsaConsumoTO
    private lateinit var viewModel: RutVerificationViewModel
    /**
     * Holds 1 to 5 once a star has been tapped and stays 0 until then; submitEvaluation sends
     * whatever value is here.
     */
    private var rating: Int = 0

    companion object {

        /**
         * The bag travels in the arguments, which the system keeps when it rebuilds the fragment;
         * onCreate sets it from there. onViewCreated reads it, so the fragment must be created
         * through this method.
         */
        fun newInstance(bolsaConsumoTO: BolsaConsumoTO): PromoRatingFragment {

            val fragment = PromoRatingFragment()
            fragment.arguments = Bundle().apply { putSerializable(ARG_BOLSA, bolsaConsumoTO) }
            return fragment
        }

        /**
         * Key shared by newInstance, which writes the bag, and onCreate, which reads it back.
         */
        private const val ARG_BOLSA = "bolsa"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { setBolsa(it.getSerializable(ARG_BOLSA) as BolsaConsumoTO) }
    }


    private fun submitEvaluation() {

        // The event carries the offer code together with the currently selected rating.
        MarcasUtil.sendCalificacionEvent("VISTA_PROMOCIONAL_CALIFICACION", context, bolsaConsumo.codigoOferta, rating)
        // The code is recorded before the panels swap, so on the next visit isAlreadyEvaluated
        // returns true and the rating panel stays hidden.
        saveEvaluatedOffer()
        ViewUtils.hide(binding.llOpinion)
        ViewUtils.show(binding.llEvaluated)

    }

    /**
     * Matches ignoring case, so a cached "ABC1" matches offer code "abc1". A missing or empty
     * list, or any exception while reading or iterating it, yields false.
     */
    private fun isAlreadyEvaluated(): Boolean {
        try {
            val evaluatedOffersCache = CacheWomUtil.getCachedData(context, "CACHE_BOLSAS_BLINDADAS_EVALUATED") as ArrayList<String>?

            if (evaluatedOffersCache != null && evaluatedOffersCache.isNotEmpty()) {

                for(avaluatedOffer in evaluatedOffersCache) {

                    if (avaluatedOffer.equals(bolsaConsumo.codigoOferta, true)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
        }

        return false

    }


    private fun showInformation() {

        ViewUtils.hide(binding.sflShimmer)
        ViewUtils.show(binding.llInformation)

    }



    /**
     * Runs from the delayed handler posted in onViewCreated, so the shimmer is replaced after the
     * fixed delay whether or not the image has loaded.
     */
    private fun onLoadTimeout() {
        showInformation()
    }


    private fun onHomeClick() {

        // Shows the home fragment at index 0 under the tag "INICIO" in the HomeActivity instance,
        // then finishes the activity hosting this fragment.
        HomeActivity.getInstance().showFragment(0, BoletasHomeFragment.newInstance(0), "INICIO")
        this.activity?.finish()

    }


    private fun onStar1Click() {
        setRating(1)

    }

    private fun onStar2Click() {
        setRating(2)
    }


    private fun onStar3Click() {
        setRating(3)
    }


    private fun onStar4Click() {
        setRating(4)
    }


    private fun onStar5Click() {
        setRating(5)
    }


    private fun onTermsClick() {

        // Only reachable when onViewCreated has already checked that this URL is non-empty and
        // accepted by URLUtil.isValidUrl.
        val bolsaTerminosUri = Uri.parse(bolsaConsumo.bolsasBFB.urlTerminos)
        startActivity(Intent(Intent.ACTION_VIEW, bolsaTerminosUri))

    }


    private fun onBackClick() {
        this.activity?.onBackPressed()
    }


    /**
     * imageThree to imageSeven are stars one to five. Star n and every star before it get the
     * selected drawable, and the later ones get the unselected drawable. For example, 3 selects
     * imageThree, imageFour and imageFive, clears imageSix and imageSeven, and shows rating_three.
     * A value outside 1..5 matches no branch, so it leaves the stars and this.rating unchanged but
     * still shows the button and sends the event.
     */
    private fun setRating(rating: Int) {

        ViewUtils.show(binding.acbEvaluate)

        when(rating) {
            1 -> {
                binding.imageThree.setImageResource(DrawableIds.star_selected)
                binding.imageFour.setImageResource(DrawableIds.star_unselected)
                binding.imageFive.setImageResource(DrawableIds.star_unselected)
                binding.imageSix.setImageResource(DrawableIds.star_unselected)
                binding.imageSeven.setImageResource(DrawableIds.star_unselected)
                binding.textOne.setText(StringRes.rating_one)
                this.rating = 1
            }
            2 -> {
                binding.imageThree.setImageResource(DrawableIds.star_selected)
                binding.imageFour.setImageResource(DrawableIds.star_selected)
                binding.imageFive.setImageResource(DrawableIds.star_unselected)
                binding.imageSix.setImageResource(DrawableIds.star_unselected)
                binding.imageSeven.setImageResource(DrawableIds.star_unselected)
                binding.textOne.setText(StringRes.rating_two)
                this.rating = 2
            }
            3 -> {
                binding.imageThree.setImageResource(DrawableIds.star_selected)
                binding.imageFour.setImageResource(DrawableIds.star_selected)
                binding.imageFive.setImageResource(DrawableIds.star_selected)
                binding.imageSix.setImageResource(DrawableIds.star_unselected)
                binding.imageSeven.setImageResource(DrawableIds.star_unselected)
                binding.textOne.setText(StringRes.rating_three)
                this.rating = 3
            }
            4 -> {
                binding.imageThree.setImageResource(DrawableIds.star_selected)
                binding.imageFour.setImageResource(DrawableIds.star_selected)
                binding.imageFive.setImageResource(DrawableIds.star_selected)
                binding.imageSix.setImageResource(DrawableIds.star_selected)
                binding.imageSeven.setImageResource(DrawableIds.star_unselected)
                binding.textOne.setText(StringRes.rating_four)
                this.rating = 4
            }
            5 -> {
                binding.imageThree.setImageResource(DrawableIds.star_selected)
                binding.imageFour.setImageResource(DrawableIds.star_selected)
                binding.imageFive.setImageResource(DrawableIds.star_selected)
                binding.imageSix.setImageResource(DrawableIds.star_selected)
                binding.imageSeven.setImageResource(DrawableIds.star_selected)
                binding.textOne.setText(StringRes.rating_five)
                this.rating = 5
            }

        }

        // Setting the listener again on every star tap replaces the earlier one rather than
        // stacking, and the onload event below is sent once per tap.
        binding.acbEvaluate.setOnClickListener { onSubmitClick() }
        MarcasUtil.sendEvent("VISTA_PROMOCIONAL_ONLOAD", context, false)

    }


    private fun onSubmitClick() {

        submitEvaluation()

    }


    /**
     * Reads the cached code list, appends this offer's code without checking for duplicates and
     * writes it back. If reading or saving throws, the catch block saves a new list holding only
     * this code, which replaces whatever was cached.
     */
    private fun saveEvaluatedOffer() {

        try {

            // Save information on local cache
            var evaluatedOffersCache = CacheWomUtil.getCachedData(context, "CACHE_BOLSAS_BLINDADAS_EVALUATED") as ArrayList<String>?

            if (evaluatedOffersCache == null) {
                evaluatedOffersCache = ArrayList()
            }

            evaluatedOffersCache.add(bolsaConsumo.codigoOferta)
            CacheWomUtil.saveCache(context, evaluatedOffersCache, "CACHE_BOLSAS_BLINDADAS_EVALUATED")

        } catch (e: Exception) {

            var evaluatedOffersCache = ArrayList<String>()
            evaluatedOffersCache.add(bolsaConsumo.codigoOferta)
            CacheWomUtil.saveCache(context, evaluatedOffersCache, "CACHE_BOLSAS_BLINDADAS_EVALUATED")
        }

    }


    private fun setBolsa(bolsa: BolsaConsumoTO) {

        bolsaConsumo = bolsa

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        // Every later view method reads binding, so none of them can run before onCreateView.
        binding = ScrollFormLayoutBinding.inflate(layoutInflater)

        // Scoped to this fragment through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, AppViewModelFactory(WomApiRepository(SelfcareApiClient.service))).
            get(RutVerificationViewModel::class.java)

        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textFive.text = bolsaConsumo.nombreBolsa
        binding.textFour.text = bolsaConsumo.bolsasBFB.subtitulo

        binding.textTwo.text = bolsaConsumo.bolsasBFB.bajada

        Glide.with(requireContext())
            .load(bolsaConsumo.bolsasBFB.imagenAndroid)
            .into(binding.imageOne)

        // The handler uses the calling thread's looper, which during onViewCreated is the main
        // one, so the delayed callback runs on the UI thread after 3000 ms.
        Handler(Looper.myLooper()!!).postDelayed({
            onLoadTimeout()
        }, 3000)


        binding.secondButton.setOnClickListener { onHomeClick() }
        // Each star view passes its own fixed value, from imageThree as 1 up to imageSeven as 5,
        // on to setRating.
        binding.imageThree.setOnClickListener { onStar1Click() }
        binding.imageFour.setOnClickListener { onStar2Click() }
        binding.imageFive.setOnClickListener { onStar3Click() }
        binding.imageSix.setOnClickListener { onStar4Click() }
        binding.imageSeven.setOnClickListener { onStar5Click() }


        // The terms row is hidden unless the URL is both non-empty and valid, so onTermsClick
        // never parses a blank or malformed address.
        if (!bolsaConsumo.bolsasBFB.urlTerminos.isNullOrEmpty() && URLUtil.isValidUrl(bolsaConsumo.bolsasBFB.urlTerminos)) {
            ViewUtils.show(binding.llTerms)
            binding.llTerms.setOnClickListener { onTermsClick() }

        } else ViewUtils.hide(binding.llTerms)


        // A first visit shows the opinion panel and the divider. An offer already evaluated hides
        // the opinion panel, the evaluated panel and the divider, so neither the stars nor the
        // evaluated panel appear.
        if (!isAlreadyEvaluated()) {
            ViewUtils.show(binding.llOpinion)
            ViewUtils.hide(binding.llEvaluated)
            ViewUtils.show(binding.vDivider)

        } else {
            ViewUtils.hide(binding.llOpinion)
            ViewUtils.hide(binding.llEvaluated)
            ViewUtils.hide(binding.vDivider)
        }


        // imageTwo acts as the back button and hands off to the activity's own back handling.
        binding.imageTwo.setOnClickListener { onBackClick() }


    }

}
