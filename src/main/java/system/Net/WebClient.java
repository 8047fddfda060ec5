/*
 * Sends requests through WebRequest and returns their responses as byte arrays, streams or files.
 * Each download or upload first resolves the address against the base address, then creates a new
 * WebRequest and stores it in _request. Later steps of the same call read that field (content
 * length, content type, GetResponse), and so does get_ResponseHeaders. Downloads take the response
 * stream straight away. Uploads take the request stream, write the body, close it, and only then
 * read the whole response through ResponseAsBytes; form values are percent-encoded by the private
 * UrlEncode helpers first.
 */
package system.Net;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import system.Buffer;
import system.Collections.Specialized.NameValueCollection;
import system.ComponentModel.component;
import system.IO.Stream;
import system.IO.StreamWriter;
import system.IO.iOException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Text.Encoding;
import system.Uri;
import system.array;
import system.exception;
import system.math;

/** 
 * WebClient 操作 web 资源
 * 
 */
public final class WebClient extends component
{

	public static final String AN_iNET = "system";

	/** 基础地址 */
	private String _baseUri;

	/** 凭证 */
	private ICredentials _credential;

	/** 查询字符串 */
	private NameValueCollection _queries;

	/** 头部 */
	private WebHeaderCollection _headers;

	/** 响应头 */
	private WebHeaderCollection _responseHeaders;

	/** 请求 */
	private WebRequest _request;

	/** 默认构造方法 */
	public WebClient() 
	{
		// Only this constructor starts _queries as an empty collection; the proxy constructor
		// leaves it null, and _headers is null in both until set_Headers is called.
		_queries = new NameValueCollection();
	}

	public WebClient(TransparentProxy proxy) 
	{
		super(proxy);
	}

	/** 获取基础地址 */
	public String get_BaseAddress()
	{
		return _baseUri;
	}

	/** 获取凭据 */
	public ICredentials get_Credentials()
	{
		if (_credential != null)
		{

		}

		return _credential;
	}

	/** 获取头部 */
	public WebHeaderCollection get_Headers()
	{
		return _headers;
	}

	/** 获取查询字符串 */
	public NameValueCollection get_QueryString()
	{
		return _queries;
	}

	/** 获取响应头 */
	public WebHeaderCollection get_ResponseHeaders()
	{
		if (_responseHeaders != null)
		{
		  return _responseHeaders ;
		}
		// With no override set, this asks the most recent request for its response, so a download
		// or upload must have run on this client first; each later call replaces _request and so
		// changes what is returned.
		return this._request.GetResponse().get_Headers();
	}

	/** 设置基础地址 */
	public void set_BaseAddress(String value)
	{
		_baseUri = value;
	}

	/** 设置凭据 */
	public void set_Credentials(ICredentials value)
	{
		_credential = value;
	}

	/** 设置头部 */
	public void set_Headers(WebHeaderCollection value)
	{
		_headers = value;
	}

	/** 设置查询字符串 */
	public void set_QueryString(NameValueCollection value)
	{
		_queries = value;
	}

	/** 设置响应头 */
	public void set_ResponseHeaders(WebHeaderCollection value)
	{
		_responseHeaders = value;
	}

	/** 从资源下载数据 */
	public byte[] DownloadData(String address)  
	{
		Stream inputStream = getInternalInputStream(address);
		// Read to the end: the stream's reported length only counts the bytes already arrived.
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		byte[] chunk = new byte[8192];
		int n;
		while ((n = inputStream.Read_U0(chunk, 0, chunk.length)) > 0)
			buffer.write(chunk, 0, n);
		inputStream.Close();
		return buffer.toByteArray();

	}

	/** 从资源下载数据到给定文件 */
	public void DownloadFile(String address, String fileName) 
	{
		try
		{
			// The file is created or truncated before the download starts, so it already exists
			// when the download fails.
			FileOutputStream fos = new FileOutputStream(fileName);
			fos.write(DownloadData(address));
			fos.close();
		}
		catch (Exception e)
		{
			// Any failure, whether opening the file, downloading or writing, is replaced by a bare
			// iOException and the cause is dropped.
			throw new iOException();
		}

	}

	/** 打开用于读取数据的可读流 */
	public Stream OpenRead(String address) 
	{
		return getInternalInputStream(address);
	}

	/** 打开用于将数据发送到资源的流, 请求方式为 POST */
	public Stream OpenWrite(String address) 
	{
		return OpenWrite(address, "POST");
	}

	/** 打开用于将数据发送到资源的流 */
	public Stream OpenWrite(String address, String method) 
	{
		return getInternalOutputStream(address, method);
	}

	/** 将数据缓冲区上载到资源, 请求方式为 POST */
	public byte[] UploadData_U1(String address, byte[] data) 
	{
		return UploadData_U2(address, "POST", data);
	}

	/** 将数据缓冲区发到资源 */
	public byte[] UploadData_U2(String address, String method, byte[] data)
		
	{

		Stream os = getInternalOutputStream(address, method);
		// _request is the request that getInternalOutputStream just created, so this length
		// describes this body.
		_request.set_ContentLength(data.length);
		try
		{
			os.Write_U0(data, 0, data.length);
			os.Close();
			// The body stream is closed before GetResponse, and the reply is read in full by
			// ResponseAsBytes.
			return ResponseAsBytes(_request.GetResponse());
		}
		catch (Exception e)
		{
			throw new iOException();
		}
	}

	/** 将本地文件上传到资源, 请求方式为 POST */
	public byte[] UploadFile(String address, String fileName) 
	{
		return UploadFile(address, "POST", fileName);
	}

	/** 将本地文件上传到资源 */
	public byte[] UploadFile(String address, String method, String fileName) 
	{
			Stream os = getInternalOutputStream(address, method);
			try
			{
				FileInputStream fis = new FileInputStream(fileName);
				// The whole file is read into memory with one read, sized from available().
				int size = fis.available();
				byte[] buffer = new byte[size];
				fis.read(buffer);
				_request.set_ContentLength(size);
				// Files up to 8192 bytes go out in one write; larger ones go out in 1024-byte
				// pieces plus a remainder. For example, 10000 bytes gives 9 writes at offsets 0 to
				// 8192 and a last write of 784 bytes at offset 9216.
				if (size <= 8192)
				{
					os.Write_U0(buffer, 0, size);
				}
				else
				{
					int oddment = size % 1024;
					int complete = size / 1024;
					int offset = 0;
					// The update runs i++ before offset = i * 1024, so offset always matches the
					// chunk about to be written.
					for (int i = 0; i < complete; i++, offset = i * 1024)
					{
						os.Write_U0(buffer, offset, 1024);
					}
					os.Write_U0(buffer, complete * 1024, oddment);
				}
				os.Close();
				fis.close();
				return ResponseAsBytes(_request.GetResponse());
			}
			catch (Exception e)
			{
				throw new iOException();
			}
	}

	/** 使用 POST 方法将指定名称值集合上载到资源 */
	public byte[] UploadValues(String address, NameValueCollection data) 
	{
		return UploadValues(address, "POST", data);
	}

	/** 使用指定的方法将指定的名称值集合上载到资源 */
	public byte[] UploadValues(String address, String method, NameValueCollection data) 
	{
		// Only POST is handled, compared ignoring case; any other method, or null, returns null
		// before any request is made.
		if (method == null || !method.toUpperCase().equals("POST"))
		{
			return null;
		}
		String andStr = "", allStr = "";
		String[] keys = null;
		int size = 0;

		StreamWriter sw = null;
		Stream os = getInternalOutputStream(address, method);
		try
		{
			_request.set_ContentType("application/x-www-form-urlencoded");

			sw = new StreamWriter(os, Encoding.get_ASCII());
			keys = data.get_AllKeys();
			size = keys.length;
			for (int i = 0; i < size; i++)
			{
				// The '&' joiner applies only from the second pair on, so keys a and b give
				// a=1&b=2; each key and value is UTF-8 percent-encoded.
				allStr = andStr + UrlEncode(keys[i]) + "=" + UrlEncode(data.get_Item(keys[i]));
				sw.Write(allStr);
				andStr = "&";
			}

			sw.Write( "\r\n");
			// Disposing the writer here ends the body before GetResponse; clearing sw keeps the
			// finally block from disposing it a second time.
			sw.Dispose_IDisposable();
			sw = null;
			return ResponseAsBytes(_request.GetResponse());
		}
		catch (Exception e)
		{
			// Any failure, including a null data collection, becomes a plain exception with an
			// empty message.
			throw new exception("");
		}
		finally 
		{
			if (sw != null)
				sw.Dispose_IDisposable();

			// The request stream is disposed in every case, including after a successful response.
			if (os != null)
				os.Dispose_IDisposable();
		}
	}

	/** 对请求复制头部 */
	private void CopyHeaders(WebRequest req)
	{
	}

	/** 获取输入流 */
	private Stream getInternalInputStream(String address) 
	{
		Uri absUri = null;
		if (_baseUri != null && _baseUri.length() > 0)
		{
			absUri = GetAbsolutedUri(_baseUri, address);
		}
		else
		{
			absUri = new Uri(address);
		}
		_request = WebRequest.Create(absUri);
		return _request.GetResponse().GetResponseStream();
	}

	/** 获取输出流 */
	private Stream getInternalOutputStream(String address, String method) 
	{
		Uri absUri = null;
		// Only null is checked here, but GetAbsolutedUri treats an empty base as absent, so this
		// resolves addresses the same way as the input path.
		if (_baseUri != null)
		{
			absUri = GetAbsolutedUri(_baseUri, address);
		}
		else
		{
			absUri = new Uri(address);
		}
		_request = WebRequest.Create(absUri);
		// A null or empty method leaves the method as WebRequest.Create set it.
		if (method != null && method.length() != 0)
		{
			_request.set_Method(method);
		}
		// Only the request body stream is returned; the response is fetched later by the caller.
		return _request.GetRequestStream();
	}
	
    /**
     * Maps 0 to 9 to '0' to '9' and 10 to 15 to lowercase 'a' to 'f'; callers pass only values
     * masked to 0..15.
     */
    private static char IntToHex(int n){
        if (n <= 9)
            return (char)(0x30 + n);
        else
            return (char)((0x61  + n - 10));
    }
    /**
     * Safe characters pass through the encoder unchanged: ASCII letters, digits and the eight
     * marks below. Space is not safe and is handled separately as '+'.
     */
    private static boolean IsSafe(char ch) {
        if (((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z')) || ((ch >= '0') && (ch <= '9'))) {
            return true;
        }
        switch (ch) {
            case '\'':
            case '(':
            case ')':
            case '*':
            case '-':
            case '.':
            case '!':
            case '_':
                return true;
        }
        return false;
    }
    
    /** 获取响应的字节数组 */
	private byte[] ResponseAsBytes(WebResponse resp) 
	{
		boolean lengthUnknown = false;
		int offset = 0;
		int readLen = 0;
		long size = 0L;
		byte byteArray[];
		byte backArray[];
		Stream responseStream = null;
		size = resp.get_ContentLength();
		// 长度未知时按 65536 字节分块扩容
		if (size == -1)
		{
			lengthUnknown = true;
			size = 65536;
		}
		// The buffer is sized to the announced length, or to 65536 when the length is unknown.
		byteArray = new byte[(int) (math.checkUInt32((int) size) & 0xffffffffL)];

		responseStream = resp.GetResponseStream();
		readLen = responseStream.Read_U0(byteArray, offset, (int) size
				- offset);
		for (; readLen != 0;)
		{
			offset += readLen;
			// Growth happens only when the buffer is exactly full. For example, 100000 bytes of
			// unknown length fill 65536, grow the buffer to 131072, take the remaining 34464, and
			// the next read of 0 ends the loop.
			if (lengthUnknown && offset == size)
			{
				size += 65536;
				backArray = new byte[(int) (math.checkUInt32((int) size) & 0xffffffffL)];
				Buffer.BlockCopy(new array(byteArray), 0, new array(
						backArray), 0, offset);
				byteArray = backArray;
			}
			readLen = responseStream.Read_U0(byteArray, offset, (int) size
					- offset);
		}
		responseStream.Close();

		// A known length returns the buffer as allocated; an unknown one is trimmed to offset
		// bytes, which is 100000 in the example above.
		if (!lengthUnknown) 
			return byteArray;
		
		backArray = new byte[(int) (math.checkUInt32(offset) & 0xffffffffL)];
		Buffer.BlockCopy(new array(byteArray), 0, new array(backArray), 0, offset);
		return backArray;
	}

	/**
	 * Encodes as UTF-8 by default; null text gives null.
	 */
	private static String UrlEncode(String text) {
        if (text != null) {
            return UrlEncode(text, Encoding.get_UTF8());
        }
        return null;
    }

	private static String UrlEncode(String text, Encoding encoding) {
        if (text != null) {
            // The encoded bytes are all ASCII, so decoding them as ASCII yields the
            // percent-encoded text.
            return Encoding.get_ASCII().GetString_U0(UrlEncodeToBytes(text, encoding));
        }
        return null;
    }

    private static byte[] UrlEncodeToBytes(String text, Encoding encoding) {
        if (text == null) {
            return null;
        }
        byte[] bytes = encoding.GetBytes(text);
        return UrlEncodeBytesToBytesInternal(bytes, 0, bytes.length, false);
    }

    private static byte[] UrlEncodeBytesToBytesInternal(byte[] bytes, int offset, int count, boolean alwaysCreateReturnValue) {
        int spaceCount = 0;
        int unsafeCount = 0;
        int index = 0;
        char ch = ' ';
  
        byte currentByte = 0;
        byte[] byteArray = null;
        for (int i = 0; i < count; i++) {
            ch = (char) (bytes[offset + i] & 0xFF);
            if (ch == ' ') {
                spaceCount++;
            } else if (!IsSafe(ch)) {
                unsafeCount++;
            }
        }
        // With nothing to encode, the input array itself is returned rather than a copy, unless
        // alwaysCreateReturnValue is set.
        if (!alwaysCreateReturnValue && (spaceCount == 0) && (unsafeCount == 0)) {
            return bytes;
        }
        // Each unsafe byte takes two extra bytes ('%' plus two hex digits), while a space stays
        // one byte as '+'. For example, "a b&" needs 4 + 2 = 6 bytes and becomes "a+b%26".
        byteArray = new byte[(int) (math.checkUInt32(count + (unsafeCount * 2)) & 0xffffffffL)];
        char currentChar=' ';
        for (int j= 0; j < count; j++) {
            currentByte = bytes[offset + j];
            // Bytes are read as unsigned, so UTF-8 lead and trail bytes (128 to 255) are never
            // safe; a byte 0xC3 becomes "%c3".
            if (IsSafe(currentChar = (char) (currentByte & 0xFF))) {
                byteArray[index++] = currentByte;
            }   else if (currentChar == ' ') {
                byteArray[index++] = 0x2b;
             } else {
                byteArray[index++] = 0x25;
                // The shift runs on the signed byte, but masking with 15 keeps only the high
                // nibble, so a negative byte still gives the right digit.
                byteArray[index++] =(byte)( IntToHex((currentByte >> 4) & 15) &0xffffffff);
                byteArray[index++] =(byte)( IntToHex(currentByte & 15) &0xffffffff);
            }
        }
        return byteArray;
    }
	
	/**
	 * Joins the parts with exactly one slash between them: base "a/" with "/b", "a/" with "b", "a"
	 * with "b" and "a" with "/b" all give "a/b". A null or empty base uses the relative text as
	 * is.
	 */
	private Uri GetAbsolutedUri(String base, String relative)
	{
		if( base == null || base.length()==0 )
			return new Uri(relative);

		// The joiner is a forward slash, as used in URLs.
		String seperator = "/";
		
		if( base.endsWith(seperator) ) {
			// 去除relative前面可能的斜线(去除目录分割符)
			if( relative.startsWith(seperator) ) {
				return new Uri(String.valueOf(base + relative.substring(1)));
			}
			else {
				return new Uri(String.valueOf(base + relative));
			}
		}
		
		if( relative.startsWith(seperator) ) {
			return new Uri(base + relative);
		}
		
		return new Uri(base + seperator + relative);

	}
}
