/*
 * Defines the named paper kinds as shared PaperKind instances, each wrapping a long code passed to
 * system.Enum. getString turns fifteen envelope codes into readable names and leaves every other
 * code to the inherited ToString. The codes are unique across the constants and run from 0 to 118,
 * with 48 and 49 unused. getString compares the stored value__ rather than instance identity, so
 * any PaperKind built with a matching code gets the same name. PageSettings uses A4 as its paper
 * size when there is no printer.
 */
package system.Drawing.Printing;

public class PaperKind extends system.Enum {

    /**
     * Holds the same value as in PageSettings; nothing in this class reads it.
     */
    public static final String AN_iNET = "system.drawing";

    /**
     * Leaves the code to whatever system.Enum's no-arg constructor sets.
     */
    public PaperKind() {
    }

    /**
     * The constants are public static but not final, so code reading names such as PaperKind.A4
     * sees any replacement. They are listed by name, not by code: A2 is 66 while A3 is 8.
     */
    public static PaperKind A2 = new PaperKind(66L);
    public static PaperKind A3 = new PaperKind(8L);
    public static PaperKind A3Extra = new PaperKind(63L);
    public static PaperKind A3ExtraTransverse = new PaperKind(68L);
    public static PaperKind A3Rotated = new PaperKind(76L);
    public static PaperKind A3Transverse = new PaperKind(67L);
    public static PaperKind A4 = new PaperKind(9L);
    public static PaperKind A4Extra = new PaperKind(53L);
    public static PaperKind A4Plus = new PaperKind(60L);
    /**
     * Rotated and transverse variants have their own codes, far from the base size: A4 is 9,
     * A4Transverse is 55 and A4Rotated is 77.
     */
    public static PaperKind A4Rotated = new PaperKind(77L);
    public static PaperKind A4Small = new PaperKind(10L);
    public static PaperKind A4Transverse = new PaperKind(55L);
    public static PaperKind A5 = new PaperKind(11L);
    public static PaperKind A5Extra = new PaperKind(64L);
    public static PaperKind A5Rotated = new PaperKind(78L);
    public static PaperKind A5Transverse = new PaperKind(61L);
    public static PaperKind A6 = new PaperKind(70L);
    public static PaperKind A6Rotated = new PaperKind(83L);
    public static PaperKind APlus = new PaperKind(57L);
    public static PaperKind B4 = new PaperKind(12L);
    public static PaperKind B4Envelope = new PaperKind(33L);
    public static PaperKind B4JisRotated = new PaperKind(79L);
    public static PaperKind B5 = new PaperKind(13L);
    public static PaperKind B5Envelope = new PaperKind(34L);
    public static PaperKind B5Extra = new PaperKind(65L);
    public static PaperKind B5JisRotated = new PaperKind(80L);
    public static PaperKind B5Transverse = new PaperKind(62L);
    public static PaperKind B6Envelope = new PaperKind(35L);
    public static PaperKind B6Jis = new PaperKind(88L);
    public static PaperKind B6JisRotated = new PaperKind(89L);
    public static PaperKind BPlus = new PaperKind(58L);
    public static PaperKind C3Envelope = new PaperKind(29L);
    public static PaperKind C4Envelope = new PaperKind(30L);
    public static PaperKind C5Envelope = new PaperKind(28L);
    public static PaperKind C65Envelope = new PaperKind(32L);
    public static PaperKind C6Envelope = new PaperKind(31L);
    public static PaperKind CSheet = new PaperKind(24L);
    /**
     * Custom has code 0, the lowest code in the list.
     */
    public static PaperKind Custom = new PaperKind(0L);
    public static PaperKind DLEnvelope = new PaperKind(27L);
    public static PaperKind DSheet = new PaperKind(25L);
    public static PaperKind ESheet = new PaperKind(26L);
    public static PaperKind Executive = new PaperKind(7L);
    public static PaperKind Folio = new PaperKind(14L);
    public static PaperKind GermanLegalFanfold = new PaperKind(41L);
    public static PaperKind GermanStandardFanfold = new PaperKind(40L);
    public static PaperKind InviteEnvelope = new PaperKind(47L);
    public static PaperKind IsoB4 = new PaperKind(42L);
    public static PaperKind ItalyEnvelope = new PaperKind(36L);
    public static PaperKind JapaneseDoublePostcard = new PaperKind(69L);
    public static PaperKind JapaneseDoublePostcardRotated = new PaperKind(82L);
    public static PaperKind JapaneseEnvelopeChouNumber3 = new PaperKind(73L);
    public static PaperKind JapaneseEnvelopeChouNumber3Rotated = new PaperKind(86L);
    public static PaperKind JapaneseEnvelopeChouNumber4 = new PaperKind(74L);
    public static PaperKind JapaneseEnvelopeChouNumber4Rotated = new PaperKind(87L);
    public static PaperKind JapaneseEnvelopeKakuNumber2 = new PaperKind(71L);
    public static PaperKind JapaneseEnvelopeKakuNumber2Rotated = new PaperKind(84L);
    public static PaperKind JapaneseEnvelopeKakuNumber3 = new PaperKind(72L);
    public static PaperKind JapaneseEnvelopeKakuNumber3Rotated = new PaperKind(85L);
    public static PaperKind JapaneseEnvelopeYouNumber4 = new PaperKind(91L);
    public static PaperKind JapaneseEnvelopeYouNumber4Rotated = new PaperKind(92L);
    public static PaperKind JapanesePostcard = new PaperKind(43L);
    public static PaperKind JapanesePostcardRotated = new PaperKind(81L);
    public static PaperKind Ledger = new PaperKind(4L);
    public static PaperKind Legal = new PaperKind(5L);
    public static PaperKind LegalExtra = new PaperKind(51L);
    public static PaperKind Letter = new PaperKind(1L);
    public static PaperKind LetterExtra = new PaperKind(50L);
    public static PaperKind LetterExtraTransverse = new PaperKind(56L);
    public static PaperKind LetterPlus = new PaperKind(59L);
    public static PaperKind LetterRotated = new PaperKind(75L);
    public static PaperKind LetterSmall = new PaperKind(2L);
    public static PaperKind LetterTransverse = new PaperKind(54L);
    public static PaperKind MonarchEnvelope = new PaperKind(37L);
    public static PaperKind Note = new PaperKind(18L);
    public static PaperKind Number10Envelope = new PaperKind(20L);
    public static PaperKind Number11Envelope = new PaperKind(21L);
    public static PaperKind Number12Envelope = new PaperKind(22L);
    public static PaperKind Number14Envelope = new PaperKind(23L);
    public static PaperKind Number9Envelope = new PaperKind(19L);
    public static PaperKind PersonalEnvelope = new PaperKind(38L);
    public static PaperKind Prc16K = new PaperKind(93L);
    public static PaperKind Prc16KRotated = new PaperKind(106L);
    public static PaperKind Prc32K = new PaperKind(94L);
    public static PaperKind Prc32KBig = new PaperKind(95L);
    public static PaperKind Prc32KBigRotated = new PaperKind(108L);
    public static PaperKind Prc32KRotated = new PaperKind(107L);
    public static PaperKind PrcEnvelopeNumber1 = new PaperKind(96L);
    public static PaperKind PrcEnvelopeNumber2 = new PaperKind(97L);
    public static PaperKind PrcEnvelopeNumber3 = new PaperKind(98L);
    public static PaperKind PrcEnvelopeNumber4 = new PaperKind(99L);
    public static PaperKind PrcEnvelopeNumber5 = new PaperKind(100L);
    public static PaperKind PrcEnvelopeNumber6 = new PaperKind(101L);
    public static PaperKind PrcEnvelopeNumber7 = new PaperKind(102L);
    public static PaperKind PrcEnvelopeNumber8 = new PaperKind(103L);
    public static PaperKind PrcEnvelopeNumber9 = new PaperKind(104L);
    public static PaperKind PrcEnvelopeNumber10 = new PaperKind(105L);
    public static PaperKind PrcEnvelopeNumber1Rotated = new PaperKind(109L);
    public static PaperKind PrcEnvelopeNumber2Rotated = new PaperKind(110L);
    public static PaperKind PrcEnvelopeNumber3Rotated = new PaperKind(111L);
    public static PaperKind PrcEnvelopeNumber4Rotated = new PaperKind(112L);
    public static PaperKind PrcEnvelopeNumber5Rotated = new PaperKind(113L);
    public static PaperKind PrcEnvelopeNumber6Rotated = new PaperKind(114L);
    public static PaperKind PrcEnvelopeNumber7Rotated = new PaperKind(115L);
    public static PaperKind PrcEnvelopeNumber8Rotated = new PaperKind(116L);
    public static PaperKind PrcEnvelopeNumber9Rotated = new PaperKind(117L);
    public static PaperKind PrcEnvelopeNumber10Rotated = new PaperKind(118L);
    public static PaperKind Quarto = new PaperKind(15L);
    public static PaperKind Standard10x11 = new PaperKind(45L);
    public static PaperKind Standard10x14 = new PaperKind(16L);
    public static PaperKind Standard11x17 = new PaperKind(17L);
    public static PaperKind Standard12x11 = new PaperKind(90L);
    public static PaperKind Standard15x11 = new PaperKind(46L);
    public static PaperKind Standard9x11 = new PaperKind(44L);
    public static PaperKind Statement = new PaperKind(6L);
    public static PaperKind Tabloid = new PaperKind(3L);
    public static PaperKind TabloidExtra = new PaperKind(52L);
    public static PaperKind USStandardFanfold = new PaperKind(39L);

    /**
     * system.Enum keeps the code, and getString reads it back as value__.
     */
    public PaperKind(long value) {
        super(value);
    }
    
    /**
     * Each check tests value__ for equality and returns at the first match. For example,
     * Number10Envelope, code 20, gives "Envelope #10", and a separately built new PaperKind(20L)
     * gives the same text. A4, code 9, has no check and falls through to super.ToString().
     */
    public String getString() {
        if (this.value__ == 19L) {
            return "Envelope #9";
        }
        if (this.value__ == 20L) {
            return "Envelope #10";
        }
        if (this.value__ == 21L) {
            return "Envelope #11";
        }
        if (this.value__ == 22L) {
            return "Envelope #12";
        }
        if (this.value__ == 23L) {
            return "Envelope #14";
        }
        // The checks are not in code order: the B envelopes, codes 33 to 35, come before the C
        // envelopes, codes 28 to 32. Because each test is an exact match, the order does not
        // change any result.
        if (this.value__ == 33L) {
            return "Envelope B4";
        }
        if (this.value__ == 34L) {
            return "Envelope B5";
        }
        if (this.value__ == 35L) {
            return "Envelope B6";
        }
        if (this.value__ == 29L) {
            return "Envelope C3";
        }
        if (this.value__ == 30L) {
            return "Envelope C4";
        }
        if (this.value__ == 28L) {
            return "Envelope C5";
        }
        if (this.value__ == 32L) {
            return "Envelope C65";
        }
        if (this.value__ == 31L) {
            return "Envelope C6";
        }
        if (this.value__ == 27L) {
            return "Envelope DL";
        }
        // Monarch, code 37, is the last special case. ItalyEnvelope (36), PersonalEnvelope (38),
        // InviteEnvelope (47) and the Japanese and Prc envelopes all use the inherited text.
        if (this.value__ == 37L) {
            return "Envelope Monarch";
        }
        // Reached for every kind not named above, including Custom.
        return super.ToString();
    }
}
