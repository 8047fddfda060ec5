/*
 * Builds HTTP GET calls for named web-service methods by encoding the arguments into the request
 * URL. Calls either go through the base class's asynchronous send path or run synchronously over a
 * raw socket. Each subclass's HttpClientType is built once and cached by runtime type;
 * GetClientMethod resolves names against it, GetParameterWriter supplies parameter names, and a
 * MimeReturnReader built from the method's reader settings turns the response into the return
 * value. Invoke keeps the last Set-Cookie value and its host as instance state, and BeginInvoke
 * state reaches EndInvoke through the base class.
 */
package system.Web.Services.Protocols;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;

import system.AsyncCallback;
import system.IAsyncResult;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IO.StringReader;
import system.Net.HttpWebResponse;
import system.Net.WebRequest;
import system.Net.WebResponse;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Uri;
import system.exception;

import utils.ByrefPtr;

public class HttpSimpleClientProtocol extends HttpWebClientProtocol
{
	public static final String AN_iNET = "system.web.services";
	private HttpClientType clientType ;
	private Object returnValue  = null;
	private String cookievalue = null ;
	private String cookieHost = null ;

	public HttpSimpleClientProtocol()
	{
		try
		{
			// The cache is keyed by the runtime subclass type, so method metadata is reflected
			// only on the first instance of each subclass. If this throws, the exception is
			// printed and clientType stays null.
			Object o = WebClientProtocol.GetFromCache(GetType());
			if (o != null)
			{
				clientType = (HttpClientType)(o);
			}
			else
			{
				clientType = new HttpClientType(GetType());
				WebClientProtocol.AddToCache(GetType(), clientType);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public HttpSimpleClientProtocol(TransparentProxy rp)
	{ 
		super(rp);
	}

	/**
	 * Carries one call's method, writer and arguments from BeginInvoke through the base class's
	 * send machinery.
	 */
	public class InvokeAsyncState extends Objectpeer
	{
		public static final String AN_iNET = "system.web.services";
		HttpClientMethod Method;
		MimeParameterWriter ParamWriter;
		Object[] Parameters;
		MemoryStream MemoryStream;

		public InvokeAsyncState(HttpClientMethod method, MimeParameterWriter paramWriter, Object[] parameters)
		{
			Method = method;
			ParamWriter = paramWriter;
			Parameters = parameters;
		}
	}


	/**
	 * A request body is written only when there is a writer, that writer uses WriteRequest, and
	 * there is at least one argument.
	 */
	public void AsyncBufferedSerialize(WebRequest request, Stream requestStream, Object internalAsyncState)
	{
		InvokeAsyncState iaState = (InvokeAsyncState)(internalAsyncState);
		if (iaState.ParamWriter == null)
		{
			return;
		}
		if (!iaState.ParamWriter.get_UsesWriteRequest())
		{
			return;
		}
		if (iaState.Parameters.length <= 0)
		{
			return;
		}
		iaState.ParamWriter.WriteRequest(requestStream, iaState.Parameters);
	}

	public IAsyncResult BeginInvoke(String methodName, String requestUrl, Object[] parameters, AsyncCallback callback, Object asyncState)
	{
		String url = null;
		String myName = GetType().get_FullName();
		int ii = 0;

		requestUrl = requestUrl.substring(7);
		if (requestUrl.indexOf(':') == -1)
		{
			int index = requestUrl.indexOf('/');
			String host=requestUrl.substring(0, index);
			String path=requestUrl.substring(index+1);
			host = host +":80/";
			requestUrl = "http://"+host+path;
		}
		else
		{
			requestUrl = "http://"+requestUrl;
		}

		HttpClientMethod method = GetClientMethod(methodName);
		MimeParameterWriter mpWriter = GetParameterWriter(method);
		//marca si no fue hecha de esta forma
		boolean isMis = true;
		if (requestUrl.indexOf(":80/") == -1)
		{
			isMis = false;
			int index = requestUrl.lastIndexOf('/');
			String pageUrl = requestUrl.substring(0, index);
			String operation = requestUrl.substring(index+1);
			//assumiendo que se abre un webform o un webservice
			if (pageUrl.indexOf(".asmx") !=-1 || pageUrl.indexOf("aspx")  != -1)
			{
				requestUrl = pageUrl + "?op_name="+operation;
			}
		}

		// The separator is "&" only after the op_name rewrite; otherwise it is "?". Names come
		// from mpWriter.paramInfos by position, so the method needs a writer with at least one
		// name per argument. For example, arguments {3, "a b"} with names x,y append "?x=3&y=a+b".
		if (parameters.length > 0)
		{
			String s = "";

			//marca con solo and debe ser correguido si es aspx o asmx
			if (!isMis && requestUrl.indexOf('?') != -1) s = "&";
			else s = "?";

			for (int i=0; i<parameters.length; i++)
			{
				String paramName = mpWriter.paramInfos[i].get_Name();
				if (i == 0)
					s += paramName + "=" + encodeParameter(parameters[i]);
				else
					s += "&" + paramName + "=" + encodeParameter(parameters[i]);
			}
			requestUrl += s;
		}
		Uri uri = new Uri(requestUrl);
		HttpSimpleClientProtocol_InvokeAsyncState invokeAsync = new HttpSimpleClientProtocol_InvokeAsyncState(method, mpWriter, parameters);

		// The final flag tells the base class whether the writer will supply a request body.
		return (super.BeginSend(uri, invokeAsync, callback, asyncState, mpWriter != null && mpWriter.get_UsesWriteRequest()));
	}

	/**
	 * Each value is converted with toString and form-encoded as UTF-8. The Java platform must
	 * support UTF-8, so the catch branch is not expected to run.
	 */
	private static String encodeParameter(Object value)
	{
		try
		{
			return URLEncoder.encode(value.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public Object EndInvoke(IAsyncResult asyncResult)
	{
		Stream stream = null;
		WebResponse res = null;
		HttpSimpleClientProtocol_InvokeAsyncState state=null;

		Object refParam_1 = null;
		// ByrefPtr wrappers act as out parameters for EndSend. Their obj fields are read back
		// afterwards: the first holds the call state, the second the response stream.
		ByrefPtr refParam_1_ptr = new ByrefPtr(refParam_1);
		Object refParam_2 = null;
		ByrefPtr refParam_2_ptr = new ByrefPtr(refParam_2);


		res = super.EndSend(asyncResult, refParam_1, refParam_1_ptr, stream, refParam_2_ptr);
		refParam_1 = refParam_1_ptr.obj;
		refParam_2 = refParam_2_ptr.obj;
		stream = (Stream)refParam_2;
		state = (HttpSimpleClientProtocol_InvokeAsyncState)refParam_1;

		return (ReadResponse(state.Method, res, stream));
	}

	public Object ReadResponse(HttpClientMethod method, WebResponse response, Stream responseStream)
	{
		HttpWebResponse httpRes = null;
		MimeReturnReader returnReader = null;
		// A new reader is created on each call from the method's readerType and readerInitializer.
		returnReader = (MimeReturnReader)(MimeFormatter.CreateInstance(method.readerType, method.readerInitializer));

		return (returnReader.Read(response, responseStream));
	}

	/**
	 * The single-element arrays serve as out parameters and are reset first. The buffered bytes
	 * are handed over once and the stream is cleared, so a later call returns false.
	 */
	public boolean GetAsyncRequestBuffer(Object internalAsyncState, byte[][] buffer, int[] offset, int[] count)
	{
		InvokeAsyncState iaState = (InvokeAsyncState)(internalAsyncState);
		buffer[0] = null;
		offset[0] = 0;
		count[0] = 0;
		if (iaState.MemoryStream == null)
		{
			return false;
		}
		buffer[0] = iaState.MemoryStream.ToArray();
		count[0] = buffer[0].length;
		iaState.MemoryStream = null;
		return true;
	}

	public HttpClientMethod GetClientMethod(String methodName)
	{
		HttpClientMethod hccMethod = clientType.GetMethod(methodName);
		if (hccMethod != null) return hccMethod;
		throw new exception("method name is error !")  ;
	}

	public MimeParameterWriter GetParameterWriter(HttpClientMethod method)
	{
		// A method without a writerType gets no writer, which BeginInvoke treats as having no
		// request body.
		if (method.writerType == null)
		{
			return null;
		}
		return (MimeParameterWriter)(MimeFormatter.CreateInstance(method.writerType, method.writerInitializer));
	}

	public void InitializeAsyncRequest(WebRequest request, Object internalAsyncState)
	{
		HttpSimpleClientProtocol_InvokeAsyncState iaState = (HttpSimpleClientProtocol_InvokeAsyncState)(internalAsyncState);
		// A zero content length is set because the arguments travel in the URL, not the body.
		request.set_ContentLength(0L);
	}


	public Object Invoke(String methodName, String requestUrl, Object[] parameters)
	{
		try
		{
			String url         = null;
			String myName      = GetType().get_FullName();
			int ii = 0;
			requestUrl = requestUrl.substring(7);
			if (requestUrl.indexOf(':') == -1)
			{
				int index = requestUrl.indexOf('/');
				String host=requestUrl.substring(0, index);
				String path=requestUrl.substring(index+1);
				host = host +":80/";
				requestUrl = "http://"+host+path;
			}
			else
			{
				requestUrl = "http://"+requestUrl;
			}
			HttpClientMethod method = GetClientMethod(methodName);
			MimeParameterWriter mpWriter = GetParameterWriter(method);


			//marca si no fue hecha de esta forma
			boolean isMis = true;
			if (requestUrl.indexOf(":80/") == -1)
			{
				isMis = false;
				int index = requestUrl.lastIndexOf('/');
				String pageUrl = requestUrl.substring(0, index);
				String operation = requestUrl.substring(index+1);
				//assumiendo que se abre un webform o un webservice
				if (pageUrl.indexOf(".asmx") !=-1 || pageUrl.indexOf("aspx")  != -1)
				{
					requestUrl = pageUrl + "?op_name="+operation;
				}
			}

			if (parameters.length > 0)
			{
				String s = "";

				//marca con solo and debe ser correguido si es aspx o asmx
				if (!isMis && requestUrl.indexOf('?') != -1) s = "&";
				else s = "?";

				for (int i=0; i<parameters.length; i++)
				{
					String paramName = mpWriter.paramInfos[i].get_Name();
					if (i == 0)
						s += paramName + "=" + encodeParameter(parameters[i]);
					else
						s += "&" + paramName + "=" + encodeParameter(parameters[i]);
				}
				requestUrl += s;
			}
			String response = "";
			// Encoded values already use '+' for spaces; this replaces any remaining spaces in the
			// base URL the same way.
			requestUrl = requestUrl.replace(' ', '+');
			URL u = new URL(requestUrl);
			Socket s = new Socket(u.getHost(), u.getPort());
			//Enabling Socket Timeout .. to read
			int timeout = super.get_Timeout();							//miliSeconds
			// A timeout of zero leaves the socket's default blocking read.
			if(timeout != 0)
				s.setSoTimeout(timeout);

			PrintWriter out = new PrintWriter(s.getOutputStream());
			// The request is HTTP/1.0, and getFile supplies both the path and the query. The empty
			// line printed afterwards ends the headers.
			out.print("GET " + u.getFile() +
			" HTTP/" + "1.0" + "\r\n");
			out.print("Host: " + u.getHost() + ':' + u.getPort() + "\r\n");
			// The stored cookie is sent only when a cookie container is set, a value has been
			// captured, and the request goes to the host that sent it.
			if (super.get_CookieContainer()!=null && cookievalue != null && u.getHost().equals(cookieHost))
			{
				Object o = cookievalue;
				out.print("Cookie: "+o + "\r\n");
			}
			out.print("\r\n");
			out.print("");
			out.print("\r\n\r\n");
			out.flush();
			//leer respuesta

			boolean isMatch=false;
			// The reading mode depends on whether the initializer's class name ends in
			// "PatternMatcher".
			if (method.readerInitializer!=null) if (method.readerInitializer.getClass().getName().endsWith("PatternMatcher"))  isMatch=true;

			String line;


			StringReader r=null;
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));

			boolean isReturn = false;
			// Reading stops when the server closes the connection, which an HTTP/1.0 server does
			// after the response.
			while ((line = in.readLine()) != null)
			{
				if (line.startsWith("Set-Cookie:"))
				{
					// Dropping twelve characters removes "Set-Cookie: " including the space. Only
					// the last such header is kept, and it is also put into the shared cache under
					// "cookie".
					cookievalue = line.substring(12);
					cookieHost = u.getHost();
					WebClientProtocol.AddToCache("cookie", cookievalue);
				}

				// XML mode collects lines from the first one starting with "<?xml" and keeps their
				// newlines. Pattern mode collects from the first empty line, the end of the
				// headers, and joins lines without newlines.
				if (!isMatch)
				{
				//busca por startcode
				//lee toda la respuesta
				if (line.startsWith("<?xml")) isReturn = true;
				if (isReturn)
				{
					response += line + "\n";
				}
				}
				else
				{
					//lee los datos y los guarda
					if (line.length() == 0) isReturn = true;
					if (isReturn) { response += line; }
				}

			}
			in.close();
			out.close();

			// An empty collected body returns null.
			if (response.length() == 0) return null;
			MimeReturnReader mrReader=null;
			Object obj = null;

			// The pattern reader is given the raw string, while other readers get a StringReader
			// over it.
			if (isMatch)   //es PatternMatcher??
			{
				mrReader = (MimeReturnReader)(MimeFormatter.CreateInstance(method.readerType, method.readerInitializer));
				obj = mrReader.Read(response);
			}
			else
			{
				r = new StringReader(response);
				mrReader = (MimeReturnReader)(MimeFormatter.CreateInstance(method.readerType, method.readerInitializer));
				obj = mrReader.Read(r);
			}
			return obj;
			}
			catch(Exception e)
			{
				// Any failure is printed and null is returned, so callers cannot tell it apart
				// from an empty response.
				e.printStackTrace();
				return null;
			}
	}
};
