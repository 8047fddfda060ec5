package system.Windows.Forms;

import javax.swing.JCheckBox;

/**
 * <p>Title: HBoolEditor</p>
 * <p>Description: DataGridのBool値カラム用エディタークラス</p>
 */
public class HBoolEditor extends JCheckBox
{

	/**
	 * コンストラクタ
	 */
	public HBoolEditor ()
	{
		super ();
	}

	/**
	 * エディターから標準値を取得する
	 *
	 * @return 標準値true or false
	 */
	public boolean getValue ()
	{
		// The editor's value is exactly the check box's selected state.
		return this.isSelected ();
	}
}
