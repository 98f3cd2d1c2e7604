/*
 * Runs a feed fetch as an asynchronous task. start builds an HttpRequest for location, keeps it in
 * the request field, and wires the request's callbacks to the task's own state. The response body
 * goes to the subclass's parse. An error status, an exception or a failed parse marks the task
 * failed with a cause. When the request reports done, the task is marked done, and also succeeded
 * unless a failure was recorded first, and then the task's onDone runs.
 */
package javafx.data.feed;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.io.IOException;
import java.io.InputStream;

import javafx.async.Task;
import javafx.io.http.HttpRequest;

/**
 * A task that fetches a feed over HTTP and reads it. Bits in VFLGS$0: location 0x1,
 * request 0x2.
 */
@Public
public abstract class FeedTask extends Task implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$location = 0;
    public static int VOFF$javafx$data$feed$FeedTask$request = 1;
    int VFLGS$0 = 0;

    /**
     * The URL of the feed.
     */
    @Public
    @SourceName("location")
    public String $location = "";

    /**
     * The request fetching the feed, once started.
     */
    @ScriptPrivate
    @SourceName("request")
    public HttpRequest $javafx$data$feed$FeedTask$request = null;

    /**
     * Reads the fetched feed and reports what it holds through the subclass's callbacks.
     */
    @Protected
    public abstract void parse(InputStream input) throws StreamException;

    /**
     * Fetches location with an HttpRequest and hands the body to parse. The task fails when the
     * fetch fails, the server answers with an error status or the parse fails, and is done,
     * calling onDone, when the request is.
     */
    @Public
    public void start() {
        HttpRequest request = new HttpRequest();
        // Stored before the request starts, so stop can reach the request at any time after this
        // call.
        set$javafx$data$feed$FeedTask$request(request);
        request.set$location(get$location());
        request.set$onInput(input -> {
            try {
                parse(input);
            } catch (Exception ex) {
                set$failed(true);
                set$causeOfFailure(ex);
            }
            return null;
        });
        request.set$onError(error -> {
            set$failed(true);
            // The cause is built from the request's status: for example, a 404 with message Not
            // Found gives "HTTP 404 Not Found".
            set$causeOfFailure(new IOException(
                    "HTTP " + request.get$responseCode() + " " + request.get$responseMessage()));
            return null;
        });
        request.set$onException(ex -> {
            set$failed(true);
            set$causeOfFailure(ex);
            return null;
        });
        request.set$onDone(() -> {
            // done is set whether or not the fetch failed, while succeeded follows only when no
            // earlier callback has set failed.
            set$done(true);
            if (!get$failed()) {
                set$succeeded(true);
            }
            // The task's own onDone is optional and runs last, after done and succeeded are
            // settled, so it can read them.
            if (get$onDone() != null) {
                get$onDone().invoke();
            }
            return null;
        });
        // All callbacks are attached and started is set before the request starts, so everything
        // the request reports after starting reaches a handler.
        set$started(true);
        request.start();
    }

    /**
     * Stops the request fetching the feed.
     */
    @Public
    public void stop() {
        // Covers stop being called before start, when there is no request yet; stopped is set
        // either way.
        if (get$javafx$data$feed$FeedTask$request() != null) {
            get$javafx$data$feed$FeedTask$request().stop();
        }
        set$stopped(true);
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Counted once and cached, with location and request in the last two slots after
            // Task's. For example, if Task has 10 slots, the count is 12, location is 10 and
            // request is 11.
            VCNT$ = Task.VCNT$() + 2;
            VOFF$location = VCNT$ - 2;
            VOFF$javafx$data$feed$FeedTask$request = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public String get$location() {
        return $location;
    }

    @Public
    public String set$location(String varNewValue$) {
        $location = varNewValue$;
        VFLGS$0 |= 0x1;
        return $location;
    }

    @Public
    public ObjectVariable<String> loc$location() {
        return ObjectVariable.make($location);
    }

    @ScriptPrivate
    public HttpRequest get$javafx$data$feed$FeedTask$request() {
        return $javafx$data$feed$FeedTask$request;
    }

    @ScriptPrivate
    public HttpRequest set$javafx$data$feed$FeedTask$request(HttpRequest varNewValue$) {
        $javafx$data$feed$FeedTask$request = varNewValue$;
        VFLGS$0 |= 0x2;
        return $javafx$data$feed$FeedTask$request;
    }

    @ScriptPrivate
    public ObjectVariable<HttpRequest> loc$javafx$data$feed$FeedTask$request() {
        return ObjectVariable.make($javafx$data$feed$FeedTask$request);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Turns a global slot into this class's local index, and lower slots go to Task. With a
        // count of 12, slot 11 gives index 1, which is tested against bit 0x2.
        int varLocalNum$ = varNum$ - (VCNT$ - 2);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << (varLocalNum$ & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                if ((VFLGS$0 & 0x1) == 0) {
                    // Setting the variable to its own value only sets its flag, so the default
                    // counts as initialized and is not applied twice.
                    set$location($location);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x2) == 0) {
                    set$javafx$data$feed$FeedTask$request($javafx$data$feed$FeedTask$request);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Offsets from the end of the count: -2 is location, -1 is request, and any other slot is
        // resolved by Task.
        switch (varNum$ - VCNT$) {
            case -2:
                return loc$location();
            case -1:
                return loc$javafx$data$feed$FeedTask$request();
            default:
                return super.loc$(varNum$);
        }
    }

    public FeedTask(boolean dummy) {
        super(dummy);
    }
}
