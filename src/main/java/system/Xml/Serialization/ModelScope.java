/*
 * Creates and caches TypeModel objects per Type, choosing the model class from the kind of the
 * TypeDesc that the shared TypeScope supplies. Ordinary lookups go through models, while
 * GetArrayModel keeps a second cache so a type can be viewed as an array even when its ordinary
 * model is not one. Each new model receives this scope.
 */
package system.Xml.Serialization;

import system.Collections.hashtable;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;

// System.Xml.Serialization.ModelScope
public class ModelScope extends Objectpeer {

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public TypeScope typeScope;
    public hashtable models;
    public hashtable arrayModels;

    public ModelScope(TypeScope typeScope){models = new hashtable();
        arrayModels = new hashtable();
        this.typeScope = typeScope;
        }

    public TypeScope get_TypeScope() {return typeScope;}

    public TypeModel GetTypeModel(Type type) {
        TypeModel model = (TypeModel)models.get_Item(type);
        if (model != null) return model;
        TypeDesc typeDesc = typeScope.GetTypeDesc(type);
        // Kinds 0, 3, 4, 5 and 9 get a StructModel, 1 a PrimitiveModel, 2 an EnumModel and 6 to 8
        // an ArrayModel; any other kind must be special, or NotSupportedException is thrown and
        // nothing is cached.
        switch ((int) typeDesc.get_Kind().value__) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 9:
                model = new StructModel(type, typeDesc, this);
                break;
            case 1:
                model = new PrimitiveModel(type, typeDesc, this);
                break;
            case 2:
                model = new EnumModel(type, typeDesc, this);
                break;
            case 6:
            case 7:
            case 8:
                model = new ArrayModel(type, typeDesc, this);
                break;
            default:
                if (typeDesc.get_IsSpecial())
                    model = new SpecialModel(type, typeDesc, this);
                else
                    throw new NotSupportedException("XmlUnsupportedTypeKind");
            }
        // Only reached once a model was built, so a failed lookup leaves the cache unchanged.
        models.Add(type, model);
        return model;
        } // GetTypeModel(Type)

    public ArrayModel GetArrayModel(Type type) {
        TypeModel model = (TypeModel)arrayModels.get_Item(type);
        if (model != null)
            return (ArrayModel)model;
        // GetTypeModel runs first and caches its own result in models; for an unsupported kind it
        // throws here, before the array fallback is tried.
        model = GetTypeModel(type);
        if (!(model instanceof ArrayModel)) {
            // A non-array model is replaced by an ArrayModel built from the array view of the
            // TypeDesc, and that one is stored only in arrayModels.
            TypeDesc typeDesc = typeScope.GetArrayTypeDesc(type);
            model = new ArrayModel(type, typeDesc, this);
            }
        arrayModels.Add(type, model);
        return (ArrayModel)model;
        } // ArrayModel GetArrayModel(Type)
    } // class ModelScope
