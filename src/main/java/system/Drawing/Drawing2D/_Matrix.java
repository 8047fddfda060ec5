/*
 * A 3 by 3 float matrix with a row-by-column product and a division that finds the matrix X
 * satisfying rect * X = this. Division builds two 3 by 3 arrays from the six 2D entries of each
 * operand and hands them to T_linear_solve, a Gaussian elimination with row pivoting. It then
 * rounds near-zero results to zero and overwrites every field of this matrix with the solution.
 */
package system.Drawing.Drawing2D;

public class _Matrix {
    /**
     * Fields are named by row then column; the array constructor leaves m13, m23 and m33 at 0.
     */
    public float m11, m12, m13, m21, m22, m23, m31, m32 , m33;

    /**
     * Reads elem[0..5] into m11, m12, m21, m22, m31, m32 in that order, so the array needs at
     * least six entries.
     */
    public _Matrix(float[] elem) {
        m11 = elem[0];
        m12 = elem[1];
        m21 = elem[2];
        m22 = elem[3];
        m31 = elem[4];
        m32 = elem[5];
    }

    public _Matrix(float m11, float m12, float m13, float m21, float m22, float m23, float m31, float m32, float m33){
        this.m11 = m11;
        this.m12 = m12;
        this.m13 = m13;
        this.m21 = m21;
        this.m22 = m22;
        this.m23 = m23;
        this.m31 = m31;
        this.m32 = m32;
        this.m33 = m33;
    }

    /**
     * Returns a new matrix holding this * m; neither operand is changed, and each result entry is
     * this row i dotted with m column j.
     */
    public _Matrix Multiply(_Matrix m) {
        float _m11 = this.m11 * m.m11 + this.m12 * m.m21 + this.m13 * m.m31;
        float _m21 = this.m21 * m.m11 + this.m22 * m.m21 + this.m23 * m.m31;
        float _m31 = this.m31 * m.m11 + this.m32 * m.m21 + this.m33 * m.m31;
        float _m12 = this.m11 * m.m12 + this.m12 * m.m22 + this.m13 * m.m32;
        float _m22 = this.m21 * m.m12 + this.m22 * m.m22 + this.m23 * m.m32;
        float _m32 = this.m31 * m.m12 + this.m32 * m.m22 + this.m33 * m.m32;
        float _m13 = this.m11 * m.m13 + this.m12 * m.m23 + this.m13 * m.m33;
        float _m23 = this.m21 * m.m13 + this.m22 * m.m23 + this.m23 * m.m33;
        float _m33 = this.m31 * m.m13 + this.m32 * m.m23 + this.m33 * m.m33;
        return new _Matrix(_m11,_m12,_m13,_m21,_m22,_m23,_m31,_m32,_m33);
    }

    /**
     * Solves rect * X = this for X, stores X in this matrix and returns a copy of it.
     * Values very close to zero are rounded to zero.
     */
    public _Matrix Division(_Matrix rect) {
        // Only m11, m12, m21, m22, m31 and m32 of rect are used; a column of ones is appended in
        // place of m13, m23 and m33.
        float rectMatrix[][] = {{rect.m11, rect.m12, 1},{rect.m21, rect.m22, 1},{rect.m31, rect.m32, 1}};
        // The right-hand side's third column is forced to 0, so when rect's array is invertible
        // the solution's third column comes out zero.
        float pointsMatrix[][] = {{this.m11, this.m12, 0},{this.m21, this.m22, 0},{this.m31, this.m32, 0}};
        float result[][] = T_linear_solve( rectMatrix, pointsMatrix, 3, 3);

        for (int i = 0; i< result.length; i++) {
            for (int j = 0; j< result[i].length; j++) {
                // Any entry with magnitude below 0.00001 is set to 0, for example 3e-6 or -3e-6,
                // while exact zeros pass through unchanged.
                if (result[i][j] > 0 && (result[i][j] < 0.00001) ) {
                    result[i][j] = 0;
                } else if (result[i][j] < 0 && (Math.abs(result[i][j]) < 0.00001) ) {
                    result[i][j] = 0;
                }
            }
        }

        this.m11 = result[0][0];
        this.m12 = result[0][1];
        this.m13 = result[0][2];
        this.m21 = result[1][0];
        this.m22 = result[1][1];
        this.m23 = result[1][2];
        this.m31 = result[2][0];
        this.m32 = result[2][1];
        this.m33 = result[2][2];
        return new _Matrix(this.m11,this.m12,this.m13,this.m21,this.m22,this.m23,this.m31,this.m32,this.m33);
    }

    public float elemeValue(float value) {
        Float b = new Float(value);
        return 0.0F;
    }

    public void showMatrix(float result[][]) {
        for (int i = 0; i< result.length; i++) {
            for (int j = 0; j< result[i].length; j++) {
            }
        }   
    }

    /**
     * Solves lhs * x = rhs by Gaussian elimination with row pivoting.
     * Both input arrays are modified; the result is a 3 by 3 array.
     */
    public static float[][] T_linear_solve( float[][] lhs, float[][] rhs, int size, int cols) {
        int i, j, k, pivotRow = 0;
        float max=0.0F;
        float rtnval;
        float sum;
        // The result is always 3 by 3, so size and cols above 3 would index past it.
        float[][] x = {{0.0F, 0.0F, 0.0F}, {0.0F, 0.0F, 0.0F},{0.0F, 0.0F, 0.0F}};

        for(i = 0; i< size - 1; i++) {
            max = 0.0F;
            // Picks the row at or below i with the largest absolute value in column i; ties keep
            // the first such row.
            for(j = i; j<size; j++) {
                if(lhs[j][i] >= 0) {
                    rtnval = lhs[j][i];
                } else {
                    rtnval = -lhs[j][i];
                }

                if( rtnval > max) {
                    max = rtnval;
                    pivotRow = j;
                }
            }

            // A column whose entries at and below the diagonal are all zero is skipped without
            // elimination.
            if(max !=0) {
                if( pivotRow != i) {
                    for(j = 0; j<size; j++) {
                        rtnval = lhs[i][j];
                        lhs[i][j] = lhs[pivotRow][j];
                        lhs[pivotRow][j] = rtnval;
                    }

                    for(j = 0; j<cols; j++) {
                        rtnval = rhs[i][j];
                        rhs[i][j] = rhs[pivotRow][j];
                        rhs[pivotRow][j] = rtnval;
                    }
                }

                // Column i below the pivot is never zeroed, so lhs[j][i] stays the original factor
                // through both k loops; the back substitution reads only entries right of the
                // diagonal.
                for(j = i+1; j<size; j++) {
                    for(k = i+1; k<size; k++) {
                        lhs[j][k] -= lhs[i][k] * lhs[j][i] / lhs[i][i];
                    }

                    for(k = 0; k<cols; k++) {
                        rhs[j][k] -= rhs[i][k] * lhs[j][i] / lhs[i][i];
                    }
                }
            }
        }

        // Back substitution runs from the last row up; a zero pivot gives Infinity or NaN through
        // float division rather than an exception.
        for(i = size - 1;i >=0;i--) {
            for(k = 0;k <cols;k++) {
                sum = 0.0F;
                for(j = i+1;j<size;j++) {
                    sum += lhs[i][j] * x[j][k];
                }
                x[i][k] = (rhs[i][k] - sum)/lhs[i][i];
            }
        }

        return x;
    }

    /**
     * Renders the nine fields as three lines, one line for each row.
     */
    public String toString() {
        String str = "Matrix:\n";
        str += new StringBuffer("m11 =").append(m11).append(" m12 =").append(m12).append(" m13 =").append(m13).append("\n");
        str += new StringBuffer("m21 =").append(m21).append(" m22 =").append(m22).append(" m23 =").append(m23).append("\n");
        str += new StringBuffer("m31 =").append(m31).append(" m32 =").append(m32).append(" m33 =").append(m33).append("\n");
        return str;
    }
}
