/*
 * Represents one offer in an offer list, read by Jackson from the keys desOferta, idOferta,
 * expDate and estado. It implements Parcelable, and describeContents returns 0 to report no
 * special objects such as file descriptors.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Only desOferta and idOferta are ordered. expDate and estado follow them when the object is
 * written, and any null field is left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "desOferta",
        "idOferta"
})
@Keep
public class OfertaDisponible implements Parcelable {

    @JsonProperty("desOferta")
    public String desOferta;
    @JsonProperty("idOferta")
    public String idOferta;

    // expDate has a getter but no setter. Jackson fills it through this public annotated field
    // instead.
    @JsonProperty("expDate")
    public String expDate;
    @JsonProperty("estado")
    public String estado;

    @Override
    public int describeContents() {
        return 0;
    }

    // Nothing is written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public String getDesOferta() {
        return desOferta;
    }

    public String getEstado() {
        return estado;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getIdOferta() {
        return idOferta;
    }

    public void setDesOferta(String desOferta) {
        this.desOferta = desOferta;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setIdOferta(String idOferta) {
        this.idOferta = idOferta;
    }

    // Prints only the description and the id; expDate and estado do not appear in the output.
    @Override
    public String toString() {
        return "OfertaDisponible{" +
                "desOferta='" + desOferta + '\'' +
                ", idOferta='" + idOferta + '\'' +
                '}';
    }
}
