/*
 * Base for trace output targets: subclasses supply Write(String) and WriteLine(String), and the
 * other output methods here format their arguments into a string and route it through those two.
 * Object arguments become text through Objectpeer.ToString, a category becomes a "category: "
 * prefix, and Fail builds a one-line failure message. Indent level and size are stored for
 * WriteIndent, which emits the matching spaces through Write. Close, Flush and Dispose are empty
 * hooks for subclasses.
 */
package system.Diagnostics;

import system.ArgumentOutOfRangeException;
import system.IDisposable;
import system.IO.TextWriter;
import system.Int32;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public abstract class TraceListener extends MarshalByRefObject implements IDisposable
{

    public static final String AN_iNET = "system";
    
    public int _IndentLevel;
    public int _IndentSize;
    public String _Name;
    public boolean _NeedIndent = true;
	public TextWriter listenwriter;
	
    protected TraceListener(String name)
    {
        // Defaults to four spaces per level; the proxy constructor leaves the size at zero.
        _IndentSize = 4;
        _NeedIndent = true;
        _Name = name;
    }

    public TraceListener()
    {
        _IndentSize = 4;
        _NeedIndent = true;
    }

    public TraceListener(TransparentProxy rp)
    {
        super(rp);
    }

    public void set_IndentLevel(int IndentLevel)
    {
        // Negative levels are clamped to 0 here, whereas set_IndentSize throws for negative sizes.
        _IndentLevel = IndentLevel >= 0 ? IndentLevel : 0;
    }

    public int get_IndentLevel()
    {
        return _IndentLevel;
    }

    public void set_IndentSize(int _IndentSize)
    {
        if (_IndentSize < 0)
            throw new ArgumentOutOfRangeException("IndentSize", new Int32(_IndentSize), "TraceListenerIndentSize:");
        this._IndentSize = _IndentSize;
    }

    public int get_IndentSize()
    {
        return _IndentSize;
    }

    public void set_Name(String _Name)
    {
        this._Name = _Name;
    }

    public String get_Name()
    {
        return _Name != null ? _Name : "";
    }

    protected void set_NeedIndent(boolean _NeedIndent)
    {
        this._NeedIndent = _NeedIndent;
    }

    protected boolean get_NeedIndent()
    {
        return _NeedIndent;
    }

    public void Fail(String message)
    {
        Fail(message, null);
    }

    public void Fail(String message, String detailMessage)
    {
        // For Fail("x", "y") the line is "Fail: x y"; with a null detail it is "Fail: x".
        StringBuffer builder = new StringBuffer();
        builder.append("Fail:");
        builder.append(' ');
        builder.append(message);
        if (detailMessage != null)
        {
            builder.append(' ');
            builder.append(detailMessage);
        }
        WriteLine(builder.toString());
    }

    protected void WriteIndent()
    {
        set_NeedIndent(false);
        // Writes IndentLevel times IndentSize spaces: level 2 with size 4 is two four-space
        // writes, and level 2 with size 3 is six single-space writes.
        for (int i = 0; i < _IndentLevel; i++)
            if (_IndentSize == 4)
            {
                Write("    ");
            } else
            {
                int j = 0;
                while (j < _IndentSize) 
                {
                    Write(" ");
                   j++;
                }
            }

    }

    public void Write(Object o)
    {
        // A null object writes nothing, while WriteLine(Object) writes an empty line for null.
        if (o != null)
            Write(Objectpeer.ToString(o));
    }

    public void Write(Object o, String category)
    {
        if (category == null)
            Write(o);
        else
            Write(o != null ? Objectpeer.ToString(o) : "", category);
    }

    public void Write(String message, String category)
    {
        if (category == null)
        {
            Write(message);
            return;
        } else
        {
            // For category "net" and message "up" this writes "net: up"; a null message gives just
            // the prefix.
            Write(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(category)))).append(": ").append(message == null ? "" : message))));
            return;
        }
    }

    public void WriteLine(Object o)
    {
        WriteLine(o != null ? Objectpeer.ToString(o) : "");
    }

    public void WriteLine(Object o, String category)
    {
        WriteLine(o != null ? Objectpeer.ToString(o) : "", category);
    }

    public void WriteLine(String message, String category)
    {
        if (category == null)
        {
            WriteLine(message);
            return;
        } else
        {
            WriteLine(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(category)))).append(": ").append(message == null ? "" : message))));
            return;
        }
    }

    public void Dispose()
    {
        Dispose(true);
    }

	/**
	 * Both dispose entry points end in Dispose(true), which does nothing here.
	 */
	public void Dispose_IDisposable(){
		Dispose();
	}
	
    public void Dispose(boolean disposing)
    {
    }

    public void Close()
    {
    }

    public void Flush()
    {
    }

    public abstract void Write(String s);

    public abstract void WriteLine(String s);
}
