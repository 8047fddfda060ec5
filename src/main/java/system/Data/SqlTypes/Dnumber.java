/*
 * Formats a SqlDecimal as text from its digit string, prefixed with a minus sign when it is
 * negative. A letter format with an optional 0–99 count that NumberPattern accepts as single is
 * formatted there, and its fraction is padded with zeros up to the scale. Every other format goes
 * to NumberPatternGroup.
 */
package system.Data.SqlTypes;

import system.FormatException;
import system.Globalization.NumberFormatInfo;
import system.Objectpeer;

class Dnumber extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	/**
	 * Returns the index of the first non-digit character in [start, end), or end if all are
	 * digits.
	 */
	private static int HasNumeric(String str, int start, int end)
	{
		char ch;
		while (start < end)
		{
			ch = str.charAt(start++);
			if (ch < 48 || ch > 57)
			{
				return start - 1;
			}
		}
		return end;
	}

	public static String FormatSqlDecimal(SqlDecimal dec,String format,NumberFormatInfo info)
	{
		if ((format == null) || (format.length() == 0))
		{
			format = "G";
		}
		boolean isletter;
		String src = SqlDecimal.InternalToString(dec);
		
		if(!dec.get_IsPositive())src = "-"+src;

		int len = format.length();
		int numcount;
		char formatch = format.charAt(0);
		// ASCII letter test: 'A' through 'Z' or 'a' through 'z'.
		isletter = (((formatch > '@') && (formatch < '[')) || ((formatch > '`') && (formatch < '{')));
	
		if (isletter)
		{
			numcount = 0;
			if (len > 1)
			{
				numcount = GetNumber(format, len);
			}
			if (NumberPattern.IsSinglePattern(formatch))
			{
				NumberPattern pat = new NumberPattern(format, numcount, info);
				String ss = pat.FormatSinglePattern(src , 0L , dec.get_Scale());
				
				if(ss!=null)
				{
					if(dec.get_Scale()!=0)
					{			
						// pad the fraction with zeros up to the scale
						int addZero=16;
						if(ss.indexOf(".")<0)ss=ss.concat(".");
						if(ss.indexOf("0")==0&ss.length()==1)addZero++;
						else
						{
							addZero=dec.get_Scale()-ss.length()+ss.indexOf(".")+1;
						}
						// Exponent forms get no padding.
						if(ss.indexOf("e")>=0||ss.indexOf("E")>=0)addZero=0;
						
						for(int i=0;i<addZero;i++)
						{
							ss=ss.concat("0");
						}		
					}
					return ss;
				}
	   
			}						
			else if(numcount!=-1&&numcount<100)
			{
				throw new FormatException();
			}	
		}

		NumberPatternGroup pat = new NumberPatternGroup(format, info);
		return pat.Format(src,dec.get_Scale());
	
	}

	/**
	 * Returns -1 unless every character after the first is a digit and the value is at most 99;
	 * "N2" gives 2 and "N100" gives -1.
	 */
	private static int GetNumber(String format, int len)
	{

		int numcount = HasNumeric(format , 1 , len);
		
		if(numcount!=len)return -1;
		
		numcount=Integer.parseInt(format.substring(1));
		if(numcount>99)return -1;
		
		return numcount;
	}
	}
