/*
 * Inclusive integer range with a null state. The two-argument constructor sets isNotNull, while
 * the default constructor and the shared Null leave it false. The bound and difference getters
 * throw on a null range. Count, Intersection, Offset and Resize instead turn a null range into
 * zero or Null.
 */
package system.Data;

import system.Int32;
import system.Objectpeer;
import system.Type;
import system.ValueType;
import system.math;
import system.string;

// Range with min and max bounds; read-only properties Count, Difference, IsNull

public class Range extends ValueType {
    
    /**
     * Inclusive bounds, meaningful only while isNotNull is true.
     */
    public int min, max;
    public boolean isNotNull;
    
    public static Range Null = new Range();
    public static final String AN_iNET = "system.data"; 

    public Range() { super(); }
    public Range(int min, int max) { 
        super();
        // A reversed pair such as (5, 2) throws; equal bounds give a one-element range.
        if (min > max) throw ExceptionBuilder.RangeArgument(min, max);
        else { 
            this.min = min; 
            this.max = max; 
            this.isNotNull = true; 
        }
    }

    /**
     * Counts both ends, e.g. 3..7 gives 5; a null range gives 0 instead of throwing.
     */
    public int get_Count() { return (!get_IsNull())? (max - min + 1) : 0; }
    public int get_Difference() { CheckNull(); return (max - min); }
    public boolean get_IsNull() { return !isNotNull; }
    public int get_Max() { CheckNull(); return max; }
    public int get_Min() { CheckNull(); return min; }

    public static Range Intersection(Range range1, Range range2) {
        int maxvalue = 0, minvalue = 0;
        // Any null input gives Null; otherwise [2,8] and [5,10] give [5,8], and [1,3] with [5,9]
        // gives Null because 5 exceeds 3.
        if (range1.get_IsNull() || range2.get_IsNull()) return Null;
        else {
            // maxvalue is the larger lower bound, minvalue the smaller upper bound
            maxvalue = math.Max(range1.min, range2.min);
            minvalue = math.Min(range1.max, range2.max);
            if (maxvalue > minvalue) return Null;
            else return new Range(maxvalue, minvalue);
        }
    }

// check if range is undefined

    public void CheckNull() { if (!get_IsNull()) return;
        throw ExceptionBuilder.NullRange();
    }
    
    public boolean Equals(Object o) { 
        Range ran = new Range();
        // Only an object whose runtime type is exactly Range can be equal; bounds are read through
        // the getters, which throw if either range is null.
        if (!Objectpeer.Equals(Objectpeer.GetType(o), Type.GetType("System.Data.Range", "system.data"))) return false;
        ran = (Range)o;
        if(ran.get_Min() == this.get_Min()) return (ran.get_Max() == this.get_Max());
        else return false;
    }
    /**
     * For 3..7 this is 3 + (4 << 16) = 262147.
     */
    public int GetHashCode() { return min + ((max - min) << 16); }
    public Range Offset(int offset) { return (!this.get_IsNull())? new Range(this.min + offset, this.max + offset) : this.Null; }
    /**
     * Resize moves each bound separately, so it throws when the new min exceeds the new max, e.g.
     * 2..4 resized by (3, 0).
     */
    public Range Resize(int xoffset, int yoffset) { return (!this.get_IsNull())? new Range(this.min + xoffset, this.max + yoffset) : this.Null; }
    /**
     * A null range prints Null, and 3..7 prints {Min = 3, Max = 7}.
     */
    public String ToString() {
        String[] parts = null;
        if (this.get_IsNull()) return "Null";
        parts = new String[5];
        parts[0] = "{Min = ";
        parts[1] = Int32.ToString(this.min);
        parts[2] = ", Max = ";
        parts[3] = Int32.ToString(this.max);
        parts[4] = "}";
        return string.Concat(parts);
    }
}
