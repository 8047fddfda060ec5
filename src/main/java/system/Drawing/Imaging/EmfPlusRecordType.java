/*
 * Defines named record-type codes as constant instances of a small value class, and these
 * constants are the only place the codes exist. Each constant is built at class initialization by
 * calling the long-taking constructor, which stores the code in the inherited value__ field and
 * sets the inherited type field to 3. The codes fall into three ranges that do not overlap:
 * Emf-prefixed constants span 1 to 122, the unprefixed group spans 16384 to 16439, and
 * Wmf-prefixed constants lie between 65566 and 69443. Several codes are shared by two constants,
 * so mapping a number back to one name is ambiguous for those values.
 */
package system.Drawing.Imaging;

/**
 * Holds one code per instance in value__, a field inherited from system.Enum rather than declared
 * here, so reading or comparing a code goes through that base class. Because every constant below
 * is a separate object made with new, two constants with the same code are still different
 * references, and only a comparison by value treats them as equal.
 */
public class EmfPlusRecordType extends system.Enum
{
	/**
	 * A compile-time String constant and the only field here declared final; nothing in this class
	 * reads it.
	 */
	public static final String AN_iNET = "system.drawing";
	/**
	 * Every Wmf-prefixed constant has a code above this base of 65536. For example, WmfSetBkColor
	 * is 66049, which is 65536 + 513, and WmfSaveDC is 65566, which is 65536 + 30; so subtracting
	 * 65536 gives a smaller offset, though nothing here does that subtraction.
	 */
	public static EmfPlusRecordType WmfRecordBase = new EmfPlusRecordType(65536);
	/**
	 * The Wmf constants are not listed in ascending order: 66049 comes before 65794 here. Any code
	 * that scans these fields and expects sorted values, or stops at the first larger value, would
	 * miss entries.
	 */
	public static EmfPlusRecordType WmfSetBkColor = new EmfPlusRecordType(66049);
	public static EmfPlusRecordType WmfSetBkMode = new EmfPlusRecordType(65794);
	public static EmfPlusRecordType WmfSetMapMode = new EmfPlusRecordType(65795);
	public static EmfPlusRecordType WmfSetROP2 = new EmfPlusRecordType(65796);
	public static EmfPlusRecordType WmfSetRelAbs = new EmfPlusRecordType(65797);
	public static EmfPlusRecordType WmfSetPolyFillMode = new EmfPlusRecordType(65798);
	public static EmfPlusRecordType WmfSetStretchBltMode = new EmfPlusRecordType(65799);
	public static EmfPlusRecordType WmfSetTextCharExtra = new EmfPlusRecordType(65800);
	public static EmfPlusRecordType WmfSetTextColor = new EmfPlusRecordType(66057);
	public static EmfPlusRecordType WmfSetTextJustification = new EmfPlusRecordType(66058);
	public static EmfPlusRecordType WmfSetWindowOrg = new EmfPlusRecordType(66059);
	public static EmfPlusRecordType WmfSetWindowExt = new EmfPlusRecordType(66060);
	public static EmfPlusRecordType WmfSetViewportOrg = new EmfPlusRecordType(66061);
	public static EmfPlusRecordType WmfSetViewportExt = new EmfPlusRecordType(66062);
	public static EmfPlusRecordType WmfOffsetWindowOrg = new EmfPlusRecordType(66063);
	public static EmfPlusRecordType WmfScaleWindowExt = new EmfPlusRecordType(66576);
	public static EmfPlusRecordType WmfOffsetViewportOrg = new EmfPlusRecordType(66065);
	public static EmfPlusRecordType WmfScaleViewportExt = new EmfPlusRecordType(66578);
	public static EmfPlusRecordType WmfLineTo = new EmfPlusRecordType(66067);
	public static EmfPlusRecordType WmfMoveTo = new EmfPlusRecordType(66068);
	public static EmfPlusRecordType WmfExcludeClipRect = new EmfPlusRecordType(66581);
	public static EmfPlusRecordType WmfIntersectClipRect = new EmfPlusRecordType(66582);
	public static EmfPlusRecordType WmfArc = new EmfPlusRecordType(67607);
	public static EmfPlusRecordType WmfEllipse = new EmfPlusRecordType(66584);
	public static EmfPlusRecordType WmfFloodFill = new EmfPlusRecordType(66585);
	public static EmfPlusRecordType WmfPie = new EmfPlusRecordType(67610);
	public static EmfPlusRecordType WmfRectangle = new EmfPlusRecordType(66587);
	public static EmfPlusRecordType WmfRoundRect = new EmfPlusRecordType(67100);
	public static EmfPlusRecordType WmfPatBlt = new EmfPlusRecordType(67101);
	/**
	 * At 65566, this is the smallest Wmf code above the base, so the Wmf group effectively starts
	 * here rather than at 65536 itself.
	 */
	public static EmfPlusRecordType WmfSaveDC = new EmfPlusRecordType(65566);
	public static EmfPlusRecordType WmfSetPixel = new EmfPlusRecordType(66591);
	public static EmfPlusRecordType WmfOffsetCilpRgn = new EmfPlusRecordType(66080);
	public static EmfPlusRecordType WmfTextOut = new EmfPlusRecordType(66849);
	public static EmfPlusRecordType WmfBitBlt = new EmfPlusRecordType(67874);
	public static EmfPlusRecordType WmfStretchBlt = new EmfPlusRecordType(68387);
	public static EmfPlusRecordType WmfPolygon = new EmfPlusRecordType(66340);
	public static EmfPlusRecordType WmfPolyline = new EmfPlusRecordType(66341);
	public static EmfPlusRecordType WmfEscape = new EmfPlusRecordType(67110);
	public static EmfPlusRecordType WmfRestoreDC = new EmfPlusRecordType(65831);
	public static EmfPlusRecordType WmfFillRegion = new EmfPlusRecordType(66088);
	public static EmfPlusRecordType WmfFrameRegion = new EmfPlusRecordType(66601);
	public static EmfPlusRecordType WmfInvertRegion = new EmfPlusRecordType(65834);
	public static EmfPlusRecordType WmfPaintRegion = new EmfPlusRecordType(65835);
	public static EmfPlusRecordType WmfSelectClipRegion = new EmfPlusRecordType(65836);
	public static EmfPlusRecordType WmfSelectObject = new EmfPlusRecordType(65837);
	public static EmfPlusRecordType WmfSetTextAlign = new EmfPlusRecordType(65838);
	public static EmfPlusRecordType WmfChord = new EmfPlusRecordType(67632);
	public static EmfPlusRecordType WmfSetMapperFlags = new EmfPlusRecordType(66097);
	public static EmfPlusRecordType WmfExtTextOut = new EmfPlusRecordType(68146);
	public static EmfPlusRecordType WmfSetDibToDev = new EmfPlusRecordType(68915);
	public static EmfPlusRecordType WmfSelectPalette = new EmfPlusRecordType(66100);
	public static EmfPlusRecordType WmfRealizePalette = new EmfPlusRecordType(65589);
	public static EmfPlusRecordType WmfAnimatePalette = new EmfPlusRecordType(66614);
	public static EmfPlusRecordType WmfSetPalEntries = new EmfPlusRecordType(65591);
	public static EmfPlusRecordType WmfPolyPolygon = new EmfPlusRecordType(66872);
	public static EmfPlusRecordType WmfResizePalette = new EmfPlusRecordType(65849);
	public static EmfPlusRecordType WmfDibBitBlt = new EmfPlusRecordType(67904);
	public static EmfPlusRecordType WmfDibStretchBlt = new EmfPlusRecordType(68417);
	public static EmfPlusRecordType WmfDibCreatePatternBrush = new EmfPlusRecordType(65858);
	/**
	 * At 69443, this is the largest code in the whole class; the Wmf range therefore ends here,
	 * far above the other two groups.
	 */
	public static EmfPlusRecordType WmfStretchDib = new EmfPlusRecordType(69443);
	public static EmfPlusRecordType WmfExtFloodFill = new EmfPlusRecordType(66888);
	public static EmfPlusRecordType WmfSetLayout = new EmfPlusRecordType(65865);
	public static EmfPlusRecordType WmfDeleteObject = new EmfPlusRecordType(66032);
	public static EmfPlusRecordType WmfCreatePalette = new EmfPlusRecordType(65783);
	public static EmfPlusRecordType WmfCreatePatternBrush = new EmfPlusRecordType(66041);
	public static EmfPlusRecordType WmfCreatePenIndirect = new EmfPlusRecordType(66298);
	public static EmfPlusRecordType WmfCreateFontIndirect = new EmfPlusRecordType(66299);
	public static EmfPlusRecordType WmfCreateBrushIndirect = new EmfPlusRecordType(66300);
	public static EmfPlusRecordType WmfCreateRegion = new EmfPlusRecordType(67327);
	/**
	 * Starts the Emf group, whose codes run without gaps from 1 up to 121 in declaration order.
	 * Each following field is exactly one more than the field above it, up to
	 * EmfColorMatchToTargetW.
	 */
	public static EmfPlusRecordType EmfHeader = new EmfPlusRecordType(1);
	public static EmfPlusRecordType EmfPolyBezier = new EmfPlusRecordType(2);
	public static EmfPlusRecordType EmfPolygon = new EmfPlusRecordType(3);
	public static EmfPlusRecordType EmfPolyline = new EmfPlusRecordType(4);
	public static EmfPlusRecordType EmfPolyBezierTo = new EmfPlusRecordType(5);
	public static EmfPlusRecordType EmfPolyLineTo = new EmfPlusRecordType(6);
	public static EmfPlusRecordType EmfPolyPolyline = new EmfPlusRecordType(7);
	public static EmfPlusRecordType EmfPolyPolygon = new EmfPlusRecordType(8);
	public static EmfPlusRecordType EmfSetWindowExtEx = new EmfPlusRecordType(9);
	public static EmfPlusRecordType EmfSetWindowOrgEx = new EmfPlusRecordType(10);
	public static EmfPlusRecordType EmfSetViewportExtEx = new EmfPlusRecordType(11);
	public static EmfPlusRecordType EmfSetViewportOrgEx = new EmfPlusRecordType(12);
	public static EmfPlusRecordType EmfSetBrushOrgEx = new EmfPlusRecordType(13);
	public static EmfPlusRecordType EmfEof = new EmfPlusRecordType(14);
	public static EmfPlusRecordType EmfSetPixelV = new EmfPlusRecordType(15);
	public static EmfPlusRecordType EmfSetMapperFlags = new EmfPlusRecordType(16);
	public static EmfPlusRecordType EmfSetMapMode = new EmfPlusRecordType(17);
	public static EmfPlusRecordType EmfSetBkMode = new EmfPlusRecordType(18);
	public static EmfPlusRecordType EmfSetPolyFillMode = new EmfPlusRecordType(19);
	public static EmfPlusRecordType EmfSetROP2 = new EmfPlusRecordType(20);
	public static EmfPlusRecordType EmfSetStretchBltMode = new EmfPlusRecordType(21);
	public static EmfPlusRecordType EmfSetTextAlign = new EmfPlusRecordType(22);
	public static EmfPlusRecordType EmfSetColorAdjustment = new EmfPlusRecordType(23);
	public static EmfPlusRecordType EmfSetTextColor = new EmfPlusRecordType(24);
	public static EmfPlusRecordType EmfSetBkColor = new EmfPlusRecordType(25);
	public static EmfPlusRecordType EmfOffsetClipRgn = new EmfPlusRecordType(26);
	public static EmfPlusRecordType EmfMoveToEx = new EmfPlusRecordType(27);
	public static EmfPlusRecordType EmfSetMetaRgn = new EmfPlusRecordType(28);
	public static EmfPlusRecordType EmfExcludeClipRect = new EmfPlusRecordType(29);
	public static EmfPlusRecordType EmfIntersectClipRect = new EmfPlusRecordType(30);
	public static EmfPlusRecordType EmfScaleViewportExtEx = new EmfPlusRecordType(31);
	public static EmfPlusRecordType EmfScaleWindowExtEx = new EmfPlusRecordType(32);
	public static EmfPlusRecordType EmfSaveDC = new EmfPlusRecordType(33);
	public static EmfPlusRecordType EmfRestoreDC = new EmfPlusRecordType(34);
	public static EmfPlusRecordType EmfSetWorldTransform = new EmfPlusRecordType(35);
	public static EmfPlusRecordType EmfModifyWorldTransform = new EmfPlusRecordType(36);
	public static EmfPlusRecordType EmfSelectObject = new EmfPlusRecordType(37);
	public static EmfPlusRecordType EmfCreatePen = new EmfPlusRecordType(38);
	public static EmfPlusRecordType EmfCreateBrushIndirect = new EmfPlusRecordType(39);
	public static EmfPlusRecordType EmfDeleteObject = new EmfPlusRecordType(40);
	public static EmfPlusRecordType EmfAngleArc = new EmfPlusRecordType(41);
	public static EmfPlusRecordType EmfEllipse = new EmfPlusRecordType(42);
	public static EmfPlusRecordType EmfRectangle = new EmfPlusRecordType(43);
	public static EmfPlusRecordType EmfRoundRect = new EmfPlusRecordType(44);
	public static EmfPlusRecordType EmfRoundArc = new EmfPlusRecordType(45);
	public static EmfPlusRecordType EmfChord = new EmfPlusRecordType(46);
	public static EmfPlusRecordType EmfPie = new EmfPlusRecordType(47);
	public static EmfPlusRecordType EmfSelectPalette = new EmfPlusRecordType(48);
	public static EmfPlusRecordType EmfCreatePalette = new EmfPlusRecordType(49);
	public static EmfPlusRecordType EmfSetPaletteEntries = new EmfPlusRecordType(50);
	public static EmfPlusRecordType EmfResizePalette = new EmfPlusRecordType(51);
	public static EmfPlusRecordType EmfRealizePalette = new EmfPlusRecordType(52);
	public static EmfPlusRecordType EmfExtFloodFill = new EmfPlusRecordType(53);
	public static EmfPlusRecordType EmfLineTo = new EmfPlusRecordType(54);
	public static EmfPlusRecordType EmfArcTo = new EmfPlusRecordType(55);
	public static EmfPlusRecordType EmfPolyDraw = new EmfPlusRecordType(56);
	public static EmfPlusRecordType EmfSetArcDirection = new EmfPlusRecordType(57);
	public static EmfPlusRecordType EmfSetMiterLimit = new EmfPlusRecordType(58);
	public static EmfPlusRecordType EmfBeginPath = new EmfPlusRecordType(59);
	public static EmfPlusRecordType EmfEndPath = new EmfPlusRecordType(60);
	public static EmfPlusRecordType EmfCloseFigure = new EmfPlusRecordType(61);
	public static EmfPlusRecordType EmfFillPath = new EmfPlusRecordType(62);
	public static EmfPlusRecordType EmfStrokeAndFillPath = new EmfPlusRecordType(63);
	public static EmfPlusRecordType EmfStrokePath = new EmfPlusRecordType(64);
	public static EmfPlusRecordType EmfFlattenPath = new EmfPlusRecordType(65);
	public static EmfPlusRecordType EmfWidenPath = new EmfPlusRecordType(66);
	public static EmfPlusRecordType EmfSelectClipPath = new EmfPlusRecordType(67);
	public static EmfPlusRecordType EmfAbortPath = new EmfPlusRecordType(68);
	/**
	 * Fills code 69 so the Emf run stays free of gaps; a lookup by number in 1 to 121 always finds
	 * a constant.
	 */
	public static EmfPlusRecordType EmfReserved069 = new EmfPlusRecordType(69);
	public static EmfPlusRecordType EmfGdiComment = new EmfPlusRecordType(70);
	public static EmfPlusRecordType EmfFillRgn = new EmfPlusRecordType(71);
	public static EmfPlusRecordType EmfFrameRgn = new EmfPlusRecordType(72);
	public static EmfPlusRecordType EmfInvertRgn = new EmfPlusRecordType(73);
	public static EmfPlusRecordType EmfPaintRgn = new EmfPlusRecordType(74);
	public static EmfPlusRecordType EmfExtSelectClipRgn = new EmfPlusRecordType(75);
	public static EmfPlusRecordType EmfBitBlt = new EmfPlusRecordType(76);
	public static EmfPlusRecordType EmfStretchBlt = new EmfPlusRecordType(77);
	public static EmfPlusRecordType EmfMaskBlt = new EmfPlusRecordType(78);
	public static EmfPlusRecordType EmfPlgBlt = new EmfPlusRecordType(79);
	public static EmfPlusRecordType EmfSetDIBitsToDevice = new EmfPlusRecordType(80);
	public static EmfPlusRecordType EmfStretchDIBits = new EmfPlusRecordType(81);
	public static EmfPlusRecordType EmfExtCreateFontIndirect = new EmfPlusRecordType(82);
	public static EmfPlusRecordType EmfExtTextOutA = new EmfPlusRecordType(83);
	public static EmfPlusRecordType EmfExtTextOutW = new EmfPlusRecordType(84);
	public static EmfPlusRecordType EmfPolyBezier16 = new EmfPlusRecordType(85);
	public static EmfPlusRecordType EmfPolygon16 = new EmfPlusRecordType(86);
	public static EmfPlusRecordType EmfPolyline16 = new EmfPlusRecordType(87);
	public static EmfPlusRecordType EmfPolyBezierTo16 = new EmfPlusRecordType(88);
	public static EmfPlusRecordType EmfPolylineTo16 = new EmfPlusRecordType(89);
	public static EmfPlusRecordType EmfPolyPolyline16 = new EmfPlusRecordType(90);
	public static EmfPlusRecordType EmfPolyPolygon16 = new EmfPlusRecordType(91);
	public static EmfPlusRecordType EmfPolyDraw16 = new EmfPlusRecordType(92);
	public static EmfPlusRecordType EmfCreateMonoBrush = new EmfPlusRecordType(93);
	public static EmfPlusRecordType EmfCreateDibPatternBrushPt = new EmfPlusRecordType(94);
	public static EmfPlusRecordType EmfExtCreatePen = new EmfPlusRecordType(95);
	public static EmfPlusRecordType EmfPolyTextOutA = new EmfPlusRecordType(96);
	public static EmfPlusRecordType EmfPolyTextOutW = new EmfPlusRecordType(97);
	public static EmfPlusRecordType EmfSetIcmMode = new EmfPlusRecordType(98);
	public static EmfPlusRecordType EmfCreateColorSpace = new EmfPlusRecordType(99);
	public static EmfPlusRecordType EmfSetColorSpace = new EmfPlusRecordType(100);
	public static EmfPlusRecordType EmfDeleteColorSpace = new EmfPlusRecordType(101);
	public static EmfPlusRecordType EmfGlsRecord = new EmfPlusRecordType(102);
	public static EmfPlusRecordType EmfGlsBoundedRecord = new EmfPlusRecordType(103);
	public static EmfPlusRecordType EmfPixelFormat = new EmfPlusRecordType(104);
	public static EmfPlusRecordType EmfDrawEscape = new EmfPlusRecordType(105);
	public static EmfPlusRecordType EmfExtEscape = new EmfPlusRecordType(106);
	public static EmfPlusRecordType EmfStartDoc = new EmfPlusRecordType(107);
	public static EmfPlusRecordType EmfSmallTextOut = new EmfPlusRecordType(108);
	public static EmfPlusRecordType EmfForceUfiMapping = new EmfPlusRecordType(109);
	public static EmfPlusRecordType EmfNamedEscpae = new EmfPlusRecordType(110);
	public static EmfPlusRecordType EmfColorCorrectPalette = new EmfPlusRecordType(111);
	public static EmfPlusRecordType EmfSetIcmProfileA = new EmfPlusRecordType(112);
	public static EmfPlusRecordType EmfSetIcmProfileW = new EmfPlusRecordType(113);
	public static EmfPlusRecordType EmfAlphaBlend = new EmfPlusRecordType(114);
	public static EmfPlusRecordType EmfSetLayout = new EmfPlusRecordType(115);
	public static EmfPlusRecordType EmfTransparentBlt = new EmfPlusRecordType(116);
	/**
	 * Like EmfReserved069, this occupies 117 so the run from 1 to 121 has no gaps.
	 */
	public static EmfPlusRecordType EmfReserved117 = new EmfPlusRecordType(117);
	public static EmfPlusRecordType EmfGradientFill = new EmfPlusRecordType(118);
	public static EmfPlusRecordType EmfSetLinkedUfis = new EmfPlusRecordType(119);
	public static EmfPlusRecordType EmfSetTextJustification = new EmfPlusRecordType(120);
	public static EmfPlusRecordType EmfColorMatchToTargetW = new EmfPlusRecordType(121);
	/**
	 * EmfMax and the next field both carry 122, one past the last consecutive Emf code, 121.
	 * Checking an Emf code with code <= 122 therefore also accepts EmfCreateColorSpaceW, while
	 * code < 122 admits exactly the 121 gap-free codes.
	 */
	public static EmfPlusRecordType EmfMax = new EmfPlusRecordType(122);
	/**
	 * Shares 122 with EmfMax but is a different object, so a reference check against EmfMax is
	 * false even though both hold the same value.
	 */
	public static EmfPlusRecordType EmfCreateColorSpaceW = new EmfPlusRecordType(122);
	/**
	 * Repeats the value 1 of EmfHeader as a separate object, giving the lower bound of the Emf
	 * range. Together with EmfMax it brackets 1 to 122, which is 122 values.
	 */
	public static EmfPlusRecordType EmfMin = new EmfPlusRecordType(1);
	/**
	 * Base of the unprefixed group. Invalid holds the same 16384, so a code equal to this base
	 * matches both names, and none of the drawing records in this group uses it.
	 */
	public static EmfPlusRecordType EmfPlusRecordBase = new EmfPlusRecordType(16384);
	public static EmfPlusRecordType Invalid = new EmfPlusRecordType(16384);
	/**
	 * Min and Header both hold 16385, the first usable code of the unprefixed group. From Header
	 * to DrawDriverString the codes rise by one per field without gaps.
	 */
	public static EmfPlusRecordType Min = new EmfPlusRecordType(16385);
	public static EmfPlusRecordType Header = new EmfPlusRecordType(16385);
	/**
	 * EndOfFile at 16386 is Header + 1. Each field after it adds one, so OffsetClip lands at
	 * 16437, which is 16385 + 52.
	 */
	public static EmfPlusRecordType EndOfFile = new EmfPlusRecordType(16386);
	public static EmfPlusRecordType Comment = new EmfPlusRecordType(16387);
	public static EmfPlusRecordType GetDC = new EmfPlusRecordType(16388);
	public static EmfPlusRecordType MultiFormatStart = new EmfPlusRecordType(16389);
	public static EmfPlusRecordType MultiFormatSection = new EmfPlusRecordType(16390);
	public static EmfPlusRecordType MultiFormatEnd = new EmfPlusRecordType(16391);
	public static EmfPlusRecordType Object = new EmfPlusRecordType(16392);
	public static EmfPlusRecordType Clear = new EmfPlusRecordType(16393);
	public static EmfPlusRecordType FillRects = new EmfPlusRecordType(16394);
	public static EmfPlusRecordType DrawRects = new EmfPlusRecordType(16395);
	public static EmfPlusRecordType FillPolygon = new EmfPlusRecordType(16396);
	public static EmfPlusRecordType DrawLines = new EmfPlusRecordType(16397);
	public static EmfPlusRecordType FillEllipse = new EmfPlusRecordType(16398);
	public static EmfPlusRecordType DrawEllipse = new EmfPlusRecordType(16399);
	public static EmfPlusRecordType FillPie = new EmfPlusRecordType(16400);
	public static EmfPlusRecordType DrawPie = new EmfPlusRecordType(16401);
	public static EmfPlusRecordType DrawArc = new EmfPlusRecordType(16402);
	public static EmfPlusRecordType FillRegion = new EmfPlusRecordType(16403);
	public static EmfPlusRecordType FillPath = new EmfPlusRecordType(16404);
	public static EmfPlusRecordType DrawPath = new EmfPlusRecordType(16405);
	public static EmfPlusRecordType FillClosedCurve = new EmfPlusRecordType(16406);
	public static EmfPlusRecordType DrawClosedCurve = new EmfPlusRecordType(16407);
	public static EmfPlusRecordType DrawCurve = new EmfPlusRecordType(16408);
	public static EmfPlusRecordType DrawBeziers = new EmfPlusRecordType(16409);
	public static EmfPlusRecordType DrawImage = new EmfPlusRecordType(16410);
	public static EmfPlusRecordType DrawImagePoints = new EmfPlusRecordType(16411);
	public static EmfPlusRecordType DrawString = new EmfPlusRecordType(16412);
	public static EmfPlusRecordType SetRenderingOrigin = new EmfPlusRecordType(16413);
	public static EmfPlusRecordType SetAntiAliasMode = new EmfPlusRecordType(16414);
	public static EmfPlusRecordType SetTextRenderingHint = new EmfPlusRecordType(16415);
	public static EmfPlusRecordType SetTextContrast = new EmfPlusRecordType(16416);
	public static EmfPlusRecordType SetInterpolationMode = new EmfPlusRecordType(16417);
	public static EmfPlusRecordType SetPixelOffsetMode = new EmfPlusRecordType(16418);
	public static EmfPlusRecordType SetCompositingMode = new EmfPlusRecordType(16419);
	public static EmfPlusRecordType SetCompositingQuality = new EmfPlusRecordType(16420);
	public static EmfPlusRecordType Save = new EmfPlusRecordType(16421);
	public static EmfPlusRecordType Restore = new EmfPlusRecordType(16422);
	public static EmfPlusRecordType BeginContainer = new EmfPlusRecordType(16423);
	public static EmfPlusRecordType BeginContainerNoParams = new EmfPlusRecordType(16424);
	public static EmfPlusRecordType EndContainer = new EmfPlusRecordType(16425);
	public static EmfPlusRecordType SetWorldTransform = new EmfPlusRecordType(16426);
	public static EmfPlusRecordType ResetWorldTransform = new EmfPlusRecordType(16427);
	public static EmfPlusRecordType MultiplyWorldTransform = new EmfPlusRecordType(16428);
	public static EmfPlusRecordType TranslateWorldTransform = new EmfPlusRecordType(16429);
	public static EmfPlusRecordType ScaleWorldTransform = new EmfPlusRecordType(16430);
	public static EmfPlusRecordType RotateWorldTransform = new EmfPlusRecordType(16431);
	public static EmfPlusRecordType SetPageTransform = new EmfPlusRecordType(16432);
	public static EmfPlusRecordType ResetClip = new EmfPlusRecordType(16433);
	public static EmfPlusRecordType SetClipRect = new EmfPlusRecordType(16434);
	public static EmfPlusRecordType SetClipPath = new EmfPlusRecordType(16435);
	public static EmfPlusRecordType SetClipRegion = new EmfPlusRecordType(16436);
	public static EmfPlusRecordType OffsetClip = new EmfPlusRecordType(16437);
	/**
	 * Max and DrawDriverString both hold 16438, the last code of the gap-free run. The range
	 * Min..Max inclusive covers 16438 - 16385 + 1 = 54 codes.
	 */
	public static EmfPlusRecordType Max = new EmfPlusRecordType(16438);
	public static EmfPlusRecordType DrawDriverString = new EmfPlusRecordType(16438);
	/**
	 * Total is 16439, one past Max. Subtracting Min gives 16439 - 16385 = 54, the same count as
	 * the inclusive Min..Max range, so Total works as an exclusive upper bound when checking min
	 * <= code < Total.
	 */
	public static EmfPlusRecordType Total = new EmfPlusRecordType(16439);
	/**
	 * Leaves value__ untouched, so an instance made this way carries whatever value system.Enum
	 * gives that field by default. All the constants in this class use the other constructor
	 * instead.
	 */
	public EmfPlusRecordType()
	{
		// Both constructors write the same type value, so every instance of this class, with or
		// without a code, reports type 3 to the base class.
		type = 3;
	}
	/**
	 * Used by every constant above during static initialization, in declaration order. Its
	 * parameter is long, yet every code passed here is between 1 and 69443, well within int range,
	 * so narrowing would not change any shown value.
	 */
	public EmfPlusRecordType(long value)
	{
		// The implicit super() call runs before this line, so the base class has set up its fields
		// before the code overwrites value__. Duplicated codes such as 122 or 16438 are stored
		// unchanged, and nothing here rejects a repeated value.
		value__ = value;
		type = 3;
	}
}
