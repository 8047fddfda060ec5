/*
 * Keeps an ordered list of OracleParameter objects in the public arrayList alist, reachable by
 * position or by a parameter name matched without regard to case. Name lookups go through
 * IndexOf(String), a linear scan that returns the first match; RangeCheck turns a miss into an
 * IndexOutOfRangeException. Add(OracleParameter) and Insert first pass the value to Validate,
 * which gives an unnamed parameter the first free name p1, p2 and so on. The Add overloads that
 * build a parameter from a name append it as given, with no naming and no duplicate check. Members
 * with suffixes such as _IList, _ICollection or _IDataParameterCollection forward to the plain
 * members.
 */
package system.Data.OracleClient;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.Common.ADOException;
import system.Data.IDataParameterCollection;
import system.Globalization.CultureInfo;
import system.IndexOutOfRangeException;
import system.Int32;
import system.InvalidCastException;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.array;
import system.string;

/**
 * The collection of parameters associated with a OracleCommand and the
 * mappings to the application and data source.
 */
public class OracleParameterCollection extends MarshalByRefObject
    implements  IDataParameterCollection , IList  , ICollection , IEnumerable {
    //--------------------------------------------------------------------
    // OracleParameterCollection constructors
    //--------------------------------------------------------------------

    public arrayList alist =new arrayList();
    private   int  Count =0;
    
    public final static String AN_iNET = "system.data.oracleclient";

 public OracleParameterCollection() {
  super();
    
 }

    /**
     * Hands the proxy to the MarshalByRefObject base and sets no other state, so alist starts as
     * the empty list from its initializer.
     */
    public OracleParameterCollection(TransparentProxy rp)
    {
         super(rp);
    }
    //--------------------------------------------------------------------
    // OracleParameterCollection properties
    //--------------------------------------------------------------------

    public int get_Count() {
        // alist is a public field and can be set to null from outside, so a null list counts as 0
        // here instead of throwing.
        if (alist != null)
            return alist.get_Count();

        return 0;
    }

	public int get_Count_ICollection() {
		return get_Count();
	} 

    public boolean get_IsFixedSize() {
        return false;
    }

	public boolean get_IsFixedSize_IList() {
		return get_IsFixedSize();
	}

    /**
     * <remarks>
     * Always returns false.
     * </remarks>
     */
    public boolean get_IsReadOnly() {
        return false;
    }

	public boolean get_IsReadOnly_IList() {
		return get_IsReadOnly();
	}

    /**
     * <remarks>
     * Always returns false.
     * </remarks>
     */
    public boolean get_IsSynchronized() {
        return false;
    }

	public boolean get_IsSynchronized_ICollection() {
		return get_IsSynchronized();
	}


	public Object get_Item_IDataParameterCollection(String name) {
		return get_Item(name);
	}

	public void set_Item_IDataParameterCollection(String index,
			Object value) {
		// The Java cast makes a value that is not an OracleParameter fail with ClassCastException
		// before the name-based setter runs.
		set_Item(index, (OracleParameter) value);
	}

	public Object get_Item_IList(int index)
			throws IndexOutOfRangeException {
		// Valid positions are 0 to Count-1; with three parameters, index 3 or -1 throws.
		if (index < 0 || index >= get_Count())
			throw new IndexOutOfRangeException("The specified index does not exist.");
		return alist.get_Item(index);
	}

	public void set_Item_IList(int index, Object value)
			throws IndexOutOfRangeException {
		if (index < 0 || index >= get_Count())
			throw new IndexOutOfRangeException("The specified index does not exist.");
		OracleParameter param = (OracleParameter) value;
		// The cast above runs before the removal, so a value of the wrong type leaves the list
		// unchanged; removing and then inserting at the same index replaces one entry and keeps
		// every other parameter at its position.
		alist.RemoveAt(index);
		alist.Insert(index, param);
	}

    public OracleParameter get_Item(int index) {
        // get_Item_IList repeats this range test, so an out-of-range index always ends in
        // IndexOutOfRangeException, only with a different message.
        if (index < this.get_Count() && index >= 0) {
            return (OracleParameter)get_Item_IList(index);
        }
        
	throw new IndexOutOfRangeException("Index " + index + " outside the scope of the parameter array.");
    }

    /**
     * <summary>
     * The name of the parameter whose value the collection returns
     * matches the name specified to the method.
     * </summary>
     */
    public OracleParameter get_Item(String parameterName) {
            // RangeCheck either returns a valid position or throws, so the positional read that
            // follows cannot go out of range.
            int ii = RangeCheck(parameterName);
            OracleParameter value = (OracleParameter)
			get_Item_IList(ii);
            return value;
    }

    /**
     * <summary>
     * Names the parameter with the specified name and adds it
     * to the collection.
     * </summary>
     */
      public void set_Item(String parameterName, OracleParameter value)
			throws IndexOutOfRangeException {
		if (parameterName == null || parameterName.equalsIgnoreCase(""))
			throw new IndexOutOfRangeException("The specified name does not exist.");
                // The lookup ignores case and the value is then renamed to the given key. For
                // example, with parameters a and b, set_Item("B", x) finds index 1, names x "B"
                // and puts it where b was.
                int index = IndexOf(parameterName);
                value.set_ParameterName(parameterName);
                // Replaces an existing entry of the same name, otherwise appends.
                if (index >= 0) {
                    alist.RemoveAt(index);
                    alist.Insert(index, value);
                } else
                    alist.Add(value);
	}

      public void set_Item(int index, OracleParameter value) {
          set_Item_IList(index, value);
      }

    /**
     * Returns the object used to synchronize access to the collection.
     */
    public Object get_SyncRoot() {
        // Locking on the returned object locks the collection instance itself.
        return this;
    }

	public Object get_SyncRoot_ICollection() {
		return get_SyncRoot();
	}    

    public int Add(Object value) throws InvalidCastException {
        // This overload does not call Validate, so a parameter added here keeps whatever name it
        // has, even an empty one; the result is the position that alist.Add reports.
        if (!(value instanceof OracleParameter))
            throw new InvalidCastException("The parameter passed was not  a OracleParameter.");

        return alist.Add((OracleParameter)value);
    }

    public int Add_IList(Object value) throws InvalidCastException {
		return Add(value);
	}

	public OracleParameter Add(OracleParameter value) {
	         // Validate may rename the parameter before it is appended. The same object is then
	         // returned, so the caller sees any name given to it.
	         this.Validate(-1 , value );
                 if (value == null)
                 {
                      throw new NullPointerException("Argument is a null reference value.");
                 } 
                 alist.Add(value);
                 return value;
	}


    public OracleParameter Add(String parameterName, Object value) {
        OracleParameter parameter  = null;
        // No name check happens here, so two parameters with the same name can both be stored, and
        // IndexOf(String) will only ever find the first.
        parameter= new OracleParameter(parameterName, value);
        alist.Add(parameter);
        return parameter;
    }

    public OracleParameter Add(String parameterName, OracleType dataType) {
        OracleParameter parameter = null;

        parameter = new OracleParameter(parameterName, dataType);
        alist.Add(parameter);
        return parameter;
    }

    public OracleParameter Add(String parameterName, OracleType dataType, int size) {
        OracleParameter parameter = null;

        parameter = new OracleParameter(parameterName, dataType, size);
        alist.Add(parameter);
        return parameter;
    }

    public OracleParameter Add(String parameterName,
                                                   OracleType dataType,
                                                   int size,
                                                   String srcColumn) {

        OracleParameter parameter = null;

        // The three-argument Add has already appended the parameter, so the source column is set
        // on an object that is already in the list.
        parameter = Add (parameterName, dataType, size);
        parameter.set_SourceColumn(srcColumn);

        return parameter;
    }

		/**
		 * Returns the live list, not a copy, and creates a new empty one when alist was set to
		 * null.
		 */
		public arrayList ArrayList() {
        if (alist != null)
            return alist ;

        alist = new arrayList();
        return  alist;
   	}
  
    /**
     * <remarks>
     * Validates the parameter before it is added or inserted
     * into the collection.
     * </remarks>
     */
	public void Validate(int index, OracleParameter value) {
            // A parameter that already has a name is left unchanged; only an empty name starts the
            // search for a free one.
            String name = "";
            name = value.get_ParameterName();
            
            if (string.get_Length(name)!=0)
                return;
            // An unnamed parameter gets the first free name of the form p1, p2, ...
            index = 1;
            do {               
                // Tries p1, p2, ... until IndexOf finds no parameter with that name, ignoring
                // case. With p1 and P3 in the list, p1 is taken and p2 is free, so the parameter
                // becomes p2.
                name = string.Concat("p", Int32.ToString(index,
						CultureInfo.get_CurrentCulture()));
                index += 1;
            } while (-1 != IndexOf(name));
            value.set_ParameterName(name);
            
	}
  
    /**
     * <summary>
     * Removes all the parameters from the collection, thus emptying
     * the collection.
     * </summary>
     */
    public void Clear() {


             alist.Clear();
    }
 
	public void Clear_IList() {
		Clear();
	}  

	/**
	 * <remarks>
	 * The <code>true</code> parameter return value
	 * if the OracleParameterCollection contains a OracleParameter with the
	 * specified name parameter.
	 */
    public boolean Contains(String parameterName) {
        // A null or empty name returns false instead of throwing; the search walks the enumerator
        // and ignores case.
        boolean res =false;
        OracleParameter parameter = null;
        if (parameterName == null || parameterName.equalsIgnoreCase(""))
            return false;

        IEnumerator ienum = null;
        ienum = this.GetEnumerator();
       
        while (ienum.MoveNext_IEnumerator())
            { 
             parameter = (OracleParameter) ienum.get_Current_IEnumerator()  ;
             // Calling equalsIgnoreCase on the requested name means a stored parameter whose name
             // is null just fails to match.
             if(parameterName.equalsIgnoreCase( parameter.get_ParameterName()) ) 
                 return true;
                    
            } 
        return res;
    }

	public boolean Contains_IDataParameterCollection(
			String parameterName) {
		return Contains(parameterName);
	}

    public boolean Contains(Object value) {
	boolean ret = false;
        if (value==null)
           return false;
        
        // A non-null value that is not an OracleParameter throws InvalidCastException whatever the
        // lookup found; only null returns false quietly.
        ret = alist.Contains(value);
        if (!(value instanceof OracleParameter))
            throw new InvalidCastException("argument value must be of type System.Data.OracleClient.OracleParameter.");

        return   ret;
    }

	public boolean Contains_IList(Object value) {
		return Contains(value);
	}    

    /**
     * <remarks>
     * Copies the collection of parameters to the provided
     * array at the provided index.
     * </remarks>
     */
    public void CopyTo(array array, int index) {
        alist.CopyTo(array, index);
    }

	public void CopyTo_ICollection(array array,
			int index) {
		CopyTo(array, index);
	} 

    /**
     * <remarks>
     * Returns an enumerator that iterates through the collection.
     * </remarks>
     */
    public IEnumerator GetEnumerator() {
        // The enumerator comes straight from alist; Contains(String) walks it.
        return alist.GetEnumerator();
    }

    
    public IEnumerator GetEnumerator_IEnumerable()  {
    	return GetEnumerator();
    }

   /**
    * Returns the first position whose name matches ignoring case, so "P1" finds a parameter named
    * p1; -1 means no match.
    */
   public int IndexOf(String parameterName) {
        if(alist==null)
        return -1;

        String paramName="";
        int count=alist.get_Count();
        for (int i = 0; i < count; i++) {
        	paramName=((OracleParameter)alist.get_Item(i)).get_ParameterName();
            if( paramName.equalsIgnoreCase(parameterName) )
            	return i;
        }
        return -1;
    }

	public int IndexOf_IDataParameterCollection(
			String parameterName) {
		return IndexOf(parameterName);
	}
    
    /**
     * <remarks>
     * Return the index of the specified OracleParameter object.
     * </remarks>
     */
    public int IndexOf (Object value) {
        // Null returns -1 before the type check. Any other value that is not an OracleParameter
        // makes ValidateType throw an ADOException, and a match uses Objectpeer.Equals.
        if(value==null)
        	return -1;
        ValidateType(value);

        if(alist==null)
        	return -1;

       int count=alist.get_Count();
       for (int i = 0; i < count; i++) {
           if(Objectpeer.Equals(value, alist.get_Item(i) ) )
           	   return i;
       }
       return -1;

    }

	public int IndexOf_IList(Object value) {
		return IndexOf(value);
	}

	/**
	 * <remarks>
	 * Inserts the value into the collection at the specified index.
	 * </remarks>
	 */
    public void Insert(int index, Object value) throws IndexOutOfBoundsException {
         // Validate runs before the bounds test, so an unnamed parameter is renamed even when the
         // index is then refused. Index may equal Count to append: with two items, 2 appends and 3
         // throws.
         this.Validate(-1,  (OracleParameter)  value  );
         if (index < 0 || index > alist.get_Count())
                 throw new IndexOutOfBoundsException(" In Valid Index Value ");

         alist.Insert(index ,  (OracleParameter)  value);
    }
    
	public void Insert_IList(int index, Object value) throws IndexOutOfBoundsException {
		Insert(index, value);
	}

    /**
     * <remarks>
     * Checks parameter's index value to ensure it is valid.
     * </remarks>
     */
     public int RangeCheck(String parameterName ) {

         // Used wherever a name lookup must succeed; the exception message includes the requested
         // name.
         int index = IndexOf(parameterName);

         if (index >= 0)
                return index ;

          throw new IndexOutOfRangeException( " Parameter " + parameterName +" not found.");
             

     }

    /**
     * <remarks>
     * Removes the specified OracleParameter object from the collection.
     * </remarks>
     */
    public void Remove(Object value) {
        // A missing value, including null, only prints a message to standard output and leaves the
        // list unchanged; a non-OracleParameter value throws InvalidCastException from Contains.
        int index =0;
        boolean found = false;


        if (value==null)
            System.out.println("The OracleParameterCollection only accepts non-null OracleParameter.");
        found =this.Contains(value);

        if (found) {
            // The position comes from alist's own IndexOf, not from this class's IndexOf(Object).
            index = alist.IndexOf(value);  
            alist.RemoveAt(index);
        }
        else
            System.out.println("Attempted to remove an OracleParameter that is not contained by this OracleParameterCollection.");
     }

	public void Remove_IList(Object value) {
		Remove(value);
	}    

	public void RemoveAt(String parameterName) {
    	if (parameterName == null || parameterName.equalsIgnoreCase(""))
			throw new IndexOutOfRangeException("A parameter with the specified name does not exist in the collection.");    		
    	
		// Contains and IndexOf both match ignoring case, so the position found is the same one
		// Contains saw.
		if (Contains(parameterName)) {
			int index = IndexOf(parameterName);
			RemoveAt(index);
		} else
			throw new IndexOutOfRangeException("An OracleParameter with ParameterName '"
					+ parameterName + "' "
					+ "is not contained by this OracleParameterCollection.");	
	}

	public void RemoveAt_IDataParameterCollection(
			String parameterName) {
		RemoveAt(parameterName);
	}

    /**
     * <remarks>
     * Removes the parameter at the specified index, thereby changing
     * the ordinal positions of all subsequent parameters.
     */
    public void RemoveAt (int index) throws IndexOutOfRangeException {
        // A negative index or one above Count removes nothing and throws nothing; otherwise
        // get_Item checks the index again before the entry is removed.
        if (index >= 0 && index <= alist.get_Count()) {
            OracleParameter para = this.get_Item(index);

            if (para==null)
                throw new IndexOutOfRangeException("An OracleParameter with ParameterNameis not contained by this OracleParameterCollection.");

            alist.RemoveAt(index);
        }
     }  
     
	public void RemoveAt_IList(int index)  throws IndexOutOfRangeException {
		RemoveAt(index);
	} 
	
    /**
     * Throws an ADOException for null and for any value that is not an OracleParameter, and
     * returns silently otherwise.
     */
    public void ValidateType(Object value) {   	
        if (value == null)
            throw ADOException.ParameterNull("value", "OracleParameterCollection", "OracleParameter");

        if (!(value instanceof OracleParameter))
            throw ADOException.InvalidParameterType("OracleParameterCollection", 
													"OracleParameter", value);
    }


    
}
