package cl.wom.transformacion.appwommobile.tienda.belrotix.newline.data.dto

import androidx.annotation.Keep

/**
 * Answer of the carrier-number check for a cellphone and scope. No caller reads a field of it:
 * a successful answer is itself the result, and a failed one arrives as an HttpException.
 */
@Keep
class ValidateNumberDTO
