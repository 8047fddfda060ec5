/*
 * Models a metafile image. Simple constructors store a file name or a stream, and the rest pass
 * through chains of overloads that fill in defaults for frame unit, type and description before
 * they reach the fullest overload of their family. The families mirror each other: they are keyed
 * by their leading parameters (a device handle, a file name plus handle, or a stream plus handle)
 * and by whether the frame is a RectangleF or a rectangle. The GetMetafileHeader overloads build a
 * fresh MetafileHeader, and PlayRecord_U3 keeps the last record it was given in public fields.
 */
package system.Drawing.Imaging;

import system.Drawing.RectangleF;
import system.Drawing.image;
import system.Drawing.rectangle;
import system.IO.Stream;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class Metafile extends image
{

	public static final String AN_iNET = "system.drawing";

	/**
	 * Set only by the single-String constructor; the overloads that take a file name together with
	 * a device handle do not store it here.
	 */
	public String filename;

	/**
	 * Set only by the single-Stream constructor, which keeps the caller's stream object itself and
	 * does not read from it.
	 */
	public Stream stream;

	/**
	 * These four fields hold the arguments of the most recent PlayRecord_U3 call and are
	 * overwritten by each new call; before any call they keep the Java defaults null, 0, 0 and
	 * null.
	 */
	public EmfPlusRecordType recordType;

	public int flags;

	public int dataSize;

	public byte[] data;

	public Metafile()
	{
	}

	/**
	 * Hands the proxy straight to the image base constructor and sets no field of this class.
	 */
	public Metafile(TransparentProxy rp)
	{
		super(rp);
	}

	/**
	 * Delegates with deleteWmf false, so leaving the flag out is the same as passing false.
	 */
	public Metafile(IntPtr hmetafile, WmfPlaceableFileHeader wmfHeader)
	{
		this(hmetafile, wmfHeader, false);
	}

	public Metafile(IntPtr hmetafile, WmfPlaceableFileHeader wmfHeader,
			boolean deleteWmf)
	{

	}

	public Metafile(IntPtr henhmetafile, boolean deleteEmf)
	{

	}

	public Metafile(String filename)
	{
		this.filename = filename;
	}

	public Metafile(Stream stream)
	{
		this.stream = stream;
	}

	/**
	 * Delegates with a null description; every overload here that omits a description uses the
	 * same null default.
	 */
	public Metafile(IntPtr referenceHdc, EmfType emfType)
	{
		this(referenceHdc, emfType, null);
	}

	public Metafile(IntPtr referenceHdc, EmfType emfType, String description)
	{

	}

	public Metafile(IntPtr referenceHdc, RectangleF frameRect)
	{
		// Fills in frame unit 7, the same value as MetafileFrameUnit.GdiCompatible, but as a new
		// object, so test it by value__ and not by identity against that constant.
		this(referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit)
	{
		// Fills in a default EmfType built from 5; every overload that omits the type repeats this
		// literal, so changing the default means changing each of them.
		this(referenceHdc, frameRect, frameUnit,
				new EmfType(5L));
	}

	public Metafile(IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(referenceHdc, frameRect, frameUnit, type, null);
	}

	public Metafile(IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String description)
	{

	}

	/**
	 * Mirrors the RectangleF chain above with the same defaults (frame unit 7, type 5, null
	 * description) for an integer rectangle.
	 */
	public Metafile(IntPtr referenceHdc, rectangle frameRect)
	{
		this(referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit)
	{
		this(referenceHdc, frameRect, frameUnit,
				new EmfType(5L));
	}

	public Metafile(IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(referenceHdc, frameRect, frameUnit, type, null);
	}

	public Metafile(IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String desc)
	{

	}

	/**
	 * With no frame, this chain goes straight to the four-argument overload with type 5 and a null
	 * description.
	 */
	public Metafile(String fileName, IntPtr referenceHdc)
	{
		this(fileName, referenceHdc, new EmfType(5L), null);
	}

	public Metafile(String fileName, IntPtr referenceHdc, EmfType type)
	{
		this(fileName, referenceHdc, type, null);
	}

	public Metafile(String fileName, IntPtr referenceHdc, EmfType type,
			String description)
	{

	}

	public Metafile(String fileName, IntPtr referenceHdc, RectangleF frameRect)
	{
		this(fileName, referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(String fileName, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, new EmfType(5L));
	}

	public Metafile(String fileName, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, type, null);
	}

	/**
	 * Takes a description but no type, so it inserts the default type 5 between frameUnit and desc
	 * to reach the six-argument overload.
	 */
	public Metafile(String fileName, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, String desc)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, new EmfType(5L),
				desc);
	}

	public Metafile(String fileName, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String description)
	{

	}

	public Metafile(String fileName, IntPtr referenceHdc, rectangle frameRect)
	{
		this(fileName, referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(String fileName, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, new EmfType(5L));
	}

	public Metafile(String fileName, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, type, null);
	}

	public Metafile(String fileName, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, String description)
	{
		this(fileName, referenceHdc, frameRect, frameUnit, new EmfType(5L),
				description);
	}

	public Metafile(String fileName, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String description)
	{

	}

	/**
	 * The stream chains fill in the same defaults in the same order as the file-name chains above.
	 */
	public Metafile(Stream stream, IntPtr referenceHdc)
	{
		this(stream, referenceHdc, new EmfType(5L), null);
	}

	public Metafile(Stream stream, IntPtr referenceHdc, EmfType type)
	{
		this(stream, referenceHdc, type, null);
	}

	public Metafile(Stream stream, IntPtr referenceHdc, EmfType type,
			String description)
	{

	}

	public Metafile(Stream stream, IntPtr referenceHdc, RectangleF frameRect)
	{
		this(stream, referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(Stream stream, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit)
	{
		this(stream, referenceHdc, frameRect, frameUnit, new EmfType(5L));
	}

	public Metafile(Stream stream, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(stream, referenceHdc, frameRect, frameUnit, type, null);
	}

	public Metafile(Stream stream, IntPtr referenceHdc, RectangleF frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String description)
	{

	}

	public Metafile(Stream stream, IntPtr referenceHdc, rectangle frameRect)
	{
		this(stream, referenceHdc, frameRect, new MetafileFrameUnit(7L));
	}

	public Metafile(Stream stream, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit)
	{
		this(stream, referenceHdc, frameRect, frameUnit, new EmfType(5L));
	}

	public Metafile(Stream stream, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type)
	{
		this(stream, referenceHdc, frameRect, frameUnit, type, null);
	}

	public Metafile(Stream stream, IntPtr referenceHdc, rectangle frameRect,
			MetafileFrameUnit frameUnit, EmfType type, String description)
	{

	}

	/**
	 * Each GetMetafileHeader overload returns a new MetafileHeader whose parts carry the defaults
	 * of MetafileHeaderWmf and MetafileHeaderEmf; the default wmf type is 0, so IsWmf is false and
	 * the header's getters read the emf part.
	 */
	public static MetafileHeader GetMetafileHeader(IntPtr hmetafile,
			WmfPlaceableFileHeader wmfHeader)
	{
		return new MetafileHeader();
	}

	public static MetafileHeader GetMetafileHeader(IntPtr henhmetafile)
	{
		return new MetafileHeader();
	}

	public static MetafileHeader GetMetafileHeader(String fileName)
	{
		return new MetafileHeader();
	}

	public static MetafileHeader GetMetafileHeader(Stream stream)
	{
		return new MetafileHeader();
	}

	/**
	 * Like the static forms, this returns a separate new header on each call, so changes made to
	 * one returned header do not show in the next.
	 */
	public MetafileHeader GetMetafileHeader()
	{
		return new MetafileHeader();
	}

	/**
	 * Returns a new IntPtr made from a fixed constant on each call; the value does not depend on
	 * this instance's fields.
	 */
	public IntPtr GetHenhmetafile()
	{
		return new IntPtr(0xe946049e);
	}

	/**
	 * Stores the arguments as given and replaces the previous record; data is kept by reference,
	 * so later changes to the caller's array show through this.data, and dataSize is not checked
	 * against data.length.
	 */
	public void PlayRecord_U3(EmfPlusRecordType recordType, int flags,
			int dataSize, byte[] data)
	{

		this.recordType = recordType;
		this.flags = flags;
		this.dataSize = dataSize;
		this.data = data;
	}
}
