package system.Xml.Serialization;

import java.util.Hashtable;
import system.Collections.arrayList;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Type;
import system.Xml.Schema.XmlSchemaForm;
import system.string;

/**
* Represents a system.Xml.Serialization.XmlSerializationReaderCodeGen.
*/
public class  XmlSerializationReaderCodeGen extends Objectpeer
{
	/**
	 * Shared state for the helper writers. gen is the code generator of the method being built,
	 * and label is the next free local-variable slot in it.
	 */
	JcodeGenerator gen = null;
	JtypeBuilder 	jb = null;
	int label = 0;
	Jlabel labElse = null;
	boolean hasArray = false;
	/**
	 * storeVar maps a generated local's name to its slot number, and storeVarType records that
	 * local's type.
	 */
	Hashtable storeVar = null;
	Hashtable storeVarType = null;
	/**
	 * Labels that helpers may leave here. They are bound at the loop test so those paths continue
	 * the read loop.
	 */
	Jlabel[] labNotSoapRoot = null;
	
	/**
	 * Generates the literal member deserialization code for the specified mapping.
	 * 
	 * @param xmlMapping the mapping for the members
	 * 
	 * @return the name of the generated method
	 */
	public String GenerateLiteralMembersElement(XmlMembersMapping xmlMapping) 
	{
		Object loopStart = null;
		Object loopEnd = null;
		int arrayVar = 0;
		int loopIndex = 0;
		String methodName = "";
		String objectVar = "";
		String prefix = "";
		String specifiedSource = "";
		int attributeCount = 0;
		int memberIndex = 0;
		int specifiedIndex = 0;
		int isNullable = 0;
		Object choiceElement = null;
		Object memberMapping = null;
		Object arrayMapping = null;
		Object memberArray = null;
		
		ElementAccessor elementAccessor = xmlMapping.get_Accessor();
		MemberMapping[] members = ((MembersMapping) elementAccessor.get_Mapping()).get_Members();
		boolean hasWrapper = ((MembersMapping) elementAccessor.get_Mapping()).get_HasWrapperElement();
		methodName = this.NextMethodName(elementAccessor.get_Name());
		// Slot 0 holds "this" in the generated instance method, so locals start at 1. The array p
		// must take slot 1 because it is saved with astore_1.
		label = 1;
		storeVar     = new Hashtable();
		storeVarType = new Hashtable();
		// The generated method returns java.lang.Object, which is the filled p array. Its
		// generator is kept in the field so the Write* helpers emit into the same method.
		gen = jb.defineMethod(methodName,(short) 1,new Jtype("java.lang.Object",(short)1) ,null,(short)0,null).getJcodeGenerator() ;
		// aload_0, invokespecial get_Reader, invokevirtual MoveToContent, then pop to discard the
		// returned node type.
		gen.emit((byte)42);
		JmethodInfo getReader = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader);
		JmethodInfo moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,moveToContent);
		gen.emit((byte)87);
		// Builds new Object[members.length] and stores it with astore_1. This must run while label
		// is still 1, so that the "p" entry below names the right slot.
		Jtools.iToStack(gen,members.length) ;
		gen.emit((byte)189,new Jtype("java.lang.Object"));
		gen.emit((byte)76);
		storeVar.put("p",new Integer(label));
		storeVarType.put("p","java.lang.Object_1");
		label++;
		hasArray = true;
		Jlabel labWhile1 = null;
		Jlabel labFor1 = null;
		Jlabel labIf1 = null;
		this.InitializeValueTypes("p", members);
		// With a wrapper, the loop jumps first to its test at labFor1 and runs the body from
		// labIf1. A start tag that does not match the wrapper branches to labWhile1, where it is
		// passed to UnknownNode(null).
		if (hasWrapper) 
		{
			this.WriteWhileNotEndTag();
			labFor1 = gen.defineJlabel();
			gen.emit((byte)167,labFor1);
			labIf1 = gen.defineJlabel();
			gen.markJlabel(labIf1);
			String ns;
			// Only form value 1 keeps the accessor's namespace. Any other form matches the wrapper
			// with an empty namespace.
			if (((XmlSchemaForm) elementAccessor.get_Form()).value__ != 1L) 
			{
				ns = "";
			}
			else 
			{
				ns = elementAccessor.get_Namespace();
			}
			
			this.WriteIsStartTag(elementAccessor.get_Name(), ns);
			labWhile1 = gen.defineJlabel();
			gen.emit((byte)153,labWhile1);
		}
		
		Member utiMember = null;
		Member memberReturn = null;
		Member pZero = null;
		arrayList elementMembers = new arrayList();
		arrayList bodyMembers = new arrayList();
		arrayList attributeArray = new arrayList();
		for (int i = 0; i < (int) members.length; i++) 
		{
			MemberMapping memberMapping1 = (MemberMapping) members[i];
			// For example, i = 2 gives "p[2]".
			String paramSource = new StringBuffer().append("p[").append(i).append("]").toString();
			String typedSource = paramSource;
			if (memberMapping1.get_Xmlns() != null) 
			{
				// Xmlns members are read through a cast of the slot, for example "((T)p[2])".
				typedSource = new StringBuffer().append("((").append(CodeIdentifier.EscapeKeywords(memberMapping1.get_TypeDesc().get_FullName())).append(")").append(paramSource).append(")").toString();
			}
			
			Member m = new Member(paramSource,typedSource,"a",i,memberMapping1,this.GetChoiceIdentifierSource(members, memberMapping1));
			Member zeroPos = new Member(paramSource,"a",i,memberMapping1);
			m.set_ParamsReadSource(string.Concat("paramsRead[",Int32.ToString(i),"]"));
			if (memberMapping1.get_CheckSpecified()) 
			{
				// For example, a member "Age" looks for a member named "AgeSpecified". The first
				// match wins, and with no match the source stays unset.
				String specifiedMemberName = string.Concat(memberMapping1.get_Name(),"Specified");
				for (int j = 0; j < (int) members.length; j++) 
				{
					if (string.op_Equality_Boolean(members[j].get_Name(), specifiedMemberName)) 
					{
						m.set_CheckSpecifiedSource(new StringBuffer().append("p[").append(j).append("]").toString());
						break;
					}
				}
			}
			
			boolean addedToElements = false;
			// If several members qualify, the last text member and the last any-attribute member
			// win.
			if (memberMapping1.get_Text() != null) 
			{
				utiMember = zeroPos;
			}
			
			if (memberMapping1.get_Attribute() != null && memberMapping1.get_Attribute().get_Any()) 
			{
				memberReturn = zeroPos;
			}
			
			if (memberMapping1.get_Attribute() != null || memberMapping1.get_Xmlns() != null) 
			{
				attributeArray.Add(m);
			}
			else 
			{
				if (memberMapping1.get_Text() != null) 
				{
					elementMembers.Add(m);
				}
				
			}
			
			MemberMapping memberMapping2 = memberMapping1;
			for (int k = 0; k < (int) memberMapping2.get_Elements().length; k++) 
			{
				// An any element with an empty name accepts every element. It becomes pZero, and
				// the rest of this member's elements are not scanned.
				if (memberMapping2.get_Elements()[k].get_Any() && string.get_Length(memberMapping2.get_Elements()[k].get_Name()) == 0) 
				{
					pZero = zeroPos;
					if (memberMapping1.get_Attribute() == null && memberMapping1.get_Text() == null) 
					{
						elementMembers.Add(zeroPos);
					}
					
					addedToElements = true;
					break;
				}
				
			}
			
			if (memberMapping1.get_Attribute() == null && memberMapping1.get_Text() == null && !addedToElements) 
			{
				// An array whose elements are not a single ArrayMapping is read as loose sibling
				// elements. It therefore goes into both the body list and the element list.
				if (memberMapping1.get_TypeDesc().get_IsArray() && ((int) memberMapping1.get_Elements().length != 1 || (memberMapping1.get_Elements()[0].get_Mapping() instanceof ArrayMapping ? (ArrayMapping) memberMapping1.get_Elements()[0].get_Mapping() : null) == null)) 
				{
					bodyMembers.Add(zeroPos);
					elementMembers.Add(zeroPos);
				}
				else 
				{
					if (memberMapping1.get_TypeDesc().get_IsArrayLike() && !memberMapping1.get_TypeDesc().get_IsArray()) 
					{
						// Array-like members that are not arrays get no paramsRead flag.
						m.set_ParamsReadSource((String) null);
					}
					
					bodyMembers.Add(m);
				}
			}
			else 
			{
				bodyMembers.Add(zeroPos);
			}
			
		}
		
		Member memberArrayBody[] = (Member[]) bodyMembers.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,System.Xml",null)).value;
		Member elementArray[] = (Member[]) elementMembers.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,System.Xml",null)).value;
		Member memberArrayAttr[] = (Member[]) attributeArray.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,System.Xml",null)).value;
		// Creates one boolean flag per member in the next free slot, for example slot 2 when p is
		// in slot 1.
		this.WriteParamsRead((int) members.length);
		
		this.WriteMemberBegin(memberArrayAttr,null);
		
		Jlabel labSkip = null;
		
		// loop over the attributes of the current element
		Jlabel labAttrFor = gen.defineJlabel();
		gen.emit((byte)167,labAttrFor);
		Jlabel labIf2 = gen.defineJlabel();
		gen.markJlabel(labIf2);
		this.WriteAttributes(memberArrayAttr,memberReturn,"UnknownNode(p);");
		gen.markJlabel(labAttrFor);
		gen.emit((byte)42);
		getReader = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader);
		JmethodInfo JmethodInfo3 = new JmethodInfo("system.Xml.XmlReader","MoveToNextAttribute",(short)1,new Jtype("boolean"),null,(short)0);
		gen.emit((byte)182,JmethodInfo3);
		gen.emit((byte)154,labIf2);
		this.WriteMemberEnd(memberArrayAttr);
		
		// Returns the reader from the last attribute to the element itself. The boolean result is
		// popped.
		gen.emit((byte)42);
		JmethodInfo getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader2);
		JmethodInfo method3 = new JmethodInfo("system.Xml.XmlReader","MoveToElement",(short)1,new Jtype("boolean"),null,(short)0);
		gen.emit((byte)182,method3);
		gen.emit((byte)87);
		this.WriteMemberBegin(elementArray, null);
		if (hasWrapper) 
		{
			// an empty wrapper element is skipped
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			JmethodInfo isEmpty = new JmethodInfo("system.Xml.XmlReader","get_IsEmptyElement",(short)1,new Jtype("boolean"),null,(short)0);
			gen.emit((byte)182,isEmpty);
			Jlabel labIf3 = gen.defineJlabel();
			gen.emit((byte)153,labIf3);
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			JmethodInfo skip = new JmethodInfo("system.Xml.XmlReader","Skip",(short)1,new Jtype("void"),null,(short)0);
			gen.emit((byte)182,skip);
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
			gen.emit((byte)182,moveToContent);
			gen.emit((byte)87);
			labSkip = gen.defineJlabel();
			gen.emit((byte)167,labSkip);
			gen.markJlabel(labIf3);
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			JmethodInfo readStartElement = new JmethodInfo("system.Xml.XmlReader","ReadStartElement",(short)1,new Jtype("void"),null,(short)0);
			gen.emit((byte)182,readStartElement);
		}
		
		this.WriteWhileNotEndTag();
		gen.emit((byte)42);
		getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader2);
		moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,moveToContent);
		gen.emit((byte)87);
		Jlabel labFor2 = gen.defineJlabel();
		gen.emit((byte)167,labFor2);
		Jlabel labIf4 = gen.defineJlabel();
		gen.markJlabel(labIf4);
		// Compares NodeType.value__ with XmlNodeType.Element.value__ using lcmp. ifne jumps to
		// labNotElement when the node is not an element.
		gen.emit((byte)42);
		getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader2);
		JmethodInfo getNodeType = new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,getNodeType);
		gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
		JfieldInfo f2 = new JfieldInfo("system.Xml.XmlNodeType","Element",(short)1,new Jtype("system.Xml.XmlNodeType"));
		gen.emit((byte)178,f2);
		gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
		gen.emit((byte)148 );
		Jlabel labNotElement = gen.defineJlabel();
		gen.emit((byte)154,labNotElement);
		label++;
		Object objectArray = null;
		// Branch-end labels returned for each member are bound here, so every handled element
		// continues at the MoveToContent below. Null rows and entries are skipped.
		Jlabel[][] jumpLabels = this.WriteMemberElements(memberArrayBody, "UnknownNode(p);", "UnknownNode(p);", pZero, utiMember, null, labNotElement, null);
		hasArray = false;
		if (jumpLabels != null) 
		{
			for (int i = 0; i < (int) jumpLabels.length; i++) 
			{
				if (jumpLabels[i] != null) 
				{
					for (int j = 0; j < (int) jumpLabels[i].length; j++) 
					{
						if (jumpLabels[i][j] != null) 
						{
							gen.markJlabel(jumpLabels[i][j]);
						}
						
					}
					
				}
				
			}
			
		}
		
		if (labElse != null) 
		{
			gen.markJlabel(labElse);
		}
		
		gen.emit((byte)42);
		getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader2);
		moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,moveToContent);
		gen.emit((byte)87);
		if (labNotSoapRoot != null) 
		{
			for (int j = 0; j < (int) labNotSoapRoot.length; j++) 
			{
				gen.markJlabel(labNotSoapRoot[j]);
			}
			
		}
		
		// The member loop repeats while the node type is not EndElement.
		gen.markJlabel(labFor2);
		gen.emit((byte)42);
		getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader2);
		getNodeType = new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,getNodeType);
		gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
		f2 = new JfieldInfo("system.Xml.XmlNodeType","EndElement",(short)1,new Jtype("system.Xml.XmlNodeType"));
		gen.emit((byte)178,f2);
		gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
		gen.emit((byte)148 );
		gen.emit((byte)154,labIf4);
		this.WriteMemberEnd(elementArray);
		if (hasWrapper) 
		{
			gen.emit((byte)42);
			// Consumes the wrapper's end tag, then jumps over the UnknownNode call.
			JmethodInfo readEndElement = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadEndElement",(short)1,new Jtype("void"),null,(short)0);
			gen.emit((byte)183 ,readEndElement);
			Jlabel labIf5 = gen.defineJlabel();
			gen.emit((byte)167,labIf5);
			if (labWhile1 != null) 
			{
				gen.markJlabel(labWhile1);
			}
			
			gen.emit((byte)42);
			// aconst_null is the argument passed to UnknownNode.
			gen.emit((byte)1);
			JmethodInfo whatever = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","UnknownNode",(short)1,new Jtype("void"),new Jtype[] { new Jtype("java.lang.Object") },(short)1);
			gen.emit((byte)183 ,whatever);
			gen.markJlabel(labIf5);
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
			gen.emit((byte)182,moveToContent);
			gen.emit((byte)87);
			if (labFor1 != null) 
			{
				gen.markJlabel(labFor1);
			}
			
			if (labSkip != null) 
			{
				gen.markJlabel(labSkip);
			}
			
			// The outer wrapper loop repeats while the current node is not EndElement.
			gen.emit((byte)42);
			getReader2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
			gen.emit((byte)183 ,getReader2);
			getNodeType = new JmethodInfo("system.Xml.XmlReader","get_NodeType",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
			gen.emit((byte)182,getNodeType);
			gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
			f2 = new JfieldInfo("system.Xml.XmlNodeType","EndElement",(short)1,new Jtype("system.Xml.XmlNodeType"));
			gen.emit((byte)178,f2);
			gen.emit((byte)180 ,new JfieldInfo("system.Enum","value__",(short)1, new Jtype("long")));
			gen.emit((byte)148 );
			gen.emit((byte)154,labIf1);
		}
		
		// aload_1 and areturn return the p array.
		gen.emit((byte)43);
		gen.emit((byte)176);
		this.gen.writeCode();
		return methodName;
	}
	
	public void  WriteParamsRead(int start)
	{
		// Counts 0 to 7 go through iToStack. Larger counts are pushed with bipush, taking the
		// value as a byte.
		if (start < 8) 
		{
			Jtools.iToStack(gen, start);
		}
		else 
		{
			gen.emit((byte)16,(byte)start);
		}
		
		// newarray type 4 is the JVM code for a boolean array.
		gen.emitNewArray((byte)4);
		Jtools.astore_m(gen,label);
		storeVar.put("paramsRead",new Integer(label));
		storeVarType.put("paramsRead","boolean[]");
		label++;
	}
	
	public void  InitializeValueTypes(String arrayName, MemberMapping[] members)
	{
			for (int i = 0; i < (int) members.length; i++) 
				if (members[i].get_TypeDesc().get_IsValueType()) 
				{
			}
			
	}

}
