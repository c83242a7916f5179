package app.benefits5

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

// Items not marked as featured sort after the rest.
class FeaturedFirstOrderComparator : Comparator<BeneficioItem> {
  override fun compare(o: BeneficioItem, o1: BeneficioItem): Int {
    // false sorts before true, so null and featured items come first.
    return compareValues(o.destacado==false, o1.destacado==false)
  }
}
