package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;
import system.BOolean;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Type;
import system.Xml.Res;
import system.Xml.Schema.XmlSchemaForm;

/**
 * Emits JVM bytecode for the body of a generated serialization writer method. storeVar maps a
 * source variable name to its local slot, storeVarType maps it to its Java type name, and label is
 * the next free local slot.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer {

    /** transformation variables */
    JcodeGenerator gen = null;
    /**
     * Only ever incremented, so a slot is never reused. WriteNullCheckBegin relies on label - 1
     * being the slot stored just before it is called.
     */
    int label = 0;
    Hashtable storeVar = null;
    Hashtable storeVarType = null;

    String className;
    hashtable methodNames;
    TypeDesc qnameTypeDesc;
    
    /** visitor for primitive, reference to a text node */
    void WriteText(String v, TextAccessor a, String varName, String typeName) {
        if (a.get_Mapping() instanceof PrimitiveMapping)  {
            PrimitiveMapping m = (PrimitiveMapping)a.get_Mapping();
            // 0x2a is aload_0. It pushes the writer as the receiver of the WriteValue(String) call
            // emitted after the value.
            gen.emit((byte)0x2a);   
            if (a.get_Mapping() instanceof EnumMapping)  {
                WriteEnumValue((EnumMapping)a.get_Mapping(), v, varName, typeName);
                JmethodInfo j21 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.String") }, (short)0x01);
                gen.emit((byte)0xb7, j21);
            }
            else {
                WritePrimitiveValue(m.get_TypeDesc(), v, varName, null, false);
                JmethodInfo j21 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.String" )}, (short)0x01);
                gen.emit((byte)0xb7, j21);   
            }
        }
        else if (a.get_Mapping() instanceof SpecialMapping)  {
            SpecialMapping sm = (SpecialMapping)a.get_Mapping();
            // Only kind 10 is accepted here, and it emits nothing. Any other special kind throws
            // XmlInternalError.
            switch ((int)((TypeKind)sm.get_TypeDesc().get_Kind()).value__)  {
                case 0xA: //TypeKind.Node:
                    break;
                default:
                    throw new InvalidOperationException(Res.GetString("XmlInternalError"));
            }
        }
    }

    /** visitor for element, a start tag and value or an end tag */
    void WriteElement(String v, ElementAccessor e, String varName, boolean isPtr, String typeName, boolean defaultCase)  {
        String tagName = null, ns = null;
        if (!isPtr)
            tagName = e.get_Mapping().get_TypeName();
        else tagName = e.get_Name();
        // Any form other than value 1 writes an empty namespace. Value 1 takes it from the
        // mapping, or from the element when isPtr.
        if (((XmlSchemaForm)e.get_Form()).value__ != 1L)
            ns = "";
        else {
            if (!isPtr)
                ns = e.get_Mapping().get_Namespace();
            else ns = e.get_Namespace();
        }   
        if (e.get_Mapping() instanceof ArrayMapping)  {
        	// WriteElement ArrayMapping
            ArrayMapping m = (ArrayMapping)e.get_Mapping();
            if (m.get_IsSoap()) {
            	// WriteElement SoapArray    

                String approach = null;
                if (isPtr) 
                    approach = "WriteReferencingElement";
                else
                    approach = "WritePotentiallyReferencingElement";
                // Receiver for the invokespecial below. Each mInfo entry records the type of one
                // pushed argument, in push order, so the descriptor matches the stack.
                gen.emit((byte)0x2a);
                Vector mInfo = new Vector();
                mInfo.addElement(new Jtype("java.lang.String"));
                WriteQuotedCSharpString(tagName, gen);  
                WriteQuotedCSharpString(ns, gen);   
                mInfo.addElement(new Jtype("java.lang.String"));
                String fullName = m.get_TypeDesc().get_FullName();
                fullName = changeJava(fullName);
                writeSource(v, fullName, changeJava(typeName), false); 
                mInfo.addElement(new Jtype("java.lang.Object"));
                if (!isPtr) {
                    gen.emit((byte)0x12, e.get_Mapping().get_TypeDesc().get_FullName());     
                    Type clr = e.get_Mapping().get_TypeDesc().get_Type();
                    Assembly asm = clr.get_Assembly();
                    String asmName = asm.get_Name();
                    gen.emit((byte)0x12, asmName);
                    // 0xb8 is invokestatic Type.GetType(typeName, assemblyName). It leaves a
                    // system.Type on the stack for the call.
                    JmethodInfo get = new JmethodInfo("system.Type", "GetType", (short)0x01,
                            new Jtype("system.Type"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
                    gen.emit((byte)0xb8, get);
                    mInfo.addElement(new Jtype("system.Type"));                       
                    mInfo.addElement(new Jtype("boolean"));                           
                }   
                WriteValue(new BOolean(e.get_IsNullable()));
                mInfo.addElement(new Jtype("boolean"));                               
                Jtype[] param1 = new Jtype[mInfo.size()];
                mInfo.copyInto(param1);
                JmethodInfo j24 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", approach, (short)0x01,
                        new Jtype("void"), param1, (short)param1.length);
                gen.emit((byte)0xb7, j24);  
            }
            else {
            	// WriteElement Literal
                String arrayType = m.get_TypeDesc().get_FullName();
                arrayType = changeJava(arrayType);
                String javaTypeName = changeJava(typeName);   
                // Record the array's name, Java type and slot before storing it. Later lookups and
                // WriteNullCheckBegin find it by varName or label - 1.
                storeVarType.put(varName, arrayType);   
                writeSource(v, arrayType, javaTypeName, false);
                storeVar.put(varName, new Integer(label));
                Jtools.astore_m(gen, label); 
                label++;       
                Jlabel jl03 = null;
                if (e.get_IsNullable())  {
                	// check  is null node
                    jl03 = WriteNullCheckBegin(varName, e);
                }
                else {
                    // 0xc6 is ifnull. A null array skips the start tag, items and end tag and
                    // lands on jl03.
                    if (m.get_TypeDesc().get_IsNullable()){    
                    	// check is Nullable && is null
                        Jtools.aload_m(gen, (label -1));         
                        jl03 = gen.defineJlabel();              
                        gen.emit((byte)0xc6, jl03);             
                    }
                }   
                // WriteStartElement ..
                WriteStartElement(tagName, ns);
                WriteArrayItems(m.get_ElementsSortedByDerivation(), null, null, m.get_TypeDesc(), varName, null, typeName);
                //end WriteElement
                WriteEndElement();
                // jl03 stays null when neither the element nor the type is nullable.
                gen.markJlabel(jl03);   // if is Null, goto here end if
            }
        }        
        else if (e.get_Mapping() instanceof EnumMapping)  {    
            if (e.get_Mapping().get_IsSoap())  {
                // A SOAP enum is written through the generated per-mapping method on className.
                // The name must already be in methodNames.
                String methodName = (String)methodNames.get_Item(e.get_Mapping());
                gen.emit((byte)0x2a);
                JmethodInfo jw = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)0x01,
                        new Jtype("system.Xml.XmlWriter"), null, (short)0);
                gen.emit((byte)0xb7, jw);
                WriteQuotedCSharpString(tagName, gen);  
                WriteQuotedCSharpString(ns, gen);   
                JmethodInfo j23 = new JmethodInfo("system.Xml.XmlWriter", "WriteStartElement", (short)0x01, 
                        new Jtype("void"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String") }, (short)2);
                gen.emit((byte)0xb6, j23);
                // aload_0 pushes the receiver for the invokevirtual of methodName further down.
                gen.emit((byte)0x2a);
                String fullName = null;
                fullName = e.get_Mapping().get_TypeDesc().get_FullName();
                fullName = changeJava(fullName);
                // v is parsed by shape. "var.field" loads var and reads field. "(cast)var.field"
                // does the same after the cast prefix. "(cast)var" loads var and checkcasts it to
                // the enum type. Every var must already be in storeVar, or the Integer unboxing
                // throws NullPointerException.
                if (v.indexOf('.') != -1)  {     
                    int start = v.indexOf(')');
                    if (start == -1)  { 
                        String t = v.substring(v.indexOf('.') + 1);
                        varName = v.substring(0, v.indexOf('.'));
                        Object o04a = storeVar.get(varName);
                        Integer o04b = (Integer)o04a;
                        int i04 = o04b.intValue();
                        Jtools.aload_m(gen, i04);
                        typeName = (String)storeVarType.get(varName);
                        // 0xb4 is getfield. The owner is the type recorded for var, and the field
                        // type is the enum's Java name.
                        JfieldInfo f = new JfieldInfo(typeName, t, (short)0x01, new Jtype(fullName));
                        gen.emit((byte)0xb4, f);
                        JmethodInfo j28 = new JmethodInfo(className, methodName, (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object") }, (short)0x01);
                        gen.emit((byte)0xb6, j28);
                    }
                    else {
                        int start2 = v.lastIndexOf('.');
                        if (start < start2) {
                            varName = v.substring(start+1, start2);
                            Object o04a = storeVar.get(varName);
                            Integer o04b = (Integer)o04a;
                            int i04 = o04b.intValue();
                            Jtools.aload_m(gen, i04);
                            typeName = (String)storeVarType.get(varName);
                            String t = v.substring(start2+1);
                            String fn = changeJava(e.get_Mapping().get_TypeDesc().get_FullName());
                            JfieldInfo f = new JfieldInfo(typeName, t, (short)0x01, new Jtype(fn));
                            gen.emit((byte)0xb4, f);
                            JmethodInfo j28 = new JmethodInfo(className, methodName, (short)0x01,
                                new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object") }, (short)0x01);
                            gen.emit((byte)0xb6, j28);
                        }
                        else {
                            varName = v.substring(start+1);
                            Object o04a = storeVar.get(varName);
                            Integer o04b = (Integer)o04a;
                            int i04 = o04b.intValue();
                            Jtools.aload_m(gen, i04);
                            gen.emit((byte)0xc0, new Jtype(fullName));   
                        }
                    }
                } 
                else {
                    Object o04a = storeVar.get(v);
                    Integer o04b = (Integer)o04a;
                    int i04 = o04b.intValue();
                    Jtools.aload_m(gen, i04);
                }
                WriteEndElement();
            }
            else
                WritePrimitive("WriteElementString", tagName, ns, e.get_Default(), v, e.get_Mapping(), false, typeName, false);
        }
        else if (e.get_Mapping() instanceof PrimitiveMapping)  {
            PrimitiveMapping m = (PrimitiveMapping)e.get_Mapping();
            if (Objectpeer.Equals(m.get_TypeDesc(), qnameTypeDesc)) 
                WriteQualifiedNameElement(tagName, ns, e.get_Default(), v, e.get_IsNullable(), m.get_IsSoap(), m, typeName);
            else {   
                String enc = null;
                // Builds the writer method name. For example, a nullable SOAP element whose type
                // needs no XML encoding gives "WriteNullableStringEncodedRaw". A non-nullable one
                // gives "WriteElementString" or "WriteElementStringRaw".
                if (!m.get_IsSoap())
                    enc = "Literal";
                else
                    enc = "Encoded";
                String suffix = null;
                if (!m.get_TypeDesc().get_XmlEncodingNotRequired())
                    suffix = "";
                else
                    suffix = "Raw";
                String methodName = null;
                if (!e.get_IsNullable())
                    methodName = new StringBuffer().append("WriteElementString").append(suffix).toString();
                else
                    methodName = new StringBuffer().append("WriteNullableString").append(enc).append(suffix).toString();
                WritePrimitive(methodName, tagName, ns, e.get_Default(), v, m, m.get_IsSoap(), typeName, defaultCase);
            }
        }
        else if (e.get_Mapping() instanceof StructMapping)   {
            StructMapping m = (StructMapping)e.get_Mapping();
            Vector mInfo = new Vector();
            if (m.get_IsSoap()) {
                String actualWrite = "";
                // Root types and non-pointer elements may be referenced, so they go through
                // WritePotentiallyReferencingElement. Other pointers use WriteReferencingElement.
                if (m.get_TypeDesc().get_IsRoot() || !isPtr)
                    actualWrite = "WritePotentiallyReferencingElement";
                else
                    actualWrite = "WriteReferencingElement";
                Vector mInfo2 = new Vector();
                gen.emit((byte)0x2a);
                WriteQuotedCSharpString(tagName, gen);
                mInfo2.addElement(new Jtype("java.lang.String"));
                WriteQuotedCSharpString(ns, gen);      
                mInfo2.addElement(new Jtype("java.lang.String"));     
                String fullName = e.get_Mapping().get_TypeDesc().get_FullName();
                fullName = changeJava(fullName);
                writeSource(v, fullName, typeName, false); 
                mInfo2.addElement(new Jtype("java.lang.Object"));    
                if (!isPtr) {
                    gen.emit((byte)0x12, fullName);     
                    Type clr = e.get_Mapping().get_TypeDesc().get_Type();
                    Assembly asm = clr.get_Assembly();
                    String asmName = asm.get_Name();
                    gen.emit((byte)0x12, asmName);
                    JmethodInfo get = new JmethodInfo("system.Type", "GetType", (short)0x01,
                            new Jtype("system.Type"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
                    gen.emit((byte)0xb8, get);
                    // 0x04 is iconst_1. With GetType it fills the (Type, boolean) pair recorded in
                    // mInfo2.
                    gen.emit((byte)0x04);
                    mInfo2.addElement(new Jtype("system.Type"));
                    mInfo2.addElement(new Jtype("boolean"));         
                }   
                else if (m.get_TypeDesc().get_IsRoot()) {        
                    // A root reached through a pointer still needs the (Type, boolean) pair. It
                    // passes null and false (0x01, 0x03).
                    gen.emit((byte)0x01);
                    mInfo2.addElement(new Jtype("system.Type"));
                    gen.emit((byte)0x03);
                    mInfo2.addElement(new Jtype("boolean"));     
                }   
                WriteValue(new BOolean(e.get_IsNullable()));
                mInfo2.addElement(new Jtype("boolean"));    
                Jtype[] param3 = new Jtype[mInfo2.size()];
                mInfo2.copyInto(param3);
                JmethodInfo j29 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", actualWrite, (short)0x01,
                        new Jtype("void"), param3, (short)param3.length);
                gen.emit((byte)0xb7, j29);  
            }    
            else {
                String methodName = (String)methodNames.get_Item(m);
                gen.emit((byte)0x2a);
                WriteQuotedCSharpString(tagName, gen);
                mInfo.addElement(new Jtype("java.lang.String"));
                if (ns == null) {
                    gen.emit((byte)0x12, "null");     
                    mInfo.addElement(new Jtype("java.lang.String"));
                }
                else {    
                    WriteQuotedCSharpString(ns, gen);      
                    mInfo.addElement(new Jtype("java.lang.String"));     
                } 
                String fullName = e.get_Mapping().get_TypeDesc().get_FullName();
                fullName = changeJava(fullName);
                // When v is a get_Item call cast to Object, the parameter is declared as Object.
                // Otherwise it is the mapping's Java type, so the descriptor matches what
                // writeSource pushes.
                if (v.indexOf("get_Item") != -1) {
                    if (v.startsWith("(Object)") || v.startsWith("(java.lang.Object)"))
                        mInfo.addElement(new Jtype("java.lang.Object"));    
                    else 
                        mInfo.addElement(new Jtype(fullName));
                }
                else 
                    mInfo.addElement(new Jtype(fullName));
                writeSource(v, fullName, typeName, false); 
                // The nullable flag is only passed when the struct type is nullable. The trailing
                // boolean is always false (0x03).
                if (m.get_TypeDesc().get_IsNullable())  {
                    WriteValue(new BOolean(e.get_IsNullable()));
                    mInfo.addElement(new Jtype("boolean"));                           
                }   
                gen.emit((byte)0x03);
                mInfo.addElement(new Jtype("boolean"));     
                Jtype[] param2 = new Jtype[mInfo.size()];
                mInfo.copyInto(param2);
                JmethodInfo j31;
                String className2 = className;
                j31 = new JmethodInfo(className2, methodName, (short)0x01,
                        new Jtype("void"), param2, (short)param2.length);
                gen.emit((byte)0xb6, j31);
            }
        }
        else if (e.get_Mapping() instanceof SpecialMapping) {
            SpecialMapping m = (SpecialMapping)e.get_Mapping();
            String argType = m.get_TypeDesc().get_FullName();
            argType = changeJava(argType);
            switch ((int)((TypeKind)m.get_TypeDesc().get_Kind()).value__)  {
                case 10: //TypeKind.Node:
                    gen.emit((byte)0x2a);
                    // Handles v shaped like "(type)arr[i]". It loads the array slot and the int
                    // index slot, then 0x32 (aaload) fetches the node. Both names must be in
                    // storeVar.
                    if (v.indexOf(')') != -1)  {     
                        String t = v.substring(v.indexOf(')')+1);
                        if (t.indexOf('[') != -1) {
                            String s = t.substring(0, t.indexOf('['));
                            Object o06a = storeVar.get(s);
                            Integer o06b = (Integer)o06a;
                            int i06 = o06b.intValue();
                            Jtools.aload_m(gen, i06);
                            s = t.substring(t.indexOf('[')+1, t.indexOf(']'));
                            o06a = storeVar.get(s);
                            o06b = (Integer)o06a;
                            i06 = o06b.intValue();
                            Jtools.iload_m(gen, i06);
                        }
                    }
                    // Argument order must match WriteElementLiteral(XmlNode, String, String,
                    // boolean, boolean).
                    gen.emit((byte)0x32);
                    WriteQuotedCSharpString(tagName, gen);      
                    WriteQuotedCSharpString(ns, gen);  
                    WriteValue(new BOolean(e.get_IsNullable()));
                    WriteValue(new BOolean(e.get_Any()));  
                    JmethodInfo j49 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteElementLiteral", (short)0x01,
                        new Jtype("void"), new Jtype [] { new Jtype("system.Xml.XmlNode"), new Jtype("java.lang.String"), 
                        new Jtype("java.lang.String"), new Jtype("boolean"), new Jtype("boolean") }, (short)5);
                    gen.emit((byte)0xb7, j49); 
                    break;
                case 12:  //TypeKind.Serializable:   
                    gen.emit((byte)0x2a);
                    writeSource(v, argType, typeName, false);  
                    WriteQuotedCSharpString(tagName, gen);      
                    WriteQuotedCSharpString(ns, gen);  
                    WriteValue(new BOolean(e.get_IsNullable()));
                    JmethodInfo jm = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteSerializable", (short)0x01,
                        new Jtype("void"),  new Jtype[] { new Jtype(argType), new Jtype("java.lang.String"), new Jtype("java.lang.String"),
                        new Jtype("boolean") }, (short)4);
                    gen.emit((byte)0xb7, jm);
                    break; 
                default:
                    throw new InvalidOperationException(Res.GetString("XmlInternalError"));
            }
        }    
        else throw new InvalidOperationException(Res.GetString("XmlInternalError"));
    }
    
    /** write a conditional test for (ambiguous) choice types */
    void WriteChoiceTypeCheck(String v, String fullName, ChoiceIdentifierAccessor choice, String memberVal, 
                                 String memberTypeName, String ns) {
        String choiceIndex = null;
        int start = v.indexOf('.');
        int i04 = 0;
        if (start != -1)
           choiceIndex = v.substring(0, start);
        else choiceIndex = v;
        // The part of v before the first '.' names the local. Without a '.', the whole of v is the
        // local and no field is read. The name must be in storeVar.
        Object o88a = storeVar.get(choiceIndex);
        Integer o88b = (Integer)o88a;
        i04 = o88b.intValue();
        Jtools.aload_m(gen, i04);
        // memberTypeName is replaced by the recorded type of the local. The passed-in value is
        // never used.
        memberTypeName = (String)storeVarType.get(choiceIndex);
        String s = v.substring(start+1);
        if (start != -1)
            gen.emit((byte)0xb4, new JfieldInfo(memberTypeName, s, (short)0x01, new Jtype("java.lang.Object")));
        Jlabel jl90 = gen.defineJlabel();
        // 0xc6 is ifnull. A null member skips the check entirely.
        gen.emit((byte)0xc6, jl90);
        // The value is loaded a second time because ifnull consumed the first copy.
        Jtools.aload_m(gen, i04);
        if (start != -1)
            gen.emit((byte)0xb4, new JfieldInfo(memberTypeName, s, (short)0x01, new Jtype("java.lang.Object")));
        fullName = CodeIdentifier.convertJava(fullName);
        gen.emit((byte)0xc1, new Jtype(fullName));
        Jlabel jl95 = gen.defineJlabel();
        // 0xc1 instanceof leaves 1 on a match. 0x9a (ifne) then jumps past the throw.
        gen.emit((byte)0x9a, jl95);
        gen.emit((byte)0x2a);
        WriteQuotedCSharpString(fullName, gen);
        WriteQuotedCSharpString(choice.get_MemberName(), gen);
        WriteQuotedCSharpString(memberVal, gen);
        JmethodInfo j99 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "CreateMismatchChoiceException", (short)0x01,
                            new Jtype("system.exception"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String"), 
                            new Jtype("java.lang.String") }, (short)0x03);
        gen.emit((byte)0xb6, j99);
        // 0xbf is athrow. The exception returned by CreateMismatchChoiceException is thrown, not
        // just created.
        gen.emit((byte)0xbf);
        // Both exits land on the same point, after the throw.
        gen.markJlabel(jl90);
        gen.markJlabel(jl95);
    }
    
    /** check an if statement if node is null for this type */
    Jlabel WriteNullCheckBegin(String varName, ElementAccessor e) {
        Jlabel jl105;
        String ns = null;
        Jtools.aload_m(gen, (label - 1));
        jl105 = gen.defineJlabel();
        // 0xc7 is ifnonnull. A non-null value jumps to jl105, where the body is emitted next.
        gen.emit((byte)0xc7, jl105);
        if (((XmlSchemaForm)e.get_Form()).value__ != 1L) 
            ns = "";
        else ns = e.get_Namespace();
        WriteLiteralNullTag(e.get_Name(), ns);
        Jlabel jl106 = gen.defineJlabel();
        // 0xa7 is goto. After the null tag, control skips the whole body to the returned label.
        gen.emit((byte)0xa7, jl106);
        gen.markJlabel(jl105);
        return jl106;
    }

}
