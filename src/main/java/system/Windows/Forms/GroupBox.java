/*
 * Emulates a Windows Forms group box on Swing. The public control keeps property fields and event
 * handler lists, while a nested JPanel peer with an etched, titled border does the drawing.
 * Setters store the value in a field and push it to the peer; the text, back color and font
 * getters read back from the peer instead, so the peer holds the current value for those. Font and
 * fore color changes raise events through the handler list inherited from Control, keyed by
 * private static Object tokens. The peer's paint calls back into OnPaint after Swing has painted,
 * and its paintComponent tiles the background image.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

//======================================================================================
// System.Windows.Forms.GroupBox
//======================================================================================
public class GroupBox extends Control
{
	final		static			public	String						AN_iNET						=  "system.windows.forms";
				public			boolean									_AllowDrop					=  false;
				public			FlatStyle								_FlatStyle					=  FlatStyle.Standard;
				public			String									_Text						=  null;
	protected					CreateParams							_CreateParams				=  new CreateParams();
	/**
	 * Starts at 80 by 120, but get_DefaultSize replaces it with 200 by 100 on every call, so this
	 * first value is seen only by code that reads the field directly.
	 */
	protected					Size									_DefaultSize				=  new Size( 80 , 120 );
				public			color									_color						=  color.get_Black();
				public			color									_BackColor					=  SystemColors.get_Control();
				public			font									_Font						=  null;
				/**
				 * Holds value 1, which set_RightToLeft maps to a right-justified title; setting
				 * this field alone does not touch the peer.
				 */
				public			RightToLeft								_RightToLeft				=  new RightToLeft(1L);

				/**
				 * Built during field initialisation, so it exists before either constructor body
				 * runs; only the no-argument constructor hands it to setControl.
				 */
				private GroupBoxPeer groupboxpeer = new GroupBoxPeer(this);
				//----------------------------------------------------------------------------
				// コンストラクタ
				//----------------------------------------------------------------------------
				public GroupBox()
				{
					// Hands the peer to Control as this control's component; the size and tab stop
					// below are then set through Control.
					this.setControl(groupboxpeer);

					super.set_Size(new Size(200,100));
					// Group boxes start out of the tab order.
					super.set_TabStop(false);

				}
				public boolean get_TabStop_GroupBox()
				{
					return super.get_TabStop();
				}
				public void set_TabStop_GroupBox(boolean value)
				{
					super.set_TabStop(value);
				}
				public GroupBox(TransparentProxy rp)
				{
					super(rp);
				}

				/**
				 * Uses fixed margins: 4 pixels left, 16 top, and 8 and 19 pixels off width and
				 * height. A 200 by 100 box gives (4, 16, 192, 81); a box narrower than 8 pixels
				 * gets a negative width.
				 */
				public			rectangle								get_DisplayRectangle()
				{  return new rectangle(4, 16, this.get_Width() + -8, this.get_Height() + -19);}
				public			void									set_AllowDrop(boolean bool)
				{  _AllowDrop = bool;}
				public			boolean									get_AllowDrop()
				{  return _AllowDrop;}
				/**
				 * Text comes from get_Text, so it reflects the peer; if no text was ever set,
				 * StringBuffer appends the word null.
				 */
				public			String									ToString()
				{  StringBuffer		strbuf	=  new StringBuffer();
					return strbuf.append("system.Windows.Forms.GroupBox, Text:").append(get_Text()).toString();}
				/**
				 * The title lives in the peer's TitledBorder; the field is only a copy.
				 */
				public			void									set_Text(String str)
				{  _Text	=  str;
					groupboxpeer.setText(str);
				}
				public			String									get_Text()
				{
					// Refreshes the field from the peer, so the two stay equal after each read.
					_Text = groupboxpeer.getText();

					return _Text;
				}
				/**
				 * Only red, green and blue reach the AWT color, so any alpha is dropped. The event
				 * fires when the reference changes, so passing a different but equal color object
				 * still raises ForeColorChanged; a null argument fails at get_R before any event.
				 */
				public			void									set_ForeColor(color col)
				{
					color oldcolor = _color;
					_color = col;
					groupboxpeer.setForeColor(new java.awt.Color(col.get_R(),col.get_G(),col.get_B()));
					if (oldcolor != _color)
						OnForeColorChanged(new EventArgs(this));
				}
				public			color									get_ForeColor()
				{  return _color;}
				/**
				 * The peer becomes opaque from this call on, so its background is filled from now
				 * on. No change event is raised.
				 */
				public			void									set_BackColor(color col)
				{
					_BackColor = col;
					groupboxpeer.setPeerBackColor(col.Value);
				}
				/**
				 * Rebuilds a new color from the peer's RGB on each call, dropping alpha. Before
				 * set_BackColor this is the JPanel's look-and-feel default, not the SystemColors
				 * value the field starts with.
				 */
				public			color									get_BackColor()
				{

					java.awt.Color jc = groupboxpeer.getPeerBackColor();
					_BackColor = color.FromArgb(jc.getRed(),jc.getGreen(),jc.getBlue());

					return _BackColor;
				}
				/**
				 * Accepts only value__ 1 (title right-justified) or 0 (left-justified); any other
				 * value throws InvalidEnumArgumentException and leaves both the field and the peer
				 * unchanged.
				 */
				public			void									set_RightToLeft(RightToLeft RTL)
				{  if ((RTL.value__ == 1) || (RTL.value__ == 0))
				{  _RightToLeft	=  RTL;
				if (RTL.value__ == 1){
					groupboxpeer.setRightToLeft(true);
				}else{
					groupboxpeer.setRightToLeft(false);
				}
				}else
				{  throw (new InvalidEnumArgumentException("invalid argument in GroupBox.set_RightToLeft"));}
				}
				public			RightToLeft								get_RightToLeft()
				{  return _RightToLeft;}
				public			void									set_FlatStyle(FlatStyle FS)
				{  _FlatStyle	=  FS;}
				public			FlatStyle								get_FlatStyle()
				{  return _FlatStyle;}
				public			CreateParams							get_CreateParams()
				{  return null;}
				/**
				 * Always returns 200 by 100, the same size the constructor applies.
				 */
				public			Size									get_DefaultSize()
				{  _DefaultSize	=  new Size(200, 100);
					return _DefaultSize;}

				/**
				 * The peer's paintComponent reads this field directly. No repaint is requested
				 * here, so the image appears on the next paint.
				 */
				public			void									set_BackgroundImage(image img)
				{  _BackgroundImage	=  img;}
				public			image									get_BackgroundImage()
				{  return _BackgroundImage;}
				/**
				 * Looks up the handler stored under the EventFontChanged key; with none registered
				 * nothing is called.
				 */
				protected		void									OnFontChanged(EventArgs e)
				{
					// リスナーへ配信する.
					//
					eventHandler		handler		=  (eventHandler)super.get_Events().get_Item(EventFontChanged);
					if (handler != null)
					{  handler.Invoke(this, e);}
				}
				public			void									add_FontChanged(eventHandler handler)
				{  super.get_Events().AddHandler(EventFontChanged, handler);}
				public			void									remove_FontChanged(eventHandler handler)
				{  super.get_Events().RemoveHandler(EventFontChanged, handler);}
				protected		void									OnForeColorChanged(EventArgs e)
				{
					// リスナーへ配信する.
					//
					eventHandler		handler		=  (eventHandler)super.get_Events().get_Item(EventForeColorChanged);
					if (handler != null)
					{  handler.Invoke(this, e);}
				}
				public			void									add_ForeColorChanged(eventHandler handler)
				{  super.get_Events().AddHandler(EventForeColorChanged, handler);}
				public			void									remove_ForeColorChanged(eventHandler handler)
				{  super.get_Events().RemoveHandler(EventForeColorChanged, handler);}
				/**
				 * Called from the peer's paint after the border and children are drawn, so
				 * handlers draw on top of them.
				 */
				protected		void									OnPaint(PaintEventArgs e)
				{
					// リスナーへ配信する.
					//
					PaintEventHandler		paintHandler		=  (PaintEventHandler)super.get_Events().get_Item(system.Windows.Forms.GroupBox.EventPaint);
					if (paintHandler != null)
					{  paintHandler.Invoke(this, e);}
				}
				protected		void									add_Paint(eventHandler handler)
				{  super.get_Events().AddHandler(EventPaint, handler);}
				protected		void									remove_Paint(eventHandler handler)
				{  super.get_Events().RemoveHandler(EventPaint, handler);}

				/**
				 * Each _GroupBox method from here on forwards to the Control member of the same
				 * base name without change.
				 */
				public			void									add_TabStopChanged_GroupBox(eventHandler value)
				{  super.add_TabStopChanged(value);}
				public			void									remove_TabStopChanged_GroupBox(eventHandler value)
				{  super.remove_TabStopChanged(value);}
				public			void									add_MouseUp_GroupBox(MouseEventHandler value)
				{  super.add_MouseUp(value);}
				public			void									remove_MouseUp_GroupBox(MouseEventHandler value)
				{  super.remove_MouseUp(value);}
				public			void									add_MouseMove_GroupBox(MouseEventHandler value)
				{  super.add_MouseMove(value);}
				public			void									remove_MouseMove_GroupBox(MouseEventHandler value)
				{  super.remove_MouseMove(value);}
				public			void									add_MouseLeave_GroupBox(eventHandler value)
				{  super.add_MouseLeave(value);}
				public			void									remove_MouseLeave_GroupBox(eventHandler value)
				{  super.remove_MouseLeave(value);}
				public			void									add_MouseEnter_GroupBox(eventHandler value)
				{  super.add_MouseEnter(value);}
				public			void									remove_MouseEnter_GroupBox(eventHandler value)
				{  super.remove_MouseEnter(value);}
				public			void									add_MouseDown_GroupBox(MouseEventHandler value)
				{  super.add_MouseDown(value);}
				public			void									remove_MouseDown_GroupBox(MouseEventHandler value)
				{  super.remove_MouseDown(value);}
				public			void									add_KeyUp_GroupBox(KeyEventHandler value)
				{  super.add_KeyUp(value);}
				public			void									remove_KeyUp_GroupBox(KeyEventHandler value)
				{  super.remove_KeyUp(value);}
				public			void									add_KeyPress_GroupBox(KeyPressEventHandler value)
				{  super.add_KeyPress(value);}
				public			void									remove_KeyPress_GroupBox(KeyPressEventHandler value)
				{  super.remove_KeyPress(value);}
				public			void									add_KeyDown_GroupBox(KeyEventHandler value)
				{  super.add_KeyDown(value);}
				public			void									remove_KeyDown_GroupBox(KeyEventHandler value)
				{  super.remove_KeyDown(value);}
				public			void									add_DoubleClick_GroupBox(eventHandler value)
				{  super.add_DoubleClick(value);}
				public			void									remove_DoubleClick_GroupBox(eventHandler value)
				{  super.remove_DoubleClick(value);}
				public			void									add_Click_GroupBox(eventHandler value)
				{  super.add_Click(value);}
				public			void									remove_Click_GroupBox(eventHandler value)
				{  super.remove_Click(value);}

				/**
				 * Always false: this control handles no mnemonic keys.
				 */
				protected		boolean									ProcessMnemonic(char charCode)
				{
					return false;
				}
				/**
				 * A null argument throws a NullPointerException at the peer call, after the field
				 * has already been replaced. The event fires only when the reference changes.
				 */
				public			void									set_Font(font _font)
				{
					font oldFont = _Font;

					_Font = _font;
					groupboxpeer.setFont(_font.peer);
					groupboxpeer.repaint();

					if (oldFont != _Font)
						OnFontChanged(new EventArgs(this));
				}
				public			font									get_Font()
				{
					// Wraps the peer's current AWT font in a new font on each call, so it reflects
					// the peer even while _Font is still null.
					return new font(groupboxpeer.getFont());
				}

				/**
				 * The AWT listener methods below all do nothing.
				 */
				public			void									actionPerformed(ActionEvent e){}
				public			void									mouseClicked(MouseEvent e){}
				public			void									mouseEntered(MouseEvent e){}
				public			void									mouseExited(MouseEvent e){}
				public			void									mousePressed(MouseEvent e){}
				public			void									mouseReleased(MouseEvent e){}
				public			void									itemStateChanged(ItemEvent e){}
				public			void									keyPressed(KeyEvent e){}
				public			void									keyReleased(KeyEvent e){}
				public			void									keyTyped(KeyEvent e){}
		/**
		 * The keys are shared by every GroupBox; their object identity selects the handler list
		 * inside each instance's event collection.
		 */
		private static	Object	EventFontChanged	=  new Object();
		private static	Object	EventForeColorChanged	=  new Object();
		private static	Object	EventPaint	=  new Object();
				/**
				 * Read directly by GroupBoxPeer.paintComponent; null means no image is tiled.
				 */
				private			image									_BackgroundImage;

				/**
				 * A static nested panel that reaches its control only through the groupBox
				 * reference, used for OnPaint and the background image.
				 */
				static class GroupBoxPeer extends JPanel
				{
					private final GroupBox groupBox;
					Border     etched;
					TitledBorder       titled;
					String text;
					boolean RightOrLeft;

					//----------------------------------------------------------------------------
					// コンストラクタ
					//----------------------------------------------------------------------------
					public GroupBoxPeer(GroupBox groupBox) {
						this.groupBox = groupBox;
						etched = BorderFactory.createEtchedBorder();
						// The title is empty until setText; color and justification are also
						// changed later on this border.
						titled = BorderFactory.createTitledBorder(etched);
						text = null;
						RightOrLeft = false;

						setBorder( titled );        // Border オブジェクトの設定
						// With no layout manager, children keep the bounds they are given. The
						// panel stays transparent until setPeerBackColor.
						setLayout(null);
						setOpaque(false);
					}

					//----------------------------------------------------------------------------
					// テキスト文字列の設定
					//----------------------------------------------------------------------------
					public void setText(String str){
						titled.setTitle(str);
						// getText returns this cached copy, not the border's title.
						text = str;
						repaint();
					}
					//----------------------------------------------------------------------------
					// テキスト文字列の取得
					//----------------------------------------------------------------------------
					public String getText(){
						return this.text;
					}

					//----------------------------------------------------------------------------
					// 右から左へ表示するかどうかを指定する
					//----------------------------------------------------------------------------
					public void setRightToLeft(boolean bool){
						RightOrLeft = bool;
						if(bool){
							// The title's justification is the only visible effect of the
							// right-to-left flag.
							titled.setTitleJustification(TitledBorder.RIGHT);
						}else{
							titled.setTitleJustification(TitledBorder.LEFT);
						}
						repaint();
					}
					//----------------------------------------------------------------------------
					// 右から左へ表示するかどうかを取得する
					//----------------------------------------------------------------------------
					public boolean getRightToLeft(){
						return RightOrLeft;
					}

					//----------------------------------------------------------------------------
					// 背景色を設定する
					//----------------------------------------------------------------------------
					public void setPeerBackColor(Color col){
						// Once a color is set the panel stays opaque, and paintComponent then
						// fills the background.
						setOpaque(true);
						setBackground(col);
						repaint();
					}

					//----------------------------------------------------------------------------
					// 背景色を取得する
					//----------------------------------------------------------------------------
					public Color getPeerBackColor(){
						return getBackground();
					}

					//----------------------------------------------------------------------------
					// 文字色を設定する
					//----------------------------------------------------------------------------
					public void setForeColor(Color col){
						titled.setTitleColor(col );
						repaint();
					}
					//----------------------------------------------------------------------------
					// 文字色を取得する
					//----------------------------------------------------------------------------
					public Color getForeColor(){
						return titled.getTitleColor();
					}

					public void paint(Graphics g) {
						// Swing paints the panel, border and children first; the control's Paint
						// handlers then draw on the same Graphics.
						super.paint(g);
						groupBox.OnPaint( new system.Windows.Forms.PaintEventArgs(g,this) );
					}
					/**
					 * 描画メゾット
					 */
					public void paintComponent(Graphics g) {
						super.paintComponent(g);
						// Without a background image this method only fills the background when opaque.
						if(groupBox._BackgroundImage != null){
							// getValue supplies the AWT Image to draw; width and height come from
							// the same image object.
							Image img = groupBox._BackgroundImage.getValue();
							Insets ins = getInsets();

							int x = ins.left;
							int y = ins.top;

							// pw and ph are the panel's inner area, without the border insets.
							int pw = (int) (this.getBounds().getWidth() - ins.left - ins.right);
							int ph = (int) (this.getBounds().getHeight() - ins.top - ins.bottom);

							int w = groupBox._BackgroundImage.get_Width();
							int h = groupBox._BackgroundImage.get_Height();

							// 背景画像をタイル状に並べて描画する
							int max_x = pw / w + 1;
							// One extra tile per axis covers the remainder: an inner width of 192
							// and an image 50 wide give 192 / 50 + 1 = 4 columns, covering 200
							// pixels.
							int max_y = ph / h + 1;
							for(int j=0;j<max_x;j++){
								for(int n=0;n<max_y;n++){
									// Tiles start at the panel's top-left corner, at multiples of
									// the image size; Graphics clips whatever reaches past the
									// panel.
									g.drawImage(img, w * j, h * n ,w,h,this);
								}
							}

						}
					}

				}


}
