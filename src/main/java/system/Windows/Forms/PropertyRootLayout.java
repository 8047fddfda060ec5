/*
 * Positions the grid's top panel, property area and comment box inside the target container. The
 * top strip is as tall as the topPanelLab1 icon; the remaining height goes three quarters to
 * midPanel and one quarter to commentText, or wholly to midPanel when help is hidden. Sizes are
 * taken from the stored target, not from the container passed in.
 */
package system.Windows.Forms;

class PropertyRootLayout implements java.awt.LayoutManager {
	private java.awt.Container target;
	PropertyGrid pg;

	public PropertyRootLayout(java.awt.Container targetContainer, PropertyGrid grid) {
		target = targetContainer;
		pg = grid;
	}

	public void layoutContainer(java.awt.Container c) {
		java.awt.Dimension targetSize = target.getSize();
		java.awt.Component[] children = c.getComponents();
		int topHeight = pg.topPanelLab1.getIcon().getIconHeight();
		for (int i = 0; i <children.length; i++) {
			if (children[i].equals(pg.topPanel)) {
				children[i].setLocation(0, 0);
				children[i].setSize(targetSize.width, topHeight);
			} else if (children[i].equals(pg.commentText)) {
				// With a 400-pixel target and a 25-pixel icon, 375 remains: midPanel gets 281 and
				// commentText starts at 306 with height 93, integer division leaving one pixel
				// unused.
				pg.commentText.setLocation(0, topHeight + (targetSize.height - topHeight) * 3 / 4);
				pg.commentText.setSize(targetSize.width, (targetSize.height - topHeight) * 1 / 4);
			} else if (children[i].equals(pg.midPanel)) {
				if (pg.get_HelpVisible()) {
					pg.midPanel.setLocation(0, topHeight);
					pg.midPanel.setSize(targetSize.width, (targetSize.height - topHeight) * 3 / 4);
				} else {
					pg.midPanel.setLocation(0, topHeight);
					pg.midPanel.setSize(targetSize.width, (targetSize.height - topHeight));
				}
			}
		}
	}

	public java.awt.Dimension minimumLayoutSize(java.awt.Container c) {
		// Fixed at 100 by 200; the preferred size returns the same.
		return new java.awt.Dimension(100, 200);
	}

	public java.awt.Dimension preferredLayoutSize(java.awt.Container c) {
		return minimumLayoutSize(c);
	}

	public void addLayoutComponent(String s, java.awt.Component c) {
	}

	public void removeLayoutComponent(java.awt.Component c) {
	}
	

}
