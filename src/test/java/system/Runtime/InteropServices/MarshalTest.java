package system.Runtime.InteropServices;

import static org.junit.Assert.*;

import org.junit.Test;

import system.IntPtr;

/**
 * Unmanaged memory and handles through the native library.
 */
public class MarshalTest {
	@Test
	public void writesAndReadsUnmanagedMemory() {
		IntPtr p = Marshal.AllocHGlobal(16);
		try {
			Marshal.WriteInt32(p, 42);
			Marshal.WriteInt32(p, 4, -7);
			assertEquals(42, Marshal.ReadInt32(p));
			assertEquals(-7, Marshal.ReadInt32(p, 4));
		} finally {
			Marshal.FreeHGlobal(p);
		}
		IntPtr s = Marshal.StringToHGlobalAnsi("abc");
		assertEquals("abc", Marshal.PtrToStringAnsi(s));
		Marshal.FreeHGlobal(s);
	}

	@Test
	public void handleGivesItsTargetBack() {
		Object o = new Object();
		GCHandle h = GCHandle.Alloc(o);
		assertTrue(h.get_IsAllocated());
		assertSame(o, h.get_Target());
		h.Free();
		assertFalse(h.get_IsAllocated());
	}

	/** A structure type with no accessible no-argument constructor is refused, not filled. */
	@Test(expected = system.MemberAccessException.class)
	public void structureTypeWithoutAnAccessibleConstructorIsRefused() {
		IntPtr p = Marshal.AllocHGlobal(16);
		try {
			Marshal.PtrToStructure(p, system.Type.GetType(system.BitConverter.class));
		} finally {
			Marshal.FreeHGlobal(p);
		}
	}

	/** The system configuration file is the home folder's machine.config. */
	@Test
	public void systemConfigurationFileIsTheHomeMachineConfig() {
		assertTrue(system.IO.Directory.Exists(RuntimeEnvironment.GetRuntimeDirectory()));
		assertTrue(system.IO.file.Exists(RuntimeEnvironment.get_SystemConfigurationFile()));
	}

	/** Variant kinds are told apart by their numbers, and each one names itself. */
	@Test
	public void variantKindsAreToldApart() {
		assertFalse(VarEnum.VT_I4.Equals(VarEnum.VT_BSTR));
		assertEquals("VT_BSTR", VarEnum.VT_BSTR.ToString());
	}
}
