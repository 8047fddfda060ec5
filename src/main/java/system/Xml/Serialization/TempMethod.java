/*
 * Holds a mapping's reflected read and write methods, together with its element name and
 * namespace.
 */
package system.Xml.Serialization;

import java.lang.reflect.Method;

import system.Objectpeer;

class TempMethod extends Objectpeer {
    public Method writeMethod;
    public Method readMethod;
    public String name;
    public String ns;

    public TempMethod() {}
}
