/*
 * Stores a control's HTML attributes in a StateBag and writes them to an HtmlTextWriter. Once
 * get_CssStyle has created a CssStyleCollection, the key "style" (compared ignoring case) is
 * routed to it instead of the bag. Add, set_Item, get_Item and Remove all check _styleColl first,
 * so before get_CssStyle is called a "style" key goes into the bag like any other key. The style
 * collection is constructed over the same bag, and Clear empties both. AddAttributes queues
 * attributes on the writer, while Render writes them out at once.
 */
package system.Web.UI;

import system.Collections.ICollection;
import system.Collections.IDictionaryEnumerator;
import system.Objectpeer;

public final class AttributeCollection
    extends Objectpeer
{
    private StateBag _bag;

    /**
     * Created lazily by get_CssStyle; while it is null, style keys get no special handling.
     */
    private CssStyleCollection _styleColl;

    public static final String AN_iNET="system.web";

    public AttributeCollection(StateBag bag)
    {
        _bag = bag;
    }

    public void Add(String key,String value)
    {
        // The short-circuit means the case-insensitive check runs only once a style collection
        // exists, e.g. Add("STYLE", "color:red") goes to set_Style after get_CssStyle, otherwise
        // into the bag under "STYLE".
        if (_styleColl != null && key.equalsIgnoreCase("style"))
            _styleColl.set_Style(value);
        else
        {
            _bag.set_Item(key,value);
        }
    }

    public void AddAttributes(HtmlTextWriter writer)
    {
        StateItem sItem = null;
        String value = null;
        String key = null;
        // An empty bag skips enumeration entirely.
        if(_bag.get_Count()>0)
        {
            IDictionaryEnumerator idicEnum=_bag.GetEnumerator();
            while(idicEnum.MoveNext_IEnumerator())
            {
                Object o=idicEnum.get_Value_IDictionaryEnumerator();
                // Bag values are expected to be StateItem wrappers; the attribute text comes from
                // the wrapped value, not from the item itself.
                if(o instanceof StateItem)
                {
                    sItem=(StateItem)o;
                }
                if(sItem!=null)
                {
                    if(sItem.get_Value() instanceof String)
                    {
                        value=sItem.get_Value().toString();

                    }
                    if(idicEnum.get_Key_IDictionaryEnumerator() instanceof String)
                    {
                        key=idicEnum.get_Key_IDictionaryEnumerator().toString();
                    }
                    // An attribute is added only when both a key and a value have been obtained.
                    if(key!=null && value!=null)
                    {
                         writer.AddAttribute(key, value, true);
                    }
                }


            }
        }
    }

    public void Clear()
    {
        _bag.Clear();
        if (_styleColl != null)
        {
            _styleColl.Clear();
        }
    }

    public void Remove(String key)
    {
        if (_styleColl != null && key.equalsIgnoreCase("style"))
            _styleColl.Clear();
        else
            _bag.Remove(key);
    }

    /**
     * Unlike AddAttributes, writes each attribute immediately with WriteAttribute and resets value
     * to null when the item's value is not a string.
     */
    public void Render(HtmlTextWriter writer)
    {
        StateItem sItem = null;
        String value = null;
        String key = null;

        if(_bag.get_Count()>0)
        {
            IDictionaryEnumerator idicEnum=_bag.GetEnumerator();
            while(idicEnum.MoveNext_IEnumerator())
            {

                try{
                    // A value that is not a StateItem makes the cast throw; the exception is
                    // caught and printed to standard output so enumeration continues.
                    sItem=(StateItem)idicEnum.get_Value_IDictionaryEnumerator();
                }catch(Exception e)
                {
                    System.out.println("exceptionin attributecollection render");
                }
                if(sItem!=null)
                {
                    if(idicEnum.get_Key_IDictionaryEnumerator() instanceof String)
                    {
                        key=idicEnum.get_Key_IDictionaryEnumerator().toString();
                    }
                    if(sItem.get_Value() instanceof String)
                    {
                        value=sItem.get_Value().toString();

                    }
                    else
                    {
                        value=null;
                    }
                    if(key!=null && value!=null)
                    {
                        writer.WriteAttribute(key, value, true);
                    }
                }


            }
        }

    }

    public int get_Count()
    {
        return _bag.get_Count();
    }

    /**
     * Creates the style collection on first call, over the same bag; from then on "style" keys go
     * through it in Add, get_Item and Remove.
     */
    public CssStyleCollection get_CssStyle()
    {
        if (_styleColl == null)
            _styleColl = new CssStyleCollection(_bag);
        return _styleColl;
    }

    public String get_Item(String key)
    {
        if (_styleColl != null && key.equalsIgnoreCase("style"))
            return _styleColl.get_Style();
        else
            return (String) _bag.get_Item(key);
    }

    public ICollection get_Keys()
    {
        return _bag.get_Keys();
    }

    public void set_Item(String key,String value)
    {
        // Same routing as Add, including the "style" case.
        Add(key,value);
    }

    public String toString() {return "system.Web.UI.AttributeCollection";}




}
