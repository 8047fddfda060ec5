/*
 * Wraps a Java array, which may be primitive or a reference array and may nest for several
 * dimensions, and gives it .NET-style array operations both as instance methods and as static
 * methods that accept either a wrapper or a raw Java array. Static entry points typically unwrap a
 * wrapper to its value field and subtract its lower bounds (m_lows) from caller indices. They then
 * validate the arguments and hand off to an Internal* helper that branches on reference arrays
 * versus each primitive array class. Primitive elements are boxed into the package's box classes
 * (BYte, Int32, ...) on read and unboxed or widened on write. Multi-dimensional arrays are nested
 * Java arrays walked in row-major order: a linear position is decomposed with ConvertIndex and
 * then advanced one element at a time with Canonicalize carrying. Primitive and box classes are
 * cached in static fields that loadClass fills lazily.
 */
package system;

import java.io.InputStream;
import java.lang.reflect.Array;

import system.Collections.Comparer;
import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;

import utils.ByrefPtr;

/**
 * Holds one Java array in value plus optional per-dimension lower bounds. Instance methods mostly
 * forward to the static overloads with this, so bounds subtraction and unwrapping happen in the
 * static code paths.
 */
public class array extends Objectpeer implements ICloneable
    , ICollection,  IList ,  IEnumerable {
	public static final String AN_iNET = "mscorlib";
	 
	/**真正的数组对象*/
    public Object value;
    /**缓冲的索引起始--如果所有索引都是0 则该变量为null*/
    public int[] m_lows;
    /**是否已检查过m_lows，主要用于get_Lows 加载*/
    public boolean m_lowImplicit;
   
    /**是否已初始化*/
    public boolean initialized;

    /**基本类型数组及包装类型的类缓存*/
    static Class byteArrayClass;
    /**
     * Each class cache starts null and is loaded on first use by the inline pattern (field==null ?
     * (field=loadClass(name)) : field) repeated at every comparison. Class objects are unique per
     * loader, so the == checks against arr.getClass() act as exact type tests.
     */
    static Class intArrayClass;
    static Class shortArrayClass;
    static Class longArrayClass;
    static Class floatArrayClass;
    static Class doubleArrayClass;
    static Class booleanArrayClass;
    static Class charArrayClass;
    /**
     * Box classes from this package, compared by identity against a value's class in
     * ObjectToPrimiterSimple. Only an object whose runtime class is exactly one of these is
     * unboxed, and subclasses are not matched.
     */
    static Class byteClass;
    static Class sbyteClass;
    static Class int32Class;
    static Class int16Class;
    static Class charClass;
    static Class uint32Class;
    static Class uint16Class;
    static Class int64Class;
    static Class uint64Class;
    static Class singleClass;
    static Class doubleClass;
    static Class booleanClass;
 
    /**无参构造*/
    public array ()
    {
    	// Leaves value null, so get_Length reports 0 until value is assigned. m_lowImplicit false
    	// makes the first get_Lows call examine m_lows.
    	m_lows = null;
    	m_lowImplicit=false;
    }
 
    /**根据数组构造*/
    public array (Object value)
    {
    	m_lows = null;
    	m_lowImplicit=false;
        // Unwrapping keeps value a raw Java array rather than a nested wrapper. The new wrapper
        // refers to the same Java array, so writes through either are seen by both, and the passed
        // wrapper's lower bounds are not carried over.
        if (value instanceof array)
            this.value = ((array)value).value;
        else
            this.value = value;
    }
    
    /**根据数组及索引起始构造*/
    public array (Object value, int[] lows)
    {
    	// lows is required: a null lows makes clone() throw NullPointerException, and rethrow
    	// passes it on unchanged even though the constructor declares no exceptions.
    	try{
	    	m_lows = null;
	    	m_lowImplicit=false;
	        if (value instanceof array)
	            this.value = ((array)value).value;
	        else
	            this.value = value;
	        
	        // Cloning the bounds means later changes to the caller's int[] do not shift this
	        // wrapper's indexing. All-zero bounds are kept here and dropped only later by
	        // get_Lows.
	        this.m_lows= lows.clone();
       }catch (Throwable exception) {
			throw rethrow( exception  );
       }
   }

    /**
     * A wrapped Java array's length cannot change, so the size is reported as fixed. Elements stay
     * writable, hence not read-only, and no locking is done, hence not synchronized.
     */
    public boolean get_IsFixedSize() {
		return true;
	}

    public boolean get_IsFixedSize_IList() {			 
		return get_IsFixedSize();
    }

    /**
     * The static variants ignore their argument and return the same constants as the instance
     * properties.
     */
    public static boolean get_IsFixedSize(Object arr) {			 
		return true;
    }

    public boolean get_IsReadOnly()  {
		return false;
	}

    public boolean get_IsReadOnly_IList()  {
		return get_IsReadOnly();
	}

    public static boolean get_IsReadOnly(Object obj)  {
		return false;
	}

    /**
     * Indexer access goes through the static SetValue and GetValue, so index is given in
     * lower-bound coordinates: with bounds {1}, index 1 addresses raw slot 0. Multi-dimensional
     * arrays are rejected there with ArgumentException.
     */
    public void set_Item_IList(int index ,Object value )  { 
    	SetValue(this, value, index);
	}

    public Object get_Item_IList(int index  )  {
    	return GetValue(this, index  );
	} 

    /**
     * Every operation that would change the element count throws NotSupportedException, consistent
     * with the fixed-size report above.
     */
    public void RemoveAt_IList (int index ) {
  			throw new NotSupportedException("NotSupported_FixedSizeCollection");
    }  

    public void Remove_IList  (Object item )  {
 		throw new NotSupportedException("NotSupported_FixedSizeCollection");
    }   

    public void Insert_IList (int index ,Object item  )  {
 		throw new NotSupportedException("NotSupported_FixedSizeCollection");
    }  

    public int  Add_IList  (Object item  )  {
 		throw new NotSupportedException("NotSupported_FixedSizeCollection");
    }

    /**
     * Passes the raw array, so position 0 is the first physical element whatever the lower bounds.
     * get_Length is the total element count, so every element of every dimension is cleared.
     */
    public void Clear_IList()  {			 
		Clear(value, 0, get_Length());
    }
    
	/**
	 * hashcode
	 */
	public static int GetHashCode(Object obj)  {
		return Objectpeer.getHashCode(obj);
    }

    /**
     * Searches the raw array from position 0 using the search value's equals, so lower bounds play
     * no part. A multi-dimensional value throws RankException from IndexOf instead of returning
     * false.
     */
    public boolean Contains_IList(Object item ) {
		return IndexOf(value, item, 0) >= 0;
    }

    /**
     * Unwrapping first means IndexOf sees a raw array and applies no lower-bound shift to the
     * start position 0.
     */
    public static boolean Contains_IList(Object arr,Object item ) {    	
    	if (arr instanceof array )
            arr=((array)arr).value ;
		return IndexOf(arr, item, 0) >= 0;
    }

    /**
     * Describes the array's type, not its elements: the result is the full name of the Type built
     * from the wrapped Java array's class.
     */
    public String ToString() {
    	Type t = Type.GetType(value.getClass());
		return t.get_FullName();
	}

    public static String ToString(Object obj) {
    	Type t=Objectpeer.GetType(obj);
		return t.get_FullName();
	}

    public boolean get_IsSynchronized()  {
		return false;
	}

    public boolean get_IsSynchronized_ICollection( )  {
		return get_IsSynchronized();
	}

    public static boolean get_IsSynchronized(Object obj)   {
		return false;
	}

    /**
     * Only the instance form guards against a missing array, returning 0 in that case.
     */
    public int get_Length() {
		//如果没有数组，返回0
		if(value==null) return 0;
		return GetLengthNative(value);
	}

    public static int get_Length(Object obj) {
		return GetLengthNative(obj);
	}
	
	/**根据对象来获取数组的长度
	 * 
	 * @param obj
	 * @return
	 */
	protected static int GetLengthNative(Object obj) {
		// Computes the total element count as the product of each dimension's length. Each deeper
		// dimension is measured on the first sub-array only: for new int[2][3] it multiplies 2 by
		// the length of element 0, giving 6. Other sub-arrays are not inspected, so a jagged array
		// is measured by its first row.
		int length,length2,total,length3;
		Class com;
		 
		if(obj instanceof array)
			obj=((array)obj).value;
		
		//无论多少维度直接reflect 算出总维度
		length=Array.getLength(obj);
		length2=length;
		// An empty outer dimension returns 0 at once, before Array.get(obj,0) is tried on an empty
		// array.
		if(length==0) return 0;
		
		com=obj.getClass().getComponentType();
		
		//相乘
		total=length2;
		while(com.isArray()) {
			obj=Array.get(obj,0);
			
			// A missing first sub-array, as in new int[2][], stops the walk and returns the
			// product so far, here 2.
			if(obj == null)	return total;
			
			length3=Array.getLength(obj);
			// Any empty dimension makes the whole array empty: new int[3][0] gives 0, not 3.
			if(length3==0) return 0;
			total*=length3;
			
			com=com.getComponentType();
		}
		 
		return total;		
	}
	
	/**
	 * Returns the Java component type one level down. For a two-dimensional array the result
	 * describes the inner array class, not the element type, and anything that is not a Java array
	 * is rejected.
	 */
	public static Type GetComponetType(Object obj) {		
		if(obj instanceof array)
			obj=((array)obj).value;
		
		if(obj.getClass().isArray() == false){
    		throw new ArgumentException("The Object must be a Array.");
    	}
		
		Class cla=obj.getClass().getComponentType();
		return Type.GetType(cla);
	}
 
    /**
     * Calling get_Lows rather than reading m_lows directly matters, because it first discards
     * all-zero bounds. A non-null result therefore means bounds were supplied, and their count is
     * the declared rank.
     */
    public int get_Rank() {
    	
    	//有显式的索引起始时，以其长度为维数
    	if(get_Lows() != null){
    		return m_lows.length;
    	}
    	
		return get_Rank(value);
	}

    /**
     * Counts the nesting of array component types: int[] gives 1 and int[][] gives 2. A non-array
     * object has no component type and yields 0.
     */
    public static int get_Rank(Object obj) {
		int length; 
		Class com;
		 
		if(obj instanceof array)
			obj=((array)obj).value;
		
		length=1;
		
		com=obj.getClass().getComponentType();
		if(com==null){
			return 0;
		}
		
		while( com.isArray()){
			length++;
			com=com.getComponentType();
		}
		 
		return length;
	}

    /**
     * The lock object is the underlying Java array, so code locking on a wrapper's SyncRoot and
     * code locking on the raw array share one monitor.
     */
    public Object get_SyncRoot() {	  
		return value;
	}
	 
    public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}

    public static Object get_SyncRoot(Object obj)  {
    	if(obj instanceof array)
			return ((array)obj).value;
		return obj;
	}

    /**
     * Counts all elements across every dimension, for example 6 for a 2 by 3 array, not the length
     * of the first dimension.
     */
    public int get_Count_ICollection() {
		return get_Length();
	}
    
    public int[] get_Lows(){
    	// Normalizes once. The first call scans the stored bounds and replaces an all-zero set
    	// with null, then m_lowImplicit records that the scan is done. With {0,0} the loop runs
    	// off the end and m_lows becomes null; with {0,2} it stops at position 1 and the bounds
    	// are kept. Callers test get_Lows() != null to mean a nonzero bound exists, and then read
    	// m_lows directly.
    	if(m_lowImplicit == false){
    		if(m_lows != null){
    			int len = m_lows.length;
    			
    			int i=0; 
    			//判断每一位是否都是0
    			while(i<len && m_lows[i]==0) i++;
    			
    			//如果没有实际有效的lows，恢复null
    			if(i == len) m_lows = null;
    			
    		}
    		// Set even when m_lows was already null, so later calls return at once. A value
    		// assigned to m_lows after this point is not re-examined.
    		m_lowImplicit = true;
    	}
    	return m_lows;
    }

    /** 搜索指定对象，并返回其索引 以零开始 */
    public static int BinarySearch( Object arr,Object value) {
		// Searches the whole one-dimensional array with Comparer.Default. The range comes from the
		// raw array, so lower bounds do not enter, and a match or complemented insertion point is
		// a zero-based raw position.
		if(arr instanceof array)
			arr=((array)arr).value;
		
		if(arr == null) {
			throw new ArgumentNullException();
		}
		// Rejects nested arrays. A primitive array's component type is a primitive class, not an
		// array, so it passes.
		if(arr.getClass().getComponentType().isArray()){
			throw new RankException("Only single dimension arrays are supported here.");
		}

		return InnerBinarySearch(arr, 0, Array.getLength(arr), value, null);
    }
    
    /**搜索列表中的指定元素并返回整个一维列表中元素的索引 以零开始 */
    public static int BinarySearch( Object arr,Object value,IComparer comparer ) {
		// Same as the two-argument form but with the caller's comparer; a null comparer falls back
		// to Comparer.Default inside InnerBinarySearch.
		if(arr instanceof array)
			arr=((array)arr).value;
		
		if(arr == null) {
			throw new ArgumentNullException();
		}
		if(arr.getClass().getComponentType().isArray()){
			throw new RankException("Only single dimension arrays are supported here.");
		}

		return InnerBinarySearch(arr, 0, Array.getLength(arr), value, comparer);
    }

    /**
     * 搜索一维列表中指定范围的元素
     */
    public static int BinarySearch( Object arr,int index, int length,Object value) {    			 
		return BinarySearch(arr, index, length, value, null);
    }

    /**
     * 搜索一维列表中指定范围的元素
     */
    public static int BinarySearch(Object arr,int index,int length,Object value,IComparer comparer ) {
		// Only the first lower bound shifts index. With bounds {5}, index 7 and length 3 search
		// raw positions 2 to 4, and the check below requires 2 + 3 to be at most the raw length.
		// The returned index is raw and is not shifted back.
		if(arr instanceof array){
			array a = (array)arr;
			if(a.get_Lows() != null){
				index -= a.m_lows[0];
			}
			arr = a.value;
		}
					
		if (arr == null) { throw new ArgumentNullException("arr");}
		if(arr.getClass().getComponentType().isArray()){
			throw new RankException("Only single dimension arrays are supported here.");
		}		
			
		if(index < 0  ||  length < 0 ){
		   throw new ArgumentOutOfRangeException("index or length","Non-negative number required.");
        }			
			
		// index + length may equal the length, so a range ending at the last element, such as
		// index 2 and length 3 over 5 elements, is accepted.
		if(index + length > Array.getLength(arr)){
			String message = "Offset and length were out of bounds for the array or count is greater".concat("number of elements from index to the end of the source collection. "); 
			throw new ArgumentException( message);
		}
			
		return InnerBinarySearch(arr, index, length, value, comparer);
	}
    
    /**
     * 搜索一维列表中的指定值
     */
    protected static int InnerBinarySearch(Object arr,int index,int length,Object value,IComparer comparer ) {
		// With the default comparer a fast attempt runs first. If that attempt reports failure
		// because a comparison threw, the same search is repeated in the loops below, where a
		// throwing comparer becomes InvalidOperationException.
		if (comparer == null ) {
			comparer = Comparer.Default;
		}	    
 
		//默认比较器时先尝试快速查找
		if(comparer==Comparer.Default){
			 
			// result.value receives the answer only when TrySZBinarySearch returns nonzero.
			ByrefPtr result = new ByrefPtr (0);
			if(TrySZBinarySearch(arr, index, length, value, result)!=0){
				return (int)result.value;
			}
		}
			 
		// low and high are the inclusive bounds of the part not yet excluded. When they cross, low
		// is where value would be inserted to keep the order, and ~low is returned so the result
		// is negative. For {1,3,5} searching 4: current 1 gives 3 < 4, so low becomes 2; current 2
		// gives 5 > 4, so high becomes 1. The loop ends and returns ~2, which is -3, and ~(-3)
		// recovers 2.
		int high = (index + length) - 1;
		int low = index;

		// Reference arrays are indexed directly. Primitive arrays take the second loop, where each
		// probe goes through GetValue and compares a freshly created box.
		if (arr instanceof  Object[]){
			Object[] o = (Object[])arr;
			
			try{
				while(low <= high) {
					// The midpoint is the sum shifted right one bit, the floor of the average for
					// non-negative bounds.
					int current = (low + high) >> 1;
					int result = comparer.Compare_IComparer(o[current], value);
					if (result == 0) {
						return current;
					}
					if (result > 0) {
						high = current - 1;
					} else {
						low = current + 1;
					}
				}
			 
		    } catch(Exception theEx){
		    	throw new InvalidOperationException("Specified IComparer threw an exception.");
	        }
            
            //表示value没有找到，并且移动到了value应该出现的位置
            return ~low;
		}			
		 
		try{
			 while(low <= high) {
				 int current = (low + high) >> 1;
				 int result = comparer.Compare_IComparer(GetValue(arr, current), value);
				 if (result == 0) {
					 return current;
				 }
				 if (result > 0) {
					 high = current - 1;
				 } else {
					 low = current + 1;
				 }
			 }
		} catch(Exception theEx){
		    throw new InvalidOperationException("Specified IComparer threw an exception.");
	    }
	    return ~low;
	}
    
    /**
     * 用默认比较器查找，成功返回1并把结果放入result，比较出现异常返回0
     */
    protected static int TrySZBinarySearch(Object arr,int index,int length,Object value,ByrefPtr  result ) {
    	
		// Mirrors the general search but calls Comparer.Compare, and reports failure by returning
		// 0 instead of throwing, which leaves result untouched. On success it returns 1, with
		// result holding either the match index or the complemented insertion point.
		Comparer comparer = Comparer.Default;
		int high =  (index + length) - 1;
		int low = index;
		
		if(arr instanceof Object[]){
			Object[] o = (Object[])arr;
			
			try{
			
			while(low <= high) {
				int current = (low + high) >> 1;
				int curResult = comparer.Compare(o[current], value);
				if (curResult == 0) {                    
					result.value = current;
					return 1;
				} else if (curResult > 0) {
					high = current - 1;
				} else {
					low = current + 1;
				}
			}
			
		    } catch(Exception theEx){
		    	return 0;
	        }
            // Not found: stores the complemented insertion point, exactly as InnerBinarySearch
            // does, so callers get the same answer from either path.
            result.value = ~low;
            return 1;
		}
			
		try{
		    while(low <= high) {
			    int current = (low + high) >> 1;
			    int curResult = comparer.Compare(GetValue(arr, current), value);
			    if (curResult == 0) {
				    result.value = current;
				    return 1;
				    } else if (curResult > 0) {
					    high = current - 1;
					    } else {
						    low = current + 1;
					    }
			      }
			} catch(Exception theEx){
			    return 0;
		    }
		    result.value= ~low;
		    return 1;
		
	}

	/**
	 * Subtracts only the first lower bound, then treats index and length as positions in row-major
	 * order over all elements, so a range may run across rows. On a 2 by 3 array, index 1 and
	 * length 4 clear (0,1), (0,2), (1,0) and (1,1).
	 */
	public static void Clear(Object arr,int index,int length )
     {
		if(arr instanceof array)
		{
			array a = (array)arr;
			if(a.get_Lows() != null){
				index -= a.m_lows[0];
			}
			arr = a.value;
		}
			
		if(arr == null) {
			throw new ArgumentNullException("arr");
		}
			
		// The limit is the total element count from get_Length, not the first dimension's length.
		if(index < 0 || length < 0 || (index + length) > get_Length(arr)){
			throw new IndexOutOfRangeException("Exception of type System.IndexOutOfRangeException was thrown.");
		}
			
		InternalClear(arr, index, length);
    }
    
    /**
     * 将数组内的元素设为null 注意 null与空是不一样的 
     */
    protected static void InternalClear(Object arr,int index,int length ) {
        // Clears through SetValue with null. Object slots therefore become null, value-type slots
        // new instances of their current classes, and primitive slots 0 or false.
        int rank = get_Rank(arr);
        // Rank 1: each raw position is cleared through SetValue with null, and no index conversion
        // is needed.
        if (rank == 1){
			for (int i= index; i< index + length; i++) {
				SetValue(arr, null, i);
	        } 
			return;
		}
		 
		//多维数组
		 
		int[] lens = new int[rank];
		
		//java 多维数组的最后一维才是实数组
		Object tempArr = arr;
		// Measures each dimension on the first sub-array at each level. An empty level stops the
		// walk, and any later lengths stay 0.
		for (int i= 0; i< rank; i++) {
			lens[i] = Array.getLength(tempArr);
			if(lens[i]==0) break;
			tempArr = Array.get(tempArr,0);			
	    }
			 
        int[] indices = new int[rank];
        // From here rank is the index of the last dimension, the one that varies fastest.
        rank--;
		for (int i = index; i < index + length; i++) {
			if (i == index){
				// Only the first position is decomposed from its linear number. Later positions
				// add one to the last index and carry with Canonicalize when it reaches its
				// length. ConvertIndex relies on indices being zero on entry, which the fresh
				// array guarantees. On a 2 by 3 array starting at 2 this gives (0,2); the next
				// step makes (0,3), which carries to (1,0).
				ConvertIndex(i, indices, rank, lens);
            } else {
				indices[rank] += 1;
                if (indices[rank] == lens[rank]) {
					Canonicalize(indices, lens, rank);
                }
            }
            // The int[] overload of SetValue walks the nested arrays down to the leaf and clears
            // that one slot.
            SetValue(arr, null, indices);
		}
    }
    
    /**
     * 从 ICloneable 继承。
     */
    public Object Clone(){		    
	    // Delegates to MemberwiseClone inherited from Objectpeer; the static Clone(Object) is the
	    // form that copies array contents.
	    return  super.MemberwiseClone();
    }
    
    /**
     * clone
     */
    public Object Clone_ICloneable() {			 
		return Clone();
    } 

    /**
     * For a Java array, makes a new array of the same class and length and copies one level with
     * System.arraycopy, so nested sub-arrays and reference elements are shared, not duplicated. A
     * wrapper is handled by cloning its value, so the result is a raw Java array without lower
     * bounds. Any other object goes to Objectpeer.MemberwiseClone.
     */
    public static Object Clone(Object arr) { 
		if(arr.getClass().isArray()){
			int end = Array.getLength(arr);
			Object o = null;
			
			// Object[] covers every reference array, multi-dimensional ones included, since an
			// int[][] is an Object[] of int[] rows. newInstance keeps the exact component type.
			if(arr instanceof Object[] ){
				o= java.lang.reflect.Array.newInstance(arr.getClass().getComponentType(), end);
			} else{
				// Primitive arrays are matched against each cached primitive array class in turn
				// and allocated directly with the same length.
				Class cls = arr.getClass();
				if(cls == (byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					   : byteArrayClass)) 	o = new byte[end]; 
				else if(cls == (intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass)) 	o = new int[end]; 
				else if(cls == (shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass)) 	o = new short[end]; 
				else if(cls == (longArrayClass==null ? (longArrayClass=loadClass("[J"))
					  : longArrayClass)) 	o = new long[end]; 
				else if(cls == (floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
					  : floatArrayClass)) 	o = new float[end]; 
				else if(cls == (doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
					  : doubleArrayClass)) 	o = new double[end]; 
				else if(cls == (booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
					  : booleanArrayClass)) 	o = new boolean[end]; 
				else if(cls == (charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass)) 	o = new char[end]; 
				else  throw new ArgumentException();
			}
			
			System.arraycopy(arr,0,o,0,Array.getLength(arr));
			return o;
		}
		// Reached only when arr is not itself a Java array; a wrapper is then unwrapped and cloned
		// through the branch above.
		if(arr instanceof array){
			return Clone(((array)arr).value);
		}
		return Objectpeer.MemberwiseClone(arr);
    }

    /**
     * Copies the whole wrapped array into arr starting at index. When arr is a wrapper, index is
     * in arr's lower-bound coordinates.
     */
    public void CopyTo(array arr, int index) {
		CopyTo(value, arr, index );
	}

    public void CopyTo_ICollection(array arr, int index) {
		CopyTo(arr, index );
	}

    public void CopyTo(Object arr,int index ) {
		CopyTo(value, arr, index);
	}

    /**
     * Copies every element of the source into arr from index. Only the destination's first lower
     * bound is subtracted, and the source is copied from raw position 0. Both arrays must be
     * one-dimensional, and a destination that is too short surfaces from OneWordCopy as
     * ArgumentException. The parameter named array shadows the class name as a variable, while
     * instanceof array still names the type.
     */
    public static void CopyTo(Object array,Object arr,int index ) {

		if(array instanceof array) {
			array = ((array)array).value;
		}
		if(arr instanceof array) {
			array a = (array)arr;
			if(a.get_Lows() != null) {
				index -= a.m_lows[0];
			}
			arr = a.value;
		}
        if (arr == null) {
            throw new ArgumentNullException("dest", "Array cannot be null.");
        }

        // The destination rank is checked before the source rank, so when both are wrong the
        // destination's ArgumentException is the one thrown.
        if (get_Rank(arr) != 1) {
            throw new ArgumentException("Only single dimensional arrays are supported for the requested action.");
        }

        if (get_Rank(array) != 1) {
        	throw new RankException( "The specified arrays must have the same number of dimensions."); 
        }        

        //
        // Make sure we're not copying outside the lower bounds
        //
        if (index < 0) {
            throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");
        }

        OneWordCopy(array, 0, arr, index, Array.getLength(array));
    }
    
    /**
     * 能拷贝以下类型 相同类型，基本类型至所有比自身大的基本类型，对象至基本类型，基本类型至对象 
     */
    private static void OneWordCopy(Object arr,int index,Object arr2,int index2 ,int length) {
		// Chooses among four strategies by whether each side is a reference array. Reference to
		// reference uses System.arraycopy, reference to primitive unboxes, primitive to reference
		// boxes, and primitive to primitive widens. Java index failures from any branch become
		// ArgumentException.
		try{
		
			if(arr instanceof  Object[]){			 
				if(arr2 instanceof  Object[]){
					Class type1=arr.getClass(),type2=arr2.getClass();
					
					// Assignability is accepted in either direction, so copying Object[] into
					// String[] passes here and arraycopy then checks each element. A non-String
					// element raises ArrayStoreException, which is reported as
					// InvalidCastException. Unrelated classes such as String[] and Integer[] fail
					// here before anything is copied.
					if (type1.isAssignableFrom(type2) !=true  && type2.isAssignableFrom(type1)!=true ) {
						throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
					}
					try{
					System.arraycopy(arr,index,arr2,index2,length);
					} catch(ArrayStoreException a){
						throw new InvalidCastException("At least one element in the source array could not be cast down to the destination array type.");
					}
				}
                else{
					ObjectArrayToPrimiter((Object[])arr,index,arr2,index2,length);
				}
			}else  if(arr2 instanceof Object[]){
				PrimiterToObjectArray(arr,index,(Object[])arr2,index2,length);
			}else{
				PrimiterToPrimiter(arr,index,arr2,index2,length);
			} 
			
			 
		} catch(ArrayStoreException e) {
			throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
		} catch(IndexOutOfBoundsException e) {
			throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
		}
	}
    
    /**
     * 从对象数组拷贝到基本类型
     * @param arr
     * @param index
     * @param arr2
     * @param index2
     * @param length
     */
    private static void ObjectArrayToPrimiter(Object[] arr,int index,Object arr2,int index2,int length) {
		// index4 is the exclusive end of the source range. The destination type picks the box
		// class each element is cast to, and only that exact box is accepted: an Int16 element
		// copied into int[] fails the cast and is reported as InvalidCastException.
		Class type=arr2.getClass();int index4=length+index;
		  
		try{
			
    	if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
 			   : byteArrayClass)) 	{
    		byte[] subs=(byte[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++){subs[j]=((BYte)arr[i]).value;			
    		}
		} else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
			  : intArrayClass))	{    		
    		int[] subs=(int[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((Int32)arr[i]).value;			
		}
		else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
			  : shortArrayClass))	     		
		{   
    		short[] subs=(short[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((Int16)arr[i]).value;
    		
		}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
			  : longArrayClass))	
		{  
			long[] subs=(long[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((Int64)arr[i]).value;
		}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
			  : floatArrayClass))	{ 
			float[] subs=(float[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((Single)arr[i]).value;
    	}else if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
			  : doubleArrayClass))	{ 
			double[] subs=(double[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((DOuble)arr[i]).value;
    	}else if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
			  : booleanArrayClass))	{ 
			boolean[] subs=(boolean[])arr2;
    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((BOolean)arr[i]).value;
    	}
		else {
				// Any destination not matched above is treated as char[].
				char[] subs=(char[])arr2;
	    		for(int i=index,j=index2;i<index4;i++,j++)subs[j]=((Char)arr[i]).value;
		}
	
		} catch(ClassCastException e) {
			// A null source element fails with NullPointerException while unboxing, and is
			// reported as ArrayTypeMismatchException rather than InvalidCastException.
			throw new InvalidCastException("At least one element in the source array could not be cast down to the destination array type.");
		} catch(NullPointerException e) {
			throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
		}
	}
    
    /**
     * 将基本类型拷贝到对象数组 以对应的包装类型装箱
     * @param arr
     * @param index
     * @param arr2
     * @param index2
     * @param length
     */
    private static void PrimiterToObjectArray(Object arr,int index,Object[] arr2,int index2,int length) {
		// Boxes each primitive into the package's matching box class. If arr2's element type
		// cannot hold that box, the store throws ArrayStoreException, which OneWordCopy turns into
		// ArrayTypeMismatchException. Any source not matched by the tests is treated as char[].
		Class type=arr.getClass();int index4=index+length;
		
		if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass)){
			byte[] subArray=(byte[])arr;
			for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new BYte(subArray[i]);
		}else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
				  : intArrayClass))	{  
			int[] subArray=(int[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new Int32(subArray[i]);
		}else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass))	{  
			short[] subArray=(short[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new Int16(subArray[i]);
		}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass))	{   
			long[] subArray=(long[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new Int64(subArray[i]);
		}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass))	{  
			float[] subArray=(float[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new Single(subArray[i]);
    	}else if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
				  : doubleArrayClass))	{  
			double[] subArray=(double[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new DOuble(subArray[i]);
    	}else if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
				  : booleanArrayClass))	{  
			boolean[] subArray=(boolean[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new BOolean(subArray[i]);
    	}
		else{  
			char[] subArray=(char[])arr;
    		for(int i=index,j=index2;i<index4;i++,j++)	arr2[j]=new Char(subArray[i]);
		}
	}
    
    /**
     * 从基本类型拷贝到基本类型
     * @param arr
     * @param index
     * @param arr2
     * @param index2
     * @param length
     */
    private static void PrimiterToPrimiter(Object arr,int index,Object arr2,int index2,int length) {
			
			// The outer test picks the destination type and the inner test the source type, and
			// only these pairs are allowed besides same-type copies: int from byte, short or char;
			// short from byte; long from int, short, byte or char; float from int, byte, long,
			// short or char; double from float, int, byte, long, short or char; char from byte.
			// Any other pair reaches the throw at the end.
			Class  type=arr.getClass(),type2=arr2.getClass();
			int index4=index+length;
			
			if(type2==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass)){
				if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr,subArray2=(byte[])arr2;
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}
    		} else if(type2==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass)){
    			int[] subArray2=(int[])arr2;
				if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
						  : intArrayClass))
				{
					int[] subArray=(int[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;  
		    		// Java byte is signed, so a byte of -1 copies into int[] as -1, not 255.
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(int)subArray[i];
		    		return;
				}
				else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))
				{
					short[] subArray=(short[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(int)subArray[i];
		    		return;
				}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
						  : charArrayClass))
				{
					char[] subArray=(char[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(int)subArray[i];
		    		return;
				}
    		} else if(type2==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass)){
				if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))
				{
					short[] subArray=(short[])arr,subArray2=(short[])arr2;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;
		    		short[] subArray2=(short[])arr2;
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(short)subArray[i];
		    		return;
				}
    		} else  if(type2==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
					  : longArrayClass)){
    			long[] subArray2=(long[])arr2;
				if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
						  : longArrayClass))
				{
					long[] subArray=(long[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
						  : intArrayClass))
				{
					int[] subArray=(int[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(long)subArray[i];
		    		return;
				}else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))
				{
					short[] subArray=(short[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(long)subArray[i];
		    		return;
				}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(long)subArray[i];
		    		return;
				}
				else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
						  : charArrayClass))
				{
					char[] subArray=(char[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(long)subArray[i];
		    		return;
				}
    		} else if(type2==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
					  : floatArrayClass)){
    			float[] subArray2=(float[])arr2;
				if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
						  : floatArrayClass))
				{
					float[] subArray=(float[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}
				else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
						  : intArrayClass))
				{
					int[] subArray=(int[])arr;  
		    		// Widening to float can round: an int 16777217 becomes 16777216.0f, because
		    		// float keeps 24 significant bits.
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(float)subArray[i];
		    		return;
				}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(float)subArray[i];
		    		return;
				}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
						  : longArrayClass))
				{
					long[] subArray=(long[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(float)subArray[i];
		    		return;
				}
				else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))
				{
					short[] subArray=(short[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(float)subArray[i];
		    		return;
				}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
						  : charArrayClass))
				{
					char[] subArray=(char[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(float)subArray[i];
		    		return;
				}
    		}else if(type2==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
					  : doubleArrayClass)){
    			double[] subArray2=(double[])arr2;
				if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
						  : doubleArrayClass))
				{
					double[] subArray=(double[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
						  : floatArrayClass))
				{
					float[] subArray=(float[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}
				else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
						  : intArrayClass))
				{
					int[] subArray=(int[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}
				else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
						  : longArrayClass))
				{
					long[] subArray=(long[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}
				else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))
				{
					short[] subArray=(short[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
						  : charArrayClass))
				{
					char[] subArray=(char[])arr;  
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(double)subArray[i];
		    		return;
				}
    		}
    		else if(type2==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
					  : booleanArrayClass)){
				if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
						  : booleanArrayClass))
				{
					boolean[] subArray=(boolean[])arr,subArray2=(boolean[])arr2;
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				} 
    		}
			else
			{
				char[] subArray2=(char[])arr2;
				if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
						  : charArrayClass))
				{
					char[] subArray=(char[])arr;
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=subArray[i];
		    		return;
				} else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						  : byteArrayClass))
				{
					byte[] subArray=(byte[])arr;
		    		// The explicit cast sign-extends before narrowing, so byte -1 becomes char
		    		// 65535.
		    		for(int i=index,j=index2;i<index4;i++,j++)		subArray2[j]=(char)subArray[i];
		    		return;
				}
				
			}
			
			// Every allowed pair returns inside an inner branch, so arriving here means the source
			// is not a permitted widening for the destination, such as int[] into short[].
			throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
			
		}

    /**
     * The third argument is the number of elements copied from raw position 0 of the source to raw
     * position 0 of the destination. Both arrays are unwrapped here, so the five-argument Copy
     * sees raw arrays and applies no lower bounds.
     */
    public static void Copy(Object array,Object arr2,int index ) {
	 
		if(arr2 instanceof array) {
			arr2=((array)arr2).value;
		}
		if(array instanceof array) {
			array=((array)array).value;
		}
			
		Copy(array, 0, arr2, 0, index);
    }

    /**
     * Each side's index is shifted by its own first lower bound. For multi-dimensional arrays both
     * indices and the length count elements in row-major order. Upper limits are not checked here;
     * overruns surface during the copy as ArgumentException.
     */
    public static void Copy(Object arr,int index,Object arr2,int index2,int length ) {		
		if(arr instanceof array) {
			array a = (array)arr;
			
			if(a.get_Lows() != null){
				index -= a.m_lows[0];
			}
			arr = a.value;
		}
		if(arr2 instanceof array) {
			array a = (array)arr2;
			
			if(a.get_Lows() != null){
				index2 -= a.m_lows[0];
			}
			arr2 = a.value;
		}
			
		// The null checks come after unwrapping, so a wrapper with no array is caught here as well
		// as a raw null.
		if(arr == null){
			throw new ArgumentNullException("src", "Array cannot be null.");
		}
			
		if(arr2 == null){
			throw new ArgumentNullException("dest", "Array cannot be null.");
		}
			
		if(length < 0){
			throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
		}
			
		if(index < 0){
			throw new ArgumentOutOfRangeException("srcIndex", "Number was less than the array's lower bound in the first dimension.");
		}
			
		if(index2 < 0){			
			throw new ArgumentOutOfRangeException("dstIndex", "Number was less than the array's lower bound in the first dimension.");			
		}
			
		InternalCopy(arr, index, arr2, index2, length);
    }
    
    /**
     *  拷贝方法  多维数组按单维索引逐个元素拷贝
     * @param arr 要拷贝的数据
     * @param index  数据的索引
     * @param arr2 目标数据
     * @param index2 目标数据的索引
     * @param length 数据长度
     */
    protected static void InternalCopy(Object arr,int index,Object arr2,int index2,int length) { 
        
        // Ranks must be equal but shapes need not be, because multi-dimensional copies map linear
        // positions: a 2 by 3 source can fill a 3 by 2 destination element by element.
        int rank = get_Rank(arr);
        if (rank != get_Rank(arr2))
        {
            throw new RankException ("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
        }
         
         //同一数组，直接拷贝
        if (arr == arr2)
        {
        	// System.arraycopy acts as if through a temporary copy when source and destination are
        	// the same array, so in an int[] an overlapping range such as positions 0 to 2 copied
        	// to 1 to 3 shifts without overwriting unread values.
        	System.arraycopy(arr,index,arr2,index2,length);
        	return;
        }
        
        // Rank 1 copies the range in one call, with widening and boxing handled by OneWordCopy.
        if( rank==1){
        	OneWordCopy(arr, index, arr2, index2, length);
        	return;
        }
 
        // Rank 2 or more copies element by element, keeping a separate index vector for each
        // array; the rank is passed as indexLength.
        MultiWordCopy(arr, index, arr2, index2, length, rank);
     
    }
    
    /**
     * 将线性索引 转换为各维的索引
     * @param index 索引
     * @param indices 用来存放各维的索引
     * @param lastIndex 最后一个索引
     * @param lens 各维的长度 如二维数据是row方向有多少数据，col方向有多少数据
     */
  private  static void ConvertIndex(int index,int[] indices,int lastIndex,int[] lens)
	{
		// Decomposes a linear row-major index into per-dimension indices, last dimension first, as
		// a mixed-radix number. With lens {2,3,4} and index 17: 17 % 4 = 1 leaves 4; 4 % 3 = 1
		// leaves 1; 1 % 2 = 1, giving (1,1,1), and 1*12 + 1*4 + 1 = 17. The loop stops once the
		// remainder is 0 and leaves the leading entries as they were, so callers pass a zeroed
		// array.
		int i = lastIndex;
		while(i >= 0 && index != 0){
			indices[i] = index % lens[i];
			index /= lens[i];
			i--;
		}	
	}
     
    /**
     * 将累加到 最后一位的进位向前处理
     * @param indices
     * @param lens
     * @param lastIndex
     */
    private  static void Canonicalize(int[] indices,int[] lens,int lastIndex){
		
		// Carries an overflowed last index into earlier dimensions. With lens {2,3,4}, (0,2,4)
		// becomes (0,3,0), and the middle overflow then makes (1,0,0). The first dimension is not
		// wrapped, so stepping past the final element leaves it equal to its length.
		while(lastIndex > 0){
			indices[lastIndex] = 0;
			indices[--lastIndex]++;//前一位进位加1 
			if(indices[lastIndex] != lens[lastIndex]){
				break;
			}
		}
	}
	
    
    /**
     * 多维数组按索引逐个拷贝 ，维数必须大于1
     * @param arr
     * @param index  
     * @param arr2
     * @param index2
     * @param length
     * @param indexLength
     */
	private static void MultiWordCopy(Object arr,int index,Object arr2,int index2,int length,int indexLength) {
    
    // Keeps one index vector per array and advances both by one element per step, each against its
    // own shape. Source and destination may therefore differ in shape as long as the linear ranges
    // fit.
    try{    
		int[] lens1=new int[indexLength],lens2=new int[indexLength];
		
		Object tempArr=arr,tempArr2=arr2;
		// Dimension lengths are measured on the first sub-array at each level of each array; an
		// empty level stops the measuring.
		for (int i= 0; i< indexLength; i++) {
			lens1[i] = Array.getLength(tempArr);lens2[i] = Array.getLength(tempArr2);
			if(lens1[i]==0||lens2[i]==0) break;
			tempArr = Array.get(tempArr,0);tempArr2 = Array.get(tempArr2,0);
		} 
		
        int[] indices1=new int[indexLength],indices2=new int[indexLength];
        // indexLength now names the last dimension and is passed on in that sense.
        indexLength--;
        
        // i and j advance together over source and destination linear positions, and only the
        // first iteration decomposes the start positions.
        for (int i= index, j=index2; i<index+length;i++,j++) {
			if (i == index){
			    ConvertIndex(index,indices1,indexLength,lens1);
	        } else {				
				indices1[indexLength] += 1;
	            if (indices1[indexLength] == lens1[indexLength]) {
					Canonicalize(indices1,lens1, indexLength);
	            }
	        }
	    
	        if(j == index2){
				ConvertIndex(index2,indices2,indexLength,lens2);
	        } else {
				
				indices2[indexLength] += 1;
	            if (indices2[indexLength] == lens2[indexLength]) {
					Canonicalize(indices2,lens2, indexLength);
	            }
	            
	        }
		// Copies one element. A position beyond a dimension raises IndexOutOfBoundsException,
		// reported below as ArgumentException.
		OneElementCopy(arr, indices1, arr2, indices2,indexLength); 
  
		}
		
    } catch(ArrayStoreException e) {
		throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
	} catch(IndexOutOfBoundsException e) {		 
		throw new ArgumentException("Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.");
	}		
    }
	
	/**
	 * Follows all indices but the last through the nested arrays, casting each level to Object[].
	 * This holds because every non-leaf level of a Java multi-dimensional array is an array of
	 * arrays. It then copies one leaf element.
	 */
	private static void OneElementCopy(Object arr,int[] indices,Object arr2,int[] indices2,int indexLength) {
		
		Object tempArr=arr,tempArr2=arr2;
		
		for (int i= 0; i< indexLength; i++) {
			tempArr = ((Object[])tempArr)[indices[i]]; 
			tempArr2 = ((Object[])tempArr2)[indices2[i]];
		}		
		// The leaf copy uses the same four-way choice as OneWordCopy: reference to reference
		// stores directly, reference to primitive unboxes, primitive to reference boxes, and
		// primitive to primitive widens.
		if(tempArr instanceof Object[]){
	
			if(tempArr2 instanceof Object[]){
				((Object[])tempArr2)[indices2[indexLength]] =((Object[])tempArr)[indices[indexLength]]; 
				return;
			}
			ObjectToPrimiter((Object[])tempArr,indices[indexLength],tempArr2,indices2[indexLength]);
			return;
	     
		} else if(tempArr2 instanceof Object[]){
			        
			PrimiterToObject(tempArr,indices[indexLength],(Object[])tempArr2,indices2[indexLength]);
			return;
		}
		 
		PrimiterToPrimiterSimple(tempArr,indices[indexLength],tempArr2,indices2[indexLength]);
		 	
	}

	/**
	 * Single-element form of ObjectArrayToPrimiter with the same exact-box rule. Here a null
	 * element is reported as InvalidCastException, the same as a wrong box class.
	 */
	private static void ObjectToPrimiter(Object[] arr,int index,Object arr2,int index2) { 
		Class type=arr2.getClass();
		try{
		if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass)) 	{   
			byte[] subs=(byte[])arr2;
			subs[index2]=((BYte)arr[index]).value;					
		} else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
				  : intArrayClass))	{   
	   		int[] subs=(int[])arr2;
	   		subs[index2]=((Int32)arr[index]).value;			
	   		}

		else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass))	     		
		{   
   		short[] subs=(short[])arr2;
   		subs[index2]=((Int16)arr[index]).value;   		
		}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass))	
		{  
			long[] subs=(long[])arr2;
			subs[index2]=((Int64)arr[index]).value;
		}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass))	{ 
			float[] subs=(float[])arr2;
			subs[index2]=((Single)arr[index]).value;
		}else if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
				  : doubleArrayClass))	{
			double[] subs=(double[])arr2; 
			subs[index2]=((DOuble)arr[index]).value;
		}else if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
		: booleanArrayClass))	{ 
			boolean[] subs=(boolean[])arr2;
            subs[index2]=((BOolean)arr[index]).value;
        }
		else {
			char[] subs=(char[])arr2;
			subs[index2]=((Char)arr[index]).value;
		}
		
		} catch(ClassCastException e) {
			throw new InvalidCastException("At least one element in the source array could not be cast down to the destination array type.");
		} catch(NullPointerException e) {
			throw new InvalidCastException("At least one element in the source array could not be cast down to the destination array type.");
		}
	}
	//	基本类型装箱后放入对象数组
	private static void PrimiterToObject(Object arr,int index,Object[] arr2,int index2) { 
		Class type=arr.getClass();
		if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass)){
			byte[] subArray=(byte[])arr;
			arr2[index2]=new BYte(subArray[index]);
		} else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
  				  : intArrayClass))	{
			int[] subArray=(int[])arr;
			arr2[index2]=new Int32(subArray[index]);
		}else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass))	{  
			short[] subArray=(short[])arr;  
			arr2[index2]=new Int16(subArray[index]);
		}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass))	{   
			long[] subArray=(long[])arr;
			arr2[index2]=new Int64(subArray[index]);
		}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass))	{  
			float[] subArray=(float[])arr; 
			arr2[index2]=new Single(subArray[index]);
    	}else if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
				  : doubleArrayClass))	{  
			double[] subArray=(double[])arr;  
			arr2[index2]=new DOuble(subArray[index]);
    	} else  if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
				  : booleanArrayClass))	{  
			boolean[] subArray=(boolean[])arr;  
    		arr2[index2]=new BOolean(subArray[index]);
    	}
		else{
			char[] subArray=(char[])arr;  
			arr2[index2]=new Char(subArray[index]);
		}
	}
	 
    /**
     * Single-element form of PrimiterToPrimiter with the same allowed pairs. Most widenings use
     * Java's implicit assignment conversions; only byte to char needs an explicit cast, which maps
     * byte -1 to char 65535.
     */
    private static void PrimiterToPrimiterSimple(Object arr,int index,Object arr2,int index2) { 
		Class  type=arr.getClass(),type2=arr2.getClass();
		
		if(type2==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass)){
			if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
				byte[] subArray=(byte[])arr,subArray2=(byte[])arr2;
	    		subArray2[index2]=subArray[index];
	    		return;
			}
			 
		}	
		else if(type2==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
				  : intArrayClass))
		{
			int[] subArray2=(int[])arr2;
			if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass))
			{
				int[] subArray=(int[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
			
				byte[] subArray=(byte[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}
			 
			else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass))
			{
			
				short[] subArray=(short[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass))
			{
				
					char[] subArray=(char[])arr;  
					subArray2[index2]=subArray[index]; 
					return;
				
			} 
		} 
		else if(type2==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass)){
			if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass))
			{
				short[] subArray=(short[])arr,subArray2=(short[])arr2;  
	    		subArray2[index2]=subArray[index];
	    		return;
			}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
				
				byte[] subArray=(byte[])arr;
	    		short[] subArray2=(short[])arr2;
	    		subArray2[index2]=(short)subArray[index];
	    		return;
			} 
		} else  if(type2==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass)){					
			if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
					  : longArrayClass))
			{
				long[] subArray=(long[])arr,subArray2=(long[])arr2;  
	    		subArray2[index2]=subArray[index];
	    		return;
			}else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass))
			{
				int[] subArray=(int[])arr;
				long[] subArray2=(long[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass))
			{
				long[] subArray2=(long[])arr2;
				short[] subArray=(short[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{				
					long[] subArray2=(long[])arr2;
					byte[] subArray=(byte[])arr;  
					subArray2[index2]=subArray[index]; 
					return;
				
			}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass))
			{
				
					long[] subArray2=(long[])arr2;
					char[] subArray=(char[])arr;  
					subArray2[index2]=subArray[index];
					return;
				
			} 
		}
		else if(type2==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass)){
				
			if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
					  : floatArrayClass))
			{
				float[] subArray=(float[])arr,subArray2=(float[])arr2;  
	    		subArray2[index2]=subArray[index];
	    		return;
			}
			else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass))
			{
				float[] subArray2=(float[])arr2;
				int[] subArray=(int[])arr;
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
				float[] subArray2=(float[])arr2;
				byte[] subArray=(byte[])arr; 
				subArray2[index2]=subArray[index]; 
				return;
			}
			else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
					  : longArrayClass))
			{
				float[] subArray2=(float[])arr2;
				long[] subArray=(long[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass))
			{
				float[] subArray2=(float[])arr2;
				short[] subArray=(short[])arr;  
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass))
			{
				
					float[] subArray2=(float[])arr2;
					char[] subArray=(char[])arr;  
					subArray2[index2]=subArray[index]; 
					return;
				
			} 
		}
		else if(type2==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
				: doubleArrayClass)){
			if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
					  : doubleArrayClass))
			{
				double[] subArray=(double[])arr,subArray2=(double[])arr2;  
	    		subArray2[index2]=subArray[index];
	    		return;
			}
			else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
					  : floatArrayClass))
			{
				float[] subArray=(float[])arr;  
				double[] subArray2=(double[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
					  : intArrayClass))
			{
				int[] subArray=(int[])arr; 
				double[] subArray2=(double[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
				byte[] subArray=(byte[])arr;
				double[] subArray2=(double[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}
			else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
					  : longArrayClass))
			{
				long[] subArray=(long[])arr;
				double[] subArray2=(double[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
					  : shortArrayClass))
			{
			
				short[] subArray=(short[])arr;
				double[] subArray2=(double[])arr2;
				subArray2[index2]=subArray[index];
				return;
			}else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass))
			{
				
					char[] subArray=(char[])arr;  
					double[] subArray2=(double[])arr2;
					subArray2[index2]=subArray[index];
					return;
					 
			}
		}
		 
		else if(type2==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
				: booleanArrayClass)){
			if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
					  : booleanArrayClass))
			{
				boolean[] subArray=(boolean[])arr,subArray2=(boolean[])arr2;
				subArray2[index2]=subArray[index];
				return;
			} 
		}
		else
		{
			char[] subArray2=(char[])arr2;
			if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
					  : charArrayClass))
			{
				char[] subArray=(char[])arr;
	    		subArray2[index2]=subArray[index];
	    		return;
			} else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
					  : byteArrayClass))
			{
				byte[] subArray=(byte[])arr;
				subArray2[index2]=(char)subArray[index];
				return;
			}
		}
		
		// Reached when the source type is not an allowed widening for the destination.
		throw new ArrayTypeMismatchException("Source array type cannot be assigned to destination array type.");
    }

    /**
     * Builds a Java array of the element type's Java class and wraps it without lower bounds. For
     * value types every slot is filled through Initialize, so elements start as instances rather
     * than null.
     */
    public static array CreateInstance( Type elementType,int length )
    {
    	if(elementType == null){
    		throw new ArgumentNullException("elementType");
    	}
    	
    	try{
			Object arr = java.lang.reflect.Array.newInstance(elementType.get_JavaClass(), length);
			array arr2 = new array( arr);		
			
			//对于值类型，必须初始化
			if(elementType.get_IsValueType())
				Initialize(arr2);
			return arr2;
    	}catch (NegativeArraySizeException e) {			
    		throw new ArgumentOutOfRangeException("Non-negative number required.");
		}catch (Exception e) {			
    		throw new ArgumentException("Arg_MustBeType", "elementType");
		}
    }

    /**
     * This overload and the remaining CreateInstance overloads do not call Initialize. Reference
     * slots, value types included, start null until Initialize runs, while primitive arrays start
     * at zero.
     */
    public static array CreateInstance( Type elementType,int length1, int length2 )
    {
    	if(elementType == null){
    		throw new ArgumentNullException("elementType");
    	}
    	
    	try{
			Object arr = java.lang.reflect.Array.newInstance(elementType.get_JavaClass(), new int[]{length1,length2} );
			return  new array( arr);		
    	}catch (NegativeArraySizeException e) {			
    		throw new ArgumentOutOfRangeException("Non-negative number required.");
		}catch (Exception e) {			
    		throw new ArgumentException("Arg_MustBeType", "elementType");
		}

    }

    public static array CreateInstance( Type elementType,int length1, int length2,int length3 )
    {
    	if(elementType == null){
    		throw new ArgumentNullException("elementType");
    	}
    	
    	try{
			Object arr = java.lang.reflect.Array.newInstance(elementType.get_JavaClass(), new int[]{length1,length2,length3} );
			return  new array( arr);		
    	}catch (NegativeArraySizeException e) {			
    		throw new ArgumentOutOfRangeException("Non-negative number required.");
		}catch (Exception e) {			
    		throw new ArgumentException("Arg_MustBeType", "elementType");
		}
    }

    public static array CreateInstance(Type elementType, int[] lengths)
    {

    	if(elementType == null){
    		throw new ArgumentNullException("elementType");
    	}
    	if(lengths == null){
    		throw new ArgumentNullException("lengths");
    	}

    	// Zero dimensions is rejected with its own message before Array.newInstance is reached.
    	if(lengths.length == 0){
    		//至少一个等级
    		throw new ArgumentException("Arg_NeedAtLeast1Rank");
    	}

    	try{
			// Array.newInstance with a dimensions array builds nested Java arrays: lengths {2,3}
			// give a 2-element array of 3-element rows.
			Object arr = java.lang.reflect.Array.newInstance(elementType.get_JavaClass(), lengths);

			return  new array( arr);

    	}catch (NegativeArraySizeException e) {			
    		throw new ArgumentOutOfRangeException("Non-negative number required.");
		}catch (Exception e) {			
    		throw new ArgumentException("Arg_MustBeType", "elementType");
		}
    }

    /**
     * Builds a zero-based Java array of the given shape and records lowerBounds in the wrapper,
     * and callers then address elements in shifted coordinates. With lengths {3} and lowerBounds
     * {1}, valid indices are 1 to 3 and GetValue(a,1) reads raw position 0. All-zero bounds are
     * dropped later by get_Lows.
     */
    public static array CreateInstance(Type elementType, int[] lengths,int[]  lowerBounds)
    {
    	if(elementType == null){
    		throw new ArgumentNullException("elementType");
    	}
    	if(lengths == null){
    		throw new ArgumentNullException("lengths");
    	}
    	if(lowerBounds == null){
    		throw new ArgumentNullException("lowerBounds");
    	}			
    	
    	int lenLength=lengths.length; String message="";
    	// Each dimension needs exactly one bound, so the two arrays must have the same count.
    	if(lenLength!=lowerBounds.length){    			    		 
    		 
    		message="Number of lengths and lowerBounds must match." ;
    		throw new ArgumentException(message);
    	}
    	if(lenLength == 0){
    		throw new ArgumentException("Arg_NeedAtLeast1Rank");
    	} 

    	try{
			Object arr = java.lang.reflect.Array.newInstance(elementType.get_JavaClass(), lengths); 
			
			return  new array( arr,lowerBounds);		

    	}catch (NegativeArraySizeException e) {
    		throw new ArgumentOutOfRangeException("Non-negative number required.");
		}catch (Exception e) {			
    		throw new ArgumentException("Arg_MustBeType", "elementType");
		} 
    }

    /**
     * Enumerates every element of every dimension in row-major order from raw position 0.
     * ArrayEnumerator works on the raw array, so lower bounds do not affect the order.
     */
    public IEnumerator GetEnumerator()    
	{ 
		return GetEnumerator(value);
	}

    public IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

    public static IEnumerator GetEnumerator( Object obj) {
		if(obj instanceof array)
    		obj=((array)obj).value;
		// get_Length gives the total element count, which becomes the enumerator's end position.
		return new ArrayEnumerator(obj, 0, get_Length(obj));
	} 
     
    public int GetLength( int index )
    {
       
    	return GetLength(this, index);
    }

    /**
     * Descends along the first sub-array at each level until it reaches dimension index, and
     * returns that level's length: for new int[2][3], index 0 gives 2 and index 1 gives 3. An
     * empty level ends the walk early and yields 0 for every deeper dimension. A dimension outside
     * 0 to rank-1 throws IndexOutOfRangeException.
     */
    public static int GetLength(Object arr,int index){

    	int rank,ii,len=0;Object tempArr;
    	
    	if(arr instanceof array)
    		arr=((array)arr).value;

    	tempArr=arr;
    	rank=get_Rank(arr) - 1;

    	if (index  >= 0 && index <= rank){
			for (ii= 0; ii <= index; ii++) {
				
				len = Array.getLength(tempArr);
				if(len==0||ii==index) break;
				tempArr = Array.get(tempArr, 0);
				
	        }
	    }
		else{
			throw new IndexOutOfRangeException("Exception of type System.IndexOutOfRangeException was thrown.");
		}			 
		 
	    return len;
    }

    /**
     * Reports the stored bound when nonzero bounds exist, otherwise 0 for any valid dimension. The
     * valid range is checked against the bounds count in the first case and against the rank in
     * the second, and anything outside it throws.
     */
    public int GetLowerBound(int index) {
  
		if (get_Lows() == null) {

			if (index >= 0 && index < get_Rank(value)) {
				return 0;
			}
		}
		else if(index >= 0 && index < m_lows.length) {
			return m_lows[index];
		}					
		throw new IndexOutOfRangeException("Array does not have that many dimensions.");
	}

    /**
     * A wrapper answers from its own bounds; a raw Java array is always zero-based.
     */
    public static int GetLowerBound(Object arr,int index )
	{
		if(arr instanceof array)
		{
			return ((array)arr).GetLowerBound(index);
		} 

		if ((index >= 0) && (index < get_Rank(arr))) {
			return 0;
		}
		throw new IndexOutOfRangeException("Array does not have that many dimensions.");
	}

    /**
     * The upper bound is the lower bound plus the length minus one: bound 5 and length 3 give 7,
     * and an empty dimension gives the lower bound minus one.
     */
    public int GetUpperBound(int index) {
    	return GetLowerBound(index) + GetLength(index) - 1;
    } 

    public static int GetUpperBound(Object obj,int index) {
    	return GetLowerBound(obj,index) + GetLength(obj, index) - 1;
    } 

    public Object GetValue( int index1) {
		return GetValue(this,index1);
	}

    /**
     * Subtracts the first lower bound and reads raw position index1: with bounds {5},
     * GetValue(a,7) reads raw position 2. A multi-dimensional array is rejected by
     * InternalGetValue, because the element at this level is itself an array.
     */
    public static Object GetValue(Object arr, int index1) {
		if(arr instanceof array)
		{
			array a = ((array)arr);		
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			arr =a.value;
		}
	
		return InternalGetValue(arr, index1);		
	}

    public Object GetValue( int index1,int index2 ) {
    	return GetValue(this, index1, index2);
	}

    public static Object GetValue(Object arr,int index1,int index2) {

		if(arr instanceof array)
		{
			array a = (array)arr;
			if(a.get_Lows() != null)
			{
				// With explicit bounds exactly two are required. Without them, the shape is
				// checked only by the casts and lookups below.
				if(a.m_lows.length != 2)
				{
					throw new ArgumentException();
				}	
				index1 -= a.m_lows[0];
				index2 -= a.m_lows[1];
			}
			arr =a.value;
		} 
		Object[] temp;
		try{
			// A primitive one-dimensional array fails this cast and is reported as
			// ArgumentException.
			temp = (Object[])arr;
		} catch (Exception e) {			
    		throw new ArgumentException();
		}
		if(index1 < 0 || index1 >= temp.length){
			throw new IndexOutOfRangeException();
		}		
		// InternalGetValue then rejects a null row or a row of arrays, and turns an out-of-range
		// column into IndexOutOfRangeException.
		return InternalGetValue(temp[index1], index2);
	}

    public Object GetValue( int index1,int index2,int index3 ){
		return GetValue(this ,index1, index2, index3);
	}

    public static Object GetValue(Object arr,int index1,int index2,int index3){

		if(arr instanceof array)
		{
			array a = (array)arr;
			
			if(a.get_Lows() != null)
			{
				if(a.m_lows.length != 3)
				{
					throw new ArgumentException();
				}	
				index1 -= a.m_lows[0];
				index2 -= a.m_lows[1];
				index3 -= a.m_lows[2];				
			}
			arr = a.value;
		}	
		Object[] temp;
		try{
			temp = (Object[])arr;
		} catch (Exception e) {			
    		throw new ArgumentException();
		}
		if(index1 < 0 || index1 >= temp.length){
			throw new IndexOutOfRangeException();
		}

		// The nested call receives the raw row rather than a wrapper, so the bounds already
		// subtracted are not applied a second time.
		Object o =temp[index1];
		if(o == null) throw new ArgumentException();			
		return GetValue(o,index2, index3);
	}

    public Object GetValue( int[] index1) {
		return GetValue(this,index1);
	}

    /**
     * When bounds exist, indices are shifted into a new array, leaving the caller's array
     * unchanged. All but the last index select nested arrays, and the last is read by
     * InternalGetValue. Too few indices end on an array of arrays, too many fail the Object[]
     * cast, and both give ArgumentException; an out-of-range index gives IndexOutOfRangeException.
     */
    public static Object GetValue(Object arr,int[] index1)
	{
		if(index1 == null){
			throw new ArgumentNullException("indices");
		}			
		if(arr instanceof array)
		{
			array a = (array)arr;
			if(a.get_Lows() != null)
			{
				int len=index1.length;
				if(a.m_lows.length != len)
				{
					throw new ArgumentException();
				}
				int[] temp=new int[len];int i;
				for(i=0;i<len;i++)
					temp[i] = index1[i] - a.m_lows[i];
				index1 = temp;
			}
			
			arr = a.value;
		}			
 
		Object temp=arr; 
		int len= index1.length - 1;
		try{
				for(int i=0;i<len;i++){
					temp=((Object[])temp)[index1[i]];
				} 
		}  catch (ArrayIndexOutOfBoundsException e) {			
    		throw new IndexOutOfRangeException();
		} catch (Exception e) {						
    		throw new ArgumentException();
		}	
 
		return InternalGetValue(temp,index1[len]);
	}

	/**
	 * Reads one element of a one-dimensional level. Reference elements are returned as stored,
	 * null included. Primitive elements are boxed into a new box object on every call, so two
	 * reads of the same slot return distinct objects.
	 */
	private static Object InternalGetValue(Object arr,int index){
		Object temp=arr;
		
		try{
			if(temp instanceof  Object[]){
				 
				// An Object[] whose component type is an array means fewer indices than dimensions
				// were supplied.
				if(temp.getClass().getComponentType().isArray()){
					throw new ArgumentException();
				}
				
				Object o = ((Object[])temp)[index];
				if(o == null){
					return null;
				}
				return o;
			}
			// A null level, such as a missing row, is reported as ArgumentException.
			if(temp==null){
				throw new ArgumentException();
			}
			
			
				Class type=temp.getClass();
				if(type == (byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
						   : byteArrayClass)) 	{ 
					return new BYte(((byte[])temp)[index]);
				}
				else if(type == (intArrayClass==null ? (intArrayClass=loadClass("[I"))
						  : intArrayClass))	{ 
					return new Int32(((int[])temp)[index]); 
				}else if(type == (shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
						  : shortArrayClass))	{ 
					return new Int16(((short[])temp)[index]); 
				}else if(type == (longArrayClass==null ? (longArrayClass=loadClass("[J"))
						  : longArrayClass))	{ 
					return new Int64(((long[])temp)[index]); 
				}else if(type == (floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
						  : floatArrayClass))		{ 
					return new Single(((float[])temp)[index]); 
				}else if(type == (doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
						  : doubleArrayClass)){ 
					return new DOuble(((double[])temp)[index]); 
				}else if(type == (booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
						  : booleanArrayClass)){ 
					return new BOolean(((boolean[])temp)[index]);
				}else {
					// Any array class not matched above is read as char[].
					return new Char(((char[])temp)[index]); 
				}
			
		}  catch (ArrayIndexOutOfBoundsException e) {			
    		throw new IndexOutOfRangeException();
		} 
	}

    /**
     * Searches the whole raw array from position 0. The result is a raw zero-based position even
     * when lower bounds were supplied.
     */
    public int IndexOf_IList( Object obj  )
	{
		if(value.getClass().getComponentType().isArray())
		{
			throw new RankException("Rank_MultiDimNotSupported");
		}
		return InternalIndexOf(value, obj, 0, Array.getLength(value));
	}

    public static int IndexOf(Object array,Object obj)
	{
		if(array instanceof array)
		{
			array = ((array)array).value;
		}
		if(array == null)
		{
			throw new ArgumentNullException("array");
		}
		if(get_Rank(array) != 1)
		{
			throw new RankException("Rank_MultiDimNotSupported");
		}

		return InternalIndexOf(array, obj, 0, Array.getLength(array));
	}

    /**
     * The start is shifted by the first lower bound. A start equal to the length is accepted and
     * searches nothing, so the result is -1; found positions are raw.
     */
    public static int IndexOf(Object arr, Object obj,int index1 ) {	
    	 
		if(arr instanceof array){
			array a = (array)arr;
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			arr = a.value;
		}
		
		if(arr == null){
			throw new ArgumentNullException("array");
		}
		
		if(get_Rank(arr) != 1){
    		throw new RankException("Rank_MultiDimNotSupported");
    	}
		int len=Array.getLength(arr);
		
		if(index1 < 0 || index1 > len){
			throw new ArgumentOutOfRangeException("startIndex",
					"Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
	    
		return InternalIndexOf(arr, obj, index1, len-index1);		
	
    } 

    public static int IndexOf(Object arr, Object obj,int index1,int count ) {	
    	 
		if(arr instanceof array){
			array a = (array)arr;
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			arr = a.value;
		}
		
		if(arr == null){
			throw new ArgumentNullException("array");
		}
		
		if(get_Rank(arr) != 1){
    		throw new RankException("Rank_MultiDimNotSupported");
    	}
		int len=Array.getLength(arr);
		
		if(index1 < 0 || index1 > len){
			throw new ArgumentOutOfRangeException("startIndex",
					"Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
		 
		
		// count + index1 may equal the length, so the searched range may end at the last element.
		if((count < 0) || (count + index1) > len)
		{
			throw new ArgumentOutOfRangeException("count","Count must be positive and count must refer to a location within the string/array/collection.");
		}		  
	    
		return InternalIndexOf(arr, obj, index1, count);		
	
    } 
    /**
     * 内部方法
     * @param arr
     * @param obj
     * @param index1
     * @param count
     * @return
     */
    protected static int InternalIndexOf(Object arr,Object obj,int index1,int count ) {
		
		// Scans raw positions from index1 up to, but not including, index1 + count. A null target
		// matches a null slot; otherwise the target's equals decides, so matching follows the
		// search value's class. Primitive arrays are read through GetValue, which boxes each
		// element and never returns null, so a null search over them scans everything and returns
		// -1.
		int index0= index1+count;
		if(arr instanceof  Object[]){
			 
			Object[] o = (Object[])arr;
			if(obj == null){
				while(index1 < index0)
				{
					if(o[index1] == null){
						return index1;
					}
					index1++;
				}
				return  -1;
			}
			
			while(index1 < index0)
			{
				// equals is called on the search value, so a null element never causes an
				// exception here.
				if(obj.equals(o[index1])){
	    			return index1;
	    		}
				index1++;
			}
			return  -1;
		}
		
		if(obj == null){			
			while(index1 < index0){
				if(GetValue(arr,index1) == null){
	          	  	return index1;
	    		}
	           index1++;
	        }
			return  -1;
		}
		
		while(index1 < index0){
			if(obj.equals(GetValue(arr,index1)))	 {
	    	    return index1;
	        }
	        index1++;
		}
		return  -1;
	} 

    /**
     * Runs Initialize only on the first call for this wrapper. Later calls do nothing, even if
     * slots have since been cleared to null.
     */
    public void Initialize()  {
		if(initialized == false){			
        	Initialize(this);
        	initialized = true;
        }
    }
   
	/**
	 * 给数组中的每个元素，提供初始值
	 */
    public static void Initialize(Object arr) {
		if(arr instanceof array){
			arr = ((array)arr).value;
		}
			
		int rank =  get_Rank(arr);
		int len;
		int[] lens;
		int log=1,ii,temp,jj;Type t = null;
		if(rank == 1){
			t = Type.GetType(arr.getClass().getComponentType());
			if(t.get_IsValueType() == true){
				Object o =activator.CreateInstance(t);

				len = Array.getLength(arr);
				for(int i = 0; i < len; i++){
					if(GetValue(arr, i) == null){
						SetValue(arr, o , i);						
					}
				}
			}
			return;
		}else{
			lens = new int[rank];	
			Object tempArr = arr;
			
			// Measures each dimension along first sub-arrays and multiplies the lengths into log,
			// the total element count. The leaf element type is read from the innermost array at
			// the level before the last. An empty dimension makes log 0 and stops the walk, and t
			// may stay null, so nothing is filled.
			for(ii = 0; ii < rank; ii++){
				
				lens[ii] = Array.getLength(tempArr);
				log *= lens[ii];
				if(lens[ii]==0) //某一维长度为0，即这个数组是空
					break;
				
				tempArr = Array.get( tempArr, 0);				
				if(ii==rank-2){
					t = Type.GetType(tempArr.getClass().getComponentType());
				} 
			}			
				
        }
		if(t != null && t.get_IsValueType() == true){
			Object o = activator.CreateInstance(t);
			int[] indices= new int[rank]; 
			ii=rank-1;
			for(jj = 0; jj < log; jj++){
				// At the start of each last-dimension row, when jj is a multiple of that length,
				// the indices are rebuilt from jj as ConvertIndex would, reusing rank as the
				// cursor. Within a row only the last index advances. On a 2 by 3 array, jj 3 gives
				// last index 0, and the remainder 1 then gives first index 1, so (1,0).
				if(jj%lens[ii] == 0){
					temp=jj;rank=ii;
					while(rank >=0 && temp!=0){
						indices[rank] = temp%lens[rank];
						temp/=lens[rank];
						rank--;
					} 
				}else
					indices[ii]++;
				
				//java 对象可以没有空构造 所以可以为null
				if(GetValue(arr,indices) == null){
					// Only null slots are filled, and the same o goes into each of them.
					SetValue(arr, o , indices);	
				}
			}
		}
	}

    /**
     * Searches all elements from the last one backward. An empty array returns -1 before the rank
     * check, so an empty multi-dimensional array does not throw.
     */
    public static int LastIndexOf(Object arr,Object obj){
    	int len;
    	
    	if(arr instanceof array){
    		arr=((array)arr).value;
		}
    	
    	if(arr == null){
    		 throw new ArgumentNullException("array");
    	}
    	
    	len=Array.getLength(arr);
    	if(len == 0){
    		 return -1;
    	}
   
    	if(arr.getClass().getComponentType().isArray()){
    		throw new RankException("endIndex cannot be greater than startIndex.");	       
    	}   		
    	//从最后一位开始
    	return InternalLastIndexOf(arr, obj, len-1,len);
    }

    /**
     * Searches backward from the shifted start down to raw position 0, covering index1 + 1
     * elements.
     */
    public static int LastIndexOf(Object arr,Object obj,int index1 ){
    	int len;
    	
    	if(arr instanceof array){
    		array a = ((array)arr);
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			arr =a.value;
		}
    	
    	if(arr == null){
    		 throw new ArgumentNullException("array");
    	}
    	
    	len=Array.getLength(arr);
    	if(len == 0){
    		 return -1;
    	}
   
    	if(arr.getClass().getComponentType().isArray()){
    		 throw new RankException("endIndex cannot be greater than startIndex.");  
    	}
    	
    	if(index1 < 0 || index1 >= len){
			throw new ArgumentOutOfRangeException("startIndex",
					"Index was out of range.  Must be non-negative and less than the size of the collection.");
		} 
    	 
    	return InternalLastIndexOf(arr, obj, index1, index1+1);
    }

    public static int LastIndexOf(Object arr,Object obj,int index1,int count ){
    	int len;
    	
    	if(arr instanceof array){
    		array a = ((array)arr);
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			arr =a.value;
		}
    	
    	if(arr == null){
    		 throw new ArgumentNullException("array");
    	}
    	
    	len=Array.getLength(arr);
    	if(len == 0){
    		 return -1;
    	}
   
    	if(arr.getClass().getComponentType().isArray()){
    		 throw new RankException("endIndex cannot be greater than startIndex.");  
    	}
    	
    	if(index1 < 0 || index1 >= len){
			throw new ArgumentOutOfRangeException("startIndex",
					"Index was out of range.  Must be non-negative and less than the size of the collection.");
		}
		
		// Backward counts end at the start: index1 5 and count 3 search positions 5, 4 and 3.
		// count may be at most index1 + 1, which reaches position 0.
		if(count < 0 || count > index1 + 1)
		{
			throw new ArgumentOutOfRangeException("count","Count must be positive and count must refer to a location within the string/array/collection.");
		}
		
    	return InternalLastIndexOf(arr, obj, index1, count);
    }
    
    /**
     * 内部方法
     * @param arr
     * @param obj
     * @param index1
     * @param count
     * @return
     */
    protected static int InternalLastIndexOf(Object arr,Object obj,int index1,int count){
    	// index0 is the exclusive lower stop: index1 5 and count 3 give 2, so positions 5, 4 and 3
    	// are checked. Matching follows InternalIndexOf, with null compared by identity and
    	// otherwise the search value's equals; returned positions are raw.
    	int index0= index1-count;
		if(arr instanceof  Object[]){
			 
			Object[] o = (Object[])arr;
			if(obj == null){
				while(index1 > index0)
				{
					if(o[index1] == null){
						return index1;
					}
					index1--;
				}
				return  -1;
			}
			
			while(index1 > index0)
			{
				if(obj.equals(o[index1])){
	    			return index1;
	    		}
				index1--;
			}
			return  -1;
		}
		
		if(obj == null){			
			while(index1 > index0){
				if(GetValue(arr,index1) == null){
	          	  	return index1;
	    		}
	           index1--;
	        }
			return  -1;
		}
		
		while(index1 > index0){
			if(obj.equals(GetValue(arr,index1)))	 {
	    	    return index1;
	        }
	        index1--;
		}
		return  -1;
    }

    /**
     * Reverses the whole array in place. A wrapper is unwrapped first, so its bounds do not
     * matter.
     */
    public static void Reverse(Object array){
    	int len;
    	if(array instanceof array)
		{
			array = ((array)array).value;
		}
    	
    	if(array == null){
    		 throw new ArgumentNullException("array");
    	}
    	
    	len = get_Rank(array);
    	if(len != 1){
    		throw new RankException("Only single dimension arrays are supported here.");
    	}
    	
    	len =  Array.getLength(array);    	
    	InternalReverse(array, 0, len);
    }

    /**
     * The start is shifted by the first lower bound, and index + length must then fit within the
     * raw length.
     */
    public static void Reverse(Object array,int index,int length ){
		int len;
		
    	if(array instanceof array)
		{
			array a = ((array)array);
			if(a.get_Lows() != null){
				index -= a.m_lows[0];
			}
			array = a.value;
		}
    	
    	if(array == null){
    		 throw new ArgumentNullException("array");
    	}
    	
    	len = get_Rank(array);
    	if(len != 1){
    		throw new RankException("Only single dimension arrays are supported here.");
    	}
    	
    	if(index < 0){
    		throw new ArgumentOutOfRangeException("index", "ArgumentOutOfRange_NeedNonNegNum");
    	}
    	
    	if(length < 0){
    		throw new ArgumentOutOfRangeException("length", "ArgumentOutOfRange_NeedNonNegNum");
    	}
    	
    	len =  Array.getLength(array);
    	if( len < length + index){
    		throw new ArgumentException("Argument_InvalidOffLen");
    	}
    	
    	InternalReverse(array, index, length);
    }

    /**
     * Swaps elements from both ends toward the middle; an odd middle element stays put, and length
     * 0 gives index2 = index - 1 so nothing runs. For primitive arrays each swap reads boxes with
     * GetValue and writes them back with SetValue, whose exact-box rule accepts the boxes GetValue
     * produced.
     */
    private static void InternalReverse(Object array,int index,int length ){

        Object temp = null;
        int index2 = index + length -1;
        
        if(array instanceof Object[]){
        	Object[] o = (Object[])array;
        	for (;index<index2   ; index++, index2--) {
        		temp = o[index];
        		o[index]=o[index2];
        		o[index2]=temp;
            }
        	return;
        }
        
    	
        for (;index<index2   ; index++, index2--) {
            temp = GetValue(array, index);
            SetValue(array, GetValue(array, index2), index);
            SetValue(array, temp, index2);
        }
    }

    public void SetValue(Object obj,int index1) {
		SetValue(this, obj, index1);
	}

    /**
     * Subtracts the first lower bound and stores into a one-dimensional array. A nested array is
     * rejected with ArgumentException before any write.
     */
    public static void SetValue(Object arr, Object obj,int index1)  {
		if(arr instanceof array)
		{
			array a = (array)arr;
			
			if(a.get_Lows() != null){
				index1 -= a.m_lows[0];
			}
			
			arr = a.value;
		}	
		 
		if(arr.getClass().getComponentType().isArray()){
			throw new ArgumentException("Array was not a one-dimensional array.");
		}
            
      	InternalSetValue(arr, obj, index1);

    }

    public void SetValue(Object obj,int index1,int index2  ){
		SetValue(this, obj, index1, index2);
	}

    /**
     * In every SetValue overload the value comes before the indices, unlike Array.set. With
     * explicit bounds exactly two are required. The row is fetched by casting to Object[], and a
     * primitive one-dimensional array or a missing row gives ArgumentException.
     */
    public static void SetValue(Object arr,Object obj,int index1,int index2){

		if(arr instanceof array)
		{
			array a = (array)arr;
			
			if(a.get_Lows() != null)
			{				
				if(a.m_lows.length != 2)
				{
					throw new ArgumentException(); 
				}	 
				index1 -= a.m_lows[0];
				index2 -= a.m_lows[1];
			}			
			arr = a.value;
		} 
		Object temp;
		
		try
		{			
			temp =((Object[])arr)[index1];					
	
		}catch (ArrayIndexOutOfBoundsException e) { 
			throw new IndexOutOfRangeException();
		}catch (Exception e) {
			throw new ArgumentException("Array was not a two-dimensional array.");
		}

		
		if(temp == null){
			throw new ArgumentException("Array was not a two-dimensional array.");
		}

		// The row must be a leaf array whose component type exists and is not an array; otherwise
		// the array has more than two dimensions.
		Class c = temp.getClass().getComponentType();
		if(c != null && c.isArray() == false){
			InternalSetValue(temp, obj, index2);
		}else{
			throw new ArgumentException("Array was not a two-dimensional array.");
		}	

	}

    public void SetValue(Object obj,int index1,int index2,int index3 ){
		SetValue(this, obj, index1, index2, index3);
	}

     /**
      * Same scheme as the two-index form, descending two levels before the leaf write; three
      * bounds are required when bounds exist.
      */
     public static void SetValue(Object arr, Object obj, int index1, int index2, int index3){ 

		if(arr instanceof array)
		{
			array a = (array)arr;
			
			if(a.get_Lows() != null)
			{				
				if(a.m_lows.length != 3){
					throw new ArgumentException(); 
				}						
				
				index1 -= a.m_lows[0];
				index2 -= a.m_lows[1];
				index3 -= a.m_lows[2];			
			}						
			arr = a.value;
		}
		Object temp;
		try
		{	
			temp =((Object[])arr)[index1];		
			temp =((Object[])temp)[index2];
		}catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexOutOfRangeException();
		} catch (Exception e) {
			throw new ArgumentException("Array was not a three-dimensional array.");
		}		

		if(temp == null){
			throw new ArgumentException("Array was not a three-dimensional array."); 
		}
		
		Class c = temp.getClass().getComponentType();
		if(c != null && c.isArray() == false){
			InternalSetValue(temp, obj, index3);
		}else{
			throw new ArgumentException("Array was not a three-dimensional array.");
		}
     }

    public void SetValue(Object obj,int[] index1){
		SetValue(this, obj, index1);
	}

    /**
     * When bounds exist, indices are shifted into a new array. All but the last index select
     * nested arrays, and the leaf must be a non-nested array, so the index count must equal the
     * rank.
     */
    public static void SetValue(Object arr,Object obj,int[] index1){

		if(arr instanceof array)
		{
			array a = (array)arr;
			
			if(a.get_Lows() != null)
			{
				int Len = index1.length;
				
				if(a.m_lows.length != Len)
				{
					throw new ArgumentException(); 
				}	
				int[] temp = new int[Len];int i;
				
				for(i = 0; i < Len; i++)
				{
					temp[i] = index1[i] - a.m_lows[i];
				}
				index1 = temp;
			}
			
			arr = a.value;
		}			

		if(index1 == null){
			throw new ArgumentNullException("indices");
		}
		
		Object temp = arr;		
		int len = index1.length;
		len--;
		
		try{			
			for(int i = 0; i < len; i++){
				temp = ((Object[])temp)[index1[i]];
			}			
		}catch (ArrayIndexOutOfBoundsException e) {
			throw new IndexOutOfRangeException();
		} catch (Exception e) {
			throw new ArgumentException("Indices length does not match the array rank.");
		}
		
		if(temp == null){
			throw new ArgumentException("Indices length does not match the array rank.");
		}
		
		Class c = temp.getClass().getComponentType();
		if(c != null && c.isArray() == false){
			InternalSetValue(temp, obj, index1[len]);
		}else{
			throw new ArgumentException("Indices length does not match the array rank.");
		}

    }
    
	/**
	 * 插入值
	 */
    protected static void InternalSetValue(Object arr,Object obj,int index1){
	 
		// A null value stores null into an object array, except over a value-type element, which
		// is replaced by a new instance of its runtime class, made by its no-arg constructor. In a
		// primitive array a null value writes 0 or false. Clear relies on this.
		try{
			// A reference array takes obj as it is. A value whose class does not fit the array's
			// element type raises ArrayStoreException, which is reported as InvalidCastException.
			if(arr instanceof  Object[]){
				if(obj == null){
					//以原元素的类型新建实例
					Object old = ((Object[])arr)[index1];
					((Object[])arr)[index1] = old instanceof ValueType ? old.getClass().newInstance() : null;
					return;
				}
				((Object[])arr)[index1] = obj;
				return;
			}
			 
			// A primitive array needs an exact box match for a non-null value; null resets the
			// slot to zero or false.
			if(obj != null){
				ObjectToPrimiterSimple(arr,obj,index1);
			}else
				InternalSetNullValue(arr,index1);		
		}catch (ArrayIndexOutOfBoundsException e) {					
			throw new IndexOutOfRangeException();
		}catch (IllegalArgumentException e) {
			throw new InvalidCastException("Object cannot be stored in an array of this type.");
    	}catch (ArrayStoreException e) {					
			throw new InvalidCastException("Object cannot be stored in an array of this type.");			 
    	} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
	}

    /**
     * Unboxes obj into one slot of a primitive array, choosing first by destination type and then
     * by the exact runtime class of obj. byte[] takes BYte and SByte; short[] takes Int16, BYte,
     * SByte and UInt16; int[] adds Int32, Char and UInt32 to those; long[] also takes Int64 and
     * UInt64. float[] takes Single, Int32, BYte, Int64, Int16 and Char, and double[] takes those
     * plus DOuble. boolean[] takes only BOolean, and char[] takes Char and BYte.
     */
    private static void ObjectToPrimiterSimple(Object arr,Object obj,int index1) { 
		Class type = arr.getClass();   
		Class type2 = obj.getClass();
		if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass))  
		{   
			
			if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))  
			{
				byte[] subs=(byte[])arr;
				subs[index1]=((BYte)obj).value; 
				return;
			}else if(type2==(sbyteClass==null ? (sbyteClass=loadClass("system.SByte"))
					  : sbyteClass))  
			{
				byte[] subs=(byte[])arr;
				subs[index1]=((SByte)obj).value; 
				return;
			}
		} else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
				  : intArrayClass)){
			if(type2 == (int32Class==null ? (int32Class=loadClass("system.Int32"))
					  : int32Class))  
			{				
				int[] subs=(int[])arr;
				subs[index1]=((Int32)obj).value;
				 return;
			} else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))  
			{
				int[] subs=(int[])arr;
				subs[index1]=((BYte)obj).value; 
				return;
			} else if(type2==(int16Class==null ? (int16Class=loadClass("system.Int16"))
					  : int16Class))  
			{
				int[] subs=(int[])arr;
				subs[index1]=((Int16)obj).value;
				return;
			} else if(type2==(charClass==null ? (charClass=loadClass("system.Char"))
					  : charClass))  
			{
				int[] subs=(int[])arr;
				subs[index1]=((Char)obj).value; 
				return;
			}else if(type2==(uint32Class==null ? (uint32Class=loadClass("system.UInt32"))
					  : uint32Class))  {
				int[] subs=(int[])arr;
				subs[index1]=((UInt32)obj).value;
			    return;
			}else if(type2== (sbyteClass==null ? (sbyteClass=loadClass("system.SByte"))
					  : sbyteClass))  {
			  int[] subs=(int[])arr;
			  subs[index1]=((SByte)obj).value;
			  return;
			}else if(type2==(uint16Class==null ? (uint16Class=loadClass("system.UInt16"))
					  : uint16Class))  {
				int[] subs=(int[])arr;
				subs[index1]=((UInt16)obj).value;
				return;
			}
		}
		 
		else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass))  
		{  
			
			if(type2==(int16Class==null ? (int16Class=loadClass("system.Int16"))
					  : int16Class))  
			{
				short[] subs=(short[])arr;
				subs[index1]=((Int16)obj).value;
			    return; 
			}else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))
			  {
				  short[] subs=(short[])arr;
				  subs[index1]=(short)((BYte)obj).value; //显式转换 
				  return;
			  }else if(type2== (sbyteClass==null ? (sbyteClass=loadClass("system.SByte"))
					  : sbyteClass))  
			  {
				  short[] subs=(short[])arr;
				  subs[index1]=(short)((SByte)obj).value; // 同上
				  return;
			  }else if(type2==(uint16Class==null ? (uint16Class=loadClass("system.UInt16"))
					  : uint16Class))  {
				short[] subs=(short[])arr;
				subs[index1]=((UInt16)obj).value;
				return;
			}
		}			
		 
		else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass))  
		{   
			 
			if(type2==(int64Class==null ? (int64Class=loadClass("system.Int64"))
					  : int64Class))  
			{
				long[] subs=(long[])arr;
				subs[index1]=((Int64)obj).value;
			    return; 
			}else if(type2==(int32Class==null ? (int32Class=loadClass("system.Int32"))
					  : int32Class))
			  { 
				  long[] subs=(long[])arr;
				  subs[index1]=((Int32)obj).value;
				  return;
			  }else if(type2==(int16Class==null ? (int16Class=loadClass("system.Int16"))
					  : int16Class))
			  {
				  long[] subs=(long[])arr;
				  subs[index1]=((Int16)obj).value;
				  return;
			  }else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))
			  {
				  long[] subs=(long[])arr;
				  subs[index1]=((BYte)obj).value;
				  return;
			  }else if(type2==(charClass==null ? (charClass=loadClass("system.Char"))
					  : charClass))
			  { 
				  long[] subs=(long[])arr;  
				  subs[index1]=((Char)obj).value; 
				  return;
			  }else if(type2==(uint32Class==null ? (uint32Class=loadClass("system.UInt32"))
					  : uint32Class))  
			  {  
				  long[] subs=(long[])arr;  
				  subs[index1]=((UInt32)obj).value; 
				  return;
			  }else if(type2==(uint16Class==null ? (uint16Class=loadClass("system.UInt16"))
					  : uint16Class))  
			  {  
				  long[] subs=(long[])arr;  
				  subs[index1]=((UInt16)obj).value; 
				  return;
			  }  else if(type2==(sbyteClass==null ? (sbyteClass=loadClass("system.SByte"))
					  : sbyteClass))  {
				long[] subs=(long[])arr;
				subs[index1]=((SByte)obj).value;   
				return;
			}else if(type2== (uint64Class==null ? (uint64Class=loadClass("system.UInt64"))
					  : uint64Class))  {
				long[] subs=(long[])arr;
				subs[index1]=(((UInt64)obj).value);
				return; 
			}
		}
		
		else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass)) 
		{    
			  
			if(type2==(singleClass==null ? (singleClass=loadClass("system.Single"))
					  : singleClass))  
			{
				float[] subs=(float[])arr;
				subs[index1]=((Single)obj).value;
			    return; 
			}else if(type2==(int32Class==null ? (int32Class=loadClass("system.Int32"))
					  : int32Class))
			  { 
				  float[] subs=(float[])arr;
				  subs[index1]=((Int32)obj).value;
				  return;
			  }else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))
			  {
				  float[] subs=(float[])arr;
				  subs[index1]=((BYte)obj).value;
				  return;
			  }else if(type2==(int64Class==null ? (int64Class=loadClass("system.Int64"))
					  : int64Class))
			  {
				  float[] subs=(float[])arr;
				  subs[index1]=((Int64)obj).value;
				  return;
			  }else if(type2==(int16Class==null ? (int16Class=loadClass("system.Int16"))
					  : int16Class))
			  {
				  float[] subs=(float[])arr;
				  subs[index1]=((Int16)obj).value;
				  return;
			  }else if(type2==(charClass==null ? (charClass=loadClass("system.Char"))
					  : charClass))
			  { 
				  float[] subs=(float[])arr;  
				  subs[index1]=((Char)obj).value; 
				  return;
			  }
		}
		
		else if(type==(doubleArrayClass==null ? (doubleArrayClass=loadClass("[D"))
				: doubleArrayClass))  
		{   
			  
			if(type2==(doubleClass==null ? (doubleClass=loadClass("system.DOuble"))
					: doubleClass))  
			{
				double[] subs=(double[])arr;
				subs[index1]=((DOuble)obj).value;
			    return; 
			}else if(type2==(singleClass==null ? (singleClass=loadClass("system.Single"))
					  : singleClass))
			  { 
				  double[] subs=(double[])arr;
				  subs[index1]=((Single)obj).value;
				  return;
			  }else if(type2==(int32Class==null ? (int32Class=loadClass("system.Int32"))
					  : int32Class))
			  {
				  double[] subs=(double[])arr;
				  subs[index1]=((Int32)obj).value;
				  return;
			  }else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					  : byteClass))
			  {
				  double[] subs=(double[])arr;
				  subs[index1]=((BYte)obj).value;
				  return;
			  }else if(type2==(int64Class==null ? (int64Class=loadClass("system.Int64"))
					  : int64Class))
			  {
				  double[] subs=(double[])arr;
				  subs[index1]=((Int64)obj).value;
				  return;
			  }else if(type2==(int16Class==null ? (int16Class=loadClass("system.Int16"))
					  : int16Class))
			  {
				  double[] subs=(double[])arr;
				  subs[index1]=((Int16)obj).value;
				  return;
			  }else if(type2==(charClass==null ? (charClass=loadClass("system.Char"))
					  : charClass))
			  { 
				  double[] subs=(double[])arr;  
				  subs[index1]=((Char)obj).value; 
				  return;
			  }
		} 
		else if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
				: booleanArrayClass))  
		{
			if(type2==(booleanClass==null ? (booleanClass=loadClass("system.BOolean"))
					: booleanClass))  
			{ 			
				boolean[] subs=(boolean[])arr;
				subs[index1]=((BOolean)obj).value; 
				return;
			} 
		}
		else
		{ 			
			if(type2==(charClass==null ? (charClass=loadClass("system.Char"))
					: charClass))  
			{
				 char[] subs=(char[])arr;  
				subs[index1]=((Char)obj).value; 
				return;
			}else if(type2==(byteClass==null ? (byteClass=loadClass("system.BYte"))
					: byteClass))  
			{
				char[] subs=(char[])arr;  
				subs[index1]=(char)((BYte)obj).value;  //显式转换 
				return;
			}   
		}
		// Before a type error is reported, an index past the end is reported as
		// IndexOutOfBoundsException.
		if(arr.getClass().isArray()){
			if(index1 < 0 || index1 > Array.getLength(arr)){
				throw new IndexOutOfBoundsException("Index was outside the bounds of the array.");
			}		
		}  
		// A value whose Type is primitive gets ArgumentException about widening; any other
		// unmatched value gets InvalidCastException.
		if(Type.GetType(type2).get_IsPrimitive()) throw new ArgumentException("Cannot widen from target type to primitive type.");
		
		throw new InvalidCastException("Object cannot be stored in an array of this type.");
	}

    /**基本类型数组元素设为默认值*/
    private  static void InternalSetNullValue(Object arr,int index1){
		// Writes the zero value of the array's primitive type; an array not matched by the earlier
		// tests is treated as double[].
		Class type = arr.getClass();
		
		if(type==(booleanArrayClass==null ? (booleanArrayClass=loadClass("[Z"))
				  : booleanArrayClass))  
		{   			
			boolean[] subs=(boolean[])arr;
			subs[index1]=false;
		} else if(type==(charArrayClass==null ? (charArrayClass=loadClass("[C"))
				  : charArrayClass)){
			char[] subs=(char[])arr;
			subs[index1]=0;
		}else if(type==(byteArrayClass==null ? (byteArrayClass=loadClass("[B"))
				  : byteArrayClass)) 	{   
			byte[] subs=(byte[])arr;
			subs[index1]=0;
		} else if(type==(intArrayClass==null ? (intArrayClass=loadClass("[I"))
				  : intArrayClass))	{
			int[] subs=(int[])arr;
			subs[index1]=0;
		} else if(type==(shortArrayClass==null ? (shortArrayClass=loadClass("[S"))
				  : shortArrayClass))	     		
		{   
    		short[] subs=(short[])arr;
    		subs[index1]=0;
		}else if(type==(longArrayClass==null ? (longArrayClass=loadClass("[J"))
				  : longArrayClass))	
		{    
			long[] subs=(long[])arr;
			subs[index1]=0;
		}else if(type==(floatArrayClass==null ? (floatArrayClass=loadClass("[F"))
				  : floatArrayClass))	{ 
			float[] subs=(float[])arr;
			subs[index1]=0;
		}else {
			double[] subs=(double[])arr;
			subs[index1]=0;
		}
	}

    /**
     * Sorts the whole array with Comparer.Default. The wrapper is unwrapped first, so the range is
     * raw positions 0 up to the total length.
     */
    public static void Sort(Object array){
		if(array instanceof array)
		{
			array = ((array)array).value;
		}
		if(array == null){
			throw new ArgumentNullException();
		}	
		Sort(array, null,0, get_Length(array),null);
	}

    public static void Sort( Object array,  IComparer comparer){
		if(array instanceof array)
		{
			array = ((array)array).value;
		}
		if(array == null){
			throw new ArgumentNullException();
		}	
		Sort(array,null, 0, get_Length(array), comparer);
    }

    /**
     * index1 is in lower-bound coordinates; the five-argument Sort shifts it.
     */
    public static void Sort(Object array,  int index1, int length){
		Sort(array, null,index1, length,null);
	}

    public static void Sort( Object array,  int index1, int length,
                            IComparer comparer){
		Sort(array, null,index1, length, comparer); 
    }

    public static void Sort(Object keys,  Object items){
		int index1 = 0;
		if(keys instanceof array)
		{
			array a = (array)keys;
			// Pre-adding the first lower bound cancels the subtraction in the five-argument Sort,
			// so sorting starts at raw position 0.
			if(a.get_Lows() != null)
			{
				//Value will be calculated in Array.Sort
				index1 = a.m_lows[0];
			}
		}
		if(keys == null){
			throw new ArgumentNullException();
		}	
		// keys is passed on still wrapped: get_Length accepts a wrapper, and the five-argument
		// Sort unwraps it.
		Sort(keys, items, index1, get_Length(keys), null);
	}

    public static void Sort( Object keys,  Object items, IComparer comparer){
		int index1 = 0;
		if(keys instanceof array)
		{
			array a = (array)keys;
			if(a.get_Lows() != null)
			{
				//Value will be calculated in Array.Sort
				index1 = a.m_lows[0];
			}
		}
		if(keys == null){
			throw new ArgumentNullException();
		}		
		Sort(keys, items, index1, get_Length(keys), comparer);
    }

    public static  void Sort( Object keys,  Object items,
                                int index1, int length){
		Sort(keys, items, index1, length, null);
	}

    /**
     * Sorts keys over a range and moves items in step, so items[i] stays paired with keys[i]. Only
     * the keys' first lower bound shifts index1, and items must share that first lower bound so
     * both arrays use the same raw positions. Both must be one-dimensional and long enough for the
     * range; items may be null.
     */
    public static  void Sort( Object keys,  Object items,
                                int index1, int length, IComparer comparer){


		int index1d1 = 0;
		int index1d2 = 0;

		if(keys instanceof array)
		{
			array a = (array)keys;
			if(a.get_Lows() != null)
			{
				//Value will be calculated in Array.Sort
				index1d1 = a.m_lows[0];
			}
			keys = a.value;
		}

		if(items instanceof array)
		{
			array a = (array)items;
			if(a.get_Lows() != null)
			{
				//Value will be calculated in Array.Sort
				index1d2 = a.m_lows[0];
			}
			items = a.value;
		}

		index1 -= index1d1;		

		if(keys == null){
			throw new ArgumentNullException("keys");
		}

		if(get_Rank(keys) != 1){
    		throw new RankException("Only single dimension arrays are supported here.");
    	}

		if(items != null && get_Rank(items) != 1){
    		throw new RankException("Only single dimension arrays are supported here.");
    	}

		if(length < 0){
			throw new ArgumentOutOfRangeException("length", "ArgumentOutOfRange_NeedNonNegNum");
		}

		if(index1 < 0){
			throw new ArgumentOutOfRangeException("index", "ArgumentOutOfRange_NeedNonNegNum");
		}

		if(items != null && index1d1 != index1d2){			
			throw new ArgumentException();
		}

		// The range must fit: with 10 keys, index1 7 allows a length of at most 3.
		if(Array.getLength(keys) - index1 < length){
			throw new ArgumentException();
		}
		
		if(items != null && (Array.getLength(items) - index1) < length){
			throw new ArgumentException("Argument_InvalidOffLen");
		}

		InternalSort(keys, items, index1, length, comparer);
    }

    private static void InternalSort(Object keys,  Object items,
                                int index1, int length, IComparer comparer )   {
		
    	// Ranges of 0 or 1 element are already in order, so they return before a comparer is
    	// chosen.
    	if(length <= 1) return;
    	
    	if(comparer == null)
		{
			comparer = Comparer.Default;
		}
    	
    	//对于Object[] 使用对象版本
		if(keys instanceof Object[] && (items==null || items instanceof Object[])){			
			// When both arrays hold references, the Object[] quicksort indexes them directly. The
			// end argument is inclusive, index1 + length - 1.
			Quick_Sort((Object[])keys, (Object[])items, index1,length+index1-1, comparer);			
			return;
		}
		
		// The reflective version goes through Array.get and Array.set, which box primitive
		// elements as java.lang wrapper objects such as Integer. The comparer therefore receives
		// those objects, not this package's boxes.
		Quick_Sort(keys,items,index1, index1+length-1, comparer);

	}

    private static int TrySZIndexOf( Object arr,int index1,
    		int count, Object value,int result)  {
		
		return 0;
	}

	private static int TrySZLastIndexOf(Object arr,  int index1,
			int count, Object value,  int result)  {
		
		return 0;
	}

	private static boolean TrySZReverse(Array array,  int index, int count)  {
		
		return false;
	}

	private static int TrySZSort(Array keys, Array items,
			int index, int length)  {
		
		return 0;
	}
    
    /**
     * 归并排序
     * method: Merge_Sort
     * @param arr
     * @param k 起始索引
     * @param m 结束索引
     * @param comparer
     */
	public static void Merge_Sort ( Object[] arr,int k,int m, IComparer comparer) {				
	
		// Sorts the inclusive range k to m: each half is sorted recursively, the range is copied
		// into t, and the halves are merged back into arr. A left element is taken unless it
		// compares greater than the right one, so equal elements keep their order. Any exception,
		// including one from the comparer, becomes InvalidOperationException.
		try{
	    	// A one-element range, where k equals m, is already in order and ends the recursion.
	    	if(k!=m && arr.length!=0){
					int len=m-k+1,j=(m+k)/2;					
					Merge_Sort(arr, k, j, comparer);Merge_Sort(arr, j + 1, m , comparer);
					
					
					Object[] t=new Object[len];
				 
				
					for(int n=0;n<len;n++){
						t[n]=arr[k+n];					
					}
					
					// i and jj index t: the left half occupies t[0..j-k] and the right half
					// t[j-k+1..m-k]. For k 0 and m 3, j is 1, so the left half is t[0..1] and the
					// right half t[2..3].
					int i=0;//左指标
					int jj = j - k + 1;//右指标
					for(int l = 0;l < len;l++){			
		
						// When the right half is used up the rest comes from the left, and when
						// the left half is used up it comes from the right.
						if(jj <= m - k){
							if(i <= j - k){
								if(comparer.Compare_IComparer(t[i],t[jj])>0){
									arr[l + k  ] = t[jj++];//拷贝
								}else{
									arr[l + k ] = t[i++];//拷贝
								}
							}else  arr[l + k ] = t[jj++];//拷贝
						}else  arr[l + k ] = t[i++];//拷贝
				   }
			}
		}catch (Exception e) {	
			throw new InvalidOperationException("Specified IComparer threw an exception.");
        }
	}
    
    /**
	 * 两个指标方向相对同步比较 快速排序
	 * method: Quick_Sort
	 * @param arr     存放数据
	 * @param items 与arr同步交换的数据，可为null
	 * @param k     左指标
	 * @param m     右指标
	 * @param comparer 比较器
	 */
	private static void Quick_Sort(Object arr,Object items,int k, int m, IComparer comparer) {
		// Sorts the inclusive range k to m with the first element as pivot and a hole-filling
		// partition. The pivot's slot starts as the hole. Scanning from the right finds an element
		// not greater than the pivot and moves it into the hole at i; scanning from the left finds
		// one not less than the pivot and moves it into the hole at j. This repeats until i meets
		// j, where the pivot goes, and items mirrors every move.
		if(k < m){ 			
			int i=k,j=m;//左指标，右指标
			try{
				Object current = null;
				Object ele = Array.get(arr, k);   //基准数
				Object memo = null;
				if(items != null) memo = Array.get(items, k);
			
				// On {3,1,4,2} the pivot is 3. From the right, 2 moves to slot 0 and i becomes 1;
				// from the left, 1 is passed and 4 moves to slot 3, and j becomes 2. Now i equals
				// j, so the pivot goes to slot 2, giving {2,1,3,4}, and each side is then sorted
				// recursively.
				while(i != j ){
					for(; i < j; j--){
						current = Array.get(arr, j);
						if(comparer.Compare_IComparer(current, ele) <= 0){
							break;
						}
					}
					if(i < j){
						if(items != null) Array.set( items, i, Array.get(items, j));
						Array.set( arr, i++, current);
					}
					for(; i < j; i++){
						current = Array.get(arr, i);
						if(comparer.Compare_IComparer(current, ele) >= 0){
							break;
						}
					}
					if(i < j){
						if(items != null) Array.set( items, j, Array.get(items, i));
						Array.set( arr, j--, current);
					}
				}
		  
				// 将基准数字放在正确位置
				Array.set(arr, i, ele);
				if(items != null) Array.set( items, i, memo);
					
			}catch (ArrayIndexOutOfBoundsException e) {
				// Array.get and Array.set report a bad index as ArrayIndexOutOfBoundsException,
				// which becomes ArgumentException. Any other failure, such as a throwing comparer,
				// is printed and becomes InvalidOperationException.
				throw new ArgumentException();
			}catch (Exception e) { 
				e.printStackTrace();
				throw new  InvalidOperationException();
			}
				
			// 对基准左边的元素进行递归排序		
			Quick_Sort( arr, items, k, i-1, comparer);
			// 对基准右边的元素进行递归排序	
			Quick_Sort( arr, items, i+1, m, comparer);			
		}
	 
	}
    /**
	 * 两个指标方向相对同步比较 快速排序对象版本
	 * method: Quick_Sort
	 * @param arr     存放数据
	 * @param items 与arr同步交换的数据，可为null
	 * @param lo     左指标
	 * @param hi     右指标
	 * @param comparer 比较器
	 */
  	private static void Quick_Sort(Object[] arr, Object[] items, int lo,int hi,IComparer comparer ){
  		// Same partition as the reflective version but indexing Object[] directly; a throwing
  		// comparer becomes InvalidOperationException without being printed.
  		if(lo < hi){
  			int i=lo,j=hi;
  			try{
  				Object current = null;
  				Object ele = arr[lo];   //基准数
  				Object memo = null;
  				if(items != null) memo = items[lo];
  				
  				while(i != j){
  					for(; i < j; j--){
  						current = arr[j];
  						if(comparer.Compare_IComparer(current, ele) <= 0){
  							break;
  						}
  					}
  					if(i < j){
  						if(items != null) items[i] = items[j];
  						arr[i++] = current;
  					}
  					for(; i < j; i++){
  						current = arr[i];
  						if(comparer.Compare_IComparer(current, ele) >= 0){
  							break;
  						}
  					}
  					if(i < j){
  						if(items != null) items[j] = items[i];
  						arr[j--] = current;
  					}
  				}
				  
  				// 将基准数字放在正确位置
  				arr[i] = ele;
  				if(items != null) items[i] = memo;
  			}catch (ArrayIndexOutOfBoundsException e) {
				throw new ArgumentException();
			}catch (Exception e) { 
				throw new  InvalidOperationException();
			}
  			// 对基准左边的元素进行递归排序		
  			Quick_Sort( arr, items, lo, i-1, comparer);
  			// 对基准右边的元素进行递归排序	
  			Quick_Sort( arr, items, i+1, hi, comparer);			
  		}
  	 
  	}
     /**
      * 返回原始数组；输入流则读取为字节数组
      * @param o
      * @return
      */
	public static Object toRawArray(Object o){
		// A null input returns null. An InputStream is read into a byte[] sized by available()
		// with a single read call, a wrapper yields its Java array, and anything else is returned
		// unchanged.
		if(o ==null) return null;
		
		if(o instanceof InputStream){
			try {
				InputStream is=(InputStream)o;
				byte[] buf=new byte[is.available()];
			    is.read(buf);
			    return buf;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if(o instanceof array){
			return ((array)o).value;
		}
		return o;
	}
	 /**
	  * 加载类
	  */
	static  Class loadClass(String cName) {
		// Resolves a class by name through Class.forName, which also accepts the JVM array names
		// used for the primitive array caches. A missing class becomes NoClassDefFoundError, an
		// unchecked error that callers need not declare.
		try {
		   return  Class.forName(cName) ;
		}catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	 }

	/**
	 * Throws any Throwable without the compiler requiring a throws clause: T is inferred as
	 * RuntimeException at the call site, and the unchecked cast erases at run time. The declared
	 * RuntimeException return type lets callers write throw rethrow(e), so the compiler sees the
	 * statement end abruptly; the method never actually returns.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

    /**
     * Enumerates linear positions from startIndex up to endIndex of a raw array that may have
     * several dimensions. The current position is kept as per-dimension indices in _indices, which
     * IncArray advances with carry, so a step does not recompute them from the linear number.
     */
    public static class ArrayEnumerator extends Objectpeer implements IEnumerator , ICloneable {
    	public static final String AN_iNET = "mscorlib";
    	
		private Object arr;
		private int index,endIndex,startIndex;
		private  int[] _indices;
		private  int[] _lens;		 
		private boolean _complete;
		private int lastDim;
		
		public ArrayEnumerator(Object arr,int index1,int length){
			this.arr=arr;
			// index starts one before startIndex, the before-first state that get_Current rejects.
			this.index=index1-1;	
			this.startIndex=index1;
			endIndex=index1+length;
			// Sizes the index arrays by rank and reads each dimension's length, then lowers
			// lastDim to the index of the last dimension. A product of zero marks the enumerator
			// complete from the start.
			lastDim= array.get_Rank(arr);
			_indices = new int[lastDim];
			_lens = new int[lastDim];
			int len=1;
			for (int i= 0; i< lastDim; i++) {
				_lens[i] = array.GetLength(arr,i);
				len*=_lens[i];
			}
			lastDim--;
			_complete=len==0;
		}
		
		private void IncArray(){	        
			
			// The first step decomposes startIndex into the zeroed _indices, and each later step
			// adds one to the last index and carries. For a 2 by 2 array from 0 the steps give
			// (0,0), (0,1), (1,0) and (1,1). The fifth step reaches endIndex 4 and sets _complete.
			if (index == startIndex) {
			    ConvertIndex(startIndex,_indices,lastDim,_lens);
	        } else {			
				_indices[lastDim]++;
	            if (_indices[lastDim] == _lens[lastDim]) {
					Canonicalize(_indices,_lens,lastDim);
	            }
	        }
			
			_complete=index == endIndex ;
		}
		
		public Object Clone(){		    
		    return  super.MemberwiseClone();
	    }
	    
	    /**
	     * clone
	     */
	    public Object Clone_ICloneable() {			 
			return Clone();
	    }

		/**
		 * Once complete, index is pinned at endIndex and every later call returns false.
		 */
		public boolean MoveNext() { 
			if(_complete){
			 	index=endIndex;
				return false;
			}
			 
			index++;
			IncArray();			 
			 
			return _complete==false;
		}
	    
		public boolean MoveNext_IEnumerator() {		    
			return MoveNext();
	    }

		/**
		 * Throws before the first MoveNext, while index is still below startIndex, and after the
		 * end. Otherwise it reads through GetValue with the current index vector, so primitive
		 * elements come back as new boxes.
		 */
		public Object get_Current() {
			 
			if(index<startIndex){
				throw new InvalidOperationException("InvalidOperation_EnumNotStarted");
			}			 
			if(_complete){
				throw new InvalidOperationException("InvalidOperation_EnumEnded");
			}
			return array.GetValue(arr, _indices);
		}
		
		public Object get_Current_IEnumerator() {		    
			return get_Current();
	    }

		public void Reset() {

			// Zeroes the index vector, which the next first step relies on when decomposing
			// startIndex, and recomputes whether the array is empty.
			int len=1;index=startIndex-1;
			for (int i= 0; i<= lastDim; i++) {	
				len*=_lens[i];
				_indices[i]=0; 					 
			}
			_complete=len==0;
		}
		public void Reset_IEnumerator() {
			Reset();
	    }

	}
}
