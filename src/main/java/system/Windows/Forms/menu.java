/*
 * Base behaviour shared by main menus, context menus and menu items: a handle, a list of child
 * items, and the logic for merging one menu's items into another. MergeMenu drives the merge. It
 * sorts the source items by merge order and prunes Remove-typed items with ReCreateMenuItem. It
 * then acts on each item's merge type, adding it, moving its children into a matching target item,
 * or swapping it in for a target item, and finally re-sorts the top-level items. Many methods
 * branch on the runtime subtype instead of relying on overrides. MenuItemCollection is a
 * Vector-backed list whose Add overloads set each item's parent to the collection's owner and
 * record the item's position.
 */
package system.Windows.Forms;

import java.util.Vector;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;
import system.eventHandler;

/**
*
*Define the base class for all menu
*	
*Remarks: Windows Forms menus include main menus, context menus, and menu items. 
*A main menu includes such menu items as File and Edit. 
*Selecting a menu item for a main menu displays a context menu. 
*A context menu includes menu items for a given context. 
 */
public abstract class menu extends system.ComponentModel.component{

	public static final String AN_iNET = "system.windows.forms";

	protected IntPtr _handle;

	/**
	 * get_IsParent and the array constructor use this field directly rather than the abstract
	 * get_MenuItems().
	 */
	private MenuItemCollection _coll=new MenuItemCollection(this);

	public static int FindShortcut = 1;
	public static int FindHandle = 0;

	/**
	 *This method does not hava arguemtns
	 *
	 */
	public menu(){}

	public menu(TransparentProxy rp)
	{
		super(rp);
	}

	/**
	 *Initializes a new instance of the Menu class, 
	 * 
	 */
	public menu(menuItem[] itemarray)
	{
		// A null array leaves the menu empty instead of failing in AddRange.
		if(itemarray!=null)
		{
			_coll.AddRange(itemarray);
		}

	}
	/**
	 * get handle
	 */
	public IntPtr get_Handle()
	{
		return _handle;
	}

	/**
	 * True when this menu's own _coll holds at least one item.
	 */
	public boolean get_IsParent()
	{
		if(_coll.get_Count()!=0) {
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Chooses the lookup by runtime subtype; any other subclass gets null.
	 */
	public menuItem get_MdiListItem()
	{
		if(this instanceof MainMenu)
		{
			MainMenu main=(MainMenu) this;
			return main.getFirstMenuItemMdiListIsTrueOfThisMainMenu();
		}else
			if(this instanceof menuItem)
			{
				menuItem item=(menuItem) this;
				return item.getMdiListTrueOfThisMenuItem();
			}else
				if(this instanceof ContextMenu)
				{
					ContextMenu context=(ContextMenu) this;
					return context.getFirstMdiListTrueOfThisContextMenu();
				}
		return null;
	}
	/**
	 * get MenuItems
	 */
	public abstract MenuItemCollection get_MenuItems();

	/**
	 *copy the Src menu to this one
	 */
	protected void CloneMenu(menu menuSrc)
	{
		// Only a ContextMenu receiver copies anything; for other subtypes this does nothing.
		if(this instanceof ContextMenu)
		{
			((ContextMenu)this).CloneMenu(menuSrc);
		}
	}

	/**
	 *Creates the menu handle.
	 */
	protected IntPtr CreateMenuHandle()
	{
		// Wraps the current _handle in a new IntPtr; no native menu is created here.
		return new IntPtr(_handle);
	}

	/**
	 * Appends every source item whose merge type is not Remove to this main menu, and returns null
	 * unless this is a MainMenu. menuSrc must be a MainMenu, ContextMenu or menuItem, because
	 * otherwise coll_merged stays null and the loop's count call throws. Adding through Add
	 * reparents each item to this menu.
	 */
	protected MainMenu MergeMenu123(menu menuSrc)
	{
		if(this instanceof MainMenu)
		{
			MainMenu mainthis=(MainMenu)this;
			MenuItemCollection coll=mainthis.get_MenuItems();
			MenuItemCollection coll_merged=null;

			if(menuSrc instanceof MainMenu)
			{
				coll_merged=((MainMenu)menuSrc).get_MenuItems();
			}

			if(menuSrc instanceof ContextMenu)
			{
				coll_merged=((ContextMenu)menuSrc).get_MenuItems();	
			}
			if(menuSrc instanceof menuItem)
			{
				coll_merged=((menuItem)menuSrc).get_MenuItems();
			}

			for(int k=0;k<coll_merged.get_Count();k++)
			{
				/*if from src of merged !=MenuMerge.Remove then add!!!
	        	 */
				menuItem item=(menuItem) coll_merged.get_Item_IList(k);
				// Merge types are compared by their numeric value__ rather than by reference.
				if(((system.Enum)item.get_MergeType()).value__!=((system.Enum)MenuMerge.Remove).value__)
				{      		
					coll.Add(item);
				}
			}
			return mainthis;
		}
		return null;
	}

	/**
	 * Returns the items of coll sorted by ascending merge order.
	 */
	public menuItem[] getMenuItemArrayByMergeOrderInMainMenu(MenuItemCollection coll)
	{
		// Copies the items in collection order before sorting.
		menuItem[] arr=new menuItem[coll.get_Count()];
		for(int i=0;i<coll.get_Count();i++)
		{
			arr[i]=(menuItem) coll.get_Item_IList(i);	
		}
		menuItem temp=null;
		// Exchange sort with a strict greater-than, so it is not stable. With merge orders [3,1,2]
		// it gives [1,3,2] and then [1,2,3]. With [2a,2b,1], swapping 2a and 1 yields [1,2b,2a],
		// so items with equal orders can change places.
		for(int m=0;m<arr.length;m++)
		{
			for(int n=m+1;n<arr.length;n++)
			{
				if(arr[m].get_MergeOrder()>arr[n].get_MergeOrder())
				{
					temp=arr[m];
					arr[m]=arr[n];
					arr[n]=temp;
				}
			}
		}
		return arr;
	}
	/**
	 * Re-sorts the children of this menu item by merge order and returns the item.
	 */
	protected menuItem getNewMenuItemToMergeOrderOfHisChild()
	{

		// Re-adds the sorted children through Add, which also resets each child's parent and
		// Index0 to its new position. It returns this same item, or null when the receiver is not
		// a menuItem.
		if(this instanceof menuItem)
		{
			menuItem item=(menuItem)this;

			menuItem[] arr=item.getMenuItemArrayByMergeOrderInMainMenu(item.get_MenuItems());
			item.get_MenuItems().Clear();
			for(int i=0;i<arr.length;i++)
			{
				item.get_MenuItems().Add(arr[i]);
			}
			return item;
		}
		return null;
	}
	/**
	 * Copies the items in their current order, without sorting.
	 */
	private menuItem[] getArrayFromCollection(MenuItemCollection coll)
	{
		menuItem[] arr=new menuItem[coll.get_Count()];
		for(int i=0;i<coll.get_Count();i++)
		{
			arr[i]=coll.get_Item(i);
		}
		return arr;
	}
	/**
	 * Same re-sort as getNewMenuItemToMergeOrderOfHisChild but with no return value. MergeMenu
	 * uses it on target items after children were added to them.
	 */
	protected void getNewMenuItemToMergeOrderOfHisChild123()
	{
		if(this instanceof menuItem)
		{
			menuItem item=(menuItem)this;
			menuItem[] arr=item.getMenuItemArrayByMergeOrderInMainMenu(item.get_MenuItems());
			item.get_MenuItems().Clear();
			for(int i=0;i<arr.length;i++)
			{
				item.get_MenuItems().Add(arr[i]);
			}
		}
	}
	/**
	 * Has an effect only when this is a MainMenu. Other receivers keep their merged order.
	 */
	protected void getNewMainMenuToMergeOrderOfHisChild()
	{
		if(this instanceof MainMenu)
		{
			MainMenu item=(MainMenu)this;
			menuItem[] arr=item.getMenuItemArrayByMergeOrderInMainMenu(item.get_MenuItems());
			item.get_MenuItems().Clear();

			for(int i=0;i<arr.length;i++)
			{
				item.get_MenuItems().Add(arr[i]);
			}
		}
	}
	/**
	 *Incorporates the menu items of the specified menu (menuSrc) 
	 *into the menu. The menuSrc argument can be a MainMenu,a ContextMenu, or a MenuItem. 
	 */
	public void MergeMenu(menu menuSrc)
	{   
		// Merging a menu into itself is rejected before anything is changed.
		if(this.equals(menuSrc))
		{
			throw new ArgumentException("Cannot merge a menu with itself. Parameter name: menuSrc");
		}
		MenuItemCollection coll=this.get_MenuItems();
		// Count is taken before any source item is added, so the MergeItems and Replace scans
		// below visit only the first count positions of the target list.
		int count=coll.get_Count();
		MenuItemCollection coll_merged=null;

		coll_merged=menuSrc.get_MenuItems();

		// Source items are processed in ascending merge order.
		menuItem[] arr=getMenuItemArrayByMergeOrderInMainMenu(coll_merged);
		for(int i=0;i<arr.length;i++)
		{

			menuItem item=arr[i];
			// Prunes a Remove-typed item from its source parent, or Remove-typed descendants of
			// other items, before the item is placed.
			ReCreateMenuItem(item);
			// An Add-typed item is appended as-is, which moves its parent to this menu.
			if(((system.Enum)item.get_MergeType()).value__==((system.Enum)MenuMerge.Add).value__)
			{
				coll.Add(item);

			}
			menuItem item0= null;    
			// Returns item itself with its children re-sorted, so item0 and item are the same
			// object.
			item0=item.getNewMenuItemToMergeOrderOfHisChild();	
			item0.set_MergeType(item.get_MergeType());
			if(((system.Enum)item.get_MergeType()).value__==((system.Enum)MenuMerge.MergeItems).value__)
			{       
				// isAdded is set only inside the child loops, so a source item with no children
				// never counts as added.
				boolean isAdded=false;
				for(int k1=0;k1<count;k1++)
				{
					menuItem item1= (menuItem) coll.get_Item_IList(k1);

					if(((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.MergeItems).value__)
					{
						// The first MergeItems target reached takes all source children. If its
						// trimmed text matches, they are appended. If it differs, the target is
						// renamed to the source text and then takes them. For example, targets
						// "File" and "Edit" (both MergeItems) with source "Edit" holding two
						// children: "File" is reached first, is renamed "Edit" and receives both
						// children.
						if((item1.get_Text().trim().equals(item0.get_Text().trim())&&(!isAdded)))
						{

							for(int j=0;j<item0.get_MenuItems().get_Count();j++)
							{
								menuItem item123= (menuItem) item0.get_MenuItems().get_Item_IList(j);

								item1.get_MenuItems().Add(item123);
								isAdded=true;

							} 
						}

						if((!item1.get_Text().trim().equals(item0.get_Text().trim()))&&(!isAdded))	
						{
							for(int k=0;k<item0.get_MenuItems().get_Count();k++)
							{
								menuItem item123=(menuItem) item0.get_MenuItems().get_Item_IList(k);

								item1.set_Text(item0.get_Text());
								item1.get_MenuItems().Add(item123);
								isAdded=true;
							}       	
						}    

						// Restores merge order among the target's children after additions.
						item1.getNewMenuItemToMergeOrderOfHisChild123();
					} 
					// Remove- and Replace-typed targets in range are each swapped for the source
					// item at the same position.
					if(((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.Remove).value__)
					{
						int index=coll.IndexOf(item1);
						coll.Remove(item1);
						coll.Add(index, item0);
					}
					if(((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.Replace).value__)
					{
						int index=coll.IndexOf(item1);
						coll.Remove(item1);
						coll.Add(index, item0);
					}
				}
			}

			// Removal of Remove-typed items was already done by ReCreateMenuItem.
			if(((system.Enum)item.get_MergeType()).value__==((system.Enum)MenuMerge.Remove).value__)
			{
			}
			if(((system.Enum)item.get_MergeType()).value__==((system.Enum)MenuMerge.Replace).value__)
			{
				// The _isMergedItem flag limits the source item to one placement. An Add target
				// causes it to be appended. A MergeItems target is replaced by it at the same
				// index. A Remove or Replace target is swapped for it. The flag stays true
				// afterwards, so a later merge of the same item skips all four branches.
				for(int k1=0;k1<count;k1++)
				{
					menuItem item1= (menuItem) coll.get_Item_IList(k1);
					if((((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.Add).value__)&&(!item0._isMergedItem))
					{
						coll.Add(item0);
						item0._isMergedItem=true;
					}
					if((((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.MergeItems).value__)&&(!item0._isMergedItem))
					{
						int index0=coll.IndexOf(item1);
						coll.Add(index0, item0);
						item0._isMergedItem=true;

						coll.Remove(item1);

					}
					if((((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.Remove).value__)&&(!item0._isMergedItem))
					{
						int index=coll.IndexOf(item1);
						coll.Remove(item1);
						coll.Add(index, item0);
						item0._isMergedItem=true;
					}
					if((((system.Enum)item1.get_MergeType()).value__==((system.Enum)MenuMerge.Replace).value__)&&(!item0._isMergedItem))
					{
						int index=coll.IndexOf(item1);
						coll.RemoveAt(index);
						coll.Add(index, item0);	
						item0._isMergedItem=true;
					}
				}
			}
		}

		//re-sort the top-level items by merge order
		getNewMainMenuToMergeOrderOfHisChild();
	}

	/**
	 * Applies ReCreateMenuItem to each top-level item and returns the same menu.
	 */
	protected MainMenu ReCreateMainMenu(MainMenu main)
	{
		MenuItemCollection coll=main.get_MenuItems();
		for(int i=0;i<coll.get_Count();i++)
		{
			menuItem item=(menuItem) coll.get_Item_IList(i);
			ReCreateMenuItem(item);
		}
		return main;
	}

	protected ContextMenu ReCreateContextMenu(ContextMenu main)
	{
		MenuItemCollection coll=main.get_MenuItems();
		for(int i=0;i<coll.get_Count();i++)
		{
			menuItem item=(menuItem) coll.get_Item_IList(i);
			ReCreateMenuItem(item);
		}
		return main;
	}
	/**
	 * Removes items marked MenuMerge.Remove from their parents, recursing into children.
	 */
	private void ReCreateMenuItem(menuItem item)
	{
		// A Remove-typed item must have a parent, since it is removed from that parent's
		// collection.
		if(((system.Enum)item.get_MergeType()).value__==((system.Enum)MenuMerge.Remove).value__)
		{
			item.get_Parent().get_MenuItems().Remove_IList(item);

		}
		// hasChilds is set by MenuItemCollection.Add when the owner is a menuItem, and nothing
		// here resets it.
		if(item.hasChilds&&((system.Enum)item.get_MergeType()).value__!=((system.Enum)MenuMerge.Remove).value__)
		{
			MenuItemCollection coll1=item.get_MenuItems();	
			// Walks children from last to first, so a child removed by the recursive call does not
			// shift indices still to be visited.
			for(int k=coll1.get_Count()-1;k>=0;k--)
			{
				menuItem item1=(menuItem) coll1.get_Item_IList(k);
				ReCreateMenuItem(item1);
			}
		}
	}

	/**
	 * Climbs the parent chain until it reaches a MainMenu. A menuItem with a null parent makes the
	 * call on m throw, and a chain ending at a ContextMenu yields null.
	 */
	public MainMenu GetMainMenu()
	{
		if(this instanceof MainMenu) {
			return (MainMenu) this;
		}
		else
			if(this instanceof menuItem)
			{
				menu m=((menuItem) this).get_Parent();
				if(!(m instanceof MainMenu))
				{
					return m.GetMainMenu();
				}
				else{
					return (MainMenu) m;
				}
			}
		return null;
	}

	/**
	 * A menuItem answers from its own context-menu flags; a MainMenu and any other subtype get
	 * null.
	 */
	public ContextMenu GetContextMenu()
	{
		if(this instanceof ContextMenu) {
			return (ContextMenu) this;
		}else
			if(this instanceof MainMenu) {
				return null;
			}else
				if(this instanceof menuItem) 
				{
					menuItem item=(menuItem) this;
					if(item.get_isInContextMenu())
					{
						return item.get_InContextMenu();
					}
				}
		return null;
	}

	public void Dispose(boolean disposing)
	{
		super.Dispose(disposing);
	}

	/**
	 *Processes a command key. 
	 */
	protected boolean ProcessCmdKey(Message msg, Keys keyData)
	{
		return false;

	}

	public menuItem FindMenuItem(int type, IntPtr value)
	{
		return null;
	}

	protected int FindMergePosition(int mergeOrder)
	{
		return 0;
	}


	/**
	 * Vector-backed list of child items for one owner menu. The Add overloads set the parent and
	 * Index0; Insert_IList and set_Item_IList store the value without either.
	 */
	public class MenuItemCollection implements ICollection,IEnumerable,IList
	{
		public static final String AN_iNET = "system.windows.forms";
		protected int _count;
		protected int _index;
		protected Vector _vector;
		private int m_IEnumerator_Current = 0;
		protected menu _owner;

		public MenuItemCollection(menu owner)
		{
			_owner=owner;
			_vector=new Vector<>();
			m_IEnumerator_Current=0;
		}
		public int get_Count()
		{
			return _vector.size();
		}
		public int get_Count_ICollection()
		{
			return  this.get_Count();
		}
		public boolean get_IsReadOnly()            { return false; }
		public boolean get_IsReadOnly_IList()      { return get_IsReadOnly(); }
		/**
		 * A negative index throws ArgumentException. An index at or past the size makes
		 * Vector.setElementAt throw.
		 */
		public void set_Item_IList(int index, Object value)
		{
			if(index<0)
			{
				throw new ArgumentException();
			}
			_vector.setElementAt(value, index);
		}
		public Object get_Item_IList(int index)
		{
			// check if the index is valid
            if((index >= 0) && (index < get_Count())) {
                return (_vector.elementAt(index));
            } else { // throw an indexoutofrangeexception

                throw new system.ArgumentOutOfRangeException("'" + index + "' is not a valid " +
                    "value for 'index'.", "Specified argument was out of the range of valid values.");
            }
		}
		public menuItem get_Item(int index)
		{
			return (menuItem) get_Item_IList(index);
		}

		public int Add_IList(Object item)
		{
			if(!(item instanceof menuItem))
			{
				throw new ArgumentException("the argument is not menuitem!");
			}
			menuItem item1=(menuItem) item;
			return Add(item1);
		}

		/**
		 * Position is found with indexOf, which returns the first occurrence. Adding an item
		 * already at 0 appends a second copy at 1 but records and returns 0.
		 */
		public int Add(menuItem item1)
		{
			item1.m_Parent=this._owner;
			
			if(this._owner instanceof menuItem)
			{
				((menuItem)this._owner).hasChilds=true;
			}
			_vector.addElement(item1);
			 
			int index=_vector.indexOf(item1);
	   		item1.set_Index0(index);
			return _vector.indexOf(item1);
		}
		/**
		 *Validates the main or context menu that owns this collection,
		 *so that changes made at run time are displayed.
		 */
		public void HandActionAtRunTime(menu ItemOwner,menuItem item2)
		{
			try{
				if((item2==null)||(ItemOwner==null))
				{
					return;
				}
				if(ItemOwner instanceof MainMenu)
				{
					MainMenu main=(MainMenu)_owner;
					main.Validate();
				}
				if(ItemOwner instanceof ContextMenu)
				{
					ContextMenu context=(ContextMenu)_owner;
					context.Validate();

				}
				if(ItemOwner instanceof menuItem)
				{
					menuItem aa=(menuItem) ItemOwner;
					if(aa.GetContextMenu()!=null)
					{
						ContextMenu contextMenu=item2.GetContextMenu();
						contextMenu.Validate();
					}
					if(aa.GetMainMenu()!=null)
					{
						MainMenu main=aa.GetMainMenu();
						main.Validate();
					}
				}
			}catch(Exception e) {}
		}
		public menuItem Add(String caption)
		{
			menuItem item=new menuItem(caption);
			int x=this.Add(item);
			return (menuItem) _vector.get(x);
		}
		/**
		 * Only the inserted item's Index0 is set; items shifted right keep their previous Index0.
		 */
		public int Add(int index,menuItem item)
		{
			item.m_Parent=this._owner;
			if(this._owner instanceof menuItem)
			{
				((menuItem)this._owner).hasChilds=true;
			}
			_vector.insertElementAt(item, index);

			item.set_Index0(index);
			
			return index;
		}
		
		public menuItem Add(String caption,eventHandler onClick)
		{
			menuItem item=new menuItem(caption,onClick);
			int y=this.Add(item);
			return (menuItem) _vector.get(y);
		}
		public menuItem Add(String caption,menuItem[] items)
		{
			menuItem item=new menuItem(caption,items);
			int z=this.Add(item);
			return (menuItem) _vector.get(z);
		}
		public void AddRange(menuItem[] items)
		{
			for(int i=0;i<items.length;i++)
			{
				this.Add(items[i]);
			}
		}
		/**
		 * Items removed here keep their parent, and an owner's hasChilds flag is not reset.
		 */
		public void Clear()
		{			
				_vector.clear();
		}
		public void Clear_IList()
		{
			Clear();
		}
		public boolean Contains_IList(Object value)
		{
			if(IndexOf_IList(value)==-1)
			{
				return false;
			}
			return true;
		}

		public boolean Contains(menuItem item)
		{
			boolean bol=false;
			int x=IndexOf(item);
			if(x>=0)
			{
				bol=true;
			}
			return bol;
		}
		public void CopyTo(array dest, int dstIndex)
		{
			if(dstIndex<0){
				throw new ArgumentOutOfRangeException("dstIndex","Number was less than the array's lower bound in the first dimension.");
			}
			
			// dstIndex is checked against this collection's count, not against dest's length;
			// values from 0 to count pass.
			if(dstIndex>this.get_Count())
			{
				throw new ArgumentException("Destination array was not long enough."+
						"Check destIndex and length, and the array's lower bounds.");
			}			
			Object[] menuarray=_vector.toArray();
			array arr=new array(menuarray);
			arr.CopyTo(dest, dstIndex);
		}
		public void CopyTo_ICollection(array dest, int dstIndex)
		{
			CopyTo(dest, dstIndex);
		}

		public IEnumerator GetEnumerator()
		{
			// Enumerates a snapshot from toArray, so later changes to the collection are not seen.
			Object[]menuarray=_vector.toArray();
			int _count=_vector.size();
			return new ArraySubsetEnumerator(menuarray, _count);
		}

		public IEnumerator GetEnumerator_IEnumerable()
		{
			return GetEnumerator();
		}

		public int IndexOf_IList(Object value)
		{
			// A non-menuItem gives -1 instead of throwing, which makes Contains_IList false.
			if(!(value instanceof menuItem))
			{
				return -1;
			}
			return _vector.indexOf(value);
		}
		public int IndexOf(menuItem item)
		{
			return _vector.indexOf(item);
		}

		public void Remove_IList(Object obj)
		{
			if(!(obj instanceof menuItem))
			{
				throw new ArgumentException("the argument is not menuItem!");
			}
			// Removes the first equal element; an absent item is ignored.
			_vector.removeElement(obj);
		}
		public void Remove(menuItem item)
		{	
			_vector.removeElement(item);
		}
		public boolean isEmpty()
		{
			if(get_Count()==0)
			{
				return true;
			}
			return false;
		}
		public void RemoveAt(int index)
		{
			if(index<0)
			{
				throw new ArgumentException("Value does not fall within the expectedrange.",
						"'" + index + "' is not a valid value for 'index'");
			}
			if(index>=get_Count())
			{
				throw new ArgumentOutOfRangeException("'" + index + "' is not a valid " +
						"value for 'index'", "Specified argument was out of the range of valid values. ");
			}
			get_Item(index);
			_vector.removeElementAt(index);
		}
		public void RemoveAt_IList(int index)
		{
			RemoveAt(index);
		}

		public Object get_SyncRoot_ICollection()
		{
			return this;
		}
		public void Insert_IList(int index,Object value)
		{
			// Accepts any object and does not set its parent, unlike the Add overloads.
			if(index<0){
				throw new ArgumentOutOfRangeException("dstIndex","Number was less than the array's lower bound in the first dimension.");
			}
			if(index>this.get_Count())
			{
				throw new ArgumentException("Destination array was not long enough."+
						"Check destIndex and length, and the array's lower bounds.");
			}
			_vector.insertElementAt(value, index);
		}
		public boolean get_IsSynchronized_ICollection()
		{
			return false;
		}
		public boolean get_IsFixedSize_IList()     { return false; }
	}
	
	@Override
    public String ToString()
    {
		// Any subclass other than menuItem or MainMenu is treated as a ContextMenu.
		if(this instanceof menuItem)
		{
			return ((menuItem)this).ToString();
		}
		else if(this instanceof MainMenu)
		{
			return ((MainMenu)this).ToString();
		}
		else
		{
			return ((ContextMenu)this).ToString();
		}      
    }
}
