package cl.wom.transformacion.model.credit

import androidx.annotation.Keep

/**
 * "validFor" period of a credit response. The app reads none of its fields, so it carries none.
 */
@Keep
class ValidFor
