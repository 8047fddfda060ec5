/*
 * Builds a tree of parse-time builders for tagged markup and later turns that tree into live
 * objects. A builder comes from CreateBuilderFromType or CreateChildBuilder. Its Init reads the
 * control type's attributes and sorts the tag attributes into simple or bound property setters.
 * Content then arrives through AppendLiteralString and AppendSubBuilder. These either store it in
 * the sub-builder list or, when children are properties, route it to template, complex or
 * default-property builders. BuildObject creates the instance, and InitObject applies the setters
 * and builds the children from that list.
 */
package system.Web.UI;

import system.Collections.IDictionary;
import system.Collections.IDictionaryEnumerator;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.TypeDescriptor;
import system.Objectpeer;
import system.Reflection.BindingFlags;
import system.Reflection.PropertyInfo;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Text.RegularExpressions.RegexOptions;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.HttpUtility;
import system.object;
import system.string;

import utils.sysinfo;

public class ControlBuilder extends Objectpeer
{
	
	public static final String AN_iNET= "system.web";
	
	/**
	 * The list is created on first use, so subBuilders stays null until something is added;
	 * GetLastBuilder and BuildChildren rely on that null check.
	 */
	public void AddSubBuilder(Object builder){
		if (this.subBuilders == null){
			this.subBuilders = new arrayList();
		}
		this.subBuilders.Add(builder);
	}

	/**
	 * The base value lets whitespace-only literals through, so the check in AppendLiteralString
	 * only drops them for a subclass that returns false.
	 */
	public boolean AllowWhitespaceLiterals(){
		return true;
	}

	public void AppendLiteralString(String s){
		if (s == null){
			return;
		}

		// When children map to properties, literal text can only go to the default property
		// builder. Without one, whitespace is ignored and any other text throws, naming the
		// control type and the trimmed text.
		if (this.get_FIsNonParserAccessor() || this.get_FChildrenAsProperties()){
			if (this.defaultPropBuilder != null){
				this.defaultPropBuilder.AppendLiteralString(s);
				return;
			}
			
			if (Util.IsWhiteSpaceString(s)){
				return;
			}

			throw new HttpException(HttpRuntime.FormatResourceString("Literal_content_not_allowed", 
										this.ctrlType.get_FullName(), 
										string.Trim(s)));
		}

		if (!this.AllowWhitespaceLiterals() && Util.IsWhiteSpaceString(s)){
			return;
		}

		if (this.HtmlDecodeLiterals()){
			s = HttpUtility.HtmlDecode(s);
		}

		// Text that follows a data-bound literal builder is merged into it instead of becoming a
		// separate literal entry.
		Object _tldc = this.GetLastBuilder();
		DataBoundLiteralControlBuilder ldc = null;
		if(_tldc instanceof DataBoundLiteralControlBuilder)	ldc = ((DataBoundLiteralControlBuilder)_tldc);

		if(ldc == null) {
			this.AddSubBuilder(s);
			}
		else {
			ldc.AddLiteralString(s);
			}
	}

	public void AppendSubBuilder(ControlBuilder subBuilder){
	// The child first moves its own pending default property builder into itself, before it is
	// stored here.
	subBuilder.OnAppendToParentBuilder(this);
	if (this.get_FChildrenAsProperties()){
	
			// In property mode, code blocks are rejected, and every other child is forwarded to
			// the default property builder when one exists.
			if (subBuilder instanceof CodeBlockBuilder) throw new HttpException(HttpRuntime.FormatResourceString("Code_not_supported_on_not_controls")); 

			if (this.defaultPropBuilder != null){
				this.defaultPropBuilder.AppendSubBuilder(subBuilder);
				return;
			}


			String tagName = subBuilder.get_TagName();
			TemplateBuilder templateBuilder = null;
			if(subBuilder instanceof TemplateBuilder)	templateBuilder = ((TemplateBuilder)subBuilder);
			// Template children are recorded under their tag name on a lazily created template
			// setter, which InitObject applies last.
			if (templateBuilder != null){
				if (this.templateSetter == null){
					if (this.get_InDesigner()){
						this.templateSetter = new PropertySetter(this.ctrlType, true);
					}
					else{
						this.templateSetter = new PropertySetter(this.ctrlType, this.get_NonCompiledPage());
					}
				}

				this.templateSetter.AddTemplateProperty(tagName, templateBuilder);
				return;
			}


			// Collection items move from the collection builder's own list into its complex
			// setter, and then that list is cleared. A null or empty list adds nothing, not even
			// the property.
			if (subBuilder instanceof CollectionBuilder){
				if (subBuilder.get_SubBuilders() == null || subBuilder.get_SubBuilders().get_Count() == 0){
					return;
				}
				IEnumerator ie = subBuilder.get_SubBuilders().GetEnumerator();
				while (ie.MoveNext_IEnumerator()){
					ControlBuilder cd = (ControlBuilder) ie.get_Current_IEnumerator();
					subBuilder.get_ComplexAttribSetter().AddCollectionItem(cd);
				}
				subBuilder.get_SubBuilders().Clear();
				this.get_ComplexAttribSetter().AddComplexProperty(tagName, subBuilder);
				return;
			}
			else{
				// Any other child becomes a complex property named after its tag.
				this.get_ComplexAttribSetter().AddComplexProperty(tagName, subBuilder);
			}
		}
		else {
			CodeBlockBuilder codeBlockBuilder = null;
			if(subBuilder instanceof CodeBlockBuilder) codeBlockBuilder=((CodeBlockBuilder)subBuilder) ;
			if (codeBlockBuilder != null){
				// Blocks whose type value is 2 are collected into a
				// DataBoundLiteralControlBuilder. The last sub-builder is reused if it is one;
				// otherwise a new one is created and takes the code block's place.
				if (codeBlockBuilder.get_BlockType().value__ == 2){
					Object _tldc = this.GetLastBuilder();
					DataBoundLiteralControlBuilder ldc = null;
					if(_tldc instanceof DataBoundLiteralControlBuilder)	ldc = ((DataBoundLiteralControlBuilder)_tldc);
					boolean newBuilder = false;

					if (ldc == null){
						ldc = new DataBoundLiteralControlBuilder();

						ldc.Init(this.parser, this, Type.GetType("System.Web.UI.DataBoundLiteralControl,system.web", null), null, null, null);
						newBuilder = true;

			String lastString = null;
			if(_tldc instanceof String) lastString=((String)_tldc) ;
			if (lastString != null)
						{
							// the preceding literal is merged into the data-bound literal
							int lastIndex = this.subBuilders.get_Count() - 1;
							// _tldc was the last entry, so when it is a string, removing index
							// Count - 1 removes exactly that string before it is moved into the
							// new builder.
							this.subBuilders.RemoveAt(lastIndex);
							ldc.AddLiteralString(lastString);
						}
					}

					ldc.AddDataBindingExpression(codeBlockBuilder);
					// A new builder still has to be added below, while a reused one is already in
					// the list, so the method returns.
					if (newBuilder){
						subBuilder = ldc;
					}
					else{
						return;
					}
				}
				else{
					// Other code blocks mark this builder as holding code and are still stored,
					// though BuildChildren skips them later.
					this.fHasAspCode = true;
				}
			}

			if(this.get_FIsNonParserAccessor()) throw new HttpException(HttpRuntime.FormatResourceString("Children_not_supported_on_not_controls"));
			this.AddSubBuilder(subBuilder);
		}
	}

	/**
	 * Turns each stored entry into a child object in list order. Strings become LiteralControl,
	 * code blocks are skipped and builders are built recursively; each result goes to the parent's
	 * AddParsedSubObject. parentObj must implement IParserAccessor, which InitObject checks before
	 * calling.
	 */
	public void BuildChildren(Object parentObj){
			Object childObj = null;

			if (this.subBuilders != null){
				IEnumerator ie = this.subBuilders.GetEnumerator();
				while (ie.MoveNext_IEnumerator()){

					Object _childObj = ie.get_Current_IEnumerator();
					childObj =null;
					if (_childObj instanceof String)
					{
						childObj = new LiteralControl((String)_childObj);
					}
					else if (_childObj instanceof CodeBlockBuilder)
					{
						continue;
					}
					else{
						childObj = ((ControlBuilder)_childObj).BuildObject();
					}
			((IParserAccessor)parentObj).AddParsedSubObject_IParserAccessor(childObj);
				}
			}
		}

	public Object BuildObject(){
			ConstructorNeedsTagAttribute needTag = null;

			Object obj = null;
			Object[] tagNameArray = null;
			// The tag name is passed as the only constructor argument only when the control type
			// carries ConstructorNeedsTagAttribute with NeedsTag true. Otherwise no arguments are
			// passed.
			needTag = (ConstructorNeedsTagAttribute)
				  TypeDescriptor.GetAttributes(this.get_ControlType())
				  .get_Item(Type.GetType("System.Web.UI.ConstructorNeedsTagAttribute,system.web", null));

			if (needTag == null || !needTag.get_NeedsTag()){
				obj = HttpRuntime.CreateNonPublicInstance(this.ctrlType);
			}
			else{
				tagNameArray = new Object[]{this.get_TagName()};

				obj = HttpRuntime.CreateNonPublicInstance(this.ctrlType, tagNameArray);
			}

			// Setters and children are applied here, so the returned object already has its
			// properties and children set.
			this.InitObject(obj);
			return obj;
		}

	public void CloseControl(){
		}

	public static ControlBuilder CreateBuilderFromType(TemplateParser parser, 
									  ControlBuilder parentBuilder, Type type, 
									  String tagName, 
									  String id, 
									  IDictionary attribs, 
									  int line, 
									  String sourceFileName){

			ControlBuilder builder = null;

			ControlBuilderAttribute controlBuilderAttribute = null;

			// Exactly one ControlBuilderAttribute with a non-null builder type selects a custom
			// builder. None, several, or one with a null type yields a plain ControlBuilder.
			Object[] controlBuilderAttributes = type.GetCustomAttributes(
								Type.GetType("System.Web.UI.ControlBuilderAttribute,system.web", null), 
								true);

			if (controlBuilderAttributes != null && controlBuilderAttributes.length == 1){

				controlBuilderAttribute = (ControlBuilderAttribute)(controlBuilderAttributes[0]);
			}

			Type controlBuilderType = null;
			if (controlBuilderAttribute != null){
				controlBuilderType = controlBuilderAttribute.get_BuilderType();
			}

			if (controlBuilderType != null){
				builder = (ControlBuilder) HttpRuntime.CreateNonPublicInstance(controlBuilderType);
			}
			else{
				builder = new ControlBuilder();
			}

			// line and sourceFileName are set before Init because Init may create a default
			// property builder through GetChildPropertyBuilder, which copies both fields from this
			// builder.
			builder.line = line;
			builder.sourceFileName = sourceFileName;
			builder.Init(parser,parentBuilder,type, tagName,id,attribs);
			return builder;
		}

	/**
	 * Resolves a child builder by one of three routes: delegating to the default property builder,
	 * looking up a property of that name, or asking GetChildControlType. The resolved type is
	 * always stored in sysinfo.outParam under key "7", even when the result is null.
	 */
	public ControlBuilder CreateChildBuilder(String filter, 
									 IDictionary attribs, 
									 TemplateParser parser, 
									 ControlBuilder parentBuilder, 
									 String id, 
									 int line, 
									 String sourceFileName, 
									 Type type){
			ControlBuilder result = null;

			// the resolved child type is handed back through sysinfo.outParam
			if (this.get_FChildrenAsProperties()){
				if (this.defaultPropBuilder != null){
					result = this.defaultPropBuilder.CreateChildBuilder(filter, attribs, parser, parentBuilder, id, line, sourceFileName, type);
					type = (Type) sysinfo.outParam.remove("7");
				}
				else{
					result = this.GetChildPropertyBuilder(filter, attribs, type);
					type = (Type) sysinfo.outParam.remove("2");
				}
			}
			else{
				type = this.GetChildControlType(filter, attribs);
				if (type == null){
					sysinfo.outParam.put("7", type);
					return null;
				}
				result = ControlBuilder.CreateBuilderFromType(parser, this, type, filter, id, attribs, line, sourceFileName);
			}

			sysinfo.outParam.put("7", type);
			if (result == null){
				return null;
			}

			// With no explicit parent, this builder is recorded as the child's parent; otherwise
			// the given parent overrides what Init set.
			if (parentBuilder == null){
				result.parentBuilder = this;
			}
			else{
				result.parentBuilder = parentBuilder;
			}

			return result;
		}

	/**
	 * The base returns null, so outside property mode no child tag gets a builder unless a
	 * subclass overrides this.
	 */
	public Type GetChildControlType(String tag, IDictionary attribs){
			return null;
		}

	/**
	 * The type argument is overwritten with the property's type and handed back under key "2"; its
	 * incoming value is never read. An unknown property name throws, naming the control type and
	 * the property.
	 */
	public ControlBuilder GetChildPropertyBuilder(String name, IDictionary attribs, Type type){
			ControlBuilder builder = null;
			PropertyInfo ctrlTypeProp = this.ctrlType.GetProperty(name,
																	new BindingFlags(29L));
			if (ctrlTypeProp == null){
				throw new HttpException(HttpRuntime.FormatResourceString("Type_doesnt_have_property", 
										this.ctrlType.get_FullName(), 
										name));
			}

			// set type to be the property type and keep it around for later
			type = ctrlTypeProp.get_PropertyType();

			Type colType = Type.GetType("System.Collections.ICollection,mscorlib", null);
			// Collection-typed properties get a CollectionBuilder, whose flag is true only when
			// the property carries exactly one IgnoreUnknownContentAttribute.
			if (colType.IsAssignableFrom(type)){
				Object[] attribsControl = ctrlTypeProp.GetCustomAttributes(
											Type.GetType("System.Web.UI.IgnoreUnknownContentAttribute,system.web", null), true);

				if (attribsControl != null){
					builder = new CollectionBuilder(attribsControl.length == 1);
				}
				else{
					builder = new CollectionBuilder(false);
				}
			}

			Type templateType = Type.GetType("System.Web.UI.ITemplate,system.web", null);
			// A property whose type is exactly ITemplate replaces any builder chosen above with a
			// TemplateBuilder.
			if (type == templateType){
				builder = new TemplateBuilder();
			}

			ControlBuilder result = null;

			if (builder != null){
				result = builder;
				result.line = this.line;
				result.sourceFileName = this.sourceFileName;
				// Collection and template builders are initialised with a null type, so Init skips
				// the attribute checks for them; other properties get a builder chosen from their
				// type.
				builder.Init(this.parser, this, null, name, null, attribs);
			}
			else{
				result = CreateBuilderFromType(this.parser, this, type, name, null, attribs, this.line, this.sourceFileName);
			}
			
			sysinfo.outParam.put("2", type);
			return result;
		}

	/**
	 * Returns null while the list has not been created yet.
	 */
	public Object GetLastBuilder(){
			Object last = null;
			if (this.subBuilders != null){
				last = this.subBuilders.get_Item(this.subBuilders.get_Count() - 1);
			}
			return last;
		}

	public boolean HasBody(){
			return true;
		}

	public boolean HtmlDecodeLiterals(){
			return false;
		}

	public void Init(TemplateParser parser, ControlBuilder parentBuilder, Type type, String tagName, String id, IDictionary attribs){

			// The fields are stored first because CreateChildBuilder and PreprocessAttributes
			// below read parser, ctrlType and the flags.
			this.parser = parser;

			this.parentBuilder = parentBuilder;

			this.tagName = tagName;

			this.id = id;

			this.ctrlType = type;

			if (type != null){

				ParseChildrenAttribute parseChild = null;

				Object[] parseChildren = type.GetCustomAttributes(Type.GetType("System.Web.UI.ParseChildrenAttribute,system.web", null), true);

				// Only a single ParseChildrenAttribute is honoured; several are treated as none.
				if (parseChildren != null && parseChildren.length == 1){
					parseChild = (ParseChildrenAttribute)(parseChildren[0]);
				}

				Type iParserType = Type.GetType("System.Web.UI.IParserAccessor,system.web", null);
				// Types that are not IParserAccessor cannot take child objects, so all of their
				// content is treated as properties.
				if (!iParserType.IsAssignableFrom(type)){
					this.fIsNonParserAccessor = true;
					this.fChildrenAsProperties = true;
				}
				else if (parseChild != null){
					this.fChildrenAsProperties = parseChild.get_ChildrenAsProperties();
				}

				// A non-empty default property gets its builder now. It is created with no parent,
				// so CreateChildBuilder records this builder as its parent. It collects content
				// until OnAppendToParentBuilder moves it in.
				if (this.fChildrenAsProperties && parseChild != null){
					if (parseChild.get_DefaultProperty().length() != 0){

						ControlBuilder localCtrlBuilder = null;
						localCtrlBuilder = this.CreateChildBuilder(parseChild.get_DefaultProperty(), null, parser, null, null, this.line, this.sourceFileName, null);
												
						this.defaultPropBuilder = localCtrlBuilder;
					}
				}
			}


			// Attributes are processed last, once ctrlType is set, because each PropertySetter is
			// created for that type.
			if (attribs != null){
				this.PreprocessAttributes(attribs);
			}
		}

	/**
	 * Applies, in this order: simple attributes, complex properties, then for a Control the
	 * designer data-binding handler and bound attributes, then children, and finally templates.
	 */
	public void InitObject(Object obj){

			if (this.attribSetter != null){
				this.attribSetter.SetProperties(obj);
			}

			if (this.complexAttribSetter != null){
				this.complexAttribSetter.SetProperties(obj);
			} 

		if(obj instanceof Control){
			if (this.parser.get_DesignTimeDataBindHandler()!=null){
				((Control)obj).add_DataBinding(this.parser.get_DesignTimeDataBindHandler());
				}

				if (this.boundAttribSetter != null){
					this.boundAttribSetter.SetProperties(obj);
				}
			}

			Type iParserType = Type.GetType("System.Web.UI.IParserAccessor,system.web", null);
			if(iParserType.IsAssignableFrom(((object)obj).GetType())) this.BuildChildren(obj);
		
			if (this.templateSetter != null){
				this.templateSetter.SetProperties(obj);
			}
		}

	public boolean NeedsTagInnerText(){
			return false;
		}

	/**
	 * defaultPropBuilder is cleared before appending, so that AppendSubBuilder stores it as a
	 * property of this builder instead of forwarding it into itself.
	 */
	public void OnAppendToParentBuilder(ControlBuilder parentBuilder){
			if (this.defaultPropBuilder != null){
				ControlBuilder _tdefaultPropBuilder = this.defaultPropBuilder;
				this.defaultPropBuilder = null;
				this.AppendSubBuilder(_tdefaultPropBuilder);
			}
		}

	public void PreprocessAttribute(String name, String value){
		// A null value becomes empty so that the regex match below has a string to test.
		if (value == null){
			value = "";
		}

			// The match succeeds only when the whole value is one <%# ... %> block with optional
			// surrounding whitespace. For example, " <%# Eval(x) %> " gives the code group "
			// Eval(x) ".
			Match match = databindRegex.Match(value,0);
			if (match.get_Success()){
				if (this.get_NonCompiledPage()){
					throw new HttpException(HttpRuntime.FormatResourceString("Code_not_supported_on_non_compiled_page"));
				}

				String code = match.get_Groups().get_Item("code").get_Value();

				// The bound setter is created once and marked with SetDataBound at creation, and
				// later bound attributes reuse it.
				if (this.boundAttribSetter == null){
					if (this.get_InDesigner()){
						this.boundAttribSetter = new PropertySetter(this.ctrlType, true);
					}
					else{
						this.boundAttribSetter = new PropertySetter(this.ctrlType, this.get_NonCompiledPage());
					}
					this.boundAttribSetter.SetDataBound();
				}

				this.boundAttribSetter.AddProperty(name, code);
			}
			else{
				if (this.attribSetter == null){
					if (this.get_InDesigner()){
						this.attribSetter = new PropertySetter(this.ctrlType, true);
					}
					else{
						this.attribSetter = new PropertySetter(this.ctrlType, this.get_NonCompiledPage());
					}
				}

				// A value that is not a lone binding block is stored as given, as a simple
				// property value.
				this.attribSetter.AddProperty(name, value);
			}
		}

	public void PreprocessAttributes(IDictionary attribs){

			IDictionaryEnumerator attribEnum = attribs.GetEnumerator_IDictionary();
			while (attribEnum.MoveNext_IEnumerator()){
				String name = (String)(attribEnum.get_Key_IDictionaryEnumerator());
				String value = (String)(attribEnum.get_Value_IDictionaryEnumerator());
				this.PreprocessAttribute(name, value);
				}

		}

	public void SetTagInnerText(String text){
		}

	public PropertySetter get_BoundAttributeSetter(){
			return this.boundAttribSetter;
		}

	/**
	 * Unlike get_ComplexAttributeSetter, this getter creates the setter on first use, in designer
	 * mode when the parser is in the designer.
	 */
	public PropertySetter get_ComplexAttribSetter(){
			if (this.complexAttribSetter != null){
				return this.complexAttribSetter;
			}

			if (this.get_InDesigner()){
				this.complexAttribSetter = new PropertySetter(this.ctrlType, true);
			}
			else{
				this.complexAttribSetter = new PropertySetter(this.ctrlType, this.get_NonCompiledPage());
			}
			return this.complexAttribSetter;
		}

	public PropertySetter get_ComplexAttributeSetter(){
			return this.complexAttribSetter;
		}

	public Type get_ControlType(){
			return this.ctrlType;
		}

	public boolean get_FChildrenAsProperties(){
			return this.fChildrenAsProperties;
		}

	public boolean get_FIsNonParserAccessor(){
			return this.fIsNonParserAccessor;
		}

	public boolean get_HasAspCode(){
			return this.fHasAspCode;
		}

	public String get_ID(){
			return this.id;
		}

	/**
	 * Needs a parser, so a builder initialised with a null parser throws here.
	 */
	public boolean get_InDesigner(){
			return this.parser.get_FInDesigner();
		}

	public int get_Line(){
			return this.line;
		}

	/**
	 * Walks up the parents to the nearest one whose control type implements INamingContainer. A
	 * missing parent or parent type yields Control. For example, a builder under a plain panel
	 * inside a naming form returns the form's type.
	 */
	public Type get_NamingContainerType(){
			if (this.parentBuilder == null || this.parentBuilder.get_ControlType() == null){
				return Type.GetType("System.Web.UI.Control,system.web", null);
			}

			Type namingInterface =  Type.GetType("System.Web.UI.INamingContainer,system.web", null);
			if (namingInterface.IsAssignableFrom(this.parentBuilder.get_ControlType())){
				return this.parentBuilder.get_ControlType();
			}

			return this.parentBuilder.get_NamingContainerType();
		}

	/**
	 * Returns false, so outside the designer every PropertySetter is created with false.
	 */
	private boolean get_NonCompiledPage(){
			return false;
		}
	

	public TemplateParser get_Parser(){
			return this.parser;
		}

	public PropertySetter get_SimpleAttributeSetter(){
			return this.attribSetter;
		}

	public String get_SourceFileName(){
			return this.sourceFileName;
		}

	public  arrayList get_SubBuilders(){
			return this.subBuilders;
		}

	public String get_TagName(){
			return this.tagName;
		}

	public PropertySetter get_TemplatesSetter(){
			return this.templateSetter;
		}

	public void set_ID(String value){
			this.id = value;
		}

	
	public String toString(){
		return "system.Web.UI.ControlBuilder";
	}



	private ControlBuilder parentBuilder;
	public  String  id;
	public  arrayList subBuilders;
	private boolean fChildrenAsProperties;
	private  boolean fIsNonParserAccessor;
	private  boolean fHasAspCode;
	private PropertySetter attribSetter;
	private PropertySetter complexAttribSetter;
	public PropertySetter templateSetter;
	private PropertySetter boundAttribSetter;
	public ControlBuilder defaultPropBuilder;
	private TemplateParser parser;
	public String tagName;
	public Type ctrlType;
	public int line;
	public String sourceFileName;
	/**
	 * Compiled once and shared by all builders; Singleline lets the code group span line breaks.
	 */
	private static Regex databindRegex = new Regex("\\G\\s*<%#(?<code>.*?)%>\\s*\\z", RegexOptions.Singleline);
}
