package system.Xml.Serialization;

import java.util.Hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Xml.Schema.XmlSchemaForm;

/**
 * Emits JVM bytecode for reader methods through gen and jb; label, storeVar and storeVarType
 * describe the local variables of the method being generated.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer { 

	int nextMethodNumber;
	int nextIdNumber;

	JcodeGenerator gen = null;
	JtypeBuilder jb = null;

	/**
	 * Next free local variable slot; slot 0 is this, so every generated method resets it to 1.
	 */
	int  label = 0;
	Jlabel labElse = null;

	boolean hasArray = false;

	/**
	 * Maps a variable name to its local slot, and storeVarType maps the same name to the type name
	 * used to resolve field and method owners.
	 */
	Hashtable storeVar = null;
 	Hashtable storeVarType = null;

	Jlabel[] labNotSoapRoot =null;

	/**
	 * Builds a method that reads every member into Object[] p and returns p; the returned name is
	 * what callers use to invoke it.
	 */
	String GenerateEncodedMembersElement(XmlMembersMapping xmlMembersMapping) {
		ElementAccessor element = xmlMembersMapping.get_Accessor();
		MembersMapping mapping = (MembersMapping)element.get_Mapping();
		MemberMapping[] mappings = mapping.get_Members();
		boolean hasWrapperElement = mapping.get_HasWrapperElement();
		boolean writeAccessors = mapping.get_WriteAccessors();

		String methodName = NextMethodName(element.get_Name());

		label = 1;
		storeVar = new Hashtable();
		storeVarType = new Hashtable();

		// the generated method returns Object[]
		JmethodBuilder mgen = jb.defineMethod(methodName, (short)0x0001,  new Jtype("java.lang.Object", (short)1), null, (short)0x0000,null);
		gen = mgen.getJcodeGenerator();

		gen.emit((byte) 0x2a);// aload 0
		JmethodInfo minfoC=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
							new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfoC); //get_Reader()

		JmethodInfo minfoM=new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)0x0001,
							new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfoM); //get_Reader().MoveToContent()
		// MoveToContent returns a node type that is not needed, so it is popped to keep the stack
		// balanced.
		gen.emit((byte)0x57); //pop

		//***** Object[] p = new Object[n]; *****
		Jtools.iToStack(gen,mappings.length);
		gen.emit((byte)0xbd,new Jtype("java.lang.Object") ); //anewarray
		// p is stored with a hard-coded astore_1 because label is 1 here, so p always lives in
		// slot 1; the final aload_1/areturn depends on p staying in that slot.
		gen.emit((byte)0x4c); //astore_1
		storeVar.put("p",new Integer(label));
		storeVarType.put("p","java.lang.Object[]");
		label++;

		if (hasWrapperElement) {
			//***** readNonRoots(); *****
			WriteReadNonRoots();

			//***** read wrapper element *****
			if (mapping.get_ValidateRpcWrapperElement()) {
				Jlabel labExitIf = null;
				String xmlns = null;

				//***** XmlNode eq *****
				if (((XmlSchemaForm)element.get_Form()).value__ != 1L)
				{
					xmlns = "";
				}
				else
				{
					xmlns = element.get_Namespace();
				}
				// Control jumps to the returned label when the node matches; on a mismatch it
				// falls through to the throw below.
				labExitIf = WriteXmlNodeEqual("get_Reader()", element.get_Name(), xmlns);

				//***** throw CreateUnknownNodeException(); *****
				gen.emit((byte)0x2a);
				JmethodInfo minfo2=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","CreateUnknownNodeException",(short)0x0001,
						new Jtype("system.exception"), null, (short)0x0000);
				gen.emit((byte)0xb7,minfo2); //"system.Xml.Serialization.XmlSerializationReader.CreateUnknownNodeException()"

				gen.emit((byte)0xbf); //athrow

				gen.markJlabel(labExitIf);
			}

			//***** Reader.ReadStartElement(); *****
			gen.emit((byte)0x2a);
			JmethodInfo minfo3=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
					new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
			gen.emit((byte)0xb7,minfo3); //"system.Xml.Serialization.XmlSerializationReader.get_Reader()"

			JmethodInfo minfo=new JmethodInfo("system.Xml.XmlReader","ReadStartElement",(short)0x0001,
					new Jtype("void"), null, (short)0x0000);
			gen.emit((byte)0xb6,minfo); //"system.Xml.XmlReader.ReadStartElement()"
		}

		//***** members *****
		Member[] members = new Member[mappings.length];
		for(int i = 0; i < mappings.length; i++) {
			MemberMapping memberMapping = (MemberMapping)mappings[i];
			String source = "p["+Int32.ToString(i)+"]";
			String arrayAccessor = source;
			if (memberMapping.get_Xmlns() != null) {
				arrayAccessor = "(("+CodeIdentifier.EscapeKeywords(memberMapping.get_TypeDesc().get_FullName())+")"+source+")";
			}
			Member member = new Member(source, arrayAccessor, "a", i, memberMapping);
			if (writeAccessors || hasWrapperElement)
				member.set_HasAccessor(true);
			else
				member.set_HasAccessor(false);
			member.set_ParamsReadSource("paramsRead["+Int32.ToString(i)+"]");
			members[i] = member;
		}

		String fixupMethodName = "fixup_" + methodName;
		boolean hasFixup = WriteMemberFixupBegin(members, fixupMethodName, "p");

		// The isReturnValue flag gets its own int slot only when the first member is the return
		// value.
		if (members.length > 0
		            && members[0].get_Mapping().get_IsReturnValue()  ) {
			//***** int isReturnValue = 1; *****
			gen.emit((byte)0x04);
			Jtools.istore_m(gen,label);
			storeVar.put("isReturnValue",new Integer(label));
			label++;
		}

		//***** check type, hrefList and readReferenced *****
		String hrefList;
		// hrefList is used only when there is neither a wrapper element nor writeAccessors;
		// unknown nodes that carry an id are then read as referenced elements.
		if (hasWrapperElement || writeAccessors) {
			hrefList = null;
		}
		else {
			hrefList = "hrefList";
		}
		if (hrefList != null) {
			WriteInitCheckTypeHrefList(hrefList);
		}

		//***** for each part:  *****
		//*****   check that the element is not equal to nil *****
		//*****   call the code to read the element *****
		WriteWhileNotEndTagWithParamsRead(members);

		//***** UnknownNode(p); *****
		String unknownCall;
		if (hrefList != null)
			unknownCall = "if (get_Reader().GetAttribute(\"id\", null) != null) { ReadReferencedElement(); } else { UnknownNode(p); }";
		else
			unknownCall = "UnknownNode(p);";
		String unknownNodeCall = "UnknownNode(p);";

		gen.emit((byte)0x2a);
		JmethodInfo minfoS=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
				new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfoS); //"system.Xml.Serialization.XmlSerializationReader.get_Reader()"

		JmethodInfo minfoR=new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)0x0001,
				new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfoR);
		gen.emit((byte)0x57); //pop
		// jump to the loop condition
		Jlabel labExitif2 = gen.defineJlabel();
		// Jump straight to the loop condition so the body runs zero times when the reader is
		// already on an EndElement.
		gen.emit((byte)0xa7,labExitif2);


		//***** Iteration code for the while-loop *****
		Jlabel labWhileIteration1 = gen.defineJlabel();
		gen.markJlabel(labWhileIteration1);

		gen.emit((byte)0x2a);
		JmethodInfo minfoSS=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
				new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfoSS); //"system.Xml.Serialization.XmlSerializationReader.get_Reader()"

		JmethodInfo minfoT=new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)0x0001,
				new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfoT); //"system.Xml.XmlReader.get_NodeType()"

		gen.emit((byte) 0xb4,new JfieldInfo( "system.Enum","value__",(short)1,new Jtype("long")));
		JfieldInfo  finfo=new JfieldInfo("system.Xml.XmlNodeType","Element",(short)1,
							new Jtype("system.Xml.XmlNodeType"));
		gen.emit((byte)0xb2,finfo);
		gen.emit((byte) 0xb4,new JfieldInfo( "system.Enum","value__",(short)1,new Jtype("long")));
		// XmlNodeType values are compared through their long value__ fields with lcmp, because the
		// enum objects themselves are not compared by identity here.
		gen.emit((byte) 0x94); //lcmp
		Jlabel labExitElse = gen.defineJlabel();
		// Non-element nodes skip member handling and go straight to the trailing MoveToContent.
		gen.emit((byte)0x9a, labExitElse); //ifne

		hasArray = true;
		Jlabel[][] el = WriteMemberElements( members,
		                unknownCall,
		                unknownNodeCall,
		                null,
		                null,
		                hrefList,
						labExitElse,
		                null
		               );
		hasArray = false;

		// Exit labels from every member branch are marked here, so each branch rejoins before the
		// trailing MoveToContent.
		if(el != null) {
			for(int i = 0; i < el.length; i++) {
				if (el[i] != null) {
					for(int j = 0; j < el[i].length; j++) {
						if(el[i][j] != null) {
							gen.markJlabel(el[i][j]);
						}
					}
				}
			}
		}

		if (labElse != null)
			gen.markJlabel(labElse); // labElse may not have been set above

		gen.emit((byte)0x2a);
		JmethodInfo minfoR2=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
					new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfoR2); //"system.Xml.Serialization.XmlSerializationReader.get_Reader()"

		JmethodInfo minfoR3=new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)0x0001,
					new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfoR3);
		gen.emit((byte)0x57); //pop

		// These labels are marked after the trailing MoveToContent, so jumps to them skip it and
		// go directly to the loop test.
		if (labNotSoapRoot != null) {
			for(int i = 0; i < labNotSoapRoot.length; i++) {
				gen.markJlabel(labNotSoapRoot[i]);
			}

		}
		//***** while-loop condition *****
		gen.markJlabel(labExitif2);

		gen.emit((byte)0x2a);
		JmethodInfo minfoGR=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
					new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfoGR); //"system.Xml.Serialization.XmlSerializationReader.get_Reader()"

		JmethodInfo minfockT=new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)0x0001,
					new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfockT); //"system.Xml.Serialization.XmlSerializationReader.get_Reader.get_NodeType()"


		gen.emit( (byte) 0xb4,new JfieldInfo( "system.Enum","value__",(short)1,new Jtype("long"))); // 0xb4 getfield



		JfieldInfo finfox=new JfieldInfo("system.Xml.XmlNodeType","EndElement",(short)1,
				new Jtype("system.Xml.XmlNodeType"));
		gen.emit((byte)0xb2,finfox		);

		 gen.emit((byte) 0xb4,new JfieldInfo( "system.Enum","value__",(short)1,new Jtype("long")));
		gen.emit((byte) 0x94); //lcmp

		// Loop while the node is not EndElement.
		gen.emit((byte)0x9a,labWhileIteration1); // ifne

		//***** ReadEndElement();*****
		if (hasWrapperElement) {
			gen.emit((byte)0x2a);
			JmethodInfo minfo4=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadEndElement",(short)0x0001,
					new Jtype("void"), null, (short)0x0000);
			gen.emit((byte)0xb7,minfo4); //"system.Xml.Serialization.XmlSerializationReader.ReadEndElement()"

		}

		//***** Call other HrefAssignment methods if we have to assign elements by id *****
		if (hrefList != null)
			WriteHandleHrefList(members, hrefList);

		//***** call ReadReferencedElements *****
		gen.emit((byte)0x2a); //aload 0
		JmethodInfo minfo4=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadReferencedElements",(short)0x0001,
				new Jtype("void"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfo4); //"system.Xml.Serialization.XmlSerializationReader.ReadReferencedElements()"


		//*****  call fixup method *****
		if (hasFixup) {
			WriteFixupMethod(fixupMethodName, members, "java.lang.Object[]", false, "p");
		}
		gen.emit((byte)0x2b); //aload_1
		gen.emit((byte)0xb0); //areturn

		// Writes the code only after every label has been marked.
		gen.writeCode();


		return methodName;
	}

    /**
     * Casts the collection in variableName's slot to the array type of its elements and stores it
     * in a new slot under the name "ci", replacing any earlier "ci" entry. For example, element
     * type System.Int32 gives the cast type "int[]".
     */
    void WriteCreateCollection(TypeDesc typeDesc, String variableName) {
		String prefix = "";
		String fullTypeName;
		TypeDesc arrayElementTypeDesc = typeDesc.get_ArrayElementTypeDesc();
		if (arrayElementTypeDesc != null)
			fullTypeName = CodeIdentifier.EscapeKeywords(typeDesc.get_ArrayElementTypeDesc().get_FullName());
		else
			fullTypeName = "System.Object";


		String fullTypeName1 = fullTypeName+"[]";


		// variableName must already be in storeVar; otherwise unboxing the missing slot throws
		// NullPointerException.
		int ii = (Integer)storeVar.get(variableName);
		Jtools.aload_m(gen,ii);

	    gen.emit((byte)0xc0,new Jtype(changeJava(fullTypeName1))); //checkcast
		Jtools.astore_m(gen,label);
		storeVar.put("ci",new Integer(label));
		storeVarType.put("ci",changeJava(fullTypeName1));
		label++;
    }

	/**
	 * The counter is never reset, so names stay unique per instance; the third call with "Order"
	 * gives "Read3_Order" when MakeValid leaves the name as is.
	 */
	String NextMethodName(String variableName) {
		nextMethodNumber++;
		return "Read" + Int32.ToString(nextMethodNumber) + "_"
			   + CodeIdentifier.MakeValid(variableName);
	}

	String NextIdName(String variableName) {
		nextIdNumber++;
		return "id" + Int32.ToString(nextIdNumber) + "_"
			   + CodeIdentifier.MakeValid(variableName);
	}

    /**
     * Builds a method that reads one element into local o, in slot 1, and returns it; o stays null
     * when no branch assigns it.
     */
    String GenerateTypeElement(XmlTypeMapping xmlTypeMapping) {
		ElementAccessor element = xmlTypeMapping.get_Accessor();
		TypeMapping mapping = element.get_Mapping();

		String methodName = NextMethodName(element.get_Name());

		storeVar = new Hashtable();
		storeVarType = new Hashtable();
		JmethodBuilder mb = jb.defineMethod(methodName,(short)1,new Jtype("java.lang.Object"),null,(short)0 , null);

		label = 1;
		gen = mb.getJcodeGenerator();

		//***** Object o = null; *****
		gen.emit((byte)0x01);
		gen.emit((byte)0x4c);
		storeVar.put("o",new Integer(label));
		storeVarType.put("o","java.lang.Object");
		label++;
		MemberMapping memberMapping = new MemberMapping();
		memberMapping.set_TypeDesc(mapping.get_TypeDesc());
		ElementAccessor[] elements = new ElementAccessor[1];
		elements[0] = element;
		memberMapping.set_Elements(elements);
		Member[] members = new Member[1];
		members[0] = new Member("o", "o", "a", 0, memberMapping);
		Member anyElement;
		if (element.get_Any()) {
			anyElement = members[0];
		}
		else {
			anyElement = null;
		}

		gen.emit((byte)0x2a);
		JmethodInfo minfo=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)0x0001,
										new Jtype("system.Xml.XmlReader"), null, (short)0x0000);
		gen.emit((byte)0xb7,minfo);

		JmethodInfo minfo1=new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)0x0001,
										new Jtype("system.Xml.XmlNodeType"), null, (short)0x0000);
		gen.emit((byte)0xb6,minfo1);

		gen.emit((byte)0xb4,new JfieldInfo( "system.Enum","value__",(short)1,new Jtype("long")));

		JfieldInfo finfo=new JfieldInfo("system.Xml.XmlNodeType","Element",(short)1,
							new Jtype("system.Xml.XmlNodeType"));
		gen.emit((byte)0xb2,finfo);

		gen.emit((byte)0xb4,new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
		gen.emit((byte)0x94);

		Jlabel labExitElseLabel = gen.defineJlabel();
		gen.emit((byte)0x9a,labExitElseLabel);

			// Unlike the members reader, an unmatched element throws here, and unknown nodes are
			// reported with a null object.
			Jlabel[][]  el = WriteMemberElements(members,
											  "throw CreateUnknownNodeException();",
											  "UnknownNode(null);",
											  anyElement,
											  null,
											  null,
											  labExitElseLabel,
											  xmlTypeMapping.get_TypeFullName()
											);

			if(el != null) {
				for(int i = 0; i < el.length; i++) {
					if (el[i] != null) {
					   for(int j = 0; j < el[i].length; j++) {
						   if(el[i][j] != null) {
							   gen.markJlabel(el[i][j]);
						   }
					   }
					}
				}
			}
		if (labElse != null)
			gen.markJlabel(labElse); // labElse may not have been set above

		// In SOAP mode o is first marked as referenced, then all referenced elements are read
		// before returning.
		if (element.get_IsSoap()) {
			gen.emit((byte)0x2a);
			gen.emit((byte) 0x2b);
			JmethodInfo minfo5=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","Referenced",(short)0x0001,
					new Jtype("void"), new Jtype[]{ new Jtype("java.lang.Object")}, (short)0x0001);
			gen.emit((byte)0xb7,minfo5); //"system.Xml.Serialization.XmlSerializationReader.Referenced()"

			gen.emit((byte)0x2a);
			JmethodInfo minfo6=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadReferencedElements",(short)0x0001,
					new Jtype("void"), null, (short)0x0000);
			gen.emit((byte)0xb7,minfo6); //"system.Xml.Serialization.XmlSerializationReader.ReadReferencedElements()"

		}

		gen.emit((byte)0x2b);
		gen.emit((byte) 0xb0);

		gen.writeCode();
		return methodName ;
    }

    /**
     * Maps System.* type names to their Java equivalents; unsigned types become the signed type of
     * the same width. For example, "System.Int32[][]" gives "int[][]" by recursing on the part
     * before the first '['. Names matching no rule are returned unchanged.
     */
    String changeJava(String classname1) {
		if (classname1.equals("System.String")) classname1="java.lang.String";
		else if (classname1.equals("System.Boolean")) classname1="boolean";
		else if (classname1.equals("System.Int32")) classname1="int";
		else if (classname1.equals("System.Single")) classname1="float";
		else if (classname1.equals("System.UInt32")) classname1="int";
		else if (classname1.equals("System.Int64")) classname1="long";
		else if (classname1.equals("System.UInt64")) classname1="long";
		else if (classname1.equals("System.Int16")) classname1="short";
		else if (classname1.equals("System.UInt16")) classname1="short";
		else if (classname1.equals("System.Byte")) classname1="byte";
		else if (classname1.equals("system.BYte")) classname1="byte";
		else if (classname1.equals("System.Double")) classname1="double";
		else if (classname1.equals("System.Object")) classname1= "java.lang.Object";
		else if (classname1.equals("System.Collections.ArrayList")) classname1= "system.Collections.arrayList";
		else if (classname1.indexOf('[')!=-1) {

			classname1=changeJava(classname1.substring(0,classname1.indexOf('[')))+classname1.substring(classname1.indexOf('['));

		}
		else if (classname1.indexOf("System.")!=-1) {

			// substring(7) removes the 7-character "System." prefix.
			classname1 = "system."+classname1.substring(7);
		}

		return classname1;

	}

	/**
	 * Emits the store for the value already on the operand stack into the target named by svalue:
	 * a setter call, an Add call, a putfield or an array store.
	 */
	private void setObjectValue(String svalue, String parentTypeName, String type,boolean val) {
		String svalue2=svalue;

		// A dotted target such as "o.Name" is split so the field owner comes from storeVarType of
		// "o" and only "Name" is kept; .value, .set_ and .Add( paths are left whole.
		if ( (svalue.indexOf('.')!=-1)
			&& (svalue.indexOf(".value")==-1)
		    && (svalue.indexOf(".set_")==-1)
			&& (svalue.indexOf(".Add(")==-1)) {
			String sobj = svalue.substring(0,svalue.indexOf('.'));

			svalue = svalue.substring(svalue.lastIndexOf('.')+1);
			parentTypeName= (String)storeVarType.get(sobj);

		}

		int arrayVal=0;
		if (type.indexOf('[')!= -1) {
			// The array depth comes from the suffix length, e.g. "int[][]" is 7 characters with
			// '[' at 3, so (7-3)/2 = 2 dimensions and the base type "int".
			arrayVal=(type.length()- type.indexOf('['))/2;// each "[]" is two characters
   			type=type.substring(0,type.indexOf('['));
		}
		if((svalue.indexOf('[') == -1) ) {
    		if (svalue.indexOf("set_")!=-1) {
				if (svalue.indexOf('.')==-1) {
					// With no dot, the last character of svalue is dropped to form the method
					// name, and the call is emitted against parentTypeName with one argument of
					// the given type.
					String scall=svalue.substring(0,svalue.length()-1);
					JmethodInfo minfo = new JmethodInfo(parentTypeName, scall, (short)1,
								new Jtype("void"), new Jtype[]{new Jtype(type)}, (short)1);
					gen.emit((byte) 0xb6, minfo);
				} else {
					String scall=svalue.substring(svalue.indexOf('.')+1, svalue.length()-1);
					String svalue_first = svalue.substring(0,svalue.indexOf('.'));
					String parentTypeName_addl = (String)storeVarType.get(svalue_first);

					if (arrayVal>0) {
						JmethodInfo minfo = new JmethodInfo(parentTypeName_addl, scall, (short)1,
									new Jtype("void"), new Jtype[]{new Jtype(type,(short)arrayVal)}, (short)1);
						gen.emit((byte) 0xb6, minfo);
					} else {
						JmethodInfo minfo = new JmethodInfo(parentTypeName_addl, scall, (short)1,
								new Jtype("void"), new Jtype[]{new Jtype(type)}, (short)1);
						gen.emit((byte) 0xb6, minfo);
					}
				}
			} else if (svalue.indexOf(".Add(")!=-1) {

			    String scall=svalue.substring(svalue.indexOf('.')+1, svalue.length()-1);

				// Add returns an int that is popped; arrayList takes an Object argument, while any
				// other owner is called with a String argument.
				if (!(parentTypeName.equals("system.Collections.arrayList"))) {
					JmethodInfo minfo = new JmethodInfo(parentTypeName, scall, (short)1,
								new Jtype("int"), new Jtype[]{new Jtype("java.lang.String")}, (short)1);
					gen.emit((byte) 0xb6, minfo);
					gen.emit((byte) 0x57);
				} else {

					JmethodInfo minfo = new JmethodInfo("system.Collections.arrayList", scall, (short)1,
								new Jtype("int"), new Jtype[]{new Jtype("java.lang.Object")}, (short)1);
					gen.emit((byte) 0xb6, minfo);
					gen.emit((byte) 0x57);
				}

			} else {
				if (arrayVal>0) {
					gen.emit((byte) 0xb5,new JfieldInfo(parentTypeName, svalue, (short)1,new Jtype(type, (short)arrayVal)));
				} else if (val) {
					gen.emit((byte) 0xb5,new JfieldInfo(parentTypeName, svalue, (short)1,new Jtype("java.lang.Object")));
				} else {
					gen.emit((byte) 0xb5,new JfieldInfo(parentTypeName, svalue, (short)1,new Jtype(type)));
				}

			}
		} else {
			// store into an array element
			if (svalue2.indexOf("(Object[]")!=-1) {
				gen.emit((byte) 0x53);

			} else {
				if (type.equals("int")) {
					if (svalue.indexOf("p[")!=-1) {
						gen.emit((byte) 0x53);
					} else {
						// iastore is used for int targets, except the Object[] p, which needs
						// aastore even for int members.
						gen.emit((byte) 0x4f);
					}
				} else {
					gen.emit((byte) 0x53);
				}
			}
		}
	}

}
