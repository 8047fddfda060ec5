/*
 * Builds a scrollable container on Swing. The no-argument constructor creates an AutoScrollPanel,
 * takes its JScrollPane and inner CarriagePanel, hides both scroll bars and makes the carriage the
 * control's component. Once a subclass turns useCarriagePanel on, several things follow. Children
 * go into the carriage, and the dock, anchor, client and display rectangles are measured from the
 * carriage's preferred size and the scroll bar values. _DoLayout then resizes the carriage before
 * the base layout runs. The padding object and the auto-scroll setters trigger that relayout.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import system.Attribute;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.Drawing.Size;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.EventArgs;
import system.ICloneable;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ScrollableControl
	extends
		Control
{
	public static final String					AN_iNET	= "system.windows.forms";

	public AutoScrollPanel _Get_AutoScrollPanel()
	{
		return autoScrollPanel ;
	}
	private AutoScrollPanel autoScrollPanel ;

	private JScrollPane 		jScrollPane ;

	public CarriagePanel 	_Get_CarriagePanel()
	{
		return carriagePanel ;
	}
	private CarriagePanel 	carriagePanel ;

	/**
	 * The pane and carriage are read from the new AutoScrollPanel before they are used. The
	 * carriage is registered with setControl only after both scroll bars are set to never show,
	 * which matches m_AutoScroll starting false.
	 */
	public ScrollableControl()
	{
		autoScrollPanel = new AutoScrollPanel(this);

		jScrollPane = autoScrollPanel.get_JScrollPane();

		carriagePanel = autoScrollPanel.get_CarriagePanel();

		jScrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER  );
		jScrollPane.setVerticalScrollBarPolicy   (ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER  );

		setControl (carriagePanel);

	}

	/**
	 * This path skips the panel setup, so autoScrollPanel, jScrollPane and carriagePanel stay
	 * null. Methods that reach the scroll pane need an instance built by the no-argument
	 * constructor.
	 */
	public ScrollableControl(TransparentProxy  rp)
		{
			super( rp);
		}




	/**
	 * Starts false, which routes children, bounds and the effective peer through Control.
	 * Subclasses turn it on with _Set_UseCarriagePanel.
	 */
	private boolean useCarriagePanel = false ;

	protected boolean _Get_UseCarriagePanel()
		{
			return useCarriagePanel ;
		}

	protected void _Set_UseCarriagePanel(boolean TorF)
		{
			useCarriagePanel = TorF;
		}

	/**
	 * When true, the carriage's starting preferred size comes from this control's width and height
	 * instead of the AutoScrollPanel's current size.
	 */
	private boolean isUserControl = false ;

	protected boolean _Get_IsUserControl()
		{
			return isUserControl ;
		}

	protected void _Set_IsUserControl(boolean TorF)
	{
		isUserControl = TorF;
	}

	/**
	 * Null components are ignored. On the carriage path, the child's position is set to the
	 * current component count, the index it takes once appended. Validate then lays the carriage
	 * out at once.
	 */
	protected void _JavaContainerAdd(final Component comp)
		{
			if(comp == null)
				{
					return;
				}

			if (useCarriagePanel == false)
				super._JavaContainerAdd(comp);
			else
				{
					carriagePanel.setPosition(comp, carriagePanel.getComponentCount());

					carriagePanel.add(comp);
					carriagePanel.validate();
				}
		}


	protected void _JavaContainerRemove(final Component comp)
		{
			if(comp == null)
				{
					return;
				}

			if (useCarriagePanel == false)
				super._JavaContainerRemove(comp);
			else
				{
					carriagePanel.remove(comp);
					carriagePanel.validate();
				}
		}

	protected Component _Get_EffectivePeer()
		{
			return
				useCarriagePanel ?  autoScrollPanel : super._Get_EffectivePeer();
		}


	/**
	 * Gives the area docked children may fill: the carriage's preferred size minus padding, where
	 * a nonzero All replaces all four sides. Example: preferred 300 by 200 with Left 10, Top 5,
	 * Right 10, Bottom 5 and All 0 gives (10, 5, 280, 190). All set to 8 gives (8, 8, 284, 184).
	 */
	protected rectangle _Get_DockBounds()
		{
			if (!useCarriagePanel) return super._Get_DockBounds();

			int w = carriagePanel.getPreferredSize().width;
			int h = carriagePanel.getPreferredSize().height;

			int t = m_DockPadding.get_Top();
			int l = m_DockPadding.get_Left();
			int b = m_DockPadding.get_Bottom();
			int r = m_DockPadding.get_Right();

			if (m_DockPadding.get_All() != 0)
				{
					t = l = b = r = m_DockPadding.get_All();
				}

			rectangle bounds =
				new rectangle(
					l, t,
					w - l - r, h - t - b
				);

			return bounds;
		}

	protected rectangle _Get_AnchorBounds()
		{
			if (!useCarriagePanel) return super._Get_AnchorBounds();

			int w = carriagePanel.getPreferredSize().width;
			int h = carriagePanel.getPreferredSize().height;

			rectangle bounds =
				new rectangle(
					0, 0,
					w,h
				);

			return bounds;
		}


	/**
	 * Falls back to Control's rectangle until a UserControl is initialized. After that it reports
	 * the viewport's bounds inside the scroll pane.
	 */
	public rectangle get_ClientRectangle()
		{
			if (!useCarriagePanel) return super.get_ClientRectangle();
			{
			if (this instanceof UserControl)
				{
				UserControl uc = (UserControl)this;
				if ( uc._Get_Initialized() == false) return super.get_ClientRectangle();
				}
			}

			Rectangle r = jScrollPane.getViewport().getBounds();

			return new rectangle(r.x, r.y, r.width, r.height);
		}

	/**
	 * Shifts the padded carriage area by the negated scroll bar values. Example: scrolled 40
	 * across and 15 down, preferred 500 by 400 and no padding gives (-40, -15, 500, 400).
	 */
	public rectangle get_DisplayRectangle()
		{
			if (!useCarriagePanel) return  super.get_DisplayRectangle();
			{
			if (this instanceof UserControl)
				{
				UserControl uc = (UserControl)this;
				if ( uc._Get_Initialized() == false) return super.get_DisplayRectangle();
				}
			}

			int x = -jScrollPane.getHorizontalScrollBar().getValue();
			int y = -jScrollPane.getVerticalScrollBar().getValue();

			int w = carriagePanel.getPreferredSize().width;
			int h = carriagePanel.getPreferredSize().height;

			int t = m_DockPadding.get_Top();
			int l = m_DockPadding.get_Left();
			int b = m_DockPadding.get_Bottom();
			int r = m_DockPadding.get_Right();

			if (m_DockPadding.get_All() != 0)
				{
					t = l = b = r = m_DockPadding.get_All();
				}

			rectangle bounds =
				new rectangle(
					x+l, y+t,
					w - l - r, h - t - b
				);

			return bounds;
		}


	protected void _DoLayout()
		{
			_UpdateCarriagePanel_PerferredSize();
			super._DoLayout();
		}

	/**
	 * Starts from the AutoScrollPanel's current size, or from this control's size for user
	 * controls. With AutoScroll on, the result can only grow from that start to cover the
	 * children, never shrink below it. With AutoScroll off, the start size is used as is.
	 */
	protected void _UpdateCarriagePanel_PerferredSize()
		{
			if (!useCarriagePanel) return;

			// 初期状態での AutoScrollPanel のサイズを perferred とする。
			Dimension dim = autoScrollPanel.getSize();
			int perferedW = dim.width;
			int perferedH = dim.height;
			
			
			if(isUserControl)
			{
				perferedW = this.get_Width();
				perferedH = this.get_Height() ;
			}

			if (m_AutoScroll)
				{
					Control.ControlCollection ctrls = get_Controls();

					DockPaddingEdges dpe = m_DockPadding;

					// マージン＆最小サイズ
					int marginW =  m_AutoScrollMargin.get_Width();
					int marginH =  m_AutoScrollMargin.get_Height();
					int minSizeW = m_AutoScrollMinSize.get_Width();
					int minSizeH = m_AutoScrollMinSize.get_Height();
					// パディング
					int loT = dpe.get_Top();
					int loL = dpe.get_Left();
					int loB = dpe.get_Bottom();
					int loR = dpe.get_Right();
					if (dpe.get_All() != 0)
						{
							loT = loL = loB = loR = dpe.get_All();
						}

					// ドック方向サイズ
					int szT = 0;
					int szL = 0;
					int szB = 0;
					int szR = 0;
					// アンカーボトムサイズ
					int cpX = 0;
					int cpY = 0;

					// Each child adds to at most one sum. With dock value 0 and anchor value 5,
					// its stub's right and bottom edges raise cpX and cpY. Dock values 1 and 2 add
					// the stub height to szT and szB, and 3 and 4 add the stub width to szL and
					// szR, unless the fixed flag checked in that branch is set.
					int count = ctrls.get_Count();
					for (int i=0; i<count; i++)
						{
							Control child = (Control)ctrls.get_Item_IList(i);

							// アンカー（--レイアウト処理順は不定--）
							long c_anchor = ((system.Enum) child.get_Anchor()).value__;
							long c_dock = ((system.Enum) child.get_Dock()).value__;
							// スタブの座標とサイズ
							int c_stubX = child._Get_StubBounds().get_X();
							int c_stubY = child._Get_StubBounds().get_Y();
							int c_stubW = child._Get_StubBounds().get_Width();
							int c_stubH = child._Get_StubBounds().get_Height();
							// 幅高さ固定フラグ
							boolean c_isFixedWidth  = child._Get_IsFixedWidth();
							boolean c_isFixedHeight = child._Get_IsFixedHeight();

							if (c_dock == 0)
								{
									if (c_anchor == 5)
										{
											int x2 = c_stubX + c_stubW;
											int y2 = c_stubY + c_stubH;
											if (x2 > cpX) cpX = x2;
											if (y2 > cpY) cpY = y2;
										}

								}
							else if (c_dock == 1)
								{
									// 固定サイズではない場合（最小/最大を有効に）
									if (c_isFixedWidth == false)
										{
											szT += c_stubH;
										}

								}
							else if (c_dock == 3)
								{
									// 固定サイズではない場合（最小/最大を有効に）
									if (c_isFixedHeight == false)
										{
											szL += c_stubW;
										}

								}
							else if (c_dock == 2)
								{
									// 固定サイズではない場合（最小/最大を有効に）
									if (c_isFixedWidth == false)
										{
											szB += c_stubH;
										}

								}
							else if (c_dock == 4)
								{
									// 固定サイズではない場合（最小/最大を有効に）
									if (c_isFixedHeight == false)
										{
											szR += c_stubW;
										}

								}
						}

					// アンカーボトムのためのマージンがある場合
					int w0 = (cpX> 0)
							? cpX + marginW + szR + loR
							: loL + szL + szR + loR;
					int h0 = (cpY > 0)
							? cpY + marginH + szB + loB
							: loT + szT + szB + loB;
					// 最小サイズ以下にはしない。
					if (minSizeW > w0) w0 = minSizeW;
					if (minSizeH > h0) h0 = minSizeH;

					// さらに最初の状態より狭くはしない
					if (w0 > perferedW) perferedW = w0;
					if (h0 > perferedH) perferedH = h0;
				}

			// The revalidate makes the scroll pane re-measure the carriage against its viewport,
			// which decides whether as-needed scroll bars appear.
			carriagePanel.setPreferredSize(new Dimension(perferedW, perferedH));
			carriagePanel.revalidate();

		}

	public class DockPaddingEdgesConverter extends TypeConverter
		{
			public static final String					AN_iNET	= "system.windows.forms";

			public PropertyDescriptorCollection GetProperties(ITypeDescriptorContext context, Object value,
					Attribute[] attrs)
			{
				return null;
			}

			public boolean GetPropertiesSupported(ITypeDescriptorContext context)
			{
				return false;
			}

		}

	/**
	 * Holds four padding sides plus an All value that, when nonzero, replaces all four sides for
	 * every reader here. As an inner class, each instance belongs to one ScrollableControl. Every
	 * setter relays out that control, even when the value is unchanged.
	 */
	public class DockPaddingEdges
		implements
			ICloneable
	{
		public static final String AN_iNET = "system.windows.forms";

		private int m_All = 0;
		public int	get_All()
		{
			return m_All;
		}

		public void set_All(int value)
		{
			m_All = value;
			_DoLayout();
		}

		private int m_Top = 0;
		public int	get_Top()
		{
			return m_Top;
		}

		public void	set_Top(int value){ m_Top = value; _DoLayout(); }


		private int m_Left = 0;
		public int	get_Left()
		{
			return m_Left;
		}
		public void	set_Left(int value) { m_Left = value; _DoLayout()	; }

		private int m_Right = 0;
		public int	get_Right()
		{
			return m_Right;
		}
		public void	set_Right(int value) { m_Right = value; _DoLayout(); }

		private int m_Bottom = 0;
		public int	get_Bottom()
		{
			return m_Bottom;
		}

		public void	set_Bottom(int value) { m_Bottom = value; _DoLayout();  }

		/**
		 * Compares effective sides, so All 4 equals Top, Left, Bottom and Right all 4 with All 0.
		 * The argument is cast without a check, so any other type throws ClassCastException.
		 */
		public boolean Equals(Object other)
		{
			int mt = m_Top;
			int ml = m_Left;
			int mb = m_Bottom;
			int mr = m_Right;
			if (m_All != 0)
				{
					mt = ml = mb = mr = m_All;
				}
			DockPaddingEdges otherDPE = (DockPaddingEdges) other;
			int ot = otherDPE.get_Top();
			int ol = otherDPE.get_Left();
			int ob = otherDPE.get_Bottom();
			int or = otherDPE.get_Right();
			if (otherDPE.get_All() != 0)
				{
					ot = ol = ob = or = otherDPE.get_All();
				}
			return (mt == ot) && (ml == ol) && (mb == ob) && (mr == or);
		}

		public int GetHashCode()
		{
			return super.hashCode();
		}
		public	Object Clone_ICloneable()
		{
			DockPaddingEdges dpe = new DockPaddingEdges();
			dpe.m_All = m_All;
			dpe.m_Top = m_Top;
			dpe.m_Left = m_Left;
			dpe.m_Bottom = m_Bottom;
			dpe.m_Right = m_Right;
			return dpe;

		}

		public String ToString()
		{
			return new String("System.Windows.Forms.ScrollableControl.DockPaddingEdges");
		}
	}

	/**
	 * get_DockPadding returns this very instance, so callers edit it in place and each edit relays
	 * out this control.
	 */
	private DockPaddingEdges m_DockPadding = new DockPaddingEdges() ;


	public DockPaddingEdges get_DockPadding(){return m_DockPadding;}

	private boolean m_AutoScroll = false ;
	private Size m_AutoScrollMargin= new Size(0,0) ;
	private Size m_AutoScrollMinSize= new Size(0,0) ;


	public boolean get_AutoScroll()
		{
			return m_AutoScroll;
		}
	public system.Drawing.Size get_AutoScrollMargin()
		{
			return m_AutoScrollMargin;
		}
	public system.Drawing.Size get_AutoScrollMinSize()
		{
			return m_AutoScrollMinSize;
		}
	/**
	 * Unchanged values return early. The flag is always stored, but the scroll bar policy and
	 * relayout follow only with the carriage on: on means as-needed and off means never.
	 */
	public void set_AutoScroll(boolean TorF)
		{
			if (TorF == m_AutoScroll) return;

			m_AutoScroll = TorF;

			if (useCarriagePanel)
				{
					// SWING での AutoScroll に相当する受け皿を SCROLL に割り当てる。
					if (m_AutoScroll)
						{
							jScrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
							jScrollPane.setVerticalScrollBarPolicy 	 (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
						}
					else
						{
							jScrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
							jScrollPane.setVerticalScrollBarPolicy 	 (ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
						}

					_DoLayout();
				}

		}



	/**
	 * Nulls are ignored, and a margin equal by Size.Equals changes nothing. Otherwise the given
	 * Size is stored and, with the carriage on, layout reruns.
	 */
	public void set_AutoScrollMargin(final Size sz)
		{
			if(sz == null) return ;

			if (false == sz.Equals(m_AutoScrollMargin))
				{
					m_AutoScrollMargin = sz;

					if (useCarriagePanel) _DoLayout();
				}
		}


	public void set_AutoScrollMinSize(final Size sz)
		{
			if(sz== null) return ;

			if (false == sz.Equals(m_AutoScrollMinSize))
				{
					m_AutoScrollMinSize = sz;

					if (useCarriagePanel)
					{
						_DoLayout();
					}
				}
		}

	/**
	 * Returns the raw scroll bar values, whose negation get_DisplayRectangle uses. Without the
	 * carriage the result is always (0, 0).
	 */
	public point get_AutoScrollPosition()
		{
			if (!useCarriagePanel) return new point (0,0);

			return new point(
							jScrollPane.getHorizontalScrollBar().getValue() ,
							jScrollPane.getVerticalScrollBar().getValue()
							);

		}

	public void	set_AutoScrollPosition(final point p)
		{
			if(p==null) return ;

			if (useCarriagePanel)
				{
					jScrollPane.getHorizontalScrollBar().setValue( p.get_X());
					jScrollPane.getVerticalScrollBar().setValue( p.get_Y() );
				}
		}

	/**
	 * Reports whether the bar is showing now, not the policy, so under an as-needed policy the
	 * answer depends on the current sizes.
	 */
	protected boolean get_HScroll()
		{
			return jScrollPane.getHorizontalScrollBar().isVisible();
		}

	/**
	 * Sets the policy to always or never whatever the carriage flag is, replacing any as-needed
	 * policy set earlier.
	 */
	protected void set_HScroll(boolean TorF)
		{
				{
					jScrollPane.setHorizontalScrollBarPolicy (
							TorF ? ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS : ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

				}
		}

	protected boolean get_VScroll()
		{
			return jScrollPane.getVerticalScrollBar().isVisible();
		}

	protected void set_VScroll(boolean TorF)
		{
				{
					jScrollPane.setVerticalScrollBarPolicy (
							TorF ? ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS : ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

				}
		}

	protected void AdjustFormScrollbars(boolean displayScrollbars)
		{
			if (this instanceof Form)
				{
					if (displayScrollbars)
						{
							jScrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
							jScrollPane.setVerticalScrollBarPolicy 	 (ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED );
						}
					else
						{
							jScrollPane.setHorizontalScrollBarPolicy (ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
							jScrollPane.setVerticalScrollBarPolicy 	 (ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );
						}
				}
		}
	public void SetAutoScrollMargin(int x, int y)
		{
			set_AutoScrollMargin( new Size(x,y));
		}


	protected void	OnLayout(LayoutEventArgs levent)
		{
		super.OnLayout(levent);
		}

	protected void	OnMouseWheel(MouseEventArgs e)
	{
		super.OnMouseWheel(e); // call base
	}

	protected void OnVisibleChanged(EventArgs e)
		{
		super.OnVisibleChanged(e);
		}

	protected
		void	WndProc(Message m) {};


	protected  final static int  ScrollStateAutoScrolling = 0x00000001;
	protected  final static int  ScrollStateHScrollVisible = 0x00000002;
	protected  final static int  ScrollStateVScrollVisible = 0x00000004;
	protected  final static int  ScrollStateUserHasScrolled = 0x00000008;
	protected  final static int  ScrollStateFullDrag = 0x00000010;

	protected
		CreateParams get_CreateParams()
	{
		return super.get_CreateParams(); // call base
	}

	protected
		void ScaleCore(float dx, float dy)
	{
		super.ScaleCore(dx, dy); // call base
	}

protected boolean GetScrollState(int bit){return false;};
protected void SetDisplayRectLocation(int x, int y){};
protected void SetScrollState(int bit, boolean value){};
public void ScrollControlIntoView(Control activeControl){};


}
