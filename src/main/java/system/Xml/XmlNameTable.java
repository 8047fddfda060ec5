/*
 * Abstract contract for the table of unique name strings: Add stores a name and returns its table
 * string, while Get only looks one up, each taking either a whole string or a character range.
 */
package system.Xml;

import system.Objectpeer;

/** XmlNameTable 存放Xml文档中用到的唯一字符串名称表。 */
public abstract class XmlNameTable extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public XmlNameTable () {
		
	}
	
	public abstract String Add(String name); 
	public abstract String Add(char[] name,int start,int len);

	public abstract String Get(char[] name,int start,int len);
	public abstract String Get(String name); 

}
