package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.Collections.arrayList;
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
import system.Type;
import system.string;

/*
**********************************************************************************************
 * type XmlSerializationReaderCodeGen
 * A helper class for XmlSerializationReader; generates code for specific reader types.
**********************************************************************************************
*/

public class XmlSerializationReaderCodeGen extends Objectpeer
{
    hashtable methodNames;
    JcodeGenerator gen = null;
    JtypeBuilder jb = null;
    int label = 0;
    Jlabel labArray = null;
    Jlabel labElse = null;
    /**
     * storeVar maps a local-variable name to its JVM slot number, and storeVarType maps it to its
     * type name. Both are rebuilt for every generated method.
     */
    Hashtable storeVar = null;
    Hashtable storeVarType = null;
    Jlabel[] labNotSoapRoot = null;

    /**
     * Emits the bytecode of one reader method for a struct mapping: an optional xsi:nil check,
     * xsi:type dispatch, object creation, an attribute loop, then a child-element loop. Opcodes
     * above 127 are written as signed bytes; for example ifeq 0x99 (153) becomes -103.
     */
    void WriteLiteralStructMethod(StructMapping mapping)
    {
        String methodName;

        methodName = (String)methodNames.get_Item(mapping);
        String destTypeDesc = changeJava(mapping.get_TypeDesc().get_FullName());

        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        // Slot 0 holds this, so parameters and locals are numbered from 1.
        label=1;

        Vector vParams = new Vector();

        // Nullable types get an extra leading boolean parameter, so the generated method takes
        // either one or two booleans.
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

            // When the nullable flag is set and ReadNull reports true, the method returns null at
            // once. Both labels are marked at the same spot, so any other outcome falls through to
            // the type check.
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

        gen.emit((byte)28); // iload_2
        // With the check-type flag false, the whole xsi:type dispatch is skipped. Control then
        // jumps to object creation, or to the abstract-type exception.
        Jlabel xsitypelabel = gen.defineJlabel();
        gen.emit((byte)-103, xsitypelabel); // ifeq
        gen.emit((byte)42); // aload_0
        JmethodInfo m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "GetXsiType", (short)1, new Jtype("system.Xml.XmlQualifiedName"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial

        // The xsi type is stored in slot 3 and reloaded at once so that the null test below can
        // consume it.
        Jtools.astore_m(gen, 3);
        Jtools.aload_m(gen, 3);
        storeVar.put("t", new Integer(label));
        storeVarType.put("t", "system.Xml.XmlQualifiedName");
        label++;


        Jlabel labelElse;
        Jlabel t1 = null;
        Jlabel t2 = null;

        if (!mapping.get_TypeDesc().get_IsRoot())
        {
            // compare the name and namespace of the xsi type with the mapping

            labelElse = gen.defineJlabel();
            // With no xsi:type, the element is read as this mapping's own type.
            gen.emit((byte)-58, labelElse); // ifnull

            gen.emit((byte)45); // aload_3
            m3 = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Name", (short)1, new Jtype("java.lang.String"), null, (short)0);
            gen.emit((byte)-74, m3); // invokevirtual
            gen.emit((byte)42); // aload_0

            WriteID(mapping.get_TypeName());

            t1 = gen.defineJlabel();
            // Names are compared by reference with if_acmpne, not by content. A mismatch in name
            // or namespace jumps to t1 or t2 and falls into the derived-type checks.
            gen.emit((byte)-90, t1); // if_acmpne

            gen.emit((byte)45); // aload_3

            m3 = new JmethodInfo("system.Xml.XmlQualifiedName", "get_Namespace", (short)1, new Jtype("java.lang.String"), null, (short)0);
            gen.emit((byte)-74, m3); // invokevirtual

            gen.emit((byte)42); // aload_0
            WriteID(mapping.get_Namespace());

            t2 = gen.defineJlabel();
            gen.emit((byte)-90, t2); // if_acmpne

        }
        else
        {
            labelElse = gen.defineJlabel();
            // For the root type, a present xsi:type goes to the derived-type checks. An absent one
            // reads the value as xsd:anyType through ReadTypedPrimitive.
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
            // An exact name and namespace match jumps past the fallback, straight to object
            // creation.
            gen.emit((byte)-89, labelExit); // goto

            if (t1 != null)
            {

                gen.markJlabel(t1);
                gen.markJlabel(t2);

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

        // When no derived type matched, the root type reads a typed primitive and returns it. Any
        // other type throws the exception that CreateUnknownTypeException builds from the xsi
        // type.
        gen.emit((byte)42); // aload_0
        gen.emit((byte)45); // aload_3
        Jtype returnObj = null;
        // The == test works because methodNameName only ever holds one of these literals, and
        // equal literals are the same interned instance.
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

        // An abstract type cannot be created. A skipped or missing xsi:type, or an exact match,
        // therefore ends in CreateAbstractTypeException, and no member-reading code is emitted.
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


        if (t1 != null)
        {
            gen.markJlabel(t1);
        }


        // Resetting the counter puts the new object in slot 3, replacing the xsi type, which is no
        // longer needed. When WriteCreateStruct stores it, the aload_3 before each areturn below
        // returns that object.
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

            // Fields are assigned as "o.Name", and properties through "o.set_Name(".
            Member xmlSerializationReaderCodeGen = m.isField
                                                   ? new Member("o." + m.get_Name(), "a", i, m, GetChoiceIdentifierSource(m, "o"))
                                                   : new Member("o.set_" + m.get_Name() + "(", "a", i, m, GetChoiceIdentifierSource(m, "o"));

            // For example, member 2 tracks its read flag in "paramsRead[2]".
            xmlSerializationReaderCodeGen.set_ParamsReadSource("paramsRead[" + Int32.ToString(i) + "]");
            xmlSerializationReaderCodeGen.set_IsNullable(m.get_TypeDesc().get_IsNullable());

            // If several members qualify as the text, any-attribute or any-element member, the
            // last one wins.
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
                    // Only an any element with a null or empty name catches unknown elements.
                    if (m.get_Elements()[ii].get_Name() == null || string.get_Length(m.get_Elements()[ii].get_Name()) == 0)
                    {
                        anyElementMember = xmlSerializationReaderCodeGen;
                        break;
                    }
                }
            }

            // A member whose single element has an array mapping gets a Member whose two sources
            // are the same expression.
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


            // Array-like members have no paramsRead flag. Arrays are collected in arrayList,
            // except those with a single ArrayMapping element, and WriteMemberEnd is called on
            // that list when the element ends.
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

        // The text and any-element members also need WriteMemberEnd at the end of the element.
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
        // Jumping to the test first makes this a while loop. MoveToNextAttribute runs before each
        // pass, so the body runs once per attribute and never when there are none.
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
        // Moves back from the last attribute to the element, so that IsEmptyElement describes the
        // element. The boolean result is dropped.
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

        // An empty element has no content and no end tag. It is skipped, collections are finished,
        // and o is returned without ReadStartElement or ReadEndElement.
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
        // The loop test sits at the bottom, and this jump runs it first, so an element with no
        // child content leaves the loop at once.
        gen.emit((byte)-89, ListAfterWhile); // goto

        // loop over the child nodes until the end element

        Jlabel labelExpression3 = gen.defineJlabel();
        gen.markJlabel(labelExpression3);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "get_Reader", (short)1, new Jtype("system.Xml.XmlReader"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        m3 = new JmethodInfo("system.Xml.XmlReader", "get_NodeType", (short)1, new Jtype("system.Xml.XmlNodeType"), null, (short)0);
        gen.emit((byte)-74, m3); // invokevirtual
        // XmlNodeType values are compared by their long value__ field using lcmp.
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        JfieldInfo finfo = new JfieldInfo("system.Xml.XmlNodeType", "Element", (short)1, new Jtype("system.Xml.XmlNodeType"));
        gen.emit((byte)-78, finfo); // getstatic
        gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
        gen.emit((byte)-108); // lcmp

        Jlabel labelNotElement = gen.defineJlabel();
        // Nodes other than elements go to labelNotElement, which is passed to WriteMemberElements.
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


        // Labels left by the helpers are marked here so that their jumps rejoin the loop at the
        // MoveToContent call.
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

        // These targets land after MoveToContent, directly at the end-element test.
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
        // The loop repeats until the reader is on an EndElement node.
        gen.emit((byte)-102, labelExpression3); // ifne

        // Collections are finished before ReadEndElement consumes the end tag.
        WriteMemberEnd(arrayListmembers);

        gen.emit((byte)42); // aload_0
        m3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationReader", "ReadEndElement", (short)1, new Jtype("void"), null, (short)0);
        gen.emit((byte)-73, m3); // invokespecial
        gen.emit((byte)45); // aload_3
        gen.emit((byte)-80); // areturn



        gen.writeCode();

    }


    /**
     * Emits new plus a constructor call and stores the object as "o" in the next slot. This
     * happens only for a type with a default constructor whose constructor has no security flag;
     * otherwise nothing is emitted and "o" stays unset.
     */
    public void WriteCreateStruct(StructMapping mapping, String typeName)
    {
        String ctorArgs = "";
        String ctorName = CodeIdentifier.EscapeKeywords(mapping.get_TypeDesc().get_FullName());
        if (mapping.get_TypeDesc().get_HasDefaultConstructor() && !mapping.get_TypeDesc().get_ConstructorHasSecurity())
        {
            // This type is nested, so its JVM binary name uses $ between the outer and inner
            // class.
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
}
