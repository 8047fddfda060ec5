/*
 * Turns a Brush object into Java2D state on a Graphics2D, and builds smooth curves through arrays
 * of points. brushDeal casts the stored brush to SolidBrush, LinearGradientBrush, HatchBrush,
 * PathGradientBrush and TextureBrush in turn, and a failed cast drops into the next nested catch.
 * The first type that matches sets the color or paint of the Graphics2D that was given to the
 * constructor. Hatch brushes become small tiled images, and gradients become cyclic GradientPaints
 * or a TexturePaint over a rendered buffer. Texture brushes wait for their image through a
 * MediaTracker on the passed Component. The two fill_Curve overloads append a curve, flattened
 * into short lines, to a GeneralPath the caller supplies; none of the methods draws on the target
 * itself.
 */
package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import system.Drawing.Drawing2D.Blend;
import system.Drawing.Drawing2D.ColorBlend;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.HatchBrush;
import system.Drawing.Drawing2D.HatchStyle;
import system.Drawing.Drawing2D.LinearGradientBrush;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.PathGradientBrush;

	/**
	 * Holds one brush and one Graphics2D for its whole life. Each call to brushDeal overwrites the
	 * Graphics2D's current color or paint, and the fill_Curve helpers use no instance state.
	 */
	public class shapebrush {

		/**
		 * brushDeal dispatches on this object's runtime type, and that type decides which branch
		 * configures the Graphics2D.
		 */
		private Brush  brush;
		/**
		 * brushDeal replaces this target's color or paint. For path gradient brushes built from
		 * integer points it also replaces the clip.
		 */
		private Graphics2D g2d;
		
		
		//Constructor
		public shapebrush(Brush brush,Graphics2D g) {
			this.brush = brush;
			this.g2d = g;
		}
		
		// Returns at least six colors, repeating the last given color for missing entries.
		private static color[] padColors(color[] cols) {
			// A longer array comes back as a copy of the same length. A shorter one is extended to
			// six, and the loop fills the new slots, so [a, b, c] becomes [a, b, c, c, c, c]. An
			// empty array throws ArrayIndexOutOfBoundsException at cols[cols.length - 1]; the only
			// caller first checks for more than one color.
			color[] padded = Arrays.copyOf(cols, Math.max(6, cols.length));
			for (int i = cols.length; i < padded.length; i++)
				padded[i] = cols[cols.length - 1];
			return padded;
		}
		
		
		/**
		 * Appends a smooth curve through every point, in order, to path and returns that same path
		 * object. Each pair of neighbouring points becomes one cubic Bézier segment. Its inner
		 * control points are moved off the ends by one Al-th of the chord between the points on
		 * either side. With Al at 6 this is the standard Catmull-Rom to Bézier conversion, so the
		 * curve passes through each input point.
		 */
		protected GeneralPath fill_Curve (point [] points , GeneralPath path) {
		 // A larger value pulls the control points toward the segment ends and flattens the curve
		 // toward a polyline; a smaller value makes it bulge further.
		 float Al = 6;   // This changes the shape of the curve 
	     // Sample count per segment. With t stepping by 0.04, 26 samples cover t = 0 through about
	     // 1.0, so each segment adds 26 lineTo calls.
	     int   lineNumber = 26;
	  
	    int n = points.length;
	    int  n1   = n + 1;  // n+1
	    int  n2   = n + 2;  // n+2
	   
	    // Input point i is stored at index i + 1, which leaves slots 0 and n + 1 for the mirrored
	    // end points written below.
	    int[] Px = new int[n2]; // px & py hold x and y coordinates of the control points
	    int[] Py = new int[n2];
	    
	    
	    for (int i=0; i < n; i++) {
	        Px[i+1] = points[i].x;
	        Py[i+1] = points[i].y;
	       }
	    
	    // Now we have n+2 control point data values each for x and y 
	    float t = 0f;
	    
	    // Cubic Bernstein weights are computed once and shared by every segment: B0 = (1-t)^3, B1
	    // = 3t(1-t)^2, B2 = 3t^2(1-t) and B3 = t^3. The four weights sum to 1 at each t.
	    float[] B0 = new float[lineNumber];
	    float[] B1 = new float[lineNumber];
	    float[] B2 = new float[lineNumber];
	    float[] B3 = new float[lineNumber];
	    
	    for (int i=0; i < lineNumber;i++) {
	      final float t1 = 1 - t;
	      final float t12 = t1 * t1;
	      final float t2 = t * t;
	      B0[i] = t1 * t12;
	      B1[i] = 3 * t * t12;
	      B2[i] = 3 * t2 * t1;
	      B3[i] = t * t2;
	      // t is summed in float, so after 25 steps the last sample lands at about 1.0, the end
	      // point of the segment.
	      t = (float) (t + 0.04);
	    }
	     
	    float Xo = Px[1];
	    float Yo = Py[1];
	    float Xold = Xo;
	    float Yold = Yo;   
	    
	    // Mirrors the second point across the first, and the second-to-last across the last, so
	    // each end segment has a neighbour to take its tangent from. For x values 0, 12, 24 the
	    // array becomes -12, 0, 12, 24, 36. With a single point only the moveTo below takes
	    // effect. An empty array throws ArrayIndexOutOfBoundsException here.
	    Px[0] = Px[1] - (Px[2] - Px[1]);
	    Py[0] = Py[1] - (Py[2] - Py[1]);
	    Px[n1] = Px[n] + (Px[n] - Px[n-1]);
	    Py[n1] = Py[n] + (Py[n] - Py[n-1]);
	    
	    // The curve starts exactly at the first input point. The t = 0 sample of each segment
	    // therefore repeats a point the path has already reached.
	    path.moveTo(Xold,Yold);
	    
	    // Segment i runs from point i to point i + 1, for i = 1 to n - 1. In the x example,
	    // segment 1 gets control x values 0 + (12 - (-12)) / 6 = 4 and 12 - (24 - 0) / 6 = 8, one
	    // third of the way in from each end.
	    for (int i = 1 ; i < n; i++) {
	       for (int k=0; k < lineNumber; k++) {
	          // Al is a float, so the int differences are divided in float arithmetic and no
	          // fraction is lost before the weights are applied.
	          float X = Px[i] * B0[k] + (Px[i] +
	                (Px[i+1] - Px[i-1]) / Al ) * B1[k] +
	           (Px[i+1] - (Px[i+2] - Px[i]) / Al) * B2[k] + Px[i+1] * B3[k];
	          float Y = Py[i] * B0[k] + (Py[i] +
	                (Py[i+1] - Py[i-1]) / Al ) * B1[k] + 
	            (Py[i+1] - (Py[i+2] - Py[i]) / Al) * B2[k] + Py[i+1] * B3[k];
	          path.lineTo(X,Y);
	       }
	    }
	    return path;
		}

		
		/**
		 * Float twin of the int overload. It uses the same sampling, end mirroring and segment
		 * formula, but keeps the control coordinates as floats so fractional input positions
		 * survive.
		 */
		protected GeneralPath fill_Curve (PointF [] points , GeneralPath path) {
		 float Al = 6;   // This changes the shape of the curve 
	     int   lineNumber = 26;
	  
	    int n = points.length;
	    int  n1   = n + 1;  // n+1
	    int  n2   = n + 2;  // n+2
	   
	    float[] Px = new float[n2]; // px & py hold x and y coordinates of the control points
	    float[] Py = new float[n2];
	    
	    
	    for (int i=0; i < n; i++) {
	        Px[i+1] = points[i].x;
	        Py[i+1] = points[i].y;
	       }
	    
	    // Now we have n+2 control point data values each for x and y 
	    float t = 0f;
	    
	    float[] B0 = new float[lineNumber];
	    float[] B1 = new float[lineNumber];
	    float[] B2 = new float[lineNumber];
	    float[] B3 = new float[lineNumber];
	    
	    for (int i=0; i < lineNumber;i++) {
	      final float t1 = 1 - t;
	      final float t12 = t1 * t1;
	      final float t2 = t * t;
	      B0[i] = t1 * t12;
	      B1[i] = 3 * t * t12;
	      B2[i] = 3 * t2 * t1;
	      B3[i] = t * t2;
	      t = (float) (t + 0.04);
	    }
	     
	    float Xo = Px[1];
	    float Yo = Py[1];
	    float Xold = Xo;
	    float Yold = Yo;   
	    
	    // As in the int overload, an empty array throws here, and a single point yields only the
	    // moveTo.
	    Px[0] = Px[1] - (Px[2] - Px[1]);
	    Py[0] = Py[1] - (Py[2] - Py[1]);
	    Px[n1] = Px[n] + (Px[n] - Px[n-1]);
	    Py[n1] = Py[n] + (Py[n] - Py[n-1]);
	    
	    path.moveTo(Xold,Yold);
	    
	    for (int i = 1 ; i < n; i++) {
	       for (int k=0; k < lineNumber; k++) {
	          float X = Px[i] * B0[k] + (Px[i] +
	                (Px[i+1] - Px[i-1]) / Al ) * B1[k] +
	           (Px[i+1] - (Px[i+2] - Px[i]) / Al) * B2[k] + Px[i+1] * B3[k];
	          float Y = Py[i] * B0[k] + (Py[i] +
	                (Py[i+1] - Py[i-1]) / Al ) * B1[k] + 
	            (Py[i+1] - (Py[i+2] - Py[i]) / Al) * B2[k] + Py[i+1] * B3[k];
	          path.lineTo(X,Y);
	       }
	    }
	    return path;
		}
	
		
		/**
		 * Configures g2d from the brush and draws nothing itself. The first cast that succeeds
		 * decides which state is set. The component is used only by the TextureBrush branch, to
		 * wait for the image to load. When a solid, linear, hatch or texture brush lacks the data
		 * it needs, the previous color or paint stays in effect.
		 */
		protected void brushDeal(Component c) {
		  // when Brush is SolidBrush						
			try {
					SolidBrush sb = (SolidBrush)brush;
					color cc = sb.get_Color();
					// A null color leaves g2d unchanged. Otherwise setColor also replaces any
					// paint set by an earlier call.
					if (cc!=null)
					 g2d.setColor(cc.Value);
					
				}
			    // when Brush is LinearGradientBrush	
				catch (ClassCastException exp) {
					try {
						LinearGradientBrush lgb = (LinearGradientBrush)brush;
						// All four points and colors must be present, otherwise this branch sets
						// nothing. Coordinates are truncated to int, and w and h are signed spans
						// that go negative when point2 lies left of or above point1.
						if (lgb.point1!=null && lgb.point2!=null && lgb.color1!=null && lgb.color2!=null) {
						  int x1 = (int)lgb.point1.get_X();
						  int y1 = (int)lgb.point1.get_Y();
						  int x2 = (int)lgb.point2.get_X();
						  int y2 = (int)lgb.point2.get_Y();
						  int w = x2 - x1;
						  int h = y2 - y1;
						  
						  float ang = lgb.gradientAngle;
						  // Vertical offset used by several gradients below. For w = 100 and
						  // gradientAngle 30, d = 100 * sin(30°) = 50.
						  float d = (float) (w * Math.sin(Math.toRadians(ang)));
						  
						  // Most gradients below take their two colors from get_LinearColors, not
						  // from color1 and color2, so entries 0 and 1 must exist.
						  color [] lcolors =lgb.get_LinearColors();
						  Color c1 = lcolors[0].Value;
						  Color c2 = lcolors[1].Value;
						  
						  float scaleX = lgb.scaleTransformX;
						  float scaleY = lgb.scaleTransformY;
						  
						  float focus = lgb.blendTriangularShapeFocus;
						  // The branches are checked in this priority order: a nonzero triangular
						  // focus, then an explicit mode, then rotation, blend factors,
						  // interpolation colors, a multiply matrix, scale, sigma focus, and
						  // finally a plain two-point gradient. Every GradientPaint here is
						  // cyclic, so the colors repeat past the end points instead of clamping.
						  if (focus!=0 ){
							  // The start x scales with focus. With x1 = 40, focus 0.5 and w =
							  // 100, the gradient runs from x 20 to 20 + 100 * 0.55 = 75, and from
							  // y1 + 1.2h down to y2 + d + h / 5.
							  GradientPaint gradppain = new GradientPaint(x1*focus,(float)(y1+1.2*h),c1,(float)(x1*focus+w*(focus+0.05)),y2+d+h/5,c2,true);
								g2d.setPaint(gradppain);
						  }
						  else if (lgb.linearGradientMode !=null ) { 
						   // Only mode values 0 to 3 set a paint; any other value reaches the
						   // empty default and leaves g2d unchanged. These four gradients use
						   // color1 and color2 directly.
						   switch((int)((system.Enum)lgb.linearGradientMode).value__)  {
						     
							  case 0 :     //Horizontal
								  // Runs along the vertical midpoint across the full width, so the
								  // color changes only with x.
								  GradientPaint gradp0 = new GradientPaint( x1, y1+h/2, lgb.color1.Value,x2, y1+h/2, lgb.color2.Value, true );
								    g2d.setPaint( gradp0 );
								    break;
								    
							  case 1 : //Vertical  
								  GradientPaint gradp1 = new GradientPaint( x1+w/2,  y1, lgb.color1.Value, x1+w/2,y2, lgb.color2.Value, true );
								    g2d.setPaint( gradp1 );
								    break;
								    
							  case 2 : //ForwardDiagonal 
								  GradientPaint gradp2 = new GradientPaint( x1,  y1, lgb.color1.Value,  x2,y2, lgb.color2.Value, true );
								    g2d.setPaint( gradp2 );
								    break;
								    
							  case 3 : //BackwardDiagonal
								  // Starts at the top-right corner and ends at the bottom-left,
								  // the mirror of the diagonal in the previous case.
								  GradientPaint gradp3 = new GradientPaint( x2,  y1, lgb.color1.Value,   x1,y2, lgb.color2.Value, true );
								    g2d.setPaint( gradp3 );
								    break;
							  default:
						   }
						  }
						  else
						  {  float rotateAngle = lgb.rotateTransformAngle;
						  	 // A rotation recomputes d with the two angles added. For w = 100,
						  	 // gradientAngle 10 and rotation 20, that gives 100 * sin(30°) = 50.
						  	 if (rotateAngle!=0) {
							  d = (float) (w * Math.sin(Math.toRadians(ang+rotateAngle)));
							  GradientPaint gradp1 = new GradientPaint( x1,  (float) (y1+1.2*h), c1, x1+w/2,y2+d+h/3, c2, true );
							     // When both scale factors are set, the rotated gradient is
							     // replaced by a vertical one at x1 * scaleX, with its end y
							     // pulled up by 1.7 heights.
							     if ((scaleX!=0) && (scaleY!=0)) {
								    gradp1 = new GradientPaint( x1*scaleX,  y1*scaleY, c1, x1*scaleX,(float)(y2*scaleY+d-1.7*h), c2, true );
								  }
							  g2d.setPaint( gradp1 );
						  	 }
						  	else {
						  		/* Blend object */
								Blend blendValue = lgb.get_Blend();
								
								/* Check linear gradient with more than 2 colors */
								if ((blendValue.get_Factors().length!=1) && (blendValue.get_Positions().length!=1)) {
								   // Reached when neither the factors array nor the positions
								   // array has exactly one entry. If positions is empty, the loop
								   // below runs zero times and no paint is set.
								   float[] factors = blendValue.get_Factors();
								   float[] positions = blendValue.get_Positions();
								   /* Slope of the line */
								   double aj = Math.atan( (double)(y2-y1) / (x2-x1) );
								   /* Length of the line */
								   double l = Math.sqrt( (y2-y1)*(y2-y1)+(x2-x1)*(x2-x1));   
								   // Walks the line from (x1, y1) using consecutive positions. For
								   // points (0, 0) and (100, 100), aj is 45° and l is about 141.4,
								   // so position 0.5 maps to about (50, 50). When x1 equals x2 and
								   // y1 differs, the double division gives infinity and atan
								   // returns ±90°. Each pass replaces the paint, so g2d keeps the
								   // paint built from the last two positions.
								   for(int i=0; i<(positions.length-1); i++) {
								      /* position of the first point of the tuple */
								      double dx1 = l*positions[i]*Math.cos(aj)+x1;
								      double dy1 = l*positions[i]*Math.sin(aj)+y1;
								      /* position of the second point of the tuple */
								      double dx2 = l*positions[i+1]*Math.cos(aj)+x1;
								      double dy2 = l*positions[i+1]*Math.sin(aj)+y1;

								      // The computed points are scaled by 2.2, and the end y by
								      // 2.65, before use, so a start point at (50, 50) becomes
								      // (110, 110).
								      GradientPaint paintB = new GradientPaint((float)(dx1*2.2),(float)(dy1*2.2),c1,(float)(dx2*2.2),(float)(dy2*2.65),c2,true);
								      g2d.setPaint( paintB );
								   }
								}
								/* Check linear gradient with interpolation colors */
								else {                       
								   // Reached when either blend array has exactly one entry.
								   ColorBlend cblend = lgb.get_InterpolationColors();

								   // Requires at least two colors, which also keeps padColors away
								   // from an empty array, and a positions array whose length is
								   // not one.
								   if ((cblend.get_Colors().length>1) && (cblend.get_Positions().length!=1)) {
								      // Reads cols[0] through cols[5]. A ColorBlend with fewer
								      // than six colors repeats its last color for the missing
								      // entries.
								      // The buffer built next is w/2 by h/8 pixels, but never
								      // smaller than 1 by 1.
								      color[] cols = padColors(cblend.get_Colors());
								      float[] pos  = cblend.get_Positions();

								      /* Slope of the line */
								      double aj = Math.atan( (double)(y2-y1) / (x2-x1) );
								      /* Length of the line */
								      double l = Math.sqrt( (y2-y1)*(y2-y1)+(x2-x1)*(x2-x1));   
								      /* Create image buffer to draw gradients */
								      BufferedImage bi = new BufferedImage(Math.max(1,w/2),Math.max(1,h/8),BufferedImage.TYPE_INT_RGB);
								      // The buffer is painted in four quadrants of a w by h space.
								      // Each quadrant gets a two-color gradient from one corner
								      // toward the centre: cols[0] to cols[1] top-left, cols[1] to
								      // cols[2] top-right, cols[2] to cols[3] bottom-left, cols[3]
								      // to cols[4] bottom-right. A fifth fill pairs cols[4] with
								      // cols[5].
								      Graphics2D gi = bi.createGraphics();
								      
								      /* Draw linear gradient figure */
								      gi.setPaint(new GradientPaint((float)0,(float)0,cols[0].Value,w*0.35f,h*0.35f,cols[1].Value));
								      gi.fillRect(0,0,(w/2),h);
								      gi.setPaint(new GradientPaint((float)w,(float)0,cols[1].Value,w*0.65f,h*0.35f,cols[2].Value));
								      gi.fillRect((w/2),0,(w/2),h);
								      gi.setPaint(new GradientPaint((float)0,(float)h,cols[2].Value,w*0.35f,h*0.65f,cols[3].Value));
								      gi.fillRect(0,(h/2),(w/2),h);
								      gi.setPaint(new GradientPaint((float)w,(float)h,cols[3].Value,w*0.65f,h*0.65f,cols[4].Value));
								      gi.fillRect((w/2),(h/2),(w/2),h);
								      gi.setPaint(new GradientPaint((float)w,(float)h,cols[4].Value,w*0.65f,h*0.65f,cols[5].Value));
								      gi.fillRect(w,h,(w/2),h);

								      /* Draw using TexturePaint */
								      TexturePaint gradient = new TexturePaint(bi, new Rectangle(0, 0, 1*w, h) );
								      g2d.setPaint(gradient);

								   }
								   else {
								   /* Matrix object */
								     
								     Matrix mulm = lgb.multiplyTransformMatrix;
								     /* Matrix for translation transformation */
									 
								     if (mulm!=null) {
								        // Only the translation part of the matrix is read here.
								        double transX = mulm.value.getTranslateX();
								        double transY = mulm.value.getTranslateY();
								        
								        GradientPaint gradp;
								        // With resetFlag false, the translation shifts the
								        // gradient. The start x moves left by transX, the end x
								        // moves left by 11 times transX, and both y values move
								        // down by transY, so transX = 2 puts the end x at x2 - 22.
								        // With resetFlag true, the matrix is ignored and a
								        // gradient from (x1, y1) to (x2, y1 + d) is used.
								        if (!lgb.resetFlag) {
								       		 gradp = new GradientPaint( (float)(x1-transX), (float)(y1+transY), c1, (float)(x2-transX*11),(float)( y1+d+transY ), c2, true );
								       	}
								       	else
								       	     gradp = new GradientPaint( x1, y1, c1, x2,y1+d, c2, true );  
								       	
								       	g2d.setPaint( gradp );
								     }
								     else if ((scaleX!=0) && (scaleY!=0)) {
										  // The start point is scaled and moved down by 1.2
										  // heights; the end x sits 1.7 widths to the left of it.
										  GradientPaint gradp = new GradientPaint(x1*scaleX,(float)(y1*scaleY+1.2*h),c1,(float)(x1*scaleX-w*1.7),y2*scaleY+d,c2,true);
                                          g2d.setPaint(gradp);
								     } 						    
								     else{
										  // Sigma focus places the gradient along the width. With
										  // w = 100 and focus 0.5, it starts at x1 + 10 and ends
										  // at x1 + 50. w / 5 is integer division done before the
										  // multiply, so for w = 102 the start offset is 20 *
										  // focus, not 20.4 * focus.
										  float sigFocus = lgb.sigmaBellShapeFocus;
										  if (sigFocus!=0) {
											  GradientPaint gradppain = new GradientPaint(x1+w/5*sigFocus,(float)(y1+1.2*h),c1,x1+w*sigFocus,y2+d+h/5,c2,true);
												g2d.setPaint(gradppain);
										  }
										  else{
										      // Fallback when no other option applies: from the
										      // first point to the second, with d added to the end
										      // y.
										      GradientPaint gradp = new GradientPaint( x1, y1, c1, x2, y2+d, c2, true );  
										      g2d.setPaint( gradp );
										  }
								     }
								   }
								}
							}
						  }
						}
					}
					
			 catch (ClassCastException exp1) {		  
					// when Brush is HatchBrush
				try {
					    // Any brush that is neither solid nor linear lands here, and the style,
					    // foreground and background must all be non-null. Each case renders a
					    // small ARGB tile and sets it as a TexturePaint anchored at the origin, so
					    // the tile repeats across user space from (0, 0). The tile is filled with
					    // one color and a pattern is drawn in the other.
					    HatchBrush hb = (HatchBrush)brush;
						HatchStyle hatchstyle = hb.get_HatchStyle();
						color foreColor = hb.get_ForegroundColor();
						color backColor = hb.get_BackgroundColor();
						if ((hatchstyle!=null) && (foreColor!=null) && (backColor!=null) ){
						 // Cases are keyed by the style's numeric value, and unlisted values go to
						 // the default tile. When the anchor rectangle differs from the tile size,
						 // TexturePaint scales the image to fit the anchor, as several cases below
						 // do.
						 switch((int)hatchstyle.value__)
						 {
						     case 49:
							     {
								// 4 by 4 tile with two foreground dots on the main diagonal, at
								// (1, 1) and (3, 3). The 1.6 stroke makes each dot wider than one
								// pixel.
								BufferedImage buff49 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g49 = buff49.createGraphics();
								g49.setColor(backColor.Value);
								g49.fillRect(0, 0, 4, 4);
								g49.setColor(foreColor.Value);
								g49.setStroke(new BasicStroke(1.6f));
								g49.drawLine(3, 3, 3, 3);
								g49.drawLine(1, 1, 1, 1);
								TexturePaint texture49 = new TexturePaint(buff49, new Rectangle(0, 0, 4, 4));
								g2d.setPaint(texture49);
								break;
							    
							     }
						    
						     case 22: {
							     // 8 by 8 tile with one thick diagonal, drawn with a 2-pixel
							     // stroke from top-left to bottom-right.
							     BufferedImage bi22 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
						    	 Graphics2D gi22 = bi22.createGraphics();
						    	 gi22.setColor(backColor.Value);
						    	 gi22.fillRect(0, 0, 8, 8);
						    	 gi22.setColor(foreColor.Value);
						    	 gi22.setStroke(new BasicStroke(2));
						    	 gi22.drawLine(0, 0, 8, 8);
						         TexturePaint blacklines22 = new TexturePaint(bi22, new Rectangle(0, 0, 8, 8));
						    	 g2d.setPaint(blacklines22);
						    	 break;
						    	 
						     }   
							
						     case 3:
							 {  
								// 8 by 8 tile with a one-pixel anti-diagonal from bottom-left to
								// top-right.
								BufferedImage buff3 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g3 = buff3.createGraphics();
								g3.setColor(backColor.Value);
								g3.fillRect(0, 0, 8, 8);
								g3.setColor(foreColor.Value);
								g3.drawLine(0, 7, 7, 0);
								g3.drawLine(8, 8, 8, 8);
								TexturePaint texture3 = new TexturePaint(buff3, new Rectangle(0, 0, 8, 8));
								g2d.setPaint(texture3);
								break;
								
							}
							
						     case 19: {
						    	 // 4 by 4 tile with an anti-diagonal, giving twice the line
						    	 // density of the same pattern on an 8 by 8 tile.
						    	 BufferedImage bi13 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								 Graphics2D gi13 = bi13.createGraphics();
								 gi13.setColor(backColor.Value);
								 gi13.fillRect(0, 0, 4, 4);
								 gi13.setColor(foreColor.Value);
								 gi13.drawLine(3, 0, 0, 3);
								 gi13.drawLine(4, 4, 4, 4);
								 TexturePaint blacklines13 = new TexturePaint(bi13, new Rectangle(0, 0, 4, 4));
								 g2d.setPaint(blacklines13);
								 break;
								
							}
											
						    
						     case 4: 
							 {  
								 // Inverted: the tile is filled with the foreground, then the
								 // background covers everything except row 0 and column 0, leaving
								 // one-pixel grid lines every 8 pixels.
								 BufferedImage buff4 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								 Graphics2D g4 = buff4.createGraphics();
								 g4.setColor(foreColor.Value);
								 g4.fillRect(0, 0, 8, 8);
								 g4.setColor(backColor.Value);
								 g4.fillRect(1, 1, 8, 8);
								 TexturePaint texture4 = new TexturePaint(buff4, new Rectangle(0, 0, 8, 8));
								 g2d.setPaint(texture4);
								 break;
								 
							}
						    
						   case  20:{ 
							     // 5 by 5 tile with a diagonal from (0, 0) to (4, 4), so the lines
							     // repeat every 5 pixels.
							     BufferedImage bi20 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
								 Graphics2D gi20 = bi20.createGraphics();
								 gi20.setColor(backColor.Value);
								 gi20.fillRect(0, 0, 5, 5);
								 gi20.setColor(foreColor.Value);
								 gi20.drawLine(0, 0, 4, 4);
								 gi20.drawLine(5, 5, 5, 5);
								 TexturePaint blacklines20 = new TexturePaint(bi20, new Rectangle(0, 0, 5, 5));
								 g2d.setPaint(blacklines20);
								 break;
								
								
						     }
						    
						   case 21: 
							{  
								// 4 by 4 anti-diagonal drawn with a slightly wider 1.02 stroke.
								BufferedImage buff21 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g21 = buff21.createGraphics();
								g21.setColor(backColor.Value);
								g21.fillRect(0, 0, 4, 4);
								g21.setColor(foreColor.Value); 
								g21.setStroke(new BasicStroke(1.02f));
								g21.drawLine(0, 3, 3, 0);
								g21.drawLine(4, 4, 4, 4);
								TexturePaint texture21 = new TexturePaint(buff21, new Rectangle(0, 0, 4, 4));
								g2d.setPaint(texture21);
								break;
								
							 }
							
						    
						   case 51: {
							 // 8 by 8 tile with both diagonals, forming crossing lines.
							 BufferedImage buff51 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
							 Graphics2D g51 = buff51.createGraphics();
							 g51.setColor(backColor.Value);
							 g51.fillRect(0, 0, 8, 8);
							 g51.setColor(foreColor.Value);
							 g51.drawLine(8, 0, 0, 8);
							 g51.drawLine(0, 0, 8, 8);
							 TexturePaint texture51 = new TexturePaint(buff51, new Rectangle(0, 0, 8, 8));
							 g2d.setPaint(texture51);
							 break;
							 
						    }
						     
						   case 27: 
							{  
								// 2 by 2 tile with row 0 in the foreground, giving horizontal
								// lines on every other row.
								BufferedImage buffs27 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g27 = buffs27.createGraphics();
								g27.setColor(backColor.Value);
								g27.fillRect(0, 0, 2, 2);
								g27.setColor(foreColor.Value);
								g27.drawLine(0, 0, 2, 0);
								TexturePaint texture27 = new TexturePaint(buffs27, new Rectangle(0, 0, 2, 2));
								g2d.setPaint(texture27);
								break;
								
								
							}
							
							  case 26: 
							{  
								// 2 by 2 tile with column 0 in the foreground, giving vertical
								// lines in every other column.
								BufferedImage buffs26 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g26 = buffs26.createGraphics();
								g26.setColor(backColor.Value);
								g26.fillRect(0, 0, 2, 2);
								g26.setColor(foreColor.Value);
								g26.drawLine(0, 0, 0, 2);
								TexturePaint texture26 = new TexturePaint(buffs26, new Rectangle(0, 0, 2, 2));
								g2d.setPaint(texture26);
								break;
								
								
							}
								
						   case 7: {
							   // 7 by 7 tile with two short diagonal dashes, squeezed into a 5 by
							   // 5 anchor so the pattern repeats every 5 pixels.
							   BufferedImage buff7 = new BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB);
							   Graphics2D g7 = buff7.createGraphics();
							   g7.setColor(backColor.Value);
							   g7.fillRect(0, 0, 7, 7);
							   g7.setColor(foreColor.Value);
							   g7.drawLine(1, 0, 2, 1);
							   g7.drawLine(4, 3, 5, 4);
							   TexturePaint texture7 = new TexturePaint(buff7, new Rectangle(0, 0, 5, 5));
							   g2d.setPaint(texture7);	
							   break;
							   
						    }
						     
						    
						   case 46: {
								// Inverted: foreground fill with two short background dashes on
								// rows 0 and 2.
								BufferedImage bu46 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D gg46 = bu46.createGraphics();
								gg46.setColor(foreColor.Value);
								gg46.fillRect(0, 0, 4, 4);
								gg46.setColor(backColor.Value);
								gg46.drawLine(0, 0, 1, 0); 
								gg46.drawLine(1, 2, 2, 2); 
								TexturePaint textures46 = new TexturePaint(bu46, new Rectangle(0, 0, 4,4));
								g2d.setPaint(textures46);
								break;
							 
						    }
						
						   case 45: {
							 // 7 by 7 tile with a line from the top-left corner to (7, 4) that
							 // then runs back toward the lower left, forming a zigzag.
							 BufferedImage buff45 = new BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB);
							 Graphics2D g45 = buff45.createGraphics();
							 g45.setColor(backColor.Value);
							 g45.fillRect(0, 0, 7, 7);
							 g45.setColor(foreColor.Value);
							 g45.drawLine(0, 0, 7, 4);
							 g45.drawLine(7, 4, 0, 12);
							 TexturePaint texture45 = new TexturePaint(buff45, new Rectangle(0, 0, 7, 7));
							 g2d.setPaint(texture45);
							 break;
							 
						    }
						
						   case 25: {
								// 4 by 4 tile with a horizontal line along the top row.
								BufferedImage buffs = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g = buffs.createGraphics();
								g.setColor(backColor.Value);
								g.fillRect(0, 0, 4, 4);
								g.setColor(foreColor.Value);
								g.drawLine(0, 0, 4, 0);
							    TexturePaint texture1 = new TexturePaint(buffs, new Rectangle(0, 0, 4, 4));
								g2d.setPaint(texture1);
								break;
							 
							}
						   
						   case 2: {
							   // 8 by 8 tile with a one-pixel diagonal from top-left to
							   // bottom-right.
							   BufferedImage bi = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
							   Graphics2D gi = bi.createGraphics();
							   gi.setColor(backColor.Value);
							   gi.fillRect(0, 0, 8, 8);
							   gi.setColor(foreColor.Value);
							   gi.drawLine(0, 0, 8, 8);
							   TexturePaint blacklines = new TexturePaint(bi, new Rectangle(0, 0, 8, 8));
							   g2d.setPaint(blacklines);
							   break;
							
						    } 
						   case 23: {
							     // 8 by 8 anti-diagonal drawn with a 2.125 stroke.
							     BufferedImage bi23 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								 Graphics2D gi23 = bi23.createGraphics();
								 gi23.setColor(backColor.Value);
								 gi23.fillRect(0, 0, 8, 8);
								 gi23.setColor(foreColor.Value);
								 gi23.setStroke(new BasicStroke(2.125f));
								 gi23.drawLine(7, 0, 0, 7);
								 gi23.drawLine(8, 8, 8, 8);
								 TexturePaint blacklines23 = new TexturePaint(bi23, new Rectangle(0, 0, 8, 8));
								 g2d.setPaint(blacklines23);
								 break;
								
									
						   }
						        
							   
						   case 15:{
								// Inverted 4 by 4 tile: foreground fill with background dots at
								// (0, 0) and (2, 2).
								BufferedImage buff15 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g15 = buff15.createGraphics();
								g15.setColor(foreColor.Value);
								g15.fillRect(0, 0, 4, 4);
								g15.setColor(backColor.Value);
								g15.drawLine(0, 0, 0, 0);
								g15.drawLine(2, 2, 2, 2);
								TexturePaint texture15 = new TexturePaint(buff15, new Rectangle(0, 0, 4, 4));
								g2d.setPaint(texture15);
								break;
							 
							}
							   
						   case 37: {
							 // 5 by 5 tile with a short horizontal stroke joined to two slanted
							 // strokes, making a small repeating wave.
							 BufferedImage buff37 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
							 Graphics2D g37 = buff37.createGraphics();
							 g37.setColor(backColor.Value);
							 g37.fillRect(0, 0, 5, 5);
							 g37.setColor(foreColor.Value);
							 g37.drawLine(0, 2, 2, 2);
							 g37.drawLine(2, 1, 4, 0);
							 g37.drawLine(4, 0, 5, 2);
							 TexturePaint texture37 = new TexturePaint(buff37, new Rectangle(0, 0, 5, 5));
							 g2d.setPaint(texture37);
							 break;
							 
						    }
						   
						   case 16: {
								// Inverted 6 by 6 tile: foreground fill with background dots at
								// (1, 1) and (4, 4).
								BufferedImage buff16 = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g16 = buff16.createGraphics();
								g16.setColor(foreColor.Value);
								g16.fillRect(0, 0, 6, 6);
								g16.setColor(backColor.Value);
								g16.drawLine(1, 1, 1, 1);
								g16.drawLine(4, 4, 4, 4);
								g16.drawLine(6, 6, 6, 6);
								TexturePaint texture16 = new TexturePaint(buff16, new Rectangle(0, 0, 6, 6));
								g2d.setPaint(texture16);
								break;
							
							    
						   }
						   
						   case 28: {
								// 4 by 4 tile with a vertical line at column 0, drawn with a 3.0
								// stroke so the bar is wider than one pixel.
								BufferedImage buff28 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g28 = buff28.createGraphics();
								g28.setColor(backColor.Value);
								g28.fillRect(0, 0, 4, 4);
								g28.setColor(foreColor.Value);
								g28.setStroke(new BasicStroke(3.0f));
								g28.drawLine(0, 0, 0, 4);
								TexturePaint texture28 = new TexturePaint(buff28, new Rectangle(0, 0, 4, 4));
								g2d.setPaint(texture28);
								break;
								
							}
						   
						   case 38: {
							   // 7 by 7 tile with an anti-diagonal and a short stroke from (5, 0)
							   // down to (6, 3).
							   BufferedImage bi38 = new BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB);
							   Graphics2D gi38 = bi38.createGraphics();
							   gi38.setColor(backColor.Value);
							   gi38.fillRect(0, 0, 7, 7);
							   gi38.setColor(foreColor.Value);
							   gi38.drawLine(5, 0, 0, 5);
							   gi38.drawLine(6, 6, 6, 6);
							   gi38.drawLine(5, 0, 6, 3);
							   TexturePaint blacklines38 = new TexturePaint(bi38, new Rectangle(0, 0, 7, 7));
							   g2d.setPaint(blacklines38);
							   break;
						    }
						    
						   case 6: {
								// 8 by 8 tile with two short diagonal dashes, anchored into a 7 by
								// 6 rectangle. The image is squeezed slightly and repeats every 7
								// pixels across and every 6 down.
								BufferedImage buff6 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g6 = buff6.createGraphics();
								g6.setColor(backColor.Value);
								g6.fillRect(0, 0, 8, 8);
								g6.setColor(foreColor.Value); 
								g6.drawLine(0, 0, 1, 1);
								g6.drawLine(4, 4, 5, 5);
								TexturePaint texture6 = new TexturePaint(buff6, new Rectangle(0, 0, 7, 6));
								g2d.setPaint(texture6);
								break;
								
								
							}
							
						    case 47:{
									// 9 by 9 tile with two filled ovals, offset from each other
									// diagonally.
									BufferedImage buff47 = new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB);
									Graphics2D g47 = buff47.createGraphics();
									g47.setColor(backColor.Value);
									g47.fillRect(0, 0, 9, 9);
									g47.setColor(foreColor.Value); 
									g47.fillOval(0, 0, 5, 6);
									g47.fillOval(4, 4, 5, 6);
									TexturePaint texture47 = new TexturePaint(buff47, new Rectangle(0, 0, 9, 9));
									g2d.setPaint(texture47);
									break;
									
								 
							}
						    
						   case 48:{
							// Inverted 4 by 4 tile: the background covers all but row 0 and column
							// 0, leaving grid lines every 4 pixels.
							BufferedImage buff48 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							Graphics2D g48 = buff48.createGraphics();
							g48.setColor(foreColor.Value);
							g48.fillRect(0, 0, 4, 4);
							g48.setColor(backColor.Value);
							g48.fillRect(1, 1, 4, 4);
							TexturePaint texture48 = new TexturePaint(buff48, new Rectangle(0, 0, 4, 4));
							g2d.setPaint(texture48);
							break;
							
						    }
						
						    case 24: {
							// 4 by 4 tile with a vertical line in column 0.
							BufferedImage buff18 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							Graphics2D g18 = buff18.createGraphics();
							g18.setColor(backColor.Value);
							g18.fillRect(0, 0, 4, 4);
							g18.setColor(foreColor.Value); 
							g18.drawLine(0, 0, 0, 4);
							TexturePaint texture18 = new TexturePaint(buff18, new Rectangle(0, 0, 4, 4));
							g2d.setPaint(texture18);
							break;
							
						    }
						
						    case 0:{
							// 8 by 8 tile with a horizontal line along the top row.
							BufferedImage bu0 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
							Graphics2D gg0 = bu0.createGraphics();
							gg0.setColor(backColor.Value);
							gg0.fillRect(0, 0, 8, 8);
							gg0.setColor(foreColor.Value);
							gg0.drawLine(0, 0, 8, 0);
							TexturePaint textures0 = new TexturePaint(bu0, new Rectangle(0, 0, 8, 8));
							g2d.setPaint(textures0);
							break;
							
						    }
						    
						    case 33:{
								// 4 by 4 tile with a three-pixel vertical dash, stretched into a 4
								// by 5 anchor so it repeats every 5 pixels down.
								BufferedImage bu33 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D gg33 = bu33.createGraphics();
								gg33.setColor(backColor.Value);
								gg33.fillRect(0, 0, 4, 4);
								gg33.setColor(foreColor.Value); 
								gg33.drawLine(0, 0, 0, 2);
								TexturePaint textures33 = new TexturePaint(bu33, new Rectangle(0, 0, 4, 5));
								g2d.setPaint(textures33);
								break;
							}
						    
						    case 36: {
								// 6 by 6 tile with two slanted strokes near the top, anchored 6 by
								// 5 so the pattern is slightly flattened.
								BufferedImage buff36 = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g36 = buff36.createGraphics();
								g36.setColor(backColor.Value);
								g36.fillRect(0, 0, 6, 6);
								g36.setColor(foreColor.Value); 
								g36.drawLine(0, 3, 3, 0);
								g36.drawLine(2, 0, 6, 3);
								TexturePaint texture36 = new TexturePaint(buff36, new Rectangle(0, 0, 6, 5));
								g2d.setPaint(texture36);
								break;
								
								
							}
							
						    case 1:{
								// 8 by 8 tile with a vertical line in column 0.
								BufferedImage bi1 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D gi1 = bi1.createGraphics();
								gi1.setColor(backColor.Value);
								gi1.fillRect(0, 0, 8, 8);
								gi1.setColor(foreColor.Value); 
								gi1.drawLine(0, 0, 0, 8);
								TexturePaint blacklines1 = new TexturePaint(bi1, new Rectangle(0, 0, 8, 8));
								g2d.setPaint(blacklines1);
								break;
								
							 
							}
							
						    
						    case 5: {
								// 8 by 8 tile with both diagonals.
								BufferedImage buff5 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g5 = buff5.createGraphics();
								g5.setColor(backColor.Value);
								g5.fillRect(0, 0, 8, 8);
								g5.setColor(foreColor.Value); 
								g5.drawLine(7, 0, 0, 7);
								g5.drawLine(0, 0, 7, 7);
								TexturePaint texture5 = new TexturePaint(buff5, new Rectangle(0, 0, 8, 8));
								g2d.setPaint(texture5);
								break;
								
							}
						    
						    case 42: {
								// 8 by 8 tile with two small angle marks: one with its vertex at x
								// 1 near the top-left, one with its vertex at x 5 near the centre,
								// pointing opposite ways.
								BufferedImage buff42 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g42 = buff42.createGraphics();
								g42.setColor(backColor.Value);
								g42.fillRect(0, 0, 8, 8);
								g42.setColor(foreColor.Value); 
								g42.drawLine(2, 0, 1, 1);
								g42.drawLine(1, 1, 2, 2);
								g42.drawLine(4, 4, 5, 5);
								g42.drawLine(5, 5, 4, 6);
								TexturePaint texture42 = new TexturePaint(buff42, new Rectangle(0, 0, 8, 8));
								g2d.setPaint(texture42);
								break;
								
						    }
						    
						    case 44: {
								// Same upper angle mark as the previous pattern, but the lower
								// mark is a single stroke plus a dot, and the tile is squeezed
								// into a 5 by 5 anchor.
								BufferedImage buff44 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g44 = buff44.createGraphics();
								g44.setColor(backColor.Value);
								g44.fillRect(0, 0, 8, 8);
								g44.setColor(foreColor.Value); 
								g44.drawLine(2, 0, 1, 1);
								g44.drawLine(1, 1, 2, 2);
								g44.drawLine(4, 4, 5, 5);
								g44.drawLine(5, 5, 5, 5);
								TexturePaint texture44 = new TexturePaint(buff44, new Rectangle(0, 0, 5, 5));
								g2d.setPaint(texture44);
								break;
								
								
							}
							
						    
						    case 29: {
							// 4 by 4 tile with a horizontal line on the top row, drawn with a 3.0
							// stroke.
							BufferedImage bu29 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							Graphics2D gg29 = bu29.createGraphics();
							gg29.setColor(backColor.Value);
							gg29.fillRect(0, 0, 4, 4);
							gg29.setColor(foreColor.Value); 
							gg29.setStroke(new BasicStroke(3.0f));
							gg29.drawLine(0, 0, 4, 0);
							TexturePaint textures29 = new TexturePaint(bu29, new Rectangle(0, 0, 4, 4));
							g2d.setPaint(textures29);
							break;
							
							
						    }
						    
						    case 18: {
							 // 4 by 4 tile with a diagonal from top-left to bottom-right,
							 // repeating every 4 pixels.
							 BufferedImage bi11 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							 Graphics2D gi11 = bi11.createGraphics();
							 gi11.setColor(backColor.Value);
							 gi11.fillRect(0, 0, 4, 4);
							 gi11.setColor(foreColor.Value);
							 gi11.drawLine(0, 0, 4, 4);
							 TexturePaint blacklines11 = new TexturePaint(bi11, new Rectangle(0, 0, 4, 4));
							 g2d.setPaint(blacklines11);
							 break;
							 
						    }
						    
						    case 50: {
								// 6 by 6 tile with two foreground squares of side 3.7 placed
								// corner to corner along the diagonal.
								BufferedImage buff50 = new BufferedImage(6, 6, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g50 = buff50.createGraphics();
								g50.setColor(backColor.Value);
								g50.fillRect(0, 0, 6, 6);
								g50.setColor(foreColor.Value);
								Rectangle2D rect1 =  new Rectangle2D.Double(0, 0, 3.7, 3.7);
								Rectangle2D rect2 =  new Rectangle2D.Double(3.7, 3.7, 3.7, 3.7);
								g50.fill(rect1);
								g50.fill(rect2);
								TexturePaint texture50 = new TexturePaint(buff50, new Rectangle(0, 0, 6, 6));
								g2d.setPaint(texture50);
								break;
								
							 
						    }
						    
						    case 32: {
							// 9 by 9 tile with two horizontal dashes on different rows and
							// columns, so successive rows of dashes are staggered.
							BufferedImage bu32 = new BufferedImage(9, 9, BufferedImage.TYPE_INT_ARGB);
							Graphics2D gg32 = bu32.createGraphics();
							gg32.setColor(backColor.Value);
							gg32.fillRect(0, 0, 9, 9);
							gg32.setColor(foreColor.Value); 
							gg32.drawLine(1, 1, 4, 1);
							gg32.drawLine(5, 5, 12, 5);
							TexturePaint textures32 = new TexturePaint(bu32, new Rectangle(0, 0, 9, 9));
							g2d.setPaint(textures32);
							break;
							
							
						    }
						    
						    
						    case 10: {
							 
						    	 // 4 by 4 tile with both diagonals, a denser crossing than the 8
						    	 // by 8 version.
						    	 BufferedImage buff10 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								 Graphics2D g10 = buff10.createGraphics();
								 g10.setColor(backColor.Value);
								 g10.fillRect(0, 0, 4, 4);
								 g10.setColor(foreColor.Value);
								 g10.drawLine(0, 4, 4, 0);
								 g10.drawLine(0, 0, 4, 4);
								 TexturePaint texture10 = new TexturePaint(buff10, new Rectangle(0, 0, 4, 4));
								 g2d.setPaint(texture10);
								 break;
								
									    		
						    }
						    
						    case 40: {
								// 5 by 5 tile with a diagonal running into the centre and an
								// anti-diagonal across the tile.
								BufferedImage buff40 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g40 = buff40.createGraphics();
								g40.setColor(backColor.Value);
								g40.fillRect(0, 0, 5, 5);
								g40.setColor(foreColor.Value); 
								g40.drawLine(0, 0, 3, 3);
								g40.drawLine(1, 1, 3, 3);
								g40.drawLine(6, 0, 0, 6);
								TexturePaint texture40 = new TexturePaint(buff40, new Rectangle(0, 0, 5, 5));
								g2d.setPaint(texture40);
								break;
								
							    
						    }
							
						     // 4 by 4 tile with a single dot at (1, 0) and a short diagonal dash
						     // at the lower right.
						     case 8 : 
							 { BufferedImage buff8 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							        Graphics2D g8 = buff8.createGraphics();
								 	g8.setColor(backColor.Value);
								 	g8.fillRect(0, 0, 4, 4);
								    g8.setColor(foreColor.Value);
								    g8.drawLine(1, 0, 1, 0);
								    g8.drawLine(3, 2, 4, 3);
								    TexturePaint texture8 = new TexturePaint(buff8, new Rectangle(0, 0, 4, 4));
								    g2d.setPaint(texture8);
								    break;
								   
								}
								
						     // 2 by 2 tile with one foreground dot at (0, 1).
						     case 9 : 
							 { BufferedImage buff9 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
							        Graphics2D g9 = buff9.createGraphics();
								 	g9.setColor(backColor.Value);
								 	g9.fillRect(0, 0, 2, 2);
								    g9.setColor(foreColor.Value);
								    g9.drawLine(0, 1, 0, 1);
								    g9.drawLine(2, 0, 2, 0);
								    TexturePaint texture9 = new TexturePaint(buff9, new Rectangle(0, 0, 2, 2));
								    g2d.setPaint(texture9);
								    break;
								   
								}
								
								case 30: 
								{
								   // 4 by 4 tile with a diagonal starting at (2, 0), so the
								   // diagonal lines sit half a tile to the right.
								   BufferedImage buff30 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								   Graphics2D g30 = buff30.createGraphics();
								   g30.setColor(backColor.Value);
								   g30.fillRect(0, 0, 4, 4);
								   g30.setColor(foreColor.Value); 
								   g30.drawLine(2, 0, 8, 8);
								   TexturePaint texture30 = new TexturePaint(buff30, new Rectangle(0, 0, 4, 4));
								   g2d.setPaint(texture30);
								   break;
									
									
								 }  
								   
								
								case 39:
								{
								    // 5 by 5 tile with a line along the top edge and a short
								    // vertical stroke down the middle.
								    BufferedImage bu39 = new BufferedImage(5, 5, BufferedImage.TYPE_INT_ARGB);
								    Graphics2D gg39 = bu39.createGraphics();
								    gg39.setColor(backColor.Value);
									gg39.fillRect(0, 0, 5, 5);
									gg39.setColor(foreColor.Value); 
									gg39.drawLine(0, 0, 6, 0);
									gg39.drawLine(3, 0, 3, 3);
									gg39.drawLine(6, 0, 6, 3);
									TexturePaint textures39 = new TexturePaint(bu39, new Rectangle(0, 0, 5, 5));
									g2d.setPaint(textures39);
									break;
									
									
								 }
								 
								
								case 41:
								{
					               
								   // Inverted 7 by 7 tile drawn with a 3.0 stroke: a background
								   // vertical bar near the centre and a near-horizontal bar across
								   // the bottom.
								   BufferedImage buff41 = new BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB);
								   Graphics2D g41 = buff41.createGraphics();
								   g41.setColor(foreColor.Value);
								   g41.fillRect(0, 0, 8, 8);
								   g41.setColor(backColor.Value); 
								   g41.setStroke(new BasicStroke(3.0f));
								   g41.drawLine(4, 0, 4, 6);
								   g41.drawLine(0, 6, 7, 7);
								   TexturePaint texture41 = new TexturePaint(buff41, new Rectangle(0, 0, 7, 7));
								   g2d.setPaint(texture41);
								   break;
								   
								 }
								
					       case 35:
					       {
					        // 3 by 3 tile with a 2 by 1 block at the top-left and a block at (2,
					        // 2), which the tile edge trims to one pixel.
					        BufferedImage buff35 = new BufferedImage(3, 3, BufferedImage.TYPE_INT_ARGB);
							Graphics2D g35 = buff35.createGraphics();
							g35.setColor(backColor.Value);
							g35.fillRect(0, 0, 3, 3);
							g35.setColor(foreColor.Value); 
							g35.fillRect(0, 0, 2, 1);
							g35.fillRect(2, 2, 2, 2);
							
							TexturePaint texture35 = new TexturePaint(buff35, new Rectangle(0, 0, 3, 3));
							g2d.setPaint(texture35);
							break;		
					       }
					       
					       case 34:
					       {
					        // 4 by 4 tile with one-pixel dots at (1, 1) and (3, 3), drawn with the
					        // default stroke rather than a wider one.
					        BufferedImage buff34 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
							Graphics2D g34 = buff34.createGraphics();
							g34.setColor(backColor.Value);
							g34.fillRect(0, 0, 4, 4);
							g34.setColor(foreColor.Value); 
							g34.drawLine(3, 3, 3, 3);
							g34.drawLine(1, 1, 1, 1);
							
							
							TexturePaint texture34 = new TexturePaint(buff34, new Rectangle(0, 0, 4, 4));
							g2d.setPaint(texture34);
							break;
				      }
								
								case 17:
								{
								  // Inverted 8 by 8 tile with background dots at (0, 0) and (4,
								  // 4).
								  BufferedImage buff17 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								  Graphics2D g17 = buff17.createGraphics();		
							      g17.setColor(foreColor.Value);
							      g17.fillRect(0, 0, 8, 8);
							      g17.setColor(backColor.Value); 							    
							      g17.drawLine(0, 0, 0, 0);
								  g17.drawLine(4, 4, 4, 4);
								  g17.drawLine(8, 8, 8, 8);
							      TexturePaint texture17 = new TexturePaint(buff17, new Rectangle(0, 0, 8, 8));
							     g2d.setPaint(texture17);
							     break;			
							                                                
								}
								
								case 31:
								{
								  // 4 by 4 tile with a two-pixel anti-diagonal stub, stretched
								  // into a 4 by 8 anchor so it repeats every 8 pixels down at
								  // double height.
								  BufferedImage bu31 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								  Graphics2D gg31 = bu31.createGraphics();
								  gg31.setColor(backColor.Value);
								  gg31.fillRect(0, 0, 4, 4);
								  gg31.setColor(foreColor.Value); 
								  gg31.drawLine(0, 1, 1, 0);
								  TexturePaint textures31 = new TexturePaint(bu31, new Rectangle(0, 0, 4, 8));
								  g2d.setPaint(textures31);
								  break;	
								   
								}
								
								case 43:
								{
								  // 7 by 7 tile with a horizontal top line and a vertical centre
								  // line, both drawn with the dashed stroke built below.
								  BufferedImage buff43 = new BufferedImage(7, 7, BufferedImage.TYPE_INT_ARGB);
								  Graphics2D g43 = buff43.createGraphics();
								  g43.setColor(backColor.Value);
								  g43.fillRect(0, 0, 7, 7);
								  g43.setColor(foreColor.Value); 
								   
							      // The dash array alternates 0.02 on and 0.04 off in user-space
							      // units, far shorter than one pixel.
							      float[] dash = new float[4]; 
							
							      dash[0] = 0.02f;  
							      dash[1] = 0.04f;
							      dash[2] = 0.02f;  
							      dash[3] = 0.04f;
							      BasicStroke myStroke =new BasicStroke(1.0f, BasicStroke.CAP_BUTT,BasicStroke.JOIN_BEVEL, 1.0f, dash, 0.0f); 
									
								  g43.setStroke(myStroke);
								  g43.drawLine(0, 0, 6, 0);
								  g43.drawLine(3, 1, 3, 6);
								  TexturePaint texture43 = new TexturePaint(buff43, new Rectangle(0, 0, 7, 7));
								  g2d.setPaint(texture43);
								  break;
								   
								}
								
								case 13: {
										// Inverted 4 by 4 tile with both diagonals drawn in the
										// background color.
										BufferedImage buff13 = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
									    Graphics2D g13 = buff13.createGraphics();
									    g13.setColor(foreColor.Value);
									    g13.fillRect(0, 0, 4, 4);
									    g13.setColor(backColor.Value);
									    g13.drawLine(0, 4, 4, 0);
									    g13.drawLine(0, 0, 4, 4);
									    TexturePaint texture13 = new TexturePaint(buff13, new Rectangle(0, 0, 4, 4));
									    g2d.setPaint(texture13);
									    break;
								     	
								     	
							     }
								
								case 14: {
										// Inverted 2 by 2 tile: foreground fill with one
										// background dot at (0, 0).
										BufferedImage buff14 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
									    Graphics2D g14 = buff14.createGraphics();
									    g14.setColor(foreColor.Value);
									    g14.fillRect(0, 0, 2, 2);
									    g14.setColor(backColor.Value);
									    g14.drawLine(0, 0, 0, 0);
									    g14.drawLine(2, 2, 2, 2);
									    TexturePaint texture14 = new TexturePaint(buff14, new Rectangle(0, 0, 2, 2));
									    g2d.setPaint(texture14);
									    break;
								     	
								     	
							     }
								
								case 12: 
								{
										// 2 by 2 tile with foreground dots at (0, 0) and (1, 1), a
										// one-pixel checkerboard.
										BufferedImage buff12 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
									    Graphics2D g12 = buff12.createGraphics();
										g12.setColor(backColor.Value);
									    g12.fillRect(0, 0, 2, 2);
									    g12.setColor(foreColor.Value);
									    g12.drawLine(0, 0, 0, 0);
									    g12.drawLine(1, 1, 1, 1);
									    TexturePaint texture12 = new TexturePaint(buff12, new Rectangle(0, 0, 2, 2));
									    g2d.setPaint(texture12);
									    break;
								     	
								     	
							     }
								
							   case 11: 
							   {
								   // 2 by 2 tile with foreground on both diagonal pixels, giving a
								   // one-pixel checkerboard.
								   BufferedImage buff11 = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
								   Graphics2D g11 = buff11.createGraphics();
								   g11.setColor(backColor.Value);
								   g11.fillRect(0, 0, 2, 2);
								   g11.setColor(foreColor.Value);
								   g11.drawLine(0, 0, 0, 0);
								   g11.drawLine(1, 1, 1, 1);
								   TexturePaint texture11 = new TexturePaint(buff11, new Rectangle(0, 0, 2, 2));
								   g2d.setPaint(texture11);
								   break;
							     	
							     	
						     }
						 
						 case 52: {
								// 8 by 8 tile with a filled diamond whose corners touch the edge
								// midpoints of a 7 by 7 square.
								BufferedImage buff52 = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
								Graphics2D g52 = buff52.createGraphics();
								g52.setColor(backColor.Value);
								g52.fillRect(0, 0, 8, 8);
								g52.setColor(foreColor.Value); 
								
								 GeneralPath path = new GeneralPath();
								 path.moveTo((float)3.5, (float)0.0);
								 path.lineTo((float)0.0,(float)3.5);
								 path.lineTo((float)3.5,(float)7.0);
								 path.lineTo((float)7.0,(float)3.5);
								 path.closePath();
								 g52.fill(path);
								 
								TexturePaint texture52 = new TexturePaint(buff52, new Rectangle(0, 0, 8, 8));
								g2d.setPaint(texture52);
								break;
									
									
								 }
								
						     default: 
							{
								// Any other style value uses a 4 by 4 tile with a horizontal line
								// along the top row.
								BufferedImage bu = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
								Graphics2D gg = bu.createGraphics();
								gg.setColor(backColor.Value);
								gg.fillRect(0, 0, 4, 4);
								gg.setColor(foreColor.Value);
								gg.drawLine(0, 0, 4, 0); 
								TexturePaint textures = new TexturePaint(bu, new Rectangle(0, 0, 4,4));
								g2d.setPaint(textures);
								break;
							} 
								 
								
							 }
					    }
					}
				
				// when Brush is PathGradientBrush
			 catch (ClassCastException exp2) {	  
				try {
					// Reached when the brush is not solid, linear or hatch. The center color is
					// read first. With a null path the point arrays drive the paint; with a
					// non-null path and surround colors, the path points do.
					PathGradientBrush pgb = (PathGradientBrush)brush;
					color [] pathcolors = pgb.get_SurroundColors();
					Color centerCol = pgb.get_CenterColor().Value;
					GraphicsPath gpath = pgb.path;
					point [] pt = pgb.points;		
					PointF [] pf = pgb.pointsF;
				    // Integer points take priority over float points when both are set.
				    if (gpath==null)
				    {
				    	GradientPaint paint = null ;
				    	GeneralPath path = new GeneralPath();
						if (pt!=null) {
							// The integer points are joined into a closed polygon and set as g2d's
							// clip, which stays in place for later drawing through the same
							// Graphics2D.
							path.moveTo((float)pt[0].get_X(),pt[0].get_Y());
							for (int j=1; j<pt.length; j++)
							{
								path.lineTo((float)pt[j].get_X(),pt[j].get_Y());
							}
							path.closePath();
							g2d.setClip(path);
							PointF centerp = pgb.get_CenterPoint();
							// One gradient per polygon edge, from the center color at pt[i] to a
							// surround color at pt[i + 1]. A single surround color serves every
							// edge; otherwise edge i uses surround color i + 1 while one exists.
							// Each pass replaces the paint, so with 4 points and 2 colors, edge 0
							// sets the paint and edges 1 and 2 set it again to that same value.
							for (int i=0; i<pt.length-1; i++)
							{ 
							 if (pathcolors.length == 1)
							    paint = new GradientPaint(pt[i].get_X(),pt[i].get_Y(),centerCol,pt[i+1].get_X(),pt[i+1].get_Y(),
							    		                  pathcolors[0].Value);	
							 else if (i<(pathcolors.length-1))
					             paint = new GradientPaint(pt[i].get_X(),pt[i].get_Y(),centerCol,pt[i+1].get_X(),pt[i+1].get_Y(),
					            		                  pathcolors[i+1].Value);	
							
					            g2d.setPaint(paint); 
							}
						}
						else if (pf!=null)
						{
							PointF centerp = pgb.get_CenterPoint();
							// Float points get the same per-edge gradients, but no clip polygon is
							// built.
							for (int i=0; i<pf.length-1; i++)
							{ 
							 if (pathcolors.length == 1)
								    paint = new GradientPaint(pf[i].get_X(),pf[i].get_Y(),centerCol,pf[i+1].get_X(),pf[i+1].get_Y(),
								    		                  pathcolors[0].Value);	
							 else if (i<(pathcolors.length-1))
								     paint = new GradientPaint(pf[i].get_X(),pf[i].get_Y(),centerCol,pf[i+1].get_X(),pf[i+1].get_Y(),
									    		                  pathcolors[i+1].Value);	
								    g2d.setPaint(paint); 	
							}
						}
				    }
					
				
					// A non-null path needs a non-empty surround array. Edges use surround colors
					// i and i + 1 while both exist; with exactly one color, the center-to-surround
					// gradient is used instead. With 3 colors and 5 path points, edges 0 and 1 set
					// paints, and edges 2 and 3 leave the edge 1 paint in place.
					if (pathcolors!=null && pathcolors.length!=0 && (gpath!=null))
					{
						PointF [] points = gpath.get_PathPoints();
						PointF centerp = pgb.get_CenterPoint();
						TexturePaint blacklines1 = null;
						for (int i=0; i<points.length-1; i++)
						{   GradientPaint gradp;
						    if (i<(pathcolors.length-1)) { 
							     gradp = new GradientPaint(points[i].get_X(),points[i].get_Y(),pathcolors[i].Value,points[i+1].get_X(),points[i+1].get_Y(),
					                                      pathcolors[i+1].Value);
							     g2d.setPaint(gradp);
						    }
				          
						    else if (centerCol!=null && pathcolors.length ==1)
						    {   gradp = new GradientPaint(points[i].get_X(),points[i].get_Y(),centerCol,points[i+1].get_X(),points[i+1].get_Y(),
                                      pathcolors[0].Value);
						        g2d.setPaint(gradp);
						    }
						}	
					}
					
				}
			    // when Brush is TextureBrush 
				catch (ClassCastException exp3) {
					try {
							// Last supported type. A null image leaves g2d unchanged.
							TextureBrush tb = (TextureBrush)brush;
						    image ig = tb.get_Image();
						    if (ig!=null) {
						    	int wid = ig.get_Width();
						    	int hei = ig.get_Height();
						    	// Blocks until the image has loaded, so its pixels are there for
						    	// the copy below. Any exception, including an interrupt, is
						    	// ignored and the copy goes ahead anyway.
						    	MediaTracker tracker = new MediaTracker(c);
						    	try {
									tracker.addImage(ig.getValue(),0);
									tracker.waitForAll();
						    	}
						    	catch (Exception e) {}
						    	// The size comes from get_Width and get_Height. BufferedImage
						    	// throws IllegalArgumentException for a zero or negative size, and
						    	// none of these handlers catches it.
						    	BufferedImage bi1 = new BufferedImage(wid,hei,BufferedImage.TYPE_INT_ARGB);
						    	Graphics2D gi1 = bi1.createGraphics();
						        
						    	gi1.drawImage(ig.getValue(),0,0,null);
						    	
						    	// Anchoring at the image's own size tiles it unscaled from the
						    	// user-space origin.
						    	Rectangle2D rect = new Rectangle2D.Float(0,0,wid,hei);
						    	TexturePaint painter = new TexturePaint(bi1, rect);
						    	
						    	  g2d.setPaint(painter);
						    }
						
					 }
					// when Brush is none of the above
					catch (ClassCastException exp4) {
						// Any other brush type only prints the stack trace, and g2d keeps its
						// previous state.
						exp4.printStackTrace();
					}
					
				}
			}
			}
			}
			
		
	
    }

}
