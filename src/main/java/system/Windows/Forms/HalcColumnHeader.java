/*
 * Column header label that looks raised and sinks while pressed. The mouse handlers set a pressed
 * flag and a display flag, and paintComponent draws the bevel or its inverse from the display
 * flag.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;

final class HalcColumnHeader extends JLabel implements MouseListener {
	private boolean showClicked = false;
	private boolean clicked = false;
	private boolean clickable = true;
	private boolean clickablestyle = true;

	HalcColumnHeader(){
		super();
		// All three constructors set the same gray background, black text and opacity, and
		// register the label as its own mouse listener.
		setBackground(new Color(212, 208, 200, 255));
		setForeground(Color.black);
		setOpaque(true);
		addMouseListener(this);
	}
	
	HalcColumnHeader(String text){
		super(text);
		setBackground(new Color(212, 208, 200, 255));
		setForeground(Color.black);
		setOpaque(true);
		addMouseListener(this);
	}
	
	HalcColumnHeader(String text, int len) {
		super(text, len);
		setBackground(new Color(212, 208, 200, 255));
		setForeground(Color.black);
		setOpaque(true);
		addMouseListener(this);
	}
	
	public void mouseClicked(MouseEvent e){
	
	}
	
	public void mousePressed(MouseEvent e){
		// Non-clickable headers never enter the pressed state.
		if ( clickable ){
			clicked = true;
			showClicked = true;
		} else {
			showClicked = false;
		}
		repaint();

	}
	
	public void mouseReleased(MouseEvent e){
		if ( clickable ){
			clicked = false;
			showClicked = false;
		} else {
			showClicked = false;
		}
		repaint();
	}
	
	public void mouseEntered(MouseEvent e){
		// Coming back inside while still pressed restores the sunken look. Exiting clears only the
		// display flag, so clicked survives the trip outside.
		if ( clicked ){
			if ( clickable ){
				showClicked = true;
			} else {
				showClicked = false;
			}
			repaint();
		}
	}
	
	public void mouseExited(MouseEvent e){
		showClicked = false;
		repaint();
	}
	
	public void paintComponent(Graphics g){
		super.paintComponent(g);
		
		int width  = getSize().width;
		int height = getSize().height;
		
		Color color1, color2;
		
		if ( showClicked ){
			color1 = Color.black;
			color2 = Color.white;
		} else {
			color1 = Color.white;
			color2 = Color.black;
		}
		
		Color oldcolor;
		oldcolor = g.getColor();
		// Sunken shows black top and left edges, a white right edge and no bottom line; raised
		// shows white top and left edges with black right and bottom. The non-clickable style
		// draws a plain black box.
		if (clickablestyle){
			// Draw the top and the left edge
			g.setColor(color1);
			g.drawLine(0, 0, width, 0);
			g.drawLine(0, 0, 0, height);
			// Draw the bottom and right edge
			g.setColor(color2);
			g.drawLine( width-1, 0, width-1, height-1);
			if (showClicked == false ) {
				g.drawLine(0, height-1, width-1, height-1);
			}
		} else {
			g.setColor(Color.black);
			g.drawLine(0, 0, 0, height-1);
			g.drawLine(0, 0, width-1, 0);
			g.drawLine(0, height-1, width-1, height-1);
			g.drawLine(width-1, 0, width-1, height-1);
		}
		g.setColor(oldcolor);	
	}
	
	void setClickable(boolean clickable) {
		this.clickable = clickable;
		// Disabling clicks clears any sunken display at once.
		if ( showClicked ) {
			showClicked = false;
			repaint();
		}	
	}
	
	void setClickableStyle(boolean able){
		if ( clickablestyle != able ){
			clickablestyle = able;
			repaint();
		}
	}

}
