/*
 * Records an event's name, attributes, event type and declaring TypeBuilder, and links accessor
 * methods to it. Each Set method checks its argument for null, then calls ThrowIfCreated, and then
 * records the method token against the type token and m_evToken in the module's moduleInfo.
 * Neither constructor sets m_evToken, so it stays 0 until it is assigned directly.
 */
package system.Reflection.Emit;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Reflection.ConstructorInfo;
import system.Reflection.EventAttributes;
import system.Reflection.Module;
import system.Type;

/**
 * Event Builder class.
 */
public final class EventBuilder extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public EventBuilder() {
	}

	public EventBuilder(Module mod, String name, EventAttributes attr,
			Type eventType, TypeBuilder type) {
		m_name = name;
		m_module = mod;
		m_attributes = attr;
		m_type = type;
		m_eventType = eventType;
	}

	/**
	 * Returns a new EventToken that wraps m_evToken on each call.
	 */
	public EventToken GetEventToken() {
		return new EventToken(m_evToken);
	}

	/**
	 * The null check comes before ThrowIfCreated, so a null argument is reported even after the
	 * type has been created.
	 */
	public void SetAddOnMethod(MethodBuilder mdBuilder) {
		if (mdBuilder == null)
			throw new ArgumentNullException("mdBuilder");
		m_type.ThrowIfCreated();
		m_type.m_module.moduleInfo.SetAddMethod(m_type.typeToken,
				this.m_evToken, mdBuilder.methodToken);
	}

	public void SetRemoveOnMethod(MethodBuilder mdBuilder) {
		if (mdBuilder == null)
			throw new ArgumentNullException("mdBuilder");
		m_type.ThrowIfCreated();
		this.m_type.m_module.moduleInfo.SetRemoveMethod(m_type.typeToken,
				m_evToken, mdBuilder.methodToken);
	}

	public void SetRaiseMethod(MethodBuilder mdBuilder) {
		if (mdBuilder == null)
			throw new ArgumentNullException("mdBuilder");
		m_type.ThrowIfCreated();
		this.m_type.m_module.moduleInfo.SetRaiseMethod(m_type.typeToken,
				m_evToken, mdBuilder.methodToken);
	}

	public void AddOtherMethod(MethodBuilder mdBuilder) {
	}

	public void SetCustomAttribute_U1(ConstructorInfo con, byte[] binaryAttribute) {
	}

	public void SetCustomAttribute(CustomAttributeBuilder customBuilder) {
	}

	public String m_name;

	public Module m_module;

	public EventAttributes m_attributes;

	/**
	 * The declaring TypeBuilder, whose module and typeToken the Set methods use.
	 */
	public TypeBuilder m_type;

	public int m_evToken;

	public Type m_eventType;
}
