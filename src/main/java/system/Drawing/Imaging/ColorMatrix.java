package system.Drawing.Imaging;

/**
 * System.Drawing.Imaging.ColorMatrix
 * <p>
 * Defines a 5 by 5 matrix that contains the red, green, blue, alpha,
 * and translation data for color adjustment operations.
 */
public final class ColorMatrix extends system.Objectpeer {
	/**
	 * The fields start as the 5 by 5 identity: ones on the diagonal and zeros elsewhere. Every
	 * constructor and setter keeps exactly these 25 floats as the only state.
	 */
	private float  matrix00  =1.0f;
	private float  matrix01  =0.0f;
	private float  matrix02  =0.0f;
	private float  matrix03  =0.0f;
	private float  matrix04 =0.0f;

	private float  matrix10  =0.0f;
	private float  matrix11  =1.0f;
	private float  matrix12=0.0f;
	private float  matrix13  =0.0f;
	private float  matrix14=0.0f;

	private float  matrix20  =0.0f;
	private float  matrix21 =0.0f;
	private float  matrix22  =1.0f;
	private float  matrix23  =0.0f;
	private float  matrix24=0.0f;

	private float  matrix30  =0.0f;
	private float  matrix31 =0.0f;
	private float  matrix32  =0.0f;
	private float  matrix33  =1.0f;
	private float  matrix34=0.0f;

	private float  matrix40  =0.0f;
	private float  matrix41 =0.0f;
	private float  matrix42  =0.0f;
	private float  matrix43  =0.0f;
	private float  matrix44=1.0f;

	/**
	 * Initializes a new instance of the <B>ColorMatrix</B> class.
	 */
	public ColorMatrix(){
	}

	/**
	 * Initializes a new instance of the <B>ColorMatrix</B> class to the given
	 * array of color adjustments.
	 */
	public ColorMatrix(float[][] newColorMatrix) {

		// If the array is too small, SetMatrix throws partway through. The elements not reached
		// keep their identity values.
		SetMatrix(newColorMatrix);
	}

	/**
	 * Gets or sets the element in the first row and first column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix00() {

		return matrix00;
	}

	public void set_Matrix00(float value) {

		matrix00 = value;
	}

	/**
	 * Gets or sets the element in the first row and second column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix01() {

		return matrix01;
	}

	public void set_Matrix01(float value) {

		matrix01 = value;
	}

	/**
	 * Gets or sets the element in the first row and third column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix02() {

		return matrix02;
	}

	public void set_Matrix02(float value) {

		matrix02 = value;
	}

	/**
	 * Gets or sets the element in the first row and fourth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix03() {

		return matrix03;
	}

	public void set_Matrix03(float value) {

		matrix03 = value;
	}

	/**
	 * Gets or sets the element in the first row and fifth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix04() {

		return matrix04;
	}

	public void set_Matrix04(float value) {

		matrix04 = value;
	}

	/**
	 * Gets or sets the element in the second row and first column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix10() {

		return matrix10;
	}

	public void set_Matrix10(float value) {

		matrix10 = value;
	}

	/**
	 * Gets or sets the element in the second row and second column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix11() {

		return matrix11;
	}

	public void set_Matrix11(float value) {

		matrix11 = value;
	}

	/**
	 * Gets or sets the element in the second row and third column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix12() {

		return matrix12;
	}

	public void set_Matrix12(float value) {

		matrix12 = value;
	}

	/**
	 * Gets or sets the element in the second row and fourth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix13() {

		return matrix13;
	}

	public void set_Matrix13(float value)

	{
		matrix13 = value;
	}

	/**
	 * Gets or sets the element in the second row and fifth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix14() {

		return matrix14;
	}

	public void set_Matrix14(float value) {

		matrix14 = value;
	}

	/**
	 * Gets or sets the element in the third row and first column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix20() {

		return matrix20;
	}

	public void set_Matrix20(float value) {

		matrix20 = value;
	}

	/**
	 * Gets or sets the element in the third row and second column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix21() {

		return matrix21;
	}

	public void set_Matrix21(float value) {

		matrix21 = value;
	}

	/**
	 * Gets or sets the element in the third row and third column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix22() {

		return matrix22;
	}

	public void set_Matrix22(float value) {

		matrix22 = value;
	}

	/**
	 * Gets or sets the element in the third row and fourth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix23() {

		return matrix23;
	}

	public void set_Matrix23(float value) {

		matrix23 = value;
	}

	/**
	 * Gets or sets the element in the third row and fifth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix24() {

		return matrix24;
	}

	public void set_Matrix24(float value) {

		matrix24 = value;
	}

	/**
	 * Gets or sets the element in the fourth row and first column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix30() {

		return matrix30;
	}

	public void set_Matrix30(float value) {

		matrix30 = value;
	}

	/**
	 * Gets or sets the element in the fourth row and second column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix31() {

		return matrix31;
	}

	public void set_Matrix31(float value){

		matrix31 = value;
	}

	/**
	 * Gets or sets the element in the fourth row and third column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix32() {

		return matrix32;
	}

	public void set_Matrix32(float value) {

		matrix32 = value;
	}

	/**
	 * Gets or sets the element in the fourth row and fourth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix33() {

		return matrix33;
	}

	public void set_Matrix33(float value) {

		matrix33 = value;
	}

	/**
	 * Gets or sets the element in the fourth row and fifth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix34() {

		return matrix34;
	}

	public void set_Matrix34(float value) {

		matrix34 = value;
	}

	/**
	 * Gets or sets the element in the fifth row and first column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix40() {

		return matrix40;
	}

	public void set_Matrix40(float value){

		matrix40 = value;
	}

	/**
	 * Gets or sets the element in the fifth row and second column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix41() {

		return matrix41;
	}

	public void set_Matrix41(float value) {

		matrix41 = value;
	}

	/**
	 * Gets or sets the element in the fifth row and third column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix42() {

		return matrix42;
	}

	public void set_Matrix42(float value) {

		matrix42 = value;
	}

	/**
	 * Gets or sets the element in the fifth row and fourth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix43() {

		return matrix43;
	}

	public void set_Matrix43(float value){

		matrix43 = value;
	}

	/**
	 * Gets or sets the element in the fifth row and fifth column of the
	 * <B>ColorMatrix</B>.
	 */
	public float get_Matrix44() {

		return matrix44;
	}

	public void set_Matrix44(float value){

		matrix44 = value;
	}

	/**
	 * Sets the 5 by 5 matrix contained in this <B>ColorMatrix</B> to an
	 * array of floats that represent the elements of the <B>ColorMatrix</B>.
	 */
	public void SetMatrix(float[][] newColorMatrix){

		// Elements are assigned row by row. On a short row, the earlier elements are already
		// overwritten when the exception is thrown, so a failed call can leave a mix of old and
		// new values. Extra rows or columns are ignored. A null array, or a null row, throws
		// NullPointerException, which is not caught here.
		try{
		matrix00 = newColorMatrix[0][0];
		matrix01 = newColorMatrix[0][1];
		matrix02 = newColorMatrix[0][2];
		matrix03 = newColorMatrix[0][3];
		matrix04 = newColorMatrix[0][4];
		matrix10 = newColorMatrix[1][0];
		matrix11 = newColorMatrix[1][1];
		matrix12 = newColorMatrix[1][2];
		matrix13 = newColorMatrix[1][3];
		matrix14 = newColorMatrix[1][4];
		matrix20 = newColorMatrix[2][0];
		matrix21 = newColorMatrix[2][1];
		matrix22 = newColorMatrix[2][2];
		matrix23 = newColorMatrix[2][3];
		matrix24 = newColorMatrix[2][4];
		matrix30 = newColorMatrix[3][0];
		matrix31 = newColorMatrix[3][1];
		matrix32 = newColorMatrix[3][2];
		matrix33 = newColorMatrix[3][3];
		matrix34 = newColorMatrix[3][4];
		matrix40 = newColorMatrix[4][0];
		matrix41 = newColorMatrix[4][1];
		matrix42 = newColorMatrix[4][2];
		matrix43 = newColorMatrix[4][3];
		matrix44 = newColorMatrix[4][4];
		}
		catch (ArrayIndexOutOfBoundsException exp){
			// Replaces the Java exception with the system one, and with a fixed message that gives
			// no index.
			throw new system.IndexOutOfRangeException ("Index was outside the bounds of the array." );
		}
	}

	/**
	 * Gets the element at the given row and column of the <B>ColorMatrix</B>.
	 */
	public float get_Item(int row, int column) {

		// Builds a full 5 by 5 copy on every call. Any row or column outside 0 to 4, including a
		// negative one, ends up as IndexOutOfRangeException.
		try{
			return GetMatrix()[row][column];
		}
		catch (ArrayIndexOutOfBoundsException exp){
			throw new system.IndexOutOfRangeException ("Index was outside the bounds of the array." );
		}
	}

	public void set_Item(int row, int column, float value){

		try{
		float[][] matrix = null;

		// The write goes to a fresh copy first. A bad index therefore throws before SetMatrix
		// runs, and the stored values stay unchanged.
		matrix = GetMatrix();
		matrix[row][column] = value;
		SetMatrix(matrix);
		}
		catch (ArrayIndexOutOfBoundsException exp){
			throw new system.IndexOutOfRangeException ("Index was outside the bounds of the array." );
		}
	}

	  /**
	   * Returns a new array on each call. Changing it does not affect this matrix unless it is
	   * passed back to SetMatrix.
	   */
	  public float[][] GetMatrix(){
		float[][] rtnMatrix = null;
		rtnMatrix = new float[5][];
		for (int i=0;i<5;i++){
			rtnMatrix[i]=new float[5];
		}
		 rtnMatrix[0][0]=matrix00;
		 rtnMatrix[0][1]=matrix01;
		 rtnMatrix[0][2]=matrix02;
		 rtnMatrix[0][3]=matrix03;
		 rtnMatrix[0][4]=matrix04;

		 rtnMatrix[1][0]=matrix10;
		 rtnMatrix[1][1]=matrix11;
		 rtnMatrix[1][2]=matrix12;
		 rtnMatrix[1][3]=matrix13;
		 rtnMatrix[1][4]=matrix14;

		 rtnMatrix[2][0]=matrix20;
		 rtnMatrix[2][1]=matrix21;
		 rtnMatrix[2][2]=matrix22;
		 rtnMatrix[2][3]=matrix23;
		 rtnMatrix[2][4]=matrix24;

		 rtnMatrix[3][0]=matrix30;
		 rtnMatrix[3][1]=matrix31;
		 rtnMatrix[3][2]=matrix32;
		 rtnMatrix[3][3]=matrix33;
		 rtnMatrix[3][4]=matrix34;

		 rtnMatrix[4][0]=matrix40;
		 rtnMatrix[4][1]=matrix41;
		 rtnMatrix[4][2]=matrix42;
		 rtnMatrix[4][3]=matrix43;
		 rtnMatrix[4][4]=matrix44;

			return rtnMatrix;
	}


	 public static final String AN_iNET = "system.drawing";
}
