/*
 * Declares the design-time members of a control designer on top of HtmlControlDesigner: component
 * access, design-time HTML, ID and dirty state, property persistence and resize handling. Every
 * method in the class body throws NotImplementedException when called, so a caller gets a runtime
 * exception instead of a result, no state is kept and no call order applies. OnBehaviorAttached,
 * PreFilterProperties and OnBindingsCollectionChanged have the same signatures as methods in
 * HtmlControlDesigner and so override them.
 */
package system.Web.UI.Design;

import system.Collections.IDictionary;
import system.ComponentModel.IComponent;
import system.ComponentModel.PropertyDescriptor;
import system.NotImplementedException;
import system.Type;
import system.exception;

public class ControlDesigner extends HtmlControlDesigner
{
		/**
		 * Holds the same value as the constant of this name in HtmlControlDesigner; a static field
		 * with the same name hides the inherited one rather than overriding it.
		 */
		public static final String AN_iNET = "system.design";

        /**
         * Throws instead of returning a component, so no member of this class has a component to
         * work from.
         */
        public IComponent get_Component() {
                throw new NotImplementedException();
        }

        protected String GetEmptyDesignTimeHtml() {
                throw new NotImplementedException();
        }

        public String GetDesignTimeHtml() {
                throw new NotImplementedException();
        }

        public String CreatePlaceHolderDesignTimeHtml(String text) {
                throw new NotImplementedException();
        }

        public boolean get_AllowResize() {
                throw new NotImplementedException();
        }

        public boolean get_DesignTimeHtmlRequiresLoadComplete() {
                throw new NotImplementedException();
        }

        public String get_ID() {
                throw new NotImplementedException();
        }

        public void set_ID( String value) {
                throw new NotImplementedException();
        }

        public boolean get_IsDirty() {
                throw new NotImplementedException();
        }

        public void set_IsDirty( boolean value) {
                throw new NotImplementedException();
        }

        public boolean get_ReadOnly() {
                throw new NotImplementedException();
        }

        public String GetErrorDesignTimeHtml(exception e) {
                throw new NotImplementedException();
        }

        public String GetPersistInnerHtml() {
                throw new NotImplementedException();
        }

        public void IgnoreComponentChanges( boolean ignore) {
                throw new NotImplementedException();
        }

        public void Initialize( IComponent component) {
                throw new NotImplementedException();
        }

        public boolean IsPropertyBound( String propName) {
                throw new NotImplementedException();
        }

        public void OnBehaviorAttached() {
                throw new NotImplementedException();
        }

        /**
         * Overrides the base version, and both throw NotImplementedException, so a call through
         * either type fails the same way.
         */
        public void PreFilterProperties(IDictionary properties) {
                throw new NotImplementedException();
        }

        public void OnBindingsCollectionChanged( String propName) {
                throw new NotImplementedException();
        }

        public void OnControlResize() {
                throw new NotImplementedException();
        }

        public String PersistProperties( String strPrefix,  Object parent,
                        PropertyDescriptor propDesc) {
                throw new NotImplementedException();
        }

        public void PersistAttribute( PropertyDescriptor propDesc,  Object component,
                        String strPropertyName) {
                throw new NotImplementedException();
        }

        public boolean ShouldPersistBlankValue( Object defValue, Type type) {
                throw new NotImplementedException();
        }

        public void RaiseResizeEvent() {
                throw new NotImplementedException();
        }

        public void RemoveSizeAttributes() {
                throw new NotImplementedException();
        }

        public void ResetPropertyValue( String property) {
                throw new NotImplementedException();
        }

        public void UpdateDesignTimeHtml() {
                throw new NotImplementedException();
        }

}
