/*
 * Describes one type for XML serialization: its names, kind, capability bit flags, optional schema
 * simple type and formatter name, and links to base, element and array descriptors. Most boolean
 * getters either test one bit of flags.value__ or compare kind.value__ with a TypeKind constant,
 * so they match by numeric value rather than by object identity. Base links form a chain that
 * GetDerivationLevels, IsDerivedFrom and FindCommonBaseTypeDesc walk upward until a null base.
 * CreateArrayTypeDesc builds an array descriptor on first use and caches it; that descriptor
 * points back at this one as its element type.
 */
package system.Xml.Serialization;

import system.Objectpeer;
import system.Type;
import system.Xml.Schema.XmlSchemaSimpleType;

public class TypeDesc extends Objectpeer {
  public static final String AN_iNET = "system.xml";
  /**
   * Flags and kind start as empty instances, and each constructor replaces them with the values
   * passed in.
   */
  public TypeFlags flags = new TypeFlags();
  public TypeKind kind = new TypeKind();
  public String fullName;
  public String name;
  public boolean isXsdType;

  public TypeDesc arrayElementTypeDesc;
  public TypeDesc arrayTypeDesc;

  public XmlSchemaSimpleType dataType;

  private Type type = null;

  public TypeDesc baseTypeDesc;

  public String formatterName;

  public boolean isMixed;

  public TypeDesc(String name, String fullName, TypeKind kind, TypeDesc baseTypeDesc, TypeFlags flags, Type type) {
    // Both names have '+' turned into '.', so a name given as "Outer+Inner" is stored as
    // "Outer.Inner".
    name = name.replace('+', '.');
    fullName = fullName.replace('+', '.');
    this.name = name;
    this.fullName = fullName;
    this.kind = kind;
    if(baseTypeDesc != null) {
      this.baseTypeDesc = baseTypeDesc;
    }
    this.flags = flags;
    isXsdType = kind == TypeKind.Primitive;
    this.type = type;
  }

  public TypeDesc(String name, String fullName, boolean isXsdType, XmlSchemaSimpleType dataType, String formatterName, TypeFlags flags, Type type) {
    // Kind 1 has the same value as TypeKind.Primitive, and no base descriptor is set.
    this(name, fullName, new TypeKind(1L), null, flags, type);
    this.dataType = dataType;
    this.formatterName = formatterName;
    // Assigned after the chained constructor runs, so the caller's value replaces the one that
    // constructor derived from the kind.
    this.isXsdType = isXsdType;
  }

  /**
   * Same as the six-argument form, but also records the element descriptor used by array-like
   * kinds.
   */
  public TypeDesc(String name, String fullName, TypeKind kind, TypeDesc baseTypeDesc, TypeFlags flags, TypeDesc arrayElementTypeDesc, Type type) {
    this(name, fullName, kind, baseTypeDesc, flags, type);
    this.arrayElementTypeDesc = arrayElementTypeDesc;
  }
  public String ToString(){
    return this.fullName;
  }

  public String get_ClassName() {
    return type.get_JavaClass().getName();
  }

  public boolean get_IsXsdType() {
    return isXsdType;
  }

  public String get_Name() {
    return name;
  }

  public String get_FullName() {
    if(fullName.endsWith(".DiscoveryClientResultsFile")) {
      fullName = "system.Web.Services.Discovery.DiscoveryClientProtocol$DiscoveryClientResultsFile";
    }
    return fullName;
  }

  public XmlSchemaSimpleType get_DataType() {
    return dataType;
  }

  public String get_FormatterName() {
    return formatterName;
  }

  public TypeKind get_Kind() {
    return kind;
  }

  /**
   * A type counts as a value type exactly when its Reference flag is clear.
   */
  public boolean get_IsValueType() {
    return (flags.value__ & TypeFlags.Reference.value__) == 0;
  }

  public boolean get_CanBeAttributeValue() {
    return ! (((flags.value__ & TypeFlags.CanBeAttributeValue.value__) == 0));
  }

  public boolean get_XmlEncodingNotRequired() {
    return ! (((flags.value__ & TypeFlags.XmlEncodingNotRequired.value__) == 0));
  }

  public boolean get_CanBeElementValue() {
    return ! (((flags.value__ & TypeFlags.CanBeElementValue.value__) == 0));
  }

  public boolean get_CanBeTextValue() {
    return ! (((flags.value__ & TypeFlags.CanBeTextValue.value__) == 0));
  }

  /**
   * Mixed when set explicitly or when the CanBeTextValue bit (0x10) is set, so set_IsMixed(false)
   * cannot turn it off while that bit is present.
   */
  public boolean get_IsMixed() {
    if (isMixed) return true;
    return get_CanBeTextValue();
  }

  public void set_IsMixed(boolean value) {
    isMixed = value;
  }

  public boolean get_IsSpecial() {
    return ! (((flags.value__ & TypeFlags.Special.value__) == 0));
  }

  public boolean get_IsAmbiguousDataType() {
    return ! (((flags.value__ & TypeFlags.AmbiguousDataType.value__) == 0));
  }

  public boolean get_HasCustomFormatter() {
    return ! (((flags.value__ & TypeFlags.HasCustomFormatter.value__) == 0));
  }

  /**
   * The sense is inverted: the result is true when the IgnoreDefault bit (0x200) is clear.
   */
  public boolean get_HasDefaultSupport() {
    return ((flags.value__ & TypeFlags.IgnoreDefault.value__) == 0);
  }

  public boolean get_HasIsEmpty() {
    return ! (((flags.value__ & TypeFlags.HasIsEmpty.value__) == 0));
  }

  public boolean get_HasDefaultConstructor() {
    return ! (((flags.value__ & TypeFlags.HasDefaultConstructor.value__) == 0));
  }

  public boolean get_IsAbstract() {
    return ! (((flags.value__ & TypeFlags.Abstract.value__) == 0));
  }

  public boolean get_IsVoid() {
    return kind.value__ == TypeKind.Void.value__;
  }

  public boolean get_IsStruct() {
      return kind.value__ == TypeKind.Struct.value__;
  }

  public boolean get_IsClass() {
    return kind.value__ == TypeKind.Class.value__;
  }

  public boolean get_IsInterface() {
    return kind.value__ == TypeKind.Interface.value__;
  }

  /**
   * True for kinds 3, 4 and 5: struct, class and interface.
   */
  public boolean get_IsStructLike() {
    return (kind.value__ == TypeKind.Struct.value__ || kind.value__ == TypeKind.Class.value__ || kind.value__ == TypeKind.Interface.value__);
  }

  /**
   * True for kinds 6, 7 and 8: array, collection and enumerable.
   */
  public boolean get_IsArrayLike() {
    return (kind.value__ == TypeKind.Array.value__ || kind.value__ == TypeKind.Collection.value__ || kind.value__ == TypeKind.Enumerable.value__);
  }

  public boolean get_IsCollection() {
    return kind.value__ == TypeKind.Collection.value__;
  }

  public boolean get_ConstructorHasSecurity() {
    return ! (((flags.value__ & 0x2000L) == 0));
  }

  public boolean get_IsEnumerable() {
    return (kind.value__ == TypeKind.Enumerable.value__);
  }

  public boolean get_IsArray() {
    return (kind.value__ == TypeKind.Array.value__);
  }

  public boolean get_IsPrimitive() {
    return (kind.value__ == TypeKind.Primitive.value__);
  }

  public boolean get_IsEnum() {
    return (kind.value__ == TypeKind.Enum.value__);
  }

  /**
   * With flags 0x2 this returns true, and with flags 0x8 it returns false, because only the
   * Reference bit is consulted.
   */
  public boolean get_IsNullable() {
    return !get_IsValueType();
  }

  public boolean get_IsRoot() {
    return (kind.value__ == TypeKind.Root.value__);
  }

  /**
   * Array kind yields the Java array field name. Every other kind yields the getter-call text,
   * including kinds that are not collections.
   */
  public String get_ArrayLengthName() {
    if (kind.value__ == TypeKind.Array.value__) {
      return "length";
    } else {
      return "get_Count()";
    }
  }

  public TypeDesc get_ArrayElementTypeDesc() {
    return arrayElementTypeDesc;
  }

  /**
   * Later calls return the cached instance, so all callers share one array descriptor per element
   * descriptor.
   */
  public TypeDesc CreateArrayTypeDesc() {
    if (this.arrayTypeDesc != null)
      return this.arrayTypeDesc;

    // Kind 6 is Array and flags 2 is Reference, so the result reports get_IsArray and
    // get_IsNullable as true. Names gain "[]", so "Foo" becomes "Foo[]", and this descriptor
    // becomes the element type.
    arrayTypeDesc = new TypeDesc(name + "[]", fullName + "[]", new TypeKind(6L), null, new TypeFlags(2), this, this.type);
    return arrayTypeDesc;
  }

  public TypeDesc get_BaseTypeDesc() {
    return baseTypeDesc;
  }

  public void set_BaseTypeDesc(TypeDesc value) {
    baseTypeDesc = value;
  }

  /**
   * Counts this descriptor plus each base above it, so a type with no base yields 1 and a type
   * with one base yields 2.
   */
  public int GetDerivationLevels() { int levels = 0; TypeDesc typeDesc = this; do { levels++; } while ((typeDesc = typeDesc.get_BaseTypeDesc()) != null);
    return levels;
  }

  /**
   * Walks from this descriptor up through its bases, comparing with Objectpeer.Equals, so a
   * descriptor counts as derived from itself.
   */
  public boolean IsDerivedFrom(TypeDesc baseTypeDesc) {
    for (TypeDesc typeDesc = this; typeDesc != null; typeDesc = typeDesc.get_BaseTypeDesc()) {
      if (Objectpeer.Equals(typeDesc, baseTypeDesc))
        return true;
    }
    // When nothing on the chain matches, the result is still true if the target is a Root-kind
    // descriptor.
    return baseTypeDesc.get_IsRoot();
  }

  /**
   * Returns null for an empty array, or when no descriptor on the chosen base chain is an ancestor
   * of every input.
   */
  public static TypeDesc FindCommonBaseTypeDesc(TypeDesc[] typeDescs) {
    TypeDesc commonTypeDesc = null;

    if (typeDescs.length == 0) {
      return null;
    }

    // start from the type with the fewest derivation levels and walk up its base chain
    TypeDesc mostDerivedTypeDesc = null;
    int maxDerivationLevels = Integer.MAX_VALUE;
    for (int i = 0; i < typeDescs.length; i++) {
      int derivationLevel = typeDescs[i].GetDerivationLevels();
      // The strict less-than keeps the first of several entries with the same level.
      if (derivationLevel < maxDerivationLevels) {
        maxDerivationLevels = derivationLevel;
        mostDerivedTypeDesc = typeDescs[i];
      }
    }

    // Example: X has bases B then A (3 levels) and Y has base A (2 levels). Y is chosen first, but
    // X is not derived from Y, so the walk moves to A, which both derive from, and A is returned.
    for (TypeDesc candidate = mostDerivedTypeDesc; candidate != null; candidate = candidate.get_BaseTypeDesc()) {
      int i = 0;
      while (i < typeDescs.length) {
        boolean derived = typeDescs[i].IsDerivedFrom(candidate);
        if (!derived) {
          break;
        }
        i++;
      }
      // i reaches the length only when no input broke out of the inner loop.
      if (i == typeDescs.length) {
        commonTypeDesc = candidate;
        break;
      }
    }

    return commonTypeDesc;
  }

  public Type get_Type() {
    return type;
  }
}
