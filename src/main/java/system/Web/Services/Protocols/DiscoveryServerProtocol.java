/*
 * Server protocol that answers discovery requests on a web service, writing an XML schema, a
 * service description or a discovery document as the query string selects. Initialize must run
 * first. It takes the DiscoveryServerType for the service type from the shared cache, or builds
 * and caches one. WriteReturns and the getters then read from that instance. The request carries
 * no parameters, so ReadParameters gives an empty array.
 */
package system.Web.Services.Protocols;

import javax.servlet.ServletResponse;

import system.IO.Stream;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Xml.Schema.XmlSchema;
import system.exception;

public class DiscoveryServerProtocol extends ServerProtocol
{
	public static final String AN_iNET = "system.web.services";

	/**
	 * Null until Initialize runs; get_MethodInfo, get_ServerType and WriteReturns all rely on it.
	 */
	private DiscoveryServerType serverType = null;

	public void Discover()
	{
	}

	/**
	 * One DiscoveryServerType is kept per service type in the cache, so later requests for the
	 * same type reuse it.
	 */
	public boolean Initialize()
	{
		Object obj = super.GetFromCache(super.get_Type());
		if (obj == null)
		{
			String stem = super.get_Request().get_Url().ToString();
			// The stem is cut just after .asmx, so a URL ending in Svc.asmx?wsdl is cut to end at
			// Svc.asmx; a URL without .asmx, or starting with it, is used whole.
			if (stem.indexOf(".asmx") > 0)
			{
				stem = stem.substring(0, stem.indexOf(".asmx") + 5);
			}
			serverType = new DiscoveryServerType(super.get_Type(), stem, super.getHasGet(),
					super.getHasPost(), super.getHasSoap(), super.getConfig());
			super.AddToCache(super.get_Type(), serverType);
		}
		else
		{
			serverType = (DiscoveryServerType) obj;
		}
		return true;
	}

	public Object[] ReadParameters()
	{
		return new Object[]
		{};
	}

	public boolean WriteException(exception e, Stream outputStream)
	{
		return true;
	}

	/**
	 * Matching uses a lower-cased copy of the trimmed query, and any query other than schema=,
	 * wsdl=, wsdl or disco ends in an exception. Every exception is printed and rethrown wrapped
	 * in the library's exception type.
	 */
	public void WriteReturns(Object[] returnValues, Stream outputStream)
	{
		try
		{
			// the query string selects a schema, a service description or the disco document
			String rawQuery = this.get_Request().request.getQueryString().trim();
			String query = rawQuery.toLowerCase();
			UTF8Encoding utf8Encode = new UTF8Encoding(false);

			if (query.startsWith("schema="))
			{
				// The name after schema= is taken from the raw query so its letter case is kept; a
				// name with no schema behind it throws.
				query = rawQuery.substring(7);
				XmlSchema xmlSchema = serverType.GetSchema(query);
				if (xmlSchema == null)
				{
					throw new exception("schema is null!");
				}
				
				String contentType = ((ServletResponse) this.get_Response().res).getCharacterEncoding();
                get_Response().set_ContentEncoding(Encoding.get_UTF8());
                // The charset is the servlet response's current character encoding; String.valueOf
                // turns a null encoding into the text null.
                contentType = "text/xml; charset=".concat(String.valueOf(String.valueOf(contentType)));
			     
				get_Response().set_ContentType(contentType);
				xmlSchema.Write(this.get_Response().get_Output());
				return;
			}
			
			if (query.startsWith("wsdl="))
            {
				String contentType = ((ServletResponse)get_Response().res).getCharacterEncoding();
                get_Response().set_ContentType("text/xml; charset=".concat(String.valueOf(String.valueOf(contentType))));
                
                // The description key after wsdl= is taken from the lower-cased query.
                String q = query.substring(5);
                serverType.GetServiceDescription(q).Write(get_Response().get_Output());
                return;
            }

			if (query.equals("wsdl"))
			{
				if (query.length() > 4)
				{
					query = query.substring(5);
				}
				String contentType = ((ServletResponse)get_Response().res).getCharacterEncoding();
				get_Response().set_ContentType("text/xml; charset=".concat(String.valueOf(String.valueOf(contentType))));
				serverType.get_Description().Write(this.get_Response().get_Output());
				return;
			}
			else if (query.equals("disco"))
			{
				String contentType = ((ServletResponse)get_Response().res).getCharacterEncoding();
				get_Response().set_ContentType("text/xml; charset=".concat(String.valueOf(String.valueOf(contentType))));
				serverType.get_Disco().Write(this.get_Response().get_Output());
				return;
			}
			throw new Exception("interanlError0");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new exception(e);
		}
	}

	public boolean get_IsOneWay()
	{
		return false;
	}

	public LogicalMethodInfo get_MethodInfo()
	{
		return this.serverType.get_MethodInfo();
	}

	public ServerType get_ServerType()
	{
		return this.serverType;
	}

	public int get_Indicate()
	{
		return 3;
	}
}
