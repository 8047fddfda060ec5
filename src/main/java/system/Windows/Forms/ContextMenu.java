/*
 * Wraps a Swing JPopupMenu and a collection of menuItem objects, and builds the popup's Swing
 * component tree from that item tree. add456 does the building: it attaches each leaf, or a
 * separator for "-", to the Swing peer of the item's parent, and it descends into children before
 * it attaches a submenu. _AddContextMenu and _AddContextMenu0 clear a peer and feed items to
 * add456. Items can come from the source control's context menu, from a toolbar button's
 * drop-down, or from this menu. Right-to-left orientation flows from the popup down through every
 * nested item. The Popup event is raised through OnPopup by Show and by the PopupMenuListener
 * callback.
 */
package system.Windows.Forms;

import java.awt.ComponentOrientation;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import system.Drawing.point;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public class ContextMenu extends menu implements PopupMenuListener
{
	public final static String AN_iNET = "system.windows.forms";
	/**
	 * Starts as No; the no-argument constructor replaces it with Inherit.
	 */
	private RightToLeft m_RightToLeft = RightToLeft.No;
	private Control m_SourceControl;
	protected JPopupMenu m_JPopupMenu;
	protected ToolBarButton m_ToolBarButton;	

	/**
	 * Created with this menu as owner, so the items added to it report this menu as their parent,
	 * and add456 puts them into m_JPopupMenu.
	 */
	private MenuItemCollection m_MenuItemCollection	= new MenuItemCollection(this);

	public ContextMenu()
	{
		m_RightToLeft = RightToLeft.Inherit;
		m_JPopupMenu = new JPopupMenu();
	}

	/**
	 * Creates no JPopupMenu, so get_Peer returns null for a menu built this way.
	 */
	public ContextMenu(TransparentProxy tp) { super(tp); }

	public ContextMenu(menuItem[] items) 
	{
		m_JPopupMenu = new JPopupMenu();
		m_MenuItemCollection.AddRange(items);
	}
	
	public JPopupMenu get_Peer() { return m_JPopupMenu; }
	public void SetToolBarButton(ToolBarButton value) { m_ToolBarButton = value; }

	private boolean isSetControl = false;
	public void SetControl(Control value)
	{
		m_SourceControl = value;
		isSetControl = true;
	}

	/**
	 * Rebuilds from two sources. First it empties the peer of the source control's current context
	 * menu and re-adds that menu's items. Then it appends the items of the toolbar button's
	 * drop-down menu. add456 attaches each item to its own parent's peer, so the items land in
	 * their owning menus' popups.
	 */
	public void _AddContextMenu()
	{
		if(m_SourceControl != null)
		{
			ContextMenu m = m_SourceControl.get_ContextMenu();
			if(m != null) { m.get_Peer().removeAll(); }
			if(m == null || m.get_MenuItems() == null) { } else
				for(int i = 0; i < m.get_MenuItems().get_Count(); i++)
				{
					menuItem item = (menuItem)m.get_MenuItems().get_Item_IList(i);
					add456(item);
				}
		}
			
		if(m_ToolBarButton != null)
		{
			ContextMenu m = (ContextMenu)m_ToolBarButton.get_DropDownMenu();
			if(m == null || m.get_MenuItems() == null) { } else
				for(int i = 0; i < m.get_MenuItems().get_Count(); i++)
				{
					menuItem item = (menuItem)m.get_MenuItems().get_Item_IList(i);
					add456(item);
				}
		}
	}

	/**
	 * Empties this menu's own popup and re-adds its top-level items. add456 then descends into
	 * each submenu.
	 */
	private void _AddContextMenu0()
	{
		get_Peer().removeAll();
		if(get_MenuItems() == null) { return; }
		for(int i = 0; i < get_MenuItems().get_Count(); i++) 
		{
			menuItem item = get_MenuItems().get_Item(i);
			add456(item);
		}
	}

	// ---------------------------------------------------------------------------------------------

	@SuppressWarnings("unused")
	protected void add456(menuItem item)
	{
		// Any exception raised while an item is attached is caught and ignored below, so that item
		// is simply left out and the caller is not told.
		try 
		{
			if(item.hasChilds == false) 
			{
				//Leaf item: added as a separator or as a plain menu entry

				if(item.get_Text() == null)	{ item.set_Text(" "); }
				if(item.get_Text().equals(" ")) 	{ item.set_Text(" "); }
				// Text such as "-" or " - " trims to "-" and gives a JSeparator instead of a menu
				// entry.
				if(item.get_Text().trim().equals("-")) 
				{
					if(item.get_Parent() instanceof ContextMenu) 
					{
						((ContextMenu)item.get_Parent()).m_JPopupMenu.add(new JSeparator());
						return;
					}
					if(item.get_Parent() instanceof menuItem) 
					{
						((menuItem)item.get_Parent()).get_JMenuPeer().add(new JSeparator());
						return;
					}
				} else
				{
					// A leaf whose parent is neither a ContextMenu nor a menuItem matches no
					// branch and is not added anywhere.
					if(item.get_Parent() instanceof ContextMenu) 
					{
						((ContextMenu)item.get_Parent()).m_JPopupMenu.add(item.get_JMenuItemPeer());
						return;
					}
					if(item.get_Parent() instanceof menuItem) 
					{
						((menuItem)item.get_Parent()).get_JMenuPeer().add(item.get_JMenuItemPeer());
						return;
					}
				}
			} else
			{
				//Item with children: the children are added first, then the submenu itself

				if(item.get_Text() == null  ||  item.get_Text().equals(""))
				{
					item.set_Text(" ");
				}
				// The children are attached to this item's JMenu peer first, so the submenu is
				// complete when it joins its parent.
				for(int i = 0; i < item.get_MenuItems().get_Count(); i++)
				{
					menuItem _child_item = (menuItem)item.get_MenuItems().get_Item_IList(i);
					add456(_child_item);
				}
				// If the item's menu-item peer already has a Swing parent, the method returns and
				// the submenu is not added a second time.
				if(item.get_JMenuItemPeer().getParent() != null) { return; }	
				if(item.get_Parent() instanceof ContextMenu)
				{
					((ContextMenu)item.get_Parent()).m_JPopupMenu.add(item.get_JMenuPeer());
				} 
				if(item.get_Parent() instanceof menuItem)
				{
					((menuItem)item.get_Parent()).get_JMenuPeer().add(item.get_JMenuPeer());
				}
			}
			
		} catch(Exception ex) { }
	}
	
	/**
	 * Needs a source control, or it does nothing. It always clears the source control's current
	 * menu peer; the catch covers the case where that control has no context menu. Only a
	 * non-empty menu installs itself on the control and restores the control's special properties.
	 */
	public void Validate() 
	{
		if(m_SourceControl == null) { return; }
		try {	m_SourceControl.get_ContextMenu().get_Peer().removeAll(); } catch(Exception ex) { }
		if(get_MenuItems().isEmpty() == false) { m_SourceControl.set_ContextMenu(this); }
		if(get_MenuItems().isEmpty() == true) return;
		
		m_SourceControl._RestoreSpecialProperties();
	}
	
	// ---------------------------------------------------------------------------------------------

	/**
	* get the first mdilistitem
	**/
	protected menuItem getFirstMdiListTrueOfThisContextMenu()
	{
		// Flattens the whole item tree into one list through addMenuItemsToArrayList, then returns
		// the first item whose MdiList flag is set, or null if there is none.
		ArrayList array = new ArrayList();
		MenuItemCollection coll = 	get_MenuItems();
		for(int i = 0; i < coll.get_Count(); i ++)
		{
			menuItem item = (menuItem)coll.get_Item_IList(i);
			array = item.addMenuItemsToArrayList(array);
		}
		int count = array.size();
		for(int i = 0; i < count; i ++)
		{
			menuItem item = (menuItem)array.get(i);
			if(item.get_MdiList())
			{
				return item;
			}
		}
		return null;
	}
	
	// ---------------------------------------------------------------------------------------------

	public RightToLeft get_RightToLeft()
	{
		return m_RightToLeft;
	}

	/**
	 * Maps No to LEFT_TO_RIGHT, Yes to RIGHT_TO_LEFT and Inherit to UNKNOWN for each item, then
	 * recurses into that item's children. A null or empty collection ends the recursion. For
	 * example, Yes on a menu holding one submenu with two children sets all three JMenuItems to
	 * RIGHT_TO_LEFT.
	 */
	public void setAllItemOrientation(MenuItemCollection col, RightToLeft rtl)
	{
		if(col == null)
		{
			return;
		}
		if(col.get_Count() == 0)
		{
			return;
		}
		for(int i = 0; i < col.get_Count(); i++)
		{
			menuItem item = col.get_Item(i);
			if(rtl.value__ == RightToLeft.No.value__)
			{
				item.m_JMenuItem.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			}
			if(rtl.value__ == RightToLeft.Yes.value__)
			{
				item.m_JMenuItem.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
			if(rtl.value__ == RightToLeft.Inherit.value__)
			{
				item.m_JMenuItem.setComponentOrientation(ComponentOrientation.UNKNOWN);
			}
			
			setAllItemOrientation(item.get_MenuItems(), rtl);
		}
	}
	/**
	 * Always stores the value. The popup and every nested item are reoriented only when the value
	 * equals No, Yes or Inherit.
	 */
	public void set_RightToLeft(RightToLeft value)
	{
		m_RightToLeft = value;
		if(value.value__ == RightToLeft.No.value__)
		{
			m_JPopupMenu.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			
			setAllItemOrientation(m_MenuItemCollection, value);
			
		}
		if(value.value__ == RightToLeft.Yes.value__)
		{
			m_JPopupMenu.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			
			setAllItemOrientation(m_MenuItemCollection, value);
			
		}
		if(value.value__ == RightToLeft.Inherit.value__)
		{
			m_JPopupMenu.setComponentOrientation(ComponentOrientation.UNKNOWN);
			
			setAllItemOrientation(m_MenuItemCollection, value);
			
		}
	}

  /**
  * Gets the target Control that the ContextMenu is linked to.
  **/
	public Control get_SourceControl()
	{
		return m_SourceControl;
	}

	/**
	 * OnPopup runs before m_SourceControl is replaced, so Popup handlers still see the previous
	 * source control. The popup is placed at pos, relative to the control's component.
	 */
	public void Show(Control control, point pos)
	{
		OnPopup(new EventArgs());
		m_SourceControl = control;
		m_JPopupMenu.show(control.getControl(), pos.get_X(), pos.get_Y());
	}

	// ---------------------------------------------------------------------------------------------
	
	//Events
	private static Object EventPopup = new Object();
	@SuppressWarnings("unused")
	protected void OnPopup(EventArgs value)	
	{
		// When the event object is a MouseEvent, the popup is shown at that event's component and
		// coordinates before any handler runs.
		Object o = value.GetEventObject();
		if(o instanceof MouseEvent)
		{
			MouseEvent e = (MouseEvent)o;
			m_JPopupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
		// The lookup returns null when no handler is registered, and then no handler is invoked.
		eventHandler eh = (eventHandler)super.get_Events().get_Item(EventPopup);
		if(eh != null)
		{
			eh.Invoke(this, value);
		}
	}
		
	public void	popupMenuCanceled(PopupMenuEvent e) {}
	public void	popupMenuWillBecomeInvisible(PopupMenuEvent e) {}
	/**
	 * Each time the popup is about to become visible, OnPopup runs and raises the Popup event.
	 */
	public void	popupMenuWillBecomeVisible(PopupMenuEvent e) 
	{
		OnPopup(new EventArgs());
	}	

	public void add_Popup(eventHandler value)	{ super.get_Events().AddHandler(EventPopup, value); }
	public void remove_Popup(eventHandler value)	{ super.get_Events().RemoveHandler(EventPopup, value); }

	// ---------------------------------------------------------------------------------------------

	public MenuItemCollection get_MenuItems()
	{
		return m_MenuItemCollection;
	}

	public String ToString() 
	{
		// For example, a menu with 3 items gives "system.Windows.Forms.ContextMenu, Items.Count:
		// 3".
		return "system.Windows.Forms.ContextMenu, Items.Count: " + get_MenuItems().get_Count();
	}

	/**
	 * Makes a shallow copy. The new menu shares this menu's JPopupMenu, source control and toolbar
	 * button, and its collection receives the same item objects, not clones of them.
	 */
	protected ContextMenu CloneMenu()
	{
		ContextMenu someActMenu = new ContextMenu();
		someActMenu.m_RightToLeft = m_RightToLeft;
		someActMenu.m_JPopupMenu = m_JPopupMenu;
		someActMenu.m_SourceControl = m_SourceControl;
		someActMenu.m_ToolBarButton = m_ToolBarButton;
		for(int i = 0; i < get_MenuItems().get_Count(); i++)
		{
			Object item	= get_MenuItems().get_Item_IList(i);
			someActMenu.m_MenuItemCollection.Add_IList(item);
		}
		return someActMenu;
	}

	/**
	 * Replaces this menu's items with clones of the items of a ContextMenu, menuItem or MainMenu
	 * source. A source of any other type leaves the collection as it was.
	 */
	protected void CloneMenu(menu sourceMenu)
	{
		if(sourceMenu instanceof ContextMenu)
		{
			m_MenuItemCollection.Clear();
			for(int i = 0; i < ((ContextMenu)sourceMenu).get_MenuItems().get_Count(); i++)
			{
				menuItem sourceMenuItem = (menuItem)(((ContextMenu)sourceMenu).get_MenuItems().get_Item_IList(i));
				menuItem _sourceMenuItem = sourceMenuItem.CloneMenu();
				m_MenuItemCollection.Add(_sourceMenuItem);
			}
		}
		if(sourceMenu instanceof menuItem)
		{
			m_MenuItemCollection.Clear();
			for(int i = 0; i < ((menuItem)sourceMenu).get_MenuItems().get_Count(); i++)
			{
				menuItem sourceMenuItem = (menuItem)((menuItem)sourceMenu).get_MenuItems().get_Item_IList(i);
				menuItem _sourceMenuItem = sourceMenuItem.CloneMenu();
				m_MenuItemCollection.Add(_sourceMenuItem);
			}
		}
		if(sourceMenu instanceof MainMenu)
		{
			m_MenuItemCollection.Clear();
			for(int i = 0; i < ((MainMenu)sourceMenu).get_MenuItems().get_Count(); i++)
			{
				menuItem sourceMenuItem = (menuItem)(((MainMenu)sourceMenu).get_MenuItems().get_Item_IList(i));
				menuItem _sourceMenuItem = sourceMenuItem.CloneMenu();
				m_MenuItemCollection.Add(_sourceMenuItem);
			}
		}
	}
} //end class ContextMenu
