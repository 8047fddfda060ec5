/*
 * Pairs a paper-source kind with a source name, and formats both as "[PaperSource name Kind=kind]"
 * in both ToString and toString. The constructor is protected, so instances come from subclasses
 * or this package.
 */
package system.Drawing.Printing;

import system.Objectpeer;
import system.string;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PaperSource extends Objectpeer {
	public static final String AN_iNET = "system.drawing";
	private PaperSourceKind kind;
	private String name;
	
	protected PaperSource(PaperSourceKind _kind, String _name)
	{
		kind = _kind;
		name = _name;		
	}

	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public PaperSourceKind get_Kind()
	{
		// Kinds with a value of 256 or more come back as a new kind with value 257, the same value
		// as PaperSourceKind.Custom; for example, value 300 yields 257.
		if( kind.value__ < 256)
			return kind;
		else
			return new PaperSourceKind(257L);
	}

    /**
     * 
     * @com.as3c.attribute(value="AnProperty()")
     */
	public String get_SourceName()
	{
		return name;
	}

	@Override
	public String ToString()
	{
		return string.Concat(new String[] { "[PaperSource ", get_SourceName(), " Kind=", kind.ToString(), "]" });
	}


	@Override
	public String toString() {
		return string.Concat(new String[] { "[PaperSource ", get_SourceName(), " Kind=", kind.ToString(), "]" });
	}

}
