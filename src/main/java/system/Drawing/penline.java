/*
 * Turns a Pen's settings into Java2D strokes and filled shapes on an AWT Graphics. Each penline is
 * bound to one Pen and one Graphics when it is constructed. dealpen forwards the pen's alignment,
 * compound array, dash cap, dash offset, miter limit, pen type, transform and brush to separate
 * handlers, and the brush goes through shapebrush. The drawDashStyle, drawDashPattern,
 * drawStartCap, drawEndCap and drawLineJoin methods build and return BasicStroke objects without
 * installing them. Draw_penFunction paints cap decorations directly at the two ends of a segment,
 * and draw_Curve appends a smooth sampled cubic curve through a point list to a caller's
 * GeneralPath.
 */
package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import system.ArgumentException;
import system.Drawing.Drawing2D.AdjustableArrowCap;
import system.Drawing.Drawing2D.CustomLineCap;
import system.Drawing.Drawing2D.DashCap;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.LineCap;
import system.Drawing.Drawing2D.LineJoin;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.PenAlignment;
import system.Drawing.Drawing2D.PenType;

public class penline
{
	
	/**
     * 要处理的画笔
     */
    private Pen pen;
    /**
     * Canvas shared by every method. Each drawing method casts it to Graphics2D, so a Graphics
     * that is not a Graphics2D fails with ClassCastException on first use.
     */
    private Graphics graphics;

    /**
     * *处理pen的相关属性,例如画刷,DashStyle,
     * @param pen(画笔),Graphics(画布)
     */
    public penline(Pen pen, Graphics graphics)
    {
        // Both references are stored as given, so later changes to the same Pen object are seen by
        // every later call.
        this.pen = pen;
        this.graphics = graphics;
    }

    /**
     * *处理pen的相关属性
     * @param _component(画刷处理所用的组件)
     */
    protected void dealpen(Component _component)
    {
        //设置画笔边框的对齐方式
        PenAlignment alignment = pen.get_Alignment();
        if (alignment != null)
        {
            drawAlignment(alignment);
        }
        //获取自定义画笔宽度与复合线条数组
        float[] comarr = pen.get_CompoundArray();
        if (comarr != null)
        {
            drawCompoundArray(comarr);
        }
        //获取DashCap
        DashCap dashcap = pen.get_DashCap();
        if (dashcap != null)
        {
            drawDashCap(dashcap);
        }
        //设置自定义穿线起点偏移参数
        float dashset = pen.get_DashOffset();
        if (dashset != 0)
        {
            drawDashOffset(dashset);
        }
        
        //获取自定义连线的最大斜接长度
        float miterlimit = pen.get_MiterLimit();
        if (miterlimit != 0)
        {
            drawMiterLimit(miterlimit);
        }
        //自定义画笔的风格
        PenType pentype = pen.get_PenType();
        if (pentype != null)
        {
            drawPenType(pentype);
        }
        
        Matrix trans = pen.get_Transform();
        if (trans != null)
        {
            drawTransform(trans);
        }
        // The brush step is the only one here that uses _component, which is passed straight
        // through to shapebrush.
        Brush brush = pen.get_Brush();
        if (brush != null)
        {
            drawBrush(brush,_component);
        }
    }

    /**
     * 按DashStyle生成线条,例如new Pen(color.black,5,DashStyle.Dash);
     * @param Dashstyle(例如DashStyle.Dash),float[](自定义虚线样式)
     */
    protected BasicStroke drawDashStyle(DashStyle dashFlag, float [] dashpatt)
    {
        // The stroke width always comes from the pen. Cases 1, 2 and 4 derive their dash lengths
        // from that width, case 3 scales the first two entries of dashpatt, and case 5 uses the
        // whole array.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        BasicStroke myStroke;
        // The enum's value__ is cast to int to pick a pattern. Any value outside 0 to 5 falls to
        // the default branch, which builds the same solid stroke as case 0.
        switch ((int)dashFlag.value__)
        {
            case 0:
                // The arguments are width, cap 0 (CAP_BUTT), join 0 (JOIN_MITER) and miter limit
                // 2. There is no dash array, so the line is solid.
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
            case 1:
                // With width 3, dash1 is {6, 6, 6, 6}, so 6-unit dashes alternate with 6-unit
                // gaps. The final phase argument starts the pattern 1 unit in.
                float dash1[] = {wid * 2, wid * 2, wid * 2, wid * 2};
                // Cap 0 is CAP_BUTT and join 2 is JOIN_BEVEL. Butt caps keep each dash exactly as
                // long as its array entry.
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash1, 1.0f);
                break;
            case 2:
                // The tiny 0.1 and 0.05 entries draw near-zero marks separated by gaps of twice
                // the width. Phase 0.0 starts on the first mark.
                float dash[] = {0.1f, wid * 2, 0.05f, wid * 2};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash, 0.0f);
                break;
            case 3:
                // dashpatt must hold at least two entries, or ArrayIndexOutOfBoundsException is
                // thrown; a null array gives NullPointerException. With width 4 and {2, 1} the
                // result is {8, 4, 4, 4}, and the third entry is always one width.
                float dash2[] = {wid*dashpatt[0], wid*dashpatt[1], (float)(1.0*wid), wid*dashpatt[1]};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash2, 1.0f);
                break;
            case 4:
                // With width 2 this gives {4, 4, 0.5, 4, 0.25, 4}: one long dash followed by two
                // ever shorter marks, each separated by a two-width gap.
                float dash3[] = {wid * 2, wid * 2, 0.5f, wid * 2, 0.25f, wid * 2};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash3, 1.0f);
                break;
            case 5:
            	// The caller's dashpatt is multiplied in place by the pen width before BasicStroke
            	// receives it, so the caller sees changed contents. For example, {2, 0.5} with
            	// width 4 becomes {8, 2}.
            	float width = pen.get_Width();
                for (int i = 0; i < dashpatt.length; i++)
                {
                    dashpatt[i] = (dashpatt[i]) * width;
                }
                // BasicStroke throws IllegalArgumentException if the scaled array is empty, holds
                // a negative entry, or is all zeros.
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dashpatt, 1.0f);
                break;
            default:
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
        }
        return myStroke;
    }
    /**
     * 设置画笔的线条属性
     * @param DashStyle(例如DashStyle.Dash)
     */
    protected BasicStroke drawDashStyle(DashStyle dashFlag)
    {
        // Uses the same value__ mapping as the two-argument form, but with fixed patterns in
        // multiples of the pen width and no case 5. Any other value gives a solid stroke.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        BasicStroke myStroke;
        switch ((int)dashFlag.value__)
        {
            case 0:
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
            case 1:
                // With width 2 this gives {6, 2, 6, 2}: dashes three widths long with one-width
                // gaps.
                float dash1[] = {wid * 3, wid * 1, wid * 3, wid * 1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash1, 1.0f);
                break;
            case 2:
                // Dashes and gaps are both one width long, and phase 0 starts on a full dash.
                float dash[] = {wid * 1, wid * 1, wid * 1, wid * 1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash, 0.0f);
                break;
            case 3:
                // With width 10 this gives {31, 10, 9, 10}: a long dash, a gap, a short dash and
                // another gap.
                float dash2[] = {(float)(wid*3.1), (float)(wid*1.0), (float)(0.9*wid), wid*1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash2, 1.0f);
                break;
            case 4:
                // Six entries; with width 10 they are {31, 10, 9, 10, 9, 10}, one long dash
                // followed by two short ones.
                float dash3[] = {(float)(wid*3.1), wid*1, (float)(0.9*wid), wid*1, (float)(0.9*wid), wid*1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash3, 1.0f);
                break;
            default:
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
        }
        return myStroke;
    }
	
    
    /**
     * 处理枚举(DashStyle)对象,wid为线条宽度,虚线间距按画笔宽度计算
     * @param wid,DashStyle(例如DashStyle.Dash)
     */
    protected BasicStroke drawDashStyle(float wid, DashStyle dashFlag)
    {
        // The stroke thickness is the wid argument, but every dash and gap is measured from the
        // pen width. With wid 1 and pen width 4, case 1 draws a 1-unit line in {12, 4, 12, 4}
        // dashes.
        float width = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        BasicStroke myStroke;
        switch ((int)dashFlag.value__)
        {
            case 0:
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
            case 1:
                float dash1[] = {width * 3, width * 1, width * 3, width * 1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash1, 1.0f);
                break;
            case 2:
                float dash[] = {width * 1, width * 1, width * 1, width * 1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash, 0.0f);
                break;
            case 3:
                float dash2[] = {(float)(width*3.1), (float)(width*1.0), (float)(0.9*width), width*1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash2, 1.0f);
                break;
            case 4:
                float dash3[] = {(float)(width*3.1), width*1, (float)(0.9*width), width*1, (float)(0.9*width), width*1};
                myStroke = new BasicStroke(wid, 0, 2, 1.0f, dash3, 1.0f);
                break;
            default:
                myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                break;
        }
        return myStroke;
    }
	
	
    /**
     * 绘制自定义画笔起点样式（CustomLineCap）
     * @param CustomLineCap(自定义线帽)
     */
    private void drawCustomStartCap(CustomLineCap Startcap)
    {
        // Draws the cap's strokePath straight onto the canvas instead of returning a stroke. The
        // drawing is chosen by the cap's startCap value, and a null startCap draws nothing.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        LineCap lcstart = Startcap.startCap;
        GraphicsPath gpstart = Startcap.strokePath;
        if (lcstart != null)
        {
            switch ((int)lcstart.value__)
            {
                case 2:
                    // Value 2 outlines the whole cap path with round ends at the pen width, so
                    // strokePath must be non-null here.
                    BasicStroke stroke = new BasicStroke(wid, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL);
                    g2d.setStroke(stroke);
                    g2d.draw(gpstart.getValue());
                    break;
                case 3:
                    // Value 3 joins only the first three path points, so the path needs at least
                    // three. The third constructor argument is the join, and CAP_SQUARE's value 2
                    // is read as JOIN_BEVEL.
                    GeneralPath path = new GeneralPath();
                    path.moveTo(gpstart.get_PathPoints()[0].get_X(), gpstart.get_PathPoints()[0].get_Y());
                    path.lineTo(gpstart.get_PathPoints()[1].get_X(), gpstart.get_PathPoints()[1].get_Y());
                    path.lineTo(gpstart.get_PathPoints()[2].get_X(), gpstart.get_PathPoints()[2].get_Y());
                    BasicStroke stroke1 = new BasicStroke(wid, 0, BasicStroke.CAP_SQUARE);
                    g2d.setStroke(stroke1);
                    g2d.draw(path);
                    break;
                default:
                    BasicStroke myStroke = new BasicStroke(wid, 0, 0, 2.0f);
                    break;
            }
        }
    }
	
    /**
     * 自定义画笔终端点样式（CustomLineCap）
     * 与起点样式的处理相同
     * @param CustomLineCap(自定义线帽)
     */
    private void drawCustomEndCap(CustomLineCap Endcap)
    {
        // Delegates unchanged, so an end cap is drawn from the same startCap field and the same
        // strokePath coordinates as a start cap.
        drawCustomStartCap(Endcap);
    }

    /**
     * 用于设置画笔的线条对齐方式
     * @param PenAlignment（画笔对齐方式）
     */
    private void drawAlignment(PenAlignment alignment)
    {

    }

    /**
     * 画笔前景填充画刷
     * @param Brush（画刷Brush的使用方式）
     */
    private void drawBrush(Brush brush, Component _component)
    {
        Graphics2D g2d = (Graphics2D) graphics;
        shapebrush shapeb = new shapebrush(brush, g2d);
        shapeb.brushDeal(_component);
    }

    /**
     * 复合线条数组,暂未实现
     * @param float[]（由0-1.0之间的值按从小到大组成float数组）
     */
    private void drawCompoundArray(float [] comarr)
    {

    }

    //处理DashCap
    private void drawDashCap(DashCap dashcap)
    {

    }

    //画DashOffset
    private void drawDashOffset(float dashset)
    {

    }

    /**
     * *按画笔宽度缩放自定义虚线样式,例如float []{2.0f,0.5f,3.0f,1.0f}
     * @param float[](游标点间距)
     */
    protected BasicStroke drawDashPattern(float[] dashpatt)
    {

        // Each entry is multiplied by the pen width in the caller's own array. {2.0, 0.5, 3.0,
        // 1.0} with width 4 becomes {8, 2, 12, 4}, and passing the same array again scales it a
        // second time.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        for (int i = 0; i < dashpatt.length; i++)
        {
            dashpatt[i] = (dashpatt[i]) * wid;
        }
        // The third argument is the join, so CAP_SQUARE (2) acts as JOIN_BEVEL while the cap is 0,
        // CAP_BUTT. The dash phase is a fixed 1 unit.
        return new BasicStroke(wid, 0, BasicStroke.CAP_SQUARE, 1.0f, dashpatt, 1.0f);
    }
    /**
     * *(虚线宽度)
     * @param wid,float[](游标间距)
     */
    protected BasicStroke drawDashPattern(float wid, float [] dashpatt)
    {
        // The thickness comes from wid, but the pattern is scaled by the pen width. wid 2, pen
        // width 5 and {1, 1} give a 2-unit line with 5-unit dashes and gaps.
        Graphics2D g2d = (Graphics2D)graphics;

        for (int i = 0; i < dashpatt.length; i++)
        {
            dashpatt[i] = (dashpatt[i]) * pen.get_Width();
        }

        return new BasicStroke(wid, 0, BasicStroke.CAP_SQUARE, 1.0f, dashpatt, 1.0f);
    }

    /**
     * *设置画笔占位虚线样式,例如dashes点，dash横线
     * @param float[](具体样式),float(虚线起点偏移)
     */
    protected BasicStroke drawDashPattern(float[] dashpatt, float dashoffset)
    {
        // Both the pattern and the offset are measured in pen widths. Pattern {3, 1} with offset
        // 0.5 and width 4 gives {12, 4} and a phase of 2, so the first dash shows 10 units long.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        for (int i = 0; i < dashpatt.length; i++)
        {
            dashpatt[i] = (dashpatt[i]) * wid;
        }
        return new BasicStroke(wid, 0, BasicStroke.CAP_SQUARE, 1.0f, dashpatt, dashoffset * wid);
    }
    
    
    /**
     * *画笔结束点样式，使用点样式
     * @param LineCap(点样式，例如LineCap.DiamondAnchor,LineCap.Round,LineCap.Square)
     */
    protected BasicStroke drawEndCap(LineCap linecap)
    {
        // Returns null when linecap is null. Every non-null value ends with a stroke at the pen
        // width using cap 0 and join 0, which are butt caps and miter joins.
        BasicStroke stroke = null;
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        if (linecap != null)
        {
            switch ((int)linecap.value__)
            {
                case 2:
                    stroke = new BasicStroke(wid, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL);
                    //无break,继续执行下一分支
                case 3:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
                case 20:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
                default:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
            }
        }
        return stroke;
    }
    
    
    /**
     * 画笔连接线条样式
     * @param LineJoin(连接样式)
     */
    protected BasicStroke drawLineJoin(LineJoin linejoin)
    {
        // Null input returns null. Values 1, 2 and 3 select bevel, round and miter joins; any
        // other value uses join 0, which is also JOIN_MITER. Caps are always CAP_BUTT.
        BasicStroke stroke = null;
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        if (linejoin != null)
        {
            switch ((int)linejoin.value__)
            {
                case 1://斜角
                    stroke = new BasicStroke(wid, 0, BasicStroke.JOIN_BEVEL);
                    break;
                case 2://圆角
                	stroke = new BasicStroke(wid, 0, BasicStroke.JOIN_ROUND);
                    break;
                case 3://尖角
                	stroke = new BasicStroke(wid, 0, BasicStroke.JOIN_MITER);
                    break;
                default:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
            }
        }
        return stroke;
    }
	
    //设置画笔在携带折线时显示的折线的最大斜接长度,暂未完成
    private void drawMiterLimit(float miterlimit)
    {

    }

    //设置画笔类型,暂未完成
    private void drawPenType(PenType pentype)
    {

    }
    //处理StartCap
    protected BasicStroke drawStartCap(LineCap startc)
    {
        // Null gives null. Value 2 gives round caps with bevel joins, and every other value gives
        // butt caps with miter joins, all at the pen width.
        BasicStroke stroke = null;
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        if (startc != null)
        {
            switch ((int)startc.value__)
            {
                case 2:
                    stroke = new BasicStroke(wid, BasicStroke.CAP_ROUND, BasicStroke.JOIN_BEVEL);
                    break;
                case 3:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
                default:
                    stroke = new BasicStroke(wid, 0, 0);
                    break;
            }

        }
        return stroke;
    }

    //设置画笔几何变化(Matrix),暂未完成
    private void drawTransform(Matrix trans)
    {

    }

    /**
     * 画笔对形状贝塞尔填充,解决连接点处的光滑连接问题
     * @param point[](点集),GeneralPath(GraphicsPath的转换)
     */
    protected GeneralPath draw_Curve(point[] p, GeneralPath path)
    {
        // Al sets how far each control point sits from its anchor: one sixth of the distance
        // between the anchor's two neighbours.
        float Al = 6.0f;            //控制点距离的分母
        // Each segment is sampled at t = 0, 0.04, ..., 1.0, which is exactly 26 values. Changing
        // the 0.04 step below needs this count changed with it.
        int lineNumber = 26;        //每段曲线的采样点数,较大时会影响效率

        // n must be at least 1. An empty array makes the Px[2] read below throw
        // ArrayIndexOutOfBoundsException, and a single point produces only a moveTo.
        int n = p.length;
        int n1 = n + 1;
        int n2 = n + 2;
        // Two extra slots hold phantom points before the first input point and after the last one,
        // so every segment can look one point back and two points ahead. The arrays are int, but
        // dividing by the float Al makes each sample a float.
        int[] Px = new int[n2];
        int[] Py = new int[n2];

        for (int i = 0; i < n; i++){//坐标存入数组,首尾各留一位
            Px[i + 1] = p[i].x;
            Py[i + 1] = p[i].y;
        }
        
        //处理贝塞尔曲率,t为尺度递增参数

        float Xo, Yo;        //采样点坐标
        float t;        //参数
        float[] B0 = new float[lineNumber];
        float[] B1 = new float[lineNumber];
        float[] B2 = new float[lineNumber];
        float[] B3 = new float[lineNumber];
        float t1, t2;
        float t12;
        int i, k;
        t = 0;
        //B0-B3记录贝塞尔基函数的值
        for (i = 0; i < lineNumber; i++) {
            t1 = 1 - t;
            t12 = t1 * t1;
            t2 = t * t;
            B0[i] = t1 * t12;
            B1[i] = 3 * t * t12;
            B2[i] = 3 * t2 * t1;
            B3[i] = t * t2;
            t += 0.04;
        }
        // 获得起始点
        Xo = Px[1];
        Yo = Py[1];
        float Xold = Xo;
        float Yold = Yo;
        // 增加首尾两点，用于端点控制
        Px[0] = Px[1] - (Px[2] - Px[1]);
        Py[0] = Py[1] - (Py[2] - Py[1]);
        Px[n1] = Px[n] + (Px[n] - Px[n - 1]);
        Py[n1] = Py[n] + (Py[n] - Py[n - 1]);
        
        float X, Y;         // 临时x，y坐标的声明
        // The path starts at the first input point and each segment adds lineTo calls. Curves are
        // therefore appended to whatever the caller's path already holds, and that same object is
        // returned.
        path.moveTo(Xold, Yold);
        // 绘制线条
        for (i = 1; i < n; i++) {
            for (k = 0; k < lineNumber; k++)//第i段曲线按采样点连线
            {
                // Segment i runs from point i to point i+1, with control points P[i] + (P[i+1] -
                // P[i-1]) / 6 and P[i+1] - (P[i+2] - P[i]) / 6. For (0,0), (10,0), (20,10), the
                // first segment's controls are (3.33, 0) and (6.67, -1.67). The k = 0 sample
                // repeats each segment's start point.
                X = Px[i] * B0[k] + (Px[i] + (Px[i + 1] - Px[i - 1]) / Al) * B1[k] + (Px[i + 1] - (Px[i + 2] - Px[i]) / Al) * B2[k] + Px[i + 1] * B3[k];
                Y = Py[i] * B0[k] + (Py[i] + (Py[i + 1] - Py[i - 1]) / Al) * B1[k] + (Py[i + 1] - (Py[i + 2] - Py[i]) / Al) * B2[k] + Py[i + 1] * B3[k];
                path.lineTo(X, Y);
            }
        }
        return path;
    }
	
    
    /**
     * 画笔对形状贝塞尔填充,解决连接点处的光滑连接问题
     * @param pointF[](点集),GeneralPath(GraphicsPath的转换)
     */
    protected GeneralPath draw_Curve(PointF[] p, GeneralPath path)
    {
        // Works the same way as the point overload, except that coordinates stay float, so
        // fractional positions survive. The same one-point minimum and empty-array failure apply.
        float Al = 6.0f;            //控制点距离的分母
        int lineNumber = 26;        //每段曲线的采样点数,较大时会影响效率

        int n = p.length;
        int n1 = n + 1;
        int n2 = n + 2;
        float[] Px = new float[n2];
        float[] Py = new float[n2];

        for (int i = 0; i < n; i++) {//坐标存入数组,首尾各留一位
            Px[i + 1] = p[i].x;
            Py[i + 1] = p[i].y;
        }
        
        //处理贝塞尔曲率,t为尺度递增参数

        float Xo, Yo;        //采样点坐标
        float t;        //参数
        float[] B0 = new float[lineNumber];
        float[] B1 = new float[lineNumber];
        float[] B2 = new float[lineNumber];
        float[] B3 = new float[lineNumber];
        float t1, t2;
        float t12;
        int i, k;
        t = 0;
        //B0-B3记录贝塞尔基函数的值
        for (i = 0; i < lineNumber; i++) {
            t1 = 1 - t;
            t12 = t1 * t1;
            t2 = t * t;
            B0[i] = t1 * t12;
            B1[i] = 3 * t * t12;
            B2[i] = 3 * t2 * t1;
            B3[i] = t * t2;
            t += 0.04;
        }
        // 获得起始点
        Xo = Px[1];
        Yo = Py[1];
        float Xold = Xo;
        float Yold = Yo;
        // 增加首尾两点，用于端点控制
        Px[0] = Px[1] - (Px[2] - Px[1]);
        Py[0] = Py[1] - (Py[2] - Py[1]);
        Px[n1] = Px[n] + (Px[n] - Px[n - 1]);
        Py[n1] = Py[n] + (Py[n] - Py[n - 1]);
        
        float X, Y;         // 临时x，y坐标的声明
        path.moveTo(Xold, Yold);
        // 绘制线条
        for (i = 1; i < n; i++) {
            for (k = 0; k < lineNumber; k++)//第i段曲线按采样点连线
            {
                X = Px[i] * B0[k] + (Px[i] + (Px[i + 1] - Px[i - 1]) / Al) * B1[k] + (Px[i + 1] - (Px[i + 2] - Px[i]) / Al) * B2[k] + Px[i + 1] * B3[k];
                Y = Py[i] * B0[k] + (Py[i] + (Py[i + 1] - Py[i - 1]) / Al) * B1[k] + (Py[i + 1] - (Py[i + 2] - Py[i]) / Al) * B2[k] + Py[i + 1] * B3[k];
                path.lineTo(X, Y);
            }
        }
        return path;
    }

    
    /*画Pen函数
     *@param Pen(画笔类型),x1,y1,x2,y2(绘笔的始末坐标)
	*/
    protected void Draw_penFunction(Pen pen, float x1, float y1, float x2, float y2)
    {
        // The pen parameter, not the field, supplies the width and caps, and drawing goes to the
        // shared graphics. Caps are painted in this order: custom start cap, custom end cap,
        // StartCap field, EndCap field, get_StartCap, then get_EndCap.
        float wid = pen.get_Width();
        Graphics2D g2d = (Graphics2D)graphics;
        LineCap linecap = pen.get_EndCap();
        // The slope is a float division, so a vertical segment gives an infinite slope and atan
        // returns plus or minus 90 degrees, while identical end points give NaN. The angle depends
        // only on the slope, so both directions along a line give the same value. dree is measured
        // from the vertical; for a horizontal segment of width 4, a = 6 and b is about 0.
        double dree = Math.toRadians(90) - Math.atan((y2 - y1) / (x2 - x1));
        double a = 1.5*wid*Math.sin(dree);
        double b = 1.5*wid*Math.cos(dree);
        // For the custom start cap, an AdjustableArrowCap is drawn from its height, width, inset
        // and fill flag. Any other CustomLineCap makes the cast throw ClassCastException, and the
        // catch block then draws it from its strokePath.
        CustomLineCap Startcap = pen.get_CustomStartCap();
        if (Startcap != null)
        {
            LineCap lcstart = Startcap.startCap;
            LineCap lcend = Startcap.endCap;
            GraphicsPath gpstart = Startcap.strokePath;
            LineCap Startbasecap = Startcap.get_BaseCap();
            LineJoin Startlinejoin = Startcap.get_StrokeJoin();
            float Startwidthscale = Startcap.get_WidthScale();
            GeneralPath path=new GeneralPath();
            try
            {
            	AdjustableArrowCap arrawCap=(AdjustableArrowCap) Startcap;
            	// Height and width are given in pen widths. An unfilled cap with both values
            	// non-zero is shrunk by a third of the width on each, so width 6 with height and
            	// width 3 gives 16 and 16 instead of 18.
            	float realHeigh=wid*arrawCap.get_Height();
                float realWidth=wid*arrawCap.get_Width();
                if(!arrawCap.get_Filled()&&realHeigh!=0&&realWidth!=0)
                {
                	realHeigh-=wid/3;
                	realWidth-=wid/3;
                }
            	// Zero height with a non-zero width and no fill draws only a crossbar through the
            	// start point. The crossbar is perpendicular to the segment and realWidth long.
            	if(realHeigh==0&&realWidth!=0&&!arrawCap.get_Filled())
            	{
            		double aj=Math.atan((y2-y1)/(x2-x1));
                	double as=0.5*realWidth*Math.sin(aj);
                	double bs=0.5*realWidth*Math.cos(aj);
                	Line2D le=new Line2D.Float((float)(x1+as),(float)(y1-bs),(float)(x1-as),(float)(y1+bs));
                	g2d.draw(le);
            	}
            	// Worked horizontal case with aj = 0 and height and width both 16: ej = atan(2),
            	// the wing length realHeigh / sin(ej) is about 17.89, (aa, bb) = (16, 8) and (s,
            	// f) = (16, -8). The wings run from (x1+16, y1-8) to the tip (x1, y1) and on to
            	// (x1+16, y1+8).
            	if(realHeigh!=0&&realWidth!=0)
            	{
            		//求解各个线条的特征
            		double aj=Math.atan((y2-y1)/(x2-x1));
                	double cj=Math.toRadians(90)-aj;
                	double ej=Math.atan(realHeigh/(0.5*realWidth));
                	// bj is the angle of the wing leaving the tip. (s, f) is that wing's far end
                	// moved realWidth across the segment, so the two far ends sit exactly
                	// realWidth apart.
                	double bj=Math.toRadians(90)-ej+aj;
                	float aa=(float) (realHeigh/Math.sin(ej)*Math.cos(bj));
                	float bb=(float) (realHeigh/Math.sin(ej)*Math.sin(bj));
                	float s=(float) (aa+realWidth*Math.cos(cj));
                	float f=(float) (bb-realWidth*Math.sin(cj));
                	//生成路径
                	path.moveTo(x1+s,y1+f);
                	path.lineTo(x1,y1);
                	path.lineTo(x1+aa,y1+bb);
                	// The int cast truncates the inset, so an inset below 1, such as 0.5, adds no
                	// point. When the inset applies and the cap is filled, a fourth point at
                	// realHeigh - wid*inset along the segment forms the notch before the path is
                	// closed.
                	if((int)arrawCap.get_MiddleInset()!=0)
                	{
                		//计算插入点
                		double hs=realHeigh-wid*arrawCap.get_MiddleInset();
                		double s1=hs*Math.cos(aj);
                		double s2=hs*Math.sin(aj);
                		//执行动作
                		if(arrawCap.get_Filled())
                		{
                			path.lineTo((float)(x1+s1),(float)(y1+s2));
                		}
                	}
                	// Uses cap CAP_SQUARE with join 0, JOIN_MITER. This stroke stays set on the
                	// Graphics2D after the method returns.
                	BasicStroke myStroke=new BasicStroke(wid,BasicStroke.CAP_SQUARE, 0);
                    g2d.setStroke(myStroke);
                	// An unfilled cap is outlined as an open V. A filled cap is closed back to its
                	// first wing and filled, and filling does not use the stroke.
                	if(!arrawCap.get_Filled())
                	{
                		g2d.draw(path);
                	}
                	else
                	{
                		path.closePath();
                		g2d.fill(path);
                	}
            	}
            }
            catch(ClassCastException exp)
            {
                // A null strokePath draws nothing. Points 0, 1 and 2 are read, so a path with only
                // one or two points throws ArrayIndexOutOfBoundsException.
                if (gpstart != null)
                {
                	if(gpstart.get_PathPoints().length!=0)
            		{
                		float aa=0,bb=0,s=0,f=0;//画缺口三角形
                		float point0x=Math.abs(gpstart.get_PathPoints()[0].get_X());
                		float point0y=Math.abs(gpstart.get_PathPoints()[0].get_Y());
                		float point2x=Math.abs(gpstart.get_PathPoints()[2].get_X());
                		float point2y=Math.abs(gpstart.get_PathPoints()[2].get_Y());
                		// When points 0 and 2 have equal absolute coordinates, a symmetric arrow
                		// is built like the adjustable one. Its width is twice its height, so each
                		// wing sits at 45 degrees to the axis.
                		if(point0x==point2x&&point0y==point2y)   
                		{
                			double jj=Math.toRadians(45);
                			// The height is 1.42 times sin 45 degrees (about 1.004), times the pen
                			// width, the width scale, and the x distance from point 0 to point 1.
                			// Width 4, scale 1 and distance 2 give about 8.03.
                			float realHeigh=(float) (1.42*wid*Startwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X())*Math.sin(jj));
                			float realWidth=2*realHeigh;
                			//求解各个线条的特征
                    		double aj=Math.atan((y2-y1)/(x2-x1));
                        	double cj=Math.toRadians(90)-aj;
                        	double ej=Math.atan(realHeigh/(0.5*realWidth));
                        	double bj=Math.toRadians(90)-ej+aj;
                        	aa=(float) (realHeigh/Math.sin(ej)*Math.cos(bj));
                        	bb=(float) (realHeigh/Math.sin(ej)*Math.sin(bj));
                        	s=(float) (aa+realWidth*Math.cos(cj));
                        	f=(float) (bb-realWidth*Math.sin(cj));
                        	//生成路径
                        	path.moveTo(x1+s,y1+f);
                        	path.lineTo(x1,y1);
                        	path.lineTo(x1+aa,y1+bb);
                        	BasicStroke myStroke;
                        	// The join comes from the cap's StrokeJoin value: 2 is round, 1 is
                        	// bevel, anything else is miter. A null StrokeJoin throws
                        	// NullPointerException here, and the stroke width is WidthScale times
                        	// the pen width.
                        	if((int)Startlinejoin.value__==2)
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_ROUND);
                        	}
                        	else if((int)Startlinejoin.value__==1)
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_BEVEL);
                        	}
                        	else
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_MITER);
                        	}
                            g2d.setStroke(myStroke);
                            // The rotation about the start point is applied to the graphics
                            // itself, and the previous transform is restored afterwards.
                            AffineTransform savedTransform = g2d.getTransform();
                            // The rotation pivots on (x1, y1), so the tip stays on the segment's
                            // start while the wings swing round it by -70 degrees.
                            g2d.rotate(Math.toRadians(-70), x1, y1);
                            g2d.draw(path);
                            g2d.setTransform(savedTransform);
                		}
                		else
                		{
                			GeneralPath paths = new GeneralPath();
                	        // Any other path is drawn as a three-point polyline, scaled by pen
                	        // width and width scale with fixed per-coordinate factors, then moved
                	        // to the start point. s, f, aa and bb stay 0 on this branch, so the
                	        // decorations below land on (x1, y1).
                	        paths.moveTo((float)(-1.8 * wid * Startwidthscale * gpstart.get_PathPoints()[0].get_X() + x1), (float) (0.9 * wid * Startwidthscale * gpstart.get_PathPoints()[0].get_Y() + y1));
                	        paths.lineTo(wid * Startwidthscale * gpstart.get_PathPoints()[1].get_X() + x1, wid * Startwidthscale * gpstart.get_PathPoints()[1].get_Y() + y1);
                	        paths.lineTo((float)(-0.53 * wid * Startwidthscale * gpstart.get_PathPoints()[2].get_X() + x1), (float) (0.04 * wid * Startwidthscale * gpstart.get_PathPoints()[2].get_Y() + y1));
                	        BasicStroke myStroke;
                        	if((int)Startlinejoin.value__==2)
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_ROUND);
                        	}
                        	else if((int)Startlinejoin.value__==1)
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_BEVEL);
                        	}
                        	else
                        	{
                        		myStroke=new BasicStroke(Startwidthscale*wid, 0, BasicStroke.JOIN_MITER);
                        	}
                            g2d.setStroke(myStroke);
                            g2d.draw(paths);
                		}
                        // The cap's startCap and endCap decorate the two wing tips, (x1+s, y1+f)
                        // and (x1+aa, y1+bb). Value 2 fills a circle one pen width across, value 3
                        // fills a small triangle, and other values draw nothing.
                        if (lcstart != null)
                        {
                        	float x=x1+s;
                            float y=y1+f;
                            switch ((int)lcstart.value__)
                            {
                                case 2:
                                	// This is the angle of the line from the tip back to the start
                                	// point, used to shift the circle half a width sideways. A
                                	// vertical wing makes the float division infinite, and atan
                                	// then gives plus or minus 90 degrees.
                                	double dr2=Math.atan((y1-y)/(x-x1));
                                	double b2=0.5*wid*Math.sin(dr2);
                                	double a2=0.5*wid*Math.cos(dr2);
                                	Ellipse2D ellip = new Ellipse2D.Double(x-b2-0.27*wid, y-a2,wid,wid);
                                    g2d.fill(ellip);
                                    break;
                                case 3:
                                    GeneralPath path3 = new GeneralPath();
                                    double dr=Math.atan((y1-y)/(x-x1));
                                	double b1=0.5*wid*Math.sin(dr);
                                	double a1=0.5*wid*Math.cos(dr);
                                	// ll is half the width divided by cos 45 degrees, about 0.707
                                	// of the width; with width 10 it is about 7.07. It pulls the
                                	// triangle's second corner upward.
                                	double ll=0.5*wid/Math.cos(Math.toRadians(45));
                                    path3.moveTo((float)(x-b1),(float)(y-a1+1));
                                    path3.lineTo((float)(x+b1), (float)(y+a1-ll));
                                    path3.lineTo((float)(x+b1+1), (float)(y+a1+1));
                                    g2d.fill(path3);
                                    break;
                                default:
                                    BasicStroke myStroke = new BasicStroke(wid);
                                    break;
                            }
                        }
                        if(lcend!=null)
                        {
                        	float x = x1 + aa;
                            float y = y1 + bb;
                            switch ((int)lcend.value__)
                            {
                                case 2:
                                    double dr2 = Math.atan((y - y1) / (x - x1));
                                    double b2 = 0.5 * wid * Math.sin(dr2);
                                    double a2 = 0.5 * wid * Math.cos(dr2);
                                    Ellipse2D ellip = new Ellipse2D.Double(x - b2, y - a2, wid, wid);
                                    g2d.fill(ellip);
                                    break;
                                case 3:
                                    GeneralPath path3 = new GeneralPath();
                                    double dr = Math.atan((y - y1) / (x - x1));
                                    double b1 = 0.5 * wid * Math.cos(dr);
                                    double a1 = 0.5 * wid * Math.sin(dr);
                                    path3.moveTo((float)(x + a1), (float)(y - b1));
                                    path3.lineTo((float) (x + a1),(float) (y+b1));
                                    path3.lineTo((float)(x-a1),(float)(y+b1));
                                    g2d.fill(path3);
                                    break;
                                default:
                                    BasicStroke myStroke = new BasicStroke(wid);
                                    break;
                            }
                        }
            		}
                }
            }
            // Base cap values 16 to 20, 240 and 255 only cause an ArgumentException to be thrown,
            // caught at once and printed. Drawing carries on, and nothing reaches the caller.
            if (Startbasecap != null)
            {
                switch ((int)Startbasecap.value__)
                {
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 240:
                    case 255:
                        {
                            try
                            {
                                throw new ArgumentException("Invalid parameter used");
                            }
                            catch (ArgumentException ex)
                            {

                                ex.printStackTrace();
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        // The custom end cap uses the same cast-or-catch split as the start cap. Every shape is
        // anchored at (x2, y2) and points along the segment.
        CustomLineCap Endcap = pen.get_CustomEndCap();
        if (Endcap != null)
        {
            LineCap lcstart = Endcap.startCap;
            LineCap lcend = Endcap.endCap;
            GraphicsPath gpstart = Endcap.strokePath;
            LineCap Endbasecap = Endcap.get_BaseCap();
            LineJoin Endlinejoin = Endcap.get_StrokeJoin();
            float Endwidthscale = Endcap.get_WidthScale();
            GeneralPath path=new GeneralPath();
            try
            {
            	AdjustableArrowCap arrawCap=(AdjustableArrowCap) Endcap;
            	float realHeigh=wid*arrawCap.get_Height();
                float realWidth=wid*arrawCap.get_Width();
                if(!arrawCap.get_Filled()&&realHeigh!=0&&realWidth!=0)
                {
                	realHeigh-=wid/3;
                	realWidth-=wid/3;
                }
            	// With zero height the crossbar goes through the end point. Its two ends are
            	// swapped compared with the start-cap crossbar, but it spans the same line.
            	if(realHeigh==0&&realWidth!=0&&!arrawCap.get_Filled())
            	{
            		double aj=Math.atan((y2-y1)/(x2-x1));
                	double as=0.5*realWidth*Math.sin(aj);
                	double bs=0.5*realWidth*Math.cos(aj);
                	Line2D le=new Line2D.Float((float)(x2-as),(float)(y2+bs),(float)(x2+as),(float)(y2-bs));
                	g2d.draw(le);
            	}
            	if(realHeigh!=0&&realWidth!=0)
            	{
            		//求解各个线条的特征
            		double aj=Math.atan((y2-y1)/(x2-x1));
                	double dj=Math.atan(0.5*realWidth/(realHeigh));
                	double mj=aj-dj;
                	double oj=aj+dj;
                	// L is the wing length, and mj and oj turn the segment angle by dj to either
                	// side. The far ends are therefore 2 L sin(dj) apart, which equals realWidth.
                	double L=0.5*realWidth/Math.sin(dj);
                	double r=L*Math.sin(mj);
                	double t=L*Math.cos(mj);
                	double p=L*Math.sin(oj);
                	double z=L*Math.cos(oj);
                	//生成路径
                	path.moveTo((float)(x2-t),(float)(y2-r));
                	path.lineTo(x2, y2);
                	path.lineTo((float)(x2-z),(float)(y2-p));
                	// As with the start cap, the int cast drops any inset below 1. The inset point
                	// is added only to a filled cap, and here it is measured back from the end
                	// point.
                	if((int)arrawCap.get_MiddleInset()!=0)
                	{
                		//计算插入点
                		double ht=realHeigh-wid*arrawCap.get_MiddleInset();
                		double s4=ht*Math.sin(aj);
                		double s3=ht*Math.cos(aj);
                		//执行动作
                		if(arrawCap.get_Filled())
                		{
                			path.lineTo((float)(x2-s3),(float)(y2-s4));
                		}
                	}
                	BasicStroke myStroke=new BasicStroke(wid,BasicStroke.CAP_SQUARE, 0);
                    g2d.setStroke(myStroke);
                	if(!arrawCap.get_Filled())
                	{
                		g2d.draw(path);
                	}
                	else
                	{
                		path.closePath();
                		g2d.fill(path);
                	}
            	}
            }
            catch(ClassCastException exp)
            {
                if (gpstart != null)
                {
                	if(gpstart.get_PathPoints().length!=0)
            		{
                		float point0x=Math.abs(gpstart.get_PathPoints()[0].get_X());
                		float point0y=Math.abs(gpstart.get_PathPoints()[0].get_Y());
                		float point2x=Math.abs(gpstart.get_PathPoints()[2].get_X());
                		float point2y=Math.abs(gpstart.get_PathPoints()[2].get_Y());
                		// r, t, p and z are declared outside the branch so the decorations below
                		// can use them. They stay 0 when the non-symmetric branch runs, which puts
                		// both decorations on (x2, y2).
                		double r=0,t=0,p=0,z=0;
                		if(point0x==point2x&&point0y==point2y)   
                		{
                			double jj=Math.toRadians(45);
                			float realHeigh=(float) (1.42*wid*Endwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X())*Math.sin(jj));
                			float realWidth=2*realHeigh;
                			//求解各个线条的特征
                    		double aj=Math.atan((y2-y1)/(x2-x1));
                        	double dj=Math.atan(0.5*realWidth/(realHeigh));
                        	double mj=aj-dj;
                        	double oj=aj+dj;
                        	double L=0.5*realWidth/Math.sin(dj);
                        	r=L*Math.sin(mj);
                        	t=L*Math.cos(mj);
                        	p=L*Math.sin(oj);
                        	z=L*Math.cos(oj);
                        	//生成路径
                        	path.moveTo((float)(x2-t),(float)(y2-r));
                        	path.lineTo(x2, y2);
                        	path.lineTo((float)(x2-z),(float)(y2-p));
                        	BasicStroke myStroke;
                        	if((int)Endlinejoin.value__==2)
                        	{
                        		myStroke=new BasicStroke(Endwidthscale*wid, 0, BasicStroke.JOIN_ROUND);
                        	}
                        	else if((int)Endlinejoin.value__==1)
                        	{
                        		myStroke=new BasicStroke(Endwidthscale*wid, 0, BasicStroke.JOIN_BEVEL);
                        	}
                        	else
                        	{
                        		myStroke=new BasicStroke(Endwidthscale*wid, 0, BasicStroke.JOIN_MITER);
                        	}
                            g2d.setStroke(myStroke);
                            // As for the start cap, this rotation is undone by restoring the
                            // earlier transform.
                            AffineTransform savedTransform = g2d.getTransform();
                            // Rotates 45 degrees about the end point, whereas the start cap uses
                            // -70 degrees.
                            g2d.rotate(Math.toRadians(45), x2, y2);
                            g2d.draw(path);
                            g2d.setTransform(savedTransform);
                		}
                		else
                		{
                			GeneralPath paths = new GeneralPath();
                	        // The non-symmetric end path uses its own fixed factors. Its stroke
                	        // below is the plain pen width, without WidthScale.
                	        paths.moveTo((float)(2.6 * wid * Endwidthscale * gpstart.get_PathPoints()[0].get_X() + x2), -1 * wid * Endwidthscale * gpstart.get_PathPoints()[0].get_Y() + y2);
                	        paths.lineTo(1 * wid * Endwidthscale * gpstart.get_PathPoints()[1].get_X() + x2,  1 * wid * Endwidthscale * gpstart.get_PathPoints()[1].get_Y() + y2);
                	        paths.lineTo((float)(0.5 * wid * Endwidthscale * gpstart.get_PathPoints()[2].get_X() + x2), (float)(0.04 * wid * Endwidthscale * gpstart.get_PathPoints()[2].get_Y() + y2));
                	        BasicStroke myStroke;
                        	if((int)Endlinejoin.value__==2)
                        	{
                        		myStroke=new BasicStroke(wid, 0, BasicStroke.JOIN_ROUND);
                        	}
                        	else if((int)Endlinejoin.value__==1)
                        	{
                        		myStroke=new BasicStroke(wid, 0, BasicStroke.JOIN_BEVEL);
                        	}
                        	else
                        	{
                        		myStroke=new BasicStroke(wid, 0, BasicStroke.JOIN_MITER);
                        	}
                            g2d.setStroke(myStroke);
                            g2d.draw(paths);
                		}
                        if (lcstart != null)
                        {
                        	// The first decoration sits on the wing tip (x2-t, y2-r), and the
                        	// second on (x2-z, y2-p).
                        	float x=(float)(x2-t);
                            float y=(float)(y2-r);
                            switch ((int)lcstart.value__)
                            {
                                case 2:
                                	double dr2=Math.atan((y-y2)/(x2-x));
                                	double b2=0.5*wid*Math.sin(dr2);
                                	double a2=0.5*wid*Math.cos(dr2);
                                	Ellipse2D ep = new Ellipse2D.Double(x-b2-0.24*wid, y-b2,wid,wid);
                                    g2d.fill(ep);
                                    break;
                                case 3:
                                    GeneralPath path3 = new GeneralPath();
                                    double dr=Math.atan((y-y2)/(x2-x));
                                	double b1=0.5*wid*Math.cos(dr);
                                	double a1=0.5*wid*Math.sin(dr);
                                    path3.moveTo((float)(x-a1+1),(float)(y-b1-1));
                                    path3.lineTo((float)(x-a1), (float)(y+b1));
                                    path3.lineTo((float)(x+a1), (float)(y+b1));
                                    g2d.fill(path3);
                                    break;
                                default:
                                    BasicStroke myStroke = new BasicStroke(wid);
                                    break;
                            }
                        }
                        if(lcend!=null)
                        {
                        	float x = (float)(x2-z);
                            float y = (float)(y2-p);
                            switch ((int)lcend.value__)
                            {
                                case 2:
                                    double dr2 = Math.atan((y2-y)/(x2-x));
                                    double b2 = 0.5 * wid * Math.sin(dr2);
                                    double a2 = 0.5 * wid * Math.cos(dr2);
                                    Ellipse2D ep = new Ellipse2D.Double(x - b2-0.21*wid, y - b2-0.13*wid, wid, wid);
                                    g2d.fill(ep);
                                    break;
                                case 3:
                                    GeneralPath path3 = new GeneralPath();
                                    double dr = Math.atan((y2-y)/(x2-x));
                                    double b1 = 0.5 * wid * Math.cos(dr);
                                    double a1 = 0.5 * wid * Math.sin(dr);
                                    path3.moveTo((float)(x+a1), (float)(y-b1+1));
                                    path3.lineTo((float) (x-a1), (float) (y-b1));
                                    path3.lineTo((float) (x-a1), (float) (y+b1));
                                    g2d.fill(path3);
                                    break;
                                default:
                                    BasicStroke myStroke = new BasicStroke(wid);
                                    break;
                            }
                        }
            		}
                }
            }
            // Invalid base caps are handled the same way as for the custom start cap: printed and
            // otherwise ignored.
            if (Endbasecap != null)
            {
                switch ((int)Endbasecap.value__)
                {
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 240:
                    case 255:
                        {
                            try
                            {
                                throw new ArgumentException("Invalid parameter used");
                            }
                            catch (ArgumentException ex)
                            {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        }
        // Reads the pen's StartCap field directly. Every shape here is filled at (x1, y1), and
        // values not listed draw nothing.
        LineCap SCap = pen.StartCap;
        if (SCap != null)
        {
            switch ((int)SCap.value__)
            {
                case 2://圆形
                {
                	drawEndCap(linecap);
                	// Math.sin takes radians, so sin(45) is about 0.851. With width 10, c2 = 5 ×
                	// 0.851 + 0.4 ≈ 4.65, so the 10-wide circle is centred about 0.35 right of and
                	// below the start point. Widths above 20 use 0.076 instead of 0.04.
                	double c2 = 0;
                    if (wid <= 20)
                    {
                        c2 = (wid / 2) * Math.sin(45) + 0.04 * wid;
                    }
                    else
                    {
                        c2 = (wid / 2) * Math.sin(45) + 0.076 * wid;
                    }
                    Ellipse2D ellip = new Ellipse2D.Double(x1 - c2, y1 - c2, wid, wid);
                    g2d.fill(ellip);
                    break;
                }
                case 3://三角形
				{
				    drawEndCap(linecap); 
				    GeneralPath path33 = new GeneralPath();
				    // These are half-width offsets perpendicular to the segment. For a horizontal
				    // line a3 = 0 and b3 = w/2, giving corners (x1, y1-w/2), (x1-w/2, y1) and (x1,
				    // y1+w/2), a triangle pointing back past the start. Any non-zero angle also
				    // shifts the two base corners by 0.05 widths.
				    double dr3 = Math.atan((y2 - y1) / (x2 - x1));
				    double a3 = 0.5 * wid * Math.sin(dr3);
				    double b3 = 0.5 * wid * Math.cos(dr3);
				    if (dr3 != 0)
				    {
				        path33.moveTo((float) (x1 + a3 + 0.05 * wid), (float) (y1 - b3 + 0.05 * wid));
				        path33.lineTo((float) (x1 - b3), (float) (y1 - a3));
				        path33.lineTo((float) (x1 - a3 + 0.05 * wid), (float) (y1 + b3 + 0.05 * wid));
				    }
				    else
				    {
				        path33.moveTo((float) (x1 + a3), (float) (y1 - b3));
				        path33.lineTo((float) (x1 - b3), (float) (y1 - a3));
				        path33.lineTo((float) (x1 - a3), (float) (y1 + b3));
				    }
				    g2d.fill(path33);
				    break;
				}
                // Fills a rectangle 1.5 widths wide and 1.4 high around the start point, not
                // rotated with the segment. The stroke from drawEndCap is installed and stays set
                // afterwards, though filling does not use it.
                case 17:
                {
                  	BasicStroke myStroke = drawEndCap(linecap);
		            GeneralPath paths = new GeneralPath();
		            paths.moveTo((float)(x1-0.7*wid),(float)(y1-0.7*wid));
		            paths.lineTo((float)(x1+0.8*wid),(float)(y1-0.7*wid));
		            paths.lineTo((float)(x1+0.8*wid),(float)(y1+0.7*wid));
		            paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
		            g2d.setStroke(myStroke);
		            g2d.fill(paths);
		            break;
                }
                case 18:
                {
    				drawEndCap(linecap);
    				// With width 10, c18 = 4.25 + 4.7 ≈ 8.95 and the circle is 20 across, so its
    				// centre lies about 1.05 right of and below the start point.
    				double c18 = (wid/2)*Math.sin(45)+0.47*wid;
    				Ellipse2D ellip18 = new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
    				g2d.fill(ellip18);
    				break;
    			}
                case 19:
                {
                	BasicStroke myStroke = drawEndCap(linecap);
                    double dr = Math.atan((y2-y1)/(x2-x1));
                    double aaj = Math.toRadians(45);
                    double c = (wid/2)*Math.cos(dr);
                    double bb = (wid/2)*Math.sin(dr);
              	    GeneralPath path2 = new GeneralPath();
              	    // The int cast truncates the angle, so only segments at least 1 radian (about
              	    // 57 degrees) from horizontal take the rotated four-point shape. Shallower
              	    // segments use the fixed shape below.
              	    if((int)dr!=0)
              	    {
              	         path2.moveTo((float)(x1+c),(float)(y1+bb));
              	         path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
              	         path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
              	         path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)),(float)(y1+bb+0.7*wid*Math.cos(dr)));
              	    }
              	    else
          		    {
              	         path2.moveTo((float)(x1+0.5*wid),y1);
              	         path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
              	         path2.lineTo((float)(x1-1.5*wid),y1);
              	         path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));
          		    }
              	    g2d.setStroke(myStroke);
              	    g2d.fill(path2);
              	    break;
                }
                case 20:
                {
                    BasicStroke myStroke = drawEndCap(linecap);
                	// For a horizontal segment dree is 90 degrees, so a1 ≈ 0 and b1 = 0.98 w. With
                	// a = 1.5 w, the arrowhead's tip sits on the start point and its base lies 1.5
                	// widths along the segment, 1.96 widths across.
                	double a1 = 0.98*wid*Math.cos(dree);
                	double b1 = 0.98*wid*Math.sin(dree);
                	GeneralPath path1 = new GeneralPath();
                	path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                	path1.lineTo(x1,y1);
                	path1.lineTo((float)(x1+a-a1),(float)(y1+b+b1));
                	g2d.setStroke(myStroke);
                	g2d.fill(path1);
                	break;
                }
                case 255:
                {
                	drawEndCap(linecap);
                	// Value 255 defers to the pen's DashCap field, cast to system.Enum. 2 fills
                	// the same circle as case 2, 3 fills the same triangle as case 3, and any
                	// other value draws nothing.
                	if(((system.Enum) pen.DashCap).value__ == 2)
                	{
                		double c22 = 0;
                        if (wid <= 20)
                        {
                            c22 = (wid / 2) * Math.sin(45) + 0.04 * wid;
                        }
                        else
                        {
                            c22 = (wid / 2) * Math.sin(45) + 0.076 * wid;
                        }
                        Ellipse2D ellip22 = new Ellipse2D.Double(x1 - c22, y1 - c22, wid, wid);
                        g2d.fill(ellip22);
                        break;
                	}
                	else if (((system.Enum) pen.DashCap).value__ == 3)//三角形
                    {
                        GeneralPath pathss = new GeneralPath();
                        double drr = Math.atan((y2 - y1) / (x2 - x1));
                        double a34 = 0.5 * wid * Math.sin(drr);
                        double b34 = 0.5 * wid * Math.cos(drr);
                        if (drr != 0)
                        {
                        	pathss.moveTo((float) (x1 + a34 + 0.05 * wid), (float) (y1 - b34 + 0.05 * wid));
                        	pathss.lineTo((float) (x1 - b34), (float) (y1 - a34));
                        	pathss.lineTo((float) (x1 - a34 + 0.05 * wid), (float) (y1 + b34 + 0.05 * wid));
                        }
                        else
                        {
                        	pathss.moveTo((float) (x1 + a34), (float) (y1 - b34));
                        	pathss.lineTo((float) (x1 - b34), (float) (y1 - a34));
                        	pathss.lineTo((float) (x1 - a34), (float) (y1 + b34));
                        }
                        g2d.fill(pathss);
                    }
                	break;
                }
            }
        }
        // Reads the EndCap field directly and fills each shape at (x2, y2). The value-1 and
        // value-17 shapes from the start blocks have no counterpart here.
        LineCap ECap = pen.EndCap;
        if(ECap!=null)
        {
            switch ((int)ECap.value__)
            {
                case 2://圆角
				{
				    drawEndCap(linecap);
				    double c2 = 0;
				    if (wid <= 20)
				    {
				        c2 = (wid / 2) * Math.sin(45) + 0.04 * wid;
				    }
				    else
				    {
				        c2 = (wid / 2) * Math.sin(45) + 0.076 * wid;
				    }
				    Ellipse2D ellip = new Ellipse2D.Double(x2 - c2, y2 - c2, wid, wid);
				    g2d.fill(ellip);
				    break;
				}
                case 3://三角形
                {
                    drawEndCap(linecap);

                    GeneralPath path3 = new GeneralPath();
                    // The angle is measured from the vertical. A horizontal segment gives g = w/2
                    // and h ≈ 0, so the corners are (x2, y2-w/2), (x2+w/2, y2) and (x2, y2+w/2), a
                    // triangle pointing past the end.
                    double dr = Math.toRadians(90) - Math.atan((y2 - y1) / (x2 - x1));
                    double g = 0.5 * wid * Math.sin(dr);
                    double h = 0.5 * wid * Math.cos(dr);
                    path3.moveTo((float) (x2 + h), (float) (y2 - g));
                    path3.lineTo((float) (x2 + g), (float) (y2 + h));
                    path3.lineTo((float) (x2 - h), (float) (y2 + g));
                    g2d.fill(path3);
                    break;
                }
                case 18://圆形锚点
				{
				    drawEndCap(linecap);
				    double c18 = (wid / 2) * Math.sin(45) + 0.47 * wid;
				    Ellipse2D ellip18 = new Ellipse2D.Double(x2 - c18, y2 - c18, 2 * wid, 2 * wid);
				    g2d.fill(ellip18);
				    break;
				}
                case 19:
				{
				    BasicStroke myStroke = drawEndCap(linecap);
				    // c is about 0.425 widths, so the 1.4-width square starts up and left of the
				    // end point rather than centred on it. With width 10 it spans x2-4.25 to
				    // x2+9.75.
				    double c = (wid / 2) * Math.sin(45);
				    GeneralPath path2 = new GeneralPath();
				    path2.moveTo((float) (x2 - c), (float) (y2 - c));
				    path2.lineTo((float) (x2 - c + 1.4 * wid), (float) (y2 - c));
				    path2.lineTo((float) (x2 - c + 1.4 * wid), (float) (y2 - c + 1.4 * wid));
				    path2.lineTo((float) (x2 - c), (float) (y2 - c + 1.4 * wid));
				    g2d.setStroke(myStroke);
				    g2d.fill(path2);
				    break;
				}
                case 20://箭头
				{
				    BasicStroke myStroke = drawEndCap(linecap);
				    double a1 = 0.98 * wid * Math.cos(dree);
				    double b1 = 0.98 * wid * Math.sin(dree);
				    GeneralPath path1 = new GeneralPath();
				    // Mirrors the start arrowhead: the tip sits on the end point and the base lies
				    // 1.5 widths back along the segment.
				    path1.moveTo((float) (x2 - a + a1), (float) (y2 - b - b1));
				    path1.lineTo(x2, y2);
				    path1.lineTo((float) (x2 - a - a1), (float) (y2 - b + b1));
				    g2d.setStroke(myStroke);
				    g2d.fill(path1);
				    break;
				}
                case 255:
				{
				    drawEndCap(linecap);
				    if (((system.Enum) pen.DashCap).value__ == 2)
				    {
				        double cc = 0;
				        if (wid <= 20)
				        {
				            cc = (wid / 2) * Math.sin(45) + 0.04 * wid;
				        }
				        else
				        {
				            cc = (wid / 2) * Math.sin(45) + 0.076 * wid;
				        }
				        Ellipse2D ellip2 = new Ellipse2D.Double(x2 - cc, y2 - cc, wid, wid);
				        g2d.fill(ellip2);
				        break;
				    }
				    else if (((system.Enum) pen.DashCap).value__ == 3)//三角形
				    {
				    	GeneralPath path33 = new GeneralPath();
	                    double drr = Math.toRadians(90) - Math.atan((y2 - y1) / (x2 - x1));
	                    double gg = 0.5 * wid * Math.sin(drr);
	                    double hh = 0.5 * wid * Math.cos(drr);
	                    path33.moveTo((float) (x2 + hh), (float) (y2 - gg));
	                    path33.lineTo((float) (x2 + gg), (float) (y2 + hh));
	                    path33.lineTo((float) (x2 - hh), (float) (y2 + gg));
	                    g2d.fill(path33);
				        break;
				    }
				    break;
				}
            }
        }
        // Reads the start cap again through get_StartCap, and also handles value 1. The start
        // point can therefore receive a shape from both this block and the StartCap block above.
        LineCap startc = pen.get_StartCap();
        if (startc != null)
        {
            switch ((int) startc.value__)
            {
                case 1://方形
                {
                    drawEndCap(linecap);
                    GeneralPath path11 = new GeneralPath();
                    // Value 1 fills a quadrilateral whose front edge crosses the start point and
                    // whose back edge lies half a width behind it. For a horizontal line the
                    // corners are (x1+w/22, y1∓w/2) and (x1-w/2, y1∓w/2).
                    double dr11 = Math.atan((y2 - y1) / (x2 - x1));
                    double a11 = 0.5 * wid * Math.sin(dr11);
                    double b11 = 0.5 * wid * Math.cos(dr11);
                    path11.moveTo((float) (x1 + a11 + wid / 22), (float) (y1 - b11));
                    path11.lineTo((float) (x1 + a11 - b11), (float) (y1 - b11 - a11));
                    path11.lineTo((float) (x1 - a11 - b11), (float) (y1 + b11 - a11));
                    path11.lineTo((float) (x1 - a11 + wid / 22), (float) (y1 + b11));
                    g2d.fill(path11);
                    break;
                }
                case 2://圆角
                {
                    drawEndCap(linecap);
                    double c2 = 0;
                    if(wid<=20)
                    {
                    	 c2 = (wid / 2) * Math.sin(45) + 0.04 * wid;
                    }
                    else
                    {
                    	 c2 = (wid / 2) * Math.sin(45) + 0.076 * wid;
                    }
                    Ellipse2D ellip = new Ellipse2D.Double(x1 - c2, y1 - c2, wid, wid);
                    g2d.fill(ellip);
                    break;
                }
                case 3://三角形
                {
                    drawEndCap(linecap);

                    GeneralPath path3 = new GeneralPath();
                    double dr = Math.atan((y2 - y1) / (x2 - x1));
                    double a3 = 0.5 * wid * Math.sin(dr);
                    double b3 = 0.5 * wid * Math.cos(dr);
                    if (dr != 0)
                    {
                        path3.moveTo((float) (x1 + a3 + 0.05 * wid), (float) (y1 - b3 + 0.05 * wid));
                        path3.lineTo((float) (x1 - b3), (float) (y1 - a3));
                        path3.lineTo((float) (x1 - a3+0.05*wid), (float) (y1 + b3+0.05*wid));
                    }
                    else
                    {
                        path3.moveTo((float) (x1 + a3), (float) (y1 - b3));
                        path3.lineTo((float) (x1 - b3), (float) (y1 - a3));
                        path3.lineTo((float) (x1 - a3), (float) (y1 + b3));
                    }
                    g2d.fill(path3);
                    break;
                }
                case 17:
                {
                	BasicStroke myStroke = drawEndCap(linecap);
		            GeneralPath paths = new GeneralPath();
		            paths.moveTo((float)(x1-0.7*wid),(float)(y1-0.7*wid));
		            paths.lineTo((float)(x1+0.8*wid),(float)(y1-0.7*wid));
		            paths.lineTo((float)(x1+0.8*wid),(float)(y1+0.7*wid));
		            paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
		            g2d.setStroke(myStroke);
		            g2d.fill(paths);
		            break;
                }
                case 18:
                {
    				drawEndCap(linecap);
    				double c18 = (wid/2)*Math.sin(45)+0.47*wid;
    				Ellipse2D ellip18 = new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
    				g2d.fill(ellip18);
    				break;
    			}
                case 19:
                {
                	BasicStroke myStroke = drawEndCap(linecap);
                    double dr = Math.atan((y2-y1)/(x2-x1));
                    double aaj = Math.toRadians(45);
                    double c = (wid/2)*Math.cos(dr);
                    double bb = (wid/2)*Math.sin(dr);
              	    GeneralPath path2 = new GeneralPath();
              	    // Uses the same one-radian split as the value-19 shape in the StartCap block.
              	    if((int)dr!=0)
              	    {
              	         path2.moveTo((float)(x1+c),(float)(y1+bb));
              	         path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
              	         path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
              	         path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)),(float)(y1+bb+0.7*wid*Math.cos(dr)));
              	    }
              	    else
          		    {
              	         path2.moveTo((float)(x1+0.5*wid),y1);
              	         path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
              	         path2.lineTo((float)(x1-1.5*wid),y1);
              	         path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));
          		    }
              	    g2d.setStroke(myStroke);
              	    g2d.fill(path2);
              	    break;
                }
                case 20:
                {
                    BasicStroke myStroke = drawEndCap(linecap);
                	double a1 = 0.98*wid*Math.cos(dree);
                	double b1 = 0.98*wid*Math.sin(dree);
                	GeneralPath path1 = new GeneralPath();
                	path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                	path1.lineTo(x1,y1);
                	path1.lineTo((float)(x1+a-a1),(float)(y1+b+b1));
                	g2d.setStroke(myStroke);
                	g2d.fill(path1);
                	break;
                }
            }

        }
        // linecap was read through get_EndCap at the top. It decorates the end point with the same
        // shapes as the EndCap block, but has no value-255 case.
        if (linecap != null)
        {
            switch ((int)linecap.value__)
            {
                case 2://圆角
                {
                    drawEndCap(linecap);
                    double c2 = 0;
                    if (wid <= 20)
                    {
                        c2 = (wid / 2) * Math.sin(45) + 0.04 * wid;
                    }
                    else
                    {
                        c2 = (wid / 2) * Math.sin(45) + 0.076 * wid;
                    }
                    Ellipse2D ellip = new Ellipse2D.Double(x2 - c2, y2 - c2, wid, wid);
                    g2d.fill(ellip);
                    break;
                }
                case 3://三角形
                {
                    drawEndCap(linecap);

                    GeneralPath path3 = new GeneralPath();
                    double dr = Math.toRadians(90) - Math.atan((y2 - y1) / (x2 - x1));
                    double g = 0.5 * wid * Math.sin(dr);
                    double h = 0.5 * wid * Math.cos(dr);
                    path3.moveTo((float) (x2 + h), (float) (y2 - g));
                    path3.lineTo((float) (x2 + g), (float) (y2 + h));
                    path3.lineTo((float) (x2 - h), (float) (y2 + g));
                    g2d.fill(path3);
                    break;
                }
                case 18://圆形锚点
				{
				    drawEndCap(linecap);
				    double c18 = (wid / 2) * Math.sin(45) + 0.47 * wid;
				    Ellipse2D ellip18 = new Ellipse2D.Double(x2 - c18, y2 - c18, 2 * wid, 2 * wid);
				    g2d.fill(ellip18);
				    break;
				}
                case 19:
				{
				    BasicStroke myStroke = drawEndCap(linecap);
				    double c = (wid / 2) * Math.sin(45);
				    GeneralPath path2 = new GeneralPath();
				    path2.moveTo((float) (x2 - c), (float) (y2 - c));
				    path2.lineTo((float) (x2 - c + 1.4 * wid), (float) (y2 - c));
				    path2.lineTo((float) (x2 - c + 1.4 * wid), (float) (y2 - c + 1.4 * wid));
				    path2.lineTo((float) (x2 - c), (float) (y2 - c + 1.4 * wid));
				    g2d.setStroke(myStroke);
				    g2d.fill(path2);
				    break;
				}
                case 20:
				{
				    BasicStroke myStroke = drawEndCap(linecap);
				    double a1 = 0.98 * wid * Math.cos(dree);
				    double b1 = 0.98 * wid * Math.sin(dree);
				    GeneralPath path1 = new GeneralPath();
				    path1.moveTo((float) (x2 - a + a1), (float) (y2 - b - b1));
				    path1.lineTo(x2, y2);
				    path1.lineTo((float) (x2 - a - a1), (float) (y2 - b + b1));
				    g2d.setStroke(myStroke);
				    g2d.fill(path1);
				    break;
				}
            }
        }
    }

}
