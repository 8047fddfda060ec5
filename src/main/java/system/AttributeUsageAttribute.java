/*
 * Attribute stating which targets another attribute may apply to, whether it may be repeated and
 * whether it is inherited. Both targeted constructors default to AllowMultiple false and Inherited
 * true. The no-argument one leaves Java defaults: false, false and a null target. Default allows
 * all targets, 0x3FFF.
 */
package system;

public final class AttributeUsageAttribute extends Attribute {

	public final static String AN_iNET = "mscorlib";

	static AttributeUsageAttribute Default = new AttributeUsageAttribute(new AttributeTargets(0x00003FFF));
	public boolean m_allowMultiple;
	public boolean m_inherited;
	public AttributeTargets m_AttributeTarget;
	
	public boolean get_AllowMultiple()
	{
		return m_allowMultiple;
	}
	
	public void set_AllowMultiple(boolean b)
	{
		m_allowMultiple = b;
	}
	
	public boolean get_Inherited()
	{
		return m_inherited;
	}
	
	public void set_Inherited(boolean b)
	{
		m_inherited = b;
	}
		
	public AttributeTargets get_ValidOn()
	{
		return m_AttributeTarget;
	}

	public AttributeUsageAttribute()
	{
	}
	
	public AttributeUsageAttribute(AttributeTargets validOn)
	{
		m_allowMultiple = false;
		m_inherited = true;
		m_AttributeTarget = validOn;
	}

	/**
	 * Wraps the raw bit value in a new AttributeTargets, so 0x4 limits use to classes.
	 */
	public AttributeUsageAttribute(long value)
	{
		m_AttributeTarget = new AttributeTargets(value);
		m_allowMultiple = false;
		m_inherited = true;
	}
}
