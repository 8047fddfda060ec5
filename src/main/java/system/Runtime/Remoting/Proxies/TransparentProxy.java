package system.Runtime.Remoting.Proxies;

// Marker interface for transparent proxies
public interface TransparentProxy 
{

}
