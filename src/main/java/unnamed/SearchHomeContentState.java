/*
 * Immutable value holder for the search home screen: loading and refresh flags, recent keywords, a
 * raw contents list and an optional error. The constructor rejects null keyword and contents
 * lists, while errorInfo may be null. copy builds a changed instance from a bitmask of fields to
 * keep, and equals, hashCode and toString compare, hash and print all five fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchHomeContentState {
    public final boolean isLoading;
    public final boolean isRefresh;
    public final List<String> recentSearchKeywords;
    public final List contents;
    public final ErrorInfo errorInfo;

    public SearchHomeContentState(
        boolean isLoading, boolean isRefresh,
        List<String> recentSearchKeywords, List contents,
        ErrorInfo errorInfo)
    {
        Intrinsics.checkNotNullParameter(recentSearchKeywords, "recentSearchKeywords");
        Intrinsics.checkNotNullParameter(contents, "contents");
        this.isLoading = isLoading;
        this.isRefresh = isRefresh;
        this.recentSearchKeywords = recentSearchKeywords;
        this.contents = contents;
        this.errorInfo = errorInfo;
    }

    /**
     * Each set bit in i keeps the source's field instead of the argument: 1 for isLoading, 2 for
     * isRefresh, 4 for recentSearchKeywords, 16 for errorInfo; contents is always taken from the
     * source. For example, i = 6 with z = true and errorInfo = null gives isLoading true, the
     * source's refresh flag and keywords, and a null error.
     */
    public static SearchHomeContentState copy(SearchHomeContentState searchHomeContentState, boolean z, boolean z2, List<String> list, ErrorInfo errorInfo, int i) {
        if ((i & 1) != 0) {
            z = searchHomeContentState.isLoading;
        }
        boolean z3 = z;
        boolean z4 = (i & 2) != 0 ? searchHomeContentState.isRefresh : z2;
        if ((i & 4) != 0) {
            list = searchHomeContentState.recentSearchKeywords;
        }
        List list2 = list;
        List list3 = searchHomeContentState.contents;
        if ((i & 16) != 0) {
            errorInfo = searchHomeContentState.errorInfo;
        }
        searchHomeContentState.getClass();
        Intrinsics.checkNotNullParameter(list2, "recentSearchKeywords");
        Intrinsics.checkNotNullParameter(list3, "contents");
        return new SearchHomeContentState(z3, z4, list2, list3, errorInfo);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchHomeContentState)) {
            return false;
        }
        SearchHomeContentState searchHomeContentState = (SearchHomeContentState) other;
        if (this.isLoading != searchHomeContentState.isLoading) {
            return false;
        }
        if (this.isRefresh != searchHomeContentState.isRefresh) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recentSearchKeywords, searchHomeContentState.recentSearchKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contents, searchHomeContentState.contents)) {
            return false;
        }
        return Intrinsics.areEqual(this.errorInfo, searchHomeContentState.errorInfo);
    }

    public final int hashCode() {
        // The fields are combined with multiplier 31 in declaration order; a null errorInfo adds
        // 0, which matches equals treating two null errors as equal.
        int g = (Boolean.hashCode(this.isLoading) * 31 + Boolean.hashCode(this.isRefresh)) * 31;
        int e = (g + this.recentSearchKeywords.hashCode()) * 31;
        int e1 = (e + this.contents.hashCode()) * 31;
        ErrorInfo errorInfo = this.errorInfo;
        return e1 + (errorInfo == null ? 0 : errorInfo.hashCode());
    }

    public final String toString() {
        return "SearchHomeView(isLoading=" + this.isLoading + ", isRefresh=" + this.isRefresh + ", recentSearchKeywords=" + this.recentSearchKeywords + ", contents=" + this.contents + ", errorInfo=" + this.errorInfo + ")";
    }
}
