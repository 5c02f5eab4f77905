/*
 * Diffs recycler-view lists of many item types with a single DiffUtil callback, choosing the rules
 * by the viewType integer fixed at construction. Each case casts both items to the type that list
 * holds, so an instance must be paired with a list of the matching type or the cast throws
 * ClassCastException. areItemsTheSame decides whether two items are the same row, mostly by an id,
 * key or title. DiffUtil then calls areContentsTheSame only for pairs that passed, to decide
 * whether the row needs rebinding. getChangePayload narrows that rebind to named fields for
 * viewType 13 only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import pribedor.carrot.network.rest.model.cart.CartProduct;
import pribedor.carrot.network.rest.model.office.PriceRange;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;
import pribedor.carrot.network.rest.model.search.SearchHomeContent;

public final class ItemCallbackKind extends DiffUtil.ItemCallback<Object> {
    /**
     * Selects the comparison rules; 0 to 21 each have their own case, and any other value falls to
     * the default branch and treats the items as UserInfoItem.
     */
    public final int viewType;

    public ItemCallbackKind(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Each case casts both arguments to one type, so passing items of another type throws
        // ClassCastException rather than returning false.
        switch (this.viewType) {
            case 0:
                return ((Boolean) oldItem).equals((Boolean) newItem);
            case 1:
                BaseItem displayItem = (BaseItem) oldItem;
                BaseItem displayItem2 = (BaseItem) newItem;
                // The header rule applies only when both items are HeaderItem; a header compared
                // with a cart item, for example, goes through the branch below.
                if (!(displayItem instanceof HeaderItem) || !(displayItem2 instanceof HeaderItem)) {
                    if (displayItem instanceof CartItem) {
                        CartItem cartItem = (CartItem) displayItem;
                        if (displayItem2 instanceof CartItem) {
                            CartItem cartItem2 = (CartItem) displayItem2;
                            CartProduct cartProduct = cartItem.product;
                            String name = cartProduct.getName();
                            CartProduct cartProduct2 = cartItem2.product;
                            // Cart rows count as unchanged only if name, minimum and maximum
                            // amount, the amountRange value for the current quantity, the quantity
                            // itself, both sale prices, the expanded flag and the options all
                            // match. Prices go through Objects.equals, so two nulls are equal, but
                            // a null name on the old item would throw.
                            if (name.equals(cartProduct2.getName()) && Integer.valueOf(cartProduct.getMinAmount()).equals(cartProduct2.getMinAmount()) && Integer.valueOf(cartProduct.getMaxAmount()).equals(cartProduct2.getMaxAmount()) && ((int) cartItem.amountRange.getItemId(cartItem.quantityHolder.quantity)) == ((int) cartItem2.amountRange.getItemId(cartItem2.quantityHolder.quantity)) && cartItem.quantityHolder.quantity == cartItem2.quantityHolder.quantity && Objects.equals(cartProduct.getMinSalePrice(), cartProduct2.getMinSalePrice()) && Objects.equals(cartProduct.getExpectedSalesPrice(), cartProduct2.getExpectedSalesPrice()) && cartItem.expanded == cartItem2.expanded && cartItem.options.equals(cartItem2.options)) {
                                return true;
                            }
                            return false;
                        }
                    }
                    // Mixed pairs, and pairs of any other BaseItem subtype, use plain equals, so a
                    // CartItem against a HeaderItem gives whatever CartItem.equals returns.
                    return displayItem.equals(displayItem2);
                }
                HeaderItem headerItem = (HeaderItem) displayItem;
                String title = headerItem.title;
                String otherTitle;
                boolean titlesEqual;
                // A missing title on either side does not count as a difference.
                if (title != null && (otherTitle = ((HeaderItem) displayItem2).title) != null) {
                    titlesEqual = title.equals(otherTitle);
                } else {
                    titlesEqual = true;
                }
                // The key must match too: for titles "Sale" and null the result rests on key
                // alone, while "Sale" against "New" is always a change.
                return headerItem.key == ((HeaderItem) displayItem2).key && titlesEqual;
            case 2:
                return ((ProductSection) oldItem).equals((ProductSection) newItem);
            case 3:
                return ((String) oldItem).equals((String) newItem);
            case 4:
                return ((PriceRange) oldItem).equals((PriceRange) newItem);
            case 5:
                return ((String) oldItem).equals((String) newItem);
            case 6:
                return ((ProductGroup) oldItem).equals((ProductGroup) newItem);
            case 7:
                return ((FilterItem) oldItem).equals((FilterItem) newItem);
            case 8:
                BasketRow basketRow = (BasketRow) oldItem;
                BasketRow basketRow2 = (BasketRow) newItem;
                if (!(basketRow instanceof BasketItemRow) || !(basketRow2 instanceof BasketItemRow)) {
                    return basketRow.equals(basketRow2);
                }
                BasketItemRow basketItemRow = (BasketItemRow) basketRow;
                BasketItemRow basketItemRow2 = (BasketItemRow) basketRow2;
                return Objects.equals(basketItemRow.item.getItemName(), basketItemRow2.item.getItemName()) && basketItemRow.options.equals(basketItemRow2.options) && Objects.equals(basketItemRow.item.getUnitPrice(), basketItemRow2.item.getUnitPrice()) && Objects.equals(basketItemRow.item.getMinSalePrice(), basketItemRow2.item.getMinSalePrice()) && basketItemRow.item.getAmount() == basketItemRow2.item.getAmount() && basketItemRow.selected == basketItemRow2.selected && basketItemRow.optionsExpanded == basketItemRow2.optionsExpanded;
            case 9:
                return ((ValuePair) oldItem).equals((ValuePair) newItem);
            case 10:
                return ((OrderListItem) oldItem).equals((OrderListItem) newItem);
            case 11:
                return ((SearchItem) oldItem).equals((SearchItem) newItem);
            case 12:
                return ((ProductPriceOption) oldItem).equals((ProductPriceOption) newItem);
            case 13:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 14:
                return ((String) oldItem).equals((String) newItem);
            case 15:
                // Lists match only when they have the same size and equal elements at every index,
                // for example [a, b] against [a, c] fails at index 1.
                List list = (List) oldItem;
                List list2 = (List) newItem;
                int size = list.size();
                int size2 = list2.size();
                if (size != size2) {
                    return false;
                }
                IntRange indices = CollectionsKt.getIndices((Collection) list);
                if (indices.isEmpty()) {
                    // Two empty lists have no indices to check and count as equal.
                    return true;
                }
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    // Intrinsics.areEqual treats two null elements as equal instead of throwing.
                    if (!Intrinsics.areEqual(list.get(index), list2.get(index))) {
                        return false;
                    }
                }
                return true;
            case 16:
                return ((SuggestionKeywordItem) oldItem).equals((SuggestionKeywordItem) newItem);
            case 17:
                // Compared by reference here, whereas areItemsTheSame compares the type field, so
                // two distinct objects with the same type are the same row but always rebound.
                return ((SearchEmptyType) oldItem) == ((SearchEmptyType) newItem);
            case 18:
                return ((SearchHomeContent) oldItem).equals((SearchHomeContent) newItem);
            case 19:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 20:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 21:
                TxListItemBase childRow = (TxListItemBase) oldItem;
                TxListItemBase childRow2 = (TxListItemBase) newItem;
                // Summary headers compare by company name and transactions by balance change and
                // sign. Mixed or other row types fall back to equals.
                return (childRow instanceof TxSummaryItem) && (childRow2 instanceof TxSummaryItem) ? Objects.equals(((TxSummaryItem) childRow).getCompanyName(), ((TxSummaryItem) childRow2).getCompanyName()) : (childRow instanceof TxDetailItem) && (childRow2 instanceof TxDetailItem) ? ((TxDetailItem) childRow).getDelta() == ((TxDetailItem) childRow2).getDelta() && ((TxDetailItem) childRow).getPlusSign() == ((TxDetailItem) childRow2).getPlusSign() : childRow.equals(childRow2);
            default:
                return ((UserInfoItem) oldItem).equals((UserInfoItem) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 0:
                return ((Boolean) oldItem).equals((Boolean) newItem);
            case 1:
                BaseItem displayItem = (BaseItem) oldItem;
                BaseItem displayItem2 = (BaseItem) newItem;
                if (!(displayItem instanceof HeaderItem) || !(displayItem2 instanceof HeaderItem)) {
                    // Cart rows are the same row when their product ids match, so a changed
                    // quantity or price updates the row in place rather than replacing it.
                    return ((displayItem instanceof CartItem) && (displayItem2 instanceof CartItem)) ? ((CartItem) displayItem).product.getId() == ((CartItem) displayItem2).product.getId() : displayItem.equals(displayItem2);
                }
                // Headers are matched by key alone, so a new title is reported as a content change
                // of the same row.
                return ((HeaderItem) displayItem).key == ((HeaderItem) displayItem2).key;
            case 2:
                return ((ProductSection) oldItem).sectionId.equals(((ProductSection) newItem).sectionId);
            case 3:
                return ((String) oldItem).equals((String) newItem);
            case 4:
                return ((PriceRange) oldItem).getId() == ((PriceRange) newItem).getId();
            case 5:
                return ((String) oldItem).equals((String) newItem);
            case 6:
                // Groups are matched only by how many items they hold; two groups of three items
                // are the same row, and equals in areContentsTheSame then decides whether it
                // rebinds.
                return ((ProductGroup) oldItem).items.size() == ((ProductGroup) newItem).items.size();
            case 7:
                return ((FilterItem) oldItem).key.equals(((FilterItem) newItem).key);
            case 8:
                BasketRow basketRow = (BasketRow) oldItem;
                BasketRow basketRow2 = (BasketRow) newItem;
                // Basket headers match by title and subtitle, both null-tolerant, and item rows by
                // their item sequence. Any mixed pair falls back to equals.
                return (basketRow instanceof BasketHeaderRow) && (basketRow2 instanceof BasketHeaderRow) ? Objects.equals(((BasketHeaderRow) basketRow).title, ((BasketHeaderRow) basketRow2).title) && Objects.equals(((BasketHeaderRow) basketRow).subtitle, ((BasketHeaderRow) basketRow2).subtitle) : (basketRow instanceof BasketItemRow) && (basketRow2 instanceof BasketItemRow) ? Objects.equals(((BasketItemRow) basketRow).item.getItemSeq(), ((BasketItemRow) basketRow2).item.getItemSeq()) : basketRow.equals(basketRow2);
            case 9:
                // Pairs of a name and an id (such as a pickup store's): the same row when their
                // ids match.
                return ((Long) ((ValuePair) oldItem).second).equals(((ValuePair) newItem).second);
            case 10:
                return ((OrderListItem) oldItem).order.getId() == ((OrderListItem) newItem).order.getId();
            case 11:
                SearchItem optionRow = (SearchItem) oldItem;
                SearchItem optionRow2 = (SearchItem) newItem;
                // Title rows match by title, keyword rows by keyword count, so a row whose
                // keywords change but keep their count stays in place and is only rebound.
                return (optionRow instanceof SearchTitleItem) && (optionRow2 instanceof SearchTitleItem) ? Intrinsics.areEqual(((SearchTitleItem) optionRow).title, ((SearchTitleItem) optionRow2).title) : (optionRow instanceof SearchContentItem) && (optionRow2 instanceof SearchContentItem) ? ((SearchContentItem) optionRow).keywordList.size() == ((SearchContentItem) optionRow2).keywordList.size() : optionRow.equals(optionRow2);
            case 12:
                // Price options are identified by their condition string; two options with null
                // strings also count as the same row.
                return Objects.equals(((ProductPriceOption) oldItem).getConditionString(), ((ProductPriceOption) newItem).getConditionString());
            case 13:
                ProductItem productItem = (ProductItem) oldItem;
                ProductItem productItem2 = (ProductItem) newItem;
                // Both product id and the price-range flag must match, so flipping the flag makes
                // DiffUtil remove the old row and insert a new one instead of updating it.
                return productItem.product.getId() == productItem2.product.getId() && productItem.product.getUsePriceRange() == productItem2.product.getUsePriceRange();
            case 14:
                return ((String) oldItem).equals((String) newItem);
            case 15:
                List list = (List) oldItem;
                List list2 = (List) newItem;
                // Any two lists are reported as the same row, so for this type only
                // areContentsTheSame decides whether it rebinds.
                return true;
            case 16:
                return Intrinsics.areEqual(((SuggestionKeywordItem) oldItem).keyword, ((SuggestionKeywordItem) newItem).keyword);
            case 17:
                return ((SearchEmptyType) oldItem).type == ((SearchEmptyType) newItem).type;
            case 18:
                // Home content is matched by its item list, so any change to the items makes it a
                // different row and never a content change.
                return Intrinsics.areEqual(((SearchHomeContent) oldItem).getItems(), ((SearchHomeContent) newItem).getItems());
            case 19:
                ProductItem productItem3 = (ProductItem) oldItem;
                ProductItem productItem4 = (ProductItem) newItem;
                return productItem3.product.getId() == productItem4.product.getId();
            case 20:
                ProductItem productItem5 = (ProductItem) oldItem;
                ProductItem productItem6 = (ProductItem) newItem;
                return productItem5.product.getId() == productItem6.product.getId();
            case 21:
                TxListItemBase childRow = (TxListItemBase) oldItem;
                TxListItemBase childRow2 = (TxListItemBase) newItem;
                if ((childRow instanceof TxSummaryItem) && (childRow2 instanceof TxSummaryItem)) {
                    // Summary headers match by balance, so a renamed company keeps its row.
                    return ((TxSummaryItem) childRow).getPrice() == ((TxSummaryItem) childRow2).getPrice();
                }
                // Company rows match by summary and detail rows by timestamp; other or mixed row
                // types use equals.
                return (childRow instanceof TxCompanyItem) && (childRow2 instanceof TxCompanyItem) ? Intrinsics.areEqual(((TxCompanyItem) childRow).getSummary(), ((TxCompanyItem) childRow2).getSummary()) : (childRow instanceof TxDetailItem) && (childRow2 instanceof TxDetailItem) ? Intrinsics.areEqual(((TxDetailItem) childRow).getTimestamp(), ((TxDetailItem) childRow2).getTimestamp()) : childRow.equals(childRow2);
            default:
                // Default rows are matched by the value each item's key() returns.
                return Intrinsics.areEqual(((UserInfoItem) oldItem).key(), ((UserInfoItem) newItem).key());
        }
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 13:
                ProductItem productItem = (ProductItem) oldItem;
                ProductItem productItem2 = (ProductItem) newItem;
                Intrinsics.checkNotNullParameter(productItem, "oldItem");
                Intrinsics.checkNotNullParameter(productItem2, "newItem");
                // Collects the names of changed fields for partial binding, for example only the
                // expansion toggled gives ["isExpand"], both changes give ["isExpand", "options"].
                ArrayList arrayList = new ArrayList();
                if (productItem.isExpand != productItem2.isExpand) {
                    arrayList.add("isExpand");
                }
                if (!Intrinsics.areEqual(productItem.options, productItem2.options)) {
                    arrayList.add("options");
                }
                // With no listed field changed it returns null, which DiffUtil treats as having no
                // payload, so the row gets a full bind.
                return arrayList.isEmpty() ? null : arrayList;
            default:
                // Every other view type gets the base callback's payload, which is null.
                return super.getChangePayload(oldItem, newItem);
        }
    }
}
