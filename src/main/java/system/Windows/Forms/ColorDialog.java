/*
 * Builds a modal Swing color picker. It has 48 preset swatches, 16 editable custom-color slots and
 * OK, Cancel and Help buttons, plus a wider area, shown only when fully opened, holding one
 * JColorChooser panel and hue, sat, lum and red, green, blue text fields. The chooser's selection
 * model is the shared state: swatch clicks and text-field commits write to it, and its change
 * listener writes back into whichever field group is switched on. RunDialog snapshots the custom
 * slots, clears save and blocks in show until OK, Cancel or closing hides the dialog. Custom
 * colors cross the API as ints with red in the low byte.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.colorchooser.DefaultColorSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import system.Drawing.color;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.sysinfo;

/**
 * Properties come as get_/set_ pairs. The setters that touch widgets (AllowFullOpen, FullOpen,
 * ShowHelp, Color, CustomColors) apply their value to the dialog at once; the others only store a
 * flag.
 */
public class ColorDialog extends CommonDialog
{
    public static final String AN_iNET ="system.windows.forms";

    /**
     * Modal dialog owned by a hidden JFrame. Every widget is placed on its content pane with
     * absolute coordinates.
     */
    JDialog colordialog;
    private JDialog save_colordialog;
    /**
     * Never added to the dialog itself. It is kept for its selection model, its second chooser
     * panel and the preview panel it drives.
     */
    JColorChooser _jcolorchooser;
    /**
     * Color remembered between sessions; get_Color returns it whenever save is false.
     */
    private color _selectedcolor = color.get_Black();
    /**
     * Records the last value passed to set_FullOpen, even when AllowFullOpen keeps the dialog
     * collapsed.
     */
    private boolean _isFullOpen = false;
    boolean _isShowHelp = false;
    private boolean _disPlayAnyColor = false;
    private boolean _isSolidColorOnly = false;
    /**
     * When false, set_FullOpen always collapses the dialog and set_AllowFullOpen disables the
     * Define button.
     */
    private boolean _isAllowFullOpen = true;
    /**
     * Custom colors as packed ints, red in the low byte. The default constructor allocates 16
     * zeros, but set_CustomColors may replace it with an array of any length or with null.
     */
    private int[] _customerArr;
    private DefaultColorSelectionModel _model = new DefaultColorSelectionModel();
    private static final String IMAGEFILENAME = "inet.jpg";
    /**
     * Full path of the dialog icon, built once by the static block below.
     */
    private static String imageFileName;

    /**
     * Custom slots: panel71 to panel78 form the top row and panel79 to panel86 the bottom row.
     * Each is 20x15, spaced 25 pixels apart, and starts white.
     */
    JPanel panel71;//place custom panel
    JPanel panel72;
    JPanel panel73;
    JPanel panel74;
    JPanel panel75;
    JPanel panel76;
    JPanel panel77;
    JPanel panel78;
    JPanel panel79;
    JPanel panel80;
    JPanel panel81;
    JPanel panel82;
    JPanel panel83;
    JPanel panel84;
    JPanel panel85;
    JPanel panel86;


    JButton Definebutton;
    private JButton okbutton;
    private JButton cancelbutton;
    JButton helpbutton;
    private JButton addbutton;

    /**
     * Set true only by OK. Window closing and Cancel set it false, and RunDialog clears it before
     * showing. It stays true after the dialog closes until the next RunDialog, and get_Color and
     * ToString both test it.
     */
    boolean save; //select ok or cancel
    /**
     * Ranges from 0 to 16. A click on a custom slot sets it to that slot's row-major number
     * (panel71 is 1, panel86 is 16), while the Add button reads it as a 0-based index into
     * panelcollection.
     */
    int panelIndex;    //custom-color selected panelIndex.
    /**
     * The 16 custom slots in column order: panel71, panel79, panel72, panel80 and so on, so Add
     * fills each column top first, then bottom. save_color and renewcolor use the same order.
     */
    Vector panelcollection;

    /**
     * Second entry of the chooser's own panel list, moved onto the content pane at x=210 so that
     * only the fully opened width shows it.
     */
    private AbstractColorChooserPanel Chooserpanel;
    private AbstractColorChooserPanel rgbpanel;
    private ColorDialog.previerwpanel preview;//previewpanel

    JTextField rtextfield;
    JTextField gtextfield;
    JTextField btextfield;
    JTextField htextfield;
    JTextField stextfield;
    JTextField ltextfield;
    /**
     * Text captured from the matching field at commit time. hsl_calculate and rgb_calculate parse
     * the edited field from these and read the other two straight from the fields.
     */
    String rtext, gtext, btext, htext, stext, ltext;

    /**
     * The chooser's listener rewrites the RGB fields only while switchrgb is set and the HSL
     * fields only while switchhsl is set. Focus on a field turns its own group on and the other
     * group off; each commit then clears its own flag before pushing the new color.
     */
    boolean switchrgb; //switch rgb_jtextfield
    boolean switchhsl; //switch hsl_jtextfield
    /**
     * Rebuilt by every customColors call: one Color per packed int, padded with nulls to a
     * multiple of 16.
     */
    private Vector color_v;
    /**
     * Sixteen Colors in panelcollection order, taken by save_color just before each show.
     */
    private Vector save_color;//save ColorDialogpanel color
    private int save_p; // separate definecustomcolor select on panelIndex

    /**
     * Basic swatches in 6 rows of 8. panel1 to panel8 are row one, panel21 to panel28 row two, and
     * so on up to panel61 to panel68. Rows sit at y = 27 + 20 per row and columns at x = 10 + 25
     * per column.
     */
    JPanel panel1;
    JPanel panel2;
    JPanel panel3;
    JPanel panel4;
    JPanel panel5;
    JPanel panel6;
    JPanel panel7;
    JPanel panel8;

    JPanel panel21;
    JPanel panel22;
    JPanel panel23;
    JPanel panel24;
    JPanel panel25;
    JPanel panel26;
    JPanel panel27;
    JPanel panel28;

    JPanel panel31;
    JPanel panel32;
    JPanel panel33;
    JPanel panel34;
    JPanel panel35;
    JPanel panel36;
    JPanel panel37;
    JPanel panel38;

    JPanel panel41;
    JPanel panel42;
    JPanel panel43;
    JPanel panel44;
    JPanel panel45;
    JPanel panel46;
    JPanel panel47;
    JPanel panel48;

    JPanel panel51;
    JPanel panel52;
    JPanel panel53;
    JPanel panel54;
    JPanel panel55;
    JPanel panel56;
    JPanel panel57;
    JPanel panel58;

    JPanel panel61;
    JPanel panel62;
    JPanel panel63;
    JPanel panel64;
    JPanel panel65;
    JPanel panel66;
    JPanel panel67;
    JPanel panel68;

    /**
     * Last basic swatch clicked; it wears an etched border. It is null until the first click.
     */
    JPanel selection_Panel;


    static {
        // The icon path is the sysinfo home path followed by icons and inet.jpg, joined with the
        // platform separator.
        StringBuffer buffer = new StringBuffer(sysinfo.getHomePath());
        buffer.append(File.separator);
        buffer.append("icons");
        buffer.append(File.separator);
        buffer.append(IMAGEFILENAME);
        imageFileName = buffer.toString();
    }


    /**
     * Builds the whole widget tree once, and the order matters. The switch flags are set before
     * intform because intform's setSelectedColor(black) fires the listener that reads them.
     * set_FullOpen and set_ShowHelp come last because they use colordialog, Definebutton and
     * helpbutton, which intform creates.
     */
    public ColorDialog() {
        // Sixteen zeros, which composecolor would turn into black. Nothing paints from this array
        // until set_CustomColors or Cancel calls customColors.
        _customerArr = new int[16];//init 16 place

        // Hidden frame that serves only as the dialog's owner and carries the icon image.
        JFrame frame = new JFrame();
        ImageIcon imageicon = new ImageIcon(imageFileName);
        frame.setIconImage(imageicon.getImage());
        colordialog = new JDialog(frame, null, true);
        // Closing from the title bar counts as a cancel, but unlike the Cancel button it doesn't
        // restore the custom slots from the snapshot.
        colordialog.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                save = false;
            }
        });
        colordialog.setModal(true);
        colordialog.setResizable(false);
        colordialog.setTitle("color");
        panelIndex = 0;
        switchhsl = true;
        switchrgb = false;
        this.intform();
        _isAllowFullOpen = true;
        // Starts collapsed at 215x329, replacing the size set at the end of intform.
        this.set_FullOpen(false);
        this.set_ShowHelp(false);
    }

    /**
     * Only the superclass is initialised here. None of the Swing fields are created, so
     * colordialog, the panels, the text fields and the buttons stay null on an instance built this
     * way.
     */
    public ColorDialog(TransparentProxy proxy) {
        super(proxy);
    }

     //init form compose
     private void intform() {
         // The chooser is created first because every swatch, text field and button handler below
         // reads or writes its color.
         _jcolorchooser = new JColorChooser();
         // Converts the new selection with RGBtoHSB, scales hue by 359 and the other two values by
         // 100, and truncates with intValue. For example, pure blue (0,0,255) gives HSB (0.6667,
         // 1, 1), shown as 239, 100, 100, and pure red shows 0, 100, 100. switchhsl and switchrgb
         // decide which group is rewritten.
         _jcolorchooser.getSelectionModel().addChangeListener(new ChangeListener() {
             public void stateChanged(ChangeEvent e) {
                 Color c = _jcolorchooser.getColor();
                 int r = c.getRed();
                 int g = c.getGreen();
                 int b = c.getBlue();

                 float[] hsb = Color.RGBtoHSB(r, g, b, null);
                 float h = hsb[0];
                 float s = hsb[1];
                 // The third HSB component is brightness; the Lum field shows it.
                 float l = hsb[2];
                 // RGBtoHSB returns a hue below 1, so scaling by 359 yields 0 to 358.
                 // hsl_calculate divides by the same 359 to go back.
                 Float hue = new Float(h * 359);
                 Float sat = new Float(s * 100);
                 Float lum = new Float(l * 100);
                 if (switchhsl == true) {
                     htextfield.setText(String.valueOf(hue.intValue()));
                     stextfield.setText(String.valueOf(sat.intValue()));
                     ltextfield.setText(String.valueOf(lum.intValue()));
                 }

                 if (switchrgb == true) {
                     rtextfield.setText(String.valueOf(r));
                     gtextfield.setText(String.valueOf(g));
                     btextfield.setText(String.valueOf(b));
                 }
             }
         });
         // Null layout: every component below is positioned with explicit setLocation and setSize.
         Container  c  = colordialog.getContentPane();
         c.setLayout(null);

         // The order of panels inside JColorChooser is decided by the look-and-feel.
         // layoutcomponent expects a particular child structure from whatever panel sits at index
         // 1.
         Chooserpanel = _jcolorchooser.getChooserPanels()[1];
         // Interim size; set_FullOpen later switches the width between 215 and 473.
         colordialog.setSize(473, 329);
         Chooserpanel.setSize(400, 243);
         Chooserpanel.setLocation(210, -5);
         Chooserpanel.setLayout(null);
         layoutcomponent(); //modify colorchooser component
         // Installing this as the preview lets the chooser's UI push each new color into the
         // panel's foreground, which previerwpanel paints. Adding it to the content pane
         // afterwards takes it out of the chooser, which is never displayed itself.
         preview = new previerwpanel();
         _jcolorchooser.setPreviewPanel(preview);

         preview.setSize(80,47);
         preview.setLocation(214, 236);
         c.add(preview);

         // Captions for the six numeric fields: Hue, Sat and Lum in the column at x=305, Red,
         // Green and Blue at x=394, 15 pixels apart.
         JLabel hlabel = new JLabel("Hue");
         hlabel.setLocation(305, 236);
         hlabel.setSize(30, 15);
         c.add(hlabel);

         JLabel slabel = new JLabel("Sat");
         slabel.setLocation(305, 251);
         slabel.setSize(30, 15);
         c.add(slabel);

         JLabel llabel = new JLabel("Lum");
         llabel.setLocation(305, 266);
         llabel.setSize(30, 15);
         c.add(llabel);

         JLabel rlabel = new JLabel("Red");
         rlabel.setLocation(394, 236);
         rlabel.setSize(30, 15);
         c.add(rlabel);

         JLabel glabel = new JLabel("Green");
         glabel.setLocation(394, 251);
         glabel.setSize(30, 15);
         c.add(glabel);

         JLabel blabel = new JLabel("Blue");
         blabel.setLocation(394, 266);
         blabel.setSize(30, 15);
         c.add(blabel);

         // layoutfield must create the six text fields before the setSelectedColor call below,
         // because that call fires the listener that writes into them.
         layoutfield(c);
         c.add(Chooserpanel);
         // The chooser starts at white, so this change to black does fire the listener. With
         // switchhsl true, the Hue, Sat and Lum fields read 0, 0, 0 while the RGB fields stay
         // empty.
         _jcolorchooser.getSelectionModel().setSelectedColor(Color.black);
         JLabel label = new JLabel("Basic colors:");
         label.setSize(100, 13);
         label.setLocation(10, 9);
         c.add(label);

         // Adds the 48 preset swatches and their selection handlers.
         layoutpanel(c);//basic 48panels.

         //custom color 16 panels
         JLabel labelcuttom = new JLabel("Custom colors");
         labelcuttom.setSize(100, 22);
         labelcuttom.setLocation(10, 170);
         c.add(labelcuttom);

         // Clicking a custom slot paints it with the chooser's current color and records its
         // row-major number in panelIndex, here 1. The guard ignores a click only when panelIndex
         // is 16, which happens after panel86 was clicked; pressing Add wraps it back to 0.
         panel71 = new JPanel();
         panel71.setSize(20, 15);
         panel71.setLocation(10, 190);
         panel71.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel71.setBackground(new Color(255,255,255 ));
         // After a click here panelIndex is 1, so the next Add paints panelcollection[1], which is
         // panel79, and moves on to 2.
         panel71.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                     panel71.setBackground(_jcolorchooser.getColor());
                     panelIndex =1;
                 }
             }
         });
         c.add(panel71);

         panel72 = new JPanel();
         panel72.setSize(20, 15);
         panel72.setLocation(35, 190);
         panel72.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel72.setBackground(new Color(255,255,255 ));
         panel72.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel72.setBackground(_jcolorchooser.getColor());
                      panelIndex =2;
                 }
             }
         });
         c.add(panel72);

         panel73 = new JPanel();
         panel73.setSize(20, 15);
         panel73.setLocation(60, 190);
         panel73.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel73.setBackground(new Color(255,255,255 ));
         panel73.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel73.setBackground(_jcolorchooser.getColor());
                      panelIndex =3;
                 }
             }
         });
         c.add(panel73);

         panel74 = new JPanel();
         panel74.setSize(20, 15);
         panel74.setLocation(85, 190);
         panel74.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel74.setBackground(new Color(255,255,255 ));
         panel74.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                     panel74.setBackground(_jcolorchooser.getColor());
                     panelIndex =4;
                 }
             }
         });
         c.add(panel74);

         panel75 = new JPanel();
         panel75.setSize(20, 15);
         panel75.setLocation(110, 190);
         panel75.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel75.setBackground(new Color(255,255,255 ));
         panel75.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel75.setBackground(_jcolorchooser.getColor());
                      panelIndex =5;
                 }
             }
         });
         c.add(panel75);

         panel76 = new JPanel();
         panel76.setSize(20, 15);
         panel76.setLocation(135, 190);
         panel76.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel76.setBackground(new Color(255,255,255 ));
         panel76.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel76.setBackground(_jcolorchooser.getColor());
                      panelIndex =6;
                 }
             }
         });
         c.add(panel76);

         panel77 = new JPanel();
         panel77.setSize(20, 15);
         panel77.setLocation(160, 190);
         panel77.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel77.setBackground(new Color(255,255,255 ));
         panel77.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel77.setBackground(_jcolorchooser.getColor());
                      panelIndex =7;
                  }
             }
         });
         c.add(panel77);

         panel78 = new JPanel();
         panel78.setSize(20, 15);
         panel78.setLocation(185, 190);
         panel78.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel78.setBackground(new Color(255,255,255 ));
         panel78.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel78.setBackground(_jcolorchooser.getColor());
                      panelIndex =8;
                  }
             }
          });
         c.add(panel78);

         // First slot of the bottom custom row, y=210; its click sets panelIndex to 9.
         panel79 = new JPanel();
         panel79.setSize(20, 15);
         panel79.setLocation(10, 210);
         panel79.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel79.setBackground(new Color(255,255,255 ));
         panel79.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel79.setBackground(_jcolorchooser.getColor());
                      panelIndex =9;
                  }
             }
         });
         c.add(panel79);

         panel80 = new JPanel();
         panel80 .setSize(20, 15);
         panel80.setLocation(35, 210);
         panel80.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel80.setBackground(new Color(255,255,255 ));
         panel80.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel80.setBackground(_jcolorchooser.getColor());
                      panelIndex =10;
                  }
             }
         });
         c.add(panel80);

         panel81 = new JPanel();
         panel81.setSize(20, 15);
         panel81.setLocation(60, 210);
         panel81.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel81.setBackground(new Color(255,255,255 ));
         panel81.addMouseListener(new MouseAdapter(){
              public void mousePressed(MouseEvent ee){
                   if(panelIndex < 16){
                      panel81.setBackground(_jcolorchooser.getColor());
                      panelIndex =11;
                  }
             }
         });
          c.add(panel81);

         panel82 = new JPanel();
         panel82.setSize(20, 15);
         panel82.setLocation(85, 210);
         panel82.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel82.setBackground(new Color(255,255,255 ));
         panel82.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel82.setBackground(_jcolorchooser.getColor());
                      panelIndex =12;
                  }
             }
         });
         c.add(panel82);

         panel83 = new JPanel();
         panel83.setSize(20, 15);
         panel83.setLocation(110, 210);
         panel83.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel83.setBackground(new Color(255,255,255 ));
         panel83.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel83.setBackground(_jcolorchooser.getColor());
                      panelIndex =13;
                  }
             }
         });
        c.add(panel83);

         panel84 = new JPanel();
         panel84.setSize(20, 15);
         panel84.setLocation(135, 210);
         panel84.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel84.setBackground(new Color(255,255,255 ));
         panel84.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel84.setBackground(_jcolorchooser.getColor());
                      panelIndex =14;
                  }
             }
         });
         c.add(panel84);

         panel85 = new JPanel();
         panel85.setSize(20, 15);
         panel85.setLocation(160, 210);
         panel85.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel85.setBackground(new Color(255,255,255 ));
         panel85.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                 if(panelIndex < 16){
                      panel85.setBackground(_jcolorchooser.getColor());
                      panelIndex =15;
                 }
             }
         });
         c.add(panel85);

         panel86 = new JPanel();
         panel86.setSize(20, 15);
         panel86.setLocation(185, 210);
         panel86.setBorder(new javax.swing.border.SoftBevelBorder(1));
         panel86.setBackground(new Color(255,255,255 ));
         panel86.addMouseListener(new MouseAdapter(){
             public void mousePressed(MouseEvent ee){
                  if(panelIndex < 16){
                      panel86.setBackground(_jcolorchooser.getColor());
                      // Setting 16 here blocks further slot clicks until Add resets panelIndex to
                      // 0.
                      panelIndex =16;
                  }
             }
         });
         c.add(panel86);

         // set_AllowFullOpen and set_FullOpen also drive this button's enabled state; expanding
         // the dialog disables it.
         Definebutton = new JButton("Define Custom Colors>>");
         Definebutton.setSize(196, 25);
         Definebutton.setLocation(8, 245);
         c.add(Definebutton);
         Definebutton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               set_FullOpen(true);
            }
         });

         // OK hides the modal dialog, which lets the blocking show in RunDialog return. It leaves
         // save true, so RunDialog reports success and get_Color reads the chooser.
         okbutton = new JButton("Ok");
         okbutton.setSize(63, 20);
         okbutton.setLocation(8, 275);
         okbutton.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e) {
               colordialog.hide();
               save = true;
            }
         });
         c.add(okbutton);

         cancelbutton = new JButton("Cancel");
         cancelbutton.setMargin(new Insets(0,0,0,0));
         cancelbutton.setSize(65, 20);
         cancelbutton.setLocation(73, 275);

         // Hides the dialog and puts the custom slots back. customColors first repaints them from
         // _customerArr, then renewcolor overwrites all 16 slots and panelIndex with the snapshot
         // RunDialog took, so the snapshot is what remains. While save is false, get_Color returns
         // _selectedcolor itself.
         cancelbutton.addActionListener(new ActionListener(){
             public void actionPerformed(ActionEvent e) {
               colordialog.hide();
               _selectedcolor = get_Color();
               customColors(_customerArr);
               renewcolor();//restore saved custom colors
               save = false;
            }
         });
         c.add(cancelbutton);

         // Visible only after set_ShowHelp(true); the constructor hides it.
         helpbutton = new JButton("Help");
         helpbutton.setSize(63, 20);
         helpbutton.setLocation(140, 275);
         helpbutton.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent ee) {
                JOptionPane.showMessageDialog(null,"You need an Applet/Web Viewers");
              }
         });
         c.add(helpbutton);

         // Starts at x=214, so the collapsed 215-pixel dialog cuts it off; it is usable only when
         // fully opened.
         addbutton = new JButton("Add to Custom Colors ");
         addbutton.setSize(250, 18);
         addbutton.setLocation(214, 285);
         c.add(addbutton);

         // Column-major order over the 2x8 grid. save_color and renewcolor rely on this exact
         // order, so the three lists must change together.
         panelcollection = new Vector();
         panelcollection.addElement(panel71);
         panelcollection.addElement(panel79);
         panelcollection.addElement(panel72);
         panelcollection.addElement(panel80);
         panelcollection.addElement(panel73);
         panelcollection.addElement(panel81);
         panelcollection.addElement(panel74);
         panelcollection.addElement(panel82);
         panelcollection.addElement(panel75);
         panelcollection.addElement(panel83);
         panelcollection.addElement(panel76);
         panelcollection.addElement(panel84);
         panelcollection.addElement(panel77);
         panelcollection.addElement(panel85);
         panelcollection.addElement(panel78);
         panelcollection.addElement(panel86);

         // Fills panelcollection[panelIndex] and then advances. After slot 15 it wraps to 0.
         // Example: with panelIndex 15 it paints panel86 and resets to 0. The 16 left by a click
         // on panel86 wraps to 0 first.
         addbutton.addActionListener(new ActionListener(){
              public void actionPerformed(ActionEvent ee) {
                 if(panelIndex >= 16) panelIndex = 0;
                 if(panelIndex < 16){
                       ((JPanel)panelcollection.elementAt(panelIndex)).setBackground(_jcolorchooser.getColor());
                 }
                 if(++panelIndex >= 16){
                     panelIndex = 0;
                     return;
                  }
              }
         });
        // Temporary size, replaced when the constructor calls set_FullOpen right after intform.
        colordialog.setSize(296, 400);
    }

    //modify colorchooser component
    private void layoutcomponent() {
         // Rearranges the chooser panel's internal children purely by position. coms[0] is placed
         // 260x220 at the top, and coms[1] becomes a 400x22 strip below it. The even-indexed
         // children of the strip's first panel are cast to radio buttons and relabelled hue, sat
         // and lum. A chooser panel built another way by this JDK keeps its own layout.
         try {
         // coms[0] and coms[1] must be JPanels. Any move made before a failing cast stays applied,
         // because the catch below only swallows the exception.
         Component[] coms = Chooserpanel.getComponents();
         ((JPanel)coms[0]).getComponents();
         ((JPanel)coms[0]).setLocation(0, 0);
         ((JPanel)coms[0]).setSize(260, 220);
         ((JPanel)coms[1]).setLocation(0, 220);
         ((JPanel)coms[1]).setSize(400, 22);
         ((JPanel)coms[1]).setLayout(null);
         // The strip's first child is stretched across the whole 400x22 strip, and its
         // even-indexed children are cast below.
         Component[] com2s = ((JPanel)coms[1]).getComponents();
         ((JPanel)com2s[0]).setLayout(null);
         ((JPanel)com2s[0]).setLocation(0, 0);
         ((JPanel)com2s[0]).setSize(400, 22);
         // The radio buttons land at x=92, 142 and 192, each 50 wide, inside the 400-pixel strip.
         Component[] com22s = ((JPanel)com2s[0]).getComponents();
         ((JRadioButton)com22s[0]).setLocation(92, 0);
         ((JRadioButton)com22s[0]).setSize(50, 22);
         ((JRadioButton)com22s[0]).setText("hue");
         ((JRadioButton)com22s[2]).setLocation(142, 0);
         ((JRadioButton)com22s[2]).setSize(50, 22);
         ((JRadioButton)com22s[2]).setText("sat");
         ((JRadioButton)com22s[4]).setLocation(192, 0);
         ((JRadioButton)com22s[4]).setSize(50, 22);
         ((JRadioButton)com22s[4]).setText("lum");

         // Every child of the strip's third panel is hidden, leaving its area blank.
         Component[] com23s = ((JPanel)com2s[2]).getComponents();
          for(int  r = 0;r<com23s.length;r++){
             ((JComponent)com23s[r]).setVisible(false);
          }
         } catch (ClassCastException | ArrayIndexOutOfBoundsException e) {
         }
    }

    /**
     * Creates three HSL fields at x=340 and three RGB fields at x=420, each 40x15. A field commits
     * when it loses focus or when Enter is pressed. A commit stores the text, fills any empty
     * field of its group with 0, then rebuilds the color from all three fields.
     */
    private void layoutfield(Container c) {
        htextfield = new JTextField();
        htextfield.setSize(40, 15);
        htextfield.setLocation(340, 236);

        // Focus turns the HSL group on and the RGB group off, so while this field is edited only
        // Hue, Sat and Lum follow outside color changes.
        htextfield.addFocusListener(new FocusAdapter(){
           public void focusGained(FocusEvent fe){
                  switchhsl =true;
                  switchrgb =false;
          }
           public void focusLost(FocusEvent fe){
               htext=htextfield.getText();
               focus_hsl();
               hsl_calculate("htext",htextfield.getText());
          }
        });

        htextfield.addKeyListener(new KeyAdapter(){
           //user press enter key
           public void keyPressed(KeyEvent pe){
                 // '\n' is 10, the same value as KeyEvent.VK_ENTER, so this matches the Enter key.
                 if(pe.getKeyCode()== '\n'){
                      htext=htextfield.getText();
                      focus_hsl();
                      hsl_calculate("htext",htextfield.getText());
                 }

           }
        });
        c.add(htextfield);

        stextfield = new JTextField();
        stextfield.setSize(40, 15);
        stextfield.setLocation(340, 251);

        stextfield.addFocusListener(new FocusAdapter(){
           public void focusGained(FocusEvent fe){
                  switchhsl =true;
                  switchrgb =false;
          }
           public void focusLost(FocusEvent fe){
               stext=stextfield.getText();
               focus_hsl();
               hsl_calculate("stext",stextfield.getText());
          }
        });

        stextfield.addKeyListener(new KeyAdapter(){
           //user press enter key
           public void keyPressed(KeyEvent pe){
                 if(pe.getKeyCode() == '\n'){
                      stext=stextfield.getText();
                      focus_hsl();
                      hsl_calculate("stext",stextfield.getText());
                 }
           }
        });
        c.add(stextfield);

        ltextfield = new JTextField();
        ltextfield.setSize(40, 15);
        ltextfield.setLocation(340, 267);

        ltextfield.addFocusListener(new FocusAdapter(){
             public void focusGained(FocusEvent fe){
                 switchhsl =true;
                 switchrgb =false;
             }
             public void focusLost(FocusEvent fe){
                 ltext=ltextfield.getText();
                 focus_hsl();
                 hsl_calculate("ltext",ltextfield.getText());
             }
        });
        ltextfield.addKeyListener(new KeyAdapter(){
           //user press enter key
           public void keyPressed(KeyEvent pe){
                 if(pe.getKeyCode() == '\n'){
                      ltext=ltextfield.getText();
                      focus_hsl();
                      hsl_calculate("ltext",ltextfield.getText());
                 }

           }
        });
        c.add(ltextfield);

        // The RGB fields mirror the HSL ones, but their focus switches the RGB group on and the
        // HSL group off, and their commits go through focus_rgb and rgb_calculate.
        rtextfield =new JTextField();
        rtextfield.setSize(40, 15);
        rtextfield.setLocation(420, 236);
        rtextfield.addFocusListener(new FocusAdapter(){
             public void focusGained(FocusEvent fe){
                 switchhsl =false;
                 switchrgb =true;
             }
              public void focusLost(FocusEvent fe){
                 rtext=rtextfield.getText();
                 focus_rgb();
                 rgb_calculate("rtext",rtextfield.getText());
             }
          });
        rtextfield.addKeyListener(new KeyAdapter(){
           //user press enter key
           public void keyPressed(KeyEvent pe){
                 if(pe.getKeyCode() == '\n'){
                       rtext=rtextfield.getText();
                       focus_rgb();
                       rgb_calculate("rtext",rtextfield.getText());
                 }

           }
        });
        c.add(rtextfield);

        gtextfield = new JTextField();
        gtextfield.setSize(40, 15);
        gtextfield.setLocation(420, 251);
        gtextfield.addFocusListener(new FocusAdapter(){
            public void focusGained(FocusEvent fe){
                switchrgb =true;
                switchhsl =false;
            }

            public void focusLost(FocusEvent fe){
                gtext=gtextfield.getText();
                focus_rgb();
                rgb_calculate("gtext",gtextfield.getText());
            }
        });

        gtextfield.addKeyListener(new KeyAdapter(){
           //user press enter key
           public void keyPressed(KeyEvent pe){
                if(pe.getKeyCode() == '\n'){
                     gtext=gtextfield.getText();
                     focus_rgb();
                     rgb_calculate("gtext",gtextfield.getText());
                }
           }
         });
        c.add(gtextfield);

        btextfield =new JTextField();
        btextfield.setSize(40, 15);
        btextfield.setLocation(420, 267);
        btextfield.addFocusListener(new FocusAdapter(){
                public void focusGained(FocusEvent fe){
                  switchhsl =false;
                  switchrgb =true;
               }

                public void focusLost(FocusEvent fe){
                   btext=btextfield.getText();
                   focus_rgb();
                   rgb_calculate("btext",btextfield.getText());
                }
          });
          btextfield.addKeyListener(new KeyAdapter(){
             //user press enter key
             public void keyPressed(KeyEvent pe){
                 if(pe.getKeyCode() == '\n'){
                      btext=btextfield.getText();
                      focus_rgb();
                      rgb_calculate("btext",btextfield.getText());
                 }
             }
          });
          c.add(btextfield);
    }

    /**
     * Every swatch handler does the same steps: killborder restores the previous selection's
     * bevel, selection_Panel records this swatch, an etched border marks it, and its background is
     * copied into the chooser.
     */
    private void layoutpanel(Container c) {
        panel1 = new JPanel();
        panel1.setSize(20, 15);
        panel1.setLocation(10, 27);
        panel1.setBorder(new SoftBevelBorder(1));
        panel1.setBackground(new Color(255,128,128 ));
        panel1.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                killborder();
                selection_Panel=panel1;
                selection_Panel.setBorder(new EtchedBorder());
                // setColor goes through the shared selection model, so the switched-on field group
                // and the preview update as well. Clicking a swatch whose color is already
                // selected fires nothing, because the model only notifies on a change.
                _jcolorchooser.setColor(selection_Panel.getBackground());
                // get_Color reads save, which RunDialog clears before showing. During a modal
                // session this therefore yields the stored _selectedcolor, not the swatch color
                // just set.
                _selectedcolor =get_Color();
            }
        });
        c.add(panel1);

        panel2 = new JPanel();
        panel2.setSize(20, 15);
        panel2.setLocation(35, 27);
        panel2.setBorder(new SoftBevelBorder(1));
        panel2.setBackground(new Color(255,255,128 ));
        panel2.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel2;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
        });
        c.add(panel2);

        panel3 = new JPanel();
        panel3.setSize(20, 15);
        panel3.setLocation(60, 27);
        panel3.setBorder(new SoftBevelBorder(1));
        panel3.setBackground(new Color(128,255,128 ));
        panel3.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel3;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
            }
        });
       c.add(panel3);

       panel4 = new JPanel();
       panel4.setSize(20, 15);
       panel4.setLocation(85, 27);
       panel4.setBorder(new SoftBevelBorder(1));
       panel4.setBackground(new Color(0,255,128 ));
       panel4.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                    killborder();
                    selection_Panel=panel4;
                    selection_Panel.setBorder(new EtchedBorder());
                    _jcolorchooser.setColor(selection_Panel.getBackground());
                    _selectedcolor =get_Color();
            }
       });
        c.add(panel4);

        panel5 = new JPanel();
        panel5.setSize(20, 15);
        panel5.setLocation(110, 27);
        panel5.setBorder(new SoftBevelBorder(1));
        panel5.setBackground(new Color(128,255,255 ));
        panel5.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                    killborder();
                    selection_Panel=panel5;
                    selection_Panel.setBorder(new EtchedBorder());
                    _jcolorchooser.setColor(selection_Panel.getBackground());
                    _selectedcolor =get_Color();
            }
        });
        c.add(panel5);

        panel6 = new JPanel();
        panel6.setSize(20, 15);
        panel6.setLocation(135, 27);
        panel6.setBorder(new SoftBevelBorder(1));
        panel6.setBackground(new Color(0,128,255 ));
        panel6.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                    killborder();
                    selection_Panel=panel6;
                    selection_Panel.setBorder(new EtchedBorder());
                    _jcolorchooser.setColor(selection_Panel.getBackground());
                    _selectedcolor =get_Color();
            }
        });
        c.add(panel6);

        panel7 = new JPanel();
        panel7.setSize(20, 15);
        panel7.setLocation(160, 27);
        panel7.setBorder(new SoftBevelBorder(1));
        panel7.setBackground(new Color(255,128,192 ));
        panel7.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel7;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
        });
        c.add(panel7);

        panel8 = new JPanel();
        panel8.setSize(20, 15);
        panel8.setLocation(185, 27);
        panel8.setBorder(new SoftBevelBorder(1));
        panel8.setBackground(new Color(255,128,255 ));
        panel8.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel8;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
        });
        c.add(panel8);

        // Row two of the basic grid, y=47, built the same way as row one.
        panel21 = new JPanel();
        panel21.setSize(20, 15);
        panel21.setLocation(10, 47);
        panel21.setBorder(new SoftBevelBorder(1));
        panel21.setBackground(new Color(255,0,0 ));
        panel21.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel21;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
        });
        c.add(panel21);

        panel22 = new JPanel();
        panel22.setSize(20, 15);
        panel22.setLocation(35, 47);
        panel22.setBorder(new SoftBevelBorder(1));
        panel22.setBackground(new Color(255,255,0 ));
        panel22.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                    killborder();
                    selection_Panel=panel22;
                    selection_Panel.setBorder(new EtchedBorder());
                    _jcolorchooser.setColor(selection_Panel.getBackground());
                    _selectedcolor =get_Color();
            }
        });
        c.add(panel22);

        panel23 = new JPanel();
        panel23.setSize(20, 15);
        panel23.setLocation(60, 47);
        panel23.setBorder(new SoftBevelBorder(1));
        panel23.setBackground(new Color(128,255,0 ));
        panel23.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel23;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
        });
        c.add(panel23);

      panel24 = new JPanel();
      panel24.setSize(20, 15);
      panel24.setLocation(85, 47);
      panel24.setBorder(new SoftBevelBorder(1));
      panel24.setBackground(new Color(0,255,64 ));
      panel24.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                    killborder();
                    selection_Panel=panel24;
                    selection_Panel.setBorder(new EtchedBorder());
                    _jcolorchooser.setColor(selection_Panel.getBackground());
                    _selectedcolor =get_Color();
            }
      });
      c.add(panel24);

      panel25 = new JPanel();
      panel25.setSize(20, 15);
      panel25.setLocation(110, 47);
      panel25.setBorder(new SoftBevelBorder(1));
      panel25.setBackground(new Color(0,255,255 ));
      panel25.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                     killborder();
                     selection_Panel=panel25;
                     selection_Panel.setBorder(new EtchedBorder());
                     _jcolorchooser.setColor(selection_Panel.getBackground());
                     _selectedcolor =get_Color();
            }
       });
       c.add(panel25);

       panel26 = new JPanel();
       panel26.setSize(20, 15);
       panel26.setLocation(135, 47);
       panel26.setBorder(new SoftBevelBorder(1));
       panel26.setBackground(new Color(0,128,192 ));
       panel26.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel26;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
       });
       c.add(panel26);

      panel27 = new JPanel();
      panel27.setSize(20, 15);
      panel27.setLocation(160, 47);
      panel27.setBorder(new SoftBevelBorder(1));
      panel27.setBackground(new Color(128,128,192 ));
      panel27.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel27;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
      });
      c.add(panel27);

     panel28 = new JPanel();
     panel28.setSize(20, 15);
     panel28.setLocation(185, 47);
     panel28.setBorder(new SoftBevelBorder(1));
     panel28.setBackground(new Color(255,0,255 ));
     panel28.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel28;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
     });
      c.add(panel28);

     // Row three, y=67.
     panel31 = new JPanel();
     panel31.setSize(20, 15);
     panel31.setLocation(10, 67);
     panel31.setBorder(new SoftBevelBorder(1));
     panel31.setBackground(new Color(128,64,64 ));
     panel31.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel31;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
     });
     c.add(panel31);

     panel32 = new JPanel();
     panel32.setSize(20, 15);
     panel32.setLocation(35, 67);
     panel32.setBorder(new SoftBevelBorder(1));
     panel32.setBackground(new Color(255,128,64 ));
     panel32.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel32;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
     });
     c.add(panel32);

      panel33 = new JPanel();
      panel33.setSize(20, 15);
      panel33.setLocation(60, 67);
      panel33.setBorder(new SoftBevelBorder(1));
      panel33.setBackground(new Color(0,255,0 ));
      panel33.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel33;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel33);

      panel34 = new JPanel();
      panel34.setSize(20, 15);
      panel34.setLocation(85, 67);
      panel34.setBorder(new SoftBevelBorder(1));
      panel34.setBackground(new Color(0,128,128 ));
      panel34.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel34;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
      });
      c.add(panel34);

      panel35= new JPanel();
      panel35.setSize(20, 15);
      panel35.setLocation(110, 67);
      panel35.setBorder(new SoftBevelBorder(1));
      panel35.setBackground(new Color(0,64,128 ));
      panel35.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel35;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
      });
      c.add(panel35);

      panel36 = new JPanel();
      panel36.setSize(20, 15);
      panel36.setLocation(135, 67);
      panel36.setBorder(new SoftBevelBorder(1));
      panel36.setBackground(new Color(128,128,255 ));
      panel36.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                killborder();
                selection_Panel=panel36;
                selection_Panel.setBorder(new EtchedBorder());
                _jcolorchooser.setColor(selection_Panel.getBackground());
               _selectedcolor =get_Color();
           }
      });
      c.add(panel36);

      panel37 = new JPanel();
      panel37.setSize(20, 15);
      panel37.setLocation(160, 67);
      panel37.setBorder(new SoftBevelBorder(1));
      panel37.setBackground(new Color(128,0,64 ));
      panel37.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel37;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
      });
      c.add(panel37);

      panel38 = new JPanel();
      panel38.setSize(20, 15);
      panel38.setLocation(185, 67);
      panel38.setBorder(new SoftBevelBorder(1));
      panel38.setBackground(new Color(255,0,128 ));
      panel38.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel38;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
            }
      });
      c.add(panel38);

      // Row four, y=87.
      panel41 = new JPanel();
      panel41.setSize(20, 15);
      panel41.setLocation(10, 87);
      panel41.setBorder(new SoftBevelBorder(1));
      panel41.setBackground(new Color(255,0,0 ));
      panel41.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel41;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel41);

      panel42 = new JPanel();
      panel42.setSize(20, 15);
      panel42.setLocation(35, 87);
      panel42.setBorder(new SoftBevelBorder(1));
      panel42.setBackground(new Color(255,128,0 ));
      panel42.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel42;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel42);

      panel43 = new JPanel();
      panel43.setSize(20, 15);
      panel43.setLocation(60, 87);
      panel43.setBorder(new SoftBevelBorder(1));
      panel43.setBackground(new Color(0,128,0 ));
      panel43.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel43;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel43);

      panel44 = new JPanel();
      panel44.setSize(20, 15);
      panel44.setLocation(85, 87);
      panel44.setBorder(new javax.swing.border.SoftBevelBorder(1));
      panel44.setBackground(new Color(0,128,64 ));
      panel44.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel44;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel44);

      panel45= new JPanel();
      panel45.setSize(20, 15);
      panel45.setLocation(110, 87);
      panel45.setBorder(new javax.swing.border.SoftBevelBorder(1));
      panel45.setBackground(new Color(0,0,255 ));
      panel45.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel45;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                _selectedcolor =get_Color();
          }
      });
      c.add(panel45);

      panel46 = new JPanel();
      panel46.setSize(20, 15);
      panel46.setLocation(135, 87);
      panel46.setBorder(new javax.swing.border.SoftBevelBorder(1));
      panel46.setBackground(new Color(0,0,160 ));
      panel46.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel46;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
           }
      });
      c.add(panel46);

      panel47 = new JPanel();
      panel47.setSize(20, 15);
      panel47.setLocation(160, 87);
      panel47.setBorder(new javax.swing.border.SoftBevelBorder(1));
      panel47.setBackground(new Color(128,0,128 ));
      panel47.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel47;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel47);

      panel48 = new JPanel();
      panel48.setSize(20, 15);
      panel48.setLocation(185, 87);
      panel48.setBorder(new javax.swing.border.SoftBevelBorder(1));
      panel48.setBackground(new Color(128,0,255 ));
      panel48.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel48;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel48);

      // Row five, y=107.
      panel51 = new JPanel();
      panel51.setSize(20, 15);
      panel51.setLocation(10, 107);
      panel51.setBorder(new SoftBevelBorder(1));
      panel51.setBackground(new Color(64,0,0 ));
      panel51.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel51;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                _selectedcolor =get_Color();
          }
      });
      c.add(panel51);

      panel52 = new JPanel();
      panel52.setSize(20, 15);
      panel52.setLocation(35, 107);
      panel52.setBorder(new SoftBevelBorder(1));
      panel52.setBackground(new Color(128,64,0 ));
      panel52.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel52;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
           }
      });
      c.add(panel52);

      panel53 = new JPanel();
      panel53.setSize(20, 15);
      panel53.setLocation(60, 107);
      panel53.setBorder(new SoftBevelBorder(1));
      panel53.setBackground(new Color(0,64,0 ));
      panel53.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel53;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel53);

      panel54 = new JPanel();
      panel54.setSize(20, 15);
      panel54.setLocation(85, 107);
      panel54.setBorder(new SoftBevelBorder(1));
      panel54.setBackground(new Color(0,64,64 ));
      panel54.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel54;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel54);

      panel55 = new JPanel();
      panel55.setSize(20, 15);
      panel55.setLocation(110, 107);
      panel55.setBorder(new SoftBevelBorder(1));
      panel55.setBackground(new Color(0,0,128 ));
      panel55.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel55;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
           }
      });
      c.add(panel55);

      panel56 = new JPanel();
      panel56.setSize(20, 15);
      panel56.setLocation(135, 107);
      panel56.setBorder(new SoftBevelBorder(1));
      panel56.setBackground(new Color(0,0,64 ));
      panel56.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel56;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel56);

      panel57 = new JPanel();
      panel57.setSize(20, 15);
      panel57.setLocation(160, 107);
      panel57.setBorder(new SoftBevelBorder(1));
      panel57.setBackground(new Color(64,0,64 ));
      panel57.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel57;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel57);

      panel58 = new JPanel();
      panel58.setSize(20, 15);
      panel58.setLocation(185,107);
      panel58.setBorder(new SoftBevelBorder(1));
      panel58.setBackground(new Color(64,0,128 ));
      panel58.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel58;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel58);

      // Bottom row, y=127; panel68 is white, the same color an untouched custom slot has.
      panel61= new JPanel();
      panel61.setSize(20, 15);
      panel61.setLocation(10, 127);
      panel61.setBorder(new SoftBevelBorder(1));
      panel61.setBackground(new Color(0,0,0 ));
      panel61.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
               killborder();
               selection_Panel=panel61;
               selection_Panel.setBorder(new EtchedBorder());
               _jcolorchooser.setColor(selection_Panel.getBackground());
               _selectedcolor =get_Color();
          }
      });
      c.add(panel61);

      panel62 = new JPanel();
      panel62.setSize(20, 15);
      panel62.setLocation(35, 127);
      panel62.setBorder(new SoftBevelBorder(1));
      panel62.setBackground(new Color(128,128,0 ));
      panel62.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel62;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
           }
      });
      c.add(panel62);

      panel63 = new JPanel();
      panel63.setSize(20, 15);
      panel63.setLocation(60, 127);
      panel63.setBorder(new SoftBevelBorder(1));
      panel63.setBackground(new Color(128,128,0 ));
      panel63.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel63;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
          }
      });
      c.add(panel63);

      panel64 = new JPanel();
      panel64.setSize(20, 15);
      panel64.setLocation(85, 127);
      panel64.setBorder(new SoftBevelBorder(1));
      panel64.setBackground(new Color(128,128,128 ));
      panel64.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel64;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
          }
      });
      c.add(panel64);

      panel65 = new JPanel();
      panel65.setSize(20, 15);
      panel65.setLocation(110, 127);
      panel65.setBorder(new SoftBevelBorder(1));
      panel65.setBackground(new Color(64,128,128 ));
      panel65.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel65;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel65);

      panel66 = new JPanel();
      panel66.setSize(20, 15);
      panel66.setLocation(135, 127);
      panel66.setBorder(new SoftBevelBorder(1));
      panel66.setBackground(new Color(192,192,192 ));
      panel66.addMouseListener(new MouseAdapter(){
          public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel66;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel66);

      panel67 = new JPanel();
      panel67.setSize(20, 15);
      panel67.setLocation(160, 127);
      panel67.setBorder(new SoftBevelBorder(1));
      panel67.setBackground(new Color(64,0,64 ));
      panel67.addMouseListener(new MouseAdapter(){
         public void mousePressed(MouseEvent ee){
                 killborder();
                 selection_Panel=panel67;
                 selection_Panel.setBorder(new EtchedBorder());
                 _jcolorchooser.setColor(selection_Panel.getBackground());
                 _selectedcolor =get_Color();
           }
      });
      c.add(panel67);

      panel68= new JPanel();
      panel68 .setSize(20, 15);
      panel68.setLocation(185, 127);
      panel68.setBorder(new SoftBevelBorder(1));
      panel68.setBackground(new Color(255,255,255 ));
      panel68.addMouseListener(new MouseAdapter(){
           public void mousePressed(MouseEvent ee){
                  killborder();
                  selection_Panel=panel68;
                  selection_Panel.setBorder(new EtchedBorder());
                  _jcolorchooser.setColor(selection_Panel.getBackground());
                  _selectedcolor =get_Color();
           }
      });
      c.add(panel68);
    }

    //kill panel border
    final void killborder(){
        // Null before the first swatch click, so there is no border to restore yet.
        if(selection_Panel  !=null){
            selection_Panel.setBorder(new SoftBevelBorder(1));
        }
     }

    public boolean get_AllowFullOpen() {
        return _isAllowFullOpen;
    }

    /**
     * Only toggles Definebutton and doesn't resize. RunDialog calls it before set_FullOpen because
     * set_FullOpen(true) disables the button again; the reverse order would leave the button
     * enabled while the dialog is expanded.
     */
    public void set_AllowFullOpen(boolean value) {
        _isAllowFullOpen = value;
        if (!_isAllowFullOpen) {
            Definebutton.setEnabled(false);
        } else {
            Definebutton.setEnabled(true);
        }
    }

    public boolean get_AnyColor() {
        return _disPlayAnyColor;
    }

    public void set_AnyColor(boolean value) {
        this._disPlayAnyColor = value;
    }

    /**
     * While save is true, this returns the chooser's current color rebuilt from RGB, so alpha is
     * dropped. Otherwise it returns the stored _selectedcolor. save stays true until the dialog is
     * next shown.
     */
    public color get_Color() {
        if (save == true) {
            Color c = _jcolorchooser.getColor();
            int r = c.getRed();
            int g = c.getGreen();
            int b = c.getBlue();
            return color.FromArgb(r, g, b);
        }
        return _selectedcolor;
    }

    /**
     * A non-empty color is stored and pushed into the chooser, which refreshes the fields and the
     * preview. An empty one only resets _selectedcolor to black and leaves the chooser where it
     * was. A null argument throws NullPointerException at get_IsEmpty.
     */
    public void set_Color(color c) {
        if (!c.get_IsEmpty()) {
            _selectedcolor = c;
            _jcolorchooser.setColor(c.Value);
        } else {
            _selectedcolor = color.get_Black();
        }
    }

    /**
     * Returns the stored array itself, not a copy. Changes a caller makes to it repaint nothing
     * until set_CustomColors or Cancel runs customColors again.
     */
    public int[] get_CustomColors() {
        return _customerArr;
    }

    /**
     * Keeps the caller's array reference and paints the custom slots from it at once. A null array
     * is accepted and paints nothing.
     */
    public void set_CustomColors(int[] arr) {
        _customerArr = arr;
        customColors(_customerArr);
    }
    /**
     * Unpacks red from bits 0 to 7, green from 8 to 15 and blue from 16 to 23. Shifts bind tighter
     * than &, and bits 24 to 31 are ignored. For example, 0x00FF8000 gives red 0, green 128, blue
     * 255, and 255 gives pure red.
     */
    private java.awt.Color composecolor(int output){
        int red = output >> 0 & 255;
        int green = output >> 8 & 255;
        int blue = output >> 16 & 255;
        return new java.awt.Color(red,green,blue);
    }
    
    /**
     * Converts every packed int to a Color and hands each 16-entry block to givecolor in turn, so
     * a later block overwrites an earlier one. For example, 20 entries make inc 2 and size 32: the
     * first block paints all 16 slots, and the second repaints panel71 to panel74 from entries 16
     * to 19 and skips the rest. Null or empty input gives inc 0 and paints nothing.
     */
    private void customColors(int[] arr){
        int colorcount = 0;
        if(arr !=null){
            colorcount = arr.length;
        }
        color_v = new Vector();
        for (int i =0;i<colorcount;i++){
             color_v.addElement(composecolor(arr[i]));
        }
        // Rounds colorcount/16 up: 5 entries give 0+1 = 1 block, 16 give exactly 1 and 17 give 2.
        int inc =colorcount/16;
        if((colorcount % 16) !=0){
          ++inc;
        }
        // pad the last block with nulls so givecolor skips missing entries
        color_v.setSize(inc * 16);
        int z=0;
        for(int j=0;j<inc;j++){
           givecolor(color_v,z);
            z=z+16;
        }
    }
     /**
      * Maps entries index to index+15 onto the slots in row-major order (panel71 to panel78, then
      * panel79 to panel86), which differs from panelcollection's column order. A null entry leaves
      * that slot's current color, so a list shorter than 16 changes only the first slots.
      */
     private void givecolor(Vector v,int index){
        if(v.elementAt(0+index)!=null){
            this.panel71.setBackground(((java.awt.Color)v.elementAt(0+index)));
        }
        if(v.elementAt(1+index)!=null){
            this.panel72.setBackground(((java.awt.Color)v.elementAt(1+index)));
        }
        if(v.elementAt(2+index)!=null){
            this.panel73.setBackground(((java.awt.Color)v.elementAt(2+index)));
        }
        if(v.elementAt(3+index)!=null){
            this.panel74.setBackground(((java.awt.Color)v.elementAt(3+index)));
        }
        if(v.elementAt(4+index)!=null){
            this.panel75.setBackground(((java.awt.Color)v.elementAt(4+index)));
        }
        if(v.elementAt(5+index)!=null){
            this.panel76.setBackground(((java.awt.Color)v.elementAt(5+index)));
        }
        if(v.elementAt(6+index)!=null){
            this.panel77.setBackground(((java.awt.Color)v.elementAt(6+index)));
        }
        if(v.elementAt(7+index)!=null){
            this.panel78.setBackground(((java.awt.Color)v.elementAt(7+index)));
        }
        if(v.elementAt(8+index)!=null){
            this.panel79.setBackground(((java.awt.Color)v.elementAt(8+index)));
        }
        if(v.elementAt(9+index)!=null){
            this.panel80.setBackground(((java.awt.Color)v.elementAt(9+index)));
        }
        if(v.elementAt(10+index)!=null){
            this.panel81.setBackground(((java.awt.Color)v.elementAt(10+index)));
        }
        if(v.elementAt(11+index)!=null){
            this.panel82.setBackground(((java.awt.Color)v.elementAt(11+index)));
        }
        if(v.elementAt(12+index)!=null){
            this.panel83.setBackground(((java.awt.Color)v.elementAt(12+index)));
        }
        if(v.elementAt(13+index)!=null){
            this.panel84.setBackground(((java.awt.Color)v.elementAt(13+index)));
        }
        if(v.elementAt(14+index)!=null){
            this.panel85.setBackground(((java.awt.Color)v.elementAt(14+index)));
        }
        if(v.elementAt(15+index)!=null){
            this.panel86.setBackground(((java.awt.Color)v.elementAt(15+index)));
        }
    }

     public boolean get_FullOpen()
    {
         return _isFullOpen;
    }

    /**
     * Resizes the dialog. At 215x329 only the swatches, custom slots and buttons show; 473x329
     * adds the chooser panel, the preview and the numeric fields. If full open is requested but
     * not allowed, the else-if is skipped and the last check keeps the width at 215, while
     * _isFullOpen still records true.
     */
    public void set_FullOpen(boolean value)
    {
        _isFullOpen = value;
        if (!_isFullOpen) {
            colordialog.setSize(215, 329);
        } else if (_isAllowFullOpen) {
            colordialog.setSize(473, 329);
            Definebutton.setEnabled(false);
        }
        if (!_isAllowFullOpen) {
            colordialog.setSize(215, 329);
        }
    }

     public boolean get_ShowHelp()
    {
         return _isShowHelp;
    }

    /**
     * Shows or hides the Help button to match the flag.
     */
    public void set_ShowHelp(boolean value)
    {
       
        _isShowHelp = value;
        helpbutton.setVisible(value);
    }

    public boolean get_SolidColorOnly()
    {
        return _isSolidColorOnly;
    }

    /**
     * Only stores the flag returned by get_SolidColorOnly.
     */
    public void set_SolidColorOnly(boolean value)
    {
        _isSolidColorOnly = value;
    }

    protected IntPtr get_Instance() {
        return null;
    }

    protected int get_Options() {
        return 0;
    }

    /**
     * set_AllowFullOpen(true) re-enables the Define button, and set_FullOpen(false) then collapses
     * the dialog. set_Color(black) also moves the chooser, which fires the listener. The custom
     * slots turn white, and the Add position returns to the first slot.
     */
    public void Reset() {
        set_AllowFullOpen(true);
        set_AnyColor(false);
        set_Color(color.get_Black());
        panelIndex = 0;
        set_CustomColors_reset();
        set_FullOpen(false);
        set_ShowHelp(false);
        set_SolidColorOnly(false);
    }
    public void Reset_close(){
    }

    /**
     * White matches the color intform gives each slot when it is created.
     */
    private void set_CustomColors_reset() {
        this.panel71.setBackground(Color.white);
        this.panel72.setBackground(Color.white);
        this.panel73.setBackground(Color.white);
        this.panel74.setBackground(Color.white);
        this.panel75.setBackground(Color.white);
        this.panel76.setBackground(Color.white);
        this.panel77.setBackground(Color.white);
        this.panel78.setBackground(Color.white);
        this.panel79.setBackground(Color.white);
        this.panel80.setBackground(Color.white);
        this.panel81.setBackground(Color.white);
        this.panel82.setBackground(Color.white);
        this.panel83.setBackground(Color.white);
        this.panel84.setBackground(Color.white);
        this.panel85.setBackground(Color.white);
        this.panel86.setBackground(Color.white);
    }
    
    /**
     * RunDialog takes this snapshot before each show. panelIndex goes to save_p and the 16 slot
     * colors go to save_color in panelcollection order, giving renewcolor what it needs to undo a
     * cancelled session.
     */
    private void save_color(){
        save_p=panelIndex; //save custom color panel index
        save_color =new Vector();
        for (int i = 0; i<panelcollection.size(); i++) {
            save_color.addElement(((JPanel) panelcollection.elementAt(i)).getBackground());
        }
    }

    /**
     * Reads save_color by position, so entry k must be panelcollection's k-th slot: 0 is panel71,
     * 1 is panel79, 2 is panel72 and so on. Cancel calls it after RunDialog has filled the
     * snapshot.
     */
    final void renewcolor(){
           panelIndex =save_p; // restore custom color panel index
           panel71.setBackground((java.awt.Color)save_color.elementAt(0));
           panel79.setBackground((java.awt.Color)save_color.elementAt(1));
           panel72.setBackground((java.awt.Color)save_color.elementAt(2));
           panel80.setBackground((java.awt.Color)save_color.elementAt(3));
           panel73.setBackground((java.awt.Color)save_color.elementAt(4));
           panel81.setBackground((java.awt.Color)save_color.elementAt(5));
           panel74.setBackground((java.awt.Color)save_color.elementAt(6));
           panel82.setBackground((java.awt.Color)save_color.elementAt(7));
           panel75.setBackground((java.awt.Color)save_color.elementAt(8));
           panel83.setBackground((java.awt.Color)save_color.elementAt(9));
           panel76.setBackground((java.awt.Color)save_color.elementAt(10));
           panel84.setBackground((java.awt.Color)save_color.elementAt(11));
           panel77.setBackground((java.awt.Color)save_color.elementAt(12));
           panel85.setBackground((java.awt.Color)save_color.elementAt(13));
           panel78.setBackground((java.awt.Color)save_color.elementAt(14));
           panel86.setBackground((java.awt.Color)save_color.elementAt(15));
    }

    /**
     * If the previous session ended with OK, save is still true, so get_Color copies the chooser's
     * color into _selectedcolor and it survives a later Cancel. Clearing save before the blocking
     * show means only OK can make this return true; Cancel and closing the window both return
     * false.
     */
    protected boolean RunDialog(IntPtr hwndOwner) {
        // Re-applies the three layout properties so the widgets match the flags, in the order
        // set_AllowFullOpen then set_FullOpen.
        set_AllowFullOpen((get_AllowFullOpen()));
        set_FullOpen(get_FullOpen());
        set_ShowHelp(get_ShowHelp());
        save_color();
        _selectedcolor = get_Color();
        save = false;
        // Blocks because the dialog is modal, and returns once OK, Cancel or closing the window
        // hides it.
        colordialog.show();
        if (save == true) {
            return true;
        }
        return false;

    }

    /**
     * Reports the chooser color only while save is true; otherwise it reports black, not
     * _selectedcolor.
     */
    public String ToString() {
        Color select;
        if (save == true) {
            select = _jcolorchooser.getColor();
        } else {
            select = Color.black;
        }
        color selectcolor = color.FromArgb(select.getRed(), select.getGreen(), select.getBlue());
        String line = "System.Windows.Forms.ColorDialog,  Color: ".concat(String.valueOf(String.valueOf(selectcolor.ToString())));
        return line;
    }

    interface ColorDialogMarker {
    }

    /**
     * type names the field being committed. That field's value comes from the captured htext,
     * stext or ltext, and the other two come from the fields. Hue is divided by 359 and the others
     * by 100, matching the listener's scaling. Blue shows as 239, 100, 100; committing that gives
     * hue 0.6657, and getHSBColor returns (0,1,255) because of the truncation. Text that isn't an
     * integer makes new Integer throw NumberFormatException before the chooser changes.
     */
    final void hsl_calculate(String type, String text) {
        float hue = 0.0F;
        float sat = 0.0F;
        float lum = 0.0F;
        if (type.equals("htext")) {
            hue = new Integer(htext).floatValue() / 359;
            sat = new Integer(stextfield.getText()).floatValue() / 100;
            lum = new Integer(ltextfield.getText()).floatValue() / 100;
        }
        if (type.equals("stext")) {
            hue = new Integer(htextfield.getText()).floatValue() / 359;
            sat = new Integer(stext).floatValue() / 100;
            lum = new Integer(ltextfield.getText()).floatValue() / 100;
        }

        if (type.equals("ltext")) {
            hue = new Integer(htextfield.getText()).floatValue() / 359;
            sat = new Integer(stextfield.getText()).floatValue() / 100;
            lum = new Integer(ltext).floatValue() / 100;
        }

        // getHSBColor keeps only the fractional part of hue, so typing 359 gives 1.0, which wraps
        // to the same red as 0.
        Color picked = Color.getHSBColor(hue, sat, lum);
        // Clearing switchhsl before the update stops the listener from rewriting the values just
        // typed. switchrgb was cleared when the field gained focus, so neither group changes, and
        // switchhsl stays off until an HSL field gains focus again.
        switchhsl = false;
        _jcolorchooser.getSelectionModel().setSelectedColor(picked);
    }

    /**
     * Same pattern for Red, Green and Blue, parsed as ints without scaling. new Color rejects any
     * value outside 0 to 255, so 300 throws IllegalArgumentException and the chooser keeps its
     * color.
     */
    final void rgb_calculate(String type, String text) {
        int red = 0;
        int green = 0;
        int blue = 0;
        if (type.equals("rtext")) {
            red = new Integer(rtext).intValue();
            green = new Integer(gtextfield.getText()).intValue();
            blue = new Integer(btextfield.getText()).intValue();
        }

        if (type.equals("gtext")) {
            red = new Integer(rtextfield.getText()).intValue();
            green = new Integer(gtext).intValue();
            blue = new Integer(btextfield.getText()).intValue();
        }

        if (type.equals("btext")) {
            red = new Integer(rtextfield.getText()).intValue();
            green = new Integer(gtextfield.getText()).intValue();
            blue = new Integer(btext).intValue();
        }

        Color picked = new Color(red, green, blue);
        // Cleared before the update for the same reason as in hsl_calculate: the listener then
        // leaves the typed RGB values as entered.
        switchrgb = false;
        _jcolorchooser.getSelectionModel().setSelectedColor(picked);
    }

    /**
     * Turns empty HSL fields into 0 so that the fields hsl_calculate reads can be parsed. Text
     * made only of spaces isn't empty and still fails to parse.
     */
    final void focus_hsl() {
        if (htextfield.getText().length() == 0) {
            htextfield.setText("0");
        }
        if (stextfield.getText().length() == 0) {
            stextfield.setText("0");
        }
        if (ltextfield.getText().length() == 0) {
            ltextfield.setText("0");
        }
    }

    /**
     * Same rule for the RGB fields before rgb_calculate reads them.
     */
    final void focus_rgb() {
        if (rtextfield.getText().length() == 0) {
            rtextfield.setText("0");
        }
        if (gtextfield.getText().length() == 0) {
            gtextfield.setText("0");
        }
        if (btextfield.getText().length() == 0) {
            btextfield.setText("0");
        }
    }

//previewpanel
private class previerwpanel extends JPanel {
       /**
        * Fills its whole area with the foreground color, which the chooser's UI sets to each new
        * selection.
        */
       public void paintComponent(Graphics g) {
      Dimension size = getSize();
      g.setColor(getForeground());
      g.fillRect(0, 0, size.width, size.height);
   }
}

}
