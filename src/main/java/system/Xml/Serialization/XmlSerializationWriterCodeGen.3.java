package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Int64;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Type;

/**
 * Builds bytecode for the generated writer class through jb; methodNames, scopes and className
 * must be set before any method here is called.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer 
{
	hashtable methodNames;
	TypeScope[]  scopes ;
	String className;
	JtypeBuilder jb =null;
	JcodeGenerator	gen =null;
	/**
	 * Next free local variable slot in the method being emitted.
	 */
	int label=0;

	/**
	 * Maps a local's name to its slot number; storeVarType maps the same name to its declared type
	 * name.
	 */
	Hashtable storeVar=null;
	Hashtable storeVarType=null;
	void WriteEnumMethod (EnumMapping m) 	{

		String methodName;
		methodName=(String)methodNames.get_Item(m);

		// The slot maps are replaced here, so WriteEnumAndArrayTypes, which reads "t", "n", "ns"
		// and "o" from storeVar, must run with the maps its caller filled, not after this method.
		storeVar=new Hashtable();
		storeVarType=new Hashtable();
		
		String sv;
		Integer iv;
		JmethodInfo mi;
		JfieldInfo fi;
		JconstructorInfo ci;
        int i;

		// Slot 0 is this, so locals start at 1.
		label=1;
		String fullTypeName=CodeIdentifier.EscapeKeywords(m.get_TypeDesc().get_FullName());
		// This local gen shadows the field, so the field gen used by WriteDerivedTypes and
		// WriteEnumAndArrayTypes is left pointing at the method the caller is building.
		JcodeGenerator gen=null;
	if (m.get_IsSoap())
	{
		// The SOAP form is a void method taking Object in slot 1; the enum is cast into slot 2 and
		// s takes slot 3. The other form takes the enum itself in slot 1, puts s in slot 2 and
		// returns it.
		JmethodBuilder mBuilder=jb.defineMethod(methodName, (short)1, new Jtype("void"), 
			new Jtype [] {new Jtype("java.lang.Object")}, (short)1, null);
		gen=mBuilder.getJcodeGenerator();
		gen.emit((byte)43); // aload_1
		sv="e";iv=new Integer(label);
		storeVar.put(sv,iv);
		storeVarType.put(sv,"java.lang.Object");
		label++;
		

				// array types are cast by element type name and rank
				i=fullTypeName.indexOf('[');
			    if (i==-1)
				  gen.emit((byte)-64, new Jtype(fullTypeName)); // checkcast
			    else
			    {
				  String name=fullTypeName.substring(0,i);
				  String lens=fullTypeName.substring(i);
				  // Each rank adds two characters, so "Foo[][]" gives name "Foo" and rank 2.
				  int length=(lens.length()/2);
				  gen.emit((byte)-64, new Jtype(name, (short)length)); 
			    }
				
				sv="v";
				iv=new Integer(label);
				Jtools.astore_m(gen,iv);
				storeVar.put(sv,iv);
				storeVarType.put(sv,fullTypeName);
				label++;
			
	}else
	{
		JmethodBuilder mBuilder1=jb.defineMethod(methodName, (short)1, new Jtype("java.lang.String"),
		new Jtype [] {new Jtype(fullTypeName)}, (short)1, null);
		gen=mBuilder1.getJcodeGenerator();
	
		sv="v";
		iv=new Integer(label);
		storeVar.put(sv,iv);
		storeVarType.put(sv,fullTypeName);
		label++;
	}


			// s starts as null, so with no constants the non-SOAP method returns null and the SOAP
			// method writes a null string.
			gen.emit((byte)1); // aconst_null

			iv=new Integer(label);
			Jtools.astore_m(gen,iv);
			sv="s";
			storeVar.put(sv,iv);
			storeVarType.put(sv,"java.lang.String");
			label++;


		
		ConstantMapping[] c=m.get_Constants();
		if (c.length>0 ) {
			
			hashtable values = new hashtable();
			int vLen=c.length;
			Jlabel[] labels =new Jlabel[vLen];
			Jlabel[] endLabels=new Jlabel[vLen];
	
	for (i = 0; i < vLen; i++) {
		

			ConstantMapping mc = (ConstantMapping)c[i];
			// Only the first constant with a given value gets a compare branch, so a later alias
			// with the same value never supplies the XML name.
			Object value = values.get_Item(new Int64(mc.get_Value()));
			if (value == null) {
		          sv="v";
				iv=(Integer)storeVar.get(sv);
				Jtools.aload_m(gen,iv);
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
				fi=new JfieldInfo(fullTypeName, mc.get_Name(), (short)9,  new Jtype(fullTypeName));
				gen.emit((byte)-78, fi); // getstatic
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
		     	// lcmp leaves zero on equal values, so ifne skips the store when v differs from
		     	// this constant; on a match s gets the XML name and control jumps to the end.
		     	gen.emit((byte)-108); // lcmp

				labels[i] = gen.defineJlabel();
		    	gen.emit((byte)-102, labels[i]); // ifne

				WriteQuotedCSharpString(mc.get_XmlName(), gen);

				iv=(Integer)storeVar.get("s");
		        	Jtools.astore_m(gen,iv);

				endLabels[i] = gen.defineJlabel();
		    	gen.emit((byte)-89, endLabels[i]); // goto

		    	gen.markJlabel(labels[i]);
            
				values.Add(new Int64(mc.get_Value()), new Int64(mc.get_Value()));
			}
		}
		if (m.get_IsFlags()) {
			sv="v";
			iv=(Integer)storeVar.get(sv);
			Jtools.aload_m(gen,iv);
			gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
			Jtools.iToStack(gen,c.length);

			gen.emit((byte)-67, new Jtype("java.lang.String")); // anewarray

			for (int j = 0; j < c.length; j++) {
				ConstantMapping mc = (ConstantMapping)c[j];
			
				gen.emit((byte)89); // dup

				Jtools.iToStack(gen,j);
				
				WriteQuotedCSharpString(mc.get_XmlName(), gen);

				gen.emit((byte)83); // aastore
			}

			Jtools.iToStack(gen,c.length);

			// Type code 11 is the JVM newarray code for long, giving a long[] parallel to the name
			// array, e.g. names {"A","B"} with values {1,2}.
			gen.emitNewArray((byte) 11);

			for (i = 0; i < c.length; i++) {
				
				ConstantMapping mc = (ConstantMapping)c[i];
				
				gen.emit((byte)89);

				Jtools.iToStack(gen,i);
			
				fi=new JfieldInfo(fullTypeName, mc.get_Name(), (short)1,  new Jtype(fullTypeName));
				
				gen.emit((byte)-78, fi);
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
				gen.emit((byte)80); // lastore
			}

			// FromEnum gets v's value, the names array and the values array, which the two loops
			// above leave on the stack in that order.
			mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "FromEnum", (short)1,new Jtype("java.lang.String"), new Jtype[] {
				       new Jtype("long"), new Jtype("java.lang.String",(short)1), new Jtype("long",(short)1)},(short)3);


			gen.emit((byte)-72, mi); // invokestatic
			
			iv=(Integer)storeVar.get("s");
			Jtools.astore_m(gen,iv);


			for (i = 0; i < endLabels.length;i++) {
				gen.markJlabel(endLabels[i]);
			}
		}
		else {
			gen.markJlabel(labels[vLen-1]);
			// A value that matches no constant is written as its decimal number through
			// Int64.ToString.
			gen.emit((byte)-69, new Jtype("system.Int64")); // new
			gen.emit((byte)89);

			sv="v";
			iv=(Integer)storeVar.get(sv);
			Jtools.aload_m(gen,iv);

			gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
			ci=new JconstructorInfo("system.Int64", new Jtype[] {new Jtype("long")}, (short)1);
			gen.emit((byte)-73, ci); // invokespecial
			mi=new JmethodInfo("system.Int64", "ToString", (short)1,new Jtype("java.lang.String") , null, (short)0);
			gen.emit((byte)-74, mi); // invokevirtual

			sv="s";
			iv=(Integer)storeVar.get(sv);
			Jtools.astore_m(gen,iv);

			for (i = 0; i < endLabels.length;i++) {
				gen.markJlabel(endLabels[i]);
			}
		}
	}
	String value;
	if (m.get_IsSoap()) {
		gen.emit((byte)42); // aload_0
		value = m.get_TypeName();
		WriteQuotedCSharpString(value, gen);
		value = m.get_Namespace();
		WriteQuotedCSharpString(value, gen);
		
		mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
		gen.emit((byte)-74, mi);

		gen.emit((byte)42);
		mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
		gen.emit((byte)-73, mi);	
		sv="s";
		iv=(Integer)storeVar.get(sv);
		Jtools.aload_m(gen,iv);
		mi=new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String")}, (short)1);
		gen.emit((byte)-74, mi);

		gen.emit((byte)-79); // return
	}
	else {

		sv="s";
		iv=(Integer)storeVar.get(sv);
		Jtools.aload_m(gen,iv);
		gen.emit((byte)-80); // areturn
	}

	gen.writeCode();

  } 

	void WriteDerivedTypes (StructMapping mapping)	
	{
	  for (StructMapping derivedMapping = mapping.get_DerivedMappings(); derivedMapping != null; derivedMapping = derivedMapping.get_NextDerivedMapping()) {

		String fullTypeName=CodeIdentifier.EscapeKeywords(derivedMapping.get_TypeDesc().get_FullName());
		  // The fixed slots here follow the calling method's layout: 6 holds the object's runtime
		  // type, 1 to 3 the name, namespace and object, and 4 an int flag.
		  gen.emit((byte)25, (byte)6); // aload 6

		  gen.emit((byte)18, fullTypeName); // ldc

		Type derivedtype=derivedMapping.get_TypeDesc().get_Type();
		Assembly asm = derivedtype.get_Assembly();
		String a_name=asm.get_Name();
			  gen.emit((byte)18, a_name);

			JmethodInfo mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
			new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
		  gen.emit((byte)-72, mi);
		  Jlabel label = gen.defineJlabel();
		  // skip unless the object's type is this derived type
		  gen.emit((byte)-90, label); // if_acmpne

		  gen.emit((byte)42);

		  Vector par=new Vector();
		par.addElement(new Jtype("java.lang.String"));
		  gen.emit((byte)43);
		par.addElement(new Jtype("java.lang.String"));
		  gen.emit((byte)44);
		par.addElement(new Jtype(fullTypeName));
		  gen.emit((byte)45);
		  
		int i=fullTypeName.indexOf('[');
	    if (i==-1)
		  gen.emit((byte)-64, new Jtype(fullTypeName));
	    else
	    {
		  String name=fullTypeName.substring(0,i);
		  String lens=fullTypeName.substring(i);
		  int length=(lens.length()/2);
		  gen.emit((byte)-64, new Jtype(name, (short)length)); 
	    }
		  gen.emit((byte)21, (byte) 4); // iload 4

			String methodName =(String) methodNames.get_Item(derivedMapping);

		if (derivedMapping.get_TypeDesc().get_IsNullable()) {
		par.addElement(new Jtype("boolean"));
		}
                
		gen.emit((byte)4); // iconst_1

		par.addElement(new Jtype("boolean"));
	        Jtype[] arParam=new Jtype[par.size()];
		par.copyInto(arParam);
		mi=new JmethodInfo(className, methodName, (short)1, new Jtype("void"), arParam, (short)arParam.length);
		
		gen.emit((byte)-74, mi);
		  
		  gen.emit((byte)-79);
		  gen.markJlabel(label);
		// Recursion also checks every type derived from this one before the next sibling.
		WriteDerivedTypes (derivedMapping);
	  }


	}
	/**
	 * For each non-SOAP enum or array mapping in every scope, emits a branch that writes the
	 * object as an element with an xsi:type when its runtime type is exactly that mapping's type.
	 */
	void WriteEnumAndArrayTypes(String prefix) {
		int maxScope=scopes.length;
		
		JmethodInfo mi,mi1;
		for (int i=0; i<maxScope;i++)
		{
			TypeScope scope=(TypeScope)scopes[i];
			IEnumerator ienum = scope.get_TypeMappings().GetEnumerator_IEnumerable();
			while (ienum.MoveNext_IEnumerator ()) {
				Mapping m = (Mapping)ienum.get_Current_IEnumerator();
				if (m instanceof EnumMapping && !m.get_IsSoap()) {
					EnumMapping e = (EnumMapping)m;
					String fullTypeName=CodeIdentifier.EscapeKeywords(e.get_TypeDesc().get_FullName());

      				Object one=storeVar.get("t");
					Integer intVal=(Integer)one;
					int capacity=intVal;
					Jtools.aload_m(gen,capacity);

					gen.emit((byte)18, fullTypeName);

					Type derivedtype=e.get_TypeDesc().get_Type();
					Assembly asm = derivedtype.get_Assembly();
					String a_name=asm.get_Name();

					gen.emit((byte)18, a_name);

					  mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
					new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-72, mi);


					Jlabel l = gen.defineJlabel();

					gen.emit((byte)-90, l);
					String methodName;
					methodName=(String)methodNames.get_Item(e);

					gen.emit((byte)42);// 0 == this
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);

					Integer iv=(Integer)storeVar.get("n");
					Jtools.aload_m(gen,iv);
					iv=(Integer)storeVar.get("ns");
					Jtools.aload_m(gen,iv);
					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteStartElement", (short)1, new Jtype("void"), new Jtype[] {
					new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-74, mi1);

					gen.emit((byte)42);
					WriteQuotedCSharpString(e.get_TypeName(), gen);
					WriteQuotedCSharpString(e.get_Namespace(), gen);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-73, mi);

	
					// The writer is pushed first so it stays below the enum method's String result
					// and receives it in WriteString.
					gen.emit((byte)42);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);

					// This is the receiver for the generated enum method, pushed before o and its
					// cast.
					gen.emit((byte)42);

					iv=(Integer)storeVar.get("o");
					Jtools.aload_m(gen,iv);
					
					gen.emit((byte)-64, new Jtype(fullTypeName));

					mi1=new JmethodInfo(className, methodName, (short)1, new Jtype("java.lang.String"), new Jtype[] {
						new Jtype(fullTypeName)}, (short)1);
					gen.emit((byte)-74, mi1);

					mi1=new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short)1, new Jtype("void"), new Jtype[] {
						new Jtype("java.lang.String")}, (short)1);
					gen.emit((byte)-74, mi1);		
					
					gen.emit((byte)42);
                     
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);
					mi1=new JmethodInfo("system.Xml.XmlWriter", "WriteEndElement", (short)1,new Jtype("void") , null, (short)0);
					gen.emit((byte)-74, mi1);

					// Each matched type returns at once, so at most one element is written per
					// call.
					gen.emit((byte)-79);
					gen.markJlabel(l);

				}
				else if (m instanceof ArrayMapping && !m.get_IsSoap()) {
					ArrayMapping xmlMapping = (ArrayMapping)m;
					
					 if (xmlMapping != null && !m.get_IsSoap()) {
					  String fullTypeName=changeJava(xmlMapping.get_TypeDesc().get_FullName());
					  
					String sv="t";
		 			Integer iv=(Integer)storeVar.get(sv);
					Jtools.aload_m(gen,iv);
					gen.emit((byte)18, fullTypeName);

					Type derivedtype=xmlMapping.get_TypeDesc().get_Type();
					Assembly asm = derivedtype.get_Assembly();
					String tName=asm.get_Name();
					gen.emit((byte)18, tName);
					
					mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
					new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-72, mi);

				      Jlabel l = gen.defineJlabel();
				      gen.emit((byte)-90, l);
					  gen.emit((byte)42);
					  
					JmethodInfo st=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","get_Writer", (short)1, new Jtype("system.Xml.XmlWriter"), null, (short)0);
					  gen.emit((byte)-73, st);
					  
					  sv="n";
					  iv=(Integer)storeVar.get(sv);
					  Jtools.aload_m(gen,iv);

					  sv="ns";
					  iv=(Integer)storeVar.get(sv);
					  Jtools.aload_m(gen,iv);

					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteStartElement", (short)1, new Jtype("void"), new Jtype[] {
					new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					 gen.emit((byte)-74, mi1);

					gen.emit((byte)42);
					
					WriteQuotedCSharpString(xmlMapping.get_TypeName(), gen);
					WriteQuotedCSharpString(xmlMapping.get_Namespace(), gen);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-73, mi);

					
					WriteMember("o", null, xmlMapping.get_ElementsSortedByDerivation(), null, null, xmlMapping.get_TypeDesc(),
						true, i, prefix);

					gen.emit((byte)42);

					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);
					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteEndElement", (short)1, new Jtype("void"), null, (short)0);
					gen.emit((byte)-74, mi1);

					gen.emit((byte)-79);
					gen.markJlabel(l);

					}
				}
		    }
		}
	}


 }
