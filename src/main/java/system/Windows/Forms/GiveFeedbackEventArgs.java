/*
 * Carries drag-and-drop feedback data: the effect, which is fixed at construction and read-only,
 * and a default-cursor flag that handlers may change through its setter.
 */
package system.Windows.Forms;

import system.EventArgs;

public class GiveFeedbackEventArgs extends EventArgs
{
    public static final String AN_iNET="system.windows.forms";
	private DragDropEffects _effect;
	private boolean _useDefaultCursors;

	public GiveFeedbackEventArgs(DragDropEffects effect, boolean useDefaultCursors)
	{
		_effect = effect;
		this._useDefaultCursors = useDefaultCursors;
	}

	public DragDropEffects get_Effect()
	{
		return (_effect);
	}

	public void set_UseDefaultCursors(boolean bool)
	{
		_useDefaultCursors = bool;
	}

	public boolean get_UseDefaultCursors()
	{
		return (_useDefaultCursors);
	}

}
