/*
 * Runs callbacks through the thread pool, two timer types, a Monitor, a Mutex and a delegate's
 * BeginInvoke, waiting on a ManualResetEvent or thread joins for results. Work is the shared
 * callback: it bumps count under a lock and sets done once count reaches 3, so tests arrange how
 * many calls are needed by presetting count. JUnit creates a new instance for each test, so count
 * and done start fresh in each one.
 */
package system.Threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Reflection.MethodInfo;

import utils.ByrefPtr;

/** The thread pool, Interlocked, a reset event and a Threading.Timer. */
public class ThreadsTest {
    int count;
    final ManualResetEvent done = new ManualResetEvent(false);

    /**
     * The lock around the increment keeps concurrent pool threads from losing an update.
     */
    public void Work(Object state) {
        ByrefPtr p = new ByrefPtr(0);
        synchronized (this) {
            count = Interlocked.Increment(count, p);
        }
        // Reaching exactly 3 signals the waiting test thread.
        if (count == 3) done.Set();
    }

    @Test
    public void poolAndTimerRunTheirCallbacks() throws Exception {
        MethodInfo work = new MethodInfo(getClass().getMethod("Work", Object.class));
        for (int i = 0; i < 3; i++) {
            ThreadPool.QueueUserWorkItem(new WaitCallback(this, work), null);
        }
        assertTrue(done.WaitOne(5000, false));
        assertEquals(3, count);

        done.Reset();
        // Presetting count to 2 means a single timer tick reaches 3 and sets done.
        count = 2;
        // The first tick is due after 10 ms; the 60-second period keeps a second tick from
        // arriving during the test.
        Timer timer = new Timer(new TimerCallback(this, work), null, 10, 60000);
        assertTrue(done.WaitOne(5000, false));
        timer.Dispose();
    }

    @Test
    public void monitorIsReentrantAndFreedByTheLastExit() throws Exception {
        final Object o = new Object();
        final boolean[] got = {false};
        Monitor.Enter(o);
        Monitor.Enter(o);
        // The lock was entered twice, so one exit still leaves it held.
        Monitor.Exit(o);
        Thread other = new Thread(new Runnable() {
            public void run() {
                Monitor.Enter(o);
                got[0] = true;
                Monitor.Exit(o);
            }
        });
        other.start();
        other.join(300);
        // After 300 ms the other thread is still blocked in Enter.
        assertFalse(got[0]);
        // The last exit frees the lock and lets the other thread in.
        Monitor.Exit(o);
        other.join(5000);
        assertTrue(got[0]);
    }

    @Test
    public void waitGivesUpTheHoldUntilPulsed() throws Exception {
        final Object o = new Object();
        final boolean[] woke = {false};
        Monitor.Enter(o);
        Monitor.Enter(o);
        // The timed wait is expected to time out and return false while the lock is held twice.
        assertFalse(Monitor.Wait(o, 50));
        Thread waiter = new Thread(new Runnable() {
            public void run() {
                Monitor.Enter(o);
                woke[0] = Monitor.Wait(o);
                Monitor.Exit(o);
            }
        });
        Monitor.Exit(o);
        Monitor.Exit(o);
        waiter.start();
        // Polls up to about 5 seconds until the waiter is blocked in Wait, so the pulse is not
        // sent before anyone waits.
        for (int i = 0; i < 500 && waiter.getState() != Thread.State.WAITING; i++) Thread.sleep(10);
        // TryEnter succeeds only because Wait gave up the waiter's hold.
        assertTrue(Monitor.TryEnter(o));
        Monitor.Pulse(o);
        // The waiter must reacquire the lock before Wait returns, so it can resume only after this
        // exit.
        Monitor.Exit(o);
        waiter.join(5000);
        assertTrue(woke[0]);
    }

    @Test
    public void timersStopAndStartAgain() throws Exception {
        final int[] ticks = {0};
        system.Timers.Timer timer = new system.Timers.Timer(10);
        timer.add_Elapsed(new system.Timers.ElapsedEventHandler() {
            public void Invoke(Object sender, system.Timers.ElapsedEventArgs e) {
                ticks[0]++;
            }
        });
        // With AutoReset false each Start gives one tick, so two starts 200 ms apart give exactly
        // 2.
        timer.set_AutoReset(false);
        timer.Start();
        Thread.sleep(200);
        timer.Start();
        Thread.sleep(200);
        assertEquals(2, ticks[0]);

        timer.set_Interval(50);
        timer.set_AutoReset(true);
        timer.Start();
        Thread.sleep(20);
        timer.set_Enabled(false);
        // Toggling Enabled off and on must start the timer again, so ticks keep coming over the
        // next 400 ms.
        timer.set_Enabled(true);
        Thread.sleep(400);
        timer.Stop();
        assertTrue(ticks[0] > 2);

        MethodInfo work = new MethodInfo(getClass().getMethod("Work", Object.class));
        Timer stopped = new Timer(new TimerCallback(this, work), null, Timeout.Infinite, Timeout.Infinite);
        // Change returns true both for a timer left stopped and for one rescheduled.
        assertTrue(stopped.Change(Timeout.Infinite, Timeout.Infinite));
        assertTrue(stopped.Change(system.TimeSpan.FromSeconds(5), system.TimeSpan.FromSeconds(5)));
        Thread.sleep(200);
        // The first tick is 5 seconds away, so none has run after 200 ms.
        assertEquals(0, count);
        stopped.Dispose();
    }

    final Mutex held = new Mutex();

    public void Hold() {
        // Acquires the mutex and returns without releasing it.
        held.WaitOne();
    }

    @Test(timeout = 10000)
    public void joinAndZeroWaitAnswerAtOnce() throws Exception {
        thread owner = new thread(new ThreadStart(this, new MethodInfo(getClass().getMethod("Hold"))));
        owner.Start();
        assertTrue(owner.Join(5000));
        // A zero timeout must return false at once rather than block.
        assertFalse(held.WaitOne(0, false));
    }

    @Test(timeout = 10000)
    public void endInvokeOfAVoidCallbackReturns() throws Exception {
        WaitCallback work = new WaitCallback(this, new MethodInfo(getClass().getMethod("Work", Object.class)));
        // EndInvoke waits for the callback started by BeginInvoke, so count is 1 afterwards.
        work.EndInvoke(work.BeginInvoke(null, null, null));
        assertEquals(1, count);
    }

    @Test(expected = system.ArgumentOutOfRangeException.class)
    public void negativeTimerPeriodIsRejected() {
        Timer timer = new Timer(new TimerCallback(), null, 100000, 100000);
        try {
            // A period of -2 is out of range and must throw; finally disposes the timer either
            // way.
            timer.Change(0, -2);
        } finally {
            timer.Dispose();
        }
    }
}
