/*
 * Exposes the migration, claim, VDI, client-info, location, SSO login and plan-code operations as
 * LiveData streams of ApiResponse values. Most methods share one shape: emit a loading state, get
 * a token (BFF, Firebase with a string key, or SSO), call a repository, then emit success or turn
 * the exception into an error with a message. Some methods hand their whole body to a block object
 * (LockPhoneFlow, RegionsLoader, CommunesLoader, RequestCodeFlow, VerifyCodeFlow) built with this
 * view model. Each call returns a new LiveData, and its block runs only once an observer makes it
 * active, so every call made and observed starts a new request.
 */
package cl.wom.transformacion.viewmodel

import kotlinx.coroutines.Dispatchers
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.common.ApiResponse
import cl.wom.core.viewmodel.BaseViewModel
import cl.wom.multiproducto.data.remote.model.errors.ErrorLoginSso
import cl.wom.multiproducto.data.remote.model.login.request.AuthBffRequest
import cl.wom.transformacion.appwommobile.home.activity.HomeActivity
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimRequest
import cl.wom.transformacion.data.repository.ClientInformationRemoteRepository
import cl.wom.transformacion.data.repository.ConvertiaRepository
import cl.wom.transformacion.data.repository.LocationRepository
import cl.wom.transformacion.data.repository.MigrationRepository
import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.helpers.WomException
import cl.wom.transformacion.model.migracion.ConvertiaCallRequest
import cl.wom.transformacion.model.migracion.ConvertiaRequest
import cl.wom.transformacion.model.migracion.MigracionOnlineRequest
import cl.wom.transformacion.model.migracion.MigracionValidateRutResponse
import cl.wom.transformacion.model.migracion.MigrationRutRequest
import cl.wom.transformacion.model.vdi.InitVDIRequest
import cl.wom.transformacion.model.vdi.InitVDIResponse
import com.google.gson.Gson
import data.repository.LoginRepository
import retrofit2.HttpException
import lockedcustomer.AttachmentData
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.Challenge
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoRequest
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.VerificarCodigoRequest
import app.common.AssetTextReader
import hashing.Sha256Hasher
import cl.wom.transformacion.appwommobile.micuenta.obderen.model.json.codigocambioplan.SolicitarCodigoResponse
import cl.wom.transformacion.appwommobile.vdi.model.json.claim.FormClaimResponse
import cl.wom.transformacion.data.remote.model.location.Commune
import cl.wom.transformacion.data.remote.model.location.CommuneList
import cl.wom.transformacion.data.remote.model.location.Region
import cl.wom.transformacion.data.remote.model.location.RegionList
import cl.wom.transformacion.model.ClientInformationResponse
import cl.wom.transformacion.model.migracion.ConvertiaCallResponse
import cl.wom.transformacion.model.migracion.ConvertiaResponse
import cl.wom.transformacion.model.migracion.MigracionLockedResponse
import cl.wom.transformacion.model.migracion.MigracionOnlineResponse
import cl.wom.transformacion.model.migracion.MigracionResponse
import cl.wom.transformacion.model.vdi.StatusVDIResponse
import cl.wom.multiproducto.data.remote.model.darkside.SuscriptorSegmentoObtenerOpResponse
import cl.wom.multiproducto.data.remote.model.login.response.BffAuthResponse
import cl.wom.multiproducto.domain.model.login.InitLogin
import cl.wom.multiproducto.domain.model.login.OtpLogin

/**
 * repository and locationRepository are internal rather than private, so code in the same module
 * can reach them; loginRepository overrides the property declared by BaseViewModel.
 */
class MigracionViewModel(
    internal val repository: MigrationRepository,
    private val clientRepository: ClientInformationRemoteRepository,
    internal val locationRepository: LocationRepository,
    private val convertiaRepository: ConvertiaRepository,
    override val loginRepository: LoginRepository
) : BaseViewModel() {


    /**
     * Gets a BFF token first and passes it with the request to submitOnlineMigration; any failure,
     * including failure to get the token, becomes an error with null data.
     */
    fun submitMigracionOnline(
        context: Context,
        request: MigracionOnlineRequest
    ): LiveData<ApiResponse<MigracionOnlineResponse>> =
        liveData(Dispatchers.IO) {
            // Loading is emitted before the token call, so observers get a progress state even
            // when getting the token is what fails.
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.submitOnlineMigration(request, token)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                // Falls back to "Error Occurred!" only when the exception has no message.
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    /**
     * Context may be null here and is passed on unchanged to fetchTokenBFF.
     */
    fun validateMigrationRut(
        request: MigrationRutRequest,
        context: Context?
    ): LiveData<ApiResponse<MigracionValidateRutResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.validateMigrationRut(token, request)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                val errorObj = try {
                    // The cast throws ClassCastException for non-HTTP failures; the surrounding
                    // catch turns that, and any parse failure, into a null error object. The error
                    // body can be read only once.
                    val errorBody = (ex as HttpException).response()?.errorBody()?.string()
                    // On success this gives callers the server's structured
                    // MigracionValidateRutResponse along with the error state, not just a message.
                    Gson().fromJson(errorBody, MigracionValidateRutResponse::class.java)
                } catch (_: Exception) {
                    null
                }
                emit(ApiResponse.factory.error(errorObj, ex.message ?: "Error Occurred!"))
            }
        }

    fun submitMigrationByType(
        context: Context?,
        typeFlux: String,
        rut: String
    ): LiveData<ApiResponse<StatusVDIResponse>> = liveData(Dispatchers.IO) {
        emit(ApiResponse.factory.loading(null))
        try {
            val token = fetchTokenBFF(context)
            // typeFlux and rut are passed through unchanged to getVdiStatus, and the VDI status
            // comes back as the success value.
            val response = repository.getVdiStatus(typeFlux, rut, token)
            emit(ApiResponse.factory.success(response))
        } catch (ex: Exception) {
            emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
        }
    }

    fun verifySession(tokenBffAuth: String): LiveData<ApiResponse<MigracionResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // The token is fetched with HomeActivity.instance as the context, not with a
                // caller-supplied context.
                val token = fetchTokenBFF(HomeActivity.instance)
                val response = repository.getMigrationOffers(token)
                emit(ApiResponse.factory.success(response))
            } catch (womEx: WomException) {
                emit(ApiResponse.factory.error(null, womEx.message ?: "Error Occurred!"))
            } catch (ex: Exception) {
                try {
                    if (ex is HttpException) {
                        // For HTTP failures the message is the raw error body text, not the
                        // exception message; a null body gives "HTTP Error Occurred!".
                        val errorMsg = ex.response()?.errorBody()?.string()
                        emit(
                            ApiResponse.factory.error(
                                null,
                                errorMsg ?: "HTTP Error Occurred!"
                            )
                        )
                    } else {
                        emit(ApiResponse.factory.error(null, ex.message ?: "An unexpected error occurred"))
                    }
                } catch (inner: Exception) {
                    AppLogger.log("lala", "error: ${inner.message}")
                }
            }
        }

    fun submitClaimForm(
        context: Context?,
        request: FormClaimRequest
    ): LiveData<ApiResponse<FormClaimResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.submitClaim(token, request)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                // Same scheme as submitConvertiaCall: an HTTP failure gives its error body as the
                // message, and any other exception fails the cast, so ex.message is used. An
                // IOException with message "timeout" yields the message "timeout".
                val errorObj = try {
                    (ex as HttpException).response()?.errorBody()?.string()
                } catch (_: Exception) {
                    ex.message
                }
                // When the error body and the message are both null, the text falls back to "Error
                // Occurred!".
                emit(ApiResponse.factory.error(null, errorObj ?: "Error Occurred!"))
            }
        }

    fun submitConvertiaCall(
        context: Context?,
        request: ConvertiaCallRequest
    ): LiveData<ApiResponse<ConvertiaCallResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                // The BFF token comes first here too, and the repository's placeConvertiaCall gets
                // it ahead of the request.
                val response = repository.placeConvertiaCall(token, request)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                val errorObj = try {
                    (ex as HttpException).response()?.errorBody()?.string()
                } catch (_: Exception) {
                    ex.message
                }
                emit(ApiResponse.factory.error(null, errorObj ?: "Error Occurred!"))
            }
        }

    fun fetchClientInfo(context: Context, rut: String): LiveData<ApiResponse<ClientInformationResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Uses a Firebase token fetched under this key instead of a BFF token.
                val token = getValidTokenFireBase(context, "womvolution_008_info_cliente")
                // Passes context, token, the literal "App" and the rut to the client repository.
                val response = clientRepository.getClientInformation(context, token, "App", rut)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    /**
     * The whole body lives in LockPhoneFlow, built right away from the arguments and this view
     * model and run on IO once the LiveData is observed.
     */
    fun checkPhoneNumber(
        phoneNumber: String,
        context: Context?
    ): LiveData<ApiResponse<MigracionLockedResponse>> =
        liveData(
            context = Dispatchers.IO,
            block = LockPhoneFlow(phoneNumber, this, context)
        )

    fun initVdi(
        context: Context,
        request: InitVDIRequest
    ): LiveData<ApiResponse<InitVDIResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = fetchTokenBFF(context)
                val response = repository.initVdi(request, token)
                emit(ApiResponse.factory.success(response))
            } catch (ex: HttpException) {
                val errorObj = try {
                    // A null or unparseable body gives a null error object, and the exception
                    // message is still emitted.
                    Gson().fromJson(
                        ex.response()?.errorBody()?.string(),
                        InitVDIResponse::class.java
                    )
                } catch (_: Exception) {
                    null
                }
                emit(
                    ApiResponse.factory.error(
                        errorObj,
                        ex.message ?: "Error Occurred!"
                    )
                )
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    fun enrollPhoneNumber(context: Context?, phoneNumber: String): LiveData<ApiResponse<SuscriptorSegmentoObtenerOpResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Firebase token under the enrolment key, then the subscriber segment is looked up
                // by phone number with the literal "App".
                val token = getValidTokenFireBase(context, "womvolution_017_enrolamiento")
                val response = repository.getSubscriberSegment(phoneNumber, token, "App")
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    fun authenticateSso(context: Context): LiveData<ApiResponse<BffAuthResponse>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.Main) {
            emit(ApiResponse.factory.loading(null))
            try {
                val token = getValidTokenSSO(context)
                // The SSO token is wrapped with the literal "APP" into the BFF auth request.
                val request = AuthBffRequest(token, "APP")
                val response = loginRepository.authenticate(request)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    fun checkPhoneLocked(
        phoneNumber: String,
        context: Context?
    ): LiveData<ApiResponse<MigracionLockedResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Same lookup shape as enrollPhoneNumber, with its own Firebase key and
                // validateLockedCustomer as the call.
                val token = getValidTokenFireBase(context, "womvolution_40340_is_phone_locked_migracion")
                val response = repository.validateLockedCustomer(phoneNumber, token)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    fun sendConvertiaRequest(
        context: Context,
        request: ConvertiaRequest
    ): LiveData<ApiResponse<ConvertiaResponse>> =
        liveData(Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // This call goes through convertiaRepository, not the migration repository, with a
                // Firebase token under "callback_genesys".
                val token = getValidTokenFireBase(context, "callback_genesys")
                val response = convertiaRepository.sendConvertiaRequest(request, token)
                emit(ApiResponse.factory.success(response))
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, ex.message ?: "Error Occurred!"))
            }
        }

    /**
     * The region loading is done by RegionsLoader; unlike loadRegions, it runs on IO.
     */
    fun loadInitialData(context: Context): LiveData<ApiResponse<RegionList>> =
        liveData(
            context = Dispatchers.IO,
            block = RegionsLoader(context, this)
        )

    fun getRegionInfo(
        codeRegion: String,
        context: Context
    ): LiveData<ApiResponse<CommuneList>> =
        liveData(
            context = Dispatchers.IO,
            block = CommunesLoader(codeRegion, context, this)
        )

    fun sendContactVerification(
        contact: String,
        media: String,
        contactType: String,
        context: Context?
    ): LiveData<ApiResponse<SolicitarCodigoResponse>> =
        liveData(
            context = Dispatchers.IO,
            block = RequestCodeFlow(contact, media, contactType, this, context)
        )

    fun verifyContactCode(
        contact: String,
        code: String,
        context: Context?
    ): LiveData<ApiResponse<SolicitarCodigoResponse>> =
        liveData(
            context = Dispatchers.IO,
            block = VerifyCodeFlow(contact, code, this, context)
        )

    fun sendSsoRequest(
        request: Any,
        imapiKey: String
    ): LiveData<ApiResponse<InitLogin>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // The repository result is cast to InitLogin; a wrong type throws
                // ClassCastException, which the last catch turns into a plain "Error Occurred!".
                val result = loginRepository.initLogin(request, imapiKey) as InitLogin
                emit(ApiResponse.factory.success(result))
            } catch (ex: HttpException) {
                try {
                    val errorModel: ErrorLoginSso =
                        Gson().fromJson(ex.response()!!.errorBody()!!.charStream().readText(), ErrorLoginSso::class.java)
                    emit(ApiResponse.factory.error(null, errorModel.reason ?: "Error Occurred!"))
                } catch (inner: Exception) {
                    emit(ApiResponse.factory.error(null, "Error Occurred!" + inner.message))
                }
            } catch (ex: Exception) {
                // Non-HTTP failures lose their own message and report only "Error Occurred!".
                emit(ApiResponse.factory.error(null, "Error Occurred!"))
            }
        }

    fun fetchSsoProfile(
        request: Any,
        imapiKey: String
    ): LiveData<ApiResponse<OtpLogin>> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emit(ApiResponse.factory.loading(null))
            try {
                // Same as sendSsoRequest, but it uses otpLogin and casts the result to OtpLogin.
                val result = loginRepository.otpLogin(request, imapiKey) as OtpLogin
                emit(ApiResponse.factory.success(result))
            } catch (ex: HttpException) {
                try {
                    val errorModel =
                        Gson().fromJson(ex.response()?.errorBody()?.charStream(), ErrorLoginSso::class.java)
                    emit(ApiResponse.factory.error(null, errorModel.reason ?: "Error Occurred!"))
                } catch (inner: Exception) {
                    emit(ApiResponse.factory.error(null, "Error Occurred! ${inner.message}"))
                }
            } catch (ex: Exception) {
                emit(ApiResponse.factory.error(null, "Error Occurred!"))
            }
        }

    /**
     * Load regions
     */
    fun loadRegions(context: Context): LiveData<ApiResponse<List<Region>?>> = liveData {
        // With no context given, the liveData builder runs this block on the main dispatcher, so
        // the asset read and parse happen there.
        emit(ApiResponse.loading(null))
        try {
            // A null result from the reader means the asset could not be read; it becomes an
            // error, not an exception.
            val json = AssetTextReader.readAsset(context,"regiones.json")
            if(json!=null){
                // The repository parses the JSON text, and only its regiones list is emitted,
                // which may be null.
                emit(ApiResponse.success(locationRepository.getRegions(json).regiones))
            } else{
                emit(ApiResponse.error(null,"Cannot read json"))
            }
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Cannot load regions"))
        }
    }

    /**
     * Load communes
     */
    fun loadCommunes(communeName: String,context: Context): LiveData<ApiResponse<List<Commune>?>> = liveData {
        emit(ApiResponse.loading(null))
        try {
            // The file is looked up under the comunas folder by name. For communeName "Valparaiso"
            // the asset path is "comunas/Valparaiso.json", and that path is also named in the
            // error message.
            val nameFile = "comunas/" + communeName + ".json"
            val jsonInString: String? = AssetTextReader.readAsset(context,nameFile)
            if (jsonInString != null) {
                emit(ApiResponse.success(locationRepository.getCommunes(jsonInString).comunas))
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
        // The request is built before loading is emitted. The token fetch is inside the call
        // expression below, so its failure is caught and emitted as an error.
        val requestData = SolicitarCodigoRequest()
        requestData.setContact(contact)
        requestData.setMedia(media)
        requestData.setContactType(contactType)
        emit(ApiResponse.loading(null))
        try {
            // Uses callValidTokenFireBase, not getValidTokenFireBase, with the plan-change key;
            // the response is emitted as it comes, even when null.
            emit(ApiResponse.success(repository.requestPlanCode(requestData, callValidTokenFireBase(context, "solicitar_codigo_cambio_plan"))))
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
        context: Context): LiveData<ApiResponse<SolicitarCodigoResponse?>> = liveData {

        // The channel is set to "app", and the request carries a one-item challenge list.
        val requestData = VerificarCodigoRequest()
        requestData.setContact(contact)
        requestData.setChannel("app")
        val challenges = mutableListOf<Challenge>()
        val challenge1 = Challenge()
        // Only the SHA-256 hex digest of the entered code goes in the request, so the plain code
        // is never sent.
        challenge1.setCode(Sha256Hasher.toSha256Hex(code))
        challenges.add(challenge1)
        requestData.setChallenge(challenges)
        emit(ApiResponse.loading(null))
        try {
            // Uses the same Firebase key as requestPlanCode.
            emit(ApiResponse.success(repository.verifyPlanCode(requestData, callValidTokenFireBase(context, "solicitar_codigo_cambio_plan"))))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }

    /**
     * Lock Phone
     */
    fun lockPhone(content: String,context: Context): LiveData<ApiResponse<MigracionLockedResponse?>> = liveData {
        // The raw content string is wrapped in AttachmentData as the lock request, and the token
        // is fetched under the lock-phone key.
        val requestData = AttachmentData(content)
        emit(ApiResponse.loading(null))
        try {
            emit(ApiResponse.success(repository.lockPhone(requestData, callValidTokenFireBase(context, "womvolution_40340_lock_phone"))))
        } catch (e: Exception) {
            emit(ApiResponse.error(null, e.message ?: "Error Occurred!"))
        }
    }
}
