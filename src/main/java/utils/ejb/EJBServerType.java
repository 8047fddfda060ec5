/*
 * Server kinds built on system.Enum: five private constants carrying long values 0 to 4, plus
 * public constructors that take a value or none.
 */
package utils.ejb;

/**
 * indicates the server type
 */
public class EJBServerType extends system.Enum{
        private static final EJBServerType SUNJ2EE     = new EJBServerType ( 0L );
        private static final EJBServerType WEBLOGIC    = new EJBServerType ( 1L );
        private static final EJBServerType WEBSPHERE   = new EJBServerType ( 2L );
        private static final EJBServerType ORACLE9i    = new EJBServerType ( 3L );
        private static final EJBServerType JBOSS       = new EJBServerType ( 4L );

        public EJBServerType(){
        }

        public EJBServerType(long value){
                super(value);
        }
}
