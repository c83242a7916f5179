/*
 * Captures the nullable list type of payment method responses so Gson can deserialize it despite
 * type erasure.
 */
package cl.wom.transformacion.viewmodel

import cl.wom.transformacion.appwommobile.tienda.metodosdepago.model.to.listarmetodosdepagobymsisdn.ListadoMetodoPagoByMisdnResponse
import com.google.gson.reflect.TypeToken

class PaymentMethodsTypeToken : TypeToken<List<ListadoMetodoPagoByMisdnResponse?>?>()
