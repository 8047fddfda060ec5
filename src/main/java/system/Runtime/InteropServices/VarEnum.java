/*
 * Lists variant type codes as VarEnum instances created once in the static block, and each one
 * stores its number both in the superclass and in value__.
 */
package system.Runtime.InteropServices;

public class VarEnum extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	/**
	 * These fields are not final, so code outside the static block can replace them.
	 */
	public static VarEnum VT_EMPTY, VT_NULL, VT_I2, VT_I4, VT_R4, VT_R8, VT_CY, VT_DATE, VT_BSTR, VT_DISPATCH, VT_ERROR, VT_BOOL,
			VT_VARIANT, VT_UNKNOWN, VT_DECIMAL, VT_I1, VT_UI1, VT_UI2, VT_UI4, VT_I8, VT_UI8,
			VT_INT, VT_UINT, VT_VOID, VT_HRESULT, VT_PTR, VT_SAFEARRAY, VT_CARRAY, VT_USERDEFINED, VT_LPSTR, VT_LPWSTR,
			VT_RECORD, VT_FILETIME, VT_BLOB, VT_STREAM, VT_STORAGE, VT_STREAMED_OBJECT, VT_STORED_OBJECT, VT_BLOB_OBJECT,
			VT_CF, VT_CLSID, VT_VECTOR, VT_ARRAY, VT_BYREF;

	static {
		// Each member is a separate instance holding its variant type number. The static block
		// fills every field before the class can be used.
		VT_EMPTY = new VarEnum(0);
		VT_NULL = new VarEnum(1);
		VT_I2 = new VarEnum(2);
		VT_I4 = new VarEnum(3);
		VT_R4 = new VarEnum(4);
		VT_R8 = new VarEnum(5);
		VT_CY = new VarEnum(6);
		VT_DATE = new VarEnum(7);
		VT_BSTR = new VarEnum(8);
		VT_DISPATCH = new VarEnum(9);
		VT_ERROR = new VarEnum(10);
		VT_BOOL = new VarEnum(11);
		VT_VARIANT = new VarEnum(12);
		VT_UNKNOWN = new VarEnum(13);
		VT_DECIMAL = new VarEnum(14);
		// The numbering skips 15 here, then jumps from 31 to 36 and from 36 to 64, so the values
		// are not contiguous.
		VT_I1 = new VarEnum(16);
		VT_UI1 = new VarEnum(17);
		VT_UI2 = new VarEnum(18);
		VT_UI4 = new VarEnum(19);
		VT_I8 = new VarEnum(20);
		VT_UI8 = new VarEnum(21);
		VT_INT = new VarEnum(22);
		VT_UINT = new VarEnum(23);
		VT_VOID = new VarEnum(24);
		VT_HRESULT = new VarEnum(25);
		VT_PTR = new VarEnum(26);
		VT_SAFEARRAY = new VarEnum(27);
		VT_CARRAY = new VarEnum(28);
		VT_USERDEFINED = new VarEnum(29);
		VT_LPSTR = new VarEnum(30);
		VT_LPWSTR = new VarEnum(31);
		VT_RECORD = new VarEnum(36);
		VT_FILETIME = new VarEnum(64);
		VT_BLOB = new VarEnum(65);
		VT_STREAM = new VarEnum(66);
		VT_STORAGE = new VarEnum(67);
		VT_STREAMED_OBJECT = new VarEnum(68);
		VT_STORED_OBJECT = new VarEnum(69);
		VT_BLOB_OBJECT = new VarEnum(70);
		VT_CF = new VarEnum(71);
		VT_CLSID = new VarEnum(72);
		// The last three values, 4096, 8192 and 16384, lie above every base code (the highest is
		// 72), so one can be added to a base number without overlap; for example, VT_ARRAY plus
		// VT_I4 gives 8192 + 3 = 8195.
		VT_VECTOR = new VarEnum(0x1000);
		VT_ARRAY = new VarEnum(0x2000);
		VT_BYREF = new VarEnum(0x4000);
	}

	public int value__;

	/**
	 * This constructor leaves value__ at Java's default of 0, the same number VT_EMPTY holds.
	 */
	public VarEnum() {
	}

	public VarEnum(int value) {
		super(value);
		value__ = value;
	}
}
