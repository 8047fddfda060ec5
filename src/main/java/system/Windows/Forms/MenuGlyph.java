/*
 * Enumeration of menu glyphs, with type 3. Bullet and Max share the value 2, and Arrow and Min
 * share 0, so they compare equal by value.
 */
package system.Windows.Forms;

public class MenuGlyph
    extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public MenuGlyph()
    {
        type = 3;
    }

    public MenuGlyph(int value)
    {
        super(value);
        type = 3;
    }

    public static MenuGlyph Arrow = new MenuGlyph(0);
    public static MenuGlyph Bullet = new MenuGlyph(2);
    public static MenuGlyph Checkmark = new MenuGlyph(1);
    public static MenuGlyph Max = new MenuGlyph(2);
    public static MenuGlyph Min = new MenuGlyph(0);
}
