/*
 * Model for a primitive type that adds nothing to TypeModel; ModelScope creates it for type kind
 * 1.
 */
package system.Xml.Serialization;

import system.Type;

// System.Xml.Serialization.PrimitiveModel
public class PrimitiveModel extends TypeModel {
    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public PrimitiveModel(Type type, TypeDesc typeDesc, ModelScope scope)
        {
        super(type, typeDesc, scope);
        }
    public PrimitiveModel(){
    	super();
    	
    }
    } // class PrimitiveModel
