/*
 * settle alternates idling Robolectric's main looper with real sleeps, six rounds in all, so that
 * work posted to the UI thread and results posted by background threads both get through. texts
 * calls it first and then reads one TextView's text from each child that is laid out.
 */
package com.soltatro.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Lets posted work and background filters finish, and reads a list's shown texts. */
final class TestSupport {

    static void settle() {
        for (int i = 0; i < 6; i++) {
            // Each round moves the looper clock 50 ms ahead and runs due tasks, and the 30 ms
            // sleep gives other threads time to post more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static List<String> texts(RecyclerView list, int id) {
        settle();
        List<String> texts = new ArrayList<>();
        // Only the children laid out now are read, so rows below the visible area are missing from
        // the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
