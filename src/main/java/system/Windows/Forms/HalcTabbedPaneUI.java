/*
 * Basic tabbed pane look with a fixed tab height. When hot tracking is on, it redraws in blue,
 * over the normal title, the title of the tab whose index was last given to set_MouseTrackIndex.
 * The owner pushes the hot-track flag and tracked index through the setters before repainting.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseMotionListener;

import javax.swing.plaf.basic.BasicTabbedPaneUI;

import system.Drawing.SystemColors;

public class  HalcTabbedPaneUI extends BasicTabbedPaneUI
{
	private boolean m_HotTrack=false;
	/**
	 * -1 matches no tab index, so no title is highlighted until an index is set.
	 */
	private int m_mouseTrackIndex=  - 1;
	protected MouseMotionListener mouseMotionListener;	
	
	public void set_HotTrack(boolean _hotTrack){
		if(_hotTrack==m_HotTrack)
			return;
		m_HotTrack=_hotTrack;
	}
	public void set_MouseTrackIndex(int _MouseTrackIndex){
		m_mouseTrackIndex=_MouseTrackIndex;
	}
	
	private Point m_p=null;
	public void set_MousePoint(Point _p){
		m_p=_p;
	}
	
	private Rectangle m_rect=new Rectangle();
	public void set_Rectangle(Rectangle rectangle) {
		m_rect=rectangle;	
	}
	
	protected int calculateTabHeight(int tabPlacement, int tabIndex,int fontHeight) {
		// Every tab is 21 pixels tall, whatever the font height.
		return 21;
	}
	protected void paintText(Graphics g, int tabPlacement,Font font, FontMetrics metrics,int tabIndex,String title, Rectangle textRect,
		boolean isSelected) {
		super.paintText(g,tabPlacement,font,metrics,tabIndex,title,textRect,isSelected);
		// Redraw the title of the hot-tracked tab in the highlight color
		if(m_HotTrack) {
			
			if(m_mouseTrackIndex==tabIndex) {
				// The second setColor replaces the first, so the title is drawn in blue.
				g.setColor(SystemColors.get_HotTrack().Value);
				g.setColor(Color.blue);
				g.drawString(title, textRect.x,textRect.y+metrics.getAscent());
			}
		}
	}
}
