/*
 * Carries one drag event's data, key state, position and effects to handlers. Only the effect can
 * change after construction, through set_Effect.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Container;
import java.awt.dnd.DropTarget;

import system.EventArgs;

public class DragEventArgs extends EventArgs {
	public static final String AN_iNET = "system.windows.forms";
	
	public DragEventArgs(IDataObject data, int keyState, int x, int y, DragDropEffects allowedEffect, DragDropEffects effect)
	    {
	        _data = data;
	        _keyState = keyState;
	        _X = x;
	        _Y = y;
	        _allowedEffect = allowedEffect;
	        _effect = effect;
	    }
	
	    /**
	     * The target must be non-null, since its component is read at once; the six-argument
	     * constructor leaves the target and component unset.
	     */
	    public DragEventArgs(IDataObject data, int keyState,int x, int y,DragDropEffects allowedEffect, DragDropEffects effect,DropTarget _target)
	    {
	        _data = data;
	        _keyState = keyState;
	        _X = x;
	        _Y = y;
	        _allowedEffect = allowedEffect;
	        _effect = effect;
	        target = _target;
	        keep = target.getComponent();
	    }
	   
	    public 	DragDropEffects get_AllowedEffect(){
	    	return _allowedEffect;
	    }

	    /**
	     * The stored data must be a DataObject, or this cast throws ClassCastException.
	     */
	    public IDataObject get_Data(){
	    	return (DataObject)_data;
	    }
	    
	    public DragDropEffects get_Effect(){
	    	return _effect;
	    }
	    
	    public void set_Effect(DragDropEffects dde){
	    	_effect =dde;
	    }
	    
	    public int get_KeyState(){
	    	return _keyState;
	    }
	    
	    public int get_X(){
	    	return _X;
	    }
	    
	    public int get_Y(){
	    	return _Y;
	    }
	 
	    private DragDropEffects _allowedEffect;
	    private IDataObject _data;
	    private DragDropEffects _effect;
	    private int _keyState;
	    private int _X;
	    private int _Y;
	    private DropTarget target;
	    private Container temp = new Container();
	    /**
	     * Holds the drop component taken from the target by the seven-argument constructor.
	     */
	    private Component keep;
}
