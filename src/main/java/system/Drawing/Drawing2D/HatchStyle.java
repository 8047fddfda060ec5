/*
 * Enumeration of hatch patterns, each a static instance built from a long value passed to
 * system.Enum. The named patterns use the consecutive values 0 through 52 in declaration order,
 * while Max, Min and LargeGrid are declared after them with values of their own.
 */
package system.Drawing.Drawing2D;

/* HatchStyle 类定义了阴影样式，都是由
 * 包含两种颜色的点组成。一种颜色用于表示组成
 * 线条的点，另一种表示背景点。
*/
public class HatchStyle extends system.Enum
{
	public static final String AN_iNET = "system.drawing";
	
	/* 指定水平线为 System.Drawing.Brushes。*/
	public static HatchStyle Horizontal = new HatchStyle( (long)0 );
	
	/* 指定垂直线 System.Drawing.Brushes。*/
	public static HatchStyle Vertical = new HatchStyle( (long)1 );
	
	/* 指定向前对角线的 System.Drawing.Brushes，则是从
	 * 左下到右上依次排列的。*/
	public static HatchStyle ForwardDiagonal = new HatchStyle( (long)2 );
	
	/* 指定向后对角线的 System.Drawing.Brushes，则是从
 	 * 左上到右下依次排列的。*/
	public static HatchStyle BackwardDiagonal = new HatchStyle( (long)3 );

	/* 指定交叉的水平线和垂直线的 System.Drawing.Brushes。*/
	public static HatchStyle Cross = new HatchStyle( (long)4 );

	/* 指定交叉对角线的 System.Drawing.Brushes。*/
	public static HatchStyle DiagonalCross = new HatchStyle( (long)5 );

	
	/* 指定前景色与背景色为 5:95 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent05 = new HatchStyle( (long)6 );
	
	/* 指定前景色与背景色为 10:90 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent10 = new HatchStyle( (long)7 );
	
	/* 指定前景色与背景色为 20:80 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent20 = new HatchStyle( (long)8 );
	
	/* 指定前景色与背景色为 25:75 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent25 = new HatchStyle( (long)9 );
	
	/* 指定前景色与背景色为 30:70 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent30 = new HatchStyle( (long)10 );
	
	/* 指定前景色与背景色为 40:60 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent40 = new HatchStyle( (long)11 );
	
	/* 指定前景色与背景色为 50:50 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent50 = new HatchStyle( (long)12 );
	
	/* 指定前景色与背景色为 60:40 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent60 = new HatchStyle( (long)13 );
	
	/* 指定前景色与背景色为 70:30 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent70 = new HatchStyle( (long)14 );

	/* 指定前景色与背景色为 75:25 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent75 = new HatchStyle( (long)15 );
	
	/* 指定前景色与背景色为 80:20 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent80 = new HatchStyle( (long)16 );

	/* 指定前景色与背景色为 90:10 比率的 System.Drawing.Brushes。*/
	public static HatchStyle Percent90 = new HatchStyle( (long)17 );

	/* 指定浅色下对角线。*/
	public static HatchStyle LightDownwardDiagonal = new HatchStyle( (long)18 );

	/* 指定浅色上对角线。*/
	public static HatchStyle LightUpwardDiagonal = new HatchStyle( (long)19 );

	/* 指定深型下对角线。*/
	public static HatchStyle DarkDownwardDiagonal = new HatchStyle( (long)20 );

	/* 指定深型上对角线。*/
	public static HatchStyle DarkUpwardDiagonal = new HatchStyle( (long)21 );

	/* 指定宽型下对角线。*/
	public static HatchStyle WideDownwardDiagonal = new HatchStyle( (long)22 );

	/* 指定宽型上对角线。*/
	public static HatchStyle WideUpwardDiagonal = new HatchStyle( (long)23 );

	/* 指定浅色垂直线。*/
	public static HatchStyle LightVertical = new HatchStyle( (long)24 );

	/* 指定浅色水平线。*/
	public static HatchStyle LightHorizontal = new HatchStyle( (long)25 );

	/* 指定窄垂直线。*/
	public static HatchStyle NarrowVertical = new HatchStyle( (long)26 );

	/* 指定窄水平线。*/
	public static HatchStyle NarrowHorizontal = new HatchStyle( (long)27 );

	/* 指定深垂直线。*/
	public static HatchStyle DarkVertical = new HatchStyle( (long)28 );

	/* 指定深横线。*/
	public static HatchStyle DarkHorizontal = new HatchStyle( (long)29 );

	/* 指定短的下斜线。*/
	public static HatchStyle DashedDownwardDiagonal = new HatchStyle( (long)30 );

	/* 指定短的上斜线。*/
	public static HatchStyle DashedUpwardDiagonal = new HatchStyle( (long)31 );

	/* 指定短水平线。*/
	public static HatchStyle DashedHorizontal = new HatchStyle( (long)32 );

	/* 指定短垂直线。*/
	public static HatchStyle DashedVertical = new HatchStyle( (long)33 );

	/* 指定小纸屑。*/
	public static HatchStyle SmallConfetti = new HatchStyle( (long)34 );
	
	/* 指定大纸屑。*/
	public static HatchStyle LargeConfetti = new HatchStyle( (long)35 );

	/* 指定锯齿线。*/
	public static HatchStyle ZigZag = new HatchStyle( (long)36 );

	/* 指定 wave。*/
	public static HatchStyle Wave = new HatchStyle( (long)37 );

	/* 指定按对角线对齐的折叠瓦块。*/
	public static HatchStyle DiagonalBrick = new HatchStyle( (long)38 );

	/* 指定按水平线对齐的折叠瓦块。*/
	public static HatchStyle HorizontalBrick = new HatchStyle( (long)39 );

	/* 指定织。*/
	public static HatchStyle Weave = new HatchStyle( (long)40 );

	/* 指定格子花纹。*/
	public static HatchStyle Plaid = new HatchStyle( (long)41 );

	/* 指定 divot。*/
	public static HatchStyle Divot = new HatchStyle( (long)42 );

	/* 指定点网线。*/
	public static HatchStyle DottedGrid = new HatchStyle( (long)43 );

	/* 指定点菱形线。*/
	public static HatchStyle DottedDiamond = new HatchStyle( (long)44 );

	/* 指定鱼鳞线。*/
	public static HatchStyle Shingle = new HatchStyle( (long)45 );

	/* 指定花格。*/
	public static HatchStyle Trellis = new HatchStyle( (long)46 );

	/* 指定球型。*/
	public static HatchStyle Sphere = new HatchStyle( (long)47 );

	/* 指定小的网格。*/
	public static HatchStyle SmallGrid = new HatchStyle( (long)48 );

	/* 指定小的纵横交错的方格。*/
	public static HatchStyle SmallCheckerBoard = new HatchStyle( (long)49 );

	/* 指定大的纵横交错的方格。*/
	public static HatchStyle LargeCheckerBoard = new HatchStyle( (long)50 );

	/* 指定空心菱形。*/
	public static HatchStyle OutlinedDiamond = new HatchStyle( (long)51 );

	/* 指定实心菱形。*/
	public static HatchStyle SolidDiamond = new HatchStyle( (long)52 );
	
	/**
	 * Built with 4, which is the same number Cross carries.
	 */
	public static HatchStyle Max = new HatchStyle( (long)4 );
	
	/**
	 * Built with 0, which is the same number Horizontal carries.
	 */
	public static HatchStyle Min = new HatchStyle( (long)0 );
  
    /**
     * Built with 4, which is the same number as Cross and Max.
     */
    public static HatchStyle LargeGrid = new HatchStyle( (long)4 );
	public HatchStyle() { }
	/**
	 * Used by each static field above; the value is handed unchanged to the system.Enum
	 * constructor.
	 */
	public HatchStyle( long value )
	{
		super( value );
	}
}
