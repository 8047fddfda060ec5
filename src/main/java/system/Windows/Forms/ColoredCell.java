package system.Windows.Forms;

import java.awt.Color;

// cells whose foreground and background colors can be set per row and column
interface ColoredCell
{
    public Color getForeground(int r, int c);
    public void setForeground(Color color, int r, int c);
    /**
     * Applies one color to every cell named by the row and column arrays.
     */
    public void setForeground(Color color, int rlist[], int clist[]);
    public Color getBackground(int r, int c);
    public void setBackground(Color color, int r, int c);
    public void setBackground(Color color, int rlist[], int clist[]);
}
