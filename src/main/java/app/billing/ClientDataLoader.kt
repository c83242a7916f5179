/*
 * Builds per-line client data from cached service responses, caches it, and opens the payment
 * destinations used by the billing screens. Client-information responses are mapped field by field
 * into a WOMVDatosClienteTO or ClientDataModel, with small private helpers turning raw flags into
 * segment names and booleans. The balance methods then sum traffic balances and merge the
 * main-balance expiry into that cached object and write it back. A child flag runs through
 * everything: it picks the _HIJO cache keys, decides where the home profile comes from, and
 * decides whether home preferences are written or only in-memory home fields are set.
 */
package app.billing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils.isEmpty
import androidx.fragment.app.Fragment
import app.boletas.pago.PaymentMethodFragment
import app.consumo.ConsumoFragment
import app.home.BoletasHomeFragment
import app.invoice.BillingFragment
import app.payment.FallbackFragment
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.ClienteInformacionObtenerResponse
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.InformacionCliente
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.InformacionCuenta
import cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.clienteinformacionobtener.InformacionSuscriptor
import cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener.ProductoSuscriptorBalanceDetalladoObtenerResponse
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.CacheWomUtil
import cl.wom.transformacion.helpers.PreferencesManager
import cl.wom.transformacion.helpers.ServiceCacheParser
import cl.wom.transformacion.helpers.WomUtil
import cl.wom.transformacion.model.AccountInformation
import cl.wom.transformacion.model.ClientInformation
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.SubscriberInformation
import cl.wom.transformacion.model.WOMVDatosClienteTO
import cl.wom.transformacion.model.balance.DetailBalanceResponse
import cl.wom.transformacion.model.client.ClientDataModel
import cl.wom.transformacion.model.client.ComuneDataModel
import cl.wom.transformacion.model.client.RegionDataModel
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only a companion object is declared, so every entry point is called on the class itself; no
 * fields are kept here, and any shared state goes through the cache helper and PreferencesManager.
 */
abstract class ClientDataLoader {
    companion object {

        /**
         * Reads cached client data and cached consumption for the line, merges the balance into
         * the client data and returns the summed balance. The child flag picks the _HIJO client
         * key and a consumption entry suffixed by the client's line. For example, two entries with
         * tipoTrafico "1" and balances 1500 and 500 return 2000.
         */
        fun refreshBalance(ctx: Context, child: Boolean): Int {

            val clientData = readClientData(ctx, child)
            val consumption = readConsumption(ctx, child, clientData)
            val balance = updateBalance(clientData, consumption, ctx, child)

            // Saves under the same key it read from, so parent and child client data never
            // overwrite each other.
            if(child) {
                CacheWomUtil.saveCache(ctx, clientData, "CACHE_WOMV_DATOS_CLIENTE_HIJO")
            } else {
                CacheWomUtil.saveCache(ctx, clientData, "CACHE_WOMV_DATOS_CLIENTE")
            }

            return balance
        }

        /**
         * Client data must already be cached for this flag; if the cache helper returns null, the
         * cast to the non-null WOMVDatosClienteTO throws.
         */
        private fun readClientData(ctx: Context, child: Boolean): WOMVDatosClienteTO {
            return CacheWomUtil.getCachedData(ctx, if (child) {
                "CACHE_WOMV_DATOS_CLIENTE_HIJO"
            } else {
                "CACHE_WOMV_DATOS_CLIENTE"
            }) as WOMVDatosClienteTO
        }

        /**
         * Child lines keep their consumption under a key suffixed by clientData.linea, while the
         * parent uses the bare key. Either lookup can come back null, which updateBalance treats
         * as having no balance data.
         */
        private fun readConsumption(
            ctx: Context,
            child: Boolean,
            clientData: WOMVDatosClienteTO
        ): ProductoSuscriptorBalanceDetalladoObtenerResponse? {
            return if (child) {
                ServiceCacheParser.getCachedDataWithSuffix(
                    ctx,
                    "CACHE_WOMVOLUTION_001_CONSUMOS",
                    clientData.linea
                ) as ProductoSuscriptorBalanceDetalladoObtenerResponse?
            } else {
                ServiceCacheParser.getCachedData(
                    ctx,
                    "CACHE_WOMVOLUTION_001_CONSUMOS"
                ) as ProductoSuscriptorBalanceDetalladoObtenerResponse?
            }
        }

        /**
         * Walks the balance list once. Entries with tipoTrafico "1" are summed into the returned
         * balance, and any entry named mainbalance (in any case) supplies the expiry written to
         * vigenciaSaldo. saldoCliente is set only when the list has entries. With a null or empty
         * response the method returns 0, leaves saldoCliente and vigenciaSaldo as they were, and
         * still saves the object.
         */
        private fun updateBalance(
            clientData: WOMVDatosClienteTO,
            consumoResp: ProductoSuscriptorBalanceDetalladoObtenerResponse?,
            ctx: Context,
            child: Boolean
        ): Int {
            var balance = 0

            // Display format for vigenciaSaldo. Both the new expiry and the stored value are
            // parsed with it so the two can be compared as dates.
            val sdf1 = SimpleDateFormat("d/MM/yyyy", Locale.US)
            if (consumoResp != null && consumoResp.plan != null && consumoResp.plan.listaBalance != null && consumoResp.plan.listaBalance.isNotEmpty())
            {
                for (objBalance in consumoResp.plan.listaBalance)
                {
                    if(objBalance.tipoTrafico == "1")
                    {
                        // balance arrives as text, so "1500" adds 1500. toInt accepts only integer
                        // strings.
                        balance += objBalance.balance.toInt()
                    }

                    // If several entries are named mainbalance, each one is merged in turn. The
                    // value left at the end is the latest of all their expiries and the stored
                    // one.
                    if(WomUtil.equalsIgnoreCaseNullSafe(objBalance.nombreBalance.lowercase(Locale.US), "mainbalance")) {
                        val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        // fechaExpiracion arrives as yyyy-MM-dd'T'HH:mm:ss. When parseDate yields
                        // null, the current time is used, so the candidate expiry becomes today.
                        val expirationDate: Date = WomUtil.parseDate(
                            objBalance.fechaExpiracion,
                            sdf2
                        ) ?: Date()
                        var date2Format = WomUtil.formatDate(expirationDate, sdf1)

                        // Parsear las fechas en formato "d/MM/yyyy"
                        if(clientData.vigenciaSaldo != null) {
                            try {
                                val date1 = sdf1.parse(date2Format)
                                val date2 = sdf1.parse(clientData.vigenciaSaldo)

                                // Si la nueva feha (date1) es menor (anterior) que la existente (date2), se asigna la existente (date2)
                                if (date1.before(date2)) {
                                    date2Format = clientData.vigenciaSaldo
                                }
                            } catch (e: ParseException) {
                                AppLogger.d("AppMobile", "Error al parsear las fechas de vigencia", e)
                            }
                        }
                        clientData.vigenciaSaldo = date2Format
                    }
                }
                // Assigned after the loop so the stored balance is the full sum of type-1 entries.
                // It is not a running total.
                clientData.saldoCliente = balance
            }
            // Saves under the key matching the child flag, so later reads of client data see the
            // merged balance and expiry.
            if(child) {
                CacheWomUtil.saveCache(ctx, clientData, "CACHE_WOMV_DATOS_CLIENTE_HIJO")
            } else {
                CacheWomUtil.saveCache(ctx, clientData, "CACHE_WOMV_DATOS_CLIENTE")
            }

            return balance
        }

        /**
         * Does the same merge as updateBalance, but for a client object the caller already holds
         * and for the DetailBalanceResponse model. child defaults to false, so callers that omit
         * it write to the parent key. Here the mainbalance name is lowercased with the device
         * locale instead of Locale.US.
         */
        fun computeBalance(
            datosClienteTO: WOMVDatosClienteTO,
            consumoResp: DetailBalanceResponse?,
            ctx: Context?,
            child: Boolean = false
        ): Int {
            var balance = 0

            val sdf1 = SimpleDateFormat("d/MM/yyyy", Locale.US)
            // Proceeds only with a non-null plan holding at least one balance entry; otherwise the
            // client fields stay untouched and 0 is returned.
            if (consumoResp != null && consumoResp.plan != null && consumoResp.plan!!.listaBalance != null && consumoResp.plan!!.listaBalance!!.isNotEmpty())
            {
                for (objBalance in consumoResp.plan!!.listaBalance!!)
                {
                    if(objBalance.tipoTrafico == "1")
                    {
                        // balance is nullable in this model, so a type-1 entry with a null balance
                        // throws at the !! unwrap instead of being skipped.
                        balance += objBalance.balance!!.toInt()
                    }

                    if(WomUtil.equalsIgnoreCaseNullSafe(objBalance.nombreBalance?.lowercase(Locale.getDefault()), "mainbalance")) {
                        val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                        // A missing or unparseable expiry falls back to now. A mainbalance entry
                        // without a date therefore still sets vigenciaSaldo to today, unless the
                        // stored date is later.
                        val dateVigencia = WomUtil.parseDate(objBalance.fechaExpiracion, sdf2) ?: Date()
                        val nuevaFecha = WomUtil.formatDate(dateVigencia, sdf1)

                        // Parsear las fechas en formato "d/MM/yyyy"
                        var date2Format = nuevaFecha
                        if (datosClienteTO.vigenciaSaldo != null) {
                            try {
                                //se parsean las fechas en formato "d/MM/yyyy"
                                val date1 = sdf1.parse(date2Format)
                                val date2 = sdf1.parse(datosClienteTO.vigenciaSaldo)

                                // Si la nueva feha (date1) es menor (anterior) que la existente (date2), se asigna la existente (date2)
                                if (date1.before(date2)) {
                                    date2Format = datosClienteTO.vigenciaSaldo
                                }
                            } catch (e: ParseException) {
                                AppLogger.d("AppMobile", "Error al parsear las fechas de vigencia", e)
                            }
                        }
                        // Written for every mainbalance entry, so each comparison starts from the
                        // value the previous entry left.
                        datosClienteTO.vigenciaSaldo = date2Format
                    }
                }
                datosClienteTO.saldoCliente = balance
            }
            // ctx may be null here; it is passed straight to the cache helper.
            if(child) {
                CacheWomUtil.saveCache(ctx, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE_HIJO")
            } else {
                CacheWomUtil.saveCache(ctx, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE")
            }

            return balance
        }

        /**
         * Rebuilds the client transfer object from the cached client-information response for
         * idSuscriptor and caches it. With no cached response, nothing is built or saved. Each
         * response section is optional and fills only its own fields, so a missing section leaves
         * those fields at the fresh object's defaults. Balance fields are not set here; only
         * refreshBalance and computeBalance fill them. The parent path unwraps ctx with !!, so a
         * null context there throws.
         */
        fun loadClientData(ctx: Context?, child: Boolean, idSuscriptor: String?) {
            // Both branches look up the same idSuscriptor suffix; only the base key differs
            // between child and parent.
            val infoClienteResp: ClienteInformacionObtenerResponse? =
                if (child) ServiceCacheParser.getCachedDataWithSuffix(
                    ctx,
                    "CACHE_WOMVOLUTION_008_INFO_CLIENTE_HIJO",
                    idSuscriptor
                ) as ClienteInformacionObtenerResponse? else ServiceCacheParser.getCachedDataWithSuffix(
                    ctx,
                    "CACHE_WOMVOLUTION_008_INFO_CLIENTE", idSuscriptor
                ) as ClienteInformacionObtenerResponse?
            val datosClienteTO = WOMVDatosClienteTO()
            // Activation and billing-cycle dates come from the service as yyyy-MM-dd and are
            // parsed with this format into Date objects.
            val dbDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            if (infoClienteResp != null) {
                if (infoClienteResp.informacionCliente != null) {
                    val cliente = infoClienteResp.informacionCliente
                    datosClienteTO.clientName = "WEBAPP"
                    // The last character of numeroDocumento goes to dv and the rest to rut:
                    // "12345678K" gives rutCompleto "12345678K", rut "12345678" and dv "K". A
                    // missing or empty number gives "0" for all three.
                    datosClienteTO.rutCompleto = if (!isEmpty(cliente.numeroDocumento)) cliente.numeroDocumento else "0"
                    datosClienteTO.rut = if ((cliente.numeroDocumento != null && !isEmpty(cliente.numeroDocumento))) cliente.numeroDocumento.substring(
                        0,
                        cliente.numeroDocumento.length - 1
                    ) else "0"
                    datosClienteTO.dv = if ((cliente.numeroDocumento != null && !isEmpty(cliente.numeroDocumento))) cliente.numeroDocumento.substring(
                        cliente.numeroDocumento.length - 1
                    ) else "0"
                    datosClienteTO.codigoCliente = cliente.codigoCliente
                    datosClienteTO.nombreCliente =
                        if (!isEmpty(cliente.nombre)) cliente.nombre else ""
                    datosClienteTO.apellidoCliente =
                        if (!isEmpty(cliente.apellido)) cliente.apellido else ""
                    datosClienteTO.emailCliente =
                        if (!isEmpty(cliente.email)) cliente.email else ""
                    datosClienteTO.fechaCreacion = cliente.fechaCreacion
                    // cuentaHija is true when administrador is "N". bigboss needs both
                    // administrador and marcaMultilinea to be "Y", and here marcaMultilinea comes
                    // unchanged from the cached response.
                    datosClienteTO.setCuentaHija(isChildAccount(cliente))
                    datosClienteTO.segmentoNegocio = cliente.segmentoNegocio
                    datosClienteTO.categoriaCliente = cliente.categoriaCliente
                    // totalSuscripciones arrives as text: "3" becomes 3, and an empty or null
                    // value becomes 0.
                    datosClienteTO.totalSuscripciones = if (!isEmpty(cliente.totalSuscripciones)) cliente.totalSuscripciones.toInt() else 0
                    datosClienteTO.setBigboss(isBigBoss(cliente))
                }
                if (infoClienteResp.informacionSuscriptor != null) {
                    val suscriptor = infoClienteResp.informacionSuscriptor
                    datosClienteTO.linea = suscriptor.idSuscriptor
                    datosClienteTO.lineaFormateada = WomUtil.formatPhoneNumber(suscriptor.idSuscriptor)
                    datosClienteTO.codigoPlan = suscriptor.codigoPlanSuscripcion
                    datosClienteTO.nombrePlan = suscriptor.nombrePlanSuscripcion
                    // For the parent, this mapped segment is what saveHomeProfile uses to pick
                    // HOME_ACTIVO.
                    datosClienteTO.tipoSegmento = toSubscriberType(suscriptor)
                    datosClienteTO.estadoCliente = suscriptor.estado
                    datosClienteTO.fechaActivacion =
                        WomUtil.parseDate(suscriptor.fechaActivacion, dbDateFormat)
                    datosClienteTO.fechaDesactivacion = suscriptor.fechaDesactivacion
                    datosClienteTO.tipoCliente = suscriptor.tipoCliente
                    datosClienteTO.setClienteBusiness(isBusinessClient(suscriptor))
                    val prefs = PreferencesManager(ctx)

                    // A child line carries its own profile from the response. The parent reuses
                    // the full profile stored in preferences, which saveHomeProfile writes back
                    // below.
                    datosClienteTO.perfilamiento = if(child) {
                        suscriptor.perfilamiento
                    } else {
                        prefs.getStringPreference("HOME_ACTIVO_FULL")
                    }
                }
                if (infoClienteResp.informacionCuenta != null) {
                    val cuenta = infoClienteResp.informacionCuenta
                    datosClienteTO.codigoCuenta = cuenta.codigoCuenta
                    datosClienteTO.formaPago = cuenta.formaPago
                    datosClienteTO.numeroPagador = cuenta.numeroPagador
                    datosClienteTO.setCuentaActiva(isAccountActive(cuenta))
                }
                // fechaIncio and fechaFin feed two forms: Date objects through dbDateFormat, and
                // dd/MM/yyyy strings through formatBirthDate, which shows the end date one day
                // earlier.
                if (infoClienteResp.informacionCicloFacturacion != null) {
                    val cicloFacturacion = infoClienteResp.informacionCicloFacturacion
                    datosClienteTO.inicioCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion.fechaIncio, dbDateFormat)
                    datosClienteTO.terminoCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion.fechaFin, dbDateFormat)
                    datosClienteTO.idCicloFacturacion = cicloFacturacion.idCicloFacturacion
                    datosClienteTO.cycleBillingStart = formatBirthDate(
                        cicloFacturacion.fechaIncio,
                        false
                    )
                    datosClienteTO.cycleBillingEnd = formatBirthDate(cicloFacturacion.fechaFin, true)
                }
                // Child data only gets home fields on the object itself. The parent path writes
                // home preferences instead, so loading a child line leaves the stored active home
                // untouched.
                if(child) {
                    setHomeFromProfile(datosClienteTO, datosClienteTO.perfilamiento)
                    CacheWomUtil.saveCache(
                        ctx,
                        datosClienteTO,
                        "CACHE_WOMV_DATOS_CLIENTE_HIJO"
                    )
                } else {
                    val typeHome = datosClienteTO.tipoSegmento
                    saveHomeProfile(ctx!!, typeHome, datosClienteTO.perfilamiento)
                    CacheWomUtil.saveCache(ctx, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE")
                }
            }
        }

        /**
         * Maps a ClientInformationResponse into a ClientDataModel with the same field rules as
         * loadClientData, and also stores idSuscriptor and administrador. It writes nothing to the
         * cache or to home preferences; it only reads HOME_ACTIVO_FULL for the parent profile. A
         * null response returns an empty model.
         */
        fun toClientDataModel(ctx: Context, child: Boolean, clientInformationResponse: ClientInformationResponse?, multiline: String): ClientDataModel {

            val clientDataModel = ClientDataModel()

            val dbDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            if (clientInformationResponse != null) {
                if (clientInformationResponse.informacionCliente != null) {

                    val clienteOriginal = clientInformationResponse.informacionCliente

                    // multiline has to be set before isBigBoss runs below, because bigboss needs
                    // marcaMultilinea as well as administrador to be "Y". This also changes the
                    // caller's response object.
                    clienteOriginal?.marcaMultilinea = multiline

                    val cliente = clienteOriginal

                    clientDataModel.clientName = "WEBAPP"
                    clientDataModel.rutCompleto = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento else "0"
                    // The non-empty check guards the !! unwrap and the substring: for a non-empty
                    // number, length - 1 is at least 0. A one-character number gives an empty rut
                    // and that character as dv.
                    clientDataModel.rut = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento?.substring(
                        0,
                        cliente?.numeroDocumento!!.length - 1
                    ) else "0"
                    clientDataModel.dv = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento?.substring(
                        cliente?.numeroDocumento!!.length - 1
                    ) else "0"
                    clientDataModel.codigoCliente = cliente?.codigoCliente
                    clientDataModel.nombreCliente =
                        if (!isEmpty(cliente?.nombre)) cliente?.nombre else ""
                    clientDataModel.apellidoCliente =
                        if (!isEmpty(cliente?.apellido)) cliente?.apellido else ""
                    clientDataModel.emailCliente =
                        if (!isEmpty(cliente?.email)) cliente?.email else ""
                    clientDataModel.fechaCreacion = cliente?.fechaCreacion
                    clientDataModel.cuentaHija = isChildAccount(cliente)
                    clientDataModel.segmentoNegocio = cliente?.segmentoNegocio
                    clientDataModel.categoriaCliente = cliente?.categoriaCliente
                    // A non-empty totalSuscripciones must be an integer string for toInt, so "2"
                    // becomes 2.
                    clientDataModel.totalSuscripciones = if (!isEmpty(cliente?.totalSuscripciones)) cliente?.totalSuscripciones!!.toInt() else 0
                    clientDataModel.setAdministrador(cliente?.administrador) // String
                    clientDataModel.bigboss = isBigBoss(cliente)
                }
                if (clientInformationResponse.informacionSuscriptor != null) {
                    val suscriptor = clientInformationResponse.informacionSuscriptor
                    clientDataModel.linea = suscriptor?.idSuscriptor
                    clientDataModel.lineaFormateada = WomUtil.formatPhoneNumber(suscriptor?.idSuscriptor)
                    clientDataModel.codigoPlan = suscriptor?.codigoPlanSuscripcion
                    clientDataModel.nombrePlan = suscriptor?.nombrePlanSuscripcion
                    clientDataModel.tipoSegmento = toSubscriberType(suscriptor)
                    clientDataModel.estadoCliente = suscriptor?.estado
                    clientDataModel.fechaActivacion = WomUtil.parseDate(suscriptor?.fechaActivacion, dbDateFormat)
                    clientDataModel.fechaDesactivacion = suscriptor?.fechaDesactivacion
                    clientDataModel.tipoCliente = suscriptor?.tipoCliente
                    clientDataModel.clienteBusiness = isBusinessClient(suscriptor)
                    clientDataModel.idSuscriptor = suscriptor?.idSuscriptor

                    val prefs = PreferencesManager(ctx)

                    // Same profile rule as in loadClientData: the child uses its subscriber
                    // profile, and the parent uses the stored HOME_ACTIVO_FULL preference.
                    clientDataModel.perfilamiento = if(child) {
                        suscriptor?.perfilamiento
                    } else {
                        prefs.getStringPreference("HOME_ACTIVO_FULL")
                    }
                }
                if (clientInformationResponse.informacionCuenta != null) {
                    val cuenta = clientInformationResponse.informacionCuenta
                    clientDataModel.codigoCuenta = cuenta?.codigoCuenta
                    clientDataModel.formaPago = cuenta?.formaPago
                    clientDataModel.numeroPagador = cuenta?.numeroPagador
                    clientDataModel.cuentaActiva = isAccountActive(cuenta)
                }
                if (clientInformationResponse.informacionCicloFacturacion != null) {
                    val cicloFacturacion = clientInformationResponse.informacionCicloFacturacion
                    clientDataModel.inicioCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion?.fechaIncio, dbDateFormat)
                    clientDataModel.terminoCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion?.fechaFin, dbDateFormat)
                    clientDataModel.idCicloFacturacion = cicloFacturacion?.idCicloFacturacion
                    clientDataModel.billingCycleStart = formatBirthDate(
                        cicloFacturacion?.fechaIncio,
                        false
                    )
                    // The end date is shifted back one day, just as cycleBillingEnd is in the
                    // transfer-object paths.
                    clientDataModel.billingCycleEnd = formatBirthDate(cicloFacturacion?.fechaFin, true)
                }


                // region / comuna
                clientDataModel.region = RegionDataModel("lala", "lala")
                clientDataModel.comuna = ComuneDataModel("lala", "lala")
            }

            return clientDataModel
        }

        /**
         * Performs the toClientDataModel mapping into a transfer object, then caches it as
         * loadClientData does. Child data gets home fields from its profile and is saved under the
         * _HIJO key. Parent data saves home preferences and the client-data entry, and also stores
         * the raw response under the _NEW key suffixed by the line. A null response returns an
         * empty object and saves nothing.
         */
        fun toClientTransferObject(ctx: Context, child: Boolean, clientInformationResponse: ClientInformationResponse?, multiline: String): WOMVDatosClienteTO {

            val datosClienteTO = WOMVDatosClienteTO()

            val dbDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

            if (clientInformationResponse != null) {
                if (clientInformationResponse.informacionCliente != null) {

                    val clienteOriginal = clientInformationResponse.informacionCliente

                    // Set before isBigBoss so the multiline flag passed in, not the one from the
                    // service, decides bigboss.
                    clienteOriginal?.marcaMultilinea = multiline

                    val cliente = clienteOriginal

                    datosClienteTO.clientName = "WEBAPP"
                    datosClienteTO.rutCompleto = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento else "0"
                    datosClienteTO.rut = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento?.substring(
                        0,
                        cliente?.numeroDocumento!!.length - 1
                    ) else "0"
                    datosClienteTO.dv = if (!isEmpty(cliente?.numeroDocumento)) cliente?.numeroDocumento?.substring(
                        cliente?.numeroDocumento!!.length - 1
                    ) else "0"
                    datosClienteTO.codigoCliente = cliente?.codigoCliente
                    datosClienteTO.nombreCliente =
                        if (!isEmpty(cliente?.nombre)) cliente?.nombre else ""
                    datosClienteTO.apellidoCliente =
                        if (!isEmpty(cliente?.apellido)) cliente?.apellido else ""
                    datosClienteTO.emailCliente =
                        if (!isEmpty(cliente?.email)) cliente?.email else ""
                    datosClienteTO.fechaCreacion = cliente?.fechaCreacion
                    datosClienteTO.setCuentaHija(isChildAccount(cliente))
                    datosClienteTO.segmentoNegocio = cliente?.segmentoNegocio
                    datosClienteTO.categoriaCliente = cliente?.categoriaCliente
                    datosClienteTO.totalSuscripciones = if (!isEmpty(cliente?.totalSuscripciones)) cliente?.totalSuscripciones!!.toInt() else 0
                    datosClienteTO.setAdministrador(cliente?.administrador) // String
                    datosClienteTO.setBigboss(isBigBoss(cliente))
                }
                if (clientInformationResponse.informacionSuscriptor != null) {
                    val suscriptor = clientInformationResponse.informacionSuscriptor
                    datosClienteTO.linea = suscriptor?.idSuscriptor
                    datosClienteTO.lineaFormateada = WomUtil.formatPhoneNumber(suscriptor?.idSuscriptor)
                    datosClienteTO.codigoPlan = suscriptor?.codigoPlanSuscripcion
                    datosClienteTO.nombrePlan = suscriptor?.nombrePlanSuscripcion
                    datosClienteTO.tipoSegmento = toSubscriberType(suscriptor)
                    datosClienteTO.estadoCliente = suscriptor?.estado
                    datosClienteTO.fechaActivacion = WomUtil.parseDate(suscriptor?.fechaActivacion, dbDateFormat)
                    datosClienteTO.fechaDesactivacion = suscriptor?.fechaDesactivacion
                    datosClienteTO.tipoCliente = suscriptor?.tipoCliente
                    datosClienteTO.setClienteBusiness(isBusinessClient(suscriptor))
                    datosClienteTO.idSuscriptor = suscriptor?.idSuscriptor

                    val prefs = PreferencesManager(ctx)

                    datosClienteTO.perfilamiento = if(child) {
                        suscriptor?.perfilamiento
                    } else {
                        prefs.getStringPreference("HOME_ACTIVO_FULL")
                    }
                }
                if (clientInformationResponse.informacionCuenta != null) {
                    val cuenta = clientInformationResponse.informacionCuenta
                    datosClienteTO.codigoCuenta = cuenta?.codigoCuenta
                    datosClienteTO.formaPago = cuenta?.formaPago
                    datosClienteTO.numeroPagador = cuenta?.numeroPagador
                    datosClienteTO.setCuentaActiva(isAccountActive(cuenta))
                }
                if (clientInformationResponse.informacionCicloFacturacion != null) {
                    val cicloFacturacion = clientInformationResponse.informacionCicloFacturacion
                    datosClienteTO.inicioCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion?.fechaIncio, dbDateFormat)
                    datosClienteTO.terminoCicloFacturacion =
                        WomUtil.parseDate(cicloFacturacion?.fechaFin, dbDateFormat)
                    datosClienteTO.idCicloFacturacion = cicloFacturacion?.idCicloFacturacion
                    datosClienteTO.cycleBillingStart = formatBirthDate(
                        cicloFacturacion?.fechaIncio,
                        false
                    )
                    datosClienteTO.cycleBillingEnd = formatBirthDate(cicloFacturacion?.fechaFin, true)
                }
                // Caching runs only after every section has been mapped, so the saved object
                // already holds perfilamiento and tipoSegmento for the home logic.
                if(child) {
                    setHomeFromProfile(datosClienteTO, datosClienteTO.perfilamiento)
                    CacheWomUtil.saveCache(
                        ctx,
                        datosClienteTO,
                        "CACHE_WOMV_DATOS_CLIENTE_HIJO"
                    )
                } else {
                    val typeHome = datosClienteTO.tipoSegmento
                    saveHomeProfile(ctx, typeHome, datosClienteTO.perfilamiento)
                    CacheWomUtil.saveCache(ctx, datosClienteTO, "CACHE_WOMV_DATOS_CLIENTE")
                    // Only the parent keeps the raw response, keyed by its line number, next to
                    // the mapped object.
                    CacheWomUtil.saveCacheWithSuffix(ctx, clientInformationResponse, "CACHE_WOMVOLUTION_008_INFO_CLIENTE_NEW", datosClienteTO.linea)
                }
            }

            return datosClienteTO
        }

        /**
         * Converts a yyyy-MM-dd service date to dd/MM/yyyy, optionally one day earlier. Null,
         * empty or unparseable input gives "". Calendar handles month and year rollover, so an end
         * date on the first of January prints as 31/12 of the previous year.
         */
        private fun formatBirthDate(fecha: String?, substractOneDay: Boolean): String {
            if( fecha == null || fecha.isEmpty()) return ""
            var dateFormated = ""
            val sdf1: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val sdf2: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            try {
                val dt = sdf1.parse(fecha)
                if (dt != null) {
                    val c = Calendar.getInstance()
                    c.time = dt
                    // When the flag is set, the date is moved back one day before formatting; both
                    // branches print with the same pattern.
                    if(substractOneDay) {
                        c.add(Calendar.DATE, -1)
                        dateFormated = sdf2.format(c.time)
                    } else {
                        dateFormated = sdf2.format(c.time)
                    }
                }
            } catch (e: ParseException) {
                // A parse failure is only printed, and the empty dateFormated is returned.
                e.printStackTrace()
            }
            return dateFormated
        }

        /**
         * Opens the stored billing URL in a browser, tagged with a campaign fragment that depends
         * on which screen asked. Home and consumption screens get utm_medium=home, the invoice
         * screen gets utm_medium=boletas, and any other screen gets the bare URL. With no stored
         * URL, no browser opens: the invoice screen disables its action buttons, the fallback
         * screen is told the URL is unavailable, and other screens see nothing. A null context
         * does nothing.
         */
        fun openBillingPortal(ctx: Context?, frg: Fragment) {
            if (ctx != null) {
                val prefs = PreferencesManager(ctx)
                val url = prefs.getStringPreference("URL_ENCRIPTADA_DEVETEL")
                if(url.isNotEmpty()) {
                    val intent = Intent()
                    // A VIEW intent with the BROWSABLE category resolves to an app that opens web
                    // links; starting it, and handling a failure to start, is left to
                    // startActivityOrShowError.
                    intent.action = Intent.ACTION_VIEW
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    if (frg is BoletasHomeFragment || frg is ConsumoFragment) {
                        // The fragment is appended after '#', so it goes to the page and not to
                        // the server request.
                        intent.data = Uri.parse(prefs.getStringPreference("URL_ENCRIPTADA_DEVETEL") + "#utm_source=app&utm_medium=home&utm_campaign=pagar-boleta")
                    } else if (frg is BillingFragment) {
                        intent.data = Uri.parse(
                            prefs.getStringPreference(
                                "URL_ENCRIPTADA_DEVETEL"
                            )
                                        + "#utm_source=app&utm_medium=boletas&utm_campaign=pagar-boleta")
                    } else {
                        intent.data = Uri.parse(prefs.getStringPreference("URL_ENCRIPTADA_DEVETEL"))
                    }
                    WomUtil.startActivityOrShowError(frg, frg.view, intent, ctx)
                } else {
                    // Order matters only if a fragment were both types; the first matching check
                    // wins.
                    if (frg is BillingFragment) {
                        frg.disableActionButtons()
                    } else if (frg is FallbackFragment) {
                        frg.onPaymentUrlUnavailable()
                    }
                }
            }
        }

        /**
         * Offers the ways to pay the client's bill (the payment-method dialog over the client's
         * line). Nothing happens without a context or cached client data.
         */
        fun showOptions(ctx: Context?, frg: Fragment) {
            if (ctx == null) return
            // Reads only the parent client-data key, so the dialog always gets the parent's line,
            // even when a child line is on screen.
            val clientData = CacheWomUtil.getCachedData(ctx, "CACHE_WOMV_DATOS_CLIENTE") as WOMVDatosClienteTO? ?: return
            val line = clientData.linea ?: return
            // Shown through the fragment's childFragmentManager, so the dialog is tied to that
            // fragment.
            PaymentMethodFragment.newInstance(line, "Home").show(frg.childFragmentManager, "PaymentMethodFragment")
        }

        /**
         * Opens a fixed payment page in a browser, with no preference lookup and no per-screen
         * tagging. Only a null context stops it.
         */
        fun openPaymentPage(ctx: Context?, frg: Fragment) {
            if (ctx != null) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("https://pagos.example/pagofacil#prmlght")
                WomUtil.startActivityOrShowError(frg, frg.view, intent, ctx)
            }
        }

        /**
         * Sets home and tipoHome on the child's object from its profile string. "BAM_X" gives home
         * "BAM" and tipoHome "X". "prepaid" gives home "PREPAID" and tipoHome "". A null or empty
         * profile changes nothing.
         */
        private fun setHomeFromProfile(datosClienteTO: WOMVDatosClienteTO, perfilAmiento: String?) {
            if (perfilAmiento != null && !isEmpty(perfilAmiento)) {
                val orden = perfilAmiento.split(":".toRegex())
                // Profiles containing ':' are left alone, so home and tipoHome keep whatever
                // values the object already held.
                if (orden.size <= 1) {
                    // Perfil simple (sin ':'): tipo de home y subtipo opcional tras '_'
                    val datosPerfil =
                        perfilAmiento.split("_".toRegex()).toTypedArray()
                    if (WomUtil.equalsIgnoreCaseNullSafe("BAM", datosPerfil[0])) {
                        datosClienteTO.home = datosPerfil[0]
                    } else {
                        // Non-BAM homes use the whole profile upper-cased, including any '_' part:
                        // "postpaid_a" gives home "POSTPAID_A" and tipoHome "a". "control" in any
                        // case becomes "HYBRID".
                        datosClienteTO.home = (if (WomUtil.equalsIgnoreCaseNullSafe(perfilAmiento, "control")) "HYBRID" else perfilAmiento).uppercase(Locale.US)
                    }
                    // Only a profile with exactly two '_' parts yields a subtype; "a_b_c" gives
                    // tipoHome "".
                    if (datosPerfil.size == 2) {
                        datosClienteTO.tipoHome = datosPerfil[1]
                    } else {
                        datosClienteTO.tipoHome = ""
                    }
                }
            }
        }

        /**
         * Stores the parent's home choice in preferences. HOME_ACTIVO_FULL holds the raw profile,
         * HOME_ACTIVO the home and HOME_TYPE the subtype. Unlike setHomeFromProfile, the home
         * comes from the segment rather than the profile, unless the profile starts with BAM:
         * segment "PREPAID" with profile "prepaid_x" gives HOME_ACTIVO "PREPAID" and HOME_TYPE
         * "x". A null profile is still written to HOME_ACTIVO_FULL, but HOME_ACTIVO and HOME_TYPE
         * keep their old values.
         */
        private fun saveHomeProfile(ctx: Context, segmento: String, profile: String?) {
            val prefs = PreferencesManager(ctx)

            prefs.setPreference("HOME_ACTIVO_FULL", profile)

            if (profile != null) {
                val datosPerfil = profile.split("_".toRegex()).toTypedArray()
                if (WomUtil.equalsIgnoreCaseNullSafe("BAM", datosPerfil[0])) {
                    prefs.setPreference("HOME_ACTIVO", datosPerfil[0])
                } else {
                    prefs.setPreference("HOME_ACTIVO", (if (WomUtil.equalsIgnoreCaseNullSafe(segmento, "control")) "HYBRID" else segmento).uppercase(Locale.US))
                }

                if (datosPerfil.size == 2) {
                    prefs.setPreference("HOME_TYPE", datosPerfil[1])
                } else {
                    prefs.setPreference("HOME_TYPE", "")
                }
            }
        }

        /**
         * Maps the segment code, compared in upper case: "N" becomes POSTPAID, "Y" becomes PREPAID
         * and "3" becomes HYBRID. Any other non-empty code becomes "4", and a null subscriber or
         * empty code becomes "".
         */
        private fun toSubscriberType(suscriptor: InformacionSuscriptor?): String {
            var tipoSegmentoMapped = ""
            if (suscriptor != null && !isEmpty(suscriptor.tipoSegmento)) {
                tipoSegmentoMapped = "4"
                when (suscriptor.tipoSegmento.uppercase(Locale.getDefault())) {
                    "N" -> tipoSegmentoMapped = "POSTPAID"
                    "Y" -> tipoSegmentoMapped = "PREPAID"
                    "3" -> tipoSegmentoMapped = "HYBRID"
                    else -> {}
                }
            }
            return tipoSegmentoMapped
        }

        /**
         * Applies the same mapping to the SubscriberInformation model, whose tipoSegmento is
         * nullable.
         */
        private fun toSubscriberType(suscriptor: SubscriberInformation?): String {
            var tipoSegmentoMapped = ""
            if (suscriptor != null && !isEmpty(suscriptor.tipoSegmento)) {
                tipoSegmentoMapped = "4"
                when (suscriptor.tipoSegmento?.uppercase(Locale.getDefault())) {
                    "N" -> tipoSegmentoMapped = "POSTPAID"
                    "Y" -> tipoSegmentoMapped = "PREPAID"
                    "3" -> tipoSegmentoMapped = "HYBRID"
                    else -> {}
                }
            }
            return tipoSegmentoMapped
        }

        /**
         * True only when administrador and marcaMultilinea are both "Y", ignoring case. A null
         * client or an empty flag gives false.
         */
        private fun isBigBoss(cliente: InformacionCliente?): Boolean {
            return if ((cliente != null && !isEmpty(cliente.administrador)) && !isEmpty(cliente.marcaMultilinea) && (cliente.administrador.equals(
                    "Y", ignoreCase = true
                ) && cliente.marcaMultilinea.equals("Y", ignoreCase = true))
            ) {
                true
            } else false
        }

        /**
         * Same rule for ClientInformation, used by the two response-model mappers after they set
         * marcaMultilinea from the caller.
         */
        private fun isBigBoss(cliente: ClientInformation?): Boolean {
            return if ((cliente != null && !isEmpty(cliente.administrador)) && !isEmpty(cliente.marcaMultilinea) && (cliente.administrador.equals(
                    "Y", ignoreCase = true
                ) && cliente.marcaMultilinea.equals("Y", ignoreCase = true))
            ) {
                true
            } else false
        }

        /**
         * A client counts as a child account when administrador is "N", ignoring case. A null
         * client is never a child account.
         */
        private fun isChildAccount(cliente: InformacionCliente?): Boolean {
            return cliente != null && WomUtil.equalsIgnoreCaseNullSafe(
                "N",
                cliente.administrador
            )
        }

        /**
         * Same rule for the ClientInformation model.
         */
        private fun isChildAccount(cliente: ClientInformation?): Boolean {
            return cliente != null && WomUtil.equalsIgnoreCaseNullSafe(
                "N",
                cliente.administrador
            )
        }

        /**
         * Business clients are those whose tipoCliente is "C", ignoring case. A null subscriber or
         * an empty type gives false.
         */
        private fun isBusinessClient(suscriptor: InformacionSuscriptor?): Boolean {
            return suscriptor != null && !isEmpty(suscriptor.tipoCliente) && suscriptor.tipoCliente.equals(
                "C",
                ignoreCase = true
            )
        }

        /**
         * Same rule for SubscriberInformation. The == true comparison turns a null result from the
         * safe call into false.
         */
        private fun isBusinessClient(suscriptor: SubscriberInformation?): Boolean {
            return suscriptor != null && !isEmpty(suscriptor.tipoCliente) && suscriptor.tipoCliente?.equals(
                "C",
                ignoreCase = true
            ) == true
        }

        /**
         * An account is active only when estadoCuenta is "Y", ignoring case. A null account or a
         * null state gives false.
         */
        private fun isAccountActive(cuenta: InformacionCuenta?): Boolean {
            return if (cuenta?.estadoCuenta != null && cuenta.estadoCuenta.equals("Y", true)) {
                true
            } else false
        }

        /**
         * Same rule for AccountInformation, with the nullable estadoCuenta compared through ==
         * true.
         */
        private fun isAccountActive(cuenta: AccountInformation?): Boolean {
            return if (cuenta?.estadoCuenta != null && cuenta.estadoCuenta?.equals("Y", true) == true) {
                true
            } else false
        }
    }
}
