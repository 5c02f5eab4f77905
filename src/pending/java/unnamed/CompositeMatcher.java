/*
 * Chains matchers so that each one starts where the previous one stopped, for both parsing and
 * printing. In capturing mode the chain is optional: parsing works on a copy of the current parsed
 * fields pushed onto parsedStack, and printing runs one level deeper in optionalDepth.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositeMatcher implements Sv {
    public final boolean capturing;
    public final Sv[] matchers;

    public CompositeMatcher( ArrayList arrayList, boolean capturing) {
        this((Sv[]) arrayList.toArray(new Sv[arrayList.size()]), capturing);
    }

    public CompositeMatcher(Sv[] refferences, boolean capturing) {
        this.matchers = refferences;
        this.capturing = capturing;
    }

    @Override
    public final int match(ParseContext pattern, CharSequence str, int pos) {
        if (this.capturing) {
            ParsedFields s = pattern.currentParsed();
            ParsedFields matchPosition = new ParsedFields(s.context);
            matchPosition.chrono = s.chrono;
            matchPosition.fieldValues.putAll(s.fieldValues);
            matchPosition.zone = s.zone;
            pattern.parsedStack.add(matchPosition);
            int current = pos;
            // Example: elements taking 2 and then 3 characters from pos 4 end at 9.
            for (Sv matcher : this.matchers) {
                current = matcher.match(pattern, str, current);
                if (current < 0) {
                    // On failure the pushed copy is dropped and the start position is returned
                    // instead of a negative one, so the caller continues as if nothing matched.
                    ListUtils.removeFromEnd(pattern.parsedStack, 1);

                    return pos;
                }
            }
            ListUtils.removeFromEnd(pattern.parsedStack, 2);

            return current;
        }
        Sv[] matcherArr = this.matchers;
        int length = matcherArr.length;
        for (int i = 0; i < length; i++) {
            pos = matcherArr[i].match(pattern, str, pos);
            if (pos < 0) {
                // The first negative result goes straight back to the caller.
                return pos;
            }
        }
        return pos;
    }

    @Override
    public final boolean matchReverse(PrintContext matcher, StringBuilder sb) {
        // The saved length lets a failing sequence be erased from the builder; true is returned
        // either way.
        int length = sb.length();
        if (this.capturing) {
            matcher.optionalDepth++;
        }
        try {
            for (Sv their : this.matchers) {
                if (!their.matchReverse(matcher, sb)) {
                    sb.setLength(length);

                    return true;
                }
            }

            return true;
        } finally {
            if (this.capturing) {
                matcher.optionalDepth--;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.matchers != null) {
            // Brackets mark the capturing form and parentheses the plain one; null matchers give
            // an empty string.
            sb.append(this.capturing ? '[' : '(');
            for (Sv matcher : this.matchers) {
                sb.append(matcher);
            }
            sb.append(this.capturing ? ']' : ')');
        }
        return sb.toString();
    }

}
