/*
 * Holds one client's identity, line, plan, billing, balance and address data as a mutable,
 * Java-serializable record that code elsewhere fills and reads field by field. Every field is a
 * constructor parameter with a default, so an instance can be built empty and completed later.
 * Equality, hashing and the text form are written out by hand and cover the same full set of
 * fields. Because the fields are mutable vars, the hash changes whenever any field changes. An
 * instance used as a hash key or set element must therefore not be modified while stored.
 */
package cl.wom.transformacion.model.client

import java.io.Serializable
import java.util.Date

/**
 * Defaults are null for text, dates and the nested region and comuna, false for flags and 0 for
 * counts and balances; all of these except isAdministrador stay nullable, so null remains a legal
 * value distinct from the default. Some dates are Date and others String, so which kind of
 * comparison applies depends on the field.
 */
class ClientDataModel(
    var clientName: String? = null,
    var rutCompleto: String? = null,
    var rut: String? = null,
    var dv: String? = null,
    var codigoCliente: String? = null,
    var nombreCliente: String? = null,
    var apellidoCliente: String? = null,
    var emailCliente: String? = null,
    var fechaCreacion: String? = null,
    var bigboss: Boolean? = false,
    var cuentaHija: Boolean? = false,
    var segmentoNegocio: String? = null,
    var categoriaCliente: String? = null,
    var linea: String? = null,
    var idSuscriptor: String? = null,
    var lineaFormateada: String? = null,
    var codigoPlan: String? = null,
    var nombrePlan: String? = null,
    var tipoSegmento: String? = null,
    var estadoCliente: String? = null,
    var fechaActivacion: Date? = null,
    var fechaDesactivacion: String? = null,
    var tipoCliente: String? = null,
    var clienteBusiness: Boolean? = false,
    var perfilamiento: String? = null,
    var codigoCuenta: String? = null,
    var formaPago: String? = null,
    var numeroPagador: String? = null,
    var cuentaActiva: Boolean? = false,
    var inicioCicloFacturacion: Date? = null,
    var terminoCicloFacturacion: Date? = null,
    var idCicloFacturacion: String? = null,
    var saldoCliente: Int? = 0,
    var vigenciaSaldo: String? = null,
    var datosPlan: Int? = 0,
    var minutosPlan: Int? = 0,
    var smsPlan: Int? = 0,
    var home: String? = null,
    var tipoHome: String? = null,
    var boletaPagada: Boolean? = false,
    var totalSuscripciones: Int? = 0,
    var accountId: Int? = 0,
    var accountIdMultilinea: Int? = 0,
    var calle: String? = null,
    var numeroCalle: String? = null,
    var dpto: String? = null,
    var region: RegionDataModel? = null,
    var comuna: ComuneDataModel? = null,
    var billCycle: String? = null,
    var serie: String? = null,
    var isAdministrador: Boolean = false,
    var billingCycleStart: String? = null,
    var billingCycleEnd: String? = null
) : Serializable {
    // Sets the admin flag from a text value, where only "Y" in either case gives true; "y" gives
    // true, while "N", "yes", an empty string or null give false. On the JVM the Boolean property
    // already owns a setAdministrador(boolean) accessor, and this String overload sits beside it.
    fun setAdministrador(administrador: String?) {
        // The safe call yields null for a null argument, and the elvis operator turns that into
        // false.
        isAdministrador = administrador?.equals("Y", ignoreCase = true) ?: false
    }

    // Compares all fields with Kotlin ==, which is null-safe and calls each value's equals, and
    // returns false at the first field that differs.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without checking any fields.
        if (this === other) return true
        // The class is final by default, so this check accepts only ClientDataModel instances; it
        // also rejects null.
        if (other !is ClientDataModel) return false

        if (clientName != other.clientName) return false
        if (rutCompleto != other.rutCompleto) return false
        if (rut != other.rut) return false
        if (dv != other.dv) return false
        if (codigoCliente != other.codigoCliente) return false
        if (nombreCliente != other.nombreCliente) return false
        if (apellidoCliente != other.apellidoCliente) return false
        if (emailCliente != other.emailCliente) return false
        if (fechaCreacion != other.fechaCreacion) return false
        // A flag left null is not equal to one holding false, even though both count as not set;
        // the same holds for the other Boolean? and Int? fields.
        if (bigboss != other.bigboss) return false
        if (cuentaHija != other.cuentaHija) return false
        if (segmentoNegocio != other.segmentoNegocio) return false
        if (categoriaCliente != other.categoriaCliente) return false
        if (linea != other.linea) return false
        if (idSuscriptor != other.idSuscriptor) return false
        if (lineaFormateada != other.lineaFormateada) return false
        if (codigoPlan != other.codigoPlan) return false
        if (nombrePlan != other.nombrePlan) return false
        if (tipoSegmento != other.tipoSegmento) return false
        if (estadoCliente != other.estadoCliente) return false
        // Date equality compares the millisecond instant, while the String date fields, such as
        // fechaDesactivacion, compare text exactly, so the same day written in two formats counts
        // as different.
        if (fechaActivacion != other.fechaActivacion) return false
        if (fechaDesactivacion != other.fechaDesactivacion) return false
        if (tipoCliente != other.tipoCliente) return false
        if (clienteBusiness != other.clienteBusiness) return false
        if (perfilamiento != other.perfilamiento) return false
        if (codigoCuenta != other.codigoCuenta) return false
        if (formaPago != other.formaPago) return false
        if (numeroPagador != other.numeroPagador) return false
        if (cuentaActiva != other.cuentaActiva) return false
        if (inicioCicloFacturacion != other.inicioCicloFacturacion) return false
        if (terminoCicloFacturacion != other.terminoCicloFacturacion) return false
        if (idCicloFacturacion != other.idCicloFacturacion) return false
        if (saldoCliente != other.saldoCliente) return false
        if (vigenciaSaldo != other.vigenciaSaldo) return false
        if (datosPlan != other.datosPlan) return false
        if (minutosPlan != other.minutosPlan) return false
        if (smsPlan != other.smsPlan) return false
        if (home != other.home) return false
        if (tipoHome != other.tipoHome) return false
        if (boletaPagada != other.boletaPagada) return false
        if (totalSuscripciones != other.totalSuscripciones) return false
        if (accountId != other.accountId) return false
        if (accountIdMultilinea != other.accountIdMultilinea) return false
        if (calle != other.calle) return false
        if (numeroCalle != other.numeroCalle) return false
        if (dpto != other.dpto) return false
        // Region and comuna are compared through their own equals, so this result depends on how
        // those classes define equality.
        if (region != other.region) return false
        if (comuna != other.comuna) return false
        if (billCycle != other.billCycle) return false
        if (serie != other.serie) return false
        if (isAdministrador != other.isAdministrador) return false
        if (billingCycleStart != other.billingCycleStart) return false
        if (billingCycleEnd != other.billingCycleEnd) return false

        // Reached only when all listed fields matched.
        return true
    }

    // Folds the hash of each field compared in equals, in the same order, as result = 31 * result
    // + fieldHash, with null contributing 0. Equal objects therefore give equal hashes. For
    // example, a null clientName starts at 0, and a rutCompleto of "a" (hash 97) gives 31 * 0 + 97
    // = 97.
    override fun hashCode(): Int {
        // The first field seeds the result directly, without a multiply.
        var result = clientName?.hashCode() ?: 0
        result = 31 * result + (rutCompleto?.hashCode() ?: 0)
        result = 31 * result + (rut?.hashCode() ?: 0)
        result = 31 * result + (dv?.hashCode() ?: 0)
        result = 31 * result + (codigoCliente?.hashCode() ?: 0)
        result = 31 * result + (nombreCliente?.hashCode() ?: 0)
        result = 31 * result + (apellidoCliente?.hashCode() ?: 0)
        result = 31 * result + (emailCliente?.hashCode() ?: 0)
        result = 31 * result + (fechaCreacion?.hashCode() ?: 0)
        // Boolean hashes are nonzero (1231 for true, 1237 for false), so a default instance does
        // not hash to 0, and false and null contribute different values.
        result = 31 * result + (bigboss?.hashCode() ?: 0)
        result = 31 * result + (cuentaHija?.hashCode() ?: 0)
        result = 31 * result + (segmentoNegocio?.hashCode() ?: 0)
        result = 31 * result + (categoriaCliente?.hashCode() ?: 0)
        result = 31 * result + (linea?.hashCode() ?: 0)
        result = 31 * result + (idSuscriptor?.hashCode() ?: 0)
        result = 31 * result + (lineaFormateada?.hashCode() ?: 0)
        result = 31 * result + (codigoPlan?.hashCode() ?: 0)
        result = 31 * result + (nombrePlan?.hashCode() ?: 0)
        result = 31 * result + (tipoSegmento?.hashCode() ?: 0)
        result = 31 * result + (estadoCliente?.hashCode() ?: 0)
        // Date hashes come from its millisecond value, matching the instant-based equals above.
        result = 31 * result + (fechaActivacion?.hashCode() ?: 0)
        result = 31 * result + (fechaDesactivacion?.hashCode() ?: 0)
        result = 31 * result + (tipoCliente?.hashCode() ?: 0)
        result = 31 * result + (clienteBusiness?.hashCode() ?: 0)
        result = 31 * result + (perfilamiento?.hashCode() ?: 0)
        result = 31 * result + (codigoCuenta?.hashCode() ?: 0)
        result = 31 * result + (formaPago?.hashCode() ?: 0)
        result = 31 * result + (numeroPagador?.hashCode() ?: 0)
        result = 31 * result + (cuentaActiva?.hashCode() ?: 0)
        result = 31 * result + (inicioCicloFacturacion?.hashCode() ?: 0)
        result = 31 * result + (terminoCicloFacturacion?.hashCode() ?: 0)
        result = 31 * result + (idCicloFacturacion?.hashCode() ?: 0)
        result = 31 * result + (saldoCliente?.hashCode() ?: 0)
        result = 31 * result + (vigenciaSaldo?.hashCode() ?: 0)
        result = 31 * result + (datosPlan?.hashCode() ?: 0)
        result = 31 * result + (minutosPlan?.hashCode() ?: 0)
        result = 31 * result + (smsPlan?.hashCode() ?: 0)
        result = 31 * result + (home?.hashCode() ?: 0)
        result = 31 * result + (tipoHome?.hashCode() ?: 0)
        result = 31 * result + (boletaPagada?.hashCode() ?: 0)
        result = 31 * result + (totalSuscripciones?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (accountIdMultilinea?.hashCode() ?: 0)
        result = 31 * result + (calle?.hashCode() ?: 0)
        result = 31 * result + (numeroCalle?.hashCode() ?: 0)
        result = 31 * result + (dpto?.hashCode() ?: 0)
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (comuna?.hashCode() ?: 0)
        result = 31 * result + (billCycle?.hashCode() ?: 0)
        result = 31 * result + (serie?.hashCode() ?: 0)
        // isAdministrador is non-null, so this always contributes the Boolean hash and never the 0
        // fallback.
        result = 31 * result + (isAdministrador?.hashCode() ?: 0)
        result = 31 * result + (billingCycleStart?.hashCode() ?: 0)
        result = 31 * result + (billingCycleEnd?.hashCode() ?: 0)
        // Int arithmetic here may overflow and wrap around, which is accepted for hash values.
        return result
    }

    // Builds a one-line text form of every field, with nested region and comuna rendered by their
    // own toString.
    override fun toString(): String {
        // Several Boolean fields are labelled with an "is" prefix (isBigboss, isCuentaHija,
        // isClienteBusiness, isCuentaActiva, isBoletaPagada) that their property names lack, so a
        // search of this output must use these labels. Dates print in Date's default format.
        return "ClientDataModel(clientName=$clientName, rutCompleto=$rutCompleto, rut=$rut, dv=$dv, codigoCliente=$codigoCliente, nombreCliente=$nombreCliente, apellidoCliente=$apellidoCliente, emailCliente=$emailCliente, fechaCreacion=$fechaCreacion, isBigboss=$bigboss, isCuentaHija=$cuentaHija, segmentoNegocio=$segmentoNegocio, categoriaCliente=$categoriaCliente, linea=$linea, idSuscriptor=$idSuscriptor, lineaFormateada=$lineaFormateada, codigoPlan=$codigoPlan, nombrePlan=$nombrePlan, tipoSegmento=$tipoSegmento, estadoCliente=$estadoCliente, fechaActivacion=$fechaActivacion, fechaDesactivacion=$fechaDesactivacion, tipoCliente=$tipoCliente, isClienteBusiness=$clienteBusiness, perfilamiento=$perfilamiento, codigoCuenta=$codigoCuenta, formaPago=$formaPago, numeroPagador=$numeroPagador, isCuentaActiva=$cuentaActiva, inicioCicloFacturacion=$inicioCicloFacturacion, terminoCicloFacturacion=$terminoCicloFacturacion, idCicloFacturacion=$idCicloFacturacion, saldoCliente=$saldoCliente, vigenciaSaldo=$vigenciaSaldo, datosPlan=$datosPlan, minutosPlan=$minutosPlan, smsPlan=$smsPlan, home=$home, tipoHome=$tipoHome, isBoletaPagada=$boletaPagada, totalSuscripciones=$totalSuscripciones, accountId=$accountId, accountIdMultilinea=$accountIdMultilinea, calle=$calle, numeroCalle=$numeroCalle, dpto=$dpto, region=$region, comuna=$comuna, billCycle=$billCycle, serie=$serie, isAdministrador=$isAdministrador, billingCycleStart=$billingCycleStart, billingCycleEnd=$billingCycleEnd)"
    }

}
