/*
 * Abstract base for query objects that carry a language and a query text. The no-argument and
 * one-argument constructors both chain to the two-argument one with "WQL" as the language and, for
 * the no-argument form, a null query. Every subclass must supply its own ICloneable copy.
 */
package system.Management;

import system.ICloneable;
import system.Objectpeer;

public abstract class ManagementQuery extends Objectpeer implements ICloneable
{
    /// <summary>
    /// The language used to specify query.
    /// </summary>
    public String queryLanguage;

    /// <summary>
    /// The actual query string.
    /// </summary>
    public String queryString;
    public static final String AN_iNET = "system.management";

    // Queries without an explicit language default to WQL.
    public ManagementQuery()
    {
        this("WQL", null);
    }

    public ManagementQuery(String query)
    {
        this("WQL", query);
    }

    public ManagementQuery(String language, String query)
    {}

    public static String DEFAULTQUERYLANGUAGE;

    public static String tokenSelect = "select ";

    public abstract Object Clone_ICloneable();
}
