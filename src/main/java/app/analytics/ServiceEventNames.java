/*
 * Event-name strings for service screens. The fields are mutable statics, so reassigning one
 * changes the name that every later reader gets.
 */
package app.analytics;

public abstract class ServiceEventNames {
    public static String youtubePremiumEvent = "CONTRATAR_SERVICIO_YOUTUBEPREMIUM_ONLOAD";
    public static String youtubeMusicEvent = "CONTRATAR_SERVICIO_YOUTUBEMUSIC_ONLOAD";
    public static String googlePlayEvent = "CONTRATAR_SERVICIO_GOOGLEPLAY_ONLOAD";
    public static String googlePlayHistoryEvent = "GOOGLE_PLAY_HISTORIAL_COMPRAS";
}
