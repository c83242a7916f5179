/*
 * Feeds a RecyclerView with plan offer cards in a migration flow and routes a tap on a card's
 * button to the next step. The adapter passes its settings (standalone, inMyAccount, activity,
 * rut, client information and fragment) into each PlanViewHolder, whose bind fills the card and
 * installs its click handlers. A card toggles between a collapsed body and an expanded header that
 * lists data, minutes and promotions. onPlanClick picks one of four outcomes: it keeps the
 * fragment loading while a stored execution date is under a day old, opens MigracionActivity, or
 * shows one of two fragments inside the current MigracionActivity.
 */
package app.migration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemMigrationBinding
import app.binding.OptionRowBinding
import app.migration2.MigracionAddressFragment
import app.migration2.MigracionStep3Fragment
import app.migration2.MigrationOffersFragment
import app.resources4.DrawableIds
import app.resources4.StringRes
import cl.wom.transformacion.appwommobile.micuenta.migracion.activity.MigracionActivity
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.migracion.MigracionPlan
import com.bumptech.glide.Glide
import com.google.gson.Gson
import java.util.Calendar

class PlanListAdapter(
    private val plans: List<MigracionPlan>,
    private val standalone: Boolean,
    private val inMyAccount: Boolean,
    activity: Activity?,
    private val rut: String,
    private val clientInformation: ClientInformationResponse?,
    private val fragment: MigrationOffersFragment
) : RecyclerView.Adapter<PlanListAdapter.PlanViewHolder>() {

    private val activity: Activity?

    init {
        this.activity = activity
    }

    /**
     * The holder keeps its own copy of the adapter's settings, so the click handlers can act
     * without the adapter; onPlanClick and the detail toggles receive this same holder.
     */
    class PlanViewHolder(
        private val context: Context,
        private val binding: CardItemMigrationBinding,
        private val layoutInflater: LayoutInflater,
        private val standalone: Boolean,
        private val inMyAccount: Boolean,
        private val activity: Activity?,
        private val rut: String,
        private val clientInformation: ClientInformationResponse?,
        private val fragment: MigrationOffersFragment
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(oferta: MigracionPlan) {
            // The tag is "page" followed by the position, for example "page2" for the third card.
            binding.root.tag = "page$layoutPosition"
            // Holders are recycled, so earlier rows are cleared first; without this, each rebind
            // would append duplicate rows.
            binding.headerLayout.removeAllViews()
            binding.detailText.text = oferta.getPlanName(true)
            binding.captionText.text = oferta.descriptionFB
            // Left empty when deductPercent is null; otherwise requires detallePlan to be
            // non-null.
            binding.footnoteText.text = oferta.deductPercent?.let { oferta.detallePlan!!.getPrecio(it) }?.let { WomUtil.formatCurrency(it.toInt()) }

            // The full-price line appears only for a non-empty deductPercent, and it then needs
            // both detallePlan and its precio to be non-null.
            if ((oferta.deductPercent?.isNotEmpty()) == true) {
                binding.valueText.text = this.context.getString(
                    StringRes.offer_full_price_format_secondary,
                    WomUtil.formatCurrency(oferta.detallePlan!!.precio!!.toInt())
                )
                binding.valueText.visibility = View.VISIBLE
            } else {
                binding.valueText.visibility = View.GONE
            }

            // The data and minutes rows are always added; their subtitle is empty when detallePlan
            // is null.
            OptionRowBinding.inflate(this.layoutInflater, binding.headerLayout, false).apply {
                subtitleText.text = oferta.detallePlan?.getStringDatos()
                icon.setImageResource(DrawableIds.ic_plan_data)
                binding.headerLayout.addView(root)
            }

            OptionRowBinding.inflate(this.layoutInflater, binding.headerLayout, false).apply {
                subtitleText.text = oferta.detallePlan?.getStringMinutos()
                icon.setImageResource(DrawableIds.ic_plan_minutes)
                binding.headerLayout.addView(root)
            }

            // Each promotion adds a text row without an icon, and then one extra row with its
            // container hidden closes the list. Neither kind of row is added when promociones is
            // null.
            if (oferta.detallePlan?.promociones != null) {
                for (promocion in oferta.detallePlan!!.promociones!!) {
                    OptionRowBinding.inflate(layoutInflater, binding.headerLayout, false).apply {
                        subtitleText.text = promocion.descripcionPromocion
                        binding.headerLayout.addView(root)
                    }
                }

                OptionRowBinding.inflate(layoutInflater, binding.headerLayout, false).apply {
                    container.visibility = View.GONE
                    binding.headerLayout.addView(root)
                }
            }

            if (!oferta.description.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.subtitleText.text = oferta.description
            } else {
                binding.subtitleText.visibility = View.GONE
            }

            if (!oferta.imagenUrl.isNullOrEmpty()) {
                binding.image.visibility = View.VISIBLE
                Glide.with(context).load(oferta.imagenUrl).into(binding.image)
            } else {
                binding.image.visibility = View.GONE
            }

            // Body and footer swap visibility: tapping the body expands the header rows and
            // divider, and tapping the footer collapses them again.
            binding.bodyLayout.setOnClickListener {
                showDetails(this, it)
            }
            binding.footerLayout.setOnClickListener {
                hideDetails(this, it)
            }
            binding.button.setOnClickListener {
                onPlanClick(this, oferta, it)
            }
        }

        private fun hideDetails(holder: PlanViewHolder, view: View) {
            holder.binding.headerLayout.visibility = View.GONE
            holder.binding.bodyLayout.visibility = View.VISIBLE
            holder.binding.footerLayout.visibility = View.GONE
            holder.binding.topDivider.visibility = View.GONE
        }

        private fun showDetails(holder: PlanViewHolder, view: View) {
            holder.binding.headerLayout.visibility = View.VISIBLE
            holder.binding.bodyLayout.visibility = View.GONE
            holder.binding.footerLayout.visibility = View.VISIBLE
            holder.binding.topDivider.visibility = View.VISIBLE
        }

        private fun onPlanClick(holder: PlanViewHolder, oferta: MigracionPlan, view: View) {
            val preferences = PreferencesManager(holder.context)
            val date = Calendar.getInstance().timeInMillis
            // one day in milliseconds after the stored execution date
            val genesys =
                preferences.getLongPreference("GENESYS_EXECUTION_DATE") + 86400000
            val isGenesys = preferences.hasPreference("GENESYS_EXECUTION_DATE")
            // The sum above matters only when the key exists. For example, a stored 1,000,000
            // keeps the fragment loading until the clock passes 87,400,000.
            if (isGenesys && date <= genesys) {
                holder.fragment.setLoading(true)
            } else {
                // Standalone cards launch MigracionActivity with the plan as a Parcelable extra
                // and also store it as JSON. A failure while storing is swallowed after the
                // activity has already been started.
                if (holder.standalone) {
                    val arguments = Bundle()
                    arguments.putParcelable("plan", oferta)
                    val intent = Intent(holder.context, MigracionActivity::class.java)
                    intent.putExtras(arguments)
                    holder.context.startActivity(intent)
                    try {
                        preferences.setPreference("plan", Gson().toJson(oferta))
                    } catch (e: Exception) {
                    }
                } else {
                    // Otherwise the host activity must be a MigracionActivity. inMyAccount leads
                    // to the step 3 fragment, which needs clientInformation to be non-null;
                    // otherwise it leads to the address fragment. Both are shown with the same
                    // title and "ofertas" arguments.
                    if (holder.inMyAccount) {
                        (holder.activity as MigracionActivity).showFragment(
                            MigracionStep3Fragment.newInstance(
                                oferta,
                                holder.clientInformation!!,
                                holder.rut
                            ),
                            StringRes.plan_offers_title, "ofertas", true
                        )
                    } else {
                        (holder.activity as MigracionActivity).showFragment(
                            MigracionAddressFragment.newInstance(oferta, holder.rut),
                            StringRes.plan_offers_title, "ofertas", true
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PlanViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardItemMigrationBinding.inflate(inflater, parent, false)
        // Each holder creation overwrites the shared MigracionActivity.items with a fresh copy of
        // plans.
        MigracionActivity.items = plans.toMutableList<Any>()
        return PlanViewHolder(
            parent.context,
            binding,
            inflater,
            standalone,
            inMyAccount,
            activity,
            rut,
            clientInformation,
            fragment
        )
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        // position indexes plans directly, so plans must not change size without the adapter being
        // notified.
        val plan = plans[position]
        holder.bind(plan)
    }

    override fun getItemCount(): Int {
        return plans.size
    }
}
