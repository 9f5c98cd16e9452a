/*
 * Scripted host for the theme tests. It builds the director in a Robolectric activity, registers
 * itself as the callback, shows the director's view and starts the loop. Coordinates pass between
 * design px and screen px through one factor, the screen width over 720, so tests can use design
 * coordinates at any density. Time moves only through idle, which runs the paused main looper.
 * draw() calls doDraw directly into an offscreen Frame that records what is drawn.
 */
package com.fennelin.ls.theme.totoroforest;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennelin.theme.graphic.gl.GDirector;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Does the container's part for the tests: builds the director in an Activity, passes touches
 * through its view, keeps what reaches the host, and draws frames. Points are in design px.
 */
class TestHost implements GDirector.Callback {
    final TotoroForestDirector director;
    final View view;
    final float scale;
    /**
     * Request codes in order of arrival; tests read and clear the list.
     */
    final List<Integer> requests = new ArrayList<>();
    /**
     * Count of unlock calls; never reset.
     */
    int unlocks;

    TestHost() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        director = new TotoroForestDirector(activity);
        director.setCallback(this);
        view = director.getSurfaceView();
        activity.setContentView(view);
        // E.g. w360dp at xhdpi is 720 px wide, giving 1; at xxhdpi, 1080 px gives 1.5.
        scale = activity.getResources().getDisplayMetrics().widthPixels / 720f;
        // Starts the frame loop; its posts run only when idle advances the clock.
        director.onResume();
    }

    @Override
    public void unlock() {
        unlocks++;
    }

    @Override
    public void startActivity(int request) {
        requests.add(request);
    }

    void idle(long millis) {
        // Advances Robolectric's clock and runs every main-looper task that falls due, so a 16 ms
        // step runs about one frame of the loop.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Design px to screen px, e.g. (298, 619) at scale 1.5 becomes (447, 928.5); down time and
        // event time are both now.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * scale, y * scale, 0);
        // Returns whether the view consumed the event, which the tests expect to be false after
        // release.
        boolean handled = view.dispatchTouchEvent(event);
        // Recycled because obtain takes the event from a shared pool.
        event.recycle();
        return handled;
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // No idle between down and up, so the director sees both at the same instant.
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void drag(float x, float y, float dx, float dy) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        // Passes the midpoint so the director sees movement before the end point, e.g. drag(200,
        // 958, 300, 0) moves to 350, then 500, and lifts at 500.
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * Drawn outside the loop and the surface, so it neither advances actions nor depends on
     * lockCanvas; the bitmap has the screen's pixel size.
     */
    Frame draw() {
        Frame frame = new Frame(Bitmap.createBitmap(view.getResources().getDisplayMetrics().widthPixels,
                view.getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888));
        director.doDraw(frame);
        return frame;
    }

    /**
     * A frame that also keeps each text and bitmap drawn, with where and how.
     */
    class Frame extends Canvas {
        final Bitmap bitmap;
        final List<Drawn> texts = new ArrayList<>();
        final List<Drawn> bitmaps = new ArrayList<>();

        Frame(Bitmap bitmap) {
            super(bitmap);
            this.bitmap = bitmap;
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            Rect bounds = new Rect();
            // The bounds width is the drawn text's width, so tests can find its centre as x +
            // width / 2.
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Stored in design px, with the paint's alpha at draw time, so faded text is recorded
            // with alpha 0 rather than left out.
            texts.add(new Drawn(text, null, x / scale, y / scale, bounds.width() / scale, paint.getAlpha()));
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
            float[] values = new float[9];
            matrix.getValues(values);
            // Only the matrix translation is kept; any scale or rotation is not recorded, and
            // width stays 0 for bitmaps.
            bitmaps.add(new Drawn(null, bitmap, values[Matrix.MTRANS_X] / scale, values[Matrix.MTRANS_Y] / scale, 0, paint.getAlpha()));
            super.drawBitmap(bitmap, matrix, paint);
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            bitmaps.add(new Drawn(null, bitmap, left / scale, top / scale, 0, paint.getAlpha()));
            super.drawBitmap(bitmap, left, top, paint);
        }

        int pixel(float x, float y) {
            // Truncates to whole screen pixels, e.g. (15, 300) at 1.5 reads pixel (22, 450).
            return bitmap.getPixel((int) (x * scale), (int) (y * scale));
        }

        /**
         * First text with exactly that string, or null when none was drawn in this frame.
         */
        Drawn text(String text) {
            for (Drawn drawn : texts) {
                if (drawn.text.equals(text)) {
                    return drawn;
                }
            }
            return null;
        }

        /**
         * The bitmaps drawn whose size is that of design px width x height.
         */
        List<Drawn> bitmaps(int width, int height) {
            List<Drawn> found = new ArrayList<>();
            for (Drawn drawn : bitmaps) {
                // Sizes are compared after rounding, e.g. 60 x 36 at scale 1.5 matches a 90 x 54
                // bitmap.
                if (drawn.bitmap.getWidth() == Math.round(width * scale) && drawn.bitmap.getHeight() == Math.round(height * scale)) {
                    found.add(drawn);
                }
            }
            return found;
        }
    }

    /**
     * One recorded draw; text or bitmap is null, depending on which call made it.
     */
    static class Drawn {
        final String text;
        final Bitmap bitmap;
        final float x;
        final float y;
        final float width;
        final int alpha;

        Drawn(String text, Bitmap bitmap, float x, float y, float width, int alpha) {
            this.text = text;
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
            this.width = width;
            this.alpha = alpha;
        }

        /**
         * The colour at the middle of the bitmap, which tells placeholder frames apart.
         */
        int color() {
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }
}
