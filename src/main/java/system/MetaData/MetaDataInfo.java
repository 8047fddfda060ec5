/*
 * Plain mutable record with public fields and no methods. Each numeric field starts at 0, each
 * reference at null and isProperty at false, and code that uses it sets the fields directly. The
 * long fields are named with RVA and hold addresses. The int fields beside them hold code indexes,
 * heap values or block sizes.
 */
package system.MetaData;

import java.lang.reflect.Field;

import system.Objectpeer;

public class MetaDataInfo extends Objectpeer 
{
	public long assemblyRVA = 0;
	public long assemblyRefRVA = 0;
	public long moduleRVA = 0;
	public long fileRVA = 0;
	public long typeRVA = 0;
	public int typeCodeIndex = 0;
	
	public long typeRefRVA = 0;
	public int typeRefCodeIndex = 0;
	public long fieldRVA = 0;
	public int fieldBlock = 0;
	
	public long methodRVA = 0;
	public int methodBlock = 0;
	public long exportedTyRVA = 0;
	
	public int exportedCode = 0;
	public long paramRVA = 0;
	public int paramBlock = 0;
	
	public long eventRVA = 0;
	public int eventCodeIndex = 0;
	public int eventBlockSize = 0;
	public long eventMapRVA = 0;

	public long propertyRVA = 0;
	public int propertyBlock = 0;
	public long proMapRVA = 0;

	public long typeSpecRVA = 0;
	public long mrsrcRVA = 0;
	public int impCodeIndex = 0;
	
	public long interfaceRVA = 0;
	public int interfaceCode = 0;
	public long nestedclsRVA = 0;
	
	public long memberRVA = 0;
	public int memCodeIndex = 0;
	public int memBlockSize = 0;
	
	public long moduleRefRVA = 0;
	public long customRVA = 0;
	public int custpaCodeIndex = 0;
	public int custtyCodeIndex = 0;
	public int customBlockSize = 0;
	
	/**
	 * Besides the numbers, it holds reflection handles (a Class, a Field and plain Objects), along
	 * with a property flag and name.
	 */
	public Class cusCls = null;
	public Class pType = null;
	public Object pValue = null;
	public Object cusObj = null;
	public Field cusField = null;
	public boolean isProperty = false;
	public String proName = null;
	
	public long cusparamRVA = 0;
	public long methSemRVA = 0;
	public int assoCodeHeap = 0;
	
	public long constantRVA = 0;
	public int constantHeap = 0;

	public long implMapsRVA = 0;
	public int implMapCodeHeap = 0;

	public long methImplRVA = 0;
	public int methCodeHeap = 0;
}
