/*
 * Keeps an ordered list of SqlParameter objects in an arrayList and exposes it through typed
 * methods plus interface-suffixed variants (_IList, _ICollection, _IDataParameterCollection) that
 * forward to them. Lookups by name compare ParameterName case-insensitively and stop at the first
 * match, while lookups by object use Objectpeer.Equals. The Add overloads either accept a
 * parameter or build one from a name, value, type or size, and append it without checking for
 * duplicates. The proxy constructor leaves the list unset, so get_Count reports 0 and both IndexOf
 * overloads report -1 in that state.
 */
package system.Data.SqlClient;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Data.Common.ADOException;
import system.Data.IDataParameterCollection;
import system.Data.SqlDbType;
import system.IndexOutOfRangeException;
import system.InvalidCastException;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.SystemException;
import system.array;

/**
 * Collection of SqlParameter objects.
 */
public class SqlParameterCollection extends MarshalByRefObject implements IDataParameterCollection,IList,ICollection,IEnumerable {
    public static final String AN_iNET = "system.data";
    private int Count =0;
    private SqlParameter Item = null;
    private int index4Contain;

    /**
     * Backing store for every add, remove and lookup; it stays null when the collection is built
     * through the TransparentProxy constructor.
     */
    private arrayList mylist;

     public SqlParameterCollection(){
         mylist = new arrayList();
     }


    public SqlParameterCollection( TransparentProxy __dummy)
    {
        super(__dummy);
    }

   public  int get_Count()
   {
       if (mylist !=null){
           return mylist.get_Count();
       }
       else
       {
          return 0;
       }
   }
    public int get_Count_ICollection (){
        return get_Count();
    }

    public Object get_SyncRoot_ICollection()
    {
        return null;
    }
    public boolean get_IsFixedSize_IList()
    {
        return false;
    }

     public boolean get_IsSynchronized_ICollection()
    {
        return false;
    }
    /**
     * Only SqlParameter instances get in; anything else raises InvalidCastException. The int
     * returned is whatever arrayList.Add reports for the new entry.
     */
    public int Add(Object value) throws InvalidCastException {

        if ( !(value instanceof SqlParameter) ) {
            throw new InvalidCastException("The parameter passed was not  a SqlParameter.");
        }
        return mylist.Add ((SqlParameter)value);
    }

    public int Add_IList(Object value) throws InvalidCastException {

        return Add (value);
    }
    /**
     * Returns the same parameter rather than an index, so the caller can keep configuring it. Null
     * is refused with NullPointerException.
     */
    public SqlParameter Add(SqlParameter value)
    {
          if (value == null )
          {
              throw new NullPointerException("Argument is a null reference value.");
          }
          mylist.Add(value);
          return value ;
    }

    public SqlParameter Add(String name,Object value)
    {
        SqlParameter parameter = null ;
        if (name != null && !name.equalsIgnoreCase("") && value != null)
        {
            parameter = new SqlParameter(name, value);
            mylist.Add (parameter);
            return parameter;
        }
        else
        {
            throw new NullPointerException("Argument is a null reference value. ");
        }

    }
    /**
     * Same name rule as the name/value overload, with dbType required instead of a value.
     */
    public SqlParameter Add(String name,SqlDbType dbType,int size)
    {
         SqlParameter parameter = null;
         if ( name != null && !name.equalsIgnoreCase("") && dbType !=null){
             parameter = new SqlParameter(name,dbType,size);
             mylist.Add(parameter);
             return parameter;
         }else
         {
            throw new NullPointerException("Argument is a null reference  value. ");
         }

    }
    public SqlParameter Add(String name,SqlDbType dbType )
    {
         SqlParameter parameter = null;
         if ( name != null && !name.equalsIgnoreCase("") && dbType !=null){
          parameter = new SqlParameter(name,dbType);
          mylist.Add(parameter);
          return parameter;
         }else
         {
           throw new NullPointerException("Argument is a null reference.");
         }


    }
    /**
     * Validation is left to the three-argument Add, so a bad name throws before SourceColumn is
     * set; sourceColumn itself is not checked.
     */
    public SqlParameter Add(String name,SqlDbType dbType,int size ,String sourceColumn)
    {
         SqlParameter parameter = null;
         parameter = Add(name,dbType,size);
         parameter.set_SourceColumn (sourceColumn);

         return parameter;
    }
    public  void Clear()
    {
       mylist.Clear ();

    }
    public void Clear_IList()
    {
        Clear();
    }
    /**
     * A null value answers false instead of throwing.
     */
    public boolean Contains(Object value)
    {
        if (value == null)
        {
          return  false ;
        }
        return mylist.Contains (value);
    }
    public boolean Contains_IList(Object value)
    {
        return Contains(value);
    }

    public boolean Contains(String name)
    {
        SqlParameter parameter = null;
        IEnumerator ienum =null;
         if (name != null && !name.equalsIgnoreCase(""))
         {
             ienum = GetEnumerator();
             while(ienum.MoveNext_IEnumerator ()){
                parameter = (SqlParameter)ienum.get_Current_IEnumerator();
                if (name.equalsIgnoreCase( parameter.get_ParameterName()))
                	return true;
                }
              return false;
         }
         else
         {
            throw new NullPointerException("Argument is a null reference.");

         }
    }
    public boolean Contains_IDataParameterCollection(String name){

        return Contains(name);

    }
    public  void CopyTo(array array,int index) {

        mylist.CopyTo (array,index);

    }

    public void CopyTo_ICollection(array array,int index){

       CopyTo(array,index);

    }

    /**
     * Null gives -1; a non-null value that is not a SqlParameter makes ValidateType throw before
     * any search. Otherwise this returns the first position where Objectpeer.Equals holds.
     */
    public  int IndexOf(Object value) {
    	if(value == null)
        	return -1 ; //not exists


         ValidateType(value);

         if (mylist == null) {
        	 return -1;
         }
         int count = mylist.get_Count();
         for (int i = 0; i < count; i++) {
        	 if (Objectpeer.Equals (value, mylist.get_Item(i))) {
        		 return i;
        	 }

         }
          return -1 ;
    }
    public int IndexOf_IList(Object value){
        return IndexOf(value);
    }

    /**
     * First case-insensitive match wins. A null parameterName matches nothing, because
     * equalsIgnoreCase(null) is false, so the result is -1.
     */
    public int IndexOf(String parameterName) {

        if (mylist == null) {
       	 return -1;
        }
        String paramName = "";
        int count = mylist.get_Count();
        for (int i = 0; i < count; i++) {
        	paramName = ((SqlParameter)mylist.get_Item(i)).get_ParameterName ();
			if (paramName.equalsIgnoreCase (parameterName)){
				return i;
			}


         }
          return -1 ;
    }
    public  int  IndexOf_IDataParameterCollection(String parameterName) {

       return IndexOf(parameterName);
    }
    /**
     * Index may equal Count, which appends: with 3 entries, Insert(3, p) puts p last. The cast
     * makes any non-SqlParameter value fail with ClassCastException.
     */
    public  void Insert(int    index,Object value) throws IndexOutOfBoundsException
    {
        if (0 <= index && index <=  mylist.get_Count() ){
             mylist.Insert(index,(SqlParameter)value);
        }
        else{
            throw new IndexOutOfBoundsException(" In Valid Index Value ");
        }
    }

    public  void Insert_IList(int  index,Object value) throws IndexOutOfBoundsException
    {
       Insert(index, value);

    }
    /**
     * Found values are located again through arrayList.IndexOf and removed by position. A missing
     * value only prints a message. A null value prints both messages, because Contains(null) is
     * false.
     */
    public  void Remove(Object value)  throws SystemException,InvalidCastException
    {
       int index = 0;
       boolean found =false;
          if (value == null)
         {
            System.out.println("The SqlParameterCollection only accepts non-null SqlParameter.");
        }
          found = Contains(value);

         if (found)
         {
            index = mylist.IndexOf (value);
            mylist.RemoveAt(index);
         }
         else{
             System.out.println( "Attempted to remove an SqlParameter that is not contained by this SqlParameterCollection.");
         }

    }

    public  void Remove_IList(Object value)  throws SystemException,InvalidCastException
    {
        Remove(value);

    }
    /**
     * Removal goes through get_Item, which throws IndexOutOfRangeException for an index equal to
     * Count. Negative indexes fail the outer test and return with no effect.
     */
    public  void RemoveAt(int    index) throws IndexOutOfRangeException
    {

         if (0 <= index && index <=  mylist.get_Count() ){
             SqlParameter para =   get_Item(index);
               if (para != null) {
                   mylist.RemoveAt(index);
               }else{
                throw new IndexOutOfRangeException ("An SqlParameter with ParameterName" + "is not contained by this SqlParameterCollection.");

              }
        }


    }
    public  void RemoveAt_IList(int    index) throws IndexOutOfRangeException
    {
            RemoveAt(index);
    }

    /**
     * Scans twice, once in Contains and again in IndexOf. An absent name or an empty name both end
     * in IndexOutOfRangeException.
     */
    public  void RemoveAt(String name) throws IndexOutOfRangeException
    {

       if ( name != null && !name.equalsIgnoreCase("") ) {
             if (Contains(name)) {
                 int index = IndexOf(name);
                 RemoveAt(index);
             }
             else {
            throw new IndexOutOfRangeException ("An SqlParameter with ParameterName '" + name+"' " +"is not contained by this SqlParameterCollection.");
              }

        } else{
             throw new IndexOutOfRangeException("A parameter with the specified name does not exist in the collection.");
         }

    }
    public  void RemoveAt_IDataParameterCollection(String name) throws IndexOutOfRangeException
    {
        RemoveAt(name);
    }

    /**
     * Both toString and ToString return the same fixed type name.
     */
    public String   toString() {
     return  ToString();
   }

    public String   ToString() {
     return  "system.Data.SqlClient.SqlParameterCollection";
    }

    public boolean get_IsReadOnly_IList()
    {
        return false;
    }
    public IEnumerator GetEnumerator(){
          return mylist.GetEnumerator();
    }

      public IEnumerator GetEnumerator_IEnumerable ()
    {
          return GetEnumerator();

    }

    /**
     * An index below Count replaces that entry, while an index equal to Count appends. With 2
     * entries, index 2 adds a third entry and index 3 throws.
     */
    public  void set_Item_IList(int  index,Object value) throws IndexOutOfRangeException {

        if ((0 <= index) && (index <= get_Count()) ) {
            if (index < get_Count()) {
                mylist.set_Item(index, (SqlParameter)value);
            }
            else {
                mylist.Insert (index, (SqlParameter)value);
            }
        }
        else {
            throw new IndexOutOfRangeException ( "The specified index does not exist.");
            }

    }

    /**
     * para's own ParameterName is overwritten with name before it replaces the first parameter of
     * that name, or is appended when there is none.
     */
    public  void set_Item(String name,SqlParameter para) throws IndexOutOfRangeException{
        if ( name != null && !name.equalsIgnoreCase("")) {
            // an existing parameter with the same name is replaced in place
            para.set_ParameterName (name);
            int index = IndexOf(name);
            if (index >= 0) {
                mylist.set_Item(index, para);
            }
            else {
                mylist.Add (para);
            }
        }
        else{
                throw new IndexOutOfRangeException ( "The specified name does not exist.");
            }


    }
    public  void set_Item_IDataParameterCollection(String name,Object obj){


    }
    public  void set_Item(int index,SqlParameter value){



    }

    /**
     * Valid indexes run from 0 to Count-1; anything else throws IndexOutOfRangeException.
     */
    public  Object  get_Item_IList(int index) throws IndexOutOfRangeException{
     if (0 <=  index && index < get_Count() ) {
            return mylist.get_Item(index);
        }
        else{
            throw new IndexOutOfRangeException ( "The specified index does not exist.");
            }

    }

    public  SqlParameter  get_Item(int index) throws IndexOutOfRangeException
    {
       if ( (index < get_Count() ) && ( 0  <= index ) ) {
          return (SqlParameter)get_Item_IList(index);
       }
       else {
           throw new IndexOutOfRangeException ( "The specified index does not exist.");
            }
     }

    /**
     * An unmatched name surfaces as the ADOException thrown by RangeCheck.
     */
    public  Object  get_Item_IDataParameterCollection(String name)
    {

       return get_Item( name);

    }

    /**
     * Null raises ADOException.ParameterNull and a wrong type raises InvalidParameterType.
     * IndexOf(Object) filters null before calling, so from there only the type check can fire.
     */
    private void ValidateType(Object value) {
         //validate that the value is not null
      if ( value == null) {
      throw ADOException.ParameterNull ("value","SqlParameterCollection", "SqlParameter");
      }
      //validate that the object is indeed an SqlParameter
          if (!(value instanceof SqlParameter)) {
            throw ADOException.InvalidParameterType ("SqlParameterCollection","SqlParameter", value);
          }
    }

    /**
     * The index from RangeCheck is always in range, so get_Item_IList's bounds check passes.
     */
    public  SqlParameter  get_Item(String parameterName) {
        int index = RangeCheck(parameterName);

        return (SqlParameter) get_Item_IList(index);
    }

    /*
     * checks whether the parameter with the supplied name exists
     * and returns its index
    */
    private int RangeCheck(String parameterName){
         int index = IndexOf(parameterName);
         if  (0 <= index) {
             return index;
         }
         else {
             throw ADOException.ParametersSourceIndex ("OleDbParameter", parameterName, "OleDbParameterCollection");
         }
     }



}// end of class
