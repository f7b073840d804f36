/*
 * Resolves the launcher activity the way a home screen would, by asking the package manager for a
 * MAIN/LAUNCHER intent in this package, then builds that class through Robolectric and checks that
 * it is a resumed EntryActivity. It then lays the decor view out at a fixed 1080x1920 size and
 * walks the visible view tree to print every non-empty text. It also draws the same tree into a
 * bitmap saved as a PNG. Both the text walk and the drawing rely on the explicit measure and
 * layout done first.
 */
package com.qisi.ui.entry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import org.robolectric.RuntimeEnvironment;

import com.qisi.plugin.manager.App;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the host does it: the launcher activity named by the manifest resumes. Also the
 * README's start command: prints the screen's texts and saves target/screenshots/entry.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherActivityResumes() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) takes the first match; if no launcher activity is declared for the package, the
        // list is empty and this throws, failing the test.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);
        // asSubclass makes the test fail at once if the resolved class name is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        assertEquals(EntryActivity.class, activity.getClass());
        assertEquals(Lifecycle.State.RESUMED, ((EntryActivity) activity).getLifecycle().getCurrentState());

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the full 1080x1920 size, so the bitmap drawn below
        // is filled edge to edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder shown = new StringBuilder();
        collectTexts(root, shown);
        System.out.println("EntryActivity shows:" + shown);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/entry.png");
        // mkdirs creates the screenshots folder on a fresh checkout; its result is ignored, so an
        // existing folder is fine.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Returning here also skips the whole subtree, so texts inside a GONE or INVISIBLE
        // container are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
