package app.migration2

/**
 * Passes the given string to the receiver's RUT validation observer.
 */
internal class ValidateRutRef(private val receiver: MigracionFragment) : (String) -> Unit {
    fun validateRut(p0: String) = receiver.validateRut(p0)
    override operator fun invoke(p0: String) { this.validateRut(p0) }
}
