/*
 * Implements a status bar on a Swing label that shows either one line of text or a row of panel
 * labels, with a sizing grip drawn at its right end. The bar's label (m_Peer) holds the grip as
 * child 0 and each panel's label after it. panelcollection and JLabelcollection keep the panels
 * and their labels in display order, and the nested collection edits all three together and keeps
 * each panel's index field in step. Changes to text, grip, panels, size and layout call
 * ancestorResized, which measures content panels, shares leftover width among spring panels and
 * positions every label. DrawItem and PanelClick handlers live in the inherited event list under
 * static keys, and painting raises DrawItem for Draw_panel when it is set.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.ComponentModel.InvalidEnumArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.EventArgs;
import system.Int32;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.array;
import system.eventHandler;
import system.string;

/**
* Represents a Windows status bar control.
*/

public
class StatusBar extends Control implements HierarchyBoundsListener
{

	public static final String AN_iNET    = "system.windows.forms";

    /**
     * The Swing label that is the bar itself; with a null layout its children are the grip, added
     * as child 0 in the constructor, then one label per panel at child position panel index plus
     * one, which Insert, RemoveAt and set_Item rely on.
     */
    protected Stryonstatus m_Peer;

    private  String				Text;
    private  boolean				ShowPanels;
    private  StatusBarPanelCollection		panels;
    private  DockStyle			Dock;
    /**
     * Panels in display order; get_Count, get_Item and the layout pass all read this vector, so it
     * must stay in step with the peer's children.
     */
    protected  Vector				         panelcollection;
    /**
     * The panels' labels in display order; when the panel collection is created before any panel
     * is added, entry 0 is the grip, which is why paintComponent subtracts one from a label's
     * position to get its panel index.
     */
    protected   Vector				     JLabelcollection;
    public grippanel				sizegrip;
    /**
     * Static keys shared by every instance; the handlers themselves live in each control's own
     * event list from get_Events, so the keys only need to be distinct objects.
     */
    private static   Object   	EventPanelClick = new Object();
    private static   Object   	EventDrawItem = new Object();
    private  boolean				SizingGrip;
    private  ImeMode				DefaultImeMode;
    private  ImeMode				propImeMode;
    private font                         font;
    private  CreateParams		create;
    /**
     * Holds the resolved direction; set_RightToLeft replaces Inherit with the base value before
     * storing it here.
     */
    private  RightToLeft			propRightToLeft = new RightToLeft(2L);
    private  boolean				istabstop;

    /**
     * Order matters here: both vectors exist before set_SizingGrip triggers a layout pass, and the
     * grip exists before that pass positions it. Because old_panels starts false, the
     * set_ShowPanels(false) call returns at its guard and leaves the peer as it is.
     */
    public StatusBar()

    {
        m_Peer =new Stryonstatus(this);
        m_Peer.setBackground(SystemColors.get_Control().Value);
        m_Peer.addHierarchyBoundsListener(this);
        m_Peer.setVisible(true);
        m_Peer.setLayout(null);
        m_Peer.addPropertyChangeListener(this);
        m_Peer.setOpaque(true);
        this.panelcollection = new Vector();
        this.JLabelcollection = new Vector();
        this.set_Dock(DockStyle.Bottom);
        this.setControl(m_Peer)  ;

        set_ShowPanels(false);
        this.sizegrip = new grippanel(this);
        this.sizegrip.setOpaque(false);
        sizegrip.setBackground(SystemColors.get_Control().Value);

        // old_grip starts false, so this call passes the guard and runs the first layout pass.
        this.set_SizingGrip(true);


        panels = null;
        // Added while the peer has no other children, so it lands at child 0, the slot the
        // collection skips with its index+1 arithmetic.
        m_Peer.add(sizegrip);
        sizegrip.setBorder(null);

        this.set_ImeMode_StatusBar(ImeMode.Disable);

        set_Font(new font("Microsoft Sans Serif",8.25f));

    }

    public StatusBar(TransparentProxy proxy)

    {
        super(proxy);
    }

    /**
     * BackColor is fixed: this setter discards its argument and the getter always answers the
     * system control colour, which the constructor also gave the peer.
     */
    public void set_BackColor(color value)

    {
    }

    public color get_BackColor()

    {
        return SystemColors.get_Control();
    }

    /**
     * Gets the background image of the control.
     */
    public image get_BackgroundImage(){
        return super.get_BackgroundImage();
    }

    public void set_BackgroundImage(image image){
        super.set_BackgroundImage(image);
    }


    protected
    ImeMode get_DefaultImeMode()

    {

        // Caches the inherited default in the field before returning it.
        DefaultImeMode = super.get_DefaultImeMode();
        return DefaultImeMode;
    }

    protected
    Size get_DefaultSize()

    {
        // Size before any docking or layout applies: 100 wide, 22 high.
        return new Size ( 100, 22);
    }

    public
    font get_Font()

    {
        return super.get_Font();
    }

    public
    void set_Font(font value)

    {
        // Besides the base font, the value is pushed to each component listed in JLabelcollection;
        // the null check covers a call made before the constructor has created that vector.
        super.set_Font(value);
        this.font = value;
        // apply the font to all panel labels
        if (JLabelcollection != null) {
            for (int i=0; i<JLabelcollection.size(); i++) {
                ((Component) JLabelcollection.elementAt(i)).setFont(value.peer);
            }
        }

    }


    public
    StatusBarPanelCollection get_Panels()

    {
        // Created lazily on first access; the collection's constructor copies the peer's current
        // children into JLabelcollection, so when this first runs decides what that vector starts
        // with.
        if(this.panels == null)
        {
            this.panels = new StatusBarPanelCollection(this);
        }

        return this.panels;
    }


    public
    boolean get_ShowPanels()

    {
        return ShowPanels;
    }

    /**
     * Last applied ShowPanels value; a repeated call with the same value returns at once.
     */
    private  boolean old_panels = false;

    public
    void set_ShowPanels(boolean value)

    {

        // Because the guard compares against old_panels, a first call with false changes nothing.
        if (old_panels == value) return;
        old_panels = value;

        ShowPanels = value;
        int j;
        // Only JLabel children are shown or hidden; the grip is a JPanel and is left alone.
        Component[] components = m_Peer.getComponents();

        if (value == true)

        {
            if (JLabelcollection.size() == 0)
            {
                // With no labels listed, the bar gets a lowered bevel; Add and AddRange remove the
                // border as panels arrive.
                m_Peer.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.LOWERED));
            }
            m_Peer.setText("");
// the bar's own text is hidden while panels are shown
            for (j=0; j<components.length; j++) {
                if (components[j] instanceof JLabel){
                    ((JLabel) components[j]).setVisible(true);
                }
            }
        }
        else

        {
            // Hiding the panels puts the stored text back on the bar's own label.
            m_Peer.setText(this.Text);
            for (j=0; j<components.length; j++) {
                if (components[j] instanceof JLabel){
                    ((JLabel) components[j]).setVisible(false);
                }
            }

        }

    }

    public
    boolean get_SizingGrip()

    {
        return SizingGrip;
    }

    private  boolean old_grip = false;

    public
    void set_SizingGrip(boolean value)

    {

        // Same guard scheme as set_ShowPanels, with old_grip starting false.
        if (old_grip == value) return;   //unchanged

        old_grip = value;
        SizingGrip = value;

        // The layout pass decides the grip's width reservation: with the grip on, panels share the
        // bar width less 15 pixels.
        this.ancestorResized(null);


    }

    public
    String get_Text()

    {

        return Text;

    }

    public
    void set_Text(String value)

    {

        this.Text = value;

        // While panels are shown the text is only stored; set_ShowPanels(false) or OnHandleCreated
        // puts it on the bar later.
        if (ShowPanels == false) m_Peer.setText(this.Text);

        this.ancestorResized(null);

    }


    protected
    CreateParams get_CreateParams()

    {
        CreateParams Params = null;

        Params = super.get_CreateParams();

        // Sets the class name; the 0x100 style bit is set when SizingGrip is true and cleared
        // otherwise, and the 0xc bits are added in both cases.
        Params.set_ClassName("msctls_statusbar32");

        if(SizingGrip)
        {
            Params.set_Style( Params.get_Style()|0x100);
        }
        else
        {
            Params.set_Style( Params.get_Style() & ~(0x100));
        }

        Params.set_Style( Params.get_Style()|0xc);
        return Params;
    }


    public
    void set_RightToLeft(RightToLeft value)

    {

        // Accepts value__ 0 through 2 only; anything else raises InvalidEnumArgumentException
        // carrying the value and its type.
        if ( value.value__ >= 0 &&  value.value__ <= 2) ; else
        throw new  InvalidEnumArgumentException("value",(int) value.value__, Type.GetType((value.getClass())));

        this.propRightToLeft = value;
        // Inherit is not stored as such: it is replaced by what the base class reports now, so
        // get_RightToLeft returns that value.
        if (this.propRightToLeft.value__ == RightToLeft.Inherit.value__)
        {
            this.propRightToLeft = super.get_RightToLeft();

        }
        Component[] components = m_Peer.getComponents();
        int j;
        // Each JLabel child is centred vertically and aligned left for No or right for Yes; for
        // any other resolved value the labels keep their alignment.
        for (j=0;j<components.length;j++){
            if (this.propRightToLeft.value__ == RightToLeft.No.value__){
                if  (components[j] instanceof JLabel){
                    ((JLabel) components[j]).setVerticalAlignment(SwingConstants.CENTER);
                    ((JLabel) components[j]).setHorizontalAlignment(SwingConstants.LEFT);
                }
            }
            if	 (this.propRightToLeft.value__ == RightToLeft.Yes.value__){
                if  (components[j] instanceof JLabel){
                    ((JLabel) components[j]).setVerticalAlignment(SwingConstants.CENTER);
                    ((JLabel) components[j]).setHorizontalAlignment(SwingConstants.RIGHT);
                }
            }
        }
        // The peer's repaint override also paints at once, so the new alignment shows immediately.
        m_Peer.repaint();
    }


    public
    RightToLeft get_RightToLeft()

    {
        return this.propRightToLeft;
    }

    public
    void set_ImeMode_StatusBar(ImeMode value)

    {
        this.propImeMode = value;
    }

    public
    ImeMode get_ImeMode_StatusBar()

    {
        return this.propImeMode;
    }

    public
    boolean get_TabStop_StatusBar()

    {
        // Stores the flag only; the setter keeps the peer unfocusable either way.
        return this.istabstop;

    }


    public
    void set_TabStop_StatusBar(boolean value)

    {
        this.istabstop = value;

// the peer never takes the focus, whatever the value
        m_Peer.setFocusable(false);
    }


    public
    void set_Dock(DockStyle value)

    {
        String exceptionstr=null;
        // Accepts value__ 0 through 5; an out-of-range value throws before the base dock is
        // changed.
        if ( value.value__ >= 0 &&  value.value__ <= 5) ; else throw new  InvalidEnumArgumentException("value",(int) value.value__, Type.GetType((value.getClass())));

        super.set_Dock(value);

    }

    protected
    void OnHandleCreated(EventArgs e)

    {
        super.OnHandleCreated(e);
        // Without panels the bar label is given the stored text, which set_Text withholds while
        // panels are shown.
        if(ShowPanels)
        {
            ForcePanelUpdate();
        }
        else
        {
            m_Peer.setText(this.Text);
        }
    }


    private
    void ForcePanelUpdate()
    {
    }

    protected
    void OnHandleDestroyed(EventArgs e)

    {
        super.OnHandleDestroyed(e);
    }

    protected
    void OnMouseDown(MouseEventArgs pevent)

    {
        super.OnMouseDown(pevent);
    }

    protected
    void OnLayout(LayoutEventArgs levent)

    {
        super.OnLayout(levent);

        // Relays out the panels after the base layout has run.
        this.ancestorResized(null);  //Refresh Layout

    }


    protected
    void OnResize(EventArgs e)

    {
        // Panels are repositioned for the new size before the base resize handling runs.
        this.ancestorResized(null);  //Refresh Layout
        super.OnResize(e);


    }



    public
    void add_PanelClick(StatusBarPanelClickEventHandler value)

    {
        // Handlers are stored under EventPanelClick in the inherited event list, where
        // OnPanelClick reads them back.
        get_Events().AddHandler(this.EventPanelClick, value);
    }

    public
    void remove_PanelClick(StatusBarPanelClickEventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventPanelClick, value);
    }

    public
    void add_DrawItem(StatusBarDrawItemEventHandler value)

    {

        // Registering a DrawItem handler removes the bar's bevel border.
        m_Peer.setBorder(null);
        get_Events().AddHandler(this.EventDrawItem, value);
    }

    public
    void remove_DrawItem(StatusBarDrawItemEventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventDrawItem, value);
    }

    public
    void add_Paint_StatusBar(PaintEventHandler value)

    {
        // Paint, ImeModeChanged, ForeColor, BackgroundImage and BackColor handlers use event keys
        // from the base class, reached through these StatusBar-specific method names.
        get_Events().AddHandler(this.EventPaint, value);

    }

    public
    void remove_Paint_StatusBar(PaintEventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventPaint, value);

    }

    public
    void add_ImeModeChanged_StatusBar(eventHandler value)

    {
        get_Events().AddHandler(this.EventImeModeChanged, value);

    }

    public
    void remove_ImeModeChanged_StatusBar(eventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventImeModeChanged, value);

    }

    public
    void add_ForeColorChanged_StatusBar(eventHandler value)

    {
        get_Events().AddHandler(this.EventForeColor, value);

    }

    public
    void remove_ForeColorChanged_StatusBar(eventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventForeColor, value);

    }

    public
    void add_BackgroundImageChanged_StatusBar(eventHandler value)

    {
        get_Events().AddHandler(this.EventBackgroundImage, value);
    }

    public
    void remove_BackgroundImageChanged_StatusBar(eventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventBackgroundImage, value);
    }

    public
    void add_BackColorChanged_StatusBar(eventHandler value)

    {
        get_Events().AddHandler(this.EventBackColor, value);
    }


    public
    void remove_BackColorChanged_StatusBar(eventHandler value)

    {
        super.get_Events().RemoveHandler(this.EventBackColor, value);
    }


    protected
    void OnDrawItem(StatusBarDrawItemEventArgs sbdevent)

    {
        // The stored entry is cast to the handler type; if the lookup yields null, no handler
        // runs.
        StatusBarDrawItemEventHandler handler = (StatusBarDrawItemEventHandler)get_Events().get_Item(EventDrawItem);
        if(handler != null)

        {
            handler.Invoke(this, sbdevent);
        }
    }

    protected
    void OnPanelClick(StatusBarPanelClickEventArgs e)

    {
        StatusBarPanelClickEventHandler handler = (StatusBarPanelClickEventHandler)get_Events().get_Item(EventPanelClick);
        if(handler != null)

        {
            handler.Invoke(this, e);
        }
    }

    public
    void ancestorMoved(HierarchyEvent evt)

    {
    }

    private  int oldsize = 0;
    private  int newsize;
    /**
     * When non-null, the peer's paintComponent raises DrawItem for this panel instead of painting
     * the bar itself.
     */
    protected StatusBarPanel Draw_panel;

    /**
     * Lays out the grip and every panel label from the current bar size. Example: a bar 300 wide
     * and 25 high with the grip on gives screen 285 and label height 22. Panels A (Contents,
     * measured 60), B (Spring) and C (width 50) give sum 60+100+50=210; the 75 spare pixels go to
     * B, making it 175, and the labels start at x 1, 61 and 236, all at y 3. The event argument is
     * not read, so callers pass null.
     */
    public
    void ancestorResized(HierarchyEvent evt)

    {

            int locationX = 1;
            int loactionY = 3;
            int height = get_Size().get_Height();
            // Labels sit at y 3, so their height is the control height less 3.
            height= height-3 ;
            Vector collection = this.panelcollection;
            int screen = m_Peer.getSize().width ;
            // The grip is hidden first and shown again at the end of the pass; with the grip off
            // it is placed at the full bar width, and with it on it starts at the reduced width,
            // 17 wide and as high as the labels.
            sizegrip.setVisible(false);
            if (SizingGrip == true) {sizegrip.setVisible(true);
                screen = screen-15 ;}

            sizegrip.setLocation(screen,0);
            sizegrip.setSize(17,height);
// Position ResizeGrip


// Call by Layout/Resize Event when Panels collection changes.
            int sum = 0;
            // countspring counts spring panels and errsum adds their get_errint values; both feed
            // the shrink decision below.
            int countspring = 0;
            int err = 0,i =0;
            int errsum = 0;


// first pass: reset spring panels and measure content panels
            for (i=0 ; i< collection.size();i++) {
                ((StatusBarPanel) collection.elementAt(i)).m_peer.setVisible(false);

                // Each spring panel restarts at 100 pixels on every pass, so its final width
                // depends only on this pass's spare or excess width, not on earlier passes.
                if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Spring.value__)  {
                    countspring++;
                    ((StatusBarPanel) collection.elementAt(i)).Width = 100;
                    errsum = errsum + ((StatusBarPanel) collection.elementAt(i)).get_errint() ;
                }

// if AutoSize == contents, compute the width from the text
                if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Contents.value__)  {

                    // A content panel is measured only when it has text and its label can give a
                    // Graphics; a zero measurement keeps the previous Width, otherwise the width
                    // is the larger of the measurement and MinWidth, e.g. measured 40 with
                    // MinWidth 50 gives 50.
                    int s = 0;
                    if (((StatusBarPanel) collection.elementAt(i)).get_Text() != null)
                    if (((StatusBarPanel) collection.elementAt(i)).m_peer.getGraphics() != null)
                    {s = paintlength(((StatusBarPanel) collection.elementAt(i)).m_peer.getGraphics() ,((StatusBarPanel) collection.elementAt(i)).get_Text()) ; }

                    if (s != 0) {

                        if (s > ((StatusBarPanel) collection.elementAt(i)).get_MinWidth())
                        ((StatusBarPanel) collection.elementAt(i)).Width = s ;
                        else
                        ((StatusBarPanel) collection.elementAt(i)).Width = ((StatusBarPanel) collection.elementAt(i)).get_MinWidth();
                    }

                }
                // sum covers every panel, with spring panels counted at their reset 100.
                sum = sum + ((StatusBarPanel) collection.elementAt(i)).get_Width();

            }


// space left: distribute it among the spring panels
            if (sum < screen)
            {
                // Spare width is split with integer division, so 75 spare pixels over two spring
                // panels gives 37 each and one pixel stays unused; with no spring panel the spare
                // width stays empty.
                err= screen-sum;

                if (countspring != 0)
                err=err/countspring;

                for (i=0 ; i< collection.size();i++) {

                    if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Spring.value__)  {
                        int w = ((StatusBarPanel) collection.elementAt(i)).get_Width();
                        ((StatusBarPanel) collection.elementAt(i)).Width = w+err;
                    }
                }


            }
            else
            {
// too wide: shrink the spring panels, or reset them to their minimum width
                err= sum-screen ;
                // errsum can exceed the excess only if some spring panel added to it, so
                // countspring is at least 1 at the division. Example: screen 185 and sum 210 give
                // an excess of 25; with errsum 40 a single spring panel drops from 100 to 75
                // through set_Width_inet, otherwise each spring panel falls back to its MinWidth.
                if (errsum>err) {
                    errsum = errsum-err ;
                    err=err/countspring ;

                    for (i=0 ; i< collection.size();i++) {
                        if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Spring.value__)  {
                            int w = ((StatusBarPanel) collection.elementAt(i)).get_Width();
                            ((StatusBarPanel) collection.elementAt(i)).set_Width_inet(w-err);
                        }
                    }
                }
                else
                for (i=0 ; i< collection.size();i++) {
                    if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Spring.value__)  {
                        int w = ((StatusBarPanel) collection.elementAt(i)).get_MinWidth();
                        ((StatusBarPanel) collection.elementAt(i)).Width = w;
                    }

                }
            }

// set position and location of all JLabels for display
            for (i=0 ; i< collection.size();i++) {

                ((StatusBarPanel) collection.elementAt(i)).m_peer.setLocation(locationX,loactionY);
                // Labels are packed left to right from x 1 with no gap, each at its panel's width,
                // and shown only while ShowPanels is true.
                int y = ((StatusBarPanel) collection.elementAt(i)).get_Width();
                ((StatusBarPanel) collection.elementAt(i)).m_peer.setSize(y,height);
                ((StatusBarPanel) collection.elementAt(i)).m_peer.setVisible(this.ShowPanels);
                locationX =  locationX + y;
            }

// minimum width: spring panels at their minimum, the others at their width
            int mincount = 0;
            // mincount is the narrowest the panels can get: spring panels at MinWidth plus every
            // other panel at its current width; the grip is made opaque only when the bar is wider
            // than that.
            for (i=0 ; i< collection.size();i++) {

                if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ == StatusBarPanelAutoSize.Spring.value__)  {
                    mincount = mincount + ((StatusBarPanel) collection.elementAt(i)).get_MinWidth();
                }

                if ( ((StatusBarPanel) collection.elementAt(i)).get_AutoSize().value__ != StatusBarPanelAutoSize.Spring.value__)
                {
                    mincount = mincount + ((StatusBarPanel) collection.elementAt(i)).get_Width();

                }
            }

// the grip is opaque only while the panels fit into the bar
            if (m_Peer.getSize().getWidth()>mincount)
            sizegrip.setOpaque(true);
            else
            sizegrip.setOpaque(false);

            set_ShowPanels(this.ShowPanels);
            // The grip panel is left visible whatever SizingGrip is; its paintComponent draws the
            // ridges only when SizingGrip is true.
            sizegrip.setVisible(true);
            m_Peer.repaint();

// end ancestor resized
    }

    public
    String ToString()
    {
        // Builds the class name, then the panel count and the first panel's own ToString, e.g.
        // "system.Windows.Forms.StatusBar, Panels.Count: 2, Panels[0]: " followed by that panel's
        // text. Calling get_Panels here creates the collection if it did not exist yet.
        String result = "";
        Int32 panelCount = new Int32();
        result = this.getClass().getName();
        if (get_Panels() != null) {

            panelCount.value = get_Panels().get_Count();
            result = string.Concat( result, ", Panels.Count: ", panelCount.ToString());

            if (get_Panels().get_Count() > 0) {
                result = string.Concat( result, ", Panels[0]: ", get_Panels().get_Item(0).ToString());
            }
        }
        return result;
    }

    /**
     * Width is the sum of per-character widths in the Graphics' current font, plus 15 when the
     * text is not empty; e.g. characters 6, 6 and 5 pixels wide give 17+15=32. The only caller
     * checks the text for null first.
     */
    private  int paintlength(Graphics g,String textstring) {
        FontMetrics fm;

        fm =  g.getFontMetrics();
        String text = textstring;
        int sum =0;
        for (int i = 0; i < text.length(); i++) {
            sum = sum + fm.charWidth(text.charAt(i));
        }

        if ((textstring != null) && (!textstring.equals(""))) {
            sum = sum+15;
            return sum;
        }
        else

        {
            return sum;
        }
    }

// end paintlength


    public
    void Dispose(boolean disposing)

    {
        StatusBarPanel[] panelArray = null;
        StatusBarPanel[] emptyPanels = null;
        StatusBarPanel panel = null;
        int index = 0;


        // With disposing set, the panels are copied out and the collection is cleared, which
        // detaches each panel and leaves the peer holding only the grip; without it only the base
        // Dispose runs.
        if(disposing)

        {

// here remove the Controls
            if(this.panels != null)
            {
                panelArray = new StatusBarPanel[this.panels.get_Count()];
                this.panels.CopyTo_ICollection(new array(panelArray), 0);
                panels.Clear();

            }

        }

        super.Dispose(disposing);


    }





    /**
     * The bar's Swing label; it keeps its StatusBar so painting can consult Draw_panel and raise
     * DrawItem.
     */
    static class Stryonstatus extends JLabel {
        private final StatusBar statusBar;

        Stryonstatus(StatusBar statusBar) {
            this.statusBar = statusBar;
        }

        public
        void repaint()

        {
            // Besides scheduling a repaint, paints at once with the component's current Graphics.
            super.repaint ()     ;

            paint(this.getGraphics());
        }


        protected void paintComponent(Graphics g) {
            // an owner-drawn panel raises DrawItem,
            // otherwise the bar is painted by the default mechanisms

            if ( statusBar.Draw_panel  != null) {
                // For an owner-drawn panel the label's own painting is skipped, and the handler
                // gets a rectangle inset from the panel label: the first panel (x 1) loses 2
                // pixels of width, any other moves right 2 and loses 4, and the height loses 1;
                // e.g. a label at x 61 and 175 wide gives x 63, width 171.
                graphics graph = new graphics(g);
                font stausfont = statusBar.get_Font();
                int width = 0;
                int height = 0;
                int x = 0;
                int y = 0;
                x = (int) statusBar.Draw_panel.m_peer.getLocation().getX();
                y = (int) statusBar.Draw_panel.m_peer.getLocation().getY();
                width = statusBar.Draw_panel.m_peer.getWidth();
                height = statusBar.Draw_panel.m_peer.getHeight()-1;
                if (x==1){width = width-2 ;} else {width = width-4; x=x+2;}
                rectangle bounds = new rectangle ( x,y, width, height );
                DrawItemState state = DrawItemState.None;

                // The panel index is the label's position in JLabelcollection less one, matching
                // the grip at entry 0; the state passed is always None.
                int indexitem = statusBar.JLabelcollection.indexOf(statusBar.Draw_panel.m_peer);
                indexitem = indexitem-1;

                StatusBarDrawItemEventArgs args = new StatusBarDrawItemEventArgs(graph,stausfont,bounds,indexitem ,  state, statusBar.Draw_panel);

                statusBar.OnDrawItem(args);

            }
            else {
                super.paintComponent(g) ;
            }

        }
    }

    /**
     * Paints the sizing grip as six diagonal lines, white and black in turn, each running from the
     * right edge k pixels above the bottom to the bottom edge k pixels in from the right, with k
     * 16, 14, 11, 9, 6 and 4; nothing is drawn while SizingGrip is false.
     */
    protected
    static class grippanel extends JPanel{
        private final StatusBar statusBar;

        protected grippanel( StatusBar statusBar) {
            this.statusBar = statusBar;
        }

        protected void paintComponent(Graphics g){

            super.paintComponent(g);

            if (statusBar.SizingGrip == true)

            {

                g.setColor(java.awt.Color.white);   //set the color of the pen
                g.drawLine(this.getWidth(),this.getHeight()- 16,this.getWidth() -16,this.getHeight());  // draw a line
                g.setColor(java.awt.Color.black);   //set the color of the pen
                g.drawLine(this.getWidth(),this.getHeight()-14, this.getWidth() -14,this.getHeight());  // draw a line

                g.setColor(java.awt.Color.white);   //set the color of the pen

                g.drawLine(this.getWidth(),this.getHeight()-11,this.getWidth() -11,this.getHeight());  // draw a line
                g.setColor(java.awt.Color.black);   //set the color of the pen

                g.drawLine(this.getWidth(),this.getHeight()-9, this.getWidth() -9,this.getHeight());  // draw a line
                g.setColor(java.awt.Color.white);   //set the color of the pen

                g.drawLine(this.getWidth(),this.getHeight()-6,this.getWidth() -6,this.getHeight());  // draw a line
                g.setColor(java.awt.Color.black);   //set the color of the pen
                g.drawLine(this.getWidth(),this.getHeight()-4, this.getWidth() -4,this.getHeight());  // draw a line


            }

        }
    }

    /**
     * The panel list works on the owner's state rather than its own: panelcollection,
     * JLabelcollection and the peer's children are edited together, and Insert, RemoveAt and
     * set_Item finish with a layout pass on the owner.
     */
    public class StatusBarPanelCollection extends Objectpeer implements IList, ICollection, IEnumerable

    {

        public static final String AN_iNET    = "system.windows.forms";

        private StatusBar owner;
        private int count;


        public
        StatusBarPanelCollection(StatusBar owner)

        {
            // Copies every current child of the bar's label into JLabelcollection; done before any
            // panel is inserted, this puts the grip at entry 0.
            this.owner = owner;
            Component[] c;
            c   = owner.m_Peer.getComponents();
            for (int j=0; j<c.length; j++) {
                this.owner.JLabelcollection.addElement(c[j]);
            }

        }


        /**
         * Gets an enumerator that enumerates the elements for this object.
         */

        public
        IEnumerator GetEnumerator()

        {
            // Enumerates a snapshot array, so panels added or removed later do not change a
            // running enumeration.
            ArraySubsetEnumerator eval_enum;
            Object[] array = new Object[this.owner.panelcollection.size()];
            for (int a=0;a<this.owner.panelcollection.size();a++) {
                array[a] = this.owner.panelcollection.elementAt(a);
            }
            eval_enum = new ArraySubsetEnumerator(array, array.length);
            return eval_enum;

        }

        public
        IEnumerator GetEnumerator_IEnumerable()

        {
            return this.GetEnumerator();
        }

        /**
         * Gets the number of elements contained in this collection.
         */

        public
        int get_Count()

        {
            return this.owner.panelcollection.size();
        }

        public
        int get_Count_ICollection()

        {
            return this.get_Count();
        }

        public
        boolean get_IsReadOnly()

        {

            return false;
        }

        public
        boolean get_IsReadOnly_IList()

        {
            return this.get_IsReadOnly();
        }

	public
	StatusBarPanel get_Item(int index) {

		// Valid indexes are 0 to Count-1; anything else throws ArgumentOutOfRangeException.
		if ((index < 0) || (index >= this.owner.panelcollection.size())) {
			throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than the size of the collection");
		}
		return (StatusBarPanel)this.owner.panelcollection.elementAt(index);
	}

	public
	Object get_Item_IList(int index) {
		return this.get_Item(index);
	}

	public
	void set_Item(int index, StatusBarPanel value) {

		if (value == null)  {
			throw new ArgumentNullException("StatusBarPanel", "Value cannot be null.");
		}

		if ((index < 0) || (index >= this.owner.panelcollection.size())) {
			throw new ArgumentOutOfRangeException("index", "Index was out of range.  Must be non-negative and less than" + "the size of the collection");
		}

		// The new label takes the old one's entry, which is one further on while the grip is entry 0.
		StatusBarPanel old = (StatusBarPanel) this.owner.panelcollection.elementAt(index);
		// panelcollection is replaced at the same index, JLabelcollection wherever the old label
		// was found.
		this.owner.panelcollection.setElementAt(value, index);
		this.owner.JLabelcollection.setElementAt(value.m_peer, this.owner.JLabelcollection.indexOf(old.m_peer));

		// The peer child at index+1 is the old panel's label, because the grip is child 0.
		this.owner.m_Peer.remove(index + 1);
		this.owner.m_Peer.add(value.m_peer, index + 1);


		this.owner.ancestorResized(null);

		// After the layout pass the new label is removed and added again at index+1, so it ends at
		// that child position.
		this.owner.m_Peer.remove(value.m_peer);
		this.owner.m_Peer.add(value.m_peer, index + 1);



	}

	public
	void set_Item_IList(int index, Object value) {
		if (!(value instanceof StatusBarPanel)) {
			throw new ArgumentException("value");
		}
		this.set_Item(index, (StatusBarPanel) value);
	}

        public
        int Add_IList(Object value)

        {
            if (!(value instanceof StatusBarPanel)) {
                throw new ArgumentException("value");
            }
            return this.Add((StatusBarPanel) value);
        }

        /**
         * Adds a control to the end of the index.
         */
        public
        int Add(StatusBarPanel value)

        {
            // The bevel border of an empty bar is removed before the panel is appended.
            this.owner.m_Peer.setBorder(null);

            int index = 0;

            index = this.owner.panelcollection.size();

            // Appending is an Insert at the current Count, so the returned index is the new
            // panel's position, e.g. 2 for a bar that already had two panels.
            this.Insert(index, value);
            return index;
        }

        /**
         * Adds a new status bar panel with the specifed string to the collection.
         */

        public
        StatusBarPanel Add(String text)

        {

            StatusBarPanel panel = null;

            this.owner.m_Peer.setBorder(null);

            // Creates a default panel, sets its text and appends it, returning the panel rather
            // than its index.
            panel = new StatusBarPanel();
            panel.set_Text(text);
            this.Add(panel);
            return panel;

        }

        /**
         * Adds an array of panels to the collection.
         */
        public
        void AddRange(StatusBarPanel panels[])

        {

            int i = 0;

            if (panels == null)  {
                throw new ArgumentNullException("value", "Value cannot be null.");
            }

            this.owner.m_Peer.setBorder(null);
            // Each Add runs its own layout pass and a final pass follows; a null element reaches
            // Insert and throws there, leaving the earlier elements added.
            for(i = 0; i < panels.length; i++)

            {
                this.Add(panels[i]);
            }


            this.owner.ancestorResized(null);

        }

        public
        boolean get_IsSynchronized_ICollection()

        {

            return false;
        }

        /**
         * Gets an object that can be used to synchronize access to the
         * System.Windows.Forms.StatusBar.StatusBarPanelCollection.
         */
        public
        Object get_SyncRoot_ICollection()

        {

            return this;
        }

        /**
         * Copies the entire collection into an existing array at a specified
         * location within the array.
         */
        public
        void CopyTo_ICollection(array dest, int index)

        {

            // A null dest, a negative index and a multi-dimensional dest are each rejected with
            // their own exception.
            if (dest == null)
            throw new ArgumentNullException("dest", "Array cannot be null.");
            if (index < 0)
            throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension");
            if (dest.get_Rank() != 1)
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
            // The panels must fit from index to the end of dest: with 3 panels and a dest of
            // length 5, index 2 is accepted and index 3 throws because 3 > 5-3.
            if (((this.owner.panelcollection.size() > (dest.get_Length() - index)) || (index > dest.get_Length())))

            {
                throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
            }

            if (this.owner.panelcollection.size() <= 0) return;

            int i = 0;
            int count = this.get_Count();
            for(i = 0; i < count; i++)
            {
                // Panels are written in display order to consecutive slots starting at index.
                dest.SetValue(this.owner.panelcollection.elementAt(i), index++);
            }

        }

        /**
         * Returns true if the collection size is fixed.
         */

        public
        boolean get_IsFixedSize_IList()

        {

            return false;
        }

        /**
         * Removes all status bar panels from the collection.
         */
        public
        void Clear()

        {
            this.count = 0;


            // Each panel is detached first, so it can be inserted again later, since Insert
            // rejects a panel that still has a parent.
            for (int j=0;j<this.owner.panelcollection.size();j++) {
                ((StatusBarPanel) this.owner.panelcollection.elementAt(j)).set_Parent(null);
            }
            this.owner.panelcollection.removeAllElements();
            this.owner.JLabelcollection.removeAllElements();

            // After this the peer holds only the grip, back at child 0, and JLabelcollection stays
            // empty; unlike after construction, the grip is not listed there.
            this.owner.m_Peer.removeAll();
            this.owner.m_Peer.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.LOWERED));
            this.owner.m_Peer.add(this.owner.sizegrip  );   // otherwise grip disappears
            this.owner.m_Peer.repaint();

        }

        public
        void Clear_IList()

        {
            this.Clear();
        }

        public
        boolean Contains_IList(Object value)

        {
            if (!(value instanceof StatusBarPanel)) {
                return false;
            }
            return this.Contains((StatusBarPanel) value);
        }

        public
        boolean Contains(StatusBarPanel value)

        {

            // Membership follows Vector.indexOf, which compares with equals and gives -1 when
            // absent.
            return (this.IndexOf(value) == -1?false:true);
        }

        public
        int IndexOf_IList(Object value)

        {
            if (!(value instanceof StatusBarPanel)) {
                return -1;
            }
            return this.IndexOf((StatusBarPanel) value);
        }

        /**
         * Returns the zero-based index of the given panel.
         */
        public
        int IndexOf(StatusBarPanel value)

        {


            return this.owner.panelcollection.indexOf(value);

        }

        public
        void Insert_IList(int index, Object value)

        {
            if (!(value instanceof StatusBarPanel)) {
                throw new ArgumentException("value");
            }
            this.Insert(index, (StatusBarPanel) value);
        }

        /**
         * Inserts the status bar panel into the collection at the given index.
         */


        public
        void Insert(int index, StatusBarPanel value)

        {
            this.count++;
            // A null value, a panel already in the list or one with any parent, and an index
            // outside 0 to Count throw before the bar is changed; index equal to Count means
            // append.
            if (value == null)  {
                throw new ArgumentNullException("value", "Value cannot be null.");
            }

            if (!(!this.owner.panelcollection.contains(value) && (value.get_Parent() == null)))  {
                throw new ArgumentException("Object already has a parent.", "value");
            }

            if (index < 0 || index > this.owner.panelcollection.size()) {
                throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
            }


            // component 0 of the peer is the grip
            this.owner.m_Peer.add(value.m_peer, index+1);
            // The panel's index and parent are set right after its label joins the peer; Remove
            // relies on both.
            value.index = index;
            value.set_Parent(this.owner);

            // JLabelcollection keeps the labels in panel order, after the grip when that is entry 0.
            if (index  >= this.owner.panelcollection.size()) {

                this.owner.panelcollection.addElement(value);
                this.owner.JLabelcollection.addElement(value.m_peer);
            }
            else

            {
                this.owner.panelcollection.insertElementAt(value,index);

                // The panel now at index+1 is the one that was at index, and the new label goes
                // right before its label. Example: panels A, B with labels grip, a, b; Insert(1,
                // C) gives panels A, C, B and labels grip, a, c, b.
                this.owner.JLabelcollection.insertElementAt(value.m_peer,this.owner.JLabelcollection.indexOf(((StatusBarPanel) this.owner.panelcollection.elementAt(index + 1)).m_peer));
            }

            // Remove uses the stored index, so every panel after the insertion point must shift up
            // by one.
            for (int j=0;j<this.owner.panelcollection.size();j++) {
                ((StatusBarPanel) this.owner.panelcollection.elementAt(j)).index = j;
            }
// renumber the panels after the insertion

            this.owner.ancestorResized(null);

        }

        public
        void Remove_IList(Object value)

        {
            if (!(value instanceof StatusBarPanel)) {
                // Non-panel values are ignored rather than rejected, unlike Add_IList and
                // Insert_IList.
                return;
            }
            this.Remove((StatusBarPanel) value);
        }

        /**
         * Removes the given panel from the collection.
         */
        public
        void Remove(StatusBarPanel value)

        {

            if (value == null)

            {
                throw new ArgumentNullException("StatusBarPanel", "Value cannot be null.");
            }


            // Only a panel whose parent is this bar is removed, at its stored index; any other
            // panel is ignored without error.
            if (value.get_Parent() == this.owner)
            {
                this.RemoveAt(value.index);
                if (this.owner.panelcollection.size() == 0)
                {
                    // Removing the last panel restores the lowered bevel of an empty bar.
                    this.owner.m_Peer.setBorder(new javax.swing.border.SoftBevelBorder(BevelBorder.LOWERED));
                }
                return;
            }



        }

        /**
         * Removes the panel at the specified index from the collection.
         */
        public
        void RemoveAt(int index)

        {

            if (index < 0 || index >= this.owner.panelcollection.size())

            {
                throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
            }

            StatusBarPanel removed = (StatusBarPanel) this.owner.panelcollection.elementAt(index);
            // The panel is detached so it can be inserted again; its label is removed from
            // JLabelcollection by value, and the peer child at index+1 is removed.
            removed.set_Parent(null);
            this.owner.JLabelcollection.removeElement(removed.m_peer);
            this.owner.panelcollection.removeElementAt(index);
            this.owner.m_Peer.remove(index + 1); // component 0 is the grip
            // Panels after the removed one move down one index, keeping the stored indexes equal
            // to their positions.
            for (int j=0;j<this.owner.panelcollection.size();j++) {
                ((StatusBarPanel) this.owner.panelcollection.elementAt(j)).index = j;
            }

            this.owner.ancestorResized(null);
        }

        public
        void RemoveAt_IList(int index)

        {
            this.RemoveAt(index);
        }


    } // collection



} // statusbar
