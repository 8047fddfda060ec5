package system.Web.Services.Description;

import system.Objectpeer;

// 
// <summary>
// Base class for importers that handle a SOAP transport while importing
// a service description; holds the SOAP protocol importer as its context.
// </summary>
public abstract class SoapTransportImporter extends Objectpeer {

	public static final String AN_iNET = "system.web.services";

	 public abstract boolean IsSupportedTransport(String transport);

	
    public abstract void ImportClass();
	
	public SoapProtocolImporter protocolImporter;
	/**
	 * Returns null until set_ImportContext has been called, since the field has no other initial
	 * value.
	 */
	public SoapProtocolImporter get_ImportContext()
	{
		return protocolImporter;
	}
	public void set_ImportContext(SoapProtocolImporter value)
	{
		protocolImporter = value;
	}
}
