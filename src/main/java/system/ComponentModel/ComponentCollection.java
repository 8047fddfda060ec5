/*
 * A read-only list of components, filled once from an array and looked up by position or by site
 * name.
 */
package system.ComponentModel;

import system.Collections.ReadOnlyCollectionBase;
import system.Collections.arrayList;

public class ComponentCollection
	extends ReadOnlyCollectionBase
{

	public static final String AN_iNET = "system";


	public ComponentCollection() {}


	public ComponentCollection(IComponent[] components)
	{
		arrayList arList = super.get_InnerList();

        for(int i = 0; i < components.length; i++)
            arList.Add(components[i]);
	}


	public void CopyTo(IComponent[] iComp, int index)
	{
		arrayList arList = super.get_InnerList();

		// The target must have room from index onward for every item, or an
		// ArrayIndexOutOfBoundsException is thrown after the earlier items are written.
		for(int i = 0; i<arList.get_Count(); i++)
			iComp[i + index] = (IComponent)arList.get_Item(i);	
	}


	public IComponent get_Item(int index)
	{
		return (IComponent)super.get_InnerList().get_Item(index);
	}


	public IComponent get_Item(String name)
	{
		if(name != null)
		{
            arrayList arList = super.get_InnerList();
			for(int i = 0; i<arList.get_Count(); i++)
			{
                IComponent cComp = (IComponent)arList.get_Item(i);
				// Returns the first component whose site name matches exactly, case-sensitive;
				// items without a site or site name are skipped, and a null name or no match gives
				// null.
				if(cComp != null 
					&& cComp.get_Site_IComponent() != null 
					&& cComp.get_Site_IComponent().get_Name_ISite() != null
					&& cComp.get_Site_IComponent().get_Name_ISite().compareTo(name) == 0)
						return cComp;
			}//end for
		}

		return null;
	}

    public String ToString() {
        return "System.ComponentModel.ComponentCollection";
    }


}
