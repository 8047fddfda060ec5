package system.Windows.Forms;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.IO.MemoryStream;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Type;
import system.array;
import system.string;

/**
 * Hashtable from format name to DataStoreEntry. Storing a format again replaces the earlier entry.
 */
public class DataStore extends Objectpeer implements IDataObject
{

	public static final String AN_iNET="system.windows.forms";
	public hashtable data;

	//
	// Summary:
	//     Initializes a new instance of the system.Windows.Forms.DataStore class.
	public DataStore()
	{
		 this.data = new hashtable();
	}

	/**
	 * With autoConvert on, when the exact entry is missing or holds a MemoryStream, and that entry
	 * allows conversion, the other names in its mapped group are searched.
	 */
	public Object GetData_IDataObject(String format, boolean autoConvert)
	{
		DataStoreEntry entry = null;
		DataStoreEntry mappedEntry = null;
		Object value = null;
		Object result = null;
		String[] formats = null;
		int index = 0;

		entry = (DataStoreEntry) this.data.get_Item(format);
		value = null;
		if (entry != null)
		{
			value = entry.data;
		}

		result = value;
		if (autoConvert && ((entry == null) || entry.autoConvert) && ((value == null) || (value instanceof MemoryStream)))
		{
			formats = DataObject.GetMappedFormats(format);
			if (formats != null)
			{
				for (index = 0; index < formats.length; index++)
				{
					// The requested name is skipped. The first non-stream value found wins. If
					// only streams are found, the last one found is kept and is returned when the
					// exact entry was missing.
					if (!string.Equals(format, formats[index]))
					{
						mappedEntry = (DataStoreEntry) this.data.get_Item(formats[index]);
						if (mappedEntry != null)
						{
							value = mappedEntry.data;
						}
						if ((value != null) && !(value instanceof MemoryStream))
						{
							result = null;
							break;
						}
					}
				}
			}
		}

		if (result == null)
		{
			return value;
		}

		return result;

	}

	//
	// Summary:
	//     Retrieves data from the store using the requested format.
	//
	// Parameters:
	//   format:
	//     The format to retrieve.
	//
	// Returns:
	//     The requested data, or null if the requested format is not available.
	public Object GetData_IDataObject(String format)
	{
	   return GetData_IDataObject(format, true);
	}
	//
	// Summary:
	//     Retrieves data from the store using the requested format.
	//
	// Parameters:
	//   format:
	//     A Type representing the format to use.
	//
	// Returns:
	//     The requested data, or null if the requested format is not available.
	public Object GetData_IDataObject(Type format)
	{
		// Unlike DataObject, a null Type throws NullPointerException here.
		return GetData_IDataObject(format.get_FullName());
	}


	//
	// Summary:
	//     Stores data in the store using the requested format.
	//
	// Parameters:
	//   format:
	//     The format with which to associate the data.
	//
	//   autoConvert:
	//     true to enable automatic conversion; otherwise, false.
	//
	//   data:
	//     The data to store.
	public void SetData_IDataObject(String format, boolean autoConvert, Object data)
	{
		this.data.set_Item(format, new DataStoreEntry(data, autoConvert));
	}
	//
	// Summary:
	//     Stores data in the store using the requested format.
	//
	// Parameters:
	//   format:
	//     The format with which to associate the data.
	//
	//   data:
	//     The data to store.
	public void SetData_IDataObject(String format, Object data)
	{
		SetData_IDataObject(format, true, data);
	}
	//
	// Summary:
	//     Attempts to place data in the store as a particular type.
	//
	// Parameters:
	//   format:
	//     A Type representing the format of the data.
	//
	//   data:
	//     The data to store.
	public void SetData_IDataObject(Type format, Object data)
	{
		SetData_IDataObject(format.get_FullName(), data);

	}
	//
	// Summary:
	//     Attempts to place data in the store as the type of the data.
	//
	// Parameters:
	//   data:
	//     The data to store.
	public void SetData_IDataObject(Object data)
	{
		// A serializable value is also stored under the persistent-object key, but only when that
		// key is still free. The first such value keeps it.
		if ((data instanceof ISerializable) && !this.data.ContainsKey("WindowsForms10PersistentObject"))
		{
			SetData_IDataObject("WindowsForms10PersistentObject", data);
		}
		SetData_IDataObject(Objectpeer.GetType(data), data);

	}

	//
	// Parameters:
	//   format:
	//     A Type representing the format to use.
	//
	// Returns:
	//     true if data is present or can be converted to a present format; otherwise,
	//     false.
	public boolean GetDataPresent_IDataObject(Type format)
	{
		return GetDataPresent_IDataObject(format.get_FullName());

	}
	//
	// Parameters:
	//   autoConvert:
	//     true to convert data to the requested format; otherwise, false.
	//
	//   format:
	//     A string representing the format to use.
	//
	// Returns:
	//     true if data is present or can be converted to a present format; otherwise,
	//     false.
	public boolean GetDataPresent_IDataObject(String format, boolean autoConvert)
	{
		String[] formats = null;
		int index = 0;

		// Without autoConvert, only an exact key counts. With it, storing "Text" also makes
		// "UnicodeText" present.
		if (!autoConvert)
		{
			return this.data.ContainsKey(format);
		}
		formats = GetFormats_IDataObject(autoConvert);
		for (index = 0; index < formats.length; index++)
		{
			if (string.Equals(format, formats[index]))
			{
				return true;
			}
		}
		return false;
	}
	//
	// Parameters:
	//   format:
	//     A string representing the format to use.
	//
	// Returns:
	//     true if data is present or can be converted to a present format; otherwise,
	//     false.
	public boolean GetDataPresent_IDataObject(String format)
	{
		return GetDataPresent_IDataObject(format, true);
	}
	//
	// Summary:
	//     Returns an array of the formats for which data is stored.
	//
	// Parameters:
	//   autoConvert:
	//     true to retrieve all data formats present within the store, including formats
	//     that can be automatically converted to; otherwise, false.
	//
	// Returns:
	//     An array of the formats for which data is stored.
	public String[] GetFormats_IDataObject(boolean autoConvert)
	{
		String[] formats = null;
		String[] distinctStrings = null;
		String[] dataArray = null;
		arrayList list = null;
		int index = 0;
		int mapIndex = 0;

		formats = new String[this.data.get_Keys().get_Count_ICollection()];
		this.data.get_Keys().CopyTo_ICollection(new array(formats), 0);
		if (!autoConvert)
		{
			return formats;
		}
		list = new arrayList();
		for (index = 0; index < formats.length; index++)
		{
			// Entries that allow conversion contribute their whole mapped group. Others contribute
			// only their own name.
			if (((DataStoreEntry) this.data.get_Item(formats[index])).autoConvert)
			{
				dataArray = DataObject.GetMappedFormats(formats[index]);
				for (mapIndex = 0; mapIndex < dataArray.length; mapIndex++)
				{
					list.Add(dataArray[mapIndex]);
				}
			}
			else
			{
				list.Add(formats[index]);
			}
		}
		distinctStrings = new String[list.get_Count()];
		list.CopyTo(new array(distinctStrings), 0);
		formats = DataObject.GetDistinctStrings(distinctStrings);
		return formats;
	}
	//
	// Summary:
	//     Returns an array of the formats for which data is stored.
	//
	// Returns:
	//     An array of the formats for which data is stored.
	public String[] GetFormats_IDataObject()
	{
		return GetFormats_IDataObject(true);
	}

}
