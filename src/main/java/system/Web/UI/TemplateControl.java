/*
 * Base for controls built from templates: it turns a virtual path into a generated class, builds
 * and initializes user controls from it, and wires events. LoadControl and LoadTemplate both go
 * through LoadControlType, which tries several class-name spellings before throwing
 * FileNotFoundException. Abort, commit and error handlers are kept in the inherited Events list
 * under static keys. HookUpAutomaticHandlers finds methods by name through reflection and
 * registers them on those events. Literal text comes from UTF-8 bytes in the class's assembly
 * resource, read by offset and length.
 */
package system.Web.UI;

import java.io.File;
import java.util.StringTokenizer;

import system.ArgumentNullException;
import system.ComponentModel.TypeDescriptor;
import system.EventArgs;
import system.IO.FileNotFoundException;
import system.IntPtr;
import system.Objectpeer;
import system.Reflection.Assembly;
import system.Reflection.BindingFlags;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpRuntime;
import system.Web.SafeStringResource;
import system.Web.StringResourceManager;
import system.Web.Util.ArglessEventHandlerDelegateProxy;
import system.Web.Util.UrlPath;
import system.Web.Util.VoidMethod;
import system.eventHandler;

public abstract class TemplateControl extends Control implements
		INamingContainer, ITemplate {

	/**
	 * Each event key is a distinct Object used only for its identity as a key in the Events list.
	 */
	protected static Object myEventAbortTransaction = new Object();

	protected static Object myEventCommitTransaction = new Object();

	private static Object myEventError = new Object();

	private int myMaxResourceOffset;

	private IntPtr myStringResourcePointer;

	public static final String AN_iNET = "system.web";

	public TemplateControl() {
		Construct();
	}

	public void Construct() {
	}

	public void FrameworkInitialize() {
	}

	public Control LoadControl(String virtualPath) {
		Type t = LoadControlType(virtualPath);
		return LoadControl(t);
	}

	/**
	 * Maps a virtual path to a generated class name and loads it with the application's class
	 * loader, returning null if no such class exists.
	 */
	public Type LoadControlTypeEntity(String virtualPath) {
		virtualPath = UrlPath.Combine(get_TemplateSourceDirectory(),
				virtualPath);
		// Example: a combined path of /myapp/Controls/Header.ascx loses its leading slash, becomes
		// myapp.Controls.Header.ascx, then myapp.Controls.Header_ascx.
		if (virtualPath.charAt(0) == '/') {
			virtualPath = virtualPath.substring(1);
		}
		virtualPath = virtualPath.replace('/', '.');
		int index = virtualPath.lastIndexOf(".");
		String temp = virtualPath.substring(index + 1);
		virtualPath = virtualPath.substring(0, index);
		virtualPath = virtualPath + "_" + temp;
		// Only the last name segment is lowercased and passed through changeChar, so the example
		// becomes myapp.Controls. plus changeChar("header_ascx").
		index = virtualPath.lastIndexOf(".");
		virtualPath = virtualPath.substring(0, index + 1)
				+ PageHandlerFactory.changeChar(
						virtualPath.substring(index + 1).toLowerCase());
		virtualPath = PageHandlerFactory.handleJavaKeyWords(virtualPath);
		HttpApplication app = HttpContext.get_Current().get_ApplicationInstance();
		String appName = app.getServletContext().getServletContextName();
		// A package prefix that matches the servlet context name ignoring case is rewritten in
		// that name's own casing.
		if (virtualPath.substring(0, appName.length()).equalsIgnoreCase(
				appName)) {
			virtualPath = appName
					+ virtualPath.substring(appName.length());
		}
		Class c = null;
		try {
			c = app.getClass().getClassLoader().loadClass(virtualPath);
		} catch (ClassNotFoundException e) {
			c = null;
		} catch (java.lang.NoClassDefFoundError e) {
			c = null;
		}
		if (c != null)
			return Type.GetType(c);
		else
			return null;
	}

	/**
	 * Tries three class names in turn, returning the first that loads; it throws
	 * FileNotFoundException if none loads or any step throws.
	 */
	public Type LoadControlType(String virtualPath) {
		virtualPath = virtualPath.replace('\\', '/');
		String originalPath = virtualPath;
		try {

			Type t = LoadControlTypeEntity(virtualPath);
			if (t != null) {
				return t;
			}

			// Second attempt: only the reduced file name, lowercased and prefixed with "ASP.".
			virtualPath = UrlPath.Reduce(originalPath);

			int i = virtualPath.lastIndexOf('/');
			if (i >= 0) {
				virtualPath = virtualPath.substring(i + 1);
			}

			virtualPath = PageHandlerFactory.changeChar(virtualPath);

			virtualPath = virtualPath.toLowerCase();

			virtualPath = "ASP." + virtualPath;

			// Try load it first
			Class c = null;
			try {
				c = HttpContext.get_Current().get_ApplicationInstance()
						.getClass().getClassLoader().loadClass(virtualPath);
			} catch (ClassNotFoundException cnfe) {
				c = null;
			} catch (NoClassDefFoundError ncdfe) {
				c = null;
			}

			if (c != null)
				t = Type.GetType(c);

			if (t != null) {
				return t;
			}

			HttpRequest request = HttpContext.get_Current().get_Request();

			// A path with no slash throws here, and the catch below turns that into
			// FileNotFoundException.
			String correctPath = originalPath.substring(0, originalPath
					.lastIndexOf('/'));

			// fix the incorrect control,usually is the UserControl.
			String realVirtualPath = request.get_Path();
			String subrealVirtualPath = realVirtualPath.substring(0,
					realVirtualPath.lastIndexOf('/'));

			// A "~/" prefix is dropped by its two characters; otherwise the requested page's
			// directory is stripped so the path becomes relative to it.
			if (correctPath.startsWith("~")) {
				correctPath = correctPath.substring(2);
			} else {
				if (correctPath.startsWith(subrealVirtualPath)) {
					correctPath = correctPath.substring(subrealVirtualPath
							.length() + 1);
				}
			}

			// Match each directory of the path case-insensitively against the file system
			String aspxPageName = request.get_PhysicalPath().replace('\\', '/');
			aspxPageName = aspxPageName.substring(0, aspxPageName
					.lastIndexOf('/'));
			// Each directory segment is matched against the real directory listing ignoring case,
			// so the rebuilt path carries the on-disk casing.
			StringTokenizer st = new StringTokenizer(correctPath, "/");
			String correctPathTest = "";
			while (st.hasMoreTokens()) {
				String nextToken = st.nextToken();
				String files[] = new File(aspxPageName).list();
				for (int count = 0; count < files.length; count++) {
					if (files[count].equalsIgnoreCase(nextToken)) {
						correctPathTest += ("/" + files[count]);
						aspxPageName += ("/" + files[count]);
					}
				}
			}
			// substring(1) drops the leading slash added by the loop, then the original file name
			// is appended.
			correctPathTest = correctPathTest.substring(1)
					+ originalPath
							.substring(originalPath.lastIndexOf('/')).trim();

			Type tt = LoadControlTypeEntity(correctPathTest);
			if (tt != null) {
				return tt;
			}
		} catch (Exception ex) {
			System.out.println("Template Control load control " + originalPath
					+ " throw a exception");
		}

		throw new FileNotFoundException();
	}

	/**
	 * Returns null when the type carries a PartialCachingAttribute or when creation throws; a
	 * created UserControl is first bound to this control's page.
	 */
	public Control LoadControl(Type t) {
		try {
			UserControl userControl = null;
			Type tp = Type.GetType(
					"System.Web.UI.PartialCachingAttribute,system.web", null);
			PartialCachingAttribute partialCachingAttribute = (PartialCachingAttribute) TypeDescriptor
					.GetAttributes(t).get_Item(tp);
			if (partialCachingAttribute == null) {
				Control ctrl = (Control) HttpRuntime.CreateNonPublicInstance(t);
				if (ctrl instanceof UserControl) {
					userControl = (UserControl) ctrl;
				}
				if (userControl != null) {
					userControl.InitializeAsUserControl(super.get_Page());
				}
				return ctrl;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * The type is resolved now, but the control is built only when the returned template is
	 * instantiated.
	 */
	public ITemplate LoadTemplate(String virtualPath) {
		Type t = LoadControlType(virtualPath);
		return new SimpleTemplate(t);
	}

	/**
	 * Handlers are looked up under the static key each time they are raised, so any handler added
	 * or removed before the call takes effect.
	 */
	public void OnAbortTransaction(EventArgs e) {
		eventHandler handler = (eventHandler) super.get_Events()
				.get_Item(myEventAbortTransaction);

		if (handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void OnCommitTransaction(EventArgs e) {
		eventHandler handler = (eventHandler) super.get_Events()
				.get_Item(myEventCommitTransaction);

		if (handler != null) {
			handler.Invoke(this, e);
		}
	}

	public void OnError(EventArgs e) {
		eventHandler handler = (eventHandler) super.get_Events()
				.get_Item(myEventError);

		if (handler != null) {
			handler.Invoke(this, e);
		}
	}

	public Control ParseControl(String content) {
		new Exception().printStackTrace();
		return null;
	}

	public void add_AbortTransaction(eventHandler handler) {
		super.get_Events().AddHandler(myEventAbortTransaction, handler);
	}

	public synchronized void add_CommitTransaction(eventHandler handler) {
		super.get_Events().AddHandler(myEventCommitTransaction, handler);
	}

	public void add_Error(eventHandler value) {
		super.get_Events().AddHandler(myEventError, value);
	}

	public void remove_AbortTransaction(eventHandler handler) {
		super.get_Events().RemoveHandler(myEventAbortTransaction, handler);
	}

	public void remove_CommitTransaction(eventHandler handler) {
		super.get_Events().RemoveHandler(myEventCommitTransaction, handler);
	}

	public void remove_Error(eventHandler value) {
		super.get_Events().RemoveHandler(myEventError, value);
	}

	public void InstantiateIn_ITemplate(Control control) {
	}

	public int get_MaxResourceOffset() {
		return myMaxResourceOffset;
	}

	public IntPtr get_StringResourcePointer() {
		return myStringResourcePointer;
	}

	/**
	 * Decodes bytelength bytes at offset start from the runtime class's assembly resource as
	 * UTF-8; on any failure it prints the trace and returns an empty string.
	 */
	String ReadString(int start, int bytelength) {
		try {
			Type t = Type.GetType(this.getClass());
			Assembly assembly = t.get_Assembly();
			byte[] bytes = assembly.GetResource(start, bytelength);
			
			return new String(bytes, 0, bytelength, "utf-8");
		} catch (Exception exp) {
			exp.printStackTrace();
			return "";
		}
	}

	public LiteralControl CreateResourceBasedLiteralControl(int offset,
			int size, boolean fAsciiOnly) {

		return new LiteralControl(ReadString(offset, size));
	}

	/**
	 * The resource manager's int result is wrapped as a pointer value inside a SafeStringResource.
	 */
	public static Object ReadStringResource(Type t) {
		int int1 = StringResourceManager.ReadStringResource(t);
		return new SafeStringResource(new IntPtr(int1));
	}

	public void SetStringResourcePointer(Object stringResourcePointer,
			int maxResourceOffset) {

	}

	/**
	 * Output is checked before reading, so a null writer throws ArgumentNullException without
	 * touching the resource.
	 */
	public void WriteUTF8ResourceString(HtmlTextWriter output, int offset,
			int size, boolean fAsciiOnly) {
		if (output == null) {
			throw new ArgumentNullException();
		}
		output.Write(ReadString(offset, size));
	}

	public void set_AutoHandlers(int value) {
	}

	public int get_AutoHandlers() {

		return 0;
	}

	public boolean get_SupportAutoEvents() {

		return true;
	}

	/**
	 * Registration stops quietly if auto events are off or the runtime type cannot be resolved.
	 */
	protected void HookUpAutomaticHandlers() {
		if (!get_SupportAutoEvents()) {
			return;
		}

		Type t = null;
		try {
			t = Type.GetType(this.getClass());
		} catch (Exception e) {
			return;
		}

		if (t == null) {
			return;
		}

		// All methods matching the given binding flags are fetched once and reused for every name
		// lookup.
		MethodInfo[] ms = t.GetMethods(new BindingFlags(60L));

		super.add_Init(GetEventHandlerFromMethodName(ms, "Page_Init"));
		super.add_Load(GetEventHandlerFromMethodName(ms, "Page_Load"));
		super.add_DataBinding(GetEventHandlerFromMethodName(ms,
				"Page_DataBind"));
		super.add_PreRender(GetEventHandlerFromMethodName(ms,
				"Page_PreRender"));
		super.add_Unload(GetEventHandlerFromMethodName(ms, "Page_Unload"));

		add_Error(GetEventHandlerFromMethodName(ms, "Page_Error"));

		// Each transaction event accepts two method names, so both are looked up and registered.
		add_AbortTransaction(GetEventHandlerFromMethodName(ms,
				"Page_AbortTransaction"));
		add_AbortTransaction(GetEventHandlerFromMethodName(ms,
				"OnTransactionAbort"));

		add_CommitTransaction(GetEventHandlerFromMethodName(ms,
				"Page_CommitTransaction"));
		add_CommitTransaction(GetEventHandlerFromMethodName(ms,
				"OnTransactionCommit"));
	}

	/**
	 * Returns a handler for the first method named name, ignoring case, that returns Void and
	 * takes either no parameters or (Object, EventArgs); non-matching overloads are skipped, and
	 * null is returned if none fits.
	 */
	eventHandler GetEventHandlerFromMethodName(MethodInfo[] ms, String name) {
		for (int i = 0; i < ms.length; i++) {
			MethodInfo m = ms[i];
			String methodName = m.get_Name();
			if (methodName.compareToIgnoreCase(name) == 0) {
				String retName = m.get_ReturnType().get_Name();
				if (retName.compareTo("Void") == 0) {
					ParameterInfo[] params = m.GetParameters();
					if (params.length == 0)
						return (new ArglessEventHandlerDelegateProxy(new VoidMethod(this, m))).get_Handler();
					if (params.length == 2) {
						String firstParamType = params[0].get_ParameterType().get_Name();
						String secondParamType = params[1].get_ParameterType().get_Name();
						if (firstParamType.compareTo("Object") == 0
								&& secondParamType.compareTo("EventArgs") == 0)
							return new eventHandler(this, m);
					}
				}
			}
		}

		return null;
	}

	/**
	 * Template that builds a fresh instance of the stored type each time it is instantiated into a
	 * container.
	 */
	public static class SimpleTemplate extends Objectpeer implements
			ITemplate {

		public Type _ctrlType;

		public static final String AN_iNET = "system.web";

		public SimpleTemplate() {
		}

		public SimpleTemplate(Type ctrlType) {
			_ctrlType = ctrlType;
		}

		/**
		 * The stored type must create a UserControl, because the result is cast; it is marked as a
		 * non-binding container, bound to the container's page, then added to its children.
		 */
		public void InstantiateIn(Control control) {
			UserControl userControl = null;

			userControl = (UserControl) HttpRuntime
					.CreatePublicInstance(_ctrlType);
			userControl.SetNonBindingContainer();
			userControl.InitializeAsUserControl(control.get_Page());
			control.get_Controls().Add(userControl);
		}

		public void InstantiateIn_ITemplate(Control control) {
			InstantiateIn(control);
		}
	}

}
