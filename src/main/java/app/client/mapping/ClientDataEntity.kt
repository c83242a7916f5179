/*
 * Defines the Room row that stores one client record in the client_table_dos table. The row is
 * keyed by the full rut string. Three date-like fields are stored as Long through LongConverter.
 * Region and comuna are not separate rows: @Embedded flattens their fields into this table's own
 * columns.
 */
package app.client.mapping

import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * The primary key and the unique index both sit on rutCompleto, so inserting a second row with an
 * existing rutCompleto conflicts with the stored one.
 */
@Entity(
    tableName = "client_table_dos",
    indices = [Index(value = ["rutCompleto"], unique = true)]
)
/**
 * Only rutCompleto and isAdministrador are non-nullable. Every other column accepts null. When all
 * the columns of an embedded object read back as null, Room returns that embedded object as null.
 */
data class ClientDataEntity(
    val clientName: String?,
    @PrimaryKey
    @NonNull
    val rutCompleto: String,
    val rut: String?,
    val dv: String?,
    val codigoCliente: String?,
    val nombreCliente: String?,
    val apellidoCliente: String?,
    val emailCliente: String?,
    val fechaCreacion: String?,
    val isBigboss: Boolean?,
    val isCuentaHija: Boolean?,
    val segmentoNegocio: String?,
    val categoriaCliente: String?,
    val linea: String?,
    val idSuscriptor: String?,
    val lineaFormateada: String?,
    val codigoPlan: String?,
    val nombrePlan: String?,
    val tipoSegmento: String?,
    val estadoCliente: String?,
    @TypeConverters(LongConverter::class)
    val fechaActivacion: Long?,
    val fechaDesactivacion: String?,
    val tipoCliente: String?,
    val isClienteBusiness: Boolean?,
    val perfilamiento: String?,
    val codigoCuenta: String?,
    val formaPago: String?,
    val numeroPagador: String?,
    val isCuentaActiva: Boolean?,
    @TypeConverters(LongConverter::class)
    val inicioCicloFacturacion: Long?,
    @TypeConverters(LongConverter::class)
    val terminoCicloFacturacion: Long?,
    val idCicloFacturacion: String?,
    val saldoCliente: Int?,
    val vigenciaSaldo: String?,
    val datosPlan: Int?,
    val minutosPlan: Int?,
    val smsPlan: Int?,
    val home: String?,
    val tipoHome: String?,
    val isBoletaPagada: Boolean?,
    val totalSuscripciones: Int?,
    val accountId: Int?,
    val accountIdMultilinea: Int?,
    val calle: String?,
    val numeroCalle: String?,
    val dpto: String?,
    @Embedded
    val region : RegionEntity? = null,
    @Embedded
    val comuna : ComuneEntity? = null,
    val billCycle: String?,
    val serie: String?,
    val isAdministrador: Boolean,
)
