/*
 * Implements a Swing-backed window for a desktop form in one of five styles: top-level frame, MDI
 * frame with a desktop pane, internal frame inside a parent's desktop, plain frame, or dialog. The
 * peer for the chosen style is built lazily, on the first show, on ShowDialog, or when a
 * style-changing setter is called. Public setters pass through three states held in m__Properties:
 * before the first show they only record values; RestoreFormProperties then pushes every recorded
 * value into the peer through the private SetMy* methods; after that each setter records and
 * applies at once. The form listens to its own peer's window, internal-frame, component and key
 * events, keeping m_Location, m_Size, m_ClientSize and m_WindowState in step with the peer. It
 * also raises Load, Activated, Closing, Closed and Resize handlers stored under static key
 * objects. MDI children register in their parent's child list and desktop pane, and the parent
 * arranges them with LayoutMdi.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import system.ArgumentNullException;
import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.CancelEventHandler;
import system.Console;
import system.Drawing.Size;
import system.Drawing.SizeF;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.icon;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.InvalidProgramException;
import system.NotSupportedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

/**
 * The form is its own listener for every Swing listener interface it implements, but only the
 * window, internal-frame, component and key callbacks do work, and _InitializationForm attaches
 * them to the peer in a different mix for each style.
 */
public class Form extends ContainerControl
                   implements WindowListener,AncestorListener,ComponentListener,
                              InternalFrameListener,PropertyChangeListener,VetoableChangeListener,KeyListener
{
	public static final String		AN_iNET			="system.windows.forms";

//#############################################################################################################################################
// 常数
//#############################################################################################################################################
	private static final int	N_STYLE		= 5;

	/**
	 * Style codes stored in m__FormStyle; _Get_JavaPeer and every per-style switch key on them,
	 * and DEFAULT and MDI both use the MDIForm peer, differing only in whether an MdiPanel with a
	 * desktop pane is added.
	 */
	public static final int STYLEDEFAULTFORM	= 0;
	public static final int STYLEMDIFORM		= 1;
	public static final int STYLEINTERNALFORM	= 2;
	public static final int STYLEWINDOWFORM		= 3;
	public static final int STYLEDIALOGFORM		= 4;

	/**
	 * Look-and-feel class names that callers can pass to SetLookFeel.
	 */
	public static final String		LFMETAL			= "javax.swing.plaf.metal.MetalLookAndFeel";
	public static final String		LFMOTIF			= "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	public static final String		LFWINDOWS		= "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	/**
	 * Resolved once when the class loads; SetLookFeel inspects this value, not its argument, to
	 * decide whether to force Metal.
	 */
	public static final String		LFSYSTEM		= UIManager.getSystemLookAndFeelClassName();

	/**
	 * Process-wide flag, so only the first Form built with the no-argument constructor triggers
	 * SetLookFeel; later forms leave the installed look and feel alone.
	 */
	private static boolean			LF_Setup_Done		=false;

//#############################################################################################################################################
// 成员变量
//#############################################################################################################################################
	private	static final int		CASCADE_STEP_LENGTH			= 22;
	private	static final int		ARRANGEICONS_STEP_LENGTH	= 22;
	/**
	 * Next cascade offset for a new MDI child, shared by all MDI parents in the process;
	 * _SetMdiParent advances both by CASCADE_STEP_LENGTH (22) and wraps each to 0 once it passes
	 * 110, giving the six offsets 0, 22, 44, 66, 88, 110 before repeating.
	 */
	private static int				s_LocationX					= 0;
	private	static int				s_LocationY					= 0;
	/**
	 * Screen size captured once at class load; SetMyStartPosition centres against these values, so
	 * later display changes are not seen.
	 */
	private	static int				s_ScreenWidth				= Toolkit.getDefaultToolkit().getScreenSize().width;
	private static int				s_ScreenHeight				= Toolkit.getDefaultToolkit().getScreenSize().height;

	/**
	 * States of the property pipeline kept in m__Properties. DUP: setters only store values.
	 * RESTORING: set only inside RestoreFormProperties; setters reapply the already stored value
	 * and drop the incoming one. RESTORED: setters store the value and push it into the peer
	 * immediately.
	 */
	private	static final int		PROPERTIESDUP		= 0;
	private	static final int		PROPERTIESRESTORING	= 1;
	private	static final int		PROPERTIESRESTORED	= 2;


// JInternalFrame，JFrame，JDialog
	public	MDIForm					m__MdiForm;			// Multi Document Interface, JDesktopPane / JFrame
	private InternalForm			m__InternalForm;	// JDesktopPane / JInternalFrame
	private WindowForm				m__WindowForm;		// JFrame / JFrame
	private DialogForm				m__DialogForm;		// JDialog / JDialog

	private Container				m__ContentPane;		// TabJDesktopPane 或 JFrame 或 WindowForm 或 JDialog内容面板
														// 在 _InitializationForm 中赋值
	private JPanel					m__ChasePanel		=new JPanel(new BorderLayout());
														// 本表单实际用来容纳有关控件对象的面板
														// 内部有 __AutoScrollPanel

	private JPanel					m__JPanel_JMenuBar	=new JPanel(new BorderLayout());
														// 用来存放 JMenuBar，在不显示 Menu 则隐藏此面板

	private AutoScrollPanel			m__AutoScrollPanel;
														// 本表单实际用来容纳有关控件对象的 AutoScrollPanel 面板
														// 内部有 m__CarriagePanel

	private CarriagePanel			m__CarriagePanel;	// 本表单实际用来容纳有关控件对象的面板载体（Carriage）面板

	/**
	 * Created only for STYLEMDIFORM; it carries the desktop pane that children join, and LayoutMdi
	 * refuses to arrange anything while it is null.
	 */
	private MdiPanel				m__MdiPanel;

	/**
	 * Desktop pane taken from m__MdiPanel; a child's _SetMdiParent adds its internal frame to the
	 * parent's pane, so the parent must already be an MDI container before any child names it as
	 * parent.
	 */
	private ExtendJDesktopPane		m__ExtendJDesktopPane;


	public	int						m__FormStyle		= STYLEDEFAULTFORM;
														// 表单的风格，默认为 MDI

	private boolean					m__LazyInitialized	= false;
														// 标识表单是否已经经过了懒惰初始化

	private int						m__Properties		= Form.PROPERTIESDUP;




//#############################################################################################################################################
// 构造函数
// -1-	public Form()
//#############################################################################################################################################

	private ArrayList				al__ChildrenForm	=new ArrayList();



	/**
	 * True when the last size request was a client size, false when it was a whole-form size;
	 * set_ClientSize_Form and set_Size_Form flip it so the latest call wins, and _AdjustSize reads
	 * it to decide which of the two sizes to derive from the other.
	 */
	private boolean					b__UseClientSize	=false;

	/**
	 * Button clicked by keyPressed on Enter; SetMyAcceptButton tags it with DialogResult.OK when
	 * it is applied.
	 */
	private IButtonControl			m_AcceptButton		=null;

	/**
	 * Static, so it names the most recently activated form across the whole process;
	 * windowActivated and internalFrameActivated write it.
	 */
	private static Form				s_ActiveForm		=null;
	/**
	 * Written on the MDI parent by a child's internalFrameActivated, not by the parent itself.
	 */
	private Form					m_ActiveMdiChild	=null;

	private boolean					m_AutoScale			=false;

	private Size					m_AutoScaleBaseSize	=null;

	private boolean					m_AutoScroll		=false;

	private IButtonControl			m_CancelButton		=null;

	/**
	 * Viewport-sized area; before the first show it is only a request, afterwards _AdjustSize and
	 * _AdjustOnResized overwrite it with the measured viewport size.
	 */
	private Size					m_ClientSize		=new Size(0, 0);

	private CreateParams			m_CreateParams		=null;

	/**
	 * Used by _RestoreMyProperties when neither size nor client size was set and m_Size is still 0
	 * by 0.
	 */
	private Size					m_DefaultSize		=new Size(300, 300);

	private rectangle				m_DesktopBounds		=null;

	private point					m_DesktopLocation	=null;

	private FormBorderStyle			m_FormBorderStyle	=FormBorderStyle.Sizable;

	private boolean					m_HelpButton		=false;

	private icon					m_Icon				=null;

	private boolean					m_IsMdiContainer	=false;

	private boolean					m_KeyPreview		=false;

	private rectangle				m_MaximizedBounds	=null;

	private Size					m_MaximumSize		=null;

	private Form					m_MdiParent			=null;

	private MainMenu				m_Menu				=null;

	private MainMenu				m_MergedMenu		=null;

	private Size					m_MinimumSize		=null;

	private double					m_Opacity			=1.0d;

	/**
	 * Null rather than an empty array when nothing is owned; AddOwnedForm and RemoveOwnedForm
	 * rebuild the whole array on each change.
	 */
	private Form[]					m_OwnedForms		=null;

	private Form					m_Owner				=null;

	private boolean					m_ShowInTaskbar		=false;

	/**
	 * Outer size of the peer window; (0, 0) means unset until _RestoreMyProperties replaces it
	 * with m_DefaultSize.
	 */
	private Size					m_Size				=new Size(0, 0);

	private SizeGripStyle			m_SizeGripStyle		=SizeGripStyle.Auto;

	private FormStartPosition		m_StartPosition		=FormStartPosition.WindowsDefaultLocation;

	private int						m_TabIndex			=0;

	private boolean					m_TopLevel			=false;

	private boolean					m_TopMost			=false;

	private color					m_TransparencyKey	=null;

	/**
	 * Kept in step with iconify and deiconify events from the peer as well as by set_WindowState.
	 */
	private FormWindowState			m_WindowState		=FormWindowState.Normal;

	private	boolean					m_MaximizeBox		=true;

	private	boolean					m_MinimizeBox		=true;

	private	boolean					m_ControlBox		=true;

	/**
	 * Each run of the no-argument constructor overwrites this static with the new instance, so it
	 * refers to the most recently constructed Form.
	 */
	public	static Form getform;
	/**
	 * Leaves the form in the store-only state with no peer; the peer appears only when the form is
	 * first shown, shown as a dialog, or given a style-changing property.
	 */
	public Form()
	{
// 测试句柄
getform = this;		// !!!!!

		// Enables the base container's carriage panel, which _InitializationForm later fetches and
		// places inside the peer.
		super._Set_UseCarriagePanel(true);					// 能使用载体面板
		if(!LF_Setup_Done){
			SetLookFeel(Form.LFSYSTEM);
			LF_Setup_Done = true;
		}
		m_IsMdiContainer					= false;		// 无 MDI 子表单
		m_MdiParent							= null;			//　无父 MDI 表单
		m_FormBorderStyle					= FormBorderStyle.Sizable;						
															// 可调整大小风格的边框


		m__LazyInitialized					= false;		// 尚未经过懒惰初始化

		m__Properties						= Form.PROPERTIESDUP;
															// 关键属性已经设置过，可以使用

		m__FormStyle						= STYLEDEFAULTFORM;
	}



	/**
	 * Proxy constructor; it skips the look-and-feel setup and the resets of the no-argument
	 * constructor, so field initializers are the only setup it gets.
	 */
	public Form(TransparentProxy t)
	{
		super(t);
	}

//***********************************************************************************************************************************

//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################
	public static void SetLookFeel(String LookAndFeel)
	{
		try
		{
			// indexOf greater than 0 means the marker must appear after the first character of the
			// system class name; on such systems Metal is installed whatever LookAndFeel asks for.
			if (Form.LFSYSTEM.indexOf("apple") > 0)
				UIManager.setLookAndFeel(Form.LFMETAL);
			else
				UIManager.setLookAndFeel(LookAndFeel);
		}
		catch(Exception e)
		{
			// Failures such as a missing class are printed and not rethrown, so a bad name does
			// not stop form construction.
			System.err.println("Error loading L&F: " + e);
		}
	}


	/**
	 * Opens a new, empty JFrame at its default size; it is not tied to any Form instance.
	 */
	public static void showform()
	{
		JFrame jf = new JFrame();
		jf.show();
	}


//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################


//#############################################################################################################################################
// _SetIsMdiContainer
//#############################################################################################################################################
	private void _SetIsMdiContainer(boolean bContainer)
	{
		// Style is fixed once a peer exists, so this has to run before the form is first shown or
		// given another style.
		if(this.m__LazyInitialized){
			throw new InvalidProgramException(" set_IsMdiContainer property must exceed set Visible property or Show method");
		}
		else{
			m_IsMdiContainer = bContainer;
			// Choosing a style builds the peer at once, and _InitializationForm marks the form
			// lazily initialized, so a second style change on the same form throws.
			m__FormStyle = (bContainer ? Form.STYLEMDIFORM : Form.STYLEDEFAULTFORM);
			_InitializationForm(this.m__FormStyle);
		}
	}

//#############################################################################################################################################
// _SetMdiParent
//#############################################################################################################################################
	private void _SetMdiParent(Form form)
	{
		if(this.m__LazyInitialized){
			throw new InvalidProgramException(" set_MdiParent property must exceed set Visible property or Show method");
		}

		if(form == null)
		{
			throw new ArgumentNullException("Form null exception");
		}
		else
		{
// 初始化
			this.m_Location			= new point(Form.s_LocationX , Form.s_LocationY);
// 改变初始位置
			Form.s_LocationX += Form.CASCADE_STEP_LENGTH;
			// Wrap-around keeps new children within 110 pixels of the desktop origin; after a
			// child placed at 110 the next value 132 is reset to 0.
			if(Form.s_LocationX > 110){
				Form.s_LocationX = 0;
			}
			Form.s_LocationY += Form.CASCADE_STEP_LENGTH;
			if(Form.s_LocationY > 110){
				Form.s_LocationY = 0;
			}
// 表单风格为简单 MDI 子表单
			this.m_MdiParent		= form;
			// The child becomes an internal frame now, so the parent's desktop pane can receive it
			// in the next steps; the parent's m__ExtendJDesktopPane must already exist.
			this.m__FormStyle		= Form.STYLEINTERNALFORM;
			_InitializationForm(this.m__FormStyle);
// 将此 InternalForm 加入到父 Form 列表中去
			this.m_MdiParent.al__ChildrenForm.add(this);
// 加入到父 Form 的 JDesktopPane 中去
			this.m_MdiParent.m__ExtendJDesktopPane.add(this.m__InternalForm);
			// Selecting the new frame makes it the active child; setSelected can be vetoed, and a
			// veto is only printed, leaving the child added but unselected.
			try
			{
				this.m__InternalForm.setSelected(true);		// !!
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

//#############################################################################################################################################
// 改变为 Window Form
//#############################################################################################################################################
	private void _SetWindowForm()
	{
		if(m__LazyInitialized){
			throw new InvalidProgramException(" set_FormBorderStyle property must exceed set Visible property or Show method");
		}
		// Builds a plain frame peer; unlike the other styles no window, component or key listener
		// is attached, so close, move and resize events of this peer do not reach the form.
		m__FormStyle = Form.STYLEWINDOWFORM;
		_InitializationForm(this.m__FormStyle);
	}

//#############################################################################################################################################
// 改变为 Dialog Form
//#############################################################################################################################################
	private void _SetDialogForm()
	{
		if(m__LazyInitialized){
			throw new InvalidProgramException(" ShowDialog property must exceed set Visible property or Show method");
		}
		m__FormStyle = Form.STYLEDIALOGFORM;
// _InitializationForm 本来就标识为 LazyInitialized 的，所以不用再加了
		_InitializationForm(this.m__FormStyle);
	}
//#############################################################################################################################################
//1、软件约定
//	在使用 set_Visible 函数进行可视设置前，已经进行了下列更改，所以这些更改值要能保存下来：
//		1、开放的 set_ 函数的调用
//		2、special 对象的附加
//#############################################################################################################################################
	private void _SetVisible(boolean b)
	{
//......................................................................................................................................................
// 第一步：执行懒惰初始化
//......................................................................................................................................................
		if(!m__LazyInitialized)
		{
// 设置为 不是 InternalForm
			if(!b){
				// Hiding a form that was never built does nothing: no peer is created and the
				// properties stay in the store-only state, so a later first show still restores
				// them.
				return;
			}
			else
			{
				// A form shown without any earlier style choice becomes a top-level frame here.
				m__FormStyle = Form.STYLEDEFAULTFORM;
				_InitializationForm(this.m__FormStyle);
			}
		}

//......................................................................................................................................................
// 第二步：还原各个 Props
//		1、在第一次 set Visible 属性等于 false 时不要进行还原各个 Props
//		2、此后当第一次 将 set Visible 属性设置为 true 时必须进行还原各个 Props
//		3、此后当 set Visible 属性设置为 false 时不需要再进行还原各个 Props
//			所以，当 __Properties == PROPERTIESDUP 时需要进行还原各个 Props
//		-1-	this.RestoreFormProperties()
//......................................................................................................................................................
		if (this.m__Properties == PROPERTIESDUP)
		{
			// Runs once, on the first visible show, because RestoreFormProperties moves
			// m__Properties away from PROPERTIESDUP and no code sets it back.
			RestoreFormProperties();
		}

//......................................................................................................................................................
// 第三步：调用 OnLoad
//......................................................................................................................................................
		boolean bFirstShow = (!b_OnLoad && b);
		// Load handlers run once, after properties are restored and before the peer is shown, so
		// sizes and controls set in OnLoad are applied immediately; b_OnLoad keeps later shows
		// from repeating it.
		if(!b_OnLoad && b)
		{
			OnLoad(new EventArgs());
			b_OnLoad = true;
		}

//......................................................................................................................................................
// 第四步：对不同风格的表单进行设置
//......................................................................................................................................................
		if(m__FormStyle == Form.STYLEDIALOGFORM)
		{
			// For a dialog the peer is made modal, hidden, then shown; in Swing a modal
			// setVisible(true) blocks the caller until the dialog is hidden, which is how
			// ShowDialog waits for its result.
			m__DialogForm.setModal(true);
			// _InitializationForm left the peer visible off-screen, and setVisible(true) on an
			// already visible dialog only brings it to front without blocking, so hiding it first
			// lets the next call perform a real modal show.
			m__DialogForm.setVisible(false);
			if(b){
				m__DialogForm.setVisible(b);
			}
		}
		else{
			// Non-dialog styles show or hide their one peer directly, whatever b is.
			this._Get_JavaPeer(this.m__FormStyle).setVisible(b);
		}

		// This runs only on the first show, so UserControl.OnLoad fires once for each control.
		if(bFirstShow){
			processUserOnLoad(this);
		}

	}

	/**
	 * Walks the control tree depth first and calls OnLoad on every UserControl at any depth,
	 * including ones nested inside other UserControls; each child is cast to Control, so Controls
	 * collections must hold only Control instances.
	 */
	private void processUserOnLoad(Control ctl)
	{
		for(int i=0;i<ctl.get_Controls().get_Count();i++)
		{
			if(ctl.get_Controls().get_Item_IList(i) instanceof UserControl)
				((UserControl)ctl.get_Controls().get_Item_IList(i)).OnLoad(EventArgs.Empty);
			Control ct = (Control)ctl.get_Controls().get_Item_IList(i);
			// Recursion descends only into children that have controls of their own.
			if(ct.get_Controls().get_Count()!=0)
				processUserOnLoad(ct);
		}
	}

	/**
	 * Set on the first visible show right after OnLoad runs and never cleared.
	 */
	private boolean b_OnLoad = false;
//#############################################################################################################################################
//	重要带有提取性质的函数
//#############################################################################################################################################
	private void RestoreFormProperties()
	{
		// Marks the restore phase so any public setter reached from the SetMy* calls below
		// reapplies the stored value instead of recording a new one.
		this.m__Properties			= Form.PROPERTIESRESTORING;

		this._RestoreMyProperties();
		this._RestoreOverrideProperties();	/*!!!!加入Framework设置*/

// 属性已还原
		this.m__Properties			= Form.PROPERTIESRESTORED;
		
		// Runs after the state becomes RESTORED, so any form setter reached from the menu tree
		// build applies at once rather than being replaced by a stored value.
		if(m_Menu != null){
			m_Menu._AddMenusTree();
		}

// 更新 CarriagePanel 的尺寸
		super._UpdateCarriagePanel_PerferredSize();

		// The flag goes up before the layout manager starts, so _DoLayout and the component
		// listeners, which return early while it is false, act on any layout or resize reached
		// from the start call.
		this.b__LayoutManagerStarted = true;
// 启动 Layout Manager
		super._StartLayoutManager(this);

	}

   /**
    * False until the first show finishes restoring properties; _DoLayout, componentMoved,
    * componentResized and the Activated callbacks stay silent before then.
    */
   private boolean b__LayoutManagerStarted = false;

   public boolean _Get_LayoutManagerStarted()
   {
   		return this.b__LayoutManagerStarted;
   }

//#############################################################################################################################################
//	从继承自 KeyListener 接口中抽象出来的几个独立的函数，表示几个决然不同的事件
//#############################################################################################################################################
	public void keyTyped(KeyEvent event)
	{
	}

	/**
	 * Every key press is reported to OnKeyPress; the key listener is attached only to MDIForm
	 * peers (default and MDI styles), so other styles do not reach this method through it.
	 */
	public void keyPressed(KeyEvent event)
	{
// 三步曲
		KeyPressEventArgs keypresseventargs			= new KeyPressEventArgs(event);
		this.OnKeyPress(keypresseventargs);

		// Enter clicks the accept button, and Escape reaches the cancel button only inside this
		// branch, that is, when the accept button is also a button.
		if(m_AcceptButton instanceof button)
		{
			if(event.getKeyCode() == KeyEvent.VK_ENTER){
				((button)m_AcceptButton).OnClick(new EventArgs());
			}

			if(event.getKeyCode() == KeyEvent.VK_ESCAPE && m_CancelButton instanceof button){
				((button)m_CancelButton).OnClick(new EventArgs());
			}
		}
	}

	public void keyReleased(KeyEvent event)
	{
	}

//#############################################################################################################################################
//	公开的懒惰初始化函数
//#############################################################################################################################################
	private void _InitializationForm(int nForm)
	{
		// The menu strip starts hidden with a 20-pixel preferred height; in BorderLayout's north
		// slot only that height counts and the width stretches across, and SetMyMenu later fills
		// and shows it.
		m__JPanel_JMenuBar.setBackground(Color.magenta);
		m__JPanel_JMenuBar.setPreferredSize(new Dimension(10,20));
		m__JPanel_JMenuBar.setVisible(false);

// 得到显示表单的面板考贝
		m__AutoScrollPanel		= super._Get_AutoScrollPanel();
		m__CarriagePanel		= super._Get_CarriagePanel();

		switch(nForm)
		{
		case Form.STYLEDEFAULTFORM:					// 默认形式，即最外边一层，没有内表单
/* to do 可能采用 tabbedpane 形式 */
			m__MdiForm			= new MDIForm();
			// The peer is made displayable and visible at an off-screen position, so it has real
			// insets and laid-out panels when _AdjustSize measures it; SetMyLocation later moves
			// it to its real place.
			m__MdiForm.setBounds(-999, -999, 300, 300);
			m__MdiForm.setVisible(true);
			m__ContentPane		= m__MdiForm.getContentPane();
			m__ContentPane.setLayout			(new BorderLayout());
			m__ContentPane.add					(m__ChasePanel, BorderLayout.CENTER);
				m__ChasePanel.add				(m__JPanel_JMenuBar, BorderLayout.NORTH);
/* to do 防止 bar 在 CENTRE */
				m__ChasePanel.add				(m__AutoScrollPanel, BorderLayout.CENTER);

				// Window, component and key events of this frame all come back to this form.
				m__MdiForm.addWindowListener(this);
				m__MdiForm.addComponentListener(this);
				m__MdiForm.addKeyListener(this);
				// DO_NOTHING_ON_CLOSE stops Swing from hiding the frame on its own; windowClosing
				// then runs OnClosing, which disposes only when no Closing handler cancels.
				m__MdiForm.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
// 设置 Form 代表这里的 this
				m__MdiForm._SetForm(this);
			break;

		// Same frame as the default style plus an MdiPanel, whose desktop pane holds the
		// children's internal frames; the panel sits on the carriage panel and _DoLayout fits it
		// to the area docked controls leave.
		case Form.STYLEMDIFORM:
			m__MdiForm			= new MDIForm();
			m__MdiForm.setBounds(-999, -999, 300, 300);
			m__MdiForm.setVisible(true);
			m__ContentPane		= m__MdiForm.getContentPane();
			m__ContentPane.setLayout			(new BorderLayout());
// 															—— this 是一个 MDI容器 来设计的
			m__MdiPanel			= new MdiPanel();
			m__ExtendJDesktopPane
								= m__MdiPanel.get_ExtendJDesktopPane();
			// The desktop is painted in the system application-workspace colour.
			m__ExtendJDesktopPane.setBackground	(SystemColors.get_AppWorkspace().Value);

			m__ContentPane.add					(m__ChasePanel, BorderLayout.CENTER);
				m__ChasePanel.add				(m__JPanel_JMenuBar,BorderLayout.NORTH);
				m__ChasePanel.add				(m__AutoScrollPanel, BorderLayout.CENTER);
// 把设计表单的 MDI 容器面板加入到载体面板中去
				m__CarriagePanel.add			(m__MdiPanel);



				m__MdiForm.addWindowListener(this);
				m__MdiForm.addComponentListener(this);
				m__MdiForm.addKeyListener(this);
				m__MdiForm.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
// 设置 Form 代表这里的 this
				m__MdiForm._SetForm(this);
			break;

		// Internal frame for an MDI child: no menu strip is added, and internal-frame rather than
		// window events are listened to.
		case Form.STYLEINTERNALFORM:
			m__InternalForm		= new InternalForm();
/* to do */
			m__InternalForm.setBounds(-999, -999, 300, 300);
			m__InternalForm.setVisible(true);
			m__ContentPane		= m__InternalForm.getContentPane();
			m__ContentPane.setLayout(new BorderLayout());
			m__ContentPane.add					(m__ChasePanel, BorderLayout.CENTER);
			m__ChasePanel.add					(m__AutoScrollPanel, BorderLayout.CENTER);

			m__InternalForm.addInternalFrameListener(this);	// 向本表单自身加上 InternalFrame 的侦听器
			m__InternalForm.addComponentListener(this);

			// As with frames, closing is routed through internalFrameClosing and OnClosing instead
			// of closing directly.
			m__InternalForm.setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);

// 设置 Form 代表这里的 this
			m__InternalForm._SetForm(this);
			break;

		// Plain frame for the borderless style; its starting bounds are 292 by 273 rather than 300
		// by 300.
		case Form.STYLEWINDOWFORM:
			m__WindowForm		= new WindowForm();
			m__WindowForm.setBounds(-999, -999, 292, 273);
			m__WindowForm.setVisible(true);
			m__ContentPane		= m__WindowForm.getContentPane();
			m__ContentPane.setLayout(new BorderLayout());
			m__ContentPane.add					(m__ChasePanel, BorderLayout.CENTER);
			m__ChasePanel.add					(m__JPanel_JMenuBar,BorderLayout.NORTH);
			m__ChasePanel.add					(m__AutoScrollPanel, BorderLayout.CENTER);
			m__WindowForm._SetForm(this);
			break;

		case Form.STYLEDIALOGFORM:
// 只有 MDI 容器表单作为所有者时才以其框架为父窗口，其余情况创建无所有者的对话框
			if(form_owner instanceof Form && ((Form)form_owner).m__FormStyle == Form.STYLEMDIFORM)
			{
				// The owning MDI frame becomes the dialog's parent window; the form's own modality
				// is switched on later in _SetVisible, just before showing.
				m__DialogForm	= new DialogForm(((Form)form_owner).m__MdiForm, false);
			}
			else
			{
				m__DialogForm			= new DialogForm();
				m__DialogForm.setModal(false);
			}

			// Placed off-screen and shown for the same measuring reason as the frame styles.
			m__DialogForm.setBounds(-999, -999, 300, 300);
			m__DialogForm.setVisible(true);
/* to do 这里属性信息最好是完全定制 */
			m__ContentPane				= m__DialogForm.getContentPane();
			m__ContentPane.setLayout(new BorderLayout());
			m__ContentPane.add(m__ChasePanel, BorderLayout.CENTER);
			m__ChasePanel.add(m__JPanel_JMenuBar, BorderLayout.NORTH);
			m__ChasePanel.add(m__AutoScrollPanel, BorderLayout.CENTER);
			m__DialogForm.addWindowListener(this);
			m__DialogForm.addComponentListener(this);
			m__DialogForm.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
			m__DialogForm._SetForm(this);

			break;
		}
		// Set after any style's peer is built; the style setters, _SetMdiParent and _SetVisible
		// check it, and the style setters refuse further changes once it is true.
		this.m__LazyInitialized		= true;
	}


//#############################################################################################################################################
// 表单在第一次显示前有几个属性受到更改的话，会靠此种方法自动调整表单自身本身的大小，以适应新的属性的变化
//		其中就包括 MenuBar 
//	-1-	RestoreFormProperties ==>
//		-2-	this.SetMyMenu ==>
//		-3-	this._AdjustSize() ==>
//		-4-		this._DoLayout() ==>
//		-5-			super._DoLayout()
//		-6-		this._DoLayout() <==
//		-7-	_AdjustSize() <==
//		-8-	this.SetMyMenu() <==
// 	-9-	RestoreFormProperties <==
//#############################################################################################################################################
	private void _AdjustSize()
	{
		int lay_width					= 0;
		int lay_height					= 0;

		// Peer for the current style; it is null until _InitializationForm has run, so this method
		// is usable only after a peer is built.
		Component layer					= this._Get_JavaPeer(this.m__FormStyle);	// 取得
		Component container				= m__AutoScrollPanel.get_JScrollPane().getViewport();		// 与 Form.m_ClientSize 相对的，可显示的部分
		// Client-size mode: the peer's decoration and menu-strip overhead is measured as peer
		// bounds minus viewport bounds and added to the wanted client size. E.g. peer 300 by 300
		// with viewport 284 by 241 gives 16 by 59 overhead, so a client size of 400 by 300 becomes
		// a form size of 416 by 359.
		if(b__UseClientSize)
		{
			// validate lays out the current panels first, so the viewport bounds include the
			// effect of a menu strip that SetMyMenu has just shown.
			layer.validate();		// 让其获得或更新自身尺寸
			Rectangle layer_rect		= layer.getBounds();		// 取得 本表单层 的边框
			Rectangle container_rect	= container.getBounds();	// 取得 滚动面板容器 的边框

// 计算本表单层应该具有尺寸
			lay_width					= this.m_ClientSize.get_Width () + (layer_rect.width - container_rect.width);
			lay_height					= this.m_ClientSize.get_Height() + (layer_rect.height- container_rect.height);
// 更新表单层应该具有尺寸，但这只是自身表单属性，外界怎么知道 Form 的尺寸改变(width, height,top,left)等等呢？
			this.m_Size					= new Size(lay_width, lay_height);
// 改变本表单层的实际尺寸
			this.SetJavaPeerSize(lay_width, lay_height);
		}
		else
		{
// 改变本表单层的实际尺寸
			this.SetJavaPeerSize(this.m_Size.get_Width(), this.m_Size.get_Height());
			// Size mode: the peer is resized first, then the resulting viewport bounds become the
			// client size.
			Rectangle layer_rect		= layer.getBounds();		// 取得 本表单层 的边框
			Rectangle container_rect	= container.getBounds();	// 取得 滚动面板容器 的边框

			this.m_ClientSize			= new Size(container_rect.width, container_rect.height);
		}
		// _DoLayout does nothing until the layout manager has started.
		this._DoLayout();
/********************************************/
		if(!this.b__LayoutManagerStarted){
			this.OnSizeChanged(new EventArgs());
		}
/********************************************/
	}

	/**
	 * Writes only the peer; callers bring m_Size up to date before calling, which keeps
	 * componentResized from treating this programmatic resize as a user resize.
	 */
	private void SetJavaPeerSize(int width, int height)
	{
		Component layer	= this._Get_JavaPeer(this.m__FormStyle);
		layer.setSize	(width, height);	// 改变本表单层的实际尺寸
		layer.validate();					// 让其更新自身尺寸
	}

//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################
	private void _AdjustOnResized()
	{
		if(b__SuspendLayout)
		{
			b__SuspendLayout = false;
		}

		Component container		= m__AutoScrollPanel.get_JScrollPane().getViewport();
									// 因为 JScrollPanel.Viewport.Size 属性只可可视尺寸

		Dimension container_size	= container.getSize();
		this.m_ClientSize			= new Size((int)container_size.getWidth(), (int)container_size.getHeight());

		Component layer			= this._Get_JavaPeer(this.m__FormStyle);	// 取得
		Dimension size			= layer.getSize();
		this.m_Size				= new Size((int)size.getWidth(), (int)size.getHeight());
		this._DoLayout();
		this.OnSizeChanged(new EventArgs());
	}


//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################
	protected void _DoLayout()
	{
		if(!this.b__LayoutManagerStarted){
			return;
		}
		super._DoLayout();
// 检验是否本表单为本实际本表单为 MDI 表单
		if(m__FormStyle == this.STYLEMDIFORM)
		{
// 得到 Dock 范围
			rectangle remain_bounds		= super._Get_DockRemainBounds();
// 设计 MDI 面板 根据 Dock 范围 重新合适地设置范围
			m__MdiPanel.setBounds(remain_bounds.get_X(), remain_bounds.get_Y(), 
									remain_bounds.get_Width(), remain_bounds.get_Height());
/********/
			this.m__MdiPanel.validate();
/********/
/** to do	不能设为自动调整，要另找办法 **/
		}
	}

//#############################################################################################################################################
// 对 Control 的尺寸、摆放等等属性的限制 / 规范性的约束 （特别对外部接口）
//#############################################################################################################################################
	public int get_Top()
	{
		return this.m_Location.y;
	}

	/**
	 * Top and Left setters go through set_Location with the other coordinate kept, so before the
	 * first show they only record the point.
	 */
	public void set_Top(int top)
	{
		this.set_Location(new point(this.m_Location.x, top));
	}

	public int get_Left()
	{
		return m_Location.x;
	}

	public void set_Left(int left)
	{
		this.set_Location(new point(left, this.m_Location.y));
	}

	/**
	 * Bottom and Right add the stored size to the stored location, e.g. location (10, 20) with
	 * size 300 by 200 gives Bottom 220 and Right 310; they follow user moves and resizes only
	 * after componentMoved and componentResized have updated the fields.
	 */
	public int get_Bottom()
	{
		return this.m_Location.y + this.m_Size.get_Height();
	}

	public int get_Right()
	{
		return this.m_Location.x + this.m_Size.get_Width();
	}

	/**
	 * Size and ClientSize delegate to the _Form variants, which hold the store-or-apply logic.
	 */
	public Size get_Size()
	{
		return this.get_Size_Form();
	}

	public void set_Size(Size size)
	{
		this.set_Size_Form(size);
	}

	public Size get_ClientSize()
	{
		return this.get_ClientSize_Form();
	}

	public void set_ClientSize(Size clientSize)
	{
		this.set_ClientSize_Form(clientSize);
	}

	public int get_Width()
	{
		return this.m_Size.get_Width();
	}

	/**
	 * Width and Height setters keep the other dimension from m_Size and, through set_Size_Form,
	 * switch the form to whole-size mode.
	 */
	public void set_Width(int width)
	{
		this.set_Size_Form(new Size(width, this.m_Size.get_Height()));
	}

	public int get_Height()
	{
		return this.m_Size.get_Height();
	}

	public void set_Height(int height)
	{
		this.set_Size_Form(new Size(this.m_Size.get_Width(), height));
	}

	public rectangle get_Bounds()
	{
		return new rectangle(this.m_Location.x, this.m_Location.y, this.m_Size.get_Width(), this.m_Size.get_Height());
	}

	public void set_Bounds(rectangle rect)	/*中心问题!!!*/
	{
		this.SetBounds
		(
			rect.x,
			rect.y,
			rect.width,
			rect.height
		);
	}

	public void SetBounds(int x, int y, int width, int height)
	{
		this.SetBounds(x, y, width, height, BoundsSpecified.All);
	}

	/**
	 * specified is not consulted: location and size are both set every time, and each setter skips
	 * a value equal to the current one.
	 */
	public void SetBounds(int x, int y, int width, int height, BoundsSpecified specified)
	{
		this.set_Location(new point(x, y));
		this.set_Size_Form(new Size(width, height));
	}

	protected void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	{
		this.set_Location(new point(x, y));
		this.set_Size_Form(new Size(width, height));
	}

/*********************************************************************************************************/
	protected void UpdateBounds()
	{
		this.SetBounds(this.m_Location.x, this.m_Location.y, this.m_Size.get_Width(), this.m_Size.get_Height());
	}

	protected void UpdateBounds(int x, int y, int width, int height)
	{
		super.UpdateBounds(x, y, width, height);
	}

	protected void UpdateBounds(int x, int y, int width, int height, int clientWidth, int clientHeight)
	{
		super.UpdateBounds(x, y, width, height, clientWidth, clientHeight);
	}

	/**
	 * Desktop bounds and location map onto ordinary bounds and location here, without touching
	 * m_DesktopBounds or m_DesktopLocation.
	 */
	public void SetDesktopBounds(int x, int y, int width, int height)
	{
		this.SetBounds(x, y, width, height);
	}

	public void SetDesktopLocation(int x, int y)
	{
		this.set_Location(new point(x, y));
	}

	/**
	 * Routes through set_ClientSize_Form, so it also switches the form to client-size mode.
	 */
	protected void SetClientSizeCore(int x, int y)
	{
		this.set_ClientSize_Form(new Size(x, y));
	}

	protected void SetVisibleCore(boolean b)
	{
		this.set_Visible(b);
	}

//#############################################################################################################################################
// 1、得到点在Client（即可显示的点），其实相同
// 2、点屏幕化的话，为首先得到其在 。。。
//#############################################################################################################################################
	public point PointToClient(point p)
	{
		return p;
	}

	/**
	 * Adds the viewport's screen position to p, e.g. a viewport at screen (108, 131) maps client
	 * (10, 20) to (118, 151); getLocationOnScreen needs the peer to be showing, and the scroll
	 * panel must already be fetched.
	 */
	public point PointToScreen(point p)
	{
// 得到 JScrollPane.ViewPort 在 屏幕 中的位置
		point location	= null;
		if(m__AutoScrollPanel != null)
		{
			Component component	= this.m__AutoScrollPanel.get_JScrollPane().getViewport();
			Point p_location	= component.getLocationOnScreen();
			location			= new point((int)p_location.getX(), (int)p_location.getY());
		}
// 叠加在一起
		return new point(location.get_X() + p.get_X(), location.get_Y() + p.get_Y());
	}

	public rectangle RectangleToClient(rectangle rect)
	{
		return rect;
	}

	/**
	 * Only the corner is translated through PointToScreen; the size is kept.
	 */
	public rectangle RectangleToScreen(rectangle rect)
	{
/* to do 有点儿问题 */
		return new rectangle(this.PointToScreen(rect.get_Location()), rect.get_Size());
	}

//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################
	public void BringToFront()
	{
		if(this.m__FormStyle == Form.STYLEINTERNALFORM){
			m__InternalForm.toFront();
		}
		else{
			Window window	= (Window)this._Get_JavaPeer(this.m__FormStyle);
			window.toFront();
		}
	}

	public void SendToBack()
	{
		if(this.m__FormStyle == Form.STYLEINTERNALFORM){
			m__InternalForm.toBack();
		}
		else{
			Window window	= (Window)this._Get_JavaPeer(this.m__FormStyle);
			window.toBack();
		}
	}

//#############################################################################################################################################
//#############################################################################################################################################
//#############################################################################################################################################
	private void SetMyAutoScale(boolean b)
	{
	}

	private void SetMyAutoScaleBaseSize(Size size)
	{
	}

	public static SizeF GetAutoScaleSize(font f)
	{
		return null;
	}

	protected void ScaleCore(float x, float y)
	{
	}

	/**
	 * Folds the two factors into their ratio x / y before delegating.
	 */
	public void Scale(float x, float y)
	{
		this.Scale(x/y);
	}

	public void Scale(float scale)
	{
	}

	//#############################################################################################################################################
	//#############################################################################################################################################
	public Component _Get_JavaPeer(int nForm)
	{
		Component component = null;
		switch(nForm)
		{
		case Form.STYLEDEFAULTFORM:					// 默认形式，即最外边一层，没有内表单
		case Form.STYLEMDIFORM:
			component = m__MdiForm;
			break;

		case Form.STYLEINTERNALFORM:
			component = m__InternalForm;
			break;

		case Form.STYLEWINDOWFORM:
			component = m__WindowForm;
			break;

		case Form.STYLEDIALOGFORM:
			component =  m__DialogForm;
			break;

		default:
			component = m__MdiForm;
			break;
		}
		return component;
	}

	public int _Get_FormStyle()
	{
		return m__FormStyle;
	}

	public JPanel _Get_ChasePanel()
	{
		return m__ChasePanel;
	}

	/**
	 * Returns the live list, not a copy, so changes made through it affect LayoutMdi and
	 * get_MdiChildren.
	 */
	protected ArrayList get_ChildrenForm()
	{
		return al__ChildrenForm;
	}

	// ===*===*===*===
	// 关于有关 AcceptButton, CascelButton
	private void SetMyAcceptButton(IButtonControl icontrol)
	{
		// 改变 Enter 状态
		this.m_AcceptButton		= icontrol;
		// Tags the button as the OK button and, for a concrete button, gives it keyboard focus.
		icontrol.set_DialogResult_IButtonControl(DialogResult.OK);
		if(m_AcceptButton instanceof button)
		{
			((button)m_AcceptButton).GrabFocus();
		}
	}

	/**
	 * Mirrors SetMyAcceptButton for Escape: the button is tagged Cancel and no focus change
	 * happens.
	 */
	private void SetMyCancelButton(IButtonControl icontrol)
	{
		// 改变 Escape 状态
		this.m_CancelButton		= icontrol;
		icontrol.set_DialogResult_IButtonControl(DialogResult.Cancel);
	}

	/**
	 * Starts as Cancel, so ShowDialog returns Cancel unless something sets another value while the
	 * dialog is open.
	 */
	private DialogResult	m_DialogResult	= DialogResult.Cancel;

	public void set_DialogResult(DialogResult dialogResult)
	{
		this.m_DialogResult = dialogResult;
	}

	public DialogResult get_DialogResult()
	{
		return this.m_DialogResult;
	}

	//#############################################################################################################################################
	//#############################################################################################################################################
	//#############################################################################################################################################
	// 如果 IButtonControl 为 Enter 状态改变，则本表单为 Enter 状态，也是当时吧
	// 在 ShowDialog 函数被调用时，调用 懒惰初始化 函数
	// 改变 this.m_AcceptButton.DialogResult type
	public DialogResult ShowDialog()
	{
		// A form with no peer yet becomes a dialog; a form already built with another style is
		// shown with that style, and then this call does not block.
		if(!m__LazyInitialized){
			this._SetDialogForm();
		}

		if(m_AcceptButton != null)
		{
			// Tells the accept button it is the default button before the dialog appears.
			m_AcceptButton.NotifyDefault_IButtonControl(true);
		}

		// For a dialog this call blocks until the dialog is hidden, then m_DialogResult is
		// returned; it calls _SetVisible directly, so m_Visible and the base visibility are not
		// updated by it.
		this._SetVisible(true);

		if(!this.m_IsDisposed)
		{
		}
		return this.m_DialogResult;
	}

	/**
	 * Owner passed to ShowDialog(owner); _InitializationForm reads it only while building a dialog
	 * peer, so it has no effect once the peer exists.
	 */
	private Object form_owner;
	public DialogResult ShowDialog(IWin32Window owner)
	{
		form_owner = owner;
		return ShowDialog();
	}

	//#############################################################################################################################################
	// set_FormX 呈一一对应关系
	// 确保其中必须不要有 set(get) 嵌套关系，造成某些变量的值前后不相吻合
	//#############################################################################################################################################
	private void _RestoreMyProperties()
	{
		// --###--1,基本变量
		// m_AcceptButton  可能会影响 b_UseClientSize ?????
		if(m_Menu != null)
		{
			// The menu goes first so the menu strip is already part of the peer when the size
			// below is derived.
			this.SetMyMenu(m_Menu);
		}
		// Only whichever of client size and size was requested last is honoured.
		if(b__UseClientSize)
		{
			this.SetMyClientSize(m_ClientSize);
		}
		else{
			// An untouched 0 by 0 size falls back to the 300 by 300 default.
			if(m_Size.get_Width() == 0 && m_Size.get_Height() == 0){
				m_Size = m_DefaultSize;
			}
				this.SetMySize(m_Size);
		}
		// --###--2,属性变量
		if(m_AcceptButton != null)
		{
			this.SetMyAcceptButton(m_AcceptButton);
		}
		this.SetMyAutoScale(m_AutoScale);
		
	/******to do*/
		if(m_AutoScaleBaseSize != null)
		{
			this.SetMyAutoScaleBaseSize(m_AutoScaleBaseSize);
		}
		
		// AutoScroll is pushed into the base control on every restore, whether or not it was ever
		// set.
		this.SetMyAutoScroll(m_AutoScroll);
		if(m_CancelButton != null)
		{
			this.SetMyCancelButton(m_CancelButton);
		}

		if(m_CreateParams != null)
		{
			this.SetMyCreateParams(m_CreateParams);
		}
		if(m_DesktopBounds != null)
		{
			// Desktop bounds override the stored location and size and switch the form to size
			// mode.
			this.SetMyDesktopBounds(m_DesktopBounds);
		}
		//......................
		// 系统限制表单的位置 ！！
		this.SetMyLocation(m_Location);

		if(m_DesktopLocation != null)
		{
			// Applied after the plain location, so a desktop location wins over it.
			this.SetMyDesktopLocation(m_DesktopLocation);
		}
		if(m_FormBorderStyle != null)
		{
			this.SetMyFormBorderStyle(m_FormBorderStyle);
		}
		this.SetMyHelpButton(m_HelpButton);
	
/******to do*/
		if(m_Icon != null)
		{
			this.SetMyIcon(m_Icon);
		}

		if(m_MaximizedBounds != null)
		{
			this.SetMyMaximizedBounds(m_MaximizedBounds);
		}
		if(m_MaximumSize != null)
		{
			this.SetMyMaximumSize(m_MaximumSize);
		}

/******to do*/
		if(m_MergedMenu != null)
		{
			this.SetMyMergedMenu(m_MergedMenu);
		}
		if(m_MinimumSize != null)
		{
			this.SetMyMinimumSize(m_MinimumSize);
		}
		this.SetMyOpacity(m_Opacity);

// 效果同 m_TopMost 属性相同
// 要设定一个父表单方法使本对话框的 Owner 属性为父表单
		if(m_Owner != null)
		{
			// Linking the owner adds this form to the owner's owned list and raises it.
			this.SetMyOwner(m_Owner);
		}
		this.SetMyShowInTaskbar(m_ShowInTaskbar);
		if(m_SizeGripStyle != null)
		{
			this.SetMySizeGripStyle(m_SizeGripStyle);
		}
// 在颗粒叠加前设计的启示位置
// 参照 ShowInTaskbar 这个东东
	// a--
	// 此属性只有在 m_Owner == null 时才起作用
		//......................
		// 系统限制表单的位置 ！！
		this.SetMyStartPosition(m_StartPosition);

		// Start position has just been applied after size and location, so centring uses the final
		// m_Size and overrides any location set earlier.
		this.SetMyTabIndex(m_TabIndex);
		this.SetMyTopLevel(m_TopLevel);
		this.SetMyTopMost(m_TopMost);
		if(m_TransparencyKey != null)
		{
			this.SetMyTransparencyKey(m_TransparencyKey);
		}
/******to do*/
		this.SetMyWindowState(m_WindowState);
		
		// Title-bar buttons are applied last; for internal forms each of these three calls
		// rebuilds the same title bar from all three flags.
		this.SetMyControlBox(m_ControlBox);
		this.SetMyMaximizeBox(m_MaximizeBox);
		this.SetMyMinimizeBox(m_MinimizeBox);

	}

	//#############################################################################################################################################
	// JComponent 有关的
	//#############################################################################################################################################
	private void _RestoreOverrideProperties()
	{
		// The font is applied only when one was set on the form; otherwise the peer keeps the
		// look-and-feel font.
		if(m_Font != null)
		{
			this.SetMyFont(this.m_Font);
		}
		if(m_Name != null)
		{
			this.SetMyName(this.m_Name);
		}
		if(m_Text != null)
		{
			this.SetMyText(this.m_Text);
		}
	}

	//#############################################################################################################################################
	// set_ 的方法呈一一对应关系，若不是则说明有 set(get) 嵌套现像，某些由其他 set 函数对自身的变量进行的更改 
	// 会形成 bug
	//#############################################################################################################################################
	// 会影响 m__UseClientSize 属性
	private void SetMyAutoScroll(boolean b)
	{
		super.set_AutoScroll(b);
	}

	/**
	 * _AdjustSize works from m_ClientSize and b__UseClientSize, so those fields have to hold the
	 * wanted values before this call.
	 */
	private void SetMyClientSize(Size size)
	{
		this._AdjustSize();
	}

	/**
	 * Only internal frames have title-bar buttons controlled here; the other styles ignore the
	 * flag.
	 */
	private void SetMyControlBox(boolean b)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEINTERNALFORM:
			this.SetInternalFormTitleBar();
			break;
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		}
	}

   // frame 私有属性iNet没有实现 _CreateParams
	private void SetMyCreateParams(CreateParams createParams)
	{
	}

	private void SetMyDesktopBounds(rectangle rect)
	{
		if(rect == null)
		{
			return;
		}
		this.m_Location = new point(rect.x, rect.y);
		this.m_Size = new Size(rect.width, rect.height);
		this.b__UseClientSize = false;
		this.SetMyLocation(this.m_Location);
		this.SetMySize(this.m_Size);
	}

	private void SetMyDesktopLocation(point p)
	{
		this.m_Location = p;
		this.SetMyLocation(p);
	}

	/**
	 * Maps the numeric border style to resizability: frames and internal frames are locked by 1, 2
	 * and 5 and resizable with 4 and 6; dialogs are locked by 1, 2 and 3 and resizable with 4 and
	 * 5; other values, and every value for the plain-frame style, leave the peer as it is.
	 */
	private void SetMyFormBorderStyle(FormBorderStyle formBorderStyle)
	{
		int nStyle = (int)formBorderStyle.value__;
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEMDIFORM:
			switch(nStyle)
			{
			case 1:
			case 2:
			case 5:
				this.m__MdiForm.setResizable(false);
				break;
			case 4:
			case 6:
				this.m__MdiForm.setResizable(true);
				break;
			default:
				break;
			}
			break;

		case Form.STYLEINTERNALFORM:

			switch(nStyle)
			{
			case 1:
			case 2:
			case 5:
				this.m__InternalForm.setResizable(false);
				break;
			case 4:
			case 6:
				this.m__InternalForm.setResizable(true);
				break;
			// Internal frames reject 0 and 3, the values the exception messages name None and
			// FixedDialog.
			case 0:
				throw new NotSupportedException("Inner Form not supported style None");
			case 3:
				throw new NotSupportedException("Inner Form not supported style FixedDialog");
			default:
				break;
			}
			break;

		case Form.STYLEWINDOWFORM:
/* to do 必须是该关借于 AWT或swing */
			break;

		case Form.STYLEDIALOGFORM:		/* to do */
			switch(nStyle)
			{
			case 1:
			case 2:
			case 3:
				this.m__DialogForm.setResizable(false);
				break;
			case 4:
			case 5:
				this.m__DialogForm.setResizable(true);
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
	}

	private void SetMyHelpButton(boolean helpButton)
	{

	}

	private void SetMyIcon(icon i)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEMDIFORM:
			this.m__MdiForm.setIcon(i);
			break;
		case Form.STYLEINTERNALFORM:
			this.m__InternalForm.setIcon(i);
			break;
		case Form.STYLEWINDOWFORM:
			this.m__WindowForm.setIcon(i);
			break;
		case Form.STYLEDIALOGFORM:
			this.m__DialogForm.setIcon(i);
			break;
		default:
			break;
		}
	}

	private void SetMyMaximizeBox(boolean b)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		case Form.STYLEINTERNALFORM:
			this.SetInternalFormTitleBar();
			break;
		}
	}

	/**
	 * Only internal frames use it, and only the width and height become their maximum size; the
	 * rectangle's location is dropped.
	 */
	private void SetMyMaximizedBounds(rectangle rect)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		case Form.STYLEINTERNALFORM:
			this.m__InternalForm.setMaximumSize(new Dimension(rect.get_Width(), rect.get_Height()));
			break;
		}
	}

	/**
	 * Shares setMaximumSize with SetMyMaximizedBounds, so whichever runs later wins; in
	 * _RestoreMyProperties MaximumSize comes after.
	 */
	private void SetMyMaximumSize(Size size)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		case Form.STYLEINTERNALFORM:
			this.m__InternalForm.setMaximumSize(new Dimension(size.get_Width(), size.get_Height()));
			break;
		}
	}

	/**
	 * Internal frames keep no menu strip of their own; for other styles the menu's JMenuBar is
	 * placed in the north strip, the strip is shown, and _AdjustSize adds the bar's height to the
	 * form (client-size mode) or takes it from the content area (size mode).
	 */
	private void SetMyMenu(MainMenu menu)
	{
		if(menu == null){
			return;
		}
		if(this.m__FormStyle == this.STYLEINTERNALFORM)
		{
		}
		else
		{
			m__JPanel_JMenuBar.add(menu._GetJMenuBarPeer(), BorderLayout.CENTER);
			m__JPanel_JMenuBar.setVisible(true);
// 重新调整位置
			this._AdjustSize();
		}
	}

	/**
	 * A merged menu is shown through the same path as the main menu.
	 */
	private void SetMyMergedMenu(MainMenu menu)
	{
		this.SetMyMenu(menu);
	}

	private void SetMyMinimizeBox(boolean b)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		case Form.STYLEINTERNALFORM:
			this.SetInternalFormTitleBar();
			break;
		}
	}

	private void SetMyMinimumSize(Size size)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEDIALOGFORM:
		case Form.STYLEMDIFORM:
		case Form.STYLEWINDOWFORM:
			break;
		case Form.STYLEINTERNALFORM:
			this.m__InternalForm.setMinimumSize(new Dimension(size.get_Width(), size.get_Height()));
			break;
		}
	}

	private void SetMyOpacity(double opacity)
	{

	}

	/**
	 * A non-null owner adds this form to the owner's owned list and raises it; a null argument
	 * removes this form from the current owner's list.
	 */
	private void SetMyOwner(Form form)
	{
		if(form == null)
		{
			if(this.m_Owner != null)
			{
// 应该会清除这个 this
				this.m_Owner.RemoveOwnedForm(this);
			}
		}
		else
		{
// 这里应该包括具备为其两个方向指向
			form.AddOwnedForm(this);
		}
	}

	private void SetMyShowInTaskbar(boolean b)
	{
	}

	/**
	 * Like SetMyClientSize, the argument is not read; m_Size must already hold the wanted size.
	 */
	private void SetMySize(Size size)
	{
		this._AdjustSize();
	}

	private void SetMySizeGripStyle(SizeGripStyle sizeGripStyle)
	{
	}

	/**
	 * Value 1 centres non-internal windows and value 4 centres only dialogs, both against the
	 * screen size captured at class load; a 300 by 300 form on a 1920 by 1080 screen goes to (810,
	 * 390). Only the peer is moved; m_Location is not written here.
	 */
	private void SetMyStartPosition(FormStartPosition startPosition)
	{
		switch ((int)startPosition.value__)
		{
		case 1:		// 屏幕居中
			switch(this.m__FormStyle)
			{
			case Form.STYLEDEFAULTFORM:
			case Form.STYLEDIALOGFORM:	/* to do */
			case Form.STYLEMDIFORM:
			case Form.STYLEWINDOWFORM:
				this.SetMyLocation(new point((this.s_ScreenWidth - this.m_Size.get_Width  ()) / 2,
											 (this.s_ScreenHeight- this.m_Size.get_Height ()) / 2));
				break;
			case Form.STYLEINTERNALFORM:
			default:
				break;
			}
			break;

		case 4:		// 对话框居中
			if(this.m__FormStyle == Form.STYLEDIALOGFORM)
			{
				this.SetMyLocation(new point((this.s_ScreenWidth - this.m_Size.get_Width  ()) / 2,
											 (this.s_ScreenHeight- this.m_Size.get_Height ()) / 2));
			}
			break;

		default:
			break;
		}
	}

	private void SetMyTabIndex(int nTabIndex)
	{
	}

	private void SetMyTopLevel(boolean b)
	{
	}

	private void SetMyTopMost(boolean b)
	{
	}

	private void SetMyTransparencyKey(color transparencyKey)
	{
	}

	/**
	 * For internal frames the argument is ignored and m_WindowState is read back from the peer
	 * (maximised or iconified, otherwise left as is); for frames only Maximized acts, by OR-ing
	 * MAXIMIZED_BOTH into the extended state; dialogs and plain frames ignore it.
	 */
	private void SetMyWindowState(FormWindowState formWindowState)
	{
// !!!! m_WindowState 属性使用状况如此的特殊如下
		switch(this.m__FormStyle)
		{
		case Form.STYLEINTERNALFORM:
			if(m__InternalForm.isMaximum()){
				m_WindowState = FormWindowState.Maximized;
			}
			else if(m__InternalForm.isIcon()){
				m_WindowState = FormWindowState.Minimized;
			}
			break;

// FormWindowState.Maximized 改变 ExtendedState ?????
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEMDIFORM:
			if(formWindowState.value__ == FormWindowState.Maximized.value__){
				m__MdiForm.setExtendedState(MDIForm.MAXIMIZED_BOTH | m__MdiForm.getExtendedState());
			}
			break;

		case Form.STYLEDIALOGFORM:
			break;
		case Form.STYLEWINDOWFORM:
			break;
		}
	}

	// ===*===*===*===
	private font			m_Font			=null;

	/**
	 * Falls back to the inherited font until a font is set on the form.
	 */
	public font get_Font()
	{
/******to do*/
		if(m_Font == null){
			return super.get_Font();
		}
		return this.m_Font;
	}

	/**
	 * Null and an equal font are ignored. In the restore phase the incoming font is dropped and
	 * the stored one reapplied; before it the font is only stored; after it the font is stored and
	 * applied to the peer.
	 */
	public void set_Font(font m_Font)
	{
		if(m_Font == null){
			return;
		}
		if(this.m_Font != null)
		{
			if(m_Font.Equals(this.m_Font)){
				return;
			}
		}

		switch(m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Font = m_Font;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Font != null){
				this.SetMyFont(this.m_Font);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Font = m_Font;
			this.SetMyFont(this.m_Font);
			break;
		}
	}

	/**
	 * Starts at (0, 0); MDI children get their cascade offset here in _SetMdiParent, and
	 * componentMoved keeps it in step with the peer.
	 */
	private point			m_Location			= new point(0,0);

	public point get_Location()
	{
		return this.m_Location;
	}

	/**
	 * Null and the current location are ignored; otherwise the same three-state rule as set_Font
	 * applies.
	 */
	public void set_Location(point m_Location)
	{
		if(m_Location == null || m_Location.Equals(this.m_Location))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Location = m_Location;
			break;

		case PROPERTIESRESTORING:
			this.SetMyLocation(this.m_Location);
			break;

		case PROPERTIESRESTORED:
			this.m_Location = m_Location;
			this.SetMyLocation(this.m_Location);
			break;
		}
	}

	private String			m_Name				="";

	public String get_Name()
	{
		return this.m_Name;
	}

	public void set_Name(String m_Name)
	{
		if(m_Name == null || m_Name.equals(this.m_Name))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Name = m_Name;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Name != null){
				this.SetMyName(this.m_Name);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Name = m_Name;
			this.SetMyName(this.m_Name);
			break;
		}
	}

	// BorderStyle.FixedSingle !!!!
	private String			m_Text				="";

	public String get_Text()
	{
		return this.m_Text;
	}

	public void set_Text(String m_Text)
	{
		if(m_Text == null || m_Text.equals(this.m_Text))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Text = m_Text;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Text != null){
				this.SetMyText(this.m_Text);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Text = m_Text;
			this.SetMyText(this.m_Text);
			break;
		}
	}



	// 没什么用处
	private boolean			m_Visible			=false;

	public boolean get_Visible()
	{
		return this.m_Visible;
	}

	/**
	 * m_Visible records the request in every state. Before the first show _SetVisible does the
	 * lazy build and restore; during the restore phase the request is only recorded; afterwards it
	 * shows or hides the peer. The base control's visibility is updated in all cases.
	 */
	public void set_Visible(boolean m_Visible)
	{
		this.m_Visible					=m_Visible;
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this._SetVisible(m_Visible);
			break;
		case PROPERTIESRESTORING:
// 被设为 false,就看不到表单了
			break;
		case PROPERTIESRESTORED:
				this._SetVisible(m_Visible);
			break;
		}
/******to do*/
		super.set_Visible(m_Visible);
	}


	/**
	 * These peer setters need a built peer, so they may run only from the restore phase onward.
	 */
	private void SetMyFont(font f)
	{
		this._Get_JavaPeer(this.m__FormStyle).setFont(f.peer);
	}

	private void SetMyLocation(point p)
	{
		this._Get_JavaPeer(this.m__FormStyle).setLocation(p.get_X(), p.get_Y());
	}

	private void SetMyName(String n)
	{
		this._Get_JavaPeer(this.m__FormStyle).setName(n);
	}

	/**
	 * The plain-frame style gets no title; the other peers receive it through setTitle.
	 */
	private void SetMyText(String s)
	{
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:	// JFrame / JFrame / JFrame
		case Form.STYLEMDIFORM:
			this.m__MdiForm.setTitle(s);
			break;
		case Form.STYLEINTERNALFORM:// JDesktopPane / JInternalFrame
			this.m__InternalForm.setTitle(s);
			break;
		case Form.STYLEWINDOWFORM:	// JFrame / JFrame
			break;
		case Form.STYLEDIALOGFORM:	// JDialog / JDialog
			this.m__DialogForm.setTitle(s);
			break;
		}
	}

	/**
	 * Without a control box the internal frame has no maximise, minimise or close button; with
	 * one, close is offered and the other two follow their flags.
	 */
	private void SetInternalFormTitleBar()
	{
		if(this.m__FormStyle != Form.STYLEINTERNALFORM){
			return;
		}
		if(!this.m_ControlBox){
			m__InternalForm.setMaximizable(false);
			m__InternalForm.setIconifiable(false);
			m__InternalForm.setClosable(false);
		}
		else{
			m__InternalForm.setMaximizable(m_MaximizeBox);
			m__InternalForm.setIconifiable(m_MinimizeBox);
			m__InternalForm.setClosable(true);
		}
	}

	//#############################################################################################################################################
	// abstract function
	//#############################################################################################################################################
	public void Show()
	{
		this.set_Visible(true);
	}

	public void Hide()
	{
		this.set_Visible(false);
	}
//#############################################################################################################################################
//
//#############################################################################################################################################
	public IButtonControl get_AcceptButton()
	{
		return this.m_AcceptButton;
	}

	/**
	 * A null button is ignored, so this setter cannot clear an accept button once set.
	 */
	public void set_AcceptButton(IButtonControl acceptButton)
	{
		if(acceptButton == null)
		{
			return;
		}
		switch(m__Properties)
		{
		case PROPERTIESDUP:
			this.m_AcceptButton		= acceptButton;
			break;
		case PROPERTIESRESTORING:
			if(this.m_AcceptButton != null)
			{
				this.SetMyAcceptButton(this.m_AcceptButton);
			}
			break;
		case PROPERTIESRESTORED:
			/*******中心问题*******/
			this.m_AcceptButton		= acceptButton;		// acceptButton：button
			this.SetMyAcceptButton(this.m_AcceptButton);
			break;
     	}
	}

   public static Form get_ActiveForm()
   {
      return s_ActiveForm;
   }

	public Form get_ActiveMdiChild()
	{
		return this.m_ActiveMdiChild;
	}

	public boolean get_AutoScale()	{	return this.m_AutoScale;	}

	public void set_AutoScale(boolean autoScale)
	{
		switch(m__Properties)
		{
		case PROPERTIESDUP:
			this.m_AutoScale		= autoScale;
			break;
		case PROPERTIESRESTORING:
			this.SetMyAutoScale(this.m_AutoScale);
			break;
		case PROPERTIESRESTORED:
			this.m_AutoScale		= autoScale;	
			this.SetMyAutoScale(this.m_AutoScale);
			break;
		}
	}

	public Size get_AutoScaleBaseSize()	{	return this.m_AutoScaleBaseSize;	}

	public void set_AutoScaleBaseSize(Size autoScaleBaseSize)
	{
		if(autoScaleBaseSize == null || autoScaleBaseSize.Equals(this.m_AutoScaleBaseSize))
		{
			return;
		}
		switch(m__Properties)
		{
		case PROPERTIESDUP:
			this.m_AutoScaleBaseSize		= autoScaleBaseSize;
			break;
		case PROPERTIESRESTORING:
			if(this.m_AutoScaleBaseSize != null)
			{
				this.SetMyAutoScaleBaseSize(this.m_AutoScaleBaseSize);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_AutoScaleBaseSize		= autoScaleBaseSize;
			this.SetMyAutoScaleBaseSize(this.m_AutoScaleBaseSize);
			break;
		}
	}

	public boolean get_AutoScroll()
	{
		return this.m_AutoScroll;
	}

	public void set_AutoScroll(boolean autoScroll)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_AutoScroll		= autoScroll;
			break;
		case PROPERTIESRESTORING:
			this.SetMyAutoScroll(this.m_AutoScroll);
			break;
		case PROPERTIESRESTORED:
			this.m_AutoScroll		= autoScroll;
			this.SetMyAutoScroll(this.m_AutoScroll);
			break;
		}
	}

	public IButtonControl get_CancelButton()	{	return this.m_CancelButton;	}

	public void set_CancelButton(IButtonControl cancelButton)
	{
		if(cancelButton == null)
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_CancelButton		= cancelButton;
			break;
		case PROPERTIESRESTORING:
			if(this.m_CancelButton != null)
			{
				this.SetMyCancelButton(this.m_CancelButton);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_CancelButton		= cancelButton;
			this.SetMyCancelButton(this.m_CancelButton);
			break;
		}
	}

	public Size get_ClientSize_Form()
	{
		return this.m_ClientSize;
	}

/* to do */
	public void set_ClientSize_Form(Size clientSize)
	{
		// The mode flag changes before the state switch, even in the restore phase where the
		// incoming size is dropped; _AdjustSize then uses whatever m_ClientSize already holds.
		if(clientSize == null || clientSize.Equals(this.m_ClientSize))
		{
			return;
		}
		this.b__UseClientSize = true;
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_ClientSize		= clientSize;
			break;
		case PROPERTIESRESTORING:
			this.SetMyClientSize(this.m_ClientSize);
			break;
		case PROPERTIESRESTORED:
			this.m_ClientSize		= clientSize;
			this.SetMyClientSize(this.m_ClientSize);
			break;
		}
	}

	public boolean get_ControlBox()
	{
		return this.m_ControlBox;
	}

	public void set_ControlBox(boolean controlBox)
	{
		switch(m__Properties)
		{
		case PROPERTIESDUP:
			this.m_ControlBox		= controlBox;
			break;
		case PROPERTIESRESTORING:
			this.SetMyControlBox(this.m_ControlBox);
			break;
		case PROPERTIESRESTORED:
			this.m_ControlBox		= controlBox;
			this.SetMyControlBox(this.m_ControlBox);
			break;
		}
	}

   // 私有属性iNet没有实现
	protected CreateParams get_CreateParams()
	{
		return this.m_CreateParams;
	}

   // iNet 没有实现
	protected ImeMode get_DefaultImeMode()
	{
		return ImeMode.NoControl;
	}

   // iNet 没有实现
	protected Size get_DefaultSize()
	{
		return new Size(300, 300);
	}

	public rectangle get_DesktopBounds()
	{
		return this.m_DesktopBounds;
	}

	public void set_DesktopBounds(rectangle desktopBounds)
	{
		if(desktopBounds == null ||
		   desktopBounds.Equals(this.m_DesktopBounds))
		{
			return;
		}

		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_DesktopBounds		= desktopBounds;
			break;
		case PROPERTIESRESTORING:
			if(this.m_DesktopBounds != null)
			{
				this.SetMyDesktopBounds(this.m_DesktopBounds);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_DesktopBounds		= desktopBounds;
			this.SetMyDesktopBounds(this.m_DesktopBounds);
			break;
		}
	}

	public point get_DesktopLocation()
	{
		return this.m_DesktopLocation;
	}

	public void set_DesktopLocation(point desktopLocation)
	{
		if(desktopLocation == null ||
		   desktopLocation.Equals(this.m_DesktopLocation))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_DesktopLocation		= desktopLocation;
			break;
		case PROPERTIESRESTORING:
			if(this.m_DesktopLocation != null)
			{
				this.SetMyDesktopLocation(this.m_DesktopLocation);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_DesktopLocation		= desktopLocation;
			this.SetMyDesktopLocation(this.m_DesktopLocation);
			break;
		}
	}

	public FormBorderStyle get_FormBorderStyle()
	{
		return this.m_FormBorderStyle;
	}

	/**
	 * Before the first show, 0 turns the form into a plain-frame window and 3 into a dialog,
	 * building the peer at once; because the peer then exists, a later set_IsMdiContainer or
	 * set_MdiParent on the same form throws. Other values are only stored.
	 */
	public void set_FormBorderStyle(FormBorderStyle formBorderStyle)
	{
		if(formBorderStyle == null){
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
// 在第一次表单懒惰初始化中判断属性
			this.m_FormBorderStyle		= formBorderStyle;
			if(formBorderStyle.value__ == 0L){
// 若此属性为 FormBorderStyle.None 即表明其表单为普通窗口
				this._SetWindowForm();
			}
			else if(formBorderStyle.value__ == 3L){
// 若此属性为 FormBorderStyle.FixedDialog 即表明其表单为对话框
				this._SetDialogForm();
			}
			break;
		case PROPERTIESRESTORING:
			if(this.m_FormBorderStyle != null)
			{
				this.SetMyFormBorderStyle(this.m_FormBorderStyle);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_FormBorderStyle		= formBorderStyle;
			this.SetMyFormBorderStyle(this.m_FormBorderStyle);
			break;
		}
	}

	public boolean get_HelpButton()
	{
		return this.m_HelpButton;
	}

	public void set_HelpButton(boolean helpButton)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_HelpButton		= helpButton;
			break;
		case PROPERTIESRESTORING:
			this.SetMyHelpButton(this.m_HelpButton);
			break;
		case PROPERTIESRESTORED:
			this.m_HelpButton		= helpButton;
			this.SetMyHelpButton(this.m_HelpButton);
			break;
		}
	}

	public icon get_Icon()
	{
		return this.m_Icon;
	}

	/**
	 * In the store-only state the opening block saves the first non-null icon, and the equality
	 * check that follows then returns; a second, different icon reaches the switch and replaces
	 * it.
	 */
	public void set_Icon(icon i)
	{
/* to do */
		if(this.m_Icon == null && this.m__Properties == PROPERTIESDUP){
// 保存图标到 Form 属性中去
			this.m_Icon = i;
		}
		if(i == null || (this.m_Icon != null && i.Equals(this.m_Icon)))
		{
			return;
		}

		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Icon					= i;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Icon != null)
			{
				this.SetMyIcon(this.m_Icon);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Icon					= i;
			this.SetMyIcon(this.m_Icon);
			break;
		}
	}

	/**
	 * True for the internal-frame style, which _SetMdiParent sets.
	 */
	public boolean get_IsMdiChild()
	{
		if(m__FormStyle == Form.STYLEINTERNALFORM){
			return true;
		}
		return false;
	}

	public boolean get_IsMdiContainer()
	{
		return this.m_IsMdiContainer;
	}

	/**
	 * Before the first show this builds the peer at once, and it throws if a peer already exists;
	 * after the first show the call is ignored.
	 */
	public void set_IsMdiContainer(boolean isMdiContainer)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this._SetIsMdiContainer(isMdiContainer);
			break;
		case PROPERTIESRESTORING:
			break;
		case PROPERTIESRESTORED:
			break;
		}
	}

	public boolean get_KeyPreview()	{	return this.m_KeyPreview;	}

	public void set_KeyPreview(boolean keyPreview)	{	this.m_KeyPreview = keyPreview;	}

	public boolean get_MaximizeBox()	{	return this.m_MaximizeBox;	}

	public void set_MaximizeBox(boolean maximizeBox)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_MaximizeBox		= maximizeBox;
			break;
		case PROPERTIESRESTORING:
			this.SetMyMaximizeBox(this.m_MaximizeBox);
			break;
		case PROPERTIESRESTORED:
			this.m_MaximizeBox		= maximizeBox;
			this.SetMyMaximizeBox(this.m_MaximizeBox);
			break;
		}
	}

	protected rectangle get_MaximizedBounds()	{	return this.m_MaximizedBounds;	}

	protected void set_MaximizedBounds(rectangle maximizedBounds)
	{
		if(maximizedBounds == null || maximizedBounds.Equals(this.m_MaximizedBounds))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_MaximizedBounds		= maximizedBounds;
			break;
		case PROPERTIESRESTORING:
			if(this.m_MaximizedBounds != null)
			{
				this.SetMyMaximizedBounds(this.m_MaximizedBounds);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_MaximizedBounds		= maximizedBounds;
			this.SetMyMaximizedBounds(this.m_MaximizedBounds);
			break;
		}
	}

	public Size get_MaximumSize()	{	return this.m_MaximumSize;	}

	public void set_MaximumSize(Size maximumSetting)
	{
		if(maximumSetting == null || maximumSetting.Equals(this.m_MaximumSize))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_MaximumSize	= maximumSetting;
			break;
		case PROPERTIESRESTORING:
			if(this.m_MaximumSize != null)
			{
				this.SetMyMaximumSize(this.m_MaximumSize);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_MaximumSize	= maximumSetting;
			this.SetMyMaximumSize(this.m_MaximumSize);
			break;
		}
	}

	/**
	 * Array copy in registration order; disposing a child removes it from the underlying list.
	 */
	public Form[] get_MdiChildren()
	{
		return (Form[])this.al__ChildrenForm.toArray(new Form[0]);
	}

	public Form get_MdiParent()	{	return this.m_MdiParent;	}

	/**
	 * Null and the form itself are ignored. Before the first show this builds the internal-frame
	 * peer and attaches it to the parent's desktop; after it the call has no effect.
	 */
	public void set_MdiParent(Form mdiParent)
	{
		if(mdiParent == null || mdiParent.Equals(this))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this._SetMdiParent(mdiParent);
		case PROPERTIESRESTORING:
			break;
		case PROPERTIESRESTORED:
			break;
		}
	}

	public MainMenu get_Menu()	{	return this.m_Menu;	}

	/**
	 * The menu is bound to this form before the state switch, so even a menu dropped during the
	 * restore phase keeps its form reference.
	 */
	public void set_Menu(MainMenu menu)
	{
		if(menu == null || menu.Equals(this.m_Menu))
		{
			return;
		}
		menu._SetForm(this);		// 设置父类 Form
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Menu		= menu;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Menu != null)
			{
				this.SetMyMenu(this.m_Menu);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Menu		= menu;
			this.SetMyMenu(this.m_Menu);
			break;
		}
	}

	public MainMenu get_MergedMenu()	{	return this.m_MergedMenu;	}

	public boolean get_MinimizeBox()	{	return this.m_MinimizeBox;	}

	public void set_MinimizeBox(boolean minimizeBox)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_MinimizeBox		= minimizeBox;
			break;
		case PROPERTIESRESTORING:
			this.SetMyMinimizeBox(this.m_MinimizeBox);
			break;
		case PROPERTIESRESTORED:
			this.m_MinimizeBox		= minimizeBox;
			this.SetMyMinimizeBox(this.m_MinimizeBox);
			break;
		}
	}

	public Size get_MinimumSize()	{	return this.m_MinimumSize;	}

	public void set_MinimumSize(Size minimumSize)
	{
		if(minimumSize == null || minimumSize.Equals(this.m_MinimumSize))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_MinimumSize	= minimumSize;
			break;
		case PROPERTIESRESTORING:
			if(this.m_MinimumSize != null)
			{
				this.SetMyMinimumSize(this.m_MinimumSize);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_MinimumSize	= minimumSize;
			this.SetMyMinimumSize(this.m_MinimumSize);
			break;
		}
	}

	/**
	 * True for any dialog-style form, whether or not it is currently shown.
	 */
	public boolean get_Modal()
	{
		if(m__FormStyle == Form.STYLEDIALOGFORM){
			return true;
		}
		return false;
	}

	public double get_Opacity()			{	return this.m_Opacity;	}

	public void set_Opacity(double opacity)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Opacity		= opacity;
			break;
		case PROPERTIESRESTORING:
			this.SetMyOpacity(this.m_Opacity);
			break;
		case PROPERTIESRESTORED:
			this.m_Opacity		= opacity;
			this.SetMyOpacity(this.m_Opacity);
			break;
		}
	}

	public Form[] get_OwnedForms()		{	return this.m_OwnedForms;	}

	public Form get_Owner()				{	return this.m_Owner;	}

	/**
	 * Before the first show the owner is only recorded; _RestoreMyProperties links it later.
	 */
	public void set_Owner(Form owner)
	{
		if(owner == null || owner.Equals(this.m_Owner))
		{
			return;
		}
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Owner		=owner;
			break;
		case PROPERTIESRESTORING:
			if(this.m_Owner != null)
			{
				this.SetMyOwner(this.m_Owner);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_Owner		=owner;
/* to do */
			this.SetMyOwner(this.m_Owner);
			break;
		}
	}

	public boolean get_ShowInTaskbar()	{	return this.m_ShowInTaskbar;	}

	public void set_ShowInTaskbar(boolean showInTaskbar)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_ShowInTaskbar	= showInTaskbar;
			break;
		case PROPERTIESRESTORING:
			this.SetMyShowInTaskbar(this.m_ShowInTaskbar);
			break;
		case PROPERTIESRESTORED:
			this.m_ShowInTaskbar	= showInTaskbar;
			this.SetMyShowInTaskbar(this.m_ShowInTaskbar);
			break;
		}
	}

   public Size get_Size_Form()		{	return this.m_Size;	}

	/**
	 * Switches to whole-size mode; after the first show the peer is resized at once through
	 * _AdjustSize and the client size is measured again.
	 */
	public void set_Size_Form(Size size)
	{
		if(size == null || size.Equals(this.m_Size))
		{
			return;
		}
		this.b__UseClientSize = false;
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_Size		= size;
			break;
		case PROPERTIESRESTORING:
			this.SetMySize(this.m_Size);		// _AdjustSize
			break;
		case PROPERTIESRESTORED:
			this.m_Size		= size;
			this.SetMySize(this.m_Size);		// _AdjustSize
			break;
		}
	}

	public SizeGripStyle get_SizeGripStyle()
	{
		return this.m_SizeGripStyle;
	}

	public void set_SizeGripStyle(SizeGripStyle sizeGripStyle)
	{
		if(sizeGripStyle == null || sizeGripStyle.Equals(this.m_SizeGripStyle))
		{
			return;
		}

		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_SizeGripStyle		= sizeGripStyle;
			break;
		case PROPERTIESRESTORING:
			this.SetMySizeGripStyle(this.m_SizeGripStyle);
			break;
		case PROPERTIESRESTORED:
			this.m_SizeGripStyle		= sizeGripStyle;
			this.SetMySizeGripStyle(this.m_SizeGripStyle);
			break;
		}
	}

	public FormStartPosition get_StartPosition()
	{
		return this.m_StartPosition;
	}

	public void set_StartPosition(FormStartPosition startPosition)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_StartPosition		= startPosition;
			break;
		case PROPERTIESRESTORING:
// to do
			this.SetMyStartPosition(this.m_StartPosition);
			break;
		case PROPERTIESRESTORED:
			this.m_StartPosition		= startPosition;
			this.SetMyStartPosition(this.m_StartPosition);
			break;
		}
	}

	public int get_TabIndex_Form()
	{
		return this.m_TabIndex;
	}

	public void set_TabIndex_Form(int tabIndex)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_TabIndex			= tabIndex;
			break;
		case PROPERTIESRESTORING:
// to do
			this.SetMyTabIndex(this.m_TabIndex);
			break;
		case PROPERTIESRESTORED:
			this.m_TabIndex			= tabIndex;
			this.SetMyTabIndex(this.m_TabIndex);
			break;
		}
	}

	public boolean get_TopLevel()
	{
		return this.m_TopLevel;
	}

	public void set_TopLevel(boolean topLevel)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_TopLevel			= topLevel;
			break;
		case PROPERTIESRESTORING:
// to do
			this.SetMyTopLevel(this.m_TopLevel);
			break;
		case PROPERTIESRESTORED:
			this.m_TopLevel			= topLevel;
			this.SetMyTopLevel(this.m_TopLevel);
			break;
		}
	}

	public boolean get_TopMost()
	{
		return this.m_TopMost;
	}

	public void set_TopMost(boolean topMost)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_TopMost			= topMost;
			break;
		case PROPERTIESRESTORING:
// to do
			this.SetMyTopMost(this.m_TopMost);
			break;
		case PROPERTIESRESTORED:
			this.m_TopMost			= topMost;
			this.SetMyTopMost(this.m_TopMost);
			break;
		}
	}

	public color get_TransparencyKey()
	{
		return this.m_TransparencyKey;
	}

	public void set_TransparencyKey(color transparencyKey)
	{
		if(transparencyKey == null || transparencyKey.Equals(this.m_TransparencyKey))
		{
			return;
		}

		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_TransparencyKey		= transparencyKey;
			break;
		case PROPERTIESRESTORING:
			if(this.m_TransparencyKey != null)
			{
				this.SetMyTransparencyKey(this.m_TransparencyKey);
			}
			break;
		case PROPERTIESRESTORED:
			this.m_TransparencyKey		= transparencyKey;
			this.SetMyTransparencyKey(this.m_TransparencyKey);
			break;
		}
	}

	public FormWindowState get_WindowState()
	{
		return this.m_WindowState;
	}

	/**
	 * From the restore phase on, an internal form's state comes from its peer, not from
	 * windowState.
	 */
	public void set_WindowState(FormWindowState windowState)
	{
		switch(this.m__Properties)
		{
		case PROPERTIESDUP:
			this.m_WindowState		= windowState;
			break;
		case PROPERTIESRESTORING:
			this.SetMyWindowState(m_WindowState);
			break;
		case PROPERTIESRESTORED:
			this.m_WindowState		= windowState;	// 对 m_WindowState 属性有影响
			this.SetMyWindowState(m_WindowState);	// 使用特殊
			break;
		}
	}

	//#############################################################################################################################################
	public void Activate()
	{
		if(this.m__FormStyle == Form.STYLEINTERNALFORM)
		{
			try			{
				m__InternalForm.setSelected(true);		// !!
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
		else
		{
			this.BringToFront();		///???????
		}
	}

	// 激活 MDI 子表单
	protected void ActivateMdiChild(Form form)
	{
		// Acts only when the given form is an internal frame; other forms are left alone.
		if(form.m__FormStyle == Form.STYLEINTERNALFORM)
		{
			try
			{
				form.m__InternalForm.setSelected(true);		// !!
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}


	// 保存的是直接子表单，而不是本 MDI 子表单继承的孙表单
	public void AddOwnedForm(Form ownedForm)
	{
		// Duplicates are not checked, so adding the same form twice lists it twice; the owned form
		// is raised after being added, which needs its peer to exist.
		if(ownedForm == null)
		{
			return;
		}

		if(this.m_OwnedForms != null)
		{
			Vector list = new Vector(this.m_OwnedForms.length + 1);
			for(int index = 0; index < this.m_OwnedForms.length; index++){
				list.add(this.m_OwnedForms[index]);
			}
			list.add(ownedForm);
/*************************************************************************/
			this.m_OwnedForms = (Form[])list.toArray(new Form[0]);
/*************************************************************************/
		}
		else
		{
			this.m_OwnedForms	= new Form[1];
			this.m_OwnedForms[0]= ownedForm;
		}
		ownedForm.BringToFront();
	}

	/**
	 * Removes the first matching entry; when the last one goes the array becomes null again,
	 * matching the never-owned state.
	 */
	public void RemoveOwnedForm(Form ownedForm)
	{
		if(this.m_OwnedForms == null){
			return;
		}

		Vector list = new Vector(this.m_OwnedForms.length);
		for(int index = 0; index < this.m_OwnedForms.length; index++){
			list.add(this.m_OwnedForms[index]);
		}

		if(list.remove(ownedForm))
		{
/*************************************************************************/
			this.m_OwnedForms = (list.size() == 0 ? null : (Form[])list.toArray(new Form[0]));
/*************************************************************************/
		}
	}

	/**
	 * Goes straight to disposal; Closing handlers are consulted only when the peer's own close
	 * control is used.
	 */
	public void Close()
	{
// 触发 onClosing 事件的操作
		this.Dispose(true);
	}

	/**
	 * Hides and disposes the peer for the current style. Internal forms also leave the parent's
	 * child list; the other styles end the application through Application.Exit when
	 * _SetAllowQuit(true) was called.
	 */
	public void Dispose()
	{
		m_Disposing = true;

		switch(this.m__FormStyle)
		{
// 在 默认 模式下，必须设置 _AllowQuit 才能退出程序
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEMDIFORM:
			if(m__MdiForm != null)
			{
				m__MdiForm.setVisible(false);

				m__MdiForm.dispose();
			}
			m_IsDisposed = true;
			if(this._AllowQuit){
				Application.Exit();
			}
			m_Disposing = false;
			break;

		case Form.STYLEINTERNALFORM:
			m__InternalForm.setVisible(false);
			m__InternalForm.dispose();
			this.m_MdiParent.al__ChildrenForm.remove(this);
			m_IsDisposed	= true;
			break;

		case Form.STYLEWINDOWFORM:
			m__WindowForm.setVisible(false);
			m__WindowForm.dispose();
			m_IsDisposed	= true;
			if(this._AllowQuit){
				Application.Exit();
			}
			break;

		case Form.STYLEDIALOGFORM:
			m__DialogForm.setVisible(false);
			m__DialogForm.dispose();
			if(m__DialogForm.frame == null){
// 问题就出在这里,如果这不是一个ShowDialog类型窗口,那么它的父窗口 frame 永远不能被 dispose()
// 应该设置如下
				m__DialogForm.frame = JOptionPane.getFrameForComponent(m__DialogForm);
			}
			m_IsDisposed	= true;
			if(this._AllowQuit)	{
				Application.Exit();
			}
			try{
				m__DialogForm.finalize();		//????
			}
			catch(Throwable ex){}
			break;
		}
	}

	/**
	 * Off by default, so disposing a form leaves the application running unless the caller opts
	 * in.
	 */
	private boolean _AllowQuit = false;
	public void _SetAllowQuit(boolean b)
	{
		_AllowQuit = b;
	}

	/**
	 * With disposing true the peer is torn down first and then the base class runs; with false
	 * only the base class runs.
	 */
	protected void Dispose(boolean disposing)
	{
		if(disposing){
			Dispose();
		}
		super.Dispose(disposing);
	}

	/* to do */
	public void LayoutMdi(MdiLayout value)
	{
		int index;
		int visibleCount				    =0;
		int count						    =al__ChildrenForm.size();
		boolean hasIcon					 	=false;

		// Works only on an MDI container; iconified children reserve a 24-pixel strip at the
		// bottom, and hidden or iconified children are not moved.
		if(value == null){
			return;
		}

		if(m__MdiPanel == null){
			return;
		}

		// First pass counts visible, non-iconified children; with none there is nothing to
		// arrange.
		for(index = 0; index < count; index++)
		{
			Form childForm = (Form)al__ChildrenForm.get(index);
			if(childForm.m__InternalForm.isVisible())
			{
				if(childForm.m__InternalForm.isIcon())
				{
					hasIcon = true;
				}
				else
				{
					visibleCount++;
				}
			}
		}

		if(visibleCount == 0){
			return;
		}

		int width						= m__MdiPanel.getWidth();
		int height						= m__MdiPanel.getHeight();
		if(hasIcon){
			height						-= 24;
		}

		// A panel not yet laid out (zero size), or one whose height the icon strip uses up, stops
		// the layout.
		if(width <= 0 || height <= 0)
		{
			return;
		}

// 排列图标
		if(value.value__ == 3L)
		{
			// Value 3, the arrange-icons case, only refreshes the desktop pane's preferred size
			// and moves no children.
			this.m__MdiPanel.get_ExtendJDesktopPane().Adjust_PreferredSize();
			return;
		}

// 层叠
		if(value.value__ == 0L)
		{
// 每列可层叠的表单数由可用高度决定
		int nPerColumn = height / (CASCADE_STEP_LENGTH * 3) + 1;
		// Cascade: each group holds height / (3 × 22) + 1 windows, each offset 22 pixels down and
		// right from the previous, all sharing one size shrunk by the total offset plus 5. An 800
		// by 500 panel gives 500 / 66 + 1 = 8 per group and size 800 - 154 - 5 = 641 by 500 - 154
		// - 5 = 341; the ninth window restarts at (0, 0).
		int current_width_i		= width  - CASCADE_STEP_LENGTH * (nPerColumn - 1) - 5;
		int current_height_i	= height - CASCADE_STEP_LENGTH * (nPerColumn - 1) - 5;

		index = 0;
		int i = 0;
		while(index != count)
		{
			Form childForm	= (Form)al__ChildrenForm.get(index++);

			if(childForm.m__InternalForm.isVisible() && !childForm.m__InternalForm.isIcon())
			{
				int current_i	= (i % nPerColumn);
				point location		= new point
				(
					CASCADE_STEP_LENGTH * current_i,
					CASCADE_STEP_LENGTH * current_i
				);

				Size size		= new Size
				(
					current_width_i,
					current_height_i
				);

				// Set through the public setters, so a child not yet shown only records the new
				// bounds and a shown one moves at once.
				childForm.set_Location(location);
				childForm.set_Size_Form(size);
				try
				{
					// Each cascaded child is selected in turn, so the last one processed ends up
					// active and on top.
					childForm.m__InternalForm.setSelected(true);		// !!
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				i++;
			}
		}
			return;
		}


		int row;
		int column;
		int columnIndex;
		int columnEnd = 0;
		int rowEnd = 0;
		int xCoordinate;
		int yCoordinate;
		int tileWidth;
		int tileHeight;

		// Values 1 and 2 tile; any other value leaves columnEnd at 0, so the loop below places
		// nothing.
		boolean bTileHorizontal = (value.value__ == 1L);
		boolean bTileVertical   = (value.value__ == 2L);

		// Grid: nSqrt = floor(sqrt(n)) and nQuotient = n / nSqrt; horizontal uses nSqrt columns of
		// nQuotient rows, vertical uses nQuotient columns of nSqrt rows, and the leftover n -
		// nSqrt × nQuotient windows add rows to the rightmost column. For 5 windows: 2, 2,
		// leftover 1, so both modes give a left column of 2 and a right column of 3.
		int nSqrt     = (int)Math.floor(Math.sqrt(visibleCount));
		int nQuotient = visibleCount / nSqrt;
		columnIndex = 0;

		if(bTileHorizontal)
		{
			columnEnd = nSqrt;
		}
		else if(bTileVertical)
		{
			columnEnd = nQuotient;
		}

		// Columns are filled right to left and rows bottom to top, so the first eligible child in
		// the list lands in the bottom-right cell.
		for(column = columnEnd - 1; column >= 0; column--)
		{
			if(bTileHorizontal)
			{
				rowEnd = nQuotient;
			}
			else if(bTileVertical)
			{
				rowEnd = nSqrt;
			}

// 最后一个窗口应调整到最后存在窗口
			if(column == (columnEnd - 1))
			{
				rowEnd += (visibleCount - nSqrt * nQuotient);
			}
			for(row = rowEnd - 1; row >= 0; row--)
			{
				Form childForm = null;
				boolean bAlready = false;
				// Skips hidden and iconified children; running off the end of the list ends the
				// layout.
				while(!bAlready)
				{
					if(columnIndex == count)
					{
						return;
					}
					childForm				= (Form)al__ChildrenForm.get(columnIndex++);
					if(childForm.m__InternalForm.isVisible())
					{
						if(!childForm.m__InternalForm.isIcon())
						{
							bAlready         =true;
						}
					}
				}
				// Cells split the panel less 4 pixels, and each column's cell height uses that
				// column's own row count; a width of 804 over 2 columns gives 400-pixel cells at x
				// 0 and 400.
				tileWidth					= (width - 4) / columnEnd;
				xCoordinate					= tileWidth * column;
				tileHeight					= (height - 4) / rowEnd;
				yCoordinate					= tileHeight * row;
				childForm.set_Location		(new point(xCoordinate, yCoordinate));
				childForm.set_Size_Form		(new Size(tileWidth, tileHeight));
			}
		}
   }

	//#############################################################################################################################################
	//#############################################################################################################################################
	//#############################################################################################################################################
	protected boolean ProcessCmdKey(Message message, Keys keys)
	{
		// The key-processing hooks below report that they handled nothing.
		return false;
	}

	protected boolean ProcessDialogKey(Keys keys)
	{
		return false;
	}

	protected boolean ProcessKeyPreview(Message message)
	{
		return false;
	}

	protected boolean ProcessTabKey(boolean forward)
	{
		return false;
	}

	/**
	 * Builds class name, " Text: " and the title, e.g. a plain Form titled Main gives
	 * "system.Windows.Forms.Form Text: Main".
	 */
	public String ToString()
	{
// System.Windows.Forms.Form, Text: Form1      -MSDN
		return new String(new StringBuffer().append(this.getClass().getName()).append(" Text: ").append(this.get_Text()).toString());
	}

	protected void WndProc(Message m)
	{
	}

	//#############################################################################################################################################
	//#############################################################################################################################################
	//#############################################################################################################################################
	protected static final Object EventActivated						= new Object();
	/**
	 * Each event has its own Object key; identity, not value, selects the handler list in
	 * get_Events(), so each key must stay a distinct static instance.
	 */
	protected static final Object EventClosed							= new Object();
	protected static final Object EventClosing							= new Object();
	protected static final Object EventDeactivate						= new Object();
	protected static final Object EventInputLanguageChanged				= new Object();
	protected static final Object EventInputLanguageChanging			= new Object();
	protected static final Object EventLoad								= new Object();
	protected static final Object EventMaximizedBounds					= new Object();
	protected static final Object EventMaximumSize						= new Object();
	protected static final Object EventMdiChildActivate					= new Object();
	protected static final Object EventMenuComplete						= new Object();
	protected static final Object EventMenuStart						= new Object();
	protected static final Object EventMinimumSize						= new Object();

	//#############################################################################################################################################
	//
	//#############################################################################################################################################
	// Cursor 的转换
	// input language
	protected void OnActivated(EventArgs e)
	{
		// Handlers are looked up on every call, so handlers added later still run; a null lookup
		// means none are registered.
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventActivated);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	/**
	 * Raised from windowClosed; internal forms register no window listener and so have no path
	 * here.
	 */
	protected void OnClosed(EventArgs e)
	{
// windowClosed
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventClosed);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	/**
	 * Closing handlers run first, and the form is disposed after them unless one sets Cancel. windowClosing
	 * and internalFrameClosing lead here.
	 */
	protected void OnClosing(CancelEventArgs e)
	{
// windowClosing
		CancelEventHandler canceleventhandler = (CancelEventHandler)this.get_Events().get_Item(EventClosing);
		if(canceleventhandler != null){
			canceleventhandler.Invoke(this, e);
		}
		if(!e.get_Cancel()){
			Dispose(true);
		}
		else{
			// A cancelled close puts m_Visible back to true, undoing the false set by
			// windowClosing or internalFrameClosing.
			m_Visible = true;
		}
	}


	protected void OnCreateControl()
	{
	}

	protected void OnDeactivate(EventArgs e)
	{
// windowDeactivated
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventDeactivate);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

/******to do*/
	protected void OnFontChanged(EventArgs e)
	{

	}

	protected void OnHandleCreated(EventArgs e)
	{
	}

	protected void OnHandleDestroyed(EventArgs e)
	{
	}

	/**
	 * Called from _SetVisible on the first visible show.
	 */
	protected void OnLoad(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventLoad);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMaximizedBoundsChanged(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMaximizedBounds);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMaximumSizeChanged(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMaximumSize);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMdiChildActivate(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMdiChildActivate);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMenuComplete(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMenuComplete);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMenuStart(EventArgs e)
	{
/* to do */
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMenuStart);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnMinimumSizeChanged(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)this.get_Events().get_Item(EventMinimumSize);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnPaint(PaintEventArgs e)
	{
		// Paint, Resize, StyleChanged and VisibleChanged use event keys declared in the base
		// control and read through super.get_Events().
		PaintEventHandler painteventhandler = (PaintEventHandler)super.get_Events().get_Item(EventPaint);

		if(painteventhandler != null){
			painteventhandler.Invoke(this, e);
		}
	}

	/**
	 * Raised by componentResized after _AdjustOnResized has updated the sizes and layout.
	 */
	protected void OnResize(EventArgs e)
	{
// ComponentResized
		eventHandler eventhandler = (eventHandler)super.get_Events().get_Item(EventResize);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnStyleChanged(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)super.get_Events().get_Item(EventStyleChanged);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	protected void OnTextChanged(EventArgs e)
	{
		super.OnTextChanged(e);
	}

	protected void OnVisibleChanged(EventArgs e)
	{
		eventHandler eventhandler = (eventHandler)super.get_Events().get_Item(EventVisibleChanged);
		if(eventhandler != null){
			eventhandler.Invoke(this, e);
		}
	}

	//#############################################################################################################################################
	// 添加/删除事件的方法
	//#############################################################################################################################################
	// eventhandler 事件已经制作，若想对此标准化事件进行补充，可用继承的方法，将此事件处理函数声明为 protected
	//#############################################################################################################################################
	public void add_Activated(eventHandler e)
	{
		// Add and remove pairs register handlers under the static keys above; each On* method
		// reads the same key.
		this.get_Events().AddHandler(EventActivated, e);
	}

	public void remove_Activated(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventActivated, e);
	}

	public void remove_Closed(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventClosed, e);
	}

	public void add_Closed(eventHandler e)
	{
		this.get_Events().AddHandler(EventClosed, e);
	}

	public void remove_Closing(CancelEventHandler e)
	{
		this.get_Events().RemoveHandler(EventClosing, e);
	}

	public void add_Closing(CancelEventHandler e)
	{
		this.get_Events().AddHandler(EventClosing, e);
	}

	public void remove_Deactivate(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventDeactivate, e);
	}

	public void add_Deactivate(eventHandler e)
	{
		this.get_Events().AddHandler(EventDeactivate, e);
	}


	public void add_Load(eventHandler e)
	{
		this.get_Events().AddHandler(EventLoad, e);
	}

	public void remove_Load(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventLoad, e);
	}

	public void remove_MaximizedBoundsChanged(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMaximizedBounds, e);
	}

	public void add_MaximizedBoundsChanged(eventHandler e)
	{
		this.get_Events().AddHandler(EventMaximizedBounds, e);
	}

	public void remove_MaximumSizeChanged(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMaximumSize, e);
	}

	public void add_MaximumSizeChanged(eventHandler e)
	{
		this.get_Events().AddHandler(EventMaximumSize, e);
	}

	public void remove_MdiChildActivate(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMdiChildActivate, e);
	}

	public void add_MdiChildActivate(eventHandler e)
	{
		this.get_Events().AddHandler(EventMdiChildActivate, e);
	}

	public void add_MenuComplete(eventHandler e)
	{
		this.get_Events().AddHandler(EventMenuComplete, e);
	}

	public void remove_MenuComplete(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMenuComplete, e);
	}

	public void remove_MenuStart(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMenuStart, e);
	}

	public void add_MenuStart(eventHandler e)
	{
		this.get_Events().AddHandler(EventMenuStart, e);
	}

	public void remove_MinimumSizeChanged(eventHandler e)
	{
		this.get_Events().RemoveHandler(EventMinimumSize, e);
	}

	public void add_MinimumSizeChanged(eventHandler e)
	{
		this.get_Events().AddHandler(EventMinimumSize, e);
	}







	/**
	 * TabIndexChanged handlers are kept by the base control's own add and remove methods.
	 */
	public void add_TabIndexChanged_Form(eventHandler e)
	{
		super.add_TabIndexChanged(e);
	}

	public void remove_TabIndexChanged_Form(eventHandler e)
	{
		super.remove_TabIndexChanged(e);
	}

	//#############################################################################################################################################
	//#############################################################################################################################################
	//#############################################################################################################################################
	public void propertyChange(PropertyChangeEvent e)
	{
	}

	public void vetoableChange(PropertyChangeEvent event)
   	{
   	}

	public void ancestorAdded(AncestorEvent event)
	{
	}

	public void ancestorMoved(AncestorEvent event)
	{
	}

	public void ancestorRemoved(AncestorEvent event)
	{
	}

	//#############################################################################################################################################
	//
	//#############################################################################################################################################
	// 已添加的 InternalFrame 必须处理
	public void internalFrameActivated(InternalFrameEvent event)
	{
// 解决 mdi 在 menu 中的 checked 子表单显示的问题
// MDIForm 最后 activate 的子表单
		s_ActiveForm = this;
		// Needs an MDI parent, which every internal-style form gets in _SetMdiParent; the parent's
		// active child and merged menu follow the activated frame.
		this.m_MdiParent.m_ActiveMdiChild = this;
// MDI 表单的 menu 显示被子表单激活的 menu
		if(this.m_MdiParent.m_Menu != null){
			this.m_MdiParent.m_Menu._MergeMenuWithInternalForm();
		}
		// Activated handlers fire only after the first show has finished restoring properties, so
		// the selection made in _SetMdiParent does not raise them.
		if(b__LayoutManagerStarted){
			OnActivated(new EventArgs(event));
		}
	}

	// 已添加的 InternalFrame 必须处理
	public void internalFrameClosed(InternalFrameEvent event)
	{
	}

	// 已添加的 InternalFrame 必须处理
	public void internalFrameClosing(InternalFrameEvent event)
	{
// 此时的 Form 还没有 Close ，因为不知道是否其子类有需要进一步的操作呢??
		m_Visible = false;			// 设置好标志
		// Same close path as windowClosing: Closing handlers decide, and OnClosing disposes unless
		// one cancels.
		OnClosing(new CancelEventArgs());
	}

// 已添加的 InternalFrame 必须处理
   public void internalFrameDeactivated(InternalFrameEvent event)
   {
   }

	// 已添加的 InternalFrame 必须处理
	public void internalFrameDeiconified(InternalFrameEvent event)
	{
// 改变标志
		m_WindowState = FormWindowState.Normal;
	}

	// 已添加的 InternalFrame 必须处理
	public void internalFrameIconified(InternalFrameEvent event)
	{
		// Iconify and deiconify keep m_WindowState in step with user actions on the frame;
		// maximising is not tracked by these callbacks.
		m_WindowState = FormWindowState.Minimized;
	}

	// 已添加的 InternalFrame 必须处理
   public void internalFrameOpened(InternalFrameEvent event)
   {
   }

	//#############################################################################################################################################
	//
	//#############################################################################################################################################
/* to do */
	public void windowActivated(WindowEvent event)
	{
		s_ActiveForm = this;
		// Exceptions from Activated handlers are printed and swallowed, so a failing handler does
		// not propagate into Swing's event dispatch.
		if(b__LayoutManagerStarted){
			try{
			OnActivated(new EventArgs(event));
			}
			catch(Exception ex){
				ex.printStackTrace();
			}
		}
	}

	// 已添加的 Window 必须处理
	public void windowClosed(WindowEvent event)
	{
		// Fires after the frame or dialog peer is disposed; Closed handlers run here.
		OnClosed(new EventArgs(event));
	}

	// 已添加的 Window 必须处理
	public void windowClosing(WindowEvent event)
	{
		// m_Visible drops to false before Closing handlers run, so they see the form as closing.
		m_Visible = false;		// 设置好标志
		OnClosing(new CancelEventArgs());
	}

	// 已添加的 Window 必须处理
	public void windowDeactivated(WindowEvent event)
	{
	}

	// 已添加的 Window 必须处理
	public void windowDeiconified(WindowEvent event)
	{
		m_WindowState = FormWindowState.Normal;
	}

	// 已添加的 Window 必须处理
   public void windowIconified(WindowEvent event)
   {
// 改变 标志
   		m_WindowState = FormWindowState.Minimized;
   }

  // 已添加的 Window 必须处理
	public void windowOpened(WindowEvent event)
	{
	}

	//#############################################################################################################################################
	public void componentHidden(ComponentEvent event)
	{
	}

	public void componentMoved(ComponentEvent event)
	{
		// Ignored until the layout manager has started, so the off-screen placement during the
		// build is never recorded as the form's location.
		if(!b__LayoutManagerStarted){
			return;
		}
		switch(this.m__FormStyle)
		{
		case Form.STYLEDEFAULTFORM:
		case Form.STYLEMDIFORM:
			// Each style copies its peer's position into m_Location, keeping get_Location and
			// get_Left in step with user moves.
			m_Location = new point(this.m__MdiForm.getX(), this.m__MdiForm.getY());
			break;
		case Form.STYLEINTERNALFORM:
			m_Location = new point
			(
					m__InternalForm.getX(),
					m__InternalForm.getY()
			);
			break;
		case Form.STYLEWINDOWFORM:
			m_Location = new point(this.m__WindowForm.getX(), this.m__WindowForm.getY());
			break;
		case Form.STYLEDIALOGFORM:
			m_Location = new point(this.m__DialogForm.getX(), this.m__DialogForm.getY());
			break;
		}
	}

	public void componentResized(ComponentEvent event)
	{
		if(!b__LayoutManagerStarted){
			return;
		}
		Component layer	= this._Get_JavaPeer(this.m__FormStyle);
		Dimension size	= layer.getSize();
		// Only a size that differs from m_Size counts as a resize; programmatic resizes through
		// _AdjustSize update m_Size first and so are not reported here.
		if(!(size.width == m_Size.get_Width() && size.height == m_Size.get_Height()))
		{
			this._AdjustOnResized();
			OnResize(new EventArgs(event));
		}
	}

	public void componentShown(ComponentEvent event)
	{
	}

	//#############################################################################################################################################
	//
	//#############################################################################################################################################
	public void Diagnose_Bounds(String string)
	{
		// Prints the bounds of each nested layer from peer to carriage panel, which shows where
		// the space between form size and client size goes.
		Console.WriteLine(string);
		Console.WriteLine("------------------------------------------------------------");
// Java Peer
		Component component = this._Get_JavaPeer(this.m__FormStyle);
		Console.WriteLine(component.getBounds());
		component = this.m__ChasePanel;
		Console.WriteLine(component.getBounds());
		component = this.m__AutoScrollPanel;
		Console.WriteLine(component.getBounds());
		component = this.m__AutoScrollPanel.get_JScrollPane();
		Console.WriteLine(component.getBounds());
// ViewPort
		component = this.m__AutoScrollPanel.get_JScrollPane().getViewport();
		Console.WriteLine(component.getBounds());
		component = this.m__CarriagePanel;
		Console.WriteLine(component.getBounds());
		Console.WriteLine("============================================================");
	}

	private static int s_Diagnose_Count = 0;
	public static void Diagnose_DumpStack(int total)
	{
		// Counts calls in a static counter and dumps the stack from the total-th call onward;
		// total 3 stays silent on the first two calls and dumps on the third and every later one.
		s_Diagnose_Count++;
		if(s_Diagnose_Count >= total)
		{
			Console.WriteLine("\t\t---------------------=== DIAGNOSE ===---------------------");
			Console.WriteLine("\t\t---\tDiagnostication Dump Stack");
			Console.WriteLine("\t\t---\tTotal   number: ".concat(String.valueOf(total              )));
			Console.WriteLine("\t\t---\tFiltrate count: ".concat(String.valueOf(s_Diagnose_Count)));
			Thread.dumpStack();
			Console.WriteLine("\t\t---------------------=== ######## ===---------------------\n\n");
		}
	}

	public static void Diagnose_NullPointer(Object o)
	{
		Console.WriteLine("\t\t---------------------=== DIAGNOSE ===---------------------");
		Console.WriteLine("\t\t---\tDiagnostication Null Pointer Exception");
		// Dumps the stack only when o is null; otherwise prints a pass line.
		if(o != null){
			Console.WriteLine("\t\t---\tPASS...................");
		}
		else{
			Thread.dumpStack();
		}
		Console.WriteLine("\t\t---------------------=== ######## ===---------------------\n\n");
	}

	private static long s_Diagnose_Time = 0;
	public static void Diagnose_Time(boolean bOver)
	{
		// Call with false to start and true to stop; the start time is one static value, so
		// overlapping timings overwrite each other.
		if(!bOver)
		{
			Console.WriteLine("\t\t---------------------=== DIAGNOSE ===---------------------");
			Console.WriteLine("\t\t---\tDiagnostication Timer");
			s_Diagnose_Time	= System.currentTimeMillis();
		}
		else
		{
			long time		= System.currentTimeMillis();
			Console.WriteLine("\t\t---\tTime:\t".concat(String.valueOf(time - s_Diagnose_Time)));
			Console.WriteLine("\t\t---------------------=== ######## ===---------------------\n\n");
		}
	}

	private static int s_Step_count = 0;
	public static void Diagnose_Step(int iBegin, String string)
	{
		// From the iBegin-th call on, each call shows a message box titled with the step count and
		// dumps the stack when OK is chosen; the box blocks the caller until answered.
		s_Step_count++;
		if(s_Step_count >= iBegin)
		{
			if(MessageBox.Show(string, "Step ".concat(String.valueOf(s_Step_count)), MessageBoxButtons.OKCancel, 
				              MessageBoxIcon.Information).Equals(DialogResult.OK))
			{
				Console.WriteLine("\t\t---------------------=== DIAGNOSE ===---------------------");
				Console.WriteLine("\t\t---\tCount...................".concat(String.valueOf(s_Step_count)));
				Thread.dumpStack();
				Console.WriteLine("\t\t---------------------=== ######## ===---------------------\n\n");
			}
		}
	}

	//#############################################################################################################################################
	//
	//#############################################################################################################################################
	protected void UpdateDefaultButton()
	{
	}

    /**
     * The transparency and restricted-window queries below answer false, and the setter and
     * centring helpers do nothing.
     */
    public boolean get_AllowTransparency()
    {

		return false;
    }

    public void set_AllowTransparency(boolean allowTransparency)
    {
    }

    public boolean IsRestrictedWindow()
    {
        return false;
    }

    protected void ApplyAutoScaling()
    {
    }

    protected void CenterToParent()
    {
    }

    protected void CenterToScreen()
    {
    }

}
