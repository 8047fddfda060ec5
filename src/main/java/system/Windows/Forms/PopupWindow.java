/*
 * Small undecorated window owned by a frame that shows one line of text on a pale label. It hides
 * itself on any key press, mouse press or loss of focus in either the window or the label.
 * showPopupWindow sets the text, sizes the window to fit it and moves it. It then asks for focus
 * so that the next key press or focus loss closes it.
 */
package system.Windows.Forms;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JWindow;

class PopupWindow extends JWindow implements FocusListener,KeyListener,MouseListener {

	public PopupWindow(Frame frame){
		super(frame);
		comp = frame;
		fnt = new Font("DialogInput",Font.PLAIN,12);
		this.getContentPane().setLayout(null);
		// The black content pane shows as a 1-pixel border around the label, which is placed at
		// 1,1 below.
		this.getContentPane().setBackground(java.awt.Color.black);
		label.setForeground(java.awt.Color.black);
		label.setBackground(new java.awt.Color(255,255,235));
		label.setAlignment(java.awt.Label.CENTER);
		this.getContentPane().add(label);
		this.setFont(fnt);
		label.addFocusListener(PopupWindow.this);
		this.addFocusListener(PopupWindow.this);
		label.addKeyListener(PopupWindow.this);
		this.addKeyListener(PopupWindow.this);
		label.addMouseListener(PopupWindow.this);
		this.addMouseListener(PopupWindow.this);
	}
	private Label label = new Label();
	private Font fnt = null;
	java.awt.Component comp = null;
	/**
	 * Lets the window take focus; requestFocus in showPopupWindow and the focus-lost handler rely
	 * on this.
	 */
	public boolean isFocusTraversable(){
		return true;
	}

	public void keyPressed(KeyEvent e) {
		this.hide();
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	public void mousePressed(MouseEvent e) {
		this.hide();
	}

	public void mouseReleased(MouseEvent e) {}

	public void focusGained(FocusEvent e) {}

	public void focusLost(FocusEvent e) {
		this.hide();
	}
	
	public void showPopupWindow(String content, int x, int y){
		// A null content keeps the previous label text, and the sizing below measures the
		// label text.
		if(content != null){
			label.setText(content);
		}
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(fnt);
		label.setFont(fnt);
		// The label is the text width + 4 and the window the text width + 6. For example, text 50
		// wide with font height 15 gives a 54x19 label in a 56x21 window, leaving a 1-pixel black
		// edge.
		label.setBounds(1,1,fm.stringWidth(label.getText()) + 4,fm.getHeight() + 4);
		this.setSize(fm.stringWidth(label.getText()) + 6,fm.getHeight() + 6);
		this.setLocation(x,y);
		// Shown only when hidden, so repeated calls just move and resize the window already open.
		if(!this.isShowing()){
			this.setVisible(true);
			this.show();
		}
		this.requestFocus();
	}
	
}
