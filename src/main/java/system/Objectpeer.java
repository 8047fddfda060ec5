package system;

import Caldetra.license.LicenseManager;

import java.io.Serializable;

/**
 * This class is for implementing the Object Class.
 *  
 */
 public class Objectpeer implements object , Cloneable, Serializable {
	static public final String AN_iNET="mscorlib";

	
	/**
	 * Free flag for callers. Nothing here reads it.
	 */
	public  boolean lock=false;//使用者可以用來控制加鎖。
	//
	// 摘要:
	// 套用於可授權軟體元件的元件屬性。
	protected static LicenseManager control= new LicenseManager();
	//
	// 摘要:
	// (繼承自 Object)。
	// 判斷指定的 Object 執行個體是否等於目前的 Object 執行個體。
	public boolean Equals(Object obj) {
		// The default is reference equality.
		return this == obj;
	}

	/**
	 * Routing equals and hashCode through Equals and GetHashCode lets overrides of those also
	 * apply to Java collections.
	 */
	public boolean equals(Object value){
		return this.Equals(value);
	}
	//
	// 摘要:
	// 判斷指定的 Object 執行個體是否相等。
	public static boolean Equals(Object source, Object target) {
		// Uses the Equals of whichever argument implements object, preferring source.
		if (source == null && target == null)
			return true;
		if (source == null || target == null)
			return false;
		if (source instanceof object)
			return ((object) source).Equals(target);
		else if (target instanceof object)
			return ((object) target).Equals(source);
		else
			return source.equals(target);
	}
	/**
	 *  在反嚮器中比較物件
	 *  此用於內部實做 IL 匯編語言的 ＝＝ 指令
	 *  供反嚮器用
	 * 
	 */
	  public static boolean op_Equals(Object source,Object target) {//若無此類別 使用預設為比較參考
		// Operands of different runtime classes are never equal. Strings compare their value
		// references, not their contents. Value types use Equals. Other non-identical objects, and
		// any exception, give false.
		if(source==target)
		  return true;
		if (source == null && target == null)
			return true;
		if (source == null || target == null)
			return false;
		 if(source.getClass()!= target.getClass())
		 		return false;
		try{
			 if(source instanceof string){
				 java.lang.String s=((string)source).value;
				 java.lang.String ss=((string)target).value;
				 return s==ss;//因為都是該型態,而java 所有實數都是參考 指標判斷
			 }else if(source instanceof ValueType){
				 ValueType v= (ValueType) source;
				return v.Equals(target);//呼叫該類別的實做
			 }else
				 return false;
		}catch(Exception e){
			return false;
		}
	}
	/**
	 * Determines whether the specified Type instances are equal
	 * @param source the type will be compared
	 * @param target the type to compare with
	 * @return true if both are null or have the same full name
	 */
	public static  boolean Equals(Type source,Type target)
	/* 
	* 若兩個型態為同一型態 則傳回 true
	* Parameter:兩個 Type
	* return:boolean 
	* 
	*/
	{

	// Types are equal when their full names match.
	if(source ==null && target ==null) 
	return true ;

	if(source ==null || target ==null) 
	return false ;

	java.lang.String s = source.get_FullName();
	java.lang.String d=target.get_FullName();
	return s.equals(d);
	}
	
	//
	// 摘要:
	// 允許物件在「垃圾收集」回收前，嘗試釋放資源並執行其他清理作業。
	public void Finalize() {
	}
	public static void Finalize(Object obj){
		
	}
	
	/**
	 * 摘要:
	 *   (繼承自 Object)。
	 *   做為特定型別的雜湊函式。 適合用於雜湊演算法和如雜湊表等資料結構。
	 * @return 目前 Object 執行個體的雜湊碼。
	 */
	public int GetHashCode() {
		return super.hashCode();
	}
	
	public int hashCode() {
		return this.GetHashCode();
	}
	/**
	 * Throws on null instead of returning 0.
	 */
	public static int getHashCode(Object obj){
		  if(obj==null)
			  	throw  new ArgumentNullException("object can not be null.");
		  	return obj.hashCode();
	}
	//
	// 摘要:
	// (繼承自 Object)。
	// 取得目前執行個體的型別。
	public Type GetType() {
		return Type.GetType(this.getClass());
	}
	public static Type GetType(java.lang.Object obj) {
		// Array wrappers are unwrapped, and a Class gives the type it represents.
		if (obj == null)
			throw new ArgumentNullException();
		if(obj instanceof array){
			obj=((array)obj).value;
		}
		if (obj instanceof java.lang.Class)
			return system.Type.GetType((Class) obj);
		else
			return system.Type.GetType(obj.getClass());
	}
	//
	// 摘要:
	// (繼承自 Object)。
	// 建立目前 Object 的淺層複本。
	public Object MemberwiseClone() {
		return MemberwiseClone(this);
	}
	/**
	 * Returns null when cloning fails, including when obj is not an Objectpeer.
	 */
	public static Object MemberwiseClone(Object obj){
		if(obj==null)
		    throw new ArgumentNullException("object can not be null.");
		try{
			return ((Objectpeer)obj).clone();
		  } catch (Exception e) {
			  return null;
		 }
	}

	//
	// 摘要:
	// (繼承自 Object)。
	// 傳回代表目前 Object 的字串。
	public String ToString() {
		return this.getClass().getName();// 此sharp 將其定義為
		// namespace.classname 的形式
	}
 //
 // 摘要:
 //   傳回代表指定物件的 System.String。
 //
 // 參數:
 //   obj:容器牌用所有繼承此類別的任何型態物件
 public static String ToString(Object obj){
	// obj must not be null. A plain java.lang.Object prints as "System.Object", and its Class is
	// cached on first use.
	if((obj instanceof Objectpeer))
	 return ((Objectpeer) obj).ToString();
	else if(obj.getClass().isArray()){
		return system.array.ToString(obj);
	}
	else if(obj.getClass()==objectClass||(objectClass==null&&
			(objectClass=classForName("java.lang.Object"))==obj.getClass()))
		 return "System.Object";
	else{
	 return obj.toString();
	}
}
	public String toString(){
		return this.ToString();
	}
	// 摘要:
	// 判斷指定的 Object 執行個體是否為相同執行個體。
	public static boolean ReferenceEquals(Object obj1, Object obj2) {
		return obj1 == obj2;
	}
	static Class objectClass;
	 /**
	  * A missing class is rethrown as NoClassDefFoundError with the cause attached.
	  */
	 static Class classForName(String name)
	 {
	            try {
	                return Class.forName(name);
	            } catch (java.lang.ClassNotFoundException e) {
	                throw (java.lang.NoClassDefFoundError)
	                new java.lang.NoClassDefFoundError().initCause(e);
	            }
	    }

}
