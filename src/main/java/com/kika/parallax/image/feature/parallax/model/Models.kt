/*
 * Plain data types of a parallax image: the image holds a resolution, a background string and
 * layers, and each layer has a bitmap, a power and an optional mask with its own power.
 */
package com.kika.parallax.image.feature.parallax.model

import android.graphics.Bitmap

/** How far a layer moves per unit of tilt. */
class Power(val x: Float, val y: Float)

class Resolution(val width: Int, val height: Int)

/** Where its bitmap is opaque the layer shows; it moves by its own power. */
class Mask(val bitmap: Bitmap, val power: Power)

class Layer(val name: String, val bitmap: Bitmap, val power: Power, val mask: Mask?)

/** Layers drawn back to front, at the resolution. */
class ParallaxImage(val resolution: Resolution, val background: String, val layers: List<Layer>)
