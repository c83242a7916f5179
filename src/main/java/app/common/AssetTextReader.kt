/*
 * Reads a whole asset file as text; an IOException is printed and yields null instead.
 */
package app.common

import android.content.Context

import java.io.IOException

object AssetTextReader {
    fun readAsset(context: Context, fileName: String): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
