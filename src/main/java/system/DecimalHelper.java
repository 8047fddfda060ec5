/*
 * Unsigned big-integer arithmetic on int arrays, where each array holds 32-bit words read as
 * unsigned and index 0 is the least significant word. Compare decides by array length before
 * comparing words, so values must have no high zero words beyond the first; most operations
 * therefore end with Compress. AddScale multiplies by a power of ten. SubScale divides by a power
 * of ten through DivByInt and DivMod, then SetMode rounds the quotient using the remainder.
 * Base10StringToIntArray turns a decimal string into words by way of base-10^9 chunks and a hex
 * string, and IntArrayToBase10String turns words back into decimal text.
 */
package system;

import utils.ByrefPtr;

public class DecimalHelper extends Objectpeer{
	public static final String AN_iNET="mscorlib";
	
	static final int ROUND_UP=0;
	static final int ROUND_DOWN=1;
	static final int ROUND_CEILING=2;
	static final int ROUND_FLOOR=3;
	static final int ROUND_HALF_UP=4;
	static final int ROUND_HALF_DOWN=5;
	static final int ROUND_HALF_EVEN=6;
	static final int ROUND_UNNECESSARY=7;

	/**
	 * Masking with this turns a sign-extended int into its unsigned value as a long, for example
	 * -1 becomes 4294967295.
	 */
	static long LONGFLAGS=0x00000000FFFFFFFFL;

	static int[] zeroIntArray=new int[]{0};
	static int[] oneIntArray=new int[]{1};
	static int[] maxIntArray=new int[]{-1,-1,-1};

	// powers of ten 10^0..10^28 as little-endian arrays of 32-bit words
	static int[][] Power10=new int[][]{
		new int[]{1},
		new int[]{10},
		new int[]{100},
		new int[]{1000},
		new int[]{10000},
		new int[]{100000},
		new int[]{1000000},
		new int[]{10000000},
		new int[]{100000000},
		new int[]{0x3B9ACA00},
		new int[]{1410065408, 2},
		new int[]{1215752192, 23},
		new int[]{-727379968, 232},
		new int[]{1316134912, 2328},
		new int[]{276447232, 23283},
		new int[]{-1530494976, 232830},
		new int[]{1874919424, 2328306},
		new int[]{1569325056, 23283064},
		new int[]{-1486618624, 232830643},
		new int[]{-1981284352, -1966660860},
		new int[]{1661992960, 1808227885, 5},
		new int[]{-559939584, 902409669, 54},
		new int[]{-1304428544, 434162106, 542},
		new int[]{-159383552, 46653770, 5421},
		new int[]{-1593835520, 466537709, 54210},
		new int[]{1241513984, 370409800, 542101},
		new int[]{-469762048, -590869294, 5421010},
		new int[]{-402653184, -1613725636, 54210108},
		new int[]{268435456, 1042612833, 542101086}

	};



	/**
	 * Lazily filled by ComputeDecBits(int[]) with 10^(28+i) for i in 0..28.
	 */
	static int[][] decBits;


	/**
	 * Binary search over Power10 that counts decimal digits: an exact power 10^k gives k+1,
	 * otherwise it gives the index of the first larger power. For example 5 lies between 10^0 and
	 * 10^1, so i ends at 1; zero gives 0.
	 */
	static int ComputeDecBits(Decimal dec){
		int[] tt =dec.get_Fields();
		
		int i=0;
		int len=28;
		int mid;
		while(i<=len){
			mid=(i+len)>>1;
			int com=Compare(tt,Power10[mid]);
			if(com==0)return mid+1;
			else if(com<0) len=mid-1;
			else i=mid+1;
		}
		return i;
	}

	/**
	 * Same search over 10^28..10^56, shifted by 28, so 10^28 gives 29. Any value below 10^28
	 * leaves i at 0 and yields 28.
	 */
	static int ComputeDecBits(int[] dec){
		if(decBits==null){
			decBits=new int[29][];
			for(int i=0;i<29;i++)
				decBits[i]=Mul(Power10[28],Power10[i]);
		}
		int i=0;
		int len=28;
		int mid;
		while(i<=len){
			mid=(i+len)>>1;
			int com=Compare(dec,decBits[mid]);
			if(com==0)return mid+29;
			else if(com<0) len=mid-1;
			else i=mid+1;
		}
		return i+28;
	}
/**
 * Copies the first min(length, src.length) words and zero-fills the rest, so it can truncate or
 * widen; a null src gives all zeros.
 */
static int[] SetLength(int[] src,int length){
		int[] res=new int[length];
		int len=(src==null)?0:src.length;        
		if(length>len)length=len;
		if(length>0){
            for(int i=0;i<length;i++){
				res[i]=src[i];
			}
		}
        return res;
    }

	/**
	 * Only correct for compressed arrays, because a longer array is taken as larger without
	 * looking at its words.
	 */
	static int Compare(int[] bt1,int[] bt2){
		int size1=bt1.length;
		int size2=bt2.length;
		if(size1>size2)return 1;
		if(size1<size2)return -1;

		for(int i=size2-1;i>=0;i--){
			long a=LONGFLAGS&(long)bt1[i];
			long b=LONGFLAGS&(long)bt2[i];
			// comparando os unsigned ints
			if (a<b)return -1;
			if (a>b)return 1;
		}
		return 0;
	}

	/**
	 * Swaps operands so bt1 is the longer one. The result gets one spare word for the final carry,
	 * for example [0xFFFFFFFF]+[1] gives [0,1], and Compress drops that word when no carry occurs.
	 */
	static int[] Add(int[] bt1,int[] bt2){
		int size1=bt1.length;
		int size2=bt2.length;

		if(size1<size2)return Add(bt2,bt1);

		int[] res=new int[size1+1];

		long Trest=0L;
		int i;
		for(i=0;i<size2;i++){
			Trest=(LONGFLAGS&bt1[i])+(LONGFLAGS&bt2[i])+(Trest>>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}

		for(i=size2;i<size1;i++){
			Trest=(LONGFLAGS&bt1[i])+(Trest>>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}
		res[size1]=(int)(Trest>>>32);

		return Compress(res);
	}
// Adds bt2 to the least significant word [index=0]; returns a new array
// that is one word longer if a carry remains
	static int[] Add(int[] bt1,long bt2){
		int size1=bt1.length;
		int[] res=new int[size1];
		// Only bt1 is masked, so bt2 is taken as given and must be small enough that the sum fits
		// in a long.
		long Trest=(LONGFLAGS&bt1[0])+bt2;
		res[0]=(int)(Trest&LONGFLAGS);
		int i;
		for(i=1;i<size1;i++){
			Trest=(LONGFLAGS&bt1[i])+(Trest>>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}
		int carry;
		if ((carry=(int)(Trest>>>32))!=0){
			int[] rr=new int[size1+1];
			for(i=0;i<size1;i++)rr[i]=res[i];
			rr[size1]=carry;
			return rr;
		}
		return res;
	}
//bt1>bt2
	static int[] Sub(int[] bt1,int[] bt2){
		int size1=bt1.length;
		int size2=bt2.length;

		if (size1<size2)return Sub(bt2,bt1);		
		
		int[] res=new int[size1];

		long Trest=0L;
		int i;
		for(i=0;i<size2;i++){
			Trest=(LONGFLAGS&bt1[i])-(LONGFLAGS&bt2[i])+(Trest>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}
		for(i=size2;i<size1;i++){
			Trest=(LONGFLAGS&bt1[i])+(Trest>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}

		return Compress(res);
	}
// multiplies by an unsigned 32-bit value
	static int[] MulByInt(int[] bt,long by){
		long Trest=0L;
		int i;
		int size=bt.length;
		int[] res=new int[size];

		for(i=0;i<size;i++){
			// With by below 2^32, (2^32-1)^2 plus a carry below 2^32 still fits in an unsigned
			// 64-bit value, which is why the carry uses >>>.
			Trest=(LONGFLAGS&(long)bt[i])*by+(Trest>>>32);
			res[i]=(int)(Trest&LONGFLAGS);
		}
		long rest=Trest>>>32;
		if(rest!=0){
            res=SetLength(res, size+1);
			res[size]=(int)rest;
        }			
		return res;
	}
// divides by an unsigned 32-bit value and returns the quotient; the
// remainder is returned in modptr.value

	static int[] DivByInt(int[] bt,long by,long modres,ByrefPtr modptr){
		
		int size=bt.length;
		int[] res=new int[size];
		modres=0L;
		
		for(int i=size-1;i>=0;i--){
			modres=modres<<32;
			long rest=modres|(LONGFLAGS&(long)bt[i]);
			res[i]=(int)Long.divideUnsigned(rest,by);
			modres=Long.remainderUnsigned(rest,by);
		}
		modptr.value=modres;
		return Compress(res);
	}
// requires unsignedInt (by)
	static long ModByInt(int[] bt,long by){
		// Same digit-by-digit scheme as DivByInt but keeps only the remainder. Adding is the same
		// as OR here because the low 32 bits of the shifted remainder are zero.
		int size=bt.length-1;
		long modres=0L;

		for(int i=size;i>=0;i--){
			modres=modres<<32;
			long rest=modres+(LONGFLAGS&(long)bt[i]);
			modres=Long.remainderUnsigned(rest,by);
		}

		return modres;
	}
// doesn't change input. returns new arary, >= 1,
// decreases length by only one
    static int[] ShiftRightBy32(int[] bt){
		
		// Drops the least significant word, which divides by 2^32; a single-word input gives [0].
		int size=bt.length-1;	
		if(size>0){
			int[] res=new int[size];
			for(int i=0;i<size;i++){
				res[i]=bt[i+1];
			}
			return res;
		}	
		else{
			return new int[1];
		}
 
	}

	/**
	 * Schoolbook multiplication. Writing rest directly into res[i+size1] is correct because no
	 * earlier row has touched that position yet.
	 */
	static int[] Mul(int[] bt1,int[] bt2){
		
		int size2=bt2.length;
		if(size2==1)
			return MulByInt(bt1,(LONGFLAGS&(long)bt2[0]));
		int size1=bt1.length;
		int size=size1+size2;
		int[] res=new int[size];
		for(int i=0;i<size2;i++){
			long rest=0L;
			for(int j=0;j<size1;j++){
				long Trest=(LONGFLAGS&(long)res[j+i])+(LONGFLAGS&(long)bt1[j])*(LONGFLAGS&(long)bt2[i])+rest;
				res[j+i]=(int)(Trest&LONGFLAGS);
				rest=Trest>>>32;
			}

			res[i+size1]=(int)rest;
		}
		return Compress(res);
	}
//doesn't change input
	static int[] ShiftLeftBy32(int[] bt){		
		int size=bt.length;		
		 int res[]=new int[size+1];
		   for(int i=0;i<size;i++){
			res[i+1]=bt[i];		
		  	}
		return res;	
 }


	/**
	 * Returns the quotient and puts the remainder in mptr.obj; the Mbt argument is replaced by a
	 * copy of bt1. Equal operands give quotient 1 and remainder 0, and a smaller bt1 gives
	 * quotient 0 with bt1 itself as the remainder.
	 */
	static int[] DivMod(int[] bt1,int[] bt2,int[] Mbt,ByrefPtr mptr){
		
		long i;
		int j,com;
		
		com=Compare(bt1,bt2);
		if(com==0){
			mptr.obj=zeroIntArray;
			return new int[]{1};
		}
		else if(com==-1){
			mptr.obj=bt1;
			return new int[]{0};
		}
//optimization		
		if(bt2.length==1){
			int[] Qbt=DivByInt(bt1,(LONGFLAGS&(long)bt2[0]),0L,mptr);
			mptr.obj=new int[]{(int)mptr.value};
			return Qbt;
		}
	
		int[] temp2=null;

		Mbt=bt1.clone();
		int[] temp1=bt2.clone();
		int s=bt1.length-bt2.length;
		int[] Qbt=new int[s+1];
		
		// Aligns the divisor with the top word of the dividend; j is the quotient word that the
		// aligned divisor currently feeds.
		for(int t=0;t<s;t++)temp1=ShiftLeftBy32(temp1);
		
		j=s;
		for(;;){
 
			if(Compare(Mbt,temp1)!=-1){//Mbt>=temp1
				int mlen=Mbt.length-1;
				int tlen=temp1.length-1;
				 if(mlen>tlen)
				 
						i=((LONGFLAGS&(long)Mbt[mlen])<<32)+(LONGFLAGS&(long)Mbt[mlen-1]);
				else i=LONGFLAGS&(long)Mbt[mlen] ;
				// Dividing by the divisor's top word plus one keeps the estimate at or below the
				// true quotient digit, so subtracting i*temp1, at most twice, cannot go negative.
				i=i/((LONGFLAGS&(long)temp1[tlen])+1);
				if(i==0){
					Qbt[j]=Qbt[j]+1;
					Mbt=Sub(Mbt,temp1);
				}
				else{
					temp2=MulByInt(temp1,i);
					Mbt=Sub(Mbt,temp2);
					Qbt[j]=Qbt[j]+(int)i;
					if(Compare(Mbt,temp2)!=-1){
						Qbt[j]=Qbt[j]+(int)i;
						Mbt=Sub(Mbt,temp2);
					}
				}
			}
			else{
				// Once the remainder is below the aligned divisor, the divisor moves down one
				// word, never past bt2, and the work moves to the next lower quotient word.
				// Division ends when the remainder drops below bt2.
				if(Mbt.length<=temp1.length&&Compare(temp1,bt2)!=0){
					temp1=ShiftRightBy32(temp1);
					j--;
				}
				if(Compare(Mbt,bt2)==-1){
					Qbt=Compress(Qbt);
					mptr.obj=Mbt;
					return Qbt;
				}
			}
		}	
	}

	/**
	 * Works like DivMod without building a quotient. After each estimate it subtracts temp1 once
	 * more if it still fits, and repeats while the remainder is not below temp1.
	 */
	static int[] Mod(int[] bt1,int[] bt2){		
		long i;
		int com;
		
		com=Compare(bt1,bt2);
		if(com==0){
			
			return zeroIntArray;
		}
		else if(com==-1){
			return bt1;
		}
		
		if(bt2.length==1){
			int va=(int)ModByInt(bt1,(LONGFLAGS&(long)bt2[0]));
			return new int[]{va};
		}
		int[] Mbt=bt1.clone();
		int[] temp1=bt2.clone();
		int s=bt1.length-bt2.length;
		for(int t=0;t<s;t++)temp1=ShiftLeftBy32(temp1);

		int[] temp2=null;
		for(;;){
			if(Compare(Mbt,temp1)!=-1){
				int mlen=Mbt.length-1;
				int tlen=temp1.length-1;
				 if(mlen>tlen)
					i=(((LONGFLAGS&(long)Mbt[mlen])<<32)+
					(LONGFLAGS&(long)Mbt[mlen-1]))/((LONGFLAGS&(long)temp1[tlen])+1);
				else i=(LONGFLAGS&(long)Mbt[mlen])/((LONGFLAGS&(long)temp1[tlen])+1);

				if(i==0){
					Mbt=Sub(Mbt,temp1);
				}
				else{
					temp2=MulByInt(temp1,i);
					Mbt=Sub(Mbt,temp2);
					if(Compare(Mbt,temp2)!=-1){//Mbt>=temp2
						Mbt=Sub(Mbt,temp2);
					}
				}
				if(Compare(Mbt,temp1)!=-1){
					Mbt=Sub(Mbt,temp1);
					continue;
				}
			}
			if(Mbt.length<=temp1.length&&Compare(temp1,bt2)!=-1)
				temp1=ShiftRightBy32(temp1);
			if(Compare(Mbt,bt2)==-1){
				return Mbt;
			}
		}
	}
	
	/**
	 * Strips high zero words but always keeps at least one word; it returns src itself when there
	 * is nothing to strip.
	 */
	static int[] Compress(int[] src){
		int s=src.length;
		for(;s>1&&(src[s-1]==0);s--){
		}
		if(s<src.length)
			return SetLength(src,s);
		else 
		return src;
	}


	/**
	 * Powers above 28 are built as 10^28*10^(scale-28), which needs scale-28 to stay within the
	 * table.
	 */
	static int[] AddScale(int[] dec,int scale){
		int[] mul;
        if(scale<29)
            mul=Power10[scale];
        else
            mul=Mul(Power10[28],Power10[scale-28]);

        return Mul(dec,mul);
    }
	static int[] SubScale(int[] dec,int scale,boolean issign){
		 return SubScale(dec,scale,ROUND_HALF_UP,issign);
	}

//returns the decimal value=dec/(10^scale) with appropriate rounding
	static int[] SubScale(int[] dec,int scale,int mode,boolean issign){
		int[] div;
		
		 ByrefPtr mptr=new ByrefPtr(null);
		if(scale>9){
			do {
					dec=DivByInt(dec,(LONGFLAGS&Decimal.m_10powers[9]),0L,mptr);
					scale-=9;
			}while(scale>9);
		}
		if(scale<29)
            div=Power10[scale];
        else {
            div = Mul(Power10[28],Power10[scale-28]);
        }
		int[] res=DivMod(dec,div,null,mptr);
		
		// ROUND_UNNECESSARY returns the truncated quotient without inspecting the remainder.
		if(mode>6) //ROUND_UNNECESSARY
			return res;
		int[] mod=(int[])mptr.obj;
		return SetMode(res,mod,div,mode,issign);
	}
	/**
	 * Works on magnitudes, with issign marking a negative value. A zero remainder returns Q
	 * unchanged. ROUND_UP always increments, CEILING increments only for positive values, and
	 * FLOOR only for negative ones.
	 */
	static int[] SetMode(int[] Q,int[] M,int[] div,int mode,boolean issign){
		int mlen=M.length;
		if(mlen==1&&M[0]==0)return Q;
		boolean increment=false;
		
		switch(mode){
			case ROUND_DOWN:{
				increment=false;
				break;
			}
			case ROUND_UP:{
				increment=true;
				break;
			}
			case ROUND_CEILING:{
				increment=!issign;
				break;
			}
			case ROUND_FLOOR:{
				increment=issign;
				break;
			}
			default:{
				// Comparing 2*M with div finds ties. With div=10 and M=5 the two are equal, so
				// HALF_UP increments, HALF_DOWN keeps Q, and HALF_EVEN turns Q=3 into 4 but keeps
				// Q=2.
				int cmp=Compare(MulByInt(M,2L),div);
				if(cmp<0) increment=false;
				else if(cmp>0) increment=true;
				else if (mode==ROUND_HALF_UP)
					 increment=true;
				else if(mode==ROUND_HALF_EVEN)
					increment=(Q[0]&0x1)!=0;
			}
		}
		if(increment){
			return Add(Q,oneIntArray);//Q+1
		
		}
		return Q;
	}
//Converts the integer array to base 10 string.

    static String IntArrayToBase10String(int[] val)  { 
        // Peels off base-10^9 chunks from the low end, prepending each one. Every chunk except the
        // most significant is zero-padded to 9 digits: 1000000001 gives "1", padded to
        // "000000001", then "1000000001".
        int [] temp  = val;
        String Base10 = "";
        ByrefPtr mptr = new ByrefPtr(0); 
        if((temp.length ==1)&&(temp[0]==0)) return "0";
        do {
           temp = DivByInt(temp,1000000000, 0L ,mptr);
           String S =Int64.ToString((long)mptr.value);
           Base10 = S+Base10;
           if((temp.length ==1)&&(temp[0]==0)) return Base10;
           int len =S.length();
           while(len++<9) Base10 = "0"+Base10; 
           
        } while(true);
    }
// Divides an array of base 10^9 digits in place by (by);
// the remainder is returned in mptr.value
  
static int[] DivByInt9(int[] bt,long by,long modres,ByrefPtr mptr){		
		// Each word holds a base-10^9 digit, and bt is modified in place. Signed / and % are
		// enough here because modres stays below by.
		int size=bt.length-1;
		modres=0L;		
		for(int i=size;i>=0;i--){
			modres=modres*1000000000L;
			long rest=modres+(LONGFLAGS&(long)bt[i]);
			bt[i]=(int)(rest/by);
			modres=rest%by;
		}
		mptr.value=modres;
		return Compress(bt);
	}
   private static int ParseInt32(String str, int start, int end)
	{
		// Accepts digits only, so a sign or space throws FormatException; an empty range gives 0.
		int val = 0;
		while (start < end)
		{
			char ch = str.charAt(start++);

			if (ch < '0' || ch > '9')
				throw new FormatException("Input string was not in a correct format.");
			val = val * 10 + ch - '0';
		}
		return val;
	}
	static int[] Base10StringToIntArray(String Base10){
		int len=Base10.length();
		// Splits the decimal text into 9-digit chunks from the right, least significant first. A
		// 20-character string gives chars 11..19, then 2..10, then 0..1.
		int size=(len+8)/9;
		int res[] = new int[size];
		int k=len;
		int i;
		for(i=0;i<size-1;i++) {
			res[i]=ParseInt32(Base10,k-9,k);
			k-=9;   
		}
		res[i]=ParseInt32(Base10,0,k);
        long j=0L;
        StringBuffer buf = new StringBuffer(255);        
        ByrefPtr mptr = new ByrefPtr(0); 
        do { 
        res = DivByInt9(res,16,j,mptr);  
        j = (long)mptr.value;
        if(j<10) buf.insert(0,(char)(j+'0'));
        else buf.insert(0,(char)(j+'W'));
        } while((res.length >1)||(res[0]!=0));        
		if(buf.length() ==0) buf.append('0');
		return Base16StringToIntArray(buf.toString());
    } 
    static int[] Base16StringToIntArray(String S){
		// Cuts the hex text into 8-character groups from the right, one per 32-bit word, with any
		// shorter leftover group becoming the top word.
		int len=S.length();  
        int size=(len+7)/8;  
        int[] res = new int[size];
        int j=len;
		int i;
        for(i=0;i<size-1;i++)  {
            res[i]=Convert.ToInt32(S.substring(j-8,j),16);
            j-=8;
        }
        res[i]=Convert.ToInt32(S.substring(0,j),16);        
        return res;    
    }
	  
    
}
