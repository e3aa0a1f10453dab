package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OkHttpDataSourceTest {

    @Test
    public void readsTheRequestedRangeThroughOkHttp() throws Exception {
        byte[] body = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        String[] seen = new String[2];
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // answers 200 with the whole body whatever the Range, so the source has to skip
        server.createContext("/clip", exchange -> {
            seen[0] = exchange.getRequestHeaders().getFirst("Range");
            seen[1] = exchange.getRequestHeaders().getFirst("User-Agent");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            HttpDataSource source = new OkHttpDataSource.Factory(new OkHttpClient())
                    .setUserAgent("test-agent")
                    .setTransferListener(null)
                    .setCacheControl(null)
                    .createDataSource();
            Uri uri = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/clip");

            long length = source.open(new DataSpec.Builder().setUri(uri).setPosition(10).build());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4];
            int read;
            while ((read = source.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT) {
                out.write(buffer, 0, read);
            }
            source.close();

            assertEquals(6, length);
            assertEquals("abcdef", out.toString("US-ASCII"));
            assertEquals("bytes=10-", seen[0]);
            assertEquals("test-agent", seen[1]);
        } finally {
            server.stop(0);
        }
    }
}
