/*
 * A resource set that reads a resx stream or file through ResXResourceReader into a new table as
 * soon as it is constructed. It reports the ResX reader and writer types as its default reader and
 * writer.
 */
package system.Resources;

import system.Collections.hashtable;
import system.IO.Stream;
import system.Type;

//打开、分配数据类、构造函数、获取、析构、对象释放
public class ResXResourceSet extends ResourceSet
{
	public static final String AN_iNET ="system.windows.forms";

	public ResXResourceSet(Stream stream)
		
	{
		Reader = new ResXResourceReader(stream);
		Table = new hashtable();
		ReadResources();
	}

	public ResXResourceSet(String fileName)
	{
		Reader = new ResXResourceReader(fileName);
		Table = new hashtable();
		ReadResources();
	}

	public Type GetDefaultReader()
	{
		return Type.GetType("System.Resources.ResXResourceReader,system.windows.forms", null);
	}

	public Type GetDefaultWriter()
	{
		return Type.GetType("System.Resources.ResXResourceWriter,system.windows.forms", null);
	}
}
