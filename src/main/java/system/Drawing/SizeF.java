/*
 * Holds a mutable float width and height with componentwise addition and subtraction, equality
 * tests, and conversion to PointF and Size. Constructors copy from a PointF, another SizeF or two
 * floats, and the no-argument one gives 0 by 0. The static operator methods build new instances
 * and leave their arguments alone, while the setters and public fields change an instance in
 * place.
 */
package system.Drawing;

import system.Type;
import system.ValueType;

public final class SizeF extends ValueType { public SizeF() { width = 0.0F;height = 0.0F; }
public static final String AN_iNET = "system.drawing";

public float width;

public float height;

/**
 * A single shared instance whose public fields and setters are writable, so a change to it is seen
 * by every holder.
 */
public static SizeF Empty = new SizeF();

public SizeF(PointF pt)
{
width = pt.get_X();
height = pt.get_Y();
}

public SizeF(SizeF size)
{
width = size.get_Width();
height = size.get_Height();
}

public SizeF(float widthp, float heightp)
{
width = widthp;
height = heightp;
}

/**
 * Requires equal width, equal height and the same GetType result; op_Equality_Boolean compares
 * only the two numbers.
 */
public boolean Equals(Object obj)
{
if (obj instanceof SizeF)
{
SizeF sf = (SizeF)obj;
if (sf.get_Width() == get_Width() && sf.get_Height() == get_Height())
{
Type tp = sf.GetType();
if (GetType().Equals(tp))
return true;
else
return false;
}
else
return false;
}
else
return false;
}

public int GetHashCode()
{
return super.GetHashCode();
}

public PointF ToPointF()
{
return op_Explicit_PointF(this);
}

public Size ToSize()
{
return Size.Truncate(this);
}

public String ToString()
{
// Whole components print without a fraction, so (3.0F, 2.5F) gives {Width=3, Height=2.5}. NaN, or
// a value beyond long range, fails the cast test and prints as a float.
if ((long)width == width && (long)height == height)
return String.valueOf(String.valueOf((new StringBuffer("{Width=")).append((long)width).append(", Height=").append((long)height).append("}")));
if ((long)width == width)
return String.valueOf(String.valueOf((new StringBuffer("{Width=")).append((long)width).append(", Height=").append(height).append("}")));
if ((long)height == height)
return String.valueOf(String.valueOf((new StringBuffer("{Width=")).append(width).append(", Height=").append((long)height).append("}")));
else
return String.valueOf(String.valueOf((new StringBuffer("{Width=")).append(width).append(", Height=").append(height).append("}")));
}

public float get_Width()
{
return width;
}

public float get_Height()
{
return height;
}

public boolean get_IsEmpty()
{
// The floats widen to double for the test, and -0.0F also compares equal to zero.
if (width == 0.0D && height == 0.0D)
return true;
else
return false;
}

public void set_Width(float widthp)
{
width = widthp;
}

public void set_Height(float heightp)
{
height = heightp;
}

public static SizeF op_Addition_SizeF(SizeF sz1, SizeF sz2)
{
// Adds each component, so (3, 4) plus (1, 2) gives (4, 6); op_Subtraction_SizeF works the same way
// with minus.
float wid = sz1.get_Width() + sz2.get_Width();
float hei = sz1.get_Height() + sz2.get_Height();
return new SizeF(wid, hei);
}

public static boolean op_Equality_Boolean(SizeF sz1, SizeF sz2)
{
if (sz1.get_Width() == sz2.get_Width() && sz1.get_Height() == sz2.get_Height())
return true;
else
return false;
}

public static PointF op_Explicit_PointF(SizeF sf)
{
return new PointF(sf.get_Width(), sf.get_Height());
}

public static boolean op_Inequality_Boolean(SizeF sz1, SizeF sz2)
{
if (!op_Equality_Boolean(sz1, sz2))
return true;
else
return false;
}

public static SizeF op_Subtraction_SizeF(SizeF sz1, SizeF sz2)
{
float wid = sz1.get_Width() - sz2.get_Width();
float hei = sz1.get_Height() - sz2.get_Height();
return new SizeF(wid, hei);
}

}
