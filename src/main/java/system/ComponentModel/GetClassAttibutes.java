/*
 * Maps a Type to an array of Attribute objects. getAttributes compares the type's full name
 * against a fixed set of ComponentModel and Windows Forms names and returns a hand-built array
 * from the matching private builder. For any other type it reads the type's own custom attributes
 * instead. The builders share no state and each call allocates a fresh array; some builders call
 * others, such as iCollectionAttributes or iServiceProviderAttributes. Several builders return
 * zero-length arrays or leave slots null, so callers see both shapes.
 */
package system.ComponentModel;

import system.Attribute;
import system.AttributeTargets;
import system.AttributeUsageAttribute;
import system.CLSCompliantAttribute;
import system.ComponentModel.Design.Serialization.DesignerSerializerAttribute;
import system.ComponentModel.Design.Serialization.RootDesignerSerializerAttribute;
import system.Runtime.InteropServices.ComInterfaceType;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Runtime.InteropServices.InterfaceTypeAttribute;
import system.Type;

public class GetClassAttibutes
{
    public static final String AN_iNET = "system";

    /**
     * Tests names in a fixed order and returns on the first match, so the order settles overlaps.
     * The first test reads the untrimmed full name case-insensitively, the second is
     * case-sensitive on prefix and suffix, and the rest compare the trimmed name ignoring case.
     * For example, System.ComponentModel.DesignerAttribute hits the suffix test and gets the
     * single AttributeUsageAttribute. System.ComponentModel.AttributeCollection does not end in
     * Attribute, so it falls through to its own branch. A null comp fails at the first
     * get_FullName call, before any branch runs.
     */
    public Attribute[] getAttributes(Type comp)
    {
        String fullname = comp.get_FullName().trim();

        // Matches System.ComponentModel.Component in any letter case, so that type never reaches
        // the reflective fallback below.
        if (comp.get_FullName().equalsIgnoreCase("system.ComponentModel.component"))
            return componentAttributes(comp);
        else if (fullname.startsWith("System.ComponentModel.") && fullname.endsWith("Attribute"))
            return AttributeAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.AttributeCollection"))
            return AttributeCollectionAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.ComponentCollection"))
            return componentCollectionAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.container"))
            return containerAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.EventDescriptor"))
            return eventDescriptorAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.EventDescriptorCollection"))
            return eventDescriptorCollectionAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.EventHandlerList"))
            return eventHandlerListAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.LicenseContext"))
            return licenseContextAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.MarshalByValueComponent"))
            return marshalByValueComponentAttributes(comp);
        else if (fullname.equalsIgnoreCase("system.ComponentModel.MemberDescriptor"))
            return memberDescriptorAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.PropertyDescriptor"))
            return propertyDescriptorAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.PropertyDescriptorCollection"))
            return propertyDescriptorCollectionAttributes();
        else if (fullname.equalsIgnoreCase("system.ComponentModel.Win32Exception"))
            return win32ExceptionAttributes();
        else if (fullname.equalsIgnoreCase("system.Windows.Forms.IWin32Window"))
            return iWin32WindowAttributes();
        else
        {
            // Starts null so the catch block can tell whether the failure came before or after the
            // result array was allocated.
            Attribute[] attArray = null;
            try
            {
                String name = fullname;
                if (name.equals("System.Object") == true)
                    name = "system.Objectpeer";

                if (name.equals("System.Boolean") == true)
                    name = "system.BOolean";

                if (name.equals("System.Exception") == true)
                    name = "system.exception";

                if(name.equals("System.ComponentModel.Component"))
                    name = "system.ComponentModel.component";

                Object[] objArray = comp.GetCustomAttributes(false);
                attArray = new Attribute[objArray.length];
                // Every element is cast to Attribute; a failing cast throws ClassCastException,
                // which the catch block below handles.
                for(int i = 0 ; i< objArray.length; i++)
                    attArray[i] = (Attribute)objArray[i];

                return attArray;
            }
            catch (Exception e)
            {
                // If GetCustomAttributes itself threw, an empty array is returned; if a cast
                // failed instead, the already allocated array comes back with the slot that failed
                // and every later slot still null.
                if (attArray == null)
        		{
        			attArray = new Attribute[0];
        		}
                return attArray;
            }
        }
    }

    /**
     * Every System.ComponentModel type whose name ends in Attribute gets this same one-element
     * answer: a usage attribute built from a default AttributeTargets.
     */
    private Attribute[] AttributeAttributes()
    {
        Attribute[] attr = new Attribute[1];
        attr[0] = new AttributeUsageAttribute(new AttributeTargets());
        return attr;
    }

    private Attribute[] AttributeCollectionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iCollectionAttributes();
        return attr;
    }

    /**
     * Slots are filled out of index order; the result reads ComVisible(true), DesignerCategory,
     * Designer, TypeConverter, RootDesignerSerializer, Designer, with two separate
     * DesignerAttribute instances at indexes 2 and 5.
     */
    private Attribute[] componentAttributes(Type comp)
    {
        Attribute[] attr = new Attribute[6];
        attr[0] = new ComVisibleAttribute(true);
        attr[1] = new DesignerCategoryAttribute();
        attr[2] = new DesignerAttribute();
        attr[5] = new DesignerAttribute();
        attr[4] = new RootDesignerSerializerAttribute();
        attr[3] = new TypeConverterAttribute();
        return attr;
    }

    private Attribute[] componentCollectionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    /**
     * The zero-length array made first is replaced by iContainerAttributes' array, so the result
     * holds one ComVisibleAttribute(true).
     */
    private Attribute[] containerAttributes()
    {
        Attribute[] attr = new Attribute[0];
        attr = iContainerAttributes();
        return attr;
    }

    private Attribute[] eventDescriptorAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    private Attribute[] eventDescriptorCollectionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iCollectionAttributes();
        return attr;
    }

    private Attribute[] eventHandlerListAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    /**
     * Takes the array from iListAttributes, which has two slots, both null.
     */
    private Attribute[] iBindingListAttributes()
    {
        Attribute[] attr = new Attribute[0];
        attr = iListAttributes();
        return attr;
    }

    /**
     * Takes iEnumerableAttributes' result, so its length is 1 with a null element, not an empty
     * array.
     */
    private Attribute[] iCollectionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        attr = iEnumerableAttributes();
        return attr;
    }

    /**
     * Five slots filled out of order, giving ComVisible(true), Designer(comp), TypeConverter,
     * RootDesignerSerializer, Designer(comp); the two designer entries are distinct objects built
     * from the same type.
     */
    private Attribute[] iComponentAttributes(Type comp)
    {
        Attribute[] attr = new Attribute[5];
        attr[1] = new DesignerAttribute(comp);
        attr[0] = new ComVisibleAttribute(true);
        attr[4] = new DesignerAttribute(comp);
        attr[2] = new TypeConverterAttribute();
        attr[3] = new RootDesignerSerializerAttribute();
        return attr;
    }

    private Attribute[] iContainerAttributes()
    {
        Attribute[] attr = new Attribute[1];
        attr[0] = new ComVisibleAttribute(true);
        return attr;
    }

    private Attribute[] iDataErrorInfoAttributes()
    {
        Attribute[] attr = new Attribute[1];
        return attr;
    }

    private Attribute[] iDictionaryAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iCollectionAttributes();
        return attr;
    }

    /**
     * Length is 1, but the only slot is never assigned and stays null.
     */
    private Attribute[] iEnumerableAttributes()
    {
        Attribute[] attr = new Attribute[1];
        return attr;
    }

    private Attribute[] iListAttributes()
    {
        Attribute[] attr = new Attribute[2];
        iCollectionAttributes();
        return attr;
    }

    /**
     * One ComVisibleAttribute(true); licenseContextAttributes hands back this same array as its
     * own result.
     */
    private Attribute[] iServiceProviderAttributes()
    {
        Attribute[] attr = new Attribute[1];
        attr[0] = new ComVisibleAttribute(true);
        return attr;
    }

    private Attribute[] iSiteAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iServiceProviderAttributes();
        return attr;
    }

    private Attribute[] iTypeDescriptorContextAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iServiceProviderAttributes();
        return attr;
    }

    /**
     * The one-slot array allocated here is replaced by iServiceProviderAttributes' array, so the
     * result holds ComVisibleAttribute(true).
     */
    private Attribute[] licenseContextAttributes()
    {
        Attribute[] attr = new Attribute[1];
        attr = iServiceProviderAttributes();
        return attr;
    }

    /**
     * Six entries in index order: DesignerCategory, ComVisible(true), Designer,
     * RootDesignerSerializer, a TypeConverter built from comp, Designer; here, unlike in
     * componentAttributes, the converter receives the type.
     */
    private Attribute[] marshalByValueComponentAttributes(Type comp)
    {
        Attribute[] attr = new Attribute[6];
        attr[0] = new DesignerCategoryAttribute();
        attr[1] = new ComVisibleAttribute(true);
        attr[2] = new DesignerAttribute();
        attr[3] = new RootDesignerSerializerAttribute();
        attr[4] = new TypeConverterAttribute(comp);
        attr[5] = new DesignerAttribute();
        return attr;
    }

    private Attribute[] memberDescriptorAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    private Attribute[] propertyDescriptorAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    private Attribute[] propertyDescriptorCollectionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        iListAttributes();
        iDictionaryAttributes();
        return attr;
    }

    private Attribute[] win32ExceptionAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    /**
     * Four entries in order: Designer, ToolboxItemFilter, DefaultProperty, DefaultEvent.
     */
    private Attribute[] winControlAttributes()
    {
        Attribute[] attr = new Attribute[4];
        attr[0] = new DesignerAttribute();
        attr[1] = new ToolboxItemFilterAttribute();
        attr[2] = new DefaultPropertyAttribute();
        attr[3] = new DefaultEventAttribute();
        iWin32WindowAttributes();
        return attr;
    }

    private Attribute[] iWin32WindowAttributes()
    {
        Attribute[] attr = new Attribute[0];
        return attr;
    }

    /**
     * Sixteen entries. The Guid, both DesignerCategory entries and the TypeConverter read
     * comp.get_Name, and the serializer reads comp and its base type, so comp must be non-null.
     * Designer appears at indexes 3 and 11, and DesignerCategory at 7 and 14.
     */
    private Attribute[] WinFormAttributes(Type comp)
    {
        Attribute[] att = new Attribute[16];
        att[0] = new ToolboxItemFilterAttribute();
        att[1] = new DesignerSerializerAttribute(comp, comp.get_BaseType());
        att[2] = new GuidAttribute(comp.get_Name());
        att[3] = new DesignerAttribute();
        att[4] = new DesignTimeVisibleAttribute();
        att[5] = new InterfaceTypeAttribute(ComInterfaceType.InterfaceIsDual);
        att[6] = new RootDesignerSerializerAttribute();
        att[7] = new DesignerCategoryAttribute(comp.get_Name());
        att[8] = new ToolboxItemAttribute();
        att[9] = new ComVisibleAttribute(true);
        att[10] = new DefaultEventAttribute();
        att[11] = new DesignerAttribute();
        att[12] = new TypeConverterAttribute(comp.get_Name());
        att[13] = new CLSCompliantAttribute();
        att[14] = new DesignerCategoryAttribute(comp.get_Name());
        att[15] = new DefaultPropertyAttribute();
        return att;
    }
}
