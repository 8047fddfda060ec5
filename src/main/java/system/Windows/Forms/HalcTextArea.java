/*
 * Swing text area tied to an owning TextBox. It uses standard painting only for left-aligned text
 * with HideSelection on; otherwise it paints itself. In that case, paint fills the background,
 * draws a border that depends on the installed border type, and passes the text to DrawString.
 * DrawString wraps the text to the area width, aligns each line by the owner's TextAlign,
 * highlights the selection and underlines each line. paint reads the owner on every call, so the
 * owner must be set before the area is shown.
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

import javax.swing.JTextArea;
import javax.swing.border.LineBorder;
import javax.swing.plaf.basic.BasicBorders;
import javax.swing.text.Document;

public class HalcTextArea extends JTextArea {
	private TextBox textbox;
	public HalcTextArea() {}
	public HalcTextArea(Document doc) {
		super(doc);
	}
	public HalcTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
	}
	public HalcTextArea(int rows, int columns) {
		super(rows, columns);
	}
	public HalcTextArea(String text) {
		super(text);
	}
	public HalcTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
	}

	/**
	  * 设置该TextBox
	  * <br>Sets the TextBox that owns this area.
	  * @param textBox1 the owning TextBox
	  * @see TextBox
	  */
	public void set_TextBox(TextBox textBox1) {
		textbox = textBox1;
	}
	/**
	  * 获取该TextBox
	  * Returns the TextBox that owns this area.
	  * @see #set_TextBox
	  */	
	  public TextBox get_TextBox() {
		return textbox;	
	}
	public void paint(Graphics g) {
		// Only left alignment together with HideSelection true goes through standard Swing
		// painting; every other combination takes the custom path below.
		if(((system.Enum) textbox.get_TextAlign()).value__==((system.Enum) HorizontalAlignment.Left).value__ && textbox.get_HideSelection()){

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

				if(this.getBorder()!=null){
					// A LineBorder gets a black raised 3D outline one pixel inside the edges. A
					// FieldBorder gets a raised 3D fill in the background color still set above.
					// Any other border is covered by a plain background fill.
					if( this.getBorder() instanceof LineBorder) {


						g.setColor(Color.black);
								
						g.draw3DRect(0,0,width-1,height-1,true);
					}	
					else if(this.getBorder() instanceof BasicBorders.FieldBorder){

						g.fill3DRect(0,0,width-2,height-2,true);
					}
					else
						g.fillRect(0,0,width,height);
				}
	    }
		

		if (textstr != null) {
			DrawString(g, textstr);}
   		}

	}
	public void DrawString(Graphics g, String str)
	 	 {
		if (str == null || str.length() == 0) return;
		Color selectColor=new Color(10,36,106);		

		// Any exception while drawing is caught and ignored, leaving whatever was drawn up to that
		// point.
		try{
			Graphics2D g2d=(Graphics2D)g;

			AttributedString vanGogh = new AttributedString(str);

					vanGogh.addAttribute(TextAttribute.FONT,g.getFont());			 
				vanGogh.addAttribute(TextAttribute.FOREGROUND,textbox.get_ForeColor().Value);

			int start,end;		
			 	// Both selection bounds come from the owner's peer cast to this class, so the peer
			 	// must be a HalcTextArea.
			 	start=((HalcTextArea)textbox.get_Peer()).getSelectionStart();
				 end=((HalcTextArea)textbox.get_Peer()).getSelectionEnd();
			 if(end > start)
			 {
				vanGogh.addAttribute(TextAttribute.BACKGROUND,selectColor ,start,end);
			 	vanGogh.addAttribute(TextAttribute.FOREGROUND,Color.white ,start,end);
			 }

			

		AttributedCharacterIterator iterator =
		  vanGogh.getIterator();
		int Start =   iterator.getBeginIndex();
		int End = iterator.getEndIndex();
		LineBreakMeasurer lineMeasurer = new
		  LineBreakMeasurer(iterator, new
		  FontRenderContext(null,false, false));
		lineMeasurer.setPosition(Start);


		float drawPosY=0;
		float drawPosX;
		float formatWidth=this.getWidth();

        int height=this.getHeight();
		int width=this.getWidth();

		


		int fontHeight=this.getFontMetrics(g.getFont()).getHeight();
		int fontWidth=this.getFontMetrics(g.getFont()).stringWidth(str);	
	int	linecount=0;
	// The first pass only advances the measurer line by line to count lines; the measurer is reset
	// to Start before the drawing pass.
	while(lineMeasurer.getPosition() < End)

		{
			

			lineMeasurer.nextLayout(formatWidth);
			
			linecount++;
		}	

		int x=2;
		int y= 0;
		drawPosY = y;
		lineMeasurer.setPosition(Start);

		int i=0;
		while (lineMeasurer.getPosition() < End)

				{

			TextLayout layout =lineMeasurer.nextLayout(formatWidth);

				drawPosY += layout.getAscent();
				drawPosX = x;
		Rectangle2D rect = layout.getBounds();

		// This line's characters run from the previous line end i to the measurer's new position.
		// They are measured with the font's metrics to decide placement.
		String linestr=str.substring(i,lineMeasurer.getPosition());

		int linestrwidth=this.getFontMetrics(g.getFont()).stringWidth(linestr);

		i=lineMeasurer.getPosition();

		// Alignment applies only when the line is narrower than the area. With width 100 and a
		// 40-pixel line, Center draws at x 30 and Right at x 60. Left alignment and lines as wide
		// as the area start at x 2.
		if(formatWidth > linestrwidth)

		{
		 if(((system.Enum) textbox.get_TextAlign()).value__==((system.Enum) HorizontalAlignment.Center).value__)
				
				{
					x=(width-linestrwidth)/2;
					drawPosX = x;
					
				}else if(((system.Enum) textbox.get_TextAlign()).value__==((system.Enum) HorizontalAlignment.Right).value__) 
				{
					x=width-linestrwidth;
					drawPosX = x;
					
					
				}
				else{
					drawPosX=2;
				}
				}
		else
			drawPosX=2;	
		
		layout.draw(g2d, drawPosX,
		  drawPosY);
		// A line along the baseline, as wide as the layout bounds, underlines the drawn line.
		g2d.drawLine((int)drawPosX,(int)drawPosY,(int)(drawPosX+rect.getWidth()),(int)drawPosY); 
		

		drawPosY += layout.getDescent() +
		  layout.getLeading();
			}	



		}catch(Exception ex){
			} 
	}
	 public void update(){
	 	repaint();	
		// Sets the owner's size to its current value after the repaint, which runs the owner's
		// size setter again.
		textbox.set_Size(textbox.get_Size());	
	 }
}
