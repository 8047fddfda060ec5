package system.ComponentModel;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

import system.ArgumentNullException;
import system.Attribute;
import system.BOolean;
import system.BYte;
import system.Collections.ICollection;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Collections.hashtable;
import system.ComponentModel.Design.IDesigner;
import system.DOuble;
import system.Delegate;
import system.Drawing.RectangleConverter;
import system.Drawing.rectangle;
import system.Guid;
import system.NotSupportedException;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.Module;
import system.Run;
import system.Runtime.InteropServices.Marshal;
import system.SByte;
import system.Threading.Monitor;
import system.Type;
import system.activator;
import system.array;
import system.exception;
import system.string;

/// <summary>
/// 提供抽象操作,
/// 以获取有关组件类的信息。这个类是一个静态
/// 提供器服务那些对获取信息感兴趣的客户。
/// 取决于这类信息的使用,使用创建一个 
///  <see cref='system.ComponentModel.TypeDescriptor' /> 中定义的设计时或者运行时对象。
/// </summary>
public final class TypeDescriptor extends system.Objectpeer {

	// 
	// The assembly name of iNet .
	// 

	public static final String AN_iNET = "system";

	private static IComNativeDescriptorHandler comNativeDescriptorHandler = null;
	private static RefreshEventHandler refreshHandler = null;

	public static hashtable editorTables = new hashtable();

	/**
	 * Both caches are keyed by full type name and hold only unfiltered results; removeAttributes
	 * drops entries from them.
	 */
	private static Hashtable cachedPropAttributes = new Hashtable();
	private static Hashtable cachedEventAttributes = new Hashtable();

	/// <summary>
	/// This constructor is used to prevent creation of
	/// a default public class constructor.
	/// </summary>
	private TypeDescriptor() {
	}

	/// <summary>
	/// Adds the editorTable by the editorBase class
	/// </summary>
	public static void AddEditorTable(Type editorBaseType, hashtable table) {
		
		hashtable tables = editorTables;
		Monitor.Enter(tables);
		try {
			// The first table stored for a type is kept. A later call for the same type, including
			// one made after GetEditorTable stored its marker, leaves the entry unchanged.
			if (!editorTables.ContainsKey(editorBaseType))
				editorTables.set_Item(editorBaseType, table);
		} finally {
			Monitor.Exit(tables);
		}
	}

	/// <summary>
	/// Get the editorTable assosicated with the Base editor
	/// </summary>
	/// <param name="editorBaseType"></param>
	/// <returns></returns>
	public static hashtable GetEditorTable(Type editorBaseType) {

		Object edit = null;
		hashtable tables = editorTables;
		Monitor.Enter(tables);
		try {
			edit = editorTables.get_Item(editorBaseType);
		} finally {
			Monitor.Exit(tables);
		}

		// The lock is not held while the instance is created, so the editor type's static
		// initializer can call AddEditorTable. The entry is read again under the lock afterwards.
		if (edit == null) {

			// If no present editor is there for the
			// base editor provided, attempt
			// to create an instance of it so that
			// its static constructor can register its tables.
			// 

			if (!editorBaseType.get_IsAbstract()) {
				try {
					Run.run(activator.CreateInstance(editorBaseType, 
						new BindingFlags(564L), 
						null, 
						null, 
						null));
				}
				catch (Exception ex) {
					exception ce = exception.GetException(ex);
					Run.run(ce);
				}
			}
			tables = editorTables;
			Monitor.Enter(tables);
			try {
				edit = editorTables.get_Item(editorBaseType);
				if (edit == null) {
					// No editor table was registered even after the creation attempt, so the
					// registry map itself is stored as a marker value. Later calls then find a
					// non-null entry and skip the instance creation, and the test below turns the
					// marker back into null.
					editorTables.set_Item(editorBaseType, editorTables);
				}
			} finally {
				Monitor.Exit(tables);
			}
		}

		// The marker value is the editorTables map itself, so it is mapped to null here rather
		// than handing the whole registry to the caller.
		if (!Objectpeer.op_Equals(edit, editorTables))
			return ((hashtable) edit);
		else
			return null;
	}

	/// <summary>
	/// Creates a designer of the specified type for the specified component.
	/// </summary>
	public static IDesigner CreateDesigner(IComponent component, Type designerBaseType) {

		// Designers are not supported; this method always throws.
		throw new system.NotSupportedException("iNet don't support the designer! ");

	}

	/// <summary>
	/// Creates an <see cref='system.ComponentModel.EventDescriptor'/> with the
	/// specified name and a set of attributes.
	/// </summary>
	public static EventDescriptor CreateEvent(Type componentType, String name,
			Type type, Attribute[] Attributes) {

		return new ReflectEventDescriptor(componentType, name, type, Attributes);
	}

	/// <summary>
	/// Creates a <see cref='system.ComponentModel.EventDescriptor'/> with the
	/// specified name and a set of attributes.
	/// </summary>
	public static EventDescriptor CreateEvent(Type componentType,
			EventDescriptor oldEventDescriptor, Attribute[] Attributes) {

		return new ReflectEventDescriptor(componentType, oldEventDescriptor,
				Attributes);
	}

	/// <summary>
	/// Creates a <see cref='system.ComponentModel.PropertyDescriptor'/> with
	/// the specified
	/// name and attributes.
	/// </summary>
	public static PropertyDescriptor CreateProperty(Type componentType,
			String name, Type type, Attribute[] Attributes) {

		return new ReflectPropertyDescriptor(componentType, name, type, 
			Attributes);
	}

	/// <summary>
	/// Creates a <see cref='system.ComponentModel.PropertyDescriptor'/> with the
	/// specified name and attributes.
	/// </summary>
	public static PropertyDescriptor CreateProperty(Type componentType,
			PropertyDescriptor oldPropertyDescriptor, Attribute[] Attributes) {

		ExtenderProvidedPropertyAttribute eppAtt = null;
		
		// If the component type is getting passed in is the same that
		// we know as the comp type and this descripter was extended
		// then create an extendedPropertyDescriptor wrapping the
		// property descriptor that was extended.
		// 

		if (componentType == oldPropertyDescriptor.get_ComponentType()) {
			eppAtt = (ExtenderProvidedPropertyAttribute) oldPropertyDescriptor
					.get_Attributes().get_Item(
						Type.GetType("System.ComponentModel.ExtenderProvidedPropertyAttribute,system", null));
			if (eppAtt.get_ExtenderProperty() != null)
				return new ExtendedPropertyDescriptor(
						(ReflectPropertyDescriptor) eppAtt
								.get_ExtenderProperty(), eppAtt
								.get_ReceiverType(), eppAtt.get_Provider(),
						Attributes);
		}
		return new ReflectPropertyDescriptor(componentType, oldPropertyDescriptor,
			Attributes);
	}

	/// <summary>
	/// Gets the attributes for the specified component.
	/// </summary>
	public static AttributeCollection GetAttributes(Object component) {

		return GetAttributes(component, false);
	}

	public static AttributeCollection GetAttributes(Object component,
		boolean noCustomTypeDesc) {

		if (component == null)
			return new AttributeCollection(new Attribute[0]);

		GetClassAttibutes gcATtribute = new GetClassAttibutes();
		return new AttributeCollection(gcATtribute.getAttributes(Type.GetType(component
			.getClass())));
	}

	public static AttributeCollection GetAttributes(Type componentType) {

		GetClassAttibutes gcAttribute = new GetClassAttibutes();
		return new AttributeCollection(gcAttribute.getAttributes(componentType));
	}

	/// <summary>
	/// Gets the class name of the specified component.
	/// </summary>
	public static String GetClassName(Object component) {

		return GetClassName(component, false);
	}

	/// <summary>
	/// Gets the class name of the specified component,
	/// using the specified value
	/// to determine if custom type descriptors should be used.
	/// </summary>
	public static String GetClassName(Object component, boolean noCustomTypeDesc) {
		try {
			// A null component throws NullPointerException here, which is reported as
			// ArgumentNullException. The Java and System spellings of Object and String are
			// normalized to "System.Object" and "System.String"; any other name comes back as the
			// Java class name.
			String str = component.getClass().getName().trim();
			if (str.equals("java.lang.Object") || str.equals("System.Object"))
				str = "System.Object";
			if (str.equals("java.lang.String") || str.equals("System.String"))
				str = "System.String";
			return str;
		} catch (Exception e) {
			throw new ArgumentNullException("component");
		}
	}

	public static String GetComponentName(Object component,
			boolean noCustomTypeDesc) {
		try {
			String name = component.getClass().getName().trim();
			if (name.equals("java.lang.String")
					|| name.equals("System.String"))
				return "String";
			if (name.equals("java.lang.Object"))
				return "Object";
			// Exceptions use the last segment of the Java class name, so "a.b.FooException" gives
			// "FooException". Any other object must extend Objectpeer, and a failed cast is also
			// reported as ArgumentNullException.
			if (component instanceof exception) {
				String[] strarr = string.Split(name, new char[] { '.' });
				return strarr[strarr.length - 1];
			} else
				return ((system.Objectpeer) component).GetType().get_Name();
		} catch (Exception e) {
			throw new ArgumentNullException("component");
		}
	}

	public static String GetComponentName(Object component) {
		return GetComponentName(component, false);
	}

	/// <summary>
	/// Gets a type converter for the specified type.
	/// </summary>
	public static TypeConverter GetConverter(Type type) {

		Object typeObject = null;

		try {
			// This needs a public no-argument constructor. If instantiation fails, typeObject
			// stays null, the instanceof tests are skipped, and only the name-based guesses
			// remain.
			typeObject = type.get_Class().newInstance();

			if (typeObject instanceof BOolean) {
				return new BooleanConverter();
			}
			if (typeObject instanceof BYte) {

				return new ByteConverter();
			}
			if (typeObject instanceof DOuble) {

				return new DoubleConverter();
			}
			if (typeObject instanceof SByte) {
				return new SByteConverter();
			}
			if (typeObject instanceof component) {
				return new ComponentConverter();
			}
			if (typeObject instanceof string) {
				return new StringConverter();
			}
			if (typeObject instanceof arrayList) {

				return new CollectionConverter();
			}

		} catch (Exception e) {
		}

		// Guess the class name of converter:
		// system.ComponentModel.<simple type name>Converter

		try {
			String clsName = type.get_FullName();
			// A guess is made only when the full name contains a dot; for example,
			// "system.Drawing.Size" tries system.ComponentModel.SizeConverter.
			if (clsName.indexOf(".") != -1) {
				Class cls;
				if (clsName.substring(clsName.lastIndexOf(".") + 1).equals(
						"array")) {
					cls = Class
							.forName("system.ComponentModel.ArrayConverter");

				} else
					cls = Class
							.forName(String
									.valueOf(String
											.valueOf(new StringBuffer(
													"system.ComponentModel.")
													.append(
															clsName
																	.substring(clsName
																			.lastIndexOf(".") + 1))
													.append("Converter"))));

				return (TypeConverter) cls.newInstance();
			}
		} catch (Exception e) {
		}

		if (typeObject instanceof string || typeObject instanceof String)
			return new StringConverter();

		if (type.get_IsArray())
			return new ArrayConverter();
		else if (type.get_IsEnum())
			return new EnumConverter(type);
		// 特殊处理color.
		else {
			// handle special type for color.
			try {
				Class cls;
				// Color is matched case-insensitively. Other types try a converter in their own
				// namespace, so "System.Drawing.Font" becomes system.Drawing.FontConverter.
				if (type.get_FullName().equalsIgnoreCase("System.Drawing.Color")
						|| type.get_FullName().equalsIgnoreCase(
								"system.Drawing.color"))
					cls = Class.forName("system.Drawing.ColorConverter");
				else {
					cls = Class.forName(String.valueOf(String.valueOf(changeSystemName(type.get_FullName())))
						.concat("Converter"));
				}
				return (TypeConverter) cls.newInstance();
			} catch (Exception e) {
				if (type.get_Name().toLowerCase().endsWith("collection")) {
					return new CollectionConverter();
				}
				return new TypeConverter();
			}
		}

	}
	
	/*
	* Changes the leading "System" namespace to lower-case "system".
	* <param name="fullname"> String. including complete namespace's name. </param>
	*/
	public static String changeSystemName(String fullname){
		// The test looks for "System" anywhere in the name, but the replacement always swaps
		// everything before the first dot. For example, "System.Drawing.Font" gives
		// "system.Drawing.Font". Names without "System" come back unchanged.
		if(fullname.indexOf("System")!=-1){
			return "system.".concat(String.valueOf(String.valueOf(fullname.substring(fullname.indexOf(".")+1))));
		}else{
			return fullname;	
		}
	}

	/// <summary>
	/// Gets a type converter for the specified object.
	/// </summary>
	public static TypeConverter GetConverter(Object component) {

		return GetConverter(component, false);
	}

	/// <summary>
	/// Gets a type converter
	/// for the specified object, using the specified type descripter.
	/// </summary>
	public static TypeConverter GetConverter(Object comp, boolean noCustomTypeDesc) {

		IComNativeDescriptorHandler icnDes = null;
		TypeConverter typCon = null;
	
		if (comp == null)
			throw new ArgumentNullException("component");
		// COM objects are served only by the registered native handler, and with no handler set
		// the result is null. Every path below returns a non-null converter.
		if (Marshal.IsComObject(comp)) {
			icnDes = comNativeDescriptorHandler;
			if (icnDes != null)
				return icnDes.GetConverter_IComNativeDescriptorHandler(comp);
			else
				return null;
		}
		
		typCon = null;
		// A custom type descriptor's converter wins unless noCustomTypeDesc is true. If it returns
		// null, the built-in lookup below runs instead.
		if (!noCustomTypeDesc && comp instanceof ICustomTypeDescriptor)
			typCon = ((ICustomTypeDescriptor) comp)
					.GetConverter_ICustomTypeDescriptor();

		if (typCon == null) {
			Type type = null;
			String name = comp.getClass().getName().trim();
			// The listed types are matched before the cast to Objectpeer at the end, so any other
			// object must extend Objectpeer or the cast throws ClassCastException. Java arrays are
			// wrapped in array to obtain a Type.
			if (comp.getClass().isArray())
				type = new array(comp).GetType();
			else if (comp instanceof Guid)
				return new GuidConverter();
			else if (comp instanceof TypeConverter)
				return new TypeConverter();
			else if (comp instanceof String)
				return new StringConverter();
			else if (comp instanceof rectangle)
				return new RectangleConverter();
			else if ((comp instanceof component)
					|| (comp instanceof MarshalByValueComponent))
				return new ComponentConverter();
			else if (comp instanceof ICollection)
				return new CollectionConverter();
			else if (comp instanceof Exception)
				return new TypeConverter();
			else if (name.equals("System.Object") || name.equals("java.lang.Object"))
				return new TypeConverter();
			else
				type = ((system.Objectpeer) comp).GetType();

			if (comp instanceof BOolean)
				return new BooleanConverter();
			if (comp instanceof BYte)
				return new ByteConverter();
			if (comp instanceof DOuble)
				return new DoubleConverter();
			if (comp instanceof SByte) {
				return new SByteConverter();
			}
			if (comp instanceof string)
				return new StringConverter();

			// Guess the class name of converter:
			// system.ComponentModel.<simple type name>Converter

			String clsName = type.get_FullName();
			try {
				// Any type in the System.Collections namespace gets CollectionConverter before the
				// name-based guess.
				if (clsName.indexOf("System.Collections.") != -1)
					return new CollectionConverter();

				// The converter name is guessed from the simple type name, so
				// "System.Drawing.Size" gives system.ComponentModel.SizeConverter. A last segment
				// of "array" maps to ArrayConverter. A missing class or a failed construction
				// falls through silently.
				if (clsName.indexOf(".") != -1) {
					Class cls;
					if (clsName.substring(clsName.lastIndexOf(".") + 1).equals(
							"array")) {
						cls = Class
								.forName("system.ComponentModel.ArrayConverter");
					} else
						cls = Class
								.forName(String
										.valueOf(String
												.valueOf(new StringBuffer(
														"system.ComponentModel.")
														.append(
																clsName
																		.substring(clsName
																				.lastIndexOf(".") + 1))
														.append("Converter"))));

					return (TypeConverter) cls.newInstance();
				}
			} catch (Exception e) {
			}

			if (comp instanceof string || comp instanceof String)
				return new StringConverter();

			if (type.get_IsArray())
				return new ArrayConverter();
			else if (type.get_IsEnum())
				return new EnumConverter(type);
			else if (comp instanceof arrayList) {
				return new CollectionConverter();
			}

			// 特殊处理color.
			else {
				// handle special type for color.
				try {
					Class cls;
					if (type.get_FullName().equalsIgnoreCase("system.Drawing.color")) {
						cls = Class.forName("system.Drawing.ColorConverter");
					} else {
						// map the lower-case type names to the converter
						// class names.
						String str = type.get_FullName();
						// The first segment is forced to "system", and a lower-case cursor, font
						// or rectangle is capitalized. For example, "System.Drawing.font" gives
						// system.Drawing.FontConverter.
						String[] strarr = string.Split(str, new char[] { '.' });
						strarr[0] = "system";
						if (strarr[strarr.length - 1].trim().equals("cursor")) {
							strarr[strarr.length - 1] = "Cursor";
						} else if (strarr[strarr.length - 1].trim().equals(
								"font")) {
							strarr[strarr.length - 1] = "Font";
						} else if (strarr[strarr.length - 1].trim().equals(
								"rectangle")) {
							strarr[strarr.length - 1] = "Rectangle";
						}
						
						String newstr = string.Join(".", strarr);
						cls = Class.forName(String.valueOf(String.valueOf(newstr))
								.concat("Converter"));
					}
					return (TypeConverter) cls.newInstance();
				} catch (Exception e) {
					// As the final fallback, a type name ending in "collection", in any case, gets
					// CollectionConverter; everything else gets the base TypeConverter.
					if (type.get_Name().toLowerCase().endsWith("collection")) {
						return new CollectionConverter();
					}
					return new TypeConverter();
				}
			}
		}

		return typCon;
	}

	/// <summary>
	/// Gets the event that is the default for the specified type.
	/// </summary>
	public static EventDescriptor GetDefaultEvent(Type componentType) {
		
		return null;
	}

	/// <summary>
	/// Gets the event that is the default for the specified component.
	/// </summary>
	public static EventDescriptor GetDefaultEvent(Object component,
			boolean noCustomTypeDesc) {
		
		return null;
	}

	/// <summary>
	/// Gets the event that is the default for the specified component.
	/// </summary>
	public static EventDescriptor GetDefaultEvent(Object component) {

		return GetDefaultEvent(component, false);
	}

	/// <summary>
	/// Gets the property that is the default for the specified component.
	/// </summary>
	public static PropertyDescriptor GetDefaultProperty(Object component,
			boolean noCustomTypeDesc) {
		
		return null;
	}

	/// <summary>
	/// Gets the property that is the default for the specified component.
	/// </summary>
	public static PropertyDescriptor GetDefaultProperty(Object component) {

		return GetDefaultProperty(component, false);
	}

	/// <summary>
	/// Gets the property that is the default for the specified type.
	/// </summary>
	public static PropertyDescriptor GetDefaultProperty(Type componentType) {
		
		return null;
	}

	/// <summary>
	/// Gets an editor for the specified type.
	/// </summary>
	public static Object GetEditor(Object component, Type editorBaseType,
			boolean noCustomTypeDesc) {

		if (component == null) {
			throw new ArgumentNullException("component");
		}

		return null;
	}

	/// <summary>
	/// Gets an editor for the specified type.
	/// </summary>
	public static Object GetEditor(Type type, Type editorBaseType) {
		
		return null;
	}

	/// <summary>
	/// Gets an editor for the specified type.
	/// </summary>
	public static Object GetEditor(Object component, Type editorBaseType) {
		
		return GetEditor(component, editorBaseType, false);
	}

	/// <summary>
	/// Gets the events for the specified type, using the specified attributes as a filter.
	/// </summary>
	public static EventDescriptorCollection GetEvents(Type componentType,
			Attribute[] Attributes) {

		EventDescriptorCollection edes = null;

		// Only unfiltered results are cached, keyed by full type name; a filtered query always
		// rebuilds. Two threads that miss at once may both build, and the later put replaces the
		// earlier collection.
		if (Attributes == null)
			edes = (EventDescriptorCollection) cachedEventAttributes
					.get(componentType.get_FullName());
		if (edes == null) {
			EventDescriptor[] edesrip = fillEves(componentType, Attributes);
			edes = new EventDescriptorCollection(edesrip, true);
			if (Attributes == null) {
				cachedEventAttributes.put(componentType.get_FullName(), edes);
			}
		}
		return edes;
	}

	/// <summary>
	/// Gets the events for the specified component with the specified attributes as a filter.
	/// </summary>
	public static EventDescriptorCollection GetEvents(Object component,
			Attribute[] Attributes) {

		return GetEvents(component, Attributes, false);
	}

	/// <summary>
	/// Gets the events for the specified component with the specified attributes as a filter,
	/// using the specified value to determine if custom type descriptors should be used.
	/// </summary>
	public static EventDescriptorCollection GetEvents(Object component,
			Attribute[] Attributes, boolean noCustomTypeDesc) {

		EventDescriptorCollection edes = null;
		if (Attributes == null)
			edes = (EventDescriptorCollection) cachedEventAttributes
					.get(Type.GetType(component.getClass()).get_FullName());
		if (edes == null) {
			EventDescriptor[] edesrip = fillEves(Type
					.GetType(component.getClass()), Attributes);
			edes = new EventDescriptorCollection(edesrip, true);
			if (Attributes == null)
				cachedEventAttributes.put(Type.GetType(component.getClass())
						.get_FullName(), edes);
		}
		return edes;
	}

	public static EventDescriptorCollection GetEvents(Type componentType) {

		EventDescriptorCollection edes = null;

		edes = (EventDescriptorCollection) cachedEventAttributes
				.get(componentType.get_FullName());

		if (edes == null) {
			EventDescriptor[] edesrip = fillEves(componentType, null);
			edes = new EventDescriptorCollection(edesrip, true);
			cachedEventAttributes.put(componentType.get_FullName(), edes);
		}
		
		return edes;
	}

	/// <summary>
	/// Gets the events for the specified component.
	/// </summary>
	public static EventDescriptorCollection GetEvents(Object component) {

		return GetEvents(component, false);
	}

	public static EventDescriptorCollection GetEvents(Object component,
			boolean noCustomTypeDesc) {

		// noCustomTypeDesc is not passed on; the lookup always goes through the unfiltered, cached
		// path.
		return GetEvents(component, null);
	}

	/// <summary>
	/// Gets the properties for the specified component with the specified attributes as a filter.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Object component,
			Attribute[] Attributes) {

		if (component == null) {
			throw new ArgumentNullException("component");
		}

		return GetProperties(component, Attributes, false);
	}

	/// <summary>
	/// Gets the properties for the specified component with the specified attributes as a filter,
	/// using the specified value to determine if custom type descripters should be used.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Object component,
			Attribute[] Attributes, boolean noCustomTypeDesc) {

		// Unlike the two-argument overload, a null component gives an empty collection instead of
		// an exception.
		if (component == null) {
			return new PropertyDescriptorCollection(null);
		}

		// In this overload a custom type descriptor is used whatever noCustomTypeDesc says.
		if (component instanceof ICustomTypeDescriptor) {
			return ((ICustomTypeDescriptor) component)
					.GetProperties_ICustomTypeDescriptor();
		}

		// Arrays get a fixed list of descriptors that is built on every call and never cached.
		if (component.getClass().isArray()) {
			Attribute[] attArr = new Attribute[0];

			ReflectPropertyDescriptor[] property = new ReflectPropertyDescriptor[6];
			property[0] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "Rank", Type.GetType("System.Int32,mscorlib",
					null), attArr);
			property[1] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "isReadOnly", Type.GetType(
					"System.Boolean,mscorlib", null), attArr);
			property[2] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "Root", Type.GetType("System.Object,mscorlib",
					null), attArr);
			property[3] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "IsSynchronoized", Type.GetType(
					"System.Boolean,mscorlib", null), attArr);
			property[4] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "IsFixedSize", Type.GetType(
					"System.Boolean,mscorlib", null), attArr);
			property[5] = new ReflectPropertyDescriptor(Type.GetType(component
					.getClass()), "IsFixedSize", Type.GetType(
					"System.Boolean,mscorlib", null), attArr);
			PropertyDescriptorCollection pdc = new PropertyDescriptorCollection(
					property, true);
			return pdc;

		}

		PropertyDescriptorCollection pdc = null;
		// Same cache rule as for events: only a null filter reads or fills the cache, keyed by the
		// component's full type name.
		if (Attributes == null) {
			PrintMsg("the GetProperties(Object, Attribute[], boolean)...fullname is.."
							+ Type.GetType(component.getClass()).get_FullName());
			pdc = ((PropertyDescriptorCollection) cachedPropAttributes
					.get(Type.GetType(component.getClass()).get_FullName()));
		}
		if (pdc == null) {
			PrintMsg("the Pdc is....Null.....Enter fillProps method");
			pdc = new PropertyDescriptorCollection(fillProps(component,
					Attributes), true);
			if (Attributes == null) {
				cachedPropAttributes.put(Type.GetType(component.getClass())
						.get_FullName(), pdc);
			}
		}

		return pdc;
	}

	/// <summary>
	/// Gets the properties for the specified type with the specified
	/// attributes as a filter.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Type componentType,
			Attribute[] Attributes) {

		PropertyDescriptorCollection pdc = null;

		if (Attributes == null) {
			pdc = ((PropertyDescriptorCollection) cachedPropAttributes.get(componentType.get_FullName()));
		}

		if (pdc == null) {
			pdc = new PropertyDescriptorCollection(fillProps(componentType,
					Attributes), true);
			if (Attributes == null) {
				cachedPropAttributes.put(componentType.get_FullName(), pdc);
			}
		}

		return pdc;
	}

	/// <summary>
	/// Gets all the properties for the specified type.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Type componentType) {
		
		return GetProperties(componentType, null);
	}

	/// <summary>
	/// Gets all the properties for the specified component.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Object component) {
		
		return GetProperties(component, false);
	}

	/// <summary>
	/// Gets all the properties for the specified component, using
	/// the specified value to determine if custom type descriptions should be used.
	/// </summary>
	public static PropertyDescriptorCollection GetProperties(Object component,
			boolean noCustomTypeDesc) {

		PropertyDescriptorCollection proDesCol = null;

		if (component == null)
			throw new ArgumentNullException("component");

		boolean componentInstance = component instanceof ICustomTypeDescriptor;

		if (!noCustomTypeDesc && componentInstance) {
			proDesCol = ((ICustomTypeDescriptor) component)
					.GetProperties_ICustomTypeDescriptor();
			return proDesCol;
		}

		PrintMsg("..Getproperties(object, boolean)..the componentInstance is.."+String.valueOf(componentInstance));

		return GetProperties(component, null, componentInstance);
	}

	/// <summary>
	/// Refreshes the Type Descriptor Information for the component.
	/// </summary>
	public static void Refresh(Assembly assembly) {

		Module mod = null;
		Module[] modArr = null;

		if (assembly != null) {
			modArr = assembly.GetModules();
			for (int i = 0; i < modArr.length; i++) {
				mod = modArr[i];
				Refresh(mod);
			}
		}
	}

	/// <summary>
	/// Refresh those Type Descriptors associated with type
	/// that are contained in the module.
	/// </summary>
	public static void Refresh(Module module) {

		if (module == null)
			return;

		Type[] types = module.GetTypes();
		for (int i = 0; i < types.length; i++)
			removeAttributes(types[i]);
	}

	/// <summary>
	/// Refreshes the Type Descriptor Information for the component.
	/// </summary>
	public static void Refresh(Object component) {

		if (component == null)
			return;
		// Only COM objects have their type's cached descriptors dropped; for any other object this
		// call does nothing.
		if (!Marshal.IsComObject(component))
			return;

		removeAttributes(Type.GetType(component.getClass()));
	}

	/// <summary>
	/// Refreshes the Type Descriptor Information for the component.
	/// </summary>
	public static void Refresh(Type type) {

		if (type == null)
			return;
		removeAttributes(type);
	}

	/// <summary>
	/// Removes the cached descriptors of the type and raises the Refreshed event.
	/// </summary>
	public static void removeAttributes(Type type) {

		RefreshEventHandler handler = null;

		Object propValue = null;
		Object eventValue = null;

		// If both caches are empty, nothing is removed and no Refreshed event is raised.
		if (cachedPropAttributes.size() == 0 && cachedEventAttributes.size() == 0)
			return;

		// the caches are keyed by the full type name
		propValue = cachedPropAttributes.remove(type.get_FullName());
		eventValue = cachedEventAttributes.remove(type.get_FullName());

		// Refreshed is raised only when at least one cache actually held an entry for the type.
		if (propValue != null || eventValue != null) {
			handler = refreshHandler;
			if (handler != null) {
				handler.Invoke(new RefreshEventArgs(type));
			}
		}
	}

	/// <summary>
	/// Sorts the array of <see cref='System.ComponentModel.MemberDescriptor'/> objects.
	/// </summary>
	public static void SortDescriptorArray(IList infos) {

		if ((infos instanceof EventDescriptorCollection && ((EventDescriptorCollection) infos).readOnly)
				|| (infos instanceof PropertyDescriptorCollection && ((PropertyDescriptorCollection) infos).readOnly))
			throw new NotSupportedException();

		// The list is sorted in place through an adapter. Read-only descriptor collections are
		// rejected first, because sorting would reorder them.
		arrayList.Adapter(infos).Sort(new TypeComparer());
	}

	// implements the event Refreshed.

	public static void add_Refreshed(RefreshEventHandler value) {

		refreshHandler = (RefreshEventHandler) Delegate.Combine(refreshHandler, 
			value);
	}

	public static IComNativeDescriptorHandler get_ComNativeDescriptorHandler() {
		return comNativeDescriptorHandler;
	}

	public static void remove_Refreshed(RefreshEventHandler value) {

		refreshHandler = (RefreshEventHandler) Delegate.Remove(refreshHandler, 
			value);
	}

	public static void set_ComNativeDescriptorHandler(IComNativeDescriptorHandler value) {
		comNativeDescriptorHandler = value;
	}

	/// <summary>
	/// Returns a String containing the name of the
	/// System.ComponentModel.TypeDescriptor class. This method cannot be inherited.
	/// </summary>
	public String ToString() {
		
		return "System.ComponentModel.TypeDescriptor";
	}

	private static PropertyDescriptor[] fillProps(Object compType,
			Attribute[] attArray) {

		Type classToReflect = null, parentType = null;
		Vector v = new Vector(), tempVec = new Vector(), compVec = new Vector();
		Class methodParams[] = null;
		Attribute[] att = new Attribute[0];
		Method peerMethods[] = null;
		String methodName = null;

		// the argument may be a Type, a java.lang.String or another object.
		if (compType instanceof Type) {
			classToReflect = (Type) compType;
		} else if (!compType.getClass().getName().equals("java.lang.String")) {
			classToReflect = Type.GetType(compType.getClass());
		} else {
			classToReflect = Type.GetType("System.String,mscorlib", null);
		}

		parentType = classToReflect;
		try {
			// Walks from the immediate base type up to, but not including, System.Object,
			// collecting the accessors declared at each level. Any exception thrown during the
			// walk ends it, and what was collected so far is kept.
			while (!(parentType = parentType.get_BaseType()).Equals(Type.GetType("System.Object,mscorlib", null))) {
				peerMethods = parentType.get_Class()
						.getDeclaredMethods();
				PrintMsg(String.valueOf(String.valueOf(new StringBuffer(
						"..the parent type is...")
						.append(parentType).append("...the class is...")
						.append(parentType.get_Class()))));
				// Within one type the methods are visited in reverse, which decides which accessor
				// of a getter/setter pair is recorded.
				for (int i = peerMethods.length - 1; i >= 0; i--) {
					methodName = peerMethods[i].getName();
					PrintMsg("...the methodName is...".concat(String
							.valueOf(String.valueOf(methodName))));
					// Only accessor names are taken, and the modifier test is exact: 1 is public
					// and 17 is public final. Static, abstract, synchronized or native accessors
					// are therefore left out. Names containing "et__", such as "get__x", are
					// skipped as well.
					if (((methodName.startsWith("set_")) || (methodName
							.startsWith("get_")))
							&& ((peerMethods[i].getModifiers() == 1) || (peerMethods[i]
									.getModifiers() == 17))
							&& methodName.indexOf("et__") == -1) {
						// A property name is taken only once, from whichever of its getter or
						// setter is met first. Base types are walked before the class itself, so a
						// base-class accessor wins over a derived one, and the base type is
						// recorded as its owner.
						if (tempVec.indexOf("get_".concat(String.valueOf(String
								.valueOf(methodName.substring(4))))) == -1
								&& tempVec
										.indexOf("set_"
												.concat(String
														.valueOf(String
																.valueOf(methodName
																		.substring(4))))) == -1) {
							// v, tempVec and compVec are parallel lists: the same index holds the
							// method, its name and the type that declares it. Every add and remove
							// must touch all three.
							v.addElement(peerMethods[i]);
							tempVec.addElement(methodName);
							compVec.addElement(parentType);
						}
					}

				}
			}
		} catch (Exception ex) {
		}

		peerMethods = classToReflect.get_Class().getDeclaredMethods();
		for (int i = 0; i <= peerMethods.length - 1; i++) {
			methodName = peerMethods[i].getName();
			if ((methodName.startsWith("set_") || methodName.startsWith("get_"))
					&& (peerMethods[i].getModifiers() == 1 || peerMethods[i]
							.getModifiers() == 17)
					&& methodName.indexOf("et__") == -1) {
				if (tempVec.indexOf("get_".concat(String.valueOf(String
						.valueOf(methodName.substring(4))))) == -1
						&& tempVec
								.indexOf("set_".concat(String
										.valueOf(String.valueOf(methodName
												.substring(4))))) == -1) {
					PrintMsg("....The self filter 's method name is...."
							.concat(String.valueOf(String.valueOf(methodName))));
					// Interface accessors are filtered only among the class's own methods; methods
					// from base types skip this test.
					if (!IsInterfaceMethod(methodName)) {
						v.addElement(peerMethods[i]);
						tempVec.addElement(methodName);
						compVec.addElement(classToReflect);
					}
				}
			}
		}

		// remove the item ParentInternal from the properties.
		int index = tempVec.indexOf("get_ParentInternal");
		if (index != -1) {
			tempVec.removeElementAt(index);
			compVec.removeElementAt(index);
			v.removeElementAt(index);
		}

		Class[] cls = null;
		Type arguType = null;
		Method meth = null;
		String propName = null;
		String paramName = null;
		boolean clsComplient = false; // true when the property type is primitive.

		GetPropertyAttributes gpAtt = new GetPropertyAttributes();
		Vector propDesVector = new Vector();

		for (int j = 0; j < v.size(); j++) {
			meth = (Method) v.elementAt(j);

			PrintMsg("the meth.getName() is...."
					.concat(String.valueOf(String.valueOf(meth.getName()))));

			// get_Peer, and any property of type java.lang.Class, is never exposed as a property.
			if (meth.getName().equals("get_Peer")) {
				continue;
			}
			// the property type is the return type of a "get_" method
			// and the parameter type of a "set_" method.
			if (meth.getName().startsWith("get_")) {
				cls = new Class[1];
				cls[0] = meth.getReturnType();
			} else
				cls = meth.getParameterTypes();

			// This records whether the raw Java type is primitive, before the type is replaced by
			// its system counterpart below.
			if (cls[0].isPrimitive())
				clsComplient = true;
			else
				clsComplient = false;

			paramName = cls[0].getName();
			PrintMsg("the cls[0] is.."
					.concat(String.valueOf(String.valueOf(cls[0].getName()))));
			if (paramName.equals("java.lang.Class")) {
				continue;
			}
			// Java types are swapped for their system counterparts, so that int becomes
			// system.Int32 and String[] becomes system.string[]. Each class is loaded once and
			// then kept in its static field.
			if (paramName.equals("java.lang.Object")) {
				cls[0] = (objectpeerClass != null) ? objectpeerClass
						: (objectpeerClass = classForName("system.Objectpeer"));
			} else if (paramName.equals("int")) {
				cls[0] = (int32Class != null) ? int32Class
						: (int32Class = classForName("system.Int32"));
			} else if (paramName.equals("boolean")) {
				cls[0] = (boolClass != null) ? boolClass
						: (boolClass = classForName("system.BOolean"));
			} else if (paramName.equals("java.lang.String")) {
				cls[0] = (stringClass != null) ? stringClass
						: (stringClass = classForName("system.string"));
			} else if (paramName.equals("char")) {
				cls[0] = (charClass != null) ? charClass
						: (charClass = classForName("system.Char"));
			} else if (paramName.equalsIgnoreCase("[Ljava.lang.String;")) {
				cls[0] = (stringArrayClass != null) ? stringArrayClass
						: (stringArrayClass = classForName("[Lsystem.string;"));
			}

			arguType = Type.GetType(cls[0]);

			// substring(4) strips the "get_" or "set_" prefix, so "get_Text" gives the property
			// name "Text".
			att = gpAtt.getAttributes(meth.getName().substring(4),
					(Type) compVec.elementAt(j), clsComplient);

			// With a filter, a property is kept when one of its attributes equals a filter
			// attribute. The break leaves both loops, so a property that matches two
			// filter attributes is added only once.
			if (attArray != null && attArray.length > 0) {
				// Test specified attributes
				filterLoop:
				for (int i = 0; i < attArray.length; i++) {
					for (int k = 0; k < att.length; k++) {
						// skip null filter attributes before comparing.
						if (attArray[i] != null && attArray[i].Equals(att[k])) {
							propDesVector.addElement(new ReflectPropertyDescriptor((Type) compVec.elementAt(j), meth.getName().substring(4), arguType, att));
							break filterLoop;
						}
					}
				}
			} else {
				propDesVector.addElement(new ReflectPropertyDescriptor((Type) compVec.elementAt(j),
						meth.getName().substring(4), arguType, att));
			}
		}

		// copy the properties from the vector to the propertyDescriptor[]
		PropertyDescriptor[] propDes = new PropertyDescriptor[propDesVector.size()];
		for (int k = 0; k < propDesVector.size(); k++) {
			propDes[k] = (ReflectPropertyDescriptor) propDesVector.elementAt(k);
		}

		return propDes;
	}

	// filters the interface property methods, whose names contain a second "_".
	private static boolean IsInterfaceMethod(String name) {
		// For example, "get_Name" has a single underscore and gives false, while "get_IFoo_Name"
		// has a second one after the first and gives true.
		int first = name.indexOf("_");
		if (first > 0) {
			int second = name.indexOf("_", first + 1);
			if (second > first) {
				return true;
			}
		}

		return false;
	}

	private static EventDescriptor[] fillEves(Type compType, Attribute[] attArray) {
		Type classToReflect = null, parentType = null;
		Vector v = new Vector(), tempVec = new Vector(), compVec = new Vector();
		Class methodParams[] = null;
		Attribute[] att = new Attribute[0];
		Method peerMethods[] = null;
		String methodName = null;

		classToReflect = compType;
		parentType = classToReflect;
		while (!(parentType = parentType.get_BaseType()).Equals(Type.GetType(
				"System.Object,mscorlib", null))) {
			peerMethods = parentType.get_Class().getDeclaredMethods();
			for (int i = 0; i < peerMethods.length; i++) {
				methodName = peerMethods[i].getName();
				// Events are found by their "add_" method, and duplicates are judged by the full
				// method name. A derived class's add_ of the same name is dropped in favour of the
				// base type's. Unlike fillProps, exceptions from the walk reach the caller.
				if (methodName.startsWith("add_")
						&& ((peerMethods[i].getModifiers() == 1) || (peerMethods[i]
						.getModifiers() == 17))
						&& (tempVec.indexOf(methodName) == -1)) {
					v.addElement(peerMethods[i]);
					tempVec.addElement(methodName);
					compVec.addElement(parentType);
				}
			}
		}

		peerMethods = classToReflect.get_Class().getDeclaredMethods();
		for (int i = 0; i < peerMethods.length; i++) {
			methodName = peerMethods[i].getName();
			if (methodName.startsWith("add_")
					&& ((peerMethods[i].getModifiers() == 1) || (peerMethods[i]
					.getModifiers() == 17))
					&& (tempVec.indexOf(methodName) == -1)) {
				v.addElement(peerMethods[i]);
				tempVec.addElement(methodName);
				compVec.addElement(classToReflect);
			}
		}

		Class[] cls = null;
		Type arguType = null;
		Method meth = null;

		GetEventAttributes gpAtt = new GetEventAttributes();
		Vector eventDesVector = new Vector();
		for (int j = 0; j < v.size(); j++) {
			meth = (Method) v.elementAt(j);
			att = gpAtt.getAttributes(meth.getName().substring(4),
					(Type) compVec.elementAt(j));
			if (attArray != null && attArray.length > 0) {
				for (int i = 0; i < attArray.length; i++) {
					for (int k = 0; k < att.length; k++) {
						if (attArray[i] != null && attArray[i].Equals(att[k])) {
							eventDesVector.addElement(new ReflectEventDescriptor(
											(Type) compVec.elementAt(j), meth
													.getName().substring(4), arguType,
											att));
							break;
						}
					}
				}
			} else
				eventDesVector.addElement(new ReflectEventDescriptor((Type) compVec
								.elementAt(j), meth.getName().substring(4), arguType,
								att));
		}

		// copy the events from the vector to the eventDescriptor[]
		EventDescriptor[] eventDes = new EventDescriptor[eventDesVector.size()];
		for (int k = 0; k < eventDesVector.size(); k++) {
			eventDes[k] = (ReflectEventDescriptor) eventDesVector.elementAt(k);
		}

		return eventDes;
	}

	// private helper for debug output; does nothing.

	private static void PrintMsg(String msg) {
	}
	static Class stringArrayClass;
	static Class boolClass;
	static Class charClass;
	static Class int32Class;
	static Class objectpeerClass;
	static Class stringClass;
	/**
	 * The checked ClassNotFoundException is turned into NoClassDefFoundError, so the lazy class
	 * fields above can be filled inside expressions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
