/*
 * A hashtable for properties with no members of its own beyond the assembly name constant.
 */
package system.Data;

import system.Collections.hashtable;

public class PropertyCollection extends hashtable {
    public static final String AN_iNET = "system.data";
}
