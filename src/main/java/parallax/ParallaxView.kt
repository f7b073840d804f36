/*
 * Renders a layered image whose layers slide against each other as the device tilts. setImage must
 * come before start, because start reads the image's layers. start builds one frame bitmap per
 * layer and begins gravity updates; each update stores the tilt, rebuilds the masked layers'
 * frames and redraws. A non-null frames array marks the running state: sensor events and drawing
 * do nothing before start and again after the view leaves the window. The callbacks report the
 * image being set, each frame built, each frame rebuilt and the clearing, by layer index.
 */
package parallax

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import com.kika.parallax.image.feature.parallax.model.Layer
import com.kika.parallax.image.feature.parallax.model.ParallaxImage

/**
 * Draws a ParallaxImage's layers, each shifted by its power times the tilt (gravity sensor); a mask
 * shifts by its own power, so masked layers are made again as the tilt changes.
 */
class ParallaxView(context: Context) : View(context), SensorEventListener {
    @JvmField
    var callbacks = ParallaxCallbacks({}, { _, _ -> }, { _, _ -> }, {})
    /**
     * start throws UninitializedPropertyAccessException if setImage has not run; the other readers
     * reach it only once frames exist.
     */
    private lateinit var image: ParallaxImage
    /**
     * One bitmap per layer, at the same index as in image.layers; null means not started yet, or
     * detached.
     */
    private var frames: Array<Bitmap>? = null
    /**
     * Last gravity reading, with x negated; both start at zero, so frames built before the first
     * sensor event show every layer unshifted.
     */
    private var tiltX = 0f
    private var tiltY = 0f
    /**
     * Looked up on each use rather than stored.
     */
    private val sensors get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun setImage(image: ParallaxImage) {
        this.image = image
        callbacks.onImageLoaded.invoke(image)
    }

    fun start() {
        // An unmasked layer reuses its own bitmap as its frame; a masked one gets a new bitmap
        // drawn at the current tilt.
        frames = Array(image.layers.size) { i -> render(image.layers[i]).also { callbacks.onBitmapReady.invoke(i, it) } }
        // Without a gravity sensor nothing is registered, and the picture stays at zero tilt.
        sensors.getDefaultSensor(Sensor.TYPE_GRAVITY)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        invalidate()
    }

    private fun render(layer: Layer): Bitmap {
        // A layer without a mask is returned as it is, so its frame shares the layer's bitmap.
        val mask = layer.mask ?: return layer.bitmap
        val out = Bitmap.createBitmap(layer.bitmap.width, layer.bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        // The mask is placed at the difference of the two powers times tilt, because onDraw then
        // shifts the whole frame by the layer's power, which puts the mask on screen at its own
        // power times tilt. Example: layer power x 2, mask power x 5 and tiltX 1 put the mask at 3
        // inside the frame and at 2 + 3 = 5 on screen.
        canvas.drawBitmap(mask.bitmap, (mask.power.x - layer.power.x) * tiltX, (mask.power.y - layer.power.y) * tiltY, null)
        // SRC_IN keeps the layer's pixels only where the mask has alpha, scaled by that alpha;
        // everything outside the mask stays transparent.
        canvas.drawBitmap(layer.bitmap, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) })
        return out
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Ignores readings that arrive before start or after detach.
        val frames = frames ?: return
        // Gravity x is stored negated and y as read; render and onDraw multiply both by powers, so
        // a layer with positive x power moves against the x reading.
        tiltX = -event.values[0]
        tiltY = event.values[1]
        image.layers.forEachIndexed { i, layer ->
            if (layer.mask != null) {
                // Every reading allocates a new bitmap for each masked layer; unmasked frames
                // never change after start.
                frames[i] = render(layer)
                callbacks.onBitmapUpdated.invoke(i, frames[i])
            }
        }
        invalidate()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onDraw(canvas: Canvas) {
        val frames = frames ?: return
        // The smaller of the width and height ratios keeps the whole image inside the view.
        // Example: a 1000x2000 image in a 500x500 view gives min(0.5, 0.25) = 0.25.
        val scale = minOf(width / image.resolution.width.toFloat(), height / image.resolution.height.toFloat())
        canvas.scale(scale, scale)
        // The offsets are applied after scaling, so they are in image pixels.
        image.layers.forEachIndexed { i, layer -> canvas.drawBitmap(frames[i], layer.power.x * tiltX, layer.power.y * tiltY, null) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering and dropping the frames stops further redraws; start must run again to
        // resume, and it rebuilds every frame.
        sensors.unregisterListener(this)
        frames = null
        callbacks.onCleared.invoke()
    }
}
