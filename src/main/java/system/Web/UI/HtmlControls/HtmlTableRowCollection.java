package system.Web.UI.HtmlControls;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

//-------------------------------------------------------------------------
// <summary> 
// Implements a collection of <see cref="HtmlTableRow"/>.
// </summary>
//-------------------------------------------------------------------------
public class HtmlTableRowCollection extends Objectpeer implements ICollection, IEnumerable {
    
// Parent HtmlTable.
    public HtmlTable myOwner;
    public static final String AN_iNET = "system.web";

    /// <overload>Creates a new instance of the 
    /// System.Web.UI.HtmlControls.HtmlTableRowCollection class.
    /// </overload>
    /// <summary>
    /// Initializes a new instance of the 
    /// System.Web.UI.HtmlControls.HtmlTableRowCollection class.
    /// </summary>
    public HtmlTableRowCollection() {
        
    }
    /// <param name="owner">
    /// The System.Web.UI.HtmlControls.HtmlTable that owns the collection.
    /// </param>
    public HtmlTableRowCollection(HtmlTable owner) {
        
        // All row operations go through this table's Controls. With the no-argument constructor
        // myOwner stays null and must be set before any member that uses it is called.
        myOwner = owner;
    }

    /// <summary>
    /// Adds an System.Web.UI.HtmlControls.HtmlTableRow control to the
    /// end of the collection. 
    /// </summary>
    /// <param name="row"> 
    /// The System.Web.UI.HtmlControls.HtmlTableRow control to add to 
    /// the collection.
    /// </param>
    public void Add(HtmlTableRow row) {
        
        // -1 is passed to AddAt as the append position, matching this method's summary of adding
        // at the end.
        this.Insert(-1, row);
    }
    

    /// <summary>
    /// Removes all controls from the collection.
    /// </summary>
    public void Clear() {
        
        // Controls is touched only when the table already has children. A table with no rows is
        // left as it is.
        if (myOwner.HasControls()) 
		    myOwner.get_Controls().Clear();
    }
    

    /// <summary>
    /// Copies the elements of the System.Web.UI.HtmlControls.HtmlTableRowCollection
    /// class to a compatible one-dimensional System.Array instance at the specified
    /// index location.
    /// </summary>
    /// <param name="copy"> 
    /// A one-dimensional array to receive the copy.
    /// </param>
    /// <param name="index"> 
    /// The integer index at which to start the copy operation.
    /// </param>
    public final void CopyTo(array copy,int index)
    {
        // Copies in enumeration order into copy[index], copy[index + 1], and so on. For example, 2
        // rows with index 0 fill slots 0 and 1. The caller's index is not changed.
        IEnumerator ie = this.GetEnumerator();
        
        while (ie.MoveNext_IEnumerator()) 
        {
            copy.SetValue(ie.get_Current_IEnumerator(),index);
            index++;
        }
    }
    

    /// <summary>
    /// ICollection implementation; delegates to <see cref="CopyTo"/>.
    /// </summary>
    public final void CopyTo_ICollection(array copy, int index)
    {
        CopyTo(copy, index);
    }
    

    //------------------------------------------------------------
    // public functions
    
    /// <summary>
    /// Returns an enumerator that can iterate through the collection.
    /// </summary>
    /// <returns>
    /// An System.Collections.IEnumerator object containing the controls
    /// in the collection.
    /// </returns>
    public IEnumerator GetEnumerator() {
        
        return myOwner.get_Controls().GetEnumerator();
    }
    

    /// <summary>
    /// IEnumerable implementation; delegates to <see cref="GetEnumerator"/>.
    /// </summary>
    public IEnumerator GetEnumerator_IEnumerable() {
        
        return GetEnumerator();
    }
   
    /// <summary>
    /// Inserts an System.Web.UI.HtmlControls.HtmlTableRow control to the
    /// collection at the specified position.
    /// </summary>
    /// <param name="index">
    /// The position in the collection at which to insert the control.
    /// </param>
    /// <param name="row">
    /// The System.Web.UI.HtmlControls.HtmlTableRow control to insert.
    /// </param>
    public void Insert (int index, HtmlTableRow row) {
        
        // The owner's Controls is the row-only collection from HtmlTable.CreateControlCollection,
        // so the type check happens there.
        myOwner.get_Controls().AddAt(index,row);
    }
    

    /// <summary>
    /// Removes a specified System.Web.UI.HtmlControls.HtmlTableRow control
    /// from the collection.
    /// </summary>
    /// <param name="row">
    /// The <see cref="HtmlTableRow"/> control to remove.
    /// </param>
    public void Remove(HtmlTableRow row) {
        
        myOwner.get_Controls().Remove(row);
    }
    

    /// <summary>
    /// Removes an System.Web.UI.HtmlControls.HtmlTableRow control
    /// at a specified position in the collection.
    /// </summary>
    /// <param name="index">
    /// The index of the System.Web.UI.HtmlControls.HtmlTableRow control
    /// to remove.
    /// </param>
    public void RemoveAt(int index) {
        
        myOwner.get_Controls().RemoveAt(index);
    }
    

    //------------------------------------------------------------
    // Properties

    /// <summary>
    /// Gets the number of controls in the collection.
    /// </summary>
    public int get_Count() {
        
        // Reports 0 for a table with no children without touching Controls.
        if (myOwner.HasControls()) 
		    return myOwner.get_Controls().get_Count();
        else
        	return 0;
    }
    

    /// <summary>
    /// ICollection implementation; delegates to <see cref="get_Count"/>.
    /// </summary>
    public int get_Count_ICollection() {
        
        return get_Count();
    }
    

    /// <summary>
    /// Gets a value indicating whether the collection is read-only.
    /// </summary>
    /// <value><b>true</b> if the collection is read-only; otherwise <b>false</b>.</value>
    public boolean get_IsReadOnly() {
        
        return false;
    }
    

    /// <summary>
    /// Gets a value indicating whether the collection is synchronized.
    /// </summary>
    /// <value><b>true</b> if the collection is synchronized; otherwise <b>false</b>.</value>
    public final boolean get_IsSynchronized() {
        
        return false;
    }
    

    /// <summary>
    /// ICollection implementation; delegates to <see cref="get_IsSynchronized"/>.
    /// </summary>
    public final boolean get_IsSynchronized_ICollection() {
        
        return get_IsSynchronized();
    }
    

    /// <summary>
    /// Gets the System.Web.UI.HtmlControls.HtmlTableRow control at the specified
    /// position in the collection.
    /// </summary>
    /// <param name="index">
    /// The index of the System.Web.UI.HtmlControls.HtmlTableRow control
    /// to retrieve.
    /// </param>
    /// <value>
    /// The System.Web.UI.HtmlControls.HtmlTableRow control at the specified
    /// position in the collection.
    /// </value>
    public HtmlTableRow get_Item(int index) {
        
        // The cast holds because the table's control collection admits only HtmlTableRow children.
        return (HtmlTableRow) myOwner.get_Controls().get_Item(index);
    }
    

    /// <summary>
    /// Gets an object that can be used to synchronize access to the collection.
    /// </summary>
    /// <value>
    /// An object that can be used to synchronize access to the collection.
    /// </value>
    public final Object get_SyncRoot() {
        
        // The collection itself is the lock object. Nothing here locks it, and get_IsSynchronized
        // reports false.
        return this;
    }
    

    /// <summary>
    /// ICollection implementation; delegates to <see cref="get_SyncRoot"/>.
    /// </summary>
    public final Object get_SyncRoot_ICollection() {
        
        return get_SyncRoot();
    }
    

    /// <summary>
    /// Gets the fully qualified name of the class.
    /// </summary>
    /// <returns>The fully qualified name of the class.</returns>
    public String ToString() {
        
        return "System.Web.UI.HtmlControls.HtmlTableRowCollection";
    }
}
