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

// Emits the bytecode of a generated XmlSerializationReader subclass.
public class XmlSerializationReaderCodeGen extends Objectpeer {
  public static final String AN_iNET = "system.xml";
  hashtable methodNames = new hashtable();
  hashtable idNames = new hashtable();

  hashtable enums;
  /**
   * Created lazily on first use, and the same table is returned afterwards.
   */
  hashtable get_Enums() {
    if (enums != null) return enums;
    enums = new hashtable();
    return enums;
  }

  public static class CreateCollectionInfo extends Objectpeer {
    public  static final String AN_iNET = "system.xml";
    public String get_Name() { return name; }
    public TypeDesc get_TypeDesc() { return td; }

    public CreateCollectionInfo(String name, TypeDesc td) { this.name = name; this.td = td; }
    public String name;
    public TypeDesc td;
  }

  hashtable createMethods = new hashtable();
  int nextMethodNumber = 0;
  int nextCreateMethodNumber = 0;
  int nextIdNumber = 0;
  TypeScope[] scopes;
  TypeDesc stringTypeDesc;
  TypeDesc qnameTypeDesc;
  String access = "public";
  String className;

  JcodeGenerator gen=null;
  JtypeBuilder jb      =null;
  int label = 0;
  boolean isGenerateType     = false;
  Jlabel labArray = null;
  Jlabel labElse  = null;
  Jlabel labSkip = null;
  boolean hasArray    = false;

  Hashtable storeVar     = null;
  Hashtable storeVarType = null;
  Jlabel[] labNotSoapRoot = null;
  boolean hasJump = false;


  public XmlSerializationReaderCodeGen(TypeScope[] scopes, String access, String className) {
    // The chained constructor sets className and scopes; access replaces the default "public".
    this(scopes, className);
    this.className = className;
    this.access = access;
 }


  public XmlSerializationReaderCodeGen(TypeScope[] scopes, String className) {
    this.className = className;
    this.scopes = scopes;
    // scopes must have at least one element, since the string and qualified-name descriptors are
    // taken from the first scope.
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
        // Only struct and enum mappings get a method name, the same filter the second pass uses,
        // so every method written below already has its name.
        if (mapping instanceof StructMapping || mapping instanceof EnumMapping)
          methodNames.Add(mapping, NextMethodName(mapping.get_TypeDesc().get_Name()));
      }
    }

    // This pass must follow the naming pass, because a method written here may call a method that
    // is written later.
    for (int i = 0; i < scopes.length; i++) {
      IEnumerator enumerator_00 = scopes[i].get_TypeMappings().GetEnumerator_IEnumerable();
      while (enumerator_00.MoveNext_IEnumerator()) {
        TypeMapping mapping_00 = (TypeMapping)enumerator_00.get_Current_IEnumerator();
        if (mapping_00 instanceof StructMapping) {
          WriteStructMethod((StructMapping)mapping_00);
        }
        else if (mapping_00 instanceof EnumMapping) {
          WriteEnumMethod((EnumMapping)mapping_00);
        }
      }
    }

   // InitCallbacks reads methodNames, so it has to run after both passes.
   GenerateInitCallbacksMethod();
  }


  public byte[] GenerateEnd() {


    // GenerateEnd must follow every GenerateElement call, because those calls fill createMethods
    // and idNames. Collection methods are written before the idNames loops, so any id they add
    // still gets a field and an initializer.
    IEnumerator enumerator = createMethods.get_Values().GetEnumerator_IEnumerable();
    while (enumerator.MoveNext_IEnumerator()) {
      CreateCollectionInfo cmi = (CreateCollectionInfo)enumerator.get_Current_IEnumerator();
      WriteCreateCollectionMethod(cmi);
    }

    IEnumerator enumerator_00 = idNames.get_Values().GetEnumerator_IEnumerable();
    while (enumerator_00.MoveNext_IEnumerator()) {
      String val = (String)enumerator_00.get_Current_IEnumerator();
      Jtype fieldType=new Jtype( "java.lang.String" );
      // Each id becomes a public String field, named by the id value and not by the XML name.
      jb.defineField( val ,  fieldType ,  (short)1 );
    }

    // InitIDs: each id field = Reader.NameTable.Add(name)
    gen=jb.defineMethod("InitIDs",  (short)4,  new Jtype("void"),   null,   (short)0).getJcodeGenerator();
    IEnumerator enumerator_01 = idNames.get_Keys().GetEnumerator_IEnumerable();
    while (enumerator_01.MoveNext_IEnumerator()) {
      String name = (String)enumerator_01.get_Current_IEnumerator();
      String id = (String)idNames.get_Item(name);
      WriteQuotedCSharpString(name);
      // The first reference is the target of putfield, and the second is used to reach the reader.
      gen.emit((byte)42); // aload_0
      gen.emit((byte)42); // aload_0
      gen.emit((byte)-73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", ((short)1), new Jtype("system.Xml.XmlReader"), null, ((short)(0)))); // invokespecial
      gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlReader", "get_NameTable", ((short)1), new Jtype("system.Xml.XmlNameTable"), null, ((short)(0)))); // invokevirtual
      gen.emit((byte)18, name); // ldc
      // The field is set to the string returned by NameTable.Add for this name.
      gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlNameTable", "Add", ((short)1), new Jtype("java.lang.String"), new Jtype[]{ (new Jtype("java.lang.String")) }, ((short)(1)))); // invokevirtual
      gen.emit((byte)-75, new JfieldInfo(className, id, ((short)1), new Jtype("java.lang.String"))); // putfield

    }

    gen.emit((byte)-79); // return
    gen.writeCode();


    // The class can be built only after every constructor, field and method has been defined.
    jb.creatClass(); //write Jtype class

    return jb.getClassBytes();//get class file


  }

  public String GenerateElement(XmlMapping xmlMapping) {
    isGenerateType = true;

    // The label counter restarts for each generated element.
    label = 0;

    // A mapping not marked for serializer generation is rejected before any code is emitted.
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
    // Stack order is reader, name id, then namespace id; the boolean result is left for the caller
    // to branch on.
    gen.emit((byte)-74, new JmethodInfo("system.Xml.XmlReader", "IsStartElement", ((short)1), new Jtype("boolean"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, ((short)(2)))); // invokevirtual

  }

  void WriteElse(String elseString, boolean checkElseIf) {
    if (!checkElseIf) return;
  }


  void GenerateInitCallbacksMethod() {

      // Locals: 1 is the class, 2 the methods array, 3 the MethodInfo found, 4 the index, 5 the
      // current method's name.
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
          // Only SOAP struct and enum mappings that are not the root type get a read callback.
          if(!mapping.get_IsSoap() || !(mapping instanceof StructMapping||mapping instanceof EnumMapping) || mapping.get_TypeDesc().get_IsRoot())
            continue;

          // search the methods for the one named iniName and wrap it in a MethodInfo (local3)
          String iniName = (String)methodNames.get_Item(mapping);
          gen.emit((byte)3); // iconst_0
          // Local 4 is the index into the methods array and restarts at zero for each mapping.
          gen.emit((byte)54,(byte)(4)); // istore

          // The search loop tests its condition at the bottom: jump to labStart first, so with an
          // empty methods array the body at labEnd never runs and local 3 keeps its previous
          // value.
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
          // If the name differs, skip to the increment; on a match, local 3 gets a MethodInfo
          // wrapping that method and the loop exits through labSkip.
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
          // This first reference is the receiver of AddReadCallback; the others precede each
          // WriteID.
          gen.emit((byte)42); // aload_0
          gen.emit((byte)42); // aload_0

          WriteID(mapping.get_TypeName());
          gen.emit((byte)42); // aload_0
          WriteID(mapping.get_Namespace());

          gen.emit((byte)18,mapping.get_TypeDesc().get_FullName()); // ldc
          String assemblyName =mapping.get_TypeDesc().get_Type().get_Assembly().get_Name();
          gen.emit((byte)18,assemblyName); // ldc
          // The type is looked up by full name and assembly name when the generated reader runs.
          gen.emit((byte)-72, new JmethodInfo("system.Type", "GetType", ((short)1), new Jtype("system.Type"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, ((short)(2)))); // invokestatic

            gen.emit((byte)-69, new Jtype("system.Xml.Serialization.XmlSerializationReadCallback")); // new
            gen.emit((byte)89); // dup

          gen.emit((byte)42); // aload_0
         gen.emit((byte)45); // aload_3
          // The callback binds this reader to the method found by the search, held in local 3.
          gen.emit((byte)-73, new JconstructorInfo("system.Xml.Serialization.XmlSerializationReadCallback", new Jtype[]{new Jtype("java.lang.Object"), new Jtype("system.Reflection.MethodInfo")}, ((short)(2)))); // invokespecial


            gen.emit((byte)-73, new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddReadCallback", ((short)1), new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("system.Type"), new Jtype("system.Xml.Serialization.XmlSerializationReadCallback")}, ((short)(4)))); // invokespecial


        }
      }

    gen.emit((byte)-79); // return
    gen.writeCode();

  }

  String GenerateMembersElement(XmlMembersMapping xmlMembersMapping) {
    // The accessor's IsSoap flag selects encoded handling; otherwise literal handling is used.
    if (!xmlMembersMapping.get_Accessor().get_IsSoap()) {
      return GenerateLiteralMembersElement(xmlMembersMapping);
    }
    else {
      return GenerateEncodedMembersElement(xmlMembersMapping);
    }
  }
  String GetChoiceIdentifierSource(MemberMapping[] mapping, MemberMapping member) {
    // Returns "p[i]" for the member that the choice identifier names, for example "p[2]" when that
    // member is at index 2. Returns null when there is no choice identifier or no member matches.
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

    // The member name is checked as an identifier before it is spliced into the expression.
    CodeIdentifier.CheckValidIdentifier(member.get_ChoiceIdentifier().get_MemberName());
    // For example, memberValue "o" with member "ItemsElementName" gives "o.ItemsElementName".
    return new StringBuffer().append(memberValue).append(".").append(member.get_ChoiceIdentifier().get_MemberName()).toString();
  }
}
