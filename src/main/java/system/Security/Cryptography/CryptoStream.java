/*
 * Wraps another Stream and passes its bytes through an ICryptoTransform in one direction, fixed at
 * construction. In read mode, Read_U0 pulls whole input blocks from the inner stream and hands
 * back transformed bytes. In write mode, Write_U0 gathers caller bytes into input blocks and
 * writes the transformed blocks to the inner stream. Between calls, partial input waits in
 * _InputBuffer and surplus output waits in _OutputBuffer, so their two indices carry state from
 * one call to the next. The last partial block goes through TransformFinalBlock once: on a read
 * that reaches end of input, or on FlushFinalBlock or Close in write mode.
 */
package system.Security.Cryptography;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class CryptoStream extends Stream
{
	public static final String AN_iNET="mscorlib";
	/**
	 * Only the three-argument constructor sets these, and it sets exactly one of them, so an
	 * instance built that way reads or writes but not both.
	 */
	public boolean CanRead=false;
	public boolean CanWrite=false;

	/**
	 * The inner stream: the source of input in read mode and the destination of output in write
	 * mode.
	 */
	public Stream _stream;
	public CryptoStreamMode _transformMode;
	/**
	 * Set once TransformFinalBlock has run; it stops FlushFinalBlock from running twice and makes
	 * Read_U0 return only what is left in _OutputBuffer.
	 */
	public boolean _finalBlockTransformed;
	public ICryptoTransform _Transform; // this will be the ICryptoTransform to use for our functions
	public byte[] _InputBuffer; // input buffer
	/**
	 * Count of bytes at the front of _InputBuffer that have been received but not yet transformed.
	 */
	public int _InputBufferIndex;
	public int _InputBlockSize; // size specific to the ICryptoTransform -- never changes
	/**
	 * Read mode only: a second block that is filled one block ahead, so Read_U0 can tell whether
	 * the current block is the last before transforming it.
	 */
	public byte[] _NextInputBuffer;
	public int _NextInputBufferIndex; // need this to keep track of if we're at the end
	public byte[] _TempInputBuffer; // for swapping
	public byte[] _OutputBuffer; // output (transform) buffer
	/**
	 * Count of transformed bytes at the front of _OutputBuffer not yet handed to the caller (read)
	 * or written to the inner stream (write).
	 */
	public int _OutputBufferIndex;
	public int _OutputBlockSize; // size specific to the ICryptoTransform -- never changes

	public CryptoStream()
	{
	}

	public CryptoStream(TransparentProxy rp)
	{
		super(rp);
	}

	/**
	 * Checks that the inner stream supports the chosen direction before any buffer is allocated;
	 * for example, Write mode over a stream whose get_CanWrite is false throws ArgumentException.
	 */
	public CryptoStream(Stream stream, ICryptoTransform transform, CryptoStreamMode mode)
	{
		this.CanRead = false;
		this.CanWrite = false;
		this._stream = stream;
		this._transformMode = mode;
		this._Transform = transform;
		// Per CryptoStreamMode, value 0 is Read and value 1 is Write; any other value is rejected.
		switch ((int) mode.value__)
		{
			case 0:
			{
				if (!this._stream.get_CanRead())
				{
					throw new system.ArgumentException("Argument_StreamNotReadable", "stream");
				}
				this.CanRead = true;
				break;
			}
			case 1:
			{
				if (!this._stream.get_CanWrite())
				{
					throw new system.ArgumentException("Argument_StreamNotWritable", "stream");
				}
				this.CanWrite = true;
				break;
			}
			default:
			{
				throw new system.ArgumentException("Argument_InvalidValue");
			}
		}
		this.InitializeBuffer();
	}

	/**
	 * Sizes the buffers from the transform; with 8-byte input and output blocks, _InputBuffer and
	 * _OutputBuffer are 8 bytes each, and read mode adds an 8-byte _NextInputBuffer.
	 */
	private void InitializeBuffer()
	{
			if (this._Transform != null)
			{
					this._InputBlockSize = this._Transform.get_InputBlockSize_ICryptoTransform();
					this._InputBuffer = new byte[this._InputBlockSize];
					this._OutputBlockSize = this._Transform.get_OutputBlockSize_ICryptoTransform();
					this._OutputBuffer = new byte[this._OutputBlockSize];
			}
			if (this.CanRead)
			{
					this._NextInputBuffer = new byte[this._InputBlockSize];
			}
	}

	
	/**
	 * Same as Dispose_IDisposable: zeroes and drops the internal buffers without touching the
	 * inner stream.
	 */
	public void Clear()
	{
		this.Dispose_IDisposable();
	}

	public void Close()
	{
		// In write mode the final block is flushed only if that has not happened yet, so Close
		// after FlushFinalBlock does not throw.
		if (this.CanWrite && !this._finalBlockTransformed)
		{
			this.FlushFinalBlock();
		}
		// The inner stream is closed only after the final block has been written to it.
		this._stream.Close();
	}

	/**
	 * Each buffer is zeroed with CryptoConfig.ArrayClear before it is nulled, so transformed bytes
	 * do not stay in memory; the null checks let this run after FlushFinalBlock has already
	 * released buffers, or run more than once.
	 */
	protected void Dispose(boolean disposing)
	{
				if (this._InputBuffer != null)
				{
					CryptoConfig.ArrayClear(this._InputBuffer, 0, this._InputBuffer.length);
					this._InputBuffer = null;
				}
				if (this._NextInputBuffer != null)
				{
					CryptoConfig.ArrayClear(this._NextInputBuffer, 0, this._NextInputBuffer.length);
					this._NextInputBuffer = null;
				}
				if (this._TempInputBuffer != null)
				{
					CryptoConfig.ArrayClear(this._TempInputBuffer, 0, this._TempInputBuffer.length);
					this._TempInputBuffer = null;
				}
				if (this._OutputBuffer != null)
				{
					CryptoConfig.ArrayClear(this._OutputBuffer, 0, this._OutputBuffer.length);
					this._OutputBuffer = null;
				}
	}

	public void Dispose_IDisposable()
	{
			this.Dispose(true);
	}

	public void Finalize()
	{
		try
		{
			// The base finalizer runs in finally, so it still runs if clearing the buffers throws.
			this.Dispose(false);
		}
		finally
		{
			super.Finalize();
		}
	}

	
	/**
	 * Write-mode finisher: transforms the partial block, writes any pending output and then the
	 * final bytes, then finishes a chained CryptoStream so a stack of them is flushed end to end.
	 */
	public void FlushFinalBlock()
	{
		if (this._finalBlockTransformed)
		{
			throw new NotSupportedException("Cryptography_CryptoStream_FlushFinalBlockTwice");
		}
		// Only the buffered bytes are passed; for example, after one 19-byte write with 8-byte
		// blocks, Write_U0 has transformed 16 bytes and the last 3 go here.
		byte[] out = this._Transform.TransformFinalBlock_ICryptoTransform_U0(this._InputBuffer, 0, this._InputBufferIndex);
		// Set before the writes, so even if a write throws, a later call throws instead of
		// transforming again.
		this._finalBlockTransformed = true;
		// Pending output is written before the final bytes so that the byte order is kept.
		if (this._OutputBufferIndex > 0)
		{
			this._stream.Write_U0(this._OutputBuffer, 0, this._OutputBufferIndex);
			this._OutputBufferIndex = 0;
		}
		this._stream.Write_U0(out, 0, out.length);
		if (this._stream instanceof CryptoStream)
		{
			((CryptoStream)this._stream).FlushFinalBlock();
		}
		else
		{
			this._stream.Flush();
		}
		// _NextInputBuffer needs no clearing here because only read mode allocates it.
		if (this._InputBuffer != null)
		{
			CryptoConfig.ArrayClear(this._InputBuffer, 0, this._InputBuffer.length);
			this._InputBuffer = null;
		}
		if (this._TempInputBuffer != null)
		{
			CryptoConfig.ArrayClear(this._TempInputBuffer, 0, this._TempInputBuffer.length);
			this._TempInputBuffer = null;
		}
		if (this._OutputBuffer != null)
		{
			CryptoConfig.ArrayClear(this._OutputBuffer, 0, this._OutputBuffer.length);
			this._OutputBuffer = null;
		}
	}

	
	/**
	 * Serves any output left over from the last call first; then, if the request is more than one
	 * output block and the transform allows it, runs a bulk multi-block transform; then works
	 * block by block with one block of lookahead; last, it returns the TransformFinalBlock output
	 * once the inner stream returns 0. It returns count while input remains, and after the end it
	 * returns the bytes actually copied, so 0 marks the end.
	 */
	public int Read_U0(byte[] buffer, int offset, int count)
	{
		if (!this.CanRead)
		{
			throw new NotSupportedException("Stream does not support reading.");
		}
		if (offset < 0)
		{
			throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
		}
		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
		}
		if ((buffer.length - offset) < count)
		{
			throw new system.ArgumentException("Argument_InvalidOffLen");
		}
		int numOutputBytes = count;
		int outputOffset = offset;
		// Example: with 5 bytes pending and count 3, it copies 3, shifts the other 2 to the front
		// and returns 3 without reading the inner stream.
		if (this._OutputBufferIndex > 0)
		{
			if (this._OutputBufferIndex > count)
			{
				CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, offset, count);
				this._OutputBufferIndex -= count;
				CryptoConfig.ArrayCopy(this._OutputBuffer, count, this._OutputBuffer, 0, this._OutputBufferIndex);
				return count;
			}
			CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, offset, this._OutputBufferIndex);
			outputOffset += this._OutputBufferIndex;
			numOutputBytes -= this._OutputBufferIndex;
			this._OutputBufferIndex = 0;
		}
		// After the final block nothing more comes from the inner stream, so only the leftover
		// bytes just copied count.
		if (this._finalBlockTransformed)
		{
			return (count - numOutputBytes);
		}
		int localNumBytesRead = 0;
		int localOutputOffset = 0;
		// Bulk path: with count 20 and 8-byte blocks, numBlocks is 2, so up to 16 input bytes,
		// starting with those already buffered, are fetched in one read.
		if ((numOutputBytes > this._OutputBlockSize) && (this._Transform.get_CanTransformMultipleBlocks_ICryptoTransform()))
		{
			int numBlocks = numOutputBytes / this._OutputBlockSize;
			int numBytes = numBlocks * this._InputBlockSize;
			byte[] inputBuffer = new  byte[numBytes];
			CryptoConfig.ArrayCopy(this._InputBuffer, 0, inputBuffer, 0, this._InputBufferIndex);
			localNumBytesRead = this._InputBufferIndex;
			localNumBytesRead += this._stream.Read_U0(inputBuffer, this._InputBufferIndex, numBytes - this._InputBufferIndex);
			this._InputBufferIndex = 0;
			// If no more than one block arrived, the larger array simply becomes _InputBuffer and
			// the block loop below handles it.
			if (localNumBytesRead <= this._InputBlockSize)
			{
				this._InputBuffer = inputBuffer;
				this._InputBufferIndex = localNumBytesRead;
			}
			else
			{
				// from here on: bytes in whole blocks, and the leftover bytes
				numBlocks = (localNumBytesRead / this._InputBlockSize) * this._InputBlockSize;
				// Example: 13 bytes read with 8-byte blocks gives numBlocks 8 (a byte count here)
				// and numBytes 5; the 5 trailing bytes move to the front of _InputBuffer.
				numBytes = localNumBytesRead - numBlocks;
				if (numBytes != 0)
				{
					this._InputBufferIndex = numBytes;
					CryptoConfig.ArrayCopy(inputBuffer, numBlocks, this._InputBuffer, 0, numBytes);
				}
				// numBlocks holds bytes here, so dividing by _InputBlockSize restores the block
				// count; the transform's return value says how many output bytes go to the caller.
				byte[] output = new  byte[(numBlocks / this._InputBlockSize) * this._OutputBlockSize];
				localOutputOffset = this._Transform.TransformBlock_ICryptoTransform_U03(inputBuffer, 0, numBlocks, output, 0);
				CryptoConfig.ArrayCopy(output, 0, buffer, outputOffset, localOutputOffset);
				// The temporary arrays are zeroed once they have been copied.
				CryptoConfig.ArrayClear(inputBuffer, 0, inputBuffer.length);
				CryptoConfig.ArrayClear(output, 0, output.length);
				numOutputBytes -= localOutputOffset;
				outputOffset += localOutputOffset;
			}
		}
		boolean hasMoreInput = true;
		// Tops up the current block; a 0 from the inner stream means end of input, and the partial
		// block is kept for TransformFinalBlock.
		while (this._InputBufferIndex < this._InputBlockSize)
		{
			localNumBytesRead = this._stream.Read_U0(this._InputBuffer, this._InputBufferIndex, this._InputBlockSize - this._InputBufferIndex);
			if (localNumBytesRead == 0)
			{
				hasMoreInput = false;
				break;
			}
			this._InputBufferIndex += localNumBytesRead;
		}
		if (hasMoreInput)
		{
			// The next block is read before the current one is transformed, so if the stream is
			// exhausted the current block goes to TransformFinalBlock instead of TransformBlock.
			while (numOutputBytes > 0)
			{
				this._NextInputBufferIndex = this._stream.Read_U0(this._NextInputBuffer, 0, this._InputBlockSize);
				if (this._NextInputBufferIndex == 0)
				{
					hasMoreInput = false;
					break;
				}
				// The inner stream may return short reads, so reading goes on until the lookahead
				// block is full or the stream ends.
				while (this._NextInputBufferIndex < this._InputBlockSize)
				{
					int nextRead = this._stream.Read_U0(this._NextInputBuffer, this._NextInputBufferIndex, this._InputBlockSize - this._NextInputBufferIndex);
					if (nextRead == 0)
					{
						break;
					}
					this._NextInputBufferIndex += nextRead;
				}
				localOutputOffset = this._Transform.TransformBlock_ICryptoTransform_U03(this._InputBuffer, 0, this._InputBlockSize, this._OutputBuffer, 0);
				// The buffers are swapped instead of copied: the lookahead becomes the current
				// block, and the old array is reused for the next lookahead.
				this._TempInputBuffer = this._InputBuffer;
				this._InputBuffer = this._NextInputBuffer;
				this._NextInputBuffer = this._TempInputBuffer;
				this._InputBufferIndex = this._NextInputBufferIndex;
				// If the caller wants fewer bytes than this block produced, the rest stays in
				// _OutputBuffer; for example, wanting 3 of 8 leaves 5 pending.
				if (numOutputBytes < localOutputOffset)
				{
					CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, outputOffset, numOutputBytes);
					this._OutputBufferIndex = localOutputOffset - numOutputBytes;
					CryptoConfig.ArrayCopy(this._OutputBuffer, numOutputBytes, this._OutputBuffer, 0, this._OutputBufferIndex);
					return count;
				}
				CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, outputOffset, localOutputOffset);
				outputOffset += localOutputOffset;
				numOutputBytes -= localOutputOffset;
			}
		}
		if (hasMoreInput)
		{
			return count;
		}
		// The result replaces _OutputBuffer so that the caller can drain it over several calls.
		byte[] finalBytes = this._Transform.TransformFinalBlock_ICryptoTransform_U0(this._InputBuffer, 0, this._InputBufferIndex);
		this._OutputBuffer = finalBytes;
		this._OutputBufferIndex = finalBytes.length;
		this._finalBlockTransformed = true;
		if (numOutputBytes < this._OutputBufferIndex)
		{
			CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, outputOffset, numOutputBytes);
			this._OutputBufferIndex -= numOutputBytes;
			CryptoConfig.ArrayCopy(this._OutputBuffer, numOutputBytes, this._OutputBuffer, 0, this._OutputBufferIndex);
			return count;
		}
		CryptoConfig.ArrayCopy(this._OutputBuffer, 0, buffer, outputOffset, this._OutputBufferIndex);
		numOutputBytes -= this._OutputBufferIndex;
		this._OutputBufferIndex = 0;
		// A result below count tells the caller the end has been reached.
		return (count - numOutputBytes);
	}

	/**
	 * Fills a partly filled _InputBuffer first, then transforms and writes that block. It then
	 * transforms the rest straight from the caller's array, several blocks at once when the
	 * transform allows. A tail shorter than one block stays in _InputBuffer for the next call or
	 * for FlushFinalBlock.
	 */
	public void Write_U0(byte[] buffer, int offset, int count)
	{
	   if (!this.CanWrite)
	   {
			  throw new NotSupportedException("Stream does not support writing.");
	   }
	   if (offset < 0)
	   {
			  throw new ArgumentOutOfRangeException("offset", "ArgumentOutOfRange_NeedNonNegNum");
	   }
	   if (count < 0)
	   {
			  throw new ArgumentOutOfRangeException("count", "ArgumentOutOfRange_NeedNonNegNum");
	   }
	   if ((buffer.length - offset) < count)
	   {
			  throw new system.ArgumentException("Argument_InvalidOffLen");
	   }
	   int remaining = count;
	   int inputOffset = offset;
       // Example: with 3 bytes buffered, 8-byte blocks and count 4, spaceLeft is 5, so all 4 bytes
       // are stored (index 7) and nothing is written yet.
       if (this._InputBufferIndex > 0)
       {
             int spaceLeft = this._InputBlockSize - this._InputBufferIndex;
             if (count < spaceLeft)
             {
                    CryptoConfig.ArrayCopy(buffer, offset, this._InputBuffer, this._InputBufferIndex, count);
                    this._InputBufferIndex += count;
                    return;
             }
             CryptoConfig.ArrayCopy(buffer, offset, this._InputBuffer, this._InputBufferIndex, spaceLeft);
             inputOffset += spaceLeft;
             remaining -= spaceLeft;
              this._InputBufferIndex = this._InputBlockSize;
       }
       // Output still pending from before goes out ahead of new output so that the order is kept.
       if (this._OutputBufferIndex > 0)
       {
              this._stream.Write_U0(this._OutputBuffer, 0, this._OutputBufferIndex);
              this._OutputBufferIndex = 0;
       }
       if (this._InputBlockSize == this._InputBufferIndex)
       {
              int transformed = this._Transform.TransformBlock_ICryptoTransform_U03(this._InputBuffer, 0, this._InputBlockSize, this._OutputBuffer, 0);
              this._stream.Write_U0(this._OutputBuffer, 0, transformed);
              this._InputBufferIndex = 0;
       }
       while (remaining > 0)
       {
             // _InputBufferIndex is 0 at this point, so the += stores exactly the length of the
             // tail.
             if (remaining < this._InputBlockSize)
             {
                    CryptoConfig.ArrayCopy(buffer, inputOffset, this._InputBuffer, 0, remaining);
                    this._InputBufferIndex += remaining;
                    return;
             }
             // Example: with 20 remaining and 8-byte blocks, 2 blocks (16 bytes) are transformed
             // in one call, and the next pass stores the 4 left over.
             if (this._Transform.get_CanTransformMultipleBlocks_ICryptoTransform())
             {
                    int numBlocks = remaining / this._InputBlockSize;
                    int numBytes = numBlocks * this._InputBlockSize;
                    byte[] output = new  byte[numBlocks * this._OutputBlockSize];
                    int transformedMulti = this._Transform.TransformBlock_ICryptoTransform_U03(buffer, inputOffset, numBytes, output, 0);
                    this._stream.Write_U0(output, 0, transformedMulti);
                    inputOffset += numBytes;
                    remaining -= numBytes;
                    continue;
             }
             int transformedSingle = this._Transform.TransformBlock_ICryptoTransform_U03(buffer, inputOffset, this._InputBlockSize, this._OutputBuffer, 0);
             this._stream.Write_U0(this._OutputBuffer, 0, transformedSingle);
             inputOffset += this._InputBlockSize;
            remaining -= this._InputBlockSize;
      }
	}

	/**
	 * The stream cannot seek: Seek, SetLength, get_Length, get_Position and set_Position all throw
	 * NotSupportedException.
	 */
	public long Seek(long offset, SeekOrigin origin)
	{
		 throw new NotSupportedException("Stream does not support seeking.");
	}

	public void SetLength(long value)
	{
		 throw new NotSupportedException("Stream does not support seeking.");
	}

	/**
	 * Does nothing; the final block is written only by FlushFinalBlock or Close.
	 */
	public void Flush()
	{
	}

	
	public boolean get_CanRead()
	{
		return this.CanRead;
	}

	
	public long get_Length()
	{
			throw new NotSupportedException("NotSupported_UnseekableStream");
	}
	
	public void set_Position(long value)
	{
		throw new NotSupportedException("NotSupported_UnseekableStream");
	}
	
	public boolean get_CanWrite()
	{
			return this.CanWrite;
	}
	public long get_Position()
	{
			throw new NotSupportedException("NotSupported_UnseekableStream");
	}
	public boolean get_CanSeek()
	{
			return false;
	}


}
