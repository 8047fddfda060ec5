/*
 * Builds JVM classes at run time whose methods and constructors forward every call to a RealProxy
 * kept in an instance field named "proxy". defineType is the entry point. It reflects over a Type,
 * picks an output folder, and declares the class and its interfaces. It adds constructors through
 * createConstructorCode or its server-activated variant, each method through createMethodCode, and
 * a set of fixed helper methods, then writes, loads and caches the class in cachedCls. The
 * generated forwarders box their arguments into an Object[] and collect the parameter classes into
 * a Class[]. They look themselves up reflectively on the object's runtime class and call
 * RealProxy.PrivateInvoke, after which createReturn reads the typed result back from the proxy.
 * The small emitters choose the shortest JVM encoding for constants, loads and stores, and the two
 * converters turn .NET full names or Class.toString-style text into Jtype values.
 */
package system.Runtime.Remoting.Emit;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import system.Reflection.BindingFlags;
import system.Reflection.ConstructorInfo;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Web.HttpContext;

public class Jtools {
    /**
     * Flag set for the first GetMethods call in defineType; NonPublicLookup serves the second, and
     * the two method lists are walked in that order.
     */
    private static BindingFlags PublicLookup = new BindingFlags(20L);
    private static BindingFlags NonPublicLookup = new BindingFlags(36L);
    /**
     * Maps a generated class name to its loaded Class. Proxy entries carry the "_proxy" suffix, so
     * a type and its proxy are cached separately; being public and static, it is shared by every
     * defineType call.
     */
    public static Hashtable cachedCls = new Hashtable();
    /**
     * Files gathered by setParent for deletion at exit. It is static and keeps the entries
     * collected by every earlier call.
     */
    private static Vector vct = new Vector();
    /**
     * Set lazily by defineType through classForName and reused on later calls.
     */
    static Class jtoolsClass;

    /**
     * Parses text such as "class [[I", "class [Ljava.lang.String;" or "interface a.B". The leading
     * word is skipped and each '[' after it adds a dimension. An L-form element keeps its name
     * without the trailing ';', and a one-letter descriptor becomes a primitive name; text without
     * either word is trimmed and used whole.
     */
    public static Jtype classToJtype0(String text) {
        String primitiveName = " ";
        String classPrefix = " ";
        String interfacePrefix = " ";
        int length = text.length();
        // The "class" word is only considered when the text is longer than six characters; shorter
        // text such as "class " falls through to the trim path.
        if (text.length() > 6) {
            classPrefix = text.substring(0, "class".length());
        }

        // "interface" likewise needs more than nine characters; when it matches, its offset of ten
        // replaces the six used for "class".
        if (text.length() > 9) {
            interfacePrefix = text.substring(0, "interface".length());
        }

        // The non-short-circuit | evaluates both comparisons; a match on either word selects the
        // prefixed parse.
        boolean isClassOrInterface = classPrefix.compareTo("class") == 0 | interfacePrefix.compareTo("interface") == 0;
        if (isClassOrInterface) {
            short dimensions = 0;
            // Six skips "class " and ten skips "interface "; pos then moves past each '[' so it
            // ends on the element descriptor.
            int start = 6;
            int pos = 6;
            if (interfacePrefix.compareTo("interface") == 0) {
                pos = 10;
                start = 10;
            }

            // For "class [[I" the loop sees '[' at 6 and 7 and stops at 'I' at 8, leaving
            // dimensions 2 and pos 8.
            for(int i = start; i < text.length(); ++i) {
                if (text.charAt(i) != '[') {
                    break;
                }

                ++dimensions;
                ++pos;
            }

            // A zero count means no '[' followed the prefix, so the remainder is a plain class
            // name.
            if (dimensions != 0) {
                // Object element: in "class [Ljava.lang.String;" pos 7 holds 'L', and the name
                // runs from 8 to just before the final ';', giving Jtype("java.lang.String", 1).
                if (text.charAt(pos) == 'L') {
                    ++pos;
                    String elementName = text.substring(pos, length - 1);
                    return new Jtype(elementName, dimensions);
                } else {
                    // Primitive element read from its JVM descriptor letter, e.g. "class [[I"
                    // gives Jtype("int", 2). An unrecognised letter leaves primitiveName as a
                    // single space.
                    String descriptor = text.substring(pos).trim();
                    if (descriptor.compareTo("B") == 0) {
                        primitiveName = "byte";
                    } else if (descriptor.compareTo("C") == 0) {
                        primitiveName = "char";
                    } else if (descriptor.compareTo("D") == 0) {
                        primitiveName = "double";
                    } else if (descriptor.compareTo("F") == 0) {
                        primitiveName = "float";
                    } else if (descriptor.compareTo("I") == 0) {
                        primitiveName = "int";
                    } else if (descriptor.compareTo("J") == 0) {
                        primitiveName = "long";
                    } else if (descriptor.compareTo("S") == 0) {
                        primitiveName = "short";
                    } else if (descriptor.compareTo("Z") == 0) {
                        primitiveName = "boolean";
                    }

                    return new Jtype(primitiveName, dimensions);
                }
            } else {
                // No brackets: the text after the prefix is the class name, as "a.B" from
                // "interface a.B"; this path does not trim.
                String name = text.substring(pos);
                return new Jtype(name);
            }
        } else {
            // Without a recognised prefix the trimmed text is the name, e.g. " int " gives "int".
            String name = text.trim();
            return new Jtype(name);
        }
    }

    /**
     * Converts a .NET-style full type name to a Jtype. Every '[' counts as one dimension, and the
     * part before the first '[' is converted by Type.typeNameToclassName. The eight primitive
     * System names and System.Void are then replaced by Java keywords; for "System.Int32[][]"
     * dimensions is 2, baseName is "System.Int32", and the result is Jtype("int", 2).
     */
    public static Jtype classToJtype(String typeName) {
        String javaName = null;
        String baseName = null;
        short dimensions = 0;
        int bracketIndex = 0;

        // Counts brackets anywhere in the name, not only in a trailing run.
        for(int i = 0; i < typeName.length(); ++i) {
            if (typeName.charAt(i) == '[') {
                ++dimensions;
                // Only the first '[' seen while bracketIndex is still zero becomes the cut point
                // for baseName.
                if (bracketIndex == 0) {
                    bracketIndex = i;
                }
            }
        }

        if (dimensions != 0) {
            baseName = typeName.substring(0, bracketIndex);
        } else {
            baseName = typeName;
        }

        // The converted base name is the result for every name not replaced by the checks below.
        javaName = Type.typeNameToclassName(baseName);
        // utils.ByrefPtr, which createMethodCode adds after each by-ref parameter, is kept exactly
        // as given instead of the converted form.
        if (typeName.equals("utils.ByrefPtr")) {
            javaName = typeName;
        }

        // The primitive mapping runs after conversion and overrides it, so only these exact base
        // names become keywords; "System.Void" gives "void" for return types.
        if (baseName.equals("System.Byte")) {
            javaName = "byte";
        } else if (baseName.equals("System.Int16")) {
            javaName = "short";
        } else if (baseName.equals("System.Int32")) {
            javaName = "int";
        } else if (baseName.equals("System.Int64")) {
            javaName = "long";
        } else if (baseName.equals("System.Single")) {
            javaName = "float";
        } else if (baseName.equals("System.Double")) {
            javaName = "double";
        } else if (baseName.equals("System.Char")) {
            javaName = "char";
        } else if (baseName.equals("System.Boolean")) {
            javaName = "boolean";
        } else if (baseName.equals("System.Void")) {
            javaName = "void";
        }

        Jtype jtype;
        // The two-argument Jtype form is used only for arrays and passes the counted dimensions.
        if (dimensions != 0) {
            jtype = new Jtype(javaName, dimensions);
        } else {
            jtype = new Jtype(javaName);
        }

        return jtype;
    }

    /**
     * Emits iinc for a local int slot. Slots below 128 use the plain form with byte operands, and
     * slots 128 to 32767 use the wide form with short operands; any other slot emits nothing. The
     * increment is cast to the operand size of the chosen form.
     */
    public static void iinc_m(JcodeGenerator generator, int index, int increment) {
        if (index < 128) {
            generator.emitIinc((byte)index, (byte)increment);
        } else if (index > 127 && index < 32768) {
            generator.emitWideIinc((short)index, (short)increment);
        }

    }

    // pushes an int constant using iconst_n, bipush or sipush
    public static void iToStack(JcodeGenerator generator, int value) {
        // Values 0 to 5 use iconst_0..iconst_5 (opcodes 3..8). Values 6 to 127 use bipush (16)
        // with a byte, e.g. 7, and 128 to 32767 use sipush (17) with a short, e.g. 200. Negative
        // values and values of 32768 or more emit nothing, so the value must stay in that range.
        if (value == 0) {
            generator.emit((byte)3);
        } else if (value == 1) {
            generator.emit((byte)4);
        } else if (value == 2) {
            generator.emit((byte)5);
        } else if (value == 3) {
            generator.emit((byte)6);
        } else if (value == 4) {
            generator.emit((byte)7);
        } else if (value == 5) {
            generator.emit((byte)8);
        } else if (value > 5 && value < 128) {
            generator.emit((byte)16, (byte)value);
        } else if (value > 127 && value < 32768) {
            generator.emit((byte)17, (short)value);
        }

    }

    /**
     * Stores a reference into a local slot. Slots 0 to 3 use astore_0..astore_3 (75..78), and 4 to
     * 127 use astore (58) with a byte index. Slots 128 to 32767 use the wide prefix with a short
     * index, and any other slot emits nothing; the load and store helpers below follow the same
     * three tiers.
     */
    public static void astore_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)75);
        } else if (index == 1) {
            generator.emit((byte)76);
        } else if (index == 2) {
            generator.emit((byte)77);
        } else if (index == 3) {
            generator.emit((byte)78);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)58, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)58, (short)index);
        }

    }

    /**
     * istore: 59..62 for slots 0 to 3, otherwise 54 with a byte index or the wide short index.
     */
    public static void istore_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)59);
        } else if (index == 1) {
            generator.emit((byte)60);
        } else if (index == 2) {
            generator.emit((byte)61);
        } else if (index == 3) {
            generator.emit((byte)62);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)54, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)54, (short)index);
        }

    }

    /**
     * aload: 42..45 for slots 0 to 3, otherwise 25. The generated code uses aload_0 (42)
     * throughout to push this.
     */
    public static void aload_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)42);
        } else if (index == 1) {
            generator.emit((byte)43);
        } else if (index == 2) {
            generator.emit((byte)44);
        } else if (index == 3) {
            generator.emit((byte)45);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)25, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)25, (short)index);
        }

    }

    /**
     * iload: 26..29 for slots 0 to 3, otherwise 21. It also loads byte, short, char and boolean
     * parameters, which the JVM keeps in int slots.
     */
    public static void iload_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)26);
        } else if (index == 1) {
            generator.emit((byte)27);
        } else if (index == 2) {
            generator.emit((byte)28);
        } else if (index == 3) {
            generator.emit((byte)29);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)21, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)21, (short)index);
        }

    }

    /**
     * lload: 30..33 for slots 0 to 3, otherwise 22. A long fills its slot and the next, which
     * callers count when advancing to the following parameter.
     */
    public static void lload_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)30);
        } else if (index == 1) {
            generator.emit((byte)31);
        } else if (index == 2) {
            generator.emit((byte)32);
        } else if (index == 3) {
            generator.emit((byte)33);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)22, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)22, (short)index);
        }

    }

    /**
     * fload: 34..37 for slots 0 to 3, otherwise 23.
     */
    public static void fload_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)34);
        } else if (index == 1) {
            generator.emit((byte)35);
        } else if (index == 2) {
            generator.emit((byte)36);
        } else if (index == 3) {
            generator.emit((byte)37);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)23, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)23, (short)index);
        }

    }

    /**
     * dload: 38..41 for slots 0 to 3, otherwise 24. Like a long, a double spans two slots.
     */
    public static void dload_m(JcodeGenerator generator, int index) {
        if (index == 0) {
            generator.emit((byte)38);
        } else if (index == 1) {
            generator.emit((byte)39);
        } else if (index == 2) {
            generator.emit((byte)40);
        } else if (index == 3) {
            generator.emit((byte)41);
        } else if (index > 3 && index < 128) {
            generator.emit((byte)24, (byte)index);
        } else if (index > 127 && index < 32768) {
            generator.emitWide((byte)24, (short)index);
        }

    }

    /**
     * Leaves a new Object[size] on the operand stack. The size is pushed by iToStack and consumed
     * by anewarray (189, written as byte -67); the caller then stores the array in a local.
     */
    public static void createObjArray(JcodeGenerator generator, int size) {
        iToStack(generator, size);
        generator.emit((byte)-67, (new Jtype("java.lang.Object")));
    }

    /**
     * Same as createObjArray but creates a Class[], used to hold the parameter classes for a
     * reflective lookup.
     */
    public static void createClsArray(JcodeGenerator generator, int size) {
        iToStack(generator, size);
        generator.emit((byte)-67, (new Jtype("java.lang.Class")));
    }

    // loads the call result from the proxy and emits the matching return instruction
    public static void createReturn(String className, Jtype returnType, JcodeGenerator generator) {
        // Arrays bypass the per-type checks below and take the get_Object, checkcast, areturn path
        // in the else branch.
        if (!returnType.isArray) {
            // Each non-void result first pushes this.proxy (aload_0, getfield) as the receiver for
            // the getter chosen below; void needs no receiver.
            if (!returnType.name.equals("void")) {
                generator.emit((byte)42);
                generator.emit((byte)-76, new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy")));
            }

            // Long and double are tested before the void name check, and each return opcode
            // matches the value's stack type: lreturn (-83), dreturn (-81), and plain return (-79)
            // for void.
            if (returnType.isLong) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Long", (short)1, new Jtype("long"), (Jtype[])null, (short)0)));
                generator.emit((byte)-83);
            } else if (returnType.isDouble) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Double", (short)1, new Jtype("double"), (Jtype[])null, (short)0)));
                generator.emit((byte)-81);
            } else if (returnType.name.equals("void")) {
                generator.emit((byte)-79);
            } else if (returnType.isInt) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Int", (short)1, new Jtype("int"), (Jtype[])null, (short)0)));
                generator.emit((byte)-84);
            } else if (returnType.isShort) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Short", (short)1, new Jtype("short"), (Jtype[])null, (short)0)));
                generator.emit((byte)-84);
            } else if (returnType.isByte) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Byte", (short)1, new Jtype("byte"), (Jtype[])null, (short)0)));
                generator.emit((byte)-84);
            } else if (returnType.isBoolean) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Boolean", (short)1, new Jtype("boolean"), (Jtype[])null, (short)0)));
                generator.emit((byte)-84);
            } else if (returnType.isChar) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Char", (short)1, new Jtype("char"), (Jtype[])null, (short)0)));
                generator.emit((byte)-84);
            } else if (returnType.className.equals("java/lang/String")) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_String", (short)1, new Jtype("java.lang.String"), (Jtype[])null, (short)0)));
                generator.emit((byte)-80);
            } else if (returnType.isClass) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Object", (short)1, new Jtype("java.lang.Object"), (Jtype[])null, (short)0)));
                generator.emit((byte)-64, returnType);
                generator.emit((byte)-80);
            } else if (returnType.isFloat) {
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Float", (short)1, new Jtype("float"), (Jtype[])null, (short)0)));
                generator.emit((byte)-82);
            }
        } else {
            // Array results: this.proxy, get_Object, checkcast to the array Jtype, areturn.
            generator.emit((byte)42);
            generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
            generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_Object", (short)1, new Jtype("java.lang.Object"), (Jtype[])null, (short)0)));
            generator.emit((byte)-64, returnType);
            generator.emit((byte)-80);
        }

    }

    /**
     * Defines one public instance method on the builder whose body hands the call to this.proxy.
     * The parameter list comes from the MethodInfo with by-ref parameters expanded. The body boxes
     * the arguments into an Object[] and puts their classes into a Class[], then finds the method
     * by the same name and classes on the runtime class. It calls RealProxy.PrivateInvoke(Method,
     * Object[]), and createReturn emits the read of the result.
     */
    public static void createMethodCode(String className, JtypeBuilder builder, MethodInfo method) {
        // Fixed at false, so the instance layout with this in slot 0 is the one used below.
        boolean isStatic = false;
        short access = 1;
        Type returnType = method.get_ReturnType();
        ParameterInfo[] parameters = method.GetParameters();
        Type[] paramTypes = new Type[parameters.length];

        for(int i = 0; i < parameters.length; ++i) {
            paramTypes[i] = parameters[i].get_ParameterType();
        }

        String methodName = method.get_Name();
        // An interface's method is implemented under its Java name, which carries the
        // interface's name, as in "Add_ICalc".
        if (method.get_DeclaringType() != null && method.get_DeclaringType().get_IsInterface()
                && method.get_Method() != null) {
            methodName = method.get_Method().getName();
        }
        Jtype[] argTypes = new Jtype[0];
        Jtype[] expandedTypes = null;
        // The return type goes through the same .NET-name conversion as the parameters.
        Jtype returnJtype = classToJtype(returnType.get_FullName());
        if (paramTypes.length != 0) {
            // Twice the parameter count is the most the expansion can produce, since each by-ref
            // parameter yields two entries; the array stays null when there are no parameters.
            expandedTypes = new Jtype[paramTypes.length * 2];
        }

        // argCount counts expanded entries, so it can exceed the number of parameters.
        int argCount = 0;

        // a by-ref parameter ("T&") becomes the element type followed by a utils.ByrefPtr
        for(int i = 0; i < paramTypes.length; ++i) {
            String paramName = paramTypes[i].get_FullName();
            // When an '&' is present the last character is dropped. For "System.Int32&" that gives
            // "System.Int32", then int, followed by a utils.ByrefPtr entry; parameters (int, ref
            // int) end with argCount 3.
            int ampIndex = paramName.indexOf(38);
            if (ampIndex != -1) {
                paramName = paramName.substring(0, paramName.length() - 1);
                String byrefName = "utils.ByrefPtr";
                expandedTypes[argCount++] = classToJtype(paramName);
                expandedTypes[argCount++] = classToJtype(byrefName);
            } else {
                expandedTypes[argCount++] = classToJtype(paramName);
            }
        }

        // argTypes keeps only the argCount filled entries. With no parameters it stays the empty
        // array created above, so defineMethod gets a zero-length list.
        if (paramTypes.length != 0) {
            argTypes = new Jtype[argCount];
        }

        // Copies the filled prefix of expandedTypes; the unused tail is dropped.
        for(int i = 0; i < argCount; ++i) {
            argTypes[i] = expandedTypes[i];
        }

        // The method is declared with the expanded types, so a by-ref parameter occupies two Java
        // parameters.
        JcodeGenerator generator = builder.defineMethod(methodName, access, returnJtype, argTypes, (short)argTypes.length, null).getJcodeGenerator();
        // No-argument body: aload_0, getClass, ldc name, aconst_null, getDeclaredMethod, astore_1,
        // then aload_0, getfield proxy, aload_1, aconst_null, PrivateInvoke. A null
        // parameter-types array asks for the method with no parameters, and slot 1 is free because
        // there are none.
        if (argCount == 0) {
            generator.emit((byte)42);
            generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
            // The name pushed by ldc is the one this method is defined under, including the
            // interface-qualified form.
            generator.emit((byte)18, methodName);
            generator.emit((byte)1);
            Jtype[] lookupArgs = new Jtype[2];
            lookupArgs[0] = new Jtype("java.lang.String");
            lookupArgs[1] = new Jtype("java.lang.Class", (short)1);
            generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredMethod", (short)1, new Jtype("java.lang.reflect.Method"), lookupArgs, (short)2)));
            // astore_1 keeps the Method in slot 1 until it is passed to PrivateInvoke.
            astore_m(generator, 1);
            generator.emit((byte)42);
            generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
            aload_m(generator, 1);
            generator.emit((byte)1);
            Jtype[] invokeArgs = new Jtype[2];
            invokeArgs[0] = new Jtype("java.lang.reflect.Method");
            invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
            generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
            createReturn(className, returnJtype, generator);
            generator.writeCode();
        } else {
            // number of local slots taken by the parameters (long and double take two)
            int slotCount = 0;

            // Example: (int, long, String) takes 1 + 2 + 1 = 4 slots, which are slots 1, 2-3 and 4
            // after this.
            for(int i = 0; i < argTypes.length; ++i) {
                String forName = argTypes[i].forName;
                // Arrays take one reference slot even when forName is a letter; only scalar J
                // (long) and D (double) take two.
                boolean isWide = !argTypes[i].isArray && (forName.equals("J") | forName.equals("D"));
                if (isWide) {
                    slotCount += 2;
                } else {
                    ++slotCount;
                }
            }

            int arrayLocal;
            int paramLocal;
            if (!isStatic) {
                // The locals after the parameters hold the Object[] at slotCount + 1, the Class[]
                // at the next slot and the Method at the one after. For the example above these
                // are 5, 6 and 7, and parameters start at slot 1 because slot 0 holds this.
                arrayLocal = slotCount + 1;
                paramLocal = 1;
            } else {
                arrayLocal = slotCount;
                paramLocal = 0;
            }

            // Builds Object[argCount] and keeps it at arrayLocal; firstParamLocal remembers where
            // parameters begin.
            createObjArray(generator, argCount);
            astore_m(generator, arrayLocal);
            int firstParamLocal = paramLocal;

            // box every argument into the Object[]
            for(int i = 0; i < argTypes.length; ++i) {
                // Each element store needs array, index and value on the stack in that order
                // before aastore (83).
                aload_m(generator, arrayLocal);
                iToStack(generator, i);
                int isReference = 0;
                String wrapperName = " ";
                String primitiveName = " ";
                // notArray keeps array parameters on the reference path, so only scalar descriptor
                // letters are boxed.
                int notArray = argTypes[i].isArray ? 0 : 1;
                String forName = argTypes[i].forName;
                if (notArray != 0 && forName.equals("I")) {
                    primitiveName = "int";
                    wrapperName = "java.lang.Integer";
                } else if (notArray != 0 && forName.equals("J")) {
                    primitiveName = "long";
                    wrapperName = "java.lang.Long";
                } else if (notArray != 0 && forName.equals("B")) {
                    primitiveName = "byte";
                    wrapperName = "java.lang.Byte";
                } else if (notArray != 0 && forName.equals("S")) {
                    primitiveName = "short";
                    wrapperName = "java.lang.Short";
                } else if (notArray != 0 && forName.equals("Z")) {
                    primitiveName = "boolean";
                    wrapperName = "java.lang.Boolean";
                } else if (notArray != 0 && forName.equals("F")) {
                    primitiveName = "float";
                    wrapperName = "java.lang.Float";
                } else if (notArray != 0 && forName.equals("D")) {
                    primitiveName = "double";
                    wrapperName = "java.lang.Double";
                } else if (notArray != 0 && forName.equals("C")) {
                    primitiveName = "char";
                    wrapperName = "java.lang.Character";
                } else {
                    isReference = 1;
                }

                // Primitive: new Wrapper, dup, a typed load of the parameter, invokespecial
                // Wrapper(primitive), aastore. dup keeps one reference for aastore after the
                // constructor consumes the other; a long at slot 2 gives new java.lang.Long, dup,
                // lload_2, invokespecial Long(long), aastore.
                if (isReference == 0) {
                    generator.emit((byte)-69, (new Jtype(wrapperName)));
                    generator.emit((byte)89);
                    if (primitiveName.equals("double")) {
                        dload_m(generator, paramLocal);
                    } else if (primitiveName.equals("long")) {
                        lload_m(generator, paramLocal);
                    } else if (primitiveName.equals("float")) {
                        fload_m(generator, paramLocal);
                    } else {
                        // byte, short, boolean and char are loaded with iload because the JVM
                        // holds them as ints.
                        iload_m(generator, paramLocal);
                    }

                    Jtype[] wrapperArgs = new Jtype[1];
                    wrapperArgs[0] = new Jtype(primitiveName);
                    generator.emit((byte)-73, (new JconstructorInfo(wrapperName, wrapperArgs, (short)1)));
                    generator.emit((byte)83);
                } else {
                    aload_m(generator, paramLocal);
                    generator.emit((byte)83);
                }

                // Moves to the next parameter's slot: two for scalar long and double, one
                // otherwise.
                boolean isWide = !argTypes[i].isArray && (forName.equals("J") | forName.equals("D"));
                if (isWide) {
                    paramLocal += 2;
                } else {
                    ++paramLocal;
                }
            }

            int classParamLocal = firstParamLocal;
            // The second array is a Class[argCount] at arrayLocal + 1, filled in the same
            // parameter order so that it lines up with the Object[].
            createClsArray(generator, argCount);
            astore_m(generator, arrayLocal + 1);

            // fill the Class[] used to look up the method
            for(int i = 0; i < argTypes.length; ++i) {
                // Uses the same array, index, value order as the boxing loop, reading the Class[]
                // back from arrayLocal + 1.
                aload_m(generator, arrayLocal + 1);
                iToStack(generator, i);
                int isReference = 0;
                String wrapperName = " ";
                int notArray = argTypes[i].isArray ? 0 : 1;
                String forName = argTypes[i].forName;
                if (notArray != 0 && forName.equals("I")) {
                    wrapperName = "java.lang.Integer";
                } else if (notArray != 0 && forName.equals("J")) {
                    wrapperName = "java.lang.Long";
                } else if (notArray != 0 && forName.equals("B")) {
                    wrapperName = "java.lang.Byte";
                } else if (notArray != 0 && forName.equals("S")) {
                    wrapperName = "java.lang.Short";
                } else if (notArray != 0 && forName.equals("Z")) {
                    wrapperName = "java.lang.Boolean";
                } else if (notArray != 0 && forName.equals("F")) {
                    wrapperName = "java.lang.Float";
                } else if (notArray != 0 && forName.equals("D")) {
                    wrapperName = "java.lang.Double";
                } else if (notArray != 0 && forName.equals("C")) {
                    wrapperName = "java.lang.Character";
                } else {
                    isReference = 1;
                }

                // Primitive classes come from the wrapper's static TYPE field through getstatic
                // (-78); Integer.TYPE is int.class, which matches an int parameter where
                // Integer.class would not.
                if (isReference == 0) {
                    generator.emit((byte)-78, (new JfieldInfo(wrapperName, "TYPE", (short)25, new Jtype("java.lang.Class"))));
                    generator.emit((byte)83);
                } else if (isReference == 1) {
                    generator.emit((byte)18, argTypes[i].forName);
                    Jtype[] forNameArgs = new Jtype[1];
                    forNameArgs[0] = new Jtype("java.lang.String");
                    generator.emit((byte)-72, (new JmethodInfo("java.lang.Class", "forName", (short)9, new Jtype("java.lang.Class"), forNameArgs, (short)1)));
                    generator.emit((byte)83);
                }

                boolean isWide = !argTypes[i].isArray && (forName.equals("J") | forName.equals("D"));
                if (isWide) {
                    classParamLocal += 2;
                } else {
                    ++classParamLocal;
                }
            }

            // Taken because isStatic is false. It looks the method up by name and the Class[],
            // keeps it at arrayLocal + 2, then calls proxy.PrivateInvoke(method, args).
            if (!isStatic) {
                generator.emit((byte)42);
                generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
                generator.emit((byte)18, methodName);
                aload_m(generator, arrayLocal + 1);
                Jtype[] lookupArgs = new Jtype[2];
                lookupArgs[0] = new Jtype("java.lang.String");
                lookupArgs[1] = new Jtype("java.lang.Class", (short)1);
                // getDeclaredMethod searches only the runtime class itself, not its superclasses,
                // so the lookup depends on that class declaring a method with this name and these
                // parameter classes.
                generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredMethod", (short)1, new Jtype("java.lang.reflect.Method"), lookupArgs, (short)2)));
                astore_m(generator, arrayLocal + 2);
                generator.emit((byte)42);
                generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
                aload_m(generator, arrayLocal + 2);
                // PrivateInvoke receives, in order, the receiver this.proxy, the Method and the
                // Object[] of boxed arguments.
                aload_m(generator, arrayLocal);
                Jtype[] invokeArgs = new Jtype[2];
                invokeArgs[0] = new Jtype("java.lang.reflect.Method");
                invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
            }

            // Both branches end the same way: createReturn emits the typed read and return after
            // PrivateInvoke, which itself returns void.
            createReturn(className, returnJtype, generator);
            generator.writeCode();
        }
    }

    /**
     * Defines a constructor with the ConstructorInfo's parameters, converted one to one without
     * the by-ref expansion that createMethodCode does. The body calls the superclass constructor
     * and stores a new RemotingProxy built around this in the proxy field. It then finds the
     * matching constructor reflectively on the runtime class and passes it, with the boxed
     * arguments, to proxy.PrivateInvoke.
     */
    public static void createConstructorCode(String className, String superName, JtypeBuilder builder, ConstructorInfo constructor) {
        boolean isStatic = false;
        short access = 1;
        ParameterInfo[] parameters = constructor.GetParameters();
        Type[] paramTypes = new Type[parameters.length];

        for(int i = 0; i < parameters.length; ++i) {
            paramTypes[i] = parameters[i].get_ParameterType();
        }

        constructor.get_Name();
        int paramCount = paramTypes.length;
        Jtype[] argTypes = null;
        // argTypes stays null when there are no parameters; defineConstructor then receives null
        // with a count of zero.
        if (paramTypes.length != 0) {
            argTypes = new Jtype[paramTypes.length];
        }

        for(int i = 0; i < paramTypes.length; ++i) {
            argTypes[i] = classToJtype(paramTypes[i].get_FullName());
        }

        JcodeGenerator generator = builder.defineConstructor(access, argTypes, (short)paramTypes.length, null).getJcodeGenerator();
        // aload_0 pushes the uninitialised this for the superclass constructor call.
        generator.emit((byte)42);
        JconstructorInfo superConstructor = null;
        // A MarshalByRefObject superclass gets its no-argument constructor. Any other superclass
        // gets a constructor taking a TransparentProxy, fed a null cast to that type so the
        // descriptor matches; checkcast lets null through.
        if (superName.equals("system.MarshalByRefObject")) {
            superConstructor = new JconstructorInfo(superName, (Jtype[])null, (short)0);
        } else {
            generator.emit((byte)1);
            generator.emit((byte)-64, (new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy")));
            Jtype[] superArgs = new Jtype[1];
            superArgs[0] = new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy");
            superConstructor = new JconstructorInfo(superName, superArgs, (short)1);
        }

        // The superclass call comes first because the JVM verifier rejects passing this to
        // RemotingProxy or calling getClass on it before the object is initialised.
        generator.emit((byte)-73, superConstructor);
        // this.proxy = new RemotingProxy(this): aload_0 for putfield, new, dup, aload_0 as the
        // argument, invokespecial, putfield (-75).
        generator.emit((byte)42);
        generator.emit((byte)-69, (new Jtype("system.Runtime.Remoting.Proxies.RemotingProxy")));
        generator.emit((byte)89);
        generator.emit((byte)42);
        Jtype[] proxyArgs = new Jtype[1];
        proxyArgs[0] = new Jtype("java.lang.Object");
        generator.emit((byte)-73, (new JconstructorInfo("system.Runtime.Remoting.Proxies.RemotingProxy", proxyArgs, (short)1)));
        generator.emit((byte)-75, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        // No parameters: getDeclaredConstructor with a null Class[] asks for the no-argument
        // constructor. It is kept in slot 1 and handed to PrivateInvoke with a null argument
        // array, and the body ends with return (-79).
        if (paramCount == 0) {
            generator.emit((byte)42);
            generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
            generator.emit((byte)1);
            Jtype[] lookupArgs = new Jtype[1];
            lookupArgs[0] = new Jtype("java.lang.Class", (short)1);
            generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredConstructor", (short)1, new Jtype("java.lang.reflect.Constructor"), lookupArgs, (short)1)));
            astore_m(generator, 1);
            generator.emit((byte)42);
            generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)1, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
            aload_m(generator, 1);
            generator.emit((byte)1);
            Jtype[] invokeArgs = new Jtype[2];
            invokeArgs[0] = new Jtype("java.lang.reflect.Constructor");
            invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
            generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
            generator.emit((byte)-79);
            generator.writeCode();
        } else {
            // number of local slots taken by the parameters (long and double take two)
            int slotCount = 0;

            // Slot widths come from the .NET names here: System.Int64 and System.Double take two
            // slots and every other type takes one. For (System.Double, System.String) that is 3,
            // so the Object[] sits at slot 4.
            for(int i = 0; i < paramTypes.length; ++i) {
                String fullName = paramTypes[i].get_FullName();
                boolean isWide = (fullName.compareTo("System.Int64") == 0) | (fullName.compareTo("System.Double") == 0);
                if (isWide) {
                    slotCount += 2;
                } else {
                    ++slotCount;
                }
            }

            int arrayLocal;
            int paramLocal;
            if (!isStatic) {
                arrayLocal = slotCount + 1;
                paramLocal = 1;
            } else {
                arrayLocal = slotCount;
                paramLocal = 0;
            }

            createObjArray(generator, paramCount);
            // Object[paramCount] goes to arrayLocal, the Class[] to arrayLocal + 1 and the
            // Constructor to arrayLocal + 2, the same layout as createMethodCode.
            astore_m(generator, arrayLocal);
            int firstParamLocal = paramLocal;

            // box every argument into the Object[]
            for(int i = 0; i < paramTypes.length; ++i) {
                aload_m(generator, arrayLocal);
                iToStack(generator, i);
                int isReference = 0;
                String wrapperName = " ";
                String primitiveName = " ";
                // Boxing is chosen from the exact .NET full name instead of the descriptor letter,
                // but it emits the same new, dup, load, invokespecial, aastore sequence.
                if (paramTypes[i].get_FullName().compareTo("System.Int32") == 0) {
                    primitiveName = "int";
                    wrapperName = "java.lang.Integer";
                } else if (paramTypes[i].get_FullName().compareTo("System.Int64") == 0) {
                    primitiveName = "long";
                    wrapperName = "java.lang.Long";
                } else if (paramTypes[i].get_FullName().compareTo("System.Byte") == 0) {
                    primitiveName = "byte";
                    wrapperName = "java.lang.Byte";
                } else if (paramTypes[i].get_FullName().compareTo("System.Int16") == 0) {
                    primitiveName = "short";
                    wrapperName = "java.lang.Short";
                } else if (paramTypes[i].get_FullName().compareTo("System.Boolean") == 0) {
                    primitiveName = "boolean";
                    wrapperName = "java.lang.Boolean";
                } else if (paramTypes[i].get_FullName().compareTo("System.Single") == 0) {
                    primitiveName = "float";
                    wrapperName = "java.lang.Float";
                } else if (paramTypes[i].get_FullName().compareTo("System.Double") == 0) {
                    primitiveName = "double";
                    wrapperName = "java.lang.Double";
                } else if (paramTypes[i].get_FullName().compareTo("System.Char") == 0) {
                    primitiveName = "char";
                    wrapperName = "java.lang.Character";
                } else {
                    isReference = 1;
                }

                if (isReference == 0) {
                    generator.emit((byte)-69, (new Jtype(wrapperName)));
                    generator.emit((byte)89);
                    if (primitiveName.equals("double")) {
                        dload_m(generator, paramLocal);
                    } else if (primitiveName.equals("long")) {
                        lload_m(generator, paramLocal);
                    } else if (primitiveName.equals("float")) {
                        fload_m(generator, paramLocal);
                    } else {
                        iload_m(generator, paramLocal);
                    }

                    Jtype[] wrapperArgs = new Jtype[1];
                    wrapperArgs[0] = new Jtype(primitiveName);
                    generator.emit((byte)-73, (new JconstructorInfo(wrapperName, wrapperArgs, (short)1)));
                    generator.emit((byte)83);
                } else {
                    // Names that match none of the eight, such as "System.Int32[]", are references
                    // loaded with aload.
                    aload_m(generator, paramLocal);
                    generator.emit((byte)83);
                }

                // Uses the same advance rule as the width count above, so each load reads the slot
                // its parameter actually occupies.
                String fullName = paramTypes[i].get_FullName();
                boolean isWide = (fullName.compareTo("System.Int64") == 0) | (fullName.compareTo("System.Double") == 0);
                if (isWide) {
                    paramLocal += 2;
                } else {
                    ++paramLocal;
                }
            }

            int classParamLocal = firstParamLocal;
            createClsArray(generator, paramCount);
            astore_m(generator, arrayLocal + 1);

            // fill the Class[] used to look up the constructor
            for(int i = 0; i < paramTypes.length; ++i) {
                aload_m(generator, arrayLocal + 1);
                iToStack(generator, i);
                int isReference = 0;
                String wrapperName = " ";
                if (paramTypes[i].get_FullName().compareTo("System.Int32") == 0) {
                    wrapperName = "java.lang.Integer";
                } else if (paramTypes[i].get_FullName().compareTo("System.Int64") == 0) {
                    wrapperName = "java.lang.Long";
                } else if (paramTypes[i].get_FullName().compareTo("System.Byte") == 0) {
                    wrapperName = "java.lang.Byte";
                } else if (paramTypes[i].get_FullName().compareTo("System.Int16") == 0) {
                    wrapperName = "java.lang.Short";
                } else if (paramTypes[i].get_FullName().compareTo("System.Boolean") == 0) {
                    wrapperName = "java.lang.Boolean";
                } else if (paramTypes[i].get_FullName().compareTo("System.Single") == 0) {
                    wrapperName = "java.lang.Float";
                } else if (paramTypes[i].get_FullName().compareTo("System.Double") == 0) {
                    wrapperName = "java.lang.Double";
                } else if (paramTypes[i].get_FullName().compareTo("System.Char") == 0) {
                    wrapperName = "java.lang.Character";
                } else {
                    isReference = 1;
                }

                // Primitive slots get Wrapper.TYPE; all others use Class.forName on the forName of
                // the Jtype built by classToJtype.
                if (isReference == 0) {
                    generator.emit((byte)-78, (new JfieldInfo(wrapperName, "TYPE", (short)25, new Jtype("java.lang.Class"))));
                    generator.emit((byte)83);
                } else {
                    generator.emit((byte)18, argTypes[i].forName);
                    Jtype[] forNameArgs = new Jtype[1];
                    forNameArgs[0] = new Jtype("java.lang.String");
                    generator.emit((byte)-72, (new JmethodInfo("java.lang.Class", "forName", (short)9, new Jtype("java.lang.Class"), forNameArgs, (short)1)));
                    generator.emit((byte)83);
                }

                String fullName = paramTypes[i].get_FullName();
                boolean isWide = (fullName.compareTo("System.Int64") == 0) | (fullName.compareTo("System.Double") == 0);
                if (isWide) {
                    classParamLocal += 2;
                } else {
                    ++classParamLocal;
                }
            }

            // Taken because isStatic is false: getDeclaredConstructor(Class[]) on the runtime
            // class, stored at arrayLocal + 2, then proxy.PrivateInvoke(constructor, args). Like
            // getDeclaredMethod, it sees only constructors declared on that exact class.
            if (!isStatic) {
                generator.emit((byte)42);
                generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
                aload_m(generator, arrayLocal + 1);
                Jtype[] lookupArgs = new Jtype[1];
                lookupArgs[0] = new Jtype("java.lang.Class", (short)1);
                generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredConstructor", (short)1, new Jtype("java.lang.reflect.Constructor"), lookupArgs, (short)1)));
                astore_m(generator, arrayLocal + 2);
                generator.emit((byte)42);
                generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)1, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
                aload_m(generator, arrayLocal + 2);
                aload_m(generator, arrayLocal);
                Jtype[] invokeArgs = new Jtype[2];
                invokeArgs[0] = new Jtype("java.lang.reflect.Constructor");
                invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
                generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
            }

            // The constructor ends with a plain return on this path as well.
            generator.emit((byte)-79);
            generator.writeCode();
        }
    }

    /**
     * Server-activated variant. It performs the same parameter conversion, superclass call and
     * this.proxy = new RemotingProxy(this) as createConstructorCode, then returns at once. The
     * arguments are accepted but passed nowhere, and no reflective constructor call is emitted.
     */
    public static void createConstructorCode_serverActivate(String className, String superName, JtypeBuilder builder, ConstructorInfo constructor) {
        short access = 1;
        ParameterInfo[] parameters = constructor.GetParameters();
        Type[] paramTypes = new Type[parameters.length];

        for(int i = 0; i < parameters.length; ++i) {
            paramTypes[i] = parameters[i].get_ParameterType();
        }

        constructor.get_Name();
        Jtype[] argTypes = null;
        if (paramTypes.length != 0) {
            argTypes = new Jtype[paramTypes.length];
        }

        for(int i = 0; i < paramTypes.length; ++i) {
            argTypes[i] = classToJtype(paramTypes[i].get_FullName());
        }

        JcodeGenerator generator = builder.defineConstructor(access, argTypes, (short)paramTypes.length, null).getJcodeGenerator();
        // From here to putfield the body repeats createConstructorCode's opening sequence.
        generator.emit((byte)42);
        JconstructorInfo superConstructor = null;
        if (superName.equals("system.MarshalByRefObject")) {
            superConstructor = new JconstructorInfo(superName, (Jtype[])null, (short)0);
        } else {
            generator.emit((byte)1);
            generator.emit((byte)-64, (new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy")));
            Jtype[] superArgs = new Jtype[1];
            superArgs[0] = new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy");
            superConstructor = new JconstructorInfo(superName, superArgs, (short)1);
        }

        generator.emit((byte)-73, superConstructor);
        generator.emit((byte)42);
        generator.emit((byte)-69, (new Jtype("system.Runtime.Remoting.Proxies.RemotingProxy")));
        generator.emit((byte)89);
        generator.emit((byte)42);
        Jtype[] proxyArgs = new Jtype[1];
        proxyArgs[0] = new Jtype("java.lang.Object");
        generator.emit((byte)-73, (new JconstructorInfo("system.Runtime.Remoting.Proxies.RemotingProxy", proxyArgs, (short)1)));
        generator.emit((byte)-75, (new JfieldInfo(className, "proxy", (short)1, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        // Returns right after the proxy field is set.
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * Builds, writes and loads a class for type, and returns the cached Class on later calls with
     * the same key. With asProxy the name gets a "_proxy" suffix and the class extends the type,
     * or MarshalByRefObject for an interface, which it then implements. serverActivated selects
     * the constructor body variant. The steps run in this order: output folder, reflection, class
     * and interfaces, AN_iNET, proxy field, constructors, methods, helpers, write, load, cache,
     * cleanup.
     */
    public static Class defineType(Type type, boolean asProxy, boolean serverActivated) {
        String className = Type.typeNameToclassName(type.get_FullName());
        MethodInfo[] publicMethods = null;
        MethodInfo[] nonPublicMethods = null;
        ConstructorInfo[] constructors = null;
        Type[] interfaces = null;
        boolean isInterface = false;
        String originalName = className;
        String cacheKey = className;
        // The key matches what is stored at the end, because className receives the same suffix
        // later; put and get agree in both modes.
        if (asProxy) {
            cacheKey = className + "_proxy";
        }

        // A cache hit returns without touching the disk or reflecting again.
        if (cachedCls.containsKey(cacheKey)) {
            Object cached = cachedCls.get(cacheKey);
            return (Class)cached;
        } else {
            String outputDir;
            // During a web request the classes go under the application's WEB-INF/classes, found
            // by mapping its application path to a physical folder.
            if (Type.isWebApp && HttpContext.get_Current() != null) {
                String applicationPath = HttpContext.get_Current().get_Request().get_ApplicationPath();
                String physicalPath = HttpContext.get_Current().get_Request().MapPath(applicationPath);
                outputDir = physicalPath + "WEB-INF/classes";
            } else {
                Class ownClass = jtoolsClass == null ? (jtoolsClass = classForName("system.Runtime.Remoting.Emit.Jtools")) : jtoolsClass;
                // Finds where Jtools.class itself was loaded from; the URL path decides between
                // the jar case and the folder case below.
                String path = ownClass.getClassLoader().getResource("system/Runtime/Remoting/Emit/Jtools.class").getPath();
                int jarIndex = path.indexOf("lib/system.runtime.remoting.jar!");
                if (jarIndex == -1) {
                    jarIndex = path.indexOf("lib/System.Runtime.Remoting.jar!");
                }

                // From lib/system.runtime.remoting.jar (or lib/System.Runtime.Remoting.jar) the
                // classes go to the "classes" folder beside lib; from a class folder they go to that
                // folder itself, the root Jtools.class was loaded from. Either is on the classpath.
                if (jarIndex != -1) {
                    // Example: "file:/app/lib/system.runtime.remoting.jar!/system/..." is cut to
                    // "file:/app/", which File turns into "/app", giving "/app" + separator +
                    // "classes".
                    String baseDir = new File(java.net.URI.create(path.substring(path.indexOf("file:"), jarIndex))).getPath();
                    outputDir = baseDir + File.separator + "classes";
                } else {
                    // Example: "/app/bin/system/Runtime/Remoting/Emit/Jtools.class" loses the
                    // relative part plus one separator, leaving "/app/bin". The relative part has
                    // the same length with either separator character.
                    String classFolder = new File(java.net.URI.create("file:" + path)).getPath();
                    outputDir = classFolder.substring(0, classFolder.length() - "system/Runtime/Remoting/Emit/Jtools.class".length() - 1);
                }
            }

            File dir = new File(outputDir);
            // mkdir creates only the last folder, so its parent must already exist.
            if (!dir.exists()) {
                dir.mkdir();
            }

            String classesDir = outputDir;
            String superName = "system.MarshalByRefObject";

            try {
                // Reflection failures are printed and not rethrown; the arrays keep whatever was
                // assigned before the failure.
                isInterface = type.get_IsInterface();
                interfaces = type.GetInterfaces();

                try {
                    // Methods are read as two lists using the two lookup fields; constructors use
                    // a separate flag value.
                    publicMethods = type.GetMethods(PublicLookup);
                    nonPublicMethods = type.GetMethods(NonPublicLookup);
                    constructors = type.GetConstructors(new BindingFlags(52L));
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A class proxy extends the real class, so its instances are assignable to that class;
            // an interface proxy extends MarshalByRefObject and implements the interface further
            // down.
            if (asProxy) {
                if (isInterface) {
                    superName = "system.MarshalByRefObject";
                } else {
                    superName = className;
                }

                className = className + "_proxy";
            }

            // Splits at the last '.' into simple name and package, so "a.b.Calc_proxy" gives
            // "Calc_proxy" in "a.b"; a name without a dot gets a null package.
            int dotIndex = className.lastIndexOf(46);
            jclass classInfo;
            if (dotIndex != -1) {
                String simpleName = className.substring(dotIndex + 1);
                String packageName = className.substring(0, dotIndex);
                classInfo = new jclass(simpleName, superName, "class", packageName, true);
            } else {
                classInfo = new jclass(className, superName, "class", (String)null, false);
            }

            JtypeBuilder builder = new JtypeBuilder(classInfo);
            // Every generated class implements TransparentProxy and SealTransparentProxy, plus
            // each interface the type reports, converted to Java class names.
            builder.implementInterface("system.Runtime.Remoting.Proxies.TransparentProxy");
            builder.implementInterface("system.Runtime.Remoting.Proxies.SealTransparentProxy");
            if (interfaces != null && interfaces.length != 0) {
                for(int i = 0; i < interfaces.length; ++i) {
                    Type implemented = interfaces[i];
                    builder.implementInterface(Type.typeNameToclassName(interfaces[i].get_FullName()));
                }
            }

            // originalName is the name before the "_proxy" suffix, so for an interface the proxy
            // implements the interface itself.
            if (isInterface) {
                builder.implementInterface(originalName);
            }

            // static AN_iNET holds the assembly name (text before the first comma)
            JfieldBuilder assemblyField = builder.defineField("AN_iNET", new Jtype("java.lang.String"), (short)9);
            // Example: assembly text "Calc, Culture=neutral" gives "Calc". The text must contain a
            // comma, otherwise substring(0, -1) throws StringIndexOutOfBoundsException.
            String assemblyText = type.get_Assembly().ToString();
            String assemblyName = assemblyText.substring(0, assemblyText.indexOf(44));
            // The static initialiser is ldc name, putstatic (-77) into AN_iNET, return.
            JcodeGenerator staticGenerator = builder.defineStatic().getJcodeGenerator();
            staticGenerator.emit((byte)18, assemblyName);
            staticGenerator.emit((byte)-77, assemblyField);
            staticGenerator.emit((byte)-79);
            staticGenerator.writeCode();
            // Instance field of type RealProxy that every generated constructor sets and the
            // forwarding methods read.
            builder.defineField("proxy", new Jtype("system.Runtime.Remoting.Proxies.RealProxy"), (short)1);

            for(int i = 0; i < constructors.length; ++i) {
                ParameterInfo[] parameters = constructors[i].GetParameters();
                String firstParamName = " ";
                if (parameters.length > 0) {
                    firstParamName = Type.typeNameToclassName(parameters[0].get_ParameterType().get_FullName());
                }

                // Constructors taking exactly one RealProxy are skipped because a constructor with
                // that signature is generated right after this loop, and it would otherwise be
                // defined twice.
                if (parameters.length != 1 || !firstParamName.equals("system.Runtime.Remoting.Proxies.RealProxy")) {
                    if (!serverActivated) {
                        createConstructorCode(className, superName, builder, constructors[i]);
                    } else {
                        createConstructorCode_serverActivate(className, superName, builder, constructors[i]);
                    }
                }
            }

            // Constructor(RealProxy): after the same superclass call, aload_0, aload_1 and
            // putfield store the given proxy, so a caller can hand in an existing proxy instead of
            // a new RemotingProxy.
            Jtype[] realProxyArgs = new Jtype[1];
            realProxyArgs[0] = new Jtype("system.Runtime.Remoting.Proxies.RealProxy");
            JcodeGenerator generator = builder.defineConstructor((short)1, realProxyArgs, (short)1).getJcodeGenerator();
            generator.emit((byte)42);
            JconstructorInfo superConstructor = null;
            if (superName.equals("system.MarshalByRefObject")) {
                superConstructor = new JconstructorInfo(superName, (Jtype[])null, (short)0);
            } else {
                generator.emit((byte)1);
                generator.emit((byte)-64, (new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy")));
                Jtype[] superArgs = new Jtype[1];
                superArgs[0] = new Jtype("system.Runtime.Remoting.Proxies.TransparentProxy");
                superConstructor = new JconstructorInfo(superName, superArgs, (short)1);
            }

            generator.emit((byte)-73, superConstructor);
            generator.emit((byte)42);
            generator.emit((byte)43);
            generator.emit((byte)-75, (new JfieldInfo(className, "proxy", (short)1, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
            generator.emit((byte)-79);
            generator.writeCode();
            // GetType is generated only once across both method lists
            int getTypeCount = 0;

            // ToString and toString from either list are left out because createToString and
            // create_toString define them after the loops.
            for(int i = 0; i < publicMethods.length; ++i) {
                String methodName = publicMethods[i].get_Name();
                if (!methodName.equals("ToString") && !methodName.equals("toString")) {
                    if (methodName.equals("GetType")) {
                        if (getTypeCount != 0) {
                            continue;
                        }

                        ++getTypeCount;
                    }

                    createMethodCode(className, builder, publicMethods[i]);
                }
            }

            // The non-public list follows, with the same name skips and the GetType count carried
            // over from the first loop.
            for(int i = 0; i < nonPublicMethods.length; ++i) {
                String methodName = nonPublicMethods[i].get_Name();
                if (!methodName.equals("ToString") && !methodName.equals("toString")) {
                    if (methodName.equals("GetType")) {
                        if (getTypeCount != 0) {
                            continue;
                        }

                        ++getTypeCount;
                    }

                    createMethodCode(className, builder, nonPublicMethods[i]);
                }
            }

            // Most helpers forward to the RealProxy method of the same name without the XX suffix.
            // ToString and EndInvokeXX go through the reflective PrivateInvoke path, toString
            // returns a constant, and get_RealProxyXX returns the field.
            createToString("ToString", builder, className);
            create_toString("toString", builder, className);
            create_set_CallFlagXX("set_CallFlagXX", builder, className);
            create_set_CallBackDelegateXX("set_CallBackDelegateXX", builder, className);
            create_set_AsyncStateXX("set_AsyncStateXX", builder, className);
            create_get_IAsyncResultFromBegingInvokeXX("get_IAsyncResultFromBegingInvokeXX", builder, className);
            create_set_IAsyncResultForEndInvokeXX("set_IAsyncResultForEndInvokeXX", builder, className);
            create_EndInvokeXX("EndInvokeXX", builder, className);
            create_set_AsyncDelegateXX("set_AsyncDelegateXX", builder, className);
            create_get_RealProxyXX("get_RealProxyXX", builder, className);
            // The class is created before it is loaded; the load by name below succeeds only
            // through a loader that searches classesDir.
            builder.creatClass(classesDir);
            Class result = null;

            try {
                if (Type.isWebApp && HttpContext.get_Current() != null) {
                    // Web requests load through the application's class loader. Otherwise
                    // Class.forName uses the loader of this class.
                    result = HttpContext.get_Current().get_ApplicationInstance().currentClassLoader.loadClass(className);
                } else {
                    result = Class.forName(className);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Stored under className, which already carries "_proxy" in proxy mode and so matches
            // cacheKey.
            cachedCls.put(className, result);
            // Classes in the "system." namespace keep their files; all others are scheduled for
            // deletion when the JVM exits.
            if (!className.startsWith("system.")) {
                removeTempFilesOnExit(className, classesDir);
            }

            return result;
        }
    }

    /**
     * Generates ToString() as a no-argument forwarder: it looks itself up by name with no
     * parameter classes, calls PrivateInvoke, and returns through createReturn with a String type.
     */
    public static void createToString(String methodName, JtypeBuilder builder, String className) {
        String ownerName = className;
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("java.lang.String"), (Jtype[])null, (short)0).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
        // The ldc pushes methodName ("ToString" from defineType), which must equal the name the
        // method is defined under for the lookup to find it.
        generator.emit((byte)18, methodName);
        generator.emit((byte)1);
        Jtype[] lookupArgs = new Jtype[2];
        lookupArgs[0] = new Jtype("java.lang.String");
        lookupArgs[1] = new Jtype("java.lang.Class", (short)1);
        generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredMethod", (short)1, new Jtype("java.lang.reflect.Method"), lookupArgs, (short)2)));
        astore_m(generator, 1);
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(ownerName, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        aload_m(generator, 1);
        generator.emit((byte)1);
        Jtype[] invokeArgs = new Jtype[2];
        invokeArgs[0] = new Jtype("java.lang.reflect.Method");
        invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
        createReturn(ownerName, new Jtype("java.lang.String"), generator);
        generator.writeCode();
    }

    /**
     * Generates toString() as ldc of the class name, astore_1, aload_1, areturn, so it returns
     * e.g. "a.b.Calc_proxy" without calling the proxy.
     */
    public static void create_toString(String methodName, JtypeBuilder builder, String className) {
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("java.lang.String"), (Jtype[])null, (short)0).getJcodeGenerator();
        generator.emit((byte)18, className);
        generator.emit((byte)76);
        generator.emit((byte)43);
        generator.emit((byte)-80);
        generator.writeCode();
    }

    /**
     * set_CallFlagXX(int): aload_0, getfield proxy, iload_1 (27), invokevirtual set_CallFlag(int),
     * return.
     */
    public static void create_set_CallFlagXX(String methodName, JtypeBuilder builder, String className) {
        Jtype[] argTypes = new Jtype[1];
        argTypes[0] = new Jtype("int");
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("void"), argTypes, (short)1).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)27);
        Jtype[] callArgs = new Jtype[1];
        callArgs[0] = new Jtype("int");
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "set_CallFlag", (short)1, new Jtype("void"), callArgs, (short)1)));
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * Same shape with a Delegate argument loaded by aload_1 (43) and forwarded to
     * set_CallBackDelegate.
     */
    public static void create_set_CallBackDelegateXX(String methodName, JtypeBuilder builder, String className) {
        Jtype[] argTypes = new Jtype[1];
        argTypes[0] = new Jtype("system.Delegate");
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("void"), argTypes, (short)1).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)43);
        Jtype[] callArgs = new Jtype[1];
        callArgs[0] = new Jtype("system.Delegate");
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "set_CallBackDelegate", (short)1, new Jtype("void"), callArgs, (short)1)));
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * Forwards an Object argument to set_AsyncState.
     */
    public static void create_set_AsyncStateXX(String methodName, JtypeBuilder builder, String className) {
        Jtype[] argTypes = new Jtype[1];
        argTypes[0] = new Jtype("java.lang.Object");
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("void"), argTypes, (short)1).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)43);
        Jtype[] callArgs = new Jtype[1];
        callArgs[0] = new Jtype("java.lang.Object");
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "set_AsyncState", (short)1, new Jtype("void"), callArgs, (short)1)));
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * Returns this.proxy.get_IAsyncResultFromBegingInvoke() directly with areturn, with no
     * reflection involved.
     */
    public static void create_get_IAsyncResultFromBegingInvokeXX(String methodName, JtypeBuilder builder, String className) {
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("system.IAsyncResult"), (Jtype[])null, (short)0).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "get_IAsyncResultFromBegingInvoke", (short)1, new Jtype("system.IAsyncResult"), (Jtype[])null, (short)0)));
        generator.emit((byte)-80);
        generator.writeCode();
    }

    /**
     * Forwards an IAsyncResult argument to set_IAsyncResultForEndInvoke.
     */
    public static void create_set_IAsyncResultForEndInvokeXX(String methodName, JtypeBuilder builder, String className) {
        Jtype[] argTypes = new Jtype[1];
        argTypes[0] = new Jtype("system.IAsyncResult");
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("void"), argTypes, (short)1).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)43);
        Jtype[] callArgs = new Jtype[1];
        callArgs[0] = new Jtype("system.IAsyncResult");
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "set_IAsyncResultForEndInvoke", (short)1, new Jtype("void"), callArgs, (short)1)));
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * EndInvokeXX() takes the reflective path: it looks up its own name with no parameter classes,
     * calls PrivateInvoke, then finishes through createReturn with an Object type.
     */
    public static void create_EndInvokeXX(String methodName, JtypeBuilder builder, String className) {
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("java.lang.Object"), (Jtype[])null, (short)0).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-74, (new JmethodInfo("java.lang.Object", "getClass", (short)17, new Jtype("java.lang.Class"), (Jtype[])null, (short)0)));
        generator.emit((byte)18, methodName);
        generator.emit((byte)1);
        Jtype[] lookupArgs = new Jtype[2];
        lookupArgs[0] = new Jtype("java.lang.String");
        lookupArgs[1] = new Jtype("java.lang.Class", (short)1);
        generator.emit((byte)-74, (new JmethodInfo("java.lang.Class", "getDeclaredMethod", (short)1, new Jtype("java.lang.reflect.Method"), lookupArgs, (short)2)));
        astore_m(generator, 1);
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        aload_m(generator, 1);
        generator.emit((byte)1);
        Jtype[] invokeArgs = new Jtype[2];
        invokeArgs[0] = new Jtype("java.lang.reflect.Method");
        invokeArgs[1] = new Jtype("java.lang.Object", (short)1);
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "PrivateInvoke", (short)1, new Jtype("void"), invokeArgs, (short)2)));
        createReturn(className, new Jtype("java.lang.Object"), generator);
        generator.writeCode();
    }

    /**
     * Forwards a Delegate argument to set_AsyncDelegate.
     */
    public static void create_set_AsyncDelegateXX(String methodName, JtypeBuilder builder, String className) {
        Jtype[] argTypes = new Jtype[1];
        argTypes[0] = new Jtype("system.Delegate");
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("void"), argTypes, (short)1).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)43);
        Jtype[] callArgs = new Jtype[1];
        callArgs[0] = new Jtype("system.Delegate");
        generator.emit((byte)-74, (new JmethodInfo("system.Runtime.Remoting.Proxies.RealProxy", "set_AsyncDelegate", (short)1, new Jtype("void"), callArgs, (short)1)));
        generator.emit((byte)-79);
        generator.writeCode();
    }

    /**
     * Returns the proxy field itself with areturn.
     */
    public static void create_get_RealProxyXX(String methodName, JtypeBuilder builder, String className) {
        JcodeGenerator generator = builder.defineMethod(methodName, (short)1, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"), (Jtype[])null, (short)0).getJcodeGenerator();
        generator.emit((byte)42);
        generator.emit((byte)-76, (new JfieldInfo(className, "proxy", (short)2, new Jtype("system.Runtime.Remoting.Proxies.RealProxy"))));
        generator.emit((byte)-80);
        generator.writeCode();
    }

    /**
     * Trims args[0] in place and does nothing else; an empty args array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) {
        args[0] = args[0].trim();
    }

    /**
     * Registers the class file and every folder between it and classesDir for deletion at JVM
     * exit.
     */
    public static void removeTempFilesOnExit(String className, String classesDir) {
        String rootPath = classesDir;
        File root = new File(rootPath);
        String relativePath = className.replace('.', File.separatorChar);
        // className "a.b.C" becomes classesDir/a/b/C.class.
        String classFilePath = rootPath + File.separator + relativePath + ".class";
        setParent(new File(classFilePath), root);

        // Registration runs from the last collected entry, the top folder, down to the file.
        // File.deleteOnExit deletes in reverse order of registration, so the file goes first and
        // each folder is empty when its turn comes. vct still holds entries from earlier calls,
        // which are registered again.
        for(int i = vct.size() - 1; i >= 0; --i) {
            ((File)vct.get(i)).deleteOnExit();
        }

    }

    // collects the file and its parent directories up to (not including) root
    public static void setParent(File file, File root) {
        // The file is added before its parents, so vct lists paths from deepest to shallowest.
        // Recursion ends when the parent's string equals root's; a file outside root reaches a
        // null parent and throws NullPointerException.
        vct.add(file);
        File parent = file.getParentFile();
        if (parent.toString().equals(root.toString())) {
            return;
        } else {
            setParent(parent, root);
        }
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers face no checked
     * exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
