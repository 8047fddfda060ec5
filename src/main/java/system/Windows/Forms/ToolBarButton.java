/*
 * Models one toolbar entry as three Swing components: a JToggleButton as the main face, an arrow
 * button for drop-down menus, and a vertical separator. The current style decides which are
 * visible and which one get_Peer hands out. set_Style swaps button models and visibility, then
 * asks the owning ToolBar to lay out again. Clicking the arrow opens the attached ContextMenu's
 * popup, and the popup callbacks clear the arrow's selected state. The parent ToolBar is read by
 * the mouse, action and popup handlers, so it must be set before those events arrive.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultButtonModel;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import system.ArgumentException;
import system.ComponentModel.component;
import system.Drawing.rectangle;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.string;

public   class ToolBarButton extends   component implements    ActionListener, PopupMenuListener, MouseListener 
	{
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Read by get_Peer, get_Rectangle and the nested listeners; the public constructors start it
	 * at PushButton and set_Style changes it.
	 */
	ToolBarButtonStyle style; 
	public JToggleButton leftbutton;
	menu dropmenu; 
	public inetArrowButton rightbutton; 
	public JPopupMenu popupmenu; 
	public JSeparator sbutton; 
	
	/**
	 * Shared with set_Parent/get_Parent; both pairs of accessors read and write this same field.
	 */
	ToolBar parent =null;
	 
	private static String imageFileName;
	private boolean Visible;
	/**
	 * -1 is the lowest value set_ImageIndex accepts.
	 */
	private int imageIndex =-1; 
	private ToolBarAppearance Appearance;
	/**
	 * Estimated text width, set only by set_Text at 9 per character.
	 */
	public int textleng; 
	private String ToolTipText;
	private boolean Enabled;
	private boolean Pushed;
 	private String text;
	 private boolean PartialPush; 

	protected int group=0; 	
	protected int index=0;

	private Object TagObject=null;

	/**
	 * Builds a PushButton with Normal appearance; the arrow and separator stay hidden until
	 * set_Style shows them.
	 */
	public ToolBarButton()
		{		
		Appearance=ToolBarAppearance.Normal;
		leftbutton=new JToggleButton();
		// A plain DefaultButtonModel keeps the toggle button from latching its selection while it
		// acts as a push button; set_Style installs ToggleButtonModel for the toggle style.
		leftbutton.setModel(new DefaultButtonModel()); 
		// The untouched background is captured so the listener can restore it when a toggle is
		// released.
		Color backupcolor=leftbutton.getBackground();
		leftbutton.setMargin(new Insets(0,0,0,0));
		Pushed=false; 
		leftbutton.setFont(new Font("Tahoma", 0, Integer.parseInt( "11"))); 
		Enabled=true; 
		leftbutton.addActionListener(new ToggleBrightenListener(this, backupcolor));
		Visible=true; 		
		// Pressing and releasing the main button also drives the arrow's selected state through
		// mousePressed and mouseReleased.
		leftbutton.addMouseListener(this);
		rightbutton =new inetArrowButton();
		sbutton=new JSeparator();
		sbutton.setMaximumSize(new Dimension(Integer.parseInt( "3"), Integer.parseInt( "50")));
		sbutton.setOrientation(SwingConstants.VERTICAL); 
		sbutton.setVisible(false);
		rightbutton.setVisible(false); 
		// Equal minimum, preferred and maximum sizes pin the arrow at 15 by 40 whatever the
		// layout.
		rightbutton.setMaximumSize(new Dimension(Integer.parseInt( "15"), Integer.parseInt( "40")));
		rightbutton.setMinimumSize(new Dimension(Integer.parseInt( "15"), Integer.parseInt( "40")));
		rightbutton.setPreferredSize(new Dimension(Integer.parseInt( "15"), Integer.parseInt( "40")));	
		rightbutton.addMouseListener(new Mousehandler());
		rightbutton.setFocusPainted(false);
		// Clicks on the arrow reach actionPerformed, which opens the drop-down menu.
		rightbutton.addActionListener(this);
		style=ToolBarButtonStyle.PushButton;
		text=text; 
		PartialPush=false; 
		leftbutton.setFocusPainted(false);
		}

	/**
	 * Stores only the given button; the style, arrow button and separator are not created here.
	 */
	protected ToolBarButton(JToggleButton button)
		{
		leftbutton=button;
		}

	public ToolBarButton(TransparentProxy rp)
		{
		super(rp);
		}

	/**
	 * Same setup as the no-argument constructor, but with the given text, a different font, and a
	 * listener that paints a selected toggle blue.
	 */
	public ToolBarButton(String text)
		{
		Appearance=ToolBarAppearance.Normal;
		leftbutton=new JToggleButton();
		Color backupcolor=leftbutton.getBackground();
		leftbutton.setModel(new DefaultButtonModel()); 
		leftbutton.setText(text);
		leftbutton.setMargin(new Insets(0,0,0,0));
		Pushed=false; 
		leftbutton.setFont(new Font("Courier", 0, 11)); 
		Enabled=true; 
		leftbutton.addActionListener(new ToggleBlueListener(this, backupcolor));
		Visible=true; 		
		leftbutton.addMouseListener(this);
		rightbutton =new inetArrowButton();
		sbutton=new JSeparator();
		sbutton.setMaximumSize(new Dimension(3, 50));
		sbutton.setOrientation(SwingConstants.VERTICAL); 
		sbutton.setVisible(false);
		rightbutton.setVisible(false); 
		rightbutton.setMaximumSize(new Dimension(15, 40));
		rightbutton.setMinimumSize(new Dimension(15, 40));
		rightbutton.setPreferredSize(new Dimension(15, 40));	
		rightbutton.addMouseListener(new Mousehandler());
		rightbutton.setFocusPainted(false);
		rightbutton.addActionListener(this);
		style=ToolBarButtonStyle.PushButton;
		this.text=text; 
		leftbutton.setFocusPainted(false);
		}

	 /**
	  * Separator style yields the separator; PushButton, ToggleButton, DropDownButton and any
	  * other style yield the main button.
	  */
	 protected  JComponent get_Peer ()
		{
		if (style==ToolBarButtonStyle.PushButton)
			return leftbutton;
		else if (style==ToolBarButtonStyle.ToggleButton)
			return leftbutton;			
		else if (style==ToolBarButtonStyle.Separator)
			return sbutton;
		else
			return leftbutton;	
		}

	public ToolBarButtonStyle get_Style ()
		{
		return style;
		}

	public void set_parent(ToolBar p)
	{
		parent=p;
	}
	public ToolBar get_parent()
	{
		return parent;
	}
	
	/**
	 * Normal hides the main button and shows the separator. Any other appearance keeps the main
	 * button as a disabled, borderless, blank spacer 5 pixels wide and 0 high.
	 */
	public void changestyle3(ToolBarAppearance s)
	{
		if (s==ToolBarAppearance.Normal)
		{
			rightbutton.setVisible(false);
			leftbutton.setText(" ");
			leftbutton.setVisible(false);
		   	sbutton.setVisible(true);
		}else {
		   	leftbutton.setModel(new DefaultButtonModel()); 
			rightbutton.setVisible(false);
			leftbutton.setText(" ");
			leftbutton.setEnabled(false); 
			leftbutton.setMinimumSize(new Dimension (Integer.parseInt( "5"), Integer.parseInt( "0")));
			leftbutton.setPreferredSize(new Dimension (Integer.parseInt( "5"), Integer.parseInt( "0")));
			leftbutton.setMaximumSize(new Dimension ((Integer.parseInt( "5")), Integer.parseInt( "0")));
	        leftbutton.setBorder(null); 
		}
	
	}
	
	
		
	/**
	 * Exactly one of the independent branches runs, chosen by numeric value. The style is then
	 * recorded, all three components are revalidated and repainted, and any parent toolbar is
	 * asked to relayout.
	 */
	public void set_Style (ToolBarButtonStyle s)
		{
		if (s.value__==ToolBarButtonStyle.PushButton.value__)
			{
			rightbutton.setVisible (false);
			// A fresh model drops any selection left over from toggle style.
			leftbutton.setModel(new DefaultButtonModel()); 
			if (text != null)
				leftbutton.setText(text);
			// Puts back the border that changestyle3 removes when a separator becomes a push
			// button again.
			if (leftbutton.getBorder() == null)
				leftbutton.setBorder(UIManager.getBorder("ToggleButton.border"));
			leftbutton.setVisible(true); 
			sbutton.setVisible(false);
			// Reapplies the stored flag, because changestyle3 may have disabled the button.
			leftbutton.setEnabled(Enabled);
			}
		
		if (s.value__==ToolBarButtonStyle.ToggleButton.value__)
			{
			leftbutton.setVisible(true); 
			sbutton.setVisible(false);
			rightbutton.setVisible (false);
			// Selection now flips each time a press is released.
			leftbutton.setModel(new ToggleButtonModel());
			leftbutton.setEnabled(Enabled);
			}
				
		if (s.value__==ToolBarButtonStyle.Separator.value__)
			{
			// How a separator is drawn depends on the parent's appearance; without a parent it
			// falls back to Normal.
			if (get_parent()==null)
				changestyle3(ToolBarAppearance.Normal);
			else
				changestyle3(get_parent().get_Appearance());			
			}
		if (s.value__==ToolBarButtonStyle.DropDownButton.value__)
			{
			rightbutton.setVisible (true); 			
			leftbutton.setModel(new DefaultButtonModel()); 
			leftbutton.setVisible(true); 
			leftbutton.setEnabled(Enabled);
			}
		 
		style=s;
		leftbutton.revalidate();
		rightbutton.revalidate();
		sbutton.revalidate(); 
		
		leftbutton.repaint(); 		
		rightbutton.repaint();
		sbutton.repaint(); 
		// The toolbar is told to relayout because visibility and sizes may have changed.
		if (parent!=null)
			parent.ancestorResized(null);
		}
	 
	 public void mouseClicked(MouseEvent e)
		{
		 rightbutton.setSelected(false);
		}
		
	 /**
	  * The main button is pressed here, and the arrow is marked selected so both halves look
	  * pressed together. This happens only when both this button and the parent toolbar are
	  * enabled.
	  */
	 public void mousePressed(MouseEvent e)
		{
		 if (Enabled&&parent.get_Enabled())
			 rightbutton.setSelected(true);
		}

	 
	  public void mouseReleased(MouseEvent e)
		{
		 rightbutton.setSelected(false);
		}
	 
	  public void mouseEntered(MouseEvent e)
		{
		
		}

	 public void mouseExited(MouseEvent e)
		{
		
		}
	 
	 /**
	  * Runs when the arrow is clicked. Painting the border keeps the main button outlined while
	  * the menu is open. The popup opens under the arrow when the toolbar shows drop-down arrows,
	  * otherwise under the main button. Both offsets use the arrow's height.
	  */
	 public void actionPerformed(java.awt.event.ActionEvent e)
		{
		 leftbutton.setBorderPainted(true); 
		 if (dropmenu!=null)
			 {
			 JPopupMenu me=((ContextMenu)dropmenu).get_Peer();
			 me.addPopupMenuListener(this);
			 if (parent.get_DropDownArrows()==true)				 
				 me.show(rightbutton, 0,rightbutton.getSize().height);
			 else 
				 me.show(leftbutton, 0,rightbutton.getSize().height);
			 }
		 else rightbutton.setSelected(false);

		 }//end action performed
	 
	 
	 public void popupMenuCanceled(PopupMenuEvent e)
		{
		 rightbutton.setSelected(false);
		}
	 
	 /**
	  * Undoes the border painted in actionPerformed when the toolbar's appearance is Flat.
	  */
	 public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
		{
		 rightbutton.setSelected(false);
		 if (parent.get_Appearance().value__==ToolBarAppearance.Flat.value__)
		 leftbutton.setBorderPainted(false); //a flat appearance
		}
	 public void popupMenuWillBecomeVisible(PopupMenuEvent e)
		{
		}
		

	 /**
	  * Null clears the menu. A non-ContextMenu throws ArgumentException. Otherwise the menu is
	  * linked back to this button before it is stored.
	  */
	 public void set_DropDownMenu(menu m)
		{
		if (m==null)
			dropmenu=m;
		else
			{ 
			if (!(m instanceof ContextMenu))
				throw new ArgumentException("The drop down menu for a ToolBarButton must be of type ContextMenu.");
			((ContextMenu) m).SetToolBarButton(this);
			dropmenu=m;
			}
		}

	 public menu get_DropDownMenu()
		{
		return dropmenu;
		}
	 
	 
	public boolean get_Enabled()
		{
		return Enabled;
		}

	/**
	 * The stored flag is reused by set_Style and mousePressed, so it must change along with the
	 * components.
	 */
	public void set_Enabled (boolean enable)
		{
		leftbutton.setEnabled (enable);		
		rightbutton.setEnabled (enable); 		      
		Enabled=enable;		
		}
	  

	/**
	 * Applies v to all three components whatever the style. The parent toolbar is then relaid out
	 * and repainted, and hidden and reshown, so Swing recomputes its layout.
	 */
	public void set_Visible(boolean v)
		{
		Visible=v;
		leftbutton.setVisible(v); 		            
		rightbutton.setVisible (v);
		sbutton.setVisible(v); 
		if (get_parent()!=null)
			{
			get_Parent().toolbar.repaint();
			get_parent().ancestorResized(null);
			get_Parent().toolbar.revalidate();
					get_Parent().toolbar.repaint();
		parent.toolbar.invalidate(); 
		parent.toolbar.setVisible(false);
		parent.toolbar.setVisible(true);
		}
		}

		
	public boolean get_Visible()
		{
		return Visible;
		}
	
	
	/**
	 * The stored flag is what get_Pushed returns; later user clicks change only the model's
	 * selection, not this flag.
	 */
	public void set_Pushed(boolean push)
		{
		Pushed=push;
		leftbutton.setSelected(push); 
		}

	public boolean get_Pushed()
		{
		return Pushed;  
		}

	/**
	 * text must be non-null because of length(); for example "Open" gives textleng 4 * 9 = 36.
	 */
	public void set_Text(String text)
		{ 
		this.text=text;
		leftbutton.setText(text);
		textleng = text.length() * 9; 
		}
	public String get_Text()
		{
		return text;
		}

	public void set_Parent(ToolBar toolbar)
		{
		parent=toolbar;
		}
	
	public ToolBar get_Parent()
		{
		return parent;
		}
	
	/**
	 * -1 and above are accepted; -2, for example, throws ArgumentException naming the value.
	 */
	public void set_ImageIndex (int index) 
		{
		if (index < -1)
			throw new ArgumentException(String.valueOf(String.valueOf((new StringBuffer("'").append(index).append("' is not a valid value for 'value'.  'value' must be greater than or equal to -1."))))); 

		this.imageIndex= index;
		}

	public int get_ImageIndex()
		{
		return imageIndex;
		}
	public String get_ToolTipText()
		{
	return ToolTipText;
		}

	/**
	 * The text is always stored, but it reaches the Swing components only if a parent is already
	 * set and shows tooltips.
	 */
	public void set_ToolTipText(String tooltip)
		{
		ToolTipText=tooltip;
		if (parent!=null&&parent.get_ShowToolTips())
			{ 
			leftbutton.setToolTipText(tooltip);
			rightbutton.setToolTipText (tooltip);
			}
		}
	
	 public boolean get_PartialPush()
		{
		return PartialPush;
		}
	 
	  public void set_PartialPush(boolean partialpush)
		{
		PartialPush=partialpush;
		}
	 
	/**
	 * Produces "ToolBarButton: <text>, Style: <name>", with the style name looked up by numeric
	 * value and formatted with "G".
	 */
	public String ToString()
		{
		return string.Concat("ToolBarButton: ", this.get_Text(), ", Style: ", ((ToolBarButtonStyle) system.Enum.GetEnum("System.Windows.Forms.ToolBarButtonStyle,system.windows.forms", this.get_Style().value__)).ToString("G"));
		}
	
	public void set_Tag(Object tag)
		{
		TagObject=tag;
		}
	
	public Object get_Tag()
		{
		return TagObject;
		}
	
	 
		
	
	/**
	 * Only push and toggle styles report the main button's bounds; separators and drop-down
	 * buttons yield an all-zero rectangle.
	 */
	public rectangle get_Rectangle()
		{
		int locationx=0;
		int locationy=0; 
		int width=0;
		int height=0;
		if (this.get_Style().value__==ToolBarButtonStyle.PushButton.value__ ||  this.get_Style().value__==ToolBarButtonStyle.ToggleButton.value__)
			{
			locationx=leftbutton.getBounds().x; 
			locationy=leftbutton.getBounds().y;			
			width=leftbutton.getBounds().width;
			height=leftbutton.getBounds().height; 
			}
 
		return new rectangle(locationx,locationy,width,height);
		}
	
	/**
	 * When disposing with a parent, removes this button from the parent's collection at the index
	 * found in parent.buttons; an index of -1 means it is absent and nothing is removed.
	 */
	public void Dispose(boolean disposing) 
		{ 
		int buttonIndex=0;
		if (disposing&&parent!=null)
			{
			  buttonIndex =  parent.buttons.indexOf(this);
				if (buttonIndex!=-1)	
					parent.get_Buttons().RemoveAt(buttonIndex);				
			}
		super.Dispose(disposing);
		}
	
	
	
	
	/**
	 * Registered on the arrow by both public constructors; every callback is empty.
	 */
	private class Mousehandler  implements MouseListener 
		{
		public void mouseClicked(MouseEvent e)
			{
			}
		
		public void mousePressed(MouseEvent e)
			{
			}

		  public void mouseReleased(MouseEvent e)
			{
			}
		 
		  public void mouseEntered(MouseEvent e)
			{
			}

		 public void mouseExited(MouseEvent e)
			{
			}
		}//end private class
		
	
// button model that flips its selected state each time a press is released
protected static class ToggleButtonModel extends DefaultButtonModel 
	{
	public ToggleButtonModel()
		{
		}
	/**
	 * With a ButtonGroup the group decides selection; otherwise the SELECTED bit does.
	 */
	public boolean isSelected()
		{      
		if(getGroup() != null) 
			return getGroup().isSelected(this);

		return (stateMask & SELECTED) != 0;
		}

	/**
	 * Fires both a change event and an item event carrying the resulting selection.
	 */
	public void setSelected(boolean b) 
		{             
		if(getGroup() != null) 
			getGroup().setSelected(this, b);
		else if(b)
			stateMask |= SELECTED;
		else
			stateMask &= ~SELECTED;               
		fireStateChanged();
		fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,this, isSelected() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));        
		}


	/**
	 * Repeated or disabled presses are ignored. A release while armed flips the selection before
	 * the action fires, so action listeners see the new state.
	 */
	public void setPressed(boolean b)
		{                               
		if((isPressed() == b) || !isEnabled()) 
			return;               
		if(!b && isArmed()) 
			this.setSelected(!isSelected());               
		if(b) 
			stateMask |= PRESSED;
		else
			stateMask &= ~PRESSED;                   
		fireStateChanged();
		if (!isPressed() && isArmed()) 
			{
			fireActionPerformed( new ActionEvent(this,ActionEvent.ACTION_PERFORMED, getActionCommand())); 			
			}
		} 
	}

		/**
		 * Used by the no-argument constructor. Each time a toggle becomes selected, it brightens
		 * the current background; a release restores the captured color. Without drop-down arrows,
		 * a main-button click opens the menu.
		 */
		private static class ToggleBrightenListener
			implements java.awt.event.ActionListener
		{

			private final ToolBarButton owner;
			private final Color backupcolor;

			ToggleBrightenListener(ToolBarButton toolbarbutton, Color color)
			{
				owner = toolbarbutton;
				backupcolor = color;
			}

			public void actionPerformed(ActionEvent e)
			{
				if (owner.style.value__ == ToolBarButtonStyle.ToggleButton.value__)
					if (owner.leftbutton.isSelected() == true)
						owner.leftbutton.setBackground(owner.leftbutton.getBackground().brighter());
					else
						owner.leftbutton.setBackground(backupcolor);
				// Reads the parent toolbar, so the button must have a parent when it is clicked.
				if (owner.parent.get_DropDownArrows() == false && owner.dropmenu != null)
				{
					JPopupMenu me = ((ContextMenu)owner.dropmenu).get_Peer();
					me.show(owner.leftbutton, 0, owner.leftbutton.getSize().height);
				}
			}
		}

		/**
		 * Used by the text constructor; it works like ToggleBrightenListener, but a selected
		 * toggle turns blue instead of brighter.
		 */
		private static class ToggleBlueListener
			implements java.awt.event.ActionListener
		{

			private final ToolBarButton owner;
			private final Color backupcolor;

			ToggleBlueListener(ToolBarButton toolbarbutton, Color color)
			{
				owner = toolbarbutton;
				backupcolor = color;
			}

			public void actionPerformed(ActionEvent e)
			{
				if (owner.style.value__ == ToolBarButtonStyle.ToggleButton.value__)
					if (owner.leftbutton.isSelected() == true)
						owner.leftbutton.setBackground(Color.blue);
					else
						owner.leftbutton.setBackground(backupcolor);
				if (owner.parent.get_DropDownArrows() == false && owner.dropmenu != null)
				{
					JPopupMenu me = ((ContextMenu)owner.dropmenu).get_Peer();
					me.show(owner.leftbutton, 0, owner.leftbutton.getSize().height);
				}
			}
		}
	}
