/*
 * Converts between ClientDataModel and ClientDataEntity in both directions. Most fields copy
 * across by name. The boolean flags are renamed between the two types, for example bigboss becomes
 * isBigboss and cuentaActiva becomes isCuentaActiva. In both directions idSuscriptor is set from
 * linea, and fechaActivacion, inicioCicloFacturacion and terminoCicloFacturacion are set to null.
 * Model to entity leaves region and comuna unset. Entity to model converts region and comuna
 * through their own mappers.
 */
package app.client.mapping

import cl.wom.transformacion.model.client.ClientDataModel

/**
 * rutCompleto becomes the primary key, so the `!!` throws a NullPointerException when the model
 * has no rutCompleto. As an example, a model with linea "A" and any idSuscriptor yields an entity
 * whose idSuscriptor is "A".
 */
fun ClientDataModel.toClientDataEntity(): ClientDataEntity {
    // Region and comuna are not passed here, so the entity gets their null defaults and the
    // model's region and comuna values are not stored.
    return ClientDataEntity(
        clientName = clientName,
        rutCompleto = rutCompleto!!,
        rut = rut,
        dv = dv,
        codigoCliente = codigoCliente,
        nombreCliente = nombreCliente,
        apellidoCliente = apellidoCliente,
        emailCliente = emailCliente,
        fechaCreacion = fechaCreacion,
        isBigboss = bigboss,
        isCuentaHija = cuentaHija,
        segmentoNegocio = segmentoNegocio,
        categoriaCliente = categoriaCliente,
        linea = linea,
        // the subscriber id is taken from the line number
        idSuscriptor = linea,
        lineaFormateada = lineaFormateada,
        codigoPlan = codigoPlan,
        nombrePlan = nombrePlan,
        tipoSegmento = tipoSegmento,
        estadoCliente = estadoCliente,
        fechaActivacion = null,
        fechaDesactivacion = fechaDesactivacion,
        tipoCliente = tipoCliente,
        isClienteBusiness = clienteBusiness,
        perfilamiento = perfilamiento,
        codigoCuenta = codigoCuenta,
        formaPago = formaPago,
        numeroPagador = numeroPagador,
        isCuentaActiva = cuentaActiva,
        inicioCicloFacturacion = null,
        terminoCicloFacturacion = null,
        idCicloFacturacion = idCicloFacturacion,
        saldoCliente = saldoCliente,
        vigenciaSaldo = vigenciaSaldo,
        datosPlan = datosPlan,
        minutosPlan = minutosPlan,
        smsPlan = smsPlan,
        home = home,
        tipoHome = tipoHome,
        isBoletaPagada = boletaPagada,
        totalSuscripciones = totalSuscripciones,
        accountId = accountId,
        accountIdMultilinea = accountIdMultilinea,
        calle = calle,
        numeroCalle = numeroCalle,
        dpto = dpto,
        billCycle = billCycle,
        serie = serie,
        isAdministrador = isAdministrador
    )
}

/**
 * The three Long date columns are not read back; the model receives null for each of them. The
 * model's idSuscriptor again comes from the stored linea.
 */
fun ClientDataEntity.toClientDataModel(): ClientDataModel {
    // Region and comuna are mapped only when present. A null embedded value stays null instead of
    // becoming an empty model.
    return ClientDataModel(
        clientName = clientName,
        rutCompleto = rutCompleto,
        rut = rut,
        dv = dv,
        codigoCliente = codigoCliente,
        nombreCliente = nombreCliente,
        apellidoCliente = apellidoCliente,
        emailCliente = emailCliente,
        fechaCreacion = fechaCreacion,
        bigboss = isBigboss,
        cuentaHija = isCuentaHija,
        segmentoNegocio = segmentoNegocio,
        categoriaCliente = categoriaCliente,
        linea = linea,
        // the subscriber id is taken from the line number
        idSuscriptor = linea,
        lineaFormateada = lineaFormateada,
        codigoPlan = codigoPlan,
        nombrePlan = nombrePlan,
        tipoSegmento = tipoSegmento,
        estadoCliente = estadoCliente,
        fechaActivacion = null,
        fechaDesactivacion = fechaDesactivacion,
        tipoCliente = tipoCliente,
        clienteBusiness = isClienteBusiness,
        perfilamiento = perfilamiento,
        codigoCuenta = codigoCuenta,
        formaPago = formaPago,
        numeroPagador = numeroPagador,
        cuentaActiva = isCuentaActiva,
        inicioCicloFacturacion = null,
        terminoCicloFacturacion = null,
        idCicloFacturacion = idCicloFacturacion,
        saldoCliente = saldoCliente,
        vigenciaSaldo = vigenciaSaldo,
        datosPlan = datosPlan,
        minutosPlan = minutosPlan,
        smsPlan = smsPlan,
        home = home,
        tipoHome = tipoHome,
        boletaPagada = isBoletaPagada,
        totalSuscripciones = totalSuscripciones,
        accountId = accountId,
        accountIdMultilinea = accountIdMultilinea,
        calle = calle,
        numeroCalle = numeroCalle,
        dpto = dpto,
        region = region?.toDataModel(),
        comuna = comuna?.toComuneDataModel(),
        billCycle = billCycle,
        serie = serie,
        isAdministrador = isAdministrador
    )
}
