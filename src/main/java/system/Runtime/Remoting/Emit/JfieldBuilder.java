/*
 * A JfieldInfo subtype that declares no members of its own.
 */
package system.Runtime.Remoting.Emit;

public class JfieldBuilder extends JfieldInfo {
}
