/*
 * Loads a configuration file and returns the node for a requested path, and also acts as a
 * configuration event handler that can rebuild part of a document as a ConfigNode tree. Parse
 * turns the path into segments in treeRootPath, loads the file through a ConfigServer and returns
 * what GetConfig gives. Any exception is wrapped in an ApplicationException that names the file
 * and the last tag seen. The callbacks share the depth counters, the capture flag and the current
 * node. Each _IConfigHandler method forwards to its plain counterpart.
 */
package system;

import system.Globalization.CultureInfo;
import system.Xml.XmlNode;

public class ConfigTreeParser extends Objectpeer implements IConfigHandler
{
	public final static String AN_iNET = "mscorlib";

	/**
	 * rootNode is the first captured element; currentNode is the one that new children and
	 * attributes attach to.
	 */
	public ConfigNode rootNode;
	public ConfigNode currentNode;
	public String lastProcessed;
	public String fileName;
	public int attributeEntry;
	public String key;
	/**
	 * Path segments to match; pathDepth is the index of the last one, and searchDepth counts the
	 * segments matched so far.
	 */
	public String[] treeRootPath;
	public boolean parsing;
	public int depth;
	public int pathDepth;
	public int searchDepth;
	public boolean bNoSearchPath;
	
	public ConfigTreeParser()
	{
		rootNode = null;
		currentNode = null;
		lastProcessed = null;
		fileName = null;
		key = null;
		treeRootPath = null;
		parsing = false;
		depth = 0;
		pathDepth = 0;
		searchDepth = 0;
		bNoSearchPath = false;
	}
	
	/**
	 * Same as the two-argument form with no path, so the whole path entry is null.
	 */
	public XmlNode Parse(String fileName)
	{		
		return Parse(fileName, null);
	}
	
	public XmlNode Parse(String fileName, String configPath)
	{
		IConfigHelper confHelp = null;
		exception exp = null;
		char[] chrs = null;
		
		if(fileName == null)
			throw new ArgumentNullException("fileName");
		
		this.fileName = fileName;
		
		// A leading slash selects segment matching, so "/a/b" becomes ["a","b"] with pathDepth 1;
		// otherwise the whole string is a single entry.
		if(configPath != null && string.get_Chars(configPath, 0) == '/')
		{
			chrs = new char[1];
			chrs[0] = '/';
			treeRootPath = string.Split(string.Substring(configPath, 1), chrs);
			pathDepth = treeRootPath.length - 1;
			bNoSearchPath = false;
		}
		else
		{
			treeRootPath = new String[1];
			treeRootPath[0] = configPath;
			bNoSearchPath = true;
		}
		
		try
		{
			XmlNode node = null;
			ConfigServer server = new ConfigServer();
			
			server.Load(fileName);
			
			// With segments, the second segment is looked up, so "/a/b" asks the server for "b".
			if(bNoSearchPath)
				node = (XmlNode)server.GetConfig(treeRootPath[0]);
			else
				node = (XmlNode)server.GetConfig(treeRootPath[1]);
			
			return node;
		}
		catch(exception ex)
		{
			exp = ex;
		}
		
		// Reached only when the try block threw; that exception becomes the inner one, and
		// lastProcessed names the last tag handled.
		throw new ApplicationException(string.Format(environment.GetResourceString("XML_Syntax_InvalidSyntaxInFile"), fileName, lastProcessed), exp);
	}

	public final void NotifyEvent(ConfigEvents pNode)
	{
	}

	public final void NotifyEvent_IConfigHandler(ConfigEvents pNode)
	{
		NotifyEvent(pNode);
	}

	public final void BeginChildren(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		// Outside a capture, a child list whose text equals the next segment one level below the
		// matched ones advances the match by one segment.
		if(!parsing && !bNoSearchPath && depth == (searchDepth + 1) && string.Compare(text, treeRootPath[searchDepth], false, CultureInfo.get_InvariantCulture()) == 0)
		{
			searchDepth++;
			return;
		}
	}

	public final void BeginChildren_IConfigHandler(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		BeginChildren(size, subType, nType, terminal, text, textLength, prefixLength);
	}

	public final void EndChildren(int fEmpty, int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		// Kept so a syntax error can report where parsing stopped.
		lastProcessed = string.Concat("</", text, ">");
		
		if(parsing)
		{
			// Closing the captured root ends the capture, and because rootNode stays set,
			// CreateNode never starts a second one.
			if(Objectpeer.Equals(currentNode, rootNode))
				parsing = false;
			
			currentNode = currentNode.get_Parent();
			return;
		}
		
		// Only element nodes (type value 1) affect depth.
		if(nType.value__ != 1)
			return;
		
		// Leaving the element that matched the latest segment undoes that match as well as the
		// depth.
		if(depth == searchDepth && string.Compare(text, treeRootPath[searchDepth-1], false, CultureInfo.get_InvariantCulture()) == 0)
		{
			searchDepth--;
			depth--;
			return;
		}
		
		depth--;
	}

	public final void EndChildren_IConfigHandler(int fEmpty, int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		EndChildren(fEmpty, size, subType, nType, terminal, text, textLength, prefixLength);
	}

	public final void Error(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
	}

	public final void Error_IConfigHandler(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		Error(size, subType, nType, terminal, text, textLength, prefixLength);
	}

	public final void CreateNode(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		ConfigNode confNode = null;
		
		// For path /a/b: element a at depth 0 only raises depth to 1; if BeginChildren then
		// reports a, searchDepth becomes 1, so b at depth 1 starts the capture.
		if(nType.value__ != 1)
			return;
		
		lastProcessed = string.Concat("<", text, ">");
		
		// Capture starts once, on a case-insensitive name match. Without a search path, the name must
		// equal the whole path. With one, every earlier segment must already be matched at this
		// depth and the name must equal the last segment. Once capture starts, every further node
		// is taken.
		if(parsing || (rootNode == null && ((bNoSearchPath && string.Compare(text, treeRootPath[0], true, CultureInfo.get_InvariantCulture()) == 0) || (depth == searchDepth && searchDepth == pathDepth && string.Compare(text, treeRootPath[pathDepth], true, CultureInfo.get_InvariantCulture()) == 0))))
		{
			parsing = true;
			// The previous current node becomes the parent; at the first capture it is still null.
			confNode = currentNode;
			currentNode = new ConfigNode(text, confNode);
			
			if(rootNode == null)
				rootNode = currentNode;
			else
				confNode.AddChild(currentNode);
			
			return;
		}
		
		if(nType.value__ == 13)
		{
			currentNode.set_Value(text);
			return;
		}
		
		// Elements outside a capture only deepen the search level.
		depth++;
	}

	public final void CreateNode_IConfigHandler(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		CreateNode(size, subType, nType, terminal, text, textLength, prefixLength);
	}

	public final void CreateAttribute(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		// Attributes are recorded only while capturing.
		if(!parsing)
			return;
		
		// A name (type value 2) adds an entry with an empty value and remembers its index and key
		// for the value that follows.
		if(nType.value__ == 2)
		{
			attributeEntry = currentNode.AddAttribute(text, "");
			key = text;
			return;
		}
		
		// A value fills the entry remembered from the name, so it must come after that name.
		if(nType.value__ == 13)
		{
			currentNode.ReplaceAttribute(attributeEntry, key, text);
			return;
		}
		
		// Any other node type inside an attribute is reported as a syntax error at the last tag.
		throw new ApplicationException(string.Format(environment.GetResourceString("XML_Syntax_InvalidSyntaxInFile"), fileName, lastProcessed));
	}

	public final void CreateAttribute_IConfigHandler(int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength)
	{
		CreateAttribute(size, subType, nType, terminal, text, textLength, prefixLength);
	}

	public void Trace(String name, int size, ConfigNodeSubType subType, ConfigNodeType nType, int terminal, String text, int textLength, int prefixLength, int fEmpty)
	{	
	}

}
