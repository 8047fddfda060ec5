package utils.ejb;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * This class should be use in order to access a Context in a uniform
 * manner.
 *
 */

public class ContextUtil extends InitialContext {

    /** The application wide instance to the initial context */
       private static InitialContext instance = null;

    /** This class is NOT instantiable 
     * @exception NamingException if something went wrong with the Context  */
       private ContextUtil() throws NamingException {}

    /** 
     * @return the <code>InitialContext</code> to use for this application.
     * @exception NamingException if something went wrong with the Context
     */
       public static InitialContext getInstance() throws NamingException {
        // Created on the first call only, and every later call returns that same context, so the
        // whole application shares one naming context.
        if (instance == null) {
               instance = new InitialContext();
           }
           return instance;
    }
}
