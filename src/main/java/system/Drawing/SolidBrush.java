/*
 * Wraps one color as a brush. The constructor and Clone each keep a MemberwiseClone copy of the
 * color, and once the brush is disposed Clone throws ArgumentException.
 */
package system.Drawing;

import system.ArgumentException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class SolidBrush extends Brush { protected SolidBrush() { super();nativeBrush = 0; }

public SolidBrush(TransparentProxy rp) {super(rp);}
public static final String AN_iNET = "system.drawing";

private color nativecolor;

public SolidBrush(color colorp)
{
nativecolor = (color)colorp.MemberwiseClone();
}

public Object Clone()
{
if (!disposeFlag)
{
SolidBrush sb = new SolidBrush();
sb.nativecolor = (color)nativecolor.MemberwiseClone();
return sb;
}
else
{
throw new ArgumentException("Invalid parameter used");
}
}

public void Dispose()
{
Dispose(true);
}

protected void Dispose(boolean disposing)
{
// disposeFlag is inherited from Brush. Dispose() passes true, which makes Clone refuse; passing
// false clears the flag again.
disposeFlag = disposing;
}

public color get_Color()
{
return nativecolor;
}

public void set_Color(color co)
{
// Stores the given reference without copying it.
nativecolor = co;
}

public String ToString()
{
return "System.Drawing.SolidBrush";
}

}
