/*
 * Builds and runs an FAQ screen. FAQ records are loaded from a bundled JSON asset into Realm and
 * queried by section and by the string flag destacada. Non-featured records become expandable
 * question rows in a LinearLayout, and featured ones fill a ViewPager. Answer text and action
 * buttons are filled each time a row expands, using client and invoice data read from local
 * caches. Two shared counters tie this together: addQuestionViews resets them and tags each row
 * with its child index, onQuestionToggle records the open row in expandedPosition, and the expand
 * animation's listener compares the two to decide whether to scroll. Realm must be initialised,
 * opened and filled before any query runs.
 */
package app.faq2

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.animation.Transformation
import android.view.animation.Animation
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.billing.ClientDataLoader
import app.binding.TabbedPagerBinding
import app.boletas.service.BillingHelper
import app.bolsas.CompraBolsasUtil
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clientefacturahistoricoobtenerop.ClienteFacturaHistoricoObtenerOpResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturasdatoscliente.DatosClienteFacturaResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.to.BoletasTO
import cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.to.PaisTO
import cl.wom.transformacion.external.ViewPagerCustomDuration
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.DeepLinkRouter
import cl.wom.transformacion.helpers.FirebaseCacheParser
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.VariablesGlobales
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.firebase.ConfiguracionApp
import cl.wom.transformacion.model.firebase.ciclofacturacion.ListaCiclos
import cl.wom.transformacion.model.firebase.configuracionesgenerales.ConfiguracionesGenerales
import cl.wom.transformacion.model.firebase.whatsapp.NumerosWhatsapp
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import app.faq.FaqPagerAdapter
import app.help.FaqTO
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.exceptions.RealmMigrationNeededException
import java.io.IOException
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.ViewIds

object FaqHelper {

    /**
     * Number of rows added by the last addQuestionViews pass, and also the next tag to assign, so
     * after rendering it equals the number of rows shown.
     */
    private var itemCounter = 0
    /**
     * Tag, and so child index in the questions list, of the row opened last. It starts at 0 and is
     * reset to 0 on every re-render, so row 0 is the one checked when nothing has been opened yet.
     */
    private var expandedPosition: Int = 0


    /**
     * Exposes the shared row count to Java callers; the value always belongs to the list rendered
     * last.
     */
    @JvmStatic
    fun getItemCounter() : Int{
        return itemCounter
    }

    @JvmStatic
    fun getExpandedPosition() : Int{
        return expandedPosition
    }

    /**
     * Returns an open Realm or null and never throws. A null config gives null. A
     * RealmMigrationNeededException makes it delete the whole Realm for that config and open it
     * once more, so stored data is gone and must be reloaded, for example through
     * loadFaqFromAssets. Any other failure, including one during that retry, is logged and yields
     * null.
     */
    @JvmStatic
    fun openRealmSafely(config: RealmConfiguration?) : Realm?{
        if (config == null) return null
        try {
            return Realm.getInstance(config)
        } catch (ex : RealmMigrationNeededException) {
            Log.e("SampleTelco","Error al cargar configuracion default : ", ex)
            try {
                Realm.deleteRealm(config)
                return Realm.getInstance(config)
            }catch (ex2 : Exception){
                Log.e("SampleTelco","Error al migrar configuracion default : ", ex2)
            }
        } catch (ex: java.lang.Exception){
            Log.e("SampleTelco","Error desconocido al cargar DB Realm : ", ex)
        }
        return null
    }

    /**
     * Compares destacada with the string "false", so the flag is stored and matched as text rather
     * than as a boolean.
     */
    fun findNonFeatured(realmCfg: Realm): io.realm.RealmResults<FaqTO> {
        val realm = realmCfg
        return realm.where(FaqTO::class.java).equalTo("destacada", "false").findAll()
    }

    /**
     * Same non-featured filter narrowed to one idSeccion value. The callers use section 1 for
     * roaming only and section 2 for the other cases.
     */
    fun findBySectionUnfeatured(realmCfg: Realm, section: Int): io.realm.RealmResults<FaqTO> {
        val realm = realmCfg
        return realm.where(FaqTO::class.java).equalTo("idSeccion", section)
                .equalTo("destacada", "false")
                .findAll()
    }

    /**
     * Picks which questions to list from two flags. Roaming and boletas together list every
     * non-featured record, roaming alone lists section 1, and any other combination lists section
     * 2. A null Realm leaves the current rows untouched, because showQuestions returns on null.
     */
    @JvmStatic
    fun loadFeaturedQuestions(soportaRoaming: Boolean, mostrarBoletas: Boolean,
                          realmCfg: Realm?, frg: Fragment?, mRoot: View) {
        val realm = realmCfg
        val results: io.realm.RealmResults<FaqTO>? = when {
            soportaRoaming && mostrarBoletas && realm != null -> findNonFeatured(realm)
            soportaRoaming && realm != null -> findBySectionUnfeatured(realm, 1)
            realm != null -> findBySectionUnfeatured(realm, 2)
            else -> null
        }
        // filtramos por idSeccion unico
        val distinct = results?.distinct("idSeccion")
        // distinct("idSeccion") keeps one record per section value, so at most one row per section
        // reaches the screen. For example, roaming plus boletas with records in sections 1 and 2
        // renders two rows.
        showQuestions(distinct, mRoot, frg)
    }

     /**
      * Strips diacritics so searches ignore accents. NFD splits a letter such as "ó" into "o" plus
      * a combining mark, and the regex removes every run of such marks, turning "canción" into
      * "cancion".
      */
     fun removeAccents(text: String?): String {
        // Normaliza: separación de marcas de acento
        val normalized: String = Normalizer.normalize(text, Normalizer.Form.NFD)
        // Patrones de marcas de acento que pueden separarse
        return Regex("\\p{InCombiningDiacriticalMarks}+").replace(normalized, "")
    }

     /**
      * Case- and accent-insensitive substring search over every non-featured record. The answer is
      * only checked when the question misses, and each record is added at most once, in Realm
      * order. An empty query matches every record, because every string contains the empty string.
      */
     fun searchNonFeatured(realmCfg: Realm, cadena: String): List<FaqTO> {
        val respuestas: MutableList<FaqTO> = mutableListOf()
        // The query is lowercased before its accents are stripped, while record text is stripped
        // first; both end as lowercase unaccented text, so "Bolétas" finds "Boletas".
        var toCompare: String = cadena.lowercase(Locale.getDefault())
        toCompare = removeAccents(toCompare)
        val realm: Realm = realmCfg
        val listado = realm.where(FaqTO::class.java).equalTo("destacada", "false").findAll()
        for (faqTO in listado){
            val question = removeAccents(faqTO.question).lowercase(Locale.getDefault())
            if (question.contains(toCompare) ||
                removeAccents(faqTO.answer).lowercase(Locale.getDefault()).contains(toCompare)){
                respuestas.add(faqTO)
            }
        }
        return respuestas
    }

    /**
     * Same matching as searchNonFeatured, with the section restriction applied in the Realm query
     * so fewer records reach the loop.
     */
    fun searchBySection(realmCfg: Realm, cadena: String, section: Int): List<FaqTO> {
        val respuestas: MutableList<FaqTO> = mutableListOf()
        var toCompare: String = cadena.lowercase(Locale.getDefault())
        toCompare = removeAccents(toCompare)
        val realm: Realm = realmCfg
        val listado = realm.where(FaqTO::class.java).equalTo("destacada", "false")
            .equalTo("idSeccion", section)
            .findAll()
        for(faqTO in listado){
            val question = removeAccents(faqTO.question).lowercase(Locale.getDefault())
            if (question.contains(toCompare) ||
                removeAccents(faqTO.answer).lowercase(Locale.getDefault()).contains(toCompare)){
                respuestas.add(faqTO)
            }
        }
        return respuestas
    }

    /**
     * Wraps every ">" in a font tag for later Html parsing. With color "#ff0000", "Cuenta > Pagos"
     * becomes "Cuenta <font color='#ff0000'>></font> Pagos".
     */
    fun colorizeChevron(tituloRespuesta : String, color : String) : String{
        return tituloRespuesta.replace(">","<font color='$color'>></font>")
    }

    /**
     * Reads the roaming FAQ switch from the cached general configuration; the cast expects that
     * cache entry to parse to ConfiguracionesGenerales.
     */
    fun isFaqRoamingEnabled(context: Context?) : Boolean{
        val configuracionesGenerales = FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES") as ConfiguracionesGenerales
        return configuracionesGenerales.isPreguntasFrecuentesRoaming
    }

    /**
     * True only when all of these hold: cached client and invoice data exist with both invoice
     * responses; the segment is not PREPAID, ignoring case; the first invoice detail exists and
     * its tipoDocumento is not "33"; and the configuration flag is on. Any missing piece gives
     * false.
     */
    fun isFaqBoletasEnabled(context: Context?) : Boolean{
        val configuracionesGenerales = FirebaseCacheParser.parseFirebaseCache(context, "FB_CONFIGURACIONES_GENERALES") as ConfiguracionesGenerales
        val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val clientBoleta : BoletasTO? = CacheWomUtil.getCachedData(context, "CACHE_WOM_FACTURA_CLIENTE") as BoletasTO?
        var muestra = false
        if (clientData != null && clientBoleta != null && clientBoleta.datosClienteFacturaResponse != null && clientBoleta.detalleClienteFacturaResponse != null){
            if (!WomUtil.equalsIgnoreCaseNullSafe("PREPAID", clientData.tipoSegmento) && clientBoleta.datosClienteFacturaResponse.result != null && clientBoleta.datosClienteFacturaResponse.result.detalles != null
                && clientBoleta.datosClienteFacturaResponse.result.detalles.isNotEmpty()
                && clientBoleta.datosClienteFacturaResponse.result.detalles[0] != null
                && !WomUtil.equalsIgnoreCaseNullSafe(clientBoleta.datosClienteFacturaResponse.result.detalles[0].tipoDocumento, "33")
                && configuracionesGenerales.isPreguntasFrecuentesBoletas
            ){
                muestra = true
            }
        }
        return muestra
    }

    /**
     * Only the record with id 4 is gated. It first hands the cached invoice data (keyed by
     * customer code) and invoice history (keyed by line) to BillingHelper.linkInvoicePdfUrls. It
     * then re-reads the cached invoice and requires a first detail with a non-empty urlPdf. Every
     * other record returns true.
     */
    fun hasValidInvoicePdf(faqTO: FaqTO, context: Context?): Boolean{
        if(faqTO.id == 4){
            val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

            BillingHelper.linkInvoicePdfUrls(ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DATOS_CLIENTE_FACTURA", clientData?.codigoCliente) as DatosClienteFacturaResponse?,
                ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_WOMVOLUTION_020_FACTURA_HISTORICA", clientData?.linea) as ClienteFacturaHistoricoObtenerOpResponse?,
                context, clientData)
            // Read only after the linking call has returned, so the check sees the cache as it
            // stands at that point.
            val boleta: DatosClienteFacturaResponse? = ServiceCacheParser.getCachedDataWithSuffix(context, "CACHE_DATOS_CLIENTE_FACTURA", clientData?.codigoCliente) as DatosClienteFacturaResponse?
            return if(boleta?.result != null && boleta.result.detalles != null && boleta.result.detalles.isNotEmpty()){
                val boletaDetalle = boleta.result.detalles[0]
                boletaDetalle != null
                        && boletaDetalle.urlPdf != null
                        && boletaDetalle.urlPdf.isNotEmpty()
            } else false
        } else return true
    }

    /**
     * Returns a copy with at most one item dropped. In section 1, when the cached invoice or its
     * due date is missing or empty, it removes index 1 if there are more than two items, otherwise
     * index 0. With three items the second goes; with two, the first goes. Other sections pass
     * through unchanged.
     */
    private fun filterInvoiceItems(faqTO: ArrayList<FaqTO>, idSection: Int, context: Context?): ArrayList<FaqTO> {
        var filteredFaq : ArrayList<FaqTO> = ArrayList()
        filteredFaq.addAll(faqTO)
        if(idSection == 1){
            val boleta = CacheWomUtil.getCachedData(context, "CACHE_WOM_FACTURA_CLIENTE") as BoletasTO?
            if(boleta == null || boleta.fechaVencimiento == null || boleta.fechaVencimiento.isEmpty()){
                if (faqTO.size > 2) {
                    filteredFaq.removeAt(1)
                } else {
                    filteredFaq.removeAt(0)
                }

            }
        }
        return filteredFaq
    }
    /**
     * Copies the featured results. For section 1 only, it drops the first item when the client has
     * an activation date and both cycle dates, and either the activation date lies inside the
     * cycle (bounds included) or checkCycleCondition is true. Because && binds tighter than ||,
     * the paid-invoice test alone can trigger the removal.
     */
    private fun filterByActivationCycle(faqTO: io.realm.RealmResults<FaqTO>, idSection: Int, context: Context?): ArrayList<FaqTO> {
        var filteredFaq : ArrayList<FaqTO> = ArrayList()
        filteredFaq.addAll(faqTO)
        if(idSection == 1){
            val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
            if (clientData?.fechaActivacion != null && clientData.inicioCicloFacturacion != null &&
                clientData.terminoCicloFacturacion != null){
                val dateNow = clientData.fechaActivacion
                //Si esta en el ciclo de alta
                if(dateNow != null && !dateNow.before(clientData.inicioCicloFacturacion) &&
                    !dateNow.after(clientData.terminoCicloFacturacion) || checkCycleCondition(filteredFaq, clientData)
                ){
                    filteredFaq.removeAt(0)
                }
            }

        }
        return filteredFaq
    }
    /**
     * Returns the cached isBoletaPagada flag when there is client data and a non-empty list;
     * otherwise true.
     */
    private fun checkCycleCondition(faqList: ArrayList<FaqTO>, clientData : WOMVDatosClienteTO?): Boolean {
        return if (clientData != null && faqList.isNotEmpty()) clientData.isBoletaPagada else true
    }


    /**
     * Passes the application context to Realm.init, which must run before any Realm.getInstance
     * call such as the ones in openRealmSafely.
     */
    @JvmStatic
    fun initRealm(ctx: Context) {
        Realm.init(ctx.applicationContext)
    }
    /**
     * Replaces the whole Realm content with faq.json in one transaction: deleteAll clears every
     * object in that Realm, not only FAQ records, and createAllFromJson then inserts the file. On
     * IOException an open transaction is cancelled, which rolls back the delete. A null context
     * does nothing.
     */
    @JvmStatic
    fun loadFaqFromAssets(ctx: Context?, realm: Realm) {
        if (ctx != null) {
            try {
                val stream = ctx.assets.open("faq.json")  // lee de assets
                realm.beginTransaction()
                realm.deleteAll()                           // borra antes de cargar
                // createAllFromJson reads the stream as a JSON array of FaqTO objects.
                realm.createAllFromJson(FaqTO::class.java, stream)
                realm.commitTransaction()
            } catch (e: IOException) {
                if (realm.isInTransaction) {
                    realm.cancelTransaction()
                }
                Log.e("SampleTelco", "Error obteniendo data desde JSON: $e")
            }
        }
    }
    /**
     * Renders one answer into its expanded container. The cached invoice is read with any
     * exception turned into null, buildAnswerText produces the HTML string, and Html.fromHtml
     * turns it into styled text shown with the asset font. setupActionButton then decides on the
     * button. This runs on every expand, so the text reflects the cache at that moment.
     */
    fun fillAnswerDetail(contAnsw: LinearLayout, item: FaqTO?, frg: Fragment?) {

        if (frg?.context == null) return

        val boleta = try {
            CacheWomUtil.getCachedData(frg.context,"CACHE_WOM_FACTURA_CLIENTE") as BoletasTO?
        } catch (ex: java.lang.Exception) {
            null
        }

        // Construimos el texto
        val htmlString = buildAnswerText(item, boleta, frg.context)
        // Parses the HTML tags into spans; an empty string from buildAnswerText gives empty text.
        val spannableString: Spanned = Html.fromHtml(htmlString)

        // asignamos fuente
        val roboto = Typeface.createFromAsset(
            frg.requireContext().assets,
            "fonts/CeraPro-Regular.ttf")

        // Ponemos los textos
        contAnsw.findViewById<TextView>(ResourceIds.answerText).text = spannableString
        contAnsw.findViewById<TextView>(ResourceIds.answerText).typeface = roboto

        // Ponemos el boton si corresponde
        setupActionButton(contAnsw, item, frg)
    }
    /**
     * Only the view with id questionHeader gets the listener. The handler receives the row, its
     * answer layout and the whole list so it can reach the previously open row.
     */
    fun bindQuestionClick(
        itemPregunta: View,
        layoutDetalle: LinearLayout,
        item: FaqTO?,
        listadoPreguntasLayout: LinearLayout,
        frg: Fragment?
    ) {
        itemPregunta.findViewById<View>(ResourceIds.questionHeader)
            .setOnClickListener { onQuestionToggle(layoutDetalle, listadoPreguntasLayout, itemPregunta, item, frg, it) }
    }
    /**
     * Opening a row first collapses the previously expanded one, found as child expandedPosition
     * of the list, which works because tags equal child indexes. The clicked row's tag then
     * becomes expandedPosition, its icon switches, its answer is filled and it is animated open.
     * Clicking an open row only collapses it and leaves expandedPosition as is, so clicks keep at
     * most one answer open.
     */
    private fun onQuestionToggle(
        layoutDetalle: LinearLayout,
        listadoPreguntasLayout: LinearLayout,
        itemPregunta: View,
        item: FaqTO?,
        frg: Fragment?,
        clicked: View
    ) {
        // Punto clave: Expandimos la pregunta
        if (layoutDetalle.visibility == View.GONE) {

            // Validamos si es que una respuesta esta abierta u otra si es asi entonces la cerramos
            if (listadoPreguntasLayout.getChildAt(expandedPosition)
                    .findViewById<View>(ResourceIds.answerLayout).visibility == View.VISIBLE
            ) {
                // The previous row gets its collapsed icon here, since its own click handler does
                // not run.
                listadoPreguntasLayout.getChildAt(expandedPosition)
                    .findViewById<View>(ResourceIds.expandIcon)
                    .setBackgroundResource(DrawableIds.collapsedBackground)
                WomUtil.collapseView(
                    listadoPreguntasLayout.getChildAt(expandedPosition)
                        .findViewById<View>(ResourceIds.answerLayout),
                    300
                )
            }

            // Ubicación del item
            expandedPosition = itemPregunta.tag as Int

            // Cambiamos icono al expandir
            itemPregunta.findViewById<View>(ResourceIds.expandIcon)
                .setBackgroundResource(DrawableIds.expandedBackground)

            // Ponemos cada item al detalle
            fillAnswerDetail(layoutDetalle, item, frg)

            // Expandimos Layout Respuesta
            animateExpand(layoutDetalle, 300, frg)

        } else {
            // Cambiamos icono al colapsar
            itemPregunta.findViewById<View>(ResourceIds.expandIcon)
                .setBackgroundResource(DrawableIds.collapsedBackground)

            // Colapsamos el layout
            WomUtil.collapseView(layoutDetalle, 300)
        }
    }
    /**
     * Resets both counters even when the fragment has no context and nothing is drawn. It then
     * inflates one row per item with the asset font and the question text, tags the row with
     * itemCounter and appends it. In a freshly cleared list the tag therefore matches the row's
     * child index.
     */
    private fun addQuestionViews(
        layout: LinearLayout,
        items: List<FaqTO>,
        frg: Fragment?
    ) {
        // si ya existian - marcamos estos en cero.
        expandedPosition = 0
        itemCounter = 0

        if (frg?.context == null) return

        val paisesRoaming = CacheWomUtil.getCachedData(frg.context, "CACHE_PAISES") as PaisTO?
        // cada item es una PREGUNTA
        for (i in items.indices) {
            // Inflamos el layout con los items de la lista
            val itemDet = frg.layoutInflater.inflate(ViewIds.itemQuestion, null)

            //Asignamos el tipo de letra
            val roboto = Typeface.createFromAsset(
                frg.requireContext().assets,
                "fonts/CeraPro-Regular.ttf"
            )
            itemDet.findViewById<TextView>(ResourceIds.questionText).typeface = roboto
            itemDet.findViewById<TextView>(ResourceIds.questionText).text =
                items[i].question

            //Creamos layout que esta oculto, aqui se muestra el detalle de la respuesta de los items
            val layoutDetalle = itemDet.findViewById<LinearLayout>(ResourceIds.answerLayout)
            // The record with id 13 is only shown when cached roaming countries exist. When it is
            // skipped the counter does not advance, so later tags still match child indexes.
            if (items[i].id == 13) {
                if(paisesRoaming != null){
                    bindQuestionClick(itemDet, layoutDetalle, items[i], layout, frg)
                    itemDet.tag = itemCounter
                    layout.addView(itemDet)
                    itemCounter++
                }
            } else {
                bindQuestionClick(itemDet, layoutDetalle, items[i], layout, frg)
                itemDet.tag = itemCounter
                layout.addView(itemDet)
                itemCounter++
            }
        }
    }
    /**
     * Animates the FAQ ScrollView's scrollY to the y position of faqScrollTarget over 300 ms;
     * ignored when the fragment has no view.
     */
    fun scrollToQuestion(frg: Fragment?) {
        if (frg?.view == null) return
        ObjectAnimator.ofInt(
            frg.requireView().findViewById<ScrollView>(ResourceIds.faqScrollView),
            "scrollY",
            frg.requireView().findViewById<View>(ResourceIds.faqScrollTarget).y.toInt()
        ).setDuration(300).start()
    }
    /**
     * Measures the view to learn its full height, then sets its height to 0 and makes it VISIBLE
     * so HeightAnimation can grow it to that height. The attached listener may scroll when one of
     * the last rows opens.
     */
    fun animateExpand(v: View, duration: Int, frg: Fragment?) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val targetHeight = v.measuredHeight
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val animation = HeightAnimation(v, targetHeight)
        animation.duration = duration.toLong()
        animation.setAnimationListener(FragmentHideAnimationListener(frg))
        v.startAnimation(animation)
    }
    /**
     * Unlike showQuestions, an empty list still clears the screen, so a search with no matches
     * shows no rows. Without a context nothing is cleared.
     */
    private fun showFilteredItems(filtered: List<FaqTO>, mRoot: View, frg: Fragment?) {
        // si no se puede adjuntar al contexto - ignoramos
        if (frg?.context == null) return
        // reset puntero elemento abierto:
        expandedPosition = 0
        // obtenemos el layout que contiene todos items/preguntas:
        val layoutPreguntas = mRoot.findViewById<LinearLayout>(ResourceIds.questionsList)
        // removemos todo antes de renderizar
        layoutPreguntas.removeAllViews()
        // rederiza los items:
        addQuestionViews(layoutPreguntas, filtered, frg)
    }
    /**
     * Fills the featured pager for one section, using only records with destacada "true". The
     * activation-cycle filter runs first and the invoice filter runs on its result. A null context
     * or an empty query changes nothing. boleta must be non-null whenever featured records exist,
     * since it is forced with !!.
     */
    @JvmStatic
    fun setupViewPager(pagerBinding: TabbedPagerBinding, ctx: Context?, realmCfg: Realm, seccion: Int, boleta: BoletasTO?) {
        if (ctx != null) {
            val pager: ViewPagerCustomDuration = pagerBinding.pager
            val tabs     : TabLayout = pagerBinding.tabLayout
            val realm = realmCfg
            val faqDestacada = realm.where<FaqTO>(FaqTO::class.java)
                .equalTo("destacada", "true")
                .equalTo("idSeccion", seccion).findAll()

            if (!faqDestacada.isEmpty()) {
                val filteredFaq: ArrayList<FaqTO> = filterInvoiceItems(filterByActivationCycle(faqDestacada, seccion, ctx), seccion, ctx)

                // The item count passed here is taken after both filters, so it matches what the
                // adapter receives.
                WomUtil.configureViewPager(pager, ctx, 3.0, filteredFaq.size)

                val listTabs = ArrayList<FaqTO?>()
                val listTabsPos = ArrayList<Int?>() // no se esta usando

                pager.adapter = FaqPagerAdapter(ctx ,filteredFaq, boleta!!)
                // The second argument enables auto-refresh, so the tabs follow later adapter
                // changes.
                tabs.setupWithViewPager(pager, true)
            }
        }

    }
    /**
     * Adapts the click listener signature to handleAction; the clicked view is not used.
     */
    private fun onActionButtonClick(
        faqDetallada: FaqTO?,
        frg: Fragment?,
        `_view`: View
    ) {
        handleAction(faqDetallada, frg)
    }
    /**
     * Dispatches on a record's dataType. Nothing happens without a non-empty dataType and a
     * fragment that has a view. Inside HomeActivity each listed type navigates, opens the payment
     * page, a dialog or WhatsApp, and unlisted types do nothing. Outside it only "dialogoPaises"
     * (case ignored) is handled in place, and every other type goes to saveAndFinishActivity.
     */
    @JvmStatic
    fun handleAction(faqTO: FaqTO?, frg: Fragment?) {
        if (faqTO !=null && faqTO.dataType != null && frg !=null && frg.view != null && faqTO.dataType!!.isNotEmpty()){
            val dataType = faqTO.dataType
            if(frg.activity is HomeActivity){
                val activity = frg.activity as HomeActivity?
                when(dataType){
                    "pagarBoleta",
                    "verBoletas",
                    "verDetalleUltimaBoleta" -> {
                        // All three invoice-related types open the same subsection.
                        activity!!.navigateToMiCuentaAndOpenSubsection("BOLETAS", "MI_CUENTA")
                    }
                    "verOpciones" -> {
                        ClientDataLoader.openPaymentPage(frg.context, frg)
                    }
                    "fechaRenovacionPlan" -> {
                        activity!!.navigateToMiCuentaAndOpenSubsection("MI_PLAN", "MI_CUENTA")
                    }
                    "comprarBolsas" -> {
                        DeepLinkRouter.routeUrl(
                            "/bolsasroaming",
                            frg.activity,
                            activity!!.bottomNavigation,
                            null,
                        )
                    }
                    "dialogoPaises" -> {
                        CompraBolsasUtil.showDetalleDialog("BR0010", "roaming_preferente", frg.fragmentManager)
                    }
                    "whatsapp" -> {
                        // The number comes from the roaming WhatsApp configuration; when none is
                        // returned no message is sent.
                        val numeroWhatsapp = WomUtil.getActiveWhatsappNumber(frg.context, "FB_WHATSAPP_ROAMING")
                        if(numeroWhatsapp != null && frg.context != null){
                            sendWhatsappMessage(frg.context, numeroWhatsapp, null)
                        }
                    }
                }
            } else if(WomUtil.equalsIgnoreCaseNullSafe(faqTO.dataType, "dialogoPaises")){
                CompraBolsasUtil.showDetalleDialog("BR0010", "roaming_preferente", frg.fragmentManager)
            } else {
                saveAndFinishActivity(faqTO, frg)
            }
        }
    }
    /**
     * Shows and wires the button only when callToAction equals "true" ignoring case, the fragment
     * has a context and hasValidInvoicePdf passes. Otherwise the button is left as the layout has
     * it.
     */
    fun setupActionButton(contAnsw: LinearLayout, item: FaqTO?, frg: Fragment?) {
        if(item != null && item.callToAction != null  && !item.callToAction!!.isEmpty() &&
            WomUtil.equalsIgnoreCaseNullSafe(item.callToAction, "true") &&
            frg != null && frg.context != null && hasValidInvoicePdf(item, frg.context)

        ){
            contAnsw.findViewById<View>(ResourceIds.actionButton).visibility = View.VISIBLE
            (contAnsw.findViewById<View>(ResourceIds.actionButton) as Button).text = item.buttonText
            contAnsw.findViewById<View>(ResourceIds.actionButton).setOnClickListener { onActionButtonClick(item, frg, it) }
        }
    }
    /**
     * Stores the record on the application object, cast to VariablesGlobales, and only then
     * finishes the hosting activity. Does nothing if the fragment lacks a context or an activity.
     */
    private fun saveAndFinishActivity(item: FaqTO?, frg: Fragment) {
        if(frg.context != null && frg.activity != null){
            (frg.requireContext().applicationContext as VariablesGlobales).setNavigationHandler(item)
            frg.requireActivity().finish()
        }
    }
    /**
     * Builds the roaming WhatsApp text from the cached templates and client data, then opens
     * WhatsApp with it. Prepaid clients use mensajeprepago with {1} = name and {2} = line. Others
     * use mensaje with {1} = name, {2} = rut and dv joined by "-", and {3} = line. A given
     * lineaDestino replaces the cached line. Without a context or cached client nothing is sent.
     */
    fun sendWhatsappMessage(context: Context?, numeroWhatsapp: String?, lineaDestino: String?) {
        if (context != null) {
            val numerosWhatsapp = FirebaseCacheParser.parseFirebaseCache(context, "FB_WHATSAPP_ROAMING") as NumerosWhatsapp
            val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(context, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
            if (clientData != null) {
                // nombre y apellido del cliente
                val builder = StringBuilder()
                builder.append(WomUtil.getSecurePreference(context, "NOMBRE_WOMER"))
                builder.append(' ')
                builder.append(WomUtil.getSecurePreference(context, "APELLIDO_WOMER"))
                val mensaje: String
                if (WomUtil.equalsIgnoreCaseNullSafe(clientData.tipoSegmento, "PREPAID")) {
                    val conNombre = numerosWhatsapp.mensajeprepago.replace("{1}", builder.toString())
                    val linea = lineaDestino ?: clientData.linea
                    mensaje = conNombre.replace("{2}", linea!!)
                } else {
                    val conNombre = numerosWhatsapp.mensaje.replace("{1}", builder.toString())
                    // The builder is reused: clearing it drops the name before the rut is built,
                    // so rut 1000 with dv K yields "1000-K".
                    builder.setLength(0)
                    val rut = builder.append(clientData.rut).append('-').append(clientData.dv).toString()
                    val conRut = conNombre.replace("{2}", rut)
                    val linea = lineaDestino ?: clientData.linea
                    mensaje = conRut.replace("{3}", linea!!)
                }
                WomUtil.openWhatsapp(context, mensaje, numeroWhatsapp)
            }
        }
    }
    /**
     * Chooses the answer body for a row. It is empty for a missing item or dataType, and the fixed
     * answer outside section 1. In section 1 it is empty when invoice or client data is missing,
     * and otherwise depends on dataType. "deudaTotal" and "boletaVencimiento" return only the
     * value, without the stored answer text.
     */
    fun buildAnswerText(item: FaqTO?, boleta: BoletasTO?, ctx: Context?): String {

        // Client data here only supplies the line that keys the cached client-information response
        // used for "verBoletaFechas".
        val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(ctx, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?
        val informacionCliente: ClienteInformacionObtenerResponse? = ServiceCacheParser.getCachedDataWithSuffix(ctx, "CACHE_WOMVOLUTION_008_INFO_CLIENTE", clientData?.linea) as ClienteInformacionObtenerResponse?

        // Si no hay respuesta o no está enlazada => contenido vacio
        if (item == null || item.dataType == null || item.dataType!!.isEmpty()) return ""

        val datosCliente: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(ctx, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

        // fuera de la seccion 1 la respuesta es el contenido fijo
        if (item.idSeccion != 1) {
            return item.answer!!
        }

        // si fallo al leerse la boleta => contenido vacio
        if (boleta == null) return ""

        // si fallo al leer los datos del cliente :S => contenido vacio
        if (datosCliente == null) return ""

        when (item.dataType) {

            "deudaTotal" -> return WomUtil.formatCurrency(boleta.vlrPagar)

            "fechaRenovacionPlan" -> {
                val sdfOutput = SimpleDateFormat("dd/MM/yy", Locale.US)
                // The cycle end date is shifted through formatDateWithOffset with arguments 5 and
                // 1, printed as dd/MM/yy, and put into the answer's format placeholder.
                val breTop = WomUtil.formatDateWithOffset(datosCliente.terminoCicloFacturacion, true, sdfOutput, 5, 1)

                return String.format(item.answer!!, breTop)
            }
            "boletaVencimiento" -> return boleta.fechaVencimiento
            "verBoletaFechas" -> {

                var fechaParaFormato: String? = null
                // When the client information or its billing-cycle block is missing, null is
                // passed on to formatBillDate.
                if(informacionCliente != null && informacionCliente.informacionCicloFacturacion != null){
                    fechaParaFormato = informacionCliente.informacionCicloFacturacion.fechaFin
                }

                return BillingHelper.formatBillDate(fechaParaFormato)
            }
            else -> return item.answer!!
        }

        }
    fun showQuestions(results: io.realm.RealmResults<FaqTO>?, mRoot: View, frg: Fragment?) {
        if(results == null || results.isEmpty()) return
        // obtiene el layout donde se agregaran a los items/preguntas:
        val layoutPreguntas = mRoot.findViewById<LinearLayout>(ResourceIds.questionsList)
        // lo vuelve a renderizar
        layoutPreguntas.removeAllViews()
        addQuestionViews(layoutPreguntas, results, frg)
    }

    /**
     * Fills a template with a computed date for three dataTypes. It returns empty for any other
     * type, for a missing item or template, or when the invoice or cached client data is missing.
     */
    fun formatDynamicAnswer( ctx: Context?, item: FaqTO?,answerTemplate: String?, boleta: BoletasTO?
                             ): String {
        if (item == null || answerTemplate == null || answerTemplate.isEmpty()) return ""

        val dataType = item.dataType

        val clientData: WOMVDatosClienteTO? = CacheWomUtil.getCachedData(ctx,"CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO?

        val sdfInput    = SimpleDateFormat("dd/MM/yyyy", Locale.US)   // formato fecha de entrada
        val sdfOutput = SimpleDateFormat("dd/MM/yy", Locale.US)     // formato de salida

        // Si faltó boleta o datos cliente, no podemos calcular días/fechas
        if (boleta == null || clientData == null || dataType == null) {
            return ""
        }

        when (dataType) {
            "verBoletaFechas" -> {
                val cicloFacturacion = ListaCiclos()
                // The app configuration is stored in preferences as JSON. Any parsing failure is
                // printed and treated as no configuration, which leaves the cycle list null; the
                // loop then has nothing to iterate and the method returns empty.
                val configuracionApp: ConfiguracionApp? = try {
                    val configuracionJson = PreferencesManager(ctx).getStringPreference("configuracion_app")
                    Gson().fromJson(
                        configuracionJson,
                        ConfiguracionApp::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                cicloFacturacion.cicloFacturacionList = configuracionApp?.ciclo_facturacion

                // Only non-prepaid clients get a date; prepaid ones fall through to the final
                // empty return.
                if (!WomUtil.equalsIgnoreCaseNullSafe(clientData.tipoSegmento, "PREPAID")) {
                    val infoResponse = ServiceCacheParser.getCachedDataWithSuffix(
                        ctx,
                        "CACHE_WOMVOLUTION_008_INFO_CLIENTE",
                        clientData.linea
                    ) as ClienteInformacionObtenerResponse?

                    for (ciclo in cicloFacturacion.cicloFacturacionList.orEmpty()) {
                        // The test compares only the cached cycle id with the client's, so on a
                        // match the first entry of the cycle list supplies the offsets. Three
                        // shifts are chained: the cycle end with 1, then with ciclo.emision, then
                        // with ciclo.vencimiento. Both intermediate results are reparsed as
                        // dd/MM/yyyy.
                        if (infoResponse?.informacionCicloFacturacion != null && WomUtil.equalsIgnoreCaseNullSafe(infoResponse.informacionCicloFacturacion.idCicloFacturacion, clientData.idCicloFacturacion)) {
                            var breTop = WomUtil.parseDate(WomUtil.formatDateWithOffset(clientData.terminoCicloFacturacion, true, sdfInput, 5,1), sdfInput)

                            breTop = WomUtil.parseDate(WomUtil.formatDateWithOffset(breTop, true, sdfInput, 5,ciclo.emision), sdfInput)
                            val vencimiento = WomUtil.formatDateWithOffset(breTop, true, sdfOutput, 5,ciclo.vencimiento)
                            val resultado = answerTemplate.format(vencimiento)

                            return resultado
                        }
                    }
                }
            }

            "boletaVencimiento" -> {
                // Returned unchanged, since this type adds no computed value.
                return answerTemplate
            }

            "deudaTotal" -> {
                // Reparses fechaHastaFormat as dd/MM/yyyy and prints it as dd/MM/yy, so only the
                // year shrinks to two digits; the result fills the template.
                val formateado = WomUtil.formatDate(
                    WomUtil.parseDate(boleta.fechaHastaFormat, sdfInput),
                    sdfOutput
                )
                val resultado = answerTemplate.format(formateado)
                return resultado
            }
        }
        return ""
    }
    /**
     * Re-runs the search on each text change with the same flag logic as loadFeaturedQuestions,
     * except that with neither flag set nothing is searched and the current rows stay.
     */
    fun onSearchTextChanged(toSearch: Editable, realmCfg: Realm, soportaRoaming: Boolean, mconsultarBoletas: Boolean, mRoot: View, frg: Fragment) {
        val realm = realmCfg
        if (soportaRoaming && mconsultarBoletas) {
            val resultado = searchNonFeatured(realm, toSearch.toString())
            showFilteredItems(resultado, mRoot, frg)
        } else if (soportaRoaming) {
            val resultado = searchBySection(realm, toSearch.toString(), 1)
            showFilteredItems(resultado, mRoot, frg)
        } else if (mconsultarBoletas) {
            val resultado = searchBySection(realm, toSearch.toString(), 2)
            showFilteredItems(resultado, mRoot, frg)
        }
    }

    // Animation
    class HeightAnimation internal constructor(private val view: View, private val targetHeight: Int) : Animation() {
        /**
         * Grows the height linearly with the interpolated time; for example, a 400 px target is
         * 200 px at 0.5. At exactly 1 the height becomes WRAP_CONTENT so the answer can still
         * resize later. requestLayout applies each step.
         */
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            else view.layoutParams.height = (targetHeight.toDouble() * interpolatedTime).toInt()
            view.requestLayout()
        }

        /**
         * Tells the animation framework that the view's bounds change on every frame.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    /**
     * On start, scrolls to the target when the expanded row is among the last three; with 10 rows,
     * positions 7, 8 and 9 trigger it. It reads FaqHelper's shared counters, so it always reflects
     * the list rendered last.
     */
    class FragmentHideAnimationListener internal constructor(private val fragment: Fragment?) : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (expandedPosition >= itemCounter - 3) scrollToQuestion(fragment)
        }

        override fun onAnimationEnd(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
    }
}
