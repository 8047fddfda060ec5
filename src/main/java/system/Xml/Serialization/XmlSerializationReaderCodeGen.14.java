package system.Xml.Serialization;

import java.util.Hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.JinterfaceMethodInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.string;

/**
 * Emits JVM bytecode through gen. Each new local takes slot label, is recorded by name in storeVar
 * with its type name in storeVarType, and then label is incremented. Reusing a name moves its map
 * entry to the newest slot. gen, storeVar and storeVarType start null and must be set before any
 * Write method runs.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
    JcodeGenerator gen = null;
    /**
     * Next free local slot in the method being generated.
     */
    int label = 0;
    Hashtable storeVar = null;
  Hashtable storeVarType = null;    
    
    /**
     * Emits only Reader.MoveToContent() and discards its result.
     */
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
    
    /**
     * Allocates a boolean[] of members.length in a new slot named "paramsRead". newarray code 4 is
     * the JVM boolean element type, and an empty members gives a zero-length array.
     */
    void WriteWhileNotEndTagWithParamsRead(Member []members) {
        Jtools.iToStack(gen, members.length);
        gen.emitNewArray((byte) 4); // boolean array
        Jtools.astore_m(gen, label);
        storeVar.put("paramsRead", new Integer(label));
     storeVarType.put("paramsRead", "boolean[]");
        label++;        
    }
    
    /**
     * Emits a loop that reads referenced elements while the reader sits on an Element whose
     * SOAP-encoding "root" attribute is present and not true. The test sits at the bottom and is
     * reached first by a goto, so a reader not on an Element runs no body.
     */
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
        // pop discards the XmlNodeType result of MoveToContent so the operand stack stays
        // balanced.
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

        // Each call gives root a fresh slot, and storeVar's "root" entry then points to the newest
        // one.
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
        // A false ToBoolean jumps to ifAlternative2, which reads the element. A true one falls
        // into the goto that leaves the loop.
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
        // MoveToContent runs again before the test, so the test sees the node it settles on.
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
        // XmlNodeType values are compared through their long value__ fields. lcmp pushes 0 when
        // they are equal and -1 or 1 otherwise, so ifeq loops only on Element.
        JfieldInfo fi = new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"));
        gen.emit((byte) -76, fi); // getfield
        fi = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short) 1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte) -78, fi); // getstatic
        fi = new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"));
        gen.emit((byte) -76, fi); // getfield
        gen.emit((byte) -108); // lcmp
        gen.emit((byte) -103, startLabel); // ifeq

        // Both exits, a null root and a true root, land here after the loop.
        gen.markJlabel(ifAlternative1);
        gen.markJlabel(endIfAlternative1);
    }
    
    /**
     * Pushes 0 for false and 1 for true, the JVM int form of a boolean.
     */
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

    /**
     * Creates two empty arrayList locals in consecutive slots: listName and listName + "IsObject".
     * WriteHandleHrefList reads them as a pair, so entries must be added to both at the same
     * positions.
     */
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
    
    /**
     * Emits a loop over the list stored under listName. Each element is either the object itself
     * or a string id. The Boolean at the same position in the listName + "IsObject" list says
     * which. Both lists must already be in storeVar, or the Integer lookup throws a
     * NullPointerException while generating.
     */
    void WriteHandleHrefList(Member []listMembers, String listName) {
        //"int isObjectIndex = 0" part is defined here:
        gen.emit((byte) 3); // iconst_0
        // With L as label on entry, isObjectIndex takes slot L and enum takes L+1. Inside the
        // loop, obj, isReferenced, isObject, refObj and refObjId take L+2 to L+6. The relative
        // offsets below count back from label: after refObjId it is L+7, so label-6 is enum,
        // label-4 is isReferenced, label-3 is isObject and label-2 is refObj.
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

        // Here label-1 is the enumerator's slot, L+1.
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
        // Entries of the IsObject list must be system.BOolean instances, or the checkcast fails
        // when the generated code runs.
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
        // A nonzero isObject leaves refObj as obj unchanged.
        Jtools.aload_m(this.gen, this.label - 3);

        Jlabel notObjectSolve = this.gen.defineJlabel();
        this.gen.emit((byte) -89, notObjectSolve); // goto
                
        this.gen.markJlabel(isObjectAlternative);
        this.gen.emit((byte) 42); // aload_0
        // A zero isObject requires obj to be a String id, which GetTarget resolves.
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
        
        // A null refObj jumps straight to the MoveNext test, skipping the rest of this element.
        Jtools.aload_m(this.gen, this.label - 1);
        Jlabel mmc = this.gen.defineJlabel();
        this.gen.emit((byte) -57, mmc); // ifnonnull
        Jlabel end = this.gen.defineJlabel();
        this.gen.emit((byte) -89, end); // goto
        this.gen.markJlabel(mmc);
        
        // refObjId is assigned only on the non-null path and starts as null.
        this.gen.emit((byte) 1); // aconst_null
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("refObjId", new Integer(this.label));
            this.storeVarType.put("refObjId", "java.lang.String");
        this.label++;

        // The offsets below expect label to be at L+7 again after this call.
        WriteMemberElementsIf(listMembers, null, "isReferenced = false;", "refObj", null, null);
        
        // Referenced is reached only when isObject and isReferenced are both nonzero.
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
 
        // All four labels mark the loop test. The first pass and every skipped element land on
        // MoveNext, so an empty list never runs the body.
        this.gen.markJlabel(indicator);
        this.gen.markJlabel(end);
        this.gen.markJlabel(endif1);
        this.gen.markJlabel(endif2);
        Jtools.aload_m(this.gen, this.label - 6);
        imi = new JinterfaceMethodInfo("system.Collections.IEnumerator", "MoveNext", (short) 1, new Jtype("boolean"), null, (short) 0);
        gen.emitInvokeInterface(imi, (byte) 0);
        this.gen.emit((byte) -102, startLabel); // ifne
    }
    
    /**
     * Emits a branch on the SOAP-encoding "root" attribute. ifTrue is marked just before
     * returning, so on that path the caller's next emitted code runs. On the other path, an
     * element with an "id" attribute is read through ReadReferencedElement and one without is
     * passed to UnknownNode. Both branches end in gotos to the two returned labels, which stay
     * unmarked here; the caller must mark both.
     */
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
    
     // if_acmpne compares the attribute reference with the "0" literal reference and jumps to
     // ifTrue when they differ.
     gen.emit((byte) -90, ifTrue); // if_acmpne
        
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
     // aload_1 passes the generated method's first argument to UnknownNode, so that method must
     // hold a reference in local 1.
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
    
    /**
     * Emits a throw of CreateInvalidCastException. Its type argument is looked up from td's full
     * name and the assembly name of td's type, and its value argument is the local named
     * variableName. variableName must already be in storeVar. The athrow ends this path, so
     * nothing emitted after it on the same branch is reached.
     */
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
            /**
             * Stays -1 until set_FixupIndex is called.
             */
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

            /**
             * arrayName is name + "_" + index, so "items" and 3 give "items_3", and
             * choiceArrayName is "choice_items_3". mapping must be non-null because it is
             * dereferenced at once.
             */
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
                    // isArray comes from the type description, not from the isArray argument,
                    // which only feeds GetArraySource. An array-like type that is not an array
                    // counts as a list.
                    this.isArray = mapping.get_TypeDesc().get_IsArray();
                    this.isList = !this.isArray;
                    if (mapping.get_ChoiceIdentifier() != null) {
                        this.choiceArraySource = XmlSerializationReaderCodeGen.GetArraySource(mapping.get_TypeDesc(), this.choiceArrayName, isArray);
                        String choiceArrayName = this.choiceArrayName;
                        // With choiceArrayName "choice_items_3" and type name T, choiceArraySource
                        // becomes "choice_items_3 = (T[])EnsureArrayIndex(new
                        // array(choice_items_3), cchoice_items_3,
                        // Type.GetType("T")).value;choice_items_3[cchoice_items_3++]". That is an
                        // assignment followed by an indexed element that post-increments the
                        // counter.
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
                    // For a member that is not array-like, arraySource falls back to source, and
                    // isArray and isList stay false.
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

            /**
             * True for both arrays and lists.
             */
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

        } // end member class

        /**
         * Pairs a name with a TypeDesc.
         */
        public static class CreateCollectionInfo extends Objectpeer {
            public static final String AN_iNET = "system.xml";
            public String name;
            public TypeDesc td;

            public CreateCollectionInfo(String name, TypeDesc td) {
                this.name = name;
                this.td = td;
            }

            public String get_Name() {
                return this.name;
            }

            public TypeDesc get_TypeDesc() {
                return this.td;
            }
        } // end CreateCollectionInfo class
}
