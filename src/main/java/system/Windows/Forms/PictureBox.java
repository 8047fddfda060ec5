/*
 * Wraps a Swing panel (PictureboxBase) as a forms control that shows one image with a border style
 * and a size mode. The setters for the image and the size mode push the new value into the panel,
 * which works out where the image sits. In AutoSize mode (value 2) the control resizes itself to
 * the image, and SetBoundsCore replaces any requested size with the image size. The panel's paint
 * calls back into OnPaint, and OnResize repaints for the modes whose layout depends on the control
 * size. The remaining members register handlers under event keys defined by Control.
 */
package system.Windows.Forms;

import javax.swing.BorderFactory;

import system.Drawing.Size;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public class PictureBox extends Control {
	public static final String AN_iNET="system.windows.forms";

	public PictureBox(){
		// The panel keeps a back reference to this control and copies sizeMode, which is already
		// Normal because field initializers run before the constructor body.
		pb = new PictureboxBase(PictureBox.this); 
		this.setControl(pb); 
		this.set_Size(new Size(100,50)); 
	}

	 /**
	  * This initializer runs before the constructor body, so it does not overwrite the panel
	  * assigned in the no-argument constructor.
	  */
	 PictureboxBase pb=null;

	public PictureBox(TransparentProxy rp){
		super(rp);
	}

 
	
/**
 * Gets or sets the border of a PictureBox.
 * @return System.Windows.Forms.BorderStyle
 */
public BorderStyle get_BorderStyle(){
    return this.borderStyle;
}
/**
 * Gets or sets the border of a PictureBox.
 * @param value  - BorderStyle
 */
public  void set_BorderStyle(BorderStyle value){
  // Compared by reference, so only a different instance changes the border and raises
  // StyleChanged.
  if(this.borderStyle != value){
	javax.swing.border.Border border = null; 
    this.borderStyle = value;
    // Value 1 gives a black line border and 2 a lowered bevel. Value 0 and any other value leave
    // border null, which removes the panel's border.
    switch((int)value.value__){
    	case 1: {
        //Single
    	  border = BorderFactory.createLineBorder(java.awt.Color.black); 
    		    
    	}break;
    	case 2:{
        //Fixed3D
    	  border = BorderFactory.createLoweredBevelBorder();
       }break;
        case 0:
        default: 
         //None
      break;
      }
     
      this.pb.setBorder(border);
    this.OnStyleChanged(EventArgs.Empty);

      }
 }
 
 
/**
 * Only AutoSize (2) acts here: the client area becomes the image size, or the current size when
 * there is no image. Other modes leave the size unchanged.
 */
public void AdjustSize(){
    switch((int)this.sizeMode.value__){
    case 2: 
        this.set_ClientSize(this.GetPreferredSize());
        return;
	}
 } 
/**
 * Returns the image size when an image is set, otherwise the control's current size, so AutoSize
 * with no image keeps the present size.
 */
public Size GetPreferredSize(){
if (this._image != null){
	return _image.get_Size();
 }
    return get_Size();
}

protected ImeMode get_DefaultImeMode(){
    return ImeMode.Alpha;
     }
 private BorderStyle borderStyle = BorderStyle.None; 
     
 public Size get_DefaultSize(){
    return new Size(100,50);
    }

/**
 * Gets or sets the image that will be displayed by the control.
 * @return Image
 */
public image get_Image(){
 return this._image;
}

public image _image;
/**
 * Gets or sets the image that will be displayed by the control.
 * @param img  - image
 */
public void set_Image(image img){
     // Stored before AdjustSize so that GetPreferredSize already sees the new image.
     this._image = img;
     rectangle rect = null;
     AdjustSize();
    try {
     // The panel records the image and returns its layout rectangle. A NullPointerException here
     // is swallowed and leaves rect null.
     rect = this.pb.setImage(img);
        this.Invalidate();
    }catch(NullPointerException np){
        
    }
	// In AutoSize the control takes the rectangle's size, and a second setImage call fills rect if
	// the first one did not. For example, a 64x32 image gives a 64x32 control, because
	// get_ImageRectangle places Normal and AutoSize images at 0,0 at their own size.
	if(this.sizeMode.value__ == 2){
       if (rect == null){
         rect = this.pb.setImage(img);
	    }
	    int width = rect.get_Width();
	    int height = rect.get_Height();
	    this.set_Size(new Size(width,height));
     }
 }
    
 

/**
 * Separate from Control's IME mode; only the two accessors below read or write it.
 */
private ImeMode meMode;    
    
public ImeMode get_ImeMode_PictureBox() { return meMode; }
    
public void set_ImeMode_PictureBox(ImeMode imode){ meMode=imode; }


/**
 * Indicates how an image is positioned within the control.
 * @return PictureBoxSizeMode
 */

public PictureBoxSizeMode get_SizeMode(){
    return sizeMode;
}


public PictureBoxSizeMode sizeMode = PictureBoxSizeMode.Normal;

/**
 * Indicates how an image is positioned within the control.
 * @param pbsm  - PictureBoxSizeMode
 */
public void set_SizeMode(PictureBoxSizeMode pbsm){
 // Reference comparison, as in set_BorderStyle. The panel gets the new mode first, so in AutoSize
 // it resizes this control to the image before the repaint and the SizeModeChanged event.
 if(this.sizeMode != pbsm){
    this.sizeMode = pbsm;
     pb.setSizeMode(pbsm);
     this.Invalidate();
    this.OnSizeModeChanged(EventArgs.Empty);
  }
}
 
 /**
  * Sends a message with id 522 through WndProc, as OnResize and OnPaint do, then invokes the
  * handler stored under EventSizeModeChanged if there is one.
  */
 protected void OnSizeModeChanged(EventArgs e){
    Message m = new Message();
    m.set_Msg(522);
    this.WndProc(m,null);
    eventHandler handler = (eventHandler)get_Events().get_Item(EventSizeModeChanged);
    if(handler != null)handler.Invoke(this, e); 
}
/**
 * Private identity key: handlers are looked up by this object, so only add_SizeModeChanged and
 * remove_SizeModeChanged can reach them.
 */
private static final Object EventSizeModeChanged = new Object();
   
 public void add_SizeModeChanged(eventHandler value){
  this.get_Events().AddHandler(PictureBox.EventSizeModeChanged, value);
   
 }
    
 public void remove_SizeModeChanged(eventHandler value){
    this.get_Events().RemoveHandler(PictureBox.EventSizeModeChanged, value);
}
 
public void OnResize(EventArgs e){
    Message m = new Message();
   m.set_Msg(522);
   this.WndProc(m,null);
   super.OnResize(e);
   // StretchImage (1) and CenterImage (3) size or place the image from the control's size, so a
   // resize must repaint. Normal and AutoSize layouts do not depend on the control's size.
   switch((int)this.sizeMode.value__){
   case 1: case 3:
	    this.Invalidate();
	    return;
	  }
     
}
 /**
  * Set to true by the first OnPaint and not reset in this class; PictureboxBase reads it after
  * each paint.
  */
 public boolean isHerit=false;
/**
 * Called from PictureboxBase.paint after the image is drawn, so the PaintEventArgs carries the
 * image rectangle.
 */
public void OnPaint(PaintEventArgs e){
    Message m = new Message();
    m.set_Msg(522);
    this.WndProc(m,null);
    this.isHerit = true;
    super.OnPaint(e); 
}
public void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified){
	Size size = null;
	this.get_Bounds();
	// In AutoSize the requested width and height are replaced by GetPreferredSize, while x, y and
	// specified pass through. For example, SetBoundsCore(10,10,300,300,...) with a 64x32 image
	// yields bounds 10,10,64,32.
	switch((int)this.sizeMode.value__){
	    case 2:
	        size = this.GetPreferredSize();
	        width = size.get_Width();
	        height = size.get_Height();
	    }
	    super.SetBoundsCore(x,y,width,height,specified);
     
}
public String ToString(){

// The text names the size mode by its value, 0 to 3; any other value gives the prefix with no
// name.
int i = (int)this.sizeMode.value__;
switch(i){
    case 0:
        return new String("System.Windows.Forms.PictureBox, SizeMode: Normal");
    case 1:
        return new String("System.Windows.Forms.PictureBox, SizeMode: StretchImage");
    case 2:
        return new String("System.Windows.Forms.PictureBox, SizeMode: AutoSize");
    case 3:
        return new String("System.Windows.Forms.PictureBox, SizeMode: CenterImage");
    default:
        return new String("System.Windows.Forms.PictureBox, SizeMode:");
   }
}


/**
 * Each add_/remove_ pair below stores or removes the handler in the inherited event list under the
 * matching Control key. This class raises none of these events itself.
 */
public void add_TextChanged_PictureBox(eventHandler value){
        
        super.get_Events().AddHandler(Control.EventText, value);
        
    }
public void remove_TextChanged_PictureBox(eventHandler value){
         
	super.get_Events().RemoveHandler(Control.EventText, value);

}

    
public void add_TabStopChanged_PictureBox(eventHandler value){
         super.get_Events().AddHandler(Control.EventTabStop, value);
}
 public void remove_TabStopChanged_PictureBox(eventHandler value){
          super.get_Events().RemoveHandler(Control.EventTabStop, value);
}

public void add_TabIndexChanged_PictureBox(eventHandler value){
          super.get_Events().AddHandler(Control.EventTabIndex, value);
}
 public void remove_TabIndexChanged_PictureBox(eventHandler value){
           super.get_Events().RemoveHandler(Control.EventTabIndex, value);
}
 
public void add_RightToLeftChanged_PictureBox(eventHandler value){
          super.get_Events().AddHandler(Control.EventRightToLeft, value);
     }
public void remove_RightToLeftChanged_PictureBox(eventHandler value){
           super.get_Events().RemoveHandler(Control.EventRightToLeft, value);
     }
public void add_Leave_PictureBox(eventHandler value){
         super.get_Events().AddHandler(Control.EventLeave, value);
}
     
public void remove_Leave_PictureBox(eventHandler value){
          super.get_Events().RemoveHandler(Control.EventLeave, value);
}
     
public void add_KeyUp_PictureBox(KeyEventHandler value){
          super.get_Events().AddHandler(Control.EventKeyUp, value);
}
 public void remove_KeyUp_PictureBox(KeyEventHandler value){
          super.get_Events().RemoveHandler(Control.EventKeyUp, value);
}
public void add_KeyPress_PictureBox(KeyPressEventHandler value){
          super.get_Events().AddHandler(Control.EventKeyPress, value);
}
     
public void remove_KeyPress_PictureBox(KeyPressEventHandler value){
         super.get_Events().RemoveHandler(Control.EventKeyPress, value);
}
     
public void add_KeyDown_PictureBox(KeyEventHandler value){
        super.get_Events().AddHandler(Control.EventKeyDown, value);
}
   
public  void remove_KeyDown_PictureBox(KeyEventHandler value){
         super.get_Events().RemoveHandler(Control.EventKeyDown, value);
}
     
public void add_ImeModeChanged_PictureBox(eventHandler value){
        super.get_Events().AddHandler(Control.EventImeModeChanged, value);
}
     
     
public void remove_ImeModeChanged_PictureBox(eventHandler value){
        super.get_Events().RemoveHandler(Control.EventImeModeChanged, value);
}
     
public void add_ForeColorChanged_PictureBox(eventHandler value){
       super.get_Events().AddHandler(Control.EventForeColor, value);
}
     
public void remove_ForeColorChanged_PictureBox(eventHandler value){
         super.get_Events().RemoveHandler(Control.EventForeColor, value);
}
public void add_FontChanged_PictureBox(eventHandler value){
        super.get_Events().AddHandler(Control.EventFont, value);
}
public void remove_FontChanged_PictureBox(eventHandler value){
        super.get_Events().RemoveHandler(Control.EventFont, value);
}
public void add_Enter_PictureBox(eventHandler value){
         super.get_Events().AddHandler(Control.EventEnter, value);
} 
public void remove_Enter_PictureBox(eventHandler value){
        super.get_Events().RemoveHandler(Control.EventEnter, value);
}
public void add_CausesValidationChanged_PictureBox(eventHandler value){
          super.get_Events().AddHandler(Control.EventCausesValidation, value);
}
public void remove_CausesValidationChanged_PictureBox(eventHandler value){
           super.get_Events().RemoveHandler(Control.EventCausesValidation, value);
}

/**
 * These accessors forward directly to the Control properties of the same name.
 */
public boolean get_TabStop_PictureBox(){ return super.get_TabStop();  }
public void set_TabStop_PictureBox(boolean value){ super.set_TabStop(value); }
public int get_TabIndex_PictureBox(){ return super.get_TabIndex(); }
public void set_TabIndex_PictureBox(int tab){ super.set_TabIndex(tab); }
public boolean get_CausesValidation_PictureBox(){ return super.get_CausesValidation();}    
public void set_CausesValidation_PictureBox(boolean bool){ super.set_CausesValidation(bool); }
}
