/*
 * Emulates a registry key over an XML file. The root element holds one element per hive, and each
 * element below it has a name attribute. Subkey elements carry only that name, while value
 * elements also carry type="value", a valtype and the value as text. A key is a view on one
 * element (CurrentElement) of a document shared by all keys, and lookups walk backslash-separated
 * paths through get_subkey. Changes are followed by save, which rewrites the whole file, and
 * writes are gated by bits in state that ValidateState checks first.
 */
package Microsoft.Win32;

import java.io.ByteArrayOutputStream;
import java.util.StringTokenizer;

import system.ArgumentException;
import system.ArgumentNullException;
import system.BYte;
import system.Convert;
import system.IDisposable;
import system.IO.StreamWriter;
import system.IO.iOException;
import system.Int32;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.NullReferenceException;
import system.ObjectDisposedException;
import system.UInt64;
import system.UnauthorizedAccessException;
import system.Xml.Formatting;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeType;
import system.Xml.XmlText;
import system.Xml.XmlTextWriter;
import system.environment;
import system.exception;
import system.string;

import utils.sysinfo;

public class RegistryKey extends MarshalByRefObject implements IDisposable 
{	
	public static final String AN_iNET = "mscorlib";
    /**
     * XML file that backs the registry
     */	
	public static String path=sysinfo.getHomePath()+"/config/registry.config";
    /**
     * Hive indices into hkeyNames; GetBaseKey uses the index to pick the hive element's name, so
     * that array's order must match these numbers.
     */
    public static int HKEY_CLASSES_ROOT = 0;
    public static int HKEY_CURRENT_USER = 1;
    public static int HKEY_LOCAL_MACHINE = 2;
    public static int HKEY_USERS = 3;
    public static int HKEY_PERFORMANCE_DATA = 4;
    public static int HKEY_CURRENT_CONFIG = 5;
    public static int HKEY_DYN_DATA = 6;

    /**
     * Hive index this key belongs to; the PERFORMANCE_DATA and DYN_DATA indices make several
     * readers return null, 0 or no subkey.
     */
    public int hkey;
    public String keyName;
    public boolean remoteKey;
    /**
     * Bit flags: 1 dirty, 2 system key, 4 writable; ValidateState refuses writes unless bit 4 is
     * set.
     */
    public int state;
        
    public static String[] hkeyNames = { "HKEY_CLASSES_ROOT", "HKEY_CURRENT_USER", "HKEY_LOCAL_MACHINE", "HKEY_USERS", "HKEY_PERFORMANCE_DATA", "HKEY_CURRENT_CONFIG", "HKEY_DYN_DATA" };
    public static int INVALID_HANDLE_VALUE = -1;

    public static int _SystemDefaultCharSize;
	public XmlDocument doc;
	public XmlElement root;
	/**
	 * Element this key stands for; every lookup, count and write starts here, and
	 * InternalCreateSubKey moves it only for the length of one call.
	 */
	public XmlElement CurrentElement;
	private ByteArrayOutputStream bytearrayoutputstream = null;
	/**
	 * Set false by Close, after which ValidateState reports a disposed key instead of a denied
	 * write for keys without the write bit.
	 */
	private boolean flag=true;

	public RegistryKey(int hkey, boolean writable)
	{
		this(hkey, writable, false, false);
	}
	
	/**
	 * Wraps an element already found in a shared document, as OpenSubKey does; root comes from the
	 * element's owner document and only the writable bit of state is set.
	 */
	public RegistryKey(XmlDocument current_doc, XmlElement current_xml, int current, boolean writable)
	{
		this.doc = current_doc;
		this.CurrentElement = current_xml;
		this.hkey = current;
		this.keyName = "";
		this.root=current_xml.get_OwnerDocument().get_DocumentElement();
		if (writable)
		{
            this.flag=true;
			this.state |= 4;
		}
	}

	/**
	 * Every key built this way shares one document per registry file, loaded on first use, so a
	 * save through any hive writes the changes of all. If loading fails, the error is only printed:
	 * doc stays null, and so do root and CurrentElement.
	 */
	public RegistryKey(int hkey, boolean writable, boolean systemkey, boolean remoteKey)
	{
		this.hkey = -1;
		this.state = 0;
		this.remoteKey = false;
		String path=sysinfo.getHomePath();
        path=path+"/config/registry.config";
        // Assigns the static path that every save reads, so each construction resets it for all
        // keys.
        this.path=path;
		try
		{
			this.doc = document(path);
			this.root=this.doc.get_DocumentElement();
			this.CurrentElement=this.root;
		}
		catch(Exception ec)
		{
			ec.printStackTrace();
		}
		
		this.hkey = hkey;
		this.keyName = "";
		this.remoteKey = remoteKey;
		this.flag=true;
		if (systemkey)
		{
			this.state |= 2;
		}
		if (writable)
		{
			this.state |= 4;
		}
	}

	private static XmlDocument sharedDoc;
	private static String sharedPath;

	/**
	 * Loads the file once and hands the same document to every later call with the same path; a
	 * different path replaces the cached document for all later callers. Being synchronized, the
	 * check and the load happen as one step when several keys are built at once.
	 */
	private static synchronized XmlDocument document(String path)
	{
		if(sharedDoc==null || !path.equals(sharedPath))
		{
			XmlDocument loaded=new XmlDocument();
			loaded.Load(path);
			sharedDoc=loaded;
			sharedPath=path;
		}
		return sharedDoc;
	}

	public void Finalize()
	{
		try
		{
			this.Dispose(false);
		}
		finally
		{
			super.Finalize();
		}
	}

	/**
	 * Marks this key closed and drops its own document reference; the shared document and other
	 * keys keep working.
	 */
	public void Close()
	{
        flag=false;
        doc=null;
	}

	/**
	 * Always throws: code 5 gives UnauthorizedAccessException formatted with str, and any other
	 * code gives an iOException, so callers use it to stop when the document or element is
	 * missing.
	 */
	public static void Win32Error(int errorCode, String str)
	{
		if (errorCode != 5)
		{
            throw new iOException("The parameter is incorrect.");
		}
		throw new UnauthorizedAccessException(string.Format(environment.GetResourceString("UnauthorizedAccess_RegistryKeyGeneric_Key"), str));
	}

	public void Dispose(boolean disposing)
	{
	}

	public void Flush()
	{

	}
	public final void Dispose_IDisposable()
	{
		this.Dispose(true);
	
	}
	/**
	 * Walks the backslash-separated path from CurrentElement, reusing matching children and
	 * appending missing ones, then returns a key on the last element; with type true only value
	 * elements are reused. StringTokenizer skips empty tokens, so doubled, leading and trailing
	 * backslashes are ignored, and an empty path returns a key on the current element. Errors are
	 * printed and give null.
	 */
	private RegistryKey InternalCreateSubKey(String subkey, boolean type)
	{
		RegistryKey reg=null;
		StringTokenizer token=new StringTokenizer(subkey,"\\");
		XmlElement oldcur=this.CurrentElement;
		XmlElement cur=this.CurrentElement;
		if (subkey == null)
		{
            throw new ArgumentNullException("subkey");
		}
		if (string.get_Length(subkey) >= 0xff)
		{
		}
		this.ValidateState(true);
		try
		{
			while(token.hasMoreTokens())
			{
				XmlElement temp=cur;
				String tokenstr=token.nextToken();
				temp=get_subkey(cur,tokenstr,type);
				if(temp==null)
				{
					temp=create_subkey(cur,tokenstr);
				}
				cur=temp;
			}
            // Saves the new elements before the (Default) value is added; SetValue then saves
            // again.
            this.save(this.path);
			// SetValue works on CurrentElement, so it is moved to the new key first and restored
			// after cloning; a new subkey that lacks a (Default) value gets an empty one.
			this.CurrentElement=cur;
			if(type==false && get_subkey(cur, "(Default)", true)==null)
			{
				this.SetValue("(Default)", "");
			}
			this.CurrentElement=cur;
			reg=(RegistryKey)this.clone();
			this.CurrentElement=oldcur;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return reg;
	}

	/**
	 * Rejects names of 255 characters or more, then checks write access; if doc is null, as after
	 * a failed load or Close, Win32Error code 3 throws an iOException.
	 */
	public RegistryKey CreateSubKey(String subkey)
	{
		RegistryKey reg=null;
		if (subkey == null)
		{
            throw new ArgumentNullException("subkey");
		}
		if (string.get_Length(subkey) >= 0xff)
		{
			throw new ArgumentException(environment.GetResourceString("Arg_RegKeyStrLenBug"));
		}
		this.ValidateState(true);
		if(this.doc==null)
		{
            Win32Error(3, "");
		}
		reg=this.InternalCreateSubKey(subkey,false);
		return reg;
	}

	public void DeleteSubKey(String subkey)
	{
		this.DeleteSubKey(subkey, true);
	}

	/**
	 * Opens the target writable through OpenSubKey, which matches subkeys and values alike, then
	 * detaches its element from the parent and saves; a failed removal is only printed, and the
	 * save still runs.
	 */
	public void DeleteSubKey(String subkey, boolean throwOnMissingSubKey)
	{
		RegistryKey reg=null;
		if (subkey == null)
		{
            throw new ArgumentNullException("subkey");
		}
        this.ValidateState(true);
		try
		{
			reg=this.OpenSubKey(subkey,true);
			// A missing path returns silently or throws ArgumentException, depending on
			// throwOnMissingSubKey.
			if(reg==null)
			{
				if(!throwOnMissingSubKey)
				{
					reg=null;
					return ;
				}			
				else	
				{
					throw new ArgumentException("Cannot delete a subkey tree because the subkey does not exist.");
				}
			}
		}
		catch(NullReferenceException ex)
		{
			if(!throwOnMissingSubKey)
			{
				reg=null;
				return ;
			}
			else
			{
				throw new ArgumentException("Cannot delete a subkey tree because the subkey does not exist.");
			}
		}
		// Throws InvalidOperationException, leaving the document unchanged, if any child element's
		// type attribute comes back null or empty.
		if(reg.CurrentElement.get_HasChildNodes()==true)
		{
			XmlNodeList nodelist=reg.CurrentElement.get_ChildNodes();
			for(int i=0;i<nodelist.get_Count();i++)
			{
				if(nodelist.Item(i).get_NodeType()==XmlNodeType.Element)
				{
					if(((XmlElement)nodelist.Item(i)).GetAttribute("type")==null||(((XmlElement)nodelist.Item(i)).GetAttribute("type").length()==0))
					{
						throw new InvalidOperationException();
					}
				}
			}
		}	
		try
		{	
			reg.CurrentElement.get_ParentNode().RemoveChild(reg.CurrentElement);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// reg shares this key's document, so saving through it writes the whole tree including the
		// removal.
		reg.save(this.path);
	}

	/**
	 * Unlike DeleteSubKey, removes the element with all its descendants, and reports a missing
	 * path or a failed removal as ArgumentException.
	 */
	public void DeleteSubKeyTree(String subkey)
	{
		RegistryKey reg=null;
		if (subkey == null)
		{
            throw new ArgumentNullException("subkey");
		}
		this.ValidateState(true);
		try
		{
			reg=this.OpenSubKey(subkey,true);
			if(reg==null)
			{
				throw new ArgumentException("Cannot delete a subkey tree because the subkey does not exist.");	
			}
		}
		catch(NullReferenceException ex)
		{
			throw new ArgumentException();
		}
		try
		{	
			reg.CurrentElement.get_ParentNode().RemoveChild(reg.CurrentElement);
		}
		catch(Exception ex)
		{
			throw new ArgumentException();
		}
		reg.save(this.path);
	}

	public void DeleteValue(String name)
	{
		this.DeleteValue(name, true);
	}

	/**
	 * A missing value is signalled by an ArgumentException inside the try, so both catch blocks
	 * turn any failure there into either ArgumentException or a silent return, according to
	 * throwOnMissingValue.
	 */
	public void DeleteValue(String name, boolean throwOnMissingValue)
	{
		int reg=0;
		if (name == null)
		{
            throw new ArgumentNullException("name");
		}
        this.ValidateState(true);
		try
		{
			// Only value elements match the name, so a subkey with that name is left alone.
			XmlElement value=get_subkey(this.CurrentElement, name, true);
			if(value==null)
			{
				throw new ArgumentException();
			}
			value.get_ParentNode().RemoveChild(value);
			this.save(this.path);
		}
		catch(ArgumentException ex)
		{
			if(throwOnMissingValue==true)
			{
				throw new ArgumentException();
			}
			else
			{
				return;
			}
		}
		catch(Exception ex)
		{
			if(throwOnMissingValue==true)
			{
				throw new ArgumentException();
			}
			else
			{
				return;
			}
		}
	}

	/**
	 * Builds a writable system key for hive index hKey and points it at the root child whose name
	 * matches hkeyNames[hKey], ignoring case. If the file did not load or has no such element,
	 * get_subkey returns null and CurrentElement stays null.
	 */
	public static RegistryKey GetBaseKey(int hKey)
	{	
		int hk=hKey;
		RegistryKey re=null;
		re=new RegistryKey(hKey,true,true,false);
		re.keyName=hkeyNames[hk];
		try
		{
			re.CurrentElement=get_subkey(re.root,re.keyName,false);
		}
		catch(Exception ex)
		{
		}
		return  re;
	}

	public static RegistryKey OpenRemoteBaseKey(RegistryHive hKey, String machineName)
	{		
        throw new exception("iNet can't support this fuction");
	}

	/**
	 * Bit 1 of state, which SetDirty sets and clears.
	 */
	public boolean GetDirty()
	{
		return (this.state & 1) != 0;
	}

	/**
	 * Follows each backslash-separated part by name, matching subkey and value elements alike.
	 * Once a part is missing, el stays null because get_subkey returns null for a null parent, so
	 * any missing step yields null. The result shares this key's document and hive index, and
	 * writable sets its write bit.
	 */
	public RegistryKey OpenSubKey(String name, boolean writable)
	{
		StringTokenizer token=new StringTokenizer(name,"\\");
		XmlElement el=this.CurrentElement;
		if (name == null)
		{
            throw new ArgumentNullException("name");
		}
		this.ValidateState(false);
		while(token.hasMoreTokens())
		{
			String tokenstr=token.nextToken();
			el=get_subkey(el,tokenstr,false);
		}
		if(el==null)
		{
			return null;
		}		
		return new RegistryKey(this.doc, el, this.hkey , writable);
	}

	/**
	 * Keys of the PERFORMANCE_DATA and DYN_DATA hives never open subkeys; others open read-only.
	 */
	public RegistryKey OpenSubKey(String name)
	{
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return null;
		}
		else
		{
			this.ValidateState(false);
			return this.OpenSubKey(name, false);
		}
		
	}
		
	public int get_SubKeyCount()
	{
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return 0;
		}
		else
		{
			return this.InternalSubKeyCount();
		}
	}

	/**
	 * Counts child elements with no type attribute, which is how subkeys are told apart from
	 * values.
	 */
	public int InternalSubKeyCount()
	{
		int count=0;
		this.ValidateState(false);
		XmlNodeList list=this.CurrentElement.get_ChildNodes();
		int childCount=list.get_Count();
		for(int i=0;i<childCount;i++)
		{
			if(list.Item(i).get_NodeType()== XmlNodeType.Element)
			{
				if(((XmlElement)list.Item(i)).GetAttribute("type") == null || (((XmlElement)list.Item(i)).GetAttribute("type").length() == 0))
				{
					count++;
				}
			}
		}
		return count;
	}
	
	public String[] GetSubKeyNames()
	{
		return this.InternalGetSubKeyNames();
	}
	
	/**
	 * The array is sized from InternalSubKeyCount and filled with the name attributes of the same
	 * elements in document order, so both loops must use the same test.
	 */
	public String[] InternalGetSubKeyNames()
	{
		int index=0;
		this.ValidateState(false);
		int count=this.InternalSubKeyCount();
		String[] names=new String[count];
		try
		{
			XmlNodeList list=this.CurrentElement.get_ChildNodes();
			int childCount=list.get_Count();
			for(int i=0;i<childCount;i++)
			{
				if(list.Item(i).get_NodeType()== XmlNodeType.Element)
				{
					if(((XmlElement)list.Item(i)).GetAttribute("type")==null||(((XmlElement)list.Item(i)).GetAttribute("type").length()==0))
					{
						names[index]=((XmlElement)list.Item(i)).GetAttribute("name");
						index++;
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return names;
	}

	public int get_ValueCount()
	{
		return this.InternalValueCount();
	}

	/**
	 * Counts value elements other than (Default), compared ignoring case: children (Default),
	 * Color and Size give 2. A null document or element makes Win32Error throw an iOException.
	 */
	public int InternalValueCount()
	{
		int count=0;
		this.ValidateState(false);
		if(this.doc==null)
		{
            Win32Error(3, "");
		}
		if(this.CurrentElement==null)
		{
            Win32Error(4, "The handle is invalid.");
		}
		XmlNodeList list=this.CurrentElement.get_ChildNodes();
		int childCount=list.get_Count();
		for(int i=0;i<childCount;i++)
		{	
			if(list.Item(i).get_NodeType()== XmlNodeType.Element)
			{
				if(((XmlElement)list.Item(i)).GetAttribute("type")!=null&&(((XmlElement)list.Item(i)).GetAttribute("type").length()!=0)&&(!((XmlElement)list.Item(i)).GetAttribute("name").equalsIgnoreCase("(Default)")))
				{
					count++;
				}
			}
		}
		return count;
	}

	/**
	 * Lists, in document order, the names InternalValueCount counts, so (Default) is left out.
	 */
	public String[] GetValueNames()
	{
		int index=0;
		this.ValidateState(false);
		int count=this.InternalValueCount();
		String[] names=new String[count];
		try
		{
			XmlNodeList list=this.CurrentElement.get_ChildNodes();
			int childCount=list.get_Count();
			for(int i=0;i<childCount;i++)
			{
				if(list.Item(i).get_NodeType()== XmlNodeType.Element)
				{
					if((((XmlElement)list.Item(i)).GetAttribute("type")!=null) && (((XmlElement)list.Item(i)).GetAttribute("type").length()!=0) && (!((XmlElement)list.Item(i)).GetAttribute("name").equalsIgnoreCase("(Default)")))
					{
						names[index]=((XmlElement)list.Item(i)).GetAttribute("name");
						index++;
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return names;
	}

	public Object GetValue(String name, Object defaultValue)
	{
		return this.InternalGetValue(name, defaultValue, true);
	}

	public Object InternalGetValue(String name, Object defaultValue, boolean checkSecurity)
	{
		// An empty name reads the (Default) value. A missing name returns defaultValue, and so
		// does an element whose first child has a null value.
		if("".equals(name))
		{
			name="(Default)";
		}
		// These hives return null here even when a defaultValue is given.
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return null;
		}
		// The lookup ignores the type attribute, so a subkey with this name matches too.
		XmlElement temp=get_subkey(this.CurrentElement, name, false);
		if(temp==null)
		{
			return defaultValue;
		}
		this.ValidateState(false);
		// An empty value is saved without a text node.
		String nodetext=temp.get_FirstChild()==null ? "" : temp.get_FirstChild().get_Value();
		if(nodetext==null)
		{
			return defaultValue;
		}
		// valtype picks the returned type: STRING as String and DWORD parsed into an Int32, while
		// an unknown valtype returns the raw text.
		String ty=temp.GetAttribute("valtype");
		if(ty.equals("STRING"))
		{
			return new String(nodetext);
		}
		if(ty.equals("DWORD"))
		{
			return new Int32(Convert.ToInt32(nodetext));
		}
		// The bytes are stored as Base64 text.
		if(ty.equals("BINARY"))
		{
			return Convert.FromBase64String(nodetext);
		}
		// The strings are stored one a line.
		if(ty.equals("MULTI_STRING"))
		{
			// Empty text yields an empty array; the split limit of -1 keeps empty strings, so
			// lines a, empty, b give three elements.
			return nodetext.length()==0 ? new String[0] : nodetext.split("\n", -1);
		}
		
		return nodetext;
	}

    public Object GetValue(String name)
	{
		return this.GetValue(name, null);
	}

	/**
	 * Bit 2 of state, set only by the four-argument constructor, which GetBaseKey uses.
	 */
	public boolean GetSystemKey()
	{
		return (this.state & 2) != 0;
	}

	public boolean GetWritable()
	{
		return (this.state & 4) != 0;
	}

	/**
	 * Climbs from CurrentElement to the document, prefixing each non-empty name attribute and a
	 * backslash, then drops the final backslash. For root, HKEY_CURRENT_USER, Software, App it
	 * returns HKEY_CURRENT_USER\Software\App; keyName is not used.
	 */
	public String get_Name()
	{
		XmlNode ele=this.CurrentElement;
		String app="";
		String names="";
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return null;
		}
		while(ele!=null)
		{
			if(ele.get_NodeType()== XmlNodeType.Element)
			{
				app=((XmlElement)ele).GetAttribute("name");
				if((app==null)||(app.length()==0))
				{
				}
				else
				{
					app=app+"\\";
					app=app+names;
					names=app;
				}
			}
			ele=ele.get_ParentNode();
		}
		return names.substring(0,names.lastIndexOf("\\"));
	}

	/**
	 * -2 has every bit set except the lowest, so a state of 5 (dirty and writable) becomes 4.
	 */
	public void SetDirty(boolean dirty)
	{
		if (dirty)
		{
			this.state |= 1;
		}
		else
		{
			this.state &= -2;
		}
	}

	/**
	 * Anything other than string, Int32, byte[], BYte[] or String[] is stored as STRING, using its
	 * toString text.
	 */
	private String settype(Object obj)
	{
		if(obj instanceof string)
		{
			return "STRING";
		}
		else if(obj instanceof Int32)
		{
			return "DWORD";
		}
		else if(obj instanceof BYte[] || obj instanceof byte[])
		{
			return "BINARY";
		}
		else if(obj instanceof String[])
		{
			return "MULTI_STRING";
		}
		else
		{
			return "STRING";	   		
		}
	}		

	/**
	 * The text a value is stored as: Base64 for bytes, one line a string for a string array.
	 */
	private static String settext(Object obj)
	{
		if(obj instanceof BYte[])
		{
			BYte[] by=(BYte[])obj;
			byte[] bytes=new byte[by.length];
			for(int i=0;i<by.length;i++)
			{
				bytes[i]=by[i].value;
			}
			obj=bytes;
		}
		if(obj instanceof byte[])
		{
			return Convert.ToBase64String_U0((byte[])obj);
		}
		if(obj instanceof String[])
		{
			return String.join("\n", (String[])obj);
		}
		return obj.toString();
	}

	/**
	 * Overwrites an existing value element of that name in place, or creates one through
	 * InternalCreateSubKey and adds its text, type and valtype; either way the file is saved. A
	 * name with backslashes creates the intermediate elements as well.
	 */
	public void SetValue(String name, Object value)
	{
		XmlElement temp=this.CurrentElement;
		// settype runs before the null check but returns STRING for null without throwing.
		String valuetype=this.settype(value);
		if (value == null)
		{
            throw new ArgumentNullException("value");
		}
		// A null name skips the length check.
		if ((name != null) && (string.get_Length(name) >= 0xff))
		{
            throw new ArgumentException();
		}
		this.ValidateState(true);
		temp=get_subkey(temp, name, true);
		if(temp==null)
		{
			RegistryKey reg=this.InternalCreateSubKey(name, true);
			XmlText text=this.doc.CreateTextNode(settext(value));
			reg.CurrentElement.AppendChild(text);
			XmlAttribute attr=this.doc.CreateAttribute("type");
			attr.set_Value("value");
			reg.CurrentElement.SetAttributeNode(attr);
			XmlAttribute valattr=this.doc.CreateAttribute("valtype");
			valattr.set_Value(valuetype);
			reg.CurrentElement.SetAttributeNode(valattr);
			reg.save(this.path);
		}
		else
		{
			XmlText text=this.doc.CreateTextNode(settext(value));
			temp.SetAttribute("valtype", valuetype);
			try 
			{
				if(temp.get_HasChildNodes())
				{
					// Replacing the first child overwrites the stored text while keeping the
					// element; valtype follows the new value.
					temp.ReplaceChild(text, temp.get_FirstChild());
				}
				else
				{
					temp.AppendChild(text);
				}
			}
			catch (Exception ex) 
			{
				ex.printStackTrace();
			}
			this.save(this.path);
		}
	}

	/**
	 * Returns the key path followed by the hive index in hex, such as HKEY_CURRENT_USER\Software
	 * [0x1] for index 1.
	 */
	public String ToString()
	{
		String result="";
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return null;
		}
		this.ValidateState(false);
		result=this.get_Name();
		result=result+" [0x";
		result=result+ UInt64.ToString(this.hkey,"x");
		result=result+"]";
		return result;
	}

	/**
	 * Only write requests are checked: a key without the write bit throws ObjectDisposedException
	 * after Close and UnauthorizedAccessException otherwise. A call with needWrite false always
	 * passes.
	 */
	public void ValidateState(boolean needWrite)
	{
		if (needWrite && ((this.state & 4) == 0))
		{
			if(!this.flag)
			{
                throw new ObjectDisposedException(this.get_Name(), "Cannot access a closed registry key.");
			}
            throw new UnauthorizedAccessException(environment.GetResourceString("UnauthorizedAccess_RegistryNoWrite"));
		}
	}

	/**
	 * Returns the first child element whose name attribute equals key, ignoring case; with type
	 * true, elements lacking a non-empty type attribute are skipped. A null parent gives null, and
	 * exceptions are printed and also give null.
	 */
	private static XmlElement get_subkey(XmlElement cur, String key, boolean type)
	{
		XmlElement temp=null;
		if(cur==null)
		{
			return null;
		}
		try
		{
			if(cur.get_HasChildNodes()==true)				/* has child nodes */
			{
				XmlNodeList list=cur.get_ChildNodes();
				int len=list.get_Count();
				for(int i=0;i<len;i++)
				{
					if(list.Item(i).get_NodeType()== XmlNodeType.Element)
					{
						temp=(XmlElement)list.Item(i);
						if(temp.GetAttribute("name").equalsIgnoreCase(key))				/* name attribute matches key */
						{
							if(type==false)			/* any matching element */
							{
								return temp;	
							}
							else				/* only value elements */
							{
								if ((temp.GetAttribute("type") != null) && (temp.GetAttribute("type").length() != 0))  
								{
									return temp;
								}
							}
						}
					}
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
 
	/**
	 * Picks the tag for a new child: one more than the largest number after the last underscore in
	 * the existing children's tags. For children key_1 then key_4 it returns key_5, and with no
	 * child nodes it reuses the parent's own tag.
	 */
	private String get_nodename(XmlElement cur, boolean child)
	{
		String temp="";
		String curname; 
		int max=0;
		if((this.hkey==HKEY_PERFORMANCE_DATA)||(this.hkey==HKEY_DYN_DATA))
		{
			return null;
		}
		try
		{
			if(child==true)
			{
				if(cur.get_HasChildNodes()==true)
				{
					XmlNodeList list=cur.get_ChildNodes();
					int len=list.get_Count();
					curname=cur.get_Name();
					temp=curname;
					for(int i=0;i<len;i++)
					{
						if(list.Item(i).get_NodeType()== XmlNodeType.Element)
						{
							curname=list.Item(i).get_Name();
							temp=curname.substring(curname.lastIndexOf("_")+1);
							int n=Int32.Parse(temp);
							n++;
							if(n>max)
							{
								max=n;
								temp=curname.substring(0,curname.lastIndexOf("_")+1);
								temp=temp+String.valueOf(n);
							}
						}
					}
				}
				else
				{
					curname=cur.get_Name();
					temp=curname;
				}
			}
			else
			{
				curname=cur.get_Name();
				temp=curname;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return temp;
	}

	/**
	 * Appends a new element tagged by get_nodename and carrying the given name attribute; it has
	 * no type, so it counts as a subkey until SetValue adds one.
	 */
	private XmlElement create_subkey(XmlElement cur,String key)
	{
		String nodename=this.get_nodename(cur,true);
		XmlElement temp=this.doc.CreateElement(nodename);
		XmlAttribute attr=this.doc.CreateAttribute("name");
		attr.set_Value(key);
		temp.SetAttributeNode(attr);
		cur.AppendChild(temp);
		return temp;

	}
	/**
	 * Writes the whole shared document, indented, to filename. Errors are printed, not thrown, so
	 * callers cannot tell that a save failed.
	 */
	public void save(String filename)
	{
		try
		{	
			StreamWriter sw = new StreamWriter(filename);
			XmlTextWriter writer=new XmlTextWriter(sw);
			writer.set_Formatting(Formatting.Indented);
			this.doc.WriteContentTo(writer);
			writer.Close();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
