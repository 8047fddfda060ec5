/*
 * Value type pairing a string offset with a data item index, both zero unless set by the
 * two-argument constructor; ToString prints them as "NameOffsetItem - offset,index".
 */
package system.Globalization;

import system.ValueType;

public final class NameOffsetItem extends ValueType
	{
	/* ACCESS PER ASSEMBLY INFO NameOffsetItem */
	public static final String AN_iNET = "mscorlib";
	int strOffset = 0;
	int dataItemIndex = 0;

	public NameOffsetItem()
		{
		}

	public NameOffsetItem(int strOffset, int dataItemIndex)
		{
		this.strOffset = strOffset;
		this.dataItemIndex = dataItemIndex;
		}

	/* PUBLIC METHOD NameOffsetItem ToString */
	public String ToString()
		{
		String str = "NameOffsetItem - ";
		str = str+strOffset+","+dataItemIndex;
		return str;
		}
	}
