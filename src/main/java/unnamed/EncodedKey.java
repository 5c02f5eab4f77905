/*
 * Implements java.security.Key so that every answer depends only on the int chosen at
 * construction: getEncoded builds a fixed byte array for each variant, getFormat turns those same
 * bytes into a String, and getAlgorithm gives null. Variant 0 yields a 294-byte array, variants 1
 * and 2 yield 9 and 13 bytes, and every other value takes the 13-byte default branch. No state
 * changes after construction, so the methods can be called in any order and any number of times
 * with the same results.
 */
package unnamed;

import java.security.Key;

public final class EncodedKey implements Key {
    /**
     * Selects the branch in every method and is never range-checked, so values such as -1 or 7
     * both fall into the default branches.
     */
    public final int variant;

    /**
     * Stores the variant and nothing else; no array is built until getEncoded is called.
     */
    public EncodedKey(int variant) {
        this.variant = variant;
    }

    /**
     * Every case, default included, returns null, so no variant reports an algorithm name and
     * callers must cope with a null result.
     */
    @Override
    public final String getAlgorithm() {
        switch (this.variant) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            default:
                return null;
        }
    }

    /**
     * Builds a new array on each call, so changing the returned bytes does not affect later calls.
     * The writes are in scattered index order, but each is a plain assignment, so the result is
     * the same as writing the positions in ascending order.
     */
    @Override
    public final byte[] getEncoded() {
        int variant = this.variant;
        // Variant 0 skips the switch and falls through to the long array built after it, so the
        // switch only sees nonzero values.
        if (variant != 0) {
            switch (variant) {
                case 1: {
                    // All nine positions, 0 through 8, are written exactly once, so no byte keeps
                    // its zero default.
                    byte[] bytes = new byte[9];
                    bytes[0] = 99;
                    bytes[3] = 101;
                    bytes[7] = 105;
                    bytes[8] = 100;
                    bytes[6] = 95;
                    bytes[4] = 110;
                    bytes[5] = 116;
                    bytes[2] = 105;
                    bytes[1] = 108;
                    return bytes;
                }
                case 2: {
                    // All thirteen positions, 0 through 12, are written once here, in no
                    // particular order.
                    byte[] bytes = new byte[13];
                    bytes[7] = 115;
                    bytes[3] = 101;
                    bytes[12] = 116;
                    bytes[2] = 105;
                    bytes[4] = 110;
                    bytes[10] = 114;
                    bytes[8] = 101;
                    bytes[5] = 116;
                    bytes[1] = 108;
                    bytes[0] = 99;
                    bytes[11] = 101;
                    bytes[9] = 99;
                    bytes[6] = 95;
                    return bytes;
                }
                // Reached for any nonzero value other than 1 and 2, so variant 3 and variant -5
                // both get these same thirteen bytes.
                default: {
                    byte[] bytes = new byte[13];
                    bytes[4] = 101;
                    bytes[9] = 111;
                    bytes[0] = 114;
                    bytes[10] = 107;
                    bytes[11] = 101;
                    bytes[7] = 95;
                    bytes[1] = 101;
                    bytes[5] = 115;
                    bytes[12] = 110;
                    bytes[8] = 116;
                    bytes[2] = 102;
                    bytes[3] = 114;
                    bytes[6] = 104;
                    return bytes;
                }
            }
        }
        // Reached only for variant 0. Any index not assigned below keeps Java's zero default, and
        // some indices, such as 292 and 32, are explicitly set to 0, which leaves them unchanged.
        byte[] bytes = new byte[294];
        bytes[99] = 67;
        // Java bytes are signed, so a negative literal stands for 256 plus its value as an
        // unsigned octet: -33 here is the octet 223.
        bytes[122] = -33;
        bytes[285] = -87;
        bytes[90] = -12;
        bytes[252] = 10;
        bytes[49] = 34;
        bytes[89] = 88;
        bytes[172] = 52;
        bytes[61] = -24;
        bytes[286] = -11;
        bytes[258] = 97;
        bytes[62] = 43;
        bytes[213] = 61;
        bytes[223] = -42;
        bytes[287] = -91;
        bytes[179] = -52;
        bytes[27] = 10;
        bytes[5] = 13;
        bytes[242] = -119;
        bytes[105] = -11;
        bytes[247] = 111;
        bytes[248] = 110;
        bytes[2] = 1;
        bytes[209] = -30;
        bytes[201] = 16;
        bytes[196] = -42;
        bytes[94] = 95;
        bytes[180] = -33;
        bytes[166] = -124;
        bytes[93] = -57;
        bytes[75] = 97;
        bytes[42] = 18;
        bytes[120] = -91;
        bytes[98] = 52;
        bytes[53] = -75;
        bytes[141] = 28;
        bytes[48] = 26;
        bytes[155] = 33;
        bytes[292] = 0;
        bytes[76] = 24;
        bytes[114] = 4;
        bytes[115] = -24;
        bytes[239] = 102;
        bytes[174] = 89;
        bytes[276] = -68;
        bytes[12] = -9;
        bytes[38] = 89;
        bytes[39] = -80;
        bytes[243] = 109;
        bytes[175] = 126;
        bytes[54] = 7;
        bytes[277] = -29;
        bytes[233] = -55;
        bytes[178] = -58;
        bytes[101] = 59;
        bytes[92] = 45;
        bytes[214] = -116;
        bytes[270] = -120;
        bytes[162] = 104;
        bytes[46] = 35;
        bytes[159] = 46;
        bytes[50] = -61;
        bytes[255] = -65;
        bytes[210] = -38;
        bytes[110] = 102;
        bytes[137] = -6;
        bytes[203] = -40;
        bytes[202] = -56;
        bytes[10] = 72;
        bytes[0] = 48;
        bytes[220] = 88;
        bytes[274] = 39;
        bytes[264] = 84;
        bytes[106] = -12;
        bytes[17] = 5;
        bytes[44] = 30;
        bytes[232] = -53;
        bytes[143] = -21;
        bytes[185] = -23;
        bytes[78] = -44;
        bytes[250] = 110;
        bytes[251] = -10;
        bytes[102] = -113;
        bytes[261] = -116;
        bytes[103] = -78;
        bytes[73] = -75;
        bytes[11] = -122;
        bytes[149] = 12;
        bytes[231] = -65;
        bytes[40] = 109;
        bytes[86] = 13;
        bytes[187] = -43;
        bytes[97] = 84;
        bytes[123] = 68;
        bytes[181] = -29;
        bytes[206] = -85;
        bytes[56] = -84;
        bytes[119] = -98;
        bytes[253] = -115;
        bytes[157] = -121;
        bytes[145] = -29;
        bytes[134] = -34;
        bytes[254] = 53;
        bytes[51] = -20;
        bytes[237] = 58;
        bytes[104] = -24;
        bytes[283] = 91;
        bytes[29] = -126;
        bytes[173] = -20;
        bytes[132] = -78;
        bytes[192] = -72;
        bytes[227] = 87;
        bytes[22] = 15;
        bytes[107] = -8;
        bytes[152] = -82;
        bytes[19] = 3;
        bytes[43] = 5;
        bytes[205] = -59;
        bytes[193] = 24;
        bytes[58] = 88;
        bytes[13] = 13;
        bytes[170] = 109;
        bytes[204] = 3;
        bytes[183] = -96;
        bytes[153] = -15;
        bytes[284] = 5;
        bytes[211] = 57;
        bytes[26] = 1;
        bytes[88] = -96;
        bytes[52] = 45;
        bytes[280] = 54;
        // Byte.MAX_VALUE is 127, the largest positive byte value.
        bytes[127] = Byte.MAX_VALUE;
        bytes[156] = 72;
        bytes[279] = -91;
        bytes[25] = -126;
        bytes[9] = -122;
        bytes[188] = 37;
        bytes[212] = -116;
        bytes[21] = 1;
        bytes[72] = -92;
        bytes[191] = 67;
        bytes[184] = 6;
        bytes[163] = 48;
        bytes[256] = 59;
        bytes[96] = -63;
        bytes[20] = -126;
        bytes[64] = -38;
        bytes[229] = 44;
        bytes[71] = 90;
        bytes[221] = -125;
        bytes[241] = 112;
        bytes[111] = -122;
        bytes[259] = 69;
        bytes[28] = 2;
        bytes[186] = 112;
        // Byte.MIN_VALUE is -128, which is the unsigned octet 128.
        bytes[222] = Byte.MIN_VALUE;
        bytes[289] = 2;
        bytes[30] = 1;
        bytes[133] = -11;
        bytes[65] = 68;
        bytes[138] = -118;
        bytes[55] = 52;
        bytes[130] = -89;
        bytes[182] = 60;
        bytes[272] = -49;
        bytes[69] = 92;
        bytes[291] = 1;
        bytes[147] = -71;
        bytes[168] = -70;
        bytes[57] = -92;
        bytes[66] = 10;
        bytes[235] = -33;
        bytes[32] = 0;
        bytes[190] = 119;
        bytes[125] = -111;
        bytes[33] = -43;
        bytes[234] = -41;
        bytes[6] = 6;
        bytes[216] = -102;
        bytes[131] = 114;
        bytes[160] = 75;
        bytes[224] = 101;
        bytes[226] = 122;
        bytes[45] = 32;
        bytes[215] = 52;
        bytes[80] = -88;
        bytes[41] = 114;
        bytes[176] = 21;
        bytes[34] = 29;
        bytes[70] = 54;
        bytes[244] = -6;
        bytes[7] = 9;
        bytes[208] = -53;
        bytes[228] = -79;
        bytes[79] = 42;
        bytes[144] = 2;
        bytes[271] = -7;
        bytes[171] = -107;
        bytes[219] = 89;
        bytes[36] = -6;
        bytes[245] = -71;
        bytes[158] = 54;
        bytes[249] = 104;
        bytes[236] = -96;
        bytes[198] = -56;
        bytes[177] = -70;
        bytes[150] = 30;
        bytes[154] = 6;
        bytes[142] = -119;
        bytes[113] = 13;
        bytes[200] = -31;
        bytes[68] = 45;
        bytes[288] = -69;
        bytes[240] = -43;
        bytes[109] = 26;
        bytes[217] = 52;
        bytes[197] = -118;
        bytes[16] = 1;
        bytes[128] = -105;
        bytes[117] = -81;
        bytes[47] = 37;
        bytes[59] = 20;
        bytes[199] = -6;
        bytes[281] = 53;
        bytes[83] = -84;
        bytes[148] = 12;
        bytes[167] = 84;
        bytes[8] = 42;
        bytes[189] = -29;
        bytes[116] = 101;
        bytes[87] = -126;
        bytes[136] = 3;
        bytes[23] = 0;
        bytes[257] = 61;
        bytes[225] = 85;
        bytes[268] = -80;
        bytes[135] = -49;
        bytes[266] = 68;
        bytes[74] = -40;
        bytes[269] = -97;
        bytes[121] = -122;
        bytes[67] = -93;
        bytes[275] = 94;
        bytes[139] = 68;
        bytes[246] = 6;
        bytes[15] = 1;
        bytes[81] = -83;
        bytes[84] = -120;
        bytes[91] = 104;
        bytes[282] = 50;
        bytes[195] = -80;
        bytes[118] = -63;
        bytes[35] = -106;
        bytes[31] = 1;
        bytes[207] = 2;
        bytes[165] = 6;
        bytes[273] = 11;
        bytes[18] = 0;
        bytes[100] = 20;
        bytes[108] = -124;
        bytes[112] = 44;
        bytes[126] = 58;
        bytes[161] = 43;
        bytes[60] = -72;
        bytes[3] = 34;
        bytes[37] = -52;
        bytes[218] = -92;
        bytes[4] = 48;
        bytes[14] = 1;
        bytes[267] = -33;
        bytes[290] = 3;
        bytes[77] = Byte.MAX_VALUE;
        bytes[151] = 107;
        bytes[164] = -45;
        bytes[95] = -118;
        bytes[63] = 48;
        bytes[124] = 2;
        bytes[129] = -36;
        bytes[293] = 1;
        bytes[278] = -38;
        bytes[265] = -99;
        bytes[1] = -126;
        bytes[82] = 70;
        bytes[260] = -85;
        bytes[146] = -120;
        bytes[140] = 106;
        bytes[169] = -119;
        bytes[194] = -8;
        bytes[230] = 90;
        bytes[85] = -10;
        bytes[24] = 48;
        bytes[263] = 5;
        bytes[238] = 49;
        bytes[262] = -63;
        return bytes;
    }

    /**
     * Every path, whatever the variant, evaluates new String(getEncoded()), so the format is
     * always the encoded bytes decoded with the platform default charset; the nested variant
     * checks do not change the outcome.
     */
    @Override
    public final String getFormat() {
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                // Both arms of this conditional make the same call, so any variant other than 0
                // and 1 gives the same text whether or not it equals 2.
                return variant != 2 ? new String(getEncoded()) : new String(getEncoded());
            }
            return new String(getEncoded());
        }
        // For variant 0 this decodes all 294 bytes, including the zero and negative ones, as text
        // in the default charset.
        return new String(getEncoded());
    }
}
