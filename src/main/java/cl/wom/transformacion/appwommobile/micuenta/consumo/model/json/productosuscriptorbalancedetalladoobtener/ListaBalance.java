/*
 * Describes one balance in a subscriber's detailed-balance reply and supplies the orderings used
 * to sort such balances. Jackson fills the public fields from the keys in their @JsonProperty
 * annotations and keeps every value as a string, amounts and dates included. Identity rests on
 * nombreBalance alone: equals and hashCode use it, and the natural order compares it without
 * regard to case. Two static comparators instead order entries by fechaActualizacion, one for this
 * class and one for BalanceList.
 */
package cl.wom.transformacion.appwommobile.micuenta.consumo.model.json.productosuscriptorbalancedetalladoobtener;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import cl.wom.transformacion.helpers.WomUtil;
import cl.wom.transformacion.model.balance.BalanceList;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * nombreComercial is missing from this order list, so Jackson writes it after all the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
		"tipoBalance",
		"nombreBalance",
		"balanceInicial",
		"balance",
		"fechaActualizacion",
		"fechaActivacion",
		"fechaExpiracion",
		"codigoOferta",
		"nombreOferta",
		"ippIlimitado",
		"ippRegalo",
		"ippLibre",
		"tipoTrafico",
		"tipoUso",
		"marcaRollover",
		"sumar",
		"ippRecurrente",
		"marcaConsumoLibre",
		"marcaVisualizacionIPP"
}) @Keep public class ListaBalance implements Comparable<ListaBalance> {
	
	// Fields are public and also have getters and setters, so code may read or write them either
	// way with the same effect.
	@JsonProperty("tipoBalance") public String tipoBalance;
	@JsonProperty("nombreComercial") public String nombreComercial;
	@JsonProperty("nombreBalance") public String nombreBalance;
	// balanceInicial and balance are text, so comparing or summing them needs parsing by the
	// caller.
	@JsonProperty("balanceInicial") public String balanceInicial;
	@JsonProperty("balance") public String balance;
	// fechaActualizacion is the only field the two comparators below read, and they parse it with
	// the pattern they build.
	@JsonProperty("fechaActualizacion") public String fechaActualizacion;
	@JsonProperty("fechaActivacion") public String fechaActivacion;
	@JsonProperty("fechaExpiracion") public String fechaExpiracion;
	@JsonProperty("codigoOferta") public String codigoOferta;
	@JsonProperty("nombreOferta") public String nombreOferta;
	@JsonProperty("ippIlimitado") public String ippIlimitado;
	@JsonProperty("ippRegalo") public String ippRegalo;
	@JsonProperty("ippLibre") public String ippLibre;
	@JsonProperty("tipoTrafico") public String tipoTrafico;
	@JsonProperty("tipoUso") public String tipoUso;
	@JsonProperty("marcaRollover") public String marcaRollover;
	@JsonProperty( "sumar" ) public String sumar;
	@JsonProperty( "ippRecurrente" ) public String ippRecurrente;
	@JsonProperty( "marcaConsumoLibre" ) public String marcaConsumoLibre;
	@JsonProperty( "marcaVisualizacionIPP" ) public String marcaVisualizacionIPP;
	
	public String getBalance() { return balance; }
	public String getBalanceInicial() { return balanceInicial; }
	public String getCodigoOferta() { return codigoOferta; }
	public String getFechaActivacion() { return fechaActivacion; }
	public String getFechaActualizacion() { return fechaActualizacion; }
	public String getFechaExpiracion() { return fechaExpiracion; }
	public String getIppIlimitado() { return ippIlimitado; }
	public String getIppLibre() { return ippLibre; }
	public String getIppRecurrente() { return ippRecurrente; }
	public String getIppRegalo() { return ippRegalo; }
	public String getMarcaConsumoLibre() { return marcaConsumoLibre; }
	public String getMarcaRollover() { return marcaRollover; }
	public String getMarcaVisualizacionIPP() { return marcaVisualizacionIPP; }
	public String getNombreBalance() { return nombreBalance; }
	public String getNombreComercial() { return nombreComercial; }
	public String getNombreOferta() { return nombreOferta; }
	public String getSumar() { return sumar; }
	public String getTipoBalance() { return tipoBalance; }
	public String getTipoTrafico() { return tipoTrafico; }
	public String getTipoUso() { return tipoUso; }
	public void setBalance( String balance ) { this.balance = balance; }
	public void setBalanceInicial( String balanceInicial ) { this.balanceInicial = balanceInicial; }
	public void setCodigoOferta( String codigoOferta ) { this.codigoOferta = codigoOferta; }
	public void setFechaActivacion( String fechaActivacion ) { this.fechaActivacion = fechaActivacion; }
	public void setFechaActualizacion( String fechaActualizacion ) { this.fechaActualizacion = fechaActualizacion; }
	public void setFechaExpiracion( String fechaExpiracion ) { this.fechaExpiracion = fechaExpiracion; }
	public void setIppIlimitado( String ippIlimitado ) { this.ippIlimitado = ippIlimitado; }
	public void setIppLibre( String ippLibre ) { this.ippLibre = ippLibre; }
	public void setIppRecurrente( String ippRecurrente ) { this.ippRecurrente = ippRecurrente; }
	public void setIppRegalo( String ippRegalo ) { this.ippRegalo = ippRegalo; }
	public void setMarcaConsumoLibre( String marcaConsumoLibre ) { this.marcaConsumoLibre = marcaConsumoLibre; }
	public void setMarcaRollover( String marcaRollover ) { this.marcaRollover = marcaRollover; }
	public void setMarcaVisualizacionIPP( String marcaVisualizacionIPP ) { this.marcaVisualizacionIPP = marcaVisualizacionIPP; }
	public void setNombreBalance( String nombreBalance ) { this.nombreBalance = nombreBalance; }
	public void setNombreComercial( String nombreComercial ) { this.nombreComercial = nombreComercial; }
	public void setNombreOferta( String nombreOferta ) { this.nombreOferta = nombreOferta; }
	public void setSumar( String sumar ) { this.sumar = sumar; }
	public void setTipoBalance( String tipoBalance ) { this.tipoBalance = tipoBalance; }
	public void setTipoTrafico( String tipoTrafico ) { this.tipoTrafico = tipoTrafico; }
	public void setTipoUso( String tipoUso ) { this.tipoUso = tipoUso; }
	
	@Override public String toString() {
		return "ListaBalance{" +
				"tipoBalance='" + tipoBalance + '\'' +
				", nombreBalance='" + nombreBalance + '\'' +
				", balanceInicial='" + balanceInicial + '\'' +
				", balance='" + balance + '\'' +
				", fechaActivacion='" + fechaActivacion + '\'' +
				", fechaExpiracion='" + fechaExpiracion + '\'' +
				", codigoOferta='" + codigoOferta + '\'' +
				", nombreOferta='" + nombreOferta + '\'' +
				", ippIlimitado='" + ippIlimitado + '\'' +
				", ippRegalo='" + ippRegalo + '\'' +
				", ippLibre='" + ippLibre + '\'' +
				", tipoTrafico='" + tipoTrafico + '\'' +
				", tipoUso='" + tipoUso + '\'' +
				", marcaRollover='" + marcaRollover + '\'' +
				", sumar='" + sumar + '\'' +
				", ippRecurrente='" + ippRecurrente + '\'' +
				", marcaConsumoLibre='" + marcaConsumoLibre + '\'' +
				", marcaVisualizacionIPP='" + marcaVisualizacionIPP + '\'' +
				'}';
	}
	
	// Two entries are equal when their nombreBalance values are equal, whatever the other fields
	// hold, and two null names also count as equal. A HashSet therefore will not add a second
	// entry that has the same name but a different balance.
	@Override public boolean equals( Object o ) {
		if( this == o ) return true;
		if( o == null || getClass() != o.getClass() ) return false;
		
		ListaBalance that = (ListaBalance) o;
		return Objects.equals( nombreBalance, that.nombreBalance );
	}
	
	// Hashes the same single field that equals uses, so equal objects land in the same hash
	// bucket. Changing one of these methods without the other would break HashMap and HashSet
	// lookups.
	@Override public int hashCode() {
		return Objects.hash( nombreBalance );
	}
	
	// Orders by nombreBalance after upper-casing both sides with Locale.US, so case is ignored and
	// the result does not change with the device language. For example, "datos" against "Voz"
	// compares "DATOS" with "VOZ" and gives a negative result. Both names must be non-null: a null
	// on either side throws NullPointerException.
	@Override public int compareTo( @NonNull ListaBalance balance ) {
		String compare = balance.getNombreBalance().toUpperCase( Locale.US );
		return nombreBalance.toUpperCase( Locale.US ).compareTo( compare );
	}
	
	// Ordena de la fecha de actualización más reciente a la más antigua.
	public static final Comparator<BalanceList> BOLSA_MAS_RECIENTE_NEW = ( balance, balance2 ) -> {
		// Crear formateador de fechas.
		SimpleDateFormat DATE_FORMAT = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.US );
		// Works the same way as BOLSA_MAS_RECIENTE but on BalanceList items. The pattern expects a
		// four-digit year, month and day, a literal T, then 24-hour time to the second, with no
		// zone.
		Date date1 = WomUtil.parseDate( balance.getFechaActualizacion(), DATE_FORMAT );
		Date date2 = WomUtil.parseDate( balance2.getFechaActualizacion(), DATE_FORMAT );
		
		// The operands are swapped, with date2 first: when balance holds the later value, date2's
		// value compares lower, the result is negative and balance sorts ahead. Both dates pass
		// through WomUtil.truncateToDayStart first, so the order depends on what that call returns
		// for each date.
		return WomUtil.truncateToDayStart( date2 ).compareTo( WomUtil.truncateToDayStart( date1 ) );
	};
	
	public static final Comparator<ListaBalance> BOLSA_MAS_RECIENTE = ( balance, balance2 ) -> {
		// Crear formateador de fechas.
		SimpleDateFormat DATE_FORMAT = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss", Locale.US );
		// A new formatter is built on every comparison, so no SimpleDateFormat instance, which is
		// not thread-safe, is shared between sorts running at the same time. The cost is one
		// allocation per comparison.
		Date date1 = WomUtil.parseDate( balance.getFechaActualizacion(), DATE_FORMAT );
		Date date2 = WomUtil.parseDate( balance2.getFechaActualizacion(), DATE_FORMAT );
		
		// When both compared values are equal the result is 0, and a stable sort such as
		// Collections.sort keeps those entries in their input order.
		return WomUtil.truncateToDayStart( date2 ).compareTo( WomUtil.truncateToDayStart( date1 ) );
	};
}
