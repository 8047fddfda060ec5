/*
 * Pairs an encoding's web name with its code page number.
 */
package system.Globalization;

import system.ValueType;

public final class InternalEncodingDataItem extends ValueType
{

	   public final static String AN_iNET ="mscorlib";
       String webName;
       int codePage = 0; 
        public InternalEncodingDataItem()
		{

        }
        public InternalEncodingDataItem(String wname, int cpage)
		{
          webName = wname; codePage = cpage;
        }

        /**
         * Prints the prefix, then name, comma and code page; a null name prints as "null".
         */
        public String ToString()
		{
           String str = "InternalEncodingDataItem - ";
           str = str.concat(String.valueOf(webName))
                    .concat(",")
                    .concat(String.valueOf(codePage) );
           return str;
        }
  
	}
