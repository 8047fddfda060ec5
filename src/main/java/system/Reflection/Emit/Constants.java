/*
 * Holds one shared table, opTables, of 42 rows by 10 columns, indexed first by the operation row
 * named in each row's trailing comment and then by operand kind. Interface fields are implicitly
 * public static final, so any class implementing or naming Constants reads the same array.
 */
package system.Reflection.Emit;

/**
 * JVM opcodes for the typed IL instructions. A row is picked by an opcode's javaop (or by the
 * generator for loads, stores, branches and defaults); a column by the kind on the stack: boolean,
 * char, float, double, byte, short, int, long, void, reference. 0 means no opcode. In the conversion
 * rows 2 to 7 the column is the source kind and column 9 holds an opcode written after the first;
 * a branch row holds the compare opcode and the row after it the jump.
 */
public interface Constants
{
    String AN_iNET = "mscorlib";

    /**
     * Add on a long reads opTables[11][7], which is 97, and add on an int reads opTables[11][6],
     * which is 96. The boolean, char, byte, short and int columns hold one shared entry in every
     * row, since all five are int-sized on the JVM stack. The void column is 0 everywhere except
     * ret. Conversion rows hold 0 where the source already has the target kind. Rows 23 and 25 are
     * identical, as are rows 27, 29, 31 and 37, while 33 and 35 differ from them only in the float
     * and double columns.
     */
    int[][] opTables = {
        {21, 21, 23, 24, 21, 21, 21, 22, 0, 25}, // 0 load
        {54, 54, 56, 57, 54, 54, 54, 55, 0, 58}, // 1 store
        {134, 134, 0, 144, 134, 134, 134, 137, 0, 0}, // 2 conv to float
        {135, 135, 141, 0, 135, 135, 135, 138, 0, 0}, // 3 conv to double
        {0, 0, 139, 142, 0, 0, 0, 136, 0, 145}, // 4 conv to int8
        {0, 0, 139, 142, 0, 0, 0, 136, 0, 147}, // 5 conv to int16
        {0, 0, 139, 142, 0, 0, 0, 136, 0, 0}, // 6 conv to int32
        {133, 133, 140, 143, 133, 133, 133, 0, 0, 0}, // 7 conv to int64
        {89, 89, 89, 92, 89, 89, 89, 92, 0, 89}, // 8 dup
        {87, 87, 87, 88, 87, 87, 87, 88, 0, 87}, // 9 pop
        {172, 172, 174, 175, 172, 172, 172, 173, 177, 176}, // 10 ret
        {96, 96, 98, 99, 96, 96, 96, 97, 0, 0}, // 11 add
        {100, 100, 102, 103, 100, 100, 100, 101, 0, 0}, // 12 sub
        {104, 104, 106, 107, 104, 104, 104, 105, 0, 0}, // 13 mul
        {108, 108, 110, 111, 108, 108, 108, 109, 0, 0}, // 14 div
        {112, 112, 114, 115, 112, 112, 112, 113, 0, 0}, // 15 rem
        {126, 126, 0, 0, 126, 126, 126, 127, 0, 0}, // 16 and
        {128, 128, 0, 0, 128, 128, 128, 129, 0, 0}, // 17 or
        {130, 130, 0, 0, 130, 130, 130, 131, 0, 0}, // 18 xor
        {120, 120, 0, 0, 120, 120, 120, 121, 0, 0}, // 19 shl
        {122, 122, 0, 0, 122, 122, 122, 123, 0, 0}, // 20 shr
        {124, 124, 0, 0, 124, 124, 124, 125, 0, 0}, // 21 shr.un
        {116, 116, 118, 119, 116, 116, 116, 117, 0, 0}, // 22 neg
        {0, 0, 139, 142, 0, 0, 0, 136, 0, 0}, // 23 brfalse compare
        {153, 153, 153, 153, 153, 153, 153, 153, 0, 198}, // 24 brfalse jump
        {0, 0, 139, 142, 0, 0, 0, 136, 0, 0}, // 25 brtrue compare
        {154, 154, 154, 154, 154, 154, 154, 154, 0, 199}, // 26 brtrue jump
        {0, 0, 149, 151, 0, 0, 0, 148, 0, 0}, // 27 beq compare
        {159, 159, 153, 153, 159, 159, 159, 153, 0, 165}, // 28 beq jump
        {0, 0, 149, 151, 0, 0, 0, 148, 0, 0}, // 29 bge compare
        {162, 162, 156, 156, 162, 162, 162, 156, 0, 0}, // 30 bge jump
        {0, 0, 149, 151, 0, 0, 0, 148, 0, 0}, // 31 bgt compare
        {163, 163, 157, 157, 163, 163, 163, 157, 0, 0}, // 32 bgt jump
        {0, 0, 150, 152, 0, 0, 0, 148, 0, 0}, // 33 ble compare
        {164, 164, 158, 158, 164, 164, 164, 158, 0, 0}, // 34 ble jump
        {0, 0, 150, 152, 0, 0, 0, 148, 0, 0}, // 35 blt compare
        {161, 161, 155, 155, 161, 161, 161, 155, 0, 0}, // 36 blt jump
        {0, 0, 149, 151, 0, 0, 0, 148, 0, 0}, // 37 bne compare
        {160, 160, 154, 154, 160, 160, 160, 154, 0, 166}, // 38 bne jump
        {3, 3, 11, 14, 3, 3, 3, 9, 0, 1}, // 39 default value
        {26, 26, 34, 38, 26, 26, 26, 30, 0, 42}, // 40 load slot 0
        {59, 59, 67, 71, 59, 59, 59, 63, 0, 75}, // 41 store slot 0
    };
}
