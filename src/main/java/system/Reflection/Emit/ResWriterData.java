/*
 * The constructor copies its six arguments into public fields with no checks. It never sets
 * m_nextResWriter, which stays null until assigned, so a newly built entry ends the list.
 */
package system.Reflection.Emit;

import system.IO.Stream;
import system.Reflection.ResourceAttributes;
import system.Resources.ResourceWriter;

/**
 * A resource defined in a dynamic module, kept in a linked list through m_nextResWriter.
 */
public class ResWriterData extends system.Objectpeer {
	public static final String AN_iNET = "mscorlib";

	public ResourceWriter m_resWriter;
	public String m_strName;
	public String m_strFileName;
	public String m_strFullFileName;
	public Stream m_memoryStream;
	public ResWriterData m_nextResWriter;
	public ResourceAttributes m_attribute;

	public ResWriterData(ResourceWriter resWriter, Stream memoryStream, String strName, String strFileName, String strFullFileName, ResourceAttributes attribute) {
		m_resWriter = resWriter;
		m_memoryStream = memoryStream;
		m_strName = strName;
		m_strFileName = strFileName;
		m_strFullFileName = strFullFileName;
		m_attribute = attribute;
	}
}
