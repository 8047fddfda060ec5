/*
 * Describes a method or constructor for reflection and invokes it by mapping it onto a Java
 * method. Raw flag words are wrapped in enum objects on first read and cached, and the Is*
 * predicates test bits of that cached wrapper. Invoke converts the caller's arguments with
 * getParamValues, resolves the target with get_Method, calls it, copies by-ref results back
 * through getPtrValue and converts the result with ValueType.JavaToNet. Parameter index, count and
 * types must be set before GetParameters or get_Method first run, since both cache their results.
 * The static Class fields are a shared lazy cache filled through classForName.
 */
package system.Reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import system.ArgumentException;
import system.BOolean;
import system.BYte;
import system.Char;
import system.Collections.arrayList;
import system.DOuble;
import system.Diagnostics.StackTrace;
import system.Globalization.CultureInfo;
import system.HttpRedirectEndError;
import system.Int16;
import system.Int32;
import system.Int64;
import system.MemberAccessException;
import system.MetaData.MetaDataParser;
import system.Objectpeer;
import system.RuntimeMethodHandle;
import system.SByte;
import system.Single;
import system.Type;
import system.UInt16;
import system.UInt32;
import system.UInt64;
import system.ValueType;
import system.array;
import system.exception;
import system.string;

import utils.ByrefPtr;

/**
 * Setters store raw longs only; once get_Attributes, get_CallingConvention or
 * GetMethodImplementationFlags has built its wrapper, later setter calls do not refresh it.
 */
public class MethodBase extends MemberInfo {
	static 	public final String AN_iNET = "mscorlib";
	public long implFlags;
	public Type returnType;
    /**
     * With paramCount, defParaCount and paramTypes, this is handed to mdParser.GetParameterArray
     * to build the parameter list.
     */
    public int paramIndex;
	public int paramCount;
    /**
     * Also passed to GetMethod in isNew to find a same-signature method on the base type.
     */
    public Type[] paramTypes=null;
    public ParameterInfo[] params=null;
    public MethodImplAttributes 	methodImplAttrs;
    public long	attrsFlag;
    public MethodAttributes methodAttrs;
	public long	callConvnSig;
	public CallingConventions callConvns;
	/**
	 * Set directly by the Java-method constructor, otherwise resolved and cached by get_Method.
	 */
	private Method _method=null;
	/**
	 * When true, Invoke skips the static-target check and passes arguments to Java unconverted.
	 */
	public boolean isJavaMd=false;
	/**
	 * Stays -1 until set_MethodIndex; get_Method passes it to mdParser.mapMethodImpls.
	 */
	private int methodToken=-1;
	public int defParaCount=0;

    /**
     * Each field is filled on first use by an inline "field==null?(field=classForName(..)):field"
     * expression and compared by identity afterwards.
     */
    static Class classObject;static Class classInt32;static Class classBOolean;static Class classBYte;static Class classDOuble;
    static Class classChar;static Class classUInt32;static Class classInt16;static Class classUInt16;static Class classInt64;
    static Class classUInt64;static Class classSByte;static Class classSingle;static Class classByrefPtr;static Class classArray;
    static Class classMissing;static Class classObjectpeer;static Class classString;

    public MethodBase(){}
	
    /**
     * get_Method returns this method as is, with no name lookup.
     */
    protected MethodBase(Method meth){
        _method=meth;isJavaMd=true;
    }
	/**
	 * The parser reaches MemberInfo and is read later as mdParser by GetParameters and get_Method.
	 */
	protected MethodBase( MetaDataParser mdp){
		super(mdp);
	}

	public void set_Attributes(long attr) {
	      attrsFlag=attr;
	}
	public MethodAttributes get_Attributes(){
		if(methodAttrs==null)
			methodAttrs=new MethodAttributes(attrsFlag);
		return methodAttrs;

	}
	 public void set_ReturnType(Type type) {
		       returnType = type;
	}

	/** Returns the Type of the return value from the implementation of a 
	*	method.
	*/
	public Type get_ReturnType () {return returnType;}

	public void SetParamIndex(int idx){
		paramIndex=idx;
	}
	public int GetParamIndex(){
		return paramIndex;
	}

	public void SetParamCount(int count){
		paramCount=count;
	}	
	public void set_ParamReType(Type[] ps){
		paramTypes=ps;
	}
	public void SetParams(ParameterInfo[] params){
		this.params=params;
	}
	/**
	 * Built once from the parser, then each ParameterInfo gets this as its member; the same array
	 * is returned on later calls.
	 */
	public ParameterInfo[] GetParameters(){
		if(params==null){
			params=mdParser.GetParameterArray(paramIndex,paramCount, defParaCount, paramTypes);
			for(int i=0;i<params.length;i++)
				params[i].set_Member(this);
		}
		return params;
	}
	public void set_CallingConvention(long convendsig){
		 callConvnSig = convendsig;
	}
	public CallingConventions get_CallingConvention(){
		if(callConvns==null)
			callConvns = new CallingConventions(callConvnSig);
		return callConvns;
	}
	/**
	 * Each predicate first calls get_Attributes so methodAttrs is not null, then masks its
	 * value__.
	 */
	public boolean get_IsAbstract(){ 
	  get_Attributes();
	  return (methodAttrs.value__ & methodAttrs.Abstract.value__) != 0;
	  }

	/**
	 * Access levels are compared after masking with MemberAccessMask rather than tested bit by
	 * bit, since they form one enumerated field.
	 */
	public boolean get_IsAssembly(){ 
		get_Attributes();
		 return (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.Assembly.value__;
	 }

	/**
	 * Both the RTSpecialName bit and the name ".ctor" or ".cctor" are required.
	 */
	public boolean get_IsConstructor(){ 
		get_Attributes(); 
		boolean bl=(methodAttrs.value__ & methodAttrs.RTSpecialName.value__) != 0;
		if(!bl)return false;
		return get_Name().equals(".ctor")||get_Name().equals(".cctor");
	}

	public boolean get_IsFamily(){ 
		get_Attributes();
		 return (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.Family.value__; 
	}

	public boolean get_IsFamilyAndAssembly(){ 
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.FamANDAssem.value__; 
	}

	public boolean get_IsFamilyOrAssembly(){ 
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.FamORAssem.value__; 
	}

	public boolean get_IsFinal(){ 
		get_Attributes(); 
		return  (methodAttrs.value__ & methodAttrs.Final.value__) != 0;
	 }

	public boolean get_IsHideBySig(){ 
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.HideBySig.value__) != 0;
	}

	public boolean get_IsPrivate(){ 
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.Private.value__;
	}

	public boolean get_IsPublic(){ 
		get_Attributes(); 
		return  (methodAttrs.value__ & methodAttrs.MemberAccessMask.value__) == methodAttrs.Public.value__;
	}

	public boolean get_IsSpecialName(){ 
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.SpecialName.value__) != 0;
	}

	public boolean get_IsStatic(){
		get_Attributes(); 
		return (methodAttrs.value__ & methodAttrs.Static.value__) != 0;
	}

	public boolean get_IsVirtual(){ 
		get_Attributes(); 
		 return (methodAttrs.value__ & methodAttrs.Virtual.value__) != 0;
	}

	/**
	 * A new handle wraps this object on every call.
	 */
	public RuntimeMethodHandle get_MethodHandle(){ 
			return new RuntimeMethodHandle(this);
	}
	 public void set_MethodImplementationFlags(long flag ) {
	           this.implFlags=flag;
	}

	/** Returns the MethodImplAttributes flags. */
	public MethodImplAttributes GetMethodImplementationFlags () {
		if (methodImplAttrs == null) 
			methodImplAttrs = new MethodImplAttributes (implFlags);
		return methodImplAttrs;
	}

	/** Invokes the reflected method or constructor. */
	public Object Invoke (Object obj, Object[] parameters) {
	        return Invoke(obj, null, null, parameters, null);
	}
	
	/**
	 * The null-target check only applies to metadata-backed instance methods; Java-backed methods
	 * reach the reflective call and fail there instead.
	 */
	public Object Invoke(Object target, BindingFlags invokeAttr, Binder binder, Object[] parameters, CultureInfo culture){
		if (target == null && !isJavaMd && !get_IsStatic()) {
	    	  throw new TargetException("Non-static method requires a target.");
	      }
		if(target!=null){
			// A plain java.lang.Object target is replaced by a new Objectpeer and a Java String by
			// a string wrapper before the call.
			if(target.getClass()==(classObject==null?(classObject=classForName("java.lang.Object")):classObject))target=new Objectpeer();
			else if(target instanceof String)target=new string((String)target);
		}
		Object result = null;
		ParameterInfo[] params = null;
		int lMax=parameters==null?0:parameters.length;
		Object[] var=parameters;

		// Arguments are converted only when their count matches; otherwise the raw array is
		// passed, Java rejects it, and the catch below reports a parameter count mismatch.
		if(!isJavaMd){
			params=GetParameters();			
			if(params.length==lMax)
				var=getParamValues(parameters, params);
		}
		try{
			
			result=get_Method().invoke(target,var);
			int lMax1=var==null?0:var.length;
			// copy the values of by-ref arguments back to the caller's array
			if(lMax1>lMax){
				int idx=-1;
				for(int i=0;i<lMax1;i++){
					Object obj=var[i];
					if(obj instanceof ByrefPtr)
						parameters[idx]=getPtrValue((ByrefPtr)obj,params[idx].get_ParameterType());
					else idx++;
				}
			}
			return ValueType.JavaToNet(result);

		}catch (IllegalArgumentException e){
			// Causes are checked in order: wrong target type, then wrong argument count, then an
			// unconvertible argument.
			if(target != null && !get_Method().getDeclaringClass().isAssignableFrom(target.getClass()))
				throw new TargetException("Object does not match target type.");
			if(params != null && params.length != lMax)
				throw new TargetParameterCountException("Parameter count mismatch.");
			throw new ArgumentException("Object type cannot be converted to target type.");
		}
		catch (InvocationTargetException e) {
			Throwable targetException=e.getTargetException();
			// The redirect error propagates unwrapped and other exceptions are wrapped in
			// TargetInvocationException. Other errors propagate as they are.
			if(targetException instanceof system.HttpRedirectEndError)throw (HttpRedirectEndError)targetException;
			if(targetException instanceof java.lang.Exception){
				exception te=exception.GetException((Exception)targetException);
				throw new TargetInvocationException("Exception has been thrown by the target of an invocation.",te);
			}
			// Anything that is neither the redirect error nor an Exception is rethrown as an
			// Error.
			throw (Error)targetException;
		}catch (IllegalAccessException e) {
			throw new MemberAccessException(e.getMessage());
		}catch (Exception e) {
			throw exception.GetException(e);
		}
	}
	/**
	 * Reads the pointer's numeric value as a double and narrows it to the wrapper named by the
	 * parameter type, e.g. 3.0 for Int32 gives Int32(3) and any nonzero value for BOolean gives
	 * true.
	 */
	Object getPtrValue(ByrefPtr ptr,Type pt){
        Class clazz= pt.get_Class();
        double value=ptr.value;
        if (clazz == (classInt32==null?(classInt32=classForName("system.Int32")):classInt32))
            return new Int32((int)value);
        if (clazz == (classBOolean==null?(classBOolean=classForName("system.BOolean")):classBOolean))
            return new BOolean(value!=0);
        else if (clazz == (classBYte==null?(classBYte=classForName("system.BYte")):classBYte))
            return new BYte((byte)value);
        else if (clazz == (classDOuble==null?(classDOuble=classForName("system.DOuble")):classDOuble))
            return new DOuble(value);
        else if (clazz == (classChar==null?(classChar=classForName("system.Char")):classChar))
            return new Char((char)value);
        else if (clazz == (classUInt32==null?(classUInt32=classForName("system.UInt32")):classUInt32))
            return new UInt32((int)value);
        else if (clazz == (classInt16==null?(classInt16=classForName("system.Int16")):classInt16))
            return new Int16((short)value);
        else if (clazz == (classUInt16==null?(classUInt16=classForName("system.UInt16")):classUInt16))
            return new UInt16((short)value);
        else if (clazz == (classInt64==null?(classInt64=classForName("system.Int64")):classInt64))
            return new Int64((long)value);
        else if (clazz == (classUInt64==null?(classUInt64=classForName("system.UInt64")):classUInt64))
            return new UInt64((long)value);
        else if (clazz == (classSByte==null?(classSByte=classForName("system.SByte")):classSByte))
            return new SByte((byte)value);
        else if (clazz == (classSingle==null?(classSingle=classForName("system.Single")):classSingle))
            return new Single((float)value);
        // For types not listed above, the pointer's object slot is returned unchanged.
        return ptr.obj;

	}

	/**
	 * Frame 0 is this method, so frame 1 is the caller; if its class has no Type, deeper frames
	 * are tried in order and the first resolvable one supplies both the type and the method name.
	 * Returns null when no frame resolves.
	 */
	public static MethodBase GetCurrentMethod () {
		StackTraceElement[] st=new Throwable().getStackTrace();
		Type type = null;
        int i = 1;
        try{
        	type= Type.GetType(Type.getClassByName(st[1].getClassName()));
        }catch (Exception e) {
		}
        if (type == null) {
            for (int n = st.length, j = 2; j < n; j++) {
                i = j;
                try {
                    type = Type.GetType(Type.getClassByName(st[j].getClassName()));
                } catch (Exception nfc) {
                    type = null;
                }
                if (type != null)
                    break;
            }

            if (type == null)
                return null;
        }
        return StackTrace.GetMethod(type, st[i].getMethodName());

	}

	/** Retrieves a MethodBase object from a RuntimeMethodHandle. */
	public static MethodBase GetMethodFromHandle(RuntimeMethodHandle handle){
		// A handle holding a method wins over one holding a constructor.
		if(handle._Methodinfo!=null)
			return handle._Methodinfo;
		else
			return handle._Constructorinfo;
	}
    /**
     * Returns the declaring type name of the base definition when that type's base type has a
     * method of the same name and parameter types; get_Method appends it to the Java name.
     * Constructors and types without a base type return null.
     */
    public String isNew() {
        if(this instanceof ConstructorInfo)
            return null;
        MethodInfo baseDef=((MethodInfo)this).GetBaseDefinition();
        Type rt=baseDef.get_DeclaringType().get_BaseType();
        if(rt==null)
            return null;
        // Instance | Static | Public | NonPublic
        BindingFlags bf=new BindingFlags(60L);
        MethodInfo mi= rt.GetMethod(baseDef.get_Name(), bf, null, baseDef.paramTypes, null);
        return mi!=null?baseDef.get_DeclaringType().get_Name():null;
    }

	/**
	 * The Java name is built from the metadata name: interface methods get "_" plus the interface
	 * name; otherwise a method-impl mapping replaces the name, or the hiding and operator suffixes
	 * are added. Then unsigned parameter positions are appended, e.g. "Foo" with parameters
	 * (Int32, UInt32, BYte[]) becomes "Foo_U12".
	 */
	public Method get_Method(){
		if(_method==null){
			Type dt=get_DeclaringType();
			if(dt!=null){
		    ParameterInfo[] paraminfo =GetParameters();
		    java.lang.Class returntype = null;
			String mapName=null;
			String name= get_Name();
			
            if(dt.get_IsInterface() )
                name =  name + "_" + dt.get_Name();
			else if((mapName=mdParser.mapMethodImpls(get_MethodIndex()))!=null)
				name=mapName;
            else
            {
           
				String tmpStr=isNew();
				if(tmpStr!=null)
					name=name+ "_"+ tmpStr;
				// Special-name operators get the return type name, with each "[]" turned into "_",
				// e.g. return type "Int32[]" turns "op_Implicit" into "op_Implicit_Int32_".
				if(name.startsWith("op_") && get_IsSpecialName()){
					tmpStr=null;
					tmpStr=get_ReturnType().get_Name();
					if(tmpStr.indexOf("[]")>0)
						tmpStr=tmpStr.replaceAll("\\[\\]", "_");
					name =name + "_"+tmpStr;
				}
            }
          // unsigned parameters add "_U" and their indexes to the Java method name
          boolean md=true;
		  // The class list mirrors the argument layout from getParamValues: one class per
		  // parameter plus a ByrefPtr class right after each by-ref parameter.
		  arrayList pas = new arrayList();
		  for(int i=0;i<paraminfo.length;i++){
			returntype=paraminfo[i].get_ParameterType().get_Class();
			pas.Add (Type.Convertclass(returntype,true));
			if(paraminfo[i].get_ParameterType().get_IsByRef()){
				pas.Add(classByrefPtr==null?(classByrefPtr=classForName("utils.ByrefPtr")):classByrefPtr);
			}
			// Arrays are unwrapped to their innermost element type so an array of an unsigned type
			// also marks its position.
			Type eleType=paraminfo[i].get_ParameterType().GetElementType();
			if(eleType!=null){
				while(eleType.get_HasElementType()){
					eleType=eleType.GetElementType();
				}
				returntype=eleType.get_Class();
			}
			if((returntype == (classBYte==null?(classBYte=classForName("system.BYte")):classBYte))||
				(returntype == (classUInt16==null?(classUInt16=classForName("system.UInt16")):classUInt16))||
				(returntype == (classUInt32==null?(classUInt32=classForName("system.UInt32")):classUInt32))||
				(returntype == (classUInt64==null?(classUInt64=classForName("system.UInt64")):classUInt64))){
					// The "_U" marker is written only once, before the first unsigned index.
					if(md){
						name=name+"_U";
						md=false;
					}
					name=name+i;
			}
		  }

		  Class[] pcs=new Class[pas.get_Count()];
		  for(int i=pcs.length-1;i>=0;i--)
			  pcs[i]=(Class)pas.get_Item(i);
		Class clazz=dt.get_Class();
		try {
			// Class.getMethod finds only public methods, inherited ones included. On failure the
			// stack trace is printed and _method stays null, so the next call repeats the lookup.
			_method=clazz.getMethod(name, pcs); 
		} catch (Exception e) {
			e.printStackTrace();
		}
			}
		}
		return _method;
	}
	/**
	 * Each argument gives one slot holding its Java form, followed by an extra ByrefPtr slot when
	 * its parameter is by-ref, so the result can be longer than the input. A null input is treated
	 * as empty, and a count mismatch throws before any conversion.
	 */
	public static Object[] getParamValues(Object[] values, ParameterInfo[] infos) {
        if (values == null)
            values = new Object[0];
        int valuesLen = values.length;
        if (infos.length != valuesLen)
            throw new TargetParameterCountException("Parameter count mismatch.");
        if (valuesLen == 0)
            return values;
        arrayList aresult = new arrayList();
        for (int i = 0; i < valuesLen; i++) {
            Object value = values[i];
            // Null and ByrefPtr values pass through unconverted, so they skip the type check
            // below.
            if (value == null || value instanceof ByrefPtr){
            		aresult.Add( value);
            		// a null by-ref argument is still followed by the pointer its value comes back in
            		if (value == null && infos[i].get_ParameterType().get_IsByRef())
            			aresult.Add(new ByrefPtr((Object) null));
            		continue;
            }
            Class clazz = value.getClass();
            Type pt = infos[i].get_ParameterType();
            Class c = pt.get_Class();
			// A system.array argument is replaced by its backing value unless the parameter itself
			// is declared as system.array.
			if(clazz==(classArray==null?(classArray=classForName("system.array")):classArray)&&c!=(classArray==null?(classArray=classForName("system.array")):classArray)){
	            value=((array) value).value;
	            aresult.Add(value);
	            if(pt.get_IsByRef()){
	                aresult.Add(new ByrefPtr(value));
	            }
            }else{
	            // Missing takes the parameter's default value; a null default then skips the type
	            // check.
	            if(clazz==(classMissing==null?(classMissing=classForName("system.Reflection.Missing")):classMissing)){
	        		value=infos[i].get_DefaultValue();
	        		clazz=value==null?null:value.getClass();
	        	}
	            Class a =c;
	            boolean ispr = true;
	            Type ptemp = pt;
	            if (ptemp.get_IsByRef())
	                ptemp = ptemp.GetElementType();
	            // Primitive parameters are checked against the wrapper class from get_Class,
	            // others against the Java class of the by-ref element type, and ispr picks the
	            // error message.
	            if (!ptemp.get_IsPrimitive()){
	                a=ptemp.get_JavaClass();
	                ispr=false;
	            }
	            if(value!=null&&!a.isAssignableFrom(clazz)){
	                if (ispr)
	                    throw new ArgumentException("Cannot widen from target type to primitive type.");
	                else
	                    throw new ArgumentException("Object type cannot be converted to target type.");
	                
	            }
	            // Objectpeer parameters receive the value with no unwrapping.
	            if (c == (classObjectpeer==null?(classObjectpeer=classForName("system.Objectpeer")):classObjectpeer)) {
	                aresult.Add(value);
	            }else{
		            if (clazz == (classInt32==null?(classInt32=classForName("system.Int32")):classInt32)) 
		            	aresult.Add(new Integer(((Int32)value).value));
	                else if (clazz== (classBOolean==null?(classBOolean=classForName("system.BOolean")):classBOolean))
	                	aresult.Add(new Boolean(((BOolean)value).value));
	                else if (clazz== (classChar==null?(classChar=classForName("system.Char")):classChar))
	                	aresult.Add(new Character(((Char)value).value));
	                else if (clazz == (classSByte==null?(classSByte=classForName("system.SByte")):classSByte))
	                	aresult.Add(new Byte(((SByte)value).value));
	                else if (clazz == (classInt16==null?(classInt16=classForName("system.Int16")):classInt16))
	                	aresult.Add(new Short(((Int16)value).value));
	                else if (clazz == (classInt64==null?(classInt64=classForName("system.Int64")):classInt64))
	                	aresult.Add(new Long(((Int64)value).value));
	                else if (clazz == (classSingle==null?(classSingle=classForName("system.Single")):classSingle))
	                	aresult.Add(new Float(((Single)value).value));
	                else if (clazz == (classDOuble==null?(classDOuble=classForName("system.DOuble")):classDOuble))
	                	aresult.Add(new Double(((DOuble)value).value));
	                else if (clazz == (classString==null?(classString=classForName("system.string")):classString))
	                	aresult.Add(new String(((string)value).value));
	                else if (clazz == (classBYte==null?(classBYte=classForName("system.BYte")):classBYte)){
	                    // If the parameter wants the same unsigned wrapper, the raw bits pass
	                    // through; otherwise the value widens to the next larger signed box with a
	                    // mask, e.g. a BYte holding -1 becomes Short 255, and UInt32 -1 becomes
	                    // Long 4294967295.
	                    if (clazz == c)
	                    	aresult.Add(new Byte(((BYte)value).value));
	                    else
	                    	aresult.Add(new Short((short)(((BYte)value).value & 0xFF)));
	                } else if (clazz == (classUInt16==null?(classUInt16=classForName("system.UInt16")):classUInt16)){
	                    if (clazz == c)
	                    	aresult.Add(new Short(((UInt16)value).value));
	                    else
	                    	aresult.Add(new Integer(((UInt16)value).value & 0xFFFF));
	                } else if (clazz == (classUInt32==null?(classUInt32=classForName("system.UInt32")):classUInt32)){
	                    if (clazz == c)
	                    	aresult.Add(new Integer(((UInt32)value).value));
	                    else
	                    	aresult.Add(new Long(((UInt32)value).value & 0xFFFFFFFFL));
	                }else if(clazz == (classUInt64==null?(classUInt64=classForName("system.UInt64")):classUInt64))
	                	aresult.Add(new Long(((UInt64)value).value));
	                else
	                	aresult.Add(value);
	            }
	            // The pointer is seeded with the value after any Missing substitution, not with
	            // the Java box added just before.
	            if(pt.get_IsByRef())
	                aresult.Add(new ByrefPtr(value));
        	}
        }
        return aresult.ToArray();

    }

	public void set_MethodIndex(int token){
		methodToken=token;
	}
	public int get_MethodIndex(){
		return methodToken;
	}
    /**
     * ClassNotFoundException becomes NoClassDefFoundError, an unchecked error, so the lazy cache
     * expressions can call this inline.
     */
    static Class classForName(String className){
           try {
                return Class.forName(className);
           }
           catch(ClassNotFoundException ex){
               throw new NoClassDefFoundError(ex.getMessage());
           }
     }
}
