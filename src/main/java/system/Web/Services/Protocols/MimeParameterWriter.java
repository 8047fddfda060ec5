/*
 * Formatter subtype for writing call parameters into an outgoing web request. Every operation here
 * is an empty default, so subclasses override only what they need.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.Net.WebRequest;
import system.Reflection.ParameterInfo;
import system.Text.Encoding;

public abstract class MimeParameterWriter extends MimeFormatter
{
    public static final String AN_iNET = "system.web.services";
    
    /**
     * Nothing in this class sets this field, so it stays null until assigned.
     */
    public ParameterInfo[] paramInfos;
    
    public void InitializeRequest(
    final WebRequest request,
    final Object[] values
    )
    {
    }
    
    public void WriteRequest(
    final Stream requestStream,
    final Object[] values
    )
    {
    }
    
	public Encoding get_RequestEncoding()
    {
        // Returns null by default, and the setter below does not store its value.
        return null;
    }
	public void set_RequestEncoding(Encoding value)
	{
	}
    
    public boolean get_UsesWriteRequest(){
		return false;
	}
}
