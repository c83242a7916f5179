package app.qualtrics

/** Sections whose Qualtrics survey switch a screen checks when it opens. */
object NavigationKeys {
    const val SWITCH_MI_CUENTA = "MI_CUENTA"
    const val SWITCH_AYUDA = "AYUDA"
    const val SWITCH_BENEFICIOS = "BENEFICIOS"
    const val SWITCH_TIENDA = "TIENDA"
}
