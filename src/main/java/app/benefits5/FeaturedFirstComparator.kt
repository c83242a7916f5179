package app.benefits5

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

// Items not marked as featured sort after the rest.
internal class FeaturedFirstComparator : Comparator<BeneficioItem> {
    override fun compare(o: BeneficioItem, o1: BeneficioItem): Int {
        // Only destacado == false ranks last, so a null flag sorts with featured items.
        return compareValues(o.destacado==false, o1.destacado==false)
    }
}
