/*
 * Swing text field tied to an owning TextBox. With HideSelection on, it uses standard painting.
 * Otherwise it fills its background, draws a border that depends on the installed border type, and
 * passes its text to DrawString. DrawString draws the text in the owner's fore color, highlights
 * the selected range, wraps at the field width and underlines each line. The owner must be set
 * before painting, since paint reads it on every call.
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

import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.text.Document;

public class HalcTextField extends JTextField {
	private TextBox textbox;
	public HalcTextField() {
	}
	public HalcTextField(Document doc, String text, int columns) {
		super(doc,text,columns);
	}
	public HalcTextField(String text) {
		super(text);
	}
	public HalcTextField(int columns) {
		super(columns);
	}
	public HalcTextField(String text, int columns) {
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
	  * @see #set_TextBox
	  */	
	  public TextBox get_TextBox() {
		return textbox;	
	}
	public void paint(Graphics g) {
		// HideSelection true uses standard Swing painting; false takes the custom path that draws
		// the selection itself.
		if(textbox.get_HideSelection()){
		super.paint(g);



		} else{
		String textstr = getText();
		int width=0;
		int height=0;
			height=(int)getSize().getHeight();
		 	width=(int)getSize().getWidth();
			if(isOpaque() ){
				g.setColor(this.getBackground());
				g.fillRect(0, 0,width,height);

				// A LineBorder gets a black raised 3D outline; a FieldBorder gets a raised 3D fill
				// two pixels short of the edges; any other border gets a full-size raised 3D fill.
				// The fills use the background color set above.
				if(this.getBorder()!=null){
					if( this.getBorder() instanceof LineBorder) {
						g.setColor(Color.black);
						
						g.draw3DRect(0,0,width-1,height-1,true);
					}	
					else if(this.getBorder() instanceof BasicBorders.FieldBorder){
						g.fill3DRect(0,0,width-2,height-2,true);
					}
					else
					g.fill3DRect(0,0,width,height,true);
				}
		
	}
		

		if (textstr != null) {
			DrawString(g, textstr);
			}	
   		}
	}
	public void DrawString(Graphics g, String str)
	 	 {
		if (str == null || str.length() == 0) return;
		Color selectColor=new Color(10,36,106);		
		Graphics2D g2d=(Graphics2D)g;
			AttributedString vanGogh = new
		AttributedString(str);
			vanGogh.addAttribute(TextAttribute.FONT,
		g.getFont());
		
		

				 				 
				vanGogh.addAttribute(TextAttribute.FOREGROUND,textbox.get_ForeColor().Value);
			int start,end;		
			 	// Both selection bounds come from the owner's peer cast to this class, so the peer
			 	// must be a HalcTextField.
			 	start=((HalcTextField)textbox.get_Peer()).getSelectionStart();
				end=((HalcTextField)textbox.get_Peer()).getSelectionEnd();
			// An empty or reversed range adds nothing. For start 1 and end 4, indices 1 to 3 get
			// the selection background and white text over the owner's fore color.
			if(end > start)
			{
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
		// Each pass takes the next line that fits the field width, drops to its baseline by the
		// ascent, draws it at x 2, then moves down by descent plus leading.
		while (lineMeasurer.
		  getPosition() < End)
		{
		TextLayout layout =
		  lineMeasurer.nextLayout(formatWidth);
		drawPosY += layout.getAscent();
		drawPosX = x;
		Rectangle2D rect = layout.getBounds();
		layout.draw(g2d, drawPosX,
		  drawPosY);
		// A line along the baseline, as wide as the layout bounds, underlines each drawn line.
		g2d.drawLine((int)drawPosX,(int)drawPosY,(int)(drawPosX+rect.getWidth()),(int)drawPosY); 	  
		drawPosY += layout.getDescent() +
		  layout.getLeading();
		}	
	}
	 public void update(){
	 	repaint();    
		// Sets the owner's size to its current value after the repaint, which runs the owner's
		// size setter again.
		textbox.set_Size(textbox.get_Size());	


	 }
}
