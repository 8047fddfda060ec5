/*
 * Holds a named header value with a must-understand flag and an optional namespace, all in public
 * fields.
 */
package system.Runtime.Remoting.Messaging;

import system.Objectpeer;

public class Header extends Objectpeer 
{
		public static final String AN_iNET = "mscorlib";
		public String Name;
		public Object Value;
		public boolean MustUnderstand;
		public String HeaderNamespace;      


public Header()
		{
			super();
		}
		
/**
 * The two-argument form sets MustUnderstand to true.
 */
public Header(String Name, Object Value)
		{
			this(Name, Value, true);
		}
		
/**
 * HeaderNamespace is left null here; only the four-argument constructor sets it.
 */
public Header(String Name, Object Value, boolean MustUnderstand)
		{
			super();
			this.Name = Name;
			this.Value = Value;
			this.MustUnderstand = MustUnderstand;
		}
		
public Header(String Name, Object Value, boolean MustUnderstand, String HeaderNamespace)
		{
			super();
			this.Name = Name;
			this.Value = Value;
			this.MustUnderstand = MustUnderstand;
			this.HeaderNamespace = HeaderNamespace;
		}
}
