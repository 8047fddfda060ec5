package system.Threading;

import java.util.Vector;

/**
 * FIFO of pending work. The Vector also serves as the monitor that fetch waits on and free
 * notifies.
 */
public class ThreadQueue {
    private Vector requestVector;
    private boolean closed = false;

    public ThreadQueue() {
        requestVector = new Vector(5);
    }

    void add(Object o) throws Exception {
        if (closed) {
            throw new Exception("Queue closed .... ");
        }
        synchronized (requestVector) {
            requestVector.addElement(o);
            // wakes a worker waiting in fetch for this item
            requestVector.notify();
        }
    }

    Object fetch() {
        synchronized (requestVector) {
            // A loop rather than a single check, so a wakeup from free or an interrupt with
            // nothing queued goes back to waiting.
            while (requestVector.size() == 0) //wait until an item is added
            {
                try {
                    requestVector.wait();
                } catch (InterruptedException ie) {
                }
            }
            //get the first element and
            // remove it from the vector
            Object o = requestVector.elementAt(0);
            requestVector.removeElementAt(0);
            return o;
        } //end synchronized
    }

    void free() {
        synchronized (requestVector) {
            requestVector.notifyAll();
        } //end synchronized
    }

    void close() {
        closed = true;
    }
}
