/*
 * Quality levels as system.Enum instances with long values: Invalid at -1, then Default, Low and
 * High at 0 to 2.
 */
package system.Drawing.Drawing2D;

public class QualityMode extends system.Enum
{	
	
	public static final String AN_iNET = "system.drawing";
	
	public static QualityMode Invalid = new QualityMode(-1);
	public static QualityMode Default = new QualityMode(0);
	public static QualityMode Low = new QualityMode(1);
	public static QualityMode High = new QualityMode(2);

	public QualityMode(){}
	

	public QualityMode(long value){
		super(value);
	}
}
