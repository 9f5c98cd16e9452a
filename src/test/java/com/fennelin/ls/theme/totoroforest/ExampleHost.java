/*
 * Runnable demonstration of the theme against a scripted host. It feeds time, battery, missed-call
 * and message events, taps the two reminders and the face, and saves one frame as a PNG. It then
 * drags the face a short and a long way and releases the director, printing after each step what
 * reached the host. Nothing is asserted; all output goes to standard out.
 */
package com.fennelin.ls.theme.totoroforest;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.fennelin.plugin.theme.container.callback.request.StartActRequest;
import com.fennelin.plugin.theme.container.service.impl.LockMissedMsg.MsgBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * Example host: does the part of the lock-screen container, which loads themes and is not part of
 * this project, through TestHost, and prints what reaches it. Touch points are in design px.
 * Run: mvn -q test -Dtest=ExampleHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExampleHost {
    private final TestHost host = new TestHost();

    @Test
    public void run() throws Exception {
        host.director.onTimeChange();
        host.director.onBatteryChange("76", true);
        host.director.missedCall(2);
        host.director.missedMsg(Arrays.asList(new MsgBean(), new MsgBean(), new MsgBean()));
        // Lets two seconds of frames run on the fake clock, so the animations have started before
        // the taps.
        host.idle(2000);
        host.tap(298, 619);
        report("tap on the SMS reminder");
        host.tap(428, 614);
        report("tap on the phone reminder");
        host.tap(360, 958);
        host.idle(1000);
        // Writes into target/, which a Maven build creates; the frame is drawn directly with
        // doDraw, outside the loop.
        try (FileOutputStream out = new FileOutputStream("target/lockscreen.png")) {
            host.draw().bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("host: tap on the face, then wrote target/lockscreen.png");
        host.drag(200, 958, 100, 0);
        report("drag the face 100 px right");
        // The director test treats a 300 px drag as an unlock and a 200 px one as not, so the
        // unlock count is expected to rise only here.
        host.drag(200, 958, 300, 0);
        report("drag the face 300 px right");
        host.director.release();
        boolean handled = host.touch(MotionEvent.ACTION_DOWN, 360, 958);
        System.out.println("host: released; a touch now is " + (handled ? "handled" : "unhandled"));
    }

    private void report(String what) {
        StringBuilder received = new StringBuilder();
        // Any request code other than OPEN_SMS is printed as OPEN_PHONEHISTORY.
        for (int request : host.requests) {
            received.append(request == StartActRequest.OPEN_SMS ? " OPEN_SMS" : " OPEN_PHONEHISTORY");
        }
        // Cleared so each report shows only the requests since the previous one, while unlocks
        // keeps counting.
        host.requests.clear();
        System.out.println("host: " + what + " -> requests:" + received + ", unlocks: " + host.unlocks);
    }
}
