/*
 * Models one asynchronous HTTP request as a Task. The caller fills in location, method, headers,
 * optional source and sink streams and on* callbacks, then calls start(). start() checks those
 * values, takes a fresh id from a static counter, builds an HttpTask around this request's
 * callback handler and schedules it on the shared static profile. The impl_get* methods expose the
 * request's settings, and each impl_set* method records a phase flag, byte count or response value
 * on this object before invoking the matching on* callback if one is set. Most attributes live
 * either in a plain $ field or, once their loc$ accessor has run, in a variable object; two bit
 * words record which ones have been assigned. VCNT$() numbers the attributes after those of Task,
 * and applyDefaults$, loc$(int) and isInitialized$ all depend on that numbering.
 */
package javafx.io.http;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.io.http.impl.CallbackHandler;
import com.sun.javafx.io.http.impl.DefaultProfile;
import com.sun.javafx.io.http.impl.HttpTask;
import com.sun.javafx.io.http.impl.Profile;
import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.ObjectVariable;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javafx.async.Task;

/**
 * Represents an HTTP request.
 */
@Public
public class HttpRequest extends Task implements FXObject {
    /**
     * Slot count for Task plus this class's 47 attributes. The value -1 means not yet computed;
     * VCNT$() fills it in on first use and rewrites every VOFF$ offset below.
     */
    public static int VCNT$ = -1;
    /**
     * Until VCNT$() runs, these literals are local positions 0 to 46. VCNT$() replaces them with
     * absolute slot numbers that come after Task's slots, and those absolute numbers are what
     * loc$(int), applyDefaults$ and isInitialized$ expect.
     */
    public static int VOFF$location = 0;
    public static int VOFF$headers = 1;
    public static int VOFF$context = 2;
    public static int VOFF$method = 3;
    public static int VOFF$id = 4;
    public static int VOFF$connecting = 5;
    public static int VOFF$doneConnect = 6;
    public static int VOFF$writing = 7;
    public static int VOFF$doneWrite = 8;
    public static int VOFF$readingHeaders = 9;
    public static int VOFF$doneHeaders = 10;
    public static int VOFF$reading = 11;
    public static int VOFF$doneRead = 12;
    public static int VOFF$towrite = 13;
    public static int VOFF$toread = 14;
    public static int VOFF$written = 15;
    public static int VOFF$read = 16;
    public static int VOFF$source = 17;
    public static int VOFF$sink = 18;
    public static int VOFF$input = 19;
    public static int VOFF$output = 20;
    public static int VOFF$exception = 21;
    public static int VOFF$error = 22;
    public static int VOFF$responseCode = 23;
    public static int VOFF$responseMessage = 24;
    public static int VOFF$responseHeaders = 25;
    public static int VOFF$onStarted = 26;
    public static int VOFF$onConnecting = 27;
    public static int VOFF$onDoneConnect = 28;
    public static int VOFF$onWriting = 29;
    public static int VOFF$onDoneWrite = 30;
    public static int VOFF$onReadingHeaders = 31;
    public static int VOFF$onDoneHeaders = 32;
    public static int VOFF$onReading = 33;
    public static int VOFF$onDoneRead = 34;
    public static int VOFF$onToWrite = 35;
    public static int VOFF$onToRead = 36;
    public static int VOFF$onWritten = 37;
    public static int VOFF$onRead = 38;
    public static int VOFF$onInput = 39;
    public static int VOFF$onOutput = 40;
    public static int VOFF$onException = 41;
    public static int VOFF$onError = 42;
    public static int VOFF$onResponseCode = 43;
    public static int VOFF$onResponseMessage = 44;
    public static int VOFF$onResponseHeaders = 45;
    public static int VOFF$javafx$io$http$HttpRequest$callbackHandler = 46;
    /**
     * Assignment flags for local slots 0 to 31, where slot k uses bit 1 << k. Each setter sets its
     * bit. isInitialized$ reads the bit, and applyDefaults$ leaves any slot alone whose bit is
     * already set.
     */
    int VFLGS$0 = 0;
    /**
     * Assignment flags for local slots 32 to 46: slot k uses bit 1 << (k - 32), so onDoneHeaders
     * (slot 32) uses bit 1 and callbackHandler (slot 46) uses 0x4000.
     */
    int VFLGS$1 = 0;

    /**
     * The URL for the resource.
     */
    @Public
    @SourceName("location")
    public String $location = "";
    /**
     * Stays null until loc$location() is first called. From then on get$location and set$location
     * go through it and $location is set to null, so code must read through the getter and never
     * through the field. The same dual storage applies to every other $x and loc$x pair below that
     * has a loc$ accessor.
     */
    @Public
    @SourceName("location")
    public ObjectVariable<String> loc$location;

    /**
     * The headers for a GET or POST.
     */
    @Public
    @SourceName("headers")
    public SequenceVariable<HttpHeader> loc$headers = SequenceVariable.make(TypeInfo.getTypeInfo());

    /**
     * Context data. This has no meaning to the HttpRequest.
     * This can be used by applications to store state.
     */
    @Public
    @SourceName("context")
    public Object $context = null;
    /**
     * Created by loc$context() with ObjectVariable.make, not makeWithDefault, so it has no
     * empty-string default the way location and method do.
     */
    @Public
    @SourceName("context")
    public ObjectVariable<Object> loc$context;

    /**
     * One of the predefined methods, defaults to GET
     * or the user defined one.
     */
    @Public
    @SourceName("method")
    public String $method = "";
    /**
     * Becomes the variable form of method. If method was never assigned, applyDefaults$ stores the
     * GET constant, so a request built with the no-argument constructor has "GET" as its method.
     */
    @Public
    @SourceName("method")
    public ObjectVariable<String> loc$method;

    /**
     * Assigned request ID from the profile.
     */
    @PublicReadable
    @Protected
    @SourceName("id")
    public int $id = 0;
    /**
     * Zero means the request has not been started yet. start() refuses any request whose id is not
     * zero, and sets the id from the scheduled task, so each instance can be started only once.
     */
    @PublicReadable
    @Protected
    @SourceName("id")
    public IntVariable loc$id;

    /**
     * Set to true when an active connect is being attempted.
     */
    @PublicReadable
    @Protected
    @SourceName("connecting")
    public boolean $connecting = false;
    /**
     * Like the other phase flags below, this is only ever set to true, by its impl_set* method;
     * nothing in this class resets it to false.
     */
    @PublicReadable
    @Protected
    @SourceName("connecting")
    public BooleanVariable loc$connecting;

    /**
     * Set to true when the connect is completed.
     */
    @PublicReadable
    @Protected
    @SourceName("doneConnect")
    public boolean $doneConnect = false;
    @PublicReadable
    @Protected
    @SourceName("doneConnect")
    public BooleanVariable loc$doneConnect;

    /**
     * Set to true when write has started.
     */
    @PublicReadable
    @Protected
    @SourceName("writing")
    public boolean $writing = false;
    @PublicReadable
    @Protected
    @SourceName("writing")
    public BooleanVariable loc$writing;

    /**
     * Set to true when all the data has been written to the server.
     */
    @PublicReadable
    @Protected
    @SourceName("doneWrite")
    public boolean $doneWrite = false;
    @PublicReadable
    @Protected
    @SourceName("doneWrite")
    public BooleanVariable loc$doneWrite;

    /**
     * Set to true when reading headers from the server has started.
     */
    @PublicReadable
    @Protected
    @SourceName("readingHeaders")
    public boolean $readingHeaders = false;
    @PublicReadable
    @Protected
    @SourceName("readingHeaders")
    public BooleanVariable loc$readingHeaders;

    /**
     * Set to true when processed headers from the server.
     */
    @PublicReadable
    @Protected
    @SourceName("doneHeaders")
    public boolean $doneHeaders = false;
    @PublicReadable
    @Protected
    @SourceName("doneHeaders")
    public BooleanVariable loc$doneHeaders;

    /**
     * Set to true when reading response body.
     */
    @PublicReadable
    @Protected
    @SourceName("reading")
    public boolean $reading = false;
    @PublicReadable
    @Protected
    @SourceName("reading")
    public BooleanVariable loc$reading;

    /**
     * Set to true when all the response data has been read.
     */
    @PublicReadable
    @Protected
    @SourceName("doneRead")
    public boolean $doneRead = false;
    @PublicReadable
    @Protected
    @SourceName("doneRead")
    public BooleanVariable loc$doneRead;

    /**
     * Data to be written to the server in bytes.
     */
    @PublicReadable
    @Protected
    @SourceName("towrite")
    public long $towrite = 0L;
    /**
     * impl_setToWrite writes the same value into maxProgress, so progress reporting covers the
     * upload until impl_setToRead replaces that maximum.
     */
    @PublicReadable
    @Protected
    @SourceName("towrite")
    public LongVariable loc$towrite;

    /**
     * Data to be read from the server in bytes.
     */
    @PublicReadable
    @Protected
    @SourceName("toread")
    public long $toread = 0L;
    @PublicReadable
    @Protected
    @SourceName("toread")
    public LongVariable loc$toread;

    /**
     * Data written to the server.
     */
    @PublicReadable
    @Protected
    @SourceName("written")
    public long $written = 0L;
    @PublicReadable
    @Protected
    @SourceName("written")
    public LongVariable loc$written;

    /**
     * Data read from the server.
     */
    @PublicReadable
    @Protected
    @SourceName("read")
    public long $read = 0L;
    @PublicReadable
    @Protected
    @SourceName("read")
    public LongVariable loc$read;

    /**
     * The source of bytes to be written to the server.
     */
    @PublicInitable
    @Protected
    @SourceName("source")
    public InputStream $source = null;
    /**
     * Read back only through impl_getSource, so it has to be assigned before start() for the task
     * to see an upload body.
     */
    @PublicInitable
    @Protected
    @SourceName("source")
    public ObjectVariable<InputStream> loc$source;

    /**
     * The sink for reading data from the server.
     */
    @PublicInitable
    @Protected
    @SourceName("sink")
    public OutputStream $sink = null;
    /**
     * Read back only through impl_getSink; like source, it is meant to be in place before start().
     */
    @PublicInitable
    @Protected
    @SourceName("sink")
    public ObjectVariable<OutputStream> loc$sink;

    /**
     * The input stream for data written to the server
     */
    @PublicReadable
    @Protected
    @SourceName("input")
    public InputStream $input = null;
    @PublicReadable
    @Protected
    @SourceName("input")
    public ObjectVariable<InputStream> loc$input;

    /**
     * The output stream for data read from the server
     */
    @PublicReadable
    @Protected
    @SourceName("output")
    public OutputStream $output = null;
    @PublicReadable
    @Protected
    @SourceName("output")
    public ObjectVariable<OutputStream> loc$output;

    /**
     * Holds the last exception passed to impl_setException, which also copies it into
     * causeOfFailure and sets failed.
     */
    @PublicReadable
    @Protected
    @SourceName("exception")
    public Exception $exception = null;
    /**
     * Variable form of exception; created on demand by loc$exception(), after which $exception is
     * set to null.
     */
    @PublicReadable
    @Protected
    @SourceName("exception")
    public ObjectVariable<Exception> loc$exception;

    /**
     * The error stream available from the server for the returned error
     */
    @PublicReadable
    @Protected
    @SourceName("error")
    public InputStream $error = null;
    @PublicReadable
    @Protected
    @SourceName("error")
    public ObjectVariable<InputStream> loc$error;

    /**
     * Stays 0 until impl_setResponseCode stores the server's status code.
     */
    @PublicReadable
    @Protected
    @SourceName("responseCode")
    public int $responseCode = 0;
    /**
     * Variable form of responseCode; loc$responseCode() keeps the plain int field as it is,
     * because a primitive cannot be set to null.
     */
    @PublicReadable
    @Protected
    @SourceName("responseCode")
    public IntVariable loc$responseCode;

    /**
     * Response message for some protocols.
     */
    @PublicReadable
    @Protected
    @SourceName("responseMessage")
    public String $responseMessage = "";
    @PublicReadable
    @Protected
    @SourceName("responseMessage")
    public ObjectVariable<String> loc$responseMessage;

    /**
     * Response headers as Sequence<HttpHeader>
     */
    @PublicReadable
    @Protected
    @SourceName("responseHeaders")
    public SequenceVariable<HttpHeader> loc$responseHeaders = SequenceVariable.make(TypeInfo.getTypeInfo());

    /**
     * The event callback that is invoked when the request is started.
     */
    @Public
    @SourceName("onStarted")
    public Function0<Void> $onStarted = null;
    @Public
    @SourceName("onStarted")
    public ObjectVariable<Function0<Void>> loc$onStarted;

    /**
     * The event callback invoked when the request is accepted and connection to the server is being established.
     */
    @Public
    @SourceName("onConnecting")
    public Function0<Void> $onConnecting = null;
    @Public
    @SourceName("onConnecting")
    public ObjectVariable<Function0<Void>> loc$onConnecting;

    /**
     * The event callback invoked when the connection to the server is done.
     */
    @Public
    @SourceName("onDoneConnect")
    public Function0<Void> $onDoneConnect = null;
    @Public
    @SourceName("onDoneConnect")
    public ObjectVariable<Function0<Void>> loc$onDoneConnect;

    /**
     * The event callback invoked when data is ready to be written to the server.
     */
    @Public
    @SourceName("onWriting")
    public Function0<Void> $onWriting = null;
    @Public
    @SourceName("onWriting")
    public ObjectVariable<Function0<Void>> loc$onWriting;

    /**
     * The event callback invoked when all the data has been written to the server.
     */
    @Public
    @SourceName("onDoneWrite")
    public Function0<Void> $onDoneWrite = null;
    @Public
    @SourceName("onDoneWrite")
    public ObjectVariable<Function0<Void>> loc$onDoneWrite;

    /**
     * The event callback invoked when reading response headers from the server has started.
     */
    @Public
    @SourceName("onReadingHeaders")
    public Function0<Void> $onReadingHeaders = null;
    @Public
    @SourceName("onReadingHeaders")
    public ObjectVariable<Function0<Void>> loc$onReadingHeaders;

    /**
     * The event callback invoked when all response headers have been processed from the server.
     */
    @Public
    @SourceName("onDoneHeaders")
    public Function0<Void> $onDoneHeaders = null;
    @Public
    @SourceName("onDoneHeaders")
    public ObjectVariable<Function0<Void>> loc$onDoneHeaders;

    /**
     * The event callback invoked when reading response from the server has started.
     */
    @Public
    @SourceName("onReading")
    public Function0<Void> $onReading = null;
    @Public
    @SourceName("onReading")
    public ObjectVariable<Function0<Void>> loc$onReading;

    /**
     * The event callback invoked when all the data has been read from the server.
     */
    @Public
    @SourceName("onDoneRead")
    public Function0<Void> $onDoneRead = null;
    @Public
    @SourceName("onDoneRead")
    public ObjectVariable<Function0<Void>> loc$onDoneRead;

    /**
     * The event callback invoked with the amount of data to be written to the server.
     */
    @Public
    @SourceName("onToWrite")
    public Function1<Void, ? super Long> $onToWrite = null;
    @Public
    @SourceName("onToWrite")
    public ObjectVariable<Function1<Void, ? super Long>> loc$onToWrite;

    /**
     * The event callback invoked with the amount of data to be read from the server.
     */
    @Public
    @SourceName("onToRead")
    public Function1<Void, ? super Long> $onToRead = null;
    @Public
    @SourceName("onToRead")
    public ObjectVariable<Function1<Void, ? super Long>> loc$onToRead;

    /**
     * The event callback invoked with the amount of data written to the server.
     */
    @Public
    @SourceName("onWritten")
    public Function1<Void, ? super Long> $onWritten = null;
    @Public
    @SourceName("onWritten")
    public ObjectVariable<Function1<Void, ? super Long>> loc$onWritten;

    /**
     * The event callback invoked with the amount of data read from the server.
     */
    @Public
    @SourceName("onRead")
    public Function1<Void, ? super Long> $onRead = null;
    @Public
    @SourceName("onRead")
    public ObjectVariable<Function1<Void, ? super Long>> loc$onRead;

    /**
     * The event callback invoked with the input stream that
     * returns the data written to the server.
     */
    @Public
    @SourceName("onInput")
    public Function1<Void, ? super InputStream> $onInput = null;
    @Public
    @SourceName("onInput")
    public ObjectVariable<Function1<Void, ? super InputStream>> loc$onInput;

    /**
     * The event callback invoked with the output stream that
     * returns the data read from the server.
     */
    @Public
    @SourceName("onOutput")
    public Function1<Void, ? super OutputStream> $onOutput = null;
    @Public
    @SourceName("onOutput")
    public ObjectVariable<Function1<Void, ? super OutputStream>> loc$onOutput;

    /**
     * The event callback invoked when an exception occurs.
     */
    @Public
    @SourceName("onException")
    public Function1<Void, ? super Exception> $onException = null;
    @Public
    @SourceName("onException")
    public ObjectVariable<Function1<Void, ? super Exception>> loc$onException;

    /**
     * The event callback invoked with the error stream returned
     * by the server for a HTTP error response.
     */
    @Public
    @SourceName("onError")
    public Function1<Void, ? super InputStream> $onError = null;
    @Public
    @SourceName("onError")
    public ObjectVariable<Function1<Void, ? super InputStream>> loc$onError;

    /**
     * The event callback invoked with the response code returned by the server.
     */
    @Public
    @SourceName("onResponseCode")
    public Function1<Void, ? super Integer> $onResponseCode = null;
    @Public
    @SourceName("onResponseCode")
    public ObjectVariable<Function1<Void, ? super Integer>> loc$onResponseCode;

    /**
     * The event callback invoked with the response message returned from some protocols.
     */
    @Public
    @SourceName("onResponseMessage")
    public Function1<Void, ? super String> $onResponseMessage = null;
    @Public
    @SourceName("onResponseMessage")
    public ObjectVariable<Function1<Void, ? super String>> loc$onResponseMessage;

    /**
     * The event callback invoked with a sequences of names
     * of the headers in the response returned by the server.
     */
    @Public
    @SourceName("onResponseHeaders")
    public Function1<Void, ? super Sequence<? extends String>> $onResponseHeaders = null;
    @Public
    @SourceName("onResponseHeaders")
    public ObjectVariable<Function1<Void, ? super Sequence<? extends String>>> loc$onResponseHeaders;

    /**
     * Created in applyDefaults$ (case -1) with its http slot pointing back at this request, then
     * passed to each HttpTask by next(). Only the plain field exists, and loc$ for this slot wraps
     * a fresh copy each time.
     */
    @Def
    @ScriptPrivate
    @SourceName("callbackHandler")
    public CallbackHandler $javafx$io$http$HttpRequest$callbackHandler = null;

    /**
     * Defines the HTTP GET constant.
     */
    @Static
    @Def
    @Public
    @SourceName("GET")
    public static String $GET = null;

    /**
     * Defines the HTTP POST constant.
     */
    @Static
    @Def
    @Public
    @SourceName("POST")
    public static String $POST = null;

    /**
     * Defines the HTTP PUT constant.
     */
    @Static
    @Def
    @Public
    @SourceName("PUT")
    public static String $PUT = null;

    /**
     * Defines the HTTP DELETE constant.
     */
    @Static
    @Def
    @Public
    @SourceName("DELETE")
    public static String $DELETE = null;

    /**
     * Static counter shared by every HttpRequest in the class. getNextRequestId raises it by one
     * before use, so starting from 0 the first id handed out is 1, and no request that has been
     * given an id ends up with id 0.
     */
    @Static
    @ScriptPrivate
    @SourceName("nextRequestId")
    public static int $nextRequestId = 0;
    /**
     * Static scheduler used by start() and stop(); filled by DefaultProfile.load() in the static
     * initializer. While it is null, start() still assigns an id but schedules nothing.
     */
    @Static
    @com.sun.javafx.runtime.annotation.Package
    @SourceName("profile")
    public static Profile $profile = null;
    /**
     * Variable form of profile, created by loc$profile(); after that, get$profile and set$profile
     * go through it and $profile is set to null.
     */
    @Static
    @com.sun.javafx.runtime.annotation.Package
    @SourceName("profile")
    public static ObjectVariable<Profile> loc$profile;
    /**
     * Lazily built slot map for HttpHeader, shared by setHeader and impl_setResponseHeaders; see
     * GETMAP$javafx$io$http$HttpHeader.
     */
    static short[] MAP$javafx$io$http$HttpHeader;

    static {
        // The four method constants are stored before anything else in the class runs, so
        // applyDefaults$ can give method the value of get$GET() when it falls back to the default.
        set$GET("GET");
        set$POST("POST");
        set$PUT("PUT");
        set$DELETE("DELETE");
        // Loads the shared profile once per class initialization. Every request created afterwards
        // schedules on this same instance.
        set$profile(DefaultProfile.load());
        // set$profile writes only the plain field while loc$profile is null, so this initialize
        // call runs only if the variable form of profile already exists at this point.
        if (loc$profile != null) {
            loc$profile.initialize();
        }
    }

    /**
     * Appends one request header built from name and value, turning null into "". An existing
     * header with the same name is not replaced: both stay in the sequence, and impl_getHeaders
     * later keeps the value of the last one.
     */
    @Public
    public void setHeader(String name, String value) {
        // The sequence variable is created eagerly, so this call never returns null and there is
        // no plain field to fall back on.
        SequenceVariable<HttpHeader> headerVar = loc$headers();
        // The true argument creates the header without initializing it. The loop below assigns
        // each slot, and the header is only complete after complete$().
        HttpHeader header = new HttpHeader(true);
        header.addTriggers$();
        // Walks every slot of HttpHeader, including inherited ones, so each slot gets either an
        // explicit value or its default exactly once.
        int count = header.count$();
        short[] map = GETMAP$javafx$io$http$HttpHeader();
        for (int i = 0; i < count; i++) {
            // The map gives 1 for the name slot and 2 for the value slot, following the order of
            // the offsets passed in GETMAP$javafx$io$http$HttpHeader; any other slot falls through
            // to the header's own default.
            switch (map[i]) {
                case 1:
                    header.set$name(name != null ? name : "");
                    break;
                case 2:
                    header.set$value(value != null ? value : "");
                    break;
                default:
                    header.applyDefaults$(i);
                    break;
            }
        }
        // complete$ must run after every slot is assigned and before the header is shared by
        // inserting it.
        header.complete$();
        // Inserts at the end, so headers keep the order of the setHeader calls. For example,
        // setHeader("A","1"), setHeader("B","2") gives [A:1, B:2].
        headerVar.insert(header);
    }

    /**
     * Returns the names of all response headers in the order they were stored, including repeated
     * names. A null header element contributes "".
     */
    @Public
    public Sequence<? extends String> getResponseHeaderNames() {
        SequenceVariable<String> hdrs = SequenceVariable.make(TypeInfo.String);
        // If there is no response header sequence, an empty sequence is returned before any work
        // is done.
        if (Checks.isNull(loc$responseHeaders().getAsSequence())) {
            return TypeInfo.getTypeInfo().emptySequence;
        }
        // Starts from an empty String sequence so that the inserts below build the result in
        // order.
        hdrs.setAsSequence(TypeInfo.String.emptySequence);
        Sequence<? extends HttpHeader> headerSeq = loc$responseHeaders().getAsSequence();
        int size = Sequences.size(headerSeq);
        for (int i = 0; i < size; i++) {
            HttpHeader h = headerSeq.get(i);
            hdrs.insert(h != null ? h.get$name() : "");
        }
        return hdrs.getAsSequence();
    }

    /**
     * Returns the value of the first response header whose name equals name under Checks.equals,
     * or null if none matches. With stored headers [X:1, X:2], asking for "X" returns "1".
     */
    @Public
    public String getResponseHeaderValue(String name) {
        // With no header sequence, the result is null, the same as when nothing matches.
        if (Checks.isNull(loc$responseHeaders().getAsSequence())) {
            return null;
        }
        Sequence<? extends HttpHeader> headerSeq = loc$responseHeaders().getAsSequence();
        int size = Sequences.size(headerSeq);
        for (int i = 0; i < size; i++) {
            HttpHeader h = headerSeq.get(i);
            // A null element is compared as if its name were "", so a lookup of "" can match it
            // and then returns "".
            if (Checks.equals(h != null ? h.get$name() : "", name)) {
                return h != null ? h.get$value() : "";
            }
        }
        return null;
    }

    /**
     * Raises the shared counter by one and returns it as the new request id.
     */
    @com.sun.javafx.runtime.annotation.Package
    public int getNextRequestId() {
        // a negative counter (overflow) yields id 1
        if (set$nextRequestId(get$nextRequestId() + 1) < 0) {
            // Example: with the counter at Integer.MAX_VALUE, adding 1 wraps to Integer.MIN_VALUE,
            // which is negative, so this call returns 1. The counter itself keeps the wrapped
            // value.
            return 1;
        }
        return get$nextRequestId();
    }

    /**
     * Builds the task for one run of this request. It takes the next id and hands the task this
     * request's callback handler and the given profile. start() calls this before it checks
     * whether the profile is null.
     */
    @com.sun.javafx.runtime.annotation.Package
    public com.sun.javafx.io.http.impl.Task next(Profile profile) {
        // The same callback handler fills both handler arguments of HttpTask. Because the
        // handler's http slot points to this request, the task can reach the request's impl_*
        // methods.
        return new HttpTask(getNextRequestId(), get$javafx$io$http$HttpRequest$callbackHandler(),
                get$javafx$io$http$HttpRequest$callbackHandler(), profile);
    }

    /**
     * Gives the task the upload stream set by the caller; it may be null when there is no request
     * body.
     */
    @Public
    public InputStream impl_getSource() {
        return get$source();
    }

    /**
     * Gives the task the stream into which the response body should be copied; it may be null.
     */
    @Public
    public OutputStream impl_getSink() {
        return get$sink();
    }

    /**
     * Gives the task the URL string; start() has already rejected null and "".
     */
    @Public
    public String impl_getLocation() {
        return get$location();
    }

    /**
     * Gives the task the method string, which is "GET" by default unless set otherwise; start()
     * has already rejected null and "".
     */
    @Public
    public String impl_getMethod() {
        return get$method();
    }

    /**
     * Copies the request headers into a raw LinkedHashMap, keyed by name and in insertion order. A
     * null element becomes the pair "" to "".
     */
    @Public
    @SuppressWarnings("unchecked")
    public Map impl_getHeaders() {
        Map m = new LinkedHashMap();
        Sequence<? extends HttpHeader> headerSeq = loc$headers().getAsSequence();
        int size = Sequences.size(headerSeq);
        for (int i = 0; i < size; i++) {
            HttpHeader h = headerSeq.get(i);
            Object k = h != null ? h.get$name() : "";
            Object v = h != null ? h.get$value() : "";
            // A repeated name overwrites the earlier value but keeps its first position. With
            // headers [A:1, B:2, A:3], the map is {A=3, B=2}.
            m.put(k, v);
        }
        return m;
    }

    /**
     * Sets the inherited started flag and then calls onStarted. Like every impl_set* method here,
     * the state is stored before the callback runs, so the callback already sees the new value.
     */
    @Public
    public void impl_setDoneStart() {
        set$started(true);
        if (get$onStarted() != null) {
            get$onStarted().invoke();
        }
    }

    /**
     * Marks that a connection attempt is in progress and then calls onConnecting if one is set.
     */
    @Public
    public void impl_setConnecting() {
        set$connecting(true);
        if (get$onConnecting() != null) {
            get$onConnecting().invoke();
        }
    }

    /**
     * Marks that the connection is established and then calls onDoneConnect if one is set.
     */
    @Public
    public void impl_setDoneConnect() {
        set$doneConnect(true);
        if (get$onDoneConnect() != null) {
            get$onDoneConnect().invoke();
        }
    }

    /**
     * Marks the start of the upload phase and then calls onWriting if one is set.
     */
    @Public
    public void impl_setWriting() {
        set$writing(true);
        if (get$onWriting() != null) {
            get$onWriting().invoke();
        }
    }

    /**
     * Marks the end of the upload phase and then calls onDoneWrite if one is set.
     */
    @Public
    public void impl_setDoneWrite() {
        set$doneWrite(true);
        if (get$onDoneWrite() != null) {
            get$onDoneWrite().invoke();
        }
    }

    /**
     * Marks that response headers are being read and then calls onReadingHeaders if one is set.
     */
    @Public
    public void impl_setReadingHeaders() {
        set$readingHeaders(true);
        if (get$onReadingHeaders() != null) {
            get$onReadingHeaders().invoke();
        }
    }

    /**
     * Marks that response headers have been processed and then calls onDoneHeaders if one is set.
     */
    @Public
    public void impl_setDoneHeaders() {
        set$doneHeaders(true);
        if (get$onDoneHeaders() != null) {
            get$onDoneHeaders().invoke();
        }
    }

    /**
     * Marks the start of reading the response body and then calls onReading if one is set.
     */
    @Public
    public void impl_setReading() {
        set$reading(true);
        if (get$onReading() != null) {
            get$onReading().invoke();
        }
    }

    /**
     * Marks that the response body has been read and then calls onDoneRead if one is set.
     */
    @Public
    public void impl_setDoneRead() {
        set$doneRead(true);
        if (get$onDoneRead() != null) {
            get$onDoneRead().invoke();
        }
    }

    /**
     * Ends the request: done becomes true, succeeded becomes true only if failed is not already
     * set, and then onDone runs.
     */
    @Public
    public void impl_setDone() {
        set$done(true);
        // Order matters. If impl_setException ran earlier, failed is true and succeeded stays
        // false. If the exception is reported after this call, succeeded has already been set to
        // true.
        if (!get$failed()) {
            set$succeeded(true);
        }
        if (get$onDone() != null) {
            get$onDone().invoke();
        }
    }

    /**
     * Records the upload size in towrite and also uses it as the task's maxProgress, then passes
     * the same value to onToWrite.
     */
    @Public
    public void impl_setToWrite(long value) {
        // set$towrite returns the stored value, and that value becomes maxProgress. impl_setToRead
        // writes maxProgress too, so the later of the two calls wins: towrite 100 followed by
        // toread 500 leaves maxProgress at 500.
        set$maxProgress(set$towrite(value));
        if (get$onToWrite() != null) {
            get$onToWrite().invoke(value);
        }
    }

    /**
     * Records the download size in toread, replaces maxProgress with it, and passes the value to
     * onToRead.
     */
    @Public
    public void impl_setToRead(long value) {
        set$maxProgress(set$toread(value));
        if (get$onToRead() != null) {
            get$onToRead().invoke(value);
        }
    }

    /**
     * Records the bytes uploaded so far in written, mirrors them into progress, and passes the
     * count to onWritten.
     */
    @Public
    public void impl_setWritten(long value) {
        set$progress(set$written(value));
        if (get$onWritten() != null) {
            get$onWritten().invoke(value);
        }
    }

    /**
     * Records the bytes downloaded so far in read, mirrors them into progress (replacing any
     * upload figure), and passes the count to onRead.
     */
    @Public
    public void impl_setRead(long value) {
        set$progress(set$read(value));
        if (get$onRead() != null) {
            get$onRead().invoke(value);
        }
    }

    /**
     * Stores the stream holding the data sent to the server and passes it to onInput.
     */
    @Public
    public void impl_setInput(InputStream value) {
        set$input(value);
        if (get$onInput() != null) {
            get$onInput().invoke(value);
        }
    }

    /**
     * Stores the stream holding the data read from the server and passes it to onOutput.
     */
    @Public
    public void impl_setOutput(OutputStream value) {
        set$output(value);
        if (get$onOutput() != null) {
            get$onOutput().invoke(value);
        }
    }

    /**
     * Sets failed, stores the exception, copies it into causeOfFailure, and then calls onException
     * with it.
     */
    @Public
    public void impl_setException(Exception value) {
        set$failed(true);
        // set$exception returns the stored value, so causeOfFailure and exception hold the same
        // object.
        set$causeOfFailure(set$exception(value));
        if (get$onException() != null) {
            get$onException().invoke(value);
        }
    }

    /**
     * Stores the server's error stream and passes it to onError; nothing here sets failed.
     */
    @Public
    public void impl_setError(InputStream stream) {
        set$error(stream);
        if (get$onError() != null) {
            get$onError().invoke(stream);
        }
    }

    /**
     * Stores the status code, then passes it to onResponseCode; the int is boxed to Integer by the
     * call.
     */
    @Public
    public void impl_setResponseCode(int code) {
        set$responseCode(code);
        if (get$onResponseCode() != null) {
            get$onResponseCode().invoke(code);
        }
    }

    /**
     * A null message is stored as "", but onResponseMessage receives the original argument, which
     * may still be null.
     */
    @Public
    public void impl_setResponseMessage(String msg) {
        set$responseMessage(msg != null ? msg : "");
        if (get$onResponseMessage() != null) {
            get$onResponseMessage().invoke(msg);
        }
    }

    /**
     * Appends one HttpHeader for each map entry to responseHeaders, then calls onResponseHeaders
     * with the names of all stored headers.
     */
    @Public
    public void impl_setResponseHeaders(Map headers) {
        // A null map adds no headers, but the callback below still runs with whatever names are
        // already stored.
        Set entries = headers != null ? headers.entrySet() : null;
        Iterator iter = entries != null ? entries.iterator() : null;
        while (iter != null && iter.hasNext()) {
            Map.Entry kv = (Map.Entry) iter.next();
            // Nothing is cleared first, so a second call adds to the headers from the first.
            // Calling with {A=1} and then {B=2} leaves [A:1, B:2].
            SequenceVariable<HttpHeader> headerVar = loc$responseHeaders();
            HttpHeader header = new HttpHeader(true);
            header.addTriggers$();
            int count = header.count$();
            short[] map = GETMAP$javafx$io$http$HttpHeader();
            // Uses the same slot walk as setHeader: map value 1 is the name, 2 is the value, and
            // any other slot takes HttpHeader's default.
            for (int i = 0; i < count; i++) {
                switch (map[i]) {
                    case 1:
                        {
                            // Keys are cast to String, so a map with keys of another type throws
                            // ClassCastException here. A null key becomes "".
                            String key = (String) (kv != null ? kv.getKey() : null);
                            header.set$name(key != null ? key : "");
                            break;
                        }
                    case 2:
                        {
                            // Values are cast to String in the same way, and a null value is
                            // stored as "".
                            String val = (String) (kv != null ? kv.getValue() : null);
                            header.set$value(val != null ? val : "");
                            break;
                        }
                    default:
                        header.applyDefaults$(i);
                        break;
                }
            }
            header.complete$();
            headerVar.insert(header);
        }
        if (get$onResponseHeaders() != null) {
            // The callback receives every stored header name, including those from earlier calls,
            // not only the keys of this map.
            get$onResponseHeaders().invoke(getResponseHeaderNames());
        }
    }

    /**
     * Hashes on the request id alone, to match equals.
     */
    @Override
    @Public
    public int hashCode() {
        return get$id();
    }

    @Override
    @Public
    public boolean equals(Object obj) {
        if (obj instanceof HttpRequest) {
            HttpRequest other = (HttpRequest) obj;
            return get$id() == other.get$id();
        }
        return false;
    }

    @Override
    @Public
    public String toString() {
        return String.format("id: %s, location: %s, method: %s, headers: %s, started: %s, connecting: %s, doneConnect: %s, writing: %s, doneWrite: %s, readingHeaders: %s, doneHeaders: %s, reading: %s, doneRead: %s, done: %s, written: %s/%s, read: %s/%s, exception: %s, responseCode: %s, responseMessage: %s, responseHeaders: %s",
                Integer.valueOf(get$id()), get$location(), get$method(), loc$headers().getAsSequence(),
                Boolean.valueOf(get$started()), Boolean.valueOf(get$connecting()), Boolean.valueOf(get$doneConnect()),
                Boolean.valueOf(get$writing()), Boolean.valueOf(get$doneWrite()), Boolean.valueOf(get$readingHeaders()),
                Boolean.valueOf(get$doneHeaders()), Boolean.valueOf(get$reading()), Boolean.valueOf(get$doneRead()),
                Boolean.valueOf(get$done()), Long.valueOf(get$written()), Long.valueOf(get$towrite()),
                Long.valueOf(get$read()), Long.valueOf(get$toread()), get$exception(),
                Integer.valueOf(get$responseCode()), get$responseMessage(), loc$responseHeaders().getAsSequence());
    }

    /**
     * Starts the request after checking location, method and id. The task is scheduled on the
     * shared profile, and id takes the task's id.
     */
    @Public
    public void start() {
        // Rejects a null or empty location with IllegalArgumentException, before any id is used.
        if (Checks.isNull(get$location()) || Checks.equals(get$location(), "")) {
            throw new IllegalArgumentException("resource location must be specified");
        }
        // Rejects a null or empty method. With the no-argument constructor this check only fails
        // if method was set to "" or null on purpose.
        if (Checks.isNull(get$method()) || Checks.equals(get$method(), "")) {
            throw new IllegalArgumentException("method must be specified");
        }
        // A non-zero id means start() has already run on this object, so a second call throws
        // IllegalStateException instead of scheduling again.
        if (get$id() != 0) {
            throw new IllegalStateException("request reuse not permitted");
        }
        // next() takes an id from the counter even if the profile turns out to be null below.
        com.sun.javafx.io.http.impl.Task task = next(get$profile());
        if (get$profile() != null) {
            get$profile().schedule(task);
        }
        // The id comes from the task rather than from the counter directly, and it is set after
        // scheduling. Until this line runs, a second start() would still pass the id check.
        set$id(task.getId());
    }

    /**
     * Cancels this request's task on the profile by id and then sets the inherited stopped flag.
     * On a request that was never started, the id passed is 0.
     */
    @Public
    public void stop() {
        if (get$profile() != null) {
            get$profile().cancel(get$id());
        }
        set$stopped(true);
    }

    /**
     * Computes the slot count once and then returns the cached value. Example: if Task.VCNT$()
     * returns 10, VCNT$ becomes 57, location's offset becomes 10 and callbackHandler's becomes 56.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Task's slots come first, so this class's 47 slots run from Task.VCNT$() up to VCNT$
            // - 1.
            VCNT$ = Task.VCNT$() + 47;
            VOFF$location = VCNT$ - 47;
            VOFF$headers = VCNT$ - 46;
            VOFF$context = VCNT$ - 45;
            VOFF$method = VCNT$ - 44;
            VOFF$id = VCNT$ - 43;
            VOFF$connecting = VCNT$ - 42;
            VOFF$doneConnect = VCNT$ - 41;
            VOFF$writing = VCNT$ - 40;
            VOFF$doneWrite = VCNT$ - 39;
            VOFF$readingHeaders = VCNT$ - 38;
            VOFF$doneHeaders = VCNT$ - 37;
            VOFF$reading = VCNT$ - 36;
            VOFF$doneRead = VCNT$ - 35;
            VOFF$towrite = VCNT$ - 34;
            VOFF$toread = VCNT$ - 33;
            VOFF$written = VCNT$ - 32;
            VOFF$read = VCNT$ - 31;
            VOFF$source = VCNT$ - 30;
            VOFF$sink = VCNT$ - 29;
            VOFF$input = VCNT$ - 28;
            VOFF$output = VCNT$ - 27;
            VOFF$exception = VCNT$ - 26;
            VOFF$error = VCNT$ - 25;
            VOFF$responseCode = VCNT$ - 24;
            VOFF$responseMessage = VCNT$ - 23;
            VOFF$responseHeaders = VCNT$ - 22;
            VOFF$onStarted = VCNT$ - 21;
            VOFF$onConnecting = VCNT$ - 20;
            VOFF$onDoneConnect = VCNT$ - 19;
            VOFF$onWriting = VCNT$ - 18;
            VOFF$onDoneWrite = VCNT$ - 17;
            VOFF$onReadingHeaders = VCNT$ - 16;
            VOFF$onDoneHeaders = VCNT$ - 15;
            VOFF$onReading = VCNT$ - 14;
            VOFF$onDoneRead = VCNT$ - 13;
            VOFF$onToWrite = VCNT$ - 12;
            VOFF$onToRead = VCNT$ - 11;
            VOFF$onWritten = VCNT$ - 10;
            VOFF$onRead = VCNT$ - 9;
            VOFF$onInput = VCNT$ - 8;
            VOFF$onOutput = VCNT$ - 7;
            VOFF$onException = VCNT$ - 6;
            VOFF$onError = VCNT$ - 5;
            VOFF$onResponseCode = VCNT$ - 4;
            VOFF$onResponseMessage = VCNT$ - 3;
            VOFF$onResponseHeaders = VCNT$ - 2;
            VOFF$javafx$io$http$HttpRequest$callbackHandler = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Gives the per-instance slot count. Initialization loops such as the one in applyDefaults$
     * use it as their upper bound.
     */
    public int count$() {
        return VCNT$();
    }

    /**
     * Reads the variable form if it exists, otherwise the plain field. Every getter of this kind
     * follows the same rule.
     */
    @Public
    public String get$location() {
        if (loc$location != null) {
            return loc$location.get();
        }
        return $location;
    }

    /**
     * Stores through the variable when present, otherwise in the field, and sets bit 1 of VFLGS$0
     * (local slot 0) either way. It returns the value actually stored.
     */
    @Public
    public String set$location(String newValue) {
        if (loc$location != null) {
            newValue = loc$location.set(newValue);
            VFLGS$0 |= 1;
            return newValue;
        }
        $location = newValue;
        VFLGS$0 |= 1;
        return $location;
    }

    /**
     * Creates the variable form on first use. An assigned value is carried over; otherwise it
     * starts at its "" default. The plain field is then set to null so that only one copy exists.
     */
    @Public
    public ObjectVariable<String> loc$location() {
        if (loc$location != null) {
            return loc$location;
        }
        loc$location = (VFLGS$0 & 1) != 0 ? ObjectVariable.makeWithDefault("", $location)
                : ObjectVariable.makeWithDefault("");
        $location = null;
        return loc$location;
    }

    /**
     * Returns the eagerly created header sequence; it has no flag bit, so isInitialized$ never
     * reports it as assigned.
     */
    @Public
    public SequenceVariable<HttpHeader> loc$headers() {
        return loc$headers;
    }

    /**
     * Returns the opaque application object, which this class never reads for its own use.
     */
    @Public
    public Object get$context() {
        if (loc$context != null) {
            return loc$context.get();
        }
        return $context;
    }

    /**
     * Sets bit 4 of VFLGS$0 (local slot 2). Bit 2, which would belong to headers, is never set.
     */
    @Public
    public Object set$context(Object newValue) {
        if (loc$context != null) {
            newValue = loc$context.set(newValue);
            VFLGS$0 |= 4;
            return newValue;
        }
        $context = newValue;
        VFLGS$0 |= 4;
        return $context;
    }

    /**
     * Creates the variable form of context, copying the value if one was assigned, and then sets
     * the plain field to null.
     */
    @Public
    public ObjectVariable<Object> loc$context() {
        if (loc$context != null) {
            return loc$context;
        }
        loc$context = (VFLGS$0 & 4) != 0 ? ObjectVariable.make($context) : ObjectVariable.make();
        $context = null;
        return loc$context;
    }

    /**
     * Returns "GET" after default initialization unless the caller chose another method.
     */
    @Public
    public String get$method() {
        if (loc$method != null) {
            return loc$method.get();
        }
        return $method;
    }

    /**
     * Sets bit 8 of VFLGS$0 (local slot 3), which keeps applyDefaults$ from overwriting a method
     * chosen before defaults are applied.
     */
    @Public
    public String set$method(String newValue) {
        if (loc$method != null) {
            newValue = loc$method.set(newValue);
            VFLGS$0 |= 8;
            return newValue;
        }
        $method = newValue;
        VFLGS$0 |= 8;
        return $method;
    }

    /**
     * Creates the variable form of method with "" as its default; an assigned value is carried
     * over and the plain field is set to null.
     */
    @Public
    public ObjectVariable<String> loc$method() {
        if (loc$method != null) {
            return loc$method;
        }
        loc$method = (VFLGS$0 & 8) != 0 ? ObjectVariable.makeWithDefault("", $method)
                : ObjectVariable.makeWithDefault("");
        $method = null;
        return loc$method;
    }

    /**
     * Gives the id assigned by start(), or 0 before that.
     */
    @PublicReadable
    @Protected
    public int get$id() {
        if (loc$id != null) {
            return loc$id.getAsInt();
        }
        return $id;
    }

    /**
     * Sets bit 0x10 of VFLGS$0 (local slot 4). start() calls this with the task's id.
     */
    @PublicReadable
    @Protected
    public int set$id(int newValue) {
        if (loc$id != null) {
            newValue = loc$id.setAsInt(newValue);
            VFLGS$0 |= 0x10;
            return newValue;
        }
        $id = newValue;
        VFLGS$0 |= 0x10;
        return $id;
    }

    /**
     * Unlike the object-typed accessors, this leaves $id in place, because an int field cannot be
     * set to null; the getter reads the variable from now on.
     */
    @PublicReadable
    @Protected
    public IntVariable loc$id() {
        if (loc$id != null) {
            return loc$id;
        }
        loc$id = (VFLGS$0 & 0x10) != 0 ? IntVariable.make($id) : IntVariable.make();
        return loc$id;
    }

    @PublicReadable
    @Protected
    public boolean get$connecting() {
        if (loc$connecting != null) {
            return loc$connecting.getAsBoolean();
        }
        return $connecting;
    }

    /**
     * Sets bit 0x20 (local slot 5) along with the value.
     */
    @PublicReadable
    @Protected
    public boolean set$connecting(boolean newValue) {
        if (loc$connecting != null) {
            newValue = loc$connecting.setAsBoolean(newValue);
            VFLGS$0 |= 0x20;
            return newValue;
        }
        $connecting = newValue;
        VFLGS$0 |= 0x20;
        return $connecting;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$connecting() {
        if (loc$connecting != null) {
            return loc$connecting;
        }
        loc$connecting = (VFLGS$0 & 0x20) != 0 ? BooleanVariable.make($connecting) : BooleanVariable.make();
        return loc$connecting;
    }

    @PublicReadable
    @Protected
    public boolean get$doneConnect() {
        if (loc$doneConnect != null) {
            return loc$doneConnect.getAsBoolean();
        }
        return $doneConnect;
    }

    /**
     * Sets bit 0x40 (local slot 6).
     */
    @PublicReadable
    @Protected
    public boolean set$doneConnect(boolean newValue) {
        if (loc$doneConnect != null) {
            newValue = loc$doneConnect.setAsBoolean(newValue);
            VFLGS$0 |= 0x40;
            return newValue;
        }
        $doneConnect = newValue;
        VFLGS$0 |= 0x40;
        return $doneConnect;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$doneConnect() {
        if (loc$doneConnect != null) {
            return loc$doneConnect;
        }
        loc$doneConnect = (VFLGS$0 & 0x40) != 0 ? BooleanVariable.make($doneConnect) : BooleanVariable.make();
        return loc$doneConnect;
    }

    @PublicReadable
    @Protected
    public boolean get$writing() {
        if (loc$writing != null) {
            return loc$writing.getAsBoolean();
        }
        return $writing;
    }

    /**
     * Sets bit 0x80 (local slot 7).
     */
    @PublicReadable
    @Protected
    public boolean set$writing(boolean newValue) {
        if (loc$writing != null) {
            newValue = loc$writing.setAsBoolean(newValue);
            VFLGS$0 |= 0x80;
            return newValue;
        }
        $writing = newValue;
        VFLGS$0 |= 0x80;
        return $writing;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$writing() {
        if (loc$writing != null) {
            return loc$writing;
        }
        loc$writing = (VFLGS$0 & 0x80) != 0 ? BooleanVariable.make($writing) : BooleanVariable.make();
        return loc$writing;
    }

    @PublicReadable
    @Protected
    public boolean get$doneWrite() {
        if (loc$doneWrite != null) {
            return loc$doneWrite.getAsBoolean();
        }
        return $doneWrite;
    }

    /**
     * Sets bit 0x100 (local slot 8).
     */
    @PublicReadable
    @Protected
    public boolean set$doneWrite(boolean newValue) {
        if (loc$doneWrite != null) {
            newValue = loc$doneWrite.setAsBoolean(newValue);
            VFLGS$0 |= 0x100;
            return newValue;
        }
        $doneWrite = newValue;
        VFLGS$0 |= 0x100;
        return $doneWrite;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$doneWrite() {
        if (loc$doneWrite != null) {
            return loc$doneWrite;
        }
        loc$doneWrite = (VFLGS$0 & 0x100) != 0 ? BooleanVariable.make($doneWrite) : BooleanVariable.make();
        return loc$doneWrite;
    }

    @PublicReadable
    @Protected
    public boolean get$readingHeaders() {
        if (loc$readingHeaders != null) {
            return loc$readingHeaders.getAsBoolean();
        }
        return $readingHeaders;
    }

    /**
     * Sets bit 0x200 (local slot 9).
     */
    @PublicReadable
    @Protected
    public boolean set$readingHeaders(boolean newValue) {
        if (loc$readingHeaders != null) {
            newValue = loc$readingHeaders.setAsBoolean(newValue);
            VFLGS$0 |= 0x200;
            return newValue;
        }
        $readingHeaders = newValue;
        VFLGS$0 |= 0x200;
        return $readingHeaders;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$readingHeaders() {
        if (loc$readingHeaders != null) {
            return loc$readingHeaders;
        }
        loc$readingHeaders = (VFLGS$0 & 0x200) != 0 ? BooleanVariable.make($readingHeaders) : BooleanVariable.make();
        return loc$readingHeaders;
    }

    @PublicReadable
    @Protected
    public boolean get$doneHeaders() {
        if (loc$doneHeaders != null) {
            return loc$doneHeaders.getAsBoolean();
        }
        return $doneHeaders;
    }

    /**
     * Sets bit 0x400 (local slot 10).
     */
    @PublicReadable
    @Protected
    public boolean set$doneHeaders(boolean newValue) {
        if (loc$doneHeaders != null) {
            newValue = loc$doneHeaders.setAsBoolean(newValue);
            VFLGS$0 |= 0x400;
            return newValue;
        }
        $doneHeaders = newValue;
        VFLGS$0 |= 0x400;
        return $doneHeaders;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$doneHeaders() {
        if (loc$doneHeaders != null) {
            return loc$doneHeaders;
        }
        loc$doneHeaders = (VFLGS$0 & 0x400) != 0 ? BooleanVariable.make($doneHeaders) : BooleanVariable.make();
        return loc$doneHeaders;
    }

    @PublicReadable
    @Protected
    public boolean get$reading() {
        if (loc$reading != null) {
            return loc$reading.getAsBoolean();
        }
        return $reading;
    }

    /**
     * Sets bit 0x800 (local slot 11).
     */
    @PublicReadable
    @Protected
    public boolean set$reading(boolean newValue) {
        if (loc$reading != null) {
            newValue = loc$reading.setAsBoolean(newValue);
            VFLGS$0 |= 0x800;
            return newValue;
        }
        $reading = newValue;
        VFLGS$0 |= 0x800;
        return $reading;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$reading() {
        if (loc$reading != null) {
            return loc$reading;
        }
        loc$reading = (VFLGS$0 & 0x800) != 0 ? BooleanVariable.make($reading) : BooleanVariable.make();
        return loc$reading;
    }

    @PublicReadable
    @Protected
    public boolean get$doneRead() {
        if (loc$doneRead != null) {
            return loc$doneRead.getAsBoolean();
        }
        return $doneRead;
    }

    /**
     * Sets bit 0x1000 (local slot 12).
     */
    @PublicReadable
    @Protected
    public boolean set$doneRead(boolean newValue) {
        if (loc$doneRead != null) {
            newValue = loc$doneRead.setAsBoolean(newValue);
            VFLGS$0 |= 0x1000;
            return newValue;
        }
        $doneRead = newValue;
        VFLGS$0 |= 0x1000;
        return $doneRead;
    }

    @PublicReadable
    @Protected
    public BooleanVariable loc$doneRead() {
        if (loc$doneRead != null) {
            return loc$doneRead;
        }
        loc$doneRead = (VFLGS$0 & 0x1000) != 0 ? BooleanVariable.make($doneRead) : BooleanVariable.make();
        return loc$doneRead;
    }

    @PublicReadable
    @Protected
    public long get$towrite() {
        if (loc$towrite != null) {
            return loc$towrite.getAsLong();
        }
        return $towrite;
    }

    /**
     * Sets bit 0x2000 (local slot 13) and returns the stored value, which impl_setToWrite passes
     * straight on to maxProgress.
     */
    @PublicReadable
    @Protected
    public long set$towrite(long newValue) {
        if (loc$towrite != null) {
            newValue = loc$towrite.setAsLong(newValue);
            VFLGS$0 |= 0x2000;
            return newValue;
        }
        $towrite = newValue;
        VFLGS$0 |= 0x2000;
        return $towrite;
    }

    @PublicReadable
    @Protected
    public LongVariable loc$towrite() {
        if (loc$towrite != null) {
            return loc$towrite;
        }
        loc$towrite = (VFLGS$0 & 0x2000) != 0 ? LongVariable.make($towrite) : LongVariable.make();
        return loc$towrite;
    }

    @PublicReadable
    @Protected
    public long get$toread() {
        if (loc$toread != null) {
            return loc$toread.getAsLong();
        }
        return $toread;
    }

    /**
     * Sets bit 0x4000 (local slot 14) and returns the stored value for impl_setToRead to use as
     * maxProgress.
     */
    @PublicReadable
    @Protected
    public long set$toread(long newValue) {
        if (loc$toread != null) {
            newValue = loc$toread.setAsLong(newValue);
            VFLGS$0 |= 0x4000;
            return newValue;
        }
        $toread = newValue;
        VFLGS$0 |= 0x4000;
        return $toread;
    }

    @PublicReadable
    @Protected
    public LongVariable loc$toread() {
        if (loc$toread != null) {
            return loc$toread;
        }
        loc$toread = (VFLGS$0 & 0x4000) != 0 ? LongVariable.make($toread) : LongVariable.make();
        return loc$toread;
    }

    @PublicReadable
    @Protected
    public long get$written() {
        if (loc$written != null) {
            return loc$written.getAsLong();
        }
        return $written;
    }

    /**
     * Sets bit 0x8000 (local slot 15) and returns the stored count for impl_setWritten to mirror
     * into progress.
     */
    @PublicReadable
    @Protected
    public long set$written(long newValue) {
        if (loc$written != null) {
            newValue = loc$written.setAsLong(newValue);
            VFLGS$0 |= 0x8000;
            return newValue;
        }
        $written = newValue;
        VFLGS$0 |= 0x8000;
        return $written;
    }

    @PublicReadable
    @Protected
    public LongVariable loc$written() {
        if (loc$written != null) {
            return loc$written;
        }
        loc$written = (VFLGS$0 & 0x8000) != 0 ? LongVariable.make($written) : LongVariable.make();
        return loc$written;
    }

    @PublicReadable
    @Protected
    public long get$read() {
        if (loc$read != null) {
            return loc$read.getAsLong();
        }
        return $read;
    }

    /**
     * Sets bit 0x10000 (local slot 16) and returns the stored count for impl_setRead to mirror
     * into progress.
     */
    @PublicReadable
    @Protected
    public long set$read(long newValue) {
        if (loc$read != null) {
            newValue = loc$read.setAsLong(newValue);
            VFLGS$0 |= 0x10000;
            return newValue;
        }
        $read = newValue;
        VFLGS$0 |= 0x10000;
        return $read;
    }

    @PublicReadable
    @Protected
    public LongVariable loc$read() {
        if (loc$read != null) {
            return loc$read;
        }
        loc$read = (VFLGS$0 & 0x10000) != 0 ? LongVariable.make($read) : LongVariable.make();
        return loc$read;
    }

    @PublicInitable
    @Protected
    public InputStream get$source() {
        if (loc$source != null) {
            return loc$source.get();
        }
        return $source;
    }

    /**
     * Sets bit 0x20000 (local slot 17).
     */
    @PublicInitable
    @Protected
    public InputStream set$source(InputStream newValue) {
        if (loc$source != null) {
            newValue = loc$source.set(newValue);
            VFLGS$0 |= 0x20000;
            return newValue;
        }
        $source = newValue;
        VFLGS$0 |= 0x20000;
        return $source;
    }

    @PublicInitable
    @Protected
    public ObjectVariable<InputStream> loc$source() {
        if (loc$source != null) {
            return loc$source;
        }
        loc$source = (VFLGS$0 & 0x20000) != 0 ? ObjectVariable.make($source) : ObjectVariable.make();
        $source = null;
        return loc$source;
    }

    @PublicInitable
    @Protected
    public OutputStream get$sink() {
        if (loc$sink != null) {
            return loc$sink.get();
        }
        return $sink;
    }

    /**
     * Sets bit 0x40000 (local slot 18).
     */
    @PublicInitable
    @Protected
    public OutputStream set$sink(OutputStream newValue) {
        if (loc$sink != null) {
            newValue = loc$sink.set(newValue);
            VFLGS$0 |= 0x40000;
            return newValue;
        }
        $sink = newValue;
        VFLGS$0 |= 0x40000;
        return $sink;
    }

    @PublicInitable
    @Protected
    public ObjectVariable<OutputStream> loc$sink() {
        if (loc$sink != null) {
            return loc$sink;
        }
        loc$sink = (VFLGS$0 & 0x40000) != 0 ? ObjectVariable.make($sink) : ObjectVariable.make();
        $sink = null;
        return loc$sink;
    }

    @PublicReadable
    @Protected
    public InputStream get$input() {
        if (loc$input != null) {
            return loc$input.get();
        }
        return $input;
    }

    /**
     * Sets bit 0x80000 (local slot 19).
     */
    @PublicReadable
    @Protected
    public InputStream set$input(InputStream newValue) {
        if (loc$input != null) {
            newValue = loc$input.set(newValue);
            VFLGS$0 |= 0x80000;
            return newValue;
        }
        $input = newValue;
        VFLGS$0 |= 0x80000;
        return $input;
    }

    @PublicReadable
    @Protected
    public ObjectVariable<InputStream> loc$input() {
        if (loc$input != null) {
            return loc$input;
        }
        loc$input = (VFLGS$0 & 0x80000) != 0 ? ObjectVariable.make($input) : ObjectVariable.make();
        $input = null;
        return loc$input;
    }

    @PublicReadable
    @Protected
    public OutputStream get$output() {
        if (loc$output != null) {
            return loc$output.get();
        }
        return $output;
    }

    /**
     * Sets bit 0x100000 (local slot 20).
     */
    @PublicReadable
    @Protected
    public OutputStream set$output(OutputStream newValue) {
        if (loc$output != null) {
            newValue = loc$output.set(newValue);
            VFLGS$0 |= 0x100000;
            return newValue;
        }
        $output = newValue;
        VFLGS$0 |= 0x100000;
        return $output;
    }

    @PublicReadable
    @Protected
    public ObjectVariable<OutputStream> loc$output() {
        if (loc$output != null) {
            return loc$output;
        }
        loc$output = (VFLGS$0 & 0x100000) != 0 ? ObjectVariable.make($output) : ObjectVariable.make();
        $output = null;
        return loc$output;
    }

    @PublicReadable
    @Protected
    public Exception get$exception() {
        if (loc$exception != null) {
            return loc$exception.get();
        }
        return $exception;
    }

    /**
     * Sets bit 0x200000 (local slot 21) and returns the stored exception, which impl_setException
     * copies into causeOfFailure.
     */
    @PublicReadable
    @Protected
    public Exception set$exception(Exception newValue) {
        if (loc$exception != null) {
            newValue = loc$exception.set(newValue);
            VFLGS$0 |= 0x200000;
            return newValue;
        }
        $exception = newValue;
        VFLGS$0 |= 0x200000;
        return $exception;
    }

    @PublicReadable
    @Protected
    public ObjectVariable<Exception> loc$exception() {
        if (loc$exception != null) {
            return loc$exception;
        }
        loc$exception = (VFLGS$0 & 0x200000) != 0 ? ObjectVariable.make($exception) : ObjectVariable.make();
        $exception = null;
        return loc$exception;
    }

    @PublicReadable
    @Protected
    public InputStream get$error() {
        if (loc$error != null) {
            return loc$error.get();
        }
        return $error;
    }

    /**
     * Sets bit 0x400000 (local slot 22).
     */
    @PublicReadable
    @Protected
    public InputStream set$error(InputStream newValue) {
        if (loc$error != null) {
            newValue = loc$error.set(newValue);
            VFLGS$0 |= 0x400000;
            return newValue;
        }
        $error = newValue;
        VFLGS$0 |= 0x400000;
        return $error;
    }

    @PublicReadable
    @Protected
    public ObjectVariable<InputStream> loc$error() {
        if (loc$error != null) {
            return loc$error;
        }
        loc$error = (VFLGS$0 & 0x400000) != 0 ? ObjectVariable.make($error) : ObjectVariable.make();
        $error = null;
        return loc$error;
    }

    @PublicReadable
    @Protected
    public int get$responseCode() {
        if (loc$responseCode != null) {
            return loc$responseCode.getAsInt();
        }
        return $responseCode;
    }

    /**
     * Sets bit 0x800000 (local slot 23).
     */
    @PublicReadable
    @Protected
    public int set$responseCode(int newValue) {
        if (loc$responseCode != null) {
            newValue = loc$responseCode.setAsInt(newValue);
            VFLGS$0 |= 0x800000;
            return newValue;
        }
        $responseCode = newValue;
        VFLGS$0 |= 0x800000;
        return $responseCode;
    }

    @PublicReadable
    @Protected
    public IntVariable loc$responseCode() {
        if (loc$responseCode != null) {
            return loc$responseCode;
        }
        loc$responseCode = (VFLGS$0 & 0x800000) != 0 ? IntVariable.make($responseCode) : IntVariable.make();
        return loc$responseCode;
    }

    @PublicReadable
    @Protected
    public String get$responseMessage() {
        if (loc$responseMessage != null) {
            return loc$responseMessage.get();
        }
        return $responseMessage;
    }

    /**
     * Sets bit 0x1000000 (local slot 24). Local slot 25, responseHeaders, has no setter, so bit
     * 0x2000000 stays clear.
     */
    @PublicReadable
    @Protected
    public String set$responseMessage(String newValue) {
        if (loc$responseMessage != null) {
            newValue = loc$responseMessage.set(newValue);
            VFLGS$0 |= 0x1000000;
            return newValue;
        }
        $responseMessage = newValue;
        VFLGS$0 |= 0x1000000;
        return $responseMessage;
    }

    /**
     * Creates the variable form with "" as its default, the same as location and method.
     */
    @PublicReadable
    @Protected
    public ObjectVariable<String> loc$responseMessage() {
        if (loc$responseMessage != null) {
            return loc$responseMessage;
        }
        loc$responseMessage = (VFLGS$0 & 0x1000000) != 0 ? ObjectVariable.makeWithDefault("", $responseMessage)
                : ObjectVariable.makeWithDefault("");
        $responseMessage = null;
        return loc$responseMessage;
    }

    /**
     * Returns the eagerly created response header sequence, which impl_setResponseHeaders adds to
     * and the header lookups read.
     */
    @PublicReadable
    @Protected
    public SequenceVariable<HttpHeader> loc$responseHeaders() {
        return loc$responseHeaders;
    }

    /**
     * Null means no callback. impl_setDoneStart checks for null before invoking, as every
     * impl_set* method does with its callback.
     */
    @Public
    public Function0<Void> get$onStarted() {
        if (loc$onStarted != null) {
            return loc$onStarted.get();
        }
        return $onStarted;
    }

    /**
     * Sets bit 0x4000000 (local slot 26), even when the callback being set is null.
     */
    @Public
    public Function0<Void> set$onStarted(Function0<Void> newValue) {
        if (loc$onStarted != null) {
            newValue = loc$onStarted.set(newValue);
            VFLGS$0 |= 0x4000000;
            return newValue;
        }
        $onStarted = newValue;
        VFLGS$0 |= 0x4000000;
        return $onStarted;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onStarted() {
        if (loc$onStarted != null) {
            return loc$onStarted;
        }
        loc$onStarted = (VFLGS$0 & 0x4000000) != 0 ? ObjectVariable.make($onStarted) : ObjectVariable.make();
        $onStarted = null;
        return loc$onStarted;
    }

    @Public
    public Function0<Void> get$onConnecting() {
        if (loc$onConnecting != null) {
            return loc$onConnecting.get();
        }
        return $onConnecting;
    }

    /**
     * Sets bit 0x8000000 (local slot 27).
     */
    @Public
    public Function0<Void> set$onConnecting(Function0<Void> newValue) {
        if (loc$onConnecting != null) {
            newValue = loc$onConnecting.set(newValue);
            VFLGS$0 |= 0x8000000;
            return newValue;
        }
        $onConnecting = newValue;
        VFLGS$0 |= 0x8000000;
        return $onConnecting;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onConnecting() {
        if (loc$onConnecting != null) {
            return loc$onConnecting;
        }
        loc$onConnecting = (VFLGS$0 & 0x8000000) != 0 ? ObjectVariable.make($onConnecting) : ObjectVariable.make();
        $onConnecting = null;
        return loc$onConnecting;
    }

    @Public
    public Function0<Void> get$onDoneConnect() {
        if (loc$onDoneConnect != null) {
            return loc$onDoneConnect.get();
        }
        return $onDoneConnect;
    }

    /**
     * Sets bit 0x10000000 (local slot 28).
     */
    @Public
    public Function0<Void> set$onDoneConnect(Function0<Void> newValue) {
        if (loc$onDoneConnect != null) {
            newValue = loc$onDoneConnect.set(newValue);
            VFLGS$0 |= 0x10000000;
            return newValue;
        }
        $onDoneConnect = newValue;
        VFLGS$0 |= 0x10000000;
        return $onDoneConnect;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onDoneConnect() {
        if (loc$onDoneConnect != null) {
            return loc$onDoneConnect;
        }
        loc$onDoneConnect = (VFLGS$0 & 0x10000000) != 0 ? ObjectVariable.make($onDoneConnect) : ObjectVariable.make();
        $onDoneConnect = null;
        return loc$onDoneConnect;
    }

    @Public
    public Function0<Void> get$onWriting() {
        if (loc$onWriting != null) {
            return loc$onWriting.get();
        }
        return $onWriting;
    }

    /**
     * Sets bit 0x20000000 (local slot 29).
     */
    @Public
    public Function0<Void> set$onWriting(Function0<Void> newValue) {
        if (loc$onWriting != null) {
            newValue = loc$onWriting.set(newValue);
            VFLGS$0 |= 0x20000000;
            return newValue;
        }
        $onWriting = newValue;
        VFLGS$0 |= 0x20000000;
        return $onWriting;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onWriting() {
        if (loc$onWriting != null) {
            return loc$onWriting;
        }
        loc$onWriting = (VFLGS$0 & 0x20000000) != 0 ? ObjectVariable.make($onWriting) : ObjectVariable.make();
        $onWriting = null;
        return loc$onWriting;
    }

    @Public
    public Function0<Void> get$onDoneWrite() {
        if (loc$onDoneWrite != null) {
            return loc$onDoneWrite.get();
        }
        return $onDoneWrite;
    }

    /**
     * Sets bit 0x40000000 (local slot 30).
     */
    @Public
    public Function0<Void> set$onDoneWrite(Function0<Void> newValue) {
        if (loc$onDoneWrite != null) {
            newValue = loc$onDoneWrite.set(newValue);
            VFLGS$0 |= 0x40000000;
            return newValue;
        }
        $onDoneWrite = newValue;
        VFLGS$0 |= 0x40000000;
        return $onDoneWrite;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onDoneWrite() {
        if (loc$onDoneWrite != null) {
            return loc$onDoneWrite;
        }
        loc$onDoneWrite = (VFLGS$0 & 0x40000000) != 0 ? ObjectVariable.make($onDoneWrite) : ObjectVariable.make();
        $onDoneWrite = null;
        return loc$onDoneWrite;
    }

    @Public
    public Function0<Void> get$onReadingHeaders() {
        if (loc$onReadingHeaders != null) {
            return loc$onReadingHeaders.get();
        }
        return $onReadingHeaders;
    }

    /**
     * Sets bit 0x80000000 (local slot 31), the sign bit of VFLGS$0 and the last slot that word
     * holds.
     */
    @Public
    public Function0<Void> set$onReadingHeaders(Function0<Void> newValue) {
        if (loc$onReadingHeaders != null) {
            newValue = loc$onReadingHeaders.set(newValue);
            VFLGS$0 |= 0x80000000;
            return newValue;
        }
        $onReadingHeaders = newValue;
        VFLGS$0 |= 0x80000000;
        return $onReadingHeaders;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onReadingHeaders() {
        if (loc$onReadingHeaders != null) {
            return loc$onReadingHeaders;
        }
        loc$onReadingHeaders = (VFLGS$0 & 0x80000000) != 0 ? ObjectVariable.make($onReadingHeaders)
                : ObjectVariable.make();
        $onReadingHeaders = null;
        return loc$onReadingHeaders;
    }

    @Public
    public Function0<Void> get$onDoneHeaders() {
        if (loc$onDoneHeaders != null) {
            return loc$onDoneHeaders.get();
        }
        return $onDoneHeaders;
    }

    /**
     * First slot kept in VFLGS$1: local slot 32 maps to bit 1 there.
     */
    @Public
    public Function0<Void> set$onDoneHeaders(Function0<Void> newValue) {
        if (loc$onDoneHeaders != null) {
            newValue = loc$onDoneHeaders.set(newValue);
            VFLGS$1 |= 1;
            return newValue;
        }
        $onDoneHeaders = newValue;
        VFLGS$1 |= 1;
        return $onDoneHeaders;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onDoneHeaders() {
        if (loc$onDoneHeaders != null) {
            return loc$onDoneHeaders;
        }
        loc$onDoneHeaders = (VFLGS$1 & 1) != 0 ? ObjectVariable.make($onDoneHeaders) : ObjectVariable.make();
        $onDoneHeaders = null;
        return loc$onDoneHeaders;
    }

    @Public
    public Function0<Void> get$onReading() {
        if (loc$onReading != null) {
            return loc$onReading.get();
        }
        return $onReading;
    }

    /**
     * Sets bit 2 of VFLGS$1 (local slot 33).
     */
    @Public
    public Function0<Void> set$onReading(Function0<Void> newValue) {
        if (loc$onReading != null) {
            newValue = loc$onReading.set(newValue);
            VFLGS$1 |= 2;
            return newValue;
        }
        $onReading = newValue;
        VFLGS$1 |= 2;
        return $onReading;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onReading() {
        if (loc$onReading != null) {
            return loc$onReading;
        }
        loc$onReading = (VFLGS$1 & 2) != 0 ? ObjectVariable.make($onReading) : ObjectVariable.make();
        $onReading = null;
        return loc$onReading;
    }

    @Public
    public Function0<Void> get$onDoneRead() {
        if (loc$onDoneRead != null) {
            return loc$onDoneRead.get();
        }
        return $onDoneRead;
    }

    /**
     * Sets bit 4 of VFLGS$1 (local slot 34).
     */
    @Public
    public Function0<Void> set$onDoneRead(Function0<Void> newValue) {
        if (loc$onDoneRead != null) {
            newValue = loc$onDoneRead.set(newValue);
            VFLGS$1 |= 4;
            return newValue;
        }
        $onDoneRead = newValue;
        VFLGS$1 |= 4;
        return $onDoneRead;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onDoneRead() {
        if (loc$onDoneRead != null) {
            return loc$onDoneRead;
        }
        loc$onDoneRead = (VFLGS$1 & 4) != 0 ? ObjectVariable.make($onDoneRead) : ObjectVariable.make();
        $onDoneRead = null;
        return loc$onDoneRead;
    }

    @Public
    public Function1<Void, ? super Long> get$onToWrite() {
        if (loc$onToWrite != null) {
            return loc$onToWrite.get();
        }
        return $onToWrite;
    }

    /**
     * Sets bit 8 of VFLGS$1 (local slot 35).
     */
    @Public
    public Function1<Void, ? super Long> set$onToWrite(Function1<Void, ? super Long> newValue) {
        if (loc$onToWrite != null) {
            newValue = loc$onToWrite.set(newValue);
            VFLGS$1 |= 8;
            return newValue;
        }
        $onToWrite = newValue;
        VFLGS$1 |= 8;
        return $onToWrite;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Long>> loc$onToWrite() {
        if (loc$onToWrite != null) {
            return loc$onToWrite;
        }
        loc$onToWrite = (VFLGS$1 & 8) != 0 ? ObjectVariable.make($onToWrite) : ObjectVariable.make();
        $onToWrite = null;
        return loc$onToWrite;
    }

    @Public
    public Function1<Void, ? super Long> get$onToRead() {
        if (loc$onToRead != null) {
            return loc$onToRead.get();
        }
        return $onToRead;
    }

    /**
     * Sets bit 0x10 of VFLGS$1 (local slot 36).
     */
    @Public
    public Function1<Void, ? super Long> set$onToRead(Function1<Void, ? super Long> newValue) {
        if (loc$onToRead != null) {
            newValue = loc$onToRead.set(newValue);
            VFLGS$1 |= 0x10;
            return newValue;
        }
        $onToRead = newValue;
        VFLGS$1 |= 0x10;
        return $onToRead;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Long>> loc$onToRead() {
        if (loc$onToRead != null) {
            return loc$onToRead;
        }
        loc$onToRead = (VFLGS$1 & 0x10) != 0 ? ObjectVariable.make($onToRead) : ObjectVariable.make();
        $onToRead = null;
        return loc$onToRead;
    }

    @Public
    public Function1<Void, ? super Long> get$onWritten() {
        if (loc$onWritten != null) {
            return loc$onWritten.get();
        }
        return $onWritten;
    }

    /**
     * Sets bit 0x20 of VFLGS$1 (local slot 37).
     */
    @Public
    public Function1<Void, ? super Long> set$onWritten(Function1<Void, ? super Long> newValue) {
        if (loc$onWritten != null) {
            newValue = loc$onWritten.set(newValue);
            VFLGS$1 |= 0x20;
            return newValue;
        }
        $onWritten = newValue;
        VFLGS$1 |= 0x20;
        return $onWritten;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Long>> loc$onWritten() {
        if (loc$onWritten != null) {
            return loc$onWritten;
        }
        loc$onWritten = (VFLGS$1 & 0x20) != 0 ? ObjectVariable.make($onWritten) : ObjectVariable.make();
        $onWritten = null;
        return loc$onWritten;
    }

    @Public
    public Function1<Void, ? super Long> get$onRead() {
        if (loc$onRead != null) {
            return loc$onRead.get();
        }
        return $onRead;
    }

    /**
     * Sets bit 0x40 of VFLGS$1 (local slot 38).
     */
    @Public
    public Function1<Void, ? super Long> set$onRead(Function1<Void, ? super Long> newValue) {
        if (loc$onRead != null) {
            newValue = loc$onRead.set(newValue);
            VFLGS$1 |= 0x40;
            return newValue;
        }
        $onRead = newValue;
        VFLGS$1 |= 0x40;
        return $onRead;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Long>> loc$onRead() {
        if (loc$onRead != null) {
            return loc$onRead;
        }
        loc$onRead = (VFLGS$1 & 0x40) != 0 ? ObjectVariable.make($onRead) : ObjectVariable.make();
        $onRead = null;
        return loc$onRead;
    }

    @Public
    public Function1<Void, ? super InputStream> get$onInput() {
        if (loc$onInput != null) {
            return loc$onInput.get();
        }
        return $onInput;
    }

    /**
     * Sets bit 0x80 of VFLGS$1 (local slot 39).
     */
    @Public
    public Function1<Void, ? super InputStream> set$onInput(Function1<Void, ? super InputStream> newValue) {
        if (loc$onInput != null) {
            newValue = loc$onInput.set(newValue);
            VFLGS$1 |= 0x80;
            return newValue;
        }
        $onInput = newValue;
        VFLGS$1 |= 0x80;
        return $onInput;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super InputStream>> loc$onInput() {
        if (loc$onInput != null) {
            return loc$onInput;
        }
        loc$onInput = (VFLGS$1 & 0x80) != 0 ? ObjectVariable.make($onInput) : ObjectVariable.make();
        $onInput = null;
        return loc$onInput;
    }

    @Public
    public Function1<Void, ? super OutputStream> get$onOutput() {
        if (loc$onOutput != null) {
            return loc$onOutput.get();
        }
        return $onOutput;
    }

    /**
     * Sets bit 0x100 of VFLGS$1 (local slot 40).
     */
    @Public
    public Function1<Void, ? super OutputStream> set$onOutput(Function1<Void, ? super OutputStream> newValue) {
        if (loc$onOutput != null) {
            newValue = loc$onOutput.set(newValue);
            VFLGS$1 |= 0x100;
            return newValue;
        }
        $onOutput = newValue;
        VFLGS$1 |= 0x100;
        return $onOutput;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super OutputStream>> loc$onOutput() {
        if (loc$onOutput != null) {
            return loc$onOutput;
        }
        loc$onOutput = (VFLGS$1 & 0x100) != 0 ? ObjectVariable.make($onOutput) : ObjectVariable.make();
        $onOutput = null;
        return loc$onOutput;
    }

    @Public
    public Function1<Void, ? super Exception> get$onException() {
        if (loc$onException != null) {
            return loc$onException.get();
        }
        return $onException;
    }

    /**
     * Sets bit 0x200 of VFLGS$1 (local slot 41).
     */
    @Public
    public Function1<Void, ? super Exception> set$onException(Function1<Void, ? super Exception> newValue) {
        if (loc$onException != null) {
            newValue = loc$onException.set(newValue);
            VFLGS$1 |= 0x200;
            return newValue;
        }
        $onException = newValue;
        VFLGS$1 |= 0x200;
        return $onException;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Exception>> loc$onException() {
        if (loc$onException != null) {
            return loc$onException;
        }
        loc$onException = (VFLGS$1 & 0x200) != 0 ? ObjectVariable.make($onException) : ObjectVariable.make();
        $onException = null;
        return loc$onException;
    }

    @Public
    public Function1<Void, ? super InputStream> get$onError() {
        if (loc$onError != null) {
            return loc$onError.get();
        }
        return $onError;
    }

    /**
     * Sets bit 0x400 of VFLGS$1 (local slot 42).
     */
    @Public
    public Function1<Void, ? super InputStream> set$onError(Function1<Void, ? super InputStream> newValue) {
        if (loc$onError != null) {
            newValue = loc$onError.set(newValue);
            VFLGS$1 |= 0x400;
            return newValue;
        }
        $onError = newValue;
        VFLGS$1 |= 0x400;
        return $onError;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super InputStream>> loc$onError() {
        if (loc$onError != null) {
            return loc$onError;
        }
        loc$onError = (VFLGS$1 & 0x400) != 0 ? ObjectVariable.make($onError) : ObjectVariable.make();
        $onError = null;
        return loc$onError;
    }

    @Public
    public Function1<Void, ? super Integer> get$onResponseCode() {
        if (loc$onResponseCode != null) {
            return loc$onResponseCode.get();
        }
        return $onResponseCode;
    }

    /**
     * Sets bit 0x800 of VFLGS$1 (local slot 43).
     */
    @Public
    public Function1<Void, ? super Integer> set$onResponseCode(Function1<Void, ? super Integer> newValue) {
        if (loc$onResponseCode != null) {
            newValue = loc$onResponseCode.set(newValue);
            VFLGS$1 |= 0x800;
            return newValue;
        }
        $onResponseCode = newValue;
        VFLGS$1 |= 0x800;
        return $onResponseCode;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Integer>> loc$onResponseCode() {
        if (loc$onResponseCode != null) {
            return loc$onResponseCode;
        }
        loc$onResponseCode = (VFLGS$1 & 0x800) != 0 ? ObjectVariable.make($onResponseCode) : ObjectVariable.make();
        $onResponseCode = null;
        return loc$onResponseCode;
    }

    @Public
    public Function1<Void, ? super String> get$onResponseMessage() {
        if (loc$onResponseMessage != null) {
            return loc$onResponseMessage.get();
        }
        return $onResponseMessage;
    }

    /**
     * Sets bit 0x1000 of VFLGS$1 (local slot 44).
     */
    @Public
    public Function1<Void, ? super String> set$onResponseMessage(Function1<Void, ? super String> newValue) {
        if (loc$onResponseMessage != null) {
            newValue = loc$onResponseMessage.set(newValue);
            VFLGS$1 |= 0x1000;
            return newValue;
        }
        $onResponseMessage = newValue;
        VFLGS$1 |= 0x1000;
        return $onResponseMessage;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super String>> loc$onResponseMessage() {
        if (loc$onResponseMessage != null) {
            return loc$onResponseMessage;
        }
        loc$onResponseMessage = (VFLGS$1 & 0x1000) != 0 ? ObjectVariable.make($onResponseMessage)
                : ObjectVariable.make();
        $onResponseMessage = null;
        return loc$onResponseMessage;
    }

    @Public
    public Function1<Void, ? super Sequence<? extends String>> get$onResponseHeaders() {
        if (loc$onResponseHeaders != null) {
            return loc$onResponseHeaders.get();
        }
        return $onResponseHeaders;
    }

    /**
     * Sets bit 0x2000 of VFLGS$1 (local slot 45), the last callback slot.
     */
    @Public
    public Function1<Void, ? super Sequence<? extends String>> set$onResponseHeaders(Function1<Void, ? super Sequence<? extends String>> newValue) {
        if (loc$onResponseHeaders != null) {
            newValue = loc$onResponseHeaders.set(newValue);
            VFLGS$1 |= 0x2000;
            return newValue;
        }
        $onResponseHeaders = newValue;
        VFLGS$1 |= 0x2000;
        return $onResponseHeaders;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Sequence<? extends String>>> loc$onResponseHeaders() {
        if (loc$onResponseHeaders != null) {
            return loc$onResponseHeaders;
        }
        loc$onResponseHeaders = (VFLGS$1 & 0x2000) != 0 ? ObjectVariable.make($onResponseHeaders)
                : ObjectVariable.make();
        $onResponseHeaders = null;
        return loc$onResponseHeaders;
    }

    /**
     * Reads the plain field directly, since this slot never has a lasting variable form.
     */
    @Def
    @ScriptPrivate
    public CallbackHandler get$javafx$io$http$HttpRequest$callbackHandler() {
        return $javafx$io$http$HttpRequest$callbackHandler;
    }

    /**
     * Sets bit 0x4000 of VFLGS$1 (local slot 46); applyDefaults$ case -1 calls this with the
     * handler it builds.
     */
    @Def
    @ScriptPrivate
    public CallbackHandler set$javafx$io$http$HttpRequest$callbackHandler(CallbackHandler newValue) {
        $javafx$io$http$HttpRequest$callbackHandler = newValue;
        VFLGS$1 |= 0x4000;
        return $javafx$io$http$HttpRequest$callbackHandler;
    }

    /**
     * Wraps the current handler in a new variable on every call. Setting that variable does not
     * change the field, and later changes to the field do not show in it.
     */
    @Def
    @ScriptPrivate
    public ObjectVariable<CallbackHandler> loc$javafx$io$http$HttpRequest$callbackHandler() {
        return ObjectVariable.make($javafx$io$http$HttpRequest$callbackHandler);
    }

    /**
     * Returns "GET" once class initialization has run; applyDefaults$ uses it as the default
     * method.
     */
    @Static
    @Def
    @Public
    public static String get$GET() {
        return $GET;
    }

    /**
     * Plain static assignment with no flag bit; the static initializer is its only caller here.
     */
    @Static
    @Def
    @Public
    public static String set$GET(String newValue) {
        $GET = newValue;
        return newValue;
    }

    /**
     * Like the other constant accessors, returns a new variable holding a copy of the current
     * value, not linked to the field.
     */
    @Static
    @Def
    @Public
    public static ObjectVariable<String> loc$GET() {
        return ObjectVariable.make($GET);
    }

    @Static
    @Def
    @Public
    public static String get$POST() {
        return $POST;
    }

    @Static
    @Def
    @Public
    public static String set$POST(String newValue) {
        $POST = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static ObjectVariable<String> loc$POST() {
        return ObjectVariable.make($POST);
    }

    @Static
    @Def
    @Public
    public static String get$PUT() {
        return $PUT;
    }

    @Static
    @Def
    @Public
    public static String set$PUT(String newValue) {
        $PUT = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static ObjectVariable<String> loc$PUT() {
        return ObjectVariable.make($PUT);
    }

    @Static
    @Def
    @Public
    public static String get$DELETE() {
        return $DELETE;
    }

    @Static
    @Def
    @Public
    public static String set$DELETE(String newValue) {
        $DELETE = newValue;
        return newValue;
    }

    @Static
    @Def
    @Public
    public static ObjectVariable<String> loc$DELETE() {
        return ObjectVariable.make($DELETE);
    }

    /**
     * Reads the shared counter; getNextRequestId calls this right after raising it.
     */
    @Static
    @ScriptPrivate
    public static int get$nextRequestId() {
        return $nextRequestId;
    }

    /**
     * Returns the value it stores, which lets getNextRequestId test the raised value for overflow
     * in the same expression.
     */
    @Static
    @ScriptPrivate
    public static int set$nextRequestId(int newValue) {
        $nextRequestId = newValue;
        return newValue;
    }

    /**
     * A new variable holding a copy of the counter; setting it does not change the counter.
     */
    @Static
    @ScriptPrivate
    public static IntVariable loc$nextRequestId() {
        return IntVariable.make($nextRequestId);
    }

    /**
     * Gives the shared profile from whichever storage is active, or null if loading produced none.
     */
    @Static
    @com.sun.javafx.runtime.annotation.Package
    public static Profile get$profile() {
        if (loc$profile != null) {
            return loc$profile.get();
        }
        return $profile;
    }

    /**
     * Writes through the variable form once it exists, otherwise into the field. Static slots have
     * no flag bits, so nothing is marked.
     */
    @Static
    @com.sun.javafx.runtime.annotation.Package
    public static Profile set$profile(Profile newValue) {
        if (loc$profile != null) {
            return loc$profile.set(newValue);
        }
        $profile = newValue;
        return newValue;
    }

    /**
     * Creates the shared variable form on first call and sets the static field to null; from then
     * on the profile lives only in that variable.
     */
    @Static
    @com.sun.javafx.runtime.annotation.Package
    public static ObjectVariable<Profile> loc$profile() {
        if (loc$profile != null) {
            return loc$profile;
        }
        loc$profile = ObjectVariable.make($profile);
        $profile = null;
        return loc$profile;
    }

    /**
     * Tells whether slot varNum has been assigned. Slots below this class's range are passed to
     * Task. It reads the static VCNT$ field directly, so VCNT$() must already have run.
     */
    @Override
    public boolean isInitialized$(int varNum) {
        // Converts the absolute slot number into a local one from 0 to 46. Example: with VCNT$ at
        // 57, varNum 50 gives local slot 40, onOutput.
        int localNum = varNum - (VCNT$ - 47);
        if (localNum < 0) {
            return super.isInitialized$(varNum);
        }
        // Keeps the position within a 32-bit word. Local slot 32 gives bit 0 and slot 31 gives bit
        // 31, whose mask 1 << 31 is the sign bit 0x80000000.
        int bit = localNum & 0x1f;
        // Local slots 0 to 31 read VFLGS$0 and 32 to 46 read VFLGS$1, matching the bits the
        // setters set.
        int word = localNum < 32 ? VFLGS$0 : VFLGS$1;
        return (word & 1 << bit) != 0;
    }

    /**
     * Gives one slot its default value when that slot has not been assigned yet. The case labels
     * are offsets from VCNT$, so case -47 is local slot 0 (location) and case -1 is slot 46
     * (callbackHandler).
     */
    @Override
    public void applyDefaults$(int varNum) {
        switch (varNum - VCNT$) {
            case -47:
                if ((VFLGS$0 & 1) == 0) {
                    if (loc$location != null) {
                        loc$location.setDefault();
                    } else {
                        // With no variable form, this stores the field's initial value again. That
                        // sets the flag, so isInitialized$ reports the slot as assigned
                        // afterwards.
                        set$location($location);
                    }
                }
                return;
            // headers has its sequence from the field initializer, so there is nothing to apply.
            case -46:
                return;
            case -45:
                if ((VFLGS$0 & 4) == 0) {
                    if (loc$context != null) {
                        loc$context.setDefault();
                    } else {
                        set$context($context);
                    }
                }
                return;
            case -44:
                if ((VFLGS$0 & 8) == 0) {
                    // An unassigned method becomes the static GET constant, which is "GET", so
                    // start() accepts a request that sets only location.
                    set$method(get$GET());
                }
                return;
            case -43:
                // id falls back to its initial 0, which is the value start() requires before it
                // will run.
                if ((VFLGS$0 & 0x10) == 0) {
                    if (loc$id != null) {
                        loc$id.setDefault();
                    } else {
                        set$id($id);
                    }
                }
                return;
            case -42:
                if ((VFLGS$0 & 0x20) == 0) {
                    if (loc$connecting != null) {
                        loc$connecting.setDefault();
                    } else {
                        set$connecting($connecting);
                    }
                }
                return;
            case -41:
                if ((VFLGS$0 & 0x40) == 0) {
                    if (loc$doneConnect != null) {
                        loc$doneConnect.setDefault();
                    } else {
                        set$doneConnect($doneConnect);
                    }
                }
                return;
            case -40:
                if ((VFLGS$0 & 0x80) == 0) {
                    if (loc$writing != null) {
                        loc$writing.setDefault();
                    } else {
                        set$writing($writing);
                    }
                }
                return;
            case -39:
                if ((VFLGS$0 & 0x100) == 0) {
                    if (loc$doneWrite != null) {
                        loc$doneWrite.setDefault();
                    } else {
                        set$doneWrite($doneWrite);
                    }
                }
                return;
            case -38:
                if ((VFLGS$0 & 0x200) == 0) {
                    if (loc$readingHeaders != null) {
                        loc$readingHeaders.setDefault();
                    } else {
                        set$readingHeaders($readingHeaders);
                    }
                }
                return;
            case -37:
                if ((VFLGS$0 & 0x400) == 0) {
                    if (loc$doneHeaders != null) {
                        loc$doneHeaders.setDefault();
                    } else {
                        set$doneHeaders($doneHeaders);
                    }
                }
                return;
            case -36:
                if ((VFLGS$0 & 0x800) == 0) {
                    if (loc$reading != null) {
                        loc$reading.setDefault();
                    } else {
                        set$reading($reading);
                    }
                }
                return;
            case -35:
                if ((VFLGS$0 & 0x1000) == 0) {
                    if (loc$doneRead != null) {
                        loc$doneRead.setDefault();
                    } else {
                        set$doneRead($doneRead);
                    }
                }
                return;
            case -34:
                if ((VFLGS$0 & 0x2000) == 0) {
                    if (loc$towrite != null) {
                        loc$towrite.setDefault();
                    } else {
                        set$towrite($towrite);
                    }
                }
                return;
            case -33:
                if ((VFLGS$0 & 0x4000) == 0) {
                    if (loc$toread != null) {
                        loc$toread.setDefault();
                    } else {
                        set$toread($toread);
                    }
                }
                return;
            case -32:
                if ((VFLGS$0 & 0x8000) == 0) {
                    if (loc$written != null) {
                        loc$written.setDefault();
                    } else {
                        set$written($written);
                    }
                }
                return;
            case -31:
                if ((VFLGS$0 & 0x10000) == 0) {
                    if (loc$read != null) {
                        loc$read.setDefault();
                    } else {
                        set$read($read);
                    }
                }
                return;
            case -30:
                if ((VFLGS$0 & 0x20000) == 0) {
                    if (loc$source != null) {
                        loc$source.setDefault();
                    } else {
                        set$source($source);
                    }
                }
                return;
            case -29:
                if ((VFLGS$0 & 0x40000) == 0) {
                    if (loc$sink != null) {
                        loc$sink.setDefault();
                    } else {
                        set$sink($sink);
                    }
                }
                return;
            case -28:
                if ((VFLGS$0 & 0x80000) == 0) {
                    if (loc$input != null) {
                        loc$input.setDefault();
                    } else {
                        set$input($input);
                    }
                }
                return;
            case -27:
                if ((VFLGS$0 & 0x100000) == 0) {
                    if (loc$output != null) {
                        loc$output.setDefault();
                    } else {
                        set$output($output);
                    }
                }
                return;
            case -26:
                if ((VFLGS$0 & 0x200000) == 0) {
                    if (loc$exception != null) {
                        loc$exception.setDefault();
                    } else {
                        set$exception($exception);
                    }
                }
                return;
            case -25:
                if ((VFLGS$0 & 0x400000) == 0) {
                    if (loc$error != null) {
                        loc$error.setDefault();
                    } else {
                        set$error($error);
                    }
                }
                return;
            case -24:
                if ((VFLGS$0 & 0x800000) == 0) {
                    if (loc$responseCode != null) {
                        loc$responseCode.setDefault();
                    } else {
                        set$responseCode($responseCode);
                    }
                }
                return;
            case -23:
                if ((VFLGS$0 & 0x1000000) == 0) {
                    if (loc$responseMessage != null) {
                        loc$responseMessage.setDefault();
                    } else {
                        set$responseMessage($responseMessage);
                    }
                }
                return;
            // responseHeaders, like headers, is already set up by its field initializer.
            case -22:
                return;
            case -21:
                if ((VFLGS$0 & 0x4000000) == 0) {
                    // Each unassigned callback is set to null. That stores nothing new but sets
                    // the slot's bit, as all the cases through -2 do.
                    set$onStarted(null);
                }
                return;
            case -20:
                if ((VFLGS$0 & 0x8000000) == 0) {
                    set$onConnecting(null);
                }
                return;
            case -19:
                if ((VFLGS$0 & 0x10000000) == 0) {
                    set$onDoneConnect(null);
                }
                return;
            case -18:
                if ((VFLGS$0 & 0x20000000) == 0) {
                    set$onWriting(null);
                }
                return;
            case -17:
                if ((VFLGS$0 & 0x40000000) == 0) {
                    set$onDoneWrite(null);
                }
                return;
            case -16:
                if ((VFLGS$0 & 0x80000000) == 0) {
                    set$onReadingHeaders(null);
                }
                return;
            case -15:
                if ((VFLGS$1 & 1) == 0) {
                    set$onDoneHeaders(null);
                }
                return;
            case -14:
                if ((VFLGS$1 & 2) == 0) {
                    set$onReading(null);
                }
                return;
            case -13:
                if ((VFLGS$1 & 4) == 0) {
                    set$onDoneRead(null);
                }
                return;
            case -12:
                if ((VFLGS$1 & 8) == 0) {
                    set$onToWrite(null);
                }
                return;
            case -11:
                if ((VFLGS$1 & 0x10) == 0) {
                    set$onToRead(null);
                }
                return;
            case -10:
                if ((VFLGS$1 & 0x20) == 0) {
                    set$onWritten(null);
                }
                return;
            case -9:
                if ((VFLGS$1 & 0x40) == 0) {
                    set$onRead(null);
                }
                return;
            case -8:
                if ((VFLGS$1 & 0x80) == 0) {
                    set$onInput(null);
                }
                return;
            case -7:
                if ((VFLGS$1 & 0x100) == 0) {
                    set$onOutput(null);
                }
                return;
            case -6:
                if ((VFLGS$1 & 0x200) == 0) {
                    set$onException(null);
                }
                return;
            case -5:
                if ((VFLGS$1 & 0x400) == 0) {
                    set$onError(null);
                }
                return;
            case -4:
                if ((VFLGS$1 & 0x800) == 0) {
                    set$onResponseCode(null);
                }
                return;
            case -3:
                if ((VFLGS$1 & 0x1000) == 0) {
                    set$onResponseMessage(null);
                }
                return;
            case -2:
                if ((VFLGS$1 & 0x2000) == 0) {
                    set$onResponseHeaders(null);
                }
                return;
            // Builds the callback handler with the same deferred steps used for HttpHeader: create
            // uninitialized, add triggers, fill every slot, then complete$. This runs only from
            // default application, so every request started after initialize$ has its own handler.
            case -1:
                {
                    // callback handler bound to this request
                    CallbackHandler handler = new CallbackHandler(true);
                    handler.addTriggers$();
                    int count = handler.count$();
                    int httpOffset = CallbackHandler.VOFF$http;
                    for (int i = 0; i < count; i++) {
                        // The handler's http slot is the only one given a value here, and the
                        // value is this request. Every other slot takes the handler's own default.
                        if (i == httpOffset) {
                            handler.set$http(this);
                        } else {
                            handler.applyDefaults$(i);
                        }
                    }
                    // The handler is completed before it is stored, so next() never hands out one
                    // that is only half set up.
                    handler.complete$();
                    set$javafx$io$http$HttpRequest$callbackHandler(handler);
                    return;
                }
            // Any slot number outside this class's 47 slots belongs to Task and is passed up.
            default:
                super.applyDefaults$(varNum);
                return;
        }
    }

    /**
     * Maps an absolute slot number to its variable form, creating it on demand through the
     * matching loc$ accessor. Afterwards that attribute's plain field no longer holds its value.
     */
    @Override
    public Location loc$(int varNum) {
        switch (varNum - VCNT$) {
            case -47:
                return loc$location();
            case -46:
                return loc$headers();
            case -45:
                return loc$context();
            case -44:
                return loc$method();
            case -43:
                return loc$id();
            case -42:
                return loc$connecting();
            case -41:
                return loc$doneConnect();
            case -40:
                return loc$writing();
            case -39:
                return loc$doneWrite();
            case -38:
                return loc$readingHeaders();
            case -37:
                return loc$doneHeaders();
            case -36:
                return loc$reading();
            case -35:
                return loc$doneRead();
            case -34:
                return loc$towrite();
            case -33:
                return loc$toread();
            case -32:
                return loc$written();
            case -31:
                return loc$read();
            case -30:
                return loc$source();
            case -29:
                return loc$sink();
            case -28:
                return loc$input();
            case -27:
                return loc$output();
            case -26:
                return loc$exception();
            case -25:
                return loc$error();
            case -24:
                return loc$responseCode();
            case -23:
                return loc$responseMessage();
            case -22:
                return loc$responseHeaders();
            case -21:
                return loc$onStarted();
            case -20:
                return loc$onConnecting();
            case -19:
                return loc$onDoneConnect();
            case -18:
                return loc$onWriting();
            case -17:
                return loc$onDoneWrite();
            case -16:
                return loc$onReadingHeaders();
            case -15:
                return loc$onDoneHeaders();
            case -14:
                return loc$onReading();
            case -13:
                return loc$onDoneRead();
            case -12:
                return loc$onToWrite();
            case -11:
                return loc$onToRead();
            case -10:
                return loc$onWritten();
            case -9:
                return loc$onRead();
            case -8:
                return loc$onInput();
            case -7:
                return loc$onOutput();
            case -6:
                return loc$onException();
            case -5:
                return loc$onError();
            case -4:
                return loc$onResponseCode();
            case -3:
                return loc$onResponseMessage();
            case -2:
                return loc$onResponseHeaders();
            case -1:
                // Returns a new wrapper around the current handler, so changes made through it do
                // not affect this request.
                return loc$javafx$io$http$HttpRequest$callbackHandler();
            default:
                return super.loc$(varNum);
        }
    }

    /**
     * Builds the HttpHeader slot map once and caches it in the static field. makeInitMap$ gets
     * HttpHeader's slot count and the name and value offsets, and the callers treat map entries 1
     * and 2 as those two slots.
     */
    public static short[] GETMAP$javafx$io$http$HttpHeader() {
        return MAP$javafx$io$http$HttpHeader == null
                ? (MAP$javafx$io$http$HttpHeader = FXBase.makeInitMap$(HttpHeader.VCNT$(),
                new int[]{HttpHeader.VOFF$name, HttpHeader.VOFF$value})) : MAP$javafx$io$http$HttpHeader;
    }

    /**
     * Runs the three initialization steps in the order they depend on each other: triggers are
     * added, every slot gets its value or default, and complete$ runs last.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    /**
     * Builds a fully usable request. It uses the deferred constructor and then initializes at
     * once, so every default, including the callback handler and the GET method, is in place on
     * return.
     */
    public HttpRequest() {
        this(false);
        initialize$();
    }

    /**
     * Creates the object without initializing it. The caller must then run addTriggers$, apply
     * defaults or values to every slot, and call complete$, in the same way setHeader does for
     * HttpHeader.
     */
    public HttpRequest(boolean dummy) {
        super(dummy);
    }
}
