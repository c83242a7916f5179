/*
 * Wraps the call detail under the JSON key "return". That word is reserved in Java and cannot be a
 * field name, so the field is called response and the annotations map it. Jackson uses the
 * no-argument constructor to create the wrapper before setting the property.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_llamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("return")
@Keep public class RecuperaDetalleLlamadosResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	@JsonProperty("return")
	private RecuperaDetalleLlamados response;
	
	public RecuperaDetalleLlamadosResponse() {}

	@JsonProperty("return")
	public RecuperaDetalleLlamados getResponse() {
		return response;
	}

	/**
	 * Jackson matches this setter by its annotation, not by its method name.
	 */
	@JsonProperty("return")
	public void setReturn(RecuperaDetalleLlamados response) {
		this.response = response;
	}

	@Override
	public String toString() {
		return "RecuperaDetalleLlamadosResponse{" +
				"response=" + response +
				'}';
	}
}
