/*
 * Creates objects for a Type, or for a type name within an assembly, by finding a constructor on
 * the Java class behind the type and invoking it through reflection. Argument values and their
 * classes are first mapped with ValueType.NetToJava so that a Java constructor can be matched.
 * Marshal-by-ref types set up as remote clients instead go through ActivationServices and a
 * remoting proxy. GetObject connects to a remote object by URL through RemotingServices. Several
 * overloads report a missing or failing constructor as MissingMethodException, while the
 * binding-flag overloads and the full string-based overload return null instead.
 */
package system;

import java.lang.reflect.Constructor;

import system.Collections.IDictionary;
import system.Globalization.CultureInfo;
import system.Reflection.Assembly;
import system.Reflection.Binder;
import system.Reflection.BindingFlags;
import system.Runtime.Remoting.Identity;
import system.Runtime.Remoting.ObjRef;
import system.Runtime.Remoting.ObjectHandle;
import system.Runtime.Remoting.RemotingConfigHandler;
import system.Runtime.Remoting.RemotingServices;
import system.Runtime.Remoting.ServerIdentity;
import system.Runtime.Remoting.Activation.ActivationServices;
import system.Runtime.Remoting.Activation.IConstructionReturnMessage;
import system.Runtime.Remoting.Messaging.Message;
import system.Runtime.Remoting.Proxies.RemotingProxy;
import system.Security.Policy.Evidence;

public final class activator extends Objectpeer {

public static final String AN_iNET = "mscorlib";


/**
 * Filled on the first IDictionary argument seen by the binding-flag CreateInstance and reused
 * after that.
 */
static Class idictionaryClass;




public  activator() {
}




public static ObjectHandle CreateComInstanceFrom(String assemblyName, String typeName) {
	return activator.CreateInstance(assemblyName, typeName);
}




public static Object CreateInstance(Type type) {
	// Passes a null argument array, which the two-argument overload replaces with an empty one, so
	// the public no-argument constructor is used unless the remoting path applies.
	return activator.CreateInstance(type, null);
} 




public static ObjectHandle CreateInstance(String assemblyName, String typeName) {

	Type type = null;
	// A type name that the assembly cannot resolve, whether GetType returns null or throws, ends
	// as ArgumentNullException naming "type".
	Assembly ass = Assembly.Load(assemblyName);
	try {
		type = ass.GetType(typeName);
	} catch(Exception e) {
		type = null;
	}

	if (type == null)
		throw new ArgumentNullException("type");
	// A client type of the remoting configuration is made on its server, as CreateInstance(Type) makes it.
	if (type.get_IsMarshalByRef())
		return new ObjectHandle(CreateInstance(type, null));
	Class cls = type.get_Class();
	Class params[] = {};
	// Only a public no-argument constructor qualifies; any reflection failure, including an
	// exception thrown inside the constructor itself, is reported as MissingMethodException.
	try {
		Constructor constr = cls.getConstructor(params);
		Object objs[] = {};
		return new ObjectHandle(constr.newInstance(objs));
	} catch(Exception e) {
		throw new MissingMethodException ("Constructor on type " + type.get_FullName() + " not found.");
	}
}




public static Object CreateInstance(Type type, boolean nonPublic) {
	Object obj;

	if (type == null)
		throw new ArgumentNullException("type");

	Class cls = type.get_Class();
	Class params[] = {};
	try {
		// With nonPublic, getDeclaredConstructor also finds a no-argument constructor of any
		// access declared on the class itself, and setAccessible opens it for the call; this
		// overload never takes the remoting path.
		Constructor constr = nonPublic ? cls.getDeclaredConstructor(params) : cls.getConstructor(params);
		if (nonPublic)
			constr.setAccessible(true);
		Object objs[] = {};
		obj = constr.newInstance(objs);
		return obj;
	} catch(Exception e) {
		throw new MissingMethodException ("Constructor on type " + type.get_FullName() + " not found.");
	}
}




public static Object CreateInstance(Type type, Object args[]) {

	if (type == null)
		throw new ArgumentNullException("type");
	Class cls = type.get_Class();
	Class params[] = {};
	if (args == null) {
		Object xx_args[] = {};
		args = xx_args;
	}


	if (args != null && args.length > 0) {
		// Parameter classes come from each argument's runtime class mapped by NetToJava, and
		// getConstructor needs an exact match, so a constructor declared with a supertype
		// parameter is not found here, unlike in GetConstructor.
		params = new Class[args.length];
		for (int i=0; i < params.length; i++) {
			params[i] = ValueType.NetToJava(args[i].getClass());
		}
	}
	Constructor constr;
	try {
		constr = cls.getConstructor(params);
	} catch(Exception e) {
		throw new MissingMethodException ("Constructor on type " + type.get_FullName() + " not found.");
	}
	// A type that the remoting configuration names as a client type is made as the runtime makes
	// it: through ActivationServices, which connects to its server or builds a remoting proxy. A
	// proxy not yet bound to an object then runs the constructor call, which makes the object on
	// the server, and is bound to the ObjRef of the reply.
	if (type.get_IsMarshalByRef() && (RemotingConfigHandler.IsWellKnownClientType(type) != null || RemotingConfigHandler.IsRemotelyActivatedClientType(type) != null)) {
		MarshalByRefObject obj = ActivationServices.CreateInstance(type);
		RemotingProxy rp = (RemotingProxy) RemotingServices.GetRealProxy(obj);
		if (rp.get_IdentityObject() == null) {
			rp.get_ConstructorMessage()._message = new Message(constr, args);
			IConstructionReturnMessage reply = (IConstructionReturnMessage) rp.Invoke(rp.get_ConstructorMessage());
			Identity id = (Identity) RemotingServices.UnmarshalInClientSide((ObjRef) reply.get_ReturnValue_IMethodReturnMessage(), null, true);
			// An object that its server made in this process is handed back itself.
			if (id instanceof ServerIdentity)
				return id.get_TPOrObject();
			rp.set_IdentityObject(id);
			rp.get_IdentityObject().RaceSetTransparentProxy(obj);
		}
		return obj;
	}
	try {
		Object parm[] = null;
		if (args != null) {
			parm = new Object[args.length];
			for (int i=0; i < args.length; i++)
				parm[i] = ValueType.NetToJava(args[i]);
		}
		return constr.newInstance(parm);
	} catch(Exception e) {
		throw new MissingMethodException ("Constructor on type " + type.get_FullName() + " not found.");
	}
}




public static ObjectHandle CreateInstance(String assemblyName, String typeName, Object[] activationAttributes) {
	return activator.CreateInstance(assemblyName, typeName);
}




public static Object CreateInstance(Type type, Object args[], Object activationAttributes[]) {
	return activator.CreateInstance(type, args);
}




public static Object CreateInstance(Type type, BindingFlags bindingAttr, Binder binder, Object args[], CultureInfo culture) {
	// Supplies null activation attributes.
	return CreateInstance(type, bindingAttr, binder, args, culture, null);
}




public static Object CreateInstance(Type type, BindingFlags bindingAttr, Binder binder, Object args[], CultureInfo culture, Object[] activationAttributes) {
	Object obj;

	if (type == null)
		throw new ArgumentNullException("type");
	Class cls = type.get_Class();
	Class params[] = null;
	if (args == null) {
		Object xx_args[] = {};
		args = xx_args;
	}
	// With no arguments params stays null, and GetConstructor's fallback skips a null array, so
	// only the exact lookup runs.
	if (args != null && args.length > 0) {
		params = new Class[args.length];
		for (int i=0; i < params.length; i++) {
			// IDictionary arguments are declared as the IDictionary interface class rather than
			// their runtime class, so a constructor taking IDictionary matches exactly.
			if (args[i] instanceof IDictionary)
				params[i] = (idictionaryClass == null) ? (idictionaryClass = classForName("system.Collections.IDictionary")) : idictionaryClass;
			else
				params[i] = ValueType.NetToJava(args[i].getClass());
		}
	}
	try {
		Constructor constr = GetConstructor(cls, params);
		Object parm[] = new Object[args.length];
		for (int i=0; i < args.length; i++)
			parm[i] = ValueType.NetToJava(args[i]);
		return constr.newInstance(parm);	
	} catch (Exception e) {
		// Unlike the overloads above, failures here are printed and null is returned, so callers
		// must test the result.
		e.printStackTrace();
		return null;
	}	
}




/** The constructor for these argument classes: the exact one, else the most specific public one whose parameters take them. */
static Constructor GetConstructor(Class cls, Class[] params) throws NoSuchMethodException {
	try {
		return cls.getConstructor(params);
	} catch (NoSuchMethodException exact) {
		// For a String argument with public constructors (Object) and (CharSequence), the exact
		// lookup fails and both accept it. best ends on (CharSequence) in either scan order,
		// because Object accepts CharSequence but not the reverse. Between unrelated candidates,
		// the one seen first is kept.
		Constructor best = null;
		for (Constructor c : cls.getConstructors())
			if (params != null && Takes(c.getParameterTypes(), params) && (best == null || Takes(best.getParameterTypes(), c.getParameterTypes())))
				best = c;
		// With no accepting constructor, the exception from the exact lookup is rethrown.
		if (best == null)
			throw exact;
		return best;
	}
}

/** Whether each parameter type takes the class at its place. */
static boolean Takes(Class[] types, Class[] params) {
	if (types.length != params.length)
		return false;
	// A primitive parameter type accepts only the identical primitive class, since
	// isAssignableFrom does no unboxing.
	for (int i = 0; i < types.length; i++)
		if (!types[i].isAssignableFrom(params[i]))
			return false;
	return true;
}




public static ObjectHandle CreateInstance(String assemblyName, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object args[], CultureInfo culture, Object activationAttributes[], Evidence securityInfo) {

	if (typeName == null)
		throw new ArgumentNullException ("typeName");
	if (args == null) {
		Object xx_args[] = {};
		args = xx_args;
	}
	Type type;
	Assembly ass = null;
	// The type is resolved from "typeName,assemblyName" outside the try, so an exception from that
	// lookup propagates. Any exception from finding the assembly or creating the instance instead
	// yields null.
	type = Type.GetType(typeName + "," + assemblyName, null);
	try {
		ass = Assembly.GetAssembly(type);
		// Creation is handed to the assembly's own CreateInstance with the caller's case, binding,
		// binder, argument, culture and activation settings.
		Object obj = ass.CreateInstance(typeName, ignoreCase, bindingAttr, binder, args, culture, activationAttributes);
		return new ObjectHandle(obj);
	} catch(Exception e) {
		return null;
	}
}




public static ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName) {
	return null;
}




public static ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName, Object activationAttributes[]) {
	return null;
}




public static ObjectHandle CreateInstanceFrom(String assemblyFile, String typeName, boolean ignoreCase, BindingFlags bindingAttr, Binder binder, Object args[], CultureInfo culture, Object activationAttributes[], Evidence securityInfo) {
	return null;
}




public static Object GetObject(Type type, String url) {
	return GetObject(type, url, null);
}




public static Object GetObject(Type type, String url, Object state) {

	// A null type is rejected before connecting; the two-argument GetObject reaches here with a
	// null state.
	if (type != null)
		return RemotingServices.Connect(type, url, state);
	throw new ArgumentNullException("type");
}




static Class classForName(String className) {

	Class clazz = null;
	try {
		// ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so callers need
		// no throws clause.
		clazz = Class.forName(className);
	}
	catch (ClassNotFoundException cnfe) {
		throw new NoClassDefFoundError(cnfe.getMessage());
	}
	return clazz;
}




} //end of class
