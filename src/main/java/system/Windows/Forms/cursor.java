/*
 * Wraps a java.awt.Cursor in a .NET-style cursor object. Instances are built from a Java cursor
 * type id, an image, a stream, a file name, an embedded resource or an integer handle, and these
 * constructors set _javacursor, mostly through Toolkit.createCustomCursor with hotspot (1,1).
 * Static fields shared by all instances hold the current cursor, the hide flag, the clip
 * rectangle, the position and the registered Control. Hide and Show flip that flag and then ask
 * the registered control to reapply its cursor. The image kept in icondata is used for drawing and
 * for serialization.
 */
package system.Windows.Forms;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.util.HashMap;

import system.ArgumentException;
import system.Drawing.Bitmap;
import system.Drawing.Size;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.FormatException;
import system.IDisposable;
import system.IO.Stream;
import system.IntPtr;
import system.Objectpeer;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;

public final class cursor extends Objectpeer implements IDisposable, ISerializable
{
    public static final String AN_iNET="system.windows.forms";
    public static Size _cursorSize;
    public Size size;
    public IntPtr _handle;
    private IntPtr _copyHandle;
    public java.awt.Cursor _javacursor;
    /**
     * Control that Dispose tells to DisposeCursor.
     */
    private system.Windows.Forms.Control _ControWhenDisposed;
    /**
     * Shared by all instances; Hide and Show reach it only when it is non-null.
     */
    private static Control _control;
    public static boolean isHide=false;
    public java.awt.Cursor _cursorHide=null;
    /**
     * Set by Dispose; once true, get_Handle throws.
     */
    private boolean isDispose=false;
    public static point _position;
    public image icondata;
    /**
     * Defaults to the whole screen, read from the AWT toolkit when the class loads; set_Clip only
     * stores a new value.
     */
    public static rectangle _clip=new rectangle(0,0,java.awt.Toolkit.getDefaultToolkit().getScreenSize().width,java.awt.Toolkit.getDefaultToolkit().getScreenSize().height);
    /**
     * Initialised from Cursors at class load, so the first use of this class also initialises
     * Cursors.
     */
    public static cursor _current=Cursors.get_WaitCursor() ;
    
    public cursor(int javaCursor)
    {
    	_javacursor=new java.awt.Cursor(javaCursor);
    }
    public cursor()
    {
    }
    protected Cursor get_Peer()
    {
    	return this._javacursor;
    }
    
    
    protected static Control get_Control()
    {
    	return cursor._control;
    }
    protected static void set_Control(Control con)
    {
    	cursor._control=con;
    }
    
    protected Control get_ControlWhenDisposed()
    {
    	return this._ControWhenDisposed;
    }
    protected void set_ControWhenDisposed(Control con)
    {
    	this._ControWhenDisposed=con;
    }

    public cursor(SerializationInfo info, StreamingContext context)
    {
        // Delegates to the image constructor, which also sets icondata.
        this((image) info.GetValue("icondata", Type.GetType("System.Drawing.Image,system.drawing", null)));
    }

    
    public cursor(Stream stream)
    {
    	java.awt.Image age=null;
    	java.awt.Toolkit kit=java.awt.Toolkit.getDefaultToolkit();
    	system.Drawing.image ima=image.FromStream(stream);
        age=ima.getValue();
    	this.icondata=ima;
    	// The stream is decoded through image.FromStream, and icondata keeps that image for Draw
    	// and serialization.
    	this._javacursor=kit.createCustomCursor(age,new java.awt.Point(1,1),"");
    }

    public cursor(String fileName)
    {
    	 // Lowercasing makes the extension test case-insensitive. The original name is the
    	 // path that gets opened.
    	 String lowerName=fileName.toLowerCase();
    	// Any name containing ".gif" takes this branch, not only names ending in it; a name
    	// matching neither extension leaves _javacursor and icondata null.
    	if(lowerName.indexOf(".gif")!=-1)
    	{
    		java.awt.Toolkit kit=java.awt.Toolkit.getDefaultToolkit();
    		this.icondata = new Bitmap(fileName);
    		// The AWT image is loaded separately via Toolkit.getImage rather than taken from the
    		// Bitmap, and the file name becomes the cursor's name.
    		this._javacursor=kit.createCustomCursor(kit.getImage(fileName),new java.awt.Point(1,1),fileName);
    	}
    	if(lowerName.indexOf(".cur")!=-1)
    	{
    		java.awt.Image age=null;
        	java.awt.Toolkit kit=java.awt.Toolkit.getDefaultToolkit();
        	system.Drawing.image ima=image.FromFile(fileName);
        	age=ima.getValue();
        	this.icondata=ima;
        	this._javacursor=kit.createCustomCursor(age,new java.awt.Point(1,1),"");
    	}
    }
    
    public cursor(image im)
    {
    	java.awt.Toolkit kit=java.awt.Toolkit.getDefaultToolkit();
    	this.icondata=im;
    	this._javacursor=kit.createCustomCursor(im.value,new java.awt.Point(1,1),"");
    }
    
    public static void Hide()
    {
    	// The flag is set before the refresh so the control sees the new state; any exception from
    	// the refresh is dropped.
    	isHide=true;
    	try
    	{
    		if(cursor._control!=null)
    		{
    			cursor._control._SetCursor();
    		}
    	}
    	catch(Exception ex)
    	{
    		
    	}
    }
    /**
     * Creates a custom cursor from whatever image Toolkit.getImage returns for that name, caches
     * it in _cursorHide and returns it.
     */
    protected java.awt.Cursor Set_Cursor_Null()
    {
    	Toolkit kit=Toolkit.getDefaultToolkit();
    	this._cursorHide =kit.createCustomCursor(kit.getImage(" "),
                new java.awt.Point(1, 1),
                "");
    	return this._cursorHide ;
    }
    
    public static void Show()
    {
    	cursor.isHide=false;
    	try
    	{
    		if(cursor._control!=null)
    		{
    			cursor._control._SetCursor();
    		}
    	}
    	catch(Exception ex)
    	{
    		
    	}

   }
    
    public static void  set_Current(cursor cur)
    {
    	cursor._current=cur;
    }
    public static cursor get_Current()
    {
    	return cursor._current;
    }
    
    public Size get_Size()
    {
    	// Always 32x32, whatever the image; the size field is not consulted.
    	return new Size(32,32);
    } 
   public IntPtr CopyHandle()
    {
    	// Wraps the current handle in a new IntPtr; if no handle was set, it passes null.
    	return new IntPtr(this._handle);
    }
   
   public String ToString()
   {
	   HashMap hash=Cursors.get_HashMap();
       // Only cursors registered in the Cursors map, keyed by the AWT cursor's toString, have a
       // name; any other cursor throws FormatException.
       if(!hash.containsKey(this._javacursor.toString()))
       {
        throw new FormatException("Cannot convert custom cursors to string!");
       }
       return ((String)hash.get(this._javacursor.toString()));
   }
    public void Dispose()
    {
    	 try
         {
             // The flag is set first, so get_Handle rejects the object even when DisposeCursor
             // throws; in that case _handle keeps its value.
             this.isDispose=true;
    		this._ControWhenDisposed.DisposeCursor(true);
             this._handle=null;
         }
         catch (Exception e)
         {
         }
    }
    public void Dispose_IDisposable()
    {
        this.Dispose();
    }


    
    protected void set_Handle(IntPtr intptr)
    {
    	this._handle=intptr;
    }
    
    public boolean Equals(Object obj)
    {
    	if(obj==this)
    	{
    		return true;
    	}
    	 if((obj instanceof cursor))
    	 {
    		 cursor objcur=(cursor)obj;
    		 // Compares IntPtr references, not their values: two cursors with separate but equal
    		 // IntPtr objects are unequal, and two cursors with no handle are equal.
    		 if(objcur._handle==this._handle)
    		 {
    			 return true;
    		 }
    		 else
    		 {
    			 return false;
    		 }
    	 }
    	 else
    	 {
    		 return false;
    	 }
    }
    
    public static boolean op_Equality_Boolean(cursor left,cursor right)
    {
    	// A null right gives false; a null left throws NullPointerException.
    	if(left.Equals(right))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
    public static boolean op_Inequality_Boolean(cursor left,cursor right)
    {
    	if(!cursor.op_Equality_Boolean(left, right))
    	{
    		return true;
    	}
    	else
    	{
    		return false;
    	}
    }
 
    public int GetHashCode()
    {
    	return super.GetHashCode();
    }
    public void Finalize()
    {
    	// Runs Dispose, then the parent's Finalize in every case.
    	try
		{
			this.Dispose();
		}
		finally
		{
			super.Finalize();
		}
    }
    
    public cursor(IntPtr handle)
    {
    	// Keeps the handle and borrows the AWT cursor of a Cursors entry. Each odd value from 3 to
    	// 47 selects its own entry (for example 21 takes the wait cursor), and any other value
    	// takes the default entry.
    	this._handle=handle;
    	int i=handle.ToInt32();
    	switch(i)
    	{
    	case 3:
    		this._javacursor=(Cursors.get_IntPtr3()._javacursor);
    		break;
    	case 5:
    		this._javacursor=(Cursors.get_IntPtr5()._javacursor);
    		break;
    	case 7:
    		this._javacursor=(Cursors.get_IntPtr7()._javacursor);
    		break;
    	case 9:
    		this._javacursor=(Cursors.get_IntPtr9()._javacursor);
    		break;
    	case 11:
    		this._javacursor=(Cursors.get_IntPtr11()._javacursor);
    		break;
    	case 13:
    		this._javacursor=(Cursors.get_IntPtr13()._javacursor);
    		break;
    	case 15:
    		this._javacursor=(Cursors.get_IntPtr15()._javacursor);
    		break;
    	case 17:
    		this._javacursor=(Cursors.get_IntPtr17()._javacursor);
    		break;
    	case 19:
    		this._javacursor=(Cursors.get_IBeam()._javacursor);
    	    break;
    	case 21:
    		this._javacursor=(Cursors.get_WaitCursor()._javacursor);
       		break;
    	case 23:
    		this._javacursor=(Cursors.get_Cross()._javacursor);
       		break;
    	case 25:
    		this._javacursor=(Cursors.get_UpArrow()._javacursor);
       		break;
    	case 27:
    		this._javacursor=(Cursors.get_IntPtr27()._javacursor);
    		break;
    	case 29:
    		this._javacursor=(Cursors.get_IntPtr29()._javacursor);
    		break;
    	case 31:
    		this._javacursor=(Cursors.get_IntPtr31()._javacursor);
    		break;
    	case 33:
    		this._javacursor=(Cursors.get_IntPtr33()._javacursor);
    		break;
    	case 35:
    		this._javacursor=(Cursors.get_IntPtr35()._javacursor);
    		break;
    	case 37:
    		this._javacursor=(Cursors.get_IntPtr37()._javacursor);
    		break;
    	case 39:
    		this._javacursor=(Cursors.get_IntPtr39()._javacursor);
    		break;
    	case 41:
    		this._javacursor=(Cursors.get_IntPtr41()._javacursor);
    		break;
    	case 43:
    		this._javacursor=(Cursors.get_IntPtr43()._javacursor);
    		break;
    	case 45:
    		this._javacursor=(Cursors.get_IntPtr45()._javacursor);
    		break;
    	case 47:
    		this._javacursor=(Cursors.get_IntPtr47()._javacursor);
    		break;
    	
		default:this._javacursor=(Cursors.get_IntPtrDefault()._javacursor);		                   
    	}
    }
    
    public static rectangle get_Clip()
    {
    	return cursor._clip;
    }
    public static void set_Clip(rectangle rec)
    {
   
    	cursor._clip=rec;
    }
    
    public static point get_Position()
    {
    	return cursor._position;
    }
    public static void set_Position(point point_)
    {
    	cursor._position=point_;
    }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
    {
        // Stores icondata under the key that the deserialization constructor reads back.
        info.AddValue("icondata", this.icondata, Type.GetType("System.Drawing.Image,system.drawing", null));
    }
    
    public void Draw(graphics g, rectangle targetRect)
    {
        // Draws at targetRect's location but at the image's own size; DrawStretched instead fills
        // targetRect.
        g.DrawImage(this.icondata, new rectangle(targetRect.get_Location(), this.icondata.get_Size()));
    }
    
    public void DrawStretched(graphics g, rectangle targetRect)
    {
        g.DrawImage(this.icondata, targetRect);
    }
    
    public IntPtr get_Handle()
    {
        // Throws after Dispose; before that it returns whatever handle was set, which may be null.
        if (this.isDispose == true)
        {
            throw new ArgumentException("Cannot access a disposed object named'Cursor'has been disposed and can no longer be used.\"\nObject name: \"'Cursor' has been disposed and can no longerbe used.\".");
        }
        return this._handle;
    }
    
    public cursor(Type type, String resource)
    {
        // Reads the named manifest resource from type's assembly and decodes it as the Stream
        // constructor does.
        this(type.get_Assembly().GetManifestResourceStream(type, resource));
    }
 
}
