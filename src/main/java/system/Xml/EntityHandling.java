package system.Xml;

/**
 * Entity expansion modes as system.Enum values: ExpandEntities is 1 and ExpandCharEntities is 2.
 */
public class EntityHandling extends system.Enum {
  public static final String AN_iNET = "system.xml";
  public static final EntityHandling ExpandEntities = new EntityHandling(1);
  public static final EntityHandling ExpandCharEntities = new EntityHandling(2);
  public EntityHandling() {super();}
  public EntityHandling(long value) {super(value);}
}
