package system.Reflection;

import system.Attribute;

public final class AssemblyCopyrightAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
	public String copyright;

	public AssemblyCopyrightAttribute() {
	}

	public AssemblyCopyrightAttribute(String copyright) {
		this.copyright = copyright;
	}

	public String get_Copyright() {
		return copyright;
	}
	
}
