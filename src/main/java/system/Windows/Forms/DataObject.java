/*
 * Wraps an IDataObject, by default a new DataStore, and forwards every get, set and query to it.
 * Each *_IDataObject method calls the public method of the same name, which then calls innerData.
 * Overloads without autoConvert pass true, and Type overloads use the type's full name as the
 * format. Static helpers expand a format name into its family of equal names (text, file drop,
 * bitmap) and remove duplicates; DataStore relies on them for automatic conversion.
 */
package system.Windows.Forms;

import system.Collections.arrayList;
import system.Objectpeer;
import system.Runtime.InteropServices.ExternalException;
import system.Type;
import system.array;
import system.exception;
import system.string;

public class DataObject extends Objectpeer implements IDataObject
{
	public static final String AN_iNET="system.windows.forms";
		/**
		 * Older file-name formats that GetMappedFormats groups with "FileDrop".
		 */
		public static String CF_DEPRECATED_FILENAME = "FileName";
		public static String CF_DEPRECATED_FILENAMEW = "FileNameW";
		/**
		 * Built once at class load as an ExternalException with an empty message and code 1.
		 */
		public static exception S_FALSE = CreateHRException(1);
		public static int[] ALLOWED_TYMEDS = new int[]{1879056964, 990248, -1921842682, 168427520, 2783750};
		/**
		 * Target of every forwarded call; it is public, so it can be swapped after construction.
		 */
		public IDataObject innerData;

		public static exception CreateHRException(int hr)
		{
			ExternalException exception = null;
			exception = new ExternalException("", hr);
			return exception;
		}

		public DataObject(IDataObject data)
		{
			this.innerData = data;
		}

		public DataObject()
		{
			this.innerData = new DataStore();
		}

		public DataObject(Object data)
		{
			// An IDataObject is adopted as the store itself rather than wrapped. Any other object
			// goes into a fresh DataStore under its own type name through SetData(Object).
			this.innerData = null;
			if (data instanceof IDataObject)
			{
				this.innerData = (IDataObject) data;
				return;
			}
			this.innerData = new DataStore();
			this.SetData(data);
		}

		public DataObject(String format, Object data)
		{
			// this() creates the empty store first, so the two-argument SetData stores the data
			// under the given format with autoConvert true.
			this();
			this.SetData(format, data);
		}

		public Object GetData_IDataObject(String format, boolean autoConvert)
		{
			return GetData(format,autoConvert);
		}

		public Object GetData(String format, boolean autoConvert)
		{
			return this.innerData.GetData_IDataObject(format,autoConvert);
		}

		public Object GetData_IDataObject(String format)
		{
			return GetData(format);
		}

		public Object GetData(String format)
		{
			return GetData(format, true);
		}

		public Object GetData_IDataObject(Type format)
		{
			return GetData(format);
		}

		public Object GetData(Type format)
		{
				// A null type returns null without calling the inner store.
				if (format != null)
					return GetData(format.get_FullName());

				return null;
		}

		public boolean GetDataPresent_IDataObject(Type format)
		{
			return GetDataPresent(format);
		}

		public boolean GetDataPresent(Type format)
		{
			boolean present = false;
			if (format == null)
				return false;

			present = GetDataPresent(format.get_FullName());

			return present;
	
		}

		public boolean GetDataPresent_IDataObject(String format, boolean autoConvert)
		{
			return GetDataPresent(format, autoConvert);
		}

		public boolean GetDataPresent(String format, boolean autoConvert)
		{
			return this.innerData.GetDataPresent_IDataObject(format, autoConvert);
		}

		public boolean GetDataPresent_IDataObject(String format)
		{
			return GetDataPresent(format);
		}

		public boolean GetDataPresent(String format)
		{
			return GetDataPresent(format, true);
		}

		public String[] GetFormats_IDataObject(boolean autoConvert)
		{
			return GetFormats(autoConvert);
		}

		public String[] GetFormats(boolean autoConvert)
		{
			return this.innerData.GetFormats_IDataObject(autoConvert);
		}

		public String[] GetFormats_IDataObject()
		{
			return GetFormats();
		}

		public String[] GetFormats()
		{
			return GetFormats(true);
		}

		/**
		 * Keeps the first occurrence of each name in input order; for example,
		 * {"Text","Bitmap","Text"} gives {"Text","Bitmap"}. Equality is whatever
		 * arrayList.Contains uses.
		 */
		public static String[] GetDistinctStrings(String[] formats)
		{
			arrayList strings = null;
			int index = 0;
			String temp = "";
			String[] distinctFormats = null;

			strings = new arrayList();
			for (index = 0; index < formats.length; index++)
			{
				temp = formats[index];
				if (strings.Contains(temp))
					continue;

				strings.Add(temp);
			}
			distinctFormats = new String[strings.get_Count()];
			strings.CopyTo(new array(distinctFormats), 0);
			return distinctFormats;
		}

		/**
		 * Returns the whole family for a known name, so "UnicodeText" gives
		 * {"System.String","UnicodeText","Text","Rich Text Format"}. Any other name gives a
		 * one-element array of itself, and null gives null. The input name is always among the
		 * results.
		 */
		public static String[] GetMappedFormats(String format)
		{
			String[] formats = null;
			if (format == null)
				return null;

			if ((string.Equals(format, "Text")) || (string.Equals(format, "UnicodeText")) || (string.Equals(format, "System.String")) || (string.Equals(format, "Rich Text Format"))){
				formats = new String[4];
				formats[0] = "System.String";
				formats[1] = "UnicodeText";
				formats[2] = "Text";
				formats[3] = "Rich Text Format";
				return formats;
			}
			if ((string.Equals(format, "FileDrop")) || (string.Equals(format, CF_DEPRECATED_FILENAME)) ||(string.Equals(format, CF_DEPRECATED_FILENAMEW))){
				formats = new String[3];
				formats[0] = "FileDrop";
				formats[1] = CF_DEPRECATED_FILENAMEW;
				formats[2] = CF_DEPRECATED_FILENAME;
				return formats;
			}
			if ((string.Equals(format, "Bitmap")) || (string.Equals(format, "DeviceIndependentBitmap"))|| (string.Equals(format, "System.Drawing.Bitmap"))){
				
				formats = new String[3];
				formats[0] = "System.Drawing.Bitmap";
				formats[1] = "Bitmap";
				formats[2] = "DeviceIndependentBitmap";
				return formats;
			}
			formats = new String[1];
			formats[0] = format;
			return formats;
		}

		/**
		 * The original names are listed first and their mapped names after, then duplicates are
		 * dropped. For example, {"Bitmap","Foo"} yields
		 * {"Bitmap","Foo","System.Drawing.Bitmap","DeviceIndependentBitmap"}.
		 */
		public static String[] GetMappedFormats(String[] formats)
		{
			arrayList list = null;
			int innerIndex = 0;
			int index = 0; 
			int mapIndex = 0;
			String[] map = null;
			String[] strings = null;

			list = new arrayList();
			for (innerIndex = 0; innerIndex < formats.length; innerIndex++)
			{
				list.Add(formats[innerIndex]);
			}
			if (formats != null)
			{
				for (index = 0; index < formats.length; index++)
				{
					map = GetMappedFormats(formats[index]);
					if (map != null)
					{
						for (mapIndex = 0; mapIndex < map.length; mapIndex++)
						{
							list.Add(map[mapIndex]);
						}
					}
				}
			}
			strings = new String[list.get_Count()];
			list.CopyTo(new array(strings), 0);
			return GetDistinctStrings(strings);
		}

		/**
		 * A tymed counts as usable when it shares at least one set bit with any entry of
		 * ALLOWED_TYMEDS, so 0 is never usable.
		 */
		public boolean GetTymedUseable(int tymed)
		{
			for (int i = 0; i < ALLOWED_TYMEDS.length; i++)
			{
				if ((tymed & ALLOWED_TYMEDS[i]) != 0)
					return true;
			}
			return false;
		}

		public void SetData_IDataObject(String format, boolean autoConvert, Object data)
		{
			SetData(format, autoConvert, data);
		}

		public void SetData(String format, boolean autoConvert, Object data)
		{
			this.innerData.SetData_IDataObject(format, autoConvert, data);
		}

		public void SetData_IDataObject(String format, Object data)
		{
			SetData(format, data);
		}

		public void SetData(String format, Object data)
		{
			this.innerData.SetData_IDataObject(format, data);
		}

		public void SetData_IDataObject(Type format, Object data)
		{
			SetData(format, data);
		}

		public void SetData(Type format, Object data)
		{
			this.innerData.SetData_IDataObject(format, data);
		}

		public void SetData_IDataObject(Object data)
		{
			SetData(data);
		}

		public void SetData(Object data)
		{
			this.innerData.SetData_IDataObject(data);
		}
		
		public String ToString()
		{
			return  "system.Windows.Forms.DataObject";
		}
	
}
