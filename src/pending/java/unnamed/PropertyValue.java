/*
 * Reads one typed value from a byte pool and converts it on demand. Each instance stores a
 * position in the pool, two ints that go along with reads, and a type code. Accessors switch on
 * that code. Some types read at position directly, others first follow RangeChecks.indirect to a
 * target offset, and container types return FlexVector, FlexMap or FlexBlob views over the same
 * pool. appendTo and toString build a text rendering out of these accessors.
 */
package unnamed;

public final class PropertyValue {
    /**
     * Shared empty value: packedType 0 gives operand 1 << 0 = 1 and type 0. For type 0 every
     * numeric accessor returns 0, asString returns "", asBoolean returns false and appendTo prints
     * null.
     */
    public static final PropertyValue EMPTY = new PropertyValue(RangeChecks.EMPTY_BUFFER, 0, 1, 0);
    public final ReadBuf pool;
    public final int position;
    public final int index;
    public final int operand;
    public final int type;

    /**
     * index is passed with position to every direct read and to indirect, while operand is passed
     * with the indirect target, so the two can differ.
     */
    public PropertyValue(ReadBuf pool, int position, int index, int operand, int type) {
        this.pool = pool;
        this.position = position;
        this.index = index;
        this.operand = operand;
        this.type = type;
    }

    // The packed type keeps the byte width in its low two bits and the value type above them.
    public PropertyValue(ReadBuf pool, int address, int index, int packedType) {
        // For example, packedType 13 gives operand 1 << (13 & 3) = 2 and type 13 >> 2 = 3.
        this(pool, address, index, 1 << (packedType & 3), packedType >> 2);
    }

    public final FlexBlob getArrayValue() {
        // Only types 25 and 5 give a blob over the indirect target; every other type returns the
        // shared FlexBlob.EMPTY.
        return this.type != 25 && this.type != 5 ? FlexBlob.EMPTY : new FlexBlob(RangeChecks.indirect(this.position, this.index, this.pool), this.operand, this.pool);
    }

    public final boolean asBoolean() {
        // Type 26 tests only the byte at position. Every other type goes through asLongValue, so a
        // type-5 string that is not a number throws NumberFormatException, and non-numeric kinds
        // such as 4 give false.
        if (this.type == 26) {
            return this.pool.data[this.position] != 0;
        } else {
            return this.asLongValue() != 0L;
        }
    }

    /**
     * Types 1, 2, 3 and 26 read at position itself. Types 6, 7 and 8 first follow indirect and
     * read there with operand. Type 5 parses the string, type 10 returns the vector's element
     * count, and any other type, including 9, gives 0.0.
     */
    public final double asDouble() {
        int address = this.position;
        int index = this.index;
        ReadBuf pool = this.pool;
        int type = this.type;
        if (type == 3) {
            return RangeChecks.readDouble(address, index, pool);
        } else if (type != 1) {
            if (type != 2) {
                if (type == 5) {
                    // Double.parseDouble throws NumberFormatException for non-numeric text, and
                    // nothing catches it here.
                    return Double.parseDouble(this.asString());
                } else {
                    int operand = this.operand;
                    if (type == 6) {
                        // readLong's result is cast to int before widening, so only the low 32
                        // bits survive; for example, 2^32 + 5 becomes 5.0.
                        return (double)(int)RangeChecks.readLong(RangeChecks.indirect(address, index, pool), operand, pool);
                    } else if (type == 7) {
                        return (double)RangeChecks.readUInt(RangeChecks.indirect(address, index, pool), operand, pool);
                    } else if (type == 8) {
                        return RangeChecks.readDouble(RangeChecks.indirect(address, index, pool), operand, pool);
                    } else if (type == 10) {
                        return (double)this.getObjectValue().size;
                    } else {
                        return type != 26 ? (double)0.0F : (double)RangeChecks.readUInt(address, index, pool);
                    }
                }
            } else {
                return (double)RangeChecks.readUInt(address, index, pool);
            }
        } else {
            return (double)(int)RangeChecks.readLong(address, index, pool);
        }
    }

    /**
     * Uses the same type dispatch as asDouble but narrows each read to int: longs keep their low
     * 32 bits, and doubles truncate toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public final int asInt() {
        int address = this.position;
        ReadBuf pool = this.pool;
        int index = this.index;
        int type = this.type;
        if (type == 1) {
            return (int)RangeChecks.readLong(address, index, pool);
        } else if (type != 2) {
            if (type != 3) {
                if (type != 5) {
                    int operand = this.operand;
                    if (type != 6) {
                        if (type != 7) {
                            if (type != 8) {
                                if (type != 10) {
                                    return type != 26 ? 0 : (int)RangeChecks.readLong(address, index, pool);
                                } else {
                                    return this.getObjectValue().size;
                                }
                            } else {
                                return (int)RangeChecks.readDouble(RangeChecks.indirect(address, index, pool), operand, pool);
                            }
                        } else {
                            return (int)RangeChecks.readUInt(RangeChecks.indirect(address, index, pool), operand, pool);
                        }
                    } else {
                        return (int)RangeChecks.readLong(RangeChecks.indirect(address, index, pool), operand, pool);
                    }
                } else {
                    // Integer.parseInt throws on non-numeric or out-of-range text, unlike asLong,
                    // which falls back to 0.
                    return Integer.parseInt(this.asString());
                }
            } else {
                return (int)RangeChecks.readDouble(address, index, pool);
            }
        } else {
            return (int)RangeChecks.readUInt(address, index, pool);
        }
    }

    /**
     * Same dispatch as asInt, but types 1, 2, 6 and 7 keep all 64 bits; type 26 still passes
     * through an int cast and keeps only its low 32 bits.
     */
    public final long asLong() {
        int address = this.position;
        ReadBuf pool = this.pool;
        int index = this.index;
        int type = this.type;
        if (type == 1) {
            return RangeChecks.readLong(address, index, pool);
        } else if (type != 2) {
            if (type != 3) {
                if (type == 5) {
                    // Only this accessor catches NumberFormatException, so "abc" or an empty
                    // string yields 0 here, while asLongValue, asInt and asDouble throw.
                    try {
                        return Long.parseLong(this.asString());
                    } catch (NumberFormatException e) {
                        return 0L;
                    }
                } else {
                    int operand = this.operand;
                    if (type == 6) {
                        return RangeChecks.readLong(RangeChecks.indirect(address, index, pool), operand, pool);
                    } else if (type == 7) {
                        return RangeChecks.readUInt(RangeChecks.indirect(address, index, pool), operand, pool);
                    } else if (type != 8) {
                        if (type != 10) {
                            return type != 26 ? 0L : (long)(int)RangeChecks.readLong(address, index, pool);
                        } else {
                            return (long)this.getObjectValue().size;
                        }
                    } else {
                        return (long)RangeChecks.readDouble(RangeChecks.indirect(address, index, pool), operand, pool);
                    }
                }
            } else {
                return (long)RangeChecks.readDouble(address, index, pool);
            }
        } else {
            return RangeChecks.readUInt(address, index, pool);
        }
    }

    public final FlexMap getMapValue() {
        // Only type 9 yields a map view; any other type, including the container type 10, returns
        // FlexMap.EMPTY.
        return this.type != 9 ? FlexMap.EMPTY : new FlexMap(RangeChecks.indirect(this.position, this.index, this.pool), this.operand, this.pool);
    }

    /**
     * Type 5 reads a stored length just before the text, type 4 scans for a terminator, and every
     * other type returns "" instead of converting numbers to text.
     */
    public final String asString() {
        boolean isString;
        if (this.type == 5) {
            isString = true;
        } else {
            isString = false;
        }

        int operand = this.operand;
        int position = this.position;
        ReadBuf pool = this.pool;
        if (isString) {
            int start = RangeChecks.indirect(position, this.index, pool);
            // The length is read with readUInt at start - operand; for example, with operand 1 and
            // start 20, the length comes from offset 19 and the text begins at 20.
            return pool.getString(start, (int)RangeChecks.readUInt(start - operand, operand, pool));
        } else {
            if (this.type == 4) {
                int start = RangeChecks.indirect(position, this.index, pool);

                // Keys are zero-terminated.
                int end;
                // A zero byte right at start gives an empty string.
                for(end = start; pool.data[end] != 0; ++end) {
                }

                return pool.getString(start, end - start);
            }

            return "";
        }
    }

    /**
     * Gives the same results as asLong for every type except 5, where a parse failure throws
     * NumberFormatException instead of returning 0. asBoolean and appendTo rely on this method.
     */
    public final long asLongValue() {
        int address = this.position;
        ReadBuf pool = this.pool;
        int index = this.index;
        int type = this.type;
        if (type == 2) {
            return RangeChecks.readUInt(address, index, pool);
        } else if (type != 1) {
            if (type != 3) {
                if (type != 10) {
                    if (type != 26) {
                        if (type != 5) {
                            int operand = this.operand;
                            if (type != 6) {
                                if (type != 7) {
                                    if (type != 8) {
                                        return 0L;
                                    } else {
                                        return (long)RangeChecks.readDouble(RangeChecks.indirect(address, index, pool), operand, pool);
                                    }
                                } else {
                                    return RangeChecks.readUInt(RangeChecks.indirect(address, index, pool), operand, pool);
                                }
                            } else {
                                return RangeChecks.readLong(RangeChecks.indirect(address, index, pool), operand, pool);
                            }
                        } else {
                            return Long.parseLong(this.asString());
                        }
                    } else {
                        return (long)(int)RangeChecks.readLong(address, index, pool);
                    }
                } else {
                    return (long)this.getObjectValue().size;
                }
            } else {
                return (long)RangeChecks.readDouble(address, index, pool);
            }
        } else {
            return RangeChecks.readLong(address, index, pool);
        }
    }

    /**
     * Types 9 and 10 give an untyped FlexVector over the indirect target. Types 11 to 15 and 36
     * give a FlexTypedVector, and any other type gets FlexVector.EMPTY.
     */
    public final FlexVector getObjectValue() {
        if (this.isContainer()) {
            return new FlexVector(RangeChecks.indirect(this.position, this.index, this.pool), this.operand, this.pool);
        } else {
            int type = this.type;
            ReadBuf pool = this.pool;
            // Type 15 is handled before the range below and gets element type 4 rather than 15 -
            // 10 = 5.
            if (type == 15) {
                return new FlexTypedVector(pool, RangeChecks.indirect(this.position, this.index, pool), this.operand, 4);
            }
            if (type >= 11 && type <= 15 || type == 36) {
                // For example, type 12 gives element type 2, and type 36 gives 26.
                int elementType = type - 10;
                return new FlexTypedVector(pool, RangeChecks.indirect(this.position, this.index, pool), this.operand, elementType);
            }
            return FlexVector.EMPTY;
        }
    }

    public final boolean isContainer() {
        // These are the only two types that getObjectValue reads as an untyped FlexVector.
        return this.type == 10 || this.type == 9;
    }

    /**
     * Strings and keys are written in double quotes, maps and vectors through their own appendTo,
     * typed vectors through their toString, and type 0 as null. Types 16 to 24 throw
     * NoWhenBranchMatchedException, and any type not listed appends nothing.
     */
    public final StringBuilder appendTo(StringBuilder builder) {
        switch (this.type) {
            case 0 -> builder.append("null");
            // Types 1 and 6 print through asLong, 2 and 7 through asLongValue, and 3 and 8 through
            // asDouble.
            case 1, 6 -> builder.append(this.asLong());
            case 2, 7 -> builder.append(this.asLongValue());
            case 3, 8 -> builder.append(this.asDouble());
            case 4 -> {
                // The key is built as a FlexKey at the indirect target, and its text is written
                // between the quotes.
                FlexKey sub = this.type == 4 ? new FlexKey(RangeChecks.indirect(this.position, this.index, this.pool), this.operand, this.pool) : FlexKey.EMPTY;
                builder.append('"');
                sub.appendTo(builder);
                builder.append('"');
            }
            case 5 -> {
                builder.append('"');
                builder.append(this.asString());
                builder.append('"');
            }
            case 9 -> this.getMapValue().appendTo(builder);
            case 10 -> this.getObjectValue().appendTo(builder);
            case 11, 12, 13, 14, 15, 36 -> builder.append(this.getObjectValue());
            case 16, 17, 18, 19, 20, 21, 22, 23, 24 -> {
                String message = Strings.concat(this.type, "not_implemented:");
                throw new NoWhenBranchMatchedException(message);
            }
            case 25 -> this.getArrayValue().appendTo(builder);
            case 26 -> builder.append(this.asBoolean());
        }

        return builder;
    }

    @Override
    public String toString() {
        // Goes through appendTo, so types 16 to 24 make toString throw as well.
        StringBuilder builder = new StringBuilder(128);
        this.appendTo(builder);
        return builder.toString();
    }
}
