package system.Reflection;

import system.Attribute;

public final class AssemblyProductAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";
	 public String product;

	    public AssemblyProductAttribute() {
	    }

	    /**
	     * Stores the product string as given; get_Product returns it unchanged, and the
	     * no-argument constructor leaves it null.
	     */
	    public AssemblyProductAttribute(String product) {
	    	this.product = product;
	    }

	    public String get_Product() {
	        return product;
	    }
}
