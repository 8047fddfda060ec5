package system.Runtime.Remoting.Emit;

/**
 * Completes the definition of a method and associates the method's body
 * with a JcodeGenerator.
 */

public class JmethodBuilder extends JmethodInfo{
    tagmethod method;
    tagcode code;
    jclass clazz;
    short constpoolIndex;
    
    public JmethodBuilder() {
    }
    
    /**
     * Creates the JcodeGenerator for this method and links it to the
     * method's code.
     * 
     * @return JcodeGenerator
     */
    public JcodeGenerator getJcodeGenerator() {
        JcodeGenerator cg = new JcodeGenerator();
        
        cg.clazz = clazz;
        cg.method = method;
        cg.code = code;
        cg.parameterTypes = parameterTypes;
        cg.parameterCount = parameterCount;
        cg.methodAccess = methodAccess;
        // A new generator is made on every call and replaces code.gen, so only the last one stays
        // linked to this code.
        code.gen = cg;
        
        return cg;
    }
}
