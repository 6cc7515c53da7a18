/*
 * Runs the real wallpaper engine against a fake surface whose canvas draws into one 240x320
 * bitmap, then advances the main looper in 40 ms steps to check the frames. One test checks the
 * frame count, the background and flakes drawn, the drift from frame to frame, a background change
 * picked up mid-run, and that hiding stops the loop. The other checks what a touch does to nearby
 * flakes and to the star it starts. The proxy updates the shared frames counter and bitmap on each
 * lockCanvas.
 */
package com.lorlarel.snowlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnowWallpaperServiceTest {

    /**
     * Expected pixel colours of the first and fifth backgrounds, checked by counting them in the
     * bitmap.
     */
    private static final int BACK1 = Color.rgb(0x0D, 0x2B, 0x5C);
    private static final int BACK5 = Color.rgb(0x00, 0x45, 0x55);

    private final Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
    private int frames;
    private SnowWallpaperService.SnowEngine engine;

    /** Plays Android's part: binds the service and hands its engine a surface that draws into bitmap. */
    @Before
    public void startWallpaper() {
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
                    // Every SurfaceHolder call other than lockCanvas does nothing and returns
                    // null; lockCanvas counts a frame and returns a fresh Canvas over the same
                    // bitmap, so each frame overwrites the last.
                    if (!method.getName().equals("lockCanvas")) {
                        return null;
                    }
                    frames++;
                    return new Canvas(bitmap);
                });
        engine = (SnowWallpaperService.SnowEngine)
                Robolectric.buildService(SnowWallpaperService.class).create().get().onCreateEngine();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        // Visibility is still false here, so this drawFrame returns without drawing; the first
        // frame comes from onVisibilityChanged(true).
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 240, 320);
        engine.onVisibilityChanged(true);
    }

    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int count(int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void framesDrawBackgroundAndDriftingSnowUntilHidden() {
        idle(120);
        // One frame at start from onVisibilityChanged, then one each at 40, 80 and 120 ms, giving
        // 4.
        assertEquals(4, frames);
        assertEquals(250, engine.clock.X.size());
        // The background must cover more than half of the 76800 pixels, and the flakes add white
        // ones.
        assertTrue(count(BACK1) > bitmap.getWidth() * bitmap.getHeight() / 2);
        assertTrue(count(Color.WHITE) > 0);

        List<Float> x = new ArrayList<Float>(engine.clock.X), y = new ArrayList<Float>(engine.clock.Y);
        idle(40);
        int drifted = 0;
        for (int i = 0; i < x.size(); i++) {
            // A flake counts as drifted when it moved exactly +2 in both x and y over one frame;
            // the threshold of 200 out of 250 allows for flakes that do not take that step.
            drifted += engine.clock.X.get(i) == x.get(i) + 2 && engine.clock.Y.get(i) == y.get(i) + 2 ? 1 : 0;
        }
        assertTrue(drifted > 200);

        // commit writes synchronously; the next frame must switch to back5 with no restart and
        // leave no BACK1 pixel.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("bg", "5").commit();
        idle(40);
        assertEquals(0, count(BACK1));
        assertTrue(count(BACK5) > bitmap.getWidth() * bitmap.getHeight() / 2);

        // Hiding makes drawFrame drop the queued frame and return, so 400 ms of idling adds no
        // frames.
        engine.onVisibilityChanged(false);
        int shown = frames;
        idle(400);
        assertEquals(shown, frames);
    }

    @Test
    public void touchPushesNearFlakesAwayAndBurstsAStarThatEnds() {
        List<Float> x = new ArrayList<Float>(engine.clock.X), y = new ArrayList<Float>(engine.clock.Y);
        // A down event at (120,160); obtain takes downTime, eventTime, action, x, y and meta
        // state.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 160, 0));
        int pushed = 0;
        for (int i = 0; i < x.size(); i++) {
            float dx = Math.abs(x.get(i) - 120), dy = Math.abs(y.get(i) - 160);
            // Flakes within 100 px of the touch on both axes should move 4 px further away on each
            // axis, and the rest stay put; for example, a flake at (150,100) goes to (154,96).
            boolean near = dx < 100 && dy < 100;
            assertEquals(near ? dx + 4 : dx, Math.abs(engine.clock.X.get(i) - 120), 0.001);
            assertEquals(near ? dy + 4 : dy, Math.abs(engine.clock.Y.get(i) - 160), 0.001);
            pushed += near ? 1 : 0;
        }
        assertTrue(pushed > 0);
        // The down event starts exactly one star.
        assertEquals(1, engine.clock.MainPoint.size());

        List<AnalogClock.point> start = engine.clock.MainPoint.get(0);
        idle(40);
        for (int j = 0; j < 8; j++) {
            AnalogClock.point p = engine.clock.MainPoint.get(0).get(j);
            assertTrue("point " + j + " spreads", Math.hypot(p.getXX() - 120, p.getYY() - 160)
                    > Math.hypot(start.get(j).getXX() - 120, start.get(j).getYY() - 160));
            // After one frame, each of the eight points has moved outward and has painted white
            // the pixel one step down and right of it.
            assertEquals(Color.WHITE, bitmap.getPixel((int) p.getXX() + 1, (int) p.getYY() + 1));
        }

        // After 71 frames in total the star is still there; by 86 frames both MainPoint and the
        // stage list are empty.
        idle(40 * 70);
        assertEquals(1, engine.clock.MainPoint.size());
        idle(40 * 15);
        assertEquals(0, engine.clock.MainPoint.size());
        assertEquals(0, engine.clock.stage.size());
    }
}
