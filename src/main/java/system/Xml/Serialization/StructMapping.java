/*
 * Describes a mapped structured type: its members, its place in a base/derived hierarchy, and
 * whether its content is simple text. Setting a base mapping also links this mapping into the
 * base's singly linked list of derived mappings, which is threaded through nextDerivedMapping.
 * FindDeclaringMapping and get_HasXmlnsMember walk up the base chain. The local element and
 * attribute tables are created lazily on first access. SetContentModel reads the base's
 * hasSimpleContent, so the base's content model has to be settled before this mapping's is.
 */
package system.Xml.Serialization;

import system.InvalidOperationException;
import system.Objectpeer;
import system.string;

import utils.ByrefPtr;

public class StructMapping extends TypeMapping {
    public static final String AN_iNET = "system.xml";

    public StructMapping get_BaseMapping() { return this.baseMapping; }
    /**
     * Each call puts this mapping at the front of the base's derived list, so get_DerivedMappings
     * returns the most recently attached subtype first, and iteration continues through
     * get_NextDerivedMapping. A null base only sets the field and leaves every list unchanged.
     */
    public void set_BaseMapping( StructMapping value ) {
        this.baseMapping = value;
        if (this.baseMapping == null) {
            return;
        }
        // link this mapping into the base mapping's list of derived mappings
        this.nextDerivedMapping = this.baseMapping.derivedMappings;
        this.baseMapping.derivedMappings = this;
    }

    public StructMapping baseMapping;

    public StructMapping get_DerivedMappings() {
        return this.derivedMappings;
    }

    public StructMapping derivedMappings;

    /**
     * The table is created on the first call and reused afterwards, so callers can add entries
     * without a null check; get_LocalAttributes works the same way.
     */
    public NameTableSer get_LocalElements() {
        if (this.elements != null) {
            return this.elements;
        }
        this.elements = new NameTableSer();
        return this.elements;
    }

    public NameTableSer get_LocalAttributes() {
        if (this.attributes != null) {
            return this.attributes;
        }
        this.attributes = new NameTableSer();
        return this.attributes;
    }

    public StructMapping get_NextDerivedMapping() {
        return this.nextDerivedMapping;
    }

    public boolean get_HasSimpleContent() {
        return this.hasSimpleContent;
    }

    /**
     * Returns true when this mapping, or any ancestor reached through get_BaseMapping, has an
     * xmlns member. The walk ends after the mapping whose base is null.
     */
    public boolean get_HasXmlnsMember() {
        StructMapping m = null;
        for (m = this; m != null; m = m.get_BaseMapping()) {
            if (m.get_XmlnsMember() != null) {
                return true;
            }
        }

        return false;
    }

    public MemberMapping[] get_Members() { return this.members; }
    public void set_Members( MemberMapping[] value ) { this.members = value; }

    public MemberMapping[] members;

    public MemberMapping get_XmlnsMember() { return this.xmlnsMember; }
    public void set_XmlnsMember( MemberMapping value ) { this.xmlnsMember = value; }

    public MemberMapping xmlnsMember = null;
    public StructMapping nextDerivedMapping;
    public boolean hasSimpleContent;
    public NameTableSer elements;
    public NameTableSer attributes;

    /**
     * Searches for a member with the same name, starting at the root-most base and then moving
     * down to this mapping, so a declaration higher in the chain wins over one lower down. The
     * declaring mapping is returned through declaringRef.obj; the declaringMapping parameter is
     * only used as a local. Example: C extends B extends A, and A declares Name. Calling this on C
     * recurses down to A, which sets the ref to A and returns its member, and B and C then pass
     * that result straight up.
     */
    public MemberMapping FindDeclaringMapping( MemberMapping member, StructMapping declaringMapping, ByrefPtr declaringRef, String parent ) {
        declaringMapping = (StructMapping) declaringRef.obj;
        MemberMapping mmHasSameName = null;
        Object[] arg = null;
        int i = 0;
        declaringMapping = null;
        if (this.get_BaseMapping() != null) {
            ByrefPtr ref = new ByrefPtr(declaringMapping);
            mmHasSameName = this.get_BaseMapping().FindDeclaringMapping(member, declaringMapping, ref, parent);
            declaringMapping = (StructMapping) ref.obj;

            if (mmHasSameName != null) {
                declaringRef.obj = declaringMapping;
                return mmHasSameName;
            }
        }
        // There are no members here and none were found in the bases, so the result is null and
        // the ref is set to null.
        if (this.members == null) {
            declaringRef.obj = declaringMapping;
            return null;
        }
        for (i = 0; i < this.members.length; i++) {
            if (string.op_Equality_Boolean(this.members[i].get_Name(), member.get_Name())) {
                // A member with the same name but a different TypeDesc, or one that fails Match,
                // raises InvalidOperationException instead of being returned.
                if (Objectpeer.Equals(this.members[i].get_TypeDesc(), member.get_TypeDesc()) == false) {
                    arg = new Object[6];
                    arg[0] = parent;
                    arg[1] = member.get_Name();
                    arg[2] = member.get_TypeDesc().get_FullName();
                    arg[3] = this.get_TypeName();
                    arg[4] = this.members[i].get_Name();
                    arg[5] = this.members[i].get_TypeDesc().get_FullName();
                    throw new InvalidOperationException("XmlHiddenMember");
                }
                if (this.members[i].Match(member) == false) {
                    arg = new Object[4];
                    arg[0] = parent;
                    arg[1] = member.get_Name();
                    arg[2] = this.get_TypeName();
                    arg[3] = this.members[i].get_Name();
                    throw new InvalidOperationException("XmlInvalidXmlOverride");
                }
                declaringMapping = this;
                declaringRef.obj = declaringMapping;
                return this.members[i];
            }
        }
        declaringRef.obj = declaringMapping;
        return null;
    }

    /**
     * Returns true when this mapping or one of its bases declares a member with the same name. It
     * raises the same InvalidOperationException cases as FindDeclaringMapping.
     */
    public boolean Declares( MemberMapping member, String parent ) {
        StructMapping declaringMapping = null;
        ByrefPtr declaringRef = new ByrefPtr(declaringMapping);
        return this.FindDeclaringMapping(member, declaringMapping, declaringRef, parent) != null;
    }

    public void SetContentModel( TextAccessor text, boolean hasElements ) {
        Object[] arg = null;
        // A mapping with no base, or one whose base is the root type, has simple content only when
        // there is text, there are no elements, and the text mapping is not a list. For example,
        // scalar text with hasElements false gives true.
        if (this.get_BaseMapping() == null || this.get_BaseMapping().get_TypeDesc().get_IsRoot()) {
            this.hasSimpleContent = (hasElements != false || text == null) ? false : !text.get_Mapping().get_IsList();
        } else if (this.get_BaseMapping().get_HasSimpleContent() && (text != null || hasElements != false)) {
            arg = new Object[2];
            arg[0] = this.get_TypeDesc().get_FullName();
            arg[1] = this.get_BaseMapping().get_TypeDesc().get_FullName();
            throw new InvalidOperationException("XmlIllegalSimpleContentExtension");
        } else {
            this.hasSimpleContent = this.get_BaseMapping().get_HasSimpleContent();
        }
        // Text inside complex content must still have a type that can be a text value.
        if (this.hasSimpleContent == false && text != null && text.get_Mapping().get_TypeDesc().get_CanBeTextValue() == false) {
            arg = new Object[3];
            arg[0] = this.get_TypeDesc().get_FullName();
            arg[1] = text.get_Name();
            arg[2] = text.get_Mapping().get_TypeDesc().get_FullName();
            throw new InvalidOperationException("XmlIllegalTypedTextAttribute");
        }
    }
}
