/*
 * Swing text pane tied to an owning RichTextBox that can also draw a string itself, using the
 * owner's selection color and font and showing URLs in blue. For URL detection, getCountOfUrl
 * counts each prefix in the text, and Deal is then called that many times per prefix. Each call
 * records one URL's start and end in the shared map and masks it so the next call finds the next
 * one. DrawString then colors every recorded range before wrapping lines to the pane width.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

import system.Collections.DictionaryEntry;
import system.Collections.IEnumerator;
import system.Collections.hashtable;

public class HalcRichTextBox extends JTextPane{
	private RichTextBox rtbox;
	/**
	 * Maps a URL's start index to its exclusive end index in the drawn string. Deal fills it and
	 * DrawString reads it; nothing shown clears it, so entries remain from earlier draws.
	 */
	private hashtable hash=new hashtable();
	public HalcRichTextBox() {}
	  public RichTextBox get_RichTextBox()
	  {
	    return rtbox;
	  }

	  public void set_RichTextBox(RichTextBox box)
	  {
	    this.rtbox = box;
	  }
	public HalcRichTextBox(StyledDocument doc){
		super(doc);	

	}	
	 private void DrawString(Graphics g, String str, int x, int y)
	 {
		if (str == null || str.length() == 0) return;
		int x0=0,y0=0;
		try{
			Graphics2D g2d=(Graphics2D)g;
			AttributedString vanGogh = new AttributedString(str);				
			vanGogh.addAttribute(TextAttribute.FOREGROUND,getForeground());
			vanGogh.addAttribute(TextAttribute.FONT,getFont());
			// Selection bounds come from the owner's peer. The color and font below apply only
			// when the owner has them set and the range is non-empty.
			x0 = rtbox.get_Peer().getSelectionStart();
			y0 = rtbox.get_Peer().getSelectionEnd();
			if (rtbox.get_SelectionColor() != null && y0 > x0)
			vanGogh.addAttribute(TextAttribute.FOREGROUND, rtbox.get_SelectionColor().Value, x0, y0);	

			if (rtbox.get_SelectionFont() != null && y0 > x0)
			vanGogh.addAttribute(TextAttribute.FONT,rtbox.get_SelectionFont().peer, x0, y0);
			// str1 is the working copy that Deal rewrites, while the attributed string keeps the
			// original text.
			if(rtbox.get_DetectUrls()){
						
				String str0=str,str1=str0;
				int count1=getCountOfUrl(str1,"http://",0);
				int count2=getCountOfUrl(str1,"www.",0);	
				int count3=getCountOfUrl(str1,"ftp:",0);
							
				// Each Deal call masks the first remaining occurrence, so one call per counted
				// occurrence walks through all of them. Counts come from the unmasked text, so
				// extra calls that find nothing return the string unchanged.
				for(int i=0;i<count1;i++)
					str1=Deal(str1,"http://");
				for(int j=0;j<count2;j++)	
					str1=Deal(str1,"www.");
				for(int k=0;k<count3;k++)	
					str1=Deal(str1,"ftp:");
					
				// Later addAttribute calls override earlier ones on the same range, so URL blue
				// replaces the selection color where they overlap.
				IEnumerator ie=hash.GetEnumerator();
				while (ie.MoveNext_IEnumerator()) {
					DictionaryEntry entry =
				(DictionaryEntry) ie.get_Current_IEnumerator();
											    	
			    	int a=(Integer) entry.get_Key();
			    	int b=(Integer) entry.get_Value();
			    	if(a < b){
		        		vanGogh.addAttribute(TextAttribute.FOREGROUND,Color.blue ,a,b);
			    		}	
				}
			    				
			}	
					
			AttributedCharacterIterator iterator =
			vanGogh.getIterator();
			int End =	iterator.getEndIndex();

			// Unlike the text field classes, layout here uses the graphics context's own font
			// render context.
			LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(iterator, g2d.getFontRenderContext());

			int drawPosY = 0;
			float drawPosX;
			float formatWidth=super.getWidth();


			while (lineMeasurer.
			  getPosition() < End) {
			TextLayout layout =
			  lineMeasurer.nextLayout(formatWidth);
			drawPosY += layout.getAscent();
			// Every line starts at the given x, and the first baseline sits one ascent below the
			// top of the pane.
			drawPosX = x;

			layout.draw(g2d, drawPosX,
			  drawPosY);
		
			drawPosY += layout.getDescent() +
			  layout.getLeading();
				}
		}catch(Exception ex){	
		} 
	 } 
	 public void update(){
	 	repaint();
	 	
	 
	 }
	 	 
	 
	// Masks the first occurrence of str1 up to the next space and records its range for highlighting
	private String Deal(String str,String str1){
			String newstr="";	
			String replacedStr="";
			String head="";
			String middle="";
			String end="";
			String newString="";
			if(str.indexOf(str1) != -1){
						
				int i=str.indexOf(str1);
							
				int j=str.indexOf(" ",i);
						
				if(j == -1){
					newstr=	str.substring(i);
					j=str.length();
					}
				else
					newstr=	str.substring(i,j);
	
				replacedStr=getReplacedString(newstr);
	
				// A range is recorded only when the prefix starts the string or follows a space,
				// but the text is masked either way so the next call moves past it.
				if(i > 0) 
				
				{	
					if(str.charAt(i-1) == ' ')
						hash.set_Item(new Integer(i),new Integer(j));
				
				}
				if(i == 0) 
				
					hash.set_Item(new Integer(i),new Integer(j));
				head=str.substring(0,i);
				middle=replacedStr;
				// j is never -1 here, because the no-space case set it to the string length. The
				// mask has the same length, so map indices still match the original string.
				if(j != -1) end=str.substring(j);
				newString=String.valueOf(new StringBuffer(String.valueOf(head)).append(middle).append(end));
				
				str=newString;
				
						
			}	
			return str;						
	}	
		
	/**
	 * Builds a run of "A" characters as long as str, so masking keeps every later index in place.
	 */
	private String getReplacedString(String str){
			String newstr="";
			int k=str.length();
			for(int i=0;i<k;i++){
				newstr=String.valueOf(String.valueOf(newstr)).concat(String.valueOf("A"));
				
			}
			return newstr;	
	}
			
	int count=0;	
	public int getCountOfUrl(String str,String url,int count){
			try{
				if(str.indexOf(url) != -1)
				{	count++;
				}
		
				String newstr="";
	
				newstr=str.substring(str.indexOf(url)+url.length());
				count=getCountOfUrl(newstr,url,count);
				}catch(Exception ex){}
		
			return count;	
	}
}
