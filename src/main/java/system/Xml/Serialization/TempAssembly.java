/*
 * Builds one generated writer class and one generated reader class from a set of XML mappings,
 * then serializes and deserializes through reflection. The constructor groups the mappings by
 * TypeScope and numbers method names past the enum and struct mappings in those scopes. It has the
 * code generators emit both classes and load them through SerializationTypeLoad. It then records,
 * for each mapping index, a TempMethod holding the matching public read and write methods.
 * InvokeReader and InvokeWriter take that same index, create a fresh generated instance, and call
 * the stored method.
 */
package system.Xml.Serialization;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Objectpeer;
import system.Xml.XmlReader;
import system.Xml.XmlWriter;
import system.array;

public class TempAssembly extends Objectpeer {
    public static final String AN_iNET = "system.xml";

    /**
     * Holds one entry per input mapping, at the same index as in the constructor's xmlMappings
     * array.
     */
    TempMethod[] methods;

    /**
     * Set by createClassByte once the generated bytecode is loaded. It stays null if generation
     * fails, and GetMethodFromType then returns null for it.
     */
    Class writerClass = null;
    Class readerClass = null;
    /**
     * Counters shared by NextReaderMethodName and NextWriterMethodName. The constructor first
     * advances both by the number of enum and struct mappings in the scopes.
     */
    int nextReaderMethodNumber;
    
    int nextWriterMethodNumber;

    public TempAssembly( XmlMapping[] xmlMappings, boolean xmlSerializer ) {
        String writerClassName = "Writer1_";
        String readerClassName = "Reader1_";

        String[] writeMethodNames = new String[xmlMappings.length];
        String[] readMethodNames = new String[xmlMappings.length];

        TypeScope[] scopes;
        boolean writeEnabled = true;
        boolean readEnabled = true;

        SerializationTypeLoad loader = new SerializationTypeLoad();

        // Keyed by scope, so mappings that share a TypeScope contribute it only once; null
        // mappings are skipped.
        hashtable scopeTable = new hashtable();
        for (int i = 0; i < xmlMappings.length; i++) {
            XmlMapping mapping = xmlMappings[i];
            if (mapping != null) {
                scopeTable.set_Item(mapping.get_Scope(), mapping);
            }
        }

        scopes = new TypeScope[scopeTable.get_Keys().get_Count_ICollection()];
        scopeTable.get_Keys().CopyTo_ICollection(new array(scopes), 0);

        if (readEnabled || writeEnabled) {
            for (int i = 0; i < scopes.length; i++) {
                IEnumerator en = scopes[i].get_TypeMappings().GetEnumerator_IEnumerable();
                while (en.MoveNext_IEnumerator()) {
                    TypeMapping m;
                    m = (TypeMapping) en.get_Current_IEnumerator();
                    // Only enum and struct mappings advance the counters. For example, a scope
                    // with two struct mappings and one enum mapping moves both counters to 3, so
                    // the first generated names carry the number 4.
                    if (m instanceof EnumMapping || m instanceof StructMapping) {
                        this.nextReaderMethodNumber++;
                        this.nextWriterMethodNumber++;
                    }
                }
            }

            // Names follow the pattern Write<n>_<accessor name> and Read<n>_<accessor name>. With
            // both counters at 3 and an accessor named Order, the first pair is Write4_Order and
            // Read4_Order.
            for (int i = 0; i < xmlMappings.length; i++) {
                XmlMapping xmlMapping = xmlMappings[i];
                String identifier;
                if (xmlMapping instanceof XmlTypeMapping) {
                    identifier = ((XmlTypeMapping) xmlMapping).get_Accessor().get_Name();
                } else {
                    identifier = ((XmlMembersMapping) xmlMapping).get_Accessor().get_Name();
                }
                if (writeEnabled) {
                    writeMethodNames[i] = this.NextWriterMethodName(identifier);
                }
                if (readEnabled) {
                    readMethodNames[i] = this.NextReaderMethodName(identifier);
                }
            }
        }
        
        // createClassByte overwrites both name arrays with the names the code generators return,
        // so the lookups below use the names the generated classes actually contain.
        try {
            createClassByte(writeMethodNames, readMethodNames, writerClassName, readerClassName, xmlMappings, scopes, loader);
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidOperationException("write class or read class is error!");
        }

        this.methods = new TempMethod[xmlMappings.length];
        for (int i = 0; i < this.methods.length; i++) {
            TempMethod method = new TempMethod();
            XmlTypeMapping mapping = null;
            // Only XmlTypeMapping entries carry an element name and namespace; for a members
            // mapping both stay null.
            if (xmlMappings[i] instanceof XmlTypeMapping) {
                mapping = (XmlTypeMapping) xmlMappings[i];
            }
            if (mapping != null) {
                method.name = mapping.get_ElementName();
                method.ns = mapping.get_Namespace();
            }
            method.readMethod = this.GetMethodFromType(this.readerClass, readMethodNames[i]);
            method.writeMethod = this.GetMethodFromType(this.writerClass, writeMethodNames[i]);
            this.methods[i] = method;
        }
    }

    /**
     * Returns the first public method whose name matches. A null class gives null, and a class
     * with no such method raises InvalidOperationException.
     */
    Method GetMethodFromType( Class type, String
            methodName ) {
        if (type == null) {
            return null;
        }

        Method method = null;
        Method[] methods = null;

        try {
            methods = type.getMethods();
        } catch (Error e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < methods.length; i++) {
            method = methods[i];
            if (method.getName().equals(methodName)) {
                return method;
            }
        }

        throw new InvalidOperationException("method is null!");
    }
    
    /**
     * Returns true when the reader is on a start element whose name and namespace match those
     * recorded for the mapping at methodIndex.
     */
    public boolean CanRead( int methodIndex, XmlReader xmlReader ) {
        TempAssembly.TempMethod method = this.methods[methodIndex];
        return xmlReader.IsStartElement(method.name, method.ns);
    }

    /**
     * A new reader instance per call, so no state carries over between reads. Failures inside the
     * read method are printed and raised as InvalidOperationException.
     */
    public Object InvokeReader( int methodIndex, XmlReader xmlReader, XmlDeserializationEvents events ) {
        Object oar = null;

        try {
            oar = readerClass.newInstance();
        } catch (Exception e) {
            throw new InvalidOperationException("targe object has error!");
        }

        XmlSerializationReader serializationReader = (XmlSerializationReader) oar;
        // Init gives the fresh reader its XmlReader and event handlers before the read method is
        // invoked.
        serializationReader.Init(xmlReader, events);

        try {
            // Read methods are invoked with no arguments, and their return value is the
            // deserialized object.
            oar = this.methods[methodIndex].readMethod.invoke(serializationReader);
        } catch (InvocationTargetException e) {
            e.getTargetException().printStackTrace();
            throw new InvalidOperationException("read method has error!");
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidOperationException("read method has error!");
        }

        return oar;
    }

    /**
     * A new writer instance per call. Any exception from the write method is printed and raised
     * as InvalidOperationException.
     */
    public void InvokeWriter( int methodIndex, XmlWriter xmlWriter, Object obj, arrayList xmlns ) {
        Object oar = null;

        try {
            oar = writerClass.newInstance();
        } catch (Exception e) {
            throw new InvalidOperationException("targe object has error!");
        }

        XmlSerializationWriter serializationWriter = (XmlSerializationWriter) oar;
        serializationWriter.Init(xmlWriter, xmlns);
        // The write method receives the object to serialize as its only argument, after Init has
        // supplied the XmlWriter and namespaces.
        Object[] arg = { obj };
        try {
            this.methods[methodIndex].writeMethod.invoke(serializationWriter, arg);
        } catch (Exception e) {
            e.printStackTrace();
            throw new InvalidOperationException("write method has error!");
        }
    }

    /**
     * Increments the counter before formatting, so the first name produced after the constructor's
     * counting already sits past the counted mappings; NextWriterMethodName behaves the same way.
     */
    public String NextReaderMethodName( String typeName ) {
        this.nextReaderMethodNumber += 1;
        return "Read" + this.nextReaderMethodNumber + "_" + typeName;
    }

    public String NextWriterMethodName( String typeName ) {
        this.nextWriterMethodNumber += 1;
        return "Write" + this.nextWriterMethodNumber + "_" + typeName;
    }

    /**
     * Replaces every character that is not an ASCII letter or digit with an underscore and keeps
     * the length the same. For example, "my-type.1" becomes "my_type_1".
     */
    private String changeChar( String s ) {
        char c;
        String rvalue = "";
        for (int i = 0; i < s.length(); i++) {
            c = s.charAt(i);
            if ((c >= 'a') && (c <= 'z')) {
                rvalue += c;
            } else if ((c >= 'A') && (c <= 'Z')) {
                rvalue += c;
            } else if ((c >= '0') && (c <= '9')) {
                rvalue += c;
            } else {
                rvalue += '_';
            }
        }
        return rvalue;
    }

    /**
     * Pairs a mapping's generated read and write methods with the element name and namespace that
     * CanRead checks.
     */
    public static class TempMethod extends Objectpeer {
        public static final String AN_iNET = "system.xml";
        public Method writeMethod;
        public Method readMethod;
        public String name;
        public String ns;
    }

    // generates and loads the writer and reader classes, storing the generated method names in the given arrays
    void createClassByte( String[] writeMethodNames, String[] readMethodNames, String
            writerClassName, String readerClassName, XmlMapping[] xmlMappings, TypeScope[] scopes, SerializationTypeLoad
                                  loader ) {
        try {
            // The writer is fully generated and loaded before the reader. Both generators see the
            // same scopes and the mappings in the same order, so index i names the methods for
            // xmlMappings[i].
            XmlSerializationWriterCodeGen writerCodeGen = new XmlSerializationWriterCodeGen(scopes, writerClassName);
            writerCodeGen.GenerateBegin();
            for (int i = 0; i < xmlMappings.length; i++) {
                writeMethodNames[i] = writerCodeGen.GenerateElement(xmlMappings[i]);
            }
            byte[] tempClass = writerCodeGen.GenerateEnd();

            writerClass = loader.load(writerClassName, tempClass);

            XmlSerializationReaderCodeGen readerCodeGen = new XmlSerializationReaderCodeGen(scopes, readerClassName);
            readerCodeGen.GenerateBegin();
            for (int i = 0; i < xmlMappings.length; i++) {
                readMethodNames[i] = readerCodeGen.GenerateElement(xmlMappings[i]);
            }
            tempClass = readerCodeGen.GenerateEnd();

            readerClass = loader.load(readerClassName, tempClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
