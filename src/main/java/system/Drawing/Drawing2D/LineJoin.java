package system.Drawing.Drawing2D;

/* LineJoin 指定用于绘制同一 System.Drawing.Pen 中
 * 两条直线或多条直线之间连接点处折点的联接类型。
 *
 * 使用 MiterClipped 时如果斜接超过所指最大长度，则在实际中，
 * 使用 Bevel LineJoin 样式。
*/
public class LineJoin extends system.Enum
{
	public static final String AN_iNET = "system.drawing";
	/**
	 * Values run 0 to 3 in declaration order.
	 */
	public static LineJoin Miter = new LineJoin((long)0);
	public static LineJoin Bevel = new LineJoin((long)1);
	public static LineJoin Round = new LineJoin((long)2);
	public static LineJoin MiterClipped = new LineJoin((long)3);

	public LineJoin() { }
	public LineJoin( long value )
	{
		super( value );
	}
}
