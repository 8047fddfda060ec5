/*
 * Keeps members in three parallel ArrayLists read by one shared index. AddValue is the only method
 * that appends and UpdateValue the only one that replaces. Lookups by name are linear indexOf
 * scans using String.equals. GetValue returns a stored object as is, or converts it through the
 * IFormatterConverter given at construction. The typed getters use Convert. The type and assembly
 * names come from the Type given at construction or to SetType; the setters can overwrite them,
 * but never with null.
 */
package system.Runtime.Serialization;

import java.util.ArrayList;

import system.ArgumentNullException;
import system.Convert;
import system.Type;

/**
 * The named values an ISerializable object writes in GetObjectData and reads back in its
 * serialization constructor, in the order they were added.
 */
public final class SerializationInfo {
    public static final String AN_iNET = "mscorlib";

    /**
     * The three lists must stay the same length. Adding to one without the others would pair every
     * later name with the wrong value and type, here and in SerializationInfoEnumerator, which
     * reads the same lists.
     */
    ArrayList names = new ArrayList();
    ArrayList values = new ArrayList();
    ArrayList types = new ArrayList();
    String m_fullTypeName;
    String m_assemName;
    IFormatterConverter m_converter;

    public SerializationInfo(Type type, IFormatterConverter converter) {
        if (type == null) throw new ArgumentNullException("type");
        m_fullTypeName = type.get_FullName();
        // A type with no assembly leaves the assembly name null. set_AssemblyName cannot set it
        // back to null later.
        m_assemName = type.get_Assembly() == null ? null : type.get_Assembly().get_FullName();
        m_converter = converter;
    }

    public String get_FullTypeName() {
        return m_fullTypeName;
    }

    public void set_FullTypeName(String value) {
        if (value == null) throw new ArgumentNullException("value");
        m_fullTypeName = value;
    }

    public String get_AssemblyName() {
        return m_assemName;
    }

    public void set_AssemblyName(String value) {
        if (value == null) throw new ArgumentNullException("value");
        m_assemName = value;
    }

    public void SetType(Type type) {
        if (type == null) throw new ArgumentNullException("type");
        m_fullTypeName = type.get_FullName();
        m_assemName = type.get_Assembly() == null ? null : type.get_Assembly().get_FullName();
    }

    public int get_MemberCount() {
        return names.size();
    }

    public SerializationInfoEnumerator GetEnumerator() {
        return new SerializationInfoEnumerator(names, values, types);
    }

    public void AddValue(String name, Object value, Type type) {
        if (name == null) throw new ArgumentNullException("name");
        if (type == null) throw new ArgumentNullException("type");
        // A repeated name throws before anything is appended, so a failed add leaves all three
        // lists unchanged. A null value is allowed.
        if (names.contains(name)) throw new SerializationException("Cannot add the same member twice to a SerializationInfo object.");
        names.add(name);
        values.add(value);
        types.add(type);
    }

    /** The type recorded with the value is the value's own type (Object for null). */
    public void AddValue(String name, Object value) {
        AddValue(name, value, value == null ? Type.GetType(Object.class) : Type.GetType(value.getClass()));
    }

    public void AddValue(String name, boolean value) { AddValue(name, Boolean.valueOf(value)); }
    /**
     * AddValue("n", 5) boxes to Integer, so the type recorded is Integer's Type, not a primitive
     * one.
     */
    public void AddValue(String name, int value) { AddValue(name, Integer.valueOf(value)); }
    public void AddValue(String name, long value) { AddValue(name, Long.valueOf(value)); }
    public void AddValue(String name, float value) { AddValue(name, Float.valueOf(value)); }

    /** Replaces the value of a member, or adds it when there is none. */
    public void UpdateValue(String name, Object value, Type type) {
        // A null name never matches, because AddValue never stores one. It then fails inside
        // AddValue with ArgumentNullException.
        int i = names.indexOf(name);
        if (i < 0) {
            AddValue(name, value, type);
        } else {
            values.set(i, value);
            types.set(i, type);
        }
    }

    /**
     * Shared by all getters. A missing name throws SerializationException, while a present member
     * whose value is null returns null.
     */
    Object GetElement(String name) {
        if (name == null) throw new ArgumentNullException("name");
        int i = names.indexOf(name);
        if (i < 0) throw new SerializationException("Member '" + name + "' was not found.");
        return values.get(i);
    }

    /** A value of another type is converted through the converter, or Convert.ChangeType. */
    public Object GetValue(String name, Type type) {
        if (type == null) throw new ArgumentNullException("type");
        Object value = GetElement(name);
        // A null value, or one already of the requested type, is returned unconverted. Only a
        // mismatch, such as an Integer asked for as a Long type, reaches a conversion.
        if (value == null || type.IsInstanceOfType(value)) return value;
        if (m_converter != null) return m_converter.Convert_IFormatterConverter(value, type);
        return Convert.ChangeType(value, type);
    }

    public String GetString(String name) {
        Object value = GetElement(name);
        // A stored null stays null here; only a non-null value is passed through Convert.ToString.
        return value == null ? null : Convert.ToString(value);
    }

    public boolean GetBoolean(String name) {
        // Unlike GetString, these pass a stored null straight to Convert, which decides the
        // result.
        return Convert.ToBoolean(GetElement(name));
    }

    public int GetInt32(String name) {
        return Convert.ToInt32(GetElement(name));
    }

    public float GetSingle(String name) {
        return Convert.ToSingle(GetElement(name));
    }
}
