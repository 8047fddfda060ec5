package system.Reflection.Emit;

import system.Reflection.ParameterAttributes;

/**
 * A named parameter of a MethodBuilder; iSequence counts from 1.
 */
public class ParameterBuilder extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public MethodBuilder m_methodBuilder;
	public int m_iPosition;
	public ParameterAttributes m_attributes;
	public String m_strParamName;

	public ParameterBuilder(MethodBuilder methodBuilder, int sequence, ParameterAttributes attributes, String strParamName) {
		m_methodBuilder = methodBuilder;
		m_iPosition = sequence;
		m_attributes = attributes;
		m_strParamName = strParamName;
	}

	public String get_Name() { return m_strParamName; }
	public int get_Position() { return m_iPosition; }
	public int get_Attributes() { return (int) m_attributes.value__; }
	public boolean get_IsIn() { return (m_attributes.value__ & 1) != 0; }
	public boolean get_IsOut() { return (m_attributes.value__ & 2) != 0; }
	public boolean get_IsOptional() { return (m_attributes.value__ & 0x10) != 0; }
}
