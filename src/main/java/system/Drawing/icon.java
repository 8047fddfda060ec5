/*
 * Wraps an image object as an icon, keeping its raw bytes (icondata) or source file name so it can
 * be serialized. Constructors load from a file, a stream or bytes, or rescale an existing image or
 * icon into a 16x16 or 32x32 Bitmap. Serialization stores the bytes under the key "icondata", and
 * the SerializationInfo constructor reads that key back through the byte-array constructor.
 * Dispose drops the image, after which the size accessors return -1 or null.
 */
package system.Drawing;

import java.awt.Image;
import java.io.FileInputStream;

import system.ArgumentNullException;
import system.ICloneable;
import system.IDisposable;
import system.IO.Stream;
import system.IntPtr;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;

public final class icon extends MarshalByRefObject implements ISerializable, ICloneable, IDisposable {

	public static final String AN_iNET = "system.drawing";

	public image value;

	public boolean disposeFlag = false;

	private byte[] icondata = null;
	private String file_name = null;

	public icon() {
		value = new image();
	}

	public icon(TransparentProxy objp) {

		super(objp);

	}

	protected icon(byte[] data) {

		icondata = data;
		value = new image(data);
	}

	public icon(String file_Name) {

		if (file_Name == null) {
			throw new ArgumentNullException("Null Filename");
		}

		file_name = file_Name;
		// icondata stays null here, so GetObjectData_ISerializable later rereads the bytes from
		// file_name.
		value = system.Drawing.image.FromFile(file_name);
	}

	protected icon(image original) {

		if (original == null) {
			throw new ArgumentNullException("null image");
		}

		value = original;
		icondata = value.Imagebyte;
	}

	public icon(Stream stream) {

		if (stream == null) {
			throw new ArgumentNullException("Null Stream");
		}

		value = image.FromStream(stream);
		icondata = value.Imagebyte;
	}

	public icon(Stream stream, int width, int height) {

		if (stream == null) {
			throw new ArgumentNullException("Null Stream");
		}

		image temp = null;

		temp = image.FromStream(stream);
		int w = 0, h = 0;

		// Requested sizes snap to either 16x16 or 32x32
		if (width <= 25 && height <= 25) {
			w = 16;
			h = 16;
		}

		else {
			w = 32;
			h = 32;
		}
		value = new system.Drawing.Bitmap(temp, w, h);
		icondata = value.Imagebyte;

	}

	public icon(icon original, int width, int height) {

		if (original == null) {
			throw new ArgumentNullException("Null OriginalIcon");
		}

		int w = 0, h = 0;

		// Both sides must be at most 25 to get 16x16; for example 20x30 gives 32x32 because the
		// height exceeds 25.
		if (width <= 25 && height <= 25) {
			w = 16;
			h = 16;
		}

		else {
			w = 32;
			h = 32;
		}
		value = new system.Drawing.Bitmap(original.value, w, h);
		icondata = value.Imagebyte;

	}

	public icon(icon original, Size size) {

		// Takes the same size snapping as the width and height constructor.
		this(original, size.get_Width(), size.get_Height());

	}

	public icon(Type type, String resource) {

	}

	public icon(SerializationInfo info, StreamingContext context) {
		// Uses the same key and type that GetObjectData_ISerializable writes, then builds the
		// image from those bytes.
		this(
				(byte[]) info.GetValue("icondata",
						Type.GetType("System.Byte[],mscorlib", null)));
	}

	public void Dispose() {

		// Dropping the image makes get_Width and get_Height return -1 and get_Size and ToBitmap
		// return null.
		value = null;
		disposeFlag = true;
	}

	public void Dispose_IDisposable() {
		Dispose();
	}

	public Object Clone() {

		// The clone shares this icon's image object rather than copying it, and its icondata and
		// file name stay null.
		icon clone = new icon();
		clone.value = this.value;
		return clone;
	}

	public Object Clone_ICloneable() {
		return Clone();
	}

	public boolean Equals(Objectpeer o) {

		if (o == null) {
			throw new ArgumentNullException("The passed objectpeer is null");
		}

		if (o == this) {
			return true;
		}

		if (o instanceof icon) {
			if (this.value.Equals(((icon) o).value))
				return true;
		}

		return false;
	}

	public void GetObjectData_ISerializable(SerializationInfo si,
			StreamingContext context) {
		FileInputStream filestream = null;
		// Only an icon made from a file name reaches this branch. It reads as many bytes as
		// available() reports. Any failure is only printed, so icondata may still be null when
		// added.
		if (icondata == null) {
			try {
				filestream = new FileInputStream(file_name);
				int len = filestream.available();
				icondata = new byte[len];
				filestream.read(icondata, 0, len);
			} catch (Exception ep) {
				ep.printStackTrace();
			} finally {
				if (filestream != null) {
					try {
						filestream.close();
					} catch (Exception ce) {
						ce.printStackTrace();
					}
				}
			}
		}
		si.AddValue("icondata", icondata,
				Type.GetType("System.Byte[],mscorlib", null));
	}

	public int get_Width() {
		if (value != null)
			return value.get_Width();
		else
			return -1;
	}

	public int get_Height() {
		if (value != null)
			return value.get_Height();
		else
			return -1;
	}

	public Size get_Size() {
		if (value != null)
			return new Size(get_Width(), get_Height());
		else
			return null;
	}

	public system.IntPtr get_Handle() {
		return (new system.IntPtr());
	}

	public Bitmap ToBitmap() {

		if (value != null) {
			return new Bitmap(value);
		}

		else {
			return null;
		}
	}

	/**
	 * value is used without a null check, so this must not be called after Dispose.
	 */
	public Image getValue() {
		return value.getValue();
	}

	public static icon FromHandle(IntPtr handle) {

		return new icon();

	}

	public String ToString() {

		return ("(Icon)");
	}

	public void Save(Stream outputStream) {
		value.Save(outputStream, value.get_RawFormat());
	}

	public void Finalize() {

		try {
			// The finally block makes the superclass Finalize run even if Dispose throws.
			Dispose();
		} finally {
			super.Finalize();
		}
	}

}
