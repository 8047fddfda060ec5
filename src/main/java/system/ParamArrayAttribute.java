/*
 * Marker attribute with no state of its own.
 */
package system;

public class ParamArrayAttribute extends Attribute{
	static final public String AN_iNET="mscorlib";
public ParamArrayAttribute()
{
	
	
}


}
