/*
 * Static painting helpers that draw imitation native control parts onto a graphics wrapper:
 * borders, 3D edges, buttons, caption glyphs, check and radio boxes, arrows, grips, grid dots, and
 * focus and selection frames. A second group of helpers derives lighter and darker shades of a
 * color. DrawBorder, DrawSizeGrip and DrawStringDisabled use those shade helpers. The shade
 * helpers take system palette entries when the base is the Control known color, and otherwise
 * shift lightness through the nested HLSColor. Drawing goes through the wrapper's Pen and Brush
 * calls or straight to the java.awt Graphics it wraps (pic.Value), and that direct route leaves
 * color, stroke, paint or hints changed on it. Rectangle overloads unpack into x, y, width, height
 * overloads, and compound buttons first paint their face with DrawButton.
 */
package system.Windows.Forms;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;

import javax.swing.UIManager;

import system.Drawing.Bitmap;
import system.Drawing.Brush;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.FontStyle;
import system.Drawing.Pen;
import system.Drawing.RectangleF;
import system.Drawing.Size;
import system.Drawing.SolidBrush;
import system.Drawing.StringFormat;
import system.Drawing.SystemColors;
import system.Drawing.SystemPens;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.IntPtr;
import system.Objectpeer;
import system.ValueType;

public final class ControlPaint extends Objectpeer {

    public static final String AN_iNET = "system.windows.forms";

    /**
     * A separate color instance: the getter below computes its value afresh on each call and never
     * writes this field.
     */
    public static final color ContrastControlDark = new color();

    /**
     * Evaluated on each call, so a change of the high-contrast setting is seen on the next call:
     * WindowFrame while high contrast is on, ControlDark otherwise.
     */
    public static color get_ContrastControlDark() {
        if (!SystemInformation.get_HighContrast()) {
            return SystemColors.get_ControlDark();
        }
        return SystemColors.get_WindowFrame();
    }

    public static IntPtr CreateHBitmap16Bit(Bitmap bitmap, Color background) {
        return null;
    }

    public static IntPtr CreateHBitmapColorMask(Bitmap bitmap, IntPtr monochromeMask) {
        return null;
    }

    public static IntPtr CreateHBitmapTransparencyMask(Bitmap bitmap) {
        return null;
    }

    /**
     * One step darker. For the Control known color it takes the channel-wise midpoint of
     * ControlDark and ControlDarkDark, with halves truncated: with channels 160 and 100 the
     * difference is 60, half is 30, giving 130. Any other color keeps 0.335 of its HLS lightness,
     * computed on a fresh HLSColor.
     */
    public static color Dark(color col) {
        // Colors are matched by known-color identity, not channel values, so a plain ARGB color
        // with the same channels as the Control shade takes the HLS path instead.
        if (col.getknownColor() == SystemColors.get_Control().getknownColor()) {
            color col0 = SystemColors.get_ControlDark();
            color col1 = SystemColors.get_ControlDarkDark();
            int r = col0.get_R() - col1.get_R();
            int g = col0.get_G() - col1.get_G();
            int b = col0.get_B() - col1.get_B();
            return color.FromArgb(col0.get_R() - (int) (r * 0.5f), col0.get_G() - (int) (g * 0.5f), col0.get_B() - (int) (b * 0.5f));
        } else {
            HLSColor hlsColor = new HLSColor(col);
            return hlsColor.Dark(0.335f);
        }

    }

    /**
     * percOfDarkDark places the result between the plain dark shade at 0 and the darkest one at 1.
     * The Control branch interpolates each channel from ControlDark toward ControlDarkDark by that
     * fraction. Other colors keep (1 - p) * 0.7 of their lightness, so p = 0 keeps 70 percent and
     * p = 1 drops lightness to 0.
     */
    public static color Dark(color baseColor, float percOfDarkDark) {
        if (baseColor.getknownColor() == SystemColors.get_Control().getknownColor()) {
            // Exact 0 and 1 return the palette entries themselves instead of building new colors
            // from their channels.
            if (percOfDarkDark == 0) {
                return SystemColors.get_ControlDark();
            } else if (percOfDarkDark == 1) {
                return SystemColors.get_ControlDarkDark();
            }
            color col0 = SystemColors.get_ControlDark();
            color col1 = SystemColors.get_ControlDarkDark();
            int r = col0.get_R() - col1.get_R();
            int g = col0.get_G() - col1.get_G();
            int b = col0.get_B() - col1.get_B();
            // The cast truncates toward zero, so a channel difference of 55 at p = 0.5 gives a
            // step of 27, not 28.
            return color.FromArgb(col0.get_R() - (int) (r * percOfDarkDark), col0.get_G() - (int) (g * percOfDarkDark), col0.get_B() - (int) (b * percOfDarkDark));
        } else {
            HLSColor hlsColor = new HLSColor(baseColor);
            return hlsColor.Dark((1 - percOfDarkDark) * 0.7f);
        }

    }

    /**
     * Darkest shade. Outside the Control case, Dark(0) multiplies the lightness by zero. HSBtoRGB
     * with lightness 0 gives m2 = m1 = 0, so every channel is 0 whatever the hue or saturation,
     * and the result is black.
     */
    public static color DarkDark(color col) {
        if (col.getknownColor() == SystemColors.get_Control().getknownColor()) {
            return SystemColors.get_ControlDarkDark();
        } else {
            HLSColor hlsColor = new HLSColor(col);
            return hlsColor.Dark(0);
        }
    }

    /**
     * Mutable hue, saturation and lightness form of a color, used one-shot: the constructor
     * converts from RGB, and Light or Dark shifts the lightness in place and converts back to a
     * packed ARGB int. Hue is in degrees from 0 to 360, or -1 for a gray that has no hue.
     */
    public static final class HLSColor extends ValueType {

        public static final String AN_iNET = "system.windows.forms";
        /**
         * Values as produced by RGBtoHSB, saturation and lightness in 0..1. Only l is changed
         * after construction.
         */
        float h, s, l;
        /**
         * Alpha of the source color, narrowed to a byte.
         */
        byte a;

        /**
         * Channels are read from the wrapped java.awt.Color and scaled to 0..1 before conversion.
         * For example, (255, 128, 0) becomes (1, about 0.502, 0).
         */
        public HLSColor(color col) {
            a = new Integer(col.get_A()).byteValue();
            Color jcolor = col.Value;
            float[] fs = RGBtoHSB(jcolor.getRed() / 255f, jcolor.getGreen() / 255f, jcolor.getBlue() / 255f);
            h = fs[0];
            s = fs[1];
            l = fs[2];
        }

        /**
         * Light passes the fraction through unchanged and Dark negates it; the sign is how
         * Change_col_b tells brightening from darkening.
         */
        public color Light(float per) {
            return color.FromArgb(Change_col_b(per));
        }

        public color Dark(float per) {
            return color.FromArgb(Change_col_b(-per));
        }

        /**
         * A positive factor moves the lightness that fraction of the way toward 1. A zero or
         * negative factor multiplies the lightness by -factor, so Dark(p) keeps the fraction p of it.
         * With l = 0.6, Light(0.25) gives 0.6 + 0.4 * 0.25 = 0.7 and Dark(0.335) gives about
         * 0.201. The field l is changed in place, so a second call on the same instance starts
         * from the already shifted lightness. Every caller in this class builds a fresh HLSColor
         * for each result.
         */
        private int Change_col_b(float factor) {
            if (factor > 0) {
                l += (1 - l) * factor;
            } else {
                l *= -factor;
            }
            // The clamp keeps lightness in 0..1 when a factor above 1 would overshoot either way.
            l = l > 1 ? 1 : l;
            l = l < 0 ? 0 : l;
            return (a << 24) | HSBtoRGB(h, s, l);
        }

        /**
         * Inverse of RGBtoHSB. m2 is the highest channel value and m1 = 2l - m2 the lowest. Value
         * shapes each channel between them, with red sampled 120 degrees ahead of the hue and blue
         * 120 degrees behind. For h = 30, s = 1, l = 0.5: m2 = 1 and m1 = 0, red = Value(150) = 1,
         * green = Value(30) = 0.5, and blue = Value(-90, wrapped to 270) = 0, packing to 255, 128,
         * 0.
         */
        private int HSBtoRGB(float h, float s, float l) {
            float r = 0.0f;
            float g = 0.0f;
            float b = 0.0f;
            float m1, m2;

            // At or below half lightness the top value is l * (1 + s). Above it, l + s - l * s
            // keeps the top value from passing 1.
            if (l <= .5) {
                m2 = l * (1 + s);
            } else {
                m2 = l + s - l * s;
            }
            m1 = 2 * l - m2;
            // Zero saturation is a gray. RGBtoHSB marks such colors with hue -1, and then each
            // channel equals the lightness.
            if (s == 0) {
                if (h == -1) {
                    r = l;
                    g = l;
                    b = l;
                }
            } else {
                r = Value(m1, m2, h + 120);
                g = Value(m1, m2, h);
                b = Value(m1, m2, h - 120);
            }
            // Channels are scaled back to 0..255 and packed with a fixed top byte of 255.
            return 255 << 24 | (int) (r * 255) << 16 | (int) (g * 255 + 0.5) << 8 | (int) (b * 255 + 0.5);
        }

        /**
         * Piecewise channel ramp around the hue circle: it rises from n1 to n2 over 0 to 60
         * degrees, stays at n2 up to 180, falls back over 180 to 240, and is n1 for the rest. One
         * wrap step is enough because callers pass h + 120 or h - 120 with h in 0..360. For
         * example, 30 - 120 = -90 wraps to 270 and returns n1.
         */
        private float Value(float n1, float n2, float hue) {
            float v;
            if (hue > 360) {
                hue -= 360;
            }
            if (hue < 0) {
                hue += 360;
            }
            if (hue < 60) {
                v = n1 + (n2 - n1) * hue / 60;
            } else if (hue < 180) {
                v = n2;
            } else if (hue < 240) {
                v = n1 + (n2 - n1) * (240 - hue) / 60;
            } else {
                v = n1;
            }
            return v;
        }

        /**
         * Turns RGB in 0..1 into hue, saturation and lightness. Lightness is the mean of the
         * largest and smallest channel. Saturation is their spread relative to how far lightness
         * sits from 0 or 1. Hue follows from which channel is largest. For (1, 0.5, 0): m = 1, n =
         * 0, l = 0.5, s = 1, and red is the maximum, so h = (0.5 - 0) / 1 * 60 = 30 degrees.
         */
        private float[] RGBtoHSB(float r, float g, float b) {
            float[] hsl = new float[3];
            float h, l, s;
            float m, n, delta;
            h = 0.0f;
            m = Math.max(Math.max(r, g), b);
            n = Math.min(Math.min(r, g), b);
            l = (m + n) / 2;
            // All channels equal means there is no hue; -1 is the marker HSBtoRGB checks to
            // rebuild a gray.
            if (m == n) {
                s = 0;
                h = -1;
            } else {
                if (l <= .5) {
                    s = (m - n) / (m + n);
                } else {
                    s = (m - n) / (2 - m - n);
                }

                delta = m - n;
                // Each branch gives the hue in sixths of the circle around the dominant channel:
                // red near 0, green near 2, blue near 4. Multiplying by 60 turns sixths into
                // degrees, and a negative result is moved into 0..360.
                if (r == m) {
                    h = (g - b) / delta;
                } else if (g == m) {
                    h = 2 + (b - r) / delta;
                } else if (b == m) {
                    h = 4 + (r - g) / delta;
                }
                h *= 60;
                if (h < 0) {
                    h += 360;
                }
            }
            hsl[0] = h;
            hsl[1] = s;
            hsl[2] = l;
            return hsl;
        }
    }

    /**
     * Lightest shade. The Control known color gives the ControlLightLight entry. Any other color
     * moves its lightness half of the remaining way to 1, so 0.4 becomes 0.7.
     */
    public static color LightLight(color baseColor) {
        if (baseColor.getknownColor() == SystemColors.get_Control().getknownColor()) {
            return SystemColors.get_ControlLightLight();
        } else {
            HLSColor hlsColor = new HLSColor(baseColor);
            return hlsColor.Light(0.5f);
        }
    }

    /**
     * For the Control color, percOfLightLight interpolates each channel from ControlLight at 0
     * toward ControlLightLight at 1, reading channels through the wrapped java.awt.Color. Other
     * colors move their lightness p / 2 of the way to 1, so p = 1 matches LightLight.
     */
    public static color Light(color baseColor, float percOfLightLight) {
        if (baseColor.getknownColor() == SystemColors.get_Control().getknownColor()) {
            if (percOfLightLight == 0) {
                return SystemColors.get_ControlLight();
            } else if (percOfLightLight == 1) {
                return SystemColors.get_ControlLightLight();
            }
            Color col0 = SystemColors.get_ControlLight().Value;
            Color col1 = SystemColors.get_ControlLightLight().Value;
            int r = col0.getRed() - col1.getRed();
            int g = col0.getGreen() - col1.getGreen();
            int b = col0.getBlue() - col1.getBlue();
            // Subtracting the signed difference works in either direction: if ControlLightLight is
            // brighter, r is negative and the channel rises.
            return color.FromArgb(col0.getRed() - (int) (r * percOfLightLight), col0.getGreen() - (int) (g * percOfLightLight), col0.getBlue() - (int) (b * percOfLightLight));
        } else {
            HLSColor hls = new HLSColor(baseColor);
            return hls.Light(percOfLightLight / 2);
        }

    }

    /**
     * One step lighter. For Control it is the midpoint of ControlLight and ControlLightLight with
     * halves truncated. Other colors move their lightness a quarter of the way to 1, so 0.2
     * becomes 0.4.
     */
    public static color Light(color baseColor) {
        if (baseColor.getknownColor() == SystemColors.get_Control().getknownColor()) {
            color col0 = SystemColors.get_ControlLight();
            color col1 = SystemColors.get_ControlLightLight();
            int r = col0.get_R() - col1.get_R();
            int g = col0.get_G() - col1.get_G();
            int b = col0.get_B() - col1.get_B();
            return color.FromArgb(col0.get_R() - (int) (r * 0.5f), col0.get_G() - (int) (g * 0.5f), col0.get_B() - (int) (b * 0.5f));
        } else {
            HLSColor hls = new HLSColor(baseColor);
            return hls.Light(0.25f);
        }

    }

    /**
     * Draws a one-color border of the given style around bounds. Dashed, Dotted and Solid stroke
     * the rectangle once. Inset and Outset build two-pixel bevels from shades of mycolor,
     * switching to system pens when mycolor is the Control known color. None draws nothing. Most
     * bevel lines end at X + Width - 1 and Y + Height - 1, keeping them on the rectangle's last
     * pixel row and column.
     */
    public static void DrawBorder(graphics pic, rectangle bounds, color mycolor, ButtonBorderStyle style) {
        Pen pen = new Pen(mycolor);
        if (style.value__ == ButtonBorderStyle.Dashed.value__) {
            pen.set_DashStyle(DashStyle.Dash);//虚线
            pic.DrawRectangle(pen, bounds);
        } else if (style.value__ == ButtonBorderStyle.Dotted.value__) {
            pen.set_DashStyle(DashStyle.Dot);//虚点线
            pic.DrawRectangle(pen, bounds);
        } else if (style.value__ == ButtonBorderStyle.Inset.value__) {
            // Inset: the outer top and left edges take the darkest shade and the outer bottom and
            // right edges the lightest, so the top-left reads as shadow.
            pen.set_Color(DarkDark(mycolor));
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y(), bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y());
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y(), bounds.get_X(), bounds.get_Y() + bounds.get_Height() - 1);

            pen.set_Color(LightLight(mycolor));
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y() + bounds.get_Height() - 1, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + bounds.get_Height() - 1);
            pic.DrawLine(pen, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y(), bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + bounds.get_Height());

            // The inner top and left lines, one pixel in, use a lighter shade at half strength.
            pen.set_Color(Light(mycolor, 0.5f));
            pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + 1);
            pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 1);
            // Only for the Control known color is an inner bottom-right line added, in
            // ControlLightLight, at Height - 2 and Width - 2.
            color controlColor = SystemColors.get_Control();
            boolean isControl = mycolor.ToKnownColor() == (controlColor.ToKnownColor());
            if (isControl) {
                pen.set_Color(SystemColors.get_ControlLightLight());
                pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 2, bounds.get_X() + bounds.get_Width() - 2,
                        bounds.get_Y() + bounds.get_Height() - 2);
                pic.DrawLine(pen, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 2,
                        bounds.get_Y() + bounds.get_Height() - 2);
            }
        } else if (style.value__ == ButtonBorderStyle.None.value__) {
        } else if (style.value__ == ButtonBorderStyle.Outset.value__) {
            // Outset mirrors Inset: lightest on the outer top-left, darkest on the outer
            // bottom-right. For the Control color the system pens replace the derived shades, so
            // the pen variable is reassigned rather than recolored.
            color controlColor = SystemColors.get_Control();
            boolean isControl = mycolor.ToKnownColor() == (controlColor.ToKnownColor());
            if (isControl) {
                pen = SystemPens.get_ControlLightLight();
            } else {
                pen.set_Color(LightLight(mycolor));
            }
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y(), bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y());
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y(), bounds.get_X(), bounds.get_Y() + bounds.get_Height() - 1);
            if (isControl) {
                pen = SystemPens.get_ControlDarkDark();
            } else {
                pen.set_Color(DarkDark(mycolor));
            }
            pic.DrawLine(pen, bounds.get_X(), bounds.get_Y() + bounds.get_Height() - 1, bounds.get_X() + bounds.get_Width(), bounds.get_Y() + bounds.get_Height() - 1);

            pic.DrawLine(pen, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y(), bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + bounds.get_Height() - 1);
            // Inner ring. Under high contrast, the Control case draws ControlLight top-left and
            // ControlDark bottom-right and returns. Otherwise Control uses the Control pen on the
            // inner top-left and ControlDark on the inner bottom-right, while other colors use
            // mycolor itself and then its Dark shade.
            if (isControl) {
                if (SystemInformation.get_HighContrast() == true) {

                    pen = SystemPens.get_ControlLight();
                    pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + 1);
                    pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 2);
                    if (isControl) {
                        pen = SystemPens.get_ControlDark();
                    } else {
                        pen.set_Color(Dark(mycolor));
                    }

                    pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 2, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + bounds.get_Height() - 2);
                    pic.DrawLine(pen, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + bounds.get_Height() - 1);

                    if (!isControl) {
                        pen.Dispose();
                    }
                    // Returning here skips the inner lines below and the call on the pen after the
                    // style chain.
                    return;
                } else {
                    pen = SystemPens.get_Control();
                }

            } else {
                pen.set_Color(mycolor);
            }

            pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + 1);
            pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + 1, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 2);
            if (isControl) {
                pen = SystemPens.get_ControlDark();
            } else {
                pen.set_Color(Dark(mycolor));
            }
            pic.DrawLine(pen, bounds.get_X() + 1, bounds.get_Y() + bounds.get_Height() - 2, bounds.get_X() + bounds.get_Width() - 1, bounds.get_Y() + bounds.get_Height() - 2);
            pic.DrawLine(pen, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + 1, bounds.get_X() + bounds.get_Width() - 2, bounds.get_Y() + bounds.get_Height() - 1);
            if (!isControl) {
                pen.Dispose();
            }
        } else if (style.value__ == ButtonBorderStyle.Solid.value__) {
            pen.set_DashStyle(DashStyle.Solid);//实线
            pic.DrawRectangle(pen, bounds);
        }
        pen.Dispose();
    }

    /**
     * Draws each side of bounds with its own color, width and style, joining adjacent sides along
     * a slant. First it computes endpoints: an x range for each top and bottom row, and a y range
     * for each left and right column. It then draws top, left, bottom and right in that order, so
     * later sides paint over earlier ones where they overlap. A negative width throws
     * NegativeArraySizeException when the arrays are sized. Inset and Outset read index width - 1
     * and need a width of at least 1; the right Inset is the one case that checks its width.
     */
    public static void DrawBorder(graphics pic, rectangle bounds,
            color leftColor, int leftWidth, ButtonBorderStyle leftStyle,
            color topColor, int topWidth, ButtonBorderStyle topStyle,
            color rightColor, int rightWidth, ButtonBorderStyle rightStyle,
            color bottomColor, int bottomWidth, ButtonBorderStyle bottomStyle) {
        //get appropriate info form bounds
        int x = bounds.get_X();
        int y = bounds.get_Y();
        int w = bounds.get_Width();
        int h = bounds.get_Height();
        uim = new UIManager();
        Color control = UIManager.getColor("control");
        int alpha = control.getAlpha(), r = control.getRed(), g = control.getGreen();
        int b = control.getBlue();
        color.FromArgb(alpha, r, g, b);
        //calculate points to insert
        int[] startPointXVT = new int[topWidth];
        int[] endPointXVT = new int[topWidth];
        int[] startPointYVL = new int[leftWidth];
        int[] endPointYVL = new int[leftWidth];
        int[] startPointXVB = new int[bottomWidth];
        int[] endPointXVB = new int[bottomWidth];
        int[] startPointYVR = new int[rightWidth];
        int[] endPointYVR = new int[rightWidth];

        //save number of pixels to increment / decrement to 
        //insert one middle point
        float lR = 0, rR = 0, lRB = 0, rRB = 0;
        // lR and rR give how many top rows match one column of the left or right side, and lRB and
        // rRB do the same for the bottom. They stay 0 when that side has no width, which later
        // means no inset from that side. With topWidth 4 and leftWidth 2, lR = 2.
        if (leftWidth > 0) {
            lR = (float) topWidth / (float) leftWidth;
            lRB = (float) bottomWidth / (float) leftWidth;
        }
        if (rightWidth > 0) {
            rR = (float) topWidth / (float) rightWidth;
            rRB = (float) bottomWidth / (float) rightWidth;
        }
        int i, x1, x2;
        // Top row i is inset from the left by x1 = i / lR columns and from the right by x2 = i /
        // rR, which sets the slope of each join. With lR = 2, rows 0 to 3 get x1 = 0, 0, 1, 1, so
        // they start at x, x, x + 1 and x + 1.
        if (topWidth > 0) {
            for (i = 0; i < topWidth; i++) {
                x1 = 0;
                if (lR > 0) {
                    x1 = (int) ((float) i / lR);
                }
                x2 = 0;
                if (rR > 0) {
                    x2 = (int) ((float) i / rR);
                }
                startPointXVT[i] = x + x1;
                endPointXVT[i] = x + w - x2;

                // Each left column from x1 onward is pushed down to start at row i. When the loop
                // ends, column k starts at y plus the last row whose x1 was at most k. In the
                // example, column 0 starts at y + 1 and column 1 at y + 3.
                if (leftWidth > 0) {
                    for (int k = x1; k < leftWidth; k++) {
                        startPointYVL[k] = y + i;
                    }
                }
                if (rightWidth > 0) {
                    for (int k = x2; k < rightWidth; k++) {
                        startPointYVR[k] = y + i;
                    }
                }
            }
            // i equals topWidth here. Columns beyond the number of top rows exist only when the
            // side is wider than the top, and they start just below the whole top border.
            for (int j = i; j < leftWidth; j++) {
                startPointYVL[j] = y + i;
            }
            for (int j = i; j < rightWidth; j++) {
                startPointYVR[j] = y + i;
            }
        } else {
            // With no top border, every side column starts at y itself.
            for (int j = 0; j < leftWidth; j++) {
                startPointYVL[j] = y;
            }
            for (int j = 0; j < rightWidth; j++) {
                startPointYVR[j] = y;
            }
        }
        // The bottom mirrors the top. Rows count upward from y + h, and each side column's end is
        // pulled up by the rows that cover it.
        if (bottomWidth > 0) {
            for (i = 0; i < bottomWidth; i++) {
                x1 = 0;
                if (lRB > 0) {
                    x1 = (int) ((float) i / lRB);
                }
                x2 = 0;
                if (rRB > 0) {
                    x2 = (int) ((float) i / rRB);
                }
                startPointXVB[i] = x + x1;
                endPointXVB[i] = x + w - x2;

                if (leftWidth > 0) {
                    for (int k = x1; k < leftWidth; k++) {
                        endPointYVL[k] = y + h - i;
                    }
                }
                if (rightWidth > 0) {
                    for (int k = x2; k < rightWidth; k++) {
                        endPointYVR[k] = y + h - i;
                    }
                }
            }
            // Columns beyond the number of bottom rows end one pixel above the bottom border, at y
            // + h - bottomWidth - 1.
            for (int j = i; j < leftWidth; j++) {
                endPointYVL[j] = y + h - i - 1;
            }
            for (int j = i; j < rightWidth; j++) {
                endPointYVR[j] = y + h - i - 1;
            }
        } else {
            // With no bottom border, side columns run to the last pixel row, y + h - 1.
            for (int j = 0; j < leftWidth; j++) {
                endPointYVL[j] = y + h - 1;
            }
            for (int j = 0; j < rightWidth; j++) {
                endPointYVR[j] = y + h - 1;
            }
        }
        //now start the drawing process
        //first top
        ButtonBorderStyle currentStyle = topStyle;
        // Styles are dispatched on the raw numeric value, and the case comments name the style
        // each number is taken for. Any other value draws nothing. The line styles draw one line
        // per row, each spanning the range computed for that row.
        switch ((int) currentStyle.value__) {
            case 0:
                break;
            case 1: {//Dotted
                Pen topPen = new Pen(topColor);
                topPen.set_DashStyle(new DashStyle(2L));
                for (i = 0; i < topWidth; i++) {
                    pic.DrawLine(topPen, startPointXVT[i],
                            y + i, endPointXVT[i], y + i);
                }
                topPen.Dispose();
                break;
            }
            case 2: {//Dashed
                Pen topPen = new Pen(topColor);
                topPen.set_DashStyle(new DashStyle(1L));
                for (i = 0; i < topWidth; i++) {
                    pic.DrawLine(topPen, startPointXVT[i],
                            y + i, endPointXVT[i], y + i);
                }
                topPen.Dispose();
                break;
            }
            case 3: { //Solid
                Pen topPen = new Pen(topColor);
                topPen.set_DashStyle(new DashStyle(0L));
                for (i = 0; i < topWidth; i++) {
                    pic.DrawLine(topPen, startPointXVT[i],
                            y + i, endPointXVT[i], y + i);
                }
                topPen.Dispose();
                break;
            }
            // Inset top: a vertical gradient from black at the outer edge to topColor at the inner
            // edge, filled over the trapezoid between the first and last rows' extents. The paint
            // stays set on the underlying Graphics2D after return.
            case 4: { //Inset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y, Color.black, x, y + topWidth, topColor.Value));

                int[] xsTop = new int[]{startPointXVT[0], startPointXVT[topWidth - 1], endPointXVT[topWidth - 1], endPointXVT[0]};
                int[] ysTop = new int[]{y, y + topWidth - 1, y + topWidth - 1, y};
                g2.fill(new Polygon(xsTop, ysTop, 4));
                break;
            }
            // Outset top: the gradient runs from the lightest shade of topColor at the outer edge
            // to topColor at the inner edge.
            case 5: { //Outset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y, LightLight(topColor).Value, x, y + topWidth, topColor.Value));
                int[] xsTop = new int[]{startPointXVT[0], startPointXVT[topWidth - 1], endPointXVT[topWidth - 1], endPointXVT[0]};
                int[] ysTop = new int[]{y, y + topWidth - 1, y + topWidth - 1, y};
                g2.fill(new Polygon(xsTop, ysTop, 4));
                break;
            }
            default:
                break;
        }
        //then left
        Pen sidePen = null;
        currentStyle = leftStyle;
        switch ((int) currentStyle.value__) {
            case 0:
                break;
            case 1: {//Dotted
                sidePen = new Pen(leftColor);
                sidePen.set_DashStyle(new DashStyle(2L));
                // Left columns are vertical lines at x + i, each spanning that column's computed
                // start and end.
                for (i = 0; i < leftWidth; i++) {
                    pic.DrawLine(sidePen, x + i,
                            startPointYVL[i], x + i, endPointYVL[i]);
                }
                sidePen.Dispose();
                break;
            }
            case 2: {//Dashed
                sidePen = new Pen(leftColor);
                sidePen.set_DashStyle(new DashStyle(1L));
                for (i = 0; i < leftWidth; i++) {
                    pic.DrawLine(sidePen, x + i,
                            startPointYVL[i], x + i, endPointYVL[i]);
                }
                sidePen.Dispose();
                break;
            }
            case 3: { //Solid
                sidePen = new Pen(leftColor);
                sidePen.set_DashStyle(new DashStyle(0L));
                for (i = 0; i < leftWidth; i++) {
                    pic.DrawLine(sidePen, x + i,
                            startPointYVL[i], x + i, endPointYVL[i]);
                }
                sidePen.Dispose();
                break;
            }
            // Inset left: a horizontal gradient from black at x to leftColor at x + leftWidth,
            // filled over the trapezoid joining the outermost and innermost columns.
            case 4: { //Inset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y, Color.black, x + leftWidth, y, leftColor.Value));
                int[] xsLeft = new int[]{x, x + leftWidth - 1, x + leftWidth - 1, x};
                int[] ysLeft = new int[]{startPointYVL[0], startPointYVL[leftWidth - 1], endPointYVL[leftWidth - 1], endPointYVL[0]};
                g2.fill(new Polygon(xsLeft, ysLeft, 4));
                break;
            }
            case 5: { //Outset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y, LightLight(leftColor).Value, x + leftWidth, y, leftColor.Value));
                int[] xsLeft = new int[]{x, x + leftWidth - 1, x + leftWidth - 1, x};
                int[] ysLeft = new int[]{startPointYVL[0], startPointYVL[leftWidth - 1], endPointYVL[leftWidth - 1], endPointYVL[0]};
                g2.fill(new Polygon(xsLeft, ysLeft, 4));
                break;
            }
            default:
                break;
        }
        //then bottom
        sidePen = null;
        currentStyle = bottomStyle;
        switch ((int) currentStyle.value__) {
            case 0:
                break;
            case 1: {//Dotted
                sidePen = new Pen(bottomColor);
                sidePen.set_DashStyle(new DashStyle(2L));
                // Bottom rows count upward from the last pixel row, y + h - 1.
                for (i = 0; i < bottomWidth; i++) {
                    pic.DrawLine(sidePen, startPointXVB[i],
                            y + h - 1 - i, endPointXVB[i],
                            y + h - 1 - i);
                }
                sidePen.Dispose();
                break;
            }
            case 2: {//Dashed
                sidePen = new Pen(bottomColor);
                sidePen.set_DashStyle(new DashStyle(1L));
                for (i = 0; i < bottomWidth; i++) {
                    pic.DrawLine(sidePen, startPointXVB[i],
                            y + h - 1 - i, endPointXVB[i],
                            y + h - 1 - i);
                }
                sidePen.Dispose();
                break;
            }
            case 3: { //Solid
                sidePen = new Pen(bottomColor);
                sidePen.set_DashStyle(new DashStyle(0L));
                for (i = 0; i < bottomWidth; i++) {
                    pic.DrawLine(sidePen, startPointXVB[i],
                            y + h - 1 - i, endPointXVB[i],
                            y + h - 1 - i);
                }
                sidePen.Dispose();
                break;
            }
            // Inset bottom reverses the top: bottomColor at the inner edge blends to the lightest
            // shade at the outer edge.
            case 4: { //Inset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y + h - bottomWidth,
                        bottomColor.Value, x, y + h, LightLight(bottomColor).Value));
                int[] xsBottom = new int[]{startPointXVB[0], startPointXVB[bottomWidth - 1], endPointXVB[bottomWidth - 1], endPointXVB[0]};
                int[] ysBottom = new int[]{y + h - 1, y + h - 2 - bottomWidth, y + h - 2 - bottomWidth, y + h - 1};
                g2.fill(new Polygon(xsBottom, ysBottom, 4));
                break;
            }
            // Outset bottom: the gradient runs from bottomColor at the inner edge to black at the
            // outer edge.
            case 5: { //Outset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x, y + h - bottomWidth,
                        bottomColor.Value, x, y + h, Color.black));
                int[] xsBottom = new int[]{startPointXVB[0], startPointXVB[bottomWidth - 1], endPointXVB[bottomWidth - 1], endPointXVB[0]};
                int[] ysBottom = new int[]{y + h - 1, y + h - bottomWidth, y + h - bottomWidth, y + h - 1};
                g2.fill(new Polygon(xsBottom, ysBottom, 4));
                break;
            }
            default:
                break;
        }
        //then right
        sidePen = null;
        currentStyle = rightStyle;
        switch ((int) currentStyle.value__) {
            case 0:
                break;
            case 1: {//Dotted
                sidePen = new Pen(rightColor);
                sidePen.set_DashStyle(new DashStyle(2L));
                // Right columns count inward from the last pixel column, x + w - 1.
                for (i = 0; i < rightWidth; i++) {
                    pic.DrawLine(sidePen, x + w - 1 - i, startPointYVR[i],
                            x + w - 1 - i, endPointYVR[i]);
                }
                sidePen.Dispose();
                break;
            }
            case 2: {//Dashed
                sidePen = new Pen(rightColor);
                sidePen.set_DashStyle(new DashStyle(1L));
                for (i = 0; i < rightWidth; i++) {
                    pic.DrawLine(sidePen, x + w - 1 - i, startPointYVR[i],
                            x + w - 1 - i, endPointYVR[i]);
                }
                sidePen.Dispose();
                break;
            }
            case 3: { //Solid
                sidePen = new Pen(rightColor);
                sidePen.set_DashStyle(new DashStyle(0L));
                for (i = 0; i < rightWidth; i++) {
                    pic.DrawLine(sidePen, x + w - 1 - i, startPointYVR[i],
                            x + w - 1 - i, endPointYVR[i]);
                }
                sidePen.Dispose();
                break;
            }
            // Inset right: a width of 1 or 2 is filled with the Light shade of rightColor as a
            // plain quadrilateral. From 3 up, a horizontal gradient runs from rightColor at the
            // inner edge to the lightest shade at the outer edge. A width of 0 draws nothing.
            case 4: { //Inset
                if (rightWidth < 3) {
                    if (rightWidth > 0 && rightWidth <= 2) {
                        Brush brush = new SolidBrush(Light(rightColor));
                        point pa = new point((x + w - 1), (startPointYVR[0]));
                        point pb = new point((x + w - rightWidth), (startPointYVR[rightWidth - 1]));
                        point pc = new point((x + w - 1), (endPointYVR[0]));
                        point pd = new point((x + w - rightWidth), (endPointYVR[rightWidth - 1]));
                        point[] psa = {pa, pc, pd, pb};
                        pic.FillPolygon(brush, psa);
                    }

                } else {
                    Graphics2D g2 = (Graphics2D) pic.Value;
                    g2.setPaint(new GradientPaint(x + w - rightWidth, y, rightColor.Value, x + w, y, LightLight(rightColor).Value));
                    int[] xsRight = new int[]{x + w - 1, x + w - rightWidth, x + w - rightWidth, x + w - 1};
                    int[] ysRight = new int[]{startPointYVR[0], startPointYVR[rightWidth - 1], endPointYVR[rightWidth - 1], endPointYVR[0]};
                    g2.fill(new Polygon(xsRight, ysRight, xsRight.length));
                }
                break;
            }
            // Outset right: a gradient from rightColor inside to black at the outer edge, with no
            // special case for narrow widths.
            case 5: { //Outset
                Graphics2D g2 = (Graphics2D) pic.Value;
                g2.setPaint(new GradientPaint(x + w - rightWidth, y, rightColor.Value, x + w, y, Color.black));
                int[] xsRight = new int[]{x + w - 1, x + w - rightWidth, x + w - rightWidth, x + w - 1};
                int[] ysRight = new int[]{startPointYVR[0], startPointYVR[rightWidth - 1], endPointYVR[rightWidth - 1], endPointYVR[0]};
                g2.fill(new Polygon(xsRight, ysRight, 4));
                break;
            }
            default:
                break;
        }

    }

    /**
     * Etched on all four sides. The other overloads also fill in Etched and All where left out,
     * and each ends in the x, y, w, h form.
     */
    public static void DrawBorder3D(graphics pic, rectangle rec) {
        DrawBorder3D(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), Border3DStyle.Etched, Border3DSide.All);
    }

    public static void DrawBorder3D(graphics pic, rectangle rec, Border3DStyle style) {
        DrawBorder3D(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), style, Border3DSide.All);
    }

    public static void DrawBorder3D(graphics pic, rectangle rec, Border3DStyle style, Border3DSide sides) {
        DrawBorder3D(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), style, sides);
    }

    public static void DrawBorder3D(graphics pic, int x, int y, int width, int height) {
        DrawBorder3D(pic, x, y, width, height, Border3DStyle.Etched, Border3DSide.All);
    }

    public static void DrawBorder3D(graphics pic, int x, int y, int width, int height, Border3DStyle style) {
        DrawBorder3D(pic, x, y, width, height, style, Border3DSide.All);
    }

    /**
     * Draws one 3D edge style on the chosen side. The style picks the colors. sides is matched by
     * equality against All and each single side, so any other value, including a combination,
     * draws nothing. Lines sit on x, y, x + w and y + h, and some reach one or two pixels past x +
     * w, so the outline covers about w + 1 by h + 1 pixels.
     */
    public static void DrawBorder3D(graphics pic, int x, int y, int w, int h, Border3DStyle style, Border3DSide sides) {
        // Bump: one black line per side. The right line sits at x + w + 1, and the bottom line
        // runs to x + w + 2.
        if (style.value__ == Border3DStyle.Bump.value__) {
            Pen pen = new Pen(color.get_Black());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
                pic.DrawLine(pen, x, y, x, y + h - 1);
                pic.DrawLine(pen, x, y + h, x + 2 + w, y + h);
                pic.DrawLine(pen, x + w + 1, y, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(pen, x, y, x, y + h - 1);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + 2 + w, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w + 1, y, x + w + 1, y + h);
            }
        } else if (style.value__ == Border3DStyle.Etched.value__) {
            Pen pen = new Pen(color.get_Gray());
            Pen p = new Pen(color.get_White());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
                pic.DrawLine(p, x + 1, y + 1, x + w, y + 1);
                pic.DrawLine(pen, x, y, x, y + h);
                pic.DrawLine(p, x + 1, y + 1, x + 1, y + h);
                pic.DrawLine(pen, x, y + h, x + w, y + h);
                pic.DrawLine(p, x, y + h + 1, x + w, y + h + 1);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
                pic.DrawLine(p, x + w + 1, y, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
                pic.DrawLine(p, x + 1, y + 1, x + w, y + 1);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(pen, x, y, x, y + h);
                pic.DrawLine(p, x + 1, y + 1, x + 1, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w, y + h);
                pic.DrawLine(p, x, y + h + 1, x + w, y + h + 1);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
                pic.DrawLine(p, x + w + 1, y, x + w + 1, y + h);
            }
        } else if (style.value__ == Border3DStyle.Flat.value__) {
            Pen pen = new Pen(color.get_DimGray());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
                pic.DrawLine(pen, x, y, x, y + h);
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(pen, x, y, x, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            }
        } else if (style.value__ == Border3DStyle.Raised.value__) {
            Pen pen = SystemPens.get_ControlDarkDark();
            Pen p = new Pen(color.get_White());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(p, x, y, x + w, y);
                pic.DrawLine(p, x, y, x, y + h);
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
                pen = SystemPens.get_ControlDark();
                pic.DrawLine(pen, x + 1, y + h - 1, x + w, y + h - 1);
                pic.DrawLine(pen, x + w - 1, y + 1, x + w - 1, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(p, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(p, x, y, x, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w, y + h);
                pen = SystemPens.get_ControlDark();
                pic.DrawLine(pen, x + 1, y + h - 1, x + w, y + h - 1);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
                pen = SystemPens.get_ControlDark();
                pic.DrawLine(pen, x + w - 1, y + 1, x + w - 1, y + h);
            }
        } else if (style.value__ == Border3DStyle.RaisedInner.value__) {
            Pen pen = new Pen(color.get_DimGray());
            Pen p = new Pen(color.get_White());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(p, x, y, x + w, y);
                pic.DrawLine(p, x, y, x, y + h);
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(p, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(p, x, y, x, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            }
        } else if (style.value__ == Border3DStyle.RaisedOuter.value__) {
            Pen pen = new Pen(color.get_Black());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            }
        } else if (style.value__ == Border3DStyle.Sunken.value__) {
            Pen pen = new Pen(color.get_White());
            Pen p = SystemPens.get_ControlDark();
            Pen p2 = SystemPens.get_ControlDarkDark();
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(p, x, y, x + w, y);
                pic.DrawLine(p2, x + 1, y + 1, x + w, y + 1);
                pic.DrawLine(p, x, y, x, y + h);
                pic.DrawLine(p2, x + 1, y + 1, x + 1, y + h);
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(p, x, y, x + w, y);
                pic.DrawLine(p2, x + 1, y + 1, x + w, y + 1);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(p, x, y, x, y + h);
                pic.DrawLine(p2, x + 1, y + 1, x + 1, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            }
        } else if (style.value__ == Border3DStyle.SunkenInner.value__) {
            Pen pen = new Pen(color.get_Black());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
                pic.DrawLine(pen, x, y, x, y + h);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(pen, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(pen, x, y, x, y + h);
            }
        } else if (style.value__ == Border3DStyle.SunkenOuter.value__) {
            Pen pen = new Pen(color.get_White());
            Pen p = new Pen(color.get_Gray());
            if (sides.value__ == Border3DSide.All.value__) {
                pic.DrawLine(p, x, y, x + w, y);
                pic.DrawLine(p, x, y, x, y + h);
                pic.DrawLine(pen, x, y + h - 1, x + w - 1, y + h - 1);
                pic.DrawLine(pen, x + w - 1, y - 1, x + w - 1, y + h - 1);
            } else if (sides.value__ == Border3DSide.Top.value__) {
                pic.DrawLine(p, x, y, x + w, y);
            } else if (sides.value__ == Border3DSide.Left.value__) {
                pic.DrawLine(p, x, y, x, y + h);
            } else if (sides.value__ == Border3DSide.Bottom.value__) {
                pic.DrawLine(pen, x, y + h, x + w + 1, y + h);
            } else if (sides.value__ == Border3DSide.Right.value__) {
                pic.DrawLine(pen, x + w, y, x + w, y + h);
            }
        }
    }

    public static void DrawButton(graphics pic, rectangle rec, ButtonState state) {
        DrawButton(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), state);
    }

    /**
     * Paints a classic button face straight onto the wrapped java.awt.Graphics and leaves its
     * color at the last one set. All fills a light gray face offset by one, with a gray outline
     * two pixels larger. Checked fills the face and draws a sunken bevel. Flat draws only a
     * DimGray outline. Normal and Inactive draw a raised bevel. Pushed draws the sunken bevel
     * without a fill. Any other state only sets the color.
     */
    public static void DrawButton(graphics pic, int x, int y, int width, int height, ButtonState state) {
        Graphics g = pic.Value;
        g.setColor(new Color(223, 223, 223));
        if (state.value__ == ButtonState.All.value__) {
            g.fillRect(x + 1, y + 1, width, height);
            g.setColor(Color.gray);
            g.drawRect(x, y, width + 2, height + 2);
        } else if (state.value__ == ButtonState.Checked.value__) {
            g.fillRect(x, y, width, height);
            g.setColor(SystemColors.get_ControlDarkDark().Value);
            // Sunken bevel: ControlDarkDark on the outer top and left, ControlDark one pixel
            // inside, and white on the bottom and right.
            g.drawLine(x, y + 1, width + x, y + 1);
            g.drawLine(x, y + 1, x, y + height);
            g.setColor(SystemColors.get_ControlDark().Value);
            g.drawLine(x + 1, y + 2, width + x - 1, y + 2);
            g.drawLine(x + 1, y + 2, x + 1, y + height - 1);
            g.setColor(Color.white);
            g.drawLine(width + x, y, width + x, y + height);
            g.drawLine(x + 1, y + height, width + x, y + height);
        } else if (state.value__ == ButtonState.Flat.value__) {
            g.setColor(color.get_DimGray().Value);
            g.drawRect(x, y, width, height);
        } else if (state.value__ == ButtonState.Inactive.value__ || state.value__ == ButtonState.Normal.value__) {
            // Raised bevel: white on top and left, ControlDark one pixel inside the bottom and
            // right, and ControlDarkDark on the outer bottom and right.
            g.setColor(Color.white);
            g.drawLine(x, y, x + width, y);
            g.drawLine(x, y, x, y + height);
            g.setColor(SystemColors.get_ControlDark().Value);
            g.drawLine(x + 1, y + height - 1, x + width - 1, y + height - 1);
            g.drawLine(x + width - 1, y + 1, x + width - 1, y + height);
            g.setColor(SystemColors.get_ControlDarkDark().Value);
            g.drawLine(x, y + height, x + width, y + height);
            g.drawLine(x + width, y, x + width, y + height);
        } else if (state.value__ == ButtonState.Pushed.value__) {
            g.setColor(SystemColors.get_ControlDarkDark().Value);
            g.drawLine(x, y + 1, x + width, y + 1);
            g.drawLine(x, y + 1, x, y + height);
            g.setColor(SystemColors.get_ControlDark().Value);
            g.drawLine(x + 1, y + 2, x + width - 1, y + 2);
            g.drawLine(x + 1, y + 2, x + 1, y + height - 1);
            g.setColor(Color.white);
            g.drawLine(x, y + height, x + width, y + height);
            g.drawLine(x + width, y, x + width, y + height);
        }
    }

    private static UIManager uim;

    public static void DrawCaptionButton(graphics pic, rectangle rec, CaptionButton button, ButtonState state) {
        DrawCaptionButton(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), button, state);
    }

    /**
     * Paints a title-bar button: first the face through DrawButton with the same state, then a
     * glyph sized from the shorter side. All and Inactive draw the glyph in DimGray and add white
     * or ControlLightLight highlight lines for an embossed look. Other states draw the glyph in
     * black. A button value other than Close, Help, Maximize, Minimize or Restore gets only the
     * face.
     */
    public static void DrawCaptionButton(graphics pic, int x, int y, int w, int h, CaptionButton button, ButtonState state) {
        DrawButton(pic, new rectangle(x, y, w, h), state);
        color brushColor;
        if (state.value__ == (ButtonState.All.value__) || state.value__ == (ButtonState.Inactive.value__)) {
            brushColor = color.get_DimGray();
        } else {
            brushColor = color.get_Black();
        }
        Brush brush = new SolidBrush(brushColor);
        Pen pen = new Pen(brushColor);

        // Close: a filled square of side len, centered, with a triangle cut from each side in the
        // face color so an X remains. With w = h = 20: len = 12 and mylen = 2. The square spans x
        // + 4 to x + 16, and the left cut has corners (x + 4, y + 6), (x + 4, y + 14) and (x + 8,
        // y + 10).
        if (button.value__ == CaptionButton.Close.value__) {
            pen.set_Color(color.get_White());
            int len;
            if (w > h) {
                len = 3 * h / 5;
            } else {
                len = 3 * w / 5;
            }
            if (len == 1 || len == 0) {
                len = 2;
            }
            pic.FillRectangle(brush, (x + (w / 2) - (len / 2)), (y + (h / 2) - (len / 2)), len, len);
            // The cuts use 223 gray, the fill DrawButton gives All and Checked, and the Control
            // system color in other states.
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Checked.value__) {
                brush = new SolidBrush(color.FromArgb(223, 223, 223));
            } else {

                brush = new SolidBrush(SystemColors.get_Control());
            }

            int mylen = len / 6;
            if (mylen == 0) {
                mylen = 1;
            }

            point p1 = new point(x + (w / 2) - (len / 2), y + (h / 2) - (len / 2) + mylen);
            point p2 = new point(x + (w / 2) - (len / 2), y + (h / 2) + (len / 2) - mylen);
            point p3 = new point(x + (w / 2) - (mylen), y + (h / 2));
            point[] p = {p1, p2, p3};
            pic.FillPolygon(brush, p);

            point p4 = new point(x + (w / 2) - (len / 2) + mylen, y + (h / 2) - (len / 2));
            point p5 = new point(x + (w / 2) + (len / 2) - (mylen), y + (h / 2) - (len / 2));
            point p6 = new point(x + (w / 2), y + (h / 2) - (mylen));
            point[] ps1 = {p4, p5, p6};
            pic.FillPolygon(brush, ps1);

            // The right cut starts one pixel beyond the square's edge.
            point p7 = new point(x + (w / 2) + (len / 2) + 1, y + (h / 2) - (len / 2) + mylen);
            point p8 = new point(x + (w / 2) + (len / 2) + 1, y + (h / 2) + (len / 2) - (mylen));
            point p9 = new point(x + (w / 2) + (mylen) + 1, y + (h / 2));
            point[] ps2 = {p7, p8, p9};
            pic.FillPolygon(brush, ps2);
            // In All and Inactive, white lines along the edges of the right cut give the embossed
            // highlight; the bottom cut gets matching lines below.
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pic.DrawLine(pen, x + (w / 2) + (len / 2), y + (h / 2) - (len / 2), x + (w / 2) + (len / 2), y + (h / 2) - len / 2 + (mylen));
                pic.DrawLine(pen, x + (w / 2) + (len / 2), y + (h / 2) - len / 2 + (mylen), x + (w / 2) + (mylen), y + (h / 2));
                pic.DrawLine(pen, x + (w / 2) + (len / 2) + 1, y + (h / 2) + (len / 2), x + (w / 2) + (len / 2) + 1, y + (h / 2) + len / 2 - (mylen));
            }
            point p10 = new point(x + (w / 2) - (len / 2) + (mylen), y + (h / 2) + (len / 2) + 1);
            point p11 = new point(x + (w / 2) + (len / 2) - (mylen), y + (h / 2) + (len / 2) + 1);
            point p12 = new point(x + (w / 2), y + (h / 2) + (mylen));
            point[] ps3 = {p10, p11, p12};
            pic.FillPolygon(brush, ps3);

            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pic.DrawLine(pen, x + (w / 2) - (len / 2) + (mylen), y + (h / 2) + (len / 2), x + (w / 2) - (len / 2), y + (h / 2) + (len / 2));
                pic.DrawLine(pen, x + (w / 2) - (len / 2) + (mylen), y + (h / 2) + (len / 2), x + (w / 2), y + (h / 2) + (mylen));
                pic.DrawLine(pen, x + (w / 2) + (len / 2), y + (h / 2) + (len / 2) + 1, x + (w / 2) + (len / 2) - (mylen), y + (h / 2) + (len / 2) + 1);
            }
        } else if (button.value__ == CaptionButton.Help.value__) {
            // Help: a bold question mark at about four fifths of the shorter side. The size is
            // computed in integer arithmetic before the float assignment, so a side of 23 gives 23
            // * 4 / 5 = 18.
            float fontSize;
            if (w > h) {
                fontSize = h * 4 / 5;
            } else {

                fontSize = w * 4 / 5;
            }
            font fontObj = new font("Century Gothic", fontSize, FontStyle.Bold);
            SolidBrush b = new SolidBrush(color.get_White());
            float fheight = fontObj.GetHeight();
            // The white copy is drawn one pixel right of and below the main one, which then covers
            // all of it but the lower-right rim.
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pic.DrawString("?", fontObj, b, x + w / 2 - 9 * fheight / 24 + 3, y + h / 2 - fheight / 2 + 3);

            }
            // Horizontal placement subtracts 9/24 of the font's line height from the center;
            // vertical placement subtracts half of it.
            pic.DrawString("?", fontObj, brush, x + w / 2 - 9 * fheight / 24 + 2, y + h / 2 - fheight / 2 + 2);

        } else if (button.value__ == CaptionButton.Maximize.value__) {
            // Maximize: an outlined square whose side is two thirds of the shorter side. The pen
            // width is one fourteenth of the shorter side, at least 1. A second line one pen width
            // below the top edge thickens the title bar, and the whole glyph is shifted down by
            // one pen width. With w = h = 28, the pen is 2 wide and the square 18.
            int len;
            if (w > h) {
                pen.set_Width(h / 14);
                len = h * 2 / 3;
            } else {
                pen.set_Width(w / 14);
                len = w * 2 / 3;
            }
            float penW = pen.get_Width();
            if (penW == 0) {
                pen.set_Width(1);
                penW = (float) 1;
            }
            y = (int) (y + penW);
            pic.DrawRectangle(pen, x + w / 2.0f - len / 2.0f - penW + 1, y + h / 2.0f - len / 2.0f, len, len);
            pic.DrawLine(pen, x + w / 2.0f - len / 2.0f - penW + 1, y + h / 2.0f - len / 2.0f + penW, x + w / 2.0f + len / 2.0f - 2.0f * penW + 2, y + h / 2.0f - len / 2.0f + penW);
            // All and Inactive add ControlLightLight lines to the right of and below the square,
            // and inside its left and top edges.
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pen = SystemPens.get_ControlLightLight();
                pic.DrawLine(pen, x + w / 2.0f + len / 2 - (int) (0.5 * penW) + 1, y + h / 2 - len / 2 - (int) (0.5 * penW) + 1, x + w / 2.0f + len / 2 - (int) (0.5 * penW) + 1, y + h / 2 + len / 2 + (int) (0.5 * penW) + 1);
                pic.DrawLine(pen, x + w / 2 - len / 2 - (int) (1.5 * penW) + 1, y + h / 2 + len / 2 + (int) (0.5 * penW) + 1, x + w / 2.0f + len / 2 - (int) (0.5 * penW) + 1, y + h / 2 + len / 2 + (int) (0.5 * penW) + 1);
                pic.DrawLine(pen, x + w / 2 - len / 2 - (int) (0.5 * penW) + 1, y + h / 2 - len / 2 + 3 * penW / 2 + 1, x + w / 2 - len / 2 - (int) (0.5 * penW) + 1, y + h / 2 + len / 2 - (penW / 2) + 1);
                pic.DrawLine(pen, x + w / 2 - len / 2 - (int) (0.5 * penW) + 1, y + h / 2 - len / 2 + (3 * penW / 2), x + w / 2 + len / 2 - (3 * penW / 2) + 1, y + h / 2 - len / 2 + (3 * penW / 2));
            }

        } else if (button.value__ == CaptionButton.Minimize.value__) {
            // Minimize: a horizontal bar at five sixths of the height. The pen width is one eighth
            // of the longer side, at least 2. len is half the shorter side, and adjust = (w - len)
            // / 3 in both branches. With w = h = 24: pen 3, len 12, adjust 4, so the bar runs from
            // x + 6 to x + 18 at y + 20.
            int len;
            int adjust;
            if (w > h) {
                pen.set_Width(w / 8);
                len = h / 2;
                adjust = (w - len) / 3;
            } else {
                pen.set_Width(h / 8);
                len = w / 2;
                adjust = (w - len) / 3;
            }
            float penW = pen.get_Width();
            if (penW == 0 || penW == 1) {
                pen.set_Width(2);
                penW = (float) 2;
            }
            // A zero offset falls back to 2, so the bar starts at x + 4 at least.
            if (adjust == 0) {
                adjust = 2;
            }
            pic.DrawLine(pen, x + adjust + 2, y + 5 * h / 6, x + adjust + len + 2, y + 5 * h / 6);
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pen = SystemPens.get_ControlLightLight();
                pic.DrawLine(pen, x + adjust + 2, y + 5 * h / 6 + penW / 2, x + adjust + len + penW + 2, y + 5 * h / 6 + penW / 2);
                pic.DrawLine(pen, x + adjust + len + penW + 2, y + 5 * h / 6 - penW / 2, x + adjust + len + penW + 2, y + 5 * h / 6 + penW / 2);
            }
        } else if (button.value__ == CaptionButton.Restore.value__) {
            // Restore: two overlapping window outlines. The back one sits at (x + adjust, y + h /
            // 3) with size lenX by lenY. The front one is shifted left by lenX / 3 and down by 2 *
            // lenY / 3. With w = h = 24: pen 1, lenX 10, lenY 8 and adjust 8, so the back outline
            // starts at (x + 8, y + 8) and the front one at (x + 5, y + 13).
            int lenX, lenY;
            float adjust;
            if (w > h) {
                pen.set_Width(h / 15);
                lenX = 5 * h / 12;
                lenY = h / 3;
                adjust = 11 * w / 24;
            } else {
                pen.set_Width(w / 15);
                lenX = 5 * w / 12;
                lenY = w / 3;
                adjust = w / 3;
            }
            // Integer division gives a pen width of 0 when the shorter side is below 15, so 1 is
            // the floor.
            if (pen.get_Width() == 0) {
                pen.set_Width((float) 1);
            }
            if (adjust == 0) {
                adjust = (float) 1;
            }

            pic.DrawRectangle(pen, x + adjust, y + h / 3, lenX, lenY);
            // Each outline gets a second line one pen width below its top edge, thickening its
            // title bar.
            pic.DrawLine(pen, x + adjust, y + h / 3 + pen.get_Width(), x + adjust + lenX - (pen.get_Width() * 0.5f), y + h / 3 + pen.get_Width());
            Pen wpen = new Pen(color.get_White());
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {

                pic.DrawLine(wpen, x + adjust + pen.get_Width() * 0.5f, y + h / 3 + 1.5f * pen.get_Width(), x + adjust + lenX - pen.get_Width() * 0.5f, y + h / 3 + 1.5f * pen.get_Width());
                pic.DrawLine(wpen, x + adjust + pen.get_Width() * 0.5f, y + h / 3 + 1.5f * pen.get_Width() + 1, x + adjust + pen.get_Width() * 0.5f, y + h / 3 + 1.5f * pen.get_Width() + lenY);

                pic.DrawLine(wpen, x + adjust + lenX + pen.get_Width() * 0.5f + 1, y + h / 3 - pen.get_Width() * 0.5f, x + adjust + lenX + pen.get_Width() * 0.5f + 1, y + h / 3 + lenY + pen.get_Width() * 0.5f);
                pic.DrawLine(wpen, x + adjust + lenX + pen.get_Width() * 0.5f, y + h / 3 + lenY + pen.get_Width() * 0.5f + 1, x + adjust + pen.get_Width() * 0.5f, y + h / 3 + lenY + pen.get_Width() * 0.5f + 1);
            }
            // The front outline is drawn after the back one and its highlights, so where they
            // overlap it lies on top.
            pic.DrawRectangle(pen, x + adjust - lenX / 3, +y + h / 3 + (2 * lenY / 3), lenX, lenY);
            pic.DrawLine(pen, x + adjust - lenX / 3, y + h / 3 + 2 * lenY / 3 + pen.get_Width(), x + adjust - lenX / 3 + lenX - (pen.get_Width() * 0.5f), y + h / 3 + 2 * lenY / 3 + pen.get_Width());

            // The 200 gray interior is inset by the pen width. It covers the back outline where
            // the two overlap, and it is drawn before the front highlights so they stay visible.
            brush = new SolidBrush(color.FromArgb(200, 200, 200));
            pic.FillRectangle(brush, x + adjust - lenX / 3 + pen.get_Width() * 1.0f, (float) (y + h / 3 + 2 * lenY / 3 + 1.5 * pen.get_Width() + 1), (float) (lenX - 1.25 * pen.get_Width()), lenY - 2.0f * pen.get_Width() - 1);
            if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
                pic.DrawLine(wpen, x + adjust - lenX / 3 + pen.get_Width() * 0.5f, y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 1.5f, x + adjust - lenX / 3 - pen.get_Width() * 0.5f + lenX, y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 1.5f);
                pic.DrawLine(wpen, x + adjust - lenX / 3 + pen.get_Width() * 0.5f, 1 + y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 1.5f, x + adjust - lenX / 3 + pen.get_Width() * 0.5f, y + h / 3 + 5 * lenY / 3 - pen.get_Width() * 0.5f);

                pic.DrawLine(wpen, x + adjust + 2 * lenX / 3 + pen.get_Width() * 0.5f + 1, y + h / 3 + 2 * lenY / 3 - (pen.get_Width() * 0.5f), x + adjust + 2 * lenX / 3 + (pen.get_Width() * 0.5f) + 1, y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 1.5f - 1);
                pic.DrawLine(wpen, x + adjust + 2 * lenX / 3 + pen.get_Width() * 0.5f + 1, y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 2.5f + 1, x + adjust + 2 * lenX / 3 + pen.get_Width() * 0.5f + 1, y + h / 3 + 2 * lenY / 3 + pen.get_Width() * 0.5f + lenY);

                pic.DrawLine(wpen, x + adjust - lenX / 3 - pen.get_Width() * 0.5f, y + h / 3 + 5 * lenY / 3 + pen.get_Width() * 0.5f + 1, x + adjust + 2.0f * lenX / 3 + pen.get_Width() * 0.5f + 1, y + h / 3 + 5 * lenY / 3 + pen.get_Width() * 0.5f + 1);

            }

        }

    }

    public static void DrawCheckBox(graphics pic, rectangle rec, ButtonState state) {
        DrawCheckBox(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), state);
    }

    /**
     * Paints a check box into a square whose side l is the shorter of w and h, anchored at (x, y).
     * All and Flat differ and use the full bounds. The sunken frame is built from filled strips
     * mylen = l / 12 thick (at least 1), with least = l / 6 trimmed from the inner lengths.
     * Checked and Normal share the full frame, and Checked adds a black check. Inactive and Pushed
     * draw a shorter dark frame with no white interior.
     */
    public static void DrawCheckBox(graphics pic, int x, int y, int w, int h, ButtonState state) {
        int len;
        int mylen;
        // All: a DimGray outline around the whole bounds with a DimGray check centered in it.
        if (state.value__ == ButtonState.All.value__) {
            SolidBrush brush = new SolidBrush(color.get_DimGray());
            Pen pen = new Pen(color.get_DimGray());
            pic.DrawRectangle(pen, x, y, w, h);
            if (w > h) {
                len = (h) / 2;
            } else {
                len = (w) / 2;
            }
            mylen = len / 6;
            if (mylen == 0) {
                mylen = 1;
            }
            if (len == 1 || len == 0) {
                len = 2;
            }
            // The check is two quadrilaterals sharing the edge pc-pd: a short stroke from the left
            // side down to pc, and a long stroke up to the top-right corner pe. With w = h = 24:
            // len = 12 and mylen = 2. Relative to the center, pa is (-6, -2), pb (-6, +2), pc (-2,
            // +6), pd (-2, +2), pe (+6, -6) and pf (+6, -2).
            point pa = new point(x + (w / 2) - (len / 2), y + (h / 2) - (len / 2) + (len / 3));
            point pb = new point(x + (w / 2) - (len / 2), y + (h / 2) + (mylen));
            point pc = new point(x + (w / 2) - (len / 2) + (len / 3), y + (h / 2) + (len / 2));
            point pd = new point(x + (w / 2) - (len / 2) + (len / 3), y + (h / 2) + (mylen));
            point pe = new point(x + (w / 2) + (len / 2), y + (h / 2) - (len / 2));
            point pf = new point(x + (w / 2) + (len / 2), y + (h / 2) - (len / 2) + (len / 3));
            point[] ap = {pa, pb, pc, pd};
            pic.FillPolygon(brush, ap);
            point[] bp = {pc, pd, pe, pf};
            pic.FillPolygon(brush, bp);
        } else if (state.value__ == ButtonState.Checked.value__) {

            int l;
            if (w > h) {
                len = (h) / 2;
                l = h;
            } else {
                len = (w) / 2;
                l = w;
            }
            mylen = l / 12;
            if (mylen == 0) {
                mylen = 1;
            }
            int least = l / 6;
            if (least == 0) {
                least = 1;
            }
            int llen = len / 6;
            if (llen == 0) {
                llen = 1;
            }
            SolidBrush brush = new SolidBrush(color.get_DimGray());

            // Layers from the outside in: DimGray top and left, black one strip inside, a white
            // interior, DarkGray inner bottom and right, then white outer bottom and right. Later
            // fills overlap earlier ones, so this order decides which color wins at the corners.
            // With l = 24, mylen = 2 and least = 4, the white interior starts at (x + 4, y + 4)
            // with size 18 by 18.
            pic.FillRectangle(brush, x, y, mylen, l);
            pic.FillRectangle(brush, x, y, l, mylen);
            brush = new SolidBrush(color.get_Black());
            pic.FillRectangle(brush, x + mylen, y + mylen, mylen, l - mylen);
            pic.FillRectangle(brush, x + mylen, y + mylen, l - mylen, mylen);
            brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x + mylen + mylen, y + mylen + mylen, l - mylen - least, l - mylen - least);

            brush = new SolidBrush(color.get_DarkGray());
            pic.FillRectangle(brush, x + l - 2 * mylen, y + mylen, mylen, l - least + mylen);
            pic.FillRectangle(brush, x + mylen, y + l - 2 * mylen, l - least, mylen);
            brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x + l - mylen, y, mylen, l);
            pic.FillRectangle(brush, x, y + l - mylen, l, mylen);

            brush = new SolidBrush(color.get_Black());
            // The check is centered on the square, and its lower points use llen = len / 6 in
            // place of mylen.
            point pa = new point(x + (l / 2) - (len / 2), y + (l / 2) - (len / 2) + (len / 3));
            point pb = new point(x + (l / 2) - (len / 2), y + (l / 2) + (llen));
            point pc = new point(x + (l / 2) - (len / 2) + (len / 3), y + (l / 2) + (len / 2));
            point pd = new point(x + (l / 2) - (len / 2) + (len / 3), y + (l / 2) + (llen));
            point pe = new point(x + (l / 2) + (len / 2), y + (l / 2) - (len / 2));
            point pf = new point(x + (l / 2) + (len / 2), y + (l / 2) - (len / 2) + (len / 3));
            point[] ap = {pa, pb, pc, pd};
            pic.FillPolygon(brush, ap);
            point[] bp = {pc, pd, pe, pf};
            pic.FillPolygon(brush, bp);
        } else if (state.value__ == ButtonState.Flat.value__) {

            // Flat: a DimGray outline with a white fill one pixel inside it.
            Pen pen = new Pen(color.get_DimGray());
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.DrawRectangle(pen, x, y, w, h);
            pic.FillRectangle(brush, x + 1, y + 1, w - 2, h - 2);
        } else if (state.value__ == ButtonState.Inactive.value__ || state.value__ == ButtonState.Pushed.value__) {
            int l;
            if (w > h) {
                len = (h) / 2;
                l = h;
            } else {
                len = (w) / 2;
                l = w;
            }

            mylen = l / 12;
            if (mylen == 0) {
                mylen = 1;
            }
            int least = l / 6;
            if (least == 0) {
                least = 1;
            }

            SolidBrush brush = new SolidBrush(color.get_DimGray());

            pic.FillRectangle(brush, x, y, mylen, l);
            pic.FillRectangle(brush, x, y, l, mylen);
            brush = new SolidBrush(color.get_Black());
            pic.FillRectangle(brush, x + mylen, y + mylen, mylen, l - least - mylen);
            pic.FillRectangle(brush, x + mylen, y + mylen, l - least - mylen, mylen);
            brush = new SolidBrush(color.get_White());

            pic.FillRectangle(brush, x + l - mylen, y, mylen, l);
            pic.FillRectangle(brush, x, y + l - mylen, l, mylen);
        } else if (state.value__ == ButtonState.Normal.value__) {
            int l;
            if (w > h) {
                len = (h) / 2;
                l = h;
            } else {
                len = (w) / 2;
                l = w;
            }
            mylen = l / 12;
            if (mylen == 0) {
                mylen = 1;
            }
            int least = l / 6;
            if (least == 0) {
                least = 1;
            }
            SolidBrush brush = new SolidBrush(color.get_DimGray());

            pic.FillRectangle(brush, x, y, mylen, l);
            pic.FillRectangle(brush, x, y, l, mylen);
            brush = new SolidBrush(color.get_Black());
            pic.FillRectangle(brush, x + mylen, y + mylen, mylen, l - mylen);
            pic.FillRectangle(brush, x + mylen, y + mylen, l - mylen, mylen);
            brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x + mylen + mylen, y + mylen + mylen, l - mylen - least, l - mylen - least);
            brush = new SolidBrush(color.get_DarkGray());
            pic.FillRectangle(brush, x + l - 2 * mylen, y + mylen, mylen, l - least + mylen);
            pic.FillRectangle(brush, x + mylen, y + l - 2 * mylen, l - least, mylen);
            brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x + l - mylen, y, mylen, l);
            pic.FillRectangle(brush, x, y + l - mylen, l, mylen);
        }
    }

    public static void DrawComboButton(graphics pic, rectangle rec, ButtonState state) {
        DrawComboButton(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), state);
    }

    /**
     * Paints a drop-down button with a downward triangle centered in it. Pushed and Checked draw
     * their own sunken bevel; the other states paint the face with DrawButton first. Triangle
     * corners are listed left, bottom tip, right. The triangle is l wide and l / 2 tall, with l
     * half the shorter side for Pushed and seven twelfths of it otherwise. With w = h = 24 and l =
     * 14, the corners are (x + 5, y + 9), (x + 12, y + 15) and (x + 19, y + 9).
     */
    public static void DrawComboButton(graphics pic, int x, int y, int w, int h, ButtonState state) {
        // Pushed: DimGray and then black on top and left, white on bottom and right.
        if (state.value__ == ButtonState.Pushed.value__) {
            Pen pen = new Pen(color.get_DimGray());
            pic.DrawLine(pen, x, y, x + w, y);
            pic.DrawLine(pen, x, y, x, y + h);
            pen.set_Color(color.get_Black());
            pic.DrawLine(pen, x + 1, y + 1, x + w - 1, y + 1);
            pic.DrawLine(pen, x + 1, y + 1, x + 1, y + h - 1);
            pen.set_Color(color.get_White());
            pic.DrawLine(pen, x + w, y, x + w, y + h);
            pic.DrawLine(pen, x, y + h, x + w, y + h);
            int l;
            if (w > h) {
                l = h / 2;
            } else {
                l = w / 2;
            }
            point pa = new point((w / 2) - (l / 2) + x, y + (h / 2) - (l / 4));
            point pb = new point((w / 2) + (l / 2) + x, y + (h / 2) - (l / 4));
            point pc = new point((w / 2) + x, y + (h / 2) + (l / 4));

            point[] p = {pa, pc, pb};
            SolidBrush brush = new SolidBrush(color.get_Black());
            pic.FillPolygon(brush, p);
        } else if (state.value__ == ButtonState.All.value__) {
            // All: the triangle is DimGray, shifted one pixel right and two down, with a white
            // line along its right edge for an embossed look. 7 * h / 12 is integer arithmetic,
            // and the float only holds the result.
            DrawButton(pic, x, y, w, h, state);
            float l;
            if (w > h) {
                l = 7 * h / 12;

            } else {
                l = 7 * w / 12;
            }
            SolidBrush brush = new SolidBrush(color.get_DimGray());
            point pa = new point((int) ((w / 2) - (l / 2) + x + 1), (int) (y + (h / 2) - (l / 4) + 2));
            point pb = new point((int) ((w / 2) + (l / 2) + x + 1), (int) (y + (h / 2) - (l / 4) + 2));
            point pc = new point((w / 2) + x + 1, (int) (y + (h / 2) + (l / 4) + 2));
            point[] p = {pa, pc, pb};
            pic.FillPolygon(brush, p);
            Pen pen = new Pen(color.get_White());
            pic.DrawLine(pen, (int) (w / 2 + l / 2 + x + 2), (int) (y + h / 2 - l / 4 + 2), w / 2 + x + 2, (int) (y + h / 2 + l / 4 + 2));

        } else if (state.value__ == ButtonState.Checked.value__) {
            // Checked: ControlDark outside and ControlDarkDark inside on top and left, and
            // ControlLightLight one pixel inside the bottom and right edges. The triangle moves
            // down by one pixel.
            Pen pen = SystemPens.get_ControlDark();
            pic.DrawLine(pen, x, y, w + x, y);
            pic.DrawLine(pen, x, y, x, y + h);
            pen = SystemPens.get_ControlDarkDark();
            pic.DrawLine(pen, x + 1, y + 1, x + w - 2, y + 1);
            pic.DrawLine(pen, x + 1, y + 1, x + 1, y + h - 2);
            pen = SystemPens.get_ControlLightLight();
            pic.DrawLine(pen, x, y + h - 1, x + w, y + h - 1);
            pic.DrawLine(pen, x + w - 1, y, x + w - 1, y + h);
            int l;
            if (w > h) {
                l = 7 * h / 12;
            } else {
                l = 7 * w / 12;
            }
            point pa = new point((w / 2) - (l / 2) + x + 1 - 1, y + (h / 2) - (l / 4) + 1);
            point pb = new point((w / 2) + (l / 2) + x, y + (h / 2) - (l / 4) + 1);
            point pc = new point((w / 2) + x, y + (h / 2) + (l / 4) + 1);

            point[] p = {pa, pc, pb};
            SolidBrush brush = new SolidBrush(color.get_Black());
            pic.FillPolygon(brush, p);
        } else if (state.value__ == ButtonState.Flat.value__) {
            DrawButton(pic, x, y, w, h, state);
            int l;
            if (w > h) {
                l = 7 * h / 12;
            } else {
                l = 7 * w / 12;
            }
            point pa = new point((w / 2) - (l / 2) + x, y + (h / 2) - (l / 4));
            point pb = new point((w / 2) + (l / 2) + x, y + (h / 2) - (l / 4));
            point pc = new point((w / 2) + x, y + (h / 2) + (l / 4));

            point[] p = {pa, pc, pb};
            SolidBrush brush = new SolidBrush(color.get_Black());
            pic.FillPolygon(brush, p);
        } else if (state.value__ == ButtonState.Inactive.value__) {
            DrawButton(pic, x, y, w, h, state);
            int l;
            if (w > h) {
                l = 7 * h / 12;

            } else {
                l = 7 * w / 12;
            }
            point pa = new point((w / 2) - (l / 2) + x, y + (h / 2) - (l / 4));
            point pb = new point((w / 2) + (l / 2) + x, y + (h / 2) - (l / 4));
            point pc = new point((w / 2) + x, y + (h / 2) + (l / 4));

            point[] p = {pa, pc, pb};
            SolidBrush brush = new SolidBrush(color.get_DimGray());
            pic.FillPolygon(brush, p);
            Pen pen = new Pen(color.get_White());
            pic.DrawLine(pen, w / 2 + l / 2 + x, y + h / 2 - l / 4, w / 2 + x, y + h / 2 + l / 4);
        } else if (state.value__ == ButtonState.Normal.value__) {
            DrawButton(pic, x, y, w, h, state);
            int l;
            if (w > h) {
                l = 7 * h / 12;

            } else {
                l = 7 * w / 12;
            }
            point pa = new point((w / 2) - (l / 2) + x, y + (h / 2) - (l / 4));
            point pb = new point((w / 2) + (l / 2) + x, y + (h / 2) - (l / 4));
            point pc = new point((w / 2) + x, y + (h / 2) + (l / 4));

            point[] p = {pa, pc, pb};
            SolidBrush brush = new SolidBrush(color.get_Black());
            pic.FillPolygon(brush, p);
        }

    }

    /**
     * Draws a move handle: a white box with a black outline and a cross through its center.
     * drawRect covers width + 1 by height + 1 pixels, so w - 1 and h - 1 keep the outline inside
     * bounds. The wrapped Graphics is left with its color set to black.
     */
    public static void DrawContainerGrabHandle(graphics pic, rectangle bounds) {
        Graphics g = pic.Value;
        int x = bounds.get_X(), y = bounds.get_Y(), w = bounds.get_Width(), h = bounds.get_Height();
        g.setColor(Color.white);
        g.fillRect(x, y, w, h);
        g.setColor(Color.black);
        g.drawRect(x, y, w - 1, h - 1);
        int coordinateX = x + w / 2;
        int coordinateY = y + h / 2;
        g.drawLine(coordinateX, y + 2, coordinateX, y + h - 3);
        g.drawLine(x + 2, coordinateY, x + w - 3, coordinateY);
        // Short three-pixel bars, three pixels in from each edge, cross each arm of the cross near
        // its end.
        g.drawLine(coordinateX - 1, y + 3, coordinateX + 1, y + 3);
        g.drawLine(x + 3, coordinateY - 1, x + 3, coordinateY + 1);
        g.drawLine(x + w - 4, coordinateY - 1, x + w - 4, coordinateY + 1);
        g.drawLine(coordinateX - 1, y + h - 4, coordinateX + 1, y + h - 4);
    }

    /**
     * Default focus cue: a dotted DimGray border drawn through DrawBorder.
     */
    public static void DrawFocusRectangle(graphics pic, rectangle rec) {
        DrawBorder(pic, rec, color.get_DimGray(), ButtonBorderStyle.Dotted);
    }

    /**
     * The dotted black rectangle is drawn in both branches. On a background of brightness 0.5 or
     * less, a solid rectangle in the inverted background color is drawn under it first, so the
     * dots stand out against dark fills. (20, 40, 60) inverts to (235, 215, 195), and alpha is
     * kept.
     */
    public static void DrawFocusRectangle(graphics pic, rectangle rec, color foreColor, color backColor) {
        Graphics g = pic.Value;
        int x = rec.get_X();
        int y = rec.get_Y();
        int w = rec.get_Width();
        int h = rec.get_Height();
        color c = backColor;
        if (backColor.GetBrightness() <= 0.5) {
            c = color.FromArgb(backColor.get_A(), 255 - backColor.get_R(), 255 - backColor.get_G(), 255 - backColor.get_B());
            Pen pen = new Pen(c);
            pic.DrawRectangle(pen, x, y, w, h);
            pen.set_Color(color.get_Black());
            pen.set_DashStyle(DashStyle.Dot);
            pic.DrawRectangle(pen, x, y, w, h);

        } else {
            Pen pen = new Pen(color.get_Black());
            pen.set_DashStyle(DashStyle.Dot);
            pic.DrawRectangle(pen, x, y, w, h);
        }
    }

    /**
     * Primary handles get a black outline and secondary ones a white outline. Enabled handles are
     * also filled, white for primary and black for secondary; disabled ones get only the outline.
     * Colors are set on the wrapped Graphics and left there.
     */
    public static void DrawGrabHandle(graphics pic, rectangle rec, boolean primary, boolean enabled) {
        Graphics g = pic.Value;
        int x = rec.get_X();
        int y = rec.get_Y();
        int w = rec.get_Width();
        int h = rec.get_Height();
        if (primary) {
            if (enabled) {
                g.setColor(Color.black);
                g.drawRect(x, y, w, h);
                g.setColor(Color.white);
                g.fillRect(x + 1, y + 1, w - 2, h - 2);
            } else {
                g.setColor(Color.black);
                g.drawRect(x, y, w, h);
            }
        } else {
            if (enabled) {
                g.setColor(Color.white);
                g.drawRect(x, y, w, h);
                g.setColor(Color.black);
                g.fillRect(x + 1, y + 1, w - 1, h - 1);
            } else {
                g.setColor(Color.white);
                g.drawRect(x, y, w, h);
            }
        }
    }

    /**
     * Draws one-pixel dots every pixelsBetweenDots: nx columns and ny + 1 rows. The counts are the
     * area size divided by the spacing in integer arithmetic, so a spacing of 0 throws
     * ArithmeticException. The first dot sits at the larger of the area origin and one spacing.
     * With area (0, 0, 100, 50) and a 10 by 10 spacing: nx = 10, ny = 5, sx = sy = 10, giving dots
     * at x = 10 to 100 and y = 10 to 60.
     */
    public static void DrawGrid(graphics pic, rectangle area, Size pixelsBetweenDots, color backColor) {
        int nx = area.get_Width() / pixelsBetweenDots.get_Width();
        int ny = area.get_Height() / pixelsBetweenDots.get_Height();

        int sx = ((area.get_X() > pixelsBetweenDots.get_Width()) ? (area.get_X()) : (pixelsBetweenDots.get_Width()));
        int sy = ((area.get_Y() > pixelsBetweenDots.get_Height())
                ? (area.get_Y()) : (pixelsBetweenDots.get_Height()));

        color foreColor;
        // Black dots on a background of brightness 0.5 or more, white dots otherwise.
        if (backColor.GetBrightness() >= 0.5) {
            foreColor = color.get_Black();
        } else {
            foreColor = color.get_White();
        }

        //foreground
        Pen pen = new Pen(foreColor);
        pen.set_Width(0.1f);
        for (int i = 0; i < nx; i++) {
            for (int j = 0; j <= ny; j++) {
                // Each dot is a one-step diagonal line from (px, py) to (px + 1, py + 1), drawn
                // with a 0.1 wide pen.
                pic.DrawLine(pen, sx + i * pixelsBetweenDots.get_Width(),
                        sy + j * pixelsBetweenDots.get_Height(),
                        sx + i * pixelsBetweenDots.get_Width() + 1,
                        sy + j * pixelsBetweenDots.get_Height() + 1);

            }

        }

    }

    /**
     * Draws the image in grayscale at (x, y). The image is first drawn onto an opaque RGB buffer,
     * then converted to the gray color space with ColorConvertOp, and the result is drawn through
     * the caller's Graphics2D. The buffers have no alpha channel, so transparent parts of the
     * source show the buffer's initial black. The antialiasing and quality hints set here stay on
     * the caller's Graphics2D.
     */
    public static void DrawImageDisabled(graphics pic, image im, int x, int y, color background) {
        Graphics2D g2 = (Graphics2D) pic.Value;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        int iw = im.get_Width();
        int ih = im.get_Height();
        BufferedImage srcImg = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
        Graphics2D srcG = srcImg.createGraphics();
        RenderingHints rhs = g2.getRenderingHints();
        // The hints are copied after they are set on the destination, so the copy into the buffer
        // and the conversion use the same ones.
        srcG.setRenderingHints(rhs);
        srcG.drawImage(im.getValue(), 0, 0, null);
        ColorSpace cs = ColorSpace.getInstance(ColorSpace.CS_GRAY);
        ColorConvertOp theOp = new ColorConvertOp(cs, rhs);
        BufferedImage dstImg = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
        theOp.filter(srcImg, dstImg);
        g2.drawImage(dstImg, x, y, iw, ih, null);
    }

    /**
     * Two nested rectangles: white over black for a primary frame, black over white otherwise. The
     * outer one is 2 pixels wide on the bounds, and the inner one is 1 pixel wide at offset 1 with
     * size w - 3 by h - 3. The caller's Graphics2D is left with a 1 pixel stroke and the inner
     * color.
     */
    public static void DrawLockedFrame(graphics pic, rectangle rec, boolean primary) {
        Graphics2D g2 = (Graphics2D) pic.Value;
        int x = rec.get_X();
        int y = rec.get_Y();
        int w = rec.get_Width();
        int h = rec.get_Height();
        if (primary) {
            g2.setColor(Color.white);
            BasicStroke bs = new BasicStroke(2f);
            g2.setStroke(bs);
            g2.drawRect(x, y, w, h);
            g2.setColor(Color.black);
            bs = new BasicStroke(1f);
            g2.setStroke(bs);
            g2.drawRect(x + 1, y + 1, w - 3, h - 3);

        } else {

            BasicStroke bs = new BasicStroke(2f);
            g2.setStroke(bs);
            g2.setColor(Color.black);
            g2.drawRect(x, y, w, h);
            bs = new BasicStroke(1f);
            g2.setStroke(bs);
            g2.setColor(Color.white);
            g2.drawRect(x + 1, y + 1, w - 3, h - 3);
        }
    }

    public static void DrawMenuGlyph(graphics pic, rectangle rec, MenuGlyph glyph) {
        DrawMenuGlyph(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), glyph);
    }

    /**
     * Paints a menu glyph on a white background that fills the bounds. Arrow and Min share a
     * right-pointing triangle, Bullet and Max a filled circle, and Checkmark a two-part tick. Any
     * other glyph draws nothing. Sizes come from the shorter side.
     */
    public static void DrawMenuGlyph(graphics pic, int x, int y, int w, int h, MenuGlyph glyph) {
        int len;
        if (glyph.value__ == MenuGlyph.Arrow.value__ || glyph.value__ == MenuGlyph.Min.value__) {
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x, y, w, h);
            if (w > h) {
                len = (7 * h / 12);
            } else {
                len = (7 * w / 12);
            }
            // The floor of 4 keeps the triangle visible in tiny bounds. With w = h = 24, len = 14
            // and the corners are (x + 9, y + 5), (x + 15, y + 12) and (x + 9, y + 19).
            if (len < 4) {
                len = 4;
            }
            point pa = new point((x + (w / 2) - (len / 4)), y + (h / 2) - (len / 2));
            point pb = new point((x + (w / 2) - (len / 4)), y + (h / 2) + (len / 2));
            point pc = new point((x + (w / 2) + (len / 4)), y + (h / 2));
            point[] p = {pa, pc, pb};
            brush = new SolidBrush(color.get_Black());
            pic.FillPolygon(brush, p);
        } else if (glyph.value__ == MenuGlyph.Bullet.value__ || glyph.value__ == MenuGlyph.Max.value__) {
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x, y, w, h);
            if (w > h) {
                // The bullet diameter is a third of the shorter side, at least 4, centered in the
                // bounds.
                len = (h / 3);
            } else {
                len = (w / 3);
            }
            if (len < 4) {
                len = 4;
            }
            brush = new SolidBrush(color.get_Black());
            pic.FillEllipse(brush, x + (w / 2) - (len / 2), y + (h / 2) - (len / 2), len, len);
        } else if (glyph.value__ == MenuGlyph.Checkmark.value__) {
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x, y, w, h);
            if (w > h) {
                len = (h / 2);
            } else {
                len = (w / 2);
            }
            int thickness = len / 6; //线的粗细
            int extension = len / 3;//对称线右下角伸的距离
            int tickLength = len / 2;//√的长度
            if (thickness == 0) {
                thickness = 1;
            }
            if (extension == 0) {
                extension = 1;
            }
            if (tickLength == 0) {
                tickLength = 1;
            }
            brush = new SolidBrush(color.get_Black());
            // The checkmark is two quadrilaterals sharing the edge pc-pd. With w = h = 24, len is
            // 12, thickness 2, extension 4 and tickLength 6.
            point pa = new point(x + (w / 2) - tickLength, y + (h / 2) - tickLength + extension);
            point pb = new point(x + (w / 2) - tickLength, y + (h / 2) + thickness);
            point pc = new point(x + (w / 2) - tickLength + extension, y + (h / 2) + tickLength);
            point pd = new point(x + (w / 2) - tickLength + extension, y + (h / 2) + thickness);
            point pe = new point(x + (w / 2) + tickLength, y + (h / 2) - tickLength);
            point pf = new point(x + (w / 2) + tickLength, y + (h / 2) - tickLength + extension);
            point[] ap = {pa, pb, pc, pd};
            pic.FillPolygon(brush, ap);
            point[] bp = {pc, pd, pe, pf};
            pic.FillPolygon(brush, bp);

        }

    }

    public static void DrawMixedCheckBox(graphics pic, rectangle rec, ButtonState state) {
        DrawMixedCheckBox(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), state);
    }

    /**
     * Paints a check box in the indeterminate state. All and Flat draw into a square cut down to
     * the shorter side. Checked draws DrawCheckBox's strip frame with a 202 gray interior, the
     * Swing look-and-feel "control" color on the inner bottom and right, and a DimGray check.
     * Inactive, Normal and Pushed hand over to DrawCheckBox unchanged.
     */
    public static void DrawMixedCheckBox(graphics pic, int x, int y, int w, int h, ButtonState state) {

        int len;
        int l;
        if (state.value__ == ButtonState.All.value__) {
            if (w > h) {
                len = (h) / 2;
                l = h / 8;
                // w and h both become the shorter side and are then reduced by the pen width l
                // before the outline and check are placed.
                h = w = h;
            } else {
                len = (w) / 2;
                l = w / 8;
                w = h = w;
            }
            Pen pen = new Pen(color.get_Black());
            pen.set_Width(l);
            w = w - l;
            h = h - l;
            pic.DrawRectangle(pen, x, y, w, h);
            Brush brush = new SolidBrush(color.get_DimGray());
            point pa = new point(x + (w / 2) - (len / 2), y + (h / 2) - (len / 2) + (len / 3));
            point pb = new point(x + (w / 2) - (len / 2), y + (h / 2) + (len / 6));
            point pc = new point(x + (w / 2) - (len / 2) + (len / 3), y + (h / 2) + (len / 2));
            point pd = new point(x + (w / 2) - (len / 2) + (len / 3), y + (h / 2) + (len / 6));
            point pe = new point(x + (w / 2) + (len / 2), y + (h / 2) - (len / 2));
            point pf = new point(x + (w / 2) + (len / 2), y + (h / 2) - (len / 2) + (len / 3));
            point[] ap = {pa, pb, pc, pd};
            pic.FillPolygon(brush, ap);

            point[] bp = {pc, pd, pe, pf};
            pic.FillPolygon(brush, bp);

        } else if (state.value__ == ButtonState.Checked.value__) {
            // The inner-edge color is read from the Swing look-and-feel defaults under "control"
            // on each call.
            uim = new UIManager();
            Color control = UIManager.getColor("control");
            int alpha = control.getAlpha(), r = control.getRed(), g = control.getGreen(), b = control.getBlue();

            color myc = color.FromArgb(alpha, r, g, b);
            if (w > h) {
                len = (h) / 2;
                l = h;
            } else {
                len = (w) / 2;
                l = w;
            }
            int sw = l / 12;
            int thickness = len / 6;
            int extension = len / 3;
            int tickLength = len / 2;

            if (sw == 0) {
                sw = 1;
            }
            if (thickness == 0) {
                thickness = 1;
            }
            if (extension == 0) {
                extension = 1;
            }
            if (tickLength == 0) {
                tickLength = 1;
            }
            Brush brush = new SolidBrush(color.get_DimGray());
            pic.FillRectangle(brush, x, y, sw, l);
            pic.FillRectangle(brush, x, y, l, sw);
            brush = new SolidBrush(color.get_Black());
            pic.FillRectangle(brush, x + sw, y + sw, sw, l - sw);
            pic.FillRectangle(brush, x + sw, y + sw, l - sw, sw);
            brush = new SolidBrush(color.FromArgb(202, 202, 202));
            pic.FillRectangle(brush, x + sw + sw, y + sw + sw, l - sw - l / 6, l - sw - l / 6);

            brush = new SolidBrush(myc);
            pic.FillRectangle(brush, x + l - 2 * sw, y + sw, sw, l - l / 6 + sw);
            pic.FillRectangle(brush, x + sw, y + l - 2 * sw, l - l / 6, sw);
            brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x + l - sw, y, sw, l);
            pic.FillRectangle(brush, x, y + l - sw, l, sw);

            brush = new SolidBrush(color.get_DimGray());

            // The tick uses the same geometry as the menu Checkmark, centered on the square of
            // side l.
            point pa = new point(x + (l / 2) - tickLength, y + (l / 2) - tickLength + extension);
            point pb = new point(x + (l / 2) - tickLength, y + (l / 2) + thickness);
            point pc = new point(x + (l / 2) - tickLength + extension, y + (l / 2) + tickLength);
            point pd = new point(x + (l / 2) - tickLength + extension, y + (l / 2) + thickness);
            point pe = new point(x + (l / 2) + tickLength, y + (l / 2) - tickLength);
            point pf = new point(x + (l / 2) + tickLength, y + (l / 2) - tickLength + extension);
            point[] ap = {pa, pb, pc, pd};
            pic.FillPolygon(brush, ap);

            point[] bp = {pc, pd, pe, pf};
            pic.FillPolygon(brush, bp);

        } else if (state.value__ == ButtonState.Flat.value__) {
            if (w > h) {
                l = h / 8;
                h = w = h;
            } else {
                l = w / 8;
                w = h = w;
            }
            w = w - l;
            h = h - l;
            // The floor of 1 is applied after w and h were reduced. For sides below 8 the square
            // therefore keeps its full size while the pen is 1 wide.
            if (l == 0) {
                l = 1;
            }
            Brush brush = new SolidBrush(color.get_White());
            pic.FillRectangle(brush, x, y, w, h);
            Pen pen = new Pen(color.get_Black());
            pen.set_Width(l);
            pic.DrawRectangle(pen, x, y, w, h);

        } else if (state.value__ == ButtonState.Inactive.value__) {
            DrawCheckBox(pic, x, y, w, h, state);
        } else if (state.value__ == ButtonState.Normal.value__) {
            DrawCheckBox(pic, x, y, w, h, state);
        } else if (state.value__ == ButtonState.Pushed.value__) {
            DrawCheckBox(pic, x, y, w, h, state);
        }
    }

    public static void DrawRadioButton(graphics pic, rectangle rec, ButtonState state) {
        DrawRadioButton(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), state);
    }

    /**
     * Paints a round option button inside a circle whose diameter len is the shorter side minus
     * twice a border width. All draws through the wrapped Graphics2D and leaves its stroke at the
     * border width; the other states use the wrapper's ellipse and arc calls. Ring shading comes
     * from pairs of arcs in different colors and start angles, each covering part of the circle.
     */
    public static void DrawRadioButton(graphics pic, int x, int y, int w, int h, ButtonState state) {

        int len;
        int l;
        Graphics2D g2 = (Graphics2D) pic.Value;
        if (state.value__ == ButtonState.All.value__) {
            if (w > h) {

                l = h / 8;
                len = h;
            } else {
                l = w / 8;
                len = w;
            }
            // With a side under 8, l is 0 and becomes 2. A side of 24 gives l = 3 and a circle of
            // 18.
            if (l == 0) {
                l = 2;
            }
            len = len - 2 * l;
            BasicStroke bs = new BasicStroke(l);
            g2.setStroke(bs);
            g2.setColor(Color.black);
            g2.drawArc(x, y, len, len, 0, 360);
            g2.setColor(color.get_DimGray().Value);
            // The center dot is half the diameter, offset by a quarter of it so it is centered.
            g2.fillArc(x + len / 4, y + len / 4, len / 2, len / 2, 0, 360);
        } else if (state.value__ == ButtonState.Checked.value__) {
            if (w > h) {
                len = h;
            } else {
                len = w;
            }
            // bw is the ring width: a twelfth of the side, at least 1. With a side of 24: bw = 2
            // and len = 20. The inner ring is then 16 across at offset 2, and the dot is 10 across
            // at offset 25 * 20 / 96 = 5.
            int bw = len / 12;
            if (bw == 0) {
                bw = 1;
            }
            len = len - bw * 2;
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillEllipse(brush, x, y, len, len);
            Pen pen = new Pen(color.get_DimGray());
            pen.set_Width(bw);
            // Outer ring: DimGray over a 180 degree sweep from 135 and white over the other half.
            // The inner ring repeats this in black and LightGray.
            pic.DrawArc(pen, x, y, len, len, 135, 180);
            pen.set_Color(color.get_White());
            pic.DrawArc(pen, x, y, len, len, 315, 180);
            pen.set_Color(color.get_Black());
            pic.DrawArc(pen, x + bw, y + bw, len - bw * 2, len - bw * 2, 135, 180);
            pen.set_Color(color.get_LightGray());
            pic.DrawArc(pen, x + bw, y + bw, len - bw * 2, len - bw * 2, 315, 180);
            brush = new SolidBrush(color.get_Black());
            pic.FillEllipse(brush, x + 25 * len / 96, y + 25 * len / 96, len / 2, len / 2);
        } else if (state.value__ == ButtonState.Flat.value__) {
            if (w > h) {
                len = h;
            } else {
                len = w;
            }
            int l3 = len / 8;
            if (l3 == 0) {
                l3 = 1;
            }
            len = len - l3 * 2;
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillEllipse(brush, x, y, len, len);
            Pen pen = new Pen(color.get_Black());
            pen.set_Width(l3);
            // Flat: a white disc, one black ring of width len / 8 (at least 1), and a 2 by 2 dot
            // at the center.
            pic.DrawArc(pen, x, y, len, len, 140, 360);
            brush = new SolidBrush(color.get_Black());
            pic.FillEllipse(brush, x + len / 2 - 1, y + len / 2 - 1, 2, 2);
        } else if (state.value__ == ButtonState.Inactive.value__) {
            if (w > h) {
                len = h;
            } else {
                len = w;
            }
            l = len / 12;
            if (l == 0) {
                l = 1;
            }
            len = len - 2 * l;
            Pen pen = new Pen(color.get_DimGray());
            pen.set_Width(l);
            // Inactive: the white arc spans 156 degrees from 328 instead of a full half, no
            // LightGray inner half is drawn, and the disc is not filled. A white 2 by 2 dot marks
            // the center.
            pic.DrawArc(pen, x, y, len, len, 135, 180);
            pen.set_Color(color.get_White());
            pic.DrawArc(pen, x, y, len, len, 328, 156);
            pen.set_Color(color.get_Black());
            pic.DrawArc(pen, x + l, y + l, len - l * 2, len - l * 2, 135, 180);
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillEllipse(brush, x + len / 2 - 1, y + len / 2 - 1, 2, 2);
        } else if (state.value__ == ButtonState.Normal.value__) {
            if (w > h) {
                len = h;
            } else {
                len = w;
            }
            l = len / 12;
            if (l == 0) {
                l = 1;
            }
            len = len - 2 * l;
            // Normal: the Checked layout without the center dot.
            SolidBrush brush = new SolidBrush(color.get_White());
            pic.FillEllipse(brush, x, y, len, len);
            Pen pen = new Pen(color.get_DimGray());
            pen.set_Width(l);
            pic.DrawArc(pen, x, y, len, len, 135, 180);
            pen.set_Color(color.get_White());
            pic.DrawArc(pen, x, y, len, len, 315, 180);
            pen.set_Color(color.get_Black());
            pic.DrawArc(pen, x + l, y + l, len - 2 * l, len - 2 * l, 135, 180);
            pen.set_Color(color.get_LightGray());
            pic.DrawArc(pen, x + l, y + l, len - 2 * l, len - 2 * l, 315, 180);
        } else if (state.value__ == ButtonState.Pushed.value__) {
            if (w > h) {
                len = h;
            } else {
                len = w;
            }
            l = len / 12;
            if (l == 0) {
                l = 1;
            }
            len = len - 2 * l;
            SolidBrush brush = new SolidBrush(color.get_White());
            Pen pen = new Pen(color.get_DimGray());
            pen.set_Width(l);
            // Pushed: like Inactive but with other sweeps, 160 degrees from 324 for the white arc
            // and 175 degrees from 137 for the inner black one.
            pic.DrawArc(pen, x, y, len, len, 135, 180);
            pen.set_Color(color.get_White());
            pic.DrawArc(pen, x, y, len, len, 324, 160);
            pen.set_Color(color.get_Black());
            pic.DrawArc(pen, x + l, y + l, len - 2 * l, len - 2 * l, 137, 175);
            brush = new SolidBrush(color.get_White());
            pic.FillEllipse(brush, x + len / 2 - 1, y + len / 2 - 1, 2, 2);
        }
    }

    public static void DrawReversibleFrame(rectangle rec, color backColor, FrameStyle style) {
    }

    public static void DrawReversibleLine(point start, point end, color backColor) {
    }

    public static void DrawScrollButton(graphics pic, rectangle rec, ScrollButton button, ButtonState state) {
        DrawScrollButton(pic, rec.get_X(), rec.get_Y(), rec.get_Width(), rec.get_Height(), button, state);
    }

    /**
     * Paints a scroll arrow button. All and Inactive draw a DimGray arrow with a white edge line;
     * Checked, Flat, Normal and Pushed draw a black arrow. Down arrows go to DrawComboButton, Min
     * is drawn as Up and Max as Right. a shifts the arrow one pixel right and down for All,
     * Checked and Pushed. l is two thirds of the shorter side, l1 the arrow's half-height and l2
     * its half-depth, each at least 1.
     */
    public static void DrawScrollButton(graphics pic, int x, int y, int w, int h, ScrollButton button, ButtonState state) {
        if (state.value__ == ButtonState.All.value__ || state.value__ == ButtonState.Inactive.value__) {
            int a = 0;
            int l;
            int l1;
            int l2;
            if (state.value__ == ButtonState.All.value__) {
                a = 1;
            }
            if (button.value__ == ScrollButton.Down.value__) {
                DrawComboButton(pic, x, y, w, h, state);
            } else if (button.value__ == ScrollButton.Left.value__) {
                // DrawButton gets the same state, so All gets its offset light gray face and
                // Inactive a raised bevel.
                DrawButton(pic, x, y, w, h, state);
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_DimGray());
                // Left arrow: the tip is at pa and the back edge at x + w / 2 + l2. With w = h =
                // 18 and a = 0: l = 12, l1 = 6, l2 = 3, and the corners are (x + 6, y + 9), (x +
                // 12, y + 15) and (x + 12, y + 3).
                point pa = new point((w / 2) - l2 + x + a, y + (h / 2) + a);
                point pb = new point((w / 2) + l2 + x + a, y + (h / 2) - l1 + a);
                point pc = new point((w / 2) + x + l2 + a, y + (h / 2) + l1 + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);
                Pen pen = new Pen(color.get_White());
                pic.DrawLine(pen, (w / 2) + l2 + x + a, (y + (h / 2) - l1) + a, w / 2 + x + l2 + a, (y + (h / 2) + l1) + a);

            } else if (button.value__ == ScrollButton.Max.value__ || button.value__ == ScrollButton.Right.value__) {
                DrawButton(pic, x, y, w, h, state);
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_DimGray());
                // Right arrow: the back edge is at the center minus l2, and the tip is two pixels
                // past the center plus l2.
                point pa = new point((w / 2) - l2 + x + a, y + (h / 2) - l1 + a);
                point pb = new point((w / 2) - l2 + x + a, y + (h / 2) + l1 + a);
                point pc = new point((w / 2) + x + l2 + 1 + 1 + a, y + (h / 2) + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);
                Pen pen = new Pen(color.get_White());
                pic.DrawLine(pen, w / 2 + l2 + x + 1 + a, y + h / 2 + a, w / 2 + x - l2 + a, y + h / 2 + l1 + a);

            } else if (button.value__ == ScrollButton.Min.value__ || button.value__ == ScrollButton.Up.value__) {
                DrawButton(pic, x, y, w, h, state);
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_DimGray());
                // Up arrow: the tip is l2 + 1 above the center, the base l2 below it, with
                // half-width l1. The whole arrow sits one pixel right of center.
                point pa = new point(1 + (w / 2) + x, y + (h / 2) - l2 - 1);
                point pb = new point(1 + (w / 2) + l1 + x, (y + (h / 2) + l2) + a);
                point pc = new point(1 + (w / 2) + x - l1, (y + (h / 2) + l2) + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);
                Pen pen = new Pen(color.get_White());
                pic.DrawLine(pen, w / 2 + l1 + x, y + h / 2 + l2, w / 2 + x - l1, y + h / 2 + l2);

            }

        } else if (state.value__ == ButtonState.Checked.value__ || state.value__ == ButtonState.Flat.value__
                || state.value__ == ButtonState.Normal.value__ || state.value__ == ButtonState.Pushed.value__) {
            int a = 0;
            int l;
            int l1;
            int l2;
            if (state.value__ == ButtonState.Checked.value__ || state.value__ == ButtonState.Pushed.value__) {
                a = 1;
            }
            if (button.value__ == ScrollButton.Down.value__) {
                if (state.value__ == ButtonState.Checked.value__) {
                    // Checked Down fills the bounds with 229 gray first, because DrawComboButton's
                    // Checked branch draws only its bevel and triangle.
                    pic.FillRectangle(new SolidBrush(color.FromArgb(229, 229, 229)), x, y, w, h);
                }
                DrawComboButton(pic, x, y, w, h, state);
            } else if (button.value__ == ScrollButton.Left.value__) {
                if (state.value__ == ButtonState.Checked.value__) {
                    // Checked and Pushed draw a sunken bevel directly: ControlDark outside and
                    // ControlDarkDark inside on top and left, white on the right and bottom. These
                    // lines reach x + w + 2 and y + h + 2. Checked fills the face first; the other
                    // states use DrawButton instead.
                    SolidBrush brush = new SolidBrush(color.FromArgb(223, 223, 223));
                    pic.FillRectangle(brush, x, y, w, h);
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);

                } else if (state.value__ == ButtonState.Pushed.value__) {
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);
                } else {
                    DrawButton(pic, x, y, w, h, state);
                }
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_Black());
                point pa = new point((w / 2) - l2 + x + a, y + (h / 2) + a);
                point pb = new point((w / 2) + l2 + x + a, y + (h / 2) - l1 + a);
                point pc = new point((w / 2) + x + l2 + a, y + (h / 2) + l1 + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);
            } else if (button.value__ == ScrollButton.Max.value__ || button.value__ == ScrollButton.Right.value__) {
                if (state.value__ == ButtonState.Checked.value__) {
                    SolidBrush brush = new SolidBrush(color.FromArgb(223, 223, 223));
                    pic.FillRectangle(brush, x, y, w, h);
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);

                } else if (state.value__ == ButtonState.Pushed.value__) {
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);

                } else {
                    DrawButton(pic, x, y, w, h, state);
                }
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_Black());
                point pa = new point((w / 2) - l2 + x + a, y + (h / 2) - l1 + a);
                point pb = new point((w / 2) - l2 + x + a, y + (h / 2) + l1 + a);
                // The black right arrow's tip is one pixel past the center plus l2, one pixel less
                // than in the DimGray group.
                point pc = new point((w / 2) + x + l2 + 1 + a, y + (h / 2) + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);

            } else if (button.value__ == ScrollButton.Min.value__ || button.value__ == ScrollButton.Up.value__) {
                if (state.value__ == ButtonState.Checked.value__) {
                    SolidBrush brush = new SolidBrush(color.FromArgb(223, 223, 223));
                    pic.FillRectangle(brush, x, y, w, h);
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);

                } else if (state.value__ == ButtonState.Pushed.value__) {
                    Pen pen = SystemPens.get_ControlDark();
                    pic.DrawLine(pen, x, y + 1, w + x + 2, y + 1);
                    pic.DrawLine(pen, x, y + 1, x, y + h + 2);
                    pen = SystemPens.get_ControlDarkDark();
                    pic.DrawLine(pen, x + 1, y + 2, w + x + 1, y + 2);
                    pic.DrawLine(pen, x + 1, y + 2, x + 1, y + h + 1);
                    pen.Dispose();
                    pen = new Pen(color.get_White());
                    pic.DrawLine(pen, w + x + 2, y, w + x + 2, y + h + 2);
                    pic.DrawLine(pen, x + 1, y + h + 2, w + x + 3, y + h + 2);

                } else {
                    DrawButton(pic, x, y, w, h, state);
                }
                if (w > h) {

                    l = 2 * h / 3;
                } else {
                    l = 2 * w / 3;

                }
                l1 = l / 2;
                l2 = l / 4;
                if (l1 == 0) {
                    l1 = 1;
                }
                if (l2 == 0) {
                    l2 = 1;
                }
                SolidBrush brush = new SolidBrush(color.get_Black());
                point pa = new point((w / 2) + x + a, y + (h / 2) - l2 - 1);
                point pb = new point((w / 2) + l1 + x + a, y + (h / 2) + l2 + a);
                point pc = new point((w / 2) + x - l1 + a, y + (h / 2) + l2 + a);
                point[] p = {pa, pc, pb};
                pic.FillPolygon(brush, p);

            }
        }
    }

    /**
     * Paints a selection frame. The outside rectangle is hatched, then insideRect is filled with
     * the Swing "control" color, so the hatch shows only in the ring between them. The hatch color
     * is ControlLight on a background of brightness 0.5 or less and ControlDark otherwise. Active
     * frames get solid diagonal lines every 4 pixels; inactive frames get dotted vertical lines
     * every 2 pixels.
     */
    public static void DrawSelectionFrame(graphics pic, boolean active, rectangle outsideRect, rectangle insideRect, color backColor) {
        int ox = outsideRect.get_X(), oy = outsideRect.get_Y();
        int ow = outsideRect.get_Width(), oh = outsideRect.get_Height();
        color foreColor;
        if (backColor.GetBrightness() <= 0.5) {
            foreColor = SystemColors.get_ControlLight();
        } else {
            foreColor = SystemColors.get_ControlDark();
        }
        Pen pen = new Pen(foreColor);
        pen.set_DashStyle(DashStyle.Dot);
        if (active) {
            pen.set_DashStyle(DashStyle.Solid);
            int j = 0;
            // Wide case: lines start on the top edge and run down-left. While the start is within
            // oh of the left edge they end on that edge; past it they end on the bottom edge, with
            // j advancing by 4 each time. The second loop starts lines on the right edge. With ow
            // = 12 and oh = 8: top starts 0, 4 and 8 meet the left edge, start 12 meets the bottom
            // at ox + 4, and right-edge lines at 4 and 8 end at ox + 8 and ox + 12.
            if (oh < ow) {
                for (int i = 0; i <= ow; i += 4) {

                    if (oy + oh >= oy + i) {
                        pic.DrawLine(pen, ox + i, oy, ox, oy + i);
                    } else {
                        j = j + 4;
                        pic.DrawLine(pen, ox + i, oy, ox + j, oy + oh);
                    }

                }
                for (int i = 4; i <= oh; i += 4) {
                    pic.DrawLine(pen, ox + ow, oy + i, ox + j + i, oy + oh);
                }
            } else {
                // Tall or square case: the same scheme with x and y roles swapped, starting lines
                // on the left edge.
                for (int i = 0; i <= oh; i += 4) {
                    if (ox + ow >= ox + i) {
                        pic.DrawLine(pen, ox, oy + i, ox + i, oy);
                    } else {
                        j = j + 4;
                        pic.DrawLine(pen, ox, oy + i, ox + ow, oy + j);
                    }

                }
                for (int i = 4; i <= ow; i += 4) {
                    pic.DrawLine(pen, ox + i, oy + oh, ox + ow, oy + j + i);
                }
            }
            uim = new UIManager();
            Color control = UIManager.getColor("control");
            int alpha = control.getAlpha(), r = control.getRed(), g = control.getGreen(), b = control.getBlue();
            color myc = color.FromArgb(alpha, r, g, b);
            SolidBrush bru = new SolidBrush(myc);
            // Filling insideRect after the hatch hides the lines inside it; this order is what
            // turns the hatch into a frame.
            pic.FillRectangle(bru, insideRect);

        } else {
            // Inactive: each vertical line starts at oy or oy + 1 in turn, which offsets the dots
            // of neighbouring columns from one another.
            int a = 0;
            for (int i = 0; i < ow; i = i + 2) {
                pic.DrawLine(pen, ox + i, oy + a, ox + i, oy + oh - 1);
                if (a == 0) {
                    a = 1;
                } else {
                    a = 0;
                }
            }
            uim = new UIManager();
            Color control = UIManager.getColor("control");
            int alpha = control.getAlpha(), r = control.getRed(), g = control.getGreen(), b = control.getBlue();
            color myc = color.FromArgb(alpha, r, g, b);
            SolidBrush bru = new SolidBrush(myc);
            pic.FillRectangle(bru, insideRect);
        }

    }

    public static void DrawSizeGrip(graphics pic, color backColor, rectangle bounds) {
        DrawSizeGrip(pic, backColor, bounds.get_X(), bounds.get_Y(), bounds.get_Width(), bounds.get_Height());
    }

    /**
     * Paints a resize grip in the bottom-right corner as diagonal stripes 4 pixels apart,
     * continuing while i is at most the shorter side minus 4. Each line runs from (right - d,
     * bottom) to (right, bottom - d): two dark lines with d = i + 1 and i, then a light line with
     * d = i - 1. For i = 4 that gives dark lines at 5 and 4 and a light one at 3. bottom is y + h
     * - 2, one row above the last.
     */
    public static void DrawSizeGrip(graphics pic, color backColor, int x, int y, int w, int h) {
        Graphics g = pic.Value;
        // Both shades come from the helpers at the top, so a Control background uses the palette
        // entries.
        Color cl1 = LightLight(backColor).Value;
        Color cl2 = Dark(backColor).Value;
        int size = Math.min(w, h);
        int right = x + w - 1, bottom = y + h - 2;
        for (int i = 0; i <= size - 4; i += 4) {
            g.setColor(cl2);
            g.drawLine(right - i + 1 - 2, bottom, right, bottom - i + 1 - 2);//左下到右上间斜线
            g.drawLine(right - i + 2 - 2, bottom, right, bottom - i + 2 - 2);
            g.setColor(cl1);
            g.drawLine(right - i + 3 - 2, bottom, right, bottom - i + 3 - 2);
        }
    }

    /**
     * Disabled text is drawn embossed. The string is first drawn in the lightest shade at rec,
     * then in the Dark shade one pixel up and to the left. The second copy covers the light one
     * except along its lower-right rim.
     */
    public static void DrawStringDisabled(graphics pic, String s, font strFont, color col, RectangleF rec, StringFormat format) {
        SolidBrush bru;
        bru = new SolidBrush(LightLight(col));
        pic.DrawString(s, strFont, bru, rec, format);
        bru = new SolidBrush(Dark(col));
        pic.DrawString(s, strFont, bru, new RectangleF(rec.get_X() - 1, rec.get_Y() - 1, rec.get_Width(), rec.get_Height()), format);
    }

    public static void FillReversibleRectangle(rectangle rec, color backColor) {
    }

}
