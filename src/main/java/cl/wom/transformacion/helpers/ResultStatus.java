package cl.wom.transformacion.helpers;

/** The common base of the cache parsers (FirebaseCacheParser, ServiceCacheParser). */
public abstract class ResultStatus {
}
