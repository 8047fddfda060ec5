/*
 * Holds the name and argument-count tables for expression functions, indexed by FunctionId value
 * and filled once by the static block. The parser resolves names with Lookup and checks each call
 * against ArgumentCount.
 */
package system.Data;

import system.Objectpeer;

/**
 * The functions an expression may call, indexed by FunctionId, with their argument counts.
 */
public class Function extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	/**
	 * The arrays are sized 41 so the largest id, 40, fits. Slots with no function stay null here
	 * and 0 in ArgumentCount.
	 */
	public static String[] FunctionName = new String[41];
	public static int[] ArgumentCount = new int[41];

	static
	{
		Define(FunctionId.Len, "Len", 1);
		Define(FunctionId.Substring, "Substring", 3);
		Define(FunctionId.Sum, "Sum", 1);
		Define(FunctionId.Avg, "Avg", 1);
		Define(FunctionId.Min, "Min", 1);
		Define(FunctionId.Max, "Max", 1);
		Define(FunctionId.Count, "Count", 1);
		Define(FunctionId.StDev, "StDev", 1);
		Define(FunctionId.Iif, "Iif", 3);
		Define(FunctionId.Var, "Var", 1);
		Define(FunctionId.IsNull, "IsNull", 2);
		Define(FunctionId.Convert, "Convert", 2);
		Define(FunctionId.Trim, "Trim", 1);
	}

	private static void Define(FunctionId id, String name, int argumentCount)
	{
		FunctionName[(int) id.value__] = name;
		ArgumentCount[(int) id.value__] = argumentCount;
	}

	/**
	 * The id of a function name, ignoring case, or -1.
	 */
	public static int Lookup(String name)
	{
		// A linear scan returns the first slot whose name matches, ignoring case.
		for (int i = 0; i < FunctionName.length; i++)
			if (FunctionName[i] != null && FunctionName[i].equalsIgnoreCase(name))
				return i;
		return -1;
	}

	public static boolean IsAggregate(int id)
	{
		// Ids 30 to 37 are Sum through Var, with 36, Iif, excluded.
		return id >= 30 && id <= 37 && id != 36;
	}
}
