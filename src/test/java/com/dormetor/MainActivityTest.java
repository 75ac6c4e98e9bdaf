/*
 * Checks start-up, the consent dialog and the back key on MainActivity. Several tests call start()
 * more than once. Each call builds a new activity, while the "user" preferences and files written
 * by the earlier start are still there, so a test can check what a later launch restores.
 */
package com.dormetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dormetor.development.DevelopmentFragment;
import com.dormetor.folder.FolderFragment;
import com.dormetor.fragment.FirstPageDialogFragment;
import com.dormetor.gallery.GalleryFragment;
import com.dormetor.settings.WebViewFragment;
import com.dormetor.textManage.TextManageFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

public class MainActivityTest extends AppTest {
    /**
     * The consent dialog is the fragment tagged "df"; this gives null once it has been dismissed
     * or was never shown.
     */
    DialogFragment consent() {
        return (DialogFragment) ma.getSupportFragmentManager().findFragmentByTag("df");
    }

    @Test
    public void startShowsFourPagesConsentAndDefaultFolder() {
        start();
        assertEquals(4, ma.customViewPager.getAdapter().getCount());
        // On a first launch the pager opens on page 1, which is the default of the "selectedpage"
        // preference read at 439.
        assertEquals(1, ma.customViewPager.getCurrentItem());
        Class<?>[] pages = {FolderFragment.class, TextManageFragment.class, DevelopmentFragment.class, GalleryFragment.class};
        for (int i = 0; i < 4; i++) {
            // instantiateItem returns the fragment the adapter holds for each position, so the
            // class at each index shows the page order 0 to 3.
            Fragment page = (Fragment) ma.customViewPager.getAdapter().instantiateItem(ma.customViewPager, i);
            assertEquals(pages[i], page.getClass());
        }
        assertTrue(consent() instanceof FirstPageDialogFragment);
        // Start-up creates the default text folder under the app's external files dir.
        assertTrue(ext("text/色彩文字").isDirectory());
        // Moving to page 0 stores it under "selectedpage", and the second start then opens on page
        // 0.
        page(0);
        assertEquals(0, ma.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("selectedpage", 1));
        start();
        assertEquals(0, ma.customViewPager.getCurrentItem());
    }

    @Test
    public void consentRefuseAgreeAndLink() {
        start();
        // The btn button removes the dialog without storing consent, so the next start shows it
        // again.
        click(consent().getView().findViewById(R.id.btn));
        assertNull(consent());
        start();
        // The textView4 link opens the agreement page in a WebViewFragment on frameLayout.
        click(consent().getView().findViewById(R.id.textView4));
        WebViewFragment web = (WebViewFragment) top();
        assertEquals("http://www.textapp.example/服务协议和隐私政策.html",
                shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        start();
        // btn_ok stores isOnce = true, which keeps the dialog away on the start at 457.
        click(consent().getView().findViewById(R.id.btn_ok));
        assertTrue(ma.getSharedPreferences("user", Context.MODE_PRIVATE).getBoolean("isOnce", false));
        start();
        assertNull(consent());
    }

    @Test
    public void backClosesOneOverlayThenExitsOnSecondPress() {
        start();
        consent().dismiss();
        // Two overlays on the back stack; each back press must pop only one, leaving 1 entry and
        // then none.
        ma.getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.frameLayout, new Fragment()).commit();
        ma.getSupportFragmentManager().beginTransaction().addToBackStack(null).add(R.id.frameLayout, new WebViewFragment()).commit();
        idle();
        ma.onBackPressed();
        idle();
        assertEquals(1, ma.getSupportFragmentManager().getBackStackEntryCount());
        ma.onBackPressed();
        idle();
        assertNull(top());
        // With no overlay left, the first press only shows the toast and does not finish the
        // activity.
        ma.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ma.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // Lets every permission through except System.exit, which becomes a SecurityException
        // carrying the status. The second press can then be shown to call exit(0) without ending
        // the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ma.onBackPressed();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restores the previous manager, so later tests and the runner can exit normally.
            System.setSecurityManager(before);
        }
        // finish() ran before the exit call was stopped.
        assertTrue(ma.isFinishing());
    }
}
