/*
 * Holds the connection settings for one URI, which ServicePointManager fills in through the
 * protected and public setters right after construction. Some getters return fixed values instead
 * of fields: both certificates are null, current connections is 0, and the idle-since time is
 * always the present moment.
 */
package system.Net;

import system.ArgumentOutOfRangeException;
import system.DateTime;
import system.Objectpeer;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Uri;
import system.Version;

public class ServicePoint extends Objectpeer
{
    public static final String AN_iNET = "system";
    
	private int _connectedNumber;
	private int _connectLimitNumber;
	private int _maxIdleTime;
	private Uri _address;
	private String _connectionName;
	private boolean _pipeSupported;
	private X509Certificate _certificate;
	private Version _version;

	public ServicePoint(){}
	
	/**
	 * Only ServicePointManager and subclasses in this package can bind a point to an address; the
	 * public constructor leaves the address null.
	 */
	protected ServicePoint(Uri value)
    {
		_address=value;
    }
    
    public Uri get_Address()
    {
        return this._address;
    }
    
    public X509Certificate get_Certificate()
    {
        return null;
    }
    
    public X509Certificate get_ClientCertificate()
    {
        return null;
    }

    
    public int get_ConnectionLimit()
    {
        return this._connectLimitNumber;
    }
    
    public String get_ConnectionName()
    {
        return this._connectionName;
    }
    
    
    public int get_CurrentConnections()
    {
        return 0;
    }
    
    public DateTime get_IdleSince()
    {
    	return DateTime.get_Now();
    }
    
    public int get_MaxIdleTime()
    {
        return this._maxIdleTime;
    }
    
    public Version get_ProtocolVersion()
    {
        return this._version;
    }
    
    public boolean get_SupportsPipelining()
    {
        return this._pipeSupported;
    }
    
    
    public void set_ConnectionLimit(int limit/* throws ArgumentOutOfRangeException*/)
    {
        // Zero or negative limits throw, so a limit that has been set is always at least 1.
        if (limit <= 0)
        {
            throw new ArgumentOutOfRangeException("limit");
        }
        this._connectLimitNumber = limit;
    }
    
    
    public void set_MaxIdleTime(int max/* throws ArgumentOutOfRangeException*/)
    {
        // Both ends are inclusive, so -1 and Integer.MAX_VALUE are accepted and -2 throws.
        if (!ValidateRange(max, -1, Integer.MAX_VALUE))
        {
            throw new ArgumentOutOfRangeException("maxIdleTime");
        }
        this._maxIdleTime = max;
    }
	
	
	public int GetHashCode()
	{
		// The hash depends only on the address text, so the address must be non-null before this
		// is called.
		return get_Address().ToString().hashCode();
	}
	
	protected void set_Certificate(X509Certificate value)
    {
        this._certificate = value;
    }
    
    protected void set_ConnectionName(String value)
    {
        this._connectionName = value;
    }

    public static boolean ValidateRange(int actual, int from, int to)
    {
        if (actual < from)
        {
            return false;
        }
        return (actual <= to);
    }
}
