package system.Web.UI;

/**
 * This class is used as the ControlCollection class for controls
 * which do not allow sub-controls.
 */
public class EmptyControlCollection extends ControlCollection {
    public static final String AN_iNET = "system.web";
    @Override
    public String toString() {
        return "system.Web.UI.EmptyControlCollection";
    }

    public EmptyControlCollection(Control owner) {
        super(owner);
    }


    /**
     * ThrowNotSupportedException does nothing, so the child is dropped and the collection stays
     * empty. AddAt behaves the same way.
     */
    public void Add(Control child) {
        ThrowNotSupportedException();
    }


    public void AddAt(int index, Control child) {
        ThrowNotSupportedException();
    }


    public void ThrowNotSupportedException() {
         // adding children is silently ignored
    }
}
