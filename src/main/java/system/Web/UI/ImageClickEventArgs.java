/*
 * Carries an X and Y int pair; the no-argument constructor leaves both at their 0 initializers.
 */
package system.Web.UI;

import system.EventArgs;

public class ImageClickEventArgs extends EventArgs
{
public static final String AN_iNET="system.web";

public int X = 0;
public int Y = 0;

public ImageClickEventArgs(int x, int y)
{
    X = x;
    Y = y;
}

@Override
public String toString()
{
    return "system.Web.UI.ImageClickEventArgs";
}

public ImageClickEventArgs()
{
}

}
