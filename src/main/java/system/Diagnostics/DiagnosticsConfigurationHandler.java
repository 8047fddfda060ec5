/*
 * Parses a diagnostics configuration section into a hashtable that starts as a copy of the
 * parent's table, so nested sections inherit and override values without changing the parent.
 * Create walks the section's child elements and passes each recognized one to its handler. The
 * handlers read and remove known attributes through HandlerBase, store values under the lowercase
 * keys that DiagnosticsConfiguration looks up, and reject leftover attributes or children.
 * Listener entries are the exception: they are applied at once to the global Trace.get_Listeners()
 * collection instead of being stored in the table.
 */
package system.Diagnostics;

import system.BOolean;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Configuration.ConfigurationException;
import system.Configuration.HandlerBase;
import system.Configuration.IConfigurationSectionHandler;
import system.Int32;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Type;
import system.Xml.XmlNode;
import system.exception;
import system.string;

import utils.ByrefPtr;

/*
 * Builds a hashtable from the "switches", "assert", "trace" and
 * "performanceCounters" subnodes of the config node; each may appear
 * at most once. For "switches", the hashtable holds the name/value pairs
 * of the switch entries, whose values must be integral.
 * "assert" stores assertuienabled and logfilename, "trace" stores
 * autoflush and indentsize and configures the trace listeners.
 */
public class DiagnosticsConfigurationHandler extends Objectpeer implements IConfigurationSectionHandler {
	public static final String AN_iNET = "system";
	public DiagnosticsConfigurationHandler () {
    }

    /**
     * The four has* flags record which sections were seen; a second occurrence of any of them
     * throws ConfigurationException.
     */
    public Object Create(Object parent, Object configContext, XmlNode section) {
        boolean hasswitch = false, hasassert = false, hastrace = false, hascounter = false;
        HandlerBase.CheckForUnrecognizedAttributes(section);

        hashtable partable = (hashtable) parent;
        hashtable res = null;
        // Cloning leaves the parent's table unchanged when this section adds or overrides keys.
        if (partable == null)
            res = new hashtable();
        else
            res = (hashtable)partable.Clone();

        XmlNode ele = null;
        IEnumerator ie = section.get_ChildNodes().GetEnumerator();
        while (ie.MoveNext_IEnumerator()) {
            ele = (XmlNode) ie.get_Current_IEnumerator();

            //We ignore white space, or comments
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(ele))
                continue;

            String name = null;
            if ((name = ele.get_Name()) != null) {
                if (name.equals("switches")){
                    if (hasswitch)
                        throw new ConfigurationException("ConfigSectionsUnique");
                    hasswitch = true;
                    HandleSwitches(res, ele, configContext);
                }
                else if (name.equals("assert")) {
                    if (hasassert)
                        throw new ConfigurationException("ConfigSectionsUnique");
                    hasassert = true;
                    HandleAssert(res, ele, configContext);
                }
                else if (name.equals("trace")) {
                    if (hastrace)
                        throw new ConfigurationException("ConfigSectionsUnique");
                    hastrace = true;
                    HandleTrace(res, ele, configContext);
                }
                else if (name.equals("performanceCounters")) {
                    if (hascounter)
                        throw new ConfigurationException("ConfigSectionsUnique");
                    hascounter = true;
                    // Receives the original parent as well as res, so HandleCounters can tell
                    // whether this is the top-level section.
                    HandleCounters((hashtable)parent, res, ele, configContext);
                    
                }
                else
                    HandlerBase.ThrowUnrecognizedElement(ele);
            }
            else
                HandlerBase.ThrowUnrecognizedElement(ele);

            // Runs after the section handler has taken off its known attributes, so only
            // unexpected ones remain to be rejected.
            HandlerBase.CheckForUnrecognizedAttributes(ele);
        }
        return res;
    }

    public Object Create_IConfigurationSectionHandler(Object parent,Object configContext,XmlNode section) {
        return Create(parent, configContext, section);
    }
    
    /**
     * The inherited "switches" table is passed as the parent, so switches from outer sections are
     * merged before validation. Every value must parse as Int32: "2" passes, while "verbose"
     * throws ConfigurationException naming the switch. The validated table then replaces the
     * "switches" entry.
     */
    static void HandleSwitches(hashtable config, XmlNode switchesNode, Object context) {
    	SwitchesDictionarySectionHandler switches = new SwitchesDictionarySectionHandler();
        hashtable table = (hashtable)switches.Create(config.get_Item("switches"), context, switchesNode);
        IDictionaryEnumerator ie = table.GetEnumerator();
        while (ie.MoveNext_IEnumerator()) {
            try {
                Int32.Parse((String)ie.get_Value_IDictionaryEnumerator());
            }
            catch(exception e){
                throw new ConfigurationException("Error in trace switch '"
                                                 + ie.get_Key_IDictionaryEnumerator()
                                                 + "': The value of a switch must be integral.");
            }
        }
        config.set_Item("switches",table);
    }   
    
    static void HandleAssert(hashtable config, XmlNode  assertNode, Object context) {
    	// ptr carries the parsed value out: booleans come back as ptr.value == 1 and strings in
    	// ptr.obj, while a non-null return means the attribute was present.
    	ByrefPtr ptr = new ByrefPtr(0);
        boolean val;
        if (HandlerBase.GetAndRemoveBooleanAttribute(assertNode, "assertuienabled", false, ptr) != null){ // if the attribute was provided
            val = ptr.value == 1;
            // Stored as a BOolean wrapper because DiagnosticsConfiguration.get_AssertUIEnabled
            // casts the entry back to BOolean.
            config.set_Item("assertuienabled",new BOolean(val));
        }
        if (HandlerBase.GetAndRemoveStringAttribute(assertNode, "logfilename", null, ptr) != null)  {// if the attribute was provided
            String strval = (String)ptr.obj;
            config.set_Item("logfilename",strval);
        }
        
        // An assert element may hold no child nodes.
        HandlerBase.CheckForChildNodes(assertNode);
    }
    
    static void HandleCounters(hashtable parent, hashtable config, XmlNode  countersNode, Object context) {
    	ByrefPtr ptr = new ByrefPtr(0);
        // The attribute is read and removed before the parent test runs, so a nested section's
        // filemappingsize is consumed without error, but only a section with no parent stores it.
        if (HandlerBase.GetAndRemoveIntegerAttribute(countersNode, "filemappingsize", 0, ptr) != null && parent == null) { // if the attribute was provided
            config.set_Item("filemappingsize",new Int32((int)ptr.value));
        }
        HandlerBase.CheckForChildNodes(countersNode);
    }
    
    static void HandleTrace(hashtable config, XmlNode  traceNode, Object context) {
    	ByrefPtr ptr = new ByrefPtr(0);
        boolean val;
        if (HandlerBase.GetAndRemoveBooleanAttribute(traceNode, "autoflush", false, ptr) != null)  { // if the attribute was provided
            val = ptr.value == 1;
            config.set_Item("autoflush", new BOolean(val));
        }
        ptr.value = 0d; // reset before reading the next attribute
        if (HandlerBase.GetAndRemoveIntegerAttribute(traceNode, "indentsize", 0, ptr) != null) { // if the attribute was provided
            // Stored as an Int32 because get_IndentSize casts the entry back to Int32.
            config.set_Item("indentsize", new Int32((int)ptr.value));
        }
        
        XmlNode ele = null;
        IEnumerator ie = traceNode.get_ChildNodes().GetEnumerator();
        // At most one listeners element is allowed under trace, and any other child element is
        // rejected.
        boolean haslistener = false;
        while (ie.MoveNext_IEnumerator()) {
            ele = (XmlNode)ie.get_Current_IEnumerator();
            // we ignore white space, or comments
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(ele))
                continue;
            if (string.op_Equality_Boolean(ele.get_Name() , "listeners")) {
                if (haslistener)
                    throw new ConfigurationException("ConfigSectionsUnique");
                haslistener = true;
                HandleListeners(config, ele, context);
            }
            else
                HandlerBase.ThrowUnrecognizedElement(ele);
        }
    }
    
    /**
     * Applies each add, remove or clear element, in document order, to the shared Trace listener
     * collection, so the order of entries matters: a clear drops listeners added by earlier
     * entries. When a type is given, it is resolved, checked to be a TraceListener subclass, and
     * constructed either with no arguments or, when initializeData is present, with that string.
     */
    public static void HandleListeners(hashtable config, XmlNode  listenersNode, Object context) {
    	TraceListener listen = null;
    	Type listenType = null;
    	XmlNode ele = null;
    	IEnumerator ie = listenersNode.get_ChildNodes().GetEnumerator();
    	
        ByrefPtr ptr = new ByrefPtr(null);
        ConstructorInfo coninfo;
        while (ie.MoveNext_IEnumerator()) {
            listen = null;
            listenType = null;
            ele = (XmlNode) ie.get_Current_IEnumerator();
            
            // we ignore white space, or comments
            if (HandlerBase.IsIgnorableAlsoCheckForNonElement(ele))
                continue;
            
            String name = null, type = null, data = null, liname = ele.get_Name();
            
            if (liname != null && (liname.equals("add") || liname.equals("remove") || liname.equals("clear"))) { // if is an add, a remove or a clear
                // ptr.obj is cleared before each read so that a missing attribute yields null
                // instead of the previous attribute's value.
                ptr.obj = null;
                HandlerBase.GetAndRemoveStringAttribute(ele, "name", null, ptr);
                name = (String) ptr.obj;
                ptr.obj = null;
                HandlerBase.GetAndRemoveStringAttribute(ele, "type", null, ptr);
                type = (String) ptr.obj;
                ptr.obj = null;
                HandlerBase.GetAndRemoveStringAttribute(ele, "initializeData", null, ptr);
                data = (String) ptr.obj;
                HandlerBase.CheckForUnrecognizedAttributes(ele);
                HandlerBase.CheckForChildNodes(ele);
                if (type != null) {
                    //Get the actual type here, and validate it.
                    listenType = Type.GetType(type, "system");
                    if (listenType == null)
                        throw new ConfigurationException("Could_not_find_type:"+type);
                    // Types that do not extend TraceListener are rejected before any constructor
                    // is looked up.
                    if (!(traceListenerClass == null ? traceListenerClass = classForName("system.Diagnostics.TraceListener"):traceListenerClass).isAssignableFrom(listenType.get_Class()))
                        throw new ConfigurationException("Type_isnt_tracelistener:"+type);
                    if (data == null) {
                        coninfo = listenType.GetConstructor(new Type[0]);
                        if (coninfo == null)
                            throw new ConfigurationException("Could_not_get_constructor"+type);
                        
                        listen = (TraceListener) coninfo.Invoke(null);
                    }
                    else {
                        // The one-argument constructor receives the initializeData text.
                        coninfo = listenType.GetConstructor(new Type[]{Type.GetType("System.String,mscorlib",null)});
                        if (coninfo == null)
                            throw new ConfigurationException("Could_not_get_constructor"+type);
                        listen = (TraceListener) coninfo.Invoke(new Object[]{data});
                    }
                    if (name != null) 
                        listen.set_Name(name);
                 
                }

                // The first letter is enough to pick the action, because liname is known to be
                // add, remove or clear at this point.
                char ch = liname.charAt(0);
                switch (ch) {
                case 'a': // add
                    // An add entry without a type has no listener, so it fails here.
                    if (listen == null)
                        throw new ConfigurationException("Could_not_create_listener");
                    
                    Trace.get_Listeners().Add(listen);
                    break;
                    
                case 'r': // remove, fall through
                default :
                    // Without a type, the listener is removed by name, which must then be given;
                    // with a type, the newly constructed instance is passed to Remove.
                    if (listen == null) {
                        if (name == null)
                            throw new ConfigurationException("Cannot_remove_with_null");
                        
                        Trace.get_Listeners().Remove(name);
                    }
                    else
                        Trace.get_Listeners().Remove(listen);
                    
                    break;
                case 'c': // clear listeners
                    Trace.get_Listeners().Clear();
                    break;
                }
            }
            else { // not an add, a remove or a clear
                HandlerBase.ThrowUnrecognizedElement(ele);
            }
        }
    }
    
    /**
     * Filled once by the ternary in HandleListeners, so later entries reuse it without another
     * Class.forName lookup.
     */
    static Class traceListenerClass;
    
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
