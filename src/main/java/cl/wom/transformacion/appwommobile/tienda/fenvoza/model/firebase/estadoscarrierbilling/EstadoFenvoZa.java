/*
 * Holds one carrier-billing state entry whose fields may arrive as any type, and exposes each one
 * as text.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model.firebase.estadoscarrierbilling;

import androidx.annotation.Keep;

@Keep
public class EstadoFenvoZa {

    /**
     * Typed Object so the source can supply numbers or strings. The getters turn a value into text
     * with String.valueOf and give an empty string for null, so a stored Long 3 reads as "3".
     */
    private Object estado, id, imagen;

    public String getEstado() {
        return estado != null ? String.valueOf(estado): "";
    }

    public String getId() {
        return id != null ? String.valueOf(id): "";
    }

    public String getImagen() {
        return imagen != null ? String.valueOf(imagen) : "";
    }

    public void setEstado(Object estado) {
        this.estado = estado;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setImagen(Object imagen) {
        this.imagen = imagen;
    }


    /**
     * Prints the raw fields, so a null shows as "null" here, unlike the getters.
     */
    @Override
    public String toString() {
        return "EstadoFenvoZa{" +
                "estado=" + estado +
                ", id=" + id +
                ", imagen=" + imagen +
                '}';
    }
}
