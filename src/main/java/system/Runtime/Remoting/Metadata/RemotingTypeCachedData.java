/*
 * Caches per-type remoting data for the Type held in RI: a TypeInfo, the simple assembly name, the
 * default qualified type name and the most recently called method. Each value is built on first
 * request and reused.
 */
package system.Runtime.Remoting.Metadata;

import system.Reflection.MethodBase;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.TypeInfo;
import system.Type;

public class RemotingTypeCachedData extends RemotingCachedData {
public static final String AN_iNET = "mscorlib";

public TypeInfo _typeInfo;
/**
 * Name and method are replaced together as one new object, so GetLastCalledMethod, which reads the
 * reference once, never pairs one call's name with another call's method.
 */
private LastCalledMethodClass _lastMethodCalled = null;
private String _qualifiedTypeName;
private String _simpleAssemblyName;



public RemotingTypeCachedData( Object ri)
{
super(ri);
}


	  //Self-explanatory Methods
public TypeInfo get_TypeInfo()
	  {
	      if (_typeInfo != null)
	    	  return _typeInfo;
	      _typeInfo = new TypeInfo((Type)RI);
	      return _typeInfo;
	  }



	  
/**
 * Returns the stored method only when newMeth equals the stored name: stored "Add" asked for "Add"
 * gives its MethodBase, asked for "Sub" gives null. It also returns null when nothing is stored.
 */
public MethodBase GetLastCalledMethod(String newMeth)
	  {
		LastCalledMethodClass lastMeth = _lastMethodCalled;
		if (lastMeth == null) return null;
		
		String methodName = lastMeth.methodName;
	    MethodBase mbToReturn = lastMeth.MB;
	
	    if ((mbToReturn == null) || (methodName == null))
	        return null;
	
	    if (methodName.equals(newMeth))
	        return mbToReturn;
	    else
	        return null;
	  }
	

	  //Returns Assembly name minus the version, culture, and token information
public String get_SimpleAssemblyName()
	  {
	      if (_simpleAssemblyName != null)
	          return _simpleAssemblyName;
	      else
	      {
	          _simpleAssemblyName = ((Type)RI).get_Assembly().get_Name();
	          return _simpleAssemblyName;
	      }
	  }


	  // Api to set the MethodName and method base
public void SetLastCalledMethod(String newMethName, MethodBase newMB)
	  {
		LastCalledMethodClass lastMeth = new LastCalledMethodClass();
		lastMeth.methodName = newMethName;
	    lastMeth.MB = newMB;	
	    _lastMethodCalled = lastMeth;
	  }



public String get_QualifiedTypeName()
	  {
	      if (_qualifiedTypeName == null)
	          _qualifiedTypeName = RemotingServices.DetermineDefaultQualifiedTypeName((Type)this.RI);
	      return _qualifiedTypeName;
	  }

	  

	  public class LastCalledMethodClass
	  {
	   public static final String AN_iNET = "mscorlib";
	   public String methodName;
	   public MethodBase MB;
	  }

}
