package system.Security;

import system.Security.Policy.Evidence;

/**
 * Contract for objects that supply their Evidence through one getter.
 */
public interface IEvidenceFactory
	{
		public static final String AN_iNET="mscorlib";
		public Evidence get_Evidence_IEvidenceFactory();
	}
