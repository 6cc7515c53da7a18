/*
 * Runs the live wallpaper's draw loop: each onCreateEngine call makes a SnowEngine, which owns an
 * AnalogClock that does all the drawing. Lifecycle callbacks set the visible flag and the surface,
 * then call drawFrame, which draws one frame and reposts itself on the main-thread handler 40 ms
 * later. The loop only keeps going while the engine is visible and has a surface, and touches go
 * to the same clock.
 */
package com.lorlarel.snowlivewallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The live wallpaper that Android binds: its engine draws an AnalogClock about every 40 ms while
 * visible and hands touches to it.
 */
public class SnowWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new SnowEngine();
    }

    class SnowEngine extends Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable frame = new Runnable() {
            @Override
            public void run() {
                drawFrame();
            }
        };
        /**
         * Package-private; the tests read its flake and star lists directly.
         */
        AnalogClock clock;
        private SurfaceHolder surface;
        private boolean visible;

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            clock = new AnalogClock(SnowWallpaperService.this);
            setTouchEventsEnabled(true);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            drawFrame();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            surface = holder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            surface = holder;
            drawFrame();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Cleared so drawFrame returns early instead of locking a destroyed surface.
            surface = null;
            handler.removeCallbacks(frame);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            visible = false;
            handler.removeCallbacks(frame);
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            clock.SetTranslation(event.getX(), event.getY());
            // Every move event updates SetTranslation, but only the initial down starts a star, so
            // a drag does not spawn one star per move.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                clock.GenerateStar(event.getX(), event.getY());
            }
            super.onTouchEvent(event);
        }

        private void drawFrame() {
            // Dropping the pending frame first keeps at most one frame queued, even when several
            // callbacks call drawFrame in a row.
            handler.removeCallbacks(frame);
            if (!visible || surface == null) {
                return;
            }
            Canvas canvas = surface.lockCanvas();
            // lockCanvas can return null; that frame is skipped but the loop still reposts.
            if (canvas != null) {
                try {
                    clock.draw(canvas);
                } finally {
                    // Unlocking in finally releases the surface even if drawing throws.
                    surface.unlockCanvasAndPost(canvas);
                }
            }
            handler.postDelayed(frame, 40);
        }
    }
}
