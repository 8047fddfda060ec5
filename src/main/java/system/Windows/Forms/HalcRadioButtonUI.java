/*
 * Paints a Swing radio button so that it copies a WinForms-style owner control: its appearance
 * (Normal or Button), flat style, check alignment, image alignment, text alignment and colours.
 * paint runs the fixed sequence of background, background tiling, layout (or border for Button
 * appearance), icon, round check box, wrapped text and focus rectangle. The layout steps store
 * their results in instance fields (the check-box style and width, the adjusted check alignment,
 * the text/icon area, and the last icon and text rectangles). Later steps in the same paint call
 * read those fields, so the order inside paint must be kept. One shared UI instance serves every
 * button, and each paint rewrites those fields before they are read.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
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
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;

class HalcRadioButtonUI extends BasicButtonUI
{
  //************************************************************************************************
  //************************************************************************************************
  private final static HalcRadioButtonUI radioButtonUI = new HalcRadioButtonUI();

  //************************************************************************************************
  //************************************************************************************************
  public static ComponentUI createUI( JComponent comp ) { return radioButtonUI; }

  //************************************************************************************************
  //************************************************************************************************
  public void installUI( JComponent comp ) { super.installUI( comp ); }
  /**
   * Both install hooks only delegate; the custom behaviour lives in createButtonListener and
   * paint.
   */
  public void uninstallUI( JComponent comp ) { super.uninstallUI( comp ); }

  //************************************************************************************************
  //************************************************************************************************
  protected BasicButtonListener createButtonListener( AbstractButton b ) { return new HalcRadioButtonListener( b ); }

  /**
   * Mouse listener that mirrors pointer enter/exit into HalcRadioButton.setEntered before the
   * standard listener handling runs.
   */
  class HalcRadioButtonListener extends BasicButtonListener
  {
    private HalcRadioButton rbn;

    public HalcRadioButtonListener( AbstractButton b )
    {
      super( b );
      // The cast means this UI only works on HalcRadioButton instances; any other AbstractButton
      // fails here with ClassCastException.
      rbn = ( HalcRadioButton )b;
    }

    /**
     * The flag is set before delegating, so the base rollover handling sees the button already
     * marked as entered; exit clears it the same way.
     */
    public void mouseEntered( MouseEvent e ) { rbn.setEntered( true ); super.mouseEntered( e ); }
    public void mouseExited( MouseEvent e ) { rbn.setEntered( false ); super.mouseExited( e ); }
  }

  //************************************************************************************************
  //************************************************************************************************
  public void paint( Graphics g, JComponent comp )
  {
    HalcRadioButton rbn = ( HalcRadioButton )comp;
    // Normal appearance draws a separate round check box beside the text; any other appearance is
    // painted as a push button that fills the whole component.
    boolean isNormal = ( rbn.getOwner().get_Appearance().value__ == Appearance.Normal.value__ );

    Rectangle rt = comp.getBounds();
    // getBounds is in parent coordinates, so the rectangle handed to OnPaint uses the button's
    // position in its container, while all drawing below uses local coordinates from 0,0.
    rectangle rect = new rectangle( rt.x, rt.y, rt.width, rt.height );    
    HalcRadioButton._ctor.OnPaint( new PaintEventArgs( new graphics( g ), rect ) );
    
    paintBackground( g, rbn );
    paintBackgroundImage( g, rbn );

    if( isNormal )
    {
      // Order matters: the box width depends on the style just computed, and the text/icon area
      // depends on both the width and the adjusted check alignment.
      computeChecked_BoxStyle( rbn );
      computeChecked_BoxWidth( rbn );
      correctCheckAlign( rbn );
      computeTextIconRect( rbn );
    }
    else
    {
      // Button appearance uses the whole control minus a margin for text and icon. For example, a
      // Flat 100x30 button gets GAP0=5, giving the rectangle 5,5,90,20; other styles use 3, giving
      // 3,3,94,24.
      int gap = rbn.getOwner().get_FlatStyle().value__ == FlatStyle.Flat.value__ ? GAP0 : GAP1;
      m__TextIconRect = new Rectangle( gap, gap, rbn.getWidth() - 2 * gap, rbn.getHeight() - 2 * gap );
      paintBorder( g, rbn );
    } 

    // paintIcon must run before paintFocus because it stores m__IconRect, and paintText must run
    // before it for m__TextRect.
    paintIcon( g, rbn );
    if( isNormal ) paintChecked_Box( g, rbn );
    paintText( g, rbn );
    paintFocus( g, rbn );
  }
  //************************************************************************************************
  //************************************************************************************************
  //************************************************************************************************
  //************************************************************************************************
  private ContentAlignment m__CheckAlignCorrect = ContentAlignment.MiddleLeft;
  private int m__Checked_BoxStyle = 0; // 0,1,2 - Система, плоский, обычный
  /**
   * Diameter in pixels of the round check box, chosen by computeChecked_BoxWidth from the box
   * style.
   */
  private int m__Checked_BoxWidth = CHECKED_BOX_WIDHT0;
  /**
   * Area reserved for text and icon, reused and mutated in place by computeTextIconRect; if no
   * alignment branch matches, it keeps the previous paint's values.
   */
  private Rectangle m__TextIconRect = new Rectangle();
  /**
   * Rectangles of the last drawn icon and text, read by paintFocus to size the dashed focus
   * outline.
   */
  private Rectangle m__IconRect = null;
  private Rectangle m__TextRect = null;

  //************************************************************************************************
  //************************************************************************************************
  private static final int CHECKED_BOX_WIDHT0 = 12;
  private static final int CHECKED_BOX_WIDHT1 = 13;
  private static final int GAP0 = 5;
  private static final int GAP1 = 3;
  /**
   * GAP2 is the margin on the three sides away from the check box, and GAP3 is the spacing between
   * the check box and the text/icon area.
   */
  private static final int GAP_TEXT_TEXTICONRECT = 10;
  private static final int GAP2 = 3;
  private static final int GAP3 = 5;
  //************************************************************************************************
  //************************************************************************************************
  protected void paintBackground( Graphics g, HalcRadioButton rbn )
  {
    // The background colour starts as the owner's BackColor and is only overridden for Button
    // appearance.
    RadioButton rbnCtrl = rbn.getOwner();

    long flatStyle = rbnCtrl.get_FlatStyle().value__;
    boolean isSystemFlatStyle = ( flatStyle == FlatStyle.System.value__ );
    boolean isButton = ( rbnCtrl.get_Appearance().value__ == Appearance.Button.value__ );
    boolean isChecked = rbnCtrl.get_Checked();
    boolean isEntered = rbn.getEntered();
    boolean isPressed = rbn.getModel().isPressed();  

    Color clr = rbnCtrl.get_BackColor().Value;

    if( isButton )
    {
      if( isSystemFlatStyle )
      {
        // System-styled buttons ignore BackColor: white when checked, otherwise the system control
        // colour.
        clr = isChecked ? Color.white : SystemColors.get_Control().Value;
      }
      else
      if( flatStyle == FlatStyle.Standard.value__ )
      {
        // plug
      }
      else
      if( flatStyle == FlatStyle.Popup.value__ )
      {
        // plug
      }
      else
      if( flatStyle == FlatStyle.Flat.value__ )
      {
        // Flat buttons lighten once when exactly one of entered/pressed holds and twice when both
        // hold. Other combinations keep BackColor, as do the Standard and Popup branches, which
        // have empty bodies.
        if( isEntered && isPressed ) clr = clr.brighter().brighter();
        else 
        if( isEntered != isPressed ) clr = clr.brighter();
      }
    }

    int x = 0;
    int y = 0;
    int w = rbn.getWidth();
    int h = rbn.getHeight();

    g.setColor( clr );
    // Fills the whole component from 0,0, which wipes the previous frame before anything else is
    // drawn.
    g.fillRect( x, y, w, h );
  }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintBackgroundImage( Graphics g, HalcRadioButton rbn )
  {

    RadioButton rbnCtrl = rbn.getOwner();
    image imgDotNET = rbnCtrl.get_BackgroundImage();
    // No background image, or System flat style, means nothing is tiled.
    if( imgDotNET == null ) return;
    long flatStyle = rbnCtrl.get_FlatStyle().value__;
    if( flatStyle == FlatStyle.System.value__ ) return;

    Image img = imgDotNET.getValue();
    int imgWidth = img.getWidth( null );
    int imgHeight = img.getHeight( null );
    int rbnWidth = rbn.getWidth();
    int rbnHeight = rbn.getHeight();
    // hCount and vCount round up by always adding one tile. For example, a width of 50 with a
    // 16-pixel image gives 50/16+1 = 4 columns covering 64 pixels, and the overhang is clipped by
    // the Graphics.
    if( rbnWidth <= 0 || rbnHeight <= 0 ) return;
    int hCount = rbnWidth / imgWidth + 1;
    int vCount = rbnHeight / imgHeight + 1;

    for( int i = 0; i < vCount; i++ )
    {
      for( int j = 0; j < hCount; j++ )
      {
        // Tiles start at the top-left corner and are drawn row by row at their natural size,
        // without scaling.
        g.drawImage( img, j * imgWidth, i * imgHeight, null );
      }
    }
  } 
  //************************************************************************************************
  //************************************************************************************************
  private void correctCheckAlign( HalcRadioButton rbn )
  {
    RadioButton rbnCtrl = rbn.getOwner();
    // Outside System flat style the owner's CheckAlign is used unchanged.
    m__CheckAlignCorrect = rbnCtrl.get_CheckAlign();

    long flatStyle = rbnCtrl.get_FlatStyle().value__;

    if( flatStyle == FlatStyle.System.value__ )
    {
      // Works on the alignment values as hex nibbles: the check align is reduced to its lowest
      // non-zero nibble, and the text align contributes only how many zero nibbles lie below its
      // lowest non-zero one.
      long cA = rbnCtrl.get_CheckAlign().value__;
      long tA = rbnCtrl.get_TextAlign().value__;

      int shiftNumber = 0;

      while( ( cA & 0x0F ) == 0x0 ) cA = cA >> 4;
      // A nibble value of 2 becomes 1. Example: with cA=0x20 and tA=0x100, cA is reduced to 0x2,
      // then becomes 0x1; tA shifts twice, so the result is 0x1 shifted by 8 bits, which is 0x100.
      if( cA == 0x02 ) cA = 0x01;
      while( ( tA & 0x0F ) == 0x0 ) { tA = tA >> 4; shiftNumber++; }
      // The rebuilt alignment keeps the check align's nibble value but places it at the text
      // align's nibble position, so the box follows the text's alignment in that dimension.
      m__CheckAlignCorrect = new ContentAlignment( cA << shiftNumber * 4 );
    }
    
  } 
  //************************************************************************************************
  //************************************************************************************************
  private void computeChecked_BoxStyle( HalcRadioButton rbn )
  {
    // Maps the flat style to a box style: Standard and System give 0, Flat gives 1, and Popup
    // gives 1 when idle or 2 while hovered or pressed. An unknown style falls back to 0.
    long flatStyle = rbn.getOwner().get_FlatStyle().value__;
    boolean isEntered = rbn.getEntered();
    boolean isPressed = rbn.getModel().isPressed();

    int style = 0;

    if( flatStyle == FlatStyle.Standard.value__ )
    {
      style = 0;
    }
    else
    if( flatStyle == FlatStyle.System.value__ )
    {
      style = 0;
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      style = 1;
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      if( !isEntered && !isPressed ) style = 1;
      else style = 2;
    }

    m__Checked_BoxStyle = style;
  }  
  //************************************************************************************************
  //************************************************************************************************
  private void computeChecked_BoxWidth( HalcRadioButton rbn )
  {
    int  style = m__Checked_BoxStyle;
    int w = 0;

    // Styles 0 and 2 use a 12-pixel circle and style 1 a 13-pixel one; any other style value would
    // leave the width at 0.
    if( style == 0 || style == 2 ) w = CHECKED_BOX_WIDHT0;
    else
    if( style == 1 ) w = CHECKED_BOX_WIDHT1;

    m__Checked_BoxWidth = w;
  }
  //************************************************************************************************
  // Вычисление границ TextIconRectangle
  //************************************************************************************************
  private void computeTextIconRect( HalcRadioButton rbn )
  {
    // Reserves a strip for the check box on the side given by the adjusted check alignment and
    // gives the rest to text and icon.
    long checkAlign = m__CheckAlignCorrect.value__;
    int w = m__Checked_BoxWidth;
    int rbnWidth = rbn.getWidth();
    int rbnHeight = rbn.getHeight();

    if( checkAlign == ContentAlignment.TopLeft.value__ ||
        checkAlign == ContentAlignment.MiddleLeft.value__ ||
        checkAlign == ContentAlignment.BottomLeft.value__ )
    {
      // Left alignments put the area right of the box. For example, with style 1 (w=13) on a
      // 120x24 button the area is x=18, y=3, width=120-21=99, height=24-6=18.
      m__TextIconRect.x = w + GAP3;
      m__TextIconRect.y = GAP2;
      m__TextIconRect.width = rbnWidth - ( w + GAP3 + GAP2 );
      m__TextIconRect.height = rbnHeight - 2 * GAP2;
    }
    else
    if( checkAlign == ContentAlignment.TopCenter.value__ )
    {
      m__TextIconRect.x = GAP2;
      // TopCenter moves the area below the box by the same w + GAP3 offset instead of sideways.
      m__TextIconRect.y = w + GAP3;
      m__TextIconRect.width = rbnWidth - 2 * GAP2;
      m__TextIconRect.height = rbnHeight - ( w + GAP3 + GAP2 );
    }
    else
    if( checkAlign == ContentAlignment.TopRight.value__ ||
        checkAlign == ContentAlignment.MiddleRight.value__ ||
        checkAlign == ContentAlignment.BottomRight.value__ )
    {
      m__TextIconRect.x = GAP2;
      m__TextIconRect.y = GAP2;
      // Right alignments keep the area at the left edge and remove the box strip from the width
      // only.
      m__TextIconRect.width = rbnWidth - ( w + GAP3 + GAP2 );
      m__TextIconRect.height = rbnHeight - 2 * GAP2;
    }
    else
    if( checkAlign == ContentAlignment.MiddleCenter.value__ )
    {
      // MiddleCenter reserves no strip, so the box is drawn underneath the text/icon area.
      m__TextIconRect.x = GAP2;
      m__TextIconRect.y = GAP2;
      m__TextIconRect.width = rbnWidth - 2 * GAP2;
      m__TextIconRect.height = rbnHeight - 2 * GAP2;
    }
    else
    if( checkAlign == ContentAlignment.BottomCenter.value__ )
    {
      m__TextIconRect.x = GAP2;
      m__TextIconRect.y = GAP2;
      m__TextIconRect.width = rbnWidth - 2 * GAP2;
      // BottomCenter keeps the top at GAP2 and shortens the height so the box fits below.
      m__TextIconRect.height = rbnHeight - ( w + GAP3 + GAP2 );
    }
  }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintBorder( Graphics g, HalcRadioButton rbn )
  {
    RadioButton rbnCtrl = rbn.getOwner();
    // Only Button appearance gets a border; Normal appearance returns immediately.
    if( rbnCtrl.get_Appearance().value__ != Appearance.Button.value__ ) return;
    long flatStyle = rbnCtrl.get_FlatStyle().value__;
    boolean isSystemFlatStyle = ( flatStyle == FlatStyle.System.value__ );
    boolean isChecked = rbnCtrl.get_Checked();
    boolean isButton = ( rbnCtrl.get_Appearance().value__ == Appearance.Button.value__ );

    boolean isEntered = rbn.getEntered();
    boolean isPressed = rbn.getModel().isPressed();

    int rbnWidth = rbn.getWidth();
    int rbnHeight = rbn.getHeight();

    Color backColor = rbnCtrl.get_BackColor().Value;
    Color foreColor = rbnCtrl.get_ForeColor().Value;

    if( isSystemFlatStyle )
    {
      // System style uses the Graphics 3D rectangle, sunken when checked and raised otherwise.
      if( isChecked ) 
        g.draw3DRect( 0, 0, rbnWidth - 1, rbnHeight - 1, false );
      else 
        g.draw3DRect( 0, 0, rbnWidth - 1, rbnHeight - 1, true );
    }
    else 
    if( flatStyle == FlatStyle.Standard.value__ )
    {
      if( isChecked )
      {
        g.setColor( Color.black );
        g.drawRect( 0, 0, rbnWidth - 1, rbnHeight - 1 );
      }
      else
      {
        g.setColor( Color.black );
        // Unchecked Standard draws black 2-pixel strips along the right and bottom edges plus
        // light lines on the top and left, giving a raised look; checked gets a plain black frame.
        g.fillRect( rbnWidth - 2, 0, rbnWidth - 1, rbnHeight - 1 );
        g.fillRect( 0, rbnHeight - 2, rbnWidth - 1, rbnHeight - 1 );
        g.setColor( backColor.brighter().brighter().brighter() );
        g.drawLine( 0, 0, rbnWidth - 1, 0 );
        g.drawLine( 0, 0, 0, rbnHeight - 1 );
      }
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      // Popup: hovered and pressed gives a black frame, and exactly one of them gives a raised
      // edge (light top/left, black right/bottom). When idle, an unchecked button gets a black
      // frame and a checked one a sunken edge (black top/left, light right/bottom).
      if( isEntered && isPressed )
      {
        g.setColor( Color.black );
        g.drawRect( 0, 0, rbnWidth - 1, rbnHeight - 1 );
      }
      else
      if( isEntered != isPressed )
      {
        g.setColor( backColor.brighter().brighter().brighter() );
        g.drawLine( 0, 0, rbnWidth - 1, 0 );
        g.drawLine( 0, 0, 0, rbnHeight - 1 );
        g.setColor( Color.black );
        g.drawLine( rbnWidth - 1, 0, rbnWidth - 1, rbnHeight - 1 );
        g.drawLine( 0, rbnHeight - 1, rbnWidth - 1, rbnHeight - 1 );
      }
      else
      {
        if( !isChecked )
        {
          g.setColor( Color.black );
          g.drawRect( 0, 0, rbnWidth - 1, rbnHeight - 1 );
        }
        else
        {
          g.setColor( Color.black );
          g.drawLine( 0, 0, rbnWidth - 1, 0 );
          g.drawLine( 0, 0, 0, rbnHeight - 1 );
          g.setColor( backColor.brighter().brighter().brighter() );
          g.drawLine( rbnWidth - 1, 0, rbnWidth - 1, rbnHeight - 1 );
          g.drawLine( 0, rbnHeight - 1, rbnWidth - 1, rbnHeight - 1 );
        }
      }
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      // Flat draws a ForeColor frame unless the button is checked and exactly one of
      // entered/pressed holds; then it draws a sunken edge like the checked idle Popup case.
      if( !isChecked )
      {
        g.setColor( foreColor );
        g.drawRect( 0, 0, rbnWidth - 1, rbnHeight - 1 );
      }
      else
      {
        if( isEntered == isPressed )
        {
          g.setColor( foreColor );
          g.drawRect( 0, 0, rbnWidth - 1, rbnHeight - 1 );
        }
        else
        {
          g.setColor( Color.black );
          g.drawLine( 0, 0, rbnWidth - 1, 0 );
          g.drawLine( 0, 0, 0, rbnHeight - 1 );
          g.setColor( backColor.brighter().brighter().brighter() );
          g.drawLine( rbnWidth - 1, 0, rbnWidth - 1, rbnHeight - 1 );
          g.drawLine( 0, rbnHeight - 1, rbnWidth - 1, rbnHeight - 1 );
        }
      }
    }
  }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintIcon( Graphics g, HalcRadioButton rbn )
  {
    Icon icon = rbn.getIcon();
    // No icon, or System flat style, draws nothing and leaves m__IconRect as it was from an
    // earlier paint.
    if( icon == null ) return;
    if( rbn.getOwner().get_FlatStyle().value__ == FlatStyle.System.value__ ) return;
    ButtonModel model = rbn.getModel();
    long imageAlign = rbn.getOwner().get_ImageAlign().value__;

    int iconWidth = icon.getIconWidth();
    int iconHeight = icon.getIconHeight();

    // The icon is placed inside m__TextIconRect, so computeTextIconRect (or the Button branch of
    // paint) must have run first.
    int X = m__TextIconRect.x;
    int Y = m__TextIconRect.y;
    int W = m__TextIconRect.width;
    int H = m__TextIconRect.height;

    int x = 0;
    int y = 0;

    if( imageAlign == ContentAlignment.TopLeft.value__ )
    {
      x = X;
      y = Y;
    }
    else
    if( imageAlign == ContentAlignment.TopCenter.value__ )
    {
      // Centre placements use integer halving. For example, with W=99 and an icon width of 16, x =
      // X + 83/2 = X + 41. An unknown ImageAlign leaves the icon at 0,0.
      x = X + ( W - iconWidth ) / 2;
      y = Y;
    }
    else
    if( imageAlign == ContentAlignment.TopRight.value__ )
    {
      x = X + ( W - iconWidth );
      y = Y;
    }
    else
    if( imageAlign == ContentAlignment.MiddleLeft.value__ )
    {
      x = X;
      y = Y + ( H - iconHeight ) / 2;
    }
    else
    if( imageAlign == ContentAlignment.MiddleCenter.value__ )
    {
      x = X + ( W - iconWidth ) / 2;
      y = Y + ( H - iconHeight ) / 2;
    }
    else
    if( imageAlign == ContentAlignment.MiddleRight.value__ )
    {
      x = X + ( W - iconWidth );
      y = Y + ( H - iconHeight ) / 2;
    }
    else
    if( imageAlign == ContentAlignment.BottomLeft.value__ )
    {
      x = X;
      y = Y + ( H - iconHeight );
    }
    else
    if( imageAlign == ContentAlignment.BottomCenter.value__ )
    {
      x = X + ( W - iconWidth ) / 2;
      y = Y + ( H - iconHeight );
    }
    else
    if( imageAlign == ContentAlignment.BottomRight.value__ )
    {
      x = X + ( W - iconWidth );
      y = Y + ( H - iconHeight );
    }

    if( model.isEnabled() ) icon.paintIcon( rbn, g, x, y );
    else
    {
      // Disabled buttons need an ImageIcon, because the cast fails for any other Icon
      // implementation; the grey copy is built from its pixels.
      ImageIcon imgIcon = ( ImageIcon )icon;
      Image img = rbn.createImage( Grayer( imgIcon ) );
      g.drawImage( img, x, y, null );
    }

    // Recorded for paintFocus, so the focus outline can enclose the icon.
    m__IconRect = new Rectangle( x, y, iconWidth, iconHeight );
  }
  //************************************************************************************************
  //************************************************************************************************
  private ImageProducer Grayer( ImageIcon imgIcon )
  {
    // Builds a translucent grey copy of the icon image by grabbing its pixels, converting each one
    // and wrapping the array as an ImageProducer for createImage.
    Image img = imgIcon.getImage();

    int x = 0;
    int y = 0;
    int w = imgIcon.getIconWidth();
    int h = imgIcon.getIconHeight();

    int pixels[] = new int[ w * h ];
    int gray = 0;

    PixelGrabber pg = new PixelGrabber( img, x, y, w, h, pixels, 0, w );

    // If grabbing fails, the exception is only printed and the loop below converts whatever the
    // array holds (zeros where nothing was copied).
    try{ pg.grabPixels(); } catch( Exception excpt ){ excpt.printStackTrace(); }

    for( int i = 0; i < h; i++ )
    {
      for( int j = 0; j < w; j++ )
      {
        // Each channel is scaled by 0.76 and truncated, then the three are summed and capped at
        // 0xFF. For example, 0x404040 gives 48+48+48 = 144, while pure white caps at 255.
        gray = ( int )( 0.76 * ( ( pixels[ w * i + j ] >> 16 ) & 0xFF ) );
        gray += ( int )( 0.76 * ( ( pixels[ w * i + j ] >> 8 ) & 0xFF ) );
        gray += ( int )( 0.76 * ( ( pixels[ w * i + j ] >> 0 ) & 0xFF ) );
        gray = min( gray, 0xFF );
        // The source alpha is dropped; every pixel gets the fixed alpha byte 0xB2 with equal red,
        // green and blue.
        pixels[ w * i + j ] = ( 0xB2 << 24 ) | ( gray << 16 ) | ( gray << 8 ) | gray;
      }
    }

    return new MemoryImageSource( w, h, pixels, 0, w );
  }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintChecked_Box( Graphics g, HalcRadioButton rbn )
  {
    RadioButton rbnCtrl = rbn.getOwner();
    long appearance = rbnCtrl.get_Appearance().value__;
    // Button appearance has no separate check box; paint also only calls this for Normal
    // appearance.
    if( appearance == Appearance.Button.value__ ) return;

    long checkAlignCorrect = m__CheckAlignCorrect.value__;
    int w = m__Checked_BoxWidth;
    int rbnWidth = rbn.getWidth();
    int rbnHeight = rbn.getHeight();
    int style = m__Checked_BoxStyle;

    int x = 0;
    int y = 0;

    Color flagForeColor = null;
    Color flagBackColor = null;
    Color borderForeColor = null;
    Color borderBackColor = null;

    // Определяем координату Box
    if( checkAlignCorrect == ContentAlignment.TopLeft.value__ )
    {
      // The box is inset by 1 pixel from the component edges. For example, MiddleLeft on a
      // 24-pixel-high button with w=12 puts it at x=1, y=(24-12)/2=6. An unknown alignment leaves
      // it at 0,0.
      x = 1;
      y = 1;
    }
    else
    if( checkAlignCorrect == ContentAlignment.TopCenter.value__ )
    {
      x = ( rbnWidth - w ) / 2;
      y = 1;
    }
    else
    if( checkAlignCorrect == ContentAlignment.TopRight.value__ )
    {
      x = rbnWidth - w - 1;
      y = 1;
    }
    else
    if( checkAlignCorrect == ContentAlignment.MiddleLeft.value__ )
    {
      x = 1;
      y = ( rbnHeight - w ) / 2;
    }
    else
    if( checkAlignCorrect == ContentAlignment.MiddleCenter.value__ )
    {
      x = ( rbnWidth - w ) / 2;
      y = ( rbnHeight - w ) / 2;
    }
    else
    if( checkAlignCorrect == ContentAlignment.MiddleRight.value__ )
    {
      x = rbnWidth - w - 1;
      y = ( rbnHeight - w ) / 2;
    }
    else
    if( checkAlignCorrect == ContentAlignment.BottomLeft.value__ )
    {
      x = 1;
      y = rbnHeight - w - 1;
    }
    else
    if( checkAlignCorrect == ContentAlignment.BottomCenter.value__ )
    {
      x = ( rbnWidth - w ) / 2;
      y = rbnHeight - w - 1;
    }
    else
    if( checkAlignCorrect == ContentAlignment.BottomRight.value__ )
    {
      x = rbnWidth - w - 1;
      y = rbnHeight - w - 1;
    }

    long flatStyle = rbnCtrl.get_FlatStyle().value__;
    ButtonModel model = rbn.getModel();
    boolean isEntered = rbn.getEntered();
    boolean isPressed = model.isPressed();

    Color foreColor = rbnCtrl.get_ForeColor().Value;
    Color backColor = rbnCtrl.get_BackColor().Value;
    // Shades derived from BackColor for the Flat and Popup box fills.
    Color lightlight = backColor.brighter().brighter();
    Color light = backColor.brighter();
    Color dark = backColor.darker();
    Color darkdark = backColor.darker().darker();

    // ForeColor flag
    if( flatStyle == FlatStyle.Standard.value__ ||
        flatStyle == FlatStyle.System.value__ )
    {
      // The fill and dot colours are chosen per flat style. Standard and System get a black dot on
      // white, turning grey while hovered and pressed. Flat and Popup use ForeColor for the dot.
      flagForeColor = Color.black;
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      flagForeColor = foreColor;
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      flagForeColor = foreColor;
    }

    // BackColor flag
    if( flatStyle == FlatStyle.Standard.value__ ||
        flatStyle == FlatStyle.System.value__ )
    {
      flagBackColor = Color.white;
      if( isEntered && isPressed )
      {
        flagBackColor = Color.gray;
      }
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      // Flat fills with the doubly brightened back colour when entered and pressed agree,
      // otherwise with the single brightening.
      if( isEntered == isPressed ) flagBackColor = lightlight;
      else flagBackColor = light;
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      if( isEntered && isPressed ) flagBackColor = backColor;
      else flagBackColor = lightlight;
    }

    // ForeColor border
    if( flatStyle == FlatStyle.Standard.value__ ||
        flatStyle == FlatStyle.System.value__ )
    {
      borderForeColor = null;
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      borderForeColor = foreColor;
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      // Popup's ring depends on the box style computed earlier: black for idle style 1, and
      // BackColor with a light outer fill for style 2. Style 0 ignores these colours entirely.
      borderForeColor = style == 1 ? Color.black : backColor;
    }

    // BackColor border
    if( flatStyle == FlatStyle.Standard.value__ ||
        flatStyle == FlatStyle.System.value__ )
    {
      borderBackColor = null;
    }
    else
    if( flatStyle == FlatStyle.Flat.value__ )
    {
      borderBackColor = null;
    }
    else
    if( flatStyle == FlatStyle.Popup.value__ )
    {
      borderBackColor = style == 1 ? null : lightlight;
    }

    drawChecked_Box( g, style, x, y, flagForeColor, flagBackColor, borderForeColor, borderBackColor, rbnCtrl.get_Checked() );
  }
  //************************************************************************************************
  //************************************************************************************************
  private void drawChecked_Box( Graphics g, int style, int x, int y, Color flagForeColor, Color flagBackColor, Color borderForeColor, Color borderBackColor, boolean checked )
  {
    // Draws the circle for one of three styles at x,y with diameter m__Checked_BoxWidth; the dot
    // is inset 4 pixels, so w=12 gives a 4-pixel dot and w=13 a 5-pixel one.
    int  w = m__Checked_BoxWidth;

    if( style == 0 )
    {
      // Style 0 ignores every passed colour: a white disc, a light grey inner ring, and a black
      // arc from 45 degrees spanning 160 degrees as an upper-left shadow.
      g.setColor( Color.white );

      g.fillOval( x, y, w, w );
      g.setColor( Color.lightGray );
      g.drawOval( x + 1, y + 1, w - 3, w - 3 );
      g.setColor( Color.black );
      g.drawArc( x, y, w - 2, w - 2, 45, 160 );

      if( checked )
      {
        g.setColor( Color.black );
        g.fillOval( x + 4, y + 4, w - 8, w - 8 );
      }
    }
    else
    if( style == 1 )
    {
      // Style 1 is a flat disc in the fill colour with a 1-pixel ring in borderForeColor.
      g.setColor( flagBackColor );
      g.fillOval( x, y, w, w );
      g.setColor( borderForeColor );
      g.drawOval( x, y, w - 1, w - 1 );

      if( checked )
      {
        g.setColor( flagForeColor );
        g.fillOval( x + 4, y + 4, w - 8, w - 8 );
      }
    }
    else
    if( style == 2 )
    {
      // Style 2 fills with borderBackColor, draws an inner ring in borderForeColor and adds a dark
      // grey shadow arc; the null colours from paintChecked_Box never reach this branch because
      // Popup style 2 always sets both.
      g.setColor( borderBackColor );
      g.fillOval( x, y, w, w );
      g.setColor( borderForeColor );
      g.drawOval( x + 1, y + 1, w - 3, w - 3 );

      g.setColor( Color.darkGray );
      g.drawArc( x, y, w - 2, w - 2, 45, 160 );

      if( checked )
      {
        g.setColor( flagForeColor );
        g.fillOval( x + 4, y + 4, w - 8, w - 8 );
      }
    }
  }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintText( Graphics g, HalcRadioButton rbn )
  {
    FontMetrics fm = g.getFontMetrics();
    String text = rbn.getText();
    // Разделение текста на строки по ширине

    ArrayList al_SubText = new ArrayList();
    int W = m__TextIconRect.width;
    int subTextWidth = 0;
    int startIndex = 0;
    // gap stays 0, so lines may use the full width of the text/icon area.
    int gap = 0;

    for( int i = 0; i < text.length(); i++ )
    {
      int curW = fm.charWidth( text.charAt( i ) );
      // The last character has no successor, so it adds 0 and only the running width counts.
      int nextW = ( i + 1 == text.length() ) ? 0 : fm.charWidth( text.charAt( i + 1 ) );
      subTextWidth = subTextWidth + curW;
      if( subTextWidth + nextW >= W - gap ) 
      {
        al_SubText.add( text.substring( startIndex, i + 1 ) ); 
        startIndex = i + 1; 
        subTextWidth = 0;
      }
    }
    // The unbroken remainder becomes the final line; an empty text yields no lines.
    if( startIndex < text.length() ) al_SubText.add( text.substring( startIndex ) );

    int rbnHeight = rbn.getHeight();

    // Buttons 13 pixels high or less get no text at all, and 14 to 25 pixels get only the first
    // wrapped line, laid out as a single row.
    if( rbnHeight <= 13 ) return;
    if( rbnHeight <= 25 && al_SubText.size() > 0 )
    {
      drawText( g, rbn, (String)al_SubText.get(0), 0, 1 );
      return;
    }

    int count = al_SubText.size();
    // Each line is drawn as one row of a block of count rows, so vertical alignment applies to the
    // whole block.
    for( int i = 0; i < count; i++ ) drawText( g, rbn, (String)al_SubText.get(i), i, count );
  }
  /**
   * Positions one wrapped line within m__TextIconRect using the owner's TextAlign, then draws it
   * and widens m__TextRect for the focus outline.
   */
  private void drawText( Graphics g, HalcRadioButton rbn, String text, int rowIndex, int rowCount )
  {
    FontMetrics fm = g.getFontMetrics();

    int  X = m__TextIconRect.x;
    int  Y = m__TextIconRect.y;
    int  W = m__TextIconRect.width;
    int  H = m__TextIconRect.height;

    int textWidth = 0;
    for( int i = 0; i < text.length(); i++ ) textWidth += fm.charWidth( text.charAt( i ) );
    // textHeight is the height of the whole multi-line block. For example, with 3 rows of height
    // 15 and MiddleLeft alignment in H=60, row 1 lands at Y + (60-45)/2 + 15 = Y + 22.
    int textHeight = fm.getHeight() * rowCount;
    int fmHeight = fm.getHeight();

    int x = 0;
    int y = 0;

    long textAlign = rbn.getOwner().get_TextAlign().value__;

    if( textAlign == ContentAlignment.TopLeft.value__ )
    {
      x = X;
      y = Y + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.TopCenter.value__ )
    {
      x = X + ( W - textWidth ) / 2;
      y = Y + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.TopRight.value__ )
    {
      x = X + W - textWidth;
      y = Y + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.MiddleLeft.value__ )
    {
      x = X;
      y = Y + ( H - textHeight ) / 2 + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.MiddleCenter.value__ )
    {
      x = X + ( W - textWidth ) / 2;
      y = Y + ( H - textHeight ) / 2 + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.MiddleRight.value__ )
    {
      x = X + W - textWidth;
      y = Y + ( H - textHeight ) / 2 + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.BottomLeft.value__ )
    {
      x = X;
      y = Y + H - textHeight + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.BottomCenter.value__ )
    {
      x = X + ( W - textWidth ) / 2;
      y = Y + H - textHeight + fmHeight * rowIndex;
    }
    else
    if( textAlign == ContentAlignment.BottomRight.value__ )
    {
      x = X + W - textWidth;
      y = Y + H - textHeight + fmHeight * rowIndex;
    }

    ButtonModel model = rbn.getModel();
    boolean isButton = ( rbn.getOwner().get_Appearance().value__ == Appearance.Button.value__ );

    // A pressed Button-appearance control shifts its text down 2 pixels to look pushed in.
    if( isButton && model.isPressed() ) y += 2;

    int mnemonicIndex = rbn.getDisplayedMnemonicIndex();

    if( model.isEnabled() )
    {
      Color clr0 = rbn.getOwner().get_ForeColor().Value;

      if( rbn.getOwner().get_Appearance().value__ == Appearance.Button.value__ &&
          rbn.getOwner().get_FlatStyle().value__ == FlatStyle.System.value__ )
      {
        // System-styled buttons always draw enabled text in black, ignoring ForeColor.
        clr0 = Color.black;
      }

      g.setColor( clr0 );
      // Text is positioned by its top edge, so the ascent is added to get the baseline; the
      // mnemonic index underlines that position within each line.
      BasicGraphicsUtils.drawStringUnderlineCharAt( g, text, mnemonicIndex, x, y + fm.getAscent() );
    }
    else // disabled
    {
      // Disabled text is drawn twice, light grey and then grey one pixel up and left, for an
      // engraved look.
      g.setColor( Color.lightGray );
      BasicGraphicsUtils.drawStringUnderlineCharAt( g, text, mnemonicIndex, x, y + fm.getAscent() );
      g.setColor( Color.gray );
      BasicGraphicsUtils.drawStringUnderlineCharAt( g, text, mnemonicIndex, x - 1, y - 1 + fm.getAscent() );
    }

    // The first row starts a new rectangle sized for the whole block; later rows only move its
    // left edge and widen it, so it becomes the union of all rows for paintFocus.
    if( rowIndex == 0 ) m__TextRect = new Rectangle( x, y, textWidth, textHeight );
    else
    {
      if( x < m__TextRect.x ) m__TextRect.x = x;
    }
    if( textWidth > m__TextRect.width ) m__TextRect.width = textWidth;
  }
  //************************************************************************************************
  //************************************************************************************************
  private int min( int a, int b ) { return a < b ? a : b; }
  private int max( int a, int b ) { return a > b ? a : b; }
  //************************************************************************************************
  //************************************************************************************************
  protected void paintFocus( Graphics g, HalcRadioButton rbn )
  {
    // Without keyboard focus nothing is drawn; otherwise the outline covers the icon and text
    // drawn in this paint.
    if( !rbn.hasFocus() ) return;
    boolean isButton = ( rbn.getOwner().get_Appearance().value__ == Appearance.Button.value__ );
    boolean isIconNull = false;
    boolean isTextNull = false;

    // The icon only counts when paintIcon would have drawn it, which also makes m__IconRect
    // non-null here.
    if( rbn.getOwner().get_FlatStyle().value__ == FlatStyle.System.value__ ||
        rbn.getIcon() == null ) isIconNull = true;
    // no text rectangle exists until some text has been drawn
    if( rbn.getOwner().get_Text() == null || m__TextRect == null ) isTextNull = true;
    if( isIconNull && isTextNull ) return;

    int x0Icon = 0;
    int y0Icon = 0;
    int x1Icon = 0;
    int y1Icon = 0;

    int x0Text = 0;
    int y0Text = 0;
    int x1Text = 0;
    int y1Text = 0;

    if( !isIconNull )
    {
      x0Icon = m__IconRect.x;
      y0Icon = m__IconRect.y;
      x1Icon = m__IconRect.x + m__IconRect.width;
      y1Icon = m__IconRect.y + m__IconRect.height;
    }
    if( !isTextNull )
    {
      x0Text = m__TextRect.x;
      y0Text = m__TextRect.y;
      x1Text = m__TextRect.x + m__TextRect.width;
      y1Text = m__TextRect.y + m__TextRect.height;
    }

    // The outline takes whichever rectangles exist; with both present it uses their union. For
    // example, an icon at 5..21 and text at 25..80 give x0=5 and x1=80.
    int x0 = isIconNull ? x0Text : ( isTextNull ? x0Icon : min( x0Icon, x0Text ) );
    int y0 = isIconNull ? y0Text : ( isTextNull ? y0Icon : min( y0Icon, y0Text ) );
    int x1 = isIconNull ? x1Text : ( isTextNull ? x1Icon : max( x1Icon, x1Text ) );
    int y1 = isIconNull ? y1Text : ( isTextNull ? y1Icon : max( y1Icon, y1Text ) );

    g.setColor( Color.gray );

    // Button appearance ignores the content rectangles and outlines the control itself: a solid
    // black frame inset 4 pixels for Flat style, otherwise a dashed rectangle inset 3 pixels.
    if( isButton )
    {
      int gap = 3;
      int w = rbn.getWidth();
      int h = rbn.getHeight();

      if( rbn.getOwner().get_FlatStyle().value__ == FlatStyle.Flat.value__ )
      {
        gap = 4;
        g.setColor( Color.black );
        g.drawRect( gap, gap, w - 2 * gap - 1, h - 2 * gap - 1 );
      }
      else
      {
        BasicGraphicsUtils.drawDashedRect( g, gap, gap, w - 2 * gap, h - 2 * gap );
      }
    }
    else
    {
      // Normal appearance draws the dashed outline tight around the icon and text union.
      BasicGraphicsUtils.drawDashedRect( g, x0, y0, x1 - x0, y1 - y0 );
    }
  }
}
