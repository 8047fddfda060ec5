/*
 * Builds objects through Java reflection on behalf of a constructor described by MetaDataParser
 * metadata. Each Invoke overload checks the argument count against GetParameters and checks that
 * each non-null argument is assignable to its parameter's Java class. It then converts each
 * argument with ValueType.NetToJava and calls newInstance on the peer that get_Constructor
 * resolves lazily and caches. Checked reflection exceptions come back as TargetInvocationException
 * or MemberAccessException, and ToString renders the parameter list as a signature.
 */
package system.Reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import system.ArgumentException;
import system.Globalization.CultureInfo;
import system.MemberAccessException;
import system.MetaData.MetaDataParser;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.ValueType;
import system.exception;

public class ConstructorInfo
	extends MethodBase
{
	public static final String AN_iNET="mscorlib";
	public static final String ConstructorName=".ctor";
	public static final String TypeConstructorName=".cctor";
	/**
	 * Java constructor peer, null until the first get_Constructor call and reused after that.
	 */
	private Constructor _javapeer;
	public ConstructorInfo(){
	}
	public ConstructorInfo(MetaDataParser mdParser){
		super(mdParser);
	}
	public void SerializationInvoke(Object obj,SerializationInfo si,StreamingContext context){

	}
	public MemberTypes get_MemberType(){
		return MemberTypes.Constructor;
	}
	public Object Invoke(Object[] parameters){
		return Invoke((BindingFlags)null,(Binder)null,parameters,(CultureInfo)null);
	}
	public Object Invoke(Object obj,Object[] parameters){
		// A null target passes only when get_IsStatic is true; otherwise it goes on to the
		// five-argument overload, which also requires the target's class to equal the declaring
		// type's Java class.
		if((obj==null)&&(!get_IsStatic())){
			throw new TargetException("Non-static method requires a target.");
		}
		return Invoke(obj,null,null,parameters,null);
	}
	public Object Invoke(BindingFlags invokeAttr,Binder binder,Object[] parameters,CultureInfo culture){
		// A null argument array counts as zero arguments, so a parameterless constructor can be
		// invoked with null.
		if(parameters==null){
			parameters=new Object[0];
		}
		ParameterInfo[] paraInfos=GetParameters();
		int plen=parameters.length;
		// The count is checked before any conversion: two declared parameters and three arguments
		// throw TargetParameterCountException.
		if(paraInfos.length!=plen){
			throw new TargetParameterCountException("Parameter count mismatch.");
		}
		Type paraTy;
		Class cls;
		Object[] newpara=new Object[plen];
		for(int i=0;i<plen;i++){
			paraTy=paraInfos[i].get_ParameterType();
			// Primitive parameter types are matched through get_Class and all others through
			// get_JavaClass; the assignability test below uses the class chosen here.
			if(paraTy.get_IsPrimitive()){
				cls=paraTy.get_Class();
			}
			else{
				cls=paraTy.get_JavaClass();
			}
			// Null arguments skip the type test and reach the constructor as null; the first
			// mismatched non-null argument throws before anything is constructed.
			if((parameters[i]!=null)&&(!cls.isAssignableFrom(parameters[i].getClass())))throw new ArgumentException("Object type cannot be converted to target type.");
			// Converted values go into a new array, so the caller's parameters array is left
			// unchanged.
			newpara[i]=(parameters[i]==null?null:ValueType.NetToJava(parameters[i]));
		}
		try {
			return get_Constructor().newInstance(newpara);
		}
		catch(InvocationTargetException ex){
			// The exception thrown inside the constructor body is unwrapped, converted with
			// exception.GetException and attached as the inner exception.
			throw new TargetInvocationException("Exception has been thrown by the target of an invocation.",exception.GetException((Exception)ex.getTargetException()));
		}
		catch(InstantiationException instEx){
			throw new MemberAccessException("Cannot create an abstract class.");
		}
		catch(IllegalAccessException accessEx){
			throw new MemberAccessException();
		}
	}
	public Object Invoke(Object obj,BindingFlags invokeAttr,Binder binder,Object[] parameters,CultureInfo culture){
		if(parameters==null){
			parameters=new Object[0];
		}
		ParameterInfo[] paraInfos=GetParameters();
		int plen=parameters.length;
		if(paraInfos.length!=plen){
			throw new TargetParameterCountException("Parameter count mismatch.");
		}
		Type paraTy;
		Class cls;
		Object[] newpara=new Object[plen];
		for(int i=0;i<plen;i++){
			paraTy=paraInfos[i].get_ParameterType();
			if(paraTy.get_IsPrimitive()){
				cls=paraTy.get_Class();
			}
			else{
				cls=paraTy.get_JavaClass();
			}
			// Same checks as the four-argument overload, but here a mismatched argument throws
			// TargetException rather than ArgumentException.
			if((parameters[i]!=null)&&(!cls.isAssignableFrom(parameters[i].getClass())))throw new TargetException("Object does not match target type.");
			newpara[i]=(parameters[i]==null?null:ValueType.NetToJava(parameters[i]));
		}
		// Exact class equality is required, so an instance of a subclass of the declaring type is
		// rejected; this test runs after all arguments have been converted.
		if(obj.getClass()!=get_DeclaringType().get_JavaClass()){
			throw new TargetException("Object does not match target type.");
		}
		try {
			return get_Constructor().newInstance(newpara);
		}
		catch(InvocationTargetException ex){
			// This overload throws TargetInvocationException without carrying the constructor's
			// own exception.
			throw new TargetInvocationException();
		}
		catch(InstantiationException instEx){
			throw new MemberAccessException();
		}
		catch(IllegalAccessException accessEx){
			throw new MemberAccessException();
		}
	}
	/**
	 * Builds the Class[] signature from get_JavaClass of every parameter type and looks it up with
	 * getConstructor, which finds only public constructors. Any lookup failure becomes a
	 * MemberAccessException whose message includes the cause.
	 */
	public Constructor get_Constructor(){
		if(_javapeer==null){
			ParameterInfo[] paraInfos=GetParameters();
			int plen=paraInfos.length;
			Class[] paramCls=new Class[plen];
			for(int i=0;i<plen;i++){
				paramCls[i]=paraInfos[i].get_ParameterType().get_JavaClass();
			}
			try{
				_javapeer=get_DeclaringType().get_Class().getConstructor(paramCls);
			}
			catch(Exception e){
				throw new MemberAccessException("Constructor not found: "+e);
			}
		}
		return _javapeer;
	}
	/**
	 * Renders "Void " + name + "(" + parameters + ")". A by-ref parameter is unwrapped to its
	 * element type and gets the suffix " ByRef", so parameters A and by-ref B yield "Void N(A, B
	 * ByRef)", with A and B spelled as described below.
	 */
	public String ToString(){
		ParameterInfo[] params=GetParameters();
		String text="Void "+get_Name()+"(";
		ParameterInfo pminfo;
		Type paramty;
		int pmcount=params.length;
		for(int i=0;i<pmcount;i++){
			if(i>0)text+=", ";
			pminfo=params[i];
			paramty=pminfo.get_ParameterType();
			boolean isref=false;
			if(paramty.get_IsByRef()){
				paramty=paramty.GetElementType();
				isref=true;
			}
			// Primitives, and types whose element type is primitive such as primitive arrays, use
			// the short Name; all other types use FullName.
			if((paramty.get_HasElementType()?paramty.GetElementType():paramty).get_IsPrimitive())text+=paramty.get_Name();
			else text+=paramty.get_FullName();
			if(isref)text+=" ByRef";
		}
		return text+")";
	}
}
