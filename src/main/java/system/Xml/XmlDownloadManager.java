/*
 * A small registry over a shared arrayList: a caller hands a stream to Remove when it closes, and
 * Remove takes it out of the list of open streams.
 */
package system.Xml;

import system.Collections.arrayList;
import system.Objectpeer;

/** Keeps the entity streams that are open, so each is released once it is closed. */
public class XmlDownloadManager extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	arrayList streams = new arrayList();

	public XmlDownloadManager() {
	}

	public void Remove(Object stream) {
		streams.Remove(stream);
	}
}
