package system.Xml.Serialization;

import java.util.Hashtable;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Type;
import system.string;

/**
 * Emits JVM bytecode through gen for XML reader code. storeVar maps each source-level variable
 * name to its local slot, and storeVarType maps it to its Java type name. Every name looked up
 * here must already be registered, because unboxing a missing entry throws NullPointerException.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
  JcodeGenerator gen=null;
  /**
   * Next free local slot; each new local takes this value, then it is incremented.
   */
  int label=0;
  Jlabel labArray=null;
  Jlabel labElse=null;
  Hashtable storeVar=null;
  Hashtable storeVarType=null;
  Jlabel[] labNotSoapRoot=null;

  /**
   * For each array-like member, shrinks the collected array to its real count and stores it back
   * to the member's source. For a source shaped like a field, a setter, an indexed element or a
   * plain name, the target is loaded before the value and stored after it.
   */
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
            // idN is the index variable named after the last '[', and idA is the name before " =".
            idN=toName.substring(toName.lastIndexOf('[')+1,toName.length()-3);   // drop ").value"
            idA=toName.substring(0,toName.indexOf('=')-1);
          }
          else if(toName.indexOf('.')!=-1) {
            // load the object that owns the field or setter
            String aName=toName.substring(0,toName.indexOf('.'));
            // Pushes the owning object now so it sits below the shrunk array for the later
            // putfield or setter call.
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
                // A numeric index is pushed as a constant; any other index text is taken as a
                // variable name and loaded from its slot.
                int iai=Integer.parseInt(indName);
                Jtools.iToStack(gen, iai);
              }
              catch (Exception ex) {
                int iai=(Integer)storeVar.get(indName);
                Jtools.iload_m(gen, iai);
              }
            }
          }

          // Stack built for ShrinkArray: this, a new system.array wrapping the array local, the
          // count, the element Type and the nullable flag. aload_0 comes first so this ends up
          // beneath all the arguments.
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
          // Reads the wrapped Java array out of the returned system.array and casts it to the
          // element array type.
          gen.emit((byte)-76,v);
          gen.emit((byte)-64,new Jtype(toType,(short)1)); // (string[]) o

          // Above 22 the slot counter restarts at 12, so later new locals reuse slots from 12
          // upward.
          if(label>22) {
            label=12;
          }
          if(toName.indexOf('.')!=-1) {
            if(toName.indexOf(".set")!=-1) {
              // Drops the text up to the '.' and the trailing character; for example "o.setItems("
              // gives "setItems".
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
            // A first-time plain name gets a fresh slot and is registered with the array's Java
            // type; a known name reuses its slot.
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
          // Sets the index variable to the element count of the shrunk array.
          if(idN!=null) {
            int inName=(Integer)storeVar.get(capArrName);
            Jtools.iload_m(gen, inName);
            int indN=(Integer)storeVar.get(idN);
            Jtools.istore_m(gen, indN);
          }

          // A choice identifier array is shrunk and stored the same way, using its own name, count
          // variable and element type.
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
          // A value-type array is not shrunk; its local is copied into a new slot registered under
          // the member's source.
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

  /**
   * For an EnsureArrayIndex source, emits a call that grows the array so the current index fits.
   * It then stores the result and leaves array and index on the stack for an element store, with
   * the index post-incremented. For a source like "a_1 = EnsureArrayIndex(new array(a_1), ia_1,
   * \"T\")", the names parsed are "a_1", "ia_1" and "T".
   */
  void WriteSourceBegin(String source, Type t) {
    if(source!=null && source.length()!=0 && source.indexOf("new array")!=-1 && source.indexOf("EnsureArrayIndex")!=-1) {
      gen.emit((byte)42);
      gen.emit((byte)-69, new Jtype("system.array"));
      gen.emit((byte)89);

      int ai=source.indexOf("new array");
      String arrayName=source.substring(0,source.indexOf('=')-1);
      // Skips "new array" plus the following '(' (ten characters) so rest starts at the wrapped
      // array's name.
      String rest=source.substring(ai+10);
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
      // Pushes the old index value before iinc, so the element goes at that index and the variable
      // moves one past it.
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

  /**
   * Emits code that reads one array or collection element. The SOAP path reads a referencing
   * element; otherwise the code reads child elements until the end tag and then shrinks and stores
   * the array.
   */
  void WriteArray(String source, String arrayName, ArrayMapping mapping, boolean readOnly, boolean isNullable, int enumVals, String identifier, boolean hasSpecifiedMember) {
    if (mapping.get_IsSoap()) {
      if (enumVals >= 0) {
        // Creates a null string local "s" and a ByrefPtr over it, which are passed to
        // ReadReferencingElement.
        gen.emit((byte)1);
        Jtools.astore_m(gen, label);
        storeVar.put("s", new Integer(label));
        storeVarType.put("s", "java.lang.String");
        label++;
        gen.emit((byte)-69, new Jtype("utils.ByrefPtr"));
        gen.emit((byte)89);
        // label-1 is the slot just given to "s".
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
        // label-2 is "s" and label-1 is "_temp1", the two slots allocated above.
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
      // A type that is neither enumerable nor a collection takes its value straight from the
      // referencing element through a cast.
      if(!td.get_IsEnumerable() && !td.get_IsCollection()) {
        WriteSourceBeginTyped(source, mapping.get_TypeDesc());
        if (mapping.get_TypeDesc().get_FullName().equals("System.Boolean")) {
        }
        WriteSourceEnd(source);
        WriteCatchCastException(mapping.get_TypeDesc(),"rre");
        return;
      }
      int source_=(Integer)storeVar.get("rre");
      Jtools.aload_m(gen, source_);
      Jlabel ln00=gen.defineJlabel();
      gen.emit((byte)-103,ln00);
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
    // When ReadNull returns true, ifne jumps to labArray and skips reading the element body.
    gen.emit((byte)-73, readNull);
    labArray = gen.defineJlabel();
    gen.emit((byte)-102, labArray);

    MemberMapping mm = new MemberMapping();
    mm.set_Elements(mapping.get_Elements());
    mm.set_TypeDesc(mapping.get_TypeDesc());
    mm.set_ReadOnly(readOnly);
    // Wraps the array as a single non-nullable member so the shared member helpers can start, fill
    // and end it.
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
    // An empty element is skipped, and the jump lands on endOfArray so the array is still shrunk
    // and stored.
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
    // Jumps to the test at the bottom first, giving a while loop whose body is only entered while
    // the test passes.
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
    // Enum values are compared through their long value__ fields. lcmp yields 0 when they are
    // equal, so ifne branches only when the node is not an Element.
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    JfieldInfo el=new JfieldInfo("system.Xml.XmlNodeType","Element",
                                 (short)1,
                                 new Jtype("system.Xml.XmlNodeType"));
    gen.emit((byte)-78, el);
    gen.emit((byte)-76, new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long")));
    gen.emit((byte)-108);
    Jlabel notElement=gen.defineJlabel();
    gen.emit((byte)-102,notElement);

    // The returned labels are exit points of the element branches. They are marked here so every
    // branch continues at the MoveToContent step.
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
    // Discards the node type returned by MoveToContent; only the reader's position matters.
    gen.emit((byte)87);
    // SOAP-root branches land here, just before the loop test.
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

    // Loops back to the body while the node type differs from EndElement.
    gen.emit((byte)-102,loopBody);
    gen.emit((byte)42);
    JmethodInfo readEndElementMethod=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadEndElement",
                                                     (short)1,
                                                     new Jtype("void"), null,
                                                     (short)0);
    gen.emit((byte)-73, readEndElementMethod);

    gen.markJlabel(endOfArray);

    WriteMemberEnd(memberA,false);

    // When not nullable, a null element jumps straight past all reading code to labArray.
    if (!isNullable) {
      gen.markJlabel(labArray);
      return;
    }

    // In the nullable case, the normal path jumps to labElse, and labArray starts a second member
    // write with IsNullable set to true.
    labElse = gen.defineJlabel();
    gen.emit((byte)-89,labElse);

    gen.markJlabel(labArray);
    argMember.set_IsNullable(true);
    WriteMemberBegin(memberA, identifier);
    WriteMemberEnd(memberA);
  }
}
