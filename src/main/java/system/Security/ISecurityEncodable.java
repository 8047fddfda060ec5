package system.Security;

/**
 * Round trip between an object and its SecurityElement form.
 */
public interface ISecurityEncodable
	{
		public static final String AN_iNET="mscorlib";
		public void FromXml_ISecurityEncodable(SecurityElement elem);
		/**
	     * Return the ISecurityEncodable represented as a SecurityElement.
	     */
		public SecurityElement ToXml_ISecurityEncodable();
	}
