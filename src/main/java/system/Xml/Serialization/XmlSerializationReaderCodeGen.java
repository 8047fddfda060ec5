/*
 * Emits, as raw JVM class bytes, a subclass of XmlSerializationReader that reads the types of the
 * given TypeScopes. Callers run GenerateBegin first (class builder, constructor, one Read method
 * per struct and enum mapping, InitCallbacks), then GenerateElement for each top-level mapping,
 * then GenerateEnd (create methods, id fields, InitIDs, class bytes). Most helpers write into the
 * shared generator gen and track locals through label, the next free slot, and
 * storeVar/storeVarType, which the method generators reset. Member targets travel as source-like
 * strings such as "o.Name", "o.set_Name(", "p[0]" or an EnsureArrayIndex expression, which the
 * helpers parse to pick loads and stores. Helpers also return labels to callers through the fields
 * labElse, labArray, labSkip and labNotSoapRoot.
 */
package system.Xml.Serialization;

import java.util.Hashtable;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Runtime.Remoting.Emit.jclass;
import system.Type;
import system.Xml.Res;
import system.Collections.arrayList;
import system.Runtime.Remoting.Emit.Jtools;
import system.Xml.Schema.XmlSchemaForm;
import system.string;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.InvalidOperationException;
import java.util.Vector;
import system.Runtime.Remoting.Emit.JinterfaceMethodInfo;

// Emits the bytecode of a generated XmlSerializationReader subclass.
public class XmlSerializationReaderCodeGen extends Objectpeer {
  public static final String AN_iNET = "system.xml";
  /**
   * Maps each StructMapping and EnumMapping to its generated method name, for example
   * "Read4_Address". GenerateBegin fills it before any method body is emitted, so a read method
   * can call another whose body is written later; WritePrimitive throws InvalidOperationException
   * when an enum mapping has no entry.
   */
  hashtable methodNames = new hashtable();
  /**
   * Maps an XML name or namespace string to the name of the generated String field that holds it.
   * WriteID adds entries while code is emitted; GenerateEnd turns every entry into a field plus an
   * assignment in InitIDs, so it has to run after all other generation.
   */
  hashtable idNames = new hashtable();

  /**
   * Records which EnumMapping owns each generated hashtable property or field name; MakeUnique
   * consults it so that different flags enums get different names and a repeated request for the
   * same enum is recognised.
   */
  hashtable enums;
  /**
   * Creates the table on first use and returns the same instance afterwards.
   */
  hashtable get_Enums() {
    if (enums != null) return enums;
    enums = new hashtable();
    return enums;
  }

  /**
   * Records one generated collection create method: its name and the collection TypeDesc it fills.
   * WriteAddCollectionFixup creates at most one per TypeDesc in createMethods, and GenerateEnd
   * emits the bodies.
   */
  public static class CreateCollectionInfo extends Objectpeer {
    public  static final String AN_iNET = "system.xml";
    public String get_Name() { return name; }
    public TypeDesc get_TypeDesc() { return td; }

    public CreateCollectionInfo(String name, TypeDesc td) { this.name = name; this.td = td; }
    public String name;
    public TypeDesc td;
  }

  /**
   * TypeDesc to CreateCollectionInfo; filled while methods are generated and drained by
   * GenerateEnd.
   */
  hashtable createMethods = new hashtable();
  /**
   * Counters for generated names; each is incremented before use, so the first Read method, the
   * first create method and the first id field are all numbered 1.
   */
  int nextMethodNumber = 0;
  int nextCreateMethodNumber = 0;
  int nextIdNumber = 0;
  /**
   * All scopes whose type mappings GenerateBegin and InitCallbacks walk, in array order.
   */
  TypeScope[] scopes;
  /**
   * Compared by reference in WritePrimitive and WriteText to recognise string-typed mappings.
   */
  TypeDesc stringTypeDesc;
  /**
   * Compared by reference in WriteElement, which reads such elements as qualified names instead of
   * formatted primitives.
   */
  TypeDesc qnameTypeDesc;
  String access = "public";
  String className;

  /**
   * Code generator of the method currently being emitted. Helpers that take no generator emit
   * here, so they may only be called between the defineMethod that set gen and its writeCode;
   * WriteHashtable, WriteEnumMethod and WriteFixupMethod use generators of their own.
   */
  JcodeGenerator gen=null;
  /**
   * Class builder created by GenerateBegin; every later method and field is defined on it, and
   * GenerateEnd finalizes it.
   */
  JtypeBuilder jb      =null;
  /**
   * Next free local variable slot in the method being generated. Method generators reset it (slot
   * 0 is this), and helpers that create a local store into it, record it in storeVar and increment
   * it.
   */
  int label = 0;
  /**
   * Set by GenerateElement and not cleared in this class, so the methods emitted by GenerateBegin
   * see false and the top-level element methods see true. It changes where WriteMemberElements
   * places the non-element branch and whether WritePrimitive boxes converted primitives.
   */
  boolean isGenerateType     = false;
  /**
   * Set by WriteArray to the label taken when ReadNull reports a nil array; the struct readers
   * mark it after their member chain.
   */
  Jlabel labArray = null;
  /**
   * Set by WriteArray for nullable arrays to the label after the nil branch; the element-loop
   * callers mark it once the member chain is emitted.
   */
  Jlabel labElse  = null;
  /**
   * Set by WriteElement when a null owner makes it skip an element; WriteMemberElements marks it
   * at its end.
   */
  Jlabel labSkip = null;
  /**
   * Set by WriteElement for array elements and cleared for others, and set directly by the members
   * readers and WriteEnumAndArrayTypes; together with hasJump it makes WriteMemberElements emit a
   * goto around the non-element code in top-level element methods.
   */
  boolean hasArray    = false;

  /**
   * Source-level local name, such as "o", "p", "paramsRead" or "a_0", to its JVM slot as an
   * Integer. Every variable named in a member source string must be registered here before a
   * helper parses that string, since lookups unbox the result directly.
   */
  Hashtable storeVar     = null;
  /**
   * Java type name for each entry of storeVar, used as the owner class of field and setter
   * instructions; values such as "java.lang.String[]" or "boolean[]" are plain strings, not
   * descriptors.
   */
  Hashtable storeVarType = null;
  /**
   * Exit labels returned by WriteIfNotSoapRoot in href-list mode; the enclosing element loops mark
   * them just before their loop condition, so a handled element skips the rest of the loop body.
   */
  Jlabel[] labNotSoapRoot = null;
  boolean hasJump = false;


  public XmlSerializationReaderCodeGen(TypeScope[] scopes, String access, String className) {
    this(scopes, className);
    this.className = className;
    this.access = access;
 }


  public XmlSerializationReaderCodeGen(TypeScope[] scopes, String className) {
    this.className = className;
    this.scopes = scopes;
    stringTypeDesc = scopes[0].GetTypeDesc(Type.GetType("System.String,mscorlib", null));
    qnameTypeDesc = scopes[0].GetTypeDesc(Type.GetType("System.Xml.XmlQualifiedName,system.xml", null));
  }


  public void GenerateBegin()
  {
      jclass jclass = new jclass(className,"system.Xml.Serialization.XmlSerializationReader","class",null,false);
      jb =new JtypeBuilder(jclass);
      // public no-arg constructor that calls the base constructor
      JcodeGenerator ctorGen = jb.defineConstructor((short)1, null,(short)0).getJcodeGenerator();

      ctorGen.emit((byte)42); // aload_0
      ctorGen.emit((byte)-73,  new JconstructorInfo("system.Xml.Serialization.XmlSerializationReader",null,(short)0)); // invokespecial
      ctorGen.emit((byte)-79); // return
      ctorGen.writeCode();


    // the method names for the various types need to be generated upfront so that they are callable
    // from within reader methods
    for (int i = 0; i < scopes.length; i++) {
      IEnumerator enumerator = scopes[i].get_TypeMappings().GetEnumerator_IEnumerable();
      while (enumerator.MoveNext_IEnumerator()) {
        TypeMapping mapping = (TypeMapping)enumerator.get_Current_IEnumerator();
        if (mapping instanceof StructMapping || mapping instanceof EnumMapping)
          methodNames.Add(mapping, NextMethodName(mapping.get_TypeDesc().get_Name()));
      }
    }

    for (int i = 0; i < scopes.length; i++) {
      IEnumerator enumerator = scopes[i].get_TypeMappings().GetEnumerator_IEnumerable();
      while (enumerator.MoveNext_IEnumerator()) {
        TypeMapping mapping = (TypeMapping)enumerator.get_Current_IEnumerator();
        if (mapping instanceof StructMapping) {
          WriteStructMethod((StructMapping)mapping);
        }
        else if (mapping instanceof EnumMapping) {
          WriteEnumMethod((EnumMapping)mapping);
        }
      }
    }

   GenerateInitCallbacksMethod();
  }


  public byte[] GenerateEnd() {


    IEnumerator enumerator = createMethods.get_Values().GetEnumerator_IEnumerable();
    while (enumerator.MoveNext_IEnumerator()) {
      CreateCollectionInfo cmi = (CreateCollectionInfo)enumerator.get_Current_IEnumerator();
      WriteCreateCollectionMethod(cmi);
    }

    IEnumerator idEnumerator = idNames.get_Values().GetEnumerator_IEnumerable();
    while (idEnumerator.MoveNext_IEnumerator()) {
      String val = (String)idEnumerator.get_Current_IEnumerator();
      Jtype fieldType=new Jtype( "java.lang.String" );
      jb.defineField( val ,  fieldType ,  (short)1 );
    }

    // InitIDs: each id field = Reader.NameTable.Add(name)
    gen=jb.defineMethod("InitIDs",  (short)4,  new Jtype("void"),   null,   (short)0).getJcodeGenerator();
    IEnumerator nameEnumerator = idNames.get_Keys().GetEnumerator_IEnumerable();
    while (nameEnumerator.MoveNext_IEnumerator()) {
      String name = (String)nameEnumerator.get_Current_IEnumerator();
      String id = (String)idNames.get_Item(name);
      WriteQuotedCSharpString(name);
      gen.emit((byte)42); // aload_0
      gen.emit((byte)42); // aload_0
      gen.emit((byte)-73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", ((short)1), new Jtype("system.Xml.XmlReader"), null, ((short)(0)))); // invokespecial
      gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlReader", "get_NameTable", ((short)1), new Jtype("system.Xml.XmlNameTable"), null, ((short)(0)))); // invokevirtual
      gen.emit((byte)18, name); // ldc
      gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlNameTable", "Add", ((short)1), new Jtype("java.lang.String"), new Jtype[]{ (new Jtype("java.lang.String")) }, ((short)(1)))); // invokevirtual
      gen.emit((byte)-75, new JfieldInfo(className, id, ((short)1), new Jtype("java.lang.String"))); // putfield

    }

    gen.emit((byte)-79); // return
    gen.writeCode();


    jb.creatClass(); //write Jtype class

    return jb.getClassBytes();//get class file


  }

  public String GenerateElement(XmlMapping xmlMapping) {
    isGenerateType = true;

    label = 0;

    if (!xmlMapping.get_GenerateSerializer()) {
      throw new ArgumentException(Res.GetString("XmlInternalError"), "xmlMapping");
    }

    if (xmlMapping instanceof XmlTypeMapping)
      return GenerateTypeElement((XmlTypeMapping)xmlMapping);
    else if (xmlMapping instanceof XmlMembersMapping)
      return GenerateMembersElement((XmlMembersMapping)xmlMapping);
    else
      throw new ArgumentException(Res.GetString("XmlInternalError"), "xmlMapping");
  }

  void WriteQuotedCSharpString(String value) {
    if (value == null) return;
    for (int i = 0; i < value.length(); i++) {
      if (value.charAt(i) == '"') {
      }
    }
  }

  void WriteIsStartTag(String name, String ns) {
    // Reader.IsStartElement(id(name), id(ns))
    gen.emit((byte)42); // aload_0
    gen.emit((byte)-73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", ((short)1), new Jtype("system.Xml.XmlReader"), null, ((short)(0)))); // invokespecial
    gen.emit((byte)42); // aload_0
    WriteID(name);

    gen.emit((byte)42); // aload_0
    WriteID(ns);
    gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlReader", "IsStartElement", ((short)1), new Jtype("boolean"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, ((short)(2)))); // invokevirtual

  }

  void WriteElse(String elseString, boolean checkElseIf) {
    if (!checkElseIf) return;
  }


  void GenerateInitCallbacksMethod() {

      gen=jb.defineMethod("InitCallbacks",  ((short)4),  new Jtype("void"), null, ((short)(0)),null).getJcodeGenerator();
      for (int i = 0; i < scopes.length; i++) {
        IEnumerator enumerator = scopes[i].get_TypeMappings().GetEnumerator_IEnumerable();
        // local1 = getClass(); local2 = local1.getMethods(); local3 = null
        gen.emit((byte)42); // aload_0
        gen.emit((byte)-74, new JmethodInfo("java.lang.Object", "getClass", ((short)1), new Jtype("java.lang.Class"), null, ((short)(0)))); // invokevirtual
        gen.emit((byte)76); // astore_1
        gen.emit((byte)43); // aload_1
        gen.emit((byte)-74, new JmethodInfo("java.lang.Class", "getMethods", ((short)1), new Jtype("java.lang.reflect.Method", (short)1), null, (short)0)); // invokevirtual
        gen.emit((byte)77); // astore_2
        gen.emit((byte)1);  // aconst_null
        gen.emit((byte)78); // astore_3

        while (enumerator.MoveNext_IEnumerator()) {
          TypeMapping mapping = (TypeMapping)enumerator.get_Current_IEnumerator();
          if(!mapping.get_IsSoap() || !(mapping instanceof StructMapping||mapping instanceof EnumMapping) || mapping.get_TypeDesc().get_IsRoot())
            continue;

          // search the methods for the one named iniName and wrap it in a MethodInfo (local3)
          String iniName = (String)methodNames.get_Item(mapping);
          gen.emit((byte)3); // iconst_0
          gen.emit((byte)54,(byte)(4)); // istore

          Jlabel labStart = gen.defineJlabel();
          gen.emit((byte)-89,labStart); // goto
          Jlabel labEnd=gen.defineJlabel();
          gen.markJlabel(labEnd);
          gen.emit((byte)44); // aload_2
          gen.emit((byte)21,(byte)4); // iload
          gen.emit((byte)50); // aaload

          gen.emit((byte)-74, new JmethodInfo("java.lang.reflect.Method", "getName", ((short)1), new Jtype("java.lang.String"), null, ((short)(0)))); // invokevirtual
          gen.emit((byte)58,(byte)(5)); // astore
          gen.emit((byte)25,(byte)(5)); // aload
          gen.emit((byte)18,iniName); // ldc
          gen.emit((byte)-74, new JmethodInfo("java.lang.Object", "equals", ((short)1), new Jtype("boolean"), new Jtype[]{new Jtype("java.lang.Object")}, (short)1)); // invokevirtual
          Jlabel lab = gen.defineJlabel();
          gen.emit((byte)-103, lab); // ifeq
          gen.emit((byte)-69, new Jtype("system.Reflection.MethodInfo")); // new
          gen.emit((byte)89); // dup
          gen.emit((byte)44); // aload_2
          gen.emit((byte)21, (byte)4); // iload
          gen.emit((byte)50); // aaload
          gen.emit((byte)-73, new JconstructorInfo("system.Reflection.MethodInfo", new Jtype[]{new Jtype("java.lang.reflect.Method")}, (short)(1))); // invokespecial
          gen.emit((byte)78); // astore_3
          Jlabel labSkip = gen.defineJlabel();
          gen.emit((byte)-89,labSkip); // goto

          gen.markJlabel(lab);

          gen.emitIinc((byte)4,(byte)1);

          gen.markJlabel(labStart);
          gen.emit((byte)21, (byte)4); // iload

          gen.emit((byte)44); // aload_2
          gen.emit((byte)-66); // arraylength
          gen.emit((byte)-95,labEnd); // if_icmplt

          // AddReadCallback(id(typeName), id(ns), Type.GetType(fullName, assemblyName), new XmlSerializationReadCallback(this, local3))
          gen.markJlabel(labSkip);
          gen.emit((byte)42); // aload_0
          gen.emit((byte)42); // aload_0

          WriteID(mapping.get_TypeName());
          gen.emit((byte)42); // aload_0
          WriteID(mapping.get_Namespace());

          gen.emit((byte)18,mapping.get_TypeDesc().get_FullName()); // ldc
          String assemblyName =mapping.get_TypeDesc().get_Type().get_Assembly().get_Name();
          gen.emit((byte)18,assemblyName); // ldc
          gen.emit((byte)-72, new JmethodInfo("system.Type", "GetType", ((short)1), new Jtype("system.Type"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, ((short)(2)))); // invokestatic

            gen.emit((byte)-69, new Jtype("system.Xml.Serialization.XmlSerializationReadCallback")); // new
            gen.emit((byte)89); // dup

          gen.emit((byte)42); // aload_0
         gen.emit((byte)45); // aload_3
          gen.emit((byte)-73, new JconstructorInfo("system.Xml.Serialization.XmlSerializationReadCallback", new Jtype[]{new Jtype("java.lang.Object"), new Jtype("system.Reflection.MethodInfo")}, ((short)(2)))); // invokespecial


            gen.emit((byte)-73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddReadCallback", ((short)1), new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("system.Type"), new Jtype("system.Xml.Serialization.XmlSerializationReadCallback")}, ((short)(4)))); // invokespecial


        }
      }

    gen.emit((byte)-79); // return
    gen.writeCode();

  }

  String GenerateMembersElement(XmlMembersMapping xmlMembersMapping) {
    if (!xmlMembersMapping.get_Accessor().get_IsSoap()) {
      return GenerateLiteralMembersElement(xmlMembersMapping);
    }
    else {
      return GenerateEncodedMembersElement(xmlMembersMapping);
    }
  }
  String GetChoiceIdentifierSource(MemberMapping[] mapping, MemberMapping member) {
    String choiceSource = null;
    if (member.get_ChoiceIdentifier() == null)
      return choiceSource;
    for (int i = 0; i < mapping.length; i++) {
      if (mapping[i].get_Name().equals(member.get_ChoiceIdentifier().get_MemberName())) {
        choiceSource = new StringBuffer().append("p[").append(Int32.ToString(i)).append("]").toString();
        break;
      }
    }
    return choiceSource;
  }
  String GetChoiceIdentifierSource(MemberMapping member, String memberValue) {
    if (member.get_ChoiceIdentifier() == null)
      return "";

    CodeIdentifier.CheckValidIdentifier(member.get_ChoiceIdentifier().get_MemberName());
    return new StringBuffer().append(memberValue).append(".").append(member.get_ChoiceIdentifier().get_MemberName()).toString();
  }

	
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
		label = 1;
		storeVar     = new Hashtable();
		storeVarType = new Hashtable();
		gen = jb.defineMethod(methodName,(short) 1,new Jtype("java.lang.Object",(short)1) ,null,(short)0,null).getJcodeGenerator() ;
		gen.emit((byte)42);
		JmethodInfo getReader = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short)1,new Jtype("system.Xml.XmlReader"),null,(short)0);
		gen.emit((byte)183 ,getReader);
		JmethodInfo moveToContent = new JmethodInfo("system.Xml.XmlReader","MoveToContent",(short)1,new Jtype("system.Xml.XmlNodeType"),null,(short)0);
		gen.emit((byte)182,moveToContent);
		gen.emit((byte)87);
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
		if (hasWrapper) 
		{
			this.WriteWhileNotEndTag();
			labFor1 = gen.defineJlabel();
			gen.emit((byte)167,labFor1);
			labIf1 = gen.defineJlabel();
			gen.markJlabel(labIf1);
			String ns;
			if (elementAccessor.get_Form().value__ != XmlSchemaForm.Qualified.value__) 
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
		for (int i = 0; i < members.length; i++) 
		{
			MemberMapping memberMapping1 = members[i];
			String paramSource = new StringBuffer().append("p[").append(i).append("]").toString();
			String typedSource = paramSource;
			if (memberMapping1.get_Xmlns() != null) 
			{
				typedSource = new StringBuffer().append("((").append(CodeIdentifier.EscapeKeywords(memberMapping1.get_TypeDesc().get_FullName())).append(")").append(paramSource).append(")").toString();
			}
			
			Member m = new Member(paramSource,typedSource,"a",i,memberMapping1,this.GetChoiceIdentifierSource(members, memberMapping1));
			Member zeroPos = new Member(paramSource,"a",i,memberMapping1);
			m.set_ParamsReadSource(string.Concat("paramsRead[",Int32.ToString(i),"]"));
			if (memberMapping1.get_CheckSpecified()) 
			{
				String specifiedMemberName = string.Concat(memberMapping1.get_Name(),"Specified");
				for (int j = 0; j < members.length; j++) 
				{
					if (string.op_Equality_Boolean(members[j].get_Name(), specifiedMemberName)) 
					{
						m.set_CheckSpecifiedSource(new StringBuffer().append("p[").append(j).append("]").toString());
						break;
					}
				}
			}
			
			boolean addedToElements = false;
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
			for (int k = 0; k < memberMapping2.get_Elements().length; k++) 
			{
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
				if (memberMapping1.get_TypeDesc().get_IsArray() && (memberMapping1.get_Elements().length != 1 || (memberMapping1.get_Elements()[0].get_Mapping() instanceof ArrayMapping ? (ArrayMapping) memberMapping1.get_Elements()[0].get_Mapping() : null) == null)) 
				{
					bodyMembers.Add(zeroPos);
					elementMembers.Add(zeroPos);
				}
				else 
				{
					if (memberMapping1.get_TypeDesc().get_IsArrayLike() && !memberMapping1.get_TypeDesc().get_IsArray()) 
					{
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
		this.WriteParamsRead(members.length);
		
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
		Jlabel[][] jumpLabels = this.WriteMemberElements(memberArrayBody, "UnknownNode(p);", "UnknownNode(p);", pZero, utiMember, null, labNotElement, null);
		hasArray = false;
		if (jumpLabels != null) 
		{
			for (int i = 0; i < jumpLabels.length; i++) 
			{
				if (jumpLabels[i] != null) 
				{
					for (int j = 0; j < jumpLabels[i].length; j++) 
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
			for (int j = 0; j < labNotSoapRoot.length; j++) 
			{
				gen.markJlabel(labNotSoapRoot[j]);
			}
			
		}
		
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
			JmethodInfo readEndElement = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadEndElement",(short)1,new Jtype("void"),null,(short)0);
			gen.emit((byte)183 ,readEndElement);
			Jlabel labIf5 = gen.defineJlabel();
			gen.emit((byte)167,labIf5);
			if (labWhile1 != null) 
			{
				gen.markJlabel(labWhile1);
			}
			
			gen.emit((byte)42);
			gen.emit((byte)1);
			JmethodInfo unknownNode = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","UnknownNode",(short)1,new Jtype("void"),new Jtype[] { new Jtype("java.lang.Object") },(short)1);
			gen.emit((byte)183 ,unknownNode);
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
		
		gen.emit((byte)43);
		gen.emit((byte)176);
		this.gen.writeCode();
		return methodName;
	}
	
	public void  WriteParamsRead(int start)
	{
		if (start < 8) 
		{
			Jtools.iToStack(gen, start);
		}
		else 
		{
			gen.emit((byte)16,(byte)start);
		}
		
		gen.emitNewArray((byte)4);
		Jtools.astore_m(gen,label);
		storeVar.put("paramsRead",new Integer(label));
		storeVarType.put("paramsRead","boolean[]");
		label++;
	}
	
	public void  InitializeValueTypes(String arrayName, MemberMapping[] members)
	{
			for (int i = 0; i < members.length; i++) 
				if (members[i].get_TypeDesc().get_IsValueType()) 
				{
			}
			
	}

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
		gen.emit((byte)0x57); //pop

		//***** Object[] p = new Object[n]; *****
		Jtools.iToStack(gen,mappings.length);
		gen.emit((byte)0xbd,new Jtype("java.lang.Object") ); //anewarray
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
				if (element.get_Form().value__ != XmlSchemaForm.Qualified.value__)
				{
					xmlns = "";
				}
				else
				{
					xmlns = element.get_Namespace();
				}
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
			MemberMapping memberMapping = mappings[i];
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
		gen.emit((byte) 0x94); //lcmp
		Jlabel labExitElse = gen.defineJlabel();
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

		gen.writeCode();


		return methodName;
	}

    void WriteCreateCollection(TypeDesc typeDesc, String variableName) {
		String prefix = "";
		String fullTypeName;
		TypeDesc arrayElementTypeDesc = typeDesc.get_ArrayElementTypeDesc();
		if (arrayElementTypeDesc != null)
			fullTypeName = CodeIdentifier.EscapeKeywords(typeDesc.get_ArrayElementTypeDesc().get_FullName());
		else
			fullTypeName = "System.Object";


		String fullTypeName1 = fullTypeName+"[]";


		int ii = (Integer)storeVar.get(variableName);
		Jtools.aload_m(gen,ii);

	    gen.emit((byte)0xc0,new Jtype(changeJava(fullTypeName1))); //checkcast
		Jtools.astore_m(gen,label);
		storeVar.put("ci",new Integer(label));
		storeVarType.put("ci",changeJava(fullTypeName1));
		label++;
    }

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

			classname1 = "system."+classname1.substring(7);
		}

		return classname1;

	}

	private void setObjectValue(String svalue, String parentTypeName, String type,boolean val) {
		String svalue2=svalue;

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
			arrayVal=(type.length()- type.indexOf('['))/2;// each "[]" is two characters
   			type=type.substring(0,type.indexOf('['));
		}
		if((svalue.indexOf('[') == -1) ) {
    		if (svalue.indexOf("set_")!=-1) {
				if (svalue.indexOf('.')==-1) {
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

			} else if (svalue2.indexOf('.')==-1 && storeVar.get(svalue2)!=null) {
				// a plain local such as "o" is stored in its own slot
				Jtools.astore_m(gen, ((Integer)storeVar.get(svalue2)).intValue());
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
						gen.emit((byte) 0x4f);
					}
				} else {
					gen.emit((byte) 0x53);
				}
			}
		}
	}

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
            this.gen.emit((byte) 42);
            if (!typeMapping.get_IsSoap()){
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
               JmethodInfo mi = new JmethodInfo(this.className, methodname,
                                                                   (short) 1, new Jtype(changeJava(className)), null, (short)0);
                           this.gen.emit((byte) -74, mi);
            }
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
           if (method.indexOf("()")!=-1){
              if (method.indexOf("get_Reader")!=-1){                                     
                  method = method.substring(method.indexOf('.')+1, method.length()-2);
                  method = method.substring(0,method.length());
                  int equalPos = name.indexOf('=');        
                  int  dim = -1;
                  TypeDesc tdSupper = null;                  
                  if (name.indexOf("EnsureArrayIndex")==-1){                  
                     if (equalPos!=-1){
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
                  this.gen.emit((byte) 42);
                  JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                        (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);

                              this.gen.emit((byte) -73, mi);
                  mi = new JmethodInfo("system.Xml.XmlReader", method,
                                        (short) 1, new Jtype("java.lang.String"), null, (short)0);

                              this.gen.emit((byte) -74, mi);             
               }else{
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
           // XmlSerializationReader.To<formatterName>. When method is "true", "false" or
           // "ReadNull()", an instance overload taking that boolean is called instead.
           if (typeMapping.get_TypeDesc().get_HasCustomFormatter() && !load){
              String toMethod = "To" + formatterName;
              String javaType = changeJava(className);
              if (method.indexOf("()")!=-1 && !method.equals("ReadNull()")){
                 String readerCall = method.substring(method.indexOf('.')+1);
                 String readerMethod = readerCall.substring(0, readerCall.length()-2);
                 if (name != null && name.indexOf('.')!=-1){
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
                 rank = (javaType.length() - javaType.indexOf('['))/2;
                 javaType = javaType.substring(0, javaType.indexOf('['));
              }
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
                 if (!method.equals("false") && !method.equals("true") && !method.equals("ReadNull()")){
                    JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", toMethod,
                                          (short) 1, new Jtype(javaType, (short) rank), new Jtype[] { new Jtype("java.lang.String") }, (short)1);
                    this.gen.emit((byte) -72, mi);
                 }else{
                    // this, then iconst_0, iconst_1 or ReadNull()'s result, as the receiver and
                    // boolean argument of the instance overload.
                    this.gen.emit((byte) 42);
                    if (method.equals("false"))
                       this.gen.emit((byte) 3);
                    else if (method.equals("true"))
                       this.gen.emit((byte) 4);
                    else {
                       this.gen.emit((byte) 42);
                       this.gen.emit((byte) -73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadNull",
                                          (short) 1, new Jtype("boolean"), null, (short)0));
                    }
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
              if (name.indexOf("value;")==-1){
                 if (name.indexOf('[')==-1){
                    // A plain local such as "o" has no owner to load; it is stored in its own slot.
                    if (name.indexOf('.')!=-1){
                       String var = name.substring(0, name.indexOf('.'));
                       int index = ((Integer)this.storeVar.get(var)).intValue();
                       Jtools.aload_m(this.gen, index);
                       typename=(String)this.storeVarType.get(var);
                    }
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
              
              JmethodInfo mi = new JmethodInfo("system.Xml.XmlConvert", convertMethod,
                                         (short) 1, new Jtype(unboxedType), new Jtype[] { new Jtype("java.lang.String") }, (short)1);

                             this.gen.emit((byte) -72, mi); 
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
          
      String WriteHashtable(EnumMapping typeMapping, String source) {                
            String propName = MakeUnique(typeMapping,source+"Values");
            if (propName == null) {
                return CodeIdentifier.EscapeKeywords(source);
         }
         String fieldName = MakeUnique(typeMapping,"_"+propName);
         
         
      this.jb.defineField(fieldName, new Jtype("system.Collections.hashtable"),(short)1);      
      propName = "get_" + propName;
      // Method definition
      JcodeGenerator gen1 = this.jb.defineMethod(propName, (short) 1, new Jtype("system.Collections.hashtable"), null,(short)0).getJcodeGenerator();      
      gen1.emit((byte) 42);
               JfieldInfo fi1 = new JfieldInfo(this.className, "_"+propName.substring(4), (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -76, fi1);
               Jlabel jl1 = gen1.defineJlabel();
               gen1.emit((byte) -57, jl1);

               gen1.emit((byte) -69, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) 89);
               JconstructorInfo ci1 = new JconstructorInfo("system.Collections.hashtable", null,(short)0);                 
               gen1.emit((byte) -73, ci1);
               gen1.emit((byte) 76);
            ConstantMapping [] c_Mapping=typeMapping.get_Constants();                           
            for (int i1=0;i1<c_Mapping.length;i1++){
               gen1.emit((byte) 43);
               gen1.emit((byte) 18, c_Mapping[i1].get_XmlName());
               
               gen1.emit((byte) -69, new Jtype("system.Int64"));
               gen1.emit((byte) 89);                                                                              
               // getstatic loads the constant's field from the enum class, and its value__ field
               // supplies the long to box under the XML name.
               String enumClass = CodeIdentifier.EscapeKeywords(typeMapping.get_TypeDesc().get_FullName());
               gen1.emit((byte)-78, new JfieldInfo(enumClass, c_Mapping[i1].get_Name(), (short) 1, new Jtype(enumClass) ));
               gen1.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long") ));
               JconstructorInfo cci=new JconstructorInfo("system.Int64", new Jtype[]{ new Jtype("long") }, (short)1);
               gen1.emit((byte)-73,cci);
               JmethodInfo mi=new JmethodInfo("system.Collections.hashtable","Add",(short) 1, new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object"), new Jtype("java.lang.Object") }, (short)2);
               gen1.emit((byte) -74, mi);
            }                            
               gen1.emit((byte) 42);
               gen1.emit((byte) 43);                                                                                            
               fi1 = new JfieldInfo(this.className, fieldName, (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -75, fi1);
               
               gen1.markJlabel(jl1);
               gen1.emit((byte) 42);
               fi1 = new JfieldInfo(this.className, fieldName, (short) 1, new Jtype("system.Collections.hashtable"));
               gen1.emit((byte) -76, fi1);
               gen1.emit((byte) -80);
               gen1.writeCode();
         return fieldName;
      }

  // Emits the method that maps an XML string to a constant of the enum type.
  void WriteEnumMethod (EnumMapping mapping) {
    String hash = null;
    if (mapping.get_IsFlags()) hash = WriteHashtable (mapping, mapping.get_TypeDesc().get_Name());
    String methodKey = (String)methodNames.get_Item(mapping);
    String enumFullName = CodeIdentifier.EscapeKeywords (mapping.get_TypeDesc().get_FullName());
    Object label1 = null;
    Object label2 = null;
    storeVar = new Hashtable ();
    storeVarType = new Hashtable ();
    label = 1;
    JcodeGenerator gen1;

    if (mapping.get_IsSoap()) {
      gen1 = jb.defineMethod (methodKey, (short) 1, new Jtype ("java.lang.Object"), null, (short) 0, null).getJcodeGenerator();
      gen1.emit ((byte) 42);
      gen1.emit ((byte) -73, new JmethodInfo ("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short) 1,new Jtype ("system.Xml.XmlReader"),null,(short) 0));
      gen1.emit ((byte) -74, new JmethodInfo ("system.Xml.XmlReader","ReadElementString",(short) 1,new Jtype ("java.lang.String"),null,(short) 0));
      gen1.emit ((byte) 76);
      storeVar.put ("s",new Integer (label));
      storeVarType.put ("s","java.lang.String");
      label++;
    }
    else {
      gen1 = jb.defineMethod (methodKey, (short) 1, new Jtype (enumFullName), new Jtype[]{new Jtype("java.lang.String")}, (short) 1, null).getJcodeGenerator();
      storeVar.put ("s",new Integer (label));
      storeVarType.put ("s","java.lang.String");
      label++;
    }

    ConstantMapping[] c = mapping.get_Constants();

    if (mapping.get_IsFlags() == false) {
      gen1.emit ((byte) 43);
      Object label3 = null;
      for (int i=0; i<c.length; i++) {
        ConstantMapping cm = c [i];
        CodeIdentifier.CheckValidIdentifier (cm.get_Name());
        Jlabel label_;
        if (i == 0) {
          gen1.emit ((byte) 18,cm.get_XmlName());
          gen1.emit ((byte) -74, new JmethodInfo ("java.lang.String","equals",(short) 1,new Jtype ("boolean"), new Jtype[]{new Jtype ("java.lang.Object")},(short) 1));
          label_ = gen1.defineJlabel();
          gen1.emit ((byte) -103,label_);
        }
        else {
          gen1.emit ((byte) 43);
          gen1.emit ((byte) 18,cm.get_XmlName());
          gen1.emit ((byte) -74, new JmethodInfo ("java.lang.String","equals",(short) 1,new Jtype ("boolean"), new Jtype[]{new Jtype ("java.lang.Object")},(short) 1));
          label_ = gen1.defineJlabel();
          gen1.emit ((byte) -103,label_);
        }
        gen1.emit ((byte) -78,new JfieldInfo (enumFullName,cm.get_Name(),(short) 1,new Jtype (enumFullName)));
        gen1.emit ((byte) -80);
        gen1.markJlabel (label_);
      }
      // No constant matched: throw the unknown-constant exception.
      gen1.emit ((byte) 42);
      gen1.emit ((byte) 43);
      gen1.emit ((byte) 18,enumFullName);
      gen1.emit ((byte) 18, mapping.get_TypeDesc().get_Type().get_Assembly().get_Name());
      gen1.emit (
          (byte) -72,new JmethodInfo ("system.Type",
            "GetType",
            (short) 1,new Jtype ("system.Type"),new Jtype[]{
                new Jtype ("java.lang.String"),
                new Jtype ("java.lang.String")
              },(short) 2));
      gen1.emit ((byte) -73,new JmethodInfo ("system.Xml.Serialization.XmlSerializationReader",
            "CreateUnknownConstantException",
            (short) 1,new Jtype ("system.exception"),new Jtype[]{
                new Jtype ("java.lang.String"),
                new Jtype ("system.Type")
              },(short) 2));
      gen1.emit ((byte) -65);
    }
    else {
      gen1.emit ((byte) -69, new Jtype (enumFullName));
      gen1.emit ((byte) 89);
      gen1.emit ((byte) 43);
      gen1.emit ((byte) 42);
      gen1.emit (
          (byte) -74,new JmethodInfo (className,
            "get"+hash,
            (short) 1,new Jtype ("system.Collections.hashtable"),null,(short) 0));
      gen1.emit ((byte) 18,enumFullName);
      gen1.emit (
          (byte) -72,new JmethodInfo ("system.Xml.Serialization.XmlSerializationReader",
            "ToEnum",
            (short) 1,new Jtype ("long"),new Jtype[]{
                new Jtype ("java.lang.String"),
                new Jtype ("system.Collections.hashtable"),
                new Jtype ("java.lang.String")
              },(short) 3));
      gen1.emit ((byte) -73,new JconstructorInfo (enumFullName,new Jtype[]{
              new Jtype ("long")
            },(short) 1));
      gen1.emit ((byte) -80);
    }
    gen1.writeCode();
  }

  // Emits, for each derived mapping, a name/namespace check that dispatches to its read method.
  void WriteDerivedTypes(StructMapping mapping) {
    StructMapping derived = mapping.get_DerivedMappings();
    while (derived != null) {
      String typeName = changeJava(derived.get_TypeDesc().get_FullName());
      if (typeName.endsWith(".DiscoveryClientResultsFile")) typeName = "system.Web.Services.Discovery.DiscoveryClientProtocol$DiscoveryClientResultsFile";
      gen.emit((byte) 45);
      JmethodInfo getname = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Name", (short) 1, new Jtype("java.lang.String"), null, (short) 0);
      gen.emit((byte) -74, getname);
      gen.emit((byte) 42);
      WriteID(derived.get_TypeName());
      Jlabel label1 = gen.defineJlabel();
      gen.emit((byte) -90, label1);
      gen.emit((byte) 45);
      JmethodInfo getns = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Namespace", (short) 1, new Jtype("java.lang.String"), null, (short) 0);
      gen.emit((byte) -74, getns);
      gen.emit((byte) 42);
      WriteID(derived.get_Namespace());
      Jlabel label2 = gen.defineJlabel();
      gen.emit((byte) -90, label2);
      String methKey1 = (String)methodNames.get_Item(derived);
      gen.emit((byte) 42);
      Vector args = new Vector();
      if (derived.get_TypeDesc().get_IsNullable()) {
        args.addElement(new Jtype("boolean"));
        gen.emit((byte) 27);
      }
      gen.emit((byte) 3);
      args.addElement(new Jtype("boolean"));
      Jtype[] params = new Jtype[args.size()];
      args.copyInto(params);
      JmethodInfo method = new JmethodInfo(className, methKey1, (short) 1, new Jtype (typeName), params, (short)(params.length));
      gen.emit((byte) -74, method);
      gen.emit((byte) -80);
      gen.markJlabel(label1);
      gen.markJlabel(label2);
      WriteDerivedTypes(derived);
      derived = derived.get_NextDerivedMapping();
    }
  }


  // Emits name/namespace checks that read the non-SOAP enum and array types of all scopes.
  void WriteEnumAndArrayTypes() {
    hasArray = false;
    for (int x=0;x<scopes.length; x++) {
      TypeScope scope = scopes[x];
      for (IEnumerator typeMappings = scope.get_TypeMappings().GetEnumerator_IEnumerable(); typeMappings.MoveNext_IEnumerator();) {
        Mapping mapping = (Mapping)typeMappings.get_Current_IEnumerator();
        if (mapping.get_IsSoap()) continue;
        if (mapping instanceof EnumMapping) {
          EnumMapping typeMapping = (EnumMapping) mapping;
          Object label1 = null;
          Object label2 = null;
          gen.emit((byte) 45);
          JmethodInfo getname = new JmethodInfo("system.Xml.XmlQualifiedName","get_Name",(short) 1,new Jtype ("java.lang.String"),null,(short) 0);
          gen.emit((byte) -74,getname);
          gen.emit((byte) 42);
          WriteID (typeMapping.get_TypeName());
          Jlabel label3 = gen.defineJlabel();
          gen.emit((byte) -90,label3);
          gen.emit((byte) 45);
          JmethodInfo getns = new JmethodInfo("system.Xml.XmlQualifiedName","get_Namespace",(short) 1,new Jtype ("java.lang.String"),null,(short) 0);
          gen.emit((byte) -74,getns);
          gen.emit((byte) 42);
          WriteID(typeMapping.get_Namespace());
          Jlabel label4 = gen.defineJlabel();
          gen.emit((byte) -90,label4);
          gen.emit((byte) 42);
          JmethodInfo getreader = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short) 1,new Jtype ("system.Xml.XmlReader"),null,(short) 0);
          gen.emit((byte) -73,getreader);
          JmethodInfo readstart = new JmethodInfo("system.Xml.XmlReader","ReadStartElement",(short) 1,new Jtype ("void"),null,(short) 0);
          gen.emit((byte) -74,readstart);
          String methKey1 = (String)methodNames.get_Item(typeMapping);
          gen.emit((byte) 42);
          gen.emit((byte) 42);
          JmethodInfo getreader1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","get_Reader",(short) 1,new Jtype ("system.Xml.XmlReader"),null,(short) 0);
          gen.emit((byte) -73,getreader1);
          JmethodInfo readstr = new JmethodInfo("system.Xml.XmlReader","ReadString",(short) 1,new Jtype ("java.lang.String"),null,(short) 0);
          gen.emit((byte) -74,readstr);
          JmethodInfo method = new JmethodInfo(className,methKey1,(short) 1,new Jtype (changeJava(typeMapping.get_TypeDesc().get_FullName())),new Jtype[]{new Jtype ("java.lang.String")},(short) 1);
          gen.emit((byte) -74,method);
          gen.emit((byte) 58,(byte) 4);
          storeVar.put ("e",new Integer (label));
          storeVarType.put ("e","java.lang.Object");
          label++;
          gen.emit((byte) 42);
          JmethodInfo readend = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadEndElement",(short) 1,new Jtype ("void"),null,(short) 0);
          gen.emit((byte) -73,readend);
          gen.emit((byte) 25,(byte) 4);
          gen.emit((byte) -80);
          gen.markJlabel(label3);
          gen.markJlabel(label4);
        }
        else if (mapping instanceof ArrayMapping) {
          hasArray = true;
          ArrayMapping am = (ArrayMapping) mapping;
          if (!am.get_TypeDesc().get_HasDefaultConstructor()) continue;
          Object label1 = null;
          Object label2 = null;
          gen.emit((byte) 45);
          JmethodInfo getname = new JmethodInfo("system.Xml.XmlQualifiedName","get_Name",(short) 1,new Jtype ("java.lang.String"),null,(short) 0);
          gen.emit((byte) -74,getname);
          gen.emit((byte) 42);
          WriteID (am.get_TypeName());
          Jlabel label3 = gen.defineJlabel();
          gen.emit((byte) -90,label3);
          gen.emit((byte) 45);
          JmethodInfo getns = new JmethodInfo("system.Xml.XmlQualifiedName","get_Namespace",(short) 1,new Jtype ("java.lang.String"),null,(short) 0);
          gen.emit((byte) -74,getns);
          gen.emit((byte) 42);
          WriteID(am.get_Namespace());
          Jlabel label4 = gen.defineJlabel();
          gen.emit((byte) -90,label4);
          MemberMapping mem = new MemberMapping();
          mem.set_TypeDesc(am.get_TypeDesc());
          mem.set_Elements(am.get_Elements());
          Member m = new Member ("a","z",0,mem);
          String targetType = CodeIdentifier.EscapeKeywords (am.get_TypeDesc().get_FullName());
          if (am.get_TypeDesc().get_IsValueType()) {
            gen.emit((byte) -69,new Jtype (targetType));
            gen.emit((byte) 89);
            JconstructorInfo cons = new JconstructorInfo (targetType,null,(short) 0);
            gen.emit((byte) -73,cons);
            Jtools.astore_m(gen,label);
            storeVar.put ("a",new Integer (label));
            storeVarType.put ("a",targetType);
            label++;
          }
          else {
            gen.emit((byte) 1);
            Jtools.astore_m(gen,label);
            storeVar.put ("a",new Integer (label));
            storeVarType.put ("a",targetType);
            label++;
          }

          WriteArray (m.get_Source(),m.get_ArrayName(), am, false, false, -1, null, false);
          int z = ((Integer)storeVar.get("a")).intValue();
          Jtools.aload_m(gen,z);
          gen.emit((byte) -80);
          gen.markJlabel(label3);
          gen.markJlabel(label4);
        }
      }
    }
  }

  void WriteStructMethod (StructMapping mapping) {
    if (mapping.get_IsSoap()) {
      WriteEncodedStructMethod (mapping);
      return;
    }

    WriteLiteralStructMethod (mapping);
  }

    void WriteLiteralStructMethod(StructMapping mapping)
    {
        String methodName;

        methodName = (String)methodNames.get_Item(mapping);
        String destTypeDesc = changeJava(mapping.get_TypeDesc().get_FullName());

        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        label=1;

        Vector vParams = new Vector();

        if (mapping.get_TypeDesc().get_IsNullable())
        {
            vParams.addElement(new Jtype("boolean"));
            storeVar.put("isNullable", new Integer(label));
            label++;
        }

        vParams.addElement(new Jtype("boolean"));
        storeVar.put("checkType", new Integer(label));
        label++;


        Jtype tmpClass[] = new Jtype[vParams.size()];
        vParams.copyInto(tmpClass);

        gen = jb.defineMethod(methodName, (short)1, new Jtype(changeJava(mapping.get_TypeDesc().get_FullName())), tmpClass, (short)tmpClass.length, null).getJcodeGenerator();


        if (mapping.get_TypeDesc().get_IsNullable())
        {

            gen.emit((byte)27); // iload_1
            Jlabel labelGotoNotNil = gen.defineJlabel();
            gen.emit((byte)-103, labelGotoNotNil); // ifeq

            gen.emit((byte)42); // aload_0
            JmethodInfo m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadNull", (short)1, new Jtype("boolean"), null, (short)0);

            gen.emit((byte)-73, m3); // invokespecial
            Jlabel labelEndNotNil = gen.defineJlabel();
            gen.emit((byte)-103, labelEndNotNil); // ifeq
            gen.emit((byte)1); // aconst_null
            gen.emit((byte)-80); // areturn

            gen.markJlabel(labelGotoNotNil);
            gen.markJlabel(labelEndNotNil);
        }


        // Reads the type if any

        Jtools.iload_m(gen, ((Integer)storeVar.get("checkType")).intValue()); // iload checkType
        Jlabel xsitypelabel = gen.defineJlabel();
        gen.emit((byte)-103, xsitypelabel); // ifeq
        gen.emit((byte)42); // aload_0
        JmethodInfo m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "GetXsiType", (short)1, new Jtype("system.Xml.XmlQualifiedName"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial

        Jtools.astore_m(gen, 3);
        Jtools.aload_m(gen, 3);
        storeVar.put("t", new Integer(label));
        storeVarType.put("t", "system.Xml.XmlQualifiedName");
        label++;


        Jlabel labelElse;
        Jlabel nameMismatch = null;
        Jlabel namespaceMismatch = null;

        if (!mapping.get_TypeDesc().get_IsRoot())
        {
            // compare the name and namespace of the xsi type with the mapping

            labelElse = gen.defineJlabel();
            gen.emit((byte)-58, labelElse); // ifnull

            gen.emit((byte)45); // aload_3
            m3 = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Name", (short)1, new Jtype("java.lang.String"), null, (short)0);
            gen.emit((byte)-74, m3); // invokevirtual
            gen.emit((byte)42); // aload_0

            WriteID(mapping.get_TypeName());

            nameMismatch = gen.defineJlabel();
            // Names are compared by reference with if_acmpne, not by content. A mismatch in name
            // or namespace jumps to nameMismatch or namespaceMismatch and falls into the
            // derived-type checks.
            gen.emit((byte)-90, nameMismatch); // if_acmpne

            gen.emit((byte)45); // aload_3

            m3 = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Namespace", (short)1, new Jtype("java.lang.String"), null, (short)0);
            gen.emit((byte)-74, m3); // invokevirtual

            gen.emit((byte)42); // aload_0
            WriteID(mapping.get_Namespace());

            namespaceMismatch = gen.defineJlabel();
            gen.emit((byte)-90, namespaceMismatch); // if_acmpne

        }
        else
        {
            labelElse = gen.defineJlabel();
            gen.emit((byte)-57, labelElse); // ifnonnull
        }

        Jlabel labelExit = null;

        if (mapping.get_TypeDesc().get_IsRoot())
        {
            gen.emit((byte)42); // aload_0
            gen.emit((byte)-69, new Jtype("system.Xml.XmlQualifiedName")); // new

            gen.emit((byte)89); // dup

            gen.emit((byte)18, "anyType"); // ldc
            gen.emit((byte)18, "http://www.w3.org/2001/XMLSchema"); // ldc
            JconstructorInfo hh = new JconstructorInfo("system.Xml.XmlQualifiedName", new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
            gen.emit((byte)-73, hh); // invokespecial
            JmethodInfo jj = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadTypedPrimitive", (short)1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("system.Xml.XmlQualifiedName")}, (short)1);
            gen.emit((byte)-73, jj); // invokespecial

            gen.emit((byte)-80); // areturn
            gen.markJlabel(labelElse);

        }
        else
        {
            labelExit = gen.defineJlabel();
            gen.emit((byte)-89, labelExit); // goto

            if (nameMismatch != null)
            {

                gen.markJlabel(nameMismatch);
                gen.markJlabel(namespaceMismatch);

            }

        }

        // Try the derived types

        WriteDerivedTypes(mapping);

        if (mapping.get_TypeDesc().get_IsRoot())
        {
            WriteEnumAndArrayTypes();
        }

        String methodNameName = "";
        JmethodInfo temp = null;

        // Finally default implementation

        if (mapping.get_TypeDesc().get_IsRoot())
            methodNameName = "ReadTypedPrimitive";
        else
            methodNameName = "CreateUnknownTypeException";

        gen.emit((byte)42); // aload_0
        gen.emit((byte)45); // aload_3
        Jtype returnObj = null;
        if (methodNameName == "CreateUnknownTypeException")
        {
            returnObj = new Jtype("system.exception");
        }
        else
        {
            returnObj = new Jtype("java.lang.Object");
        }
        temp = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", methodNameName, (short)1, returnObj, new Jtype[]{new Jtype("system.Xml.XmlQualifiedName")}, (short)1);
        gen.emit((byte)-73, temp); // invokespecial

        if (methodNameName == "CreateUnknownTypeException")
            gen.emit((byte)-65); // athrow
        else
            gen.emit((byte)-80); // areturn

        if (labelExit != null)
            gen.markJlabel(labelExit);

        if (mapping.get_TypeDesc().get_IsAbstract())
        {
            gen.markJlabel(xsitypelabel);
            gen.markJlabel(labelElse);
            gen.emit((byte)42); // aload_0
            gen.emit((byte)18, mapping.get_TypeName()); // ldc
            gen.emit((byte)18, mapping.get_Namespace()); // ldc
            m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateAbstractTypeException", (short)1, new Jtype("system.exception"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
            gen.emit((byte)-73, m3); // invokespecial
            gen.emit((byte)-65); // athrow
            gen.writeCode();
            return;
        }

        gen.markJlabel(xsitypelabel);
        if (!mapping.get_TypeDesc().get_IsRoot())
            gen.markJlabel(labelElse);


        if (nameMismatch != null)
        {
            gen.markJlabel(nameMismatch);
        }


        label = 3;
        WriteCreateStruct(mapping, destTypeDesc);

        MemberMapping[] members = TypeScope.GetAllMembers(mapping);

        Member textMember = null;
        Member anyAttributeMember = null;
        Member anyElementMember = null;


        arrayList list = new arrayList(members.length);
        arrayList defList = new arrayList(members.length);
        arrayList arrayList = new arrayList(members.length);

        for (int i = 0; i < members.length; i++)
        {
            MemberMapping m = members[i];

            CodeIdentifier.CheckValidIdentifier(m.get_Name());

            Member xmlSerializationReaderCodeGen = m.isField
                                                   ? new Member("o." + m.get_Name(), "a", i, m, GetChoiceIdentifierSource(m, "o"))
                                                   : new Member("o.set_" + m.get_Name() + "(", "a", i, m, GetChoiceIdentifierSource(m, "o"));

            xmlSerializationReaderCodeGen.set_ParamsReadSource("paramsRead[" + Int32.ToString(i) + "]");
            xmlSerializationReaderCodeGen.set_IsNullable(m.get_TypeDesc().get_IsNullable());

            if (m.get_Text() != null)
                textMember = xmlSerializationReaderCodeGen;

            // Anyattribute
            if (m.get_Attribute() != null)
            {
                if (m.get_Attribute().get_Any())
                    anyAttributeMember = xmlSerializationReaderCodeGen;
            }

            // Anyelement


            for (int ii = 0; ii < m.get_Elements().length; ii++)
            {
                if (m.get_Elements()[ii].get_Any())
                {
                    if (m.get_Elements()[ii].get_Name() == null || string.get_Length(m.get_Elements()[ii].get_Name()) == 0)
                    {
                        anyElementMember = xmlSerializationReaderCodeGen;
                        break;
                    }
                }
            }

            if (m.get_Attribute() == null
               && m.get_Elements().length == 1
               && m.get_Elements()[0].get_Mapping() instanceof ArrayMapping)
            {
                if (m.isField)
                {
                    defList.Add(new Member("o." + m.get_Name(), "o." + m.get_Name(), "a", i, m, GetChoiceIdentifierSource(m, "o")));
                }

                else
                {
                    defList.Add(new Member("o.set_" + m.get_Name() + "(", "o.set_" + m.get_Name() + "(", "a", i, m, GetChoiceIdentifierSource(m, "o"))
                    );
                }

            }
            else defList.Add(xmlSerializationReaderCodeGen);


            if (m.get_TypeDesc().get_IsArrayLike())
            {
                list.Add(xmlSerializationReaderCodeGen);

                if (m.get_TypeDesc().get_IsArray())
                {
                    if (m.get_Elements().length != 1 || !(m.get_Elements()[0].get_Mapping() instanceof ArrayMapping))
                    {
                        xmlSerializationReaderCodeGen.set_ParamsReadSource(null);
                        arrayList.Add(xmlSerializationReaderCodeGen);
                    }
                }
                else
                    xmlSerializationReaderCodeGen.set_ParamsReadSource(null);
            }
        }

        if (textMember != null)
            arrayList.Add(textMember);

        if (anyElementMember != null)
            arrayList.Add(anyElementMember);


        Member[] listmembers = (Member[])list.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,system.xml", null)).value;

        Member[] arrayListmembers = (Member[])arrayList.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,system.xml", null)).value;

        Member[] defListmembers = (Member[])defList.ToArray(Type.GetType("System.Xml.Serialization.XmlSerializationReaderCodeGen+Member,system.xml", null)).value;

        WriteMemberBegin(listmembers, destTypeDesc);

        WriteParamsRead(members.length);

        // read all attributes

        Jlabel LabelNotAtt = gen.defineJlabel();
        gen.emit((byte)-89, LabelNotAtt); // goto

        Jlabel labWhile = gen.defineJlabel();

        gen.markJlabel(labWhile);

        WriteAttributes(defListmembers, anyAttributeMember, "UnknownNode(o);");


        gen.markJlabel(LabelNotAtt);
        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "MoveToNextAttribute", (short)1, new Jtype("boolean"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual

        gen.emit((byte)-102, labWhile); // ifne

        if (anyAttributeMember != null)
            WriteMemberEnd(listmembers);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "MoveToElement", (short)1, new Jtype("boolean"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        gen.emit((byte)87); // pop

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "get_IsEmptyElement", (short)1, new Jtype("boolean"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual

        Jlabel labelFalse1 = gen.defineJlabel();
        gen.emit((byte)-103, labelFalse1); // ifeq

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "Skip", (short)1, new Jtype("void"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        WriteMemberEnd(arrayListmembers);

        gen.emit((byte)45); // aload_3
        gen.emit((byte)-80); // areturn

        gen.markJlabel(labelFalse1);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "ReadStartElement", (short)1, new Jtype("void"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual


        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", (short)1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual

        gen.emit((byte)87); // pop


        Jlabel ListAfterWhile = gen.defineJlabel();
        gen.emit((byte)-89, ListAfterWhile); // goto

        // loop over the child nodes until the end element

        Jlabel labelExpression3 = gen.defineJlabel();
        gen.markJlabel(labelExpression3);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short)1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        JfieldInfo finfo = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short)1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte)-78, finfo); // getstatic
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        gen.emit((byte)-108); // lcmp

        Jlabel labelNotElement = gen.defineJlabel();
        gen.emit((byte)-102, labelNotElement); // ifne


        String any, unknown;

        any = "UnknownNode(o);";
        unknown = "UnknownNode(o);";

        Jlabel[][] ddllabels = WriteMemberElements(defListmembers, unknown, any, anyElementMember, textMember, null, labelNotElement, destTypeDesc);



        if (ddllabels != null)
            for (int ab = 0; ab < ddllabels.length; ab++)
            {
                if (ddllabels[ab] != null)
                    for (int iik = 0; iik < ddllabels[ab].length; iik++)
                    {
                        if (ddllabels[ab][iik] != null)
                            gen.markJlabel(ddllabels[ab][iik]);
                    }
            }


        if (labElse != null)
            gen.markJlabel(labElse);
        if (labArray != null)
            gen.markJlabel(labArray);

        // Reader.MoveToContent()

        gen.emit((byte)42); // aload_0

        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", (short)1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        gen.emit((byte)87); // pop

        if (labNotSoapRoot != null)
            for (int i = 0; i < labNotSoapRoot.length; i++)
            {
                gen.markJlabel(labNotSoapRoot[i]);
            }


        gen.markJlabel(ListAfterWhile);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short)1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        finfo = new JfieldInfo("system.Xml.XmlNodeType", "EndElement", (short)1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte)-78, finfo); // getstatic
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        gen.emit((byte)-108); // lcmp
        gen.emit((byte)-102, labelExpression3); // ifne

        WriteMemberEnd(arrayListmembers);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadEndElement", (short)1, new Jtype("void"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        gen.emit((byte)45); // aload_3
        gen.emit((byte)-80); // areturn



        gen.writeCode();

    }


    public void WriteCreateStruct(StructMapping mapping, String typeName)
    {
        String ctorArgs = "";
        String ctorName = CodeIdentifier.EscapeKeywords(mapping.get_TypeDesc().get_FullName());
        if (mapping.get_TypeDesc().get_HasDefaultConstructor() && !mapping.get_TypeDesc().get_ConstructorHasSecurity())
        {
            if (typeName.endsWith(".DiscoveryClientResultsFile"))
            {
                typeName = "system.Web.Services.Discovery.DiscoveryClientProtocol$DiscoveryClientResultsFile";
            }

            gen.emit((byte)-69, new Jtype(typeName)); // new
            gen.emit((byte)89); // dup
            JconstructorInfo info = new JconstructorInfo(typeName, null, (short)0);
            gen.emit((byte)-73, info); // invokespecial

            Jtools.astore_m(gen, label);
            storeVar.put("o", new Integer(label));
            storeVarType.put("o", typeName);
            label++;
        }
    }

    // generates function for reading encoded objects
    void WriteEncodedStructMethod(StructMapping structMapping) {
        if (structMapping.get_TypeDesc().get_IsRoot())
            return;
        String funcName = (String)(methodNames.get_Item(structMapping));
        String JavaTypeFullName = changeJava(structMapping.get_TypeDesc().get_FullName());
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        this.label = 1;

        gen = jb.defineMethod(funcName, (short) 1, new Jtype("java.lang.Object"), null, (short)0).getJcodeGenerator();
        Jlabel labelNoId = null;
        label = 1;
        Member[] members = null;
        boolean ok = false;
        String fixupMethod = null;
        if (!structMapping.get_TypeDesc().get_IsAbstract()) {
            // o = new <type>()
            gen.emit((byte) -69, new Jtype(JavaTypeFullName)); // new
            gen.emit((byte) 89); // dup
            JconstructorInfo ctor = new JconstructorInfo(JavaTypeFullName, null, (short)0);
            gen.emit((byte) -73, ctor); // invokespecial
            gen.emit((byte) 76); // astore_1
            storeVar.put("o",new Integer(label));
            storeVarType.put("o",JavaTypeFullName);
            label ++;
            MemberMapping[] mm = TypeScope.GetAllMembers(structMapping);
            members = new Member[mm.length];
            for (int i = 0; i < mm.length; i++) {
                MemberMapping member = mm[i];
                CodeIdentifier.CheckValidIdentifier(member.get_Name());
                String memberCIname = null;
                Member source = null;
                if(member.isField){
                    source = new Member("o." + member.get_Name(), "o."+ member.get_Name(), "a", i, member, GetChoiceIdentifierSource(member, "o"));

                } else {
                    source = new Member("o.set_" + member.get_Name() + "(", "o.set_" + member.get_Name() + "(", "a", i, member, GetChoiceIdentifierSource(member, "o"));
                }
                source.set_ParamsReadSource("paramsRead[" + Int32.ToString(i) + "]");
                members[i] = source;
            }
            fixupMethod = "fixup_" + funcName;
            ok = WriteMemberFixupBegin(members, fixupMethod, "o");
            Jlabel ctLendAtts = gen.defineJlabel();
            gen.emit((byte) -89, ctLendAtts); // goto
            //attributes
            Jlabel labNextAtt = gen.defineJlabel();
            gen.markJlabel(labNextAtt);
            WriteAttributes(members, null, "UnknownNode(o);");
            gen.markJlabel(ctLendAtts);

            // loop while there is a next attribute
            gen.emit((byte) 42); // aload_0
            JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi); // invokespecial
            mi = new JmethodInfo("system.Xml.XmlReader", "MoveToNextAttribute", (short) 1, new Jtype("boolean"), null, (short)0);
            gen.emit((byte) -74, mi); // invokevirtual
            gen.emit((byte) -102, labNextAtt); // ifne
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "MoveToElement", (short) 1, new Jtype("boolean"),null, (short)0);
            gen.emit((byte) -74, mi);
            gen.emit((byte) 87); // pop
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "get_IsEmptyElement", (short) 1, new Jtype("boolean"), null, (short)0);
            gen.emit((byte) -74, mi);
            Jlabel labReturn = gen.defineJlabel();
            gen.emit((byte) -103, labReturn); // ifeq
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "Skip", (short) 1, new Jtype("void"), null, (short)0);
            gen.emit((byte) -74, mi);
            // empty element: return o
            gen.emit((byte) 43); // aload_1
            gen.emit((byte) -80); // areturn
            gen.markJlabel(labReturn);
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "ReadStartElement", (short) 1, new Jtype("void"), null, (short)0);
            gen.emit((byte) -74, mi);
            WriteWhileNotEndTagWithParamsRead(members);
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
            gen.emit((byte) -74, mi);
            gen.emit((byte) 87); // pop

            Jlabel labEnd = gen.defineJlabel();
            gen.emit((byte) -89, labEnd); // goto
            Jlabel labLoopNonElem = gen.defineJlabel();
            gen.markJlabel(labLoopNonElem);
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
            gen.emit((byte) -74, mi);
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"))); // getfield
            JfieldInfo fiField = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short) 1, new Jtype("system.Xml.XmlNodeType"));
            gen.emit((byte) -78, fiField); // getstatic
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
            gen.emit((byte) -108); // lcmp

            // for each of the elements in the model, generate a test for the corresponding node
            Jlabel labelOut = gen.defineJlabel();
            gen.emit((byte) -102, labelOut); // ifne
            Jlabel[][] jlabels = WriteMemberElements(members, "UnknownNode(o);", "UnknownNode(o);", null, null, null, labelOut, JavaTypeFullName);
            if (jlabels != null) {
                for (int i = 0; i < jlabels.length; i++) {
                    if (jlabels[i] != null) {
                        for (int j = 0; j < jlabels[i].length; j++) {
                            if (jlabels[i][j] != null) {
                                gen.markJlabel(jlabels[i][j]);
                            }
                        }
                    }
                }
            }

            if (labElse != null) {
                gen.markJlabel(labElse);
            }
            if(labArray != null){
                gen.markJlabel(labArray);
            }

            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
            gen.emit((byte) -74, mi);
            gen.emit((byte) 87); // pop

            if (labNotSoapRoot != null) {
                for (int i = 0; i < labNotSoapRoot.length; i++) {
                    Jlabel labRoot = labNotSoapRoot[i];
                    gen.markJlabel(labRoot);
                }
            }
            gen.markJlabel(labEnd);
            // loop while the next node is not an end element
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
            gen.emit((byte) -74, mi);
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
            JfieldInfo ieField = new JfieldInfo("system.Xml.XmlNodeType", "EndElement", (short) 1, new Jtype("system.Xml.XmlNodeType"));
            gen.emit((byte) -78, ieField);
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
            gen.emit((byte) -108); // lcmp
            gen.emit((byte) -102, labLoopNonElem); // ifne
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadEndElement", (short) 1, new Jtype("void"), null, (short)0);
            gen.emit((byte) -73, mi);
        } else {
            gen.emit((byte) 42); // aload_0
            gen.emit((byte) 18, structMapping.get_TypeName()); // ldc
            gen.emit((byte) 18, structMapping.get_Namespace());
            JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateAbstractTypeException", (short) 1, new Jtype("system.exception"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
            gen.emit((byte) -73, mi);
            gen.emit((byte) -65); // athrow
            WriteQuotedCSharpString(structMapping.get_TypeName());
            WriteQuotedCSharpString(structMapping.get_Namespace());
            members = new Member[0];
            ok = false;
            fixupMethod = null;
        }
        if (!ok) {
            gen.emit((byte) 43); // aload_1
            gen.emit((byte) -80); // areturn
            gen.writeCode();
            return;
        }
        WriteFixupMethod(fixupMethod, members, changeJava(structMapping.get_TypeDesc().get_FullName()), true, "o");
        gen.emit((byte) 43); // aload_1
        gen.emit((byte) -80); // areturn
        gen.writeCode();
    }

    void WriteFixupMethod(String methodName, Member[] members, String cast, boolean readOnly, String objName) {
        this.label = 1;
        JcodeGenerator jgen = jb.defineMethod(methodName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1, null).getJcodeGenerator();
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        storeVar.put("objFixup", new Integer(this.label));
        storeVarType.put("objFixup", "java.lang.Object");
        this.label ++;
        jgen.emit((byte) 43); // aload_1
        Jtype fixup = new Jtype("system.Xml.Serialization.XmlSerializationReader$Fixup");
        jgen.emit((byte) -64, fixup); // checkcast
        jgen.emit((byte) 77); // astore_2
        storeVar.put("fixup", new Integer(this.label));
        storeVarType.put("fixup", "system.Xml.Serialization.XmlSerializationReader$Fixup");
        this.label++;
        jgen.emit((byte) 44); // aload_2
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader$Fixup", "get_Source", (short) 1, new Jtype("java.lang.Object"), null, (short)0);
        jgen.emit((byte) -74, mi); // invokevirtual
        int pos = cast.indexOf('[');
        if (pos != -1) {
            String castStr = cast.substring(0, pos);
            int dim = cast.substring(pos).length()/2;
            jgen.emit((byte) -64, new Jtype(castStr, (short)dim));
        }
        else
            jgen.emit((byte) -64, new Jtype(cast));
        jgen.emit((byte) 78); // astore_3
        storeVar.put(objName, new Integer(this.label));
        storeVarType.put(objName,cast);
        this.label ++;

        jgen.emit((byte) 44); // aload_2
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader$Fixup", "get_Ids", (short) 1, new Jtype("java.lang.String", (short)1), null, (short)0);
        jgen.emit((byte) -74, mi);
        jgen.emit((byte) 58, (byte) 4); // astore 4
        storeVar.put("ids", new Integer(this.label));
        storeVarType.put("ids", "java.lang.String[]");
        this.label ++;


        for (int i = 0; i < members.length; i++) {
            Member m = members[i];
            Jlabel labelSkipFixup = null;
            String choiceSource = null;
            Jlabel labelOneIdCheck = null;
            Jlabel labelIdsCheck = null;
            Jlabel labelEndFixup = null;
            Jlabel labelMember = null;
            if (m.get_MultiRef()) {
                // load ids[fixupIndex] and skip the member when it is null
                String index1Str = Int32.ToString(m.get_FixupIndex());
                jgen.emit((byte) 25, (byte) 4); // aload 4
                Jtools.iToStack(jgen, m.get_FixupIndex());
                jgen.emit((byte) 50); // aaload
                Jlabel labSkip = jgen.defineJlabel();
                jgen.emit((byte) -58, labSkip); // ifnull
                Jlabel labTry = jgen.defineJlabel();
                jgen.markJlabel(labTry);

                String arraySource = m.get_ArraySource();
                String getTargetSource = "GetTarget(ids[" + index1Str + "])";
                TypeDesc td = m.get_Mapping().get_TypeDesc();
                if (td.get_IsCollection() || td.get_IsEnumerable()) {
                    WriteAddCollectionFixup(td, m.get_Mapping().get_ReadOnly(), arraySource, getTargetSource);
                }
                else {
                    if (readOnly) {
                        WriteSourceBeginTyped(arraySource, m.get_Mapping().get_TypeDesc());
                    }
                    else
                        WriteSourceBegin(arraySource, m.get_Mapping().get_TypeDesc().get_Type());
                    WriteSourceEnd(arraySource);
                    String typeFName = m.get_Mapping().get_TypeDesc().get_FullName();
                    String netFName = null;
                    if(CodeIdentifier.isNetSimple(typeFName)){
                        String javaFName = null;
                        jgen.emit((byte) 45); // aload_3
                        jgen.emit((byte) 42); // aload_0
                        jgen.emit((byte) 25, (byte) 4); // aload 4
                        Jtools.iToStack(jgen, m.get_FixupIndex());
                        jgen.emit((byte) 50); // aaload
                        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "GetTarget", (short) 1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        jgen.emit((byte) -74, mi);
                        netFName = CodeIdentifier.convertNet(typeFName);
                        javaFName = (changeJava(typeFName));
                        jgen.emit((byte) -64, new Jtype(netFName)); // checkcast
                        // unwrap the boxed simple value
                        jgen.emit((byte) -76, new JfieldInfo(netFName, "value", (short) 1, new Jtype(javaFName))); // getfield
                        String f = "";
                        int posfi = arraySource.indexOf('.');
                        if(posfi != -1){
                            f = arraySource.substring(posfi + 1);
                        }
                        jgen.emit((byte) -75, new JfieldInfo(cast, f, (short) 1, new Jtype(javaFName))); // putfield
                    } else {
                        jgen.emit((byte) 45); // aload_3
                        int posarr = arraySource.indexOf('[');
                        if(posarr != -1){
                            Jtools.iToStack(jgen, Integer.parseInt(arraySource.substring(posarr + 1, arraySource.indexOf(']'))));
                        }
                        jgen.emit((byte) 42); // aload_0
                        jgen.emit((byte) 25, (byte) 4); // aload 4
                        Jtools.iToStack(jgen, m.get_FixupIndex());
                        jgen.emit((byte) 50); // aaload
                        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "GetTarget", (short) 1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        jgen.emit((byte) -74, mi);
                        netFName = CodeIdentifier.convertNet(typeFName);
                        String javaFName = (changeJava(typeFName));
                        String fStrType = javaFName;
                        int posjfi = javaFName.indexOf('[');
                        int dim = 0;
                        String jfStrType = null;
                        if(posjfi != -1){
                            jfStrType = javaFName.substring(0, posjfi);
                            fStrType = jfStrType;
                            dim = javaFName.substring(posjfi).length()/2;
                            jgen.emit((byte) -64, new Jtype(jfStrType, (short)dim));
                        } else {
                            jgen.emit((byte) -64, new Jtype(netFName));
                        }

                        String f = "";
                        int posfi = arraySource.indexOf('.');
                        if(posfi != -1){
                            f = arraySource.substring(posfi + 1);
                            if(posjfi != -1){
                                jgen.emit((byte) -75, new JfieldInfo(cast, f, (short) 1, new Jtype(jfStrType, (short)dim)));
                            } else {
                                jgen.emit((byte) -75, new JfieldInfo(cast, f, (short) 1, new Jtype(fStrType)));
                            }
                        }
                    }
                    if (readOnly) {
                        Jlabel labCastTry = jgen.defineJlabel();
                        jgen.markJlabel(labCastTry);
                        Jlabel labEndTry = jgen.defineJlabel();
                        jgen.emit((byte) -89, labEndTry); // goto
                        // catch (InvalidCastException): throw CreateInvalidCastException(type, target)
                        Jlabel labCatch = jgen.defineJlabel();
                        jgen.markJlabel(labCatch);
                        jgen.emit((byte) 58, (byte) 5); // astore 5
                        jgen.emit((byte) 42); // aload_0
                        jgen.emit((byte) 18, netFName); // ldc
                        jgen.emit((byte) 18, m.get_Mapping().get_TypeDesc().get_Type().get_Assembly().get_Name());
                        mi = new JmethodInfo("system.Type", "GetType", (short) 1, new Jtype("system.Type"), new Jtype[]{new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short) 2);
                        jgen.emit((byte) -72, mi); // invokestatic
                        jgen.emit((byte) 42); // aload_0
                        jgen.emit((byte) 25, (byte) 4); // aload 4
                        Jtools.iToStack(jgen, m.get_FixupIndex());
                        jgen.emit((byte) 50); // aaload
                        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "GetTarget", (short) 1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        jgen.emit((byte) -74, mi);
                        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateInvalidCastException", (short) 1, new Jtype("system.exception"), new Jtype[]{new Jtype("system.Type"), new Jtype("java.lang.Object")}, (short) 2);
                        jgen.emit((byte) -73, mi); // invokespecial
                        jgen.emit((byte) -65); // athrow
                        jgen.defineExceptionTabel(labTry, labCastTry, labCatch, new Jtype("system.InvalidCastException"));
                        jgen.markJlabel(labSkip);
                        jgen.markJlabel(labEndTry);
                    } else {
                        if (arraySource.indexOf('[') != -1)
                            jgen.emit((byte) 83); // aastore
                        else
                            jgen.emit((byte) 58, (byte) 5); // astore 5
                        jgen.markJlabel(labSkip);
                    }
                }
            }
        }
        jgen.emit((byte) -79); // return
        jgen.writeCode();
    }

	void WriteAddCollectionFixup(TypeDesc td, boolean readOnly, String variable, String memberForModel) {
		// Find the method belonging to this CreateCollectionInfo
		CreateCollectionInfo cci = (CreateCollectionInfo) createMethods.get_Item(td);
		if (cci == null) {
			String name = "create" + Int32.ToString(++nextCreateMethodNumber) + "_" + td.get_Name();
			cci = new CreateCollectionInfo(name, td);
			this.createMethods.Add(td, cci);
		}

		// create the collection if it is missing
		Jtools.aload_m(gen, ((Integer)storeVar.get(variable)).intValue()); 
		Jlabel skipTrue = gen.defineJlabel();
		gen.emit((byte)0xc7, skipTrue); // ifnonnull <label>

		if (readOnly) {
		    gen.emit((byte)0x2a); // aload_0
			gen.emit((byte)0x12, td.get_FullName()); // ldc
			JmethodInfo ni = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateReadOnlyCollectionException", (short)1, new Jtype("system.exception"), new Jtype[] { new Jtype("java.lang.String")}, (short) 1);
			gen.emit((byte) 0xb7, ni); // invokespecial

			// throw
			gen.emit((byte)0xbf);

			WriteQuotedCSharpString(td.get_FullName());
		}
		else {
			String runtimeType = td.get_FullName();

			gen.emit((byte)0xbb, new Jtype(changeJava(runtimeType)));
			// Now, you need a dup (0x59): 
			gen.emit((byte)0x59);
			JconstructorInfo of = new JconstructorInfo(changeJava(runtimeType), null, (short)0);
			// and call the constructor:
			gen.emit((byte)0xb7, of);
			Jtools.astore_m(gen, ((Integer)storeVar.get(variable)).intValue());
		}

		gen.markJlabel(skipTrue);

		// Step 1: Create the CollectionFixup object:
		//   a. Create the CollectionFixup object: 
		gen.emit((byte)0xbb, new Jtype("system.Xml.Serialization.XmlSerializationReader"+"$CollectionFixup")); // CollectionFixup
		gen.emit((byte)0x59); // dup 

		//   b. Load the Variable: 
		Jtools.aload_m(gen, ((Integer)storeVar.get(variable)).intValue()); // load(local)

		//   c. Create the Callback object:
		gen.emit((byte)0xbb, new Jtype("system.Xml.Serialization.XmlSerializationCollectionFixupCallback" )); 
		gen.emit((byte)0x59); // Dup: 

		//   d. Now create the callback from the create method's name: 
		gen.emit((byte)0x12, cci.get_Name()); // ldc 
		JconstructorInfo niCallback = new JconstructorInfo("system.Xml.Serialization.XmlSerializationCollectionFixupCallback", new Jtype[] { new Jtype("java.lang.String")}, (short)1); 
		gen.emit((byte) 0xb7, niCallback); // invokespecial 

		//   e. Get the Target Object: 
		JconstructorInfo otherInfo;
		Jtools.aload_m(gen, ((Integer)storeVar.get(memberForModel)).intValue());
		//   f. Call the Jconstructor
		otherInfo = new JconstructorInfo("system.Xml.Serialization.XmlSerializationReader"+"$CollectionFixup",
			   new Jtype[] { new Jtype("java.lang.Object"), 
						 new Jtype("system.Xml.Serialization.XmlSerializationCollectionFixupCallback"), 
						 new Jtype("java.lang.Object"),
						
					},
			(short)3); 
		gen.emit((byte)0xb7, otherInfo); // invokespecial 
		Jtools.astore_m(gen, label);
		storeVar.put("collectionFixup", new Integer(label));
		storeVarType.put("collectionFixup", "system.Xml.Serialization" + ".XmlSerializationReader$CollectionFixup");
		label++;

		// Step 2: Call Add Fixup: 
		// Get myself:
		gen.emit((byte)0x2a);

		// Get the fixup: 
		Jtools.aload_m(gen, (label-1));

		// Call the Fixup:
		JmethodInfo addFixup = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddFixup", (short)1, new Jtype("void"), new Jtype[] { new Jtype("system.Xml.Serialization.XmlSerializationReader$CollectionFixup") }, (short) 1); 
		// invokespecial 
		gen.emit((byte) 0xb7, addFixup); 
	}


	void WriteCreateCollectionMethod(CreateCollectionInfo cci) {
		// Construct the generator: 

		gen = jb.defineMethod(cci.get_Name(), 
		    (short)  1, /* Public */
		    new Jtype("void"),
		    new Jtype[] { new Jtype("java.lang.Object"), 
		    new Jtype("java.lang.Object")
	    }, (short)2, null).getJcodeGenerator(); 

	 	gen.emit((byte)0x1b); // iload_1

		Jlabel jlabelEqual = gen.defineJlabel();
		gen.emit((byte) 0x9a, jlabelEqual);

		gen.emit((byte)0xb1); // return 
		gen.emit((byte)0x1c); // iload_2

		Jlabel jlabelNotEqual = gen.defineJlabel();
		gen.emit((byte) 0x9a, jlabelNotEqual);

		gen.emit((byte)0xb1); // return 
		TypeDesc typeDesc = cci.get_TypeDesc();
		CodeIdentifier.EscapeKeywords(typeDesc.get_FullName());

		// fill the collection from collectionItems, the second parameter in slot 2
		storeVar = new Hashtable();
		storeVarType = new Hashtable();
		storeVar.put("collectionItems", new Integer(2));
		label = 3;
		WriteCreateCollection(typeDesc, "collectionItems");

		gen.markJlabel(jlabelEqual);
		gen.markJlabel(jlabelNotEqual);

		gen.emit((byte)0xb1); // return 

		gen.writeCode();
	}


	// this is used to generate a comparison between an XMl pair
	void WriteQNameEqual(String source, String name, String ns) {
		JmethodInfo niGetName = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Name", (short)1, new Jtype("java.lang.String"),
									  null, (short)0);
		gen.emit((byte)0xb6, niGetName); 
		gen.emit((byte)0x2a); // aload_0
		WriteID(name);
		Jlabel skip1 = gen.defineJlabel();
		gen.emit((byte)0xa6, skip1); // if_acmpne <l1>
	
		gen.emit((byte)0x2d); // aload_3
		JmethodInfo niGetURI = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Namespace", (short)1, new Jtype("java.lang.String"),
									  null, (short)0);
		gen.emit((byte)0xb6, niGetURI); 
		gen.emit((byte)0x2a); // aload_0
		WriteID(ns);
		Jlabel skip2 = gen.defineJlabel();
		gen.emit((byte)0xa6, skip2); // if_acmpne <l2>
		gen.markJlabel(skip1);
		gen.markJlabel(skip2);
	}



	/**
	 * Compares the reader's local name and namespace URI with the given ids
	 * and returns the label jumped to when both match.
	 */
	Jlabel WriteXmlNodeEqual(String source, String name, String ns) {
		gen.emit((byte)0x2a); // aload_0
		JmethodInfo meths = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
		gen.emit((byte)0xb7, meths); 

		JmethodInfo methsLocalName = new JmethodInfo("system.Xml.XmlReader", "get_LocalName", (short)1, new Jtype("java.lang.String"), null, (short)0);
		gen.emit((byte)0xb6, methsLocalName); 

		gen.emit((byte)0x2a); // aload_0
		WriteID(name);

		// If it's not equal, we have a better label to start jumping to
		Jlabel notEqual = gen.defineJlabel();
		gen.emit((byte)0xa6, notEqual); // if_acmpne <l1>

		gen.emit((byte)0x2a); // aload_0
		meths = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
		gen.emit((byte)0xb7, meths); 

		methsLocalName = new JmethodInfo("system.Xml.XmlReader", "get_NamespaceURI", (short)1, new Jtype("java.lang.String"), null, (short)0);
		gen.emit((byte)0xb6, methsLocalName); 

		gen.emit((byte)0x2a); // aload_0
		WriteID(ns);

		Jlabel notEqualTemp = gen.defineJlabel();
		gen.emit((byte)0xa5, notEqualTemp); // if_acmpeq <l2>

		// if not equal, previous label was the notEqual label. 
		gen.markJlabel(notEqual);

		return notEqualTemp;
	}

	/**
	 * Code generation for Identifiers: This uses the id cache. 
	 */
	void WriteID(String name) {
		if (name == null) name = "";
		String id = (String) idNames.get_Item(name);
		
		if (id == null) {
			id = NextIdName(name);
			// Add to the idNames identifier. 
			idNames.Add(name, id);
		}

		// getfield
		gen.emit((byte) 0xb4, new JfieldInfo(className, id,
		    (short)1, new Jtype("java.lang.String")));
	}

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
			labelEnds = new system.Runtime.Remoting.Emit.Jlabel[numMembers-1];
		}
		boolean hasAttributes = false;

		for(int i=0; i<numMembers;++i)
		{
			system.Xml.Serialization.XmlSerializationReaderCodeGen.Member m = members[i];
			if(m.get_Mapping().get_Xmlns()!=null){
				attr = m;
			}else{
				system.Xml.Serialization.AttributeAccessor a = m.get_Mapping().get_Attribute();
				if (a != null && !a.get_Any()){
					if(countAttr++>0){
						labelEnds[i-1] = gen.defineJlabel();
						gen.emit((byte)167, labelEnds[i-1]);
					}
					hasAttributes = true;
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

						defaultNamespace = (a.get_Form().value__ != XmlSchemaForm.Qualified.value__ ? "" : a.get_Namespace());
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
			if(firstDot!=-1){
				name = fullName.substring(0,firstDot);
				token2 = ((Integer)(storeVar.get(name))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token2 );
				type2 = (String)(storeVarType.get(name));
				gen.emit((byte)180, new system.Runtime.Remoting.Emit.JfieldInfo(type2, fullName.substring(firstDot+1), (short)1, new system.Runtime.Remoting.Emit.Jtype(token)));
			}
			// Create the namespace collection when the field is still null
			system.Runtime.Remoting.Emit.Jlabel labelNotNull = gen.defineJlabel();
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
		if(labelEndAttr != null){
			gen.markJlabel(labelEndAttr);
		}
		if(anyAttribute!=null){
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
		}else{
			gen.emit((byte)42);
			if(elementVar.indexOf("(null)")==-1){
				String name = elementVar.substring(elementVar.indexOf('(')+1, elementVar.indexOf(')'));
				int token=((Integer)(storeVar.get(name))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,token );
			}
			system.Runtime.Remoting.Emit.JmethodInfo methodInfo47 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "UnknownNode", (short)1, new system.Runtime.Remoting.Emit.Jtype("void"),
										new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.Object")} /*Jtype[] p_paramClass*/, (short)1/*arg_count*/);
			gen.emit((byte)183, methodInfo47);
		}
		// All end labels are bound after the any-attribute read or the UnknownNode call, so every
		// matched path skips it.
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

	void WriteAttribute(system.Xml.Serialization.XmlSerializationReaderCodeGen.Member member)
	{
		system.Xml.Serialization.AttributeAccessor a = member.get_Mapping().get_Attribute();
		system.Xml.Serialization.SpecialMapping sm = null;

		if (a.get_Mapping() instanceof system.Xml.Serialization.SpecialMapping)
		{
			sm = (system.Xml.Serialization.SpecialMapping)a.get_Mapping();
			if (sm.get_TypeDesc().get_Kind().value__ == TypeKind.Attribute.value__)
			{
				WriteSourceBegin(member.get_ArraySource(), sm.get_TypeDesc().get_Type());
				WriteSourceEnd(member.get_ArraySource());
			}
			else{
				if (!sm.get_TypeDesc().get_CanBeAttributeValue()){
					throw new system.InvalidOperationException(system.Xml.Res.GetString("XmlInternalError"));
				}
				int varNo = ((Integer)(storeVar.get("attr"))).intValue();
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,varNo );
				gen.emit((byte)18, "system.Xml.XmlAttribute");
				gen.emit((byte)18, "system.xml");
				system.Runtime.Remoting.Emit.JmethodInfo methodInfo6 = new system.Runtime.Remoting.Emit.JmethodInfo("system.Type", "GetType", (short)1, new system.Runtime.Remoting.Emit.Jtype("system.Type"),
											new system.Runtime.Remoting.Emit.Jtype[]{ new system.Runtime.Remoting.Emit.Jtype("java.lang.String"), new system.Runtime.Remoting.Emit.Jtype("java.lang.String")} /*Jtype[] p_paramClass*/, (short)2/*arg_count*/);
				gen.emit((byte)184, methodInfo6);
				system.Runtime.Remoting.Emit.Jlabel labelEnd = gen.defineJlabel();
				gen.emit((byte)193, labelEnd);
				WriteSourceBegin(member.get_ArraySource(), sm.get_TypeDesc().get_Type());
				system.Runtime.Remoting.Emit.Jtools.aload_m(gen,varNo );
				gen.emit((byte)192, new system.Runtime.Remoting.Emit.Jtype("system.Xml.XmlAttribute"));
				WriteSourceEnd(member.get_ArraySource());
			}
		}
		else{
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
			if(arraySource.indexOf(".set_")==-1){
				WriteSourceBegin(arraySource, member.get_Mapping().get_TypeDesc().get_Type());
			}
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

    boolean WriteMemberFixupBegin(Member[] members, String methodName, String index) {
        TypeMapping tm;
        int fixupCount = 0;
        for (int i = 0; i < members.length; i++) {
            Member member = members[i];
            if (member.get_Mapping().get_Elements().length == 0) {
                continue;
            }
            tm = member.get_Mapping().get_Elements()[0].get_Mapping();
            if (((tm instanceof StructMapping) || (tm instanceof ArrayMapping)) || (tm instanceof PrimitiveMapping)) {
                member.set_MultiRef(true);
                member.set_FixupIndex(fixupCount++);
            }
        }
        if (fixupCount <= 0) {
            return false;
        }
        gen.emit((byte) 42);
        JmethodInfo methodInfo0 = new JmethodInfo("java.lang.Object", "getClass", (short) 1, new Jtype("java.lang.Class"), null, (short) 0);
        gen.emit((byte) -74, methodInfo0);
        gen.emit((byte) 77);
        gen.emit((byte) 44);
        JmethodInfo methodInfo1 = new JmethodInfo("java.lang.Class", "getMethods", (short) 1, new Jtype("java.lang.reflect.Method", (short) 1), null, (short) 0);
        gen.emit((byte) -74, methodInfo1);
        gen.emit((byte) 78);
        gen.emit((byte) 1);
        gen.emit((byte) 58, (byte) 4);
        gen.emit((byte) 3);
        gen.emit((byte) 54, (byte) 5);// 变量5 i
        Jlabel l1 = gen.defineJlabel();
        gen.emit((byte) -89, l1);
        Jlabel l0 = gen.defineJlabel();
        gen.markJlabel(l0);
        gen.emit((byte) 45);
        gen.emit((byte) 21, (byte) 5);
        gen.emit((byte) 50);
        JmethodInfo methodCurMethod = new JmethodInfo("java.lang.reflect.Method", "getName", (short) 1, new Jtype("java.lang.String"), null, (short) 0);// 当前method
        gen.emit((byte) -74, methodCurMethod);
        gen.emit((byte) 58, (byte) 6);// 变量6 sName
        gen.emit((byte) 25, (byte) 6);
        gen.emit((byte) 18, methodName);
        JmethodInfo methodEquals = new JmethodInfo("java.lang.Object", "equals", (short) 1, new Jtype("boolean"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
        gen.emit((byte) -74, methodEquals);
        Jlabel l3 = gen.defineJlabel();
        gen.emit((byte) -103, l3); // if sName equals methodName
        gen.emit((byte) -69, new Jtype("system.Reflection.MethodInfo")); // new MethodInfo
        gen.emit((byte) 89);
        gen.emit((byte) 45);
        gen.emit((byte) 21, (byte) 5);
        gen.emit((byte) 50);
        JconstructorInfo methodInit0 = new JconstructorInfo("system.Reflection.MethodInfo", new Jtype[]{new Jtype("java.lang.reflect.Method")}, (short) 1);
        gen.emit((byte) -73, methodInit0);
        gen.emit((byte) 58, (byte) 4);// 变量4 methodInfo
        Jlabel l7 = gen.defineJlabel();
        gen.emit((byte) -89, l7);
        gen.markJlabel(l3);
        gen.emitIinc((byte) 5, (byte) 1);
        gen.markJlabel(l1);
        gen.emit((byte) 21, (byte) 5);
        gen.emit((byte) 45);
        gen.emit((byte) -66);
        gen.emit((byte) -95, l0);
        gen.markJlabel(l7);

        label = 6;
        gen.emit((byte) -69, new Jtype("system.Xml.Serialization.XmlSerializationReader$Fixup")); // new Fixup
        gen.emit((byte) 89);
        gen.emit((byte) 43);
        gen.emit((byte) -69, new Jtype("system.Xml.Serialization.XmlSerializationFixupCallback"));
        gen.emit((byte) 89);
        gen.emit((byte) 42);
        gen.emit((byte) 25, (byte) 4);
        JconstructorInfo methodInit1 = new JconstructorInfo("system.Xml.Serialization.XmlSerializationFixupCallback", new Jtype[]{new Jtype("java.lang.Object"), new Jtype("system.Reflection.MethodInfo")}, (short) 2);
        gen.emit((byte) -73, methodInit1);
        Jtools.iToStack(gen, fixupCount);
        JconstructorInfo methodInit2 = new JconstructorInfo("system.Xml.Serialization.XmlSerializationReader$Fixup", new Jtype[]{new Jtype("java.lang.Object"), new Jtype("system.Xml.Serialization.XmlSerializationFixupCallback"), new Jtype("int")}, (short) 3);
        gen.emit((byte) -73, methodInit2);
        gen.emit((byte) 58, (byte) 6);
        storeVar.put("fixup", new Integer(label));
        label++;
        gen.emit((byte) 42);

        gen.emit((byte) 25, (byte) 6);
        JmethodInfo methodAddFix = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddFixup", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("system.Xml.Serialization.XmlSerializationReader$Fixup")}, (short) 1);
        gen.emit((byte) -73, methodAddFix);
        return true;
    }

    void WriteMemberBegin(Member[] members, String abort) {
        for (int i = 0; i < members.length; i++) {
            Member member = members[i];
            if (member.get_IsArrayLike()) {
                String arrayName = member.get_ArrayName();
                String cArrayName = "c" + arrayName;
                TypeDesc typeDesc = member.get_Mapping().get_TypeDesc();
                String tdName = changeJava(typeDesc.get_FullName());
                String ms = member.get_Source();
                Object fieldInfo = null;
                if (member.get_Mapping().get_TypeDesc().get_IsArray()) {

                    gen.emit((byte) 1);
                    Jtools.astore_m(gen, label);// 变量label arrayName
                    storeVar.put(arrayName, new Integer(label));
                    storeVarType.put(arrayName, typeDesc.get_ArrayElementTypeDesc().get_FullName());
                    label++;

                    gen.emit((byte) 3);
                    Jtools.istore_m(gen, label); // 变量label+1 cArrayName
                    storeVar.put(cArrayName, new Integer(label));
                    storeVarType.put(cArrayName, "int");
                    label++;

                    if (member.get_Mapping().get_ChoiceIdentifier() != null) {
                        gen.emit((byte) 1);
                        Jtools.astore_m(gen, label);// 变量label choiceArrayName
                        storeVar.put(member.get_ChoiceArrayName(), new Integer(label));
                        storeVarType.put(member.get_ChoiceArrayName(), member.get_Mapping().get_ChoiceIdentifier().get_Mapping().get_TypeDesc().get_FullName());
                        label++;

                        gen.emit((byte) 3);

                        Jtools.istore_m(gen, label); // 变量label+1 c + choiceArrayName
                        storeVar.put("c" + member.get_ChoiceArrayName(), new Integer(label));
                        storeVarType.put("c" + member.get_ChoiceArrayName(), "int");
                        label++;
                    }
                } else {
                    if (string.get_Chars(ms, string.get_Length(ms) - 1) == '(') {
                        gen.emit((byte) -69, new Jtype(tdName));
                        gen.emit((byte) 89);
                        JconstructorInfo methodInit0 = new JconstructorInfo(tdName, null, (short) 0);
                        gen.emit((byte) -73, methodInit0);
                        Jtools.astore_m(gen, label); // 变量label arrayName
                        storeVar.put(arrayName, new Integer(label));
                        storeVarType.put(arrayName, tdName);
                        label++;
                        if (ms != null && ms.indexOf('.') != -1) {
                            String var = ms.substring(0, ms.indexOf('.'));
                            int varNum = ((Integer) storeVar.get(var)).intValue();
                            String obName = (String) storeVarType.get(var);
                            Jtools.aload_m(gen, varNum);
                            if (ms.indexOf('(') != -1) {
                                String typeName = ms.substring(1 + ms.indexOf('.'), ms.indexOf('('));
                                Jtools.aload_m(gen, label - 1);
                                JmethodInfo methodSetName0 = new JmethodInfo(obName, typeName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype(tdName)}, (short) 1);
                                gen.emit((byte) -74, methodSetName0);
                            }
                        }
                    } else {
                        String sourceName = null;
                        if (member.get_IsList() && ((!member.get_Mapping().get_ReadOnly()) && member.get_Mapping().get_TypeDesc().get_IsNullable())) {
                            int pos = ms.indexOf('.');
                            String var;
                            if (pos != -1)
                                var = ms.substring(0, pos);
                            else
                                var = ms;
                            int varNum = ((Integer) storeVar.get(var)).intValue();
                            Jtools.aload_m(gen, varNum);
                            var = (String) storeVarType.get(var);
                            if (pos != -1) {
                                sourceName = ms.substring(1 + pos);
                                gen.emit((byte) -76, new JfieldInfo(var, sourceName, (short) 1, new Jtype(tdName)));
                            }
                            Jlabel l2 = gen.defineJlabel();
                            gen.emit((byte) -57, l2);
                            if (pos != -1) {
                                Jtools.aload_m(gen, varNum);
                            }
                            gen.emit((byte) -69, new Jtype(tdName));
                            gen.emit((byte) 89);
                            JconstructorInfo methodInit1 = new JconstructorInfo(tdName, null, (short) 0);
                            gen.emit((byte) -73, methodInit1);
                            if (pos != -1) {
                                gen.emit((byte) -75, new JfieldInfo(var, sourceName, (short) 1, new Jtype(tdName)));
                            } else {
                                Jtools.astore_m(gen, varNum);
                            }
                            gen.markJlabel(l2);
                        }
                        String var;
                        int pos = ms.indexOf('.');
                        if (pos != -1)
                            var = ms.substring(0, pos);
                        else
                            var = ms;
                        int varNum = ((Integer) storeVar.get(var)).intValue();
                        Jtools.aload_m(gen, varNum);
                        var = (String) storeVarType.get(var);
                        if (pos != -1) {
                            sourceName = ms.substring(1 + pos);
                            JfieldInfo fieldInit0 = new JfieldInfo(var, sourceName, (short) 1, new Jtype(tdName));
                            gen.emit((byte) -76, fieldInit0);
                        }
                        gen.emit((byte) -64, new Jtype(changeJava(tdName)));
                        Jtools.astore_m(gen, IdentifiyLocalVarNumber(label)); // 变量label
                        storeVar.put(arrayName, new Integer(IdentifiyLocalVarNumber(label)));
                        storeVarType.put(arrayName, changeJava(tdName));
                        label++;

                    }
                }
            }
        }
    }

    // Resets the local variable counter to 10 once the given slot exceeds 24.
    private int IdentifiyLocalVarNumber(int x) {
        if (x > 24) {
            label = 10;
        }
        return label;
    }

    Jlabel[][] WriteMemberElements(Member[] members, String elem, String text, Member anyElem, Member anyText, String choiceName, Jlabel firstElem, String choiceSource) {
        boolean hasChoice = false;
        if (choiceName != null)
            hasChoice = choiceName.length() > 0;

        Jlabel[][] checkTypeLabels = null;
        Jlabel[] checkTypeLabels1 = null;
        if (hasChoice) {
            labNotSoapRoot = WriteIfNotSoapRoot(elem + " continue;");
            checkTypeLabels1 = WriteMemberElementsCheckType(choiceName);
        } else {
            checkTypeLabels = WriteMemberElementsIf(members, anyElem, elem, null, firstElem, choiceSource);
        }
        Jlabel l = null;
        if (!isGenerateType) {
            l = gen.defineJlabel();
            gen.emit((byte) -89, l);
            if (firstElem != null)
                gen.markJlabel(firstElem);
        } else if (hasArray || hasJump) {
            l = gen.defineJlabel();
            gen.emit((byte) -89, l);
            if (firstElem != null)
                gen.markJlabel(firstElem);
        }
        Jlabel l1 = null;
        if (anyText != null) {
            l1 = WriteMemberText(anyText, text, choiceSource);
        }

        if (isGenerateType && firstElem != null)
            gen.markJlabel(firstElem);

        gen.emit((byte) 42);

        if (text.indexOf("null") != -1) {
            gen.emit((byte) 1);
        } else {
            String var = text.substring(text.indexOf('(') + 1, text.indexOf(')'));
            int varNum = ((Integer) storeVar.get(var)).intValue();
            Jtools.aload_m(gen, varNum);
        }
        JmethodInfo methodUN = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "UnknownNode", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
        gen.emit((byte) -73, methodUN);
        if (l1 != null)
            gen.markJlabel(l1);

        if (!isGenerateType) {
            gen.markJlabel(l);
        } else if (hasArray || hasJump) {
            gen.markJlabel(l);
        }
        hasJump = false;
        if (checkTypeLabels1 != null) {
            for (int i = 0; i < checkTypeLabels1.length; i++)
                gen.markJlabel(checkTypeLabels1[i]);
        }

        if (checkTypeLabels1 != null) {
            for (int i = 0; i < checkTypeLabels1.length; i++)
                gen.markJlabel(checkTypeLabels1[i]);
        }
        if (labSkip != null)
            gen.markJlabel(labSkip);

        return checkTypeLabels;
    }

    Jlabel WriteMemberText(Member member, String currNode, String choiceSource) {
        gen.emit((byte) 42);
        JmethodInfo methodGS3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short) 0);
        gen.emit((byte) -73, methodGS3);
        JmethodInfo methodGS4 = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short) 0);
        gen.emit((byte) -74, methodGS4);

        gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));

        JfieldInfo fieldInit0 = new JfieldInfo("system.Xml.XmlNodeType", "Text", (short) 1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte) -78, fieldInit0);
        gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
        gen.emit((byte) -108);

        Jlabel l = gen.defineJlabel();
        gen.emit((byte) -102, l);
        if (member != null) {
            WriteText(member, choiceSource);
        } else {
            gen.emit((byte) 42);

            if (currNode.indexOf("null") != -1) {
                gen.emit((byte) 1);
            } else {
                String var = currNode.substring(currNode.indexOf('(') + 1, currNode.indexOf(')'));
                int varNum = ((Integer) storeVar.get(var)).intValue();
                Jtools.aload_m(gen, varNum);
            }
            JmethodInfo methodUN = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "UnknownNode", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
            gen.emit((byte) -73, methodUN);
        }

        Jlabel l1 = gen.defineJlabel();
        gen.emit((byte) -89, l1);
        gen.markJlabel(l);
        return l1;
    }

    void WriteText(Member member, String choiceSource) {
        TextAccessor ta = member.get_Mapping().get_Text();
        if (ta.get_Mapping() instanceof SpecialMapping) {
            SpecialMapping sm = (SpecialMapping) ta.get_Mapping();
            WriteSourceBeginTyped(member.get_ArraySource(), sm.get_TypeDesc());
            // only node kinds are supported here
            if (sm.get_TypeDesc().get_Kind().value__ != TypeKind.Node.value__) {
                throw new InvalidOperationException(Res.GetString("XmlInternalError"));
            }
            gen.emit((byte) 42);
            JmethodInfo methodGS5 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Document", (short) 1, new Jtype("system.Xml.XmlDocument"), null, (short) 0);
            gen.emit((byte) -73, methodGS5);
            gen.emit((byte) 42);
            JmethodInfo methodGS6 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short) 0);
            gen.emit((byte) -73, methodGS6);
            JmethodInfo methodReadStr2 = new JmethodInfo("system.Xml.XmlReader", "ReadString", (short) 1, new Jtype("java.lang.String"), null, (short) 0);
            gen.emit((byte) -74, methodReadStr2);
            JmethodInfo methodInit0 = new JmethodInfo("system.Xml.XmlDocument", "CreateTextNode", (short) 1, new Jtype("system.Xml.XmlText"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
            gen.emit((byte) -74, methodInit0);
            WriteSourceEnd(member.get_ArraySource());

        } else {
            WriteSourceBegin(member.get_ArraySource(), member.get_Mapping().get_TypeDesc().get_Type());
            if (member.get_IsArrayLike()) {
                gen.emit((byte) 42);
                JmethodInfo methodGS5 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short) 0);
                gen.emit((byte) -73, methodGS5);

                JmethodInfo methodReadStr2 = new JmethodInfo("system.Xml.XmlReader", "ReadString", (short) 1, new Jtype("java.lang.String"), null, (short) 0);
                gen.emit((byte) -74, methodReadStr2);
                gen.emit((byte) 83);

            } else if ((ta.get_Mapping().get_TypeDesc() == stringTypeDesc) || ta.get_Mapping().get_TypeDesc().get_FullName().equals("String")) {
                String var;
                String ms = member.get_Source();
                int pos = ms.indexOf('.');
                if (pos != -1) {
                    var = ms.substring(0, pos);
                    int varNum = ((Integer) storeVar.get(var)).intValue();
                    Jtools.aload_m(gen, varNum);

                    gen.emit((byte) 42);
                    if (ms.indexOf('(') != -1) {
                        Jtools.aload_m(gen, varNum);
                        String typeName = ms.substring(pos + 1, ms.indexOf('('));// setter name
                        String getterName = typeName;
                        if (typeName.indexOf("set_") != -1) {
                            getterName = "g" + getterName.substring(1);
                        }
                        JmethodInfo methodGet = new JmethodInfo(choiceSource, getterName, (short) 1, new Jtype("java.lang.String"), null, (short) 0);
                        gen.emit((byte) -74, methodGet);
                        JmethodInfo methodReadStr = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadString", (short) 1, new Jtype("java.lang.String"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        gen.emit((byte) -74, methodReadStr);
                        JmethodInfo methodSet = new JmethodInfo(choiceSource, typeName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        gen.emit((byte) -74, methodSet);
                    } else {// field
                        String typeName = ms.substring(pos + 1);
                        Jtools.aload_m(gen, varNum);
                        JfieldInfo fieldGet = new JfieldInfo(choiceSource, typeName, (short) 1, new Jtype("java.lang.String"));
                        gen.emit((byte) -76, fieldGet);
                        JmethodInfo methodReadStr = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadString", (short) 1, new Jtype("java.lang.String"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        gen.emit((byte) -74, methodReadStr);
                        JfieldInfo fieldSet = new JfieldInfo(choiceSource, typeName, (short) 1, new Jtype("java.lang.String"));
                        gen.emit((byte) -75, fieldSet);
                    }
                }
            } else {
                String method = "get_Reader().ReadString()";
                WritePrimitive(ta.get_Mapping(), method, member.get_ArraySource(), false);
            }
            WriteSourceEnd(member.get_ArraySource());
        }
    }
	
	Jlabel[] WriteMemberElementsCheckType(String arrayName)
	{
		Jlabel[] l=new Jlabel[2];
		
		gen.emit((byte) 1);//aconst_null
		Jtools.astore_m(gen,label);
		storeVar.put("refElemId",label);
		label++;
		//local s
		gen.emit((byte) 1);//aconst_null
		Jtools.astore_m(gen,label);
		storeVar.put("s",label);
		label++;
		//new ByrefPtr(s)
		gen.emit((byte) -69, new Jtype("utils.ByrefPtr"));//new
		gen.emit((byte) 89);//dup
		
		Jtools.aload_m(gen,label-1);
		JconstructorInfo ctr=new JconstructorInfo("utils.ByrefPtr",
			new Jtype[] { new Jtype("java.lang.String") }, (short) 1);
		gen.emit((byte) -73, ctr);//invokespecial
		Jtools.astore_m(gen, label);
		storeVar.put("_temp1",label);
		label++;
		//ReadReferencingElement(null, null, true, s, _temp1)
		gen.emit((byte) 42);//aload_0
		gen.emit((byte) 1);//aconst_null
		gen.emit((byte) 1);//aconst_null
		gen.emit((byte) 4);//iconst_1
		Jtools.aload_m(gen,label-2);//s
		Jtools.aload_m(gen,label-1);//_temp1
		
		JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
			"ReadReferencingElement",(short) 1,new Jtype("java.lang.Object"),
			new Jtype[] { 
				new Jtype("java.lang.String"),
				new Jtype("java.lang.String"),
				new Jtype("boolean"),
				new Jtype("java.lang.String"),
				new Jtype("utils.ByrefPtr")
				} ,
				(short) 5);
		
		gen.emit((byte) -73, method);//invokespecial
		Jtools.astore_m(gen, label);
		storeVar.put("refElem",label);
		label++;
		
		//refElemId = (String) _temp1.obj
		Jtools.aload_m(gen,label-2);//_temp1
		gen.emit((byte) -76, new JfieldInfo("utils.ByrefPtr",
			"obj",(short) 1,new Jtype("java.lang.Object")) );//getfield
		
		gen.emit((byte) -64, new Jtype("java.lang.String"));//checkcast
		Jtools.astore_m(gen, label-4);//refElemId
		
		Jtools.aload_m(gen,label-4);//load refElemId
		Jlabel endLabel=gen.defineJlabel();
		gen.emit((byte) -58, endLabel);//ifnull
		
		Jtools.aload_m(gen,(Integer)this.storeVar.get(arrayName));
			
		Jtools.aload_m(gen,label-4);//load refElemId
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		gen.emit((byte) 87);//pop
		
		Jtools.aload_m(gen,(Integer)storeVar.get(arrayName+"IsObject"));
		gen.emit((byte) -69, new Jtype("system.BOolean"));//new
		gen.emit((byte) 89);//dup
		gen.emit((byte) 3);//iconst_0
		ctr=new JconstructorInfo("system.BOolean",
			new Jtype[] { new Jtype("boolean") }, (short) 1);
		gen.emit((byte) -73, ctr);//invokespecial
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		gen.emit((byte) 87);//pop
		
			
		l[0]=gen.defineJlabel();
		gen.emit((byte) -89,l[0]);//goto
		
		gen.markJlabel(endLabel);
		
		
		//skip when refElem is null
        Jtools.aload_m(gen,label-1);//load refElem
        l[1]=gen.defineJlabel();
        gen.emit((byte) -58, l[1]);//ifnull
        
		Jtools.aload_m(gen,(Integer)this.storeVar.get(arrayName));
		Jtools.aload_m(gen,label-1);//load refElem
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		 gen.emit((byte) 87);//pop
        
         Jtools.aload_m(gen,(Integer)storeVar.get(arrayName+"IsObject"));
        gen.emit((byte) -69, new Jtype("system.BOolean"));//new
		gen.emit((byte) 89);//dup
		gen.emit((byte) 4);//iconst_1
		ctr=new JconstructorInfo("system.BOolean",
			new Jtype[] { new Jtype("boolean") }, (short) 1);
		gen.emit((byte) -73, ctr);//invokespecial
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		gen.emit((byte) 87);//pop
		
        return l;
	}
	
	void WriteMemberElementsElse(Member member,String elseString,Jlabel endLabel,String elementNs)
	{
		if (member!= null) {
            ElementAccessor[] elements = member.get_Mapping().get_Elements();
            for (int i = 0; i < elements.length; i++) {
                ElementAccessor e = elements[i];
                if (e.get_Any()) {
                    WriteElement(member.get_ArraySource(), member.get_ArrayName(), null, e, member.get_Mapping().get_ChoiceIdentifier(), null, false, false, -1, i, elementNs);
                    return;
                }
            }
           return;
        }else{
        if (elseString.indexOf("throw")==-1) {
            if (elseString.indexOf("UnknownNode")!=-1) {
                gen.emit((byte) 42);//aload_0
                if (elseString.indexOf("null")==-1) {
                   String location=elseString.substring(elseString.indexOf('(')+1,elseString.indexOf(')'));
                   int loc=((Integer) this.storeVar.get(location)).intValue();
                   Jtools.aload_m(gen,loc);
                }
                else {
                   gen.emit((byte) 1);//aconst_null
                }
                JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","UnknownNode",
                	(short) 1, new Jtype("void"),new Jtype[] { new Jtype("java.lang.Object") } ,(short)1);
                
                gen.emit((byte) -73, method);//invokespecial
            }
            else {
                //reset the index variable named before '='
                String indexVarName=elseString.substring(0,elseString.indexOf('=')-1);
                int indexVar=((Integer) this.storeVar.get(indexVarName)).intValue();
                gen.emit((byte) 3);//iconst_0
                Jtools.istore_m(gen,indexVar);
                
            }
			return;
        }
        gen.emit((byte) 42);//aload_0
        JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
        		"CreateUnknownNodeException",(short) 1, 
        		new Jtype("system.exception"), null,(short)0);
        gen.emit((byte) -73, method);//invokespecial
        gen.emit((byte) -65);//athrow
			}
	}

	Jlabel[][] WriteMemberElementsIf(Member[] members,Member member,String
			anyIfNeeded,String first,Jlabel anyElementIf,String elementNs)
    {
        boolean needIf = false;
        if (first != null)
            needIf = first.length() > 0;
        int count = 0;
        Jlabel labelBeginUnknown=null;
        Jlabel labelAfterUnknown = null;
        Jlabel labelAfterCallback = null;
        Jlabel labelBeforeFixup = null;
        Jlabel[][] jumps=new Jlabel[members.length][];
        for (int i = 0; i < members.length; i++) {
            Member m = members[i];
            if (m.get_Mapping().get_Xmlns() != null)
                continue;
            ChoiceIdentifierAccessor choice = m.get_Mapping().get_ChoiceIdentifier();
            ElementAccessor[] a = m.get_Mapping().get_Elements();
            jumps[i]=new Jlabel[a.length];
            for (int j = 0; j < a.length; j++) {
                ElementAccessor e = a[j];
                
                String ElementNs;
                if (e.get_Form().value__!= XmlSchemaForm.Qualified.value__)
                    ElementNs = "";
                else
                    ElementNs = e.get_Namespace();
                
                // skip an any element without a name
                if (e.get_Any() && (e.get_Name() == null || e.get_Name().length() == 0))
                    continue;
              
                count++;

                if (m.get_ParamsReadSource() != null) {
                    String source = m.get_ParamsReadSource();
                    int sourceature = source.indexOf('[');
                    String s=source.substring(0,sourceature);
                    int loc=((Integer)this.storeVar.get(s)).intValue();
                    Jtools.aload_m(gen,loc);
                    int targetLen = Integer.parseInt(source.substring(sourceature + 1, source.indexOf(']')));
                    Jtools.iToStack(gen,targetLen);
                    
                    gen.emit((byte) 51);//baload
                    
                    labelAfterCallback=gen.defineJlabel();
                    gen.emit((byte) -102, labelAfterCallback);//ifne
                }
                if (!needIf) {
                    if (e.get_IsSoap() && m.get_Mapping().get_IsReturnValue()) {
                    	int loc=((Integer)this.storeVar.get("isReturnValue")).intValue();
                    	Jtools.iload_m(gen, loc);
                    	labelBeforeFixup=gen.defineJlabel();
                    	gen.emit((byte) -103, labelBeforeFixup);//ifeq
                    }
                    else {
                        //compare the reader's local name and namespace with the element
                        gen.emit((byte) 42);//aload_0
                        JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
                        "get_Reader",(short) 1, 
                        new Jtype("system.Xml.XmlReader"), null,(short)0);
                        gen.emit((byte) -73, method);//invokespecial
                        method=new JmethodInfo("system.Xml.XmlReader",
                        "get_LocalName",(short) 1, 
                        new Jtype("java.lang.String"), null,(short)0);
                        gen.emit((byte) -74, method);//invokevirtual
                        
                        gen.emit((byte) 42);//aload_0
                        WriteID(e.get_Name());
                        labelBeginUnknown=gen.defineJlabel();
                        gen.emit((byte) -90, labelBeginUnknown);//if_acmpne
                        gen.emit((byte) 42);//aload_0
                        method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
                        "get_Reader",(short) 1, 
                        new Jtype("system.Xml.XmlReader"), null,(short)0);
                        gen.emit((byte) -73, method);//invokespecial
                        method=new JmethodInfo("system.Xml.XmlReader",
                        "get_NamespaceURI",(short) 1, 
                        new Jtype("java.lang.String"), null,(short)0);
                        gen.emit((byte) -74, method);//invokevirtual
                        		
                        gen.emit((byte) 42);//aload_0
                        WriteID(ElementNs);
                        labelAfterUnknown=gen.defineJlabel();
                        gen.emit((byte) -90, labelAfterUnknown);//if_acmpne
                        
                    }
                }
                if (needIf) {
                    Jlabel labelSkipSource = null;
                    if (e.get_Mapping().get_TypeDesc().get_IsValueType()) {
                        int loc=((Integer)this.storeVar.get(first)).intValue();
                        Jtools.aload_m(gen,loc);
                        gen.emit((byte) 1);//aconst_null
                        labelSkipSource=gen.defineJlabel();
                        gen.emit((byte) -58, labelSkipSource);//ifnull
                    }
                    WriteSourceBeginTyped(m.get_ArraySource(), e.get_Mapping().get_TypeDesc());
                    WriteSourceEnd(m.get_ArraySource());
                    if (e.get_Mapping().get_TypeDesc().get_IsValueType()) {
                        gen.markJlabel(labelSkipSource);
                    }
                    if (m.get_FixupIndex() >= 0) {
                        int loc=((Integer)this.storeVar.get("fixup")).intValue();
                        Jtools.aload_m(gen,loc);
                        Jtools.iload_m(gen,m.get_FixupIndex());
                    }
                }
                else {
                    String specifiedName;
                    if (!m.get_Mapping().get_CheckSpecified())
                        specifiedName = null;
                    else
                        specifiedName = m.get_Mapping().get_Name();
                    boolean isNullable;
                    if (m.get_IsList())
                        isNullable = m.get_Mapping().get_TypeDesc().get_IsNullable();
                    else
                        isNullable = false;
                    WriteElement(m.get_ArraySource(), m.get_ArrayName(), m.get_ChoiceArraySource(), e, choice,
                            specifiedName, isNullable, m.get_Mapping().get_ReadOnly(), m.get_FixupIndex(), j, elementNs);
                }
                if (e.get_IsSoap() && m.get_Mapping().get_IsReturnValue()) {
                	gen.emit((byte) 3);//iconst_0
                    int loc=((Integer)this.storeVar.get("isReturnValue")).intValue();
                    Jtools.istore_m(gen,loc);                    
                }
                
				if (m.get_ParamsReadSource() != null) {
                    String source=m.get_ParamsReadSource();
                    int sourceature=source.indexOf('[');
                    String s= source.substring(0, sourceature);
                    int loc=((Integer)this.storeVar.get(s)).intValue();
                    Jtools.aload_m(gen,loc);
                    int targetLen = Integer.parseInt(source.substring(sourceature + 1, source.indexOf(']')));
                    Jtools.iToStack(gen,targetLen);
                    gen.emit((byte) 4);//iconst_1
                    gen.emit((byte) 84);//bastore
                }

                jumps[i][j]=gen.defineJlabel();
                gen.emit((byte) -89, jumps[i][j]);//goto

                if (labelBeginUnknown != null) {
                    gen.markJlabel(labelBeginUnknown);
                    gen.markJlabel(labelAfterUnknown);
                }
                
                if (labelAfterCallback != null) {
                    gen.markJlabel(labelAfterCallback);
                }
                if (labelBeforeFixup != null) {
                   gen.markJlabel(labelBeforeFixup);
                }
            }
        }

            if (count > 0) {
            	hasJump = true;
            }
        WriteMemberElementsElse(member, anyIfNeeded, anyElementIf, elementNs);

        
        return jumps;
    }
	
	static String GetArraySource(TypeDesc typeDesc, String newName)
	{
		return GetArraySource(typeDesc, newName, false);
	}

	static String GetArraySource(TypeDesc typeDesc, String newName, boolean soap12)
	{
		String arrayName = newName;
		String cCaseName = "c" + newName;
		String replacement = "";
		if (soap12)
			replacement = "soap = (Object[])EnsureArrayIndex(soap, " + cCaseName + "+2, Type.GetType(\"System.Object\")); ";
		if (!typeDesc.get_IsArray())
			return newName + ".Add(";
        
		String typeFullName = typeDesc.get_ArrayElementTypeDesc().get_FullName();
		String elementName = CodeIdentifier.EscapeKeywords(typeFullName);
		String arraySource = replacement + arrayName + " = (" + elementName + "[])EnsureArrayIndex(new array(" + arrayName + "), " + cCaseName + ", Type.GetType(\"" + typeFullName + "\")).value;";
		if (soap12) {
            arraySource += " soap[1] = " + arrayName+ ";";
            arraySource += "Object o=null";
            arraySource += "utils.ByrefPtr _temp1 = new utils.ByrefPtr(o);";
            arraySource += " if (ReadReference(o,_temp1)) " + newName + "[" + cCaseName + "++] = null; else ";
		}

		return arraySource + newName + "[" + cCaseName + "++]";
	}
	
	void WriteMemberEnd(Member[] members)
	{
		WriteMemberEnd(members, false);
	}

  void WriteMemberEnd(Member[] ma, boolean arrayAcc) {
    String newArrayType=null;
    for(int in=0;in<ma.length;in++) {
      Member m = ma[in];
      if (m.get_IsArrayLike()) {
        TypeDesc atd = m.get_Mapping().get_TypeDesc();
        if (atd.get_IsArray()) {
          String toName=m.get_Source();
          String idN=null;
          String idA=null;
          String fullArrIndName=m.get_ArrayName();
          String capArrName=new StringBuffer().append("c").append(fullArrIndName).toString();
          String elTypeName=atd.get_ArrayElementTypeDesc().get_FullName();
          String toType=changeJava(elTypeName);
          if(toName.indexOf("EnsureArrayIndex(new array")!=-1) {
            idN=toName.substring(toName.lastIndexOf('[')+1,toName.length()-3);   // drop ").value"
            idA=toName.substring(0,toName.indexOf('=')-1);
          }
          else if(toName.indexOf('.')!=-1) {
            // load the object that owns the field or setter
            String aName=toName.substring(0,toName.indexOf('.'));
            int io=(Integer)storeVar.get(aName);
            Jtools.aload_m(gen, io);
            newArrayType=(String)storeVarType.get(aName);
          }
          else {
            int bi=toName.indexOf('[');
            if(bi!=-1) {
              // load the target array and its index
              String aName=toName.substring(0,bi);
              int io=(Integer)storeVar.get(aName);
              Jtools.aload_m(gen, io);
              String indName=toName.substring(bi+1,toName.indexOf(']'));
              try {
                int iai=Integer.parseInt(indName);
                Jtools.iToStack(gen, iai);
              }
              catch (Exception ex) {
                int iai=(Integer)storeVar.get(indName);
                Jtools.iload_m(gen, iai);
              }
            }
          }

          gen.emit((byte)42);
          gen.emit((byte)-69, new Jtype("system.array"));
          gen.emit((byte)89);

          int icsc=(Integer)storeVar.get(fullArrIndName);
          Jtools.aload_m(gen, icsc);
          JconstructorInfo aci=new JconstructorInfo("system.array",
                                                    new Jtype[]{new Jtype("java.lang.Object")},
                                                    (short)1);
          gen.emit((byte)-73, aci);

          // .. count
          int ccsc=(Integer)storeVar.get(capArrName);
          Jtools.iload_m(gen, ccsc);

          // .. element type
          gen.emit((byte)18,elTypeName);
          String assName=atd.get_ArrayElementTypeDesc().get_Type().get_Assembly().get_Name();
          gen.emit((byte)18,assName);
          JmethodInfo getTypeInfo=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"),
                                                  new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")},
                                                  (short)2);
          gen.emit((byte)-72, getTypeInfo);

          // .. isNullable
          WriteBooleanValue(m.get_IsNullable());
          WriteSourceEnd(m.get_Source());

          // array ShrinkArray (array a, int count, Type elementType, bool isNullable)
          JmethodInfo smi=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ShrinkArray",(short)1,
                                          new Jtype("system.array"),
                                          new Jtype[]{new Jtype("system.array"),new Jtype("int"),new Jtype("system.Type"),new Jtype("boolean")},
                                          (short)4);
          gen.emit((byte)-73,smi);

          JfieldInfo v=new JfieldInfo("system.array","value",
                                      (short)1,
                                      new Jtype("java.lang.Object"));
          gen.emit((byte)-76,v);
          gen.emit((byte)-64,new Jtype(toType,(short)1)); // (string[]) o

          if(label>22) {
            label=12;
          }
          if(toName.indexOf('.')!=-1) {
            if(toName.indexOf(".set")!=-1) {
              String setterName=toName.substring(toName.indexOf('.')+1,toName.length()-1);
              JmethodInfo sem=new JmethodInfo(newArrayType, setterName, (short)1,
                                              new Jtype("void"), new Jtype[]{new Jtype(toType,(short)1)},
                                              (short)1);
              gen.emit((byte)-74,sem);
            }
            else if(toName.indexOf("EnsureArrayIndex(new array")!=-1) {
              int t_i=(Integer)storeVar.get(idA);
              Jtools.astore_m(gen, t_i);
            }
            else {
              String fieldName=toName.substring(toName.indexOf('.')+1);
              gen.emit((byte)-75, new JfieldInfo(newArrayType, fieldName, (short)1, new Jtype(toType,(short)1)));
            }
          }
          else if(arrayAcc) {
            int t_i=(Integer)storeVar.get(toName);
            Jtools.astore_m(gen, t_i);
            gen.emit((byte)4);
            gen.emit((byte)76);
          }
          else if(toName.indexOf('[')!=-1) {
            // store into the array element loaded above
            gen.emit((byte)83);
          }
          else {
            Object to=storeVar.get(toName);
            if(to==null) {
              Jtools.astore_m(gen, label);
              storeVar.put(toName, new Integer(label));
              storeVarType.put(toName, changeJava(atd.get_FullName()));
              label++;
            }
            else {
              int t_i=(Integer)to;
              Jtools.astore_m(gen, t_i);
            }
          }
          if(idN!=null) {
            int inName=(Integer)storeVar.get(capArrName);
            Jtools.iload_m(gen, inName);
            int indN=(Integer)storeVar.get(idN);
            Jtools.istore_m(gen, indN);
          }

          if (m.get_Mapping().get_ChoiceIdentifier() != null) {
            String arrName = m.get_ChoiceArrayName();
            String capArrName2=new StringBuffer().append("c").append(arrName).toString();
            String toTName = m.get_ChoiceSource();
            String choiceTypeName=m.get_Mapping().get_ChoiceIdentifier().get_Mapping().get_TypeDesc()
                                   .get_FullName();
            String choiceType=changeJava(choiceTypeName);
            if(toTName.indexOf('.')!=-1) {
              String aName=toTName.substring(0,toTName.indexOf('.'));
              int io=(Integer)storeVar.get(aName);
              Jtools.aload_m(gen, io);
            }
            else {
              int io=(Integer)storeVar.get(toTName);
              Jtools.aload_m(gen, io);
            }
            gen.emit((byte)42);
            gen.emit((byte)-69, new Jtype("system.array"));
            gen.emit((byte)89);

            int chsc=(Integer)storeVar.get(arrName);
            Jtools.aload_m(gen, chsc);
            JconstructorInfo chci=new JconstructorInfo("system.array",
                                                       new Jtype[]{new Jtype("java.lang.Object")},
                                                       (short)1);
            gen.emit((byte)-73, chci);

            // .. count
            int cchsc=(Integer)storeVar.get(capArrName2);
            Jtools.iload_m(gen, cchsc);

            // .. element type
            gen.emit((byte)18,choiceTypeName);
            String chAssName=m.get_Mapping().get_ChoiceIdentifier().get_Mapping().get_TypeDesc().get_Type()
                              .get_Assembly().get_Name();
            gen.emit((byte)18,chAssName);
            JmethodInfo chTypeInfo=new JmethodInfo("system.Type", "GetType", (short)1,
                                                   new Jtype("system.Type"),
                                                   new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")},
                                                   (short)2);
            gen.emit((byte)-72, chTypeInfo);

            // .. isNullable
            WriteBooleanValue(m.get_IsNullable());
            WriteSourceEnd(m.get_ChoiceSource());
            if (label > 22) {
              label = 12;
            }
            JmethodInfo chsmi=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ShrinkArray",(short)1,
                                              new Jtype("system.array"),
                                              new Jtype[]{new Jtype("system.array"),new Jtype("int"),new Jtype("system.Type"),new Jtype("boolean")},
                                              (short)4);
            gen.emit((byte)-73,chsmi);

            JfieldInfo chv=new JfieldInfo("system.array","value",
                                          (short)1,
                                          new Jtype("java.lang.Object"));
            gen.emit((byte)-76,chv);
            gen.emit((byte)-64,new Jtype(choiceType,(short)1));

            if(toTName.indexOf('.')!=-1) {
              String aName=toTName.substring(toTName.indexOf('.')+1);
              gen.emit((byte)-75, new JfieldInfo(newArrayType, aName, (short)1, new Jtype(choiceType,(short)1)));
            }
            else if(arrayAcc) {
              int t_i=(Integer)storeVar.get(toTName);
              Jtools.astore_m(gen, t_i);
              gen.emit((byte)4);
              gen.emit((byte)76);
            }
            else {
              Object to=storeVar.get(toTName);
              if(to==null) {
                Jtools.astore_m(gen, label);
                storeVar.put(toTName, new Integer(label));
                storeVarType.put(toTName, changeJava(atd.get_FullName()));
                label++;
              }
              else {
                int t_i=(Integer)to;
                Jtools.astore_m(gen, t_i);
              }
            }
            if(idN!=null) {
              int inName=(Integer)storeVar.get(capArrName2);
              Jtools.iload_m(gen, inName);
              int indN=(Integer)storeVar.get(idN);
              Jtools.istore_m(gen, indN);
            }
          }
        }
        else if (atd.get_IsValueType()) {
          int arrIndex=(Integer)storeVar.get(m.get_ArrayName());
          Jtools.aload_m(gen, arrIndex);
          Jtools.astore_m(gen, label);
          storeVar.put(m.get_Source(), new Integer(label));
          storeVarType.put(m.get_Source(), changeJava(atd.get_FullName()));
          label++;
        }
      }
    }
  }

  void WriteSourceBeginTyped(String source, TypeDesc td) {
    WriteSourceBegin(source, td.get_Type());
    if(td==null) {
      return;
    }
  }

  void WriteSourceBegin(String source, Type t) {
    if(source!=null && source.length()!=0 && source.indexOf("new array")!=-1 && source.indexOf("EnsureArrayIndex")!=-1) {
      gen.emit((byte)42);
      gen.emit((byte)-69, new Jtype("system.array"));
      gen.emit((byte)89);

      int newArrayIndex=source.indexOf("new array");
      String arrayName=source.substring(0,source.indexOf('=')-1);
      String rest=source.substring(newArrayIndex+10);
      String anArray=rest.substring(0,rest.indexOf(')'));
      int an=(Integer)storeVar.get(anArray);
      Jtools.aload_m(gen, an);
      JconstructorInfo aci=new JconstructorInfo("system.array",
                                                new Jtype[]{new Jtype("java.lang.Object")},
                                                (short)1);
      gen.emit((byte)-73, aci);

      // index variable
      String afterComma=rest.substring(rest.indexOf(',')+2);
      String ind=afterComma.substring(0,afterComma.indexOf(','));
      int in=(Integer)storeVar.get(ind);
      Jtools.iload_m(gen, in);

      // element type between the quotes
      String aType=source.substring(source.indexOf("\"")+1,source.lastIndexOf("\""));
      gen.emit((byte)18,aType);
      String assName=t.get_Assembly().get_Name();
      gen.emit((byte)18,assName);
      JmethodInfo getTypeInfo=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"),
                                              new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")},
                                              (short)2);
      gen.emit((byte)-72, getTypeInfo);

      // array EnsureArrayIndex (array a, int index, Type elementType)
      JmethodInfo smi=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","EnsureArrayIndex",
                                      (short)1,
                                      new Jtype("system.array"),
                                      new Jtype[]{new Jtype("system.array"),new Jtype("int"),new Jtype("system.Type")},
                                      (short)3);
      gen.emit((byte)-73, smi);
      JfieldInfo v=new JfieldInfo("system.array","value",(short)1,
                                  new Jtype("java.lang.Object"));
      gen.emit((byte)-76, v);
      gen.emit((byte)-64, new Jtype(changeJava(aType),(short)1));

      // store the grown array, then push it with the index and post-increment the index
      int arrayVar=(Integer)storeVar.get(arrayName);
      Jtools.astore_m(gen, arrayVar);
      Jtools.aload_m(gen, arrayVar);
      Jtools.iload_m(gen, in);
      Jtools.iinc_m(gen, in, 1);
    }
    if(string.get_Chars(source,string.get_Length(source)-1)=='(') {
      return;
    }
  }

  void WriteSourceEnd(String source) {
    if(string.get_Chars(source,string.get_Length(source)-1)!='(') {
      return;
    }
  }

  void WriteArray(String source, String arrayName, ArrayMapping mapping, boolean readOnly, boolean isNullable, int enumVals, String identifier, boolean hasSpecifiedMember) {
    if (mapping.get_IsSoap()) {
      if (enumVals >= 0) {
        gen.emit((byte)1);
        Jtools.astore_m(gen, label);
        storeVar.put("s", new Integer(label));
        storeVarType.put("s", "java.lang.String");
        label++;
        gen.emit((byte)-69, new Jtype("utils.ByrefPtr"));
        gen.emit((byte)89);
        Jtools.aload_m(gen, label-1);
        JconstructorInfo ptrci=new JconstructorInfo("utils.ByrefPtr",
                                                    new Jtype[]{new Jtype("java.lang.String")},
                                                    (short)1);
        gen.emit((byte)-73,ptrci);
        Jtools.astore_m(gen, label);
        storeVar.put("_temp1", new Integer(label));
        storeVarType.put("_temp1", "utils.ByrefPtr");
        label++;
        gen.emit((byte)42);
        Jtools.aload_m(gen, label-2);
        Jtools.aload_m(gen, label-1);
        JmethodInfo ri=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencingElement",
                                       (short)1,
                                       new Jtype("java.lang.Object"),
                                       new Jtype[]{new Jtype("java.lang.String"),new Jtype("utils.ByrefPtr")},
                                       (short)2);
        gen.emit((byte)-73, ri);
        Jtools.astore_m(gen, label);
        storeVar.put("rre", new Integer(label));
        storeVarType.put("rre", "java.lang.Object");
      }
      else {
        gen.emit((byte)42);
        JmethodInfo ri=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencingElement", (short)1,
                                       new Jtype("java.lang.Object"), null,
                                       (short)0);
        gen.emit((byte)-73,ri);
        Jtools.astore_m(gen, label);
        storeVar.put("rre", new Integer(label));
        storeVarType.put("rre", "java.lang.Object");
        label++;
      }
      TypeDesc td = mapping.get_TypeDesc();
      if(!td.get_IsEnumerable() && !td.get_IsCollection()) {
        WriteSourceBeginTyped(source, mapping.get_TypeDesc());
        if (mapping.get_TypeDesc().get_FullName().equals("System.Boolean")) {
        }
        WriteSourceEnd(source);
        // The cast and store of rre into source are covered by an InvalidCastException handler
        // that throws CreateInvalidCastException.
        String arrayType = changeJava(mapping.get_TypeDesc().get_FullName());
        String ownerType = null;
        Jlabel castStart = gen.defineJlabel();
        gen.markJlabel(castStart);
        if (source.indexOf("new array") == -1) {
          int dot = source.indexOf('.');
          int bracket = source.indexOf('[');
          if (dot != -1) {
            String ownerVar = source.substring(0, dot);
            Jtools.aload_m(gen, ((Integer)storeVar.get(ownerVar)).intValue());
            ownerType = (String)storeVarType.get(ownerVar);
          } else if (bracket != -1) {
            Jtools.aload_m(gen, ((Integer)storeVar.get(source.substring(0, bracket))).intValue());
            Jtools.iToStack(gen, Integer.parseInt(source.substring(bracket + 1, source.indexOf(']'))));
          }
        }
        Jtools.aload_m(gen, ((Integer)storeVar.get("rre")).intValue());
        int arrayBracket = arrayType.indexOf('[');
        if (arrayBracket != -1)
          gen.emit((byte)-64, new Jtype(arrayType.substring(0, arrayBracket), (short)((arrayType.length() - arrayBracket)/2)));
        else
          gen.emit((byte)-64, new Jtype(arrayType));
        if (source.indexOf("new array") != -1)
          gen.emit((byte)83); // aastore
        else
          setObjectValue(source, ownerType, arrayType, false);
        Jlabel castEnd = gen.defineJlabel();
        gen.markJlabel(castEnd);
        Jlabel afterCast = gen.defineJlabel();
        gen.emit((byte)-89, afterCast);
        Jlabel castHandler = gen.defineJlabel();
        gen.markJlabel(castHandler);
        gen.emit((byte)87); // pop
        WriteCatchCastException(mapping.get_TypeDesc(),"rre");
        gen.defineExceptionTabel(castStart, castEnd, castHandler, new Jtype("system.InvalidCastException"));
        gen.markJlabel(afterCast);
        return;
      }
      int source_=(Integer)storeVar.get("rre");
      Jtools.aload_m(gen, source_);
      Jlabel ln00=gen.defineJlabel();
      gen.emit((byte)-58,ln00);
      WriteAddCollectionFixup(td, readOnly, source, "rre");
      gen.markJlabel(ln00);
      return;
    }
    String elTypeFullName=mapping.get_TypeDesc().get_FullName();

    gen.emit((byte)42);
    JmethodInfo readNull=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","ReadNull",
                                         (short)1,
                                         new Jtype("boolean"), null,
                                         (short)0);
    gen.emit((byte)-73, readNull);
    labArray = gen.defineJlabel();
    gen.emit((byte)-102, labArray);

    MemberMapping mm = new MemberMapping();
    mm.set_Elements(mapping.get_Elements());
    mm.set_TypeDesc(mapping.get_TypeDesc());
    mm.set_ReadOnly(readOnly);
    Member argMember = new Member (source, arrayName, 0, mm, false);
    argMember.set_IsNullable(false);
    Member[] memberA=new Member[1];
    memberA[0]=argMember;
    WriteMemberBegin(memberA, identifier);

    // if (Reader.IsEmptyElement) Reader.Skip(); else ...
    gen.emit((byte)42);
    JmethodInfo getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                                          (short)1,
                                          new Jtype("system.Xml.XmlReader"), null,
                                          (short)0);
    gen.emit((byte)-73, getReader);
    JmethodInfo isEmptyElement=new JmethodInfo("system.Xml.XmlReader","get_IsEmptyElement",
                                               (short)1,
                                               new Jtype("boolean"), null,
                                               (short)0);
    gen.emit((byte)-74, isEmptyElement);
    Jlabel elseNotEmpty=gen.defineJlabel();
    gen.emit((byte)-103, elseNotEmpty);

    gen.emit((byte)42);
    getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                              (short)1,
                              new Jtype("system.Xml.XmlReader"), null,
                              (short)0);
    gen.emit((byte)-73, getReader);
    JmethodInfo skip=new JmethodInfo("system.Xml.XmlReader","Skip",
                                     (short)1,
                                     new Jtype("void"), null,
                                     (short)0);
    gen.emit((byte)-74, skip);
    Jlabel endOfArray=gen.defineJlabel();
    gen.emit((byte)-89,endOfArray);
    // else ...
    gen.markJlabel(elseNotEmpty);
    gen.emit((byte)42);
    getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                              (short)1,
                              new Jtype("system.Xml.XmlReader"), null,
                              (short)0);
    gen.emit((byte)-73, getReader);
    JmethodInfo readStartElementMethod=new JmethodInfo("system.Xml.XmlReader", "ReadStartElement",
                                                       (short)1,
                                                       new Jtype("void"), null,
                                                       (short)0);
    gen.emit((byte)-74, readStartElementMethod);

    WriteWhileNotEndTag();
    Jlabel loopCondition=gen.defineJlabel();
    gen.emit((byte)-89,loopCondition);

    Jlabel loopBody = gen.defineJlabel();
    gen.markJlabel(loopBody);

    // if (Reader.NodeType == XmlNodeType.Element)
    gen.emit((byte)42);
    getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                              (short)1,
                              new Jtype("system.Xml.XmlReader"), null,
                              (short)0);
    gen.emit((byte)-73, getReader);
    JmethodInfo get_nodeType=new JmethodInfo("system.Xml.XmlReader", "get_NodeType",
                                             (short)1,
                                             new Jtype("system.Xml.XmlNodeType"), null,
                                             (short)0);
    gen.emit((byte)-74, get_nodeType);
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    JfieldInfo el=new JfieldInfo("system.Xml.XmlNodeType","Element",
                                 (short)1,
                                 new Jtype("system.Xml.XmlNodeType"));
    gen.emit((byte)-78, el);
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    gen.emit((byte)-108);
    Jlabel notElement=gen.defineJlabel();
    gen.emit((byte)-102,notElement);

    Jlabel[][] jlabels=WriteMemberElements(memberA, "UnknownNode(null);", "UnknownNode(null);", null, null, null,
                                           notElement, changeJava(elTypeFullName));
    if(jlabels!=null) {
      for(int i1=0;i1<jlabels.length;i1++) {
        if(jlabels[i1]!=null) {
          for(int i2=0;i2<jlabels[i1].length;i2++) {
            if(jlabels[i1][i2]!=null) {
              gen.markJlabel(jlabels[i1][i2]);
            }
          }
        }
      }
    }
    gen.emit((byte)42);
    getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                              (short)1,
                              new Jtype("system.Xml.XmlReader"), null,
                              (short)0);
    gen.emit((byte)-73, getReader);
    JmethodInfo moveToContent=new JmethodInfo("system.Xml.XmlReader", "MoveToContent",
                                              (short)1,
                                              new Jtype("system.Xml.XmlNodeType"), null,
                                              (short)0);
    gen.emit((byte)-74, moveToContent);
    gen.emit((byte)87);
    if(labNotSoapRoot!=null) {
      for(int ilnsr=0;ilnsr<labNotSoapRoot.length;ilnsr++) {
        gen.markJlabel(labNotSoapRoot[ilnsr]);
      }
    }

    // while (Reader.NodeType != XmlNodeType.EndElement)
    gen.markJlabel(loopCondition);
    gen.emit((byte)42);
    getReader=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader",
                              (short)1,
                              new Jtype("system.Xml.XmlReader"), null,
                              (short)0);
    gen.emit((byte)-73,getReader);
    get_nodeType=new JmethodInfo("system.Xml.XmlReader", "get_NodeType",
                                 (short)1,
                                 new Jtype("system.Xml.XmlNodeType"), null,
                                 (short)0);
    gen.emit((byte)-74,get_nodeType);
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    el=new JfieldInfo("system.Xml.XmlNodeType","EndElement",
                      (short)1,
                      new Jtype("system.Xml.XmlNodeType"));
    gen.emit((byte)-78,el);
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    gen.emit((byte)-108);

    gen.emit((byte)-102,loopBody);
    gen.emit((byte)42);
    JmethodInfo readEndElementMethod=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadEndElement",
                                                     (short)1,
                                                     new Jtype("void"), null,
                                                     (short)0);
    gen.emit((byte)-73, readEndElementMethod);

    gen.markJlabel(endOfArray);

    WriteMemberEnd(memberA,false);

    if (!isNullable) {
      gen.markJlabel(labArray);
      return;
    }

    labElse = gen.defineJlabel();
    gen.emit((byte)-89,labElse);

    gen.markJlabel(labArray);
    argMember.set_IsNullable(true);
    WriteMemberBegin(memberA, identifier);
    WriteMemberEnd(memberA);
  }

    void WriteElement(String source, String ownerName, String target, ElementAccessor accessor, ChoiceIdentifierAccessor choiceAccessor, String idName, boolean skipIfNull, boolean arrayFlag, int refIndex, int memberIndex, String varType) {
        boolean hasChoice = false;
        if (choiceAccessor != null) {
            hasChoice = true;
        }
        if (accessor.get_Mapping() instanceof ArrayMapping) {
            hasArray = true;
            WriteArray(source, ownerName, (ArrayMapping) accessor.get_Mapping(), arrayFlag, accessor.get_IsNullable(), refIndex, varType, hasChoice);
        } else {
            hasArray = false;
            if (!accessor.get_Mapping().get_IsSoap() && accessor.get_Mapping() instanceof PrimitiveMapping) {
                WriteSourceBegin(source, accessor.get_Mapping().get_TypeDesc().get_Type());
                if (accessor.get_Mapping().get_TypeDesc() == qnameTypeDesc) {
                    String readMethod;
                    if (!accessor.get_IsNullable() && !accessor.get_Mapping().get_IsSoap()) {
                        readMethod = "ReadElementQualifiedName";
                    } else {
                        readMethod = "ReadNullableQualifiedName";
                    }
                    // Splits "owner.field" at the first '.': "o.Name" gives owner "o". A
                    // source without a dot is used whole as the variable name.
                    int dotIndex = source.indexOf('.');
                    String ownerVar = source;
                    if (dotIndex != -1) {
                        ownerVar = source.substring(0, dotIndex);
                    }
                    int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                    Jtools.aload_m(gen, ownerSlot);
                    varType = (String) storeVarType.get(ownerVar);
                    gen.emit((byte) 42);
                    JmethodInfo readInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", readMethod, (short) 1, new Jtype("system.Xml.XmlQualifiedName"), null, (short) 0);
                    gen.emit((byte) -73, readInfo);
                    setObjectValue(source, varType, "system.Xml.XmlQualifiedName", false);
                } else {
                    String formatterName = accessor.get_Mapping().get_TypeDesc().get_FormatterName();
                    String readCall;
                    if (formatterName != null) {
                        String internedName = string.IsInterned(formatterName);
                        if (!internedName.equals("ByteArrayBase64") && !internedName.equals("ByteArrayHex")) {
                            String stringRead;
                            if (!accessor.get_IsNullable() && !accessor.get_Mapping().get_IsSoap()) {
                                stringRead = "get_Reader().ReadElementString()";
                            } else {
                                stringRead = "ReadNullableString()";
                            }
                            readCall = stringRead;
                        } else {
                            String nullCheck;
                            if (!accessor.get_IsNullable() && !accessor.get_Mapping().get_IsSoap()) {
                                nullCheck = "false";
                            } else {
                                nullCheck = "ReadNull()";
                            }
                            readCall = nullCheck;
                        }
                    } else {
                        String stringRead;
                        if (!accessor.get_IsNullable() && !accessor.get_Mapping().get_IsSoap()) {
                            stringRead = "get_Reader().ReadElementString()";
                        } else {
                            stringRead = "ReadNullableString()";
                        }
                        readCall = stringRead;
                    }
                    WritePrimitive(accessor.get_Mapping(), readCall, source, hasChoice);
                }
                WriteSourceEnd(source);
                if (idName != null && idName.length() > 0) {
                    CodeIdentifier.CheckValidIdentifier(idName);
                    int objectSlot = ((Integer) storeVar.get("o")).intValue();
                    Jtools.aload_m(gen, objectSlot);
                    gen.emit((byte) 4);
                    varType = (String) storeVarType.get("o");
                    gen.emit((byte) -75, new JfieldInfo(varType, idName + "Specified", (short) 1, new Jtype("boolean")));
                }
            } else if (!(accessor.get_Mapping() instanceof StructMapping)
                    && (!accessor.get_Mapping().get_IsSoap() || !(accessor.get_Mapping() instanceof PrimitiveMapping))) {
                if (!(accessor.get_Mapping() instanceof SpecialMapping)) {
                    throw new InvalidOperationException(Res.GetString("XmlInternalError"));
                }
                SpecialMapping mapping = (SpecialMapping) accessor.get_Mapping();
                // Array-slot sources need the typed begin to push the array and index, a
                // parameter slot such as "p[0]" its array and index. Other "owner.field" sources
                // only need the owner pushed for a later putfield.
                if (source.indexOf("EnsureArrayIndex(new array") != -1) {
                    WriteSourceBeginTyped(source, mapping.get_TypeDesc());
                } else if (source.indexOf("p[") == 0) {
                    Jtools.aload_m(gen, ((Integer) storeVar.get("p")).intValue());
                    Jtools.iToStack(gen, Integer.parseInt(source.substring(2, source.indexOf(']'))));
                } else {
                    int dotIndex = source.indexOf('.');
                    if (dotIndex != -1) {
                        String ownerVar = source.substring(0, dotIndex);
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        varType = (String) storeVarType.get(ownerVar);
                    }
                }
                String typeName = changeJava(mapping.get_TypeDesc().get_FullName());
                switch ((int) mapping.get_TypeDesc().get_Kind().value__) {
                    case 10:
                        gen.emit((byte) 42);
                        if (accessor.get_Any()) {
                            gen.emit((byte) 3);
                            String flagText = "false";
                        } else {
                            gen.emit((byte) 4);
                            String flagText = "true";
                        }
                        JmethodInfo readNodeInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadXmlNode", (short) 1, new Jtype("system.Xml.XmlNode"), new Jtype[]{new Jtype("boolean")}, (short) 1);
                        gen.emit((byte) -73, readNodeInfo);
                        gen.emit((byte) -64, new Jtype(changeJava(mapping.get_TypeDesc().get_FullName())));
                        gen.emit((byte) 83);
                        break;
                    case 12:
                        gen.emit((byte) 42);
                        // new/dup/invokespecial makes a fresh instance, which ReadSerializable
                        // receives and returns as an IXmlSerializable. Its result is cast back to
                        // the mapping type.
                        gen.emit((byte) -69, new Jtype(typeName));
                        gen.emit((byte) 89);
                        JconstructorInfo constructorInfo = new JconstructorInfo(typeName, null, (short) 0);
                        gen.emit((byte) -73, constructorInfo);
                        JmethodInfo readSerializableInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadSerializable", (short) 1, new Jtype("system.Xml.Serialization.IXmlSerializable"), new Jtype[]{new Jtype("system.Xml.Serialization.IXmlSerializable")}, (short) 1);
                        gen.emit((byte) -73, readSerializableInfo);
                        gen.emit((byte) -64, new Jtype(typeName));
                        setObjectValue(source, varType, typeName, false);
                        break;
                    default:
                        throw new InvalidOperationException(Res.GetString("XmlInternalError"));
                }
            } else {
                TypeMapping mapping2 = accessor.get_Mapping();
                String fullName = mapping2.get_TypeDesc().get_FullName();
                if (mapping2.get_IsSoap()) {
                    String netName = CodeIdentifier.convertNet(fullName);
                    String javaName = changeJava(fullName);
                    gen.emit((byte) 1);
                    Jtools.astore_m(gen, label);
                    storeVar.put("s", new Integer(label));
                    storeVarType.put("s", "java.lang.String");
                    label++;
                    gen.emit((byte) -69, new Jtype("utils.ByrefPtr"));
                    gen.emit((byte) 89);
                    Jtools.aload_m(gen, label - 1);
                    JconstructorInfo byrefConstructor = new JconstructorInfo("utils.ByrefPtr", new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
                    gen.emit((byte) -73, byrefConstructor);
                    Jtools.astore_m(gen, label);
                    storeVar.put("_temp1", new Integer(label));
                    storeVarType.put("_temp1", "utils.ByrefPtr");
                    label++;
                    if (refIndex >= 0) {
                        gen.emit((byte) 42);
                        gen.emit((byte) 42);
                        WriteID(mapping2.get_TypeName());
                        gen.emit((byte) 42);
                        WriteID(mapping2.get_Namespace());
                        WriteSourceEnd(source);
                        Jtools.aload_m(gen, (label - 1) - 1);
                        Jtools.aload_m(gen, label - 1);
                        JmethodInfo readReferencingInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencingElement", (short) 1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("utils.ByrefPtr")}, (short) 4);
                        gen.emit((byte) -73, readReferencingInfo);
                        Jtools.astore_m(gen, label);
                        storeVar.put("rre", new Integer(label));
                        storeVarType.put("rre", "java.lang.Object");
                        label++;
                        int fixupSlot = ((Integer) storeVar.get("fixup")).intValue();
                        Jtools.aload_m(gen, fixupSlot);
                        JmethodInfo getIdsInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader$Fixup", "get_Ids", (short) 1, new Jtype("java.lang.String", (short) 1), null, (short) 0);
                        gen.emit((byte) -74, getIdsInfo);
                        Jtools.iToStack(gen, refIndex);
                        Jtools.aload_m(gen, (label - 1) - 1);
                        gen.emit((byte) -76, new JfieldInfo("utils.ByrefPtr", "obj", (short) 1, new Jtype("java.lang.Object")));
                        gen.emit((byte) -64, new Jtype("java.lang.String"));
                        gen.emit((byte) 83);
                    } else {
                        gen.emit((byte) 42);
                        JmethodInfo readReferencedInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencedElement", (short) 1, new Jtype("java.lang.Object"), null, (short) 0);
                        gen.emit((byte) -73, readReferencedInfo);
                        Jtools.astore_m(gen, label);
                        storeVar.put("rre", new Integer(label));
                        storeVarType.put("rre", "java.lang.Object");
                        label++;
                        WriteSourceEnd(source);
                    }
                    // Value types skip the assignment when the referenced element is null.
                    Jlabel skipLabel = gen.defineJlabel();
                    if (mapping2.get_TypeDesc().get_IsValueType()) {
                        int rreSlot = ((Integer) storeVar.get("rre")).intValue();
                        Jtools.aload_m(gen, rreSlot);
                        gen.emit((byte) -58, skipLabel);
                    }
                    WriteSourceBeginTyped(source, mapping2.get_TypeDesc());
                    Jlabel tryStart = gen.defineJlabel();
                    gen.markJlabel(tryStart);
                    if (source.indexOf('.') != -1) {
                        String fieldName = source.substring(source.indexOf('.') + 1);
                        String ownerVar = source.substring(0, source.indexOf('.'));
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        int rreSlot = ((Integer) storeVar.get("rre")).intValue();
                        Jtools.aload_m(gen, rreSlot);
                        int bracketIndex = javaName.indexOf('[');
                        if (bracketIndex != -1) {
                            String elementType = javaName.substring(0, bracketIndex);
                            int dimensions = javaName.substring(bracketIndex).length() / 2;
                            gen.emit((byte) -64, new Jtype(elementType, (short) dimensions));
                            gen.emit((byte) -75, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(elementType, (short) dimensions)));
                        } else {
                            gen.emit((byte) -64, new Jtype(netName));
                            if (CodeIdentifier.isNetSimple(fullName)) {
                                gen.emit((byte) -76, new JfieldInfo(netName, "value", (short) 1, new Jtype(javaName)));
                            }
                            gen.emit((byte) -75, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(javaName)));
                        }
                    } else {
                        int sourceBracket = source.indexOf('[');
                        if (sourceBracket != -1) {
                            String arrayVar = source.substring(0, sourceBracket);
                            int arraySlot = ((Integer) storeVar.get(arrayVar)).intValue();
                            Jtools.aload_m(gen, arraySlot);
                            String indexText = source.substring(sourceBracket + 1, source.length() - 1);
                            Jtools.iToStack(gen, Integer.parseInt(indexText));
                        }
                        int rreSlot = ((Integer) storeVar.get("rre")).intValue();
                        Jtools.aload_m(gen, rreSlot);
                        int bracketIndex = javaName.indexOf('[');
                        if (bracketIndex != -1) {
                            String elementType = javaName.substring(0, bracketIndex);
                            int dimensions = javaName.substring(bracketIndex).length() / 2;
                            gen.emit((byte) -64, new Jtype(elementType, (short) dimensions));
                        } else {
                            gen.emit((byte) -64, new Jtype(javaName));
                            if (CodeIdentifier.isNetSimple(fullName)) {
                                gen.emit((byte) -76, new JfieldInfo(netName, "value", (short) 1, new Jtype(javaName)));
                            }
                        }
                        if (sourceBracket != -1) {
                            gen.emit((byte) 83);
                        } else {
                            gen.emit((byte) 76);
                        }
                    }
                    Jlabel tryEnd = gen.defineJlabel();
                    gen.markJlabel(tryEnd);
                    Jlabel afterCatch = gen.defineJlabel();
                    gen.emit((byte) -89, afterCatch);
                    if (CodeIdentifier.isNetSimple(fullName)) {
                    }
                    Jlabel handler = gen.defineJlabel();
                    gen.markJlabel(handler);
                    Jtools.astore_m(gen, label);
                    label++;
                    WriteCatchCastException(mapping2.get_TypeDesc(), "rre");
                    gen.defineExceptionTabel(tryStart, tryEnd, handler, new Jtype("system.InvalidCastException"));
                    gen.markJlabel(afterCatch);
                    gen.emit((byte) 42);
                    String netType = null;
                    if (CodeIdentifier.isNetSimple(fullName)) {
                        netType = CodeIdentifier.convertNet(fullName);
                        gen.emit((byte) -69, new Jtype(netType));
                        gen.emit((byte) 89);
                    }
                    if (source.indexOf('.') == -1) {
                        if (source.indexOf('[') != -1) {
                            int sourceBracket = source.indexOf('[');
                            String arrayVar = source.substring(0, sourceBracket);
                            int arraySlot = ((Integer) storeVar.get(arrayVar)).intValue();
                            Jtools.aload_m(gen, arraySlot);
                            String indexText = source.substring(sourceBracket + 1, source.length() - 1);
                            Jtools.iToStack(gen, Integer.parseInt(indexText));
                            gen.emit((byte) 50);
                        } else {
                            int sourceSlot = ((Integer) storeVar.get(source)).intValue();
                            Jtools.aload_m(gen, sourceSlot);
                        }
                    } else {
                        String fieldName = source.substring(source.indexOf('.') + 1);
                        String ownerVar = source.substring(0, source.indexOf('.'));
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        int bracketIndex = javaName.indexOf('[');
                        if (bracketIndex != -1) {
                            String elementType = javaName.substring(0, bracketIndex);
                            int dimensions = javaName.substring(bracketIndex).length() / 2;
                            gen.emit((byte) -76, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(elementType, (short) dimensions)));
                        } else {
                            gen.emit((byte) -76, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(changeJava(fullName))));
                            if (CodeIdentifier.isNetSimple(fullName)) {
                                JconstructorInfo wrapperConstructor = new JconstructorInfo(netType, new Jtype[]{new Jtype(changeJava(fullName))}, (short) 1);
                                gen.emit((byte) -73, wrapperConstructor);
                            }
                        }
                    }
                    JmethodInfo referencedInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "Referenced", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
                    gen.emit((byte) -73, referencedInfo);
                    gen.markJlabel(skipLabel);
                    if (mapping2.get_TypeDesc().get_IsValueType()) {
                    }
                } else {
                    String javaName = changeJava(fullName);
                    String methodName = (String) methodNames.get_Item(mapping2);
                    if (skipIfNull) {
                        int ownerSlot = ((Integer) storeVar.get(ownerName)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        Jlabel notNullLabel = gen.defineJlabel();
                        gen.emit((byte) -57, notNullLabel);
                        gen.emit((byte) 42);
                        JmethodInfo getReaderInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short) 0);
                        gen.emit((byte) -73, getReaderInfo);
                        JmethodInfo skipInfo = new JmethodInfo("system.Xml.XmlReader", "Skip", (short) 1, new Jtype("void"), null, (short) 0);
                        gen.emit((byte) -74, skipInfo);
                        labSkip = gen.defineJlabel();
                        gen.emit((byte) -89, labSkip);
                        gen.markJlabel(notNullLabel);
                    }
                    String memberName = null;
                    String addMethod = null;
                    if (source != null) {
                        if (source.indexOf(".Add(") != -1) {
                            int dotIndex = source.indexOf('.');
                            String ownerVar = source.substring(0, dotIndex);
                            int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                            Jtools.aload_m(gen, ownerSlot);
                            varType = (String) storeVarType.get(ownerVar);
                            addMethod = source.substring(dotIndex + 1, source.length() - 1);
                        } else if (source.indexOf('.') != -1 && source.indexOf("new array") == -1) {
                            String ownerVar = source.substring(0, source.indexOf('.'));
                            int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                            Jtools.aload_m(gen, ownerSlot);
                            memberName = source.substring(source.indexOf('.') + 1);
                            varType = (String) storeVarType.get(ownerVar);
                        } else if (source.indexOf('[') != -1 && source.indexOf("new array") == -1) {
                            String arrayVar = source.substring(0, source.indexOf('['));
                            int arraySlot = ((Integer) storeVar.get(arrayVar)).intValue();
                            Jtools.aload_m(gen, arraySlot);
                            String indexText = source.substring(source.indexOf('[') + 1, source.indexOf(']'));
                            // The index is either a literal or the name of an int variable.
                            try {
                                int index = Integer.parseInt(indexText);
                                Jtools.iToStack(gen, index);
                            } catch (Exception e) {
                                int indexSlot = ((Integer) storeVar.get(indexText)).intValue();
                                Jtools.iload_m(gen, indexSlot);
                            }
                        }
                    }
                    WriteSourceBegin(source, mapping2.get_TypeDesc().get_Type());
                    gen.emit((byte) 42);
                    Vector vector = new Vector();
                    if (mapping2.get_TypeDesc().get_IsNullable()) {
                        vector.addElement(new Jtype("boolean"));
                        WriteBooleanValue(accessor.get_IsNullable());
                    }
                    gen.emit((byte) 4);
                    vector.addElement(new Jtype("boolean"));
                    WriteSourceEnd(source);
                    Jtype[] parameterTypes = new Jtype[vector.size()];
                    vector.copyInto(parameterTypes);
                    String returnType = changeJava(mapping2.get_TypeDesc().get_FullName());
                    JmethodInfo readMethodInfo = new JmethodInfo(className, methodName, (short) 1, new Jtype(returnType), parameterTypes, (short) parameterTypes.length);
                    gen.emit((byte) -74, readMethodInfo);
                    if (source != null && source.length() != 0) {
                        if (source.indexOf("new array") != -1 || source.indexOf('[') != -1) {
                            if (returnType.equals("int")) {
                                gen.emit((byte) 79);
                            } else {
                                gen.emit((byte) 83);
                            }
                        } else {
                            if (addMethod != null) {
                                if (!varType.equals("system.Collections.arrayList")) {
                                    JmethodInfo addInfo = new JmethodInfo(varType, addMethod, (short) 1, new Jtype("int"), new Jtype[]{new Jtype(returnType)}, (short) 1);
                                    gen.emit((byte) -74, addInfo);
                                    gen.emit((byte) 87);
                                } else {
                                    JmethodInfo addInfo = new JmethodInfo("system.Collections.arrayList", addMethod, (short) 1, new Jtype("int"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
                                    gen.emit((byte) -74, addInfo);
                                    gen.emit((byte) 87);
                                }
                            } else if (memberName != null) {
                                if (memberName.indexOf('(') != -1) {
                                    memberName = memberName.substring(0, memberName.indexOf('('));
                                    JmethodInfo setterInfo = new JmethodInfo(varType, memberName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype(javaName)}, (short) 1);
                                    gen.emit((byte) -74, setterInfo);
                                } else {
                                    gen.emit((byte) -75, new JfieldInfo(varType, memberName, (short) 1, new Jtype(javaName)));
                                }
                            } else {
                                Object existingSlot = storeVar.get(source);
                                if (existingSlot != null) {
                                    int sourceSlot = ((Integer) existingSlot).intValue();
                                    Jtools.astore_m(gen, sourceSlot);
                                } else {
                                    Jtools.astore_m(gen, label);
                                    storeVar.put(source, new Integer(label));
                                    storeVarType.put(source, returnType);
                                    label++;
                                }
                            }
                        }
                    } else {
                        Jtools.astore_m(gen, label);
                        storeVar.put(source, new Integer(label));
                        storeVarType.put(source, returnType);
                        label++;
                    }
                }
            }
        }
        if (choiceAccessor == null) {
            return;
        }
        String choiceType = changeJava(choiceAccessor.get_Mapping().get_TypeDesc().get_FullName());
        int targetDot = target.indexOf('.');
        int newArrayIndex = target.indexOf("new array");
        String choiceField = null;
        WriteSourceBegin(target, choiceAccessor.get_Mapping().get_TypeDesc().get_Type());
        if (newArrayIndex != -1) {
            JfieldInfo memberIdInfo = new JfieldInfo(choiceType, choiceAccessor.get_MemberIds()[memberIndex], (short) 1, new Jtype(choiceType));
            gen.emit((byte) -78, memberIdInfo);
            gen.emit((byte) 83);
        } else {
            if (targetDot != -1) {
                String targetOwner = target.substring(0, targetDot);
                int targetSlot = ((Integer) storeVar.get(targetOwner)).intValue();
                Jtools.aload_m(gen, targetSlot);
                choiceField = target.substring(targetDot + 1);
            }
            JfieldInfo memberIdInfo = new JfieldInfo(choiceType, choiceAccessor.get_MemberIds()[memberIndex], (short) 1, new Jtype(choiceType));
            gen.emit((byte) -78, memberIdInfo);
            if (targetDot != -1) {
                gen.emit((byte) -75, new JfieldInfo(varType, choiceField, (short) 1, new Jtype(choiceType)));
            }
        }
    }    
    
    void WriteWhileNotEndTag() {
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                                            (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                                            (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        mi = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", 
                                        (short) 1, new Jtype("system.Xml.XmlNodeType"), null, 
                                        (short) 0);
        gen.emit((byte) -74, mi); // invokevirtual
        gen.emit((byte) 87); // pop
    }
    
    void WriteWhileNotEndTagWithParamsRead(Member []members) {
        Jtools.iToStack(gen, members.length);
        gen.emitNewArray((byte) 4); // boolean array
        Jtools.astore_m(gen, label);
        storeVar.put("paramsRead", new Integer(label));
     storeVarType.put("paramsRead", "boolean[]");
        label++;        
    }
    
    void WriteReadNonRoots() {
        
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                                            (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                                            (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        mi = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", 
                                        (short) 1, new Jtype("system.Xml.XmlNodeType"), null, 
                                        (short) 0);
        gen.emit((byte) -74, mi); // invokevirtual
        gen.emit((byte) 87); // pop

        // jump to the loop condition first
        Jlabel endIfAlternative = gen.defineJlabel();
        gen.emit((byte) -89, endIfAlternative); // goto
        
        Jlabel startLabel = gen.defineJlabel();
        gen.markJlabel(startLabel);
        
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                                            (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                                            (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        gen.emit((byte) 18, "root"); // ldc
        gen.emit((byte) 18, "http://schemas.xmlsoap.org/soap/encoding/"); // ldc
        mi = new JmethodInfo("system.Xml.XmlReader", "GetAttribute", 
                        (short) 1, new Jtype("java.lang.String"), 
                        new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, 
                        (short) 2);
        
        gen.emit((byte) -74, mi); // invokevirtual

        Jtools.astore_m(gen, label);
        storeVar.put("root", new Integer(label));
     storeVarType.put("root", "java.lang.String");
        label++;
        
        // leave the loop when root is null or true
        Jtools.aload_m(gen, label - 1);
        Jlabel ifAlternative1 = gen.defineJlabel();
        gen.emit((byte) -58, ifAlternative1); // ifnull
        
        Jtools.aload_m(gen, label - 1);
        mi = new JmethodInfo("system.Xml.XmlConvert", "ToBoolean", 
                                        (short) 1, new Jtype("boolean"), 
                                        new Jtype[]{new Jtype("java.lang.String")}, 
                                        (short) 1);
        gen.emit((byte) -72, mi); // invokestatic
        Jlabel ifAlternative2 = gen.defineJlabel();
        gen.emit((byte) -103, ifAlternative2); // ifeq
        
        Jlabel endIfAlternative1 = gen.defineJlabel();
        gen.emit((byte) -89, endIfAlternative1); // goto
        gen.markJlabel(ifAlternative2);
 
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencedElement", 
                                        (short) 1, new Jtype("java.lang.Object"), null, 
                                        (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        gen.emit((byte) 87); // pop
        
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                        (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                        (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
            mi = new JmethodInfo("system.Xml.XmlReader", "MoveToContent", 
                                (short) 1, new Jtype("system.Xml.XmlNodeType"), null, 
                                (short) 0);
        gen.emit((byte) -74, mi); // invokevirtual
            gen.emit((byte) 87); // pop

        // loop while Reader.get_NodeType() is XmlNodeType.Element
        gen.markJlabel(endIfAlternative);
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                        (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                        (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        mi = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", 
                        (short) 1, new Jtype("system.Xml.XmlNodeType"), null, 
                        (short) 0);
        gen.emit((byte) -74, mi); // invokevirtual
        JfieldInfo fi = new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"));
        gen.emit((byte) -76, fi); // getfield
        fi = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short) 1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte) -78, fi); // getstatic
        fi = new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"));
        gen.emit((byte) -76, fi); // getfield
        gen.emit((byte) -108); // lcmp
        gen.emit((byte) -103, startLabel); // ifeq

        gen.markJlabel(ifAlternative1);
        gen.markJlabel(endIfAlternative1);
    }
    
    void WriteBooleanValue(boolean b) { 
        String literal = null;
        if (false == b) {
            gen.emit((byte) 3); // iconst_0
            literal = "false";
        }
        else {
            gen.emit((byte) 4); // iconst_1
            literal = "true";
        }     
    }

    void WriteInitCheckTypeHrefList(String listName) {
        String setType = "system.Collections.arrayList";
        gen.emit((byte) -69, new Jtype(setType)); // new
        gen.emit((byte) 89); // dup
        JconstructorInfo ci = new JconstructorInfo(setType, null, (short) 0);
        gen.emit((byte) -73, ci); // invokespecial
        Jtools.astore_m(gen, label);
        storeVar.put(listName, new Integer(label));
        storeVarType.put(listName, setType);
        label++;

        gen.emit((byte) -69, new Jtype(setType)); // new
        gen.emit((byte) 89); // dup
        ci = new JconstructorInfo(setType, null, (short) 0);
        gen.emit((byte) -73, ci); // invokespecial
        Jtools.astore_m(gen, label);
        storeVar.put(new StringBuffer().append(listName).append("IsObject").toString(), new Integer(label));
        storeVarType.put(new StringBuffer().append(listName).append("IsObject").toString(), "System.Collections.arrayList");
        label++;
    }
    
    void WriteHandleHrefList(Member []listMembers, String listName) {
        //"int isObjectIndex = 0" part is defined here:
        gen.emit((byte) 3); // iconst_0
        Jtools.istore_m(this.gen, this.label);
        this.storeVar.put("isObjectIndex", new Integer(this.label));
        this.storeVarType.put("isObjectIndex", "int");
        this.label++;

        int var_index = ((Integer)this.storeVar.get(listName)).intValue();
        Jtools.aload_m(this.gen, var_index);        
        JmethodInfo mi = new JmethodInfo("system.Collections.arrayList", "GetEnumerator", (short) 1, 
                                        new Jtype("system.Collections.IEnumerator"), null, (short) 0);
        this.gen.emit((byte) -74, mi); // invokevirtual
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("enum", new Integer(this.label));
        this.storeVarType.put("enum", "system.Collections.IEnumerator");
        this.label++;
        
        Jlabel indicator = gen.defineJlabel();
        gen.emit((byte) -89, indicator); // goto
        
        Jlabel startLabel = gen.defineJlabel();
        gen.markJlabel(startLabel);

        Jtools.aload_m(this.gen, this.label - 1);
        JinterfaceMethodInfo imi = new JinterfaceMethodInfo("system.Collections.IEnumerator", "get_Current", (short) 1, 
                                                        new Jtype("java.lang.Object"), null, (short) 0);
        gen.emitInvokeInterface(imi, (byte) 0);
        
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("obj", new Integer(this.label));
        this.storeVarType.put("obj", "java.lang.Object");
        this.label++;

        gen.emit((byte) 4); // iconst_1
        Jtools.istore_m(this.gen, this.label);
        this.storeVar.put("isReferenced", new Integer(this.label));
        this.storeVarType.put("isReferenced", "boolean");
        this.label++;
        
        var_index = ((Integer)this.storeVar.get(new StringBuffer().append(listName).append("IsObject").toString())).intValue();
        Jtools.aload_m(this.gen, var_index);
        //immitate i++
        Jtools.iload_m(this.gen, this.label - 4);
        this.gen.emitIinc((byte)(this.label-4), (byte)1);

        mi = new JmethodInfo("system.Collections.arrayList", "get_Item_IList", (short) 1, 
                                        new Jtype("java.lang.Object"), new Jtype[]{new Jtype("int")}, (short) 1);
        this.gen.emit((byte) -74, mi); // invokevirtual
        this.gen.emit((byte) -64, new Jtype("system.BOolean")); // checkcast
        JfieldInfo fi = new JfieldInfo("system.BOolean", "value", (short) 1, new Jtype("boolean"));
        this.gen.emit((byte) -76, fi); // getfield
        Jtools.istore_m(this.gen, this.label);
        this.storeVar.put("isObject", new Integer(this.label));
     storeVarType.put("isObject", "boolean");    
        this.label++;

        // refObj is obj itself when isObject, otherwise the target of the id in obj
        Jtools.iload_m(this.gen, this.label - 1);
        Jlabel isObjectAlternative = this.gen.defineJlabel();
        this.gen.emit((byte) -103, isObjectAlternative); // ifeq
        Jtools.aload_m(this.gen, this.label - 3);

        Jlabel notObjectSolve = this.gen.defineJlabel();
        this.gen.emit((byte) -89, notObjectSolve); // goto
                
        this.gen.markJlabel(isObjectAlternative);
        this.gen.emit((byte) 42); // aload_0
        Jtools.aload_m(this.gen, this.label - 3);
        this.gen.emit((byte) -64, new Jtype("java.lang.String")); // checkcast
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", 
                            "GetTarget", (short) 1, new Jtype("java.lang.Object"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -74, mi); // invokevirtual

        this.gen.markJlabel(notObjectSolve);
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("refObj", new Integer(this.label));
        this.storeVarType.put("refObj", "java.lang.Object");
        this.label++;
        
        Jtools.aload_m(this.gen, this.label - 1);
        Jlabel mmc = this.gen.defineJlabel();
        this.gen.emit((byte) -57, mmc); // ifnonnull
        Jlabel end = this.gen.defineJlabel();
        this.gen.emit((byte) -89, end); // goto
        this.gen.markJlabel(mmc);
        
        this.gen.emit((byte) 1); // aconst_null
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("refObjId", new Integer(this.label));
            this.storeVarType.put("refObjId", "java.lang.String");
        this.label++;

        WriteMemberElementsIf(listMembers, null, "isReferenced = false;", "refObj", null, null);
        
        Jtools.iload_m(this.gen, this.label - 3);
        Jlabel endif1 = this.gen.defineJlabel();
        this.gen.emit((byte) -103, endif1); // ifeq

        Jtools.iload_m(this.gen, this.label - 4);
        Jlabel endif2 = this.gen.defineJlabel();
        this.gen.emit((byte) -103, endif2); // ifeq

        this.gen.emit((byte) 42); // aload_0
        Jtools.aload_m(this.gen, this.label - 2);
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", 
                            "Referenced", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1);
        this.gen.emit((byte) -74, mi); // invokevirtual
 
        this.gen.markJlabel(indicator);
        this.gen.markJlabel(end);
        this.gen.markJlabel(endif1);
        this.gen.markJlabel(endif2);
        Jtools.aload_m(this.gen, this.label - 6);
        imi = new JinterfaceMethodInfo("system.Collections.IEnumerator", "MoveNext", (short) 1, new Jtype("boolean"), null, (short) 0);
        gen.emitInvokeInterface(imi, (byte) 0);
        this.gen.emit((byte) -102, startLabel); // ifne
    }
    
    Jlabel[] WriteIfNotSoapRoot(String varName) {
      
        Jlabel[] endIfAlternative = new Jlabel[2];
       JmethodInfo mi;
        
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                            (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                            (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        gen.emit((byte) 18, "root"); // ldc
        gen.emit((byte) 18, "http://schemas.xmlsoap.org/soap/encoding/"); // ldc
        mi = new JmethodInfo("system.Xml.XmlReader", "GetAttribute", 
                            (short) 1, new Jtype("java.lang.String"), 
                            new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, 
                            (short) 2);
        gen.emit((byte) -74, mi); // invokevirtual
     
        gen.emit((byte) 18, "0"); // ldc
        
     Jlabel ifTrue = gen.defineJlabel();
    
     // "0".equals(attribute) compares the contents and jumps to ifTrue when they differ; swap
     // puts the literal below the attribute so a missing attribute is handled.
     gen.emit((byte) 95); // swap
     gen.emit((byte) -74, new JmethodInfo("java.lang.String", "equals", (short) 1, new Jtype("boolean"), new Jtype[]{new Jtype("java.lang.Object")}, (short) 1)); // invokevirtual
     gen.emit((byte) -103, ifTrue); // ifeq
        
     gen.emit((byte) 42); // aload_0
     mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", 
                                                   (short) 1, new Jtype("system.Xml.XmlReader"), null, 
                                                   (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        
        gen.emit((byte) 18, "id"); // ldc

        gen.emit((byte) 1); // aconst_null
        mi = new JmethodInfo("system.Xml.XmlReader", "GetAttribute", 
                                            (short) 1, new Jtype("java.lang.String"), 
                                            new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, 
                                            (short) 2);
        gen.emit((byte) -74, mi); // invokevirtual

        Jlabel ifFalse = gen.defineJlabel();
        gen.emit((byte) -58, ifFalse); // ifnull
        
        gen.emit((byte) 42); // aload_0
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadReferencedElement", 
                                            (short) 1, new Jtype("java.lang.Object"), null, 
                                            (short) 0);
        gen.emit((byte) -73, mi); // invokespecial
        gen.emit((byte) 87); // pop
        
     endIfAlternative[0] = gen.defineJlabel();
     gen.emit((byte) -89, endIfAlternative[0]); // goto
        gen.markJlabel(ifFalse);
        
     gen.emit((byte) 42); // aload_0
     gen.emit((byte) 43); // aload_1
     mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "UnknownNode", 
                                            (short) 1, new Jtype("void"), 
                                            new Jtype[]{new Jtype("java.lang.Object")}, 
                                            (short) 1);
     gen.emit((byte) -73, mi); // invokespecial
     endIfAlternative[1] = gen.defineJlabel();
        gen.emit((byte) -89, endIfAlternative[1]); // goto
     gen.markJlabel(ifTrue);

     return endIfAlternative;
     
    }
    
    void WriteCatchCastException(TypeDesc td, String variableName) {
        
        JmethodInfo mi;
        
        gen.emit((byte) 42); // aload_0
        gen.emit((byte) 18, td.get_FullName()); // ldc
        String assembly_name = td.get_Type().get_Assembly().get_Name();
        gen.emit((byte) 18, assembly_name); // ldc

        mi = new JmethodInfo("system.Type", "GetType", (short) 1, 
                                new Jtype("system.Type"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);        
        gen.emit((byte) -72, mi); // invokestatic
        
        int var_index = ((Integer)this.storeVar.get(variableName)).intValue();
        Jtools.aload_m(this.gen, var_index);
        mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "CreateInvalidCastException", 
                                        (short) 1, new Jtype("system.exception"), 
                                        new Jtype[]{new Jtype("system.Type"), new Jtype("java.lang.Object")}, (short) 2);
        gen.emit((byte) -73, mi); // invokespecial
        gen.emit((byte) -65); // athrow
    }
    

    
    public static class Member extends Objectpeer {
            public static final String AN_iNET = "system.xml";

            public String source;
            public String arrayName;
            public String arraySource;
            public String choiceArrayName;
            public String choiceSource;
            public String choiceArraySource;
            public MemberMapping mapping;
            public boolean isArray;
            public boolean isList;
            public boolean isNullable;
            public boolean multiRef;
            public boolean hasAccessor = true;
            public int fixupIndex = -1;
            public String paramsReadSource;
            public String checkSpecifiedSource;

            public Member(String source, String name, int index, MemberMapping mapping) {
                this(source, null, name, index, mapping, false, null);
            }

            public Member(String source, String name, int index, MemberMapping mapping, String choiceSource) {
                this(source, null, name, index, mapping, false, choiceSource);
            }

            public Member(String source, String arraySource, String name, int index, MemberMapping mapping) {
                this(source, arraySource, name, index, mapping, false, null);
            }

            public Member(String source, String arraySource, String name, int index, MemberMapping mapping, String choiceSource) {
                this(source, arraySource, name, index, mapping, false, choiceSource);
            }

            public Member(String source, String name, int index, MemberMapping mapping, boolean isArray) {
                this(source, null, name, index, mapping, isArray, null);
            }

            public Member(String source, String arraySource, String name, int index, MemberMapping mapping, boolean isArray, String choiceSource) {
                this.source = source;
                this.arrayName = string.Concat(name, "_", Int32.ToString(index));
                this.choiceArrayName = string.Concat("choice_", this.arrayName);
                this.choiceSource = choiceSource;
                mapping.get_Elements();
                if (mapping.get_TypeDesc().get_IsArrayLike()) {
                    if (arraySource != null)
                        this.arraySource = arraySource;
                    else
                        this.arraySource = XmlSerializationReaderCodeGen.GetArraySource(mapping.get_TypeDesc(), this.arrayName, isArray);
                    this.isArray = mapping.get_TypeDesc().get_IsArray();
                    this.isList = !this.isArray;
                    if (mapping.get_ChoiceIdentifier() != null) {
                        this.choiceArraySource = XmlSerializationReaderCodeGen.GetArraySource(mapping.get_TypeDesc(), this.choiceArrayName, isArray);
                        String choiceArrayName = this.choiceArrayName;
                        String cName = string.Concat("c", choiceArrayName);
                        String typeName = CodeIdentifier.EscapeKeywords(mapping.get_ChoiceIdentifier().get_Mapping().get_TypeDesc().get_FullName());
                        String prefix = string.Concat(
                            new String[]{
                            choiceArrayName,
                            " = (",
                            typeName,
                            "[])EnsureArrayIndex(new array(",
                            choiceArrayName,
                            "), ",
                            cName,
                            ", Type.GetType(\"",
                            typeName,
                            "\")).value;"
                            }
                            );
                        this.choiceArraySource = string.Concat(
                            new String[]{
                            prefix,
                            choiceArrayName,
                            "[",
                            cName,
                            "++]"
                            }
                            );
                    }
                    else
                        this.choiceArraySource = this.choiceSource;
                }
                else {
                    if (arraySource != null)
                        this.arraySource = arraySource;
                    else
                        this.arraySource = source;
                    this.choiceArraySource = this.choiceSource;
                }
                this.mapping = mapping;
            }

            public MemberMapping get_Mapping() {
                return this.mapping;
            }

            public String get_Source() {
                return this.source;
            }

            public String get_ArrayName() {
                return this.arrayName;
            }

            public String get_ArraySource() {
                return this.arraySource;
            }

            public boolean get_IsList() {
                return this.isList;
            }

            public boolean get_IsArrayLike() {
                if (this.isArray)
                    return true;
                return this.isList;
            }

            public boolean get_IsNullable() {
                return this.isNullable;
            }

            public void set_IsNullable(boolean value) {
                this.isNullable = value;
            }

            public boolean get_MultiRef() {
                return this.multiRef;
            }

            public void set_MultiRef(boolean value) {
                this.multiRef = value;
            }

            public int get_FixupIndex() {
                return this.fixupIndex;
            }

            public void set_FixupIndex(int value) {
                this.fixupIndex = value;
            }

            public String get_CheckSpecifiedSource() {
                return this.checkSpecifiedSource;
            }

            public void set_CheckSpecifiedSource(String value) {
                this.checkSpecifiedSource = value;
            }

            public boolean get_HasAccessor() {
                return this.hasAccessor;
            }

            public void set_HasAccessor(boolean value) {
                this.hasAccessor = value;
            }

            public String get_ParamsReadSource() {
                return this.paramsReadSource;
            }

            public void set_ParamsReadSource(String value) {
                this.paramsReadSource = value;
            }

            public String get_ChoiceSource() {
                return this.choiceSource;
            }

            public String get_ChoiceArrayName() {
                return this.choiceArrayName;
            }

            public String get_ChoiceArraySource() {
                return this.choiceArraySource;
            }

        }
}
