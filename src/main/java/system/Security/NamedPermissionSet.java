/*
 * Permission set that carries a name and a description and converts to and from a 'PermissionSet'
 * SecurityElement. The permission pool, the unrestricted flag and the parsing of member
 * permissions come from PermissionSet. This class adds the naming rule, copies that keep the name,
 * and XML reading that loads each child's permission class by name and passes it to
 * ParsePermissionClass.
 */
package system.Security;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Security.Permissions.PermissionState;

public final class NamedPermissionSet extends PermissionSet
	{
		public static final String AN_iNET="mscorlib";
		public PermissionSet permissions;
		public String name;
		public String description;
		public PermissionState state;
		/**
		 * ToXml writes this as the version attribute; FromXml does not read it back.
		 */
		public String version="1";
		public NamedPermissionSet(){super(PermissionState.None);}
		/**
		 * The copy gets its own permission pool. version stays at its default "1".
		 */
		public NamedPermissionSet(NamedPermissionSet permSet){super(PermissionState.None); if (permSet==null) throw new ArgumentNullException("NamedPermissionSet"); this.permissionPool=new java.util.Vector(permSet.permissionPool); this.name=permSet.name; this.description=permSet.description; this.unrestricted=permSet.unrestricted;}
		/**
		 * A set made from a name alone is unrestricted.
		 */
		public NamedPermissionSet(String sname){super(PermissionState.None); this.checkName(sname); this.name=sname; this.unrestricted=true;}
		public NamedPermissionSet(String sname,PermissionSet permSet){super(permSet); this.checkName(sname); this.name=sname; this.permissions=permSet; this.unrestricted=permSet.unrestricted;}
		public NamedPermissionSet(String sname,PermissionState st){super(st); this.checkName(sname); this.name=sname;}
		public String get_Description(){return this.description;}
		public void set_Description(String value){this.description=value;}
		public String get_Name(){return this.name;}
		public void set_Name(String value){this.checkName(value); this.name=value;}
		public PermissionSet Copy(){return new NamedPermissionSet(this);}
		/**
		 * The name is checked after the copy is made, so a null name throws only at that point.
		 */
		public NamedPermissionSet Copy(String name){NamedPermissionSet npset=new NamedPermissionSet(this); npset.set_Name(name); return npset;}
		public void FromXml(SecurityElement et)
			{
				String us=et.Attribute("Unrestricted");
				// Case-insensitive; a missing or other value makes the set restricted.
				if (us!=null && us.equalsIgnoreCase("true")){this.unrestricted=true;}
				else{this.unrestricted=false;}
				String sname=et.Attribute("Name");
				// A missing Name clears the name without going through checkName; a missing
				// Description keeps the current one.
				if (sname!=null){this.set_Name(sname);}
				else{this.name=null;}
				String desp=et.Attribute("Description");
				if (desp!=null){this.set_Description(desp);}
				arrayList lst=et.get_Children();
				if (lst!=null && lst.get_Count()>0)
					{
						int size=lst.get_Count();
						for(int i=0; i<size; i++)
						{
							SecurityElement sec=(SecurityElement)lst.get_Item(i);
							String typeStr=sec.Attribute("class");
							try{
								// The class attribute's text up to the first comma is the Java
								// class name, e.g. 'a.b.C, mscorlib, Version=...' loads a.b.C. A
								// child with no class attribute or no comma throws here; like any
								// failure in this block it is printed, and the loop goes on to the
								// next child.
								Class c=Class.forName(typeStr.substring(0, typeStr.indexOf(",")));
								this.ParsePermissionClass(c,sec);
							}catch(Exception e){e.printStackTrace();}
						}
					}
			}
		public SecurityElement ToXml()
			{
				SecurityElement se=new SecurityElement("PermissionSet");
				se.AddAttribute("class","system.Security.NamedPermissionSet");
				se.AddAttribute("version",this.version);
				// An unrestricted set writes only attributes and no children; its name goes
				// through AddAttribute, which throws on null.
				if (this.unrestricted)
					{
						se.AddAttribute("Unrestricted","true");
						se.AddAttribute("Name",this.name);
						if(this.description!=null && this.description!=""){se.AddAttribute("Description",this.description);}
						return se;
					}
				if (this.name!=null){se.AddAttribute("Name",this.name);}
				if(this.description!=null && this.description!=""){se.AddAttribute("Description",this.description);}
				IEnumerator ienum=this.GetEnumerator();
				while(ienum.MoveNext_IEnumerator())
					{
						IPermission ip=(IPermission)ienum.get_Current_IEnumerator();
						SecurityElement tmp=ip.ToXml_ISecurityEncodable();
						// Permissions that encode to null are left out of the element.
						if (tmp!=null) {se.AddChild(tmp);}
					}
				return se;
			}
		private void checkName(String name)
			{
				// Only null is rejected.
				if (name==null)
					{
						throw new ArgumentException("Name can be neither null nor empty.");
					}
			}
	}
