/*
 * Runs two background tasks against the same URL, one after the other. The first prints the body's
 * size, the status code and every response header with its value. The second prints, as XML, the
 * categories of each entry and of the feed. runToEnd blocks the main thread until each task ends,
 * and a failed task ends the program before anything after it runs.
 */
import com.sun.javafx.runtime.sequence.Sequence;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import javafx.async.Task;
import javafx.data.feed.atom.AtomTask;
import javafx.data.feed.atom.Category;
import javafx.io.http.HttpRequest;

/**
 * Fetches an Atom feed with an HttpRequest, then reads it with an AtomTask.
 * Run: java -cp target/classes example/FeedReader.java URL
 */
public class FeedReader {

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -cp target/classes example/FeedReader.java URL");
            // Exit status 2 marks a usage error, kept apart from the 1 that runToEnd uses for a
            // failed task.
            System.exit(2);
        }
        HttpRequest request = new HttpRequest();
        request.set$location(args[0]);
        request.set$onInput(input -> {
            try {
                System.out.println("body: " + input.readAllBytes().length + " bytes");
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
            return null;
        });
        runToEnd(request);
        System.out.println("response code: " + request.get$responseCode());
        // Each name is looked up again for its value, in the order getResponseHeaderNames gives
        // them.
        Sequence<? extends String> names = request.getResponseHeaderNames();
        for (int i = 0; i < names.size(); i++) {
            System.out.println(names.get(i) + ": " + request.getResponseHeaderValue(names.get(i)));
        }

        // The feed task gets the URL itself, not the bytes read above.
        AtomTask feedTask = new AtomTask();
        feedTask.set$location(args[0]);
        feedTask.set$onEntry(entry -> {
            print("entry", entry.loc$categories().getAsSequence());
            return null;
        });
        feedTask.set$onFeed(feed -> {
            print("feed", feed.loc$categories().getAsSequence());
            return null;
        });
        runToEnd(feedTask);
    }

    /** Starts the task and waits for its onDone; exits non-zero when it failed. */
    private static void runToEnd(Task task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // onDone is set before start(), so the callback is in place however soon the task ends;
        // Function0<Void> must return a value, and null is the only Void.
        task.set$onDone(() -> {
            done.countDown();
            return null;
        });
        task.start();
        // The latch's count of 1 is released by the single countDown in onDone.
        done.await();
        // failed is read only after onDone has fired; exiting with 1 skips the rest of main, so
        // when the request fails the feed task never starts.
        if (task.get$failed()) {
            System.err.println("failed: " + task.get$causeOfFailure());
            System.exit(1);
        }
    }

    private static void print(String element, Sequence<? extends Category> categories) {
        System.out.println(element + ":");
        for (int i = 0; i < categories.size(); i++) {
            System.out.println("  " + categories.get(i).toXML());
        }
    }
}
