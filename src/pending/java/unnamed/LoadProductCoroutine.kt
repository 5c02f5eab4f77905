package unnamed

internal suspend fun loadProduct(vm: ProductListViewModel, item: ProductItem): Any? {
    // Suspends on await until the price options result is available.
    return vm.pricingApi.getPriceOptions(item.product.id)
        .await()
}
