/*
 * Transfer object with one benefit title; toString puts the title in single quotes inside braces.
 */
package cl.wom.transformacion.appwommobile.marcas.model

data class MarcasBeneficiosTO(
    val tituloBeneficio: String
) {
    override fun toString(): String {
        return "MarcasBeneficiosTO{" +
                "tituloBeneficio='" + tituloBeneficio + '\'' +
                '}'
    }
}
