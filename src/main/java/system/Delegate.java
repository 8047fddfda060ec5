/*
 * A delegate object that binds a target object to a MethodInfo. DynamicInvoke calls the method
 * through MethodInfo.Invoke, passing no target when the stored target is null or a Type. Combine
 * and Remove handle the null and identity cases themselves and hand everything else to CombineImpl
 * and RemoveImpl, which throw MulticastNotSupportedException in this class. CreateDelegate finds a
 * method by object or by name, then reflectively calls the delegate type's (Object, MethodInfo)
 * constructor. GetObjectData writes the "target" and "method" entries that the serialization
 * constructor reads back.
 */
package system;

import java.lang.reflect.Constructor;

import system.Reflection.MethodInfo;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class Delegate extends Objectpeer implements ICloneable,ISerializable{
    public static final String AN_iNET="mscorlib";
	public MethodInfo _method=null;
    public Object _target=null;
	private SerializationInfo serInfo;
    private StreamingContext serContext;
    public MethodInfo get_Method(){
        return _method;
    }
    public Object get_Target(){
        return _target;
    }
    public  Delegate(){}
    public  Delegate(SerializationInfo info, StreamingContext context)
    {
        // The keys must match the ones written by GetObjectData.
        _target = info.GetValue("target",Type.GetType("System.Object,"+AN_iNET,null));
        _method = (MethodInfo)info.GetValue("method",Type.GetType("System.Reflection.MethodInfo,"+AN_iNET,null));
    }
    protected Delegate(Object target,MethodInfo method){
        _target=target;
        _method=method;
    }
    protected Delegate(Object target, String method, Type[] params){
      _target = target;
     // The method is looked up on the target's runtime type, by name and parameter types.
     Type t=Objectpeer.GetType(target);
      _method = t.GetMethod(method,params);
  }
	public Object Clone()
    {
	   // The copy is shallow, so it shares the same target and MethodInfo.
	   return super.MemberwiseClone();
	}
     public Object Clone_ICloneable()
    {
        return Clone();
    }
	  /**
	   * Both null returns null. Operands of different runtime classes throw, even when both are
	   * delegates.
	   */
	  public static Delegate Combine(Delegate a,Delegate b){
            if(a==null) return b;
            if(b==null)  return a;
			if(a.getClass() != b.getClass())
					throw new ArgumentException("Object reference not set to an instance of an object.");
				
            return a.CombineImpl(b);
    }
	 public static Delegate Combine(Delegate[] a)
    {
        // A null or empty array throws, unlike Combine(a,b), which accepts nulls.
        if (a==null||a.length==0) throw new ArgumentNullException("Object reference not set to an instance of an object.");
		if(a.length > 1){
			Delegate d=a[0];
				// The accumulated result is passed as the first operand, with each later element
				// second. A one-element array returns that element.
				for(int i=1;i < a.length;i++) d=Combine(d,a[i]);
				
			return d;
		}
		return a[0];
    }
    protected Delegate CombineImpl(Delegate d){        
            throw new MulticastNotSupportedException("The delegate must be a MulticastDelegate.");
    }
	/**
	 * Cached Class objects for the (Object, MethodInfo) constructor signature, filled on first
	 * use.
	 */
	static Class objectClass;
	static Class methodInfoClass;

 public static Delegate CreateDelegate(Type type,MethodInfo method){
          if(type==null || method ==null)
                throw new ArgumentNullException();

            // getConstructor finds only a public constructor taking exactly (Object, MethodInfo);
            // a null target gives an unbound delegate. Any reflection failure is printed and then
            // rethrown as ArgumentException.
            Class delegateClass = type.get_Class();
            try{
				//Reflection's MethodInfo
                Class[] params={(objectClass != null)?objectClass:(objectClass=classForName("java.lang.Object")),(methodInfoClass != null)?methodInfoClass:(methodInfoClass=classForName("system.Reflection.MethodInfo"))};
                Constructor constr=delegateClass.getConstructor(params);
                Object[] paramObjs={null,method};
              return (Delegate)constr.newInstance(paramObjs);
            }
            catch(Exception e){
                  e.printStackTrace();
                  throw new ArgumentException();
              }
    }
    public static Delegate CreateDelegate(Type type,Type target,String method){
            if (type == null || target == null || method == null)
                throw new ArgumentNullException();

            try{
                // Takes the first method with a matching name, whatever its overload. Exceptions
                // are swallowed, including one from the inner CreateDelegate, so any failure ends
                // in ArgumentException.
                MethodInfo[] methods = target.GetMethods();
                for(int i=0;i<methods.length;i++){
                        String name = methods[i].get_Name();
                        if(name.equals(method)){                            
                                return CreateDelegate(type,methods[i]);
                        }
                }                
            }
            catch(Exception e){}
            throw new ArgumentException();
    }
  public static Delegate CreateDelegate(Type type,Object target,String method){
             return CreateDelegate(type,target,method,false);
    }
    public static Delegate CreateDelegate(Type type,Object target,String method,boolean ignoreCase){
           if (type == null || target == null || method == null)
                throw new ArgumentNullException();

            
            try{
                Type t = Objectpeer.GetType(target);
                MethodInfo[] methods = t.GetMethods();
                MethodInfo mi = null;
                for(int i=0;i<methods.length;i++){
                	String name = methods[i].get_Name();
                    // The first match in GetMethods order wins; with ignoreCase, names are
                    // compared without regard to case.
                    if((ignoreCase && name.equalsIgnoreCase(method))||(!ignoreCase && name.equals(method))){
                                mi = methods[i];
                                break;
                        }
                }
                // The exception thrown here is caught below, printed, and replaced with a new
                // ArgumentException.
                if(mi == null)
                  throw new ArgumentException();

 			Class delegateClass = type.get_Class();
             Class[] params={(objectClass != null)?objectClass:(objectClass=classForName("java.lang.Object")),(methodInfoClass != null)?methodInfoClass:(methodInfoClass=classForName("system.Reflection.MethodInfo"))};
             
			Constructor constr=delegateClass.getConstructor(params);
             Object[] paramObjs={target,mi};
			return (Delegate)constr.newInstance(paramObjs);

            }catch(Exception e){
                  e.printStackTrace();
                  throw new ArgumentException();
              }
    }  
    public static Delegate Remove(Delegate a,Delegate b){
            // Removing a delegate from itself, by reference, yields null.
            if (a==null || a==b) return null;
            if (b==null) return a;
           
            return a.RemoveImpl(b);
    }
    protected Delegate RemoveImpl(Delegate d){        
            throw new MulticastNotSupportedException("The delegate must be a MulticastDelegate.");
    }
	public Delegate[] GetInvocationList(){
		// A plain delegate's invocation list is just itself.
		Delegate[] ds=new Delegate[1];
		ds[0]=this;
        return ds;
    }
    public Object DynamicInvoke(Object[] args){
            return DynamicInvokeImpl(args);
    }
    protected Object DynamicInvokeImpl(Object[] args){
		if(_target==null ||(_target instanceof Type))
			return _method.Invoke(null,args);
        return _method.Invoke(_target,args);
    }

	
    public boolean Equals(Object obj){
            return Equalsimpl(obj);
    }
	
    /**
     * A null argument throws instead of returning false. The target is compared by reference, and
     * the method through get_Method().equals.
     */
    protected boolean Equalsimpl(Object obj){
		if(obj == null) throw new ArgumentNullException("obj");
		if(obj.getClass()!=getClass()) return false;		
            Delegate d=(Delegate)obj;
            if (d._target!=_target) return false;
            return (d._method.get_Method()).equals(_method.get_Method());
           
    }
    /**
     * Two nulls are equal, and exactly one null is unequal, so Equals never sees null from here.
     */
    public static boolean op_Equality_Boolean(Delegate d1,Delegate d2){
            if (d1==null && d2==null) return true;
            if (d1==null || d2==null) return false;
            return d1.Equals(d2);
    }
    public static boolean op_Inequality_Boolean(Delegate d1,Delegate d2){
            return !op_Equality_Boolean(d1,d2);
    } 

   
    public void GetObjectData(SerializationInfo info, StreamingContext context)
    {
        info.AddValue("target",_target );
        info.AddValue("method",_method );
    }
    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {        
        GetObjectData(info,context);
    }
   public void BindToContext(){
        //delegate do not need to bind to context
    }
	    /**
	     * Turns a missing class into an unchecked NoClassDefFoundError, so the caller needs no
	     * checked handler.
	     */
	    static Class classForName(String className){
        try{
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
             throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
