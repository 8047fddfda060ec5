/*
 * Keeps relations by name, either as the relations of a DataSet or as the parent or child
 * relations of one table. The shared base holds the list, the lookups by index and name, and the
 * default names. Every base Add and Remove is routed through GetDataSet() to the DataSet's
 * collection. That collection validates a relation, names it if needed and may create its key
 * constraints. It then writes the relation into its own list and into both tables' lists directly.
 * AddRange can park an array while the DataSet is initializing, and FinishInitRelations adds it
 * later.
 */
package system.Data;

import system.Collections.arrayList;

/**
 * Relations by name: those of a DataSet, or the parent or child relations of one table.
 */
public abstract class DataRelationCollection extends InternalDataCollectionBase
{
	public static final String AN_iNET = "system.data";

	/**
	 * DataSetRelationCollection.Add and Remove write the table collections' lists here directly;
	 * calling their inherited Add would forward back to the DataSet's collection instead.
	 */
	public arrayList list = new arrayList();
	/**
	 * Counter for AssignName that only grows, so a generated name freed by Remove is not handed
	 * out again.
	 */
	private int defaultNameIndex = 1;

	public arrayList get_List()
	{
		return list;
	}

	public DataRelation get_Item(int index)
	{
		// Valid indexes run from 0 to Count-1; anything else throws instead of returning null.
		if (index < 0 || index >= list.get_Count())
			throw ExceptionBuilder.RelationOutOfRange(index);
		return (DataRelation) list.get_Item(index);
	}

	/**
	 * An exact name wins; otherwise a name that differs only in case; else null.
	 */
	public DataRelation get_Item(String name)
	{
		int i = IndexOf(name);
		return (i < 0) ? null : (DataRelation) list.get_Item(i);
	}

	public int IndexOf(String name)
	{
		if (name == null)
			return -1;
		// Only the first caseless match is remembered, and the scan goes on because a later exact
		// match must win. For example, with names "rel" and "Rel", IndexOf("Rel") gives 1 and
		// IndexOf("REL") gives 0.
		int caseless = -1;
		for (int i = 0; i < list.get_Count(); i++)
		{
			String other = ((DataRelation) list.get_Item(i)).get_RelationName();
			if (other.equals(name))
				return i;
			if (caseless == -1 && other.equalsIgnoreCase(name))
				caseless = i;
		}
		return caseless;
	}

	/**
	 * Matches by reference, so a different relation carrying the same name is not found.
	 */
	public int IndexOf(DataRelation relation)
	{
		for (int i = 0; i < list.get_Count(); i++)
			if (list.get_Item(i) == relation)
				return i;
		return -1;
	}

	public boolean Contains(String name)
	{
		return IndexOf(name) >= 0;
	}

	public abstract DataSet GetDataSet();

	/**
	 * Linking and constraint creation happen in the DataSet's collection, which overrides this;
	 * table collections always forward there.
	 */
	public void Add(DataRelation relation)
	{
		GetDataSet().get_Relations().Add(relation);
	}

	public DataRelation Add(String name, DataColumn parentColumn, DataColumn childColumn)
	{
		DataRelation relation = new DataRelation(name, parentColumn, childColumn);
		Add(relation);
		return relation;
	}

	public DataRelation Add(String name, DataColumn parentColumn, DataColumn childColumn, boolean createConstraints)
	{
		DataRelation relation = new DataRelation(name, parentColumn, childColumn, createConstraints);
		Add(relation);
		return relation;
	}

	public DataRelation Add(String name, DataColumn[] parentColumns, DataColumn[] childColumns)
	{
		DataRelation relation = new DataRelation(name, parentColumns, childColumns);
		Add(relation);
		return relation;
	}

	public DataRelation Add(DataColumn parentColumn, DataColumn childColumn)
	{
		// No name is chosen here; Add generates one only when the relation's name is empty.
		return Add(null, parentColumn, childColumn);
	}

	public String AssignName()
	{
		// Tries "Relation" plus the counter and skips any name Contains finds, ignoring case. For
		// example, with "relation1" present and the counter at 1, it rejects Relation1, returns
		// Relation2 and leaves the counter at 3.
		String name = "Relation" + defaultNameIndex++;
		while (Contains(name))
			name = "Relation" + defaultNameIndex++;
		return name;
	}

	public void Remove(DataRelation relation)
	{
		GetDataSet().get_Relations().Remove(relation);
	}

	public void Clear()
	{
		// Removes from the end through Remove, so each relation is also unlinked from its tables.
		// The loop ends because that removal also takes it out of this list.
		while (list.get_Count() > 0)
			Remove((DataRelation) list.get_Item(list.get_Count() - 1));
	}

	/**
	 * The relations of a DataSet. Adding one links it into both tables and, unless told not to,
	 * makes the parent key unique and the child key a foreign key.
	 */
	public static class DataSetRelationCollection extends DataRelationCollection
	{
		public DataSet dataSet;
		/**
		 * Holds an array given to AddRange during initialization until FinishInitRelations adds
		 * it; a second AddRange in that time replaces the first array.
		 */
		public DataRelation[] delayLoadingRelations;

		public DataSetRelationCollection(DataSet dataSet)
		{
			this.dataSet = dataSet;
		}

		public DataSet GetDataSet()
		{
			return dataSet;
		}

		public void Add(DataRelation relation)
		{
			if (relation == null)
				throw ExceptionBuilder.ArgumentNull("relation");
			// A relation already in this DataSet is reported as a duplicate before the general
			// check for belonging to another DataSet.
			if (relation.get_DataSet() == dataSet && IndexOf(relation) >= 0)
				throw ExceptionBuilder.DuplicateRelation(relation.get_RelationName());
			if (relation.get_DataSet() != null)
				throw ExceptionBuilder.RelationAlreadyInOtherDataSet();
			// FinishInit is given this DataSet before the parent and child tables are read and
			// compared with it.
			relation.FinishInit(dataSet);
			if (relation.get_ParentTable().get_DataSet() != dataSet || relation.get_ChildTable().get_DataSet() != dataSet)
				throw ExceptionBuilder.RelationNotInTheDataSet(relation.get_RelationName());
			// An empty name gets a generated one. A name already taken, even one differing only in
			// case, is rejected, because IndexOf falls back to a caseless match.
			if (relation.get_RelationName().length() == 0)
				relation.relationName = AssignName();
			else if (IndexOf(relation.get_RelationName()) >= 0)
				throw ExceptionBuilder.DuplicateRelation(relation.get_RelationName());
			DataTable parent = relation.get_ParentTable();
			DataTable child = relation.get_ChildTable();
			// Reuses an existing unique constraint on the parent columns and an existing foreign
			// key on the same column pair rather than adding duplicates; a new foreign key takes
			// the relation's name.
			if (relation.createConstraints)
			{
				UniqueConstraint key = parent.get_Constraints().FindKeyConstraint(relation.get_ParentKey().get_Columns());
				if (key == null)
				{
					key = new UniqueConstraint(relation.get_ParentKey().get_Columns());
					parent.get_Constraints().Add(key);
				}
				ForeignKeyConstraint fk = child.get_Constraints().FindForeignKeyConstraint(relation.get_ParentKey().get_Columns(), relation.get_ChildKey().get_Columns());
				if (fk == null)
				{
					fk = new ForeignKeyConstraint(relation.get_RelationName(), relation.get_ParentKey().get_Columns(), relation.get_ChildKey().get_Columns());
					child.get_Constraints().Add(fk);
				}
				relation.SetParentKeyConstraint(key);
				relation.SetChildKeyConstraint(fk);
			}
			// Linking comes after every check, so a throw above leaves the relation out of all
			// three relation lists.
			list.Add(relation);
			relation.SetDataSet(dataSet);
			// The parent table sees it as a child relation and the child table as a parent
			// relation.
			parent.get_ChildRelations().list.Add(relation);
			child.get_ParentRelations().list.Add(relation);
		}

		public void Remove(DataRelation relation)
		{
			// Undoes the linking of Add and clears the relation's DataSet and key constraints;
			// constraints that Add created stay in the tables' collections.
			if (relation == null || IndexOf(relation) < 0)
				throw ExceptionBuilder.RelationNotInTheDataSet(relation == null ? "" : relation.get_RelationName());
			list.Remove(relation);
			relation.get_ParentTable().get_ChildRelations().list.Remove(relation);
			relation.get_ChildTable().get_ParentRelations().list.Remove(relation);
			relation.SetDataSet(null);
			relation.SetParentKeyConstraint(null);
			relation.SetChildKeyConstraint(null);
		}

		/**
		 * While the DataSet is initializing, the array is stored even when null, and nothing is
		 * checked. Otherwise null entries are skipped and each relation goes through Add, so the
		 * first failure stops the rest.
		 */
		public void AddRange(DataRelation[] relations)
		{
			if (dataSet.fInitInProgress)
			{
				delayLoadingRelations = relations;
				return;
			}
			if (relations == null)
				return;
			for (int i = 0; i < relations.length; i++)
				if (relations[i] != null)
					Add(relations[i]);
		}

		public void FinishInitRelations()
		{
			if (delayLoadingRelations == null)
				return;
			DataRelation[] relations = delayLoadingRelations;
			// Cleared before the replay, so a later call finds nothing and does not add the same
			// relations twice.
			delayLoadingRelations = null;
			AddRange(relations);
		}
	}

	/**
	 * The parent or the child relations of one table; they are kept by the DataSet's collection.
	 */
	public static class DataTableRelationCollection extends DataRelationCollection
	{
		public DataTable table;
		/**
		 * True for the table's parent relations, false for its child relations.
		 */
		public boolean fParentCollection;

		public DataTableRelationCollection(DataTable table, boolean fParentCollection)
		{
			this.table = table;
			this.fParentCollection = fParentCollection;
		}

		public DataSet GetDataSet()
		{
			// Throws when the table is in no DataSet, so Add, Remove and Clear on the relations of
			// a loose table fail.
			if (table.get_DataSet() == null)
				throw ExceptionBuilder.RelationTableNotInDataSet();
			return table.get_DataSet();
		}
	}
}
