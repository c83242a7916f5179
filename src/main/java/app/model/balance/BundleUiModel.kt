package app.model.balance

/**
 * One bag of the plan as the bags list shows it: the text lines, the progress bar and the
 * category (bucketType "DATOS" or "MINUTOS") the list filters on.
 */
data class BundleUiModel(
    val title: String,
    val gb: String,
    val percent: Int,
    val hasProgress: Boolean,
    val endDate: String,
    val type: String,
    val bucketType: String,
    val isUnlimited: Boolean
)
