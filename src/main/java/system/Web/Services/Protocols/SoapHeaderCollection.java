/*
 * Typed list of SoapHeader objects built on CollectionBase. Each typed method forwards to the base
 * class's IList or ICollection entry point, so storage, indexing and bounds checks come from
 * CollectionBase, and get_Item casts the stored element back to SoapHeader.
 */
package system.Web.Services.Protocols;

import system.Collections.CollectionBase;
import system.array;

public class SoapHeaderCollection extends CollectionBase
{// class

    public final static String AN_iNET = "system.web.services";

    public int Add(SoapHeader header) {
        // Returns the index the base list gave to the new header.
        return super.Add_IList(header);
    } /* Add */

    public boolean Contains(SoapHeader header) {
        return super.Contains_IList(header);
    } /* Contains */

    public void CopyTo(SoapHeader[] headerArr, int index) {
        // The Java array is wrapped in the library's array type so that the base ICollection copy
        // can write into it, starting at index.
        super.CopyTo_ICollection(new array(headerArr), index);
    } /* CopyTo */

    public int IndexOf(SoapHeader header) {
        return super.IndexOf_IList(header);
    } /* IndexOf */

    public void Insert(int index, SoapHeader header) {
        super.Insert_IList(index, header);
    } /* Insert */

    public void Remove(SoapHeader header) {
        super.Remove_IList(header);
    } /* Remove */

    public SoapHeader get_Item(int index) {
        return (SoapHeader) super.get_Item_IList(index);
    } /* get_Item */

    public void set_Item(int index, SoapHeader header) {
        super.set_Item_IList(index, header);
    } /* set_Item */

    public void OnInsert(int index, Object value) {
    } /* OnInsert */

    public void CopyTo(Object o, int index) {
    }

    public String toString() {
        return "System.Web.Services.Protocols.SoapHeaderCollection";
    }
}/* class SoapHeaderCollection */
