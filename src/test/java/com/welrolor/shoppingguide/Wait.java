package com.welrolor.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** For tests against the stub server (StubServer.start(18090)): idles the main looper until done holds, 10 s at most. */
public final class Wait {

    public static void until(BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 10 ms sleep plus idle give about 10 s; the sleep lets background
        // responses arrive.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so success on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
