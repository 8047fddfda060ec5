package system.Windows.Forms;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JPopupMenu;

		class ToolBarButton$2
			implements java.awt.event.ActionListener
		{

			private final ToolBarButton owner;
			private final Color backupcolor;

			ToolBarButton$2(ToolBarButton toolbarbutton, Color color)
			{
				owner = toolbarbutton;
				backupcolor = color;
			}

			/**
			 * A selected toggle is drawn blue. Deselecting it restores the colour captured at
			 * construction.
			 */
			public void actionPerformed(ActionEvent e)
			{
				if (owner.style.value__ == ToolBarButtonStyle.ToggleButton.value__)
					if (owner.leftbutton.isSelected() == true)
						owner.leftbutton.setBackground(Color.blue);
					else
						owner.leftbutton.setBackground(backupcolor);
				// With no arrows shown, clicking the main face opens the menu below it.
				if (owner.parent.get_DropDownArrows() == false && owner.dropmenu != null)
				{
					JPopupMenu me = ((ContextMenu)owner.dropmenu).get_Peer();
					me.show(owner.leftbutton, 0, owner.leftbutton.getSize().height);
				}
			}
		}
