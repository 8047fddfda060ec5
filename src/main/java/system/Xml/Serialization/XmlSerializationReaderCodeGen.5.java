package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;

public class XmlSerializationReaderCodeGen extends Objectpeer {
  hashtable methodNames;
  TypeScope[] scopes;
  String className;
  JcodeGenerator gen = null;
  JtypeBuilder jb = null;
  int label = 0;
  boolean hasArray = false;
  Hashtable storeVar = null;
  Hashtable storeVarType = null;

  // Emits the method that maps an XML string to a constant of the enum type.
  void WriteEnumMethod (EnumMapping mapping) {
    String hash = null;
    // Only flags enums get a lookup table; hash stays null otherwise and is only read in the flags
    // branch below.
    if (mapping.get_IsFlags()) hash = WriteHashtable (mapping, mapping.get_TypeDesc().get_Name());
    String methodKey = (String)methodNames.get_Item(mapping);
    String enumFullName = CodeIdentifier.EscapeKeywords (mapping.get_TypeDesc().get_FullName());
    Object label1 = null;
    Object label2 = null;
    // Local-variable bookkeeping is per generated method, so it is reset here; label is the next
    // free slot, starting at 1.
    storeVar = new Hashtable ();
    storeVarType = new Hashtable ();
    label = 1;
    JcodeGenerator gen1;

    // The SOAP variant has no parameter: it reads the element string itself and stores it into
    // slot 1, matching where the non-SOAP parameter sits.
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

    // Plain enums become a chain of equals tests in constant order. The first matching XML name
    // wins, so a later constant with a duplicate name is never returned.
    if (mapping.get_IsFlags() == false) {
      // The string is loaded once before the loop for the first comparison; each later comparison
      // reloads it because equals consumes it.
      gen1.emit ((byte) 43);
      Object label3 = null;
      for (int i=0; i<c.length; i++) {
        ConstantMapping cm = c [i];
        // Constant names become static field names read from the enum class below, so they must be
        // valid identifiers.
        CodeIdentifier.CheckValidIdentifier (cm.get_Name());
        Jlabel label_;
        if (i == 0) {
          gen1.emit ((byte) 18,cm.get_XmlName());
          gen1.emit ((byte) -74, new JmethodInfo ("java.lang.String","equals",(short) 1,new Jtype ("boolean"), new Jtype[]{new Jtype ("java.lang.Object")},(short) 1));
          label_ = gen1.defineJlabel();
          // On a mismatch, jump past this constant's return to the next test.
          gen1.emit ((byte) -103,label_);
        }
        else {
          gen1.emit ((byte) 43);
          gen1.emit ((byte) 18,cm.get_XmlName());
          gen1.emit ((byte) -74, new JmethodInfo ("java.lang.String","equals",(short) 1,new Jtype ("boolean"), new Jtype[]{new Jtype ("java.lang.Object")},(short) 1));
          label_ = gen1.defineJlabel();
          gen1.emit ((byte) -103,label_);
        }
        // Match: return the static field of the enum class named after the constant.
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
      // Flags enums are built from a combined long value: new enum(ToEnum(s, table, typeName)).
      gen1.emit ((byte) -69, new Jtype (enumFullName));
      gen1.emit ((byte) 89);
      gen1.emit ((byte) 43);
      gen1.emit ((byte) 42);
      // The table getter name is "get" plus the name returned by WriteHashtable above.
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
    // Written only after the whole body is emitted, so every label is marked by then.
    gen1.writeCode();
  }

  // Emits, for each derived mapping, a name/namespace check that dispatches to its read method.
  void WriteDerivedTypes(StructMapping mapping) {
    // Walks siblings and, through recursion, their descendants, so each derived type is tested
    // before the next sibling.
    StructMapping derived = mapping.get_DerivedMappings();
    while (derived != null) {
      String typeName = changeJava(derived.get_TypeDesc().get_FullName());
      // This type is referenced under its nested class name, not its plain full name.
      if (typeName.endsWith(".DiscoveryClientResultsFile")) typeName = "system.Web.Services.Discovery.DiscoveryClientProtocol$DiscoveryClientResultsFile";
      // Slot 3 holds the qualified name. Name and namespace are compared by reference, so they
      // match only the same string objects that WriteID pushes.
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
      // Nullable types' read methods take an extra boolean, passed from slot 1. The signature
      // built below must match the one defined for the derived read method.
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
      // Both labels share one target, so failing either the name or the namespace test falls
      // through to the next candidate.
      gen.markJlabel(label1);
      gen.markJlabel(label2);
      WriteDerivedTypes(derived);
      derived = derived.get_NextDerivedMapping();
    }
  }


  // Emits name/namespace checks that read the non-SOAP enum and array types of all scopes.
  void WriteEnumAndArrayTypes() {
    // Reset on each call; it is set when any non-SOAP array mapping is seen, even one skipped for
    // lacking a default constructor.
    hasArray = false;
    for (int x=0;x<scopes.length; x++) {
      TypeScope scope = scopes[x];
      for (IEnumerator typeMappings = scope.get_TypeMappings().GetEnumerator_IEnumerable(); typeMappings.MoveNext_IEnumerator();) {
        Mapping mapping = (Mapping)typeMappings.get_Current_IEnumerator();
        // SOAP mappings are handled elsewhere; only literal enum and array types get a check here.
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
          // Reads <elem>text</elem>: the enum method gets only the element's text, and the result
          // is kept in a local until the end tag is consumed.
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
          // Value types start as a new instance and others as null. The local is registered under
          // "a" so WriteArray can find its slot.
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
          // After WriteArray, load the array local from its recorded slot and return it.
          int z = ((Integer)storeVar.get("a")).intValue();
          Jtools.aload_m(gen,z);
          gen.emit((byte) -80);
          gen.markJlabel(label3);
          gen.markJlabel(label4);
        }
      }
    }
  }

  /**
   * Encoded (SOAP) and literal structs use separate readers.
   */
  void WriteStructMethod (StructMapping mapping) {
    if (mapping.get_IsSoap()) {
      WriteEncodedStructMethod (mapping);
      return;
    }

    WriteLiteralStructMethod (mapping);
  }
}
