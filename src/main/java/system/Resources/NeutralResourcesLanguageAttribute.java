/*
 * An attribute that stores one culture name and returns it through get_CultureName.
 */
package system.Resources;

import system.ArgumentNullException;
import system.Attribute;
import system.Globalization.CultureInfo;

/**********************************************
*编码特性系统类型public型,特性
**********************************************/
public final class NeutralResourcesLanguageAttribute extends Attribute
{
	//导入类型
	public static final String AN_iNET ="mscorlib";
	//定义私有字段
	private String CultureName;


	/**********************************************
        * 功能描述：取属性CultureName
    **********************************************/
	public String get_CultureName()
	{
		return CultureName;
	}

	public NeutralResourcesLanguageAttribute(String cultureName)
	{
		// A null name is rejected with ArgumentNullException. An empty string is replaced by the
		// invariant culture's name, and any other string is stored unchanged.
		if (cultureName == null)
			throw new ArgumentNullException("The cultureName parameter is a null reference .");
		
		if(cultureName.equals("")){
			CultureName = CultureInfo.get_InvariantCulture().get_Name();
		}else{
			CultureName = cultureName;
		}

		
	}

}
