/*
 * Holds a numeric algorithm id, set from a raw int or from an AssemblyHashAlgorithm's value__, and
 * returns it unchanged from get_AlgorithmId.
 */
package system.Reflection;

import system.Attribute;
import system.Configuration.Assemblies.AssemblyHashAlgorithm;

public final class AssemblyAlgorithmIdAttribute extends Attribute {

	public static final String AN_iNET = "mscorlib";
    public int algorithmId;

    /**
     * Leaves algorithmId at 0 until a caller assigns the public field.
     */
    public AssemblyAlgorithmIdAttribute() {
    }

    public AssemblyAlgorithmIdAttribute(int algorithmId) {
    	this.algorithmId = algorithmId;
    }

    public AssemblyAlgorithmIdAttribute(AssemblyHashAlgorithm algorithmId) {
    	this.algorithmId = (int) algorithmId.value__;
    }

	public int get_AlgorithmId() {
		return algorithmId;
	}

}
