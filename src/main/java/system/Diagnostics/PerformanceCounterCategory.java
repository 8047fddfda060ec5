/*
 * Keeps performance counter categories in an XML file named PerformanceCounter.xml under the log
 * path from DiagnosticsConfiguration, and lets callers create, look up, list, read and delete
 * them. The static state is shared by every instance: the loaded document, its root element, the
 * file path, and a hashtable that maps each category name to its category element. Lookups go
 * through GetCategory, which loads the document on first use and then builds the name table from
 * the root's element children. Create and DeleteCategory change both the XML tree and that table,
 * then call Save, which rewrites the whole file. Each category element carries name, machinename
 * and categoryhelp attributes and holds counter elements with name, countertype and counterhelp.
 */
package system.Diagnostics;

import java.io.File;
import java.io.FileWriter;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Char;
import system.Collections.IDictionaryEnumerator;
import system.Collections.hashtable;
import system.ComponentModel.SyntaxCheck;
import system.IO.StreamWriter;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.Objectpeer;
import system.SR;
import system.Xml.Formatting;
import system.Xml.XmlAttribute;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;
import system.Xml.XmlNodeType;
import system.Xml.XmlTextWriter;
import system.string;

 public class PerformanceCounterCategory extends Objectpeer{
	public  static final String AN_iNET = "system";
	/**
	 * Instance name used for every entry ReadCategory returns, because each counter here holds a
	 * single value.
	 */
	private static String singleInsName = "systemdiagnosticsperfcounterlibsingleinstance";
	/**
	 * Null until GetCounterDocument first loads the file; most static lookups test it and load it
	 * on demand.
	 */
	static XmlDocument CounterDoc;
	static XmlElement CounterRoot;
	static String CounterPath;
	/**
	 * Name-to-element table built by InternalGetCategories. CreateCategorySection and
	 * DeleteCategory keep it in step with the children of CounterRoot.
	 */
	static hashtable Categories;
	
	public String categoryName;
	public String categoryHelp;
	public String machineName;
	/**
	 * Lock object for InternalGetCategories, resolved through loadClass the first time it is
	 * needed.
	 */
	static Class performanceCounterCategoryClass;
	
	/**
	 * Leaves categoryName empty and machineName "." (the local machine) without any validation.
	 */
	public PerformanceCounterCategory()
	{
		categoryName="";
		machineName = ".";
	}
	
	public PerformanceCounterCategory(String categoryName)
	{
		this(categoryName,".");		
	}
	
	/**
	 * Rejects a null or empty category name and any machine name that fails SyntaxCheck; it does
	 * not check that the category exists.
	 */
	public PerformanceCounterCategory(String categoryName,String machineName)
	{
		if(categoryName == null)
		{
			throw new ArgumentNullException("categoryName");           
		}
                
		if(categoryName.length() == 0)
		{
			throw new ArgumentException("InvalidParameter");           
		}
        
		if(!SyntaxCheck.CheckMachineName(machineName))
		{
			throw new ArgumentException("InvalidParameter");
		}
        
		this.categoryName=categoryName;
		this.machineName=machineName;
	}

	public String get_CategoryName()
	{
		return this.categoryName;
	}

	public void set_CategoryName(String value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		
		if (value.length() == 0)
		{
			throw new ArgumentException("InvalidProperty");
		}
		
		this.categoryName = value;
	}
	
	/**
	 * Reads the categoryhelp attribute from the XML on the first call and caches it in
	 * categoryHelp. Later calls return the cached text, even after set_CategoryName.
	 */
	public String get_CategoryHelp()
	{
		if(categoryName == null)
		{
			throw new InvalidOperationException(SR.GetString("CategoryNameNotSet"));
		}
		
		if(categoryHelp == null)
		{
			XmlElement cat = GetCategory(categoryName);
			if(cat == null)
			{
				throw new InvalidOperationException("Category does not exist.");
			}
			
			categoryHelp = cat.GetAttribute("categoryhelp");
		}
		
		return this.categoryHelp;
	}

	public String get_MachineName()
	{
		return this.machineName;
	}

	public void set_MachineName(String value)
	{
		if (!SyntaxCheck.CheckMachineName(value))
		{
			throw new ArgumentException("InvalidProperty");
		}
		
		this.machineName=value;
	}

	public boolean CounterExists(String counterName)
	{
		return   CounterExists(counterName, this.categoryName, this.machineName);
	}

	public static boolean CounterExists(String counterName, String categoryName)
	{
		return CounterExists(counterName, categoryName, ".");
	}

	/**
	 * Returns true only when the category element exists and GetCounter finds a direct child whose
	 * name attribute equals counterName. The machine name is only syntax-checked and plays no part
	 * in the lookup.
	 */
	public static boolean CounterExists(String counterName, String categoryName, String machineName)
	{
		if(counterName == null)
		{
			throw new ArgumentNullException("counterName");
		}
			
		if(categoryName == null)
		{
			throw new ArgumentNullException("categoryName");        	
		}
		
		if(categoryName.length() == 0)
		{
			throw new ArgumentException("InvalidParameter");
		}
			
		if(!SyntaxCheck.CheckMachineName(machineName))
		{
			throw new ArgumentException("InvalidParameter");
		}
			
		XmlElement cat = GetCategory(categoryName);
		return cat != null && GetCounter(cat,counterName) != null;
	}

	public static   PerformanceCounterCategory Create(String categoryName, String categoryHelp, CounterCreationDataCollection counterData)
	{
		return Create(categoryName, categoryHelp, counterData, ".", null);
	}

	/**
	 * Validates the name, refuses a remote machine (anything but "." or the local machine name)
	 * and refuses an existing category. It checks every counter entry before it adds anything to
	 * the XML, so a bad entry leaves the document unchanged.
	 */
	static PerformanceCounterCategory Create(String categoryName, String categoryHelp, CounterCreationDataCollection counterData, String machineName, String localizedIniFilePath)
	{
		CheckValidCategory(categoryName);
		
		if(!SyntaxCheck.CheckMachineName(machineName))
		{
			throw new ArgumentException("InvalidParameter");
		}
		
		if (string.op_Inequality_Boolean(machineName , ".") && !DiagnosticsConfiguration.GetMachineName().equalsIgnoreCase(machineName))
		{
			throw new NotSupportedException("RemoteCounterAdmin");
		}
			
		// Exists also loads the document and the Categories table, which CreateCategorySection
		// below relies on.
		if (Exists(categoryName))
		{
			throw new InvalidOperationException("PerformanceCategoryExists");
		}
		hashtable names = new hashtable();
		int cou = counterData.get_Count();  
		CounterCreationData data;
		int ctype;
		for (int i = 0; i < cou; i++)
		{
			data = counterData.get_Item(i);
			if (data.get_CounterName() == null || data.get_CounterName().length() == 0)
			{
				throw new ArgumentException("InvalidCounterName");
			}
	
			ctype = (int) ((system.Enum) data.get_CounterType()).value__;
			// Type codes in the first group must each be directly followed by an entry whose type
			// is in the second group, checked below. For example, with two entries, a first-group
			// type at index 1 fails because cou <= i + 1 (2 <= 2).
			if (ctype == 1073874176 || ctype == 575735040 || ctype == 592512256 || ctype == 574686464 || ctype == 591463680 || ctype == 537003008 || ctype == 549585920 || ctype == 4260864 || ctype == 805438464)
			{
				if (cou <= i + 1)
				{
					throw new InvalidOperationException("CounterLayout");
				}
				
				ctype = (int) ((system.Enum) counterData.get_Item(i + 1).get_CounterType()).value__;
				if (ctype != 1073939458 && ctype != 1107494144 && ctype != 1073939459 && ctype != 1073939457)
				{
					throw new InvalidOperationException("CounterLayout");
				}
			}
			else if (ctype == 1073939458 || ctype == 1107494144 || ctype == 1073939459 || ctype == 1073939457)
			{
				if (i == 0)
				{
					throw new InvalidOperationException("CounterLayout");
				}
				
				ctype = (int) ((system.Enum) counterData.get_Item(i-1).get_CounterType()).value__;
				if (ctype != 1073874176 && ctype != 575735040 && ctype != 592512256 && ctype != 574686464 && ctype != 591463680 && ctype != 537003008 && ctype != 549585920 && ctype != 4260864 && ctype != 805438464)
				{
					throw new InvalidOperationException("CounterLayout");
				}
			}
				
			// Counter names must be unique within one call; a duplicate throws before the XML is
			// touched.
			if (names.ContainsKey(data.get_CounterName()))
			{
				throw new ArgumentException("DuplicateCounterName");
			}
			else {
				names.Add(data.get_CounterName(), "");
			}
			
			// Empty help is filled in on the caller's CounterCreationData, so a counter named
			// "Hits" gets the help "Hits help".
			if (data.get_CounterHelp() == null || data.get_CounterHelp().length() == 0)
			{
				data.set_CounterHelp(String.valueOf(String.valueOf(data.get_CounterName())).concat(" help"));
			}
			
		}
		
		// Appends the category element, then one counter element per entry in input order.
		XmlElement Cate = CreateCategorySection(categoryName,machineName,categoryHelp);
		for(int i=0;i<cou;i++) 
		{
			CreateCounterSection(Cate,counterData.get_Item(i));
		}
		
		//\u66f4\u65b0\u5230\u914d\u7f6e\u6587\u4ef6\u4e2d
		Save();
		return new PerformanceCounterCategory(categoryName,machineName);
	}

	public static PerformanceCounterCategory Create(String categoryName, String categoryHelp, String counterName, String counterHelp)
	{
		// Builds a one-counter category whose counter has type NumberOfItems32.
		CounterCreationData countCreation = new CounterCreationData(counterName,counterHelp,PerformanceCounterType.NumberOfItems32);
		CounterCreationDataCollection counterDataCollection = new CounterCreationDataCollection();
		counterDataCollection.Add(countCreation);
		return Create(categoryName,categoryHelp,counterDataCollection,".",null);
	}

	public static void Delete(String categoryName)
	{
		DeleteCategory(categoryName,".");
	}

	/**
	 * The remote-machine check runs before the machine-name syntax check. The category element is
	 * removed from both the XML root and the name table, and the file is then rewritten.
	 */
	public static void DeleteCategory(String categoryName, String machineName)
	{
		CheckValidCategory(categoryName);
        
		//\u68c0\u67e5\u662f\u5426\u662f\u672c\u5730\u673a\u5668
		if (string.op_Inequality_Boolean(machineName , ".") && !DiagnosticsConfiguration.GetMachineName().equalsIgnoreCase(machineName))
		{
			throw new NotSupportedException("RemoteCounterAdmin");
		}
		
		if (!SyntaxCheck.CheckMachineName(machineName))
		{
			throw new ArgumentException("InvalidParameter");
		}
		
		XmlElement cat = GetCategory(categoryName);
		if (cat == null)
		{
			throw new InvalidOperationException("The category not exists.");
		}
		
		CounterRoot.RemoveChild(cat);
		Categories.Remove(categoryName);
		
		//\u66f4\u65b0\u5230\u914d\u7f6e\u6587\u4ef6\u4e2d
		Save();
	}

	public static boolean Exists(String categoryName)
	{
		return Exists(categoryName,".");
	}

	/**
	 * The machineName is validated but not used; the lookup only searches the local XML file.
	 */
	public static boolean Exists(String categoryName, String machineName)
	{
		if (categoryName == null)
		{
			throw new ArgumentNullException("categoryName");
		}
		
		if (categoryName.length() == 0)
		{
			throw new ArgumentException("InvalidParameter");
		}
		
		if(!SyntaxCheck.CheckMachineName(machineName))
		{
			throw new ArgumentException("InvalidParameter");
		}
		
		XmlElement cat = GetCategory(categoryName);
		return cat != null;
	}

	/**
	 * Always throws NotSupportedException, whatever the arguments.
	 */
	public static String[] GetCounterInstances(String categoryName, String machineName)
	{
		throw new NotSupportedException();
	}

	public PerformanceCounter[] GetCounters()
	{
		return GetCounters("");
	}

	/**
	 * The instanceName is not used. Each counter is found anywhere under the category element, and
	 * its category name is read from its parent's name attribute.
	 */
	public PerformanceCounter[] GetCounters(String instanceName)
	{
		if(CounterDoc == null)
		{
			GetCounterDocument();
		}
		
		XmlElement cat = GetCategory(categoryName);
		if(cat == null)
		{
			throw new InvalidOperationException("Category does not exist.");
		}
		XmlNodeList list = cat.GetElementsByTagName("counter"); 
		int count = list.get_Count();
		PerformanceCounter[] counters = new PerformanceCounter[count];
		XmlElement ele; 
		XmlElement par;
		for(int i=0;i<count;i++)
		{
			ele = (XmlElement)list.get_ItemOf(i);
			par = (XmlElement)ele.get_ParentNode();
			counters[i]=new PerformanceCounter(par.GetAttribute("name"),ele.GetAttribute("name"));
		}
		
		return counters;
	}

	public static PerformanceCounterCategory[] GetCategories()
	{
		return GetCategories(".");
	}

	/**
	 * The machineName is not used to filter the results. Each result takes its machine name from
	 * the element's machinename attribute, in the hashtable's enumeration order.
	 */
	public static PerformanceCounterCategory[] GetCategories(String machineName)
	{
		if(CounterDoc == null)
		{
			GetCounterDocument();
		}
		
		if(Categories == null)
		{
			InternalGetCategories();
		}
		
		PerformanceCounterCategory[] pcc = new PerformanceCounterCategory[Categories.get_Count()];  
		IDictionaryEnumerator ie = Categories.GetEnumerator();
		int i=0;
		for(;ie.MoveNext_IEnumerator();)
		{
			String ma = ((XmlElement)ie.get_Value_IDictionaryEnumerator()).GetAttribute("machinename");   
			pcc[i++] = new PerformanceCounterCategory((String)ie.get_Key_IDictionaryEnumerator(),ma);    
		}
		
		return pcc;
	}

	public String[] GetInstanceNames()
	{
		// Always an empty array: counters here have no named instances.
		return new String[0];
	}

	public boolean InstanceExists(String instanceName)
	{
		return InstanceExists(instanceName, categoryName);
	}

	public static boolean InstanceExists(String instanceName, String categoryName)
	{
		return InstanceExists(instanceName, categoryName, ".");
	}

	/**
	 * Returns false for any input.
	 */
	public static boolean InstanceExists(String instanceName, String categoryName, String machineName)
	{
		return false;
	}

	/**
	 * Creates a PerformanceCounter for each counter element and takes one NextSample from each. It
	 * stores that sample under singleInsName in a collection keyed by the counter name.
	 */
	public InstanceDataCollectionCollection ReadCategory()
	{
		if(CounterDoc == null)
		{
			GetCounterDocument();
		}
		
		InstanceDataCollectionCollection icc = new InstanceDataCollectionCollection();
		PerformanceCounter counter;
		InstanceDataCollection ic;
		XmlElement cat = GetCategory(categoryName);
		if(cat == null)
		{
			throw new InvalidOperationException("Category does not exist.");
		}
		XmlNodeList list = cat.GetElementsByTagName("counter");
		int count = list.get_Count();
		XmlElement ele; 
		XmlElement par; 
		InstanceData id;
		for(int i=0;i<count;i++)
		{
			ele = (XmlElement)list.get_ItemOf(i);
			par = (XmlElement)ele.get_ParentNode();
			counter = new PerformanceCounter(par.GetAttribute("name"),ele.GetAttribute("name"));
			ic = new InstanceDataCollection(counter.get_CounterName());
			id = new InstanceData(singleInsName,counter.NextSample());
			ic.Add(singleInsName,id);
			icc.Add(counter.get_CounterName(),ic);
		}
		return icc;
	}

	/**
	 * Does nothing if no document has been loaded. Otherwise it writes the whole document,
	 * indented, over the counter file.
	 */
	public static void Save()
	{
		if (CounterDoc == null)
		{
			return;
		}
		StreamWriter sw = new StreamWriter(GetCounterPath());
		XmlTextWriter writer = new XmlTextWriter(sw);
		writer.set_Formatting(Formatting.Indented);
		CounterDoc.WriteContentTo(writer);
		writer.Close();
	}

	//\u4ee5\u4e0b\u4e3a\u5c0f\u7684\u5de5\u5177\u51fd\u6570\uff0c\u4e3a\u5b8c\u6210\u6839\u636e\u4e0a\u9762\u7684\u57fa\u672c\u51fd\u6570\uff0c\u96c6\u4e2d\u5728\u6b64\u5904
	static void CheckValidCategory(String categoryName)
	{
		if (categoryName == null)
		{
			throw new ArgumentNullException("categoryName");
		}
		//\u68c0\u67e5\u7f16\u7801\u662f\u5426\u4e3a\u7279\u6b8a\u5b57\u7b26\u6216\u8005\u9650\u5236\u957f\u5ea6\u5417
		if (!CheckValidId(categoryName))
		{
			throw new ArgumentException("PerfInvalidCategoryName");
		}
	}

	static void CheckValidCounter(String counterName)
	{
		if (counterName == null)
		{
			throw new ArgumentNullException("counterName");
		}
		//\u68c0\u67e5\u7f16\u7801\u662f\u5426\u4e3a\u7279\u6b8a\u5b57\u7b26\u6216\u8005\u9650\u5236\u957f\u5ea6\u5417
		if (!CheckValidId(counterName))
		{
			throw new ArgumentException("PerfInvalidCounterName");
		}
	}

	/**
	 * An id is valid when it is 1 to 80 characters long, has no leading or trailing space, and has
	 * no double quote or control character. For example, " cpu" fails at index 0, while "cpu"
	 * passes.
	 */
	static boolean CheckValidId(String id)
	{
		int len = id.length();
		if (len == 0 || len > 80)
		{
			return false;
		}
		
		for (int i = 0; i < len; i++)
		{
			char ch = id.charAt(i);
			if (i == 0 || i == len - 1)
			{
				if (ch == ' ')
				{
					return false;
				}
				
			}
			if (ch == '"' || Char.IsControl(ch))
			{
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Rejects null help and help longer than 255 characters.
	 */
	static void CheckValidHelp(String help)
	{
		if (help == null)
		{
			throw new ArgumentNullException("help");
		}
		
		if (help.length() > 255)
		{
			throw new ArgumentException("PerfInvalidHelp");
		}
	}
	
	//\u4ee5\u4e0b\u4e3a\u5173\u4e8eXML\u64cd\u4f5c\u7684\u5de5\u5177\u51fd\u6570
	static void InternalGetCategories()
	{
		// Locks on the class and checks Categories again, so that concurrent first callers build
		// the table only once.
		synchronized(performanceCounterCategoryClass == null ? (performanceCounterCategoryClass = loadClass("system.Diagnostics.PerformanceCounterCategory")) : performanceCounterCategoryClass)
		{
			if(Categories == null)
			{
				Categories = new hashtable();
				//\u524d\u9762GetCounterDocument\u5df2\u7ecf\u88c5\u8f7dXML\u7ed3\u6784\u4e86\uff0c\u8fd9\u91cc\u76f4\u63a5\u4f7f\u7528\u5373\u53ef\u3002
				XmlNodeList list = CounterRoot.get_ChildNodes();
				
				int len = list.get_Count();
				for(int i = 0;i < len;i++)
				{
					XmlNode node = list.Item(i);
					// Only element children of the root become entries, keyed by their name
					// attribute; set_Item lets a later element with the same name replace an
					// earlier one.
					if((int)((system.Enum )node.get_NodeType()).value__ == XmlNodeType.Element.value__)
					{
						XmlElement temp = (XmlElement)node;
						Categories.set_Item(temp.GetAttribute("name"),temp);
					}
				}
			}
		}
		
	}
	
	/**
	 * Loads the document and table on demand; callers treat a null result as "no such category".
	 */
	static XmlElement GetCategory(String categoryName)
	{
		if(CounterDoc == null)
		{
			GetCounterDocument();
		}
		
		if(Categories == null)
		{
			InternalGetCategories();
		}
		Object obj = Categories.get_Item(categoryName);
		return (XmlElement)obj;
	}

	/**
	 * The path is computed once and cached. If the file is missing, an XML declaration and an
	 * empty PerformanceCounters root are written; an I/O failure is printed and the path is still
	 * returned.
	 */
	static String GetCounterPath()
	{
		if(CounterPath == null)
		{
			CounterPath = String.valueOf(String.valueOf(DiagnosticsConfiguration.GetLogPath())) + "PerformanceCounter.xml";
			try
			{
				File file = new File(CounterPath);
				if(!file.exists()) 
				{
					FileWriter fw= new FileWriter(file);
					fw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n");
				    fw.write("<PerformanceCounters>\r\n</PerformanceCounters>");
				    fw.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace(); 
			}
		}
		return CounterPath;
	}

	/**
	 * Each call replaces CounterDoc and CounterRoot with a fresh load of the file; callers invoke
	 * it only while CounterDoc is null.
	 */
	static void GetCounterDocument()
	{
			CounterDoc = new XmlDocument();
			CounterDoc.Load(GetCounterPath());
			CounterRoot = CounterDoc.get_DocumentElement();
	}
	
	private static void AddAttribute(XmlElement entry, String key,String value)
	{
		XmlAttribute attr = CounterDoc.CreateAttribute(key);
		attr.set_Value(value);
		entry.SetAttributeNode(attr);
	}
	
	/**
	 * Expects Categories to be built already. Create ensures this through its earlier Exists call.
	 */
	static XmlElement CreateCategorySection(String categoryName,String machineName,String categoryHelp)
	{
		XmlElement cat =CounterDoc.CreateElement("category");
		AddAttribute(cat,"name",categoryName);
		AddAttribute(cat,"machinename",machineName);
		AddAttribute(cat,"categoryhelp",categoryHelp);
		
		CounterRoot.AppendChild(cat);
		Categories.Add(categoryName, cat);
		return cat;
	}
	
	/**
	 * countertype is stored as the decimal text of the enum's numeric value.
	 */
	static XmlElement CreateCounterSection(XmlElement cat,CounterCreationData data)
	{
		XmlElement cou = CounterDoc.CreateElement("counter");
		AddAttribute(cou,"name",data.get_CounterName());
		AddAttribute(cou,"countertype",Long.toString((((system.Enum )data.get_CounterType()).value__)));
		AddAttribute(cou,"counterhelp",data.get_CounterHelp());
		cat.AppendChild(cou);
		return cou;
	}
	
	/**
	 * Searches only the direct element children of cat and returns the first one whose name
	 * attribute equals counterName, or null if none does.
	 */
	static XmlElement GetCounter(XmlElement cat, String counterName)
	{
		XmlNodeList list = cat.get_ChildNodes();
		int cou = list.get_Count();
		XmlNode node;
		XmlElement counter;
		for(int i=0;i<cou;i++)
		{
			node = list.get_ItemOf(i);
			if((int)((system.Enum )node.get_NodeType()).value__ == XmlNodeType.Element.value__)
			{
				counter = (XmlElement)node;
				if(counter.GetAttribute("name").equals(counterName))
				{
					return counter;
				}
			}

		}
		
		return null;
	}
	
	
	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
