/*
 * Names the property tab classes, each paired with a scope, given either as Type objects or as
 * type-name strings. Names are resolved to types lazily by get_TabClasses, which caches the result
 * in tabClasses, and equality compares the resolved types and the scopes position by position. The
 * constructors and InitializeArrays reject any scope whose value is below 2, which among
 * PropertyTabScope's constants leaves only Document and Component. Omitted scopes default to value
 * 3, Component.
 */
package system.ComponentModel;

import system.ArgumentException;
import system.Attribute;
import system.Reflection.Assembly;
import system.Type;
import system.TypeLoadException;
import system.array;

public class PropertyTabAttribute extends Attribute
{
    public final static String AN_iNET = "system";

    private PropertyTabScope tabScopes[];
    /**
     * Null until get_TabClasses resolves it when the attribute was built from names; set directly
     * when it was built from types.
     */
    private Type tabClasses[];
    /**
     * Each entry is either a type name or a type name followed by a comma and an assembly name;
     * stays null when the attribute is built from types.
     */
    private String tabClassNames[];

    /**
     * Leaves tabClasses null with an empty name array, so get_TabClasses resolves it to an empty
     * type array.
     */
    public PropertyTabAttribute()
    {
        tabScopes = new PropertyTabScope[0];
        tabClassNames = new String[0];
    }

    /**
     * 3L is the value of PropertyTabScope.Component, which the two single-argument constructors
     * use as the default scope.
     */
    public PropertyTabAttribute(Type tabClass)
    {
        this(tabClass, new PropertyTabScope(3L));
    }

    public PropertyTabAttribute(String tabClassName)
    {
        this(tabClassName, new PropertyTabScope(3L));
    }

    public PropertyTabAttribute(Type tabClass, PropertyTabScope tabScope)
    {
        tabClasses = new Type[1];
        tabClasses[0] = tabClass;
        // Document is 2 and Component is 3, so Static and Global fail this check.
        if (tabScope.value__<2)
            throw new ArgumentException("Scope must be PropertyTabScope.Document or PropertyTabScope.Component");
        tabScopes = new PropertyTabScope[1];
        tabScopes[0] = tabScope;
    }

    public PropertyTabAttribute(String tabClassName, PropertyTabScope tabScope)
    {
        tabClassNames = new String[1];
        tabClassNames[0] = tabClassName;
        if (tabScope.value__<2)
            throw new ArgumentException("Scope must be PropertyTabScope.Document or PropertyTabScope.Component");
        tabScopes = new PropertyTabScope[1];
        tabScopes[0] = tabScope;
    }

    /**
     * For each name, splits at the first comma, e.g. "Ns.Tab, Lib" gives type "Ns.Tab" and
     * assembly "Lib". It tries Type.GetType first, and only if that fails loads the named assembly
     * and asks it for the type; a failing name without a comma throws TypeLoadException. The
     * result is cached in tabClasses only after every name has been handled, so a throw leaves the
     * names to be tried again on the next call.
     */
    public Type[] get_TabClasses()
    {
        int i = 0;
        int commaIndex = 0;
        String typeName = "";
        String assemblyName = "";

        if (tabClasses==null && tabClassNames!=null)
        {
            Type resolved[] = new Type[tabClassNames.length];

            for (i = 0; i<tabClassNames.length; i++)
            {
                commaIndex  = tabClassNames[i].indexOf(',');
                typeName = null;
                assemblyName = null;
                if (commaIndex!=-1)
                {
                    typeName = tabClassNames[i].substring(0, commaIndex).trim();
                    assemblyName = tabClassNames[i].substring(commaIndex+1).trim();
                }
                else
                    typeName = tabClassNames[i];

                resolved[i] = Type.GetType(typeName, false, PropertyTabAttribute.AN_iNET);
                if (resolved[i]==null)
                {
                    if (assemblyName==null)
                        throw new TypeLoadException(String.valueOf(String.valueOf((new StringBuffer("Couldn't find type '")).append(typeName).append("'"))));
                    Assembly assembly = Assembly.Load(assemblyName);
                    if (assembly!=null)
                        resolved[i] = assembly.GetType(typeName, true);
                }
            }
            tabClasses = resolved;
        }
        return tabClasses;
    }

    /**
     * For a non-null field the instanceof test holds, so the stored array itself is returned
     * rather than a copy; returns null when the attribute was built from types.
     */
    public String[] get_TabClassNames()
    {
        if (tabClassNames!=null)
        {
            if (tabClassNames instanceof String[])
                return tabClassNames;
            else
                return (String [])(new array(tabClassNames)).Clone();
        }
        return null;
    }

    public PropertyTabScope[] get_TabScopes()
    {
        return tabScopes;
    }

    public boolean Equals(Object other)
    {
        if (other instanceof PropertyTabAttribute)
            return Equals((PropertyTabAttribute) other);
        return false;
    }

    /**
     * Goes through get_TabClasses on both sides, so comparing can resolve names and throw for ones
     * that cannot be resolved; lengths must match, then types are compared by Equals and scopes by
     * equals, position by position.
     */
    public boolean Equals(PropertyTabAttribute other)
    {
        int i;

        if (other==this)
            return true;
        if (other.get_TabClasses().length!=get_TabClasses().length ||
            other.get_TabScopes().length!=get_TabScopes().length)
            return false;
        for (i=0; i<get_TabClasses().length; i++)
            if (!get_TabClasses()[i].Equals(other.get_TabClasses()[i]) ||
                !get_TabScopes()[i].equals(other.get_TabScopes()[i]))
                return false;
        return true;
    }

    public int GetHashCode()
    {
        return super.GetHashCode();
    }

    public void InitializeArrays(String tabClasses[], PropertyTabScope tabScopes[])
    {
        InitializeArrays(tabClasses, null, tabScopes);
    }

    public void InitializeArrays(Type tabClasses[], PropertyTabScope tabScopes[])
    {
        InitializeArrays(null, tabClasses, tabScopes);
    }

    /**
     * Types take precedence when both arrays are given, and the stored names are then left
     * unchanged; names instead clear any cached types so they will be resolved again. Scope arrays
     * must match the class count, and each scope must be at least 2; with no scopes, every entry
     * defaults to value 3, Component. Passing neither class array throws ArgumentException.
     */
    public void InitializeArrays(String tabClassNames[], Type tabClasses[], PropertyTabScope tabScopes[])
    {
        int i;

        if (tabClasses!=null)
        {
            if (tabScopes!=null && tabClasses.length!=tabScopes.length)
                throw new ArgumentException("tabClasses must have the same number of items as tabScopes");
            this.tabClasses = (Type [])(new array(tabClasses)).Clone();
        }
        else if (tabClassNames!=null)
        {
            if (tabScopes!=null && tabClassNames.length!=tabScopes.length)
                throw new ArgumentException("tabClasses must have the same number of items as tabScopes");
            this.tabClassNames = (String [])(new array(tabClassNames)).Clone();
            this.tabClasses = null;
        }
        else if (tabClasses==null && tabClassNames==null)
            throw new ArgumentException("An array of tab type names or tab types must be specified");
        if (tabScopes!=null)
        {
            for (i = 0; i<tabScopes.length; i++)
                if (tabScopes[i].value__<2)
                    throw new ArgumentException("Scope must be PropertyTabScope.Document or PropertyTabScope.Component");
            this.tabScopes = (PropertyTabScope [])(new array(tabScopes)).Clone();
        }
        else
        {
            this.tabScopes = new PropertyTabScope[tabClasses!=null ? tabClasses.length : tabClassNames.length];
            for (i = 0; i<get_TabScopes().length; i++)
                this.tabScopes[i] = new PropertyTabScope(3L);
        }
    }
}
