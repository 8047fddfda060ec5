package system.ComponentModel;

import system.Attribute;

public final class RefreshPropertiesAttribute extends Attribute {

    static public final String AN_iNET = "system";
    
	/**
	 * Calls for other properties to refresh.
	 */
	public static final RefreshPropertiesAttribute All =
	 new RefreshPropertiesAttribute(new RefreshProperties(RefreshProperties.All.value__));

	/**
	 * Calls for this property to refresh itself.
	 */
	public static final RefreshPropertiesAttribute Repaint = 
	 new RefreshPropertiesAttribute(new RefreshProperties(RefreshProperties.Repaint.value__));	

	/**
	 * Indicates that no other properties will be refreshed.
	 */
	public static final RefreshPropertiesAttribute Default = 
	 new RefreshPropertiesAttribute(new RefreshProperties(RefreshProperties.None.value__));
		  
    private RefreshProperties refresh;

    public RefreshPropertiesAttribute() {
    	super();
    }

    //Constructs a new refresh attribute.
    public RefreshPropertiesAttribute(RefreshProperties refr) {
    	refresh = refr;
    }
    
    //Gets the refresh properties for the property to which this attribute is bound.
	public RefreshProperties get_RefreshProperties() {
        return refresh;
    }

    //Determines if the refresh properties of this attribute are the same as the refresh properties of the specified value.
    public boolean Equals(Object value) {
       if (value instanceof RefreshPropertiesAttribute) {
          // Compares the underlying numeric values, so separately built instances holding the same
          // value are equal.
          return (((RefreshPropertiesAttribute)value).get_RefreshProperties().value__ == refresh.value__);
       }
       return false;
    }

    //Gets the hash code for the refresh properties value.
    public int GetHashCode() {
       // The enum value is the hash, so Repaint gives 2 and Default gives 0.
       return (int)refresh.value__;
    }

    public boolean IsDefaultAttribute() {
       // True only when the stored value is 0 (None), because Default wraps None.
       return Equals(Default);
    }
    
}
