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

    /**
     * Emits a JVM class extending XmlSerializationWriter. Call GenerateBegin first, then
     * GenerateElement per mapping, then GenerateEnd for the class bytes.
     */
    public class XmlSerializationWriterCodeGen extends Objectpeer
    {
        int nextMethodNumber = 0;

        hashtable methodNames = new hashtable();

        TypeScope[] scopes;
        TypeDesc qnameTypeDesc;
        String access = "public";
        String className;
        JtypeBuilder jb = null;
        /**
         * gen is the generator of the method currently being emitted. The Write* helpers append to
         * whatever method it points at.
         */
        JcodeGenerator gen = null;
        int label = 0;
        Hashtable storeVar = null;

        Hashtable storeVarType = null;

        /**
         * Chains to the two-argument constructor and then overrides the default "public" access.
         */
        public XmlSerializationWriterCodeGen(TypeScope[] scopes, String access, String className)
        {
            this(scopes, className);
            this.className = className;
            this.access = access;
        }

        public XmlSerializationWriterCodeGen(TypeScope[] scopes, String className)
        {
            this.className = className;
            this.scopes = scopes;
            // scopes must have at least one entry. The XmlQualifiedName type description is taken
            // from the first scope.
            qnameTypeDesc = scopes[0].GetTypeDesc(Type.GetType("System.Xml.XmlQualifiedName,System.Xml", null));
        }

        public void GenerateBegin()
        {
            // The generated class extends XmlSerializationWriter.
            jclass jc = new jclass(className, "system.Xml.Serialization.XmlSerializationWriter", "class", null, false);
            jb = new JtypeBuilder(jc);

            // public no-argument constructor calling the base constructor
            JconstructorBuilder jconstructorb = jb.defineConstructor((short)1, null, (short)0);

            // The no-argument constructor only calls the base constructor.
            JcodeGenerator ctor = jconstructorb.getJcodeGenerator();
            ctor.emit((byte)42); // aload_0
            JconstructorInfo jci = new JconstructorInfo("system.Xml.Serialization.XmlSerializationWriter", null, (short)0);
            ctor.emit((byte)-73, jci); // invokespecial
            ctor.emit((byte)-79); // return
            ctor.writeCode();

            // First pass: every struct and enum mapping gets its method name before any body is
            // written. Bodies and InitCallbacks read these names from methodNames, so this pass
            // must finish before the second one.
            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = (TypeScope)scopes[i];
                IEnumerator tmlce = scope.get_TypeMappings().GetEnumerator_IEnumerable();
                try
                {
                    while (tmlce.MoveNext_IEnumerator())
                    {
                        TypeMapping tm = (TypeMapping)tmlce.get_Current_IEnumerator();
                        if ((tm instanceof StructMapping) || (tm instanceof EnumMapping))
                        {
                            methodNames.Add(tm, NextMethodName(tm.get_TypeDesc().get_Name()));
                        }
                    }
                }
                catch (Exception ignored)
                {
                }
            }

            // Second pass: one method per struct or enum mapping, emitted under the names fixed
            // above.
            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = (TypeScope)scopes[i];
                IEnumerator tmlce = scope.get_TypeMappings().GetEnumerator_IEnumerable();
                try
                {
                    while (tmlce.MoveNext_IEnumerator())
                    {
                        TypeMapping mapping = (TypeMapping)tmlce.get_Current_IEnumerator();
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
                    e.printStackTrace();
                }
            }

            // InitCallbacks is emitted last and resolves each callback by the names registered in
            // the first pass.
            GenerateInitCallbacksMethod();
        }

        /**
         * Valid only after GenerateBegin, which creates jb.
         */
        public byte[] GenerateEnd()
        {
            jb.creatClass();
            return jb.getClassBytes();
        }

        /**
         * Rejects mappings not marked for serializer generation and any mapping kind other than
         * type or members. Returns the key of the generated method.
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
         * A null value is pushed as "", so no null constant reaches the callee.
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
         * Builds InitCallbacks, which registers a write callback for every SOAP struct or enum
         * mapping that is not the root type. The target method is looked up at run time by name
         * through getClass().getMethods(). Locals used: 1 Class, 2 Method[], 3 the MethodInfo
         * found, 4 the loop index, 5 the current method name.
         */
        void GenerateInitCallbacksMethod()
        {
            JmethodBuilder jmb = jb.defineMethod("InitCallbacks", (short)1, new Jtype("void"), null, (short)0, null);
            gen = jmb.getJcodeGenerator();
            for (int i = 0; i < scopes.length; i++)
            {
                TypeScope scope = (TypeScope)scopes[i];
                IEnumerator mapsce = scope.get_TypeMappings().GetEnumerator_IEnumerable();

                // local 1 = getClass(), local 2 = getMethods(), local 3 = null
                gen.emit((byte)42); // aload_0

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
                    if (map.get_IsSoap() && ((map instanceof StructMapping) || (map instanceof EnumMapping)) && !map.get_TypeDesc().get_IsRoot())
                    {
                        String methodKey = (String)methodNames.get_Item(map);

                        // search the generated methods for the one named methodKey
                        gen.emit((byte)3); // iconst_0
                        // Local 4 is the index into the methods array.
                        gen.emit((byte)54, (byte)4); // istore 4
                        Jlabel l2 = gen.defineJlabel();
                        // This is a while loop with its test at the bottom: jump to the test
                        // first, so an empty methods array never runs the body.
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

                        gen.emit((byte)18, methodKey); // ldc

                        JmethodInfo jime = new JmethodInfo("java.lang.Object", "equals", (short)1, new Jtype("boolean"), new Jtype[] { new Jtype("java.lang.Object") }, (short)1);
                        gen.emit((byte)-74, jime); // invokevirtual
                        Jlabel l4 = gen.defineJlabel();
                        // A different name skips the construction and goes on to the next index.
                        gen.emit((byte)-103, l4); // ifeq

                        // local 3 = new MethodInfo(methods[i])
                        gen.emit((byte)-69, new Jtype("system.Reflection.MethodInfo")); // new
                        gen.emit((byte)89); // dup

                        gen.emit((byte)44); // aload_2
                        gen.emit((byte)21, (byte)4); // iload 4
                        gen.emit((byte)50); // aaload

                        JconstructorInfo jci = new JconstructorInfo("system.Reflection.MethodInfo", new Jtype[] { new Jtype("java.lang.reflect.Method") }, (short)1);
                        gen.emit((byte)-73, jci); // invokespecial
                        gen.emit((byte)78); // astore_3
                        Jlabel l5 = gen.defineJlabel();
                        // A match leaves the search at once, so local 3 holds the first method
                        // whose name equals methodKey.
                        gen.emit((byte)-89, l5); // goto

                        gen.markJlabel(l4);
                        gen.emitIinc((byte)4, (byte)1);
                        gen.markJlabel(l2);
                        gen.emit((byte)21, (byte)4); // iload 4
                        gen.emit((byte)44); // aload_2
                        gen.emit((byte)-66); // arraylength
                        gen.emit((byte)-95, l3); // if_icmplt
                        gen.markJlabel(l5);

                        String str = CodeIdentifier.EscapeKeywords(map.get_TypeDesc().get_FullName());
                        gen.emit((byte)42); // aload_0
                        gen.emit((byte)18, str); // ldc

                        Type type = map.get_TypeDesc().get_Type();
                        Assembly ads = type.get_Assembly();
                        // The assembly name is baked in as a constant, so Type.GetType resolves
                        // the type against the assembly it was mapped from.
                        str = ads.get_Name();

                        gen.emit((byte)18, str); // ldc

                        JmethodInfo jigt = new JmethodInfo("system.Type", "GetType", (short)1, new Jtype("system.Type"), new Jtype[] { new Jtype("java.lang.String"), new Jtype("java.lang.String") }, (short)2);
                        gen.emit((byte)-72, jigt); // invokestatic

                        WriteQuotedCSharpString(map.get_TypeName(), gen);

                        WriteQuotedCSharpString(map.get_Namespace(), gen);

                        gen.emit((byte)-69, new Jtype("system.Xml.Serialization.XmlSerializationWriteCallback")); // new
                        gen.emit((byte)89); // dup
                        gen.emit((byte)42); // aload_0
                        gen.emit((byte)45); // aload_3

                        jci = new JconstructorInfo("system.Xml.Serialization.XmlSerializationWriteCallback", new Jtype[] { new Jtype("java.lang.Object"), new Jtype("system.Reflection.MethodInfo") }, (short)2);
                        gen.emit((byte)-73, jci); // invokespecial

                        Jtype[] ts = new Jtype[] { new Jtype("system.Type"), new Jtype("java.lang.String"), new Jtype("java.lang.String"), new Jtype("system.Xml.Serialization.XmlSerializationWriteCallback") };
                        JmethodInfo jc1 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter", "AddWriteCallback", (short)1, new Jtype("void"), ts, (short)4);

                        // invokespecial binds to the XmlSerializationWriter implementation of
                        // AddWriteCallback and ignores overrides. The stack holds this, Type, type
                        // name, namespace and the callback, in declaration order.
                        gen.emit((byte)-73, jc1); // invokespecial
                    }
                }
            }

            gen.emit((byte)-79); // return

            gen.writeCode();
        }

        public static final String AN_iNET = "system.xml";

        /**
         * defaultValue equal to DBNull.Value means "no default". Any other value makes the write
         * conditional.
         */
        void WriteQualifiedNameElement(String name, String ns, Object defaultValue, String source, boolean nullable, boolean isEncoded, TypeMapping mapping, String arrayName)
        {
            boolean hasDefault = defaultValue != DBNull.Value;
            Jlabel endLabel = null;
            if (hasDefault)
            {
                // skip writing when the value equals the default
                writeSource(source, "system.Xml.XmlQualifiedName", arrayName, false);
                WriteValue(defaultValue);
                endLabel = gen.defineJlabel();
                // if_acmpeq compares references. The write is skipped only when the source is the
                // very object pushed by WriteValue, not merely an equal name.
                gen.emit((byte)-91, endLabel); // if_acmpeq
            }
            String suffix;
            if (!isEncoded)
                suffix = "Literal";
            else
                suffix = "Encoded";

            String methodName;
            // A non-nullable element always uses WriteElementQualifiedName. Only the nullable
            // writer gets the Literal or Encoded suffix.
            if (!nullable)
                methodName = "WriteElementQualifiedName";
            else
                methodName = "WriteNullableQualifiedName" + suffix;

            gen.emit((byte)42); // aload_0
            // argTypes must list exactly the values pushed after "this", in push order, because
            // the callee's descriptor is built from it.
            Vector<Jtype> argTypes = new Vector<>();
            WriteQuotedCSharpString(name, gen);
            argTypes.addElement(new Jtype("java.lang.String"));
            // With a null namespace nothing is pushed and the overload without a namespace
            // parameter is called.
            if (ns != null)
            {
                WriteQuotedCSharpString(ns, gen);
                argTypes.addElement(new Jtype("java.lang.String"));
            }
            writeSource(source, "system.Xml.XmlQualifiedName", arrayName, false);
            argTypes.addElement(new Jtype("system.Xml.XmlQualifiedName"));
            // Encoded output also passes the mapping's own type name and namespace as an
            // XmlQualifiedName.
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
            // endLabel exists only when a default was given, so it is marked only then.
            if (!hasDefault)
                return;
            gen.markJlabel(endLabel);
        }

        void WriteEnumValue(EnumMapping mapping, String source, String arrayName, String typeName)
        {
            // The enum's method name comes from the first pass in GenerateBegin. It returns the
            // String form of the value.
            String methodName = (String)methodNames.get_Item(mapping);
            gen.emit((byte)42); // aload_0
            // Without an explicit type name, the descriptor uses the enum's full name mapped
            // through changeJava.
            if (typeName == null)
            {
                typeName = changeJava(mapping.get_TypeDesc().get_FullName());
            }
            writeSource(source, typeName, arrayName, false);
            JmethodInfo jmw = new JmethodInfo(className, methodName, (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(typeName) }, (short)1);
            gen.emit((byte)-74, jmw); // invokevirtual
        }

        /**
         * Pushes the source value and converts it to a String for the writer. Custom formatters
         * call XmlSerializationWriter.From<formatter name> instead. argTypes, when not null,
         * receives the type of the value left on the stack.
         */
        void WritePrimitiveValue(TypeDesc typeDesc, String source, String arrayName, Vector argTypes, boolean isElementString)
        {
            String method = typeDesc.get_FormatterName();

            String tpn = typeDesc.get_FullName();
            // System.Int32 is kept as "system.Int32" here, so isNetSimple and convertNet decide
            // its final name rather than changeJava.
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
                // Each dimension is one "[]" pair, e.g. "int[][]": length 7, '[' at 3, (7 - 3) / 2
                // = 2.
                dimension = (tpn.length() - tpn.indexOf('[')) / 2;
                tpn = tpn.substring(0, tpn.indexOf('['));
            }

            if (!typeDesc.get_HasCustomFormatter())
            {
                if (argTypes != null)
                {
                    argTypes.addElement(new Jtype("java.lang.String"));
                }
                // String-typed values and the "String" formatter are already strings, so no
                // conversion is emitted.
                if (typeDesc.get_FullName().equalsIgnoreCase("System.String"))
                {
                }
                else if (method.equals("String"))
                {
                }
                else
                {
                    // A source containing "p[" yields an Object on the stack, so the Object
                    // overloads are used. int goes through XmlConvert, everything else through
                    // Objectpeer.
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
                        if (in != -1)
                        {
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
                            JmethodInfo jmf11 = new JmethodInfo("system.Xml.XmlConvert",
                                "ToString",
                                (short)1, new Jtype("java.lang.String"), new Jtype[] { new Jtype(tpn) }, (short)1);
                            gen.emit((byte)-72, jmf11); // invokestatic
                        }
                    }
                }
                return;
            }
            String methodName = "From" + method;
            tpn = changeJava(tpn);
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
                if (source.indexOf('[') != -1)
                {
                    // unwrap the array held in system.array.value
                    gen.emit((byte)-64, new Jtype("system.array")); // checkcast
                    JfieldInfo jti = new JfieldInfo("system.array", "value", (short)1, new Jtype("java.lang.Object"));

                    gen.emit((byte)-76, jti); // getfield
                    // The cast uses tpn with the counted dimensions, e.g. base "int" with
                    // dimension 2 gives int[][].
                    gen.emit((byte)-64, new Jtype(tpn, (short)dimension)); // checkcast

                    JmethodInfo jmf2 = new JmethodInfo("system.Xml.Serialization.XmlSerializationWriter",
                        methodName,
                        (short)1, new Jtype(tpn, (short)dimension), new Jtype[] { new Jtype(tpn, (short)dimension) }, (short)1);
                    gen.emit((byte)-72, jmf2); // invokestatic
                    if (argTypes != null) argTypes.addElement(new Jtype(tpn, (short)dimension));
                }
                else
                {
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
         * Maps a .NET type name to the JVM name used in descriptors, ignoring case. Unsigned types
         * map to the signed Java type of the same width, e.g. System.UInt32 gives "int".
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
            // This must come before the generic "System." rule, which would keep the upper-case
            // "ArrayList".
            if (str.equalsIgnoreCase("System.Collections.ArrayList"))
            {
                return "system.Collections.arrayList";
            }

            // Arrays are tested before the "System." rule so the element type gets its primitive
            // mapping. "System.Int32[]" becomes "int[]", not "system.Int32[]".
            if (str.indexOf('[') != -1)
            {
                String str1 = str.substring(0, str.indexOf('['));
                str1 = changeJava(str1);
                return str1 + str.substring(str.indexOf('['));
            }
            // Other names keep everything after the first 7 characters, e.g. "System.Xml.XmlNode"
            // becomes "system.Xml.XmlNode".
            if (str.indexOf("System.") != -1)
            {
                return "system." + str.substring(7);
            }
            return str;
        }

    }
