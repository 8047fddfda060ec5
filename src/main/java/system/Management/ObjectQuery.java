/*
 * Concrete query type whose constructors pass straight through to ManagementQuery.
 */
package system.Management;

public class ObjectQuery extends ManagementQuery
{
    public static final String AN_iNET = "system.management";

    /**
     * Implicitly calls super(), which sets the language to "WQL" and leaves the query null.
     */
    public ObjectQuery()
    {}

    public ObjectQuery(String query)
    {
        super(query);
    }

    public ObjectQuery(String language, String query)
    {
        super(language, query);
    }

    public Object Clone()
    {return null;}

    public Object Clone_ICloneable()
    {return Clone();}

}
