/*
 * Exposes a SOAP client proxy that turns a method name and argument array into an HTTP POST of a
 * SOAP envelope and turns the reply back into result values or a thrown fault. BeforeSerialize
 * prepares the message and request headers, Serialize writes the envelope, and ReadResponse parses
 * the reply, with ReadSoapException and the fault-code readers handling a Fault body. Invoke runs
 * these steps synchronously in order. BeginInvoke, InitializeAsyncRequest, AsyncBufferedSerialize
 * and EndInvoke split them across an async send, passing an InvokeAsyncState between calls. The
 * version field picks the envelope and encoding namespaces and the content type throughout.
 */
package system.Web.Services.Protocols;

import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IAsyncResult;
import system.IO.Stream;
import system.IO.StreamReader;
import system.IO.StreamWriter;
import system.InvalidOperationException;
import system.Net.HttpWebResponse;
import system.Net.WebException;
import system.Net.WebExceptionStatus;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Encoding;
import system.Text.UTF8Encoding;
import system.Type;
import system.Uri;
import system.Web.Services.Discovery.DiscoveryClientProtocol;
import system.Web.Services.Discovery.DiscoveryDocument;
import system.Web.Services.Discovery.SoapBinding;
import system.Web.Services.Res;
import system.Xml.XmlDocument;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.exception;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

public class SoapHttpClientProtocol extends HttpWebClientProtocol{

	public static final String AN_iNET = "system.web.services";
	/**
	 * Reflected description of the proxy's methods, extensions, headers and binding, shared by
	 * every per-call message this instance builds.
	 */
	private SoapClientType clientType;
	/**
	 * Starts as a fresh SoapProtocolVersion; compared by value__ against Soap12 wherever
	 * namespaces or content types are chosen.
	 */
	public SoapProtocolVersion version=new SoapProtocolVersion();
	static Class soapBindingClass;// cached system.Web.Services.Discovery.SoapBinding
	
	/**
	 * Looks up a SoapClientType cached for this proxy's runtime type and builds and caches one on
	 * a miss, so proxies of the same type share one reflected description. On any exception the
	 * trace is printed and construction completes with clientType left null.
	 */
	public SoapHttpClientProtocol()
	{		
		try {
			sysinfo.getHomePath();
			Type t=super.GetType();
			Object o=GetFromCache(t);
			if (o!=null)
			{
				clientType=(SoapClientType) o;
			}
			else
			{
				clientType=new SoapClientType(t);
				AddToCache(t,clientType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes the proxy to the base class and does not set clientType.
	 */
	public SoapHttpClientProtocol(TransparentProxy rp)
	{
		super(rp);
	}

	
	/**
	 * Expects state.Message to have been built already, as InitializeAsyncRequest does, and writes
	 * the envelope into the supplied request stream.
	 */
	public void AsyncBufferedSerialize(WebRequest request, Stream requestStream, 
			Object internalAsyncState)
	{
		SoapHttpClientProtocol.InvokeAsyncState state=null;
		SoapClientMessage message=null;
		state=(InvokeAsyncState) internalAsyncState;
		message= state.Message;
		message.SetStream(requestStream);
		Serialize(message);
	}

	
	/**
	 * Fetches the discovery document at the current Url and looks for a SoapBinding whose binding
	 * name and namespace both equal clientType's binding. On a match the Url is replaced by that
	 * binding's address; otherwise an InvalidOperationException naming the binding, namespace and
	 * Url is thrown.
	 */
	public void Discover() {

		DiscoveryClientProtocol clientProtocol=null;
		DiscoveryDocument doc=null ;
		Object obj=null;
		SoapBinding bind=null;
		Object[] objs=null;
		IEnumerator iEnum=null;
		if (this.clientType.get_Binding()==null)
		{
			// Discovery needs a binding to compare against, so a type without one fails before any
			// request is made.
			throw new ArithmeticException("dicover is error about " + this.GetType().get_FullName());
		}
		clientProtocol= new DiscoveryClientProtocol(this);
		doc= clientProtocol.Discover(this.get_Url());
		iEnum=doc.get_References().GetEnumerator_IEnumerable();
		String ownName = null;
		String otherName = null;
		String ownNs = null;
		String otherNs = null;
		try {
		while(iEnum.MoveNext_IEnumerator())
		{
			obj=iEnum.get_Current_IEnumerator();
			// Exact class equality, so subclasses of SoapBinding are not treated as matches; the
			// Class object is looked up once and cached in the static field.
			if (obj.getClass().equals((soapBindingClass==null?(soapBindingClass=classForName("system.Web.Services.Discovery.SoapBinding")):soapBindingClass)))
			{
				bind=(SoapBinding) obj;
				ownName=this.clientType.get_Binding().get_Name();
				otherName=bind.get_Binding().get_Name();
				ownNs= this.clientType.get_Binding().get_Namespace();
				otherNs=bind.get_Binding().get_Namespace();
				if (ownName.equals(otherName) && ownNs.equals(otherNs))
				{
					this.set_Url(bind.get_Address());
					return;
				}
			}
		}
		}catch(Exception e){}
		objs=new Object[3];
		objs[0]=this.clientType.get_Binding().get_Name();
		objs[1]=this.clientType.get_Binding().get_Namespace();
		objs[2]=super.get_Url();
		throw	new
		InvalidOperationException(Res.GetString("TheBindingNamedFromNamespaceWasNotFoundIn3", objs));	}

	
	/**
	 * Builds the outgoing message and prepares the request for a call. The method is looked up by
	 * name, its extensions are combined and initialized, the content type is chosen from the
	 * protocol version, the in-headers are gathered from the proxy's members and the
	 * BeforeSerialize extensions run. Throws ArgumentNullException for null parameters and
	 * ArgumentException for an unknown method name.
	 */
	private SoapClientMessage BeforeSerialize(WebRequest request, String methodName,
			Object[] parameters) throws Exception 
	{
		SoapClientMethod method_0=null;
		SoapReflectedExtension[] extens=null;
		Vector tempV=null;
		SoapExtension[] extens1=null;
		SoapHeaderCollection headers=null;
		Object encoding=null;
		String escapeStr=null;
		String contentType=null;
		Object[] objs=null;
		SoapClientMessage message=null;
		system.Text.StringBuilder text=null;
		
		if (parameters==null)
		{
			throw new ArgumentNullException("parameters");
		}
		method_0=clientType.GetMethod(methodName);
		if (method_0==null)
		{
			objs=new Object[1];
			objs[0]=methodName;
			throw new ArgumentException(Res.GetString("WebInvalidMethodName", objs));
		}
		// Extensions are ordered high-priority first, then the method's own, then low-priority;
		// the initializers are combined in the same order so the two arrays stay index-aligned for
		// InitializeExtensions.
		tempV=CombineExtensionsHelper(clientType.HighPriExtensions,method_0.extensions,clientType.LowPriExtensions,1) ;
		extens=new SoapReflectedExtension[tempV.size()];
		tempV.copyInto(extens);
		
		tempV=CombineExtensionsHelper(clientType.HighPriExtensionInitializers,method_0.extensionInitializers,clientType.LowPriExtensionInitializers,2) ;
		objs=new Object[tempV.size()];
		tempV.copyInto(objs);
		
		extens1=SoapMessage.InitializeExtensions(extens, objs);
		message=new SoapClientMessage(this,method_0,super.get_Url());
		message.initializedExtensions=extens1;
		if (extens1!=null)
		{
			// A dedicated extension stream is installed only when initialization produced
			// extensions, before the stream chain is built from them.
			message.SetExtensionStream(new SoapExtensionStream());
		}
		message.InitExtensionStreamChain(message.initializedExtensions);
		escapeStr = UrlEncoder.EscapeString(method_0.action, Encoding.get_UTF8());
		message.SetStage(SoapMessageStage.BeforeSerialize);
		// Soap12 puts the action into an application/soap+xml content type. Other versions send
		// text/xml with the encoding only.
		if (version.value__==SoapProtocolVersion.Soap12.value__)
		{
			if (super.get_RequestEncoding() == null)
			{
				encoding = Encoding.get_UTF8();
			}
			else
			{
				encoding = super.get_RequestEncoding();
			}
			// The escaped action is carried as a parameter of the content type here; the request
			// encoding falls back to UTF-8 when none is set.
			contentType = ContentType.Compose("application/soap+xml", (Encoding)encoding, escapeStr);
			message.set_ContentType(contentType);
		}
		else
		{
			if (super.get_RequestEncoding() == null)
			{
				encoding = Encoding.get_UTF8();
			}
			else
			{
				encoding = super.get_RequestEncoding();
			}
			
			message.set_ContentType(ContentType.Compose("text/xml", (Encoding)encoding));
		}
		message.SetParameterValues(parameters);
		headers=message.get_Headers();
		// Direction 1 copies the values of the proxy's in-header members into the message's header
		// collection before extensions see the message.
		SoapHeaderHandling.GetHeaderMembers(headers, this, 
				method_0.inHeaderMappings, new SoapHeaderDirection(1), true);
		message.RunExtensions(message.initializedExtensions);
		// The request content type is taken after the extensions ran, so an extension that changed
		// the message's content type is reflected on the wire.
		request.set_ContentType(message.get_ContentType());
		if ((message.get_ContentEncoding() != null) && (string.get_Length(message.get_ContentEncoding()) > 0))
		{
		}
		request.set_Method("POST");
		if ((version.value__ != SoapProtocolVersion.Soap12.value__) && (request.get_Headers().get_Item("SOAPAction") != null))
		{
		}
		(text = new system.Text.StringBuilder(1 + string.get_Length(escapeStr) + 1)).Append("\"");
		text.Append(escapeStr);
		text.Append("\"");
		request.get_Headers().Add("SOAPAction", text.ToString());
		return message;
	}

	
	/**
	 * Starts an async call against the Url as stored, without the port rewriting Invoke applies.
	 * The state object carries the method name and arguments until InitializeAsyncRequest builds
	 * the message.
	 */
	public IAsyncResult BeginInvoke(String methodName, Object[] parameters, AsyncCallback callback,
			Object asyncState) {
		
		InvokeAsyncState state=null;
		Uri uri=null;
		this.set_HttpOrSoap(true);
		state = new InvokeAsyncState(methodName, parameters);
		uri = new Uri(super.get_Url());
		return this.BeginSend(uri,state,callback,asyncState,true);
	}

	
	/**
	 * Concatenates three arrays in order into one Vector, for example lengths 2, 1 and 0 give
	 * five... rather, give three elements: both of the first, then the one of the second. With i
	 * equal to 1 each element is cast to SoapReflectedExtension, so an element of another type
	 * raises ClassCastException; any other i adds elements as they are. A null array fails at its
	 * length.
	 */
	private static Vector CombineExtensionsHelper(
			Object[] objs1, 
			Object[] objs2,
			Object[] objs3, 
			int i) {
		int len1=objs1.length;
		int len2=objs2.length;
		int len3=objs3.length;
		int length=len1+len2+len3;
		Vector v=new Vector();
		if (i==1)//SoapReflectedExtension[]
		{
			for (int j=0;j<len1;j++)
			{
				v.addElement((SoapReflectedExtension)objs1[j]);
			}
			for (int j=0;j<len2;j++)
			{
				v.addElement((SoapReflectedExtension)objs2[j]);
			}
			for (int j=0;j<len3;j++)
			{
				v.addElement((SoapReflectedExtension)objs3[j]);
			}
			return v;
		}else{//Object[]
			for (int j=0;j<len1;j++)
			{
				v.addElement(objs1[j]);
			}
			for (int j=0;j<len2;j++)
			{
				v.addElement(objs2[j]);
			}
			for (int j=0;j<len3;j++)
			{
				v.addElement(objs3[j]);
			}
			return v;
		}
	}

	
	/**
	 * Completes an async call begun by BeginInvoke and returns the decoded result values.
	 */
	public Object[] EndInvoke(IAsyncResult asyncResult) {

		Object obj=null;
		Stream responseStream=null;
		WebResponse response=null;
		SoapHttpClientProtocol.InvokeAsyncState state=null;
		Object[] result=null;
		obj= null;
		responseStream= null;
		try {
			ByrefPtr objPtr=new ByrefPtr(obj);
			ByrefPtr streamPtr=new ByrefPtr(responseStream);
			// EndSend hands back the async state and response stream through the ByrefPtr holders.
			// Any failure is printed and rethrown.
			response =EndSend(asyncResult, obj,objPtr, responseStream,streamPtr);
			obj=objPtr.obj;
			responseStream=(Stream) streamPtr.obj;
			state=(InvokeAsyncState) obj;
			// Passing true makes ReadResponse use its small fixed read buffer and skip the
			// content-length sizing.
			result = ReadResponse(state.Message, response,
				responseStream, true);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new exception(e);
		}
	}

	
	/**
	 * Called with the request and the InvokeAsyncState before the body is written, so headers and
	 * content type are in place and state.Message is ready for AsyncBufferedSerialize and
	 * EndInvoke.
	 */
	public void InitializeAsyncRequest(WebRequest request, Object o) {

		SoapHttpClientProtocol.InvokeAsyncState state=null;
		state = (SoapHttpClientProtocol.InvokeAsyncState) o;
		try {
			// Failures are printed and rethrown.
			state.Message=BeforeSerialize(request, state.MethodName, state.Parameters);
		} catch (Exception e) {
			e.printStackTrace();
			throw new exception(e);
		}
	}

	
	/**
	 * Runs one synchronous call: create the request, prepare it, write the envelope, close the
	 * request stream, read the reply. Header preparation must precede GetRequestStream because the
	 * content type and SOAPAction header are set on the request there.
	 */
	public Object[] Invoke(String methodName, Object[] parameters) {
		WebResponse webResponse=null;
		WebRequest webRequest=null;
		SoapClientMessage clientMessage=null;
		Stream requestStream=null;
		Stream responseStream=null;
		Object[] objs=null;
		webResponse=null;
		webRequest=null;
		try {
			String requestUrl=super.get_Url();
			if (requestUrl.regionMatches(true, 0, "http://", 0, 7))
			{
			requestUrl=requestUrl.substring(7);
			// A bare host gets a trailing slash so the host/path split below always finds one.
			if (requestUrl.indexOf('/')==-1) requestUrl+="/";
			// Without a port in the URL, insert the default port 80
			if (requestUrl.indexOf(':')==-1)
			{
				int index=requestUrl.indexOf('/');
				String host=requestUrl.substring(0, index);
				String path=requestUrl.substring(index+1);
				host+=":80/";
				requestUrl=new StringBuffer("http://").append(host).append(path).toString();
			}else requestUrl="http://"+requestUrl;
			}
			Uri uri=new Uri(requestUrl);
			webRequest = this.GetWebRequest(uri);
			// Recorded on the proxy before any data is sent, while the call is in progress.
			this.set_PendingSyncRequest(webRequest);
			
			clientMessage = BeforeSerialize(webRequest, methodName,
					parameters);

			requestStream = webRequest.GetRequestStream();
			clientMessage.SetStream(requestStream);

			Serialize(clientMessage);

			// Closing the request stream completes the body before the response is requested.
			requestStream.Close();

			webResponse = this.GetWebResponse(webRequest);
			responseStream = webResponse.GetResponseStream();
			// When the return type name is "void", the response is still read for faults and out
			// headers, and null is returned.
			if (clientMessage.get_Method().methodInfo.get_ReturnType().get_Class().getName().equals("void"))
			{
				ReadResponse(clientMessage, webResponse, responseStream, false);
				return null;
			}
				objs = ReadResponse(clientMessage, webResponse, responseStream,
					false);
			return objs;
		} 
		catch (SoapHeaderException e1)
		{
			// SOAP header faults reach the caller unchanged; every other exception is printed and
			// wrapped.
			throw e1;
		}
		catch (Exception e2)
		{
			e2.printStackTrace();
			throw new exception(e2);
		}
		finally
		{
			if (responseStream != null)
			{
				// The response stream is closed on every exit path, including faults thrown by
				// ReadResponse.
				responseStream.Close();
			}
		}

	}

	
	/**
	 * Parses a reply into result values or throws. The HTTP status is checked, BeforeDeserialize
	 * extensions run, the Envelope, Header and Body are read, then the stage-8 extensions run and
	 * out-headers are copied onto the proxy before either the values are returned or a recorded
	 * fault is thrown.
	 */
	public Object[] ReadResponse(SoapClientMessage message, WebResponse response,
			Stream responseStream, boolean asyncCall) {
		SoapClientMethod clientMethod=null;
		HttpWebResponse httpResponse=null;
		Encoding encode=null;
		XmlTextReader textReader=null;
		String s4="";
		String nsUri=null;
		String encodeNs=null;
		int countLen=0;
		SoapHeaderHandling headerHandler=null;
		Object[] values=null;
		
		clientMethod = message.get_Method();
		httpResponse = (response instanceof HttpWebResponse) ? ((HttpWebResponse) response) : null;

		// A non-HTTP response keeps status -1, which passes the check below because it is under
		// 300.
		int status=-1;
		if (httpResponse == null) {
			status = -1;
		} else {
			status = (int) httpResponse.get_StatusCode().value__;
		}
		// Success codes, 400 and 500 go on to parsing since a SOAP fault may arrive with 400 or
		// 500; for example 404 or 302 throws a WebException built from the response body.
		if ((status < 300) || (status == 500) || (status == 400)) {

		} else {
			throw new WebException(RequestResponseUtils.CreateResponseExceptionString(httpResponse, responseStream), null, new WebExceptionStatus(7), httpResponse);
		}
		// Headers left from the request are cleared so only the reply's headers are collected into
		// the message.
		message.get_Headers().Clear();
		message.SetStream(responseStream);
		message.InitExtensionStreamChain(message.initializedExtensions);
		message.SetStage(SoapMessageStage.BeforeDeserialize);

		message.set_ContentType(response.get_ContentType());
		message.RunExtensions(message.initializedExtensions);
		// A one-way method returns an empty array without parsing, unless the server answered 500,
		// in which case the fault body is read.
		if (clientMethod.oneWay && ((httpResponse == null) || (httpResponse.get_StatusCode().value__ != 500))) {
			return new Object[0];
		}
		if (!ContentType.IsSoap(message.get_ContentType())) {
			// A non-SOAP content type with status 400 is reported as a WebException rather than
			// parsed.
			if (status == 400) {
				throw new WebException(RequestResponseUtils.CreateResponseExceptionString(httpResponse, responseStream), null, new WebExceptionStatus(7), httpResponse);
			}
			Object[] objs = new Object[]{message.get_ContentType(), this.get_HttpContentType()};
		}
		encode = RequestResponseUtils.GetEncoding(message.get_ContentType());
		// Buffer size for the decoding reader: a synchronous HTTP call uses the content length
		// capped at 16000, for example 12000 stays 12000 and 50000 becomes 16000; an unknown or
		// zero length gives 8000. Async or non-HTTP calls use 512.
		if (!asyncCall && (httpResponse != null)) {
			int responseLen = (int) httpResponse.get_ContentLength();
			if ((responseLen == -1) || (responseLen == 0)) {
				countLen = 8000;
			} else {
				countLen = (responseLen <= 16000) ? responseLen : 16000;
			}
		} else {
			countLen = 512;
		}
		if (encode != null) {
			// With an encoding, the message's own stream, set at SetStream above, is read through a
			// decoding reader. Otherwise the reader reads that stream directly.
			textReader = new XmlTextReader(new StreamReader(message.get_Stream(), encode, true, countLen));
		} else {
			textReader = new XmlTextReader(message.get_Stream());
		}
		textReader.set_Normalization(true);
		// With the resolver set to null the reader does not fetch external resources named in the
		// reply.
		textReader.set_XmlResolver(null);
		textReader.MoveToContent();
		encodeNs = this.get_EncodingNs();
		nsUri = textReader.get_NamespaceURI();
		// Either SOAP envelope namespace, or none, is accepted whatever version this proxy sends;
		// any other namespace is reported as a VersionMismatch SoapException.
		if ((nsUri==null)||(string.get_Length(nsUri) == 0) ) {
			textReader.ReadStartElement("Envelope");
		} else if (string.op_Equality_Boolean(textReader.get_NamespaceURI(), "http://schemas.xmlsoap.org/soap/envelope/")) {
			textReader.ReadStartElement("Envelope", "http://schemas.xmlsoap.org/soap/envelope/");
		} else if (string.op_Equality_Boolean(textReader.get_NamespaceURI(), "http://www.w3.org/2002/06/soap-envelope")) {
			textReader.ReadStartElement("Envelope", "http://www.w3.org/2002/06/soap-envelope");
		} else {
			Object[] objs = new Object[]{nsUri, this.get_EnvelopeNs()};
			throw new SoapException(Res.GetString("WebInvalidEnvelopeNamespace", objs), SoapException.VersionMismatchFaultCode);
		}
		textReader.MoveToContent();
		headerHandler = new SoapHeaderHandling();
		String ns=null;
		// The encoding namespace is handed to header reading only when use has value 1, the same
		// test Serialize uses for its encoded style.
		if (clientMethod.use.value__!=1){
			ns=null;
		}
		else ns=encodeNs;
		// Direction 6 selects the out-header mappings, and nsUri is the envelope namespace found
		// above.
		headerHandler.ReadHeaders(textReader, 
				clientMethod.outHeaderSerializer,
				message.get_Headers(),
				clientMethod.outHeaderMappings,
				new SoapHeaderDirection(6),
				nsUri,
				ns);
		
		
		textReader.MoveToContent();
		 // Body
		textReader.ReadStartElement("Body", nsUri);
		textReader.MoveToContent();
		// A Fault is stored on the message instead of thrown here, so the end tags are still
		// consumed and the closing extensions and header copying still run.
		if (textReader.IsStartElement("Fault", nsUri)) {
			message.SetException(ReadSoapException(textReader));
		} else if (clientMethod.oneWay) {
			textReader.Skip();
			message.SetParameterValues(new Object[0]);
		} else {
			// The return serializer yields the out values as an Object array, stored as the
			// message's parameter values and returned below.
			values=(Object[]) clientMethod.returnSerializer.Deserialize(textReader);
			message.SetParameterValues(values);
		}
		for (; textReader.get_NodeType().value__==XmlNodeType.Whitespace.value__; )
		{
			textReader.Skip();
		}
		// Closes Body: whitespace is skipped first, and when the reader has reached the end of
		// input it only skips instead of requiring an end tag.
		if (textReader.get_NodeType().value__==XmlNodeType.None.value__)
		{
			textReader.Skip();
		}else{
			textReader.ReadEndElement();
		}
		for (; textReader.get_NodeType().value__==XmlNodeType.Whitespace.value__; )
		{
			textReader.Skip();
		}
		// Same closing step for the Envelope end tag.
		if (textReader.get_NodeType().value__==XmlNodeType.None.value__)
		{
			textReader.Skip();
		}else{
			textReader.ReadEndElement();
		}
		// Envelope
		message.SetStage(new SoapMessageStage(8));
		message.RunExtensions(message.initializedExtensions);
		// Copies the reply's headers back onto the proxy's out-header members, before any stored
		// fault is thrown.
		SoapHeaderHandling.SetHeaderMembers(message.get_Headers(), this, clientMethod.outHeaderMappings, new SoapHeaderDirection(6), true);
		if (message.get_Exception() == null) {
			return message.GetParameterValues();
		} else {
			throw message.get_Exception();
		}
	}

	
	/**
	 * Reads a Fault element into an exception, accepting both the SOAP 1.1 child names (faultcode,
	 * faultstring, faultactor, detail) and the SOAP 1.2 ones (Code, Reason, Node, Detail, Role).
	 * Children in any other namespace are skipped, as are unknown names.
	 */
	public SoapException ReadSoapException(XmlReader reader) {
		XmlQualifiedName quName=XmlQualifiedName.Empty;
		String elemS=null;
		String elemV=null;
		String roleS=null;
		XmlNode nodeDetail=null;
		SoapFaultSubcode falutSub = null;
		
		// A Fault in the 2002/06 namespace has its Code read as nested Value and Subcode elements
		// instead of a single qualified-name string.
		boolean isDef = string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2002/06/soap-envelope");
		if (reader.get_IsEmptyElement()) {
			reader.Skip();
		} else {
			for (reader.ReadStartElement(), reader.MoveToContent(); ; reader.MoveToContent()) {
				if ((reader.get_NodeType().value__ != XmlNodeType.EndElement.value__) && (reader.get_NodeType().value__ != XmlNodeType.None.value__)) {
					if (string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://schemas.xmlsoap.org/soap/envelope/") || string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2002/06/soap-envelope") || ((reader.get_NamespaceURI() == null) || (string.get_Length(reader.get_NamespaceURI()) == 0))) {
						if (string.op_Equality_Boolean(reader.get_LocalName(), "faultcode") || string.op_Equality_Boolean(reader.get_LocalName(), "Code")) {
							if (isDef) {
								// The subcode comes back through the ByrefPtr, since the parameter
								// itself is only a local copy in the callee.
								ByrefPtr subPtr=new ByrefPtr(falutSub);
								quName = ReadSoap12FaultCode(reader, falutSub, subPtr);
								falutSub=(SoapFaultSubcode) subPtr.obj;
							} else {
								quName = ReadFaultCode(reader);
							}
							// The fault-code readers consume the whole element themselves, so the
							// loop goes straight to the next MoveToContent.
							continue;
						}
						if (string.op_Equality_Boolean(reader.get_LocalName(), "faultstring") || string.op_Equality_Boolean(reader.get_LocalName(), "Reason")) {
							elemS = reader.ReadElementString();
						} else if (string.op_Equality_Boolean(reader.get_LocalName(), "faultactor") || string.op_Equality_Boolean(reader.get_LocalName(), "Node")) {
							elemV = reader.ReadElementString();
						} else if (string.op_Equality_Boolean(reader.get_LocalName(), "detail") || string.op_Equality_Boolean(reader.get_LocalName(), "Detail")) {
								nodeDetail=new XmlDocument().ReadNode(reader);
						} else if (string.op_Equality_Boolean(reader.get_LocalName(), "Role")) {
							roleS = reader.ReadElementString();
						} else {
							reader.Skip();
						}
						continue;
					}
					reader.Skip();
					continue;
				}
				break;
			}
			for (; reader.get_NodeType().value__==XmlNodeType.Whitespace.value__; )
			{
				reader.Skip();
			}
			if (reader.get_NodeType().value__==XmlNodeType.None.value__)
			{
				reader.Skip();
			}else{
				reader.ReadEndElement();
			}
		}
		// Without a detail element every collected field goes into a SoapHeaderException; with
		// detail only the fault string and code are kept in a plain SoapException.
		if (nodeDetail == null) {
			return new SoapHeaderException(elemS, quName, elemV, roleS, falutSub, null);
		}
		try {
			 return new SoapException(elemS, quName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null ;
	}
	
	/**
	 * Returns the top-level code and hands its nested subcode chain back through subcodeRef; both
	 * are null when the Code element is empty or nesting exceeds the depth limit.
	 */
	public XmlQualifiedName ReadSoap12FaultCode(
			XmlReader reader, 
			SoapFaultSubcode subcode, 
			ByrefPtr subcodeRef) {

		SoapFaultSubcode top=null;
		arrayList list = new arrayList();
		top= ReadSoap12FaultCodesRecursive(reader, 0);
		if (top == null) {
			subcode = null;
			subcodeRef.obj = subcode;
			return null;
		} else {
			subcode = top.get_Subcode();
			subcodeRef.obj = subcode;
			return top.get_Code();
		}
	}
	
	/**
	 * Reads one Code or Subcode level into a SoapFaultSubcode of its Value and nested Subcode. For
	 * example Code with Value s:Sender and a Subcode with Value m:Bad gives
	 * SoapFaultSubcode(s:Sender, SoapFaultSubcode(m:Bad, null)).
	 */
	public SoapFaultSubcode ReadSoap12FaultCodesRecursive(
			XmlReader reader, int depth) {

		XmlQualifiedName value=null;
		SoapFaultSubcode subcode=null;
		value = null;
		// Nesting deeper than 100 levels yields null rather than recursing further, bounding stack
		// use on hostile or malformed replies.
		if (depth > 100) {
			return null;
		}
		if (reader.get_IsEmptyElement()) {
			reader.Skip();
			return null;
		}
		value = null;
		subcode = null;
		for (reader.ReadStartElement(), reader.MoveToContent(); ; reader.MoveToContent()) {
			if ((reader.get_NodeType().value__== XmlNodeType.EndElement.value__) || (reader.get_NodeType().value__==XmlNodeType.None.value__))
			{
				break;
			}
			if (string.op_Equality_Boolean(reader.get_NamespaceURI(), "http://www.w3.org/2002/06/soap-envelope") || ((reader.get_NamespaceURI() == null) || (string.get_Length(reader.get_NamespaceURI()) == 0))) {
				if (string.op_Equality_Boolean(reader.get_LocalName(), "Value")) {
					value = ReadFaultCode(reader);
				} else if (string.op_Equality_Boolean(reader.get_LocalName(), "Subcode")) {
					subcode = ReadSoap12FaultCodesRecursive(reader, depth + 1);
				} else {
					reader.Skip();
				}
			} else {
				reader.Skip();
			}
		}
		for (; reader.get_NodeType().value__ == XmlNodeType.Whitespace.value__;)
		{
			reader.Skip();
		}
		if (reader.get_NodeType().value__ == XmlNodeType.None.value__)
		{
			reader.Skip();
		}
		else {
			reader.ReadEndElement();
			return new SoapFaultSubcode(value, subcode);
		}
		return new SoapFaultSubcode(value, subcode);
	}

	
	/**
	 * Reads an element whose text is a qualified name. For soap:Client the colon is at 4, prefix
	 * soap is resolved through the reader's in-scope namespaces and the local part is Client. Text
	 * with no colon keeps the namespace URI the reader reports after the text. An undeclared
	 * prefix throws InvalidOperationException; an empty element returns null.
	 */
	public XmlQualifiedName ReadFaultCode(XmlReader reader) {
		String text="";
		String ns="";
		String prefix="";
		int colon=0;
		Object[] args=null;
		if (reader.get_IsEmptyElement()) {
			reader.Skip();
			return null;
		}
		reader.ReadStartElement();
		text = reader.ReadString();
		colon = string.IndexOf(text, ":");
		ns = reader.get_NamespaceURI();
		if (colon >= 0) {
			prefix = string.Substring(text, 0, colon);
			ns = reader.LookupNamespace(prefix);
			if (ns == null) {
				args = new Object[1];
				args[0]=prefix;
				throw new InvalidOperationException(Res.GetString("WebQNamePrefixUndefined", args));
			}
		}
		reader.ReadEndElement();
		return new XmlQualifiedName(string.Substring(text, colon + 1), ns);
	}

	
	/**
	 * Overridable hook; Invoke calls it to create each request, and here it returns the base
	 * class's request.
	 */
	public WebRequest GetWebRequest(Uri uri) {

		WebRequest request=null;
		request=super.GetWebRequest(uri);
		return request;
	}

	 /**
	  * Writes the full envelope for message to its stream: declaration, Envelope with namespace
	  * prefixes, Header when there are headers, then Body with the serialized parameters. Use
	  * value 1 selects the encoded style, which adds soapenc, tns and types prefixes and an
	  * encodingStyle attribute on Body.
	  */
	 void Serialize(SoapClientMessage message) {
		 Object temp=null;
		 Stream stream=null;
		 SoapClientMethod clientMethod=null;
		 boolean isRpc=false;
		 String envelopeNs=null;
		 String encodeNs=null;
		 XmlTextWriter xmlWriter=null;
		 StreamWriter writer=null;
		 stream=message.get_Stream();
		 clientMethod = message.get_Method();
		 isRpc = (clientMethod.use.value__ == 1);
		 if (this.get_RequestEncoding() == null) {
			 temp = new UTF8Encoding(false);
		 } else {
			 temp = this.get_RequestEncoding();
		 }
		 envelopeNs = this.get_EnvelopeNs();
		 encodeNs = this.get_EncodingNs();
		 // Writes in the request encoding, or UTF-8 without a byte order mark when none is set.
		 writer = new StreamWriter(stream, (Encoding) temp,128);
		 if (isRpc && (message.get_Headers().get_Count() > 0)) {
			 // The special writer is used only for encoded style with headers present.
			 xmlWriter = new XmlSpecialTextWriter(writer, this.version);
		 } else {
			 xmlWriter = new XmlTextWriter(writer);
		 }
		 xmlWriter.WriteStartDocument();
		 xmlWriter.WriteStartElement("soap", "Envelope", envelopeNs);
		 xmlWriter.WriteAttributeString("xmlns", "soap", null, envelopeNs);
		 if (isRpc) {
			 xmlWriter.WriteAttributeString("xmlns", "soapenc", null, encodeNs);
			 xmlWriter.WriteAttributeString("xmlns", "tns", null, this.clientType.serviceNamespace);
			 xmlWriter.WriteAttributeString("xmlns", "types", null, SoapReflector.GetEncodedNamespace(this.clientType.serviceNamespace, this.clientType.serviceDefaultIsEncoded));
		 }
		 xmlWriter.WriteAttributeString("xmlns", "xsi", null, "http://www.w3.org/2001/XMLSchema-instance");
		 xmlWriter.WriteAttributeString("xmlns", "xsd", null, "http://www.w3.org/2001/XMLSchema");
		 if (message.get_Headers().get_Count() > 0) {
			 // Direction 1 writes the in-headers gathered from the proxy during BeforeSerialize.
			 SoapHeaderHandling.WriteHeaders(xmlWriter, clientMethod.inHeaderSerializer,
					 message.get_Headers(), clientMethod.inHeaderMappings, 
					 new SoapHeaderDirection(1), isRpc, this.clientType.serviceNamespace, 
					 this.clientType.serviceDefaultIsEncoded, envelopeNs);
		 }
		 xmlWriter.WriteStartElement("Body", envelopeNs);
		 if (isRpc) {
			 xmlWriter.WriteAttributeString("soap", "encodingStyle", null, encodeNs);
		 }
		 message.GetParameterValues();
		 clientMethod.parameterSerializer.Serialize(xmlWriter, message.GetParameterValues(), null);
		 // The two end calls close Body and then Envelope.
		 xmlWriter.WriteEndElement();
		 xmlWriter.WriteEndElement();
		 // Flushing pushes the buffered text into the stream so AfterSerialize extensions see the
		 // complete envelope.
		 xmlWriter.Flush();
		 message.SetStage(SoapMessageStage.AfterSerialize);
		 message.RunExtensions(message.initializedExtensions);
	}

	
	public SoapProtocolVersion get_SoapVersion() {

		return this.version;
	}

	
	public void set_SoapVersion(SoapProtocolVersion value) {
		
		this.version=value;
	}

	/**
	 * Soap12 selects the 2002/06 namespaces and application/soap+xml. Every other value selects
	 * the schemas.xmlsoap.org namespaces and text/xml.
	 */
	public String get_EnvelopeNs() {
		if (this.version.value__ == SoapProtocolVersion.Soap12.value__) {
			return "http://www.w3.org/2002/06/soap-envelope";
		}
		return "http://schemas.xmlsoap.org/soap/envelope/";	}

	
	public String get_EncodingNs() {
		if (this.version.value__ == SoapProtocolVersion.Soap12.value__) {
			return "http://www.w3.org/2002/06/soap-encoding";
		}
		return "http://schemas.xmlsoap.org/soap/encoding/";
	}

	
	public String get_HttpContentType() {
		if (this.version.value__ == SoapProtocolVersion.Soap12.value__) {
			return "application/soap+xml";
		}
		return "text/xml";
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	/**
	 * Carries one async call's method name and arguments from BeginInvoke to
	 * InitializeAsyncRequest, which fills Message; AsyncBufferedSerialize and EndInvoke then read
	 * that Message.
	 */
	public  static class InvokeAsyncState extends Objectpeer
	{
		public static final String AN_iNET = "system.web.services";
		public String MethodName;
		public Object[] Parameters;
		public SoapClientMessage Message;

		public InvokeAsyncState(String methodName, Object[] parameters) {
			MethodName = methodName;
			Parameters = parameters;
		}
		public InvokeAsyncState(){}
	}
}
