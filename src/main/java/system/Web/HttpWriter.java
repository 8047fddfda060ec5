/*
 * Buffers response text and bytes as an ordered list of response elements, encoding characters
 * through the response's encoder on the way. Write methods fill a 64-char staging buffer, and
 * FlushCharBuffer encodes pending characters into HttpResponseBufferElement bytes. Every byte,
 * file, send, filter, length and snapshot call flushes pending characters first, so the output
 * keeps the order of the calls. The element list is later written out by one of the Send overloads
 * or pushed through an installed filter stream. When the response has buffering off, each write
 * ends with myResponse.Flush(); only the HttpResponse constructor sets up the buffers and the
 * cached encoding.
 */
package system.Web;

import java.util.ArrayList;

import javax.servlet.ServletOutputStream;

import system.ArgumentOutOfRangeException;
import system.IO.Stream;
import system.IO.TextWriter;
import system.IntPtr;
import system.Text.Encoder;
import system.Text.Encoding;
import system.object;

public  class HttpWriter extends TextWriter 
{
	public static final String AN_iNET="system.web";
	private HttpResponse myResponse;
	private HttpResponseStream myStream;
	private HttpResponseStreamFilterSink myFilterSink;
	/**
	 * Most recently created buffer element; character encoding and BufferData_U0 append into it
	 * next, and it is null after ClearBuffers.
	 */
	public HttpResponseBufferElement _lastBuffer ;
	private Stream myInstalledFilter ;
	private char[] myCharBuffer ;
	private int myCharBufferLength ;
	/**
	 * Unused slots in myCharBuffer; the write position is myCharBufferLength - myCharBufferFree,
	 * so equal values mean nothing is pending.
	 */
	private int myCharBufferFree ;
	private boolean myResponseBufferingOn ;
	private Encoding myResponseEncoding ;  
	// flag set when encoding used
	private boolean myResponseEncodingUsed ;
	private Encoder myResponseEncoder ;   
	private int myResponseCodePage ;
	private boolean myResponseCodePageIsAsciiCompat ;
	
	/**
	 * Ordered output elements, either buffer or file elements; this order is the order in which
	 * they are sent or filtered.
	 */
	ArrayList _buffers = null;
	
	public Encoding get_Encoding(){
		
		// Fetches the encoding from the response only when nothing is cached; the HttpResponse
		// constructor has already cached it through UpdateResponseEncoding.
		if( myResponseEncoding == null ){
			myResponseEncoding = myResponse.get_ContentEncoding();
		}
		return myResponseEncoding;
	}
	
	public void Close(){
		myResponse.Flush();
		myResponse.Close();
	}
	
	public void Flush(){
		
	}
   
	// base methods
	public void Write(char ch){
		// move this char to our private buffer
		if( myCharBufferFree == 0 )
			FlushCharBuffer(false);
		
		// Example: with length 64 and 64 free, the char lands in slot 0 and free drops to 63; the
		// flush above guarantees a free slot.
		myCharBuffer[myCharBufferLength-myCharBufferFree] = ch;
		myCharBufferFree--;
		
		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public void Write(char [] buffer, int index, int count){
		// A null array is reported through the same range exception as a bad index or count.
		if( buffer == null || index < 0 || count < 0 || buffer.length - index < count)
			throw new ArgumentOutOfRangeException("index");
		
		if( count == 0 )
			return;
		
		while( count > 0 ){
			if( myCharBufferFree == 0 )
				FlushCharBuffer(false);
			// Copies the smaller of what remains and what fits; 100 chars into an empty 64-char
			// buffer go as 64, then a flush, then 36.
			int cc = (count >= myCharBufferFree) ? myCharBufferFree : count;
			System.arraycopy(buffer, index, myCharBuffer, myCharBufferLength-myCharBufferFree, cc );
			myCharBufferFree -= cc;
			index += cc;		
			count -= cc;
		}
		
		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}
	
	public void Write(String s){
		if( s == null )
			return;
		int len = s.length();
		int index = 0;
		
		while( len > 0 ){
			if( myCharBufferFree == 0 )
				FlushCharBuffer(false);
			int cc = (len >= myCharBufferFree) ? myCharBufferFree : len;
			s.getChars( index, index+cc, myCharBuffer, myCharBufferLength-myCharBufferFree );
			myCharBufferFree -= cc;
			index += cc;		
			len -= cc;
		}

		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}
	
	public void WriteString(String s, int index,int count){
		if( s == null )
			return;	
		while( count > 0 ){
			if( myCharBufferFree == 0 )
				FlushCharBuffer(false);
			int cc = (count >= myCharBufferFree) ? myCharBufferFree : count;
			// Index and count go straight to String.getChars, which throws
			// StringIndexOutOfBoundsException when the range leaves the string; a count of zero or
			// less writes nothing.
			s.getChars( index, cc+index, myCharBuffer, myCharBufferLength-myCharBufferFree );
			myCharBufferFree -= cc;
			index += cc;		
			count -= cc;
		}
		
		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public void Write(Object obj){
		if( obj == null )
			return;
		
		// An HttpValueCollection is written in its ToString(true) form, this library's object type
		// through its own ToString(), and anything else through Java toString().
		if( obj instanceof HttpValueCollection ){
			Write(((HttpValueCollection)obj).ToString(true));
		}else if( obj instanceof object ){
			Write(((object) obj).ToString());  // else use the string conversion of the object
		}else{
			Write(obj.toString());
		}
		
		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public void WriteBytes_U0(byte [] data, int offset, int size){
		WriteFromStream_U0(data, offset, size);
	}

	public void WriteLine(){
		// CR and LF are written together, so two free slots are needed; with fewer, the pending
		// characters are encoded first.
		if( myCharBufferFree < 2 )
			FlushCharBuffer(false);
		int cc = myCharBufferLength - myCharBufferFree;
		myCharBuffer[cc]   = '\r';
		myCharBuffer[cc+1] = '\n';
		myCharBufferFree -= 2; 
		
		// if no buffering, flush results now
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public Stream get_OutputStream(){
		return myStream;
	}
	
	public void Send(HttpResponse res){
		// Pending characters are encoded with the encoder flushed, so its trailing state is
		// emitted before the elements are written.
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
		try{
			ServletOutputStream output = res.res.getOutputStream();
			output.flush();
			IHttpResponseElement ele;
			int cc = _buffers.size();
			if ( cc > 0 ){
				for (int i=0; i < cc; i++){  // write every buffered element
					ele = (IHttpResponseElement)_buffers.get(i);
					// Each element's bytes go straight to the servlet output stream; any exception
					// is printed and not rethrown.
					output.write( ele.GetBytes_IHttpResponseElement(), 0, ele.GetSize_IHttpResponseElement() );
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public HttpWriter( ){
	
	}
	
	protected HttpWriter( HttpResponse response )
	{
		myResponse       = response;
		myStream         = new HttpResponseStream(this);  
		// Fixed 64-char staging buffer, reused across flushes and never grown.
		myCharBuffer     = new char[64];
		myCharBufferLength = myCharBuffer.length;
		myCharBufferFree = myCharBufferLength;
		 
		_buffers  = new ArrayList();
		
		// Buffering is read before any write because every write checks myResponseBufferingOn; the
		// char buffer is still empty, so the encoding update flushes nothing.
		UpdateResponseBuffering();
		UpdateResponseEncoding(); 
	}

	public void UpdateResponseBuffering(){
		myResponseBufferingOn = myResponse.get_BufferOutput();
	}

	//
	// Update cached encoding
	//

	public void UpdateResponseEncoding(){
		// flush pending chars with the old encoder first
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
		
		myResponseEncoding = myResponse.get_ContentEncoding();
		myResponseEncoder  = myResponse.get_ContentEncoder();
		myResponseCodePage = myResponseEncoding.get_CodePage();
	}

	public void Dispose(){
		// With the char buffer gone, the writer cannot take further character writes.
		if( myCharBuffer != null )
			myCharBuffer = null;
		
		if( _buffers != null )
			_buffers.clear();
		
		if( myStream != null ){
			myStream.Dispose_IDisposable();
			myStream = null;
		}
	}


	//
	// Reset the output position of the char buffer.
	// Same char buffer is used across several response buffers
	//

	public void ClearCharBuffer(){
		myCharBufferFree = myCharBufferLength;
	}

	//
	// Flush all the stuff taken by char->byte conversion
	//

	public void FlushCharBuffer(boolean flushEncoder){
		// cc is the number of pending characters and mc the encoding's worst-case byte count for
		// them.
		int cc = myCharBufferLength - myCharBufferFree;

		myResponseEncodingUsed = true;
		int mc = myResponseEncoding.GetMaxByteCount(cc);
		
		// Large outputs with buffering on are encoded straight into the last element, opening a
		// new one when its free bytes are below mc; smaller or unbuffered outputs go through a
		// temporary array.
		if( mc > 128 && myResponseBufferingOn ){
			// encode directly into the last response buffer
			int flen = (_lastBuffer == null) ? 0 : _lastBuffer.get_FreeBytes();
			if( flen < mc ){
				_lastBuffer  = new HttpResponseBufferElement();
				_buffers.add(_lastBuffer);
				flen = _lastBuffer.get_FreeBytes();
			}
			int len = myResponseEncoder.GetBytes_U3(
					myCharBuffer, 0, cc, 
					_lastBuffer.get_ByteBuffer(), _lastBuffer.get_ByteOffset(),
					flushEncoder);
			// The encoder returns the bytes it actually wrote, which can be fewer than mc, so only
			// that many are taken off the element's free space.
			_lastBuffer.set_FreeBytes( flen - len );
		}else{			
			byte bt[] = new byte[mc];
			int len = myResponseEncoder.GetBytes_U3(myCharBuffer, 0, cc, bt, 0, flushEncoder);
			// needToCopyData is false because bt is a fresh local array, which lets the unbuffered
			// pass-through branch wrap it directly.
			BufferData_U0( bt,0, len, false);
	    }
		myCharBufferFree = myCharBufferLength;
	}

	
	public void BufferData_U0(byte [] data, int offset, int size, boolean needToCopyData ){
		// try to fill up the last buffer
		if( _lastBuffer != null ){
			// Append returns how many bytes fit into the current element; the rest is handled by
			// the loop below.
			int cc = _lastBuffer.Append(data, offset, size);
			size   -= cc;
			offset += cc;
		}else if( !needToCopyData && offset == 0 && !myResponseBufferingOn ){
			// no buffering, just pass through               
			_buffers.add(new HttpResponseBufferElement(data, size));
			// Pass-through needs no current element, offset 0, unbuffered output and no copy; the
			// array itself becomes one element of size bytes.
			return;    
		}

		// repeat while still data left
		int cc;
		while( size > 0 ){
			// Each new element becomes _lastBuffer, so later appends keep filling it.
			_lastBuffer = new HttpResponseBufferElement();
			_buffers.add(_lastBuffer);
			cc = _lastBuffer.Append(data, offset, size);
			offset += cc;
			size -= cc;
		}
	}

	public void BufferResource( IntPtr data, int offset, int size ){
		
	}

	public void WriteFromStream_U0(byte [] data, int offset, int size ){
		// Pending characters are encoded first so they precede these bytes in the output.
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
			
		// Passing true keeps the caller's array from being wrapped by the pass-through branch.
		BufferData_U0(data, offset, size, true);

		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public void WriteFile(String filename, long offset, long size ){
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
		
		_buffers.add(new HttpFileResponseElement(filename, offset, size));
				
		if( !myResponseBufferingOn )
			myResponse.Flush();
	}

	public void ClearBuffers(){
		// Pending characters are dropped, not encoded, and the next append opens a new element.
		ClearCharBuffer();
		_buffers = new ArrayList();
		_lastBuffer = null;
	}

	public int GetBufferedLength(){
		// flush char buffer first
		int length = 0;
		int count = 0;
		int i = 0;
		
		// Pending characters are encoded first so their bytes count toward the total.
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);

		// then sum all buffers

		length = 0;
		count = _buffers.size();

		for( i = 0; i < count; i++ )
			length += ((IHttpResponseElement)_buffers.get(i)).GetSize_IHttpResponseElement();
		return length;
	}


	    //  Detect if encoding was used to convert to bytes

	public boolean get_ResponseEncodingUsed(){
		return myResponseEncodingUsed;
	}

	    //
	    // Returns the installed filter, or else the filter sink
	    //

	public Stream GetCurrentFilter(){
		// An installed filter takes precedence; otherwise a sink bound to this writer is created
		// once and then reused.
		if( myInstalledFilter != null )
			return myInstalledFilter;
		
		if( myFilterSink == null )
			myFilterSink = new HttpResponseStreamFilterSink(this);
		
		return myFilterSink;
	}

	public void InstallFilter(Stream filter){
		// a filter can only be installed once the filter sink exists
		if(myFilterSink == null)
			throw new HttpException("Invalid_response_filter");
		
		// GetCurrentFilter must be called first, since only it creates myFilterSink; without it
		// the check above throws HttpException.
		myInstalledFilter = filter;
	}

	//
	// Do the filtering: send the byte data of every buffer element
	// through the installed filter stream
	//

	public void Filter(boolean finalFiltering ){
	
		int count = 0;
	
		int i = 0;
	
		int size = 0;
	
		if( myInstalledFilter == null )
			return;
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
	
		// Nothing to send
		if( _buffers.size() == 0 )
			return;
	
		// The current list is detached and replaced by an empty one, so the loop walks a list that
		// receives no new elements.
		ArrayList list = _buffers;
		_buffers = new ArrayList();
		myFilterSink.set_Filtering(true);
		try{
			count = list.size();			
			
			for( i = 0; i < count; i++ ){
				IHttpResponseElement element = (IHttpResponseElement) list.get(i);
				size = element.GetSize_IHttpResponseElement();
				if( size > 0 )
					myInstalledFilter.Write_U0(element.GetBytes_IHttpResponseElement(), 0, size);
			}
			myInstalledFilter.Flush();
			// Only final filtering closes the filter; earlier passes just flush it.
			if( finalFiltering )
				myInstalledFilter.Close();
		}finally{
			// The sink's filtering flag is cleared even when the filter throws.
			myFilterSink.set_Filtering(false);
		}
	}

	//  Send output via the worker request

	public void Send(HttpWorkerRequest wr){
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
			
		// push all registered elements
		IHttpResponseElement ele;
		int cc = _buffers.size();
		if ( cc > 0 ){
			for (int i=0; i<cc; i++){
				ele = (IHttpResponseElement)_buffers.get(i);
				// Each element sends itself to the worker request, in list order.
				ele.Send_IHttpResponseElement(wr);
			}
		}
	}
	
	//
	//  Buffer snapshotting for output caching
	//

	public void UseSnapshot(ArrayList buffers){
		int count = 0;
		int i = 0;
		// Existing elements and pending characters are discarded before the snapshot's elements
		// are added.
		ClearBuffers();
		count = buffers.size();
		for( i = 0; i < count; i++ )
			_buffers.add(buffers.get(i));
	}

	public ArrayList GetSnapshot(boolean hasSubstBlocks){
		// pending chars belong to the snapshot too
		if( myCharBufferLength != myCharBufferFree )
			FlushCharBuffer(true);
		// A new list that holds the same element objects as _buffers, so the snapshot and the
		// writer share them.
		ArrayList array = new ArrayList();

		for(int i=0; i<_buffers.size(); i++)
			array.add(_buffers.get(i));
			
		return array;
	}

}
