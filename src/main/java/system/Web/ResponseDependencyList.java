/*
 * Collects groups of dependency names, each stamped with the current UTC time, and turns them into
 * a chained CacheDependency or a flat string array. The Add methods append a
 * ResponseDependencyInfo and clear the cached flat array. GetDependencies rebuilds that array on
 * demand, and GetCacheDependency folds the groups into one dependency object.
 */
package system.Web;

import java.util.ArrayList;

import system.ArgumentNullException;
import system.Collections.arrayList;
import system.DateTime;
import system.ValueType;
import system.Web.Caching.CacheDependency;

public final  class ResponseDependencyList extends ValueType
{
   public static final String AN_iNET="system.web";
   public ArrayList _dependencies;
   public String[] _dependencyArray;

   public void AddDependencies(arrayList items, String argname)
   {
       if (items == null) {
           throw new ArgumentNullException(argname);
       }
       int cc = items.get_Count();
       String[] strs = new String[cc];
       for (int i = 0; i < cc; i++)
       {
           Object obj = items.get_Item(i);
           String s = obj instanceof String?(String)obj:(String)null ;
           // Every entry must be a non-empty String; a null, empty or non-string entry raises
           // ArgumentNullException with argname before anything is added.
           if ((s == null) || (s.length() == 0))
           {
               throw new ArgumentNullException(argname);
           }
           strs[i] = s;
       }
       // Drops the cached flat array so the next GetDependencies call includes this group.
       _dependencyArray = null;
       if (_dependencies == null)
       {
           _dependencies = new ArrayList(1);
       }
       _dependencies.add(new ResponseDependencyInfo(strs, DateTime.get_UtcNow()));
   }

   public void AddDependency(String item, String argname)
   {
       // Only null is rejected here; an empty string is accepted as an item.
       if (item == null) {
           throw new ArgumentNullException(argname);
       }
       _dependencyArray = null;
       if (_dependencies == null) {
           _dependencies = new ArrayList(1);
       }
       _dependencies.add(new ResponseDependencyInfo(new String[]{item}, DateTime.get_UtcNow()));
   }

   public CacheDependency GetCacheDependency(boolean files, CacheDependency dependency)
   {
       if (_dependencies == null) {
           return dependency;
       }
       int size = _dependencies.size();
       int cc = 0;
       for (int i = 0; i < size; i++)
       {
           ResponseDependencyInfo info = (ResponseDependencyInfo)_dependencies.get(i);
           CacheDependency old = dependency;
           // Each group wraps the dependency built so far, file groups with the UTC time and
           // others with local time; old is disposed only after the new one has been built from
           // it.
           if (files) {
               dependency = new CacheDependency(false, info.items, null, old, info.utcDate);
           }
           else
           {
               dependency = new CacheDependency(null, info.items, old, info.utcDate.ToLocalTime());
           }
           if (old != null) {
               old.Dispose();
           }
       }
       return dependency;
   }

   public String[] GetDependencies()
   {
       // The array is rebuilt only when not cached, in two passes that count and then copy; groups
       // of 2 and 1 items give 3 entries in insertion order, and null is returned when nothing was
       // added.
       if ((_dependencyArray == null) && (_dependencies != null))
       {
           int size = _dependencies.size();
           int cc = 0;
           for (int i = 0; i < size; i++)
           {
               ResponseDependencyInfo info = (ResponseDependencyInfo)_dependencies.get(i);
               cc += info.items.length;
           }
           _dependencyArray = new String[cc];
           cc = 0;
           for (int i=0; i < size; i++)
           {
               ResponseDependencyInfo info = (ResponseDependencyInfo) _dependencies.get(i);
               int len = info.items.length;
               System.arraycopy(info.items,0, _dependencyArray, cc, len );
               cc += len;
           }  
       }
       return _dependencyArray;
   }
}
