/*
 * Wraps an Oracle JDBC LOB locator (BLOB, CLOB or BFILE) as a Stream with .NET-style properties
 * and methods. Most operations follow one path: check disposal, return early for a null LOB, and
 * check that the shared connection is open. They then switch on _lobType, cast lob to the matching
 * driver class, call it, and rewrap any SQLException as OracleException. The connection and the
 * closed flag are static, so every instance shares them, and Close on one instance makes every
 * non-null instance report disposed. Lengths and offsets for character types count two bytes per
 * character, so most checks require them to be even.
 */
package system.Data.OracleClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.Datum;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.DBNull;
import system.Data.SqlTypes.INullable;
import system.ICloneable;
import system.IDisposable;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.InvalidOperationException;
import system.ObjectDisposedException;
import system.Run;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.math;

public class OracleLob extends Stream
        implements ICloneable, IDisposable, INullable
{

    // Fields
    public static byte x_IsTemporaryUnknown;
    public static byte x_IsTemporary;
    public static byte x_IsNotTemporary;

    // Fields
    public boolean _isNull;
    /**
     * Byte position. Seek and SetLength set it against the LOB length, while Read_U0 resets it to
     * 0 on each fresh stream read and then counts the bytes handed out from that chunk.
     */
    public long _currentPosition;
    public byte _isTemporaryState;

    // Fields
    private Datum lob = null;
    /**
     * Static, so one connection serves all instances. The OracleConnection constructor replaces it
     * for every instance, and this initializer creates a fresh OracleConnection when the class
     * loads.
     */
    public static OracleConnection conn = new OracleConnection();
    public OracleType _lobType = new OracleType();
    /**
     * Shared null LOB, created by initStatic when the class loads and returned by Clone for any
     * null LOB.
     */
    public static OracleLob Null;
    /**
     * Set by BeginBatch and cleared by EndBatch; only get_IsBatched reads it.
     */
    private boolean isBatch = false;
    /**
     * Static, so one Close marks every instance closed; get_IsDisposed ignores it for null LOBs.
     */
    private static boolean isClose = false;
    /**
     * Byte count of the last stream read in Read_U0; len minus _currentPosition is what is left of
     * that chunk.
     */
    private int len = 0;
    private int readposition = 0;
    /**
     * Opened lazily by the first Read_U0 and kept for later calls.
     */
    private InputStream instream = null;


    /**
     * Runs when the class loads, after the conn initializer, to build the shared Null instance.
     */
    static
    {
        OracleLob.initStatic();
    }
    static void initStatic(){
    	OracleLob.Null = new OracleLob();
    }
    public static final String AN_iNET = "system.data.oracleclient";
    private OracleLobOpenMode openMode;



    /**
     * Builds a null LOB typed as Blob; the shared Null instance is made this way.
     */
    public OracleLob()
    {
        this._isNull = true;
        this._lobType = OracleType.Blob;
        this.lob = null;
    }

    /**
     * Casts obj to Datum, so any other type throws ClassCastException. The instanceof checks set
     * _lobType from the driver class, and a Datum of none of the three keeps the default
     * OracleType.
     */
    public OracleLob(Object obj)
    {

        this.lob = (Datum) obj;
        this._isNull = false;
        if (this.lob instanceof CLOB)
        {
            this._lobType = OracleType.Clob;
        }
        if (this.lob instanceof BLOB)
        {
            this._lobType = OracleType.Blob;
        }
        if (this.lob instanceof BFILE)
        {
            this._lobType = OracleType.BFile;
        }
    }

    /**
     * Only replaces the shared static connection. The new instance keeps lob null and _isNull at
     * its default false.
     */
    public OracleLob(OracleConnection connection)
    {
        this.conn = connection;
    }

    public OracleLob(TransparentProxy rp)
    {
        super(rp);
    }

    // Properties
    public boolean get_CanRead()
    {
        // A null LOB reports readable; a non-null one stays readable until closed.
        if (!this.get_IsNull())
        {
            return !this.get_IsDisposed();
        }
        return true;
    }

    public boolean get_CanSeek()
    {
        if (!this.get_IsNull())
        {
            return !this.get_IsDisposed();
        }
        return true;
    }

    public boolean get_CanWrite()
    {
        boolean cwrite = false;

        // Parsed as (1 == value__) == false, so cwrite is true for every type except code 1, the
        // code the switches handle as a BFILE.
        cwrite = 1 == this._lobType.value__ == false;

        // Only a null LOB uses that type check; a non-null LOB is writable while not disposed,
        // whatever its type.
        if (this.get_IsNull())
        {
            return cwrite;
        }
        cwrite = !this.get_IsDisposed();
        return cwrite;
    }

    public int get_ChunkSize()
    {

        int size = 0;

        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return 0;
        }
        this.AssertConnectionIsOpen();
        try
        {
            // Code 1 (BFILE) leaves size at 0; codes 4 and 12 both read the chunk size through
            // CLOB.
            switch ((int) this._lobType.value__)
            {
            case 1:
                break;

            case 2:
                size = ((BLOB) this.lob).getChunkSize();
                break;

            case 4:
                size = ((CLOB) this.lob).getChunkSize();
                break;

            case 12:
            	size = ((CLOB) this.lob).getChunkSize();
            break;


            }
            return size;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }

    public OracleConnection get_Connection()
    {
        this.AssertObjectNotDisposed();
        // Returns the static connection shared by every instance, not one tied to this LOB.
        return conn;
    }

    public boolean get_ConnectionIsClosed()
    {
        // A state value of 0 counts as closed; any other state counts as open.
        if ((int) this.conn.get_State().value__ == 0)
        {
            return true;
        }
        return false;
    }

    public boolean get_IsBatched()
    {
        // Reports the flag only for a live, non-null LOB on an open connection; otherwise false.
        if (!this.get_IsNull() && !this.get_IsDisposed() && !this.get_ConnectionIsClosed())
        {
            return this.isBatch;
        }
        return false;
    }

    public boolean get_IsDisposed()
    {
        // A null LOB never reports disposed, so disposal checks pass for it even after Close.
        if (this._isNull)
        {
            return false;
        }
        return this.isClose;
    }

    public boolean get_IsNull()
    {
        return this._isNull;
    }

    public boolean get_IsNull_INullable()
    {
        return this.get_IsNull();
    }

    public boolean get_IsTemporary()
    {
        boolean istemporary = false;

        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return false;
        }
        this.AssertConnectionIsOpen();
        try
        {
            // Code 1 (BFILE) leaves istemporary false.
            switch ((int) this._lobType.value__)
            {
            case 1:
                break;

            case 2:
                istemporary = ((BLOB) this.lob).isTemporary();
                break;

            case 4:
                istemporary = ((CLOB) this.lob).isTemporary();
                break;

            case 12:
            	istemporary = ((CLOB) this.lob).isTemporary();
            	break;
            }

            return istemporary;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }

    public OracleType get_LobType()
    {
        return this._lobType;
    }

    public long get_Length()
    {
        long length = 0L;
        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return 0L;
        }
        this.AssertConnectionIsOpen();
        try
        {
            switch ((int) this._lobType.value__)
            {
            case 1:
                length = ((BFILE) this.lob).length();
                break;

            case 2:
                length = ((BLOB) this.lob).length();
                break;

            case 4:
                // Character LOBs report bytes at two per character, so a 10-character CLOB gives
                // 20.
                length = (2L * ((CLOB) this.lob).length());
                break;

            case 12:
                length = (2L * ((CLOB) this.lob).length());
                break;
            }
            return length;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }

    public long get_Position()
    {
        this.AssertObjectNotDisposed();
        // A null LOB reports 0 without checking the connection.
        if (this.get_IsNull())
        {
            return 0L;
        }
        this.AssertConnectionIsOpen();
        return this._currentPosition;
    }
    public void set_Position(long value)
    {
        // A null LOB ignores the assignment; otherwise Seek from the start enforces the range 0 to
        // length.
        if (this.get_IsNull())
        {
            return;
        }
        Run.run(this.Seek(value, new SeekOrigin(0L)));
    }

    public Object get_Value()
    {
        byte[] bys = null;
        Object obj = null;
        String str = null;

        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return DBNull.Value;
        }
        try
        {
            switch ((int) this._lobType.value__)
            {
            // A BFILE must be opened before getBytes. The whole file is then read from driver
            // position 1, which is the first byte, with its length cast to int.
            case 1:
                ((BFILE) this.lob).open();
                bys = ((BFILE) this.lob).getBytes(1L,
                        (int) ((BFILE) this.lob).length());
                obj = bys;
                break;

            case 2:
                bys = ((BLOB) this.lob).getBytes(1L, (int) ((BLOB) this.lob).length());
                obj = bys;
                break;

            case 4:
                str = ((CLOB) this.lob).getSubString(1L, (int) ((CLOB) this.lob).length());
                break;

            case 12:
            	str = ((CLOB) this.lob).getSubString(1L, (int) ((CLOB) this.lob).length());
            	break;
            }

            return obj;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }

    // Methods
    public void AssertAmountIsEven(long amount, String argName)
    {
        // Only character LOBs need even amounts, so 3 throws and 4 passes; BFILE and BLOB accept
        // any amount here.
        if (this.get_IsCharacterLob() && (1L == (amount & 1L)))
        {
            throw new ArgumentOutOfRangeException(argName);
        }
        return;
    }

    public void AssertAmountIsValidOddOK(long amount, String argName)
    {
        // Accepts 0 up to 0xfffffffe; negative values, or 0xffffffff and above, throw.
        if ((amount >= 0L) && (amount < 0xffffffffL))
        {
            return;
        }
        throw new ArgumentOutOfRangeException(argName);
    }

    public void AssertAmountIsValid(long amount, String argName)
    {
        // Both checks throw ArgumentOutOfRangeException with argName, so the caller cannot tell
        // which rule failed.
        this.AssertAmountIsValidOddOK(amount, argName);
        this.AssertAmountIsEven(amount, argName);
    }

    public void AssertConnectionIsOpen()
    {
        if (!this.get_ConnectionIsClosed())
        {
            return;
        }
        throw new InvalidOperationException("ADP_ClosedConnectionError");
    }

    public void AssertObjectNotDisposed()
    {
        if (!this.get_IsDisposed())
        {
            return;
        }
        throw new ObjectDisposedException("OracleLob");
    }

    public boolean get_IsCharacterLob()
    {
        // Codes 4 and 12 are the character types, the two cases every switch handles through CLOB.
        if (4L == this._lobType.value__)
        {
            return true;
        }
        return 12L == this._lobType.value__;
    }

    public void AssertPositionIsValid()
    {
        // Checks the current position, not an argument: after Seek to 5 on a CLOB, Erase and
        // Write_U0 throw.
        if (this.get_IsCharacterLob() && ((1L == (this._currentPosition & 1L))))
        {
            throw new InvalidOperationException();
        }
        return;
    }

    public void AssertTransactionExists()
    {
        // Erase, SetLength and Write_U0 call this, so each needs a transaction on the shared
        // connection.
        if (this.get_Connection().get_HasTransaction())
        {
            return;
        }
        throw new InvalidOperationException("LobWriteRequiresTransaction");
    }

    public void Append(OracleLob source)
    {

        if (source == null)
        {
            throw new ArgumentNullException("source");
        }
        this.AssertObjectNotDisposed();
        source.AssertObjectNotDisposed();
        // get_IsDisposed is false for a null LOB, so this catches a null target after Close.
        if (this.get_IsNull() && this.isClose)
        {
            throw new ObjectDisposedException("OracleLob");
        }
        // A null source appends nothing.
        if (source.get_IsNull())
        {
            return;
        }
        this.AssertConnectionIsOpen();
        if (this.get_ConnectionIsClosed())
        {
            throw new InvalidOperationException();
        }
        try
        {
            // A BFILE target matches no case and is left unchanged.
            switch ((int) this._lobType.value__)
            {
                // Reads the whole source and writes it at this.length()+1, the first position past
                // the end in driver numbering; a 100-byte target receives the bytes from position
                // 101.
                case 2:
                    {
                        byte[] bys = ((BLOB) source.lob)
                        .getBytes(1L, (int) ((BLOB) source.lob).length());
                        ((BLOB) this.lob).putBytes(((BLOB) this.lob).length() + 1L, bys);
                        break;
                    }
                // Position and count come from get_Length, which counts two per character.
                case 4:
                    ((CLOB) this.lob).putString(this.get_Length(),
                            ((CLOB) source.lob).getSubString(0,
                                    (int) source.get_Length()));
                    break;
                case 12:
                	((CLOB) this.lob).putString(this.get_Length(),
                            ((CLOB) source.lob).getSubString(0,
                                    (int) source.get_Length()));
                	break;

            }

        }
        catch (SQLException e)
        {

            throw new OracleException(e, e.getMessage());
        }

    }

    public void BeginBatch()
    {
        this.BeginBatch(OracleLobOpenMode.ReadOnly);
    }

    public void BeginBatch(OracleLobOpenMode mode)
    {
        // The flag is set before the checks, so it stays set even when they throw.
        this.isBatch = true;
        OracleLobOpenMode previousMode = null;
        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return;
        }
        this.AssertConnectionIsOpen();

    }

    public Object Clone()
    {

        OracleLob obj = null;

        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            // A null LOB clones to the shared Null instance, not to a new object.
            return OracleLob.Null;
        }
        this.AssertConnectionIsOpen();
        try
        {
            // Relies on clone(); if it throws CloneNotSupportedException, the message is printed
            // and null is returned.
            obj = (OracleLob) this.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            System.out.println("Exception in Clone " + cnse);
        }

        return obj;
    }

    public Object Clone_ICloneable()
    {
        return this.Clone();
    }

    public void Close()
    {
        // Set first and static, so even a null LOB or a closed connection leaves every instance
        // marked closed.
        this.isClose = true;
        if ( this.get_IsNull()  || this.get_ConnectionIsClosed())
        {
            return;
        }
        try
        {
            // Closes the driver LOB only if it is open, for example a BFILE opened by get_Value;
            // lob is dropped only when no SQLException occurs.
            switch ((int) this._lobType.value__)
            {
                case 1:
                    if (((BFILE) this.lob).isOpen())
                    {
                        ((BFILE) this.lob).close();
                    }
                    break;
                case 2:
                    if (((BLOB) this.lob).isOpen())
                    {
                        ((BLOB) this.lob).close();
                    }
                    break;
                case 4:
                    if (((CLOB) this.lob).isOpen())
                    {
                        ((CLOB) this.lob).close();
                    }
                    break;
                case 12:
                	if (((CLOB) this.lob).isOpen())
                    {
                        ((CLOB) this.lob).close();
                    }
                	break;
            }
            this.lob = null;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
        this.Flush();
    }

    public long CopyTo(OracleLob destination)
    {
        // Copies everything from offset 0 of this LOB to offset 0 of destination.
        return this.CopyTo(0L, destination, 0L, this.get_Length());
    }

    public long CopyTo(OracleLob destination, long destinationOffset)
    {
        return this.CopyTo(0L, destination, destinationOffset, this.get_Length());
    }

    public long CopyTo(long sourceOffset, OracleLob destination,
            long destinationOffset, long amount)
    {

        byte[] bys = null;
        if (destination == null)
        {
            throw new ArgumentNullException("destination");
        }
        if (destinationOffset < 0L)
        {
            throw new ArgumentOutOfRangeException();
        }
        // Character types need an even destination offset, so 6 passes and 7 throws.
        if (((this._lobType == OracleType.Clob) || (this._lobType == OracleType.NClob)) && (destinationOffset % 2L) != 0L)
        {
            throw new ArgumentOutOfRangeException();
        }
        // A LOB from the default constructor has lob null, so it throws here before the get_IsNull
        // check below.
        if (this.lob == null)
        {
            throw new InvalidOperationException();
        }
        this.AssertObjectNotDisposed();
        destination.AssertObjectNotDisposed();
        // The amount and both offsets must be in range, and even when this is a character LOB.
        this.AssertAmountIsValid(amount, "amount");
        this.AssertAmountIsValid(sourceOffset, "sourceOffset");
        this.AssertAmountIsValid(destinationOffset, "destinationOffset");

        if (destination.get_IsNull())
        {
            throw new InvalidOperationException();
        }
        if (this.get_IsNull())
        {
            return 0L;
        }
        this.AssertConnectionIsOpen();
        // A start past the end copies nothing and returns 0.
        if (sourceOffset > this.get_Length())
        {
            return 0L;
        }
        try
        {
            switch ((int) this._lobType.value__)
            {
                case 1:
                    if (destination._lobType.value__ != 1)
                    {
                    }
                    // Reads the BFILE from sourceOffset+1, with the full file length as the count.
                    // The bytes go into a BLOB destination at destinationOffset+1, or through
                    // setBytes otherwise.
                    bys = ((BFILE) this.lob).getBytes(sourceOffset + 1L,
                            (int) ((BFILE) this.lob).length());
                    if (destination._lobType == OracleType.Blob)
                    {
                        ((BLOB) destination.lob).putBytes(destinationOffset + 1L,
                                bys);
                        break;
                    }
                    ((BFILE) destination.lob).setBytes(bys);

                    break;

                case 2:
                    // A BLOB copies only to another BLOB.
                    if (destination._lobType.value__ != 2)
                    {
                        throw new OracleException();
                    }
                    bys = ((BLOB) this.lob).getBytes(sourceOffset + 1L,
                            (int) ((BLOB) this.lob).length());
                    ((BLOB) destination.lob).putBytes(destinationOffset + 1L, bys);
                    // Returns the bytes from sourceOffset to the end: a 100-byte source at offset
                    // 30 gives 70. The other branches break out and reach the final return of 0.
                    return (this.get_Length() - sourceOffset);

                case 4:
                case 12:
                    // Any character type may copy to any character type; other destinations throw.
                    if (destination._lobType.value__ == 4
                    		|| destination._lobType.value__ == 12)
                    {
                        String substr = ((CLOB) this.lob).getSubString(sourceOffset + 1L,
                                (int) ((CLOB) this.lob).length());
                        ((CLOB) destination.lob).putString(destinationOffset + 1L,  substr);
                        break;
                    }
                    throw new OracleException();
            }
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
        return 0L;
    }



    public void Dispose()
    {
        this.Dispose(true);

        return;
    }

    public void Dispose(boolean disposing)
    {
        // Only disposing=true closes; false does nothing.
        if (disposing)
        {
            this.Close();
        }
    }

    public void EndBatch()
    {
        // Cleared before the checks, so it is off even if they throw.
        this.isBatch = false;
        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return;
        }
        this.AssertConnectionIsOpen();
    }

    /**
     * No-op; the buffering argument is ignored.
     */
    public void EnsureBuffering(boolean buffering)
    {
        return;
    }

    public long Erase()
    {
        // Erases from 0 over the whole length in bytes.
        return this.Erase(0L, this.get_Length());
    }

    public long Erase(long offset, long amount)
    {
        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            // A null LOB throws ObjectDisposedException here rather than returning.
            throw new ObjectDisposedException("OracleLob");
        }
        this.AssertAmountIsValid(amount, "amount");
        // The offset is only checked for evenness here. Its range check below returns 0 instead of
        // throwing.
        this.AssertAmountIsEven(offset, "offset");
        this.AssertPositionIsValid();
        this.AssertConnectionIsOpen();
        this.AssertTransactionExists();

        if ((offset < 0L) || (offset >= 0xffffffffL))
        {
            return 0L;
        }
        try
        {
            switch ((int) this._lobType.value__)
            {

            // A BFILE is not changed but still reports amount as erased.
            case 1:
                break;

            case 2:
                // An offset past the end writes nothing and returns the length.
                if (offset > this.get_Length())
                {
                    return this.get_Length();
                }
                // Writes one zero byte per position, numbered from 1, with one driver call each.
                // Offset 4 with amount 3 zeroes positions 5, 6 and 7, and amount is returned as
                // given.
                for (long i = offset; i < (amount + offset); i += 1)
                {
                    byte by[] = new byte[1];
                    by[0] = 0;
                    ((BLOB) this.lob).putBytes(i + 1, by);
                }
                return amount;
            case 4:

                if (offset > this.get_Length())
                {
                    return this.get_Length();
                }
                // Writes an empty string at each position from offset+1 to offset+amount, one
                // driver call per position.
                for (long i = offset; i < (amount + offset); i += 1)
                {

                    ((CLOB) this.lob).putString(i + 1, "");
                }
                return amount;

            case 12:
            	// Same path as code 4.
            	if (offset > this.get_Length())
                {
                    return this.get_Length();
                }
                for (long i = offset; i < (amount + offset); i += 1)
                {

                    ((CLOB) this.lob).putString(i + 1, "");
                }
                return amount;

            }
            return amount;
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }

    public void Flush()
    {
        return;
    }

    /**
     * Serves reads from a chunk. cc is what remains of the last stream read (len minus
     * _currentPosition); when nothing remains, a new chunk is read and _currentPosition is reset
     * to 0. Example for a BLOB: count 10, stream returns 6, so len is 6, position is 6 and 6 is
     * returned; the next call finds cc at 0 and reads again.
     */
    public int Read_U0(byte buffer[], int offset, int count)
    {

        int cc = (this.len - ((int) this._currentPosition));
        boolean nofull = false;
        int streamLength = 0;
        if (count < 0)
        {
            throw new ArgumentOutOfRangeException("count");
        }
        if (offset < 0)
        {
            throw new ArgumentOutOfRangeException("offset");
        }
        if (buffer == null)
        {
            throw new ArgumentNullException();
        }
        // Widened to long so offset plus count cannot wrap: offset Integer.MAX_VALUE with count 1
        // would overflow as int.
        if (buffer.length < (long) offset + count)
        {
            throw new ArgumentOutOfRangeException();
        }
        // A null LOB or a zero count reads nothing; no disposal check is made on this path.
        if (this.get_IsNull() || count == 0)
        {
            return 0;
        }
        this.AssertConnectionIsOpen();
        this.AssertAmountIsValidOddOK((long) offset, "offset");
        this.AssertAmountIsValidOddOK((long) count, "count");

        try
        {
            switch ((int) this._lobType.value__)
            {
            case 1:

                try
                {
                    if (this.instream == null)
                    {
                        // The BFILE stream is opened once and kept in instream.
                        this.instream = ((BFILE) this.lob).getBinaryStream();
                    }

                    if (cc == 0)
                    {
                        ((BFILE) this.lob).open();
                        // The BFILE branch fills buffer from index 0 up to its full length, not at
                        // offset and count. End of stream (-1) breaks out of the switch to return
                        // 0.
                        cc = this.instream.read(buffer, 0, buffer.length);
                        nofull = cc < this.get_Length();
                        if (cc < 0)
                        {
                            break;
                        }
                        this._currentPosition = 0L;
                        this.len = cc;
                    }
                    if (this.instream != null)
                    {
                        // instream is closed after every BFILE read but stays assigned.
                        this.instream.close();
                    }
                    if (cc > count)
                    {
                        // Caps the reply at count and leaves the rest of the chunk for later
                        // calls: with a 50-byte chunk and count 20, it returns 20, position
                        // becomes 20, and the next call starts with cc 30.
                        cc = count;

                    }

                    _currentPosition += cc;

                    return cc;

                }
                catch (SQLException e)
                {
                	// Driver or IO errors inside the BFILE branch are printed, and the current cc
                	// is returned instead of being rethrown.
                	e.printStackTrace();
                	return cc;
                }
                catch (IOException e)
                {
                	e.printStackTrace();
                	return cc;
                }
            case 2:

                if (this.instream == null)
                {
                    this.instream = ((BLOB) this.lob).binaryStreamValue();
                }
                if (cc == 0)
                {
                    // Reads at most count bytes into buffer at offset; end of stream returns 0.
                    cc = this.instream.read(buffer, offset, count);
                    nofull = cc < this.get_Length();
                    if (cc < 0)
                    {
                        return 0;
                    }
                    this._currentPosition = 0L;
                    this.len = cc;
                }
                if (cc > count)
                {
                    cc = count;
                }

                _currentPosition += cc;
                return cc;


            case 4:
            	if (this.instream == null)
                {
                    this.instream = ((CLOB) this.lob).binaryStreamValue();
                }
                if (cc == 0)
                {
                    cc = this.instream.read(buffer, offset, count);
                    nofull = cc < this.get_Length();
                    if (cc < 0)
                    {
                        return 0;
                    }
                    this._currentPosition = 0L;
                    this.len = cc;
                }
                if (cc > count)
                {
                    cc = count;
                }

                _currentPosition += cc;
                // Character branches advance the position by the bytes read but return twice that
                // number, so 8 bytes read returns 16.
                return 2*cc;

            case 12:
            	if (this.instream == null)
                {
                    this.instream = ((CLOB) this.lob).binaryStreamValue();
                }
                if (cc == 0)
                {
                    cc = this.instream.read(buffer, offset, count);
                    nofull = cc < this.get_Length();
                    if (cc < 0)
                    {
                        return 0;
                    }
                    this._currentPosition = 0L;
                    this.len = cc;
                }
                if (cc > count)
                {
                    cc = count;
                }
                _currentPosition += cc;
                return 2*cc;

            }
        }
        catch (IOException e)
        {
            // An IOException from the BLOB or character branches is printed, and 0 is returned.
            e.printStackTrace();
        }
        catch (SQLException e) {

            throw new OracleException(e, e.getMessage());
        }
        return streamLength;
    }

    /**
     * Origin 0 counts from the start, 1 from _currentPosition and 2 from the length; any other
     * origin throws. The result must lie in 0 to length inclusive. With length 100 and position
     * 40, Seek(-10, 1) gives 30, while Seek(10, 2) gives 110 and throws.
     */
    public long Seek(long offset, SeekOrigin origin)
    {
        long pos = 0L;
        long leng = 0L;
        SeekOrigin sorigin = null;

        this.AssertObjectNotDisposed();
        if (this.get_IsNull())
        {
            return 0L;
        }

        pos = offset;
        // get_Length asserts an open connection, so Seek on a non-null LOB throws once the
        // connection is closed.
        leng = this.get_Length();
        sorigin = origin;

        switch ((int) sorigin.value__)
        {
        case 0:
            pos = offset;
            break;

        case 1:
            pos = this._currentPosition + offset;
            break;

        case 2:
            pos = leng + offset;
            break;

        default:
        	throw new ArgumentException();
        }

        if ((pos < 0L) || (pos > leng))
        {
            throw new ArgumentOutOfRangeException();
        }
        this._currentPosition = pos;
        return this._currentPosition;
    }

    /**
     * Trims only. value is a byte count, even for character types and at most the current length;
     * a larger value throws OracleException.
     */
    public void SetLength(long value)
    {
        int val;
        byte[] bys = new byte[1024];
        if (this.get_IsNull())
        {
            throw new InvalidOperationException();
        }
        this.AssertConnectionIsOpen();
        this.AssertAmountIsValid(value, "value");
        this.AssertTransactionExists();
        if ((value < 0L) || (value >= 0xffffffffL))
        {
            throw new ArgumentOutOfRangeException();
        }
        if (value > this.get_Length())
        {
            throw new OracleException(
                    "ORA-22926: the specifed trim length greater than LOB length");
        }
        if (((this._lobType == OracleType.Clob) || (this._lobType == OracleType.NClob))
                && (value % 2L) != 0L)
        {
            throw new ArgumentOutOfRangeException();
        }

        if (this.get_ConnectionIsClosed())
        {
            throw new ObjectDisposedException();
        }
        try
        {
            switch ((int) this._lobType.value__)
            {
                // A BFILE is not trimmed; only the position clamp below applies.
                case 1:

                    break;

                case 2:

                    // Reads the first value bytes. lob then ends up as a new temporary BLOB on
                    // conn.dbConn holding those bytes, which replaces the OracleBLob assigned
                    // first.
                    bys = ((BLOB) this.lob).getBytes(1, (int) value);
                    this.lob = new OracleBLob(
                            (oracle.jdbc.OracleConnection) conn.dbConn, bys);
                    BLOB oldBlob = (BLOB) this.lob;
                    Connection dbConn = conn.dbConn;

                    BLOB oldBlobCopy = (BLOB) this.lob;
                    // recreate as a temporary LOB holding the truncated content
                    this.lob = (Datum) BLOB.createTemporary(dbConn, false, 1);

                    ((BLOB) this.lob).putBytes(1, bys);

                    break;

                case 4:
                case 12:
                	// Turns the byte count into characters, so value 20 keeps the first 10
                	// characters.
                	val = (int) (value / 2);
                    String substr = ((CLOB) this.lob).getSubString(1, val);

                    CLOB oldClob = (CLOB) this.lob;
                    dbConn = conn.dbConn;
                    CLOB oldClobCopy = (CLOB) this.lob;
                    this.lob = (Datum)CLOB.createTemporary(dbConn, false, 1);
                    ((CLOB) this.lob).putString(1, substr);


                    break;



            }
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
        // Clamps the position into the new length: position 50 trimmed to 20 becomes 20.
        this._currentPosition = math.Min(this._currentPosition, value);

    }

    /**
     * Writes count bytes from buffer at offset. Checks run in this order: disposal, open
     * connection, argument signs and bounds, transaction, null LOB, then evenness of offset, count
     * and the current position.
     */
    public void Write_U0(byte buffer[], int offset, int count)
    {
        Writer wrte = null;
        OutputStream outstream = null;

        this.AssertObjectNotDisposed();
        this.AssertConnectionIsOpen();
        if (count < 0)
        {
            throw new InvalidOperationException("count");
        }
        if (offset < 0)
        {
            throw new InvalidOperationException("offset");
        }
        if (buffer == null)
        {
            throw new ArgumentNullException("buffer");
        }
        if (buffer.length < (long) offset + count)
        {
            throw new ArgumentOutOfRangeException();
        }
        this.AssertTransactionExists();
        if (this.get_IsNull())
        {
            throw new ArgumentNullException();
        }
        this.AssertAmountIsValid((long) offset, "offset");
        this.AssertAmountIsValid((long) count, "count");
        this.AssertPositionIsValid();
        // Each byte becomes a char by a plain cast, which sign-extends: 65 becomes char 65 and -1
        // becomes 0xFFFF. The whole buffer is converted, not only the slice that is written.
        char[] ch = new char[buffer.length];

        for (int i = 0; i < buffer.length; i++)
        {
            ch[i] = (char) buffer[i];
        }
        try
        {
            switch ((int) this._lobType.value__)
            {
                // Nothing is written for a BFILE.
                case 1:

                    break;

                case 2:
                    // Each binary write uses a fresh output stream from getBinaryOutputStream,
                    // flushed and closed within the call. _currentPosition is neither used nor
                    // advanced.
                    outstream = ((BLOB) this.lob).getBinaryOutputStream();
                    outstream.write(buffer, offset, count);
                    outstream.flush();
                    outstream.close();
                    break;

                case 4:
                    // Character writes take count chars from ch at offset through the CLOB
                    // character writer.
                    wrte = ((CLOB) this.lob).getCharacterOutputStream();
                    wrte.write(ch, offset, count);
                    break;

                case 12:
                	wrte = ((CLOB) this.lob).getCharacterOutputStream();
                    wrte.write(ch, offset, count);
                    break;

            }
        }
        catch (IOException e)
        {
            // An IOException is printed, not rethrown, so the caller sees no failure.
            e.printStackTrace();
        }
        catch (SQLException e)
        {
            throw new OracleException(e, e.getMessage());
        }
    }
}
