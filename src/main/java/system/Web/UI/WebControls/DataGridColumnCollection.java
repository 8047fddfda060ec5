/*
 * Wraps a caller-supplied arrayList of DataGridColumn objects so a DataGrid can add, insert,
 * remove, enumerate and look up its columns. Each add, clear or removal ends by calling the owning
 * grid's OnColumnsChanged, when an owner is set, so the grid learns of the change. View state is
 * handled by position. TrackViewState_IStateManager marks the collection and its current columns,
 * and columns added later start tracking as they arrive. Saved state is an array with one slot per
 * column, and it is restored only when the column count still matches.
 */
package system.Web.UI.WebControls;

import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Web.UI.IStateManager;
import system.array;

public  final class DataGridColumnCollection extends Objectpeer implements ICollection,IEnumerable,IStateManager
{

   /**
    * Backing list passed in by the caller and stored as is, so changes made through either
    * reference are seen by both.
    */
   public arrayList columnList;
   public DataGrid owner;
   /**
    * Set by TrackViewState_IStateManager and never cleared here; it decides whether columns added
    * later start tracking straight away.
    */
   public boolean isMarked;
   public static final String AN_iNET="system.web";

   public DataGridColumnCollection()
   {
   }

   public DataGridColumnCollection(DataGrid owner,arrayList columnList)
   {
    this.owner=owner;
    this.columnList=columnList;
   }

   public void Add(DataGridColumn gridColumn)
   {
    // -1 tells AddAt to append instead of insert.
    AddAt(-1,gridColumn);
   }

   public void AddAt(int index,DataGridColumn gridColumn)
   {
    // Any index other than -1 goes to Insert, so range checking of that index is left to
    // arrayList.
    if(index==-1)
      this.columnList.Add(gridColumn);
    else
      this.columnList.Insert(index,gridColumn);
    // The column is tied to the grid and, if tracking has already begun, starts tracking too, so
    // its later changes are saved like those of columns present when tracking began.
    gridColumn.SetOwner(this.owner);
    if(this.isMarked)
      gridColumn.TrackViewState();
    OnColumnsChanged();
   }

   public void Clear()
   {
	 this.columnList.Clear();
    OnColumnsChanged();
   }

   public final void CopyTo(array arr,int index)
   {
    // Copies in list order starting at index; three columns with index 2 fill slots 2, 3 and 4,
    // and bounds are left to arr.SetValue.
    IEnumerator iEnum=GetEnumerator();
    while (iEnum.MoveNext_IEnumerator())
       {
        arr.SetValue(iEnum.get_Current_IEnumerator(),index);
        index++;
       }
   }

   public final void CopyTo_ICollection(array arr,int index)
   {
    this.CopyTo(arr,index);
   }

   public final IEnumerator GetEnumerator()
   {
    return columnList.GetEnumerator();
   }

   public final IEnumerator GetEnumerator_IEnumerable()
   {
    return GetEnumerator();
   }

   public int  IndexOf(DataGridColumn gridColumn)
   {
    // A null column yields -1 without searching, which makes Remove do nothing.
    if(gridColumn!=null)
      return this.columnList.IndexOf(gridColumn);
    return -1;
   }


   private void OnColumnsChanged()
   {
    if(this.owner!=null)
      this.owner.OnColumnsChanged();
   }

   public void Remove(DataGridColumn gridColumn)
   {
    int indexNumber=IndexOf(gridColumn);
    if(indexNumber>=0)
      RemoveAt(indexNumber);
   }

   public void RemoveAt(int index)
   {
    // Valid indexes run from 0 to Count-1; anything else throws and leaves the list and the owner
    // untouched.
    if(index>=0&&index<get_Count())
      {
       this.columnList.RemoveAt(index);
       OnColumnsChanged();
      } else
         throw new ArgumentOutOfRangeException();
   }

   public final void LoadViewState_IStateManager(Object savedState)
   {
    if(savedState!=null){
       // Expects an array wrapper around the Object[] built by SaveViewState_IStateManager.
       Object[] stateArray=(Object[])((array)savedState).value;
       // If the column count changed since saving, all saved state is ignored, because positions
       // would no longer match the same columns.
       if(stateArray.length==this.columnList.get_Count()){
	        for(int index=0;index<stateArray.length;index++){
	         // Null slots are columns that had nothing to save.
	         if(stateArray[index]!=null)
	           ((IStateManager)this.columnList.get_Item(index)).LoadViewState_IStateManager(stateArray[index]);
	          }
         }
      }
   }

   public final Object SaveViewState_IStateManager()
   {
    // Three columns that all save null give null rather than a three-slot array, so nothing is
    // stored.
    boolean found=false;
    int colCount=this.columnList.get_Count();
    Object[] objArr=new Object[colCount];
    for(int index=0;index<colCount;index++){
        objArr[index]=((IStateManager)this.columnList.get_Item(index)).SaveViewState_IStateManager();
        if(objArr[index]!=null)
           found=true;
        }
     if(found)
       return objArr;

     return null;
   }

   public final  void TrackViewState_IStateManager()
   {
    this.isMarked=true;

    int colCount=this.columnList.get_Count();
    for(int index=0;index<colCount;index++)
        ((IStateManager)this.columnList.get_Item(index)).TrackViewState_IStateManager();
   }

   public final boolean get_IsTrackingViewState_IStateManager()
   {
    return this.isMarked;
   }

 public final int get_Count()
   {
    return this.columnList.get_Count();
   }

 public final int get_Count_ICollection()
   {
    return get_Count();
	}

   public boolean get_IsReadOnly()
   {
     return false;
	}

 public final boolean get_IsSynchronized()
   {
    return false;
   }

 public final boolean get_IsSynchronized_ICollection()
   {
    return get_IsSynchronized();
   }

 public DataGridColumn get_Item(int index)
   {
    return (DataGridColumn)this.columnList.get_Item(index);
   }

 public final Object get_SyncRoot()
   {
    return this;
   }

 public final Object get_SyncRoot_ICollection()
   {
    return get_SyncRoot();
   }

}
