package system.Xml.Serialization;

import java.util.Hashtable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtools;
import system.Runtime.Remoting.Emit.Jtype;
import system.Type;
import system.Xml.Res;
import system.exception;

/**
 * Generates JVM bytecode for writing array, list and choice members through gen. label is the next
 * free local-variable slot: every astore takes label and then increments it. storeVar maps a
 * variable name to its slot, and storeVarType maps the same name to its type name.
 */
public class XmlSerializationWriterCodeGen extends Objectpeer {
        JcodeGenerator gen = null;
        int label = 0;
        Hashtable storeVar = null;
        Hashtable storeVarType = null;
        
        /**
         * Emits the loop over an array-like member. Enumerables walk an IEnumerator. Arrays and
         * lists use an int index that is tested at the bottom of the loop. Item locals are named
         * arrayName+"i" and the index is "i"+arrayName: for array "a" that gives item "ai" and
         * index "ia".
         */
        void WriteArrayItems(ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc arrayTypeDesc, String arrayName, String choiceName, String choiceSource) {
            TypeDesc td = arrayTypeDesc.get_ArrayElementTypeDesc();
            if (arrayTypeDesc.get_IsEnumerable()) {
                Object stored = storeVar.get(arrayName);
                Integer varid = (Integer)stored;
                int vari=varid;
                // The collection must already be registered in storeVar under arrayName, or the
                // unboxing throws NullPointerException.
                Jtools.aload_m(gen,vari);
                JmethodInfo method = new JmethodInfo("system.Collections.IEnumerator","GetEnumerator",(short)1,new Jtype("system.Collections.IEnumerator"),null,(short)0);
                gen.emit((byte)0xB6,method);
                Jtools.astore_m(gen,label);
                // The enumerator is stored under the fixed key "e". A nested enumerable array
                // replaces this mapping.
                storeVar.put("e", new Integer(label));
                storeVarType.put("e", "system.Collections.IEnumerator");
                label++;
                
                Jtools.aload_m(gen,label-1);
                gen.emit((byte)1);
                Jlabel startLabel = gen.defineJlabel();
                gen.emit((byte)0x99,startLabel);            
                Jtools.aload_m(gen,label-1);
                method = new JmethodInfo("system.Collections.IEnumerator","MoveNext",(short)1,new Jtype("boolean"),null,(short)0);
                gen.emit((byte)0xB6,method);
                
                // The item local is typed with the escaped element type name. WriteElements uses
                // that name as the cast target.
                String fieldtypename = CodeIdentifier.EscapeKeywords(td.get_FullName());
                Jtools.astore_m(gen,label);
                storeVar.put(arrayName+"i", new Integer(label));
                storeVarType.put(arrayName+"i", fieldtypename);
                label++;

                // now serialize the item 
                WriteElements(arrayName+"i", choiceName+"i", elements, text, choice, arrayName+"a", true, true, fieldtypename);
            }
            else {
                String arrayTypeName = arrayTypeDesc.get_Name();
                // iconst_0 then istore sets the index counter to 0.
                gen.emit((byte)0x3);
                Jtools.istore_m(gen,label);
                int ai=label;
                storeVar.put("i"+arrayName,new Integer(label));
                storeVarType.put("i"+arrayName,"int");
                label++;
                
                // jump forward to the loop condition
                Jlabel next = gen.defineJlabel();
                // Jumps straight to the condition at next, so an empty collection never runs the
                // body.
                gen.emit((byte)0xa7,next);                
                Jlabel loopStart = gen.defineJlabel();
                gen.markJlabel(loopStart); 
                
                // With more than one candidate (several elements, or an element plus text), the
                // current item is loaded into a local once. WriteElements can then run an
                // instanceof test on it per candidate.
                int countNonNullElements = text != null ? 1 : 0;
                countNonNullElements += elements.length;
                boolean useArray=false;boolean useList = false;
                if (countNonNullElements>1) {
                    Object stored = storeVar.get(arrayName);
                    Integer varid = (Integer)stored;
                    int vari=varid;
                    Jtools.aload_m(gen,vari);
                    
                    // This branch reads the item with aaload, using the index in ai.
                    if (((TypeKind) arrayTypeDesc.get_Kind()).value__ == 6L) { //other array
                        Jtools.iload_m(gen,ai);
                        gen.emit((byte)0x32);
                    
                        Jtools.astore_m(gen,label);
                        storeVar.put(arrayName+"i", new Integer(label));
                        storeVarType.put(arrayName+"i", td.get_FullName());
                        label++;
                    } else if (arrayTypeName.equals("ArrayList")) { //array list
                        Jtools.iload_m(gen,ai);
                        JmethodInfo method = new JmethodInfo("system.Collections.arrayList","get_Item_IList",(short)1,new Jtype("java.lang.Object"),new Jtype[]{new Jtype("int")},(short)1);
                        gen.emit((byte)0xB6,method);
                        useArray = true;
                    
                        Jtools.astore_m(gen,label);
                        storeVar.put(arrayName+"i", new Integer(label));
                        storeVarType.put(arrayName+"i", td.get_FullName());
                        label++;
                    } else { //generic list
                        Jtools.iload_m(gen,ai);                       
                        JmethodInfo method = new JmethodInfo("system.Collections.arrayList","get_Item_IList",(short)1,new Jtype("java.lang.Object"),new Jtype[]{new Jtype("int")},(short)1);
                        gen.emit((byte)0xB6,method);
                        useList = true;
                    
                        Jtools.astore_m(gen,label);
                        storeVar.put(arrayName+"i", new Integer(label));
                        storeVarType.put(arrayName+"i", td.get_FullName());
                        label++;
                    }
                    // The choice array runs in parallel with the items. The enum at the same index
                    // is stored under choiceName+"i", where WriteElements looks for it as
                    // choiceSource.
                    if (choice != null) {
                        Object stored2 = storeVar.get(choiceName);
                        Integer varid2 = (Integer)stored2;
                        int vari2=varid2;
                        Jtools.aload_m(gen,vari2);
                        Jtools.iload_m(gen,ai);
                        gen.emit((byte)0x32);
                        Jtools.astore_m(gen,label);
                        storeVar.put(choiceName+"i", new Integer(label));
                        storeVarType.put(choiceName+"i", choice.get_Mapping().get_TypeDesc().get_FullName());
                        label++;
                    }
                    
                    WriteElements(arrayName+"i",choiceName+"i", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),td.fullName);
                }
                else {
                    // With a single candidate, no local is stored. The source is passed as an
                    // expression string such as "a[ia]".
                    if (((TypeKind) arrayTypeDesc.get_Kind()).value__ == 6L) { //other array
                        WriteElements(arrayName+"["+"i"+arrayName+"]", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),changeJava(arrayTypeDesc.get_Type().get_FullName()));
                    } else if (arrayTypeName.equals("ArrayList")) { //array list
                        useArray = true;
                        WriteElements(arrayName+".get_Item_IList"+"(i"+arrayName+")", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),"system.Collections.arrayList");
                    } else { //generic list
                        useList = true;
                        WriteElements(arrayName+".get_Item_IList"+"(i"+arrayName+")", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),changeJava(arrayTypeDesc.get_Type().get_FullName()));
                    }
                }
                // i++ at the end of the body, just before the condition.
                gen.emitIinc((byte)ai,(byte)1);
                // mark the next 
                gen.markJlabel(next);
                // Loop condition: index < count. if_icmplt returns to loopStart while more items
                // remain.
                Jtools.iload_m(gen,ai);
                Object stored2 = storeVar.get(arrayName);
                Integer varid2 = (Integer)stored2;
                int vari2=varid2;                
                Jtools.aload_m(gen,vari2);
                if (useArray) {
                    JmethodInfo method = new JmethodInfo("system.Collections.arrayList","get_Count_ICollection",(short)1,new Jtype("int"),null,(short)0);
                    gen.emit((byte)0xB6,method);
                } else if (useList) {
                    Type listType = arrayTypeDesc.get_Type();                    
                    MethodInfo methodinfo = null;
                    // Walks up the base types until GetMethod finds get_Count. The walk also stops
                    // when the chain runs out.
                    do {
                        try {
                            methodinfo = listType.GetMethod("get_Count");
                            listType = listType.get_BaseType();
                            if (listType == null)
                                break;
                        }catch (Exception e) {
                        
                        }
                    } while (methodinfo == null);
                    // No type in the chain offered get_Count, so code generation fails here.
                    if (methodinfo==null) {
                        throw new exception("the current type "+listType+" is not list type!");
                    }                                      
                    JmethodInfo method = new JmethodInfo(changeJava(listType.get_FullName()),"get_Count",(short)1,new Jtype("int"),null,(short)0);
                    gen.emit((byte)0xB6,method);
                } else {
                    // For plain arrays, arraylength gives the bound.
                    gen.emit((byte)0xbe);
                }
                gen.emit((byte)0xa1, loopStart);               
            }
            
        }
        void WriteElements(String source, ElementAccessor[] elements, TextAccessor text,ChoiceIdentifierAccessor choice, String arrayName, boolean writeAccessors, boolean isNullable, String cType) {
            WriteElements(source,null, elements,text,choice,arrayName,writeAccessors,isNullable,cType);
        }
        
        /**
         * Emits a dispatch over the possible elements and text for one value. Each element is
         * guarded by a choice enum comparison or by an instanceof test, and a successful branch
         * jumps to its own end label. If nothing matches, the code throws. cType may be replaced
         * by the holder type of source or choiceSource.
         */
        void WriteElements(String source,String choiceSource, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, String arrayName, boolean writeAccessors, boolean isNullable, String cType) {
            // No elements and no text means nothing is written.
            if (elements.length == 0 && text == null) return;
            // A single element with no text needs no type test; the value is only cast.
            if (elements.length == 1 && text == null) {
                String fieldtypename = CodeIdentifier.EscapeKeywords(elements[0].get_Mapping().get_TypeDesc().get_FullName());
                if ( CodeIdentifier.isSimple(fieldtypename) ) {
                    WriteElement (source, elements[0], arrayName, writeAccessors, cType, false);
                }else if (fieldtypename.equals("String[]")) {
                   WriteElement (String.valueOf("(")+String.valueOf(fieldtypename)+String.valueOf(")")+String.valueOf("((system.array)")+String.valueOf(source)+String.valueOf(").value"), elements[0], arrayName, writeAccessors, cType, false);
                } else {
                    WriteElement (String.valueOf("(")+String.valueOf(fieldtypename)+String.valueOf(")")+String.valueOf(source), elements[0], arrayName, writeAccessors, cType, false);
                }
                
                return;
            }
            int anyCount = 0;
            arrayList anyText = new arrayList();
            ElementAccessor anyElement = null;
            boolean hasElements = false;
           
            // One end label per element. All of them are marked after the fallthrough throw, so a
            // matched branch skips it.
            Jlabel[] endLabelArray = new Jlabel[elements.length];
            for (int i = 0; (i < elements.length); i++) {
                ElementAccessor element = elements[i];
                if (choice != null) {
                    String fullName = changeJava(element.get_Mapping().get_TypeDesc().get_FullName());                    
                    String choiceType = changeJava(choice.get_Mapping().get_TypeDesc().get_FullName());
                    String memberIds = String.valueOf(choiceType)+".";
                    EnumMapping em = (EnumMapping) choice.get_Mapping();
                    String constantName = null;
                    
                    // Finds the enum constant whose XML name matches this element. A name split at
                    // its last colon gives namespace and local name: "urn:a:item" gives "urn:a"
                    // and "item". Without a colon the element's own namespace is assumed, so only
                    // the name has to match.
                    for (int ii = 0; ii < em.get_Constants().length; ii++) {
                        String xmlName = em.get_Constants()[ii].get_XmlName();
                        int indexColon = xmlName.lastIndexOf(':');
                        String ns = null;
                        
                        if (indexColon >= 0) ns = xmlName.substring(0, indexColon); else ns = element.get_Namespace();
                        String name = null;
                        if (indexColon >= 0) name = xmlName.substring(indexColon + 1); else name = xmlName;
                        if ((element.get_Name().equals(name)) && (element.get_Namespace().equals(ns))) {
                            constantName = em.get_Constants()[ii].get_Name();
                            break;
                        }
                    }
                    // A missing or empty constant name means the choice enum cannot identify this
                    // element, which is an error.
                    if (constantName==null||(constantName != null && constantName.length() == 0)) {
                        Object[] args = new Object[2];
                        args[0] = em.get_TypeDesc().get_FullName(); args[1] = element.get_Name();
                        throw new InvalidOperationException(Res.GetString("XmlChoiceMissingValue", args));
                    }
                    memberIds = String.valueOf(memberIds) +constantName;
                    if (!hasElements) {
                        hasElements = true;
                    }
                    Object choiceValue = null;
                    // load the current choice enum value
                    int index = choiceSource.indexOf(".");
                    if (index==-1) {
                        Object stored2 = storeVar.get(choiceSource);
                        Integer varid2 = (Integer)stored2;
                        int vari2=varid2;
                        Jtools.aload_m(gen,vari2);
                    } else {
                        String varStr = choiceSource.substring(0, index);
                        Object stored2 = storeVar.get(varStr);
                        Integer varid2 = (Integer)stored2;
                        int vari2=varid2;
                        Jtools.aload_m(gen,vari2);
                        // From here on cType is the holder type of the choice local, for this and
                        // later elements.
                        cType = (String)storeVarType.get(varStr);
                        String fieldname = choiceSource.substring(index+1);
                        JfieldInfo field = new JfieldInfo(cType,fieldname,(short)1,new Jtype(choiceType));
                        gen.emit((byte)0xb4,field);                        
                    }
                    JfieldInfo field = new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long"));
                    gen.emit((byte)0xb4,field);

                    // compare it with the enum constant matching this element
                    JfieldInfo field2 = new JfieldInfo(choiceType,constantName,(short)1,new Jtype(choiceType));
                    gen.emit((byte)0xb2,field2);
                    field = new JfieldInfo("system.Enum","value__",(short)1,new Jtype("long"));

                    gen.emit((byte)0xb4,field);                    
                    Jlabel next = gen.defineJlabel();
                    // lcmp of the two value__ longs. ifne skips this element when the choice value
                    // differs from its constant.
                    gen.emit((byte)0x94);                    
                    gen.emit((byte)0x9a,next);
                    
                    
                    WriteChoiceTypeCheck (source,  fullName, choice, memberIds, cType,choiceType);
                    if (CodeIdentifier.isSimple(fullName))
                        WriteElement (source, element, arrayName, writeAccessors, cType,  true);
                    else
                        WriteElement (String.valueOf("((")+String.valueOf(fullName)+String.valueOf(")")+String.valueOf(source)+String.valueOf(")"), element, arrayName, writeAccessors, cType,  true);

                    
                    endLabelArray[i] = gen.defineJlabel();
                    gen.emit((byte)0xa7, endLabelArray[i]);                     
                    gen.markJlabel(next);
                    continue;
                    
                }
                else if (element.get_Any()) {
                    // Any elements are not tested in this loop. Named ones are tried later by name
                    // and namespace. Only the first unnamed one is kept, as the catch-all.
                    anyCount++;
                    if (element.get_Name() != null && element.get_Name().length() > 0) {
                        anyText.Add(element);
                    }
                    else if (anyElement == null) anyElement = element;
                    continue;
                }
                else {
                    String fullName = element.get_Mapping().get_TypeDesc().get_FullName();
                    
                    // Normalizes the type name for instanceof: a "System." prefix becomes
                    // "system.", and system.string becomes java.lang.String.
                    fullName = Type.Convert(fullName,true);
                    if (fullName.startsWith("System.")) {
                        fullName = "system."+fullName.substring(7);
                    }
                    if (fullName.equals("system.string"))
                        fullName = "java.lang.String";
                    if (!hasElements) {
                        hasElements = true;
                    } 
                    Object stored = storeVar.get(source);
                    Integer varid = (Integer)stored;
                    int vari=varid;
                    Jtools.aload_m(gen,vari);        
                    // instanceof check against the element type, array rank from the "[]" suffix
                    String xtype = fullName;                    
                    // Array rank is the number of "[]" pairs. For "java.lang.String[][]", '[' is
                    // at 16 and the suffix "[][]" has length 4, so the rank is 2 over base
                    // "java.lang.String".
                    int index = xtype.indexOf('[');
                    int rank = 0;
                    
                    if (index!=-1) {
                        xtype =  xtype.substring(0, index);
                        rank = fullName.substring(index).length()/2;
                    } 
                    if (rank==0)
                    gen.emit((byte)0xc1,new Jtype(xtype));
                    else
                    gen.emit((byte)0xc1,new Jtype(xtype,(short)rank));

                    
                    Jlabel label2 = gen.defineJlabel();
                    
                    // If instanceof fails, control falls to label2, the next candidate.
                    gen.emit((byte)0x99,label2);
                    String casted = String.valueOf("((")+String.valueOf(fullName)+String.valueOf(")")+String.valueOf(source)+String.valueOf(")");
                    WriteElement(casted, element, arrayName, writeAccessors, cType,  false);
                    
                    endLabelArray[i] = gen.defineJlabel();
                    gen.emit((byte)0xa7, endLabelArray[i]); 
                    gen.markJlabel(label2);
                }
            }
            // Any elements apply only when the value is an XmlElement. It is cast and stored in
            // the "elem" local that WriteElement reads.
            if (anyCount > 0) {
                if (!hasElements) {
                    hasElements = ((elements.length - anyCount) > 0);
                }
                String elemType = "system.Xml.XmlElement";
                Object stored = storeVar.get(source);
                Integer varid = (Integer)stored;
                int vari=varid;
                Jtools.aload_m(gen,vari);
                gen.emit((byte)0xc1,new Jtype(elemType));

                Jlabel label2 = gen.defineJlabel();
                
                gen.emit((byte)0x99,label2);
                Jtools.aload_m(gen,vari);
                gen.emit((byte)0xc0,new Jtype(elemType));
                Jtools.astore_m(gen,label);
                storeVar.put("elem", new Integer(label));
                storeVarType.put("elem", elemType);
                label++;
                int i = 0;                
                // Each named any element is tried by comparing the element's name and then its
                // namespace with the literals.
                for (IEnumerator en = anyText.GetEnumerator(); en.MoveNext_IEnumerator();) {                    
                    ElementAccessor element = (ElementAccessor)en.get_Current_IEnumerator();
                    
                    if (i++ > 0) {
                    }

                    Jtools.aload_m(gen,label-1);
                    JmethodInfo method = new JmethodInfo("system.Xml.XmlElement","get_Name",(short)1,new Jtype("java.lang.String"),null,(short)0);
                    gen.emit((byte)0xb7,method);
                    WriteQuotedCSharpString(element.get_Name(), gen);
                    
                    Jlabel label3 = gen.defineJlabel();
                    gen.emit((byte)0x9a,label3); 
                                      
                    Jtools.aload_m(gen,label-1);
                    method = new JmethodInfo("system.Xml.XmlElement","get_NamespaceURI",(short)1,new Jtype("java.lang.String"),null,(short)0);
                    gen.emit((byte)0xb7,method);
                    WriteQuotedCSharpString(element.get_Namespace(), gen);

                    Jlabel label4 = gen.defineJlabel();
                    gen.emit((byte)0x9a,label4); 


                    WriteElement(  "elem", element, arrayName, writeAccessors, cType,  false);
                    gen.markJlabel(label2);
                    gen.markJlabel(label4);
                }
                // The unnamed any element accepts every remaining XmlElement. Without one, the
                // code throws CreateUnknownAnyElementException with the element's name and
                // namespace.
                if (anyElement != null) {
                    WriteElement(  "elem",  anyElement, arrayName, writeAccessors, cType,  false);
                }
                else {
                    // throw CreateUnknownAnyElementException(source.get_Name(), source.get_NamespaceURI())
                    gen.emit((byte)0x2a);
                    Object stored2 = storeVar.get(source);
                    Integer varid2 = (Integer)stored2;
                    int vari2=varid2;
                    Jtools.aload_m(gen,vari2);
                    JmethodInfo method = new JmethodInfo("system.Xml.XmlElement","get_Name",(short)1,new Jtype("java.lang.String"),null,(short)0);
                    gen.emit((byte)0xb6,method);
                    Jtools.aload_m(gen,vari2);
                    method = new JmethodInfo("system.Xml.XmlElement","get_NamespaceURI",(short)1,new Jtype("java.lang.String"),null,(short)0);
                    gen.emit((byte)0xb6,method);
                    
                    method = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","CreateUnknownAnyElementException",(short)1,new Jtype("system.exception"),new Jtype[]{new Jtype("java.lang.String"),new Jtype("java.lang.String")},(short)2);
                    gen.emit((byte)0xb6,method);
                    gen.emit((byte)0xbf);
                }
            }
            Jlabel endTextLabel = null;
            // Text uses the same normalization. It is guarded by instanceof only when elements
            // compete with it; otherwise it is written unconditionally.
            if (text != null) {
                String fullName = text.get_Mapping().get_TypeDesc().get_FullName();
                fullName = Type.Convert(fullName,true);
                if (fullName.startsWith("System.")) {
                    fullName = "system."+fullName.substring(7);
                }
                if (fullName.equals("system.string"))
                    fullName = "java.lang.String";
                if (elements.length>0) {
                    Object stored = storeVar.get(source);
                    Integer varid = (Integer)stored;
                    int vari=varid;
                    Jtools.aload_m(gen,vari);  

                    String xtype = fullName;                    
                    int index = xtype.indexOf('[');
                    int rank = 0;
                    
                    if (index!=-1) {
                        xtype =  xtype.substring(0, index);
                        rank = fullName.substring(index).length()/2;
                    } 
                    if (rank==0)
                    gen.emit((byte)0xc1,new Jtype(xtype));
                    else
                    gen.emit((byte)0xc1,new Jtype(xtype,(short)rank));
                    
                    Jlabel label2 = gen.defineJlabel();
                    gen.emit((byte)0x99,label2);  
                    
                    String casted = String.valueOf("((")+String.valueOf(fullName)+String.valueOf(")")+String.valueOf(source)+String.valueOf(")");
                    WriteText(casted, text, cType, fullName);
                    endTextLabel = gen.defineJlabel();
                    gen.emit((byte)0xa7, endTextLabel);                     
                    gen.markJlabel(label2);
                }
                else
                    WriteText( source, text, cType, fullName);
            }
            // Reached when no candidate matched. Only a single "local.field" level is supported:
            // source is split at its first dot, and the field is read from the local.
            if (elements.length> 0) {
                // no element matched: throw CreateUnknownTypeException(source), skipped for null when nullable
                Jlabel label2=null;
                String tempsource = source;
                int dind = tempsource.indexOf('.');
                if (dind!=-1) {
                    tempsource = tempsource.substring(0, dind);
                }
                Object stored2 = storeVar.get(tempsource);
                Integer varid2 = (Integer)stored2;
                int vari2=varid2;
                cType = (String)storeVarType.get(tempsource);
                // A null value is allowed when nullable: ifnull jumps past the throw.
                if (isNullable) {
                    Jtools.aload_m(gen,vari2);
                    if (dind!=-1) {
                        String fieldname = source.substring(dind+1);
                        JfieldInfo field = new JfieldInfo(cType,fieldname,(short)1,new Jtype("java.lang.Object"));
                        gen.emit((byte)0xb4,field);
                    }
                    label2 = gen.defineJlabel(); 
                    gen.emit((byte)0xc6,label2);                     
                }
                gen.emit((byte)0x2a);                
                Jtools.aload_m(gen,vari2);
                if (dind!=-1) {
                    String fieldname = source.substring(dind+1);
                    JfieldInfo field = new JfieldInfo(cType,fieldname,(short)1,new Jtype("java.lang.Object"));
                    gen.emit((byte)0xb4,field);
                }

                JmethodInfo method = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","CreateUnknownTypeException",(short)1,new Jtype("system.exception"),new Jtype[]{new Jtype("java.lang.Object")},(short)1);
                gen.emit((byte)0xb7,method);
                gen.emit((byte)0xbf);                
                // The text branch's end label lands after the throw, as do the element end labels
                // below.
                if (endTextLabel!=null) gen.markJlabel(endTextLabel);
                if (label2!=null) gen.markJlabel(label2);
            }
            for (int i=0;i<endLabelArray.length;i++) {
                if (endLabelArray[i]!=null)
                    gen.markJlabel(endLabelArray[i]);
            }

        }
    }
