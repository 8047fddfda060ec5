/*
 * Contract for a design host that is also an IServiceContainer, so services can be added to it and
 * removed from it. It exposes loading and transaction state, the container and the root component.
 * It also creates and destroys components, looks up designers and resolves types by name. Events
 * come as add/remove pairs. The closing and closed transaction events use
 * DesignerTransactionCloseEventHandler, so handlers can read whether the transaction was
 * committed, while all other events use plain eventHandler.
 */
package system.ComponentModel.Design;

import system.ComponentModel.IComponent;
import system.ComponentModel.IContainer;
import system.Type;
import system.eventHandler;

public interface IDesignerHost extends IServiceContainer
{
	String AN_iNET = "system";

	/**
	 * These six state members are read-only here, because each has only a get_ accessor and no
	 * matching setter.
	 */
	public boolean get_Loading_IDesignerHost();
	public boolean get_InTransaction_IDesignerHost();
	public IContainer  get_Container_IDesignerHost();
	public IComponent  get_RootComponent_IDesignerHost();
	public String get_RootComponentClassName_IDesignerHost();
	public String get_TransactionDescription_IDesignerHost();

	public void add_Activated_IDesignerHost(eventHandler value);
	public void remove_Activated_IDesignerHost(eventHandler value);

	public void add_Deactivated_IDesignerHost(eventHandler value);
	public void remove_Deactivated_IDesignerHost(eventHandler value);

	public void add_LoadComplete_IDesignerHost(eventHandler value);
	public void remove_LoadComplete_IDesignerHost(eventHandler value);

	public void add_TransactionClosed_IDesignerHost(DesignerTransactionCloseEventHandler value);
	public void remove_TransactionClosed_IDesignerHost(DesignerTransactionCloseEventHandler value);

	public void add_TransactionClosing_IDesignerHost(DesignerTransactionCloseEventHandler value);
	public void remove_TransactionClosing_IDesignerHost(DesignerTransactionCloseEventHandler value);

	public void add_TransactionOpened_IDesignerHost(eventHandler value);
	public void remove_TransactionOpened_IDesignerHost(eventHandler value);

	public void add_TransactionOpening_IDesignerHost(eventHandler value);
	public void remove_TransactionOpening_IDesignerHost(eventHandler value);

	public void Activate_IDesignerHost();

	/**
	 * Two overloads: the second one also takes a name for the new component.
	 */
	public IComponent  CreateComponent_IDesignerHost(Type componentClass);

	public IComponent  CreateComponent_IDesignerHost(Type componentClass,String name);

	public DesignerTransaction  CreateTransaction_IDesignerHost();

	public DesignerTransaction  CreateTransaction_IDesignerHost(String description);

	public void DestroyComponent_IDesignerHost(IComponent  component);

	public IDesigner  GetDesigner_IDesignerHost(IComponent  component);

	/**
	 * Resolves a type from its name string rather than from a class reference the caller already
	 * holds.
	 */
	public Type GetType_IDesignerHost(String typeName);
}
