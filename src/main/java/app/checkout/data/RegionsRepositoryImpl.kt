package app.checkout.data

import repository.RegionsRepository
import usecase.RegionsUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import pg.a0_2

class RegionsRepositoryImpl(private val repository: RegionsRepository): RegionsUseCase {
    override fun getRegionsFromJson(json: String): Flow<List<*>> {
        // flowOn moves the parse onto the context from a0_2.b(); collectors keep their own
        // context.
        return flow {
            emit(repository.parseRegions(json))
        }.flowOn(a0_2.b())
    }
}
