/*
 * Holds cookies in a list in insertion order. Add replaces, in place, a cookie that matches an
 * existing one on name, domain and path, and appends otherwise. Lookup by name ignores case and
 * returns the first match. Adding a whole collection reuses the single-cookie Add. CopyTo first
 * copies into a new Cookie-typed array, so that array's copy checks the destination type. The
 * ICollection and IEnumerable methods forward to the plain ones.
 */
package system.Net;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.ArrayTypeMismatchException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.InvalidCastException;
import system.Objectpeer;
import system.Type;
import system.array;

public class CookieCollection extends Objectpeer implements ICollection, IEnumerable {
   public static final String AN_iNET = "system";

   public arrayList cookiePool;
   /**
    * Reported by get_IsReadOnly; starts as true.
    */
   public boolean readOnlyFlag = true;
   public boolean isSynchronizedFlag = false;

   public CookieCollection() {
       cookiePool = new arrayList();
   }
   
   public int get_Count() {
       return cookiePool.get_Count();
   }
   
   public int get_Count_ICollection() {
       return  get_Count();
   }
   
   public boolean get_IsReadOnly() {
       return readOnlyFlag;
   }

   public boolean get_IsSynchronized() {
       return isSynchronizedFlag;
   }

   public boolean get_IsSynchronized_ICollection() {
       return get_IsSynchronized();
   }

   public Cookie get_Item(int index) {
       try{
           // An IndexOutOfBoundsException from the list is rethrown as ArgumentOutOfRangeException
           // for index.
           return (Cookie)cookiePool.get_Item(index);
       }catch (IndexOutOfBoundsException e){
           throw new ArgumentOutOfRangeException("index");
       }
   }
   
   public Cookie get_Item(String name) {
       Cookie ck;
       int size = get_Count();
       for(int i = 0; i < size; i++){
           ck = get_Item(i);
           // Ignores case and the first match wins; a null name matches nothing, because
           // equalsIgnoreCase(null) is false, so the method returns null.
           if(ck.get_Name().equalsIgnoreCase(name))
                return ck;
       }
       return null;
   }
   
   
   public Object get_SyncRoot() {
       return this;
   }

   public Object get_SyncRoot_ICollection() {
       return get_SyncRoot();
   }
    
   public void Add(Cookie cookie) {
       if(cookie == null)
           throw new ArgumentNullException("cookie");

       AddCookieNoDuplicate(cookie);
   }

   public void Add(CookieCollection cookies) {
       if(cookies == null)
           throw new ArgumentNullException("cookies");
       IEnumerator ienum = cookies.GetEnumerator();
           while(ienum.MoveNext_IEnumerator()){
            // Each cookie goes through the single-cookie Add, so cookies with the same name,
            // domain and path collapse into one, and a null element throws ArgumentNullException.
            Add((Cookie)ienum.get_Current_IEnumerator());
       }
   }

   // Replaces an existing cookie with the same name, domain and path, otherwise appends.
   private void AddCookieNoDuplicate(Cookie cookie) {
       int size = get_Count();
       Cookie ck;
       boolean exist = false;
       if(size > 0) {
           int pos = 0;
           for(int i = 0; i < size; i++){
               ck = (Cookie)cookiePool.get_Item(i);
               
               // Example: an existing cookie SID with domain a.test and path / is replaced at the
               // same index by sid, A.TEST, /; paths /App and /app would not match, because paths
               // are compared with case counting.
               if(cookie.get_Name().equalsIgnoreCase(ck.get_Name()) &&
                  cookie.get_Domain().equalsIgnoreCase(ck.get_Domain()) &&
                  cookie.get_Path().equals(ck.get_Path())){
                  exist = true;
                  pos = i;
                  break;
               }
           }
         if(!exist)
              cookiePool.Add(cookie);
         else
              cookiePool.set_Item(pos, cookie);
       }else{
             cookiePool.Add(cookie);
       }
   }
  
   public void CopyTo(array arrObj, int index) {
   
       int size = get_Count();
   
       // Sized to the current count and filled in list order, so the new array mirrors the
       // collection at this moment.
       array fresh = array.CreateInstance(Type.GetType("System.Net.Cookie,system",null), size);
       for(int i = 0; i < size; i++){
               fresh.SetValue(get_Item(i), i);
       }
       try {
           // Copies into arrObj starting at index; a destination element type that cannot hold
           // Cookie is reported as InvalidCastException.
           fresh.CopyTo(arrObj, index);
       }catch(ArrayTypeMismatchException e) {
           throw new InvalidCastException("At least one element in the source array could not be cast down to the destination array type.");
       }
   }
   
   public void CopyTo_ICollection(array arrObj, int index) {
       CopyTo(arrObj, index);
   } 
   
   public IEnumerator GetEnumerator() {
        return cookiePool.GetEnumerator();
   }
   
   public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
   }
   
   /**
    * Replaces the first cookie whose name matches without regard to case, keeping its index; if
    * none matches, nothing changes, and the new cookie's own name is not checked.
    */
   protected void setInnerItem(String name, Cookie cookie) {
       Cookie temp = get_Item(name);
       if(temp != null){
         int i = cookiePool.IndexOf(temp);
         cookiePool.set_Item(i, cookie);
       }
   }
}
