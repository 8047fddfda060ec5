/*
 * Lazily computes and caches facts about one reflected method for remoting: its name and qualified
 * declaring type, its parameters, the six argument maps from ArgMapper, whether it is one-way, its
 * non-void return type and its matching begin/end async pair. Values are kept in fields, and the
 * flags bitmask records checks whose answer may be null or false, so those checks do not repeat.
 * RI must be a MethodBase, and a MethodInfo for the return type and async lookups.
 */
package system.Runtime.Remoting.Metadata;

import system.Reflection.ICustomAttributeProvider;
import system.Reflection.MethodBase;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.Messaging.ArgMapper;
import system.Runtime.Remoting.RemotingServices;
import system.Type;

import utils.ByrefPtr;

public class RemotingMethodCachedData extends RemotingCachedData {
	  public static final String AN_iNET = "mscorlib";
	  ParameterInfo[] _parameters = null;

	  // Flags
	  static final int None                    = 0;
	  /**
	   * Flags work in pairs: a Checked bit says the test ran and its Is bit holds the answer; a
	   * one-way method ends with 1 | 2 = 3.
	   */
	  static final int CheckedOneWay           = 1;
	  static final int IsOneWay                = 2;
	  static final int CheckedOverloaded       = 0x4;
	  static final int IsOverloaded            = 0x8;
	  static final int CheckedForAsync         = 0x10;
	  static final int CheckedForReturnType    = 0x20;

	  int flags;

	  String _typeAndAssemblyName = null;
	  String _methodName = null;
	  Type _returnType = null;
	  /**
	   * Null both before the async lookup and when no pair exists; the CheckedForAsync bit tells
	   * the two apart.
	   */
	  RemotingAsyncMethodCachedData _asyncMethodData;

	  // Method maps
	  int[] _inRefArgMap = null;
	  int[] _outRefArgMap = null;
	  int[] _outOnlyArgMap = null;
	  int[] _nonRefOutArgMap = null;
	  int[] _marshalRequestMap = null;
	  int[] _marshalResponseMap = null;

	  public RemotingMethodCachedData(Object ri)
	  {
	  super(ri);
	  }

	  // Returns the type and assembly name
	  private  String get_TypeAndAssemblyName()
	  {
	      if (_typeAndAssemblyName == null)
	          UpdateNames();
	      return _typeAndAssemblyName;
	  }

	  private  String get_MethodName()
	  {
	      if (_methodName == null)
	          UpdateNames();
	      return _methodName;
	  }

	  /**
	   * Fills both names in one pass, so the null check in either getter also primes the other.
	   */
	  private  void UpdateNames()
	  {
	      MethodBase mb = (MethodBase)RI;
	      _methodName = mb.get_Name();
	      _typeAndAssemblyName = RemotingServices.GetDefaultQualifiedTypeName(mb.get_DeclaringType());
	  }

	  public ParameterInfo[] get_Parameters()
	  {
	      if (_parameters == null)
	          _parameters = ((MethodBase)RI).GetParameters();
	      return _parameters;
	  }

	  
	  // Get the Reference Type In Arg Map
	  public int[] get_InRefArgMap()
	  {
	      // Each map getter calls GetArgMaps, which fills all six maps at once.
	      if (_inRefArgMap == null)
	          GetArgMaps();
	      return _inRefArgMap;
	  }

	  // Get the Reference Type Out Arg Map
	  public int[] get_OutRefArgMap()
	  {
	      if (_outRefArgMap == null)
	          GetArgMaps();
	      return _outRefArgMap;
	  }

	  // Get the Out Only Arg Map
	  public int[] get_OutOnlyArgMap()
	  {
	      if (_outOnlyArgMap == null)
	          GetArgMaps();
	      return _outOnlyArgMap;
	  }

	  // Gets the non-reference Out Arg Map
	  public int[] get_NonRefOutArgMap() 
	  {
	      if (_nonRefOutArgMap == null)
	          GetArgMaps();
	      return _nonRefOutArgMap;
	  }

	  // Get the Request Arg Map
	  public int[] get_MarshalRequestArgMap() 
	  {
	      if (_marshalRequestMap == null)
	          GetArgMaps();
	      return _marshalRequestMap;
	  }

	  // Get the Response Arg Map
	  public int[] get_MarshalResponseArgMap() 
	  {
	      if (_marshalResponseMap == null)
	          GetArgMaps();
	      return _marshalResponseMap;
	  }
	  

	  // Get the inRefArgMap, OutRefArgMap, inOnlyArgMap, and the outOnlyArgMap
	  // arrays for this method
	  // The elements in these arrays are arranged in the order the arg needs
	  // to be processed
	  public void GetArgMaps()
	  {
	      // _inRefArgMap alone guards the whole computation. ArgMapper returns its six results
	      // through the ByrefPtr holders, and they are copied back into the fields after the call.
	      if (_inRefArgMap == null)
	      {
	    	  ByrefPtr inRefArgMapRef = new ByrefPtr(_inRefArgMap);
	          ByrefPtr outRefArgMapRef = new ByrefPtr(_outRefArgMap);
	          ByrefPtr outOnlyArgMapRef = new ByrefPtr(_outOnlyArgMap);
	          ByrefPtr nonRefOutArgMapRef = new ByrefPtr(_nonRefOutArgMap);
	          ByrefPtr marshalRequestMapRef = new ByrefPtr(_marshalRequestMap);
	          ByrefPtr marshalResponseMapRef = new ByrefPtr(_marshalResponseMap);
	          _parameters = get_Parameters();
	          ArgMapper.GetParameterMaps(_parameters,  
	                                           _inRefArgMap, inRefArgMapRef,
	                                           _outRefArgMap, outRefArgMapRef,
	                                           _outOnlyArgMap, outOnlyArgMapRef,
	                                           _nonRefOutArgMap, nonRefOutArgMapRef,
	                                           _marshalRequestMap, marshalRequestMapRef,
	                                           _marshalResponseMap, marshalResponseMapRef);
	          _inRefArgMap = (int[])inRefArgMapRef.obj;
	          _outRefArgMap = (int[])outRefArgMapRef.obj;
	          _outOnlyArgMap = (int[])outOnlyArgMapRef.obj;
	          _nonRefOutArgMap = (int[])nonRefOutArgMapRef.obj;
	          _marshalRequestMap = (int[])marshalRequestMapRef.obj;
	          _marshalResponseMap = (int[])marshalResponseMapRef.obj;
	          
	      }
	  }
	  
	      // Returns a bool denoting whether the method is one way
	  public boolean IsOneWayMethod()
	  {
	      // Searches once for OneWayAttribute, inherited ones included; CheckedOneWay is set
	      // whether or not it is found, so a negative answer is cached too.
	      if ((flags & CheckedOneWay)==0)
	      {
	          Object[] attrs = ((ICustomAttributeProvider)RI).GetCustomAttributes_ICustomAttributeProvider(
	        		  Type.GetType("System.Runtime.Remoting.Messaging.OneWayAttribute,mscorlib", null), true);
	          if (attrs != null && attrs.length > 0)
	              flags |= IsOneWay;
	          
	          flags |= CheckedOneWay;
	      }
	      return ((flags & IsOneWay)!=0);
	  }

	      // Returns a bool denoting whether the method is overloaded
	  public boolean IsOverloaded()
	  {
	      // Counts the methods of the declaring type that share this name; Foo() and Foo(int) give
	      // a count of 2, which means overloaded. The answer is recomputed on every call.
	      if (_methodName == null)
	          UpdateNames();

	      Type type = null;
	      // Check for Overloading
	      type = ((MethodBase)RI).get_DeclaringType();
	      
	      MethodInfo[] methods = type.GetMethods();
	      int count = 0;
	      for (int i=0;i<methods.length;i++)
	      {
	          if (methods[i].get_Name().equals(_methodName))
	              count++;
	      }
	      
	      if (count > 1)
	          return true;
	      
	      return false;

	 }

	  public Type get_ReturnType()
	  {
	      // Leaves null for a non-MethodInfo base and for a void method, so callers get null
	      // rather than the Void type; CheckedForReturnType stops the lookup from repeating.
	      if ((flags & CheckedForReturnType)==0)
	      {
	          MethodInfo mi = (RI instanceof MethodInfo) ? (MethodInfo) RI : null;
	          if (mi != null )
	          {
	              Type returnType = mi.get_ReturnType();			
	              if (returnType != Type.GetType("System.Void,mscorlib", null))
	                  _returnType = returnType;
	          }
	          flags |= CheckedForReturnType;
	      }
	      return _returnType;
	  }


	  // Method to get the Matching asynchronous version of the passed in method
	  private boolean GetAsyncMethodVersion(MethodInfo begin, ByrefPtr beginRef, MethodInfo end, ByrefPtr endRef)	  
	  {
	      // Results go out through beginRef and endRef, while begin and end only feed
	      // FindAsyncMethodVersion. The search runs once; after that the cached pair answers, or
	      // both refs are nulled and false is returned.
	      if ((flags & CheckedForAsync) == 0)
	      {
	          if (RemotingServices.FindAsyncMethodVersion((MethodInfo)RI, begin,beginRef,
	        		  end, endRef))
	          {
	        	  begin = (MethodInfo)beginRef.obj;
	        	  end = (MethodInfo)endRef.obj;
	              RemotingAsyncMethodCachedData async = new RemotingAsyncMethodCachedData();
	              async.BeginMethodInfo = begin;  
	              async.EndMethodInfo = end;
	              _asyncMethodData = async;

	              
	          }
	          else
	              _asyncMethodData = null;

	          flags |= CheckedForAsync;
	      }
	      
	      if (_asyncMethodData != null)
	      {
	    	  beginRef.obj = _asyncMethodData.BeginMethodInfo;
	    	  endRef.obj = _asyncMethodData.EndMethodInfo;
	              return true;
	      }

	          beginRef.obj = null;
	          endRef.obj = null;
	          return false;
	  }
		 
	  /**
	   * Begin/end method pair found for the async form of the method.
	   */
	  public class RemotingAsyncMethodCachedData
	  {
	      public static final String AN_iNET = "mscorlib";
	      public MethodInfo BeginMethodInfo;
	      public MethodInfo EndMethodInfo;
	  }

	  
}
