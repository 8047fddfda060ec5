/*
 * Base for write-only server response streams: reading, seeking, length and position all throw
 * NotSupportedException, and subclasses supply the writing side.
 */
package system.Runtime.Remoting.Channels.Http;

import system.IO.SeekOrigin;
import system.IO.Stream;
import system.NotSupportedException;

/**
 * Write-only stream for server responses. Reading, seeking and length
 * operations are not supported.
 */
public abstract class HttpServerResponseStream extends Stream {

    /**
     * Reports false so callers that check before reading never reach Read_U0, which always throws.
     */
    public boolean get_CanRead() {
        return false;
    }

    public boolean get_CanSeek() {
        return false;
    }

    public boolean get_CanWrite() {
        return true;
    }

    /**
     * Length and position are unavailable, and get_CanSeek returns false to tell callers not to
     * ask for them.
     */
    public long get_Length() {
        throw new NotSupportedException();
    }

    public long get_Position() {
        throw new NotSupportedException();
    }

    public void set_Position(long value) {
        throw new NotSupportedException();
    }

    public long Seek(long offset, SeekOrigin origin) {
        throw new NotSupportedException();
    }

    public void SetLength(long value) {
        throw new NotSupportedException();
    }

   

    public int Read_U0(byte[] buffer, int offset, int count) {
        throw new NotSupportedException();
    }

    //Constants
    //Namespace for remoting apis
    public static final String AN_iNET = "system.runtime.remoting";

}
