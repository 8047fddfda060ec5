/*
 * Describes an interface method by its owning class, name, access flags, return type and parameter
 * types. The constructor computes the slash-form class name and the method signature once, and the
 * getters only read these stored fields. The no-argument constructor leaves every field null or
 * zero.
 */
package system.Runtime.Remoting.Emit;

public class JinterfaceMethodInfo{
    String className;
    String classNameSignature;
    String methodName;
    String signature;
    Jtype returnType;
    Jtype[] parameterTypes;
    short parameterCount; //parameter数
    short methodAccess;
    
    
    public JinterfaceMethodInfo() {
    }
    
    public JinterfaceMethodInfo(
            String className,
            String methodName,
            short methodAccess,
            Jtype returnType,
            Jtype[] parameterTypes,
            short parameterCount) {
        this.className = className;
        classNameSignature = className.replace('.', '/').trim();
        this.methodName = methodName;
        this.methodAccess = methodAccess;
        this.parameterCount = parameterCount;
        this.returnType = returnType;
        this.parameterTypes = parameterTypes;
        
        // The signature is built from the array and the separately passed count, and is not
        // recomputed if parameterTypes is later changed through getparameterTypes.
        signature = JtypeBuilder.getMethodSignature(
                returnType,
                parameterTypes,
                parameterCount);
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
}
