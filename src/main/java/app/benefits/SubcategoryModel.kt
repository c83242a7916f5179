/*
 * An id and name pair, with data-class equality over both fields.
 */
package app.benefits

data class SubcategoryModel(val id:Int, val name:String) {
    override fun toString(): String {
        return "NewSubcategoriaDomainModel(id=$id, name=$name)"
    }
}
