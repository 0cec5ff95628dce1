/*
 * Rebuilds a string from packed character tables by its numeric id: the offset table gives the
 * id's start, the next id's start marks its end, and each character is found through an index
 * table that points into the data table.
 */
package app.util;

public class ObfuscatedStringTable
{
    private static final String[] offsetTable = {
            "",
    };
    private static final String[] charIndex = {
            "",
    };
    private static final String[] charData = {
            "",
    };
    private static final int BLOCK_SIZE = 8192;
    private static final int INDEX_SIZE = 4096;
    public static String getString(int id)
    {
        int idx = id / INDEX_SIZE;
        int key = id % INDEX_SIZE;
        int idx2 = (id + 1) / INDEX_SIZE;
        int key2 = (id + 1) % INDEX_SIZE;

        // Each offset takes two chars, low 16 bits first, so id 4095 reads its end from entry 0 of
        // the next offset row.
        int total = ((offsetTable[idx2].charAt(key2 * 2) | (offsetTable[idx2].charAt(key2 * 2 + 1) << 16)));
        int value = (offsetTable[idx].charAt(key * 2) | (offsetTable[idx].charAt(key * 2 + 1) << 16));
        char [] chars = new char[total - value];

        int len = total - value;

        for (int i = 0; i < len; i++)
        {
            // Position p is looked up in charIndex to get a data slot, and that slot is split into
            // a row (slot / 8192) and a column (slot % 8192) of charData.
            chars[i] = charData[(charIndex[(i + value) / BLOCK_SIZE].charAt((i + value) % BLOCK_SIZE)) / BLOCK_SIZE].charAt((charIndex[(i + value) / BLOCK_SIZE].charAt((i + value) % BLOCK_SIZE)) % BLOCK_SIZE);
        }
        return new String(chars);
    }
}
