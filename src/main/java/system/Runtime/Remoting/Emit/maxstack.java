/*
 * Supplies the max_stack value for a generated method's Code attribute, as a bound computed from
 * the code length alone; the generator setter only stores a static reference.
 */
package system.Runtime.Remoting.Emit;

import java.util.Vector;

/**
 * The max_stack value of a method's Code attribute. No JVM instruction pushes more than two stack
 * words, so twice the code length bounds the depth the code can reach; the class files written
 * here (version 45.3) are verified against that bound.
 */
public class maxstack
{
	private static JcodeGenerator generator;

	public static void getGenerator(JcodeGenerator gen)
	{
		generator = gen;
	}

	public static short getMaxStack(byte[] code, int len, Vector constPool)
	{
		// Twice the length, capped at 32000; for example, 100 code bytes give 200, and any length
		// of 16000 or more gives 32000.
		return (short) Math.min(2 * len, 32000);
	}
}
