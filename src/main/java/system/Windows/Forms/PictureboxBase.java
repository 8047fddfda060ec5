/*
 * Swing panel that paints a PictureBox. It keeps its own copy of the image and the size mode and
 * computes the image rectangle from them and the owner's size. It draws the background and then
 * the image, and forwards the paint to the owner's OnPaint.
 */
package system.Windows.Forms;

import system.Drawing.Size;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;

public class PictureboxBase extends javax.swing.JPanel {

	 image imag;
	 PictureBoxSizeMode sizeMode;
	 PictureBox pbox =null;
	 public PictureboxBase(PictureBox pbox){
	    	this.pbox = pbox;
		sizeMode = pbox.sizeMode;
		this.setSize(100, 50);
		 
	    }
public void update(java.awt.Graphics g){
	paint(g);
}
public void paint(java.awt.Graphics g){
	super.paint(g);
        rectangle rect = get_ImageRectangle();
        // The background image is stretched over the whole panel before the foreground image is
        // drawn.
        if(pbox.get_BackgroundImage() != null)g.drawImage(pbox.get_BackgroundImage().getValue(),0,0, this.getSize().width,this.getSize().height,PictureboxBase.this);
    	if(imag != null ){
    		// The image rectangle is shifted and shrunk by the border insets. For example, with
    		// 1-pixel insets a 64x32 rectangle at 0,0 is drawn at 1,1 as 62x30.
    		int x = rect.get_X() + this.getInsets().left;
    		int y = rect.get_Y() + this.getInsets().bottom;
    		int width = rect.get_Width() - this.getInsets().left - this.getInsets().right;
    		int height = rect.get_Height() - this.getInsets().bottom - this.getInsets().top;
    		g.drawImage(imag.getValue(),x,y,width,height,PictureboxBase.this);
    	}
    	
    	pbox.OnPaint(new PaintEventArgs(new graphics(g),rect)); 

	 if(!pbox.isHerit){
		
	 }
}
/**
 * With no image this returns an empty rectangle at 0,0. Normal and AutoSize place the image at 0,0
 * at its own size, and StretchImage takes the owner's size. A zero owner width or height falls
 * back to the image size.
 */
public rectangle get_ImageRectangle(){
        rectangle rect=null ;
        Size size = null;
	    rect = new rectangle(0,0,0,0);
	    if(imag == null)return rect;
	    switch((int)sizeMode.value__){
	    case 0: case 2: //Normal, AutoSize
	        rect.set_Size(imag.get_Size());
	        return rect;
	    case 1:  //StretchImage
	        size = pbox.get_Size();
	        if(size.get_Width() == 0 || size.get_Height() ==0)size = imag.get_Size(); //this is to prevent
	        rect.set_Size(size);								//invalid Rectangle
	        return rect;
	    // Example: a 100x50 control and a 40x20 image give x=(100-40)/2=30 and y=(50-20)/2=15.
	    // With the zero-size fallback both offsets become 0.
	    case 3:  //CenterImage
	        rect.set_Size(imag.get_Size());
	        size = pbox.get_Size();
	        if(size.get_Width() == 0 || size.get_Height() ==0)size = imag.get_Size(); //this is to prevent
	        								//invalid Rectangle
	        int x = (size.get_Width()-rect.get_Width())/2;
	        rect.set_X(x);
	        int y = (size.get_Height()-rect.get_Height())/2;
	        rect.set_Y(y);
	        return rect;
	   }
	 return rect;
}
/**
 * In AutoSize the panel is resized to the image. The returned rectangle is the same one that paint
 * uses.
 */
public rectangle setImage(image img){
	imag = img;
	if(this.sizeMode.value__ == 2){
        rectangle rect = get_ImageRectangle();
		int width = rect.get_Width();
		int height = rect.get_Height();
		this.setSize(width,height);
	}
	 return get_ImageRectangle();
   }
/**
 * In AutoSize the owner control, not only the panel, takes the image size, which is 0x0 when there
 * is no image.
 */
public void setSizeMode(PictureBoxSizeMode psm){
 sizeMode = psm;
if(this.sizeMode.value__ == 2){
    rectangle rect = get_ImageRectangle();
    int width = rect.get_Width();
    int height = rect.get_Height();
    pbox.set_Size(new Size(width,height));
   }
    
   }
}
