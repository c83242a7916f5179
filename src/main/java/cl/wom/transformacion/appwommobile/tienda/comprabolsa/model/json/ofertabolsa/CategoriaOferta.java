package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * One category of the offer listing, holding its subcategories. The list is stored and returned as
 * the same instance, so changing the list obtained from getSubCategoria alters this object.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( {
		"codigoCategoria",
		"nombreCategoria",
		"ordenCategoria",
		"subCategoria"
} )
@Keep
public class CategoriaOferta {
	@JsonProperty( "codigoCategoria" )
	private String codigoCategoria;

	@JsonProperty( "nombreCategoria" )
	private String nombreCategoria;

	// The order value is text. Compared as strings, "10" sorts before "9", so parse it before
	// using it as a numeric sort key.
	@JsonProperty( "ordenCategoria" )
	private String ordenCategoria;

	// Null when the JSON omits the key. An empty array gives an empty list instead, and NON_NULL
	// still writes an empty list as [].
	@JsonProperty( "subCategoria" )
	private List<SubCategoria> subCategoria;

	/**
	 * Metodo que retorna un String con el valor de la variable codigoCategoria
	 *
	 * @return codigoCategoria
	 */
	public String getCodigoCategoria() {
		return this.codigoCategoria;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable nombreCategoria
	 *
	 * @return nombreCategoria
	 */
	public String getNombreCategoria() {
		return this.nombreCategoria;
	}

	/**
	 * Metodo que retorna un String con el valor de la variable ordenCategoria
	 *
	 * @return ordenCategoria
	 */
	public String getOrdenCategoria() {
		return this.ordenCategoria;
	}

	/**
	 * Metodo que retorna un List de tipo SubCategoria con el valor de la variable subCategoria
	 *
	 * @return subCategoria
	 */
	public List<SubCategoria> getSubCategoria() {
		return this.subCategoria;
	}

	/**
	 * Metodo que graba un String en la variable codigoCategoria
	 *
	 * @param codigoCategoria valor a asignar.
	 */
	public void setCodigoCategoria( final String codigoCategoria ) {
		this.codigoCategoria = codigoCategoria;
	}

	/**
	 * Metodo que graba un String en la variable nombreCategoria
	 *
	 * @param nombreCategoria valor a asignar.
	 */
	public void setNombreCategoria( final String nombreCategoria ) {
		this.nombreCategoria = nombreCategoria;
	}

	/**
	 * Metodo que graba un String en la variable ordenCategoria
	 *
	 * @param ordenCategoria valor a asignar.
	 */
	public void setOrdenCategoria( final String ordenCategoria ) {
		this.ordenCategoria = ordenCategoria;
	}

	/**
	 * Metodo que graba un List de tipo SubCategoria en la variable subCategoria
	 *
	 * @param subCategoria valor a asignar.
	 */
	public void setSubCategoria( final List<SubCategoria> subCategoria ) {
		this.subCategoria = subCategoria;
	}

	@Override
	public String toString() {
		return "CategoriaOferta{" +
				"codigoCategoria='" + this.codigoCategoria + '\'' +
				", nombreCategoria='" + this.nombreCategoria + '\'' +
				", ordenCategoria='" + this.ordenCategoria + '\'' +
				", subCategoria=" + this.subCategoria +
				'}';
	}
}
