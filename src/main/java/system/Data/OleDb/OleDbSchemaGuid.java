/*
 * Holds a fixed table of system.Guid constants and turns one of them back into its field name as
 * text. Every constant except DbInfoLiterals is built from the same second and third fields and
 * the same eight trailing bytes, so only the leading int tells them apart. DbInfoLiterals differs
 * in every field. GetTextFromValue tests a value against the constants one after another and
 * returns the name of the first match, or "InvalidGuid" when none matches. The constants are
 * created once during static initialization, and the class keeps no other state.
 */
package system.Data.OleDb;

/**
 * Declares no constructor, so Java supplies a public no-argument one, even though every member
 * declared here is static.
 */
public final class OleDbSchemaGuid extends system.Objectpeer {
	public static final String AN_iNET = "system.data";

	/**
	 * Tables_Info leads with -927653152 and Tables further down leads with -927653335. Their other
	 * ten arguments are identical, so confusing these two names changes only that first int.
	 */
	public static final system.Guid Tables_Info = new system.Guid(
		-927653152, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Trustee = new system.Guid(
		-927653137, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Assertions = new system.Guid(
		-927653360, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Catalogs = new system.Guid(
		-927653359, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Character_Sets = new system.Guid(
		-927653358, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Collations = new system.Guid(
		-927653357, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Columns = new system.Guid(
		-927653356, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	/**
	 * Check_Constraints leads with -927653355 and Check_Constraints_By_Table leads with
	 * -927653119. They are distinct constants, and GetTextFromValue tests each one on its own.
	 */
	public static final system.Guid Check_Constraints = new system.Guid(
		-927653355, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Constraint_Column_Usage = new system.Guid(
		-927653354, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Constraint_Table_Usage = new system.Guid(
		-927653353, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Key_Column_Usage = new system.Guid(
		-927653352, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Referential_Constraints = new system.Guid(
		-927653351, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Table_Constraints = new system.Guid(
		-927653350, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Column_Domain_Usage = new system.Guid(
		-927653349, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Indexes = new system.Guid(
		-927653346, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Column_Privileges = new system.Guid(
		-927653343, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Table_Privileges = new system.Guid(
		-927653342, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Usage_Privileges = new system.Guid(
		-927653341, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Procedures = new system.Guid(
		-927653340, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Schemata = new system.Guid(
		-927653339, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Sql_Languages = new system.Guid(
		-927653338, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	/**
	 * Statistics leads with -927653337 and Table_Statistics with -927653121. Only that leading int
	 * separates the two.
	 */
	public static final system.Guid Statistics = new system.Guid(
		-927653337, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Tables = new system.Guid(
		-927653335, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Translations = new system.Guid(
		-927653334, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Provider_Types = new system.Guid(
		-927653332, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Views = new system.Guid(
		-927653331, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid View_Column_Usage = new system.Guid(
		-927653330, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid View_Table_Usage = new system.Guid(
		-927653329, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	/**
	 * Procedures (-927653340), Procedure_Parameters (-927653192) and Procedure_Columns
	 * (-927653175) are three separate constants. They are told apart only by their leading ints.
	 */
	public static final system.Guid Procedure_Parameters = new system.Guid(
		-927653192, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	/**
	 * Foreign_Keys (-927653180) and Primary_Keys (-927653179) differ by just one in the leading
	 * int, and in nothing else.
	 */
	public static final system.Guid Foreign_Keys = new system.Guid(
		-927653180, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Primary_Keys = new system.Guid(
		-927653179, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Procedure_Columns = new system.Guid(
		-927653175, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Table_Statistics = new system.Guid(
		-927653121, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	public static final system.Guid Check_Constraints_By_Table = new system.Guid(
		-927653119, (short) 23795, (short) 4558,
			(byte) -83, (byte) -27, (byte) 0, (byte) -86, 
			(byte) 0, (byte) 68, (byte) 119, (byte) 61);
	/**
	 * Unlike every other constant here, DbInfoLiterals shares none of its constructor arguments
	 * with the rest.
	 */
	public static final system.Guid DbInfoLiterals = new system.Guid(
		-215593827, (short) 6240, (short) 19966,
			(byte) -73, (byte) 27, (byte) 41, (byte) 97, 
			(byte) -78, (byte) -22, (byte) -111, (byte) -67);

	/**
	 * Returns the field name of the constant that val matches. It tests val with
	 * system.Guid.op_Equality_Boolean against each constant in turn and returns at the first hit.
	 * Every test passes a new MemberwiseClone of val rather than val itself, so a value that
	 * matches nothing is cloned once per test before it falls through. A null val throws
	 * NullPointerException at the first MemberwiseClone call, before any comparison runs.
	 */
	static String GetTextFromValue(system.Guid val) {
		// Primary_Keys, Indexes, Procedure_Parameters and Procedures are tested first. No two
		// tested constants share a leading int, so for a field-by-field comparison the order
		// decides only how many tests run before a hit.
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Primary_Keys))
			return "Primary_Keys";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Indexes))
			return "Indexes";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Procedure_Parameters))
			return "Procedure_Parameters";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Procedures))
			return "Procedures";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Tables_Info))
			return "Tables_Info";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Trustee))
			return "Trustee";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Assertions))
			return "Assertions";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Catalogs))
			return "Catalogs";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Character_Sets))
			return "Character_Sets";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Collations))
			return "Collations";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Columns))
			return "Columns";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Check_Constraints))
			return "Check_Constraints";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Constraint_Column_Usage))
			return "Constraint_Column_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Constraint_Table_Usage))
			return "Constraint_Table_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Key_Column_Usage))
			return "Key_Column_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Referential_Constraints))
			return "Referential_Constraints";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Table_Constraints))
			return "Table_Constraints";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Column_Domain_Usage))
			return "Column_Domain_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Column_Privileges))
			return "Column_Privileges";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Table_Privileges))
			return "Table_Privileges";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Usage_Privileges))
			return "Usage_Privileges";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Schemata))
			return "Schemata";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Sql_Languages))
			return "Sql_Languages";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Statistics))
			return "Statistics";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Tables))
			return "Tables";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Translations))
			return "Translations";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Provider_Types))
			return "Provider_Types";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Views))
			return "Views";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), View_Column_Usage))
			return "View_Column_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), View_Table_Usage))
			return "View_Table_Usage";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Foreign_Keys))
			return "Foreign_Keys";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Procedure_Columns))
			return "Procedure_Columns";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Table_Statistics))
			return "Table_Statistics";
		if (system.Guid.op_Equality_Boolean((system.Guid)val.MemberwiseClone(), Check_Constraints_By_Table))
			return "Check_Constraints_By_Table";
		// Reached for DbInfoLiterals, which has no branch above, and for any unlisted value. A new
		// constant needs its own branch here, or it also comes back as "InvalidGuid".
		return "InvalidGuid";
	}
}
