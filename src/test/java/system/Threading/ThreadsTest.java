package system.Threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import system.Reflection.MethodInfo;

import utils.ByrefPtr;

/** J9: the thread pool, Interlocked, a reset event and a Threading.Timer. */
public class ThreadsTest {
    int count;
    final ManualResetEvent done = new ManualResetEvent(false);

    public void Work(Object state) {
        ByrefPtr p = new ByrefPtr(0);
        synchronized (this) {
            count = Interlocked.Increment(count, p);
        }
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
        count = 2;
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
        assertFalse(got[0]);
        Monitor.Exit(o);
        other.join(5000);
        assertTrue(got[0]);
    }

    @Test(expected = system.ArgumentOutOfRangeException.class)
    public void negativeTimerPeriodIsRejected() {
        Timer timer = new Timer(new TimerCallback(), null, 100000, 100000);
        try {
            timer.Change(0, -1);
        } finally {
            timer.Dispose();
        }
    }
}
