/*
 * Holds one code page record as package-visible fields: the code page number, UI family code page,
 * web, header and body names, a description and flags. The full constructor sets all of them
 * together.
 */
package system.Globalization;

import system.ValueType;

	public final class InternalCodePageDataItem extends ValueType
	{
	   public final static String AN_iNET ="mscorlib";
		
       int codePage = 0;
       int uiFamilyCodePage = 0;
       String webName;
       String headerName;
       String bodyName;
       String description;
       long  flags = 0;

        /**
         * Leaves both code pages and flags at 0 and every string null.
         */
        public InternalCodePageDataItem()
        {

        }

        public InternalCodePageDataItem(int codePage, int uiFamilyCodePage, String webName, String hearderName, String bodyName, String description, long cflags)
        {
           this.codePage = codePage;
           this.uiFamilyCodePage = uiFamilyCodePage;
           this.webName = webName;
           this.headerName = hearderName;
           this.bodyName = bodyName;
           this.description = description;
           this.flags = cflags;
        }

        public String ToString()
        {
           String str = "InternalCodePageDataItem - ";
           str = " ";
           return str;
        }
	}
