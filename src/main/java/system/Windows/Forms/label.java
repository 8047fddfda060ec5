/*
 * Implements a Windows Forms style label on top of Swing. The label class keeps the form-level
 * properties (text, size, alignment, images, border, IME mode) and pushes them onto a HalcLabel
 * peer, a JLabel subclass. Text containing ampersands is parsed into a display string and a
 * mnemonic before it reaches the peer, and auto-size recomputes the size from the peer's font
 * metrics. Each HalcLabel.updateUI call builds a fresh HalcBasicLabelUI that copies the peer's
 * link and press state. That UI paints the background, the tiled background image, the icon and
 * the wrapped, attributed text itself. Alignment setters route through convert_Alignment, which
 * reads the settextalign and setimagealign flags to decide whether text position or icon alignment
 * changes.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.LineBorder;
import javax.swing.plaf.LabelUI;

import system.ArgumentNullException;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.ContentAlignment;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

/**
 * Form-style label whose visible state lives in the m_labelPeer JLabel; most setters store a value
 * here and then mirror it onto the peer.
 */
public class label extends Control
{
    /**
     * Swing component that actually shows the label; created in the no-argument constructor and
     * read by the painting UI through owner.m_labelPeer.
     */
    public HalcLabel m_labelPeer = null;
    /**
     * Text as passed to set_Text, ampersands included; set_UseMnemonic(false) shows this raw form.
     */
    private String textstr;
    /**
     * Text after mnemonic parsing, i.e. what the peer displays; auto-size measures this string.
     */
    private String ex_textstr;
    /**
     * Becomes true on the first set_Text_inet call, so the size before any text was set is
     * captured into oldsize only once.
     */
    private boolean size_flag = false;
    /**
     * Set by set_Font; until then get_PreferredHeight uses a fixed 16 instead of the font height.
     */
    private boolean setfont = false;
    private boolean return_imageindex = false;
    /**
     * Size reapplied by set_AutoSize(false); set_Size overwrites it on every call, including the
     * calls made by auto-size itself.
     */
    private Size oldsize = new Size(100,23);
    /**
     * Back colour as last requested, kept even when it is transparent and therefore not passed to
     * the peer.
     */
    private color bc   = SystemColors.get_Control();
    private boolean autosize = false;
    private image backimage = null;
    private BorderStyle borderstyle = BorderStyle.None;
    private FlatStyle flatstyle     = FlatStyle.Standard;
    private image ima    = null;
    private ContentAlignment imagealign    = ContentAlignment.MiddleCenter;
    private boolean settextalign = false;
    private boolean setimagealign = false;
    /**
     * Index into imalist of the shown image, or -1 when none; set_Image resets it to -1 because a
     * directly assigned image is not from the list.
     */
    private int imaindex = -1;
    /**
     * Image list that set_ImageIndex and _RestoreSpecialProperties read from; while it is null
     * get_ImageIndex reports -1.
     */
    public ImageList imalist = null;
    private ImeMode imemode = ImeMode.Disable;
    /**
     * Only ever set to true by set_RenderTransparent; the peer is then made non-opaque so paint
     * skips the background fill.
     */
    private boolean rendertrans = false;
    
    /**
     * Current text alignment; set_TextAlign compares against it to decide whether to raise
     * TextAlignChanged.
     */
    private ContentAlignment textalign     = ContentAlignment.TopLeft;
    /**
     * When true, set_Text_inet strips ampersands and registers the following character as the
     * peer's displayed mnemonic.
     */
    private boolean usemnemonic    = true;

    private boolean tabstop        = false;
    public static final String AN_iNET = "system.windows.forms";

    
    /**
     * Builds the peer, marks it as a link label when this object is a LinkLabel, and gives the
     * control its default 100 by 23 size.
     */
    public label()
    {
        m_labelPeer = new HalcLabel(this);
        if(this instanceof LinkLabel){
            m_labelPeer.isLinkLabel = true;
        }
        // The link flag is copied into the UI only inside updateUI, so the UI is rebuilt here
        // after isLinkLabel has been set and the owner is in place.
        m_labelPeer.updateUI();
        setControl(m_labelPeer);
        // A label starts outside the tab order.
        set_TabStop_Label(false);
        set_Size(new Size(100,23));
        return;
    }
    /**
     * Besides resizing the control, records the size in oldsize for set_AutoSize(false) to
     * restore.
     */
    public void set_Size(Size sz)
    {
        super.set_Size(sz);
        oldsize = sz;
        return;
    }
    /**
     * Constructs through the proxy path only; m_labelPeer stays null here, so methods that use the
     * peer cannot be called on such an instance.
     */
    public label(TransparentProxy rp)
    {
        super(rp);
        return;
    }
    public String get_Text()
    {
        return m_labelPeer.getText();
    }

    /**
     * Ignores null and ignores text equal to the current raw text, so repeated identical
     * assignments do no parsing or resizing.
     */
    public void set_Text(String text)
    {
        if (text == null)
           return;

        if (textstr!= null)
        if (textstr.equals(text))
           return ;

        set_Text_inet(text);
        return;
    }

    /**
     * Stores the raw text, then either shows it unchanged (mnemonics off) or parses ampersands
     * into a display string and mnemonic before updating the peer and, with auto-size on, the
     * size.
     */
    public void set_Text_inet(String text)
    {
        textstr = text;
        // The size before the first text is taken as the size to fall back to when auto-size is
        // later turned off.
        if(!size_flag)
        {
            oldsize    = get_Size();
            size_flag  = true;
        }
        // With mnemonics off the raw text, ampersands included, is displayed and
        // set_AutoSize(true) recomputes the size.
        if(!usemnemonic){
            ex_textstr = text;
            m_labelPeer.setText(text);
            if(autosize)
                set_AutoSize(true);
            return;
        }
        // Parses with i at the current character and j one ahead. Example: "&&Save &As" gives
        // "&Save As": the doubled ampersand yields one '&', and "&A" yields 'A' and makes 'A' the
        // displayed mnemonic. An empty text leaves the buffer empty.
        StringBuffer buf = new StringBuffer();

        // j always equals i + 1, so it is the index of the character after the one being examined.
        int i = 0;
        int j = 1;

        while(i < text.length())
        {
            char c1 = text.charAt(i);
            char c2 = ' ';
            if(j != text.length()){   // Avoiding array boundary error when & is only single character at last
                c2 = text.charAt(j);
            }
            else{                           // handle the single & at end of text string
                if(c1 != '&')
                {
                    buf.append(c1);
                }
                break;
            }

            // Both branches that consume an ampersand advance two characters, so the character
            // after the ampersand is never examined again as a possible ampersand.
            if(c1 == '&' && c2 == '&')  // Case to display &
            {
                buf.append('&');
                i += 2;
                j += 2;
            }
            else if(c1 == '&' && c2 != '&')   // case of displaying mnemonic
            {                                 // Mnemonic
                buf.append(c2);
                // Each "&x" pair replaces the mnemonic, so with several pairs the last one wins.
                m_labelPeer.setDisplayedMnemonic(c2);
                i += 2;
                j += 2;
            }
            else
            {                           // simple display strings
                buf.append(c1);
                i++;
                j++;
            }
        }

        ex_textstr = buf.toString();      // exact string which is required to display on HalcLabel


        m_labelPeer.setText(buf.toString());

        // Auto-size width is the display text plus one extra 'm' of padding, and the height is one
        // font line. Example: a text 40 pixels wide with an 'm' 9 pixels wide gives a width of 49.
        if(autosize)
        {
            int autoheight = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).getHeight();
            int autowidth  = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).stringWidth(ex_textstr+"m");
            set_Size(new Size(autowidth,autoheight));
        }
    }

    /**
     * After the font changes, auto-size is redone with the new metrics so the label fits the text
     * in the new font.
     */
    public void set_Font(font ft)
    {

        super.set_Font(ft);
        setfont = true;
        if(autosize)
        {
            int autoheight = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).getHeight();
            int autowidth  = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).stringWidth(ex_textstr+"m");
            set_Size(new Size(autowidth,autoheight));
        }
    }

    public color get_BackColor()
    {
        return bc;
    }

    /**
     * Stores the colour unconditionally but passes it to the peer only when it is not the
     * transparent colour, so a transparent request keeps the previous peer background.
     */
    public void set_BackColor(color cr)
    {
        bc = cr;

        if (!cr.Value.equals(color.get_Transparent().Value)){

            m_labelPeer.setBackground(cr.Value);
            // Flags to the base Control that the back colour was set through this label.
            super.b__BackColorSetupByMe = true;
        }

        // The peer is made opaque even for the transparent colour, so paint still fills the
        // background with the peer's existing background.
        m_labelPeer.setOpaque(true);
    }

    public boolean get_TabStop_Label()
    {
        return super.get_TabStop();
    }
    /**
     * The _Label suffix exposes the inherited TabStop under a separate name; the constructor uses
     * it to set false.
     */
    public void set_TabStop_Label(boolean TorF)
    {
        super.set_TabStop(TorF);
    }

    public boolean get_AutoSize(){
        return autosize;
    }

    /**
     * Turning auto-size on fits the size to the display text and font; turning it off reapplies
     * oldsize. The change event is raised only when the flag actually changes.
     */
    public void set_AutoSize(boolean auto){
        if(auto){
            int autoheight = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).getHeight();
            int autowidth  = m_labelPeer.getFontMetrics(m_labelPeer.getFont()).stringWidth(ex_textstr+"m");
            set_Size(new Size(autowidth,autoheight));
        }
        else{
            // oldsize was also updated by the set_Size call of any earlier auto-size pass, so this
            // restores the most recent size set through set_Size.
            set_Size(oldsize);
        }

        // The flag is updated after resizing, so during the resize get_AutoSize still reports the
        // previous value.
        if(autosize != auto){
            autosize = auto;
            OnAutoSizeChanged(new EventArgs());
        }
    }

    public image get_BackgroundImage()
    {
        return backimage;
    }

    /**
     * The image is stored both here and on the peer; the peer's updateUI copies it into a new UI
     * so paint tiles it.
     */
    public void set_BackgroundImage(image img)
    {
        backimage = img;
        m_labelPeer.backimage = img;
        m_labelPeer.updateUI();
    }

    public BorderStyle get_BorderStyle()
    {
        return borderstyle;
    }
    
    /**
     * Accepts values 0 to 2: 0 removes the border, 1 draws a one-pixel black line border and 2 a
     * lowered bevel; any other value throws InvalidEnumArgumentException and leaves the current
     * style unchanged.
     */
    public void set_BorderStyle(BorderStyle style)
    {
        if(((system.Enum)style).value__ <= 2 && ((system.Enum)style).value__ >= 0)
        {
            borderstyle = style;

            if(style.value__ == 1){
                m_labelPeer.setBorder(new LineBorder(Color.black,1));
            }
            else if(style.value__ == 2){
                m_labelPeer.setBorder(BorderFactory.createLoweredBevelBorder());
            }
            else
                m_labelPeer.setBorder(null);
        }
        else
        {
            throw new InvalidEnumArgumentException("Enum argument value " + style.value__ +
                  " is not valid for value. value should" +
                  " be a value from BorderStyle.\nParameter name: value");
        }
        return;
    }
    
    /**
     * Returns fixed creation parameters for a "STATIC" class at 0,0 with size 100 by 23,
     * independent of the label's current state.
     */
    protected CreateParams get_CreateParams()
    {
                CreateParams cp = new CreateParams();
                cp.set_ClassName("STATIC");
                cp.set_Caption(" ");
                cp.set_Style(1442840589);
                cp.set_ExStyle(0);
                cp.set_X(0);
                cp.set_Y(0);
                cp.set_Width(100);
                cp.set_Height(23);
            return cp;
    }

    protected ImeMode get_DefaultImeMode()
    {
        return ImeMode.Disable;
    }
    
    /**
     * Width is always 100; height is 23 unless auto-size is on, in which case it follows
     * get_PreferredHeight.
     */
    protected Size get_DefaultSize()
    {
        int defaultheight;
        if(!get_AutoSize())
            defaultheight = 23;
        else
            defaultheight = get_PreferredHeight();

        return new Size(100,defaultheight);
    }
    
    public FlatStyle get_FlatStyle()
    {
        return flatstyle;
    }
    
    /**
     * Accepts values 0 to 3, otherwise throws. Choosing FlatStyle.System also clears both images
     * and resets text alignment to TopLeft.
     */
    public void set_FlatStyle(FlatStyle style)
    {
        if(((system.Enum)style).value__ <= 3 && ((system.Enum)style).value__ >= 0)
        {
            flatstyle = style;
            // The comparison is made on the numeric enum value, not on object identity.
            if(((system.Enum)style).value__ == ((system.Enum)FlatStyle.System).value__)
            {
                set_Image(null);
                set_BackgroundImage(null);
                set_TextAlign(ContentAlignment.TopLeft);
            }
        }
        else
        {
            throw new InvalidEnumArgumentException("Enum argument value " + style.value__ +
                  " is not valid for value. value should" +
                  " be a value from FlatStyle.\nParameter name: value");
        }
        return;
    }
    
    public image get_Image()
    {
        return ima;
    }
    
    /**
     * Assigning the image already shown returns early. Any other image replaces the icon and
     * clears imaindex, so get_ImageIndex then reports -1 while a list is set. Null removes the
     * icon.
     */
    public void set_Image(image img)
    {
        // The null check comes first because Equals is called on img; a null image always takes
        // the clearing path.
        if(img != null &&  img.Equals(ima))
        {
            return;
        }
        
        ima = img;
        if(ima != null)
        {
            m_labelPeer.setIcon(new ImageIcon(img.getValue()));
            m_labelPeer.setHorizontalAlignment(JLabel.CENTER);
            m_labelPeer.setVerticalAlignment(JLabel.CENTER);
            // Both alignment flags are false at this point, so this call moves nothing. It only
            // throws when imagealign is not one of the nine handled values.
            convert_Alignment(imagealign);
            imaindex = -1;
        }
        else
            m_labelPeer.setIcon(null);
    }

    // Sets the image without applying the image alignment or resetting the image index.
    public void set_Image0(image img)
    {
        if(img != null &&  img.Equals(ima))
        {
            return;
        }

        ima = img;
        if(ima != null)
        {
            m_labelPeer.setIcon(new ImageIcon(img.getValue()));
            m_labelPeer.setHorizontalAlignment(JLabel.CENTER);
            m_labelPeer.setVerticalAlignment(JLabel.CENTER);
        }
        else
            m_labelPeer.setIcon(null);

    }

    /************************************************************************************************************************************
    *       function name : get_ImageAlign()
    *       Syntax        :               public  ContentAlignment get_ImageAlign()
    *
    *       Sending argument : none
    *       Return           : image alignment value
    *
    *       Purpose          : On setting image to label it can be required to display that image
    *                          with some alignment specific to user. So this functions return
    *                          alignment value specified by user.
    *
    *       Others information : none
    ***********************************************************************************************************************************
    */

    public ContentAlignment get_ImageAlign()
    {
        return imagealign;
    }
    

    /************************************************************************************************************************************
    *       function name : convert_Alignment()
    *       Syntax        :               public  void convert_Alignment(ContentAlignment align)
    *
    *       Sending argument : ContentAlignment(which alignment value can be set on label) value
    *       Return           : none
    *
    *       Purpose          : On setting image to label it can be required to display that image
    *                          with some alignment specific to user. So this functions convert 
    *                          alignment value specific to user to specific to java use
    *
    *       Others information : none
    **********************************************************************************************************************************
    */    
    public void convert_Alignment(ContentAlignment align)
    {
        // Values form a 3 by 3 grid: 1, 2 and 4 are the top row; 16, 32 and 64 the middle row;
        // 256, 512 and 1024 the bottom row, each left, centre and right. They map to the Swing
        // constants CENTER 0, TOP 1, LEFT 2, BOTTOM 3 and RIGHT 4.
        int alignvalue =(int) ((system.Enum)align).value__ ;
        // In every case, auto-size on means nothing is changed. settextalign moves the text
        // position and setimagealign moves the icon alignment, and both can apply in one call.
        switch(alignvalue)
        {
            case  2: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(0);
                                m_labelPeer.setVerticalTextPosition(JLabel.TOP);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(JLabel.CENTER);
                                m_labelPeer.setVerticalAlignment(JLabel.TOP);
                            }
            
                        }
                        break;
            case  4: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(4);
                                m_labelPeer.setVerticalTextPosition(1);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(4);
                                m_labelPeer.setVerticalAlignment(1);
                            }
            
                        }
                        break;
            case 16:
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(2);
                                m_labelPeer.setVerticalTextPosition(JLabel.CENTER);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(2);
                                m_labelPeer.setVerticalAlignment(JLabel.CENTER);
                            }
            
                        }
                        break;
            case 32: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(JLabel.CENTER);
                                m_labelPeer.setVerticalTextPosition(JLabel.CENTER);
                            }
                            
                            if(setimagealign)
                            {
                                
                                m_labelPeer.setHorizontalAlignment(JLabel.CENTER);
                                m_labelPeer.setVerticalAlignment(JLabel.CENTER);
                                
                             }
            
                        }
                        break;
            case 64: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(4);
                                m_labelPeer.setVerticalTextPosition(JLabel.CENTER);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(4);
                                m_labelPeer.setVerticalAlignment(JLabel.CENTER);
                            }
            
                        }
                        break;
            case 1  : 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(2);
                                m_labelPeer.setVerticalTextPosition(1);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(2);
                                m_labelPeer.setVerticalAlignment(1);
                            }
            
                        }
                        break;
            case 1024: 
                        {
                            
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(4);
                                m_labelPeer.setVerticalTextPosition(3);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(4);
                                m_labelPeer.setVerticalAlignment(3);
                            }
                        }
                        break;
            case 256: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(2);
                                m_labelPeer.setVerticalTextPosition(3);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(2);
                                m_labelPeer.setVerticalAlignment(3);
                            }
                        }
            
                        break;
            case 512: 
                        {
                            if(autosize)
                                break;
                            if(settextalign)
                            {
                                m_labelPeer.setHorizontalTextPosition(0);
                                m_labelPeer.setVerticalTextPosition(3);
                            }
                            if(setimagealign)
                            {
                                m_labelPeer.setHorizontalAlignment(0);
                                m_labelPeer.setVerticalAlignment(3);
                            }
                        }
            
                        break;
        // Any value outside the nine grid values throws before any peer property is touched.
        default: throw new InvalidEnumArgumentException("Enum argument value " + alignvalue +
                 " is not valid for value. value should" +
             " be a value from ContentAlignment." + "\nParameter name: value");
            
        }
        
    }
    

    /************************************************************************************************************************************
    *       function name : set_ImageAlign()
    *       Syntax        :               public  void  set_ImageAlign(ContentAlignment value)
    *
    *       Sending argument : set_ImageAlign(ContentAlignment value);    ContentAlignment has enumarated values.
    *       Return           : none  
    *
    *       Purpose          : On setting image to label it can be required to display that image
    *                          with some alignment specific to user. So this functions set 
    *                          alignment value specified by user.
    *
    *       Others information : none 
    **********************************************************************************************************************************
    */    
    public void set_ImageAlign(ContentAlignment align)
    {
        // Sets the image mode flag only for the duration of convert_Alignment, so only the icon
        // alignment changes and a later call from set_TextAlign does not move the icon.
        imagealign = align;
        setimagealign = true;
        convert_Alignment(align);
        // Reset before updateUI so the flag never stays set between calls, even though an
        // exception from convert_Alignment would skip this line.
        setimagealign = false;
        // Rebuilding the UI makes the next paint use the new alignment.
        m_labelPeer.updateUI();
    }
    
    
    /************************************************************************************************************************************
    *       function name : get_ImageIndex()
    *       Syntax        :               public  int get_ImageIndex()
    *
    *       Sending argument : nothing   
    *       Return           : int value depending on given index for image in image list     
    *
    *       Purpose          : After setting the image list for the label it is required to set image 
    *                          at particular index so that specified image would be displyed on label
    *                          so this functions return integer value of that particular image index.
    *
    *       Others information : none 
    **********************************************************************************************************************************
    */    
    public int get_ImageIndex()
    {
        // With no list the stored index is ignored and -1 is reported.
        if(imalist == null)
          return -1;
        return imaindex;
    }
    /************************************************************************************************************************************
    *       function name : set_ImageIndex()
    *       Syntax        : public  void set_ImageIndex(int value)
    *
    *       Sending argument : index value (an index outside the image list is replaced
    *                           by the last index of the list)
    *       Return           : none     
    *
    *       Purpose          : After setting the image list for the label it is required to set image 
    *                          at particular index so that specified image would be displyed on label
    *                          so this functions set particular index value to get image from image 
    *                          list and display it on label.
    *
    *       Others information : none 
    **********************************************************************************************************************************
    */        
    public void set_ImageIndex(int index)
    {
        // An index outside 0 to count-1 is clamped to the last index. Example: a list of 3 images
        // and index 7 give index 2. An empty list gives -1, which clears the icon.
        if(imalist == null){
          imaindex = -1;
        }
        else{
            int count = imalist.get_Images().get_Count();
            if(index >= 0 && index < count)
                imaindex = index;
            else
                imaindex = count - 1;
        }
        // set_Image0 is used so the clamped index is not reset to -1 as set_Image would do.
        if(imaindex == -1){
            set_Image0(null);
        }
        else{
            image img = (image) imalist.get_Images().get_Item_IList(imaindex);
            set_Image0(img);
        }
        return;
    }
    
    
    public ImageList get_ImageList()
    {
        return imalist;
    }
    
    /**
     * Reapplies the stored index, image alignment and text alignment against the new list; a null
     * list leaves the current image as it is.
     */
    public void set_ImageList(ImageList list)
    {

        imalist = list;

        _RestoreSpecialProperties();

        return;
    }

    public ImeMode get_ImeMode_Label()
    {
        return imemode;
    }

    /**
     * Accepts 0 to 10 and -1; -1 is stored as ImeMode.NoControl, but the base class receives the
     * mode exactly as passed. Any other value throws.
     */
    public void set_ImeMode_Label(ImeMode mode)
    {
        if( (((system.Enum)mode).value__ <= 10 && ((system.Enum)mode).value__ >= 0 ) || ((system.Enum)mode).value__ == -1){
            if(((system.Enum)mode).value__ == -1){
                imemode = ImeMode.NoControl;
            }
            else{
                imemode = mode;
            }
            super.set_ImeMode(mode);
        }
        else{
           throw new InvalidEnumArgumentException("Enum argument value " + mode.value__ +
                  " is not valid for ImeMode. ImeMode should" +
                  " be a value from ImeMode.\nParameter name: ImeMode");
        }
        return;
    }

    /**
     * Starts from 16, or from the font height once set_Font has run, then adds 2 for a line or
     * bevel border. Example: font height 13 with border value 1 gives 15.
     */
    public int get_PreferredHeight()
    {
        int returnvalue = 16;
        if(setfont)
          returnvalue = get_Font().get_Height();

        if((((system.Enum)borderstyle).value__ ) == 0)  // if no border
        {
            return returnvalue;
        }
        else if( ((system.Enum)borderstyle).value__  == 1 || ((system.Enum)borderstyle).value__ == 2 )
        {                                           //if single or 3d border
            returnvalue += 2;
        }

        return returnvalue;
    }

    public int get_PreferredWidth()
    {
        // Width in pixels of the displayed text in the peer's font, with no padding and no border
        // allowance.
        return m_labelPeer.getFontMetrics(m_labelPeer.getFont()).stringWidth(get_Text()); 
    }

    public boolean get_RenderTransparent()
    {
        return rendertrans;
    }

    /**
     * Only true has an effect: it makes the peer non-opaque. Passing false returns at once,
     * leaving the flag and the opacity as they were.
     */
    public void set_RenderTransparent(boolean TorF)
    {
        if(!TorF)
          return ;
        rendertrans = TorF;
        m_labelPeer.setOpaque(false);
        return ;
    }
 
 
    public ContentAlignment get_TextAlign()
    {
        return textalign;
    }
    public void set_TextAlign(ContentAlignment align)
    {
        // TextAlignChanged fires before the field is updated and with null event arguments, so
        // handlers reading get_TextAlign still see the old value.
        if( (((system.Enum)textalign).value__) != (((system.Enum)align).value__) ){
            OnTextAlignChanged(null);
        }
        textalign = align;
        // Text mode is active only around convert_Alignment, so the icon alignment is left alone.
        settextalign = true;
        convert_Alignment(align);
        settextalign = false;
    }
    
    public boolean get_UseMnemonic()
    {
        return usemnemonic;
    }

    /**
     * Turning mnemonics off shows the raw text and clears the displayed mnemonic with -1; turning
     * them on reparses the raw text when there is one.
     */
    public void set_UseMnemonic(boolean um)
    {
        usemnemonic = um;
        if(!um){
            m_labelPeer.setText(textstr);
            m_labelPeer.setDisplayedMnemonic(-1);
        }
        else{
            if(textstr != null)
                set_Text_inet(textstr);
        }
        return;
    }
    
    /**
     * Clamps imaindex to the current list, reloads the icon and both alignments, and does nothing
     * when there is no list.
     */
    protected void _RestoreSpecialProperties()
    {
        if(imalist == null){
          return;
        }
            
        // An index past the end of a non-empty list is moved to the last entry. Example: index 5
        // with 2 images becomes 1.
        if(imaindex > imalist.get_Images().get_Count() -1 && imalist.get_Images().get_Count() > 0)
          imaindex = imalist.get_Images().get_Count() - 1;
        // Index 0 with an empty list is turned into -1, and the method returns before text
        // alignment is reapplied.
        if(imaindex == 0 && imalist.get_Images().get_Count() == 0)
        {
            imaindex = -1;
            return;
        }
        if(imaindex != -1){
            if(imalist.get_Images().get_Count() > imaindex){
            // Reapplies the list's own image size before the image is fetched from it.
            imalist.setImageSize(imalist.get_ImageSize());

                ima = imalist.get_Images().get_Item(imaindex);
            m_labelPeer.setIcon(new ImageIcon(ima.getValue()));
                m_labelPeer.setHorizontalAlignment(JLabel.CENTER);
                m_labelPeer.setVerticalAlignment(JLabel.CENTER);
            // The image alignment is applied after the icon is centred, so it overrides the
            // centring.
            set_ImageAlign(imagealign);
        }
        }
        // Reapplies text alignment; this raises TextAlignChanged only if the value differs, which
        // it does not when passing the stored value.
        set_TextAlign(textalign);
    }
    
    /**
     * Places an image of its own size inside rect, 2 pixels from the left or top edge and 4 from
     * the right or bottom. Example: a 100 by 23 rect at 0,0, a 16 by 16 image and value 1024 give
     * x 80, y 3.
     */
    protected  rectangle CalcImageRenderBounds (image img, rectangle rect, ContentAlignment align)
    {
        // Any null argument skips the placement and throws ArgumentNullException.
        if( img != null && rect != null && align != null ){
            
            // Values outside the nine alignments fall through the switch and keep this 12,12
            // position, which is not offset by rect.
            int x=12,y=12;
            int img_width  = img.get_Width();
            int img_height = img.get_Height();
            int rect_x     = rect.get_X();
            int rect_y     = rect.get_Y();
            int rect_width = rect.get_Width();
            int rect_height = rect.get_Height();
            int alignvalue = (int) ((system.Enum)align).value__;
            switch(alignvalue){
                case 1  : 
                            x=2 + rect_x;
                            y=2 + rect_y;
                        break;
                case 4  : 
                            x=(rect_width - img_width )-4 + rect_x;
                            y=2 + rect_y;
                        break;
                case 2  :
                            x=(rect_width - img_width )/2 + rect_x;
                            y=2+rect_y;
                        break;
                case 16 : 
                            x=2+rect_x;
                            y=(rect_height - img_height)/2 + rect_y;
                        break;
                case 64 : 
                            x=(rect_width - img_width )- 4 + rect_x;
                            y=(rect_height - img_height)/2 + rect_y;
                        break;
                case 32 : 
                            x=(rect_width - img_width )/2 + rect_x;
                            y=(rect_height - img_height)/2 + rect_y;
                        break;
                case 256: 
                            x=2 + rect_x;
                            y=(rect_height - img_height)-4 + rect_y;
                        break;
                case 1024:
                            x=(rect_width - img_width )-4 + rect_x;
                            y=(rect_height - img_height)-4 + rect_y;
                        break;
                case 512: 
                            x=(rect_width - img_width )/2 + rect_x;
                            y=(rect_height - img_height)-4+rect_y;
                        break;
                default :
                        break;

            }
            return (new rectangle(x,y,img.get_Width(),img.get_Height()));
            
        }
           throw new ArgumentNullException();
    }
    
    protected accessibleObject CreateAccessibilityInstance()
    {
        return new Control.ControlAccessibleObject(this);
    }
    
    protected void Dispose(boolean disposing)
    {
        super.Dispose(disposing);
    }
    
    /**
     * Draws the image at the position from CalcImageRenderBounds, unscaled; a disabled label draws
     * the disabled form over the current back colour instead.
     */
    protected void DrawImage(graphics g, image img, rectangle rect, ContentAlignment align)
    {
        if( (img != null) && (rect != null) && (align != null) ){
            
            rectangle imageBounds = CalcImageRenderBounds(img,rect,align);
            if(!get_Enabled())
            {
                ControlPaint.DrawImageDisabled(g,img,imageBounds.get_X(),imageBounds.get_Y(),get_BackColor());
                return;
            }
            
            g.DrawImageUnscaled(img,imageBounds.get_X(),imageBounds.get_Y());
            
            
        }
        else
          throw new ArgumentNullException();
    }

    /**
     * Always reports that the mnemonic was not handled by this label.
     */
    protected boolean ProcessMnemonic(char charCode)
    {
        return false;
    }
     
    protected void SetBoundsCore(int x, int y, int width, int height,  BoundsSpecified specified)
    {
        super.SetBoundsCore(x,y,width,height,specified);
        return;
    }

    /**
     * Reports the raw text; a label whose text was never set yields "null" after the prefix.
     */
    public String ToString()
    {
        StringBuffer strbuf = new StringBuffer();
        return strbuf.append("System.Windows.Forms.Label, Text: ").append(textstr).toString();

    }

    /**
     * Empty override, so a message passed to this one-argument overload is dropped.
     */
    protected void WndProc(Message m)
    {
    }

    /**
     * Each event key is a distinct object, and handlers are stored and found in the event list by
     * that identity.
     */
    protected final static Object  EventAutoSizeChanged = new Object();
    public void add_AutoSizeChanged(eventHandler  value)
    {
        get_Events().AddHandler(EventAutoSizeChanged, value);
    }
    public void remove_AutoSizeChanged(eventHandler  value)
    {
        get_Events().RemoveHandler(EventAutoSizeChanged, value);
    }
    /**
     * Sends message 522 through the inherited two-argument WndProc before calling any handler
     * registered under the AutoSizeChanged key.
     */
    protected void OnAutoSizeChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        // With no handlers registered the lookup yields null and only the message step runs.
        eventHandler  handler1 = (eventHandler ) get_Events().get_Item( EventAutoSizeChanged);
        
        if (handler1 != null){
            handler1.Invoke(this, e);
        }
        
        return;
    }
    
    protected final static Object  EventTextAlignChanged = new Object();
    public void add_TextAlignChanged(eventHandler  value)
    {
        get_Events().AddHandler(EventTextAlignChanged, value);
    }
    public void remove_TextAlignChanged(eventHandler  value)
    {
        get_Events().RemoveHandler(EventTextAlignChanged, value);
    }
    /**
     * Same pattern as OnAutoSizeChanged, for handlers registered under the TextAlignChanged key.
     */
    protected void OnTextAlignChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        eventHandler  handler1 = (eventHandler ) get_Events().get_Item( EventTextAlignChanged);
        
        if (handler1 != null){
            handler1.Invoke(this, e);
        }
        
        return;
    }


    /**
     * Each of these overrides sends message 522 first and then defers to the base implementation,
     * so base handlers run after the message.
     */
    public void OnEnabledChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        super.OnEnabledChanged(e);
        
    }

    public void OnFontChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        super.OnFontChanged(e);
        
    }

    public void OnTextChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        super.OnTextChanged(e);
        
    }

    public void OnParentChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        super.OnParentChanged(e);
        
    }

    public void OnVisibleChanged(EventArgs e)
    {
        Message m = new Message();
        m.set_Msg(522);
        WndProc(m, null);
        
        super.OnVisibleChanged(e);
        
    }

    /**
     * These _Label methods register handlers under keys inherited from Control, so they share
     * lists with the base events of the same key.
     */
    public void add_TabStopChanged_Label(eventHandler  value)
    {
        get_Events().AddHandler(EventTabStop, value);
    }
    public void remove_TabStopChanged_Label(eventHandler  value)
    {
        get_Events().RemoveHandler(EventTabStop, value);
    }
    
    public void add_KeyUp_Label(system.Windows.Forms.KeyEventHandler  value)
    {
        get_Events().AddHandler(EventKeyUp, value);
    }
    public void remove_KeyUp_Label(system.Windows.Forms.KeyEventHandler  value)
    {
        get_Events().RemoveHandler(EventKeyUp, value);
    }
    
    public void add_KeyPress_Label(system.Windows.Forms.KeyPressEventHandler  value)
    {
        get_Events().AddHandler(EventKeyPress, value);
    }
    public void remove_KeyPress_Label(system.Windows.Forms.KeyPressEventHandler  value)
    {
        get_Events().RemoveHandler(EventKeyPress, value);
    }

    public void add_KeyDown_Label(system.Windows.Forms.KeyEventHandler  value)
    {
        get_Events().AddHandler(EventKeyDown, value);
    }
    public void remove_KeyDown_Label(system.Windows.Forms.KeyEventHandler  value)
    {
        get_Events().RemoveHandler(EventKeyDown, value);
    }

    public void add_ImeModeChanged_Label(eventHandler  value)
    {
        get_Events().AddHandler(EventImeModeChanged, value);
    }
    public void remove_ImeModeChanged_Label(eventHandler  value)
    {
        get_Events().RemoveHandler(EventImeModeChanged, value);
    }

    public void add_BackgroundImageChanged_Label(eventHandler  value)
    {
        get_Events().AddHandler(EventBackgroundImage, value);
    }
    public void remove_BackgroundImageChanged_Label(eventHandler  value)
    {
        get_Events().RemoveHandler(EventBackgroundImage, value);
    }
	
	
/**
 * JLabel peer holding link-label state: link start and length lists, press and visited state, and
 * colours. updateUI passes this state into the UI that paints it.
 */
public static class HalcLabel extends JLabel   
{
    /**
     * Read only when updateUI copies it; changing it needs another updateUI to affect painting.
     */
    protected boolean isLinkLabel ;
    protected boolean isAutoSize  ;
    protected boolean haslinkarea ;
    protected boolean ispressed ;
    protected int  pressstart;
    /**
     * Start indexes of visited links; paint compares each link start against these.
     */
    protected Vector visitedstart ;
    /**
     * start_v and length_v are parallel lists: entry k gives the start and length of link area k.
     */
    protected Vector start_v ;
    protected Vector length_v ;
    protected Color forecolor ;
    protected Color presscolor ;
    protected Color visitedcolor ;
    public color disabledlinkcolor ;
    public color linkcolor;
    
    /**
     * Background image that updateUI hands to the UI for tiling.
     */
    protected image backimage         ;
    protected LinkBehavior UIlinkbehavior; 
    /**
     * Maps a link start, as an Integer, to its LinkLabel.Link; paint reads this to draw disabled
     * links.
     */
    public Hashtable hash;
    private final label owner;

    /**
     * Link colours default to blue and the disabled-link colour to yellow until a caller changes
     * them.
     */
    public HalcLabel(label owner)
    {
        super();
        this.owner = owner;
        isLinkLabel = false;
        isAutoSize = false;
        haslinkarea = false;
        ispressed = false;
        pressstart = -1;
        visitedstart = new Vector();
        start_v = new Vector();
        length_v = new Vector();
        forecolor = Color.blue;
        presscolor = Color.blue;
        visitedcolor = Color.blue;
        disabledlinkcolor = color.get_Yellow();
        linkcolor = color.get_Blue();
        UIlinkbehavior = LinkBehavior.SystemDefault;
        hash = new Hashtable();
        return;
    }

    /**
     * JLabel's constructor also calls this before owner is assigned, so that first UI has a null
     * owner. Every call creates a new UI from the current peer fields.
     */
    public void updateUI()
    {
        
        // A new UI instance is made on every call, so state held in an earlier UI is discarded.
        HalcBasicLabelUI labelUI = new HalcBasicLabelUI(owner);

        labelUI.isLinkLabel = isLinkLabel;
        labelUI.backimage = backimage;
        labelUI.isAutoSize = isAutoSize;
        labelUI.UIlinkbehavior = UIlinkbehavior;
        labelUI.forecolor = forecolor;
        labelUI.haslinkarea = haslinkarea;
        // The Vectors and the Hashtable are shared by reference, so changes to them show in the
        // next paint without a rebuild.
        labelUI.start_v = this.start_v;
        labelUI.length_v = this.length_v;
        labelUI.ispressed = this.ispressed;
        labelUI.presscolor = this.presscolor;
        labelUI.pressstart = this.pressstart;
        // Press state is handed to the new UI and then cleared here, so a pressed appearance
        // applies only to the UI built by this call.
        ispressed = false;
        presscolor = forecolor;
        pressstart = -1;
        labelUI.visitedcolor = this.visitedcolor;
        labelUI.visitedstart = this.visitedstart;
        // A null colour field falls back to the Swing yellow or blue.
        if(disabledlinkcolor == null){
            labelUI.disabledlinkcolor = Color.YELLOW;
        }
        else{
            labelUI.disabledlinkcolor = disabledlinkcolor.Value;
        }
        if(linkcolor == null){
            labelUI.linkcolor = Color.BLUE;
        }
        else{
            labelUI.linkcolor = linkcolor.Value;
        }
        labelUI.hash = hash;

        // Installs the UI; Swing then uses its paint for this component.
        this.setUI(labelUI);
    }
}



    /**
     * Holds the Graphics of the most recent DrawString call; it is static, so it is shared by
     * every label.
     */
    public static Graphics gs = null;
/**
 * Label UI that replaces Swing's default painting: it raises the owner's Paint event, then draws
 * background, border, tiled image, icon and line-wrapped, attributed text.
 */
public static class HalcBasicLabelUI extends LabelUI 
{
    /**
     * Scratch values for the link area being processed in DrawString's loop.
     */
    protected int start;
    protected int pressstart;
    protected Vector visitedstart ;
    protected int  length ;
    protected boolean isLinkLabel ;
    protected boolean isAutoSize  ;
    protected boolean haslinkarea ;
    protected boolean ispressed ;
    protected Vector start_v ;
    protected Vector length_v ;
    protected Color forecolor ;
    protected Color presscolor ;
    protected Color visitedcolor ;
    protected Color backcolor ;
    public Color disabledlinkcolor ;
    public Color linkcolor ;
    protected image backimage ;
    protected int index_usem ;
    protected LinkBehavior UIlinkbehavior ;
    public Hashtable hash;
    private final label owner;

    public HalcBasicLabelUI(label owner)
    {
        super( );
        this.owner = owner;
        pressstart = -1;
        visitedstart = new Vector();
        isLinkLabel = false;
        isAutoSize = false;
        haslinkarea = false;
        ispressed = false;
        start_v = new Vector();
        length_v = new Vector();
        forecolor = Color.blue;
        presscolor = Color.blue;
        visitedcolor = Color.blue;
        // Colour applied to the whole text before link areas are coloured, whenever link areas
        // exist.
        backcolor = Color.black;
        index_usem = -1;
        UIlinkbehavior = LinkBehavior.SystemDefault;
        return;
    }

   
    /**
     * The owner's OnPaint runs first, so anything its handlers draw can be covered by the fills
     * below.
     */
    public void paint(Graphics g, JComponent compobj)
    {
        java.awt.Rectangle rt = compobj.getBounds();
        rectangle rect = new rectangle(rt.x,rt.y,rt.width,rt.height);
        PaintEventArgs pe = new PaintEventArgs(new graphics(g), rect );
        owner.OnPaint(pe);

        JLabel comp = (JLabel)compobj;
        String textstr     = comp.getText();
        ImageIcon ima        = (ImageIcon)comp.getIcon();
        int height  = (int)comp.getSize().getHeight();
        int width   = (int)comp.getSize().getWidth();
        // A non-opaque label skips the fill and border, leaving whatever lies beneath visible.
        if (comp.isOpaque())       //if label is transparent than background should not set 
        {
            g.setColor(comp.getBackground());
            // With auto-size on, only a rectangle the size of the text in the graphics font is
            // filled, not the whole component.
            if(!isAutoSize){
                g.fillRect(0,0,width,height);
            }
            else{
            int autoheight = g.getFontMetrics(g.getFont()).getHeight();
            int autowidth  = g.getFontMetrics(g.getFont()).stringWidth(textstr);
            g.fillRect(0,0,autowidth,autoheight);
            }
            if(comp.getBorder() != null){
                // A line border gets a raised 3D outline in black; any other border fills the
                // whole area with a raised 3D rectangle in the background colour.
                if(comp.getBorder() instanceof LineBorder){
                    g.setColor(Color.black);
                    g.draw3DRect(0,0,width-1,height-1,true);
                }
                else{
                    g.fill3DRect(0,0,width,height,true);
                }
            }
        }

        int ima_height = 0;
        int ima_width  = 0;
        int rem_height = 0;
        int rem_width  = 0;

            // rem_width and rem_height are the space left around the icon. Example: a 100 wide
            // label and a 16 wide icon give rem_width 84.
            if (ima != null){
                 ima_height = comp.getIcon().getIconHeight();
                 ima_width =  comp.getIcon().getIconWidth();
                 rem_height = height - ima_height;
                rem_width  = width - ima_width;
          }

            int fontheight = 0;
            int stringwidth = 0;
            int rem_strwidth = 0;
            int rem_fontheight = 0;
          // Only the text width measured here feeds rem_strwidth; text placement itself is done by
          // DrawString.
          if (textstr!= null){
                fontheight = comp.getFontMetrics(g.getFont()).getHeight();
                stringwidth = comp.getFontMetrics(g.getFont()).stringWidth(textstr);
                rem_strwidth = width - stringwidth;
                rem_fontheight = height;
          }

          // Tiles the background image from the top-left corner in steps of its own size, drawn
          // after the fill and under the icon and text.
          if(backimage != null){
            int imagewidth = backimage.get_Width();
            int imageheight = backimage.get_Height();
            for(int i = 0 ; i < width ; i += imagewidth){
                for(int j = 0 ; j < height ; j += imageheight){
                    g.drawImage(backimage.getValue(),i,j,null);
                }
            }
          }

        int x = 0;
        int y = 0;
        // Icon position follows the component alignment. Example: rem_width 84 gives x 42 for
        // CENTER, 3 for LEFT and 81 for RIGHT; unknown values centre it.
        if(ima != null){
            x = comp.getHorizontalAlignment();
            y = comp.getVerticalAlignment();

            int image_x,image_y;
            switch(x){
                case JLabel.CENTER: image_x = rem_width/2;
                                    break;
                case JLabel.LEFT  : image_x = 3;
                                    break;
                case JLabel.RIGHT : image_x = rem_width - 3;
                                    break;
                default           : image_x = rem_width/2;
            }

            switch(y){
                case JLabel.CENTER: image_y = rem_height/2;
                                    break;
                case JLabel.TOP   : image_y = 3;
                                    break;
                case JLabel.BOTTOM: image_y = rem_height - 3;
                                    break;
                default           : image_y = rem_height/2;
            }
            g.drawImage(ima.getImage(),image_x,image_y,null,null);
          }

            g.setColor(comp.getForeground());
            // Disabled state is read from the owner's peer, and disabled text is drawn in mid-grey
            // instead of the foreground colour.
            if (!owner.m_labelPeer.isEnabled())
            {
                g.setColor(new Color(128, 128, 128));
            }

            // Default text placement is LEFT (2) and TOP (1).
            int t_x = 2;
            int t_y = 1;

          if (textstr!= null){
            t_x = comp.getHorizontalTextPosition();
            t_y = comp.getVerticalTextPosition();

            // Positions above 4, such as SwingConstants.TRAILING which is JLabel's default
            // horizontal text position, fall back to left and top.
            if(t_x > 4 || t_y > 4){
                t_x = 2;
                t_y = 1;
            }
            DrawString(g,comp,textstr,t_x,t_y);
          }
        return;
    }

    /**
     * Lays out text in lines no wider than the component, with mnemonic underline and link
     * colours, and draws each line aligned by x and y, which are Swing CENTER, LEFT/TOP,
     * RIGHT/BOTTOM constants.
     */
    private void DrawString(Graphics g, JLabel comp, String str, int x, int y)
    {
        gs = g;
        if(str == null || str.length() == 0)
            return;

        Graphics2D g2d = (Graphics2D) g;

        // The font attribute covers the whole string, so line breaking is measured in the graphics
        // font.
        AttributedString  vanGogh = new AttributedString(str);
        vanGogh.addAttribute(TextAttribute.FONT, g.getFont());

        // Underlines the last position of the character whose code equals the displayed mnemonic;
        // a cleared mnemonic of -1 matches nothing.
        int index  = str.lastIndexOf(comp.getDisplayedMnemonic());

        if(index >= 0)
            vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, index, index + 1);

        // A link label without link areas is fully underlined unless its behaviour is
        // NeverUnderline or HoverUnderline.
        if( !haslinkarea && isLinkLabel && ((system.Enum)UIlinkbehavior).value__ != ((system.Enum)LinkBehavior.NeverUnderline).value__ && ((system.Enum)UIlinkbehavior).value__ != ((system.Enum)LinkBehavior.HoverUnderline).value__ ){
            vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, 0, str.length());
        }

        if( !haslinkarea && isLinkLabel ){
            vanGogh.addAttribute(TextAttribute.FOREGROUND, forecolor, 0, str.length());
        }

        int size_v  = start_v.size();

        if(size_v > 0){
            // With link areas, all text first gets backcolor and each valid area then overrides
            // it, so text outside areas keeps that base colour.
            vanGogh.addAttribute(TextAttribute.FOREGROUND, backcolor, 0, str.length());
            for(int i = 0 ; i < size_v ; i++){
                length     = ((Integer)length_v.elementAt(i)).intValue();
                start    = ((Integer)start_v.elementAt(i)).intValue();
                // Areas with non-positive length or a start at or past the end of the string are
                // skipped; an area running past the end is cut at the string end.
                if(length > 0 && start < str.length()){
                    if(start + length  > str.length()){
                            // Colour precedence for an area is pressed, then visited, then the
                            // normal link colour, and every case is underlined.
                            if(ispressed && pressstart == start){
                                vanGogh.addAttribute(TextAttribute.FOREGROUND, presscolor, start, str.length() );
                                vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, str.length());
                            }
                            else{
                                boolean isVisited = false;

                                if(!visitedstart.isEmpty()){
                                    for(int k = 0 ; k < visitedstart.size() ; k++){
                                        int st = ((Integer)visitedstart.elementAt(k)).intValue();
                                        if(st == start){
                                            vanGogh.addAttribute(TextAttribute.FOREGROUND, visitedcolor, start, str.length() );
                                            vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, str.length());
                                            isVisited = true;
                                            break;
                                        }
                                    }
                                }
                                if(isVisited == false){
                                    vanGogh.addAttribute(TextAttribute.FOREGROUND, linkcolor, start, str.length() );
                                    vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, str.length());
                                }
                            }
                    }
                    else{
                        if(ispressed && pressstart == start){
                            vanGogh.addAttribute(TextAttribute.FOREGROUND, presscolor, start, start+length );
                                vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, start+length);
                        }
                        else{
                            boolean isVisited = false;
                            if(!visitedstart.isEmpty()){
                                for(int k = 0 ; k < visitedstart.size() ; k++){
                                    int st = ((Integer)visitedstart.elementAt(k)).intValue();
                                    if(st == start){
                                        vanGogh.addAttribute(TextAttribute.FOREGROUND, visitedcolor, start, start+length );
                                        vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, start+length);
                                        isVisited = true;
                                        break;
                                    }
                                }
                            }
                            if(isVisited == false){
                                vanGogh.addAttribute(TextAttribute.FOREGROUND, linkcolor, start, start+length );
                                vanGogh.addAttribute(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON, start, start+length);
                            }
                        }
                    }
                    // A link whose entry in hash is disabled gets the disabled colour over the
                    // area, clipped to the string end.
                    if(!hash.isEmpty()){
                        LinkLabel.Link lk = (LinkLabel.Link)(hash.get(new Integer(start)));
                        if(! lk.get_Enabled()){
                        //disable link
                        vanGogh.addAttribute(TextAttribute.FOREGROUND, disabledlinkcolor, start, Math.min(start+length, str.length()) );
                        }
                    }
                }
            }
        }
        AttributedCharacterIterator iterator = vanGogh.getIterator();

        int Start = iterator.getBeginIndex();
        int End = iterator.getEndIndex();

        // Identity transform with no antialiasing and no fractional metrics, so wrapping is
        // measured at integer pixel widths.
        LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(iterator, new FontRenderContext(null, false, false));
        lineMeasurer.setPosition(Start);

        int formatWidth = comp.getWidth();

        int height = comp.getHeight();
        int width = comp.getWidth();
        int fontheight = g.getFontMetrics(g.getFont()).getHeight();
        g.getFontMetrics(g.getFont()).stringWidth(str);
        int linecount = 0;
        // First pass only counts wrapped lines to find the block height; the measurer is rewound
        // before drawing.
        while (lineMeasurer.getPosition() < End) {
            lineMeasurer.nextLayout(formatWidth);
            linecount++;
        }
             // Vertical start from the line count. Example: height 23, font height 15 and one line
             // give 4 for CENTER and 8 for BOTTOM; any other value starts at 0.
             if(y == JLabel.CENTER){
                y = (height - fontheight * linecount )/2;
            }
            else if( y == JLabel.BOTTOM){
                y = height - fontheight * linecount;
        }
            else{
                y = 0;
            }
        float drawPosY = y;
        float drawPosX = x;

        lineMeasurer.setPosition(Start);
        int i          = 0;
        while (lineMeasurer.getPosition() < End)
        {
            TextLayout layout = lineMeasurer.nextLayout(formatWidth);

            // Each line's baseline moves down by that line's ascent only.
            drawPosY += layout.getAscent();
            drawPosX     = x;
            layout.getBounds();
            // Line text is cut from str with the measurer's positions, which match since the
            // attributed string was built from str.
            String linestr = str.substring(i,lineMeasurer.getPosition());
            int linestrwidth = g.getFontMetrics(g.getFont()).stringWidth(linestr);
            i = lineMeasurer.getPosition();
            // A line narrower than the component is aligned. Example: width 100 and a 40 pixel
            // line give 30 for CENTER, 2 for LEFT and 60 otherwise; a line as wide as the
            // component starts at 2.
            if(formatWidth > linestrwidth){
                if(x == JLabel.CENTER){
                    drawPosX = (width - linestrwidth)/2;
                }
                else if(x == JLabel.LEFT){
                    drawPosX = 2;
                }
                else{
                    drawPosX = width - linestrwidth;
                }
            }
            else{
                drawPosX = 2;
            }
            layout.draw(g2d, drawPosX,drawPosY);
        }

        // Press state is cleared after drawing, so a pressed colour lasts only for one paint.
        ispressed = false;
        presscolor = forecolor;
        pressstart = -1;
        return;
    }

}
}
