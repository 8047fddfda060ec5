/*
 * Static accessors for the current component context: identifiers, transaction state, security and
 * voting. Every Guid and Object getter returns null, every boolean getter returns false, and the
 * void methods do nothing. Callers must therefore handle null identifiers and a context that
 * reports no transaction and no security.
 */
package system.EnterpriseServices;

import system.Guid;
import system.Objectpeer;

public class ContextUtil extends Objectpeer {
	public static final String AN_iNET = "system.enterpriseservices";

	public static Guid get_ActivityId() {
		return null;
	}

	public static Guid get_ApplicationId() {
		return null;
	}

	public static Guid get_ApplicationInstanceId() {
		return null;
	}

	public static Guid get_ContextId() {
		return null;
	}

	public static boolean get_DeactivateOnReturn() {
		return false;
	}

	/**
	 * The setters take no value, so set_DeactivateOnReturn and set_MyTransactionVote cannot change
	 * what their getters report.
	 */
	public static void set_DeactivateOnReturn() {
	}

	public static boolean get_IsInTransaction() {
		return false;
	}

	public static boolean get_IsSecurityEnabled() {
		return false;
	}

	public static TransactionVote get_MyTransactionVote() {
		return null;
	}

	public static void set_MyTransactionVote() {
	}

	public static Guid get_PartitionId() {
		return null;
	}

	public static Object get_Transaction() {
		return null;
	}

	public static Guid get_TransactionId() {
		return null;
	}

	public static void DisableCommit() {
	}

	public static void EnableCommit() {
	}

	public static Object GetNamedProperty(String name) {
		return null;
	}

	public static boolean IsCallerInRole(String role) {
		return false;
	}

	public static void SetAbort() {
	}

	public static void SetComplete() {
	}
}
