/*
 * Declares parsing a regions JSON string into a flow of lists whose element type is unspecified.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow

interface RegionsUseCase {
    fun getRegionsFromJson(json: String): Flow<List<*>>
}
