/*
 * Swing look-and-feel delegate that paints a checkbox control either as a normal check box with
 * text and icon, or as a push button, depending on the owner control's Appearance. paint runs a
 * fixed sequence. It fires the owner's paint event, fills the background and background image,
 * then computes layout into instance fields: box style, then box width, then corrected alignment,
 * then the text/icon rectangle. After that it draws the icon, check box, text and focus mark, and
 * each later step reads fields written by an earlier one. paintIcon and drawText record where they
 * drew, and paintFocus uses those rectangles. A nested listener keeps the control's mouse-entered
 * flag current, and several colour and border choices depend on it.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicButtonUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;

import system.Drawing.ContentAlignment;
import system.Drawing.SystemColors;
import system.Drawing.image;

class HalcCheckBoxUI extends BasicButtonUI
{
    ///////////////////////////////////////////////////////////////////////////
    // UI相关内容
    ///////////////////////////////////////////////////////////////////////////
    
    // 检查框UI
    private static final HalcCheckBoxUI checkBoxUI = new HalcCheckBoxUI();

    /**
     * Every component gets the same static instance, so the layout fields are shared; each paint
     * recomputes them before reading them, so one component's paint overwrites what the previous
     * one left.
     */
    public static ComponentUI createUI(JComponent comp)
    {
        return checkBoxUI;
    }

    public void installUI(JComponent comp)
    {
        // 继承父类的代码
        super.installUI(comp);
    }

    public void uninstallUI(JComponent comp)
    {
        // 继承父类的代码
        super.uninstallUI(comp);
    }
    
    // 创建 Button 监听器
    protected BasicButtonListener createButtonListener(AbstractButton b) {
        // BasicButtonUI installs the listener it gets from this factory, so returning the subclass
        // makes hover tracking part of every installed component.
        return new HalcCheckBoxListener(b);
    }
    
    /**
     * The constructor casts the button to HalcCheckBox, so this UI can only be installed on that
     * type; any other AbstractButton raises a ClassCastException here.
     */
    class HalcCheckBoxListener extends BasicButtonListener {
        private HalcCheckBox cbx;
        public HalcCheckBoxListener(AbstractButton b) {
            super(b);
            this.cbx = (HalcCheckBox)b;
        }
        
        // 鼠标进入时 Entered=true
        public void mouseEntered(MouseEvent e) {
            // The entered flag is set before delegating, so it is already current when the base
            // listener updates the button model.
            cbx.setEntered(true);
            super.mouseEntered(e);
        }
        
        // 鼠标退出时 Entered=false
        public void mouseExited(MouseEvent e) {
            cbx.setEntered(false);
            super.mouseExited(e);
        }
    }
    
    // 绘图函数
	public void paint(Graphics g, JComponent comp)
	{
		// isNormal is taken once and decides both the layout branch and whether the check box is
		// drawn later.
		HalcCheckBox cbx = (HalcCheckBox) comp;
		boolean isNormal = (cbx.getOwner().get_Appearance().value__
				== Appearance.Normal.value__);

		// 触发绘图事件
		cbx.getOwner().OnPaint(new PaintEventArgs(g, comp));

		// * 绘制检查框的背景
		paintBackground(g, cbx);
		// * 绘制检查框的背景图片
		paintBackgroundImage(g, cbx);

		// Order matters: the box width depends on the style just computed, and the text/icon
		// rectangle depends on both the width and the corrected alignment.
		if (isNormal)
		{// 外观普通
			// * 计算勾选框布局
			computeChecked_BoxStyle(cbx);
			computeChecked_BoxWidth(cbx);
			correctCheckAlign(cbx);
			computeTextIconRect(cbx);
		}
		else
		{// 外观按钮
			// * 计算按钮 TextIconRect
			int gap = cbx.getOwner().get_FlatStyle().value__
					== FlatStyle.Flat.value__ ? GAP3 : GAP2;
			// In button appearance no box space is reserved; the rectangle is inset equally on all
			// sides. For example, a Flat 100x30 button uses gap 5, giving (5, 5, 90, 20).
			m__TextIconRect = new Rectangle(
					gap,
					gap,
					cbx.getWidth() - 2 * gap,
					cbx.getHeight() - 2 * gap);
			// * 绘制按钮边框
			paintBorder(g, cbx);
		}

		// * 绘制图标内容
		paintIcon(g, cbx);

		// The box is drawn after the icon and before the text, so text drawn later lies on top of
		// it where they overlap.
		if (isNormal)
		{// 外观普通
			// * 绘制勾选框
			paintChecked_Box(g, cbx);
		}

		// * 绘制文本内容
		paintText(g, cbx);

		// * 如果获得焦点则绘制虚线框表示
		paintFocus(g, cbx);

	}

	// 检查框对齐方式 (系统风格下会按文本对齐方式修正)
	private ContentAlignment m__CheckAlignCorrect = ContentAlignment.MiddleLeft;
	// 检查框样式（0 立体矩形、1 平面、2 隆起）
	private int m__Checked_BoxStyle = CHECKED_BOX_STYLE_NORMAL;
	// 检查框宽度
	private int m__Checked_BoxWidth = CHECKED_BOX_WIDHT0;

	// 图标和文本所在的块(不包括检查框)
	private Rectangle m__TextIconRect = new Rectangle();
	// 图标绘制区域
	private Rectangle m__IconRect = null;
	// 文本绘制区域
	private Rectangle m__TextRect = null;
	
	// 检查框样式 - 立体矩形
	private static final int CHECKED_BOX_STYLE_NORMAL = 0;
	// 检查框样式 - 平面
	private static final int CHECKED_BOX_STYLE_FLAT = 1;
	// 检查框样式 - 隆起
	private static final int CHECKED_BOX_STYLE_POPUP = 2;
	
	// 复选框最大尺寸 - 一般状态
	private static final int CHECKED_BOX_WIDHT0 = 12;
	// 复选框最大尺寸 - Flat 状态
	private static final int CHECKED_BOX_WIDHT1 = 10;
	// 检查框与文本图标区域之间的空隙
	private static final int GAP0 = 5;
	// 文本图标区域与控件边缘的空隙
	private static final int GAP1 = 3;
	// 文本区域和复选框之间需要空一些
	private static final int GAP_TEXT_TEXTICONRECT =  10;
	// 正则(一般状态)情况下背景色的空隙,为了空出边框
	private static final int GAP2 = 3;
	// Flat 风格按钮的空隙
	private static final int GAP3 = 5;
	
	// 绘制检查框背景
	protected void paintBackground(Graphics g, HalcCheckBox cbx)
	{
		CheckBox cbxCtrl = cbx.getOwner();

		long flatStyle = cbxCtrl.get_FlatStyle().value__;
		long checkState = cbxCtrl.get_CheckState().value__;
		boolean isSystemFlatStyle = flatStyle == FlatStyle.System.value__;
		boolean isButton =  (cbxCtrl.get_Appearance().value__
				== Appearance.Button.value__);
		// Indeterminate counts as checked here, so it also gets the checked colours.
		boolean isChecked =  checkState != CheckState.Unchecked.value__;
		boolean isIndeterminate =  checkState == CheckState.Indeterminate.value__;
		boolean isEntered =  cbx.getEntered();
		boolean isPressed = cbx.getModel().isPressed();
		// 检查框背景色
		Color clr = cbxCtrl.get_BackColor().Value;

		// Only button appearance alters the colour; in normal appearance the plain BackColor fills
		// the whole control.
		if (isButton)
		{

			// System style ignores BackColor entirely: white when checked or indeterminate, the
			// system control colour otherwise.
			if (isSystemFlatStyle)
			{// FlatStyle = System 系统风格

				// 选中背景色变成白色
				clr = isChecked ? 
						Color.white : // 按钮选中
						// 按钮未选中
						SystemColors.get_Control().Value;
			}
			else
			{ // 非 System 系统风格

				if (flatStyle == FlatStyle.Standard.value__)
				{// FlatStyle = Standard 标准

					if (isIndeterminate)
						clr = clr.brighter().brighter();

				}
				else if (flatStyle == FlatStyle.Popup.value__)
				{// FlatStyle = Popup 活动

					// The empty branch keeps BackColor; the colour is brightened only when the
					// state is indeterminate and the mouse is not both over the button and
					// pressing it.
					if (isIndeterminate == false || (isEntered && isPressed))
					{
						
					}
					else
					{
						// 变得更加亮
						clr = clr.brighter().brighter();
					}
				}
				else if (flatStyle == FlatStyle.Flat.value__)
				{// FlatStyle = Flat 平面

					// These brightenings stack. Indeterminate with entered and pressed equal gives
					// two steps; if both are also true, two more steps follow, for four in all. An
					// indeterminate button that is entered but not pressed skips the first test
					// and gets one step.
					if (isIndeterminate && isEntered == isPressed)
						clr = clr.brighter().brighter();
					if (isEntered && isPressed)
						clr = clr.brighter().brighter();
					else if (isEntered != isPressed)
						clr = clr.brighter();
				}
			}
		}

		// 矩形位置和宽高
		int x = 0, y = 0; 
		int w = cbx.getWidth();
		int h = cbx.getHeight();
		
		// 绘制不确定状态
		if (isButton && isIndeterminate)
		{
			// An indeterminate button is filled with the dotted texture instead of a flat colour,
			// using the colour chosen above as its base.
			Indeterminate(g, new Rectangle(x, y, w, h), clr);
		} 
		else
		{
			// 设置颜色为背景色
			g.setColor(clr);
			// 绘制背景
			g.fillRect(x, y, w, h);
		}
			
	}
	
	/**
	 * 用以指定背景色为底的点状纹理填充矩形，表示不确定状态
	 * 
	 * @param g
	 *            Graphics
	 * @param rect
	 *            矩形框范围
	 * @param backColor
	 *            背景色
	 */
	private void Indeterminate(Graphics g, Rectangle rect, Color backColor) {

		// The 2x2 tile has one darker pixel at (1,1), so when repeated it gives a dot at every
		// second pixel in both directions. The anchor rectangle sits at (0,0), so the dots line up
		// with the user-space origin rather than with rect. The texture stays as the current
		// paint, so callers must set a colour before their next solid fill.
		int x = rect.x, y = rect.y, w = rect.width, h = rect.height;

		// 使用BufferedImage在2x2像素上的简单图案绘制一个 纹理矩形作为背景。
		BufferedImage bi = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		// 在缓冲图片中设置像素点颜色
		bi.setRGB(0, 0, backColor.getRGB());
		bi.setRGB(1, 0, backColor.getRGB());
		bi.setRGB(0, 1, backColor.getRGB());
		bi.setRGB(1, 1, backColor.darker().getRGB());

		// 依据图像，建立纹理
		TexturePaint bluedots = new TexturePaint(bi, new Rectangle(0, 0, 2, 2));

		// 建立区域
		Rectangle rs = new Rectangle(x, y, w, h);
		// 传入Graphics2D，就可以使用高级功能，比如TexturePaint
		Graphics2D g2d = (Graphics2D) g;
		// 设定使用TexturePaint
		g2d.setPaint(bluedots);
		// 用纹理填充矩形区域
		g2d.fill(rs);
		
	}
	
	// 绘制背景图片
	protected void paintBackgroundImage(Graphics g, HalcCheckBox cbx)
	{
		CheckBox cbxCtrl = cbx.getOwner();

		// image 对象
		image imgDotNET = cbxCtrl.get_BackgroundImage();
		// When no background image is set, nothing is drawn and the background colour stays
		// visible.
		if (imgDotNET == null)
		{
			return;
		}

		// 系统风格则不设置背景图
		long flatStyle = cbxCtrl.get_FlatStyle().value__;
		// System style never shows a background image, matching how it ignores BackColor.
		if (flatStyle == FlatStyle.System.value__)
			return;

		// java 图像对象
		Image img = imgDotNET.getValue();

		// 获取图像的大小
		int imgWidth = img.getWidth(null);
		int imgHeight = img.getHeight(null);

		// CheckBox 控件的大小
		int cbxWidth = cbx.getWidth();
		int cbxHeight = cbx.getHeight();
		
		// 如果 CheckBox 控件的大小非法就不绘制
		if (cbxWidth <= 0 || cbxHeight <= 0) {
			// A zero or negative component size means nothing is drawn.
			return;
		}

		// 水平上平铺的图像数
		int hCount = cbxWidth / imgWidth + 1;
		// 垂直上平铺的图像数
		int vCount = cbxHeight / imgHeight + 1;

		// 绘制背景图片
		for (int i = 0; i < vCount; i++) {
			// Each count is the number of whole tiles plus one, so a partial tile covers the
			// remainder. For example, a 100 px width with 30 px tiles gives 3 + 1 = 4 tiles
			// spanning 120 px, and the part past the edge falls outside the component.
			for (int j = 0; j < hCount; j++) {
				g.drawImage(img, j*imgWidth, i*imgHeight, null);
			}
		}

	}
	
	/**
	 * 适应对齐方式并检测适合的对齐方式
	 * 
	 * @param cbx
	 *            检查框控件
	 */
	private void correctCheckAlign(HalcCheckBox cbx)
	{
		// The result goes into m__CheckAlignCorrect, which computeTextIconRect and
		// paintChecked_Box read later in the same paint.
		CheckBox cbxCtrl = cbx.getOwner();

		// 默认设置 检查框的对齐方式 = 检查框设置的 外边方式
		m__CheckAlignCorrect = cbxCtrl.get_CheckAlign(); // 复制对齐方式
		// 系统状态下：适应检查框对齐方式，防止出现检查框和文本重叠现象
		long flatStyle = cbxCtrl.get_FlatStyle().value__;
		
		// Only System style corrects the alignment; other styles use CheckAlign as given.
		if (flatStyle == FlatStyle.System.value__)
		{
			// Both loops shift right until the low nibble is nonzero, so both alignments must be
			// nonzero for them to end. Example: cA 0x20 shifts once to 2, which becomes 1. tA
			// 0x400 shifts twice, so shiftNumber is 2, and the result is 1 << 8 = 0x100.
			long cA = cbxCtrl.get_CheckAlign().value__;
			long tA = cbxCtrl.get_TextAlign().value__;

			// 每4位一组对应一行，移到最低一组得到检查框的列对齐
			for (;(cA & 0x0F) == 0;)
				cA = cA >> 0x04;
			// 居中对齐改为居左对齐
			if (cA == 2)
				cA = 1;
			
			// shiftNumber counts how many 4-bit groups TextAlign was shifted, so the box column
			// can be put back into the text's row.
			int shiftNumber = 0;
			for (; (tA & 0x0F) == 0;) {
				tA = tA >> 0x04;
				shiftNumber++;
			}

			// 检查框的列对齐放到文本所在的行
			m__CheckAlignCorrect = new ContentAlignment(cA << (shiftNumber * 0x04));

		}
	}
	
	/**
	 * 根据 FlatStyle 的值来判定检查框内部是否有边框分割线 无边框: 0, 有边框: 1, 有立体背影: 2
	 * 
	 * @param cbx
	 *            检查框控件
	 */
	private void computeChecked_BoxStyle(HalcCheckBox cbx)
	{
		// Popup style depends on hover and press state, so the box style can change between paints
		// as the mouse moves.
		long flatStyle = cbx.getOwner().get_FlatStyle().value__;
		boolean isEntered = cbx.getEntered();
		boolean isPressed = cbx.getModel().isPressed();

		// Any FlatStyle other than the four tested falls back to the raised rectangle style, so
		// the result is always one of the three style constants.
		int style = CHECKED_BOX_STYLE_NORMAL;
		if (flatStyle == FlatStyle.Standard.value__
				|| flatStyle == FlatStyle.System.value__)
		{// FlatStyle = Standard 标准
			style = CHECKED_BOX_STYLE_NORMAL;
		}
		else if (flatStyle == FlatStyle.Flat.value__)
		{ // FlatStyle = Flat 平面
			style = CHECKED_BOX_STYLE_FLAT;
		}
		else if (flatStyle == FlatStyle.Popup.value__)
		{ // FlatStyle = Popup 活动
			if (!isEntered && !isPressed)
			{ // 未进入 且 未按下
				style = CHECKED_BOX_STYLE_FLAT;
			}
			else
			{// 进入 或 按下
				style = CHECKED_BOX_STYLE_POPUP;
			}
		}

		// 复制检查框状态
		m__Checked_BoxStyle = style;
	}

	/**
	 * 计算检查框的宽度 的值
	 * 
	 * @param cbx
	 *            检查框控件
	 */
	private void computeChecked_BoxWidth(HalcCheckBox cbx)
	{
		// This reads the style field and so must run after computeChecked_BoxStyle in the same
		// paint.
		int style = m__Checked_BoxStyle;
		// 检查框
		int w = 0;

		// The NORMAL case has no break and falls into POPUP, which assigns the same 12, so both
		// give 12 and FLAT gives 10.
		switch (style)
		{
		case CHECKED_BOX_STYLE_NORMAL: { // 矩形
			w = CHECKED_BOX_WIDHT0;
		}
		case CHECKED_BOX_STYLE_POPUP: { // 临时隆起
			w = CHECKED_BOX_WIDHT0;
			break;
		}
		case CHECKED_BOX_STYLE_FLAT: { // 平面
			w = CHECKED_BOX_WIDHT1;
			break;
		}
		}

		// 复制检查框宽度
		m__Checked_BoxWidth = w;
	}

	/**
	 * 计算图标和文本所要绘制的区域
	 * 
	 * @param cbx
	 *            检查框控件
	 */
	private void computeTextIconRect(HalcCheckBox cbx)
	{
		// This uses the corrected alignment, so correctCheckAlign must already have run.
		long checkAlign = m__CheckAlignCorrect.value__;

		// 检查框宽度
		int w = m__Checked_BoxWidth;
		// CheckBox 控件的大小
		int cbxWidth = cbx.getWidth();
		int cbxHeight = cbx.getHeight();

		// 检查框在左侧时,文本图标区域让出左边
		if (checkAlign == ContentAlignment.TopLeft.value__
				|| checkAlign == ContentAlignment.MiddleLeft.value__
				|| checkAlign == ContentAlignment.BottomLeft.value__)
		{
			// The box is on the left, so the area starts after the box and a gap. Example: width
			// 12 in a 100x20 control gives x 17, y 3, width 100 - 20 = 80, height 14.
			m__TextIconRect.x = w + GAP0;
			m__TextIconRect.y = GAP1;
			m__TextIconRect.width = cbxWidth - (w + GAP0 + GAP1);
			m__TextIconRect.height = cbxHeight - 2 * GAP1;

		}
		else if (checkAlign == ContentAlignment.TopCenter.value__)
		{
			m__TextIconRect.x = GAP1;
			// The box sits above, so the area moves down by the box width plus gap and loses that
			// much height.
			m__TextIconRect.y = w + GAP0;
			m__TextIconRect.width = cbxWidth - 2 * GAP1;
			m__TextIconRect.height = cbxHeight - (w + GAP0 + GAP1);

		}
		else if (checkAlign == ContentAlignment.TopRight.value__
				|| checkAlign == ContentAlignment.MiddleRight.value__
				|| checkAlign == ContentAlignment.BottomRight.value__)
		{
			// The box is on the right, so x stays at the edge gap and only the width shrinks by
			// the box and gap.
			m__TextIconRect.x = GAP1;
			m__TextIconRect.y = GAP1;
			m__TextIconRect.width = cbxWidth - (w + GAP0 + GAP1);
			m__TextIconRect.height = cbxHeight - 2 * GAP1;

		}
		else if (checkAlign == ContentAlignment.MiddleCenter.value__)
		{
			// A centred box reserves no space, so the icon and text area overlaps the box.
			m__TextIconRect.x = GAP1;
			m__TextIconRect.y = GAP1;
			m__TextIconRect.width = cbxWidth - 2 * GAP1;
			m__TextIconRect.height = cbxHeight - 2 * GAP1;
		}
		else if (checkAlign == ContentAlignment.BottomCenter.value__)
		{
			// The box is at the bottom, so only the height shrinks. An alignment matching none of
			// these branches leaves the rectangle as the previous paint set it.
			m__TextIconRect.x = GAP1;
			m__TextIconRect.y = GAP1;
			m__TextIconRect.width = cbxWidth - 2 * GAP1;
			m__TextIconRect.height = cbxHeight - (w + GAP0 + GAP1);
		}
	}
	
	// 绘制检查框边框
	protected void paintBorder(Graphics g, HalcCheckBox cbx)
	{
		// Normal appearance has no control border; paint only calls this in the button branch
		// anyway.
		CheckBox cbxCtrl = cbx.getOwner();
		if (cbxCtrl.get_Appearance().value__
				!= Appearance.Button.value__)
		{ // 外观为普通状态
			return;
		}

		long flatStyle = cbxCtrl.get_FlatStyle().value__;
		long checkState = cbxCtrl.get_CheckState().value__;
		boolean isSystemFlatStyle = flatStyle == FlatStyle.System.value__;
		boolean isChecked =  checkState != CheckState.Unchecked.value__;
		boolean isButton =  (cbxCtrl.get_Appearance().value__
				== Appearance.Button.value__);
		boolean isIndeterminate =  checkState == CheckState.Indeterminate.value__;
		boolean isEntered =  cbx.getEntered();
		boolean isPressed = cbx.getModel().isPressed();
		int w = cbx.getWidth();
		int h = cbx.getHeight();
		Color backColor = cbxCtrl.get_BackColor().Value;
		Color foreColor = cbxCtrl.get_ForeColor().Value;

		// System style uses a raised 3D edge when unchecked and a lowered one when checked or
		// indeterminate, covering the full bounds.
		if (isSystemFlatStyle)
		{
			if (isChecked)
			{
				g.draw3DRect(0, 0, w - 1, h - 1, false);
			} 
			else 
			{
				g.draw3DRect(0, 0, w - 1, h - 1, true);
			}
		} 
		else
		{
			// When unchecked, the two black fills start two pixels from the right and bottom edges
			// and run past them, leaving a two-pixel dark edge there. A light line on top and left
			// then gives a raised look. When checked or indeterminate, a plain black outline is
			// drawn.
			if (flatStyle == FlatStyle.Standard.value__)
			{
				if (isChecked)
				{
					g.setColor(Color.black);
					g.drawRect(0, 0, w - 1, h - 1);
				} 
				else 
				{

					g.setColor(Color.black);
					g.fillRect(w - 2, 0, w - 1, h - 1);
					g.fillRect(0, h - 2, w - 1, h - 1);
					g.setColor(backColor.brighter().brighter().brighter());
					g.drawLine(0, 0, w - 1, 0);
					g.drawLine(0, 0, 0, h - 1);
				}
			} 
			else if (flatStyle == FlatStyle.Popup.value__)
			{
				// Popup border has four cases. Entered and pressed gives a black outline. Exactly
				// one of them gives a raised edge: light top-left, black bottom-right. Neither and
				// unchecked gives a black outline. Neither and checked gives a sunken edge: black
				// top-left, light bottom-right.
				if (isEntered && isPressed)
				{
					g.setColor(Color.black);
					g.drawRect(0, 0, w - 1, h - 1);
				} 
				else if (isEntered != isPressed)
				{
					g.setColor(backColor.brighter().brighter().brighter());
					g.drawLine(0, 0, w - 1, 0);
					g.drawLine(0, 0, 0, h - 1);
					g.setColor(Color.black);
					g.drawLine(w - 1, 0, w - 1, h - 1);
					g.drawLine(0, h - 1, w - 1, h - 1);
				} 
				else if (!isChecked)
				{
					g.setColor(Color.black);
					g.drawRect(0, 0, w - 1, h - 1);
				} 
				else
				{
					g.setColor(Color.black);
					g.drawLine(0, 0, w - 1, 0);
					g.drawLine(0, 0, 0, h - 1);
					g.setColor(backColor.brighter().brighter().brighter());
					g.drawLine(w - 1, 0, w - 1, h - 1);
					g.drawLine(0, h - 1, w - 1, h - 1);
				}
			} 
			else if (flatStyle == FlatStyle.Flat.value__) 
			{
				// Flat border: indeterminate is always sunken. Unchecked, or checked with entered
				// equal to pressed, gets a ForeColor outline. A checked button that is hovered or
				// pressed but not both is sunken.
				if (isIndeterminate)
				{
					g.setColor(Color.black);
					g.drawLine(0, 0, w - 1, 0);
					g.drawLine(0, 0, 0, h - 1);
					g.setColor(backColor.brighter().brighter().brighter());
					g.drawLine(w - 1, 0, w - 1, h - 1);
					g.drawLine(0, h - 1, w - 1, h - 1);
				} 
				else if (!isChecked)
				{
					g.setColor(foreColor);
					g.drawRect(0, 0, w - 1, h - 1);

				}
				else if (isEntered == isPressed) 
				{
					g.setColor(foreColor);
					g.drawRect(0, 0, w - 1, h - 1);
				} 
				else 
				{
					g.setColor(Color.black);
					g.drawLine(0, 0, w - 1, 0);
					g.drawLine(0, 0, 0, h - 1);
					g.setColor(backColor.brighter().brighter().brighter());
					g.drawLine(w - 1, 0, w - 1, h - 1);
					g.drawLine(0, h - 1, w - 1, h - 1);
				}
			}
		}
	}
	
	/**
	 * 绘制检查框前面的图形
	 * 
	 * @param g
	 *            画笔对象
	 * @param cbx
	 *            检查框控件
	 */
	protected void paintIcon(Graphics g, HalcCheckBox cbx)
	{
		// The icon is skipped under System style, and paintFocus applies the same test, so the
		// focus mark ignores the icon there.
		Icon icon = cbx.getIcon();
		if (icon == null
				|| cbx.getOwner().get_FlatStyle().value__
					== FlatStyle.System.value__)
		{ // 没有设置图标或为系统风格
			return;
		}

		// 按钮模型
		ButtonModel model = cbx.getModel();

		// 图标对齐方式,需要用枚举
		long imageAlign = cbx.getOwner().get_ImageAlign().value__;

		// 图标宽高
		int iconWidth = icon.getIconWidth();
		int iconHeight = icon.getIconHeight();

		// 区域和大小
		int X = m__TextIconRect.x;
		int Y = m__TextIconRect.y;
		int W = m__TextIconRect.width;
		int H = m__TextIconRect.height;
		int x = 0, y = 0;

		// Example for MiddleCenter: area (17, 3, 80, 14) and a 16x16 icon give x = 17 + 32 = 49
		// and y = 3 + (-2)/2 = 2, so a taller icon extends above the area. An unlisted alignment
		// leaves the icon at (0, 0).
		if (imageAlign == ContentAlignment.TopLeft.value__)
		{
			// 居左对齐时，水平和垂直坐标都是 X，Y
			x = X;
			y = Y;
		}
		else if (imageAlign == ContentAlignment.TopCenter.value__)
		{
			x = X + (W - iconWidth) / 2;
			y = Y;
		}
		else if (imageAlign == ContentAlignment.TopRight.value__)
		{
			x = X + (W - iconWidth);
			y = Y;
		}
		else if (imageAlign == ContentAlignment.MiddleLeft.value__)
		{
			x = X;
			y = Y + (H - iconHeight) / 2;
		}
		else if (imageAlign == ContentAlignment.MiddleCenter.value__)
		{
			x = X + (W - iconWidth) / 2;
			y = Y + (H - iconHeight) / 2;
		}
		else if (imageAlign == ContentAlignment.MiddleRight.value__)
		{
			x = X + (W - iconWidth);
			y = Y + (H - iconHeight) / 2;
		}
		else if (imageAlign == ContentAlignment.BottomLeft.value__)
		{
			x = X;
			y = Y + (H - iconHeight);
		}
		else if (imageAlign == ContentAlignment.BottomCenter.value__)
		{
			x = X + (W - iconWidth) / 2;
			y = Y + (H - iconHeight);
		}
		else if (imageAlign == ContentAlignment.BottomRight.value__)
		{
			x = X + (W - iconWidth);
			y = Y + (H - iconHeight);
		}

		// A disabled icon is cast to ImageIcon and redrawn through Grayer, so any other Icon
		// implementation raises a ClassCastException here. In both cases the icon bounds are
		// stored afterwards for paintFocus.
		if (model.isEnabled())
		{// 非禁用状态
			icon.paintIcon(cbx, g, x, y);
		}
		else
		{// 禁用状态

			ImageIcon imgIcon = (ImageIcon) icon;

			// 取得绘图图像输出流并将其转换成灰色
			Image img = cbx.createImage(Grayer(imgIcon));
			
			// 绘制灰度图标
			g.drawImage(img, x, y, null);
		}
		// 图标绘制范围矩形
		m__IconRect = new Rectangle(x, y, iconWidth, iconHeight);
	}
	
	// 图像像素变成灰阶,类似于 灰色
	private ImageProducer Grayer(ImageIcon imgIcon) 
	{
		// The pixels are read into a row-major array of w*h ARGB ints with scan width w, so pixel
		// (j, i) is at index w*i + j.
		Image img = imgIcon.getImage();
		
		int x = 0; // 选择图像x=0处
		int y = 0; // 选择图像y=0处
		int w = imgIcon.getIconWidth();
		int h = imgIcon.getIconHeight();
		int[] pixels = new int[w * h];
		// 在0:0处选择尺寸w*h个数据到一维数组pixels中
		int gray = 0;

		PixelGrabber pg = new PixelGrabber(img, x, y, w, h, pixels, 0, w);
		try {
			// If grabbing fails, the error is printed and the loop still runs over the zero-filled
			// array, giving translucent black pixels.
			pg.grabPixels();
		} catch (Exception excpt) {
			excpt.printStackTrace();
		}

		for (int i = 0; i < h; i++) {
			for (int j = 0; j < w; j++) {
				// 0.76为调节因子，若图片对比度过强或过弱应尝试改变其值
				gray = (int) (((pixels[w * i + j] >> 16) & 0xFF) * 0.76);
				gray += (int) (((pixels[w * i + j] >> 8) & 0xFF) * 0.76);
				gray += (int) (((pixels[w * i + j] >> 0) & 0xFF) * 0.76);
				if (gray > 255)
					gray = 255;
				// Gray is the sum of the three channels, each scaled by 0.76 and capped at 255, with
				// a fixed alpha of 0xB2. For example, 0x404040 gives 48+48+48 = 144 = 0x90, so the pixel becomes
				// 0xB2909090.
				pixels[w * i + j] = (0xB2000000) | (gray << 16) | (gray << 8)
						| (gray);
			}
		}

		// MemoryImageSource without a colour model uses the default ARGB model, so the fixed 0xB2
		// alpha makes the gray icon partly transparent.
		return new MemoryImageSource(w, h, pixels, 0, w);
	}

	/**
	 * 绘制检查框当前状态图标
	 * 
	 * @param g
	 *            画笔对象
	 * @param cbx
	 *            检查框控件
	 */
	protected void paintChecked_Box(Graphics g, HalcCheckBox cbx)
	{
		CheckBox cbxCtrl = cbx.getOwner();

		long appearance = cbxCtrl.get_Appearance().value__;
		// In button appearance the check state is shown by the background and border instead, so
		// no box is drawn.
		if (appearance == Appearance.Button.value__) // 外观按钮就不绘制
			return;

		long checkAlignCorrect = m__CheckAlignCorrect.value__;

		// 检查框宽度
		int w = m__Checked_BoxWidth;
		// CheckBox 控件的大小
		int cbxWidth = cbx.getWidth();
		int cbxHeight = cbx.getHeight();
		// 检查框块状态
		int style = m__Checked_BoxStyle;

		// 绘制矩形坐标
		int x = 0, y = 0;
		// 颜色常量
		Color flagForeColor = null;
		Color flagBackColor = null;
		Color borderForeColor = null;
		Color borderBackColor = null;

		// 检查框选择状态
		long checkState = cbxCtrl.get_CheckState().value__;

		// The box is placed one pixel in from the edges, using the corrected alignment and the box
		// width for both sides. Example: MiddleLeft, width 12, in a 100x20 control gives (1, 4).
		if (checkAlignCorrect == ContentAlignment.TopLeft.value__) {
			x = 1;
			y = 1;
		} else if (checkAlignCorrect == ContentAlignment.TopCenter.value__) {
			x = (cbxWidth - w) / 2;
			y = 1;
		} else if (checkAlignCorrect == ContentAlignment.TopRight.value__) {
			x = cbxWidth - w - 1;
			y = 1;
		} else if (checkAlignCorrect == ContentAlignment.MiddleLeft.value__) {
			x = 1;
			y = (cbxHeight - w) / 2;
		} else if (checkAlignCorrect == ContentAlignment.MiddleCenter.value__) {
			x = (cbxWidth - w) / 2;
			y = (cbxHeight - w) / 2;
		} else if (checkAlignCorrect == ContentAlignment.MiddleRight.value__) {
			x = cbxWidth - w - 1;
			y = (cbxHeight - w) / 2;
		} else if (checkAlignCorrect == ContentAlignment.BottomLeft.value__) {
			x = 1;
			y = cbxHeight - w - 1;
		} else if (checkAlignCorrect == ContentAlignment.BottomCenter.value__) {
			x = (cbxWidth - w) / 2;
			y = cbxHeight - w - 1;
		} else if (checkAlignCorrect == ContentAlignment.BottomRight.value__) {
			x = cbxWidth - w - 1;
			y = cbxHeight - w - 1;
		}

		// 复选框类型
		long flatStyle = cbxCtrl.get_FlatStyle().value__;
		boolean isIndeterminate =  checkState == CheckState.Indeterminate.value__;
		// 按钮模型
		ButtonModel model = cbx.getModel();
		boolean isEntered =  cbx.getEntered();
		boolean isPressed = model.isPressed();

		// 前景色
		Color foreColor = cbxCtrl.get_ForeColor().Value;
		Color backColor = cbxCtrl.get_BackColor().Value;
		
		// Shades of BackColor are used by the Flat and Popup box colours below.
		Color lightlight = backColor.brighter().brighter();
		Color light = backColor.brighter();
		Color normal = backColor;
		Color dark = backColor.darker();
		Color darkdark = backColor.darker().darker();

		if (flatStyle == FlatStyle.Standard.value__
					|| flatStyle == FlatStyle.System.value__) {

			// flagForeColor colours the check mark. Standard and System use black, or gray when
			// indeterminate.
			flagForeColor = isIndeterminate ? Color.gray : Color.black;

		} else if (flatStyle == FlatStyle.Flat.value__) {

			flagForeColor = isIndeterminate ? Color.black : foreColor;

		} else if (flatStyle == FlatStyle.Popup.value__) {

			flagForeColor = isIndeterminate ? Color.black : foreColor;
		}

		if (flatStyle == FlatStyle.Standard.value__
					|| flatStyle == FlatStyle.System.value__) {

				// Standard and System start from white; indeterminate makes it light gray, and
				// entered with pressed overrides both with gray.
				flagBackColor = Color.white;
				
				if (isIndeterminate)
					flagBackColor = Color.lightGray;
				if (isEntered && isPressed)
					flagBackColor = Color.gray;
				
			} else if (flatStyle == FlatStyle.Flat.value__) {

				// The two conditions cover all four hover and press cases: equal states give the
				// lightest shade, and exactly one of them gives one step lighter.
				if ((!isEntered && !isPressed) || (isEntered && isPressed)) {
					flagBackColor = lightlight;
				} else if ((!isEntered && isPressed) || (isEntered && !isPressed)) {
					flagBackColor = light;
				}
				
			} else if (flatStyle == FlatStyle.Popup.value__) {

				if (isEntered && isPressed) {
					flagBackColor = normal;
				} else {
					flagBackColor = lightlight;
				}
			}

			/* 检查框边框色 */
			if (flatStyle == FlatStyle.Standard.value__
					|| flatStyle == FlatStyle.System.value__) {

				// The null border colours only reach box styles that never read them. NORMAL
				// style, used by Standard and System, draws fixed colours. FLAT style reads only
				// the border foreground.
				borderForeColor = null;

			} else if (flatStyle == FlatStyle.Flat.value__) {

				borderForeColor = foreColor;

			} else if (flatStyle == FlatStyle.Popup.value__) {

				// A resting Popup box gets a black outline; a raised one takes BackColor as its
				// outline over a light fill.
				borderForeColor = style == CHECKED_BOX_STYLE_FLAT ?
						Color.black : backColor;
			}

			/* 检查框背景色 */
			if (flatStyle == FlatStyle.Standard.value__
					|| flatStyle == FlatStyle.System.value__) {

				borderBackColor = null;

			} else if (flatStyle == FlatStyle.Flat.value__) {

				borderBackColor = null;

			} else if (flatStyle == FlatStyle.Popup.value__) {

				borderBackColor = style == CHECKED_BOX_STYLE_FLAT ? 
						null : lightlight;
			}

		// 绘制勾选框
		drawChecked_Box(g,
				style, // 0.边框分割线(0,1,2)
				x, y, // 1.xy坐标
				flagForeColor, // 2.子块前景色
				flagBackColor, // 3.子块背景色
				borderForeColor, // 4.边框前景色
				borderBackColor, // 5.边框背景色
				cbxCtrl.get_CheckState());
	};
	
	/**
	 * 绘制检查框图标
	 * 
	 * @param g
	 *            Graphics
	 * @param style
	 *            检查框子块类型
	 * @param x
	 *            绘图区域坐标 x
	 * @param y
	 *            绘图区域坐标 y
	 * @param flagForeColor
	 *            复选框√的颜色
	 * @param flagBackColor
	 *            复选框自身的 背景色
	 * @param borderForeColor
	 *            复选框自身的 边框色
	 * @param borderBackColor
	 *            复选框自身的 边框背景色
	 * @param checkState
	 *            复选框的 选择状态
	 */
	private void drawChecked_Box(Graphics g, int style, int x, int y,
			Color flagForeColor, // 前景色
			Color flagBackColor, // 背景色
			Color borderForeColor, // 边框前景色
			Color borderBackColor, // 边框背景色
			CheckState checkState) {

		// The mark is drawn for indeterminate as well as checked; indeterminate only changes the
		// fill to the dotted texture.
		boolean checked = checkState.value__ != CheckState.Unchecked.value__;
		boolean isIndeterminate =  checkState.value__ == CheckState.Indeterminate.value__;

		int w = m__Checked_BoxWidth;

		// The raised box is layered: a lowered 3D edge, a raised white square, then gray and dark
		// gray lines on the top and left for depth. The fill inside is w - 3 square from (x+2,
		// y+2), for example 9x9 when w is 12.
		if (style == CHECKED_BOX_STYLE_NORMAL) {
			g.setColor(Color.lightGray);
			g.draw3DRect(x, y, w, w, false);
			g.setColor(Color.white);
			g.fill3DRect(x + 1, y + 1, w - 1, w - 1, true);

			g.setColor(Color.gray);
			g.drawLine(x, y, x, y + w - 1);
			g.drawLine(x, y, x + w - 1, y);
			g.setColor(Color.darkGray);
			g.drawLine(x + 1, y + 1, x + 1, y + w - 1);
			g.drawLine(x, y + 1, x + w - 1, y + 1);

			if (isIndeterminate) {
				Indeterminate(g, new Rectangle(
								x + 2,
								y + 2,
								w - 2 - 1,
								w - 2 - 1), flagBackColor);
			} else  {
				g.setColor(flagBackColor);
				g.fillRect(x + 2, y + 2, w - 2 - 1, w - 2 - 1);
			}

		}
		else if (style == CHECKED_BOX_STYLE_FLAT) {

			g.setColor(borderForeColor);
			// drawRect with size w covers w + 1 pixels, so the w - 1 fill at x+1 exactly fills the
			// interior, for example 9x9 inside an 11-pixel outline when w is 10.
			g.drawRect(x, y, w, w);

			if (isIndeterminate) {
				Indeterminate(g, new Rectangle(
						x + 1,
						y + 1,
						w - 1,
						w - 1), flagBackColor);
			} else {
				g.setColor(flagBackColor);
				g.fillRect(x + 1, y + 1, w - 1, w - 1);
			}
		} 
		else if (style == CHECKED_BOX_STYLE_POPUP) {

			// The raised Popup box fills w by w with the border background, outlines w - 2 inside
			// it, then darkens the top and left edges. The fill at (x+1, y+1) is w - 3 square.
			g.setColor(borderBackColor);
			g.fillRect(x, y, w, w);
			g.setColor(borderForeColor);
			g.drawRect(x, y, w - 2, w - 2);
			g.setColor(Color.darkGray);
			g.drawLine(x, y, x + w - 3, y);
			g.drawLine(x, y, x, y + w - 3);

			if (isIndeterminate) {
				Indeterminate(g, new Rectangle(x + 1, y + 1, w - 2 - 1,
						w - 2 - 1), flagBackColor);
			} else {
				g.setColor(flagBackColor);
				g.fillRect(x + 1, y + 1, w - 2 - 1, w - 2 - 1);
			}
		}

		// 如果 选择状态为选择时 或 不确定状态时，勾选 √
		if (checked) {

			g.setColor(flagForeColor);
			// The mark is a fixed six-point polygon given as offsets from the box corner, spanning
			// 2 to 9 in each direction.
			int[] xps = new int[] { 2, 2, 4, 9, 9, 4 };
			int[] yps = new int[] { 3, 6, 9, 5, 2, 6 };

			int tx0 = x, ty0 = y;

			// The raised box's fill starts one pixel further in, so the mark shifts down-right by
			// one; the flat box shifts it up by one. Example: raised box at (1, 4) moves the first
			// point to (2+2, 3+5) = (4, 8).
			if (style == CHECKED_BOX_STYLE_NORMAL) {
				tx0++;
				ty0++;
			} else if (style == CHECKED_BOX_STYLE_FLAT) {
				ty0--;
			}

			for (int i = 0; i < xps.length; i++) {
				xps[i] += tx0;
				yps[i] += ty0;
			}

			g.fillPolygon(xps, yps, xps.length);
		}
	};

	/**
	 * 绘制检查框的文本
	 * 
	 * @param g
	 *            画笔对象
	 * @param cbx
	 *            检查框控件
	 */
	protected void paintText(Graphics g, HalcCheckBox cbx)
	{
		final FontMetrics fm = g.getFontMetrics();

		String text = cbx.getText();

		// The text is split into lines by summing character widths until the next character would
		// reach the area width.
		ArrayList al_SubText = new ArrayList();

		int W = m__TextIconRect.width;
		int subTextWidth = 0;
		int startIndex = 0;
		int gap = 0;
		for (int i = 0; i < text.length(); i++) {

			int curW = fm.charWidth(text.charAt(i));
			int nextW = i + 1 == text.length() ? 0 : fm.charWidth(text
					.charAt(i + 1));
			subTextWidth += curW;

			// The break happens after character i, so every line holds at least one character even
			// if it is wider than W. Example: W 30 with 8 px characters: 16 and 24 stay under 30,
			// but 24 + 8 = 32 reaches it, so the line ends after three characters.
			if (subTextWidth + nextW >= W - gap) {

				al_SubText.add(text.substring(startIndex, i + 1));
				startIndex = i + 1;
				subTextWidth = 0;
			}
		}

		// Characters left after the last break form the final line; empty text produces no lines
		// and draws nothing.
		if (startIndex < text.length()) {
			al_SubText.add(text.substring(startIndex));
		}

		int cbxHeight = cbx.getHeight();

		// Height decides how many lines show: 13 or less draws nothing, up to 25 draws only the
		// first line, and taller controls draw every line even if they overflow the area.
		if (cbxHeight <= 13) { // 当高度 <= 13 时，我们就不绘制了
			return;
		}
		else if (cbxHeight <= 25 && al_SubText.size() > 0) {// 13 < 高度 <= 25 时，我们就只画一行
			drawText(g, cbx, (String) al_SubText.get(0), 0, 1);
		} 
		else
		{// 绘制多行

			int count1 = al_SubText.size();
			for (int i = 0; i < count1; i++) {
				drawText(g, cbx, (String) al_SubText.get(i), i, count1);
			}

		}
	}
	
	/**
	 * 指定位置输出单行文本
	 * 
	 * @param g
	 *            画笔对象
	 * @param cbx
	 *            检查框控件
	 * @param text
	 *            文本内容
	 * @param rowIndex
	 *            行索引 0,1,2,...
	 * @param rowCount
	 *            总共的行数
	 */
	private void drawText(Graphics g, HalcCheckBox cbx, String text,
			int rowIndex, int rowCount) {

		final FontMetrics fm = g.getFontMetrics();

		// 区域和大小
		int X = m__TextIconRect.x;
		int Y = m__TextIconRect.y;
		int W = m__TextIconRect.width;
		int H = m__TextIconRect.height;

		// 文本宽高
		int textWidth = 0;
		for (int i = 0; i < text.length(); i++) {
			textWidth += fm.charWidth(text.charAt(i));
		}
		// textHeight is the height of the whole block, so vertical alignment positions the block
		// and each row is offset by one line height. Example: H 14, line height 16, one row,
		// MiddleLeft gives y = 3 + (14 - 16)/2 = 2.
		int textHeight = fm.getHeight() * rowCount;
		int fmHeight = fm.getHeight();

		// 文本坐标
		int x = 0, y = 0;

		long textAlign = cbx.getOwner().get_TextAlign().value__;

		if (textAlign == ContentAlignment.TopLeft.value__) {
			// 居左对齐时，水平和垂直坐标都是 X，Y
			x = X;
			y = Y + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.TopCenter.value__) {
			x = X + (W - textWidth) / 2;
			y = Y + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.TopRight.value__) {
			x = X + W - textWidth;
			y = Y + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.MiddleLeft.value__) {
			x = X;
			y = Y + (H - textHeight) / 2 + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.MiddleCenter.value__) {
			x = X + (W - textWidth) / 2;
			y = Y + (H - textHeight) / 2 + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.MiddleRight.value__) {
			x = X + W - textWidth;
			y = Y + (H - textHeight) / 2 + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.BottomLeft.value__) {
			// 居下对齐时，水平坐标是 X，Y 为区域底部减去文本总高度
			x = X;
			y = Y + H - textHeight + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.BottomCenter.value__) {
			x = X + (W - textWidth) / 2;
			y = Y + H - textHeight + fmHeight * rowIndex;
		} else if (textAlign == ContentAlignment.BottomRight.value__) {
			x = X + W - textWidth;
			y = Y + H - textHeight + fmHeight * rowIndex;
		}

		ButtonModel model = cbx.getModel();
		
		boolean isButton =  (cbx.getOwner().get_Appearance().value__
				== Appearance.Button.value__);
		// A pressed button shifts its text down two pixels to look pushed in.
		if (isButton && model.isPressed()) {
			y += 2;
		}

		// The displayed mnemonic character is underlined; an index outside the text draws no
		// underline.
		int mnemonicIndex = cbx.getDisplayedMnemonicIndex();

		// 如果不是禁用状态，字符绘制为 前景色
		if (model.isEnabled()) {

			// In button appearance, System style forces black, or gray when indeterminate, and
			// other styles darken ForeColor when indeterminate.
			Color clr0 = cbx.getOwner().get_ForeColor().Value;
			if (cbx.getOwner().get_Appearance().value__
					== Appearance.Button.value__) {

				boolean isIndeterminate =  cbx.getOwner().get_CheckState().value__
											== CheckState.Indeterminate.value__;

				if (cbx.getOwner().get_FlatStyle().value__ == FlatStyle.System.value__) {
					clr0 = isIndeterminate ? Color.gray : Color.black;
				} else if (isIndeterminate) {
					clr0 = clr0.darker();
				}

			}

			g.setColor(clr0);
			// y is the top of the row, so the ascent is added to reach the baseline that
			// drawString expects.
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, x, y + fm.getAscent());

		} else {
			// 禁用状态下，错位绘制两次，形成层叠、阴影效果

			g.setColor(Color.lightGray);
			// Disabled text is drawn twice: light gray in place, then gray one pixel up and left,
			// which gives an embossed look.
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, x, y + fm.getAscent());
			g.setColor(Color.gray);
			BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, x - 1, y - 1 + fm.getAscent());

		}

		// Row 0 creates the rectangle with its y and the full block height; later rows only move
		// its left edge left and widen it. If no row is drawn, the rectangle from an earlier
		// paint, or null, stays.
		if (rowIndex == 0)
			m__TextRect = new Rectangle(x, y, textWidth, textHeight);
		else {
			if (x < m__TextRect.x)
				m__TextRect.x = x;

		}
		
		if (textWidth > m__TextRect.width)
			m__TextRect.width = textWidth;

	};
	
	/**
	 * 绘制虚线框表示获取了焦点状态
	 * 
	 * @param g
	 *            画笔对象
	 * @param cbx
	 *            检查框控件
	 */
	protected void paintFocus(Graphics g, HalcCheckBox cbx)
	{
		// Only the focused component gets a focus mark.
		if (!cbx.hasFocus())
		{ // 获得了焦点的控件才绘制
			return;
		}

		boolean isButton = cbx.getOwner().get_Appearance().value__
				== Appearance.Button.value__;
		boolean isIconNull = false;
		boolean isTextNull = false;

		// The icon counts as absent under the same conditions that make paintIcon skip it, so
		// m__IconRect is only read when this paint set it.
		if (cbx.getOwner().get_FlatStyle().value__
					== FlatStyle.System.value__
				|| cbx.getIcon() == null) // 没有设置图标或为系统风格
			isIconNull = true;

		// 没有设置文本或尚未绘制过文本
		if (cbx.getOwner().get_Text() == null || m__TextRect == null)
			isTextNull = true;

		// With neither an icon nor drawn text, there is nothing to surround and no mark is drawn.
		if (isIconNull && isTextNull)
		{
			return;
		}

		int x0Icon = 0;
		int y0Icon = 0;
		int x1Icon = 0;
		int y1Icon = 0;

		int x0Text = 0;
		int y0Text = 0;
		int x1Text = 0;
		int y1Text = 0;

		if (!isIconNull) {
			x0Icon = m__IconRect.x;
			y0Icon = m__IconRect.y;
			x1Icon = m__IconRect.x + m__IconRect.width;
			y1Icon = m__IconRect.y + m__IconRect.height;
		}
		if (!isTextNull) {
			x0Text = m__TextRect.x;
			y0Text = m__TextRect.y;
			x1Text = m__TextRect.x + m__TextRect.width;
			y1Text = m__TextRect.y + m__TextRect.height;
		}

		// Where both are present, the mark encloses the union of the icon and text rectangles;
		// otherwise it uses whichever one exists.
		int x0 = isIconNull ? x0Text : (isTextNull ? x0Icon : min(x0Icon, x0Text));
		int y0 = isIconNull ? y0Text : (isTextNull ? y0Icon : min(y0Icon, y0Text));
		int x1 = isIconNull ? x1Text : (isTextNull ? x1Icon : max(x1Icon, x1Text));
		int y1 = isIconNull ? y1Text : (isTextNull ? y1Icon : max(y1Icon, y1Text));

		g.setColor(Color.gray);
		// Button appearance ignores the union and marks the whole control inset by a gap.
		if (isButton)
		{
			int gap = GAP2;
			int w = cbx.getWidth();
			int h = cbx.getHeight();
			if (cbx.getOwner().get_FlatStyle().value__
					== FlatStyle.Flat.value__)
			{
				// Flat buttons get a solid black rectangle four pixels in. Example: 100x30 gives
				// drawRect(4, 4, 91, 21), spanning x 4 to 95.
				gap = 4;
				// 使用精确的 矩形提示效果
				g.setColor(Color.black);
				g.drawRect(gap, gap, w - 2 * gap - 1, h - 2 * gap - 1);
			} 
			else 
			{
				// Other button styles get a dashed rectangle three pixels in from each edge.
				BasicGraphicsUtils.drawDashedRect(g, gap, gap, w - 2 * gap, h - 2 * gap);
			}
		} 
		else {
			// In normal appearance the dashed rectangle surrounds only the icon and text, not the
			// check box.
			BasicGraphicsUtils.drawDashedRect(g, x0, y0, x1 - x0, y1 - y0);
		}

	}
	
	// 极小值
	private int min(int a, int b) {
		return a < b ? a : b;
	}

	// 极大值
	private int max(int a, int b) {
		return a > b ? a : b;
	}

}
