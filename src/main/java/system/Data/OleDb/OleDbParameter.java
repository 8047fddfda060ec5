/*
 * Describes one command parameter with two linked type codes: setting a DbType derives the
 * matching OleDbType, and setting an OleDbType derives a DbType. Whichever setter runs last
 * decides both codes, except for OleDb codes the mapping does not list. Changes to name,
 * direction, precision, scale and size go through BindingChange, which drops the cached converted
 * value and notifies the owning collection before the new value is stored. set_Value drops the
 * cache without notifying. The *_IDataParameter and *_IDbDataParameter methods only forward to the
 * plain accessors.
 */
package system.Data.OleDb;

import system.ArgumentOutOfRangeException;
import system.Data.Common.ADOException;
import system.Data.DataRowVersion;
import system.Data.DbType;
import system.Data.IDataParameter;
import system.Data.IDbDataParameter;
import system.Data.ParameterDirection;
import system.ICloneable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.string;

public final class OleDbParameter extends MarshalByRefObject implements IDbDataParameter, IDataParameter,ICloneable {
    public final static String AN_iNET = "system.data";
    private DbType DbType_2;
    private OleDbType OleDbType_2;
    /**
     * Set together with OleDbType_2 by set_OleDbType only; set_DbType leaves it unchanged.
     */
    OleDbType inferedType; 
    private ParameterDirection Direction; 
    private boolean designNullable; 
    private String parameterName;
    private byte precision, scale; 
    private int size; 
    private String sourceColumn;
    private DataRowVersion sourceVersion;  
    private Object pvalue; //(the value of the parameter) 
    /**
     * Owning collection, assigned through package-private set_Parent. When it is non-null,
     * BindingChange calls its OnSchemaChanging.
     */
    private OleDbParameterCollection parent;
    /**
     * userSpecifiedScale becomes true on any set_Scale_U0 call. valueConverted and convertedValue
     * form a cache that BindingChange and set_Value both reset.
     */
    private boolean userSpecifiedScale,  valueConverted;
    private Object convertedValue;
   
    /**
     * Defaults direction to Input and source version to Current; no other field is set here.
     */
    public OleDbParameter() {
        ParameterDirection Direction2= Direction;
        Direction=Direction2.Input;
        DataRowVersion src=sourceVersion;
        sourceVersion=src.Current;
    }

    /**
     * Proxy-backed instance: the Input and Current defaults of the plain constructor are not
     * applied.
     */
    public OleDbParameter(TransparentProxy rp) {
        super(rp);
    }

    /**
     * Setting a value leaves both type codes unset, so get_DbType reports String and get_OleDbType
     * VarWChar until a type is chosen.
     */
    public OleDbParameter(final String name, Object value) {
        this();
        set_ParameterName(name);
        set_Value(value);
    }
    public OleDbParameter(final String name, final OleDbType dataType){
        this();
        set_ParameterName(name);
        set_OleDbType(dataType);
    }
    public OleDbParameter(final String name,final OleDbType dataType, final int size){
        this(name,dataType);
        set_Size(size);
    }
    public OleDbParameter(final String name, final OleDbType dataType,final  int size, final String srcColumn) {
        this(name,dataType,size);
        set_SourceColumn(srcColumn);
    }
	/**
	 * Chains through the shorter constructors, then applies direction, nullability, precision,
	 * scale and version, with the value last. Passing any scale, even 0, marks userSpecifiedScale
	 * true.
	 */
	public OleDbParameter(final String parameterName, final OleDbType dbType, final int size,final ParameterDirection direction, 
                final boolean isNullAble, final byte precsion, final byte scale,final String srcColumn, final DataRowVersion srcVersion, final Object value) {
		this(parameterName,dbType,size,srcColumn);
		set_Direction(direction);
		set_IsNullable(isNullAble);
		set_Precision(precsion);
		set_Scale_U0(scale);
		set_SourceVersion(srcVersion);
		set_Value(value);
	}
    public DbType get_DbType() {
        // Falls back to String when no DbType or OleDbType has been set.
        if(DbType_2==null) return DbType_2.String; else
      return DbType_2;
    }
    public DbType get_DbType_IDataParameter() {
        return get_DbType();
    }
    public void set_DbType(DbType value) {
        // Accepts codes 0 through 23 and throws for anything else before any field changes.
        switch ((int)value.value__) {
        case 0:
        case 22:
		case 1:
		case 3:
		case 2:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 23:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
			break;
		default:
			throw new ArgumentOutOfRangeException ("The property was not set to a valid DbType.");
		}
        
        // Type changes do not go through BindingChange, so the parent collection is not notified
        // and inferedType keeps its old value.
        DbType_2 = value;
        // Derives the matching OleDbType, for example code 11 becomes Integer. Codes 22 and 23
        // become the fixed-length Char and WChar.
        switch ((int)DbType_2.value__) {
        case 0:
            OleDbType_2 = OleDbType.VarChar;
            break;
        case 1:
            OleDbType_2 = OleDbType.VarBinary;
            break;
        case 2:
            OleDbType_2 = OleDbType.UnsignedTinyInt;
            break;
        case 3:
           OleDbType_2 = OleDbType.Boolean;
            break;
        case 4:
            OleDbType_2 = OleDbType.Currency;
            break;
        case 5:
            OleDbType_2 = OleDbType.DBDate;
            break;
        case 6:
            OleDbType_2 = OleDbType.DBTimeStamp;
            break;
        case 7:
            OleDbType_2 = OleDbType.Decimal;
            break;
        case 8:
            OleDbType_2 = OleDbType.Double;
            break;
        case 9:
            OleDbType_2 = OleDbType.Guid;
            break;
        case 10:
            OleDbType_2 = OleDbType.SmallInt;
            break;
        case 11:
            OleDbType_2 = OleDbType.Integer;
            break;
        case 12:
            OleDbType_2 = OleDbType.BigInt;
            break;
        case 13:
            OleDbType_2 = OleDbType.Variant;
            break;
        case 14:
           OleDbType_2 = OleDbType.TinyInt;
            break;
        case 15:
            OleDbType_2 = OleDbType.Single;
            break;
        case 16:
           OleDbType_2 = OleDbType.VarWChar;
            break;
        case 17:
            OleDbType_2 = OleDbType.DBTime;
            break;
            
        case 18:
            OleDbType_2 = OleDbType.UnsignedSmallInt;
            break;
        case 19:
            OleDbType_2 = OleDbType.UnsignedInt;
            break;
        case 20:
            OleDbType_2 = OleDbType.UnsignedBigInt;
            break;
        case 21:
            OleDbType_2 = OleDbType.VarNumeric;
            break;
        case 23:
            OleDbType_2 = OleDbType.WChar;
           
            break;
        case 22:
            OleDbType_2 = OleDbType.Char;
            break;
        default:
            return;
        }

   
}

    public void set_DbType_IDataParameter(DbType value) {
        set_DbType(value);
        
    }

    public ParameterDirection get_Direction() {
       return Direction;
    }

    public ParameterDirection get_Direction_IDataParameter() {
        return get_Direction();
       
    }

    public void set_Direction(ParameterDirection value) {
     // Compares codes rather than references, so an equal direction returns early without
     // notifying the parent.
     if (Direction.value__ == value.value__) {
			return;
		}

		// Runs before validation, so an invalid direction still clears the cache and notifies the
		// parent, then throws with Direction unchanged.
		BindingChange();
		int val =(int) value.value__;
		// Only codes 1, 2, 3 and 6 pass. For example, 4 throws InvalidParameterDirection carrying
		// the parameter name, which is "" if unset.
		switch (val) {
		case 3:
		case 6:
		case 2:
		case 1:
			break;
		default:
			throw ADOException.InvalidParameterDirection(val, get_ParameterName());
		}
		Direction=value;
    }

    public void set_Direction_IDataParameter(ParameterDirection value) {
       set_Direction(value );
    }

    /**
     * Every caller runs this before storing the new value, so the parent's OnSchemaChanging sees
     * the change as pending.
     */
    private void BindingChange()
  {
    valueConverted = false;
    convertedValue = null;
    if (parent != null)
      parent.OnSchemaChanging();
  }

    public boolean get_IsNullable() {
       return designNullable;
        }

    public boolean get_IsNullable_IDataParameter() {
        return get_IsNullable();
    }

    /**
     * Not routed through BindingChange, so the parent is not notified.
     */
    public void set_IsNullable(boolean value) {
        designNullable =value;
        }

    public OleDbType get_OleDbType() {
       // Stores the VarWChar default on first read, so later reads agree. DbType_2 is not updated
       // here.
       if(OleDbType_2 == null) OleDbType_2 = OleDbType.VarWChar;
       return OleDbType_2;
        }

    public void set_OleDbType(OleDbType value) { 
        OleDbType_2=value;
	// Records the explicitly chosen OleDbType separately from the derived DbType.
	inferedType=value;
	// Maps the OleDb code to a DbType across two switch levels. For example, 3 and 10 both give
	// Int32, and 0, 9, 12, 13 and 138 all give Object. An unlisted code returns from the inner
	// default, so OleDbType_2 changes while DbType_2 keeps its previous value.
	switch ((int)OleDbType_2.value__) {
            case 205:
            case 204:
                DbType_2 = DbType.Binary;
                break;
            case 8:
            case 130:
            case 203:
            case 202:
                DbType_2 = DbType.String;
                break;
            case 128:
                DbType_2 = DbType.Binary;
                break;
            case 129:
                DbType_2 = DbType.AnsiString;
                break;
            case 200:
            case 201:
                DbType_2 = DbType.AnsiString;
                break;
            case 64:
            case 135:
                DbType_2 = DbType.DateTime;
                break;
            case 7:
                DbType_2 = DbType.DateTime;
                break;
            default:
                switch ((int)OleDbType_2.value__) {
            case 17:
                    DbType_2 = DbType.Byte;
                    break;
            case 16:
                    DbType_2 = DbType.SByte;
                    break;
            case 2:
                    DbType_2 = DbType.Int16;
                    break;
            case 18:
                    DbType_2 = DbType.UInt16;
                    break;
            case 3:
            case 10:
                    DbType_2 = DbType.Int32;
                    break;
            case 19:
                    DbType_2 = DbType.UInt32;
                    break;
            case 20:
                    DbType_2 = DbType.Int64;
                    break;
            case 21:
                    DbType_2 = DbType.UInt64;
                    break;
            case 6:
                    DbType_2 = DbType.Currency;
                    break;
            case 14:
            case 131:
                    DbType_2 = DbType.Decimal;
                    break;
            case 139:
                    DbType_2 = DbType.VarNumeric;
                    break;
            case 4:
                    DbType_2 = DbType.Single;
                    break;
            case 5:
                    DbType_2 = DbType.Double;
                    break;
            case 11:
                    DbType_2 = DbType.Boolean;
                    break;
            case 0:
                    DbType_2 = DbType.Object;
                    break;
            case 9:
                    DbType_2 = DbType.Object;
                    break;
            case 133:
                    DbType_2 = DbType.Date;
                    break;
            case 134:
                    DbType_2 = DbType.Time;
                    break;
            case 12:
                    DbType_2 = DbType.Object;
                    break;
            case 13:
                    DbType_2 = DbType.Object;
                    break;
            case 138:
                    DbType_2 = DbType.Object;
                    break;
            case 72:
                    DbType_2 = DbType.Guid;
                    break;
            default:
                    return;
                }
        }
        
            }
        
	

    public String get_ParameterName() {
        // A null name reads as the empty string.
        return parameterName!=null?parameterName:"";
        }
    public String get_ParameterName_IDataParameter() {
        return get_ParameterName();
        }

    public void set_ParameterName(String value) {
        // Names that compare equal return early, skipping BindingChange.
        if (string.Compare(value, parameterName) == 0) {
			return;
		}

		BindingChange();
		parameterName = value;
        }

    public void set_ParameterName_IDataParameter(String value) {
        set_ParameterName(value);
       
    }

    public byte get_Precision() {
        return precision;
       
    }

    public byte get_Precision_IDbDataParameter() {
        return get_Precision();
    }

    public void set_Precision(byte value) {
        // The change check and notification live in set_Precision_U0.
        set_Precision_U0(value);
    }

    public void set_Precision_U0(byte value) {
        // An equal value returns early; otherwise the cache is invalidated and the parent notified
        // before storing.
        if (precision == value) {
			return;
		}

		BindingChange();
		precision = value;
    }

    public void set_Precision_IDbDataParameter_U0(byte value) {
       set_Precision_U0(value);
    }

    public byte get_Scale() {
        return scale;
    }

    public byte get_Scale_IDbDataParameter() {
       return get_Scale();
    }

    public void set_Scale_U0(byte value) {
        // Only a different scale invalidates the cache, but userSpecifiedScale is set on every
        // call, including ones with an unchanged value.
        if(scale!=value){
            BindingChange();
		scale=value;
	}
		userSpecifiedScale=true;
    }

    public void set_Scale_IDbDataParameter_U0(byte value) {
       set_Scale_U0(value);
    }

    public int get_Size() {
        return size;
    }

    public int get_Size_IDbDataParameter() {
        return get_Size();
    }

    public void set_Size(int value) {
        // The equality check comes first, so re-setting the current size never throws. A new
        // negative size runs BindingChange and then throws, so from size 10, setting -1 clears the
        // cache, notifies the parent and leaves size at 10.
        if (size== value) {
			return;
		}

		BindingChange();
	if( value < 0){
		throw ADOException.InvalidSizeValue(value);

	}
	size=value;
    }

    public void set_Size_IDbDataParameter(int value) {
        set_Size(value);
       
    }

    public String get_SourceColumn() {
        // A null column reads as the empty string.
        return sourceColumn!=null?sourceColumn:"";
    }

    public String get_SourceColumn_IDataParameter() {
        return get_SourceColumn();
    }

    public void set_SourceColumn(String value) {
        // Not routed through BindingChange, so the parent is not notified.
        sourceColumn=value;
       
    }

    public void set_SourceColumn_IDataParameter(String value) {
        set_SourceColumn(value);
    }

    public DataRowVersion get_SourceVersion() {
        return sourceVersion;
    }

    public DataRowVersion get_SourceVersion_IDataParameter() {
        return get_SourceVersion();
    }

    public void set_SourceVersion(DataRowVersion value) {
        // Only codes 256, 512, 1024 and 1536 are stored; any other code is ignored without error,
        // keeping the previous version.
        int v=(int)value.value__;
		switch (v) {
		case 256:
		case 512:
		case 1536:
		case 1024:
			sourceVersion = value;
			break;
		}
    }

    public void set_SourceVersion_IDataParameter(DataRowVersion value) {
      set_SourceVersion(value );
    }

    public Object get_Value() {
         return pvalue;
    }

    public Object get_Value_IDataParameter() {
        return get_Value();
    }

    public void set_Value(Object value) {
        // Clears the cache directly instead of calling BindingChange, so value changes never reach
        // the parent collection.
        valueConverted = false;
	convertedValue = null;
     pvalue=value;
    }

    public void set_Value_IDataParameter(Object value) {
        set_Value(value);
    }

    OleDbParameterCollection get_Parent(){
        return parent;
    }

    /**
     * The owning collection sets this so that BindingChange can notify it.
     */
    void set_Parent(OleDbParameterCollection value) {
        parent = value;
       
    }

    public Object Clone_ICloneable() {
         Object obj=null;
        try {
            // If clone throws CloneNotSupportedException, the method returns null instead of
            // propagating the exception.
            obj = clone();
         } catch (CloneNotSupportedException ex) {
            return obj;
        }
        return obj;
    }
    public String ToString()  {
         return get_ParameterName();
    }

    /**
     * Both string forms yield the parameter name, which is empty when unset.
     */
    public String toString() { 
        return ToString();
    }
    
}
