/*
 * Packs flags and small integer fields into one 32-bit int. Single flags use masks from
 * CreateMask, where each mask is the previous one shifted left by one bit. Fields use Section
 * values from CreateSection, where each section starts at the bit after the previous section's
 * mask. The get_Item and set_Item methods read and write data through either kind of key, and
 * ToString prints all 32 bits with the most significant first.
 */
package system.Collections.Specialized;

import system.ArgumentException;
import system.InvalidOperationException;
import system.ValueType;

public  class BitVector32 extends ValueType{

	public static final String AN_iNET = "system";

	
	private int data;

	public   BitVector32()
			{
	}

	public   BitVector32(int bits) {
		this.data = bits;
	}

	
	
	public   BitVector32(BitVector32 value)
	{
		data = value.data;
	}

	public   int get_Data() {
		return data;
	}
	
	/**
	 * True only when every bit of the mask is set, so a mask of 0 always gives true.
	 */
	public   boolean get_Item(int bit) {
		final int i = data;

		return (i & bit) == bit;
	}

	/**
	 * Isolates the field, then shifts it down. For mask 7, offset 3 and data 40 (binary 101000),
	 * 40 & 56 = 40 and 40 >>> 3 = 5.
	 */
	public   int get_Item(Section sec) {
		final int i = data & (sec.get_Mask() << sec.get_Offset());

		return i >>> sec.get_Offset();
	}

	/**
	 * Bits of val beyond the mask are dropped: mask 7, offset 3 and val 9 give 72 & 56 = 8, so the
	 * field stores 1. Bits outside the section are kept.
	 */
	public   void set_Item(Section sec, int val) {
		val = val << sec.get_Offset();
		int i = (sec.get_Mask() & 0xffff) << sec.get_Offset();

		data = (data & ~i) | (val & i);
	}

	public   void set_Item(int i, boolean val) {
		if (val)
			data |= i;
		else
			data &= ~i;
	}

	/**
	 * Counts only the unbroken run of 1 bits starting at bit 0, which equals the mask width for
	 * masks built by CreateMaskFromHighValue.
	 */
	private static  short CountBitsSet(short mask) {
		short count = 0;
		while ((mask & 0x01) != 0) {
			count++;
			mask >>= 1;
		}
		return count;
	}

	private static  short CreateMaskFromHighValue(short value) {
		// Mask with one bit for every bit up to the highest set bit of value
		short ret = 0;
		short bitCount = 16;
		// Loops forever for 0, which is why callers reject maxValue < 1. For example, 5 (binary
		// 101) leaves bitCount = 3 and gives mask 7.
		while ((value & 0x8000) == 0) {
			bitCount--;
			value <<= 1;
		}

		while (bitCount > 0) {
			bitCount--;
			ret = (short) (ret << 1 | 1);
		}
		return ret;
	}

	public static int CreateMask() {
		return CreateMask(0);
	}

	/**
	 * 0 gives 1 and 4 gives 8. The top bit cannot move any further, so that mask throws.
	 */
	public static int CreateMask(int previous) {
		if (previous == 0)
			return 1;
		else if (previous == 0x80000000)
			throw new InvalidOperationException("Bit vector is full.");

		return previous << 1;
	}

	public static Section CreateSection(short maxValue) {
		return CreateSectionHelper(maxValue, (short) 0, (short) 0);
	}

	public static Section CreateSection(short maxValue, Section previous) {
		return CreateSectionHelper(maxValue, previous.get_Mask(), previous
				.get_Offset());
	}

	private static  Section CreateSectionHelper(short maxValue, 
			short priorMask, short priorOffset) {
		if (maxValue < 1)
			throw new ArgumentException("maxValue");

		// A new field starts right after the prior one: after mask 7 at offset 0, the next section
		// starts at offset 3.
		short offset = (short) (priorOffset + CountBitsSet(priorMask));
		if (offset >= 32)
			throw new InvalidOperationException("Bit vector is full.");

		short mask = CreateMaskFromHighValue(maxValue);
		return new Section(mask, offset);
	}
	


	public static class Section extends ValueType {
		public static final String AN_iNET = "system";

		private short mask;

		private short offset;

		 public Section() {
		}
		public  Section(short mask, short offset) {
			this.mask = mask;
			this.offset = offset;
		}
		public  short get_Mask() {
			return mask;
		} 
		public  short get_Offset() {
			return offset;
		}
		public  boolean Equals(Object o) {

			if (o instanceof Section) {
				Section i = (Section) o;

				return (i.mask == mask && i.offset == offset);
			}
			return false;
		}

		/**
		 * Copies the mask into both 16-bit halves, so equal sections always share a hash.
		 */
		public  int GetHashCode() {
			int i = 0;
			return mask | ((mask & ~i) << 16);
		}

		public  String ToString() {
			return ToString(this);
		}

		public  static String ToString(Section value) {
			StringBuffer str = new StringBuffer();

			str.append("Section{0x");
			str.append(Integer.toString(value.mask, 16));
			str.append(", 0x");
			str.append(Integer.toString(value.offset, 16));
			str.append('}');

			return str.toString();
		}
	
	}
	
	public   boolean Equals(Object obj) {
		if (obj instanceof BitVector32) {
			BitVector32 i = (BitVector32) obj;
			return data == i.data;
		}
		return false;
	}

	public   int GetHashCode() {
		return data;
	}

	public   String ToString() {
		return ToString(this);
	}

	public static  String ToString(BitVector32 value) {
		StringBuffer sb = new StringBuffer(45);

		sb.append("BitVector32{");
		int e = 0;
		int mask = value.data;
		// Reads the top bit, then shifts left on each pass. Data 5 prints 29 zeros followed by
		// 101.
		for (int i = 0; i < 32; i++) {
			e = mask & 0x80000000;
			sb.append(e != 0 ? '1' : '0');
			mask <<= 1;
		}
		sb.append('}');
		return sb.toString();
	}

}
