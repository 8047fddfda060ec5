/*
 * Describes a marshaled remote object as a URI, type info, envoy info, channel info, cross-domain
 * ids and a bit-flag word. An instance is built from a live object (identity lookup, then capture
 * of the current context and domain ids, then Init), from serialized data, or by copying another
 * ObjRef. GetObjectData writes either the full field set or, in lite form, only "url", and the
 * deserializing constructor reads those names back and re-derives the flags. GetRealObjectHelper
 * then turns a marshaled instance into a proxy. The flag bits are shared state that the Is and Has
 * methods test.
 */
package system.Runtime.Remoting;

import system.ArgumentNullException;
import system.Convert;
import system.Int32;
import system.MarshalByRefObject;
import system.Objectpeer;
import system.Runtime.Remoting.Channels.ChannelDataStore;
import system.Runtime.Remoting.Channels.ChannelServices;
import system.Runtime.Remoting.Channels.CrossAppDomainData;
import system.Runtime.Remoting.Channels.CrossAppDomainSink;
import system.Runtime.Remoting.Messaging.CallContext;
import system.Runtime.Remoting.Messaging.IMessageSink;
import system.Runtime.Remoting.Metadata.RemotingTypeCachedData;
import system.Runtime.Remoting.Proxies.RealProxy;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Runtime.Serialization.IObjectReference;
import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.SerializationInfoEnumerator;
import system.Runtime.Serialization.StreamingContext;
import system.Threading.thread;
import system.Type;
import system.math;
import system.string;

import utils.ByrefPtr;
import utils.sysinfo;

// Flag bits in objrefFlags: 1 = marshaled, 2 = well known, 4 = objref lite (from url), 8 = has proxy attribute
public class ObjRef extends Objectpeer implements IObjectReference, ISerializable
{
	public static final String AN_iNET="mscorlib";
	/**
	 * In lite form this holds an HTTP URL instead of the identity's URI.
	 */
	public String uri;
	public int objrefFlags;
	/**
	 * Compared against in IsWellFormed and set as the serialized type by GetObjectData.
	 */
	public static Type orType;
	public IRemotingTypeInfo typeInfo;
	public IEnvoyInfo envoyInfo;
	public IChannelInfo channelInfo;
	/**
	 * Context and domain ids captured by SetCrossData or read back on deserialization;
	 * GetRealObjectForAppDOmain dereferences it.
	 */
	public CrossAppDomainData crossData;
	static{
		orType = Type.GetType("System.Runtime.Remoting.ObjRef,mscorlib",null);
	}
	static {
		orType = Type.GetType("System.Runtime.Remoting.ObjRef,mscorlib",null);
	}



	public ObjRef()
	{ }

	// copy constructor
	public ObjRef(ObjRef o)
	{
		// Component objects are shared by reference, not duplicated.
		uri = o.uri;
		typeInfo = o.typeInfo;
		envoyInfo = o.envoyInfo;
		channelInfo = o.channelInfo;
		objrefFlags = o.objrefFlags;
		crossData = o.crossData;
	}

	public ObjRef(MarshalByRefObject o, Type requestedType)
	{
	
			boolean fMarshalledObjectFlag = false;
		Identity idObj = null;

		// Get the identity
		ByrefPtr ptr = new ByrefPtr(fMarshalledObjectFlag?1:0);
		// GetIdentity reports through ptr whether the object was marshaled; ptr starts at 0
		// because the flag starts false, and a value of 1 is read back as true.
		idObj = MarshalByRefObject.GetIdentity(o, fMarshalledObjectFlag, ptr);
		fMarshalledObjectFlag = (ptr.value==1);

		// Marshalling over the cross context property needs AppDomain specific information
		// Get the current values and use them. If the object turns out to be not a cross
		// domain object, then this information wont be used at all.
		SetCrossData();

		Init(idObj, requestedType);
	}

	public ObjRef(SerializationInfo info, StreamingContext context)
	{
		String url = null;
		boolean fServer = false;
		
		SerializationInfoEnumerator enums ;
			Object objRetVal = null;

		int nVal = 0;
		
		// Both "uri" and "url" may be present, so look for both fields.
		enums = info.GetEnumerator();
		// Walking every entry instead of asking for names tolerates absent entries and ignores
		// unknown ones.
		while (enums.MoveNext())
		{
			if (string.Equals(enums.get_Name(),"uri"))
				uri = (String)enums.get_Value();
			else if (string.Equals(enums.get_Name(),"typeInfo"))
				typeInfo = (IRemotingTypeInfo)enums.get_Value();
			else if (string.Equals(enums.get_Name(),"envoyInfo"))
				envoyInfo = (IEnvoyInfo)enums.get_Value();
			else if (string.Equals(enums.get_Name(),"crossData"))
				crossData = (CrossAppDomainData)enums.get_Value();
			else if (string.Equals(enums.get_Name(),"channelInfo"))
			{
				channelInfo = (IChannelInfo)enums.get_Value();
				if (channelInfo != null)
					((ChannelInfo)channelInfo).get_ChannelData();
			}
			else if (string.Equals(enums.get_Name(),"objrefFlags"))
			{
				objRetVal = enums.get_Value();
				// The value may arrive as a string or as a boxed Int32; a string such as "3" is
				// parsed by Convert.ToInt32, anything else is unboxed.
				if (Objectpeer.Equals(Objectpeer.GetType(objRetVal), Type.GetType("System.String,mscorlib", null)))
					objrefFlags = Convert.ToInt32(objRetVal);
				else
					objrefFlags = ((Int32)sysinfo.unbox("system.Int32", objRetVal)).value;
			}
			else if (string.Equals(enums.get_Name(),"fIsMarshalled"))
			{
				objRetVal = enums.get_Value();
				if (Objectpeer.Equals(Objectpeer.GetType(objRetVal), Type.GetType("System.String,mscorlib", null)))
					nVal =Convert.ToInt32(objRetVal);
				else
					nVal = ((Int32)sysinfo.unbox("system.Int32", objRetVal)).value;
				// Only an explicit 0 marks the server side; any other value, or no entry at all,
				// leaves fServer false.
				if (0 == nVal)
					fServer = true;
			}
			else if (string.Equals(enums.get_Name(),"url"))
			{
				url = (String) enums.get_Value();
			}
		}



		
		if (!fServer)
		{
			// For example, serialized flags of 2 with no fIsMarshalled entry become 3.
			objrefFlags |= 1;
		}

		// With a "url" entry the URI is replaced and the lite bit is added, so flags 0 without
		// fIsMarshalled end as 1|4 = 5.
		if (url==null)
		{
			return;
		}
		else
		{
			uri = url;
			objrefFlags |= 4;
		}

	}

	// Sets the Type info of the remote object
	public void Init(Identity idObj, Type requestedType)
	{
		Type typ=null;
		MarshalByRefObject o = null;
		Type chosenType = null;

		// The identity's URI is set first and may be swapped for an HTTP URL at the end of Init.
		set_URI(idObj.get_URI());
		
		o = idObj.get_TPOrObject();
		Type TypL = null;
		// A transparent proxy has no usable class of its own, so the type its RealProxy stands in
		// for is used instead.
		if (!RemotingServices.IsTransparentProxy(o))
		{
			TypL =o.GetType();
		}
		else
		{
			TypL = RemotingServices.GetRealProxy(o).GetProxiedType();
		}


		// Tune the type that we want to set the objref with
		if (requestedType!=null)
		{
			chosenType = requestedType;
		}
		
		else
			chosenType = TypL;
		
		typ = chosenType;


		if ((requestedType!=null) && (!requestedType.IsAssignableFrom(TypL)))
		{
		
			Type sinkType = Type.GetType("System.Runtime.Remoting.Messaging.IMessageSink,mscorlib",null);
			if (!sinkType.IsAssignableFrom(TypL))
			{
				// incompatible types are not rejected
			}
		}

		// COM types get a DynamicTypeInfo; all others take type info from the reflection cache of
		// the chosen type.
		if (TypL.get_IsCOMObject())
		{
			DynamicTypeInfo dyn = new DynamicTypeInfo(typ);
			set_TypeInfo(dyn);
		}
		else
		{
			RemotingTypeCachedData cachedData = InternalRemotingServices.GetReflectionCachedData(typ);
			set_TypeInfo(cachedData.get_TypeInfo());
		}

		// Non-well-known identities get envoy info (unless the target is an ObjectHandle), the
		// current channel data and possibly bit 8; well-known ones only get bit 2 and carry no
		// channel info.
		if (!idObj.IsWellKnown())
		{
			if (!(idObj.get_TPOrObject() instanceof ObjectHandle))
			{
				if (idObj instanceof ServerIdentity)
					set_EnvoyInfo(EnvoyInfo.CreateEnvoyInfo((ServerIdentity)idObj));
				else
					set_EnvoyInfo(EnvoyInfo.CreateEnvoyInfo(null));
			}

			// Set the channel info struct in non-well known case
			ChannelInfo Chi = new ChannelInfo();
			Chi.set_ChannelData(ChannelServices.get_CurrentChannelData());
			set_ChannelInfo(Chi);

			// Set the flags, whether type has proxy attribute or not
			if (TypL.get_HasProxyAttribute())
				SetHasProxyAttribute();
		}
		else
		{
			SetWellKnown();
		}

		// With URL mode off the objref stays full. With it on, a well-known objref goes lite with
		// its URI unchanged, and any other objref goes lite only if an HTTP URL exists for its
		// URI.
		if (!ObjRef.ShouldUseUrlObjRef())
		{
			return;
		}

		// Can we use objref lite for URL / http case?
		if (IsWellKnown())
		{
			SetObjRefLite();
			return;
		}

		String localuri = ChannelServices.FindFirstHttpUrlForObject(get_URI());
		if (localuri == null)
		{
			return;
		}

		// If we get here, then this could be fairly safely converted to a objref lite
		set_URI(localuri);
		SetObjRefLite();
	}

	/**
	 * Each Set method ORs in one bit and keeps the others, so repeating a call changes nothing.
	 */
	public void SetWellKnown()
	{ 
		objrefFlags |= 2;
	}

	public void SetHasProxyAttribute()
	{ 
		objrefFlags |= 8;
	}

	public static boolean ShouldUseUrlObjRef()
	{
		return RemotingConfigHandler.get_UrlObjRefMode();
	}

	public void SetObjRefLite()
	{ 
		objrefFlags |= 4;
	}

	public IChannelInfo get_ChannelInfo()
	{ 
		return channelInfo;
	}

	public void set_ChannelInfo(IChannelInfo value)
	{ 
		channelInfo = value;
	}

	public String get_URI()
	{ 
		return uri;
	}

	public void set_URI(String value)
	{ 
		uri = value;
	}

	public IRemotingTypeInfo get_TypeInfo()
	{ 
		return typeInfo;
	}

	public void set_TypeInfo(IRemotingTypeInfo value)
	{ 
		typeInfo = value;
	}

	public IEnvoyInfo get_EnvoyInfo()
	{ 
		return envoyInfo;
	}

	public void set_EnvoyInfo(IEnvoyInfo value)
	{ 
		envoyInfo = value;
	}

	/**
	 * The lite form writes only "url", so on reading back the constructor re-derives bit 4 and the
	 * marshaled bit, and type, envoy and channel info are not carried.
	 */
	public void GetObjectData(SerializationInfo info, StreamingContext context)
	{
		if (info==null)
			throw new ArgumentNullException("info");
		info.SetType(ObjRef.orType);
		if (!IsObjRefLite())
		{
			info.AddValue("uri",uri,Type.GetType("System.String,mscorlib", null));
			info.AddValue("objrefFlags", objrefFlags );
			info.AddValue("typeInfo",typeInfo,Type.GetType("System.Runtime.Remoting.IRemotingTypeInfo,"+AN_iNET, null));
			info.AddValue("envoyInfo",envoyInfo,Type.GetType("System.Runtime.Remoting.IEnvoyInfo,"+AN_iNET, null));
			// Channel info goes through GetChannelInfoHelper, which may substitute channel URIs
			// taken from the call context.
			info.AddValue("channelInfo",GetChannelInfoHelper(),Type.GetType("System.Runtime.Remoting.IChannelInfo,"+AN_iNET, null));
			info.AddValue("crossData",crossData,Type.GetType("System.Runtime.Remoting.Channels.CrossAppDomainData,"+AN_iNET, null));
		}
		else
            info.AddValue("url", uri, Type.GetType("System.String,"+AN_iNET, null));
	}

	public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context)
	{
		GetObjectData(info, context);
	}

	/**
	 * Returns the stored channel info unchanged unless it is a ChannelInfo with data and the call
	 * context holds "__bashChannelUrl". In that case it builds a new ChannelInfo that copies each
	 * entry, swapping element 0 for element 1 in single-URI stores, e.g. store URIs ["A"] with
	 * pair ["A","B"] become ["B"].
	 */
	public IChannelInfo GetChannelInfoHelper()
	{
		ChannelInfo channInfo = null;
		ChannelInfo chInfo = null;
		Object[] channelData = null;
		String[] uri = null;
		String[] remoteUri = null;
		String bashUri = "";
		String dotnetRemotingUri = "";
		int i;
		ChannelDataStore localStore = null;
		
		channInfo = channelInfo instanceof ChannelInfo ?(ChannelInfo)channelInfo :null;
		if (channInfo == null)
		{
			return channelInfo;
		}

		channelData = channInfo.get_ChannelData();
		if (channelData == null)
		{
			return channInfo;
		}

		// The array must hold at least two elements: index 0 is the URI to match and index 1 its
		// replacement.
		uri =(String[]) CallContext.GetData("__bashChannelUrl");
		if (uri == null)
		{
			return channInfo;
		}
		
		bashUri =uri[0];
		dotnetRemotingUri = uri[1];

		chInfo = new ChannelInfo();		
		chInfo.set_ChannelData(ChannelServices.get_CurrentChannelData());
		// The new array has the same length as the source data, after an unsigned range check on
		// that length.
		chInfo.set_ChannelData(new Objectpeer[(int) (math.checkUInt32(channelData.length) & 0xFFFFFFFFL)]);


		for (i=0; i<channelData.length; i++)
		{
			chInfo.get_ChannelData()[i] = channelData[i] ;

			// a store whose single channel uri matches the bash uri gets a copy with the replacement uri
			localStore = chInfo.get_ChannelData()[i] instanceof ChannelDataStore ?(ChannelDataStore)chInfo.get_ChannelData()[i] :null;
			if (localStore != null)
			{
				remoteUri = localStore.get_ChannelUris();
				if ((remoteUri != null) && (remoteUri.length == 1))
				{
					if (string.Equals(remoteUri[0],bashUri))
					{
						// A shallow copy is taken so the store still referenced by
						// this.channelInfo keeps its original URI.
						localStore = localStore.InternalShallowCopy();
						localStore.set_ChannelUris(new String[1]);
						localStore.get_ChannelUris()[0] = dotnetRemotingUri;
						chInfo.get_ChannelData()[i] = localStore;
					}

				}
			}
		}

		return chInfo;
	}

	public Object GetRealObject(StreamingContext context)
	{
	
			return GetRealObjectHelper();
	}

	public Object GetRealObject_IObjectReference(StreamingContext context)
	{
		return GetRealObject(context);
	}

	/**
	 * Returns false when the channel data holds no CrossAppDomainData entry.
	 */
	public boolean IsFromThisAppDomain() 
	{
	
		CrossAppDomainData cadomain = GetAppDomainChannelData();
		if (cadomain == null)
		{
			return false;
		}
		return cadomain.IsFromThisAppDomain();

	}

	public boolean IsFromThisProcess()
	{
	
		CrossAppDomainData caDomain = null;

		if (IsWellKnown())
		{
			// If the object ref is well known then there is no 
			// channel data in the object so we cant tell w/o going 
			// back to the server
			return false;
		}
		caDomain = GetAppDomainChannelData();
		if (caDomain == null)
		{
			return false;
		}

		return caDomain.IsFromThisProcess();
	}

	public boolean IsObjRefLite()
	{
		return ((objrefFlags & 4)==4);
	}

	/**
	 * An objref fails on null, on a null URI, or when its type is exactly orType and it is neither
	 * well-known nor lite yet has null channel info; subclasses skip the channel check.
	 */
	public static boolean IsWellFormed(ObjRef objectRef)
	{
	
		boolean fIsWellFormed = true;

		if (objectRef == null ||
			objectRef.get_URI() == null ||
		// Identity objRef that is non urlobjref must have channelInfo
		(!objectRef.IsWellKnown() && !objectRef.IsObjRefLite() && 
		((objectRef.GetType() == orType) && 
		(objectRef.get_ChannelInfo() == null))))
		{
			fIsWellFormed = false;
		}

		return fIsWellFormed;
	}

	public boolean IsWellKnown()
	{
		return ((objrefFlags & 2)==2);
	}

	public boolean HasProxyAttribute()
	{
		return (objrefFlags & 8)== 8;
	}

	// Given an objref, tells whether it is an identity objref of intransitive type
	// and has only cross appdomain channel data
	public boolean CanSmuggle()
	{
		// objref should be non compressed and direct inheritor
		if (Objectpeer.Equals(super.GetType(), Type.GetType("System.Runtime.Remoting.ObjRef,"+ AN_iNET, null)) && 
			!IsObjRefLite())
		{
			// Types are compared exactly, so a subclass of TypeInfo or DynamicTypeInfo does not
			// qualify.
			Type type = Objectpeer.GetType(typeInfo);
			// must have non-complex type info type	
			if ((Objectpeer.Equals(type,Type.GetType("System.Runtime.Remoting.TypeInfo,"+AN_iNET, null)))|| 
				(Objectpeer.Equals(type,Type.GetType("System.Runtime.Remoting.DynamicTypeInfo,"+AN_iNET, null))))
			{
				// must have no envoyInfo
				if (envoyInfo == null)
				{
					// must have only crossappdomain channel info  
					if (Objectpeer.Equals(Objectpeer.GetType(channelInfo), Type.GetType("System.Runtime.Remoting.ChannelInfo,"+AN_iNET, null)))
					{
						Object[] channelData = channelInfo.get_ChannelData_IChannelInfo();
						Object channelHdr;
						int i;

						// An empty channel data array passes the loop and yields true; the first
						// entry that is not CrossAppDomainData yields false.
						for (i=0; i<channelData.length; i++)
						{
							channelHdr = channelData[i];
							if ((channelHdr instanceof CrossAppDomainData?(CrossAppDomainData)channelHdr:null) == null)
							{
								return false;
							}
						}

						return true;
					}
				}
			}
		}

		return false;
	}

	// Returns a copy of this objref
	public ObjRef CreateSmuggleableCopy()
	{
		ObjRef objRef;

		// The result is a field-by-field copy whose component objects are shared with this
		// instance.
		objRef = new ObjRef(this);
		return objRef;
	}

	public void SetMarshaledObject()
	{ 
		objrefFlags |= 1;
	}

	
	/**
	 * An objref without the marshaled bit is returned as is. Otherwise a lite URI is trimmed, and
	 * the objref is unmarshaled into an object or proxy.
	 */
	public Object GetRealObjectHelper()
	{
		// assert that this objref has been marshalled.
		if (!IsMarshaledObject())
		{
			return this;
		}

		int dex;

		if (IsObjRefLite())
		{
		dex = string.IndexOf(uri, RemotingConfiguration.get_ApplicationId());	
			if (dex > 0)
			{
				String tempStr;

				tempStr = string.Substring(uri, dex-1);
				uri = tempStr;
			}
		}

		boolean fRefine = (super.GetType() == Type.GetType("System.Runtime.Remoting.ObjRef,mscorlib", null) ? 1 : 0) == 0;
		fRefine = true;

		Object ret = null;
		// Unmarshal is called with fRefine set to true whatever the objref's runtime type.
		ret = RemotingServices.Unmarshal(this, fRefine);

		// GetCustomMarshaledCOMObject returns its argument unchanged.
		ret = GetCustomMarshaledCOMObject(ret);
		return ret;
	}

	public Object GetCustomMarshaledCOMObject(Object ret)
	{
		return ret;
	}

	public boolean IsMarshaledObject()
	{
		return ((objrefFlags & 1)==1);
	}

	/**
	 * The incoming domainId is overwritten; the domain id comes back through refObj.value and the
	 * context id as the return value, both 0 unless the objref is from this process.
	 */
	public int GetServerContext(int domainId, ByrefPtr refObj)
	{
	
			int contextId = 0;
		domainId = 0;
		
		if (IsFromThisProcess())
		{
			CrossAppDomainData xadData = GetAppDomainChannelData();
			// IsFromThisProcess is true only when a CrossAppDomainData entry exists, so xadData is
			// non-null here.
			domainId = xadData.get_DomainID();
			contextId = xadData.get_ContextID();
		}

		refObj.value = domainId;
		return contextId;
	}

	/**
	 * Finds the first CrossAppDomainData in the channel data, or null if there is none;
	 * channelInfo must be non-null.
	 */
	private CrossAppDomainData GetAppDomainChannelData()
	{
	
			CrossAppDomainData xadData = null;
		int i;

		// Return the first entry in the list that is a CrossAppDomainData.
		for (i=0; i<channelInfo.get_ChannelData_IChannelInfo().length; i++)
		{
			if (channelInfo.get_ChannelData_IChannelInfo()[i] instanceof CrossAppDomainData)
			{
				xadData = (CrossAppDomainData)channelInfo.get_ChannelData_IChannelInfo()[i];
			}

			if (xadData != null)              
			{
				return xadData;
			}

		}
		return null;
	}

	/**
	 * Finds or creates the identity for the URI and builds a RemotingProxy for the runtime class
	 * of the underlying object. It then wires the proxy to the cross-domain sink for crossData's
	 * ids and to the identity. The transparent proxy is returned wrapped in an ObjectHandle when
	 * the identity held a handle, and bare otherwise.
	 */
	public Object GetRealObjectForAppDOmain()
	{
		Identity identy =IdentityHolder.FindOrCreateIdentity(get_URI(),null, this);
		Object tempobj = identy.get_TPOrObject();
		Object obj = null;
		if(tempobj instanceof ObjectHandle)
			obj = ((ObjectHandle)tempobj).Unwrap();
		else
			obj = tempobj;
		
		Type classToProxy =Type.GetType(obj.getClass());
		RealProxy realproxy = new RemotingProxy(classToProxy);
		Object tpObj = realproxy.GetTransparentProxy();
		ObjectHandle retObj = new ObjectHandle(tpObj);

		// crossData must already be set by SetCrossData or deserialization, or this throws
		// NullPointerException.
		int ctxId = crossData._ContextID;
		int domainId = crossData._DomainID;
		IMessageSink chSink = CrossAppDomainSink.FindOrCreateSink(ctxId, domainId);
		identy.RaceSetChannelSink(chSink);

		realproxy.set_IdentityObject(identy);

		if(tempobj instanceof ObjectHandle)
			return retObj;
		else
			return tpObj;
	}


	/**
	 * Records the current thread's context id and domain id, passing null as the third
	 * CrossAppDomainData argument.
	 */
	public void SetCrossData()
	{
		int ctxID = thread.get_CurrentContext().get_ContextID();
		int domainID = thread.GetDomainID();

		crossData = new CrossAppDomainData(ctxID, domainID, null);

	}


}
