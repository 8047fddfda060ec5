package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.Drawing2D.AdjustableArrowCap;
import system.Drawing.Drawing2D.CustomLineCap;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.LineCap;
import system.Drawing.Drawing2D.LineJoin;
import system.Drawing.Drawing2D.Matrix;
import system.IDisposable;
import system.MarshalByRefObject;

/**
 * A drawing surface over the AWT Graphics held in Value. DrawLine casts Value to Graphics2D, so it
 * must be one.
 */
public class graphics extends MarshalByRefObject implements IDisposable
{
    /**
     * Xoffset and Yoffset are added to the line endpoints only. The cap shapes use x1,y1 and x2,y2
     * as given.
     */
    private int Xoffset = 0;
    private int Yoffset = 0;
    /**
     * An empty region area means DrawLine sets no clip.
     */
    private Region region = new Region();
    public Graphics Value;
    private Component _component = null;
    private Matrix matrix = new Matrix();
    /**
     * When true, the next DrawLine concatenates matrix onto Value and then clears this flag.
     */
    private boolean transFlag = false;

    /**
     * Draws a line with the pen. First the dash settings and pen transforms pick the stroke. Then
     * the segment is drawn, shortened for some caps, and custom and built-in caps are filled on
     * top. Stroke, colour, clip and any applied transform are left set on Value afterwards. A null
     * pen throws ArgumentNullException.
     */
    public void DrawLine(Pen pen, float x1, float y1, float x2, float y2)
    {
        if (pen == null)
            throw new ArgumentNullException("pen");
        Graphics2D g2d = (Graphics2D) Value;

        float wid = pen.get_Width();
        // Join 0 is JOIN_MITER, with a miter limit of 2. BasicStroke rejects a miter limit below
        // 1.
        BasicStroke myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT,0,2);
        penline pline = new penline(pen,Value);

        //设置虚线
        float dashOffset = pen.get_DashOffset();
        float[] dashpatt = pen.get_DashPattern();
        if (dashpatt != null)
            myStroke = pline.drawDashPattern(dashpatt,dashOffset);
        //设置虚线样式
        DashStyle DashFlag = pen.get_DashStyle();    
        // A non-zero dash style replaces the pattern stroke built just above, so the style wins
        // over the pattern.
        if (DashFlag.value__ != 0) 
            myStroke = pline.drawDashStyle(DashFlag);
        //设置整体变换
        if (transFlag)
        {
            // The matrix is concatenated onto Value's current transform and stays there after the
            // call. Clearing the flag stops the same matrix from being applied again on each later
            // draw.
            g2d.transform(matrix.value);
            transFlag = false;
        }
        // Any stroke built in this block or the next replaces the dashed stroke from above. Dashes
        // do not survive a pen matrix or a pen scale.
        if (pen.multiplyTransformMatrix != null)
        {
            double scaleX = pen.multiplyTransformMatrix.value.getScaleX();
            double scaleY = pen.multiplyTransformMatrix.value.getScaleY();
            double max = Math.max(scaleX, scaleY);
            float dx = x2 - x1;
            float dy = y2 - y1;
            // A vertical line is scaled by scaleX because its thickness runs along x, and a
            // horizontal line by scaleY. A diagonal line uses max*wid - max: scale 2 and width 3
            // give 4.
            if (dx == 0)
            {
                myStroke = new BasicStroke((float)(scaleX * wid));   
            }
            else
            {
                if (dy == 0)
                    myStroke = new BasicStroke((float)(scaleY * wid));
                else
                {
                    // This multiplies the pen's own matrix in place on every diagonal draw, so the
                    // stored matrix changes from one call to the next.
                    pen.multiplyTransformMatrix.Multiply(pen.get_Transform());
                    myStroke = new BasicStroke((float)(max * wid - max));
                }
            }
        }
        // This runs after the matrix case and overrides its stroke. It is skipped when either
        // scale is 0 or resetTrans is set.
        if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans)
        {
            double sX = pen.scaleTransformX;
            double sY = pen.scaleTransformY;
            double max = Math.max(sX, sY);
            float dx = x2 - x1;
            float dy = y2 - y1;
            if (dx == 0)
                myStroke = new BasicStroke((float)(sX * wid), BasicStroke.CAP_BUTT, 0, 2);
            else
                if (dy == 0)
                    myStroke = new BasicStroke((float)(sY * wid), BasicStroke.CAP_BUTT, 0, 2);
                else
                    myStroke = new BasicStroke((float)(max * wid - max), BasicStroke.CAP_BUTT, 0, 2);
        }

        //设置笔刷图案
        pline.dealpen(_component);
        //设置笔刷颜色
        if (pen.get_Color()!=null)
            g2d.setColor(pen.get_Color().Value);
        //设置画笔的样式和粗细
        g2d.setStroke(myStroke);
        // This is float division. A vertical line gives an infinite slope, so atan returns ±90°,
        // dree becomes 0 or 180°, a is 0 and b is ±1.5*wid. Equal endpoints give NaN, and every
        // offset derived from it is then NaN too. For (0,0)-(10,10) with wid 4, dree is 45° and a
        // = b ≈ 4.24.
        double dree=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
        double a=1.5*wid*Math.sin(dree);
        double b=1.5*wid*Math.cos(dree);
        LineCap linecap = pen.get_EndCap();
		LineCap lineStartcap = pen.get_StartCap();

		CustomLineCap cuslineStart = pen.get_CustomStartCap();
		CustomLineCap cuslineEnd = pen.get_CustomEndCap();
           
		Line2D line;
        // Custom caps shorten the line only when both built-in caps are value 0 and both custom
        // caps are set. Otherwise the segment runs its full length.
        if(linecap.value__ == 0 && lineStartcap.value__ == 0)
		{
			if(cuslineStart != null && cuslineEnd != null)
			{
				// The cast is the type test. An AdjustableArrowCap start cap takes this branch,
				// and any other CustomLineCap lands in the catch. Only the start cap's type
				// decides the branch.
				try
				{
					AdjustableArrowCap arrawCap1=(AdjustableArrowCap)cuslineStart;
					// Example: wid 2, height 3 and middle inset 1 give hh 6 and hs 4. On a filled
					// horizontal line the segment is then drawn from x1+4 to x2-4.
					float hh=wid*arrawCap1.get_Height();
					float ww=wid*arrawCap1.get_Width();
		
					double aa=Math.atan((y2-y1)/(x2-x1));
					double so=hh*Math.cos(aa);
					double sa=hh*Math.sin(aa);
					double hs=hh-wid*arrawCap1.get_MiddleInset();
					double s1=hs*Math.cos(aa); 
					double s2=hs*Math.sin(aa); 

					// The int cast makes any inset below 1 count as zero.
					if((int)arrawCap1.get_MiddleInset()!=0)
					{
						if(arrawCap1.get_Filled())
							line = new Line2D.Float((float)(x1+s1+Xoffset),(float)(y1+s2+Yoffset),(float)(x2-s1+Xoffset),(float)(y2-s2+Yoffset));
						else
							line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
					}
					else
					{
						if(!arrawCap1.get_Filled())
							line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
						else
							line = new Line2D.Float((float)(x1+so+Xoffset),(float)(y1+sa+Yoffset),(float)(x2-so+Xoffset),(float)(y2-sa+Yoffset));	
					}
				}	
				catch(ClassCastException exp)
				{
					float Startbaseinset = cuslineStart.get_BaseInset();
					float Endbaseinset = cuslineEnd.get_BaseInset();
					if(Startbaseinset == 0 && Endbaseinset == 0)
						line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
					else
					{
						double aa=Math.atan((y2-y1)/(x2-x1));
						// The start inset is scaled by 1.1*wid, while the end inset is scaled by
						// wid alone.
						float s1 =(float)(1.1*wid*Startbaseinset*Math.cos(aa));
						float s2 = (float)(1.1*wid*Startbaseinset*Math.sin(aa));
						float s3 = (float)(wid*Endbaseinset*Math.cos(aa));
						float s4 = (float)(wid*Endbaseinset*Math.sin(aa));
						line = new Line2D.Float(x1+s1+Xoffset,y1+s2+Yoffset,x2-s3+Xoffset,y2-s4+Yoffset);
					}
				}
			}
			else
				line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
			
		}
        else if(linecap.value__ == 20)
            line = new Line2D.Float(x1+Xoffset,y1+Yoffset,(float)(x2+Xoffset-a),(float)(y2+Yoffset-b));
        else if(lineStartcap.value__ == 20)
            line = new Line2D.Float((float)(x1+Xoffset+a),(float)(y1+Yoffset+b),x2+Xoffset,y2+Yoffset);
        else
            line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
        // Exceptions from clipping or from drawing the line are swallowed, so the caps below are
        // still drawn. The clip is set only when the region has area, and it stays set on Value
        // afterwards.
        try
        {
            if (!region.area.isEmpty())
                g2d.setClip(region.area);
            g2d.draw(line);
        }
        catch (Exception e) { }

        //绘制自定义起始线帽
        CustomLineCap Startcap = pen.get_CustomStartCap();
        if(Startcap != null)
        {
			LineCap lcstart = Startcap.startCap;
			LineCap lcend = Startcap.endCap;
			GraphicsPath gpstart = Startcap.strokePath;
			LineCap Startbasecap = Startcap.get_BaseCap();
			LineJoin Startlinejoin = Startcap.get_StrokeJoin();
			float Startwidthscale = Startcap.get_WidthScale();

			GeneralPath path = new GeneralPath();
		
			try
			{
				AdjustableArrowCap arrawCap=(AdjustableArrowCap)Startcap;
				float realHeigh = wid*arrawCap.get_Height();
				float realWidth = wid*arrawCap.get_Width();
				// An outlined arrow with both sizes non-zero shrinks each size by wid/3. For
				// example, wid 3 and height 2 give 6 - 1 = 5.
				if(!arrawCap.get_Filled() && realHeigh != 0 && realWidth != 0)
				{
					realHeigh = realHeigh - wid/3;
					realWidth = realWidth - wid/3;
				}
				// An outlined arrow of zero height is drawn as a bar of length realWidth across
				// the line, centred on the start point.
				if(realHeigh == 0 && realWidth != 0 && !arrawCap.get_Filled())
				{
					double aj = Math.atan((y2-y1)/(x2-x1));
					double as = 0.5*realWidth*Math.sin(aj);
					double bs = 0.5*realWidth*Math.cos(aj);
					Line2D le = new Line2D.Float((float)(x1+as), (float)(y1-bs), (float)(x1-as), (float)(y1+bs));
					g2d.draw(le);
				}
				if(realHeigh != 0 && realWidth != 0)
				{			
					double aj = Math.atan((y2-y1)/(x2-x1));
					double cj = Math.toRadians(90)-aj;
					// ej is the base angle of the isosceles arrow head, and realHeigh/sin(ej) is
					// its slanted side. With height 4 and width 6, ej = atan(4/3) ≈ 53.13°, its
					// sine is 0.8 and the side is 5.
					double ej = Math.atan(realHeigh/(0.5*realWidth));
					double bj = Math.toRadians(90) - ej+aj;
            
					float aa=(float)(realHeigh/Math.sin(ej)*Math.cos(bj));
					float bb=(float)(realHeigh/Math.sin(ej)*Math.sin(bj));
					float s=(float)(aa+realWidth*Math.cos(cj));
					float f=(float)(bb-realWidth*Math.sin(cj));
					path.moveTo(x1+s,y1+f);
					path.lineTo(x1, y1);
					path.lineTo(x1+aa, y1+bb);
										
					if((int)arrawCap.get_MiddleInset()!=0)
					{
						double hs = realHeigh-wid*arrawCap.get_MiddleInset();
						double s1 = hs*Math.cos(aj);
						double s2=hs*Math.sin(aj);
						if(arrawCap.get_Filled())
							path.lineTo((float)(x1+s1),(float)(y1+s2));
					}
					// This stroke stays on g2d and is used by everything drawn later in this call
					// until it is replaced.
					myStroke = new BasicStroke(wid,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER);
					g2d.setStroke(myStroke);
					if(!arrawCap.get_Filled())
						g2d.draw(path); 
					else    
					{
						path.closePath();
						g2d.fill(path);
					}
				}
			}
			catch(ClassCastException exp)
			{
				// Only an empty stroke path is skipped. Points 0 to 2 are indexed directly, so the
				// path must hold at least three points.
				if(gpstart != null && gpstart.get_PathPoints().length != 0)
				{
					float aa = 0,bb = 0,s = 0,f = 0;
					
					float point0x = Math.abs(gpstart.get_PathPoints()[0].get_X());
					float point0y = Math.abs(gpstart.get_PathPoints()[0].get_Y());
					float point2x = Math.abs(gpstart.get_PathPoints()[2].get_X());
					float point2y = Math.abs(gpstart.get_PathPoints()[2].get_Y());

					if(point0x ==point2x && point0y==point2y)
					{
						double jj = Math.toRadians(45);
						// 1.42*sin 45° ≈ 1.004, so the height is about the scaled x-distance from
						// point 0 to point 1. Because the width is twice the height, ej below
						// comes out at 45°.
						float realHeigh = (float)(1.42*wid*Startwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X()) * Math.sin(jj));
						float realWidth = 2*realHeigh;
						double aj = Math.atan((y2-y1)/(x2-x1));
						double cj = Math.toRadians(90)-aj;
						double ej = Math.atan(realHeigh/(0.5*realWidth));
						double bj = Math.toRadians(90) - ej+aj;
            
						aa=(float)(realHeigh/Math.sin(ej)*Math.cos(bj));
						bb=(float)(realHeigh/Math.sin(ej)*Math.sin(bj));
						s=(float)(aa+realWidth*Math.cos(cj));
						f=(float)(bb-realWidth*Math.sin(cj));
						path.moveTo(x1+s,y1+f);
						path.lineTo(x1, y1);
						path.lineTo(x1+aa, y1+bb);	
						
						// A LineJoin value of 2 maps to a round join, 1 to a bevel join, and
						// anything else to a miter join.
						if((int)Startlinejoin.value__ == 2)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Startlinejoin.value__  == 1)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(path);
					}
					else
					{
						GeneralPath paths = new GeneralPath();
						paths.moveTo((float)(-1.8*wid*Startwidthscale*gpstart.get_PathPoints()[0].get_X()+x1),(float)(0.9*wid*Startwidthscale*gpstart.get_PathPoints()[0].get_Y()+y1));
						paths.lineTo(wid*Startwidthscale*gpstart.get_PathPoints()[1].get_X()+x1,wid*Startwidthscale*gpstart.get_PathPoints()[1].get_Y()+y1);
						paths.lineTo((float)(-0.53*wid*Startwidthscale*gpstart.get_PathPoints()[2].get_X()+x1),(float)(0.04*wid*Startwidthscale*gpstart.get_PathPoints()[2].get_Y()+y1));
						if((int)Startlinejoin.value__ == 2)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Startlinejoin.value__  == 1)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(paths);
					}
				
					// s and f stay 0 when the asymmetric shape branch ran, so the decoration is
					// placed at x1,y1.
					if(lcstart != null)
					{
						float x=x1+s,y=y1+f;
						switch((int)lcstart.value__)
                        {
                            case 2:
                                double dr2=Math.atan((y1-y)/(x-x1));
                                double b2=0.5*wid*Math.sin(dr2);
                                double a2=0.5*wid*Math.cos(dr2);
                                Ellipse2D ellip=new Ellipse2D.Double(x-b2-0.27*wid,y-a2,wid,wid);
                                g2d.fill(ellip);
                                break;

                            case 3:
                                GeneralPath path3=new GeneralPath();  
                                double dr=Math.atan((y1-y)/(x-x1));
                                double b1=0.5*wid*Math.sin(dr);
                                double a1=0.5*wid*Math.cos(dr);
								double ll = 0.5*wid/Math.cos(Math.toRadians(45));
                                path3.moveTo((float)(x-b1),(float)(y-a1+1));
                                path3.lineTo((float)(x+b1),(float)(y+a1-ll));
                                path3.lineTo((float)(x+b1+1), (float)(y+a1+1));
								g2d.fill(path3);
								break;

                            default:
                                myStroke = new BasicStroke(wid);
                                break;
                        }
					}

					if(lcend != null)
                    {
						float x=x1+aa,y=y1+bb;
                        switch((int)lcend.value__)
                        {
                            case 2:
                                double dr2=Math.atan((y-y1)/(x-x1));
                                double b2=0.5*wid*Math.sin(dr2);
                                double a2=0.5*wid*Math.cos(dr2);
                                Ellipse2D ellip=new Ellipse2D.Double(x-b2,y-a2,wid,wid);
                                g2d.fill(ellip);
                                break;

                            case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y-y1)/(x-x1));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x+a1),(float)(y-b1));
								path3.lineTo((float)(x+a1),(float)(y+b1));
                                path3.lineTo((float)(x-a1), (float)(y+b1));
                                g2d.fill(path3);
                                break;

                            default:
                                myStroke = new BasicStroke(wid);
                                break;
                        }
                    }
				}
			}
			// Each listed base-cap value creates an ArgumentException that is caught and printed
			// at once. It never reaches the caller, and drawing carries on.
			if(Startbasecap != null)
			{
				switch((int)Startbasecap.value__)
				{
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 240:
					case 255:
						try{
                            throw new ArgumentException("Invalid parameter used");
                        }catch(ArgumentException  ex){
                            ex.printStackTrace();
                        } 
				}
			}
		}

		//绘制自定义结束线帽
		CustomLineCap Endcap = pen.get_CustomEndCap();
		if(Endcap != null)
        {
			LineCap lcstart = Endcap.startCap;
			LineCap lcend = Endcap.endCap;
			GraphicsPath gpstart = Endcap.strokePath;
			LineCap Endbasecap = Endcap.get_BaseCap();
			LineJoin Endlinejoin = Endcap.get_StrokeJoin();
			float Endwidthscale = Endcap.get_WidthScale();

			GeneralPath path = new GeneralPath();

			try
			{
				AdjustableArrowCap arrawCap=(AdjustableArrowCap)Endcap;
				float realHeigh = wid*arrawCap.get_Height();
				float realWidth = wid*arrawCap.get_Width();
				if(!arrawCap.get_Filled() && realHeigh != 0 && realWidth != 0)
				{
					realHeigh = realHeigh - wid/3;
					realWidth = realWidth - wid/3;
				}
				if(realHeigh == 0 && realWidth != 0 && !arrawCap.get_Filled())
				{
					double aj = Math.atan((y2-y1)/(x2-x1));
					double as = 0.5*realWidth*Math.sin(aj);
					double bs = 0.5*realWidth*Math.cos(aj);
					Line2D le = new Line2D.Float((float)(x2-as), (float)(y2+bs), (float)(x2+as), (float)(y2-bs));
					g2d.draw(le);
				}
				if(realHeigh != 0 && realWidth != 0)
				{		
					double aj = Math.atan((y2-y1)/(x2-x1));
					// dj is half the apex angle and L is the slanted side. Height 4 and width 6
					// give dj ≈ 36.87° and L = 3/0.6 = 5. The two base corners lie L back from the
					// tip, at angles aj-dj and aj+dj.
					double dj = Math.atan((0.5*realWidth)/realHeigh);//底边一半的角度 0.5*realWidth/realHeigh
					double mj = aj-dj;
					double oj = aj+dj;
					double L = (0.5*realWidth)/Math.sin(dj);

					double r = L*Math.sin(mj);
					double t = L*Math.cos(mj);
					double p = L*Math.sin(oj);
					double z = L*Math.cos(oj);
					path.moveTo((float)(x2-t),(float)(y2-r));
					path.lineTo(x2, y2);
					path.lineTo((float)(x2-z), (float)(y2-p));
										
					if((int)arrawCap.get_MiddleInset()!=0)
					{
						double ht = realHeigh-wid*arrawCap.get_MiddleInset();
						double s4 = ht*Math.sin(aj);
						double s3=ht*Math.cos(aj);
						if(arrawCap.get_Filled())
							path.lineTo((float)(x2 - s3),(float)(y2 - s4));
					}
					myStroke = new BasicStroke(wid,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER);
					g2d.setStroke(myStroke);
					if(!arrawCap.get_Filled())
						g2d.draw(path); 
					else    
					{
						path.closePath();   
						g2d.fill(path);
					}
				}
			}
			catch(ClassCastException exp)
			{
				if(gpstart != null && gpstart.get_PathPoints().length != 0)
				{
					
					float point0x = Math.abs(gpstart.get_PathPoints()[0].get_X());
					float point0y = Math.abs(gpstart.get_PathPoints()[0].get_Y());
					float point2x = Math.abs(gpstart.get_PathPoints()[2].get_X());
					float point2y = Math.abs(gpstart.get_PathPoints()[2].get_Y());

					double r = 0,t = 0,p = 0,z = 0;
					if(point0x ==point2x && point0y==point2y)
					{
						double jj = Math.toRadians(45);
						float realHeigh = (float)(1.42*wid*Endwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X()) * Math.sin(jj));
						float realWidth = 2*realHeigh;
						double aj = Math.atan((y2-y1)/(x2-x1));
						double dj = Math.atan(0.5*realWidth/realHeigh);
						double mj = aj-dj;
						double oj = aj+dj;
						double L = 0.5*realWidth/Math.sin(dj);

						r = L*Math.sin(mj);
						t = L*Math.cos(mj);
						p = L*Math.sin(oj);
						z = L*Math.cos(oj);
						path.moveTo((float)(x2-t),(float)(y2-r));
						path.lineTo(x2, y2);
						path.lineTo((float)(x2-z), (float)(y2-p));
						
						if((int)Endlinejoin.value__ == 2)
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Endlinejoin.value__  == 1)
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(path);
					}
					else
					{
						GeneralPath paths = new GeneralPath();
						paths.moveTo((float)(2.6*wid*Endwidthscale*gpstart.get_PathPoints()[0].get_X()+x2),-1*wid*Endwidthscale*gpstart.get_PathPoints()[0].get_Y()+y2);
						paths.lineTo(1*wid*Endwidthscale*gpstart.get_PathPoints()[1].get_X()+x2,1*wid*Endwidthscale*gpstart.get_PathPoints()[1].get_Y()+y2);
						paths.lineTo((float)(0.5*wid*Endwidthscale*gpstart.get_PathPoints()[2].get_X()+x2),(float)(0.04*wid*Endwidthscale*gpstart.get_PathPoints()[2].get_Y()+y2));
						if((int)Endlinejoin.value__ == 2)
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Endlinejoin.value__  == 1)
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(paths);
					}

					if(lcstart != null)
					{
						float x=(float)(x2-t),y=(float)(y2-r);
						switch((int)lcstart.value__)
						{
							case 2:
								double dr2=Math.atan((y-y2)/(x2-x));
								double b2=0.5*wid*Math.sin(dr2);
								double a2=0.5*wid*Math.cos(dr2);
								Ellipse2D ep = new Ellipse2D.Double(x-b2-0.24*wid,y-b2,wid,wid);
								g2d.fill(ep);
								break;

							case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y-y2)/(x2-x));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x-a1+1),(float)(y-b1-1));
								path3.lineTo((float)(x-a1),(float)(y+b1));
								path3.lineTo((float)(x+a1),(float)(y+b1));
								g2d.fill(path3);
								break;

							default:
								myStroke = new BasicStroke(wid);
								break;
						}
					}

					if(lcend != null)
					{
						float x=(float)(x2-z),y=(float)(y2-p);
						switch((int)lcend.value__)
						{
							case 2:
								double dr2=Math.atan((y2-y)/(x2-x));
								double b2=0.5*wid*Math.sin(dr2);
								double a2=0.5*wid*Math.cos(dr2);
								Ellipse2D ep=new Ellipse2D.Double(x-b2-0.21*wid,y-b2-0.13*wid,wid,wid);
								g2d.fill(ep);
								break;

							case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y2-y)/(x2-x));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x+a1),(float)(y-b1+1));
								path3.lineTo((float)(x-a1),(float)(y-b1));
								path3.lineTo((float)(x-a1), (float)(y+b1));
								g2d.fill(path3);
								break;

							default:
								myStroke = new BasicStroke(wid);
								break;
						}
					}
				}		
			}		
			if(Endbasecap != null)
			{
				switch((int)Endbasecap.value__)
				{
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 240:
					case 255:
						try{
                            throw new ArgumentException("Invalid parameter used");
                        }catch(ArgumentException ex){
                            ex.printStackTrace();
                        } 
				}
			}
		}

        //按起点线帽类型绘制线帽
        LineCap SCap = pen.StartCap;
        if(SCap != null)
        {
            switch((int)SCap.value__)
            {
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;
                    else
                      c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x1-c2,y1-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path33=new GeneralPath();  
                    double dr3=Math.atan((y2-y1)/(x2-x1));
                    double a3=0.5*wid*Math.sin(dr3);
                    double b3=0.5*wid*Math.cos(dr3);
                    // Only an exactly horizontal line (dr3 = 0) skips the 0.05*wid nudge.
                    if(dr3 != 0){
                        path33.moveTo((float)(x1+a3+0.05*wid),(float)(y1-b3+(0.05*wid)));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3+(0.05*wid)), (float)(y1+b3+(0.05*wid)));
                    }
                    else{
                        path33.moveTo((float)(x1+a3),(float)(y1-b3));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3), (float)(y1+b3));
                    }
                    g2d.fill(path33);
                    break;

                case 17:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath paths = new GeneralPath();
                    paths.moveTo((float)(x1-0.7*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1+0.7*wid));
                    paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(paths);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    // With sin(45 rad) ≈ 0.851, c18 ≈ 0.896*wid. The disc is 2*wid across, so its
                    // centre sits about 0.1*wid past x1,y1 on both axes.
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double dr=Math.atan((y2-y1)/(x2-x1));
                    double aaj=Math.toRadians(45);
                    double c=wid/2*Math.cos(dr);
                    double bb=wid/2*Math.sin(dr);
                    GeneralPath path2=new GeneralPath();
                    // The int cast truncates, so only lines at least one radian (about 57.3°) off
                    // horizontal take the rotated shape. Shallower lines use the axis-aligned
                    // shape below.
                    if((int)dr !=0){
                        path2.moveTo((float)(x1+c),(float)(y1+bb));
                        path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
                        path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
                        path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)), (float)(y1+bb+0.7*wid*Math.cos(dr)));
                    }
                    else{
                        path2.moveTo((float)(x1+0.5*wid),y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
                        path2.lineTo((float)(x1-1.5*wid) ,y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));     
                    }
                    g2d.setStroke(myStroke);         
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                    path1.lineTo(x1, y1);
                    path1.lineTo((float)(x1+a+a1),(float)(y1+b+b1));
                    g2d.setStroke(myStroke);
                    g2d.fill(path1);
                    break;

                case 255:
                    myStroke = pline.drawEndCap(linecap);
                    // For cap 255 the DashCap picks the shape: 2 gives a disc, 3 gives a triangle,
                    // and any other value draws nothing.
                    if(((system.Enum)pen.DashCap).value__ == 2)
                    {               
                        double c22=0;
                        if(wid <=20)
                          c22= wid/2*Math.sin(45)+0.04*wid;
                        else
                          c22= wid/2*Math.sin(45)+0.076*wid;
                        Ellipse2D ellip22=new Ellipse2D.Double(x1-c22,y1-c22,wid,wid);
                        g2d.fill(ellip22);
                    }
                    else if(((system.Enum)pen.DashCap).value__ == 3)
                    {
                        GeneralPath pathss=new GeneralPath();  
                        double drr=Math.atan((y2-y1)/(x2-x1));
                        double a34=0.5*wid*Math.sin(drr);
                        double b34=0.5*wid*Math.cos(drr);
                        if(drr != 0){
                            pathss.moveTo((float)(x1+a34+(0.05*wid)),(float)(y1-b34+(0.05*wid)));
                            pathss.lineTo((float)(x1-b34),(float)(y1-a34));
                            pathss.lineTo((float)(x1-a34+(0.05*wid)), (float)(y1+b34+(0.05*wid)));
                        }
                        else{
                            pathss.moveTo((float)(x1+a34),(float)(y1-b34));
                            pathss.lineTo((float)(x1-b34),(float)(y1-a34));
                            pathss.lineTo((float)(x1-a34), (float)(y1+b34));
                        }
                        g2d.fill(pathss);
                    }
                    break;
            }
        }
        //按终点线帽类型绘制线帽
        LineCap ECap = pen.EndCap;
        if(ECap != null)
        {
            switch((int)ECap.value__)
            {
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;        
                    else
		              c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x2-c2,y2-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path3=new GeneralPath();  
                    double dr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                    double g=0.5*wid*Math.sin(dr);
                    double h=0.5*wid*Math.cos(dr);
                    path3.moveTo((float)(x2+h),(float)(y2-g));
                    path3.lineTo((float)(x2+g),(float)(y2+h));
                    path3.lineTo((float)(x2-h), (float)(y2+g));
                    g2d.fill(path3);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x2-c18,y2-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    // c ≈ 0.425*wid. The square is 1.4*wid on a side and is not rotated with the
                    // line.
                    double c=wid/2*Math.sin(45);
                    GeneralPath path2=new GeneralPath();
                    path2.moveTo((float)(x2-c),(float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c+1.4*wid));
                    path2.lineTo((float)(x2-c),(float)(y2-c+1.4*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x2-a+a1),(float)(y2-b-b1));
                    path1.lineTo(x2, y2);
                    path1.lineTo((float)(x2-a-a1),(float)(y2-b+b1));
                    g2d.setStroke(myStroke);
                    g2d.fill(path1);
                    break;

                case 255:
                    myStroke = pline.drawEndCap(linecap);
                    if(((system.Enum)pen.DashCap).value__ == 2)
                    {
                        double cc=0;
                        if(wid <=20)
                          cc= wid/2*Math.sin(45)+0.04*wid;          
                        else
                         cc= wid/2*Math.sin(45)+0.076*wid;
                        Ellipse2D ellip2=new Ellipse2D.Double(x2-cc,y2-cc,wid,wid);
                        g2d.fill(ellip2);
                    }
                    else if(((system.Enum)pen.DashCap).value__ == 3)
                    {
                       GeneralPath path33=new GeneralPath();  
                        double drr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                        double gg=0.5*wid*Math.sin(drr);
                        double hh=0.5*wid*Math.cos(drr);
                        path33.moveTo((float)(x2+hh),(float)(y2-gg));
                        path33.lineTo((float)(x2+gg),(float)(y2+hh));
                        path33.lineTo((float)(x2-hh), (float)(y2+gg));
                        g2d.fill(path33); 
                    }
                    break;
            }
        }

        LineCap startc = pen.get_StartCap();
        if(startc != null)
        {
            switch ((int)startc.value__)
            {
                case 1:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path11=new GeneralPath();
                    double dr11=Math.atan((y2-y1)/(x2-x1));
                    double a11=0.5*wid*Math.sin(dr11);
                    double b11=0.5*wid*Math.cos(dr11);
                    path11.moveTo((float)(x1+a11+wid/22),(float)(y1-b11));
                    path11.lineTo((float)(x1+a11-b11),(float)(y1-b11-a11));
                    path11.lineTo((float)(x1-a11-b11), (float)(y1+b11-a11));
                    path11.lineTo((float)(x1-a11+wid/22),(float)(y1+b11));
                    g2d.fill(path11);
                    break;

                case 2:	
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		                c2= wid/2*Math.sin(45)+0.04*wid;
                    else
                        c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x1-c2,y1-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path33=new GeneralPath();  
                    double dr3=Math.atan((y2-y1)/(x2-x1));
                    double a3=0.5*wid*Math.sin(dr3);
                    double b3=0.5*wid*Math.cos(dr3);
                    if(dr3 != 0)
                    {
                        path33.moveTo((float)(x1+a3+(0.05*wid)),(float)(y1-b3+(0.05*wid)));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3+(0.05*wid)), (float)(y1+b3+(0.05*wid)));
                    }
                    else
                    {
                        path33.moveTo((float)(x1+a3),(float)(y1-b3));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3), (float)(y1+b3));
                    }
                    g2d.fill(path33);
                    break;

                case 17:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath paths = new GeneralPath();
                    paths.moveTo((float)(x1-0.7*wid),(float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1+0.7*wid));
                    paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(paths);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double dr=Math.atan((y2-y1)/(x2-x1));
                    double aaj=Math.toRadians(45);
                    double c=wid/2*Math.cos(dr);
                    double bb=wid/2*Math.sin(dr);
                    GeneralPath path2=new GeneralPath();
                    if((int)dr !=0)
                    {
                        path2.moveTo((float)(x1+c),(float)(y1+bb));
                        path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
                        path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
                        path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)), (float)(y1+bb+0.7*wid*Math.cos(dr)));
                    }
                    else
                    {
                        path2.moveTo((float)(x1+0.5*wid),y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
                        path2.lineTo((float)(x1-1.5*wid) ,y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));
                    }
                    g2d.setStroke(myStroke);  
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                    path1.lineTo(x1, y1);
                    path1.lineTo((float)(x1+a+a1),(float)(y1+b+b1));
                    g2d.setStroke(myStroke);  
                    g2d.fill(path1);
                    break;
            }
        }
        if(linecap != null)
        {
            switch((int)linecap.value__)
            {
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;        
                    else
		              c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x2-c2,y2-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path3=new GeneralPath();  
                    double dr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                    double g=0.5*wid*Math.sin(dr);
                    double h=0.5*wid*Math.cos(dr);
                    path3.moveTo((float)(x2+h),(float)(y2-g));
                    path3.lineTo((float)(x2+g),(float)(y2+h));
                    path3.lineTo((float)(x2-h), (float)(y2+g));
                    g2d.fill(path3);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x2-c18,y2-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double c=wid/2*Math.sin(45);
                    GeneralPath path2=new GeneralPath();
                    path2.moveTo((float)(x2-c),(float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c+1.4*wid));
                    path2.lineTo((float)(x2-c),(float)(y2-c+1.4*wid));
                    g2d.setStroke(myStroke);  
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x2-a+a1),(float)(y2-b-b1));
                    path1.lineTo(x2, y2);
                    path1.lineTo((float)(x2-a-a1),(float)(y2-b+b1));
                    g2d.setStroke(myStroke);                    
                    g2d.fill(path1);
                    break;           
            }
        }
    }
}
