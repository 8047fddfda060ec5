/*
 * Builds a fixed-size Swing wizard that asks which of five application server kinds to configure,
 * shows a card of naming settings for that kind, and saves the entered values as a properties file
 * before exiting. The constructor runs jbInit, which lays out every widget with absolute bounds
 * and then calls initComponents to register the cards, fill the combo boxes and apply the look and
 * feel. Next and Previous swap cards in a CardLayout by string key, choosing the card from the
 * server type combo's index. Finish runs the action method for the visible card, which fills the
 * shared sysPros and sets canFinish, then writeJMSInfo stores sysPros and the process exits. The
 * order of the server type combo items must match the cases in showNextImpl, and each version
 * combo's item order must match the switch in its action method.
 */
package utils.ejb;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Hashtable;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every widget is a field created when the frame is constructed, and nearly all are placed by
 * setBounds, so moving or resizing a control means editing its Rectangle in jbInit rather than a
 * layout manager.
 */
public class J2EEConfigWizard extends JFrame {
  JPanel contentPane = new JPanel();
  JPanel buttonPanel = new JPanel();
  JButton btn_previous = new JButton();
  JButton btn_next = new JButton();
  JButton btn_finish = new JButton();
  /**
   * Layout of contentPane; each server panel and serverTypePanel is a card named by one of the
   * string constants below, and only one card is visible at a time.
   */
  CardLayout cardLayout1 = new CardLayout();
  JPanel serverTypePanel = new JPanel();
  JPanel sunJ2eePanel = new JPanel();
  JPanel weblogicPanel = new JPanel();
  JPanel webspherePanel = new JPanel();
  JPanel jbossPanel = new JPanel();
  JPanel oracle9iPanel = new JPanel();
  JLabel jLabel4 = new JLabel();
  JTextField txt_j2eeHome = new JTextField();
  JLabel jLabel5 = new JLabel();
  JTextField txt_j2eeHost = new JTextField();
  JLabel jLabel6 = new JLabel();
  JTextField txt_j2eeFactory = new JTextField();
  JButton btn_j2eeHomeBrowse = new JButton();
  JLabel jLabel7 = new JLabel();
  /**
   * Version combos are read by selected index, not by text; index 0 and 1 are mapped to version
   * strings in the matching action method.
   */
  JComboBox combox_j2eeVer = new JComboBox();
  JLabel jLabel8 = new JLabel();
  JTextField txt_weblogicHost = new JTextField();
  JLabel jLabel9 = new JLabel();
  JComboBox combox_weblogicVer = new JComboBox();
  JLabel jLabel10 = new JLabel();
  JTextField weblogicUser = new JTextField();
  JLabel jLabel11 = new JLabel();
  JLabel jLabel12 = new JLabel();
  JTextField txt_weblogicFactory = new JTextField();
  JButton btn_cancle = new JButton();
  JLabel jLabel13 = new JLabel();
  JTextField txt_websphereHost = new JTextField();
  JLabel jLabel14 = new JLabel();
  JTextField txt_websphereFactory = new JTextField();
  JLabel jLabel15 = new JLabel();
  JComboBox combox_websphereVer = new JComboBox();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JTextField txt_jbossHost = new JTextField();
  JComboBox combox_jbossVer = new JComboBox();
  JLabel jLabel18 = new JLabel();
  JTextField txt_jbossFactory = new JTextField();
  TitledBorder titledBorder1, titledBorder2, titledBorder3, titledBorder4, titledBorder5, titledBorder6, titledBorder7, titledBorder8, titledBorder9;
  JLabel jLabel20 = new JLabel();
  JTextField txt_oraceHost = new JTextField();
  JLabel jLabel21 = new JLabel();
  JTextField oracleUser = new JTextField();
  JLabel jLabel22 = new JLabel();
  JLabel jLabel23 = new JLabel();
  JPasswordField oraclePassword = new JPasswordField();
  JComboBox combox_oracleVer = new JComboBox();
  JLabel jLabel24 = new JLabel();
  JTextField txt_oracleFactory = new JTextField();
  Border border1, border2, border4, border3, border5, border6, border7, border8, border9, border10, border11, border12, border14, border13, border15;
  TitledBorder titledBorder10, titledBorder11, titledBorder12, titledBorder13, titledBorder14, titledBorder15, titledBorder16, titledBorder17, titledBorder18, titledBorder19, titledBorder20, titledBorder21, titledBorder22, titledBorder23;
  JPasswordField weblogicPassword = new JPasswordField();
  
  /**
   * Card names, used both when the cards are added in initPanel and when cardLayout1.show switches
   * to them, so a key must be spelled the same in both places.
   */
  private static final String WEBLOGIC = "weblogic";
  private static final String WEBSPHERE = "websphere";
  private static final String ORACLE9I = "oracle9i";
  private static final String JBOSS = "jboss";
  private static final String SUNJ2EE = "sunj2ee";
  private static final String SERVERTYPE = "servertype";
  
  /**
   * setSize must run before initFramePosition because centering reads getSize; show makes the
   * frame visible only after it is built and placed. Any exception during setup is only printed,
   * so the frame may come up partly built.
   */
  public J2EEConfigWizard() {
    try {
      jbInit();
      this.setSize(475, 380);
      this.initFramePosition();
      this.show();
    }catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Starts the wizard; the window is shown from the constructor, and the JVM stays alive until one
   * of the System.exit calls.
   */
  public static void main(String[] args) {
    new J2EEConfigWizard();
  }
  /**
   * Creates borders, positions and labels each control, wires the listener adapters, adds
   * components to their panels, and finally hands off to initComponents, which depends on all of
   * these components already being in place.
   */
  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder("");
    titledBorder2 = new TitledBorder("");
    titledBorder3 = new TitledBorder("");
    titledBorder4 = new TitledBorder("");
    titledBorder5 = new TitledBorder("");
    titledBorder6 = new TitledBorder("");
    titledBorder7 = new TitledBorder("");
    titledBorder8 = new TitledBorder("");
    titledBorder9 = new TitledBorder("");
    // Etched borders share one white highlight and grey shadow; those with a title become the
    // visible frame around each card.
    border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder10 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " Select one of J2EE servers ");
    border2 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder11 = new TitledBorder(border2, " Select j2ee.server ");
    titledBorder12 = new TitledBorder("");
    titledBorder13 = new TitledBorder("");
    titledBorder14 = new TitledBorder("");
    titledBorder15 = new TitledBorder("");
    border3 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder16 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " Sun J2EE server configuration ");
    border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder17 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " WebLogic server configuration ");
    border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder18 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " WebSphere server configuration ");
    border6 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    border7 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    border8 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder19 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " ORACLE9I server configuration ");
    border9 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    titledBorder20 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " JBoss server configuration ");
    border10 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)), " Oracel9i server configuration ");
    border11 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
    border12 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
    border13 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(178, 178, 178));
    titledBorder21 = new TitledBorder("");
    border14 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
    border15 = BorderFactory.createEtchedBorder(Color.white,new Color(178, 178, 178));
    titledBorder22 = new TitledBorder("");
    titledBorder23 = new TitledBorder("");
    // A null layout on the frame's content pane means contentPane and buttonPanel appear only
    // where their setBounds rectangles put them.
    this.getContentPane().setLayout(null);
    contentPane.setBounds(new Rectangle(15, 20, 439, 272));
    // CardLayout shows the first component added as the initial card; after initPanel re-adds
    // serverTypePanel first, the server type choice is what the user sees on startup.
    contentPane.setLayout(cardLayout1);
    buttonPanel.setBounds(new Rectangle(72, 303, 341, 38));
    buttonPanel.setLayout(null);
    btn_previous.setBounds(new Rectangle(1, 4, 86, 26));
    // The wizard starts on the server type card, so only Next is usable; showNextImpl and
    // showPreviouImpl flip these enabled states as the cards change.
    btn_previous.setEnabled(false);
    btn_previous.setBorder(titledBorder7);
    btn_previous.setText("Previous");
    btn_previous.addActionListener(new J2EEConfigFrame_btn_previous_actionAdapter(this));
    btn_next.setBounds(new Rectangle(93, 4, 73, 25));
    btn_next.setBorder(titledBorder6);
    btn_next.setText("Next");
    btn_next.addActionListener(new J2EEConfigFrame_btn_next_actionAdapter(this));
    btn_finish.setBounds(new Rectangle(172, 4, 73, 25));
    btn_finish.setEnabled(false);
    btn_finish.setBorder(titledBorder5);
    btn_finish.setText("Finish");
    btn_finish.addActionListener(new J2EEConfigFrame_btn_finish_actionAdapter(this));
    serverTypePanel.setLayout(null);
    serverTypePanel.setBorder(titledBorder10);
    // The close box does nothing by itself; the window listener routes closing to
    // this_windowClosing, which asks for confirmation and decides whether to save or exit.
    this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    this.setResizable(false);
    this.setTitle("iNET J2EE Configuration Wizard");
    this.addWindowListener(new J2EEConfigFrame_this_windowAdapter(this));
    weblogicPanel.setLayout(null);
    weblogicPanel.setBorder(titledBorder17);
    webspherePanel.setBorder(titledBorder18);
    webspherePanel.setLayout(null);
    jbossPanel.setBorder(titledBorder20);
    jbossPanel.setLayout(null);
    oracle9iPanel.setBorder(border10);
    oracle9iPanel.setLayout(null);
    sunJ2eePanel.setBorder(titledBorder16);
    sunJ2eePanel.setMaximumSize(new Dimension(32767, 32767));
    sunJ2eePanel.setLayout(null);
    jLabel4.setText("J2EE Home :");
    jLabel4.setBounds(new Rectangle(40, 36, 78, 27));
    txt_j2eeHome.setText("");
    txt_j2eeHome.setBounds(new Rectangle(124, 43, 180, 25));
    jLabel5.setText("Host URL :");
    jLabel5.setBounds(new Rectangle(40, 85, 65, 15));
    txt_j2eeHost.setText("localhost");
    txt_j2eeHost.setBounds(new Rectangle(124, 86, 177, 25));
    jLabel6.setDoubleBuffered(false);
    jLabel6.setIconTextGap(4);
    jLabel6.setText("Initial Context Factory :");
    jLabel6.setVerticalAlignment(SwingConstants.CENTER);
    jLabel6.setVerticalTextPosition(SwingConstants.CENTER);
    jLabel6.setBounds(new Rectangle(40, 157, 141, 22));
    // The trailing space in this default is removed by the trim in sunJ2eeAction before it is
    // stored.
    txt_j2eeFactory.setText("com.sun.enterprise.naming.SerialInitContextFactory ");
    txt_j2eeFactory.setBounds(new Rectangle(97, 181, 309, 23));
    btn_j2eeHomeBrowse.setBounds(new Rectangle(340, 40, 75, 30));
    btn_j2eeHomeBrowse.setBorder(titledBorder13);
    btn_j2eeHomeBrowse.setText("Browse...");
    btn_j2eeHomeBrowse.addActionListener(new J2EEConfigFrame_btn_j2eeHomeBrowse_actionAdapter(this));
    jLabel7.setText("Version :");
    jLabel7.setBounds(new Rectangle(40, 127, 64, 19));
    combox_j2eeVer.setBounds(new Rectangle(123, 129, 72, 22));
    jLabel8.setAlignmentY((float) 0.5);
    jLabel8.setMaximumSize(new Dimension(87, 16));
    jLabel8.setPreferredSize(new Dimension(87, 16));
    jLabel8.setText("Server Host URL :");
    jLabel8.setBounds(new Rectangle(50, 38, 98, 20));
    txt_weblogicHost.setSelectionStart(11);
    // The default values in these host fields are what gets saved if the user changes nothing,
    // because each action method copies the field text as typed after trimming it.
    txt_weblogicHost.setText("t3://localhost:7001");
    txt_weblogicHost.setBounds(new Rectangle(106, 65, 173, 24));
    jLabel9.setText("Version :");
    jLabel9.setBounds(new Rectangle(50, 98, 51, 22));
    combox_weblogicVer.setBounds(new Rectangle(106, 102, 88, 24));
    jLabel10.setText("User :");
    jLabel10.setBounds(new Rectangle(50, 136, 39, 29));
    weblogicUser.setBounds(new Rectangle(106, 142, 85, 24));
    weblogicUser.addActionListener(new J2EEConfigWizard_weblogicUser_actionAdapter(this));
    jLabel11.setText("Password :");
    jLabel11.setBounds(new Rectangle(215, 141, 62, 27));
    jLabel12.setText("Initial Context Factory :");
    jLabel12.setBounds(new Rectangle(50, 176, 114, 24));
    txt_weblogicFactory.setToolTipText("");
    txt_weblogicFactory.setText("weblogic.jndi.WLInitialContextFactory");
    txt_weblogicFactory.setBounds(new Rectangle(106, 206, 266, 25));
    btn_cancle.setBounds(new Rectangle(252, 5, 71, 25));
    btn_cancle.setBorder(titledBorder4);
    btn_cancle.setText("Cancle");
    btn_cancle.addActionListener(new J2EEConfigFrame_btn_cancle_actionAdapter(this));
    jLabel13.setText("Server Host URL :");
    jLabel13.setBounds(new Rectangle(47, 35, 128, 20));
    txt_websphereHost.setText("iiop://localhost:9001");
    txt_websphereHost.setBounds(new Rectangle(117, 58, 161, 25));
    jLabel14.setText("Version :");
    jLabel14.setBounds(new Rectangle(47, 83, 60, 17));
    txt_websphereFactory.setText("com.ibm.websphere.naming.WsnInitialContextFactory");
    txt_websphereFactory.setBounds(new Rectangle(61, 167, 351, 24));
    jLabel15.setText("Initial Context Factory :");
    jLabel15.setBounds(new Rectangle(47, 131, 166, 26));
    combox_websphereVer.setBounds(new Rectangle(119, 102, 68, 22));
    jLabel16.setText("Server Host URL :");
    jLabel16.setBounds(new Rectangle(59, 31, 117, 16));
    jLabel17.setToolTipText("");
    jLabel17.setText("Version :");
    jLabel17.setBounds(new Rectangle(63, 86, 62, 18));
    txt_jbossHost.setText("localhost:1099");
    txt_jbossHost.setBounds(new Rectangle(112, 53, 164, 24));
    combox_jbossVer.setBounds(new Rectangle(115, 109, 70, 22));
    jLabel18.setText("Initial Context Factory :");
    jLabel18.setBounds(new Rectangle(62, 145, 175, 16));
    txt_jbossFactory.setText("org.jnp.interfaces.NamingContextFactory");
    txt_jbossFactory.setBounds(new Rectangle(101, 175, 289, 25));
    jLabel20.setText("Server Host URL :");
    jLabel20.setBounds(new Rectangle(53, 28, 139, 20));
    txt_oraceHost.setToolTipText("");
    txt_oraceHost.setSelectionStart(16);
    txt_oraceHost.setText("ormi://localhost");
    txt_oraceHost.setBounds(new Rectangle(95, 46, 165, 24));
    jLabel21.setText("Version :");
    jLabel21.setBounds(new Rectangle(53, 72, 72, 17));
    oracleUser.setText("");
    oracleUser.setBounds(new Rectangle(97, 129, 75, 22));
    jLabel22.setText("User :");
    jLabel22.setBounds(new Rectangle(53, 130, 43, 20));
    jLabel23.setText("Password :");
    jLabel23.setBounds(new Rectangle(197, 129, 69, 23));
    oraclePassword.setText("");
    oraclePassword.setBounds(new Rectangle(272, 129, 80, 22));
    combox_oracleVer.setBounds(new Rectangle(96, 92, 82, 24));
    jLabel24.setText("Initial Context Factory :");
    jLabel24.setBounds(new Rectangle(53, 162, 148, 20));
    txt_oracleFactory.setToolTipText("");
    txt_oracleFactory.setText("com.evermind.server.rmi.RMIInitialContextFactory");
    txt_oracleFactory.setBounds(new Rectangle(81, 186, 331, 25));
    weblogicPassword.setText("");
    weblogicPassword.setBounds(new Rectangle(279, 145, 81, 25));
    // jLabel1 and combox_serverType are declared further down the class, but all field
    // initializers run before the constructor body, so they already exist here.
    jLabel1.setText("Please select your J2EE server :");
    jLabel1.setBounds(new Rectangle(79, 69, 170, 19));
    combox_serverType.setBounds(new Rectangle(130, 100, 179, 26));
    this.getContentPane().add(contentPane, null);
    this.getContentPane().add(buttonPanel, null);
    buttonPanel.add(btn_next, null);
    buttonPanel.add(btn_finish, null);
    buttonPanel.add(btn_previous, null);
    buttonPanel.add(btn_cancle, null);
    contentPane.add(serverTypePanel, "");
    sunJ2eePanel.add(btn_j2eeHomeBrowse, null);
    sunJ2eePanel.add(jLabel5, null);
    sunJ2eePanel.add(jLabel4, null);
    sunJ2eePanel.add(jLabel7, null);
    sunJ2eePanel.add(txt_j2eeHome, null);
    sunJ2eePanel.add(txt_j2eeHost, null);
    sunJ2eePanel.add(combox_j2eeVer, null);
    sunJ2eePanel.add(jLabel6, null);
    sunJ2eePanel.add(txt_j2eeFactory, null);
    webspherePanel.add(txt_websphereHost, null);
    webspherePanel.add(combox_websphereVer, null);
    webspherePanel.add(jLabel14, null);
    webspherePanel.add(jLabel13, null);
    webspherePanel.add(txt_websphereFactory, null);
    webspherePanel.add(jLabel15, null);
    jbossPanel.add(jLabel18, null);
    jbossPanel.add(jLabel16, null);
    jbossPanel.add(jLabel17, null);
    jbossPanel.add(combox_jbossVer, null);
    jbossPanel.add(txt_jbossHost, null);
    jbossPanel.add(txt_jbossFactory, null);
    oracle9iPanel.add(jLabel20, null);
    oracle9iPanel.add(txt_oracleFactory, null);
    oracle9iPanel.add(jLabel24, null);
    oracle9iPanel.add(jLabel21, null);
    oracle9iPanel.add(combox_oracleVer, null);
    oracle9iPanel.add(txt_oraceHost, null);
    oracle9iPanel.add(jLabel23, null);
    oracle9iPanel.add(oracleUser, null);
    oracle9iPanel.add(oraclePassword, null);
    oracle9iPanel.add(jLabel22, null);
    weblogicPanel.add(txt_weblogicFactory, null);
    weblogicPanel.add(jLabel11, null);
    weblogicPanel.add(weblogicPassword, null);
    weblogicPanel.add(jLabel12, null);
    weblogicPanel.add(jLabel10, null);
    weblogicPanel.add(jLabel9, null);
    weblogicPanel.add(txt_weblogicHost, null);
    weblogicPanel.add(jLabel8, null);
    weblogicPanel.add(combox_weblogicVer, null);
    weblogicPanel.add(weblogicUser, null);
    serverTypePanel.add(jLabel1, null);
    // serverTypePanel holds only the prompt and the server type combo; its selected index is what
    // showNextImpl switches on.
    serverTypePanel.add(combox_serverType, null);
    // Called last, because updating the look and feel walks the component tree that the lines
    // above have just built.
    this.initComponents();
  }

  /**
   * Order matters: the cards must be in contentPane and the combos filled before the look and feel
   * is reapplied to them.
   */
  private void initComponents() {
    // 初始化panel
    this.initPanel();
    // 初始化combox
    this.initCombox();
    // 初始化LookAndFeel
    this.initLookAndFeel();

    this.getContentPane().add(buttonPanel, null);
    this.getContentPane().add(buttonPanel, null);
  }

  /**
   * Item order is a contract: index 0 WebLogic, 1 WebSphere, 2 Oracle9i, 3 JBoss, 4 Sun J2EE,
   * matching the cases in showNextImpl. Adding items to an empty JComboBox selects the first one,
   * so each combo starts at index 0.
   */
  private void initCombox() {
    combox_serverType.addItem("WebLogic");
    combox_serverType.addItem("WebSphere");
    combox_serverType.addItem("Oracle9i");
    combox_serverType.addItem("JBoss");
    combox_serverType.addItem("Sun J2EE");

    // 初始化WebLogic的Combox
    combox_weblogicVer.addItem("6.x");
    // Index 1 here ("7.x") is saved as version "7" by weblogicAction.
    combox_weblogicVer.addItem("7.x");
    // 初始化WebSphere的Combox
    combox_websphereVer.addItem("4.x");
    combox_websphereVer.addItem("5.x");
    // 初始化Oracle9i的Combox
    combox_oracleVer.addItem("4.x");
    combox_oracleVer.addItem("5.x");
    // 初始化JBoss的Combox
    combox_jbossVer.addItem("3.x");
    combox_jbossVer.addItem("4.x");
    // 初始化Sun J2EE的Combox
    combox_j2eeVer.addItem("1.3x");
    // Index 0 ("1.3x") is saved as "1.3" and index 1 ("1.4x") as "1.4" by sunJ2eeAction.
    combox_j2eeVer.addItem("1.4x");
  }

  /**
   * Names each card for CardLayout. serverTypePanel was added earlier under an empty name; adding
   * it again to the same container removes it first, so it ends up as the first card under the
   * SERVERTYPE key.
   */
  private void initPanel() {
    contentPane.add(serverTypePanel, SERVERTYPE);
    contentPane.add(weblogicPanel, WEBLOGIC);
    contentPane.add(webspherePanel, WEBSPHERE);
    contentPane.add(oracle9iPanel, ORACLE9I);
    contentPane.add(jbossPanel, JBOSS);
    contentPane.add(sunJ2eePanel, SUNJ2EE);
    // Revalidates contentPane so the newly added cards are laid out.
    contentPane.validate();
  }

  /**
   * The look and feel is set after the components already exist, so updateComponentTreeUI is
   * needed to restyle them. If the system look and feel cannot be loaded, the trace is printed and
   * the default look stays.
   */
  private void initLookAndFeel() {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      SwingUtilities.updateComponentTreeUI(this);
      SwingUtilities.updateComponentTreeUI(contentPane);
      SwingUtilities.updateComponentTreeUI(serverTypePanel);
      SwingUtilities.updateComponentTreeUI(sunJ2eePanel);
      SwingUtilities.updateComponentTreeUI(weblogicPanel);
      SwingUtilities.updateComponentTreeUI(webspherePanel);
      SwingUtilities.updateComponentTreeUI(oracle9iPanel);
      SwingUtilities.updateComponentTreeUI(jbossPanel);
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Centers the frame on the screen. For example, with a 1024x768 screen and the 475x380 frame,
   * the location is ((1024-475)/2, (768-380)/2) = (274, 194). A frame larger than the screen is
   * treated as screen-sized, so its origin is clamped to 0 rather than going negative.
   */
  private void initFramePosition() {
    try {
      Dimension screenSize =  Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = this.getSize();
      if (frameSize.height > screenSize.height){
        frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
      }
      this.setLocation((screenSize.width - frameSize.width) / 2,(screenSize.height - frameSize.height) / 2);
    }catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private Hashtable servers = new Hashtable();
  JLabel jLabel1 = new JLabel();
  JComboBox combox_serverType = new JComboBox();
  
  // 保存配置信息的Properties，以备写入磁盘配置文件
  private boolean canFinish;
  /**
   * Replaced with a new instance on each finishImpl call, then filled by exactly one server action
   * method.
   */
  private Properties sysPros;
  /**
   * Opened with overwrite and closed inside writeJMSInfo.
   */
  private FileOutputStream inetJMSFile;

  /**
   * Acts only while the server type card is on screen. The combo index selects the card; for
   * example, choosing "JBoss" (index 3) shows the JBOSS card. Previous and Finish become enabled
   * and Next is disabled, since every server card is the last step.
   */
  private void showNextImpl() {
    if (serverTypePanel.isShowing()) {
      btn_previous.setEnabled(true);
      btn_finish.setEnabled(true);
      btn_next.setEnabled(false);
      switch (combox_serverType.getSelectedIndex()) {
        case 0 :
          cardLayout1.show(contentPane, WEBLOGIC);
          break;
        case 1 :
          cardLayout1.show(contentPane, WEBSPHERE);
          break;
        case 2 :
          cardLayout1.show(contentPane, ORACLE9I);
          break;
        case 3 :
          cardLayout1.show(contentPane, JBOSS);
          break;
        case 4 :
          cardLayout1.show(contentPane, SUNJ2EE);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Returns to the server type card from any server card. Values typed on the server cards stay in
   * their fields, because the components are kept and only hidden.
   */
  private void showPreviouImpl() {
    if (!serverTypePanel.isShowing()) {
      cardLayout1.show(contentPane, SERVERTYPE);
      btn_previous.setEnabled(false);
      btn_finish.setEnabled(false);
      btn_next.setEnabled(true);
    }
  }

  /**
   * Opens a single-directory picker. For kind 1, if the J2EE_HOME system property (a JVM property,
   * not an environment variable) is set, a new chooser starting in that directory replaces the
   * first one and gets the same settings again. The chosen absolute path goes into the J2EE Home
   * field; cancelling leaves the field unchanged.
   */
  private void makeChooser(int kind) {
    JFileChooser jfc = new JFileChooser();
    jfc.setMultiSelectionEnabled(false);
    jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int rtnValue = -1;

    // Sun server's choose
    if (kind == 1) {
      String J2EE_HOME = System.getProperty("J2EE_HOME");
      if (J2EE_HOME != null) {
        jfc = new JFileChooser(J2EE_HOME);
        jfc.setMultiSelectionEnabled(false);
        jfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      }
      rtnValue = jfc.showOpenDialog(sunJ2eePanel);
      if (rtnValue == JFileChooser.APPROVE_OPTION) {
        jfc.ensureFileIsVisible(jfc.getSelectedFile());
        txt_j2eeHome.setText(jfc.getSelectedFile().getAbsolutePath());
      }
      sunJ2eePanel.repaint();
    }
  }

  /**
   * Only one card can be showing, so at most one branch runs and sysPros holds one server's
   * settings. If the server type card is showing, no branch runs and nothing new is collected.
   */
  private void finishImpl() {
    sysPros = new Properties();
    // WebLogic server properties
    if (weblogicPanel.isShowing()) {
      System.out.println("weblogic");
      weblogicAction();
    }
    // WebSphere server properties
    else if (webspherePanel.isShowing()) {
      System.out.println("websphere");
      websphereAction();
    }
    // Oracle9i server properties
    else if (oracle9iPanel.isShowing()) {
      System.out.println("oracle9i");
      oracle9iAction();
    }
    // JBoss server properties
    else if (jbossPanel.isShowing()) {
      System.out.println("jboss");
      jbossAction();
    }
    // Sun J2EE server properties
    else if (sunJ2eePanel.isShowing()) {
      System.out.println("j2ee");
      sunJ2eeAction();
    }
    // After a successful write the process exits with status 0. A failed write never reaches here,
    // because writeJMSInfo exits with status 1 first.
    if (canFinish) {
      this.writeJMSInfo(sysPros);
      btn_finish.setEnabled(false);
      JOptionPane.showMessageDialog(this, "iNET J2EE configuration was completed !", "Tips", JOptionPane.INFORMATION_MESSAGE);
      System.exit(0);
    }
  }

  private void writeJMSInfo(Properties inetJMSProp) {
    // Builds the target path from the iNET_HOME system property; for example, with iNET_HOME set
    // to /opt/inet on Unix the result is /opt/inet/config/j2ee.properties. If the property is
    // unset, string concatenation puts the text "null" at the start of the path.
    String fileName = System.getProperty("iNET_HOME") + File.separator + "config" + File.separator + "j2ee.properties";
    try {
      // The false append flag truncates any existing file, so each save fully replaces the earlier
      // settings.
      inetJMSFile = new FileOutputStream(fileName, false);
      // Properties.store writes the comment line and a timestamp line, then one escaped key=value
      // line per entry, in no fixed key order.
      inetJMSProp.store(inetJMSFile, "iNET JMS basic informations.");
      inetJMSFile.close();
    }catch (Exception e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(this, "iNET J2EE configuration could not be saved to " + fileName, "Error", JOptionPane.ERROR_MESSAGE);
      System.exit(1);
    }
  }

  /**
   * Writes the same key set as the other servers, plus j2ee.server.home, which only this server
   * uses. The principal and credentials keys are written as empty strings so the file always has
   * both keys. The "j2ee.server" value is the same text as the SUNJ2EE card key.
   */
  private void sunJ2eeAction() {
    sysPros.put("j2ee.server", "sunj2ee");
    sysPros.put("j2ee.server.home", txt_j2eeHome.getText().trim());
    sysPros.put("java.naming.provider.url", txt_j2eeHost.getText().trim());
    sysPros.put("java.naming.factory.initial", txt_j2eeFactory.getText().trim());
    sysPros.put("java.naming.security.principal", "");
    sysPros.put("java.naming.security.credentials", "");
    switch (combox_j2eeVer.getSelectedIndex()) {
      case 0 :
        sysPros.put("j2ee.server.version", "1.3");
        break;
      case 1 :
        sysPros.put("j2ee.server.version", "1.4");
        break;
      default:
        break;
    }
    canFinish = true;
  }

  /**
   * Principal and credentials come from the user and password fields; String.valueOf on the char
   * array gives the password text as typed, without trimming. The version index maps 0 to "6" and
   * 1 to "7".
   */
  private void weblogicAction() {
    sysPros.put("j2ee.server", "weblogic");
    sysPros.put("java.naming.provider.url", txt_weblogicHost.getText().trim());
    sysPros.put("java.naming.factory.initial", txt_weblogicFactory.getText().trim());
    sysPros.put("java.naming.security.principal", weblogicUser.getText().trim());
    sysPros.put("java.naming.security.credentials", String.valueOf(weblogicPassword.getPassword()));
    switch (combox_weblogicVer.getSelectedIndex()) {
      case 0 :
        sysPros.put("j2ee.server.version", "6");
        break;
      case 1 :
        sysPros.put("j2ee.server.version", "7");
        break;
      default:
        break;
    }
    canFinish = true;
  }

  /**
   * Same as the other server actions, with empty principal and credentials. The version index maps
   * 0 to "4" and 1 to "5".
   */
  private void websphereAction() {
    sysPros.put("j2ee.server", "websphere");
    sysPros.put("java.naming.provider.url", txt_websphereHost.getText().trim());
    sysPros.put("java.naming.factory.initial", txt_websphereFactory.getText().trim());
    sysPros.put("java.naming.security.principal", "");
    sysPros.put("java.naming.security.credentials", "");
    switch (combox_websphereVer.getSelectedIndex()) {
      case 0 :
        sysPros.put("j2ee.server.version", "4");
        break;
      case 1 :
        sysPros.put("j2ee.server.version", "5");
        break;
      default:
        break;
    }
    canFinish = true;
  }

  /**
   * Reads the host URL, user and password from the Oracle9i card. The version index maps 0 to "4"
   * and 1 to "5", the same strings the WebSphere action uses.
   */
  private void oracle9iAction() {
    sysPros.put("j2ee.server", "oracle9i");
    sysPros.put("java.naming.provider.url", txt_oraceHost.getText().trim());
    sysPros.put("java.naming.factory.initial", txt_oracleFactory.getText().trim());
    sysPros.put("java.naming.security.principal", oracleUser.getText().trim());
    sysPros.put("java.naming.security.credentials", String.valueOf(oraclePassword.getPassword()));
    switch (combox_oracleVer.getSelectedIndex()) {
      case 0 :
        sysPros.put("j2ee.server.version", "4");
        break;
      case 1 :
        sysPros.put("j2ee.server.version", "5");
        break;
      default:
        break;
    }
    canFinish = true;
  }

  /**
   * Same as the other server actions, with empty principal and credentials. The version index maps
   * 0 to "3" and 1 to "4".
   */
  private void jbossAction() {
    sysPros.put("j2ee.server", "jboss");
    sysPros.put("java.naming.provider.url", txt_jbossHost.getText().trim());
    sysPros.put("java.naming.factory.initial", txt_jbossFactory.getText().trim());
    sysPros.put("java.naming.security.principal", "");
    sysPros.put("java.naming.security.credentials", "");
    switch (combox_jbossVer.getSelectedIndex()) {
      case 0 :
        sysPros.put("j2ee.server.version", "3");
        break;
      case 1 :
        sysPros.put("j2ee.server.version", "4");
        break;
      default:
        break;
    }
    canFinish = true;
  }
  
  /**
   * Only YES ends the process; NO or closing the dialog leaves the wizard open and unchanged.
   */
  void btn_cancle_actionPerformed(ActionEvent e) {
    int status = JOptionPane.showConfirmDialog(this, "Are you sure to cancle it?", "Confirm", JOptionPane.YES_NO_OPTION);
    if (status == JOptionPane.YES_OPTION) {
      System.exit(0);
    }
  }

  /**
   * Button handlers delegate to the Impl methods so that the button state and card switching logic
   * live in one place.
   */
  void btn_next_actionPerformed(ActionEvent e) {
    this.showNextImpl();
  }

  void btn_previous_actionPerformed(ActionEvent e) {
    this.showPreviouImpl();
  }

  /**
   * Kind 1 selects the Sun J2EE home directory branch in makeChooser.
   */
  void btn_j2eeHomeBrowse_actionPerformed(ActionEvent e) {
    makeChooser(1);
  }

  void btn_finish_actionPerformed(ActionEvent e) {
    this.finishImpl();
  }

  /**
   * On the server type card, a yes/no exit prompt appears. On a server card, YES saves through
   * finishImpl, which exits after writing, NO exits without saving, and CANCEL or closing the
   * dialog keeps the window open, since the frame does nothing on close by itself.
   */
  void this_windowClosing(WindowEvent e) {
    int status = -1;
    if (serverTypePanel.isShowing()) {
      status = JOptionPane.showConfirmDialog(this, "Are you sure to exit?", "Confirm", JOptionPane.YES_NO_OPTION);
      if (status == JOptionPane.YES_OPTION) {
        System.exit(0);
      }
    }else {
      status = JOptionPane.showConfirmDialog(this, "Save your setting before exit?", "Confirm", JOptionPane.YES_NO_CANCEL_OPTION);
      if (status == JOptionPane.YES_OPTION) {
        this.finishImpl();
      }else if(status == JOptionPane.NO_OPTION) {
        System.exit(0);
      }
    }
  }

  void btn_weblogicHomeBrowse_actionPerformed(ActionEvent e) {
    makeChooser(2);
  }

  void weblogicUser_actionPerformed(ActionEvent e) {
  }
}
