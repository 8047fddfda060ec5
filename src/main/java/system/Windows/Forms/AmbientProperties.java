/*
 * Holds four ambient settings (back color, fore color, cursor and font) that are stored and read
 * back through get_/set_ pairs, with no validation or notification. The color getters return
 * color.Empty while their field is null, so a caller never receives null for a color, whereas
 * get_Cursor and get_Font return null until a value is set.
 */
package system.Windows.Forms;

import system.Drawing.color;
import system.Drawing.font;
import system.Objectpeer;

/*
 * AmbientProperties
 */
public final class AmbientProperties extends Objectpeer
{
    public static final String AN_iNET = "system.windows.forms";
    private color        backColor;
    private color        foreColor;
    private cursor        _cursor;
    private font        _font;

    /*
     * Constructor()
     */
    public AmbientProperties() {
        super();
    }
    
    /*
     * get_BackColor()
     */
    public color get_BackColor() {
        if (backColor == null)
            return color.Empty;
        return backColor;
    }

    /*
     * set_BackColor(color value)
     */
    public void set_BackColor(color value) {
        // Storing null here makes get_BackColor report color.Empty again.
        this.backColor = value;
    }

    /*
     * get_Cursor()
     */
    public cursor get_Cursor() {
        return this._cursor;
    }

    /*
     * set_Cursor(cursor value)
     */
    public void set_Cursor(cursor value) {
        this._cursor = value;
    }

    /*
     * get_Font()
     */
    public font get_Font() {
        return this._font;
    }

    /*
     * set_Font(font value)
     */
    public void set_Font(font value) {
        this._font = value;
    }

    /*
     * get_ForeColor()
     */
    public color get_ForeColor() {
        if (foreColor == null)
            return color.Empty;
        return foreColor;
    }

    /*
     * set_ForeColor(color value)
     */
    public void set_ForeColor(color value) {
        this.foreColor = value;
    }
}
