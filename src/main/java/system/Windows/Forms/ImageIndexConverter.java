/*
 * Converts image index properties as Int32 values, treating the localized "none" text and -1 as
 * the same. Conversion from a string matches that text case-insensitively, and conversion to
 * String turns -1 back into it. Standard values list each index of the ImageList found on the
 * context instance, or on an ancestor reached through "Parent" properties, with -1 appended. The
 * list is supported but not exclusive.
 */
package system.Windows.Forms;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.ComponentModel.ITypeDescriptorContext;
import system.ComponentModel.Int32Converter;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.ComponentModel.TypeDescriptor;
import system.Globalization.CultureInfo;
import system.IDisposable;
import system.Int32;
import system.SR;
import system.Type;
import system.array;
import system.math;
import system.string;

import utils.sysinfo;

public class ImageIndexConverter extends Int32Converter {
  public final static String AN_iNET = "system.windows.forms";

  public ImageIndexConverter() {
  }
  
  /**
   * A subclass can override this to drop -1 from the standard values; here it is always included.
   */
  protected boolean get_IncludeNoneAsStandardValue(){
      return true;
  }
  
  public Object ConvertFrom(ITypeDescriptorContext context, CultureInfo culture, Object value){
      String b = (value instanceof String) ? (String)value : null;
      // The match is case-insensitive under the given culture and yields -1. Any other value goes
      // to Int32Converter.
      if(b != null && string.Compare(b, SR.GetString("toStringNone"), true, culture) == 0){
          return new Int32(-1);         
      }
      return super.ConvertFrom(context,culture,value);
  }
  
  public Object ConvertTo(ITypeDescriptorContext context, CultureInfo culture, Object value, Type destinationType)
  {
    // A null destination type fails before any conversion.
    if(destinationType == null)
      throw new ArgumentNullException("destinationType");
    // Only a String destination with an Int32 value of -1 returns the none text. Every other case
    // is delegated, so Int32(3) goes to the base converter.
    if(!(destinationType.equals(Type.GetType("System.String,mscorlib", null)) && 
      ((value instanceof Int32) ? (Int32)value : null) != null && ((Int32)sysinfo.unbox("System.Int32", value)).value == -1))
      return super.ConvertTo(context,culture,value,destinationType);
    else
      return SR.GetString("toStringNone");
  }
  
  public TypeConverter.StandardValuesCollection GetStandardValues(ITypeDescriptorContext context){
      Object instance1;
      PropertyDescriptor pd;
      PropertyDescriptor localPropertyDescriptor = null;
      PropertyDescriptor defpd;
      IEnumerator enumerator;
      PropertyDescriptorCollection propertyDescriptorCollection;
      ImageList imagelist;
      Object[] objarray;
      Object[] indexValues;
      int count = 0;
      int index = 0;
      IDisposable idis;
      // Without a context instance there is nothing to search, so the fallback list at the end is
      // returned.
      if(context != null && context.get_Instance_ITypeDescriptorContext() != null){
          instance1 = context.get_Instance_ITypeDescriptorContext();
          pd = null;
          // Finds the first property whose type is assignable to ImageList, following the "Parent"
          // property value to an ancestor when none is found. The loop stops at a match or when
          // the instance becomes null.
          while ((instance1 != null) && (pd == null)){
              propertyDescriptorCollection = TypeDescriptor.GetProperties(instance1);
              enumerator = propertyDescriptorCollection.GetEnumerator();
              try{
                  label_conversion:{
                    while(enumerator.MoveNext_IEnumerator()){
                      localPropertyDescriptor = (PropertyDescriptor)enumerator.get_Current_IEnumerator();
                      if(Type.GetType("System.Windows.Forms.ImageList,system.windows.forms", null).IsAssignableFrom(localPropertyDescriptor.get_PropertyType())){
                          pd = localPropertyDescriptor;
                          // Leaves the scan on the first match; the finally block still disposes
                          // the enumerator.
                          break label_conversion;
                      }
                    }  
                  }
              } finally {
                  idis = (enumerator instanceof IDisposable) ? (IDisposable)enumerator : null;
                  if(idis != null) 
                      idis.Dispose_IDisposable();
              }
              // The loop condition now fails, leaving instance1 as the owner of pd, which GetValue
              // below needs.
              if(pd != null) continue;
              defpd = propertyDescriptorCollection.get_Item("Parent");
              if(defpd != null){
                  instance1 = defpd.GetValue(instance1);
                  continue;
              }
              // No "Parent" property ends the search without a match.
              instance1 = null;
          }
          if(pd != null){
              imagelist = (ImageList)pd.GetValue(instance1);
              // A null image list falls through to the fallback list.
              if(imagelist != null) {
                  count = imagelist.get_Images().get_Count();
                  if(get_IncludeNoneAsStandardValue()){
                      // The array has one extra slot, so -1 comes last. Example: 3 images give [0,
                      // 1, 2, -1].
                      indexValues = new Object[(int)(math.checkUInt32(count + 1) & 0xffffffffL)];
                      indexValues[count] = new Int32(-1);
                  } else {
                      indexValues = new Object[(int)(math.checkUInt32(count) & 0xffffffffL)];
                  }
                  for(index = 0 ; index < count ; index++){
                      indexValues[index] = new Int32(index);
                  }
                  return new TypeConverter.StandardValuesCollection( new array(indexValues) );
              }
          }
      }
      // The fallback is [-1], or an empty list when none is not included.
      if(!get_IncludeNoneAsStandardValue())
        return new TypeConverter.StandardValuesCollection(new array(new Object[0]));
      objarray = new Object[1];
      objarray[0] = new Int32(-1);
      return new TypeConverter.StandardValuesCollection(new array(objarray));  
  }

  /**
   * False, so values outside the listed indexes may still be entered.
   */
  public boolean GetStandardValuesExclusive(ITypeDescriptorContext context){
      return false;
  }

  public boolean GetStandardValuesSupported(ITypeDescriptorContext context){
      return true;
  }

}
