/*
 * Builds a tree of named configuration nodes. Each node has an optional string value, a parent
 * link, an ordered child list and an ordered list of key/value attributes stored as
 * DictionaryEntry. AddChild links the child to this node before appending it, and AddAttribute
 * returns the new entry's position so that ReplaceAttribute can overwrite that entry later.
 */
package system;

import system.Collections.DictionaryEntry;
import system.Collections.arrayList;

import utils.sysinfo;

public class ConfigNode extends Objectpeer
{

	public ConfigNode()
	{
	}

	/**
	 * Only this constructor creates the two lists, each with initial capacity 5; a node from the
	 * no-arg constructor has null lists, so adding children or attributes to it fails.
	 */
	public ConfigNode(String nodename, ConfigNode parent)
	{
		m_name = null;
		m_value = null;
		m_parent = null;
		m_children = new arrayList(5);
		m_attributes = new arrayList(5);
		m_name = nodename;
		m_parent = parent;
	}

	public String get_Name()
	{
		return m_name;
	}

	public String get_Value()
	{
		return m_value;
	}

	public void set_Value(String value)
	{
		m_value = value;
	}

	public ConfigNode get_Parent()
	{
		return m_parent;
	}

	public arrayList get_Children()
	{
		return m_children;
	}

	public arrayList get_Attributes()
	{
		return m_attributes;
	}

	public void AddChild(ConfigNode child)
	{
		child.m_parent = this;
		m_children.Add(child);
	}

	public int AddAttribute(String key, String value)
	{
		m_attributes.Add(new DictionaryEntry(key, value));
		return m_attributes.get_Count() - 1;
	}

	public void ReplaceAttribute(int index, String key, String value)
	{
		m_attributes.set_Item(index, new DictionaryEntry(key, value));
	}

	public void Trace()
	{
		DictionaryEntry value = new DictionaryEntry();
		String key = m_value;
		ConfigNode parent = m_parent;
		for (int i = 0; i < m_attributes.get_Count(); i++)
		{
			Object temp = m_attributes.get_Item(i);
			value = (DictionaryEntry) ((DictionaryEntry) sysinfo.unbox(
					"DictionaryEntry", temp)).MemberwiseClone();
		}

		for (int i = 0; i < m_children.get_Count(); i++)
		{

		}
	}

	private String m_name;
	private String m_value;
	private ConfigNode m_parent;
	private arrayList m_children;
	private arrayList m_attributes;
	public static final String AN_iNET = "mscorlib";
}
