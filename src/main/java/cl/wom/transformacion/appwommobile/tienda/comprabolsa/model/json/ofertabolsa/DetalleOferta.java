package cl.wom.transformacion.appwommobile.tienda.comprabolsa.model.json.ofertabolsa;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * Root of the offer listing. categoria stays null when the key is missing, so check it before
 * iterating.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( { "categoria" } )
@Keep
public class DetalleOferta {
	@JsonProperty( "categoria" )
	private List<CategoriaOferta> categoria;

	/**
	 * Metodo que retorna un List de tipo CategoriaOferta con el valor de la variable categoria
	 *
	 * @return categoria
	 */
	public List<CategoriaOferta> getCategoria() {
		return this.categoria;
	}

	/**
	 * Metodo que graba un List de tipo CategoriaOferta en la variable categoria
	 *
	 * @param categoria valor a asignar.
	 */
	public void setCategoria( final List<CategoriaOferta> categoria ) {
		this.categoria = categoria;
	}

	@Override
	public String toString() {
		return "DetalleOferta{" +
				"categoria=" + this.categoria +
				'}';
	}
}
