/*
 * Builds, once per handler mapping, the factory that hands out request handlers. The constructor
 * loads and instantiates the mapping's type through reflection. It keeps an IHttpHandlerFactory as
 * it is, wraps a plain IHttpHandler in HandlerFactoryWrapper, and rejects any other type.
 */
package system.Web.Configuration;

import system.Objectpeer;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.IHttpHandler;
import system.Web.IHttpHandlerFactory;

/**
 * Creates the mapping's type once. A factory type is used as it is; a handler type is handed out
 * by a factory of its own, the same instance again while it is reusable.
 */
public class HandlerFactoryCache extends Objectpeer {
	public static final String AN_iNET = "system.web";
	private IHttpHandlerFactory _factory;

	public HandlerFactoryCache(HandlerMapping mapping) {
		Object instance;
		try {
			Type type = Type.GetType(mapping.get_TypeName(), true, AN_iNET);
			// newInstance needs an accessible no-argument constructor; reflection failures become
			// an HttpException that names the type.
			instance = type.get_Class().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new HttpException("Could not create type '" + mapping.get_TypeName() + "': " + e);
		}
		if (instance instanceof IHttpHandlerFactory) {
			_factory = (IHttpHandlerFactory) instance;
		} else if (instance instanceof IHttpHandler) {
			_factory = new HandlerFactoryWrapper((IHttpHandler) instance);
		} else {
			throw new HttpException("Type '" + mapping.get_TypeName() + "' does not implement IHttpHandlerFactory or IHttpHandler");
		}
	}

	public IHttpHandlerFactory get_Factory() {
		return _factory;
	}

	static class HandlerFactoryWrapper extends Objectpeer implements IHttpHandlerFactory {
		public static final String AN_iNET = "system.web";
		private IHttpHandler _handler;
		private Class<?> _type;

		HandlerFactoryWrapper(IHttpHandler handler) {
			_handler = handler;
			_type = handler.getClass();
		}

		/**
		 * Synchronized so that two callers cannot both take a handler that is not reusable. Such a
		 * handler is handed out once and then dropped, after which each call builds a new instance
		 * of the same class; a reusable handler is returned on every call.
		 */
		public synchronized IHttpHandler GetHandler_IHttpHandlerFactory(HttpContext context, String requestType, String url, String pathTranslated) {
			if (_handler == null) {
				try {
					return (IHttpHandler) _type.newInstance();
				} catch (ReflectiveOperationException e) {
					throw new HttpException(e.toString());
				}
			}
			IHttpHandler handler = _handler;
			if (!handler.get_IsReusable_IHttpHandler()) {
				_handler = null;
			}
			return handler;
		}

		public void ReleaseHandler_IHttpHandlerFactory(IHttpHandler handler) {
		}
	}
}
