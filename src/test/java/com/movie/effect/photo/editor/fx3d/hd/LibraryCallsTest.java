/*
 * Checks two library calls against hand-made input. Il.a is fed box-structured buffers and plain
 * text. The HttpUtils GET helpers are pointed at a JDK HttpServer on a free local port, while it
 * runs and after it stops. The plain-text case runs on a daemon thread with a one-second limit, so
 * a call that never returns fails the test instead of hanging the run.
 */
package com.movie.effect.photo.editor.fx3d.hd;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.ads.Il;
import com.movie.effect.photo.editor.fx3d.hd.net.HttpUtils;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /** A moov box holding a version 0 mvhd; the buffer's position is left after it, its limit past it. */
    private static ByteBuffer movie(int timescale, int duration) {
        // 130 bytes: the 116-byte box plus 14 spare bytes beyond it.
        ByteBuffer b = ByteBuffer.allocate(130);
        b.putInt(116).put("moov".getBytes()).putInt(108).put("mvhd".getBytes());
        b.putInt(0).putInt(0).putInt(0).putInt(timescale).putInt(duration).putInt(0x10000).putShort((short) 0x100);
        // 16 header bytes, 26 bytes of fields written, 70 bytes skipped and a final 4-byte int end
        // exactly at 116, the size written first. The inner size 108 is 116 minus the outer 8-byte
        // header.
        b.position(b.position() + 10 + 36 + 24).putInt(2);
        return b;
    }

    @Test
    public void durationFromMvhdCachedAndZeroOnFailure() {
        Il il = new Il();
        ByteBuffer b = movie(600, 90000);
        // The expected 150000 is 90000 / 600 * 1000.
        assertEquals(150000, il.a(b));
        assertEquals(116, b.position());
        assertEquals(130, b.limit());
        ByteBuffer free = ByteBuffer.allocate(8).putInt(8).put("free".getBytes());
        // The same instance, given a buffer that holds only an 8-byte free box, must still return
        // 150000, while a fresh instance returns 0.
        assertEquals(150000, il.a(free));
        assertEquals(0, new Il().a(free));
        // A timescale of 0 is expected to give 0.
        assertEquals(0, new Il().a(movie(0, 90000)));
    }

    @Test
    public void textIsNoMovieWithinASecond() throws Exception {
        ByteBuffer text = ByteBuffer.allocate(64);
        text.put("Plain text, not a movie: no box in it, only words, 64 bytes long".getBytes());
        // get with a one-second timeout throws TimeoutException if the call has not returned. The
        // daemon flag keeps a stuck thread from holding the JVM open.
        FutureTask<Long> parse = new FutureTask<>(() -> new Il().a(text));
        Thread thread = new Thread(parse);
        thread.setDaemon(true);
        thread.start();
        assertEquals(0, (long) parse.get(1, TimeUnit.SECONDS));
    }

    @Test
    public void getHelpersReturnBodyOrEmpty() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // The body contains newlines, and both helpers are expected to return it with the
            // newlines removed.
            byte[] body = "[1,\n2]\n".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/feed.json";
        try {
            assertEquals("[1,2]", HttpUtils.httpGet(url));
            assertEquals("[1,2]", HttpUtils.fetchUrl(new URL(url)));
        } finally {
            server.stop(0);
        }
        // Once the server has stopped, the connection fails, and both helpers are expected to
        // return an empty string rather than throw.
        assertEquals("", HttpUtils.httpGet(url));
        assertEquals("", HttpUtils.fetchUrl(new URL(url)));
    }
}
