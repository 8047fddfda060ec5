package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;

/**
 * Generates JVM bytecode for the per-mapping write methods of an XML serialization writer. Methods
 * are defined through jb, and gen holds the code generator of the method being built.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer
{
    hashtable methodNames;

    TypeDesc qnameTypeDesc;

    JtypeBuilder jb = null;
    JcodeGenerator gen = null;

    /**
     * Next free local variable slot in the method being generated.
     */
    int label = 0;

    /**
     * Maps a variable name such as "o", "n" or "t" to its local slot, while storeVarType holds its
     * type name. Both are rebuilt for each generated method.
     */
    Hashtable storeVar = null;
    Hashtable storeVarType = null;

    void WriteStructMethod(StructMapping structmapping)
    {
        // SOAP mappings of the root type get no write method.
        if (structmapping.get_IsSoap() && structmapping.get_TypeDesc().get_IsRoot())
            return;
        String methodName = (String) methodNames.get_Item(structmapping);
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        String fullName = structmapping.get_TypeDesc().get_FullName();
        String javaTypeName = changeJava(fullName);
        Jtype voidType = new Jtype("void");
        // Slot 0 holds this in the generated instance method, so local numbering starts at 1.
        label = 1;

        Jtype[] exceptions = null;

        boolean isNullable = false;
        Jlabel lbl;

        // SOAP methods take one Object argument in slot 1, cast it to the mapped type and keep it
        // in slot 2 as "o".
        if (structmapping.get_IsSoap())
        {
            Jtype[] paramTypes1 = new Jtype[1];
            paramTypes1[0] = new Jtype("java.lang.Object");
            JmethodBuilder methodBuilder = jb.defineMethod(methodName, (short) 1, voidType,
                    paramTypes1, (short) 1, exceptions);
            gen = methodBuilder.getJcodeGenerator();
            storeVar.put("s", new Integer(label));
            storeVarType.put("s", "java.lang.Object");
            gen.emit((byte) 43); // aload_1
            ++label;
            // Array types keep their brackets in the name, and each "[]" adds one dimension. For
            // example, "Foo[][]" gives base "Foo" and dim 2.
            int i = javaTypeName.indexOf('[');
            if (i == -1)
                gen.emit((byte) -64, new Jtype(javaTypeName)); // checkcast
            else
            {
                String basicType = javaTypeName.substring(0, i); // basic type
                String tip = javaTypeName.substring(i); // array brackets
                int dim = tip.length() / 2; //dimensions in the array
                gen.emit((byte) -64, new Jtype(basicType, (short) dim)); // checkcast
            }
            Jtools.astore_m(gen, label);

            storeVar.put("o", new Integer(label));
            storeVarType.put("o", javaTypeName);
            ++label;
        } else
        {
            // Non-SOAP parameters in slot order are n (1), ns (2), o (3), optional isNullable (4)
            // and needType (4 or 5). The vector and storeVar must be filled in this same order so
            // each slot matches its declared parameter type.
            Vector vector = new Vector();
            label = 1;
            storeVar.put("n", new Integer(label));
            storeVarType.put("n", "java.lang.String");
            ++label;
            storeVar.put("ns", new Integer(label));
            storeVarType.put("ns", "java.lang.String");
            ++label;
            vector.addElement(new Jtype("java.lang.String"));
            vector.addElement(new Jtype("java.lang.String"));
            vector.addElement(new Jtype(javaTypeName));
            storeVar.put("o", new Integer(label));
            storeVarType.put("o", javaTypeName);
            ++label;
            isNullable = structmapping.get_TypeDesc().get_IsNullable();
            if (isNullable)
            {
                vector.addElement(new Jtype("boolean"));
                storeVar.put("isNullable", new Integer(label));
                storeVarType.put("isNullable", "boolean");
                ++label;
            }
            storeVar.put("needType", new Integer(label));
            storeVarType.put("needType", "boolean");
            ++label;
            vector.addElement(new Jtype("boolean"));
            Jtype[] paramTypes = new Jtype[vector.size()];
            vector.copyInto(paramTypes);
            JmethodBuilder methodBuilder1 = jb.defineMethod(methodName, (short) 1,
                    voidType, paramTypes, (short)paramTypes.length, exceptions);
            gen = methodBuilder1.getJcodeGenerator();
            // When o is null, nothing else runs. The method writes a nil tag and returns if the
            // isNullable argument is true, and returns without writing anything if it is false.
            if (isNullable)
            {
                gen.emit((byte) 45); // aload_3
                lbl = gen.defineJlabel();
                gen.emit((byte) -57, lbl); // ifnonnull
                gen.emit((byte) 21, (byte)4); // iload
                Jlabel lbl2 = gen.defineJlabel();
                gen.emit((byte) -103, lbl2); // ifeq
                gen.emit((byte) 42); // aload_0
                gen.emit((byte) 43); // aload_1
                gen.emit((byte) 44); // aload_2
                JmethodInfo j = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter",
                        "WriteNullTagLiteral", (short) 17, new Jtype("void"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
                gen.emit((byte) -73, j); // invokespecial
                gen.markJlabel(lbl2);
                gen.emit((byte) -79); // return
                gen.markJlabel(lbl);
            }
            // needType is in slot 5 when the isNullable parameter exists and in slot 4 otherwise.
            // A nonzero value skips the runtime type check.
            if (isNullable)
                gen.emit((byte) 21, (byte) 5); // iload
            else
                gen.emit((byte) 21, (byte)4); // iload
            lbl = gen.defineJlabel();
            gen.emit((byte) -102, lbl); // ifne
            gen.emit((byte) 45); // aload_3
            JmethodInfo jReflection = new JmethodInfo("java.lang.Object", "getClass", (short) 1, new Jtype("java.lang.Class"), null, (short)0);
            gen.emit((byte) -74, jReflection); // invokevirtual
            // The runtime type of o is stored in the next free local as "t" and compared with the
            // mapped type by full name. An exact match jumps past the fallback straight to element
            // writing.
            jReflection = new JmethodInfo("system.Type", "GetType", (short) 1, new Jtype("system.Type"), new Jtype[] {new Jtype("java.lang.Class")}, (short)1);
            gen.emit((byte) -72, jReflection); // invokestatic
            Jtools.astore_m(gen, label);
            storeVar.put("t", new Integer(label));
            storeVarType.put("t", "system.Type");
            ++label;
            Jtools.aload_m(gen, label - 1);
            jReflection = new JmethodInfo("system.Type", "get_FullName", (short) 1, new Jtype("java.lang.String"), null, (short)0);
            gen.emit((byte) -74, jReflection); // invokevirtual
            gen.emit((byte) 18, fullName); // ldc
            jReflection = new JmethodInfo("java.lang.Object", "equals", (short) 1, new Jtype("boolean"), new Jtype[] {new Jtype("java.lang.Object")}, (short)1);
            gen.emit((byte) -74, jReflection); // invokevirtual
            Jlabel lbl3 = gen.defineJlabel();
            gen.emit((byte) -103, lbl3); // ifeq
            Jlabel lbl4 = gen.defineJlabel();
            gen.emit((byte) -89, lbl4); // goto
            // Reached only when o's runtime type differs from the mapped type. Derived types are
            // tried first, then enum and array types for the root type. Anything left is written
            // as a typed primitive for the root type, or rejected with the exception from
            // CreateUnknownTypeException.
            gen.markJlabel(lbl3);
            WriteDerivedTypes(structmapping);
            if (structmapping.get_TypeDesc().get_IsRoot())
                WriteEnumAndArrayTypes(javaTypeName);
            if (structmapping.get_TypeDesc().get_IsRoot())
            {
                gen.emit((byte) 42); // aload_0
                gen.emit((byte) 43); // aload_1
                gen.emit((byte) 44); // aload_2
                gen.emit((byte) 45); // aload_3
                gen.emit((byte) 4); // iconst_1
                jReflection = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteTypedPrimitive", (short) 1, new Jtype("void"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("java.lang.Object"), new Jtype("boolean")}, (short)4);
                gen.emit((byte) -74, jReflection); // invokevirtual
                gen.emit((byte) -79); // return
            } else
            {
                gen.emit((byte) 42); // aload_0
                gen.emit((byte) 45); // aload_3
                jReflection = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "CreateUnknownTypeException", (short) 1, new Jtype("system.exception"), new Jtype[] {new Jtype("java.lang.Object")}, (short)1);
                gen.emit((byte) -73, jReflection); // invokespecial
                gen.emit((byte) -65); // athrow
            }
            // The needType skip and the exact type match both land at this same code position.
            gen.markJlabel(lbl);
            gen.markJlabel(lbl4);
        }
        // Abstract types get only the null and type dispatch above, and their own members are
        // never written.
        if (!structmapping.get_TypeDesc().get_IsAbstract())
        {
            if (!structmapping.get_IsSoap())
            {
                gen.emit((byte) 42); // aload_0
                gen.emit((byte) 43); // aload_1
                gen.emit((byte) 44); // aload_2
                gen.emit((byte) 45); // aload_3
                JmethodInfo jReflection = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartElement", (short) 17, new Jtype("void"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("java.lang.Object")}, (short)3);
                gen.emit((byte) -73, jReflection); // invokespecial
                // xsi:type is written only for non-root types, and only when needType is true.
                if (!structmapping.get_TypeDesc().get_IsRoot())
                {
                    if (isNullable)
                        gen.emit((byte) 21, (byte) 5); // iload
                    else
                        gen.emit((byte) 21, (byte) 4); // iload
                    Jlabel lbl2 = gen.defineJlabel();
                    gen.emit((byte) -103, lbl2); // ifeq
                    gen.emit((byte) 42); // aload_0
                    WriteQuotedCSharpString(structmapping.get_TypeName(), gen);
                    WriteQuotedCSharpString(structmapping.get_Namespace(), gen);
                    jReflection = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short) 17, new Jtype("void"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
                    gen.emit((byte) -73, jReflection); // invokespecial
                    gen.markJlabel(lbl2);
                }
            }
            label = 6;
            MemberMapping[] amembermapping = TypeScope.GetAllMembers(structmapping);
            int k = FindXmlnsIndex(amembermapping);
            if (k >= 0)
            {
                MemberMapping mapping = amembermapping[k];
                // Fields are referenced as "o.Name", and properties through their "get_" accessor,
                // for example "o.get_Id()".
                if (mapping.isField)
                    WriteNamespaces("o." + mapping.get_Name(), mapping.get_TypeDesc().get_FullName(), javaTypeName);
                else
                    WriteNamespaces("o.get_" + mapping.get_Name() + "()", mapping.get_TypeDesc().get_FullName(), javaTypeName);
            }
            // Attributes are written before any element content, and members without an attribute
            // mapping are skipped.
            for (int l = 0; l < amembermapping.length; l++)
            {
                MemberMapping mapping1 = amembermapping[l];
                if (mapping1.get_Attribute() == null)
                    continue;
                if (mapping1.get_CheckShouldPersist())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (mapping1.get_CheckSpecified())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (mapping1.isField)
                    WriteMember("o." + mapping1.get_Name(), mapping1.get_Attribute(), mapping1.get_TypeDesc(), "o", javaTypeName);
                else
                    WriteMember("o.get_" + mapping1.get_Name() + "()", mapping1.get_Attribute(), mapping1.get_TypeDesc(), "o", javaTypeName);
                if (mapping1.get_CheckSpecified())
                {
                }
                if (mapping1.get_CheckShouldPersist())
                {
                }
            }

            for (int i1 = 0; i1 < amembermapping.length; i1++)
            {
                MemberMapping mapping2 = amembermapping[i1];
                // The xmlns member is left to WriteNamespaces and is not written again as content.
                if (mapping2.get_Xmlns() != null)
                    continue;
                boolean flag = false;
                if (mapping2.get_CheckShouldPersist())
                {
                    if (mapping2.get_Elements().length > 0)
                        flag = true;
                    else if (mapping2.get_Text() != null)
                        flag = true;
                }
                if (flag)
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (mapping2.get_CheckSpecified())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (mapping2.get_ChoiceIdentifier() == null)
                {
                }
                String s2 = null;
                if (mapping2.get_ChoiceIdentifier() != null)
                    s2 = "o." + mapping2.get_ChoiceIdentifier().get_MemberName();
                else
                    s2 = null;
                if (mapping2.isField)
                    WriteMember("o." + mapping2.get_Name(), s2, mapping2.get_ElementsSortedByDerivation(), mapping2.get_Text(), mapping2.get_ChoiceIdentifier(), mapping2.get_TypeDesc(), true, i1, javaTypeName);
                else
                    WriteMember("o.get_" + mapping2.get_Name() + "()", s2, mapping2.get_ElementsSortedByDerivation(), mapping2.get_Text(), mapping2.get_ChoiceIdentifier(), mapping2.get_TypeDesc(), true, i1, javaTypeName);
                if (mapping2.get_CheckSpecified())
                {
                }
            }

            // SOAP methods never open an element, so only the non-SOAP path closes one.
            if (!structmapping.get_IsSoap())
                WriteEndElement("o");
        }
        gen.emit((byte) -79); // return
        gen.writeCode();
    }

    /**
     * Returns true only for the QName type description. A null argument always gives false, even
     * when qnameTypeDesc is null.
     */
    boolean CanOptimizeWriteListSequence(TypeDesc typedesc)
    {
        if (typedesc == null)
            return false;
        return typedesc == qnameTypeDesc;
    }

}
