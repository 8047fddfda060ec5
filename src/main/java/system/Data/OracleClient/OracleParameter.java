/*
 * Describes one command parameter: its name, value, direction, size, precision, scale, and the
 * source column and row version it is bound to. It keeps three type fields side by side:
 * `sqlDbType`, `orclType` and `DbType_2`. `set_SqlDbType` and `set_OracleDbType` each derive
 * `DbType_2` from a numeric type code, while `set_DbType` and `set_OracleType` set one field
 * alone. Constructors chain through the no-argument constructor for defaults, then layer name,
 * type, size, column and the remaining settings. Each `_IDataParameter`/`_IDbDataParameter` method
 * delegates to its plain counterpart.
 */
package system.Data.OracleClient;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.DOuble;
import system.Data.DataRowVersion;
import system.Data.DbType;
import system.Data.IDataParameter;
import system.Data.IDbDataParameter;
import system.Data.ParameterDirection;
import system.Data.SqlDbType;
import system.DateTime;
import system.Decimal;
import system.ICloneable;
import system.Int32;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.string;

public class OracleParameter  extends MarshalByRefObject implements
IDbDataParameter,IDataParameter,ICloneable{
    /**
     * The three type fields are kept separately. Only the two mapping setters keep `DbType_2` in
     * step with another one.
     */
    private SqlDbType sqlDbType;
    private DbType DbType_2;
    private OracleType orclType;
    
    public static final String AN_iNET = "system.data.oracleclient";
    public String ParameterName;
    public Object Value;
    public ParameterDirection Direction;
    public byte Precision;
    public byte Scale;
    public int Size;
    public int Offset;

    public String SourceColumn;
    public DataRowVersion SourceVersion = new DataRowVersion();
    public boolean IsNullable;
    
    
  /**
   * `this()` applies the defaults first, so a value of an unrecognised class leaves the parameter
   * typed as VarChar/AnsiString.
   */
  public OracleParameter(String name,Object value){
      
    this();
      this.ParameterName=name;
      this.Value=value;
      setTypeFromValue(value);
    
  }  
  /**
   * The checks are independent ifs, so the last matching one wins. `Decimal` and `DOuble` both map
   * to `OracleType.Double`.
   */
  private void setTypeFromValue(Object value){
      if (value instanceof Int32)
           set_OracleDbType(OracleType.Int32);
      if (value instanceof Decimal)
           set_OracleDbType(OracleType.Double);
      if (value instanceof DateTime)
           set_OracleDbType(OracleType.DateTime);
      if (value instanceof DOuble)
           set_OracleDbType(OracleType.Double);
      
  } 
  /**
   * Does not chain to `this()`, so none of the defaults from the no-argument constructor are
   * applied here. Fields keep Java defaults, apart from `SourceVersion`'s field initializer.
   */
  public OracleParameter(TransparentProxy rp){
      super(rp);
  } 
  /**
   * Picks code 12 when twice the length fits in 8000, else code 22. For example, 4000 chars gives
   * 8000 and code 12, while 4001 gives 8002 and code 22. The shift binds tighter than `<=`.
   */
  private static SqlDbType PromoteStringType(String s)
    {
        int len = string.get_Length(s);
        if (len << 1 <= 8000)
            return new SqlDbType(12);
        else
            return new SqlDbType(22);
    }
  
  public void set_SqlDbType(SqlDbType sqltype){
      sqlDbType=sqltype;
       // Codes not listed below leave `DbType_2` as it was, while `sqlDbType` is still replaced.
       switch ((int)sqlDbType.value__)
            {
           
            case 14: // '\016'
                DbType_2=DbType.Guid;
                return;

            case 0: // '\0'
                DbType_2=DbType.Int64;
                return;

            case 2: // '\002'
                DbType_2=DbType.Boolean;
                return;

            case 9: // '\t'
                DbType_2=DbType.Currency;
                return;

            case 23: // '\027'
                DbType_2=DbType.Object;
                return;

            case 4: // '\004'
                DbType_2=DbType.DateTime;
                return;

            case 13: // '\r'
                DbType_2=DbType.Single;
                return;

            case 5: // '\005'
                DbType_2=DbType.Decimal;
                return;

            case 6: // '\006'
                DbType_2=DbType.Double;
                return;

            case 16: // '\020'
                DbType_2=DbType.Int16;
                return;

            case 8: // '\b'
                DbType_2=DbType.Int32;
                return;

            case 20: // '\024'
                DbType_2=DbType.Byte;
                return;

            case 12: // '\f'
                DbType_2=DbType.String;
                return;

            case 22: // '\026'
                DbType_2=DbType.AnsiString;
                return;
            }
      
  } 
  
  
  public OracleParameter(String name,OracleType oracleType){
      
      this();
      this.ParameterName=name;
      // `set_OracleDbType` stores `orclType` again and also derives `DbType_2` from it.
      set_OracleType(oracleType);
      set_OracleDbType(oracleType);

  }
   public OracleParameter(String name,OracleType oracleType,int size){
      
      this(name,oracleType);
      this.set_Size(size);
  }
    public OracleParameter(String name,OracleType oracleType,int size,String srcColumn){
        this(name,oracleType,size);
        this.set_SourceColumn(srcColumn);
    }
    public OracleParameter(String name,OracleType oracleType,
                           int size,ParameterDirection direction,
                           boolean  isNullable,byte precision,byte scale,
                           String srcColumn,DataRowVersion srcVersion,
                           Object value){
        this(name,oracleType,size,srcColumn);
        // Direction, SourceVersion and Value are assigned directly. This skips the checks in
        // `set_Direction` and `set_SourceVersion`, and it keeps a null value that `set_Value`
        // would ignore.
        this.Direction=direction;
        this.set_IsNullable(isNullable);
        this.set_Precision_U0(precision);
        this.set_Scale_U0(scale);
        this.SourceVersion=srcVersion;
        this.Value=value;
  }
     public ParameterDirection get_Direction_IDataParameter(){
          return this.get_Direction();
     }
     public ParameterDirection get_Direction(){
          return this.Direction;
     }
     
     
     public void set_Direction(ParameterDirection direction) throws ArgumentException{
         int value=(int)direction.value__;
        // Only codes 1, 2, 3 and 6 are stored. Any other code throws `ArgumentException` and
        // leaves the old direction.
        switch(value)
            {
            default:
                throw new ArgumentException("The property was not set to one of the valid  ParameterDirection values.");

            case 1: // '\001'
            case 2: // '\002'
            case 3: // '\003'
            case 6: // '\006'
                this.Direction=direction;
                break;
       }
         
     }
     public void set_Direction_IDataParameter(ParameterDirection direction) throws ArgumentException  {
         this.set_Direction(direction);
     }
     public boolean get_IsNullable(){
         return this.IsNullable;
     }
     public boolean get_IsNullable_IDataParameter(){
         return this.get_IsNullable();
     }
     public void set_IsNullable(boolean value){
         this.IsNullable=value;
     }
     public int get_Offset(){
        return this.Offset;
     }
     public void set_Offset(int value){
         this.Offset=value;
     }
     public String get_ParameterName() {
        return ParameterName;  
    }
    public String get_ParameterName_IDataParameter(){
      return  this.get_ParameterName();
    }
    public void set_ParameterName(String value) {
        // Null is stored as an empty string, so `get_ParameterName` and `ToString` never return
        // null after this setter.
        if(value==null){
          ParameterName="";
        }else{
            ParameterName=value;
        }
}
    public void set_ParameterName_IDataParameter(String value){
        this.set_ParameterName(value);
    }
    public  byte get_Precision() {
        // Masking and casting back to byte returns the same bits. For example, a stored 200 reads
        // as -56, so callers needing 0–255 must mask again.
        return (byte)(Precision &  0xff);
    }
    public byte get_Precision_IDbDataParameter(){
        return  get_Precision();
    }
    public void set_Precision_U0(byte value) {
        // Stores the byte unchanged. The `& 0xff` only widens to int before the cast back.
        Precision=(byte)(value &  0xff);
    }
    public void set_Precision_IDbDataParameter_U0(byte value){
        this.set_Precision_U0(value);
    }
    public byte get_Scale(){
        return (byte)(Scale &  0xff);
    }
    public byte get_Scale_IDbDataParameter(){
        return this.get_Scale();
    }
    public void set_Scale_U0(byte value) {
        Scale=(byte)(value &  0xff);
    }
    public void set_Scale_IDbDataParameter_U0(byte value){
         this.set_Scale_U0(value);
    }
     public int get_Size(){
        return Size;
    }
    public int get_Size_IDbDataParameter(){
        return this.get_Size();
    }
    public void set_Size(int value) {
        // Setting the same size is a no-op. The net effect equals a plain assignment.
        if(this.Size==value){
            return;
        }
        this.Size=value;
    }
    public void set_Size_IDbDataParameter(int value){
        this.set_Size( value);
    }
     public String get_SourceColumn(){
        return this.SourceColumn;
    }
    public String get_SourceColumn_IDataParameter(){
        return  get_SourceColumn();
    }
    public void set_SourceColumn(String value) {
        this.SourceColumn=value;
    }
    public void set_SourceColumn_IDataParameter(String value){
        this.set_SourceColumn(value);
    }
     public DataRowVersion  get_SourceVersion(){
        return this.SourceVersion;
    }
    public DataRowVersion get_SourceVersion_IDataParameter( ){
      return this.get_SourceVersion();
    }
    public void set_SourceVersion(DataRowVersion value) {
        DataRowVersion version=null;
        version=value;
         // A null argument fails here on `value__`. Codes other than 256, 512, 1024 and 1536 are
         // ignored silently, leaving the previous version.
         switch((int)version.value__)
            {
            default:
                return;

            case 256:
            case 512:
            case 1024:
            case 1536:
                this.SourceVersion=value;
                return;
           }
        
    }
    public void set_SourceVersion_IDataParameter(DataRowVersion value){
        this.set_SourceVersion(value);
    }
    
    
    public Object get_Value() {
      return Value;
    }
    public Object get_Value_IDataParameter(){
        return this.get_Value();
    }
    public void set_Value(Object value) {
        // Null is ignored, so once a value is set this setter cannot clear it back to null.
        if(value!=null)
        Value=value;
    }
    public void set_Value_IDataParameter(Object value){
        this.set_Value(value);
    }

    public Object Clone_ICloneable(){
        Object clnObject=null;
        // Uses `Object.clone`. If that throws `CloneNotSupportedException`, the exception is
        // swallowed and null is returned.
        try{
            clnObject=this.clone();
        }catch(CloneNotSupportedException cnse){
        }
        return clnObject;
    }
  public String ToString(){
      return this.get_ParameterName(); 
  }
    /**
     * Java's `toString` delegates here, so string conversion shows just the parameter name.
     */
    public String toString(){
        return this.ToString();
    }
   
public OracleParameter ( )

    {
        // Default types: Oracle VarChar, DbType AnsiString and SqlDbType NVarChar. These are set
        // independently, not derived from one another.
        DbType_2 = DbType.AnsiString;
        orclType = OracleType.VarChar;
        Direction = ParameterDirection.Input;
        IsNullable  = false;
        ParameterName = new String("");
        Precision = (byte)0;
        Scale = (byte)0;
        Size = 0;
        SourceColumn = new String("");
        SourceVersion = DataRowVersion.Current;
        Offset   = 0;        
        Value = new Object();
        // Value ends up null. The `new Object()` on the line above is overwritten at once.
        Value = null;
        sqlDbType=SqlDbType.NVarChar;
        
    }
    /**
     * Stores the Oracle type and maps its code onto `DbType_2`. Several codes share a result, e.g.
     * 1, 2, 9 and 15 all give Binary, and 18, 19, 20 and 6 all give DateTime. Codes not listed
     * leave `DbType_2` unchanged.
     */
    public void set_OracleDbType(OracleType orcltype){
            orclType=orcltype;
            switch((int)orclType.value__){
            default:
                return;
            case 1: // '\001'
            case 2: // '\002'
                case 15: // '\017'
                    case 9:
                    DbType_2=DbType.Binary;
                        return;

                    case 16: // '\020'
                        DbType_2=DbType.AnsiString;
                        return ;

                    case 27: // '\033'
                        DbType_2=DbType.Int16;
                        return;

                    case 28: // '\034'
                        DbType_2=DbType.Int32;
                        return ;

                    case 26: // '\032'
                        DbType_2=DbType.SByte;
                        return ;

                    case 23: // '\027'
                        DbType_2=DbType.Byte;
                        return ;

                    case 24: // '\030'
                        DbType_2=DbType.UInt16;
                        return ; 

                    case 25: // '\031'
                        DbType_2=DbType.UInt32;
                        return ; 

                    case 4: // '\004'
                        DbType_2=DbType.AnsiString;
                        return ;

                    case 11: // '\013'
                        DbType_2=DbType.StringFixedLength;
                        return ;

                    case 3: // '\003'
                        DbType_2=DbType.AnsiStringFixedLength;
                        return ;

                    case 30: // '\036'
                        DbType_2=DbType.Double;
                        return ;

                    case 29: // '\035'
                        DbType_2=DbType.Single;
                        return ;

                    case 18: // '\022'
                        DbType_2=DbType.DateTime;
                        return ;

                    case 19: // '\023'
                        DbType_2=DbType.DateTime;
                        return ;

                    case 20: // '\024'
                        DbType_2=DbType.DateTime;
                        return ;

                    case 6: // '\006'
                        DbType_2=DbType.DateTime;
                        return ;

                    case 13: // '\r'
                        DbType_2=DbType.VarNumeric;
                        return ;

                    case 22: // '\026'
                        DbType_2=DbType.AnsiString;
                        return ;

                    case 10:
                        DbType_2=DbType.AnsiString;
                        return ;

                    case 12: // '\f'
                        DbType_2=DbType.String;
                        return;

                    case 14: // '\016'
                        DbType_2=DbType.String;
                        return ;

                    case 8: // '\b'
                        DbType_2=DbType.Int32;
                        return ;

                    case 5: // '\005'
                        DbType_2=DbType.Object;
                        return ;

                    case 7: // '\007'
                        DbType_2=DbType.Object;
                        return ;
                }
        
    }
    
    public SqlDbType get_SqlDbType(){
        
        return sqlDbType;
    }
    
    public DbType get_DbType(){
        return DbType_2;
    }
    public DbType get_DbType_IDataParameter(){
        return this.get_DbType();
    }
    public void set_DbType(DbType value)throws ArgumentOutOfRangeException  {
        // Writes a diagnostic line to standard output on every call, before the null check. It
        // shows the new type, the current value and the name.
        System.out.println("....the vlaue .."+value+"..the value is.."+this.get_Value()+".."+this.get_ParameterName());
        // Only null is rejected. Any other DbType is stored, and `orclType` and `sqlDbType` are
        // left unchanged.
        if(value==null)
            throw new ArgumentOutOfRangeException("The property was not set to  a valid DbType.");
       else
            DbType_2=value;
       
    }
    public void set_DbType_IDataParameter(DbType value)throws ArgumentOutOfRangeException{
        this.set_DbType(value);
    }
    
    
    public OracleType get_OracleType(){
        return this.orclType;
    }
    public void set_OracleType(OracleType value ){
        // Sets only `orclType`. Unlike `set_OracleDbType`, it leaves `DbType_2` as it was.
        this.orclType=value;
    }
    
    
           
}
