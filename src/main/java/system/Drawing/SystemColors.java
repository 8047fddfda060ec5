/*
 * Hands out one shared color instance for each system color name, creating it on the first call.
 * Each getter checks its own static field, builds a color from a fixed numeric code when it finds
 * the field null, stores it, and returns the stored instance on every later call. The codes run
 * from 1 for ActiveBorder to 26 for WindowText, one per getter in declaration order. SystemBrushes
 * passes these instances to SolidBrush, which keeps a copy of each color.
 */
package system.Drawing;

import system.Objectpeer;

public final class SystemColors extends Objectpeer { public static final String AN_iNET = "system.drawing";

/**
 * Each field starts null and is assigned only by its own getter, on a call that finds it null. A
 * null field therefore means that getter has not yet run.
 */
private static color activeBorder;

private static color activeCaption;

private static color activeCaptionText;

private static color appWorkspace;

private static color control;

private static color controlDark;

private static color ControlDarkDark;

private static color controlLight;

private static color controlLightLight;

private static color controlText;

private static color desktop;

private static color grayText;

private static color highlight;

private static color highlightText;

private static color hotTrack;

private static color inactiveBorder;

private static color inactiveCaption;

private static color inactiveCaptionText;

private static color info;

private static color infoText;

private static color menu;

private static color menuText;

private static color scrollBar;

private static color window;

private static color windowFrame;

private static color windowText;

/**
 * On the first call activeBorder is null, so color(1L) is built and kept. A second call skips the
 * branch and returns the same object.
 */
public static color get_ActiveBorder()
{
if (activeBorder == null)
activeBorder = new color(1L);
return activeBorder;
}

public static color get_ActiveCaption()
{
if (activeCaption == null)
activeCaption = new color(2L);
return activeCaption;
}

public static color get_ActiveCaptionText()
{
if (activeCaptionText == null)
activeCaptionText = new color(3L);
return activeCaptionText;
}

public static color get_AppWorkspace()
{
if (appWorkspace == null)
appWorkspace = new color(4L);
return appWorkspace;
}

public static color get_Control()
{
if (control == null)
control = new color(5L);
return control;
}

public static color get_ControlDark()
{
if (controlDark == null)
controlDark = new color(6L);
return controlDark;
}

public static color get_ControlDarkDark()
{
if (ControlDarkDark == null)
ControlDarkDark = new color(7L);
return ControlDarkDark;
}

public static color get_ControlLight()
{
if (controlLight == null)
controlLight = new color(8L);
return controlLight;
}

public static color get_ControlLightLight()
{
if (controlLightLight == null)
controlLightLight = new color(9L);
return controlLightLight;
}

public static color get_ControlText()
{
if (controlText == null)
controlText = new color(10L);
return controlText;
}

public static color get_Desktop()
{
if (desktop == null)
desktop = new color(11L);
return desktop;
}

/**
 * GrayText, InactiveCaptionText, InfoText, MenuText and WindowFrame have getters here but no
 * matching brush getter in SystemBrushes.
 */
public static color get_GrayText()
{
if (grayText == null)
grayText = new color(12L);
return grayText;
}

public static color get_Highlight()
{
if (highlight == null)
highlight = new color(13L);
return highlight;
}

public static color get_HighlightText()
{
if (highlightText == null)
highlightText = new color(14L);
return highlightText;
}

public static color get_HotTrack()
{
if (hotTrack == null)
hotTrack = new color(15L);
return hotTrack;
}

public static color get_InactiveBorder()
{
if (inactiveBorder == null)
inactiveBorder = new color(16L);
return inactiveBorder;
}

public static color get_InactiveCaption()
{
if (inactiveCaption == null)
inactiveCaption = new color(17L);
return inactiveCaption;
}

public static color get_InactiveCaptionText()
{
if (inactiveCaptionText == null)
inactiveCaptionText = new color(18L);
return inactiveCaptionText;
}

public static color get_Info()
{
if (info == null)
info = new color(19L);
return info;
}

public static color get_InfoText()
{
if (infoText == null)
infoText = new color(20L);
return infoText;
}

public static color get_Menu()
{
if (menu == null)
menu = new color(21L);
return menu;
}

public static color get_MenuText()
{
if (menuText == null)
menuText = new color(22L);
return menuText;
}

public static color get_ScrollBar()
{
if (scrollBar == null)
scrollBar = new color(23L);
return scrollBar;
}

public static color get_Window()
{
if (window == null)
window = new color(24L);
return window;
}

public static color get_WindowFrame()
{
if (windowFrame == null)
windowFrame = new color(25L);
return windowFrame;
}

/**
 * WindowText takes 26, the highest code used here.
 */
public static color get_WindowText()
{
if (windowText == null)
windowText = new color(26L);
return windowText;
}

}
