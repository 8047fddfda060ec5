/*
 * Declares a paired begin and end call that bracket an object's initialization.
 */
package system.ComponentModel;

public interface ISupportInitialize
{
	static final String AN_iNET = "system";

	public void BeginInit_ISupportInitialize();

	public void EndInit_ISupportInitialize();
}
