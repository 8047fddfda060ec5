package system.Xml.Serialization;

import java.util.Hashtable;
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
import system.string;

/**
 * Emits bytecode for reader methods. label is the next free local slot, and storeVar/storeVarType
 * map source names to slots and type names.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
    TypeDesc stringTypeDesc;
    JcodeGenerator gen = null;
    int label = 0;
    boolean isGenerateType = false;
    Jlabel labSkip = null;
    boolean hasArray = false;
    Hashtable storeVar = null;
    Hashtable storeVarType = null;
    Jlabel[] labNotSoapRoot = null;
    boolean hasJump = false;

    /**
     * Emits code that finds the method named methodName on the runtime class and registers a Fixup
     * for it. It gives each struct, array or primitive member a fixup index in member order, e.g.
     * three such members get 0, 1 and 2. It returns false and emits nothing when no member
     * qualifies.
     */
    boolean WriteMemberFixupBegin(Member[] members, String methodName, String index) {
        TypeMapping tm;
        int num = 0;
        for (int i = 0; i < members.length; i++) {
            Member member = members[i];
            if (member.get_Mapping().get_Elements().length == 0) {
                continue;
            }
            tm = member.get_Mapping().get_Elements()[0].get_Mapping();
            if (((tm instanceof StructMapping) || (tm instanceof ArrayMapping)) || (tm instanceof PrimitiveMapping)) {
                member.set_MultiRef(true);
                member.set_FixupIndex(num++);
            }
        }
        if (num <= 0) {
            return false;
        }
        // Generated code: local 2 = this.getClass(), local 3 = local2.getMethods(), local 4 =
        // null, local 5 = 0. Locals 2 to 6 are overwritten here.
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
        // Jumps straight to the bound check, so an empty method array never reaches aaload.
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
        // ifeq skips to the increment when the names differ. On the first match, local 4 wraps
        // that Method and the goto leaves the loop, so later overloads with the same name are
        // ignored.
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
        // If no name matched, local 4 is still null when it is passed to the callback constructor.
        gen.markJlabel(l7);

        // The Fixup reuses slot 6, which held the name only inside the loop. Later locals
        // therefore start at 7.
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
        // The Fixup is sized by the count of qualifying members, not by members.length.
        Jtools.iToStack(gen, num);
        JconstructorInfo methodInit2 = new JconstructorInfo("system.Xml.Serialization.XmlSerializationReader$Fixup", new Jtype[]{new Jtype("java.lang.Object"), new Jtype("system.Xml.Serialization.XmlSerializationFixupCallback"), new Jtype("int")}, (short) 3);
        gen.emit((byte) -73, methodInit2);
        gen.emit((byte) 58, (byte) 6);
        storeVar.put("fixup", new Integer(label));
        label++;
        // AddFixup is invoked on this with the new Fixup.
        gen.emit((byte) 42);

        gen.emit((byte) 25, (byte) 6);
        JmethodInfo methodAddFix = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "AddFixup", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("system.Xml.Serialization.XmlSerializationReader$Fixup")}, (short) 1);
        gen.emit((byte) -73, methodAddFix);
        return true;
    }

    /**
     * Declares one or more locals per array-like member and records them in storeVar/storeVarType
     * so later steps can address them by name.
     */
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

                    // Arrays start as null with a count of 0. The count is registered under "c" +
                    // arrayName, e.g. "cItems".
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
                    // A source ending in '(' is a setter call. A new collection is built and
                    // passed to the setter instead of reading an existing value.
                    if (string.get_Chars(ms, string.get_Length(ms) - 1) == '(') {
                        gen.emit((byte) -69, new Jtype(tdName));
                        gen.emit((byte) 89);
                        JconstructorInfo methodInit0 = new JconstructorInfo(tdName, null, (short) 0);
                        gen.emit((byte) -73, methodInit0);
                        Jtools.astore_m(gen, label); // 变量label arrayName
                        storeVar.put(arrayName, new Integer(label));
                        storeVarType.put(arrayName, tdName);
                        label++;
                        // For "o.set_Items(" this loads local "o" and calls
                        // set_Items(newCollection) on storeVarType's type for "o".
                        if (ms != null && ms.indexOf('.') != -1) {
                            String var = ms.substring(0, ms.indexOf('.'));
                            // Every prefix before '.' must already be in storeVar. Otherwise
                            // unboxing the null lookup throws NullPointerException.
                            int varNum = ((Integer) storeVar.get(var)).intValue();
                            String obName = (String) storeVarType.get(var);
                            Jtools.aload_m(gen, varNum);
                            if (ms.indexOf('(') != -1) {
                                String typeName = ms.substring(1 + ms.indexOf('.'), ms.indexOf('('));
                                // label - 1 is the slot just filled with the new collection.
                                Jtools.aload_m(gen, label - 1);
                                JmethodInfo methodSetName0 = new JmethodInfo(obName, typeName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype(tdName)}, (short) 1);
                                gen.emit((byte) -74, methodSetName0);
                            }
                        }
                    } else {
                        String sourceName = null;
                        // For a writable nullable list, emits "if source == null, source = new
                        // tdName()" so the read below never sees null. For "o.Items" that is a
                        // getfield/putfield pair on o. Without a '.', local "o" itself is
                        // replaced.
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
                            // ifnonnull jumps past the construction, leaving the stack empty at l2
                            // on both paths.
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
                        // checkcast gives the new local the collection's declared type before it
                        // is stored.
                        gen.emit((byte) -64, new Jtype(changeJava(tdName)));
                        // Both calls must return the same slot. With label 25, the first call
                        // resets label to 10, the second returns 10 again, and label then becomes
                        // 11.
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

    /**
     * Returns the labels from WriteMemberElementsIf, or null when a non-empty choiceName selects
     * the choice path.
     */
    Jlabel[][] WriteMemberElements(Member[] members, String elem, String text, Member anyElem, Member anyText, String choiceName, Jlabel firstElem, String choiceSource) {
        boolean hasChoice = false;
        // A null or empty choiceName both mean no choice.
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
        // The goto lets the matched-element path skip the UnknownNode fallback emitted below.
        // firstElem is where the no-match path enters. With isGenerateType and neither hasArray
        // nor hasJump, no jump is emitted and firstElem is marked further down.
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

        // The text argument is either a form containing "null", which passes null to UnknownNode,
        // or "...(x)" where x must be a local registered in storeVar.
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
        // hasJump only affects the element block emitted by this call.
        hasJump = false;
        if (checkTypeLabels1 != null) {
            for (int num = 0; num < checkTypeLabels1.length; num++)
                gen.markJlabel(checkTypeLabels1[num]);
        }

        if (checkTypeLabels1 != null) {
            for (int num = 0; num < checkTypeLabels1.length; num++)
                gen.markJlabel(checkTypeLabels1[num]);
        }
        if (labSkip != null)
            gen.markJlabel(labSkip);

        return checkTypeLabels;
    }

    /**
     * Emits "if reader.NodeType is Text". The branch reads the text into member, or reports
     * UnknownNode when member is null. It returns a label the caller marks after its own
     * UnknownNode so the text branch skips it.
     */
    Jlabel WriteMemberText(Member member, String currNode, String choiceSource) {
        gen.emit((byte) 42);
        JmethodInfo methodGS3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short) 1, new Jtype("system.Xml.XmlReader"), null, (short) 0);
        gen.emit((byte) -73, methodGS3);
        JmethodInfo methodGS4 = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short) 1, new Jtype("system.Xml.XmlNodeType"), null, (short) 0);
        gen.emit((byte) -74, methodGS4);

        // Enum values are compared through their long value__ field, so lcmp is used and ifne
        // leaves for non-text nodes.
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

    /**
     * Emits the read of the current text content into member's array source.
     */
    void WriteText(Member member, String choiceSource) {
        TextAccessor ta = member.get_Mapping().get_Text();
        if (ta.get_Mapping() instanceof SpecialMapping) {
            SpecialMapping sm = (SpecialMapping) ta.get_Mapping();
            WriteSourceBeginTyped(member.get_ArraySource(), sm.get_TypeDesc());
            // only node kinds are supported here
            if (((TypeKind) sm.get_TypeDesc().get_Kind()).value__ != 10L) {
                throw new InvalidOperationException(Res.GetString("XmlInternalError"));
            }
            // Builds Document.CreateTextNode(Reader.ReadString()) as the value written to the
            // source.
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
                // aastore needs an array reference and an int index below the string on the stack.
                gen.emit((byte) 83);

            } else if ((ta.get_Mapping().get_TypeDesc() == stringTypeDesc) || ta.get_Mapping().get_TypeDesc().get_FullName().equals("String")) {
                String var;
                String ms = member.get_Source();
                int pos = ms.indexOf('.');
                if (pos != -1) {
                    var = ms.substring(0, pos);
                    int varNum = ((Integer) storeVar.get(var)).intValue();
                    Jtools.aload_m(gen, varNum);

                    // Stack for the property form is: owner, this, owner.getter().
                    // this.ReadString(old) then leaves owner and the result for the setter.
                    gen.emit((byte) 42);
                    if (ms.indexOf('(') != -1) {
                        Jtools.aload_m(gen, varNum);
                        String typeName = ms.substring(pos + 1, ms.indexOf('('));// setter name
                        String getterName = typeName;
                        if (typeName.indexOf("set_") != -1) {
                            // "set_Name" becomes "get_Name" by replacing the leading character.
                            getterName = "g" + getterName.substring(1);
                        }
                        JmethodInfo methodGet = new JmethodInfo(choiceSource, getterName, (short) 1, new Jtype("java.lang.String"), null, (short) 0);
                        gen.emit((byte) -74, methodGet);
                        JmethodInfo methodReadStr = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadString", (short) 1, new Jtype("java.lang.String"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        gen.emit((byte) -74, methodReadStr);
                        JmethodInfo methodSet = new JmethodInfo(choiceSource, typeName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
                        gen.emit((byte) -74, methodSet);
                    } else {// field
                        // Field form: "o.Name" becomes o.Name = this.ReadString(o.Name), using
                        // choiceSource as the owner type.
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
                // Other primitive text is converted by WritePrimitive from the reader's string.
                String method = "get_Reader().ReadString()";
                WritePrimitive(ta.get_Mapping(), method, member.get_ArraySource(), false);
            }
            WriteSourceEnd(member.get_ArraySource());
        }
    }
}
