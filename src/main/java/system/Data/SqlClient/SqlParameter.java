package system.Data.SqlClient;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Convert;
import system.Data.DataRowVersion;
import system.Data.DbType;
import system.Data.IDbDataParameter;
import system.Data.ParameterDirection;
import system.Data.SqlDbType;
import system.Data.SqlTypes.SqlString;
import system.ICloneable;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.TypeCode;
import system.string;

/** 
* <summary> 参数类,表示命令的一个参数。  
* <para> </para>
* </summary>
*/
public final class SqlParameter extends MarshalByRefObject implements IDbDataParameter, ICloneable
{
	/** 
	* <summary> 参数类型。
	* <para> </para>
	*
	* </summary>
	* <remarks> Type field 
	* 	
	*/
	private DbType dbType;
	
	/** 
	* <summary> 参数类型
	* <para> </para>
	*
	* </summary>
	* <remarks> SqlType field 
	* 	
	*/
	private system.Data.SqlDbType sqlDbType;
	
	/** 
	* <summary> 参数方向
	* <para> </para>
	*
	* </summary>
	* <remarks> Direction field 
	* 	
	*/
	private ParameterDirection Direction;
	
	/** 
	* <summary> 参数是否可为空
	* <para> </para>
	*
	* </summary>
	* <remarks> NullAble field
	* 	
	*/
	private boolean IsNullable;
	
	/** 
	* <summary> 整型偏移量 。
	* <para> </para>
	*
	* </summary>
	* <remarks> Offset field
	* 	
	*/
	private int Offset;
	
	/** 
	* <summary> 参数名称
	* <para> </para>
	*
	* </summary>
	* <remarks> ParameterName field 
	* 	
	*/
	private String ParameterName;
	
	/** 
	* <summary> Precision of the data in the field or parameter. 
	* <para> </para>
	*
	* </summary>
	* <remarks> Precision field 
	* 	
	*/
	private byte Precision;
	
	/** 
	* <summary>Scale of the data in the field or parameter. 
	* <para> </para>
	*
	* </summary>
	* <remarks> Scale field 
	* 	
	*/
	private byte Scale;
	
	/** 
	* <summary> 大小
	* <para> </para>
	*
	* </summary>
	* <remarks> Size field 
	* 	
	*/
	private int Size;
	
	/** 
	* <summary> 源字段名称
	* <para> </para>
	*
	* </summary>
	* <remarks> Source SourceColumn field 
	* 	
	*/
	private String SourceColumn;
	
	/** 
	* <summary> 源版本号,默认为当前版本。  
	* <para> </para>
	*
	* </summary>
	* <remarks> Source SourceVersion field 
	* 	
	*/
	private DataRowVersion SourceVersion;
	
	/** 
	* <summary> 值 
	* <para> </para>
	*
	* </summary>
	* <remarks> Value field  
	* 	
	*/
	private Object Value;
	
	/**
	 * Read and written only through get_Order and set_Order, and 0 until set_Order is called.
	 */
	private int javaorder;
	
	/**
	 * True means the next qualifying value passed to set_Value sets the parameter's types. Both
	 * type setters clear it.
	 */
	private boolean _inferType;

	/** 
	* <summary> 程序集名称。
	* <para> </para>
	*
	* </summary>
	* <remarks> AN_iNET field  
	* 	
	*/
	public static final String AN_iNET = "system.data";

	/**
	* <summary> 实例化一个 SqlParameter 类的新实例。
	* <para> </para>
	*
	* </summary>
	*/
	public SqlParameter()
	{
		// These read static enum members through the fields, so the fields being null at this
		// point does not matter.
		this.dbType = this.dbType.String;
		this.Direction = this.Direction.Input;
		this.IsNullable = false;
		this.ParameterName =new String("");
		this.Precision = 0;
		this.Scale = 0;
		this.Size = 0;
		this.SourceColumn = new String("");
		this.SourceVersion = this.SourceVersion.Current;
		this.Offset = 0;
		this.sqlDbType = this.sqlDbType.NVarChar;
		this.Value = new Object();
		this.Value = null;
		// While this stays true, the first non-null, non-DBNull value decides SqlDbType and
		// DbType. Calling set_SqlDbType or set_DbType turns it off.
		this._inferType = true;
	}
	
	/**
	* <summary> 使用参数名称和参数值对，初始化 SqlParameter 类的新实例。
	* <para> </para>
	*
	* </summary>
	* <param name='ParamName'> String型 参数名称  </param>
 	* <param name='ParamValue'> Object型 参数值  </param>
	*/
	public SqlParameter(String ParamName,Object ParamValue)
	{
		this();
		this.ParameterName = ParamName;
		this._inferType = true;
		set_Value(ParamValue);
	}

	/**
	 * This constructor skips the default initialization. Every field keeps its Java default:
	 * references are null, numbers are 0, and _inferType is false, so set_Value never infers a
	 * type on such an instance.
	 */
	public SqlParameter(TransparentProxy rp) {
		super(rp);
	}

	/**
	* <summary> 使用参数名称和 SqlDbType 初始化 SqlParameter 类的新实例。
	* <para> </para>
	*
	* </summary>
	* <param name='ParamName'> String型 参数名称  </param>
 	* <param name='DbType'> SqlDbType型 参数 SqlDbType 值  </param>
	*/
	public SqlParameter(String ParamName,system.Data.SqlDbType DbType)
	{
		this();
		this.ParameterName = ParamName;
		this._inferType = true;
		set_SqlDbType(DbType);
	}
	
	/**
	* <summary> 使用参数名称、参数大小SqlDbType 初始化 SqlParameter 类的新实例。
	* <para> </para>
	*
	* </summary>
	* <param name='ParamName'> String型 参数名称  </param>
 	* <param name='DbType'> SqlDbType型 参数 SqlDbType 值  </param>
	* <param name='Size'> int型 参数 Size 值  </param>
	*/
	public SqlParameter(String ParamName,system.Data.SqlDbType DbType,int Size)
	{
		// set_SqlDbType does not touch Size, so assigning it after the chained call is enough.
		this(ParamName, DbType);
		this.Size = Size;
	}
	
	/**
	* <summary> 使用参数名称、参数转换 SqlDbType SqlDbType 、参数大小、源列的名称初始化 SqlParameter 类的新实例。
	* <para> </para>
	*
	* </summary>
	* <param name='ParamName'> String型 参数名称  </param>
 	* <param name='DbType'> SqlDbType型 参数 SqlDbType 值  </param>
	* <param name='Size'> int型 参数 Size 值  </param>
	* <param name='SrcColumn'> String型 参数 源列的名称  </param>
	*/
	public SqlParameter(String ParamName,SqlDbType DbType,int Size,String SrcColumn)
	{
		this(ParamName, DbType, Size);
		this.SourceColumn = SrcColumn;
	}

	/**
	* <summary> 初始化 SqlParameter 类的新实例,使用参数名称、参数转换 SqlDbType、大小、参数方向、参数精度
	* 参数数值型数据的总位数、小数点位数、源列名称、DataRowVersion 之一以及参数的值。
	* <para> </para>
	*
	* </summary>
	* <param name='DbType'> SqlDbType型 参数 SqlDbType 值  </param>
	* <param name='Size'> int型 参数 Size 值  </param>
	* <param name='Direction'> ParameterDirection型 参数 ParameterDirection 值  </param>
	* <param name='IsNullable'> boolean型 参数 NullAble 值  </param>
	* <param name='ParamName'> String型 参数名称  </param>
 	* <param name='Precision'> byte型 参数 Precision  </param>
	* <param name='Scale'> byte型 参数 scale  </param>
	* <param name='SrcColumn'> String型 参数 源列的名称  </param>
	* <param name='SrcVersion'> DataRowVersion型 参数 DataRowVersion 值  </param>
	* <param name='Value'> Object型 参数 值  </param>
	*/
	public SqlParameter(String ParamName,SqlDbType DbType, int Size,ParameterDirection Direction,
	boolean IsNullable, byte Precision,byte scale,String SrcColumn,DataRowVersion SrcVersion,Object Value)
	{
		// This chain calls set_SqlDbType, which clears _inferType. The set_Value call at the end
		// therefore stores the value without changing the types given here.
		this(ParamName,DbType, Size, SrcColumn);
		// Direction and SourceVersion are assigned directly here, so the range checks in
		// set_Direction and set_SourceVersion do not apply to this constructor.
		this.Direction = Direction;
		this.IsNullable=IsNullable;
		this.Precision=Precision;
		this.Scale=scale;
		this.SourceVersion = SrcVersion;
		set_Value(Value);
	}
	
	/**
	* <summary> 获取或设置参数的 DbType 类型 。  
	* <para> </para>
	*
	* </summary>
	* <returns> 参数的 DbType 类型  </returns>
	*/
	public DbType get_DbType()
	{
		return this.dbType;
	}

	/** 
	* <summary> 获取或设置参数的 DbType 类型 。
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> Type DbType  </returns> 
	*/
	public DbType get_DbType_IDataParameter()
	{
		return this.get_DbType();
	}

	/**
	* <summary> 设置参数的 DbType 类型 。  
	* <para> </para>
	*
	* </summary>
	* <param name='value'> DbType型 指定参数的 DbType 类型  </param>
	*/
	public void set_DbType(DbType value) throws ArgumentOutOfRangeException
	{
		if (value == null)
		{
			throw new ArgumentOutOfRangeException
			("The property was not set to  a valid DbType.");
		}
		
		this.dbType=value;
		// Setting DbType explicitly turns off inference, so a later set_Value no longer overwrites
		// the chosen types.
		this._inferType = false;
	}

	/** 
	* <summary> 设置参数的 DbType 类型。
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <param name='value'> DbType型 DbType 类型  </param>
	*/
	public void set_DbType_IDataParameter(DbType value) throws ArgumentOutOfRangeException
	{
		// The IDataParameter and IDbDataParameter variants only delegate, so they keep the same
		// checks and side effects as the plain setters, including clearing _inferType here.
		this.set_DbType(value);
	}

	/**
	* <summary> 获取或设置一个值,该值指示该参数是输入参数、输出参数、输入/输出双向参数,返回存储过程的值。 
	* <para> </para>
	*
	* </summary>
	* <returns> 参数的 ParameterDirection 类型  </returns>
	*/
	public ParameterDirection get_Direction()
	{
		return this.Direction;
	}

	/** 
	* <summary>获取或设置参数的方向。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> Type 参数的 ParameterDirection 类型  </returns> 
	*/
	public ParameterDirection get_Direction_IDataParameter()
	{
		return this.get_Direction();
	}
	
	/**
	* <summary> 设置参数的方向 。  
	* <para> </para>
	* 参数为无效的  ParameterDirection 值,设置 ArgumentException 异常
	* </summary>
	* <param name='value'> ParameterDirection型  参数 ParameterDirection 类型  </param>
	* <exception cref='ArgumentException'> 参数为无效的  ParameterDirection 值
	*/
	 public void set_Direction(ParameterDirection direction) throws ArgumentException
	 {
		int v = (int)direction.value__;
		// Only codes 1, 2, 3 and 6 are accepted. Any other code throws and leaves Direction
		// unchanged, and a null direction fails when value__ is read.
		if (v != 1 && v != 2 && v != 3 && v != 6)
		{
			throw new ArgumentException
			("The property was not set to one of the valid  ParameterDirection values.");
		}
		this.Direction = direction;
	 }

	/** 
	* <summary> 设置参数的方向。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <param name='value'> Type 参数的 ParameterDirection 类型  </param>
	*/
	public void set_Direction_IDataParameter(ParameterDirection direction) throws ArgumentException
	{
		this.set_Direction(direction);
	}

	/**
	* <summary>获取或设置一个值,指示参数是否接受空值。 
	* <para> </para>
	*
	* </summary>
	* <returns> boolean型 参数是否接受空值  </returns>
	*/
	public boolean get_IsNullable()
	{
		return this.IsNullable;
	}
	
	/** 
	* <summary> 获取或设置一个值,指示参数是否接受空值。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> 参数是否接受空值 boolean型  </returns> 
	*/
	public boolean get_IsNullable_IDataParameter()
	{
		return this.get_IsNullable();
	}

	/**
	* <summary> 设置参数是否接受空值 。  
	* <para> </para>
	*
	* </summary>
	* <param name='flag'> boolean型参数是否接受空值  </param>
	*/
	public void set_IsNullable(boolean flag)
	{
		this.IsNullable = flag;
	}

	/**
	* <summary> 获取设置整型偏移量 。  
	* <para> </para>
	*
	* </summary>
	* <returns> int型 返回 整型偏移量  </returns>
	*/
	public int get_Offset()
	{
		return this.Offset;
	}

	/**
	* <summary> 设置整型偏移量 。  
	* <para> </para>
	*
	* </summary>
	* <param name='offset'> int型  偏移量  </param>
	*/
	public void set_Offset(int offset)
	{
		this.Offset = offset;
	}
	
	/**
	* <summary> 获取参数名称 。  
	* <para> </para>
	*
	* </summary>
	* <returns> String型 返回参数的名称   </returns>
	*/
	public String get_ParameterName()
	{
		return this.ParameterName;
	}

	/** 
	* <summary> 获取参数名称 。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> 返回参数的名称 String型  </returns> 
	*/
	public String get_ParameterName_IDataParameter()
	{
		return  this.get_ParameterName();
	}

	/**
	* <summary> 设置参数名称 。  
	* <para> </para>
	*
	* </summary>
	* <param name='parameterName'> String型参数名称   </param>
	*/
	public void set_ParameterName(String parameter)
	{
		// A null name is stored as an empty string. The constructors assign the name directly,
		// though, so a null passed there is kept.
		if (parameter == null)
		{
			this.ParameterName = "";
		}
		else
		{
			this.ParameterName = parameter;
		}
	}

	/** 
	* <summary> 设置参数名称。
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <param name='value'> String型 参数名称  </param>
	*/
	public void set_ParameterName_IDataParameter(String parameter)
	{
		set_ParameterName(parameter);	
	}

	/**
	* <summary> 获取或设置值的最大小数位数,该值用于将 Value 解析到数据提供程序的本机类型。 
	* <para> </para>
	*
	* </summary>
	* <returns> byte值的最大小数位数  </returns>
	*/
	public byte get_Precision()
	{
		// Masking with 0xFF and casting back to byte leaves the value unchanged, so it stays
		// signed. A precision passed as (byte)200 reads back as -56, and callers wanting 0 to 255
		// must mask the result themselves.
		return (byte)(this.Precision &0xFF);
	}

	/**
	* <summary>获取或设置配置到数据的精度。 
	*
	* </summary>
	* <returns>获取或设置配置到数据的精度。  </returns>
	*/
	public byte get_Precision_IDbDataParameter()
	{
		return get_Precision();
	}

	/**
	* <summary> 设置值的最大小数位数,该值用于将 Value 解析到数据提供程序的本机类型。 
	* <para> </para>
	*
	* </summary>
	* <param name="value"> byte型 值的最大小数位数 </param>
	*/
	public void set_Precision_U0(byte precsion)
	{
		// Stores the byte exactly as given; the mask does not widen or clamp it.
		this.Precision=(byte) (precsion & 0xFF);
	}

	/**
	* <summary>设置配置到数据的精度 。
	*
	* </summary>
	* <param name='value'> byte型设置配置到数据的精度   </param>
	*/
	public void set_Precision_IDbDataParameter_U0(byte value)
	{
		set_Precision_U0( value);
	}

	/**
	* <summary> 获取小数点后的位数 。  
	* <para> </para>
	*
	* </summary>
	* <returns> byte型 返回小数点后的位数  </returns>
	*/
	public byte get_Scale()
	{
		// As with precision, a scale above 127 reads back negative, for example (byte)130 returns
		// -126.
		return (byte) (this.Scale & 0xFF);
	}

	/**
	* <summary>获取标度到数据的小数精度数。 
	*
	* </summary>
	* <returns>返回配置到数据的小数精度数  </returns>
	*/
	public byte get_Scale_IDbDataParameter()
	{
		return get_Scale();
	}
	
	/**
	* <summary> 设置小数点后的位数 。  
	* <para> </para>
	*
	* </summary>
	* <param name='value'> byte型指定小数点后的位数   </param>
	*/
	public void set_Scale_U0(byte value)
	{
		this.Scale = (byte)(value & 0xFF);
	}

	/**
	* <summary>  设置标度到数据的小数精度数。
	*
	* </summary>
	* <param name='value'> byte型值的刻度，结果由小数点右边的位数组成   </param>
	*/
	public void set_Scale_IDbDataParameter_U0(byte value)
	{
		set_Scale_U0(value);				
	}

	/**
	* <summary> 获取或设置一个值,该值指示列中数据所容许的最大字节数。 
	* <para> </para>
	*
	* </summary>
	* <returns> int值,表示该列中数据所容许的最大字节数  </returns>
	*/
	public int get_Size()
	{
		return this.Size;
	}
	
	/**
	* <summary>获取参数的最大大小(以字节为单位)。 
	*
	* </summary>
	* <returns>返回参数的最大大小（以字节为单位）  </returns>
	*/
	public int get_Size_IDbDataParameter()
	{
		return get_Size();
	}

	/**
	* <summary> 设置一个值,该值指示列中数据所容许的最大字节数。 
	* <para> </para>
	*
	* </summary>
	* <param name="size"> int值,表示该列中数据所容许的最大字节数 </param>
	*/
	public void set_Size(int size)
	{
		this.Size=size;
	}

	/**
	* <summary>设置参数的最大大小（以字节为单位）。 
	*
	* </summary>
	* <param name='value'> int型设置参数的最大大小（以字节为单位）   </param>
	*/
	public void set_Size_IDbDataParameter(int value)
	{
		set_Size(value);	
	}

	/**
	* <summary> 获取参数连接的源列的名称。 
	* <para> </para>
	*
	* </summary>
	* <returns> String型参数连接的源列的名称  </returns>
	*/
	public String get_SourceColumn()
	{
		return this.SourceColumn;
	}

	/** 
	* <summary> 获取参数连接的源列的名称。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> 返回参数连接的源列的名称 String型  </returns> 
	*/
	public String get_SourceColumn_IDataParameter()
	{
		return this.get_SourceColumn();
	}

	/**
	* <summary> 设置参数连接的源列的名称。 
	* <para> </para>
	*
	* </summary>
	* <param name='column'> String型参数连接的源列的名称  </param>
	*/
	public void set_SourceColumn(String column)
	{
		// Unlike set_ParameterName, a null column name is stored as null.
		this.SourceColumn = column;
	}

	/** 
	* <summary> 设置参数连接的源列的名称。
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <param name='value'> String型参数名称  </param>
	*/
	public void set_SourceColumn_IDataParameter(String column)
	{
		set_SourceColumn(column);
	}

	/**
	* <summary> 获取 DataRowVersion 的加载的 DataSet 此参数。
	* <para> </para>
	*
	* </summary>
	* <returns> DataRowVersion型  </returns>
	*/
	public DataRowVersion get_SourceVersion()
	{
		return this.SourceVersion;
	}

	/** 
	* <summary> 获取 DataRowVersion 的加载的 DataSet 此参数。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> DataRowVersion型  </returns> 
	*/
	public DataRowVersion get_SourceVersion_IDataParameter()
	{
		return this.get_SourceVersion();
	}

	/**
	* <summary> 设置 DataRowVersion 的加载的 DataSet 此参数。
	* <para> </para>
	*
	* </summary>
	* <param name='rowVersion'> DataRowVersion型 指定 DataRowVersion  </param>
	* <exception cref='ArgumentException'> 设置 DataRowVersion 无效值时,将引发异常
	*/
	public void set_SourceVersion(DataRowVersion rowVersion) throws ArgumentException
	{
		int v = (int)rowVersion.value__;
		// Only codes 256, 512, 1024 and 1536 are accepted. Anything else throws and leaves
		// SourceVersion unchanged.
		if (v != 256 && v != 512 && v != 1024 && v != 1536)
		{
			throw new ArgumentException
			("The property was not set one of the  DataRowVersion values.");
		}
		this.SourceVersion = rowVersion;
	}

	/** 
	* <summary> 设置 DataRowVersion 的加载的 DataSet 此参数。 
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <param name='value'> DataRowVersion型 参数名称  </param>
	*/
	public void set_SourceVersion_IDataParameter(DataRowVersion rowVersion) throws ArgumentException
	{
		set_SourceVersion(rowVersion);
	}

	/**
	* <summary> 获取参数的 SqlDbType 类型 。  
	* <para> </para>
	*
	* </summary>
	* <returns> SqlDbType型 返回参数的 SqlDbType 类型  </returns>
	*/
	public SqlDbType get_SqlDbType()
	{
		return this.sqlDbType;
	}

	/**
	* <summary> 设置参数的 SqlDbType 类型 。  
	* <para> </para>
	*
	* </summary>
	* <param name='sqltype'> SqlDbType型指定参数的 SqlDbType 类型   </param>
	*/
	public void set_SqlDbType(SqlDbType sqltype)
	{
		this.sqlDbType = sqltype;
		// Cleared before the mapping, so any call here, whether explicit or from inference, ends
		// type inference for this parameter.
		this._inferType = false;
		// Codes with a bare return, and codes outside 0 to 34, leave dbType at whatever it held
		// before. After such a call, dbType can still reflect an earlier SqlDbType or the String
		// default from the constructor.
		switch ((int) sqltype.value__)
		{
		case 0:
			this.dbType=this.dbType.Int64;
			return;
		case 1:
			return;
		case 2:
			this.dbType=this.dbType.Boolean;
			return;
		case 3:
			return;
		case 4:
			this.dbType=this.dbType.DateTime;
			return;
		case 5:
			this.dbType=this.dbType.Decimal;
			return;
		case 6:
			this.dbType=this.dbType.Double;
			return;
		case 7:
			return;
		case 8:
			this.dbType=this.dbType.Int32;
			return;
		case 9:
			this.dbType=this.dbType.Currency;
			return;
		case 10:
			return;
		case 11:
			return;
		case 12:
			this.dbType=this.dbType.String;
			return;
		case 13:
			this.dbType=this.dbType.Single;
			return;
		case 14:
			this.dbType=this.dbType.Guid;
			return;
		case 15:
			return;
		case 16:
			this.dbType=this.dbType.Int16;
			return;
		case 17:
			return;
		case 18:
			return;
		case 19:
			return;
		case 20:
			this.dbType=this.dbType.Byte;
			return;
		case 21:
			return;
		case 22:
			this.dbType=this.dbType.AnsiString;
			return;
		case 23:
			this.dbType=this.dbType.Object;
			return;
		case 24:
			return;
		case 25:
			return;
		case 26:
			return;
		case 27:
			return;
		case 28:
			return;
		case 29:
			return;
		case 30:
			return;
		case 31:
			return;
		case 32:
			return;
		case 33:
			return;
		case 34:
			return;
		default:
			return;
		}
	}

	/**
	* <summary> 获取参数的值 。  
	* <para> </para>
	*
	* </summary>
	* <returns> Object型 返回参数的值  </returns>
	*/
	public Object get_Value()
	{
		return this.Value;
	}

	/**
	* <summary> 获取参数的值 。  
	* <para> </para>
	* 域名实现<br>
	*
	* </summary>
	* <returns> Object型 返回参数的值  </returns>
	*/
	public Object get_Value_IDataParameter()
	{
		return this.get_Value();
	}

	/**
	 * A value picks the types only while _inferType is still true, and only when it is neither
	 * null nor DBNull. A null or DBNull value is stored but leaves SqlDbType and DbType as they
	 * were. Inference goes through set_SqlDbType, which clears _inferType, so only the first
	 * non-null value sets the types. Later values keep them even if their runtime type differs.
	 */
	public void set_Value(Object value)
	{
		this.Value = value;
		if(_inferType && (this.Value!=null) && !Convert.IsDBNull(this.Value))
		SetTypeInfoFromComType(value);	
	}

	public void set_Value_IDataParameter(Object value)
	{
		this.set_Value(value);
	}

	private void SetTypeInfoFromComType(Object value)
	{
		SqlDbType tp = getMetaType(value);
		set_SqlDbType(tp);
	}
	
	public String toString()
	{
		return this.ToString();
	}

	/**
	 * Returns the parameter name, so a parameter built with a null name also prints as null.
	 */
	public String ToString()
	{
		return this.get_ParameterName();
	}

	/**
	* <summary> 创建当前类的一个副本。
	* <para> </para>
	*
	* </summary>
	* <returns> Object型 返回当前对象的副本,不支持复制时返回 null </returns>
	*/
	public Object Clone_ICloneable()
	{
		
		// If cloning is refused, the exception is swallowed and null is returned, so callers must
		// check for null.
		Object clnObject = null;
        try
        {
            clnObject = this.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return clnObject ;
	}
	
	protected int get_Order() {
        return this.javaorder;
    }

    protected void set_Order(int order) {
    	this.javaorder = order;
    }

	/**
	* <summary> 根据值(或值本身为 Type 时的该类型)推断参数的 SqlDbType。
	* </summary>
	*/
	private static SqlDbType getMetaType(Object value)
	{
		// When value is itself a Type, that type is classified and isObject stays false. A byte[]
		// type then always gives code 7, and a string type always gives code 12, with no length
		// check.
		Type tp = null;
		boolean isObject=false;
		tp=value instanceof Type ? (Type)value : null;
		if(tp != null)	
		{
			tp=(Type)value;
		}
		else
		{
			tp = Objectpeer.GetType(value);
			isObject=true;
		}
		
		
		TypeCode tpCode = Type.GetTypeCode(tp);
		switch ((int) tpCode.value__)
		{
		// TypeCode 0 is rejected before any type comparison is made.
		case 0:
			throw new ArgumentException(new 
				StringBuffer().append("The parameter data type of ").append(tpCode.ToString("G")).
				append("  is invalid.").toString());
		case 1:
			if (Objectpeer.op_Equals(tp, Type.GetType("System.Byte[]","mscorlib")))
			{
				if (isObject)
				{
					// The cutoff is strict. An array of 8000 bytes gets code 21, and one of 8001
					// bytes gets code 7.
					byte[] b = (byte[]) value;
					if(b.length > 8000)
					{
						return new SqlDbType(7);
					}
					else
					{
						return new SqlDbType(21);
					}
				}else
				{
					return new SqlDbType(7);
				}
			}
			
			// The byte[] test runs before these, so byte arrays are decided by length and never
			// reach the later comparisons.
			if (Objectpeer.op_Equals(tp, Type.GetType("System.Guid","mscorlib")))
			{
				return new SqlDbType(14);
			}
			
			if (Objectpeer.op_Equals(tp, Type.GetType("System.Object","mscorlib")))
			{
				return new SqlDbType(23);
			}
			
			if (Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlBinary",AN_iNET)))
			{
				return new SqlDbType(21);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType
					("System.Boolean","mscorlib"))) || (Objectpeer.op_Equals(tp, 
							Type.GetType("System.Data.SqlTypes.SqlBoolean",AN_iNET))))
			{
				return new SqlDbType(2);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Byte","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlByte",AN_iNET))))
			{
				return new SqlDbType(20);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType
					("System.DateTime","mscorlib"))) || (Objectpeer.op_Equals(tp, 
							Type.GetType("System.Data.SqlTypes.SqlDateTime",AN_iNET))))
			{
				return new SqlDbType(4);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Double","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlDouble",AN_iNET))))
			{
				return new SqlDbType(6);
			}
			
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Guid","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlGuid",AN_iNET))))
			{
				return new SqlDbType(14);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Int16","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlInt16",AN_iNET))))
			{
				return new SqlDbType(16);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Int32","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlInt32",AN_iNET))))
			{
				return new SqlDbType(8);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Int64","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlInt64",AN_iNET))))
			{
				return new SqlDbType(0);
			}
			if (Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlMoney",AN_iNET)))
			{
				return new SqlDbType(9);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType
					("System.Decimal","mscorlib"))) || (Objectpeer.op_Equals(tp, 
							Type.GetType("System.Data.SqlTypes.SqlDecimal",AN_iNET))))
			{
				return new SqlDbType(5);
			}
			if ((Objectpeer.op_Equals(tp, Type.GetType("System.Single","mscorlib"))) ||
					(Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlSingle",AN_iNET))))
			{
				return new SqlDbType(13);
			}
			
			
			// System.String and SqlString share this branch. A Type argument gets code 12 without
			// any length check.
			if (Objectpeer.op_Equals(tp, Type.GetType("System.String","mscorlib")) ||
				Objectpeer.op_Equals(tp, Type.GetType("System.Data.SqlTypes.SqlString",AN_iNET)))
			{
				SqlString str = (SqlString)value;
				if (str.get_IsNull())
				{
					return new SqlDbType(12);
				}
				if (!isObject)
				{
					return new SqlDbType(12);
				}
				str = (SqlString)value;
				String s = str.get_Value();
				return PromoteStringType(s);
			}
			// Inside TypeCode 1, a type that matches none of the listed types throws here instead
			// of falling through to the later cases.
			throw new ArgumentException(new 
					StringBuffer().append("Unable to handle an unknown TypeCode of ").append(tp.get_FullName()).
					append(" with DataType of .").append(tpCode).toString());
		case 3:
			return new SqlDbType(2);
		case 6:
			return new SqlDbType(20);
		case 15:
			return new SqlDbType(5);
		case 7:
			return new SqlDbType(16);
		case 16:
			return new SqlDbType(4);
		case 8:
		case 5:
		case 10:
		case 12:
		case 4:
		case 2:
			// These TypeCodes are rejected outright, with the code's "G" name in the message.
			throw new ArgumentException(new 
				StringBuffer().append("The parameter data type of ").append(tpCode.ToString("G")).
				append("  is invalid.").toString());
		case 13:
			return new SqlDbType(13);
		case 9:
			return new SqlDbType(8);
		case 14:
			return new SqlDbType(6);
		case 11:
			return new SqlDbType(0);
		case 18:
			// A runtime value with this code is cast to String and sized by PromoteStringType. A
			// Type argument skips the cast and gets code 12.
			String s = "";
			if (!isObject)
			{
				return new SqlDbType(12);
			}
			s = (String)value;
			return PromoteStringType(s);
		}
		// Any TypeCode without a case above ends here and throws.
		throw new ArgumentException(new 
				StringBuffer().append("Unable to handle an unknown TypeCode of ").append(tp.get_FullName()).
				append(" with DataType of .").append(tpCode).toString());
	}

	/**
	* <summary> 字符串按双字节计长度超过 8000 时使用 SqlDbType(22),否则使用 SqlDbType(12)。
	* </summary>
	*/
	private static SqlDbType PromoteStringType(String s)
	{
		int len = string.get_Length(s);
		// The length is counted as two bytes per character before comparing with 8000. A string of
		// 4000 characters gives 8000 and stays code 12, while 4001 characters give 8002 and become
		// code 22.
		return len << 1 > 8000 ? new SqlDbType(22) : new SqlDbType(12);
	}
}
