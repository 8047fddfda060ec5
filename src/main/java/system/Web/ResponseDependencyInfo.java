/*
 * Holds one group of dependency item strings together with the UTC time at which they were
 * recorded.
 */
package system.Web;

import system.DateTime;
import system.Objectpeer;

public  class ResponseDependencyInfo extends Objectpeer
{
   public static final String AN_iNET="system.web";
   public DateTime utcDate;
   public String[] items;

   public ResponseDependencyInfo()
   {
   }

   public ResponseDependencyInfo(String[] items, DateTime utcDate)
   {
       this .items = items;
       this.utcDate = utcDate;
   }
}
