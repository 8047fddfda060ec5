package system.Xml.Serialization;

import java.util.Hashtable;
import system.Collections.hashtable;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;

/**
 * Emits JVM bytecode for reader methods through the Emit code generator. Opcodes are written as
 * signed bytes, so values over 127 appear negative: -73 is 0xB7, invokespecial.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
    hashtable methodNames = null;
    JcodeGenerator gen = null;
    JtypeBuilder jb = null;
    // next free local variable slot
    int label = 0;
    Jlabel labArray = null;
    Jlabel labElse = null;
    Hashtable storeVar = null;
    Hashtable storeVarType = null;
    Jlabel[] labNotSoapRoot = null;

    // generates function for reading encoded objects
    void WriteEncodedStructMethod(StructMapping structMapping) {
        // Root types get no read method.
        if (structMapping.get_TypeDesc().get_IsRoot())
            return;
        String funcName = (String)(methodNames.get_Item(structMapping));
        String JavaTypeFullName = changeJava(structMapping.get_TypeDesc().get_FullName());
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        // Slot 0 holds this, so locals start at 1. o must land in slot 1 because the astore_1 and
        // aload_1 below are hard-coded.
        this.label = 1;

        // The generated method takes no arguments and returns the read object as Object. Its name
        // comes from methodNames for this mapping.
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
                // Fields are written directly as o.Name; properties are written through an
                // o.set_Name( call.
                if(member.isField){
                    source = new Member("o." + member.get_Name(), "o."+ member.get_Name(), "a", i, member, GetChoiceIdentifierSource(member, "o"));

                } else {
                    source = new Member("o.set_" + member.get_Name() + "(", "o.set_" + member.get_Name() + "(", "a", i, member, GetChoiceIdentifierSource(member, "o"));
                }
                // Member i gets paramsRead[i] as its read flag, so member order must match the
                // order of TypeScope.GetAllMembers.
                source.set_ParamsReadSource("paramsRead[" + Int32.ToString(i) + "]");
                members[i] = source;
            }
            fixupMethod = "fixup_" + funcName;
            ok = WriteMemberFixupBegin(members, fixupMethod, "o");
            // The attribute loop is emitted test-last: it jumps to the MoveToNextAttribute test
            // first. An element with no attributes never runs the body, and each true result runs
            // WriteAttributes for the current attribute.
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
            // pop discards MoveToElement's boolean so the stack is empty before the next call.
            gen.emit((byte) 87); // pop
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "get_IsEmptyElement", (short) 1, new Jtype("boolean"), null, (short)0);
            gen.emit((byte) -74, mi);
            // When the element is not empty, ifeq jumps past the early return. An empty element is
            // skipped, and o is returned with only its attributes read.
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

            // The child loop has the same shape. It jumps to the EndElement test at labEnd and
            // runs the body at labLoopNonElem for every node that is not an end element.
            Jlabel labEnd = gen.defineJlabel();
            gen.emit((byte) -89, labEnd); // goto
            Jlabel labLoopNonElem = gen.defineJlabel();
            gen.markJlabel(labLoopNonElem);
            gen.emit((byte) 42); // aload_0
            mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short)0);
            gen.emit((byte) -73, mi);
            mi = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
            gen.emit((byte) -74, mi);
            // Enum values are compared through their long value__ fields. lcmp pushes 0 only when
            // they are equal, so ifne leaves the element tests for any node that is not an
            // Element.
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long"))); // getfield
            JfieldInfo fiField = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short) 1, new Jtype("system.Xml.XmlNodeType"));
            gen.emit((byte) -78, fiField); // getstatic
            gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
            gen.emit((byte) -108); // lcmp

            // for each of the elements in the model, generate a test for the corresponding node
            Jlabel labelOut = gen.defineJlabel();
            gen.emit((byte) -102, labelOut); // ifne
            // Every label the member tests hand back is marked here, so all their branches rejoin
            // before the MoveToContent that advances to the next node.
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

            // These labels come from fields rather than locals. Each is marked only when non-null,
            // at the same point as the member-test exits.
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
            // An abstract type cannot be constructed, so the method throws
            // CreateAbstractTypeException with the type name and namespace. ok stays false, so no
            // fixup method is made.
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
        // When WriteMemberFixupBegin reports no fixups, no fixup method is generated and o is
        // returned directly.
        if (!ok) {
            gen.emit((byte) 43); // aload_1
            gen.emit((byte) -80); // areturn
            gen.writeCode();
            return;
        }
        // WriteFixupMethod replaces label, storeVar and storeVarType with its own. After this call
        // the read method may only use the fixed slot 1. The fixup method writes through its own
        // generator, so gen still belongs to the read method.
        WriteFixupMethod(fixupMethod, members, changeJava(structMapping.get_TypeDesc().get_FullName()), true, "o");
        gen.emit((byte) 43); // aload_1
        gen.emit((byte) -80); // areturn
        gen.writeCode();
    }

    /**
     * Emits void methodName(Object), which resolves multi-referenced members once their targets
     * are known. Local slots are fixed: 0 is this, 1 the Fixup argument as Object, 2 it cast to
     * Fixup, 3 the source object cast to cast, 4 the ids array, and 5 a scratch slot for a caught
     * exception. The hard-coded astore_2, astore_3 and astore 4 must stay in step with the label
     * increments, which leave label at 5.
     */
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
        // A cast with brackets becomes an array type. For "a.B[][]" the element type is "a.B", and
        // the suffix "[][]" has length 4, giving 2 dimensions.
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
            // Only multi-referenced members get fixup code; other members emit nothing here.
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
                    // For a simple type, the target is cast to its boxed type and its value field
                    // is read to get the plain Java value. That value is stored into the field
                    // named by the text after the first dot of arraySource: "o.count" gives
                    // "count".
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
                        // For an array source, the index is pushed below the target, so aastore
                        // later finds array, index and value on the stack.
                        int posarr = arraySource.indexOf('[');
                        if(posarr != -1){
                            Jtools.iToStack(jgen, m.get_FixupIndex());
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
                        // This uses the same bracket rule as the cast above: "x.Y[]" gives element
                        // type "x.Y" with 1 dimension.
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
                    // Read-only members run inside a try range from labTry to labCastTry. An
                    // InvalidCastException there is kept in slot 5 and replaced by
                    // CreateInvalidCastException, built from the type resolved by name in the
                    // member's assembly and the target fetched again by its id.
                    if (readOnly) {
                        Jlabel labCastTry = jgen.defineJlabel();
                        jgen.markJlabel(labCastTry);
                        Jlabel labEndTry = jgen.defineJlabel();
                        jgen.emit((byte) -89, labEndTry); // goto
                        // catch (InvalidCastException): throw CreateInvalidCastException(type, target)
                        Jlabel labCatch = jgen.defineJlabel();
                        jgen.markJlabel(labCatch);
                        jgen.emit((byte) 58, (byte) 5); // astore 5
                        // this is pushed before the static Type.GetType call, so it sits under the
                        // Type and the target for the invokespecial.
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
                        // labSkip and labEndTry share a position, so both a null id and a
                        // successful store continue with the next member.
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
}
