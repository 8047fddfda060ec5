/*
 * Holds what a handler needs to draw one list item: graphics, font, bounds, index, state and
 * colors. The color getters switch to system highlight colors when bit 1 of the state is set. The
 * drawing helpers paint the background and, when the state allows, the focus rectangle using those
 * colors.
 */
package system.Windows.Forms;

import system.Drawing.Brush;
import system.Drawing.SolidBrush;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;

public class DrawItemEventArgs extends EventArgs{
	public static final String AN_iNET = "system.windows.forms";
	 
		public color backColor;
		public color foreColor;
		public font font;
		public graphics graphics;
	    public int index;
	    public rectangle rect;
	    public DrawItemState state;
	    
	    public DrawItemEventArgs(){}
	    
	    /**
	     * Without explicit colors, the WindowText and Window system colors are used.
	     */
	    public DrawItemEventArgs(graphics graphics,font font,rectangle rect,int index,DrawItemState state)
	    {
	    	this.graphics = graphics;
	        this.font = font;
	        this.rect = rect;
	        this.index = index;
	        this.state = state;
	        this.foreColor = SystemColors.get_WindowText();
	        this.backColor = SystemColors.get_Window(); 
	    }
	    
	    public DrawItemEventArgs(graphics graphics,font font,rectangle rect,int index,DrawItemState state,color foreColor,color backColor)
	    {
	        this.graphics = graphics;
	        this.font = font;
	        this.rect = rect;
	        this.index = index;
	        this.state = state;
	        this.foreColor = foreColor;
	        this.backColor = backColor;
	    }
	    /**
	     * Uses the graphics' current clip bounds as the item rectangle and marks the item
	     * Selected. Font, index and both colors are left unset, so the color getters return null
	     * unless bit 1 of the state is set.
	     */
	    public DrawItemEventArgs(graphics graphics)
	    {
	        this.graphics = graphics;
	        int x = graphics.Value.getClipBounds().x;
	        int y = graphics.Value.getClipBounds().y;
	        int w = graphics.Value.getClipBounds().width; 
	        int h = graphics.Value.getClipBounds().height; 
	        this.rect =new rectangle(x, y, w, h);
	        this.state = DrawItemState.Selected;
	    }
	    
	    public color get_BackColor() {
			// When bit 1 of the state is set, the stored color is ignored and Highlight is returned.
			// get_ForeColor returns HighlightText in the same case.
			if((((system.Enum) state).value__ & 1)!=1)
				return backColor;
			return SystemColors.get_Highlight();
		}
	    
	    public rectangle get_Bounds(){
	    	return this.rect;
	    }
	    
		public font get_Font() {
			return this.font;
		}

		public color get_ForeColor() {
			if((((system.Enum) state).value__ & 1)!=1)
				return foreColor;
			return SystemColors.get_HighlightText();
		}

		public graphics get_Graphics() {
			return graphics;
		}

	    public int get_Index(){
	    	return index;
	    }
	    
	    public DrawItemState get_State() {
			return state;
		}
	    
	    public void Dispose(){
	    	graphics.Dispose();
	    }
	    
	    /**
	     * Fills the bounds with a solid brush of get_BackColor, so a highlighted state paints the
	     * highlight color. Any exception is printed rather than thrown.
	     */
	    public void DrawBackground(){
	    	try {
	    		Brush brush = null;
	    		brush = new SolidBrush(get_BackColor());
	    		get_Graphics().FillRectangle(brush,rect);
	    		brush.Dispose();
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    }

	    
	    public void DrawFocusRectangle(){
	    	// draw only when focused and the no-focus-rectangle flag is not set
	    	if ((((system.Enum) state).value__ & 16) != 16)
	    		return;
	    	if ((((system.Enum) state).value__ & 512) == 512)
	    		return;
	    	// Passes the highlight-aware fore and back colors, so the rectangle matches the item's
	    	// current state.
	    	ControlPaint.DrawFocusRectangle(get_Graphics(), rect, get_ForeColor(), get_BackColor());
	    }
	    
}
