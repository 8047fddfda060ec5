/*
 * Paints each button in layers read from its owning control, in this order: fill, tiled background
 * image, border, flat or 3D press effects, focus frame, icon, then wrapped text, so later layers
 * cover earlier ones. A single shared instance serves every button, so each method reads color,
 * style, alignment and the mouse-over flag through the HalcButton it is given. The nested listener
 * records mouse entry and exit on the button. The press and hover effects in the paint methods
 * depend on that flag together with the model's pressed state.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import system.Drawing.ContentAlignment;
import system.Drawing.SystemColors;
import system.Drawing.image;

/**
 * 用来实现Button控件的UI.按照JDK帮助文档里的建议,自己实现的UI中绝对不可以包含
 * 任何"可设置"的属性,以免因为多个JButton公用一个UI而导致显示不正确.
 * 因此,HalcButtonUI中的所有方法都将带有JComponent或HalcButton参数,并通过该参数
 * 来访问HalcButton中存在的属性值.
 */
class HalcButtonUI  extends BasicButtonUI{
	/**
	 * All buttons share this one instance; createUI returns it whatever component is passed.
	 */
	private static final HalcButtonUI buttonUI = new HalcButtonUI();

    public static ComponentUI createUI(JComponent comp) {
        return buttonUI;
    }

    public void installUI(JComponent comp) {
       super.installUI(comp);
    }

    public void uninstallUI(JComponent comp) {
    	super.uninstallUI(comp);
    }

    /**
     * 创建HalcButtonListener
     * */
    protected BasicButtonListener createButtonListener(AbstractButton b) {
    	// Uses the subclass so that mouse entry and exit update the button's entered flag, which
    	// the paint methods read.
    	return new HalcButtonListener(b);
    }

    /**
     * 执行整个control的绘画
     * */
    public void paint(Graphics g,JComponent comp){
    	// The cast requires this UI to be installed only on HalcButton components.
    	HalcButton btn = (HalcButton)comp;
    	//首先绘制背景(包括背景、背景图片和边框)
    	paintBackground(g,btn);
		paintBackgroundImage(g,btn);
    	paintBorder(g,btn);
    	//绘制FlatStyle效果
    	paintFlatStyle(g,btn);
    	paintControl3D(g,btn);
    	//绘制焦点框
    	paintFocus(g,btn);
    	//绘制图像和文字
    	paintIcon(g,btn);
    	paintText(g,btn);
    }
    
    /**
     * Both gaps are in pixels and drive icon, text and focus-frame placement for every button
     * sharing this UI.
     */
    private int GAP_FOCUSBORDER = 3;//虚线边框与button的间隔
    private int GAP_TEXTFOCUS = 3;//文字和虚线边框的间隔
    
    protected void paintBackground(Graphics g,HalcButton btn){
    	button btnCtrl = btn.getOwner();
    	Color clr = btn.getOwner().get_BackColor().Value;
    	// System style ignores the owner's back color and fills with the system control color.
    	if(btnCtrl.get_FlatStyle().value__==FlatStyle.System.value__){
    		clr = SystemColors.get_Control().Value;
    	}
    	int x=0,y=0,w = btn.getWidth(),h=btn.getHeight();
    	g.setColor(clr);
    	g.fillRect(x,y,w,h);
    }
    
    /**
	 * 绘制背景填充图片
	 * @param g
	 */
	protected void paintBackgroundImage(Graphics g,HalcButton btn){
		button btnCtrl = btn.getOwner();
    	image imgDotNET = btnCtrl.get_BackgroundImage();
    	if(imgDotNET==null)
    		return;
    	// System style shows no background image.
    	if(btnCtrl.get_FlatStyle().value__==FlatStyle.System.value__)
    		return;
		Image img = imgDotNET.getValue();
		int imgWidth = img.getWidth(null);
		int imgHeight = img.getHeight(null);
		int btnWidth = btn.getWidth();
		int btnHeight = btn.getHeight();
		// Each count adds one extra tile so that a partly covered last column or row is still
		// filled; e.g. width 50 with a 20-pixel image gives 50/20+1=3 tiles at x=0, 20 and 40, the
		// last one clipped.
		if(btnWidth>0 && btnHeight>0){
			int hCount = btnWidth/imgWidth + 1;
			int vCount = btnHeight/imgHeight + 1;
			for(int i=0;i<vCount;i++)

			{
				for(int j=0;j<hCount;j++){
					g.drawImage(img,j*imgWidth,i*imgHeight,null); 
				}
			}
		}
	}
	
    protected void paintBorder(Graphics g,HalcButton btn){
    	long flatStyle = btn.getOwner().get_FlatStyle().value__;
    	// Unfocused Standard and System buttons get no line border; their edges come from
    	// paintControl3D instead.
    	if(btn.hasFocus()==false && 
    	  (flatStyle==FlatStyle.Standard.value__ || flatStyle==FlatStyle.System.value__))
    		return;
    	
    	Color clr = btn.getOwner().get_BackColor().Value;
    	if(flatStyle==FlatStyle.Popup.value__){
    		ButtonModel model = btn.getModel();
    		boolean b_Pressed = model.isPressed();
    		boolean b_Entered = btn.getEntered();
    		//Popup模式下,按下且鼠标在按钮范围内时边框与背景同色
    		if(b_Pressed==true && b_Entered==true){/* Nothing */}
			else{
				//其余状态下绘制较暗的边框
				clr = btn.getOwner().get_BackColor().Value.darker();
			}
    	}else if(flatStyle==FlatStyle.System.value__){
    		// Reached only with focus, since unfocused System buttons returned above.
    		clr = Color.black;
    	}
    	int lineWidth = 1;
    	// A focused button gets a 2-pixel border, matching the 2-pixel inset that paintFlatStyle
    	// uses.
    	if(btn.hasFocus()) lineWidth=2;
    	LineBorder border = new LineBorder(clr,lineWidth);
    	int w = btn.getWidth(),h=btn.getHeight();
    	border.paintBorder(btn,g,0,0,w,h);
    }
    
    protected void paintFlatStyle(Graphics g,HalcButton btn){
    	ButtonModel model = btn.getModel();
    	if(model.isEnabled()==false)
    		return;
    	long flatStyle = btn.getOwner().get_FlatStyle().value__;

    	// Flat buttons with a background image skip the fill so the image stays visible.
    	if(flatStyle==FlatStyle.Flat.value__ && 
    			btn.getOwner().get_BackgroundImage()!=null)
    			return;
    	//在有焦点的时候，边框要预留2个像素；否则只需要预留1个像素
    	int gap_border = btn.hasFocus() ? 2 : 1;
    	// The fill is inset inside the border so the border stays intact; e.g. a focused 80x24
    	// button is filled 76x20 at (2,2).
    	int x=gap_border,y=gap_border;
    	int w = btn.getWidth()-2*gap_border,h=btn.getHeight()-2*gap_border;
		boolean b_Pressed = model.isPressed();
		boolean b_Entered = btn.getEntered();
    	// When the button is neither pressed nor entered, no color is set here, so the fill uses
    	// whatever color the earlier steps left on g.
    	if(flatStyle == FlatStyle.Flat.value__){
			//按下和悬停效果
    		if(b_Pressed==true && b_Entered==true){
    			g.setColor(btn.getOwner().get_BackColor().Value.brighter());
    		}else if((b_Pressed==true && b_Entered==false)||
					 (b_Pressed==false && b_Entered==true)){
    			g.setColor(btn.getOwner().get_BackColor().Value.darker());
    		}
    		g.fillRect(x,y,w,h);
    	}else if(flatStyle == FlatStyle.Popup.value__){
    		// Popup draws a white top and left edge while exactly one of pressed and entered
    		// holds, i.e. hovering, or pressed with the mouse dragged outside.
    		if((b_Pressed==true && b_Entered==false)||
    		   (b_Pressed==false && b_Entered==true)){
				g.setColor(Color.white);
				g.drawLine(1,1,btn.getWidth()-2,1);//上白边
				g.drawLine(1,1,1,btn.getHeight()-2);//左白边
    		}
    	}
    }
    
    protected void paintControl3D(Graphics g,HalcButton btn){
    	long flatStyle = btn.getOwner().get_FlatStyle().value__;
    	if(flatStyle == FlatStyle.Standard.value__ || 
    	   flatStyle == FlatStyle.System.value__){
			//在非FlatStyle效果下，绘制3D
			ButtonModel model = btn.getModel();
			boolean b_Pressed = model.isPressed();
			boolean b_Entered = btn.getEntered();
			//控件有focus时,留一个像素的间隔
			int gap = btn.hasFocus() ? 1 : 0;
			int x = gap,y = gap;
			// draw3DRect covers width+1 by height+1 pixels, hence the -1. With focus the rectangle
			// shrinks 1 pixel on each side to sit inside the 2-pixel border.
			int w = btn.getWidth()-1-2*gap,h=btn.getHeight()-1-2*gap;
			//按下且鼠标在按钮内时画凹陷效果，否则画凸起效果
			g.draw3DRect(x,y,w,h,
					((b_Pressed==true && b_Entered==true)==false));
    	}
    }
    
    protected void paintIcon(Graphics g,HalcButton btn){
    	Icon icon = btn.getIcon();
    	if(icon==null)
    		return;
    	long flatStyle = btn.getOwner().get_FlatStyle().value__;
    	//System的按钮无图标
    	if(flatStyle==FlatStyle.System.value__) 
    		return;
    	ButtonModel model = btn.getModel();
		long align = btn.getOwner().get_ImageAlign().value__;   	
		//根据ContentAlignment来计算Icon的绘制位置.
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();
		int btnWidth = btn.getWidth(),btnHeight = btn.getHeight();
		int x=0,y=0;
		// Each of the nine alignments places the icon GAP_FOCUSBORDER in from the chosen edges or
		// centers it; e.g. MiddleRight on a 100x30 button with a 16x16 icon gives x=100-16-3=81
		// and y=(30-16)/2=7. Any other alignment leaves the icon at (0,0).
		if(align == ContentAlignment.TopLeft.value__){
			x = GAP_FOCUSBORDER;
			y = GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.TopCenter.value__){
			x = (btnWidth-iconWidth)/2;
			y = GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.TopRight.value__){
			x = btnWidth-iconWidth-GAP_FOCUSBORDER;
			y = GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.MiddleLeft.value__){
			x = GAP_FOCUSBORDER;
			y = (btnHeight-iconHeight)/2;			
		}else if(align == ContentAlignment.MiddleCenter.value__){
			x = (btnWidth-iconWidth)/2;
			y = (btnHeight-iconHeight)/2;		
		}else if(align == ContentAlignment.MiddleRight.value__){
			x = btnWidth-iconWidth-GAP_FOCUSBORDER;
			y = (btnHeight-iconHeight)/2;		
		}else if(align == ContentAlignment.BottomLeft.value__){
			x = GAP_FOCUSBORDER;
			y = btnHeight-iconHeight-GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.BottomCenter.value__){
			x = (btnWidth-iconWidth)/2;
			y = btnHeight-iconHeight-GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.BottomRight.value__){
			x = btnWidth-iconWidth-GAP_FOCUSBORDER;
			y = btnHeight-iconHeight-GAP_FOCUSBORDER;
		}
		
		// The disabled state paints a grayed copy built by Grayer, and this path requires the icon
		// to be an ImageIcon.
		if(model.isEnabled()){
			icon.paintIcon(btn,g,x,y);
		}else{
			//对于disable状态下的图片,需要变灰.
			ImageIcon imgIcon = (ImageIcon)icon;
			Image img = btn.createImage(Grayer(imgIcon));
			g.drawImage(img,x,y,null);
		}
    }
    
    /**
     * 将图像变灰
     * @param imgIcon
     * @return
     */
    private ImageProducer Grayer(ImageIcon imgIcon){
    	Image img = imgIcon.getImage();
    	// Pixels are grabbed into a w*h array in row-major order with offset 0 and scan width w,
    	// which matches the w*i+j indexing below.
    	int x=0,y=0,w=imgIcon.getIconWidth(),h=imgIcon.getIconHeight();
    	int[] pixels = new int[w*h];
    	int gray = 0;
		PixelGrabber pg = new PixelGrabber(img,x,y,w,h,pixels,0,w);
		// If grabbing fails, the trace is printed and the loop still runs on whatever the array
		// holds.
		try {
			pg.grabPixels();
		} catch (Exception excpt) {
			excpt.printStackTrace();
		}

		for (int i = 0; i < h; i++)
			for (int j = 0; j < w; j++) {
				// Red, green and blue are each scaled by 0.76 and summed, then capped at 255; e.g.
				// (100,100,100) gives 76+76+76=228, while (200,200,200) gives 456, which is
				// clamped to 255.
				gray = (int) (((pixels[w * i + j] >> 16) & 0xff) * 0.76);
				gray += (int) (((pixels[w * i + j] >> 8) & 0xff) * 0.76);
				gray += (int) (((pixels[w * i + j] >> 0) & 0xff) * 0.76);
				gray = Math.min(gray, 255);
				// Writes the gray value into all three channels with a fixed alpha byte of 0xb2,
				// so the grayed icon is also partly transparent.
				pixels[w * i + j] = (0xb2 << 24) | (gray << 16) | (gray << 8) | gray;
			}
		// Returned as a producer, which paintIcon turns into an image through createImage.
		return new MemoryImageSource(w, h, pixels, 0, w);
    }
    
    /**
     * 绘制button上的Text
     * @param g
     * @param btn
     */
    protected void paintText(Graphics g, HalcButton btn){
		// The metrics come from g, so the wrapping measurement matches the font that drawText
		// later draws with.
		FontMetrics fm = g.getFontMetrics();
    	String text = btn.getText();
    	
		//计算文字拆分后的文字行数
		ArrayList al_SubText = new ArrayList();
		int subTextWidth = 0;
		int btnWidth = btn.getWidth();
		int startIndex = 0;
		// Greedy wrap by character width: a line is cut after character i once its width plus the
		// next character's width reaches the button width less GAP_TEXTFOCUS and two
		// GAP_FOCUSBORDER. E.g. width 60 gives a limit of 51, so with 7-pixel characters each line
		// holds 7 characters, because 49+7=56 ≥ 51 after the seventh.
		for(int i=0;i<text.length();i++){
			int curW = fm.charWidth(text.charAt(i));
			int nextW = (i+1==text.length()) ? 0:
						fm.charWidth(text.charAt(i+1));
			subTextWidth += curW;
			if(subTextWidth+nextW>=btnWidth-GAP_TEXTFOCUS-2*GAP_FOCUSBORDER){
				//字符串被做了拆分
				al_SubText.add(text.substring(startIndex,i+1));
				startIndex = i+1;
				subTextWidth=0;
			}
		}
		// The remainder that never reached the limit becomes the last line; empty text yields no
		// lines at all.
		if(startIndex < text.length())
			al_SubText.add(text.substring(startIndex));
		
		int btnHeight=btn.getHeight();
		//button高度太小时不绘制
		if(btnHeight<=13)
			return;
		// A button up to 25 pixels tall draws only the first wrapped line, laid out as a one-row
		// block; taller buttons stack every line.
		if(btnHeight<=25 && al_SubText.size()>0){
			//容纳一行的button
			drawText(g,btn,(String)al_SubText.get(0),0,1);
		}else{
			// With no lines, as with empty text, this loop draws nothing.
			int count = al_SubText.size();
			for(int row=0;row<count;row++){
				drawText(g,btn,(String)al_SubText.get(row),row,count);
			}
		}
    }
    
    /**
     * 在button上绘制字符串
     * @param g
     * @param btn
     * @param text 字符串
     * @param rowIndex 第几行
     * @param rowCount 总共行数
     */
    private void drawText(Graphics g, HalcButton btn,String text,int rowIndex,int rowCount){
    	ButtonModel model = btn.getModel();
    	FontMetrics fm = g.getFontMetrics();
    	int mnemonicIndex = btn.getDisplayedMnemonicIndex(); 
		int middleX = btn.getWidth()/2;
		int middleY = btn.getHeight()/2;	
    	//计算文本占据的宽和高
		int btnWidth = btn.getWidth(),btnHeight = btn.getHeight();
		int textWidth=0;
		for(int i=0;i<text.length();i++){
			textWidth += fm.charWidth(text.charAt(i));
		}
		// textHeight spans the whole block of rowCount lines, so vertical alignment centers or
		// bottoms the block; each row is then offset by rowIndex line heights.
		int textHeight = fm.getHeight()*rowCount;
		
		int x=0,y=0;
		long align = btn.getOwner().get_TextAlign().value__;
		// Left- and right-aligned rows sit GAP_FOCUSBORDER+2 in from the edge. E.g. MiddleCenter
		// on a 100x40 button, with two 15-pixel rows and a 30-wide row, gives x=(100-30)/2=35, and
		// row 1 gets y=(40-30)/2+15=20. An alignment matching none of the nine draws at (0,0).
		if(align == ContentAlignment.TopLeft.value__){
			x = GAP_FOCUSBORDER+2;
			y = rowIndex*fm.getHeight()+GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.TopCenter.value__){
			x = (btnWidth-textWidth)/2;
			y = rowIndex*fm.getHeight()+GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.TopRight.value__){
			x = btnWidth-(textWidth+GAP_FOCUSBORDER+2);
			y = rowIndex*fm.getHeight()+GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.MiddleLeft.value__){
			x = GAP_FOCUSBORDER+2;
			y = (btnHeight-textHeight)/2+rowIndex*fm.getHeight() ;			
		}else if(align == ContentAlignment.MiddleCenter.value__){
			x = (btnWidth-textWidth)/2;
			y = ((btnHeight-textHeight)/2)+rowIndex*fm.getHeight();	
		}else if(align == ContentAlignment.MiddleRight.value__){
			x = btnWidth-(textWidth+GAP_FOCUSBORDER+2);
			y = (btnHeight-textHeight)/2+rowIndex*fm.getHeight() ;			
		}else if(align == ContentAlignment.BottomLeft.value__){
			x = GAP_FOCUSBORDER+2;
			y = btnHeight-textHeight 
			+ rowIndex * fm.getHeight()-GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.BottomCenter.value__){
			x = (btnWidth-textWidth)/2;
			y = btnHeight-textHeight+rowIndex*fm.getHeight()-GAP_FOCUSBORDER;
		}else if(align == ContentAlignment.BottomRight.value__){
			x = btnWidth-(textWidth+GAP_FOCUSBORDER+2);
			y = btnHeight-textHeight+rowIndex*fm.getHeight()-GAP_FOCUSBORDER;
		}
		long flatStyle = btn.getOwner().get_FlatStyle().value__;
		// Pressed non-Flat buttons shift the text down 2 pixels to follow the sunken look.
		if(model.isPressed()==true && flatStyle!=FlatStyle.Flat.value__){
			y=y+2;
		}
		Color clr = btn.getOwner().get_ForeColor().Value;
		if(flatStyle==FlatStyle.System.value__){
			clr = SystemColors.get_ControlText().Value;
		}
		if(model.isEnabled()){
			g.setColor(clr);
			// y is the row's top, so the ascent is added to reach the baseline; the character at
			// the displayed mnemonic index is underlined.
			BasicGraphicsUtils.drawStringUnderlineCharAt(g,text,mnemonicIndex,
					x,y+ fm.getAscent());
		}else{
			g.setColor(Color.gray);
			BasicGraphicsUtils.drawStringUnderlineCharAt(g,text,mnemonicIndex,
					x,y+fm.getAscent());			
			g.setColor(Color.lightGray);
			BasicGraphicsUtils.drawStringUnderlineCharAt(g,text,mnemonicIndex,
					x-1,y-1+fm.getAscent());
		}
    }
    
    /**
     * 绘制button焦点框
     * @param g
     * @param btn
     */
    protected void paintFocus(Graphics g,HalcButton btn){
    	if(btn.hasFocus()){
    		// The frame is inset by GAP_FOCUSBORDER on every side.
    		int x=GAP_FOCUSBORDER,y=GAP_FOCUSBORDER,
        	w=btn.getWidth()-GAP_FOCUSBORDER*2,h=btn.getHeight()-GAP_FOCUSBORDER*2;
    		g.setColor(Color.gray);
    		//Flat模式下画实线焦点框,其他模式下画虚线焦点框
    		long flatStyle = btn.getOwner().get_FlatStyle().value__;
    		// drawRect covers w+1 pixels, hence w-1 for the solid frame; the dashed frame takes w
    		// and h directly.
    		if(flatStyle==FlatStyle.Flat.value__){
    			// A Flat button with a background image shows its solid frame only while pressed
    			// with the mouse inside.
    			if(btn.getOwner().get_BackgroundImage()!=null){
	        		if(btn.getModel().isPressed() && btn.getEntered())
	        			g.drawRect(x,y,w-1,h-1);
    			}else
    				g.drawRect(x,y,w-1,h-1);
    		}else{
    			BasicGraphicsUtils.drawDashedRect(g,x,y,w,h);
    		}
    	}
    }

	/**
	 * Sets the button's entered flag, then runs the base handling for each mouse entry or exit.
	 */
	class HalcButtonListener extends BasicButtonListener{
		private HalcButton btn;
		public HalcButtonListener(AbstractButton b) { 
			super(b);
			// The cast requires the listener to be created for a HalcButton.
			btn=(HalcButton)b;
		}
		
		/**
         * 鼠标进入事件
         * */
        public void mouseEntered(final MouseEvent e) {
        	btn.setEntered(true);
        	super.mouseEntered(e);
        }
        
        /**
         * 鼠标离开事件
         * */
        public void mouseExited(final MouseEvent e) {
        	btn.setEntered(false);
			super.mouseExited(e);
        }
	}

}
