/*
 * Enumerates text casing modes Normal, Upper and Lower with values 0, 1 and 2, as system.Enum
 * instances whose type field is set to 3. Unlike the other enums here, these fields are not final.
 */
package system.Windows.Forms;

public class CharacterCasing  extends system.Enum{
	public  static final String AN_iNET="system.windows.forms";

	public CharacterCasing(long value) {
		super(value);
		this.type=3;
		
	}
	public CharacterCasing() {
		super();
		this.type=3;
		
	}
    public static CharacterCasing Normal=new CharacterCasing(0L);
    public static CharacterCasing Upper=new CharacterCasing(1L);
    public static CharacterCasing Lower=new CharacterCasing(2L);
	
}
