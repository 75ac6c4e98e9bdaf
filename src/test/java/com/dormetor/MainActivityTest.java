package com.dormetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dormetor.development.DevelopmentFragment;
import com.dormetor.folder.FolderFragment;
import com.dormetor.fragment.FirstPageDialogFragment;
import com.dormetor.gallery.GalleryFragment;
import com.dormetor.textManage.TextManageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsFourPagesConsentAndDefaultFolder() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity ma = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ma.customViewPager.getAdapter().getCount());
        assertEquals(1, ma.customViewPager.getCurrentItem());
        Class<?>[] pages = {FolderFragment.class, TextManageFragment.class, DevelopmentFragment.class, GalleryFragment.class};
        for (int i = 0; i < 4; i++) {
            Fragment page = (Fragment) ma.customViewPager.getAdapter().instantiateItem(ma.customViewPager, i);
            assertEquals(pages[i], page.getClass());
        }
        assertTrue(ma.getSupportFragmentManager().findFragmentByTag("df") instanceof FirstPageDialogFragment);
        assertTrue(new File(ma.getExternalFilesDir(null), "text/色彩文字").isDirectory());
    }
}
