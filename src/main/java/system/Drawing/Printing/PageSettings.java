/*
 * Holds one page's print options (color, orientation, margins, paper size, paper source and
 * resolution) and mirrors each of them into two Java printing objects. The first is pageSet, the
 * attribute set sent to the print service. The second is _pageFormat, whose Paper holds size and
 * imageable area in 1/72-inch points. Setters write both. Getters for unset values fall back to
 * printer defaults and record what they find, so even reads can change pageSet and _pageFormat.
 * noPrinter, fixed by set_PrinterSettings, switches several getters to fixed fallbacks, and a
 * non-null printdocument receives color and orientation changes.
 */
package system.Drawing.Printing;

import java.awt.print.PageFormat;
import java.awt.print.Paper;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.PrinterResolution;

import system.BOolean;
import system.Drawing.rectangle;
import system.ICloneable;
import system.IntPtr;
import system.Objectpeer;
import system.string;

public class PageSettings extends Objectpeer implements ICloneable {

    public static final String AN_iNET = "system.drawing";
    /**
     * color and landscape start as TriState.Default; while they stay default, get_Color and
     * get_Landscape ask the printer instead of using them.
     */
    private TriState color;
    private TriState landscape;
    private Margins margins;
    /**
     * paperSize, paperSource and _printerResolution stay null until set or derived by their
     * getters; with noPrinter those getters return fresh fallbacks without storing them.
     */
    private PaperSize paperSize;
    private PaperSource paperSource;
    private printerResolution _printerResolution;
    private PrinterSettings printerSettings;

    //java print & page service attribute set
    public PrintRequestAttributeSet pageSet = new HashPrintRequestAttributeSet();
    /**
     * set_Margins reads this format's width and height, so margins applied before a paper size
     * change keep the old page's imageable area.
     */
    public PageFormat _pageFormat;
    public boolean noPrinter = false;
    /**
     * When non-null, set_Color and set_Landscape pass this object back to it through
     * set_DefaultPageSettings.
     */
    public PrintDocument printdocument = null;

    /**
     * set_PrinterSettings runs first so noPrinter and the service are ready, and _pageFormat must
     * exist before set_Margins, which calls get_Landscape and writes the Paper.
     */
    public PageSettings(PrinterSettings ps) {

        this.landscape = TriState.Default;
        this.color = TriState.Default;

        set_PrinterSettings(ps);
        this._pageFormat = new PageFormat();
        margins = null;
        set_Margins(new Margins());

    }

    public PageSettings() {

        this(null);
    }

    /**
     * Width and height swap in landscape: a paper size of 850 by 1100 gives a rectangle 1100 wide
     * and 850 high at the origin.
     */
    public rectangle get_Bounds() {

        PaperSize paperSize = this.get_PaperSize();
        if (this.get_Landscape()) {
            return new rectangle(0, 0, paperSize.get_Height(), paperSize.get_Width());
        } else {
            return new rectangle(0, 0, paperSize.get_Width(), paperSize.get_Height());
        }

    }

    /**
     * With no explicit choice, the result follows printerSettings.get_SupportsColor; only a true
     * result also records Chromaticity.COLOR in pageSet.
     */
    public boolean get_Color() {
        if (color.get_IsDefault()) {
            if (printerSettings.get_SupportsColor()) {
                pageSet.add(Chromaticity.COLOR);
                return true;
            } else {
                return false;
            }
        } else {
            return TriState.op_Explicit_Boolean(this.color);
        }
    }

    /**
     * With no explicit choice, the service's default OrientationRequested decides: LANDSCAPE or
     * REVERSE_LANDSCAPE gives true, any other value false, and pageSet and _pageFormat are updated
     * to match, so reverse landscape is stored as plain landscape. Without a printer the default
     * is landscape; if the service has no default, the stored TriState decides.
     */
    public boolean get_Landscape() {
        if (landscape.get_IsDefault()) {

            if (noPrinter) {
                _pageFormat.setOrientation(PageFormat.LANDSCAPE);
                return true;
            } else {
                OrientationRequested orient = (OrientationRequested) printerSettings.printService.getDefaultAttributeValue(OrientationRequested.class);
                if (orient != null) {
                    if (orient == OrientationRequested.LANDSCAPE || orient == OrientationRequested.REVERSE_LANDSCAPE) {
                        pageSet.add(OrientationRequested.LANDSCAPE);
                        _pageFormat.setOrientation(PageFormat.LANDSCAPE);
                        return true;
                    } else {
                        pageSet.add(OrientationRequested.PORTRAIT);
                        _pageFormat.setOrientation(PageFormat.PORTRAIT);
                        return false;
                    }

                }
            }
        }
        return TriState.op_Explicit_Boolean(this.landscape);
    }

    public Margins get_Margins() {
        return this.margins;
    }

    /**
     * An unset size is derived from the Media in pageSet, which must be a MediaSizeName, then
     * cached and copied into the Paper. Without a printer, A4 is returned on each call and not
     * stored; without media, the result stays null.
     */
    public PaperSize get_PaperSize() {
        if (paperSize == null) {
            if (noPrinter) {
                return PaperSize.getSizeByKind(PaperKind.A4);
            } else {
                MediaSizeName _mediaSizeName = (MediaSizeName) pageSet.get(Media.class);
                if (_mediaSizeName != null) {
                    MediaSize _mediaSize = MediaSize.getMediaSizeForName(_mediaSizeName);
                    //set x,y
                    float width = _mediaSize.getX(MediaSize.INCH);
                    float height = _mediaSize.getY(MediaSize.INCH);
                    this.paperSize = PaperSize.convFromMediaSize(_mediaSize);
                    //set paper _pageFormat
                    Paper _paper = _pageFormat.getPaper();
                    // MediaSize reports inches and the Paper wants points, so 8.5 by 11 inches
                    // becomes 612 by 792.
                    _paper.setSize(width * 72, height * 72);
                    _pageFormat.setPaper(_paper);
                }
            }
        }

        return this.paperSize;
    }

    /**
     * A source is built only once get_PaperSize yields a size; the tray kind's ToString() also
     * becomes its name, and the result is cached.
     */
    public PaperSource get_PaperSource() {
        if (paperSource == null) {
            if (noPrinter) {
                return new PaperSource(PaperSourceKind.Custom, "Custom");
            } else {
                PaperSize paperSize = this.get_PaperSize();
                if (paperSize != null) {
                    MediaTray _mediaTray = (MediaTray) pageSet.get(MediaTray.class);
                    PaperSourceKind sourceKind = PaperSourceKind.convFromMediaTray(_mediaTray);
                    this.paperSource = new PaperSource(sourceKind, sourceKind.ToString());
                }
            }
        }
        return this.paperSource;
    }

    /**
     * The PrintQuality in pageSet picks the kind (HIGH gives High, NORMAL gives Medium, DRAFT
     * gives Draft, and anything else gives Custom), and the PrinterResolution in pageSet, which
     * must be present, supplies the DPI. Without a printer, a Custom resolution of -1 by -1 is
     * returned and not stored.
     */
    public printerResolution get_PrinterResolution() {
        if (_printerResolution == null) {
            if (noPrinter) {
                return new printerResolution(PrinterResolutionKind.Custom, -1, -1);
            } else {
                PrinterResolutionKind prKind = PrinterResolutionKind.Custom;
                PrintQuality _printQuality = (PrintQuality) pageSet.get(PrintQuality.class);

                PrinterResolution _pr = (PrinterResolution) pageSet.get(PrinterResolution.class);

                if (_printQuality == PrintQuality.HIGH) {
                    prKind = PrinterResolutionKind.High;
                } else if (_printQuality == PrintQuality.NORMAL) {
                    prKind = PrinterResolutionKind.Medium;
                } else if (_printQuality == PrintQuality.DRAFT) {
                    prKind = PrinterResolutionKind.Draft;
                }

                int x = _pr.getCrossFeedResolution(PrinterResolution.DPI);
                int y = _pr.getFeedResolution(PrinterResolution.DPI);

                this._printerResolution = new printerResolution(prKind, x, y);
            }
        }
        return this._printerResolution;
    }

    public PrinterSettings get_PrinterSettings() {
        return this.printerSettings;
    }

    /**
     * The attribute set keeps one value per category, so adding COLOR or MONOCHROME replaces any
     * earlier chromaticity.
     */
    public void set_Color(boolean value) {
        this.color = TriState.op_Implicit_TriState(value);

        if (TriState.op_Equality_Boolean(this.color, TriState.True)) {
            pageSet.add(Chromaticity.COLOR);
        } else {
            pageSet.add(Chromaticity.MONOCHROME);
        }

        // Re-register so the owning document's default page settings reflect the change.
        if (printdocument != null) {
            printdocument.set_DefaultPageSettings(this);
        }

    }

    /**
     * Overrides the printer default used by get_Landscape; the imageable area that set_Margins
     * stored earlier is not recomputed here.
     */
    public void set_Landscape(boolean value) {

        this.landscape = TriState.op_Implicit_TriState(value);

        if (TriState.op_Equality_Boolean(landscape, TriState.True)) {
            pageSet.add(OrientationRequested.LANDSCAPE);
            _pageFormat.setOrientation(PageFormat.LANDSCAPE);
        } else {
            pageSet.add(OrientationRequested.PORTRAIT);
            _pageFormat.setOrientation(PageFormat.PORTRAIT);
        }

        if (printdocument != null) {
            printdocument.set_DefaultPageSettings(this);
        }

    }

    /**
     * A null value only clears the margins and leaves the Paper as it was. Calling get_Landscape
     * here can also write a default orientation into pageSet and _pageFormat.
     */
    public void set_Margins(Margins value) {
        this.margins = value;
        if (margins != null) {
            double x;
            double y;
            double width;
            double height;

            // margins are in hundredths of an inch, the page format uses 1/72 inch
            double left = (margins.get_Left() * 72) / 100;
            double right = (margins.get_Right() * 72) / 100;
            double top = (margins.get_Top() * 72) / 100;
            double bottom = (margins.get_Bottom() * 72) / 100;

            // The area is set on the unrotated Paper, while PageFormat's getWidth and getHeight
            // follow orientation. On 612 by 792 paper in landscape with every margin at 100, this
            // gives x 72, y 72, width 612 - 144 = 468 and height 792 - 144 = 648.
            if (get_Landscape()) {
                x = top;
                y = right;
                width = (_pageFormat.getHeight() - (top + bottom));
                height = (_pageFormat.getWidth() - (left + right));
            } else {
                x = left;
                y = top;
                width = (_pageFormat.getWidth() - (left + right));
                height = (_pageFormat.getHeight() - (top + bottom));
            }

            //set paper _pageFormat
            Paper _paper = _pageFormat.getPaper();
            _paper.setImageableArea(x, y, width, height);
            _pageFormat.setPaper(_paper);
        }

    }

    /**
     * With flag true, the margins apply as in the one-argument overload, except that null margins
     * give an empty area at the origin, since all four values stay 0. With flag false, the margins
     * are stored but the whole paper becomes imageable.
     */
    public void set_Margins(Margins value, boolean flag) {
        this.margins = value;
        double x = 0;
        double y = 0;
        double width = 0;
        double height = 0;

        if (flag == true) {
            if (margins != null) {
                double left = (margins.get_Left() * 72) / 100;
                double right = (margins.get_Right() * 72) / 100;
                double top = (margins.get_Top() * 72) / 100;
                double bottom = (margins.get_Bottom() * 72) / 100;

                if (get_Landscape()) {
                    x = top;
                    y = right;
                    width = (_pageFormat.getHeight() - (top + bottom));
                    height = (_pageFormat.getWidth() - (left + right));
                } else {
                    x = left;
                    y = top;
                    width = (_pageFormat.getWidth() - (left + right));
                    height = (_pageFormat.getHeight() - (top + bottom));
                }
            }
        } else {
            // without margins the whole page is imageable
            if (get_Landscape()) {
                // In landscape, getHeight is the unrotated paper width, so this covers the full
                // sheet.
                x = 0;
                y = 0;
                width = _pageFormat.getHeight();
                height = _pageFormat.getWidth();
            } else {
                x = 0;
                y = 0;
                width = _pageFormat.getWidth();
                height = _pageFormat.getHeight();
            }
        }

        //set paper _pageFormat
        Paper _paper = _pageFormat.getPaper();
        _paper.setImageableArea(x, y, width, height);
        _pageFormat.setPaper(_paper);

    }

    /**
     * The media name is recorded only when the MediaSize has one, so an unnamed size leaves the
     * earlier media attribute in pageSet. The Paper takes width and height in hundredths of an
     * inch, so 850 by 1100 becomes 612 by 792 points. A null value clears the cache, and the next
     * get_PaperSize derives the size again.
     */
    public void set_PaperSize(PaperSize value) {

        paperSize = value;

        if (paperSize != null) {

            MediaSize _mediaSize = PaperSize.convToMediaSize(value);
            MediaSizeName _mediaSizeName = _mediaSize.getMediaSizeName();
            if (_mediaSizeName != null) {
                pageSet.add(_mediaSizeName);
            }
            //set paper _pageFormat
            Paper _paper = _pageFormat.getPaper();
            _paper.setSize(paperSize.get_Width() * 72 / 100, paperSize.get_Height() * 72 / 100);
            _pageFormat.setPaper(_paper);

        }

    }

    /**
     * Only stores the source; nothing is written to pageSet.
     */
    public void set_PaperSource(PaperSource value) {
        paperSource = value;

    }

    /**
     * The kind is compared by value__ code. A Custom kind adds no PrintQuality and leaves any
     * earlier one in pageSet, while a PrinterResolution is always added from X and Y in DPI.
     */
    public void set_PrinterResolution(printerResolution value) {
        this._printerResolution = value;
        if (_printerResolution != null) {

            PrinterResolutionKind prKind = _printerResolution.get_Kind();

            if (prKind.value__ == PrinterResolutionKind.High.value__) {
                pageSet.add(PrintQuality.HIGH);
            } else if (prKind.value__ == PrinterResolutionKind.Medium.value__) {
                pageSet.add(PrintQuality.NORMAL);
            } else if (prKind.value__ == PrinterResolutionKind.Draft.value__) {
                pageSet.add(PrintQuality.DRAFT);
            }

            int x = _printerResolution.get_X();
            int y = _printerResolution.get_Y();

            pageSet.add(new PrinterResolution(x, y, PrinterResolution.DPI));

        }

    }

    /**
     * noPrinter, set here, drives the fallbacks in get_Landscape, get_PaperSize, get_PaperSource
     * and get_PrinterResolution. Existing entries in pageSet stay unless the same category is
     * added again.
     */
    public void set_PrinterSettings(PrinterSettings value) {

        if (value == null) {
            value = new PrinterSettings();
        }
        this.printerSettings = value;

        this.pageSet.addAll(this.printerSettings.printerSet);

        if (value.printService != null) {
            // Added after printerSet so that the service defaults win for media, printable area
            // and resolution. The attribute set rejects null, so the service must supply the media
            // and printable area defaults; a missing resolution default is skipped.
            this.pageSet.add((Media) this.printerSettings.printService.getDefaultAttributeValue(Media.class));
            this.pageSet.add((MediaPrintableArea) this.printerSettings.printService.getDefaultAttributeValue(MediaPrintableArea.class));
            PrinterResolution defaultResolution = (PrinterResolution) this.printerSettings.printService.getDefaultAttributeValue(PrinterResolution.class);
            if (defaultResolution != null) {
                this.pageSet.add(defaultResolution);
            }
            noPrinter = false;
        } else {
            noPrinter = true;
        }

    }

    /**
     * The copy gets its own attribute set and PageFormat, so its setters leave this instance's
     * request and geometry alone; other fields are as clone() made them. If cloning is refused,
     * the trace is printed and null is returned.
     */
    public Object Clone() {

        Object clone = null;
        try {
            clone = this.clone();
            PageSettings copy = (PageSettings) clone;
            copy.pageSet = new HashPrintRequestAttributeSet(this.pageSet);
            if (this._pageFormat != null) {
                copy._pageFormat = (PageFormat) this._pageFormat.clone();
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;

    }

    @Override
    public Object Clone_ICloneable() {
        return this.Clone();
    }

    public void CopyToHdevmode(IntPtr hdevmode) {
    }

    public void SetHdevmode(int hdevmode) {
    }

    public void SetHdevmode(IntPtr hdevmode) {
    }

    /**
     * Builds the text from the getters, so it has their side effects, such as adding color or
     * orientation to pageSet.
     */
    @Override
    public String ToString() {
        return string.Concat(new String[] {"[PageSettings: Color=", new BOolean(this.get_Color()).ToString(),
                ", Landscape=", new BOolean(this.get_Landscape()).ToString(),
                ", Margins=", this.get_Margins().ToString(),
                ", PaperSize=", this.get_PaperSize().ToString(),
                ", PaperSource=", this.get_PaperSource().ToString(),
                ", PrinterResolution=", this.get_PrinterResolution().ToString(), "]"});
    }

    /**
     * Gives the same text as ToString, for Java string conversion.
     */
    @Override
    public String toString() {
        return string.Concat(new String[] {"[PageSettings: Color=", new BOolean(this.get_Color()).ToString(),
                ", Landscape=", new BOolean(this.get_Landscape()).ToString(),
                ", Margins=", this.get_Margins().ToString(),
                ", PaperSize=", this.get_PaperSize().ToString(),
                ", PaperSource=", this.get_PaperSource().ToString(),
                ", PrinterResolution=", this.get_PrinterResolution().ToString(), "]"});
    }
}
