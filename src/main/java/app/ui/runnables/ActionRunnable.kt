/*
 * Runs one of eleven UI or service tasks as a Runnable, chosen by an integer action code and
 * applied to a target object that is cast to the type that code expects. Most branches are a
 * single call. The parallax branch builds a ParallaxImage from the keyboard plugin's config by
 * loading each layer and mask bitmap, then hands the image to the preview's view and starts it.
 * Other branches move focus and show the soft keyboard, cap a frame's height, or launch an entry
 * screen. Nothing is kept between runs, so each call to run repeats the same action on the same
 * target.
 */
package app.ui.runnables

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.facebook.internal.PendingAppEvents
import com.google.android.exoplayer2.ui.ControlsVisibilityManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.WithinAppServiceConnection
import com.ikeyboard.theme.pink.rose.butterfly.R
import com.kika.parallax.image.feature.parallax.model.Layer
import com.kika.parallax.image.feature.parallax.model.Mask
import com.kika.parallax.image.feature.parallax.model.ParallaxImage
import com.kika.parallax.image.feature.parallax.model.Power
import com.kika.parallax.image.feature.parallax.model.Resolution
import com.qisi.sound.ui.KeyboardSoundTryActivity
import com.qisi.ui.entry.EntryActivity
import com.qisi.ui.push.PushActivity
import com.qisi.ui.tryout.TryoutKeyboardActivity
import databinding.KeyboardSoundTryBinding
import databinding.PushBinding
import databinding.TryoutKeyboardBinding
import flags.FlagUpdater
import java.util.ArrayList
import launcher.EntryLauncher
import preview.ParallaxPreview
import tasks.PendingTask
import util.KeyboardUtils

/**
 * action picks what is run on target. target must be of the type that branch casts to, and any
 * value outside 0 to 10 falls through to the TryoutKeyboardActivity branch.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val action: Int) : Runnable {
    /**
     * If action and target type don't match, run throws a ClassCastException, because each branch
     * casts target with an unchecked as.
     */
    override fun run() {


        when (action) {

            0 -> (target as SetupKeyboardActivity).updateStep(1);

            1 -> (target as PendingAppEvents).flush();

            2 -> (target as PendingTask).execute();

            3 -> {
                (target as ControlsVisibilityManager).showAnimator.start();
                // The same object starts the show animation and schedules its own hideRunnable, so
                // hideRunnable runs 2000 ms after the animation starts.
                target.postDelayedRunnable(target.hideRunnable, 2000L);
            }


            4 -> (target as FlagUpdater).update(false);

            5 -> {
                val messaging = target as FirebaseMessaging;
                // Sync starts only when auto-init is enabled; if it is disabled, this branch does
                // nothing.
                if (messaging.autoInit.isEnabled()) {
                    messaging.startSyncIfNecessary()
                }
            }

            6 -> {
                val request = target as WithinAppServiceConnection.BindRequest;
                // The request is logged as overdue and is then finished either way.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.intent.action + " App may get closed."
                )
                request.finish();
            }

            7 -> {
                val launcher = target as EntryLauncher;
                val intent = EntryActivity.newIntent(launcher.context, "theme_more");
                intent.setClass(launcher.context, EntryActivity::class.java);
                // Android requires NEW_TASK when an activity is started from a context that is not
                // an Activity. CLEAR_TOP brings an existing EntryActivity forward and drops the
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from_third", true);
                launcher.context.startActivity(intent);
            }
            8 -> {
                val preview = target as ParallaxPreview;

                var parallaxImage: ParallaxImage? = null
                val plugin = preview.keyboardPlugin;
                if (plugin.hasParallax()) {
                    val config = plugin.config;
                    val configItem = config.parallax
                    val background = configItem?.background
                    val layers = configItem?.layers
                    // The image is built only when the plugin has parallax, a non-empty background
                    // and a non-empty layer list; otherwise parallaxImage stays null and nothing starts.
                    if (!TextUtils.isEmpty(background) && !layers.isNullOrEmpty()) {
                        val layerList: MutableList<Layer> = ArrayList()
                        parallaxImage = run {
                            for (layerItem in layers) {
                                // If any layer or mask bitmap fails to load, return@run makes the
                                // whole run block yield null, so the layers already added are
                                // dropped and no partial image is shown. For example, with three
                                // layers whose second mask fails, parallaxImage stays null.
                                val bitmap =
                                    plugin.loadBitmap(layerItem.image) ?: return@run null
                                val paramItem = layerItem.power
                                val maskItem = layerItem.mask

                                // A layer without a mask gets a null Mask. A layer with one gets a
                                // Mask with its own bitmap and its own Power values, taken from
                                // maskItem.
                                if (maskItem == null) {
                                    layerList.add(
                                        Layer(
                                            layerItem.name,
                                            bitmap,
                                            Power(paramItem.x, paramItem.y),
                                            null
                                        )
                                    )
                                } else {
                                    val maskBitmap =
                                        plugin.loadBitmap(maskItem.image) ?: return@run null
                                    val maskParamItem = maskItem.power
                                    layerList.add(
                                        Layer(
                                            layerItem.name,
                                            bitmap,
                                            Power(paramItem.x, paramItem.y),
                                            Mask(maskBitmap, Power(maskParamItem.x, maskParamItem.y))
                                        )
                                    )
                                }
                            }
                            // The first layer's bitmap fixes the resolution; the check above makes
                            // sure there is one. background is non-null because
                            // TextUtils.isEmpty is true for null.
                            val backgroundBitmap = layerList[0].bitmap
                            ParallaxImage(
                                Resolution(
                                    backgroundBitmap.width,
                                    backgroundBitmap.height
                                ), background!!, layerList
                            )
                        }
                    }
                }
                if (parallaxImage != null) {
                    val parallaxView = preview.parallaxView
                    // The image is set before start is called; if the view is null, the built
                    // image is discarded.
                    if (parallaxView != null) {
                        parallaxView.setImage(parallaxImage)
                        preview.parallaxView?.start()
                    }
                }
            }
            9 -> {
                val ksTryActivity = target as KeyboardSoundTryActivity;

                (ksTryActivity.getBinding() as KeyboardSoundTryBinding).input.requestFocus()
                // Focus is requested first, so the soft keyboard is shown for the binding's input
                // field.
                KeyboardUtils.showSoftInput(ksTryActivity, (ksTryActivity.getBinding() as KeyboardSoundTryBinding).input);
            }

            10 -> {
                val pushActivity = target as PushActivity;

                // A finishing activity is skipped, so its layout is not changed while it is going
                // away.
                if (!pushActivity.isFinishing) {
                    val frame = (pushActivity.getBinding() as PushBinding).phoneFrame

                    val height = frame.height
                    val frameHeight =
                        frame.resources.getDimensionPixelSize(R.dimen.phone_frame_height)
                    // Only a frame taller than the phone_frame_height dimension is changed. For
                    // example, an 1800 px frame with a 1500 px dimension becomes 1500 px, while a
                    // 1200 px frame keeps its weighted height. Before layout, height is 0, so
                    // nothing changes.
                    if (height > frameHeight) {
                        val params = frame.layoutParams as LinearLayout.LayoutParams
                        // Weight is set to zero so the fixed height takes effect instead of a
                        // weighted share of the parent's space.
                        params.weight = 0f
                        params.height = frameHeight
                        frame.layoutParams = params
                    }
                }
            }


           else -> {
                // The input is first made focusable in touch mode, because in touch mode
                // requestFocus does not take focus otherwise. performClick then runs the field's
                // click handling before the soft keyboard is shown.
                val kbdActivity = target as TryoutKeyboardActivity
                (kbdActivity.getBinding() as TryoutKeyboardBinding).input.setFocusableInTouchMode(true)
                (kbdActivity.getBinding() as TryoutKeyboardBinding).input.requestFocus()
                (kbdActivity.getBinding() as TryoutKeyboardBinding).input.performClick()
                KeyboardUtils.showSoftInput(kbdActivity, (kbdActivity.getBinding() as TryoutKeyboardBinding).input)
            }
        }
    }


}
