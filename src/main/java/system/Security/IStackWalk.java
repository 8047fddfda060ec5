package system.Security;

/**
 * Contract for the four stack-walk operations: assert, demand, deny, permit-only.
 */
public interface IStackWalk
	{
		public static final String AN_iNET="mscorlib";
		public void Assert_IStackWalk();
		public void Demand_IStackWalk();
		public void Deny_IStackWalk();
		public void PermitOnly_IStackWalk();
	}
