/*
 * Declares the base design-time members for HTML controls, which ControlDesigner extends: the
 * design-time element, data bindings, a code-serialization flag, disposal, behavior attach and
 * detach hooks, parent changes, and event and property filtering. Each method throws
 * NotImplementedException when called, so the class holds no state and no order of calls applies.
 */
package system.Web.UI.Design;

import system.Collections.IDictionary;
import system.NotImplementedException;
import system.Objectpeer;
import system.Web.UI.DataBindingCollection;

public class HtmlControlDesigner extends Objectpeer
{
        public static final String AN_iNET = "system.design";

        public Object get_DesignTimeElement() {
                throw new NotImplementedException();
        }

        public DataBindingCollection get_DataBindings() {
                throw new NotImplementedException();
        }

        public boolean get_ShouldCodeSerialize() {
                throw new NotImplementedException();
        }

        public void set_ShouldCodeSerialize(boolean value) {
                throw new NotImplementedException();
        }

        /**
         * The boolean argument is accepted but never read, since the body throws at once.
         */
        public void Dispose(boolean disposing) {
                throw new NotImplementedException();
        }

        public void OnBehaviorAttached() {
                throw new NotImplementedException();
        }

        public void OnBehaviorDetaching() {
                throw new NotImplementedException();
        }

        public void OnSetParent() {
                throw new NotImplementedException();
        }

        public void PreFilterEvents(IDictionary events) {
                throw new NotImplementedException();
        }

        public void PreFilterProperties(IDictionary properties) {
                throw new NotImplementedException();
        }

        public void OnBindingsCollectionChanged(String propName) {
                throw new NotImplementedException();
        }
}
