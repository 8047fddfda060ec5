/*
 * Declares a command parameter as getter and setter pairs for its database type, direction, name,
 * source column, source row version and value. Nullability is exposed read-only.
 */
package system.Data;

public interface IDataParameter 
{
	public static final String AN_iNET = "system.data";
	

	DbType   get_DbType_IDataParameter();
    void     set_DbType_IDataParameter(DbType dbType);

    ParameterDirection get_Direction_IDataParameter();
    void    set_Direction_IDataParameter(ParameterDirection direction);

    boolean get_IsNullable_IDataParameter();

    String get_ParameterName_IDataParameter();
    void   set_ParameterName_IDataParameter(String parameterName);

    String get_SourceColumn_IDataParameter(); 
    void  set_SourceColumn_IDataParameter(String sourceColumn); 

    DataRowVersion  get_SourceVersion_IDataParameter(); 
    void set_SourceVersion_IDataParameter(DataRowVersion version);

    /**
     * The value is typed as Object, so one parameter type can carry any kind of value.
     */
    Object get_Value_IDataParameter();  
    void   set_Value_IDataParameter(Object value);
}
