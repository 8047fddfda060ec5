/*
 * Holds a link region as a start offset and a length within a text, and compares and hashes areas
 * by those two values only. When a label is attached, Add_Links cuts the region's text out and
 * registers it in the label's link collection. The nested converter turns a string into an area
 * that spans all of it and formats areas as strings. It also builds areas from a dictionary
 * holding "start" and "length" entries.
 */
package system.Windows.Forms;

public class LinkArea extends system.ValueType
{
  public final static String AN_iNET = "system.windows.forms";

  public int start;
  public int length;
  public String linktext;
  /**
   * Stays null unless it is set from outside, and while it is null Add_Links does nothing.
   */
  public LinkLabel linklabel = null;

  public LinkArea()
  {
  }

  public LinkArea(int start, int length)
  {
    this.start = start;
    this.length = length;
  }

  /**
   * The parameter hides the linktext field, so the cut-out text goes only to the label's link list
   * and the field is left unchanged.
   */
  protected void Add_Links(String linktext)
  {
    if (linklabel != null)
    {
      // A start at or past the end of the text adds no link at all.
      if (start < linktext.length())
      {
        if ((start + length) <= linktext.length())
        {
          linktext = linktext.substring(start, start + length);
        }
        else
        {
          // The range runs past the text, so it is clipped to the end: for "hello world" with
          // start 6 and length 10, the end 16 exceeds 11 and the text becomes "world".
          linktext = linktext.substring(start, linktext.length());
        }

        // The stored length is passed as given, even when the text was clipped above.
        linklabel.get_Links().Add(start, length, linktext);
      }
    }
  }

  /**
   * True only when both values are zero: start 3 with length 3 passes the first test but fails the
   * second.
   */
  public boolean get_IsEmpty()
  {
    if(length != start)
    {
      return false;
    }
    return start == 0;
  }

  public int get_Length()
  {
    return length;
  }

  public void set_Length(int value)
  {
    length = value;
  }

  public int get_Start()
  {
    return start;
  }

  public void set_Start(int value)
  {
    start = value;
  }

  /**
   * Only start and length are compared, and the text and label fields play no part.
   */
  public boolean Equals(Object obj)
  {
    LinkArea temp = new LinkArea();
    if ((obj instanceof LinkArea ?(LinkArea)obj : null) == null)
    {
        return false;
    }
    temp = (LinkArea)obj;
    if(start != temp.start)
    {
      return false;
    }
    return temp.length == length;
  }

  /**
   * For start 2 and length 5 this gives (2 << 4) | 5 = 37.
   */
  public int GetHashCode()
  {
    return (start << 4 ) | length;   // start shifted into the upper bits, combined with length
  }

  /**
   * Returns the fixed type name whatever the start and length.
   */
  public String ToString()
  {
    return "System.Windows.Forms.LinkArea";
  }

  public class LinkAreaConverter extends system.ComponentModel.TypeConverter
  {
    public static final String AN_iNET = "system.windows.forms";

    public LinkAreaConverter()
    {
    }

    public boolean CanConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Type sourceType)
    {
      // Matches on the source type's simple name, ignoring case, and hands every other type to the
      // base converter.
      if (sourceType.get_Name().equalsIgnoreCase("String"))
      {
        return true;
      }
      else
      {
        return super.CanConvertFrom(context, sourceType);
      }
    }

    public boolean CanConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Type destinationType)
    {
      if (destinationType.get_Name().equalsIgnoreCase("String"))
      {
        return true;
      }
      return false;
    }

    public Object ConvertFrom(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, Object value)
    {
      if (value instanceof String)
      {
        // The area spans the whole string, so "abc" gives start 0 and length 3; values that are
        // not strings give null.
        return new LinkArea(0, ((String) value).length());
      }
      return null;
    }

    public Object ConvertTo(system.ComponentModel.ITypeDescriptorContext context, system.Globalization.CultureInfo culture, Object value, system.Type destinationType)
    {
      if (destinationType.get_Name().equalsIgnoreCase("String"))
      {
        return value.toString();
      }
      // For targets other than String, any exception from the base converter is caught and null is
      // returned.
      try
      {
        return super.ConvertTo(context, culture, value, destinationType);
      }
      catch (Exception e)
      {
      }
      return null;
    }

    public Object CreateInstance(system.ComponentModel.ITypeDescriptorContext context, system.Collections.IDictionary propertyValues)
    {
      if (propertyValues == null)
      {
        throw new system.ArgumentNullException("param cann't be null!");
      }
      Integer start;
      Integer length;

      // Each entry is turned into text and parsed as a decimal integer, so an entry such as "x"
      // throws a NumberFormatException.
      start = new Integer(propertyValues.get_Item_IDictionary("start").toString());
      length = new Integer(propertyValues.get_Item_IDictionary("length").toString());

      return new LinkArea(start.intValue(), length.intValue());
    }


    public boolean GetCreateInstanceSupported(system.ComponentModel.ITypeDescriptorContext context)
    {
      return true;
    }

    public system.ComponentModel.PropertyDescriptorCollection GetProperties(system.ComponentModel.ITypeDescriptorContext context, Object value, system.Attribute[] Attributes )
    {
      return null;
    }

    public boolean GetPropertiesSupported(system.ComponentModel.ITypeDescriptorContext context)
    {
      return true;
    }
  }

}
