/*
 * Carries the kind of scroll and the new position for a scroll event. The position setter can also
 * move a Swing scroll bar held in the protected parent field.
 */
package system.Windows.Forms;

import javax.swing.JScrollBar;

import system.EventArgs;

public
class
ScrollEventArgs
    extends
        EventArgs
    {

        public static final String AN_iNET = "system.windows.forms";
        private ScrollEventType  _type;
        private int _newValue;

        protected JScrollBar parent;

        public ScrollEventArgs(ScrollEventType type, int newValue)
            {
                this._type = type;
                this._newValue = newValue;
            }


        public ScrollEventType  get_Type()
            {
                return _type;
            }

        public int get_NewValue()
            {
                return _newValue;
            }

        public void set_NewValue(int value)
            {
                _newValue = value;
                // The new value is pushed to that scroll bar only when parent has been set.
                // Otherwise only the stored value changes.
                if(parent != null)
                    {
                        parent.setValue(value);
                    }
            }
    }
