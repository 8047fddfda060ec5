/*
 * Swing menu item bound to a menuItem that must be set with set_MenuItem before painting, because
 * paint reads it without a null check. When the bound item does not show shortcuts, paint replaces
 * the standard look with a background fill and wrapped text drawn by DrawString. When the item is
 * owner drawn, the DrawItem and MeasureItem events are raised after the item has been painted.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

import system.Drawing.graphics;

public class HalcMenuItem extends JMenuItem {
		private menuItem item;

		public HalcMenuItem(){}
		
		public HalcMenuItem(String str){
			super(str);
		}

		public HalcMenuItem(Action action){
			super(action);
		}

		public HalcMenuItem(Icon icon){
			super(icon);	
		}

		public HalcMenuItem(String text, Icon icon){
			super(text, icon);
		}

		public HalcMenuItem(String text, int mnemonic){
			super(text, mnemonic);
		}

		public void set_MenuItem(menuItem value){
			item = value;
		}
		
		public menuItem get_MenuItem(){
			return item;
		}
		
		public void paint(Graphics g){
			if(item.get_ShowShortcut())
				super.paint(g);
			else{
				int h = (int) this.getSize().getHeight();
        		int w = (int) this.getSize().getWidth();
				// Only an opaque item fills its background before the text is drawn.
				if (this.isOpaque()) {
					g.setColor(this.getBackground());
					g.fillRect(0, 0, w , h );
				}
						
				String str = this.getText();

				DrawString(g,str);
			}
				
			// Runs after the built-in or manual painting, so an owner-draw handler draws on top of
			// it.
			if(item.get_OwnerDraw()){
				graphics graphics = new graphics(g);
				item.OnDrawItem(new DrawItemEventArgs(graphics));
				item.OnMeasureItem(new MeasureItemEventArgs(graphics, item.get_Index()));
			}
		}
		
		/**
		 * Does nothing for null or empty text. Otherwise it indents the text with six spaces,
		 * draws it in black with the item's font, and wraps it to the item's width with
		 * LineBreakMeasurer.
		 */
		public void DrawString(Graphics g,String str){
		    if ((str == null) || (str.length() == 0)) {
		      return;
		    }
		    
		    Graphics2D g2d = (Graphics2D)g;
		    str = "      " + str;
		    AttributedString vanGogh = new AttributedString(str);
		    vanGogh.addAttribute(TextAttribute.FOREGROUND, Color.black,0,str.length());
		    vanGogh.addAttribute(TextAttribute.FONT, getFont(),0,str.length());
		    
		    AttributedCharacterIterator iterator = vanGogh.getIterator();		    

		    int End = iterator.getEndIndex();
		    

		    LineBreakMeasurer lineMeasurer =      
		      new LineBreakMeasurer(iterator,g2d.getFontRenderContext());

		    int drawPosY = 0;
		    float formatWidth = super.getWidth();
		    while (lineMeasurer.getPosition() < End) {
		      TextLayout layout = lineMeasurer.nextLayout(formatWidth);
		      // Each line is drawn at x = 3 with its baseline one ascent down; descent plus
		      // leading then moves to the next line.
		      drawPosY += layout.getAscent();
			  float drawPosX = (float)3;
		      layout.draw(g2d, drawPosX, drawPosY);
		      drawPosY += layout.getDescent() + layout.getLeading();
		    }
  			}
}
