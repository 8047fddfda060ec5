/*
 * Lays out a container that holds a PropertyExpandableCross and a JTable side by side. The cross
 * is sized to its preferred size. The table is placed to the right of a column as wide as
 * CrossInterface.preferreSize plus a gap on each side, and it fills the rest of the width. The
 * minimum and preferred sizes come from the table's preferred size plus that column and the
 * insets.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JTable;

/**
 * Layout for property selection: an expand cross followed by a table.
 */
class PropertyLayout implements LayoutManager {

	private Container target;
	private PropertyGrid pg;
	
	int yGap=0;
	int xGap=1;
	public PropertyLayout(Container target,PropertyGrid pg) {
		this.pg = pg;
		this.target = target;
	}
	
	public void layoutContainer(Container target) {
		Insets insets = target.getInsets();
	    int hsht = insets.top;
	    Dimension totalSize = target.getSize();
	    Component[] comps = target.getComponents();
	    Dimension d = null;
	    for (int i = 0; i < comps.length; i++) {
	        d = comps[i].getPreferredSize();
	        if (comps[i] instanceof PropertyExpandableCross) {
	        	
	          // Only the size is set; the cross keeps whatever location it already has.
	          comps[i].setSize(d.width,d.height);
	        }
	        else if(comps[i] instanceof JTable) {
	          // For example, a width of 200 with zero insets, xGap 1 and a cross 10 wide gives
	          // 200-1-1-10 = 188, and the table is placed at x = 0+1+10+1 = 12.
	          int vud=totalSize.width-insets.left-insets.right-xGap-xGap-CrossInterface.preferreSize.width;
	          comps[i].setSize(vud, d.height);
	          comps[i].setLocation(insets.left+xGap+CrossInterface.preferreSize.width+xGap,hsht);
	        }
	    }
	}

	public Dimension minimumLayoutSize(Container target) {
		  
		  Insets insets = target.getInsets();
		  int hsht = insets.bottom +  insets.top ;
		  int wdth = insets.left +insets.right;
		  int wd=0;
		    
		    Component[] comps = target.getComponents();
		    Dimension d = null;
		    for (int i = 0; i < comps.length; i++) {
		       
		      if (comps[i] instanceof JTable) {
		    	  d=comps[i].getPreferredSize();
		    	  // The insets are added again for each JTable: with one table 50 high and top and
		    	  // bottom insets of 2, max(4, 50)+4 = 54.
		    	  hsht=Math.max(hsht,((JTable)comps[i]).getPreferredSize().height)+insets.bottom + insets.top  ;
		    	  wd=Math.max(wd,((JTable)comps[i]).getPreferredSize().width);
		     }
		    }
		    // Width is left and right insets, plus both gaps, plus the cross column, plus the
		    // widest table.
		    wdth+=xGap+CrossInterface.preferreSize.width+xGap+wd;
		    return new Dimension(wdth, hsht);
	}
  
	public Dimension preferredLayoutSize(Container target) {
		return minimumLayoutSize(target);
	}
  
	public void addLayoutComponent(String name, Component comp) {
		//not used
	}

   	public void removeLayoutComponent(Component comp) {
   		//not used
	}

}
