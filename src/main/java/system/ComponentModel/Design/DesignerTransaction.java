/*
 * Models a transaction that ends once, either committed or canceled, and hands the real work to a
 * subclass's OnCommit or OnCancel hook. Whichever of Commit or Cancel runs first sets its flag and
 * suppresses finalization, and any later call to either returns at once. Disposing or finalizing a
 * transaction that is still open cancels it through OnCancel.
 */
package system.ComponentModel.Design;

import system.GC;
import system.IDisposable;
import system.Objectpeer;

public abstract class DesignerTransaction extends Objectpeer implements IDisposable

{
	public static final String AN_iNET="system";
	
	public String desc;
	public boolean canceled;
	public boolean committed;
	public boolean suppressedFinalization;

//============================================================================<init>	
	public DesignerTransaction()  
	{
		this("");
	}

	public DesignerTransaction(String description)
	{
		this.committed = false;
		this.canceled = false;
		this.suppressedFinalization = false;
		this.desc = (description);
	}

		
//-----------------------------------------------------------------init()
	public abstract void OnCancel ();
	public abstract void OnCommit ();
//----------------------------------------------------------------------------F Abstract 
		
//=========================================================================START	

	public boolean get_Canceled()
	{
		return this.canceled;
	}
	//-----------------------------------------------------------------PROPERTIES
	public boolean get_Committed ()
{
	return this.committed;
}
	public String get_Description() 
	{
		return this.desc;
	}
	
	//-----------------------------------------------------------------PROPERTIES
public void Cancel()
{
	// Flags are set before OnCancel runs, so a nested Cancel or Commit from inside the hook
	// returns early.
	if (this.canceled || this.committed) 
	{
		return;
	}
	this.canceled = true;
	GC.SuppressFinalize(this);
	this.suppressedFinalization = true;
	this.OnCancel();
}

public void Commit()
{
	if (this.committed || this.canceled) 
	{
		return;
	}
	this.committed = true;
	GC.SuppressFinalize(this);
	this.suppressedFinalization = true;
	this.OnCommit();
}
// ------------------------------------------------------------dict	
public void Finalize() 
{
	 try{
	try
    {
	this.Dispose(false);
    }
	finally{
    	Objectpeer.Finalize(this);
   }
	 }
	 catch(Throwable thrown)
	 {
		 throw rethrow(thrown);
	 }	

}


public void Dispose_IDisposable() 
{
	this.Dispose(true);
	// Cancel already suppresses finalization when it acts, so this skips a second call; e.g. after
	// Commit, disposal does nothing further.
	if (this.suppressedFinalization) 
	{
		return;
	}
	GC.SuppressFinalize(this);
}

// ------------------------------------------------------------dict
public void Dispose (boolean disposing) 
{
	// The flag is ignored: explicit disposal and finalization both cancel an open transaction.
	this.Cancel();
}

// Throws any Throwable without declaring it.
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
	throw (T) thrown;
}
	
}
//-----------------------------------------------------------<END>-DesignerTransaction
