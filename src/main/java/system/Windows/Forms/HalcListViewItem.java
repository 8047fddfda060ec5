/*
 * Renders one list view row as a Swing panel with absolute layout: a text label, one extra label
 * per sub-item column, an optional checkbox, and an image and grid lines drawn in paintComponent.
 * setHalcListView must be called and listviewitem assigned before init, setSubItem or painting,
 * since those dereference halclistview, listview and listviewitem without null checks. The panel
 * listens to its own mouse, key, item, motion and focus events. These forward checkbox state to
 * listviewitem, tell single from double clicks through firstClick and clicktimeout, select on
 * hover after a delay thread, and run label editing on halclistview's shared text area between
 * BeginEdit and EndEdit.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

import system.Drawing.Bitmap;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.EventArgs;

final class HalcListViewItem extends JPanel implements MouseListener,KeyListener,ItemListener,MouseMotionListener,FocusListener{
	private JLabel			text;				//label show item's text
	/**
	 * Drawn by paintComponent at imagex; init resets it to null and reloads it from the view's
	 * image list.
	 */
	private image			_image = null;		//image shown
	private int				imagex = 0;			//x location of image
	private HalcListView	halclistview = null;
	private ListView		listview = null;	//listview target
	private boolean			isSelected = false;	//flag
	private boolean			isFocused = false;	//flag
	/**
	 * Index 0 is the text label itself, added in the constructor, so sub-item 0 and the item text
	 * share one JLabel.
	 */
	private Vector			subitems = new Vector();
	private JCheckBox		checkbox = null;
	private Cursor 			Hand_Cursor = new Cursor(Cursor.HAND_CURSOR);
	private Cursor			Default_Cursor = new Cursor(Cursor.DEFAULT_CURSOR);
	private JScrollPane		editor = null;	//editor
	/**
	 * Must be assigned before init, setSubItem, setSelected or any mouse handling runs, because
	 * all of them read it without a null check.
	 */
	ListViewItem 			listviewitem = null;
	private Font			textfont;		//font for text
	
	HalcListViewItem(){
		// Null layout: every child is placed only by explicit setBounds calls in init, setSubItem,
		// setCheckBox and BeginEdit.
		this.setLayout(null);
		this.setOpaque(true);
		this.setBackground(Color.white);
		this.addMouseListener(this);
		this.addKeyListener(this);
		text = new JLabel("");
		text.setOpaque(true);
		text.setBackground(Color.white);
		// White on white until init, setSubItem or setSelected applies the item's real colours.
		text.setForeground(Color.white);
		text.setHorizontalAlignment(JLabel.LEFT);
		text.addMouseListener(this);
		text.addKeyListener(this);
		text.addMouseMotionListener(this);
		
		this.add(text);

		checkbox = new JCheckBox("");
		checkbox.addItemListener(this);
		checkbox.addMouseListener(this);
		checkbox.setBounds(0,0,13,13);
		// Hidden until setCheckBox is called with isVisible true.
		checkbox.setVisible(false);
		checkbox.setBackground(Color.white);
		checkbox.setBorderPaintedFlat(true);
		checkbox.setBorder(new EtchedBorder(Color.black,Color.black));
		this.add(checkbox);
		
		subitems.add(text);

		this.setSize(43, 20);
	}

    /**
     * Paints the image first, then grid lines at each column boundary; lines are drawn only when
     * the list view has GridLines on.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
		int x = imagex;
		int y = 0;

		if(_image!=null){
			Dimension imagesize = halclistview.getsmallImageSize();
			int imgWidth = imagesize.width;
			int imgHeight = imagesize.height;
			//large icon view
			if(((system.Enum)listview.get_View()).value__==((system.Enum)view.LargeIcon).value__){
				imagesize = halclistview.getlargeImageSize();
				imgWidth = imagesize.width;
				imgHeight = imagesize.height;
				
				x = (getSize().width-32)/2;
				
				imgWidth = imgWidth>32?32:imgWidth;
				imgHeight = imgHeight>32?32:imgHeight;
				if(imgWidth<=0)
					imgWidth = 32;
				if(imgHeight<=0)
					imgHeight = 32;
			}else{
				// Outside LargeIcon, a non-positive small image size falls back to the row height,
				// giving a square icon.
				if(imgWidth<=0)
					imgWidth = getSize().height;
				if(imgHeight<=0)
					imgHeight = getSize().height;
			}
			
			// The Bitmap is built at the chosen width and height on every paint.
			Bitmap newbit = new Bitmap(_image,imgWidth,imgHeight);

			Image drawimage = newbit.getValue();
			g.drawImage(drawimage, x, y, null);
		}
		
		// Without grid lines, painting ends after the image.
		if(!listview.get_GridLines())
			return;
		
		int width = this.getBounds().width;
		int height = this.getBounds().height;

		Color oldcolor = g.getColor();
		Color color = Color.gray;
		g.setColor(color);
		
		Vector headers = halclistview.columnHeaders;
		if(headers!=null)
			for(int i=0;i<headers.size();i++){
				JLabel label = ((ColumnHeader)headers.get(i)).getLabel();
				// Each line sits 2 px left of its header label's x; lines whose x falls outside
				// 0..width are skipped.
				x = label.getLocation().x-2;
				if(x<0 ||x>width)
					continue;
				g.drawLine(x, 0, x, height);
			}
		//draw last line
		x = halclistview.getSpaceHeader().getLocation().x - 2;	
		g.drawLine(x, 0, x, height);
	
		g.setColor(oldcolor);
    }
    
    //set the label of the sub item at the given order, creating missing labels
    void setSubItem(int x,int width,int order,String str){
    	if(order>=subitems.size()){	//if need increase then create
    		for(int i=subitems.size();i<=order;i++){
    			JLabel l = new JLabel("");
    			l.setOpaque(true);
    			l.setHorizontalAlignment(JLabel.LEFT);
        		l.addMouseListener(this);
        		l.setVisible(false);
    			this.add(l);
    			subitems.addElement(l);
    		}
    	}
    	
    	JLabel l = (JLabel)subitems.get(order);
    	l.setText(str);
 	    // Without grid lines the label is 2 px wider, so it overlaps the gap where a grid line
 	    // would otherwise be drawn.
 	    if(halclistview.showGridLine)
 	    	l.setBounds(x,0,width,getSize().height);	
 	    else
 	    	l.setBounds(x,0,width+2,getSize().height);	
    	l.setVisible(true);
    	color fcolor, bcolor;

    	// Selected rows show white on blue in column 0, or in every column under FullRowSelect;
    	// other columns keep their normal style.
    	if(listviewitem.get_Selected()){	//if selected(blue)
    		if(order==0||listview.get_FullRowSelect()){	//if first column or full row select
    			// White's alpha (255) is reused for both colours.
    			int alpha = Color.white.getAlpha();
	    		int r = Color.white.getRed();
	    		int g = Color.white.getGreen();
	    		int b = Color.white.getBlue();
	    		fcolor = color.FromArgb(alpha,r,g,b);	//set fore color
	    		r = Color.blue.getRed();
	    		g = Color.blue.getGreen();
	    		b = Color.blue.getBlue();
	    		bcolor = color.FromArgb(alpha, r, g, b);	//set backcolor
	    	}else{
	    		// Sub-item colours and fonts come either from the item as a whole or from the
	    		// sub-item at this order, depending on UseItemStyleForSubItems.
	    		if(listviewitem.get_UseItemStyleForSubItems()){	//if use item's style
    	    		fcolor = listviewitem.get_ForeColor();
	    			bcolor = listviewitem.get_BackColor();
	    			font sf = listviewitem.get_Font();
	    			// A null font leaves textfont unchanged, so the label keeps the font set by an
	    			// earlier call.
	    			if(sf!=null)
	    				textfont = sf.peer;
	    		}
	    		else{		//else use sub's style
	    			fcolor = listviewitem.get_SubItems().get_Item(order).get_ForeColor();
		    		bcolor = listviewitem.get_SubItems().get_Item(order).get_BackColor();
		    		font sf = listviewitem.get_SubItems().get_Item(order).get_Font();
					if(sf!=null)
						textfont = sf.peer;
		    	}
	    	}
	    }else{		//if not selected
	    	if(listviewitem.get_UseItemStyleForSubItems()){	//if use item's style
	    		fcolor = listviewitem.get_ForeColor();
    			bcolor = listviewitem.get_BackColor();
    			font sf = listviewitem.get_Font();
    			if(sf!=null)
    				textfont = sf.peer;
    		}
    		else{		//else use sub style
    			fcolor = listviewitem.get_SubItems().get_Item(order).get_ForeColor();
	    		bcolor = listviewitem.get_SubItems().get_Item(order).get_BackColor();
	    		font sf = listviewitem.get_SubItems().get_Item(order).get_Font();
				if(sf!=null)
					textfont = sf.peer;
	    	}	
    	}
    	Color jc;
    	// A null fore colour falls back to the list view's fore colour; a null back colour falls
    	// back to white.
    	if(fcolor==null){
    		fcolor = listview.get_ForeColor();
    	}
    	jc = fcolor.Value;
        l.setForeground(jc);
        if(bcolor==null)
        	jc = Color.white;
        else
        	jc = bcolor.Value;
    	l.setBackground(jc);
    	
    	l.setFont(textfont);
    }
    
    /**
     * Must run before any other method, since it sets both halclistview and listview.
     */
    void setHalcListView(HalcListView container){
    	halclistview = container;
    	listview = container.getListView();
    }
    
    /**
     * Tells the container first, then syncs the checkbox only if it differs. That change fires
     * itemStateChanged, which calls listviewitem.set_Checked.
     */
    void setChecked(boolean checked){
    	halclistview.setChecked(listviewitem, checked);
    	if(checkbox.isSelected()!=checked)
    		checkbox.setSelected(checked);
    }
    
    void setCheckBox(boolean isVisible, boolean state, int x){
    	if(!isVisible){
			checkbox.setVisible(false);
		}else{
			int height = this.getSize().height;
			// The 17x17 box is bottom-aligned: a row 20 high puts it at y = 3.
			int y = height-17;
    		checkbox.setBounds(x,y,17,17);
			if(!checkbox.isVisible())
				checkbox.setVisible(true);
			// A changed state fires itemStateChanged, so the item's Checked value follows.
			checkbox.setSelected(state);
		}
    }
    
    HalcListView getHalcListView(){
    	return this.halclistview;
    }

    ListView getListView(){
    	return this.listview;
    }
    
    String getText(){
    	// While editing, the text being typed in the shared edit area counts as the item text.
    	if(editor!=null&&editor.isVisible()){
    		return halclistview.edit.getText();
    	}
    	if(text==null)
    		return "";
    	return text.getText();
    }
    
    void setText(String str){
    	
    	if(text!=null)
    		text.setText(str);
    	else{
    		text = new JLabel(str);
		text.setOpaque(true);
    	}
    	
    	// Keeps an open editor in step with the new text.
    	if(editor!=null&&(editor.isVisible()))
		halclistview.edit.setText(str);
    }
    
    void setBackColor(Color c){
    	text.setBackground(c);
    	
    	for(int i=0;i<subitems.size();i++){
    		((JLabel)subitems.get(i)).setBackground(c);
    	}
    }
    
    void setForeColor(Color c){
    	text.setForeground(c);
    	
    	for(int i=0;i<subitems.size();i++){
    		((JLabel)subitems.get(i)).setForeground(c);
    	}
    }
    
    void setSmallImage(image img,int x){
    	// A null image is ignored and the previous image stays.
    	if(img==null)
    		return;
    	_image = img;
    	imagex = x;
  	    if(_image!=null){
    	    repaint();
  	    }
    }
    
    /**
     * Resets the image, syncs the label text and colours with listviewitem, then lays out the
     * label for the given view and loads the image for it. In Details view nothing is laid out
     * here; the column labels come from setSubItem.
     */
    void init(view _view){
    	int x;
    	color scolor;
    	ImageList largeImageList;
    	ImageList smallImageList;
    	// Uses the panel bounds as they are now, so the panel must be sized before init is called.
    	Rectangle r = this.getBounds();
    	int width = r.width;
    	int height = r.height;
    	
    	_image = null;
    	this.setVisible(true);
    	
    	if(text.getText()!=null)
	    	if(text.getText().equals(listviewitem.get_Text())==false)
	    		text.setText(listviewitem.get_Text());	
    	
	    // Selected rows are white on blue; otherwise a null back colour becomes white and a null
	    // fore colour falls back to the list view's.
	    if(listviewitem.get_Selected()){
    		    text.setBackground(Color.blue);
    		    text.setForeground(Color.white);
	    }else{
	    	Color jcolor;
	    	scolor = listviewitem.get_BackColor();
	    	if(scolor!=null)
	    		jcolor = scolor.Value;
	    	else
	    		jcolor = Color.white;
	    	
	    	text.setBackground(jcolor);
	    	
	    	scolor = listviewitem.get_ForeColor();
	    	
	    	if(scolor!=null)
	    		jcolor = scolor.Value;
	    	else
	    		jcolor = listview.get_ForeColor().Value;
    	  text.setForeground(jcolor);
	    }
	  	
      largeImageList = listview.get_LargeImageList();
      smallImageList = listview.get_SmallImageList();
    	
    	if(_view.value__==((system.Enum)view.LargeIcon).value__){
    		if(largeImageList==null){
    			// Without a large image list the label takes the full width, leaving 11 px at the
    			// bottom.
    			text.setBounds(1,0,width-1,height-11);
    		}else{
    			// With a large image list the label starts at y = 32, below the 32 px image slot
    			// that paintComponent fills.
    			text.setBounds(1,32,width-1,height-32);
    			
    			int imageindex = listviewitem.get_ImageIndex();
			  
			  if(imageindex>-1){
    				// A bad image index throws; the exception is swallowed and _image stays null,
    				// so no image is drawn.
    				try{
    				image simage = largeImageList.get_Images().get_Item(imageindex);
    				_image = simage;
    			}catch(Exception ex){}
    			}
    		}
    		if(listviewitem.get_Font()!=null)
      		   text.setFont(listviewitem.get_Font().peer);
    		text.setVisible(true);
    	}else if(_view.value__==((system.Enum)view.List).value__){
    		
    		x = 1;
	    	// A checkbox shifts the label right. For example, width 100 with checkboxes and a 16
	    	// px small image gives x = 1+19+16 = 36 and width = 100-20+17 = 97.
	    	if(listview.get_CheckBoxes()){
	    		x += 19;
	    		width -= 20;
	    	}
	    		
	    		if(smallImageList==null){
	    		}else{
	    			int imageindex = listviewitem.get_ImageIndex();
	    			
	    			if(imageindex>-1){
	    				try{
	    				image simage = smallImageList.get_Images().get_Item(imageindex);
	    				_image = simage;
	    				if(_image!=null)
	    				imagex = x;
	    			}catch(Exception ex){}
	    			}
	    		    
	    			x += halclistview.getsmallImageSize().width;
	    			width += halclistview.getsmallImageSize().width +1 ;
	    		}
	    		text.setBounds(x,0,width,height);	
	    		try{
	    		  // A null item font makes the .peer access throw; it is caught and the label
	    		  // keeps its font.
	    		  text.setFont(listviewitem.get_Font().peer);
	    		} catch(Exception ex)
	    		{}
	    		text.setVisible(true);
    	}else if(_view.value__==((system.Enum)view.Details).value__){
    		
    	}
	    else if(_view.value__==((system.Enum)view.SmallIcon).value__){
    		// SmallIcon reserves 20 px for a checkbox and the small image width, and the label
    		// fills the rest. This branch does not load _image; it stays null unless setSmallImage
    		// is called afterwards.
    		x = 0;
	    	if(listview.get_CheckBoxes())
	    		x += 20;
	    	if(smallImageList==null){
	    	}else{
	    		x += halclistview.getsmallImageSize().width;
	    	}
	    	text.setBounds(x,0,this.getBounds().width-x,this.getBounds().height);
	    	try{
	    		text.setFont(listviewitem.get_Font().peer);
	    	}catch(Exception e){}
	    	text.setVisible(true);
    	}
    }
    
    //Hide unused labels from index
    void hideUnwantedLabels(int index){
    	// Passing 0 also hides the main text label, since it sits at index 0.
    	for(int i=index;i<subitems.size();i++)
    		((JLabel)subitems.get(i)).setVisible(false);
    }
	

    /**
     * Selecting paints white on blue across all labels under FullRowSelect, or only on the text
     * label otherwise. Deselecting restores the item or sub-item colours, defaulting to black on
     * white, and ends any open edit.
     */
    void setSelected(boolean s){
    	this.isSelected = s;
    	if(isSelected){
    		if(listview.get_FullRowSelect()){
	    		for(int i=0;i<subitems.size();i++){
	    			JLabel label = (JLabel)subitems.get(i);
		    		label.setBackground(Color.blue);
		    		label.setForeground(Color.white);
		    	}
		    }
    		else{
    			text.setBackground(Color.blue);
    			text.setForeground(Color.white);
    		}
    		if(_image!=null){
	    	}
    	}else{
    		Color jfc,jbc;
    		
    		if(listviewitem.get_UseItemStyleForSubItems()==false){
    			// Walks the item's sub-items; if there are more sub-items than labels, get throws
    			// and the loop stops at the first missing label.
    			int subcount = listviewitem.get_SubItems().get_Count();
    				
	    		for(int i=0;i<subcount;i++){
	    			ListViewItem.ListViewSubItem listviewsubitem = listviewitem.get_SubItems().get_Item(i);
	    			
	    			color sforecolor = listviewsubitem.get_ForeColor();
	    			color sbackcolor = listviewsubitem.get_BackColor();
	    			
	    			if(sforecolor==null)
	    				jfc=Color.black;
	    			else
	    				jfc=sforecolor.Value;
	    			if(sbackcolor==null)
	    				jbc=Color.white;
	    			else
	    				jbc=sbackcolor.Value;
	    			
	    			try{
	    			JLabel label = (JLabel)subitems.get(i);
	    			label.setBackground(jbc);
	    			label.setForeground(jfc);
	    			}catch(Exception ex){break;}
	    		}
    		}else{
    			
    			color sforecolor = listviewitem.get_ForeColor();
    			
    			if(sforecolor==null)
    				jfc=Color.black;
    			else
    				jfc=sforecolor.Value;
    			
    			color sbackcolor = listviewitem.get_BackColor();
    			
    			if(sbackcolor==null)
    				jbc=Color.white;
    			else
    				jbc=sbackcolor.Value;
    			
	    		for(int i=0;i<subitems.size();i++){
	    			JLabel label = (JLabel)subitems.get(i);
	    			label.setForeground(jfc);
	    			label.setBackground(jbc);
	    		}
    		}
    		
    		if(editor!=null)
    			EndEdit();
    	}
    }
   		
	/**
	 * OneClick activation fires on any label click; TwoClick fires only when the item is already
	 * selected. A plain click with no modifier on an item that is already selected and focused,
	 * and that did not activate, starts label editing instead of changing the selection.
	 */
	void OnMouseClicked(MouseEvent e){
		Object obj = e.getSource();
		if(obj instanceof JLabel){
			EventArgs args = null;
			ItemActivation ia = listview.get_Activation();
			if(ia.value__==((system.Enum)ItemActivation.OneClick).value__){
				args = new EventArgs();
				listview._OnItemActivate(args);
			}else if(ia.value__==((system.Enum)ItemActivation.TwoClick).value__ && listviewitem.get_Selected()){
				args = new EventArgs();
				listview._OnItemActivate(args);
			}
			//a plain click on the selected, focused item starts label editing
			if(!e.isShiftDown() && !e.isControlDown() && listviewitem.get_Selected()
				&& listviewitem.get_Focused() && args==null){
				BeginEdit();
				return;
			}
			this.text.requestFocus();
			listviewitem.set_Focused(true);
			halclistview.focusedItem = listviewitem;
			// In single-select mode all others are cleared first. Ctrl then toggles this item's
			// selection, a plain click selects only this item, and Shift leaves the current
			// selection as it is.
			if(!listview.get_MultiSelect())
				halclistview.releaseAllSelected();
			if(e.isControlDown()){
				isSelected = !isSelected;
				listviewitem.set_Selected(this.isSelected);
				return;
			}
			if(!e.isShiftDown()){
				halclistview.releaseAllSelected();
				listviewitem.set_Selected(true);
			}
		}
	}
	
	//mouse double clicked
	void OnMouseDBClicked(MouseEvent e){
		Object obj = e.getSource();
		if(obj instanceof JLabel){
			if(e.isControlDown()||e.isShiftDown()){
			}else
			halclistview.releaseAllSelected();
			
			EventArgs args = null;
			ItemActivation ia = listview.get_Activation();		
			if(ia.value__==((system.Enum)ItemActivation.Standard).value__){
				args = new EventArgs();
				listview._OnItemActivate(args);
			}
			listviewitem.set_Selected(true);
		}
	}
	
	/**
	 * Click state shared with the forClick thread: the first click sets firstClick and clears
	 * clicktimeout, and a later click seen while clicktimeout is still false is treated as a
	 * double click.
	 */
	boolean firstClick = false;
	boolean secondClick = false;
	boolean clicktimeout = false;
 	public void mouseClicked(MouseEvent e) {
 		Object obj = e.getSource();
 		// Clicks outside the text label are ignored unless FullRowSelect is on.
 		if(obj!=text && halclistview.listview.get_FullRowSelect()==false)
 			return;
 		
 		if(!firstClick){
 			firstClick = true;
 			clicktimeout = false;
 			forClick thread = new forClick(this,e);
 			thread.start();
 		}else if(!clicktimeout){
 			secondClick = true;
 			OnMouseDBClicked(e);
 		}
	}
 	/**
 	 * Hover selection: waits 400 ms and selects the item only if the pointer is still on a label.
 	 */
 	static class forMouseEnter extends Thread{
 		MouseEvent e;
 		private final HalcListViewItem owner;
		 		forMouseEnter(HalcListViewItem owner,MouseEvent e){
					 this.owner=owner;
					 this.e=e;
 		}
 		public void run(){
 			try{
 				Thread.sleep(400);
 				if(owner.mouse_on_label){
 					// Other selections are cleared unless this row is already selected or Ctrl was
 					// held; single-select mode always clears them.
 					if(!owner.isSelected&&!e.isControlDown())
					 owner.halclistview.releaseAllSelected();
					if(owner.listview.get_MultiSelect()==false)
						owner.halclistview.releaseAllSelected();
					owner.listviewitem.set_Selected(true);
					owner.halclistview.focusedItem = owner.listviewitem;
				 }
 			}catch(InterruptedException iex){}
 		}
 	}
  	public void mousePressed(MouseEvent e) {
	}
 	public void mouseReleased(MouseEvent e) {}
 	boolean mouse_on_label = false;
  	/**
  	 * Sets the cursor for the activation mode (a hand where a click activates the item) and marks
  	 * the pointer as on a label. With HoverSelection on, an unselected item starts the delayed
  	 * selection thread.
  	 */
  	public void mouseEntered(MouseEvent e) {
 		Object obj = e.getSource();
		if(obj!=text && halclistview.listview.get_FullRowSelect()==false)
 			return;
		if(obj instanceof JLabel){
 			ItemActivation ia = listview.get_Activation();
 			if(ia.value__==((system.Enum)ItemActivation.Standard).value__)
 				text.setCursor(Default_Cursor);
 			else if(ia.value__==((system.Enum)ItemActivation.OneClick).value__)
 				text.setCursor(Hand_Cursor);
 			else if(ia.value__==((system.Enum)ItemActivation.TwoClick).value__){
 				if(listviewitem.get_Selected())
 					text.setCursor(Hand_Cursor);
 				else{
 					text.setCursor(Default_Cursor);
 				}
 			}
 			mouse_on_label = true;
 			if(listview.get_HoverSelection()){
 				if(listviewitem.get_Selected())
 					return;
 				forMouseEnter thread = new forMouseEnter(this,e);
 				thread.start();
 			}
 		}
	}
 	public void mouseExited(MouseEvent e) {
	 Object obj = e.getSource();
 		if(obj instanceof JLabel){
 			mouse_on_label = false;
 		}
 	}
 
	public void keyTyped(KeyEvent e) {}
	public void keyPressed(KeyEvent e) {
		Object obj = e.getSource();
		// Enter in the shared edit area commits the edit through EndEdit and returns focus to the
		// label.
		if(obj==halclistview.edit){
			if(e.getKeyCode()==KeyEvent.VK_ENTER){
				
				String str;
				
				str = halclistview.edit.getText();
				int len = str.length();
				str = str.substring(0,len);
				
				halclistview.edit.setText(str);
				EndEdit();
				text.requestFocus();
				return;
			}
		}
	}
	public void keyReleased(KeyEvent e) {}
	/**
	 * Keeps listviewitem's Checked value in step with the checkbox, whether the user clicked it or
	 * setChecked or setCheckBox changed it.
	 */
	public void itemStateChanged(ItemEvent e) {
		Object obj = e.getSource();
		if(obj==checkbox){
			boolean state = checkbox.isSelected();
			listviewitem.set_Checked(state);
		}
	}
	public void mouseDragged(MouseEvent e) {
		Object obj = e.getSource();
		
		if(obj==text){
			int modifier = e.getModifiers();
			MouseButtons button;
			// The modifiers are compared exactly, so any other value, such as a button held with
			// Shift, maps to Middle.
			if(modifier == InputEvent.BUTTON1_MASK)
				button = MouseButtons.Left;
			else if(modifier == InputEvent.BUTTON3_MASK)
				button = MouseButtons.Right;
			else
				button = MouseButtons.Middle;
			
			ItemDragEventArgs arg = new ItemDragEventArgs(button,listviewitem);
		
			listview._OnItemDrag(arg);
		}
	}
	public void mouseMoved(MouseEvent e) {}
	public void focusGained(FocusEvent e) {
	}
	public void focusLost(FocusEvent e) {
		Object obj = e.getSource();
		// The edit area losing focus commits the edit the same way Enter does.
		if(obj instanceof JTextArea){
			
			EndEdit();
		}
	}
	
	
	/**
	 * Fires BeforeLabelEdit with an empty label; a handler that sets CancelEdit stops the edit.
	 * Otherwise it borrows the container's scroll pane and text area, hides the label and lays the
	 * editor 1 px inside the label's bounds. The key and focus listeners added here are removed
	 * again in EndEdit.
	 */
	void BeginEdit(){
		int index = listviewitem.get_Index();
		LabelEditEventArgs arg = new LabelEditEventArgs(index,"");
		listview._OnBeforeLabelEdit(arg);	//trigger BeginEdit event
		if(arg.get_CancelEdit())	//cancel
			return;
		editor = halclistview.getTextArea(this);
		halclistview.edit.setText(text.getText());	//copy text
		halclistview.edit.setBackground(Color.pink);	
		halclistview.edit.setForeground(Color.black);
		halclistview.edit.setVisible(true);
		text.setVisible(false);
		editor.setVisible(true);
		halclistview.edit.selectAll();
		halclistview.edit.addKeyListener(this);
		halclistview.edit.addFocusListener(this);
		editor.setBounds(text.getBounds().x+1,
		text.getBounds().y+1,text.getBounds().width-2,text.getBounds().height-2);
	    this.add(editor);
		halclistview.edit.requestFocus();	//focused at once
	}
	
	//End Edit
	synchronized void EndEdit(){
		// A null editor means no edit is open, so repeated calls (Enter followed by focus loss) do
		// nothing.
		if(editor==null)	//invalid
			return;
		
		int index = listviewitem.get_Index();	//check for differences first
		String labelstr = "";			//set label as "" indicate unchanged
  	    if(!halclistview.edit.getText().equals(text.getText()))
  	     labelstr = halclistview.edit.getText();	//text changed
 		LabelEditEventArgs arg = new LabelEditEventArgs(index,labelstr);
 		
		listview._OnAfterLabelEdit(arg);
		// The new text goes to both the label and the item unless an AfterLabelEdit handler
		// cancelled it.
		if(arg.get_CancelEdit()==false){	//if not cancel
		  	text.setText(halclistview.edit.getText());
	  	listviewitem.set_Text(halclistview.edit.getText());
		}
		//End Edit
  	    halclistview.edit.removeKeyListener(this);
  	    halclistview.edit.removeFocusListener(this);
  	    try{
  	    	this.remove(editor);
  	    }catch(Exception ex){
  	    }
  	    // A null editor marks the row as no longer editing for getText, setText and setSelected.
  	    editor = null;
  	    text.setVisible(true);
	}	
}
