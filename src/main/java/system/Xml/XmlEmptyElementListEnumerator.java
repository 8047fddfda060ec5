/*
 * Enumerator that never yields anything: MoveNext is always false, Current is always null and
 * Reset does nothing. The list passed to the constructor is ignored, and each _IEnumerator variant
 * calls its plain counterpart.
 */
package system.Xml;

import system.Collections.IEnumerator;
import system.Objectpeer;

public class XmlEmptyElementListEnumerator extends Objectpeer implements IEnumerator
{
    static final public String AN_iNET = "system.xml";
	
	public XmlEmptyElementListEnumerator(XmlElementList list){
		 
    }

	public final boolean MoveNext()
    {
        return false;
    }

	public final boolean MoveNext_IEnumerator()
	{ 
	 return MoveNext();
	}
	
    public final void Reset()
    {
    }
    
	public final void Reset_IEnumerator()
	{ 
	  Reset();
	 
	}

    public final Object get_Current()
    {
        return null;
    }
 
	public final  Object get_Current_IEnumerator()
	{
		return get_Current();
	}
 
	
}
