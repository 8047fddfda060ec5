/*
 * Holds the maximum numbers of worker threads and I/O threads, as given to the constructor.
 */
package system.Web.Configuration;

import system.Objectpeer;

/**
 * The thread limits of the system.web/processModel section.
 */
public class ProcessModelConfig extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private int _maxWorkerThreads;
	private int _maxIoThreads;

	public ProcessModelConfig(int maxWorkerThreads, int maxIoThreads) {
		_maxWorkerThreads = maxWorkerThreads;
		_maxIoThreads = maxIoThreads;
	}
}
