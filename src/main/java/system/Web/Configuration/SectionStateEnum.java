/*
 * Lists the four evaluation states of a SectionRecord. SectionRecord compares against their
 * numbers 1, 2 and 3 through value__, so these numbers must not change. The no-argument
 * constructor gives None (0).
 */
package system.Web.Configuration;

public class SectionStateEnum extends system.Enum {
	public static SectionStateEnum None;
	public static SectionStateEnum ToBeEvaluated;
	public static SectionStateEnum ResultIsException;
	public static SectionStateEnum ResultIsValid;
	public static final String AN_iNET = "system.web";
	static {
		None = new SectionStateEnum(0L);
		ToBeEvaluated = new SectionStateEnum(1L);
		ResultIsException = new SectionStateEnum(2L);
		ResultIsValid = new SectionStateEnum(3L);
	}

	public SectionStateEnum() {
		this(0L);
	}

	public SectionStateEnum(long value) {
		super(value);
	}
}
