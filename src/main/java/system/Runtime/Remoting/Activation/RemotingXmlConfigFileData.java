/*
 * Holds parsed remoting configuration as lists of entry objects: channels, server-activated and
 * well-known server types, interop XML mappings, preloaded types and client entries grouped per
 * remote application. It also holds the application name, lifetime settings and custom errors.
 * Each Add method creates an entry and appends it to the matching list. Add methods that name a
 * type first call TryToLoadTypeIfApplicable, which throws RemotingException if loading fails while
 * the static LoadTypes flag is on. Mode and TimeSpan settings pass through MemberwiseClone before
 * they are stored.
 */
package system.Runtime.Remoting.Activation;

import system.Collections.arrayList;
import system.Collections.hashtable;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Runtime.Remoting.CustomErrorsModes;
import system.Runtime.Remoting.RemotingConfigHandler;
import system.Runtime.Remoting.RemotingException;
import system.Runtime.Remoting.WellKnownObjectMode;
import system.TimeSpan;
import system.Type;
import system.environment;
import system.string;

public class RemotingXmlConfigFileData extends Objectpeer

{
	public final static String AN_iNET="mscorlib";
	public String ApplicationName = null;
	public LifetimeEntry Lifetime = null;
	/**
	 * Starts from RemotingConfigHandler's UrlObjRefMode setting at the time of construction.
	 */
	public boolean UrlObjRefMode = RemotingConfigHandler.get_UrlObjRefMode();
	public arrayList ServerActivatedEntries;
	public arrayList ChannelEntries = new arrayList();
	public arrayList InteropXmlElementEntries = new arrayList();
	public arrayList InteropXmlTypeEntries = new arrayList();
	public arrayList PreLoadEntries = new arrayList();
	public arrayList RemoteAppEntries = new arrayList();

	/**
	 * Static, so it switches type checking for every instance. Its default of false makes all Add
	 * methods record names without loading anything.
	 */
	public static boolean LoadTypes = false;
	public arrayList ServerWellKnownEntries;

	public CustomErrorsEntry CustomErrors = null;

	public RemotingXmlConfigFileData() {

		ServerActivatedEntries = new arrayList();

		ServerWellKnownEntries = new arrayList();

	}

	/**
	 * Returns the new entry so the caller can add that application's well-known and activated
	 * client entries to it.
	 */
	public RemoteAppEntry AddRemoteAppEntry(String appUri) {

		RemoteAppEntry remote_appEntry = null;
		 
		remote_appEntry = new RemoteAppEntry(appUri);
		 
		RemoteAppEntries.Add(remote_appEntry);

		return remote_appEntry;
	}

	/**
	 * The type check runs before the entry is created, so a failing check throws and leaves
	 * ServerWellKnownEntries unchanged.
	 */
	public ServerWellKnownEntry AddServerWellKnownEntry(String typeName, String assemName, arrayList contextAttributes, String objURI,
			WellKnownObjectMode objMode) {

		
		ServerWellKnownEntry SWKEntry = null;
		TryToLoadTypeIfApplicable(typeName, assemName);
		SWKEntry = new ServerWellKnownEntry(typeName, assemName, contextAttributes, objURI, (WellKnownObjectMode) objMode.MemberwiseClone());
		ServerWellKnownEntries.Add(SWKEntry);
		
		return SWKEntry;
	}

	public void AddServerActivatedEntry(String typeName, String assemName, arrayList contextAttributes) {
		TypeEntry type_entry = null;
		TryToLoadTypeIfApplicable(typeName, assemName);
		type_entry = new TypeEntry(typeName, assemName, contextAttributes);
		ServerActivatedEntries.Add(type_entry);
	}

	public void AddInteropXmlElementEntry(String xmlElementName, String xmlElementNamespace, String urtTypeName, String urtAssemblyName)

	{
		InteropXmlElementEntry xmlElementEntry = null;
		TryToLoadTypeIfApplicable(urtTypeName, urtAssemblyName);
		xmlElementEntry = new InteropXmlElementEntry(xmlElementName, xmlElementNamespace, urtTypeName, urtAssemblyName);
		this.InteropXmlElementEntries.Add(xmlElementEntry);
	}

	public void AddInteropXmlTypeEntry(String xmlTypeName, String xmlTypeNamespace, String urtTypeName, String urtAssemblyName) {
		InteropXmlTypeEntry xmlTypeEntry = null;
		TryToLoadTypeIfApplicable(urtTypeName, urtAssemblyName);
		xmlTypeEntry = new InteropXmlTypeEntry(xmlTypeName, xmlTypeNamespace, urtTypeName, urtAssemblyName);
		this.InteropXmlTypeEntries.Add(xmlTypeEntry);
	}

	public void AddPreLoadEntry(String typeName, String assemblyName) {
		PreLoadEntry loadEntry = null;
		TryToLoadTypeIfApplicable(typeName, assemblyName);
		loadEntry = new PreLoadEntry(typeName, assemblyName);
		PreLoadEntries.Add(loadEntry);
	}

	/**
	 * Only validates and returns nothing. The assembly must load to a non-null result before the
	 * type is looked up by name with GetTypeInternal. A failure at either step throws
	 * RemotingException naming the assembly or type.
	 */
	public void TryToLoadTypeIfApplicable(String typeName, String assemblyName) {
		Assembly assmeb = null;
		Type tp = null;
		if (!LoadTypes) {
			return;
		}
		assmeb = Assembly.Load(assemblyName);
		if (assmeb == null) {
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_AssemblyLoadFailed"), assemblyName));
		}
		tp = assmeb.GetTypeInternal(typeName, false, false, false);
		if (tp == null) {
			throw new RemotingException(string.Format(environment.GetResourceString("Remoting_BadType"), typeName));
		}
	}

	/**
	 * Client-side settings for one remote application URI: well-known objects by URL and
	 * client-activated types. Its Add methods never call TryToLoadTypeIfApplicable, so their types
	 * are not checked even when LoadTypes is true.
	 */
	public static class RemoteAppEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";
		public String AppUri;
		public arrayList WellKnownObjects = new arrayList();
		public arrayList ActivatedObjects = new arrayList();

		public RemoteAppEntry(String appUri) {
			AppUri = appUri;
		}

		public void AddWellKnownEntry(String typeName, String assemName, String url) {
			ClientWellKnownEntry CWKEntry = null;
			CWKEntry = new ClientWellKnownEntry(typeName, assemName, url);
			WellKnownObjects.Add(CWKEntry);
		}

		public void AddActivatedEntry(String typeName, String assemName, arrayList contextAttributes) {
			TypeEntry entry = null;
			entry = new TypeEntry(typeName, assemName, contextAttributes);
			ActivatedObjects.Add(entry);
		}

	}

	/**
	 * One channel's type, assembly and properties, with lists of client and server sink provider
	 * entries. DelayLoad starts false.
	 */
	public static class ChannelEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";
		public String TypeName;
		public String AssemblyName;
		public hashtable Properties;
		public boolean DelayLoad = false;
		public arrayList ClientSinkProviders = new arrayList();
		public arrayList ServerSinkProviders = new arrayList();

		public ChannelEntry(String typeName, String assemblyName, hashtable properties) {

			TypeName = typeName;
			AssemblyName = assemblyName;
			Properties = properties;
		}
	}

	/**
	 * A type name, assembly name and context attributes. It is the base of ServerWellKnownEntry
	 * and the element type of ServerActivatedEntries and RemoteAppEntry.ActivatedObjects.
	 */
	public static class TypeEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";
		public String TypeName;
		public String AssemblyName;
		public arrayList ContextAttributes;

		public TypeEntry(String typeName, String assemName, arrayList contextAttributes) {

			TypeName = typeName;
			AssemblyName = assemName;
			ContextAttributes = contextAttributes;
		}
	}

	public static class ClientWellKnownEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";

		public String TypeName;
		public String AssemblyName;
		public String Url;

		public ClientWellKnownEntry(String typeName, String assemName, String url) {

			TypeName = typeName;
			AssemblyName = assemName;
			Url = url;

		}
	}

	/**
	 * Adds the object URI and mode. The given mode is stored through MemberwiseClone and replaces
	 * the default instance from the field initializer.
	 */
	public static class ServerWellKnownEntry extends TypeEntry {
		public final static String AN_iNET="mscorlib";
		public String ObjectURI;
		public WellKnownObjectMode ObjectMode = new WellKnownObjectMode();

		public ServerWellKnownEntry(String typeName, String assemName, arrayList contextAttributes, String objURI, WellKnownObjectMode objMode) {
			super(typeName, assemName, contextAttributes);
			ObjectURI = objURI;
			ObjectMode = (WellKnownObjectMode) objMode.MemberwiseClone();
		}
	}

	/**
	 * A context attribute's type, assembly and property table.
	 */
	public static class ContextAttributeEntry extends Objectpeer

	{
		public final static String AN_iNET="mscorlib";
		public String TypeName;

		public String AssemblyName;

		public hashtable Properties;

		public ContextAttributeEntry(String typeName, String assemName, hashtable properties)

		{
			TypeName = typeName;
			AssemblyName = assemName;
			Properties = properties;
		}
	}

	/**
	 * Four lifetime durations, each paired with an Is...Set flag. A setter stores a
	 * MemberwiseClone of the value and raises its flag, so a reader can tell a configured value
	 * from the default TimeSpan the getter would otherwise return.
	 */
	public static class LifetimeEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";
		public boolean IsLeaseTimeSet;
		public boolean IsRenewOnCallTimeSet;
		public boolean IsSponsorshipTimeoutSet;
		public boolean IsLeaseManagerPollTimeSet;

		public TimeSpan _leaseTime = new TimeSpan();

		public TimeSpan get_LeaseTime() {
			return _leaseTime;
		}

		public void set_LeaseTime(TimeSpan value) {
			_leaseTime = (TimeSpan) value.MemberwiseClone();
			IsLeaseTimeSet = true;
		}

		public TimeSpan _renewOnCallTime = new TimeSpan();

		public TimeSpan get_RenewOnCallTime() {
			return _renewOnCallTime;
		}

		public void set_RenewOnCallTime(TimeSpan value) {
			_renewOnCallTime = (TimeSpan) value.MemberwiseClone();
			IsRenewOnCallTimeSet = true;
		}

		public TimeSpan _sponsorshipTimeout = new TimeSpan();

		public TimeSpan get_SponsorshipTimeout() {
			return _sponsorshipTimeout;
		}

		public void set_SponsorshipTimeout(TimeSpan value) {
			_sponsorshipTimeout = (TimeSpan) value.MemberwiseClone();
			IsSponsorshipTimeoutSet = true;
		}

		public TimeSpan _leaseManagerPollTime = new TimeSpan();

		public TimeSpan get_LeaseManagerPollTime() {
			return _leaseManagerPollTime;
		}

		public void set_LeaseManagerPollTime(TimeSpan value) {
			_leaseManagerPollTime = (TimeSpan) value.MemberwiseClone();
			IsLeaseManagerPollTimeSet = true;
		}

		public LifetimeEntry() {

			IsLeaseTimeSet = false;
			IsRenewOnCallTimeSet = false;
			IsSponsorshipTimeoutSet = false;
			IsLeaseManagerPollTimeSet = false;

		}
	}

	/**
	 * Holds the custom-errors mode. The no-argument constructor keeps the default
	 * CustomErrorsModes from the field initializer.
	 */
	public static class CustomErrorsEntry extends Objectpeer

	{
		public final static String AN_iNET="mscorlib";
		public CustomErrorsModes Mode = new CustomErrorsModes();

		public CustomErrorsEntry(CustomErrorsModes mode)

		{

			Mode = (CustomErrorsModes) mode.MemberwiseClone();
		}

		public CustomErrorsEntry() {

		}

	}

	/**
	 * Maps an XML element name and namespace to a type and assembly name, as recorded by
	 * AddInteropXmlElementEntry.
	 */
	public static class InteropXmlElementEntry extends Objectpeer

	{
		public final static String AN_iNET="mscorlib";
		public String XmlElementName;

		public String XmlElementNamespace;

		public String UrtTypeName;

		public String UrtAssemblyName;

		public InteropXmlElementEntry(String xmlElementName, String xmlElementNamespace, String urtTypeName, String urtAssemblyName)

		{
			XmlElementName = xmlElementName;
			XmlElementNamespace = xmlElementNamespace;
			UrtTypeName = urtTypeName;
			UrtAssemblyName = urtAssemblyName;
		}
	}

	/**
	 * Maps an XML type name and namespace to a type and assembly name, as recorded by
	 * AddInteropXmlTypeEntry.
	 */
	public static class InteropXmlTypeEntry extends Objectpeer

	{
		public final static String AN_iNET="mscorlib";
		public String XmlTypeName;

		public String XmlTypeNamespace;

		public String UrtTypeName;

		public String UrtAssemblyName;

		public InteropXmlTypeEntry(String xmlTypeName, String xmlTypeNamespace, String urtTypeName, String urtAssemblyName)

		{
			XmlTypeName = xmlTypeName;
			XmlTypeNamespace = xmlTypeNamespace;
			UrtTypeName = urtTypeName;
			UrtAssemblyName = urtAssemblyName;
		}
	}

	/**
	 * A type and assembly to preload, recorded by AddPreLoadEntry.
	 */
	public static class PreLoadEntry extends Objectpeer

	{
		public final static String AN_iNET="mscorlib";
		public String TypeName;

		public String AssemblyName;

		public PreLoadEntry(String typeName, String assemblyName)

		{
			TypeName = typeName;
			AssemblyName = assemblyName;
		}
	}

	/**
	 * One sink provider's type, assembly and properties, plus a ProviderData list that starts
	 * empty. IsFormatter is fixed at construction.
	 */
	public static class SinkProviderEntry extends Objectpeer {
		public final static String AN_iNET="mscorlib";
		public String TypeName;
		public String AssemblyName;
		public hashtable Properties;
		public arrayList ProviderData = new arrayList();
		public boolean IsFormatter;

		public SinkProviderEntry(String typeName, String assemName, hashtable properties, boolean isFormatter) {
			TypeName = typeName;
			AssemblyName = assemName;
			Properties = properties;
			IsFormatter = isFormatter;
		}
	}
}
