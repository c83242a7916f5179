/*
 * Holds the parsed call and usage detail that the response wrapper carries under its "return" key:
 * several lists of detail entries, a list of per-destination voice totals, and integer minute
 * counters. Jackson fills it through the annotated fields and setters when reading JSON, and reads
 * it back through the getters when writing. Each property's JSON name comes from @JsonProperty,
 * not from the Java member name. The class does no validation or computation, and every value is
 * stored exactly as given.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.detalle_llamados;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * When the object is written out, null properties are left out entirely. The six listed keys come
 * first in this order, and the unlisted list properties follow after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"countIlimitados",
		"detalleLlamadosVoz",
		"minutosIlimitados",
		"minutosIntraRut",
		"minutosOffNet",
		"minutosOnNet"
})
@Keep public class RecuperaDetalleLlamados implements Serializable {
	// Fixed so that Java serialization does not derive the id from the class shape; adding or
	// removing fields keeps the same id.
	private static final long serialVersionUID = 1L;
	
	// Lists left out of the JSON stay null, so callers must check them before iterating; only the
	// voice list below starts non-null.
	@JsonProperty("consumoDatos") private List < ConsumoDatos >				consumoDatos;
	// This is a boxed Integer, like the other counters, so a missing key gives null rather than 0.
	// Unboxing it without a check throws NullPointerException.
	@JsonProperty("countIlimitados")
	private Integer														countIlimitados;
	@JsonProperty("detalleLlamadosDatos") private List < DetalleLlamadosDatos >	detalleLlamadosDatos;
	@JsonProperty("detalleLlamadosRecargas") private List < DetalleLlamadosRecargas >	detalleLlamadosRecargas;
	// Shares the element type of the data and voice lists, so all three detail lists are read with
	// the same entry shape.
	@JsonProperty("detalleLlamadosSms") private List < DetalleLlamadosDatos >		detalleLlamadosSms;
	// Starts as an empty list, so a response without this key still yields an iterable list.
	// Because NON_NULL skips only nulls, writing this object emits an empty array here. An
	// explicit JSON null still replaces the list with null through the setter.
	@JsonProperty("detalleLlamadosVoz")
	private List < DetalleLlamadosDatos >				detalleLlamadosVoz = new ArrayList < DetalleLlamadosDatos > ();
	@JsonProperty("minutosIlimitados")
	private Integer														minutosIlimitados;
	@JsonProperty("minutosIntraRut")
	private Integer														minutosIntraRut;
	@JsonProperty("minutosOffNet")
	private Integer														minutosOffNet;
	@JsonProperty("minutosOnNet")
	private Integer														minutosOnNet;
	// Each entry pairs a duration with a destination type, as read by TotalMinutosVoz.
	@JsonProperty("totalMinutosVoz") private List < TotalMinutosVoz >				totalMinutosVoz;

	public List < ConsumoDatos > getConsumoDatos() {
		return consumoDatos;
	}

	@JsonProperty("countIlimitados")
	public Integer getCountIlimitados() {
		return countIlimitados;
	}

	public List < DetalleLlamadosDatos > getDetalleLlamadosDatos() {
		return detalleLlamadosDatos;
	}

	public List < DetalleLlamadosRecargas > getDetalleLlamadosRecargas() {
		return detalleLlamadosRecargas;
	}

	public List < DetalleLlamadosDatos > getDetalleLlamadosSms() {
		return detalleLlamadosSms;
	}

	@JsonProperty("detalleLlamadosVoz")
	public List < DetalleLlamadosDatos > getDetalleLlamadosVoz() {
		return detalleLlamadosVoz;
	}

	@JsonProperty("minutosIlimitados")
	public Integer getMinutosIlimitados() {
		return minutosIlimitados;
	}

	@JsonProperty("minutosIntraRut")
	public Integer getMinutosIntraRut() {
		return minutosIntraRut;
	}

	@JsonProperty("minutosOffNet")
	public Integer getMinutosOffNet() {
		return minutosOffNet;
	}

	@JsonProperty("minutosOnNet")
	public Integer getMinutosOnNet() {
		return minutosOnNet;
	}

	public List < TotalMinutosVoz > getTotalMinutosVoz() {
		return totalMinutosVoz;
	}

	public void setConsumoDatos(List < ConsumoDatos > consumoDatos) {
		this.consumoDatos = consumoDatos;
	}

	@JsonProperty("countIlimitados")
	public void setCountIlimitados(Integer countIlimitados) {
		this.countIlimitados = countIlimitados;
	}

	public void setDetalleLlamadosDatos(List < DetalleLlamadosDatos > detalleLlamadosDatos) {
		this.detalleLlamadosDatos = detalleLlamadosDatos;
	}

	public void setDetalleLlamadosRecargas(List < DetalleLlamadosRecargas > detalleLlamadosRecargas) {
		this.detalleLlamadosRecargas = detalleLlamadosRecargas;
	}

	public void setDetalleLlamadosSms(List < DetalleLlamadosDatos > detalleLlamadosSms) {
		this.detalleLlamadosSms = detalleLlamadosSms;
	}

	@JsonProperty("detalleLlamadosVoz")
	public void setDetalleLlamadosVoz(List < DetalleLlamadosDatos > detalleLlamadosVoz) {
		this.detalleLlamadosVoz = detalleLlamadosVoz;
	}

	@JsonProperty("minutosIlimitados")
	public void setMinutosIlimitados(Integer minutosIlimitados) {
		this.minutosIlimitados = minutosIlimitados;
	}

	@JsonProperty("minutosIntraRut")
	public void setMinutosIntraRut(Integer minutosIntraRut) {
		this.minutosIntraRut = minutosIntraRut;
	}

	@JsonProperty("minutosOffNet")
	public void setMinutosOffNet(Integer minutosOffNet) {
		this.minutosOffNet = minutosOffNet;
	}

	@JsonProperty("minutosOnNet")
	public void setMinutosOnNet(Integer minutosOnNet) {
		this.minutosOnNet = minutosOnNet;
	}

	public void setTotalMinutosVoz(List < TotalMinutosVoz > totalMinutosVoz) {
		this.totalMinutosVoz = totalMinutosVoz;
	}

	@Override
	public String toString() {
		// Builds the text from each field directly. Lists print through their own toString, which
		// calls each element's toString, and null fields print as null.
		return "RecuperaDetalleLlamados{" +
				"consumoDatos=" + consumoDatos +
				", countIlimitados=" + countIlimitados +
				", detalleLlamadosDatos=" + detalleLlamadosDatos +
				", detalleLlamadosRecargas=" + detalleLlamadosRecargas +
				", detalleLlamadosSms=" + detalleLlamadosSms +
				", detalleLlamadosVoz=" + detalleLlamadosVoz +
				", minutosIlimitados=" + minutosIlimitados +
				", minutosIntraRut=" + minutosIntraRut +
				", minutosOffNet=" + minutosOffNet +
				", minutosOnNet=" + minutosOnNet +
				", totalMinutosVoz=" + totalMinutosVoz +
				'}';
	}
}
