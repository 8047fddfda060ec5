/*
 * Builds marshal-by-reference objects and sends their construction through a chain of activators.
 * CreateInstance calls IsCurrentContextOK to ask whether the current context satisfies the global,
 * call-site and type context attributes. If it does and the type is not contextful, a bare
 * uninitialized object is returned. Otherwise the caller gets a RemotingProxy's transparent proxy
 * that carries a ConstructorCallMessage, which Activate later runs either through the message's
 * own activator chain or through the current context's client sink chain. Per-domain state (local
 * activator, listener, flags) lives in DomainSpecificRemotingData under its config lock, while
 * proxy attributes are cached in a static table shared by all callers.
 */
package system.Runtime.Remoting.Activation;

import system.Attribute;
import system.Collections.hashtable;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.ContextAttribute;
import system.Runtime.Remoting.Contexts.IContextAttribute;
import system.Runtime.Remoting.DomainSpecificRemotingData;
import system.Runtime.Remoting.IdentityHolder;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.ConstructorCallMessage;
import system.Runtime.Remoting.Messaging.ConstructorReturnMessage;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Messaging.IMethodReturnMessage;
import system.Runtime.Remoting.Messaging.LogicalCallContext;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Proxies.ProxyAttribute;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Threading.Monitor;
import system.Threading.thread;
import system.Type;
import system.array;
import system.environment;
import system.exception;
import system.math;
import system.string;

import utils.ByrefPtr;

public class ActivationServices extends Objectpeer {

	public static final String AN_iNET = "mscorlib";

	public static String ActivationServiceURI;

	public static String RemoteActivateKey;

	public static String PermissionKey;

	public static String ConnectKey;

	// This is what activates objects
	public static IActivator activator = null;

	/**
	 * Maps a server type to the ProxyAttribute found on it. Only types that carry a real proxy
	 * attribute are added, so a type without one is scanned by reflection again on every lookup.
	 */
	public static hashtable _proxyTable;

	public static Type proxyAttributeType;

	/**
	 * Call-site activation attributes waiting for the next construction. IsCurrentContextOK reads
	 * them and resets the field to null, so they apply to one activation only, and the field is
	 * static rather than per thread.
	 */
	public static Object[] _activationAttributes;

	static {
		_proxyTable = new hashtable();
		proxyAttributeType = Type.GetType("System.Runtime.Remoting.Proxies.ProxyAttribute,mscorlib", null);
	}

	/**
	 * Shared default attribute, returned when a type has no proxy attribute. IsCurrentContextOK
	 * compares against this exact instance by reference to choose the internal creation path.
	 */
	public static ProxyAttribute _proxyAttribute;

	static {
		_proxyAttribute = new ProxyAttribute();
	}

	/**
	 * Creates the domain's LocalActivator and ActivationListener at most once. The unlocked check
	 * skips the lock once setup is done, and ActivationInitialized is checked again under the
	 * config lock so racing threads create only one pair.
	 */
	public static void Startup() {
		DomainSpecificRemotingData dsrData = null;
		Object lock_ = null;

		dsrData = thread.GetDomain().get_RemotingData();
		if (dsrData.get_ActivationInitialized() && !dsrData.get_InitializingActivation())
			return;
		// Exit in the finally block uses this saved reference, so the same object is released that
		// was entered.
		lock_ = dsrData.get_ConfigLock();
		Monitor.Enter(dsrData.get_ConfigLock());
		try {
			// Create the local activator and the activation listener once per domain
			dsrData.set_InitializingActivation(true);
			if (!dsrData.get_ActivationInitialized()) {
				dsrData.set_LocalActivator(new LocalActivator());
				dsrData.set_ActivationListener(new ActivationListener());
				dsrData.set_ActivationInitialized(true);
			}
			dsrData.set_InitializingActivation(false);
		} finally {
			Monitor.Exit(lock_);
		}
	}

	/**
	 * Publishes the activation listener under the URI "RemoteActivationService.rem", typed as
	 * IActivator. Startup runs first because the listener must exist before it can be marshaled.
	 * The ActivatorListening flag is checked before and inside the lock so the listener is
	 * published once per domain.
	 */
	public static void StartListeningForRemoteRequests() {
		DomainSpecificRemotingData dsrData = null;
		ServerIdentity serverIdent = null;
		Object lock_ = null;

		Startup();
		dsrData = thread.GetDomain().get_RemotingData();
		if (dsrData.get_ActivatorListening())
			return;

		lock_ = dsrData.get_ConfigLock();
		Monitor.Enter(dsrData.get_ConfigLock());
		try {
			if (!dsrData.get_ActivatorListening()) {
				RemotingServices.MarshalInternal(thread.GetDomain().get_RemotingData().get_ActivationListener(), "RemoteActivationService.rem",
						Type.GetType("System.Runtime.Remoting.Activation.IActivator,mscorlib", null));
				serverIdent = (ServerIdentity) IdentityHolder.ResolveIdentity("RemoteActivationService.rem");
				// The identity is set to singleton mode before the flag is set, so a caller that
				// sees ActivatorListening true finds the service already configured.
				serverIdent.SetSingletonObjectMode();
				dsrData.set_ActivatorListening(true);
			}
		} finally {
			Monitor.Exit(lock_);
		}
	}

	/**
	 * Returns the cached entry if there is one, otherwise the first inherited ProxyAttribute found
	 * by reflection, otherwise the shared default. A proxy attribute on a type that is not
	 * contextful throws RemotingException. Example: a type without the attribute gives an empty
	 * array, proxyAttr stays null, and the default is returned without being cached.
	 */
	public static ProxyAttribute GetProxyAttribute(Type serverType) {
		ProxyAttribute proxyAttr = null;
		Object[] objAttr = null;
		hashtable proxyTable = null;

		proxyAttr = _proxyTable.get_Item(serverType) instanceof ProxyAttribute ? (ProxyAttribute) _proxyTable
				.get_Item(serverType) : null;
		if (proxyAttr != null)
			return proxyAttr;

		Attribute[] attrArray = Attribute.GetCustomAttributes(serverType, proxyAttributeType, true);
		int attrCount = attrArray.length;
		objAttr = new Object[attrCount];
		System.arraycopy(attrArray, 0, objAttr, 0, attrCount);
		if (objAttr == null || objAttr.length == 0) {
			// There is no proxy attribute on the serverType.
			proxyAttr = null;
		} else {
			if (!serverType.get_IsContextful()) {
				throw new RemotingException(environment.GetResourceString(
						"Remoting_Activation_MBR_ProxyAttribute"));
			}
			proxyAttr = objAttr[0] instanceof ProxyAttribute ? (ProxyAttribute) objAttr[0] : null;
		}
		// Another thread may have cached this type since the first lookup; the attribute just read
		// is returned and the table is left untouched.
		if (_proxyTable.Contains(serverType))
			return proxyAttr;

		proxyTable = _proxyTable;
		if (proxyAttr == null)
			return get_DefaultProxyAttribute();
		// Cache the proxy attribute found for this type
		Monitor.Enter(_proxyTable);
		try {
			// Contains is checked again under the lock so the same type is never added twice.
			if (!_proxyTable.Contains(serverType))
				_proxyTable.Add(serverType, proxyAttr);
		} finally {
			Monitor.Exit(proxyTable);
		}
		return proxyAttr;
	}

	public static ProxyAttribute get_DefaultProxyAttribute() {
		return _proxyAttribute;
	}

	// If the current context is OK and the server is non-contextful we just call
	// AllocateUninitializedObject. In all other cases a remoting proxy is used.
	public static MarshalByRefObject CreateInstance(Type serverType) {
		MarshalByRefObject MBRObj = null;
		ConstructorCallMessage constrCallMsg = null;
		boolean currOK = false;
		RemotingProxy remoteProxy = null;
		ContextLevelActivator contextLActiv = null;

		MBRObj = null;
		constrCallMsg = null;

		// ByrefPtr works as an out parameter: IsCurrentContextOK builds the message and hands it
		// back in ctorRef.obj, which is read on the next line; the variable passed in is not
		// updated.
		ByrefPtr ctorRef = new ByrefPtr(constrCallMsg);
		currOK = IsCurrentContextOK(serverType, null, constrCallMsg, ctorRef);
		constrCallMsg = (ConstructorCallMessage) ctorRef.obj;
		if (currOK && !serverType.get_IsContextful()) {
			MBRObj = RemotingServices.AllocateUninitializedObject(serverType);
			return MBRObj;
		}

		// Perform connect if necessary.
		MBRObj = (MarshalByRefObject) ConnectIfNecessary(constrCallMsg);
		// ConnectIfNecessary returns non-null only when the message has a Connect property; in
		// that case the RemotingProxy behind the connected object is reused instead of creating a
		// new one.
		if (MBRObj == null) {
			/*
			 * No connect went through, so create a new remoting proxy and use
			 * its transparent proxy.
			 */
			remoteProxy = new RemotingProxy(serverType);
			MBRObj = (MarshalByRefObject) remoteProxy.GetTransparentProxy();
		} else
			remoteProxy = (RemotingProxy) RemotingServices.GetRealProxy(MBRObj);

		// The proxy keeps this message object, and both branches below still change that same
		// object afterwards.
		remoteProxy.set_ConstructorMessage(constrCallMsg);

		// When the context check failed, a ContextLevelActivator is placed in front of the
		// ConstructionLevelActivator set by IsCurrentContextOK. Otherwise ActivateInContext is
		// set, so Activate runs the message's activator chain instead of the client context sink
		// chain.
		if (!currOK) {
			// Hook up the context level activator in front of the current one.
			contextLActiv = new ContextLevelActivator();
			contextLActiv.set_NextActivator(constrCallMsg.get_Activator());
			constrCallMsg.set_Activator(contextLActiv);
			return MBRObj;
		} else {
			// We will activate here
			constrCallMsg.set_ActivateInContext(true);
			return MBRObj;
		}
	}

	/**
	 * Returns null when the message has no Connect property. Otherwise it connects to the stored
	 * URL for the activation type rather than constructing a new object.
	 */
	public static Object ConnectIfNecessary(IConstructionCallMessage ctorMsg) {
		// The URL that LocalActivator.IsContextOK stores for a well-known client type.
		String item = (String) ctorMsg.get_Properties_IMessage().get_Item_IDictionary("Connect");
		Object obj = null;

		obj = null;

		if (item == null)
			return obj;

		obj = RemotingServices.Connect(ctorMsg.get_ActivationType_IConstructionCallMessage(), item);
		return obj;
	}

	/**
	 * Creates an instance through the type's proxy attribute, after making sure the domain
	 * activator exists.
	 */
	public static MarshalByRefObject IsCurrentContextOK(Type serverType, Object[] props) {
		MarshalByRefObject mbrObject = null;
		Object[] objs = null;
		ProxyAttribute proxyAttr = null;

		mbrObject = null;
		// Keep the activation attributes across the initialization
		objs = _activationAttributes;
		// The pending attributes are null while InitActivationServices runs and are put back
		// afterwards for this creation.
		_activationAttributes = null;
		InitActivationServices();
		_activationAttributes = objs;

		proxyAttr = GetProxyAttribute(serverType);

		// The reference comparison with the shared default picks the internal creation path; any
		// other ProxyAttribute goes through CreateInstanceWithLinkDemand.
		if (ReferenceEquals(proxyAttr, get_DefaultProxyAttribute())) {
			mbrObject = proxyAttr.CreateInstanceInternal(serverType);
			return mbrObject;
		} else {
			mbrObject = CreateInstanceWithLinkDemand(proxyAttr, serverType);
			return mbrObject;
		}
	}

	/**
	 * Builds the ConstructorCallMessage and asks three attribute groups in turn whether the
	 * current context can host the object: the global LocalActivator, the pending call-site
	 * attributes, then the type's context attributes. It stops at the first group that refuses.
	 * Every exit stores the message in ctorRef.obj; the ctorCallMsg parameter is only a local
	 * variable.
	 */
	public static boolean IsCurrentContextOK(Type serverType, Object[] props,
			ConstructorCallMessage ctorCallMsg, ByrefPtr ctorRef) {
		ctorCallMsg = (ConstructorCallMessage) ctorRef.obj;
		Object[] attrs = null;
		Object[] attObj = null;
		Object[] itemObj = null;
		Context currentContext = null;
		boolean conFlag = false;

		// Create a construction call message

		attrs = get_ActivationAttributes();
		
		// The call-site attributes are used up here, so a later creation does not reuse them.
		set_ActivationAttributes(null);
		
		attObj = new Object[1];
		// GetGlobalAttribute runs Startup if needed, so the local activator exists before it is
		// queried.
		attObj[0] = GetGlobalAttribute();
		
		IContextAttribute[] ctxAttrs = GetContextAttributesForType(serverType);
		int ctxCount = ctxAttrs.length;
		itemObj = new Object[ctxCount];
		System.arraycopy(ctxAttrs, 0, itemObj, 0, ctxCount);

		currentContext = thread.get_CurrentContext();
		ctorCallMsg = new ConstructorCallMessage(attrs, attObj, itemObj, serverType);

		// The ConstructionLevelActivator is the innermost link; CreateInstance may later place
		// another activator in front of it.
		ctorCallMsg.set_Activator(new ConstructionLevelActivator());

		conFlag = QueryAttributesIfContextOK(currentContext, ctorCallMsg, attObj);

		if (!conFlag) {
			ctorRef.obj =  ctorCallMsg;
			return conFlag;
		}

		// A null attrs array passes this check, because QueryAttributesIfContextOK returns true
		// for null.
		conFlag = QueryAttributesIfContextOK(currentContext, ctorCallMsg, attrs);

		if (!conFlag) {
			ctorRef.obj = ctorCallMsg;
			return conFlag;
		}

		conFlag = QueryAttributesIfContextOK(currentContext, ctorCallMsg, itemObj);

		ctorRef.obj = ctorCallMsg;
		return conFlag;
	}

	// Static member functions
	public static IContextAttribute[] GetContextAttributesForType(Type serverType) {
		// This will build up the required properties for a type
		Type type = null;
		Type attrType = null;
		Object[] objs = null;
		Object[] objs2 = null;
		int capacity = 0;
		int count = 0;
		IContextAttribute[] contAttr = null;
		IContextAttribute[] grown = null;
		IContextAttribute[] result = null;
		boolean duplicate;
		IContextAttribute attr = null;

		// Only ContextBoundObject types that are not COM objects get context attributes; any other
		// type yields an empty array. Inherited IContextAttribute attributes are collected, and
		// only the first of each runtime type is kept.
		if (Type.GetType("System.ContextBoundObject,mscorlib",null).IsAssignableFrom(serverType)
				&& !serverType.get_IsCOMObject()) {
			type = serverType;
			objs = null;
			// contAttr doubles in size as soon as count reaches capacity. Example: adding the
			// eighth distinct attribute makes count 8, which is greater than 7, so a 16-slot array
			// is allocated and the 8 old slots are copied before slot 7 is filled.
			capacity = 8;
			contAttr = new IContextAttribute[(int) (math.checkUInt32(capacity) & 0xffffffffL)];
			count = 0;
			objs = type.GetCustomAttributes(Type
							.GetType("System.Runtime.Remoting.Contexts.IContextAttribute,mscorlib",null),
							true);
			objs2 = objs;
			for (int m = 0; m < objs2.length; m++) {
				attr = (IContextAttribute) objs2[m];
				attrType = GetType(attr);
				duplicate = false;
				for (int i = 0; i < count; i++) {
					if (attrType.Equals(GetType(contAttr[i]))) {
						// Exact attribute already exists, we
						// simply ignore the new attribute
						duplicate = true;
						break;
					}
				}
				if (!duplicate) {
					count++;
					if (count > (capacity - 1)) {
						grown = new IContextAttribute[(int) (math.checkUInt32(2 * capacity) & 0xffffffffL)];
						array.Copy(new array(contAttr), 0, new array(grown), 0,
								capacity);
						contAttr = grown;
						capacity *= 2;
					}
					contAttr[count - 1] = attr;
				}
			}
			// The result is trimmed to exactly count entries.
			result = new IContextAttribute[(int) (math.checkUInt32(count) & 0xffffffffL)];
			array.Copy(new array(contAttr), new array(result), count);
			return result;
		}
		return new ContextAttribute[0];
	}

	public static Object[] get_ActivationAttributes() {
		return _activationAttributes;
	}

	public static void set_ActivationAttributes(Object[] value) {
		_activationAttributes = value;
	}
	
	/**
	 * The domain's LocalActivator serves both as the global context attribute and as the
	 * activator; Startup runs only if it does not exist yet.
	 */
	public static ContextAttribute GetGlobalAttribute() {
		DomainSpecificRemotingData DSRData = null;
		DSRData = thread.GetDomain().get_RemotingData();
		if (DSRData.get_LocalActivator() != null)
			return DSRData.get_LocalActivator();
		// this call will set up activation initalized flag
		Startup();

		return DSRData.get_LocalActivator();
	}

	/**
	 * Caches the domain activator in the static field on first use, and throws RemotingException
	 * if none exists even after Startup.
	 */
	public static void InitActivationServices() {
		if (activator != null)
			return;
		activator = GetActivator();
		if (activator == null)
			throw new RemotingException(string.Format(
					environment.GetResourceString("Remoting_BadInternalState"),
					"Activation service failed to initialize"));
	}

	/**
	 * Uses the same lazy pattern as GetGlobalAttribute and returns the LocalActivator typed as
	 * IActivator.
	 */
	public static IActivator GetActivator() {
		DomainSpecificRemotingData dsremotData = null;

		dsremotData = thread.GetDomain().get_RemotingData();
		if (dsremotData.get_LocalActivator() != null)
			return dsremotData.get_LocalActivator();
		// setup startup when neccessary
		Startup();
		return dsremotData.get_LocalActivator();
	}

	public static MarshalByRefObject CreateInstanceWithLinkDemand(ProxyAttribute proxyAttr,
			Type serverType) {
		return proxyAttr.CreateInstance(serverType);
	}

	/**
	 * Returns true for a null array or when every attribute accepts the context, and stops at the
	 * first attribute that refuses. An element that is not an IContextAttribute throws
	 * RemotingException. Example: for [a, b] where a rejects the context, b is never asked.
	 */
	public static boolean QueryAttributesIfContextOK(Context ctx, IConstructionCallMessage ctorMsg,
			Object[] Attributes) {
		boolean queryAttr = false;
		IContextAttribute contAttr = null;
		Assembly assemb = null;

		queryAttr = true;
		if (Attributes == null)
			return queryAttr;
		for (int i = 0; i < Attributes.length; i++) {
			contAttr = Attributes[i] instanceof IContextAttribute ? (IContextAttribute) Attributes[i] : null;
			if (contAttr == null) {
				// every attribute has to be a context attribute
				throw new RemotingException(environment.GetResourceString("Remoting_Activation_BadAttribute"));
			}
			assemb = GetType(contAttr).get_Assembly();
			
			CheckForInfrastructurePermission(assemb);
			queryAttr = contAttr.IsContextOK_IContextAttribute(ctx, ctorMsg);

			if (!queryAttr)
				return queryAttr;
		}
		return queryAttr;
	}

	public static void CheckForInfrastructurePermission(Assembly asm) {
		if (Equals(asm, RemotingServices.s_MscorlibAssembly))
			return;
	}

	/**
	 * When CreateInstance set ActivateInContext, the message's own activator chain handles it and
	 * any exception in the reply is thrown. Otherwise each attribute group adds properties for a
	 * new context, and the message is sent synchronously through the current context's client sink
	 * chain. A null reply or a reply carrying an exception throws.
	 */
	public static IConstructionReturnMessage Activate(RemotingProxy remProxy, IConstructionCallMessage ctorMsg) {
		IConstructionReturnMessage constrReMessage = null;
		IMessageSink msgSink = null;
		IMethodReturnMessage methReMsg = null;

		constrReMessage = null;

		if (((ConstructorCallMessage)ctorMsg).get_ActivateInContext()) {
			constrReMessage = ctorMsg.get_Activator_IConstructionCallMessage().Activate_IActivator(ctorMsg);
			if (constrReMessage.get_Exception_IMethodReturnMessage() == null)
				return constrReMessage;
			throw (constrReMessage.get_Exception_IMethodReturnMessage());
		}

		GetPropertiesFromAttributes(ctorMsg, ctorMsg
				.get_CallSiteActivationAttributes_IConstructionCallMessage());
		GetPropertiesFromAttributes(ctorMsg, ((ConstructorCallMessage)ctorMsg).GetWOMAttributes());
		GetPropertiesFromAttributes(ctorMsg, ((ConstructorCallMessage)ctorMsg).GetTypeAttributes());

		msgSink = thread.get_CurrentContext().GetClientContextChain();
		methReMsg = (IMethodReturnMessage) msgSink.SyncProcessMessage_IMessageSink(ctorMsg);
		constrReMessage = methReMsg instanceof IConstructionReturnMessage ? (IConstructionReturnMessage) methReMsg : null;

		if (methReMsg == null)
			throw new RemotingException(environment.GetResourceString("Remoting_Activation_Failed"));
		if (methReMsg.get_Exception_IMethodReturnMessage() != null)
			throw methReMsg.get_Exception_IMethodReturnMessage();

		// The logical call context carried back in the reply becomes the current thread's logical
		// call context.
		CallContext.SetLogicalCallContext((LogicalCallContext) constrReMessage.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey));

		return constrReMessage;
	}

	/**
	 * Lets each attribute add its properties to the message. A null array is skipped, and elements
	 * that are not context attributes are rejected, as in QueryAttributesIfContextOK.
	 */
	public static void GetPropertiesFromAttributes(IConstructionCallMessage ctorMsg,
			Object[] Attributes) {
		IContextAttribute contextAttr = null;
		Assembly assemb = null;

		if (Attributes == null)
			return;
		for (int i = 0; i < Attributes.length; i++) {
			contextAttr = Attributes[i] instanceof IContextAttribute ? (IContextAttribute) Attributes[i] : null;
			if (contextAttr == null)
				throw new RemotingException(
						environment.GetResourceString("Remoting_Activation_BadAttribute"));
			
			assemb = GetType(contextAttr).get_Assembly();
			CheckForInfrastructurePermission(assemb);
			contextAttr.GetPropertiesForNewContext_IContextAttribute(ctorMsg);
		}
	}

	// Helper method to create the appropriate reply object for creation
	public static IConstructionReturnMessage SetupConstructionReply(Object serverObj,
			IConstructionCallMessage ctorMsg, exception e) {
		
		IConstructionReturnMessage ICRMsg = null;
		ICRMsg = null;
		
		// On success the reply carries the server object and the message's call context; on
		// failure it carries the exception, with the same call context attached separately.
		if (e == null) {
			ICRMsg = new ConstructorReturnMessage((MarshalByRefObject) serverObj, null, 0,
					(LogicalCallContext) ctorMsg.get_Properties_IMessage().get_Item_IDictionary(
							Message.CallContextKey), ctorMsg);
		} else {
			ICRMsg = new ConstructorReturnMessage(e, null);
			((ConstructorReturnMessage) ICRMsg).SetLogicalCallContext((LogicalCallContext) ctorMsg
				.get_Properties_IMessage().get_Item_IDictionary(Message.CallContextKey));
		}
		return ICRMsg;
	}
}
