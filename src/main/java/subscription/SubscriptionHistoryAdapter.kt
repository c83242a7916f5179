package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleCardBinding
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.utils.ViewUtils
import cl.wom.storesection.fenvoza.features.subscription.domain.model.SubscriptionHistoryItem
import cl.wom.transformacion.helpers.WomUtil

/**
 * Adapter para mostrar el historial de suscripciones en un RecyclerView.
 *
 * Utiliza un [ListAdapter] con implementación de [DiffUtil.ItemCallback] para
 * actualizar de forma eficiente solo los elementos que cambiaron.
 */
class SubscriptionHistoryAdapter :
    ListAdapter<SubscriptionHistoryItem, SubscriptionHistoryAdapter.SubscriptionHistoryViewHolder>(
        SubscriptionHistoryDiffCallback,
    ) {
    /**
     * ViewHolder que mantiene la vista de cada ítem del historial.
     *
     * @param binding ViewBinding del ítem.
     */
    inner class SubscriptionHistoryViewHolder(
        val binding: ArticleCardBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionHistoryViewHolder {
        val binding = ArticleCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SubscriptionHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubscriptionHistoryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            val context = root.context
            descriptionText.text = item.title
            locationText.text = item.planName
            dateText.text = item.date
            titleText.text = item.channel

            // Muestra precio si viene, de lo contrario oculta precio y su título
            val price = item.price
            // When present, price must hold integer digits only, because toInt() throws on
            // anything else. For example, "4990" is formatted as currency, while "4.990" throws.
            if (!price.isNullOrEmpty()) {
                ViewUtils.show(tvPriceTitle)
                ViewUtils.show(priceText)
                priceText.text = WomUtil.formatCurrency(price.toString().toInt())
            } else {
                ViewUtils.hide(tvPriceTitle)
                ViewUtils.hide(priceText)
            }

            // Both status labels are hidden first so a recycled view never keeps a stale one.
            // Exactly one of them is shown below.
            ViewUtils.hide(tvStatusOk)
            ViewUtils.hide(tvStatusFail)

            // Determina si la operación falló (booleano o String con valor)
            val hasError = when (val failed = item.failed) {
                is Boolean -> failed
                is String -> failed.isNotEmpty()
                else -> false
            }

            // Determina si se trata de una operación de activación o no
            val isActivationAction = item.actionType.equals(
                "Activación",
                ignoreCase = true,
            )

            // Muestra texto en tvStatusOk o tvStatusFail según error y tipo de acción
            if (isActivationAction) {
                if (hasError) {
                    tvStatusFail.text = context.getString(StringRes.activationFailed)
                    ViewUtils.show(tvStatusFail)
                } else {
                    tvStatusOk.text = context.getString(StringRes.activationSuccess)
                    ViewUtils.show(tvStatusOk)
                }
            } else {
                if (hasError) {
                    tvStatusFail.text = context.getString(StringRes.nonActivationFailed)
                    ViewUtils.show(tvStatusFail)
                } else {
                    tvStatusOk.text = context.getString(StringRes.nonActivationSuccess)
                    ViewUtils.show(tvStatusOk)
                }
            }

            // Selecciona ícono según tipo de acción
            val iconRes = if (isActivationAction) DrawableIds.activationIcon else DrawableIds.nonActivationIcon

            // The icon goes on the left of descriptionText at its intrinsic size and replaces any
            // icon from a previous bind.
            descriptionText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, iconRes),
                null,
                null,
                null,
            )
        }
    }
}
