/*
 * Builds VerbFirst once, when the class loads, from a fixed command-set Guid and the number
 * 0x2000; the Guid is private, so only VerbFirst is exposed.
 */
package system.ComponentModel.Design;

import system.Guid;
import system.Objectpeer;

/**
 * Identifiers of the standard designer commands; designer verbs are numbered from VerbFirst.
 */
public class StandardCommands extends Objectpeer
{
	public static final String AN_iNET = "system";

	private static final Guid VSStandardCommandSet97 = new Guid("5efc7975-14bc-11cf-9b2b-00aa00573819");

	public static final CommandID VerbFirst = new CommandID(VSStandardCommandSet97, 0x2000);
}
