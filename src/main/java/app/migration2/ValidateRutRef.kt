/*
 * One-argument callback that passes its string to the fragment's validateRut on each invocation.
 */
package app.migration2

internal class ValidateRutRef(private val receiver: MigracionFragment) : (String) -> Unit {
    fun validateRut(phone: String) = receiver.validateRut(phone)
    override operator fun invoke(phone: String) { this.validateRut(phone) }
}
