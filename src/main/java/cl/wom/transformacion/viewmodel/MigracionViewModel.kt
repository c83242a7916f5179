package cl.wom.transformacion.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import lockedcustomer.AttachmentData
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.Challenge
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import cl.wom.transformacion.data.repository.MigrationRepository
import app.common.ApiResponse
import app.common.AssetTextReader
import hashing.Sha256Hasher

/**
 * Wraps migration and location calls as LiveData that emits loading first, then one success or
 * error.
 */
class MigracionViewModel : ViewModel() {
    private lateinit var migrationRepository: MigrationRepository
    private lateinit var locationRepository: LocationRepository

    /**
     * Both lateinit fields are set only here, so an instance made with the no-arg constructor
     * throws UninitializedPropertyAccessException on first repository use.
     */
    constructor(migrationRepository: MigrationRepository, locationRepository: LocationRepository) : super() {
        this.migrationRepository = migrationRepository
        this.locationRepository = locationRepository
    }

    /**
     * Load regions
     */
    fun loadRegions(context: Context): LiveData<ApiResponse<List<Region>?>> = liveData {
        emit(ApiResponse.loading(null))
        try {
            val json = AssetTextReader.readAsset(context,"regiones.json")
            // A null read is reported as an error rather than parsed.
            if(json!=null){
                emit(ApiResponse.success(locationRepository.parseRegions(json)))
            } else{
                emit(ApiResponse.error(null,"Cannot read json"))
            }
        } catch (e: Exception) {
            // Exceptions without a message fall back to a fixed text, so the error always carries
            // a message.
            emit(ApiResponse.error(null, e.message ?: "Cannot load regions"))
        }
    }

    /**
     * Load communes
     */
    fun loadCommunes(communeName: String,context: Context): LiveData<ApiResponse<List<Commune>?>> = liveData {
        emit(ApiResponse.loading(null))
        try {
            // For example, "Maule" reads "comunas/Maule.json"; a missing asset yields null and an
            // error naming that path.
            val nameFile = "comunas/" + communeName + ".json"
            val jsonInString: String? = AssetTextReader.readAsset(context,nameFile)
            if (jsonInString != null) {
                emit(ApiResponse.success(locationRepository.parseCommunes(jsonInString)))
            } else {
                emit(ApiResponse.error(null, "Cannot read $nameFile"))
            }
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Cannot load communes"))
        }
    }

    /**
     * Request Plan Code
     */
    fun requestPlanCode(
        contact: String,
        media: String,
        contactType: String,
        context: Context): LiveData<ApiResponse<SolicitarCodigoResponse?>> = liveData {
        val requestData = SolicitarCodigoRequest()
        requestData.setContact(contact)
        requestData.setMedia(media)
        requestData.setContactType(contactType)
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(migrationRepository.requestPlanCode(requestData, callValidTokenFireBase(context, "solicitar_codigo_cambio_plan"))))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Verify Plan Code
     */

    fun verifyPlanCode(
        contact: String,
        code: String,
        context: Context): LiveData<ApiResponse<Unit?>> = liveData {

        val requestData = VerificarCodigoRequest()
        requestData.setContact(contact)
        requestData.setChannel("app")
        val challenges = mutableListOf<Challenge>()
        val challenge1 = Challenge()
        // Only the SHA-256 hex digest of the entered code goes into the request, never the raw
        // code.
        challenge1.setCode(Sha256Hasher.toSha256Hex(code))
        challenges.add(challenge1)
        requestData.setChallenge(challenges)
        emit(ApiResponse.loading(null))
        try {
            // Uses the same token action name as requestPlanCode; the token is fetched inside try,
            // so a token failure becomes an error response.
            emit(ApiResponse.success(migrationRepository.verifyPlanCode(requestData, callValidTokenFireBase(context, "solicitar_codigo_cambio_plan"))))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Lock Phone
     */
    fun lockPhone(content: String,context: Context): LiveData<ApiResponse<LockPhoneResponse?>> = liveData {
        val requestData = AttachmentData(content)
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(migrationRepository.lockPhone(requestData, callValidTokenFireBase(context, "womvolution_40340_lock_phone"))))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
