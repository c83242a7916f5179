/*
 * Subclasses Gson's TypeToken to capture Any as the target type.
 */
package cl.wom.transformacion.appwommobile.micuenta.belrotix.util

import com.google.gson.reflect.TypeToken

class CrossSellingUtilFromJsonType : TypeToken<Any>()
