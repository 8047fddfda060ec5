/*
 * Decides where a construction call is served and performs local activation. IsContextOK reads
 * remoting configuration and call-site UrlAttributes, then stores a "Connect" or "Remote" URL in
 * the message properties. For a "Remote" URL, GetPropertiesForNewContext splices an
 * AppDomainLevelActivator into the message's activator chain according to level. Activate sends
 * "Remote" messages to DoRemoteActivation and passes messages without a "Permission" property to
 * the message's own activator. Otherwise it builds the object by reflection, wraps a client proxy
 * in a RedirectionProxy and builds the reply. This activator has no next activator and refuses to
 * be given one.
 */
package system.Runtime.Remoting.Activation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import system.AppDomain;
import system.ArgumentNullException;
import system.Collections.IList;
import system.InvalidOperationException;
import system.MarshalByRefObject;
import system.Reflection.MethodBase;
import system.Reflection.ParameterInfo;
import system.Runtime.Remoting.ActivatedClientTypeEntry;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.ContextAttribute;
import system.Runtime.Remoting.InternalRemotingServices;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Metadata.RemotingMethodCachedData;
import system.Runtime.Remoting.RedirectionProxy;
import system.Runtime.Remoting.RemotingConfigHandler;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.WellKnownClientTypeEntry;
import system.Type;
import system.ValueType;
import system.environment;
import system.exception;
import system.string;

public class LocalActivator extends ContextAttribute implements IActivator
{
	public static final String AN_iNET="mscorlib";
	/**
	 * Registers under the attribute name "RemoteActivationService.rem", the same service name that
	 * IsContextOK appends to application URLs.
	 */
	public LocalActivator()
	{
		 super("RemoteActivationService.rem");
	}

	/**
	 * Returns true when there is no remoting configuration or no remote location for the
	 * activation type. Otherwise it writes a "Connect" or "Remote" entry into the message
	 * properties and returns false.
	 */
	public boolean IsContextOK (Context ctx, IConstructionCallMessage ctorMsg) 
	{ 
		
		String temp=null;
		WellKnownClientTypeEntry WKCTEntry=null;
	
		String objectUrl = "";
		String appUrl = "";
		String activationUrl = "";
		ActivatedClientTypeEntry ACTEntry=null;
		Object [] objs=null;
		int i=0;
		UrlAttribute urlAttr=null;
	
		// Without loaded remoting configuration, every type is activated locally.
		if (RemotingConfigHandler.Info == null)
		{
			return true;
		}
		
		 // A type configured as a well-known client type is not activated but connected to at its
		 // object URL, which is stored under "Connect".
		 WKCTEntry = RemotingConfigHandler.IsWellKnownClientType(ctorMsg.get_ActivationType_IConstructionCallMessage());
		if(WKCTEntry!=null)
		{
			temp=WKCTEntry.get_ObjectUrl();
		}
		else
		{
			temp=null;
		}
		objectUrl=temp;
		if (objectUrl != null)
		{
			ctorMsg.get_Properties_IMessage().set_Item_IDictionary("Connect",objectUrl);
			return false;
		}
		ACTEntry=RemotingConfigHandler.IsRemotelyActivatedClientType(ctorMsg.get_ActivationType_IConstructionCallMessage());
		appUrl=null;
		if (ACTEntry== null)
		{
		  // With no client-activated configuration, a UrlAttribute passed at the call site can
		  // still supply the application URL. If several are present, the last one wins because
		  // the loop keeps overwriting appUrl.
		  objs=ctorMsg.get_CallSiteActivationAttributes_IConstructionCallMessage();
		  if(objs!=null)
		  {
			 for(i=0;i<objs.length;i++)
			 {
				urlAttr=objs[i] instanceof UrlAttribute?(UrlAttribute)objs[i]:null;
				if(urlAttr!=null)
				{
					appUrl=urlAttr.get_UrlValue();
				}
			 }
		  }
		  // Neither configuration nor call site named a URL, so activation stays local.
		  if (appUrl==null)
		  {
			 return true;
		  }
		}
		else
		{
			appUrl=ACTEntry.get_ApplicationUrl();
		}
		activationUrl=null;
		// Joins the service name with exactly one slash: appUrl "x" becomes
		// "x/RemoteActivationService.rem", and "x/" gives the same result.
		if( !string.EndsWith(appUrl, "/"))
		{
			activationUrl = string.Concat(appUrl, "/RemoteActivationService.rem");
		}
		else
		{
			activationUrl = string.Concat(appUrl, "RemoteActivationService.rem");
		}
		ctorMsg.get_Properties_IMessage().set_Item_IDictionary("Remote",activationUrl);
		return false;
	
	}

	/**
	 * Acts only after IsContextOK has stored a "Remote" URL, and inserts an
	 * AppDomainLevelActivator for that URL into the message's activator chain. The new activator
	 * goes after the leading activators whose level is 12 or higher.
	 */
	public void GetPropertiesForNewContext (IConstructionCallMessage ctorMsg)
	 { 
	 	
		String attrVal = "";
		AppDomainLevelActivator ADLActivator = null;
		IActivator IActiva = null;
		if (!ctorMsg.get_Properties_IMessage().Contains_IDictionary("Remote"))
		{
			return;
		}
		 
		attrVal = (String)ctorMsg.get_Properties_IMessage().get_Item_IDictionary("Remote");
		ADLActivator = new AppDomainLevelActivator(attrVal);
		IActiva = ctorMsg.get_Activator_IConstructionCallMessage();
		// If the head's level is below 12, the new activator becomes the head and takes the old
		// chain as its next activator.
		if (((system.Enum)IActiva.get_Level_IActivator()).value__ < 12)
		{
			ADLActivator.set_NextActivator(IActiva);
			ctorMsg.set_Activator_IConstructionCallMessage(ADLActivator);
			 
			return;
		}
		// A head at level 12 or above with no successor just gets the new activator appended.
		if (IActiva.get_NextActivator_IActivator() == null)
		{
			 
			IActiva.set_NextActivator_IActivator(ADLActivator);
			
			return;
		}
		// insert the new activator after the last one whose level is 12 or higher
		while (((system.Enum)IActiva.get_NextActivator_IActivator().get_Level_IActivator()).value__ >= 12)
		{
		
			IActiva = IActiva.get_NextActivator_IActivator();
			
		}
		
		// Example: for levels 20 -> 12 -> 8, the walk moves from 20 to 12 and stops because the
		// next level is 8. The new activator then sits between 12 and 8.
		ADLActivator.set_NextActivator(IActiva.get_NextActivator_IActivator());
		 
		IActiva.set_NextActivator_IActivator(ADLActivator);
		 
	}

	/**
	 * The chain always ends here: there is no next activator, and setting one throws
	 * InvalidOperationException.
	 */
	public IActivator get_NextActivator () { return null; }
	public IActivator get_NextActivator_IActivator () { return get_NextActivator(); }
	public void set_NextActivator (IActivator value) {
		throw new InvalidOperationException();
	}
	public void set_NextActivator_IActivator (IActivator value) { set_NextActivator(value); }
	/**
	 * Reports level 12, the threshold GetPropertiesForNewContext compares against. Each call
	 * builds a new ActivatorLevel.
	 */
	public ActivatorLevel get_Level () { return new ActivatorLevel((long) 12);}
	public ActivatorLevel get_Level_IActivator () { return get_Level(); }


	/**
	 * Returns the constructor the message describes. If the message carries none, it throws
	 * RemotingException naming the method and type.
	 */
	public static MethodBase GetMethodBase(IConstructionCallMessage msg)
	{
		
		MethodBase methbase = null;
		
		methbase=msg.get_MethodBase_IMethodMessage();
		
		if (methbase != null)
		{
			
			return methbase;
		}
		 
		throw new RemotingException(string.Format(environment.GetResourceString("Remoting_Message_MethodMissing"), msg.get_MethodName_IMethodMessage(), msg.get_TypeName_IMethodMessage()));
		 
	}

	public IConstructionReturnMessage Activate(IConstructionCallMessage ctorMsg)
	{
		
		Type tp=null;
		Object [] objs=null;
		Object [] argobjs=null;
		IList lists=null;
		RemotePropertyHolderAttribute RPHAttr=null;
		MethodBase methBase=null;
		
		RemotingMethodCachedData RMCData=null;
	
		Object objinstance = null;
		RedirectionProxy redictProxy=null;
		
		if (ctorMsg == null)
		{
			throw new ArgumentNullException("ctorMsg");
		}
		
		// A "Remote" property set by IsContextOK sends the call to the remote activation service
		// instead of constructing here.
		if (ctorMsg.get_Properties_IMessage().Contains_IDictionary("Remote"))
		{
			return DoRemoteActivation(ctorMsg);
		}
		
		// Without a "Permission" property, the call goes to the activator currently set on the
		// message.
		if (!ctorMsg.get_Properties_IMessage().Contains_IDictionary("Permission"))
		{
	
			return ctorMsg.get_Activator_IConstructionCallMessage().Activate_IActivator(ctorMsg);
		}
		
		tp = ctorMsg.get_ActivationType_IConstructionCallMessage();
		objs = null;
		
		
		if (tp.get_IsContextful())
		{
			 
			lists = ctorMsg.get_ContextProperties_IConstructionCallMessage();
			if (lists != null && lists.get_Count_ICollection() > 0)
			{
				 
				RPHAttr = new RemotePropertyHolderAttribute(lists);
				 objs = new Object[1];
				 objs[0] = RPHAttr;
				
			} 
		}
		
		// Arguments are coerced to the constructor's parameter types from cached reflection data,
		// so createInstance receives values that match the signature it looks up.
		methBase=GetMethodBase(ctorMsg);
		 
		
		RMCData = InternalRemotingServices.GetReflectionCachedData(methBase);
		 
		argobjs = Message.CoerceArgs(ctorMsg, RMCData.get_Parameters());
		 
		objinstance = createInstance(tp,methBase,argobjs);
		// createInstance yields null on any reflection failure, and that null is turned into a
		// RemotingException here.
		if (objinstance == null)
		{
			throw new RemotingException(environment.GetResourceString("Remoting_Activation_Failed"));
		}
		 
		
		// If construction produced a client proxy, the proxy is wrapped in a RedirectionProxy
		// marshalled for the activation type. The reply then carries the wrapper instead of the
		// proxy.
		if (RemotingServices.IsClientProxy(objinstance))
		{
			 
			redictProxy = new RedirectionProxy((MarshalByRefObject)objinstance, tp);
			 
			RemotingServices.MarshalInternal(redictProxy, null, tp);
			 
			objinstance = redictProxy;	
		}
		
		return ActivationServices.SetupConstructionReply(objinstance, ctorMsg, null);
		 
	}

	public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg)
	{
		return Activate(ctorMsg);
	}

	/**
	 * Connects to an IActivator at the "Remote" URL and removes that property, so an Activate that
	 * checks for it will not route the message remotely again. The remote activator then produces
	 * the reply.
	 */
	public static IConstructionReturnMessage DoRemoteActivation(IConstructionCallMessage ctorMsg)
	{
		
		IActivator Iactivat=null;
		String proVal="";
		exception exp = null; 
		IConstructionReturnMessage IretMsg=null;
		Method meth=null;
		Iactivat=null;
		proVal=(String)ctorMsg.get_Properties_IMessage().get_Item_IDictionary("Remote");
		
		try
		{
		
			// Any failure while connecting becomes a RemotingException, with the caught exception
			// formatted into its message.
			Iactivat=(IActivator)RemotingServices.Connect(Type.GetType("System.Runtime.Remoting.Activation.IActivator,mscorlib", null),proVal);
		
		}
		catch(exception ex)
		{
	
			exp = ex; 
			throw new RemotingException (string.Format(environment.GetResourceString("Remoting_Activation_ConnectFailed"), exp));
		}
		
		ctorMsg.get_Properties_IMessage().Remove_IDictionary("Remote");
		
		return Iactivat.Activate_IActivator(ctorMsg);
		
	
	}

	/**
	 * Builds an instance through the public no-argument constructor. A null type throws
	 * ArgumentNullException, and any reflection failure prints the stack trace and returns null.
	 */
	public Object createInstance(Type tp)
	{
		if (tp == null)
		{
			throw new ArgumentNullException("type");
		}
		Class cls=tp.get_Class();
		Object myretObj=null;
		try{
			Constructor constr=cls.getConstructor(null);
			myretObj=constr.newInstance(null);
			return myretObj;
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		 
	}
 
	/**
	 * Converts each argument with ValueType.NetToJava. It then finds the public constructor whose
	 * parameter classes match the MethodBase's parameter types in order. A lookup or invocation
	 * failure returns null, which Activate turns into an exception.
	 */
	public Object createInstance(Type tp,MethodBase mb,Object[] args)
	{
		
		if (tp == null)
		{
			throw new ArgumentNullException("type");
		}
		Class cls=tp.get_Class();
		int len=args.length;
		Object[] argsTemp=new Object[len];
		for(int j=0;j<len;j++){
			argsTemp[j]=ValueType.NetToJava(args[j]);
		}
		
		ParameterInfo[] paraInfos=mb.GetParameters();
		
		int paralen=paraInfos.length;
		
		Class[] cas=new Class[paralen];
		for(int i=0;i<paralen;i++){
		 
			cas[i]=paraInfos[i].get_ParameterType().get_JavaClass();
			
		}
		Object myretObj=null;
		try{
			Constructor constr=cls.getConstructor(cas);
			
			myretObj=constr.newInstance(argsTemp);
			
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		 
		// A new AppDomain is cached in RemotingServices.appDomainCach under the string form of
		// AppDomain.AppDomainID. It also receives that id and AppDomain.currentName, both read
		// from static fields at this point.
		if (myretObj instanceof AppDomain) {
			
			
			String id=String.valueOf(AppDomain.AppDomainID);
			RemotingServices.appDomainCach.put(id, myretObj);
			
			((AppDomain) myretObj).SetId(AppDomain.AppDomainID);
			((AppDomain)myretObj)._friendlyName = AppDomain.currentName;
		}
		return myretObj;
		
	}


}
