package com.dormetor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/**
 * Starts MainActivity as a user does and drives its views with touches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MainActivity ma;
    protected ActivityController<MainActivity> controller;

    protected MainActivity start() {
        // setup() runs create, start, resume and visible in the order a launch from the user does.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ma = controller.get();
        idle();
        // page 2 loads its pictures on a worker thread and records them on the main thread
        for (int i = 0; i < 500 && ma.developmentFragment != null && ma.developmentFragment.bitmapTextView.textBitmap == null; i++) {
            // At most 500 × 20 ms, about 10 s; after that the loop stops without failing.
            sleep(20);
        }
        // Runs the main-thread post that records the pictures once the worker has finished.
        idle();
        return ma;
    }

    /** Waits in real time, for work on other threads. */
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        // Moves the paused main looper's clock 500 ms ahead and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    protected void page(int page) {
        // false means no smooth scroll, so the page is current at once.
        ma.customViewPager.setCurrentItem(page, false);
        idle();
    }

    protected static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal; the last 0 is metaState.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Events come from a pool; recycle hands this one back once it has been dispatched.
        e.recycle();
    }

    protected static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Holds the finger down for ms before lifting it. */
    protected static void press(View v, float x, float y, long ms) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // Only the main looper's clock moves, so long-press timeouts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }

    /** Lays a list out so that its first rows have holders to touch; returns the list. */
    protected static RecyclerView layout(RecyclerView list) {
        // Exactly 320 × 400; without measure and layout a RecyclerView binds no holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return list;
    }

    /** The sub-screen on top of frameLayout, or null. */
    protected Fragment top() {
        // The fragment most recently added to frameLayout that is still there.
        return ma.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    protected File ext(String name) {
        // A null type gives the root of the app's external files, and names such as "text/…" nest
        // below it.
        return new File(ma.getExternalFilesDir(null), name);
    }
}
