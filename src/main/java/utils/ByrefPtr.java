/*
 * Holds one value with a kind code in type: primitive constructors widen their argument into the
 * double field value, object constructors store it in obj, and the code tells readers which field
 * applies (0 byte to 6 double, 7 IntPtr, 8 String, 9 others).
 */
package utils;

import system.IntPtr;

public class ByrefPtr{
	public double value;
	public Object obj;
	public short type;
	
	public ByrefPtr(byte value){
		this.value = value;
		this.type = 0;
	}
	public ByrefPtr(char value){
		this.value = value;
		this.type = 1;
	}
	public ByrefPtr(short value){
		this.value = value;
		this.type = 2;
	}
	public ByrefPtr(int value){
		this.value = value;
		this.type = 3;
	}
	public ByrefPtr(long value){
		this.value = value;
		this.type = 4;
	}
	public ByrefPtr(float value){
		this.value = value;
		this.type = 5;
	}
	public ByrefPtr(double value){
		this.value = value;
		this.type = 6;
	}
	public ByrefPtr(boolean value){
		// true is stored as 1 and false as 0.
		this.value = (value==true)?1:0;
		this.type = 6;
	}
	
	public ByrefPtr(String str){
		this.obj = str;
		type = 8;
	}
	public ByrefPtr(Object obj)
    {
        this.obj = obj;
        if(obj instanceof IntPtr)
            type = 7;
        else
            type = 9;        
    }
}
