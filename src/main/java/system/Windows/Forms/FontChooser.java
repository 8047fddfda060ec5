/*
 * A modal Swing dialog that lets the user pick a font family, style and size, toggle effects and
 * choose a color, with a live preview. jbInit builds a fixed-position layout and wires the three
 * lists, and each list change writes into the shared SimpleAttributeSet `attributes`;
 * updatePreviewLabel then rebuilds the sample label's font from it. Callers set the show flags,
 * size bounds, font and color through setters, then call BeforeShow, which applies those settings
 * to the widgets before the dialog is displayed. OK validates the typed fields, copies the
 * preview's font and foreground into newFont and newColor, hides the dialog and records the
 * result; Cancel only hides and records the result. The choice is read back through get_Font,
 * get_Color and GetDialogResult.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import system.Drawing.FontStyle;
import system.Drawing.GraphicsUnit;
import system.Drawing.color;
import system.Drawing.font;

/**
 * The raw JList, DefaultListModel and JComboBox types used below would otherwise raise unchecked
 * warnings.
 */
@SuppressWarnings("unchecked")
class FontChooser extends JDialog{
    public static final String AN_iNET="system.windows.forms";
    protected static final Object EventApply=new Object();

    private TitledBorder titledBorder1;
    private javax.swing.border.TitledBorder titledBorder2;

    private JLabel fontName_label = new JLabel();
    private JTextField fontName_text = new JTextField();
    private JScrollPane fontName_panel = new JScrollPane();
    /**
     * Holds the installed family names and serves as the lookup for both set_Font and the OK-time
     * name check.
     */
    private DefaultListModel  listModel = new DefaultListModel();
    private JList  fontName_list;
    private JLabel fontStyle_label = new JLabel();
    private JTextField Style_text = new JTextField();
    private JScrollPane fontStyle_panel = new JScrollPane();
    /**
     * BeforeShow relies on this order when it maps AWT style codes to a list index, so reordering
     * these entries changes which style gets selected.
     */
    private String[] fontStyle=new String[]{"Regular", "Italic", "Bold", "Bold Italic"};
    private DefaultListModel styleListModel= new DefaultListModel();
    private JList fontStyle_list;
    private JLabel size_label = new JLabel();
    private JTextField size_text = new JTextField();
    private JScrollPane fontSize_panel = new JScrollPane();
    /**
     * Parallel to fontSize_int: SetSizeArrange compares the int at index i and adds the string at
     * the same index, so both arrays must stay the same length and in the same ascending order.
     */
    private String[] fontSize=new String[]{"8","9","10","11","12","14","16","18","20","22","24","26","28","36","48","72"};

    private int[] fontSize_int=new int[]{8,9,10,11,12,14,16,18,20,22,24,26,28,36,48,72};

    private DefaultListModel sizeListModel= new DefaultListModel();
    private JList fontSize_list;
    private JButton ok_button = new JButton();
    private JButton Cancel_button = new JButton();
    JButton Apply_button = new JButton();
    JButton Help_button = new JButton();
    private JPanel Effects_panel = new JPanel();
    private JCheckBox Strikeout_chb = new JCheckBox();
    private JCheckBox Underline_chb = new JCheckBox();
    private JLabel color_label = new JLabel();

    /**
     * Each Item pairs a color value with a display name; ColorRenderer draws the entries, and
     * color_combox_actionPerformed reads the value back through getColor.
     */
    private JComboBox color_combox=new JComboBox(new Object[]{
		    new Item(new Object[]{color.get_Black().Value,"Black"}),
		    new Item(new Object[]{color.get_Maroon().Value,"Maroon"}),
		    new Item(new Object[]{color.get_Green().Value,"Green "}), 
		    new Item(new Object[]{color.get_Olive().Value,"Olive "}),
		    new Item(new Object[]{color.get_Navy().Value,"Navy  "}),
		    new Item(new Object[]{color.get_Purple().Value,"Purple"}),
		    new Item(new Object[]{color.get_Teal().Value,"Teal "}),
		    new Item(new Object[]{color.get_Gray().Value,"Gray"}),
		    new Item(new Object[]{color.get_Silver().Value,"Sliver"}),
		    new Item(new Object[]{color.get_Red().Value,"Red"}),
		    new Item(new Object[]{color.get_Lime().Value,"Lime  "}),
		    new Item(new Object[]{color.get_Yellow().Value,"Yellow"}),
		    new Item(new Object[]{color.get_Blue().Value,"Blue"}),
		    new Item(new Object[]{color.get_Fuchsia().Value,"Fuchsia"}),
		    new Item(new Object[]{color.get_Aqua().Value,"Aqua  "}),
		    new Item(new Object[]{color.get_White().Value,"White"})
    });

    private JPanel Sample_panel1 = new JPanel();
    private EffectLabel Sample_label = new EffectLabel();
    private JLabel script_label = new JLabel();
    private JComboBox jComboBox1 = new JComboBox();
    /**
     * Tracks the family, size, bold and italic values picked in the lists; updatePreviewLabel is
     * where these turn into an actual preview font.
     */
    private SimpleAttributeSet attributes = new SimpleAttributeSet();
    JPopupMenu popup = new JPopupMenu();
    font f =new font("Microsoft Sans Serif",(float)8.25,FontStyle.Regular,GraphicsUnit.Point,(byte)0x86);
    /**
     * Starts as the peer AWT font of the default font object, so get_Font returns a usable value
     * even if set_Font is never called.
     */
    private java.awt.Font newFont = f.peer;
    private Color newColor = Color.black;
    /**
     * Stays null until OK or Cancel is pressed.
     */
    private DialogResult result;

    /**
     * The fixed 438x344 size matches the absolute bounds set in jbInit; if jbInit throws, the
     * trace is printed and the dialog is still constructed.
     */
    public FontChooser(Frame parent){
        super(parent,"Font",true);
        setSize(438,344);
        color_combox.setRenderer(new ColorRenderer());
        try{
            jbInit();
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The show flags only take effect when BeforeShow runs, so set them before calling it.
     */
    private boolean _showApply=false;
    public boolean get_ShowApply(){
        return _showApply;
    }
    public void set_ShowApply(boolean show){
        _showApply=show;
    }

    private boolean _showHelp=false;
    public boolean get_ShowHelp(){
        return _showHelp;
    }
    public void set_ShowHelp(boolean show){
        _showHelp=show;
    }

    private boolean _showColor=false;
    public boolean get_ShowColor(){
        return _showColor;
    }
    public void set_ShowColor(boolean show){
        _showColor=show;
    }

    private boolean _showEffects=true;
    public boolean get_ShowEffects(){
        return _showEffects;
    }
    public void set_ShowEffects(boolean show){
        _showEffects=show;
    }

    public DialogResult GetDialogResult(){
	    return result;
    }
	
    public java.awt.Font get_Font(){
	    return newFont;
    }
    /**
     * Falls back to the default family, keeping the style and size, when the font's name is not
     * among the installed families. For example, a bold 14-point font whose name is not installed
     * becomes the default family, bold, 14.
     */
    public void set_Font(java.awt.Font f){
	    newFont=f;
	    String Name=f.getName();
	    if(!listModel.contains(Name)){
		    newFont=new java.awt.Font("Microsoft Sans Serif",f.getStyle(),f.getSize());
	    }
    }

    private boolean m_FontMustExists=false;
    public boolean get_FontMustExists(){
	    return m_FontMustExists;
    }
    public void set_FontMustExists(boolean fontMustExists){
	    m_FontMustExists = fontMustExists;
    }

    /**
     * Zero means no upper bound, both here and in the OK-time size check.
     */
    private int m_MaxSize=0;
    public void set_MaxSize(int maxSize){
        m_MaxSize = maxSize;
    }
    private int m_MinSize=0;
    public void set_MinSize(int minSize){
        m_MinSize= minSize;
    }
    /**
     * Rebuilds the size list from the bounds and seeds size_text. Traces: (0,0) lists all 16 sizes
     * with text 8; (10,0) lists 10 through 72 with text 10; (0,5) leaves the list empty with text
     * 5; (10,20) lists 10, 11, 12, 14, 16, 18, 20 with text 10.
     */
    private void SetSizeArrange(int min,int max){
	sizeListModel.removeAllElements();

        // With no upper bound, a minimum of 8 or less keeps the full list; a larger minimum drops
        // every preset below it.
        if(max==0){
            if(min==0||min<=8){
		    size_text.setText(fontSize[0]);
            	for(int i=0;i<fontSize.length;i++)
            		sizeListModel.addElement(fontSize[i]);
		   return;
            }
	    size_text.setText(Integer.toString(min));
        	for(int i=0;i<fontSize_int.length;i++){
        		if(fontSize_int[i]>=min){
        			sizeListModel.addElement(fontSize[i]);
        		}
        	}
        }
        // A maximum below the smallest preset leaves the list empty and shows only the maximum as
        // text; a negative maximum adds nothing and leaves the text unchanged.
        if(max>0&&max<8){
        	size_text.setText(Integer.toString(max));
        }
	if(max>=8){
		if(min<=8){
			size_text.setText(fontSize[0]);
        		// Stops at the first preset above max, which works only because the presets are in
        		// ascending order.
        		for(int i=0;i<fontSize_int.length&&fontSize_int[i]<=max;i++){
				sizeListModel.addElement(fontSize[i]);
			}
		}else{
			size_text.setText(Integer.toString(min));
			for(int i=0;i<fontSize_int.length;i++){
				if(fontSize_int[i]>=min&&fontSize_int[i]<=max){
					sizeListModel.addElement(fontSize[i]);
				}
			}
		}
	}
    }
    
     public Color get_Color(){
         return newColor;
     }
     public void set_Color(Color co){
         newColor=co;
     }

    /**
     * Must run after the setters and before the dialog is shown. BeforeShow later sets size_text
     * to newFont's size, overwriting the text SetSizeArrange seeded.
     */
    void BeforeShow(){
         Sample_label.setForeground(newColor);
         SetSizeArrange(m_MinSize,m_MaxSize);
         Effects_panel.setVisible(_showEffects);
         color_combox.setVisible(_showColor);
         Help_button.setVisible(_showHelp);
         Apply_button.setVisible(_showApply);
         // Seeds attributes before the list selections below fire their listeners, so the preview
         // those listeners rebuild uses newFont's family and size.
         StyleConstants.setFontFamily(attributes,newFont.getFamily());
         StyleConstants.setFontSize(attributes,newFont.getSize());
         // Font.ITALIC and Font.BOLD are swapped relative to the style list order
         int index=newFont.getStyle();
         // Font.BOLD is 1 and Font.ITALIC is 2, so for example an italic font (2) selects index 1,
         // "Italic"; plain (0) and bold-italic (3) already match their positions.
         if(index==2) index=1;
         else if(index==1) index=2;
         // Changing the selection fires fontStyle_list_valueChanged, which updates bold and italic
         // in attributes and rebuilds the preview.
         fontStyle_list.setSelectedIndex(index);
         fontName_list.setSelectedValue(newFont.getFamily(),true);
         fontName_text.setText(newFont.getFamily());
         fontName_text.grabFocus();
         fontName_text.selectAll();
         // The preview starts from newFont directly. The attributes set starts with its family and
         // size and then follows list selections.
         Sample_label.setFont(newFont);
         String size=Integer.toString(newFont.getSize());
         size_text.setText(size);
	 // A size outside the filtered list, or a non-preset size such as 13, still appears in the
	 // text field but leaves the list selection unchanged.
	 if(sizeListModel.contains(size))
         	fontSize_list.setSelectedValue(size, true);
         Sample_label.repaint();
    }


    private void jbInit() throws Exception{
        setResizable(false);
        // The null layout means every component relies on the absolute bounds set below.
        getContentPane().setLayout(null);
        titledBorder1 = new TitledBorder("");
        titledBorder1.setBorder(BorderFactory.createEtchedBorder());
        titledBorder2 = new javax.swing.border.TitledBorder("");
        fontName_label.setFont(new java.awt.Font("Dialog", 0, 11));
        fontName_label.setToolTipText("\"The Font Name\"");
        fontName_label.setText("Font:");
        fontName_label.setBounds(new Rectangle(10, 10, 57, 16));
        fontName_text.setBounds(new Rectangle(10, 27, 148, 22));
        fontName_panel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        fontName_panel.setFont(new java.awt.Font("Dialog", 0, 11));
        fontName_panel.setAutoscrolls(true);
        fontName_panel.setBorder(BorderFactory.createLoweredBevelBorder());
        fontName_panel.setBounds(new Rectangle(10, 50, 148, 88));
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        String fontNames[] = ge.getAvailableFontFamilyNames();
        // Empty family names are skipped so they never show up as blank rows.
        for(int i=0; i<fontNames.length; i++){
            if ( !fontNames[i].equals("") )
                listModel.addElement( fontNames[i] );
        }
        fontName_list = new JList(listModel);
        fontName_list.setFont(new java.awt.Font("SansSerif", 0, 12));
        fontName_list.setFixedCellHeight(12);
        fontName_list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        fontName_list.setVisibleRowCount(7);
        // Index 8 is selected first as a fallback, and the by-name selection moves it when that
        // family is present.
        fontName_list.setSelectedIndex(8);
        fontName_list.setSelectedValue(new String("Microsoft Sans Serif"),true);
        fontName_text.setText((String)fontName_list.getSelectedValue());
        fontName_text.selectAll();
        int pos=fontName_list.getSelectedIndex();
        // Scrolls by one row height per index past the selection; for example, position 20 with
        // 12-pixel rows gives 252 pixels.
        int _height= (pos+1)*fontName_list.getFixedCellHeight();
        fontName_panel.getVerticalScrollBar().setValue(_height);
        fontName_panel.getVerticalScrollBar().getValue();
	// Registered only after the initial selection so that setup does not trigger a preview
	// rebuild; the style and size listeners below are added after their initial selections for the
	// same reason.
	fontName_list.addListSelectionListener(new javax.swing.event.ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e){
			fontName_list_valueChanged(e);
		}
	});
	JMenuItem item1=new JMenuItem("What's This?");
	item1.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
		}
	});
        // The popup is offered only when the platform reports a popup trigger on mouse release
        // over the font label.
        fontName_label.addMouseListener(new MouseAdapter(){
            public void mouseReleased(MouseEvent e){
                if(e.isPopupTrigger()){
                    popup.show(e.getComponent(),e.getX(),e.getY());
                }
            }
        });
	popup.setSize(20,20);
        Help_button.setBounds(new Rectangle(350, 108, 71, 22));
	Help_button.setFont(new java.awt.Font("SansSerif", 0, 11));
    	Help_button.setText("Help");
	popup.add(item1);
    	fontStyle_label.setFont(new java.awt.Font("Dialog", 0, 11));
    	fontStyle_label.setText("Font Style:");
    	fontStyle_label.setBounds(new Rectangle(165, 9, 63, 18));
    	Style_text.setText(" Regular");
    	Style_text.setBounds(new Rectangle(165, 27, 113, 22));
    	for(int i=0; i<fontStyle.length; i++)
    		styleListModel.addElement(fontStyle[i]);
    	fontStyle_list = new JList(styleListModel);
    	fontStyle_list.setFont(new java.awt.Font("SansSerif", 0, 12));
    	fontStyle_panel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    	fontStyle_panel.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    	fontStyle_panel.setBorder(BorderFactory.createLoweredBevelBorder());
    	fontStyle_panel.setBounds(new Rectangle(165, 50, 113, 88));
    	fontStyle_list.setFixedCellHeight(12);
    	fontStyle_list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    	fontStyle_list.setSelectedIndex(0);
    	Style_text.setText((String)fontStyle_list.getSelectedValue());
    	fontStyle_list.addListSelectionListener(new javax.swing.event.ListSelectionListener(){
    		public void valueChanged(ListSelectionEvent e){
    			fontStyle_list_valueChanged(e);
    		}
    	});
    	size_label.setFont(new java.awt.Font("Dialog", 0, 11));
    	size_label.setText("Size:");
    	size_label.setBounds(new Rectangle(286, 9, 41, 18));
    	size_text.setBounds(new Rectangle(286, 27, 55, 22));
        for(int i=0; i<fontSize.length; i++)
            sizeListModel.addElement(fontSize[i]);
    	fontSize_list = new JList(sizeListModel);
        fontSize_list.setSelectedIndex(0);
    	fontSize_list.setFont(new java.awt.Font("SansSerif", 0, 12));
    	fontSize_panel.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    	fontSize_panel.setAutoscrolls(true);
    	fontSize_panel.setBorder(BorderFactory.createLoweredBevelBorder());
    	fontSize_panel.setBounds(new Rectangle(286, 50, 55, 88));
    	fontSize_list.setFixedCellHeight(12);
    	fontSize_list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    	fontSize_list.setVisibleRowCount(7);
    	fontSize_list.setSelectedIndex(0);
    	fontSize_list.addListSelectionListener(new javax.swing.event.ListSelectionListener(){
    		public void valueChanged(ListSelectionEvent e){
    			fontSize_list_valueChanged(e);
    		}
    	});
        ok_button.setFont(new java.awt.Font("SansSerif", 0, 12));
        ok_button.setText("Ok");
        ok_button.setBounds(new Rectangle(350, 27, 71, 22));
	// Pressing Enter anywhere in the dialog activates OK and its validation.
	getRootPane().setDefaultButton(ok_button);
        ok_button.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		ok_button_actionPerformed(e);
        	}
        });
        Cancel_button.setFont(new java.awt.Font("SansSerif", 0, 11));
        Cancel_button.setText("Cancel");
        Cancel_button.setMargin(new Insets(5, 5, 5, 5));
        Cancel_button.setBounds(new Rectangle(350, 54, 71, 22));
        Cancel_button.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		Cancel_button_actionPerformed(e);
        	}
        });
        // Uses the flag defaults at build time; BeforeShow re-applies the flags as the caller set
        // them.
        Apply_button.setVisible(get_ShowApply());
	Apply_button.setFont(new java.awt.Font("SansSerif", 0, 11));
        Apply_button.setText("Apply");
        Apply_button.setBounds(new Rectangle(350, 81, 71, 22));
		// Effects_panel also holds the color label and combo box, so hiding it hides the color
		// controls as well.
		Effects_panel.setVisible(get_ShowEffects());
        Effects_panel.setBounds(new Rectangle(10, 156, 152, 123));
        
        Effects_panel.setFont(new java.awt.Font("Serif", 0, 11));
        Effects_panel.setBorder(BorderFactory.createTitledBorder("Effects"));
        Effects_panel.setLayout(null);
        Strikeout_chb.setFont(new java.awt.Font("Dialog", 0, 11));
        Strikeout_chb.setText("Strikeout");
        Strikeout_chb.setBounds(new Rectangle(10, 19, 90, 26));
        Strikeout_chb.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		Strikeout_chb_actionPerformed(e);
        	}
        });
        Underline_chb.setFont(new java.awt.Font("Dialog", 0, 11));
        Underline_chb.setText("Underline");
        Underline_chb.setBounds(new Rectangle(10, 43, 90, 21));
        Underline_chb.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		Underline_chb_actionPerformed(e);
        	}
        });
        color_label.setVisible(get_ShowColor());
        color_label.setFont(new java.awt.Font("SansSerif", 0, 12));
        color_label.setText("Color:");
        color_label.setBounds(new Rectangle(10, 64, 41, 17));
        color_combox.setVisible(get_ShowColor());
        color_combox.setFont(new java.awt.Font("SansSerif", 0, 11));
        color_combox.setBounds(new Rectangle(10, 80, 126, 22));
        color_combox.addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		color_combox_actionPerformed(e);
        	}
        });
        Sample_panel1.setLayout(null);
        Sample_panel1.setBorder(BorderFactory.createTitledBorder("Sample"));
        Sample_panel1.setFont(new java.awt.Font("Serif", 0, 11));
        Sample_panel1.setBounds(new Rectangle(165, 156, 179, 77));
        Sample_label.setBorder(BorderFactory.createLoweredBevelBorder());
        Sample_label.setHorizontalAlignment(SwingConstants.CENTER);
        Sample_label.setText("AaBbYyZz");
        Sample_label.setBounds(new Rectangle(14, 22, 150, 41));
        script_label.setFont(new java.awt.Font("Dialog", 0, 11));
        script_label.setText("Script:");
        script_label.setBounds(new Rectangle(168, 236, 41, 18));
        jComboBox1.setBounds(new Rectangle(167, 255, 175, 22));
        // The null constraint goes with the null layout; placement comes from each component's
        // bounds.
        getContentPane().add(fontName_label, null);
        getContentPane().add(fontName_text, null);
        getContentPane().add(Effects_panel, null);
        Effects_panel.add(Strikeout_chb, null);
        getContentPane().add(fontStyle_label, null);
        getContentPane().add(Style_text, null);
        getContentPane().add(Sample_panel1, null);
        Sample_panel1.add(Sample_label, null);
        getContentPane().add(size_label, null);
        getContentPane().add(size_text, null);
        getContentPane().add(ok_button, null);
        getContentPane().add(script_label, null);
        getContentPane().add(jComboBox1, null);
        getContentPane().add(fontName_panel, null);
        fontName_panel.getViewport().add(fontName_list, null);
        getContentPane().add(fontSize_panel, null);
        fontSize_panel.getViewport().add(fontSize_list, null);
        getContentPane().add(fontStyle_panel, null);
        getContentPane().add(Help_button, null);
        getContentPane().add(Apply_button, null);
        getContentPane().add(Cancel_button, null);
        fontStyle_panel.getViewport().add(fontStyle_list, null);
        Effects_panel.add(Underline_chb, null);
        Effects_panel.add(color_label, null);
        Effects_panel.add(color_combox, null);
	}

    /**
     * Runs for every selection event, including intermediate ones while the list is being dragged.
     * It mirrors the name into the text field and writes the family only when it differs.
     */
    void fontName_list_valueChanged(ListSelectionEvent e){
    	String name=(String)fontName_list.getSelectedValue();
    	fontName_text.setText(name);
    	fontName_text.grabFocus();
    	fontName_text.selectAll();
        if(!StyleConstants.getFontFamily(attributes).equals(name))
            StyleConstants.setFontFamily(attributes,name);
        updatePreviewLabel();
    }

    void fontStyle_list_valueChanged(ListSelectionEvent e){
    	String style=(String)fontStyle_list.getSelectedValue();
    	Style_text.setText(style);
    	Style_text.grabFocus();
    	Style_text.selectAll();
        // The four checks together cover every entry in the style list; a value matching none of
        // them would leave bold and italic unchanged.
        if(style.equals("Regular")){
            StyleConstants.setItalic(attributes,false);
            StyleConstants.setBold(attributes,false);
        }
        if(style.equals("Italic")){
            StyleConstants.setItalic(attributes,true);
            StyleConstants.setBold(attributes,false);
        }
        if(style.equals("Bold")){
            StyleConstants.setBold(attributes,true);
            StyleConstants.setItalic(attributes,false);
        }
        if(style.equals("Bold Italic")){
            StyleConstants.setItalic(attributes,true);
            StyleConstants.setBold(attributes,true);
        }
    	updatePreviewLabel();
    }

    /**
     * If the selection is not a number, or is cleared so parsing fails, the preview is left
     * unchanged, but the text field is still updated.
     */
    void fontSize_list_valueChanged(ListSelectionEvent e){
    	String sizename=(String)fontSize_list.getSelectedValue();
    	try{
    		int size = Integer.parseInt(sizename);
            StyleConstants.setFontSize(attributes,size);
	    	updatePreviewLabel();
    	}catch(Exception e1){
    	}
	    size_text.setText(sizename);
	    size_text.grabFocus();
	    size_text.selectAll();
    }

    /**
     * The name and style are checked only when FontMustExists is set, while the size is always
     * checked. The typed text is only validated, and the accepted font is whatever the preview
     * currently shows.
     */
    void ok_button_actionPerformed(ActionEvent e){
	    if(get_FontMustExists()){
		    String fontName=fontName_text.getText();
		    if(!listModel.contains(fontName)){
			    String line1="There is no font with that name";
			    String line2="Choose a font from the list of font.";
                String [] fontNameInfo={line1,line2};
			    FontMustExistsPrompt(fontNameInfo);
			    return;
		    }
		    String fontStyle=Style_text.getText();
		    if(!styleListModel.contains(fontStyle)){
			    String line1="This font is not available in that style";
			    String line2="Choose a style from the list of styles";
                String [] fontStyleInfo={line1,line2};
			    FontMustExistsPrompt(fontStyleInfo);
			    return;
		    }
	    }
	    String sizeValue=size_text.getText();
	    try{
		    int i=Integer.parseInt(sizeValue);
		    String min=Integer.toString(m_MinSize);
		    String max=Integer.toString(m_MaxSize);
	            // With no upper bound, the message shows Integer.MAX_VALUE as the limit.
	            if(m_MaxSize==0) max="2147483647";
	    	    String line=String.valueOf("Size must between "+min+" and "+max+" points");
		    String[] sizeoverflowInfo={line};
		    // For example, with a minimum of 10 and no maximum, a typed 9 shows "Size must between
		    // 10 and 2147483647 points", while non-numeric text goes to the catch branch instead.
		    if((m_MaxSize!=0&&(i>m_MaxSize))||(i<m_MinSize)){
		    	FontMustExistsPrompt(sizeoverflowInfo);
		    	return;
		    }
	    }catch(Exception ex){
		    String line1="Size must be a number! ";
		    String[] fontSizeInfo={line1};
		    FontMustExistsPrompt(fontSizeInfo);
		    return;
	    }
		// The preview label's font and foreground become the dialog's result values.
		newFont=Sample_label.getFont();
		newColor=Sample_label.getForeground();
		this.setVisible(false);
		result=DialogResult.OK;
    }

    /**
     * Leaves newFont unchanged and only records the Cancel result.
     */
    void Cancel_button_actionPerformed(ActionEvent e){
        this.setVisible(false);
        result=DialogResult.Cancel;
    }
    /**
     * Copies the preview into the result values without hiding the dialog or setting the result.
     */
    void Apply_actionPerformed(ActionEvent e){
	    newFont=Sample_label.getFont();
	    newColor=Sample_label.getForeground();
    }

    /**
     * EffectLabel stores the flag, and the repaint is what makes the preview reflect it.
     */
    void Strikeout_chb_actionPerformed(ActionEvent e){
        if(Strikeout_chb.isSelected()){
        	Sample_label.set_Strikethrough(true);
        }else{
        	Sample_label.set_Strikethrough(false);
        }
    	Sample_label.repaint();
    }
    void Underline_chb_actionPerformed(ActionEvent e){
        if(Underline_chb.isSelected()){
        	Sample_label.set_UnderLine(true);
        }else{
        	Sample_label.set_UnderLine(false);
        }
    	Sample_label.repaint();
    }
    
    void color_combox_actionPerformed(ActionEvent e){
	    Item colorItem=(Item)color_combox.getSelectedItem();
	    Sample_label.setForeground(colorItem.getColor());
	    // Unlike the font, which is taken from the preview only on OK or Apply, the color is
	    // written to newColor as soon as it is picked.
	    newColor=colorItem.getColor();
    }

    /**
     * Reads all four values from attributes and sums the style flags, so bold plus italic gives 1
     * + 2 = 3, which is Font.BOLD | Font.ITALIC.
     */
    void updatePreviewLabel(){
            String name = StyleConstants.getFontFamily(attributes);
            boolean bold = StyleConstants.isBold(attributes);
            boolean ital = StyleConstants.isItalic(attributes);
            int size = StyleConstants.getFontSize(attributes);
            Font f=new Font(name,(bold?Font.BOLD:0)+(ital?Font.ITALIC:0),size);
            Sample_label.setFont(f);
        }
	void this_keyPressed(KeyEvent e){
		// Mnemonics are assigned only when this particular control character arrives.
		if(e.getKeyChar()=='\u0012'){
			fontName_label.setDisplayedMnemonic('f');
			fontStyle_label.setDisplayedMnemonic('y');
			size_label.setDisplayedMnemonic('s');
			Underline_chb.setMnemonic('u');
			Strikeout_chb.setMnemonic('k');
			script_label.setDisplayedMnemonic('i');
		}
	}
     /**
      * Each string in info is shown as its own line, with a single button; the dialog's return
      * value is ignored.
      */
     private void FontMustExistsPrompt(String[] info){
		JOptionPane.showConfirmDialog(this,info,"Font",JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE);
    }
    }
