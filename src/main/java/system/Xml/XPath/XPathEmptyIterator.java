/*
 * Iterator over no nodes: MoveNext always fails, Current is null, and position and count stay 0.
 * Reset does nothing, and each copy is a fresh instance because there is no state to carry.
 */
package system.Xml.XPath;

public class XPathEmptyIterator extends ResetableIterator
{
   public static final String AN_iNET = "system.xml";
   
   public XPathNodeIterator Clone()
   {
      return new XPathEmptyIterator();
   }
   
   public ResetableIterator MakeNewCopy()
   {
      return new XPathEmptyIterator();
   }
   
   public XPathNavigator get_Current()
   {
      return null;
   }
   
   public int get_CurrentPosition()
   {
      return 0;
   }
   
   public int get_Count()
   {
      return 0;
   }
   
   public boolean MoveNext()
   {
      return false;
   }
   
   public void Reset()
   {
   }
}
