package system.Windows.Forms;

public   class ToolBarTextAlign extends system.Enum  
	{
	public static final String AN_iNET = "system.windows.forms";
	 
	   public static  final  ToolBarTextAlign Right=new ToolBarTextAlign(1);//It appears on the right of the image.
	   public static  final  ToolBarTextAlign Underneath=new ToolBarTextAlign(0);//	    It appears on the underneath of the image.
		
	  /**
	   * Both constructors set type to 3, so instances made either way agree.
	   */
	  public ToolBarTextAlign() { this.type =3;  }
	  public ToolBarTextAlign(long value)
		{
		super(value);
		this.type =3; 
		}

	}
