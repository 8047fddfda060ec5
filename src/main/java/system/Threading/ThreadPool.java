/*
 * Static work queue with a fixed pool: class loading builds 25 WorkerThread objects that share one
 * ThreadQueue. The queueing methods wrap each callback and its state in _QSimpleProcess or
 * _RSimpleProcess and add it to that queue. ThreadQueue.add wakes one thread waiting in fetch, and
 * NotifyThreadQueue wakes all of them. The thread-count queries report the pool size of 25 as
 * constants.
 */
package system.Threading;

import system.AsyncCallback;
import system.IntPtr;
import system.Objectpeer;
import system.TimeSpan;

import utils.ByrefPtr;

public class ThreadPool extends Objectpeer {public static  final String AN_iNET = "mscorlib";
    /**
     * Both fields are assigned only in the static block, so they are set before any static method
     * runs.
     */
    static WorkerThread[] threads = null;
    static ThreadQueue workQueue = null;

    static
    {
        threads = new WorkerThread[25];
        workQueue = new ThreadQueue();

        for (int i = 0; i < threads.length; i++) {
            threads[i] = new WorkerThread(workQueue);
        }
    }


    /**
     * Returns false for any handle.
     */
    public static boolean BindHandle(IntPtr ptr) 
    {
        return false;
    }

    public ThreadPool() {
    }

    /**
     * Wakes every thread blocked in ThreadQueue.fetch; a woken thread that still finds the queue
     * empty waits again.
     */
    public static void NotifyThreadQueue() {
        workQueue.free();
    }

    public static void GetAvailableThreads(ByrefPtr maxWorkerThreads,ByrefPtr maxCompletionPortThreads) {
        maxWorkerThreads.value = 25.0;
        maxCompletionPortThreads.value = 25.0;
    }

    /**
     * The int arguments are not read. The native call writes into fresh ByrefPtr objects, so the
     * caller's ByrefPtr values come only from the final assignments to 25.
     */
    public static void GetAvailableThreads(int workerThreads, ByrefPtr maxWorkerThreads, int completionPortThreads, ByrefPtr maxCompletionPortThreads) 
    {
        int maxWorkers = (int)maxWorkerThreads.value;
        int maxPorts = (int)maxCompletionPortThreads.value;

        GetAvailableThreadsNative(maxWorkers, new ByrefPtr(maxWorkers), maxPorts, new ByrefPtr(maxPorts));

        int availableWorkerThreads = 25;
        int availableCompletionPortThreads = 25;
        maxWorkerThreads.value = availableWorkerThreads;
        maxCompletionPortThreads.value = availableCompletionPortThreads;
    }

    public static void GetAvailableThreadsNative(int maxWorkers, ByrefPtr workersRef, int maxPorts, ByrefPtr portsRef) {
    }

    public static void GetMaxThreads(ByrefPtr maxWorkerThreads, ByrefPtr maxCompletionPortThreads) 
    {
        maxWorkerThreads.value = 25.0;
        maxCompletionPortThreads.value = 25.0;
    }

    public static boolean QueueUserWorkItem(WaitCallback callback) {
        return QueueUserWorkItem(callback, null);
    }

    /**
     * Returns false only when add throws, which ThreadQueue does once closed. This overload passes
     * false as the third constructor argument, while _QueueUserWorkItem passes true.
     */
    public static boolean QueueUserWorkItem(WaitCallback callback, Object o) {
        _QSimpleProcess process = new _QSimpleProcess(callback, o,false);
        try {
                workQueue.add(process);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

    public static boolean QueueUserWorkItem(WaitCallback callback, Object o, AsyncCallback asyncCallback) {
        _QSimpleProcess process = new _QSimpleProcess(callback, o, false, asyncCallback);
            try {
                workQueue.add(process);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
   
    /**
     * Like QueueUserWorkItem, but the state is an Object array and the third constructor argument
     * is true.
     */
    public static boolean _QueueUserWorkItem(WaitCallback callback, Object[] os) {
        _QSimpleProcess process = new _QSimpleProcess(callback, os,true);
            try {
                workQueue.add(process);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

    public static boolean UnsafeQueueUserWorkItem(WaitCallback callback, Object o) {
        return QueueUserWorkItem(callback, o);
    }

    /**
     * An add failure is ignored, and the RegisteredWaitHandle is built without reference to the
     * queued process, so it is returned either way.
     */
    public static RegisteredWaitHandle RegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, int millisecondsTimeout, boolean z) {
        _RSimpleProcess process = new _RSimpleProcess(handle, callback, o, millisecondsTimeout, z);
        try {
            workQueue.add(process);
        } catch (Exception e) {
        }
        return new RegisteredWaitHandle();
    }

    public static RegisteredWaitHandle RegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, long timeout, boolean z) {
        // A plain cast narrows the timeout to int, so values above Integer.MAX_VALUE wrap;
        // 2147483648 becomes -2147483648.
        return RegisterWaitForSingleObject(handle, callback, o, (int) timeout, z);
    }

    public static RegisteredWaitHandle RegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, TimeSpan span, boolean z) {
        // The span is truncated to whole milliseconds before narrowing.
        return RegisterWaitForSingleObject(handle, callback, o, (long) span.get_TotalMilliseconds(), z);
    }

    public static RegisteredWaitHandle UnsafeRegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, int millisecondsTimeout, boolean z) {
        _RSimpleProcess process = new _RSimpleProcess(handle, callback, o, millisecondsTimeout, z);
        try {
            workQueue.add(process);
        } catch (Exception e) {
        }
        return new RegisteredWaitHandle();
    }

    public static RegisteredWaitHandle UnsafeRegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, long timeout, boolean z) {
        // Delegates to RegisterWaitForSingleObject, so both entry points queue the same kind of
        // process.
        return RegisterWaitForSingleObject(handle, callback, o, (int) timeout, z);
    }

    public static RegisteredWaitHandle UnsafeRegisterWaitForSingleObject(WaitHandle handle, WaitOrTimerCallback callback, Object o, TimeSpan span, boolean z) {
        return RegisterWaitForSingleObject(handle, callback, o, (long) span.get_TotalMilliseconds(), z);
    }

    public String ToString() 
    {
        return "System.Threading.ThreadPool";
    }
}
