/*
 * Pairs a cache key with an expiration time as an immutable value.
 */
package cl.wom.transformacion.model.cache

data class CacheMetadata(
    val key: String,
    val expirationTime: Long
)
