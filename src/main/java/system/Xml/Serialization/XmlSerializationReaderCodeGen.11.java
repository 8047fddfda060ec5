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
import system.Xml.Schema.XmlSchemaForm;

/**
 * Emits JVM bytecode through gen for the reader's member-reading code; storeVar maps source-level
 * variable names to the local slots allocated from label.
 */
public class XmlSerializationReaderCodeGen
	extends		Objectpeer
{
	JcodeGenerator gen=null;
	/**
	 * Next free local variable slot; each allocation stores into it and then increments it.
	 */
	int		label=0;
	
	/**
	 * Maps a variable name to its local slot as an Integer; lookups of unknown names fail when
	 * unboxed.
	 */
	Hashtable	storeVar=null;
	
	boolean hasJump=false;
	
	/**
	 * Emits code that reads one referencing element and appends either its id or the object to the
	 * list in local arrayName; returns two branch labels the caller must mark.
	 */
	Jlabel[] WriteMemberElementsCheckType(String arrayName)
	{
		Jlabel[] l=new Jlabel[2];
		
		// Locals take consecutive slots in this order: refElemId, s, _temp1, refElem. The later
		// label-N offsets depend on it, e.g. label-4 is refElemId once all four exist.
		gen.emit((byte) 1);//aconst_null
		Jtools.astore_m(gen,label);
		storeVar.put("refElemId",label);
		label++;
		//local s
		gen.emit((byte) 1);//aconst_null
		Jtools.astore_m(gen,label);
		storeVar.put("s",label);
		label++;
		//new ByrefPtr(s)
		gen.emit((byte) -69, new Jtype("utils.ByrefPtr"));//new
		gen.emit((byte) 89);//dup
		
		// Here label-1 is s, the only slot allocated since refElemId.
		Jtools.aload_m(gen,label-1);
		JconstructorInfo ctr=new JconstructorInfo("utils.ByrefPtr",
			new Jtype[] { new Jtype("java.lang.String") }, (short) 1);
		// Opcode bytes are signed JVM opcodes, e.g. -73 is 0xB7 invokespecial and -69 is 0xBB new.
		gen.emit((byte) -73, ctr);//invokespecial
		Jtools.astore_m(gen, label);
		storeVar.put("_temp1",label);
		label++;
		//ReadReferencingElement(null, null, true, s, _temp1)
		gen.emit((byte) 42);//aload_0
		gen.emit((byte) 1);//aconst_null
		gen.emit((byte) 1);//aconst_null
		gen.emit((byte) 4);//iconst_1
		// s is label-2 and _temp1 is label-1 because refElem is not allocated yet.
		Jtools.aload_m(gen,label-2);//s
		Jtools.aload_m(gen,label-1);//_temp1
		
		JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
			"ReadReferencingElement",(short) 1,new Jtype("java.lang.Object"),
			new Jtype[] { 
				new Jtype("java.lang.String"),
				new Jtype("java.lang.String"),
				new Jtype("boolean"),
				new Jtype("java.lang.String"),
				new Jtype("utils.ByrefPtr")
				} ,
				(short) 5);
		
		gen.emit((byte) -73, method);//invokespecial
		Jtools.astore_m(gen, label);
		storeVar.put("refElem",label);
		label++;
		
		//refElemId = (String) _temp1.obj
		Jtools.aload_m(gen,label-2);//_temp1
		gen.emit((byte) -76, new JfieldInfo("utils.ByrefPtr",
			"obj",(short) 1,new Jtype("java.lang.Object")) );//getfield
		
		gen.emit((byte) -64, new Jtype("java.lang.String"));//checkcast
		Jtools.astore_m(gen, label-4);//refElemId
		
		Jtools.aload_m(gen,label-4);//load refElemId
		Jlabel endLabel=gen.defineJlabel();
		// A non-null id takes the id path; otherwise control goes on to test the object itself.
		gen.emit((byte) -58, endLabel);//ifnull
		
		Jtools.aload_m(gen,(Integer)this.storeVar.get(arrayName));
			
		Jtools.aload_m(gen,label-4);//load refElemId
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		// Add returns an int index; pop keeps the operand stack balanced.
		gen.emit((byte) 87);//pop
		
		// Each path adds one entry to the array and one Boolean to arrayName+"IsObject": false for
		// an id, true for an object. This keeps both lists the same length and index-aligned.
		Jtools.aload_m(gen,(Integer)storeVar.get(arrayName+"IsObject"));
		gen.emit((byte) -69, new Jtype("system.BOolean"));//new
		gen.emit((byte) 89);//dup
		gen.emit((byte) 3);//iconst_0
		ctr=new JconstructorInfo("system.BOolean",
			new Jtype[] { new Jtype("boolean") }, (short) 1);
		gen.emit((byte) -73, ctr);//invokespecial
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		gen.emit((byte) 87);//pop
		
			
		// l[0] and l[1] are only defined here; the caller must mark both or the method cannot be
		// assembled.
		l[0]=gen.defineJlabel();
		gen.emit((byte) -89,l[0]);//goto
		
		gen.markJlabel(endLabel);
		
		
		//skip when refElem is null
        Jtools.aload_m(gen,label-1);//load refElem
        l[1]=gen.defineJlabel();
        gen.emit((byte) -58, l[1]);//ifnull
        
		Jtools.aload_m(gen,(Integer)this.storeVar.get(arrayName));
		Jtools.aload_m(gen,label-1);//load refElem
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		 gen.emit((byte) 87);//pop
        
         Jtools.aload_m(gen,(Integer)storeVar.get(arrayName+"IsObject"));
        gen.emit((byte) -69, new Jtype("system.BOolean"));//new
		gen.emit((byte) 89);//dup
		gen.emit((byte) 4);//iconst_1
		ctr=new JconstructorInfo("system.BOolean",
			new Jtype[] { new Jtype("boolean") }, (short) 1);
		gen.emit((byte) -73, ctr);//invokespecial
		
		method = new JmethodInfo("system.Collections.arrayList", "Add",
				(short) 1, new Jtype("int"), new Jtype[] { new Jtype("java.lang.Object") }, (short) 1 );
		gen.emit((byte) -74, method);//invokevirtual
		gen.emit((byte) 87);//pop
		
        return l;
	}
	
	/**
	 * Emits the fallback for an element that no test matched, chosen by the text of elseString.
	 */
	void WriteMemberElementsElse(Member member,String elseString,Jlabel endLabel,String elementNs)
	{
		// With a member, only its first any element gets code, then the method returns; with no
		// any element nothing is emitted.
		if (member!= null) {
            ElementAccessor[] elements = member.get_Mapping().get_Elements();
            for (int i = 0; i < elements.length; i++) {
                ElementAccessor e = elements[i];
                if (e.get_Any()) {
                    WriteElement(member.get_ArraySource(), member.get_ArrayName(), null, e, member.get_Mapping().get_ChoiceIdentifier(), null, false, false, -1, i, elementNs);
                    return;
                }
            }
           return;
        }else{
        if (elseString.indexOf("throw")==-1) {
            if (elseString.indexOf("UnknownNode")!=-1) {
                gen.emit((byte) 42);//aload_0
                // Any "null" in the string passes null. Otherwise the name between the first '('
                // and ')' must be in storeVar, e.g. "UnknownNode(o)" loads local o.
                if (elseString.indexOf("null")==-1) {
                   String location=elseString.substring(elseString.indexOf('(')+1,elseString.indexOf(')'));
                   int loc=((Integer) this.storeVar.get(location)).intValue();
                   Jtools.aload_m(gen,loc);
                }
                else {
                   gen.emit((byte) 1);//aconst_null
                }
                JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader","UnknownNode",
                	(short) 1, new Jtype("void"),new Jtype[] { new Jtype("java.lang.Object") } ,(short)1);
                
                gen.emit((byte) -73, method);//invokespecial
            }
            else {
                //reset the index variable named before '='
                String indexVarName=elseString.substring(0,elseString.indexOf('=')-1);
                int indexVar=((Integer) this.storeVar.get(indexVarName)).intValue();
                gen.emit((byte) 3);//iconst_0
                Jtools.istore_m(gen,indexVar);
                
            }
			return;
        }
        // Strings containing "throw" emit a throw of CreateUnknownNodeException().
        gen.emit((byte) 42);//aload_0
        JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
        		"CreateUnknownNodeException",(short) 1, 
        		new Jtype("system.exception"), null,(short)0);
        gen.emit((byte) -73, method);//invokespecial
        gen.emit((byte) -65);//athrow
			}
	}

	/**
	 * Emits one test per element. jumps[i][j] is the unmarked goto target taken after element j of
	 * member i is read, and the caller marks it. Members with Xmlns leave jumps[i] null, and
	 * skipped unnamed any elements leave null entries.
	 */
	Jlabel[][] WriteMemberElementsIf(Member[] members,Member member,String
			anyIfNeeded,String first,Jlabel anyElementIf,String elementNs)
    {
        boolean needIf = false;
        // needIf is true only for a non-empty first.
        if (first != null)
            needIf = first.length() > 0;
        int count = 0;
        Jlabel labelBeginUnknown=null;
        Jlabel labelAfterUnknown = null;
        Jlabel labelAfterCallback = null;
        Jlabel labelBeforeFixup = null;
        Jlabel[][] jumps=new Jlabel[members.length][];
        for (int i = 0; i < members.length; i++) {
            Member m = members[i];
            if (m.get_Mapping().get_Xmlns() != null)
                continue;
            ChoiceIdentifierAccessor choice = m.get_Mapping().get_ChoiceIdentifier();
            ElementAccessor[] a = m.get_Mapping().get_Elements();
            jumps[i]=new Jlabel[a.length];
            for (int j = 0; j < a.length; j++) {
                ElementAccessor e = a[j];
                
                String ElementNs;
                // Only form value 1 is tested against the element namespace; every other value
                // compares with "".
                if (((XmlSchemaForm) e.get_Form()).value__!= 1)
                    ElementNs = "";
                else
                    ElementNs = e.get_Namespace();
                
                // skip an any element without a name
                if (e.get_Any() && (e.get_Name() == null || e.get_Name().length() == 0))
                    continue;
              
                count++;

                // Source has the form "name[index]", e.g. "paramsRead[3]" tests element 3 of local
                // paramsRead. A nonzero flag skips the element, and the flag is set after reading,
                // so later occurrences are skipped.
                if (m.get_ParamsReadSource() != null) {
                    String source = m.get_ParamsReadSource();
                    int sourceature = source.indexOf('[');
                    String s=source.substring(0,sourceature);
                    int loc=((Integer)this.storeVar.get(s)).intValue();
                    Jtools.aload_m(gen,loc);
                    // Text between the brackets must parse as an int or parseInt throws.
                    int targetLen = Integer.parseInt(source.substring(sourceature + 1, source.indexOf(']')));
                    Jtools.iToStack(gen,targetLen);
                    
                    gen.emit((byte) 51);//baload
                    
                    labelAfterCallback=gen.defineJlabel();
                    gen.emit((byte) -102, labelAfterCallback);//ifne
                }
                if (!needIf) {
                    // A SOAP return value is chosen by the isReturnValue local rather than by
                    // name, and it is cleared below once read.
                    if (e.get_IsSoap() && m.get_Mapping().get_IsReturnValue()) {
                    	int loc=((Integer)this.storeVar.get("isReturnValue")).intValue();
                    	Jtools.iload_m(gen, loc);
                    	labelBeforeFixup=gen.defineJlabel();
                    	gen.emit((byte) -103, labelBeforeFixup);//ifeq
                    }
                    else {
                        //compare the reader's local name and namespace with the element
                        gen.emit((byte) 42);//aload_0
                        JmethodInfo method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
                        "get_Reader",(short) 1, 
                        new Jtype("system.Xml.XmlReader"), null,(short)0);
                        gen.emit((byte) -73, method);//invokespecial
                        method=new JmethodInfo("system.Xml.XmlReader",
                        "get_LocalName",(short) 1, 
                        new Jtype("java.lang.String"), null,(short)0);
                        gen.emit((byte) -74, method);//invokevirtual
                        
                        gen.emit((byte) 42);//aload_0
                        WriteID(e.get_Name());
                        labelBeginUnknown=gen.defineJlabel();
                        // A mismatch on name or namespace jumps past this element's body to the
                        // next test.
                        gen.emit((byte) -90, labelBeginUnknown);//if_acmpne
                        gen.emit((byte) 42);//aload_0
                        method=new JmethodInfo("system.Xml.Serialization.XmlSerializationReader",
                        "get_Reader",(short) 1, 
                        new Jtype("system.Xml.XmlReader"), null,(short)0);
                        gen.emit((byte) -73, method);//invokespecial
                        method=new JmethodInfo("system.Xml.XmlReader",
                        "get_NamespaceURI",(short) 1, 
                        new Jtype("java.lang.String"), null,(short)0);
                        gen.emit((byte) -74, method);//invokevirtual
                        		
                        gen.emit((byte) 42);//aload_0
                        WriteID(ElementNs);
                        labelAfterUnknown=gen.defineJlabel();
                        gen.emit((byte) -90, labelAfterUnknown);//if_acmpne
                        
                    }
                }
                if (needIf) {
                    Jlabel labelSkipSource = null;
                    if (e.get_Mapping().get_TypeDesc().get_IsValueType()) {
                        int loc=((Integer)this.storeVar.get(first)).intValue();
                        Jtools.aload_m(gen,loc);
                        gen.emit((byte) 1);//aconst_null
                        labelSkipSource=gen.defineJlabel();
                        gen.emit((byte) -58, labelSkipSource);//ifnull
                    }
                    WriteSourceBeginTyped(m.get_ArraySource(), e.get_Mapping().get_TypeDesc());
                    WriteSourceEnd(m.get_ArraySource());
                    if (e.get_Mapping().get_TypeDesc().get_IsValueType()) {
                        gen.markJlabel(labelSkipSource);
                    }
                    if (m.get_FixupIndex() >= 0) {
                        int loc=((Integer)this.storeVar.get("fixup")).intValue();
                        Jtools.aload_m(gen,loc);
                        Jtools.iload_m(gen,m.get_FixupIndex());
                    }
                }
                else {
                    String specifiedName;
                    if (!m.get_Mapping().get_CheckSpecified())
                        specifiedName = null;
                    else
                        specifiedName = m.get_Mapping().get_Name();
                    boolean isNullable;
                    if (m.get_IsList())
                        isNullable = m.get_Mapping().get_TypeDesc().get_IsNullable();
                    else
                        isNullable = false;
                    WriteElement(m.get_ArraySource(), m.get_ArrayName(), m.get_ChoiceArraySource(), e, choice,
                            specifiedName, isNullable, m.get_Mapping().get_ReadOnly(), m.get_FixupIndex(), j, elementNs);
                }
                // Cleared so later elements are not taken as the return value.
                if (e.get_IsSoap() && m.get_Mapping().get_IsReturnValue()) {
                	gen.emit((byte) 3);//iconst_0
                    int loc=((Integer)this.storeVar.get("isReturnValue")).intValue();
                    Jtools.istore_m(gen,loc);                    
                }
                
				if (m.get_ParamsReadSource() != null) {
                    String source=m.get_ParamsReadSource();
                    int sourceature=source.indexOf('[');
                    String s= source.substring(0, sourceature);
                    int loc=((Integer)this.storeVar.get(s)).intValue();
                    Jtools.aload_m(gen,loc);
                    int targetLen = Integer.parseInt(source.substring(sourceature + 1, source.indexOf(']')));
                    Jtools.iToStack(gen,targetLen);
                    gen.emit((byte) 4);//iconst_1
                    gen.emit((byte) 84);//bastore
                }

                jumps[i][j]=gen.defineJlabel();
                gen.emit((byte) -89, jumps[i][j]);//goto

                // Both mismatch labels are placed here, where the next element's test begins.
                if (labelBeginUnknown != null) {
                    gen.markJlabel(labelBeginUnknown);
                    gen.markJlabel(labelAfterUnknown);
                }
                
                if (labelAfterCallback != null) {
                    gen.markJlabel(labelAfterCallback);
                }
                if (labelBeforeFixup != null) {
                   gen.markJlabel(labelBeforeFixup);
                }
            }
        }

            // Set only if at least one element test was emitted.
            if (count > 0) {
            	hasJump = true;
            }
        WriteMemberElementsElse(member, anyIfNeeded, anyElementIf, elementNs);

        
        return jumps;
    }
	
	static String GetArraySource(TypeDesc typeDesc, String newName)
	{
		return GetArraySource(typeDesc, newName, false);
	}

	/**
	 * Returns source text that assigns into the member. For newName "a" and element type Foo it
	 * gives "a = (Foo[])EnsureArrayIndex(new array(a), ca, Type.GetType(\"Foo\")).value;a[ca++]".
	 * The counter is always "c"+newName.
	 */
	static String GetArraySource(TypeDesc typeDesc, String newName, boolean soap12)
	{
		String arrayName = newName;
		String cCaseName = "c" + newName;
		String replacement = "";
		if (soap12)
			replacement = "soap = (Object[])EnsureArrayIndex(soap, " + cCaseName + "+2, Type.GetType(\"System.Object\")); ";
		// A non-array yields an open call, "a.Add(", which the caller completes.
		if (!typeDesc.get_IsArray())
			return newName + ".Add(";
        
		String typeFullName = typeDesc.get_ArrayElementTypeDesc().get_FullName();
		String elementName = CodeIdentifier.EscapeKeywords(typeFullName);
		String arraySource = replacement + arrayName + " = (" + elementName + "[])EnsureArrayIndex(new array(" + arrayName + "), " + cCaseName + ", Type.GetType(\"" + typeFullName + "\")).value;";
		if (soap12) {
            arraySource += " soap[1] = " + arrayName+ ";";
            arraySource += "Object o=null";
            arraySource += "utils.ByrefPtr _temp1 = new utils.ByrefPtr(o);";
            arraySource += " if (ReadReference(o,_temp1)) " + newName + "[" + cCaseName + "++] = null; else ";
		}

		return arraySource + newName + "[" + cCaseName + "++]";
	}
	
	void WriteMemberEnd(Member[] members)
	{
		WriteMemberEnd(members, false);
	}
	
}
;
