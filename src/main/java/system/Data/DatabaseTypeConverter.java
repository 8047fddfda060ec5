/*
 * Maps each column of a JDBC result set's metadata to the name of a System type, such as
 * "System.Int32", using one of three dialect-specific rule chains, then resolves those names into
 * Type objects on request. Each of mySql, sqlServer and oracle reallocates three parallel arrays
 * and fills them with trimmed, lowercased class and type names from the metadata. It then tests
 * those names in a fixed order: decimal and money types first, then date and time types, then text
 * types, then the numeric and binary cases. Results land in iNetType, so one of those three
 * methods must run before getDataType, get_ClassName or get_TypeName, or the arrays are still
 * null. Each later run replaces the earlier results.
 */
package system.Data;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import system.Type;

public class DatabaseTypeConverter {

	/**
	 * Parallel arrays where slot i describes JDBC column i + 1: the lowercase class name, the
	 * lowercase type name, and the derived System type name.
	 */
	private String className[] = null;
	private String typeName[] = null;
	private String iNetType[] = null;
	/**
	 * Set by probing column 1 only; when a probe fails, the matching array keeps the empty strings
	 * from init_Array.
	 */
	private boolean canCheckClassName = false;
	private boolean canCheckTypeName = false;
	/**
	 * Scratch value reused for each column and reset to "" before each rule chain, so a column
	 * that matches no rule stores "".
	 */
	private String convertedValue = "";

	public static final String AN_iNET="system.data";

	public void mySql(ResultSetMetaData rmd) {

		try {
			
			className = new String[rmd.getColumnCount()];
			typeName = new String[rmd.getColumnCount()];
			iNetType = new String[rmd.getColumnCount()];
			
			// Blank entries make every substring test below find nothing, so a column whose class
			// name could not be read is decided by its type name alone, and the reverse.
			init_Array(rmd.getColumnCount());
			// Column 1 serves as the sample for the whole result set; if its probe fails, that
			// entire array is skipped, not just the one column.
			canCheckClassName = get_columnClassNameFlag(rmd, 1);
			canCheckTypeName = get_columnTypeNameFlag(rmd, 1);
			
			if (canCheckClassName)
				fillClassArray(rmd);
			if (canCheckTypeName)
				fillTypeArray(rmd);
			
			for (int i = 0; i < rmd.getColumnCount(); i++) {
				convertedValue = "";				
				
				// Decimal and money are tested first, so a type such as "smallmoney" or
				// "decimal(10,2)" becomes System.Decimal before any later rule sees it.
				if (className[i].indexOf("bigdecimal") == -1 && typeName[i].indexOf("decimal") == -1 
						&& typeName[i].indexOf("money") == -1 && typeName[i].indexOf("smallmoney") == -1) {					
					// The "date" substring also covers "datetime" and "smalldatetime", so any type
					// name containing "date" becomes System.DateTime here.
					if (className[i].indexOf("timestamp") == -1 && typeName[i].indexOf("datetime") == -1 
							&& typeName[i].indexOf("smalldatetime") == -1 && typeName[i].indexOf("date") == -1 && typeName[i].indexOf("timestamp") == -1) {						
						// Character and large-object names are matched by substring, so "char"
						// alone catches "varchar", "nvarchar" and "nchar"; blob, uniqueidentifier
						// and sql_variant also become System.String in this chain.
						if (className[i].indexOf("clob") == -1 && className[i].indexOf("string") == -1 
								&& typeName[i].indexOf("ntext") == -1 && typeName[i].indexOf("text") == -1 
								&& typeName[i].indexOf("varchar") == -1 && typeName[i].indexOf("nvarchar") == -1 
								&& typeName[i].indexOf("nchar") == -1 && typeName[i].indexOf("char") == -1 
								&& typeName[i].indexOf("blob") == -1 && typeName[i].indexOf("uniqueidentifier") == -1 
								&& typeName[i].indexOf("sql_variant") == -1) {							
							if (className[i].indexOf("integer") != -1) {
								convertedValue = "System.Int32";
							} else {								
								// A type name that contains "int" but not "bigint" becomes
								// System.Int32 here; for example "smallint" contains "int" and
								// stops at this step.
								if (typeName[i].indexOf("int") != -1 && typeName[i].indexOf("bigint") == -1) {
									convertedValue = "System.Int32";
								} else {									
									// This test is reached only when the type name lacks "int" or
									// contains "bigint"; a name containing "bigint" or "long"
									// takes the else branch and becomes System.Int64.
									if (className[i].indexOf("Long") == -1 && typeName[i].indexOf("bigint") == -1 && typeName[i].indexOf("long") == -1) {										
										if (className[i].indexOf("short") != -1) {											
											if (typeName[i].indexOf("smallint") != -1 || typeName[i].indexOf("tinyint") != -1) {
												convertedValue = "System.Int16";
											} else {												
												if (typeName[i].indexOf("bit") != -1) {
													convertedValue = "System.Boolean";
												}
											}
										} else {											
											if (className[i].indexOf("java.lang.double") != -1 || typeName[i].indexOf("double") != -1) {
												convertedValue = "System.Double";
											} else {												
												if (typeName[i].indexOf("smallint") != -1 || typeName[i].indexOf("short") != -1) {
													convertedValue = "System.Int16";
												} else {													
													if (typeName[i].indexOf("bit") != -1 || typeName[i].indexOf("tiny") != -1) {
														convertedValue = "System.Boolean";
													} else {														
														// Binary and image types map to System.Object, so
														// their values are carried untyped.
														if (className[i].indexOf("bytearrayinputStream") != -1 || 
																typeName[i].indexOf("image") != -1 || 
																typeName[i].indexOf("binary") != -1 || 																
																typeName[i].indexOf("varbinary") != -1) {
															convertedValue = "System.Object";
														} else {															
															if (className[i].indexOf("java.lang.float") != -1 || typeName[i].indexOf("real") != -1 || typeName[i].indexOf("float") != -1) {
																convertedValue = "System.Single";
															} else {																
																// An "unknown" type name falls back to System.Int32;
																// a name that matches no rule leaves convertedValue
																// as "".
																if (typeName[i].indexOf("unknown") != -1) {
																	convertedValue = "System.Int32";
																}
															}
														}
													}
												}
											}
										}
									} else {
										convertedValue = "System.Int64";
									}
								}
							}
						} else {
							convertedValue = "System.String";
						}
					} else {
						convertedValue = "System.DateTime";
					}
				} else {
					convertedValue = "System.Decimal";
				}					
				iNetType[i] = convertedValue;
			} //for
			
		} catch (SQLException sqle) {
			// On a metadata failure the method prints the error and returns, leaving any columns
			// it had not reached unchanged.
			System.out.println("Exception in sqlServer Method " + sqle.toString());
		}
	}

	public void sqlServer(ResultSetMetaData rmd) {

		try {
			
			className = new String[rmd.getColumnCount()];
			typeName = new String[rmd.getColumnCount()];
			iNetType = new String[rmd.getColumnCount()];			
			init_Array(rmd.getColumnCount());
			canCheckClassName = get_columnClassNameFlag(rmd, 1);
			canCheckTypeName = get_columnTypeNameFlag(rmd, 1);
			
			if (canCheckClassName)
				fillClassArray(rmd);
			if (canCheckTypeName)
				fillTypeArray(rmd);
			
			for (int i = 0; i < rmd.getColumnCount(); i++) {				
				convertedValue = "";
				
				// Unlike the first chain, this one adds "numeric" to the decimal group and
				// compares most type names with equals, so only exact names such as "varchar" or
				// "date" match those tests.
				if (className[i].indexOf("bigdecimal") == -1 && typeName[i].indexOf("decimal") == -1
					&& typeName[i].indexOf("money") == -1 && typeName[i].indexOf("smallmoney") == -1
					&& typeName[i].indexOf("numeric") == -1) {					
					if (className[i].indexOf("timestamp") == -1 && typeName[i].indexOf("datetime") == -1
						&& typeName[i].indexOf("smalldatetime") == -1 && !typeName[i].equals("date") && typeName[i].indexOf("timestamp") == -1) {						
						if (className[i].indexOf("clob") == -1 && className[i].indexOf("string") == -1
							&& !typeName[i].equals("ntext") && !typeName[i].equals("text")
							&& !typeName[i].equals("varchar") && !typeName[i].equals("nvarchar")
							&& !typeName[i].equals("nchar") && !typeName[i].equals("char")
							&& !typeName[i].equals("blob") && !typeName[i].equals("id")) {							
							// uniqueidentifier maps to System.Guid here, while the other two
							// chains send it to System.String.
							if (typeName[i].indexOf("uniqueidentifier") != -1) {
								convertedValue = "System.Guid";
							} else {								
								if (className[i].indexOf("java.lang.integer") != -1) {
									convertedValue = "System.Int32";
								} else {									
									// A class name containing "long", or a type name of exactly
									// "bigint", takes the else branch and becomes System.Int64.
									if (className[i].indexOf("long") == -1 && !typeName[i].equals("bigint")) {										
										// For java.lang.short columns the exact type name chooses
										// among Int16, Boolean and Byte; any other name leaves "".
										if (className[i].indexOf("java.lang.short") != -1) {											
											if (typeName[i].equals("smallint")) {
												convertedValue = "System.Int16";
											} else {												
												if (typeName[i].equals("bit")) {
													convertedValue = "System.Boolean";
												} else {													
													if (typeName[i].equals("tinyint")) {
														convertedValue = "System.Byte";
													}
												}
											}
										} else {											
											// A java.lang.byte column becomes System.Byte only for
											// the type name "tinyint"; otherwise it stays "".
											if (className[i].indexOf("java.lang.byte") != -1) {												
												if (typeName[i].equals("tinyint")) {
													convertedValue = "System.Byte";
												}
											} else {
												// A class name containing a double becomes
												// System.Double in the else branch; otherwise the
												// type names "smallint" and "short" become
												// System.Int16 one level down.
												if (className[i].indexOf("double") == -1 && className[i].indexOf("Double") == -1 ) {													
													if (!typeName[i].equals("smallint") && !typeName[i].equals("short")) {														
														if (typeName[i].equals("bit") || typeName[i].equals("tiny")) {
															convertedValue = "System.Boolean";
														} else {															
															if (className[i].indexOf("bytearrayinputstream") != -1 ||
																	typeName[i].indexOf("image") != -1 ||
																	typeName[i].indexOf("binary") != -1 ||																	
																	typeName[i].indexOf("varbinary") != -1) {
																convertedValue = "System.Object";
															} else {																
																if (className[i].indexOf("Float") != -1 || typeName[i].equals("real")) {
																	convertedValue = "System.Single";
																} else {																	
																	if (typeName[i].indexOf("sql_variant") != -1) {
																		convertedValue = "System.String";
																	}
																}
															}
														}
													} else {
														convertedValue = "System.Int16";
													}
												} else {													
													convertedValue = "System.Double";
												}
											}
										}
									} else {
										convertedValue = "System.Int64";
									}
								}
							}
						} else {							
							convertedValue = "System.String";
						}
					} else {
						convertedValue = "System.DateTime";
					}
				} else {
					convertedValue = "System.Decimal";
				}					
				StoneTrace(".ColumnName.." + rmd.getColumnName(i + 1) + ".. className--" + className[i] + "..typeName--" + typeName[i] + "..convertedValue is.." + convertedValue);
				iNetType[i] = convertedValue;
			} //for
			
		} catch (SQLException sqle) {
			System.out.println("Exception in sqlServer Method " + sqle.toString());
		}
	}
	
	public void oracle(ResultSetMetaData rmd) {		

		try {
			
			className = new String[rmd.getColumnCount()];
			typeName = new String[rmd.getColumnCount()];
			iNetType = new String[rmd.getColumnCount()];
			
			init_Array(rmd.getColumnCount());
			canCheckClassName = get_columnClassNameFlag(rmd, 1);
			canCheckTypeName = get_columnTypeNameFlag(rmd, 1);
			
			if (canCheckClassName)
				fillClassArray(rmd);
			if (canCheckTypeName)
				fillTypeArray(rmd);
			
			for (int i = 0; i < rmd.getColumnCount(); i++) {				
				convertedValue = "";
				
				// This chain follows the first one except in two places: clob, blob and bfile move
				// from the text group to System.Object, and any type name containing "int",
				// including "bigint", becomes System.Int32 at the second test.
				if (className[i].indexOf("bigdecimal") == -1 && typeName[i].indexOf("decimal") == -1 
						&& typeName[i].indexOf("money") == -1 && typeName[i].indexOf("smallmoney") == -1) {					
					if (className[i].indexOf("timestamp") == -1 && typeName[i].indexOf("datetime") == -1 
							&& typeName[i].indexOf("smalldatetime") == -1 && typeName[i].indexOf("date") == -1 && typeName[i].indexOf("timestamp") == -1) {						
						if (className[i].indexOf("string") == -1 && typeName[i].indexOf("ntext") == -1 
								&& typeName[i].indexOf("text") == -1 && typeName[i].indexOf("varchar") == -1 
								&& typeName[i].indexOf("nvarchar") == -1 && typeName[i].indexOf("nchar") == -1 
								&& typeName[i].indexOf("char") == -1 && typeName[i].indexOf("uniqueidentifier") == -1 
								&& typeName[i].indexOf("sql_variant") == -1) {							
							if (className[i].indexOf("integer") != -1) {
								convertedValue = "System.Int32";
							} else {								
								if (typeName[i].indexOf("int") != -1) {
									convertedValue = "System.Int32";
								} else {									
									if (className[i].indexOf("Long") == -1 && typeName[i].indexOf("bigint") == -1 && typeName[i].indexOf("long") == -1) {										
										if (className[i].indexOf("short") != -1) {											
											if (typeName[i].indexOf("smallint") != -1 || typeName[i].indexOf("tinyint") != -1) {
												convertedValue = "System.Int16";
											} else {												
												if (typeName[i].indexOf("bit") != -1) {
													convertedValue = "System.Boolean";
												}
											}
										} else {											
											if (className[i].indexOf("java.lang.double") != -1 || typeName[i].indexOf("double") != -1) {
												convertedValue = "System.Double";
											} else {												
												if (typeName[i].indexOf("smallint") != -1 || typeName[i].indexOf("short") != -1) {
													convertedValue = "System.Int16";
												} else {													
													if (typeName[i].indexOf("bit") != -1 || typeName[i].indexOf("tiny") != -1) {
														convertedValue = "System.Boolean";
													} else {														
														if (className[i].indexOf("bytearrayinputStream") != -1 || 
																typeName[i].indexOf("image") != -1 ||
																typeName[i].indexOf("binary") != -1 || 																
																typeName[i].indexOf("varbinary") != -1 ||
																typeName[i].indexOf("bfile") != -1 ||
																typeName[i].indexOf("blob") != -1 ||
																className[i].indexOf("clob") != -1) {
															convertedValue = "System.Object";
														} else {															
															if (className[i].indexOf("java.lang.float") != -1 || typeName[i].indexOf("real") != -1 || typeName[i].indexOf("float") != -1) {
																convertedValue = "System.Single";
															} else {																
																if (typeName[i].indexOf("unknown") != -1) {
																	convertedValue = "System.Int32";
																}
															}
														}
													}
												}
											}
										}
									} else {
										convertedValue = "System.Int64";
									}
								}
							}
						} else {
							convertedValue = "System.String";
						}
					} else {
						convertedValue = "System.DateTime";
					}
				} else {
					convertedValue = "System.Decimal";
				}					
				iNetType[i] = convertedValue;
			} //for
			
		} catch (SQLException sqle) {
			System.out.println("Exception in sqlServer Method " + sqle.toString());
		}
	}
	
	private boolean get_columnTypeNameFlag(ResultSetMetaData rmd, int index) {		
		
		try {
			// The returned name is discarded; only whether the call throws matters.
			rmd.getColumnTypeName(index);
			return true;
		} catch (SQLException sqle) {			
			System.out.println("Exception in get_columnTypeNameFlag Handled " + sqle);
			return false;
		}
	}

	private boolean get_columnClassNameFlag(ResultSetMetaData rmd, int index) {		
		
		try {
			rmd.getColumnClassName(index);
			return true;
		} catch (SQLException sqle) {			
			return false;
		}
	}
	
	private void fillClassArray(ResultSetMetaData rmd) {
		
		try {
			
			for (int i = 0; i < rmd.getColumnCount(); i++) {
				// Names are trimmed and lowercased for the substring tests; a failure partway
				// through the loop leaves later entries at "".
				className[i] = (rmd.getColumnClassName(i + 1)).trim().toLowerCase();
			} 
		} catch (SQLException sl) {
			System.out.println("fillClassArray " + sl);
		}
	}

	private void fillTypeArray(ResultSetMetaData rmd) {		

		try {
			
			for (int i = 0; i < rmd.getColumnCount(); i++) {				
				typeName[i] = (rmd.getColumnTypeName(i + 1)).trim().toLowerCase();
			}
			
		} catch (SQLException sl) {
			System.out.println("fillTypeArray " + sl);
		}
	}

	public String get_ClassName(int index) {
		return className[index];
	}

	public String get_TypeName(int index) {
		return typeName[index];
	}

	public Type getDataType(int index) {		
		
		StoneTrace("getDataType the type is.. " + iNetType[index] + "..val is.." + index);
		// ",mscorlib" is appended to the stored name, so a column mapped to "System.Int32" is
		// looked up as "System.Int32,mscorlib".
		return Type.GetType(iNetType[index] + "," + "mscorlib", null);
	}

	public String get_iNetType(int index) {
		String tmp = iNetType[index];
		return "system.string";
	}
	
	/**
	 * Every slot is blanked so that columns without metadata hold "" instead of null, which keeps
	 * the indexOf calls in the rule chains from failing.
	 */
	private void init_Array(int length) {
		for (int j = 0; j < length; j++) {
			className[j] = "";
			typeName[j] = "";
			iNetType[j] = "";
		}
	}
	
	
	// Trace hook; intentionally does nothing.
	private static void StoneTrace(String msg) {
	}
}
