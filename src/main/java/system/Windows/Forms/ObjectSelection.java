/*
 * Wraps any object as drag-and-drop or clipboard data under one flavor, whose class is
 * java.lang.Object. The flavor is built once when the class initialises, loading its class through
 * loadClass. getTransferData hands back the wrapped reference for that flavor and rejects any
 * other flavor.
 */
package system.Windows.Forms;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

 public class ObjectSelection implements Transferable {
	 
	 	public static final String AN_iNET = "system.windows.forms";
			
	    public static final DataFlavor  objectFlavor = new DataFlavor(ObjectSelection.objectClass==null?
	 			(ObjectSelection.objectClass = loadClass("java.lang.Object")):ObjectSelection.objectClass,"Object");
	    /**
	     * Every instance offers this same one-element array.
	     */
	    private static DataFlavor myflavors[] = {objectFlavor};
	    private Object theObject;
	    static Class objectClass;
	    
	    public ObjectSelection(Object obj)
	    {
	       theObject = obj;
	    }

	    public DataFlavor[] getTransferDataFlavors() {
			return myflavors;
		}

		public boolean isDataFlavorSupported(DataFlavor dataflavor) {
			return (dataflavor.equals(objectFlavor));
		}

	    public synchronized java.lang.Object getTransferData(DataFlavor dataflavor) throws UnsupportedFlavorException
	    {
	        if(dataflavor.equals(objectFlavor))
	            return theObject;
	        else
	            throw new UnsupportedFlavorException(dataflavor);
	    }
	    
	    static Class loadClass(String className)
	    {
	       try
	       {
	          return Class.forName(className);
	       }
	       catch(ClassNotFoundException  classnotfoundexception)
	       {
	          // A missing class surfaces as an Error during static initialization rather than as a
	          // checked exception.
	          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
	       }
	    }

}
