/*
 * Holds the newer cost-centre reply, read by Gson through the @SerializedName keys, and can
 * rebuild it in the older CentroCostoResponse shape. The conversion runs through
 * toCentroCostoResponse, which turns each ListaCuenta into a Detalle by calling
 * ListaCuenta.toListaCuenta. codigoSuscriptor and estados are read from the reply but are not
 * carried into the rebuilt object.
 */
package cl.wom.transformacion.appwommobile.micuenta.boletas.model.json.facturascentrocosto;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "codigoSuscriptor",
        "listaCuenta",
        "estados"
})

public class CentroCostoNewResponse {

    @SerializedName("codigoSuscriptor")
    public String codigoSuscriptor;
    @SerializedName("listaCuenta")
    public List<ListaCuenta> listaCuenta = null;
    @SerializedName("estados")
    public Estados estados;

    public String getCodigoSuscriptor() {
        return codigoSuscriptor;
    }

    public Estados getEstados() {
        return estados;
    }

    public List<ListaCuenta> getListaCuenta() {
        return listaCuenta;
    }

    public void setCodigoSuscriptor(String codigoSuscriptor) {
        this.codigoSuscriptor = codigoSuscriptor;
    }

    public void setEstados(Estados estados) {
        this.estados = estados;
    }

    public void setListaCuenta(List<ListaCuenta> listaCuenta) {
        this.listaCuenta = listaCuenta;
    }

    // Builds a new CentroCostoResponse on each call, and each Detalle in it is a new object. Only
    // the account code strings are passed on from this reply.
    public CentroCostoResponse toCentroCostoResponse() {

        CentroCostoResponse centroCostoResponse = new CentroCostoResponse();

        Header header = new Header();
        // Header state is fixed at 1 and every Errores text is set to an empty string, so the
        // rebuilt reply gets the same header and error block whatever this reply held. Eventos is
        // left null.
        header.setEstado(1);
        centroCostoResponse.setHeader(header);

        Errores errores = new Errores();
        errores.setNombreMetodo("");
        errores.setClase("");
        errores.setNameSpace("");
        errores.setMensaje("");

        centroCostoResponse.setErrores(errores);

        Result result = new Result();
        ArrayList<Detalle> detalles = new ArrayList<>();

        // A null or empty listaCuenta still hands setDetalles an empty list, not null. Two entries
        // with codes "100" and "200" give two Detalle objects with cuenta "100" and "200" and an
        // empty linea, in the same order.
        if (listaCuenta != null && !listaCuenta.isEmpty()) {
            for (ListaCuenta lc : listaCuenta) {
                detalles.add(lc.toListaCuenta());
            }
        }

        result.setDetalles(detalles);
        centroCostoResponse.setResult(result);

        return centroCostoResponse;
    }

    @Override
    public String toString() {
        return "CentroCostoNewResponse{" +
                "codigoSuscriptor='" + codigoSuscriptor + '\'' +
                ", listaCuenta=" + listaCuenta +
                ", estados=" + estados +
                '}';
    }
}
