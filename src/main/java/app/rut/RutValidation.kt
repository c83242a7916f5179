package app.rut

import app.norvavik.services.SolteTiaUtils

/**
 * Whether this text is a valid RUT (dots and dash allowed), by its module-11 check digit.
 */
fun String.isValidRut(): Boolean = SolteTiaUtils.isValidRut(this)
