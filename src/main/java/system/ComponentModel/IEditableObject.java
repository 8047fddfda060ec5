/*
 * Declares a begin, cancel and end sequence for editing an object.
 */
package system.ComponentModel;

public interface IEditableObject
{
	static final String AN_iNET = "system";

	public void BeginEdit_IEditableObject();

	public void CancelEdit_IEditableObject();

	public void EndEdit_IEditableObject();
}
