/*
 * Parses template directives for controls and pages and hands out the compiled result. A call to
 * GetCompiledInstance or GetCompiledType first sets the context, current virtual path and input
 * file, then fetches the parser cache item. The main directive sets the view-state and auto-wireup
 * flags, and the output-cache directive sets the duration and vary-by values, removing each known
 * attribute so that only unknown ones are left for the final check.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Int32;
import system.Type;
import system.Web.HttpContext;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.HttpStaticObjectsCollection;
import system.Web.Util.UrlPath;
import system.activator;
import system.exception;

public abstract class TemplateControlParser extends TemplateParser {

	public IDictionary _outputCacheDirective;
	public static final String AN_iNET = "system.web";
	public int _duration;
	public String _varyByParams;
	public String _varyByCustom;

	public int get_Duration() {
		return _duration;
	}

	public String get_VaryByParams() {
		return _varyByParams;
	}

	public String get_VaryByCustom() {
		return _varyByCustom;
	}

	public boolean get_FEnableViewState() {
		return _fEnableViewState;
	}

	public boolean get_FAutoEventWireup() {
		return _fAutoEventWireup;
	}

	/**
	 * A cache item with trivial page content is served as a TrivialPage; otherwise its compiled
	 * type is instantiated, and creation errors are rethrown as HttpException.
	 */
	public Object GetCompiledInstance(String virtualPath, String inputFile,
			HttpContext context) {
		ParserCacheItem parserCacheItem = CompileAndGetParserCacheItem(
				virtualPath, inputFile, context);
		Object instance = null;
		try {
			if (parserCacheItem.trivialPageContent != null) {
				instance = new TrivialPage(parserCacheItem.trivialPageContent);
			} else {
				instance = activator.CreateInstance(parserCacheItem.type);
			}
			return instance;
		} catch (exception ex) {
			throw new HttpException(ex.getMessage(), ex);
		}
	}

	public Type GetCompiledType(String virtualPath, String inputFile,
			HttpContext context) {
		ParserCacheItem parserCacheItem = CompileAndGetParserCacheItem(
				virtualPath, inputFile, context);

		return parserCacheItem.type;
	}

	public ParserCacheItem CompileAndGetParserCacheItem(String virtualPath,
			String inputFile, HttpContext context) {
		set_Context(context);
		// The virtual path is resolved against the request's base directory before the input file
		// is derived from it.
		set_CurrentVirtualPath(UrlPath.Combine(context.get_Request()
				.get_BaseDir(), virtualPath));

		// Without an explicit input file, the physical file is mapped from the resolved virtual
		// path.
		if (inputFile == null) {
			inputFile = MapPath(get_CurrentVirtualPath(), false);
		}
		set_InputFile(inputFile);

		return GetParserCacheItem();
	}

	public void ProcessConfigSettings() {
	}

	public Type GetReferencedType(TemplateControlParser parser, String virtualPath) {
		return null;
	}

	public Type GetUserControlType(String virtualPath) {
		return null;
	}

	public Type GetReferencedPageType(String virtualPath) {
		return null;
	}

	public void ProcessDirective(String directiveName, IDictionary directive) {

	}

	public void ProcessMainDirective(IDictionary mainDirective) {
		// The raw value is read before GetAndRemoveBooleanAttribute removes the key, so it is
		// still there to feed IsTrueString.
		String enableViewStateAttr = (String) mainDirective.get_Item_IDictionary("enableviewstate");
		if (Util.GetAndRemoveBooleanAttribute(mainDirective, "enableviewstate",
				new Boolean(_fEnableViewState)))
			_fEnableViewState = Util.IsTrueString(enableViewStateAttr);

		String autoEventWireupAttr = (String) mainDirective.get_Item_IDictionary("autoeventwireup");
		if (Util.GetAndRemoveBooleanAttribute(mainDirective, "autoeventwireup",
				new Boolean(_fAutoEventWireup)))
			_fAutoEventWireup = Util.IsTrueString(autoEventWireupAttr);

		// check for invalid attributes in oredr to get unrecognized attribute
		// exceptions
		super.ProcessMainDirective(mainDirective);
	}

	public void AddStaticObjectAssemblyDependencies(
			HttpStaticObjectsCollection staticObjects) {

	}

	public void HandlePostParse() {

	}

	/**
	 * Duration is required by default, and so is varybyparam; the value "none" is accepted for the
	 * latter but is then stored as null.
	 */
	public void ProcessOutputCacheDirective(String directiveName, IDictionary directive) {
		/* Parse duration attribute */
		Int32 duration = new Int32(_duration);
		boolean hasDuration = Util.GetAndRemovePositiveIntegerAttribute(
				directive, "duration", duration);
		if (!hasDuration && get_FDurationRequiredOnOutputCache()) {
			throw new HttpException(HttpRuntime.FormatResourceString(
					"Missing_attr", "duration"));
		}

		// Parse varyByCus attribute
		_varyByCustom = Util.GetAndRemoveNonEmptyAttribute(directive,
				"varybycustom");

		// Parse varyByparams attribute
		_varyByParams = Util.GetAndRemoveNonEmptyAttribute(directive,
				("varybyparam"));

		// The requirement is checked before the "none" mapping, so varybyparam="none" passes the
		// check and then becomes null.
		if (_varyByParams == null && get_FVaryByParamsRequiredOnOutputCache()) {
			throw new HttpException(HttpRuntime
					.FormatResourceString("Missing_varybyparam_attr"));
		}

		if (_varyByParams != null && _varyByParams.equalsIgnoreCase("none")) {
			_varyByParams = null;
		}

		/* Check for unknown attributes */
		Util.CheckUnknownDirectiveAttributes(directiveName, directive);
	}

	/**
	 * Public and non-final, so a subclass can override it to make duration optional.
	 */
	public boolean get_FDurationRequiredOnOutputCache() {
		return true;
	}

	public boolean get_FVaryByParamsRequiredOnOutputCache() {
		return true;
	}

	// Attributes
	public boolean _fEnableViewState = true;

	public boolean _fAutoEventWireup = true;

	public String toString() {
		return "system.Web.UI.TemplateControlParser";
	}

}
