/*
 * A print preview form. The constructor runs InitializeComponent to build a toolbar, a zoom
 * drop-down menu, a close button, a page spinner and a preview control, then sets font, fore
 * color, location, maximum size and right-to-left through overriding setters that push those
 * values into the child controls. Toolbar clicks are matched by the button's position in the
 * collection and lead to printing, auto zoom or a columns-by-rows page layout. Zoom menu items set
 * fixed zoom factors, and the spinner picks the start page, bounded by
 * PrintControllerWithStatusDialog.page_count. set_Document stores the document and gives it to the
 * preview control, and CreateHandle throws when that document's printer settings are invalid. Most
 * other members pass straight to Form under names ending in _PrintPreviewDialog, and event
 * handlers are bound by reflection using Class objects cached by loadClass.
 */
package system.Windows.Forms;

import java.io.File;

import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.IContainer;
import system.ComponentModel.container;
import system.Decimal;
import system.Drawing.Printing.InvalidPrinterException;
import system.Drawing.Printing.PrintDocument;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.icon;
import system.Drawing.image;
import system.Drawing.point;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

import utils.sysinfo;

/**
Represents a dialog box form that contains a {@link PrintPreviewControl} for printing a document. 
 */
public class PrintPreviewDialog extends Form
{
	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Set only by set_Document, which also passes it to printPreviewControl; CreateHandle reads it
	 * to check printer settings, and get_Document returns it, null until a document is set.
	 */
	private PrintDocument Document;
	/**
	 * Backing value for get_Font, which returns this field rather than Form's; set_Font copies it
	 * into five child controls.
	 */
	private font font;
	/**
	 * Backing value for get_ForeColor; set_ForeColor copies it only to close_button and
	 * page_label, not to the toolbar or preview.
	 */
	private color ForeColor;
	/**
	 * Backing value for get_RightToLeft, copied onto printPreviewControl and numericUpDown1
	 * whenever set_RightToLeft runs.
	 */
	private RightToLeft RightToLeft_2;
	/**
	 * Backing value for get_UseAntiAlias, copied onto printPreviewControl by set_UseAntiAlias.
	 */
	private boolean UseAntiAlias;
	/**
	 * get_PrintPreviewControl and set_PrintPreviewControl read and write only this field. The
	 * control shown on the form and driven by the toolbar, menu and spinner is
	 * printPreviewControl, which this field holds from the start.
	 */
	private PrintPreviewControl PrintPreviewControl;
    /**
     * toolBar1_ButtonClick finds the clicked button by its index in this toolbar's collection, so
     * the order of the array built in InitializeComponent decides what each button does.
     */
    private ToolBar toolBar1;
    private ToolBarButton toolBarButton_print;
    private ToolBarButton toolBarButton_zoom;
    private ToolBarButton toolBarButton_SeparatorA;
    /**
     * The row buttons give these layouts (columns x rows): row1 1x1, row2 2x1, row3 3x1, row4 2x2,
     * row6 3x2.
     */
    private ToolBarButton toolBarButton_row1;
    private ToolBarButton toolBarButton_row2;
    private ToolBarButton toolBarButton_row3;
    private ToolBarButton toolBarButton_row4;
    private ToolBarButton toolBarButton_row6;
    private ToolBarButton toolBarButton_SeparatorB;
    /**
     * Images are added from the icons folder in a fixed order, and each button's ImageIndex points
     * into that order, so adding or reordering images shifts the icons.
     */
    private ImageList imageList1;
    private button close_button;
    /**
     * Spinner for the first previewed page; its handler keeps the value between 1 and page_count.
     */
    private NumericUpDown numericUpDown1;
	private label page_label;
    /**
     * Drop-down menu attached to toolBarButton_zoom; each item sets a fixed zoom on
     * printPreviewControl.
     */
    private ContextMenu zoom_contextMenu;
    /**
     * menuItem9 (75%) is placed at collection index 5 and given Index 5, between menuItem5 (100%)
     * and menuItem6 (50%), so the menu lists zoom values in descending order.
     */
    private menuItem menuItem1;
    private menuItem menuItem2;
    private menuItem menuItem3;
    private menuItem menuItem4;
    private menuItem menuItem5;
    private menuItem menuItem6;
    private menuItem menuItem7;
    private menuItem menuItem8;
    private menuItem menuItem9;
    /**
     * The control actually added to the form; every handler and forwarding property uses this
     * field, not PrintPreviewControl.
     */
    private PrintPreviewControl printPreviewControl;
    /**
     * Container passed to the ImageList constructor in InitializeComponent.
     */
    private IContainer components;
    /**
     * Directory prefix that ends with a separator, so a bare image name can be appended directly.
     */
    private static String imageFileName;
    static
    {
		// Builds home path + separator + "icons" + separator; for example, a home path of "/app"
		// gives "/app/icons/" on a system whose separator is "/".
		StringBuffer buffer = new StringBuffer(sysinfo.getHomePath());
		buffer.append(File.separator);
		buffer.append("icons");
		buffer.append(File.separator);		
		imageFileName  = buffer.toString();    	
    }
	/**
	 * InitializeComponent must run first, because set_Font, set_ForeColor and set_RightToLeft call
	 * methods on child controls it creates; with the order reversed those fields would still be
	 * null.
	 */
	public PrintPreviewDialog()
	{
		InitializeComponent();
		// Runs after InitializeComponent, so the font reaches the toolbar, button, label, spinner
		// and preview control.
		set_Font(new font("Symbo",8f));
		set_ForeColor(SystemColors.get_ControlText());
		set_Location_PrintPreviewDialog(new point(0,0));
		set_MaximumSize_PrintPreviewDialog(new Size(0,0));
		set_RightToLeft(RightToLeft.No);
	}
	/**
	 * Only calls the Form proxy constructor and skips InitializeComponent, so the child-control
	 * fields stay null for an instance built this way.
	 */
	public PrintPreviewDialog(TransparentProxy rp)
	{
		super(rp);
	}
    /**
     * Builds and wires every child control. It sets a 408x100 minimum size, loads the seven
     * toolbar images in a fixed order, and binds the click, button-click and value-changed
     * handlers by method name through MethodInfo, so renaming a handler breaks its binding. Setup
     * runs between numericUpDown1.BeginInit/SuspendLayout and EndInit/ResumeLayout(false). The
     * preview starts with AutoZoom off at zoom 0.30 and docked under the 25-pixel toolbar. Both
     * preview fields are made to point to the same control. The form's base size is set via super
     * because this class's own setter ignores its argument.
     */
    public void InitializeComponent() {    	
       super.set_MinimumSize(new Size(408, 100));
       ToolBarButton [] toolbarcollection = null;
       menuItem [] menucollecion = null;
       Control [] Controls = null;
       
       components = new container();
       
       toolBar1 = new ToolBar();
       toolBarButton_print = new ToolBarButton();
       toolBarButton_zoom = new ToolBarButton();
       zoom_contextMenu = new ContextMenu();
       menuItem1 = new menuItem();
       menuItem2 = new menuItem();
       menuItem3 = new menuItem();
       menuItem4 = new menuItem();
       menuItem5 = new menuItem();
       menuItem6 = new menuItem();
       menuItem7 = new menuItem();
       menuItem8 = new menuItem();
       menuItem9 = new menuItem();
       toolBarButton_SeparatorA = new ToolBarButton();
       toolBarButton_row1 = new ToolBarButton();
       toolBarButton_row2 = new ToolBarButton();
       toolBarButton_row3 = new ToolBarButton();
       toolBarButton_row4 = new ToolBarButton();
       toolBarButton_row6 = new ToolBarButton();
       toolBarButton_SeparatorB = new ToolBarButton();
       imageList1 = new ImageList(components);
       imageList1.get_Images().Add(image.FromFile(imageFileName+"button4.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"big.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"zoom0.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"zoom1.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"zomm2.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"zoom3.gif"));
       imageList1.get_Images().Add(image.FromFile(imageFileName+"zoom4.gif"));
       close_button = new button();
       close_button.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"button1_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));
       numericUpDown1 = new NumericUpDown();
       page_label = new label();
       printPreviewControl = new PrintPreviewControl();
       PrintPreviewControl = printPreviewControl;
       numericUpDown1.BeginInit();
       SuspendLayout();
       
       toolbarcollection = new ToolBarButton[9];
       toolbarcollection[0] = toolBarButton_print;    
       toolbarcollection[1] = toolBarButton_zoom;
       toolbarcollection[2] = toolBarButton_SeparatorA;
       toolbarcollection[3] = toolBarButton_row1;
       toolbarcollection[4] = toolBarButton_row2;
       toolbarcollection[5] = toolBarButton_row3;
       toolbarcollection[6] = toolBarButton_row4;
       toolbarcollection[7] = toolBarButton_row6;
       toolbarcollection[8] = toolBarButton_SeparatorB; 
       toolBar1.get_Buttons().AddRange(toolbarcollection);
       
       toolBar1.set_ShowToolTips(true);
       toolBarButton_print.set_ToolTipText("Print");
       toolBarButton_zoom.set_ToolTipText("Zoom");       
       toolBarButton_row1.set_ToolTipText("One Page");
       toolBarButton_row2.set_ToolTipText("Two Page");
       toolBarButton_row3.set_ToolTipText("Three Page");
       toolBarButton_row4.set_ToolTipText("Four Page");
       toolBarButton_row6.set_ToolTipText("Six Page");
       toolBar1.set_DropDownArrows(true);
       toolBar1.set_Appearance(ToolBarAppearance.Flat);
       toolBar1.set_ImageList(imageList1);
       toolBar1.set_Name("toolBar1");
       toolBar1.set_ShowToolTips(true);
       toolBar1.set_Wrappable(false);
       toolBar1.set_Size(new Size(424, 25));
       toolBar1.set_TabIndex(0);       
       toolBar1.add_ButtonClick(new ToolBarButtonClickEventHandler(this,MethodInfo.GetMethodInfo(getClass(),"toolBar1_ButtonClick", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			toolBarButtonClickEventArgsClass == null ? (toolBarButtonClickEventArgsClass = loadClass("system.Windows.Forms.ToolBarButtonClickEventArgs")) : toolBarButtonClickEventArgsClass})));
       
       toolBarButton_print.set_ImageIndex(0);
       toolBarButton_zoom.set_DropDownMenu(zoom_contextMenu);
       toolBarButton_zoom.set_ImageIndex(1);
       toolBarButton_zoom.set_Style(new ToolBarButtonStyle(4L));
       toolBarButton_SeparatorA.set_Style(ToolBarButtonStyle.Separator);
       toolBarButton_SeparatorB.set_Style(ToolBarButtonStyle.Separator);
            
       menucollecion = new menuItem[9];
       menucollecion[0] = menuItem1;
       menucollecion[1] = menuItem2;
       menucollecion[2] = menuItem3;
       menucollecion[3] = menuItem4;
       menucollecion[4] = menuItem5;
       menucollecion[5] = menuItem9;
       menucollecion[6] = menuItem6;
       menucollecion[7] = menuItem7;
       menucollecion[8] = menuItem8;
       zoom_contextMenu.get_MenuItems().AddRange(menucollecion);       

       menuItem1.set_Index(0);

       menuItem1.set_Text("Auto");

       menuItem2.set_Index(1);

       menuItem2.set_Text("500%");

       menuItem3.set_Index(2);

       menuItem3.set_Text("200%");

       menuItem4.set_Index(3);

       menuItem4.set_Text("150%");

       menuItem5.set_Index(4);

       menuItem5.set_Text("100%");

       menuItem6.set_Index(6);

       menuItem6.set_Text("50%");

       menuItem7.set_Index(7);

       menuItem7.set_Text("25%");

       menuItem8.set_Index(8);

       menuItem8.set_Text("10%");

       menuItem9.set_Index(5);

       menuItem9.set_Text("75%");

       menuItem1.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem1_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem2.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem2_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem3.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem3_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem4.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem4_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem5.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem5_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem6.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem6_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem7.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem7_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem8.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem8_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));

       menuItem9.add_Click(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"menuItem9_Click", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));
       
       toolBarButton_row6.set_ImageIndex(6);
       toolBarButton_row1.set_ImageIndex(2);
       toolBarButton_row2.set_ImageIndex(3);
       toolBarButton_row3.set_ImageIndex(4);
       toolBarButton_row4.set_ImageIndex(5);
       imageList1.set_ColorDepth(new ColorDepth(8L));
       imageList1.set_TransparentColor(color.get_Transparent());
       close_button.set_Location(new point(208, 6));
       close_button.set_Name("close");
       close_button.set_FlatStyle(FlatStyle.Flat);
       close_button.set_TabIndex(1);
       close_button.set_Text("close");
       
       numericUpDown1.set_Anchor(new AnchorStyles(9L));
       numericUpDown1.set_Location(new point(352, 8));
       numericUpDown1.set_Name("numericUpDown1");
       numericUpDown1.set_Size(new Size(64, 20));
       numericUpDown1.set_TabIndex(2);
       numericUpDown1.set_Value(new Decimal(1));
       numericUpDown1.add_ValueChanged(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"numericUpDown1_ValueChanged", new Class[]{objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,
			eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass})));
       
       page_label.set_Anchor(new AnchorStyles(9L));
       page_label.set_Location(new point(312, 8));
       page_label.set_Name("label1");
       page_label.set_Size(new Size(40, 16));
       page_label.set_TabIndex(3);
       page_label.set_Text("page");
       printPreviewControl.set_AutoZoom(false);
       printPreviewControl.set_Dock(new DockStyle(5L));
       printPreviewControl.set_Location(new point(0, 25));
       printPreviewControl.set_Name("printPreviewControl");
       printPreviewControl.set_Size(new Size(424, 341));
       printPreviewControl.set_TabIndex(4);
       printPreviewControl.set_Zoom(0.30f);
       super.set_AutoScaleBaseSize(new Size(5, 13));
       super.set_ClientSize_Form(new Size(424, 366));
       Controls = new Control[5];
       Controls[0] = printPreviewControl;
       Controls[1] = page_label;
       Controls[2] = numericUpDown1;
       Controls[3] = close_button;
       Controls[4] = toolBar1;

       get_Controls().AddRange(Controls);
       set_Name("Form1");
       set_Text("Print preview");
       numericUpDown1.EndInit();
       ResumeLayout(false);
    	
    
    }
    /**
     * Buttons at index 2 and 8 are separators and match no branch, so clicking them does nothing.
     */
    public void toolBar1_ButtonClick(Object sender, ToolBarButtonClickEventArgs e)
    {
    	int index = toolBar1.get_Buttons().IndexOf(e.get_Button());
    	if(index==0)
    	{
    		// Prints whatever document the preview control holds, as given to it by set_Document.
    		printPreviewControl.get_Document().Print();
    	}
    	if (index == 1)
    	{
    		// A click on the zoom button itself turns on auto zoom, the same as the Auto menu
    		// item; the attached drop-down opens zoom_contextMenu instead.
    		printPreviewControl.set_AutoZoom(true);
    	}

        if (index == 3)
        {
        	// For each layout the column count is set before the row count; for example, index 6
        	// (the "Four Page" button) gives 2 columns x 2 rows = 4 pages.
        	printPreviewControl.set_Columns(1);
            printPreviewControl.set_Rows(1);
        }
        if (index == 4)
        {
            printPreviewControl.set_Columns(2);
            printPreviewControl.set_Rows(1);
        }
        if (index == 5)
        {                      		
            printPreviewControl.set_Columns(3);
            printPreviewControl.set_Rows(1);
        }
        if (index == 6)
        {                       		
            printPreviewControl.set_Columns(2);
            printPreviewControl.set_Rows(2);
        }
        if (index == 7)
        {                      		
            // Index 7 is the "Six Page" button: 3 columns x 2 rows = 6 pages.
            printPreviewControl.set_Columns(3);
            printPreviewControl.set_Rows(2);
        }
    }
    public void menuItem1_Click(Object sender, EventArgs e)
    {
    	// Auto menu item; it lets the preview control choose the scale, and a fixed zoom item
    	// replaces that choice when picked.
    	printPreviewControl.set_AutoZoom(true);    	
    }
    public void menuItem9_Click(Object sender, EventArgs e)
    {             			
		// Zoom is a plain factor where 1.0 matches the "100%" item, so 0.75 matches "75%".
		printPreviewControl.set_Zoom(0.75d);
    }
    public void menuItem2_Click(Object sender, EventArgs e)
    {             			
		// 5.0 matches "500%", the largest zoom on the menu.
		printPreviewControl.set_Zoom(5d);
    }
    public void menuItem3_Click(Object sender, EventArgs e)
    {             			
		printPreviewControl.set_Zoom(2d);
    }
    public void menuItem4_Click(Object sender, EventArgs e)
    {     			
		printPreviewControl.set_Zoom(1.50d);
    }
    public void menuItem5_Click(Object sender, EventArgs e)
    {     		
    	printPreviewControl.set_Zoom(1.0d);
    }
    public void menuItem6_Click(Object sender, EventArgs e)
    {     		
    	printPreviewControl.set_Zoom(0.50d);
    }
    public void menuItem7_Click(Object sender, EventArgs e)
    {     			
		printPreviewControl.set_Zoom(0.25d);
    }
    public void menuItem8_Click(Object sender, EventArgs e)
    {     			
		// 0.10 matches "10%", the smallest zoom on the menu.
		printPreviewControl.set_Zoom(0.10d);
    }
    public void button1_Click(Object sender, EventArgs e)
    {
    		// Only hides the form through the visibility forwarder, so its controls and settings
    		// stay as they are for the next showing.
    		set_Visible_PrintPreviewDialog(false);
    }
    // Keeps the selected page between 1 and the printed page count.
    public void numericUpDown1_ValueChanged(Object sender, EventArgs e)
    {
        // Reads the value by parsing its string form as an int, so a value whose text is not a
        // whole number would throw NumberFormatException. The upper bound is checked first: with
        // page_count 3 and input 5, the value becomes 3 and StartPage is 3.
        if (Integer.valueOf(numericUpDown1.get_Value().toString()).intValue() > PrintControllerWithStatusDialog.page_count)
        {
                Decimal tempDec = new Decimal(PrintControllerWithStatusDialog.page_count);
                numericUpDown1.set_Value(tempDec);
        }
        // Runs after the upper bound check, so when page_count is 0 the first step sets 0 and this
        // step raises it to 1.
        if (Integer.valueOf(numericUpDown1.get_Value().toString()).intValue() <= 0)
        {
                Decimal tempDec = new Decimal(1);
                numericUpDown1.set_Value(tempDec);
        }
        int page = Integer.valueOf(numericUpDown1.get_Value().toString()).intValue();
        // Reads the value again after both bounds are applied, so the preview control only ever
        // receives a start page of at least 1.
        printPreviewControl.set_StartPage(page);
    }
   /**
    * This accessor and the other _PrintPreviewDialog-suffixed accessors pass the value straight to
    * the inherited Form property with no other effect.
    */
   public void set_AcceptButton_PrintPreviewDialog(IButtonControl buttoncontrol)
   {
	    super.set_AcceptButton(buttoncontrol); 	   
   }
   public IButtonControl get_AcceptButton_PrintPreviewDialog()
   {
	   return super.get_AcceptButton();
   }
   public String get_AccessibleDescription_PrintPreviewDialog()
   {
	   return super.get_AccessibleDescription();
   }
   public void set_AccessibleDescription_PrintPreviewDialog(String accessibledescription)
   {
	   super.set_AccessibleDescription(accessibledescription);
   }
   public String get_AccessibleName_PrintPreviewDialog()
   {    
       return get_AccessibleName();
   }
   public void set_AccessibleName_PrintPreviewDialog(String accessiblename)
   {    
       set_AccessibleName(accessiblename);    	
   }
   public accessibleRole get_AccessibleRole_PrintPreviewDialog()
   {
	   return get_AccessibleRole();
   } 
   public void set_AccessibleRole_PrintPreviewDialog(accessibleRole AccessibleRole)
   {
	   set_AccessibleRole(AccessibleRole);
   }
   public boolean get_AutoScale_PrintPreviewDialog()
   {
	   return super.get_AutoScale();
   }
   public void set_AutoScale_PrintPreviewDialog(boolean autoscale)
   {
	   super.set_AutoScale(autoscale);
   }
   /**
    {@inheritDoc}
    */
   public boolean get_AllowDrop()
   {     
	   // AllowDrop is read from and written to the preview control, not the form.
	   return printPreviewControl.get_AllowDrop();
		
   }
   /**
    {@inheritDoc}
    */
   public void set_AllowDrop(boolean c)
   {
	   printPreviewControl.set_AllowDrop(c);
   }
   /**
    {@inheritDoc}
    */
   public void set_Anchor(AnchorStyles anchor)
   {
	   super.set_Anchor(anchor);
   }
   /**
    {@inheritDoc}
    */
   public AnchorStyles get_Anchor()
   {
	   return super.get_Anchor();
   }
   /**
    {@inheritDoc}
    */
   public Size get_AutoScaleBaseSize()
	{
		// Returns Form's value, which InitializeComponent sets to 5x13 through super, because this
		// class's own set_AutoScaleBaseSize discards its argument.
		return super.get_AutoScaleBaseSize();
	}
   /**
    Ignores the given size.
    */
   public void set_AutoScaleBaseSize(Size size)
	{}
   /**
    {@inheritDoc}
    */
   public void set_AutoScroll(boolean scroll)
   {
	   super.set_AutoScroll(scroll);
   }
   /**
    {@inheritDoc}
    */
   public boolean get_AutoScroll()
   {
	   return super.get_AutoScroll();
   }
   /**
    {@inheritDoc}
    */
   public color get_BackColor()
   {
	   return super.get_BackColor();
   }
   /**
    {@inheritDoc}
    */
   public void set_BackColor(color backcolor)
   {
	   super.set_BackColor(backcolor);
   }
   /**
    {@inheritDoc}
    */
   public void set_BackgroundImage(image img)
   {
	   super.set_BackgroundImage(img);
   }
   /**
    {@inheritDoc}
    */
   public image get_BackgroundImage()
   {
	   return super.get_BackgroundImage();
   }
   public IButtonControl get_CancelButton_PrintPreviewDialog()
   {
	   return super.get_CancelButton();
   }
   public void set_CancelButton_PrintPreviewDialog(IButtonControl button)
   {
	   super.set_CancelButton(button);
   }
   public boolean get_CausesValidation_PrintPreviewDialog()
   {     
	   // CausesValidation belongs to the preview control here, not to the form.
	   return printPreviewControl.get_CausesValidation();
   }
   public void set_CausesValidation_PrintPreviewDialog(boolean causesvalidation)
   {
	   printPreviewControl.set_CausesValidation(causesvalidation);
   }
   public Size get_AutoScrollMinSize_PrintPreviewDialog()
   {
	   return super.get_AutoScrollMinSize();	
   }
   public void set_AutoScrollMinSize_PrintPreviewDialog(Size size)
   {
	   // Passes Form a MemberwiseClone of the argument rather than the caller's Size object
	   // itself.
	   super.set_AutoScrollMinSize((Size) size.MemberwiseClone());
   }
   public Size get_AutoScrollMargin_PrintPreviewDialog()
   {
	   return super.get_AutoScrollMargin();
   }
   public void set_AutoScrollMargin_PrintPreviewDialog(Size size)
   {
	   super.set_AutoScrollMargin((Size) size.MemberwiseClone());
   }
   /**
    {@inheritDoc}
    */
   public void set_ContextMenu(ContextMenu contextmenu)
   {
	   super.set_ContextMenu(contextmenu);
   }
   /**
    {@inheritDoc}
    */
   public ContextMenu get_ContextMenu()
   {
	   return super.get_ContextMenu();
   }
   public boolean get_ControlBox_PrintPreviewDialog()
   {
	   return super.get_ControlBox();
   }
   public void set_ControlBox_PrintPreviewDialog(boolean controlbox)
   {
	   super.set_ControlBox(controlbox);
   }
   /**
    {@inheritDoc}
    */
   public void set_Cursor(cursor cursor)
   {
	   super.set_Cursor(cursor);
   }
   /**
    {@inheritDoc}
    */
   public cursor get_Cursor()
   {
	   return super.get_Cursor();
   }
   public ControlBindingsCollection get_DataBindings_PrintPreviewDialog()
   {
	   return super.get_DataBindings();
   }
   public PrintDocument get_Document()
   {
	   // Null until set_Document is called; the print toolbar button reads the preview control's
	   // document instead.
	   return Document;	
   }
   /**
    {@inheritDoc}
    */
   public void set_Dock(DockStyle style)
   {
	   super.set_Dock(style);
   }
   /**
    {@inheritDoc}
    */
   public DockStyle get_Dock()
   {
	   return super.get_Dock();
   }
   public void set_Enabled_PrintPreviewDialog(boolean bool)
   {
	   super.set_Enabled(bool);
   }
   public boolean get_Enabled_PrintPreviewDialog()
   {
	   return super.get_Enabled();
   }
   public FormBorderStyle get_FormBorderStyle_PrintPreviewDialog()
   {
	   return super.get_FormBorderStyle();
   }
   public void set_FormBorderStyle_PrintPreviewDialog(FormBorderStyle formborderstyle)
   {
	   super.set_FormBorderStyle(formborderstyle);
   }
   public boolean get_HelpButton_PrintPreviewDialog()
   {
	   return super.get_HelpButton();
   }
   public ScrollableControl.DockPaddingEdges get_DockPadding_PrintPreviewDialog()
   {  
	   return super.get_DockPadding();  
   } 
   public void set_HelpButton_PrintPreviewDialog(boolean button)
   {
	   super.set_HelpButton(button);
   }
   public icon get_Icon_PrintPreviewDialog()
   {
	   return super.get_Icon();
   }
   public void set_Icon_PrintPreviewDialog(icon icon)
   {
	   super.set_Icon(icon);
   }
   public void set_ImeMode_PrintPreviewDialog(ImeMode mode)
   {
	   super.set_ImeMode(mode);
   }
   public ImeMode get_ImeMode_PrintPreviewDialog()
   {
	   return super.get_ImeMode();
   }
   public boolean get_IsMdiContainer_PrintPreviewDialog()
   {
	   return super.get_IsMdiContainer();
   }
   public void set_IsMdiContainer_PrintPreviewDialog(boolean mdiContainer)
   {
	   super.set_IsMdiContainer(mdiContainer);
   }
   public boolean get_KeyPreview_PrintPreviewDialog()
   {
	   return super.get_KeyPreview();
   }
   public void set_KeyPreview_PrintPreviewDialog(boolean c)
   {
	   super.set_KeyPreview(c);
   }
   public point get_Location_PrintPreviewDialog()
   {
	   return super.get_Location();
   }
   public void set_Location_PrintPreviewDialog(point pt)
   {
	   super.set_Location(pt);
   }
   public MainMenu get_Menu_PrintPreviewDialog()
   {
	   return super.get_Menu();
   }
   public void set_Menu_PrintPreviewDialog(MainMenu mm)
   {
	   super.set_Menu(mm);
   }
   public void set_Document(PrintDocument doc)
   {
	   // Stores its own reference as well, so get_Document and CreateHandle can check it without
	   // asking the preview control.
	   Document = doc; 
	   printPreviewControl.set_Document(doc);
   }
   /**
    {@inheritDoc}
    */
   public font get_Font()
   {
	   return font;
   }
   /**
    {@inheritDoc}
    */
   public void set_Font(font font)
   {
       // Stores the font, then pushes it to the toolbar, close button, preview control, label and
       // spinner.
       this.font = font;
       toolBar1.set_Font(font);
       close_button.set_Font(font);
       printPreviewControl.set_Font(font);
       page_label.set_Font(font);
       numericUpDown1.set_Font(font);    	   	   
   }
   /**
    {@inheritDoc}
    */
   public color get_ForeColor()
   {
	   return ForeColor;
   }
   /**
    {@inheritDoc}
    */
   public void set_ForeColor(color forecolor)
   {
       ForeColor = forecolor;
       // Only these two controls get the color; the toolbar, spinner and preview control keep
       // their own.
       close_button.set_ForeColor(ForeColor);
       page_label.set_ForeColor(ForeColor);
   }
   public boolean get_MaximizeBox_PrintPreviewDialog()
   {
	   return super.get_MaximizeBox();
   }
   public void set_MaximizeBox_PrintPreviewDialog(boolean maximizebox)
   {
	   super.set_MaximizeBox(maximizebox);
   }
   public Size get_MaximumSize_PrintPreviewDialog()
   {
	   return super.get_MaximumSize();
   }
   public void set_MaximumSize_PrintPreviewDialog(Size maximumsize)
   {
	   super.set_MaximumSize(maximumsize);
   }
   public Size get_MinimumSize_PrintPreviewDialog()
   {
	   return super.get_MinimumSize();
   }
   public void set_MinimumSize_PrintPreviewDialog(Size size)
   {
	   super.set_MinimumSize((Size) size.MemberwiseClone());
   }
   public boolean get_MinimizeBox_PrintPreviewDialog()
   {
	   return super.get_MinimizeBox();
   }
   public void set_MinimizeBox_PrintPreviewDialog(boolean minimizebox)
   {
	   super.set_MinimizeBox(minimizebox);
   }
   public double get_Opacity_PrintPreviewDialog()
   {
	   return super.get_Opacity();
   }
   public void set_Opacity_PrintPreviewDialog(double n)
   {
	   super.set_Opacity(n);
   }
   public PrintPreviewControl get_PrintPreviewControl()
   {
	   // Returns the field that set_PrintPreviewControl writes, which starts as the same object as
	   // printPreviewControl.
	   return PrintPreviewControl;
   }
   public void set_PrintPreviewControl(PrintPreviewControl control)
   {
	   // Replaces only this field; handlers, the toolbar and forwarding setters still use
	   // printPreviewControl.
	   PrintPreviewControl = control;
   }
   public boolean get_ShowInTaskbar_PrintPreviewDialog()
   {
	   return super.get_ShowInTaskbar();
   }
   public void set_ShowInTaskbar_PrintPreviewDialog(boolean showintaskbar)
   {
	   super.set_ShowInTaskbar(showintaskbar);
   }

   /**
    {@inheritDoc}
    */
   public RightToLeft get_RightToLeft()
   {
	   return RightToLeft_2;
   }
   /**
    {@inheritDoc}
    */
   public void set_RightToLeft(RightToLeft righttoleft)
   {
       RightToLeft_2 = righttoleft;
       // The preview control and the spinner follow the setting; the toolbar, label and close
       // button are not updated.
       printPreviewControl.set_RightToLeft(RightToLeft_2);
       numericUpDown1.set_RightToLeft(RightToLeft_2);    	  
   }

   public Size get_Size_PrintPreviewDialog()
   {
	   // Uses Form's own Size_Form accessor rather than a plain Size property.
	   return super.get_Size_Form();
   }
   public void set_Size_PrintPreviewDialog(Size size)
   {
	   super.set_Size_Form(size);
   }
   public SizeGripStyle get_SizeGripStyle_PrintPreviewDialog()
   {
	   return super.get_SizeGripStyle();
   }
   public void set_SizeGripStyle_PrintPreviewDialog(SizeGripStyle sizegripstyle)
   {
	   super.set_SizeGripStyle(sizegripstyle);
   }
   public FormStartPosition get_StartPosition_PrintPreviewDialog()
   {
	   return super.get_StartPosition();
   }
   public void set_StartPosition_PrintPreviewDialog(FormStartPosition position)
   {
	   super.set_StartPosition(position);
   }
   public void set_Tag_PrintPreviewDialog(Object tag)
   {
	   super.set_Tag(tag);
   }
   public Object get_Tag_PrintPreviewDialog()
   {
	   return super.get_Tag();
   }
   public boolean get_TabStop_PrintPreviewDialog()
   {
	   return super.get_TabStop();
   }
   public void set_TabStop_PrintPreviewDialog(boolean tab)
   {
	   super.set_TabStop(tab);
   }
   /**
    {@inheritDoc}
    */
   public String get_Text()
   {
	   return super.get_Text();
   }
   /**
    {@inheritDoc}
    */
   public void set_Text(String text)
   {
	   super.set_Text(text);
   }
   public boolean get_TopMost_PrintPreviewDialog()
   {
	   return super.get_TopMost();
   }
   public void set_TopMost_PrintPreviewDialog(boolean topmost)
   {
	   super.set_TopMost(topmost);
   }
   public boolean get_Visible_PrintPreviewDialog()
   {
	   return super.get_Visible();
   }
   public void set_Visible_PrintPreviewDialog(boolean visible)
   {
	   // Also used by the close button to hide the dialog.
	   super.set_Visible(visible);
   }
   public FormWindowState get_WindowState_PrintPreviewDialog()
   {
	   return super.get_WindowState();
   }
   public void set_WindowState_PrintPreviewDialog(FormWindowState windowState)
   {
	   super.set_WindowState(windowState);
   }
   public color get_TransparencyKey_PrintPreviewDialog()
   {
	   return super.get_TransparencyKey();
   }
   public void set_TransparencyKey_PrintPreviewDialog(color value)
   {
	   super.set_TransparencyKey(value);
   }
   public boolean get_UseAntiAlias()
   {
	   return UseAntiAlias;
   }
   public void set_UseAntiAlias(boolean aa)
   {
	   UseAntiAlias = aa;
       // Stores the flag and passes it to the preview control so both report the same value.
       printPreviewControl .set_UseAntiAlias(aa);
   }
   /**
    {@inheritDoc}
    */
   protected void CreateHandle()
   {
	   // Printer settings are checked only when a document is set; with no document the handle is
	   // created with no check.
	   if(get_Document()!=null) 
	   {	   
		   if(!get_Document().get_PrinterSettings().get_IsValid())
           {
               // Throws before super.CreateHandle runs, so base handle creation is skipped when
               // the printer settings are invalid.
               throw new InvalidPrinterException(get_Document().get_PrinterSettings());
           }  
	   }
	   super.CreateHandle();
	   
   } 
   /**
    {@inheritDoc}
    */
   protected void OnClosing(CancelEventArgs e)
   {
	   // Base closing logic and its listeners run first; the preview is then invalidated whatever
	   // those listeners set on e.Cancel.
	   super.OnClosing(e);   
       printPreviewControl.InvalidatePreview();
   }   
   
   /**
    * This method and the other add_/remove_ pairs below register or unregister the handler on
    * Form's event of the same name, with no filtering.
    */
   public void add_VisibleChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_VisibleChanged(value);
   }
   public void remove_VisibleChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_VisibleChanged(value);
   }
   public void add_TextChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_TextChanged(value);
   }
   public void remove_TextChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_TextChanged(value);
   }
   public void add_TabStopChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_TabStopChanged(value);
   }
   public void remove_TabStopChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_TabStopChanged(value);
   }
   public void add_SizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_SizeChanged(value);
   }
   public void remove_SizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_SizeChanged(value);
   }
   public void add_RightToLeftChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_RightToLeftChanged(value);
   }
   public void remove_RightToLeftChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_RightToLeftChanged(value);
   }
   public void add_MinimumSizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_MinimumSizeChanged(value);
   }
   public void remove_MinimumSizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_MinimumSizeChanged(value);
   }
   public void add_MaximumSizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_MaximumSizeChanged(value);
   }
   public void remove_MaximumSizeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_MaximumSizeChanged(value);
   }
   public void add_LocationChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_LocationChanged(value);
   }
   public void remove_LocationChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_LocationChanged(value);
   }
   public void add_ImeModeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_ImeModeChanged(value);
   }
   public void remove_ImeModeChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_ImeModeChanged(value);
   }
   public void add_ForeColorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_ForeColorChanged(value);
   }
   public void remove_ForeColorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_ForeColorChanged(value);
   }
   public void add_FontChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_FontChanged(value);
   }
   public void remove_FontChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_FontChanged(value);
   }
   public void add_EnabledChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_EnabledChanged(value);
   }
   public void remove_EnabledChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_EnabledChanged(value);
   }
   public void add_DockChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_DockChanged(value);
   }
   public void remove_DockChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_DockChanged(value);
   }
   public void add_CursorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_CursorChanged(value);
   }
   public void remove_CursorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_CursorChanged(value);
   }
   public void add_ContextMenuChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_ContextMenuChanged(value);
   }
   public void remove_ContextMenuChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_ContextMenuChanged(value);
   }
   public void add_CausesValidationChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_CausesValidationChanged(value);
   }
   public void remove_CausesValidationChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_CausesValidationChanged(value);
   }
   public void add_BackgroundImageChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_BackgroundImageChanged(value);
   }
   public void remove_BackgroundImageChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_BackgroundImageChanged(value);
   }
   public void add_BackColorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.add_BackColorChanged(value);
   }
   public void remove_BackColorChanged_PrintPreviewDialog(eventHandler value)
   {
       super.remove_BackColorChanged(value);
   }   
    /**
     * Cached Class objects used to look up the handler signatures; each is null until
     * InitializeComponent first loads it through loadClass, then reused.
     */
    static Class objectClass;
    static Class eventArgsClass;
    static Class toolBarButtonClickEventArgsClass;
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message, an
     * unchecked error, so the field-initializing expressions in InitializeComponent need no try
     * block.
     */
    static Class loadClass(String className)
	   {
	       try {
	           return Class.forName(className);
	       } catch (ClassNotFoundException e) {
	           throw new NoClassDefFoundError(e.getMessage());
	       } 
	   } 
}
