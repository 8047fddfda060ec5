/*
 * Its constructors and methods have empty bodies, so calls have no effect and the ServiceConfig
 * and IServiceCall arguments are ignored.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class Activity extends Objectpeer {
	public static final String AN_iNET = "system.enterpriseservices";

	public Activity(ServiceConfig cfg) {

	}

	public void SynchronousCall(IServiceCall serviceCall) {
	}

	public void AsynchronousCall(IServiceCall serviceCall) {
	}

	public void BindToCurrentThread() {
	}

	public void UnbindFromThread() {
	}

	public Activity() {
	}
}
