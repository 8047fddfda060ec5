/*
 * Performs unsigned arithmetic on decimal magnitudes held as little-endian arrays of 32-bit words,
 * with each word read as unsigned through LONGFLAGS. Add, Sub, Mul and DivMod trim high zero words
 * through Compress, so Compare can order values by length first and then word by word from the
 * top. Scale changes multiply or divide by entries of Power10, and past 10^28 they use a product
 * of two entries. SubScale passes DivMod's quotient and remainder to SetMode, which applies a
 * rounding mode. ComputeDecBits counts decimal digits by binary search over the same powers.
 */
package system.Data.SqlTypes;

import system.Objectpeer;

import utils.ByrefPtr;

class DecimalHelper extends Objectpeer
{
	/**
	 * Rounding mode codes read by SetMode; SubScale returns the unrounded quotient for any code
	 * above ROUND_HALF_EVEN.
	 */
	static final int ROUND_UP = 0;
	static final int ROUND_DOWN = 1;
	static final int ROUND_CEILING = 2;
	static final int ROUND_FLOOR = 3;
	static final int ROUND_HALF_UP = 4;
	static final int ROUND_HALF_DOWN = 5;
	static final int ROUND_HALF_EVEN = 6;
	static final int ROUND_UNNECESSARY = 7;

	public static final String AN_iNET = "system.data";

    /**
     * Mask that widens a signed int word into its unsigned value inside a long.
     */
    static long LONGFLAGS = 0xFFFFFFFFL; 
	static int[] zeroIntArray = { 0 };
	static int[] oneIntArray = { 1 };
	/**
	 * Three all-ones words, which is 2^96-1 as an unsigned value.
	 */
	static int[] maxIntArray  = {-1 , -1 , -1 };

	/**
	 * Filled on the first call of ComputeDecBits(int[]), with entry i holding 10^(28+i) for i from
	 * 0 to 28.
	 */
	static int[][] decBits;

    // Powers of ten 10^0..10^28 as little-endian 32-bit words
    static int[][] Power10 = {
    	{1},
    	{10},
    	{100},
    	{1000},
    	{10000},
    	{100000},
    	{1000000},
    	{10000000},
    	{100000000},
    	{1000000000},
    	{0x540BE400,2},
    	{0x4876E800,23},
    	{0xD4A51000,232},
    	{0x4E72A000,2328},
    	{0x107A4000,23283},
    	{0xA4C68000,232830},
    	{0x6FC10000,2328306},
    	{0x5D8A0000,23283064},
    	{0xA7640000,232830643},
    	{0x89E80000,-1966660860},
    	{0x63100000,1808227885,5},
    	{0xDEA00000,902409669,54},
    	{0xB2400000,434162106,542},
    	{0xF6800000,46653770,5421},
    	{0xA1000000,466537709,54210},
    	{0x4A000000,370409800,542101},
    	{0xE4000000,-590869294,5421010},
    	{0xE8000000,-1613725636,54210108},
    	{0x10000000,1042612833,542101086}
    };
    
    
    /**
     * Returns the number of decimal digits, capped at 29. An exact power 10^k matches Power10[k]
     * and returns k+1, so 1000 gives 4. Otherwise the search ends at the first power above the
     * value, so 999 gives 3 and zero gives 0.
     */
    static int ComputeDecBits(SqlDecimal dec)
    {
    	// Trimming high zero words is required because Compare ranks a longer array as larger
    	// without looking at its contents.
    	int[] tt = Compress(dec.get_Data());
    	
    	int i=0;
    	int len=28;
    	while(i<=len)
    	{
    		int mid=(i+len)>>1;
    		int com=Compare(tt,Power10[mid]);
    		if(com==0)return (mid+1);
    		if(com<0)len=mid-1;
    		else i=mid+1;
    		    		
    	}    	
		return i;
    }

    /**
     * Counts digits for values of at least 10^28, and any smaller value yields 28. For 5*10^28,
     * decBits[0] is not above it and decBits[1] is, so i ends at 1 and the result is 29.
     */
    static int ComputeDecBits(int[] dec)
    {
    	if(decBits==null)
    	{	
    		decBits = new int[29][];
    		for(int i=0;i<29;i++)
    		{
    			decBits[i]=Mul(Power10[28], Power10[i]);
    		}
    	}
    	    	
    	int i=0;
    	int len=28;
    	while(i<=len)
    	{
    		int mid=(i+len)>>1;
    		int com=Compare(dec,decBits[mid]);
    		if(com==0)return (mid+29);
    		if(com<0)len=mid-1;
    		else i=mid+1;
    		    		
    	}    	
		return i+28;
    }
    
    /**
     * Copies as many low words as fit into a new zero-filled array. Growing adds zero high words,
     * shrinking drops high words, and a null source gives all zeros.
     */
    static int[] SetLength(int[] src,int length)
    {
    	int[] res=new int[length];
    	int len=(src==null?0:src.length);
		if(length>len)length=len;
    	if(length>0)
    	{	  		
    		for(int i=0;i<length;i++)
    		{
    			res[i]=src[i];
    		}
    	}
    	return res;
    }
    
    /**
     * Both arrays must already be trimmed, because the length check decides the order before any
     * word is read.
     */
    static int  Compare(int[] bt1,int[] bt2)
    {
    	int size1=bt1.length;
    	int size2=bt2.length;
    	
    	if(size1>size2)return 1;
    	if(size1<size2)return -1;
    	for(int i=size2-1;i>=0;i--)
    	{
    		long a=bt1[i]&LONGFLAGS;
    		long b=bt2[i]&LONGFLAGS;
    		if(a<b)return -1;
    		if(a>b)return 1;
    	}
		return 0;
    }

    /**
     * Swaps the operands so that bt1 is the longer one. The extra top word catches the final
     * carry: {0xFFFFFFFF}+{1} gives res {0,1}.
     */
    static int[] Add(int[] bt1,int[] bt2)
    {
    	int size1=bt1.length;
    	int size2=bt2.length;
    	if(size1<size2)return Add(bt2,bt1);
    	int[] res=new int[size1+1];
    	long Trest=0;
    	int i;
    	for(i=0;i<size2;i++)
    	{
    		Trest= (bt1[i]&LONGFLAGS)+(bt2[i]&LONGFLAGS)+(Trest>>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
    	for(i=size2;i<size1;i++)
    	{
    		Trest= (bt1[i]&LONGFLAGS)+(Trest>>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
    	res[size1]=(int)(Trest>>>32);
    	return Compress(res);
    }

    /**
     * Adds a long to the lowest word and ripples the carry upward. It grows by one word only when
     * a carry leaves the top, and it does not trim the result.
     */
    static int[] Add(int[] bt1,long bt2)
    {
    	int size1=bt1.length;
    	int[] res=new int[size1];
    	long Trest= (bt1[0]&LONGFLAGS)+bt2;;
		res[0]=(int)(Trest&LONGFLAGS);
    	for(int i=1;i<size1;i++)
    	{
    		Trest= (bt1[i]&LONGFLAGS)+(Trest>>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
		int carry;
		if((carry=(int)(Trest>>>32))!=0)
		{
			int[] rr=new int[size1+1];
	    	for(int i=0;i<size1;i++)
	   		{
				rr[i]=res[i]; 		    				
	   		}    	    	    
			rr[size1]=carry;   	    	    
	        return rr;
		}
    	return res;
    }

    /**
     * Expects bt1 to be at least bt2 as a value. The signed shift Trest>>32 turns a borrow into
     * -1: {0,1}-{1} gives 0xFFFFFFFF and then 0, which trims to {0xFFFFFFFF}.
     */
    static int[] Sub(int[] bt1,int[] bt2)
    {
    	int size1=bt1.length;
    	int size2=bt2.length;
    	if(size1<size2)return Sub(bt2,bt1);
    	int[] res=new int[size1];
    	long Trest=0;
    	int i;
    	for(i=0;i<size2;i++)
    	{
    		Trest= (bt1[i]&LONGFLAGS)-(bt2[i]&LONGFLAGS)+(Trest>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
    	for(i=size2;i<size1;i++)
    	{
    		Trest= (bt1[i]&LONGFLAGS)+(Trest>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
    	return Compress(res);
    }


    /**
     * Keeps the input length and adds a word only when a carry remains. The result is not trimmed,
     * so a zero input keeps all its words.
     */
    static int[] MulByInt(int[] bt,long by)
    {
    	long Trest=0;
    	int size=bt.length;
    	int[] res=new int[size];
    	
    	for(int i=0;i<size;i++)
    	{
    		Trest= (bt[i]&LONGFLAGS)*by+(Trest>>>32);
    		res[i]=(int)(Trest&LONGFLAGS);
    	}
    	long rest=(Trest>>>32);
    	if(rest!=0)
    	{
    		res=SetLength(res,size+1);
    		res[size]=(int)rest;
    	}
		return res;    		     
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	        throw (T) thrown;
	    } 
    /**
     * Long division from the top word, using the running remainder shifted up 32 bits and joined
     * to the next word. The modres argument is reset to zero, and the final remainder comes back
     * only through mptr.value. For example, {5} by 2 gives quotient {2} and remainder 1.
     */
    static int[] DivByInt(int[] bt,long by,long modres,ByrefPtr mptr)
    {
    	int size=bt.length;
    	int[] res=new int[size];
    	modres=0;
    	for(int i=size-1;i>=0;i--)
    	{
    		modres<<=32;
    		long rest=modres|(bt[i]&LONGFLAGS);
    		res[i]=(int)Long.divideUnsigned(rest,by);
    		modres=Long.remainderUnsigned(rest,by);
    	}    	    
    	
    	mptr.value=modres;
    	return Compress(res);    		    
    }
    
    /**
     * Takes the same top-down walk as DivByInt but keeps only the remainder; adding the word
     * equals OR-ing it because the low 32 bits of modres are zero after the shift.
     */
    static long ModByInt(int[] bt,long by)
    {
    	int size=bt.length-1;
    	long modres=0;
    	for(int i=size;i>=0;i--)
    	{
    		modres<<=32;
    		long rest=modres+(bt[i]&LONGFLAGS);
    		modres=Long.remainderUnsigned(rest,by);
    	}    	    
    	return modres;    		    
    }

    /**
     * Drops the lowest word, which divides by 2^32; a single-word input gives {0}.
     */
    static int[] ShiftRightBy32(int[] bt)
    {
    	int size=bt.length-1;
    	if(size>0)
    	{
			int[] res=new int[size];
			for(int i=0;i<size;i++)
			{
				res[i]=bt[i+1];
			}    	    	    
			return res;  
    	}
		return new int[1];    	    	    
    }
    
    /**
     * Schoolbook multiplication, where row i adds bt1*bt2[i] into res starting at word i. A
     * single-word multiplier goes to MulByInt, so that result is not trimmed.
     */
    static int[] Mul(int[] bt1,int[] bt2)
    {
    	int size2=bt2.length;
    	if(size2==1)
    	{
    		return MulByInt(bt1,bt2[0]&LONGFLAGS);
    	}
    	int size1=bt1.length;
    	int size=size1+size2;
    	int[] res=new int[size];

    	for(int i=0;i<size2;i++)
    	{
    		long rest=0;
    		for(int j=0;j<size1;j++)
    		{
    			long Trest=(res[j+i]&LONGFLAGS)+(bt1[j]&LONGFLAGS)*(bt2[i]&LONGFLAGS)+rest;
    			res[j+i]=(int)(Trest&LONGFLAGS);
    			rest=(Trest>>>32);
    		}
    		// This word is not yet touched by earlier rows, which reach only up to word i-1+size1,
    		// so plain assignment keeps the carry.
    		res[i+size1]=(int)rest;
    	}
    	
		return Compress(res);    		    		    		    		    		    		     
    }
       
    /**
     * Multiplies by 2^32 by inserting a zero low word.
     */
    static int[] ShiftLeftBy32(int[] bt)
    {
    	int size=bt.length;
		int[] res=new int[size+1];
    	for(int i=0;i<size;i++)
    	{
    		res[i+1]=bt[i];
    	}    	    	    
		return res;    		    		    		    
    }
    
    /**
     * Returns the quotient and places the remainder in mptr.obj. If the operands are equal it
     * gives 1 and {0}; if bt1 is smaller it gives 0 and bt1 itself. The Mbt argument is replaced
     * by a copy of bt1.
     */
    static int[] DivMod(int[] bt1,int[] bt2,int[] Mbt,ByrefPtr mptr)
    {
   		int com=Compare(bt1,bt2);
   		if(com==0)
   		{
    		mptr.obj= zeroIntArray;
    		return new int[]{1};    			
   		}
   		if(com==-1)
   		{
    		mptr.obj=bt1;
    		return new int[]{0};    			
   		}
   		if(bt2.length==1)
   		{
   			int[] Qbt=DivByInt(bt1,bt2[0]&LONGFLAGS,0L,mptr);
   			mptr.obj=new int[]{(int)mptr.value};
   			return Qbt;
   		}
   		int[] temp1=null;		 
		Mbt=bt1.clone();			
		temp1=bt2.clone();
		// The divisor is shifted up s words so its top lines up with the dividend's; temp1 then
		// equals bt2*2^(32t), and its quotient digit goes into Qbt[t].
		int s=bt1.length-bt2.length;
		int[] Qbt=new int[s+1];
		int t;
		for(t=0;t<s;t++)
		{
    		temp1=ShiftLeftBy32(temp1);
		}
		t=s;
		while(true)
		{
			
			for(;Compare(Mbt, temp1)!=-1;)
   			{
   				long i;

   				int mlen=Mbt.length-1;
   				int tlen=temp1.length-1;

   				// estimate the quotient digit from the leading words
   				if(mlen>tlen)
				{   				   				
					// Two leading words of the remainder over the divisor's top word plus one
					// gives a low estimate, so the enclosing loop repeats until the remainder
					// drops below temp1.
					i = ((Mbt[mlen]&LONGFLAGS)<<32) + (Mbt[mlen-1]&LONGFLAGS);
					i /= ((temp1[tlen]&LONGFLAGS)+1);
				}
				else
				{
					i = (Mbt[mlen]&LONGFLAGS)/((temp1[tlen]&LONGFLAGS)+1);
				}

				if(i!=0)
				{
    				int[] temp2=MulByInt(temp1,i);				
					Mbt=Sub(Mbt,temp2);
					Qbt[t]+=(int)i;
					if (Compare(Mbt, temp2)!=-1)
					{
						Qbt[t]+=(int)i;
						Mbt=Sub(Mbt,temp2);					
					}
				}
				else
				{
					// When the estimate is zero, one copy of temp1 is subtracted so the loop still
					// makes progress.
					Qbt[t]++;
					Mbt=Sub(Mbt,temp1);
				}
				
			}
			// Steps temp1 down a word once the remainder no longer outgrows it, and stops stepping
			// once temp1 is back to bt2; the division ends when the remainder is below bt2.
			if(!(Mbt.length>temp1.length||Compare(temp1, bt2)==0))
   			{
   				temp1=ShiftRightBy32(temp1);
   				t--;
   			}
   			if(Compare(Mbt, bt2)==-1)			    					
    			break;
		}
		Qbt=Compress(Qbt);
		mptr.obj=Mbt;
		return Qbt;
    }

    
    /**
     * Runs the same reduction as DivMod but keeps no quotient. It returns bt1 itself when bt1 is
     * smaller than bt2.
     */
    static int[] Mod(int[] bt1,int[] bt2)
    {
   		int com=Compare(bt1,bt2);
   		if(com==0)
   		{
    		return zeroIntArray;    			
   		}
   		if(com==-1)
   		{
    		return bt1;    			
   		}
   		if(bt2.length==1)
   		{
   			int va=(int)ModByInt(bt1,bt2[0]&LONGFLAGS);
   			return new int[]{va};
   		}
		int[] Mbt=bt1.clone();			
		int[] temp1=bt2.clone();
		int s=bt1.length-bt2.length;
		int t;
		for(t=0;t<s;t++)
		{
    		temp1=ShiftLeftBy32(temp1);
		}
		while(true)
		{
			
			for(;Compare(Mbt, temp1)!=-1;)
   			{
   				long i;

   				int mlen=Mbt.length-1;
   				int tlen=temp1.length-1;

   				if(mlen>tlen)
				{   				   				
   					i = ((((Mbt[mlen]&LONGFLAGS)<<32) + (Mbt[mlen-1]&LONGFLAGS))/((temp1[tlen]&LONGFLAGS)+1));
				}
				else
				{
					i = (Mbt[mlen]&LONGFLAGS)/((temp1[tlen]&LONGFLAGS)+1);
				}

				if(i!=0)
				{
					int[]temp2=MulByInt(temp1, i);				
					Mbt=Sub(Mbt,temp2);
					if (Compare(Mbt, temp2)!=-1)
					{
						Mbt=Sub(Mbt,temp2);					
					}
				}
				else
				{
					Mbt=Sub(Mbt,temp1);
				}
				// An extra subtraction lowers the remainder further on each pass, beyond what the
				// estimate alone removed.
				if(Compare(Mbt, temp1)!=-1)
				{
					Mbt=Sub(Mbt,temp1);
				}
			}
			if(!(Mbt.length>temp1.length||Compare(temp1, bt2)==-1))
   			{
   				temp1=ShiftRightBy32(temp1);
   			}
   			if(Compare(Mbt, bt2)==-1)			    					
    			break;
		}   	    
		return Mbt;
    }
    
    /**
     * Always keeps at least one word, so zero is {0}. When there is nothing to trim it returns src
     * itself.
     */
    static int[] Compress(int[] src)
    {
    	int s=src.length;
    	
    	while(s>1&&src[s-1]==0)s--;
    	if(s<src.length)
    		return SetLength(src,s);
    	return src;
    }    

    /**
     * Scales above 28 use 10^28 times 10^(scale-28), which the table covers up to a scale of 56.
     */
    static int[] AddScale(int[] dec,int scale)
    {
    	int[] mul;
    	if(scale<29)
    	{
    		mul=Power10[scale];    		  		
    	}
    	else
    	{
    		mul=Mul(Power10[28],Power10[scale-28]);    		
    	}
    	return Mul(dec,mul);    		    		    
    }

    
    /**
     * Rounds half up by default.
     */
    static int[] SubScale(int[] dec,int scale,boolean issign)
    {
    	return SubScale(dec, scale, ROUND_HALF_UP, issign);
    }

    /**
     * Divides the magnitude by 10^scale. In SetMode, issign true is treated as a negative value.
     */
    static int[] SubScale(int[] dec,int scale,int mode,boolean issign)
    {
    	int[] div;
    	
    	if(scale<29)
    	{
    		div=Power10[scale];    		  		
    	}
    	else
    	{
    		div=Mul(Power10[28],Power10[scale-28]);    		
    	}
    		ByrefPtr mptr=new ByrefPtr(null);
    		int[] res=DivMod(dec, div, null, mptr);
    		if(mode>ROUND_HALF_EVEN )return res;
    		int[] mod=(int[])mptr.obj;
    		return SetMode(res , mod , div , mode ,issign);    		
    }

    /**
     * When the remainder is zero the division was exact, and Q comes back unchanged under every
     * mode.
     */
    static int[]  SetMode(int[] Q,int[] M,int[] div,int mode,boolean issign)
    {
       	
    	int mlen=M.length;
    	if(mlen==1&&M[0]==0)
    	{
    		return Q;
    	}
    	
		boolean	increment = false;
    	switch (mode)
		{
			case ROUND_DOWN:
    			return Q;

			// Floor rounds a negative value away from zero, so the magnitude grows: -2.5 becomes
			// -3.
			case ROUND_FLOOR:
				increment = issign;
				break;

			case ROUND_CEILING:
				// Operands are magnitudes, so the ceiling of a positive value rounds the magnitude up.
				increment = !issign;
				break;

			default:
			// ROUND_UP and the half-rounding modes land here; AdjustScale passes ROUND_UP to round
			// half up. Twice the remainder is
			// compared with the divisor: for 25/10, Q=2 and M=5, so 2M equals div; HALF_UP yields
			// 3, while HALF_EVEN and HALF_DOWN keep 2.
			int cmp = Compare(MulByInt(M,2),div);
				if (cmp < 0)
				{
					return Q;
				}
				if (cmp > 0)
				{
					increment = true;
					break;
				}
				if (mode == ROUND_HALF_UP)
				{
					increment = true;
					break;
				}
				if (mode == ROUND_HALF_EVEN)
				{
					// The parity of the whole quotient follows from the lowest word alone, because
					// 2^32 is even.
					increment = ((Q[0] & 1) != 0);
				}
				break;
			
		}
		if (increment)
		{
			// Add returns a new trimmed array with one word more when Q is all ones.
			return Add(Q,oneIntArray);
		}
		else
		{
			return Q;
		}
    }

    /**
     * Treats each element as a base-10^9 digit, dividing from the top and writing each quotient
     * digit back into bt itself. The remainder is returned through mptr.value.
     */
    static int[] DivByInt9(int[] bt,long by,long modres,ByrefPtr mptr)
    {
    	int size=bt.length-1;
    	modres=0L;
    	for(int i=size;i>=0;i--)
    	{
    		modres*=1000000000;
    		long rest=modres+(bt[i]&LONGFLAGS);
    		bt[i]=(int)(rest/(by));
    		modres=rest%(by);
    	}    	    
    	
    	mptr.value=modres;
    	return Compress(bt);    		    
    }

 }
