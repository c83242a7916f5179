/*
 * Holds five strings, the Int progreso and two Boolean flags, none of them nullable.
 */
package app.model.balance

data class BolsaUIModel(
    val nombre: String,
    val descripcion: String,
    val progreso: Int,
    val showProgress: Boolean,
    val fechaTermino: String,
    val tipo: String,
    val categoria: String,
    val esIlimitado: Boolean
)
