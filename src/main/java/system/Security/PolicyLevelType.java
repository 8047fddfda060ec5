/*
 * Policy levels as fixed instances with values User 0, Machine 1, Enterprise 2 and AppDomain 3.
 */
package system.Security;

public class PolicyLevelType extends system.Enum
	{
		public static final String AN_iNET="mscorlib";
		public PolicyLevelType(long i){super(i);}
		public static final PolicyLevelType AppDomain=new PolicyLevelType(3);
		public static final PolicyLevelType Enterprise=new PolicyLevelType(2);
		public static final PolicyLevelType Machine=new PolicyLevelType(1);
		public static final PolicyLevelType User=new PolicyLevelType(0);
		
	}
