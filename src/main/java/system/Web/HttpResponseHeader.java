/*
 * Holds one response header, either as a known-header index or as a raw name, together with its
 * value, and writes it to an HttpWorkerRequest. The string constructor still asks
 * HttpWorkerRequest for a known index. Send therefore uses the known-header path whenever that
 * index is zero or above, and falls back to the raw name otherwise.
 */
package system.Web;

import system.Objectpeer;

public class HttpResponseHeader extends Objectpeer
{
	public static final String AN_iNET = "system.web";
	private String _unknownHeader;
	private int _knownHeaderIndex;
	private String _value;
	
	public HttpResponseHeader(){}
	
	public HttpResponseHeader(final int knownHeaderIndex, final String value) 
	{
		_unknownHeader = null;
		_knownHeaderIndex = knownHeaderIndex;
		_value = value;
	}
	
	public HttpResponseHeader(final String unknownHeader, final String value) 
	{
		_unknownHeader = unknownHeader;
		_knownHeaderIndex = HttpWorkerRequest.GetKnownResponseHeaderIndex(_unknownHeader);
		_value = value;
	}
	
	public String get_Name()
	{
		if (_unknownHeader == null) 
		{
			// Only the index constructor leaves the raw name null, so the name has to come from
			// the index lookup.
			return HttpWorkerRequest.GetKnownResponseHeaderName(_knownHeaderIndex);
		}
		return _unknownHeader;
	}
	
	public String get_Value()
	{
		return _value;
	}
	
	public void Send(HttpWorkerRequest wr)
	{
		if (_knownHeaderIndex >= 0) 
		{
			wr.SendKnownResponseHeader(_knownHeaderIndex, _value);
		}
		else 
		{
			wr.SendUnknownResponseHeader(_unknownHeader, _value);
		}
	}
}
