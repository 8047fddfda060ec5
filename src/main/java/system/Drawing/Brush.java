/*
 * Abstract base for brushes: subclasses supply Clone, and both Dispose paths end in
 * Dispose(boolean). That method records the disposing flag and resets nativeBrush to 0, the same
 * value the protected constructor sets.
 */
package system.Drawing;

import system.ICloneable;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public abstract class Brush extends MarshalByRefObject implements ICloneable, IDisposable
{


    protected Brush() {
		nativeBrush = 0;
    }

    public Brush(TransparentProxy rp) {
		super(rp);
    }

    public abstract Object Clone();

    public Object Clone_ICloneable() {
	return Clone();
    }

    public void Dispose() {
		Dispose(true);
    }

    public void Dispose_IDisposable() {
	Dispose();
    }

    protected void Dispose(boolean disposing) {
		disposeFlag = disposing;
		nativeBrush = 0;            
    }

    int nativeBrush;
    protected boolean disposeFlag;
	public static final String AN_iNET = "system.drawing";
	/**
	 * Forwards to the base finalizer without calling Dispose.
	 */
	public void Finalize() {
		super.Finalize();
	}

}
