/*
 * Lists the ids of expression functions as Enum values. Each number indexes Function's 41-slot
 * tables, so a new id must stay below 41. Function.IsAggregate treats 30 through 37 except 36 as
 * aggregates, so Sum through Var, minus Iif, are aggregates by their position; none is -1.
 */
package system.Data;

public class FunctionId extends system.Enum
{
    public static FunctionId none = new FunctionId(-1L);
    public static FunctionId Len = new FunctionId(4L);
    public static FunctionId Substring = new FunctionId(16L);
    public static FunctionId Sum = new FunctionId(30L);
    public static FunctionId Avg = new FunctionId(31L);
    public static FunctionId Min = new FunctionId(32L);
    public static FunctionId Max = new FunctionId(33L);
    public static FunctionId Count = new FunctionId(34L);
    public static FunctionId StDev = new FunctionId(35L);
    public static FunctionId Iif = new FunctionId(36L);
    public static FunctionId Var = new FunctionId(37L);
    public static FunctionId IsNull = new FunctionId(38L);
    public static FunctionId Convert = new FunctionId(39L);
    public static FunctionId Trim = new FunctionId(40L);

    public static final String AN_iNET = "system.data";

    public FunctionId() {
    }

    public FunctionId(long value) {
        super(value);
    }
}
