/*
 * Names the builder type that CreateBuilderFromType instantiates for a control type; Default, with
 * a null type, stands for having none.
 */
package system.Web.UI;

import system.Attribute;
import system.Type;

public class ControlBuilderAttribute extends Attribute
{

	public static final String AN_iNET= "system.web";
	public Type get_BuilderType(){
			return this.builderType;
		}
	
	public int GetHashCode(){
			return super.GetHashCode();
		}
	
	public boolean Equals(Object obj){
			if (obj == this){
				return true;
			}
			else if ((obj != null) && (obj instanceof ControlBuilderAttribute)){
				// Compares builder types by reference, so two attributes that name the same Type
				// are equal.
				return ((ControlBuilderAttribute) obj).get_BuilderType() == this.builderType;
			}
			return false;
		}
	
	public boolean IsDefaultAttribute(){
			// True when builderType is null, since Default holds null.
			return this.Equals(ControlBuilderAttribute.Default);
		}
	
	
	public String toString(){
		return "system.Web.UI.ControlBuilderAttribute";
		}
	
	
	
	private Type builderType;
	
	public static ControlBuilderAttribute Default = new ControlBuilderAttribute(null);

	
	public ControlBuilderAttribute(Type builderType){
		this.builderType = builderType;
	}
	
}
