/*
 * Control loaded from a user control template that forwards request, response, session and other
 * context objects to its page. Attributes live in a lazily created StateBag that is saved with the
 * base view state as a Pair. Initialization runs once, either through InitializeAsUserControl or
 * through OnInit outside design mode.
 */
package system.Web.UI;

import system.EventArgs;
import system.Web.Caching.Cache;
import system.Web.HttpApplicationState;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Web.HttpServerUtility;
import system.Web.SessionState.HttpSessionState;
import system.Web.TraceContext;

public class UserControl extends TemplateControl implements IAttributeAccessor {
	public static final String AN_iNET = "system.web";

	public boolean myFUserControlInitialized;

	public AttributeCollection myAttributes;
	public StateBag myAttributeStorage;

	public UserControl() {
	}

	/**
	 * The storage may already exist from LoadViewState; it starts tracking view state only if this
	 * control already is, so later changes are saved.
	 */
	public AttributeCollection get_Attributes() {
		if (myAttributes == null) {
			if (myAttributeStorage == null) {				
				myAttributeStorage = new StateBag(true);

				if (get_IsTrackingViewState()) {					
					myAttributeStorage.TrackViewState();
				}
			}
			myAttributes = new AttributeCollection(myAttributeStorage);
		}
		return myAttributes;
	}

	public HttpApplicationState get_Application() {
		return get_Page().get_Application();
	}

	public TraceContext get_Trace() {
		return get_Page().get_Trace();
	}

	public HttpRequest get_Request() {
		return get_Page().get_Request();
	}

	public HttpResponse get_Response() {
		return get_Page().get_Response();
	}

	public HttpServerUtility get_Server() {
		return get_Page().get_Server();
	}

	public Cache get_Cache() {
		return get_Page().get_Cache();
	}

	public boolean get_IsPostBack() {
		return get_Page().get_IsPostBack();
	}

	public HttpSessionState get_Session() {
		return get_Page().get_Session();
	}

	public void DesignerInitialize(){
		InitRecursive(null);
	}
	
	/**
	 * Under a design-mode site, user control setup is skipped.
	 */
	public void OnInit(EventArgs e) {
		if (get_Site_IComponent() == null || !get_Site_IComponent().get_DesignMode_ISite()) {
			InitializeAsUserControlInternal();
		}

		super.OnInit(e);
	}

	public void InitializeAsUserControl(Page page) {
		this.page = page;

		InitializeAsUserControlInternal();
	}

	/**
	 * The saved state is a Pair of base state and attribute state; storage created here tracks at
	 * once so later changes are saved.
	 */
	public void LoadViewState(Object savedState) {
		if (savedState != null) {
			Pair pair = (Pair) savedState;

			super.LoadViewState(pair.First);
			if (pair.Second != null) {
				if (myAttributeStorage == null) {
					myAttributeStorage = new StateBag(true);
					myAttributeStorage.TrackViewState();
				}
				myAttributeStorage.LoadViewState(pair.Second);
			}
		}
	}

	/**
	 * Returns null when there is neither base nor attribute state, so nothing is saved for an
	 * unchanged control.
	 */
	public Object SaveViewState() {
		Pair pair = null;
		Object baseState = super.SaveViewState();
		Object attributeState = null;
		if (myAttributeStorage != null) {
			attributeState = myAttributeStorage.SaveViewState();
		}
		if (baseState != null || attributeState != null) {
			pair = new Pair(baseState, attributeState);
		}

		return pair;
	}

	/**
	 * Reads directly from storage, so it returns null before any attribute exists instead of
	 * creating the collection.
	 */
	public final String GetAttribute_IAttributeAccessor(String name) {
		if (myAttributeStorage == null) {
			return null;
		}
		return (String) myAttributeStorage.get_Item(name);
	}

	public final void SetAttribute_IAttributeAccessor(String name, String value) {
		get_Attributes().set_Item(name, value);
	}

	/**
	 * Relative paths resolve against this control's template directory rather than the page's.
	 */
	public String MapPath(String virtualPath) {
		return get_Request().MapPath(virtualPath,
				get_TemplateSourceDirectory(), true);
	}

	/**
	 * The flag keeps a control initialized by LoadControl from being set up again in OnInit, so
	 * handlers are not hooked up twice.
	 */
	public void InitializeAsUserControlInternal() {

		// We don't want UserControl's to be initailized twice.
		if (myFUserControlInitialized) {
			return;
		}
		myFUserControlInitialized = true;

		HookUpAutomaticHandlers();

		FrameworkInitialize();
	}

}
