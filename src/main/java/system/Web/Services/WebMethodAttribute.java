/*
 * Attribute data for a single web method, with plain get_/set_ accessors over public fields. The
 * string getters turn an unset null into an empty string. Transaction use is exposed only as a
 * boolean derived from the int option.
 */
package system.Web.Services;

import system.Attribute;

public class WebMethodAttribute extends Attribute
{
	public final static String AN_iNET = "system.web.services";
// Fields
	public String description ;
	public boolean enableSession ;
	public String messageName;
	public int transactionOption;
	public int cacheDuration ;
	public boolean bufferResponse ;
	
	/**
	 * Defaults: response buffering is on; session use, cache duration and transaction option are
	 * off or zero; the strings are null.
	 */
	public WebMethodAttribute()
	{
		description = null;
		enableSession = false;
		messageName = null;
		transactionOption = 0;
		cacheDuration = 0;
		bufferResponse = true;
	}
	
	/**
	 * Runs the default constructor first, so only enableSession differs from the defaults.
	 */
	public WebMethodAttribute(boolean enableSession)
	{
		this();
		this.enableSession = enableSession;
	}
	
	public boolean get_BufferResponse()
	{
		return this.bufferResponse;
	}

	public int get_CacheDuration()
	{
		return this.cacheDuration;
	}

	public void set_Description(String value)
	{
		this.description = value;
	}

	public String get_Description()
	{
		if (this.description == null)
		{
		return "";
		}
			return this.description;
	}

	public boolean get_EnableSession()
	{
		return this.enableSession;
	}

	public void set_EnableSession(boolean value)
	{
		this.enableSession = value;
	}

	public String get_MessageName()
	{
		if (this.messageName == null)
		{
			return "";
		}
		return this.messageName;
	}

	public void set_MessageName(String value)
	{
		this.messageName = value;
	}

	/**
	 * Any nonzero option counts as enabled: 0 gives false, while 1 or 4 gives true.
	 */
	public boolean get_TransactionEnabled()
	{
		if (this.transactionOption == 0)
		{
			return false;
		}
		return true;
	}

	public void set_BufferResponse(boolean value)
	{
		this.bufferResponse = value;
	}

	public void set_CacheDuration(int value)
	{
		this.cacheDuration = value;
	}

}
