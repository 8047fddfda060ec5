package Accessibility;

/**
 * The COM accessibility interface that accessibleObject exposes to accessibility clients.
 */
public interface IAccessible
{
	public static final String AN_iNET = "accessibility";
	Object get_accParent_IAccessible();
	int get_accChildCount_IAccessible();
	Object get_accChild_IAccessible(Object varChild);
	String get_accName_IAccessible(Object varChild);
	String get_accValue_IAccessible(Object varChild);
	String get_accDescription_IAccessible(Object varChild);
	Object get_accRole_IAccessible(Object varChild);
	Object get_accState_IAccessible(Object varChild);
	String get_accHelp_IAccessible(Object varChild);
	int get_accHelpTopic_IAccessible(String pszHelpFile, utils.ByrefPtr pidTopicRef , Object varChild);
	String get_accKeyboardShortcut_IAccessible(Object varChild);
	Object get_accFocus_IAccessible();
	Object get_accSelection_IAccessible();
	String get_accDefaultAction_IAccessible(Object varChild);
	void accSelect_IAccessible(int flagsSelect, Object varChild);
	void accLocation_IAccessible(int pxLeft, utils.ByrefPtr pxLeftRef, int pyTop, utils.ByrefPtr pyTopRef, int pcxWidth, utils.ByrefPtr pcxWidthRef, int pcyHeight, utils.ByrefPtr pcyHeightRef , Object varChild);
	Object accNavigate_IAccessible(int navDir, Object varStart);
	Object accHitTest_IAccessible(int xLeft, int yTop);
	void accDoDefaultAction_IAccessible(Object varChild);
	void set_accName_IAccessible(Object varChild, String pszName);
	void set_accValue_IAccessible(Object varChild, String pszValue);
}
