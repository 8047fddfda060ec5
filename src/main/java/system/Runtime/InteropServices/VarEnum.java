package system.Runtime.InteropServices;

public class VarEnum extends system.Enum {

	public static final String AN_iNET = "mscorlib";
	public static VarEnum VT_EMPTY, VT_NULL, VT_I2, VT_I4, VT_R4, VT_R8, VT_CY, VT_DATE, VT_BSTR, VT_DISPATCH, VT_ERROR, VT_BOOL,
			VT_VARIANT, VT_UNKNOWN, VT_DECIMAL, VT_I1, VT_UI1, VT_UI2, VT_UI4, VT_I8, VT_UI8,
			VT_INT, VT_UINT, VT_VOID, VT_HRESULT, VT_PTR, VT_SAFEARRAY, VT_CARRAY, VT_USERDEFINED, VT_LPSTR, VT_LPWSTR,
			VT_RECORD, VT_FILETIME, VT_BLOB, VT_STREAM, VT_STORAGE, VT_STREAMED_OBJECT, VT_STORED_OBJECT, VT_BLOB_OBJECT,
			VT_CF, VT_CLSID, VT_VECTOR, VT_ARRAY, VT_BYREF;

	static {
		// Each member is a separate instance from the no-argument constructor. The static block
		// fills every field before the class can be used.
		VT_EMPTY = new VarEnum();
		VT_NULL = new VarEnum();
		VT_I2 = new VarEnum();
		VT_I4 = new VarEnum();
		VT_R4 = new VarEnum();
		VT_R8 = new VarEnum();
		VT_CY = new VarEnum();
		VT_DATE = new VarEnum();
		VT_BSTR = new VarEnum();
		VT_DISPATCH = new VarEnum();
		VT_ERROR = new VarEnum();
		VT_BOOL = new VarEnum();
		VT_VARIANT = new VarEnum();
		VT_UNKNOWN = new VarEnum();
		VT_DECIMAL = new VarEnum();
		VT_I1 = new VarEnum();
		VT_UI1 = new VarEnum();
		VT_UI2 = new VarEnum();
		VT_UI4 = new VarEnum();
		VT_I8 = new VarEnum();
		VT_UI8 = new VarEnum();
		VT_INT = new VarEnum();
		VT_UINT = new VarEnum();
		VT_VOID = new VarEnum();
		VT_HRESULT = new VarEnum();
		VT_PTR = new VarEnum();
		VT_SAFEARRAY = new VarEnum();
		VT_CARRAY = new VarEnum();
		VT_USERDEFINED = new VarEnum();
		VT_LPSTR = new VarEnum();
		VT_LPWSTR = new VarEnum();
		VT_RECORD = new VarEnum();
		VT_FILETIME = new VarEnum();
		VT_BLOB = new VarEnum();
		VT_STREAM = new VarEnum();
		VT_STORAGE = new VarEnum();
		VT_STREAMED_OBJECT = new VarEnum();
		VT_STORED_OBJECT = new VarEnum();
		VT_BLOB_OBJECT = new VarEnum();
		VT_CF = new VarEnum();
		VT_CLSID = new VarEnum();
		VT_VECTOR = new VarEnum();
		VT_ARRAY = new VarEnum();
		VT_BYREF = new VarEnum();
	}

	public int value__;
}
