/*
 * Exposes a group of stored values as ints, with one getter per field. Each setter keeps whatever
 * object it is handed, so a field may hold a number, a string or null. Conversion runs on every
 * getter call through the inherited returnIntValue. A missing or unparsable value therefore reads
 * as 0, the same result as a stored zero, so callers cannot tell the two apart from the getter
 * alone.
 */
package cl.wom.transformacion.model.firebase.cache;

import androidx.annotation.Keep;

import cl.wom.transformacion.model.firebase.FirebaseTO;

/**
 * Keep asks the Android code shrinker to retain this class and its members under their names, so
 * accessors reached only by name are not stripped or renamed.
 */
@Keep
public class CacheServicios extends FirebaseTO {

    /**
     * Declared as Object so any scalar can be stored without a cast; nothing is checked until a
     * getter converts it.
     */
    private Object beneficios;
    private Object boletasCentroCostos;
    private Object boletasDatosClienteFactura;
    private Object boletasDetalleClienteFactura;
    private Object boletasFacturaHistorico;
    private Object bolsasCategorias;
    private Object bolsasOferta;
    private Object fenvoZa;
    private Object datosCliente;
    private Object quaviLia;
    private Object historialBolsas;
    private Object historialRecargas;
    private Object listadoLineasHijas;
    private Object newsPorLinea;
    private Object pagoRecurrente;
    private Object saldoCliente;
    private Object serviciosComplementarios;
    private Object totalizadoConsumoDatosVoz;
    private Object twinkpack;
    private Object ultimaBolsaComprada;
    private Object wompay;

    /**
     * A stored Double 12.0 becomes "12.0", parses to 12.0f and returns 12; a stored "n/a" throws
     * inside returnIntValue, is caught there and returns 0.
     */
    public int getBeneficios() {
        return returnIntValue(beneficios);
    }

    public int getBoletasCentroCostos() {
        return returnIntValue(boletasCentroCostos);
    }

    public int getBoletasDatosClienteFactura() {
        return returnIntValue(boletasDatosClienteFactura);
    }

    public int getBoletasDetalleClienteFactura() {
        return returnIntValue(boletasDetalleClienteFactura);
    }

    public int getBoletasFacturaHistorico() {
        return returnIntValue(boletasFacturaHistorico);
    }

    public int getBolsasCategorias() {
        return returnIntValue(bolsasCategorias);
    }

    public int getBolsasOferta() {
        return returnIntValue(bolsasOferta);
    }

    public int getFenvoZa() {
        return returnIntValue(fenvoZa);
    }

    /**
     * A Boolean true is rendered as "true", which parseFloat rejects, so the getter returns 0
     * rather than 1.
     */
    public int getDatosCliente() {
        return returnIntValue(datosCliente);
    }

    public int getQuaviLia() {
        return returnIntValue(quaviLia);
    }

    public int getHistorialBolsas() {
        return returnIntValue(historialBolsas);
    }

    public int getHistorialRecargas() {
        return returnIntValue(historialRecargas);
    }

    public int getListadoLineasHijas() {
        return returnIntValue(listadoLineasHijas);
    }

    public int getNewsPorLinea() {
        return returnIntValue(newsPorLinea);
    }

    public int getPagoRecurrente() {
        return returnIntValue(pagoRecurrente);
    }

    /**
     * Conversion passes through float, so precision can shift the result: a stored 16777217 reads
     * back as 16777216, and a Double 0.99999999 rounds up to 1.0f and returns 1.
     */
    public int getSaldoCliente() {
        return returnIntValue(saldoCliente);
    }

    public int getServiciosComplementarios() {
        return returnIntValue(serviciosComplementarios);
    }

    public int getTotalizadoConsumoDatosVoz() {
        return returnIntValue(totalizadoConsumoDatosVoz);
    }

    public int getTwinkpack() {
        return returnIntValue(twinkpack);
    }

    public int getUltimaBolsaComprada() {
        return returnIntValue(ultimaBolsaComprada);
    }

    /**
     * Values beyond the int range saturate under Java's float-to-int narrowing instead of
     * wrapping: 3.0E9 returns 2147483647 and -3.0E9 returns -2147483648.
     */
    public int getWompay() {
        return returnIntValue(wompay);
    }

    /**
     * Setters do no conversion or checking; storing null makes the matching getter return 0, and a
     * later set simply replaces the previous raw value.
     */
    public void setBeneficios(Object beneficios) {
        this.beneficios = beneficios;
    }

    public void setBoletasCentroCostos(Object boletasCentroCostos) {
        this.boletasCentroCostos = boletasCentroCostos;
    }

    public void setBoletasDatosClienteFactura(Object boletasDatosClienteFactura) {
        this.boletasDatosClienteFactura = boletasDatosClienteFactura;
    }

    public void setBoletasDetalleClienteFactura(Object boletasDetalleClienteFactura) {
        this.boletasDetalleClienteFactura = boletasDetalleClienteFactura;
    }

    public void setBoletasFacturaHistorico(Object boletasFacturaHistorico) {
        this.boletasFacturaHistorico = boletasFacturaHistorico;
    }

    public void setBolsasCategorias(Object bolsasCategorias) {
        this.bolsasCategorias = bolsasCategorias;
    }

    public void setBolsasOferta(Object bolsasOferta) {
        this.bolsasOferta = bolsasOferta;
    }

    public void setFenvoZa(Object fenvoZa) {
        this.fenvoZa = fenvoZa;
    }

    public void setDatosCliente(Object datosCliente) {
        this.datosCliente = datosCliente;
    }

    public void setQuaviLia(Object quaviLia) {
        this.quaviLia = quaviLia;
    }

    public void setHistorialBolsas(Object historialBolsas) {
        this.historialBolsas = historialBolsas;
    }

    public void setHistorialRecargas(Object historialRecargas) {
        this.historialRecargas = historialRecargas;
    }

    public void setListadoLineasHijas(Object listadoLineasHijas) {
        this.listadoLineasHijas = listadoLineasHijas;
    }

    public void setNewsPorLinea(Object newsPorLinea) {
        this.newsPorLinea = newsPorLinea;
    }

    public void setPagoRecurrente(Object pagoRecurrente) {
        this.pagoRecurrente = pagoRecurrente;
    }

    public void setSaldoCliente(Object saldoCliente) {
        this.saldoCliente = saldoCliente;
    }

    public void setServiciosComplementarios(Object serviciosComplementarios) {
        this.serviciosComplementarios = serviciosComplementarios;
    }

    public void setTotalizadoConsumoDatosVoz(Object totalizadoConsumoDatosVoz) {
        this.totalizadoConsumoDatosVoz = totalizadoConsumoDatosVoz;
    }

    public void setTwinkpack(Object twinkpack) {
        this.twinkpack = twinkpack;
    }

    public void setUltimaBolsaComprada(Object ultimaBolsaComprada) {
        this.ultimaBolsaComprada = ultimaBolsaComprada;
    }

    public void setWompay(Object wompay) {
        this.wompay = wompay;
    }
}
