package system.Windows.Forms;

import java.awt.Component;
import java.awt.Graphics;

import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;
import system.IDisposable;

public class PaintEventArgs extends EventArgs implements IDisposable {
	public final static String AN_iNET = "system.windows.forms";
	
	private rectangle _ClipRectangle;

	private graphics _graphics;
        private int _dc;

	/**
	 * Wraps the AWT graphics with its component; the clip rectangle stays null for this
	 * constructor.
	 */
	public PaintEventArgs(Graphics grph, Component com) {
		_graphics=new graphics(grph,com);
	}
	/**
	 * 只有Control可以调用此方法来设置Graphics值
	 * */
	protected void setGraphics(Graphics grph) {
		_graphics.setGraphics(grph);
	}

	public PaintEventArgs(graphics g, rectangle clipRect) {             
          _dc=0;
            _ClipRectangle = clipRect;
            _graphics = g;
        }

	/** 
	 * Gets the rectangle in which to paint.
	 *
	 * @return The <see cref="T:System.Drawing.Rectangle"/> in which to paint.
	 */
	public rectangle get_ClipRectangle() {
		return _ClipRectangle;
	}

	/** 
	 * Gets the graphics used to paint.
	 *
	 * @return The graphics used to paint. The <see cref="T:System.Drawing.Graphics"/> used to paint.
	 */
	public graphics get_Graphics() {
		return _graphics;
	}

	/**
	 * 析构函数.
	 */
	public void Finalize() {
		// Dispose(false) skips the public Dispose and only runs the base finalizer.
		try {
			this.Dispose(false);
		} finally {
			super.Finalize();
		}
	}

	public void Dispose() {
		 super.Finalize();
    }

    public void Dispose_IDisposable() {
    Dispose();
	}

    protected void Dispose(
        boolean disposing) {
        // Only a true argument runs the public Dispose as well.
        if (disposing) {
            this.Dispose();
        }
        super.Finalize();
    }

    public String ToString()
    {
    	return "system.Windows.Forms.PaintEventArgs";  
    }
   
}
