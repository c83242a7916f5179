package app.benefits5

import cl.wom.transformacion.model.firebase.beneficios.BeneficioItem

// Items not marked as featured sort after the rest.
class FeaturedFirstOrderComparator : Comparator<BeneficioItem> {
  override fun compare(o1: BeneficioItem, o2: BeneficioItem): Int {
    // false sorts before true, so null and featured items come first.
    return compareValues(o1.destacado==false, o2.destacado==false)
  }
}
