/*
 * Font selection dialog that keeps option flags in fields and forwards most display settings to a
 * FontChooser, which does the actual work and holds the chosen font and color. The main
 * constructor runs Reset to push defaults to the chooser, then hooks the chooser's Apply button so
 * a click runs the chooser's own handler and then raises the Apply event for handlers added
 * through add_Apply. Color and Font are read back from the chooser, so they reflect the user's
 * choice, while the allow, pitch and script flags live only in this class. ShowDialog prepares the
 * chooser, shows it and returns its result.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import system.Drawing.FontStyle;
import system.Drawing.GraphicsUnit;
import system.Drawing.color;
import system.Drawing.font;
import system.EventArgs;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

public class FontDialog extends CommonDialog
{
	public static final String AN_iNET = "system.windows.forms";

	/**
	 * Its identity is the key for Apply handlers in the inherited event list.
	 */
	protected static final Object EventApply = new Object();

	private boolean _allowSimulations;
	private boolean _allowVectorFonts;
	private boolean _allowVerticalFonts;
	private boolean _allowScriptChange;
	private boolean _showEffects;
	private boolean _fixedPitchOnly;
	private boolean _scriptsOnly;
	private boolean _showApply;
	private boolean _showColor;
	private boolean _showHelp;
	private boolean _fontMustExist;
	private int MaxSize;
	private int MinSize;
	private int Options;
	private color _color = color.get_Black();
	/**
	 * Default font handed to the chooser by Reset.
	 */
	private font _font = new font( "Microsoft Sans Serif", (float)8.25, FontStyle.Regular, GraphicsUnit.Point, (byte)0x86);

	/**
	 * Created during field initialization, before the constructor body runs, so Reset can already
	 * forward settings to it.
	 */
	FontChooser fontChooser = new FontChooser(null);


	public FontDialog()
	{
		Reset();
		fontChooser.Apply_button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				fontChooser.Apply_actionPerformed(e);
				/**
				 * Raise the Apply event after the chooser has handled the click
				 */
				FontDialog.this.OnApply(new EventArgs());
			}
		});	
	}

	/**
	 * Skips Reset and the Apply hookup, so the chooser keeps its own defaults and its Apply button
	 * raises no event.
	 */
	public FontDialog(TransparentProxy rp){
		super(rp);
	}

	public boolean get_AllowScriptChange()
	{
		return (_allowScriptChange);
	}

	public void set_AllowScriptChange(boolean allowChange)
	{
		if (allowChange == _allowScriptChange)
		{
			return;
		}
		_allowScriptChange = allowChange;
	}

	public boolean get_AllowSimulations()
	{
		return (_allowSimulations);
	}

	public void set_AllowSimulations(boolean allow)
	{
		if (allow == _allowSimulations)
		{
			return;
		}
		
		_allowSimulations = allow;
	}

	public boolean get_AllowVectorFonts()
	{
		return (_allowVectorFonts);
	}

	public void set_AllowVectorFonts(boolean allow)
	{
		_allowVectorFonts = allow;
	}

	public boolean get_AllowVerticalFonts()
	{
		return (_allowVerticalFonts);
	}

	public void set_AllowVerticalFonts(boolean allow)
	{
		if (allow == _allowVerticalFonts)
		{
			return;
		}
		_allowVerticalFonts = allow;
	}

	/**
	 * Rebuilt from the chooser's red, green and blue parts, so alpha is not carried over; a
	 * chooser color of (255, 0, 0) becomes FromArgb(255, 0, 0).
	 */
	public color get_Color()
	{
		Color cor = fontChooser.get_Color();
		int r = cor.getRed();
		int b = cor.getBlue();
		int g = cor.getGreen();
		return color.FromArgb(r,g,b);
	}

	/**
	 * Returns early when the Value matches the last color set here, compared with _color rather
	 * than with the chooser's current color.
	 */
	public void set_Color(color fontcolor)
	{
		if (fontcolor.Value.equals(_color.Value))
		{
			return;
		}
		_color = fontcolor;
		fontChooser.set_Color(fontcolor.Value);
	}

	public boolean get_FixedPitchOnly()
	{
		return (_fixedPitchOnly);
	}

	public void set_FixedPitchOnly(boolean only)
	{
		_fixedPitchOnly = only;
	}

	public font get_Font()
	{
		new font(fontChooser.get_Font());
		return new font(fontChooser.get_Font());
	}

	/**
	 * The chooser works with the wrapped peer object, not the font wrapper.
	 */
	public void set_Font(font f)
	{
		fontChooser.set_Font(f.peer);
	}

	public boolean get_FontMustExist()
	{
		return (_fontMustExist);
	}

	public void set_FontMustExist(boolean exist)
	{
		_fontMustExist = exist;
		fontChooser.set_FontMustExists(exist);
	}

	public int get_MaxSize()
	{
		return (MaxSize);
	}

	/**
	 * Zero means no upper limit and negatives become 0, while a nonzero maximum below MinSize is
	 * raised to it: with MinSize 10, set_MaxSize(6) stores 10.
	 */
	public void set_MaxSize(int maxSize)
	{
		if (maxSize == MaxSize)
		{
			return;
		}
		MaxSize = maxSize;
		if (MaxSize < 0)
		{
			MaxSize = 0;
		}
		else
		{
			if (MaxSize != 0)
			{
				if (MaxSize < MinSize)
				{
					MaxSize = MinSize;
				}
			}
		}
		fontChooser.set_MaxSize(MaxSize);
	}

	public int get_MinSize()
	{
		return (MinSize);
	}

	/**
	 * Negatives become 0, and a minimum above a nonzero maximum drags the maximum up with it: with
	 * MaxSize 12, set_MinSize(20) sends 20 to the chooser for both limits.
	 */
	public void set_MinSize(int minSize)
	{

		if (minSize == MinSize)
		{
			return;
		}
		
		MinSize = minSize;
		
		if (MinSize < 0)
		{
			MinSize = 0;
		}
		else if (MaxSize != 0)
		{
			if (MinSize > MaxSize)
			{
				MaxSize = MinSize;
				fontChooser.set_MaxSize(MaxSize);
			}
		}
		fontChooser.set_MinSize(MinSize);
	}

	protected int get_Options()
	{
		return (Options);
	}

	public boolean get_ScriptsOnly()
	{
		return (_scriptsOnly);
	}

	public void set_ScriptsOnly(boolean only)
	{
		_scriptsOnly = only;

	}

	public boolean get_ShowApply()
	{
		return (_showApply);
	}

	public void set_ShowApply(boolean show)
	{
		_showApply = show;
		fontChooser.set_ShowApply(show);
	}

	public boolean get_ShowColor()
	{
		return (_showColor);
	}

	public void set_ShowColor(boolean show)
	{
		_showColor = show;
		fontChooser.set_ShowColor(show);
	}

	public boolean get_ShowEffects()
	{
		return (_showEffects);
	}

	public void set_ShowEffects(boolean show)
	{
		_showEffects = show;
		fontChooser.set_ShowEffects(show);
	}

	public boolean get_ShowHelp()
	{
		return (_showHelp);
	}

	public void set_ShowHelp(boolean show)
	{
		_showHelp = show;
		fontChooser.set_ShowHelp(show);		
	}

	protected IntPtr HookProc(IntPtr hWnd, int msg, IntPtr wparam, IntPtr lparam)
	{
		return (null);
	}

	public void add_Apply(eventHandler value)
	{
		super.get_Events().AddHandler(EventApply, value);
	}

	public void remove_Apply(eventHandler value)
	{
		super.get_Events().RemoveHandler(EventApply, value);
	}

	/**
	 * No handler is registered until add_Apply is called, so the lookup can return null.
	 */
	protected void OnApply(EventArgs e)
	{
		eventHandler apply = (eventHandler) super.get_Events().get_Item(EventApply);
		if (apply != null)
		{
			apply.Invoke(this, e);
		}
	}

	/**
	 * Goes through the setters so the chooser receives each value.
	 */
	public void Reset()
	{
		_allowSimulations = true;
		_allowVectorFonts = true;
		_allowVerticalFonts = true;
		_allowScriptChange = true;
		_fixedPitchOnly = false;
		_scriptsOnly = false;
		set_ShowEffects(true);
		set_ShowApply(false);
		set_ShowColor(false);
		set_ShowHelp(false);
		set_FontMustExist(false);
		set_Color(color.get_Black());
		// Needed because _color starts as black, so set_Color above returns early and never
		// reaches the chooser.
		fontChooser.set_Color(Color.black);
		set_Font(_font);
		// On a new dialog both sizes are already 0, so these calls return early without updating
		// the chooser.
		set_MaxSize(0);
		set_MinSize(0);
	}

	protected boolean RunDialog(IntPtr hWndOwner)
	{
		return (false);
	}

	public String ToString()
	{
		String ret = "system.Windows.Forms.FontDialog,  Font: ";
		font gf = get_Font();
		ret += gf.ToString();
		return ret;
	}

	/**
	 * BeforeShow runs before the chooser becomes visible, and the result is read as soon as
	 * setVisible returns.
	 */
	public DialogResult ShowDialog()
	{
		fontChooser.BeforeShow();
		fontChooser.setVisible(true);
		return fontChooser.GetDialogResult();
	}
	
}
