/*
 * Referral-chasing modes as long-valued constants; All (96) is External (64) plus Subordinate
 * (32), None is 0, and both constructors set type to 3.
 */
package system.DirectoryServices;

public class ReferralChasingOption extends system.Enum {
	public static final String AN_iNET = ("system.directoryservices");

	public static final ReferralChasingOption All = new ReferralChasingOption(
			96L);

	public static final ReferralChasingOption External = new ReferralChasingOption(
			64L);

	public static final ReferralChasingOption None = new ReferralChasingOption(
			0L);

	public static final ReferralChasingOption Subordinate = new ReferralChasingOption(
			32L);

	public ReferralChasingOption() {
		this.type = 3;
	}

	public ReferralChasingOption(long value) {
		this.value__ = value;
		this.type = 3;
	}

}
