/*
 * Holds one credit score entry: its attention level, offer, offer data, products and script, all
 * lateinit with private setters that only this class can call. CreditResponse filters these
 * entries by attention level and searches their products by category. Equality and hash cover all
 * five properties, and touching any unset property throws.
 */
package cl.wom.transformacion.model.credit

import cl.wom.transformacion.data.remote.model.credit.AddData

class CreditScore {
    lateinit var attentionLevel: String
        private set
    lateinit var offer: String
        private set
    lateinit var offerAdData: List<AddData>
        private set
    lateinit var product: List<Product>
        private set
    lateinit var script: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditScore) return false
        if (attentionLevel != other.attentionLevel) return false
        if (offer != other.offer) return false
        if (offerAdData != other.offerAdData) return false
        if (product != other.product) return false
        return script == other.script
    }

    /**
     * Hash follows the same five fields as equals, so equal scores hash alike.
     */
    override fun hashCode(): Int {
        var result = attentionLevel.hashCode()
        result = 31 * result + offer.hashCode()
        result = 31 * result + offerAdData.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + script.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditScore(attentionLevel=$attentionLevel, offer=$offer, offerAdData=$offerAdData, product=$product, script=$script)"
    }
}
