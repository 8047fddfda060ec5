/*
 * Base for permission types built on java.security.Permission: each interface-suffixed method of
 * IPermission, ISecurityEncodable and IStackWalk calls one plain method, and copying, XML reading
 * and writing, intersection and subset tests are left to subclasses. The stack-walk and Revert
 * methods do nothing, and Union returns null unless overridden. Static helpers read and write the
 * XML shape that subclasses share: a 'class' attribute naming the type, version '1' and an
 * optional Unrestricted flag.
 */
package system.Security;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.Util.INetConfig;
import system.Type;
import system.object;

public abstract class CodeAccessPermission extends Permission implements IPermission,ISecurityEncodable,IStackWalk,object,Cloneable
	{
		
		public static final String AN_iNET="mscorlib";
		/**
		 * The name given here is what java.security.Permission's getName returns.
		 */
		public CodeAccessPermission(){super("CodeAccessPermission");}
		public CodeAccessPermission(String pname){super(pname);}
		public void Assert(){}
		public void Assert_IStackWalk(){Assert();}
		
		public void Demand(){}
		public void Demand_IPermission(){Demand();}
		public void Demand_IStackWalk(){Demand();}
		
		public void Deny(){}
		public void Deny_IStackWalk(){Deny();}
		
		public void PermitOnly(){}
		public void PermitOnly_IStackWalk(){PermitOnly();}
		
		public abstract IPermission Copy();
		public IPermission Copy_IPermission(){return Copy();}
		
		public abstract void FromXml(SecurityElement elem);
		public void FromXml_ISecurityEncodable(SecurityElement elem){FromXml(elem);}
		
		public abstract IPermission Intersect(IPermission target);
		public IPermission Intersect_IPermission(IPermission target){return Intersect(target);}
			
		
		public abstract boolean IsSubsetOf(IPermission target);
		public boolean IsSubsetOf_IPermission(IPermission target){return IsSubsetOf(target);}
		public static void RevertAll(){}
		public static void RevertAssert(){}
		public static void RevertDeny(){}
		public static void RevertPermitOnly(){}
		
		/**
		 * Both string forms render the element built by ToXml, so ToXml must not return null.
		 */
		public String ToString(){return ToXml().ToString();}
		public String toString(){return  ToString();}
		
		public abstract SecurityElement ToXml();
		public SecurityElement ToXml_ISecurityEncodable(){return ToXml();}
		
		public  IPermission Union(IPermission other){return null;}
		public IPermission Union_IPermission(IPermission other){return Union(other);}
		
        /**
         * Accepts only elements tagged 'IPermission' or 'Permission' whose version attribute is
         * absent or exactly '1'; anything else throws ArgumentException.
         */
        public final void validElement(SecurityElement sec,IPermission perm)
        {
            if (sec==null) {throw new ArgumentNullException("sec");}
            if ((sec.get_Tag().equals("IPermission")==false) && (sec.get_Tag().equals("Permission")==false)){ throw new ArgumentException("Not a permission element.");}
            if (((sec.Attribute("version")!=null) ) && (!"1".equals(sec.Attribute("version"))))
            {throw new ArgumentException("Invalid XML Bad Version");}
           
        }
        
 		protected final  boolean verifyType(IPermission perm)
        {
            // Requires the exact same runtime class, so an instance of a subclass of this
            // permission type fails.
            if ((perm!=null)&&(getClass()==perm.getClass()))
            {
                return true;
            }
           
            return false;
        }
        
 		protected static final  boolean verifyUnrestricted(SecurityElement se)
        {
            
            // Case-insensitive, so 'TRUE' counts; a missing attribute means restricted.
            String s=se.Attribute("Unrestricted");
            if (s==null) {return false;}
            return s.equalsIgnoreCase("true");
        }

        protected static final  void addClassAttribute(String className,String dllName,SecurityElement se)
        {
           // Builds 'className, dllName, Version=..., Culture=..., PublicKeyToken=...' from
           // INetConfig; NamedPermissionSet.FromXml loads the class named by the text before the
           // first comma. An element that already has a class or version attribute makes
           // AddAttribute throw on the duplicate name.
           String classInfo=(new StringBuffer(String.valueOf(className))).append(", ").append(dllName).append(", Version=").append(INetConfig.getVerisonFromPolicy()).append(", Culture=").append(INetConfig.getCulture()).append(", PublicKeyToken=").append(INetConfig.getPublicKeyToken()).toString();
           se.AddAttribute("class",classInfo);
           se.AddAttribute("version","1");
        }
		/**
		 * Equals and GetHashCode call equals and hashCode, which java.security.Permission declares
		 * abstract, so concrete subclasses must define them.
		 */
		public boolean Equals(Object obj){return equals(obj);}
		public void Finalize(){}
		public int GetHashCode(){return hashCode();}
		public Type GetType(){return Type.GetType(this.getClass());}
		/**
		 * The class implements Cloneable, so super.clone() makes a shallow field copy and the
		 * catch is only a fallback.
		 */
		public Object MemberwiseClone(){try{return super.clone();}catch(CloneNotSupportedException e){throw new RuntimeException(e);}}
	}
