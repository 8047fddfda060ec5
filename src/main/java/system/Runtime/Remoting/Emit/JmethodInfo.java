/*
 * Describes a method by its owning class, name, access flags, return type, parameter types and,
 * optionally, its declared exception types. Each constructor derives the slash-form class name and
 * the method signature once through JtypeBuilder, and the getters only return stored fields.
 * JmethodBuilder extends this class and passes parameterTypes, parameterCount and methodAccess on
 * to its JcodeGenerator.
 */
package system.Runtime.Remoting.Emit;

public class JmethodInfo{
    
    String className;
    String classNameSignature;
    String methodName;
    String signature;
    Jtype returnType;
    Jtype[] parameterTypes;
    
    short parameterCount; //parameter数
    short methodAccess;
    /**
     * Stays null unless the seven-argument constructor supplies it, so callers of exceptions()
     * must handle null.
     */
    Jtype[] exceptions = null;
    
    public JmethodInfo() {
    }
    
    public JmethodInfo(
            String className,
            String methodName,
            short methodAccess,
            Jtype returnType,
            Jtype[] parameterTypes,
            short parameterCount) {
        this.className = className;
        // For example, com.x.Y becomes com/x/Y, with surrounding whitespace trimmed.
        classNameSignature = className.replace('.', '/').trim();
        this.methodName = methodName;
        this.methodAccess = methodAccess;
        this.parameterCount = parameterCount;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
        
        // Computed from the array together with the separately passed parameterCount; editing the
        // array afterwards does not update it.
        signature = JtypeBuilder.getMethodSignature(
                returnType,
                parameterTypes,
                parameterCount);
    }
    
    public JmethodInfo(
            String className,
            String methodName,
            short methodAccess,
            Jtype returnType,
            Jtype[] parameterTypes,
            short parameterCount,
            Jtype[] exceptions) {
        this.className = className;
        classNameSignature = className.replace('.', '/').trim();
        this.methodName = methodName;
        this.methodAccess = methodAccess;
        this.parameterCount = parameterCount;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
        
        signature = JtypeBuilder.getMethodSignature(
                returnType,
                parameterTypes,
                parameterCount);
        // Stored as given, with no check against the signature.
        this.exceptions = exceptions;
    }
    
    public String getMethodName() {
        return methodName;
    }
    
    public String getMethodSignature() {
        return signature;
    }
    
    public String getClassName() {
        return className;
    }
    
    public short getMethodAccess() {
        return methodAccess;
    }
    
    public short getParameterCount() {
        return parameterCount;
    }
    
    public Jtype getReturnType() {
        return returnType;
    }
    
    public Jtype[] getparameterTypes() {
        return parameterTypes;
    }
    
    public Jtype[] exceptions() {
        return exceptions;
    }
}
