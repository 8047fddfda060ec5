/*
 * Numeric codes for aggregate functions. Sum through StDev use 30 to 35 and Var uses 37, the same
 * function ids that AggregateNode switches on. None is -1.
 */
package system.Data;

/**
 * <p>Title: system.Data.Aggregate</p>
 */

/*
    Enum that specifies the aggregate
*/
public class Aggregate extends system.Enum

{
    public Aggregate()
    {
        // Code 0 matches no named constant, so AggregateNode.NameOf turns a default-built value
        // into "Empty".
        super(0);
    }
    public Aggregate(long num)
    {
        super(num);
    }

    /*
        No aggregate
    */
    public static final Aggregate None = new Aggregate(-1);

    /*
        Sum
    */
    public static final Aggregate Sum = new Aggregate(30);

    /*
        Average
    */
    public static final Aggregate Avg = new Aggregate(31);

    /*
        Min
    */
    public static final Aggregate Min = new Aggregate(32);

    /*
        Max
    */
    public static final Aggregate Max = new Aggregate(33);

    /*
        Count
    */
    public static final Aggregate Count = new Aggregate(34);

    /*
        StDev
    */
    public static final Aggregate StDev = new Aggregate(35);

    /*
        Variance
    */
    public static final Aggregate Var = new Aggregate(37);

   public static final String AN_iNET = "system.data";
}
