/*
 * Wraps a Swing JMenuBar as a form's main menu whose items live in a MenuItemCollection owned by
 * this menu. _SetForm must be called first, since Validate and _AddMenusTree return at once when
 * no form is set. Validate empties the form's current bar, makes this menu the form's menu when it
 * has items, then calls _AddMenusTree. That method puts each top-level item's JMenu peer on the
 * bar and hands the item to Add123, which walks the item tree and attaches child peers to their
 * parent menus. The clone methods share the item collection and bar instead of copying them.
 */
package system.Windows.Forms;

import java.awt.ComponentOrientation;
import java.awt.FontMetrics;
import java.util.ArrayList;

import javax.swing.JMenuBar;
import javax.swing.JSeparator;

import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class MainMenu
    extends menu
{
    public MainMenu(TransparentProxy rp)
    {
        super(rp);
    }

    public MainMenu()
    {

         m_JMenuBar = new JMenuBar();
    }

    /**
     * The items go straight into the collection without passing through Add123, so no Swing peers
     * are attached until _AddMenusTree runs.
     */
    public MainMenu(menuItem items[])
    {
        int i;
        m_JMenuBar = new JMenuBar();
        for (i = 0; i < items.length; i++)
            _coll.Add(items[i]);

    }

    /**
     * The height is the bar font's line height plus 5 pixels, so a 16-pixel font gives 21.
     */
    public int get_Height()
    {
        FontMetrics m;
        int mainmenuheight;
        int fontheight;
        m = m_JMenuBar.getFontMetrics (m_JMenuBar.getFont());
        fontheight = m.getHeight();
        mainmenuheight = (fontheight + 5);
        return mainmenuheight;
    }

    public JMenuBar _GetJMenuBarPeer()
    {
        return m_JMenuBar;
    }

    private JMenuBar get_Peer()
    {
        return m_JMenuBar;
    }

    protected IntPtr CreateMenuHandle()
    {
        return null;
    }

    // Attaches the item's Swing peer to its parent menu; a "-" text becomes a separator.
    protected void Add123(menuItem item)
    {
        int i;
        try{

            if(item==null)return;
        // For a leaf, direct children of a MainMenu are skipped because _AddMenusTree has already
        // put their JMenu peers on the bar.
        if (!item.hasChilds)
        {
            if(item.get_Text()==null || item.get_Text().equals(""))item.set_Text(" ");
            if(item.get_Parent() instanceof MainMenu)
                return;
            if (item.get_Text().trim().equals("-"))
            {
                ((menuItem)item.get_Parent()).get_JMenuPeer().add(new JSeparator());
                return;
            }
            // Items under a ContextMenu are not attached here.
            if((item.get_Parent() instanceof ContextMenu)) return;
            ((menuItem)item.get_Parent()).get_JMenuPeer().add(item.get_JMenuItemPeer());

        }
        else
        {
            // For a branch, children are attached first, then the branch's own JMenu peer joins
            // its parent.
            if(item.get_Text()==null || item.get_Text().equals(""))item.set_Text(" ");
            for (i = 0; i < item.get_MenuItems().get_Count(); i++)
            {
                menuItem currentobj = (menuItem)item.get_MenuItems().get_Item_IList(i);
                Add123(currentobj);

            }
            // Stop if the item's menu-item peer already sits in a Swing container.
            if(item.get_JMenuItemPeer().getParent()!=null)
                return;
            if(item.get_Parent() instanceof MainMenu)
                return;
            // A branch without a parent, or one directly under a MainMenu, has no parent menu peer
            // to join.
            if (((menuItem)item.get_Parent()) == null)
                return;
            ((menuItem)item.get_Parent()).get_JMenuPeer().add(item.get_JMenuPeer());
        }
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    }

    /**
     * Works on the form's current menu rather than on this object. Blank item texts become a
     * single space before each peer is added to the bar.
     */
    public void _AddMenusTree()
    {
        int i;
        if(_form==null)return;
        MainMenu m = _form.get_Menu();
        if (((m == null) || (m.get_MenuItems() == null)))
            return;
        for (i = 0; i < m.get_MenuItems().get_Count(); i++)
        {
           menuItem currentobj = (menuItem)m.get_MenuItems().get_Item_IList(i);
           if(currentobj.get_Text()==null || currentobj.get_Text().equals(""))currentobj.set_Text(" ");
           m.m_JMenuBar.add(currentobj.get_JMenuPeer());
           Add123(currentobj);
        }

    }

    /**
     * Clearing the old bar comes first. Errors there are ignored, which covers a form that has no
     * menu yet. An empty menu leaves the bar cleared and is not installed on the form.
     */
    public void Validate()
    {
       if(_form==null)return;
       try{
            _form.get_Menu().get_Peer().removeAll();
       } catch(Exception e){}

       if (!get_MenuItems().isEmpty())
           _form.set_Menu(this);
       if (get_MenuItems().isEmpty())
           return;
       _AddMenusTree();

    }

    public void _SetForm(Form fm)
    {
        _form = fm;
    }



    public void _MergeMenuWithInternalForm()
    {
        Form f;
        f = _form;
        int i;
        ArrayList arr = f.get_ChildrenForm();
        if (arr == null || arr.size()==0)return;
        for (i = 0; i < arr.size(); i++)
        {

           Form child = f.get_ActiveMdiChild();
           if(child == null)continue;
           if(child.get_Menu()==null)continue;
           f.get_Menu().MergeMenu(child.get_Menu());
           child.get_Menu().get_MenuItems().Clear();
        }
    }



    protected void AddIfMdiList_True_MenuItem()
    {
        MenuItemCollection coll;
        int c;

        coll = get_MenuItems();
        for (c = 0; c < coll.get_Count(); c++)
        {
            menuItem item = (menuItem)coll.get_Item_IList(c);
            item.AddNameOfInternalFormToThis();
        }
    }

    /**
     * Items flagged to list child forms are updated before the Swing tree is rebuilt from the
     * form's menu.
     */
    public void ReCreateMenuTree()
    {
        AddIfMdiList_True_MenuItem();
        _AddMenusTree();

    }
    /**
     * The whole tree is first flattened into one list. The first item with MdiList set, in that
     * order, is returned, or null when there is none.
     */
    protected menuItem getFirstMenuItemMdiListIsTrueOfThisMainMenu()
    {
        MenuItemCollection myInnercolls;
        menuItem item;
        int c;
        ArrayList array = new ArrayList();
        myInnercolls = get_MenuItems();
        for (c = 0; c < myInnercolls.get_Count(); c++)
        {
            item = (menuItem)myInnercolls.get_Item_IList(c);
            array = item.addMenuItemsToArrayList(array);

        }
        for (int k = 0; k < array.size(); k++)
        {
            item = (menuItem)array.get(k);
            if(item.get_MdiList() == true)
                return item;
        }
        return null;
    }

    public Form GetForm()
    {

        return _form;
    }

    public RightToLeft get_RightToLeft()
    {
        return _RightToLeft;
    }

    /**
     * Only No, Yes and Inherit change the bar's orientation, mapping to left-to-right,
     * right-to-left and unknown. Any other value is stored without a change to the bar.
     */
    public void set_RightToLeft(RightToLeft rtl)
    {
        _RightToLeft = rtl;
        if(rtl.value__ == RightToLeft.No.value__)
            m_JMenuBar.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        if(rtl.value__ == RightToLeft.Yes.value__)
            m_JMenuBar.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        if(rtl.value__ == RightToLeft.Inherit.value__)
            m_JMenuBar.setComponentOrientation(ComponentOrientation.UNKNOWN);
    }

    /**
     * The copy shares this menu's item collection and JMenuBar, so changes made through either
     * menu show in both.
     */
    public MainMenu CloneMenu()
    {

       MainMenu maincopy = new MainMenu();
       maincopy._coll = _coll;
       maincopy.m_JMenuBar = m_JMenuBar;
       maincopy._RightToLeft = _RightToLeft;
       return maincopy;
    }

    public MainMenu CloneMenu(MainMenu main)
    {
       MainMenu maincopy = new MainMenu();
       maincopy._coll = main._coll;
       maincopy.m_JMenuBar = main.m_JMenuBar;
       maincopy._RightToLeft = main._RightToLeft;
       return maincopy;
    }


    /**
     * With disposing true the bar is hidden before the base class disposes.
     */
    public void Dispose(boolean disposing)
    {
        if(disposing)
         Dispose();
        super.Dispose(disposing);

    }

    public void Dispose()
    {
        m_JMenuBar.setVisible(false);
    }

    /**
     * With no form the result is "system.Windows.Forms.MainMenu, Items.Count: 2, GetForm:<No
     * Form>" for two items.
     */
    public String ToString()
    {
       Form aForm;
       String formstr = null;
       String textstr = null;
       aForm = GetForm();
       if (aForm != null){

          if(_form.get_Text()!= null){
            formstr = "System.Windows.Forms.Form,Text:" +  aForm.get_Text();
          }else{
            formstr = "System.Windows.Forms.Form,Text" ;
          }
       }else{
         formstr = "<No Form>";
       }

       return
       "system.Windows.Forms.MainMenu, Items.Count: " +  _coll.get_Count() + "," +
       " GetForm:" + formstr;
    }

    public MenuItemCollection get_MenuItems()
    {
        return _coll;
    }

    public static final String AN_iNET = "system.windows.forms";
    /**
     * The Swing peer that top-level item menus are added to.
     */
    public JMenuBar m_JMenuBar;
    private RightToLeft _RightToLeft = RightToLeft.No;
    /**
     * Created with this menu as its owner.
     */
    protected MenuItemCollection _coll = new MenuItemCollection(this);
    private Form _form;

}
