package system.CodeDom.Compiler;

import system.Objectpeer;
import system.Type;
import system.object;

/**
 * Represents a compile error.
 */
public class CompilerError extends Objectpeer {

    /**
     * The file that caused the error. The initial value is a null reference (
     * <b>Nothing</b> in Visual Basic).
     */
    private String _FileName;

    /**
     * The line the error appeared on. The initial value is 0.
     */
    private int _Line;

    /**
     * The column the error appeared at. The initial value is 0.
     */
    private int _Column;

    /**
     * The error number, or <b>null</b> if no error number is specified.
     */
    private String _ErrorNumber;

    /**
     * The error text, or <b>null</b> if no error text is specified.
     */
    private String _ErrorText;

    /**
     * A value indicating whether the error is a warning.
     */
    private boolean _IsWarning;

    public static final String AN_iNET = "system"; //$NON-NLS-1$

    /**
     * Constructs a CompilerError.
     */
    public CompilerError() {
        super();
    }

    /**
     * Constructs a CompilerError.
     */
    public CompilerError(String fileName, int line, int column,
            String errorNumber, String errorText) {
        super();
    }

    /**
     * This method is separate from Java's equals and hashCode, so hash-based Java collections do
     * not use it or getHashCode.
     */
    public boolean Equals(object o) {
        return super.Equals(o);
    }

    public Type getType() {
        Type x = null;
        return x;
    }

    /**
     * This overrides Object.toString, so string concatenation with this object yields "null".
     */
    public String toString() {
        String x = null;
        return x;
    }

    public int getHashCode() {
        int x = 0;
        return x;
    }

}
