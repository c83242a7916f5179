/*
 * Caches Gson JSON strings in the "home_cache" preferences, pairing each key with a
 * "<key>_metadata" entry that holds its expiry time. put writes the value and then the metadata;
 * isExpired reads only the metadata and get reads only the value. All writes go through one shared
 * Editor.
 */
package app.common

import android.content.Context
import android.content.SharedPreferences

import cl.wom.transformacion.helpers.AppLogger
import cl.wom.transformacion.model.cache.CacheMetadata

import com.google.gson.Gson

import java.lang.reflect.Type

class PrefsJsonCache(context: Context, private val gson: Gson = Gson()) {
    private val prefs: SharedPreferences = context.getSharedPreferences("home_cache", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = prefs.edit()

    private fun readMetadata(key: String): CacheMetadata? {
        val metadataJson = prefs.getString("${key}_metadata", null)
        return metadataJson?.let { gson.fromJson(it, CacheMetadata::class.java) }
    }

    private fun writeMetadata(key: String, ttlMillis: Long) {
        // Example: ttlMillis 60000 stored at time T expires at T + 60000 milliseconds.
        val expirationTime = System.currentTimeMillis() + ttlMillis
        val metadata = CacheMetadata(key, expirationTime)
        editor.putString("${key}_metadata", gson.toJson(metadata))
        editor.apply()
    }

    fun clear(){
        // Removes every entry in the file, metadata included, and commit reports the result
        // synchronously.
        if (editor.clear().commit())
            AppLogger.e("homeCache", "Data erased")
        else
            AppLogger.e("homeCache", "Data NOT erased")
    }

    /** Check if the cache has expired for the given key. */
    fun isExpired(key: String): Boolean {
        val metadata = readMetadata(key) ?: return true // Missing metadata = treat as expired
        // The bound is inclusive: reading at exactly expirationTime already counts as expired.
        return System.currentTimeMillis() >= metadata.expirationTime
    }

    // Save data with TTL
    fun <T> put(key: String, data: T, ttlMillis: Long) {
        val json = gson.toJson(data)
        editor.putString(key, json)
        editor.apply()
        writeMetadata(key, ttlMillis)
    }

    fun <T> get(key: String, type: Type): Any? {
        val json = prefs.getString(key, null)
        if (json != null) {
            // Gson uses the passed Type to build the result; T itself is not used.
            return gson.fromJson<Any>(json, type)
        }
        return null
    }
}
