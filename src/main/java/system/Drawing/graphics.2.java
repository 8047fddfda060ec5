package system.Drawing;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.geom.GeneralPath;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Drawing.Imaging.ImageAttributes;
import system.Drawing.Imaging.ImageFormat;
import system.IAsyncResult;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

//采用java2D复杂形状功能实现多种DrawImage方法
public class graphics extends MarshalByRefObject  implements IDisposable
{
	/**
	 * Value must be set before any DrawImage call; all drawing and clipping go through it.
	 */
	public Graphics Value;
	private Component _component = null;
	private int Xoffset = 0;
	private int Yoffset = 0;
	
	/**
	 * The DrawImage overloads below accept this delegate but never call it.
	 */
	public static class DrawImageAbort extends MulticastDelegate
    {
		public static final String AN_iNET = "system.drawing";
        //
        // 摘要:
        //     初始化 System.Drawing.Graphics.DrawImageAbort 委托的新实例。
        public DrawImageAbort()
        {
        }
        
        public DrawImageAbort(Object target, MethodInfo method) 
        {
        	super(target, method);
        }
        
        //
        // 参数:
        //   callBackData:
        //     用于终止等待绘制操作完成的调用方定义的令牌。应用程序可以在操作完成时结束该操作。
        //   callback:
        //     操作完成时须调用的 System.AsyncCallback 委托。
        //   obj:
        //     用户定义的对象，它限定或包含有关异步请求的信息。
        //
        // 返回:
        //     表示异步请求状态的对象。
        public IAsyncResult BeginInvoke(int callbackdata, AsyncCallback callback, Object obj)
        {
        	return null;
        }
        
        //
        // 摘要:
        //     结束由 System.Drawing.Graphics.DrawImage(…, System.Drawing.Graphics.DrawImageAbort,…)
        //     方法异步发起的绘制操作。
        //
        // 参数:
        //   result:
        //     引用异步请求状态的对象。
        //
        // 返回:
        //     如果操作成功完成，则为 true；如果尚未成功完成，则为 false。
        public boolean EndInvoke(IAsyncResult result)
        {
        	return false;
        }
        
        //
        // 摘要:
        //     在绘图操作完成后调用。
        //
        // 参数:
        //   callbackData:
        //     用于终止等待绘制操作完成的调用方定义的令牌。应用程序可以在操作完成后结束该操作。
        //
        // 返回:
        //     如果操作成功完成，则为 true；如果尚未成功完成，则为 false。
        public boolean Invoke(int callbackdata)
        {
        	return false;
        }
    };
    
    /// <summary>
    /// 绘制一个三点定变形图像
    /// </summary>
	public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit)
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			ImageFormat imageFormat = ima.get_RawFormat();
			// The format name is matched by exact, case-sensitive equality against "Bmp" and
			// "Icon".
			String TypeFlag = imageFormat.ToString();
			
			// destPoints needs at least three entries, or an ArrayIndexOutOfBoundsException is
			// thrown; the int casts truncate toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
			int dx0 = (int)destPoints[0].x;
			int dy0 = (int)destPoints[0].y;
			int dx1 = (int)destPoints[1].x;
			int dy1 = (int)destPoints[1].y;
			int dx2 = (int)destPoints[2].x;
			int dy2 = (int)destPoints[2].y;
			// Fourth corner of the quad: x is point 1 plus point 2 minus point 0, so
			// (0,0),(10,0),(0,5) gives dx3 = 10; y is taken from point 2 as is.
			int dx3 = dx1+dx2-dx0;
			int dy3 = (int)destPoints[2].y;	
			
			// Source left edge moves left by half the horizontal gap between points 2 and 0; with
			// srcRect.x = 100 and a gap of 20, sx0 = 90.
			int sx0 = (int)(srcRect.x - Math.abs((int)((dx2-dx0)*0.5)));;
			int sy0 = (int)srcRect.y;
			
			// The right edge adds the width plus 105% of the same gap; continuing the example with
			// width 50, sx1 = 90 + 50 + 21 = 161.
			int sx1 = (int)(sx0+srcRect.width+Math.abs((int)((dx2-dx0)*1.05)));;
			int sy1 = (int)(sy0+srcRect.height);
			
			GeneralPath path = new GeneralPath();
			path.moveTo(dx0, dy0);
			path.lineTo(dx1, dy1);
			path.lineTo(dx3, dy3);
			path.lineTo(dx2, dy2);
			path.closePath();
			
			// setClip replaces any earlier clip on Value, and this path stays the clip after the
			// call returns, so it also limits later drawing through Value.
			Value.setClip(path);
			// Bmp and Icon draw with no image observer; other formats pass _component, so it is
			// notified as more of the image becomes available.
			if (TypeFlag.equals("Bmp")||TypeFlag.equals("Icon"))
			{
				// Only the first destination corner is shifted by Xoffset and Yoffset; the
				// opposite corner dx3, dy3 is passed unshifted.
				Value.drawImage(ima.getValue(), dx0+this.Xoffset, dy0+this.Yoffset, dx3, dy3, sx0, sy0,sx1,sy1,null);
			}
			else
			{
				Value.drawImage(ima.getValue(), dx0+this.Xoffset, dy0+this.Yoffset, dx3, dy3, sx0, sy0,sx1,sy1,this._component);
			}			
		}
	}
	
	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit)
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			ImageFormat imageFormat = ima.get_RawFormat();
			String TypeFlag = imageFormat.ToString();
			int dx0 = (int)destPoints[0].x;
			int dy0 = (int)destPoints[0].y;
			int dx1 = (int)destPoints[1].x;
			int dy1 = (int)destPoints[1].y;
			int dx2 = (int)destPoints[2].x;
			int dy2 = (int)destPoints[2].y;
			int dx3 = dx1+dx2-dx0;
			int dy3 = (int)destPoints[2].y;
			
			int sx0 = (int)(srcRect.x - Math.abs((int)((dx2-dx0)*0.5)));;
			int sy0 = (int)srcRect.y;
			
			int sx1 = (int)(sx0+srcRect.width+Math.abs((int)((dx2-dx0)*1.05)));;
			int sy1 = (int)(sy0+srcRect.height);
			
			GeneralPath path = new GeneralPath();
			path.moveTo(dx0, dy0);
			path.lineTo(dx1, dy1);
			path.lineTo(dx3, dy3);
			path.lineTo(dx2, dy2);
			path.closePath();
			
			Value.setClip(path);
			if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
			{
				Value.drawImage(ima.getValue(), dx0 + this.Xoffset, dy0
						+ this.Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, null);
			}
			else
			{
				Value.drawImage(ima.getValue(), dx0 + this.Xoffset, dy0
						+ this.Yoffset, dx3, dy3, sx0, sy0, sx1, sy1,this._component);
			}			
		}
	}
	
	public void DrawImage(image ima, RectangleF rect)
	{
		DrawImage(ima, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}

	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit, ImageAttributes imageAttr) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}

	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit, ImageAttributes imageAttr,DrawImageAbort callback) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		
		return;
	}
	
	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,
			GraphicsUnit srcUnit, ImageAttributes imageAttr,
			DrawImageAbort callback, int callbackData) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}

	public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect,
			GraphicsUnit srcUnit, ImageAttributes imageAttr) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}
	
	public void DrawImage(image ima, rectangle destRect, int srcx, int srcy,
			int srcwidth, int srcheight, GraphicsUnit srcUnit) 
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			ImageFormat imageFormat = ima.get_RawFormat();
			String TypeFlag = imageFormat.ToString();
			if (TypeFlag.equals("Bmp")||TypeFlag.equals("Icon"))
			{
				// AWT's scaled drawImage takes two corners rather than sizes, so the right and
				// bottom of destRect are used, and srcx = 10 with srcwidth = 30 selects 10 to 40.
				Value.drawImage(ima.getValue(), destRect.get_X()+this.Xoffset, destRect.get_Y()+this.Yoffset,destRect.get_Right(), destRect.get_Bottom(), srcx, srcy,srcx+srcwidth,srcy+srcheight,null);
			}
			else
			{
				Value.drawImage(ima.getValue(), destRect.get_X()+this.Xoffset, destRect.get_Y()+this.Yoffset,destRect.get_Right(), destRect.get_Bottom(), srcx, srcy,srcx+srcwidth,srcy+srcheight,this._component);
			}						
		}		
	}
	
	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit) 
	{
		// Float source values are truncated, so 10.7 becomes 10 and a width of 30.9 becomes 30.
		DrawImage(ima, destRect, (int) srcx, (int) srcy, (int) srcwidth,
				(int) srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs, DrawImageAbort callback) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs, DrawImageAbort callback,
			IntPtr callbackData) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}
	
};	/*end of graphics*/
