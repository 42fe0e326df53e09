/*
 * Robolectric walk-through that starts the launcher alias, then follows the activity each screen
 * starts, for at most six screens. Each screen is set up and given 700 ms of main-looper time. Its
 * visible texts are then printed, and if it was laid out, a PNG of its decor view is written under
 * target/screens. After three more seconds, the next started intent becomes the next screen. The
 * walk ends when nothing was started.
 */
package com.renrilin.stepward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrilin.stepward.module.lauch.AliasMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: `mvn -q test -Dtest=AppStart` opens the app as the launcher does and follows its screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Mimics a launcher tap: ACTION_MAIN with the LAUNCHER category, aimed at
        // AliasMainActivity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), AliasMainActivity.class);
        // The cap of six keeps a screen that keeps starting others from looping forever.
        for (int n = 1; intent != null && n <= 6; n++) {
            // The class comes from the started intent's component, so each step opens the activity
            // the app itself asked for.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("Screen " + n + ": " + cls.getSimpleName() + " " + texts);
            // A zero-size root means no layout happened, and Bitmap.createBitmap rejects a width
            // or height of 0.
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Names carry the step and class, for example 2_LaunchActivity.png.
                File out = new File("target/screens/" + n + "_" + cls.getSimpleName() + ".png");
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }
                System.out.println("  picture: " + out);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // One queued start is taken per screen; any other starts from that screen are not
            // followed.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, because isShown is false for every descendant as
        // well.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty TextViews with some part on screen count; a label clipped fully out of
        // view is skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
