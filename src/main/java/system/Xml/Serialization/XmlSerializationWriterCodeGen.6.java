package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Xml.Res;
import system.Xml.Schema.XmlSchemaForm;

/**
 * Emits JVM bytecode for serializing members. label is the next free local-variable slot. storeVar
 * maps a logical name ("a", "ai", "sb", "e", "i", "b_N", "c") to its slot, and storeVarType maps
 * the same name to a Java type name. Reusing a name overwrites the earlier entry.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer {
  JcodeGenerator gen = null;
  int label = 0;
  Hashtable storeVar = null;
  Hashtable storeVarType = null;

  /**
   * Writes an attribute member. Abstract types emit nothing, and non-array types go straight to
   * WriteAttribute. Array-like values are looped over, and each element is written either as its
   * own attribute or as part of one list attribute.
   */
  void WriteMember(String source, AttributeAccessor attribute, TypeDesc memberTypeDesc, String ns, String memberName) {
    if (memberTypeDesc.get_IsAbstract()) {
      return;
    }
    if (!memberTypeDesc.get_IsArrayLike()) {
      WriteAttribute(source, attribute, ns, memberName);
      return;
    }
    String arrayTypeName = changeJava(memberTypeDesc.get_FullName());
    this.storeVarType.put("a", arrayTypeName);
    writeSource(source, arrayTypeName, memberName, false);
    Jtools.astore_m(this.gen, this.label);
    this.storeVar.put("a", new Integer(this.label));
    // label moves on as more locals are stored, so the array's slot is kept here for the loop-end
    // length check.
    int alabel = this.label;
    this.label++;
    Jlabel cJL_e = null;
    if (memberTypeDesc.get_IsNullable()) {
      // label - 1 is the slot just stored for "a". ifnull jumps to cJL_e, which skips the whole
      // loop for a null array.
      Jtools.aload_m(this.gen, this.label - 1);
      cJL_e = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_e);
    }
    if (attribute.get_IsList()) {
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW);
        WriteQuotedCSharpString(attribute.get_Name(), this.gen);
        String attrNs = null;
        // Only form value 1 takes the accessor's namespace. Any other form writes the attribute
        // with an empty namespace.
        if (((XmlSchemaForm) attribute.get_Form()).value__ != 1L) {
          attrNs = "";
        } else {
          attrNs = attribute.get_Namespace();
        }
        // A null namespace is pushed as the literal "null" rather than a quoted string.
        if (attrNs != null) {
          WriteQuotedCSharpString(attrNs, this.gen);
        } else {
          this.gen.emit((byte) 18, "null");
        }
        JmethodInfo cJMI_MI = new JmethodInfo("system.Xml.XmlWriter", "WriteStartAttribute", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
        this.gen.emit((byte) -74, cJMI_MI);
      } else {
        this.gen.emit((byte) 42);
        this.gen.emit((byte) -69, new Jtype("system.Text.StringBuilder"));
        this.gen.emit((byte) 89);
        JconstructorInfo cJMI_SB = new JconstructorInfo("system.Text.StringBuilder", (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_SB);
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("sb", new Integer(this.label));
        this.label++;
        this.storeVarType.put("sb", "system.Text.StringBuilder");
      }
    }
    TypeDesc cTD_a = memberTypeDesc.get_ArrayElementTypeDesc();
    Jlabel cJL_s = null;
    Jlabel cJL_b = null;
    int i = 0;
    // Enumerable members walk an IEnumerator stored as "e". Each current item is cast to the
    // element type and stored as "ai". cJL_s stays null on this path, so no index loop tail is
    // emitted.
    if (memberTypeDesc.get_IsEnumerable()) {
      int avar = ((Integer) this.storeVar.get("a")).intValue();
      Jtools.aload_m(this.gen, avar);
      JmethodInfo cJMI_GE = new JmethodInfo("system.Collections.arrayList", "GetEnumerator", (short) 1, new Jtype("system.Collections.IEnumerator"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_GE);
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("e", new Integer(this.label));
      this.storeVarType.put("e", "system.Collections.IEnumerator");
      this.label++;
      Jtools.aload_m(this.gen, this.label - 1);
      Jlabel cJL_c = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_c);
      Jtools.aload_m(this.gen, this.label - 1);
      JmethodInfo cJMI_MN = new JmethodInfo("system.Collections.IEnumerator", "MoveNext", (short) 1, new Jtype("boolean"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_MN);
      this.gen.emit((byte) 4);
      Jlabel cJL_b2 = this.gen.defineJlabel();
      this.gen.emit((byte) -91, cJL_b2);
      String arrayE = changeJava(cTD_a.get_FullName());
      Jtools.aload_m(this.gen, this.label - 1);
      JmethodInfo cJMI_GC = new JmethodInfo("system.Collections.IEnumerator", "get_Current", (short) 1, new Jtype("java.lang.Object"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_GC);
      this.gen.emit((byte) -64, new Jtype(arrayE));
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("ai", new Integer(this.label));
      this.storeVarType.put("ai", arrayE);
      this.label++;
    } else {
      this.gen.emit((byte) 3);
      Jtools.istore_m(this.gen, this.label);
      this.storeVar.put("i", new Integer(this.label));
      this.storeVarType.put("i", "int");
      i = this.label;
      this.label++;
      cJL_s = this.gen.defineJlabel();
      this.gen.emit((byte) -89, cJL_s);
      cJL_b = this.gen.defineJlabel();
      this.gen.markJlabel(cJL_b);
      int avar = ((Integer) this.storeVar.get("a")).intValue();
      Jtools.aload_m(this.gen, avar);
      Jtools.iload_m(this.gen, i);
      this.gen.emit((byte) 50);
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("ai", new Integer(this.label));
      this.storeVarType.put("ai", changeJava(cTD_a.get_FullName()));
      this.label++;
    }
    if (attribute.get_IsList()) {
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        // The separator write is gated by comparing i with zero, so it applies only to elements
        // after the first.
        Jtools.iload_m(this.gen, i);
        this.gen.emit((byte) 3);
        Jlabel cJL_l = this.gen.defineJlabel();
        this.gen.emit((byte) -90, cJL_l);
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW2);
        this.gen.emit((byte) 18, "");
        JmethodInfo cJMI_WS = new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -74, cJMI_WS);
        if (attribute.get_Mapping() instanceof EnumMapping) {
          WriteEnumValue((EnumMapping) attribute.get_Mapping(), "ai", memberName, null);
        } else {
          WritePrimitiveValue(cTD_a, "ai", memberName, null, false);
        }
        // Pushes the generated method's receiver before calling its WriteValue with the element
        // text.
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_WV = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_WV);
      } else {
        Jtools.iload_m(this.gen, i);
        this.gen.emit((byte) 3);
        Jlabel cJL_iw = this.gen.defineJlabel();
        this.gen.emit((byte) -90, cJL_iw);
        // The separator and the element text are each appended to the same StringBuilder.
        int sblabel = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel);
        this.gen.emit((byte) 18, "");
        JmethodInfo cJMI_AP = new JmethodInfo("system.Text.StringBuilder", "Append", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_AP);
        int sblabel2 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel2);
        if (attribute.get_Mapping() instanceof EnumMapping) {
          WriteEnumValue((EnumMapping) attribute.get_Mapping(), "ai", memberName, null);
        } else {
          WritePrimitiveValue(cTD_a, "ai", memberName, null, false);
        }
        JmethodInfo cJMI_AP2 = new JmethodInfo("system.Text.StringBuilder", "Append", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_AP2);
      }
    } else {
      // Without list form, every element is written as its own attribute.
      WriteAttribute("ai", attribute, ns, memberName);
    }
    if (attribute.get_IsList()) {
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW3);
        JmethodInfo cJMI_WEA = new JmethodInfo("system.Xml.XmlWriter", "WriteEndAttribute", (short) 1, new Jtype("void"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -74, cJMI_WEA);
      } else {
        // The list attribute is written only when the builder is non-empty, so an empty array
        // produces no attribute.
        int sblabel3 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel3);
        JmethodInfo cJMI_GL = new JmethodInfo("system.Text.StringBuilder", "get_Length", (short) 1, new Jtype("int"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GL);
        this.gen.emit((byte) 3);
        Jlabel cJL_lbl = this.gen.defineJlabel();
        this.gen.emit((byte) -103, cJL_lbl);
        // The parameter types are collected alongside the pushes. This way the WriteAttribute
        // signature matches 2 strings (no namespace) or 3 strings (with namespace).
        Vector cV = new Vector();
        WriteQuotedCSharpString(attribute.get_Name(), this.gen);
        cV.addElement(new Jtype("java.lang.String"));
        String attrNs2 = null;
        if (((XmlSchemaForm) attribute.get_Form()).value__ != 1L) {
          attrNs2 = "";
        } else {
          attrNs2 = attribute.get_Namespace();
        }
        if (attrNs2 != null) {
          WriteQuotedCSharpString(attrNs2, this.gen);
          cV.addElement(new Jtype("java.lang.String"));
        }
        int sblabel4 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel4);
        JmethodInfo cJMI_TS = new JmethodInfo("system.Text.StringBuilder", "ToString", (short) 1, new Jtype("java.lang.String"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -74, cJMI_TS);
        cV.addElement(new Jtype("java.lang.String"));
        Jtype[] cJTD_PA = new Jtype[cV.size()];
        cV.copyInto(cJTD_PA);
        JmethodInfo cJMI_WA = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteAttribute", (short) 1, new Jtype("void"), cJTD_PA, (short) cJTD_PA.length);
        this.gen.emit((byte) -73, cJMI_WA);
      }
    }
    if (!memberTypeDesc.get_IsNullable()) {
    }
    // Only the index path sets cJL_s. Here it increments i, then loops while i < arraylength of
    // the slot saved in alabel.
    if (cJL_s != null) {
      // loop back while i < a.length
      Jtools.iinc_m(this.gen, i, 1);
      this.gen.markJlabel(cJL_s);
      Jtools.iload_m(this.gen, i);
      Jtools.aload_m(this.gen, alabel);
      this.gen.emit((byte) -66);
      this.gen.emit((byte) -95, cJL_b);
    }
    this.gen.markJlabel(cJL_e);
  }

  /**
   * A SpecialMapping must be type kind 11 or able to be an attribute value, otherwise an
   * InvalidOperationException is thrown. It is written through WriteXmlAttribute with source and
   * ns pushed as constants.
   */
  void WriteAttribute(String source, AttributeAccessor attribute, String ns, String memberName) {
    if (attribute.get_Mapping() instanceof SpecialMapping) {
      SpecialMapping mapping = (SpecialMapping) attribute.get_Mapping();
      if (((TypeKind) mapping.get_TypeDesc().get_Kind()).value__ != 11L && !mapping.get_TypeDesc().get_CanBeAttributeValue()) {
        throw new InvalidOperationException(Res.GetString("XmlInternalError"));
      }
      this.gen.emit((byte) 42);
      this.gen.emit((byte) 18, source);
      this.gen.emit((byte) 18, ns);
      JmethodInfo cJMI_WXA = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXmlAttribute", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
      this.gen.emit((byte) -73, cJMI_WXA);
      return;
    }
    String attrNs = null;
    if (((XmlSchemaForm) attribute.get_Form()).value__ != 1L) {
      attrNs = "";
    } else {
      attrNs = attribute.get_Namespace();
    }
    WritePrimitive("WriteAttribute", attribute.get_Name(), attrNs, attribute.get_Default(), source, attribute.get_Mapping(), false, memberName, false);
  }

  void WriteMember(String source, String ns, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc memberTypeDesc, boolean writeAccessors, int endTypeState, String memberName) {
    // An array-like member with exactly one element accessor whose mapping is an ArrayMapping is
    // written as a single element, not as repeated items.
    if (memberTypeDesc.get_IsArrayLike() && (elements.length != 1 || !(elements[0].get_Mapping() instanceof ArrayMapping))) {
      WriteArray(source, ns, elements, text, choice, memberTypeDesc, endTypeState, memberName);
      return;
    }
    WriteElements(source, ns, elements, text, choice, "a", writeAccessors, memberTypeDesc.get_IsNullable(), memberName);
  }

  /**
   * Loads the array named by source and stores it as "b_" + endTypeState, then writes its items.
   * Callers sharing an endTypeState overwrite each other's "b_" entry. Nothing is emitted when
   * there are neither elements nor text.
   */
  void WriteArray(String source, String ns, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc arrayTypeDesc, int endTypeState, String memberName) {
    if (elements.length == 0 && text == null) {
      return;
    }
    // Source forms: "v.field", "v.method(...)", "v[n]" or "v". The variable before '.' or '[' must
    // already be in storeVar. memberName is replaced by that variable's stored type, which becomes
    // the owner class for the field or method reference.
    if (source.indexOf(46) != -1) {
      String varSt = source.substring(0, source.indexOf('.'));
      int varIndex = ((Integer) this.storeVar.get(varSt)).intValue();
      Jtools.aload_m(this.gen, varIndex);
      memberName = (String) this.storeVarType.get(varSt);
    } else if (source.indexOf(91) != -1) {
      int index1 = source.indexOf('[');
      String varSt2 = source.substring(0, index1);
      int varIndex2 = ((Integer) this.storeVar.get(varSt2)).intValue();
      Jtools.aload_m(this.gen, varIndex2);
      memberName = (String) this.storeVarType.get(varSt2);
      // The index between '[' and ']' must be a decimal int literal, e.g. "x[2]" loads element 2
      // of x.
      int index2 = Integer.parseInt(source.substring(index1 + 1, source.indexOf(']')));
      Jtools.iToStack(this.gen, index2);
      this.gen.emit((byte) 50);
    } else {
      int varIndex3 = ((Integer) this.storeVar.get(source)).intValue();
      Jtools.aload_m(this.gen, varIndex3);
      memberName = (String) this.storeVarType.get(source);
    }
    String arrayTypeName = changeJava(arrayTypeDesc.get_FullName());
    String varSt3 = "b_" + endTypeState;
    if (arrayTypeDesc.get_IsCollection()) {
      if (source.indexOf(46) != -1) {
        if (source.indexOf("(") != -1) {
          JmethodInfo cJMI_MI = new JmethodInfo(memberName, source.substring(source.indexOf('.') + 1, source.indexOf('(')), (short) 1, new Jtype(arrayTypeName), (Jtype[]) null, (short) 0);
          this.gen.emit((byte) -74, cJMI_MI);
        } else {
          JfieldInfo cJFI_FI = new JfieldInfo(memberName, source.substring(source.indexOf('.') + 1), (short) 1, new Jtype(arrayTypeName));
          this.gen.emit((byte) -76, cJFI_FI);
        }
      } else {
        this.gen.emit((byte) -64, new Jtype(arrayTypeName));
      }
    } else {
      // arrayTypeName must contain '['. The base type is the text before the first '['.
      int jagIndex = arrayTypeName.indexOf(91);
      String javaTypeDesc = arrayTypeName.substring(0, jagIndex);
      if (javaTypeDesc.equals("Object")) {
        javaTypeDesc = "java.lang.Object";
      }
      // each "[]" pair is one array dimension
      int md = arrayTypeName.substring(jagIndex).length() / 2;
      if (source.indexOf(46) != -1) {
        if (source.indexOf("(") == -1) {
          JfieldInfo cJFI_FI2 = new JfieldInfo(memberName, source.substring(source.indexOf('.') + 1), (short) 1, new Jtype(javaTypeDesc, (short) md));
          this.gen.emit((byte) -76, cJFI_FI2);
          this.gen.emit((byte) -64, new Jtype(javaTypeDesc, (short) md));
        } else {
          JmethodInfo cJMI_MI2 = new JmethodInfo(memberName, source.substring(source.indexOf('.') + 1, source.indexOf('(')), (short) 1, new Jtype(javaTypeDesc, (short) md), (Jtype[]) null, (short) 0);
          this.gen.emit((byte) -74, cJMI_MI2);
        }
      } else {
        this.gen.emit((byte) -64, new Jtype(javaTypeDesc, (short) md));
      }
    }
    Jtools.astore_m(this.gen, this.label);
    this.storeVar.put(varSt3, new Integer(this.label));
    this.storeVarType.put(varSt3, arrayTypeName);
    this.label++;
    Jlabel cJL_e = null;
    // A nullable array that is null jumps to cJL_e, skipping the choice setup and all items.
    if (arrayTypeDesc.get_IsNullable()) {
      Jtools.aload_m(this.gen, this.label - 1);
      cJL_e = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_e);
    }
    // ns is read as "var.field" here: the choice array is loaded from that field of var and stored
    // as "c". Its recorded type is the choice type's full name plus "[]".
    if (choice != null) {
      String choicTypFN = changeJava(choice.get_Mapping().get_TypeDesc().get_FullName());
      int dot = ns.indexOf('.');
      boolean found = false;
      String ftln = null;
      if (dot != -1) {
        String vstr = ns.substring(0, dot);
        int varIndex5 = ((Integer) this.storeVar.get(vstr)).intValue();
        Jtools.aload_m(this.gen, varIndex5);
        ftln = ns.substring(dot + 1);
      }
      String elemTypeName = choicTypFN;
      int rank = 1;
      if (dot != -1) {
        JfieldInfo cJFI_CI = new JfieldInfo(memberName, ftln, (short) 1, new Jtype(elemTypeName, (short) rank));
        this.gen.emit((byte) -76, cJFI_CI);
      }
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("c", new Integer(this.label));
      this.storeVarType.put("c", new StringBuffer().append(choice.get_Mapping().get_TypeDesc().get_FullName()).append("[]").toString());
      this.label++;
    }
    WriteArrayItems(elements, text, choice, arrayTypeDesc, varSt3, "c", memberName);
    if (!arrayTypeDesc.get_IsNullable()) {
    }
    this.gen.markJlabel(cJL_e);
  }
}
