/*
 * Holds a credit authorization result: its profile identifiers, risk rating, date, party and list
 * of credit scores. Every property is lateinit with a private setter, so outside code cannot
 * assign them through normal calls and they are expected to be filled by a reflection-based
 * deserializer. Equality and hash compare all nine properties in the same order.
 */
package cl.wom.transformacion.model.credit

import cl.wom.transformacion.data.remote.model.credit.Party

class AuthorizeCredit {
    lateinit var baseType: String
        private set
    lateinit var schemaLocation: String
        private set
    lateinit var type: String
        private set
    lateinit var creditProfileDate: String
        private set
    lateinit var creditRiskRating: String
        private set
    lateinit var creditScore: List<CreditScore>
        private set
    lateinit var idProfile: String
        private set
    lateinit var idWomTrx: String
        private set
    lateinit var party: Party
        private set

    /**
     * Reading any property before it is set throws UninitializedPropertyAccessException, so
     * equals, hashCode and toString fail on a partly filled instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizeCredit) return false
        if (baseType != other.baseType) return false
        if (schemaLocation != other.schemaLocation) return false
        if (type != other.type) return false
        if (creditProfileDate != other.creditProfileDate) return false
        if (creditRiskRating != other.creditRiskRating) return false
        // List equality compares the scores element by element in order, using CreditScore.equals.
        if (creditScore != other.creditScore) return false
        if (idProfile != other.idProfile) return false
        if (idWomTrx != other.idWomTrx) return false
        return party == other.party
    }

    /**
     * Folds the nine hashes with the usual 31 multiplier over the same fields equals checks, so
     * equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = baseType.hashCode()
        result = 31 * result + schemaLocation.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + creditProfileDate.hashCode()
        result = 31 * result + creditRiskRating.hashCode()
        result = 31 * result + creditScore.hashCode()
        result = 31 * result + idProfile.hashCode()
        result = 31 * result + idWomTrx.hashCode()
        result = 31 * result + party.hashCode()
        return result
    }

    override fun toString(): String {
        return "AuthorizeCredit(baseType=$baseType, schemaLocation=$schemaLocation, type=$type, creditProfileDate=$creditProfileDate, creditRiskRating=$creditRiskRating, creditScore=$creditScore, idProfile=$idProfile, idWomTrx=$idWomTrx, party=$party)"
    }
}
