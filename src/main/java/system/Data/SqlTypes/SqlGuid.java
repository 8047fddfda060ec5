/*
 * Holds a 16-byte identifier, or SQL null when the byte array is null. Values come from a byte
 * array, from a Guid, or from text that Guid parses, and the private flag constructor builds the
 * shared Null instance. Ordering goes through Compare, which walks the bytes in x_rgiGuidOrder
 * order and reports 0, 2 or 4 for less, equal or greater. The comparison operators map those codes
 * to SqlBoolean and return SqlBoolean.Null when either side is null; the named methods forward to
 * the operators.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.Guid;
import system.IComparable;
import system.NullReferenceException;
import system.ValueType;

public class SqlGuid extends ValueType implements INullable, IComparable {

	  public static SqlGuid Null = new SqlGuid(true);

	  public static final String AN_iNET = "system.data";
	  /**
	   * Length that every non-null stored array must have.
	   */
	  private static int SizeOfGuid = 16;
	  
	  // Byte positions visited, in order, when comparing two values.
	  private static int[] x_rgiGuidOrder = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
	  
	  /**
	   * Null means the SQL null value; otherwise it holds the 16 identifier bytes.
	   */
	  private byte[] m_value;
	  
	  
	  public SqlGuid()
	  {
	  }
	  /**
	   * Rejects null or any length other than 16. The caller's array is finally stored itself, not
	   * copied, so later writes to that array change this value.
	   */
	  public SqlGuid(byte[] value){
		  if ((value == null) || (value.length != SizeOfGuid))
		      {
		        throw new IllegalArgumentException ("SQLResource.InvalidArraySizeMessage");
		      }
		  m_value = new byte[SizeOfGuid];
		  m_value = value;
	  }
	  /**
	   * A null string gives a null instance; any other text is parsed by Guid and stored as its
	   * byte form.
	   */
	  public SqlGuid(String s){
		  if (s == null){
			  m_value = null;
		  }
		  else{
			  Guid guid = new Guid(s);
			  m_value = guid.ToByteArray();
		  }
		  
	  }
	  public SqlGuid(Guid g){
		  m_value = g.ToByteArray();
	  }
	  public SqlGuid(int a1, short b1, short c1, byte d1, byte e1, byte f1, byte g1, byte h1, byte i1, byte j1, byte k1){
		  this(new Guid(a1, b1, c1, d1, e1, f1, g1, h1, i1, j1, k1));
	  }
	  /**
	   * The flag is ignored, so the result is always null.
	   */
	  private SqlGuid(boolean fNull){
		  m_value = null; 
	  }
	  public final boolean get_IsNull()
	  {
	      return m_value == null;
	  }
	  public final boolean get_IsNull_INullable()
	  {
	      return get_IsNull();
	  }
	  public Guid get_Value()
	  {
	      if (get_IsNull())
	      {
	          throw new SqlNullValueException();
	      }
	      return new Guid(m_value);
	  }
	  public static SqlGuid op_Implicit_SqlGuid(Guid x)
	  {
	      return new SqlGuid(x);
	  }
	  public static Guid op_Explicit_Guid(SqlGuid x)
	  {
	      return x.get_Value();
	  }
	  /**
	   * Returns the stored array itself, so changing it alters this value.
	   */
	  public byte[] ToByteArray()
	  {
	      if (get_IsNull())
	          throw new NullReferenceException("Object reference not set to an instance of an object.");
	      return m_value;
	  }
	  public String ToString()
	  {
	      if (get_IsNull())
	          return "Null";
	      Guid tmpGuidObj = new Guid(m_value);
	      return tmpGuidObj.ToString();
	  }
	  /**
	   * Bridges Java's toString to ToString, so string concatenation shows the GUID text or
	   * "Null".
	   */
	  public String toString()
	  {
	      return ToString();
	  }
	  public static SqlGuid Parse(String s)
	  {
	      return new SqlGuid(s);
	  }
	  /**
	   * Both arguments must be non-null, because m_value is indexed directly; the operators check
	   * this first. The first differing byte decides, compared unsigned. For example, 0x7F against
	   * 0x80 compares 127 with 128 and gives 0, whereas signed bytes would order them the other
	   * way.
	   */
	  public static int Compare(SqlGuid x, SqlGuid y)
	  {
	      byte bX;
	      byte bY;
	      for (int i = 0; i < SizeOfGuid; i++)
	      {
	          bX = x.m_value[x_rgiGuidOrder[i]];
	          bY = y.m_value[x_rgiGuidOrder[i]];
	          if (bX != bY)
	          {
	              return ((bX & 0xFF) >= (bY & 0xFF)) ? 4 : 0;// 0 means -1, 4 means 1
	          }	          
	      }      
	      return 2;// 2 means equal
	  }
	  public static SqlGuid op_Explicit_SqlGuid(SqlString x){
		if (!x.get_IsNull_INullable())
        {
		  return new SqlGuid(x.get_Value());
        }
          return Null;
	  }
	  public static SqlGuid op_Explicit_SqlGuid(SqlBinary x){
		  if (!x.get_IsNull()){
			  return new SqlGuid(x.get_Value());
		  }
		  return Null; 
	  }
	  public static SqlBoolean op_Equality_SqlBoolean(SqlGuid x, SqlGuid y){
		  if ((!x.get_IsNull()) && (!y.get_IsNull())){
			 int compvalue = Compare(x, y);
	         return new SqlBoolean(2 == compvalue);
	     }
	     return SqlBoolean.Null;
	  }
	  public static SqlBoolean op_Inequality_SqlBoolean(SqlGuid x, SqlGuid y){
		  // Negates the equality result, so a null operand yields whatever SqlBoolean's logical
		  // not gives for SqlBoolean.Null.
		  return SqlBoolean.op_LogicalNot_SqlBoolean(op_Equality_SqlBoolean(x, y));
	  }
	  public static SqlBoolean op_LessThan_SqlBoolean(SqlGuid x, SqlGuid y){
		  if (!x.get_IsNull() && !y.get_IsNull()){
			  int compvalue = Compare(x, y);
			  return new SqlBoolean (0 == compvalue);
		  }
		  return SqlBoolean.Null;
	  }
	  public static SqlBoolean op_GreaterThan_SqlBoolean(SqlGuid x, SqlGuid y){
		  if ((!x.get_IsNull()) && (!y.get_IsNull())){
			  int compvalue = Compare(x, y);
			  return new SqlBoolean(4 == compvalue);
		  }
		  return SqlBoolean.Null;
	  }
	  public static SqlBoolean op_LessThanOrEqual_SqlBoolean(SqlGuid x, SqlGuid y){
		  if ((!x.get_IsNull()) && (!y.get_IsNull())){
			  int compvalue = Compare(x, y);
	          // True for code 0 (less) or 2 (equal).
	          return new SqlBoolean(((compvalue == 0)?true:(2 == compvalue)));
		  }
		  return SqlBoolean.Null;
	  }
	  public static SqlBoolean op_GreaterThanOrEqual_SqlBoolean(SqlGuid x, SqlGuid y){
		  if ((!x.get_IsNull()) && (!y.get_IsNull())){
			  int compvalue = Compare(x, y);
			  // True for code 4 (greater) or 2 (equal).
			  return new SqlBoolean(((compvalue == 4) ? true : (2 == compvalue)));
		  }
		  return SqlBoolean.Null;
	  }
	  public static SqlBoolean Equals(SqlGuid x, SqlGuid y){
		  return op_Equality_SqlBoolean(x, y);
	  }
	  public static SqlBoolean NotEquals(SqlGuid x, SqlGuid y){
		  return op_Inequality_SqlBoolean(x, y);
	  }
	  public static SqlBoolean LessThan(SqlGuid x, SqlGuid y){
		  return op_LessThan_SqlBoolean(x, y);
	  }
	  public static SqlBoolean GreaterThan(SqlGuid x, SqlGuid y){
		  return op_GreaterThan_SqlBoolean(x, y);
	  }
	  public static SqlBoolean LessThanOrEqual(SqlGuid x, SqlGuid y){
		  return op_LessThanOrEqual_SqlBoolean(x, y);
	  }
	  public static SqlBoolean GreaterThanOrEqual(SqlGuid x, SqlGuid y){
		  return op_GreaterThanOrEqual_SqlBoolean(x, y);
	  }
	  public SqlString ToSqlString(){
		  return SqlString.op_Explicit_SqlString(this);
	  }
	  public SqlBinary ToSqlBinary(){
		  return SqlBinary.op_Addition_SqlBinary(this);
	  }
	  /**
	   * Null sorts before any non-null value, and two nulls compare equal. An argument that is not
	   * a SqlGuid throws ArgumentException.
	   */
	  public final int CompareTo(Object value){
	      if ((value instanceof SqlGuid)){
			  SqlGuid sqlguidObj = (SqlGuid) value;
			  if (get_IsNull()){
				  if (!sqlguidObj.get_IsNull()){
					  return -1; 
				  }
				  return 0; 
			  }
			  if (sqlguidObj.get_IsNull()){
				  return 1;
			  }  

			  if (SqlBoolean.op_True_Boolean(op_LessThan_SqlBoolean(this, sqlguidObj))){
				  return -1;
			  }
			  if (SqlBoolean.op_True_Boolean(op_GreaterThan_SqlBoolean(this, sqlguidObj))){
				  return 1;
			  }
			  return 0;
		  }
		  throw new ArgumentException();
	  }
	  public final int CompareTo_IComparable(Object value){
		  return CompareTo(value);
	  }
	  /**
	   * Unlike the SqlBoolean operators, this treats two null instances as equal, and a null never
	   * equals a non-null.
	   */
	  public boolean Equals(Object value){
		  if (!(value instanceof SqlGuid)){
			  return false;
		  }
		  SqlGuid sqlguidObj = (SqlGuid) value;
		  if ((!sqlguidObj.get_IsNull()) && (!get_IsNull())) {
			  SqlBoolean equalvalue = op_Equality_SqlBoolean(this, sqlguidObj);
			  return equalvalue.get_Value();
		  }
		  if ((sqlguidObj.get_IsNull()) && (get_IsNull())) {
	    	  return true;
		  }
	      return false;
	  }
	  /**
	   * Null hashes to 0; otherwise the hash comes from a Guid rebuilt from the bytes.
	   */
	  public int GetHashCode() {
		  if(!get_IsNull())
		  {
		      Guid tmpGuidObj = get_Value();
		      return tmpGuidObj.GetHashCode();
		  }
		  return 0;
	  }

}
