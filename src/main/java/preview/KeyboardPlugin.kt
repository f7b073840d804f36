/*
 * Reads a theme plugin's parallax description from its asset directory once, at construction, into
 * Config, Parallax and Item objects, and decodes the images they name on request. Any failure
 * while reading or parsing config.json, such as a missing file or a missing parallax object, is
 * caught, and hasParallax then reports false.
 */
package preview

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.kika.parallax.image.feature.parallax.model.Power
import org.json.JSONObject

/** The theme plugin: its config (dir/config.json) and bitmaps, in the app's assets under dir. */
class KeyboardPlugin(private val assets: AssetManager, private val dir: String) {
    class Config(@JvmField var parallax: Parallax?)

    class Parallax(@JvmField var background: String?, @JvmField var layers: List<Item>?)

    /** A layer (with an optional mask) or a mask: image name and power. */
    class Item(@JvmField var name: String, @JvmField var image: String, @JvmField var power: Power, @JvmField var mask: Item?)

    @JvmField
    val config = Config(try {
        val json = JSONObject(assets.open("$dir/config.json").use { it.reader().readText() }).getJSONObject("parallax")
        val layers = json.optJSONArray("layers")
        /**
         * Background and layers are both optional. A layers entry that is not an object makes
         * getJSONObject throw, and the catch then drops the whole parallax, not just that layer.
         */
        Parallax(json.optString("background", null), layers?.let { List(it.length()) { i -> item(it.getJSONObject(i))!! } })
    } catch (e: Exception) {
        null // no parallax
    })

    private fun item(json: JSONObject?): Item? = json?.let {
        // A missing power counts as zero on both axes; masks nest through the recursive call, and
        // a missing mask gives null.
        val power = it.optJSONObject("power") ?: JSONObject()
        Item(it.optString("name"), it.optString("image"), Power(power.optDouble("x", 0.0).toFloat(), power.optDouble("y", 0.0).toFloat()), item(it.optJSONObject("mask")))
    }

    fun hasParallax() = config.parallax != null

    /** The named bitmap, or null when it is missing. */
    fun loadBitmap(name: String): Bitmap? = try {
        // use closes the stream; decodeStream returns null for data it cannot decode, so a bad
        // image also gives null.
        assets.open("$dir/$name").use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
