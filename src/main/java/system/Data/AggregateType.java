/*
 * Codes passed as the type argument of DataColumn.GetAggregateValue. AggregateNode picks Sum,
 * Mean, Min, Max, Count, Var or StDev. None and First are never chosen by its constructor. Var is
 * 10 and StDev is 11 here, the reverse of their order in Aggregate.
 */
package system.Data;

/**
 * <p>Title: system.Data.AggregateType</p>
 */

public class AggregateType extends system.Enum
{
    public AggregateType()
    {
    }
      public AggregateType(long num)
    {
        super(num);
    }

    public static AggregateType None = new AggregateType(0);
    public static AggregateType Sum = new AggregateType(4);
    public static AggregateType Mean = new AggregateType(5);
    public static AggregateType Min = new AggregateType(6);
    public static AggregateType Max = new AggregateType(7);
    public static AggregateType First = new AggregateType(8);
    public static AggregateType Count = new AggregateType(9);
    public static AggregateType Var = new AggregateType(10);
    public static AggregateType StDev = new AggregateType(11);

    public static final String AN_iNET = "system.data";
}
