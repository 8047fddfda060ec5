/*
 * Wraps an AWT image decoded with the Jimi library behind a .NET-style Image API for loading,
 * saving, frame selection, rotation, thumbnails and serialization. The three loading constructors
 * all build a Jimi reader, keep every decoded frame in an ImageCache, and expose frame 0 as the
 * AWT Image in value. Later calls such as SelectActiveFrame, RotateFlip and GetThumbnailImage
 * replace value in place, and Save writes either value or, for animated GIFs, every cached frame.
 * Serialization round-trips through the raw source bytes kept in Imagebyte.
 */
package system.Drawing;

import com.sun.jimi.core.Jimi;
import com.sun.jimi.core.JimiException;
import com.sun.jimi.core.JimiImage;
import com.sun.jimi.core.JimiReader;
import com.sun.jimi.core.JimiWriter;
import com.sun.jimi.core.component.ImageCache;
import com.sun.jimi.core.filters.Flip;
import com.sun.jimi.core.filters.ScaleCopy;
import com.sun.jimi.core.options.FormatOptionSet;
import com.sun.jimi.core.options.GIFOptions;
import com.sun.jimi.core.raster.JimiRasterImage;
import com.sun.jimi.core.util.GraphicsUtils;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Drawing.Imaging.ColorPalette;
import system.Drawing.Imaging.EncoderParameters;
import system.Drawing.Imaging.FrameDimension;
import system.Drawing.Imaging.ImageCodecInfo;
import system.Drawing.Imaging.ImageFormat;
import system.Drawing.Imaging.PixelFormat;
import system.Drawing.Imaging.PropertyItem;
import system.Guid;
import system.IAsyncResult;
import system.ICloneable;
import system.IDisposable;
import system.IO.FileNotFoundException;
import system.IO.MemoryStream;
import system.IO.Stream;
import system.IntPtr;
import system.MarshalByRefObject;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Runtime.InteropServices.ExternalException;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;
import system.exception;

import utils.ByrefPtr;

public class image
	extends
		MarshalByRefObject
	implements
		 ICloneable,
		 ISerializable,
		 IDisposable{

	public final static String AN_iNET = "system.drawing";
	/**
	 * Holds every decoded frame. GetFrameCount, SelectActiveFrame and the multi-frame GIF save
	 * read frames from it, and get_RawFormat asks it for the format name.
	 */
	public   ImageCache imageCache = null;
	/**
	 * Filled lazily by get_RawFormat, or copied by Clone. Once it is set, it is not recomputed.
	 */
	public   ImageFormat imageFormat = null;
	/**
	 * The frame that is currently shown. Width, height, the single-frame save path, rotation and
	 * thumbnails all work on this Image, not on the cache.
	 */
	public Image value = null;
	/**
	 * Set by RotateFlip. Once it is true, a GIF save writes only value, because the cached frames
	 * still hold the unrotated pixels.
	 */
	public boolean isRotate = false;
	public ColorPalette colorPalette = null;

	/**
	 * Raw encoded bytes from the stream or byte-array constructor. The serializer stores these,
	 * and the deserializing constructor decodes them again.
	 */
	byte[] Imagebyte = null;
	private String file_name = null;


	public image(){}
	
	public image(TransparentProxy t)
	{
		super(t);
	}

	protected image(String filename) {
		try {
			file_name = filename;
			// 11 with bit 1 cleared gives loading flags of 9. The stream and byte-array
			// constructors compute the same value.
			int loadingFlags = 11;
			loadingFlags &= ~2;

			JimiReader jimiReader = null;
			// A name whose fifth character is a colon is opened as a URL, and any other name as a
			// file path. A name shorter than five characters makes charAt throw, and the catch
			// turns that into ArgumentException.
			if (filename.charAt(4) == ':') {
				jimiReader = Jimi.createJimiReader(new URL(filename),
						loadingFlags);
			} else {
				jimiReader = Jimi.createJimiReader(filename, loadingFlags);
			}

			imageCache = new com.sun.jimi.core.component.ImageCache(
					jimiReader, false);

			JimiRasterImage jimiImage = imageCache.getImage(0);
			value = convertToImage(jimiImage);
			// Blocks until the AWT image has finished producing, so width and height are known
			// once the constructor returns.
			GraphicsUtils.waitForImage(value);
		} catch (Exception e) {
			throw new ArgumentException(
					"Invalid parameter used: "
							+ String.valueOf(String.valueOf(filename)));
		}
	}

	protected image(Stream stream) {
		// Rewinds the stream and reads get_Length bytes into one buffer. This read is outside the
		// try, so stream errors are not wrapped in ArgumentException.
		int len = (int) stream.get_Length();
		byte[] sourceBuffer = new byte[len];
		stream.set_Position(0);
		
		stream.Read_U0(sourceBuffer, 0, len);
		Imagebyte = sourceBuffer;
		int loadingFlags = 11;
		loadingFlags &= ~2;

		try {

			ByteArrayInputStream bis = new ByteArrayInputStream(
					sourceBuffer);
			JimiReader jimiReader = null;
			jimiReader = com.sun.jimi.core.Jimi.createJimiReader(bis,
					loadingFlags);
			imageCache = new com.sun.jimi.core.component.ImageCache(
					jimiReader, false);
			JimiRasterImage jimiImage = imageCache.getImage(0);
			value = convertToImage(jimiImage);
			com.sun.jimi.core.util.GraphicsUtils.waitForImage(value);
		} catch (Exception e) {
			throw new ArgumentException(
					"Invalid parameter used: "
							+ String.valueOf(String.valueOf(stream)));
		}
	}

	protected image(byte[] imageByte) {
		Imagebyte = imageByte;
		int loadingFlags = 11;
		loadingFlags &= ~2;

		try {
			ByteArrayInputStream bis = new ByteArrayInputStream(
					imageByte);
			JimiReader jimiReader = null;
			jimiReader = com.sun.jimi.core.Jimi.createJimiReader(bis,
					loadingFlags);
			imageCache = new com.sun.jimi.core.component.ImageCache(
					jimiReader, false);
			JimiRasterImage jimiImage = imageCache.getImage(0);
			value = convertToImage(jimiImage);
			com.sun.jimi.core.util.GraphicsUtils.waitForImage(value);
		} catch (Exception e) {
			throw new ArgumentException(
					"Invalid parameter used");

		}
	}


	/**
	 * For deserialization only.
	 */
	public image(
		SerializationInfo info,
		StreamingContext context) {
		// Pulls the byte array written by GetObjectData_ISerializable and decodes it through the
		// byte-array constructor, so a deserialized image starts again at frame 0.
		this(
			(byte[])info.GetValue(
				"Imagebyte",
				Type.GetType("System.Byte[],mscorlib", null)));
	}
	
	/**
	 * Returns null if Jimi cannot build a raster from the image's producer, because the exception
	 * is swallowed.
	 */
	protected JimiRasterImage convertToJimi(Image img) {
		JimiRasterImage jri = null;
		try {	
			jri = Jimi.createRasterImage(img.getSource());
		} catch (JimiException e) {

		}

		return jri;
	}

	/**
	 * Returns null on any failure. A null here becomes value, and later size getters report 0 for
	 * it.
	 */
	protected Image convertToImage(JimiRasterImage jimiImage) {
		Image img = null;
		try {
			ImageProducer ip = ((JimiImage) jimiImage).getImageProducer();
			img = Toolkit.getDefaultToolkit().createImage(ip);
		} catch (Exception e) {

		}
		return img;
	}

	public Image getValue() {
		return value;
	}

	public void setValue(Image img) {
		if (img == null)
			throw new ArgumentException(
					"Invalid parameter used");
		value = img;
	}
	

	/**
	 * Checks that the file exists first and throws FileNotFoundException if it does not. Every
	 * other decoding failure surfaces as ArgumentException from the constructor.
	 */
	public static image FromFile(String filename) {
		File file = new File(filename);
		if (!file.exists()) {
			throw new FileNotFoundException();
		}
		return new image(filename);
	}

	/**
	 * The color-management flag is ignored, and there is no existence check. A missing file
	 * surfaces as ArgumentException.
	 */
	public static image FromFile(String filename,
			boolean useEmbeddedColorManagement) {
		return new image(filename);
	}

	public static image FromStream(Stream stream) {
		return new image(stream);

	}

	
	public static image FromStream(
		Stream stream,
		boolean useEmbeddedColorManagement) {
		return new image(stream);

	}

	


	/**
     * Create a duplicate Image - cloned from this Image
     */
	public Object Clone_ICloneable() {
		return Clone();
	}

	/**
	 * The copy shares the same cache and Image objects with this instance. Imagebyte, file_name,
	 * isRotate and the palette are not copied, so the copy starts unrotated.
	 */
	public Object Clone() {
		image img = new image();
		img.imageCache = this.imageCache;
		img.value = this.value;
		img.imageFormat = this.imageFormat;
		return img;
	}

	public void Dispose_IDisposable() {
		Dispose();
	}

	public void Dispose() {
		Dispose(true);
	}

	/**
	 * Only drops references. Imagebyte and the palette stay, and any later call that uses value
	 * will see null.
	 */
	public void Dispose(boolean _Disposing) {
		imageCache = null;
		value = null;
		imageFormat = null;

	}
	
	public void Finalize() {
		Dispose();
	}

	/**
	 * Export to Serialize data.
	 */
	public final void GetObjectData_ISerializable(
		SerializationInfo si,
		StreamingContext context) {

		// Images loaded from a file have no stored bytes, so the file is read now. available() is
		// taken as the full length. On failure the trace is printed and a null array is stored.
		if (Imagebyte == null) {
			try {
				FileInputStream filestream = new FileInputStream(this.file_name);
				int len=filestream.available();
				Imagebyte = new byte[len];
				filestream.read(Imagebyte, 0, len);
			}

			catch (Exception ep) {
				ep.printStackTrace();
			}
		}
		si.AddValue(
			"Imagebyte",
			Imagebyte,
			Type.GetType("System.Byte[],mscorlib", null));
	}



	public EncoderParameters GetEncoderParameterList(Guid encoder) {
		return null;
	}

	public void Save(String filename) {
		// Falls back to the decoded source format. If that is unknown too, format stays null and
		// the overload below throws ArgumentException.
		if (imageFormat == null)
			imageFormat = get_RawFormat();
		Save(filename, imageFormat);
	}

	public void Save(String filename, ImageFormat format) {
		if (filename == null || filename.equals("") || format == null) {
			throw new ArgumentException("Invalid parameter used");
		}
		// checkPath fails only for an existing file that is read-only. It also creates missing
		// parent directories before anything is written.
		if (checkPath(filename) == false)
			throw new ArgumentException("The file(" + filename + ") can't write!");
		
		// Returns the sentinel "-1" for any format with no Jimi writer name, including Tiff.
		String iFormat = extendName(format);
		if (iFormat.equals("-1"))
			throw new exception("Can't convert the format");
		try {
			ImageProducer iProducer = null;
			JimiWriter jw = Jimi.createJimiWriter(iFormat);
			
			if (iFormat.equals("gif")) {
				Vector producer = new Vector();
				GIFOptions options = null;
				//write Gif file.
				if (isRotate != true && imageCache != null && ImageAnimator.CanAnimate(this)) {
					// Resetting the cursor to -1 makes the walk below start from the first cached
					// frame, wherever an earlier iteration stopped.
					imageCache.currentIndex = -1;
					while (imageCache.hasNextImage()) {
						JimiRasterImage img = imageCache.getNextImage();
						// Encoder options come from the first frame that carries GIFOptions. Later
						// frames only contribute their producers.
						if(options==null&&img!=null)
						{
							FormatOptionSet o =((JimiImage)img).getOptions();
							if(o instanceof GIFOptions)
								options = (GIFOptions)o;
						}
							
						iProducer = ((JimiImage)img).getImageProducer();

						producer.add(iProducer);
					}

					ImageProducer[] series = new ImageProducer[producer.size()];

					producer.size();
					producer.copyInto(series);

					if (options != null) {
						// A transparent index of 0 is rewritten as 255 before the options are
						// applied.
						if(options.getTransparentIndex()==0)
							options.setTransparentIndex(255);
						jw.setOptions(options);
					}

					jw.setSource(series);
					jw.putImage(filename);
				}

				else {
					jw.setSource(this.value);
					jw.putImage(filename);
				}
			} else {
				jw.setSource(this.value);
				jw.putImage(filename);
			}
		} catch (com.sun.jimi.core.JimiException ex) {
			throw new ArgumentException("Invalid parameter used");

		}
	}
	
	/**
	 * Compares by reference against the shared ImageFormat instances, so an equal but separately
	 * built ImageFormat maps to "-1".
	 */
	private String extendName(ImageFormat format) {
		String iFormat = "-1";
		if (format == ImageFormat.get_Jpeg()) {
			iFormat = "jpeg";
		} else if (format == ImageFormat.get_Gif()) {
			iFormat = "gif";
		} else if (format == ImageFormat.get_Icon()) {
			iFormat = "ico";
		} else if (format == ImageFormat.get_Bmp()) {
			iFormat = "bmp";
		} else if (format == ImageFormat.get_Png()) {
			iFormat = "png";
		}
		return iFormat;

	}

	private boolean checkPath(String fileName) {
		// Backslashes are turned into the platform separator so that getParent finds the right
		// directory. For example, "out\\a.png" on a slash platform becomes "out/a.png", with
		// parent "out".
		char c = java.lang.System.getProperty("file.separator")
		.charAt(0);
		fileName = fileName.trim().replace('\\', c);
		File file = new File(fileName);
		if (file.exists()) {
			if (file.canWrite() == false)
				return false;
		}
		String path = file.getParent();
		if(path!=null){
			file = new File(path);
			file.mkdirs();
		}
		return true;
	}
	

	/**
	 * The codec and its parameters are ignored. The call saves in the stored or raw format.
	 */
	public void Save(String filename,
			ImageCodecInfo encoder,
			EncoderParameters encoderParams) {
		Save(filename);
	}

	public void Save(MemoryStream stream) {
		Save(stream, get_RawFormat());
	}

	
	/**
	 * Writes only value, one frame. An unsupported or null format leaves the stream untouched with
	 * no exception. An encoding error throws ExternalException.
	 */
	public void Save(
		Stream stream,
		ImageFormat format) {
		try {
			String iformat = extendName(format);
			if (iformat.equals("-1"))
				return;
			    // Encodes the whole image into memory first, then writes it to the target stream
			    // in a single Write_U0 call from the stream's current position.
			    ByteArrayOutputStream dataout=new ByteArrayOutputStream();
				JimiWriter jw = Jimi.createJimiWriter(iformat);
				jw.setSource(this.value);
				jw.putImage(dataout);
				dataout.close();
				byte[] bArray=dataout.toByteArray();
				int len = bArray.length;
				stream.Write_U0(bArray, 0, len);

		} catch (Exception e) {
			throw new ExternalException(
					"A generic error occurred in GDI+.");
		}
	}

	
	public void Save(
		Stream stream,
		ImageCodecInfo encoder,
		EncoderParameters encoderParams) {
		Save(stream, get_RawFormat());
	}

	public void SaveAdd(EncoderParameters encoderParams) {

	}

	public void SaveAdd(
		image _image,
		EncoderParameters encoderParams) {

	}

	public SizeF get_PhysicalDimension() {
		int w = value.getWidth(null);
		int h = value.getHeight(null);
		return new SizeF(w, h);
	}

	public Size get_Size() {
		if (value != null) {
			int w = value.getWidth(null);
			int h = value.getHeight(null);
			return new Size(w, h);
		} else
			return new Size();
	}

	public int get_Width() {
		if (value != null) {
			return value.getWidth(null);
		} else
			return 0;
	}

	public int get_Height() {
		if (value != null) {
			return value.getHeight(null);
		} else
			return 0;
	}

	public float get_HorizontalResolution() {
		return 0;
	}

	public float get_VerticalResolution() {
		return 0;
	}

	public int get_Flags() {
		return 0;
	}

	
	public ImageFormat get_RawFormat() {
		// Maps Jimi's format name to an ImageFormat and caches the result. Both ICO and CUR map to
		// Icon. An unrecognised name leaves the field null, and a null name returns null without
		// caching.
		if (imageFormat == null && imageCache != null) {
			String formatName = imageCache.getFormatName();
			if(formatName==null)
				return null;
			if (formatName.equals("JPEG"))
				imageFormat = ImageFormat.get_Jpeg();
			else if (formatName.equals("Graphics Interchange Format (GIF)"))
				imageFormat = ImageFormat.get_Gif();
			else if (formatName.equals("ICO"))
				imageFormat = ImageFormat.get_Icon();
			else if (formatName.equals("Windows/OS2 Bitmap(BMP)"))
				imageFormat = ImageFormat.get_Bmp();
			else if (formatName.equals("Portable Network Graphics (PNG)"))
				imageFormat = ImageFormat.get_Png();
			else if (formatName.equals("TIFF"))
				imageFormat = ImageFormat.get_Tiff();
			else if (formatName.equals("CUR"))
				imageFormat = ImageFormat.get_Icon();

		}

		return imageFormat;

	}

	public PixelFormat get_PixelFormat() {
		return null;
	}



	/**
	 * pageUnit is only checked for null. The bounds are always in pixels at origin (0, 0), and
	 * Pixel is written back through pageUnitRef.
	 */
	public RectangleF GetBounds(GraphicsUnit pageUnit, ByrefPtr pageUnitRef) {
		if (pageUnit == null)
			throw new ArgumentNullException(
					"GraphicsUnit is null!");
		int w = value.getWidth(null);
		int h = value.getHeight(null);
		pageUnitRef.obj = GraphicsUnit.Pixel;

		return new RectangleF((float) 0, (float) 0, (float) w, (float) h);
	}

	public ColorPalette get_Palette() {
		// An empty palette is created on first access and then reused.
		if (colorPalette == null) {
			ColorPalette cp = new ColorPalette();
			colorPalette = cp;
		}
		return colorPalette;
	}



	public void set_Palette(ColorPalette value) {
		colorPalette = value;
	}
	
	public image GetThumbnailImage(
		int thumbWidth,
		int thumbHeight,
		GetThumbnailImageAbort callback,
		IntPtr callbackData) {

		// The ratios are target size over current size. For example, a 200x100 image with a 50x25
		// thumbnail gives 0.25 and 0.25. A zero width gives an infinite ratio.
		double w = ((double) thumbWidth) / get_Width();
		double h = ((double) thumbHeight) / get_Height();

		// Any request larger than the image in either direction returns this image unchanged.
		if (w > 1 || h > 1)
			return this;
		ScaleCopy filter;
		ImageProducer source = value.getSource();
		filter = new ScaleCopy(source, w, h);
		if (filter != null) {
			source = new FilteredImageSource(source, filter);
			// The scaled result replaces value on this instance, and the method returns this same
			// instance rather than a new image.
			value = Toolkit.getDefaultToolkit().createImage(source);
			GraphicsUtils.waitForImage(value);
		}
		return this;
	}

	public Guid[] get_FrameDimensionsList() {
		Guid[] guid = new Guid[1];
		// GIF reports a single Time dimension, and every other format reports a single Page
		// dimension.
		imageFormat = get_RawFormat();

		if (imageFormat == ImageFormat.get_Gif()) {
			guid[0] = new Guid("{6aedbd6d-3fb5-418a-83a6-7f45229dc872}"); // Time
		} else {
			guid[0] = new Guid("{7462dc86-6180-4c7e-8e3f-ee7333a7a483}"); // Page
		}
		return guid;
	}

	
	public int GetFrameCount(FrameDimension dimension) {
		if (dimension == null)
			throw new ArgumentException(
					"Invalid parameter used");
		imageFormat = get_RawFormat();
		if (imageFormat == ImageFormat.get_Gif()) {
			if (dimension.Equals(FrameDimension.get_Time())) {
				com.sun.jimi.core.raster.JimiRasterImage value = null;
				int index = 0;
				// Counts frames by fetching indexes from 0 upward until the cache returns null.
				// For example, a 3-frame GIF returns 3.
				while (true) {
					value = this.imageCache.getImage(index);
					if (value == null)
						break;
					index++;
				}
				return index;
			} else
				throw new ExternalException(
						"A generic error occurred in GDI+.");
		} else {
			// Non-GIF formats have exactly one page. Any other dimension is rejected.
			if (dimension.Equals(FrameDimension.get_Page()))
				return 1;
			else
				throw new ArgumentException(
						"Invalid parameter used");
		}
	}

	
	public int SelectActiveFrame(
		FrameDimension dimension,
		int frameIndex) {
		if (dimension == null)
			throw new ArgumentException(
					"Invalid parameter used");
		imageFormat = get_RawFormat();
		if (imageFormat == ImageFormat.get_Gif()) {
			if (dimension.Equals(FrameDimension.get_Time())) {
				// Decodes the chosen cached frame and makes it the current value. It does not
				// change the cache cursor that Save walks.
				JimiRasterImage jimiImage = this.imageCache.getImage(frameIndex);
				if (jimiImage != null) {
					this.value = convertToImage(jimiImage);
					GraphicsUtils.waitForImage(value);
					return frameIndex;
				} else
					throw new ArgumentException(
							"Invalid parameter used"); // the frameIndex is out of range
			} else
				throw new ArgumentException(
						"Invalid parameter used");
		} else {
			if (dimension.Equals(FrameDimension.get_Page()))
				return 0;
			else
				throw new ExternalException(
						"A generic error occurred in GDI+.");
		}
	}

	public synchronized void RotateFlip(RotateFlipType rotateFlipType) {
		if (rotateFlipType == null)
			throw new ArgumentException(
					"Invalid parameter used");
		// Maps value__ 1 to 7 onto Jimi Flip modes. Index 0 and values outside 1 to 7 apply no
		// filter and leave isRotate as it was.
		int index = (int) rotateFlipType.value__;
		Flip filter = null;
		ImageProducer filterSource = value.getSource();
		switch (index) {
			case 1 : //Rotate90FlipNone:
				filter = new Flip(filterSource, 4);
				break;
			case 2 : //Rotate180FlipNone:
				filter = new Flip(filterSource, 6);
				break;
			case 3 : //Rotate270FlipNone:
				filter = new Flip(filterSource, 5);
				break;
			case 4 : //RotateNoneFlipX:
				filter = new Flip(filterSource, 1);
				break;
			case 5 : //Rotate90FlipX:
				filter = new Flip(filterSource, 3);
				break;
			case 6 : //Rotate180FlipX:
				// Cases 6 and 7 need two transforms, so the first filter's output becomes the
				// source for the second.
				filter = new Flip(filterSource, 1);
				filterSource = new FilteredImageSource(filterSource, filter);
				filter = new Flip(filterSource, 6);
				break;
			case 7 : //Rotate270FlipX:
				filter = new Flip(filterSource, 5);
				filterSource = new FilteredImageSource(filterSource, filter);
				filter = new Flip(filterSource, 1);
				break;
			default :
				break;
		}
		// Marks the image as rotated so that a later GIF save writes only value instead of the
		// cached, unrotated frames.
		if (index > 0 && index < 8)
			isRotate = true;

		if (filter != null) {
			ImageProducer Producer;
			Producer = new FilteredImageSource(filterSource, filter);
			value = Toolkit.getDefaultToolkit().createImage(Producer);
			GraphicsUtils.waitForImage(value);

		}
	}


	public int[] get_PropertyIdList() {
		return null;
	}

	public PropertyItem GetPropertyItem(int propid) {
		return null;
	}

	public void RemovePropertyItem(int propid) {
	}

	public void SetPropertyItem(PropertyItem propitem) {
	}

	public PropertyItem[] get_PropertyItems() {
		// Only the first of the three slots is filled. The other two stay null.
		PropertyItem[] ProArr = new PropertyItem[3];
		ProArr[0] = new PropertyItem();
		ProArr[0].set_Id(37510);
		// The length matches the 17 bytes in the array below.
		ProArr[0].set_Len(17);
		byte[] value =
			{
				65,
				100,
				111,
				98,
				101,
				32,
				73,
				109,
				97,
				103,
				101,
				82,
				101,
				97,
				100,
				121,
			0};
		ProArr[0].set_Value_U0(value);
		ProArr[0].set_Type((short) 2);
		return ProArr;
	}

	public static Bitmap FromHbitmap(IntPtr hbitmap) {
		return null;
	}


	public static Bitmap FromHbitmap(IntPtr hbitmap,
										IntPtr hpalette) {
		return null;
	}


	public static int GetPixelFormatSize(PixelFormat pixfmt) {
		// Reads bits 8 to 15 of the packed value. For example, a value__ of 0x21808 gives (0x21808
		// >> 8) & 0xFF = 0x18, which is 24.
		if (pixfmt != null)
			return (int) (pixfmt.value__ >> 8) & 0xFF;
		else
			return 0;
	}


	public static boolean IsAlphaPixelFormat(PixelFormat pixfmt) {
		// Tests bit 18, mask 0x40000. The next two methods test bits 20 and 21 in the same way.
		// Unlike GetPixelFormatSize, a null argument throws here.
		return ((pixfmt.value__ & 1 << 18) != 0);
	}


	public static boolean IsExtendedPixelFormat(PixelFormat pixfmt) {
		return ((pixfmt.value__ & 1 << 20) != 0);
	}


	public static boolean IsCanonicalPixelFormat(PixelFormat pixfmt) {
		return ((pixfmt.value__ & 1 << 21) != 0);
	}


	/**
	 * Compares the rotation flag, the cache, the current Image and the format in that order. Two
	 * null caches or two null Images count as equal, while one null on only one side does not. The
	 * format is compared by reference.
	 */
	public boolean Equals(Object obj) {
		if(obj == null)
			return false;
		image img = null;
		try {
			// A non-image argument throws ClassCastException here, which is answered with false.
			img = (image) obj;
		} catch (Exception ex) {
			return false;
		}
		if (this.isRotate != img.isRotate)
			return false;
		if (imageCache != null && img.imageCache != null) {
			if (!imageCache.equals(img.imageCache)) {
				return false;
			}
		} else if (imageCache == null && img.imageCache != null)
			return false;
		else if (imageCache != null && img.imageCache == null)
			return false;

		if (value != null && img.value != null) {
			if (!value.equals(img.value)) {
				return false;
			}
		} else if (value == null && img.value != null)
			return false;
		else if (value != null && img.value == null)
			return false;

			if (imageFormat != img.imageFormat)
				return false;
	

		return true;

	}


	public String ToString() {
		return "System.Drawing.Bitmap";
	}
	

	/**
    * Delegate System.Drawing.Image+GetThumbnailImageAbort
    */
	public static class GetThumbnailImageAbort
		extends
			 MulticastDelegate {

		public final static String AN_iNET = "system.drawing";

		public GetThumbnailImageAbort() {
		}
		
		public GetThumbnailImageAbort(Object object, MethodInfo method) {
			super(object, method);
		}
		
		/**
		 * Calls the bound method with no arguments. The result is discarded, and the method always
		 * returns false.
		 */
		public boolean Invoke() {
			Object[] params = new Object[0];
			this.DynamicInvoke(params);
			return false;
		}
		
		public IAsyncResult BeginInvoke(AsyncCallback callback,
			Object object) {
			return null;
		}
		
		public boolean EndInvoke(IAsyncResult result) {
			return false;
		}
	}}
