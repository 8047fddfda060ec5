/*
 * A tab page panel that keeps its own property values in fields and pushes its title and icon into
 * the parent TabControl's JTabbedPane peer, at the position this page holds in the parent's
 * control collection. Changes made before the page has a parent are only stored in the fields. Two
 * static lookups climb the parent chain from a control to the nearest enclosing TabPage and throw
 * NullReferenceException if a Form is reached first. Event add/remove methods register handlers in
 * the inherited event list under keys.
 */
package system.Windows.Forms;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JTabbedPane;

import system.ArgumentException;
import system.Drawing.Size;
import system.NullReferenceException;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.eventHandler;

public class TabPage extends panel {
	public static final String AN_iNET="system.windows.forms";

	private boolean m_Enabled =true;
	/**
	 * -1 means no image; set_ImageIndex rejects anything lower.
	 */
	private int	m_ImageIndex = -1;
	private int	m_TabIndex = 0;
	private String m_Name="";
	private String m_Text="";
	private String m_ToolTipText="";
	private boolean m_Visible =false;
	private boolean m_TabStop=true;

	/**
	 * A new page gets a default size of 100x100.
	 */
	public TabPage()
	{
		super();

		super.set_Size( new Size (100,100));
	}

	/**
	 * Unlike the no-argument constructor, this one applies no default size.
	 */
	public TabPage(TransparentProxy rp)
	{
		super(rp);
	}

	/**
	 * Calling this() first keeps the 100x100 default size; the text goes straight into the field
	 * because a new page has no parent tab to update yet.
	 */
	public TabPage(String text)
	{
		this();
		m_Text=text;

		// In Java setto il name automaticamente
		super._Get_AutoScrollPanel().setName(text);
	}

	public AnchorStyles get_Anchor()
	{ return super.get_Anchor(); }
	public void set_Anchor(AnchorStyles value)
	{ super.set_Anchor(value);}


	public DockStyle get_Dock()	{ return super.get_Dock(); }
	public void set_Dock(DockStyle value)
	{
		super.set_Dock(value);
	}


// PROPERTY ----------------------------------------------------
	public boolean get_Enabled_TabPage() 	{ return m_Enabled; }
	public void set_Enabled_TabPage(boolean TorF)
	{	m_Enabled = TorF;	}

	public int get_ImageIndex() { return m_ImageIndex; }
	/**
	 * The parent, if any, must be a TabControl, or the cast fails. For example, set_ImageIndex(2)
	 * on a page at position 0 of its TabControl sets tab 0's icon to image 2 of that control's
	 * ImageList. Setting -1 only stores the value and leaves any icon already shown.
	 */
	public void set_ImageIndex(int index)
	{
		if(index<-1) throw new ArgumentException();
		// Returning on an unchanged index avoids reloading the same icon.
		if(index==m_ImageIndex) return;

		m_ImageIndex=index;

		if(index==-1) return;

		// now load the immage in tabPane
		TabControl tabCtrl=(TabControl)get_Parent();

		if(tabCtrl!=null)
		{
			JTabbedPane jtabPane=(JTabbedPane)tabCtrl._Get_EffectivePeer();

			Image img=tabCtrl.get_ImageList().get_Images().get_Item(index).getValue();

			jtabPane.setIconAt(tabCtrl.get_Controls().IndexOf_IList(this), new ImageIcon(img) );
		}
	}

	public int get_TabIndex_TabPage() { return m_TabIndex; }

	public void set_TabIndex_TabPage(int index) { m_TabIndex = index;}

	public boolean get_TabStop_TabPage() { return m_TabStop; }

	public void set_TabStop_TabPage(boolean TorF)
	{	m_TabStop = TorF; }

	public String get_Name()
	{	return m_Name;	}
	/**
	 * The name also becomes the page text, and so the tab title.
	 */
	public void set_Name(String name)
	{
		m_Name = name;
		set_Text(name);
	}

	public String get_Text()
	{	return m_Text;	}
	/**
	 * The Java name of the scroll panel follows the text; the tab title is updated only when the
	 * page already sits in a TabControl.
	 */
	public void set_Text(String text)
	{
		m_Text=text;
		// In Java setto il name automaticamente
		super._Get_AutoScrollPanel().setName(text);

		// now write it in tabPane
		TabControl tabCtrl=(TabControl)get_Parent();

		if(tabCtrl!=null)
		{
			JTabbedPane jtabPane=(JTabbedPane)tabCtrl._Get_EffectivePeer();

			jtabPane.setTitleAt(tabCtrl.get_Controls().IndexOf_IList(this), text);
		}
	}

	public String get_ToolTipText() { return m_ToolTipText; }
	public void set_ToolTipText(String text)
	{	m_ToolTipText = text;}


	public boolean get_Visible_TabPage() { return m_Visible; }
	public void set_Visible_TabPage(boolean TorF)
	{
		m_Visible = TorF;
	}
// PROPERTY ----------------------------------------------------

protected Control.ControlCollection CreateControlsInstance()
{
	return null;
}

	   /**
	    * Checks the argument through the runtime Type system rather than Java instanceof. A button
	    * in a panel inside a TabPage returns that TabPage; a button placed directly on a Form
	    * throws, because the Form is met first.
	    */
	   public static TabPage GetTabPageOfComponent(Object comp)
	   {
		   Type controlType=Type.GetType("System.Windows.Forms.Control,"+AN_iNET,null);
		   Type tabPage=Type.GetType("System.Windows.Forms.TabPage,"+AN_iNET,null);
		   Type form=Type.GetType("System.Windows.Forms.Form,"+AN_iNET,null);

		   boolean IsControl=Objectpeer.GetType(comp).IsSubclassOf(controlType);
		   if(!IsControl) throw new NullReferenceException("Object reference not set to an instance of an object.");

		   Control parent=((Control) comp).get_Parent();

		   while(true)
		   {
			if(form.IsInstanceOfType(parent))
				throw new NullReferenceException("Object reference not set to an instance of an object.");

			if(tabPage.IsInstanceOfType(parent))
			{
				return (TabPage)parent;
			}

			parent=parent.get_Parent();
		   }

	   }


/**
 * Does the same walk with Java instanceof, but returns null for a null or non-Control argument
 * instead of throwing.
 */
public static TabPage JavaGet(Object comp)
{

	if(comp==null) return null;
	if(!(comp instanceof Control)) return null;

	Control parent;

	parent=((Control)comp).get_Parent();

	String exc="Object reference not set to an instance of an Object";
	while(true)
	{
		// se il parent  è già diventato form
		//     lanciare un NulPointer EXC
		if(parent instanceof Form)  throw new NullReferenceException(exc);

		if(parent instanceof TabPage)  return (TabPage)parent;
			else
			parent=parent.get_Parent();
	}

}




protected 	void SetBoundsCore(int x, int y, int width, int height,
									BoundsSpecified specified)
	{
		super.SetBoundsCore(x, y, width, height, specified);

	}

/**
 * A page with text "General" gives "TabPage {General}".
 */
public String ToString()
{
	return new String(
	new StringBuffer("TabPage {").append(get_Text()).append("}"));
}


/* EVENTS =====================================================
~~~~ DockChanged
~~~~ EnabledChanged
~~~~ TabIndexChanged
~~~~ TabStopChanged
~~~~ VisibleChanged
~~~~ ---------------------------------------------------------------- */
// PROPERTY CHANGED EVENTS ----------------------------------------------------
public void add_DockChanged_TabPage (eventHandler value)
{ super.get_Events().AddHandler( Control.EventDock, value); }
/**
 * Dock, Enabled and Visible handlers use Control's own keys, so they share those lists with the
 * inherited events.
 */
public void remove_DockChanged_TabPage (eventHandler value)
{ super.get_Events().RemoveHandler( Control.EventDock, value); }

public void add_EnabledChanged_TabPage (eventHandler value)
{ super.get_Events().AddHandler( Control.EventEnabled, value); }
public void remove_EnabledChanged_TabPage (eventHandler value)
{ super.get_Events().RemoveHandler( Control.EventEnabled, value); }


/**
 * A private static key, separate from Control's keys, so TabIndexChanged handlers get their own
 * list.
 */
private static Object EventTabIndexChanged=new Object();
public void add_TabIndexChanged_TabPage (eventHandler value)
{ super.get_Events().AddHandler( EventTabIndexChanged, value); }
public void remove_TabIndexChanged_TabPage (eventHandler value)
{ super.get_Events().RemoveHandler( EventTabIndexChanged, value); }


/**
 * Its own key, as for TabIndexChanged.
 */
private static Object EventTabStopChanged=new Object();
public void add_TabStopChanged_TabPage (eventHandler value)
{ super.get_Events().AddHandler( EventTabStopChanged, value); }
public void remove_TabStopChanged_TabPage (eventHandler value)
{ super.get_Events().RemoveHandler( EventTabStopChanged, value); }


//~~~~ VisibleChanged
public void add_VisibleChanged_TabPage (eventHandler value)
{ super.get_Events().AddHandler( Control.EventVisible, value); }
public void remove_VisibleChanged_TabPage (eventHandler value)
{ super.get_Events().RemoveHandler( Control.EventVisible, value); }


	/**
	usati nel costruttore di controlcollection per settare il parent
	*/


	public class TabPageControlCollection extends ControlCollection {

	public static final String AN_iNET="system.windows.forms";

	/**
	 * Holds the page passed to the constructor, which is also handed to the base collection.
	 */
	private TabPage m_owner;

	public TabPageControlCollection(TabPage owner)
	{
		super(owner);
		m_owner=owner;
	}

	public void Add(Control value)
	{ super.Add(value); }

	}


}
