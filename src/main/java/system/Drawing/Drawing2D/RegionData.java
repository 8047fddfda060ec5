package system.Drawing.Drawing2D;

import system.Objectpeer;

/// <summary>
/// Region data is a special data structure that is specific to the individual 
/// method that specifies a region.
/// </summary>
public final class RegionData  extends  Objectpeer
{	
	public static final String AN_iNET = "system.drawing";
	
	protected byte[] data;
	
	public RegionData(byte[] data)
	{
		this.data = data;
	}
	
	/// <summary>
	/// Represents the data of this RegionData.
	/// </summary>
    public byte[]  get_Data() {
    	return data;
  	}

	public void set_Data_U0( byte[]  value) { data = value; } 
  

	
	/// <summary>
	/// Tests whether the specified object is a RegionData and is 
	/// identical to this RegionData. 
	/// </summary>
	public boolean Equals(Object obj)
	{
		// Compares the arrays byte by byte. A non-RegionData argument, or a null data array on
		// either side, ends in a caught exception and returns false, even when both arrays are
		// null.
		if(obj == null) return false;
		
		try
		{
			RegionData rData = (RegionData)obj;
			int len = data.length;
			if(len == rData.data.length)
			{
				for(int i = 0;i < len;i ++)
				{
					if(data[i] != rData.data[i])
						return false;
				}
				
				return true;
			}
			else 
				return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	
}
