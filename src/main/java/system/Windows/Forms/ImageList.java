/*
 * Keeps a list of images resized to one shared size, plus a serializable stream that mirrors them,
 * and draws them by index onto a graphics object. ImageList owns the settings (size, colour depth)
 * and lazily creates its nested ImageCollection through get_Images. The collection's add paths
 * first make sure the owner's stream exists, then append the new image both to their vector and to
 * that stream. Changing ImageSize rescales the stored images, and assigning a stream clears the
 * collection and refills it from the stream's elements.
 */
package system.Windows.Forms;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.Bitmap;
import system.Drawing.graphics;
import system.Drawing.point;
import system.EventArgs;
import system.IntPtr;

public final class ImageList extends system.ComponentModel.component
{
	//Constructors
	public ImageList()
	{
	     // Both constructors set the same defaults: 8-bit colour depth, the transparent colour and
	     // a 16 by 16 image size.
	     this.ownHandle = true;
	     this.colordepth = ColorDepth.Depth8Bit;
		this.transparentcolor = system.Drawing.color.get_Transparent();
		this.imagesize =new system.Drawing.Size(16,16);	
	}
	public ImageList( system.ComponentModel.IContainer container)
	{
	     this.ownHandle = true;
	     this.colordepth = ColorDepth.Depth8Bit;
	     this.transparentcolor = system.Drawing.color.get_Transparent();
	     this.imagesize=new system.Drawing.Size(16,16);
	    container.Add_IContainer(this);
	}
	public ColorDepth get_ColorDepth() {		return this.colordepth;}
	public IntPtr get_Handle(){ return null;}
	public boolean get_HandleCreated(){ return this.HandleCreated; }
	public system.Drawing.Size get_ImageSize(){ return this.imagesize;}
	
	public ImageListStreamer get_ImageStream(){
	 return this.imageStream;
	 }

	/**
	 * Creates the collection on the first call and returns that same instance afterwards, so
	 * callers such as Draw and ToString never get null.
	 */
	public ImageCollection get_Images()
	{
		if (this.ImageCollection!= null)
		return ImageCollection;
		
		this.ImageCollection = new ImageCollection(this);
		return ImageCollection;
	}
	public system.Drawing.color get_TransparentColor() { return transparentcolor ;	}

	public void set_ColorDepth(ColorDepth value)
	{
	system.Type type;
	// The check looks up the ColorDepth type by name and tests the wrapped numeric value, so a
	// ColorDepth built from an undefined number is rejected.
	type=system.Type.GetType("System.Windows.Forms.ColorDepth,system.windows.forms", null);
	Object obj_value=new ColorDepth(value.value__);

		if (!system.Enum.IsDefined(type,obj_value))
			throw new system.ComponentModel.InvalidEnumArgumentException("value",(int)value.value__,type);
		if (value != this.colordepth)
		{
		this.colordepth=value;
		}
		// RecreateHandle is raised on every call, even when the depth did not change.
		OnRecreateHandle(new EventArgs());

	}

	public void set_ImageSize( system.Drawing.Size value)
	{
	    
	if (value==null) 
		{
			throw new system.arithmeticException("value");
		}
	// Both sides must lie in 1..256 inclusive: Size(0,16) fails on width, Size(16,300) fails on
	// height, and Size(256,1) passes.
	if (value.get_Width()<1 || value.get_Width()>256 )
		{
			throw new system.ArgumentException("'"+value.get_Width()+"' is not a valid value for 'value'. 'value' should be between 1 and 256.");
		}
	if (value.get_Height()<1 || value.get_Height()>256 ) 
		{
			throw new system.ArgumentException("'"+value.get_Height()+"' is not a valid value for 'value'. 'value' should be between 1 and 256.");
		}
		try
		{
		this.imagesize=value;

		// Rescales the stored images, raises RecreateHandle, then rebuilds the stream from them. If rescaling
		// throws, the exception is printed and swallowed, and the event and the rebuild are skipped.
		this.PerformRecreateHandle( "ImageSize");
		OnRecreateHandle(new EventArgs());
		// A new streamer is built rather than editing the old one, and it holds the collection's
		// items in index order; with no collection yet the stream is left null.
		imageStream=null;
		if (this.ImageCollection!=null)
		{
		imageStream=new ImageListStreamer();
		for (int i=0;i<this.ImageCollection.get_Count();i++)
		imageStream.stream.addElement(this.ImageCollection.get_Item(i));
		}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * Same checks as set_ImageSize, but it only rescales the collection: it raises no event and
	 * leaves the stream untouched. Add(image, color) calls it to bring a freshly added unscaled
	 * bitmap to size.
	 */
	public void setImageSize( system.Drawing.Size value)
	{
	    
	if (value==null) 
		{
			throw new system.arithmeticException("value");
		}
	if (value.get_Width()<1 || value.get_Width()>256 )
		{
			throw new system.ArgumentException("'"+value.get_Width()+"' is not a valid value for 'value'. 'value' should be between 1 and 256.");
		}
	if (value.get_Height()<1 || value.get_Height()>256 ) 
		{
			throw new system.ArgumentException("'"+value.get_Height()+"' is not a valid value for 'value'. 'value' should be between 1 and 256.");
		}
		try
		{
		this.imagesize=value;

		this.PerformRecreateHandle( "ImageSize");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}

	/**
	 * value must not be null, since its stream is read directly. Every element goes through
	 * Add(image), so the collection gets resized Bitmaps and a Metafile element is refused. Those
	 * bitmaps are appended to whichever stream is current during the loop, and value becomes the
	 * stream only afterwards.
	 */
	public void set_ImageStream( ImageListStreamer value)
	{
	//Get out if the new stream is the same
	if (this.imageStream!= null && this.imageStream.equals(value)) return;
	//Now clear the ImageCollection and refill it from the ImageStream
	this.get_Images().Clear();
	int count=value.stream.size();
	for (int i=0 ;i<count;i++)
	this.get_Images().Add((system.Drawing.image)value.stream.elementAt(i));
	
	this.imageStream = value;
		
	}
	public void set_TransparentColor(system.Drawing.color value) { }

	protected void Dispose( boolean disposing)
	{
		 super.Dispose(disposing);
	}
	
	/**
	 * Only the ImageSize key with an existing collection does anything. Each entry is replaced in
	 * place by a new Bitmap at the current size; icons are first turned into bitmaps, and anything
	 * else is cast to image. Only the collection changes here, so a caller that wants the stream
	 * in step must rebuild it.
	 */
	private void PerformRecreateHandle(String s)
	{
	if (s.equals("ImageSize") && this.ImageCollection!=null)
	{

	   int count=this.ImageCollection.get_Count();
	      for(int i=0;i<count;i++) 
	       {
		 if (this.ImageCollection.get_Item_IList(i) instanceof system.Drawing.icon)
		  {
		    system.Drawing.Bitmap bitmapitem;
		      bitmapitem=new system.Drawing.Bitmap(((system.Drawing.icon)
		         this.ImageCollection.get_Item_IList(i)).ToBitmap()
		        ,this.imagesize.get_Width(),this.imagesize.get_Height());
	                this.ImageCollection.set_Item(i,bitmapitem);
		  }
		 else
		  {
		    system.Drawing.Bitmap bitmapitem=new system.Drawing.Bitmap(
		              (system.Drawing.image)this.ImageCollection.get_Item_IList(i),this.imagesize.get_Width(),this.imagesize.get_Height());
		    this.ImageCollection.set_Item(i,bitmapitem);
		   
		  }
		}//end for

	}//end if 

	}

	public void WrapHandle( int handle) { }

      public void Draw( graphics g,  point pt,  int index)
	  {
	   // The index goes through get_Item, which throws ArgumentOutOfRangeException outside
	   // 0..Count-1. This overload and the next pass the list's ImageSize as the drawing size.
	   g.DrawImageUnscaled (this.get_Images().get_Item(index),pt.get_X(),pt.get_Y(),this.imagesize.get_Width(),this.imagesize.get_Height());
	  }
      public void Draw( graphics g,  int x,  int y,  int index) 
	  {
		g.DrawImageUnscaled(this.get_Images().get_Item(index),x,y,this.imagesize.get_Width(),this.imagesize.get_Height());
	  }
      public void Draw( graphics g,  int x,  int y,  int width,  int height,  int index)
	  {
		// This overload takes the width and height from the caller instead of ImageSize.
		g.DrawImageUnscaled (this.get_Images().get_Item(index),x,y,width,height);
	  }

	public String ToString()
	{

		 String s= "";
		 s= super.ToString();
		if (this.get_Images()==null)
			return s;
	else
		{
		if (s==null) s="";
		// get_Images creates the collection if needed, so the count can always be read; a null
		// base string is treated as empty.
		s=s+" Images.Count: "+this.get_Images().get_Count()+", ImageSize: " + this.get_ImageSize();

		return s;
		}
		
		
	}
	
	/**
	 * A single static key, shared by all instances, under which RecreateHandle handlers are stored
	 * in the component's event list.
	 */
	private static Object EventRecreateHandle=new Object();
	
	public void add_RecreateHandle(system.eventHandler value)
	{
		 get_Events().AddHandler(EventRecreateHandle, value);
	}

	public void remove_RecreateHandle(system.eventHandler value)
	{
		 get_Events().RemoveHandler(EventRecreateHandle, value);
	}
	
	//Methods------------------------------------
	 protected void OnRecreateHandle(system.EventArgs e)
	 {
	 system.eventHandler eh;

			// The combined handler is looked up by its key; when the lookup gives null, no handler
			// runs.
			eh = (system.eventHandler)this.get_Events().get_Item(EventRecreateHandle);

			if (eh != null)
			eh.Invoke(this,e);
	
	}
	 /**
	  * Backing store for the images: a vector of stored bitmaps, which the add paths mirror into
	  * the owner's stream. Removal and clearing act on the vector alone.
	  */
	 public static class ImageCollection extends system.Objectpeer implements system.Collections.IList,system.Collections.ICollection,system.Collections.IEnumerable
	 {
	        public static final String AN_iNET="system.windows.forms";

	        ImageList owner;

	        public Vector collection ;//collection

	        /**
	         * Each add path increments this once per stored image. get_Empty and get_Count
	         * read the vector size instead.
	         */
	        int count=0;

	        /**
	         * After two Add calls and one 48-pixel strip cut at 16 pixels wide, this is 3 while
	         * the vector holds 5 images.
	         */
	        int originals_count=0;  //counts how many images were added strips count as 1

	        protected ImageCollection(ImageList owner)
	        {
	        this.owner=owner;
	        collection=new Vector();
	        }
	         public void Add(system.Drawing.icon value)
		  {

			 if (value==null)
				throw new ArgumentNullException("value","Value cannot be null.");
			// Only the first add on a list without a stream builds one. The icon is then converted
			// and resized to the owner's ImageSize before being stored in both places.
			if (this.owner.get_ImageStream()==null)
			this.owner.set_ImageStream(new ImageListStreamer());

			 system.Drawing.Bitmap bitmapitem;
			 bitmapitem=new system.Drawing.Bitmap( value.ToBitmap(),this.owner.get_ImageSize().get_Width(),this.owner.get_ImageSize().get_Height());
		    collection.addElement(bitmapitem);
		    this.count++;
		    this.originals_count++;

			this.owner.get_ImageStream().stream.addElement((system.Drawing.image)bitmapitem);
		  }

	public void Add(system.Drawing.image value)
	{
		if (value==null)
		throw new ArgumentNullException("value","Value cannot be null.");
	 // Metafiles are refused. Any other image is redrawn as a new Bitmap at the owner's ImageSize,
	 // so the stored entry is not the argument object.
	 if (value instanceof system.Drawing.Imaging.Metafile)
	         throw new ArgumentException("Image must be a Bitmap.");
	
		if (this.owner.get_ImageStream()==null)
		this.owner.set_ImageStream(new ImageListStreamer());

		 system.Drawing.Bitmap bitmapitem;
		 bitmapitem=new system.Drawing.Bitmap( value,this.owner.get_ImageSize().get_Width(),this.owner.get_ImageSize().get_Height());
	    collection.addElement(bitmapitem);
	    this.originals_count++;
	    this.count++;

		this.owner.get_ImageStream().stream.addElement((system.Drawing.image)bitmapitem);


	}
	 public int Add(system.Drawing.image value,system.Drawing.color clr)
	  {

		if (value==null)
		throw new ArgumentNullException("value","Value cannot be null.");
		if (value instanceof system.Drawing.Imaging.Metafile)
		   throw new ArgumentException("Image must be a Bitmap.");
	//now create bitmap to operate on it 
		system.Drawing.Bitmap bmp = new system.Drawing.Bitmap(value);
		
		bmp.MakeTransparent(clr);
		value=bmp;
	// create the stream first, since setting a new stream clears the collection
		if (this.owner.get_ImageStream()==null)
		this.owner.set_ImageStream(new ImageListStreamer());

	        // This bitmap is stored at its own size. The setImageSize call below replaces the
	        // collection entry with a resized one, while the stream keeps the bitmap as appended
	        // here.
	        collection.addElement(value);
	        this.count++;
	        this.originals_count++;
		
		this.owner.get_ImageStream().stream.addElement(value);

		this.owner.setImageSize(this.owner.get_ImageSize());

		return this.collection.size()-1;
	  }


		public boolean get_Empty() 
		{
			if (this.collection.size()==0)
			{
			return true;
			}
			else
			return false;
		} 

		public system.Collections.IEnumerator GetEnumerator()
	    {
	        // An empty collection yields an empty enumerator. Otherwise it
	        // returns a snapshot array, so later changes do not affect the enumeration.
	        if (this.collection.size()>0)
	        {
	        	Object[] array = new Object[this.collection.size()];
	    
	    		for(int ci=0;ci<this.collection.size();ci++)
	    		    array[ci]=this.collection.elementAt(ci);

	    		return new ArraySubsetEnumerator(array,array.length) ;
	    					
	        }
	        else
			return new ArraySubsetEnumerator(new Object[0],0);
	    }

	    public system.Collections.IEnumerator GetEnumerator_IEnumerable( )
	    {
	      return this.GetEnumerator(); 
	    }
	     
		public int get_Count(){ return collection.size();}

		public int get_Count_ICollection() { return this.get_Count();}
		public boolean get_IsSynchronized_ICollection() {   return false;}
	 	public Object get_SyncRoot_ICollection() {     return  this;}

		/**
		 * An empty collection returns before the rank check, so any array passes then. Items go
		 * into consecutive slots starting at index, and bounds are left to SetValue.
		 */
		public void CopyTo_ICollection( system.array arr,  int index)
		{  
		
     		if (this.get_Count()==0) return;

			
			if (arr.get_Rank()!=1)
				throw new system.ArgumentException("Array was not a one-dimensional array.");
			int count;
			count=this.get_Count();
			for (int i=0;i<count;i++)
			{
				arr.SetValue(this.collection.elementAt(i),index++);

			}
		}

		public void set_Item_IList( int index, Object value)
		{
			// Non-images are rejected with ArgumentException before the typed setter runs its own
			// checks.
			if (!(value instanceof system.Drawing.image))
				throw new system.ArgumentException("value");
			this.set_Item(index, (system.Drawing.image)value);
		}

		public boolean get_IsReadOnly()	{	return false;}

		public void set_Item( int index,  system.Drawing.image value)
		{

			// The index is checked before the value, so a null at a bad index reports the range
			// error. The entry is replaced as given, without resizing it or updating the stream.
			if (index>this.collection.size()-1 || index<0) 
			{
				throw new system.ArgumentOutOfRangeException("'"+index+"' is not a valid value for 'index'.","Specified argument was out of the range of valid values.");
			}
			
			if (value==null) 
			{
				throw new system.ArgumentNullException("Value","Value cannot be null.");
			}

			if ( value instanceof system.Drawing.image &&  value instanceof system.Drawing.Imaging.Metafile)
				throw new system.ArgumentException("Image must be a Bitmap.");
			
			this.collection.setElementAt(value,index);
			
		}

		public Object  get_Item_IList( int index)
		{
			// Every index fails on an empty vector; otherwise the valid indexes are 0..size-1.
			if (this.collection.size()==0) 
			{
				throw new system.ArgumentOutOfRangeException("'"+index+"' is not a valid value for 'index'.","Specified argument was out of the range of valid values.");
			}
			if (index<0 || index>this.collection.size()-1) 
			{
				throw new system.ArgumentOutOfRangeException("'"+index+"' is not a valid value for 'index'.","Specified argument was out of the range of valid values.");
			}

			return this.collection.elementAt(index);
		}
		
		public system.Drawing.image get_Item( int index)
		{
			return( system.Drawing.image) this.get_Item_IList(index);
		} 
		

		public boolean get_IsReadOnly_IList()
		{
			return get_IsReadOnly();
		}

		public boolean get_IsFixedSize_IList()
		{
		  return false;
		}
	   
		/**
		 * Cuts a strip into ImageSize-sized pieces laid side by side and adds each one. The return
		 * value is originals_count before the strip, which equals the index of the first piece
		 * only while every earlier add was a single image.
		 */
		public int AddStrip( system.Drawing.image value)
	     {

			int result=0;
			system.Drawing.Size size=null;

	           if (value==null) throw new system.ArgumentException("Value cannot be null.","value");

	           // Width must be a non-zero multiple of the ImageSize width, and height must equal
	           // the ImageSize height. With 16x16, a 48x16 strip gives 3 pieces, while 40x16 and
	           // 48x32 are refused.
	           if (value.get_Width()==0 || (value.get_Width()% (size = this.owner.get_ImageSize()).get_Width()!=0) )
	                 throw new system.ArgumentException("Width of image strip must be a positive multiple of ImageSize.Width.","value");

	           if ( value.get_Height() != (size=this.owner.get_ImageSize()).get_Height() )
	                 throw new system.ArgumentException("Cannot add an image strip shorter than ImageSize property.","value");


			size=this.owner.get_ImageSize();
	           result = value.get_Width() / (size=this.owner.get_ImageSize()).get_Width();

	    //Create image components to crop.
		int height,width,locationx,locationy;
		height=this.owner.get_ImageSize().get_Height();		
		width=this.owner.get_ImageSize().get_Width();
		locationx=0;
		locationy=0;
		int back_count=this.originals_count;
             // Pieces are cropped left to right at x = 0, width, 2*width and so on, always at y =
             // 0. Each goes through Add_inner, which resizes it and appends it to both the vector
             // and the stream.
             for (int i=0;i<result;i++)
	          {

			java.awt.image.ImageFilter filt=new CropImageFilter(locationx,locationy,width,height);

			java.awt.image.ImageProducer prod=new FilteredImageSource(value.getValue().getSource(), filt);
	//get a 1:1 image of the component

			 Image img =Toolkit.getDefaultToolkit().createImage(prod);

	//assign to the system.drawing.image

			system.Drawing.image piece = new system.Drawing.image();
			
			piece.setValue(img);
	//add into the collection, so we now have a 'proper' image entity
		   	this.Add_inner(piece);
	//data for next block
		    locationx=locationx+width;
		}
	     // The strip counts once, after all its pieces are in.
	     this.originals_count++;
	     
	     return back_count;
	     }


	     // works like Add(image) but does not increment originals_count, so that a strip counts as one image
	     private void Add_inner(system.Drawing.image value)
		  {
			if (this.owner.get_ImageStream()==null)
			this.owner.set_ImageStream(new ImageListStreamer());

			 Bitmap bitmapitem = new Bitmap( value,this.owner.get_ImageSize().get_Width(),
	                                               this.owner.get_ImageSize().get_Height());
		    collection.addElement(bitmapitem);
		    this.count++;

			this.owner.get_ImageStream().stream.addElement((system.Drawing.image)bitmapitem);

		  }

		/**
		 * Only images are accepted. The result is the last index, which is where Add(image) just
		 * put the value.
		 */
		public int Add_IList( Object value)
		{
			if (value instanceof system.Drawing.image)
			{
				this.Add((system.Drawing.image)value);
			
			}
			else {
	                  throw new system.ArgumentException("value");
	                 }
			int position;
			position=this.get_Count() - 1;
			return position;
		}

		/**
		 * Only the vector is emptied; the owner's stream and both counters keep their values.
		 */
		public void Clear()
		{
			this.collection.removeAllElements();
		}

		public void Clear_IList(){
			this.Clear();
		}
		public boolean Contains(system.Drawing.image image) {throw new system.NotSupportedException();}
		
		/**
		 * Non-images give false here, while an image reaches Contains, which throws
		 * NotSupportedException.
		 */
		public boolean Contains_IList( Object obj)
		{
			if (!(obj instanceof system.Drawing.image)) return false;
			
			return this.Contains((system.Drawing.image)obj);
		}

		
		public int IndexOf_IList( Object obj)
		{
			if (!(obj instanceof system.Drawing.image)) return -1;
			return this.IndexOf((system.Drawing.image)obj);
		}
		public int IndexOf(system.Drawing.image obj) {		throw new system.NotSupportedException();}
		
		public void Insert_IList( int index,  Object value)
		{
			throw new system.NotSupportedException();
		}

		public void Remove(system.Drawing.image obj) {
		throw new system.NotSupportedException();
		}
		
		public void Remove_IList( Object obj)
		{
			// Non-images are ignored silently, while images lead to NotSupportedException.
			if (!(obj instanceof system.Drawing.image)) return;

			throw new system.NotSupportedException();
		}

		public void RemoveAt( int index)
		{
		  // block marks that the range check itself threw, so only that exception is rethrown; any
		  // other system.exception raised by the removal is swallowed. The owner's stream is not
		  // changed.
		  boolean block=false;
	          try
	          {
			if (index<0 || index>= this.collection.size())
			{
				 block=true;
				throw new system.ArgumentOutOfRangeException("'"+index+"' is not a valid value for 'index'.","Specified argument was out of the range of valid values.");
			}

			this.collection.removeElementAt(index);
	             }
	             catch(system.exception e)
	            {
	               if (block==true) throw e;
	            }
	            
		}


		public void RemoveAt_IList( int index)
		{
			this.RemoveAt(index);
		}

	}//ImageCollection class
	
	public static final String AN_iNET="system.windows.forms";
	/**
	 * Public, and written directly by the collection's add paths and by set_ImageSize;
	 * get_ImageStream returns it.
	 */
	public ImageListStreamer imageStream=null;
	protected int handler=0;
     private ColorDepth colordepth;

	private system.Drawing.Size imagesize;

	private system.Drawing.color transparentcolor;

	private int handle;
		
	private boolean HandleCreated;

	private boolean ownHandle;

	/**
	 * Created lazily by get_Images; the methods that read it directly check it for null first.
	 */
	private ImageCollection ImageCollection;

} //public final class ImageList extends system.ComponentModel.component
