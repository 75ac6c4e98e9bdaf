/*
 * Tests of the settings pages, opened by tapping 24 px from the right of the page-1 toolbar, which
 * leaves a HomePageFragment on top. Feedback is checked end to end against a local FeedbackServer,
 * reached by setting the http.proxyHost and http.proxyPort system properties. noProxy clears these
 * after each test so that no later test sends through them. Web rows are checked by the URL last
 * loaded into the WebView, and the page is then closed with back.
 */
package com.dormetor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.dormetor.AppTest;
import com.dormetor.R;
import com.dormetor.stubs.FeedbackServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

public class SettingsPageTest extends AppTest {
    HomePageFragment home;

    @Before
    public void setUp() {
        start();
        View toolbar = ma.activityFragment.getView().findViewById(R.id.toolbar);
        tap(toolbar, toolbar.getWidth() - 24, 12);
        home = (HomePageFragment) top();
    }

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    void row(int i) {
        // Row i is hit 10 px below its top edge.
        tap(home.itemsView, 100, home.itemsView.itemHeight * i + 10);
    }

    String sendFeedback(String text) {
        row(0);
        FeedbackFragment feedback = (FeedbackFragment) top();
        feedback.editText.setText(text);
        click(feedback.button);
        AlertDialog dialog = null;
        // Polls up to 300 times, with 20 ms of sleep each, about 6 s in all, running the looper
        // until a dialog shows. If none shows, dialog stays null and the next line throws.
        for (int i = 0; i < 300 && dialog == null; i++) {
            sleep(20);
            idle();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        // After feedback.iv is clicked, the home page must be on top again, so the next call can
        // tap a row.
        click(feedback.iv);
        assertTrue(top() instanceof HomePageFragment);
        return message;
    }

    void proxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Joining with an empty string turns the port into the string value a system property
        // needs.
        System.setProperty("http.proxyPort", "" + port);
    }

    @Test
    public void feedbackReachesServerOrTellsNoNetwork() throws Exception {
        File dir = Files.createTempDirectory("feedback").toFile();
        HttpServer server = FeedbackServer.start(dir);
        try {
            proxy(server.getAddress().getPort());
            // past 512 characters, what was typed first stays
            assertEquals("提交成功", sendFeedback("字太小了" + "a".repeat(508) + "ZZZ"));
            File[] stored = dir.listFiles();
            assertEquals(1, stored.length);
            // Only the first 4 + 508 = 512 characters are kept and ZZZ is cut off. The stored file
            // starts with 色彩文字 and a newline.
            assertEquals("色彩文字\n字太小了" + "a".repeat(508), new String(Files.readAllBytes(stored[0].toPath()), "UTF-8"));
        } finally {
            server.stop(0);
        }
        int closed;
        // Port 0 binds a free port, which is closed again at once, so the proxy on it refuses
        // connections and the app reports 网络连接问题.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        proxy(closed);
        assertEquals("网络连接问题", sendFeedback("再试"));
    }

    String loaded() {
        WebViewFragment web = (WebViewFragment) top();
        String url = shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        // Back closes the web page so the home rows can be tapped again.
        ma.onBackPressed();
        idle();
        return url;
    }

    @Test
    public void aboutWebPagesFooterAndBack() {
        row(1);
        AboutFragment about = (AboutFragment) top();
        assertEquals("色彩文字", about.textView2.getText().toString());
        assertEquals("版本  1.0", about.textView4.getText().toString());
        click(about.iv);
        assertTrue(top() instanceof HomePageFragment);
        row(2);
        assertEquals("http://www.app-site.example/服务协议.html", loaded());
        row(3);
        assertEquals("http://www.app-site.example/隐私保护指引.html", loaded());
        // A point 10 px above the list's bottom edge hits the footer link.
        tap(home.itemsView, 100, home.itemsView.getHeight() - 10);
        assertEquals("http://www.app-site.example/服务协议和隐私政策.html", loaded());
        assertTrue(top() instanceof HomePageFragment);
        click(home.iv);
        assertEquals(null, top());
    }
}
