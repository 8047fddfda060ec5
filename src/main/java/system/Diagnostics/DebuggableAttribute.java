/*
 * Attribute carrying two flags, JIT tracking enabled and JIT optimizer disabled. Both are fixed by
 * the constructor and read through getters, but the fields are public, so code can also change
 * them directly.
 */
package system.Diagnostics;

import system.Attribute;

public class DebuggableAttribute extends Attribute {
	public static final String AN_iNET = "mscorlib";

	public boolean m_isJITTrackingEnabled;
	public boolean m_isJITOptimizerDisabled;
	
	public DebuggableAttribute(boolean isJITTrackingEnabled, boolean isJITOptimizerDisabled) {
		m_isJITTrackingEnabled = isJITTrackingEnabled;
		m_isJITOptimizerDisabled = isJITOptimizerDisabled;
	}
	
	public boolean get_IsJITOptimizerDisabled() {
		return m_isJITOptimizerDisabled;
	}
	
	public boolean get_IsJITTrackingEnabled() {
		return m_isJITTrackingEnabled;
	}
}
