/*
 * Wraps a BuildTemplateMethod delegate as an ITemplate. Both InstantiateIn variants pass the
 * container straight to that delegate, which fills it.
 */
package system.Web.UI;

import system.Objectpeer;

public class CompiledTemplateBuilder extends Objectpeer implements ITemplate
{

	public static final String AN_iNET= "system.web";
	
	public CompiledTemplateBuilder(BuildTemplateMethod buildTemplateMethod){
		this._buildTemplateMethod = buildTemplateMethod;
	}

	public final void InstantiateIn(Control container){
		this._buildTemplateMethod.Invoke(container);
	}

	public final void InstantiateIn_ITemplate(Control container){
		InstantiateIn(container);
	}

	
	public String toString(){
		return "system.Web.UI.CompiledTemplateBuilder";
	}

	/**
	 * This field is public and unchecked, so a null value makes InstantiateIn throw when it is
	 * called.
	 */
	public BuildTemplateMethod _buildTemplateMethod ;
}
