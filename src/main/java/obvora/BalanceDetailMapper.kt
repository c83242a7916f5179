/*
 * Converts the balance-detail DTOs from the data layer into domain models, and turns extra
 * promotions into UI bundle cards. toBalanceDetail is the entry point and delegates each nested
 * DTO to a private extension function. Nullable nested objects either stay null or are replaced
 * with defaults. Graphic numbers are turned into text through ViewHelpers, with "0" for missing
 * values. toPlanItems works on the resulting domain model and runs each promotion through
 * mapPromotion, which chooses data or minutes, unit conversion, display text and progress
 * percentage.
 */
package obvora

import app.model.balance.AccumulatedBalance
import app.model.balance.Balance
import app.model.balance.BalanceDetail
import app.model.balance.BalanceItem
import app.model.balance.BundleData
import app.model.balance.BundleUiModel
import app.model.balance.BundleValue
import app.model.balance.GraphicItem
import app.model.balance.GraphicValue
import app.model.balance.Graphics
import app.model.balance.PlanesMasDetails
import app.model.balance.PromotionalData
import app.model.balance.RecurringPlan
import app.model.balance.Validity
import app.ui3.ViewHelpers
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.AccumulatedBalanceDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BalanceDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BalanceDetailDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BalanceItemDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BundleDataDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.BundleValueDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.GraphicItemDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.GraphicValueDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.GraphicsDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.PlanesMasDetailsDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.PromotionalDataDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.RecurringPlanDTO
import cl.wom.transformacion.appwommobile.micuenta.gallavex.data.dto.ValidityDTO
import java.util.Locale

/**
 * Stateless object, so its functions can be called from anywhere without setup.
 */
object BalanceDetailMapper {

    /**
     * Example: a data item with unity "MB", balance "2048" and initialBalance "4096" has divisor
     * 1024. That gives 2.0 of 4.0, formatted as "%.1f" and stripped of ".0", so it shows "Te
     * quedan 2 GB de 4 GB" at 50 percent.
     */
    private fun mapPromotion(
        promo: PromotionalData,
        defaultType: String
    ): BundleUiModel {
        
        val rawName = promo.name ?: "Bolsa"
        // Any name containing "Roaming" is treated as data, even when it comes from the minutes
        // list.
        val isRoamingEntitlement = rawName.contains("Roaming", ignoreCase = true)
        
        // Si no tiene roaming explícito, usamos el defaultType pasado
        val detectedType = if (isRoamingEntitlement) "DATOS" else defaultType
        val isData = detectedType == "DATOS"
        
        // Null or non-numeric strings become 0.0, so an item with bad amounts reads as zero
        // instead of failing.
        val balance = promo.balance?.toDoubleOrNull() ?: 0.0
        val initial = promo.initialBalance?.toDoubleOrNull() ?: 0.0
        
        val consumptionStr = promo.consumption ?: ""
        // The item is unlimited only if consumption mentions "unlimited" or "free", there is no
        // percentage, and both amounts are zero or below. A "free" item with any positive amount
        // still shows numbers.
        val isIlimitado = (consumptionStr.contains("unlimited", ignoreCase = true) || consumptionStr.contains("free", ignoreCase = true)) && 
                          promo.percentage == null && balance <= 0.0 && initial <= 0.0

        // Conversión MB -> GB si viene en MB o el total supera 500
        val divisor = if (isData && (promo.unity?.contains("MB", ignoreCase = true) == true || initial > 500.0)) 1024.0 else 1.0
        // Minutes are never divided. Data is divided when the unit mentions MB or the total
        // exceeds 500, even with unity "GB": an initial of 600 shows as 0.6.
        val formattedBalance = balance / divisor
        val formattedTotal = initial / divisor
        
        // The label is "GB" for data even when the divisor is 1, so a total of 300 with a null
        // unit shows as "300 GB".
        val unityLabel = if (isData) "GB" else "Min"
        
        // %.1f always leaves exactly one decimal, so ".0" can only appear at the end: "10.0"
        // becomes "10", while "1.5" stays as it is.
        val display = if (isIlimitado) {
            "Consumo ilimitado"
        } else {
            "Te quedan ${String.format(Locale.US, "%.1f", formattedBalance).replace(".0","")} $unityLabel de ${String.format(Locale.US, "%.1f", formattedTotal).replace(".0","")} $unityLabel"
        }
        
        // A given percentage is used as is; otherwise it is computed and truncated. For example,
        // 1.5 of 4.0 gives 37. With no percentage and a total of 0, it stays 0. The result is
        // always clamped to 0–100.
        var percent = promo.percentage ?: 0
        if (promo.percentage == null && initial > 0.0) {
            percent = ((balance / initial) * 100).toInt()
        }
        percent = percent.coerceIn(0, 100)

        // Only a detected "MINUTOS" keeps that type; everything else, including roaming, becomes
        // DATOS_GENERAL. An empty or null expiration date gives an empty endDate.
        return BundleUiModel(
            title = rawName,
            gb = display,
            percent = percent,
            hasProgress = !isIlimitado,
            endDate = if (!promo.expirationDate.isNullOrEmpty()) "Termina el ${promo.expirationDate}" else "",
            type = if (detectedType == "MINUTOS") "MINUTOS" else "DATOS_GENERAL",
            bucketType = detectedType,
            isUnlimited = isIlimitado
        )
    }

    /**
     * The four promotion lists are mapped item by item, keeping their order. A missing planes-más
     * DTO gives null, while a missing recurring plan gives a plan filled with defaults.
     */
    fun BalanceDetailDTO.toBalanceDetail(): BalanceDetail {
        return BalanceDetail(
            balance = balanceDTO.toBalance(),
            graphics = graphicsDTO.toGraphics(),
            promotionalData = promotionalData.map { it.toPromotional() },
            otherData = otherData.map { it.toPromotional() },
            promotionalMinutes = promotionalMinutes.map { it.toPromotional() },
            otherMinutes = otherMinutes.map { it.toPromotional() },
            isRecurringOffer = isRecurringOffer,
            recurringPlan = recurringPlan.toRecurringPlan(),
            accumulatedBalance = accumulatedBalanceDTO.toAccumulated(),
            daysToRenewal = daysToRenewal,
            planesMasDetails = planesMasDetailsDTO?.toPlanesMas()
        )
    }

    /**
     * All otherData cards come first, then all otherMinutes cards. promotionalData and
     * promotionalMinutes are not included, and empty lists give an empty result.
     */
    fun BalanceDetail.toPlanItems(): List<BundleUiModel> {
        val items = mutableListOf<BundleUiModel>()
        otherData.forEach { 
            items.add(mapPromotion(it, "DATOS")) 
        }
        otherMinutes.forEach { 
            items.add(mapPromotion(it, "MINUTOS")) 
        }
        return items
    }

    /**
     * infinity is set only when consumption contains "free", and a null consumption gives false.
     * This is a looser test than mapPromotion's unlimited check, which also needs zero amounts.
     */
    private fun PromotionalDataDTO.toPromotional() = PromotionalData(
        name = name, 
        code = code, 
        expirationDate = expirationDate,
        activationDate = activationDate, 
        renewalDate = renewalDate, 
        balance = balance,
        initialBalance = initialBalance, 
        validity = validity.toValidity(), 
        consumption = consumption,
        percentage = percentage, 
        unity = unity,
        infinity = consumption?.contains("free", ignoreCase = true) ?: false 
    )

    private fun ValidityDTO.toValidity() = Validity(value, unity)
    
    /**
     * A missing sub-balance stays null instead of being replaced with a default.
     */
    private fun BalanceDTO.toBalance() = Balance(
        promotional = promotional?.toBalanceItem(),
        refill = refill?.toBalanceItem(), 
        extraBalance = extraBalance?.toBalanceItem(),
        others = others?.toBalanceItem(), 
        total = total
    )
    
    private fun BalanceItemDTO.toBalanceItem() = BalanceItem(value, expirationDate) 
    
    private fun GraphicsDTO.toGraphics() = Graphics(
        sms = sms.toGraphicItem(),
        minutes = minutes.toGraphicItem(), 
        data = data.toGraphicItem(), 
        dataFormatted = dataFormatted.toGraphicItem()
    )
    
    /**
     * initBalanceNoRollover is turned into text with ViewHelpers.asText.
     */
    private fun GraphicItemDTO.toGraphicItem() = GraphicItem(
        label, value.toGraphicValue(), with(ViewHelpers) { initBalanceNoRollover.asText() } )
    
    /**
     * Arguments are positional, so their order must match GraphicValue's constructor. Null numbers
     * become the string "0".
     */
    private fun GraphicValueDTO.toGraphicValue() = GraphicValue(
        balance?.let { with(ViewHelpers) { it.asText() } } ?: "0", 
        initialBalance?.let { with(ViewHelpers) { it.asText() } } ?: "0",
        infinity, 
        unity, 
        activationDate, 
        expirationDate, 
        infinityExpirationDate,
        usedBalance?.let { with(ViewHelpers) { it.asText() } } ?: "0",
        freeDataBalance?.let { with(ViewHelpers) { it.asText() } } ?: "0"
    )
    
    /**
     * Defined on a nullable receiver, so a null DTO gives price 0, empty strings and an empty
     * BundleData.
     */
    private fun RecurringPlanDTO?.toRecurringPlan() = RecurringPlan(
        price = this?.price ?: 0, 
        name = this?.name ?: "", 
        expirationDate = this?.expirationDate ?: "", 
        code = this?.code ?: "", 
        bundleData = this?.bundleData?.toBundleData() ?: BundleData("", BundleValue())
    )
    
    /**
     * A null value stays null inside BundleData.
     */
    private fun BundleDataDTO.toBundleData() = BundleData(label, value?.toBundleValue())
    
    private fun BundleValueDTO.toBundleValue() = BundleValue(balance, initialBalance, expirationDate, activationDate, unity)
    
    private fun AccumulatedBalanceDTO.toAccumulated() = AccumulatedBalance(balance, initialBalance, infinity, unity)
    
    private fun PlanesMasDetailsDTO.toPlanesMas() = PlanesMasDetails(fixedCharge, planPlusType)
}
