package app.qualtrics

/** The sections a Qualtrics survey can be switched on for, and the platform sent in its payload. */
object Constant {
    const val INICIO = "INICIO"
    const val AYUDA = "AYUDA"
    const val BENEFICIOS = "BENEFICIOS"
    const val BOLETAS = "BOLETAS"
    const val MI_CUENTA = "MI_CUENTA"
    const val TIENDA = "TIENDA"
    const val PLATAFORMA = "ANDROID"
}
