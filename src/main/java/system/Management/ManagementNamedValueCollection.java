/*
 * A named-value collection used as the context for management options; all storage comes from
 * NameObjectCollectionBase.
 */
package system.Management;

import system.Collections.Specialized.NameObjectCollectionBase;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

public class ManagementNamedValueCollection extends NameObjectCollectionBase {
	public static final String AN_iNET = "system.management";


/**
 * The context is cloned before it reaches the base, so a null context throws here.
 */
public ManagementNamedValueCollection(SerializationInfo info, StreamingContext context) { super(info, (StreamingContext) context.MemberwiseClone()); }

public ManagementNamedValueCollection() {}
}
