/*
 * Abstract holder that pairs a runtime Type with its TypeDesc and the ModelScope it belongs to.
 * The three-argument constructor sets all three, while the no-argument constructor leaves them
 * null.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Type;

public abstract class TypeModel extends Objectpeer {
  public static final String AN_iNET = "system.xml";
  public TypeDesc typeDesc;
  public Type type;
  public ModelScope scope;

  public TypeModel(Type type, TypeDesc typeDesc, ModelScope scope) {
    this.scope = scope;
    this.type = type;
    this.typeDesc = typeDesc;
  }

  public Type get_Type() {
    return type;
  }
  public ModelScope get_ModelScope() {
    return scope;
  }
  public TypeDesc get_TypeDesc() {
    return typeDesc;
  }

  public TypeModel() {}
}
