/*
 * Holds one HttpApplication and its HttpApplicationState. GetNormalApplicationInstance returns the
 * instance given to the constructor on every call, or null after the no-argument constructor.
 * set_ApplicationState replaces only the state.
 */
package system.Web;

import system.Objectpeer;

public class HttpApplicationFactory extends Objectpeer 
{
	public static final String AN_iNET = "system.web";
	private HttpApplicationState _state;
	private HttpApplication _theApplication;
	
	public HttpApplicationFactory(){}
	public HttpApplicationFactory(HttpApplication app,HttpApplicationState state){
		_theApplication=app;
		_state=state;
	}
	public HttpApplication GetNormalApplicationInstance(){
		return _theApplication;
	}
	public void RecycleApplicationInstance(HttpApplication app){}
	public HttpApplicationState get_ApplicationState(){
		return _state;
	}
	public void set_ApplicationState(HttpApplicationState state){
		_state=state;
	}
	public String toString(){return "system.Web.HttpApplicationFactory";}
}
