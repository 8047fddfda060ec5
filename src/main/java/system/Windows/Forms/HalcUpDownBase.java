/*
 * A border-layout panel with the text field in the centre and the two arrow buttons stacked in one
 * 16 px column beside it. The owner works with the public field and buttons directly, and
 * setUpDownAlign moves the column.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * The peer of an up-down control: a text field with a column of up and down arrow buttons, on
 * its right or, after setUpDownAlign(Left), on its left.
 */
class HalcUpDownBase extends JPanel
{
	public JTextField editor = new JTextField();
	public JButton UpButton = new BasicArrowButton(SwingConstants.NORTH);
	public JButton DownButton = new BasicArrowButton(SwingConstants.SOUTH);
	private final JPanel buttons = new JPanel(new GridLayout(2, 1));

	public HalcUpDownBase()
	{
		super(new BorderLayout());
		buttons.add(UpButton);
		buttons.add(DownButton);
		// A width of 16 px; the height of 0 is ignored, because the border layout stretches the
		// column to the height of the field.
		buttons.setPreferredSize(new Dimension(16, 0));
		add(editor, BorderLayout.CENTER);
		add(buttons, BorderLayout.EAST);
	}

	public JTextField getTextField()
	{
		return editor;
	}

	/**
	 * Left (0) puts the buttons before the text, Right (1) after it.
	 */
	public void setUpDownAlign(LeftRightAlignment align)
	{
		// Moves the column to the other side of the border layout; revalidate makes the change
		// take effect on screen.
		remove(buttons);
		add(buttons, align.value__ == 0 ? BorderLayout.WEST : BorderLayout.EAST);
		revalidate();
	}
}
