/*
 * Generates the bytecode of a subclass of XmlSerializationWriter that serializes objects described
 * by type mappings. GenerateBegin defines the class, a no-argument constructor, writer methods for
 * the struct and enum mappings, and an InitCallbacks method. GenerateElement then adds one entry
 * method per top-level mapping and returns its name. GenerateEnd builds the class and returns its
 * bytes, so the calls must come in that order. While a method body is emitted, the fields gen,
 * label, storeVar and storeVarType hold its code generator, the next free local slot, and the
 * locals named by source-expression strings such as "o.field" or "p[0]", which writeSource turns
 * into load instructions.
 */
package system.Xml.Serialization;

import java.util.Hashtable;
import java.util.Vector;

import system.ArgumentException;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.DBNull;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Remoting.Emit.JcodeGenerator;
import system.Runtime.Remoting.Emit.JconstructorBuilder;
import system.Runtime.Remoting.Emit.JconstructorInfo;
import system.Runtime.Remoting.Emit.JfieldInfo;
import system.Runtime.Remoting.Emit.Jlabel;
import system.Runtime.Remoting.Emit.JmethodBuilder;
import system.Runtime.Remoting.Emit.JmethodInfo;
import system.Runtime.Remoting.Emit.Jtype;
import system.Runtime.Remoting.Emit.JtypeBuilder;
import system.Runtime.Remoting.Emit.jclass;
import system.Type;
import system.Xml.Res;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Runtime.Remoting.Emit.Jtools;
import system.Xml.Schema.XmlSchemaForm;
import system.string;
import system.Int64;
import system.InvalidOperationException;
import system.Collections.arrayList;
import system.Reflection.MethodInfo;
import system.exception;
import system.BOolean;
import system.Char;
import system.DOuble;
import system.DateTime;
import system.Decimal;
import system.Single;
import system.TypeCode;
import utils.sysinfo;

    public class XmlSerializationWriterCodeGen extends Objectpeer
    {
        /**
         * Counter behind NextMethodName. It is bumped before use, so the first generated name
         * carries the number 1. It is never reset, which keeps names unique across every method of
         * the class.
         */
        int nextMethodNumber = 0;

        /**
         * Maps each StructMapping and EnumMapping to the name of its writer method. GenerateBegin
         * fills it for all scopes before emitting any body, so a body can emit a call to a writer
         * that has not been emitted yet.
         */
        hashtable methodNames = new hashtable();

        /**
         * Scopes whose type mappings receive writer methods. The constructor reads scopes[0], so
         * the array must hold at least one element.
         */
        TypeScope[] scopes;
        /**
         * TypeDesc of XmlQualifiedName taken from the first scope. CanOptimizeWriteListSequence
         * and WriteElement compare against it by reference to route qualified names to their own
         * write calls.
         */
        TypeDesc qnameTypeDesc;
        String access = "public";
        /**
         * Name of the generated class. It is also the owner used when emitted code calls another
         * generated writer method.
         */
        String className;
        /**
         * Builder of the generated class, created by GenerateBegin. Every defineMethod call goes
         * through it, so GenerateBegin must run before GenerateElement or GenerateEnd.
         */
        JtypeBuilder jb = null;
        /**
         * Code generator of the method currently being emitted. Each method-generating routine
         * replaces it, and all helper routines emit into whatever it holds at the time.
         */
        JcodeGenerator gen = null;
        /**
         * Next free local variable slot of the current method. Slot 0 holds this, so methods start
         * it at 1; WriteStructMethod later jumps it to 6. Every allocation stores at the current
         * value and then increments it.
         */
        int label = 0;
        /**
         * Maps names used in source strings ("o", "p", "a", "ai", "e", "sb", "b_0", ...) to local
         * slots of the current method. It is recreated for each method, so names from an earlier
         * method cannot resolve. Looking up a name that was never put makes the Integer unboxing
         * throw NullPointerException.
         */
        Hashtable storeVar = null;

        /**
         * Java type name of each local registered in storeVar. It is read back as the owner class
         * when a field or getter is accessed on that local, and to choose between iaload and
         * aaload.
         */
        Hashtable storeVarType = null;

        public XmlSerializationWriterCodeGen(TypeScope[] scopes, String access, String className)
        {
            this(scopes, className);
            this.className = className;
            this.access = access;
        }

        /**
         * Requires a non-empty scopes array. The XmlQualifiedName type is looked up in the first
         * scope by its assembly-qualified type name string.
         */
        public XmlSerializationWriterCodeGen(TypeScope[] scopes, String className)
        {
            this.className = className;
            this.scopes = scopes;
            qnameTypeDesc = scopes[0].GetTypeDesc(Type.GetType("System.Xml.XmlQualifiedName,System.Xml", null));
        }

        /**
         * Emits the class shell and all per-mapping writer methods. Naming happens in a separate
         * first pass over every scope, so that bodies emitted in the second pass, and
         * InitCallbacks at the end, find every writer name in methodNames regardless of mapping
         * order.
         */
        public void GenerateBegin()
        {
            // The class extends XmlSerializationWriter, which is why emitted code can call base
            // methods such as WriteStartElement and get_Writer on this.
            jclass jc = new jclass(className, "system.Xml.Serialization.XmlSerializationWriter", "class", null, false);
            jb = new JtypeBuilder(jc);

            // public no-argument constructor calling the base constructor
            JconstructorBuilder jconstructorb = jb.defineConstructor((short)1, null, (short)0);

            // Constructor flag 1 is public access. Its body loads this, invokes the superclass
            // no-argument constructor and returns; writeCode then finishes that body.
            JcodeGenerator ctor = jconstructorb.getJcodeGenerator();
            ctor.emit((byte)42); // aload_0
            JconstructorInfo jci = new JconstructorInfo("system.Xml.Serialization.XmlSerializationWriter", null, (short)0);
            ctor.emit((byte)-73, jci); // invokespecial
            ctor.emit((byte)-79); // return
            ctor.writeCode();

            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = scopes[i];
                IEnumerator enumerator = scope.get_TypeMappings().GetEnumerator_IEnumerable();
                // An exception while naming silently ends the walk of that scope, and the mappings
                // left in it get no entry in methodNames.
                try
                {
                    while (enumerator.MoveNext_IEnumerator())
                    {
                        TypeMapping tm = (TypeMapping)enumerator.get_Current_IEnumerator();
                        // Only struct and enum mappings get writer methods here. Primitive, array
                        // and special mappings are written by code emitted inside the methods that
                        // contain them.
                        if ((tm instanceof StructMapping) || (tm instanceof EnumMapping))
                        {
                            // Example: if the first mapping named has type name "Order", it
                            // receives "Write1_" followed by CodeIdentifier.MakeValid("Order").
                            // Numbering follows enumeration order across scopes.
                            methodNames.Add(tm, NextMethodName(tm.get_TypeDesc().get_Name()));
                        }
                    }
                }
                catch (Exception ignored)
                {
                }
            }

            // Second pass: each call defines its own method and resets gen, label, storeVar and
            // storeVarType before emitting.
            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = scopes[i];
                IEnumerator enumerator = scope.get_TypeMappings().GetEnumerator_IEnumerable();
                try
                {
                    while (enumerator.MoveNext_IEnumerator())
                    {
                        TypeMapping mapping = (TypeMapping)enumerator.get_Current_IEnumerator();
                        if (mapping != null)
                        {
                            if (mapping instanceof StructMapping)
                            {
                                StructMapping sm = (StructMapping)mapping;
                                WriteStructMethod(sm);
                            }
                            else if (mapping instanceof EnumMapping)
                            {
                                WriteEnumMethod((EnumMapping)mapping);
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // A failure prints its stack trace and abandons the remaining mappings of that
                    // scope; other scopes still get their methods.
                    e.printStackTrace();
                }
            }

            // Emitted last because it refers to writer names by string and needs the name table
            // complete.
            GenerateInitCallbacksMethod();
        }

        /**
         * Finishes the class from everything defined on jb and returns its class-file bytes. Call
         * it after GenerateBegin and after every GenerateElement.
         */
        public byte[] GenerateEnd()
        {
            jb.creatClass();
            return jb.getClassBytes();
        }

        /**
         * Adds one top-level entry method for the mapping and returns its name, which the caller
         * uses to invoke it. Only XmlTypeMapping (one object) and XmlMembersMapping (a parameter
         * array) are accepted. Any other mapping, or one whose GenerateSerializer flag is false,
         * raises ArgumentException.
         */
        public String GenerateElement(XmlMapping xmlMapping)
        {
            if (!xmlMapping.get_GenerateSerializer())
                throw new ArgumentException(Res.GetString("XmlInternalError"), "xmlMapping");
            String methodKey;
            if (xmlMapping instanceof XmlTypeMapping)
            {
                methodKey = GenerateTypeElement((XmlTypeMapping)xmlMapping);
            }
            else if (xmlMapping instanceof XmlMembersMapping)
            {
                methodKey = GenerateMembersElement((XmlMembersMapping)xmlMapping);
            }
            else
            {
                throw new ArgumentException(Res.GetString("XmlInternalError"), "xmlMapping");
            }
            return methodKey;
        }

        /**
         * Pushes a string constant with ldc (opcode 18). A null value is pushed as the empty
         * string constant, so callers can always count exactly one String argument on the stack.
         */
        void WriteQuotedCSharpString(String value, JcodeGenerator gen)
        {
            if (value == null)
            {
                gen.emit((byte)18, ""); // ldc
                return;
            }

            gen.emit((byte)18, value); // ldc
        }

        /**
         * Emits public void InitCallbacks(). It handles each encoded struct or enum mapping that
         * is not the root type. For each one, the body searches this.getClass().getMethods() for
         * the writer whose name is stored in methodNames and wraps it in a MethodInfo. It then
         * registers that with AddWriteCallback, together with the mapped Type, XML type name and
         * namespace.
         */
        void GenerateInitCallbacksMethod()
        {
            JmethodBuilder jmb = jb.defineMethod("InitCallbacks", (short)1, new Jtype("void"), null, (short)0, null);
            gen = jmb.getJcodeGenerator();
            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = scopes[i];
                IEnumerator mapsce = scope.get_TypeMappings().GetEnumerator_IEnumerable();

                // local 1 = getClass(), local 2 = getMethods(), local 3 = null
                gen.emit((byte)42); // aload_0

                // Object.getClass, then Class.getMethods below. Both run once per scope, and their
                // results overwrite locals 1 and 2.
                JmethodInfo jigc = new JmethodInfo("java.lang.Object", "getClass", (short)1, new Jtype("java.lang.Class"), null, (short)0);
                gen.emit((byte)-74, jigc); // invokevirtual

                gen.emit((byte)76); // astore_1
                gen.emit((byte)43); // aload_1
                JmethodInfo jigms = new JmethodInfo("java.lang.Class", "getMethods", (short)1, new Jtype("java.lang.reflect.Method", (short)1), null, (short)0);
                gen.emit((byte)-74, jigms); // invokevirtual

                gen.emit((byte)77); // astore_2
                gen.emit((byte)1); // aconst_null
                gen.emit((byte)78); // astore_3

                while (mapsce.MoveNext_IEnumerator())
                {
                    TypeMapping map = (TypeMapping)mapsce.get_Current_IEnumerator();
                    // The filter mirrors WriteStructMethod, which emits no method for an encoded
                    // root type, so no lookup is generated for one.
                    if (map.get_IsSoap() && ((map instanceof StructMapping) || (map instanceof EnumMapping)) && !map.get_TypeDesc().get_IsRoot())
                    {
                        String methodKey = (String)methodNames.get_Item(map);

                        // search the generated methods for the one named methodKey
                        gen.emit((byte)3); // iconst_0
                        // The search loop keeps its index in local 4 and the current method name
                        // in local 5. These slots are fixed because InitCallbacks does not
                        // allocate through storeVar or label.
                        gen.emit((byte)54, (byte)4); // istore 4
                        Jlabel l2 = gen.defineJlabel();
                        // Usual loop shape: jump forward to the test at l2, place the body at l3,
                        // and have the test branch back while the index is below the array length.
                        gen.emit((byte)-89, l2); // goto
                        Jlabel l3 = gen.defineJlabel();
                        gen.markJlabel(l3);

                        gen.emit((byte)44); // aload_2
                        gen.emit((byte)21, (byte)4); // iload 4
                        gen.emit((byte)50); // aaload

                        JmethodInfo jigmn = new JmethodInfo("java.lang.reflect.Method", "getName", (short)1, new Jtype("java.lang.String"), null, (short)0);
                        gen.emit((byte)-74, jigmn); // invokevirtual

                        gen.emit((byte)58, (byte)5); // astore 5
                        gen.emit((byte)25, (byte)5); // aload 5

                        // The name searched for is the string NextMethodName produced for this
                        // mapping; equals is invoked virtually on the method's name.
                        gen.emit((byte)18, methodKey); // ldc

                        JmethodInfo jime = new JmethodInfo("java.lang.Object", "equals", (short)1, new Jtype("boolean"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                        gen.emit((byte)-74, jime); // invokevirtual
                        Jlabel l4 = gen.defineJlabel();
                        // ifeq: when equals returns false, control goes to l4, which increments
                        // the index and retests.
                        gen.emit((byte)-103, l4); // ifeq

                        // local 3 = new MethodInfo(methods[i])
                        gen.emit((byte)-69, new Jtype("system.Reflection.MethodInfo")); // new
                        // On a match, local 3 becomes new MethodInfo(methods[i]) and control jumps
                        // to l5, leaving the loop early.
                        gen.emit((byte)89); // dup

                        gen.emit((byte)44); // aload_2
                        gen.emit((byte)21, (byte)4); // iload 4
                        gen.emit((byte)50); // aaload

                        JconstructorInfo jci = new JconstructorInfo("system.Reflection.MethodInfo", new Jtype[] { new Jtype("java.lang.reflect.Method") }, (short)1);
                        gen.emit((byte)-73, jci); // invokespecial
                        gen.emit((byte)78); // astore_3
                        Jlabel l5 = gen.defineJlabel();
                        gen.emit((byte)-89, l5); // goto

                        gen.markJlabel(l4);
                        // iinc adds one to local 4.
                        gen.emitIinc((byte)4, (byte)1);
                        gen.markJlabel(l2);
                        gen.emit((byte)21, (byte)4); // iload 4
                        gen.emit((byte)44); // aload_2
                        gen.emit((byte)-66); // arraylength
                        // if_icmplt loops back to l3 while index < methods.length. Falling through
                        // reaches l5 with local 3 unchanged.
                        gen.emit((byte)-95, l3); // if_icmplt
                        gen.markJlabel(l5);

                        // After the search, this is pushed as the receiver of AddWriteCallback,
                        // followed by Type.GetType(fullName, assemblyName) resolved at run time.
                        // The assembly name is read from the mapped type at generation time.
                        String str = CodeIdentifier.EscapeKeywords(map.get_TypeDesc().get_FullName());
                        gen.emit((byte)42); // aload_0
                        gen.emit((byte)18, str); // ldc

                        Type type = map.get_TypeDesc().get_Type();
                        Assembly ads = type.get_Assembly();
                        str = ads.get_Name();

                        gen.emit((byte)18, str); // ldc

                        JmethodInfo jigt = new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String") }, (short)2);
                        gen.emit((byte)-72, jigt); // invokestatic

                        // XML type name and namespace; null values become empty string constants
                        // through WriteQuotedCSharpString.
                        WriteQuotedCSharpString(map.get_TypeName(), gen);

                        WriteQuotedCSharpString(map.get_Namespace(), gen);

                        // new XmlSerializationWriteCallback(this, local 3) pairs the writer
                        // instance with the method found.
                        gen.emit((byte)-69, new Jtype("system.Xml.Serialization.XmlSerializationWriteCallback")); // new
                        gen.emit((byte)89); // dup
                        gen.emit((byte)42); // aload_0
                        gen.emit((byte)45); // aload_3

                        jci = new JconstructorInfo("system.Xml.Serialization.XmlSerializationWriteCallback", new Jtype[] { new Jtype("java.lang.Object"), new Jtype("system.Reflection.MethodInfo") }, (short)2);
                        gen.emit((byte)-73, jci); // invokespecial

                        Jtype[] ts = new Jtype[] { new Jtype("system.Type"), new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("system.Xml.Serialization.XmlSerializationWriteCallback") };
                        JmethodInfo jc1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "AddWriteCallback", (short)1, new Jtype("void"), ts, (short)4);

                        // AddWriteCallback(Type, String, String, XmlSerializationWriteCallback) is
                        // invoked with invokespecial on the base class. It consumes the this
                        // pushed before the Type.
                        gen.emit((byte)-73, jc1); // invokespecial
                    }
                }
            }

            // One return closes the method after every scope's registrations.
            gen.emit((byte)-79); // return

            gen.writeCode();
        }

        public static final String AN_iNET = "system.xml";

        /**
         * Emits a call to a base qualified-name writer: WriteElementQualifiedName when not
         * nullable, otherwise WriteNullableQualifiedNameLiteral or
         * WriteNullableQualifiedNameEncoded. Arguments are the name, the namespace when non-null,
         * the value from source, and for encoded output an XmlQualifiedName of the mapping's type.
         * argTypes records each push so the call descriptor matches the stack.
         */
        void WriteQualifiedNameElement(String name, String ns, Object defaultValue, String source, boolean nullable, boolean isEncoded, TypeMapping mapping, String arrayName)
        {
            // DBNull.Value is the marker for "no default"; any other object counts as a default
            // and adds the skip test.
            boolean hasDefault = defaultValue != DBNull.Value;
            Jlabel endLabel = null;
            if (hasDefault)
            {
                // skip writing when the value equals the default
                writeSource(source, "system.Xml.XmlQualifiedName", arrayName, false);
                WriteValue(defaultValue);
                endLabel = gen.defineJlabel();
                // if_acmpeq compares the two references and jumps past the write call when they
                // are the same object.
                gen.emit((byte)-91, endLabel); // if_acmpeq
            }
            String suffix;
            if (!isEncoded)
                suffix = "Literal";
            else
                suffix = "Encoded";

            String methodName;
            // Example: nullable and encoded gives "WriteNullableQualifiedNameEncoded".
            // Non-nullable gives "WriteElementQualifiedName" whatever the encoding.
            if (!nullable)
                methodName = "WriteElementQualifiedName";
            else
                methodName = "WriteNullableQualifiedName" + suffix;

            gen.emit((byte)42); // aload_0
            Vector<Jtype> argTypes = new Vector<>();
            WriteQuotedCSharpString(name, gen);
            argTypes.addElement(new Jtype("java.lang.String"));
            // A null namespace omits the argument, which selects the overload with one String
            // parameter fewer.
            if (ns != null)
            {
                WriteQuotedCSharpString(ns, gen);
                argTypes.addElement(new Jtype("java.lang.String"));
            }
            writeSource(source, "system.Xml.XmlQualifiedName", arrayName, false);
            argTypes.addElement(new Jtype("system.Xml.XmlQualifiedName"));
            // Encoded output adds new XmlQualifiedName(typeName, namespace) describing the mapped
            // type as a trailing argument.
            if (isEncoded)
            {
                gen.emit((byte)-69, new Jtype("system.Xml.XmlQualifiedName")); // new
                gen.emit((byte)89); // dup
                WriteQuotedCSharpString(mapping.get_TypeName(), gen);
                WriteQuotedCSharpString(mapping.get_Namespace(), gen);
                JconstructorInfo jci = new JconstructorInfo("system.Xml.XmlQualifiedName", new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String") }, (short)2);
                gen.emit((byte)-73, jci); // invokespecial
                argTypes.addElement(new Jtype("system.Xml.XmlQualifiedName"));
            }
            Jtype[] ts = new Jtype[argTypes.size()];
            argTypes.copyInto(ts);
            JmethodInfo jmw = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", methodName, (short)1, new Jtype("void"), ts, (short)ts.length);
            gen.emit((byte)-74, jmw); // invokevirtual
            // endLabel exists only when a default comparison was emitted.
            if (!hasDefault)
                return;
            gen.markJlabel(endLabel);
        }

        /**
         * Pushes this and the value from source, then calls the generated enum writer of the
         * mapping, leaving its String result on the stack. The descriptor (typeName)String matches
         * the literal shape of WriteEnumMethod. When typeName is null, it is derived from the
         * mapping's full name through changeJava.
         */
        void WriteEnumValue(EnumMapping mapping, String source, String arrayName, String typeName)
        {
            String methodName = (String)methodNames.get_Item(mapping);
            gen.emit((byte)42); // aload_0
            if (typeName == null)
            {
                typeName = changeJava(mapping.get_TypeDesc().get_FullName());
            }
            writeSource(source, typeName, arrayName, false);
            JmethodInfo jmw = new JmethodInfo(className, methodName, (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(typeName) }, (short)1);
            gen.emit((byte)-74, jmw); // invokevirtual
        }

        /**
         * Pushes the value from source and converts it to the String the caller's write call
         * expects, or to the array a custom formatter returns. Without a custom formatter, it
         * picks XmlConvert.ToString or Objectpeer.ToString by the shape of source; with one, it
         * calls the static XmlSerializationWriter.From<FormatterName>. When argTypes is non-null,
         * the type of the pushed result is appended to it.
         */
        void WritePrimitiveValue(TypeDesc typeDesc, String source, String arrayName, Vector argTypes, boolean isElementString)
        {
            String method = typeDesc.get_FormatterName();

            String tpn = typeDesc.get_FullName();
            // "System.Int32" maps to the class name "system.Int32" instead of a primitive.
            // isNetSimple then decides whether convertNet or changeJava gives the final name.
            if (!tpn.equals("System.Int32"))
                tpn = changeJava(tpn);
            else
                tpn = "system.Int32";

            if (!CodeIdentifier.isNetSimple(tpn))
                tpn = changeJava(tpn);
            else tpn = CodeIdentifier.convertNet(tpn);

            writeSource(source, tpn, arrayName, isElementString);

            // each "[]" in the type name adds one array dimension
            int dimension = 0;
            if (tpn.indexOf('[') != -1)
            {
                // Each "[]" pair is one dimension. For "byte[]", '[' is at 4 and the length is 6,
                // so (6 - 4) / 2 = 1; "int[][]" gives (7 - 3) / 2 = 2. The name is then cut to the
                // element type.
                dimension = (tpn.length() - tpn.indexOf('[')) / 2;
                tpn = tpn.substring(0, tpn.indexOf('['));
            }

            if (!typeDesc.get_HasCustomFormatter())
            {
                if (argTypes != null)
                {
                    argTypes.addElement(new Jtype("java.lang.String"));
                }
                // Strings, and types whose formatter name is "String", are already Strings on the
                // stack, so no conversion call is emitted for them.
                if (typeDesc.get_FullName().equalsIgnoreCase("System.String"))
                {
                }
                else if (method.equals("String"))
                {
                }
                else
                {
                    // A "p[" source is an element of the Object[] parameter of a members method,
                    // so the value is boxed and an Object overload is used: XmlConvert for int,
                    // Objectpeer for other types.
                    if (source.indexOf("p[") != -1)
                    {
                        if (tpn.equals("int"))
                        {
                            JmethodInfo jmf1 = new JmethodInfo("system.Xml.XmlConvert",
                                "ToString",
                                (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                            gen.emit((byte)-72, jmf1); // invokestatic
                        }
                        else
                        {
                            JmethodInfo jmf1 = new JmethodInfo("system.Objectpeer",
                                "ToString",
                                (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                            gen.emit((byte)-72, jmf1); // invokestatic
                        }
                    }
                    else
                    {
                        int in = source.indexOf(')');
                        // A getter call such as "o.get_Value()" leaves the primitive itself on the
                        // stack, so it takes the typed XmlConvert.ToString below.
                        if (in != -1 && !source.endsWith("()"))
                        {
                            // Example "((system.Int32)o.n)": the first '.' is at 8 and the first
                            // ')' at 14, so the test holds. An int then passes through
                            // XmlConvert.ToString(int), other types through
                            // Objectpeer.ToString(Object).
                            int p = source.indexOf('.');
                            if (p != -1 && in > p)
                            {
                                if (tpn.equals("int"))
                                {
                                    JmethodInfo jmf11 = new JmethodInfo("system.Xml.XmlConvert",
                                        "ToString",
                                        (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(tpn) }, (short)1);
                                    gen.emit((byte)-72, jmf11); // invokestatic
                                }
                                else
                                {
                                    JmethodInfo jmf11 = new JmethodInfo("system.Objectpeer",
                                        "ToString",
                                        (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                                    gen.emit((byte)-72, jmf11); // invokestatic
                                }
                            }
                        }
                        else if (isElementString)
                        {
                            JmethodInfo jmfSim = new JmethodInfo("system.Xml.XmlConvert",
                                "ToString",
                                (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                            gen.emit((byte)-72, jmfSim); // invokestatic
                        }
                        else
                        {
                            // Remaining sources, such as "ai" or "o.count", leave a typed value,
                            // so the overload taking tpn is called, e.g. ToString(int).
                            JmethodInfo jmf11 = new JmethodInfo("system.Xml.XmlConvert",
                                "ToString",
                                (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(tpn) }, (short)1);
                            gen.emit((byte)-72, jmf11); // invokestatic
                        }
                    }
                }
                return;
            }
            // Custom formatters are static base-class methods named "From" plus the formatter
            // name.
            String methodName = "From" + method;
            tpn = changeJava(tpn);
            // A scalar goes through From<Name>(tpn), which returns String.
            if (dimension == 0)
            {
                JmethodInfo jmf2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter",
                    methodName,
                    (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(tpn) }, (short)1);
                gen.emit((byte)-72, jmf2); // invokestatic
                if (argTypes != null)
                {
                    argTypes.addElement(new Jtype("java.lang.String"));
                }
            }
            else
            {
                // An indexed source holds the array inside system.array. For byte[] from "p[0]"
                // the code emits checkcast system.array, getfield value, checkcast byte[], then
                // invokestatic From<Name>(byte[]), which returns an array of the same type.
                if (source.indexOf('[') != -1)
                {
                    // unwrap the array held in system.array.value
                    gen.emit((byte)-64, new Jtype("system.array")); // checkcast
                    JfieldInfo jti = new JfieldInfo("system.array", "value", (short)1, new Jtype("java.lang.Object"));

                    gen.emit((byte)-76, jti); // getfield
                    gen.emit((byte)-64, new Jtype(tpn, (short)dimension)); // checkcast

                    JmethodInfo jmf2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter",
                        methodName,
                        (short)1, new Jtype(tpn, (short)dimension), new Jtype[] { new Jtype(tpn, (short)dimension) }, (short)1);
                    gen.emit((byte)-72, jmf2); // invokestatic
                    if (argTypes != null) argTypes.addElement(new Jtype(tpn, (short)dimension));
                }
                else
                {
                    // Other sources already hold the Java array, so only the cast is needed.
                    gen.emit((byte)-64, new Jtype(tpn, (short)dimension)); // checkcast

                    JmethodInfo jmf3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter",
                        methodName,
                        (short)1, new Jtype(tpn, (short)dimension), new Jtype[] { new Jtype(tpn, (short)dimension) }, (short)1);
                    gen.emit((byte)-72, jmf3); // invokestatic
                    if (argTypes != null)
                    {
                        argTypes.addElement(new Jtype(tpn, (short)dimension));
                    }
                }
            }
        }

        /**
         * Maps a System.-prefixed type name to the Java name used in descriptors. Matching ignores
         * case. Unsigned integers map to the signed Java type of the same width: UInt32 to int,
         * UInt64 to long, UInt16 to short. ArrayList maps to system.Collections.arrayList.
         */
        String changeJava(String str)
        {
            if (str.equalsIgnoreCase("System.String"))
            {
                return "java.lang.String";
            }
            if (str.equalsIgnoreCase("System.Object"))
            {
                return "java.lang.Object";
            }
            if (str.equalsIgnoreCase("System.Boolean"))
            {
                return "boolean";
            }
            if (str.equalsIgnoreCase("System.Int32"))
            {
                return "int";
            }
            if (str.equalsIgnoreCase("System.Single"))
            {
                return "float";
            }
            if (str.equalsIgnoreCase("System.UInt32"))
            {
                return "int";
            }
            if (str.equalsIgnoreCase("System.Int64"))
            {
                return "long";
            }
            if (str.equalsIgnoreCase("System.UInt64"))
            {
                return "long";
            }
            if (str.equalsIgnoreCase("System.Int16"))
            {
                return "short";
            }
            if (str.equalsIgnoreCase("System.UInt16"))
            {
                return "short";
            }
            if (str.equalsIgnoreCase("System.Byte"))
            {
                return "byte";
            }
            if (str.equalsIgnoreCase("System.Double"))
            {
                return "double";
            }
            if (str.equalsIgnoreCase("System.Collections.ArrayList"))
            {
                return "system.Collections.arrayList";
            }

            // Array names keep their suffix: "System.Int32[]" converts "System.Int32" to "int" and
            // returns "int[]".
            if (str.indexOf('[') != -1)
            {
                String elementType = str.substring(0, str.indexOf('['));
                elementType = changeJava(elementType);
                return elementType + str.substring(str.indexOf('['));
            }
            // Any other name containing "System." loses its first seven characters and gains
            // "system.", so "System.DateTime" becomes "system.DateTime". Names without it come
            // back unchanged.
            if (str.indexOf("System.") != -1)
            {
                return "system." + str.substring(7);
            }
            return str;
        }


    /**
     * Emits this.<methodName>(name, [ns], value, [xsi type]) through invokespecial, optionally
     * wrapped in a test that skips the call when the value equals the default. The value is a
     * String from WriteEnumValue for enums, or from WritePrimitiveValue otherwise. formalArgTypes
     * collects one Jtype per pushed argument to build the descriptor.
     */
    void WritePrimitive(String methodName, String name, String ns, Object defaultValue, String source, TypeMapping mapping, boolean writeXsiType, String memberName, boolean isElementNullable) {
        boolean isString = false;
        TypeDesc td = mapping.get_TypeDesc();
        // isString is true only when a default exists (not DBNull.Value) and the type supports
        // defaults. It decides whether the skip test is emitted.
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
            
            // Enums compare value__ long fields with lcmp and ifeq, so the write is skipped when
            // the source's value equals the default constant's value.
            if (mapping instanceof EnumMapping)
            {
                // getfield: long value of the current enum
                gen.emit((byte) -76, new JfieldInfo("system.Enum", "value__", (short) 1, new Jtype("long")));
                String ename = CodeIdentifier.EscapeKeywords(mapping.get_TypeDesc().get_FullName());
                if (((EnumMapping) mapping).get_IsFlags()) {
                    // A flags default string is split into constant names. Each non-empty name
                    // pushes that constant's value__ through getstatic and getfield.
                    String[] values = string.Split((String) defaultValue,null);
                    for (int i = 0; i < values.length; i++) {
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
                    // A non-flags default is the name of one static constant of the enum class,
                    // whose value__ is compared with the source's.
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
                // Other types push the default through WriteValue, whose Boolean case pushes 0 or
                // 1 and whose String case pushes a constant.
                WriteValue(defaultValue);
                endOfIfLabel = gen.defineJlabel();

                // if_acmpne for string sources, ifeq otherwise
                if (source.indexOf("(String)")!=-1 ) {
                    // -91 is if_acmpeq, a reference comparison chosen for sources containing
                    // "(String)". Other sources use ifeq (-103), which tests a single int.
                    gen.emit((byte) -91, endOfIfLabel);
                }
                else { gen.emit((byte) -103, endOfIfLabel); }
            }
        }
        // The receiver and fixed arguments are pushed after the default test has consumed its
        // operands, so the test leaves nothing beneath them.
        gen.emit((byte) 42); // aload_0
        WriteQuotedCSharpString(name, gen);
        Vector formalArgTypes = new Vector();
        formalArgTypes.addElement(new Jtype("java.lang.String"));

        if (ns != null) {
            WriteQuotedCSharpString(ns, gen);
            formalArgTypes.addElement(new Jtype("java.lang.String"));
        }

        // Enum values become strings through the generated enum writer, so the parameter type is
        // String.
        if (mapping instanceof EnumMapping) {
            formalArgTypes.addElement(new Jtype("java.lang.String"));
            WriteEnumValue((EnumMapping) mapping, source, memberName, null);
        }
        else {
            // WritePrimitiveValue appends its own result type to formalArgTypes.
            WritePrimitiveValue(td, source, memberName, formalArgTypes, isElementNullable);
        }

        // When requested, new XmlQualifiedName(typeName, namespace) is added as a trailing xsi
        // type argument.
        if (writeXsiType) {
            gen.emit((byte) -69, new Jtype("system.Xml.XmlQualifiedName")); // new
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
        // The label exists only when a default test was emitted; a value equal to the default
        // jumps here, past the call.
        if (endOfIfLabel !=null)
        {
            gen.markJlabel(endOfIfLabel);
        }
    }

    void WriteTag(String method, String name, String ns) {
        WriteTag(method, name, ns, false);
    }

    /**
     * Emits this.<method>(name, [ns], [true]) with invokespecial on the base class. A null ns
     * drops that argument, and writePrefixed adds a trailing boolean pushed as iconst_1. For
     * example, ("WriteStartElement", "a", null, true) gives the descriptor (String, boolean)void.
     */
    void WriteTag(String method, String name, String ns, boolean writePrefixed) {
        gen.emit((byte) 42); // aload_0
        Vector formalArgTypes = new Vector();
        WriteQuotedCSharpString(name,gen);
        formalArgTypes.addElement(new Jtype("java.lang.String"));
        if (ns != null) {
            WriteQuotedCSharpString(ns,gen);
            formalArgTypes.addElement(new Jtype("java.lang.String"));
        }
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
     * With a non-empty source, the local registered under that name is passed to
     * WriteEndElement(Object); null or empty emits the no-argument form. The name must be in
     * storeVar, or unboxing its missing slot throws NullPointerException.
     */
    void WriteEndElement(String source) {
        gen.emit((byte) 42); // aload_0

        if (source != null && source.length() > 0) {
            Object v = storeVar.get(source);
            Integer ve = (Integer) v;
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

    /**
     * Encoded null tag, used for encoded top-level elements; WriteLiteralNullTag below serves
     * literal ones.
     */
    void WriteEncodedNullTag(String name, String ns) {
        WriteTag("WriteNullTagEncoded", name, ns);
    }

    void WriteLiteralNullTag(String name, String ns) {
        WriteTag("WriteNullTagLiteral", name, ns);
    }

    void WriteEmptyTag(String name, String ns) {
        WriteTag("WriteEmptyTag", name, ns);
    }

    /**
     * Emits public void WriteN_<element>(Object[] p) for a parameter-style mapping. Slot 1 is p
     * and slot 2 is pLength = p.length. After WriteStartDocument it writes the optional wrapper
     * element with xmlns declarations and attribute members, then the element members, then closes
     * the wrapper. Encoded mappings also get extra parameters and referenced elements. Members are
     * guarded by pLength tests, so a shorter array writes only the members it holds.
     */
    String GenerateMembersElement(XmlMembersMapping xmlMembersMapping) {
        ElementAccessor element = xmlMembersMapping.get_Accessor();
        MembersMapping mapping = (MembersMapping) element.get_Mapping();
        boolean hasWrapperElement = mapping.get_HasWrapperElement();
        boolean writeAccessors = mapping.get_WriteAccessors();

        String methodName = NextMethodName(element.get_Name());
        // label starts at 1 because slot 0 is this. Fresh storeVar and storeVarType drop the
        // locals of the previous method.
        label = 1;
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        JmethodBuilder builder = jb.defineMethod(methodName, (short) 1,
                                                           new Jtype("void"),
                           new Jtype[]{new Jtype("java.lang.Object", (short) 1)}, (short) 1, null);
        gen = builder.getJcodeGenerator();
        storeVar.put("p", new Integer(label));
        storeVarType.put("p", "java.lang.Object[]");
        label++;
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartDocument", (short) 1, new Jtype("void"), null, (short) 0);
        gen.emit((byte) -73, mi);

        // Literal mappings call TopLevelElement; encoded ones skip it.
        if (!mapping.get_IsSoap()) {
            gen.emit((byte) 42);
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "TopLevelElement", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }

        // pLength = p.length, kept in local 2
        gen.emit((byte) 43); // aload_1
        gen.emit((byte) -66); // arraylength
        gen.emit((byte) 61); // istore_2
        storeVar.put("pLength", new Integer(label));
        storeVarType.put("pLength", "int");
        label++;
        Jlabel endForLabel = null, beginForLabel = null;
        boolean branch=false;
        if (hasWrapperElement) {
            String ns = null;
            // Unqualified form writes the wrapper with an empty namespace; qualified form uses the
            // element's namespace.
            if (element.get_Form().value__ != XmlSchemaForm.Qualified.value__)
                ns = "";
            else
                ns = element.get_Namespace();

            WriteStartElement(element.get_Name(), ns, mapping.get_IsSoap());

            // The xmlns member is written only when pLength > its index: iload_2, push the index,
            // and if_icmple skips.
            int xmlnsMember = FindXmlnsIndex(mapping.get_Members());
            if (xmlnsMember >= 0) {
                String source = "((system.Xml.Serialization.XmlSerializerNamespaces)p[" + xmlnsMember + "])";
                gen.emit((byte) 28); // iload_2
                Jtools.iToStack(gen, xmlnsMember);
                endForLabel = gen.defineJlabel();
                gen.emit((byte) -92, endForLabel); // if_icmple
                WriteNamespaces(source, null, null);
            }
            for (int i = 0; i < mapping.get_Members().length; i++) {
                MemberMapping member = mapping.get_Members()[i];
                if (member.get_Attribute() != null) {
                    // Guard chaining. Member 0 is skipped by ifle when pLength <= 0. For later
                    // members, the previous guard's target is marked here and a new test pLength
                    // <= i skips this member. A failed guard lands on the next guard, which also
                    // fails, since pLength <= i implies pLength <= i + 1. Example: pLength 2
                    // writes members 0 and 1 and skips from member 2 on.
                    String source = "p[" + i + "]";
                    if (i==0)
                    {
                        gen.emit((byte) 28); // iload_2
                        endForLabel = gen.defineJlabel();
                        gen.emit((byte) -98, endForLabel); // ifle
                    }
                    else
                    {
                        branch = true;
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
        // Element members use the same chained guards with their own label; the xmlns member is
        // left out.
        for (int i = 0; i < mapping.get_Members().length; i++) {
            MemberMapping member = mapping.get_Members()[i];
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
            // The choice member is found by name among all members. Its source casts that
            // parameter to the choice enum type, e.g. "((Kind)p[3])".
            if (member.get_ChoiceIdentifier() != null) {
                for (int ci = 0; ci < mapping.get_Members().length; ci++)
                {
                    if (string.op_Equality_Boolean((mapping.get_Members()[ci]).get_Name(),(member.get_ChoiceIdentifier()).get_MemberName()))
                    {
                        choiceSource = "((" + CodeIdentifier.EscapeKeywords(member.get_ChoiceIdentifier().get_Mapping().get_TypeDesc().get_FullName()) + ")p[" + ci + "])";
                        break;
                    }
                }
            }
            // Mappings with a wrapper or with writeAccessors pass true as writeAccessors to
            // WriteMember.
            boolean hasDefault = hasWrapperElement;
            if (writeAccessors) hasDefault = true;
            // i is passed as endTypeState, so each array member gets its own local named "b_" + i.
            WriteMember(source, choiceSource, member.get_ElementsSortedByDerivation(), member.get_Text(), member.get_ChoiceIdentifier(), member.get_TypeDesc(), hasDefault, i, member.get_TypeDesc().get_FullName());

        }
        boolean needEnd = false;
        // Pending guard targets are marked before WriteEndElement, so skipped members still lead
        // to the wrapper's end tag.
        if (hasWrapperElement) {
            needEnd = true;
            if (endForLabel != null)
            gen.markJlabel(endForLabel);
            if (beginForLabel != null)
            gen.markJlabel(beginForLabel);
            WriteEndElement();
        }

        if (element.get_IsSoap()) {
            Jlabel endReference = null;
            // Encoded mappings without wrapper or accessors write the parameters past the declared
            // members; the ifle skips this when p is empty.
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

            gen.emit((byte) 42); // aload_0
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteReferencedElements", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }
        // When there is no wrapper and no member past index 0 was guarded, pending labels are
        // marked here so each defined label has a position before the return.
        if (!needEnd && !branch)
        {
           if (endForLabel != null)
           gen.markJlabel(endForLabel);
           if (beginForLabel != null)
           gen.markJlabel(beginForLabel);
        }
        gen.emit((byte) -79); // return
        gen.writeCode();
        // The name goes back through GenerateElement to its caller.
        return methodName;
    }
    /**
     * Emits public void WriteN_<element>(Object o) for a single-object mapping. A null o writes a
     * null tag (nullable element, encoded or literal form) or an empty tag, and returns. Otherwise
     * literal mappings call TopLevelElement, the object goes through WriteMember as the only
     * element, and encoded ones finish with WriteReferencedElements.
     */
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
        // Slot 1 is the parameter o.
        storeVar.put("o", new Integer(label));
        storeVarType.put("o", "java.lang.Object");
        label++;
        gen.emit((byte) 42); // aload_0
        JmethodInfo mi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartDocument", (short) 1, new Jtype("void"), null, (short) 0);
        gen.emit((byte) -73,mi);
        gen.emit((byte) 43); // aload_1
        Jlabel endIfLabel = gen.defineJlabel();
        // ifnonnull jumps over the null-handling block to endIfLabel.
        gen.emit((byte) -57, endIfLabel); // ifnonnull

        if (element.get_IsNullable()) {
            if (mapping.get_IsSoap()) {
                String ns = null;
                if (element.get_Form().value__ != XmlSchemaForm.Qualified.value__)
                    ns = "";
                else
                    ns = element.get_Namespace();

                WriteEncodedNullTag(element.get_Name(), ns);
            }
            else {
                String ns = null;
                if (element.get_Form().value__ != XmlSchemaForm.Qualified.value__)
                    ns = "";
                else
                    ns = element.get_Namespace();
                WriteLiteralNullTag(element.get_Name(), ns);
            }
        }
        else {
            String ns = null;
            if (element.get_Form().value__ != XmlSchemaForm.Qualified.value__)
                ns = "";
            else
                ns = element.get_Namespace();
            WriteEmptyTag(element.get_Name(), ns);
        }
        gen.emit((byte) -79); // return
        gen.markJlabel(endIfLabel);
        if (!mapping.get_IsSoap()) {
            gen.emit((byte) 42); // aload_0
            JmethodInfo mi1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "TopLevelElement", (short) 1, new Jtype("void"), null, (short) 0);
            gen.emit((byte) -73, mi1);
        }
        ElementAccessor[] tmpElement = new ElementAccessor[1];
        tmpElement[0] = element;
        // Source "o" names slot 1. writeAccessors is true for literal mappings, and endTypeState 0
        // names any array local "b_0".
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
    /**
     * Example: the third call, with name "Item", returns "Write3_" plus
     * CodeIdentifier.MakeValid("Item"). The number is formatted with invariant number format, so
     * its digits do not depend on locale.
     */
    String NextMethodName(String name) {
        nextMethodNumber++;
        return "Write" + Int32.ToString(nextMethodNumber, null, NumberFormatInfo.get_InvariantInfo()) + "_" + CodeIdentifier.MakeValid(name);
    }
	/**
	 * Emits the writer of an enum mapping. The encoded shape is void m(Object e): it casts e into
	 * local "v", writes xsi:type, then writes the text. The literal shape is String m(Enum v) and
	 * returns the text. In both, local "s" starts null. Each distinct constant value is compared
	 * with v.value__, and a match stores its XML name. Flags enums instead call FromEnum with all
	 * names and values; other enums fall back to the decimal value.
	 */
	void WriteEnumMethod (EnumMapping m) 	{

		String methodName;
		methodName=(String)methodNames.get_Item(m);

		storeVar=new Hashtable();
		storeVarType=new Hashtable();
		
		String sv;
		Integer iv;
		JmethodInfo mi;
		JfieldInfo fi;
		JconstructorInfo ci;
        int i;

		label=1;
		String fullTypeName=CodeIdentifier.EscapeKeywords(m.get_TypeDesc().get_FullName());
		JcodeGenerator gen=null;
	// Encoded slots: 1 is e and 2 is the cast value v. Literal: 1 is v. s takes the next slot in
	// either case.
	if (m.get_IsSoap())
	{
		JmethodBuilder mBuilder=jb.defineMethod(methodName, (short)1, new Jtype("void"), 
			new Jtype [] {new Jtype("java.lang.Object")}, (short)1, null);
		gen=mBuilder.getJcodeGenerator();
		gen.emit((byte)43); // aload_1
		sv="e";iv=new Integer(label);
		storeVar.put(sv,iv);
		storeVarType.put(sv,"java.lang.Object");
		label++;
		

				// array types are cast by element type name and rank
				i=fullTypeName.indexOf('[');
			    // An array type name is cast as element type plus rank, the rank being half the
			    // length of the bracket suffix: "T[][]" gives 4 / 2 = 2.
			    if (i==-1)
				  gen.emit((byte)-64, new Jtype(fullTypeName)); // checkcast
			    else
			    {
				  String name=fullTypeName.substring(0,i);
				  String lens=fullTypeName.substring(i);
				  int length=(lens.length()/2);
				  gen.emit((byte)-64, new Jtype(name, (short)length)); 
			    }
				
				sv="v";
				iv=new Integer(label);
				Jtools.astore_m(gen,iv);
				storeVar.put(sv,iv);
				storeVarType.put(sv,fullTypeName);
				label++;
			
	}else
	{
		JmethodBuilder mBuilder1=jb.defineMethod(methodName, (short)1, new Jtype("java.lang.String"),
		new Jtype [] {new Jtype(fullTypeName)}, (short)1, null);
		gen=mBuilder1.getJcodeGenerator();
	
		sv="v";
		iv=new Integer(label);
		storeVar.put(sv,iv);
		storeVarType.put(sv,fullTypeName);
		label++;
	}


			gen.emit((byte)1); // aconst_null

			iv=new Integer(label);
			Jtools.astore_m(gen,iv);
			sv="s";
			storeVar.put(sv,iv);
			storeVarType.put(sv,"java.lang.String");
			label++;


		
		ConstantMapping[] c=m.get_Constants();
		// With no constants, none of the comparisons or fallbacks is emitted and s stays null.
		if (c.length>0 ) {
			
			hashtable values = new hashtable();
			int vLen=c.length;
			Jlabel[] labels =new Jlabel[vLen];
			Jlabel[] endLabels=new Jlabel[vLen];
	
	for (i = 0; i < vLen; i++) {
		

			ConstantMapping mc = c[i];
			// values records each constant value already tested, so when two constants share a
			// value only the first gets a comparison and its XML name is the one produced.
			// Example: A = 1 followed by B = 1 tests only A.
			Object value = values.get_Item(new Int64(mc.get_Value()));
			if (value == null) {
		          sv="v";
				iv=(Integer)storeVar.get(sv);
				Jtools.aload_m(gen,iv);
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long"))); // getfield
				// Flag 9 is public static; the constant is a static field of the enum class typed
				// as that class.
				fi=new JfieldInfo(fullTypeName, mc.get_Name(), (short)9,  new Jtype(fullTypeName));
				gen.emit((byte)-78, fi); // getstatic
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
		     	gen.emit((byte)-108); // lcmp

				labels[i] = gen.defineJlabel();
		    	// ifne: a different value jumps to labels[i], where the next comparison starts.
		    	gen.emit((byte)-102, labels[i]); // ifne

				WriteQuotedCSharpString(mc.get_XmlName(), gen);

				iv=(Integer)storeVar.get("s");
		        	Jtools.astore_m(gen,iv);

				endLabels[i] = gen.defineJlabel();
		    	// A match stores the XML name in s and jumps to endLabels[i], which is marked
		    	// after the fallback code.
		    	gen.emit((byte)-89, endLabels[i]); // goto

		    	gen.markJlabel(labels[i]);
            
				values.Add(new Int64(mc.get_Value()), new Int64(mc.get_Value()));
			}
		}
		// Flags: the value, a String[] of every XML name and a long[] of every constant value
		// (duplicates included) go to the static FromEnum(long, String[], long[]), whose result
		// becomes s.
		if (m.get_IsFlags()) {
			sv="v";
			iv=(Integer)storeVar.get(sv);
			Jtools.aload_m(gen,iv);
			gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
			// The array length is the constant count. Each element is stored at its index with
			// dup, index, value, aastore.
			Jtools.iToStack(gen,c.length);

			gen.emit((byte)-67, new Jtype("java.lang.String")); // anewarray

			for (int j = 0; j < c.length; j++) {
				ConstantMapping mc = c[j];
			
				gen.emit((byte)89); // dup

				Jtools.iToStack(gen,j);
				
				WriteQuotedCSharpString(mc.get_XmlName(), gen);

				gen.emit((byte)83); // aastore
			}

			Jtools.iToStack(gen,c.length);

			// newarray with type code 11, the JVM code for long, builds the long[] of constant
			// values filled by lastore below.
			gen.emitNewArray((byte) 11);

			for (i = 0; i < c.length; i++) {
				
				ConstantMapping mc = c[i];
				
				gen.emit((byte)89);

				Jtools.iToStack(gen,i);
			
				fi=new JfieldInfo(fullTypeName, mc.get_Name(), (short)1,  new Jtype(fullTypeName));
				
				gen.emit((byte)-78, fi);
				gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
				gen.emit((byte)80); // lastore
			}

			mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "FromEnum", (short)1,new Jtype("java.lang.String"), new Jtype[] {
				       new Jtype("long"), new Jtype("java.lang.String",(short)1), new Jtype("long",(short)1)},(short)3);


			gen.emit((byte)-72, mi); // invokestatic
			
			iv=(Integer)storeVar.get("s");
			Jtools.astore_m(gen,iv);


			for (i = 0; i < endLabels.length;i++) {
				gen.markJlabel(endLabels[i]);
			}
		}
		else {
			// Non-flags fallback: the last comparison's mismatch target is marked here, and s
			// becomes new Int64(v.value__).ToString().
			gen.markJlabel(labels[vLen-1]);
			gen.emit((byte)-69, new Jtype("system.Int64")); // new
			gen.emit((byte)89);

			sv="v";
			iv=(Integer)storeVar.get(sv);
			Jtools.aload_m(gen,iv);

			gen.emit((byte)-76, new JfieldInfo("system.Enum", "value__", (short)1, new Jtype("long")));
			ci=new JconstructorInfo("system.Int64", new Jtype[] {new Jtype("long")}, (short)1);
			gen.emit((byte)-73, ci); // invokespecial
			mi=new JmethodInfo("system.Int64", "ToString", (short)1,new Jtype("java.lang.String") , null, (short)0);
			gen.emit((byte)-74, mi); // invokevirtual

			sv="s";
			iv=(Integer)storeVar.get(sv);
			Jtools.astore_m(gen,iv);

			// Every match jumps here, past the fallback.
			for (i = 0; i < endLabels.length;i++) {
				gen.markJlabel(endLabels[i]);
			}
		}
	}
	String value;
	// Encoded: this.WriteXsiType(typeName, namespace), then get_Writer().WriteString(s), then
	// return.
	if (m.get_IsSoap()) {
		gen.emit((byte)42); // aload_0
		value = m.get_TypeName();
		WriteQuotedCSharpString(value, gen);
		value = m.get_Namespace();
		WriteQuotedCSharpString(value, gen);
		
		mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
		gen.emit((byte)-74, mi);

		gen.emit((byte)42);
		mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
		gen.emit((byte)-73, mi);	
		sv="s";
		iv=(Integer)storeVar.get(sv);
		Jtools.aload_m(gen,iv);
		mi=new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String")}, (short)1);
		gen.emit((byte)-74, mi);

		gen.emit((byte)-79); // return
	}
	else {

		// Literal: returns s with areturn.
		sv="s";
		iv=(Integer)storeVar.get(sv);
		Jtools.aload_m(gen,iv);
		gen.emit((byte)-80); // areturn
	}

	gen.writeCode();

  } 

	/**
	 * For each mapping derived from the given one, emits a test: if the runtime Type equals
	 * Type.GetType(derivedName, assembly), call the derived writer with the same name, namespace
	 * and cast object, then return. It recurses into each derived mapping before moving to its
	 * next sibling, so the whole derived tree is covered. The tests are exact type matches, so
	 * their order does not change which one applies.
	 */
	void WriteDerivedTypes (StructMapping mapping)	
	{
	  for (StructMapping derivedMapping = mapping.get_DerivedMappings(); derivedMapping != null; derivedMapping = derivedMapping.get_NextDerivedMapping()) {

		String fullTypeName=CodeIdentifier.EscapeKeywords(derivedMapping.get_TypeDesc().get_FullName());
		  gen.emit((byte)25, (byte)6); // aload 6

		  gen.emit((byte)18, fullTypeName); // ldc

		Type derivedtype=derivedMapping.get_TypeDesc().get_Type();
		Assembly asm = derivedtype.get_Assembly();
		String a_name=asm.get_Name();
			  gen.emit((byte)18, a_name);

			JmethodInfo mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
			new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
		  gen.emit((byte)-72, mi);
		  Jlabel label = gen.defineJlabel();
		  // skip unless the object's type is this derived type
		  gen.emit((byte)-90, label); // if_acmpne

		  // Arguments: this, n (slot 1), ns (slot 2), and o (slot 3) cast to the derived type. par
		  // records the matching parameter types.
		  gen.emit((byte)42);

		  Vector par=new Vector();
		par.addElement(new Jtype("java.lang.String"));
		  gen.emit((byte)43);
		par.addElement(new Jtype("java.lang.String"));
		  gen.emit((byte)44);
		par.addElement(new Jtype(fullTypeName));
		  gen.emit((byte)45);
		  
		int i=fullTypeName.indexOf('[');
	    if (i==-1)
		  gen.emit((byte)-64, new Jtype(fullTypeName));
	    else
	    {
		  String name=fullTypeName.substring(0,i);
		  String lens=fullTypeName.substring(i);
		  int length=(lens.length()/2);
		  gen.emit((byte)-64, new Jtype(name, (short)length)); 
	    }
		  gen.emit((byte)21, (byte) 4); // iload 4

			String methodName =(String) methodNames.get_Item(derivedMapping);

		// The descriptor gets a boolean isNullable parameter only for nullable derived types,
		// matching the parameter list WriteStructMethod gives that writer.
		if (derivedMapping.get_TypeDesc().get_IsNullable()) {
		par.addElement(new Jtype("boolean"));
		}
                
		// The last argument, needType, is true, so the derived writer skips its own type dispatch.
		gen.emit((byte)4); // iconst_1

		par.addElement(new Jtype("boolean"));
	        Jtype[] arParam=new Jtype[par.size()];
		par.copyInto(arParam);
		mi=new JmethodInfo(className, methodName, (short)1, new Jtype("void"), arParam, (short)arParam.length);
		
		gen.emit((byte)-74, mi);
		  
		  // Returning here keeps the base writer from writing the object a second time.
		  gen.emit((byte)-79);
		  gen.markJlabel(label);
		WriteDerivedTypes (derivedMapping);
	  }


	}
	/**
	 * Used by the root type's writer. For every literal enum and array mapping in all scopes, it
	 * emits a test of the runtime Type in "t" against Type.GetType(name, assembly). On a match it
	 * writes a start element with n and ns, the xsi type, the content and the end element, then
	 * returns. It relies on the locals "t", "n", "ns" and "o" that WriteStructMethod's literal
	 * branch registers.
	 */
	void WriteEnumAndArrayTypes(String prefix) {
		int maxScope=scopes.length;
		
		JmethodInfo mi,mi1;
		for (int i=0; i<maxScope;i++)
		{
			TypeScope scope=scopes[i];
			IEnumerator ienum = scope.get_TypeMappings().GetEnumerator_IEnumerable();
			while (ienum.MoveNext_IEnumerator ()) {
				Mapping m = (Mapping)ienum.get_Current_IEnumerator();
				if (m instanceof EnumMapping && !m.get_IsSoap()) {
					EnumMapping e = (EnumMapping)m;
					String fullTypeName=CodeIdentifier.EscapeKeywords(e.get_TypeDesc().get_FullName());

					int varReg=(Integer)storeVar.get("t");
					Jtools.aload_m(gen,varReg);

					gen.emit((byte)18, fullTypeName);

					Type derivedtype=e.get_TypeDesc().get_Type();
					Assembly asm = derivedtype.get_Assembly();
					String a_name=asm.get_Name();

					gen.emit((byte)18, a_name);

					  mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
					new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-72, mi);


					// The if_acmpne below jumps to l when the types differ, moving on to the next
					// mapping's test.
					Jlabel l = gen.defineJlabel();

					gen.emit((byte)-90, l);
					String methodName;
					methodName=(String)methodNames.get_Item(e);

					gen.emit((byte)42);// 0 == this
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);

					Integer iv=(Integer)storeVar.get("n");
					Jtools.aload_m(gen,iv);
					iv=(Integer)storeVar.get("ns");
					Jtools.aload_m(gen,iv);
					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteStartElement", (short)1, new Jtype("void"), new Jtype[] {
					new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-74, mi1);

					gen.emit((byte)42);
					WriteQuotedCSharpString(e.get_TypeName(), gen);
					WriteQuotedCSharpString(e.get_Namespace(), gen);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-73, mi);

	
					// Stack: Writer, this, and o cast to the enum type. The generated enum writer
					// returns the text, which Writer.WriteString consumes.
					gen.emit((byte)42);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);

					gen.emit((byte)42);

					iv=(Integer)storeVar.get("o");
					Jtools.aload_m(gen,iv);
					
					gen.emit((byte)-64, new Jtype(fullTypeName));

					mi1=new JmethodInfo(className, methodName, (short)1, new Jtype("java.lang.String"), new Jtype[] {
						new Jtype(fullTypeName)}, (short)1);
					gen.emit((byte)-74, mi1);

					mi1=new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short)1, new Jtype("void"), new Jtype[] {
						new Jtype("java.lang.String")}, (short)1);
					gen.emit((byte)-74, mi1);		
					
					gen.emit((byte)42);
                     
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);
					mi1=new JmethodInfo("system.Xml.XmlWriter", "WriteEndElement", (short)1,new Jtype("void") , null, (short)0);
					gen.emit((byte)-74, mi1);

					gen.emit((byte)-79);
					gen.markJlabel(l);

				}
				else if (m instanceof ArrayMapping && !m.get_IsSoap()) {
					ArrayMapping xmlMapping = (ArrayMapping)m;
					
					 if (xmlMapping != null && !m.get_IsSoap()) {
					  String fullTypeName=changeJava(xmlMapping.get_TypeDesc().get_FullName());
					  
					String sv="t";
		 			Integer iv=(Integer)storeVar.get(sv);
					Jtools.aload_m(gen,iv);
					gen.emit((byte)18, fullTypeName);

					Type derivedtype=xmlMapping.get_TypeDesc().get_Type();
					Assembly asm = derivedtype.get_Assembly();
					String tName=asm.get_Name();
					gen.emit((byte)18, tName);
					
					mi=new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] {
					new Jtype("java.lang.String"),new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-72, mi);

				      Jlabel l = gen.defineJlabel();
				      gen.emit((byte)-90, l);
					  gen.emit((byte)42);
					  
					JmethodInfo st=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","get_Writer", (short)1, new Jtype("system.Xml.XmlWriter"), null, (short)0);
					  gen.emit((byte)-73, st);
					  
					  sv="n";
					  iv=(Integer)storeVar.get(sv);
					  Jtools.aload_m(gen,iv);

					  sv="ns";
					  iv=(Integer)storeVar.get(sv);
					  Jtools.aload_m(gen,iv);

					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteStartElement", (short)1, new Jtype("void"), new Jtype[] {
					new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					 gen.emit((byte)-74, mi1);

					gen.emit((byte)42);
					
					WriteQuotedCSharpString(xmlMapping.get_TypeName(), gen);
					WriteQuotedCSharpString(xmlMapping.get_Namespace(), gen);
					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXsiType", (short)1,new Jtype("void") , new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short)2);
					gen.emit((byte)-73, mi);

					
					// Array content goes through WriteMember with source "o". The scope index i is
					// the endTypeState, so the array local is named "b_" plus that index; a later
					// array of the same scope rebinds that name to a fresh slot.
					WriteMember("o", null, xmlMapping.get_ElementsSortedByDerivation(), null, null, xmlMapping.get_TypeDesc(),
						true, i, prefix);

					gen.emit((byte)42);

					mi=new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)1,new Jtype("system.Xml.XmlWriter") , null, (short)0);
					gen.emit((byte)-73, mi);
					mi1=new JmethodInfo("system.Xml.XmlWriter","WriteEndElement", (short)1, new Jtype("void"), null, (short)0);
					gen.emit((byte)-74, mi1);

					gen.emit((byte)-79);
					gen.markJlabel(l);

					}
				}
		    }
		}
	}

    /**
     * Emits the writer for a struct mapping; encoded root types get none. Encoded: void m(Object
     * s), which casts s into local "o". Literal: void m(String n, String ns, T o, [boolean
     * isNullable], boolean needType). The literal body handles null, dispatches on the runtime
     * type when needType is false, writes the start element and optional xsi type, then
     * namespaces, attributes, elements and the end element.
     */
    void WriteStructMethod(StructMapping structmapping)
    {
        if (structmapping.get_IsSoap() && structmapping.get_TypeDesc().get_IsRoot())
            return;
        String methodName = (String) methodNames.get_Item(structmapping);
        storeVar = new Hashtable();
        storeVarType = new Hashtable();
        String fullName = structmapping.get_TypeDesc().get_FullName();
        String javaTypeName = changeJava(fullName);
        Jtype voidType = new Jtype("void");
        label = 1;

        Jtype[] exceptions = null;

        boolean isNullable = false;
        Jlabel lbl;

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
            // Array type names are cast as element type plus rank, e.g. "T[]" is T with rank 1.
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
            // Slot numbers follow the parameter order: n is 1, ns 2, o 3, and needType is 4, or 5
            // when the isNullable parameter precedes it.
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
            // Nullable types: if o is null, WriteNullTagLiteral(n, ns) is written only when the
            // isNullable argument is true, and the method returns either way.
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
            // The dispatch block runs only when needType is false; ifne jumps over it to lbl.
            if (isNullable)
                gen.emit((byte) 21, (byte) 5); // iload
            else
                gen.emit((byte) 21, (byte)4); // iload
            lbl = gen.defineJlabel();
            gen.emit((byte) -102, lbl); // ifne
            // t = Type.GetType(o.getClass()) is stored in the next slot. When t.get_FullName()
            // equals the mapped full name, goto lbl4 skips dispatch, because the object is exactly
            // this type.
            gen.emit((byte) 45); // aload_3
            JmethodInfo jReflection = new JmethodInfo("java.lang.Object", "getClass", (short) 1, new Jtype("java.lang.Class"), null, (short)0);
            gen.emit((byte) -74, jReflection); // invokevirtual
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
            gen.markJlabel(lbl3);
            // Otherwise derived writers are tried, and the root type also tries literal enums and
            // arrays. The root then writes WriteTypedPrimitive(n, ns, o, true) and returns; other
            // types throw CreateUnknownTypeException(o).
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
            gen.markJlabel(lbl);
            gen.markJlabel(lbl4);
        }
        // Abstract types get no element body; after any dispatch code, only the return follows.
        if (!structmapping.get_TypeDesc().get_IsAbstract())
        {
            if (!structmapping.get_IsSoap())
            {
                gen.emit((byte) 42); // aload_0
                gen.emit((byte) 43); // aload_1
                gen.emit((byte) 44); // aload_2
                gen.emit((byte) 45); // aload_3
                // Flag 17 is public final; WriteStartElement(n, ns, o) opens the element.
                JmethodInfo jReflection = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteStartElement", (short) 17, new Jtype("void"), new Jtype[] {new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("java.lang.Object")}, (short)3);
                gen.emit((byte) -73, jReflection); // invokespecial
                // Non-root types write xsi:type with their own type name and namespace when
                // needType is true; ifeq skips this when it is false.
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
            // Member code allocates its locals from slot 6 upward.
            label = 6;
            MemberMapping[] members = TypeScope.GetAllMembers(structmapping);
            int xmlnsIndex = FindXmlnsIndex(members);
            if (xmlnsIndex >= 0)
            {
                MemberMapping xmlnsMember = members[xmlnsIndex];
                // Fields are read as "o.Name" and properties as "o.get_Name()"; writeSource parses
                // both shapes.
                if (xmlnsMember.isField)
                    WriteNamespaces("o." + xmlnsMember.get_Name(), xmlnsMember.get_TypeDesc().get_FullName(), javaTypeName);
                else
                    WriteNamespaces("o.get_" + xmlnsMember.get_Name() + "()", xmlnsMember.get_TypeDesc().get_FullName(), javaTypeName);
            }
            // Attribute pass: only members that have an attribute accessor.
            for (int l = 0; l < members.length; l++)
            {
                MemberMapping member = members[l];
                if (member.get_Attribute() == null)
                    continue;
                if (member.get_CheckShouldPersist())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (member.get_CheckSpecified())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (member.isField)
                    WriteMember("o." + member.get_Name(), member.get_Attribute(), member.get_TypeDesc(), "o", javaTypeName);
                else
                    WriteMember("o.get_" + member.get_Name() + "()", member.get_Attribute(), member.get_TypeDesc(), "o", javaTypeName);
                if (member.get_CheckSpecified())
                {
                }
                if (member.get_CheckShouldPersist())
                {
                }
            }

            // Element pass: every member except the xmlns one. The loop index names each member's
            // array local.
            for (int i1 = 0; i1 < members.length; i1++)
            {
                MemberMapping member = members[i1];
                if (member.get_Xmlns() != null)
                    continue;
                boolean checkShouldPersist = false;
                if (member.get_CheckShouldPersist())
                {
                    if (member.get_Elements().length > 0)
                        checkShouldPersist = true;
                    else if (member.get_Text() != null)
                        checkShouldPersist = true;
                }
                if (checkShouldPersist)
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (member.get_CheckSpecified())
                {
                    gen.emit((byte) 45); // aload_3
                }
                if (member.get_ChoiceIdentifier() == null)
                {
                }
                String choiceSource = null;
                // The choice source reads the choice member as a field of o, e.g. "o.ItemKind".
                if (member.get_ChoiceIdentifier() != null)
                    choiceSource = "o." + member.get_ChoiceIdentifier().get_MemberName();
                else
                    choiceSource = null;
                if (member.isField)
                    WriteMember("o." + member.get_Name(), choiceSource, member.get_ElementsSortedByDerivation(), member.get_Text(), member.get_ChoiceIdentifier(), member.get_TypeDesc(), true, i1, javaTypeName);
                else
                    WriteMember("o.get_" + member.get_Name() + "()", choiceSource, member.get_ElementsSortedByDerivation(), member.get_Text(), member.get_ChoiceIdentifier(), member.get_TypeDesc(), true, i1, javaTypeName);
                if (member.get_CheckSpecified())
                {
                }
            }

            // Literal structs close their element with WriteEndElement(o).
            if (!structmapping.get_IsSoap())
                WriteEndElement("o");
        }
        gen.emit((byte) -79); // return
        gen.writeCode();
    }

    /**
     * True only when the element type is the XmlQualifiedName TypeDesc found at construction; null
     * gives false.
     */
    boolean CanOptimizeWriteListSequence(TypeDesc typedesc)
    {
        if (typedesc == null)
            return false;
        return typedesc == qnameTypeDesc;
    } // <String, String>
	
	/**
	 * Emits code that pushes the value named by a source-expression string; variables resolve
	 * through storeVar and their types through storeVarType. Handled shapes include
	 * "x.get_Item(i)", "x.get_P()", "x", "x[i]", "(T)x", "((T)x)", "(T)x[i]", "(T)x.f", "x.f", and
	 * a cast of "((system.array)x[i]).value". A field name found while parsing is read with
	 * getfield at the end, and a parsed cast becomes a checkcast. type is the expected result
	 * type; isVar makes the field be read as Object.
	 */
	private void writeSource(String source, String type, String prevType, boolean isVar) {
		int i = source.indexOf('.');
		int j = source.indexOf(')');
		String fieldName = null;
		String type1 = changeJava(type);
		String objType = null;
		String tmptype = type1;
		if( type.startsWith("System.") )
			type = "system."+type.substring(7);
		
		// Example "(system.Xml.XmlElement)types.get_Item(i)": the variable is "types", between the
		// first ')' and the last '.'. The method is "get_Item", and the index "i" is loaded as an
		// int local.
		if( source.indexOf("get_Item") != -1 ) { // (system.Xml.XmlElement)types[o].get_Item(i)
			int k = source.lastIndexOf('.');
			int l = source.indexOf(')');
			String varname = source.substring(l+1, k);
			Object varTmp = storeVar.get(varname);
			int varReg = ((Integer)varTmp).intValue();
			Jtools.aload_m(gen, varReg);
			prevType = (String) storeVarType.get(varname);
			String tail = source.substring(k+1);
			int l1 = tail.indexOf('(');
			String mN = tail.substring(0, l1);
			int l2 = tail.indexOf(')');
			String indexExp = tail.substring(l1+1, l2);
			varTmp = storeVar.get(indexExp);
			int indexReg = ((Integer)varTmp).intValue();
			Jtools.iload_m(gen, indexReg);
			// For arrayList the element comes back as Object. For any other owner, get_Item is
			// called on the owner's recorded type, with the expected type as return type.
			if( prevType.equals("system.Collections.arrayList") ) { 
				JmethodInfo mP1 = new JmethodInfo(
						"system.Collections.arrayList",
						mN,
						(short)1,
						new Jtype("java.lang.Object"),
						new Jtype[] {new Jtype("int")},
						(short)1
						);
				gen.emit((byte) 0xb6, mP1);
			}
			else {
				String mName = "get_Item";
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mName,
						(short)1,
						new Jtype(type),
						new Jtype[] {new Jtype("int")},
						(short)1
						);
				gen.emit((byte) 0xb6, mP1);
			}
		}	
		else if( source.indexOf(".get_") != -1 ) { // (system.Xml.XmlNode)args[i].get_ChildNodes() or varname.get_Prefix()
			String varname = null;
			String mN = null;
			// Example "(T)o.get_Name()": variable "o", method "get_Name" (the trailing "()" is
			// cut). Without a leading cast, the variable is the text before the first '.'. The
			// getter is invoked on the variable's recorded type and returns type1, or element type
			// plus rank for arrays; "int[][]" becomes int with rank 2.
			if( source.charAt(0) == '(' ) {
				int k = source.indexOf(')');
				int k1 = source.lastIndexOf('.');
				varname = source.substring(k+1, k1);
				int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				prevType = (String) storeVarType.get(varname);
				mN = source.substring(k1+1, source.length() - 2); // get_
			}
			else {
				varname = source.substring(0, i);
				int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				prevType = (String) storeVarType.get(varname);
				mN = source.substring(i+1, source.length() - 2); // get_
			}
			int k2 = type1.indexOf('[');
			if( k2 == -1 ) {
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mN,
						(short)1,
						new Jtype(type1),
						null,
						(short)0
						);
				gen.emit((byte) 0xb6, mP1);
			}
			else {
				String type2 = type1.substring(0, k2);
				String dims = type1.substring(k2);
				int rank = dims.length()/2;
				JmethodInfo mP1 = new JmethodInfo(
						prevType,
						mN,
						(short)1,
						new Jtype(type2, (short)rank),
						null,
						(short)0
						);
				gen.emit((byte) 0xb6, mP1);
			}
		}
		else {
			// No '.' in the source: plain, indexed and cast local variables.
			if( i == -1 ) { // no '.' in the source expression
				if( source.indexOf('[') != -1 ) {
					if( j != -1 ) {
						// The last '[' sits inside the cast, as in "(byte[])data", so only the
						// variable is loaded, and the tail casts it to byte[].
						if( source.lastIndexOf('[') < j ) { // (system.Xml.XmlSerializer[])array, (byte[])### cases
							objType = source.substring(1, j);
							String varname = source.substring(j+1);
							int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
							Jtools.aload_m(gen, varTmp1);		
						}
						else { // (type)array[index] case
							objType = source.substring(1, j);
							String varname = source.substring(j+1, source.lastIndexOf('['));
							int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
							Jtools.aload_m(gen, varTmp1);
							String indexExp = source.substring(source.lastIndexOf('[')+1, source.lastIndexOf(']'));
							try {
								int n = Integer.parseInt(indexExp);
								Jtools.iToStack(gen, n);
							}
							catch (Exception e) {
								int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
								Jtools.iload_m(gen, varTmp2);
							}
							if( tmptype.equals("int")) {
								gen.emit((byte) 0x2e);
							}
							else gen.emit((byte) 0x32);  
						}
					}
					else {
						// "arr[idx]" without a cast: the index is tried first as a local name and,
						// when that lookup fails, parsed as a number. iaload is chosen when the
						// array's recorded type starts with "int[".
						String varname = source.substring(0, source.indexOf('['));
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						String prevT = (String) storeVarType.get(varname);
						String indexExp = source.substring(source.indexOf('[')+1, source.indexOf(']'));
						try {
							int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
							Jtools.iload_m(gen, varTmp2);
							if( prevT.startsWith("int[")) { // only int arrays get iaload, others aaload
								gen.emit((byte) 0x2e);  
							}
							else gen.emit((byte) 0x32);  
						}
						catch (Exception e1) {
							int n1 = Integer.parseInt(indexExp);
							Jtools.iToStack(gen, n1);
							if( prevT.startsWith("int[")) { // only int arrays get iaload, others aaload
								gen.emit((byte) 0x2e);  
							}
							else gen.emit((byte) 0x32);  
						}
					}
				}
				else if( j == -1 ) { 
					int varTmp1 = ((Integer)storeVar.get(source)).intValue();
					Jtools.aload_m(gen, varTmp1);
				}
				else if( source.endsWith(")") ) {  // ((#)##) case
					objType = source.substring(2, j);
					int varTmp1 = ((Integer)storeVar.get(source.substring(j+1, source.length()-1))).intValue();
					Jtools.aload_m(gen, varTmp1);
				}
				else { // (#)# case
					objType = source.substring(1, j);
					int varTmp1 = ((Integer)storeVar.get(source.substring(j+1))).intValue();
					Jtools.aload_m(gen, varTmp1);
				}	
			}
			else if( source.indexOf("(system.array)") != -1 ) { // special case, (system.Xml.XmlSerializer)array[#].###[#]
				objType = source.substring(1, j);
				source = source.substring(j+1);
				int l = source.indexOf(')');
				source = source.substring(l+1);
				int l1 = source.indexOf('.');
				source = source.substring(0, l1-1);
				String varname = source.substring(0, source.lastIndexOf('['));
				int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
				Jtools.aload_m(gen, varTmp1);
				String indexExp = source.substring(source.lastIndexOf('[')+1, source.lastIndexOf(']'));
				try {
					int n = Integer.parseInt(indexExp);
					Jtools.iToStack(gen, n);
				}
				catch (Exception e) {
					int varTmp2 = ((Integer)storeVar.get(indexExp)).intValue();
					Jtools.iload_m(gen, varTmp2);
				}
				if( tmptype.equals("int")) {
					gen.emit((byte) 0x2e);
				}
				else gen.emit((byte) 0x32);
				gen.emit((byte) 0xc0, new Jtype("system.array"));
				gen.emit((byte) 0xb4, new JfieldInfo("system.array", "value", (short)1, new Jtype("java.lang.Object")));
			}
			else {
				int l = source.lastIndexOf('.');
				objType = null;
				// "(T)x.f" and "((T)x.f)": x is loaded, f is kept as fieldName, and x's recorded
				// type becomes the field owner.
				if( l > j && j != -1) { // cast followed by var.field
					if(source.endsWith(")")) { // ((b)c.a)
						objType = source.substring(2, j);
						String varname = source.substring(j+1, l);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
						fieldName = source.substring(l+1, source.length() - 1);
					}
					else { // (b)c.field
						objType = source.substring(1, j);
						String varname = source.substring(j+1, l);
						fieldName = source.substring(l+1);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
					}
				}
				else {
					// "x.f": x is loaded, and f is read from x's recorded type.
					if( j == -1 ) {  // a.b
						String varname = source.substring(0, i);
						fieldName = source.substring(i+1);
						int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
						Jtools.aload_m(gen, varTmp1);
						prevType = (String) storeVarType.get(varname);
					}
					else {
						int l1 = source.indexOf('[');
						// "(T)arr[i]" where the cast type contains a dot, e.g.
						// "(system.Foo)arr[i]"; the element is loaded with aaload.
						if( l1 != -1 && l1 > j) { // (c)aa[bb]
							objType = source.substring(1, j);
							String tmp = source.substring(j+1, l1);
							int varTmp1 = ((Integer) storeVar.get(tmp)).intValue();
							Jtools.aload_m(gen, varTmp1);
							prevType = (String) storeVarType.get(tmp);
							tmp = source.substring(l1+1, source.indexOf(']'));
							try {
								int varTmp2 = ((Integer) storeVar.get(tmp)).intValue();
								Jtools.iload_m(gen, varTmp2);
							}
							catch (Exception e) {
								Jtools.iToStack(gen, Integer.parseInt(tmp));
							}
							gen.emit((byte) 0x32);
						}
						else {
							// "((system.DateTime)x)": a dotted cast type wrapped in parentheses.
							if( source.endsWith(")") ) { // ((system.DateTime)##)
								objType = source.substring(2, j);
								String varname = source.substring(j+1, source.length() - 1);
								int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
								Jtools.aload_m(gen, varTmp1);
							}
							else {
								int l2 = source.lastIndexOf('[');
								// "(pkg.Type[])arr[i]": the first '[' is in the cast and the last
								// in the index. objType stays null here, so the tail takes its
								// rank from type.
								if(l1 != -1 && l2 != -1 && l2 != l1) { // (pkg.Type[])array[index]
									String varname = source.substring(j+1, l2);
									int varTmp1 = ((Integer) storeVar.get(varname)).intValue();
									Jtools.aload_m(gen, varTmp1);
									String tmp = source.substring(l2+1, source.lastIndexOf(']'));
									try {
										int n = Integer.parseInt(tmp);
										Jtools.iToStack(gen, n);
									}
									catch (Exception e) {
										int varTmp2 = ((Integer) storeVar.get(tmp)).intValue();
										Jtools.iload_m(gen, varTmp2);
									}
									gen.emit((byte) 0x32);
								}
								else {
									// "(pkg.Type)x": x is loaded and objType receives the dotted
									// cast type.
									objType = source.substring(1, j);
									String varname = source.substring(j+1);
									int varTmp1 = ((Integer)storeVar.get(varname)).intValue();
									Jtools.aload_m(gen, varTmp1);
								}
							}
						}
					}
				}	
			}
			
			// Tail for the cast and field shapes only; the get_Item and getter branches have
			// already left a typed value. The rank comes from objType when a cast was parsed,
			// otherwise from type.
			int k = -1;
			if( objType != null )
				k = objType.indexOf('[');
			else k = type.indexOf('[');
			if( k == -1 ) {
				if( fieldName != null ) {
					if( isVar ) 
						gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype("java.lang.Object")));
					else gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype(type1)));
				}
				// A source with ')' casts to objType, with the short names "Object" and "String"
				// expanded to their java.lang classes.
				if( j != -1 ) {
					String objType1 = objType;
					if( objType.equals("Object")) objType1 = "java.lang.Object";
					else if( objType.equals("String")) objType1 = "java.lang.String";
					gen.emit((byte) 0xc0, new Jtype(objType1));
				}
			}	
			else {
				String type2 = null;
				String dims = null;
				if( objType != null ) {
					type2 = objType.substring(0, k);
					dims = objType.substring(k);
				}
				else {
					type2 = type.substring(0, k);
					dims = type.substring(k);
				}
				// Example: "String[]" gives element type java.lang.String and rank 2 / 2 = 1 for
				// the cast.
				int rank = dims.length()/2;
				if( type2.equals("Object")) type2 = "java.lang.Object";
				else if( type2.equals("String")) type2 = "java.lang.String";
				if( fieldName != null ) {
					gen.emit((byte) 0xb4, new JfieldInfo(prevType, fieldName, (short)1, new Jtype(type2, (short)rank)));
				}
				if( j != -1 ) {
					gen.emit((byte) 0xc0, new Jtype(type2, (short)rank));
				}
			}
		}
	}

  /**
   * Writes a member carried by an attribute. Abstract types write nothing, and non-array types go
   * straight to WriteAttribute. Arrays are stored in local "a", skipped when null and nullable,
   * and iterated with an enumerator or an index "i", each item stored in "ai". List attributes
   * build one attribute from all items: streamed through the XmlWriter for qualified-name items,
   * or gathered in a StringBuilder "sb" and written after the loop. Other arrays write one
   * attribute per item.
   */
  void WriteMember(String source, AttributeAccessor attribute, TypeDesc memberTypeDesc, String ns, String memberName) {
    if (memberTypeDesc.get_IsAbstract()) {
      return;
    }
    if (!memberTypeDesc.get_IsArrayLike()) {
      WriteAttribute(source, attribute, ns, memberName);
      return;
    }
    // storeVarType is set before writeSource, so the recorded type of "a" is ready for later
    // lookups.
    String arrayTypeName = changeJava(memberTypeDesc.get_FullName());
    this.storeVarType.put("a", arrayTypeName);
    writeSource(source, arrayTypeName, memberName, false);
    Jtools.astore_m(this.gen, this.label);
    this.storeVar.put("a", new Integer(this.label));
    int alabel = this.label;
    this.label++;
    Jlabel cJL_e = null;
    // ifnull (-58) jumps to cJL_e, marked at the end of the method, so a null array writes
    // nothing.
    if (memberTypeDesc.get_IsNullable()) {
      Jtools.aload_m(this.gen, this.label - 1);
      cJL_e = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_e);
    }
    if (attribute.get_IsList()) {
      // Qualified-name items are streamed. Writer.WriteStartAttribute(name, namespace) opens the
      // attribute here, each item's text passes to WriteValue, and WriteEndAttribute closes it
      // after the loop.
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW);
        WriteQuotedCSharpString(attribute.get_Name(), this.gen);
        String attrNs = null;
        if (attribute.get_Form().value__ != XmlSchemaForm.Qualified.value__) {
          attrNs = "";
        } else {
          attrNs = attribute.get_Namespace();
        }
        if (attrNs != null) {
          WriteQuotedCSharpString(attrNs, this.gen);
        } else {
          this.gen.emit((byte) 18, "null");
        }
        JmethodInfo cJMI_MI = new JmethodInfo("system.Xml.XmlWriter", "WriteStartAttribute", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
        this.gen.emit((byte) -74, cJMI_MI);
      } else {
        // Other list items collect in a new StringBuilder stored as "sb".
        this.gen.emit((byte) 42);
        this.gen.emit((byte) -69, new Jtype("system.Text.StringBuilder"));
        this.gen.emit((byte) 89);
        JconstructorInfo cJMI_SB = new JconstructorInfo("system.Text.StringBuilder", (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_SB);
        Jtools.astore_m(this.gen, this.label);
        this.storeVar.put("sb", new Integer(this.label));
        this.label++;
        this.storeVarType.put("sb", "system.Text.StringBuilder");
      }
    }
    TypeDesc cTD_a = memberTypeDesc.get_ArrayElementTypeDesc();
    Jlabel cJL_s = null;
    Jlabel cJL_b = null;
    int i = 0;
    // Enumerable collections: GetEnumerator is stored as "e", then the current item, cast to the
    // element type, as "ai".
    if (memberTypeDesc.get_IsEnumerable()) {
      int avar = ((Integer) this.storeVar.get("a")).intValue();
      Jtools.aload_m(this.gen, avar);
      JmethodInfo cJMI_GE = new JmethodInfo("system.Collections.arrayList", "GetEnumerator", (short) 1, new Jtype("system.Collections.IEnumerator"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_GE);
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("e", new Integer(this.label));
      this.storeVarType.put("e", "system.Collections.IEnumerator");
      this.label++;
      Jtools.aload_m(this.gen, this.label - 1);
      Jlabel cJL_c = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_c);
      Jtools.aload_m(this.gen, this.label - 1);
      JmethodInfo cJMI_MN = new JmethodInfo("system.Collections.IEnumerator", "MoveNext", (short) 1, new Jtype("boolean"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_MN);
      this.gen.emit((byte) 4);
      Jlabel cJL_b2 = this.gen.defineJlabel();
      this.gen.emit((byte) -91, cJL_b2);
      String arrayE = changeJava(cTD_a.get_FullName());
      Jtools.aload_m(this.gen, this.label - 1);
      JmethodInfo cJMI_GC = new JmethodInfo("system.Collections.IEnumerator", "get_Current", (short) 1, new Jtype("java.lang.Object"), (Jtype[]) null, (short) 0);
      this.gen.emit((byte) -74, cJMI_GC);
      this.gen.emit((byte) -64, new Jtype(arrayE));
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("ai", new Integer(this.label));
      this.storeVarType.put("ai", arrayE);
      this.label++;
    } else {
      // Index loop: i = 0 in a fresh slot, then goto the test at cJL_s; the body at cJL_b loads
      // a[i] into "ai". The test itself is emitted at the end of the method.
      this.gen.emit((byte) 3);
      Jtools.istore_m(this.gen, this.label);
      this.storeVar.put("i", new Integer(this.label));
      this.storeVarType.put("i", "int");
      i = this.label;
      this.label++;
      cJL_s = this.gen.defineJlabel();
      this.gen.emit((byte) -89, cJL_s);
      cJL_b = this.gen.defineJlabel();
      this.gen.markJlabel(cJL_b);
      int avar = ((Integer) this.storeVar.get("a")).intValue();
      Jtools.aload_m(this.gen, avar);
      Jtools.iload_m(this.gen, i);
      this.gen.emit((byte) 50);
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("ai", new Integer(this.label));
      this.storeVarType.put("ai", changeJava(cTD_a.get_FullName()));
      this.label++;
    }
    if (attribute.get_IsList()) {
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        Jtools.iload_m(this.gen, i);
        this.gen.emit((byte) 3);
        Jlabel cJL_l = this.gen.defineJlabel();
        this.gen.emit((byte) -90, cJL_l);
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW2);
        this.gen.emit((byte) 18, "");
        JmethodInfo cJMI_WS = new JmethodInfo("system.Xml.XmlWriter", "WriteString", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -74, cJMI_WS);
        // Each item is turned into text from source "ai": enums through their generated writer,
        // others through WritePrimitiveValue.
        if (attribute.get_Mapping() instanceof EnumMapping) {
          WriteEnumValue((EnumMapping) attribute.get_Mapping(), "ai", memberName, null);
        } else {
          WritePrimitiveValue(cTD_a, "ai", memberName, null, false);
        }
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_WV = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_WV);
      } else {
        Jtools.iload_m(this.gen, i);
        this.gen.emit((byte) 3);
        Jlabel cJL_iw = this.gen.defineJlabel();
        this.gen.emit((byte) -90, cJL_iw);
        int sblabel = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel);
        this.gen.emit((byte) 18, "");
        JmethodInfo cJMI_AP = new JmethodInfo("system.Text.StringBuilder", "Append", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_AP);
        int sblabel2 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel2);
        if (attribute.get_Mapping() instanceof EnumMapping) {
          WriteEnumValue((EnumMapping) attribute.get_Mapping(), "ai", memberName, null);
        } else {
          WritePrimitiveValue(cTD_a, "ai", memberName, null, false);
        }
        JmethodInfo cJMI_AP2 = new JmethodInfo("system.Text.StringBuilder", "Append", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String")}, (short) 1);
        this.gen.emit((byte) -73, cJMI_AP2);
      }
    } else {
      // Non-list arrays write one attribute per item from "ai".
      WriteAttribute("ai", attribute, ns, memberName);
    }
    if (attribute.get_IsList()) {
      if (CanOptimizeWriteListSequence(memberTypeDesc.get_ArrayElementTypeDesc())) {
        this.gen.emit((byte) 42);
        JmethodInfo cJMI_GW3 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short) 1, new Jtype("system.Xml.XmlWriter"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GW3);
        JmethodInfo cJMI_WEA = new JmethodInfo("system.Xml.XmlWriter", "WriteEndAttribute", (short) 1, new Jtype("void"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -74, cJMI_WEA);
      } else {
        // After the loop, the gathered text goes to WriteAttribute(name, [namespace],
        // sb.ToString()). The namespace argument and its type are left out when the namespace is
        // null.
        int sblabel3 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel3);
        JmethodInfo cJMI_GL = new JmethodInfo("system.Text.StringBuilder", "get_Length", (short) 1, new Jtype("int"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -73, cJMI_GL);
        this.gen.emit((byte) 3);
        Jlabel cJL_lbl = this.gen.defineJlabel();
        this.gen.emit((byte) -103, cJL_lbl);
        Vector cV = new Vector();
        WriteQuotedCSharpString(attribute.get_Name(), this.gen);
        cV.addElement(new Jtype("java.lang.String"));
        String attrNs2 = null;
        if (attribute.get_Form().value__ != XmlSchemaForm.Qualified.value__) {
          attrNs2 = "";
        } else {
          attrNs2 = attribute.get_Namespace();
        }
        if (attrNs2 != null) {
          WriteQuotedCSharpString(attrNs2, this.gen);
          cV.addElement(new Jtype("java.lang.String"));
        }
        int sblabel4 = ((Integer) this.storeVar.get("sb")).intValue();
        Jtools.aload_m(this.gen, sblabel4);
        JmethodInfo cJMI_TS = new JmethodInfo("system.Text.StringBuilder", "ToString", (short) 1, new Jtype("java.lang.String"), (Jtype[]) null, (short) 0);
        this.gen.emit((byte) -74, cJMI_TS);
        cV.addElement(new Jtype("java.lang.String"));
        Jtype[] cJTD_PA = new Jtype[cV.size()];
        cV.copyInto(cJTD_PA);
        JmethodInfo cJMI_WA = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteAttribute", (short) 1, new Jtype("void"), cJTD_PA, (short) cJTD_PA.length);
        this.gen.emit((byte) -73, cJMI_WA);
      }
    }
    if (!memberTypeDesc.get_IsNullable()) {
    }
    if (cJL_s != null) {
      // loop back while i < a.length
      Jtools.iinc_m(this.gen, i, 1);
      // Loop test: iinc i, then i < a.length (arraylength, if_icmplt) branches back to the body.
      this.gen.markJlabel(cJL_s);
      Jtools.iload_m(this.gen, i);
      Jtools.aload_m(this.gen, alabel);
      this.gen.emit((byte) -66);
      this.gen.emit((byte) -95, cJL_b);
    }
    this.gen.markJlabel(cJL_e);
  }

  /**
   * A SpecialMapping must be of the Attribute kind or able to be an attribute value, otherwise an
   * InvalidOperationException is thrown. It is written through WriteXmlAttribute with source and
   * ns pushed as constants.
   */
  void WriteAttribute(String source, AttributeAccessor attribute, String ns, String memberName) {
    if (attribute.get_Mapping() instanceof SpecialMapping) {
      SpecialMapping mapping = (SpecialMapping) attribute.get_Mapping();
      if (mapping.get_TypeDesc().get_Kind().value__ != TypeKind.Attribute.value__ && !mapping.get_TypeDesc().get_CanBeAttributeValue()) {
        throw new InvalidOperationException(Res.GetString("XmlInternalError"));
      }
      this.gen.emit((byte) 42);
      this.gen.emit((byte) 18, source);
      this.gen.emit((byte) 18, ns);
      JmethodInfo cJMI_WXA = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteXmlAttribute", (short) 1, new Jtype("void"), new Jtype[]{new Jtype("java.lang.String"), new Jtype("java.lang.String")}, (short) 2);
      this.gen.emit((byte) -73, cJMI_WXA);
      return;
    }
    // Non-special mappings: unqualified form writes an empty namespace, qualified form the
    // attribute's namespace. WritePrimitive then emits the base WriteAttribute with the
    // attribute's default check and no xsi type.
    String attrNs = null;
    if (attribute.get_Form().value__ != XmlSchemaForm.Qualified.value__) {
      attrNs = "";
    } else {
      attrNs = attribute.get_Namespace();
    }
    WritePrimitive("WriteAttribute", attribute.get_Name(), attrNs, attribute.get_Default(), source, attribute.get_Mapping(), false, memberName, false);
  }

  /**
   * Arrays go to WriteArray unless the member has exactly one element accessor whose mapping is an
   * ArrayMapping. That case, like every non-array member, goes to WriteElements, where
   * WriteElement writes the array as one nested element.
   */
  void WriteMember(String source, String ns, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc memberTypeDesc, boolean writeAccessors, int endTypeState, String memberName) {
    if (memberTypeDesc.get_IsArrayLike() && (elements.length != 1 || !(elements[0].get_Mapping() instanceof ArrayMapping))) {
      WriteArray(source, ns, elements, text, choice, memberTypeDesc, endTypeState, memberName);
      return;
    }
    WriteElements(source, ns, elements, text, choice, "a", writeAccessors, memberTypeDesc.get_IsNullable(), memberName);
  }

  /**
   * Loads the array named by source, casts it, and stores it as local "b_" + endTypeState. The
   * memberName argument is replaced by the recorded type of the source's variable, which then owns
   * the field read or getter call. A nullable array is skipped when null. A choice array named by
   * ns is stored as "c". WriteArrayItems then writes the items.
   */
  void WriteArray(String source, String ns, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc arrayTypeDesc, int endTypeState, String memberName) {
    if (elements.length == 0 && text == null) {
      return;
    }
    // "x.f" or "x.get_F()" loads x, "x[n]" loads element n of x, and a bare name loads that local.
    // The index in "x[n]" must be a numeric literal for Integer.parseInt.
    if (source.indexOf('.') != -1) {
      String varSt = source.substring(0, source.indexOf('.'));
      int varIndex = ((Integer) this.storeVar.get(varSt)).intValue();
      Jtools.aload_m(this.gen, varIndex);
      memberName = (String) this.storeVarType.get(varSt);
    } else if (source.indexOf('[') != -1) {
      int index1 = source.indexOf('[');
      String varSt2 = source.substring(0, index1);
      int varIndex2 = ((Integer) this.storeVar.get(varSt2)).intValue();
      Jtools.aload_m(this.gen, varIndex2);
      memberName = (String) this.storeVarType.get(varSt2);
      int index2 = Integer.parseInt(source.substring(index1 + 1, source.indexOf(']')));
      Jtools.iToStack(this.gen, index2);
      this.gen.emit((byte) 50);
    } else {
      int varIndex3 = ((Integer) this.storeVar.get(source)).intValue();
      Jtools.aload_m(this.gen, varIndex3);
      memberName = (String) this.storeVarType.get(source);
    }
    String arrayTypeName = changeJava(arrayTypeDesc.get_FullName());
    String varSt3 = "b_" + endTypeState;
    // Collections keep their class name as the field or getter type and as the cast target.
    if (arrayTypeDesc.get_IsCollection()) {
      if (source.indexOf('.') != -1) {
        if (source.indexOf("(") != -1) {
          JmethodInfo cJMI_MI = new JmethodInfo(memberName, source.substring(source.indexOf('.') + 1, source.indexOf('(')), (short) 1, new Jtype(arrayTypeName), (Jtype[]) null, (short) 0);
          this.gen.emit((byte) -74, cJMI_MI);
        } else {
          JfieldInfo cJFI_FI = new JfieldInfo(memberName, source.substring(source.indexOf('.') + 1), (short) 1, new Jtype(arrayTypeName));
          this.gen.emit((byte) -76, cJFI_FI);
        }
      } else {
        this.gen.emit((byte) -64, new Jtype(arrayTypeName));
      }
    } else {
      // Java arrays split "T[][]" into T and rank 2, with "Object" expanded to java.lang.Object.
      int jagIndex = arrayTypeName.indexOf('[');
      String javaTypeDesc = arrayTypeName.substring(0, jagIndex);
      if (javaTypeDesc.equals("Object")) {
        javaTypeDesc = "java.lang.Object";
      }
      // each "[]" pair is one array dimension
      int md = arrayTypeName.substring(jagIndex).length() / 2;
      if (source.indexOf('.') != -1) {
        if (source.indexOf("(") == -1) {
          JfieldInfo cJFI_FI2 = new JfieldInfo(memberName, source.substring(source.indexOf('.') + 1), (short) 1, new Jtype(javaTypeDesc, (short) md));
          this.gen.emit((byte) -76, cJFI_FI2);
          this.gen.emit((byte) -64, new Jtype(javaTypeDesc, (short) md));
        } else {
          JmethodInfo cJMI_MI2 = new JmethodInfo(memberName, source.substring(source.indexOf('.') + 1, source.indexOf('(')), (short) 1, new Jtype(javaTypeDesc, (short) md), (Jtype[]) null, (short) 0);
          this.gen.emit((byte) -74, cJMI_MI2);
        }
      } else {
        this.gen.emit((byte) -64, new Jtype(javaTypeDesc, (short) md));
      }
    }
    Jtools.astore_m(this.gen, this.label);
    this.storeVar.put(varSt3, new Integer(this.label));
    this.storeVarType.put(varSt3, arrayTypeName);
    this.label++;
    Jlabel cJL_e = null;
    if (arrayTypeDesc.get_IsNullable()) {
      Jtools.aload_m(this.gen, this.label - 1);
      cJL_e = this.gen.defineJlabel();
      this.gen.emit((byte) -58, cJL_e);
    }
    if (choice != null) {
      String choicTypFN = changeJava(choice.get_Mapping().get_TypeDesc().get_FullName());
      // ns carries the choice source, e.g. "o.kinds": o is loaded, and its field kinds is read as
      // a one-dimensional array of the choice enum type.
      int dot = ns.indexOf('.');
      boolean found = false;
      String ftln = null;
      if (dot != -1) {
        String vstr = ns.substring(0, dot);
        int varIndex5 = ((Integer) this.storeVar.get(vstr)).intValue();
        Jtools.aload_m(this.gen, varIndex5);
        ftln = ns.substring(dot + 1);
      }
      String elemTypeName = choicTypFN;
      int rank = 1;
      if (dot != -1) {
        JfieldInfo cJFI_CI = new JfieldInfo(memberName, ftln, (short) 1, new Jtype(elemTypeName, (short) rank));
        this.gen.emit((byte) -76, cJFI_CI);
      }
      Jtools.astore_m(this.gen, this.label);
      this.storeVar.put("c", new Integer(this.label));
      // The recorded type of "c" is the choice type's full name with "[]" appended, without
      // changeJava.
      this.storeVarType.put("c", new StringBuffer().append(choice.get_Mapping().get_TypeDesc().get_FullName()).append("[]").toString());
      this.label++;
    }
    WriteArrayItems(elements, text, choice, arrayTypeDesc, varSt3, "c", memberName);
    if (!arrayTypeDesc.get_IsNullable()) {
    }
    this.gen.markJlabel(cJL_e);
  }
        
        /**
         * Emits a loop over the array local named arrayName and writes each item with
         * WriteElements. Enumerable types use an enumerator "e" and the item "<arrayName>i".
         * Others use an index named "i" + arrayName, e.g. "ib_0" for "b_0". The loop jumps to a
         * test that compares the index with the array length or list count and branches back while
         * it is smaller.
         */
        void WriteArrayItems(ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, TypeDesc arrayTypeDesc, String arrayName, String choiceName, String choiceSource) {
            TypeDesc td = arrayTypeDesc.get_ArrayElementTypeDesc();
            if (arrayTypeDesc.get_IsEnumerable()) {
                int vari=(Integer)storeVar.get(arrayName);
                Jtools.aload_m(gen,vari);
                JmethodInfo method = new JmethodInfo("system.Collections.IEnumerator","GetEnumerator",(short)1,new Jtype("system.Collections.IEnumerator"),null,(short)0);
                gen.emit((byte)0xB6,method);
                Jtools.astore_m(gen,label);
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
                gen.emit((byte)0x3);
                Jtools.istore_m(gen,label);
                int ai=label;
                storeVar.put("i"+arrayName,new Integer(label));
                storeVarType.put("i"+arrayName,"int");
                label++;
                
                // jump forward to the loop condition
                Jlabel next = gen.defineJlabel();
                gen.emit((byte)0xa7,next);                
                Jlabel loopStart = gen.defineJlabel();
                gen.markJlabel(loopStart); 
                
                // With more than one possible element or text, the item is loaded once into
                // "<arrayName>i", so WriteElements can type-test it repeatedly. With a single one,
                // the item is passed as a source string that writeSource parses later.
                int countNonNullElements = text != null ? 1 : 0;
                countNonNullElements += elements.length;
                boolean useArray=false;boolean useList = false;
                if (countNonNullElements>1) {
                    int vari=(Integer)storeVar.get(arrayName);
                    Jtools.aload_m(gen,vari);
                    
                    // Array kind loads the item with aaload; ArrayList and other lists call
                    // get_Item_IList. useArray and useList pick the matching length test at the
                    // end of the loop.
                    if (arrayTypeDesc.get_Kind().value__ == TypeKind.Array.value__) { //other array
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
                    // The choice value at the same index is stored as "<choiceName>i", alongside
                    // the item.
                    if (choice != null) {
                        int vari2=(Integer)storeVar.get(choiceName);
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
                    if (arrayTypeDesc.get_Kind().value__ == TypeKind.Array.value__) { //other array
                        // Single-element arrays pass sources such as "b_0[ib_0]"; lists pass
                        // "b_0.get_Item_IList(ib_0)".
                        WriteElements(arrayName+"["+"i"+arrayName+"]", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),changeJava(arrayTypeDesc.get_Type().get_FullName()));
                    } else if (arrayTypeName.equals("ArrayList")) { //array list
                        useArray = true;
                        WriteElements(arrayName+".get_Item_IList"+"(i"+arrayName+")", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),"system.Collections.arrayList");
                    } else { //generic list
                        useList = true;
                        WriteElements(arrayName+".get_Item_IList"+"(i"+arrayName+")", elements, text, choice, arrayName+"a", true, td.get_IsNullable(),changeJava(arrayTypeDesc.get_Type().get_FullName()));
                    }
                }
                gen.emitIinc((byte)ai,(byte)1);
                // mark the next 
                gen.markJlabel(next);
                // Loop test, index against length: arrays use arraylength, ArrayList uses
                // get_Count_ICollection, and other lists use get_Count.
                Jtools.iload_m(gen,ai);
                int vari2=(Integer)storeVar.get(arrayName);                
                Jtools.aload_m(gen,vari2);
                if (useArray) {
                    JmethodInfo method = new JmethodInfo("system.Collections.arrayList","get_Count_ICollection",(short)1,new Jtype("int"),null,(short)0);
                    gen.emit((byte)0xB6,method);
                } else if (useList) {
                    // Walks the list type and its base types calling GetMethod("get_Count"). The
                    // walk stops once one is found or the base chain ends, and exceptions are
                    // ignored; it throws when nothing was found. The emitted call's owner is the
                    // type held in listType when the walk stops.
                    Type listType = arrayTypeDesc.get_Type();                    
                    MethodInfo methodinfo = null;
                    do {
                        try {
                            methodinfo = listType.GetMethod("get_Count");
                            listType = listType.get_BaseType();
                            if (listType == null)
                                break;
                        }catch (Exception e) {
                        
                        }
                    } while (methodinfo == null);
                    if (methodinfo==null) {
                        throw new exception("the current type "+listType+" is not list type!");
                    }                                      
                    JmethodInfo method = new JmethodInfo(changeJava(listType.get_FullName()),"get_Count",(short)1,new Jtype("int"),null,(short)0);
                    gen.emit((byte)0xB6,method);
                } else {
                    gen.emit((byte)0xbe);
                }
                // if_icmplt branches back to loopStart while the index is below the length.
                gen.emit((byte)0xa1, loopStart);               
            }
            
        }
        void WriteElements(String source, ElementAccessor[] elements, TextAccessor text,ChoiceIdentifierAccessor choice, String arrayName, boolean writeAccessors, boolean isNullable, String cType) {
            WriteElements(source,null, elements,text,choice,arrayName,writeAccessors,isNullable,cType);
        }
        
        /**
         * Writes one value that may match several element accessors, any elements or text. A
         * single element without text is written directly, cast to its type unless simple.
         * Otherwise each element gets a test (choice enum comparison or instanceof) guarding its
         * WriteElement and a jump to an end label. Any elements are matched on XmlElement name and
         * namespace, text is written when its type matches, and a value that matches nothing
         * throws CreateUnknownTypeException unless it is null and nullable.
         */
        void WriteElements(String source,String choiceSource, ElementAccessor[] elements, TextAccessor text, ChoiceIdentifierAccessor choice, String arrayName, boolean writeAccessors, boolean isNullable, String cType) {
            if (elements.length == 0 && text == null) return;
            if (elements.length == 1 && text == null) {
                String fieldtypename = CodeIdentifier.EscapeKeywords(elements[0].get_Mapping().get_TypeDesc().get_FullName());
                // Simple type names keep the source as it is. Others are wrapped in a cast, e.g.
                // "b_0i" of type Foo becomes "(Foo)b_0i".
                if ( CodeIdentifier.isSimple(fieldtypename) ) {
                    WriteElement (source, elements[0], arrayName, writeAccessors, cType, false);
                }else if (fieldtypename.equals("String[]") && source.startsWith("p[")) {
                   // A string array among a method's members arrives wrapped in system.array; a
                   // class field holds the Java array itself and takes the cast below.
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
           
            Jlabel[] endLabelArray = new Jlabel[elements.length];
            for (int i = 0; (i < elements.length); i++) {
                ElementAccessor element = elements[i];
                if (choice != null) {
                    String fullName = changeJava(element.get_Mapping().get_TypeDesc().get_FullName());                    
                    String choiceType = changeJava(choice.get_Mapping().get_TypeDesc().get_FullName());
                    String memberIds = String.valueOf(choiceType)+".";
                    EnumMapping em = (EnumMapping) choice.get_Mapping();
                    String constantName = null;
                    
                    // Finds the choice constant for this element. An XML name "a:b:item" splits at
                    // the last ':' into namespace "a:b" and name "item". A name without ':' takes
                    // the element's namespace, so only the local name must match. No match raises
                    // XmlChoiceMissingValue.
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
                    // The choice value is either a local or a field "x.f" of local x, whose
                    // recorded type owns the field.
                    if (index==-1) {
                        int vari2=(Integer)storeVar.get(choiceSource);
                        Jtools.aload_m(gen,vari2);
                    } else {
                        String varStr = choiceSource.substring(0, index);
                        int vari2=(Integer)storeVar.get(varStr);
                        Jtools.aload_m(gen,vari2);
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
                    // lcmp of the choice value and the constant's value, then ifne skips this
                    // element's write when they differ.
                    gen.emit((byte)0x94);                    
                    gen.emit((byte)0x9a,next);
                    
                    
                    // Before writing, the value must be null or an instance of the element type;
                    // otherwise CreateMismatchChoiceException is thrown.
                    WriteChoiceTypeCheck (source,  fullName, choice, memberIds, cType,choiceType);
                    if (CodeIdentifier.isSimple(fullName))
                        WriteElement (source, element, arrayName, writeAccessors, cType,  true);
                    else
                        WriteElement (String.valueOf("((")+String.valueOf(fullName)+String.valueOf(")")+String.valueOf(source)+String.valueOf(")"), element, arrayName, writeAccessors, cType,  true);

                    
                    // After a match, control jumps to this element's end label, marked after all
                    // tests.
                    endLabelArray[i] = gen.defineJlabel();
                    gen.emit((byte)0xa7, endLabelArray[i]);                     
                    gen.markJlabel(next);
                    continue;
                    
                }
                else if (element.get_Any()) {
                    anyCount++;
                    if (element.get_Name() != null && element.get_Name().length() > 0) {
                        anyText.Add(element);
                    }
                    else if (anyElement == null) anyElement = element;
                    continue;
                }
                else {
                    String fullName = element.get_Mapping().get_TypeDesc().get_FullName();
                    
                    // The element type name is converted: "System." becomes "system.", and
                    // "system.string" becomes java.lang.String.
                    fullName = Type.Convert(fullName,true);
                    if (fullName.startsWith("System.")) {
                        fullName = "system."+fullName.substring(7);
                    }
                    if (fullName.equals("system.string"))
                        fullName = "java.lang.String";
                    if (!hasElements) {
                        hasElements = true;
                    } 
                    int vari=(Integer)storeVar.get(source);
                    Jtools.aload_m(gen,vari);        
                    // instanceof check against the element type, array rank from the "[]" suffix
                    String xtype = fullName;                    
                    // instanceof takes its rank from the bracket suffix, e.g. "T[]" is T with rank
                    // 1. ifeq falls through to the next test when the check fails.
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
                    WriteElement(casted, element, arrayName, writeAccessors, cType,  false);
                    
                    endLabelArray[i] = gen.defineJlabel();
                    gen.emit((byte)0xa7, endLabelArray[i]); 
                    gen.markJlabel(label2);
                }
            }
            // Any elements apply only to XmlElement values, which are cast and stored as "elem".
            // Each named one tests get_Name and get_NamespaceURI against its own name and
            // namespace before writing.
            if (anyCount > 0) {
                if (!hasElements) {
                    hasElements = ((elements.length - anyCount) > 0);
                }
                String elemType = "system.Xml.XmlElement";
                int vari=(Integer)storeVar.get(source);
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
                // An unnamed any element writes "elem". Without one, an XmlElement that matched no
                // name throws CreateUnknownAnyElementException(name, namespace).
                if (anyElement != null) {
                    WriteElement(  "elem",  anyElement, arrayName, writeAccessors, cType,  false);
                }
                else {
                    // throw CreateUnknownAnyElementException(source.get_Name(), source.get_NamespaceURI())
                    gen.emit((byte)0x2a);
                    int vari2=(Integer)storeVar.get(source);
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
            // When elements are also present, text is written only if the value is an instance of
            // the text type; with no elements it is written directly.
            if (text != null) {
                String fullName = text.get_Mapping().get_TypeDesc().get_FullName();
                fullName = Type.Convert(fullName,true);
                if (fullName.startsWith("System.")) {
                    fullName = "system."+fullName.substring(7);
                }
                if (fullName.equals("system.string"))
                    fullName = "java.lang.String";
                if (elements.length>0) {
                    int vari=(Integer)storeVar.get(source);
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
            // Fallback after all tests: for nullable values an ifnull skips the throw; otherwise
            // this.CreateUnknownTypeException(value) is thrown with athrow. An "x.f" source loads
            // x and reads f as Object.
            if (elements.length> 0) {
                // no element matched: throw CreateUnknownTypeException(source), skipped for null when nullable
                Jlabel label2=null;
                String tempsource = source;
                int dind = tempsource.indexOf('.');
                if (dind!=-1) {
                    tempsource = tempsource.substring(0, dind);
                }
                int vari2=(Integer)storeVar.get(tempsource);
                cType = (String)storeVarType.get(tempsource);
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
                if (endTextLabel!=null) gen.markJlabel(endTextLabel);
                if (label2!=null) gen.markJlabel(label2);
            }
            // Marks the end label of every element branch; any elements leave no label in the
            // array.
            for (int i=0;i<endLabelArray.length;i++) {
                if (endLabelArray[i]!=null)
                    gen.markJlabel(endLabelArray[i]);
            }

        }
    
    /** visitor for primitive, reference to a text node */
    void WriteText(String v, TextAccessor a, String varName, String typeName) {
        // Primitive and enum text is converted to a String and passed to WriteValue(String) on
        // this. A Node special mapping emits nothing here; other special kinds throw
        // XmlInternalError.
        if (a.get_Mapping() instanceof PrimitiveMapping)  {
            PrimitiveMapping m = (PrimitiveMapping)a.get_Mapping();
            gen.emit((byte)0x2a);   
            if (a.get_Mapping() instanceof EnumMapping)  {
                WriteEnumValue((EnumMapping)a.get_Mapping(), v, varName, typeName);
                JmethodInfo writeValue = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.String") }, (short)0x01);
                gen.emit((byte)0xb7, writeValue);
            }
            else {
                WritePrimitiveValue(m.get_TypeDesc(), v, varName, null, false);
                JmethodInfo writeValue = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteValue", (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.String" )}, (short)0x01);
                gen.emit((byte)0xb7, writeValue);   
            }
        }
        else if (a.get_Mapping() instanceof SpecialMapping)  {
            SpecialMapping sm = (SpecialMapping)a.get_Mapping();
            switch ((int)sm.get_TypeDesc().get_Kind().value__)  {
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
        // With isPtr, the element's name and namespace are used; otherwise the mapping's type name
        // and namespace. Unqualified form always gives an empty namespace.
        if (!isPtr)
            tagName = e.get_Mapping().get_TypeName();
        else tagName = e.get_Name();
        if (e.get_Form().value__ != XmlSchemaForm.Qualified.value__)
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
                // Encoded arrays go through WriteReferencingElement when isPtr and
                // WritePotentiallyReferencingElement otherwise. The latter's descriptor adds a
                // Type and a boolean after the value; the last argument, pushed by WriteValue, is
                // the element's nullability.
                if (isPtr) 
                    approach = "WriteReferencingElement";
                else
                    approach = "WritePotentiallyReferencingElement";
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
                JmethodInfo writeElementMethod = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", approach, (short)0x01,
                        new Jtype("void"), param1, (short)param1.length);
                gen.emit((byte)0xb7, writeElementMethod);  
            }
            else {
            	// WriteElement Literal
                String arrayType = m.get_TypeDesc().get_FullName();
                // Literal arrays store the value in a local registered under varName, write the
                // start tag, loop over the items, and write the end tag.
                arrayType = changeJava(arrayType);
                String javaTypeName = changeJava(typeName);   
                storeVarType.put(varName, arrayType);   
                writeSource(v, arrayType, javaTypeName, false);
                storeVar.put(varName, new Integer(label));
                Jtools.astore_m(gen, label); 
                label++;       
                Jlabel skipElement = null;
                if (e.get_IsNullable())  {
                	// check  is null node
                    skipElement = WriteNullCheckBegin(varName, e);
                }
                else {
                    // 0xc6 is ifnull. A null array skips the start tag, items and end tag and
                    // lands on skipElement.
                    if (m.get_TypeDesc().get_IsNullable()){    
                    	// check is Nullable && is null
                        Jtools.aload_m(gen, (label -1));         
                        skipElement = gen.defineJlabel();              
                        gen.emit((byte)0xc6, skipElement);             
                    }
                }   
                // WriteStartElement ..
                WriteStartElement(tagName, ns);
                // The items are read from the local just stored under varName.
                WriteArrayItems(m.get_ElementsSortedByDerivation(), null, null, m.get_TypeDesc(), varName, null, typeName);
                //end WriteElement
                WriteEndElement();
                // skipElement stays null when neither the element nor the type is nullable.
                gen.markJlabel(skipElement);   // if is Null, goto here end if
            }
        }        
        else if (e.get_Mapping() instanceof EnumMapping)  {    
            // Encoded enums: Writer.WriteStartElement(name, namespace) opens the element. Field
            // sources are then passed to the generated encoded enum writer, which writes xsi:type
            // and the text, and WriteEndElement closes the element. Sources may be "x.f", "(T)x.f"
            // or "(T)x".
            if (e.get_Mapping().get_IsSoap())  {
                String methodName = (String)methodNames.get_Item(e.get_Mapping());
                gen.emit((byte)0x2a);
                JmethodInfo jw = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "get_Writer", (short)0x01,
                        new Jtype("system.Xml.XmlWriter"), null, (short)0);
                gen.emit((byte)0xb7, jw);
                WriteQuotedCSharpString(tagName, gen);  
                WriteQuotedCSharpString(ns, gen);   
                JmethodInfo writeStartElement = new JmethodInfo("system.Xml.XmlWriter", "WriteStartElement", (short)0x01, 
                        new Jtype("void"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String") }, (short)2);
                gen.emit((byte)0xb6, writeStartElement);
                gen.emit((byte)0x2a);
                String fullName = null;
                fullName = e.get_Mapping().get_TypeDesc().get_FullName();
                fullName = changeJava(fullName);
                if (v.indexOf('.') != -1)  {     
                    int start = v.indexOf(')');
                    if (start == -1)  { 
                        String t = v.substring(v.indexOf('.') + 1);
                        varName = v.substring(0, v.indexOf('.'));
                        int varReg = ((Integer)storeVar.get(varName)).intValue();
                        Jtools.aload_m(gen, varReg);
                        typeName = (String)storeVarType.get(varName);
                        JfieldInfo f = new JfieldInfo(typeName, t, (short)0x01, new Jtype(fullName));
                        gen.emit((byte)0xb4, f);
                        JmethodInfo writeMethod = new JmethodInfo(className, methodName, (short)0x01,
                            new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object") }, (short)0x01);
                        gen.emit((byte)0xb6, writeMethod);
                    }
                    else {
                        int start2 = v.lastIndexOf('.');
                        if (start < start2) {
                            varName = v.substring(start+1, start2);
                            int varReg = ((Integer)storeVar.get(varName)).intValue();
                            Jtools.aload_m(gen, varReg);
                            typeName = (String)storeVarType.get(varName);
                            String t = v.substring(start2+1);
                            String fn = changeJava(e.get_Mapping().get_TypeDesc().get_FullName());
                            JfieldInfo f = new JfieldInfo(typeName, t, (short)0x01, new Jtype(fn));
                            gen.emit((byte)0xb4, f);
                            JmethodInfo writeMethod = new JmethodInfo(className, methodName, (short)0x01,
                                new Jtype("void"), new Jtype[] { new Jtype("java.lang.Object") }, (short)0x01);
                            gen.emit((byte)0xb6, writeMethod);
                        }
                        else {
                            varName = v.substring(start+1);
                            int varReg = ((Integer)storeVar.get(varName)).intValue();
                            Jtools.aload_m(gen, varReg);
                            gen.emit((byte)0xc0, new Jtype(fullName));   
                        }
                    }
                } 
                else {
                    int varReg = ((Integer)storeVar.get(v)).intValue();
                    Jtools.aload_m(gen, varReg);
                }
                WriteEndElement();
            }
            else
                WritePrimitive("WriteElementString", tagName, ns, e.get_Default(), v, e.get_Mapping(), false, typeName, false);
        }
        else if (e.get_Mapping() instanceof PrimitiveMapping)  {
            PrimitiveMapping m = (PrimitiveMapping)e.get_Mapping();
            // XmlQualifiedName values go through WriteQualifiedNameElement.
            if (Objectpeer.Equals(m.get_TypeDesc(), qnameTypeDesc)) 
                WriteQualifiedNameElement(tagName, ns, e.get_Default(), v, e.get_IsNullable(), m.get_IsSoap(), m, typeName);
            else {   
                // Example: a nullable literal element whose type needs no XML encoding calls
                // "WriteNullableStringLiteralRaw"; a non-nullable one that needs encoding calls
                // "WriteElementString".
                String enc = null;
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
                // Encoded primitives also write an xsi type.
                WritePrimitive(methodName, tagName, ns, e.get_Default(), v, m, m.get_IsSoap(), typeName, defaultCase);
            }
        }
        else if (e.get_Mapping() instanceof StructMapping)   {
            StructMapping m = (StructMapping)e.get_Mapping();
            Vector mInfo = new Vector();
            // Encoded structs: root types and non-pointer elements use
            // WritePotentiallyReferencingElement, others WriteReferencingElement. Non-pointer
            // elements add Type.GetType(name, assembly) and true, root pointers add null and
            // false, and the element's nullability comes last.
            if (m.get_IsSoap()) {
                String actualWrite = "";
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
                    gen.emit((byte)0x04);
                    mInfo2.addElement(new Jtype("system.Type"));
                    mInfo2.addElement(new Jtype("boolean"));         
                }   
                else if (m.get_TypeDesc().get_IsRoot()) {        
                    gen.emit((byte)0x01);
                    mInfo2.addElement(new Jtype("system.Type"));
                    gen.emit((byte)0x03);
                    mInfo2.addElement(new Jtype("boolean"));     
                }   
                WriteValue(new BOolean(e.get_IsNullable()));
                mInfo2.addElement(new Jtype("boolean"));    
                Jtype[] param3 = new Jtype[mInfo2.size()];
                mInfo2.copyInto(param3);
                JmethodInfo writeElementMethod = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", actualWrite, (short)0x01,
                        new Jtype("void"), param3, (short)param3.length);
                gen.emit((byte)0xb7, writeElementMethod);  
            }    
            else {
                // Literal structs call their generated writer with (name, namespace, value,
                // [isNullable], needType). A null namespace is passed as the string "null".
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
                // For get_Item sources cast to Object, the value parameter is declared Object;
                // otherwise it is the struct type.
                if (v.indexOf("get_Item") != -1) {
                    if (v.startsWith("(Object)") || v.startsWith("(java.lang.Object)"))
                        mInfo.addElement(new Jtype("java.lang.Object"));    
                    else 
                        mInfo.addElement(new Jtype(fullName));
                }
                else 
                    mInfo.addElement(new Jtype(fullName));
                writeSource(v, fullName, typeName, false); 
                // The isNullable argument exists only for nullable struct types, matching
                // WriteStructMethod's parameter list.
                if (m.get_TypeDesc().get_IsNullable())  {
                    WriteValue(new BOolean(e.get_IsNullable()));
                    mInfo.addElement(new Jtype("boolean"));                           
                }   
                // needType false makes the callee check the runtime type and dispatch to derived
                // writers.
                gen.emit((byte)0x03);
                mInfo.addElement(new Jtype("boolean"));     
                Jtype[] param2 = new Jtype[mInfo.size()];
                mInfo.copyInto(param2);
                JmethodInfo writeMethod;
                String className2 = className;
                writeMethod = new JmethodInfo(className2, methodName, (short)0x01,
                        new Jtype("void"), param2, (short)param2.length);
                gen.emit((byte)0xb6, writeMethod);
            }
        }
        else if (e.get_Mapping() instanceof SpecialMapping) {
            SpecialMapping m = (SpecialMapping)e.get_Mapping();
            String argType = m.get_TypeDesc().get_FullName();
            argType = changeJava(argType);
            // Node kind: an "(T)x[i]" source loads x and i, aaload picks the node, then
            // WriteElementLiteral(node, name, namespace, isNullable, any) is called. Serializable
            // kind calls WriteSerializable(value, name, namespace, isNullable). Other kinds throw
            // XmlInternalError.
            switch ((int)m.get_TypeDesc().get_Kind().value__)  {
                case 10: //TypeKind.Node:
                    gen.emit((byte)0x2a);
                    if (v.indexOf(')') != -1)  {     
                        String t = v.substring(v.indexOf(')')+1);
                        if (t.indexOf('[') != -1) {
                            String s = t.substring(0, t.indexOf('['));
                            int varReg = ((Integer)storeVar.get(s)).intValue();
                            Jtools.aload_m(gen, varReg);
                            s = t.substring(t.indexOf('[')+1, t.indexOf(']'));
                            varReg = ((Integer)storeVar.get(s)).intValue();
                            Jtools.iload_m(gen, varReg);
                        }
                    }
                    gen.emit((byte)0x32);
                    WriteQuotedCSharpString(tagName, gen);      
                    WriteQuotedCSharpString(ns, gen);  
                    WriteValue(new BOolean(e.get_IsNullable()));
                    WriteValue(new BOolean(e.get_Any()));  
                    JmethodInfo writeElementLiteral = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "WriteElementLiteral", (short)0x01,
                        new Jtype("void"), new Jtype [] { new Jtype("system.Xml.XmlNode"), new Jtype("java.lang.String"), 
                        new Jtype("java.lang.String"), new Jtype("boolean"), new Jtype("boolean") }, (short)5);
                    gen.emit((byte)0xb7, writeElementLiteral); 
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
        // The value comes from a local or from a field "x.f" read as Object. A null value jumps to
        // nullMember. Otherwise instanceof the element type must succeed, or
        // CreateMismatchChoiceException(type name, choice member name, member value such as
        // "Kind.Item") is thrown.
        int start = v.indexOf('.');
        int varReg = 0;
        if (start != -1)
           choiceIndex = v.substring(0, start);
        else choiceIndex = v;
        varReg = ((Integer)storeVar.get(choiceIndex)).intValue();
        Jtools.aload_m(gen, varReg);
        memberTypeName = (String)storeVarType.get(choiceIndex);
        String s = v.substring(start+1);
        if (start != -1)
            gen.emit((byte)0xb4, new JfieldInfo(memberTypeName, s, (short)0x01, new Jtype("java.lang.Object")));
        Jlabel nullMember = gen.defineJlabel();
        gen.emit((byte)0xc6, nullMember);
        Jtools.aload_m(gen, varReg);
        if (start != -1)
            gen.emit((byte)0xb4, new JfieldInfo(memberTypeName, s, (short)0x01, new Jtype("java.lang.Object")));
        // convertJava gives the type name used by instanceof; the same converted name is passed to
        // the exception.
        fullName = CodeIdentifier.convertJava(fullName);
        gen.emit((byte)0xc1, new Jtype(fullName));
        Jlabel choiceMatches = gen.defineJlabel();
        gen.emit((byte)0x9a, choiceMatches);
        gen.emit((byte)0x2a);
        WriteQuotedCSharpString(fullName, gen);
        WriteQuotedCSharpString(choice.get_MemberName(), gen);
        WriteQuotedCSharpString(memberVal, gen);
        JmethodInfo createMismatchChoiceException = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "CreateMismatchChoiceException", (short)0x01,
                            new Jtype("system.exception"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String"), 
                            new Jtype("java.lang.String") }, (short)0x03);
        gen.emit((byte)0xb6, createMismatchChoiceException);
        gen.emit((byte)0xbf);
        gen.markJlabel(nullMember);
        gen.markJlabel(choiceMatches);
    }
    
    /** check an if statement if node is null for this type */
    Jlabel WriteNullCheckBegin(String varName, ElementAccessor e) {
        Jlabel notNull;
        String ns = null;
        // Tests the most recently allocated local (label - 1), so the caller must store the value
        // just before this call.
        Jtools.aload_m(gen, (label - 1));
        notNull = gen.defineJlabel();
        // 0xc7 is ifnonnull. A non-null value jumps to notNull, where the body is emitted next.
        gen.emit((byte)0xc7, notNull);
        if (e.get_Form().value__ != XmlSchemaForm.Qualified.value__) 
            ns = "";
        else ns = e.get_Namespace();
        // A null value writes a literal null tag and jumps to afterBody, which the caller marks
        // after the element body.
        WriteLiteralNullTag(e.get_Name(), ns);
        Jlabel afterBody = gen.defineJlabel();
        gen.emit((byte)0xa7, afterBody);
        gen.markJlabel(notNull);
        return afterBody;
    }



	/**
	 * Pushes a default value as an operand: a String becomes an ldc constant, a Boolean becomes
	 * iconst_0 or iconst_1, and null returns at once. Types outside the handled type codes throw
	 * XmlUnsupportedDefaultType unless they are enums.
	 */
	void WriteValue (Object value) {

		if (value == null) return;
		Type t = GetType(value);
		TypeCode tc = Type.GetTypeCode(t);
		switch ((int) tc.value__) {
			case 16:  // DateTime
				long dt = ((DateTime)sysinfo.unbox("system.DateTime",value)).get_Ticks();
				break;
			case 15:  // Decimal
				Decimal cv = (Decimal)sysinfo.unbox("system.Decimal",value);
				break;
			case 13:  // Single
				float cvf = ((Single)sysinfo.unbox("system.Single",value)).value;
				break;
			case 14:  // Double
				double cvd = ((DOuble)sysinfo.unbox("system.DOuble",value)).value;
				break;
			case 18:  // String
				WriteQuotedCSharpString((String)value,gen);
				break;
			case 4:  // Char
				char c = ((Char)sysinfo.unbox("system.Char",value)).value;
				break;
			case 3:  // Boolean
				boolean b =  ((BOolean)sysinfo.unbox("system.BOolean",value)).value;
				String s = null;
				if (b == false) {
					gen.emit((byte) 3);  // iconst_0
					s = "false";
				} else {
					gen.emit((byte) 4);  // iconst_1
					s = "true";
				}

				break;
			case 9:  // Int32
				int n = ((Int32)sysinfo.unbox("system.Int32",value)).value;
				break;
			case 5:  // SByte
			case 6:  // Byte
			case 7:  // Int16
			case 11:  // Int64
			case 8:  // UInt16
			case 10:  // UInt32
			case 12:  // UInt64
				break;
			default:
				if (t.get_IsEnum()) {
					int iva = ((Int32)sysinfo.unbox("system.Int32",value)).value;
				}
				else
					throw new InvalidOperationException(Res.GetString("XmlUnsupportedDefaultType", new Object[]{t.get_FullName()}));
		}

	}

	/**
	 * Emits this.WriteNamespaceDeclarations(namespaces), loading the namespaces object from a
	 * field "x.f", a getter "x.get_F()", or an indexed parameter. p is the member's declared type,
	 * used as the field or getter type.
	 */
	void WriteNamespaces(String source,String p,String ns) {

		gen.emit((byte) 42);  // 'this' for method
		int loadPos = source.indexOf('[');
		p=changeJava(p);
		ns=changeJava(ns);
		if (loadPos == -1) {

			String varName = source.substring(0,source.indexOf('.'));
			Integer iaload = (Integer)storeVar.get(varName);
			int ian = iaload.intValue();
			Jtools.aload_m(gen,ian);

			String vtype = (String)storeVarType.get(varName);
			if (source.indexOf(".get_") != -1) {
				String methodID = source.substring(loadPos+1,source.length()-2);
				JmethodInfo jmi = new JmethodInfo(vtype,methodID,(short) 1,new Jtype(p),null,(short) 0);
				gen.emit((byte) -74,jmi);  // invokevirtual
			}
			else {
				// Field case: x is already loaded, and its field is read from x's recorded type.
				String fieldID = source.substring(source.indexOf('.')+1);
				gen.emit((byte) -76,new JfieldInfo(vtype,fieldID,(short) 1,new Jtype(p)));  // getfield
			}

		}
		else {
			int lastCast = source.lastIndexOf(')');
			int firstRBracket = source.indexOf('[');
			String varName = source.substring(lastCast+1,firstRBracket);
			Integer iaload = (Integer)storeVar.get(varName);
			int ian = iaload.intValue();
			Jtools.aload_m(gen,ian);

			String indexEl = source.substring(firstRBracket+1,source.length()-1);
			int ix = Integer.parseInt(indexEl);
			Jtools.iToStack(gen,ix);
			gen.emit((byte) 50);  // aaload

			int lastCR = source.lastIndexOf('(');
			String castType = source.substring(lastCR+1,lastCast);
			gen.emit((byte) -64, new Jtype(castType));  // checkcast
		}


		JmethodInfo jmi = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","WriteNamespaceDeclarations",(short) 17,new Jtype("void"),new Jtype[]{new Jtype("system.Xml.Serialization.XmlSerializerNamespaces")},(short) 1);
		gen.emit((byte) -74,jmi);  // invokevirtual


	}




	/**
	 * Index of the first member carrying an xmlns accessor, or -1; later ones are ignored. Callers
	 * use it to write the declarations once and to keep that member out of element output.
	 */
	int FindXmlnsIndex(MemberMapping[] members) {
		for (int i=0;i<members.length;i++) {
			if (members[i].get_Xmlns() != null)
				return i;
		}
		return -1;
	}

	/**
	 * Emits a loop over p from index extraObj while below pLength. Each non-null p[k] is written
	 * by WritePotentiallyReferencingElement(null, null, p[k], its Type, true, false). The counter
	 * takes a fresh slot, and the test reads slot 2, which GenerateMembersElement fills with
	 * p.length, so this loop depends on that method's layout.
	 */
	void WriteExtraMembers(int extraObj,String p)  {

		Jtools.iToStack(gen,extraObj);
		Jtools.istore_m(gen,label);
		label++;
		Jlabel lb2 = gen.defineJlabel();
		// 167 is goto, jumping to the test at lb2; the body starts at lb1.
		gen.emit((byte) 167,lb2);
		Jlabel lb1 = gen.defineJlabel();
		gen.markJlabel(lb1);
		Integer iaload = (Integer)storeVar.get("p");
		int ian = iaload.intValue();
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		Jlabel lbsc = gen.defineJlabel();
		// ifnull skips null entries.
		gen.emit((byte) -58,lbsc);  // ifnull
		gen.emit((byte) 42);  // aload_0
		gen.emit((byte) 1);  // null name
		gen.emit((byte) 1);  // null namespace
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		Jtools.aload_m(gen,ian);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 50);  // aaload
		JmethodInfo jmiGetClass = new JmethodInfo("java.lang.Object","getClass",(short) 1,new Jtype("java.lang.Class"),new Jtype[]{new Jtype("java.lang.Object")},(short) 1);
		gen.emit((byte) -74,jmiGetClass);  // invokevirtual
		JmethodInfo jmiGetClass2 = new JmethodInfo("system.Type","GetType",(short) 1,new Jtype("system.Type"),new Jtype[]{new Jtype("java.lang.Class")},(short) 1);
		gen.emit((byte) -72,jmiGetClass2);  // invokestatic
		gen.emit((byte) 4);  // boolean parameters
		gen.emit((byte) 3);  // boolean parameters
		JmethodInfo jmiWrite2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter","WritePotentiallyReferencingElement",(short) 1,new Jtype("void"),new Jtype[]{new Jtype("java.lang.String"),new Jtype("java.lang.String"),new Jtype("java.lang.Object"),new Jtype("system.Type"),new Jtype("boolean"),new Jtype("boolean")},(short) 6);
		gen.emit((byte) -73,jmiWrite2);  // invokespecial
		gen.markJlabel(lbsc);
		Jtools.iinc_m(gen,label-1,1);
		gen.markJlabel(lb2);
		Jtools.iload_m(gen,label-1);
		gen.emit((byte) 28);
		// 161 is if_icmplt, looping while k < pLength.
		gen.emit((byte) 161,lb1);

	}
}
