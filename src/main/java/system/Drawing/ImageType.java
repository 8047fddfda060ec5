/*
 * Integer codes for image file formats, 1 through 7, with -1 meaning invalid.
 */
package system.Drawing;

public class ImageType
{
public final static int INVALID = -1;
public final static int ICO = 1;
public final static int GIF = 2;
public final static int BMP = 3;
public final static int JPG = 4;
public final static int PNG = 5;
public final static int PNM = 6;
public final static int TIF = 7;
}
