/*
 * Adapts a JavaFX HttpRequest to the Request, Progress and HttpProgress interfaces used by the
 * HTTP tasks. Each getter reads from the held request, and each setter forwards to its matching
 * impl_ method. With no request set, getters return null or an empty string and setters do
 * nothing. The rest follows the runtime's object protocol. The http variable gets a slot number
 * from VCNT$ and an initialized bit in VFLGS$0, plus default, location and initialization hooks.
 * The no-argument constructor runs initialize$ right after the superclass constructor.
 */
package com.sun.javafx.io.http.impl;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javafx.io.http.HttpRequest;

/**
 * The HttpRequest instance will be always passed as http property.
 *
 */
@Public
public class CallbackHandler extends FXBase implements FXObject, Request, Progress, HttpProgress {
    /**
     * -1 means the count has not been computed yet; VCNT$() fills it in on first use.
     */
    public static int VCNT$ = -1;
    public static int VOFF$http = 0;
    int VFLGS$0 = 0;
    /**
     * The variable {@code http} maps to a HTTP request. 
     */
    @PublicInitable
    @ScriptPrivate
    @SourceName("http")
    public HttpRequest $http = null;
    
    @com.sun.javafx.runtime.annotation.Package
    public InputStream getSource() {
        // Returns null when no request is set, whereas location and method fall back to an empty
        // string.
        return get$http() != null ? get$http().impl_getSource() : null;
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public OutputStream getSink() {
        return get$http() != null ? get$http().impl_getSink() : null;
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public String getLocation() {
        return get$http() != null ? get$http().impl_getLocation() : "";
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public String getMethod() {
        return get$http() != null ? get$http().impl_getMethod() : "";
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public Map getHeaders() {
        return get$http() != null ? get$http().impl_getHeaders() : null;
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDoneStart() {
        // Every setter below follows the same pattern: it forwards when a request is held and
        // otherwise drops the event.
        if (get$http() != null) {
            get$http().impl_setDoneStart();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setConnecting() {
        if (get$http() != null) {
            get$http().impl_setConnecting();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDoneConnect() {
        if (get$http() != null) {
            get$http().impl_setDoneConnect();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setWriting() {
        if (get$http() != null) {
            get$http().impl_setWriting();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDoneWrite() {
        if (get$http() != null) {
            get$http().impl_setDoneWrite();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setReadingHeaders() {
        if (get$http() != null) {
            get$http().impl_setReadingHeaders();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDoneHeaders() {
        if (get$http() != null) {
            get$http().impl_setDoneHeaders();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setReading() {
        if (get$http() != null) {
            get$http().impl_setReading();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDoneRead() {
        if (get$http() != null) {
            get$http().impl_setDoneRead();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setDone() {
        if (get$http() != null) {
            get$http().impl_setDone();
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setToWrite(long bytes) {
        if (get$http() != null) {
            get$http().impl_setToWrite(bytes);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setToRead(long bytes) {
        if (get$http() != null) {
            get$http().impl_setToRead(bytes);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setWritten(long bytes) {
        if (get$http() != null) {
            get$http().impl_setWritten(bytes);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setRead(long bytes) {
        if (get$http() != null) {
            get$http().impl_setRead(bytes);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setInput(InputStream is) {
        if (get$http() != null) {
            get$http().impl_setInput(is);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setOutput(OutputStream os) {
        if (get$http() != null) {
            get$http().impl_setOutput(os);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setException(Exception ex) {
        if (get$http() != null) {
            get$http().impl_setException(ex);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setError(InputStream es) {
        if (get$http() != null) {
            get$http().impl_setError(es);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setResponseCode(int code) {
        if (get$http() != null) {
            get$http().impl_setResponseCode(code);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setResponseMessage(String msg) {
        if (get$http() != null) {
            get$http().impl_setResponseMessage(msg);
        }
    }
    
    @com.sun.javafx.runtime.annotation.Package
    public void setResponseHeaders(Map headers) {
        if (get$http() != null) {
            get$http().impl_setResponseHeaders(headers);
        }
    }

    /**
     * The slot count is the parent's count plus one for http, and http takes the last index. For
     * example, if FXBase.VCNT$() returns 3, VCNT$ becomes 4 and VOFF$http becomes 3.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 1;
            VOFF$http = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @PublicInitable
    @ScriptPrivate
    public HttpRequest get$http() {
        return $http;
    }

    @PublicInitable
    @ScriptPrivate
    public HttpRequest set$http(HttpRequest varNewValue$) {
        // Sets bit 0 of VFLGS$0, so isInitialized$ and applyDefaults$ treat http as assigned.
        $http = varNewValue$;
        VFLGS$0 |= 1;
        return $http;
    }

    @PublicInitable
    @ScriptPrivate
    public ObjectVariable<HttpRequest> loc$http() {
        // Built from the current field value each time it is called.
        return ObjectVariable.make($http);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // The local index is the slot number minus the first slot this class owns; a negative
        // index belongs to the parent. With VCNT$ at 4, slot 3 gives local index 0 and tests bit
        // 0.
        int varLocalNum$ = varNum$ - (VCNT$ - 1);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        int varBit$ = varLocalNum$ & 0x1f;
        int varWord$ = VFLGS$0;
        return (varWord$ & 1 << varBit$) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // varNum$ minus VCNT$ is -1 only for the http slot. Setting the current value again marks
        // it as initialized without changing it.
        switch (varNum$ - VCNT$) {
            case -1:
                if ((VFLGS$0 & 1) == 0) {
                    set$http($http);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -1:
                return loc$http();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Runs in a fixed order: triggers first, then defaults, then completion.
     */
    public void initialize$() {
        addTriggers$();
        applyDefaults$();
        complete$();
    }

    public CallbackHandler() {
        this(false);
        initialize$();
    }

    /**
     * Does not call initialize$; the no-argument constructor calls it after this one returns.
     */
    public CallbackHandler(boolean dummy) {
        super(dummy);
    }
}
