package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.Collections.hashtable;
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

/*
 * Generates the bytecode that reads XML serialized data. This section emits the code that
 * reads a single element, handling arrays, primitives, special types, structs and choice members.
 */
public class XmlSerializationReaderCodeGen extends Objectpeer {
    /**
     * Maps each mapping to the name of the generated method that reads it.
     */
    hashtable methodNames;
    TypeDesc qnameTypeDesc;
    String className;
    JcodeGenerator gen = null;
    /**
     * Next free local-variable slot. Each new local takes this value as its slot, is recorded in
     * storeVar and storeVarType, and then the counter is increased.
     */
    int label = 0;
    /**
     * Jump target used when skipIfNull skips an element. This method defines it but does not mark
     * it.
     */
    Jlabel labSkip = null;
    boolean hasArray = false;
    /**
     * Local-variable name to slot number (Integer).
     */
    Hashtable storeVar = null;
    /**
     * Local-variable name to Java type name, used as the owner class for emitted field and method
     * references.
     */
    Hashtable storeVarType = null;

    /**
     * Emits bytecode that reads one element and stores it into the location named by source, then
     * stores the choice member id into target when choiceAccessor is given. Source and target are
     * expression strings: "owner.field", "arr[i]" or a bare local name. Each variable they name
     * must already be in storeVar, or unboxing the missing slot throws NullPointerException.
     */
    void WriteElement(String source, String ownerName, String target, ElementAccessor accessor, ChoiceIdentifierAccessor choiceAccessor, String idName, boolean skipIfNull, boolean arrayFlag, int refIndex, int memberIndex, String varType) {
        boolean hasChoice = false;
        if (choiceAccessor != null) {
            hasChoice = true;
        }
        // hasArray is reset on every call, so it only describes the most recent element.
        if (accessor.get_Mapping() instanceof ArrayMapping) {
            hasArray = true;
            WriteArray(source, ownerName, (ArrayMapping) accessor.get_Mapping(), arrayFlag, accessor.get_IsNullable(), refIndex, varType, hasChoice);
        } else {
            hasArray = false;
            // A primitive that is not SOAP-encoded is read inline, with no generated read method.
            if (!accessor.get_Mapping().get_IsSoap() && accessor.get_Mapping() instanceof PrimitiveMapping) {
                WriteSourceBegin(source, accessor.get_Mapping().get_TypeDesc().get_Type());
                if (accessor.get_Mapping().get_TypeDesc() == qnameTypeDesc) {
                    String readMethod;
                    // Nullable or SOAP elements need the nullable reader, which accepts an xsi:nil
                    // element.
                    if (!accessor.get_IsNullable() && !accessor.get_Mapping().get_IsSoap()) {
                        readMethod = "ReadElementQualifiedName";
                    } else {
                        readMethod = "ReadNullableQualifiedName";
                    }
                    // Splits "owner.field" at the first '.' (46): "o.Name" gives owner "o". A
                    // source without a dot is used whole as the variable name.
                    int dotIndex = source.indexOf(46);
                    String ownerVar = source;
                    if (dotIndex != -1) {
                        ownerVar = source.substring(0, dotIndex);
                    }
                    int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                    Jtools.aload_m(gen, ownerSlot);
                    varType = (String) storeVarType.get(ownerVar);
                    // Pushes this (aload_0) as the receiver for the invokespecial of the reader
                    // method.
                    gen.emit((byte) 42);
                    JmethodInfo readInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", readMethod, (short) 1, new Jtype("system.Xml.XmlQualifiedName"), null, (short) 0);
                    gen.emit((byte) -73, readInfo);
                    setObjectValue(source, varType, "system.Xml.XmlQualifiedName", false);
                } else {
                    String formatterName = accessor.get_Mapping().get_TypeDesc().get_FormatterName();
                    String readCall;
                    if (formatterName != null) {
                        String internedName = string.IsInterned(formatterName);
                        // Byte-array formatters get a null-check expression instead of a string
                        // read. WritePrimitive receives it as text, and the non-nullable case is
                        // the literal "false".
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
                // An empty idName counts as no id.
                if (idName != null && idName.length() > 0) {
                    CodeIdentifier.CheckValidIdentifier(idName);
                    int objectSlot = ((Integer) storeVar.get("o")).intValue();
                    Jtools.aload_m(gen, objectSlot);
                    gen.emit((byte) 4);
                    varType = (String) storeVarType.get("o");
                }
            } else if (!(accessor.get_Mapping() instanceof StructMapping)
                    && (!accessor.get_Mapping().get_IsSoap() || !(accessor.get_Mapping() instanceof PrimitiveMapping))) {
                if (!(accessor.get_Mapping() instanceof SpecialMapping)) {
                    throw new InvalidOperationException(Res.GetString("XmlInternalError"));
                }
                SpecialMapping mapping = (SpecialMapping) accessor.get_Mapping();
                // Array-slot sources need the typed begin to push the array and index. Other
                // "owner.field" sources only need the owner pushed for a later putfield.
                if (source.indexOf("EnsureArrayIndex(new array") != -1) {
                    WriteSourceBeginTyped(source, mapping.get_TypeDesc());
                } else {
                    int dotIndex = source.indexOf(46);
                    if (dotIndex != -1) {
                        String ownerVar = source.substring(0, dotIndex);
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        varType = (String) storeVarType.get(ownerVar);
                    }
                }
                String typeName = changeJava(mapping.get_TypeDesc().get_FullName());
                // Only kinds 10 and 12 are handled, and any other kind is an internal error.
                switch ((int) ((TypeKind) mapping.get_TypeDesc().get_Kind()).value__) {
                    case 10:
                        gen.emit((byte) 42);
                        if (accessor.get_Any()) {
                            gen.emit((byte) 3);
                            String flagText = "false";
                        } else {
                            gen.emit((byte) 4);
                            String flagText = "true";
                        }
                        // The boolean pushed just above is the single argument. It is false when
                        // the accessor is Any and true otherwise.
                        JmethodInfo readNodeInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadXmlNode", (short) 1, new Jtype("system.Xml.XmlNode"), new Jtype[]{new Jtype("boolean")}, (short) 1);
                        gen.emit((byte) -73, readNodeInfo);
                        gen.emit((byte) -64, new Jtype(changeJava(mapping.get_TypeDesc().get_FullName())));
                        // Casts the node to the mapping type and stores it with aastore, so an
                        // array reference and index must already be on the stack.
                        gen.emit((byte) 83);
                        break;
                    case 12:
                        gen.emit((byte) 42);
                        // new/dup/invokespecial makes a fresh instance, which ReadSerializable
                        // receives as its IXmlSerializable argument. Its result is cast back to
                        // the mapping type.
                        gen.emit((byte) -69, new Jtype(typeName));
                        gen.emit((byte) 89);
                        JconstructorInfo constructorInfo = new JconstructorInfo(typeName, null, (short) 0);
                        gen.emit((byte) -73, constructorInfo);
                        JmethodInfo readSerializableInfo = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadSerializable", (short) 1, new Jtype(typeName), new Jtype[]{new Jtype("system.Xml.Serialization.IXmlSerializable")}, (short) 1);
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
                    // Local "s" starts as null and is wrapped in a ByrefPtr stored as "_temp1".
                    // After the read, the call's value for it is taken from the wrapper's obj
                    // field.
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
                        // "s" and "_temp1" were allocated one after the other, so they sit in
                        // slots label-2 and label-1 here.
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
                        // Stores (String) _temp1.obj into fixup.get_Ids()[refIndex]. After "rre"
                        // was allocated, _temp1 sits at label-2.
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
                        // skipLabel is marked after the Referenced call, so a null result skips
                        // both the store and that call.
                        gen.emit((byte) -58, skipLabel);
                    }
                    WriteSourceBeginTyped(source, mapping2.get_TypeDesc());
                    // The cast and store between tryStart and tryEnd are covered by the
                    // InvalidCastException handler registered below.
                    Jlabel tryStart = gen.defineJlabel();
                    gen.markJlabel(tryStart);
                    if (source.indexOf(46) != -1) {
                        String fieldName = source.substring(source.indexOf(46) + 1);
                        String ownerVar = source.substring(0, source.indexOf(46));
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        int rreSlot = ((Integer) storeVar.get("rre")).intValue();
                        Jtools.aload_m(gen, rreSlot);
                        int bracketIndex = javaName.indexOf(91);
                        if (bracketIndex != -1) {
                            String elementType = javaName.substring(0, bracketIndex);
                            // The array suffix holds two characters per dimension: "Foo[][]" has
                            // suffix "[][]" of length 4, giving 2 dimensions.
                            int dimensions = javaName.substring(bracketIndex).length() / 2;
                            gen.emit((byte) -64, new Jtype(elementType, (short) dimensions));
                            gen.emit((byte) -75, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(elementType, (short) dimensions)));
                        } else {
                            gen.emit((byte) -64, new Jtype(netName));
                            // Simple types arrive boxed in their wrapper class, so the raw value
                            // is read from its "value" field before the putfield.
                            if (CodeIdentifier.isNetSimple(fullName)) {
                                gen.emit((byte) -76, new JfieldInfo(netName, "value", (short) 1, new Jtype(javaName)));
                            }
                            gen.emit((byte) -75, new JfieldInfo(varType, fieldName, (short) 1, new Jtype(javaName)));
                        }
                    } else {
                        int sourceBracket = source.indexOf(91);
                        if (sourceBracket != -1) {
                            String arrayVar = source.substring(0, sourceBracket);
                            int arraySlot = ((Integer) storeVar.get(arrayVar)).intValue();
                            Jtools.aload_m(gen, arraySlot);
                            // The index here must be an integer literal ending just before the
                            // last character: "a[3]" gives "3". Anything else makes parseInt throw
                            // NumberFormatException.
                            String indexText = source.substring(sourceBracket + 1, source.length() - 1);
                            Jtools.iToStack(gen, Integer.parseInt(indexText));
                        }
                        int rreSlot = ((Integer) storeVar.get("rre")).intValue();
                        Jtools.aload_m(gen, rreSlot);
                        int bracketIndex = javaName.indexOf(91);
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
                        // An indexed source stores into the array with aastore. A plain source
                        // stores into local slot 1 with astore_1.
                        if (sourceBracket != -1) {
                            gen.emit((byte) 83);
                        } else {
                            gen.emit((byte) 76);
                        }
                    }
                    Jlabel tryEnd = gen.defineJlabel();
                    gen.markJlabel(tryEnd);
                    Jlabel afterCatch = gen.defineJlabel();
                    // The normal path jumps over the handler code.
                    gen.emit((byte) -89, afterCatch);
                    if (CodeIdentifier.isNetSimple(fullName)) {
                    }
                    Jlabel handler = gen.defineJlabel();
                    gen.markJlabel(handler);
                    // The handler's first instruction stores the caught exception in a fresh
                    // local, so the operand stack is empty when WriteCatchCastException runs.
                    Jtools.astore_m(gen, label);
                    label++;
                    WriteCatchCastException(mapping2.get_TypeDesc(), "rre");
                    gen.defineExceptionTabel(tryStart, tryEnd, handler, new Jtype("system.InvalidCastException"));
                    gen.markJlabel(afterCatch);
                    // Builds the argument of Referenced(Object) with this as receiver. A simple
                    // type is re-wrapped with new/dup and its wrapper constructor so that an
                    // object is passed.
                    gen.emit((byte) 42);
                    String netType = null;
                    if (CodeIdentifier.isNetSimple(fullName)) {
                        netType = CodeIdentifier.convertNet(fullName);
                        gen.emit((byte) -69, new Jtype(netType));
                        gen.emit((byte) 89);
                    }
                    if (source.indexOf(46) == -1) {
                        if (source.indexOf(91) != -1) {
                            int sourceBracket = source.indexOf(91);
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
                        String fieldName = source.substring(source.indexOf(46) + 1);
                        String ownerVar = source.substring(0, source.indexOf(46));
                        int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                        Jtools.aload_m(gen, ownerSlot);
                        int bracketIndex = javaName.indexOf(91);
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
                    // When the owner variable is null, the element is skipped with Reader.Skip()
                    // and control jumps to labSkip. Otherwise execution continues at notNullLabel.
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
                        // For a source such as "items.Add(", the owner is "items" and addMethod is
                        // "Add": the text after the dot minus the last character.
                        if (source.indexOf(".Add(") != -1) {
                            int dotIndex = source.indexOf(46);
                            String ownerVar = source.substring(0, dotIndex);
                            int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                            Jtools.aload_m(gen, ownerSlot);
                            varType = (String) storeVarType.get(ownerVar);
                            addMethod = source.substring(dotIndex + 1, source.length() - 1);
                        } else if (source.indexOf(46) != -1 && source.indexOf("new array") == -1) {
                            String ownerVar = source.substring(0, source.indexOf(46));
                            int ownerSlot = ((Integer) storeVar.get(ownerVar)).intValue();
                            Jtools.aload_m(gen, ownerSlot);
                            memberName = source.substring(source.indexOf(46) + 1);
                            varType = (String) storeVarType.get(ownerVar);
                        } else if (source.indexOf(91) != -1 && source.indexOf("new array") == -1) {
                            String arrayVar = source.substring(0, source.indexOf(91));
                            int arraySlot = ((Integer) storeVar.get(arrayVar)).intValue();
                            Jtools.aload_m(gen, arraySlot);
                            // The index is the text between the first '[' and the first ']'.
                            String indexText = source.substring(source.indexOf(91) + 1, source.indexOf(93));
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
                    // The parameter types are collected in step with the pushes. A nullable type
                    // gets an extra leading boolean, and the trailing boolean is always true, so
                    // the descriptor matches the stack.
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
                    // invokevirtual on className, so the receiver pushed by aload_0 above must be
                    // an instance of that class.
                    gen.emit((byte) -74, readMethodInfo);
                    if (source != null && source.length() != 0) {
                        if (source.indexOf("new array") != -1 || source.indexOf(91) != -1) {
                            // int results go into the array with iastore and all others with
                            // aastore.
                            if (returnType.equals("int")) {
                                gen.emit((byte) 79);
                            } else {
                                gen.emit((byte) 83);
                            }
                        } else {
                            if (addMethod != null) {
                                // arrayList's add method takes Object, while other collections are
                                // called with the element's own type. The int result is discarded
                                // with pop.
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
                                // A member with '(' is a setter call: "setName(" calls setName.
                                // Otherwise the member is written as a field.
                                if (memberName.indexOf(40) != -1) {
                                    memberName = memberName.substring(0, memberName.indexOf(40));
                                    JmethodInfo setterInfo = new JmethodInfo(varType, memberName, (short) 1, new Jtype("void"), new Jtype[]{new Jtype(javaName)}, (short) 1);
                                    gen.emit((byte) -74, setterInfo);
                                } else {
                                    gen.emit((byte) -75, new JfieldInfo(varType, memberName, (short) 1, new Jtype(javaName)));
                                }
                            } else {
                                // An existing local is overwritten in its own slot. An unknown
                                // name gets a new slot typed with the read method's return type.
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
                        // With a null or empty source, the result is still kept in a new local
                        // registered under that source value.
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
        // Choice member ids are static fields of the choice type, read with getstatic.
        // MemberIds()[memberIndex] must name a field of that type.
        String choiceType = changeJava(choiceAccessor.get_Mapping().get_TypeDesc().get_FullName());
        int targetDot = target.indexOf(46);
        int newArrayIndex = target.indexOf("new array");
        String choiceField = null;
        WriteSourceBegin(target, choiceAccessor.get_Mapping().get_TypeDesc().get_Type());
        // For an array-slot target, WriteSourceBegin pushes the array and index, and aastore
        // stores the id there.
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
            // A dotted target gets the id through putfield on the owner loaded above, typed by
            // varType.
            if (targetDot != -1) {
                gen.emit((byte) -75, new JfieldInfo(varType, choiceField, (short) 1, new Jtype(choiceType)));
            }
        }
    }
}
