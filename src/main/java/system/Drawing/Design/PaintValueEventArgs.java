/*
 * Carries what a value-painting call needs: the descriptor context, the value, the graphics
 * surface and the target bounds. The four-argument constructor fills the public fields and rejects
 * a null graphics, and the getters return the fields as stored.
 */
package system.Drawing.Design;

import system.ArgumentNullException;
import system.ComponentModel.ITypeDescriptorContext;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;

public class PaintValueEventArgs extends EventArgs {
    public static final String AN_iNET = "system.drawing";
    public ITypeDescriptorContext context;
    public graphics graphics;
    public rectangle bounds;
    public Object valueToPaint;

    /**
     * Leaves every field null, so no null-graphics check happens on this path.
     */
    public PaintValueEventArgs() {
    }

    public PaintValueEventArgs(ITypeDescriptorContext context, Object value, graphics graphics,
            rectangle bounds){
        this.context = context;
        this.valueToPaint = value;
        this.graphics = graphics;
        if (graphics == null) {
            throw new ArgumentNullException("graphics");
        }
        this.bounds = bounds;
    }

    public rectangle get_Bounds() {
        return this.bounds;
    }

    public ITypeDescriptorContext get_Context() {
        return this.context;
    }

    public graphics get_Graphics() {
        return this.graphics;
    }

    public Object get_Value() {
        return this.valueToPaint;
    }
}
