/*
 * Represents a 128-bit identifier as one int, two shorts and eight bytes, and converts it to and
 * from strings and a 16-byte array. The string constructor accepts three shapes: dashed
 * 36-character text, optionally wrapped in braces or parentheses; a brace-delimited list of
 * 0x-prefixed hex groups; or 32 bare hex digits. ToString writes the dashed, bare, braced or
 * parenthesized forms in lowercase. ToByteArray and the byte-array constructor store the first
 * three fields low byte first and the last eight bytes in order, so each undoes the other.
 * Equality, hashing and the unsigned field-by-field ordering all read the same eleven fields.
 */
package system;

public class Guid extends ValueType implements IFormattable, IComparable
{
	public static final String AN_iNET = "mscorlib";

	public int a_ = 0;
	public short b_ = 0;
	public short c_ = 0;
	public byte d_ = 0;
	public byte e_ = 0;
	public byte f_ = 0;
	public byte g_ = 0;
	public byte h_ = 0;
	public byte i_ = 0;
	public byte j_ = 0;
	public byte k_ = 0;
	/**
	 * Every field is zero, because the no-argument constructor leaves the initial values in place.
	 */
	public static final Guid Empty = new Guid();
	/**
	 * Shared by every NewGuid call, which takes one nextInt from it per field.
	 */
	public static java.util.Random ran = new java.util.Random();

	public Guid()
	{
	}

	// used by NewGuid; false fills the Guid with random values
	private Guid(boolean now)
	{
		if (!now)
			CompleteGuid();
	}

	/**
	 * Each short or byte field keeps only the low bits of its nextInt result through the narrowing
	 * cast. For example, nextInt 0x12345678 gives b_ 0x5678 and d_ 0x78.
	 */
	private void CompleteGuid()
	{
		a_ = Guid.ran.nextInt();
		b_ = (short)Guid.ran.nextInt();
		c_ = (short)Guid.ran.nextInt();
		d_ = (byte)Guid.ran.nextInt();
		e_ = (byte)Guid.ran.nextInt();
		f_ = (byte)Guid.ran.nextInt();
		g_ = (byte)Guid.ran.nextInt();
		h_ = (byte)Guid.ran.nextInt();
		i_ = (byte)Guid.ran.nextInt();
		j_ = (byte)Guid.ran.nextInt();
		k_ = (byte)Guid.ran.nextInt();
	}

	/**
	 * Picks the parser by content: any '-' selects the dashed form, otherwise any '{' selects the
	 * hex-group form, otherwise the text must be 32 bare digits. Shape mismatches throw
	 * FormatException, and a null argument throws ArgumentNullException.
	 */
	public Guid(java.lang.String g)
	{
		java.lang.String errorFormat = "Guid should contain 32 digits with 4 dashes (xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx).";

		if (g == null)
		{
			throw new ArgumentNullException("g", "ArgumentNull_String");
		}

		try
		{
			if (g.indexOf('-') >= 0)
			{
				java.lang.String str = string.Trim(g);

				int tempMainPos = 0;
				int strLength = str.length();

				boolean hasUnsupportedDelimiter = true;

				int[] localMIdx = new int[1];

				// A leading brace or parenthesis needs a total length of 38 with the matching
				// closer at index 37, and it shifts all later positions by one. Any other first
				// character needs a length of 36.
				switch (str.charAt(0))
				{
					case '{':
						if (strLength == 38 && str.charAt(0 + (38 - 1)) == '}')
						{
							tempMainPos++;
							hasUnsupportedDelimiter = false;
						}
						else
						{
							throw new FormatException(errorFormat);
						}
						break;

					case '(':
						if (strLength == 38 && str.charAt(0 + (38 - 1)) == ')')
						{
							tempMainPos++;
							hasUnsupportedDelimiter = false;
						}
						else
						{
							throw new FormatException(errorFormat);
						}
						break;

					default:
						if (strLength == 36)
						{
							hasUnsupportedDelimiter = false;
						}
						break;

				}

				// Reached only when the first character is neither opener and the length is not
				// 36.
				if (hasUnsupportedDelimiter)
				{
					throw new FormatException(errorFormat);

				}
				else
				{

					// The dash offsets follow from the group widths 8, 4, 4 and 4. For
					// "{00000000-0000-0000-0000-000000000000}" tempMainPos is 1, so the dashes
					// must sit at 9, 14, 19 and 24.
					if (str.charAt(tempMainPos + 8) == '-'
						&& str.charAt(tempMainPos + 13) == '-'
						&& str.charAt(tempMainPos + 18) == '-'
						&& str.charAt(tempMainPos + 23) == '-')
					{
						localMIdx[0] = tempMainPos;
						this.a_ = Guid.TryParse(str, localMIdx, 8);
						// TryParse returns only when the index has moved exactly the group width,
						// so the index then sits on the dash that this increment skips.
						localMIdx[0]++;
						this.b_ = (short)Guid.TryParse(str, localMIdx, 4);
						localMIdx[0]++;
						this.c_ = (short)Guid.TryParse(str, localMIdx, 4);
						localMIdx[0]++;
						int localK = Guid.TryParse(str, localMIdx, 4);
						localMIdx[0]++;
						// Remembers where the last group starts, so the check below can compare it
						// with where the twelve-digit parse stopped.
						tempMainPos = localMIdx[0];
						long localL = ParseNumbers.StringToLong(str, 16, 0, localMIdx);

						if ((localMIdx[0] - tempMainPos) != 12)
							throw new FormatException(errorFormat);

						// the fourth group and the last twelve digits are stored most significant byte first
						byte[] tBA = BitConverter.GetBytes(localK);
						byte[] IiBA = BitConverter.GetBytes(localL);

						this.d_ = tBA[1];
						this.e_ = tBA[0];

						// Only IiBA[0] to IiBA[5] are read, because twelve hex digits fill exactly
						// six bytes.
						this.f_ = IiBA[5];
						this.g_ = IiBA[4];
						this.h_ = IiBA[3];
						this.i_ = IiBA[2];
						this.j_ = IiBA[1];
						this.k_ = IiBA[0];

					}
					else
					{
						throw new FormatException("Dashes are in the wrong position for GUID parsing.");
					}
				}
			}

			else if (g.indexOf('{') >= 0)
			{
				// Whitespace is removed first, so spaces after commas or around braces do not
				// shift the index arithmetic below.
				java.lang.String str = EatAllWhitespace(g);

				int tempIStartPos = 0;
				int tempMainPos = 0;
				int tempNextPos = 0;

				if (str.charAt(tempMainPos) != '{')
				{

					throw new FormatException("Expected {0xdddddddd, etc}.");
				}
				else if (!Guid.IsHexPrefix(str, tempMainPos + 1))
				{

					throw new FormatException("Expected hex 0x in {0xdddddddd, etc}.");
				}
				else
				{
					java.lang.String errorFormatInterval = "Could not find a comma, or the length between the previous token and the comma was zero (i.e., '0x,'etc.).";

					// Skips the opener and the two prefix characters. With "{0x12345678,..." the
					// digits start at 3, and the substring runs up to the comma at 11.
					tempIStartPos = tempMainPos + 3;
					tempNextPos = str.indexOf(',', tempIStartPos);

					// indexOf gives -1 when no comma follows, and equality means there are no
					// digits after 0x; both cases fall at or below the start.
					if (tempNextPos <= tempIStartPos)
					{
						throw new FormatException(errorFormatInterval);
					}
					else
					{
						this.a_ = ParseNumbers.StringToInt(str.substring(tempIStartPos, tempNextPos), 16, 4096);

						tempMainPos = tempNextPos;

						if (!Guid.IsHexPrefix(str, tempMainPos + 1))
						{

							throw new FormatException("Expected hex 0x in {0xdddddddd, 0xdddd, etc}.");
						}
						else
						{
							tempIStartPos = tempMainPos + 3;
							tempNextPos = (str.indexOf(',', tempIStartPos));

							if (tempNextPos <= tempIStartPos)
							{
								throw new FormatException(errorFormatInterval);
							}
							else
							{
								this.b_ = (short)ParseNumbers.StringToInt(str.substring(tempIStartPos, tempNextPos), 16, 4096);

								tempMainPos = tempNextPos;

								if (!Guid.IsHexPrefix(str, tempMainPos + 1))
								{

									throw new FormatException("Expected hex 0x in {0xdddddddd, 0xdddd, 0xdddd, etc}.");
								}
								else
								{
									tempIStartPos = tempMainPos + 3;

									tempNextPos = str.indexOf(',', tempIStartPos);

									if (tempNextPos <= tempIStartPos)
									{
										throw new FormatException(errorFormatInterval);
									}
									else
									{

										this.c_ = (short)ParseNumbers.StringToInt(str.substring(tempIStartPos, tempNextPos), 16, 4096);

										tempMainPos = tempNextPos;

										// Moves one past the third comma, where the inner byte
										// list must open.
										tempMainPos++;
										if (tempMainPos >= str.length() || str.charAt(tempMainPos) != '{')
										{

											throw new FormatException("Expected {0xdddddddd, etc}.");
										}
										else
										{
											byte[] bytes = new byte[8];
											for (int i = 0; i < 8; ++i)
											{
												// For the first byte tempMainPos is on the inner
												// '{', and afterwards it is on the previous comma,
												// so the prefix is always checked one character
												// later.
												if (!Guid.IsHexPrefix(str, tempMainPos + 1))
												{

													throw new FormatException("Expected hex 0x in {... { ... 0xdd, ...}}.");
												}

												tempIStartPos = tempMainPos + 3;

												// the last byte ends at the inner closing brace, the others at a comma
												if (i < 7)
												{
													tempNextPos = str.indexOf(',', tempIStartPos);
												}
												else
												{
													tempNextPos = str.indexOf('}', tempIStartPos);
												}

												if ((tempNextPos) <= tempIStartPos)
												{

													throw new FormatException(errorFormatInterval);
												}

												// Only the low eight bits are kept; for example,
												// digits 1FF give byte 0xFF.
												bytes[i] = (byte)(0xFF & (ParseNumbers.StringToInt(str.substring(tempIStartPos, tempNextPos), 16, 4096)));

												tempMainPos = tempNextPos;
											}

											this.d_ = bytes[0];
											this.e_ = bytes[1];
											this.f_ = bytes[2];
											this.g_ = bytes[3];
											this.h_ = bytes[4];
											this.i_ = bytes[5];
											this.j_ = bytes[6];
											this.k_ = bytes[7];

											// tempMainPos is on the inner '}', so the outer
											// closing brace must follow immediately.
											if (tempMainPos + 1 >= str.length() || str.charAt(tempMainPos + 1) != '}')
											{

												throw new FormatException("Could not find the ending brace.");
											}

										}
									}
								}
							}
						}
					}
				}
			}
			else
			{
				java.lang.String str = string.Trim(g);

				// With no dashes or braces, exactly 32 hex digits must remain, split into groups
				// of 8, 4, 4, 4 and 12.
				if (str.length() != 32)
				{
					throw new FormatException(errorFormat);
				}
				else
				{
					this.a_ = ParseNumbers.StringToInt(str.substring(0, 8), 16, 4096);
					this.b_ = (short)ParseNumbers.StringToInt(str.substring(8, 12), 16, 4096);
					this.c_ = (short)ParseNumbers.StringToInt(str.substring(12, 16), 16, 4096);

					int simileCHI = ParseNumbers.StringToInt(str.substring(16, 20), 16, 4096);

					int[] localMIdx = new int[1];
					localMIdx[0] = 20;
					// Reads from index 20, and localMIdx[0] must reach 32, so all of the last
					// twelve digits must be consumed.
					long LOCALIPsplit = ParseNumbers.StringToLong(str, 16, 20, localMIdx);

					if (localMIdx[0] != 32)
					{
						throw new FormatException(errorFormat);
					}

					// The fields are split from the parsed values exactly as in the dashed branch.
					byte[] tBA = BitConverter.GetBytes(simileCHI);
					byte[] IiBA = BitConverter.GetBytes(LOCALIPsplit);

					this.d_ = tBA[1];
					this.e_ = tBA[0];

					this.f_ = IiBA[5];
					this.g_ = IiBA[4];
					this.h_ = IiBA[3];
					this.i_ = IiBA[2];
					this.j_ = IiBA[1];
					this.k_ = IiBA[0];


				}
			}
		}

		catch (IndexOutOfBoundsException e)
		{
			// A string too short for the fixed offsets makes charAt or substring throw, and that
			// is reported as a format error instead.
			throw new FormatException("Unrecognized Guid format.");
		}
	}

	/**
	 * The trailing eight bytes come as an array of exactly eight elements, with d[0] becoming d_
	 * through d[7] becoming k_.
	 */
	public Guid(int a, short b, short c, byte[] d)
	{
		if (d == null)
		{
			throw new ArgumentNullException("d", "Value cannot be null.");
		}

		if (d.length != 8)
		{
			throw new ArgumentException("Byte array for GUID must be exactly 8 bytes long.");
		}

		this.a_ = a;
		this.b_ = b;
		this.c_ = c;

		this.d_ = d[0];
		this.e_ = d[1];
		this.f_ = d[2];
		this.g_ = d[3];
		this.h_ = d[4];
		this.i_ = d[5];
		this.j_ = d[6];
		this.k_ = d[7];
	}

	public Guid(int a, short b, short c, byte d, byte e, byte f, byte g, byte h, byte i, byte j, byte k)
	{
		this.a_ = a;
		this.b_ = b;
		this.c_ = c;
		this.d_ = d;
		this.e_ = e;
		this.f_ = f;
		this.g_ = g;
		this.h_ = h;
		this.i_ = i;
		this.j_ = j;
		this.k_ = k;
	}

	/**
	 * Inverse of ToByteArray, and b must hold exactly 16 bytes.
	 */
	public Guid(byte[] b)
	{
		if (b == null)
		{
			throw new ArgumentNullException("b");
		}
		if (b.length != 16)
		{
			throw new ArgumentException("Byte array for GUID must be exactly 16 bytes long.");
		}

		// Builds the value low byte first. The 0xFF masks stop sign extension: bytes 80 00 00 00
		// give 0x00000080, whereas unmasked they would give 0xFFFFFF80.
		this.a_ = b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
		this.b_ = (short)(b[4] & 0xFF | (b[5] & 0xFF) << 8);
		this.c_ = (short)(b[6] & 0xFF | (b[7] & 0xFF) << 8);
		// The remaining eight bytes are taken in array order without reordering.
		this.d_ = b[8];
		this.e_ = b[9];
		this.f_ = b[10];
		this.g_ = b[11];
		this.h_ = b[12];
		this.i_ = b[13];
		this.j_ = b[14];
		this.k_ = b[15];
	}

	/**
	 * Keeps every character that Char.IsWhiteSpace rejects.
	 */
	private static java.lang.String EatAllWhitespace(java.lang.String str)
	{
		int clientIndex = 0;
		int slength = str.length();
		char[] array = new char[slength];
		int count = 0;

		while (clientIndex < slength)
		{
			char ch = str.charAt(clientIndex++);
			if (!Char.IsWhiteSpace(ch))
			{
				array[count++] = ch;
			}
		}

		return new java.lang.String(array, 0, count);
	}

	// Parses hex digits starting at startIndex[0] and checks that exactly totalLength of them were consumed.
	private static int TryParse(java.lang.String str, int[] startIndex, int totalLength)
	{
		int start = startIndex[0];

		int number;

		try
		{
			number = ParseNumbers.StringToInt(str, 16, 0, startIndex);
		}
		catch (FormatException e)
		{
			throw new FormatException("Unrecognized Guid format.");
		}

		if ((startIndex[0] - start) != totalLength)
		{
			throw new FormatException("Unrecognized Guid format.");
		}

		return number;
	}

	private static boolean IsHexPrefix(java.lang.String str, int i)
	{
		// 48 and 120 are the characters '0' and 'x', and lowering the second character also admits
		// 'X'. Reading i + 1 past the end throws, which the string constructor turns into
		// FormatException.
		return ((str.charAt(i) == 48) && (Char.ToLower(str.charAt(i + 1)) == 120));
	}

	public Object MemberwiseClone()
	{

		// Returns a new Guid that holds the same eleven field values.
		return new Guid(this.a_, this.b_, this.c_, this.d_, this.e_, this.f_, this.g_, this.h_, this.i_, this.j_, this.k_);
	}

	public boolean Equals(Object o)
	{
		// Only another Guid with all eleven fields equal matches; null and other types give false.
		if (o == null)
		{
			return false;
		}

		if (o instanceof Guid)
		{
			Guid localGuid = (Guid)o;

			return (this.a_ == localGuid.a_) && (this.b_ == localGuid.b_) && (this.c_ == localGuid.c_) && (this.d_ == localGuid.d_) && (this.e_ == localGuid.e_) && (this.f_ == localGuid.f_) && (this.g_ == localGuid.g_) && (this.h_ == localGuid.h_) && (this.i_ == localGuid.i_) && (this.j_ == localGuid.j_) && (this.k_ == localGuid.k_);
		}

		return false;
	}

	public int GetHashCode()
	{
		// Combines a_, then b_ and c_ packed into one int, then f_ and k_ in the top and bottom
		// bytes. The masks stop negative values from spreading sign bits, so c_ = -1 contributes
		// 0x0000FFFF rather than 0xFFFFFFFF.
		return this.a_ ^ (this.b_ << 16 | this.c_ & 0x0000FFFF) ^ ((this.f_ & 0x000000FF) << 24 | this.k_ & 0x000000FF);
	}

	public static Guid NewGuid()
	{
		return new Guid(false);
	}

	public byte[] ToByteArray()
	{
		byte[] array = new byte[16];

		// Writes a_, b_ and c_ low byte first; for example, a_ 0x04030201 gives 01 02 03 04. The
		// bytes d_ to k_ follow unchanged, which is the layout the byte-array constructor reads.
		array[0] = (byte)(this.a_ & 0x000000FF);
		array[1] = (byte)(this.a_ >> 8 & 0x000000FF);
		array[2] = (byte)(this.a_ >> 16 & 0x000000FF);
		array[3] = (byte)(this.a_ >> 24 & 0x000000FF);

		array[4] = (byte)(this.b_ & 0x000000FF);
		array[5] = (byte)(this.b_ >> 8 & 0x000000FF);

		array[6] = (byte)(this.c_ & 0x000000FF);
		array[7] = (byte)(this.c_ >> 8 & 0x000000FF);

		array[8] = this.d_;
		array[9] = this.e_;

		array[10] = this.f_;
		array[11] = this.g_;
		array[12] = this.h_;
		array[13] = this.i_;
		array[14] = this.j_;
		array[15] = this.k_;

		return array;
	}

	public java.lang.String ToString()
	{
		return ToString("D", null);
	}

	public java.lang.String ToString(java.lang.String format)
	{
		return ToString(format, null);
	}

	private char HexToChar(int a)
	{
		// Expects a nibble from 0 to 15. Since 0x57 + 10 is 'a', digits above 9 come out
		// lowercase.
		return ((a <= 9) ? (char)(0x30 + a) : (char)(0x57 + a));
	}

	public java.lang.String ToString(java.lang.String format, IFormatProvider provider)
	{
		// A null or empty format means 'D'. Any format longer than one character becomes a space,
		// which matches no case and ends in the FormatException below.
		char formatChar = (format != null && format.length() != 0) ? (format.length() == 1 ? format.charAt(0) : ' ') : 'D';
		char[] result = null;
		int curL = 0;
		boolean isHyphen = false;

		// Array size is 32 digits, plus 4 dashes where used, plus 2 enclosing characters where
		// used, giving 38, 36, 32 and 38. B and P place the closer at index 37 in advance and
		// start writing at index 1.
		switch (formatChar)
		{
			case 'B':
			case 'b':
				result = new char[38];
				isHyphen = true;
				result[curL++] = '{';
				result[37] = '}';
				break;
			case 'D':
			case 'd':
				result = new char[36];
				isHyphen = true;
				break;
			case 'N':
			case 'n':
				result = new char[32];
				break;
			case 'P':
			case 'p':
				result = new char[38];
				isHyphen = true;
				result[curL++] = '(';
				result[37] = ')';
				break;
			default:
				break;
		}

		if (result != null)
		{
			// Writes the most significant nibble first. Each shifted value is masked with 0xF, so
			// sign bits brought in by >> on negative fields never reach HexToChar.
			result[curL++] = HexToChar((this.a_ >> 28) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 24) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 20) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 16) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 12) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 8) & 0xF);
			result[curL++] = HexToChar((this.a_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.a_) & 0xF);

			if (isHyphen)
			{
				result[curL++] = '-';
			}

			result[curL++] = HexToChar((this.b_ >> 12) & 0xF);
			result[curL++] = HexToChar((this.b_ >> 8) & 0xF);
			result[curL++] = HexToChar((this.b_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.b_) & 0xF);

			if (isHyphen)
			{
				result[curL++] = '-';
			}

			result[curL++] = HexToChar((this.c_ >> 12) & 0xF);
			result[curL++] = HexToChar((this.c_ >> 8) & 0xF);
			result[curL++] = HexToChar((this.c_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.c_) & 0xF);

			if (isHyphen)
			{
				result[curL++] = '-';
			}

			// From d_ onward, each byte yields two digits, high nibble first.
			result[curL++] = HexToChar((this.d_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.d_) & 0xF);
			result[curL++] = HexToChar((this.e_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.e_) & 0xF);

			if (isHyphen)
			{
				result[curL++] = '-';
			}

			result[curL++] = HexToChar((this.f_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.f_) & 0xF);
			result[curL++] = HexToChar((this.g_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.g_) & 0xF);
			result[curL++] = HexToChar((this.h_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.h_) & 0xF);
			result[curL++] = HexToChar((this.i_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.i_) & 0xF);
			result[curL++] = HexToChar((this.j_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.j_) & 0xF);
			result[curL++] = HexToChar((this.k_ >> 4) & 0xF);
			result[curL++] = HexToChar((this.k_) & 0xF);


			return new java.lang.String(result);
		}

		throw new FormatException("Format String can be only \"D\",\"d\",\"N\",\"n\",\"P\",\"p\",\"B\" or \"b\".");
	}

	public java.lang.String ToString_IFormattable(java.lang.String format, IFormatProvider provider)
	{
		return ToString(format, provider);
	}

	public int CompareTo(Object g)
	{
		if (g == null)
		{
			// Null orders below every Guid, so this Guid is reported as greater.
			return 1;
		}
		else if (!(g instanceof Guid))
		{
			throw new ArgumentException("Object must be of type GUID.");
		}
		else
		{
			Guid other = (Guid)g;

			// fields are compared as unsigned values
			if (this.a_ != other.a_)
			{
				// For example, a_ = -1 (0xFFFFFFFF) against 1 returns 1 here, whereas a signed
				// test would return -1.
				return GetResult(this.a_ & 0xFFFFFFFFL, other.a_ & 0xFFFFFFFFL);
			}
			if (this.b_ != other.b_)
			{
				return GetResult(this.b_ & 0xFFFF, other.b_ & 0xFFFF);
			}
			if (this.c_ != other.c_)
			{
				return GetResult(this.c_ & 0xFFFF, other.c_ & 0xFFFF);
			}
			if (this.d_ != other.d_)
			{
				return GetResult(this.d_ & 0xFF, other.d_ & 0xFF);
			}
			if (this.e_ != other.e_)
			{
				return GetResult(this.e_ & 0xFF, other.e_ & 0xFF);
			}
			if (this.f_ != other.f_)
			{
				return GetResult(this.f_ & 0xFF, other.f_ & 0xFF);
			}
			if (this.g_ != other.g_)
			{
				return GetResult(this.g_ & 0xFF, other.g_ & 0xFF);
			}
			if (this.h_ != other.h_)
			{
				return GetResult(this.h_ & 0xFF, other.h_ & 0xFF);
			}
			if (this.i_ != other.i_)
			{
				return GetResult(this.i_ & 0xFF, other.i_ & 0xFF);
			}
			if (this.j_ != other.j_)
			{
				return GetResult(this.j_ & 0xFF, other.j_ & 0xFF);
			}
			if (this.k_ != other.k_)
			{
				return GetResult(this.k_ & 0xFF, other.k_ & 0xFF);
			}

			return 0;
		}
	}

	public int CompareTo_IComparable(Object value)
	{
		return CompareTo(value);
	}


	/**
	 * Called only when the two values differ, so returning 1 for every case that is not less never
	 * hides equality.
	 */
	private int GetResult(long mOne, long mi)
	{
		if (mOne < mi)
		{
			return -1;
		}
		else
		{
			return 1;
		}
	}


	public static boolean op_Equality_Boolean(Guid a, Guid b)
	{
		// a must not be null, because Equals is called on it; a null b gives false.
		return a.Equals(b);
	}


	public static boolean op_Inequality_Boolean(Guid a, Guid b)
	{
		// Negates Equals, with the same requirement that a is not null.
		return !a.Equals(b);
	}
}
