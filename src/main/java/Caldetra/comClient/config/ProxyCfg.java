/*
 * Shows an AWT dialog that collects proxy settings: a host, a port, and an optional user name and
 * password. Checkboxes switch each group of inputs on or off. The constructor builds an
 * absolute-positioned layout, disables the credential inputs and then shows itself, so for a modal
 * dialog the constructor returns only after the user closes it. OK checks the host by resolving it
 * and the port by parsing it, stores the results in pressOK, bProxy and ip, and disposes the
 * dialog. Cancel and the close button dispose without setting pressOK, and callers then read the
 * outcome through the getters.
 */
package Caldetra.comClient.config;

import Caldetra.util.Group;
import Caldetra.util.MsgBox;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/** Dialog for setting proxy server information */
public class ProxyCfg extends Dialog implements ActionListener, ItemListener {
  Panel headerPnl = new Panel();
  Button okBtn = new Button();
  Button cancelBtn = new Button();
  Label label2 = new Label();
  TextField hostFld = new TextField();
  Label portLbl = new Label();
  TextField portFld = new TextField();
  Checkbox enableAut = new Checkbox();
  Label uidPnl = new Label();
  TextField userFld = new TextField();
  Label pwdLbl = new Label();
  TextField pwdFld = new TextField();
  /**
   * True only after OK passes validation; read through getStatus.
   */
  boolean pressOK;
  /**
   * Whether the proxy checkbox was on when OK was accepted; stays false on Cancel.
   */
  boolean bProxy;
  /**
   * Holds the resolved numeric address after a successful OK, stays null if OK is pressed with the
   * proxy off, and keeps the raw typed text after a failed lookup.
   */
  String ip;

/**
 * jbInit can use enableProxy, proxyPnl and authPnl even though they are declared at the bottom of
 * the class, because all field initializers run before this body.
 */
public ProxyCfg(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    setSize(350, 450);
    setResizable(false);
    // Window events must be enabled for processWindowEvent to receive WINDOW_CLOSING.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
      add(headerPnl);
      headerPnl.setBounds(0, 0, 340, 280);
      // pack creates the native peer, which triggers addNotify and its one-time inset adjustment.
      pack();
    }
    catch(Exception ex) { ex.printStackTrace(); }

    // The credential inputs start disabled to match enableAut, which is unchecked by default.
    enableAutInfo(false);
    // For a modal dialog this call blocks until the dialog is disposed.
    setVisible(true);
  }

  //constructions with the default title or modality
  public ProxyCfg(Frame parent) { this(parent, "Config Proxy Server", false); }
  public ProxyCfg(Frame parent, boolean modal) { this(parent, "Config Proxy Server", modal); }
  public ProxyCfg(Frame parent, String title) { this(parent, title, false); }

  private void jbInit() throws Exception {
    okBtn.setActionCommand("button1");
    okBtn.setLabel("OK");
    okBtn.setLocale(java.util.Locale.getDefault());
    okBtn.setBounds(new Rectangle(62, 249, 85, 25));
    okBtn.addActionListener(this);
    // With a null layout, each component is placed only by the bounds given here, in headerPnl
    // coordinates.
    headerPnl.setLayout(null);
    enableProxy.setLabel("Set proxy server for iNETInterop Java2COM server");
    enableProxy.setBounds(new Rectangle(10, 8, 300, 25));
    enableProxy.addItemListener(this);
    enableProxy.setState(true);
    proxyPnl.setBounds(new Rectangle(12, 32, 315, 90));
    proxyPnl.setLayout(null);
    cancelBtn.setEnabled(true);
    cancelBtn.setLabel("Cacel");
    cancelBtn.setBounds(new Rectangle(199, 249, 85, 25));
    cancelBtn.addActionListener(this);
    label2.setAlignment(Label.LEFT);
    label2.setText("Proxy server address:");
    label2.setBounds(new Rectangle(14, 60, 125, 16));
    // Alignment 2 is Label.RIGHT; because it is set last, it overrides the LEFT set above, and the
    // same pattern repeats for the other labels.
    label2.setAlignment(2);
    hostFld.setSelectionStart(10);
    hostFld.setText("");
    hostFld.setBounds(new Rectangle(145, 58, 150, 22));
    portLbl.setText("Proxy port:");
    portLbl.setBounds(new Rectangle(14, 90, 125, 16));
    portFld.setText("");
    portFld.setBounds(new Rectangle(145, 87, 150, 22));
    portLbl.setAlignment(2);
    enableAut.setLabel("Need authentic information when connect proxy server");
    enableAut.setBounds(new Rectangle(10, 125, 333, 25));
    enableAut.addItemListener(this);
    authPnl.setBounds(new Rectangle(12, 149, 315, 93));
    authPnl.setLayout(null);
    uidPnl.setAlignment(0);
    uidPnl.setText("User name: ");
    uidPnl.setBounds(new Rectangle(14, 178, 125, 16));
    uidPnl.setAlignment(2);
    userFld.setText("");
    userFld.setBounds(new Rectangle(145, 175, 150, 22));
    pwdLbl.setAlignment(0);
    pwdLbl.setForeground(Color.black);
    pwdLbl.setText("User password: ");
    pwdLbl.setBounds(new Rectangle(14, 208, 125, 16));
    pwdLbl.setAlignment(2);
    pwdFld.setText("");
    pwdFld.setBounds(new Rectangle(145, 205, 150, 22));
    // The echo character masks the password on screen only; getProxyPwd still returns the plain
    // text.
    pwdFld.setEchoChar('*');
    // AWT draws lower-index components on top, so adding the fields and labels before the two
    // Group panels keeps them visible above the framed boxes.
    headerPnl.add(hostFld, null);
    headerPnl.add(portFld, null);
    headerPnl.add(portLbl, null);
    headerPnl.add(label2, null);
    headerPnl.add(enableAut, null);
    headerPnl.add(userFld, null);
    headerPnl.add(pwdFld, null);
    headerPnl.add(pwdLbl, null);
    headerPnl.add(uidPnl, null);
    headerPnl.add(authPnl, null);
    headerPnl.add(proxyPnl, null);
    headerPnl.add(okBtn, null);
    headerPnl.add(cancelBtn, null);
    headerPnl.add(enableProxy, null);
  }

  //centralizes the dialog
  public void setVisible(boolean visible) {
    if (visible){
      Dimension d1 = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension d2 = getSize();
      // Centers the dialog on screen and clamps at 0 when it is larger than the screen; for
      // example, a 1024x768 screen and a 350x450 dialog give (337, 159).
      setLocation(Math.max(0,(d1.width-d2.width)/2), Math.max(0,(d1.height-d2.height)/2));
      }
    super.setVisible(visible);
  }

  //defines the way a dialog responds to events
  protected void processWindowEvent(WindowEvent e) {
    // The title-bar close goes through cancel, so pressOK stays false unless OK already succeeded.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) cancel();
    super.processWindowEvent(e);
  }

  //processes button events
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == okBtn) {
      // With the proxy turned off, nothing is validated and OK is accepted at once.
      if(!enableProxy.getState()){
        pressOK = true;
		bProxy = false; }
      else{
        // ip is assigned before resolving, so a failed lookup leaves the raw text in it.
        ip = hostFld.getText();
        try{
          InetAddress ia = InetAddress.getByName(ip);
          // Stores the numeric address text, so getProxyIP returns an address even when a host
          // name was typed.
          ip = ia.getHostAddress();
          }
        catch (UnknownHostException iex){
          MsgBox.MessageBox((Frame)getParent(), "Unknown host", "Error in Host Name Resolution: " + iex.getMessage(),
            2, 1);
          // Returning without cancel keeps the dialog open so the user can correct the host.
          return;
          }
        catch(SecurityException sex){  return;  }

        // Only checks that the text parses as an int; getProxyPort parses it again later.
        try {Integer.parseInt(portFld.getText());}
        catch(NumberFormatException nex) {
          MsgBox.MessageBox((Frame)getParent(), "Invalid Input", "Port number input is invalid: " + nex.getMessage(),
            2, 1);
          return;
          }

        pressOK = true;
		bProxy = true;
		}

      cancel();
      }
    else if (source == cancelBtn) {
      pressOK = false;
      cancel();
      }
  }

  //processes item actions
  public void itemStateChanged(ItemEvent e) {
    Object source = e.getSource();
    int state;
    if (source == enableAut){
      state = e.getStateChange();
      if(state==ItemEvent.DESELECTED)
        enableAutInfo(false);
      else
        enableAutInfo(true);
      }
    else if(source == enableProxy){   //enable or disable proxy server setting
      state = e.getStateChange();
      if(state==ItemEvent.DESELECTED)
        enableProxyInfo(false);
      else
        enableProxyInfo(true);
      }
  }

  /**
   * Enables or disables the user name and password labels and fields together.
   */
  void enableAutInfo(boolean b){
    uidPnl.setEnabled(b);
    userFld.setEnabled(b);
    pwdLbl.setEnabled(b);
    pwdFld.setEnabled(b);
  }

  /**
   * Toggles the host and port inputs and the authentication checkbox; the credential fields keep
   * their current state.
   */
  void enableProxyInfo(boolean b){
    label2.setEnabled(b);
    hostFld.setEnabled(b);
    portLbl.setEnabled(b);
    portFld.setEnabled(b);
    enableAut.setEnabled(b);
  }

  //closes the dialog
  void cancel() {
    // dispose releases the peer and, for a modal dialog, lets the blocked setVisible call in the
    // constructor return.
    dispose();
  }

  /**
   * Meaningful only when getStatus is true; false after Cancel.
   */
  public boolean getEnableProxy(){
	return bProxy; }
  
  public boolean getStatus() {
    return pressOK;
  }

  public String getProxyIP() {
     return ip;
  }

  /**
   * Parses the field on every call, so it throws NumberFormatException for non-integer text; OK
   * ensures the text parses only when the proxy was enabled.
   */
  public int getProxyPort() {
    return Integer.parseInt(portFld.getText());
  }

  /**
   * Returns the field text whether or not the authentication checkbox is on.
   */
  public String getProxyUID(){
    return userFld.getText();
  }

  public String getProxyPwd(){
    return pwdFld.getText();
  }

  //Used by addNotify
  boolean fComponentsAdjusted = false;
  /**
   * addNotify runs when the peer is created, the first point where getInsets reports the real
   * border sizes.
   */
  public void addNotify() {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();
    super.addNotify();
    // The flag stops a recreated peer from shifting the size and positions a second time.
    if (fComponentsAdjusted)
      return;
    // Adjust components according to the insets
    setSize(getInsets().left + getInsets().right + size.width, getInsets().top + getInsets().bottom + size.height);
    Component components[] = getComponents();
    // Shifts each top-level component, here only headerPnl, right and down by the left and top
    // insets so the border does not cover it.
    for (int i = 0; i < components.length; i++) {
      Point p = components[i].getLocation();
      p.translate(getInsets().left, getInsets().top);
      components[i].setLocation(p);
    }
    fComponentsAdjusted = true;
  }

  /**
   * The Group panels draw the framed boxes behind the proxy and authentication inputs.
   */
  Panel authPnl = new Group("Authentication ");
  Checkbox enableProxy = new Checkbox();
  Panel proxyPnl = new Group("Proxy server");
}
