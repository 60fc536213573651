/*
 * Robolectric tests of MainActivity's editor and personal tabs against a StubServer on port 18090,
 * which is started before and stopped after every test. The editor tests drive the static
 * IndexEditorSayFragment.webView through Robolectric's ShadowWebView: loaded URL, progress bar,
 * pull to refresh and back navigation. The personal tests click its rows and check cache size and
 * clearing, the update check, the share chooser and the pages started by Intent. open builds a
 * fresh activity and clicks a tab, and text and nextStarted read from that activity, so open must
 * run first.
 */
package com.welrolor.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app3743.R;
import com.welrolor.shoppingguide.Wait;
import com.welrolor.shoppingguide.stubserver.StubServer;
import com.welrolor.shoppingguide.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.RandomAccessFile;

import im.delight.android.webview.AdvancedWebView;

/** 小编说 and 我的 tabs, opened from MainActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class EditorSayPersonalTabsTest {
    /**
     * Base URL of the StubServer; configured page URLs in the asserts are built from it.
     */
    private static final String BASE = "http://127.0.0.1:18090/";
    private StubServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start(18090);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(int tabId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tabId).performClick();
        // Idles the main looper so the tab's fragment is attached before its views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdvancedWebView openEditorSay() throws InterruptedException {
        open(R.id.tab_editor);
        AdvancedWebView webView = IndexEditorSayFragment.webView;
        // The page load is not immediate, so this waits until the shadow records a loaded URL.
        Wait.until(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return webView;
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private Intent nextStarted() throws InterruptedException {
        // Peeks first so waiting does not consume the intent; getNextStartedActivity then removes
        // it, so a later call sees the following start.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void editorSayLoadsConfiguredPageAndProgressFollows() throws Exception {
        AdvancedWebView webView = openEditorSay();
        assertEquals(BASE + "editor_say", shadowOf(webView).getLastLoadedUrl());
        ProgressBar bar = activity.findViewById(R.id.progress_webview_editor_say);
        // Calls the fragment's WebChromeClient directly: partial progress sets and shows the bar,
        // and 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void pullReloadsAndEndsRefreshing() throws Exception {
        AdvancedWebView webView = openEditorSay();
        SwipeToLoadLayout layout = (SwipeToLoadLayout) IndexEditorSayFragment.webView.getParent();
        // The refresh listener must reload once and end refreshing before setRefreshing returns,
        // since both are checked right after.
        layout.setRefreshing(true); // what a pull past the threshold does
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void backGoesBackInPageHistoryBeforeLeaving() throws Exception {
        AdvancedWebView webView = openEditorSay();
        ShadowWebView shadow = shadowOf(webView);
        shadow.pushEntryToHistory(BASE + "editor_say");
        // Two history entries, the start page and a followed link, so exactly one step back is
        // possible.
        shadow.pushEntryToHistory(BASE + "page?id=20005"); // a link followed in the page
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, back goes back and reports it handled; at the first entry it returns false
        // and leaves back to the activity, so goBack runs once.
        assertTrue(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(BASE + "editor_say", webView.getUrl());
        assertFalse(IndexEditorSayFragment.handleKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadow.getGoBackInvocations());
    }

    @Test
    public void clearCacheEmptiesCacheFolderAndShowsNewSize() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cached.bin");
        file.getParentFile().mkdirs();
        // A 3 × 1024 × 1024 = 3,145,728 byte file under cacheDir/img shows as "3.0MB", so sizes
        // are shown in 1024-byte units.
        try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
            f.setLength(3 * 1024 * 1024);
        }
        open(R.id.tab_personal);
        assertEquals("3.0MB", text(R.id.tv_personal_cache_size).getText().toString());
        assertEquals("v1.0.0", text(R.id.tv_personal_version_name).getText().toString());
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Clearing does not finish at once, so this waits until the file is gone and the size
        // reads 0.0KB.
        Wait.until(() -> !file.exists() && "0.0KB".equals(text(R.id.tv_personal_cache_size).getText().toString()));
    }

    @Test
    public void checkUpdateFindsNewerVersion() throws Exception {
        open(R.id.tab_personal); // installed 1.0.0, config 1.0.1
        activity.findViewById(R.id.linear_personal_update).performClick();
        // The notification text stays empty until the update check answers.
        Wait.until(() -> text(R.id.tv_personal_version_name_notification).length() > 0);
        assertEquals("发现新版本 1.0.1", text(R.id.tv_personal_version_name_notification).getText().toString());
        assertEquals("发现新版本 1.0.1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkUpdateSaysCurrentWhenVersionsEqual() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Setting the installed versionName to 1.0.1 makes it equal to the configured version, so
        // the check reports that it is current.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.1";
        open(R.id.tab_personal);
        activity.findViewById(R.id.linear_personal_update).performClick();
        Wait.until(() -> text(R.id.tv_personal_version_name_notification).length() > 0);
        assertEquals("已是最新版本", text(R.id.tv_personal_version_name_notification).getText().toString());
    }

    @Test
    public void shareOpensSendChooserWithShareText() throws Exception {
        open(R.id.tab_personal);
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("好券省钱，天天抢购：领券再买更便宜！", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageAndTradePageOpenTheirConfiguredUrls() throws Exception {
        open(R.id.tab_personal);
        activity.findViewById(R.id.linear_personal_foot).performClick();
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Each row starts ACTION_VIEW with its configured page URL as the data.
        assertEquals(BASE + "page?id=20005", page.getDataString());
        activity.findViewById(R.id.linear_to_myorder).performClick();
        assertEquals(BASE + "page?id=30002", nextStarted().getDataString());
    }
}
