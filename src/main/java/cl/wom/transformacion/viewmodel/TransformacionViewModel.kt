/*
 * Wraps invoice, account, payment-history and news requests from InvoiceRepository as LiveData
 * streams of ApiResponse for the UI. Each method builds a liveData block on the IO dispatcher that
 * emits a loading state, gets a token with a per-service key through getValidTokenFireBase, calls
 * the repository and then emits either success with the raw response or an error with a message.
 * Two methods instead construct InvoiceDetailFetch or InvoiceHistoryFetch inside the block,
 * passing this view model and their inputs. Several repository calls receive the fixed value "App"
 * as one argument.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.transformacion.appwommobile.micuenta.historialpagos.model.RequestHistorialDePago
import cl.wom.transformacion.data.repository.InvoiceRepository
import cl.wom.transformacion.helpers.AppLogger
import app.common.ApiResponse
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * Every call to a method builds a separate LiveData whose block starts only once it is observed,
 * so calling a method twice issues two requests when both results are observed.
 */
class TransformacionViewModel(internal val repository: InvoiceRepository) : BaseViewModel() {

    /**
     * Consulta multilinea para el rut indicado
     */
    fun getMultilineaStatus(context: Context, rut: String): LiveData<ApiResponse<Any>> {
        // Adding viewModelScope's context makes the block a child of the view model scope, so
        // clearing the view model cancels it; the methods that pass only Dispatchers.IO lack that
        // link.
        return liveData<ApiResponse<Any>>(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // The token is fetched inside the try, so a failure while getting it is reported
                // as an error state just like a failed request.
                val response = repository.getSubscriberAccounts(
                    getValidTokenFireBase(context, "wom_082_multilinea"), "App", rut
                )
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                // An exception with no message falls back to the fixed "Error Occurred!" text.
                emit(ApiResponse.factory.error(null, e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * Factura Detalle Cliente
     */
    fun getCentroCostoFactura(context: Context?, documento: String): LiveData<ApiResponse<Any>> {
        return liveData<ApiResponse<Any>>(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = repository.getCostCenters(
                    documento, getValidTokenFireBase(context, "factura_detalle_cliente"), "App"
                )
                AppLogger.e("homeMS", "subscriber VM: $response")
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                emit(
                    ApiResponse.factory.error(
                        null, e.message
                            ?: "Error Occurred!"
                    )
                )
            }
        }
    }

    /**
     * Servicio de Consumo periodo
     */
    fun getConsumoPorPeriodo(
        context: Context?,
        rut: String,
        cuenta: String,
        fechaInicio: String,
        fechaTermino: String
    ): LiveData<ApiResponse<Any>> {
        return liveData<ApiResponse<Any>>(Dispatchers.IO) {
            // Loading, then the charges of the account in the date range, or the error.
            InvoiceDetailFetch(this@TransformacionViewModel, context, rut, cuenta, fechaInicio, fechaTermino)
        }
    }

    /**
     * Factura Historial de Pago
     */
    fun getHistorialPagos(
        context: Context?,
        request: RequestHistorialDePago
    ): LiveData<ApiResponse<Any>> {
        return liveData<ApiResponse<Any>>(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = repository.getPaymentHistory(
                    request,
                    getValidTokenFireBase(context, "wom_historial_de_pagos"),
                    "App"
                )
                emit(ApiResponse.factory.success(response))
            } catch (e: HttpException) {
                // On an HTTP error the body text is passed to Gson.toJson as a String, which
                // yields a JSON string literal: a body of {"code":1} becomes "{\"code\":1}" with
                // quotes and escapes, and that is the message observers receive.
                val gson = Gson()
                emit(
                    ApiResponse.factory.error(
                        null, gson.toJson(
                            e.response()!!.errorBody()!!
                                .charStream().readText()
                        )
                    )
                )
            } catch (e: Exception) {
                // Failures other than HTTP errors, such as network or token errors, emit their
                // message without the fixed fallback text used by the other methods.
                emit(ApiResponse.factory.error(null, e.message ?: ""))
            }
        }
    }

    /**
     * Historial de boletas
     */
    fun getDetalleCliente(
        index: Int,
        context: Context?,
        rut: String
    ): LiveData<ApiResponse<Any>> {
        return liveData<ApiResponse<Any>>(Dispatchers.IO) {
            // The index passed in is the number of months of history asked for.
            InvoiceHistoryFetch(this@TransformacionViewModel, context, rut, index)
        }
    }

    /**
     * Servicio News por linea
     */
    fun getNewsPorLinea(
        context: Context?,
        phone: String,
        type: String
    ): LiveData<ApiResponse<Any>> {
        return liveData<ApiResponse<Any>>(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val response = repository.getNewsByMsisdn(
                    getValidTokenFireBase(context, "news_por_linea"), phone, type
                )
                emit(ApiResponse.factory.success(response))
            } catch (e: Exception) {
                // The stack trace is printed before the error is emitted, which only this method
                // does.
                e.printStackTrace()
                emit(
                    ApiResponse.factory.error(
                        null, e.message
                            ?: "Error Occurred!"
                    )
                )
            }
        }
    }
}
