/*
 * Base for table constraints. It holds the name, the optional schema name, the in-collection flag
 * with its cached DataSet, and extended properties created on first use; table access, checks and
 * cloning are left to subclasses. Renaming a constraint that belongs to a table's collection keeps
 * that collection's name registry in step. CheckConstraint and CheckStateForProperty turn the
 * subclass checks into ExceptionBuilder exceptions.
 */
package system.Data;

import system.Objectpeer;
import system.exception;

public abstract class Constraint
extends Objectpeer
{
	
	

    
    public String 		get_ConstraintName ( ){
    	return name;
    }    
    
    
    
    public void 		set_ConstraintName( String value ){
        // null is stored as the empty string, and an empty name is refused only while the
        // constraint is in a table's collection.
        if (value == null) 
        {
            value = "";
        }
        
        if (value.equalsIgnoreCase("") && get_Table() != null && get_InCollection()) 
        {
            throw ExceptionBuilder.NoConstraintName();
        }
        
        if (name.compareTo( value ) != 0) 
        {
            if (get_Table() != null && get_InCollection()) 
            {
                // The new name is registered before the old one is released, so if registering
                // throws, the old name stays registered and name is unchanged.
                get_Table().get_Constraints().RegisterName( value );
                
                // An empty old name was never registered, so there is nothing to release.
                if (name.length() != 0){
                    get_Table().get_Constraints().UnregisterName( name );
                }
                
            }
            
            name = value;
            
        }
        else if (name.compareTo( value ) == 0) 
        {
            return;
        }
        
        name = value;
    }    
    

    
    public String get_SchemaName ( ){
        // Falls back to the constraint name while no schema name is set.
        if (_schemaName.length( ) != 0) {
            return _schemaName;
        }
        return get_ConstraintName();
    }    
    
    
    
    public void set_SchemaName( String value ){
        // An empty value is ignored, so a schema name, once set, cannot be cleared through this
        // setter.
        if (value.length() != 0) {
            _schemaName = value;
        }
    }    
    

    
    public boolean get_InCollection ( ){
    	return inCollection;
    }    
    
    
    public void set_InCollection( boolean value ){
        inCollection = value;
        // Joining a collection caches the table's DataSet, so get_Table must not return null at
        // that point; leaving the collection clears the cache.
        if (value) {
            dataSet = get_Table().get_DataSet();
        }
        else{
            dataSet = null;
        }
    }    
    
    
    public abstract DataTable get_Table ( );    


    public PropertyCollection get_ExtendedProperties ( ){
        // Created on first access and reused afterwards.
        if (extendedProperties != null) {
            return extendedProperties;
        }
        else {
            extendedProperties = new PropertyCollection();
            return extendedProperties;
        }
    }    
    
    
    public abstract boolean ContainsColumn( DataColumn column );
    public abstract boolean CanEnableConstraint ( );
    public abstract Constraint Clone( DataSet destination );
    
    public void CheckConstraint ( ){
        // Throws ConstraintViolation with this constraint's name when the subclass reports that it
        // cannot be enabled.
        if (CanEnableConstraint()) {
            return;
        }
        else {
            throw ExceptionBuilder.ConstraintViolation(get_ConstraintName() );
        }
    }
    
    public abstract void CheckCanAddToCollection( ConstraintCollection constraints );
    public abstract boolean CanBeRemovedFromCollection( ConstraintCollection constraints, boolean fThrowException );
    public abstract void CheckConstraint( DataRow row, DataRowAction action );
    public abstract void CheckState ( );
    
    public void CheckStateForProperty  ( ){
        // Any exception from CheckState is rethrown as BadObjectPropertyAccess carrying that
        // exception's message.
        try {
            CheckState();
        }
        catch (Exception e) {
            exception execp = new exception(e);
            throw ExceptionBuilder.BadObjectPropertyAccess( execp.get_Message() );
        }
    }    
    
    public DataSet get__DataSet( ){
        return dataSet;
    }    
    
    
    
    public void SetDataSet( DataSet dataSet ){
        this.dataSet = dataSet;
    }    
    
    
    public abstract boolean IsConstraintViolated ( );
    
    public String ToString ( ){
    	return get_ConstraintName();
    }
    
    /**
     * Starts empty, and the setter never stores null.
     */
    public String name = "";
    public String _schemaName = "";
    public boolean inCollection = false;
    public DataSet dataSet = null;
    public static final String AN_iNET = "system.data";
    public PropertyCollection extendedProperties = null;
    
}
