package cl.wom.transformacion.model.firebase.versionapp;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The configuration node version_app: one entry per published version of the app, with its
 * criticality and the features it brought.
 */
@JsonInclude (JsonInclude.Include.NON_NULL)
public class VersionApp {
    @JsonProperty ("versiones")
    public List<Version> versiones;

    public List<Version> getVersiones() {
        return versiones;
    }

    public void setVersiones(List<Version> versiones) {
        this.versiones = versiones;
    }
}
