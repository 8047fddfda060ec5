/*
 * Base class for attributes, with static lookups over assemblies, modules, members and parameters,
 * plus equality by field values. Each GetCustomAttribute overload calls the matching
 * GetCustomAttributes and returns its first entry or null. Overloads without inherit pass true.
 * Typed lookups on members and parameters leave filtering to the element, while those on
 * assemblies and modules fetch every attribute and filter here. Equals and GetHashCode read, by
 * reflection, the public instance fields declared on the runtime class.
 */
package system;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Vector;

import system.Reflection.Assembly;
import system.Reflection.MemberInfo;
import system.Reflection.Module;
import system.Reflection.ParameterInfo;

public abstract class Attribute extends Objectpeer {

	public final static String AN_iNET = "mscorlib";

	/**
	 * The runtime Type serves as the id, so all instances of one attribute class share it.
	 */
	public Object get_TypeId()
	{
		return GetType();
	}

	public static Attribute GetCustomAttribute(Assembly element, Type attributeType)
	{
		return GetCustomAttribute(element, attributeType, true);
	}

	/**
	 * Takes the first match in the order GetCustomAttributes returns them; null when nothing
	 * matches or the lookup itself gave null.
	 */
	public static Attribute GetCustomAttribute(Assembly element, Type attributeType, boolean inherit)
	{
		Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

		if(atts==null || atts.length==0)
		{
			return null;
		}
		else
		{
			return atts[0];
		}
	}

	public static Attribute GetCustomAttribute(Module element, Type attributeType)
	{
		return GetCustomAttribute(element, attributeType, true);
	}

	public static Attribute GetCustomAttribute(Module element, Type attributeType, boolean inherit)
	{
		Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

		if(atts==null || atts.length==0)
		{
			return null;
		}
		else
		{
			return atts[0];
		}
	}

	public static Attribute GetCustomAttribute(MemberInfo element, Type attributeType)
	{
		return GetCustomAttribute(element, attributeType, true);
	}

	public static Attribute GetCustomAttribute(MemberInfo element, Type attributeType, boolean inherit)
	{
		Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

		if(atts==null || atts.length==0)
		{
			return null;
		}
		else
		{
			return atts[0];
		}
	}

	public static Attribute GetCustomAttribute(ParameterInfo element, Type attributeType)
	{
		return GetCustomAttribute(element, attributeType, true);
	}

	public static Attribute GetCustomAttribute(ParameterInfo element, Type attributeType, boolean inherit)
	{
		Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

		if(atts==null || atts.length==0)
		{
			return null;
		}
		else
		{
			return atts[0];
		}
	}

	public static Attribute[] GetCustomAttributes(Assembly element)
	{
		return GetCustomAttributes(element, true);
	}

	public static Attribute[] GetCustomAttributes(Assembly element, boolean inherit)
	{
		if(element!=null)
		{
			// Asks the assembly for everything of type System.Attribute, then casts each entry
			// into a typed array.
			Object[] objs = element.GetCustomAttributes(Type.GetType("System.Attribute,mscorlib",null), inherit);
		
			Attribute[] attrs = new Attribute[objs.length];

			for(int i=0; i<attrs.length; i++)
			{
				attrs[i] = (Attribute)objs[i];
			}

			return attrs;
		}
		else
		{
			throw new ArgumentNullException("element");
		}
	}

	public static Attribute[] GetCustomAttributes(Assembly element, Type attributeType)
	{
		return GetCustomAttributes(element, attributeType, true);
	}

	/**
	 * A null attributeType returns all attributes unfiltered. Otherwise an entry is kept if its
	 * type equals attributeType or is a subclass of it, in the original order, so asking for a
	 * base attribute class also returns its subclasses.
	 */
	public static Attribute[] GetCustomAttributes(Assembly element, Type attributeType, boolean inherit)
	{
		if(attributeType == null)
		{
			return GetCustomAttributes(element, inherit);
		}
		else
		{
			Attribute[] atts = GetCustomAttributes(element, inherit);

			if(atts==null)
			{
				return null;
			}
			else
			{
				Vector v = new Vector();

				for(int i=0; i<atts.length; i++)
				{
					if(atts[i].GetType().IsSubclassOf(attributeType)
							|| op_Equals(atts[i].GetType(), attributeType))
					{
						v.addElement(atts[i]);
					}
				}

				atts = new Attribute[v.size()];
				
				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)v.elementAt(i);
				}
				
				return atts;
			}
		}
	}

	public static Attribute[] GetCustomAttributes(Module element)
	{
		return GetCustomAttributes(element, true);
	}

	public static Attribute[] GetCustomAttributes(Module element, boolean inherit)
	{
		if(element!=null)
		{
		}
		else
		{
			throw new ArgumentNullException("element can not be null.");
		}

		return null;
	}

	public static Attribute[] GetCustomAttributes(Module element, Type attributeType)
	{
		return GetCustomAttributes(element, attributeType, true);
	}

	public static Attribute[] GetCustomAttributes(Module element, Type attributeType, boolean inherit)
	{
		if(attributeType == null)
		{
			return GetCustomAttributes(element, inherit);
		}
		else
		{
			Attribute[] atts = GetCustomAttributes(element, inherit);

			if(atts==null)
			{
				return null;
			}
			else
			{
				Vector v = new Vector();

				for(int i=0; i<atts.length; i++)
				{
					// Unlike the Assembly filter, this one matches Java class names exactly, so
					// subclasses of attributeType are not kept.
					if(attributeType.get_Class().getName().equals(atts[i].GetType().get_Class().getName()))
					{
						v.addElement(atts[i]);
					}
				}

				atts = new Attribute[v.size()];
				
				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)v.elementAt(i);
				}
				
				return atts;
			}
		}
	}

	public static Attribute[] GetCustomAttributes(MemberInfo element)
	{
		return GetCustomAttributes(element, true);
	}

	/**
	 * A null element or a null result from the member gives null, not an exception; each entry is
	 * cast to Attribute.
	 */
	public static Attribute[] GetCustomAttributes(MemberInfo element, boolean inherit)
	{
		if(element!=null)
		{
			Object[] objs = element.GetCustomAttributes(inherit);
			
			if(objs==null)
			{
				return null;
			}
			else
			{
				Attribute[] atts = new Attribute[objs.length];

				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)objs[i];
				}

				return atts;
			}
		}
		else
		{
			return null;
		}
	}

	public static Attribute[] GetCustomAttributes(MemberInfo element, Type attributeType)
	{
		return GetCustomAttributes(element, attributeType, true);
	}

	/**
	 * The member does the type and inheritance filtering; a null element throws
	 * ArgumentNullException, unlike the untyped overload, which returns null.
	 */
	public static Attribute[] GetCustomAttributes(MemberInfo element, Type attributeType, boolean inherit)
	{
		if(element!=null)
		{
			Object[] objs = element.GetCustomAttributes(attributeType, inherit);
			
			if(objs==null)
			{
				return null;
			}
			else
			{
				Attribute[] atts = new Attribute[objs.length];

				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)objs[i];
				}

				return atts;
			}
		}
		else
		{
			throw new ArgumentNullException();
		}
	}

	public static Attribute[] GetCustomAttributes(ParameterInfo element)
	{
		return GetCustomAttributes(element, true);
	}

	/**
	 * Same as the member form: null element or null result yields null, and entries are cast one
	 * by one.
	 */
	public static Attribute[] GetCustomAttributes(ParameterInfo element, boolean inherit)
	{
		if(element!=null)
		{
			Object[] objs = element.GetCustomAttributes(inherit);
			
			if(objs==null)
			{
				return null;
			}
			else
			{
				Attribute[] atts = new Attribute[objs.length];

				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)objs[i];
				}

				return atts;
			}
		}
		else
		{
			return null;
		}
	}

	public static Attribute[] GetCustomAttributes(ParameterInfo element, Type attributeType)
	{
		return GetCustomAttributes(element, attributeType, true);
	}

	/**
	 * Filtering is left to the parameter; a null element throws ArgumentNullException.
	 */
	public static Attribute[] GetCustomAttributes(ParameterInfo element, Type attributeType, boolean inherit)
	{
		if(element!=null)
		{
			Object[] objs = element.GetCustomAttributes(attributeType, inherit);
			
			if(objs==null)
			{
				return null;
			}
			else
			{
				Attribute[] atts = new Attribute[objs.length];

				for(int i=0; i<atts.length; i++)
				{
					atts[i] = (Attribute)objs[i];
				}

				return atts;
			}
		}
		else
		{
			throw new ArgumentNullException();
		}
	}

	/**
	 * False for every attribute unless a subclass overrides it.
	 */
	public boolean IsDefaultAttribute()
	{
		return false;
	}

	public static boolean IsDefined(Assembly element, Type attributeType)
	{
		return IsDefined(element, attributeType, true);
	}

	public static boolean IsDefined(Assembly element, Type attributeType, boolean inherit)
	{
		return false;
	}

	public static boolean IsDefined(Module element, Type attributeType)
	{
		return IsDefined(element, attributeType, true);
	}

	public static boolean IsDefined(Module element, Type attributeType, boolean inherit)
	{
		return false;
	}

	public static boolean IsDefined(MemberInfo element, Type attributeType)
	{
		return IsDefined(element, attributeType, true);
	}

	/**
	 * Throws if element or attributeType is null; returns true exactly when the typed lookup
	 * yields a non-empty array, false when it yields null or nothing.
	 */
	public static boolean IsDefined(MemberInfo element, Type attributeType, boolean inherit)
	{
		if(element!=null && attributeType!=null)
		{
			Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

			if(atts==null || atts.length==0)
			{
				return false;
			}
			else
			{
				for(int i=0; i<atts.length; i++)
				{
					if(attributeType.get_Class().getName().equals(attributeType.get_Class().getName()))
					{
						return true;
					}
				}

				return false;
			}
		}
		else
		{
			throw new ArgumentNullException();
		}
	}

	public static boolean IsDefined(ParameterInfo element, Type attributeType)
	{
		return IsDefined(element, attributeType, true);
	}

	/**
	 * Same rule as the member form: both arguments must be non-null, and any non-empty typed
	 * result gives true.
	 */
	public static boolean IsDefined(ParameterInfo element, Type attributeType, boolean inherit)
	{
		if(element!=null && attributeType!=null)
		{
			Attribute[] atts = GetCustomAttributes(element, attributeType, inherit);

			if(atts==null || atts.length==0)
			{
				return false;
			}
			else
			{
				for(int i=0; i<atts.length; i++)
				{
					if(attributeType.get_Class().getName().equals(attributeType.get_Class().getName()))
					{
						return true;
					}
				}

				return false;
			}
		}
		else
		{
			throw new ArgumentNullException();
		}
	}

	/**
	 * Returns the hash of the first non-null public instance field, taking fields in
	 * getDeclaredFields order, which Java does not fix. It falls back to the class hash when every
	 * such field is null, when there are none, or when reflection fails. Inherited fields are not
	 * read.
	 */
	public int GetHashCode()
	{
		Class cls = this.getClass();
		Field[] fields = cls.getDeclaredFields();

		try
		{
			for(int i=0; i<fields.length; i++)
			{
				// public, non-static fields only
				if(((fields[i].getModifiers())&(Modifier.PUBLIC|Modifier.PRIVATE|Modifier.PROTECTED|Modifier.STATIC))==Modifier.PUBLIC)
				{
					Object val1 = fields[i].get(this);

					if(val1!=null)
					{
						return val1.hashCode();
					}
				}
			}
		}
		catch(Exception e)
		{
		}

		return cls.hashCode();
	}

	/**
	 * Requires the exact same runtime class. Public instance fields are compared with equals, a
	 * null matching only null; static fields are skipped. Any reflection error gives false, and
	 * fields inherited from superclasses are not compared.
	 */
	public boolean Equals(Object obj)
	{
		if(obj==null)
		{
			return false;
		}

		if(!this.getClass().equals(obj.getClass()))
		{
			return false;
		}

		Field[] fields = this.getClass().getDeclaredFields();

		try
		{
			for(int i=0; i<fields.length; i++)
			{
				// public, non-static fields are compared by value
				if(((fields[i].getModifiers())&(Modifier.PUBLIC|Modifier.PRIVATE|Modifier.PROTECTED|Modifier.STATIC))==Modifier.PUBLIC)
				{
					Object val1 = fields[i].get(this);
					Object val2 = fields[i].get(obj);
					
					if(val1==null)
					{
						if(val2!=null)
						{
							return false;
						}
					}
					else
					{
						if(!val1.equals(val2))
						{
							return false;
						}
					}
				}
				else if(((fields[i].getModifiers())&Modifier.STATIC)==Modifier.STATIC)
				{
				}
				else
				{
					// A declared instance field that is not public makes the result false whatever
					// its value.
					return false;
				}
			}
		}
		catch(Exception e)
		{
			return false;
		}

		return true;
	}

	/**
	 * Matches exactly when Equals is true.
	 */
	public boolean Match(Object obj)
	{
		return Equals(obj);
	}
}
