package system.Web.UI.WebControls;

import system.EventArgs;

/*******************************************************************************
 * m_System.Web.UI.WebControls.CommandEventArgs public class. Promotes the
 * command arguments and its respective value to the interface.
 ******************************************************************************/
public class CommandEventArgs extends EventArgs {
	public static final String AN_iNET = "system.web";

	/***************************************************************************
	 * Constructor. Initializes the command event argument.
	 **************************************************************************/
	public CommandEventArgs(){
		
	}
	/***************************************************************************
	 * Constructor. Initializes the specified cmdName with an
	 * arguments(System.Object) for the command event arguments.
	 * 
	 * @param cmdName
	 *            String - The name of the command property as a plain text
	 *            string.
	 * @param commandArgument
	 *            Object - The argument information interface.
	 **************************************************************************/
	public CommandEventArgs(String cmdName, Object commandArgument) {
		// Both values are stored as given. Null is accepted for either.
		this.commandArgument = commandArgument;
		this.cmdName = cmdName;
	}
	/***************************************************************************
	 * Constructor. Initializes the cmdEventArgs for the command event
	 * arguments.
	 * 
	 * @param cmdEventArgs
	 *            CommandEventArgs - The reference to the object which is passed
	 *            to the other constructor which takes the current object in use
	 *            which getContents include the argument and the command name.
	 **************************************************************************/
	public CommandEventArgs(CommandEventArgs cmdEventArgs) {
		// Copies the name and argument from another instance. A null instance fails on the first
		// getter call.
		this(cmdEventArgs.get_CommandName(), cmdEventArgs.get_CommandArgument());
	}
	
	

	/* 
	 * Argument for the command.
	 */
	public Object commandArgument;
	/* 
	 * Name of the command property.
	 */
	public String cmdName;
	/***************************************************************************
	 * Gets the value of the command argument to this event.
	 * 
	 * @return Object - Command argument value object.
	 **************************************************************************/
	public Object get_CommandArgument() {
		return commandArgument;
	}
	/***************************************************************************
	 * Gets the value of the CommandName to this event.
	 * 
	 * @return String - Returns the command name value.
	 **************************************************************************/
	public String get_CommandName() {
		return cmdName;
	}
}
