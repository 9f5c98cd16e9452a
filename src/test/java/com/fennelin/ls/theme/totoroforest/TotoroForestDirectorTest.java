/*
 * Behaviour tests for TotoroForestDirector through TestHost. Each test builds a fresh host and
 * releases its director afterwards. In between it feeds events or touches and advances time with
 * idle. It then checks a drawn frame, by pixel colours, recorded texts, or bitmaps matched by
 * design size, or it checks the requests and unlocks the host received.
 */
package com.fennelin.ls.theme.totoroforest;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.fennelin.plugin.theme.container.callback.request.StartActRequest;
import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg.MsgBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The theme, driven as the container drives it, on the placeholder art: points are in
 * design px, and the colours are those of the placeholders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TotoroForestDirectorTest {
    static final int BEIGE = 0xFFF6E6D7, FOG1 = 0xFFE0E8F0, FOG2 = 0xFFC8D6E0, BG1 = 0xFF7FA36B, BG2 = 0xFF2F5D3A;
    static final int MSG = 0xFF1E88E5, PHONE = 0xFF43A047, LOCK = 0xFFFFC107;
    static final int BATTERY_BACK = 0xFFCE9C9F, BATTERY_FILL = 0xFF2E9E44, CHARGING = 0xFFFFD600;
    /**
     * Declared Integer so they can sit in List<Integer> comparisons; where one is compared with an
     * int pixel it is cast to int, because an Integer against an int matches two assertEquals
     * overloads and does not compile.
     */
    static final Integer B1 = 0xFF78909C, B2 = 0xFF607D8B, B3 = 0xFF546E7A, B4 = 0xFF455A64;
    /**
     * Centre of the face in design px; touches and pixel checks here hit it.
     */
    static final float FACE_X = 360, FACE_Y = 958;

    private TestHost host;

    @Before
    public void setUp() {
        host = new TestHost();
    }

    @After
    public void tearDown() {
        // Stops the loop and frees the scene, so the next test starts from a new director.
        host.director.release();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void buildsTheSceneAtTheDesignSizesScaledToTheScreen() {
        TestHost.Frame frame = host.draw();
        assertEquals(1.5f, host.scale, 0);
        // Points paired by index with the colours below; each point samples one layer of the
        // scene.
        float[][] points = {{15, 300}, {464, 356}, {15, 700}, {360, 448}, {15, 1000}, {FACE_X, FACE_Y},
                {298, 619}, {428, 614}, {680, 23}, {110, 1206}};
        int[] colours = {BEIGE, FOG1, BG1, FOG2, BG2, B1, MSG, PHONE, BATTERY_BACK, LOCK};
        for (int i = 0; i < points.length; i++) {
            assertEquals("point " + i, colours[i], frame.pixel(points[i][0], points[i][1]));
        }
        // Bitmaps counted by design size: two full-screen, five 60 x 36 and one 720 x 400.
        assertEquals(2, frame.bitmaps(720, 1280).size());
        assertEquals(5, frame.bitmaps(60, 36).size());
        assertEquals(1, frame.bitmaps(720, 400).size());
    }

    @Test
    public void showsTheTimeDateAndWeekday() {
        // Expected text is taken before and after the update, so a minute that rolls over between
        // the calls still passes.
        String before = now();
        host.director.onTimeChange();
        String after = now();
        List<String> texts = new ArrayList<>();
        for (TestHost.Drawn drawn : host.draw().texts) {
            texts.add(drawn.text);
        }
        String shown = String.join("|", texts);
        // The recorded texts, joined with |, must start with the weekday in upper case, the
        // 24-hour time, then year/month/day without zero padding.
        assertTrue(shown, shown.startsWith(before) || shown.startsWith(after));
    }

    private static String now() {
        Date date = new Date();
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(date).toUpperCase(Locale.getDefault())
                + "|" + new SimpleDateFormat("HH:mm").format(date) + "|" + new SimpleDateFormat("yyyy/M/d").format(date);
    }

    @Test
    public void showsTheBatteryLevelCentredUnderTheIcon() {
        host.director.onBatteryChange("50", false);
        TestHost.Frame frame = host.draw();
        // At 50% the fill reaches 662 but not 694, where the icon's background shows.
        assertEquals(BATTERY_FILL, frame.pixel(662, 23));
        assertEquals(BATTERY_BACK, frame.pixel(694, 23));
        TestHost.Drawn text = frame.text("50");
        // The text's centre lies within 1 px of 678, midway between the two sampled points: (662 +
        // 694) / 2.
        assertEquals(678, text.x + text.width / 2, 1);
        // Baseline lower than 35, so the text sits under the icon sampled at y 23.
        assertTrue(text.y > 35);
    }

    @Test
    public void chargingShowsInTheFill() {
        host.director.onBatteryChange("100", true);
        // A full, charging battery shows the charging colour at 694, where at 50% the background
        // showed.
        assertEquals(CHARGING, host.draw().pixel(694, 23));
    }

    @Test
    public void showsMissedCallsOnThePhoneReminder() {
        host.director.missedCall(3);
        // The badge is found by its string, and its left edge is checked.
        assertEquals(453, host.draw().text("3").x, 1);
    }

    @Test
    public void showsMissedMessagesOnTheSmsReminder() {
        host.director.missedMsg(Arrays.asList(new MsgBean(), new MsgBean()));
        assertEquals(321, host.draw().text("2").x, 1);
    }

    @Test
    public void noBadgeForNoCallsOrAnEmptyMessageList() {
        // Counts are set first, so the zero and empty updates must remove existing badges, not
        // merely draw no new ones.
        host.director.missedCall(2);
        host.director.missedMsg(Collections.singletonList(new MsgBean()));
        host.director.missedCall(0);
        host.director.missedMsg(Collections.<MsgBean>emptyList());
        TestHost.Frame frame = host.draw();
        assertNull(frame.text("2"));
        assertNull(frame.text("1"));
        assertNull(frame.text("0"));
    }

    @Test
    public void remindersAskTheHostToOpenSmsAndCallHistory() {
        host.tap(298, 619);
        host.tap(428, 614);
        // Order matters: SMS first, then call history, matching the tap order.
        assertEquals(Arrays.asList(StartActRequest.OPEN_SMS, StartActRequest.OPEN_PHONEHISTORY), host.requests);
    }

    @Test
    public void faceTapPlaysChixiaoThenBlinkingResumes() {
        host.tap(FACE_X, FACE_Y);
        List<Integer> chixiao = faceFrames(780);
        // Ten distinct colours and never the resting one: the tapped animation replaces the blink
        // while it plays.
        assertEquals(10, new HashSet<>(chixiao).size());
        assertFalse(chixiao.contains(B1));
        // A short gap so sampling starts after the tapped animation has ended.
        host.idle(50);
        // 2800 ms of resting face follow; then, within 500 ms, a blink shows the other three
        // colours.
        assertEquals(Arrays.asList(B1), faceFrames(2800));
        assertTrue(faceFrames(500).containsAll(Arrays.asList(B2, B3, B4)));
    }

    @Test
    public void blinkRunsUpThenDownAndRepeatsFromItsDelay() {
        // From the start, 3650 ms covers the first blink: up through four colours and back down,
        // each change once and in order.
        assertEquals(Arrays.asList(B1, B2, B3, B4, B3, B2, B1), faceFrames(3650));
        // Then 2900 ms of rest with no blink.
        assertEquals(Arrays.asList(B1), faceFrames(2900));
        // The second blink starts within the next 200 ms; index 1 because index 0 is the resting
        // colour.
        assertEquals(B2, faceFrames(200).get(1));
    }

    /**
     * The face's colour frame by frame for millis, each change once.
     */
    private List<Integer> faceFrames(long millis) {
        List<Integer> frames = new ArrayList<>();
        // 16 ms steps match the loop's frame delay, so about one frame runs per sample. Equal
        // consecutive colours collapse, so the list gives the order of changes, not their
        // durations.
        for (long t = 0; t < millis; t += 16) {
            host.idle(16);
            int colour = host.draw().pixel(FACE_X, FACE_Y);
            // Unboxes the last entry, so colours compare by value.
            if (frames.isEmpty() || frames.get(frames.size() - 1) != colour) {
                frames.add(colour);
            }
        }
        return frames;
    }

    @Test
    public void dragPastHalfUnlocksWhileTheBarFollows() {
        // Moves land 150 and 300 px right of the down point, with a draw after each to see whether
        // the bar follows.
        host.touch(MotionEvent.ACTION_DOWN, 200, FACE_Y);
        host.touch(MotionEvent.ACTION_MOVE, 350, FACE_Y);
        int at150 = host.draw().pixel(FACE_X, FACE_Y);
        host.touch(MotionEvent.ACTION_MOVE, 500, FACE_Y);
        int at300 = host.draw().pixel(FACE_X, FACE_Y);
        host.touch(MotionEvent.ACTION_UP, 500, FACE_Y);
        // Mid-drag, the face point shows none of the four face colours, and its colour changes as
        // the drag goes on.
        assertFalse(Arrays.asList(B1, B2, B3, B4).contains(at150));
        assertNotEquals(at150, at300);
        // The lift at 300 px unlocks exactly once.
        assertEquals(1, host.unlocks);
        // Once the host restores the bar, the face shows its resting colour again.
        host.director.restoreUnlockBar();
        assertEquals((int) B1, host.draw().pixel(FACE_X, FACE_Y));
    }

    @Test
    public void shortVerticalAndLeftwardDragsDoNotUnlock() {
        // 200 px right does not unlock, and the face is back at rest after the lift.
        host.drag(200, FACE_Y, 200, 0);
        assertEquals((int) B1, host.draw().pixel(FACE_X, FACE_Y));
        // A 150 px vertical drag and a 300 px leftward one must not unlock either.
        host.drag(FACE_X, 900, 0, 150);
        host.drag(500, FACE_Y, -300, 0);
        assertEquals(0, host.unlocks);
    }

    @Test
    public void tapOutsideTheFaceStartsNothing() {
        // A tap 258 px above the face centre.
        host.tap(FACE_X, 700);
        // Leaves time for a tapped animation to begin, which would change the face colour.
        host.idle(100);
        assertEquals((int) B1, host.draw().pixel(FACE_X, FACE_Y));
        assertTrue(host.requests.isEmpty());
    }

    @Test
    public void guideShowsOnALockTapAndHidesOnTheNextTap() {
        // Tap on the lock point; after 1500 ms the guide has faded in.
        host.tap(110, 1206);
        host.idle(1500);
        TestHost.Frame shown = host.draw();
        // The guide covers the background point, which is beige without it.
        assertNotEquals(BEIGE, shown.pixel(15, 300));
        assertEquals(255, shown.text("向右滑动龙猫嘴巴解锁").alpha);
        // By then the 200 x 40 bitmap has moved right past 215.
        assertTrue(shown.bitmaps(200, 40).get(0).x > 215);
        // A tap far from the face hides the guide at once, with no idle before the draw.
        host.tap(FACE_X, 300);
        TestHost.Frame hidden = host.draw();
        assertEquals(BEIGE, hidden.pixel(15, 300));
        // Hidden parts are still drawn, with alpha 0.
        assertEquals(0, hidden.bitmaps(200, 40).get(0).alpha);
        assertEquals(0, hidden.text("向右滑动龙猫嘴巴解锁").alpha);
    }

    @Test
    public void afterAnUnlockTheGuideHidesAndNewScenesHaveNone() {
        // A 300 px drag unlocks, which stores the unlocked flag in shared preferences.
        host.drag(200, FACE_Y, 300, 0);
        host.director.onResume();
        // After the loop restarts, the 80 x 80 bitmap is no longer drawn.
        assertTrue(host.draw().bitmaps(80, 80).isEmpty());
        // A second host builds a new director that reads the stored flag in its constructor, so
        // its scene also lacks that bitmap.
        TestHost next = new TestHost();
        assertTrue(next.draw().bitmaps(80, 80).isEmpty());
        // Released here because tearDown releases only the first host.
        next.director.release();
    }

    @Test
    public void birdsCloudsLockAndFaceAnimate() {
        TestHost.Frame first = host.draw();
        Set<Bitmap> birdFrames = new HashSet<>();
        // Ten draws 50 ms apart, collecting the distinct bitmaps drawn at the 60 x 36 size.
        for (int i = 0; i < 10; i++) {
            host.idle(50);
            for (TestHost.Drawn bird : host.draw().bitmaps(60, 36)) {
                birdFrames.add(bird.bitmap);
            }
        }
        // More than one bitmap means those sprites switch frames.
        assertTrue(birdFrames.size() > 1);
        host.idle(2700);
        TestHost.Frame later = host.draw();
        for (int i = 0; i < 5; i++) {
            // Compared by index, which relies on the same draw order in each frame; every one has
            // moved right.
            assertTrue(later.bitmaps(60, 36).get(i).x > first.bitmaps(60, 36).get(i).x);
        }
        // The 512 x 100 bitmap has moved, and the 80 x 80 bitmap's alpha has changed.
        assertNotEquals(first.bitmaps(512, 100).get(0).x, later.bitmaps(512, 100).get(0).x, 0);
        assertNotEquals(first.bitmaps(80, 80).get(0).alpha, later.bitmaps(80, 80).get(0).alpha);
        // At about 3200 ms in, 500 plus 2700, the face is in its first blink, at the third colour.
        assertEquals((int) B3, later.pixel(FACE_X, FACE_Y));
    }

    @Test
    public void releaseFreesTheScene() {
        host.director.release();
        // After release, a touch goes unhandled.
        assertFalse(host.touch(MotionEvent.ACTION_DOWN, FACE_X, FACE_Y));
        // And no bitmap is drawn.
        assertTrue(host.draw().bitmaps.isEmpty());
    }
}
