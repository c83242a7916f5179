package app.checkout.data

import app.checkout.repository.RegionsRepository
import app.usecases.RegionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class RegionsRepositoryImpl(private val repository: RegionsRepository): RegionsUseCase {
    override fun getRegionsFromJson(json: String): Flow<List<*>> {
        // flowOn moves the parse onto the context from Dispatchers.IO; collectors keep their own
        // context.
        return flow {
            emit(repository.parseRegions(json))
        }.flowOn(Dispatchers.IO)
    }
}
