/*
 * Keeps an ordered list of images for an owning ImageList and appends each stored bitmap to the
 * owner's image stream as well, creating that stream on first use. Each add path builds a new
 * Bitmap, stores it in the Vector and the stream, and updates the counters. AddStrip cuts one wide
 * image into ImageSize-wide tiles and stores them through the same path. The IList members read
 * and replace entries by index. Search, insert and remove-by-value throw NotSupportedException.
 */
package system.Windows.Forms;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Drawing.Bitmap;
import system.Drawing.Imaging.Metafile;
import system.Drawing.Size;
import system.Drawing.color;
import system.Drawing.icon;
import system.Drawing.image;
import system.NotSupportedException;
import system.Objectpeer;
import system.array;
import system.exception;

public class ImageList_ImageCollection extends Objectpeer 
	implements IList, ICollection, IEnumerable {
	
	public static final String AN_iNET = "system.windows.forms";
	
	/**
	 * Supplies ImageSize and the ImageStream that each added bitmap is also appended to.
	 */
	ImageList	owner;
	public Vector	collection;
	/**
	 * Grows by one per stored bitmap, strip tiles included; get_Empty reads this rather than the
	 * Vector size.
	 */
	int count = 0;
	/**
	 * Grows by one per Add call and by one per whole strip, however many tiles that strip
	 * produced.
	 */
	int	originals_count = 0;
	
	protected ImageList_ImageCollection(ImageList owner){
		this.owner = owner;
		collection = new Vector();
	}
	
    /**
     * The icon goes through ToBitmap and is then built at the owner's current ImageSize.
     */
    public void Add(icon value) {
    	if (value == null) {
    		throw new ArgumentNullException("value", "Value cannot be null.");
    	}
    	if (owner.get_ImageStream() == null) {
    		owner.set_ImageStream(new ImageListStreamer());
    	}
    	Bitmap bmp = new Bitmap(value.ToBitmap(), 
    					owner.get_ImageSize().get_Width(), 
    					owner.get_ImageSize().get_Height());
    	collection.addElement(bmp);
    	count++;
    	originals_count++;
    	owner.get_ImageStream().stream.addElement(bmp);
    }
	
    /**
     * Metafiles are rejected; any other image is built at ImageSize, so a 32x32 input is stored at
     * 16x16 when ImageSize is 16x16.
     */
    public void Add(system.Drawing.image value) {
    	if (value == null) {
    		throw new ArgumentNullException("value", "Value cannot be null.");
    	}
    	if (value instanceof Metafile) {
    		throw new ArgumentException("Image must be a Bitmap.");
    	}
    	if (owner.get_ImageStream() == null) {
    		owner.set_ImageStream(new ImageListStreamer());
    	}
    	Bitmap bmp = new Bitmap(value,
    					owner.get_ImageSize().get_Width(), 
    					owner.get_ImageSize().get_Height());
    	collection.addElement(bmp);
    	originals_count++;
    	count++;
    	owner.get_ImageStream().stream.addElement(bmp);
    }
    
    /**
     * Unlike the other Add overloads, the copy keeps the source's own size and has pixels of clr
     * made transparent. The result is the new entry's index, so adding to a list of three returns
     * 3.
     */
    public int Add(system.Drawing.image value, color clr) {
    	if (value == null) {
    		throw new ArgumentNullException("value", "Value cannot be null.");
    	}
    	if (value instanceof Metafile) {
    		throw new ArgumentException("Image must be a Bitmap.");
    	}
    	Bitmap bmp = new Bitmap(value);
    	bmp.MakeTransparent(clr);
    	value = bmp;
    	collection.addElement(value);
    	count++;
    	originals_count++;
    	if (owner.get_ImageStream() == null) {
    		owner.set_ImageStream(new ImageListStreamer());
    	}
    	owner.get_ImageStream().stream.addElement(value);
    	owner.setImageSize(owner.get_ImageSize());
    	return collection.size() - 1;
    }
    
	public boolean get_Empty() {
		if (count == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Copies the current entries into an array, so later changes to the Vector do not reach the
	 * enumerator. Returns null, not an empty enumerator, when there are no entries.
	 */
	public IEnumerator  GetEnumerator_IEnumerable() {
		if ( collection.size() > 0 ) {
			Object[] objArray = new Object[ collection.size() ];
			for ( int i = 0; i < collection.size(); i++ ) {
				objArray[i] = collection.elementAt(i);
			}
			return new ArraySubsetEnumerator(objArray, objArray.length);
		}
		return null;
	}
	
	public int get_Count_ICollection() {
		return collection.size();
	}
	
	public boolean get_IsSynchronized_ICollection() {
		return false;
	}
	
	public Object get_SyncRoot_ICollection() {
		return this;
	}
	
	/**
	 * With no entries it returns before arr is examined. Otherwise arr must be one-dimensional and
	 * entries fill consecutive slots: three entries at index 2 fill slots 2, 3 and 4.
	 */
	public void CopyTo_ICollection(array arr, int index) {
		if (get_Count_ICollection() == 0) {
			return;
		}
		if (arr.get_Rank() != 1) {
			throw new ArgumentException("Array was not a one-dimensional array.");
		}
		int c = get_Count_ICollection();
		for (int i = 0; i < c; i++) {
			arr.SetValue(collection.elementAt(i), index++);
		}
	}

	/**
	 * Null fails the instanceof test too, so a null value gives ArgumentException here instead of
	 * set_Item's ArgumentNullException.
	 */
	public void set_Item_IList(int index, Object value) {
		if (!(value instanceof system.Drawing.image)) {
			throw new ArgumentException("value");
		}
		set_Item(index, (system.Drawing.image)value);
	}
	
    /**
     * The index is checked before the value, so an out-of-range index wins over a null value. The
     * image replaces the entry only in the Vector, without resizing.
     */
    public void set_Item(int index, system.Drawing.image value) {
    	if (index <= collection.size() - 1 && index >= 0) {
    		if (value == null) {
    			throw new ArgumentNullException("Value", "Value cannot be null.");
    		}
    		if (value instanceof image && value instanceof Metafile) {
    			throw new ArgumentException("Image must be a Bitmap.");
    		}
			collection.setElementAt(value, index);
    	} else {
    		throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
    	}
    }
	
	/**
	 * Valid indexes run from 0 to size minus one, so an empty list rejects every index.
	 */
	public Object get_Item_IList(int index) {
		if (collection.size() == 0) {
			throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
		}
		if (index >= 0 && index <= collection.size() - 1) {
			return collection.elementAt(index);
		} else {
			throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
		}
	}
	
    public image get_Item(int index) {
		return (system.Drawing.image)get_Item_IList(index);
	}

	public boolean get_IsReadOnly_IList() {
		return false;
	}
	
	public boolean get_IsFixedSize_IList() {
		return false;
	}
	
    /**
     * Width must be non-zero and an exact multiple of ImageSize width, and height must equal
     * ImageSize height. With 16x16 ImageSize, a 48x16 strip yields three tiles cropped at x = 0,
     * 16 and 32. The result is originals_count as it stood before the strip.
     */
    public int AddStrip(image value) {
    	int stripCount = 0;
    	Size s = null;
    	
    	if (value == null) {
    		throw new ArgumentException("Value cannot be null.", "value");
    	}
    	if (value.get_Width() == 0 || value.get_Width() % (s = owner.get_ImageSize()).get_Width() != 0) {
    		throw new ArgumentException("Width of image strip must be a positive multiple of ImageSize.Width.", "value");
    	}
    	if (value.get_Height() != (s = owner.get_ImageSize()).get_Height()) {
    		throw new ArgumentException("Cannot add an image strip shorter than ImageSize property.", "value");
    	}
    	s = owner.get_ImageSize();
    	stripCount = value.get_Width() / s.get_Width();
    	int w = owner.get_ImageSize().get_Width();
    	int h = owner.get_ImageSize().get_Height();
    	int x = 0;
    	int y = 0;
    	int back_count = originals_count;
    	
    	// cut the strip into ImageSize-wide pieces, left to right
    	for (int i = 0; i < stripCount; i++) {
    		// Each tile is a crop of the strip's image source made through the AWT toolkit,
    		// wrapped in an image for Add_inner.
    		FilteredImageSource filteredImgSrc = new FilteredImageSource(value.getValue().getSource(),
    						new CropImageFilter(x, y, w, h));
    		Image img = Toolkit.getDefaultToolkit().createImage(filteredImgSrc);
    		image image = new image();
    		image.setValue(img);
    		Add_inner(image);
    		x += w;
    	}
    	originals_count++;
    	return back_count;
    }
    
    /**
     * Same storage path as Add(image), minus the null and Metafile checks, and it leaves
     * originals_count alone so a strip counts once.
     */
    private void Add_inner(image value) {
    	if (owner.get_ImageStream() == null) {
    		owner.set_ImageStream(new ImageListStreamer());
    	}
    	Bitmap bmp = new Bitmap(value,
    			owner.get_ImageSize().get_Width(), 
    			owner.get_ImageSize().get_Height());
    	collection.addElement(bmp);
    	count++;
    	owner.get_ImageStream().stream.addElement(bmp);
    }
    
    /**
     * Returns the new entry's index, taken from the Vector size after the add.
     */
    public int Add_IList(Object value) {
    	if (!(value instanceof system.Drawing.image)) {
    		throw new ArgumentException("value");
    	}
    	Add((image)value);
    	return get_Count_ICollection() - 1;
    }
    
    /**
     * Empties only the Vector; the owner's stream and both counters keep their values.
     */
    public void Clear_IList() {
    	collection.removeAllElements();
    }

    public boolean Contains(image image) {
		throw new NotSupportedException();
	}
	
    /**
     * Non-images answer false without reaching Contains, which throws for any image.
     */
    public boolean Contains_IList(Object obj) {
    	if (!(obj instanceof image)) {
    		return false;
    	}
    	return Contains((image)obj);
    }
    
    /**
     * Non-images give -1; images reach IndexOf, which throws.
     */
    public int IndexOf_IList(Object obj) {
    	if (!(obj instanceof image)) {
    		return -1;
    	}
    	return IndexOf((image)obj);
    }

    public int IndexOf(image obj) {
		throw new NotSupportedException();
	}

    public void Insert_IList(int index, Object value) {
		throw new NotSupportedException();
	}

    public void Remove(image obj) {
		throw new NotSupportedException();
		
	}
    
    /**
     * Non-images are ignored; any image throws.
     */
    public void Remove_IList(Object obj) {
    	if (!(obj instanceof image)) {
    		return;
    	}
		throw new NotSupportedException();
	}

    /**
     * Removes from the Vector only, after rejecting indexes outside 0 to size minus one.
     */
    public void RemoveAt_IList(int index) {
		if (index < 0 || index >= collection.size()) {
			throw new ArgumentOutOfRangeException("'" + index + "' is not a valid value for 'index'.", "Specified argument was out of the range of valid values.");
		}
		try {
			collection.removeElementAt(index);
		} catch (exception e) {
			throw e;
		}
	}
    
}
