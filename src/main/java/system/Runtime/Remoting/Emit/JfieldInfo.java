/*
 * Holds one field's owning class, name, access flags and type. At construction it also derives the
 * slash-separated class name and the field signature through JtypeBuilder, so the getters only
 * return stored values.
 */
package system.Runtime.Remoting.Emit;

public class JfieldInfo{
    String className;
    String classNameSignature;
    String fieldName;
    String signature;
    short fieldAccess;
    Jtype fieldType;
    
    public JfieldInfo() {
    }
    
    public JfieldInfo(String className, String fieldName, short fieldAccess,
            Jtype fieldType) {
        this.className = className;
        // Dots become slashes, so a.b.C becomes a/b/C; a null className fails here.
        classNameSignature = className.replace('.', '/').trim();
        this.fieldName = fieldName;
        this.fieldAccess = fieldAccess;
        this.fieldType = fieldType;
        
        signature = JtypeBuilder.getFieldSignature(fieldType);
    }
    
    public String getFieldName() {
        return fieldName;
    }
    
    public String getFieldSignature() {
        return signature;
    }
    
    public String getClassName() {
        return className;
    }
    
    public short getFieldAccess() {
        return fieldAccess;
    }
    
    public Jtype getFieldType() {
        return fieldType;
    }
}
