/*
 * Shows inbox notifications in a list and opens a bag purchase from link entries. When the view is
 * created, entries from a cached Firebase payload whose type contains one of three type strings
 * stored in preferences become entities with a deadline and are saved through InboxViewModel. The
 * fragment then observes the view model's notification flow. Each success result is filtered by
 * deadline: expired types and shown ones are reported back through the view model, and the rest go
 * to InboxAdapter. The view model must exist before either saving or observing.
 */
package app.inbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ChannelCardBinding
import app.common.ResultStatus
import app.factories.DaoViewModelFactory
import app.inbox.viewmodel.InboxViewModel
import app.inbox2.InboxNotificationEntity
import app.news.listeners.InboxAdapter
import app.news.listeners.InboxItemListener
import app.tasks.BagCategoriesTask
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.multiproducto.data.local.database.NotificationDataBase
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity
import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.model.firebase.inbox.InboxItem
import cl.wom.transformacion.model.firebase.inbox.InboxNotificationFirebase
import java.text.SimpleDateFormat
import news.NotificationHelper

class InboxFragment : WomBaseFragment(), InboxItemListener {

    private lateinit var binding: ChannelCardBinding
    private lateinit var notificationViewModel: InboxViewModel
    private lateinit var adm: PreferencesManager
    /**
     * Reused buffer that is cleared on every success result and refilled before going to the
     * adapter, so it holds only the latest result's entries.
     */
    private val items: MutableList<InboxItemModel> = ArrayList()

    /**
     * Forwards the type to the view model's saveTypeInbox, and is called by
     * expireNotificationIfDue for entries past their deadline.
     */
    private fun removeNotification(tipo: String) {
        notificationViewModel.saveTypeInbox(tipo)
    }


    private fun observeNotifications(
        adapter: InboxAdapter
    ) {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed; non-success
        // states leave the list and both views as they were.
        notificationViewModel.getNotificationFlow().observe(viewLifecycleOwner) { result ->
            when (result.state) {
                ResultStatus.SUCCESS -> {
                    items.clear()
                    // A SUCCESS result with a null payload throws here. The recycler is shown for
                    // any non-empty payload, even when every entry is skipped as expired, and the
                    // empty card only when the payload itself is empty.
                    if (result.payload!!.isNotEmpty()) {
                        result.payload?.forEach { inbox ->
                            val currentDate =
                                NotificationHelper.getTodayDate(1)

                            // This uses the same strict after-comparison as isPastDeadline, so
                            // every entry passed to removeNotification is also skipped on the next
                            // line. For example, a deadline one day before today is removed and
                            // skipped, while a deadline of today is kept and shown.
                            expireNotificationIfDue(
                                currentDate,
                                inbox.deadline!!,
                                inbox.typeInbox!!
                            )
                            if (isPastDeadline(currentDate, inbox.deadline!!)) return@forEach
                            // Only entries on or before their deadline reach here and are flagged
                            // as shown.
                            setNotificationShown(true, inbox.typeInbox!!)

                            val itemNotification = InboxItemModel(
                                inbox.days,
                                inbox.messageInbox,
                                inbox.typeInbox,
                                inbox.datecreator,
                                inbox.dateheader,
                                inbox.deadline
                            )

                            items.add(itemNotification)
                        }
                        adapter.setItems(items)
                        binding.recycler.visibility = View.VISIBLE
                        binding.cardView.visibility = View.GONE
                    } else {
                        binding.recycler.visibility = View.GONE
                        binding.cardView.visibility = View.VISIBLE
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Builds the stored entity from a Firebase item, and the final flag starts as false. With dias
     * = 3, the deadline is three days from today. The !! on dias, mensaje and tipo throws if the
     * cached item lacks any of them.
     */
    private fun addNotification(
        item: InboxItem,
    ) {
        val days: Long = item.dias!!
        val message: String = item.mensaje!!
        val tipe: String = item.tipo!!
        val creationDate: String = NotificationHelper.getTodayDate(1)
        val dateheader: String = NotificationHelper.getTodayDate(0)
        val deadlineDate: String = NotificationHelper.getDateAfterDays(item.dias!!.toInt())

        val inboxNotificationSimple = InboxNotificationEntity(
            days,
            message,
            tipe,
            creationDate,
            dateheader,
            deadlineDate,
            false
        )

        notificationViewModel.saveNotification(inboxNotificationSimple)
    }

    override fun onInboxItemSelected(itemInbox: InboxItemModel) {
        // Only the exact type "consumo_razonable_link" reacts; other types do nothing, and a null
        // type throws.
        if (itemInbox.typeInbox!! == "consumo_razonable_link") {
            openBolsaPurchase()
        }
    }

    private fun openBolsaPurchase() {
        // The extras select the roaming bag group, pass no multiline number and mark the inbox as
        // the caller.
        val bundle = Bundle()
        bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Roaming")
        bundle.putString("NRO_MULTILINEA", null)
        bundle.putString("REDIRECT_FROM", "INBOX")
        val intent = Intent(activity, CompraBolsaNewActivity::class.java)
        intent.putExtras(bundle)
        // The purchase offers the bag categories, which are loaded first.
        BagCategoriesTask.startAfterLoading(requireActivity(), intent)
    }

    /**
     * True only when today is strictly after the deadline day; both strings must parse as d/M/yyyy
     * or the !! throws.
     */
    private fun isPastDeadline(currentDate: String, futureDate: String): Boolean {
        val sdf = SimpleDateFormat("d/M/yyyy")
        return sdf.parse(currentDate)!! > sdf.parse(futureDate)!!
    }

    /**
     * Forwards the flag and type to updateTypeInbox; observeNotifications always passes true.
     */
    private fun setNotificationShown(shown: Boolean, tpe: String) {
        notificationViewModel.updateTypeInbox(shown, tpe)
    }

    // Removes the notification once the current date is past its deadline
    private fun expireNotificationIfDue(
        currentDate: String,
        futureDate: String,
        tpe: String
    ) {
        // Both strings are in NotificationHelper's "d/M/yyyy" form, or parse returns null and the !! throws;
        // comparison is by calendar day, so a deadline of today keeps the notification.
        val sdf = SimpleDateFormat("d/M/yyyy")
        val current = sdf.parse(currentDate)!!
        val future = sdf.parse(futureDate)!!
        val isExpires: Int = current.compareTo(future)
        if (isExpires > 0) {
            removeNotification(tpe)
        } else if (isExpires < 0) {
            // Both log branches only record the outcome; a future or same-day deadline changes no
            // state.
            AppLogger.e("inboxNotification", "se mantiene la notificacion tipo =${tpe}")
        } else {
            AppLogger.e("inboxNotification", "las fechas son iguales")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = ChannelCardBinding.inflate(inflater, container, false)
        adm = PreferencesManager(context)
        val adapter = InboxAdapter(requireContext())
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.adapter = adapter
        adapter.setListener(this)
        // The factory gives the view model the notification DAO from the application-context
        // database, so the view model exists before addNotification and observeNotifications run
        // below.
        val dao = NotificationDataBase.getDatabase(requireContext().applicationContext).getNotificationDao()
        val factory = DaoViewModelFactory(dao)
        notificationViewModel = ViewModelProvider(this, factory)[InboxViewModel::class.java]

        // A null cache result leaves tipos null, and no entries are saved.
        val notificationFirebase =
            FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_INBOX") as InboxNotificationFirebase?

        val tipeSimple = adm.getStringPreference("INBOX_NOTIFICATION_SIMPLE")
        val tipeLink = adm.getStringPreference("INBOX_NOTIFICATION_LINK")
        val tipeBoleta = adm.getStringPreference("INBOX_NOTIFICATION_BOLETAS")

        val tipos = notificationFirebase?.notificaciones

        // This runs on every view creation, so matching entries are saved again each time with
        // dates counted from that day. Every branch calls addNotification, so an entry whose tipo
        // contains several preference strings is still saved once. An entry with a null tipo is
        // skipped.
        if (!tipos.isNullOrEmpty()) {
            tipos.forEach { notiFirebase ->
                when {
                    notiFirebase.tipo?.contains(tipeSimple) == true -> {
                        addNotification(notiFirebase)
                    }

                    notiFirebase.tipo?.contains(tipeLink) == true -> {
                        addNotification(notiFirebase)
                    }

                    notiFirebase.tipo?.contains(tipeBoleta) == true -> {
                        addNotification(notiFirebase)
                    }

                    else -> {}
                }
            }
        }

        observeNotifications(adapter)

        return binding.root
    }

    companion object {
    }
}
