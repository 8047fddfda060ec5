/*
 * A searcher component built from a scope, an ObjectQuery and enumeration options, whose Get
 * yields a ManagementObjectCollection. Every constructor except the proxy one leads to the (scope,
 * query, options) constructor. String forms are wrapped in ManagementScope and ObjectQuery first,
 * and any part left out is passed as null. That constructor and the setters store nothing, the
 * getters return null and Get returns null, so callers must handle a null collection.
 */
package system.Management;

import system.ComponentModel.component;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class ManagementObjectSearcher extends component {
	public static final String AN_iNET = "system.management";


	/**
	 * Scope, query and options are all null here.
	 */
	public ManagementObjectSearcher(){
		this((ManagementScope)null, (ObjectQuery)null, (EnumerationOptions)null);

	}

	/**
	 * The proxy constructor goes straight to component and skips the main constructor.
	 */
	public ManagementObjectSearcher(TransparentProxy rp){ super(rp); }

	public ManagementObjectSearcher(String queryString){
		this((ManagementScope) null, new ObjectQuery(queryString), (EnumerationOptions) null);
	}

	public ManagementObjectSearcher(ObjectQuery query){
		this((ManagementScope) null, query, (EnumerationOptions) null);
	}

	public ManagementObjectSearcher(String scope, String queryString){
		this(new ManagementScope(scope), new ObjectQuery(queryString), (EnumerationOptions) null );
	}

	public ManagementObjectSearcher(ManagementScope scope, ObjectQuery query){
		this(scope, query, (EnumerationOptions) null);
	}

	public ManagementObjectSearcher(String scope, String queryString, EnumerationOptions options){
		this(new ManagementScope(scope), new ObjectQuery(queryString), options);
	}

	public ManagementObjectSearcher(ManagementScope scope, ObjectQuery query, EnumerationOptions options) {}

	public ManagementScope get_Scope() {return null; }

	public void set_Scope(ManagementScope value) {}

	public ObjectQuery get_Query() {return null; }

	public void set_Query(ObjectQuery value) {}

	public EnumerationOptions get_Options() {return null; }

	public void set_Options(EnumerationOptions value) {}

	public ManagementObjectCollection Get() {return null; }

	public void Get(ManagementOperationObserver watcher) {}
}
