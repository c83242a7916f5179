package app.benefits5

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

// Items not marked as featured sort after the rest.
internal class FeaturedFirstComparator : Comparator<BeneficioItem> {
    override fun compare(o1: BeneficioItem, o2: BeneficioItem): Int {
        // Only destacado == false ranks last, so a null flag sorts with featured items.
        return compareValues(o1.destacado==false, o2.destacado==false)
    }
}
