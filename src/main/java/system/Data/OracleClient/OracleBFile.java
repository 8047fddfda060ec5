/*
 * Exposes a server-side file locator as a read-only stream. Reads, seeks and position calls go to
 * a wrapped OracleLob, while name, existence and length queries go straight to the driver's BFILE.
 * State lives in _lob: a null _lob marks a disposed object, and _lob being the shared
 * OracleLob.Null marks a null file. Most members therefore reject disposal first and then
 * short-circuit the null case. Directory and file names are fetched lazily and cached. SetFileName
 * needs set_tablename and set_bfileInfo called first, since it rewrites the column by table and
 * column name and then reloads the locator with a query.
 */
package system.Data.OracleClient;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BFILE;

import system.ArgumentNullException;
import system.DBNull;
import system.Data.SqlTypes.INullable;
import system.ICloneable;
import system.IDisposable;
import system.IO.SeekOrigin;
import system.IO.Stream;
import system.InvalidOperationException;
import system.NotSupportedException;
import system.ObjectDisposedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.environment;

public class OracleBFile extends Stream implements ICloneable,IDisposable,INullable
{
	/**
	 * The LOB behind stream operations: OracleLob.Null for a null file and null once disposed,
	 * which get_IsNull and get_IsDisposed test by identity.
	 */
	public OracleLob _lob;
	/**
	 * Cached names, filled by GetNames or SetFileName and cleared on disposal.
	 */
	public String _fileName;
	public String _directoryAlias;
	/**
	 * Shared null instance, created by static_inet when the class initializes.
	 */
	public static OracleBFile Null;

	/**
	 * Driver locator queried for names, existence and length; the copy constructor shares this
	 * reference rather than copying it.
	 */
	private BFILE bfile;
	private InputStream instream =null;

	public static final String AN_iNET = "system.data.oracleclient";
	/**
	 * Table used by SetFileName; static, so one value holds for every instance.
	 */
	private static String tableName;
	static void static_inet() {
		Null = new OracleBFile();
	}
	
  /**
   * Builds a null file: _lob is OracleLob.Null, so get_IsNull is true and the length reads as 0.
   */
  public OracleBFile()
  {
	  _lob = OracleLob.Null;
  }

  public OracleBFile(BFILE bf){
	    bfile= bf; 
		_lob = new OracleLob(bf);	    
   }

  /**
   * Leaves _lob null, so every member that checks validity throws ObjectDisposedException on this
   * object.
   */
  public OracleBFile(TransparentProxy /* proxy */rp)
  {
      super(/* proxy */rp);
  }

  /**
   * The LOB is cloned so stream positions stay independent, but both objects use the same BFILE
   * locator.
   */
  public OracleBFile(OracleBFile _file)
  {

      _lob = (OracleLob)_file._lob.Clone();
      bfile = _file.bfile;
      _fileName = _file._fileName;
      _directoryAlias = _file._directoryAlias;
  }

  /**
   * A null file reports true; otherwise the file is readable until disposed.
   */
  public boolean get_CanRead()
  {
      if(!get_IsNull())
          return !get_IsDisposed();
      else
          return true;
  }

  public boolean get_CanSeek()
  {
      if(!get_IsNull())
          return !get_IsDisposed();
      else
          return true;
  }

  public boolean get_CanWrite()
  {
      return false;
  }
  
  public OracleConnection get_Connection()
  {
      AssertInternalLobIsValid();
      return _lob.get_Connection();
  }

  /**
   * Returns "" for a null file; on a real file the first call fills both names through GetNames,
   * and later calls use the cache.
   */
  public String get_DirectoryName()
  {
    AssertInternalLobIsValid();
    if(get_IsNull())
    		return "";
    if(_directoryAlias != null)
        return _directoryAlias;
    else
    {
    	GetNames();
    	return _directoryAlias;
    }        
  }

  /**
   * Any SQLException is swallowed and reported as false, so a failed check looks the same as a
   * missing file.
   */
  public boolean get_FileExists()
  {
    AssertInternalLobIsValid();
    boolean isExist = false;
   try{
      isExist = bfile.fileExists(); 
   }
   catch(SQLException e)
   {
	   isExist = false;
   }
   return isExist;
  }

  public String get_FileName()
  {
    AssertInternalLobIsValid();
    if(get_IsNull())
    	return "";
    if(_fileName != null)
        return _fileName;
    else
    { 
    	GetNames();
    	return _fileName;
    }
  }

  public boolean get_IsDisposed()
  {
      return null == _lob;
  }

  public boolean get_IsNull()
  {
      return OracleLob.Null == _lob;
  }

  public boolean get_IsNull_INullable()
  {
      return get_IsNull();
  }

  /**
   * A null file has length 0; driver errors are rethrown as OracleException.
   */
  public long get_Length()
  {
      long leng =0;
      AssertInternalLobIsValid();
      if(get_IsNull())
          return 0L;
      try{
    	  leng = bfile.length();
    	  return leng;
      }
      catch(SQLException e)
      {
    	  throw new OracleException(e,e.getMessage());
      }
  }

  public long get_Position()
  {
      AssertInternalLobIsValid();
      if(!get_IsNull())
          return _lob.get_Position();
      else
          return 0L;
  }

  /**
   * Ignored for a null file.
   */
  public void set_Position(long value)
  { 
      AssertInternalLobIsValid();
      if(get_IsNull())
          return;
      else
      {
          _lob.set_Position(value);
          return;
      }
  }

  /**
   * Returns DBNull.Value rather than null for a null file.
   */
  public Object get_Value()
  {
      Object obj = null;
      AssertInternalLobIsValid();
      if(get_IsNull())
          return DBNull.Value;
      else
      {
          obj = _lob.get_Value();
          return obj;
      }
  }

  /**
   * Most members call this first, so use after Dispose fails with ObjectDisposedException.
   */
  public void AssertInternalLobIsValid()
  {
      if(!get_IsDisposed())
          return;
      else
          throw new ObjectDisposedException("OracleBFile");
  }

  public Object Clone()
  {
      Object obj = null;

      try{
      obj = this.clone();
      }
      catch(CloneNotSupportedException cExec)
      {
    	  cExec.printStackTrace();
      }

      return obj;
  }

  public Object Clone_ICloneable()
  {
      return this.Clone();
  }

  /**
   * Copies the whole file, from offset 0 to offset 0 of the destination.
   */
  public long CopyTo(OracleLob destination)
  {
      return CopyTo(0L, destination, 0L, this.get_Length());
  }

  public long CopyTo(OracleLob destination, long destinationOffset)
  {
      return CopyTo(0L, destination, destinationOffset, this.get_Length());
  }

  /**
   * Checks run in this order: disposal, then a null destination (ArgumentNullException), then a
   * null destination LOB (InvalidOperationException). A null source then copies nothing and
   * returns 0 before any connection, amount or transaction check, and otherwise the count comes
   * from OracleLob.CopyTo.
   */
  public long CopyTo(long sourceOffset, OracleLob destination, long destinationOffset, long amount)
  {
      AssertInternalLobIsValid();
      
      if(destination == null)
          throw new ArgumentNullException("destination");
      
      if(destination.get_IsNull())
          throw new InvalidOperationException();

      if(_lob.get_IsNull())
      {
    	  return 0L;
      }
      
      _lob.AssertConnectionIsOpen();
      _lob.AssertAmountIsValid(amount, "amount");
      _lob.AssertAmountIsValid(sourceOffset, "sourceOffset");
      _lob.AssertAmountIsValid(destinationOffset, "destinationOffset");
      _lob.AssertTransactionExists();

      return _lob.CopyTo(sourceOffset, destination, destinationOffset, amount);    
  }
  
  public void Dispose()
  {
     Dispose(true);
  }

  /**
   * The wrapped LOB is disposed only when disposing is true, but all fields are cleared in both
   * cases, so get_IsDisposed is true afterwards.
   */
  public void Dispose(boolean disposing)
  {
      OracleLob olob=null;
      if(disposing)
      {
    	  olob=_lob;
          if(olob != null)
          	  olob.Dispose();
      }
        
      _lob=null;
      bfile=null;
      _fileName=null;
      _directoryAlias=null;
  }
  
  public void Flush()
  {
	  // read-only stream, nothing to flush
  }

  /**
   * Reads both names in one call so the two getters share it; SQLException becomes
   * OracleException.
   */
  public void GetNames()
  {
      
	  try{
		  _directoryAlias = bfile.getDirAlias();
		  _fileName = bfile.getName();
	  }
	  catch(SQLException e)
	  {
		  throw new OracleException(e,e.getMessage());
	  }
  }

  public int Read_U0(byte[] buffer, int offset, int count)
  {
      int cc=0;
      AssertInternalLobIsValid();
     cc = _lob.Read_U0(buffer, offset, count);
      return cc;
  }

  // search the position and set the current position to it
  public long Seek(long offset, SeekOrigin origin)
  {
	  long lg=0;
      AssertInternalLobIsValid();
      lg = _lob.Seek(offset,origin);
      return lg;
  }

  // points the column at the given directory alias and file, then reloads the locator
  public void SetFileName(String directory, String file)
  {
      AssertInternalLobIsValid();
      PreparedStatement pstat=null;
      OracleBFile ofile = null;
      
      // An open connection and a transaction are required, and both are checked before any field
      // changes.
      _lob.AssertConnectionIsOpen();
      _lob.AssertTransactionExists();
    	  
      // Names are cached before the update runs, so they stay set even if the statement then
      // fails.
      _fileName =file;
      _directoryAlias=directory;
      
      try{
    	  
    	  
    	  // Directory and file are bound as parameters to BFILENAME, while the table and column
    	  // names come from set_tablename and set_bfileInfo.
    	  String test = "update "+tableName+" set "+collName+"= BFILENAME(?, ?)";
		  System.out.println("the update =="+test);
		  pstat = _lob.conn.dbConn.prepareStatement(test);
		  pstat.setString(1, directory);
		  pstat.setString(2, file);
		  pstat.executeUpdate();
		  pstat.close();
		  
		  String text = "select * from "+tableName;
		  System.out.println("the text =="+text);
		  pstat = _lob.conn.dbConn.prepareStatement(text);
		  System.out.println("the tablename ="+text);
		  ResultSet rs_test = pstat.executeQuery();
		  // Only the first returned row is read: the locator at colindex replaces bfile and _lob,
		  // and if no row comes back both keep their earlier values.
		  if (rs_test.next()) {
		     bfile = ((OracleResultSet) rs_test).getBFILE(colindex);		     
		     ofile = new OracleBFile(bfile);		     
		     _lob = ofile._lob;
		  }	  
		    rs_test.close();
	      pstat.close();
      }
      catch(SQLException e)
      {
    	  throw new OracleException(e,e.getMessage());
      }
      finally
      {
    	  // Closing again after the try path is harmless, since JDBC treats closing an already
    	  // closed statement as a no-op.
    	  if (pstat != null) {
    		  try { pstat.close(); } catch (SQLException e) { }
    	  }
      }
      // ofile._lob is now this object's _lob, so this rewinds this stream to the start.
      if (ofile != null)
          ofile._lob.set_Position(0L);
  }
  
 private String collName =null;
 private int colindex =0;
 /**
  * Static, so it applies to the SetFileName of every instance.
  */
 public static void set_tablename(String name) {
	 tableName =  name;
 }
 /**
  * Column name for the UPDATE and the 1-based JDBC column index for reading the locator back.
  */
 public void set_bfileInfo(String cname, int idx) {
	 collName =  cname;
	 colindex = idx;
 }

  /**
   * Disposal is checked first, so a disposed file throws ObjectDisposedException rather than
   * NotSupportedException.
   */
  public void SetLength(long value)
  {
      AssertInternalLobIsValid();
      throw new NotSupportedException(environment.GetResourceString("Lob is read-only."));
  }

  public void Write_U0(byte[] buffer, int offset, int count)
  {
      AssertInternalLobIsValid();
      throw new NotSupportedException(environment.GetResourceString("write is not supported."));
  }
  
  static {
	  // Runs after all static field declarations and creates Null.
	  static_inet();	  
	  tableName=null;
  }
}
