package com.welrolor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the program: the stub server and an activity (MainActivity, or -Dactivity=DdqActivity /
 * XbtjListActivity; -Dtab=N picks MainActivity's tab) in Robolectric; prints the texts on screen and saves a screenshot under the build
 * directory. Not part of the plain test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 18090 must be free; the server is stopped in finally even if loading or drawing
        // throws.
        StubServer server = StubServer.start(18090);
        try {
            String name = System.getProperty("activity", "MainActivity");
            // asSubclass throws ClassCastException at once if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName("com.welrolor.shoppingguide.ui.activity." + name)
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type).setup().get();
            String tab = System.getProperty("tab");
            if (tab != null) {
                // MainActivity: -Dtab=0..4 opens that bottom tab
                ((ViewGroup) activity.findViewById(R.id.tab_today).getParent()).getChildAt(Integer.parseInt(tab)).performClick();
            }
            // About 3 s of idling with real sleeps, so stub server responses can arrive and their
            // callbacks run on the main looper.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // At xhdpi the 360x640 dp window is 720x1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // Glide fades pictures in from the first draw: draw, let the fade run, draw again.
            // The clock moves on by hand, as idleFor here jumped it to the end of running countdowns.
            root.draw(new Canvas(bitmap));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            shadowOf(Looper.getMainLooper()).idle();
            root.draw(new Canvas(bitmap));
            // Written to -Dbuild.dir, else ./target, named after the activity, e.g.
            // MainActivity.png; each run overwrites it.
            File out = new File(System.getProperty("build.dir", "target"), name + ".png");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree, so only text actually on screen is printed.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
