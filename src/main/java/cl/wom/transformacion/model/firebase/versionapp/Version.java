/*
 * Describes one app release for Jackson binding: a version label, a criticality, a release date, a
 * flat feature list and a segmented one. The getters turn missing scalar values into "" or 0,
 * while the lists come back as stored. versionNumber sits outside the JSON, so Jackson never fills
 * it, and it keeps 0 until the caller assigns it.
 */
package cl.wom.transformacion.model.firebase.versionapp;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude (JsonInclude.Include.NON_NULL)
@JsonPropertyOrder ({
        "versiones",
        "funcionalidadesSegmentadas"
})
public class Version {

    // Stored in a field named ver but bound to the JSON key "version", and read and written
    // through getVersion and setVersion.
    @JsonProperty ("version")
    public Object ver;

    @JsonProperty ("criticidad")
    public Object criticidad;

    @JsonProperty ("fechaRelease")
    public Object fechaRelease;

    @JsonProperty ("funcionalidades")
    public List<Funcionalidad> funcionalidades;

    @JsonProperty ("funcionalidadesSegmentadas")
    public FuncionalidadesSegmentadas funcionalidadesSegmentadas;

    // Atributo para la numeracion de las versiones
    @JsonIgnore
    public int versionNumber;


    // Parses the value's text as a float and truncates it, so "2.0" or 2.7 gives 2 and a missing
    // value gives 0. Non-numeric text throws NumberFormatException.
    public int getCriticidad() {
        return (criticidad!=null)?(int) Float.parseFloat(String.valueOf(criticidad)):0;
    }

    public String getFechaRelease() {
        return (fechaRelease!=null)?String.valueOf(fechaRelease):"";
    }

    public List<Funcionalidad> getFuncionalidades() {
        return funcionalidades;
    }

    public FuncionalidadesSegmentadas getFuncionalidadesSegmentadas() {
        return funcionalidadesSegmentadas;
    }

    public String getVersion() {
        return (ver!=null)?String.valueOf(ver):"";
    }

    // Returns 0 until setVersionNumber is called or the field is assigned, because Jackson ignores
    // this field.
    public int getVersionNumber() {
        return versionNumber;
    }

    public void setCriticidad(Object criticidad) {
        this.criticidad = criticidad;
    }

    public void setFechaRelease(Object fechaRelease) {
        this.fechaRelease = fechaRelease;
    }

    public void setFuncionalidades(List<Funcionalidad> funcionalidades) {
        this.funcionalidades = funcionalidades;
    }

    public void setFuncionalidadesSegmentadas(FuncionalidadesSegmentadas funcionalidadesSegmentadas) {
        this.funcionalidadesSegmentadas = funcionalidadesSegmentadas;
    }

    public void setVersion(Object ver) {
        this.ver = ver;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    // Prints the raw values, so criticidad appears as stored rather than truncated.
    @Override
    public String toString() {
        return "Version{" +
                "criticidad=" + criticidad +
                ", version=" + ver +
                ", fechaRelease=" + fechaRelease +
                ", funcionalidades=" + funcionalidades +
                ", versionNumber=" + versionNumber +
                ", funcionalidadesSegmentadas=" + funcionalidadesSegmentadas +
                '}';
    }

}
