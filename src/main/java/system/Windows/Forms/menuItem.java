/*
 * Shows a menu entry through Swing by keeping two peers, a JMenuItem for a leaf and a JMenu for an
 * entry with subitems, and pushing text, mnemonic, enabled state, visibility and shortcut into
 * them. Swing callbacks on the peers (action, item, mouse and menu listeners) are turned into the
 * item's Click, Popup, Select and DrawItem events. Those events are stored by static keys in the
 * event list inherited from menu. Items form a tree through the MenuItemCollection and m_Parent
 * links: walking up finds the owning Form or ContextMenu, and walking down supports cloning,
 * merging and a generated list of MDI child windows. Check and radio marks are drawn as icons
 * loaded from an icons folder under the home path.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.ButtonModel;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicMenuUI;

import system.Drawing.font;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.activator;
import system.eventHandler;

import utils.sysinfo;

/**
 * Registers itself as action, item and mouse listener on its JMenuItem peers, while the JMenu peer
 * reports through the nested mouseAdp and menuAdp adapters instead.
 */
public class menuItem extends menu implements ActionListener,ItemListener,MouseListener
{
	
	public static final String AN_iNET = "system.windows.forms";
	
	private Form m_Form;
		
	/**
	 * Leaf peer; get_Enabled and get_Visible read their state from it rather than from a field, so
	 * a state set directly on it is what those getters report.
	 */
	public JMenuItem m_JMenuItem;
	
	/**
	 * Submenu peer; set_Height, set_Text, set_Enabled and set_Visible all write to it, so it must
	 * exist before any of them runs.
	 */
	protected JMenu m_JMenu;
	
	public JMenu get_JMenuPeer()
	{
		return m_JMenu;
	}
	
	public JMenuItem get_JMenuItemPeer()
	{
		return m_JMenuItem;
	}
			
	/**
	 * Children of this item; get_IsParent, cloning, merging and the MDI window list all work on
	 * this collection.
	 */
	protected menu.MenuItemCollection _coll = new menu.MenuItemCollection(this);
	
	
	/**
	 * Owning menu; while it is null, get_Index returns -1, get_Form returns null and the
	 * context-menu lookups report false or null.
	 */
	protected menu m_Parent;
	
	
	private boolean m_BarBreak = false;
	private boolean m_Break = false;
	private boolean m_DefaultItem = false;
	private boolean m_Enabled = true;
	/**
	 * Position in the parent's collection, -1 until set through set_Index or set_Index0.
	 */
	private int _index = -1;
	private boolean m_Visible = true;
	private boolean m_ShowShortcut =  true;
	private boolean _IsParent;
	private boolean m_RadioCheck =  false;
	
	
	
	private Shortcut m_Shortcut = Shortcut.None;
	private String m_Text;
	private boolean m_OwnerDraw = false;
	

	
	public boolean _isMergedItem = false;
	
	private int m_MenuID;
	/**
	 * Base value that get_MenuID starts from.
	 */
	private int id = 256;
	private boolean m_Checked = false;
	
	protected boolean isJSeparator = false;
	
	/**
	 * Flag kept apart from the collection count: cloning, flattening and the MDI list decide
	 * whether to descend by this flag, while get_IsParent checks the count instead.
	 */
	protected boolean hasChilds = false;
	
	/**
	 * Folder holding the check and radio icons that setIcon and mouseEntered load by file name.
	 */
	protected static String m_IconPath = sysinfo.getHomePath() + File.separator + "icons" +
	File.separator;
	
	private font m_Font = new font("Microsoft Sans Serif", 8.25f);
	
	/**
	 * Keeps the handler passed to the (String, eventHandler) constructor, in addition to its
	 * registration as a Click handler.
	 */
	private eventHandler click;
				
	/**
	 * Builds both peers and wires them before set_Height, which resizes the JMenu. The
	 * inetmenuitemui field is already set here because instance field initializers run before the
	 * constructor body.
	 */
	public menuItem()
	{
	
		m_JMenuItem = newPeer();
		
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
		
		m_JMenu = new JMenu();
		m_JMenu.setUI(inetmenuitemui);
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));	
		set_Height(23);
		
	}
	
	/**
	 * Creates no Swing peers, so m_JMenuItem and m_JMenu stay null for an instance built this way.
	 */
	public menuItem(TransparentProxy proxy)
	{
		super(proxy);
	}
	
		
	/**
	 * Static adapter on the JMenu peer that holds its item explicitly and reacts to clicks on the
	 * submenu entry.
	 */
	static class mouseAdp extends MouseAdapter
	{
	
		private final menuItem owner;
	
		mouseAdp(menuItem fire)
		{
			owner = fire;
		}
		
		
		/**
		 * Any click raises Popup first. A left double click (button 1, count 2) then walks the
		 * direct children, which must all be menuItem instances: default items get Click, and
		 * owner-drawn items get a DrawItem with null graphics, font and bounds, carrying the
		 * parent's _index rather than the child's.
		 */
		public void mouseClicked(MouseEvent e)
		{
			
			owner.OnPopup(new EventArgs());
			
			if ((e.getButton()==1)&&(e.getClickCount()==2))
			{
				
				if (owner.get_MenuItems().get_Count()!=0)
				{
				
					for(int i=0;i<owner.get_MenuItems().get_Count();i++)
					{
						
					 menuItem sub=(menuItem)owner.get_MenuItems().get_Item_IList(i);
					 

					 if (sub.get_DefaultItem())
					 {
					 	sub.OnClick(new EventArgs());
					 }
					 if (sub.get_OwnerDraw())
					 {
					 	sub.OnDrawItem(new DrawItemEventArgs(null,null,null,owner._index,
					 	DrawItemState.Default));
					 }
					}
					
				}	
					
			}	
		}
	}
	
	
	/**
	 * Inner rather than static, so OnSelect runs on the enclosing item; opening the JMenu raises
	 * Select, while cancel and deselect do nothing.
	 */
	class menuAdp implements MenuListener
	{
		public void menuCanceled(MenuEvent e)
		{
			
		}
		
		
		public void menuDeselected(MenuEvent e)
		{
			
		}
		
		
		public void menuSelected(MenuEvent e)
		{
			
			OnSelect(new EventArgs());
		
		}	
	}	
	
	
	/**
	 * Any item state change from a peer clears the checked flag, which also removes the check icon
	 * through set_Checked.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		set_Checked(false);
	}
	
	
	/**
	 * The Swing peer paints through this item, so ShowShortcut and OwnerDraw take effect.
	 */
	private HalcMenuItem newPeer()
	{
		HalcMenuItem peer = new HalcMenuItem();
		peer.set_MenuItem(this);
		return peer;
	}
	
	/**
	 * Unlike the no-argument constructor, this one gives the JMenu its text at creation, installs
	 * no custom UI on it and sizes the leaf peer to 120 by 60. set_Text runs after both peers
	 * exist because it writes text and mnemonic to each.
	 */
	public menuItem(String name)
	{
		
		
		m_JMenuItem = newPeer();
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
		
		m_JMenu = new JMenu(name);
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		set_Text(name);
		
		m_JMenuItem.setSize(120,60);
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));
		set_Height(23);
		
	}
	
	
	/**
	 * Registers onClick through add_Click and also keeps it in the click field; set_Text and
	 * set_Height must follow peer creation.
	 */
	public menuItem(String text, eventHandler onClick)
	{
		
		m_JMenuItem = newPeer();
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addMouseListener(this);
		m_JMenuItem.addItemListener(this);
		
		m_JMenu = new JMenu();
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		set_Text(text);

		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));
		set_Height(23);
		
		add_Click(onClick);
		this.click = onClick;
		
	}
	
	
	/**
	 * Each element is added in array order through the child collection; a null array fails at
	 * items.length before anything is added.
	 */
	public menuItem(String text, menuItem[] items)
	{
	
		m_JMenuItem = newPeer();
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
		
		m_JMenu = new JMenu();
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		set_Text(text);
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));
		set_Height(23);
		
		for(int i=0;i<items.length;i++)
		{
			this._coll.Add(items[i]);
		}
		
	}
	
	
	
	/**
	 * set_Shortcut returns early for Shortcut.None, so passing it keeps the default None and sets
	 * no accelerator.
	 */
	public menuItem(String text, eventHandler onClick, Shortcut shortcut)
	{
	
		m_JMenuItem = newPeer();
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
		
		m_JMenu = new JMenu();
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		set_Text(text);
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));
		set_Shortcut(shortcut);
		set_Height(23);
		
		add_Click(onClick);
		
	}
	
	
	/**
	 * Same peer setup as the other constructors, then stores merge type and order for MergeMenu
	 * and replaceByMergeOrder, registers the three handlers and adds the child items in order.
	 */
	public menuItem(MenuMerge mergeType, int mergeOrder, Shortcut shortcut,
	 String text,
	  eventHandler onClick, eventHandler onPopup, eventHandler onSelect, menuItem[] items)
	{
		m_JMenuItem = newPeer();
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
	
		m_JMenu = new JMenu();
		m_JMenu.addMouseListener(new mouseAdp(this));
		m_JMenu.addMenuListener(new menuAdp());
		set_Text(text);
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
		m_JMenu.setFont(new Font("",Font.PLAIN,11));
		set_Shortcut(shortcut);
		set_MergeType(mergeType);
		set_MergeOrder(mergeOrder);
		set_Height(23);
		
		add_Click(onClick);
		add_Popup(onPopup);
		add_Select(onSelect);
				
		for(int i=0;i<items.length;i++)
		{
			this._coll.Add(items[i]);
		}
		
	}
	
	
	/**
	 * this() first builds and wires a default HalcMenuItem; that peer is then replaced by the
	 * given one, which receives the same three listeners, while the JMenu from this() is kept.
	 */
	public menuItem(JMenuItem dropdown)
	{
	
		this();
	
		m_JMenuItem = dropdown;
		m_JMenuItem.addActionListener(this);
		m_JMenuItem.addItemListener(this);
		m_JMenuItem.addMouseListener(this);
		
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
	}
	
	
	
	private font get_Font()
	{
		return m_Font;
	}

	private int height = 23;
	
	/**
	 * Stores the height and resizes only the JMenu peer, keeping its current width; a JMenu 80
	 * wide becomes 80 by 23 with the default value.
	 */
	public void set_Height(int value)
	{
		height = value;
		m_JMenu.setSize(m_JMenu.getSize().width,value);
	}
	
	public int get_Height()
	{
		return height;
	}
	
	
	public boolean get_DefaultItem()
	{
		return m_DefaultItem;
	}
	
	/**
	 * Default items are shown by a bold 12-point font on the leaf peer and others by a plain
	 * 11-point one; the JMenu font is left as it is. mouseAdp clicks default children on a double
	 * click.
	 */
	public void set_DefaultItem(boolean value)
	{
		
		m_DefaultItem = value;
		
		if (value)
		m_JMenuItem.setFont(new Font("",Font.BOLD,12));
		
		if (!value)
		m_JMenuItem.setFont(new Font("",Font.PLAIN,11));
	
	}
	
	
	public boolean get_Enabled()
	{
			return m_JMenuItem.isEnabled();
		
		
	}
	
	
	/**
	 * Both peers are kept in step so the entry looks the same whether shown as leaf or submenu.
	 */
	public void set_Enabled(boolean value)
	{
			m_JMenu.setEnabled(value);
			m_JMenuItem.setEnabled(value);
		
	}
	
	protected boolean isIndexed = false;
	
	/**
	 * Returns -1 whenever there is no parent, regardless of the stored _index.
	 */
	public int get_Index()
	{
		if (this.get_Parent()==null)
		{
			return -1;
		}
		
		else
		return _index;
	}
	
	
	/**
	 * With a parent and a new value, the item is removed at its old position and inserted again;
	 * when moving later the target drops by one because removal shifted the later items down.
	 * Example: _index 1 and value 3 among five items removes at 1, inserts at 2 and leaves _index
	 * at 2. Without a parent only _index changes.
	 */
	public void set_Index(int value)
	{
	
		if (_index!=value)
		{
		
		if (this.get_Parent()!=null)
		{
			
			m_Parent.get_MenuItems().RemoveAt(_index);
			
			if (value>_index)
			value--;
			
			
			m_Parent.get_MenuItems().Insert_IList(value,this);
	
		} 

		}
		
		_index =  value;
		
		
		
	}
	
	/**
	 * Stores the position without touching the parent's collection.
	 */
	public void set_Index0(int value)
	{
		_index = value;
	}
	
	/**
	 * Decided by the child count alone, not by the _IsParent or hasChilds fields.
	 */
	public boolean get_IsParent()
	{
		if (this._coll.get_Count()==0)
		{
			return false;
		}
		
		else
		return true;
	
	}
	
	
	/**
	 * Marks the item whose submenu lists the form's MDI children; AddNameOfInternalFormToThis and
	 * ToString depend on it.
	 */
	private boolean _MdiList = false;
	
	public boolean get_MdiList()
	{
		return _MdiList;
	}	

	public void set_MdiList(boolean value)
	{
		_MdiList = value;
	}
	
	/**
	 * One-based position of the child form a generated entry stands for; -1 for ordinary items.
	 */
	private int MdiNumber = -1;
		
	/**
	 * Set on entries created or visited by AddNameOfInternalFormToThis.
	 */
	private boolean isVisualItem = false;
	
	public boolean get_IsVisualItem()
	{
		return isVisualItem;
	}


	/**
	 * Keeps the window list from being added twice to the same item.
	 */
	private boolean _isAddNameOfInternalFormToThis = false;
	
	/**
	 * Builds the window list from the owning form's child forms and does nothing when there is no
	 * form or no child form. An MdiList item without children by hasChilds gets one entry per
	 * form. One with children first gets a "-" entry, then every child, the new one included, is
	 * marked visual and visited, and the window entries are appended. A non-MdiList item with
	 * children only passes the call down.
	 */
	protected void AddNameOfInternalFormToThis()
	{
		
		Form form = this.get_Form();
		
		if (form==null)
		return;
		
		
		ArrayList strs = form.get_ChildrenForm();
		
		
		
		if (strs.size()>0)
		{
		
		if ((get_MdiList())&&(!hasChilds)&&(!_isAddNameOfInternalFormToThis))
		{
		
		for(int i=0; i< strs.size();i++)
		{
			Form other = (Form)strs.get(i);
			// Entries are numbered from 1: child forms titled Doc and Log give "1 Doc" and "2 Log"
			// with MdiNumber 1 and 2.
			String itemName = (i+1)+" "+other.get_Text();
			menuItem item = new menuItem(itemName);
			item.isVisualItem = true;
			item.MdiNumber = i+1;
			
			
			MenuItemCollection coll1 = this.get_MenuItems();
			coll1.Add(item);
			
			// Set inside the loop, which runs at least once here because the form list is
			// non-empty.
			_isAddNameOfInternalFormToThis = true;
		}
		}
			
		
		if ((get_MdiList())&&(hasChilds)&&(!_isAddNameOfInternalFormToThis))
		{
		
		
		MenuItemCollection coll1 = this.get_MenuItems();
		
		coll1.Add(new menuItem("-"));
		
		// This loop runs after the separator was added, so the separator is visited too.
		for(int u=0;u<coll1.get_Count();u++)
		{
			menuItem item = (menuItem)coll1.get_Item_IList(u);
			item.isVisualItem = true;
			item.AddNameOfInternalFormToThis();
			
		}
		
		
		for(int i=0; i< strs.size();i++)
		{
			Form other = (Form)strs.get(i);
			String itemName = (i+1)+" "+other.get_Text();
			menuItem item = new menuItem(itemName);
			item.isVisualItem = true;
			item.MdiNumber = i+1;
			
			
			coll1.Add(item);
				
			_isAddNameOfInternalFormToThis = true;
		}
		}
		
		if ((hasChilds)&&(!get_MdiList()))
		{
			
			MenuItemCollection coll1 = this.get_MenuItems();
			
			for(int i=0;i<coll1.get_Count();i++)
			{
				menuItem item = (menuItem)coll1.get_Item_IList(i);
				item.AddNameOfInternalFormToThis();
				
			}
		}
		}
	}


	/**
	 * Pre-order flattening: this item is added before its descendants, and children are visited
	 * only when hasChilds is set. The list passed in is filled and returned.
	 */
	protected ArrayList addMenuItemsToArrayList(ArrayList al)
	{
		
		if (!hasChilds)
		{
			al.add(this);
		}	
	
		if (hasChilds)
		{
			al.add(this);
			MenuItemCollection col = this.get_MenuItems();
			
			for(int i=0;i<col.get_Count();i++)
			{
				menuItem item = (menuItem)col.get_Item_IList(i);
				al=item.addMenuItemsToArrayList(al);
			}
			
			return al;
		}
				
		else
		{
			return al;
		}
		
	}
	
		
	/**
	 * Flattens the descendants, not this item itself, and returns the first one in pre-order with
	 * MdiList set, or null.
	 */
	protected menuItem getMdiListTrueOfThisMenuItem()
	{
		ArrayList al = new ArrayList();
		MenuItemCollection c = get_MenuItems();
		
		for(int k=0;k<c.get_Count();k++)
		{
			menuItem i = (menuItem)c.get_Item_IList(k);
			al = i.addMenuItemsToArrayList(al);
		}
		
		for(int r=0;r<al.size();r++)
		{
			menuItem m = (menuItem)al.get(r);
			
			if (m.get_MdiList())
			return m;
		}

		return null;
	}
	
	/**
	 * Climbs the parent chain until a MainMenu and asks it for its form; a chain ending anywhere
	 * else, such as at a ContextMenu or with no parent, yields null.
	 */
	protected Form get_Form()
	{
		
		menu parent = this.get_Parent();
		
		if (parent instanceof MainMenu)
		{
			MainMenu mainMenu = (MainMenu)parent;
			return mainMenu.GetForm();
		}
		
		if (parent instanceof menuItem)
		{
			menuItem menu = (menuItem)parent;
			return menu.get_Form();
		}	
		
		else
			return null;
	}
	
		
	/**
	 * Adds getNumber's result to the base id 256 when it is positive, else returns 256; an
	 * exception from getNumber is printed and gives -1.
	 */
	protected int get_MenuID()
	{
	
		int number=0;
		
		try
		{
		
		number = getNumber();
		
		if (number>0)
		return id + number;
		
		else
		return id;
		
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return -1;
	}
	
	
	private int getNumber() throws IllegalAccessException, ClassNotFoundException,
	 InstantiationException, FileNotFoundException, IOException
	{
		int number = 0;
		
		
		return number;
	}
	
	
	private int _MergeOrder = 0;
	
	public void set_MergeOrder(int value)
	{
		_MergeOrder = value;
	}
	
	public int get_MergeOrder()
	{
		return _MergeOrder;
	}
	
	private MenuMerge _MergeType = MenuMerge.Add;
	
	
	public MenuMerge get_MergeType()
	{
		return _MergeType;
	
	
	}
	
	public void set_MergeType(MenuMerge value)
	{
		_MergeType = value;
	}
	
	
	/**
	 * Puts item into this item's slot in the parent's collection, so a parent that contains this
	 * item is required.
	 */
	protected void Replace(menuItem item)
	{
		menu.MenuItemCollection coll = this.get_Parent().get_MenuItems();
		coll.set_Item_IList(coll.IndexOf(this), item);
	}
	

	
	/**
	 * Converts the leaf peer's mnemonic key code back to a character through getChar and
	 * upper-cases it. Example: text "&File" gives VK_F, getChar finds 'F' after the '&' and the
	 * result is 'F'; when no mnemonic was ever set the key code is 0 and the result is '0'.
	 */
	public char get_Mnemonic()
	{
		
		int mnem = m_JMenuItem.getMnemonic();
		char c = getChar(mnem);
		Character b = new Character(c);
		
		return Character.toUpperCase(c);
	
	}
	
	
	/**
	 * Owner-drawn items hide the peers' own text by painting it in their current background
	 * colour; turning the flag off restores black text.
	 */
	public void set_OwnerDraw(boolean value)
	{
	
		m_OwnerDraw = value;
		
		if (value)
		{
			m_JMenu.setForeground(m_JMenu.getBackground());
			m_JMenuItem.setForeground(m_JMenuItem.getBackground());
		}	
		
		if (!value)
		{
			m_JMenu.setForeground(Color.black);
			m_JMenuItem.setForeground(Color.black);
		}	
	}
	
	
	public boolean get_OwnerDraw()
	{
		return m_OwnerDraw;
	}
	
	public menu get_Parent()
	{
		return m_Parent;
	}
	
	
	private boolean _isInContextMenu =  false;
	
	/**
	 * True when some ancestor is a ContextMenu, found by recursing up through menuItem parents.
	 */
	protected boolean get_isInContextMenu()
	{
	
		menu parent = this.get_Parent();
	
		if (parent instanceof ContextMenu)
		{
			return true;
		}	
		
		if (parent instanceof menuItem)
		{
			menuItem m = (menuItem)parent;
			return m.get_isInContextMenu();
		}	
			return false;
	}
	
	
	/**
	 * Returns the ContextMenu at the root of the chain, or null when the item is not inside one.
	 */
	protected ContextMenu get_InContextMenu()
	{
		if (get_isInContextMenu())
		{
			menu parent = this.get_Parent();
			
			if (parent instanceof ContextMenu)
			{
				return (ContextMenu)parent;
	
			}	
			
			if (parent instanceof menuItem)
			{
			
				menuItem m = (menuItem)parent;
	
				return m.get_InContextMenu();
			}
			
			else
				return null;
				
		}	
		
		else 
			return null;
	}
	
	public boolean get_Checked()
	{
		return m_Checked;
	
	}
	
	
	/**
	 * Each change goes through setIcon so the icon follows the flag.
	 */
	public void set_Checked(boolean value)
	{
	
		m_Checked = value;
		
		setIcon();
		
	}

	
	public void set_RadioCheck(boolean value)
	{
		m_RadioCheck = value;
		setIcon();
	}
	
	/**
	 * Chooses the icon from the two flags: checked and radio gives dot.gif, checked alone gives
	 * tick.gif, and unchecked removes the icon. When an icon is set the text sits to its right,
	 * and a new ImageIcon is loaded from m_IconPath on each call.
	 */
	private void setIcon()
	{
	
		if ((m_Checked)&&(m_RadioCheck))
		{
			m_JMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
			m_JMenuItem.setIcon(new ImageIcon(m_IconPath+"dot.gif"));
				
		}	
		
		if (!m_Checked)
		{
			m_JMenuItem.setIcon(null);
		}
		
		
		if ((m_Checked)&&(!m_RadioCheck))
		{
			m_JMenuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
			m_JMenuItem.setIcon(new ImageIcon(m_IconPath+"tick.gif"));
	
		
		}
		
	}	
	
	public boolean get_RadioCheck()
	{
		return m_RadioCheck;
	}
			
	/**
	 * For a generated window entry, activates the child form at MdiNumber-1 in the form's current
	 * child list, so that list must still be in the order the entries were built from. Click is
	 * then raised for any action, with the Swing event wrapped in EventArgs.
	 */
	public void actionPerformed(ActionEvent e)
	{
				
		if ((get_IsVisualItem())&&(MdiNumber>0))
		{
			
		Form form = this.get_Form();
		ArrayList al = form.get_ChildrenForm();
		Form form1 = (Form)al.get(MdiNumber-1);
		form1.Activate();
				
		}
	
		OnClick(new EventArgs(e));
		
	}
	
	/**
	 * Click is raised only while the leaf peer is enabled.
	 */
	public void mouseClicked(MouseEvent e)
	{
	
		if (get_Enabled())
			OnClick(new EventArgs(e));
		
	}
		
	/**
	 * Hovering a checked item swaps in the tick1.gif or dot1.gif variant, and mouseExited restores
	 * the plain icon through setIcon. An event from a peer other than m_JMenuItem, such as a
	 * clone's peer that reports here, only reapplies setIcon. Entering the JMenu when it has
	 * children raises Popup.
	 */
	public void mouseEntered(MouseEvent e)
	{
		if (e.getSource()==m_JMenuItem)
		{
	
		if ((m_Checked)&&(!m_RadioCheck))
		{	
		
			m_JMenuItem.setIcon(new ImageIcon(m_IconPath+"tick1.gif"));
		
		}
		
		if ((m_Checked)&&(m_RadioCheck))
		{	
		
			m_JMenuItem.setIcon(new ImageIcon(m_IconPath+"dot1.gif"));
		
		}
		}	
				
		if (e.getSource()!=m_JMenuItem)
		{
			setIcon();
		}
		
		if (e.getSource()==m_JMenu)
		{
			
		if (get_MenuItems().get_Count()!=0)
		{
			OnPopup(new EventArgs());
		}	
			
		}	
	}
	
	
	public void mouseExited(MouseEvent e)
	{
	
		if (e.getSource()==m_JMenuItem)
		setIcon();
	
	}

	public void mousePressed(MouseEvent e)
	{}
	
	public void mouseReleased(MouseEvent e)
	{}
	
	
	
	
	/**
	 * Turns the name from Shortcut.ToString into a KeyStroke by its modifier prefix: "CtrlS" drops
	 * 4 characters to give VK_S with Ctrl, "AltF4" drops 3, "CtrlShiftS" drops 9 and uses Ctrl
	 * plus Shift, "ShiftDel" drops 5, and a name with no modifier such as "F5" is used whole. A
	 * name combining Ctrl with Alt matches no branch and sets no accelerator, but the shortcut is
	 * still stored.
	 */
	public void set_Shortcut(Shortcut shortcut)
	{
	
		// None returns before m_Shortcut is written, so the previous value is kept.
		if (shortcut.equals(Shortcut.None))
		{
			return;
		}
		
		
		String strShortcut = shortcut.ToString();
		
		if ((strShortcut.indexOf("Ctrl")!=-1)&&(strShortcut.indexOf("Shift")==-1)
		&&(strShortcut.indexOf("Alt")==-1))
		{
			
			int param = getKeyEventParameter(strShortcut.substring(4));
			m_JMenuItem.setAccelerator(KeyStroke.getKeyStroke(param,KeyEvent.CTRL_MASK));
		}
		
		if ((strShortcut.indexOf("Alt")!=-1)&&(strShortcut.indexOf("Shift")==-1)
		&&(strShortcut.indexOf("Ctrl")==-1))
		{
			
			int param = getKeyEventParameter(strShortcut.substring(3));
			m_JMenuItem.setAccelerator(KeyStroke.getKeyStroke(param,InputEvent.ALT_MASK));
		}
		
		if (strShortcut.indexOf("CtrlShift")!=-1)
		{
			
			int param = getKeyEventParameter(strShortcut.substring(9));
			m_JMenuItem.setAccelerator(KeyStroke.getKeyStroke(param,InputEvent.CTRL_MASK+InputEvent.SHIFT_MASK));
		}
		
		if ((strShortcut.indexOf("Shift")!=-1)&&(strShortcut.indexOf("Alt")==-1)
		&&(strShortcut.indexOf("Ctrl")==-1))
		{
			
			int param = getKeyEventParameter(strShortcut.substring(5));
			m_JMenuItem.setAccelerator(KeyStroke.getKeyStroke(param,InputEvent.SHIFT_MASK));
		}
	
	
		if ((strShortcut.indexOf("Shift")==-1)&&(strShortcut.indexOf("Alt")==-1)
		&&(strShortcut.indexOf("Ctrl")==-1)&&(strShortcut.indexOf("CtrlShift")==-1))
		{
	
			int param = getKeyEventParameter(strShortcut);
			m_JMenuItem.setAccelerator(KeyStroke.getKeyStroke(param, 0));
		}	
		
		
		m_Shortcut = shortcut;
	}	
	
	
	/**
	 * Trims the key part and maps letters, digits, F1 to F12, Del, Ins and Bksp to their KeyEvent
	 * codes. None maps to VK_NONCONVERT and anything else to 0, which is KeyEvent.VK_UNDEFINED.
	 */
	private int getKeyEventParameter(String str)
	{
		
		if (str.trim().equals("A")) return KeyEvent.VK_A;
		if (str.trim().equals("B")) return KeyEvent.VK_B;
		if (str.trim().equals("C")) return KeyEvent.VK_C;
		if (str.trim().equals("D")) return KeyEvent.VK_D;
		if (str.trim().equals("E")) return KeyEvent.VK_E;
		if (str.trim().equals("F")) return KeyEvent.VK_F;
		if (str.trim().equals("G")) return KeyEvent.VK_G;
		if (str.trim().equals("H")) return KeyEvent.VK_H;
		if (str.trim().equals("I")) return KeyEvent.VK_I;
		if (str.trim().equals("J")) return KeyEvent.VK_J;
		if (str.trim().equals("K")) return KeyEvent.VK_K;
		if (str.trim().equals("L")) return KeyEvent.VK_L;
		if (str.trim().equals("M")) return KeyEvent.VK_M;
		if (str.trim().equals("N")) return KeyEvent.VK_N;
		if (str.trim().equals("O")) return KeyEvent.VK_O;
		if (str.trim().equals("P")) return KeyEvent.VK_P;
		if (str.trim().equals("Q")) return KeyEvent.VK_Q;
		if (str.trim().equals("R")) return KeyEvent.VK_R;
		if (str.trim().equals("S")) return KeyEvent.VK_S;
		if (str.trim().equals("T")) return KeyEvent.VK_T;
		if (str.trim().equals("U")) return KeyEvent.VK_U;
		if (str.trim().equals("V")) return KeyEvent.VK_V;
		if (str.trim().equals("W")) return KeyEvent.VK_W;
		if (str.trim().equals("X")) return KeyEvent.VK_X;
		if (str.trim().equals("Y")) return KeyEvent.VK_Y;
		if (str.trim().equals("Z")) return KeyEvent.VK_Z;
		
		if (str.trim().equals("0")) return KeyEvent.VK_0;
		if (str.trim().equals("1")) return KeyEvent.VK_1;
		if (str.trim().equals("2")) return KeyEvent.VK_2;
		if (str.trim().equals("3")) return KeyEvent.VK_3;
		if (str.trim().equals("4")) return KeyEvent.VK_4;
		if (str.trim().equals("5")) return KeyEvent.VK_5;
		if (str.trim().equals("6")) return KeyEvent.VK_6;
		if (str.trim().equals("7")) return KeyEvent.VK_7;
		if (str.trim().equals("8")) return KeyEvent.VK_8;
		if (str.trim().equals("9")) return KeyEvent.VK_9;
		
		if (str.trim().equals("F1")) return KeyEvent.VK_F1;
		if (str.trim().equals("F2")) return KeyEvent.VK_F2;
		if (str.trim().equals("F3")) return KeyEvent.VK_F3;
		if (str.trim().equals("F4")) return KeyEvent.VK_F4;
		if (str.trim().equals("F5")) return KeyEvent.VK_F5;
		if (str.trim().equals("F6")) return KeyEvent.VK_F6;
		if (str.trim().equals("F7")) return KeyEvent.VK_F7;
		if (str.trim().equals("F8")) return KeyEvent.VK_F8;
		if (str.trim().equals("F9")) return KeyEvent.VK_F9;
		if (str.trim().equals("F10")) return KeyEvent.VK_F10;
		if (str.trim().equals("F11")) return KeyEvent.VK_F11;
		if (str.trim().equals("F12")) return KeyEvent.VK_F12;
		
		if (str.trim().equals("Del")) return KeyEvent.VK_DELETE;
		if (str.trim().equals("Ins")) return KeyEvent.VK_INSERT;
		if (str.trim().equals("Bksp")) return KeyEvent.VK_BACK_SPACE;
		if (str.trim().equals("None")) return KeyEvent.VK_NONCONVERT;
		
		else
		return 0;	
		
	}
	

	
	public Shortcut get_Shortcut()
	{
		return m_Shortcut;
	}	


	
	public String get_Text()
	{
		return m_Text;
	}	
	
	
	public void set_Text(String value)
	{
		// A null text is stored, but both peers keep their earlier text and mnemonic.
		if(value == null)
		{
			
			m_Text = null;
			return;
		}	
				
		m_Text = value;
		
			// '&' marks the mnemonic character, "&&" stands for a literal ampersand
			StringBuffer strMnem = new StringBuffer();
			int AmpersandPos = value.indexOf("&");
			boolean showMnemonic = false;
			int prevStringPos = 0;		
			String newStr = "";
			
			if (AmpersandPos != -1)
			{
				
				// Example: "Save &As" appends "Save ", sets the mnemonic flag and leaves
				// prevStringPos at 6. "R&&D" appends "R", sees the second '&' right after the
				// first, appends one '&' and clears the flag, giving "R&D" with no mnemonic.
				while (AmpersandPos != -1)
				{
					
					strMnem.append(value.substring(prevStringPos, AmpersandPos));
					prevStringPos = AmpersandPos + 1;
					AmpersandPos = value.indexOf("&",prevStringPos);
					showMnemonic =  true;
					
					if (AmpersandPos == prevStringPos)
					{
						strMnem.append("&");
						prevStringPos++;
						AmpersandPos = value.indexOf("&",prevStringPos);
						showMnemonic = false;
					}	
									
				}	
											
					
				strMnem.append(value.substring(prevStringPos,value.length()));
			
				if (showMnemonic) 
				{
				// prevStringPos now points just after the last single '&', so for "Save &As" this
				// is 'A'.
				char mnem = value.charAt(prevStringPos);
				
				
				m_JMenuItem.setMnemonic(mnem);
				m_JMenu.setMnemonic(mnem);
				
				
				}
				
				
				m_JMenuItem.setText(strMnem.toString());
				m_JMenu.setText(strMnem.toString());
				
			}
			
			else
			{
				m_JMenuItem.setText(value);
				m_JMenu.setText(value);
			}
				
			// The JMenu mnemonic is then replaced by the first character of the raw text, so for
			// "Save &As" the JMenu gets 'S' while the JMenuItem keeps 'A'.
			if ((value !=null)&&(value.length()!=0))
			{
			String str = String.valueOf(value.charAt(0));
			int keyEventParam = getKeyEventParameter(str);
			m_JMenu.setMnemonic(value.charAt(0));
			}
	}	

	
	/**
	 * Reads the leaf peer, the same one set_Visible updates together with the JMenu.
	 */
	public boolean get_Visible()
	{
			return m_JMenuItem.isVisible();
		
	}

	
	public void set_Visible(boolean value)
	{
			m_JMenuItem.setVisible(value); 
			m_JMenu.setVisible(value);
	
	}

	
	/**
	 * Copies only the text; the new adapters report to this item, the source, not to the clone
	 * that will hold the menu.
	 */
	private JMenu cloneJMenu(JMenu menu)
	{
		JMenu m = new JMenu();
		m.setText(menu.getText());
		
		m.addMouseListener(new mouseAdp(this));
		m.addMenuListener(new menuAdp());
		m.setFont(new Font("",Font.PLAIN,11));
		
		return m;
		
	}
	
	


	/**
	 * Copies only the text. Action, item and mouse events go to this item, the source of the
	 * clone, and the peer paints through it.
	 */
	private JMenuItem cloneJMenuItem(JMenuItem menuItem)
	{
		JMenuItem m = newPeer();
		m.setText(menuItem.getText());
		
		m.addActionListener(this);
		m.addItemListener(this);
		m.addMouseListener(this);
		
		m.setSize(120,60);
		m.setFont(new Font("",Font.PLAIN,11));
	
		return m;
		
	}
	
	
	/**
	 * Gives the fresh item copies of this item's peers first, because the setters that follow
	 * write into whichever peers the clone holds. Each flag is then copied through its setter so
	 * the peers reflect it. set_Index only stores _index because the new item has no parent.
	 * Children are not copied here.
	 */
	private menuItem clone123()
	{
			
		menuItem cl = new menuItem();
		
		cl.m_JMenuItem = cloneJMenuItem(this.m_JMenuItem);
		cl.m_JMenu = cloneJMenu(this.m_JMenu);
		cl.set_BarBreak(this.m_BarBreak);
		cl.set_Break(this.m_Break);
		cl.set_DefaultItem(this.m_DefaultItem);
		cl.set_Enabled(this.get_Enabled());
		cl.set_Index(this._index);
		cl.set_Visible(this.get_Visible());
		cl.hasChilds = this.hasChilds;
		cl.set_ShowShortcut(this.m_ShowShortcut);
		cl._IsParent = this._IsParent;
		cl.set_MdiList(this._MdiList);
		cl.set_RadioCheck(this.m_RadioCheck);
		cl.set_MergeType(this._MergeType);
		cl.set_MergeOrder(this._MergeOrder);
		cl.m_MenuID= this.m_MenuID;
		cl.set_Checked(this.m_Checked);
		cl.set_OwnerDraw(this.m_OwnerDraw);
		cl.set_Shortcut(this.m_Shortcut);
		cl.set_Text(this.m_Text);
		
		// The clone receives this item's event list, so it raises the same Click, Popup, Select
		// and DrawItem handlers.
		cl.set_Events(this.get_Events());
		
		return cl;
	}

	
	/**
	 * Copies item's state onto this existing item while keeping this item's own peers, so the text
	 * and flags land in them; the form reference is taken as well. set_Index can move this item
	 * within its parent when it has one.
	 */
	protected void CloneMenu(menuItem item)
	{
		menuItem cl = this;
		cl.m_Form = item.m_Form;
		cl.set_BarBreak(item.m_BarBreak);
		cl.set_Break(item.m_Break);
		cl.set_DefaultItem(item.m_DefaultItem);
		cl.set_Enabled(item.get_Enabled());
		cl.set_Index(item._index);
		cl.set_Visible(item.get_Visible());
		cl.hasChilds = item.hasChilds;
		cl.set_ShowShortcut(item.m_ShowShortcut);
		cl._IsParent = item._IsParent;
		cl.set_MdiList(item._MdiList);
		cl.set_RadioCheck(item.m_RadioCheck);
		cl.set_MergeType(item._MergeType);
		cl.set_MergeOrder(item._MergeOrder);
		cl.m_MenuID= item.m_MenuID;
		cl.set_Checked(item.m_Checked);
		cl.set_OwnerDraw(item.m_OwnerDraw);
		cl.set_Shortcut(item.m_Shortcut);
		cl.set_Text(item.m_Text);
		cl.set_Events(item.get_Events());
		
	}
		
	
	/**
	 * Copy of this item and, when hasChilds is set, recursively of its children; each child clone
	 * is added to the new item's collection in the same order.
	 */
	public menuItem CloneMenu()
	{
		if (!hasChilds)
		return clone123();
		
		if (hasChilds)
		{
			menuItem m = clone123();
			
			for(int z=0;z<get_MenuItems().get_Count();z++)
			{
				menuItem ch = get_MenuItems().get_Item(z).CloneMenu();
				m.get_MenuItems().Add(ch);
			}
			
			return m;
		}	
		
		else
			return null;
			
	}	
	
	
	/**
	 * Creates an empty item of this item's runtime type through activator and merges this item
	 * into it, giving a new item with this item's text and children.
	 */
	public menuItem MergeMenu()
	{
		menuItem mm = null;
		mm = (menuItem)activator.CreateInstance(super.GetType());
		mm.MergeMenu(this);
		return mm;
	}
		
	
	
	/**
	 * Takes mergeItem's text, then handles its children in order by merge type: Remove entries are
	 * skipped, Replace entries go through replaceByMergeOrder, and every other type is appended.
	 */
	public void MergeMenu(menuItem mergeItem)
	{
		
		if (!(mergeItem instanceof menuItem)) return;
		if (!(this instanceof menuItem)) return;
		
		
		this.set_Text(mergeItem.get_Text());
		
		MenuItemCollection coll = this.get_MenuItems();
		MenuItemCollection mergeColl = mergeItem.get_MenuItems();
		
		for(int i=0;i<mergeColl.get_Count();i++)
		{
			menuItem sub = (menuItem)mergeColl.get_Item_IList(i);
			
			if ((sub.get_MergeType() != MenuMerge.Remove)&&(sub.get_MergeType() != MenuMerge.Replace))
			coll.Add(sub);
			
			if (sub.get_MergeType() == MenuMerge.Replace)
			replaceByMergeOrder(coll, sub);
		}
		
	}
	
	/**
	 * Puts sub in place of the first item with the same merge order, keeping that position, or
	 * appends it when none matches. Example: existing orders 0, 1 and 2 and a sub with order 1
	 * replace the entry at position 1.
	 */
	private void replaceByMergeOrder(MenuItemCollection coll, menuItem sub)
	{
		for(int k=0;k<coll.get_Count();k++)
		{
			menuItem m = (menuItem)coll.get_Item_IList(k);
			if (m.get_MergeOrder() == sub.get_MergeOrder())
			{
				coll.RemoveAt(k);
				coll.Add(k, sub);
				return;
			}
		}
		coll.Add(sub);
	}
	
	
	
	/**
	 * Static identity objects used as keys into the inherited event list, one key per event kind
	 * shared by all items.
	 */
	private static Object EventClick = new Object();
	private static Object EventSelect = new Object();
	private static Object EventPopup = new Object();
	private static Object EventMeasureItem = new Object();
	private static Object EventDrawItem = new Object();
	
	
	
	/**
	 * Looks up the handler stored under the Click key and invokes it with this item as sender;
	 * nothing happens when none is registered.
	 */
	protected void OnClick(EventArgs args)
	{
		
		eventHandler c = (eventHandler)super.get_Events().get_Item(EventClick);
	
		if (c!= null)
		{
			c.Invoke(this,args);
		}

		
	}

	
	protected void OnPopup(EventArgs args)
	{
				eventHandler p = (eventHandler)super.get_Events().get_Item(EventPopup);
				if (p!=null)
				{
					p.Invoke(this,args);
				}
			
	}
	
	
	protected void OnMeasureItem(MeasureItemEventArgs args)
	{
				eventHandler mi = (eventHandler)super.get_Events().get_Item(EventMeasureItem);
				if (mi!= null)
				{
				mi.Invoke(this,args);
				}
	}
	

	/**
	 * The stored handler is cast to DrawItemEventHandler, so anything registered under
	 * EventDrawItem must be of that type.
	 */
	public void OnDrawItem(DrawItemEventArgs args)
	{
				DrawItemEventHandler di = (DrawItemEventHandler)(super.get_Events().get_Item(EventDrawItem));
				if (di!= null)
				{
				di.Invoke(this,args);
				}
	}
	
	
	protected void OnSelect(EventArgs args)
	{
				eventHandler s = (eventHandler)super.get_Events().get_Item(EventSelect);
				if (s != null)
				{
				s.Invoke(this,args);
				}	
	}

	/**
	 * Raises Click directly, without going through the peers or the enabled check in mouseClicked.
	 */
	public void PerformClick()
	{
				OnClick(new EventArgs());
	}

	
	public void PerformSelect()
	{
				OnSelect(new EventArgs());
	}

	/**
	 * Handlers live in the inherited event list under EventClick, the same key OnClick reads.
	 */
	public void add_Click(eventHandler ext)
	{

				super.get_Events().AddHandler(EventClick,ext);
	}

	public void remove_Click(eventHandler ext)
	{
				super.get_Events().RemoveHandler(EventClick,ext);
	}

	public void add_DrawItem(DrawItemEventHandler ext)
	{
				super.get_Events().AddHandler(EventDrawItem,ext);
	}
	
	public void remove_DrawItem(eventHandler ext)
	{
				super.get_Events().RemoveHandler(EventDrawItem,ext);
	}
		

	
	public void add_MeasureItem(eventHandler ext)
	{
				super.get_Events().AddHandler(EventMeasureItem,ext);
	}
	
	public void remove_MeasureItem(eventHandler ext)
	{
				super.get_Events().RemoveHandler(EventMeasureItem,ext);
	}

	public void add_Popup(eventHandler ext)
	{
				super.get_Events().AddHandler(EventPopup,ext);
	}

	public void remove_Popup(eventHandler ext)
	{
				super.get_Events().RemoveHandler(EventPopup,ext);
	}

	public void add_Select(eventHandler ext)
	{
				super.get_Events().AddHandler(EventSelect, ext);
	}	

	public void remove_Select(eventHandler ext)
	{
				super.get_Events().RemoveHandler(EventSelect, ext);
	}


	
	/**
	 * Replaces BasicMenuUI text painting; the text is drawn with no mnemonic underline because the
	 * underline index stays -1.
	 */
	public static class InetMenuItemUi extends BasicMenuUI
	{
		
		private final menuItem owner;
		
		public InetMenuItemUi(menuItem fire)
		{
			owner = fire;
		}
		
		protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text)
		{
			ButtonModel model = menuItem.getModel();
			FontMetrics fm = g.getFontMetrics();
		
			int underlineMnem = -1;	
					
				
			// Disabled text uses the look-and-feel colour when it is a Color; otherwise an etched
			// look is drawn, with a brighter pass at the text position and a darker pass one pixel
			// up and left.
			if (!model.isEnabled())
			{
				if (UIManager.get("MenuItem.disabledForeground") instanceof Color)
				{
					g.setColor(UIManager.getColor("MenuItem.disabledForeground"));
					
					BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, underlineMnem, textRect.x, 
					textRect.y + fm.getAscent());
				}	
				
				else
				{
					g.setColor(menuItem.getBackground().brighter());
					
					BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, underlineMnem, textRect.x , 
					textRect.y + fm.getAscent());
					
					g.setColor(menuItem.getBackground().darker());
					
					BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, underlineMnem, textRect.x - 1, 
					textRect.y + fm.getAscent() - 1);
				}
			}	
			
			else
			{
				// Armed items and selected menus switch to selectionForeground; otherwise the
				// graphics keeps whatever colour it already had.
				if (model.isArmed() || (menuItem instanceof JMenu && model.isSelected()))
				{
					g.setColor(selectionForeground);
				}	
				
				BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, underlineMnem, textRect.x, 
				textRect.y + fm.getAscent());
			}	
		}
	}
	
	
	/**
	 * UI instance for the JMenu peer, created during field initialization before any constructor
	 * body runs.
	 */
	private InetMenuItemUi inetmenuitemui = new InetMenuItemUi(this);
	
	public menu.MenuItemCollection get_MenuItems()
	{

		return _coll;
		
	}
	
	
	/**
	 * For an MdiList item the count leaves out the generated window entries and their separator:
	 * with 2 child forms e is 3, so 6 items are reported as 3. That branch needs GetMainMenu and
	 * its form to be present.
	 */
	public String ToString()
	{
		
		if (!get_MdiList())
		{
		
		if (get_Text()!=null)
		return "system.Windows.Forms.menuItem, Items.Count: "+get_MenuItems()
		.get_Count() +", Text: "+get_Text();
		
		else
		return "system.Windows.Forms.menuItem, Items.Count: "+get_MenuItems()
		.get_Count() +", Text: ";
	
		}	
		
		else
		{
		
			int e = this.GetMainMenu().GetForm().get_ChildrenForm().size();
		
			e++;
					
			if (get_Text()!=null)
			return "system.Windows.Forms.menuItem, Items.Count: "+(get_MenuItems()
			.get_Count() - e) +", Text: "+get_Text();
		
			else
			return "system.Windows.Forms.menuItem, Items.Count: "+(get_MenuItems()
			.get_Count() - e) +", Text: ";
			
		}	
	}
	
	
	/**
	 * Maps a letter key code back to the character after the first '&' in the text, keeping its
	 * case, when that character is the same letter; otherwise returns '0'. Example: text "e&xit"
	 * with VK_X returns 'x'.
	 */
	private char getChar(int code)
	{
		String str = this.get_Text();
	
		if (code==KeyEvent.VK_A)
		{
			
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("A"))
			return 'A';
			
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("a"))
			return 'a';
		
		}	
	
		if (code==KeyEvent.VK_B)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("B"))
			return 'B';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("b"))
			return 'b';
			
		}	
	
		if (code==KeyEvent.VK_C)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("C"))
			return 'C';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("c"))
			return 'c';
	
		}	
	
		if (code==KeyEvent.VK_D)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("D"))
			return 'D';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("d"))
			return 'd';
			
		}	
	
		if (code==KeyEvent.VK_E)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("E"))
			return 'E';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("e"))
			return 'e';
			
		}	
	
		if (code==KeyEvent.VK_F)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("F"))
			return 'F';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("f"))
			return 'f';
			
		}	
	
		if (code==KeyEvent.VK_G)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("G"))
			return 'G';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("g"))
			return 'g';
			
		}	
			
		if (code==KeyEvent.VK_H)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("H"))
			return 'H';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("h"))
			return 'h';
		}	
	
		if (code==KeyEvent.VK_I)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("I"))
			return 'I';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("i"))
			return 'i';
		}	
	
		if (code==KeyEvent.VK_J)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("J"))
			return 'J';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("j"))
			return 'j';
		}	
	
		if (code==KeyEvent.VK_K)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("K"))
			return 'K';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("k"))
			return 'k';
		}	
	
		if (code==KeyEvent.VK_L)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("L"))
			return 'L';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("l"))
			return 'l';
		}	
	
		if (code==KeyEvent.VK_M)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("M"))
			return 'M';
						
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("m"))
			return 'm';
		}	
	
		if (code==KeyEvent.VK_N)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("N"))
			return 'N';
				
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("n"))
			return 'n';
		}	
	
		if (code==KeyEvent.VK_O)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("O"))
			return 'O';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("o"))
			return 'o';		
		}	
	
		if (code==KeyEvent.VK_P)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("P"))
			return 'P';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("p"))
			return 'p';		
		}	
	
		if (code==KeyEvent.VK_Q)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("Q"))
			return 'Q';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("q"))
			return 'q';		
		}	
	
		if (code==KeyEvent.VK_R)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("R"))
			return 'R';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("r"))
			return 'r';		
		}	
	
		if (code==KeyEvent.VK_S)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("S"))
			return 'S';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("s"))
			return 's';		
		}	
	
		if (code==KeyEvent.VK_T)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("T"))
			return 'T';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("t"))
			return 't';		
		}	
	
		if (code==KeyEvent.VK_U)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("U"))
			return 'U';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("u"))
			return 'u';		
		}	
	
		if (code==KeyEvent.VK_V)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("V"))
			return 'V';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("v"))
			return 'v';		
		}	
	
		if (code==KeyEvent.VK_W)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("W"))
			return 'W';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("w"))
			return 'w';		
		}	
	
		if (code==KeyEvent.VK_X)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("X"))
			return 'X';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("x"))
			return 'x';		
		}	
	
		if (code==KeyEvent.VK_Y)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("Y"))
			return 'Y';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("y"))
			return 'y';		
		}	
	
		if (code==KeyEvent.VK_Z)
		{
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("Z"))
			return 'Z';
		
			if (str.substring(str.indexOf("&")+1,str.indexOf("&")+2).equals("z"))
			return 'z';		
		}	
	
	return '0';
	}
	
	
    protected void OnInitMenuPopup(EventArgs e)
    {}
    
    
    public boolean get_BarBreak()
    {
    		return m_BarBreak;
    	
    
    }
    
    /**
     * BarBreak, Break and ShowShortcut are plain flags here: their setters change no peer, and
     * clone123 and CloneMenu copy them.
     */
    public void set_BarBreak(boolean value)
    {
    	
    	
    	m_BarBreak = value;
   
   
    }
    
    
    public boolean get_Break()
    {
    	return m_Break;
    }
    
    
    public void set_Break(boolean value)
    {
    	    	m_Break = value;
    }
    
    
    public boolean get_ShowShortcut()
    {
    		return m_ShowShortcut;
    }
    
    
    public void set_ShowShortcut(boolean value)
    {
    	    	m_ShowShortcut = value;
    	
    }
  	
  	
}
