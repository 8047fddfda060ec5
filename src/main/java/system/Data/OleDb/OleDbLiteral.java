package system.Data.OleDb;

/**
 * Enum-style type: each constant wraps a fixed numeric code kept by the system.Enum base, and the
 * codes run without gaps from 0 to 30.
 */
public class OleDbLiteral extends system.Enum {

        /// <summary>
        /// A invalid Literal type.
        /// </summary>
        public static OleDbLiteral Invalid = new OleDbLiteral(0);

        /// <summary>
        /// Literal representing the binary characters in a binary literal.
        /// </summary>
        public static OleDbLiteral Binary_Literal = new OleDbLiteral(1);

        /// <summary>
        /// The catalog name in a table identifier.
        /// </summary>
        public static OleDbLiteral Catalog_Name = new OleDbLiteral(2);

        /// <summary>
        /// The characters used to terminate a catalog name in a qualified table identifier.
        /// </summary>
        public static OleDbLiteral Catalog_Separator = new OleDbLiteral(3);

        /// <summary>
        /// Literal representing the character characters in a character literal.
        /// </summary>
        public static OleDbLiteral Char_Literal = new OleDbLiteral(4);

        /// <summary>
        /// The column alias used in a column identifier.
        /// </summary>
        public static OleDbLiteral Column_Alias = new OleDbLiteral(5);

        /// <summary>
        /// The column name used in a column identifier.
        /// </summary>
        public static OleDbLiteral Column_Name = new OleDbLiteral(6);

        /// <summary>
        /// The correlation name used in a column identifier.
        /// </summary>
        public static OleDbLiteral Correlation_Name = new OleDbLiteral(7);

        /// <summary>
        /// The characters that can be used in a cursor name.
        /// </summary>
        public static OleDbLiteral Cursor_Name = new OleDbLiteral(8);

        /**
         * Escape character that is used before the percent sign in a LIKE clause.
         */
        public static OleDbLiteral Escape_Percent_Prefix = new OleDbLiteral(9);

        /// <summary>
        /// Escape character that is used before the underscore in a LIKE clause.
        /// </summary>
        public static OleDbLiteral Escape_Underscore_Prefix = new OleDbLiteral(10);

        /// <summary>
        /// The index name used in an index identifier.
        /// </summary>
        public static OleDbLiteral Index_Name = new OleDbLiteral(11);

        /// <summary>
        /// Literal that represents the multi-character match wildcard in a LIKE clause.
        /// </summary>
        public static OleDbLiteral Like_Percent = new OleDbLiteral(12);

        /// <summary>
        /// Literal that represents the single-character match wildcard in a LIKE clause.
        /// </summary>
        public static OleDbLiteral Like_Underscore = new OleDbLiteral(13);

        /// <summary>
        /// The procedure name used in a procedure name.
        /// </summary>
        public static OleDbLiteral Procedure_Name = new OleDbLiteral(14);

        /// <summary>
        /// The characters used to escape a quotation mark within an identifier.
        /// </summary>
        public static OleDbLiteral Quote_Prefix = new OleDbLiteral(15);

        /// <summary>
        /// The schema name used in a table identifier.
        /// </summary>
        public static OleDbLiteral Schema_Name = new OleDbLiteral(16);

        /// <summary>
        /// The table identifier name used in a table name.
        /// </summary>
        public static OleDbLiteral Table_Name = new OleDbLiteral(17);

        /// <summary>
        /// The character that allow a command to be passed without interpretation.
        /// </summary>
        public static OleDbLiteral Text_Command = new OleDbLiteral(18);

        /// <summary>
        /// The user name used in a user name identifier.
        /// </summary>
        public static OleDbLiteral User_Name = new OleDbLiteral(19);

        /// <summary>
        /// The view name used in a view identifier.
        /// </summary>
        public static OleDbLiteral View_Name = new OleDbLiteral(20);

        /// <summary>
        /// A cube name.
        /// </summary>
        public static OleDbLiteral Cube_Name = new OleDbLiteral(21);

        /// <summary>
        /// A dimension name.
        /// </summary>
        public static OleDbLiteral Dimension_Name = new OleDbLiteral(22);

        /// <summary>
        /// A hierarchy name.
        /// </summary>
        public static OleDbLiteral Hierarchy_Name = new OleDbLiteral(23);

        /// <summary>
        /// A level name.
        /// </summary>
        public static OleDbLiteral Level_Name = new OleDbLiteral(24);

        /// <summary>
        /// A member name.
        /// </summary>
        public static OleDbLiteral Member_Name = new OleDbLiteral(25);

        /// <summary>
        /// A property name.
        /// </summary>
        public static OleDbLiteral Property_Name = new OleDbLiteral(26);

        /// <summary>
        /// The symbols being used as separators between name parts of a multi-part schema name.
        /// </summary>
        public static OleDbLiteral Schema_Separator = new OleDbLiteral(27);

        /// <summary>
        /// The characters used to terminate a quotation mark within an identifier.
        /// </summary>
        public static OleDbLiteral Quote_Suffix = new OleDbLiteral(28);

        /// <summary>
        /// Escape character that is used after the percent sign in a LIKE clause.
        /// </summary>
        public static OleDbLiteral Escape_Percent_Suffix = new OleDbLiteral(29);

        /// <summary>
        /// Escape character that is used after the underscore in a LIKE clause.
        /// </summary>
        public static OleDbLiteral Escape_Underscore_Suffix = new OleDbLiteral(30);

	/**
	 * Identifies the owning assembly name, shared by the other types in this package.
	 */
	public final static String AN_iNET = "system.data";
	/**
	 * Leaves the underlying value at the base class default.
	 */
	public OleDbLiteral () { 
	}
	/**
	 * The code passed here is what distinguishes one literal from another, so existing constants
	 * must keep their numbers.
	 */
	public OleDbLiteral (long value) {
	super (value);
	
	}
}
