/*
 * Drives HttpRequest end to end against a local server that echoes the method, an X-Ask header and
 * the body, answers 404 on one path and trickles a large body on another. Callbacks append their
 * names to a list in firing order. startAndWait blocks until onDone, after which the tests check
 * the request's state flags, progress counters and what the server received. The cases cover the
 * full GET callback order, headers in both directions, bodies from a source or an output callback,
 * a sink, an error body, a refused connection, stopping mid-transfer and the preconditions of
 * start.
 */
package javafx.io.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import com.sun.javafx.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpRequestTest {
    private HttpServer server;
    private String base;
    /** What the server last received: method, the X-Ask header and the body. */
    private volatile String received;
    /** The callbacks in the order they fired. */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Handlers run on pooled threads rather than the server's dispatcher thread, so the slow
        // handler's sleeps do not hold up the dispatcher.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/hello", ex -> {
            // String concatenation prints a missing header as "null", and an empty body leaves a
            // trailing space, as in "GET null ".
            received = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Ask") + " "
                    + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // String.valueOf sends the text "null" when X-Ask is absent.
            ex.getResponseHeaders().add("X-Echo", String.valueOf(ex.getRequestHeaders().getFirst("X-Ask")));
            reply(ex, 200, "hello world");
        });
        server.createContext("/missing", ex -> reply(ex, 404, "not here"));
        server.createContext("/slow", ex -> {
            // Declares 100 * 1024 = 102400 bytes up front, then writes 1024 zero bytes every 50
            // ms, which takes about 5 seconds in all and gives the client time to stop. Write
            // failures after the client leaves are caught and ignored.
            ex.sendResponseHeaders(200, 100 * 1024);
            try (OutputStream os = ex.getResponseBody()) {
                for (int i = 0; i < 100; i++) {
                    os.write(new byte[1024]);
                    os.flush();
                    Thread.sleep(50);
                }
            } catch (IOException | InterruptedException stopped) {
                // the client went away
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Turns an IOException into an AssertionError, so a failed read inside a callback fails the
     * test.
     */
    private static String text(InputStream is) {
        try {
            return new String(is.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new AssertionError(ex);
        }
    }

    private HttpRequest request(String path) {
        HttpRequest request = new HttpRequest();
        request.set$location(base + path);
        return request;
    }

    /** Starts the request and waits for its onDone. */
    private void startAndWait(HttpRequest request) throws InterruptedException {
        // Captures whatever onDone is set at this moment, so a test must set its own onDone first.
        // That callback runs before the latch is released.
        CountDownLatch done = new CountDownLatch(1);
        Function0<Void> onDone = request.get$onDone();
        request.set$onDone(() -> {
            if (onDone != null) {
                onDone.invoke();
            }
            done.countDown();
            return null;
        });
        request.start();
        assertTrue("request ended", done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Callbacks that take a value build a call with the value in its name and invoke it at once.
     */
    private Function0<Void> call(String name) {
        return () -> {
            calls.add(name);
            return null;
        };
    }

    @Test
    public void getFiresEveryCallbackInOrderAndReadsTheBody() throws Exception {
        HttpRequest request = request("/hello");
        request.set$onStarted(call("onStarted"));
        request.set$onConnecting(call("onConnecting"));
        request.set$onDoneConnect(call("onDoneConnect"));
        request.set$onReadingHeaders(call("onReadingHeaders"));
        request.set$onResponseCode(code -> call("onResponseCode " + code).invoke());
        request.set$onResponseMessage(msg -> call("onResponseMessage " + msg).invoke());
        request.set$onResponseHeaders(names -> call("onResponseHeaders").invoke());
        request.set$onDoneHeaders(call("onDoneHeaders"));
        request.set$onReading(call("onReading"));
        request.set$onToRead(n -> call("onToRead " + n).invoke());
        request.set$onRead(n -> call("onRead " + n).invoke());
        request.set$onInput(is -> call("onInput " + text(is)).invoke());
        request.set$onDoneRead(call("onDoneRead"));
        request.set$onDone(call("onDone"));
        startAndWait(request);

        // Status code and message come before the header callbacks, and reading starts only after
        // onDoneHeaders. "hello world" is 11 bytes, so onToRead, onRead, maxProgress and progress
        // all report 11.
        assertEquals(List.of("onStarted", "onConnecting", "onDoneConnect", "onReadingHeaders",
                "onResponseCode 200", "onResponseMessage OK", "onResponseHeaders", "onDoneHeaders",
                "onReading", "onToRead 11", "onRead 11", "onInput hello world", "onDoneRead", "onDone"), calls);
        assertTrue(request.get$done());
        assertTrue(request.get$succeeded());
        assertFalse(request.get$failed());
        assertEquals(11, request.get$maxProgress());
        assertEquals(11, request.get$progress());
        // No X-Ask header and no body were sent.
        assertEquals("GET null ", received);
    }

    @Test
    public void headersGoBothWaysAndShowInToString() throws Exception {
        HttpRequest request = request("/hello");
        request.setHeader("X-Ask", "ping");
        startAndWait(request);

        assertEquals("GET ping ", received);
        // The server sent "X-Echo", but com.sun.net.httpserver normalizes header names to a
        // leading capital and lowercase rest, so it arrives as "X-echo". Looking up a name that
        // was never sent returns null.
        assertTrue(request.getResponseHeaderNames().toString(), request.getResponseHeaderNames().toString().contains("X-echo"));
        assertEquals("ping", request.getResponseHeaderValue("X-echo"));
        assertNull(request.getResponseHeaderValue("X-none"));
        String state = request.toString();
        // toString lists method, request headers and the started flag in that order, and also
        // shows the done flag and the response headers.
        assertTrue(state, state.contains("method: GET, headers: [X-Ask: ping], started: true"));
        assertTrue(state, state.contains("done: true"));
        assertTrue(state, state.contains("X-echo: ping"));
    }

    @Test
    public void bodiesReachTheServerFromSourceOrOutput() throws Exception {
        // "payload" is 7 bytes, so the write callbacks report 7. No read callbacks are set here,
        // so only the four write callbacks are recorded.
        HttpRequest put = request("/hello");
        put.set$method(HttpRequest.get$PUT());
        put.set$source(new ByteArrayInputStream("payload".getBytes(StandardCharsets.UTF_8)));
        put.set$onWriting(call("onWriting"));
        put.set$onToWrite(n -> call("onToWrite " + n).invoke());
        put.set$onWritten(n -> call("onWritten " + n).invoke());
        put.set$onDoneWrite(call("onDoneWrite"));
        startAndWait(put);
        assertEquals("PUT null payload", received);
        assertEquals(List.of("onWriting", "onToWrite 7", "onWritten 7", "onDoneWrite"), calls);

        HttpRequest post = request("/hello");
        post.set$method(HttpRequest.get$POST());
        // The callback writes the body and closes the stream itself. Afterwards the request still
        // exposes a non-null output.
        post.set$onOutput(os -> {
            try {
                os.write("streamed".getBytes(StandardCharsets.UTF_8));
                os.close();
            } catch (IOException ex) {
                throw new AssertionError(ex);
            }
            return null;
        });
        startAndWait(post);
        assertEquals("POST null streamed", received);
        assertNotNull(post.get$output());

        HttpRequest delete = request("/hello");
        // A DELETE with neither source nor output reaches the server with an empty body.
        delete.set$method(HttpRequest.get$DELETE());
        startAndWait(delete);
        assertEquals("DELETE null ", received);
    }

    @Test
    public void sinkReceivesTheBody() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        HttpRequest request = request("/hello");
        // With a sink set, the response body is copied into it byte for byte.
        request.set$sink(sink);
        startAndWait(request);
        assertArrayEquals("hello world".getBytes(StandardCharsets.UTF_8), sink.toByteArray());
    }

    @Test
    public void errorStatusHandsTheErrorBodyToOnError() throws Exception {
        HttpRequest request = request("/missing");
        // A 404 response passes its body to onError, and onInput is never called.
        request.set$onError(es -> call("onError " + text(es)).invoke());
        request.set$onInput(is -> call("onInput").invoke());
        startAndWait(request);
        assertEquals(404, request.get$responseCode());
        assertEquals(List.of("onError not here"), calls);
    }

    @Test
    public void unreachableLocationFails() throws Exception {
        // Binding and then closing a socket yields a port with no listener, so connecting to it is
        // expected to fail. onException fires before onDone, and the cause is an IOException.
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        HttpRequest request = new HttpRequest();
        request.set$location("http://127.0.0.1:" + port + "/");
        request.set$onException(ex -> call("onException").invoke());
        request.set$onDone(call("onDone"));
        startAndWait(request);
        assertEquals(List.of("onException", "onDone"), calls);
        assertTrue(request.get$failed());
        assertFalse(request.get$succeeded());
        assertTrue(request.get$causeOfFailure() instanceof IOException);
    }

    @Test
    public void stopCancelsARunningTransfer() throws Exception {
        HttpRequest request = request("/slow");
        // Stopping from the first onRead leaves the request stopped and failed. It has read less
        // than the 102400 bytes, and doneRead is never set.
        request.set$onRead(n -> {
            request.stop();
            return null;
        });
        startAndWait(request);
        assertTrue(request.get$stopped());
        assertTrue(request.get$failed());
        assertTrue(request.get$read() < 100 * 1024);
        assertFalse(request.get$doneRead());
    }

    @Test
    public void startChecksLocationMethodAndReuse() throws Exception {
        // start throws IllegalArgumentException with no location or an empty method, and
        // IllegalStateException on a request that was already started.
        try {
            new HttpRequest().start();
            fail("no location");
        } catch (IllegalArgumentException expected) {
        }
        HttpRequest noMethod = request("/hello");
        noMethod.set$method("");
        try {
            noMethod.start();
            fail("no method");
        } catch (IllegalArgumentException expected) {
        }
        HttpRequest request = request("/hello");
        startAndWait(request);
        try {
            request.start();
            fail("started twice");
        } catch (IllegalStateException expected) {
        }
    }
}
