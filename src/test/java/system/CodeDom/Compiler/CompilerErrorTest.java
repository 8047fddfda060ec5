/*
 * Checks that a CompilerError equals itself but not an error that differs in file, position, code
 * and text, nor null.
 */
package system.CodeDom.Compiler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Compiler errors compared with Equals. */
public class CompilerErrorTest {

    @Test
    public void onlyTheSameErrorIsEqual() {
        CompilerError a = new CompilerError("a.cs", 1, 1, "CS0001", "a");
        assertTrue(a.Equals(a));
        assertFalse(a.Equals(new CompilerError("b.cs", 2, 2, "CS0002", "b")));
        // The cast chooses the Equals overload that takes a system.object.
        assertFalse(a.Equals((system.object) null));
    }
}
