/*
 * Serves generated documentation for a service in two cache steps. First, a type holder is cached
 * under the request path. Then the documentation chunks built by DocumentationServerType are
 * cached under the path plus "/" plus the query. Initialize writes those chunks to the response in
 * order. The other protocol members do nothing: no parameters are read, no exception is written
 * and nothing is returned.
 */
package system.Web.Services.Protocols;

import java.util.Vector;

import system.IO.Stream;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.exception;

/**
 * Class implements DocumentationServerProtocol
 */
public class DocumentationServerProtocol extends ServerProtocol {
	public static final String AN_iNET = "system.web.services";

	private DocumentationServerType serverType;

	@Override
	public boolean Initialize() {
		HttpRequest httpReq = super.get_Request();
		HttpResponse httpRes = super.get_Response();

		try {
			String url = httpReq.request.getRequestURI();

			// Get the stored type information or save it away
			storeDocumentType store = null;
			// The first request for a path stores the service type. Later requests for the same
			// path reuse the cached holder.
			Object cached = super.GetFromCache(url);
			if (cached == null) {
				store = new storeDocumentType();
				store.set_Type(super.get_Type());
				super.AddToCache(url, store);
			} else {
				store = (storeDocumentType) cached;
			}
			// Create final URL
			String query = httpReq.request.getQueryString();
			// For path "/svc.asmx" and query "op=Add", the key is "/svc.asmx/op=Add". A null query
			// is appended as the text "null".
			url = String.valueOf((new StringBuffer(String.valueOf(String
					.valueOf(url)))).append("/").append(query));

			// retrieve previous documents or save
			Object cachedList = super.GetFromCache(url);
			Vector chunks = null;
			// Build documentation
			if (cachedList == null) {
				this.serverType = new DocumentationServerType(store, url, query,
						httpRes, super.getHasGet(), super.getHasPost(), super
								.getHasSoap(), super.getHasHttpPostClient(),
						super.get_IsRemote());
				chunks = this.serverType.get_V();
				super.AddToCache(url, chunks);
			} else {
				chunks = (Vector) cachedList;
			}
			// Write documentation chunks to output stream
			for (int i = 0; i < chunks.size(); i++) {
				httpRes.Write(chunks.elementAt(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new exception(e);
		}
		// Any failure above is rethrown wrapped, so reaching here means every chunk was written.
		return true;
	}

	@Override
	public Object[] ReadParameters() {
		return new Object[0];
	}

	@Override
	public boolean WriteException(exception e, Stream outputStream) {
		return false;
	}

	@Override
	public void WriteReturns(Object[] returnValues, Stream outputStream) {

	}

	@Override
	public boolean get_IsOneWay() {
		return false;
	}

	@Override
	public LogicalMethodInfo get_MethodInfo() {
		return null;
	}

	@Override
	public ServerType get_ServerType() {
		return this.serverType;
	}

	/**
	 * Get documentation server protocol indicate
	 * 
	 * @return
	 */
	public int get_Indicate() {
		return -1;
	}

}
