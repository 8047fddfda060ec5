/*
 * Adapts an HttpRequest to the worker-request and path-mapping contracts: MapPath forwards to the
 * wrapped request, and the machine config path comes from the configuration system's static file
 * path.
 */
package system.Web.Hosting;

import system.Web.Configuration.HttpConfigurationSystemBase;
import system.Web.HttpRequest;
import system.Web.HttpWorkerRequest;
import system.Web.IHttpMapPath;

public class InetWorkerRequest extends HttpWorkerRequest
	implements IHttpMapPath
{
	private HttpRequest request;
	public static final String AN_iNET = "system.web";

	public InetWorkerRequest(HttpRequest request){
		this.request = request;
	}
	
	public String get_MachineConfigPath(){
		return HttpConfigurationSystemBase.get_MachineConfigurationFilePath();
	}
	
	public String MapPath(String path){
		return request.MapPath(path);
	}
	
	public String toString(){
		return "system.Web.Hosting.InetWorkerRequest";
	}
	
}
