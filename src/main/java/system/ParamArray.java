/*
 * Value type whose nine int fields every constructor sets to zero (the argument-list constructor
 * ignores its argument), where GetArg returns null, GetCount returns 0, and Equals and GetHashCode
 * always throw NotSupportedException.
 */
package system;

public final class ParamArray extends ValueType{
	
	 // Fields
	 public int i1;
	 public int i2;
	 public int i3;
	 public int i4;
	 public int i5;
	 public int i6;
	 public int i7;
	 public int i8;
	 public int i9;
	 
	 
	 static final public String AN_iNET="mscorlib";
public ParamArray()
{
	i1 = 0;
	i2 = 0;
	i3 = 0;
	i4 = 0;
	i5 = 0;
	i6 = 0;
	i7 = 0;
	i8 = 0;
	i9 = 0;
}

public ParamArray(RuntimeArgumentHandle arglist)
{
	i1 = 0;
	i2 = 0;
	i3 = 0;
	i4 = 0;
	i5 = 0;
	i6 = 0;
	i7 = 0;
	i8 = 0;
	i9 = 0;
	
}

public boolean Equals(Object o) throws NotSupportedException
{
	throw new NotSupportedException();
}

public TypedReference GetArg(int index) 
{
	return null;
}

public int GetCount() 
{
	return 0;
}
public int GetHashCode() throws NotSupportedException
{
	throw new NotSupportedException();
}
 
}
