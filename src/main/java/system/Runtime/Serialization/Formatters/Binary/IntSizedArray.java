/*
 * Maps int indexes, negative ones included, to int values using two growable arrays. The objects
 * array holds index zero and up, and negObjects holds each negative index at its absolute value. A
 * read outside either array returns 0, and a write first grows the matching array.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Objectpeer;
import system.Runtime.Serialization.SerializationException;
import system.array;
import system.environment;
import system.exception;
import system.math;

public class IntSizedArray extends Objectpeer{
	
	public static final String AN_iNET = "mscorlib";	

	public int get_Item(int index)
	{
		if (index < 0)
		{
			// Index -1 reads negObjects[1], so slot 0 of negObjects is never reached through an
			// index.
			if (-index > (negObjects.length) - 1)
			return 0;
			return negObjects[-index];
		}
		if (index > objects.length - 1)
		{
			return 0;
		}
		return objects[index];
	}

	public void set_Item(int index, int value)
	{
		if (index < 0)
		{
			// For example, index -5 with four negative slots grows negObjects before the value is
			// stored at slot 5.
			if (-index > (negObjects.length) - 1)
				IncreaseCapacity(index);
			negObjects[-index] = value;
			return;
		}
		if (index > (objects.length) - 1)
			IncreaseCapacity(index);
		objects[index] = value;
		return;
	}
	

	public void IncreaseCapacity(int index)
	{
		int size = 0;
		int[] items = null;
		try
		{
			if (index < 0)
			{
				// The new size is at least double the old one, or one past the index when that is
				// larger: for index -5 and length 4, max(8, 6) gives 8.
				size = math.Max((negObjects.length) * 2, -index + 1);
				items = new int[size];
				array.Copy(new array(negObjects), 0, new array(items), 0, negObjects.length);
				negObjects=items;
			}
			else
			{
				// For index 20 and length 16, max(32, 21) gives 32.
				size = math.Max((objects.length) * 2, index + 1);
				items = new int[size];
				array.Copy(new array(objects), 0, new array(items), 0, objects.length);
				objects=items;
			}
		}
		catch (exception e)
		{
			// Any exception raised while copying is reported as a corrupt-stream
			// SerializationException.
			throw new SerializationException(environment.GetResourceString("Serialization_CorruptedStream"));
		}
	}

	/**
	 * Zeroes every slot without shrinking either array.
	 */
	public void Clear()
	{
		for (int i = 0; i < (objects.length); i++)
		{
			objects[i] = 0;
		}
		for (int i = 0; i < (negObjects.length); i++)
		{
			negObjects[i] =0;
		}
	}
	/**
	 * Both arrays start small, with 16 slots for non-negative indexes and 4 for negative ones.
	 */
	public int objects [] = new int[16];
	public int negObjects[]  = new int[4];
	




}
