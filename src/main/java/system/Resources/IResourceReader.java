package system.Resources;

import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerable;
import system.IDisposable;

/**********************************************
*编码接口系统类型public型,接口
**********************************************/
public interface IResourceReader extends IDisposable, IEnumerable
{
	//导入类型
	public static final String AN_iNET ="mscorlib";
	/**********************************************
	*方法GetEnumerator
	**********************************************/
	IDictionaryEnumerator GetEnumerator_IResourceReader();

	/**********************************************
	*方法Close
	**********************************************/
	void Close_IResourceReader();
}
