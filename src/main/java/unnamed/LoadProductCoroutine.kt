/*
 * Fetches price options for the item's product id, suspending until the Retrofit call completes.
 */
package unnamed

import retrofit2.await

internal suspend fun loadProduct(vm: ProductListViewModel, item: ProductItem): Any? {
    return vm.pricingApiService.getPriceOptions(item.product.id)
        .await()
}
