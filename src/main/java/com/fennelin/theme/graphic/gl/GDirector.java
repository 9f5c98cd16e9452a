/*
 * Drives a theme's frame loop and passes its requests to the host. onResume posts a Runnable on
 * the main looper that advances CCActionManager by the elapsed seconds, clears the surface, lets
 * the subclass draw through doDraw, and then reposts itself every 16 ms. The loop stops at the
 * first run after ctx becomes null. unlock and startActivity reach the host only once setCallback
 * has run. The unlocked flag is also stored in shared preferences, so a director built later
 * starts with it set. surfaceView is never assigned here, so a subclass supplies it before the
 * loop first runs.
 */
package com.fennelin.theme.graphic.gl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.fennelin.theme.graphic.engine.actions.CCActionManager;

/**
 * Runs a theme: the frame loop on the main thread, touches from its view, and the requests that
 * go to the host program through the callback that the host sets.
 */
public abstract class GDirector implements View.OnTouchListener {
    private static final String PREFS_NAME = "gdirector";
    private static final String KEY_SHOW_GUIDE = "hasShowGuide";
    /**
     * Delay between frames, about 60 a second; the real spacing is longer by each frame's own
     * work, which dt measures.
     */
    private static final long FRAME_MILLIS = 16;

    /**
     * How the theme's requests reach the host program.
     */
    public interface Callback {
        void unlock();

        void startActivity(int request);
    }

    protected Context ctx;
    protected DisplayMetrics dm;
    protected GSurfaceView surfaceView;
    /**
     * True once the user has unlocked, for this director and the ones built after it.
     */
    protected boolean hasShowGuide;
    private SharedPreferences prefs;
    private Callback callback;
    private boolean displayFPS;
    private Paint fpsPaint = new Paint();
    /**
     * Bound to the main looper, so frames always run on the UI thread, whichever thread calls
     * onResume.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private long lastFrameTime;

    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            // release() drops the context, which ends the loop.
            if (ctx == null) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Seconds since the previous frame, e.g. 16 ms gives 0.016; actions advance by real
            // elapsed time, so a slow frame moves them further rather than slowing them down.
            float dt = (now - lastFrameTime) / 1000f;
            lastFrameTime = now;
            CCActionManager.getInstance().update(dt);
            SurfaceHolder holder = surfaceView.getHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                // CLEAR mode is needed because drawColor with a transparent colour in the default
                // mode would blend and leave the previous frame's pixels on a transparent surface.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                doDraw(canvas);
                if (displayFPS) {
                    canvas.drawText("FPS " + Math.round(1 / dt), 10, 30, fpsPaint);
                }
                holder.unlockCanvasAndPost(canvas);
            }
            // Reposts even when no canvas was available, so drawing starts by itself once the
            // surface exists.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public GDirector(Context context) {
        ctx = context;
        dm = context.getResources().getDisplayMetrics();
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read once here; after this, only unlock() changes the field and the stored value.
        hasShowGuide = prefs.getBoolean(KEY_SHOW_GUIDE, false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public GSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setDisplayFPS(boolean displayFPS) {
        this.displayFPS = displayFPS;
    }

    /**
     * Only routes the view's touches to this director; it does not set surfaceView.
     */
    public void attachInView(GSurfaceView view) {
        view.setOnTouchListener(this);
    }

    public Resources getResource() {
        return ctx.getResources();
    }

    /**
     * px as given.
     */
    protected float getDimenSize(float px) {
        return px;
    }

    /**
     * Starts the frame loop: actions advance by the time since the last frame, then the frame is
     * drawn when the surface gives a canvas.
     */
    public void onResume() {
        // Removing the pending run first keeps repeated onResume calls from starting a second
        // loop, which would double the update rate.
        handler.removeCallbacks(frame);
        // Resets the clock so the first dt does not include the time spent paused.
        lastFrameTime = SystemClock.uptimeMillis();
        handler.post(frame);
    }

    public void unlock() {
        hasShowGuide = true;
        // apply() writes in the background; the field is already set, so this director does not
        // wait for the write.
        prefs.edit().putBoolean(KEY_SHOW_GUIDE, true).apply();
        // With no callback set, the request is dropped without notice, but the flag is still
        // stored.
        if (callback != null) {
            callback.unlock();
        }
    }

    public void startActivity(int request) {
        if (callback != null) {
            callback.startActivity(request);
        }
    }

    public abstract void onSurfaceCreated(SurfaceView surfaceView);

    public abstract void doDraw(Canvas canvas);

    public abstract void release();

    public abstract void restoreUnlockBar();
}
