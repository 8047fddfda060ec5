/*
 * Swing password field tied to an owning TextBox, which supplies its fore color, selection and
 * echo character. Its own painting is left to the standard field. DrawString is a separate path:
 * it builds an attributed copy of a string in the owner's color, highlights the selected range,
 * wraps it to the field width and underlines each line. The owner must be set before DrawString or
 * update runs, since both read it directly.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class HalcPasswordField extends JPasswordField {
	/**
	 * Owning TextBox; stays null until set_TextBox is called.
	 */
	private TextBox textbox;
	public HalcPasswordField() {
	}
	public HalcPasswordField(Document doc, String text, int columns) {
		super(doc,text,columns);
	}
	public HalcPasswordField(String text) {
		super(text);
	}
	public HalcPasswordField(int columns) {
		super(columns);
	}
	public HalcPasswordField(String text, int columns) {
		super(text, columns);
	}

	/**
	  * 设置该TextBox
	  * <br>Sets the TextBox that owns this field.
	  * @param textBox1 the owning TextBox
	  * @see TextBox
	  */
	public void set_TextBox(TextBox textBox1) {
		textbox = textBox1;
	}
	/**
	  * 获取该TextBox
	  * Returns the TextBox that owns this field.
	  *@see #set_TextBox
	  */	
	  public TextBox get_TextBox() {
		return textbox;	
	}
	public void paint(Graphics g) {
		super.paint(g);
		return;
	}
	public void DrawString(Graphics g, String str) {
		if (str == null || str.length() == 0) return;
		Color selectColor=new Color(10,36,106);		
		Graphics2D g2d=(Graphics2D)g;
			AttributedString vanGogh = new
		AttributedString(str);
			vanGogh.addAttribute(TextAttribute.FONT,
		g.getFont());
		

						 				 
				// The owner's fore color covers the whole string first; the selection attributes
				// added below override it only on their own range.
				vanGogh.addAttribute(TextAttribute.FOREGROUND,textbox.get_ForeColor().Value);


			int start,end;		
			 start=textbox.get_SelectionStart();
			 // Selection start is read from the owner, but the end is read from the owner's peer
			 // cast to this class, so the peer must be a HalcPasswordField or the cast fails.
			 end=(((HalcPasswordField)textbox.get_Peer())).getSelectionEnd();
			 // An empty or reversed range adds nothing. For start 2 and end 5, the characters at
			 // indices 2, 3 and 4 get the selection background and white text.
			 if(end > start){
			 	vanGogh.addAttribute(TextAttribute.BACKGROUND,selectColor ,start,end);
			 	vanGogh.addAttribute(TextAttribute.FOREGROUND,Color.white ,start,end);
			 }

			
		AttributedCharacterIterator iterator =
		  vanGogh.getIterator();
		int Start =   iterator.getBeginIndex();
		int End =   iterator.getEndIndex();
		LineBreakMeasurer lineMeasurer = new
		  LineBreakMeasurer(iterator, new
		  FontRenderContext(null,false, false));
		lineMeasurer.setPosition(Start);
		int y=0;
		int x= 2;
		float drawPosY = y;
		float drawPosX;
		lineMeasurer.setPosition(Start);
		int formatWidth=super.getWidth();
		// Each pass takes the next line that fits the component width, moves down by its ascent to
		// the baseline, draws it at x 2, then moves down by descent plus leading for the next
		// line.
		while (lineMeasurer.
		  getPosition() < End) {
		TextLayout layout =
		  lineMeasurer.nextLayout(formatWidth);
		drawPosY += layout.getAscent();
		drawPosX = x;
		Rectangle2D rect = layout.getBounds();
		layout.draw(g2d, drawPosX,
		  drawPosY);
		// A line along the baseline, as wide as the laid-out text's bounds, so every drawn line
		// appears underlined.
		g2d.drawLine((int)drawPosX,(int)drawPosY,(int)(drawPosX+rect.getWidth()),(int)drawPosY); 	  
		drawPosY += layout.getDescent() +
		  layout.getLeading();
		}	

	// The owner's password character becomes the echo character after the text is drawn.
	this.setEchoChar(textbox.get_PasswordChar());		
	}
	public void update(){
		this.repaint();	
		// Sets the owner's size to its current value after the repaint, which runs the owner's
		// size setter again.
		textbox.set_Size(textbox.get_Size());	
	
	}
}
