/*
 * Describes one purchase record from a subscriber's history: offer id, phone number, transaction
 * ids, amount, payment result and date, and merchant and product data. Every value is a String
 * kept exactly as received, with no parsing. Jackson maps each field through its annotated key,
 * skips null fields when writing, and writes the listed keys first. Because it is Serializable, a
 * record can go into a Bundle or an Intent as a Serializable extra. With no serialVersionUID
 * declared, the runtime derives one from the class structure, so adding or changing fields makes
 * copies serialized earlier fail to read back.
 */
package cl.wom.transformacion.appwommobile.tienda.fenvoza.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * The order lists thirteen of the fifteen keys. CONTRACT_ID and FECHA_INGRESO are not in it, so
 * Jackson writes those two after the others. The list also differs from the declaration order:
 * USER_ID, for example, is written third although it is declared ninth.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ID_OFERTA",
        "NUM_CELULAR",
        "USER_ID",
        "PAYMENT_PROVIDER_TRANSACTION",
        "BANGO_TRANSACTION_ID",
        "MERCHAN_TRANSACTION_ID",
        "AMOUNT",
        "RESPONSE_PAY",
        "DATE_PAY",
        "MERCHANT_ACCOUNT_KEY",
        "PRODUCT_KEY",
        "PRODUCT_CATEGORY",
        "PRODUCT_DESCRIPTION"
})
@Keep
public class Listacompra implements Serializable {

    // The annotation alone decides the JSON key, so the field names play no part in mapping, and
    // Jackson can read and write these private fields directly.
    @JsonProperty("ID_OFERTA")
    private String iDOFERTA;
    @JsonProperty("NUM_CELULAR")
    private String nUMCELULAR;
    @JsonProperty("CONTRACT_ID")
    private String cONTRACTID;
    @JsonProperty("PAYMENT_PROVIDER_TRANSACTION")
    private String pAYMENTPROVIDERTRANSACTION;
    // FECHA_INGRESO and DATE_PAY stay as text in whatever format the server sends; any date
    // comparison or display formatting has to parse them first.
    @JsonProperty("FECHA_INGRESO")
    private String fECHAINGRESO;
    @JsonProperty("BANGO_TRANSACTION_ID")
    private String bANGOTRANSACTIONID;
    @JsonProperty("MERCHAN_TRANSACTION_ID")
    private String mERCHANTRANSACTIONID;
    // aMOUNT is the only public field in the class, and it is still a String, so arithmetic on it
    // needs the caller to parse it first.
    @JsonProperty("AMOUNT")
    public String aMOUNT;
    @JsonProperty("USER_ID")
    private String uSERID;
    @JsonProperty("RESPONSE_PAY")
    private String rESPONSEPAY;
    @JsonProperty("DATE_PAY")
    private String dATEPAY;
    @JsonProperty("MERCHANT_ACCOUNT_KEY")
    private String mERCHANTACCOUNTKEY;
    @JsonProperty("PRODUCT_KEY")
    private String pRODUCTKEY;
    @JsonProperty("PRODUCT_CATEGORY")
    private String pRODUCTCATEGORY;
    @JsonProperty("PRODUCT_DESCRIPTION")
    private String pRODUCTDESCRIPTION;

    // Accessor names keep each field's casing after the get or set prefix, as in getaMOUNT and
    // setaMOUNT, so callers must use that exact spelling.
    public String getaMOUNT() {
        return aMOUNT;
    }

    public String getbANGOTRANSACTIONID() {
        return bANGOTRANSACTIONID;
    }

    public String getcONTRACTID() {
        return cONTRACTID;
    }

    public String getdATEPAY() {
        return dATEPAY;
    }

    public String getfECHAINGRESO() {
        return fECHAINGRESO;
    }

    public String getiDOFERTA() {
        return iDOFERTA;
    }

    public String getmERCHANTACCOUNTKEY() {
        return mERCHANTACCOUNTKEY;
    }

    public String getmERCHANTRANSACTIONID() {
        return mERCHANTRANSACTIONID;
    }

    public String getnUMCELULAR() {
        return nUMCELULAR;
    }

    public String getpAYMENTPROVIDERTRANSACTION() {
        return pAYMENTPROVIDERTRANSACTION;
    }

    public String getpRODUCTCATEGORY() {
        return pRODUCTCATEGORY;
    }

    public String getpRODUCTDESCRIPTION() {
        return pRODUCTDESCRIPTION;
    }

    public String getpRODUCTKEY() {
        return pRODUCTKEY;
    }

    public String getrESPONSEPAY() {
        return rESPONSEPAY;
    }

    public String getuSERID() {
        return uSERID;
    }

    //region SETTERS
    public void setaMOUNT(String aMOUNT) {
        this.aMOUNT = aMOUNT;
    }

    public void setbANGOTRANSACTIONID(String bANGOTRANSACTIONID) {
        this.bANGOTRANSACTIONID = bANGOTRANSACTIONID;
    }

    public void setcONTRACTID(String cONTRACTID) {
        this.cONTRACTID = cONTRACTID;
    }

    public void setdATEPAY(String dATEPAY) {
        this.dATEPAY = dATEPAY;
    }

    public void setfECHAINGRESO(String fECHAINGRESO) {
        this.fECHAINGRESO = fECHAINGRESO;
    }

    public void setiDOFERTA(String iDOFERTA) {
        this.iDOFERTA = iDOFERTA;
    }

    public void setmERCHANTACCOUNTKEY(String mERCHANTACCOUNTKEY) {
        this.mERCHANTACCOUNTKEY = mERCHANTACCOUNTKEY;
    }

    public void setmERCHANTRANSACTIONID(String mERCHANTRANSACTIONID) {
        this.mERCHANTRANSACTIONID = mERCHANTRANSACTIONID;
    }

    public void setnUMCELULAR(String nUMCELULAR) {
        this.nUMCELULAR = nUMCELULAR;
    }

    public void setpAYMENTPROVIDERTRANSACTION(String pAYMENTPROVIDERTRANSACTION) {
        this.pAYMENTPROVIDERTRANSACTION = pAYMENTPROVIDERTRANSACTION;
    }

    public void setpRODUCTCATEGORY(String pRODUCTCATEGORY) {
        this.pRODUCTCATEGORY = pRODUCTCATEGORY;
    }

    public void setpRODUCTDESCRIPTION(String pRODUCTDESCRIPTION) {
        this.pRODUCTDESCRIPTION = pRODUCTDESCRIPTION;
    }

    public void setpRODUCTKEY(String pRODUCTKEY) {
        this.pRODUCTKEY = pRODUCTKEY;
    }

    public void setrESPONSEPAY(String rESPONSEPAY) {
        this.rESPONSEPAY = rESPONSEPAY;
    }

    public void setuSERID(String uSERID) {
        this.uSERID = uSERID;
    }
    //endregion

    @Override
    public String toString() {
        // Every field is printed, including the two that are not in the property order, each
        // inside single quotes. A field that was never set shows as 'null'.
        return "Listacompra{" +
                "iDOFERTA='" + iDOFERTA + '\'' +
                ", nUMCELULAR='" + nUMCELULAR + '\'' +
                ", cONTRACTID='" + cONTRACTID + '\'' +
                ", pAYMENTPROVIDERTRANSACTION='" + pAYMENTPROVIDERTRANSACTION + '\'' +
                ", fECHAINGRESO='" + fECHAINGRESO + '\'' +
                ", bANGOTRANSACTIONID='" + bANGOTRANSACTIONID + '\'' +
                ", mERCHANTRANSACTIONID='" + mERCHANTRANSACTIONID + '\'' +
                ", aMOUNT='" + aMOUNT + '\'' +
                ", uSERID='" + uSERID + '\'' +
                ", rESPONSEPAY='" + rESPONSEPAY + '\'' +
                ", dATEPAY='" + dATEPAY + '\'' +
                ", mERCHANTACCOUNTKEY='" + mERCHANTACCOUNTKEY + '\'' +
                ", pRODUCTKEY='" + pRODUCTKEY + '\'' +
                ", pRODUCTCATEGORY='" + pRODUCTCATEGORY + '\'' +
                ", pRODUCTDESCRIPTION='" + pRODUCTDESCRIPTION + '\'' +
                '}';
    }
}
