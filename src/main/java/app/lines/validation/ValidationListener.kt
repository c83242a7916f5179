package app.lines.validation

/**
 * Told by PhoneInputBottomSheet when a typed number is a prepaid line: the number with its "56"
 * prefix, its segment, and the action (recharge or bag) the sheet was opened for.
 */
interface ValidationListener {
    fun onNumberValidated(phoneNumber: String, planType: String, actionType: PhoneInputBottomSheet.PhoneInputType)
}
