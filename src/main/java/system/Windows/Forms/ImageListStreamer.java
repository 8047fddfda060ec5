/*
 * Holds a list of images in a public vector that ImageList and its collection append to directly.
 * It serializes them as an ArrayList under the key ImageListStreamerdata. The deserialization
 * constructor reads that same key back and copies its items through the ArrayList constructor.
 */
package system.Windows.Forms;

import java.util.Vector;

public final class ImageListStreamer extends system.Objectpeer implements system.Runtime.Serialization.ISerializable
{
	public static final String AN_iNET="system.windows.forms";

	/**
	 * Filled only when GetObjectData runs.
	 */
	private system.Collections.arrayList ImageListStreamerdata=null;
	public  Vector stream ;


	/**
	 * Copies the items in order into a new vector; sSet must not be null, since its count is read
	 * at once.
	 */
	public ImageListStreamer(system.Collections.arrayList sSet)
    	{
		this.stream =new Vector();
		int ssize=sSet.get_Count();
		for (int i=0;i<ssize;i++)
			this.stream.addElement(sSet.get_Item(i));
			
	}

	public ImageListStreamer()
	{
		this.stream =new Vector();
	}
		
	//ISerializable		

	public ImageListStreamer( system.Runtime.Serialization.SerializationInfo info,system.Runtime.Serialization.StreamingContext context)
	{
       this((system.Collections.arrayList)info.GetValue("ImageListStreamerdata",system.Type.GetType("System.Collections.ArrayList,mscorlib",null)));
	}


	public void GetObjectData( system.Runtime.Serialization.SerializationInfo si,
							  system.Runtime.Serialization.StreamingContext context)
	{
		// The images held now, whichever constructor made this streamer.
		ImageListStreamerdata=new system.Collections.arrayList();
		for (int i=0;i<stream.size();i++)
			ImageListStreamerdata.Add(stream.elementAt(i));
		si.AddValue("ImageListStreamerdata",ImageListStreamerdata,system.Type.GetType("System.Collections.ArrayList,mscorlib",null));
	}
	public void GetObjectData_ISerializable( system.Runtime.Serialization.SerializationInfo si, system.Runtime.Serialization.StreamingContext context)
	{
	    this.GetObjectData(si, context);
	}

} //********************** class ImageListStreamer
