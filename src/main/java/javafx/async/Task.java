/*
 * Keeps a background task's nine public state variables in plain fields and gives each a get$,
 * set$ and loc$ accessor. Every set$ call also sets that variable's bit in VFLGS$0, and
 * isInitialized$ and applyDefaults$ read those bits to tell assigned variables from untouched
 * ones. Slot numbers come from VCNT$(), which places the nine after FXBase's slots on its first
 * call. The generic isInitialized$, applyDefaults$ and loc$ turn a slot number into a local one by
 * subtracting VCNT$, and pass anything outside the nine to FXBase.
 */
package javafx.async;

import com.sun.javafx.functions.Function0;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.BooleanVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.LongVariable;
import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * A unit of work that runs in the background. Subclasses start and stop it, and report its
 * state through these variables. Bits in VFLGS$0 run from started 0x1 to onDone 0x100.
 */
@Public
public abstract class Task extends FXBase implements FXObject {
    /**
     * -1 marks the count as not yet computed; VCNT$() replaces it and rewrites the offsets below
     * at the same time. The generic slot methods read this field directly, so they expect VCNT$()
     * to have run, as count$() makes it do.
     */
    public static int VCNT$ = -1;
    /**
     * These starting offsets equal what VCNT$() computes while FXBase has no slots: started 0
     * through onDone 8, in declaration order.
     */
    public static int VOFF$started = 0;
    public static int VOFF$done = 1;
    public static int VOFF$failed = 2;
    public static int VOFF$succeeded = 3;
    public static int VOFF$stopped = 4;
    public static int VOFF$maxProgress = 5;
    public static int VOFF$progress = 6;
    public static int VOFF$causeOfFailure = 7;
    public static int VOFF$onDone = 8;
    /**
     * One bit per variable; all start clear, so every variable of a new task reports as not
     * initialized until its set$ or applyDefaults$ runs.
     */
    int VFLGS$0 = 0;

    /**
     * Set to true when the task has started.
     */
    @Public
    @SourceName("started")
    public boolean $started = false;

    /**
     * Set to true when the task has ended, whether it succeeded or failed.
     */
    @Public
    @SourceName("done")
    public boolean $done = false;

    /**
     * Set to true when the task has failed; causeOfFailure then holds why.
     */
    @Public
    @SourceName("failed")
    public boolean $failed = false;

    /**
     * Set to true when the task has ended without failing.
     */
    @Public
    @SourceName("succeeded")
    public boolean $succeeded = false;

    /**
     * Set to true when stop() has been called.
     */
    @Public
    @SourceName("stopped")
    public boolean $stopped = false;

    /**
     * The amount of work the task has to do, when known.
     */
    @Public
    @SourceName("maxProgress")
    public long $maxProgress = 0L;

    /**
     * The amount of work done so far.
     */
    @Public
    @SourceName("progress")
    public long $progress = 0L;

    /**
     * What made the task fail, usually an exception.
     */
    @Public
    @SourceName("causeOfFailure")
    public Object $causeOfFailure = null;

    /**
     * The callback invoked when the task has ended.
     */
    @Public
    @SourceName("onDone")
    public Function0<Void> $onDone = null;

    /**
     * Starts the task.
     */
    @Public
    public abstract void start();

    /**
     * Stops the task.
     */
    @Public
    public abstract void stop();

    /**
     * FXBase.VCNT$() is 0, so the first call sets VCNT$ to 9 and counts the offsets back from it:
     * started 9 - 9 = 0 up to onDone 9 - 1 = 8. Later calls return the stored 9.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$() + 9;
            VOFF$started = VCNT$ - 9;
            VOFF$done = VCNT$ - 8;
            VOFF$failed = VCNT$ - 7;
            VOFF$succeeded = VCNT$ - 6;
            VOFF$stopped = VCNT$ - 5;
            VOFF$maxProgress = VCNT$ - 4;
            VOFF$progress = VCNT$ - 3;
            VOFF$causeOfFailure = VCNT$ - 2;
            VOFF$onDone = VCNT$ - 1;
        }
        return VCNT$;
    }

    /**
     * Overridden so that FXBase.applyDefaults$() loops over slots 0 to 8 and reaches all nine
     * variables here.
     */
    public int count$() {
        return VCNT$();
    }

    @Public
    public boolean get$started() {
        return $started;
    }

    @Public
    public boolean set$started(boolean varNewValue$) {
        $started = varNewValue$;
        // The bit is set even when the new value equals the old one; it records that an assignment
        // happened, not that the value changed.
        VFLGS$0 |= 0x1;
        return $started;
    }

    @Public
    public BooleanVariable loc$started() {
        // Returns a new holder with a copy of the current value; writing to it does not change
        // $started, and a later set$started does not reach it. Every loc$ accessor below works the
        // same way.
        return BooleanVariable.make($started);
    }

    @Public
    public boolean get$done() {
        return $done;
    }

    @Public
    public boolean set$done(boolean varNewValue$) {
        $done = varNewValue$;
        VFLGS$0 |= 0x2;
        return $done;
    }

    @Public
    public BooleanVariable loc$done() {
        return BooleanVariable.make($done);
    }

    @Public
    public boolean get$failed() {
        return $failed;
    }

    @Public
    public boolean set$failed(boolean varNewValue$) {
        $failed = varNewValue$;
        VFLGS$0 |= 0x4;
        return $failed;
    }

    @Public
    public BooleanVariable loc$failed() {
        return BooleanVariable.make($failed);
    }

    @Public
    public boolean get$succeeded() {
        return $succeeded;
    }

    @Public
    public boolean set$succeeded(boolean varNewValue$) {
        $succeeded = varNewValue$;
        VFLGS$0 |= 0x8;
        return $succeeded;
    }

    @Public
    public BooleanVariable loc$succeeded() {
        return BooleanVariable.make($succeeded);
    }

    @Public
    public boolean get$stopped() {
        return $stopped;
    }

    @Public
    public boolean set$stopped(boolean varNewValue$) {
        $stopped = varNewValue$;
        VFLGS$0 |= 0x10;
        return $stopped;
    }

    @Public
    public BooleanVariable loc$stopped() {
        return BooleanVariable.make($stopped);
    }

    @Public
    public long get$maxProgress() {
        return $maxProgress;
    }

    @Public
    public long set$maxProgress(long varNewValue$) {
        $maxProgress = varNewValue$;
        VFLGS$0 |= 0x20;
        return $maxProgress;
    }

    @Public
    public LongVariable loc$maxProgress() {
        return LongVariable.make($maxProgress);
    }

    @Public
    public long get$progress() {
        return $progress;
    }

    @Public
    public long set$progress(long varNewValue$) {
        // Stored as given, with no check against maxProgress.
        $progress = varNewValue$;
        VFLGS$0 |= 0x40;
        return $progress;
    }

    @Public
    public LongVariable loc$progress() {
        return LongVariable.make($progress);
    }

    @Public
    public Object get$causeOfFailure() {
        return $causeOfFailure;
    }

    @Public
    public Object set$causeOfFailure(Object varNewValue$) {
        $causeOfFailure = varNewValue$;
        VFLGS$0 |= 0x80;
        return $causeOfFailure;
    }

    @Public
    public ObjectVariable<Object> loc$causeOfFailure() {
        // ObjectVariable.make gives the copy a null default, so its setDefault yields null
        // whatever causeOfFailure held.
        return ObjectVariable.make($causeOfFailure);
    }

    @Public
    public Function0<Void> get$onDone() {
        return $onDone;
    }

    @Public
    public Function0<Void> set$onDone(Function0<Void> varNewValue$) {
        $onDone = varNewValue$;
        VFLGS$0 |= 0x100;
        return $onDone;
    }

    @Public
    public ObjectVariable<Function0<Void>> loc$onDone() {
        // The holder shares the Function0 object itself; only the reference is copied.
        return ObjectVariable.make($onDone);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Turns the slot number into a local index: with VCNT$ 9, slot 2 gives 2 - (9 - 9) = 2. A
        // negative index goes to FXBase, which answers false.
        int varLocalNum$ = varNum$ - (VCNT$ - 9);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        // Masking with 0x1f keeps the shift within an int's 32 bits; slot 2 tests bit 0x4, failed.
        // An index of 9 or more tests a bit that no set$ sets, so the answer is false.
        return (VFLGS$0 & 1 << (varLocalNum$ & 0x1f)) != 0;
    }

    /**
     * An unset variable is re-assigned its own field value, which keeps the default and marks
     * the bit.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        // Subtracting VCNT$ maps slots 0 to 8 onto -9 to -1; slot 7, for example, gives 7 - 9 =
        // -2, causeOfFailure.
        switch (varNum$ - VCNT$) {
            case -9:
                if ((VFLGS$0 & 0x1) == 0) {
                    set$started($started);
                }
                return;
            case -8:
                if ((VFLGS$0 & 0x2) == 0) {
                    set$done($done);
                }
                return;
            case -7:
                if ((VFLGS$0 & 0x4) == 0) {
                    set$failed($failed);
                }
                return;
            case -6:
                if ((VFLGS$0 & 0x8) == 0) {
                    set$succeeded($succeeded);
                }
                return;
            case -5:
                if ((VFLGS$0 & 0x10) == 0) {
                    set$stopped($stopped);
                }
                return;
            case -4:
                if ((VFLGS$0 & 0x20) == 0) {
                    set$maxProgress($maxProgress);
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x40) == 0) {
                    set$progress($progress);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x80) == 0) {
                    set$causeOfFailure($causeOfFailure);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x100) == 0) {
                    set$onDone($onDone);
                }
                return;
            default:
                // Slots outside the nine reach FXBase, whose applyDefaults$(int) does nothing.
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Uses the same mapping as applyDefaults$; slot 0 gives -9 and a copy of started.
        switch (varNum$ - VCNT$) {
            case -9:
                return loc$started();
            case -8:
                return loc$done();
            case -7:
                return loc$failed();
            case -6:
                return loc$succeeded();
            case -5:
                return loc$stopped();
            case -4:
                return loc$maxProgress();
            case -3:
                return loc$progress();
            case -2:
                return loc$causeOfFailure();
            case -1:
                return loc$onDone();
            default:
                // Any other slot, such as 9 or -1, reaches FXBase.loc$, which throws
                // IllegalArgumentException.
                return super.loc$(varNum$);
        }
    }

    /**
     * The dummy flag is passed on unused; the field initializers supply the defaults and leave
     * every VFLGS$0 bit clear.
     */
    public Task(boolean dummy) {
        super(dummy);
    }
}
