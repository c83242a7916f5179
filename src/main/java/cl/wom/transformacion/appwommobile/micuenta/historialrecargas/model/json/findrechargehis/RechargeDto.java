package cl.wom.transformacion.appwommobile.micuenta.historialrecargas.model.json.findrechargehis;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "DealerCode",
    "AfterExpireDate",
    "RechargeDate",
    "BeforeExpireDate",
    "Amount",
    "BeforeAmount",
    "AfterAmount",
    "ChannelId"
})
public class RechargeDto {

	// Every value is kept as a raw String, including dates and amounts. Nothing is parsed or
	// checked here, so callers must convert and validate the values themselves.
	private String dealerCode;

	private String afterExpireDate;

	private String rechargeDate;

	private String beforeExpireDate;
	
	private String amount;

	private String beforeAmount;

	private String afterAmount;
	
	private String channelId;

	/**
	 * @return the afterAmount
	 */
	public String getAfterAmount() {
		return afterAmount;
	}

	/**
	 * @return the afterExpireDate
	 */
	public String getAfterExpireDate() {
		return afterExpireDate;
	}

	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * @return the beforeAmount
	 */
	public String getBeforeAmount() {
		return beforeAmount;
	}

	/**
	 * @return the beforeExpireDate
	 */
	public String getBeforeExpireDate() {
		return beforeExpireDate;
	}

	/**
	 * @return the channelId
	 */
	public String getChannelId() {
		return channelId;
	}

	/**
	 * @return the dealerCode
	 */
	public String getDealerCode() {
		return dealerCode;
	}

	/**
	 * @return the rechargeDate
	 */
	public String getRechargeDate() {
		return rechargeDate;
	}

	/**
	 * @param afterAmount the afterAmount to set
	 */
	public void setAfterAmount(String afterAmount) {
		this.afterAmount = afterAmount;
	}

	/**
	 * @param afterExpireDate the afterExpireDate to set
	 */
	public void setAfterExpireDate(String afterExpireDate) {
		this.afterExpireDate = afterExpireDate;
	}

	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * @param beforeAmount the beforeAmount to set
	 */
	public void setBeforeAmount(String beforeAmount) {
		this.beforeAmount = beforeAmount;
	}

	/**
	 * @param beforeExpireDate the beforeExpireDate to set
	 */
	public void setBeforeExpireDate(String beforeExpireDate) {
		this.beforeExpireDate = beforeExpireDate;
	}

	/**
	 * @param channelId the channelId to set
	 */
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	/**
	 * @param dealerCode the dealerCode to set
	 */
	public void setDealerCode(String dealerCode) {
		this.dealerCode = dealerCode;
	}

	/**
	 * @param rechargeDate the rechargeDate to set
	 */
	public void setRechargeDate(String rechargeDate) {
		this.rechargeDate = rechargeDate;
	}

	@Override
	public String toString() {
		// Each value is wrapped in quotes, so a null field prints as dealerCode='null' rather than
		// a bare null.
		return "RechargeDto_{" +
				"dealerCode='" + dealerCode + '\'' +
				", afterExpireDate='" + afterExpireDate + '\'' +
				", rechargeDate='" + rechargeDate + '\'' +
				", beforeExpireDate='" + beforeExpireDate + '\'' +
				", amount='" + amount + '\'' +
				", beforeAmount='" + beforeAmount + '\'' +
				", afterAmount='" + afterAmount + '\'' +
				", channelId='" + channelId + '\'' +
				'}';
	}
}
