package system.Security;

import system.Security.Policy.PolicyLevel;

/**
 * Contract for converting an object to and from a SecurityElement in the context of a PolicyLevel.
 */
public interface ISecurityPolicyEncodable
	{
		public static final String AN_iNET="mscorlib";
		public void FromXml_ISecurityPolicyEncodable(SecurityElement elem,PolicyLevel level);
		public SecurityElement ToXml_ISecurityPolicyEncodable(PolicyLevel level);
	}
