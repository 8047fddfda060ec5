package system.Threading;

import system.AppDomain;
import system.Runtime.Remoting.RemotingServices;

/**
 * This class implements a simple worker thread class which associates itself
 * with a thread queue object. It picks up one work object from the queue,
 * executes it and picks up the next work object from the queue it is associated
 * with and executes that. If no work objects are available in the queue it
 * waits until one is available.
 * 
 */
public class WorkerThread extends Thread {
	/**
	 * Shared by all instances; each constructor takes the current value and then increments it, so
	 * the first worker gets ID 0, the next 1, and so on.
	 */
	static private int count = 0;
	/**
	 * ID of the instation of worker thread. Used for display purposes only.
	 */
	private int ID;
	/**
	 * ThreadQueue from which this worker thread picks up work objects.
	 */
	private ThreadQueue queue;
	/**
	 * timeWorked is the total time in milliseconds this worker thread has spent
	 * executing work objects and timeIdle is the total time it has spent
	 * waiting for objects to become available in the queue
	 */
	private long timeWorked, timeIdle;
	/**
	 * used is the number of work objects that this worker thread has executed
	 */
	private int used;
	/**
	 * stopFlag is set to false when this thread is created and can be set to
	 * true by calling the setStopped method
	 */
	private boolean stopFlag = false;

	// Constructors

	/**
	 * Create a new worker thread associated with the specified thread queue
	 * 
	 * @param queue
	 *            ThreadQueue from which this worker thread picks up work
	 *            objects.
	 */
	public WorkerThread(ThreadQueue queue) {
		// assign each thread an unique id
		ID = count++;
		this.queue = queue;
		// The hash code is mapped to the creating AppDomain before start(), so the entry already
		// exists when run() begins.
		RemotingServices.ThreadAndAppDomain.put(new Integer(this.hashCode()),
				AppDomain.get_CurrentDomain());
		// The thread is a daemon so that workers blocked in fetch() do not keep the JVM alive.
		setDaemon(true);
		start();
	}

	public void run() {
		Runnable R;
		long start, finish;
		// stopFlag is checked only between jobs. A worker blocked in fetch() keeps waiting, and it
		// still runs the next job it receives.
		while (!stopFlag) {
			start = System.currentTimeMillis();
			R = (Runnable) (queue.fetch());
			finish = System.currentTimeMillis();
			// Idle time is the time spent blocked in fetch(), and worked time is measured from the
			// end of that wait.
			timeIdle += (finish - start);
			// An exception thrown by the job is not caught here, so it ends this worker's loop and
			// the thread.
			R.run();
			// update statistics
			timeWorked += (System.currentTimeMillis() - finish);
			used++;
		}
	}

	public void setStopped() {
		stopFlag = true;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer("Thread # ");
		buf.append(ID);
		buf.append(" \nUsage :\t");
		buf.append(" Time Idle   : " + timeIdle + " ms");
		buf.append(" Time Worked : " + timeWorked + " ms");
		buf.append(" No of jobs  : " + used);
		return buf.toString();
	}

	// Access methods -- these are synchronized to guarantee
	// the up-to-date values

	public synchronized long getTimeIdle() {
		return timeIdle;
	}

	public synchronized long getTimeWorked() {
		return timeWorked;
	}

	public synchronized int getJobsDone() {
		return used;
	}
}
