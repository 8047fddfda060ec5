/*
 * Turns a type name into flags plus three spellings: className in slash form, name in dotted form,
 * and forName. A primitive name sets the matching flag, className and name then hold its wrapper
 * class such as java/lang/Integer, and forName holds the one-letter descriptor. Any other name is
 * treated as a class, with the bare word String as a shorthand for java.lang.String. The second
 * constructor does the same for arrays and prefixes forName with one [ per dimension.
 */
package system.Runtime.Remoting.Emit;

public class Jtype{
    public boolean isByte = false;
    public boolean isChar = false;
    public boolean isInt = false;
    public boolean isShort = false;
    public boolean isLong = false;
    public boolean isFloat = false;
    public boolean isDouble = false;
    /**
     * Set for every non-primitive name, including an array of a class type.
     */
    public boolean isClass = false;
    public boolean isBoolean = false;
    public boolean isArray = false;
    /**
     * Set only by the array constructor; it stays 0 for plain types.
     */
    public short dimenssion;
    public String className;
    public String name;
    public String forName;
    
    public Jtype(String type) {
        // Matching is exact and case-sensitive, so Int or java.lang.Integer falls through to the
        // class branch; a null type throws.
        if (type.compareTo("byte") == 0) {
            this.isByte = true;
            this.className = "java/lang/Byte";
            this.name = "java.lang.Byte";
            this.forName = "B";
        } else if (type.compareTo("char") == 0) {
            this.isChar = true;
            this.className = "java/lang/Character";
            this.name = "java.lang.Character";
            this.forName = "C";
        } else if (type.compareTo("int") == 0) {
            this.isInt = true;
            this.className = "java/lang/Integer";
            this.name = "java.lang.Integer";
            this.forName = "I";
        } else if (type.compareTo("short") == 0) {
            this.isShort = true;
            this.className = "java/lang/Short";
            this.name = "java.lang.Short";
            this.forName = "S";
        } else if (type.compareTo("long") == 0) {
            // long maps to J rather than L, since L marks class types in descriptors.
            this.isLong = true;
            this.className = "java/lang/Long";
            this.name = "java.lang.Long";
            this.forName = "J";
        } else if (type.compareTo("float") == 0) {
            this.isFloat = true;
            this.className = "java/lang/Float";
            this.name = "java.lang.Float";
            this.forName = "F";
        } else if (type.compareTo("double") == 0) {
            this.isDouble = true;
            this.className = "java/lang/Double";
            this.name = "java.lang.Double";
            this.forName = "D";
        } else if (type.compareTo("boolean") == 0) {
            this.isBoolean = true;
            this.className = "java/lang/Boolean";
            this.name = "java.lang.Boolean";
            this.forName = "Z";
        } else {
            this.isClass = true;
            if (type.compareTo("String") == 0) {
                this.className = "java/lang/String";
                this.name = "java.lang.String";
                // For a plain class, forName is the dotted name alone, without the L...; wrapping.
                this.forName = "java.lang.String";
            } else {
                // Both separators are accepted: a/b/C and a.b.C both give className a/b/C and name
                // a.b.C.
                this.className = type;
                this.className = this.className.replace('.', '/').trim();
                this.name = type.replace('/', '.').trim();
                this.forName = type.replace('/', '.').trim();
            }
        }
    }
    
    /**
     * isArray is set alongside the element flag, so an int array reports both isArray and isInt.
     */
    public Jtype(String array_type, short array_dimenssion) {
        this.isArray = true;
        this.dimenssion = array_dimenssion;
        if (array_type.compareTo("byte") == 0) {
            this.isByte = true;
            this.className = "java/lang/Byte";
            this.name = "java.lang.Byte";
            this.forName = "B";
        } else if (array_type.compareTo("char") == 0) {
            this.isChar = true;
            this.className = "java/lang/Character";
            this.name = "java.lang.Character";
            this.forName = "C";
        } else if (array_type.compareTo("int") == 0) {
            this.isInt = true;
            this.className = "java/lang/Integer";
            this.name = "java.lang.Integer";
            this.forName = "I";
        } else if (array_type.compareTo("short") == 0) {
            this.isShort = true;
            this.className = "java/lang/Short";
            this.name = "java.lang.Short";
            this.forName = "S";
        } else if (array_type.compareTo("long") == 0) {
            this.isLong = true;
            this.className = "java/lang/Long";
            this.name = "java.lang.Long";
            this.forName = "J";
        } else if (array_type.compareTo("float") == 0) {
            this.isFloat = true;
            this.className = "java/lang/Float";
            this.name = "java.lang.Float";
            this.forName = "F";
        } else if (array_type.compareTo("double") == 0) {
            this.isDouble = true;
            this.className = "java/lang/Double";
            this.name = "java.lang.Double";
            this.forName = "D";
        } else if (array_type.compareTo("boolean") == 0) {
            this.isBoolean = true;
            this.className = "java/lang/Boolean";
            this.name = "java.lang.Boolean";
            this.forName = "Z";
        } else {
            this.isClass = true;
            if (array_type.compareTo("String") == 0) {
                this.className = "java/lang/String";
                this.name = "java.lang.String";
                // Array element classes use the L...; form with dots, which is how Class.forName
                // names arrays.
                this.forName = "Ljava.lang.String;";
            } else {
                this.className = array_type;
                this.className = this.className.replace('.', '/').trim();
                this.name = array_type.replace('/','.').trim();
                this.forName = "L" + array_type.replace('/', '.').trim()
                        + ";";
            }
        }
        // Brackets are prepended once per dimension: int with 2 gives [[I, and a.b.C with 1 gives
        // [La.b.C;. A dimension of 0 or below adds none.
        for (int i = 0; i < this.dimenssion; i++) {
            this.forName = "[" + this.forName;
        }
    }
}
