/*
 * Adds precision, scale and size to a parameter. Precision and scale are Java bytes, so their
 * setters accept only values from -128 to 127.
 */
package system.Data;

public interface IDbDataParameter extends IDataParameter
{
	public static final String AN_iNET = "system.data";
	

    byte get_Precision_IDbDataParameter();
    void set_Precision_IDbDataParameter_U0(byte value);

    byte get_Scale_IDbDataParameter();
    void set_Scale_IDbDataParameter_U0(byte value);

                 int get_Size_IDbDataParameter();
    void set_Size_IDbDataParameter(int value);
}
