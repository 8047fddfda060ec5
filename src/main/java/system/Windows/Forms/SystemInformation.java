/*
 * Exposes desktop and input metrics as static getters over fixed class-level values. Nearly every
 * getter returns a field set once when the class loads, so results do not follow the real machine.
 * get_MonitorCount differs: it asks the local AWT graphics environment for its screen devices at
 * each call. It stores that count back into monitorCount before returning it. The private
 * constructor leaves static access as the only way in. No field here is written anywhere else.
 */
package system.Windows.Forms;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import system.Drawing.Size;
import system.Drawing.font;
import system.Drawing.rectangle;
import system.Objectpeer;

public class SystemInformation extends Objectpeer
{
    public static final String AN_iNET = "system.windows.forms";
    private static ArrangeDirection arrangeDirection;
    private static ArrangeStartingPosition arrangeStartingPosition;
    private static BootMode bootMode; 
    private static Size border3DSize;
    /**
     * Size values are single shared instances, so every caller of a getter receives the same
     * object.
     */
    private static Size borderSize = new Size(1, 1);
    private static Size captionButtonSize = new Size(18, 18);
    private static int captionHeight = 19;
    /**
     * The computer, user and domain names start as empty strings.
     */
    private static String computerName = "";
    private static Size cursorSize = new Size(32, 32);
    private static boolean dbcsEnabled = true;
    private static boolean debugOS = false;
    private static Size doubleClickSize = new Size(4, 4);
    private static int doubleClickTime = 500;
    private static boolean dragFullWindows = true;
    private static Size dragSize = new Size(4, 4);
    private static Size fixedFrameBorderSize = new Size(3, 3);
    private static Size frameBorderSize = new Size(4, 4);
    private static boolean highContrast = false;
    private static int horizontalScrollBarArrowWidth = 16;
    private static int horizontalScrollBarHeight = 16;
    private static int horizontalScrollBarThumbWidth = 16;
    private static Size iconSize = new Size(32, 32);
    private static Size iconSpacingSize = new Size(75, 75);
    private static int kanjiWindowHeight = 0;
    private static Size maxWindowTrackSize = new Size(812, 612);
    private static Size menuButtonSize = new Size(18, 18);
    private static Size menuCheckSize = new Size(13, 13);
    /**
     * The menu font is built at class initialization as Tahoma at 11.
     */
    private static font menuFont = new font("Tahoma", 11F);
    private static int menuHeight = 19;
    private static boolean midEastEnabled = false;
    private static Size minimizedWindowSize = new Size(160, 24);
    private static Size minimizedWindowSpacingSize = new Size(160, 24);
    private static Size minimumWindowSize = new Size(112, 27);
    private static Size minWindowTrackSize = new Size(112, 27);
    /**
     * Starting value only; get_MonitorCount replaces it with the detected count on each call.
     */
    private static int monitorCount = 1;
    private static boolean monitorsSameDisplayFormat = true;
    private static int mouseButtons = 3;
    private static boolean mouseButtonsSwapped = false;
    private static boolean mousePresent = true;
    private static boolean mouseWheelPresent = true;
    private static int mouseWheelScrollLines = 3;
    private static boolean nativeMouseWheelSupport = true;
    private static boolean network = true;
    private static boolean penWindows = false;
    /**
     * Fixed as 8 wider and 8 taller than the 800 by 600 primary monitor size below.
     */
    private static Size primaryMonitorMaximizedWindowSize = new Size(808, 608);
    private static Size primaryMonitorSize = new Size(800, 600);
    private static boolean rightAlignedMenus = false;
    private static boolean secure = true;
    private static boolean showSounds = true;
    private static Size smallIconSize = new Size(16, 16);
    private static Size toolWindowCaptionButtonSize = new Size(12, 15);
    private static int toolWindowCaptionHeight = 16;
    private static String userDomainName = "";
    private static boolean userInteractive = false;
    private static String userName = "";
    private static int verticalScrollBarArrowHeight = 16;
    private static int verticalScrollBarThumbHeight = 16;
    private static int verticalScrollBarWidth = 16;
    /**
     * The virtual screen and working area are fixed rectangles at origin 0,0 matching the 800 by
     * 600 primary monitor size.
     */
    private static rectangle virtueScreen = new rectangle(0, 0, 800, 600);
    private static rectangle workingArea = new rectangle(0, 0, 800, 600);

    /**
     * Private and empty, so no instances can be created.
     */
    private SystemInformation()
    {
    }

    /**
     * Each one-line getter returns its static field unchanged.
     */
    public static ArrangeDirection get_ArrangeDirection(){ return arrangeDirection; }
    public static ArrangeStartingPosition get_ArrangeStartingPosition(){ return arrangeStartingPosition; }
    public static BootMode get_BootMode(){ return bootMode; }
    public static Size get_Border3DSize(){ return border3DSize; }
    public static Size get_BorderSize(){ return borderSize; }
    public static Size get_CaptionButtonSize(){ return captionButtonSize; }
    public static int get_CaptionHeight(){ return captionHeight; }
    public static String get_ComputerName(){ return computerName; }
    public static Size get_CursorSize(){ return cursorSize; }
    public static boolean get_DbcsEnabled(){ return dbcsEnabled; }
    public static boolean get_DebugOS(){ return debugOS; }
    public static Size get_DoubleClickSize(){ return doubleClickSize; }
    public static int get_DoubleClickTime(){ return doubleClickTime; }
    public static boolean get_DragFullWindows(){ return dragFullWindows; }
    public static Size get_DragSize(){ return dragSize; }
    public static Size get_FixedFrameBorderSize(){ return fixedFrameBorderSize; }
    public static Size get_FrameBorderSize(){ return frameBorderSize; }
    public static boolean get_HighContrast(){ return highContrast; }
    public static int get_HorizontalScrollBarArrowWidth(){ return horizontalScrollBarArrowWidth; }
    public static int get_HorizontalScrollBarHeight(){ return horizontalScrollBarHeight; }
    public static int get_HorizontalScrollBarThumbWidth(){ return horizontalScrollBarThumbWidth; }
    public static Size get_IconSize(){ return iconSize; }
    public static Size get_IconSpacingSize(){ return iconSpacingSize; }
    public static int get_KanjiWindowHeight(){ return kanjiWindowHeight; }
    public static Size get_MaxWindowTrackSize(){ return maxWindowTrackSize; }
    public static Size get_MenuButtonSize(){ return menuButtonSize; }
    public static Size get_MenuCheckSize(){ return menuCheckSize; }
    public static font get_MenuFont(){ return menuFont; }
    public static int get_MenuHeight(){ return menuHeight; }
    public static boolean get_MidEastEnabled(){ return midEastEnabled; }
    public static Size get_MinimizedWindowSize(){ return minimizedWindowSize; }
    public static Size get_MinimizedWindowSpacingSize(){ return minimizedWindowSpacingSize; }
    public static Size get_MinimumWindowSize(){ return minimumWindowSize; }
    public static Size get_MinWindowTrackSize(){ return minWindowTrackSize; }
    
    /**
     * Unlike the other getters, this one queries the live environment on every call rather than
     * returning a fixed value.
     */
    public static int get_MonitorCount()
    {
    		// In a headless environment getScreenDevices throws HeadlessException, so this getter
    		// cannot be used there.
    		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    		GraphicsDevice[] gdArray = ge.getScreenDevices();
    		
    		// For two attached screens, gdArray.length is 2, and that becomes both the cached and
    		// the returned value.
    		monitorCount = gdArray.length;
    		
    		return monitorCount; 
    }	
    
    public static boolean get_MonitorsSameDisplayFormat(){ return monitorsSameDisplayFormat; }
    public static int get_MouseButtons(){ return mouseButtons; }
    public static boolean get_MouseButtonsSwapped(){ return mouseButtonsSwapped; }
    public static boolean get_MousePresent(){ return mousePresent; }
    public static boolean get_MouseWheelPresent(){ return mouseWheelPresent; }
    public static int get_MouseWheelScrollLines(){ return mouseWheelScrollLines; }
    public static boolean get_NativeMouseWheelSupport() { return nativeMouseWheelSupport; }
    public static boolean get_Network() { return network; }
    public static boolean get_PenWindows() { return penWindows; }
    public static Size get_PrimaryMonitorMaximizedWindowSize() { return primaryMonitorMaximizedWindowSize; }
    public static Size get_PrimaryMonitorSize() { return primaryMonitorSize; }
    public static boolean get_RightAlignedMenus() { return rightAlignedMenus; }
    public static boolean get_Secure() { return secure; }
    public static boolean get_ShowSounds() { return showSounds; }
    public static Size get_SmallIconSize() { return smallIconSize; }
    public static Size get_ToolWindowCaptionButtonSize() { return toolWindowCaptionButtonSize; }
    public static int get_ToolWindowCaptionHeight() { return toolWindowCaptionHeight; }
    public static String get_userDomainName() { return userDomainName; }
    public static boolean get_UserInteractive(){ return userInteractive; }
    public static String get_UserName() { return userName; }
    public static int get_VerticalScrollBarArrowHeight() { return verticalScrollBarArrowHeight; }
    public static int get_VerticalScrollBarThumbHeight() { return verticalScrollBarThumbHeight; }
    public static int get_VerticalScrollBarWidth() { return verticalScrollBarWidth; }
    public static rectangle get_VirtualScreen() { return virtueScreen; }
    public static rectangle get_WorkingArea() { return workingArea; }
    
}
