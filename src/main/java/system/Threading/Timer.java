/*
 * Periodic callback timer backed by one daemon Java thread per instance. The constructor stores
 * the callback, state and times and starts the thread. Its run loops dofunc: wait dueTime, then
 * repeatedly invoke the callback and wait period. Change and Dispose talk to that thread through
 * the change flag, the timerThread field and this object's monitor.
 */
package system.Threading;

import system.ArgumentOutOfRangeException;
import system.NotSupportedException;
import system.NullReferenceException;
import system.Objectpeer;
import system.TimeSpan;

public class Timer extends Objectpeer implements Runnable {public static  final String AN_iNET = "mscorlib";
    private TimerCallback callback;
    private Object state;
    private long dueTime;
    private long period;
    /**
     * Set by Change and cleared by the timer thread when it restarts the schedule.
     */
    private boolean change;
    /**
     * Non-null while the timer runs; volatile so the timer thread sees the null that Dispose
     * writes.
     */
    private volatile Thread timerThread;

    public Timer() {
    }

    public Timer(TimerCallback callback, Object state, TimeSpan dueTime, TimeSpan period) {
        // Spans are truncated to whole milliseconds and narrowed to int; a span above
        // Integer.MAX_VALUE ms clamps to that value.
        this(callback, state, (int) dueTime.get_TotalMilliseconds(), (int) period.get_TotalMilliseconds());
    }

    public Timer(TimerCallback callback, Object state, int dueTime, int period) 
    {
        this(callback, state, (long)dueTime, (long)period);
    }

    public Timer(TimerCallback callback, Object state, long dueTime, long period) 
    {
        this.state = state;
        this.dueTime = dueTime;
        this.period = period;
        this.callback = callback;

        timerThread = new Thread(this);
        timerThread.setDaemon(true);
        timerThread.start();
    }

    public void run() 
    {
        while (timerThread != null) {
            dofunc();
        }
    }

    private void dofunc()
    {
        try {
            // Waits dueTime before the first callback, then period between callbacks; Infinite
            // (and a period of 0) waits for the next Change.
            Pause(dueTime);
            do 
            {
                // Returning lets run call dofunc again, so the new dueTime and period take effect
                // from a fresh start.
                if (change) {
                    change = false;
                    return;
                }
                try {
                    callback.Invoke(state);
                } catch (Exception e) {
                    // Callback failures go to the thread's uncaught-exception handler, and the
                    // loop keeps running.
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
                Pause(period == 0 ? Timeout.Infinite : period);
            } 
            while (timerThread != null);
        } catch (Exception ee) { }
    }

    /**
     * A finite wait is a plain sleep that does not watch the change flag, so a Change made
     * meanwhile is seen only when the sleep ends. An Infinite wait blocks on the monitor until
     * Change or Dispose calls notifyAll.
     */
    private void Pause(long milliseconds) throws InterruptedException
    {
        if (milliseconds != Timeout.Infinite) {
            Thread.sleep(milliseconds);
            return;
        }
        synchronized (this) {
            while (!change && timerThread != null) wait();
        }
    }

    public boolean Change(int dueTime, int period) {
        return Change((long) dueTime, (long) period);
    }

    public boolean Change(TimeSpan dueTime, TimeSpan period) {
        return Change((long) dueTime.get_TotalMilliseconds(), (long) period.get_TotalMilliseconds());
    }

    public boolean Change(long dueTime, long period) {
        if (dueTime >= Timeout.Infinite && period >= Timeout.Infinite) {
            // The largest accepted value is 4294967294 ms. Negatives other than Infinite throw
            // ArgumentOutOfRangeException; larger values throw NotSupportedException.
            if (dueTime <= 4294967294L && period <= 4294967294L) {
                synchronized (this) {
                    this.dueTime = dueTime;
                    this.period = period;
                    change = true;
                    notifyAll();
                }
                return true;
            } else {
                throw new NotSupportedException();
            }
        } else {
            throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Rejects a null handle; otherwise it returns true without changing any timer state.
     */
    public boolean Dispose(WaitHandle notifyObject) {
        if (notifyObject == null)
            throw new NullReferenceException();
        return true;
    }

    public boolean Dispose() {
         try
         {
             Thread t = timerThread;
             // Clearing the field first makes both run's loop and Pause's wait condition fail, so
             // the thread exits once woken.
             timerThread = null;
             synchronized (this) { notifyAll(); }
             // The interrupt ends a finite sleep; it is skipped when Dispose runs on the timer
             // thread itself, for example from the callback.
             if (t != null && t != Thread.currentThread()) t.interrupt();
         }
         catch (ThreadDeath ee) { timerThread = null; }
         catch (Exception e) { return false; }
         return true;
    }

    public void Finalize() {
        try
        {
            finalize();
        }
        catch (Throwable e) { }
    }
}
