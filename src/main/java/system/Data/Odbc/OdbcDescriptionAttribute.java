/*
 * Description attribute whose text comes from a resource lookup: the constructor stores the given
 * key in the base, then replaces the stored description with Res.GetString of that key.
 */
package system.Data.Odbc;

import system.ComponentModel.DescriptionAttribute;
import system.Data.Res;

/**
 *<p> 
 * プロパティ、イベント、拡張機能をすぐに理解できるようにその説明を自分の拡張機能に指定
 *します。 
 *</p>
 *<hr width="100%" size="2">
 */
public class OdbcDescriptionAttribute extends
		DescriptionAttribute {
	public static final String AN_iNET="system.data";
	
	
    
    public OdbcDescriptionAttribute(String description) 
    
    	
    
		   {
		       
		            super(description);
		             	        
		         // This order is required: the base must hold the key first so that
		         // get_Description returns the key that is looked up.
		         super.set_DescriptionValue( Res.GetString( super.get_Description()));
		         
		         
		    }

	
	
	
	public OdbcDescriptionAttribute() {
		super();
	}

}
