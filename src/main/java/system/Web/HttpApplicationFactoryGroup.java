/*
 * Keeps three process-wide registries keyed by name: application factories, application states and
 * HttpRuntime objects. The maps are created once in the static initializer. A put with an existing
 * name replaces the earlier entry, and a lookup of an unknown name returns null. Adding factories
 * and states is limited to the package and subclasses, while the runtime registry and the factory
 * lookup are public.
 */
package system.Web;

import java.util.HashMap;

public class HttpApplicationFactoryGroup {
public static final String AN_iNET = "system.web";

private static HashMap _applicationFactoryGroup;
private static HashMap _applicationStateCollection;
private static HashMap _httpRuntimeGroup;
static{
	_applicationFactoryGroup=new HashMap();
	_applicationStateCollection=new HashMap();
	_httpRuntimeGroup=new HashMap();
}
public static HttpApplicationFactory GetApplicationFactory(String appName)
{
	return (HttpApplicationFactory)_applicationFactoryGroup.get(appName);
}
protected static void AddFactory(String appName,HttpApplicationFactory factory)
{
	_applicationFactoryGroup.put(appName,factory);
}
protected static void AddApplicationState(String appName,HttpApplicationState state)
{
	_applicationStateCollection.put(appName,state);
}
protected static HttpApplicationState GetApplicationState(String appName)
{
	return (HttpApplicationState)_applicationStateCollection.get(appName);
}
public static void setHttpRuntime(String name, HttpRuntime r){
	_httpRuntimeGroup.put(name,r);
}
public static HttpRuntime getHttpRuntime(String name){
	return (HttpRuntime)_httpRuntimeGroup.get(name);
}
}
