/*
 * Formats a string of decimal digits through a custom numeric pattern with up to three
 * ';'-separated sections, for positive, negative and zero values. While the constructor scans the
 * pattern, it copies literal text into each NumberPattern's data buffer, records in trace where
 * each '0' or '#' placeholder falls, and collects the placeholders alone in format. Format picks a
 * section from the input's sign and rounds off surplus fraction digits. It then inserts digits,
 * separators and any exponent into that section's buffer at the recorded offsets and returns the
 * buffer.
 */
package system;

import system.Globalization.NumberFormatInfo;

public class NumberPatternGroup extends Objectpeer  {
	static public final String AN_iNET="mscorlib";
	/**
	 * negpat and zeropat stay null unless the pattern has those sections, and Format then falls
	 * back to pospat; curpat is the section being scanned or written.
	 */
	NumberPattern negpat=null;
	NumberPattern pospat=null;
	NumberPattern zeropat=null;
	NumberPattern curpat=null;	
	
	/**
	 * pospat must be curpat before Scan runs, since Scan writes into whatever curpat points to.
	 */
	NumberPatternGroup(String pattern,NumberFormatInfo finfo){		
		this.pospat=new NumberPattern(pattern.length(),finfo);
		this.curpat=pospat;
		this.Scan(pattern);
	}	
	
	private void Scan(String pattern) {
		int i=0;
		int len=pattern.length();
		int temppos=-1;
		StringBuffer fbuf=new StringBuffer();
		int patcou=0;
		boolean iskeep=false;
		while(i<len){
			char fch=pattern.charAt(i);		
			if(fch=='\''||fch=='"') {
				i=FormatQuoteString(pattern,i,curpat.data);
				continue;
			}			
			switch(fch){
				case '0':
				case '#':
					// trace keeps the data offset where this digit will later go, so digits land
					// between literals without rescanning.
					curpat.trace[curpat.tracecount++]=curpat.data.length();
					fbuf.append(fch);
					// Commas followed by a digit placeholder mean grouping; commas still pending
					// at the end of the integer part stay in divnum, each scaling the value down
					// by a thousand, so "0,," keeps divnum 2.
					if(curpat.divnum>0&&curpat.point==-1){
						curpat.divnum=0;
						curpat.isthousand=true;
					}
					break;
				case '%':
					// Each percent sign counts as two virtual zero digits appended to the value.
					curpat.percent+=2;
					curpat.data.append(curpat.nfinfo.get_PercentSymbol());
					break;
				case '.':
					if(curpat.point==-1)
						curpat.point=curpat.tracecount;				
					break;
				case ',':
					if(curpat.point==-1&&curpat.tracecount>0)
						curpat.divnum++;
					break;
				case 'E':
				case 'e':					
					if(i==len-1){
						curpat.data.append(fch);
						break;
					}
					else{
						char ch=pattern.charAt(i+1);
						// An exponent needs zeros after '+', '-' or the letter itself, so "E+"
						// with no zeros stays literal. A second exponent is copied as text, and
						// the first records its text and placeholder position.
						if(ch=='-'||ch=='+'||ch=='0'){
							int p;
							for(p=i+2;p<len;p++){
								if(pattern.charAt(p)!='0')
									break;
							}							
							if(ch!='0'&&p==i+2){
								curpat.data.append(fch);
								curpat.data.append(ch);
								i=p;			
								continue;
							}
							else{
								if(curpat.exponent!=null){
									curpat.data.append(pattern.substring(i,p));
									i=p;															
									continue;
								}
								iskeep=(i==0||pattern.charAt(i-1)==';')&&(p==len||pattern.charAt(p)==';');
								curpat.exponent=pattern.substring(i,p);
								curpat.exparsepos=curpat.data.length();
								curpat.exorginalpos=curpat.tracecount;																		
								i=p;
								continue;
							}
						}
						else
							curpat.data.append(fch);
					}
					break;
				case '\\':
					if(i<len-1)
						curpat.data.append(pattern.charAt(++i));
					break;			
				// A third ';' or a trailing one ends scanning, and an empty middle section is
				// skipped, so "0;;Zero" gets no negative section and "Zero" becomes the zero
				// section.
				case ';':
					if((++patcou)==3){
						i=len;
						continue;
					}
					else if( i==len-1 ){
						i=len;
						continue;
					}
					else{		
						if(pattern.charAt(i+1)==';'){
							if(patcou==2){
								i=len;
								continue;
							}
							else if(i>=len-2||pattern.charAt(i+2)==';'){
								i=len;
								continue;
							}
							else{
								i++;
								patcou++;
							}
						}
					}					
					EndScan(fbuf,iskeep);
					fbuf.setLength(0);			
					if(patcou==1){						
						this.negpat=new NumberPattern(len-i,curpat.nfinfo);
						curpat=this.negpat;	
					}
					else{
						if(patcou==2){
							this.zeropat=new  NumberPattern(len-i,curpat.nfinfo);
							curpat=this.zeropat;
						}
					}
					break;
				default:
					curpat.data.append(fch);
					break;
			}
			i++;
		}
		EndScan(fbuf,iskeep);
	}
	
	private void EndScan(StringBuffer fbuf,boolean iskeep) {		
		// An exponent in a section with no digit placeholders goes back in as literal text, unless
		// it was the whole section.
		if(curpat.tracecount==0&&curpat.exponent!=null&&!iskeep){
			curpat.data.insert(curpat.exparsepos,curpat.exponent);
			curpat.exponent=null;
			curpat.exparsepos=-1;
			curpat.exorginalpos=-1;
		}
		curpat.format=fbuf.toString();
	}

	/**
	 * Copies text up to the matching closing quote into buf and returns the index just past it, or
	 * the pattern length if the quote never closes.
	 */
	static private int FormatQuoteString(String pattern,int pos, StringBuffer buf) {
		int len=pattern.length();
		int p=pos;
		char ch=pattern.charAt(pos++);
		while(pos<len){
			char ch2=pattern.charAt(pos++);
			if(ch2==ch)
			  break;
			buf.append(ch2);
		}
		return pos;
	}
	
	/**
	 * Drops the last bit digits, rounding half up. "1995",2 gives "20"; "999",1 gives "100"; bit
	 * >= length gives "", except "1" when bit == length and the first digit is 5 or more.
	 */
	static String RoundString(String src,int bit) {
		if(bit==0)
			return src;
		int  len=src.length();
		if(bit>len||(bit==len&&src.charAt(0)<'5'))
			return "";
		len-=bit;	
		if(src.charAt(len)<'5')
			return src.substring(0,len);
		StringBuffer buf=new StringBuffer(src.substring(0,len--));					
		while(len>=0){
			if(src.charAt(len)=='9')
				buf.setCharAt(len--,'0');			
			else
				break;
		}
		if(len>=0)
			buf.setCharAt(len,(char)(src.charAt(len)+1));
		else
			buf.insert(0,'1');
		return buf.toString();		
	}
	
	String Format(String src){
		return Format(src,0);
	}
	
	/**
	 * pointpos counts the digits of src after the decimal point. For example, "#,##0.00" with
	 * "123456" and pointpos 3 rounds to "12346", then writes "46" after the separator and "123"
	 * before it, giving "123.46" with a '.' separator.
	 */
	String Format(String src,int pointpos)
	{
   		boolean isneg=false;
   		this.curpat=this.pospat;   		
   		// Without a negative section the positive one is used and the sign is added at the end;
   		// only the exact string "0" picks the zero section here.
   		if(src.charAt(0)=='-'){
   			src=src.substring(1);
   			if(this.negpat!=null)
   				this.curpat=this.negpat;
   			else   			
   				isneg=true;
   		}
   		else{
   			if(src.length()==1&&src.charAt(0)=='0'   			
   					&&this.zeropat!=null)
   				this.curpat=this.zeropat;
   		}   		
   		// cppoint is how many digits of the virtual number (src plus percent zeros) lie right of
   		// the point; pdigit is how many fraction placeholders exist.
   		int cppoint=pointpos;
		if(this.curpat.divnum>0)
			cppoint+=this.curpat.divnum*3;
		int pdigit=0;
		if(this.curpat.point>=0)
			pdigit=this.curpat.tracecount-this.curpat.point;

		int vallen=src.length();
		int orginallen=vallen;

		if(this.curpat.percent>0)
			vallen+=this.curpat.percent;

		int excount=0;
		// excount becomes the power of ten that leaves as many integer digits as there are integer
		// placeholders.
		if(this.curpat.exponent!=null){
			if(this.curpat.point!=-1)
				 excount=vallen-this.curpat.point;
			else
				 excount=vallen-this.curpat.tracecount;
			excount-=cppoint;
			cppoint+=excount;
		}

		int pcount2=cppoint-pdigit;
		// Surplus fraction digits are rounded off, and only pcount2 - percent of them are real.
		// vallen keeps its virtual length, growing by one only when a carry adds a digit.
		if(pcount2>this.curpat.percent&&pdigit<cppoint){
			src=RoundString(src,pcount2-this.curpat.percent);	
			orginallen=src.length();
			if(this.curpat.exponent!=null && orginallen>this.curpat.tracecount){
				excount++;
				cppoint++;
			}
			if(orginallen==0){
				if(this.zeropat!=null)
					this.curpat=this.zeropat;
				else
					this.curpat=this.pospat;
			}
			vallen=pcount2+orginallen;
		}
		String decimalsep=null;
		int []groupsizes=null;
		int grouplen=-1;
		int grouppointer=0;
		int groupsize=0;
		if(this.curpat.isthousand){
			decimalsep=this.curpat.nfinfo.get_NumberGroupSeparator();
			groupsizes=this.curpat.nfinfo.get_NumberGroupSizes();
			grouplen=groupsizes.length-1;			
		}
		int pp=this.curpat.tracecount;
		int valend=-1;		
		String decimalpoint=null;		
		int tscount=0;
		// valend is the src index of the first fraction digit; it goes negative when leading zeros
		// are needed, so "5" with cppoint 3 gives -2 and ".005".
		if(this.curpat.point>=0){
			valend=vallen-cppoint;
			int vallencopy=vallen;		
			 if(vallencopy>valend+pdigit)
				vallencopy=valend+pdigit;
			if(vallencopy>orginallen)
				vallencopy=orginallen;
			 if(vallencopy>valend){
				 while(vallencopy>0&&src.charAt(vallencopy-1)=='0'){
					 vallencopy--;
					 if(vallencopy==valend)
						 break;
				 }
			 }
			pp=this.curpat.point-1;
			decimalpoint=this.curpat.nfinfo.get_NumberDecimalSeparator();
			while((++pp)<this.curpat.tracecount){
				if(this.curpat.exorginalpos==pp&&pp>this.curpat.point){
					String exponentString = this.curpat.FormatExponentString(excount);
					this.curpat.data.insert(curpat.exparsepos + tscount,
							exponentString);
					tscount += exponentString.length();
				}
				char fch=this.curpat.format.charAt(pp);
				if(fch=='0'){
					int pcount=this.curpat.trace[pp];
					if(pp==this.curpat.point){
						this.curpat.data.insert(pcount,decimalpoint);
						tscount+=decimalpoint.length();
					}
					if(valend<0){
						this.curpat.data.insert(pcount+tscount,'0');
						valend++;
					}
					else if(valend<vallencopy)
						this.curpat.data.insert(pcount+tscount,src.charAt(valend++));
					else
						this.curpat.data.insert(pcount+tscount,'0');
					tscount++;
				}
				else if(fch=='#'){
					int pcount=this.curpat.trace[pp];
					// A '#' emits only while real digits remain or a '0' placeholder follows,
					// which also decides whether the separator appears.
					if((orginallen>0&&valend<vallencopy)||this.curpat.format.indexOf('0',pp)>=0){
						if(pp==this.curpat.point){
							this.curpat.data.insert(pcount+tscount,decimalpoint);
							tscount+=decimalpoint.length();
						}
						if(valend<0){
							this.curpat.data.insert(pcount+tscount,'0');
							valend++;
						}
						else if(valend<vallencopy)
							this.curpat.data.insert(pcount+tscount,src.charAt(valend++));
						else
							this.curpat.data.insert(pcount+tscount,'0');
						tscount++;
					}
				}
			}				
			if(this.curpat.exorginalpos==pp){
				this.curpat.data.insert(this.curpat.exparsepos+tscount,this.curpat.FormatExponentString(excount));
				this.curpat.exorginalpos=-1;;
			}
			pp=this.curpat.point;
		}
		// valend is the index of the last integer digit, and vallen is reused as the first digit
		// after leading zeros; indices from orginallen on read as zeros.
		valend=vallen-cppoint-1;		
		vallen=0;
		tscount=0;		
		// skip leading zeros of the integer part
		if(vallen<=valend){
			while(vallen>=orginallen||src.charAt(vallen)=='0'){
				vallen++;
				if(vallen>valend)
					break;
			}
		}
		if(this.curpat.exorginalpos==pp)
			this.curpat.data.insert(this.curpat.exparsepos,this.curpat.FormatExponentString(excount));
		// Integer placeholders are filled right to left, so each insertion shifts only text at or
		// after its offset and leaves the offsets still to be filled unchanged.
		while((pp--)>0){			
			char fch=this.curpat.format.charAt(pp);
			if(fch=='0'){
				int pcount=this.curpat.trace[pp];
				// tscount counts digits since the last separator. Reaching the current group size
				// inserts one, and grouppointer advances until the last size, which then repeats;
				// a size of 0 ends grouping.
				if(this.curpat.isthousand&&grouplen>=0){
					groupsize=groupsizes[grouppointer];
					if(groupsize==0)
						this.curpat.isthousand=false;
					else if(groupsize==tscount){
						this.curpat.data.insert(pcount,decimalsep);
						tscount=0;
						if(grouppointer<grouplen)
							grouppointer++;					
					}
				}
				if(valend>=orginallen){
					this.curpat.data.insert(pcount,'0');
					valend--;
				}
				else if(valend<vallen)
					this.curpat.data.insert(pcount,'0');
				else
					this.curpat.data.insert(pcount,src.charAt(valend--));
				tscount++;
			}
			else if(fch=='#'){
				int pcount=this.curpat.trace[pp];
				if(valend>=vallen||this.curpat.format.lastIndexOf('0',pp)>=0){
				  	if(this.curpat.isthousand&&grouplen>=0){
						groupsize=groupsizes[grouppointer];
				  		if(groupsize==0)
				  			this.curpat.isthousand=false;
				  		else if(groupsize==tscount){
				  			this.curpat.data.insert(pcount,decimalsep);
				  			tscount=0;
				  			if(grouppointer<grouplen)
				  				grouppointer++;				    
				  		}
				  	}
				  	if(valend>=orginallen){
						 this.curpat.data.insert(pcount,'0');
						 valend--;
					}
				  	else if(valend<vallen)
						 this.curpat.data.insert(pcount,'0');
				  	else
						 this.curpat.data.insert(pcount,src.charAt(valend--));
				  	tscount++;
				}
			}
			if(this.curpat.exorginalpos==pp){
				this.curpat.data.insert(this.curpat.exparsepos,this.curpat.FormatExponentString(excount));
			}
		}
		// Integer digits left after the first placeholder all go in front of it, padded with zeros
		// past the end of src, and are then grouped counting back from the open group.
		if(valend>=vallen&&this.curpat.tracecount>0){
			int startpos=this.curpat.trace[0];
			if(valend<orginallen)
				this.curpat.data.insert(startpos,src.substring(vallen,valend+1));
			else{
				int cou=valend-orginallen+1;
				this.curpat.data.insert(startpos,src.substring(vallen));
				int spos=startpos+orginallen-vallen;
				while(cou-->0)
					this.curpat.data.insert(spos,'0');
			}
			if(this.curpat.isthousand&&grouplen>=0){
				valend=valend-vallen+1;
				if(tscount>0)
					valend+=tscount;
				while(valend>0){
					groupsize=groupsizes[grouppointer];
					if(groupsize==0)
						break;
					valend-=groupsize;
					if(valend<=0)
						break;
					this.curpat.data.insert(valend+startpos,decimalsep);
					if(grouppointer<grouplen)
						grouppointer++;
				}

			}
		}
		// The sign is skipped for an empty result or when the output starts with 'x' or 'X'.
		if(isneg&&orginallen>0){
			if(this.curpat.data.length()==0||!isHex(this.curpat.data.charAt(0)))
				this.curpat.data.insert(0,this.curpat.nfinfo.get_NegativeSign());
		}
		return this.curpat.data.toString();
	}
	private static boolean isHex(char ch) {
		return ch=='x'||ch=='X';
	}
}
