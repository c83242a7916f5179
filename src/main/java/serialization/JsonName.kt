package serialization

/**
 * Names the key a property takes in the Firebase node and the cached JSON.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.FIELD)
annotation class JsonName(val value: String)
