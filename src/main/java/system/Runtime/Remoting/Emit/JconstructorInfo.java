/*
 * Describes a constructor for emitting: the class name and its slash-separated form, a descriptor
 * that JtypeBuilder builds from the parameters, the access flags and optional exception types.
 * JcodeGenerator reads classNameSignature and signature directly when emitting a constructor call,
 * and the JconstructorBuilder subclass passes the parameters and access to a generator.
 */
package system.Runtime.Remoting.Emit;

public class JconstructorInfo {
	  String className;
	  String classNameSignature;
      String signature;
	  Jtype[] parameterTypes;
	  short parameterCount;
	  short constructorAccess;
	  Jtype[] exceptions=null;
	  
	  	   
	   public  JconstructorInfo(){}
       public  JconstructorInfo(String className,Jtype[] parameterTypes,short parameterCount){
		    this.className=className;
		    // Dots become slashes, so java.lang.Object becomes java/lang/Object.
		    this.classNameSignature=className.replace('.','/').trim();
			// Access defaults to 1, the same bit as JfieldAccess.PUBLIC.
			constructorAccess=1;
		    this.parameterCount=parameterCount;
		    this.parameterTypes=parameterTypes;
	        signature=JtypeBuilder.getConstructorSignature(parameterTypes,parameterCount);}

       public  JconstructorInfo(String className,short constructorAccess,Jtype[] parameterTypes,short parameterCount){
		    this.className=className;
		    this.classNameSignature=className.replace('.','/').trim();
            this.constructorAccess=constructorAccess;
		    this.parameterCount=parameterCount;
		    this.parameterTypes=parameterTypes;
	       signature=JtypeBuilder.getConstructorSignature(parameterTypes,parameterCount);}

	  public  JconstructorInfo(String className,short constructorAccess,Jtype[] parameterTypes,short parameterCount,Jtype[] exceptions){
		    this.className=className;
		    this.classNameSignature=className.replace('.','/').trim();
	        this.constructorAccess=constructorAccess;
		    this.parameterCount=parameterCount;
		    this.parameterTypes=parameterTypes;
		    signature=JtypeBuilder.getConstructorSignature(parameterTypes,parameterCount);
		    this.exceptions=exceptions;}
	  
       /**
        * Returns the class name, exactly as getClassName does.
        */
       public  String getConstructorName(){
		   return className;}

      public String  getConstructorSignature( ){
		  return signature;}

      public  String getClassName(){
		 return className;}

      public  short getConstructorAccess(){
		  return constructorAccess;}

      public short getParameterCount(){
		  return parameterCount;
	  }

     public Jtype[] getparameterTypes(){
		   return parameterTypes;}
	
	
}
