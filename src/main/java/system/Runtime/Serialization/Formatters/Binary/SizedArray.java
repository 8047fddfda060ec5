/*
 * Stores objects by integer id in two growable arrays: non-negative ids go in objects at the id
 * itself, and negative ids go in negObjects at the id's absolute value, so slot 0 of negObjects is
 * never used. Reads beyond either end return null instead of throwing. Writes beyond the end grow
 * the array through IncreaseCapacity, to the larger of double its length and the slot needed.
 * Clear empties every slot but keeps both sizes.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Console;
import system.Int32;
import system.Runtime.Serialization.SerializationException;
import system.string;

// An array that is sized to fit.  Objects are stored indexed by their Id.
//  This array will grow in size as needed to accomodate the largest oid
//  set.  If the largest oid is excessively large will could have problems.
// Objects are returned given their oid.

public class SizedArray extends system.Objectpeer {

	public static final String AN_iNET = "mscorlib";


	public Object[] objects = null;
	public Object[] negObjects = null;

	public SizedArray() {
		objects = new Object[16];
		negObjects = new Object[4];
	}

	public SizedArray(int length) {
		objects = new Object[(int) (system.math.checkUInt32(length) & 0xFFFFFFFFL)];
		negObjects = new Object[4];
	}

	public Object get_Item(int index) {
		if (index < 0) {
			// E.g. index -3 reads negObjects[3]; with the default four slots, -4 and below give
			// null.
			if (-index > negObjects.length - 1)
				return null;
			else
				return negObjects[-index];
		} else {
			if (index > objects.length - 1) {
				return null;
			}
		}
		return objects[index];
	}

	public void set_Item(int index, Object value) {
		Object[] parts=null;
		if (index < 0) {
			// Assign negative ids here
			if (-index > negObjects.length - 1)
				IncreaseCapacity(index);

			negObjects[-index] = value;
			return;
		} else {
			if (index > objects.length - 1)
				IncreaseCapacity(index);
		}
		// Overwriting a filled slot is allowed; it only prints the index and new value to the
		// console.
		if (objects[index] != null) {
			parts=new Object[4];
			parts[0]="SizedArray Setting a non-zero ";
			parts[1]=new Int32(index);
			parts[2]=" ";
			parts[3]=value;
			Console.WriteLine(string.Concat(parts));
		}
		objects[index] = value;
	}

	public void IncreaseCapacity(int index) {
		int newNegLength = 0;
		int newLength = 0;
		Object[] newNegObjects = null;
		Object[] newObjects = null;

		try {
			if (index < 0) {
				// E.g. negObjects of 4 with index -4 grows to max(8, 5) = 8, and objects of 16
				// with index 40 grows to max(32, 41) = 41, so one large id can jump past plain
				// doubling.
				newNegLength = system.math.Max(negObjects.length * 2, -index + 1);

				newNegObjects = new Object[(int) (system.math.checkUInt32(newNegLength) & 0xFFFFFFFFL)];

				system.array.Copy(new system.array(negObjects), 0, new system.array(newNegObjects), 0, negObjects.length);
				negObjects = newNegObjects;
			} else {
				newLength = system.math.Max(objects.length * 2, index + 1);

				newObjects = new Object[(int) (system.math.checkUInt32(newLength) & 0xFFFFFFFFL)];

				system.array.Copy(new system.array(objects), 0, new system.array(newObjects), 0, objects.length);
				objects = newObjects;
			}
		} catch (system.exception ex) {
			// Any system.exception raised while growing, the size check included, is reported as a
			// corrupted stream.
			throw new SerializationException(system.environment.GetResourceString("Serialization_CorruptedStream"));
		}
	} // IncreaseCapacity

	public void Clear() {
		int i = 0;
		int j = 0;
		
		for (i = 0; i < objects.length; i++)
			objects[i] = null;

		for (j = 0; j < negObjects.length; j++)
			negObjects[j] = null;


	}

} // SizedArray
