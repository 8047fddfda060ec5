/*
 * Turns Jtype descriptions into JVM type descriptors and registers fields, methods, constructors,
 * interfaces and the static initializer on the wrapped jclass. Each define call first builds a
 * descriptor string with one of the static signature helpers and asks clazz to add the member
 * block. It then reads the new member back through getLastmethod, raises its max_locals by the
 * parameter slots, and fills a JfieldBuilder, JmethodBuilder or JconstructorBuilder with the
 * names, descriptor and constant-pool index. creatClass or getClassBytes come last and hand over
 * the class assembled by all earlier calls.
 */
package system.Runtime.Remoting.Emit;

public class JtypeBuilder {
	/**
	 * The one target of every define call; the method and constructor builders that are returned
	 * keep a reference to this same instance.
	 */
	public jclass clazz;
	public JtypeBuilder(jclass cl) {
		clazz = cl;		
	}
	/**
	 * Builds a field descriptor: one '[' per dimenssion, then the first matching primitive letter,
	 * or else an L...; object type with dots turned into slashes. For example, dimenssion 2 with
	 * className java.util.List gives [[Ljava/util/List;. The leading space in the seed string is
	 * removed by the trims.
	 */
	public static String getFieldSignature(Jtype type) {
		String s = " ";
		
		// Unlike the method and constructor helpers, the brackets here depend only on dimenssion,
		// not on isArray.
		for(short i=0;i<type.dimenssion;i++){
			s = s+"[";
		}
		if(type.isByte)
			s = s+"B";
		else if(type.isChar)
			s = s+"C";
		else if(type.isDouble)
			s = s+"D";
		else if(type.isFloat)
			s = s+"F";
		else if(type.isInt)
			s = s+"I";
		else if(type.isLong)
			s = s+"J";
		else if(type.isShort)
			s = s+"S";
		else if(type.isBoolean)
			s = s+"Z";
		else if(type.className.compareTo("String")==0){
			// The bare name String is read as java.lang.String; any other unqualified name is
			// emitted as given.
			s = s+"Ljava/lang/String";
			s = s+";";
		}
		else{
			s=s+"L"+type.className;
			s = s+";";
			s = s.replace('.','/').trim();
		}		
		s=s.trim();
		return s;
	}
	/**
	 * Adds the field to clazz and returns a JfieldBuilder for it; className is set in dotted form
	 * and classNameSignature in slashed form, whichever form packClassName holds.
	 */
	public JfieldBuilder defineField(String name,Jtype fType,short access){
		String sign = getFieldSignature(fType);		
		clazz.build_field_block(name,sign,access);		
		JfieldBuilder fb = new JfieldBuilder();		
		fb.className = clazz.packClassName.replace('/','.').trim();
		fb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		fb.fieldName = name;
		fb.signature = sign;
		fb.fieldAccess = access;
		fb.fieldType = fType;
		return fb; 
	}
	/**
	 * Builds a method descriptor: codes for the first numArg entries of argType inside
	 * parentheses, then the return code, where className void gives V. For example, args int and
	 * long with return String give (IJ)Ljava/lang/String;. A null argType yields empty parentheses
	 * whatever numArg says.
	 */
	public static String getMethodSignature(Jtype rType,Jtype[] argType,short numArg){
		String s = "(";
		
		if(argType!=null){
			for(short i=0;i<numArg;i++){
				// Brackets are added only when isArray is set, so dimenssion alone does not make
				// an array type here.
				if(argType[i].isArray){
					for(int j=0;j<argType[i].dimenssion;j++){
						s = s+"[";
					}
				}
				if(argType[i].isByte)
					s = s+"B";
				else if(argType[i].isChar)
					s = s+"C";
				else if(argType[i].isDouble)
					s = s+"D";
				else if(argType[i].isFloat)
					s = s+"F";
				else if(argType[i].isInt)
					s = s+"I";
				else if(argType[i].isLong)
					s = s+"J";
				else if(argType[i].isShort)
					s = s+"S";
				else if(argType[i].isBoolean)
					s = s+"Z";
				else if(argType[i].className.compareTo("String")==0){
					s = s+"Ljava/lang/String";
					s = s+";";
				}
				else{
					s=s+"L"+argType[i].className;
					// The replace runs over the whole descriptor built so far, but the earlier
					// parts hold no dots, so only this class name changes.
					s = s.replace('.','/').trim();
					s = s+";";
				}		
			}
		}
		s = s+")";
			
		// Return types, like parameters, get brackets only when isArray is set.
		if(rType.isArray){
			for(short i=0; i<rType.dimenssion;i++){
				s=s+"[";
			}
		}
		if(rType.isByte)
			s = s+"B";
		else if(rType.isChar)
			s = s+"C";
		else if(rType.isDouble)
			s = s+"D";
		else if(rType.isFloat)
			s = s+"F";
		else if(rType.isInt)
			s = s+"I";
		else if(rType.isLong)
			s = s+"J";
		else if(rType.isShort)
			s = s+"S";
		else if(rType.isBoolean)
			s = s+"Z";
		else if(rType.className.compareTo("void")==0){
			s=s+"V";
		}
		else if(rType.className.compareTo("String")==0){
			s = s+"Ljava/lang/String";
			s = s+";";
		}
		else{
			s=s+"L"+rType.className;
			s = s.replace('.','/').trim();
			s = s+";";
		}		
		
		s=s.trim();
		return s;
	}
	/**
	 * getLastmethod must still return the method just built, so nothing may add another method to
	 * clazz between build_method_block and these reads. argType may be null only when numArg is 0,
	 * because the loop indexes it.
	 */
	public JmethodBuilder defineMethod(String name,short access,Jtype rType,
            Jtype[]argType,short numArg){
		String sign = getMethodSignature(rType, argType, numArg);
		short index = clazz.build_method_block(name,sign,access);
		tagcode loc = clazz.getLastmethod().code;
		// Each long or double parameter takes two local slots and every other type takes one; for
		// example, (int, long, String) adds 1+2+1 = 4 to max_locals.
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JmethodBuilder mb = new JmethodBuilder();
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.methodName = name;
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;
		mb.returnType =rType;
		mb.signature = sign;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		mb.methodAccess = access;
		return mb;		
	}
	/**
	 * Same steps as the other defineMethod, but it also attaches the declared exception types to
	 * the new method and records them on the builder.
	 */
	public JmethodBuilder defineMethod(String name,short access,Jtype rType,
            Jtype[]argType,short numArg,Jtype[] Exception){
		String sign = getMethodSignature(rType, argType, numArg);
		short index = clazz.build_method_block(name,sign,access);	
		clazz.getLastmethod().Build_Exception_Attribute(Exception);
		tagcode loc = clazz.getLastmethod().code;
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JmethodBuilder mb = new JmethodBuilder();
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.methodName = name;
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;
		mb.returnType =rType;
		mb.signature = sign;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		mb.methodAccess = access;
		mb.exceptions=Exception;
		return mb;		
	}
	/**
	 * Works like getMethodSignature, but the return code is always V; for example, an int and a
	 * String give (ILjava/lang/String;)V.
	 */
	public static String getConstructorSignature(Jtype[] argType,short numArg){
		String s = "(";
		
		if(argType!=null){
			for(short i=0;i<numArg;i++){
				if(argType[i].isArray){
					for(int j=0;j<argType[i].dimenssion;j++){
						s = s+"[";
					}
				}
				if(argType[i].isByte)
					s = s+"B";
				else if(argType[i].isChar)
					s = s+"C";
				else if(argType[i].isDouble)
					s = s+"D";
				else if(argType[i].isFloat)
					s = s+"F";
				else if(argType[i].isInt)
					s = s+"I";
				else if(argType[i].isLong)
					s = s+"J";
				else if(argType[i].isShort)
					s = s+"S";
				else if(argType[i].isBoolean)
					s = s+"Z";
				else if(argType[i].className.compareTo("String")==0){
					s = s+"Ljava/lang/String";
					s = s+";";
				}
				else{
					s=s+"L"+argType[i].className;
					s = s.replace('.','/').trim();
					s = s+";";
				}		
			}
		}
		s = s+")";
			
		s = s+"V";		
		s=s.trim();
		return s;
	}
	/**
	 * Registers the method under <init>, the JVM's constructor name, and then counts parameter
	 * slots the same way defineMethod does.
	 */
	public JconstructorBuilder defineConstructor(short access,
            Jtype[]argType,short numArg){
		String sign = getConstructorSignature(argType, numArg);
		short index = clazz.build_method_block("<init>",sign,access);		
		tagcode loc = clazz.getLastmethod().code;
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JconstructorBuilder mb = new JconstructorBuilder();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;				
		mb.signature = sign;		
		mb.constructorAccess = access;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		return mb;
	}
	/**
	 * Variant of defineConstructor that also attaches and records the declared exception types.
	 */
	public JconstructorBuilder defineConstructor(short access,
            Jtype[]argType,short numArg,Jtype[] Exception){
		String sign = getConstructorSignature(argType, numArg);
		short index = clazz.build_method_block("<init>",sign,access);		
		clazz.getLastmethod().Build_Exception_Attribute(Exception);
		tagcode loc = clazz.getLastmethod().code;
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JconstructorBuilder mb = new JconstructorBuilder();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;				
		mb.signature = sign;		
		mb.constructorAccess = access;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		mb.exceptions=Exception;
		return mb;
	}
	/**
	 * Converts a dotted name such as java.lang.Runnable to java/lang/Runnable before adding it to
	 * clazz.
	 */
	public void implementInterface(String name){
		name = name.replace('.','/').trim();
		clazz.build_interface_block(name);		
	}
	/**
	 * Uses build_interfacemethod_block instead of build_method_block but otherwise follows
	 * defineMethod, including reading the result back through getLastmethod.
	 */
	public JmethodBuilder defineInterfaceMethod(String name,short access,Jtype rType,
            Jtype[]argType,short numArg){
		String sign = getMethodSignature(rType, argType, numArg);
		short index = clazz.build_interfacemethod_block(name, sign, access);
		tagcode loc = clazz.getLastmethod().code;
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JmethodBuilder mb = new JmethodBuilder();
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.methodName = name;
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;
		mb.returnType =rType;
		mb.signature = sign;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		mb.methodAccess = access;
		return mb;		
	}
	/**
	 * Variant of defineInterfaceMethod that also attaches and records the declared exception
	 * types.
	 */
	public JmethodBuilder defineInterfaceMethod(String name,short access,Jtype rType,
            Jtype[]argType,short numArg,Jtype[] Exception){
		String sign = getMethodSignature(rType, argType, numArg);
		short index = clazz.build_interfacemethod_block(name, sign, access);
		clazz.getLastmethod().Build_Exception_Attribute(Exception);
		tagcode loc = clazz.getLastmethod().code;
		for(int i = 0 ; i<numArg;i++){
			if(argType[i].isLong|argType[i].isDouble){
				loc.max_locals+=2;
			}
			else
				loc.max_locals++;
		}
		JmethodBuilder mb = new JmethodBuilder();
		mb.className = clazz.packClassName.replace('/','.').trim();
		mb.classNameSignature = clazz.packClassName.replace('.','/').trim();
		mb.clazz = clazz;
		mb.constpoolIndex = index;
		mb.methodName = name;
		mb.parameterCount = numArg;
		mb.parameterTypes = argType;
		mb.returnType =rType;
		mb.signature = sign;
		mb.method = clazz.getLastmethod();
		mb.code = clazz.getLastmethod().code;
		mb.methodAccess = access;
		mb.exceptions=Exception;
		return mb;		
	}	
	/**
	 * Defines <clinit> with access 9, which is public (1) plus static (8) in class-file flags,
	 * with no parameters and a void return; the null argType is accepted because numArg is 0.
	 */
	public JmethodBuilder defineStatic(){
		JmethodBuilder mb = defineMethod("<clinit>",(short)(9),new Jtype("void"),null,(short)0);
		return mb;		
	}
	/**
	 * Adds a source-file attribute named ClassName.java before asking clazz to write the class
	 * into foldername, so the attribute is included in the output.
	 */
	public void creatClass(String foldername){
		String Srcname = clazz.ClassName+".java";
		Srcname = Srcname.trim();
		clazz.Build_Src_Att(Srcname);
		clazz.Create_One_Class(foldername);
	}
	/**
	 * Same steps as the folder variant, but leaves the output location to clazz.
	 */
	public void creatClass(){
		String Srcname = clazz.ClassName+".java";
		Srcname = Srcname.trim();
		clazz.Build_Src_Att(Srcname);
		clazz.Create_One_Class();
	}
	public byte[] getClassBytes(){
		return clazz.getBytes();
	}
}
