package system.Xml.Serialization;

import java.util.Hashtable;
import system.Collections.hashtable;
import system.Int32;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Xml.Res;

/**
 * Emits JVM bytecode into the generated reader class through gen and jb. storeVar maps a local
 * variable name used in the generated code to its slot number, and storeVarType maps the same name
 * to that variable's type name.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer
{
   hashtable methodNames;
   TypeDesc stringTypeDesc;
   String className;
   JcodeGenerator gen = null;
   JtypeBuilder jb = null;
   boolean isGenerateType = false;
   Hashtable storeVar = null;
   Hashtable storeVarType = null;

	  /**
	   * Emits code that reads one primitive or enum value and stores it into the target described
	   * by name. Name is parsed as text: "var.member", "var[index]", "var = ...", "new array", or
	   * forms containing "value;". Every variable it mentions must already be in storeVar, or the
	   * unboxing of a null lookup throws.
	   */
	  void WritePrimitive(TypeMapping typeMapping, String method, String name, boolean load)
      {
         String className = typeMapping.get_TypeDesc().get_FullName();
         String typename = null;
         if (typeMapping instanceof EnumMapping)
         {
            String methodname = (String)this.methodNames.get_Item(typeMapping);
            if (methodname == null)
               throw new InvalidOperationException(Res.GetString("XmlMissingMethodEnum", new Object[] { typeMapping.get_TypeDesc().get_Name() }));
            if (typeMapping.get_IsSoap())
            {
            }
            // Push the store target before the value, so that a later putfield, setter call or
            // aastore finds the object or array reference, and the index, below the value on the
            // stack.
            if (name!= null && name.indexOf("new array")==-1){
               int  dim = name.indexOf('.');
               if (dim!=-1){
                  String var = name.substring(0, dim);
                  int index = ((Integer)this.storeVar.get(var)).intValue();
                  Jtools.aload_m(this.gen, index);
                  typename=(String)this.storeVarType.get(var);
               }else{
                  dim = name.indexOf('[');
                  if (dim != -1){
                     String var = name.substring(0,dim);
                     int index = ((Integer)this.storeVar.get(var)).intValue();
                     Jtools.aload_m(this.gen, index);
                     // The text between '[' and ']' is either a literal index, pushed as a
                     // constant, or the name of an int local, loaded when parseInt fails.
                     String dimensionStr = name.substring(dim+1, name.indexOf(']'));
                     try{
                        int  ix = Integer.parseInt(dimensionStr);
                        Jtools.iToStack(this.gen, ix);
                     }catch(Exception ex){
                        int indicator = ((Integer)this.storeVar.get(dimensionStr)).intValue();
                        Jtools.iload_m(this.gen, indicator);
                     }
                  }
                  
               }

            }
            // aload_0: this is the receiver for the generated enum-reading method invoked below.
            this.gen.emit((byte) 42);
            if (!typeMapping.get_IsSoap()){
               // For a reader call such as "Reader.ReadElementString()", push the reader's string
               // result as the argument. The name between the first '.' and the trailing "()" is
               // the XmlReader method, for example "ReadElementString".
               if (method.indexOf('.')!=-1){
                  this.gen.emit((byte) 42);
                  String methodT = method.substring(method.indexOf('.')+1, method.length()-2);
                  JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                        (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);

                              this.gen.emit((byte) -73, mi);
                  mi = new JmethodInfo("system.Xml.XmlReader", methodT,
                                        (short) 1, new Jtype("java.lang.String"), null, (short)0);

                              this.gen.emit((byte) -74, mi);                  
               };        
               JmethodInfo mi = new JmethodInfo(this.className, methodname,
                                                                   (short) 1, new Jtype(changeJava(className)), new Jtype[] { new Jtype("java.lang.String") }, (short)1);
                           this.gen.emit((byte) -74, mi);
            }
            else
            {
               // In the SOAP form the enum method takes no arguments.
               JmethodInfo mi = new JmethodInfo(this.className, methodname,
                                                                   (short) 1, new Jtype(changeJava(className)), null, (short)0);
                           this.gen.emit((byte) -74, mi);
            }
            // The stack now holds target and value, so the store kind follows the target form.
            // Array targets use aastore, "var.set_X(" calls a one-argument setter on the
            // variable's type, "var.X" uses putfield, and a bare name goes to its local slot.
            if (name.indexOf("new array")!=-1)
                    this.gen.emit((byte) 83);
            else{
               int dim = name.indexOf('.');
               if (dim!=-1){
                  if (name.indexOf('(')!=-1){
                     method = name.substring(dim+1, name.indexOf('('));
                     JmethodInfo mi = new JmethodInfo(typename, method, (short)1, new Jtype("void"), new Jtype[]{new Jtype(changeJava(className))}, (short)1);
                     this.gen.emit((byte) -74, mi); 
                  }else{
                     method = name.substring(dim+1);
                     this.gen.emit((byte) -75, new JfieldInfo(typename, method, (short)1, new Jtype(changeJava(className))));                  
                  }
               }else{
                  dim = name.indexOf('[');
                  if (dim!=-1)
                     this.gen.emit((byte) 83);
                  else{
                     int indicator = ((Integer)this.storeVar.get(name)).intValue();
                     Jtools.astore_m(this.gen, indicator);
                  }   
               }            
            }
         }
         else if ((typeMapping.get_TypeDesc() == this.stringTypeDesc) || (typeMapping.get_TypeDesc().get_FormatterName().equals("String")))
         {        
           String lastProcessedObj = name;           
           // Without "()" in method, no value is read here and only the store below is emitted.
           if (method.indexOf("()")!=-1){
              if (method.indexOf("get_Reader")!=-1){                                     
                  method = method.substring(method.indexOf('.')+1, method.length()-2);
                  method = method.substring(0,method.length());
                  int equalPos = name.indexOf('=');        
                  int  dim = -1;
                  TypeDesc tdSupper = null;                  
                  if (name.indexOf("EnsureArrayIndex")==-1){                  
                     if (equalPos!=-1){
                        // Drops the '=' and the character before it, so "o = ..." gives "o". This
                        // assumes exactly one space before '='.
                        String var = name.substring(0,name.indexOf('=')-1);
                        int index = ((Integer)this.storeVar.get(var)).intValue();
                        Jtools.aload_m(this.gen, index);
                        typename=(String)this.storeVarType.get(var);                   
                     }else{
                        if (lastProcessedObj.indexOf('.')!=-1){
                           String var = lastProcessedObj.substring(0,lastProcessedObj.indexOf('.'));
                           int index = ((Integer)this.storeVar.get(var)).intValue();
                           Jtools.aload_m(this.gen, index);
                           typename=(String)this.storeVarType.get(var);    
                        }else if ((dim = lastProcessedObj.indexOf('['))!=-1){
                           String var = lastProcessedObj.substring(0, dim);
                           int index = ((Integer)this.storeVar.get(var)).intValue();
                           Jtools.aload_m(this.gen, index);
                           // The index runs from '[' to the last character, so name must end with
                           // ']' here.
                           var = lastProcessedObj.substring(lastProcessedObj.indexOf('[')+1,lastProcessedObj.length()-1);                                                                        
                           try{
                              int  ix = Integer.parseInt(var);                        
                              Jtools.iToStack(this.gen, ix);
                           }catch(Exception ex){
                              int indicator = ((Integer)this.storeVar.get(var)).intValue();
                              Jtools.iload_m(this.gen, indicator);
                           }
                        }
                     }
                  }
                  // this, then get_Reader(), then the named XmlReader method produce the string
                  // value.
                  this.gen.emit((byte) 42);
                  JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                        (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);

                              this.gen.emit((byte) -73, mi);
                  mi = new JmethodInfo("system.Xml.XmlReader", method,
                                        (short) 1, new Jtype("java.lang.String"), null, (short)0);

                              this.gen.emit((byte) -74, mi);             
               }else{
                     // A non-reader call such as "ReadString()" becomes a no-argument method
                     // "ReadString" on XmlSerializationReader itself.
                     method = method.substring(0, method.length()-2);
                     int equalPos = name.indexOf('=');         
                     TypeDesc tdSupper = null;
                     if (name.indexOf("EnsureArrayIndex")==-1){
                        String var;
                        if (equalPos!=-1){                  
                           var = name.substring(0,name.indexOf('=')-1);
                        }else{
                           var = lastProcessedObj.substring(0,lastProcessedObj.indexOf('.'));
                        }
                        int index = ((Integer)this.storeVar.get(var)).intValue();
                        Jtools.aload_m(this.gen, index);
                        typename=(String)this.storeVarType.get(var);                                             
                     }
                  
                     this.gen.emit((byte) 42);
                     JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", method,
                                        (short) 1, new Jtype("java.lang.String"), null, (short)0);

                              this.gen.emit((byte) -73, mi);             
              }
           }
           this.setObjectValue(name, typename, "java.lang.String", load);
        }
        else
        {
           String formatterName = typeMapping.get_TypeDesc().get_FormatterName();
           // Custom-formatted values are converted with the static
           // XmlSerializationReader.To<formatterName>. When method is "true" or "false", an
           // instance overload taking that boolean is called instead.
           if (typeMapping.get_TypeDesc().get_HasCustomFormatter() && !load){
              String toMethod = "To" + formatterName;
              String javaType = changeJava(className);
              if (method.indexOf("()")!=-1){
                 String readerCall = method.substring(method.indexOf('.')+1);
                 String readerMethod = readerCall.substring(0, readerCall.length()-2);
                 if (name != null){
                    String var = name.substring(0, name.indexOf('.'));
                    int index = ((Integer)this.storeVar.get(var)).intValue();
                    Jtools.aload_m(this.gen, index);
                    typename=(String)this.storeVarType.get(var);
                 }
                 this.gen.emit((byte) 42);
                 JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                       (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
                 this.gen.emit((byte) -73, mi);
                 mi = new JmethodInfo("system.Xml.XmlReader", readerMethod,
                                       (short) 1, new Jtype("java.lang.String"), null, (short)0);
                 this.gen.emit((byte) -74, mi);
              }
              String fullJavaType = javaType;
              int rank = 0;
              // array types: one "[]" per dimension
              if (javaType.indexOf('[')!=-1){
                 // Each dimension adds two characters: "byte[]" gives (6 - 4) / 2 = 1, so the
                 // element type is "byte" with rank 1.
                 rank = (javaType.length() - javaType.indexOf('['))/2;
                 javaType = javaType.substring(0, javaType.indexOf('['));
              }
              // Only a literal index is accepted here; Integer.parseInt throws on anything else.
              if (name.indexOf("p[")!=-1){
                 int bracket = name.indexOf('[');
                 String var = name.substring(0, bracket);
                 int index = ((Integer)this.storeVar.get(var)).intValue();
                 Jtools.aload_m(this.gen, index);
                 int ix = Integer.parseInt(name.substring(bracket+1, name.indexOf(']')));
                 Jtools.iToStack(this.gen, ix);
              }else if (name.indexOf('.')!=-1 && rank > 0){
                 String var = name.substring(0, name.indexOf('.'));
                 int index = ((Integer)this.storeVar.get(var)).intValue();
                 Jtools.aload_m(this.gen, index);
              }
              if (rank > 0){
                 if (!method.equals("false") && !method.equals("true")){
                    JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", toMethod,
                                          (short) 1, new Jtype(javaType, (short) rank), new Jtype[] { new Jtype("java.lang.String") }, (short)1);
                    this.gen.emit((byte) -72, mi);
                 }else{
                    // this, then iconst_0 or iconst_1, as the receiver and boolean argument of the
                    // instance overload.
                    this.gen.emit((byte) 42);
                    if (method.equals("false"))
                       this.gen.emit((byte) 3);
                    else
                       this.gen.emit((byte) 4);
                    JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", toMethod,
                                          (short) 1, new Jtype(javaType, (short) rank), new Jtype[] { new Jtype("boolean") }, (short)1);
                    this.gen.emit((byte) -74, mi);
                 }
              }else{
                 JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", toMethod,
                                       (short) 1, new Jtype(javaType), new Jtype[] { new Jtype("java.lang.String") }, (short)1);
                 this.gen.emit((byte) -72, mi);
              }
              this.setObjectValue(name, typename, fullJavaType, false);
           }else{
              // Maps the formatter name to the wrapper type used when a boxed value must be
              // stored. Other formatters keep the plain type.
              int dim = 0; 
              String boxedType = null;
              if (formatterName.equals("Double")){
                     boxedType = "system.DOuble";
                     dim = 1;
              }else if (formatterName.equals("Boolean")){
                     boxedType = "system.BOolean";
                     dim = 1;
              }else if (formatterName.equals("Int32")){
                     boxedType = "system.Int32";
                     dim = 1;
              }else if (formatterName.equals("Int64")){
                     boxedType = "system.Int64";
                     dim = 1;
              }else if (formatterName.equals("Int16")){
                     boxedType = "system.Int16";
                     dim = 1;   
              }else if (formatterName.equals("Single")){
                     boxedType = "system.Single";
                     dim = 1;             
              }
                          
              if (boxedType == null){
                     boxedType = changeJava(className);
              } 

              String unboxedType = changeJava(className);
              String convertMethod = "To" + formatterName;
              // A boxed value is needed when generating a type, adding to a collection (".Add(")
              // or loading. Then new and dup must precede the value, so that the constructor
              // emitted after the conversion consumes the copy and leaves one boxed object on the
              // stack.
              if (name.indexOf("value;")==-1){
                 if (name.indexOf('[')==-1){
                    String var = name.substring(0, name.indexOf('.'));
                    int index = ((Integer)this.storeVar.get(var)).intValue();
                    Jtools.aload_m(this.gen, index);
                    typename=(String)this.storeVarType.get(var);
                    if (this.isGenerateType || name.indexOf(".Add(")!=-1 || load){
                       gen.emit((byte)-69, new Jtype(boxedType));
                       gen.emit((byte)89);
                    }
                 }else{
                    int bracket = name.indexOf('[');
                    String var = name.substring(0, bracket);
                    int index = ((Integer)this.storeVar.get(var)).intValue();
                    Jtools.aload_m(this.gen, index);
                    int ix = Integer.parseInt(name.substring(bracket+1, name.indexOf(']')));
                    Jtools.iToStack(this.gen, ix);
                    if (this.isGenerateType || name.indexOf(".Add(")!=-1 || load){
                       gen.emit((byte)-69, new Jtype(boxedType));
                       gen.emit((byte)89);
                    }
                 }
              }else if (name.indexOf("(Object[]") != -1){
                 gen.emit((byte)-69, new Jtype(boxedType));
                 gen.emit((byte)89);
              }
              
              if (method.indexOf("get_Reader()")!=-1){
                   this.gen.emit((byte) 42);
                   JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                         (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);

                               this.gen.emit((byte) -73, mi);
                   String readerString = method.substring(method.indexOf('.')+1, method.length()-2);                            
                   mi = new JmethodInfo("system.Xml.XmlReader", readerString,
                                         (short) 1, new Jtype("java.lang.String"), null, (short)0);

                               this.gen.emit((byte) -74, mi);                                       
              }
              
              // Static XmlConvert.To<formatterName>(String) turns the string on the stack into the
              // plain type.
              JmethodInfo mi = new JmethodInfo("system.Xml.XmlConvert", convertMethod,
                                         (short) 1, new Jtype(unboxedType), new Jtype[] { new Jtype("java.lang.String") }, (short)1);

                             this.gen.emit((byte) -72, mi); 
              // Closes the box opened above under the same conditions, so every new and dup gets
              // its constructor call.
              if (name.indexOf("value;")==-1){
                 if (name.indexOf('[')!=-1){
                    if (this.isGenerateType || name.indexOf(".Add(")!=-1 || load){
                       JconstructorInfo  ci = new JconstructorInfo(boxedType, new Jtype[]{ new Jtype(unboxedType) }, (short) 1);
                       gen.emit((byte)-73, ci);
                    }
                 }else if (this.isGenerateType || name.indexOf(".Add(")!=-1 || load){
                    JconstructorInfo  ci = new JconstructorInfo(boxedType, new Jtype[]{ new Jtype(unboxedType) }, (short) 1);
                    gen.emit((byte)-73, ci);
                 }
              }else if (name.indexOf("(Object[]") != -1){   
                 JconstructorInfo  ci = new JconstructorInfo(boxedType, new Jtype[]{ new Jtype(unboxedType) }, (short) 1);
                 gen.emit((byte)-73, ci);                        
              }
              setObjectValue(name, typename, unboxedType, load);        
           }
	      }      
      }  
                               
      /**
       * Registers name for this mapping in get_Enums(), appending 1, 2, ... until the name is
       * free. For example "ColorValues" becomes "ColorValues1" when the first is taken. Returns
       * null when name already belongs to this same mapping.
       */
      String MakeUnique(EnumMapping typeMapping, String name){
         String origName = name;
         Object foundMapping = get_Enums().get_Item(name);
         if (foundMapping != null){
            if (foundMapping == typeMapping)
                return null;
            int i = 0;                
            while(foundMapping!= null){
               i++;
               name = origName + Int32.ToString(i);
               foundMapping = get_Enums().get_Item(name);
            }
         }                                             
         get_Enums().Add(name, typeMapping);
         return name;
      }
          
      /**
       * Adds a field and a lazily filling getter that map each constant's XML name to its numeric
       * value as system.Int64. For source "Color", the field is "_ColorValues" and the getter is
       * "get_ColorValues". Returns the field name.
       */
      String WriteHashtable(EnumMapping typeMapping, String source) {                
            String propName = MakeUnique(typeMapping,source+"Values");
            // Null means this mapping already owns the name, so no new field or getter is defined.
            if (propName == null) {
                return CodeIdentifier.EscapeKeywords(source);
         }
         String fieldName = MakeUnique(typeMapping,"_"+propName);
         
         
      this.jb.defineField(fieldName, new Jtype("system.Collections.hashtable"),(short)1);      
      propName = "get_" + propName;
      // Method definition
      JcodeGenerator gen1 = this.jb.defineMethod(propName, (short) 1, new Jtype("system.Collections.hashtable"), null,(short)0).getJcodeGenerator();      
      // The generated method has no parameters, so local 0 is this and local 1 holds the new
      // table.
      gen1.emit((byte) 42);
               // substring(4) removes the "get_" prefix to get back the field name.
               JfieldInfo fi1 = new JfieldInfo(this.className, "_"+propName.substring(4), (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -76, fi1);
               Jlabel jl1 = gen1.defineJlabel();
               // ifnonnull: once the field is set, jump straight to the return and skip rebuilding
               // the table.
               gen1.emit((byte) -57, jl1);

               gen1.emit((byte) -69, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) 89);
               JconstructorInfo ci1 = new JconstructorInfo("system.Collections.hashtable", null,(short)0);                 
               gen1.emit((byte) -73, ci1);
               // astore_1 keeps the table in local 1, because each Add needs it as the receiver.
               gen1.emit((byte) 76);
            ConstantMapping [] c_Mapping=typeMapping.get_Constants();                           
            for (int i1=0;i1<c_Mapping.length;i1++){
               gen1.emit((byte) 43);
               gen1.emit((byte) 18, c_Mapping[i1].get_XmlName());
               
               gen1.emit((byte) -69, new Jtype("system.Int64"));
               gen1.emit((byte) 89);                                                                              
               // getstatic loads the enum constant named by the XML name from the source type, and
               // its value__ field supplies the long to box. This relies on each constant's field
               // in the source type having the same name as its XML name.
               gen1.emit((byte)-78, new JfieldInfo(source, c_Mapping[i1].get_XmlName(), (short) 1, new Jtype(source) ));
               gen1.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long") ));
               JconstructorInfo cci=new JconstructorInfo("system.Int64", new Jtype[]{ new Jtype("long") }, (short)1);
               gen1.emit((byte)-73,cci);
               JmethodInfo mi=new JmethodInfo("system.Collections.hashtable","Add",(short) 1, new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object"), new Jtype("java.lang.Object") }, (short)2);
               gen1.emit((byte) -74, mi);
            }                            
               // Stores the filled table into the field, so later calls take the ifnonnull branch.
               gen1.emit((byte) 42);
               gen1.emit((byte) 43);                                                                                            
               fi1 = new JfieldInfo(this.className, fieldName, (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -75, fi1);
               
               // Both paths meet here and return the field's current value with areturn.
               gen1.markJlabel(jl1);
               gen1.emit((byte) 42);
               fi1 = new JfieldInfo(this.className, fieldName, (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -76, fi1);
               gen1.emit((byte) -80);
               gen1.writeCode();
         return fieldName;
      }           

}
