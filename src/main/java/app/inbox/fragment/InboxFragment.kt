/*
 * Shows two tabs in one layout, inbox messages and news, by switching which views are visible.
 * onCreateView starts the news task, reads the cached Firebase inbox notifications, saves those of
 * known types through InboxViewModel, and then observes the view model's notification stream to
 * fill the inbox list. Observed items past their deadline are dismissed and skipped, and the rest
 * are marked and shown. inboxEmpty and newsEmpty keep the last load result, so showInboxTab and
 * showNewsTab can choose between a list and its empty card. Tapping an inbox item routes by its
 * type to a bag purchase screen or a browser URL.
 */
package app.inbox.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.MarcasUtil
import app.binding.InboxTabsBinding
import app.common.ResultStatus
import app.factories.DaoViewModelFactory
import app.inbox.viewmodel.InboxViewModel
import app.inbox2.InboxNotificationEntity
import app.inbox.task.InboxTask
import app.news.listeners.InboxAdapter
import app.news.listeners.InboxItemListener
import app.news.listeners.NewsAdapter
import app.news.listeners.PromotionSegmentListener
import app.news.loader.NewsLoader
import app.resources4.DrawableIds
import app.resources4.StringRes
import app.tasks.BagCategoriesTask
import app.utils.ViewUtils.hide
import app.utils.ViewUtils.makeInvisible
import app.utils.ViewUtils.show
import cl.wom.core.fragment.WomBaseFragment
import cl.wom.transformacion.appwommobile.marcas.model.MarcasNewsTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.activity.CompraBolsaNewActivity
import cl.wom.transformacion.appwommobile.tienda.news.model.InboxItemModel
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.firebase.inbox.InboxItem
import cl.wom.transformacion.model.firebase.inbox.InboxNotificationFirebase
import cl.wom.transformacion.model.firebase.promociones.SegmentoPromocion
import news.NewsUtil
import news.NotificationHelper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements the promotion-segment and inbox-item listener callbacks, so the news and inbox
 * adapters can hand taps back to this fragment through setListener(this).
 */
class InboxFragment : WomBaseFragment(), PromotionSegmentListener,InboxItemListener {
    private lateinit var notificationViewModel: InboxViewModel
    private lateinit var adm: PreferencesManager
    lateinit var binding : InboxTabsBinding
    /**
     * Set by observeInbox and read by showInboxTab. It starts false, so the inbox list is shown
     * before the first emission arrives.
     */
    private var inboxEmpty : Boolean = false
    /**
     * Set by showNews and read by showNewsTab to choose between the news list and the no-news
     * card.
     */
    private var newsEmpty : Boolean = false
    /**
     * Rebuilt on every SUCCESS emission and then handed to the inbox adapter; it is cleared first
     * so that repeated emissions do not pile up items.
     */
    private var inboxItems = mutableListOf<InboxItemModel>()

    /**
     * Hands the chosen segment to NewsUtil together with this fragment, which supplies the context
     * and navigation.
     */
    override fun onSegmentoSelected(segmentoPromocion: SegmentoPromocion) {
        NewsUtil.handlePromotionClick(segmentoPromocion,this)
    }
    override fun onInboxItemSelected(itemInbox: InboxItemModel) {
        // typeInbox!! throws if the type is null. Only these two literal types do anything; any
        // other type is ignored.
        when(itemInbox.typeInbox!!){
            "consumo_razonable_link"->{
                openBolsaPurchase()
            }
            "renovacion_equipo_link" ->{
                // The stored refresh token is appended after "#" in the URL below, so it travels
                // as the URL fragment.
                val ct = PreferencesManager(context).getStringPreference("SSO_REFRESH_TOKEN")
                openUrl("https://auth.carrier.example/portal-redirect/?path=https://store.carrier.example/equipos/renovacion?campana=ofertas&utm_source=App&utm_medium=Inbox&utm_campaign=Renovacion" + "#"+ ct)
            }
        }
    }

    /**
     * For a non-empty list, builds the news adapter, starts NewsLoader for the same list and user
     * id, and hides the loading indicator two seconds later. For an empty list, sets newsEmpty and
     * shows the no-news layout and card.
     */
    fun showNews(listadoNews: List<SegmentoPromocion>, userId: String) {
        if (listadoNews.isNotEmpty()){
            newsEmpty= false
            // The adapter is built only while a context is attached; otherwise the recycler
            // receives a null adapter.
            val adapter = context?.let { NewsAdapter(this, listadoNews, it) }
            val loader = NewsLoader(listadoNews,userId,this)
                loader.load()
            adapter?.setListener(this)
            binding.recyclerNewsInternas.adapter= adapter
            val mLayoutManagerA = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.recyclerNewsInternas.layoutManager = mLayoutManagerA
            Handler(Looper.getMainLooper()).postDelayed({
                kotlin.run { hideNewsLoading() }
            }, 2000)
            hide(binding.layoutOrdenamientoNotNews)
            hide(binding.cardNotNews)
        }else{
            // Recording the empty state lets a later showNewsTab call show the no-news card again
            // without reloading.
            newsEmpty= true
            hide(binding.recyclerNewsInternas)
            hide(binding.recyclerInbox)
            show(binding.layoutOrdenamientoNotNews)
            hide(binding.layoutOrdenamientoNews)
            show(binding.cardNotNews)
            hide(binding.cardNotNotification)
            Handler(Looper.getMainLooper()).postDelayed({
                kotlin.run { hideInboxLoading() }
            }, 2000)
            hide(binding.shimmerViewNewsContainer)
            binding.shimmerViewNews.stopShimmer()
        }
    }
    /**
     * binding is inflated before anything else because every later step touches its views. The
     * view model has to exist before the cache loop, since showInboxItem saves through it, and
     * observeInbox runs last, after those saves have been requested.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InboxTabsBinding.inflate(inflater, container, false)
        adm = PreferencesManager(context)
        // Sends the news on-load analytics event, with an empty news object and false flags.
        MarcasUtil.sendNewsEvent("NEWS_ONLOAD", MarcasNewsTO(""),context ,false, "", "",false)
        loadNews()
        // The view model is built by a factory that holds the DAO, so saves and the observed flow
        // go through that DAO.
        val daoViewModelFactory = DaoViewModelFactory(getDao())
        notificationViewModel = ViewModelProvider(this, daoViewModelFactory)
            .get(InboxViewModel::class.java)
        val adapter = InboxAdapter(requireContext())
        val mLayoutManagerB = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerInbox.layoutManager = mLayoutManagerB
        binding.recyclerInbox.adapter = adapter
        adapter.setListener(this)

        // guarda las notificaciones de tipos conocidos; con cualquier otro tipo se muestra la tarjeta sin notificaciones
        val inboxNotification = FirebaseCacheParser.parseFirebaseCache(context, "CACHE_FB_INBOX") as InboxNotificationFirebase?
        inboxNotification?.notificaciones?.forEach { item ->
            when(item.tipo){
                // The branch values are preference strings read from storage rather than literals,
                // so which notification types count as known depends on what is saved under these
                // four keys.
                adm.getStringPreference("INBOX_NOTIFICATION_SIMPLE"),
                adm.getStringPreference("INBOX_NOTIFICATION_LINK"),
                adm.getStringPreference("INBOX_RENOVACION_EQUIPO_LINK"),
                adm.getStringPreference("INBOX_NOTIFICATION_BOLETAS")->{
                    showInboxItem(item)
                } else-> {
                // Shown once for each unknown type; observeInbox hides it again when the stored
                // payload is non-empty.
                show(binding.cardNotNotification)
                }
            }
        }
        observeInbox(adapter)
        return binding.root
    }

    /**
     * Wires the close buttons and the tab panels, then opens the inbox tab by default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        show(binding.headerBinding.captionText)
        // All three buttons finish the host activity.
        binding.bottomLayout.setOnClickListener(this::closeFromButtonX)
        binding.secondaryButton.setOnClickListener(this::closeFromButtonY)
        binding.primaryButton.setOnClickListener(this::closeFromButtonZ)
        // The bottom panel selects the news tab and the top panel selects the inbox tab.
        binding.bottomPanel.setOnClickListener(this::onNewsTabClick)
        binding.topPanel.setOnClickListener(this::onInboxTabClick)
        showInboxTab()
    }
    private fun observeInbox(adapter:InboxAdapter){
        // Only SUCCESS changes the views; any other state leaves them as they are.
        notificationViewModel.getNotificationFlow().observe(viewLifecycleOwner, Observer {
            when (it.state) {
                ResultStatus.SUCCESS -> {
                    inboxItems.clear()
                    // payload!! throws if a SUCCESS result carries a null payload.
                    if(it.payload!!.isNotEmpty()){
                        for(item:InboxItemModel in it.payload) {
                            // Today and the deadline are compared as d/M/yyyy dates. An item whose
                            // deadline is already past is dismissed by type and left out of the
                            // list.
                            if (compareDeadlinesAndDismiss(NotificationHelper.getTodayDate(1), item.deadline!!, item.typeInbox!!)) continue
                            // Each kept item is marked through updateTypeInbox(true, type) on
                            // every emission, not only the first one.
                            updateNotificationState(item.typeInbox!!)
                            inboxItems.add(InboxItemModel(item.days,item.messageInbox,item.typeInbox,item.datecreator,item.dateheader,item.deadline))
                        }
                        // The loading indicator is hidden two seconds after posting, not when the
                        // adapter is filled.
                        Handler(Looper.getMainLooper()).postDelayed({
                            kotlin.run { hideLoading() }
                        }, 2000)
                        // A non-empty payload counts as a non-empty inbox, even when every item in
                        // it was skipped as expired.
                        inboxEmpty=false
                        adapter.setItems(inboxItems)
                        show(binding.recyclerInbox)
                        hide(binding.cardNotNotification)
                    }else{
                        inboxEmpty=true
                        hide(binding.recyclerInbox)
                        show(binding.cardNotNotification)

                    }
                }
                else -> {
                }
            }
        })
    }

    /**
     * Persists a cached notification. The entity gets the day count, message, type, two forms of
     * today's date, the date dias days ahead (7 days gives a date one week out), and false. dias,
     * mensaje and tipo must not be null, or the !! operators throw.
     */
    private fun showInboxItem(item: InboxItem) {
        notificationViewModel.saveNotification(
            InboxNotificationEntity(
                item.dias!!.toLong(),
                item.mensaje!!,
                item.tipo!!,
                NotificationHelper.getTodayDate(1),
                NotificationHelper.getTodayDate(0),
                NotificationHelper.getDateAfterDays(item.dias!!.toInt()),
                false
            )
        )
        show(binding.recyclerInbox)
    }
    private fun loadNews() {
        // The task gets this fragment and an empty string.
        val task = InboxTask(context, this, "")
        task.execute()
    }


    private fun closeFromButtonX(view: View?) {
        requireActivity().finish()
    }

    private fun closeFromButtonY(view: View?) {
        requireActivity().finish()
    }

    private fun closeFromButtonZ(view: View?) {
        requireActivity().finish()
    }
    private fun onNewsTabClick(view: View){
        showNewsTab()
    }
    private fun onInboxTabClick(view: View){
        showInboxTab()
    }
    /**
     * Opens only strings that start with "http", through an ACTION_VIEW intent. If no installed
     * app can handle the intent, a snackbar shows the no-app message; other strings are ignored
     * without any feedback.
     */
    private fun openUrl(url: String) {
        if (url.startsWith("http") || url.startsWith("https")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(requireContext().packageManager) != null)
                startActivity(intent)
            else
                WomUtil.showSnackbar(context, view, -1, StringRes.noAppToOpenLink)
        }
    }
    private fun openBolsaPurchase() {
        val bundle = Bundle()
        // The bundle asks the purchase screen for the roaming bag category, with no multiline
        // number, and marks the inbox as the origin.
        bundle.putString("BOLSA_COMPRA_ACTIVA", "Bolsas Roaming")
        bundle.putString("NRO_MULTILINEA", null)
        bundle.putString("REDIRECT_FROM","INBOX")
        val purchase = Intent(activity, CompraBolsaNewActivity::class.java)
        purchase.putExtras(bundle)
        // The purchase offers the bag categories, which are loaded first.
        BagCategoriesTask.startAfterLoading(requireActivity(), purchase)
    }
    /**
     * Chooses between the inbox list and the no-notification card from inboxEmpty, hides the news
     * list, and moves the selected styling to the messages tab. The selected label gets color
     * rgb(233, 32, 112) and bold, and the other label gets rgb(45, 20, 65) and regular.
     */
    private fun showInboxTab(){
        hide(binding.layoutOrdenamientoNews)
        show(binding.layoutOrdenamientoMensajes)
        hide(binding.layoutOrdenamientoNotNews)
        if(inboxEmpty){
            hide(binding.recyclerInbox)
            show(binding.cardNotNotification)
        }else{
            show(binding.recyclerInbox)
            hide(binding.cardNotNotification)
        }
        hide(binding.recyclerNewsInternas)
        binding.layoutOrdenamientoMensajes.setBackgroundResource(DrawableIds.sortMessagesBackground)
        binding.topPanel.setBackgroundResource(DrawableIds.tabMessagesSelected)
        binding.bottomPanel.setBackgroundResource(DrawableIds.tabNewsUnselected)
        show(binding.llBarraTabMensajes)
        makeInvisible(binding.llBarraTabNoticias)
        binding.subtitleText.setTextColor(Color.rgb(233, 32, 112))
        binding.subtitleText.setTypeface(fontBold)
        binding.titleText.typeface = fontRegular
        binding.titleText.setTextColor(Color.rgb(45, 20, 65))
    }
    /**
     * When newsEmpty is set, stops the shimmer and shows the no-news card; otherwise it only shows
     * the news list. Either way the inbox list is hidden and the tab styling is the mirror image
     * of showInboxTab.
     */
    private fun showNewsTab(){
        show(binding.layoutOrdenamientoNews)
        hide(binding.layoutOrdenamientoMensajes)
        if(newsEmpty){
            hide(binding.shimmerViewNewsContainer)
            binding.shimmerViewNews.stopShimmer()
            hide(binding.recyclerNewsInternas)
            show(binding.layoutOrdenamientoNotNews)
            show(binding.cardNotNews)
            hide(binding.cardNotNotification)
            hide(binding.layoutOrdenamientoNews)
        }else{
            show(binding.recyclerNewsInternas)
        }
        hide(binding.recyclerInbox)
        binding.topPanel.setBackgroundResource(DrawableIds.tabMessagesUnselected)
        binding.bottomPanel.setBackgroundResource(DrawableIds.tabNewsSelected)
        makeInvisible(binding.llBarraTabMensajes)
        show(binding.llBarraTabNoticias)
        binding.titleText.setTextColor(Color.rgb(233, 32, 112))
        binding.subtitleText.typeface = fontRegular
        binding.titleText.typeface = fontBold
        binding.subtitleText.setTextColor(Color.rgb(45, 20, 65))

    }
    /**
     * All three hide helpers act on the same header loading view, cargandoMulti.
     */
    private fun hideLoading() {
        hide(binding.headerBinding.cargandoMulti)
    }
    private fun hideNewsLoading() {
        hide(binding.headerBinding.cargandoMulti)

    }
    private fun hideInboxLoading() {
        hide(binding.headerBinding.cargandoMulti)
    }
    /**
     * Calls updateTypeInbox with true for every stored notification of the given type.
     */
    private fun updateNotificationState(type: String) {
        notificationViewModel.updateTypeInbox(true, type)
    }

    //compara fechas si se pasa de la fecha eliminamos la notificación
    private fun compareDeadlinesAndDismiss(today: String, deadline: String, typeInbox: String): Boolean {
        // Parsing uses the pattern d/M/yyyy, so single-digit days and months are accepted. An
        // unparseable string makes parse throw instead of returning false.
        fun convertToDate(dateString: String): Date {
            val sdf = SimpleDateFormat("d/M/yyyy")
            return sdf.parse(dateString)!!
        }
        val todayDate = convertToDate(today)
        val deadlineDate = convertToDate(deadline)
        // A result above 0 means today is after the deadline, so the item is dismissed and true is
        // returned. A result of 0 (same day) returns false, so a notification is still shown on
        // its deadline day and is dropped the day after.
        val compareResult = todayDate.compareTo(deadlineDate)
        if (compareResult > 0) {
            dismissNotification(typeInbox)
        } else if (compareResult < 0) {
            // Both the kept case and the same-date case are logged at error level.
            AppLogger.e("inboxNotification", "se mantiene la notificacion tipo =$typeInbox")
        } else {
            AppLogger.e("inboxNotification", "las fechas son iguales")
        }
        return compareResult > 0
    }

    /**
     * Dismissal is keyed by type, so saveTypeInbox acts on the notification type rather than on a
     * single item.
     */
    private fun dismissNotification(type: String) {
        notificationViewModel.saveTypeInbox(type)
    }
}
