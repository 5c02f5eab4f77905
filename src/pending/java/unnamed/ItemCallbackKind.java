package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.recyclerview.widget.DiffUtil;

import pribedor.carrot.network.rest.model.auth.KeyValuePair;
import pribedor.carrot.network.rest.model.cart.CartProduct;
import pribedor.carrot.network.rest.model.office.PriceRange;
import pribedor.carrot.network.rest.model.pricing.ProductPriceOption;
import pribedor.carrot.network.rest.model.search.SearchHomeContent;

/**
 * One callback serves every list kind; viewType picks the element type both items are cast to, so
 * passing an item of any other type throws ClassCastException.
 */
public final class ItemCallbackKind extends DiffUtil.ItemCallback<Object> {
    public final int viewType;

    public ItemCallbackKind(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 0:
                return ((Boolean) oldItem).equals((Boolean) newItem);
            case 1:
                DisplayItem displayItem = (DisplayItem) oldItem;
                DisplayItem displayItem2 = (DisplayItem) newItem;
                // Cart rows get a field-by-field check; any other pairing, including a cart row
                // against a non-cart row, falls back to equals.
                if (!(displayItem instanceof HeaderItem) || !(displayItem2 instanceof HeaderItem)) {
                    if (displayItem instanceof CartItem) {
                        CartItem cartItem = (CartItem) displayItem;
                        if (displayItem2 instanceof CartItem) {
                            CartItem cartItem2 = (CartItem) displayItem2;
                            CartProduct cartProduct = cartItem.product;
                            String name = cartProduct.getName();
                            CartProduct cartProduct2 = cartItem2.product;
                            // Content counts as unchanged only if every listed field matches:
                            // name, amount bounds, the selected amount and its index, both prices,
                            // the expanded flag and the options. A change in any one of them
                            // rebinds the row.
                            if (name.equals(cartProduct2.getName()) && Integer.valueOf(cartProduct.getMinAmount()).equals(cartProduct2.getMinAmount()) && Integer.valueOf(cartProduct.getMaxAmount()).equals(cartProduct2.getMaxAmount()) && ((int) cartItem.amountRange.getItemId(cartItem.quantityHolder.index)) == ((int) cartItem2.amountRange.getItemId(cartItem2.quantityHolder.index)) && cartItem.quantityHolder.index == cartItem2.quantityHolder.index && Objects.equals(cartProduct.getMinSalePrice(), cartProduct2.getMinSalePrice()) && Objects.equals(cartProduct.getExpectedSalesPrice(), cartProduct2.getExpectedSalesPrice()) && cartItem.expanded == cartItem2.expanded && cartItem.options.equals(cartItem2.options)) {
                                return true;
                            }
                            return false;
                        }
                    }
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
                return Objects.equals(basketItemRow.detailItem.getItemName(), basketItemRow2.detailItem.getItemName()) && basketItemRow.getCode().equals(basketItemRow2.getCode()) && Objects.equals(basketItemRow.detailItem.getUnitPrice(), basketItemRow2.detailItem.getUnitPrice()) && Objects.equals(basketItemRow.detailItem.getMinSalePrice(), basketItemRow2.detailItem.getMinSalePrice()) && basketItemRow.amount == basketItemRow2.amount && basketItemRow.position == basketItemRow2.position;
            case 9:
                return ((IdItem) oldItem).equals((IdItem) newItem);
            case 10:
                return ((OrderListItem) oldItem).equals((OrderListItem) newItem);
            case 11:
                return ((OptionRow) oldItem).equals((OptionRow) newItem);
            case 12:
                return ((ProductPriceOption) oldItem).equals((ProductPriceOption) newItem);
            case 13:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 14:
                return ((String) oldItem).equals((String) newItem);
            case 15:
                // Lists of different sizes are never equal. Two empty lists are equal. Otherwise
                // the elements are compared pair by pair, so [a, b] against [a, c] fails at index
                // 1.
                List list = (List) oldItem;
                List list2 = (List) newItem;
                int size = list.size();
                int size2 = list2.size();
                if (size != size2) {
                    return false;
                }
                IntRange indices = ListUtils.getIndices((Collection) list);
                if ((indices instanceof Collection) && ((Collection) indices).isEmpty()) {
                    return true;
                }
                Iterator iterator = indices.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    int index = ((IntIterator) iterator).nextInt();
                    if (!Intrinsics.areEqual(list.get(index), list2.get(index))) {
                        return false;
                    }
                }
                return true;
            case 16:
                return ((SuggestionKeywordItem) oldItem).equals((SuggestionKeywordItem) newItem);
            case 17:
                // Reference comparison, so two distinct SearchEmptyType objects always count as
                // changed, even when their type fields match.
                return ((SearchEmptyType) oldItem) == ((SearchEmptyType) newItem);
            case 18:
                return ((SearchHomeContent) oldItem).equals((SearchHomeContent) newItem);
            case 19:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 20:
                return ((ProductItem) oldItem).equals((ProductItem) newItem);
            case 21:
                ChildRow childRow = (ChildRow) oldItem;
                ChildRow childRow2 = (ChildRow) newItem;
                // Title rows compare by title and group rows by index and depth. Mixed or other
                // row types fall back to equals.
                return (childRow instanceof ChildTitleRow) && (childRow2 instanceof ChildTitleRow) ? ((ChildTitleRow) childRow).title.equals(((ChildTitleRow) childRow2).title) : (childRow instanceof ChildGroupRow) && (childRow2 instanceof ChildGroupRow) ? ((ChildGroupRow) childRow).index == ((ChildGroupRow) childRow2).index && ((ChildGroupRow) childRow).depth == ((ChildGroupRow) childRow2).depth : childRow.equals(childRow2);
            default:
                return ((KeyValuePair) oldItem).equals((KeyValuePair) newItem);
        }
    }

    /**
     * Identity check: true means both items stand for the same row, and areContentsTheSame then
     * decides whether it is rebound.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 0:
                return ((Boolean) oldItem).equals((Boolean) newItem);
            case 1:
                DisplayItem displayItem = (DisplayItem) oldItem;
                DisplayItem displayItem2 = (DisplayItem) newItem;
                if (!(displayItem instanceof HeaderItem) || !(displayItem2 instanceof HeaderItem)) {
                    // Cart rows keep their identity through quantity or price changes because only
                    // the product id is compared.
                    return ((displayItem instanceof CartItem) && (displayItem2 instanceof CartItem)) ? ((CartItem) displayItem).product.getId() == ((CartItem) displayItem2).product.getId() : displayItem.equals(displayItem2);
                }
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
                return ((ProductGroup) oldItem).items.size() == ((ProductGroup) newItem).items.size();
            case 7:
                return ((FilterItem) oldItem).key.equals(((FilterItem) newItem).key);
            case 8:
                BasketRow basketRow = (BasketRow) oldItem;
                BasketRow basketRow2 = (BasketRow) newItem;
                // Header rows match on title and subtitle, and either may be null. Item rows match
                // on itemSeq only, so changing the amount or the price keeps the same row.
                return (basketRow instanceof BasketHeaderRow) && (basketRow2 instanceof BasketHeaderRow) ? Objects.equals(((BasketHeaderRow) basketRow).title, ((BasketHeaderRow) basketRow2).title) && Objects.equals(((BasketHeaderRow) basketRow).subtitle, ((BasketHeaderRow) basketRow2).subtitle) : (basketRow instanceof BasketItemRow) && (basketRow2 instanceof BasketItemRow) ? Objects.equals(((BasketItemRow) basketRow).detailItem.getItemSeq(), ((BasketItemRow) basketRow2).detailItem.getItemSeq()) : basketRow.equals(basketRow2);
            case 9:
                return ((Long) ((IdItem) oldItem).id).equals(((IdItem) newItem).id);
            case 10:
                return ((OrderListItem) oldItem).order.getId() == ((OrderListItem) newItem).order.getId();
            case 11:
                OptionRow optionRow = (OptionRow) oldItem;
                OptionRow optionRow2 = (OptionRow) newItem;
                return (optionRow instanceof SingleOptionRow) && (optionRow2 instanceof SingleOptionRow) ? Intrinsics.areEqual(((SingleOptionRow) optionRow).value, ((SingleOptionRow) optionRow2).value) : (optionRow instanceof MultiOptionRow) && (optionRow2 instanceof MultiOptionRow) ? ((MultiOptionRow) optionRow).options.size() == ((MultiOptionRow) optionRow2).options.size() : optionRow.equals(optionRow2);
            case 12:
                return Objects.equals(((ProductPriceOption) oldItem).getConditionString(), ((ProductPriceOption) newItem).getConditionString());
            case 13:
                ProductItem productItem = (ProductItem) oldItem;
                ProductItem productItem2 = (ProductItem) newItem;
                // A product whose usePriceRange flag flips counts as a different item, so its row
                // is replaced instead of rebound.
                return productItem.product.getId() == productItem2.product.getId() && productItem.product.getUsePriceRange() == productItem2.product.getUsePriceRange();
            case 14:
                return ((String) oldItem).equals((String) newItem);
            case 15:
                List list = (List) oldItem;
                List list2 = (List) newItem;
                // Every list counts as the same item, so a change in this kind can only show up as
                // a content change.
                return true;
            case 16:
                return Intrinsics.areEqual(((SuggestionKeywordItem) oldItem).keyword, ((SuggestionKeywordItem) newItem).keyword);
            case 17:
                return ((SearchEmptyType) oldItem).type == ((SearchEmptyType) newItem).type;
            case 18:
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
                ChildRow childRow = (ChildRow) oldItem;
                ChildRow childRow2 = (ChildRow) newItem;
                if ((childRow instanceof ChildTitleRow) && (childRow2 instanceof ChildTitleRow)) {
                    // Title rows match by groupId, so a renamed title keeps its row.
                    return ((ChildTitleRow) childRow).groupId == ((ChildTitleRow) childRow2).groupId;
                }
                return (childRow instanceof ChildContentRow) && (childRow2 instanceof ChildContentRow) ? Intrinsics.areEqual(((ChildContentRow) childRow).content, ((ChildContentRow) childRow2).content) : (childRow instanceof ChildGroupRow) && (childRow2 instanceof ChildGroupRow) ? ((ChildGroupRow) childRow).groupId == ((ChildGroupRow) childRow2).groupId : childRow.equals(childRow2);
            default:
                // Key/value rows are identified by key alone; a new value for the same key counts
                // as a content change.
                return Intrinsics.areEqual(((KeyValuePair) oldItem).getKey(), ((KeyValuePair) newItem).getKey());
        }
    }

    /**
     * For product rows, returns the names of the changed fields so only those parts are rebound.
     * For example, toggling only the expand flag gives ["isExpand"]. Null means neither field
     * changed.
     */
    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        switch (this.viewType) {
            case 13:
                ProductItem productItem = (ProductItem) oldItem;
                ProductItem productItem2 = (ProductItem) newItem;
                Intrinsics.checkNotNullParameter(productItem, "oldItem");
                Intrinsics.checkNotNullParameter(productItem2, "newItem");
                ArrayList arrayList = new ArrayList();
                if (productItem.isExpand != productItem2.isExpand) {
                    arrayList.add("isExpand");
                }
                if (!Intrinsics.areEqual(productItem.options, productItem2.options)) {
                    arrayList.add("options");
                }
                return arrayList.isEmpty() ? null : arrayList;
            default:
                return super.getChangePayload(oldItem, newItem);
        }
    }
}
