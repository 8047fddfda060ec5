package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SR;

/** 
 * <p>Represents the collection of  {@link Binding}
 * objects for a Windows Forms control.</p>
 */
public class ListManagerBindingsCollection extends BindingsCollection {
public static final String AN_iNET = "system.windows.forms";
	/**
	 * The manager every binding in this collection is attached to.
	 */
	public BindingManagerBase bindingManagerBase = null;

	/**
	 * <p>
	 * Initializes a new instance of {@link ListManagerBindingsCollection}.
	 * <p>
	 * 
	 * @param bindingManagerBase
	 *            <p>
	 *            The manager for the collection of
	 *            {@link Binding}objects.
	 *            </p>
	 */
	public ListManagerBindingsCollection(
			BindingManagerBase bindingManagerBase) {
		this.bindingManagerBase = bindingManagerBase;
	}

	/** Constructor. */
	public ListManagerBindingsCollection(TransparentProxy rp) {
		super(rp);
	}

	/**
	 * <p>
	 * Adds a {@link Binding}to the collection.
	 * </p>
	 */
	public void Add(Binding dataBinding) {
		AddCore(dataBinding);
	}

	/**
	 * <p>
	 * Clears the collection.
	 * </p>
	 */
	public void Clear() {
		ClearCore();
	}

	/**
	 * <p>
	 * Removes a {@link Binding}from the collection.
	 * </p>
	 */
	public void Remove(Binding dataBinding) {
		RemoveCore(dataBinding);
	}

	/**
	 * <p>
	 * Adds a {@link Binding}to the collection.
	 * </p>
	 */
	public void AddCore(Binding dataBinding) {
		// Rejects a binding already on this manager (BindingsCollectionAdd1) or on any other
		// manager (BindingsCollectionAdd2). Only unattached bindings are added.
		if (dataBinding == null) {
			throw new ArgumentNullException("dataBinding".toString());
		}

		if (Objectpeer.Equals(dataBinding.get_BindingManagerBase(),bindingManagerBase)) {
			throw new ArgumentException(SR.GetString("BindingsCollectionAdd1"), "dataBinding"
					.toString());
		}

		if (dataBinding.get_BindingManagerBase() != null) {
			throw new ArgumentException(SR.GetString("BindingsCollectionAdd2"), "dataBinding"
					.toString());
		}

		// Attached to the manager before being stored.
		dataBinding.SetListManager(bindingManagerBase);
		super.Add(dataBinding);
	}

	/**
	 * <p>
	 * Clears the collection.
	 * </p>
	 */
	public void ClearCore() {
		Binding binding = null;
		int count = this.get_Count();

		// Each binding is detached before the list is emptied; count is read once at the start.
		for (int i = 0; i < count; i++) {
			binding = this.get_Item(i);
			binding.SetListManager(null);
		}

		super.Clear();
	}

	/**
	 * <p>
	 * Removes a {@link Binding}from the collection.
	 * </p>
	 */
	public void RemoveCore(Binding dataBinding) {
		// Only bindings attached to this collection's manager can be removed; others throw
		// ArgumentException.
		if (!Objectpeer.Equals(dataBinding.get_BindingManagerBase(), bindingManagerBase)) {
			throw new ArgumentException(SR
					.GetString("BindingsCollectionForeign"));
		}

		dataBinding.SetListManager(null);
		super.Remove(dataBinding);
	}
}
