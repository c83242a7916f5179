package cl.wom.storesection.fenvoza.features.additionalservices.data.local.db

import dao.ServiceDao
import delegate.AppDatabase

/**
 * Base de datos del módulo Carrier Billing.
 */
abstract class FenvoZaServiceDatabase : AppDatabase() {

    /**
     * Each concrete database supplies the DAO for stored services.
     */
    abstract fun getServiceDao(): ServiceDao
}
