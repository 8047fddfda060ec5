/*
 * A TypeModel subclass whose constructor passes the type, description and scope straight to
 * TypeModel.
 */
package system.Xml.Serialization;

import system.Type;

public class SpecialModel extends TypeModel {
    public static final String AN_iNET = "system.xml";

    public SpecialModel( Type type, TypeDesc typeDesc, ModelScope scope ) {
        super( type, typeDesc, scope );
    }
}
