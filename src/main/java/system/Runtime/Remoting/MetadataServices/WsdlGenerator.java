/*
 * Generates a WSDL document with SOAP rpc bindings and suds extensions from a set of reflected
 * types, writing it line by line to a TextWriter. The constructors queue the starting types;
 * Generate then drains that queue in FIFO order, placing each type into an XMLNamespace keyed by
 * name plus assembly and queuing the types it reaches through base types, fields, interfaces,
 * nested types and method signatures. A second pass resolves every collected RealSchemaType into
 * base names, field particles and per-method request and response phony types. A last pass prints
 * the definitions header, schemas, messages, port types, bindings and the service. The nested
 * schema classes reach the generator through back references, and printing passes one StringBuffer
 * along that each writer clears with setLength(0) before building a line.
 */
package system.Runtime.Remoting.MetadataServices;

import java.util.ArrayList;

import system.Collections.IEnumerator;
import system.Collections.Queue;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Convert;
import system.IDisposable;
import system.IO.TextWriter;
import system.Int32;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.FieldInfo;
import system.Reflection.InterfaceMapping;
import system.Reflection.MethodAttributes;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Metadata.SoapMethodAttribute;
import system.Runtime.Remoting.Metadata.SoapOption;
import system.Runtime.Remoting.Metadata.SoapTypeAttribute;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.SoapServices;
import system.Type;
import system.array;
import system.math;
import system.string;

import utils.ByrefPtr;

/**
 * Holds the whole state of one generation run: the work queue, the namespaces created so far and
 * the WSDL name and target namespace, all filled while Generate runs and not reset afterwards.
 */
public class WsdlGenerator extends Objectpeer
{
	public static final String AN_iNET = "system.runtime.remoting";
    
    private TextWriter _textWriter;
    /**
     * FIFO of types still to process; EnqueueType adds to it while Generate drains it, so the
     * queue can grow during the loop.
     */
    private Queue _queue;
    /**
     * Name of the first marshal-by-ref type processed; it stays null when none is met, and then
     * the definitions element gets no name attribute.
     */
    private String _name;
    private String _targetNS = "";
    /**
     * Prefix of the target namespace, used to qualify the binding reference of each service port
     * and the message references in port types; set with _name, or by the fallback in PrintWsdl.
     */
    private String _targetNSPrefix;
    /**
     * Every XMLNamespace created so far, in creation order; the list size at creation time gives
     * each new namespace its prefix, so entries are never removed.
     */
    private ArrayList _namespaces;
    private Assembly _dynamicAssembly;
    private String _serviceEndpoint;
    private XsdVersion _xsdVersion = new XsdVersion();
    /**
     * Maps a type's simple name to an ArrayList of URL strings; it stays null unless some service
     * type carried a URL, and the code checks for null before use.
     */
    private hashtable _typeToServiceEndpoint;
    /**
     * Records the namespace each processed type was placed in, so TypeName finds it first, before
     * any lookup by CLR namespace and assembly.
     */
    private hashtable _typeToInteropNS = new hashtable(); //Hashtable (Type, XmlNamespace)
    
    /**
     * Root types resolved by name once in the static block; the generator compares candidate types
     * against them with IsAssignableFrom or Equals to classify them.
     */
    private static Type s_marshalByRefType;
    private static Type s_contextBoundType;
    private static Type s_delegateType;
    private static Type s_valueType;
    private static Type s_objectType;
    private static Type s_charType;
    private static Type s_voidType;
    private static Type s_remotingClientProxyType;
    
    /**
     * Queues each usable input type in array order and lets each one's SOAP type attribute update
     * the schema version; null entries and types that report no base type are skipped entirely.
     */
    public WsdlGenerator (Type[] types, TextWriter output)
    {
    	_textWriter = output;
    	_queue = new Queue();
    	_name = null; //null==Proxy
    	_namespaces = new ArrayList();
    	_dynamicAssembly = null;
    	_serviceEndpoint = null;
    	
    	for(int i = 0 ; i < types.length; i ++)
    	{
    		if(null != types[i]  && null != types[i].get_BaseType())
    		{
    			ProcessTypeAttributes(types[i]);
    			_queue.Enqueue(types[i]);
    		}
    	}
    }
    /**
     * Runs the same setup loop as the two-argument constructor, queuing the usable types in order.
     */
    public WsdlGenerator (Type[] types, SdlType sdlType, TextWriter output)
    {
    	_textWriter = output;
    	_queue = new Queue();
    	_name = null; //null==Proxy
    	_namespaces = new ArrayList();
    	_dynamicAssembly = null;
    	_serviceEndpoint = null;
    	
    	for(int i = 0 ; i < types.length; i ++)
    	{
    		if(null != types[i]  && null != types[i].get_BaseType())
    		{
    			ProcessTypeAttributes(types[i]);
    			_queue.Enqueue(types[i]);
    		}
    	}
    }
    /**
     * Besides queuing each service's object type, groups service URLs by the type's simple name;
     * two services whose types share a name add both URLs to one list, which later yields one
     * soap:address per URL under that port.
     */
    public WsdlGenerator(ServiceType[] serviceTypes, SdlType sdlType, TextWriter output) {
    	ArrayList typeArrList = null;
        ArrayList ntypeArrList = null;
        
        _textWriter = output;
    	_queue = new Queue();
    	_name = null; //null==Proxy
    	_namespaces = new ArrayList();
    	_dynamicAssembly = null;
    	_serviceEndpoint = null;
    	
    	for(int i = 0 ; i < serviceTypes.length; i ++)
    	{
    		if(null != serviceTypes[i] && null != serviceTypes[i].get_ObjectType().get_BaseType())
    		{
    			ProcessTypeAttributes(serviceTypes[i].get_ObjectType());
    			_queue.Enqueue(serviceTypes[i].get_ObjectType());
    		}
    		
    		if(serviceTypes[i].get_Url() != null){
    			// The map is created lazily, so without any URL it stays null and PrintServiceWsdl
    			// falls back to the single endpoint.
    			if(_typeToServiceEndpoint == null)
    			    _typeToServiceEndpoint = new hashtable(10);
    			
    			if(_typeToServiceEndpoint.ContainsKey(serviceTypes[i].get_ObjectType().get_Name())) {
    				typeArrList = (ArrayList)_typeToServiceEndpoint.get_Item(serviceTypes[i].get_ObjectType().get_Name());
    				typeArrList.add(serviceTypes[i].get_Url());
    			}
    			else {
    				ntypeArrList = new ArrayList(10);
    				ntypeArrList.add(serviceTypes[i].get_Url());
    				_typeToServiceEndpoint.set_Item(serviceTypes[i].get_ObjectType().get_Name(), ntypeArrList);
    			}
    		}
        }
    }
    
    /**
     * Also records the dynamic assembly and the service URL; the URL becomes the address of every
     * port whose type has no per-type URL, and it is handed to the first marshal-by-ref type
     * processed.
     */
    public WsdlGenerator (Type[] types, TextWriter output, Assembly assembly, String url)
    {
        this(types, output);
        _dynamicAssembly = assembly;
        _serviceEndpoint = url;
    }
    public WsdlGenerator (Type[] types, SdlType sdlType, TextWriter output, Assembly assembly, String url)
    {
        this(types, output);
        _dynamicAssembly = assembly;
        _serviceEndpoint = url;
    }
    
    static {
        // Resolves the root system types by assembly-qualified name once per class load;
        // blockDefault is the block type whose particles PrintBody prints without any enclosing
        // block element.
        blockDefault = new SchemaBlockType(1L);
        s_marshalByRefType = Type.GetType("System.MarshalByRefObject,mscorlib", null);
        s_contextBoundType = Type.GetType("System.ContextBoundObject,mscorlib",null);
        s_delegateType	   = Type.GetType("System.Delegate,mscorlib",null);
        s_valueType	   	   = Type.GetType("System.ValueType,mscorlib", null);
        s_objectType	   = Type.GetType("System.object,mscorlib", null);
        s_charType         = Type.GetType("System.Char,mscorlib", null);
        s_voidType         = Type.GetType("System.Void,mscorlib",null);
        s_remotingClientProxyType = Type.GetType("System.Runtime.Remoting.Services.RemotingClientProxy,mscorlib", null);
        blockDefault = new SchemaBlockType(1L);
    };

    /**
     * Joins a namespace and a name with a dot, skipping the namespace when it is null or empty;
     * for example Acme.Svc and Calc give Acme.Svc.Calc, while an empty namespace and Calc give
     * just Calc.
     */
    public static void QualifyName(StringBuffer sb, String ns, String name) {
    	if(ns != null && string.get_Length(ns) != 0) {
    		sb.append(ns);
    		sb.append('.');
    	}
    	sb.append(name);
    }
    
    // List Nested Types in References as A.B.C
    public static String RefName(Type type) {
        String name = "";
        int index = 0;
        name = type.get_Name();
        // Types that are neither public nor not-public are the ones Init treats as nested; their
        // full name is cut after its last dot and '+' separators become dots, so NS.Outer+Inner
        // becomes Outer.Inner. Every other type returns its simple name unchanged.
        if (!type.get_IsPublic() && !type.get_IsNotPublic()) {
            name = type.get_FullName();
            index = string.LastIndexOf(name, '.');
            if (index > 0) {
                name = string.Substring(name, index + 1);
            }
            name = string.Replace(name, '+', '.');

            return name;
        }

        return name;
    }
    
    /**
     * Only types carrying a cached SoapTypeAttribute change _xsdVersion, and each such call
     * overwrites it, so the last such input type passed to a constructor decides the version used
     * for the whole document.
     */
    public void ProcessTypeAttributes(Type type)
    {
    	SoapTypeAttribute sType = null;
        SoapOption sOption = null;
        
    	sType = InternalRemotingServices.GetCachedSoapAttribute(type) instanceof SoapTypeAttribute?(SoapTypeAttribute)InternalRemotingServices.GetCachedSoapAttribute(type):null;
        if(sType == null)   return;
        
        sOption = sType.get_SoapOptions();
        // The options value is masked in steps; with bit 8 set the version becomes 0 and the
        // method returns without looking further.
        sOption = new SoapOption(sOption.value__ & 8);
        if(sOption.value__ == 8){
        	_xsdVersion = new XsdVersion(0L);
        	return;
        }
        
        sOption = new SoapOption(sOption.value__ & 16);
        if(sOption.value__ == 16) {
        	_xsdVersion = new XsdVersion(1L);
        	return;
        }
        
        _xsdVersion = new XsdVersion(2L);
    }
    
    /**
     * The order matters: the queue must be empty before Resolve, because resolving reads the
     * interface, method and field arrays fetched while queuing, and printing reads the base names,
     * particles and phony types that Resolve builds.
     */
    public void Generate() {
        Type type = null;
        // ProcessType can enqueue more types, so the count is re-read on every turn until no
        // reachable type is left.
        while (_queue.get_Count() > 0) {
            type = (Type) _queue.Dequeue();
            ProcessType(type);
        }

        Resolve();

        PrintWsdl();
        _textWriter.Flush();
    }

    public void ProcessType(Type type) {
        String namespace = "";
        String serviceEndpoint = "";
        Assembly assem = null;
        boolean bInteropType = false;
        boolean bUnique = false;
        XMLNamespace xns = null;
        SimpleSchemaType ssType = null;
        hashtable typeToServiceEndpoint = null;
        RealSchemaType rstype = null;

        // GetNSAndAssembly returns its namespace and assembly through these ByrefPtr holders; the
        // plain arguments passed beside them are not read back by the caller.
        ByrefPtr nsRef = new ByrefPtr(namespace);
        ByrefPtr assemRef = new ByrefPtr(assem);
        bInteropType = GetNSAndAssembly(type, namespace, nsRef, assem, assemRef );
        namespace= (String) nsRef.obj;
        assem = (Assembly) assemRef.obj;
        xns = LookupNamespace(namespace, assem);
        // A type already registered under its RefName in the matching namespace is skipped; this
        // check is what stops cycles and repeated queue entries from being processed twice.
        if (xns != null) {
            String searchName = RefName(type);
            if (xns.LookupSchemaType(searchName) != null) {
                return;
            }
        } else {
            // A namespace seen for the first time cannot hold the type yet, so no lookup is needed
            // before creating it.
            xns = AddNamespace(namespace, assem, bInteropType);
        }

        // Stored before the array and enum exits below, so TypeName can find the namespace of
        // those types too.
        _typeToInteropNS.set_Item(type, xns);
        
        // Arrays get no schema type at this point; ProcessArray creates their ArrayOf types on
        // demand while resolving.
        if (type.get_IsArray()) {
            return;
        }

        // Enums become simple types with a restriction and stop here, so their members are never
        // explored for further types.
        ssType = SimpleSchemaType.GetSimpleSchemaType(type, xns, false);
        if (ssType != null) {
            xns.AddSimpleSchemaType(ssType);
            return;
        }

        bUnique = false;
        serviceEndpoint = null;
        typeToServiceEndpoint = null;

        if (_name == null && s_marshalByRefType.IsAssignableFrom(type)) {
            //The first marshalbyref type that we encounter
            //in the graph becomes the namesake of the wsdl and service Url
            _name = type.get_Name();
            _targetNS = xns.get_Namespace();
            _targetNSPrefix = xns.get_Prefix();
            // Only this first marshal-by-ref type receives the endpoint, the URL map and the
            // unique flag; every later type is built with nulls and false.
            serviceEndpoint = _serviceEndpoint;
            typeToServiceEndpoint = _typeToServiceEndpoint;
            bUnique = true;
        }
        
        try{
            // Building the RealSchemaType already queues the type's nested types through AddType.
            rstype = new RealSchemaType(type, xns, serviceEndpoint, typeToServiceEndpoint, bUnique, this);
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        xns.AddRealSchemaType(rstype);

        // Queues base, field, interface and signature types so later turns of the Generate loop
        // process them.
        EnqueueReachableTypes(rstype);
        
    }
    
    public void EnqueueReachableTypes(RealSchemaType rsType) {
        boolean isSuds = false;
        XMLNamespace xns = null;
        boolean bSUDSType = false;
        FieldInfo[] iFields = null;
        FieldInfo[] fieldList = null;
        Type[] iInterfaces = null;

        xns = rsType.get_XNS();
        if (rsType.get_Type().get_BaseType() != null && (!Objectpeer.Equals(rsType.get_Type().get_BaseType(), s_valueType) || !Objectpeer.Equals(rsType.get_Type().get_BaseType(), s_objectType))) {
            // The base type is added with the namespace it maps to, not with the namespace of the
            // type being explored.
            AddType(rsType.get_Type().get_BaseType(), GetNamespace(rsType.get_Type().get_BaseType()));
        }

        // Interfaces, marshal-by-ref types and delegates count as SUDS types; for them fields,
        // introduced interfaces and method signatures are all explored, and the arrays fetched
        // here stay cached in rsType for Resolve and printing.
        if (rsType.get_Type().get_IsInterface() || s_marshalByRefType.IsAssignableFrom(rsType.get_Type())){
            isSuds = true;
        }else{
            isSuds = s_delegateType.IsAssignableFrom(rsType.get_Type());
        }

        bSUDSType = isSuds;
        if (bSUDSType) {
            iFields = rsType.GetInstanceFields();
            for (int i = 0; i < iFields.length; i++) {
                if (iFields[i].get_FieldType() != null) {
                	AddType(iFields[i].get_FieldType(), xns);
                }
            }
            
            iInterfaces = rsType.GetIntroducedInterfaces();
            if(iInterfaces.length>0) {
            	for( int j = 0; j < iInterfaces.length; j++) {
           		 AddType(iInterfaces[j], xns);
           		}
            }
            
            ProcessMethods(rsType);
        } else {
            // Other types contribute only their instance fields; their interfaces are not queued
            // here and their methods are never fetched.
            fieldList = rsType.GetInstanceFields();
            for (int i = 0; i < fieldList.length; i++) {
                if (fieldList[i].get_FieldType() != null) {
                    AddType(fieldList[i].get_FieldType(), xns);
                }
            }
        }

    }
    
    public void ProcessMethods(RealSchemaType rsType) {
        XMLNamespace xns = null;
        XMLNamespace methodXns = null;
        MethodInfo[] iMethod = null;
        String name = "";
        StringBuffer sb = null;
        MethodInfo methodI = null;
        ParameterInfo[] paraI = null;

        xns = rsType.get_XNS();
        iMethod = rsType.GetIntroducedMethods();
        // Types without introduced methods get no method namespace at all.
        if (iMethod.length <= 0) {
            return;
        }

        name = null;
        methodXns = null;

        // Interop namespaces hold their method types themselves; otherwise a separate namespace
        // named by the qualified type, for example Acme.Svc plus Calc giving Acme.Svc.Calc, is
        // created in the same assembly and recorded as a dependency without an import.
        if (xns.get_IsInteropType()) {
            name = xns.get_Name();
            methodXns = xns;
        } else {
            sb = new StringBuffer();
            QualifyName(sb, xns.get_Name(), rsType.get_Name());
            name = sb.toString();
            methodXns = AddNamespace(name, xns.get_Assem());
            xns.DependsOnSchemaNS(methodXns, false);
        }

        // Return and parameter types are registered against the method namespace, so that
        // namespace, not the type's own, records their dependencies.
        for (int i = 0; i < iMethod.length; i++) {
            methodI = iMethod[i];
            AddType(methodI.get_ReturnType(), methodXns);

            paraI = methodI.GetParameters();
            for (int j = 0; j < paraI.length; j++) {
                AddType(paraI[j].get_ParameterType(), methodXns);
            }
        }
    }
 
    public void AddType(Type type, XMLNamespace xns) {
        Type elementType = null;
        Type eType = null;
        Type assemType = null;
        String name = "";
        String subname = "";
        int index = 0;
        Assembly assem = null;

        // Recurse into arrays.
        elementType = type.GetElementType();

        // Unwraps nested element types down to the innermost one: for Foo[][] the first step gives
        // Foo[], the loop then reaches Foo and stops when Foo has no element type, so only Foo is
        // queued.
        eType = elementType;
        while (eType != null) {
            eType = elementType.GetElementType();
            if (eType != null) {
                elementType = eType;
            }
        }

        if (elementType != null) {
            EnqueueType(elementType, xns);
        }

        // Array and by-ref types themselves are never queued, only their innermost element type.
        if (!type.get_IsArray() && !type.get_IsByRef()) {
            EnqueueType(type, xns);
        }

        // Recurse into nested types.
        if (!type.get_IsPublic() && !type.get_IsNotPublic()){
            // For a nested type the enclosing top-level type is found by cutting the full name at
            // its first '+', so NS.Outer+Inner gives NS.Outer, which is loaded from the same
            // assembly and queued as well.
            name = type.get_FullName();
            index = string.IndexOf(name, "+");
            
            if (index > 0) {
                subname = string.Substring(name, 0, index);
                assem = type.get_Assembly();
                assemType = assem.GetType(subname, true);
                EnqueueType(assemType, xns);
            }
        }
        
    }

    public void EnqueueType(Type type, XMLNamespace xns) {
        String name = "";
        String xsdTtype = "";
        Assembly assem = null;
        XMLNamespace dependsOnNS = null;
        boolean bInteropType = false;

        // Primitives need no schema entry; char passes this filter, so its namespace still becomes
        // a dependency even though the System. test below keeps it out of the queue.
        if (type.get_IsPrimitive() && !Objectpeer.Equals(type, s_charType)) {
            return;
        }
        ByrefPtr nsRef = new ByrefPtr(name);
        ByrefPtr assemRef = new ByrefPtr(assem);

        // The namespace of the queued type is looked up or created here, so a type always has a
        // namespace before ProcessType sees it.
        bInteropType = GetNSAndAssembly(type, name, nsRef, assem, assemRef);
        name = (String) nsRef.obj;
        assem = (Assembly) assemRef.obj;
        dependsOnNS = LookupNamespace(name, assem);

        if (dependsOnNS == null) {
            dependsOnNS = AddNamespace(name, assem, bInteropType);
        }

        xsdTtype = SudsConverter.MapClrTypeToXsdType(type);

        // The dependency carries an import only for types that are not interfaces, have no XSD
        // mapping and are not void; every other dependency is recorded without an import.
        if (!type.get_IsInterface() && xsdTtype == null && !Objectpeer.Equals(type, s_voidType)) {
            xns.DependsOnSchemaNS(dependsOnNS, true);
        } else {
            xns.DependsOnSchemaNS(dependsOnNS, false);
        }

        // Types whose full name starts with System. are never queued, so framework types yield a
        // namespace dependency but no schema of their own.
        if (string.StartsWith(type.get_FullName(), "System.")) {
            return;
        }
        _queue.Enqueue(type);
    }
    
    public static boolean GetNSAndAssembly(Type type, String ns,ByrefPtr nsRef, Assembly assem, ByrefPtr assemRef) {
    	// The incoming values are read from the holders and then overwritten; callers read the
    	// results only from nsRef and assemRef.
    	ns = (String)nsRef.obj;
    	assem =(Assembly)assemRef.obj;
    	String xmlNamespace = "";
    	String xmlElement = "";
    	boolean hasget = false;
    	xmlNamespace = null;
    	hasget = false;
    	xmlElement = null;
    	ByrefPtr xmlElementRef = new ByrefPtr(xmlElement);
    	ByrefPtr xmlNamespaceRef = new ByrefPtr(xmlNamespace);
        SoapServices.GetXmlElementForInteropType(type,xmlElement,xmlElementRef,xmlNamespace,xmlNamespaceRef);
        xmlElement = (String)xmlElementRef.obj;
        xmlNamespace = (String)xmlNamespaceRef.obj;
        // A type with an interop XML namespace known to SoapServices uses that namespace string
        // and returns true; otherwise its CLR namespace is used and false is returned. In both
        // cases the assembly is the type's own.
        if(xmlNamespace != null){
        	ns = xmlNamespace;
        	assem = type.get_Assembly();
        	hasget = true;
        	nsRef.obj = ns;
        	assemRef.obj = assem;
        	return hasget;
        }
        
        ns = type.get_Namespace();
        assem = type.get_Assembly();
        hasget = false;
        nsRef.obj = ns;
    	assemRef.obj = assem;
    	
    	return hasget;
        
    }

    /**
     * Linear search matching both name and assembly, so the same CLR namespace in two assemblies
     * gives two separate XMLNamespace entries with different prefixes.
     */
    public XMLNamespace LookupNamespace(String name, Assembly assem) {
        XMLNamespace xns = null;
        int i = 0;

        for (i = 0; i < _namespaces.size(); i++) {
            xns = (XMLNamespace) _namespaces.get(i);
            if (string.op_Equality_Boolean(name, xns.get_Name()) && Objectpeer.Equals(assem, xns.get_Assem())) {
                return xns;
            }
        }

        return null;
    }

    public XMLNamespace AddNamespace(String name, Assembly assem) {
        return AddNamespace(name, assem, false);
    }

    /**
     * Never checks for an existing entry, so callers look up first where duplicates matter. The
     * prefix is ns followed by the current list size, so the first namespace gets ns0 and the
     * fifth gets ns4.
     */
    public XMLNamespace AddNamespace(String name, Assembly assem, boolean bInteropType) {
        XMLNamespace xns = null;

        xns = new XMLNamespace(name, assem, _serviceEndpoint, _typeToServiceEndpoint, "ns".concat(String.valueOf(_namespaces.size())), bInteropType, this);
        
        _namespaces.add(xns);
        return xns;
    }

    /**
     * Lookup-or-create by the type's namespace and assembly; because it can create, _namespaces
     * may grow even while resolving and printing.
     */
    public XMLNamespace GetNamespace(Type type) {
        String ns = "";
        Assembly assem = null;
        boolean bInteropType = false;
        XMLNamespace xns = null;
        
        ns = null;
        assem = null;
        ByrefPtr nsRef = new ByrefPtr(ns);
        ByrefPtr assemRef = new ByrefPtr(assem);

        bInteropType = GetNSAndAssembly(type, ns, nsRef, assem, assemRef);
        ns = (String) nsRef.obj;
        assem = (Assembly) assemRef.obj;
        
        xns = LookupNamespace(ns, assem);

        if (xns != null) {
            return xns;
        }

        xns = AddNamespace(ns, assem, bInteropType);
        return xns;
    }
    
    public void Resolve(){
        int i = 0;
        
        // The loop re-reads size() on each turn, so namespaces added while resolving, for instance
        // by GetNamespace or TypeName, are resolved as well.
        for (i = 0; i < _namespaces.size(); i++){
            ((XMLNamespace) _namespaces.get(i)).Resolve();
        }
    }

    public void PrintWsdl() {
        // Root element.
    	int i = 0;
    	int j = 0;
        String indent="";
        String indent1="";
        String indent2="";
        String indent3="";
        StringBuffer sb = null;
        ArrayList arrList = null;

        // Without any marshal-by-ref type the target namespace falls back to the first namespace
        // created; when there is none it becomes the WSDL namespace itself and the prefix stays
        // null.
        if (_targetNS == null || string.get_Length(_targetNS) == 0) {
            if (_namespaces.size() > 0) {
                _targetNS = ((XMLNamespace) _namespaces.get(0)).get_Namespace();
                _targetNSPrefix = ((XMLNamespace) _namespaces.get(0)).get_Prefix();
            } else {
                _targetNS = "http://schemas.xmlsoap.org/wsdl/";
            }
        }

        indent = "";
        indent1 = IndentP(indent);
        indent2 = IndentP(indent1);
        indent3 = IndentP(indent2);
        String indent4 = IndentP(indent3);
        sb = new StringBuffer(256);
        
        _textWriter.WriteLine("<?xml version='1.0' encoding='UTF-8'?>");
        
        sb.setLength(0);
        sb.append("<definitions ");
        if (_name != null)
        {
            sb.append("name='");
            sb.append(_name);
            sb.append("' ");
        }
        sb.append("targetNamespace='");
        sb.append(_targetNS);
        sb.append("'");
        // The definitions start tag is left open; PrintWsdlNamespaces writes the remaining xmlns
        // attributes and the closing '>'.
        _textWriter.WriteLine(sb);
        // Namespaces.
        PrintWsdlNamespaces(_textWriter, sb, indent3);

        PrintTypesBeginWsdl(_textWriter, sb, indent1);
        new arrayList();
        // Each namespace prints its own schema element inside the single types element.
        for (i = 0; i < _namespaces.size(); i++)
        {
            ((XMLNamespace)_namespaces.get(i)).PrintSchemaWsdl(_textWriter, sb, indent2);
        }
        PrintTypesEndWsdl(_textWriter, sb, indent1);

        // Collects the name of every type that prints a binding through its namespace's SUDS list;
        // PrintServiceWsdl turns each name into one port.
        arrList = new ArrayList(25);
        for (j = 0; j < _namespaces.size(); j++)
        {
            ((XMLNamespace) _namespaces.get(j)).PrintMessageWsdl(_textWriter, sb, indent1, arrList);
        }

        PrintServiceWsdl(_textWriter, sb, indent1, arrList);
        _textWriter.WriteLine("</definitions>");
    }
    
    public void PrintWsdlNamespaces(TextWriter textWriter, StringBuffer sb, String indent) {
        int i = 0;
        hashtable ht = null;

        // Namespaces.
        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns='http://schemas.xmlsoap.org/wsdl/'");
        textWriter.WriteLine(sb);

        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:tns='");
        sb.append(_targetNS);
        sb.append("'");
        textWriter.WriteLine(sb);

        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:xsd='");
        sb.append(SudsConverter.GetXsdVersion(_xsdVersion));
        sb.append("'");
        textWriter.WriteLine(sb);

        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:xsi='");
        sb.append(SudsConverter.GetXsiVersion(_xsdVersion));
        sb.append("'");
        textWriter.WriteLine(sb);

        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:suds='http://www.w3.org/2000/wsdl/suds'");

        textWriter.WriteLine(sb);
        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:wsdl='http://schemas.xmlsoap.org/wsdl/'");

        textWriter.WriteLine(sb);
        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:soapenc='http://schemas.xmlsoap.org/soap/encoding/'");

        textWriter.WriteLine(sb);
        
        // Shared across all namespaces and keyed by prefix, so a namespace that several others
        // depend on is declared only once.
        ht = new hashtable(10);

        for (i = 0; i < _namespaces.size(); i++) {
            ((XMLNamespace) _namespaces.get(i)).PrintDependsOnWsdl(_textWriter, sb, indent, ht);
        }

        // This line closes the definitions start tag, so it has to stay the last one written here.
        sb.setLength(0);
        sb.append(indent);
        sb.append("xmlns:soap='http://schemas.xmlsoap.org/wsdl/soap/'>");
        textWriter.WriteLine(sb);

    }
    
    public void PrintTypesBeginWsdl(TextWriter textWriter, StringBuffer sb, String indent) {
        sb.setLength(0);
        sb.append(indent);
        sb.append("<types>");

        textWriter.WriteLine(sb);

        return;
    }
    
    public void PrintTypesEndWsdl(TextWriter textWriter, StringBuffer sb, String indent) {
        sb.setLength(0);
        sb.append(indent);
        sb.append("</types>");

        textWriter.WriteLine(sb);

        return;
    }
    
    /**
     * Writes one port per collected name: with name Calc and target prefix ns0, the port is
     * CalcPort bound to ns0:CalcBinding.
     */
    public void PrintServiceWsdl(TextWriter textWriter, StringBuffer sb, String indent, ArrayList refNames) {
        String indent1 = "";
        String indent2 = "";
        String indent3 = "";
        String name = "";
        
        indent1 = IndentP(indent);
        indent2 = IndentP(indent1);
        indent3 = IndentP(indent2);

        sb.setLength(0);
        sb.append("\n");
        sb.append(indent);
        sb.append("<service name='");
        sb.append("Service'");
        sb.append(">");
        textWriter.WriteLine(sb);

        for (int n = 0; n < refNames.size(); n++)
        {
            sb.setLength(0);
            sb.append(indent1);
            sb.append("<port name='");
            sb.append(refNames.get(n));
            sb.append("Port'");
            sb.append(" ");
            sb.append("binding='");
            sb.append(_targetNSPrefix);
            sb.append(':');
            sb.append(refNames.get(n));
            sb.append("Binding");
            sb.append("'>");
            textWriter.WriteLine(sb);

            // Per-type URLs take precedence over the global endpoint, and a type with neither gets
            // a port without any address element.
            if (_typeToServiceEndpoint != null && _typeToServiceEndpoint.ContainsKey(refNames.get(n))) {
                // One address per registered url of this type
                ArrayList urls = (ArrayList) _typeToServiceEndpoint.get_Item(refNames.get(n));
                for (int j = 0; j < urls.size(); j++) {
                    name = urls.get(j).toString();
                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("<soap:address location='");
                    // Per-type URLs pass through UrlEncode, while the global endpoint in the
                    // branch below is written as given.
                    sb.append(UrlEncode(name));
                    sb.append("'/>");
                    textWriter.WriteLine(sb);
                }
            } else if(_serviceEndpoint!=null){
                sb.setLength(0);
                sb.append(indent2);
                sb.append("<soap:address location='");
                sb.append(_serviceEndpoint);
                sb.append("'/>");
                textWriter.WriteLine(sb);
            }
            
            sb.setLength(0);
            sb.append(indent1);
            sb.append("</port>");
            textWriter.WriteLine(sb);
        }

        sb.setLength(0);
        sb.append(indent);
        sb.append("</service>");
        textWriter.WriteLine(sb);
    }
    
    /**
     * Escapes bare '&' for the XML attribute. "a?x=1&y=2" becomes "a?x=1&amp;y=2". Any url that
     * already contains "&amp;" is returned untouched, and null or empty is returned as is.
     */
    public String UrlEncode(String url) {
        int index = 0;
        if (url == null || string.get_Length(url) == 0) {
            return url;
        }

        index = string.IndexOf(url, "&amp;");
        if (index > -1) {
            return url;
        }

        index = string.IndexOf(url, '&');
        if (index > -1) {
            return string.Replace(url, "&", "&amp;");
        }

        return url;
    }
    
	public static String IndentP( String indentStr )
	{
		// Each indentation level adds four spaces; the nested printers build their levels by
		// chaining this call.
		return string.Concat(indentStr, "    ");
	}

	public static String IndentM( String indentStr )
	{
		// Reverses one IndentP step by dropping the last four characters, so the input needs at
		// least four characters.
		return string.Substring(indentStr, 0, string.get_Length(indentStr) - 4 );
	}
	
	/**
	 * Common print hook for the child elements held in the abstract-element lists of complex
	 * types, simple types and restrictions.
	 */
	public interface IAbstractElement {
		public static final String AN_iNET = "system.runtime.remoting";
	    public void Print_IAbstractElement(TextWriter textWriter, StringBuffer sb, String indent);
	}
	
	/**
	 * Base of the named complex types: it holds particles printed inside an optional block element
	 * and abstract elements printed after them, plus the element and base names that subclasses
	 * write.
	 */
	public static abstract class ComplexSchemaType extends SchemaType {
		public static final String AN_iNET = "system.runtime.remoting";
		private String _name;
	    private Type _type;
	    private String _fullRefName;
	    private boolean _bNested = false;
	    private String _baseName;
	    private String _elementName;
	    private boolean _bSealed;
	    private SchemaBlockType _blockType = new SchemaBlockType();
	    private ArrayList _particles;
	    private ArrayList _abstractElms;
	    /**
	     * Indexed by the block type value, so value 0 selects all, 1 sequence, 2 choice and 3
	     * complexContent.
	     */
	    private String[] schemaBlockBegin = {"<all>", "<sequence>", "<choice>", "<complexContent>"};
	    private String[] schemaBlockEnd   = {"</all>", "</sequence>", "</choice>", "</complexContent>"};
	    
	    /**
	     * Types built from a CLR type start with block type 0, which differs from blockDefault, so
	     * their particles print inside an all element.
	     */
	    public ComplexSchemaType(Type type){
	        this._blockType = new SchemaBlockType(0L);
	        
	        _type       = type;
	        Init();
	    }
	    
	    /**
	     * Name-based form used by phony types; the name doubles as the full reference name and the
	     * element name, and no CLR type is kept.
	     */
	    public ComplexSchemaType(String name,boolean bSealed) {
	        _name       = name;
	        _fullRefName = _name;
	        _blockType  = new SchemaBlockType(0L);
	        _baseName   = null;
	        _elementName= name;
	        _bSealed     = bSealed;
	        _particles  = new ArrayList();
	        _abstractElms = new ArrayList();
	    }
	    
	    public ComplexSchemaType(String name, SchemaBlockType sType, boolean bSealed){
	        _name       = name;
	        _fullRefName = _name;
	        _blockType  = (SchemaBlockType) sType.MemberwiseClone();
	        _baseName   = null;
	        _elementName= name;
	        _bSealed     = bSealed;
	        _particles  = new ArrayList();
	        _abstractElms = new ArrayList();
	    }
	    
	    public ComplexSchemaType(Type type, SchemaBlockType sType){
	        _blockType  = (SchemaBlockType) sType.MemberwiseClone();
	        _type       = type;
	        Init();
	    }
	     
	    /**
	     * Takes the name and sealed flag from the type; the nested test is the same one RefName
	     * applies.
	     */
	    private void Init()
	    {
	        _name       = _type.get_Name();
	        _bSealed    = _type.get_IsSealed();
	        _baseName   = null;
	        _elementName= _name;
	        _particles  = new ArrayList();
	        _abstractElms = new ArrayList();
	        
	        _fullRefName = RefName(_type);
	        if(_type.get_IsPublic() || _type.get_IsNotPublic()){
	            _bNested = false;
	        }else{
	            _bNested = true; 
	        }
	    }

	    public String get_Name(){ return _name; }
	    public void set_Name(String value) { _name = value; }
	    public String get_FullRefName() { return _fullRefName; }
	    public boolean get_IsNested() { return _bNested; }
	    protected String get_BaseName() { return _baseName; }
	    protected void set_BaseName(String value) { _baseName = value; }
	    public String get_ElementName()   { return _elementName; }
	    public void set_ElementName(String value) { _elementName = value; }
	    protected SchemaBlockType get_BlockType() { return _blockType; }
	    protected void set_BlockType(SchemaBlockType value) 
	    { 
	        _blockType = (SchemaBlockType) value.MemberwiseClone(); 
	    }
	    protected boolean get_IsSealed() 
	    {
	        return _bSealed;
	    }
	    /**
	     * True only when there are no abstract elements and no particles.
	     */
	    protected boolean get_IsEmpty() 
	    {
	        if(_abstractElms.size() != 0)
	            return false;
	        return (_particles.size() == 0);
	    }
	    
	     public void AddParticle(Particle particle)
	    {
	        _particles.add(particle);
	    }
	    public void AddAbstractElement(IAbstractElement elm)
	    {
	        _abstractElms.add(elm);
	    }

	    /**
	     * Prints particles, wrapped in a block element unless the block type equals blockDefault,
	     * and then the abstract elements.
	     */
	    protected void PrintBody(TextWriter textWriter, StringBuffer sb, String indent) {
            int particleCount = 0;
            int i = 0;
            int elemCount = 0;
            int j = 0;
            String fIndent = "";
            String sIndent = "";
            boolean notequals = false;

            particleCount = _particles.size();
            fIndent = IndentP(indent);
            sIndent = IndentP(fIndent);

            if (particleCount > 0) {
                notequals = !blockDefault.equals(_blockType);

                if (notequals) {
                    sb.setLength(0);
                    sb.append(fIndent);
                    // The block element comes from the block type value; the default value 1
                    // prints no wrapper, so for example a RealSchemaType with value 0 gets all
                    // tags around its field elements.
                    sb.append(schemaBlockBegin[(int) ((system.Enum) _blockType).value__]);
                    textWriter.WriteLine(sb);
                }

                // Particles sit three indent steps inside indent, while abstract elements below
                // sit one step inside.
                for (i = 0; i < particleCount; i++) {
                    ((Particle) _particles.get(i)).Print(textWriter, sb, IndentP(sIndent));
                }

                if (notequals) {
                    sb.setLength(0);
                    sb.append(fIndent);
                    sb.append(schemaBlockEnd[(int) ((system.Enum) _blockType).value__]);
                    textWriter.WriteLine(sb);
                }
            }

            elemCount = _abstractElms.size();
            for (j = 0; j < elemCount; j++) {
                ((IAbstractElement) _abstractElms.get(j)).Print_IAbstractElement(textWriter, sb, IndentP(indent));
            }
        }
	}
	
	/**
	 * One CLR type being described. Its interface, method and field arrays are fetched by the
	 * getters called while queuing; Resolve turns them into a base name, particles and phony
	 * message types, and PrintSchemaType or PrintMessageWsdl write the result.
	 */
	public static class RealSchemaType extends ComplexSchemaType {
		public static final String AN_iNET = "system.runtime.remoting";
		private WsdlGenerator _WsdlGenerator;
	    private Type _type;
	    private String _serviceEndpoint;
	    private hashtable _typeToServiceEndpoint;
	    private boolean _bUnique;
	    private XMLNamespace _xns;
	    private boolean _bStruct;
	    /**
	     * Prefixed names of the introduced interfaces, such as ns1:IShape, filled by Resolve for
	     * SUDS types.
	     */
	    private String[] _implIFaces;
	    private Type[] _iFaces;
	    private MethodInfo[] _methods;
	    /**
	     * Modifier strings by method index; they cover only the methods returned by GetMethods and
	     * stay null for interfaces.
	     */
	    private String[] _methodAttributes;
	    /**
	     * Two entries per method: the request element name at 2*i and the response element name at
	     * 2*i+1, which stays null for one-way methods.
	     */
	    private String[] _methodTypes;
	    private FieldInfo[] _fields;
	    /**
	     * Parallel to _methods: the request phony type of each method, which also carries that
	     * method's out parameters and return part.
	     */
	    private PhonySchemaType[] _phony;
	    private Type[] _nestedTypes;
	    private Type[] emptyTypeSet = new Type[0];
	    private MethodInfo[] emptyMethodSet = new MethodInfo[0];
	    private static FieldInfo[] emptyFieldSet  = new FieldInfo[0];
		
		public RealSchemaType(Type type, XMLNamespace xns, String serviceEndpoint, hashtable typeToServiceEndpoint, boolean bUnique, WsdlGenerator generator)  {
			super(type);
			Type rsType = null;
			Type[] rsTypeArr = null;
			int i = 0;
			
			_type = type;
	        _serviceEndpoint = serviceEndpoint;
	        _typeToServiceEndpoint = typeToServiceEndpoint;
	        _bUnique = bUnique;
	        _WsdlGenerator = generator;
	        _bStruct = type.get_IsValueType();
	        _xns = xns;
	        _implIFaces = null;
	        _iFaces    = null;
	        _methods   = null;
	        _fields    = null;
	        _methodTypes= null;
	        
	        // Nested types are added right away so the generator queues them for processing.
	        _nestedTypes = type.GetNestedTypes();
	        if(_nestedTypes == null) {
	        	return;
	        }
	        
	        rsTypeArr = _nestedTypes;
	        for(i = 0 ; i <  rsTypeArr.length ; i++)
	        {
	        	rsType = rsTypeArr[i];
	        	_WsdlGenerator.AddType(rsType, xns);
	        }
		}
		
		public Type get_Type(){ return _type; }
		public XMLNamespace get_XNS() { return _xns; }
		public boolean get_IsStruct() { return _bStruct; }
	    public boolean get_IsUnique() { return _bUnique; }
	    /**
	     * Depends on GetIntroducedInterfaces and GetIntroducedMethods having run; before that,
	     * only the interface and delegate tests can make it true.
	     */
	    public boolean get_IsSUDSType() {
	        return ((_iFaces != null && _iFaces.length > 0) ||
	                (_methods != null && _methods.length > 0) ||
	                (_type != null && _type.get_IsInterface()) ||
	                (s_delegateType != null ? s_delegateType.IsAssignableFrom(_type) : false));
	    }
	    public Type[] GetIntroducedInterfaces() {
	        _iFaces = GetIntroducedInterfaces(_type);
	        return _iFaces;
	    }
	    
	    /**
	     * Also sizes _methodTypes to two slots per method, so three methods give six slots.
	     */
	    public MethodInfo[] GetIntroducedMethods() {
	        ByrefPtr attributesRef = new ByrefPtr(_methodAttributes);

	        _methods = GetIntroducedMethods(_type, _methodAttributes, attributesRef);
	        _methodAttributes = (String[]) attributesRef.obj;
	        //2 times as large because we want one for the request and one for
	        //the response.
	        _methodTypes = new String[(int)(math.checkUInt32(2*_methods.length)&0xFFFFFFFFL)];
	        return _methods;
	    }
	    
	    public FieldInfo[] GetInstanceFields(){
	        _fields = GetInstanceFields(_type);
	        return _fields;
	    }
	    
	    /**
	     * True only for user classes whose base is not a root: for Circle deriving from Shape
	     * deriving from Object, Circle with base Shape gives true, while Shape with base Object
	     * gives false because Object has no base. Marshal-by-ref, ServicedComponent and
	     * __ComObject bases also give false.
	     */
	    public boolean IsNotSystemDefinedRoot(Type type,Type baseType){
	        if(type.get_IsInterface() || type.get_IsValueType() || baseType == null ||baseType.get_BaseType() == null)
	            return false;
	        
	        if(Objectpeer.Equals(baseType, s_marshalByRefType))
	            return false;
	        
	        if(string.op_Inequality_Boolean(baseType.get_FullName(), "System.EnterpriseServices.ServicedComponent") && string.op_Inequality_Boolean(baseType.get_FullName(), "System.__ComObject"))
	            return true;
	        else
	            return false;
	    }
	    
	    public void Resolve(StringBuffer sb){
	        boolean isSudsType = false;
	        boolean bmarshalIn = false;
	        boolean bmarshalOut = false;
	        Type baseType = null;
	        Type paramType = null;
	        Type returnType = null;
	        Type fieldType = null;
	        XMLNamespace xns = null;
	        XMLNamespace ifaceXns = null;
	        XMLNamespace methodXNS = null;
	        String ns = "";
	        String useNS = "";
	        String methodRequestName = "";
	        String paramName = "";
	        String stringType = "";
	        String returnName = "";
	        String responseName = "";
	        Assembly assem = null;
	        MethodInfo method = null;
	        ParameterInfo[] parameters = null;
	        PhonySchemaType methodRequest = null;
	        PhonySchemaType methodResponse = null;
	        ParameterInfo param = null;
	        SoapMethodAttribute soapAttribute = null;
	        FieldInfo field = null;
	        
	        sb.setLength(0);
	        
	        isSudsType = get_IsSUDSType();
	        baseType =   _type.get_BaseType();
	        // For a class Circle whose base Shape lives under prefix ns1, the base name becomes
	        // ns1:Shape.
	        if(IsNotSystemDefinedRoot(_type,baseType)){
	            xns = _WsdlGenerator.GetNamespace(baseType);
	            sb.append(xns.get_Prefix());
	            sb.append(':');
	            sb.append(baseType.get_Name());
	            super.set_BaseName(sb.toString());

	            if(isSudsType){
	                _xns.DependsOnSUDSNS(xns);
	            }

	            Type type = _type;
	            Type btype = type.get_BaseType();
	            // Walks the user-defined base chain and copies the URL list to each base name that
	            // has none, step by step, so base types' ports get the same addresses; the walk
	            // stops at the first system-defined root.
	            while((btype != null) && (IsNotSystemDefinedRoot(type,btype))){
	            	 if(_typeToServiceEndpoint != null && !_typeToServiceEndpoint.ContainsKey(btype.get_Name()) && _typeToServiceEndpoint.ContainsKey(type.get_Name())){
	            		 _typeToServiceEndpoint.set_Item(btype.get_Name(), _typeToServiceEndpoint.get_Item(type.get_Name()));
	            	 }
	            	 type = btype;
	            	 btype = type.get_BaseType();
	            }
	        }
	        // A namespace always lists itself, so PrintDependsOnWsdl declares its own prefix too.
	        _xns.DependsOnSchemaNS(_xns, false);

	        // Data classes list the namespaces of their interfaces so the binding can reference them.
	        if(!isSudsType){
	            Type[] dataIFaces = GetIntroducedInterfaces(_type);
	            for(int k = 0; k < dataIFaces.length; k++){
	                _xns.DependsOnSchemaNS(_WsdlGenerator.GetNamespace(dataIFaces[k]), false);
	            }
	        }

	        // SUDS types are registered for message printing; this code uses _iFaces and _methods,
	        // which are fetched while queuing for interfaces, marshal-by-ref types and delegates.
	        if(isSudsType){
	            _xns.AddRealSUDSType(this);

	            if(_iFaces.length > 0){
	                _implIFaces = new String[(int)(math.checkUInt32(_iFaces.length)&0xFFFFFFFFL)];
	                for(int k = 0; k<_iFaces.length; k++){
	                    ByrefPtr ifaceNsRef = new ByrefPtr(ns);
	            		ByrefPtr ifaceAssemRef = new ByrefPtr(assem);
	            		
	            		// Each interface name is prefixed through the namespace this type already
	            		// depends on for it, so that namespace must have been recorded in the
	            		// dependency list while queuing.
	            		_WsdlGenerator.GetNSAndAssembly(_iFaces[k], ns, ifaceNsRef, assem, ifaceAssemRef);
	                    ns = (String) ifaceNsRef.obj;
	                    assem = (Assembly) ifaceAssemRef.obj;
	                    ifaceXns = _xns.LookupSchemaNamespace(ns, assem);

	                    sb.setLength(0);
	                    sb.append(ifaceXns.get_Prefix());
	                    sb.append(':');
	                    sb.append(_iFaces[k].get_Name());
	                    _implIFaces[k] = sb.toString();

	                    _xns.DependsOnSUDSNS(ifaceXns);
	                }
	            }

	           if(_methods.length > 0){
	                useNS = null;
	                if(_xns.get_IsInteropType()){
	                    useNS = _xns.get_Name();
	                }else{
	                    sb.setLength(0);
	                    QualifyName(sb, _xns.get_Name(), super.get_Name());
	                    useNS = sb.toString();
	                }

	                // Method types live in the namespace ProcessMethods created, found again here
	                // by the same qualified name.
	                methodXNS = _xns.LookupSchemaNamespace(useNS, _xns.get_Assem());

	                _xns.DependsOnSUDSNS(methodXNS);

	                _phony = new PhonySchemaType[(int)(math.checkUInt32(_methods.length)&0xFFFFFFFFL)];

	                for(int i = 0; i<_methods.length; i++){
	                    method = _methods[i];
	                    methodRequestName = method.get_Name();
	                    parameters = method.GetParameters();

	                    methodRequest = new PhonySchemaType(methodRequestName);
	                    methodRequest._inParamTypes = new ArrayList();
	                    methodRequest._inParamNames = new ArrayList();
	                    methodRequest._outParamTypes = new ArrayList();
	                    methodRequest._outParamNames = new ArrayList();
	                    methodRequest._paramNamesOrder = new ArrayList();

	                    int k = 0;
	                    for(int j = 0; j<parameters.length; j++){
	                        param = parameters[j];
	                        bmarshalIn = false;
	                        bmarshalOut = false;                        
	                        methodRequest._paramNamesOrder.add(param.get_Name());

	                        ByrefPtr inRef = new ByrefPtr(bmarshalIn?1:0);
	                        ByrefPtr outRef = new ByrefPtr(bmarshalOut?1:0);
	                        // ParamInOut returns its two flags through the holders as 1 or 0.
	                        ParamInOut(param, bmarshalIn, inRef, bmarshalOut, outRef);
	                        
	                        bmarshalIn = (inRef.value==1?true:false);
	                        bmarshalOut = (outRef.value==1?true:false);
	                        
	                        paramType = param.get_ParameterType();
	                        paramName = param.get_Name(); 
	                        if (paramName == null || string.get_Length(paramName) == 0) {
	                            // Unnamed parameters get param0, param1 and so on; k counts only
	                            // unnamed ones, so parameters a, unnamed, b, unnamed give param0
	                            // and param1.
	                            paramName = string.Concat("param",new Int32(k++));
	                        }

	                        // One type string serves both messages, so a by-ref parameter appears
	                        // with the same type in its in and out parts.
	                        stringType = TypeName(paramType, true, methodXNS);

	                        if(bmarshalIn){
	                            methodRequest._inParamNames.add(paramName);
	                            methodRequest._inParamTypes.add(stringType);
	                        }

	                        if(bmarshalOut){
	                            methodRequest._outParamNames.add(paramName);
	                            methodRequest._outParamTypes.add(stringType);
	                        }
	                    } 

	                    // Adding may rename the element for overloads, so the element name is read
	                    // only after the add.
	                    methodXNS.AddPhonySchemaType(methodRequest);
	                    _phony[i] = methodRequest;
	                    _methodTypes[2*i] = methodRequest.get_ElementName();
	                    if(!RemotingServices.IsOneWay(method)){
	                        returnName = null;
	                        // The method's cached SOAP attribute may supply the return and
	                        // response element names; without them the defaults are return and the
	                        // method name plus Response, so Add gives AddResponse.
	                        soapAttribute = (SoapMethodAttribute) InternalRemotingServices.GetCachedSoapAttribute(method);
	                        if(soapAttribute.get_ReturnXmlElementName() != null){
	                            returnName = soapAttribute.get_ReturnXmlElementName();
	                        }else{
	                            returnName = "return";
	                        }

	                        responseName = null;
	                        if(soapAttribute.get_ResponseXmlElementName() != null){
	                            responseName = soapAttribute.get_ResponseXmlElementName();
	                        }else{
	                            responseName = string.Concat(methodRequestName, "Response");
	                        }

	                        methodResponse = new PhonySchemaType(responseName);
	                        // Return name and type are kept on the request phony, which message
	                        // printing reads for the Output message; the response phony supplies
	                        // only its element name.
	                        methodRequest._returnName = returnName;               
	                        returnType = method.get_ReturnType();
	                        if(returnType != null){   
	                        	// A void return leaves _returnType null, so the Output message
	                        	// then carries no return part.
	                        	if(!Objectpeer.Equals(returnType, Type.GetType("System.Void,mscorlib",null))){
	                                methodRequest._returnType = TypeName(returnType, true, methodXNS);
	                            }
	                        }

	                        methodXNS.AddPhonySchemaType(methodResponse);
	                        _methodTypes[2*i + 1] = methodResponse.get_ElementName();
	                    }
	                }
	            }            
	        }
	        
	        // Each fetched instance field becomes an element particle; a field without a type is
	        // treated as Object.
	        if(_fields == null) return;
	        //Add particles for the fields
	        for(int j = 0 ; j < _fields.length; j++){
	            field = _fields[j];
	            fieldType = field.get_FieldType();
	            if(fieldType == null){
	                fieldType = Type.GetType("System.Object,mscorlib",null);
	            }
	            super.AddParticle(new SchemaElement(field.get_Name(), fieldType, false, _xns));
	        }
	    }
	    
	    /**
	     * Results go out through inRef and outRef as 1 or 0. By-ref parameters whose in and out
	     * flags are equal, both set or both clear, marshal both ways; by-ref with only one flag
	     * follows that flag; non-by-ref parameters always marshal in, and out too when flagged
	     * out.
	     */
	    public void ParamInOut(ParameterInfo param, boolean bMarshalIn, ByrefPtr inRef, boolean bMarshalOut, ByrefPtr outRef){
	    	bMarshalIn = (inRef.value==1?true:false);
	        bMarshalOut = (outRef.value==1?true:false);
	        boolean isIn = false;
	        boolean isOut = false;
	        boolean isByRef = false;
	        
	        isIn = param.get_IsIn();
	        isOut = param.get_IsOut();
	        isByRef = param.get_ParameterType().get_IsByRef();
	       
	        bMarshalIn = bMarshalOut = false; 
	        if (isByRef){
	            if(isIn == isOut){
	                bMarshalIn = true;
	                bMarshalOut = true;
	                inRef.value = bMarshalIn?1:0;
	                outRef.value = bMarshalOut?1:0;
	                return;
	            }
	            
	            bMarshalIn = isIn;
	            bMarshalOut = isOut;
	    		inRef.value = bMarshalIn?1:0;
	        	outRef.value = bMarshalOut?1:0;
	            return;
	        }    
	        
	        bMarshalIn = true;
	        bMarshalOut = isOut;
    		inRef.value = bMarshalIn?1:0;
        	outRef.value = bMarshalOut?1:0;
	        return;
	    }
	    
	    /**
	     * Prints a top-level element and a named complexType for a data type; the anonymous form
	     * omits the element, the type name and the final attribute.
	     */
	    public void PrintSchemaType(TextWriter textWriter, StringBuffer sb, String indent, boolean bAnonymous) {
            boolean isEmpty = false;

            // Print the element declaration
            if (!bAnonymous) {
                sb.setLength(0);
                sb.append(indent);
                sb.append("<element name='");
                sb.append(super.get_ElementName());
                sb.append("' type='");
                sb.append(_xns.get_Prefix());
                sb.append(':');
                sb.append(super.get_FullRefName());
                sb.append("'/>");
                textWriter.WriteLine(sb);
            }

            sb.setLength(0);
            sb.append(indent);
            if (!bAnonymous) {
                sb.append("<complexType name='");
                sb.append(super.get_FullRefName());
                sb.append('\'');
            } else {
                sb.append("<complexType ");
            }
            if (super.get_BaseName() != null) {
                sb.append(" base='");
                sb.append(super.get_BaseName());
                sb.append('\'');
            }

            // Sealed types are marked final='#all' so the schema forbids derivation.
            if (super.get_IsSealed() && !bAnonymous) {
                sb.append(" final='#all'");
            }

            if (isEmpty) {
                sb.append("/>");
            } else {
                sb.append('>');
            }

            textWriter.WriteLine(sb);

            if (isEmpty) {
                return;
            }

            super.PrintBody(textWriter, sb, indent);
            textWriter.Write(indent);
            textWriter.WriteLine("</complexType>");
        }

        public void PrintMessageWsdl(TextWriter textWriter, StringBuffer sb, String indent, ArrayList refNames)
        {
            String indent1 = "";
            String indent2 = "";
            String indent3 = "";
            String ns = "";
            String methodName = "";
            String overloadedName = "";
            String useNS = "";
            String currentEnum = "";
            String fns = "";
            String soapAction = "";
            MethodInfo methodInfo = null;
            boolean bIsOneWay = false;
            boolean bfirst = false;
            boolean bUsedFaces = false;
            XMLNamespace methodXns = null;
            XMLNamespace xns = null;
            PhonySchemaType phony = null;
            PhonySchemaType phony1 = null;
            RealSchemaType rsType = null;
            Type type_I = null;
            Type[] type = null;
            String[] implIFaces = null;
            Assembly assem = null;
            
            indent1 = IndentP(indent);
            indent2 = IndentP(indent1);
            indent3 = IndentP(indent2);

            ns = null;
            methodInfo = null;
            methodName = null;
            overloadedName = null;
            bIsOneWay = false;

            useNS = null;
            // The method namespace is found by the same rule Resolve used: the interop name
            // itself, or the type-qualified name.
            if (_xns.get_IsInteropType()) {
                useNS = _xns.get_Name();
            } 
            else {
                sb.setLength(0);
                QualifyName(sb, _xns.get_Name(), super.get_Name());
                useNS = sb.toString();
            }

            methodXns = _xns.LookupSchemaNamespace(useNS, _xns.get_Assem());

            int methodsLength = 0;
            if (_methods!=null)
                methodsLength = _methods.length;

            if (methodsLength > 0) {
                // ns is the method namespace URI, used in the default soapAction and in soap:body;
                // it stays null for types without methods, where it is never printed.
                ns = methodXns.get_Namespace();
                methodXns.get_Prefix();
            }

            // Every type printed here adds its name, which PrintServiceWsdl turns into one service
            // port.
            refNames.add(super.get_Name());

            for (int i = 0; i < methodsLength; i++) {
            	methodInfo = _methods[i];
                bIsOneWay = RemotingServices.IsOneWay(methodInfo);
                methodName = PrintMethodName(methodInfo);

                sb.setLength(0);
                // Message names join the type name and the request element name, so overload Add1
                // of Calc yields Calc.Add1Input and Calc.Add1Output.
                QualifyName(sb, super.get_Name(), _methodTypes[2*i]);
                overloadedName = sb.toString();

                sb.setLength(0);
                sb.append("\n");
                sb.append(indent);
                sb.append("<message name='");
                sb.append(string.Concat(overloadedName,"Input"));
                sb.append("'>");
                textWriter.WriteLine(sb);
                phony = _phony[i];

                // Input messages list the in parameters in declaration order; the Output message
                // is skipped for one-way methods and holds the return part first, then the out
                // parameters.
                if (phony._inParamTypes != null) {
                    for (int j = 0; j < phony._inParamTypes.size(); j++) {
                        sb.setLength(0);
                        sb.append(indent1);
                        sb.append("<part name='");
                        sb.append(phony._inParamNames.get(j));
                        sb.append("' type='");
                        sb.append(phony._inParamTypes.get(j));
                        sb.append("'/>");
                        textWriter.WriteLine(sb);
                    }
                    
                    sb.setLength(0);
                    sb.append(indent);
                    sb.append("</message>");
                    textWriter.WriteLine(sb);

                    if (!bIsOneWay) {
                        sb.setLength(0);
                        sb.append(indent);
                        sb.append("<message name='");
                        sb.append(string.Concat(overloadedName,"Output"));
                        sb.append("'>");
                        textWriter.WriteLine(sb); 
                        
                        if (phony._returnType != null || phony._outParamTypes != null) {
                            if (phony._returnType != null) {
                                sb.setLength(0);
                                sb.append(indent1);
                                sb.append("<part name='");
                                sb.append(phony._returnName);
                                sb.append("' type='");
                                sb.append(phony._returnType);
                                sb.append("'/>");
                                textWriter.WriteLine(sb);
                            }

                            if (phony._outParamTypes != null) {
                                for (int k = 0; k < phony._outParamTypes.size(); k++) {
                                    sb.setLength(0);
                                    sb.append(indent1);
                                    sb.append("<part name='");
                                    sb.append(phony._outParamNames.get(k));
                                    sb.append("' type='");
                                    sb.append(phony._outParamTypes.get(k));
                                    sb.append("'/>");
                                    textWriter.WriteLine(sb);
                                }
                            }
                        }

                        sb.setLength(0);
                        sb.append(indent);
                        sb.append("</message>");
                        textWriter.WriteLine(sb);
                    }
                }
            }

            sb.setLength(0);
            sb.append("\n");
            sb.append(indent);
            sb.append("<portType name='");
            sb.append(super.get_Name());
            sb.append("PortType");
            sb.append("'>");
            textWriter.WriteLine(sb);

            for (int n = 0; n < methodsLength; n++) {
            	methodInfo = _methods[n];
                phony1 = _phony[n];
                bIsOneWay = RemotingServices.IsOneWay(methodInfo);
                methodName = PrintMethodName(methodInfo);

                sb.setLength(0);
                // Port type message references carry the target namespace prefix, for example
                // ns0:Calc.AddInput.
                sb.append(_WsdlGenerator._targetNSPrefix);
                sb.append(':');
                QualifyName(sb, super.get_Name(), _methodTypes[2*n]);
                overloadedName = sb.toString();

                sb.setLength(0);
                sb.append(indent1);
                sb.append("<operation name='");
                sb.append(methodName);
                sb.append("'");

                // parameterOrder lists every parameter name, in and out alike, separated by single
                // spaces in declaration order.
                if (phony1 != null && phony1._paramNamesOrder.size() > 0) {
                    sb.append(" parameterOrder='");
                    bfirst = true;

                    for (int j = 0; j < phony1._paramNamesOrder.size(); j++) {
                        String param = (String) phony1._paramNamesOrder.get(j);
                        if (!bfirst) {
                            sb.append(" ");
                        }
                        sb.append(param);
                        bfirst = false;
                    }

                    sb.append("'");
                }

                sb.append(">");
                textWriter.WriteLine(sb);

                sb.setLength(0);
                sb.append(indent2);
                sb.append("<input name='");
                sb.append(_methodTypes[2*n]);
                sb.append("Request' ");
                sb.append("message='");
                sb.append(overloadedName);
                sb.append("Input");
                sb.append("'/>");
                textWriter.WriteLine(sb);

                if (!bIsOneWay) {
                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("<output name='");
                    sb.append(_methodTypes[2*n]);
                    sb.append("Response' ");
                    sb.append("message='");
                    sb.append(overloadedName);
                    sb.append("Output");
                    sb.append("'/>");
                    textWriter.WriteLine(sb);
                }

                sb.setLength(0);
                sb.append(indent1);
                sb.append("</operation>");
                textWriter.WriteLine(sb);
            }

            sb.setLength(0);
            sb.append(indent);
            sb.append("</portType>");
            textWriter.WriteLine(sb);

            sb.setLength(0);
            sb.append("\n");
            sb.append(indent);
            sb.append("<binding name='");

            sb.append(super.get_Name());
            sb.append("Binding");
            sb.append("' ");
            sb.append("type='tns:");
            sb.append(super.get_Name());
            sb.append("PortType");
            sb.append("'>");

            textWriter.WriteLine(sb);
            sb.setLength(0);

            sb.append(indent1);
            sb.append("<soap:binding style='rpc' transport='http://schemas.xmlsoap.org/soap/http'/>");
            textWriter.WriteLine(sb);

            // The type's own suds element is printed inside its binding, before the operations.
            if (_type.get_IsInterface() || get_IsSUDSType()) {
                PrintSuds(_type, _implIFaces, _nestedTypes, textWriter, sb, indent);
            }
            
            // Data classes of the namespace are described once per namespace: the first binding
            // printed there emits a suds element for every non-SUDS real type, and the flag set
            // afterwards blocks repeats.
            if (!_xns.get_IsClassesPrinted()) {
                for (int i = 0; i < _xns._realSchemaTypes.size(); i++) {
                    rsType = (RealSchemaType) _xns._realSchemaTypes.get(i);
                    type_I = rsType._type;
                    if (!rsType.get_Type().get_IsInterface() && !rsType.get_IsSUDSType()) {
                        type = GetIntroducedInterfaces(rsType._type);
                        implIFaces = null;
                        bUsedFaces = false;
                        if (type.length > 0) {
                            implIFaces = new String[(int)(math.checkUInt32(type.length)&0xFFFFFFFFL)];
                            int j = 0;
                            for ( ; j < type.length; j++) {
                                ByrefPtr ifaceNsRef = new ByrefPtr(fns);
                        		ByrefPtr ifaceAssemRef = new ByrefPtr(assem);
                        		
                                _WsdlGenerator.GetNSAndAssembly(type[j], fns, ifaceNsRef, assem, ifaceAssemRef);
                                fns = (String) ifaceNsRef.obj;
                                assem = (Assembly) ifaceAssemRef.obj;
                                xns = _xns.LookupSchemaNamespace(fns, assem);

                                sb.setLength(0);
                                sb.append(xns.get_Prefix());
                                sb.append(':');
                                sb.append(type[j].get_Name());
                                implIFaces[j] = sb.toString();
                                // An interface counts as used when its prefixed name is non-empty;
                                // with none used, PrintSuds receives null and writes no implements
                                // entries.
                                if (string.get_Length(implIFaces[j]) > 0) {
                                    bUsedFaces  = true;
                                }
                            }
                        }

                        if (!bUsedFaces) {
                            implIFaces = null;
                        }

                        PrintSuds(type_I, implIFaces, rsType._nestedTypes, textWriter, sb, indent);
                    }                    
                }
                _xns.set_IsClassesPrinted(true);                
            }
            

            for (int m = 0; m < methodsLength; m++) {
                methodInfo = _methods[m];
                methodName = PrintMethodName(methodInfo);
                bIsOneWay = RemotingServices.IsOneWay(methodInfo);
                sb.setLength(0);
                QualifyName(sb, super.get_Name(), _methodTypes[2*m]);
                overloadedName = sb.toString();

                sb.setLength(0);
                sb.append(indent1);
                sb.append("<operation name='");
                sb.append(methodName);
                sb.append("'>");
                textWriter.WriteLine(sb);

                sb.setLength(0);
                sb.append(indent2);
                sb.append("<soap:operation soapAction='");
                // A SOAP action set for the method is used as is; otherwise it is the method
                // namespace plus '#' and the method name, such as the namespace URI followed by
                // #Add.
                soapAction = SoapServices.GetSoapActionFromMethodBase(methodInfo);
                if (soapAction == null || string.get_Length(soapAction) <= 0) {
                    sb.append(ns);
                    sb.append('#');
                    sb.append(methodName);
                } else {
                    sb.append(soapAction);
                }
                sb.append("'/>");
                textWriter.WriteLine(sb);

                // Attributes exist only for class methods found by GetMethods; interface methods
                // and the appended interface-mapped methods have none, hence the bounds and null
                // checks.
                if (_methodAttributes != null && m < _methodAttributes.length &&  _methodAttributes[m] != null) {
                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("<suds:method attributes='");
                    sb.append(_methodAttributes[m]);
                    sb.append("'/>");
                    textWriter.WriteLine(sb);
                }
                
                sb.setLength(0);
                sb.append(indent2);
                sb.append("<input name='");
                sb.append(_methodTypes[2*m]);
                sb.append("Request'>");
                textWriter.WriteLine(sb);

                sb.setLength(0);
                sb.append(indent3);
                sb.append("<soap:body use='encoded' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/' namespace='");
                sb.append(ns);
                sb.append("'/>");
                textWriter.WriteLine(sb);

                sb.setLength(0);
                sb.append(indent2);
                sb.append("</input>");
                textWriter.WriteLine(sb);
                
                if (!bIsOneWay) {
                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("<output name='");
                    sb.append(_methodTypes[2*m]);
                    sb.append("Response'>");
                    textWriter.WriteLine(sb);

                    sb.setLength(0);
                    sb.append(indent3);
                    sb.append("<soap:body use='encoded' encodingStyle='http://schemas.xmlsoap.org/soap/encoding/' namespace='");
                    sb.append(ns);
                    sb.append("'/>");
                    textWriter.WriteLine(sb);

                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("</output>");
                    textWriter.WriteLine(sb);
                }
                sb.setLength(0);
                sb.append(indent1);
                sb.append("</operation>");
                textWriter.WriteLine(sb);
            }

            sb.setLength(0);
            sb.append(indent);
            sb.append("</binding>");
            textWriter.WriteLine(sb);
            return;
        }

        public void PrintSuds(Type type, String[] implIFaces, Type[] nestedTypes, TextWriter textWriter, StringBuffer sb, String indent) {
            String indent1 = "";
            String indent2 = "";
            String sudsEnd = "";
            String extendAttribute = "";
            Type baseType = null;
            XMLNamespace xns = null;

            indent1 = IndentP(indent);
            indent2 = IndentP(indent1);
            String indent3 = IndentP(indent2);
            sudsEnd = null;
            sb.setLength(0);
            sb.append(indent1);

            // The element kind follows the type: interfaces give suds:interface, value types
            // suds:struct and every other type suds:class.
            if (type.get_IsInterface()) {
                sb.append("<suds:interface type='");
                sudsEnd = "</suds:interface>";
            } else {
                if (type.get_IsValueType()) {
                    sb.append("<suds:struct type='");
                    sudsEnd = "</suds:struct>";
                } else {
                    sb.append("<suds:class type='");
                    sudsEnd = "</suds:class>";
                }
            }

            sb.append(_xns.get_Prefix());
            sb.append(':');
            sb.append(RefName(type));
            sb.append("'");

            baseType = type.get_BaseType();
            if (IsNotSystemDefinedRoot(type, baseType)) {
                xns = _WsdlGenerator.GetNamespace(baseType);
	            sb.append(" extends='");
	            sb.append(xns.get_Prefix());
	            sb.append(':');
	            sb.append(baseType.get_Name());
	            sb.append("'");
            }

            // Only the first matching root kind is written, checked in the order ServicedComponent
            // base, delegate, marshal-by-ref, ISerializable.
            if (baseType != null && string.op_Equality_Boolean(baseType.get_FullName(), "System.EnterpriseServices.ServicedComponent")) {
                sb.append(" rootType='ServicedComponent'");
            }else if(Type.GetType("System.Delegate,mscorlib",null).IsAssignableFrom(type) || Type.GetType("System.MulticastDelegate,mscorlib",null).IsAssignableFrom(type)){
                sb.append(" rootType='Delegate'");
            }else if(Type.GetType("System.MarshalByRefObject,mscorlib",null).IsAssignableFrom(type)){
                sb.append(" rootType='MarshalByRefObject'");
            }else if(Type.GetType("System.Runtime.Serialization.ISerializable,mscorlib",null).IsAssignableFrom(type)){
            	sb.append(" rootType='ISerializable'");
            }

            // With neither interfaces nor nested types the element is self-closed, and the end tag
            // is skipped further down.
            if (implIFaces==null && nestedTypes==null) {
                sb.append("/>");
            } else {
                sb.append(">");
            }

            textWriter.WriteLine(sb);
            extendAttribute = null;
            // Interfaces extend their introduced interfaces, while classes and structs implement
            // them.
            if (type.get_IsInterface()) {
                extendAttribute = "<suds:extends type='";
            } else {
                extendAttribute = "<suds:implements type='";
            }

            if (implIFaces != null) {
                for (int i = 0; i < implIFaces.length; i++) {
                    if (implIFaces[i] != null && !string.op_Equality_Boolean(implIFaces[i], "")) {
                        sb.setLength(0);
                        sb.append(indent2);
                        sb.append(extendAttribute);
                        sb.append(implIFaces[i]);
                        sb.append("'/>");
                        textWriter.WriteLine(sb);
                    }
                }
            }

            // Each nested type is listed by simple name with its prefixed RefName, so Inner of
            // Outer under ns0 gives name Inner and type ns0:Outer.Inner.
            if (nestedTypes != null) {
                for (int j = 0; j < nestedTypes.length; j++) {
                    sb.setLength(0);
                    sb.append(indent2);
                    sb.append("<suds:nestedType name='");
                    sb.append(nestedTypes[j].get_Name());
                    sb.append("' type='");
                    sb.append(_xns.get_Prefix());
                    sb.append(':');
                    sb.append(RefName(nestedTypes[j]));
                    sb.append("'/>");
                    textWriter.WriteLine(sb);
                }
            }

            if ((implIFaces == null && nestedTypes == null)) {
                return;
            }

            sb.setLength(0);
            sb.append(indent1);
            sb.append(sudsEnd);
            textWriter.WriteLine(sb);
        }
        
        private static String ProcessArray(Type type, XMLNamespace xns) {
            String qname = "";
            String elementTypeName = "";
            String arrayTypeName = "";
            String returnStr = "";
            boolean bbinary = false;
            Type elementType = null;
            ArraySchemaType asType = null;
            ArraySchemaType cstype = null;
            Restriction restriction = null;
            SchemaAttribute attribute = null;

            elementType = type.GetElementType();
            elementTypeName = "ArrayOf";
            // Each extra array level adds another ArrayOf, so int[][] starts from ArrayOfArrayOf
            // with element type int.
            while (elementType.get_IsArray()) {
                elementTypeName = string.Concat(elementTypeName,"ArrayOf");
                elementType = elementType.GetElementType();
            }
            qname = TypeName(elementType, true, xns);
            //extract ns prefix and name of type
            int index = string.IndexOf(qname,":");
            String nsPrefix = string.Substring(qname,0,index);
            String typeName = string.Substring(qname, index + 1);
            int rank = type.GetArrayRank();
            String rankStr = "";
            // Only ranks above one add a digit, so Point[] and Point[,] get different names.
            if (rank > 1) {
                rankStr = Int32.ToString(rank);
            }

            // Builds the ArrayOf name with the local name's first letter in upper case; ns1:point
            // with rank 2 gives ArrayOfPoint2, and any '+' then becomes 'N'.
            String csname = string.Concat(elementTypeName,string.ToUpper(string.Substring(typeName, 0,1)),string.Substring(typeName,1), rankStr);
            csname = string.Replace(csname, '+', 'N');
            // Array types are shared per namespace by this generated name, so Point[] used twice
            // yields one ArrayOfPoint.
            asType = xns.LookupArraySchemaType(csname);
            if (asType == null) {
                cstype = new ArraySchemaType(type,csname, SchemaBlockType.ComplexContent, false);

                //Create ComplexType, Restriction, Arraytype and Attribute
                restriction = new Restriction();
                attribute   = new SchemaAttribute();
                if (bbinary) {   
                    attribute.AddArray(qname);
                } else {
                    // The wire array type keeps the CLR bracket suffix from the array's name, so
                    // Point[,] gives ns1:Point[,].
                    arrayTypeName = type.get_Name();
                    index = string.IndexOf(arrayTypeName, "[");
                    attribute.AddArray(string.Concat(qname,string.Substring(arrayTypeName, index)));
                }
                restriction.AddArray(attribute);

                cstype.AddParticle(restriction); 
                xns.AddArraySchemaType(cstype);
            }
            // The result is qualified with the prefix of the namespace passed in, where the array
            // type was stored, not with the element type's prefix.
            returnStr = string.Concat(xns.get_Prefix(),":",csname);
            return returnStr;
        }
        
        public static String TypeName(Type type, boolean bEmbedded, XMLNamespace thisxns) {
            String typeName = "";
            String clrTypeName = "";
            String ns = "";
            Type clrType = null;
            Assembly assem = null;
            XMLNamespace xns = null;
            StringBuffer sb = null;
            // Arrays, and below by-ref arrays, resolve to generated ArrayOf types; other by-ref
            // types are named by their element type.
            if (type.get_IsArray()) {
                return ProcessArray(type, thisxns);
            }

            clrTypeName = RefName(type);
            clrType = type;
            if (type.get_IsByRef()) {
                clrType = type.GetElementType();
                clrTypeName = RefName(clrType);
                if (clrType.get_IsArray()) {
                    return ProcessArray(clrType, thisxns);
                }
            }

            // Types with an XSD mapping from SudsConverter return that name directly and record no
            // dependency.
            typeName = SudsConverter.MapClrTypeToXsdType(clrType);
            if (typeName != null) {
                return typeName;
            }

            ns = type.get_Namespace();
            assem = type.get_Assembly();
            xns = null;
            // The namespace is searched in order: the generator's record from ProcessType, this
            // namespace's dependencies, the generator's list, and finally a newly created one;
            // dependencies are recorded only when the second search misses.
            xns=(XMLNamespace)(thisxns.get_Generator()._typeToInteropNS.get_Item(type));
            if (xns == null) {
                xns = thisxns.LookupSchemaNamespace(ns, assem);
                if (xns == null) {
                    xns = thisxns.get_Generator().LookupNamespace(ns, assem);
                    if (xns == null) {                        
                        xns = thisxns.get_Generator().AddNamespace(ns, assem);
                    }
                    thisxns.DependsOnSchemaNS(xns, false);                    
                }
            }
            sb = new StringBuffer(256);
            sb.append(xns.get_Prefix());
            sb.append(':');
            sb.append(clrTypeName);
            typeName = sb.toString();
            return typeName;
        }
        
        /**
         * Keeps every interface from GetInterfaces whose full name does not start with System., in
         * the order returned.
         */
        public static Type[] GetIntroducedInterfaces(Type type) {
            ArrayList ifaceA = null;
            Type[] typeA = null;
            Type[] ifaceTypes = null;
            Type itype = null;

            ifaceA = new ArrayList();
            typeA = type.GetInterfaces();
            for (int i = 0; i < typeA.length; i++) {
                itype = typeA[i];
                if(!string.StartsWith(itype.get_FullName(), "System.")) {
                    ifaceA.add(itype);
                }
            }

            ifaceTypes = new Type[(int)(math.checkUInt32(ifaceA.size())&0xFFFFFFFFL)];
            for(int j = 0; j < ifaceA.size(); j++) {
                ifaceTypes[j] = (Type)ifaceA.get(j);
            }
            return ifaceTypes;
        }
        
        public static void FindMethodAttributes(Type type, MethodInfo[] infos, String[] methodAttributes, ByrefPtr attributesRef, BindingFlags bFlags) {
        	methodAttributes = (String[]) attributesRef.obj;
            Type baseType = null;
            ArrayList inherit = null;
            StringBuffer sb = null;
            MethodBase info = null;
            MethodAttributes attibute= null;
            boolean bVirtual = false;
            boolean bNewSlot = false;
            boolean bHides = false;
            ParameterInfo[] paramInfos = null;
            Type[] types = null;
            MethodInfo baseInfo = null;

            baseType = type;
            inherit = new ArrayList();
            // Collects the base chain nearest first, stopping at null or at the first System.
            // type.
            while (true) {
                baseType = baseType.get_BaseType();
                if(baseType == null || string.StartsWith(baseType.get_FullName(), "System.")){
                    break;
                }
                inherit.add(baseType);
            }
            
            sb = new StringBuffer();
            for (int i = 0; i < infos.length; i++) {
            	info = infos[i];
                sb.setLength(0);

                attibute = info.get_Attributes();
              
                bVirtual = info.get_IsVirtual();
                // bNewSlot is read from flag bit 256 of the method attributes.
                bNewSlot = ((attibute.value__ & 256) == 256);

                // The visibility word comes first: public, protected or internal, and nothing for
                // other access levels.
                if (info.get_IsPublic()) {
                    sb.append("public");
                } else if (info.get_IsFamily()){
                    sb.append("protected");
                }else if(info.get_IsAssembly()) {
                    sb.append("internal");
                }

                bHides = false;
                // The nearest base type with a method of the same name and parameter types
                // decides: new when bNewSlot is set or the base method is final, override when
                // both are virtual, new otherwise. A public virtual method overriding a virtual
                // base method gives public override.
                for (int j = 0; j < inherit.size(); j++) {
                	baseType = (Type)inherit.get(j);
                    paramInfos = info.GetParameters();
                    types = new Type[(int)(math.checkUInt32(paramInfos.length)&0xFFFFFFFFL)];
                    
                    for (int t = 0; t < types.length; t++){
                        types[t] = paramInfos[t].get_ParameterType();
                    }
                    
                    baseInfo = baseType.GetMethod(info.get_Name(), types);
                    if (baseInfo == null){
                        continue;
                    }
                    
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }

                    if (bNewSlot || baseInfo.get_IsFinal()) {
                        sb.append("new");
                    } else if (baseInfo.get_IsVirtual() && bVirtual) {
                        sb.append("override");
                    } else {
                        sb.append("new");
                    }
                    bHides = true;
                    break;
                }

                // Virtual methods that hide nothing are marked virtual, such as public virtual.
                if (!bHides && bVirtual) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append("virtual");
                }
                
                // Methods with no modifier word keep a null entry, which PrintMessageWsdl skips.
                if (sb.length() > 0) {
                    methodAttributes[i] = sb.toString();
                }
            }
            
            attributesRef.obj = methodAttributes;
        }
        
        public static MethodInfo[] GetIntroducedMethods(Type type, String[] methodAttributes, ByrefPtr attributesRef) {
        	methodAttributes = (String[]) attributesRef.obj;
            BindingFlags bFlags = null;
            MethodInfo[] methodInfos = null;
            MethodInfo[] finalMethodInfos = null;
            MethodInfo[] mis = null;
            ArrayList additionalInfos = null;
            Type[] itypeA = null;           
            Type itype = null;
            InterfaceMapping im = new InterfaceMapping ();
            MethodInfo mi = null;

            bFlags = new BindingFlags(22);           
            methodInfos = type.GetMethods(bFlags);

            for (int i = 0; i < methodInfos.length; i++) {
            }

            // Interfaces skip the attribute pass, so the holder keeps whatever array was passed
            // in.
            if (type.get_IsInterface()) {
            	attributesRef.obj = methodAttributes;
                return methodInfos;
            }

            // One attribute slot per method from GetMethods; the interface-mapped methods appended
            // below get no slot.
            methodAttributes = new String[(int)(math.checkUInt32(methodInfos.length)&0xFFFFFFFFL)];
            ByrefPtr resultRef = new ByrefPtr(methodAttributes);
            
            FindMethodAttributes(type, methodInfos, methodAttributes,resultRef, bFlags);
            methodAttributes = (String[]) resultRef.obj;
            
            additionalInfos = new ArrayList();
            itypeA = type.GetInterfaces();
            // Non-public interface implementations are appended when GetMethod finds them by name
            // with flag bit 32 added to the binding flags.
            for (int i = 0; i < itypeA.length; i++) {
                itype = itypeA[i];
                im = (InterfaceMapping) type.GetInterfaceMap(itype).MemberwiseClone();
                mis = im.TargetMethods;
                for (int j = 0; j < mis.length; j++) {
                    mi = mis[j];
                    if (!mi.get_IsPublic()) {
                        if (type.GetMethod(mi.get_Name(), new BindingFlags(bFlags.value__ | 32)) != null){
                            additionalInfos.add(mi);
                        }
                    }
                }
            }

            finalMethodInfos = null;
            if (additionalInfos.size() > 0) {
                finalMethodInfos = new MethodInfo[(int)(math.checkUInt32(methodInfos.length + additionalInfos.size())&0xFFFFFFFFL)];
                for (int m = 0; m < methodInfos.length; m++) {
                    finalMethodInfos[m] = methodInfos[m];
                }

                for (int n = 0; n < additionalInfos.size(); n++) {
                    finalMethodInfos[methodInfos.length + n] =(MethodInfo) additionalInfos.get(n);
                }
                attributesRef.obj = methodAttributes;
                return finalMethodInfos;
            }
            finalMethodInfos = methodInfos;
            attributesRef.obj = methodAttributes;
            return finalMethodInfos;
        }
        
        public static String PrintMethodName(MethodInfo methodInfo) {
            String name = "";
            String subname = "";
            int i = 0;
            int j = 0;
            int k = 0;

            name = methodInfo.get_Name();
            // Tracks the last two dot positions: for A.B.C.Method the dots are at 1, 3 and 5, k
            // ends at 3 and the result is C.Method. With fewer than two dots k stays 0, so
            // IFoo.Bar is returned whole.
            for (i = 0; i < name.length(); i++) { 
                if (string.get_Chars(name, i) == '.') {
                    k = j;
                    j = i;
                }
            }

            subname = name;
            if (k <= 0) {
                return subname;
            }
            subname = string.Substring(name, k + 1);

            return subname;
        }
        
        public static FieldInfo[] GetInstanceFields(Type type) {
            BindingFlags bindF = null;
            FieldInfo[] typefield = null;
            FieldInfo[] fieldI = null;
            int length = 0;

            bindF= new BindingFlags(22);

            // Types that are not marshal-by-ref also get flag bit 32 added to the binding flags.
            if (!s_marshalByRefType.IsAssignableFrom(type)) {
                bindF = new BindingFlags(bindF.value__ | 32);
            }

            typefield = type.GetFields(bindF);
            length = typefield.length;

            if (length == 0){
                return emptyFieldSet;
            }
            
            // Static fields are removed by swapping in the last live entry and retrying the same
            // index, so order is not kept: for a static, b, c static, the pass ends with only b.
            for(int i=0;i <length ; i++){
            	if(typefield[i].get_IsStatic()){
            		length--;
            		typefield[i] = typefield[length];
            		typefield[length] = null;
            		i--;
            		continue;
            	}
            }
            
            // With no static field removed, the array from GetFields is returned as is; otherwise
            // the live prefix is copied to a new array.
            if (length >= typefield.length)
                return typefield;

            fieldI = new FieldInfo[(int)(math.checkUInt32(length)&0xFFFFFFFFL)];
            array.Copy(new array(typefield), new array(fieldI), length);
            return fieldI;
        }
	}
	
	/**
	 * Schema children that print inside a complex type body; as abstract elements they print
	 * through the same Print.
	 */
	public abstract static class Particle extends Objectpeer implements IAbstractElement
	{
		public static final String AN_iNET = "system.runtime.remoting";
		
	    protected Particle()
	    {}   

	    public abstract String Name();

	    public abstract void Print(TextWriter textWriter, StringBuffer sb, String indent);
	    public void Print_IAbstractElement(TextWriter textWriter, StringBuffer sb, String indent)
	    {
	        Print(textWriter, sb, indent);
	    }
	}
	public static class Restriction extends Particle {
		public static final String AN_iNET = "system.runtime.remoting";
		public String _baseName;
	    public XMLNamespace _baseNS;
	    public Restriction_RestrictionType _rtype = new Restriction_RestrictionType();
	    public SchemaAttribute _attribute;
	    public ArrayList _abstractElms = new ArrayList();
		
		public Restriction()
	    {
	    }

	    public Restriction(String baseName, XMLNamespace baseNS)
	    {
	       _baseName = baseName;
	       _baseNS = baseNS;
	    }
	    
	    public void AddArray(SchemaAttribute attribute)
	    {
	        // Marks the restriction as an array restriction, value 1, which prints over
	        // soapenc:Array.
	        _rtype = Restriction_RestrictionType.Array;
	        _attribute = attribute;
	    }

	    public void AddAttribute(SchemaAttribute attribute)
	    {
	        _attribute = attribute;
	    }

	    public void AddEnumeration(SchemaAttribute attribute)
	    {
	        _rtype = Restriction_RestrictionType.Enum;
	        _attribute = attribute;
	    }

	    public String Name()
	    {
	        return _baseName;
	    }

	    /**
	     * A type value of 1 prints a soapenc:Array base, 2 an xsd:string base, and any other value
	     * the base name prefixed by _baseNS, which must then be set.
	     */
	    public void Print(TextWriter textWriter, StringBuffer sb, String indent)
	    {
	        String indent1 = "";
	        
	        IAbstractElement aelement = null;

	        indent1 = IndentP(indent);

	        sb.setLength(0);
	        sb.append(indent);
	        if (((system.Enum)_rtype).value__ == 1) {
	            sb.append("<restriction base='soapenc:Array'>");
	        } else if (((system.Enum)_rtype).value__ == 2) {
	            sb.append("<restriction base='xsd:string'>");
	        }else{
	            sb.append("<restriction base='");
	            sb.append(_baseNS.get_Prefix());
	            sb.append(':');
	            sb.append(_baseName);
	            sb.append("'>");
	        }

	        textWriter.WriteLine(sb);
	        
	        // Abstract elements and the attribute are both printed two indent steps inside the
	        // restriction tag.
	        for(int i = 0; i< _abstractElms.size() ; i ++) {
	        	aelement = (IAbstractElement)_abstractElms.get(i);
	        	aelement.Print_IAbstractElement(textWriter, sb, IndentP(indent1));	
	        }
	        
	        if (_attribute != null) {
	            _attribute.Print(textWriter, sb, IndentP(indent1));
	        }

	        sb.setLength(0);
	        sb.append(indent);
	        sb.append("</restriction>");
	        textWriter.WriteLine(sb);
	    }
	}
	
	/**
	 * Describes one method's request or response; the request instance carries the parameter
	 * lists, return name and return type that message printing reads.
	 */
	public static class PhonySchemaType extends ComplexSchemaType {
		public static final String AN_iNET = "system.runtime.remoting";
		/**
		 * Counts the later overloads registered under this name.
		 */
		private int _numOverloadedTypes=0;

	    public ArrayList _inParamTypes;
	    public ArrayList _inParamNames;
	    public ArrayList _outParamTypes;
	    public ArrayList _outParamNames;
	    public ArrayList _paramNamesOrder;
	    public String _returnType;
	    public String _returnName;
	    
		public PhonySchemaType(String name) {
			super(name,true);
		}
		/**
		 * Each call returns the next number, 1, 2, 3 and so on, used as the suffix of the next
		 * overload's element name.
		 */
		public int OverloadedType()
	    {
	        _numOverloadedTypes++;
	        return _numOverloadedTypes;
	    }
		public void PrintSchemaType(TextWriter textWriter, StringBuffer sb, String indent, boolean bAnonymous) {
	    }
	}

	public static abstract class SchemaType extends Objectpeer {
		public static final String AN_iNET = "system.runtime.remoting";
		/**
		 * Shared printing contract for simple, real and array schema types; bAnonymous asks for
		 * the inline form without a name.
		 */
		public abstract void PrintSchemaType(TextWriter textWriter, StringBuffer sb, String indent, boolean bAnonymous);
	}

	/**
	 * Schema for an enum: a restriction over the underlying type with one enumeration entry per
	 * member name.
	 */
	public static class SimpleSchemaType extends SchemaType {
		public static final String AN_iNET = "system.runtime.remoting";
		private Type _type;
		String _baseName = null;
		private XMLNamespace _xns;
		Restriction _restriction;
		private String _fullRefName;
		private ArrayList _abstractElms = new ArrayList();
		
		public SimpleSchemaType(Type type, XMLNamespace xns)
	    {
	        _type = type;
	        _xns = xns;
	        _abstractElms = new ArrayList();
	        _fullRefName = RefName(type);
	    }
		
		public Type get_Type(){ return _type; }
		public String get_FullRefName() { return _fullRefName; }
		public String get_BaseName()    { return _baseName; }
		public XMLNamespace get_XNS() { return _xns; }
		
		public void PrintSchemaType(TextWriter textWriter, StringBuffer sb, String indent, boolean bAnonymous) {
            boolean noContent = false;
            boolean has = false;
            
            sb.setLength(0);
            sb.append(indent);

            // Print the named type declaration
            if (!bAnonymous) {
                sb.append("<simpleType name='");
                sb.append(get_FullRefName());
                sb.append("'");
                if (get_BaseName() != null) {
                    sb.append(" base='");
                    sb.append(get_BaseName());
                    sb.append("'");
                }

                // Named printing reads _restriction, which GetSimpleSchemaType always sets; for an
                // enum restriction, value 2, the underlying type name goes into suds:enumType
                // while the restriction itself prints over xsd:string.
                if (((system.Enum)_restriction._rtype).value__ == 2) {
                    sb.append(" suds:enumType='");
                    sb.append(_restriction.Name());
                    sb.append("'");
                }
            } else {
                if (get_BaseName() != null) {
                    sb.append("<simpleType base='");
                    sb.append(get_BaseName());
                    sb.append("'");
                } else {
                    sb.append("<simpleType");
                }
            }

            // The element self-closes only when it has neither abstract elements nor a
            // restriction.
            if (_abstractElms.size() == 0) {
               noContent = (_restriction == null ? true : false);
            } else {
                noContent = false;
            }
            
            has = noContent;

            if (has) {
                sb.append("/>");
            } else {
                sb.append(">");
            }
            
            textWriter.WriteLine(sb);

            if (has) {
                return;
            }
            
            if (_abstractElms.size()>0) {
                    for (int i = 0; i < _abstractElms.size(); i++) {
                        ((IAbstractElement) _abstractElms.get(i)).Print_IAbstractElement(textWriter, sb, IndentP(indent));
                }
            }

            if (_restriction != null) {
                _restriction.Print(textWriter, sb, IndentP(indent));
            }
          
            textWriter.Write(indent);
            textWriter.WriteLine("</simpleType>");
            
        }
		
		/**
		 * Returns null for any non-enum type; callers treat null as not simple.
		 */
		public static SimpleSchemaType GetSimpleSchemaType(Type type, XMLNamespace xns, boolean fInline)
	    {
	       SimpleSchemaType wsdlSSType = null;
	       String typeName  = "";
	       String[] typeNameArr = null;
	       
	       wsdlSSType = null;

	       if(!type.get_IsEnum()) {
	    	   return wsdlSSType;
	       }
	       
	       wsdlSSType = new SimpleSchemaType(type, xns);
	       // The restriction base is the underlying integral type's schema name, resolved through
	       // the same TypeName used for fields.
	       typeName = RealSchemaType.TypeName(system.Enum.GetUnderlyingType(type), true, xns);
	       wsdlSSType._restriction = new Restriction(typeName, xns);

	       typeNameArr = system.Enum.GetNames(type);

	       for(int j = 0; j < typeNameArr.length; j++) { 
	    	  wsdlSSType._restriction._abstractElms.add(new EnumElement(typeNameArr[j])); 
	       }
	       
	       wsdlSSType._restriction._rtype = Restriction_RestrictionType.Enum;
	       return wsdlSSType;
	    }
	} 
	
	/**
	 * Restriction kinds by value: 0 None, 1 Array, 2 Enum; the printers compare value__ against
	 * these numbers directly.
	 */
	public static class Restriction_RestrictionType extends system.Enum
	{
		public static final String AN_iNET = "system.runtime.remoting";
		public Restriction_RestrictionType() {}
		public Restriction_RestrictionType(long value) {
			super(value);
		}
		
		private static Restriction_RestrictionType None;
	    private static Restriction_RestrictionType Array;
	    private static Restriction_RestrictionType Enum;
	    
	    static {
	    	None = new Restriction_RestrictionType(0L);
	    	Array = new Restriction_RestrictionType(1L);
	    	Enum = new Restriction_RestrictionType(2L);
	    }
	}
	
	/**
	 * Named complexType for an ArrayOf name; its only particle is the restriction that
	 * ProcessArray adds.
	 */
	public static class ArraySchemaType extends ComplexSchemaType {
		public static final String AN_iNET = "system.runtime.remoting";
		private Type _type;
		
		public ArraySchemaType(Type type, String name, SchemaBlockType blockTypeP, boolean sealedType) {
			super(name, blockTypeP, sealedType);			
			_type = type;
		}
		
		public Type get_Type(){ return _type; }
		public void PrintSchemaType(TextWriter textWriter, StringBuffer sb, String indent, boolean bAnonymous) {
			sb.setLength(0);
		    String indentstr = "";
            indentstr = IndentP(indent);

            sb.append(indent);
            sb.append("<complexType name='");
            sb.append(super.get_FullRefName());
            sb.append("'>");
            textWriter.WriteLine(sb);

            super.PrintBody(textWriter, sb, indentstr);

            sb.setLength(0);
            sb.append(indent);
            sb.append("</complexType>");
            textWriter.WriteLine(sb);
        }
	}
	
	/**
	 * One target namespace identified by name plus assembly, owning the schema types placed in it
	 * and two dependency lists, one for schema references and one for suds references.
	 */
	public static class XMLNamespace extends Objectpeer {
		public static final String AN_iNET = "system.runtime.remoting";
		public String _name;
        public Assembly _assem;
        public String _namespace;
        public String _prefix;
        public boolean _bUnique;

        /**
         * Namespaces referenced by suds elements and bindings, kept free of duplicates by name and
         * assembly.
         */
        public ArrayList _dependsOnSUDSNS;
        public ArrayList _realSUDSTypes;
        /**
         * Namespaces whose prefixes this one uses in schema references; each is declared as xmlns
         * by PrintDependsOnWsdl.
         */
        public ArrayList _dependsOnSchemaNS;
        public ArrayList _realSchemaTypes;
        public ArrayList _phonySchemaTypes;
        public ArrayList _simpleSchemaTypes;
        public ArrayList _arraySchemaTypes;

        public boolean _bInteropType;
        public String _serviceEndpoint;
        public hashtable _typeToServiceEndpoint;
        public WsdlGenerator _generator;
        /**
         * The subset of schema dependencies that get an import element in this namespace's schema.
         */
        public ArrayList _xnsImports;
        /**
         * Set once the first binding printed in this namespace has described all its data classes.
         */
        public boolean _bClassesPrinted = false;

        XMLNamespace(String name, Assembly assem, String serviceEndpoint, hashtable typeToServiceEndpoint, String prefix, boolean bInteropType, WsdlGenerator generator) {
            StringBuffer sb = null;
            Assembly systemAssembly = null;

            _bClassesPrinted = false;
            _name            = name;
            _assem           = assem;
            _bUnique         = false;
            _bInteropType    = bInteropType;
            _generator       = generator;
        
            sb = new StringBuffer(256);
            systemAssembly = Type.GetType("System.String,mscorlib",null).get_Assembly();
                    
            // Non-interop namespaces get an XML namespace coded by SoapServices from the CLR
            // namespace and the assembly's full name, with no assembly name for the system
            // assembly; interop namespaces use the given name itself.
            if(!_bInteropType) {                
                if (Objectpeer.Equals(assem, systemAssembly)) {
                    sb.append(SoapServices.CodeXmlNamespaceForClrTypeNamespace(name, null));
                } else if (assem != null) {
                    sb.append(SoapServices.CodeXmlNamespaceForClrTypeNamespace(name, assem.get_FullName()));
                }
            } else {
                  sb.append(name);
            }
                        
            _namespace       = sb.toString();
            _prefix          = prefix;
            _dependsOnSchemaNS = new ArrayList();
            _realSUDSTypes   = new ArrayList();
            _dependsOnSUDSNS = new ArrayList();
            _realSchemaTypes = new ArrayList();
            _phonySchemaTypes = new ArrayList();
            _simpleSchemaTypes = new ArrayList();
            _arraySchemaTypes  = new ArrayList();
            _xnsImports = new ArrayList();
            _serviceEndpoint = serviceEndpoint;
            _typeToServiceEndpoint = typeToServiceEndpoint;
        }

        String get_Name() { return _name; }
        Assembly get_Assem() { return _assem; }
        String get_Prefix() { return _prefix; }
        String get_Namespace() { return _namespace; }
        boolean get_IsInteropType() { return _bInteropType; }
        WsdlGenerator get_Generator() { return _generator; }
        boolean get_IsClassesPrinted(){
            return _bClassesPrinted;
        }

        void set_IsClassesPrinted(boolean value)
        {
            _bClassesPrinted = value;
        }

        /**
         * Checks real, simple and array types in that order and returns the type of the last
         * match, so an array type wins over the others.
         */
        Type LookupSchemaType(String name){
            Type returnType = null;
            RealSchemaType rsType = null;
            SimpleSchemaType ssType = null;
            ArraySchemaType asType = null;

            returnType = null;
            rsType = LookupRealSchemaType(name);
            if(rsType != null)
                returnType = rsType.get_Type();

            ssType = LookupSimpleSchemaType(name);
            if(ssType != null)
                returnType = ssType.get_Type();

            asType = LookupArraySchemaType(name);
            if(asType != null)
                returnType = asType.get_Type();
            return returnType;
        }

        SimpleSchemaType LookupSimpleSchemaType(String name) {
        	SimpleSchemaType ssType = null;
            for (int i = 0; i < _simpleSchemaTypes.size(); i++) {
                ssType = (SimpleSchemaType) _simpleSchemaTypes.get(i);
                if (string.op_Equality_Boolean(ssType.get_FullRefName(), name)){
                    return ssType;
                }
            }
            return null;
        }

        RealSchemaType LookupRealSchemaType(String name) {
        	RealSchemaType rsType = null;
            for (int i = 0; i < _realSchemaTypes.size(); i++) {
                rsType = (RealSchemaType) _realSchemaTypes.get(i);
                if (rsType.get_FullRefName().equals(name)){
                    return rsType;
                }
            }
            return null;
        }

        public ArraySchemaType LookupArraySchemaType(String name){
        	ArraySchemaType asType = null;
            for (int i = 0; i < _arraySchemaTypes.size(); i++) {
                asType = (ArraySchemaType) _arraySchemaTypes.get(i);
                if (string.op_Equality_Boolean(asType.get_Name(), name)){
                    return asType;
                }
            }
            return null;
        }

        void AddRealSUDSType(RealSchemaType rsType) {
            _realSUDSTypes.add(rsType);
        }

        void AddRealSchemaType(RealSchemaType rsType) {
            _realSchemaTypes.add(rsType);
            if (rsType.get_IsUnique()) {
                _bUnique = true;
            }
        }

        void AddArraySchemaType(ArraySchemaType asType) {
            _arraySchemaTypes.add(asType);
        }

        void AddSimpleSchemaType(SimpleSchemaType ssType){
            _simpleSchemaTypes.add(ssType);
        }

        PhonySchemaType LookupPhonySchemaType(String name){
            PhonySchemaType psType = null;
            for (int i = 0; i < _phonySchemaTypes.size(); i++) {
                psType = (PhonySchemaType) _phonySchemaTypes.get(i);
                if (string.op_Equality_Boolean(psType.get_Name(), name)) {
                    return psType;
                }
            }
            return null;
        }

        /**
         * Overloads get numbered element names: the first Add keeps Add, the second finds the
         * first one and becomes Add1, and the third also finds the first one and becomes Add2.
         */
        void AddPhonySchemaType(PhonySchemaType phType) {
            PhonySchemaType psType = null; 
            
            psType = LookupPhonySchemaType(phType.get_Name());
            
            if(psType != null){
                phType.set_ElementName(string.Concat(phType.get_Name(),(new Int32(psType.OverloadedType()))));
            }
            
            _phonySchemaTypes.add(phType);
        }

        /**
         * Searches only the schema dependencies, matching name and assembly, so a namespace not
         * yet recorded there is not found.
         */
        XMLNamespace LookupSchemaNamespace(String ns, Assembly assem) {
            XMLNamespace xns = null;
            for (int i = 0; i < _dependsOnSchemaNS.size(); i++) {
                xns = (XMLNamespace) _dependsOnSchemaNS.get(i);
                if ((string.op_Equality_Boolean(xns.get_Name(), ns))
                    && Objectpeer.Equals(xns.get_Assem(), assem)) {
                        
                    return xns;
                }
            }
            
            return null;
        }

        /**
         * The first registration wins: a namespace first recorded without import will not gain one
         * later, and a namespace with the same URI as this one is never imported.
         */
        void DependsOnSchemaNS(XMLNamespace xns, boolean bImport) {
            if (LookupSchemaNamespace(xns.get_Name(), xns.get_Assem()) != null) {
            	
                return;
            } else {
                _dependsOnSchemaNS.add(xns);
                if (bImport && string.op_Inequality_Boolean(get_Namespace(), xns.get_Namespace())){
                	
                    _xnsImports.add(xns);
                }
            }
        }

        private XMLNamespace LookupSUDSNamespace(String ns, Assembly assem) {
            XMLNamespace xns = null;
            for (int i = 0; i < _dependsOnSUDSNS.size(); i++) {
                xns = (XMLNamespace) _dependsOnSUDSNS.get(i);
                if (string.op_Equality_Boolean(xns.get_Name(), ns)
                    && Objectpeer.Equals(xns.get_Assem(), assem)) {
                    return xns;
                }
            }
            return null;
        }

        /**
         * Adds a suds dependency once per name and assembly pair.
         */
        void DependsOnSUDSNS(XMLNamespace xns) {
            if (LookupSUDSNamespace(xns.get_Name(), xns.get_Assem()) != null) {
                return;        
            }else{
                _dependsOnSUDSNS.add(xns);
            }
        }
        
        void Resolve()
        {
            StringBuffer sb = null;

            // One buffer is shared by all types resolved in this namespace; each Resolve clears it
            // first.
            sb = new StringBuffer(256);
            for (int i = 0; i < _realSchemaTypes.size(); i++) {
                ((RealSchemaType) _realSchemaTypes.get(i)).Resolve(sb);
            }
            return;
        }

        void PrintDependsOnWsdl(TextWriter textWriter, StringBuffer sb, String indent, hashtable usedNames) {
            XMLNamespace xns = null;
            // Namespaces holding no real, phony or simple types declare nothing, even when they
            // have dependencies.
            if (((_realSchemaTypes.size() <= 0 && _phonySchemaTypes.size() <= 0) && _simpleSchemaTypes.size() <= 0)) {
                return;
            }else{
                if (_dependsOnSchemaNS.size() <= 0){
                    return;
                }

                for (int i = 0; i < _dependsOnSchemaNS.size(); i++) {
                    xns = (XMLNamespace) _dependsOnSchemaNS.get(i);
                    if (!usedNames.ContainsKey(xns.get_Prefix())) {
                        usedNames.set_Item(xns.get_Prefix(),null);
                        sb.setLength(0);
                        sb.append(indent);
                        sb.append("xmlns:");
                        sb.append(xns.get_Prefix());
                        sb.append("='");
                        sb.append(xns.get_Namespace());
                        sb.append("'");
                        textWriter.WriteLine(sb); 
                    }
                }
            }
        }

        void PrintSchemaWsdl(TextWriter textWriter, StringBuffer sb, String indent)
        {
            boolean bReal = false;
            String indent1 = "";
            String indent2 = "";
            String indent3 = "";
            String indent4 = "";

            XMLNamespace xns = null;
            SimpleSchemaType ssType = null;
            RealSchemaType rsType = null;
            ArraySchemaType asType = null;
            IEnumerator enumerator = null;
            IDisposable dispose = null;

            // Only simple, real or array types produce a schema; phony types alone do not.
            if (_simpleSchemaTypes.size() > 0 || _realSchemaTypes.size() > 0 || _arraySchemaTypes.size() > 0) {
                bReal = true;
            }
            if(!bReal) {
                //
                // There is nothing to print
                //
                return;
            }

            indent1 = IndentP(indent);
            indent2 = IndentP(indent1);
            indent3 = IndentP(indent2);
            indent4 = IndentP(indent3);

            sb.setLength(0);
            sb.append(indent);
            sb.append("<schema ");
            
            sb.append("targetNamespace='");
            sb.append(get_Namespace());

            sb.append("'");            
            textWriter.WriteLine(sb);                    

            sb.setLength(0);
            sb.append(indent2);
            sb.append("xmlns='");
            sb.append(SudsConverter.GetXsdVersion(_generator._xsdVersion));
            sb.append("'");
            textWriter.WriteLine(sb);                    

            sb.setLength(0);
            sb.append(indent2);  
            sb.append("elementFormDefault='unqualified' attributeFormDefault='unqualified'>");
            textWriter.WriteLine(sb); 

            try {
                // Import elements list the namespaces recorded with an import in
                // DependsOnSchemaNS.
                for (int i = 0; i < _xnsImports.size(); i++) {
                    xns = (XMLNamespace)_xnsImports.get(i);

                    sb.setLength(0);
                    sb.append(indent1);
                    sb.append("<import namespace='");
                    sb.append(xns.get_Namespace());
                    sb.append("'/>");
                    textWriter.WriteLine(sb);     
                }
            }finally {
                dispose = enumerator instanceof IDisposable ? (IDisposable)enumerator : null;
                if (dispose != null) dispose.Dispose_IDisposable();
            }

            for (int n = 0; n < _simpleSchemaTypes.size(); n++) {
                ssType = (SimpleSchemaType)_simpleSchemaTypes.get(n);
                ssType.PrintSchemaType(textWriter, sb, indent1, false);
            }

            for (int i = 0; i < _realSchemaTypes.size(); i++) {
                rsType = (RealSchemaType)_realSchemaTypes.get(i);
                // Interfaces and SUDS types are left out of the schema; they appear as suds
                // elements inside bindings instead.
                if (!rsType.get_Type().get_IsInterface() && !rsType.get_IsSUDSType()) {
                    rsType.PrintSchemaType(textWriter, sb, indent1, false);
                }
            }

            for (int j = 0; j < _arraySchemaTypes.size(); j++) {
                asType = (ArraySchemaType)_arraySchemaTypes.get(j);
                asType.PrintSchemaType(textWriter, sb, indent1, false);
            }

            sb.setLength(0);
            sb.append(indent);
            sb.append("</schema>");
            textWriter.WriteLine(sb);
        }
        
        void PrintMessageWsdl(TextWriter textWriter, StringBuffer sb, String indent, ArrayList refNames)
        {
            // Each SUDS type prints messages, a port type and a binding and adds its name to the
            // service ports.
            for (int i = 0; i < _realSUDSTypes.size(); i++) {
                ((RealSchemaType)_realSUDSTypes.get(i)).PrintMessageWsdl(textWriter, sb, indent, refNames);
            }
            // A namespace holding only data types still prints the first one's binding, so its
            // classes get suds elements, but with a throwaway list so no service port is added.
            if(_realSUDSTypes.size() == 0 && _realSchemaTypes.size() > 0){
                ((RealSchemaType)_realSchemaTypes.get(0)).PrintMessageWsdl(textWriter, sb, indent, new ArrayList());
            }
        }
	}
	
	/**
	 * One enumeration entry of an enum restriction, printed with the member name as its value.
	 */
	public static class EnumElement implements IAbstractElement{
		public static final String AN_iNET = "system.runtime.remoting";
		private String _value;
	    
	    public EnumElement(String value) { _value = value; }
	    public final void Print(TextWriter textWriter, StringBuffer sb, String indent) {
            sb.setLength(0);
            sb.append(indent);
            sb.append("<enumeration value='");
            sb.append(_value);
            sb.append("'/>");
             
            textWriter.WriteLine(sb); 
	    }

	    public final void Print_IAbstractElement(TextWriter textWriter, StringBuffer sb, String indent)
	    {
	        Print(textWriter, sb, indent);
	    }
	}
	
	/**
	 * Prints a plain named attribute, or after AddArray the soapenc:arrayType reference with a
	 * wire type such as ns1:Point[].
	 */
	public static class SchemaAttribute extends Objectpeer implements IAbstractElement {
		public static final String AN_iNET = "system.runtime.remoting";
		private String _name;
	    private String _type;
	    private boolean _barray = false;
	    private String _wireQname;

	    public SchemaAttribute(){}
	    public SchemaAttribute(String name, String type) {
	    	_name = name;
            _type = type;
	    }
	    
        public void AddArray(String wireQname) {
            _barray= true;
            _wireQname = wireQname;
        }

        public final void Print(TextWriter textWriter, StringBuffer sb, String indent) {
            if(!_barray){            	
                sb.setLength(0);
                sb.append(indent);
                sb.append("<attribute name='");
                sb.append(_name);
                sb.append("' type='");
                sb.append(_type);
                sb.append("'/>");
                textWriter.WriteLine(sb);
            }else {         
        		sb.setLength(0);
                sb.append(indent);
                sb.append("<attribute ref='soapenc:arrayType'");
                sb.append(" wsdl:arrayType ='");
                sb.append(_wireQname);
                sb.append("'/>");
                   
                textWriter.WriteLine(sb); 
            }
        }

        public final void Print_IAbstractElement(TextWriter textWriter, StringBuffer sb, String indent) {
            Print(textWriter, sb, indent);
        }
	    
	}
	
	/**
	 * A named element particle for a field; its type string comes from TypeName, and _schemaType
	 * is set only for enums.
	 */
	public static class SchemaElement extends Particle {
		public static final String AN_iNET = "system.runtime.remoting";
		private String _name;
        private String _typeString;
        private SchemaType _schemaType;

        public SchemaElement(String name, Type type, boolean bEmbedded, XMLNamespace xns)
        {
            _name = name;
            _typeString = null;
            _schemaType = SimpleSchemaType.GetSimpleSchemaType(type, xns, true);
            _typeString = RealSchemaType.TypeName(type, bEmbedded, xns); 
        }

        public String Name()
        {
            return _name;
        }
        
        public void Print(TextWriter textWriter, StringBuffer sb, String indent) {
            String indentstr = "";
            indentstr = IndentP(indent);

            sb.setLength(0);
            sb.append(indent);
            sb.append("<element name='");
            sb.append(_name);

            // Enum types are referred to through the type attribute; only a non-enum schema type
            // would be printed inline inside the element.
            if (_schemaType != null && ((_schemaType instanceof SimpleSchemaType ? (SimpleSchemaType) _schemaType : null) == null
                    || !((SimpleSchemaType) _schemaType).get_Type().get_IsEnum())) {
                sb.append("'>");
                textWriter.WriteLine(sb);

                _schemaType.PrintSchemaType(textWriter, sb, IndentP(indentstr), true);

                sb.setLength(0);
                sb.append(indent);
                sb.append("</element>");
            } else {
                if (_typeString != null) {
                    sb.append("' type='");
                    sb.append(_typeString);

                    sb.append('\'');
                }
                sb.append("/>");
            }

            textWriter.WriteLine(sb);
        }
	}
	
	/**
	 * An encoding element printed with the given value.
	 */
	public static class EncodingElement extends Objectpeer implements IAbstractElement {
		public static final String AN_iNET = "system.runtime.remoting";
		private String _value;
	    
	    public EncodingElement(String value) {
	    	this._value = value;
	    }
	    
	    public final void Print(TextWriter textWriter, StringBuffer sb, String indent) {
	        sb.setLength(0);
	        sb.append(indent);
	        sb.append("<encoding value='");
	        sb.append(_value);
	        sb.append("'/>");
	        
	        textWriter.WriteLine(sb);
	    }

	    public final void Print_IAbstractElement(TextWriter textWriter, StringBuffer sb, String indent) {
	        Print(textWriter, sb, indent);
	    }
	}

	/**
	 * Set in the outer static block to block type 1; PrintBody compares each complex type's block
	 * type against it.
	 */
	private static SchemaBlockType blockDefault;
}
