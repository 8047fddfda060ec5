/*
 * Keeps a two-dimensional region as a java.awt.geom.Area and edits it in place with set
 * operations. Each rectangle or path overload of Complement, Exclude, Intersect, Union and Xor
 * wraps its argument in a temporary Region and delegates to the Region overload, which changes
 * only this region's area. Queries such as GetBounds, IsEmpty and IsVisible read the area, and
 * their graphics arguments are either only checked for null or not used. The infinite state lives
 * in a separate flag that no area operation reads or changes. Dispose drops the area and sets a
 * flag that Clone checks before copying.
 */
package system.Drawing;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.RegionData;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class Region extends MarshalByRefObject implements IDisposable {

    public static final String AN_iNET = "system.drawing";
    /**
     * The region's geometry. It is null after Dispose, and also when the region is built from a
     * TransparentProxy, because that constructor does not assign it.
     */
    public Area area;
    /**
     * Set to true by MakeInfinite and copied by Clone. Nothing in this class sets it back to
     * false, and MakeEmpty leaves it as it is.
     */
    public boolean makeInfinite = false;
    /**
     * Set by Dispose and read only by Clone, which throws ArgumentException once the flag is true.
     */
    protected boolean disposeFlag = false;

    public Region() {
        area = new Area();
    }

    public Region(TransparentProxy rp) {
        super(rp);
    }

    public Region(RectangleF rect) {
        float x = rect.get_X();
        float y = rect.get_Y();
        float width = rect.get_Width();
        float height = rect.get_Height();
        Rectangle2D.Float r = new Rectangle2D.Float(x, y, width, height);
        area = new Area(r);
    }

    public Region(rectangle rect) {
        int x = rect.get_X();
        int y = rect.get_Y();
        int width = rect.get_Width();
        int height = rect.get_Height();
        Rectangle r = new Rectangle(x, y, width, height);
        area = new Area(r);
    }

    public Region(GraphicsPath path) {
        GeneralPath gp = path.getValue();
        area = new Area(gp);
    }

    public Region(RegionData rgnData) {
        area = new Area();
    }

    public Region Clone() {
        if (disposeFlag) {
            throw new ArgumentException("Invalid parameter used");
        }
        Region r = new Region();
        // new Area(area) copies the geometry, so set operations on the clone leave this region
        // untouched; a null area stays null.
        r.area = this.area == null ? null : new Area(this.area);
        r.makeInfinite = this.makeInfinite;
        return r;
    }

    public void Complement(RectangleF rect) {
        Region rg = new Region(rect);
        this.Complement(rg);
    }

    public void Complement(rectangle rect) {
        Region rg = new Region(rect);
        this.Complement(rg);
    }

    public void Complement(GraphicsPath path) {
        Region rg = new Region(path);
        this.Complement(rg);
    }

    /**
     * Replaces this area with the parts of region that this area does not cover. It works on a
     * copy, so the argument is not changed. Example: if this covers x 0..10 and region covers x
     * 5..15, both over y 0..10, the result is x 10..15. An exception, for instance from a null
     * area, is caught before the assignment, so this area keeps its old value.
     */
    public void Complement(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            Area ra = new Area(region.area);
            ra.subtract(this.area);
            this.area = ra;
        } catch (Exception e) {
        }
    }

    /**
     * Returns the area's integer bounding box, widened outward to whole units. A float rectangle
     * at 0.5,0.5 of size 1,1 therefore reports x 0, y 0, width 2, height 2, and an empty area
     * gives all zeros. The graphics argument is only checked for null.
     */
    public RectangleF GetBounds(graphics g) {
        if (g == null) {
            throw new ArgumentNullException("graphics is null");
        }
        float x = (float) area.getBounds().getX();
        float y = (float) area.getBounds().getY();
        float width = (float) area.getBounds().getWidth();
        float height = (float) area.getBounds().getHeight();
        return new RectangleF(x, y, width, height);
    }


    /**
     * Running it twice has the same effect as running it once, which matters because Finalize also
     * calls it.
     */
    public final void Dispose() {
        this.disposeFlag = true;
        this.area = null;
    }

    public final void Dispose_IDisposable() {
        this.Dispose();
    }

    /**
     * Compares geometry, not identity. Because region.area is typed as Area, Area.equals(Area) is
     * the overload chosen, so two regions built separately from the same rectangle are equal. The
     * makeInfinite flags are not compared, and any exception, such as one from a null area on this
     * region, yields false.
     */
    public boolean Equals(Region region, graphics g) {
        if (g == null) {
            throw new ArgumentNullException("graphics is null");
        }
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            if (this.area.equals(region.area)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void Exclude(rectangle rect) {
        Region rg = new Region(rect);
        Exclude(rg);
    }

    public void Exclude(GraphicsPath path) {
        Region rg = new Region(path);
        this.Exclude(rg);
    }

    public void Exclude(RectangleF rect) {
        Region rg = new Region(rect);
        this.Exclude(rg);
    }

    /**
     * Removes the argument's area from this one in place; the argument itself is not modified.
     */
    public void Exclude(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            this.area.subtract(region.area);
        } catch (Exception e) {
        }
    }

    /**
     * Runs Dispose and then the superclass finalizer, even if Dispose throws. Whatever is thrown,
     * checked or not, is passed on through rethrow.
     */
    public void Finalize() {
        try {
            try {
                this.Dispose();
            } finally {
                super.Finalize();
            }
        } catch (Throwable e) {
            // rethrow without declaring the checked exception
            throw rethrow(e);
        }
    }

    public static Region FromHrgn(IntPtr hrgn) {
        if (hrgn == null) {
            throw new ArgumentNullException("hrgn is null");
        }
        return new Region();
    }

    public IntPtr GetHrgn(graphics g) {
        if (g == null) {
            throw new ArgumentNullException("graphics is null");
        }
        return new IntPtr();
    }

    public RegionData GetRegionData() {
        // the same fixed data is returned whatever this region's area is
        byte[] datas = {0x1c, 0x0, 0x0, 0x0, (byte) 0xdb, 0x22, 0x00, (byte) 0xCD, 0x01, 0x10, (byte) 0xC0, (byte) 0xDB, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x10, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, (byte) 0xC8, 0x42, 0x0, 0x0, (byte) 0xC8, 0x42};
        return new RegionData(datas);
    }

    /**
     * Returns a single rectangle, the integer bounding box of the area after the matrix is
     * applied. createTransformedArea works on a copy, so this region is not moved.
     */
    public RectangleF[] GetRegionScans(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix is null");
        }
        Area transformed = this.area.createTransformedArea(matrix.value);
        Rectangle r = transformed.getBounds();
        RectangleF[] rf = new RectangleF[1];
        rf[0] = new RectangleF(r.x, r.y, r.width, r.height);
        return rf;
    }

    public void Intersect(RectangleF rect) {
        Region rg = new Region(rect);
        Intersect(rg);
    }

    public void Intersect(rectangle rect) {
        Region rg = new Region(rect);
        this.Intersect(rg);
    }

    public void Intersect(GraphicsPath path) {
        Region rg = new Region(path);
        this.Intersect(rg);
    }

    /**
     * Keeps only the parts covered by both areas, changing this area in place.
     */
    public void Intersect(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            area.intersect(region.area);
        } catch (Exception e) {
        }
    }

    /**
     * Reflects only the area, so a region flagged infinite still reports empty when its area has
     * no geometry. An exception yields false.
     */
    public boolean IsEmpty(graphics g) {
        if (g == null) {
            throw new ArgumentNullException("graphics is null");
        }
        try {
            return area.isEmpty();
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns the flag set by MakeInfinite without looking at the area.
     */
    public boolean IsInfinite(graphics g) {
        if (g == null) {
            throw new ArgumentNullException("graphics is null");
        }
        return this.makeInfinite;
    }

    public boolean IsVisible(float x, float y) {
        return this.IsVisible(new PointF(x, y), null);
    }

    public boolean IsVisible(PointF _point) {
        return this.IsVisible(_point, null);
    }

    public boolean IsVisible(float x, float y, graphics g) {
        return this.IsVisible(new PointF(x, y), g);
    }

    /**
     * Delegates to Area.contains and never uses the graphics argument, which is why the shorter
     * overloads can pass null.
     */
    public boolean IsVisible(PointF _point, graphics g) {
        if (_point == null) {
            throw new ArgumentNullException("PointF is null");
        }
        try {
            if (area.contains(_point.get_X(), _point.get_Y())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean IsVisible(float x, float y, float width, float height) {
        return this.IsVisible(new RectangleF(x, y, width, height), null);
    }

    public boolean IsVisible(RectangleF rect) {
        return this.IsVisible(rect, null);
    }

    public boolean IsVisible(float x, float y, float width, float height, graphics g) {
        return this.IsVisible(new RectangleF(x, y, width, height), g);
    }

    /**
     * True when any part of the rectangle overlaps the area, not only when it lies wholly inside.
     * A rectangle with zero or negative width or height never overlaps, so it gives false.
     */
    public boolean IsVisible(RectangleF rect, graphics g) {
        if (rect == null) {
            throw new ArgumentNullException("RectangleF is null");
        }
        try {
            return area.intersects(rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
        } catch (Exception e) {
        }
        return false;
    }

    public boolean IsVisible(int x, int y, graphics g) {
        point p = new point(x, y);
        return this.IsVisible(p, g);
    }

    public boolean IsVisible(point _point) {
        return this.IsVisible(_point, null);
    }

    public boolean IsVisible(point _point, graphics g) {
        if (_point == null) {
            throw new ArgumentNullException("point is null");
        }
        try {
            if (area.contains(_point.get_X(), _point.get_Y())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public boolean IsVisible(int x, int y, int width, int height) {
        rectangle r = new rectangle(x, y, width, height);
        return this.IsVisible(r, null);
    }

    public boolean IsVisible(int x, int y, int width, int height, graphics g) {
        rectangle r = new rectangle(x, y, width, height);
        return this.IsVisible(r, g);
    }

    public boolean IsVisible(rectangle rect) {
        return this.IsVisible(rect, null);
    }

    public boolean IsVisible(rectangle rect, graphics g) {
        if (rect == null) {
            throw new ArgumentNullException("rectangle is null");
        }
        try {
            return area.intersects(rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Area.reset removes all geometry; the infinite flag is left unchanged.
     */
    public void MakeEmpty() {
        try {
            area.reset();
        } catch (Exception e) {
        }
    }

    public void MakeInfinite() {
        makeInfinite = true;
    }

    public void Transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix is null");
        }
        try {
            this.area.transform(matrix.value);
        } catch (Exception e) {
        }
    }

    /**
     * Builds a pure translation and applies it in place. For example, dx 3 and dy -2 move a
     * rectangle at 1,1 to 4,-1.
     */
    public void Translate(float dx, float dy) {
        double tx = 0, ty = 0;
        try {
            tx = dx;
            ty = dy;

            AffineTransform at = new AffineTransform();
            at.translate(tx, ty);
            area.transform(at);
        } catch (Exception e) {
        }
    }

    /**
     * The integers are converted to float, so values beyond 2^24 in magnitude may round; 16777217
     * becomes 16777216.
     */
    public void Translate(int dx, int dy) {
        this.Translate((float) dx, (float) dy);
    }

    public void Union(RectangleF rect) {
        Region rg = new Region(rect);
        this.Union(rg);
    }

    public void Union(rectangle rect) {
        Region rg = new Region(rect);
        Union(rg);
    }

    public void Union(GraphicsPath path) {
        Region rg = new Region(path);
        this.Union(rg);

    }

    public void Union(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            this.area.add(region.area);
        } catch (Exception e) {
        }
    }

    public void Xor(RectangleF rect) {
        Region rg = new Region(rect);
        this.Xor(rg);
    }

    public void Xor(rectangle rect) {
        Region rg = new Region(rect);
        this.Xor(rg);
    }

    public void Xor(GraphicsPath path) {
        Region rg = new Region(path);
        this.Xor(rg);
    }

    /**
     * Keeps the parts covered by exactly one of the two areas, in place; two equal areas leave
     * this region empty.
     */
    public void Xor(Region region) {
        if (region == null) {
            throw new ArgumentNullException("region is null");
        }
        try {
            this.area.exclusiveOr(region.area);
        } catch (Exception e) {
        }
    }

    public String ToString() {
        return "System.Drawing.Region";
    }

    /**
     * Throws thrown unchanged. The cast to T is unchecked and erased at run time, and T is
     * inferred as RuntimeException at the call site, so the caller needs no throws clause. The
     * method never returns; its RuntimeException return type only lets callers write throw
     * rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
