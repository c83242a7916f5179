/*
 * Lists subscriptions, filling each row with the product name, formatted subscription and
 * next-charge dates, and a translated billing period that is bold from character 10 onward.
 * Tapping a row's right column or first stat opens a non-cancelable UnsubscribeDialog, which
 * passes the subscription and its position to the unsubscribe callback. removeItem then drops that
 * position from the list and refreshes the adapter. The bold typeface is loaded from assets once,
 * at construction, and all rows share it.
 */
package app.fenvoza.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatsPanelBinding
import app.dialogs.subscription.UnsubscribeDialog
import app.resources4.StringRes
import cl.wom.transformacion.appwommobile.tienda.fenvoza.activity.smspremium.SubscriptionsActivity
import cl.wom.transformacion.data.remote.model.subscription.Subscription
import java.text.DateFormat
import java.text.SimpleDateFormat
import spans.TypefaceSpan

class SubscriptionAdapter constructor(
    private val subscriptions: ArrayList<Subscription>?,
    private val layoutInflater: LayoutInflater,
    private val context: Context?,
    private val unsubscribe: (subscription: Subscription, position: Int, dialog: UnsubscribeDialog?) -> Unit
) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    /**
     * Assigned once in the init block below.
     */
    private val boldTypeface: Typeface
    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to day/month/year form. Null or unparseable
     * input, or any other exception, yields "-".
     */
    private fun formatDate(input: String?): String {
        return try {
            val inputFormat: DateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
            // A null input makes parse throw, which the catch turns into "-".
            val date = inputFormat.parse(input)

            val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyy")
            outputFormat.format(date)

        } catch (_: Exception) {
            "-"
        }
    }

    /**
     * Needs a non-null subscription and a context that is a SubscriptionsActivity, whose fragment
     * manager shows the dialog. Because it is not cancelable, back presses and outside touches do
     * not dismiss it.
     */
    private fun showUnsubscribeDialog(subscription: Subscription?, position: Int, view: View) {
        val dialog: DialogFragment = UnsubscribeDialog(
            subscription = subscription!!,
            position = position,
            onUnsubscribe = unsubscribe
        )
        dialog.setCancelable(false)
        dialog.show(
            (context as SubscriptionsActivity).supportFragmentManager, ""
        )
    }

    /**
     * Translates English billing periods to Spanish through chained case-insensitive replacements,
     * each applied to the previous result, so a phrase is rewritten piece by piece. For example,
     * "every 3 days" becomes "cada 3 días". Null stays null, and any exception returns the input
     * unchanged.
     */
    private fun translateBillingPeriod(period: String?): String? {
        if (period == null) return null
        return try {
            var translatedPeriod = period.replace("daily", "diario", true)
            translatedPeriod = translatedPeriod.replace("weekly", "semanal", true)
            translatedPeriod = translatedPeriod.replace("biweekly", "cada dos semanas", true)
            translatedPeriod = translatedPeriod.replace("monthly", "mensual", true)
            translatedPeriod = translatedPeriod.replace("Quarterly basis", "cada tres meses", true)
            translatedPeriod = translatedPeriod.replace("semi-annually", "cada seis meses", true)
            translatedPeriod = translatedPeriod.replace("Annually", "anual", true)
            translatedPeriod = translatedPeriod.replace("every", "cada", true)
            translatedPeriod = translatedPeriod.replace("days", "d\u00edas", true)
            translatedPeriod.replace("not periodically", "\u00fanico", true)
        } catch (e: Exception) {
            period
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are bound.
        return subscriptions?.size ?: 0
    }

    fun bindSubscription(holder: SubscriptionViewHolder, position: Int) {
        val subscription = subscriptions?.get(position)

        holder.binding.statFour.setText(context?.getString(StringRes.subscribedDate, formatDate(subscription?.createdAt)))
        holder.binding.statFive.setText(subscription?.productName)

        holder.binding.statThree.setText(context?.getString(StringRes.nextCharge, formatDate(subscription?.nextChargeAt)))
        // billingText is null only when context is null; the !! below then throws.
        val billingText = context?.getString(StringRes.billingPeriod, translateBillingPeriod(subscription?.billingPeriod))

        val spannable = SpannableString(billingText)

        val bold = TypefaceSpan(boldTypeface)
        // The span covers index 10 through the end, so the formatted text must be at least 10
        // characters long or setSpan throws.
        spannable.setSpan((bold),
            10,
            billingText!!.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.statTwo.setText(spannable)
        // One listener, shared by both views below, that captures the subscription and position
        // from this bind.
        val dialog = View.OnClickListener {
            showUnsubscribeDialog(
                subscription = subscription,
                position = position,
                view = it
            )
        }
        holder.binding.rightColumn.setOnClickListener(dialog)
        holder.binding.statOne.setOnClickListener(dialog)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val subscriptionsActivityBinding = StatsPanelBinding.inflate(
            layoutInflater,
            parent, false
        )
        return SubscriptionViewHolder(binding = subscriptionsActivityBinding)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        bindSubscription(
            holder = holder,
            position = position
        )
    }

    /**
     * Removes the entry from the backing list, then notifies RecyclerView of the removal, a range
     * rebind and a full data change; the list must be non-null. Example: removing position 2 from
     * 5 items leaves 4, so rows from 2 onward are marked changed with a count of 4.
     */
    fun removeItem(position: Int) {
        subscriptions?.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, subscriptions!!.size)
        notifyDataSetChanged()
    }

    /**
     * Runs at construction; it reads assets from the context passed in.
     */
    init {
        boldTypeface =
            Typeface.createFromAsset(context?.assets, "fonts/CeraPro-Bold.ttf")
    }

    /**
     * Inner so rows stay tied to this adapter instance; it only exposes the inflated
     * StatsPanelBinding.
     */
    inner class SubscriptionViewHolder(
        val binding: StatsPanelBinding
    ) :
        RecyclerView.ViewHolder(
            binding.root
        )
}
