/*
 * Holds a nullable status list and compares, hashes and prints instances by that list alone.
 */
package cl.wom.transformacion.model.roaming

class RoamingConsultEstados(){

	var estado: List<RoamingEstados>? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RoamingConsultEstados) return false

		if (estado != other.estado) return false

		return true
	}

	override fun hashCode(): Int {
		// A null list hashes to 0, consistent with equals treating two null lists as equal.
		return estado?.hashCode() ?: 0
	}

	override fun toString(): String {
		return "RoamingConsultEstados(estado=$estado)"
	}


}
