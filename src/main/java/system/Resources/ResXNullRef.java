/*
 * An empty marker type that carries only the shared library-name constant.
 */
package system.Resources;

import system.Objectpeer;

public class ResXNullRef extends Objectpeer
{
//导入类型
	public static final String AN_iNET ="system.windows.forms";
}
