/*
 * Describes one category by code, name and order, all nullable strings. Its natural order sorts by
 * name ignoring case. The two companion comparators sort by ordenCategoria read as a whole number,
 * and only ORDEN_CATEGORIA tolerates non-numeric text.
 */
package cl.wom.transformacion.model.bolsas

import androidx.annotation.Keep

import cl.wom.transformacion.helpers.AppLogger

import com.google.gson.annotations.SerializedName

import java.util.Comparator
import java.util.Locale

@Keep
data class Category(
    @SerializedName("codigoCategoria")
    var codigoCategoria: String? = null,
    @SerializedName("nombreCategoria")
    var nombreCategoria: String? = null,
    @SerializedName("ordenCategoria")
    var ordenCategoria: String? = null
) : Comparable<Category?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; these hand-written equals and hashCode replace
        // the ones a data class would generate.
        if (other == null || Category::class.java != other.javaClass) return false

        val category = other as Category
        return when {
            codigoCategoria != category.codigoCategoria -> false
            nombreCategoria != category.nombreCategoria -> false
            else -> ordenCategoria == category.ordenCategoria
        }
    }

    override fun hashCode(): Int {
        var result = codigoCategoria?.hashCode() ?: 0
        result = 31 * result + (nombreCategoria?.hashCode() ?: 0)
        result = 31 * result + (ordenCategoria?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Categoria{" +
        "codigoCategoria='" + codigoCategoria + '\''.toString() +
        ", nombreCategoria='" + nombreCategoria + '\''.toString() +
        ", ordenCategoria='" + ordenCategoria + '\''.toString() +
        '}'.toString()

    /**
     * Upper-cases both names with Locale.US so case never affects order. A null other counts as an
     * empty name and sorts before any non-empty one, while a null name on this throws from the !!.
     */
    override fun compareTo(other: Category?): Int {
        val otherString = other?.nombreCategoria?.uppercase(Locale.US) ?: ""
        val mineString = this.nombreCategoria!!.uppercase(Locale.US)

        return mineString.compareTo(otherString)
    }


    companion object {
        /**
         * Ascending by ordenCategoria as an Int, with null counting as 0, so "2" precedes "10"
         * unlike a text sort; non-numeric text throws NumberFormatException.
         */
        val ordenarPorMenorCantidadDatos =
            Comparator<Category> { e1, e2 ->
                val mayor = e1?.ordenCategoria?.toInt() ?: 0
                val menor = e2?.ordenCategoria?.toInt() ?: 0
                mayor.compareTo(menor)
            }

        /**
         * Same ascending order, but unparseable text is logged and treated as 0: comparing "3"
         * with "abc" gives 3 - 0 = 3, placing "abc" first.
         */
        val ORDEN_CATEGORIA = Comparator<Category> { e1, e2 ->
            var orden1 = 0
            try {
                orden1 = e1.ordenCategoria?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                AppLogger.logger.d("AppWomMobile", "Error orden de categoria", e)
            }

            var orden2 = 0
            try {
                orden2 = e2.ordenCategoria?.toInt() ?: 0
            } catch (e: NumberFormatException) {
                AppLogger.logger.d("AppWomMobile", "Error orden de categoria", e)
            }

            orden1 - orden2
        }
    }
}
