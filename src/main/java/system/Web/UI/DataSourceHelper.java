package system.Web.UI;

import system.Collections.IEnumerable;
import system.Collections.IList;
import system.ComponentModel.IListSource;
import system.ComponentModel.ITypedList;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.Objectpeer;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.array;
import system.string;

/**
 * DataSourceHelper -
 * Utility class to help data-bound controls deal differently with IListSource.
 * In summary, DataSourceHelper will try the following:
 * 
 * 1) if dataSource is IListSource, then: 
 *       a) if it does not contain a list collection, return its IList
 *       b) otherwise, if the list is an ITypedList: if dataMember is null or empty, use the first
 *          property, else the matching one, and return its value for the first item.
 *          Errors are printed and the remaining checks are tried.
 * 
 * 2) if the dataSource is a String, then return it wrapped in string, which
 *     implements IEnumerable
 * 
 * 3) if it implements IEnumerable, then return the dataSource itself.
 * 
 * 4) if it is an array, then return it wrapped in array.
 */
public class DataSourceHelper extends Objectpeer {
    public static final String AN_iNET = "system.web";
    @Override
    public String toString() {
        return "system.Web.UI.DataSourceHelper";
    }


    /**
     * Returns null for a null source or for one that matches none of the checks. A String is
     * tested before IEnumerable, so it is always wrapped in string.
     */
    public static IEnumerable GetResolvedDataSource(Object dataSource, String dataMember) {

        if (dataSource == null) {
            return null;
        }

        // check for IListSource
        IListSource listSource = null;
        if ((dataSource instanceof IListSource)) {
            listSource = (IListSource)(dataSource);
        }

        if (listSource != null) {
            IList list = listSource.GetList_IListSource();

            // When the source holds no list collection, its list is returned as is, even if it is
            // null.
            if (listSource.get_ContainsListCollection_IListSource()==false) {
                return list;
            }
            else {

                // Every exception in this block is caught and printed below, including the
                // HttpException. A bad list source therefore falls through to the String,
                // IEnumerable and array checks instead of failing.
                try {
                    // look for list collection data member
                    // we do this by look for match
                    if (list != null && list instanceof ITypedList) {
                        ITypedList typedList = (ITypedList)list;
                        // search for item property
                        PropertyDescriptorCollection propDescCollection = typedList.GetItemProperties_ITypedList(new PropertyDescriptor[]{});

                        if (propDescCollection == null || propDescCollection.get_Count() == 0) {
                            throw new HttpException(
                                    HttpRuntime.FormatResourceString("ListSource_Without_DataMembers"));
                        }

                        // Get the associated PropertyDescriptor, which can be null if dataMember is wrong.
                        PropertyDescriptor propDesc = null;
                        // A null or empty dataMember selects the first property. Otherwise the
                        // property is looked up by that name.
                        if (dataMember == null || dataMember.length() == 0) {
                            propDesc = (PropertyDescriptor) propDescCollection.get_Item_IList(0);
                        }
                        else {
                            propDesc = propDescCollection.Find(dataMember, true);
                        }

                        if (propDesc != null) {
                            // The value is read from the first item of the list only.
                            Object item = list.get_Item_IList(0);
                            Object value = propDesc.GetValue(item);
                            // Try casting to IEnumerable; on failure fall through to the data member error.
                            try {
                                return (IEnumerable)value;
                            }
                            catch (Exception e) {
                                System.out.println("exception in DataSourceHelper GetResolvedDataSource");                            
                            }
                        }

                        // Throw if datamember was bad
                        throw new Exception("ListSource_Missing_DataMember".concat(String.valueOf(String.valueOf(dataMember))));
                    }
                }
                catch (Exception ex) {
                	ex.printStackTrace();
                }
            }
        }

        if (dataSource instanceof String)
            return new string((String)dataSource);
        else if (dataSource instanceof IEnumerable)
            return (IEnumerable)dataSource;
        else if (dataSource.getClass().isArray())
            return new array(dataSource);

        return null;
    }


}
