/*
 * Enum-style class whose three shared instances carry the values Hidden 0, Visible 1 and Content 2
 * through the system.Enum constructor. The attribute class compares these instances by that
 * number, not by reference.
 */
package system.ComponentModel;

import java.io.Serializable;

public final class DesignerSerializationVisibility extends system.Enum implements
		Serializable
{
  public static final String AN_iNET = "system";
  public static DesignerSerializationVisibility Hidden;
  public static DesignerSerializationVisibility Visible;
  public static DesignerSerializationVisibility Content;

  public DesignerSerializationVisibility()
  {
    super();
  }

  public DesignerSerializationVisibility(long value)
  {
    super(value);
  }

  static
  {
    // The numbers passed here are the value__ fields that DesignerSerializationVisibilityAttribute
    // compares and hashes.
    Hidden = new DesignerSerializationVisibility(0L);
    Visible = new DesignerSerializationVisibility(1L);
    Content = new DesignerSerializationVisibility(2L);
  }
}
