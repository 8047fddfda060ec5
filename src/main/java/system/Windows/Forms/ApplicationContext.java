/*
 * Ties a thread-exit notification to the life of a main form. Setting the main form subscribes a
 * reflectively built handler for OnMainFormDestroy to the form's HandleDestroyed event. When the
 * handle is destroyed other than during recreation, the handler unsubscribes, and the chain
 * OnMainFormClosed then ExitThreadCore raises the ThreadExit delegate with this context as sender.
 */
package system.Windows.Forms;

import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.eventHandler;

public class ApplicationContext extends Objectpeer
{
  public final static String AN_iNET="system.windows.forms";  

  protected Form mainForm;
  protected eventHandler ThreadExit;
  private static final java.lang.Object EventThreadExit=new Object();

  public ApplicationContext(){
	  this((Form) null);
  }

  public ApplicationContext(Form mainForm){
    set_MainForm(mainForm);
  }

  public Form get_MainForm(){
    return mainForm;
  }

  public void set_MainForm(Form value){
    eventHandler handler = null;
    // The two parameter classes are looked up once and cached in the static fields below, so later
    // calls reuse them.
    Class[] parmtypes = { (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass, 
						   (eventArgsClass == null) ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass};

    handler = new eventHandler(this,MethodInfo.GetMethodInfo(this.getClass(),"OnMainFormDestroy",parmtypes));

    // The old form is unsubscribed before the field changes; a null value leaves the context with
    // no form and no subscription.
    if (mainForm != null)
      mainForm.remove_HandleDestroyed(handler);

    mainForm = value;

    if (mainForm == null)
      return;

    mainForm.add_HandleDestroyed(handler);
  }

  public void add_ThreadExit(eventHandler value){
    ThreadExit=(eventHandler)Delegate.Combine(ThreadExit,value);
  }
  public void remove_ThreadExit(eventHandler value){
    ThreadExit=(eventHandler)Delegate.Remove(ThreadExit,value);
  }

  public void Dispose(){
    Dispose(true);
  }

  protected void Dispose(boolean disposing){
    if ((disposing) && (mainForm != null)) {
      mainForm=null;
    }
  }

  public void ExitThread(){
    ExitThreadCore();
  }

  protected void ExitThreadCore(){
    // With no ThreadExit handlers combined in, exiting does nothing.
    if (ThreadExit==null) return; 
    ThreadExit.Invoke(this,EventArgs.Empty);
  }

  public void OnMainFormClosed(Object sender,EventArgs e){
    ExitThreadCore();
  }

  public void OnMainFormDestroy(Object sender,EventArgs e){
    Form sender_as=null;
    sender_as=(Form)sender;

    // A destroy caused by handle recreation is ignored, so the context stays attached; the sender
    // must be a Form, or the cast above throws ClassCastException.
    if (sender_as.get_RecreatingHandle()) return; 
    Class[] parmtypes = { (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass, 
			  (eventArgsClass == null) ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass};
    sender_as.remove_HandleDestroyed(new eventHandler(this,MethodInfo.GetMethodInfo(this.getClass(),"OnMainFormDestroy",parmtypes)));
    OnMainFormClosed(sender,e);
  }

  static Class objectClass = null,
    eventArgsClass = null;
  static Class classForName(String classname) {
    try {
      return Class.forName(classname);
    }
    catch (ClassNotFoundException e) {
      // A missing class is reported as NoClassDefFoundError, which is unchecked, so callers need
      // no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
