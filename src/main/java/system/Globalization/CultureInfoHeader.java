package system.Globalization;

import system.ValueType;

/**
 * Mirrors the header of the culture data file. The offsets locate its tables, and the counts size
 * them.
 */
public class CultureInfoHeader extends ValueType {

    public static final String AN_iNET = "mscorlib";

    /**
     * Version of this data file
     */
    long version = 0;

    /**
     * Hash ID for this version
     */
    int hashID0 = 0;
    /**
     * hashID0 through hashID7 together make up the hash ID.
     */
    int hashID1 = 0;
    int hashID2 = 0;
    int hashID3 = 0;
    int hashID4 = 0;
    int hashID5 = 0;
    int hashID6 = 0;
    int hashID7 = 0;

    /**
     * Number of cultures total
     */
    int numCultures = 0;

    /**
     * Max # of primary languages
     */
    int maxPrimaryLang = 0;

    /**
     * Number of used WORD fields in our data item
     */
    int numWordFields = 0;

    /**
     * Number of used string pool fields in our data items
     */
    int numStrFields = 0;

    /**
     * Number of WORD registry values (total)
     */
    int numWordRegistry = 0;

    /**
     * Number of string registry values (total)
     */
    int numStringRegistry = 0;

    /**
     * Location of the WORD registry values
     */
    long wordRegistryOffset = 0;

    /**
     * Locations of each string registry value
     */
    long stringRegistryOffset = 0;

    /**
     * Location of the ID table
     */
    long IDTableOffset = 0;
    /**
     * Culture or region name table
     */
    long nameTableOffset = 0;
    /**
     * Data section offset of fields
     */
    long dataTableOffset = 0;

    /**
     * String pool offset
     */
    long stringPoolOffset = 0;

}
