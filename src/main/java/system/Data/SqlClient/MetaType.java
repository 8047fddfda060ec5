/*
 * Maps a numeric OLE DB type code to a SqlDbType by wrapping it in OleDbType and switching on its
 * value. Where one OLE DB code covers two server types, the typeName string picks between them by
 * exact match, and any other name takes the second code. Codes with no case of their own keep the
 * preset fallback, so the method always returns a non-null SqlDbType.
 */
package system.Data.SqlClient;

import system.Data.OleDb.OleDbType;
import system.Data.SqlDbType;
import system.Objectpeer;
import system.string;

public final class MetaType extends Objectpeer
{
	public final static String AN_iNET="system.data";

	public static SqlDbType GetSqlDbTypeFromOleDbType( short dbType, String typeName)
	{
		int charTypeCode=0;
		int moneyTypeCode=0;
		int dateTypeCode=0;
		int binaryTypeCode=0;
		int ncharTypeCode=0;
		SqlDbType internalSqlType=null;
		OleDbType internalOleDbType=null;
		// unmapped OLE DB types fall back to type code 23
		internalSqlType=new SqlDbType(23);
		internalOleDbType=new OleDbType(dbType);
		// Cases that only break, and the default, leave the preset code 23 in place; case 12 sets
		// 23 explicitly, so it gives the same result.
		switch((int) internalOleDbType.value__)
		{
			case 2:
			case 18:
			{
				internalSqlType=new SqlDbType(16);
				break;
			}
			case 3:
			{
				internalSqlType=new SqlDbType(8);
				break;
			}
			case 4:
			{
				internalSqlType=new SqlDbType(13);
				break;
			}
			case 5:
			{
				internalSqlType=new SqlDbType(6);
				break;
			}
			case 6:
			{
				// Only the exact name "money" gives 9; any other name gives 17.
				if(string.op_Equality_Boolean( typeName, "money"))
				{
					moneyTypeCode = 9;
				}
				else
				{
					moneyTypeCode = 17;
				}
				internalSqlType=new SqlDbType(moneyTypeCode);
				break;
			}
			case 7:
			case 64:
			case 133:
			case 134:
			case 135:
			{
				// Five OLE DB codes share this branch, and only "datetime" yields 4, so code 135
				// with any other name yields 15.
				if(string.op_Equality_Boolean( typeName, "datetime"))
				{
					dateTypeCode = 4;
				}
				else
				{
					dateTypeCode = 15;
				}
				internalSqlType=new SqlDbType(dateTypeCode);
				break;
			}
			case 8:
			case 130:
			case 202:
			{
				// Only "nchar" yields 10; for example, code 202 with any other name yields 12.
				if(string.op_Equality_Boolean( typeName, "nchar"))
				{
					ncharTypeCode = 10;
				}
				else
				{
					ncharTypeCode = 12;
				}
				internalSqlType=new SqlDbType(ncharTypeCode);
				break;
			}
			// These codes get no mapping of their own and return the fallback 23.
			case 9:
			case 10:
			case 13:
			case 15:
			case 19:
			case 132:
			{
				break;
			}
			case 11:
			{
				internalSqlType=new SqlDbType(2);
				break;
			}
			case 12:
			{
				internalSqlType=new SqlDbType(23);
				break;
			}
			case 14:
			case 131:
			{
				internalSqlType=new SqlDbType(5);
				break;
			}
			case 16:
			case 17:
			{
				internalSqlType=new SqlDbType(20);
				break;
			}
			case 20:
			{
				internalSqlType=new SqlDbType(0);
				break;
			}
			case 72:
			{
				internalSqlType=new SqlDbType(14);
				break;
			}
			case 128:
			case 204:
			{
				// Only "binary" yields 1; code 204 with another name yields 21.
				if(string.op_Equality_Boolean( typeName, "binary"))
				{
					binaryTypeCode = 1;
				}
				else
				{
					binaryTypeCode = 21;
				}
				internalSqlType=new SqlDbType(binaryTypeCode);
				break;
			}
			case 129:
			case 200:
			{
				// Only "char" yields 3; code 200 with another name yields 22.
				if(string.op_Equality_Boolean( typeName, "char"))
				{
					charTypeCode = 3;
				}
				else
				{
					charTypeCode = 22;
				}
				internalSqlType=new SqlDbType(charTypeCode);
				break;
			}
			case 201:
			{
				internalSqlType=new SqlDbType(18);
				break;
			}
			case 203:
			{
				internalSqlType=new SqlDbType(11);
				break;
			}
			case 205:
			{
				internalSqlType=new SqlDbType(7);
				break;
			}
			default:
			{
				break;
			}
		}
		return internalSqlType;
	}
}
