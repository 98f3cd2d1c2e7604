package com.sun.javafx.io.http.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javafx.io.http.HttpRequest;

/**
 * Makes one HTTP request with HttpURLConnection and reports each step through the notify methods,
 * so the progress sees them in order on the profile's event thread.
 */
public class HttpTask extends BaseTask {
    private final HttpProgress httpProgress;
    private HttpURLConnection conn;

    public HttpTask(int id, Request request, HttpProgress progress, Profile profile) {
        super(id, request, progress, profile);
        this.httpProgress = progress;
    }

    /**
     * Connects with the given request headers. Returns the stream for the request body, or null
     * when the method sends none (only POST and PUT do).
     */
    public OutputStream getOutputStream(Map<String, String> headers) throws IOException {
        String method = request.getMethod();
        boolean output = HttpRequest.get$POST().equals(method) || HttpRequest.get$PUT().equals(method);
        // Kept in conn for getInputStream and the failure path in run, so this must be called
        // first.
        conn = (HttpURLConnection) new URL(request.getLocation()).openConnection();
        conn.setRequestMethod(method);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        // Must be set before connect; HttpURLConnection refuses it once connected.
        conn.setDoOutput(output);
        conn.connect();
        return output ? conn.getOutputStream() : null;
    }

    /**
     * Puts the response headers, in the order they came, into headers and returns the response
     * body: the error body for a 4xx or 5xx status, which may be null.
     */
    public InputStream getInputStream(Map<String, String> headers) throws IOException {
        // Index 0 is the status line, whose key is null, so the loop starts at 1 and stops at the
        // first null key. A repeated name keeps only its last value.
        for (int i = 1; conn.getHeaderFieldKey(i) != null; i++) {
            headers.put(conn.getHeaderFieldKey(i), conn.getHeaderField(i));
        }
        // For a 4xx or 5xx status getInputStream throws, so the error stream is returned instead.
        return conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
    }

    /**
     * The body comes from the request's source or, without one, from the OutputStream handed to
     * the progress, once its writer closes it. The response body goes to the request's sink or,
     * without one, to the progress as input, after it has all been read.
     */
    public void run() {
        try {
            notifyStart();
            notifyConnect(true);
            OutputStream os = getOutputStream(request.getHeaders());
            notifyConnect(false);
            if (os != null) {
                notifyWrite(true);
                InputStream source = request.getSource();
                if (source == null) {
                    WaitingOutputStream wos = new WaitingOutputStream(this, 0);
                    notifyOutput(wos);
                    source = wos.getInputStream();
                }
                // The whole body is read first, so its length is known as the total before any
                // byte is sent.
                byte[] body = source.readAllBytes();
                notifyProgress(false, true, body.length);
                int chunk = optimalChunkSize(body.length);
                // Example: 2500 bytes in chunks of 1024 write 1024, 1024 and 452, reporting totals
                // 1024, 2048 and 2500.
                for (int off = 0; off < body.length; off += chunk) {
                    if (isCancelled()) {
                        // InterruptedIOException is an IOException, so a cancel ends in the catch
                        // below.
                        throw new InterruptedIOException("Cancelled");
                    }
                    int len = Math.min(chunk, body.length - off);
                    os.write(body, off, len);
                    notifyProgress(false, false, off + len);
                }
                os.close();
                notifyWrite(false);
            }
            notifyHeaders(true);
            final Map<String, String> headers = new LinkedHashMap<String, String>();
            InputStream is = getInputStream(headers);
            final int code = conn.getResponseCode();
            final String message = conn.getResponseMessage();
            // Values are captured before deferring, so the event thread never touches conn; the
            // three run in this order.
            profile.deferTask(() -> httpProgress.setResponseCode(code));
            profile.deferTask(() -> httpProgress.setResponseMessage(message));
            profile.deferTask(() -> httpProgress.setResponseHeaders(headers));
            notifyHeaders(false);
            if (code >= 400) {
                // A null error stream becomes an empty body, and no read phase follows.
                final InputStream error = new ByteArrayInputStream(is != null ? is.readAllBytes() : new byte[0]);
                profile.deferTask(() -> httpProgress.setError(error));
                return;
            }
            notifyRead(true);
            long toread = conn.getContentLengthLong();
            BufferingInputStream input = new BufferingInputStream(is, (int) toread);
            input.transfer(this, toread);
            is.close();
            OutputStream sink = request.getSink();
            if (sink != null) {
                // The sink is flushed but left open.
                input.transferTo(sink);
                sink.flush();
            } else {
                notifyInput(input);
            }
            notifyRead(false);
        } catch (IOException ex) {
            if (conn != null) {
                conn.disconnect();
            }
            notifyException(ex);
        }
    }
}
