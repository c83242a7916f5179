package cl.wom.transformacion.model.tracking

/**
 * Holds one page of records with its paging counters and compares by value. equals and hashCode
 * use the same five fields, so messages with equal counters and equal record lists match and hash
 * alike.
 */
class Message {
    var numRecordsReturned: Int? = null
    var skippedRecords: Int? = null
    var maxPages: Int? = null
    var totalRecordsMatched: Int? = null
    var records: List<Record>? = null
    override fun toString(): String =  "Message{numRecordsReturned='$numRecordsReturned', skippedRecords='$skippedRecords', maxPages=$maxPages, totalRecordsMatched=$totalRecordsMatched, records=$records}"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Message) return false
        if (numRecordsReturned != other.numRecordsReturned) return false
        if (skippedRecords != other.skippedRecords) return false
        if (maxPages != other.maxPages) return false
        if (totalRecordsMatched != other.totalRecordsMatched) return false
        // List equality compares elements pairwise in order, so the same records in another order
        // are not equal.
        if (records != other.records) return false
        return true
    }

    /**
     * Folds the fields in equals order with multiplier 31, counting null as 0. For example, with
     * every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = numRecordsReturned?.hashCode() ?: 0
        result = 31 * result + (skippedRecords?.hashCode() ?: 0)
        result = 31 * result + (maxPages?.hashCode() ?: 0)
        result = 31 * result + (totalRecordsMatched?.hashCode() ?: 0)
        result = 31 * result + (records?.hashCode() ?: 0)
        return result
    }
}
