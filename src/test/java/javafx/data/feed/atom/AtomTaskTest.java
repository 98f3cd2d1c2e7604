/*
 * Runs an Atom feed task against a local HTTP server that serves one well-formed feed and one
 * truncated feed, and records each onEntry and onFeed callback as a string describing its
 * categories. Each run waits on a latch that onDone releases, so the assertions only look at a
 * task that has ended. The last test skips the network: it sends a category element through a pull
 * parser and checks that Category reads attributes and mixed text, then writes them back with
 * escaping.
 */
package javafx.data.feed.atom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.data.pull.PullParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AtomTaskTest {
    /**
     * The feed-level category has term, scheme and label but no text. The first entry's category
     * has a label and plain text, and the second has only a term and a CDATA section holding
     * markup.
     */
    private static final String FEED = "<?xml version='1.0' encoding='utf-8'?>\n"
            + "<feed xmlns='http://www.w3.org/2005/Atom'>\n"
            + "  <title>T</title>\n"
            + "  <category term='news' scheme='urn:s' label='News'/>\n"
            + "  <entry><title>One</title><category term='a' label='A'>first</category></entry>\n"
            + "  <entry><title>Two</title><category term='b'><![CDATA[<b>second</b>]]></category></entry>\n"
            + "</feed>\n";

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/feed", ex -> reply(ex, FEED));
        // The entry is never closed, so parsing is expected to fail. No context serves "/missing",
        // so the server answers it with 404.
        server.createContext("/broken", ex -> reply(ex, "<feed><entry></feed>"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The declared length is the UTF-8 byte count, and closing the body stream in
        // try-with-resources completes the exchange.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Each category becomes term|scheme|label|text followed by ';'. Absent values print as "null",
     * so the feed category reads "news|urn:s|News|;" and the second entry's reads
     * "b|null|null|<b>second</b>;".
     */
    private static String describe(Sequence<? extends Category> categories) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < categories.size(); i++) {
            Category c = categories.get(i);
            text.append(c.get$term()).append('|').append(c.get$scheme()).append('|')
                    .append(c.get$label()).append('|').append(c.get$text()).append(';');
        }
        return text.toString();
    }

    /**
     * All callbacks are set before start. If onDone does not fire within 10 seconds, the assertion
     * fails with "task ended".
     */
    private AtomTask run(String path, List<String> calls) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomTask task = new AtomTask();
        task.set$location(base + path);
        task.set$onEntry(entry -> {
            calls.add("entry " + describe(entry.loc$categories().getAsSequence()));
            return null;
        });
        task.set$onFeed(feed -> {
            calls.add("feed " + describe(feed.loc$categories().getAsSequence()));
            return null;
        });
        task.set$onDone(() -> {
            done.countDown();
            return null;
        });
        task.start();
        assertTrue("task ended", done.await(10, TimeUnit.SECONDS));
        return task;
    }

    @Test
    public void readsEntriesAndFeedWithTheirCategories() throws Exception {
        List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        AtomTask task = run("/feed", calls);
        // Both entries are reported before the feed. The CDATA markup arrives as literal text, not
        // as child elements.
        assertEquals(List.of("entry a|null|A|first;", "entry b|null|null|<b>second</b>;", "feed news|urn:s|News|;"), calls);
        assertTrue(task.get$done());
        assertTrue(task.get$succeeded());
    }

    @Test
    public void malformedFeedOrErrorStatusFails() throws Exception {
        AtomTask task = run("/broken", new ArrayList<String>());
        assertTrue(task.get$done());
        assertTrue(task.get$failed());
        assertFalse(task.get$succeeded());
        // A malformed document ends the task as failed, with a StreamException as the cause.
        assertTrue(task.get$causeOfFailure() instanceof StreamException);

        List<String> calls = new ArrayList<String>();
        task = run("/missing", calls);
        assertTrue(task.get$failed());
        assertFalse(task.get$succeeded());
        // For a 404, no entry or feed callback fires, and the failure cause's string form mentions
        // the status.
        assertTrue(calls.isEmpty());
        assertTrue(String.valueOf(task.get$causeOfFailure()).contains("404"));
    }

    @Test
    public void categoryReadsFromPullEventsAndWritesBack() throws Exception {
        Category category = new Category();
        PullParser parser = new PullParser();
        parser.set$input(new ByteArrayInputStream(
                "<category term='t' scheme='s'>x<![CDATA[y]]></category>".getBytes(StandardCharsets.UTF_8)));
        // Every pull event is handed to fromXML, so Category must pick out its own start, text,
        // CDATA and end events. The text "x" and the CDATA "y" are joined into "xy".
        parser.set$onEvent(event -> {
            category.fromXML(parser);
            return null;
        });
        parser.parse();
        assertEquals("t", category.get$term());
        assertEquals("s", category.get$scheme());
        assertNull(category.get$label());
        assertEquals("xy", category.get$text());
        // The null label is left out and attributes use single quotes. After the setters run, &,
        // ', < and > in the label are escaped as entities, and '<' in the text becomes &lt;.
        assertEquals("<category term='t' scheme='s'>xy</category>", category.toXML());
        category.set$label("a&b'<c>");
        category.set$text("x<y");
        assertEquals("<category term='t' scheme='s' label='a&amp;b&apos;&lt;c&gt;'>x&lt;y</category>",
                category.toXML());
    }
}
