/*
 * Converts between strings and 32- or 64-bit integers in a given radix, steered by bit flags. The
 * StringTo* parsers share one scanner shape: they start at pos[0], skip leading whitespace and one
 * sign, and accept 0x after a leading zero in radix 16. They stop at the first other character, or
 * throw when IsTight is set, and check overflow per digit. On success they write the stop index
 * back to pos[0]. StringToLong parses signed decimal itself and hands every other radix and any
 * unsigned request to StringToULong. The *ToString methods format decimal with the library and
 * radix 2, 8 or 16 by masking and shifting, left-padding to a width.
 */
package system;

public class ParseNumbers extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	/**
	 * Bit flags combined in the flags argument. PrintAs* select masking in IntToString, where they
	 * are compared by equality. TreatAs* choose the target width and signedness when parsing.
	 * IsTight makes a stray character throw instead of ending the scan.
	 */
	protected static final int PrintAsI1 = 0x40;

	protected static final int PrintAsI2 = 0x80;

	protected static final int PrintAsI4 = 0x100;

	protected static final int TreatAsUnsigned = 0x200;

	protected static final int TreatAsI1 = 0x400;

	protected static final int TreatAsI2 = 0x800;

	protected static final int IsTight = 0x1000;

	private static final int[] ZeroStart = new int[] { 0 };

	/**
	 * Parses from index 0 with a scratch position array, so the end index is discarded.
	 */
	public static int StringToInt(String s, int radix, int flags) {
		return StringToInt(s, radix, flags, new int[1]);
	}

	/**
	 * Chooses the FormatException text: isstart still true means no digit or sign was consumed
	 * yet; otherwise the string has trailing characters.
	 */
	static void ThrowExcep(boolean isstart) {
		if (isstart)
			throw new FormatException("Could not find any parsable digits.");
		else
			throw new FormatException(
					"Additional unparsable characters are at the end of the string.");
	}
	
	/**
	 * TreatAsUnsigned picks the unsigned family of messages, then TreatAsI1 or TreatAsI2 narrows
	 * it, with the 32-bit type as the fallback.
	 */
	static void ThrowExcep(int flags) {
	    if((flags & TreatAsUnsigned) == 0) {
	        if((flags & TreatAsI1) != 0)
	            throw new OverflowException("Value was either too large or too small for a signed byte.");
	        if((flags & TreatAsI2) != 0)
	            throw new OverflowException("Value was either too large or too small for an Int16.");
	        
	        throw new OverflowException("Value was either too large or too small for an Int32.");
	    }
	    
	    if((flags & TreatAsI1) != 0)
	        throw new OverflowException("Value was either too large or too small for a unsigned byte.");
	    if((flags & TreatAsI2) != 0)
            throw new OverflowException("Value was either too large or too small for a UInt16.");
	    
	    throw new OverflowException("Value was either too large or too small for a UInt32.");
	}

	/**
	 * pos[0] is the start index on input and, on success, the index just past the last consumed
	 * character. It throws ArgumentOutOfRangeException when pos[0] already equals the length.
	 */
	public static int StringToInt(String Value, int radix, int flags, int[] pos) {
		int start = pos[0];
		int len = Value.length();
		long max;
		if(len == start)
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
	    
		boolean issign, isstart, istight, nosign, isbreak;
		// Signed radix 10 is bounded by the signed range of the target width. Every other case is
		// bounded by the unsigned range, e.g. 255 for TreatAsI1.
		if (radix == 10 && (flags & TreatAsUnsigned) == 0) {
			if((flags & TreatAsI1) != 0)
				max = 127;
			else if ((flags & TreatAsI2) != 0)
			max = 32767;
			else
				max = 2147483647;
		} else {
			if((flags & TreatAsI1) != 0)
				max = 255;
			else if ((flags & TreatAsI2) != 0)
				max = 65535;
			else
				max = 4294967295L;
		}
		
		long val = 0;
		issign = false;
		isstart = true;
		istight = (flags & IsTight) != 0;
		nosign = (flags & TreatAsUnsigned) != 0;
		isbreak = false;
		
		char ch;
		int digit;
		
		// spos marks where digits should begin and moves past leading whitespace and the sign; if
		// start still equals spos at the end, no digit was read.
		int spos = start;
		
		while(start < len && !isbreak) {
		    ch = Value.charAt(start);
	           
            switch(ch) {
            case '+':
                if (isstart) {
                    isstart = false;
                    spos = ++start;
                } else {
                    if (istight)
                        throw new FormatException("Additional unparsible characters are at the end of the string.");
                    else
                        isbreak = true;
                }
                
                continue;
            case '-':
                if(isstart) {
                    if(radix != 10)
                        throw new ArgumentException("String cannot contain a minus sign if the base is not 10.");
                    if(nosign)
                        throw new OverflowException("The string was being parsed as an unsigned number and could not have a negative sign.");
                    
                    // A minus widens the bound by one so the most negative value fits: for
                    // TreatAsI1, '-128' gives val 128, which is not above max 128, and is negated
                    // to -128.
                    ++max;
                    isstart = false;
                    issign = true;
                    spos = ++start;
                } else {
                    if (istight)
                        throw new FormatException("Additional unparsible characters are at the end of the string.");
                    else
                        isbreak = true;
                }
                
                continue;
            }
            
            // The whitespace set is U+2000 to U+200B, tab through carriage return, space, no-break
            // space, U+3000 and U+FEFF. Before any sign or digit it is skipped; afterwards it ends
            // the number, or throws when IsTight is set.
            if ((ch >= '\u2000' && ch <= '\u200b')
                    || ((ch >= '\t' && ch <= '\r')
                            || (ch == ' ' || ch == '\u00a0'
                                    || ch == '\u3000' || ch == '\ufeff'))) {
                if (istight)
                    ThrowExcep(isstart); 
                if (isstart)
                    spos = ++start;
                else
                    isbreak = true;
                continue;
            }
            
            digit = 0;

            // '0' is left to its own branch below so that a leading zero can introduce a 0x
            // prefix.
            if (ch > '0' && ch <= '9') {
                digit = (ch - '0');
            } else if (ch >= 'A' && ch <= 'F') {
                digit = (ch - 'A' + 10);
            } else if (ch >= 'a' && ch <= 'f') {
                digit = (ch - 'a' + 10);
            } else if (ch == '0') {
                // In radix 16, a zero at the start or right after '+' and followed by x or X skips
                // the x: start moves onto it here and past it at the loop end, with val still 0.
                // So '0x1F' yields 31.
                if ((isstart
                        || (Value.charAt(start - 1) == '+'))
                        && (radix == 16 && ((start + 1 < len) && (Char
                                .ToLower(Value.charAt(start + 1)) == 'x')))) {
                    start++;
                }
            } else {
                // Any other character ends the scan with start left on it for the caller; in tight
                // mode it throws instead.
                if (istight)
                    ThrowExcep(isstart); 
                isbreak = true;
                continue;
            }
            
            // A recognised digit too large for the radix always throws, even without IsTight, e.g.
            // '9' in radix 8 or 'a' in radix 10.
            if(digit >= radix) {
                ThrowExcep(isstart); 
            }
            
            if(isstart)
                isstart = false;
            
            val = val * radix + digit;
            
            // Overflow is checked after every digit. If a non-decimal radix is used and none of
            // the low 12 flag bits are set, the message switches to the unsigned type, matching
            // the unsigned bound used for that input.
            if(val > max) {
                if(radix != 10 && (flags & ((1 << 12) - 1)) == 0)
                    flags |= TreatAsUnsigned;
                ThrowExcep(flags);
            }
			start++;
		}
		
		if(start == spos) {
            throw new FormatException("Could not find any parsible digits.");
		}
		if(issign)
		    val = -val;
		pos[0] = start;
		// Narrowing keeps only the low bits, so unsigned-range hex input comes back negative: 'FF'
		// with TreatAsI1 stays within 255 and returns -1, and 'FFFFFFFF' returns -1 as an int.
		return (flags & TreatAsI1) != 0 ? (byte)val : (flags & TreatAsI2) != 0 ? (short)val : (int)val;
	}

	/**
	 * Parses from index 0; the end index is discarded.
	 */
	public static long StringToLong(String s, int radix, int flags) {
		return StringToLong(s, radix, flags, new int[1]);
	}

	/**
	 * Accumulates up to 64 bits and returns them as a long bit pattern, so '18446744073709551615'
	 * in radix 10 returns -1.
	 */
	static long StringToULong(String Value, int radix, int flags, int[] pos) {
		long flimit, slimit, bit;
		flimit  = slimit = bit = 0;

		// flimit is the largest val that may still be scaled by the radix, and bit is the largest
		// digit allowed when val equals flimit. In radix 10, 1844674407370955161 * 10 + 5 is
		// 18446744073709551615. Any radix other than 2, 8 and 10 gets the hex limits.
		if (radix == 2) { /* Handle binary limits */
			flimit = 9223372036854775807L;
			slimit = 4611686018427387903L;
			bit = 1;
		} else if (radix == 8) { /* Handle octal limits */
			flimit = 2305843009213693951L;
			slimit = 288230376151711743L;
			bit = 7;
		} else if (radix == 10) {
			flimit = 1844674407370955161L;
			slimit = 184467440737095516L;
			bit = 5;
		} else {
			flimit = 1152921504606846975L;
			slimit = 72057594037927935L;
			bit = 15;
		}
	    
		int start = pos[0];
		int len = Value.length();
	    if(len == start)
	        throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");
	    long val = 0;
	    boolean issign = false;
	    boolean isstart = true;
	    boolean istight = (flags & IsTight) != 0;
	    boolean nosign = (flags & TreatAsUnsigned) != 0;
	    boolean isbreak = false;
	    boolean isend = false;
	    char ch;
	    int digit;
	    int spos = start;
	    
	    while(start < len && !isbreak) {
	        ch = Value.charAt(start);
	        switch(ch) {
	        case '+':
	        	if (isstart) {
	        		isstart = false;
	        		spos = ++start;
	        	} else {
	        		if (istight)
	        			throw new FormatException("Additional unparsible characters are at the end of the string.");
	        		else
	        			isbreak = true;
	        	}
	        	
	        	continue;
	        // A minus never becomes part of the number. At the start, a non-decimal radix or the
	        // unsigned flag throws its own exception. Otherwise it ends the scan like a stray
	        // sign, or throws in tight mode, so a leading minus leads to the no-digit
	        // FormatException.
	        case '-':
	        	if(isstart) {
	        		if(radix != 10)
	        			throw new ArgumentException("String cannot contain a minus sign if the base is not 10.");
	        		if(nosign)
	        			throw new OverflowException("The string was being parsed as an unsigned number and could not have a negative sign.");
	        		
	        	}
	        	if (istight)
	        		throw new FormatException("Additional unparsible characters are at the end of the string.");
	        	else
					isbreak = true;
	        	
	        	continue;
	        }
	        
	        if ((ch >= '\u2000' && ch <= '\u200b')
					|| ((ch >= '\t' && ch <= '\r')
							|| (ch == ' ' || ch == '\u00a0'
									|| ch == '\u3000' || ch == '\ufeff'))) {
				if (istight)
					ThrowExcep(isstart); 
				if (isstart)
					spos = ++start;
				else
					isbreak = true;
				continue;
			}
	        
	        digit = 0;

			if (ch > '0' && ch <= '9') {
				digit = (ch - '0');
			} else if (ch >= 'A' && ch <= 'F') {
				digit = (ch - 'A' + 10);
			} else if (ch >= 'a' && ch <= 'f') {
				digit = (ch - 'a' + 10);
			} else if (ch == '0') {
				if ((isstart
						|| (Value.charAt(start - 1) == '+'))
						&& (radix == 16 && ((start + 1 < len) && (Char
								.ToLower(Value.charAt(start + 1)) == 'x')))) {
					start++;
				}
			} else {
				if (istight)
					ThrowExcep(isstart); 
				isbreak = true;
				continue;
			}
	        
			if(digit >= radix) {
				ThrowExcep(isstart); 
			}
			
			if(isstart)
                isstart = false;
			start++;
			// The bound is checked on val before it is scaled, with start already past the digit.
			// isend records that val exceeded slimit before the previous multiply, and it makes
			// the next digit throw.
			if(isend || val > flimit || (val == flimit && digit > bit)) {
                throw new OverflowException("Value was either too large or too small for a UInt64.");
            }
			if (val > slimit)
                isend = true;
			val = val * radix + digit;
	    }
		
		if(start == spos) {
            throw new FormatException("Could not find any parsible digits.");
		}
		if(issign)
            val = -val;
		
		pos[0] = start;
	    return val;
	}
	
    /**
     * Signed decimal is parsed here; every other radix and any TreatAsUnsigned request falls
     * through to StringToULong at the end.
     */
    public static long StringToLong(String Value, int radix, int flags, int[] pos) {
        if (radix == 10 && (flags & TreatAsUnsigned) == 0) {
            int start = pos[0];
            int len = Value.length();
            if(len == start)
                throw new ArgumentOutOfRangeException("startIndex", "Index was out of range.  Must be non-negative and less than the size of the collection.");

            // Digits are accumulated as a negative number so the range reaches Long.MIN_VALUE.
            // limit starts at -Long.MAX_VALUE and a leading minus lowers it by one. mulmin is the
            // smallest val that can be multiplied by 10 without passing limit.
            long limit = -9223372036854775807L;

            long mulmin = limit / (long) radix;
            
            long val = 0;
            boolean issign = false;
            boolean isstart = true;
            boolean istight = (flags & IsTight) != 0;
            boolean isbreak = false;
            int spos = start;
            
            char ch;
            int digit;
            
            while(start < len && !isbreak) {
                ch = Value.charAt(start);
                
                switch(ch) {
                case '+':
                    if(isstart) {
                        isstart = false;
                        spos = ++start;
                        continue;
                    } else {
                        if(istight)
                            throw new FormatException("Additional unparsible characters are at the end of the string.");
                        isbreak = true;
                    }
                    continue;
                case '-':
                    if(isstart) {
                        limit -= 1L;
                        mulmin =  limit / (long)radix;
                        isstart = false;
                        issign = true;
                        spos = ++start;
                        continue;
                    }
                    if(istight)
                        throw new FormatException("Additional unparsible characters are at the end of the string.");
                    isbreak = true;
                    continue;
                }
                
                if ((ch >= '\u2000' && ch <= '\u200b')
                        || ((ch >= '\t' && ch <= '\r')
                                || (ch == ' ' || ch == '\u00a0'
                                        || ch == '\u3000' || ch == '\ufeff'))) {
                    if (istight)
                        ThrowExcep(isstart); 
                    if (isstart)
                        spos = ++start;
                    else
                        isbreak = true;
                    continue;
                }
                
                digit = 0;

                if (ch > '0' && ch <= '9') {
                    digit = (ch - '0');
                } else if (ch >= 'A' && ch <= 'F') {
                    digit = (ch - 'A' + 10);
                } else if (ch >= 'a' && ch <= 'f') {
                    digit = (ch - 'a' + 10);
                } else if (ch == '0') {
                    if ((isstart
                            || (Value.charAt(start - 1) == '+'))
                            && (radix == 16 && ((start + 1 < len) && (Char
                                    .ToLower(Value.charAt(start + 1)) == 'x')))) {
                        start++;
                    }
                } else {
                    if (istight)
                        ThrowExcep(isstart); 
                    isbreak = true;
                    continue;
                }
                
                if(digit >= radix) {
                    ThrowExcep(isstart); 
                }
                
                if(isstart)
                    isstart = false;
                
                if(val < mulmin)
                    throw new OverflowException("Value was either too large or too small for a Int64.");
                
                val *= radix;
                
                // Checked before the digit is subtracted. For '9223372036854775808', val*10 is
                // -9223372036854775800, which is below limit + 8, so it overflows. A final 7
                // instead would give -9223372036854775807.
                if(val < limit + digit)
                    throw new OverflowException("Value was either too large or too small for a Int64.");
                
                val -= digit;
                start++;
            }

            if(start == spos) {
                throw new FormatException("Could not find any parsible digits.");
            }
            // Input without a minus is negated back to positive; with a minus, the accumulated
            // negative value is already the result.
            if(!issign)
                val = -val;
            
            pos[0] = start;
            return val;
        }
        return StringToULong(Value, radix, flags, pos);
    }

    /**
     * Parses from index 0 with a scratch position array.
     */
    public static long RadixStringToLong(String s, int radix, boolean isTight) {
        return RadixStringToLong(s, radix, isTight, new int[1]);
    }

	/**
	 * Strips a leading '0x' or one leading '0', detected after trimming, then defers to
	 * Long.parseLong; e.g. ' 0x1f' in radix 16 becomes '1f' and returns 31. A parse failure is
	 * rethrown as FormatException, and a radix outside 2 to 36 also gives FormatException.
	 */
	public static long RadixStringToLong(String Value, int radix, boolean isTight,
			int[] currPos) {
		String s = Value;
		if (Value.trim().startsWith("0x")) {
			int index = Value.indexOf("0x");
			s = Value.substring(index + 2);
		} else if (Value.trim().startsWith("0")) {
			int index = Value.indexOf("0");
			s = Value.substring(index + 1);
		}
		if (radix >= 2 && radix <= 36) {
			try {
				return Long.parseLong(s, radix);
			} catch (Exception e) {
				throw new FormatException();
			}
		} else
			throw new FormatException("Invalid Base");
	}

	/**
	 * Lower-case digit characters indexed by the masked low bits of a value.
	 */
	private static final char[] digits = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Decimal uses Integer.toString with its minus sign and left-pads to width. Other radices
	 * print the two's-complement bits from the low end with mask radix-1 and an unsigned shift,
	 * which fits radix 2, 8 and 16. For example, -1 in radix 16 gives 'ffffffff', or 'ff' when
	 * flags equals PrintAsI1 exactly.
	 */
	public static String IntToString(int l, int radix, int width,
			char paddingChar, int flags) {
		if (radix == 10) {
			String result = Integer.toString(l);
			if(width > 0 && result.length() < width)
				return PadChar(paddingChar, width - result.length()) + result;

			return result;
		} else {
			int val = l;
			if (flags == PrintAsI1)
				val = val & 0xFF;
			else if (flags == PrintAsI2)
				val = val & 0xFFFF;
			int shift = 1;
			if (radix == 8)
				shift = 3;
			else if (radix == 16)
				shift = 4;

			char[] chs = new char[32];
			int cc = 32;
			radix--;
			do {
				chs[--cc] = digits[val & radix];
				val = val >>> shift;
			} while (val != 0);
			// Padding fills chs downward until width characters are in use. For example, 5 in
			// radix 2 with width 8 and '0' puts '101' at indexes 29 to 31, then '0' from 28 down
			// to 24, giving '00000101'.
			if(width > 0 && 32-cc < width) {
			    int low = 32 - width;
				do {
                    chs[--cc] = paddingChar;
			    } while(cc>low);
            }
			return new String(chs, cc, 32 - cc);
		}
	}

	/**
	 * Returns width copies of paddingChar; width 0 gives an empty string.
	 */
	private static String PadChar(char paddingChar, int width) {
		char[] add = new char[width];
		for (int i = 0; i < width; i++) {
			add[i] = paddingChar;
		}
		return new String(add);
	}

	/**
	 * Same scheme as IntToString over 64 bits and without PrintAs masking, so -1 in radix 16 gives
	 * sixteen 'f' characters.
	 */
	public static String LongToString(long l, int radix, int width,
			char paddingChar, int flags) {
		if (radix == 10) {
			String result = Long.toString(l);
			if(width > 0 && result.length() < width)
				return PadChar(paddingChar, width - result.length()) + result;

			return result;
		} else {
			int shift = 1;
			if (radix == 8)
				shift = 3;
			else if (radix == 16)
				shift = 4;

			char[] chs = new char[64];
			int cc = 64;
			radix--;
			do {
				chs[--cc] = digits[(int) (l & radix)];
				l = l >>> shift;
			} while (l != 0);
			
			if(width > 0 && 64-cc < width) {
			    int low = 64 - width;
                do {
                    chs[--cc] = paddingChar;
                } while(cc>low);
            }
			
			return new String(chs, cc, 64 - cc);
		}
	}

	/**
	 * Formats with a radix marker: '0' before octal, '0x' before hex, nothing for binary or
	 * decimal, and 'radix#' otherwise, with a leading 0 when radix is below 10. For example, 5 in
	 * radix 3 gives '03#12'. Binary, octal and hex print the unsigned bit pattern; the other
	 * radices keep a minus sign.
	 */
	private static String InternalToString(long l, int radix) {
		switch (radix) {
		case 2:
			return Long.toBinaryString(l);
		case 8:
			return "0" + Long.toOctalString(l);
		case 10:
			return Long.toString(l);
		case 16:
			return "0x" + Long.toHexString(l);
		default:
			if (radix < 10)
				return "0" + Integer.toString(radix) + "#" + Long.toString(l, radix);
			else
				return Integer.toString(radix) + "#" + Long.toString(l, radix);
		}
	}
}
