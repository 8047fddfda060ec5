/*
 * Event data carrying one flag, commit, which get_TransactionCommitted reports; the no-argument
 * constructor leaves it false.
 */
package system.ComponentModel.Design;

import system.EventArgs;

public class  DesignerTransactionCloseEventArgs extends EventArgs
{
	public static final String AN_iNET = "system";
	public boolean commit;
	
	public boolean get_TransactionCommitted() { return this.commit; }
	
	public DesignerTransactionCloseEventArgs () {}
	public DesignerTransactionCloseEventArgs (boolean commit){this.commit=commit;}
}
