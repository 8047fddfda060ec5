package system.Xml.Serialization;

import java.util.Hashtable;
import system.Objectpeer;

public class XmlSerializationReaderCodeGen extends Objectpeer
{
	/**
	 * Emitter all bytecode goes to. The raw opcodes used below are standard JVM opcodes (167 goto,
	 * 154 ifne, 166 if_acmpne, 199 ifnonnull, 42 aload_0, 182 invokevirtual, 183 invokespecial,
	 * 184 invokestatic, 180 getfield, 181 putfield, 192 checkcast).
	 */
	system.Runtime.Remoting.Emit.JcodeGenerator gen = null;
	/**
	 * Next free local-variable slot in the generated method; every store below takes this slot and
	 * then increments it.
	 */
	int label=0;
	/**
	 * Maps a local's name to its slot, so later code can find it by name. Must be non-null before
	 * WriteAttributes or WriteAttribute runs.
	 */
	Hashtable storeVar=null;
	/**
	 * Maps the same names to their type names, used to build field references on those locals.
	 */
	Hashtable storeVarType=null;

	// Emits the code that matches the reader's current attribute against the members and reads it,
	// handling xmlns attributes, any-attributes and unknown attributes.
	void WriteAttributes(system.Xml.Serialization.XmlSerializationReaderCodeGen.Member[] members, system.Xml.Serialization.XmlSerializationReaderCodeGen.Member anyAttribute, String elementVar)
	{
		int countAttr=0;
		system.Xml.Serialization.XmlSerializationReaderCodeGen.Member attr = null;

		system.Runtime.Remoting.Emit.Jlabel labelEndNamespaceCheck = null;
		system.Runtime.Remoting.Emit.Jlabel labelString1 = null;
		system.Runtime.Remoting.Emit.Jlabel labelParamsCheck = null;

		system.Runtime.Remoting.Emit.Jlabel[] labelEnds = null;
		int numMembers = (members.length);

		if(numMembers>0){
			// Sized one less than the member count: a slot i-1 is filled only after an earlier
			// attribute was counted, so i is at least 1 and i-1 stays below numMembers-1.
			labelEnds = new system.Runtime.Remoting.Emit.Jlabel[numMembers-1];
		}
		boolean hasAttributes = false;

		for(int i=0; i<numMembers;++i)
		{
			system.Xml.Serialization.XmlSerializationReaderCodeGen.Member m = members[i];
			// Only the last xmlns member is kept; an earlier one is overwritten.
			if(m.get_Mapping().get_Xmlns()!=null){
				attr = m;
			}else{
				system.Xml.Serialization.AttributeAccessor a = m.get_Mapping().get_Attribute();
				// Any-attributes are not matched here; they are handled through the anyAttribute
				// parameter.
				if (a != null && !a.get_Any()){
					// Every attribute after the first is preceded by a goto, so the code for a
					// matched attribute jumps over the remaining tests.
					if(countAttr++>0){
						labelEnds[i-1] = gen.defineJlabel();
						gen.emit((byte)167, labelEnds[i-1]);
					}
					hasAttributes = true;
					// The previous attribute's failure labels are bound here, so a mismatch falls
					// through into this attribute's test.
					if(i>0){
						if(labelString1 != null){
							gen.markJlabel(labelString1);
							gen.markJlabel(labelEndNamespaceCheck);
						}
						if(labelParamsCheck != null){
							gen.markJlabel(labelParamsCheck);
						}
					}
					if (m.get_ParamsReadSource()!=null){
						String src = m.get_ParamsReadSource();
						// A source like "paramsRead[3]" loads local "paramsRead", pushes 3 and
						// reads that array element; a nonzero value skips this attribute.
						int startIndex = src.indexOf('[');
						int endIndex  = src.indexOf(']');
						String stoVar = src.substring(0,startIndex);
						int labelNo = ((Integer)(storeVar.get(stoVar))).intValue();
						system.Runtime.Remoting.Emit.Jtools.aload_m(gen,labelNo );
						String parms = src.substring(startIndex+1, endIndex);
						system.Runtime.Remoting.Emit.Jtools.iToStack(gen, Integer.parseInt(parms));
						gen.emit((byte)51);
						labelParamsCheck = gen.defineJlabel();
						gen.emit((byte)154, labelParamsCheck);
					}
					// Both branches compare LocalName and then NamespaceURI with if_acmpne, which
					// compares references. A mismatch jumps to labelString1 or
					// labelEndNamespaceCheck, bound at the next test.
					if (a.get_IsSpecialXmlNamespace()) {
						gen.emit((byte)42);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)183, methodInfo);
						methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_LocalName", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)182, methodInfo);
						gen.emit((byte)42);
						WriteID(a.get_Name());
						labelString1 = gen.defineJlabel();
						gen.emit((byte)166, labelString1);
						gen.emit((byte)42);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo5 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)183, methodInfo5);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo6 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_NamespaceURI", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)182, methodInfo6);
						gen.emit((byte)42);
						WriteID("http://www.w3.org/XML/1998/namespace");
						labelEndNamespaceCheck = gen.defineJlabel();
						gen.emit((byte)166, labelEndNamespaceCheck);
					}
					else {
						String defaultNamespace = null;

						// Form value 1 compares against the attribute's own namespace; any other
						// form compares against "".
						defaultNamespace = (((system.Xml.Schema.XmlSchemaForm)a.get_Form()).value__ != 1 ? "" : a.get_Namespace());
						gen.emit((byte)42);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)183, methodInfo);
						methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_LocalName", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)182, methodInfo);
						gen.emit((byte)42);
						WriteID(a.get_Name());
						labelString1 = gen.defineJlabel();
						gen.emit((byte)166, labelString1);
						gen.emit((byte)42);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo5 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)183, methodInfo5);
						system.Runtime.Remoting.Emit.JmethodInfo methodInfo6 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_NamespaceURI", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
						gen.emit((byte)182, methodInfo6);
						gen.emit((byte)42);
						WriteID(defaultNamespace);
						labelEndNamespaceCheck = gen.defineJlabel();
						gen.emit((byte)166, labelEndNamespaceCheck);
					}
					WriteAttribute(m);
					if (m.get_Mapping().get_CheckSpecified())
					{
						system.Xml.Serialization.CodeIdentifier.CheckValidIdentifier(m.get_Mapping().get_Name());
						// Pushes true into a fresh local. Each checked member overwrites the
						// "Specified" entry, so the map holds only the latest slot.
						gen.emit((byte)4);
						system.Runtime.Remoting.Emit.Jtools.istore_m(gen, label);
						storeVar.put("Specified",new Integer(label) );
						storeVarType.put("Specified","boolean");
						label++;
					}
				}
			}
		}
		system.Runtime.Remoting.Emit.Jlabel labelEndUnknown = null;
		system.Runtime.Remoting.Emit.Jlabel labelEnd = null;
		system.Runtime.Remoting.Emit.Jlabel labelEndAttr = null;
		system.Runtime.Remoting.Emit.Jlabel labelEndXmlns = null;
		system.Runtime.Remoting.Emit.Jlabel labelAttr = null;

		// After the last matched attribute, jump past the xmlns and unknown-attribute code;
		// labelAttr is bound at the very end.
		if(countAttr>0){
			labelAttr = gen.defineJlabel();
			gen.emit((byte)167, labelAttr);
		}
		if(attr!=null){
			if(labelString1 != null){
				gen.markJlabel(labelString1);
				gen.markJlabel(labelEndNamespaceCheck);
			}
			if(labelParamsCheck != null){
				gen.markJlabel(labelParamsCheck);
			}

			// The first aload_0 is the receiver for IsXmlnsAttribute, the second for get_Reader.
			gen.emit((byte)42);
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo);
			methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_Name", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo);
			methodInfo = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "IsXmlnsAttribute", (short)1, new system.Runtime.Remoting.Emit.Jtype("boolean"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.String")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)182, methodInfo);
			labelEndAttr = gen.defineJlabel();
			// A true result from IsXmlnsAttribute branches to labelEndAttr.
			gen.emit((byte)154, labelEndAttr);
			String fullName = null;
			fullName = attr.get_Source();
			int firstDot = -1;
			firstDot = fullName.indexOf('.');
			String token = null;
			int token2 = 0;
			String type2 = null;
			token = changeJava(attr.get_Mapping().get_TypeDesc().get_FullName());
			String name = null;
			// A source like "o.ns" loads local "o" and reads its field "ns", declared with the
			// member's type.
			if(firstDot!=-1){
				name = fullName.substring(0,firstDot);
				token2 = ((Integer)(storeVar.get(name))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token2 );
				type2 = (String)(storeVarType.get(name));
				gen.emit((byte)180, new system.Runtime.Remoting.Emit.JfieldInfo(type2, fullName.substring(firstDot+1), (short)1, new system.Runtime.Remoting.Emit.Jtype(token)));
			}
			// Create the namespace collection when the field is still null
			system.Runtime.Remoting.Emit.Jlabel labelNotNull = gen.defineJlabel();
			// ifnonnull skips building a new instance when the field is already set.
			gen.emit((byte)199, labelNotNull);
			if(firstDot!=-1){
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token2 );
				gen.emit((byte)187, new system.Runtime.Remoting.Emit.Jtype(token));
				gen.emit((byte)89);
				system.Runtime.Remoting.Emit.JconstructorInfo constructorInfo = new system.Runtime.Remoting.Emit.JconstructorInfo(token, null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
				gen.emit((byte)183, constructorInfo);
				gen.emit((byte)181, new system.Runtime.Remoting.Emit.JfieldInfo(type2, fullName.substring(firstDot+1), (short)1, new system.Runtime.Remoting.Emit.Jtype(token)));
				gen.markJlabel(labelNotNull); 
			}
			String arraySource = attr.get_ArraySource();
			// The array source is split the same way; it loads the collection that receives the
			// Add call.
			int firstDot2 = arraySource.indexOf('.');
			int token3 = 0;
			String name3 = null;
			String type3 = null;
			if (firstDot2!=-1){
				name3 = arraySource.substring(0,firstDot2);
				token3 = ((Integer)(storeVar.get(name3))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token3 );
				type3 = (String)(storeVarType.get(name3));
				arraySource = arraySource.substring(firstDot2+1);
				gen.emit((byte)180, new system.Runtime.Remoting.Emit.JfieldInfo(type3, arraySource, (short)1, new system.Runtime.Remoting.Emit.Jtype(token)));
			}
			// Prefix is "" for a bare "xmlns", otherwise the local name
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo25 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo25);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo26 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_Name", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo26);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo27 = new system.Runtime.Remoting.Emit.JmethodInfo("java.lang.String", "length", (short)1, new system.Runtime.Remoting.Emit.Jtype("int"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo27);
			// Compares the name length with 5, the length of "xmlns". Any five-character name
			// pushes "", so "xmlns:a" (length 7) pushes "a".
			gen.emit((byte)8);
			system.Runtime.Remoting.Emit.Jlabel labelZero = gen.defineJlabel();
			gen.emit((byte)160, labelZero);
			gen.emit((byte)18, "");
			system.Runtime.Remoting.Emit.Jlabel labelEndZero = gen.defineJlabel();
			gen.emit((byte)167, labelEndZero);
			gen.markJlabel(labelZero);
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo28 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo28);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo29 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_LocalName", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo29);
			gen.markJlabel(labelEndZero);
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo30 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo30);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo31 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_Value", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo31);
			// Calls Add(prefix, value) on the collection loaded above.
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo32 = new system.Runtime.Remoting.Emit.JmethodInfo(token, "Add", (short)1, new system.Runtime.Remoting.Emit.Jtype("void"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), new system.Runtime.Remoting.Emit.Jtype("java.lang.String")} /*Jtype[] p_paramClass*/, (short)2/*arg_count*/);
			gen.emit((byte)182, methodInfo32);
			labelEndXmlns = gen.defineJlabel();
			gen.emit((byte)167, labelEndXmlns);
		}
		else{
			if(hasAttributes && labelAttr==null){
				labelEndUnknown = gen.defineJlabel();
				gen.emit((byte)167, labelEndUnknown);
			}
			if(labelString1 != null){
				gen.markJlabel(labelString1);
				gen.markJlabel(labelEndNamespaceCheck);
			}
			if(labelParamsCheck != null){
				gen.markJlabel(labelParamsCheck);
			}
			gen.emit((byte)42);
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo38 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo38);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo39 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_Name", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo39);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo40 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "IsXmlnsAttribute", (short)1, new system.Runtime.Remoting.Emit.Jtype("boolean"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.String")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)183, methodInfo40);
			labelEnd = gen.defineJlabel();
			gen.emit((byte)154, labelEnd);
		}
		if(anyAttribute!=null){
			// Reads the current attribute as a node and casts it to XmlAttribute.
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo41 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Document", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlDocument"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)182, methodInfo41);
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo42 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
			gen.emit((byte)183, methodInfo42);
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo43 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlDocument", "ReadNode", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlNode"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)182, methodInfo43);
			gen.emit((byte)192, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlAttribute"));
			// Registers the node as "attr". WriteAttribute for a special mapping looks up "attr",
			// so this store must come before the WriteAttribute call below.
			system.Runtime.Remoting.Emit.Jtools.astore_m(gen, label );
			storeVar.put("attr",new Integer(label));
			storeVarType.put("attr","system.Xml.XmlAttribute");
			label++;
			gen.emit((byte)42);
			system.Runtime.Remoting.Emit.Jtools.aload_m(gen,label-1 );
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo45 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ParseWsdlArrayType", (short)1, new system.Runtime.Remoting.Emit.Jtype("void"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlAttribute")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)182, methodInfo45);
			WriteAttribute(anyAttribute);
			if(labelEnd != null){
				gen.markJlabel(labelEnd);
			}
		}else{
			if(labelEndAttr != null){
				gen.markJlabel(labelEndAttr);
			}
			gen.emit((byte)42);
			// elementVar names its argument in parentheses: "(o)" loads local "o" for UnknownNode,
			// while one containing "(null)" loads nothing extra.
			if(elementVar.indexOf("(null)")==-1){
				String name = elementVar.substring(elementVar.indexOf('(')+1, elementVar.indexOf(')'));
				int token=((Integer)(storeVar.get(name))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token );
			}
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo47 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "UnknownNode", (short)1, new system.Runtime.Remoting.Emit.Jtype("void"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.Object")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)183, methodInfo47);
			// All end labels are bound after the UnknownNode call, so every matched path skips it.
			if(labelEnds != null){
				for (int i = 0; i<labelEnds.length; i++){
					if(labelEnds[i]!=null){
						gen.markJlabel(labelEnds[i]);
					}
				}
			}
			if(labelEndUnknown != null){
				gen.markJlabel(labelEndUnknown);
			}
			if(labelEnd != null){
				gen.markJlabel(labelEnd);
			}
			if(labelEndXmlns != null){
				gen.markJlabel(labelEndXmlns);
			}
			if(labelAttr != null){
				gen.markJlabel(labelAttr);
			}
		}
	}

	/**
	 * Emits the read of one attribute value into its member. Special mappings take the
	 * XmlAttribute node itself; other mappings convert the reader's value with WritePrimitive.
	 */
	void WriteAttribute(system.Xml.Serialization.XmlSerializationReaderCodeGen.Member member)
	{
		system.Xml.Serialization.AttributeAccessor a = member.get_Mapping().get_Attribute();
		system.Xml.Serialization.SpecialMapping sm = null;

		if (a.get_Mapping() instanceof system.Xml.Serialization.SpecialMapping)
		{
			sm = (system.Xml.Serialization.SpecialMapping)a.get_Mapping();
			// This kind only brackets the array source with begin and end, with no value in
			// between.
			if (((system.Xml.Serialization.TypeKind)sm.get_TypeDesc().get_Kind()).value__ == 11)
			{
				WriteSourceBegin(member.get_ArraySource(), sm.get_TypeDesc().get_Type());
				WriteSourceEnd(member.get_ArraySource());
			}
			else{
				// A special mapping whose type cannot be an attribute value is rejected at
				// generation time.
				if (!sm.get_TypeDesc().get_CanBeAttributeValue()){
					throw new system.InvalidOperationException(system.Xml.Res.GetString("XmlInternalError"));
				}
				// Requires an "attr" local registered earlier. Without one, the lookup yields null
				// and unboxing it throws NullPointerException.
				int varNo = ((Integer)(storeVar.get("attr"))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,varNo );
				gen.emit((byte)18, "system.Xml.XmlAttribute");
				gen.emit((byte)18, "system.xml");
				system.Runtime.Remoting.Emit.JmethodInfo methodInfo6 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Type", "GetType", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Type"),
											new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), new system.Runtime.Remoting.Emit.Jtype("java.lang.String")} /*Jtype[] p_paramClass*/, (short)2/*arg_count*/);
				gen.emit((byte)184, methodInfo6);
				system.Runtime.Remoting.Emit.Jlabel labelEnd = gen.defineJlabel();
				// Tests the stored node against the XmlAttribute type before casting and assigning
				// it.
				gen.emit((byte)193, labelEnd);
				WriteSourceBegin(member.get_ArraySource(), sm.get_TypeDesc().get_Type());
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,varNo );
				gen.emit((byte)192, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlAttribute"));
				WriteSourceEnd(member.get_ArraySource());
			}
		}
		else{
			// For a list attribute, the raw reader value is kept in a new local "listValues",
			// typed "system.string".
			if (a.get_IsList())
			{
				gen.emit((byte)42);
				system.Runtime.Remoting.Emit.JmethodInfo methodInfo8 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlReader"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
				gen.emit((byte)183, methodInfo8);
				system.Runtime.Remoting.Emit.JmethodInfo methodInfo9 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.XmlReader", "get_Value", (short)1, new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), null/*Jtype[] p_paramClass*/, (short)0/*arg_count*/);
				gen.emit((byte)182, methodInfo9);
				system.Runtime.Remoting.Emit.Jtools.astore_m(gen, label );
				storeVar.put("listValues",new Integer(label) );
				storeVarType.put("listValues","system.string");
				label++;
			}
			String arraySource = member.get_ArraySource();
			String fullTypeName = arraySource;
			// Sources containing ".set_" are not wrapped in begin and end; WritePrimitive receives
			// the full source name either way.
			if(arraySource.indexOf(".set_")==-1){
				WriteSourceBegin(arraySource, member.get_Mapping().get_TypeDesc().get_Type());
			}
			// A single value reads straight from the reader. A list reads element "vals[i]".
			String source = (!a.get_IsList()) ? "get_Reader().get_Value()" : "vals[i]";
			WritePrimitive(a.get_Mapping(), source, fullTypeName, false);
			if(arraySource.indexOf(".set_")==-1){
				WriteSourceEnd(arraySource);
			}
			if(!a.get_IsList()){
				return;
			}

		}
	}
}
