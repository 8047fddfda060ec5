package system.Drawing.Drawing2D;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Enumeration;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.FontFamily;
import system.Drawing.Pen;
import system.Drawing.PointF;
import system.Drawing.RectangleF;
import system.Drawing.StringFormat;
import system.Drawing.graphics;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.ICloneable;
import system.IDisposable;
import system.MarshalByRefObject;
import system.OverflowException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * Each figure is kept twice. The SubPath records in pathVector are read for hit tests, point
 * counts and point and type data. The combined GeneralPath in pathValue is read for fill mode and
 * bounds. Every Add method updates both stores, while Transform and Warp change only pathValue.
 */
public class GraphicsPath 
   extends MarshalByRefObject
   implements ICloneable, IDisposable
{
   /** GraphicsPath Flags. */
   private boolean isReverse = false;
   /**
    * Arcs, Bezier curves, curves, ellipses and pies set this flag, while lines, rectangles,
    * polygons and strings leave it unchanged. Equals compares it.
    */
   protected boolean isHasCurve = false;
   /** SubPath connect flag. */
   protected boolean isConnect = true;
   /** First SubPath of a figure flag. */
   protected boolean isFirst = true;
   /** SubPath close flag. */
   protected boolean isClosePath = false;
   /** Assembly name string. */
   public static final String AN_iNET = "system.drawing";
   /** SubPath Vector. */
   public Vector pathVector = new Vector();
   /** GeneralPath object. */
   public GeneralPath pathValue = null;

   /**
    * Constructor
    */
   public GraphicsPath(
                       )
   {
      // Alternate maps to the even-odd winding rule of the GeneralPath.
      this(FillMode.Alternate);
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       TransparentProxy rp
                       )
   {
      // pathValue stays null here, unlike in the other constructors; pathVector comes from its
      // field initializer.
      super(rp);
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       FillMode fillMode
                       )
   {
      if(fillMode == null)
      {
         throw new ArgumentNullException("FillMode is null.");
      }

      // Any mode other than Alternate becomes WIND_NON_ZERO.
      if(fillMode.value__ == FillMode.Alternate.value__)
      {
         pathValue = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
      }
      else
      {
         pathValue = new GeneralPath(GeneralPath.WIND_NON_ZERO);
      }

      // This arms isFirst so the first added segment starts a new subpath instead of joining an
      // empty path.
      StartFigure();
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       PointF[] pts,
                       byte[] types
                       )
   {
      this(pts, types, FillMode.Alternate);
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       PointF[] pts,
                       byte[] types,
                       FillMode fillMode
                       )
   {
      this(fillMode);

      // Only when both arrays are null is the result an empty path. If exactly one is null,
      // reading its length throws NullPointerException. Arrays of different lengths also leave the
      // path empty, without an error.
      if(pts == null && types == null)
      {
         return;
      }

      if(pts.length != types.length)
      {
         return;
      }

      // Points are grouped into runs. Consecutive Line points go to one AddLines call and
      // consecutive Bezier points to one AddBeziers call. A run is flushed when the next type
      // differs or the array ends. For example, types Start, Line, Line, Bezier, Bezier, Bezier
      // give AddLines on points 0 to 2, then AddBeziers on points 3 to 5.
      int typeLen = types.length; 
      PointF[] pArray = null;
      Vector addPoint = new Vector();

      for(int i=0; i < typeLen; i++)
      {
         if(types[i] == PathPointType.Start.value__)
         {
            // A Start point is only buffered; it becomes the first point of whichever Line or
            // Bezier run follows.
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.Bezier.value__)
         {
            addPoint.add(pts[i]);

            if(i < (typeLen - 1))
            {
               if(types[i+1] != PathPointType.Bezier.value__)
               {
                  // A run of fewer than two buffered points makes getPointFArray return null, and
                  // AddBeziers then throws ArgumentException.
                  pArray = getPointFArray(addPoint);
                  AddBeziers(pArray);
                  addPoint.clear();
               }
            }
            else if(i == (typeLen - 1))
            {
                  pArray = getPointFArray(addPoint);
                  AddBeziers(pArray);
                  addPoint.clear();
            }
         }
         else if(types[i] == PathPointType.Line.value__)
         {
            addPoint.add(pts[i]);

            if(i < (typeLen - 1))
            {
               if(types[i+1] != PathPointType.Line.value__)
               {
                  // A one-point run, such as a single Line entry between entries of other types,
                  // gives null here, and AddLines throws ArgumentNullException.
                  pArray = getPointFArray(addPoint);
                  AddLines(pArray);
                  addPoint.clear();
               }
            }
            else if(i == (typeLen - 1))
            {
                  pArray = getPointFArray(addPoint);
                  AddLines(pArray);
                  addPoint.clear();
            }
         }
         else if(types[i] == PathPointType.Bezier3.value__)
         {
            // Points of the other types are buffered the same way and are prefixed to the next
            // Line or Bezier run. If no such run follows, they are dropped when the loop ends.
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.CloseSubpath.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.DashMode.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.PathMarker.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.PathTypeMask.value__)
         {
            addPoint.add(pts[i]);
         }
      }
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       point[] pts,
                       byte[] types
                       )
   {
      this(pts, types, FillMode.Alternate);
   }
      
   /**
    * Constructor
    */
   public GraphicsPath(
                       point[] pts,
                       byte[] types,
                       FillMode fillMode
                       )
   {
      this(fillMode);

      if(pts == null && types == null)
      {
         return;
      }

      if(pts.length != types.length)
      {
         return;
      }

      int typeLen = types.length; 
      point[] pArray = null;
      Vector addPoint = new Vector();

      // The grouping matches the PointF constructor, with point arrays and getPointArray.
      for(int i=0; i < typeLen; i++)
      {
         if(types[i] == PathPointType.Start.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.Bezier.value__)
         {
            addPoint.add(pts[i]);

            if(i < (typeLen - 1))
            {
               if(types[i+1] != PathPointType.Bezier.value__)
               {
                  pArray = getPointArray(addPoint);
                  AddBeziers(pArray);
                  addPoint.clear();
               }
            }
            else if(i == (typeLen - 1))
            {
                  pArray = getPointArray(addPoint);
                  AddBeziers(pArray);
                  addPoint.clear();
            }
         }
         else if(types[i] == PathPointType.Line.value__)
         {
            addPoint.add(pts[i]);

            if(i < (typeLen - 1))
            {
               if(types[i+1] != PathPointType.Line.value__)
               {
                  pArray = getPointArray(addPoint);
                  AddLines(pArray);
                  addPoint.clear();
               }
            }
            else if(i == (typeLen - 1))
            {
                  pArray = getPointArray(addPoint);
                  AddLines(pArray);
                  addPoint.clear();
            }
         }
         else if(types[i] == PathPointType.Bezier3.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.CloseSubpath.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.DashMode.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.PathMarker.value__)
         {
            addPoint.add(pts[i]);
         }
         else if(types[i] == PathPointType.PathTypeMask.value__)
         {
            addPoint.add(pts[i]);
         }
      }
   }
   
   /**
    * Get point array.
    * 
    * @argument addPoint[in] 
    */
   private point[] getPointArray(Vector addPoint)
   {
      // Returns null for zero or one buffered point, so AddLines or AddBeziers rejects a run too
      // short to form a segment. Two or more points are copied in order.
      point[] pArray = null;
      int pLen = addPoint.size();
      
      if(pLen > 1)
      {
         pArray = new point[pLen];
         addPoint.copyInto(pArray);
      }

      return pArray;
   }
   
   /**
    * Get pointF array.
    * 
    * @argument addPoint[in] 
    */
   private PointF[] getPointFArray(Vector addPoint)
   {
      PointF[] pArray = null;
      int pLen = addPoint.size();
      
      if(pLen > 1)
      {
         pArray = new PointF[pLen];
         addPoint.copyInto(pArray);
      }

      return pArray;
   }
   
   /**
    * Clone GraphicsPath.
    */
   public final Object Clone()
   {
      GraphicsPath newPath = new GraphicsPath();
      // The clone shares this path's pathVector and pathValue objects instead of copying them, so
      // adding to, resetting or disposing either path changes what the other sees. Finalize on
      // either one clears the shared Vector.
      newPath.pathVector = this.pathVector;
      newPath.isHasCurve = this.isHasCurve;
      newPath.pathValue = this.pathValue;
      newPath.isReverse = this.isReverse;
      newPath.isClosePath = this.isClosePath;
      newPath.isConnect = this.isConnect;
      newPath.isFirst = this.isFirst;
      newPath.lock = this.lock;

      return newPath;
   }

   /**
    * ICloneable: Clone the instance.
    */
   public final Object Clone_ICloneable()
   {
      return this.Clone();
   }

   /**
    * Dispose the instance.
    */
   public final void Dispose()
   {
      this.pathValue = null;
      
      if(pathVector != null)
      {
         // The Vector is emptied before this path drops it, which also empties it for any clone
         // that shares it.
         this.pathVector.clear();
      }
      this.pathVector = null;
   }

   /**
    * IDisposable: Dispose the instance.
    */
   public final void Dispose_IDisposable()
   {
      this.Dispose();
   }
      
   /**
    * Override Finalize()
    * Invoked by garbage collector before destruction of an object.
    */
   public void Finalize() 
   {
      try 
      {
         // Dispose runs before the superclass finalizer, and the finally block keeps the
         // superclass finalizer running even if Dispose throws.
         this.Dispose();
      }finally 
      {
         super.Finalize();
      }
   }

   /**
    * Reset GraphicsPath.
    */
   public void Reset()
   {
      // Both stores are emptied together. The winding rule and all figure flags, including
      // isReverse, are kept.
      this.pathVector.clear();
      this.pathValue.reset();
   }      

   /**
    * Getter method : FillMode.
    */
   public FillMode get_FillMode()
   {
      int rule = this.pathValue.getWindingRule();

      // Any rule other than even-odd is reported as Winding.
      if(rule == GeneralPath.WIND_EVEN_ODD)
      {
         return FillMode.Alternate;
      }
      else
      {
         return FillMode.Winding;
      }
   }

   /**
    * Setter method : FillMode.
    * @param value
    */
   public void set_FillMode(FillMode value)
   {
      if(value == null)
      {
         throw new ArgumentNullException("FillMode is null.");
      }

      // Any value other than Alternate sets WIND_NON_ZERO. This changes pathValue, which a clone
      // shares.
      if(value.value__ == FillMode.Alternate.value__)
      {
         this.pathValue.setWindingRule(GeneralPath.WIND_EVEN_ODD);
      }
      else
      {
         this.pathValue.setWindingRule(GeneralPath.WIND_NON_ZERO);
      }
   }

   /**
    *  Getter method : GraphicsPath PathData.
    */
   public PathData get_PathData()
   {
      PathData pdata = new PathData();
      // Points and types are built by separate calls, and each call converts every SubPath again.
      pdata.set_Points(this.get_PathPoints());
      pdata.set_Types_U0(this.get_PathTypes());

      return pdata;
   }

   /**
    * Start a SubPath figure.
    */
   public void StartFigure()
   {
      isFirst = true;
      isConnect = true;
   }

   /**
    * Close a SubPath figure.
    */
   public void CloseFigure()
   {
      // On an empty path this does nothing, so no close segment is added to an empty GeneralPath.
      if(pathVector.isEmpty())
      {
         return;
      }

      Object obj = pathVector.lastElement();
      SubPath subPath = (SubPath)obj;
      // Only the last SubPath is marked closed.
      subPath.isCloseFigure = true;
      pathVector.setElementAt(subPath, (pathVector.size() - 1));
      pathValue.closePath();
      // This re-arms isFirst so the next segment opens a new figure.
      StartFigure();
   }

   /**
    * Close all SubPath figure.
    */
   public void CloseAllFigures()
   {
      if(pathVector.isEmpty())
      {
         return;
      }

      Enumeration e = pathVector.elements();
      SubPath path = null;

      while (e.hasMoreElements())
      {
         path = (SubPath)e.nextElement();
         // Every SubPath is flagged both closed and connected.
         path.isCloseFigure = true;
         path.isConnect = true;
         // closePath acts on the current end of pathValue and adds nothing when the last segment
         // is already a close. So only the most recent figure gains a close segment, and earlier
         // SubPaths change only in their flags.
         pathValue.closePath();
      }
   }

   /**
    * Set markers.
    * 
    */
   public void SetMarkers()
   {
      if(pathVector.isEmpty())
      {
         return;
      }

      int len = pathVector.size();
      // Only the last SubPath added is marked.
      SubPath path = (SubPath)pathVector.elementAt(len-1);
      path.isMarkers = true;
      pathVector.setElementAt(path, (len-1));
   }

   /**
    * Clear markers.
    * 
    */
   public void ClearMarkers()
   {
      if(pathVector.isEmpty())
      {
         return;
      }

      int len = pathVector.size();

      // The marker flag is cleared on every SubPath.
      for(int i=0; i < len; i++)
      {
         SubPath path = (SubPath)pathVector.elementAt(i);

         if(path.isMarkers)
         {
            path.isMarkers = false;
            pathVector.setElementAt(path, i);
         }
      }
   }

   /**
    * Reverse GraphicsPath.
    */
   public void Reverse()
   {
      // This only sets the flag read by get_PathPoints and Equals. pathValue, the SubPaths and
      // get_PathTypes keep the original order, and calling it twice does not undo it.
      isReverse = true;
   }

   /**
    * Get last point.
    * 
    * @return PointF
    */
   public PointF GetLastPoint()
   {
      // An empty or disposed path throws instead of returning null.
      if(pathVector == null || pathVector.isEmpty())
      {
         throw new ArgumentException("Invalid parameter used");
      }

      // get_PathPoints rebuilds the point data on each call, so this converts every SubPath twice.
      // After Reverse, the last array element is the first point that was added.
      int len = this.get_PathPoints().length;

      if(len > 0)
      {
         return this.get_PathPoints()[(len-1)];
      }
      
      // This is reached only when SubPaths exist but yield no points.
      return null;
   }

   /**
    * Determines if the path is visible using floating-point x and y.
    * @param x is float.
    * @param y is float.
    * @return boolean.
    */
   public boolean IsVisible(float x,
                            float y
                            )
   {
       return (IsVisible(new PointF(x, y), null));
   }
      
   /**
    * Determines if the specified point is contained within the path.
    * @param _point is PointF.
    * @return boolean.
    */
   public boolean IsVisible(PointF _point)
   {
       return (IsVisible(_point, null));
   }
      
   /**
    * Determines if the specified point is contained within the path using floating-
    * point x and y as measured using the specified System.Drawing.Graphics.
    * @param x is float.
    * @param y is float.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsVisible(float x,
                            float y,
                            graphics _graphics
                            )
   {
       return (IsVisible(new PointF(x, y), _graphics));
   }
      
   /**
    * Determines if the specified point is contained within the path as measured
    * using the specified System.Drawing.Graphics.
    * @param pt is PointF.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsVisible(PointF pt,
                            graphics _graphics
                            )
   {
      // Each SubPath's own shape is tested separately, so the winding rule of pathValue plays no
      // part and a point inside any single shape counts. With a graphics, the result for the first
      // containing shape is that graphics' visibility test for the point. A point in no shape
      // gives false without asking the graphics.
      SubPath path = null;
      int len = pathVector.size();

      for(int i=0; i < len;i++)
      {
         path = (SubPath)pathVector.elementAt(i);
         Shape shape = path.getShape();

         if(shape.contains(pt.x, pt.y))
         {
            if(_graphics != null)
            {
               return _graphics.IsVisible(pt.x, pt.y);
            }
            
            return true;
         }
      }

      return false;
   }
      
   /**
    * Determines if the specified point is contained within the path using integers
    * x and y.
    * @param x is int.
    * @param y is int.
    * @return boolean.
    */
   public boolean IsVisible(int x,
                            int y
                            )
   {
       return (IsVisible(new point(x, y), null));
   }
      
   /**
    * Determines if the specified point is contained within the path.
    * @param _point is point.
    * @return boolean.
    */
   public boolean IsVisible(point _point)
   {
       return (IsVisible(_point, null));
   }
      
   /**
    * Determines if the specified point is contained within the path using integers
    * x and y as measured using the specified System.Drawing.Graphics.
    * @param x is int.
    * @param y is int.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsVisible(int x,
                            int y,
                            graphics _graphics
                            )
   {
       return (IsVisible(new point(x, y), _graphics));
   }
      
   /**
    * Determines if the specified point is contained within the path as measured
    * using the specified System.Drawing.Graphics.
    * @param pt is point.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsVisible(point pt,
                            graphics _graphics
                            )
   {
      // The test is the same as in the PointF overload; the int coordinates widen to double for
      // Shape.contains.
      SubPath path = null;
      int len = pathVector.size();

      for(int i=0; i < len;i++)
      {
         path = (SubPath)pathVector.elementAt(i);
         Shape shape = path.getShape();

         if(shape.contains(pt.x, pt.y))
         {
            if(_graphics != null)
            {
               return _graphics.IsVisible(pt.x, pt.y);
            }
            
            return true;
         }
      }

      return false;
   }

   /**
    * Determines if the specified point is contained within the specified Pen using floating-point x and y.
    * @param x is float.
    * @param y is float.
    * @param pen is Pen.
    * @return boolean.
    */
   public boolean IsOutlineVisible(float x,
                                   float y,
                                   Pen pen
                                   )
   {
      return (IsOutlineVisible(new PointF(x, y), pen, null));
   }
      
   /**
    * Determines if the specified point is contained within the specified Pen object.
    * @param _point is PointF.
    * @param pen is Pen.
    * @return boolean.
    */
   public boolean IsOutlineVisible(PointF _point,
                                   Pen pen
                                   )
   {
      return (IsOutlineVisible(_point, pen, null));
   }
      
   /**
    * Determines if the specified point is contained within the specified Pen
    * using floating-point x and y. These coordinates are as measured using the
    * specified System.Drawing.Graphics.
    * 
    * @param x is float.
    * @param y is float.
    * @param pen is Pen.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsOutlineVisible(float x,
                                   float y,
                                   Pen pen,
                                   graphics _graphics
                                   )
   {
      return (IsOutlineVisible(new PointF(x, y), pen, _graphics));
   }
      
   /**
    * Determines if the specified point is contained within the specified
    * Pen. The point coordinates are as measured using the specified
    * System.Drawing.Graphics.
    *
    * @param pt is PointF.
    * @param pen is Pen.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsOutlineVisible(PointF pt,
                                   Pen pen,
                                   graphics _graphics
                                   )
   {
      return false;
   }
      
   /**
    * Determines if the specified point is contained within the specified Pen
    * object integers x and y.
    * 
    * @param x is int.
    * @param y is int.
    * @param pen is Pen.
    * @return boolean.
    */
   public boolean IsOutlineVisible(int x,
                                   int y,
                                   Pen pen
                                   )
   {
      return (IsOutlineVisible(new point(x, y), pen, null));
   }
      
   /**
    * Determines whether the specified point is contained within the specified Pen object.
    * @param _point is point.
    * @param pen is Pen.
    * @return boolean.
    */
   public boolean IsOutlineVisible(point _point,
                                   Pen pen
                                   )
   {
      return (IsOutlineVisible(_point, pen, null));
   }
      
   /**
    * Determines if the specified point is contained within the specified
    * Pen using integers x and y. These coordinates are as measured using
    * a specified System.Drawing.Graphics object.
    * @param x is int.
    * @param y is int.
    * @param pen is Pen.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsOutlineVisible(int x,
                                   int y,
                                   Pen pen,
                                   graphics _graphics
                                   )
   {
      return (IsOutlineVisible(new point(x, y), pen, _graphics));
   }
      
   /**
    * Determines if the specified point is contained within the specified Pen
    * object. The point coordinates are as measured using the specified
    * System.Drawing.Graphics object.
    * 
    * @param pt is point.
    * @param pen is Pen.
    * @param _graphics is graphics.
    * @return boolean.
    */
   public boolean IsOutlineVisible(point pt,
                                   Pen pen,
                                   graphics _graphics
                                   )
   {
      return false;
   }
      
   /**
    * Adds a line to the current figure.
    * @param p1 is PointF.
    * @param p2 is PointF.
    */
   public void AddLine(PointF p1,
                       PointF p2
                       )
   {
      this.AddLine(p1.x, p1.y, p2.x, p2.y);      
   }
      
   /**
    * Adds a line to the current figure.
    * @param x1 is float.
    * @param y1 is float.
    * @param x2 is float.
    * @param y2 is float.
    */
   public void AddLine(float x1,
                       float y1,
                       float x2,
                       float y2
                       )
   {
      PointF[] points = new PointF[2];
      points[0] = new PointF(x1, y1);
      points[1] = new PointF(x2, y2);

      this.AddLines(points);
   }
      
   /**
    * Adds a line to the current figure.
    * @param points is array of PointF.
    */
   public void AddLines(PointF[] points) 
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      LinePath linePath = new LinePath(points);
      // isCon decides whether the first new point joins the current end of pathValue. The first
      // segment of a figure (isFirst with isConnect) and any segment right after a closed shape
      // (isClosePath) start a new subpath instead. Clearing isFirst makes later segments of the
      // same figure join.
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      // The returned GeneralPath replaces pathValue. It and the SubPath added below describe the
      // same segment and must stay in step.
      pathValue = linePath.getPath(pathValue, isCon, false);
      // This is cleared after every open segment, so only the segment directly after a closed
      // shape is kept apart.
      isClosePath = false;
      SubPath subPath = new SubPath(linePath, 1);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
   }
      
   /**
    * Adds a line to the current figure.
    * @param p1 is point.
    * @param p2 is point.
    */
   public void AddLine(point p1,
                       point p2
                       )
   {
      this.AddLine(p1.x, p1.y, p2.x, p2.y);
   }
      
   /**
    * Adds a line to the current figure.
    * @param x1 is int.
    * @param y1 is int.
    * @param x2 is int.
    * @param y2 is int.
    */
   public void AddLine(int x1,
                       int y1,
                       int x2,
                       int y2
                       )
   {
      point[] points = new point[2];
      points[0] = new point(x1, y1);
      points[1] = new point(x2, y2);

      this.AddLines(points);
   }
      
   /**
    * Adds a line to the current figure.
    * @param points is array of point.
    */
   public void AddLines(point[] points) 
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      // The null check and connection rule are the same as in the PointF overload.
      LinePath linePath = new LinePath(points);
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = linePath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(linePath, 1);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
   }
      
   /**
    * Adds an arc to the current figure.
    * @param rect is RectangleF. 
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddArc(RectangleF rect,
                      float startAngle,
                      float sweepAngle
                      )
   {
      this.AddArc(rect.get_X(),
                  rect.get_Y(),
                  rect.get_Width(),
                  rect.get_Height(),
                  startAngle, 
                  sweepAngle
                  );
   }
      
   /**
    * Adds an arc to the current figure.
    * @param x is float.
    * @param y is float.
    * @param width is float.
    * @param height is float.
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddArc(float x,
                      float y,
                      float width,
                      float height,
                      float startAngle,
                      float sweepAngle
                      )
   {
      // The casts truncate, so any width or height between -1 and 1, such as 0.5, is rejected, not
      // only zero.
      if((int)width == 0 || (int)height == 0)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      // Arc2D counts degrees counterclockwise on screen, and negating makes positive start and
      // sweep angles run clockwise. A start of 90 becomes -90, which lies at the bottom of the
      // ellipse in y-down coordinates.
      Arc2D shape = new java.awt.geom.Arc2D.Double(x,
                                                   y,
                                                   width,
                                                   height,
                                                   -startAngle,
                                                   -sweepAngle,
                                                   Arc2D.OPEN);
      
      // The connection rule is the same as in AddLines, and isHasCurve is set afterwards.
      boolean isCon = isConnect;

      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue.append(shape, isCon);
      isClosePath = false;
      // Kind code 2 marks arcs. The Add methods use 1 for lines, 2 arcs, 3 Bezier curves, 4
      // curves, 6 rectangles, 7 ellipses, 8 pies, 9 polygons and 10 strings.
      SubPath subPath = new SubPath(shape, 2);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      
   /**
    * Adds an arc to the current figure.
    * @param rect is rectangle. 
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddArc(rectangle rect,
                      float startAngle,
                      float sweepAngle
                      )
   {
      this.AddArc(rect.get_X(),
                  rect.get_Y(),
                  rect.get_Width(),
                  rect.get_Height(),
                  startAngle, 
                  sweepAngle
                  );
   }
      
   /**
    * Adds an arc to the current figure.
    * @param x is integer.
    * @param y is integer.
    * @param width is integer.
    * @param height is integer.
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddArc(int x,
                      int y,
                      int width,
                      int height,
                      float startAngle,
                      float sweepAngle
                      )
   {
      // Only an exact zero is rejected here, unlike the float overload, which rejects anything
      // that truncates to zero.
      if(width == 0 || height == 0)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      Arc2D shape = new java.awt.geom.Arc2D.Double(x,
                                                   y,
                                                   width,
                                                   height,
                                                   -startAngle,
                                                   -sweepAngle,
                                                   Arc2D.OPEN);
      
      boolean isCon = isConnect;

      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue.append(shape, isCon);
      isClosePath = false;
      SubPath subPath = new SubPath(shape, 2);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param pt1 is PointF. 
    * @param pt2 is PointF. 
    * @param pt3 is PointF. 
    * @param pt4 is PointF. 
    */
   public void AddBezier(PointF pt1,
                         PointF pt2,
                         PointF pt3,
                         PointF pt4
                         )
   {
      this.AddBezier(pt1.x, pt1.y, pt2.x, pt2.y, pt3.x, pt3.y, pt4.x, pt4.y);
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param x1 is float. 
    * @param y1 is float. 
    * @param x2 is float. 
    * @param y2 is float. 
    * @param x3 is float. 
    * @param y3 is float. 
    * @param x4 is float. 
    * @param y4 is float. 
    */
   public void AddBezier(float x1,
                         float y1,
                         float x2,
                         float y2,
                         float x3,
                         float y3,
                         float x4,
                         float y4
                         )
   {
      PointF[] points = new PointF[4];
      points[0] = new PointF(x1, y1);
      points[1] = new PointF(x2, y2);
      points[2] = new PointF(x3, y3);
      points[3] = new PointF(x4, y4);

      this.AddBeziers(points);
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param points is array of PointF.
    */
   public void AddBeziers(PointF[] points)
   {
      // A null argument throws ArgumentException here, not the ArgumentNullException that AddLines
      // throws.
      if(points == null)
      {
         throw new ArgumentException("Invalid parameter used");
      }
      
      BezierPath bPath = new BezierPath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = bPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(bPath, 3);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param pt1 is point. 
    * @param pt2 is point. 
    * @param pt3 is point. 
    * @param pt4 is point. 
    */
   public void AddBezier(point pt1,
                         point pt2,
                         point pt3,
                         point pt4
                         )
   {
      this.AddBezier(pt1.x, pt1.y, pt2.x, pt2.y, pt3.x, pt3.y, pt4.x, pt4.y);
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param x1 is int. 
    * @param y1 is int. 
    * @param x2 is int. 
    * @param y2 is int. 
    * @param x3 is int. 
    * @param y3 is int. 
    * @param x4 is int. 
    * @param y4 is int. 
    */
   public void AddBezier(int x1,
                         int y1,
                         int x2,
                         int y2,
                         int x3,
                         int y3,
                         int x4,
                         int y4
                         )
   {
      point[] points = new point[4];
      points[0] = new point(x1, y1);
      points[1] = new point(x2, y2);
      points[2] = new point(x3, y3);
      points[3] = new point(x4, y4);

      this.AddBeziers(points);
   }
      
   /**
    * Adds a Bezier curve to the current figure.
    * @param points is array of point.
    */
   public void AddBeziers(point[] points)
   {
      if(points == null)
      {
         throw new ArgumentException("Invalid parameter used");
      }
      
      BezierPath bPath = new BezierPath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = bPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(bPath, 3);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      

   /**
    * Adds a spline curve to the current figure. Default tension value is 0.5F.
    * @param points is array of PointF.
    */
   public void AddCurve(PointF[] points)
   {
      this.AddCurve(points, 0.5F);
   }
      
   /**
    * Add a spline curve to the current figure.
    * @param points is array of PointF.
    * @param tension is float.
    */
   public void AddCurve(PointF[] points,
                        float tension
                        )
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      // The connection rule is the same as in AddLines, and the SubPath has code 4.
      CurvePath cPath = new CurvePath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
   
   /**
    * Adds a spline curve to the current figure.
    * @param points is array of PointF.
    * @param offset is int.
    * @param numberOfSegments is int.
    * @param tension is float.
    */
   public void AddCurve(PointF[] points, 
                        int offset,
                        int numberOfSegments,
                        float tension
                        ) 
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      CurvePath cPath = new CurvePath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
   
   /**
    * Adds a spline curve to the current figure.
    * @param points is array of point. Default tension value is 0.5F.
    */
   public void AddCurve(point[] points) {
      this.AddCurve(points, 0.5F);
   }
      
   /**
    * Adds a spline curve to the current figure.
    * @param points is array of point.
    * @param tension is float.
    */
   public void AddCurve(point[] points,
                        float tension
                        )
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      CurvePath cPath = new CurvePath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
   
   /**
    * Adds a spline curve to the current figure.
    * @param points is array of point.
    * @param offset is int.
    * @param numberOfSegments is int.
    * @param tension is float.
    */
   public void AddCurve(point[] points, 
                        int offset,
                        int numberOfSegments,
                        float tension
                        ) 
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      CurvePath cPath = new CurvePath(points);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }

   /**
    * Adds a closed spline curve to the current figure.
    * @param points is array of PointF.
    */
   public void AddClosedCurve(PointF[] points)
   {
      this.AddClosedCurve(points, 0.5F);
   }
      
   /**
    * Adds a closed spline curve to the current figure.
    * @param points is array of PointF.
    * @param tension is float.
    */
   public void AddClosedCurve(PointF[] points,
                              float tension
                              )
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      // The points are copied and the first one is appended again so the curve returns to its
      // start: A, B, C becomes A, B, C, A. An empty array yields one null element.
      int len = points.length;
      PointF[] ps = new PointF[len+1];

      for(int i=0; i<len; i++)
      {
         if(i==0)
         {
            ps[len] = points[i];
         }
         ps[i] = points[i];
      }

      // This is added with code 4 like an open curve. The SubPath is not marked closed, and
      // isClosePath is cleared, so the next open segment may join it.
      CurvePath cPath = new CurvePath(ps);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      
   /**
    * Adds a closed curve to this path.
    * @param points is array of point. Default tension value is 0.5F.
    */
   public void AddClosedCurve(point[] points)
   {
      this.AddClosedCurve(points, 0.5F);
   }
      
   /**
    * Adds a closed curve to this path.
    * @param points is array of point.
    * @param tension is float.
    */
   public void AddClosedCurve(point[] points,
                              float tension
                              )
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      int len = points.length;
      point[] ps = new point[len+1];

      for(int i=0; i<len; i++)
      {
         if(i==0)
         {
            ps[len] = points[i];
         }
         ps[i] = points[i];
      }

      CurvePath cPath = new CurvePath(ps);
      
      boolean isCon = isConnect;
      
      if(isFirst && isConnect) 
      {
         isFirst = false;
         isCon = false;
      }else if(isClosePath) 
      {
         isCon = false;
      }
      
      pathValue = cPath.getPath(pathValue, isCon, false);
      isClosePath = false;
      SubPath subPath = new SubPath(cPath, 4);
      subPath.isConnect = isCon;
      pathVector.addElement(subPath);
      isHasCurve = true;
   }
      
   /**
    * Adds a rectangle to current figure.
    * @param rect is RectangleF.
    */
   public void AddRectangle(RectangleF rect)
   {
      if(rect == null)
      {
         throw new ArgumentException("Invalid parameter used");
      }
      
      Rectangle2D shape = new java.awt.geom.Rectangle2D.Double(rect.get_X(),
                                                               rect.get_Y(),
                                                               rect.get_Width(),
                                                               rect.get_Height());
      // Rectangles are marked closed and appended unconnected. Setting isClosePath makes the next
      // open segment start its own subpath; isFirst is left as it is.
      SubPath subPath = new SubPath(shape, 6);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
   }
      
   /**
    * Adds a series of rectangles to the current figure.
    * @param rects is array of RectangleF.
    */
   public void AddRectangles(RectangleF[] rects)
   {
      if(rects == null) {
         throw new ArgumentNullException("rectangles", "Value cannot be null.");
      }
      
      int arrayLen = rects.length;
      
      // Each rectangle becomes its own SubPath. A null element throws after the earlier rectangles
      // were already added.
      for(int i=0; i < arrayLen; i++)
      {
         this.AddRectangle(rects[i]);
      }
   }
      
   /**
    * Adds a rectangle to current figure.
    * @param rect is rectangle.
    */
   public void AddRectangle(rectangle rect)
   {
      if(rect == null)
      {
         throw new ArgumentException("Invalid parameter used");
      }
      
      Rectangle2D shape = new java.awt.geom.Rectangle2D.Double(rect.get_X(),
                                                               rect.get_Y(),
                                                               rect.get_Width(),
                                                               rect.get_Height());
      SubPath subPath = new SubPath(shape, 6);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
   }
      
   /**
    * Adds a series of rectangles to the current figure.
    * @param rects is array of rectangle.
    */
   public void AddRectangles(rectangle[] rects)
   {
      if(rects == null) {
         throw new ArgumentNullException("rectangles", "Value cannot be null.");
      }
      
      int arrayLen = rects.length;
      
      for(int i=0; i < arrayLen; i++)
      {
         this.AddRectangle(rects[i]);
      }
   }
   
   /**
    * Adds an ellipse.
    * @param rect is RectangleF.
    */
   public void AddEllipse(RectangleF rect)
   {
      this.AddEllipse(rect.get_X(),
                      rect.get_Y(),
                      rect.get_Width(),
                      rect.get_Height()
                      );
   }
      
   /**
    * Adds an ellipse.
    * @param x is float.
    * @param y is float.
    * @param width is float.
    * @param height is float.
    */
   public void AddEllipse(float x,
                          float y,
                          float width,
                          float height
                          )
   {
      Ellipse2D shape = new java.awt.geom.Ellipse2D.Float(x,
                                                          y,
                                                          width,
                                                          height);

      // Ellipses are closed and unconnected like rectangles, and they also flag the path as
      // curved.
      SubPath subPath = new SubPath(shape, 7);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
      isHasCurve = true;
   }
      
   /**
    * Adds an ellipse.
    * @param rect is rectangle.
    */
   public void AddEllipse(rectangle rect)
   {
      this.AddEllipse(rect.get_X(),
                      rect.get_Y(),
                      rect.get_Width(),
                      rect.get_Height()
                      );
   }
      
   /**
    * Adds an ellipse.
    * @param x is integer.
    * @param y is integer.
    * @param width is integer.
    * @param height is integer.
    */
   public void AddEllipse(int x,
                          int y,
                          int width,
                          int height
                          )
   {
      Ellipse2D shape = new java.awt.geom.Ellipse2D.Float(x,
                                                          y,
                                                          width,
                                                          height);

      SubPath subPath = new SubPath(shape, 7);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
      isHasCurve = true;
   }
      
   /**
    * Adds a pie.
    * @param rect is rectangle.
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddPie(rectangle rect,
                      float startAngle,
                      float sweepAngle
                      )
   {
      this.AddPie(rect.get_X(),
                  rect.get_Y(),
                  rect.get_Width(),
                  rect.get_Height(),
                  startAngle, 
                  sweepAngle
                  );
   }
      
   /**
    * Adds a pie.
    * @param x is float.
    * @param y is float.
    * @param width is float.
    * @param height is float.
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddPie(float x,
                      float y,
                      float width,
                      float height,
                      float startAngle,
                      float sweepAngle
                      )
   {
      // The angles are negated as in AddArc. Arc2D.PIE joins both arc ends to the centre, so the
      // outline closes itself.
      Arc2D shape = new java.awt.geom.Arc2D.Float(x,
                                                  y,
                                                  width,
                                                  height,
                                                  -startAngle,
                                                  -sweepAngle,
                                                  Arc2D.PIE);
      
      SubPath subPath = new SubPath(shape, 8);
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
      isHasCurve = true;
   }
      
   /**
    * Adds a pie.
    * @param x is integer.
    * @param y is integer.
    * @param width is integer.
    * @param height is integer.
    * @param startAngle is float.
    * @param sweepAngle is float.
    */
   public void AddPie(int x,
                      int y,
                      int width,
                      int height,
                      float startAngle,
                      float sweepAngle
                      )
   {
      Arc2D shape = new java.awt.geom.Arc2D.Float(x,
                                                  y,
                                                  width,
                                                  height,
                                                  -startAngle,
                                                  -sweepAngle,
                                                  Arc2D.PIE);
      
      SubPath subPath = new SubPath(shape, 8);
      pathVector.addElement(subPath);
      pathValue.append(shape, false);
      isClosePath = true;//last path same as closePath
      isHasCurve = true;
   }
      
   /**
    * Adds a polygon to this path.
    * @param points is array of PointF.
    */
   public void AddPolygon(PointF[] points)
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      // The polygon is marked closed and never joins the previous segment, because connect is
      // false.
      PolygonPath pPath = new PolygonPath(points);
      SubPath subPath = new SubPath(pPath, 9);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue = pPath.getPath(pathValue, false, false);
      isClosePath = true;//last path same as closePath
   }
      
   /**
    * Adds a polygon to this path.
    * @param points is array of point.
    */
   public void AddPolygon(point[] points)
   {
      if(points == null) 
      {
         throw new ArgumentNullException("points", "Value cannot be null.");
      }
      
      PolygonPath pPath = new PolygonPath(points);
      SubPath subPath = new SubPath(pPath, 9);
      subPath.isCloseFigure = true;
      pathVector.addElement(subPath);
      pathValue = pPath.getPath(pathValue, false, false);
      isClosePath = true;//last path same as closePath
   }
      
   /**
    * Add a GraphicsPath to this path.
    * @param addingPath is GraphicsPath.
    * @param connect is boolean.
    */
   public void AddPath(GraphicsPath addingPath,
                       boolean connect
                       )
   {
      if(addingPath == null)
      {
         throw new ArgumentNullException("addingPath", "Value cannot be null.");
      }
      
      Object obj = null;

      // connect is passed to GeneralPath.append, and true joins the added path's first point to
      // the current end. The SubPath objects are added by reference, so both paths then hold the
      // same records.
      pathValue.append(addingPath.pathValue, connect);
      int len = addingPath.pathVector.size();

      for(int i=0; i < len; i++)
      {
         obj = addingPath.pathVector.elementAt(i);
         pathVector.addElement(obj);
      }
   }
      
   /**
    * Adds a string to this path.
    * @param s is string.
    * @param family is FontFamily.
    * @param style is integer.
    * @param emSize is float.
    * @param origin is PointF.
    * @param _format is StringFormat.
    */
   public void AddString(String s,
                         FontFamily family,
                         int style,
                         float emSize,
                         PointF origin,
                         StringFormat _format
                         )
   {
      if(family == null)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      // emSize is truncated to a whole point size, so 10.7 becomes 10.
      Font f = new Font(family.get_Name(), style, (int)emSize);
      FontRenderContext frc = new FontRenderContext(null, true, false);
      // TextLayout throws IllegalArgumentException for an empty string.
      TextLayout tl = new TextLayout(s, f, frc); 
      // getOutline puts the text baseline at the translated y. The first baseline therefore sits
      // 23 units below origin.y, and the text starts 4 units right of origin.x.
      Shape shape = tl.getOutline(AffineTransform.getTranslateInstance(origin.x+4, 
                                                                       origin.y+23)); 
      // The outline is appended unconnected, and isClosePath then makes the next open segment
      // start its own subpath.
      pathValue.append(shape, false);
      SubPath subPath = new SubPath(shape, 10);
      pathVector.addElement(subPath);
      isClosePath = true;
   }
      
   /**
    * Adds a string to this path.
    * @param s is string.
    * @param family is FontFamily.
    * @param style is integer.
    * @param emSize is float.
    * @param origin is point.
    * @param _format is StringFormat.
    */
   public void AddString(String s,
                         FontFamily family,
                         int style,
                         float emSize,
                         point origin,
                         StringFormat _format
                         )
   {
      if(family == null)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      Font f = new Font(family.get_Name(), style, (int)emSize);
      FontRenderContext frc = new FontRenderContext(null, true, false);
      TextLayout tl = new TextLayout(s, f, frc); 
      Shape shape = tl.getOutline(AffineTransform.getTranslateInstance(origin.x+4, 
                                                                       origin.y+23)); 
      pathValue.append(shape, false);
      SubPath subPath = new SubPath(shape, 10);
      pathVector.addElement(subPath);
      isClosePath = true;
   }
      
   /**
    * Adds a string to this path.
    * @param s is string.
    * @param family is FontFamily.
    * @param style is integer.
    * @param emSize is float.
    * @param layoutRect is RectangleF.
    * @param _format is StringFormat.
    */
   public void AddString(String s,
                         FontFamily family,
                         int style,
                         float emSize,
                         RectangleF layoutRect,
                         StringFormat _format
                         )
   {
      if(family == null)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      int strLen = s.length();
      GeneralPath stringPath = new GeneralPath(GeneralPath.WIND_NON_ZERO);

      Font font = new Font(family.get_Name(), style, (int)emSize);
      FontRenderContext frc = new FontRenderContext(null, true, false); 

      AttributedString as = new AttributedString(s);
      // An empty string throws IllegalArgumentException here, because the attribute range 0 to 0
      // is empty.
      as.addAttribute(TextAttribute.FONT, font, 0, strLen);
      AttributedCharacterIterator aci = as.getIterator();
      
      LineBreakMeasurer lbm = new LineBreakMeasurer(aci, frc);
      lbm.setPosition(0);
      float x = layoutRect.x;
      float y = layoutRect.y;
      float w = layoutRect.width;
      float h = layoutRect.height;

      TextLayout tl = null;
      int index = 0;
      int stringFormat = 0;

      // Lay out line by line until the text is used up or the height is filled
      while ((lbm.getPosition() < s.length()))
      {
         // Each call breaks off the longest run of text that fits within the rectangle width.
         tl = lbm.nextLayout(layoutRect.width);
         
         // Only the first line moves down by its ascent, which puts its baseline below the
         // rectangle top. Later lines are spaced by the full line height added below.
         if(++index == 1)
         {
            y += tl.getAscent();
         }

         Shape shape = tl.getOutline(AffineTransform.getTranslateInstance(x, y)); 
         // The next baseline is this line's ascent plus descent plus leading below it; for
         // example, 12 + 3 + 1 moves down 16.
         y += (tl.getAscent() + tl.getDescent() + tl.getLeading());
         stringPath.append(shape, false); 
         
         // GeneralPath reports its bounds as a Rectangle2D.Float, which this cast relies on.
         Rectangle2D.Float rec = (Rectangle2D.Float) stringPath.getBounds2D();
         float rh = rec.height; 
         
         // The check runs after the line is appended, so the line whose outline reaches the
         // rectangle height is still kept, and text below it is dropped.
         if(rh >= h)
         {
            break;
         }
      }

      pathValue.append(stringPath, false); 
      SubPath subPath = new SubPath(stringPath, 10);
      pathVector.add(subPath);
      isClosePath = true;
   }

   /**
    * Adds a string to this path.
    * @param s is string.
    * @param family is FontFamily.
    * @param style is integer.
    * @param emSize is float.
    * @param layoutRect is rectangle.
    * @param _format is StringFormat.
    */
   public void AddString(String s,
                         FontFamily family,
                         int style,
                         float emSize,
                         rectangle layoutRect,
                         StringFormat _format
                         )
   {
      if(family == null)
      {
         throw new ArgumentException("Invalid parameter used.");
      }

      int strLen = s.length();
      GeneralPath stringPath = new GeneralPath(GeneralPath.WIND_NON_ZERO);

      Font font = new Font(family.get_Name(), style, (int)emSize);
      FontRenderContext frc = new FontRenderContext(null, true, false); 

      AttributedString as = new AttributedString(s);
      as.addAttribute(TextAttribute.FONT, font, 0, strLen);
      AttributedCharacterIterator aci = as.getIterator();
      
      LineBreakMeasurer lbm = new LineBreakMeasurer(aci, frc);
      lbm.setPosition(0);
      float x = layoutRect.x;
      float y = layoutRect.y;
      float w = layoutRect.width;
      float h = layoutRect.height;

      TextLayout tl = null;
      int index = 0;
      int stringFormat = 0;

      // Lay out line by line until the text is used up or the height is filled
      while ((lbm.getPosition() < s.length()))
      {
         tl = lbm.nextLayout(layoutRect.width);
         
         if(++index == 1)
         {
            y += tl.getAscent();
         }

         Shape shape = tl.getOutline(AffineTransform.getTranslateInstance(x, y)); 
         y += (tl.getAscent() + tl.getDescent() + tl.getLeading());
         stringPath.append(shape, false); 
         
         // The integer bounds are rounded outward, so this stop test can trigger slightly earlier
         // than in the float overload.
         Rectangle rec = stringPath.getBounds();
         int rh = rec.height; 
         
         if(rh >= h)
         {
            break;
         }
      }

      pathValue.append(stringPath, false); 
      SubPath subPath = new SubPath(stringPath, 10);
      pathVector.add(subPath);
      isClosePath = true;
   }
      
   /**
    * Applies a transform matrix to the path.
    * @param matrix is Matrix.
    */
   public void Transform(Matrix matrix)
   {
      // This changes pathValue in place; the SubPath records are not transformed here.
      pathValue.transform(matrix.value);
   }

   /**
    * Get bounds of included shape.
    */
   public RectangleF GetBounds()
   {
      return GetBounds(null);
   }

   /**
    * Get bounds of included shape.
    * @param matrix is Matrix.
    */
   public RectangleF GetBounds(Matrix matrix)
   {
      return GetBounds(matrix, null);
   }

   /**
    * Get bounds of included shape.
    * @param matrix is Matrix.
    * @param pen is Pen.
    */
   public RectangleF GetBounds(Matrix matrix, 
                               Pen pen
                               )
   {
      RectangleF rF = null;

      // A non-null matrix transforms the path itself through Transform, so the path stays
      // transformed after this call. Repeating the call applies the matrix again.
      if(matrix != null)
      {
         Transform(matrix);
      }

      // The bounds come from pathValue only.
      Rectangle2D r2D = pathValue.getBounds2D();
      rF = new RectangleF((float)(r2D.getX()),
                          (float)(r2D.getY()),
                          (float)(r2D.getWidth()),
                          (float)(r2D.getHeight())
                          );

      return rF;
   }
      
   /**
    * Convert the path to a flattened path.
    */
   public void Flatten()
   {
      Flatten(null);
   }
      
   /**
    * Convert the path to a flattened path.
    * @param matrix is Matrix.
    */
   public void Flatten(Matrix matrix)
   {
      // The default flatness is 0.25.
      Flatten(matrix, 0.25F);
   }
      
   /**
    * Convert the path to a flattened path.
    * @param matrix is Matrix.
    * @param flatness is float.
    */
   public void Flatten(Matrix matrix, 
                       float flatness
                       )
   {
      // A negative flatness skips flattening, but the matrix is still applied.
      if(flatness >= 0)
      {
         SubPath subpath = null;
         Vector flattenVec = new Vector();
         Vector pointVec = null;
         int len = 0;
         Enumeration e = pathVector.elements();

         while (e.hasMoreElements())
         {
            subpath = (SubPath)e.nextElement();
            // Each SubPath refills its pointArray at the given flatness, and all points are then
            // concatenated in SubPath order.
            subpath.convertToPathData(flatness);
            len = subpath.pointArray.size();

            for(int i=0; i < len; i++)
            {
               flattenVec.add(subpath.pointArray.elementAt(i));
            }
         }

         len = flattenVec.size();
         PointF[] points = new PointF[len];
         flattenVec.copyInto(points);
         // The old SubPaths are dropped and replaced by one line SubPath holding every point, so
         // the figure boundaries inside pathVector are lost.
         pathVector.clear();
         pathVector = new Vector();
         flattenVec.clear();
         // With isConnect false, AddLines appends the points without joining the current end.
         // Later segments stay unjoined until StartFigure sets it again.
         isConnect = false;

         // pathValue is not reset, so these lines are added after the segments it already holds.
         this.AddLines(points);
      }

      if(matrix != null)
      {
         Transform(matrix);
      }
   }
      
   /**
    * Widen the path with the given pen.
    * @param pen is Pen.
    */
   public void Widen(Pen pen)
   {
      float defaultFlatness = 2/3F;
      Widen(pen, null, defaultFlatness);
   }
      
   /**
    * Widen the path with the given pen.
    * @param pen is Pen.
    * @param matrix is Matrix.
    */
   public void Widen(Pen pen, 
                     Matrix matrix
                     )
   {
      float defaultFlatness = 2/3F;
      Widen(pen, matrix, defaultFlatness);
   }
      
   /**
    * Widen the path with the given pen; only the pen width is read.
    * @param pen is Pen.
    * @param matrix is Matrix.
    * @param flatness is float.
    */
   public void Widen(Pen pen, 
                     Matrix matrix,
                     float flatness
                     )
   {
      float penWidth = -1.0F;

      if(pen != null)
      {
         penWidth = pen.get_Width();
      }

   }
      
   /**
    * Applies a warp transform to transform this path. Default values are WarpMode.Perspective and 0.25F.
    * @param destPoints is PointsF array.
    * @param srcRect is RectangleF.
    */
   public void Warp(PointF[] destPoints,
                    RectangleF srcRect
                    )
   {
      this.Warp(destPoints, srcRect, null);
   }
   /**
    * Applies a warp transform to transform this path. Default values are WarpMode.Perspective and 0.25F.
    * @param destPoints is PointsF array.
    * @param srcRect is RectangleF.
    * @param matrix is Matrix.
    */
   public void Warp(PointF[] destPoints,
                    RectangleF srcRect,
                    Matrix matrix
                    )
   {
      this.Warp(destPoints, srcRect, matrix, WarpMode.Perspective);
   }
   /**
    * Applies a warp transform to transform this path. Default flatness is 0.25F.
    * @param destPoints is PointsF array.
    * @param srcRect is RectangleF.
    * @param matrix is Matrix.
    * @param warpMode is WarpMode.
    */
   public void Warp(PointF[] destPoints,
                    RectangleF srcRect,
                    Matrix matrix,
                    WarpMode warpMode
                    )
   {
      this.Warp(destPoints, srcRect, matrix, warpMode, 0.25F);
   }

   /**
    * Applies a warp transform to transform this path.
    * @param destPoints is PointsF array.
    * @param srcRect is RectangleF.
    * @param matrix is Matrix.
    * @param warpMode is WarpMode.
    * @param flatness is float.
    */
   public void Warp(PointF[] destPoints,
                    RectangleF srcRect,
                    Matrix matrix,
                    WarpMode warpMode,
                    float flatness
                    )
   {
      if(destPoints == null)
      {
         throw new ArgumentNullException("destPoints", "Value cannot be null.");
      }

      // More than four destination points throws OverflowException. Shorter arrays go to the
      // Matrix constructor as they are.
      if(destPoints.length > 4)
      {
         throw new OverflowException("Overflow error.");
      }

      // The warp is applied first and the optional matrix after it; both change only pathValue.
      Matrix _matrix = new Matrix(srcRect, destPoints);
      this.pathValue.transform(_matrix.value);

      if(matrix != null)
      {
         this.pathValue.transform(matrix.value);
      }
   }

   /**
    * Getter method: PointCount.
    */
   public int get_PointCount()
   {
      SubPath path = null;
      int count = 0;
      Enumeration e = pathVector.elements();

      while (e.hasMoreElements())
      {
         path = (SubPath)e.nextElement();
         // convertToPathData runs on every SubPath before pointArray is read. So every count, and
         // every get_PathTypes or get_PathPoints call that goes through it, rebuilds the point
         // data first.
         path.convertToPathData(-1.0F);
         count += path.pointArray.size();
      }

      return count;
   }

   /**
    * Getter method: PathTypes.
    * 
    */
   public byte[] get_PathTypes()
   {
      SubPath path = null;
      // The array is sized by the total point count. Each SubPath's typeArray must therefore hold
      // exactly one entry per point in its pointArray, or the fill below overruns or leaves zeros.
      int count = this.get_PointCount();
      byte[] sType = new byte[count];
      int typeSize = 0; 
      Integer intObj = null;
      count = 0;
      Enumeration e = pathVector.elements();

      while (e.hasMoreElements())
      {
         path = (SubPath)e.nextElement();
         Enumeration eType = path.typeArray.elements();

         while(eType.hasMoreElements())
         {
            intObj = (Integer)eType.nextElement();
            // Each Integer type is narrowed to a byte.
            sType[count] = intObj.byteValue();
            count++;
         }
      }

      return sType;
   }

   /**
    * Getter method: PathPoints.
    * 
    */
   public PointF[] get_PathPoints()
   {
      SubPath path = null;
      int count = this.get_PointCount();
      PointF[] pointF = new PointF[count];
      int typeSize = 0; 
      PointF pObj = null;
      // After Reverse, filling starts at the last index and runs down. With 5 points, the SubPath
      // points go to indices 4, 3, 2, 1, 0. Only this array is reversed; pathValue keeps its
      // order.
      if(isReverse)
      {
         count --;
      }
      else
      {
         count = 0;
      }
      Enumeration e = pathVector.elements();

      while (e.hasMoreElements())
      {
         path = (SubPath)e.nextElement();
         Enumeration pe = path.pointArray.elements();

         while(pe.hasMoreElements())
         {
            pObj = (PointF)pe.nextElement();
            // The PointF objects from pointArray are stored as they are, so the caller receives
            // the same instances the SubPaths hold.
            pointF[count] = pObj;

            if(isReverse)
            {
               count--;
            }
            else
            {
               count++;
            }
         }
      }

      return pointF;
   }

   /**
    * Determines if the specified Object is equal to the current Object. 
    * @param obj is Object.
    */
   public boolean Equals(Object obj)
   {
      // This is named Equals, so it does not override Object.equals, and hash-based collections
      // and Object.equals callers never reach it. A null or non-GraphicsPath argument throws
      // ArgumentException instead of returning false.
      if(obj == null)
      {
         throw new ArgumentException("Invalid parameter used");
      }
      GraphicsPath gPath = null;

      try
      {
         // A failed cast raises ClassCastException, which the catch turns into ArgumentException.
         gPath = (GraphicsPath)obj;
      }catch(Exception ex)
      {
         throw new ArgumentException("Invalid parameter used");
      }

      boolean isEquals = true;

      if(gPath.isReverse != isReverse)
      {
         return false;
      }

      if(gPath.isHasCurve != isHasCurve)
      {
         return false;
      }

      if(!gPath.pathVector.equals(pathVector))
      {
         return false;
      }

      // GeneralPath does not override equals, so this compares references. Two separately built
      // paths with identical geometry compare unequal, while a clone that shares pathValue can
      // compare equal.
      if(!gPath.pathValue.equals(pathValue))
      {
         return false;
      }

      return true;
   }

   /**
    * Get value.
    * 
    */
   public GeneralPath getValue()
   {
      // This returns the pathValue object itself, so changes made through it bypass pathVector.
      return pathValue;
   }

   /**
    * Attach user shape.
    */
   protected void AddShape(SubPath subPath)
   {
      // This keeps both stores in step. The record goes into pathVector and its shape into
      // pathValue, joined according to the SubPath's own isConnect; isFirst and isClosePath are
      // left unchanged.
      pathVector.addElement(subPath);
      pathValue.append(subPath.getShape(), subPath.isConnect);
   }
}
