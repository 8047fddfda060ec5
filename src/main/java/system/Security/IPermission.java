/*
 * Contract for permission objects: copy, demand, intersect, subset test and union, plus XML
 * encoding from ISecurityEncodable; the jperm constant is always null.
 */
package system.Security;

import java.security.Permission;

public interface IPermission extends ISecurityEncodable
	{
		public static final String AN_iNET="mscorlib";
		public static final Permission jperm=null;
		public IPermission Copy_IPermission();
		public void Demand_IPermission();
		public IPermission Intersect_IPermission(IPermission target);
		public boolean IsSubsetOf_IPermission(IPermission target);
		public IPermission Union_IPermission(IPermission other);
	}
