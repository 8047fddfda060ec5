package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.DBNull;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Xml.Schema.XmlSchemaForm;
import system.string;

/**
 * Emits serializer write methods into jb through gen. label is the next free local slot, storeVar
 * maps a source name to its slot and storeVarType to its type name; all three are reset at the
 * start of each generated method.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer {
    int nextMethodNumber;
    JtypeBuilder jb = null;
    JcodeGenerator gen = null;
    int label = 0;
    Hashtable storeVar = null, storeVarType = null;

    void WritePrimitive(String methodName, String name, String ns, Object defaultValue, String source, TypeMapping mapping, boolean writeXsiType, String memberName, boolean isElementNullable) {
        boolean isString = false;
        TypeDesc td = mapping.get_TypeDesc();
        // A default comparison is only emitted when a default value is given (not DBNull.Value)
        // and the type supports defaults.
        if (!Objectpeer.Equals(defaultValue, DBNull.Value)) {
            isString = mapping.get_TypeDesc().get_HasDefaultSupport();
        }
        else {
            isString = false;
        }
        Jlabel endOfIfLabel = null;

        if (isString)
        {
            source.indexOf('.');
            writeSource(source, changeJava(mapping.get_TypeDesc().get_FullName()), memberName, isElementNullable);
            
            if (mapping instanceof EnumMapping)
            {
                // getfield: long value of the current enum
                gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
                String ename = CodeIdentifier.EscapeKeywords(mapping.get_TypeDesc().get_FullName());
                if (((EnumMapping) mapping).get_IsFlags()) {
                    String[] values = string.Split((String) defaultValue,null);
                    for (int i = 0; i < values.length; i++) {
                        // Empty pieces from splitting the default text are skipped.
                        if (values[i].length() == 0)
                        {
                            continue;
                        }
                        JfieldInfo Efi = new JfieldInfo(ename, values[i], (short) 1, new Jtype(ename));
                        // getstatic the enum constant, then getfield its long value
                        gen.emit((byte) -78, Efi);
                        gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
                    }
                    // lcmp, then ifeq: skip the write when equal to the default
                    gen.emit((byte) -108);
                    endOfIfLabel = gen.defineJlabel();
                    gen.emit((byte) -103, endOfIfLabel);
                }
                else
                {
                    JfieldInfo Efi = new JfieldInfo(ename, (String)defaultValue, (short) 1, new Jtype(ename));
                    // getstatic the enum constant, then getfield its long value
                    gen.emit((byte) -78, Efi);
                    gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
                    // lcmp, then ifeq: skip the write when equal to the default
                    gen.emit((byte) -108);
                    endOfIfLabel = gen.defineJlabel();
                    gen.emit((byte) -103, endOfIfLabel);
                }
            }
            else
            {
                WriteValue(defaultValue);
                endOfIfLabel = gen.defineJlabel();

                // if_acmpne for string sources, ifeq otherwise
                if (source.indexOf("(String)")!=-1 ) {
                    gen.emit((byte) -91, endOfIfLabel);
                }
                else { gen.emit((byte) -103, endOfIfLabel); }
            }
        }
        // Pushes the receiver first. The arguments then follow in the same order their types are
        // added to formalArgTypes (name, optional ns, value, optional qualified name), and that
        // list selects the overload invoked below.
        gen.emit((byte) 42); // aload_0
        WriteQuotedCSharpString(name, gen);
        Vector formalArgTypes = new Vector();
        formalArgTypes.addElement(new Jtype("java.lang.String"));

        if (ns != null) {
            WriteQuotedCSharpString(ns, gen);
            formalArgTypes.addElement(new Jtype("java.lang.String"));
        }

        // Enum values take a String parameter slot in the call signature.
        if (mapping instanceof EnumMapping) {
            formalArgTypes.addElement(new Jtype("java.lang.String"));
            WriteEnumValue((EnumMapping) mapping, source, memberName, null);
        }
        else {
            // Unlike the enum branch, the value's parameter type is not added to formalArgTypes
            // here, so the list is passed along.
            WritePrimitiveValue(td, source, memberName, formalArgTypes, isElementNullable);
        }

        if (writeXsiType) {
            gen.emit((byte) -69, new Jtype("system.Xml.XmlQualifiedName")); // new
            // dup leaves one reference on the stack after the constructor's invokespecial consumes
            // the other; it becomes the last argument of the write call.
            gen.emit((byte) 89); // dup
            WriteQuotedCSharpString(mapping.get_TypeName(),gen);
            WriteQuotedCSharpString(mapping.get_Namespace(), gen);
            formalArgTypes.addElement(new Jtype("system.Xml.XmlQualifiedName"));
            JconstructorInfo ci = new JconstructorInfo("system.Xml.XmlQualifiedName", new Jtype[]{new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short) 2);

            gen.emit((byte) -73, ci); // invokespecial
        }
        Jtype[] argTypes = new Jtype[formalArgTypes.size()];
        formalArgTypes.copyInto(argTypes);
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", methodName, (short) 1, new Jtype("void"), argTypes, (short) argTypes.length);
        gen.emit((byte) -73, mi);
        // The label exists only when a default comparison was emitted; marking it after the call
        // makes the equal-to-default case jump past the whole write.
        if (endOfIfLabel !=null)
        {
            gen.markJlabel(endOfIfLabel);
        }
    }

    void WriteTag(String method, String name, String ns) {
        WriteTag(method, name, ns, false);
    }

    void WriteTag(String method, String name, String ns, boolean writePrefixed) {
        gen.emit((byte) 42); // aload_0
        Vector formalArgTypes = new Vector();
        WriteQuotedCSharpString(name,gen);
        formalArgTypes.addElement(new Jtype("java.lang.String"));
        // A null ns selects the overload without a namespace parameter.
        if (ns != null) {
            WriteQuotedCSharpString(ns,gen);
            formalArgTypes.addElement(new Jtype("java.lang.String"));
        }
        // Only the constant true is ever pushed; false is expressed by omitting the argument.
        if (writePrefixed) {
            formalArgTypes.addElement(new Jtype("boolean"));
            gen.emit((byte) 4); // iconst_1
        }
        Jtype[] argTypes = new Jtype[formalArgTypes.size()];
        formalArgTypes.copyInto(argTypes);
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", method, (short) 1, new Jtype("void"), argTypes, (short) argTypes.length);
        gen.emit((byte) -73, mi); // invokespecial
    }

    void WriteStartElement(String name, String ns) {
        WriteTag("WriteStartElement", name, ns);
    }

    void WriteStartElement(String name, String ns, boolean writePrefixed) {
        WriteTag("WriteStartElement", name, ns, writePrefixed);
    }

    void WriteEndElement() {
        WriteEndElement("");
    }

    /**
     * A null or empty source selects the no-argument WriteEndElement overload, so
     * WriteEndElement() always emits that one.
     */
    void WriteEndElement(String source) {
        gen.emit((byte) 42); // aload_0

        if (source != null && source.length() > 0) {
            Object v = storeVar.get(source);
            Integer ve = (Integer) v;
            // Unboxing throws NullPointerException if source was never registered in storeVar.
            int vi = ve;
            Jtools.aload_m(gen,vi);

            JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteEndElement", (short) 1, new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object") },(short)1);
            gen.emit((byte) -73, mi);
        }
        else {
            JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteEndElement", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi);
        }
    }

    void WriteEncodedNullTag(String name, String ns) {
        WriteTag("WriteNullTagEncoded", name, ns);
    }

    void WriteLiteralNullTag(String name, String ns) {
        WriteTag("WriteNullTagLiteral", name, ns);
    }

    void WriteEmptyTag(String name, String ns) {
        WriteTag("WriteEmptyTag", name, ns);
    }

    String GenerateMembersElement(XmlMembersMapping xmlMembersMapping) {
        ElementAccessor element = xmlMembersMapping.get_Accessor();
        MembersMapping mapping = (MembersMapping) element.get_Mapping();
        boolean hasWrapperElement = mapping.get_HasWrapperElement();
        boolean writeAccessors = mapping.get_WriteAccessors();

        String methodName = NextMethodName(element.get_Name());
        // Slot 0 is this, so locals start at 1; storeVar and storeVarType restart because slot
        // numbers are per method.
        label = 1;
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        JmethodBuilder builder = jb.defineMethod(methodName, (short) 1,
                                                           new Jtype("void"),
                           new Jtype[]{new Jtype("java.lang.Object", (short) 1)}, (short) 1, null);
        // From here on every emit helper writes into this method's code.
        gen = builder.getJcodeGenerator();
        storeVar.put("p", new Integer(label));
        storeVarType.put("p", "java.lang.Object[]");
        label++;
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartDocument", (short) 1, new Jtype("void"), null, (short) 0);
        gen.emit((byte) -73, mi);

        if (!mapping.get_IsSoap()) {
            gen.emit((byte) 42);
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "TopLevelElement", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }

        // pLength = p.length, kept in local 2
        gen.emit((byte) 43); // aload_1
        // Pushes p.length; istore_2 is hard-coded, so label must be 2 at this point, which holds
        // because p took slot 1.
        gen.emit((byte) -66); // arraylength
        gen.emit((byte) 61); // istore_2
        storeVar.put("pLength", new Integer(label));
        storeVarType.put("pLength", "int");
        label++;
        Jlabel endForLabel = null, beginForLabel = null;
        boolean branch=false;
        if (hasWrapperElement) {
            String ns = null;
            // 1 is XmlSchemaForm.Qualified
            if (((XmlSchemaForm) element.get_Form()).value__ != 1L)
                ns = "";
            else
                ns = element.get_Namespace();

            WriteStartElement(element.get_Name(), ns, mapping.get_IsSoap());

            int xmlnsMember = FindXmlnsIndex(mapping.get_Members());
            if (xmlnsMember >= 0) {
                String source = "((system.Xml.Serialization.XmlSerializerNamespaces)p[" + xmlnsMember + "])";
                gen.emit((byte) 28); // iload_2
                Jtools.iToStack(gen, xmlnsMember);
                endForLabel = gen.defineJlabel();
                // Skips the namespace write when pLength <= xmlnsMember, that is, when the
                // caller's array does not reach that index.
                gen.emit((byte) -92, endForLabel); // if_icmple
                WriteNamespaces(source, null, null);
            }
            for (int i = 0; i < mapping.get_Members().length; i++) {
                MemberMapping member = mapping.get_Members()[i];
                if (member.get_Attribute() != null) {
                    String source = "p[" + i + "]";
                    if (i==0)
                    {
                        // Member 0 is skipped when pLength <= 0.
                        gen.emit((byte) 28); // iload_2
                        endForLabel = gen.defineJlabel();
                        gen.emit((byte) -98, endForLabel); // ifle
                    }
                    else
                    {
                        branch = true;
                        // Each member's guard target is placed at the next member's guard, forming
                        // a chain. For example, with pLength 2 and three members, members 0 and 1
                        // are written and member 2 is skipped.
                        gen.markJlabel(endForLabel);
                        gen.emit((byte) 28); // iload_2
                        Jtools.iToStack(gen, i);
                        endForLabel = gen.defineJlabel();
                        gen.emit((byte) -92, endForLabel); // if_icmple
                    }
                    WriteMember(source, member.get_Attribute(), member.get_TypeDesc(), "p", null);
                }
            }
        }
        for (int i = 0; i < mapping.get_Members().length; i++) {
            MemberMapping member = mapping.get_Members()[i];
            // Members carrying Xmlns are never written as content.
            if (member.get_Xmlns() != null)
                continue;

            if (i == 0)
            {
                gen.emit((byte) 28); // iload_2
                beginForLabel = gen.defineJlabel();
                gen.emit((byte) -98, beginForLabel); // ifle
            }
            else
            {
                branch = true;
                gen.markJlabel(beginForLabel);
                gen.emit((byte) 28); // iload_2
                Jtools.iToStack(gen, i);
                beginForLabel = gen.defineJlabel();
                gen.emit((byte) -92, beginForLabel); // if_icmple
            }

            String source = "p[" + i + "]";
            String choiceSource = null;
            if (member.get_ChoiceIdentifier() != null) {
                // Finds the member named by the choice identifier; choiceSource stays null if no
                // member name matches.
                for (int ci = 0; ci < mapping.get_Members().length; ci++)
                {
                    if (string.op_Equality_Boolean((mapping.get_Members()[ci]).get_Name(),(member.get_ChoiceIdentifier()).get_MemberName()))
                    {
                        choiceSource = "((" + CodeIdentifier.EscapeKeywords(member.get_ChoiceIdentifier().get_Mapping().get_TypeDesc().get_FullName()) + ")p[" + ci + "])";
                        break;
                    }
                }
            }
            // Defaults are honoured when the members are wrapped or accessors are written.
            boolean hasDefault = hasWrapperElement;
            if (writeAccessors) hasDefault = true;
            WriteMember(source, choiceSource, member.get_ElementsSortedByDerivation(), member.get_Text(), member.get_ChoiceIdentifier(), member.get_TypeDesc(), hasDefault, i, member.get_TypeDesc().get_FullName());

        }
        boolean needEnd = false;
        if (hasWrapperElement) {
            needEnd = true;
            // Guard targets are marked before WriteEndElement, so a short argument array still
            // closes the wrapper element.
            if (endForLabel != null)
            gen.markJlabel(endForLabel);
            if (beginForLabel != null)
            gen.markJlabel(beginForLabel);
            WriteEndElement();
        }

        if (element.get_IsSoap()) {
            Jlabel endReference = null;
            // Without a wrapper or accessors, extra members past the mapped ones are written, but
            // only when pLength > 0.
            if (!hasWrapperElement && !writeAccessors) {
                int paramIndex = mapping.get_Members().length;
                gen.emit((byte) 28); // iload_2
                endReference = gen.defineJlabel();
                gen.emit((byte) -98, endReference); // ifle
                paramIndex = mapping.get_Members().length;
                WriteExtraMembers(paramIndex, "pLength");
            }
            if (endReference != null)
                gen.markJlabel(endReference);

            // Referenced elements are written after the body in SOAP mode.
            gen.emit((byte) 42); // aload_0
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteReferencedElements", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }
        if (!needEnd && !branch)
        {
           if (endForLabel != null)
           gen.markJlabel(endForLabel);
           if (beginForLabel != null)
           gen.markJlabel(beginForLabel);
        }
        gen.emit((byte) -79); // return
        gen.writeCode();
        return methodName;
    }
    String GenerateTypeElement(XmlTypeMapping xmlTypeMapping) {
        ElementAccessor element = xmlTypeMapping.get_Accessor();
        TypeMapping mapping = element.get_Mapping();
        label = 1;
        storeVar = new Hashtable();
        storeVarType = new Hashtable();

        String methodName = NextMethodName(element.get_Name());

        JmethodBuilder builder = jb.defineMethod(methodName, (short) 1,
                                                           new Jtype("void"),
                           new Jtype[]{new Jtype("java.lang.Object")}, (short) 1, null
                       );
        gen = builder.getJcodeGenerator();
        // Slot 1 holds the object parameter o.
        storeVar.put("o", new Integer(label));
        storeVarType.put("o", "java.lang.Object");
        label++;
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartDocument", (short) 1, new Jtype("void"), null, (short) 0);
        gen.emit((byte) -73,mi);
        gen.emit((byte) 43); // aload_1
        Jlabel endIfLabel = gen.defineJlabel();
        // A non-null o jumps past the null-output block.
        gen.emit((byte) -57, endIfLabel); // ifnonnull

        // Null is written as a nil tag (encoded for SOAP, literal otherwise) when the element is
        // nullable, and as an empty tag when it is not.
        if (element.get_IsNullable()) {
            if (mapping.get_IsSoap()) {
                String ns = null;
                // 1 is XmlSchemaForm.Qualified
                if (((XmlSchemaForm) element.get_Form()).value__ != 1L)
                    ns = "";
                else
                    ns = element.get_Namespace();

                WriteEncodedNullTag(element.get_Name(), ns);
            }
            else {
                String ns = null;
                if (((XmlSchemaForm) element.get_Form()).value__ != 1L)
                    ns = "";
                else
                    ns = element.get_Namespace();
                WriteLiteralNullTag(element.get_Name(), ns);
            }
        }
        else {
            String ns = null;
            if (((XmlSchemaForm) element.get_Form()).value__ != 1L)
                ns = "";
            else
                ns = element.get_Namespace();
            WriteEmptyTag(element.get_Name(), ns);
        }
        // Ends the null path here so it never reaches the member write below.
        gen.emit((byte) -79); // return
        gen.markJlabel(endIfLabel);
        if (!mapping.get_IsSoap()) {
            gen.emit((byte) 42); // aload_0
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "TopLevelElement", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }
        // WriteMember takes an array of accessors, so the single element is wrapped.
        ElementAccessor[] tmpElement = new ElementAccessor[1];
        tmpElement[0] = element;
        // Defaults are honoured only for non-SOAP elements.
        WriteMember("o", null, tmpElement, null, null, mapping.get_TypeDesc(), !element.get_IsSoap(), 0, mapping.get_TypeDesc().get_FullName());

        if (mapping.get_IsSoap()) {
            gen.emit((byte) 42); // aload_0
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteReferencedElements", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }
        gen.emit((byte) -79); // return
        gen.writeCode();
        return methodName;
    }
    String NextMethodName(String name) {
        // The counter increments before use, so the first name uses 1. For example, "root" gives
        // "Write1_root" if MakeValid leaves it unchanged. The number keeps names unique within
        // this instance, and the invariant format keeps them independent of locale.
        nextMethodNumber++;
        int num = nextMethodNumber;
        return "Write" + Int32.ToString(num, null, NumberFormatInfo.get_InvariantInfo()) + "_" + CodeIdentifier.MakeValid(name);
    }
}
