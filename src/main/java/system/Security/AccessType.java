package system.Security;

///<summary>
///<para>
///<c><see cref="Enum"/></c>
///<para>
///存取類型
///</para>
///<c>void</c>
///</para>
///</summary>
public class AccessType extends system.Enum
	{
		public static final String AN_iNET="mscorlib";
		///<summary>
		///<para>
		///<c>-void--0[bit]-0-</c><see cref="Enum"/>
		///<para>
		///組件存取
		///</para>
		///<c>void</c>
		///</para>
		///</summary>
		public static final AccessType Assembly=new AccessType(0);
		///<summary>
		///<para>
		///<c>-void--1[bit]-1-</c><see cref="Enum"/>
		///<para>
		///類別存取
		///</para>
		///<c>void</c>
		///</para>
		///</summary>
		public static final AccessType Class=new AccessType(1);
		///<summary>
		///<para>
		///<c>-void--2[bit]-10-</c><see cref="Enum"/>
		///<para>
		///方法存取
		///</para>
		///<c>void</c>
		///</para>
		///</summary>
		public static final AccessType Method=new AccessType(2);
		public AccessType(){}
		public AccessType(long i){super(i);}
		
	}
