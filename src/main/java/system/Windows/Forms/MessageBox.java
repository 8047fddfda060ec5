package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import system.ArgumentOutOfRangeException;
import system.Int32;
import system.NullReferenceException;
import system.Objectpeer;
import system.array;

import utils.sysinfo;

/**
 * Displays a message box with specified text.
 */
public class MessageBox extends Objectpeer{

    public static final String AN_iNET = "system.windows.forms";

    /**
     * Use the system look and feel.
    **/
    
    static {
    	 try {
             String lafName =
                 UIManager.getSystemLookAndFeelClassName();
             UIManager.setLookAndFeel(lafName);
         } catch (Exception excpt) {
             System.err.println("Error loading L&F: " + excpt);
         }
    }

    //to decide if the user has used close icon(java order 0)
    private static boolean isCloseItem = false;
    
    /**
     * Displays a message box with specified text. 
     * 
     * @param text bject The text to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */
    public static DialogResult Show(String text){
    	return Show(null, text, "", MessageBoxButtons.OK, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box in front of the specified object and with 
     * the specified text. 
     * 
     * @param owner System.Windows.Forms.IWin32Window Value that 
     *        implements System.Windows.Forms.IWin32Window that represents
     *        the top-level window that owns the message box.
     * @param text bject The text to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */
    public static DialogResult Show(IWin32Window owner, String text){
    	return Show(owner, text, "", MessageBoxButtons.OK, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }
    
    /**
     * Displays a message box with specified text and caption. 
     * 
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */
    public static DialogResult Show(String text, String caption){
    	return Show(null, text, caption, MessageBoxButtons.OK, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box in front of the specified object and with 
     * the specified text and caption. 
     * 
     * @param owner System.Windows.Forms.IWin32Window Value that 
     *        implements System.Windows.Forms.IWin32Window that represents
     *        the top-level window that owns the message box.
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */
    public static DialogResult Show(IWin32Window owner, String text, String caption){
    	return Show(owner, text, caption, MessageBoxButtons.OK, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }
    
    /**
     * Displays a message box with specified text, caption, 
	 * and buttons. 
     * 
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *       of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(String text, String caption, MessageBoxButtons buttons){
    	return Show(null, text, caption, buttons, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box in front of the specified object and with the
     * specified text, caption, and buttons. 
     * 
	 * @param  owner System.Windows.Forms.IWin32Window Value that 
     *         implements System.Windows.Forms.IWin32Window that represents
     *         the top-level window that owns the message box.
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *       of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(IWin32Window owner, String text, String caption, MessageBoxButtons buttons){
    	return Show(owner, text, caption, buttons, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }
    
    /**
     * Displays a message box with specified text, caption, buttons, 
     * and icon. 
     * 
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *        of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
	 * @param icon System.Windows.Forms.MessageBoxIcon One of the 
	 *        System.Windows.Forms.MessageBoxIcon values 
	 *        that specifies which icon to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(String text, String caption, MessageBoxButtons buttons, MessageBoxIcon icon){
    	return Show(null, text, caption, buttons, icon, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box in front of the specified object and 
	 * with the specified text, caption, buttons, and icon.
	 * 
     * @param owner System.Windows.Forms.IWin32Window Value that 
     *        implements System.Windows.Forms.IWin32Window that represents
     *        the top-level window that owns the message box.
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *        of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
	 * @param icon System.Windows.Forms.MessageBoxIcon One of the 
	 *        System.Windows.Forms.MessageBoxIcon values 
	 *        that specifies which icon to display in the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     * 
     * @throws System.ArgumentOutOfRangeException - The specified value 
     *          is not a member of System.Windows.Forms.MessageBoxButtons.
     *          -or- The specified value is not a member of 
     *          System.Windows.Forms.MessageBoxIcon.
     */     
    public static DialogResult Show(IWin32Window owner, String text, String caption, MessageBoxButtons buttons, MessageBoxIcon icon){
    	return Show(owner, text, caption, buttons, icon, MessageBoxDefaultButton.Button1, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box with specified text, caption, buttons, 
     * icon, and default button. 
     * 
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *       of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
	 * @param icon System.Windows.Forms.MessageBoxIcon One of the 
	 *       System.Windows.Forms.MessageBoxIcon values 
	 *        that specifies which icons to display in the message box.
	 * @param defaultButton System.Windows.Forms.MessageBoxDefaultButton 
	 *        One of the System.Windows.Forms.MessageBoxDefaultButton 
	 *        values that specifies the default button for the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(String text, String caption, MessageBoxButtons buttons, MessageBoxIcon icon, MessageBoxDefaultButton defaultButton){
    	return Show(null, text, caption, buttons, icon, defaultButton, MessageBoxOptions.DefaultDesktopOnly);
    }

    /**
     * Displays a message box in front of the specified object and with the
     * specified text, caption, buttons, icon, and default button. 
     * 
	 * @param  owner System.Windows.Forms.IWin32Window Value that 
     *         implements System.Windows.Forms.IWin32Window that represents
     *         the top-level window that owns the message box.
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *       of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
	 * @param icon System.Windows.Forms.MessageBoxIcon One of the 
	 *       System.Windows.Forms.MessageBoxIcon values 
	 *        that specifies which icons to display in the message box.
	 * @param defaultButton System.Windows.Forms.MessageBoxDefaultButton 
	 *        One of the System.Windows.Forms.MessageBoxDefaultButton 
	 *        values that specifies the default button for the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(IWin32Window owner, String text, String caption, MessageBoxButtons buttons, MessageBoxIcon icon, MessageBoxDefaultButton defaultButton){
    	return Show(owner, text, caption, buttons, icon, defaultButton, MessageBoxOptions.DefaultDesktopOnly);
    }
    
    /**
     * Displays a message box with the specified text, caption, buttons, 
     * icon, default button, and options.
     * 
     * @param text bject The text to display in the message box.
     * @param caption String The text to display in the title bject of 
     *        the message box.
	 * @param buttons System.Windows.Forms.MessageBoxButtons One 
	 *       of the System.Windows.Forms.MessageBoxButtons values 
	 *        that specifies which buttons to display in the message box.
	 * @param icon System.Windows.Forms.MessageBoxIcon One of the 
	 *       System.Windows.Forms.MessageBoxIcon values 
	 *        that specifies which icon to display in the message box.
	 * @param defaultButton System.Windows.Forms.MessageBoxDefaultButton 
	 *        One of the System.Windows.Forms.MessageBoxDefaultButton 
	 *        values that specifies the default button for the message box.
	 * @param options System.Windows.Forms.MessageBoxOptions One of the 
	 *        System.Windows.Forms.MessageBoxOptions values that specifies 
	 *        the options on how to display and use the message box.
     * 
     * @return One of the System.Windows.Forms.DialogResult values.
     */     
    public static DialogResult Show(String text, String caption, MessageBoxButtons buttons, MessageBoxIcon icon, MessageBoxDefaultButton defaultButton, MessageBoxOptions options){
    	return Show(null, text, caption, buttons, icon, defaultButton, options);
    }
    
    private static MessageBoxOptions ops = null;
    
    public static DialogResult Show(IWin32Window owner, String text, String caption, 
    		MessageBoxButtons buttons, MessageBoxIcon icon, MessageBoxDefaultButton defaultButton, MessageBoxOptions options){
        
    	//get the icon image.
    	Icon javaicon = GetIcon((int) icon.value__);
    	//option buttons object array
    	Object[] objs = GetOptionButtons((int) buttons.value__);
    	//get default selected button
    	Object initialValue = GetDefaultButton(objs, (int) defaultButton.value__);
    	
        //for right-to-left reading of the message box
    	//reverse the arrangement of the option buttons objs.
    	if(options.value__== MessageBoxOptions.RtlReading.value__){
    		int len = objs.length;
    		Object[] temp = new Object[len];
    		int k = len-1;
    		for(int p=0; p<len; p++){
    			temp[p] = objs[k--];
    		}
    		objs = temp;
    	}
    	
    	//this array is used only when has a '\r' in the text message
    	String[] message = null;
        //the dialog
    	JOptionPane dialog = null;
    	//the parent frame
    	JFrame eframe = null;
    	
    	if(text.indexOf("\r") != -1){
    		message = MessageBox.Split(text, new char[]{'\r', '\t'}, 0x7FFFFFFF);
    		dialog = new JOptionPane(message, GetMessageType((int) icon.value__), 
                    JOptionPane.OK_CANCEL_OPTION, javaicon, objs, initialValue);
    	}
    	else{
    		dialog = new JOptionPane(text, GetMessageType((int) icon.value__), 
                    JOptionPane.OK_CANCEL_OPTION, javaicon, objs, initialValue);
    	}
    	
    	dialog.setInitialValue(initialValue);
    	ops = options;
    	//get default of displaying the message box for the user:
    	dialog.setUI(new HalcOptionPaneUi());
    	
    	eframe = new JFrame();
        //add the parent frame
        JDialog jdialog = dialog.createDialog(eframe, caption);
     
        //focus the initially selected button
        dialog.selectInitialValue();
        
        //add a Windowadapter to the dialog
        jdialog.addWindowListener(new WinAd());
        //show the dialog
        jdialog.show();
        //dispose the dialog
        jdialog.dispose();
        
        //dispose the frame
        eframe.dispose();
        
        //number of the pushbutton
        //e.g., if you press the first button,then it is 0
        // 	    if you press the second button,then it is 1
        int buttonIndex = 0;
        
        ops = null;
        
        //check if user has push the close item(java[0]).
        if(isCloseItem){
        	
        	//for button sets without a Cancel button
            if(buttons.value__==0 || buttons.value__==2 || buttons.value__==4){
            	isCloseItem = false;
            	if(buttons.value__==0){
            		return DialogResult.OK;
            	}
            	else if(buttons.value__==2) return DialogResult.Ignore;
            	else if(buttons.value__==4) return DialogResult.No;
            }
            
            //for other buttons, just return DialogResult.Cancel
            else{
            	isCloseItem = false;
            	return DialogResult.Cancel;
            }
         }
        //get the selected value of buttons
        Object selectedValue = dialog.getValue();
        //check the button is pushed or not
        if (selectedValue != null) {
        	//get the button pushed num
            for (int i = 0, 
                 counter = objs.length; i<counter; i++) {
                 if (objs[i].equals(selectedValue)) {
                     // Right-to-left buttons stand in reverse order; count from the other end.
                     buttonIndex = options.value__ == MessageBoxOptions.RtlReading.value__ ? counter - 1 - i : i;
                     break;
                 }
             }
        }
        return GetResult((int) buttons.value__, buttonIndex);
    }
    
    /**
     * Judge if user has used the close item(java[0]) of a dialog
     */    
    private static class WinAd extends WindowAdapter{
    	public void windowClosing(WindowEvent e){
    		isCloseItem = true;
    	}
    }
    
    interface Marker{
    }
    
    /**
     * The icons path
     */     
    private static String _iconsPath = sysinfo.getHomePath() + File.separator +
    									"icons" + File.separator;
 
    /**
     * The items of the option pane.
     */     
    static Object[] GetOptionButtons(int buttons) {
        switch (buttons) {
            case 0:
                return new Object[] {"OK"};
            case 1:
                return new Object[] {"OK", "Cancel"};
                
            case 2:
                return new Object[] {"Abort", "Retry", "Ignore"};
                
            case 3:
                return new Object[] {"Yes", "No", "Cancel"};
  
            case 4:
                return new Object[] {"Yes", "No"};
  
            case 5:
                return new Object[] {"Retry", "Cancel"};

            default:
                throw new ArgumentOutOfRangeException("buttons");
        }
    }
    
    /**
     * The dialog result of the option pane
     */     
    static DialogResult GetResult(int buttons, int result) {
        switch (buttons) {
            case 0:
                return DialogResult.OK;
            case 1:
            	return (result == 0) ? DialogResult.OK : DialogResult.Cancel;
            case 2:
                if (result == 0) return DialogResult.Abort;
                return (result == 1) ? DialogResult.Retry : DialogResult.Ignore;
                
            case 3:
                if (result == 0) return DialogResult.Yes;
                return (result == 1) ? DialogResult.No : DialogResult.Cancel;

            case 4:
            	return (result == 0) ? DialogResult.Yes : DialogResult.No;
            case 5:
            	return (result == 0) ? DialogResult.Retry : DialogResult.Cancel;
            	
            default:
                return DialogResult.OK;
        }
    }
    
    /**
     * The image icons of the option pane, if returns null then 
     * javax Swing will use its own icons.
     */
    static Icon GetIcon(int icon) {
        switch (icon) {
            case 0:
                return null;
            case 16:
                return new ImageIcon(_iconsPath + "stop.gif");
            case 32:
                return new ImageIcon(_iconsPath + "question.gif");
            case 48:
                return new ImageIcon(_iconsPath + "warning.gif");
            case 64:
                return new ImageIcon(_iconsPath + "information.gif");
            default:
                throw new ArgumentOutOfRangeException("icons");
        }

    }
    
    /**
     * 
     * ERROR_MESSAGE = 0;
     * INFORMATION_MESSAGE = 1;
     * WARNING_MESSAGE = 2;
     * QUESTION_MESSAGE = 3;
     * PLAIN_MESSAGE = -1
     */
    static int GetMessageType(int icon) {
      	 switch (icon) {
      	 	case 16:
      	 		return JOptionPane.ERROR_MESSAGE;
      	 	case 32:
      	 		return JOptionPane.QUESTION_MESSAGE;
      	 	case 48:
        	 	return JOptionPane.WARNING_MESSAGE;
      	 	case 64:
        	 	return JOptionPane.INFORMATION_MESSAGE;
        	 	
        	 default:
        		 return JOptionPane.PLAIN_MESSAGE;
      	 }
    }
    
    /**
     * The selected index of the option pane, this index was one of the 
     * option buttons which were selected by default. Here just achieved
     * Button1,Button2,Button3.
     */     
    static Object GetDefaultButton(Object[] buttons, int defaultValue) {
        switch (defaultValue) {
        	
            case 0x0:
                return buttons[0];
            case 0x100:
		    	  if( buttons.length==1)
		    	      return buttons[0];
		    	  else
		    	      return buttons[1];
            case 0x200:
		    	  if( buttons.length==1)
		    	      return buttons[0];
		    	  else if( buttons.length==2)
		    	      return buttons[1];
		    	  else 
		    	      return buttons[2];
              default:
                throw new ArgumentOutOfRangeException("defaultButton");
        }

    }
    
    /**
     * Option pane UI that lays out the message area according to the
     * message box options.
     */
    public static class HalcOptionPaneUi extends BasicOptionPaneUI{

    	public HalcOptionPaneUi(){
    	}
    	
    	protected Container createMessageArea()
        {
	            JPanel top = new JPanel();
	            top.setLayout(new BorderLayout());
	            final Container body = new JPanel(){};
	
	            final Container realBody = new JPanel(){};
	            realBody.setLayout(new BorderLayout());
	            realBody.add(body, BorderLayout.CENTER);
	
	            body.setLayout(new GridBagLayout());
	            
	            GridBagConstraints cons = new GridBagConstraints();
	            cons.gridy = 0;
	            cons.gridx = 0;
	            cons.gridwidth = 0;
	            cons.gridheight = 1;
	            cons.anchor = GridBagConstraints.LINE_START;
	            cons.insets = new Insets(-1, 0, 0, -1);
	            
	            Object[] objs = null;
	            String[] strs = null;
	            Object ob = getMessage();
	            if(ob instanceof String){
	            	strs = new String[1];
	            	strs[0] = (String)ob;
	            }
	            else{
	            	strs = (String[])ob;
	            }
	            
	            //will deal with only when the optionpane uses 
	            //"\r" and show the text in the right
	            //(from system.windows.forms.messageoptions,  
	            //right_align: 0x00080000, rtl_reading: 0x00100000)
	            objs = strs;
	            
	            if(ops!=null){
		            //if the optionpane should be right aligned, every message
		            //line is rendered as a right aligned JLabel
		            if(ops.value__==MessageBoxOptions.RightAlign.value__){
		            	JLabel[] labs = new JLabel[strs.length];
		            	for(int k=0; k<strs.length; k++){
		            		labs[k] = new JLabel(strs[k], SwingConstants.RIGHT);
		            	}
		            	objs = labs;
		            }
		            //if the optionpane was used for right reading alignment language,then use
		            //flowlayout for 'addMessageComponents'
		            else if(ops.value__==MessageBoxOptions.RtlReading.value__){
		            	realBody.setLayout(new java.awt.FlowLayout());
		 	            realBody.add(body, 0);
	
		 	            top.setLayout(new java.awt.FlowLayout());
		 	            addMessageComponents(body, cons, objs, 
		 	                                 getMaxCharactersPerLineCount(), false);
		 	           top.add(realBody, 0);
				 		top.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 2));
			            addIcon(top);
			            
			            return top;
		            }
	            }
	
	            addMessageComponents(body, cons, objs, 
	                                 getMaxCharactersPerLineCount(), false);
	            
	            top.add(realBody, BorderLayout.CENTER);
	            top.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 2));
	            addIcon(top);
	            
	            return top;
    	}    
    }
    
    /**
     * Returns a String array containing the message item of it, as
     * delimited by any character in the specified bject array.
     * 
     * @param value String The source message.
     * @param separator Array_Char || null An bject array containing 
     * 		  the delimiting characters, or a null bject reference. 
     * 		  No splitting is done if separator is null or empty.
     * @param count int32 The maximum number of message items to return (default 0x7fffffff).
     * @return get String[] A String array whose elements contain the item of it.
     * 
     * @throws NullReferenceException When the value is null.
     * @throws ArgumentOutOfRangeException When the count value less than zero.
     */          
    public static String[] Split(String value, char[] separator, int count){
    	if(value == null)
    		throw new NullReferenceException();
    	if(count < 0)
    		throw new ArgumentOutOfRangeException("count", "Count cannot be less than zero.");
    	
    	if(separator == null || separator.length == 0){
        	char[] sepa = new char[]{};
        	separator = new char[sepa.length];
        	System.arraycopy(sepa, 0, separator, 0, sepa.length);
        }
    	
    	Vector vec = new Vector();
    	
    	for(int i=0;i<separator.length;i++){
    		for(int index=0;;){
    			 if((index = value.indexOf(separator[i],index)) < 0)
    				 break;
    			 vec.addElement(new Int32(index++));
    		}
    	}
    	
    	int size = vec.size();
    	if(size<=0){
    		String[] ret = new String[1];
    		ret[0] = value;
    		return ret;
    	}
    	
    	int len = count <= size+1? count:size+1;
    	
    	Int32[] indArr = new Int32[size];
    	vec.copyInto(indArr);
    	array.Sort(indArr);
    	Vector temp = new Vector();
    	int ind = 0;
    	
    	for(int i=0;i<len - 1;i++){

    		if (!value.substring(ind, indArr[i].value).equals(""))
			{	
    			temp.addElement(value.substring(ind, indArr[i].value));
			}

    		ind = indArr[i].value+1;
    	}
    	
    	if(len>0){
    		temp.addElement("");
    		temp.addElement(value.substring(ind));
    	}

    	//break long lines into chunks of at most 100 characters
    	Vector newtemp = new Vector();
    	for(int i=0; i<temp.size(); i++){
    		if(((String)temp.elementAt(i)).length()>0 && ((String)temp.elementAt(i)).length()<=100)
        		newtemp.addElement(temp.elementAt(i));
    		if(((String)temp.elementAt(i)).length()>100 && ((String)temp.elementAt(i)).length()<=200){
    			newtemp.addElement(((String)temp.elementAt(i)).substring(0,100));
    			newtemp.addElement(((String)temp.elementAt(i)).substring(100));
    		}
    		if(((String)temp.elementAt(i)).length()>200 && ((String)temp.elementAt(i)).length()<=300){
    			newtemp.addElement(((String)temp.elementAt(i)).substring(0,100));
    			newtemp.addElement(((String)temp.elementAt(i)).substring(100,200));
    			newtemp.addElement(((String)temp.elementAt(i)).substring(200));
    		}
    	}
    	
	    String[] get = new String[newtemp.size()];
	    for(int index=0;index<newtemp.size();index++){
	    	String ele = (String)newtemp.elementAt(index);
	    	if(ele!=null && !ele.equals(""))
	    	{
				if(ele.charAt(0)=='\n')
				{
					if(ele.length()>1)get[index] = ele.substring(1);
					else get[index] = "";
				}else{
					get[index] = ele;
				}
	    	}
	    	else
	    	{
	    		get[index] = "";
	    	}
    	}
    	
    	return get;
    }
}
