/*
 * A plain holder: the constructor copies its four arguments into public fields without checks, so
 * nulls are stored as given, and m_iPosition receives the sequence argument unchanged.
 */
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
}
