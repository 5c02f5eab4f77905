package unnamed

/** How many product lines the device's cart holds (LongValueLoader's count). */
fun cartLineCount(viewModel: ProductListViewModel): Long = viewModel.cartService.getCartSummary().count.toLong()
