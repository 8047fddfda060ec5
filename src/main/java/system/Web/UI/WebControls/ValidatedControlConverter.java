package system.Web.UI.WebControls;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.ComponentCollection;
import system.ComponentModel.IComponent;
import system.ComponentModel.IContainer;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.StringConverter;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Type;
import system.Web.UI.Control;
import system.Web.UI.ValidationPropertyAttribute;
import system.array;
import system.string;

/**
 * Provides a string converter for validated controls that are on the same form of the validator control.
 */
public class ValidatedControlConverter extends StringConverter {
    /**
     * Offers, as the standard values of a validated-control property, the IDs of controls in the
     * same container.
     */
    public static final String AN_iNET = "system.web";

    /**
     * Collects the sorted IDs of the controls in the container that carry a validation property.
     *
     * @param container This value will be a reference to the current control container.
     * @return The sorted control IDs.
     */
    public Object[] GetControls(IContainer container) {

        // The container must be non-null. GetStandardValues checks this before calling.
        ComponentCollection compCollection = container.get_Components_IContainer();
        arrayList arrList = new arrayList();
        IEnumerator iEnum = compCollection.GetEnumerator();
        while (iEnum.MoveNext_IEnumerator()) {
            IComponent iComp = (IComponent) iEnum.get_Current_IEnumerator();
            // Components that are not Controls are skipped.
            if (iComp instanceof Control) {
                Control ctrl = (Control) iComp;
                // A control with a null or empty ID cannot be named by a validator, so it is
                // skipped.
                if (ctrl.get_ID() == null || string.get_Length(ctrl.get_ID()) == 0) {
                    continue;
                }
                // A control qualifies only if its type carries ValidationPropertyAttribute and
                // that attribute has a non-null name.
                ValidationPropertyAttribute valPropAttribute = (ValidationPropertyAttribute) TypeDescriptor.GetAttributes(ctrl).get_Item(Type.GetType("System.Web.UI.ValidationPropertyAttribute,system.web", null));
                if (valPropAttribute == null || valPropAttribute.get_Name() == null) {
                    continue;
                }
                arrList.Add(string.Copy(ctrl.get_ID()));
            }
        }
        // Sorting gives the offered list a stable order independent of container order.
        arrList.Sort();
        return arrList.ToArray();
    }


    /**
     * Determines if this converter supports a standard set of values representing a range of values that can be picked from a list. This method always returns <see langword='true'/>.
     *
     * @return    true
     */
    public boolean GetStandardValuesSupported(ITypeDescriptorContext context) {
        return true;
    }

    /**
     * Retrieves a collection of values that are acceptable to be used for the Validated Control property.
     *
     * @param context    A container context for the data.
     * @return Returns a standard values collection, or null when there is no container.
     */
    public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context) {
        // With no context or no container, no standard values are offered.
        if (context == null || context.get_Container_ITypeDescriptorContext() == null)
            return null;

        Object[] vals = GetControls(context.get_Container_ITypeDescriptorContext());
        if (vals != null)
            return new TypeConverter.StandardValuesCollection(new array(vals));
        return null;
    }

    /**
     * Indicates whether the standard values are an exclusive list. This method always returns <see langword='false'/>.
     *
     * @return    false
     */
    public boolean GetStandardValuesExclusive(ITypeDescriptorContext context) {
        // The list is not exclusive, so an ID typed by hand is accepted even when it is not
        // listed.
        return false;
    }
}
