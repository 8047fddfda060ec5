/*
 * Event data carrying an object and an id string, both fixed at construction and exposed only
 * through getters.
 */
package system.Xml.Serialization;

import system.EventArgs;

public class UnreferencedObjectEventArgs extends EventArgs {
  public static final String AN_iNET = "system.xml";

  private Object o;
  private String id;

  public UnreferencedObjectEventArgs(Object o, String id) {
    this.o = o;
    this.id = id;
  }

  public Object get_UnreferencedObject() {
    return this.o;
  }

  public String get_UnreferencedId() {
    return this.id;
  }
}
