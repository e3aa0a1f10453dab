/*
 * Checks that the FAQ screen points its web view at the backend's info address and that this
 * address serves a real page. The shared backend is started, the screen is opened through
 * Screens.open, the URL the web view last loaded is read from its shadow, and that URL is then
 * fetched over plain HTTP.
 */
package com.mingle.twine;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mingle.twine.activities.settings.FAQActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.config.ApiConfig;
import server.BackendServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An info page opens its web view at the server's address, which answers HTML. */
@RunWith(RobolectricTestRunner.class)
public class InfoPageTest {

    @Test
    public void theFaqLoadsTheServersPage() throws Exception {
        // The backend has to run before the fetch below, since the URL read from the web view is
        // opened directly.
        BackendServer.startShared();
        Activity faq = Screens.open(FAQActivity.class, new Intent(RuntimeEnvironment.getApplication(), FAQActivity.class));
        WebView web = faq.findViewById(com.mingle.SwedishCupid.R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ApiConfig.BASE_URL + "/info/") && url.endsWith("/faq"));

        // HttpURLConnection.getInputStream throws for an error status, so a 4xx or 5xx answer
        // fails the test here.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = page.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.getContentType().startsWith("text/html"));
            assertTrue(html, html.contains("<h1>Faq</h1>"));
        }
    }
}
