/*
 * Builds types at run time through AssemblyBuilder, ModuleBuilder, TypeBuilder and ILGenerator,
 * then checks them by invoking the resulting JVM classes through Java reflection or by parsing the
 * saved metadata back. Each test defines a dynamic assembly and module, defines methods and emits
 * their IL, and only then calls CreateType; after that call the type refuses new members. With
 * RunAndSave, Save writes a .md metadata file and class files into the folder given to
 * DefineDynamicAssembly, and the event test reads that .md back with MetaDataParser.
 */
package system.Reflection.Emit;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.AppDomain;
import system.Type;
import system.MetaData.MetaDataParser;
import system.Reflection.AssemblyName;
import system.Reflection.EventAttributes;
import system.Reflection.EventInfo;
import system.Reflection.MethodAttributes;
import system.Reflection.TypeAttributes;

/**
 * A type defined with IL is turned into a JVM class, runs, and is saved with its .md.
 */
public class EmitTest {
	/**
	 * Gives each test its own fresh folders, which JUnit deletes afterwards, so files saved by one
	 * test do not carry over to the next.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void definesCreatesRunsAndSavesAType() throws Exception {
		File dir = tmp.newFolder("dyn");
		AssemblyName name = new AssemblyName();
		name.set_Name("dyn");
		// The folder passed here is where Save later writes dyn.md and the class files; RunAndSave
		// lets the same types be both invoked and saved.
		AssemblyBuilder ab = AppDomain.get_CurrentDomain().DefineDynamicAssembly(name, AssemblyBuilderAccess.RunAndSave, dir.getPath());
		ModuleBuilder mb = ab.DefineDynamicModule("dyn", "dyn.dll");
		TypeBuilder tb = mb.DefineType("Calc", TypeAttributes.Public);
		Type int32 = Type.GetType("System.Int32,mscorlib", null);
		// Flags combine by OR-ing their value__ fields into a new MethodAttributes; the single
		// int32 parameter becomes the JVM int that reflection looks up below.
		MethodBuilder m = tb.DefineMethod("AddForty",
				new MethodAttributes(MethodAttributes.Public.value__ | MethodAttributes.Static.value__), int32, new Type[] { int32 });
		ILGenerator il = m.GetILGenerator();
		// Stack trace for an argument of 2: Ldarg_0 pushes 2, Ldc_I4 pushes 40, Add pops both and
		// pushes 42, and Ret returns it.
		il.Emit(OpCodes.Ldarg_0);
		il.Emit(OpCodes.Ldc_I4, 40);
		il.Emit(OpCodes.Add);
		il.Emit(OpCodes.Ret);
		// static long Abs(int a): a branch on a comparison, negation, an argument store and a
		// widening conversion, as the generator maps them onto JVM opcodes
		MethodBuilder abs = tb.DefineMethod("Abs",
				new MethodAttributes(MethodAttributes.Public.value__ | MethodAttributes.Static.value__),
				Type.GetType("System.Int64,mscorlib", null), new Type[] { int32 });
		il = abs.GetILGenerator();
		// The label is defined before the branch that targets it and marked only later, so the
		// branch jumps forward.
		Label done = il.DefineLabel();
		il.Emit(OpCodes.Ldarg_0);
		il.Emit(OpCodes.Ldc_I4_0);
		// Bge_S jumps to done when the argument is at least 0, so only negative arguments fall
		// through to the negation; for -5 the negation gives 5, and Starg_S writes it back into
		// argument 0.
		il.Emit(OpCodes.Bge_S, done);
		il.Emit(OpCodes.Ldarg_0);
		il.Emit(OpCodes.Neg);
		il.Emit(OpCodes.Starg_S, (byte) 0);
		il.MarkLabel(done);
		// Both paths meet here and reload argument 0; Conv_I8 widens it because the declared
		// return type is Int64, which reflection hands back as a Long (5L or 7L).
		il.Emit(OpCodes.Ldarg_0);
		il.Emit(OpCodes.Conv_I8);
		il.Emit(OpCodes.Ret);
		// static int Div(int a): try { r = 100 / a; } catch (Exception) { r = -1; } finally { r += 1000; }
		MethodBuilder div = tb.DefineMethod("Div",
				new MethodAttributes(MethodAttributes.Public.value__ | MethodAttributes.Static.value__), int32, new Type[] { int32 });
		il = div.GetILGenerator();
		// The local must outlive the try, catch and finally parts, because its value is loaded and
		// returned only after EndExceptionBlock.
		LocalBuilder r = il.DeclareLocal(int32);
		il.BeginExceptionBlock();
		il.Emit(OpCodes.Ldc_I4, 100);
		il.Emit(OpCodes.Ldarg_0);
		// For 5 the division gives 20, stored in r, and the finally part then adds 1000, giving
		// 1020; for 0 the division throws and control moves to the catch part.
		il.Emit(OpCodes.Div);
		il.Emit(OpCodes.Stloc, r);
		il.BeginCatchBlock(Type.GetType("System.Exception,mscorlib", null));
		// The catch part starts with the caught exception on the stack, so Pop discards it before
		// -1 is stored; the finally part then turns -1 into 999.
		il.Emit(OpCodes.Pop);
		il.Emit(OpCodes.Ldc_I4, -1);
		il.Emit(OpCodes.Stloc, r);
		il.BeginFinallyBlock();
		il.Emit(OpCodes.Ldloc, r);
		il.Emit(OpCodes.Ldc_I4, 1000);
		il.Emit(OpCodes.Add);
		il.Emit(OpCodes.Stloc, r);
		il.EndExceptionBlock();
		il.Emit(OpCodes.Ldloc, r);
		il.Emit(OpCodes.Ret);
		// From here the builder is sealed; the returned Type wraps the generated JVM class, which
		// get_Class exposes to Java reflection.
		Type t = tb.CreateType();
		assertEquals("Calc", t.get_FullName());
		try {
			// Reaching fail means DefineMethod accepted a member after CreateType; the expected
			// InvalidOperationException is caught and ignored.
			tb.DefineMethod("Late", MethodAttributes.Public, int32, null);
			fail("a created type takes no more members");
		} catch (system.InvalidOperationException expected) {
		}
		assertNotNull(t.GetMethod("AddForty"));
		// The receiver is null because the methods are static, and the results arrive boxed
		// (Integer for int, Long for the widened Abs).
		assertEquals(42, t.get_Class().getMethod("AddForty", int.class).invoke(null, 2));
		assertEquals(5L, t.get_Class().getMethod("Abs", int.class).invoke(null, -5));
		assertEquals(7L, t.get_Class().getMethod("Abs", int.class).invoke(null, 7));
		assertEquals(1020, t.get_Class().getMethod("Div", int.class).invoke(null, 5));
		assertEquals(999, t.get_Class().getMethod("Div", int.class).invoke(null, 0));
		// The enum comes from the same module; each literal is boxed as a system.Int32, and every
		// literal becomes a static field of the enum's class holding a system.Enum whose value__
		// is that number.
		EnumBuilder eb = mb.DefineEnum("Colors", TypeAttributes.Public, int32);
		eb.DefineLiteral("Red", new system.Int32(1));
		eb.DefineLiteral("Blue", new system.Int32(4));
		Type colors = eb.CreateType();
		assertTrue(colors.get_IsEnum());
		assertEquals(4, ((system.Enum) colors.get_Class().getField("Blue").get(null)).value__);
		// Save must follow CreateType of each type; the checks expect a non-empty dyn.md and one
		// class file named after the Calc type.
		ab.Save("dyn.dll");
		assertTrue(new File(dir, "dyn.md").length() > 0);
		assertTrue(new File(dir, "Calc.class").length() > 0);
	}

	/** callvirt on this to a base type's method reaches the override of the object's own type. */
	@Test
	public void callvirtOnThisReachesTheOverride() throws Exception {
		AssemblyName name = new AssemblyName();
		name.set_Name("virt");
		// A Run-only assembly, so nothing in this test is written to disk.
		ModuleBuilder mb = AppDomain.get_CurrentDomain().DefineDynamicAssembly(name, AssemblyBuilderAccess.Run).DefineDynamicModule("virt", "virt.dll");
		Type int32 = Type.GetType("System.Int32,mscorlib", null);
		// Both Sides methods carry Virtual, which lets Square's Sides override Shape's.
		MethodAttributes virtual = new MethodAttributes(MethodAttributes.Public.value__ | MethodAttributes.Virtual.value__);
		TypeBuilder shape = mb.DefineType("Shape", TypeAttributes.Public);
		ILGenerator il = shape.DefineMethod("Sides", virtual, int32, null).GetILGenerator();
		il.Emit(OpCodes.Ldc_I4_0);
		il.Emit(OpCodes.Ret);
		// Shape is created before Square is defined so that shapeType can be Square's base and the
		// source of the method that callvirt names.
		Type shapeType = shape.CreateType();
		TypeBuilder square = mb.DefineType("Square", TypeAttributes.Public, shapeType);
		il = square.DefineMethod("Describe", MethodAttributes.Public, int32, null).GetILGenerator();
		il.Emit(OpCodes.Ldarg_0);
		// The call names Shape's Sides, which returns 0, yet dispatch on the object's runtime type
		// must reach Square's Sides, which returns 4.
		il.Emit(OpCodes.Callvirt, shapeType.GetMethod("Sides"));
		il.Emit(OpCodes.Ret);
		il = square.DefineMethod("Sides", virtual, int32, null).GetILGenerator();
		il.Emit(OpCodes.Ldc_I4_4);
		il.Emit(OpCodes.Ret);
		// newInstance needs a public no-argument constructor on the generated class.
		Class squareClass = square.CreateType().get_Class();
		assertEquals(4, squareClass.getMethod("Describe").invoke(squareClass.newInstance()));
	}

	/** Overloads that differ only in an unsigned array element stay two JVM methods. */
	@Test
	public void anUnsignedArrayParameterKeepsItsOverloadApart() throws Exception {
		AssemblyName name = new AssemblyName();
		name.set_Name("uns");
		TypeBuilder tb = AppDomain.get_CurrentDomain().DefineDynamicAssembly(name, AssemblyBuilderAccess.Run).DefineDynamicModule("uns", "uns.dll").DefineType("Counts", TypeAttributes.Public);
		MethodAttributes publicStatic = new MethodAttributes(MethodAttributes.Public.value__ | MethodAttributes.Static.value__);
		Type int32 = Type.GetType("System.Int32,mscorlib", null);
		// Both overloads map to a JVM int[] parameter, so without a renamed second overload the
		// two would clash.
		ILGenerator il = tb.DefineMethod("Kind", publicStatic, int32, new Type[] { Type.GetType("System.Int32[],mscorlib", null) }).GetILGenerator();
		il.Emit(OpCodes.Ldc_I4_1);
		il.Emit(OpCodes.Ret);
		il = tb.DefineMethod("Kind", publicStatic, int32, new Type[] { Type.GetType("System.UInt32[],mscorlib", null) }).GetILGenerator();
		il.Emit(OpCodes.Ldc_I4_2);
		il.Emit(OpCodes.Ret);
		Class counts = tb.CreateType().get_Class();
		assertEquals(1, counts.getMethod("Kind", int[].class).invoke(null, new int[0]));
		// The UInt32[] overload is reached under the suffixed name Kind_U0, while the Int32[] one
		// keeps the plain name.
		assertEquals(2, counts.getMethod("Kind_U0", int[].class).invoke(null, new int[0]));
	}

	@Test
	public void eventWithItsAccessorsIsSavedInTheMetadata() throws Exception {
		File dir = tmp.newFolder("ev");
		AssemblyName name = new AssemblyName();
		name.set_Name("ev");
		AssemblyBuilder ab = AppDomain.get_CurrentDomain().DefineDynamicAssembly(name, AssemblyBuilderAccess.RunAndSave, dir.getPath());
		TypeBuilder tb = ab.DefineDynamicModule("ev", "ev.dll").DefineType("Widget", TypeAttributes.Public);
		Type handler = Type.GetType("System.EventHandler,mscorlib", null);
		// A null return type gives void accessors; each takes the single EventHandler argument,
		// and its body is just Ret.
		MethodBuilder add = tb.DefineMethod("add_Changed", MethodAttributes.Public, null, new Type[] { handler });
		add.GetILGenerator().Emit(OpCodes.Ret);
		MethodBuilder remove = tb.DefineMethod("remove_Changed", MethodAttributes.Public, null, new Type[] { handler });
		remove.GetILGenerator().Emit(OpCodes.Ret);
		// The event is linked to its accessors only through SetAddOnMethod and SetRemoveOnMethod;
		// the names alone do not tie them.
		EventBuilder ev = tb.DefineEvent("Changed", EventAttributes.None, handler);
		ev.SetAddOnMethod(add);
		ev.SetRemoveOnMethod(remove);
		// a second event: one map row for the type, its accessor rows sorted by event
		EventBuilder closed = tb.DefineEvent("Closed", EventAttributes.None, handler);
		MethodBuilder addClosed = tb.DefineMethod("add_Closed", MethodAttributes.Public, null, new Type[] { handler });
		addClosed.GetILGenerator().Emit(OpCodes.Ret);
		MethodBuilder removeClosed = tb.DefineMethod("remove_Closed", MethodAttributes.Public, null, new Type[] { handler });
		removeClosed.GetILGenerator().Emit(OpCodes.Ret);
		closed.SetAddOnMethod(addClosed);
		closed.SetRemoveOnMethod(removeClosed);
		// The type is created before Save so that its events and accessors are in what gets
		// written.
		tb.CreateType();
		ab.Save("ev.dll");
		// read back as Assembly.Load reads a program's .md
		MetaDataParser saved = new MetaDataParser(new java.io.FileInputStream(new File(dir, "ev.md")));
		// The three parse steps run in this order before GetAssembly can hand out the saved types.
		saved.ReadiNETMetaData();
		saved.parserStreamHeaders();
		saved.parserMdFirstStream();
		Type widget = saved.GetAssembly().GetType("Widget");
		assertEquals(2, widget.GetEvents().length);
		// Checking an accessor of the second event shows that each event kept its own methods and
		// did not take the first event's.
		assertEquals("remove_Closed", widget.GetEvent("Closed").GetRemoveMethod().get_Name());
		EventInfo changed = widget.GetEvent("Changed");
		assertEquals("add_Changed", changed.GetAddMethod().get_Name());
		assertEquals("remove_Changed", changed.GetRemoveMethod().get_Name());
		// The handler type read from the metadata equals the one passed to DefineEvent.
		assertEquals(handler, changed.get_EventHandlerType());
	}
}
