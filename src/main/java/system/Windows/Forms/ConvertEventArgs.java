package system.Windows.Forms;

import system.EventArgs;
import system.Type;

/**
 * Carries a value being converted and the Type it should become. Handlers can replace the value
 * through set_Value, while the desired type has only a getter.
 */
public class ConvertEventArgs extends EventArgs
{
	public final static String AN_iNET = "system.windows.forms";
	public Object value;
	public Type desiredType;

  	public ConvertEventArgs()
  	{}

	public ConvertEventArgs(Object value, Type desiredType)
	{
		this.value = value;
		this.desiredType = desiredType;
	}

	public Object get_Value()
	{
		return value;
	}

	public void set_Value(Object value)
	{
		this.value = value;
	}

	public Type get_DesiredType()
	{
		return desiredType;
	}
}
