/*
 * Converts a token refresh response DTO tree into its domain model, with a private mapper for each
 * nested DTO and toRefreshBFF as the single public entry point. Null string fields become empty
 * strings, and each missing nested object becomes its type's empty instance. The user's flag
 * fields and user info are handed to RecordSource instead. Any exception thrown while building is
 * reported to RumTracker as an error event and then rethrown.
 */
package app.token.mapper

import app.navigation.RumTracker
import cl.wom.token.data.dto.AccountInfoDTO
import cl.wom.token.data.dto.BillingCycleDTO
import cl.wom.token.data.dto.BillingCycleInfoDTO
import cl.wom.token.data.dto.ClientDTO
import cl.wom.token.data.dto.ClientInformationDTO
import cl.wom.token.data.dto.EstadoDTO
import cl.wom.token.data.dto.EstadosDTO
import cl.wom.token.data.dto.PlanDTO
import cl.wom.token.data.dto.RefreshBFFDTO
import cl.wom.token.data.dto.SubscriberInfoDTO
import cl.wom.token.data.dto.UserDTO
import cl.wom.token.domain.model.AccountInfo
import cl.wom.token.domain.model.BillingCycle
import cl.wom.token.domain.model.BillingCycleInfo
import cl.wom.token.domain.model.Client
import cl.wom.token.domain.model.ClientInformation
import cl.wom.token.domain.model.Estado
import cl.wom.token.domain.model.Estados
import cl.wom.token.domain.model.Plan
import cl.wom.token.domain.model.RefreshBFF
import cl.wom.token.domain.model.SubscriberInfo
import cl.wom.token.domain.model.User

object RefreshBffMapper {

    /**
     * Every nullable string here and in the sibling mappers defaults to an empty string, so a
     * blank value and a missing one look the same in the domain model.
     */
    private fun toAccountInfo(accountInfoDTO: AccountInfoDTO): AccountInfo = AccountInfo(
        accountCode = accountInfoDTO.accountCode ?: "",
        paymentType = accountInfoDTO.paymentType ?: "",
        paymentLine = accountInfoDTO.paymentLine ?: "",
        accountState = accountInfoDTO.accountState ?: ""
    )

    private fun toBillingCycleInfo(billingCycleInfoDTO: BillingCycleInfoDTO): BillingCycleInfo = BillingCycleInfo(
        startDate = billingCycleInfoDTO.startDate ?: "",
        endDate = billingCycleInfoDTO.endDate ?: "",
        billingCycleId = billingCycleInfoDTO.billingCycleId ?: ""
    )

    private fun toBillingCycle(billingCycleDTO: BillingCycleDTO): BillingCycle = BillingCycle(
        start = billingCycleDTO.start ?: "",
        finish = billingCycleDTO.finish ?: "",
        next = billingCycleDTO.next ?: ""
    )

    /**
     * Flag-like and count fields such as isAdmin, isMultiline and totalSubscriptions stay strings
     * here, so an absent value becomes an empty string rather than false or zero.
     */
    private fun toClientInformation(clientInformationDTO: ClientInformationDTO): ClientInformation = ClientInformation(
        rutClient = clientInformationDTO.rutClient ?: "",
        clientCode = clientInformationDTO.clientCode ?: "",
        clientName = clientInformationDTO.clientName ?: "",
        clientLastName = clientInformationDTO.clientLastName ?: "",
        email = clientInformationDTO.email ?: "",
        creationDate = clientInformationDTO.creationDate ?: "",
        isAdmin = clientInformationDTO.isAdmin ?: "",
        isMultiline = clientInformationDTO.isMultiline ?: "",
        businessSegment = clientInformationDTO.businessSegment ?: "",
        totalSubscriptions = clientInformationDTO.totalSubscriptions ?: ""
    )

    /**
     * Each missing sub-object falls back to its empty instance, and a missing Estados is built
     * directly with an empty list.
     */
    private fun toClient(clientDTO: ClientDTO): Client = Client(
        clientInformation = clientDTO.clientInformationDTO?.let { toClientInformation(it) } ?: ClientInformation.empty(),
        subscriberInfo = clientDTO.subscriberInfoDTO?.let { toSubscriberInfo(it) } ?: SubscriberInfo.createEmpty(),
        accountInfo = clientDTO.accountInfoDTO?.let { toAccountInfo(it) } ?: AccountInfo.empty(),
        billingCycleInfo = clientDTO.billingCycleInfoDTO?.let { toBillingCycleInfo(it) } ?: BillingCycleInfo.empty(),
        estados = clientDTO.estadosDTO?.let { toEstados(it) } ?: Estados(estados = emptyList())
    )

    private fun toEstado(estadoDTO: EstadoDTO): Estado = Estado(
        responseCode = estadoDTO.responseCode ?: "",
        responseDescription = estadoDTO.responseDescription ?: ""
    )

    /**
     * A null list becomes empty; otherwise each entry is mapped with toEstado in order.
     */
    private fun toEstados(estadosDTO: EstadosDTO): Estados =
        Estados(estados = estadosDTO.estadoDTO?.map { toEstado(it) } ?: emptyList())

    private fun toPlan(planDTO: PlanDTO): Plan = Plan(
        name = planDTO.name ?: "",
        segment = planDTO.segment ?: "",
        number = planDTO.number ?: "",
        profile = planDTO.profile ?: "",
        ratePlan = planDTO.ratePlan ?: ""
    )

    private fun toSubscriberInfo(subscriberInfoDTO: SubscriberInfoDTO): SubscriberInfo = SubscriberInfo(
        subscriberId = subscriberInfoDTO.subscriberId ?: "",
        planCode = subscriberInfoDTO.planCode ?: "",
        planName = subscriberInfoDTO.planName ?: "",
        segment = subscriberInfoDTO.segment ?: "",
        estado = subscriberInfoDTO.estado ?: "",
        activationDate = subscriberInfoDTO.activationDate ?: "",
        dateState = subscriberInfoDTO.dateState ?: "",
        clientType = subscriberInfoDTO.clientType ?: ""
    )

    /**
     * The flag fields go through RecordSource.toBoolean and userInfo goes through
     * RecordSource.toUserInfo, so their null handling is decided there rather than by an elvis
     * default.
     */
    private fun toUser(userDTO: UserDTO): User = User(
        name = userDTO.name ?: "",
        lastname = userDTO.lastname ?: "",
        mail = userDTO.mail ?: "",
        rut = userDTO.rut ?: "",
        isAdmin = RecordSource.toBoolean(userDTO.isAdmin),
        isWom = RecordSource.toBoolean(userDTO.isWom),
        isWompay = RecordSource.toBoolean(userDTO.isWompay),
        userRole = userDTO.userRole ?: "",
        userInfo = RecordSource.toUserInfo(userDTO.userInfo),
        isCorporate = RecordSource.toBoolean(userDTO.isCorporate),
        isActive = RecordSource.toBoolean(userDTO.isActive),
        isAutoPayment = RecordSource.toBoolean(userDTO.isAutoPayment),
        autoPaymentType = userDTO.autoPaymentType ?: ""
    )

    /**
     * The try covers the whole construction, so a throw from any nested mapper or RecordSource
     * call reaches the catch below. Example: a DTO with only a token set yields that token, an
     * empty refresh token, and an empty user, plan, billing cycle and client.
     */
    fun toRefreshBFF(bffdto: RefreshBFFDTO): RefreshBFF = try {
        RefreshBFF(
            token = bffdto.token ?: "",
            refreshToken = bffdto.refreshToken ?: "",
            user = bffdto.userDTO?.let { toUser(it) } ?: User.createEmpty(),
            plan = bffdto.planDTO?.let { toPlan(it) } ?: Plan.empty(),
            billingCycle = bffdto.billingCycleDTO?.let { toBillingCycle(it) } ?: BillingCycle.empty(),
            paymentURL = bffdto.paymentURL ?: "",
            technicalServiceURL = bffdto.technicalServiceURL ?: "",
            clientInformation = bffdto.clientDTO?.let { toClient(it) } ?: Client.empty(),
            lmRefreshToken = bffdto.lmRefreshToken ?: ""
        )
    } catch (e: Exception) {
        // The event text puts the exception's string form after a parseError: prefix, and the
        // throwable itself is attached as well.
        RumTracker.addErrorEvent("parseError:$e", throwable = e)
        // Rethrowing means callers never receive a partial result and must handle the failure
        // themselves.
        throw e
    }
}
