package com.dormetor.development;

import androidx.fragment.app.Fragment;

import com.dormetor.AppTest;

import org.junit.Before;

/**
 * Starts the app and drives page 2, the editor.
 */
public abstract class EditorTest extends AppTest {
    DevelopmentFragment df;
    BitmapTextView btv;

    @Before
    public void setUp() {
        start();
        df = ma.developmentFragment;
        btv = df.bitmapTextView;
    }

    /** Scrolls the toolbar to cell k, taps it and returns the sub-screen on top, if any. */
    Fragment open(int k) {
        // Scrolls so that cell k sits in the third of four visible slots, or leaves the scroll at
        // 0 when k is below 2. For k 5: scroll by 3 slots, then tap slot 2 plus 5 px.
        df.toolbar.mX = -Math.max(0, k - 2) * (df.toolbar.w / 4f);
        tap(df.toolbar, (k - Math.max(0, k - 2)) * (df.toolbar.w / 4) + 5, 10);
        return top();
    }
}
